/*
 * Wraps the top-level list of categories from the categorywise_courses JSON field and makes it
 * Parcelable. The list is written as a null flag, a count, and then a presence flag plus nested
 * category data for each slot. createFromParcel reads these back in the same order and delegates
 * each category to CategorywiseCoursesItem.createFromParcel.
 */
package com.caldevio.sdk.model.userSubjectsByCategory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetUserSubjectsByCategory(

	@field:SerializedName("categorywise_courses")
	val categorywiseCourses: List<CategorywiseCoursesItem?>? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable values are prefixed with 1 when present and 0 when null
		val categorywiseCourses = this.categorywiseCourses
		if (categorywiseCourses != null) {
			parcel.writeInt(1)
			parcel.writeInt(categorywiseCourses.size)
			for (item in categorywiseCourses) {
				if (item != null) {
					parcel.writeInt(1)
					// The nested item writes its whole body straight into this same parcel, so its
					// layout has to stay in step with what
					// CategorywiseCoursesItem.createFromParcel reads.
					item.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetUserSubjectsByCategory> {
		override fun createFromParcel(parcel: Parcel): GetUserSubjectsByCategory {
			var categorywiseCourses: ArrayList<CategorywiseCoursesItem?>? = null
			if (parcel.readInt() != 0) {
				// One flag and at most one nested category are read per slot until size reaches 0;
				// a written count of 0 yields an empty list.
				var size = parcel.readInt()
				categorywiseCourses = ArrayList(size)
				while (size != 0) {
					categorywiseCourses.add(
						if (parcel.readInt() != 0) CategorywiseCoursesItem.createFromParcel(parcel) else null)
					size--
				}
			}
			return GetUserSubjectsByCategory(categorywiseCourses)
		}

		override fun newArray(size: Int): Array<GetUserSubjectsByCategory?> {
			return arrayOfNulls(size)
		}
	}
}
