/*
 * Holds a school record that Gson parses and Android parcels. It writes name first, then
 * instituteId and id, each behind a presence flag, in the order the Parcel constructor reads them.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class School(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("instituteId")
	val instituteId: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null
) : Parcelable {
	/**
	 * After name, each Int field consumes one flag Int and, only when that flag is non-zero, one
	 * value Int. For example, a null instituteId with id 7 is read from 0, 1, 7.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		// Nullable numbers are preceded by a presence flag (1 = value follows, 0 = null)
		if (instituteId != null) {
			parcel.writeInt(1)
			parcel.writeInt(instituteId)
		} else {
			parcel.writeInt(0)
		}
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<School> {
			override fun createFromParcel(parcel: Parcel) = School(parcel)
			override fun newArray(size: Int) = arrayOfNulls<School>(size)
		}
	}
}
