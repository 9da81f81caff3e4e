/*
 * Holds one time zone entry of three optional strings mapped from JSON, and copies it to and from
 * a Parcel; TimeZone writes these inline inside its list.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeZoneItem(
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("zoneId")
    val zoneId: String? = null,
    @SerializedName("timeZone")
    val timeZone: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString records null itself, so no presence flag is needed, but these three writes
        // must stay in the constructor's read order.
        parcel.writeString(displayName)
        parcel.writeString(zoneId)
        parcel.writeString(timeZone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeZoneItem> {
        override fun createFromParcel(parcel: Parcel): TimeZoneItem {
            return TimeZoneItem(parcel)
        }

        override fun newArray(size: Int): Array<TimeZoneItem?> {
            return arrayOfNulls(size)
        }
    }
}
