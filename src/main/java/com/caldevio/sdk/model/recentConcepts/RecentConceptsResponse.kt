/*
 * Groups a list of concept contents, a lastIndex value and a list of progress records read from
 * JSON, and parcels them by handing each element to that element's own parcel code. Each list is
 * written as a presence flag, then its size, then its elements inline, and Creator rebuilds a list
 * by reading the size and then that many elements. The three sections must be read in the same
 * order they are written.
 */
package com.caldevio.sdk.model.recentConcepts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecentConceptsResponse(
    @SerializedName("contents")
    val recentConceptsContents: List<RecentConceptsContent>?=null,
    @SerializedName("lastIndex")
    val lastIndex: Int?=null,
    @SerializedName("progress")
    val progresses: List<RecentConceptsProgres>?=null
):Parcelable {

    // Lists are written as a presence flag, then the size, then each element.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 and then 0, so null and empty
        // come back as distinct values.
        if (recentConceptsContents != null) {
            parcel.writeInt(1)
            parcel.writeInt(recentConceptsContents.size)
            for (content in recentConceptsContents) {
                content.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (lastIndex != null) {
            parcel.writeInt(1)
            parcel.writeInt(lastIndex)
        } else {
            parcel.writeInt(0)
        }
        if (progresses != null) {
            parcel.writeInt(1)
            parcel.writeInt(progresses.size)
            for (progres in progresses) {
                progres.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RecentConceptsResponse> {
        override fun createFromParcel(parcel: Parcel): RecentConceptsResponse {
            val contents: ArrayList<RecentConceptsContent>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                contents = ArrayList(size)
                // Counts down from the stored size: a size of 3 reads three elements and stops at
                // 0.
                while (size != 0) {
                    contents.add(RecentConceptsContent.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                contents = null
            }
            val lastIndex = if (parcel.readInt() != 0) parcel.readInt() else null
            // Unlike contents, this starts as null and stays null when the flag read next is 0.
            var progresses: ArrayList<RecentConceptsProgres>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                progresses = ArrayList(size)
                while (size != 0) {
                    progresses.add(RecentConceptsProgres.CREATOR.createFromParcel(parcel))
                    size--
                }
            }
            return RecentConceptsResponse(contents, lastIndex, progresses)
        }

        override fun newArray(size: Int): Array<RecentConceptsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentConceptsResponse> = Creator()
    }
}
