/*
 * Holds one scheduled event that Gson maps from JSON and that can be passed through an Android
 * Parcel. writeToParcel writes the six properties in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order. Because a Parcel has no field
 * names, any change to one order must be made to the other, or the later values will be read from
 * the wrong bytes.
 */
package com.caldevio.sdk.model.courseTests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Event(

    @field:SerializedName("scheduledStartTime")
    val scheduledStartTime: Long? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("scheduledEndTime")
    val scheduledEndTime: Long? = null,

    @field:SerializedName("eventType")
    val eventType: String? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("status")
    val status: String? = null
) : Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (scheduledStartTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(scheduledStartTime)
        } else {
            parcel.writeInt(0)
        }
        // Strings get no presence flag of their own, since Parcel.writeString can write null and
        // readString gives it back.
        parcel.writeString(name)
        if (scheduledEndTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(scheduledEndTime)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(eventType)
        // Example: an Event with only name set writes int 0, the name, int 0, a null string, int 0
        // and a null string.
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

    /**
     * Each read must match the write at the same position. A flag of 0 means no value follows, so
     * the next read moves straight on to the following property.
     */
    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            return Event(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        /**
         * Gives the framework a typed, all-null array to fill when it reads Event arrays.
         */
        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }

}
