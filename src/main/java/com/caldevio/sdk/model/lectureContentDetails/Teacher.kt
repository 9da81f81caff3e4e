/*
 * Holds a teacher's profile fields, mapped from JSON by Gson and made Parcelable. Six strings go
 * through writeString, which handles null itself, while the nullable Int id gets an explicit
 * presence flag; the CREATOR reads them back in exactly the write order.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Teacher (

	@SerializedName("qualification") val qualification : String? = null,
	@SerializedName("teacherType") val teacherType : String? = null,
	@SerializedName("code") val code : String? = null,
	@SerializedName("name") val name : String? = null,
	@SerializedName("description") val description : String? = null,
	@SerializedName("id") val id : Int? = null,
	@SerializedName("iconUrl") val iconUrl : String? = null
): Parcelable
{
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(qualification)
		parcel.writeString(teacherType)
		parcel.writeString(code)
		parcel.writeString(name)
		parcel.writeString(description)
		// The id is preceded by a flag: 1 when present, 0 when null.
		if(id != null) {
			parcel.writeInt(1)
			// For id = 42 the parcel gets 1 then 42; for a null id it gets only 0, so the reader
			// must not read a second int.
			parcel.writeInt(id)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(iconUrl)
	}

	companion object CREATOR : Parcelable.Creator<Teacher> {
		override fun createFromParcel(parcel: Parcel): Teacher {
			// Positional arguments follow the constructor order: five strings, the flagged id,
			// then iconUrl.
			return Teacher(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) { parcel.readInt() } else null,
				parcel.readString()
				)
		}

		override fun newArray(size: Int): Array<Teacher?> {
			return arrayOfNulls(size)
		}
	}

}
