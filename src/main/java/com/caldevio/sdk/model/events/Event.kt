/*
 * Describes an event with Long start and end dates, text fields such as description, type, name
 * and status, a visibility flag and result details, mapped from JSON by Gson, where the name
 * property binds to the capitalized key "Name". The Parcelable pair writes and reads fields in one
 * fixed sequence. Nullable numbers and the Boolean carry an int presence flag before the value,
 * while strings use writeString and readString, which carry null themselves. createFromParcel
 * depends on that sequence, so adding or reordering a field needs matching changes in both.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Event(
        @SerializedName("endDate")
        val endDate: Long? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("eventType")
        val eventType: String? = null,
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("isVisible")
        val isVisible: Boolean? = null,
        @SerializedName("startDate")
        val startDate: Long? = null,
        @SerializedName("Name")
        val name: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("resultStatus")
        val resultStatus: String? = null,
        @SerializedName("resultSource")
        val resultSource: String? = null,
        @SerializedName("resultId")
        val resultId: Int? = null
): Parcelable {
    /**
     * Write order is endDate, description, eventType, id, isVisible, startDate, name, status,
     * resultStatus, resultSource, resultId. For example, an Event with only id = 7 writes 0, null,
     * null, 1, 7, 0, 0, four nulls, 0.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        if(endDate != null){
            parcel.writeInt(1)
            parcel.writeLong(endDate)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        parcel.writeString(eventType)
        if(id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        // A set isVisible costs two ints, the flag and then its value, so true writes 1, 1 and
        // false writes 1, 0.
        if(isVisible != null) {
            parcel.writeInt(1)
            if(isVisible){
                parcel.writeInt(1)
            } else {
                parcel.writeInt(0)
            }
        } else {
            parcel.writeInt(0)
        }
        if(startDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(startDate)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(status)
        parcel.writeString(resultStatus)
        parcel.writeString(resultSource)
        if(resultId != null) {
            parcel.writeInt(1)
            parcel.writeInt(resultId)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        /**
         * Arguments run left to right, which matches the write order.
         */
        override fun createFromParcel(parcel: Parcel): Event {
            return Event(
                    if(parcel.readInt() != 0) parcel.readLong() else null, //endDate
                    parcel.readString(), //description
                    parcel.readString(), //eventType
                    if(parcel.readInt() != 0) parcel.readInt() else null, //id
                    if(parcel.readInt() != 0) parcel.readInt() != 0 else null, //isVisible
                    if(parcel.readInt() != 0) parcel.readLong() else null, //startDate
                    parcel.readString(), //name
                    parcel.readString(), //status
                    parcel.readString(), //resultStatus
                    parcel.readString(), //resultSource
                    if(parcel.readInt() != 0) parcel.readInt() else null) //resultId
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }

}
