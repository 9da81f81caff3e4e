/*
 * Holds an optional list of ContentAnalysis entries from the JSON key "contents". It parcels the
 * list as a presence flag, a count, then each entry's own data back to back. createFromParcel
 * mirrors that layout, giving null when the flag is 0 and an empty list when the count is 0.
 */
package com.caldevio.sdk.model.progressSummary.contentAnalysis

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentAnalysisResponse (
    @SerializedName("contents") val contentAnalyses : ArrayList<ContentAnalysis>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ContentAnalysisResponse> {
        override fun createFromParcel(parcel: Parcel): ContentAnalysisResponse {
            // Items are written without per-item markers, so they are read one by one
            val list: ArrayList<ContentAnalysis>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                list = ArrayList(size)
                // The loop runs exactly size times. For example, a flag of 1 and a count of 2
                // reads two entries, each consuming a string and an int.
                while (size != 0) {
                    list.add(ContentAnalysis.createFromParcel(parcel))
                    size--
                }
            } else {
                list = null
            }
            return ContentAnalysisResponse(list)
        }

        override fun newArray(size: Int): Array<ContentAnalysisResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (contentAnalyses != null) {
            parcel.writeInt(1)
            parcel.writeInt(contentAnalyses.size)
            contentAnalyses.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

}
