/*
 * Passes one stream entry through a Parcel as six strings. writeToParcel writes them in
 * declaration order, and CREATOR reads them back into the constructor in that same order.
 */
package com.caldevio.sdk.model.defaultcourse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One stream of a grade, with the keys of a stream in the stream list.
 */
data class CourseStreamItem(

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
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * No presence flags are needed: writeString records a null marker itself, and readString
	 * returns null for it.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeString(code)
		parcel.writeString(displayCode)
		parcel.writeString(icon)
		parcel.writeString(description)
		parcel.writeString(title)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<CourseStreamItem> {
			override fun createFromParcel(parcel: Parcel): CourseStreamItem {
				return CourseStreamItem(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<CourseStreamItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
