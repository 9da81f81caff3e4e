/*
 * Holds a JSON response of time zone entries plus a status flag, mapped by Gson, and copies it
 * into and out of an Android Parcel. The Parcel constructor must read in the same order
 * writeToParcel writes: first the list (presence flag, size, then one presence flag per element
 * followed by that element's own fields), then the status flag and value. CREATOR is what the
 * platform calls to rebuild instances.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeZone(
    @SerializedName("response")
    val response: List<TimeZoneItem?>? = null,
    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    // Nullable values are preceded by an int flag: 1 = present, 0 = null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // Size is only read once the list flag is 1, so an empty list writes size 0 and comes
            // back empty, not null.
            val size = parcel.readInt()
            ArrayList<TimeZoneItem?>(size).apply {
                repeat(size) {
                    // Each slot has its own flag, so nulls inside the list survive: [a, null] is
                    // written as 1, 2, 1, a's three strings, 0.
                    add(if (parcel.readInt() != 0) TimeZoneItem.CREATOR.createFromParcel(parcel) else null)
                }
            }
        } else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = this.response
        if (response != null) {
            parcel.writeInt(1)
            parcel.writeInt(response.size)
            for (item in response) {
                if (item != null) {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        val status = this.status
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeZone> {
        override fun createFromParcel(parcel: Parcel): TimeZone {
            return TimeZone(parcel)
        }

        override fun newArray(size: Int): Array<TimeZone?> {
            return arrayOfNulls(size)
        }
    }
}
