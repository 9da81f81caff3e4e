/*
 * Course id and name from Gson that can be parceled, with the nullable id written behind a 1 or 0
 * flag.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CourseInfo(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("name")
	val name: String? = null
) : Parcelable {
	/**
	 * Reads the id flag first and then the value only when the flag is nonzero, then the name,
	 * mirroring writeToParcel.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(name)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CourseInfo> {
		override fun createFromParcel(parcel: Parcel): CourseInfo {
			return CourseInfo(parcel)
		}

		override fun newArray(size: Int): Array<CourseInfo?> {
			return arrayOfNulls(size)
		}
	}
}
