/*
 * Wraps a nullable list of CoursesItem for Gson parsing and Android parcelling. Each element is
 * handed to CoursesItem's own writeToParcel and CREATOR, so the nested data travels inside the
 * same Parcel.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(

	@field:SerializedName("courses")
	val courses: List<CoursesItem?>? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else {
			// The size read here both presizes the list and bounds the loop. For example, courses
			// [a, null] is written as 1, 2, 1, a's fields, 0, and is read back as two entries with
			// the second one null.
			val size = parcel.readInt()
			val list = ArrayList<CoursesItem?>(size)
			repeat(size) {
				list.add(if (parcel.readInt() != 0) CoursesItem.CREATOR.createFromParcel(parcel) else null)
			}
			list
		}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// List presence flag and size, then a presence flag before each element
		if (courses != null) {
			parcel.writeInt(1)
			parcel.writeInt(courses.size)
			for (item in courses) {
				if (item != null) {
					parcel.writeInt(1)
					item.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Response> {
			override fun createFromParcel(parcel: Parcel) = Response(parcel)
			override fun newArray(size: Int) = arrayOfNulls<Response>(size)
		}
	}
}
