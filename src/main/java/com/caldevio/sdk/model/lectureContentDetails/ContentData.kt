/*
 * Records viewing progress for a piece of content (time watched, last position in seconds, type
 * and completion), which Gson parses from JSON and which passes through an Android Parcel. The
 * writer and the Parcel constructor must keep the same field order and flag layout.
 */
package com.caldevio.sdk.model.lectureContentDetails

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
	val isCompleted: Boolean? = null
) : Parcelable {
	// Nullable values are stored as a presence flag followed by the value
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() != 0) parcel.readLong() else null,
			if (parcel.readInt() != 0) parcel.readLong() else null,
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (timeWatchedInSec != null) {
			parcel.writeInt(1)
			// Longs take eight bytes in the Parcel, so reading these with readInt would misalign
			// every later field.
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
		if (isCompleted != null) {
			parcel.writeInt(1)
			// isCompleted is stored as ints: true becomes 1, 1, false becomes 1, 0, and null
			// becomes a lone 0. The reader maps any nonzero second int to true.
			parcel.writeInt(if (isCompleted) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ContentData> {
		override fun createFromParcel(parcel: Parcel): ContentData {
			return ContentData(parcel)
		}

		override fun newArray(size: Int): Array<ContentData?> {
			return arrayOfNulls(size)
		}
	}
}
