/*
 * Parcels the nullable grade list, whose elements may be null, so it keeps both kinds of absence
 * across a round trip. writeToParcel and createFromParcel share one layout: a presence flag, the
 * size, then a flag per item followed by that item's own fields.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The default-course grades: the "list" key, as in defaultcourse.GradeListResponse.
 */
data class CourseGradleListResponse(

	@field:SerializedName("list")
	val list: List<ListItem?>? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// For example, a two-item list whose second item is null is written as 1, 2, 1, the first
		// item's fields, 0; a null list is written as a single 0.
		if (list != null) {
			parcel.writeInt(1)
			parcel.writeInt(list.size)
			for (item in list) {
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

	companion object CREATOR : Parcelable.Creator<CourseGradleListResponse> {
		override fun createFromParcel(parcel: Parcel): CourseGradleListResponse {
			// Reads in the same order writeToParcel writes, and there is no parcel constructor;
			// the List builder calls its lambda once per index, so each item's flag is read just
			// before that item.
			return CourseGradleListResponse(
				if (parcel.readInt() != 0) {
					List(parcel.readInt()) {
						if (parcel.readInt() != 0) ListItem.CREATOR.createFromParcel(parcel) else null
					}
				} else null
			)
		}

		override fun newArray(size: Int): Array<CourseGradleListResponse?> {
			return arrayOfNulls(size)
		}
	}
}
