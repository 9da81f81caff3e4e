package com.caldevio.sdk.model.progressSummary.subjectAnalysis

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * This is Subject Analysis Model Object
 * Subject Analysis object is the collection of array of SubjectAnalysis
 *
 *
 * @param subjectAnalysisResponse subject analysis response
 * @param status subject analysis boolean status of the input
 */
data class SubjectAnalysisModel(
    @SerializedName("response") val subjectAnalysisResponse: SubjectAnalysisResponse,
    val status: Boolean
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested response goes first with no type header, so the read side calls
        // SubjectAnalysisResponse.CREATOR directly before reading status.
        subjectAnalysisResponse.writeToParcel(parcel, 0)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectAnalysisModel> {
        override fun createFromParcel(parcel: Parcel): SubjectAnalysisModel {
            return SubjectAnalysisModel(
                SubjectAnalysisResponse.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SubjectAnalysisModel?> {
            return arrayOfNulls(size)
        }
    }
}
