/*
 * Holds one event from a bookmark-contents response, read from JSON by Gson through the serialized
 * names and flattened to an Android Parcel for passing between components. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: each nullable number is written as an int flag
 * (0 for null, 1 for present) followed by its value, and the reader consumes the values in the
 * same field order.
 */
package com.caldevio.sdk.model.listBookmarkContents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Event() with no arguments is valid.
 */
data class Event(
    @SerializedName("actualStartTime") val actualStartTime: Long? = null,
    @SerializedName("scheduledStartTime") val scheduledStartTime: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("scheduledEndTime") val scheduledEndTime: Long? = null,
    @SerializedName("actualEndTime") val actualEndTime: Long? = null,
    @SerializedName("eventType") val eventType: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("status") val status: String? = null
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: actualStartTime = 1000 writes int 1 then long 1000, while null writes only int
        // 0, so the reader checks the flag before reading a long.
        if (actualStartTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(actualStartTime)
        }

        if (scheduledStartTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(scheduledStartTime)
        }
        // Strings get no flag because Parcel.writeString accepts null directly.
        parcel.writeString(name)

        if (scheduledEndTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(scheduledEndTime)
        }

        if (actualEndTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(actualEndTime)
        }

        parcel.writeString(eventType)

        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            // Arguments are positional and follow the write order, so reordering either side
            // shifts every later value.
            return Event(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
