/*
 * Holds one event with optional start and end times, name, type, id and status, filled by Gson
 * from the SerializedName keys and passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two must always change together. A missing JSON key leaves its field
 * at the null default.
 */
package com.caldevio.sdk.model.diagnostictest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Event(

	@field:SerializedName("actualStartTime")
	val actualStartTime: Long? = null,

	@field:SerializedName("scheduledStartTime")
	val scheduledStartTime: Long? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("scheduledEndTime")
	val scheduledEndTime: Long? = null,

	@field:SerializedName("actualEndTime")
	val actualEndTime: Long? = null,

	@field:SerializedName("eventType")
	val eventType: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("status")
	val status: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Each nullable number is written as an int presence flag followed by the value, so null
	 * survives the round trip: actualStartTime 1700 writes 1 then 1700L, and null writes only 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (actualStartTime != null) {
			parcel.writeInt(1)
			parcel.writeLong(actualStartTime)
		}
		else parcel.writeInt(0)
		if (scheduledStartTime != null) {
			parcel.writeInt(1)
			parcel.writeLong(scheduledStartTime)
		}
		else parcel.writeInt(0)
		// Strings get no flag because writeString and readString carry null themselves.
		parcel.writeString(name)
		if (scheduledEndTime != null) {
			parcel.writeInt(1)
			parcel.writeLong(scheduledEndTime)
		}
		else parcel.writeInt(0)
		if (actualEndTime != null) {
			parcel.writeInt(1)
			parcel.writeLong(actualEndTime)
		}
		else parcel.writeInt(0)
		parcel.writeString(eventType)
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		else parcel.writeInt(0)
		parcel.writeString(status)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Event> = object :
			Parcelable.Creator<Event> {
			override fun createFromParcel(source: Parcel): Event {
				// Named arguments are evaluated in the order written, which reads the parcel in
				// writeToParcel's sequence; moving one would shift every later read.
				return Event(
                    actualStartTime = with(source) { if (readInt() != 0) readLong() else null },
                    scheduledStartTime = with(source) { if (readInt() != 0) readLong() else null },
                    name = with(source) { readString() },
                    scheduledEndTime = with(source) { if (readInt() != 0) readLong() else null },
                    actualEndTime = with(source) { if (readInt() != 0) readLong() else null },
                    eventType = with(source) { readString() },
                    id = with(source) { if (readInt() != 0) readInt() else null },
                    status = with(source) { readString() },
					)
			}

			override fun newArray(size: Int): Array<Event?> {
				return arrayOfNulls(size)
			}
		}
	}
}
