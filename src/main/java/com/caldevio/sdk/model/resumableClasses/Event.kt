/*
 * Holds one event's name, type, status, id and its scheduled and actual start and end times,
 * filled from JSON through the Gson field names and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must walk the eight fields in the same
 * order, because the parcel stores values by position and not by name.
 */
package com.caldevio.sdk.model.resumableClasses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Event(

    @SerializedName("actualStartTime")
    val actualStartTime: Long? = null,

    @SerializedName("scheduledStartTime")
    val scheduledStartTime: Long? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("scheduledEndTime")
    val scheduledEndTime: Long? = null,

    @SerializedName("actualEndTime")
    val actualEndTime: Long? = null,

    @SerializedName("eventType")
    val eventType: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("status")
    val status: String? = null
) : Parcelable {
    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Each nullable number is written as an int flag, 1 when present and 0 when null, followed
        // by the value only when present; a null actualStartTime writes just 0, so the reader
        // skips readLong for it.
        if (this@Event.actualStartTime != null) {
            writeInt(1)
            writeLong(this@Event.actualStartTime)
        } else
            writeInt(0)
        if (this@Event.scheduledStartTime != null) {
            writeInt(1)
            writeLong(this@Event.scheduledStartTime)
        } else
            writeInt(0)
        // Strings get no flag, because writeString and readString carry null themselves.
        writeString(this@Event.name)
        if (this@Event.scheduledEndTime != null) {
            writeInt(1)
            writeLong(this@Event.scheduledEndTime)
        } else
            writeInt(0)
        if (this@Event.actualEndTime != null) {
            writeInt(1)
            writeLong(this@Event.actualEndTime)
        } else
            writeInt(0)
        writeString(this@Event.eventType)
        if (this@Event.id != null) {
            writeInt(1)
            writeInt(this@Event.id)
        } else
            writeInt(0)
        writeString(this@Event.status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
            // Reads the arguments in exactly the order writeToParcel wrote them; moving one field
            // on either side shifts every later read onto the wrong bytes.
            override fun createFromParcel(source: Parcel): Event = Event(
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString()
            )

            // Supplies an empty array of the requested size, which the Parcelable contract needs
            // for reading arrays of this type.
            override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
        }
    }
}
