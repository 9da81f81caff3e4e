/*
 * Holds a content item's progress data, filled by Gson through the SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel writes each nullable number or boolean
 * as a 1 or 0 presence marker, then writes the value only when the marker is 1, and writes the
 * type string last. createFromParcel reads the same sequence back positionally, so any change to
 * fields or their order must be made in both methods together.
 */
package com.caldevio.sdk.model.recentConcepts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentData(
    @SerializedName("currentPage") val currentPage: Int? = null,
    @SerializedName("isCompleted") val isCompleted: Boolean? = null,
    @SerializedName("lastPositionInSec") val lastPositionInSec: Long? = null,
    @SerializedName("numOfPages") val numOfPages: Int? = null,
    @SerializedName("timeWatchedInSec") val timeWatchedInSec: Long? = null,
    @SerializedName("type") val type: String? = null
):Parcelable {
    /**
     * The write order follows the constructor parameter order that createFromParcel relies on; for
     * example, currentPage = null with isCompleted = true writes 0, then 1, 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (currentPage != null) {
            parcel.writeInt(1)
            parcel.writeInt(currentPage)
        } else {
            parcel.writeInt(0)
        }
        if (isCompleted != null) {
            parcel.writeInt(1)
            // The boolean is stored as an int because the reader rebuilds it with readInt() != 0.
            parcel.writeInt(if (isCompleted) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (lastPositionInSec != null) {
            parcel.writeInt(1)
            parcel.writeLong(lastPositionInSec)
        } else {
            parcel.writeInt(0)
        }
        if (numOfPages != null) {
            parcel.writeInt(1)
            parcel.writeInt(numOfPages)
        } else {
            parcel.writeInt(0)
        }
        if (timeWatchedInSec != null) {
            parcel.writeInt(1)
            parcel.writeLong(timeWatchedInSec)
        } else {
            parcel.writeInt(0)
        }
        // No marker is needed here, because writeString accepts null and readString returns it.
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentData> {
        // Each nullable value is preceded by a presence flag written in writeToParcel
        override fun createFromParcel(parcel: Parcel) =
            ContentData(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString()
            )

        override fun newArray(size: Int): Array<ContentData?> {
            return arrayOfNulls(size)
        }
    }
}
