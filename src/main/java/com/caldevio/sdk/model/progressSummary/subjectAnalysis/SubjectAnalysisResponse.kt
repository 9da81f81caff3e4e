package com.caldevio.sdk.model.progressSummary.subjectAnalysis

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * This is Subject Analysis Response object
 * Subject Analysis response object is the collection of array of SubjectAnalysis
 *
 *
 * @param subjectAnalyses List of Subject Analysis Objects of array
 */
data class SubjectAnalysisResponse(@SerializedName("subjects") val subjectAnalyses: List<SubjectAnalysis>? = null) :
    Parcelable{

    /**
     * Only the list is written: either an int 1 followed by the size and entries, or a single 0
     * for null. An empty list gives 1 then 0 and reads back empty, not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and the items themselves
        if (subjectAnalyses != null) {
            parcel.writeInt(1)
            parcel.writeInt(subjectAnalyses.size)
            for (analysis in subjectAnalyses) {
                analysis.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectAnalysisResponse> {
        override fun createFromParcel(parcel: Parcel): SubjectAnalysisResponse {
            val list: ArrayList<SubjectAnalysis>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                // Capacity comes from the written size, and the loop then appends exactly that
                // many entries.
                list = ArrayList(size)
                while (size != 0) {
                    list.add(SubjectAnalysis.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                list = null
            }
            // Nothing follows the list, so SubjectAnalysisModel reads its status int immediately
            // afterwards.
            return SubjectAnalysisResponse(list)
        }

        override fun newArray(size: Int): Array<SubjectAnalysisResponse?> {
            return arrayOfNulls(size)
        }
    }
}
