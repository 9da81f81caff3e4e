/*
 * Holds one page of bookmark results: content items, progress items and lastIndex. Gson fills it
 * from JSON, and it is passed around as a Parcelable. Each list is written as a presence flag,
 * then its size, then a flag and the fields for each element. createFromParcel reads these back in
 * the same order.
 */
package com.caldevio.sdk.model.listBookmarkContents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(@SerializedName("contents") val contents: List<ContentsItem>? = null,
					@SerializedName("progress") val progress: List<ProgressItem>? = null,
					@SerializedName("lastIndex") val lastIndex: Int? = null) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (contents != null) {
			parcel.writeInt(1)
			// For example, a two-item list writes 1, 2, and then 1 followed by the item's fields
			// for each element.
			parcel.writeInt(contents.size)
			// Each element gets its own 1/0 flag, which the reader consumes before it decides
			// whether to build the element.
			contents.forEach { item -> if (item != null) { parcel.writeInt(1); item.writeToParcel(parcel, 0) } else parcel.writeInt(0) }
		} else
			parcel.writeInt(0)
		if (progress != null) {
			parcel.writeInt(1)
			parcel.writeInt(progress.size)
			progress.forEach { item -> if (item != null) { parcel.writeInt(1); item.writeToParcel(parcel, 0) } else parcel.writeInt(0) }
		} else
			parcel.writeInt(0)
		if (lastIndex != null) {
			parcel.writeInt(1)
			parcel.writeInt(lastIndex)
		} else
			parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	@Suppress("UNCHECKED_CAST")
	companion object CREATOR : Parcelable.Creator<Response> {
		override fun createFromParcel(parcel: Parcel): Response {
			return Response(
					parcel.readInt().let { if (it != 0) MutableList(parcel.readInt()) {
						parcel.readInt().let { if (it != 0) ContentsItem.CREATOR.createFromParcel(parcel) else null }
					} else null } as List<ContentsItem>?,
					parcel.readInt().let { if (it != 0) MutableList(parcel.readInt()) {
						parcel.readInt().let { if (it != 0) ProgressItem.CREATOR.createFromParcel(parcel) else null }
					} else null } as List<ProgressItem>?,
					parcel.readInt().let { if (it != 0) parcel.readInt() else null })
		}

		override fun newArray(size: Int): Array<Response?> {
			return arrayOfNulls(size)
		}
	}
}
