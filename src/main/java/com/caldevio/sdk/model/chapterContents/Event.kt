/*
 * Holds one event record with optional times, name, type, id and status, filled by Gson from the
 * matching JSON keys. writeToParcel writes the eight fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order. Adding or reordering a field
 * therefore means changing both together.
 */
package com.caldevio.sdk.model.chapterContents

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
	override fun describeContents(): Int {
		return 0
	}

	// Nullable values are preceded by a marker int: 1 if present, 0 if null
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (actualStartTime != null) {
			parcel.writeInt(1)
			parcel.writeLong(actualStartTime)
		} else {
			parcel.writeInt(0)
		}

		if (scheduledStartTime != null) {
			parcel.writeInt(1)
			parcel.writeLong(scheduledStartTime)
		} else {
			parcel.writeInt(0)
		}

		// Strings skip the marker because writeString stores null itself, and createFromParcel
		// reads this slot with readString.
		parcel.writeString(name)

		if (scheduledEndTime != null) {
			parcel.writeInt(1)
			parcel.writeLong(scheduledEndTime)
		} else {
			parcel.writeInt(0)
		}

		if (actualEndTime != null) {
			parcel.writeInt(1)
			parcel.writeLong(actualEndTime)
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
		 * Each argument is read in write order. With only name set, the parcel holds 0, 0, the
		 * string, 0, 0, a null string, 0 and a null string, and each zero marker makes its read
		 * yield null.
		 */
		override fun createFromParcel(source: Parcel): Event =
			Event(
				if (source.readInt() != 0) source.readLong() else null,
				if (source.readInt() != 0) source.readLong() else null,
				source.readString(),
				if (source.readInt() != 0) source.readLong() else null,
				if (source.readInt() != 0) source.readLong() else null,
				source.readString(),
				if (source.readInt() != 0) source.readInt() else null,
				source.readString(),
			)

		override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
	}
}
