/*
 * Holds one event record that Gson fills from JSON by the serialized names, and converts it to and
 * from an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the six fields in
 * the same order. Each nullable number is preceded by an int flag: 1 when a value follows and 0
 * when it is absent. Strings are written directly because Parcel accepts null strings.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Event (
    @SerializedName("scheduledStartTime") val scheduledStartTime: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("scheduledEndTime") val scheduledEndTime: Long? = null,
    @SerializedName("eventType") val eventType: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("status") val status: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a null scheduledStartTime writes only 0, so the reader skips readLong and
        // its next read is name.
        if (scheduledStartTime != null) {
            parcel.writeInt(1)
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

    companion object CREATOR : Parcelable.Creator<Event> {
        /**
         * The reads must follow writeToParcel's order exactly, because swapping any two would
         * misalign every field after them.
         */
        override fun createFromParcel(parcel: Parcel) = Event(
            scheduledStartTime = if (parcel.readInt() != 0) parcel.readLong() else null
            , name = parcel.readString()
            , scheduledEndTime = if (parcel.readInt() != 0) parcel.readLong() else null
            , eventType = parcel.readString()
            , id = if (parcel.readInt() != 0) parcel.readInt() else null
            , status = parcel.readString()
        )

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
