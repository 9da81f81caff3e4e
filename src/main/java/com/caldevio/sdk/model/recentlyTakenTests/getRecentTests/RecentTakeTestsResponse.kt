/*
 * Holds the recent-tests payload that Gson fills from the JSON keys contents, lastIndex and
 * progress, and turns it into an Android Parcel and back. writeToParcel writes a count before each
 * list and a flag before lastIndex. createFromParcel must read the same fields in the same order,
 * so any change to one method must be matched in the other.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getRecentTests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecentTakeTestsResponse(
    @SerializedName("contents")
    val contents: List<Content>,
    @SerializedName("lastIndex")
    val lastIndex: Int?,
    @SerializedName("progress")
    val progress: List<Progres>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Content records are written back to back with no separators, so this count is what tells
        // the reader how many follow. For example, two contents write 2 and then two records.
        parcel.writeInt(contents.size)
        for (content in contents) {
            content.writeToParcel(parcel, 0)
        }
        // Nullable values are preceded by a presence flag
        if (lastIndex != null) {
            parcel.writeInt(1)
            parcel.writeInt(lastIndex)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(progress.size)
        for (progres in progress) {
            progres.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentTakeTestsResponse> {
        override fun createFromParcel(parcel: Parcel): RecentTakeTestsResponse {
            var contentsSize = parcel.readInt()
            val contents = ArrayList<Content>(contentsSize)
            // Counts down from the stored size and calls Content.CREATOR once per record. A size
            // of 0 skips the loop and gives an empty list.
            while (contentsSize != 0) {
                contents.add(Content.CREATOR.createFromParcel(parcel))
                contentsSize--
            }
            // Reads the flag first and reads the value only when the flag is nonzero. So a null
            // lastIndex uses one int, and 7 uses two ints (1, 7).
            val lastIndex = if (parcel.readInt() != 0) parcel.readInt() else null
            var progressSize = parcel.readInt()
            val progress = ArrayList<Progres>(progressSize)
            while (progressSize != 0) {
                progress.add(Progres.CREATOR.createFromParcel(parcel))
                progressSize--
            }
            return RecentTakeTestsResponse(contents, lastIndex, progress)
        }

        override fun newArray(size: Int): Array<RecentTakeTestsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
