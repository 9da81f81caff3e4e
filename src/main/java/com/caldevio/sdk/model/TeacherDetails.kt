/*
 * Wraps an optional Teacher so it can be parcelled: one presence int is written, followed by the
 * Teacher's own fields only when it is non-null.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeacherDetails(

	@SerializedName("teacher")
	val teacher: Teacher? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (teacher != null) {
			parcel.writeInt(1)
			teacher.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TeacherDetails> {
		override fun createFromParcel(parcel: Parcel): TeacherDetails {
			// Reading must consume that flag before handing off to Teacher, or every Teacher field
			// would be read one int out of place.
			return TeacherDetails(if (parcel.readInt() != 0) Teacher.CREATOR.createFromParcel(parcel) else null)
		}

		override fun newArray(size: Int): Array<TeacherDetails?> {
			return arrayOfNulls(size)
		}
	}
}
