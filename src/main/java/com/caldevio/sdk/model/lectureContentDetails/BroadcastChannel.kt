/*
 * Describes a broadcast channel with a code, sequence number, name and id, which Gson fills from
 * JSON and which passes between Android components as a Parcel. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order. Adding or
 * reordering a field therefore needs both sides changed together.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BroadcastChannel(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("seqNo")
	val seqNo: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: Int? = null
) : Parcelable {
	// Nullable numbers are stored as a presence flag followed by the value
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() else null,
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() else null) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(code)
		// A null seqNo writes only the flag 0, and seqNo 5 writes 1 then 5, so the reader must
		// check the flag before reading a value.
		if (seqNo != null) {
			parcel.writeInt(1)
			parcel.writeInt(seqNo)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(name)
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<BroadcastChannel> {
		override fun createFromParcel(parcel: Parcel): BroadcastChannel {
			return BroadcastChannel(parcel)
		}

		override fun newArray(size: Int): Array<BroadcastChannel?> {
			return arrayOfNulls(size)
		}
	}
}
