/*
 * Teacher holds a record mapped by Gson and lets it pass between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must keep the same field order: five
 * strings, then a presence flag and value for id, then iconUrl. CREATOR rebuilds instances through
 * the Parcel constructor.
 */
package com.caldevio.sdk.model.listBookmarkContents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Teacher(

	@field:SerializedName("qualification")
	val qualification: String? = null,

	@field:SerializedName("teacherType")
	val teacherType: String? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("iconUrl")
	val iconUrl: String? = null
) : Parcelable {
	constructor(source: Parcel) : this(
	source.readString(),
	source.readString(),
	source.readString(),
	source.readString(),
	source.readString(),
	// id is preceded by a presence flag
	if (source.readInt() != 0) source.readInt() else null,
	source.readString()
	)

	override fun describeContents() = 0

	override fun writeToParcel(writeParcel: Parcel, flags: Int) = with(writeParcel) {
		writeString(qualification)
		writeString(teacherType)
		writeString(code)
		writeString(name)
		writeString(description)
		// A null id writes only 0, so the reader's flag check gives null without reading a second
		// int. For example, id 7 writes 1 then 7.
		id?.let {
			writeInt(1)
			writeInt(it)
		} ?: writeInt(0)
		writeString(iconUrl)
	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, which the Parcelable framework needs in
		 * order to find it.
		 */
		@JvmField
		val CREATOR = object : Parcelable.Creator<Teacher> {
			override fun createFromParcel(readParcel: Parcel): Teacher {
				return Teacher(readParcel)
			}

			override fun newArray(size: Int): Array<Teacher?> {
				return arrayOfNulls(size)
			}
		}
	}
}
