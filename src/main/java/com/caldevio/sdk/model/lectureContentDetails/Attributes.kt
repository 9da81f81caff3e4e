/*
 * Holds one optional MIME type string that Gson fills from JSON, and lets it travel in an Android
 * Parcel; the writer and the Parcel constructor both handle that single string.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Attributes(

	@field:SerializedName("mimeType")
	val mimeType: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
			parcel.readString()) {
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(mimeType)
	}

	companion object CREATOR : Parcelable.Creator<Attributes> {
		override fun createFromParcel(parcel: Parcel): Attributes {
			return Attributes(parcel)
		}

		override fun newArray(size: Int): Array<Attributes?> {
			return arrayOfNulls(size)
		}
	}
}
