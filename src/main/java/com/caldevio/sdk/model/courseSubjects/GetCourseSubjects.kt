/*
 * Bundles a course, its subject list and its progress into one Gson-mapped response and moves it
 * through a Parcel by calling the nested types' own writeToParcel and CREATOR. The reader and
 * writer must keep the same order: subjects, course, progress. A nested object that reads or
 * writes the wrong number of values shifts every field after it.
 */
package com.caldevio.sdk.model.courseSubjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetCourseSubjects (

	@SerializedName("subjects") val subjects : List<SubjectsItem?>? = null,
	@SerializedName("course") val course : Course? = null,
	@SerializedName("progress") val progress : Progress? = null
) : Parcelable {
	// Each nullable value is preceded by a 1/0 presence flag
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) {
			val size = parcel.readInt()
			val list = ArrayList<SubjectsItem?>(size)
			repeat(size) {
				// Each element is rebuilt only when its own flag is set, so null entries keep
				// their positions.
				list.add(if (parcel.readInt() != 0) SubjectsItem.CREATOR.createFromParcel(parcel) else null)
			}
			list
		} else null,
		if (parcel.readInt() != 0) Course.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt() != 0) Progress.CREATOR.createFromParcel(parcel) else null
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (subjects != null) {
			parcel.writeInt(1)
			// The count follows the list flag and comes before the elements, so [a, null] is
			// encoded as 1, 2, 1, a's fields, 0.
			parcel.writeInt(subjects.size)
			subjects.forEach {
				if (it != null) {
					parcel.writeInt(1)
					it.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
		if (course != null) {
			parcel.writeInt(1)
			course.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (progress != null) {
			parcel.writeInt(1)
			progress.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetCourseSubjects> {
		override fun createFromParcel(parcel: Parcel): GetCourseSubjects {
			return GetCourseSubjects(parcel)
		}

		override fun newArray(size: Int): Array<GetCourseSubjects?> {
			return arrayOfNulls(size)
		}
	}
}
