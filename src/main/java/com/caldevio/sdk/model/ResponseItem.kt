/*
 * Holds one item of six nullable strings that Gson parses and Android parcels. The Parcel
 * constructor reads them back in the same order writeToParcel writes them: image, code,
 * displayCode, icon, description, title.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseItem(

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("displayCode")
	val displayCode: String? = null,

	@field:SerializedName("icon")
	val icon: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("title")
	val title: String? = null
) : Parcelable {
	/**
	 * Strings need no separate presence flag, because readString returns null for a string that
	 * was written as null. Swapping any two of these reads would silently exchange field values.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeString(code)
		parcel.writeString(displayCode)
		parcel.writeString(icon)
		parcel.writeString(description)
		parcel.writeString(title)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ResponseItem> {
			override fun createFromParcel(parcel: Parcel) = ResponseItem(parcel)
			override fun newArray(size: Int) = arrayOfNulls<ResponseItem>(size)
		}
	}
}
