/*
 * Holds watch time, last position, completion and type for one content item. It is read by Gson
 * and parceled with the same flag-then-value layout as CommonProgress, which embeds it inline.
 */
package com.caldevio.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContentData(
    @SerializedName("timeWatchedInSec")
    val timeWatchedInSec: Long? = null,
    @SerializedName("lastPositionInSec")
    val lastPositionInSec: Long? = null,
    @SerializedName("isCompleted")
    val isCompleted: Boolean? = null,
    @SerializedName("type")
    val type: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ContentData> {
        override fun createFromParcel(parcel: Parcel): ContentData {
            // Reads in the order writeToParcel writes: two flagged longs, a flagged Boolean stored
            // as int 1 or 0, then the unflagged string.
            return ContentData(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContentData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (timeWatchedInSec != null) {
                writeInt(1)
                writeLong(timeWatchedInSec)
            } else {
                writeInt(0)
            }
            if (lastPositionInSec != null) {
                writeInt(1)
                writeLong(lastPositionInSec)
            } else {
                writeInt(0)
            }
            if (isCompleted != null) {
                writeInt(1)
                writeInt(if (isCompleted) 1 else 0)
            } else {
                writeInt(0)
            }
            // Last value written, and CommonProgress continues writing its own fields right after
            // it, so adding fields here shifts that stream too.
            writeString(type)
        }
    }
}
