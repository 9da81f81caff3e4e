/*
 * Holds a course calendar reply, a Response and a status flag, decoded by Gson and passed between
 * Android components as a Parcelable. writeToParcel and the private parcel constructor must handle
 * the same fields in the same order, because Parcel data carries no field names.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetCourseCalendar(

	@SerializedName("response")
	val response: Response? = null,

	@SerializedName("status")
	val status: Boolean? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GetCourseCalendar> = object : Parcelable.Creator<GetCourseCalendar> {
			override fun createFromParcel(parcel: Parcel) = GetCourseCalendar(parcel)
			override fun newArray(size: Int): Array<GetCourseCalendar?> = arrayOfNulls(size)
		}
	}

	// Each nullable field is preceded by a presence flag (1 = present, 0 = null)
	private constructor(parcel: Parcel) : this(
			if (parcel.readInt() != 0) Response.CREATOR.createFromParcel(parcel) else null,
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (response != null) {
			parcel.writeInt(1)
			response.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (status != null) {
			parcel.writeInt(1)
			// A present status writes a second int, 1 for true and 0 for false, so a present false
			// leaves 1 then 0 in the parcel.
			parcel.writeInt(if (status) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}
}
