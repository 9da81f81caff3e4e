package com.caldevio.sdk.model.progressSummary.subjectAnalysis

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * This is Subject Analysis Object Model in the array
 * Subject Analysis Object Model is the collection of SubjectId, SubjectName, TimeSpentInMillis of the subject
 *
 *
 * @param subjectId subject analysis subject id
 * @param subjectName subject analysis subject name
 * @param timespentInMillis subject analysis subject timespentInMillis
 */
data class SubjectAnalysis(
    @SerializedName("subjectId") val subjectId: Int,
    @SerializedName("subjectName") val subjectName: String,
    @SerializedName("timespentInMillis") val timespentInMillis: Int
) :Parcelable{

    /**
     * Write order subjectId, subjectName, timespentInMillis must mirror the three reads in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subjectId)
        parcel.writeString(subjectName)
        // timespentInMillis is an Int, so it holds at most 2,147,483,647 ms, about 24.8 days.
        parcel.writeInt(timespentInMillis)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectAnalysis> {
        override fun createFromParcel(parcel: Parcel): SubjectAnalysis {
            // The !! throws NullPointerException if the parcel holds a null string at this
            // position.
            return SubjectAnalysis(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SubjectAnalysis?> {
            return arrayOfNulls(size)
        }
    }
}
