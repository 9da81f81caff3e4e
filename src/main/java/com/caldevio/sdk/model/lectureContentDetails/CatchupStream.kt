/*
 * Wraps a nullable list of StreamsItem that Gson parses from JSON, and flattens it into a Parcel.
 * Each item is written by StreamsItem itself, so reading and writing must follow the same flag and
 * size layout.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CatchupStream(

	@field:SerializedName("streams")
	val streams: List<StreamsItem?>? = null
) : Parcelable {
	// List is stored as a presence flag, its size, then a presence flag before each item
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				val list = ArrayList<StreamsItem?>(size)
				for (index in 0 until size) {
					list.add(if (parcel.readInt() != 0) StreamsItem.CREATOR.createFromParcel(parcel) else null)
				}
				list
			} else null) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (streams != null) {
			parcel.writeInt(1)
			// For example, [a, null] writes 1, 2, 1, then a's fields, then 0. An empty list writes
			// 1, 0 and reads back as an empty list, not null.
			parcel.writeInt(streams.size)
			for (item in streams) {
				if (item != null) {
					parcel.writeInt(1)
					// The item's fields follow its flag with no length prefix, so
					// StreamsItem.CREATOR must read exactly what this call writes.
					item.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CatchupStream> {
		override fun createFromParcel(parcel: Parcel): CatchupStream {
			return CatchupStream(parcel)
		}

		override fun newArray(size: Int): Array<CatchupStream?> {
			return arrayOfNulls(size)
		}
	}
}
