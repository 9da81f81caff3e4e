/*
 * Carries completion data for a course: a percentage, per-subject entries, a visibility flag, ids
 * and a status. Gson fills it, and it is flattened into a Parcel field by field in declaration
 * order. The nullable numbers and the Boolean each get a 1/0 presence flag first, while status
 * relies on writeString's own null handling.
 */
package com.caldevio.sdk.model.courseSubjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Progress (

	@SerializedName("percentCompleted") val percentCompleted : Double? = null,
	@SerializedName("subjectsProgress") val subjectsProgress : List<SubjectsProgress>? = null,
	@SerializedName("showProgress") val showProgress : Boolean? = null,
	@SerializedName("courseId") val courseId : Int? = null,
	@SerializedName("userId") val userId : Int? = null,
	@SerializedName("status") val status : String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) parcel.readDouble() else null,
		if (parcel.readInt() != 0) {
			val size = parcel.readInt()
			val list = ArrayList<SubjectsProgress>(size)
			repeat(size) {
				// Entries are read without per-item flags because the element type is non-null,
				// and the writer writes none either.
				list.add(SubjectsProgress.CREATOR.createFromParcel(parcel))
			}
			list
		} else null,
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (percentCompleted != null) {
			parcel.writeInt(1)
			parcel.writeDouble(percentCompleted)
		} else {
			parcel.writeInt(0)
		}
		if (subjectsProgress != null) {
			parcel.writeInt(1)
			parcel.writeInt(subjectsProgress.size)
			subjectsProgress.forEach {
				it.writeToParcel(parcel, 0)
			}
		} else {
			parcel.writeInt(0)
		}
		if (showProgress != null) {
			parcel.writeInt(1)
			// The Boolean is written as an int after the presence flag, so true gives 1, 1, false
			// gives 1, 0 and null gives a single 0.
			parcel.writeInt(if (showProgress) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (courseId != null) {
			parcel.writeInt(1)
			parcel.writeInt(courseId)
		} else {
			parcel.writeInt(0)
		}
		if (userId != null) {
			parcel.writeInt(1)
			parcel.writeInt(userId)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(status)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Progress> {
		override fun createFromParcel(parcel: Parcel): Progress {
			return Progress(parcel)
		}

		override fun newArray(size: Int): Array<Progress?> {
			return arrayOfNulls(size)
		}
	}
}
