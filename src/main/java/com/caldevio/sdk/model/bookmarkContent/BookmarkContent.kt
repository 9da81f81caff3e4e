/*
 * Carries a Gson-mapped payload of an optional nested Response and an optional status flag, and
 * writes both to a Parcel. The write and read paths must use the same field order; each nullable
 * field is preceded by a 1 or 0 presence marker.
 */
package com.caldevio.sdk.model.bookmarkContent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookmarkContent(

	@field:SerializedName("response")
	val response: Response? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A response is nested inline by calling its own writeToParcel, so its fields follow the
		// marker directly in the same parcel.
		if (response != null) {
			parcel.writeInt(1)
			response.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (status != null) {
			parcel.writeInt(1)
			// The boolean is stored as an int, so true gives the ints 1, 1; false gives 1, 0; null
			// gives a single 0.
			parcel.writeInt(if (status) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
	}

	class Creator : Parcelable.Creator<BookmarkContent> {
		override fun createFromParcel(parcel: Parcel): BookmarkContent {
			// Arguments are evaluated in order, so each marker is read before the value it guards,
			// mirroring writeToParcel.
			return BookmarkContent(
				if (parcel.readInt() != 0) Response.CREATOR.createFromParcel(parcel)
				else null,
				if (parcel.readInt() != 0) parcel.readInt() != 0
				else null
			)
		}

		override fun newArray(size: Int): Array<BookmarkContent?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR = Creator()
	}
}
