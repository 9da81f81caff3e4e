/*
 * Holds one content playback record that Gson fills from the JSON keys named in the annotations
 * and that Android can pass between components inside a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the ten fields in the same order and encoding, because the
 * Parcel stores only values, not field names.
 */
package com.caldevio.sdk.model.parentmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentData(

	@field:SerializedName("timeWatchedInSec")
	val timeWatchedInSec: Long? = null,

	@field:SerializedName("lastPositionInSec")
	val lastPositionInSec: Long? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("isCompleted")
	val isCompleted: Boolean? = null,

	@field:SerializedName("provider")
	val provider: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("providerId")
	val providerId: String? = null,

	@field:SerializedName("startTime")
	val startTime: Long? = null,

	@field:SerializedName("endedMethod")
	val endedMethod: String? = null,

	@field:SerializedName("marks")
	val marks: Double = 0.0

): Parcelable {
	companion object CREATOR : Parcelable.Creator<ContentData> {
		// Nullable boxed values are preceded by a presence flag (1 = present, 0 = null)
		override fun createFromParcel(parcel: Parcel): ContentData {
			// Arguments are read positionally in the order writeToParcel wrote them, so changing
			// the order on either side shifts every later value into the wrong field.
			return ContentData(
				if (parcel.readInt() != 0) parcel.readLong() else null,
				if (parcel.readInt() != 0) parcel.readLong() else null,
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readLong() else null,
				parcel.readString(),
				parcel.readDouble()
			)
		}

		override fun newArray(size: Int): Array<ContentData?> {
			return arrayOfNulls(size)
		}
	}
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (timeWatchedInSec != null) {
			parcel.writeInt(1)
			parcel.writeLong(timeWatchedInSec)
		} else {
			parcel.writeInt(0)
		}
		if (lastPositionInSec != null) {
			parcel.writeInt(1)
			parcel.writeLong(lastPositionInSec)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(type)
		// isCompleted takes up to two ints: true writes 1 then 1, false writes 1 then 0, and null
		// writes a single 0.
		if (isCompleted != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (isCompleted) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(provider)
		parcel.writeString(status)
		parcel.writeString(providerId)
		if (startTime != null) {
			parcel.writeInt(1)
			parcel.writeLong(startTime)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(endedMethod)
		// marks is non-nullable and defaults to 0.0, so it is written with no presence flag.
		parcel.writeDouble(marks)
	}

	override fun describeContents(): Int {
		return 0
	}
}
