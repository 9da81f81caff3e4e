/*
 * Carries a scheduled event's fields as parsed by Gson and lets them travel as a Parcelable. The
 * strings are written directly. The id and both scheduled times are each preceded by a 1 or 0
 * marker so that null values survive the round trip. createFromParcel must read in the exact write
 * sequence: eventType, id, name, end time, start time, status.
 */
package com.caldevio.sdk.model.recentConcepts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("eventType") val eventType: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("scheduledEndTime") val scheduledEndTime: Long? = null,
    @SerializedName("scheduledStartTime") val scheduledStartTime: Long? = null,
    @SerializedName("status") val status: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventType)
        // When id is null, only the 0 marker is written, so the reader skips the value read
        // entirely.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)

        }

        parcel.writeString(name)

        // The end time is written before the start time to match the constructor's parameter
        // order, not chronological order, so swapping them would silently exchange the two values.
        if (scheduledEndTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(scheduledEndTime)
        } else {
            parcel.writeInt(0)

        }

        if (scheduledStartTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(scheduledStartTime)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        // Each nullable number is preceded by a presence flag written in writeToParcel
        override fun createFromParcel(parcel: Parcel) =
            Event(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString()
            )

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
