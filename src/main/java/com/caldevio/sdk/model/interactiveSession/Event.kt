/*
 * Describes a scheduled event with start and end times as Longs, a name, an event type, an integer
 * id and a status string, filled by Gson and passed as a Parcelable. writeToParcel and
 * Creator.createFromParcel must walk the six fields in the same order. Each nullable Long or Int
 * gets a leading 1/0 presence flag, while strings are written directly.
 */
package com.caldevio.sdk.model.interactiveSession

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("scheduledStartTime") val scheduledStartTime: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("scheduledEndTime") val scheduledEndTime: Long? = null,
    @SerializedName("eventType") val eventType: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("status") val status: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (scheduledStartTime != null) {
            parcel.writeInt(1)
            // The presence flag is an int even ahead of a Long, so the reader calls readInt and
            // then readLong. Mixing these widths would shift every later field.
            parcel.writeLong(scheduledStartTime)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        if (scheduledEndTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(scheduledEndTime)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(eventType)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            // Arguments are read left to right in constructor order, which matches the write order
            // above. Reordering the constructor parameters without changing writeToParcel would
            // put values into the wrong fields.
            return Event(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }
}
