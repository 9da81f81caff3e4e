/*
 * Holds a viewer's progress on one piece of content, filled by Gson from JSON and passed through
 * Parcels. Each nullable Int and Boolean is written as a presence flag followed by its value, so
 * the constructor and writeToParcel must read and write the fields in the same order.
 */
package com.caldevio.sdk.model.videoContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentData(

    @field:SerializedName("timeWatchedInSec")
    val timeWatchedInSec: Int? = null,

    @field:SerializedName("lastPositionInSec")
    val lastPositionInSec: Int? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("isCompleted")
    val isCompleted: Boolean? = null

) : Parcelable {

    /**
     * Each readInt() != 0 check consumes the flag before the value. A flag of 0 means no value
     * follows, so the read for the next field starts right away.
     */
    constructor(parcel: Parcel) : this(

        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (timeWatchedInSec != null) {
            parcel.writeInt(1)
            parcel.writeInt(timeWatchedInSec)
        } else {
            parcel.writeInt(0)
        }
        if (lastPositionInSec != null) {
            parcel.writeInt(1)
            parcel.writeInt(lastPositionInSec)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        if (isCompleted != null) {
            parcel.writeInt(1)
            // Booleans travel as 1 or 0, so true is written as flag 1 then value 1.
            parcel.writeInt(if (isCompleted) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentData> {
        override fun createFromParcel(parcel: Parcel): ContentData {
            return ContentData(parcel)
        }

        override fun newArray(size: Int): Array<ContentData?> {
            return arrayOfNulls(size)
        }
    }
}
