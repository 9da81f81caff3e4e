/*
 * Holds a user's progress through a subject's chapters, mapped from JSON keys by Gson, and copies
 * it through an Android Parcel. Each nullable number, boolean and list is written after a 1/0
 * presence int, so createFromParcel can rebuild the nulls. The reader takes these ints in exactly
 * the order they were written, so adding or reordering a field needs the same change in both
 * methods.
 */
package com.caldevio.sdk.model.subjectChapters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Progress(

	@field:SerializedName("currentChapter")
	val currentChapter: Int? = null,

	@field:SerializedName("percentCompleted")
	val percentCompleted: Double? = null,

	@field:SerializedName("chaptersCompleted")
	val chaptersCompleted: Int? = null,

	@field:SerializedName("subjectId")
	val subjectId: Int? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("userId")
	val userId: Int? = null,

	@field:SerializedName("chaptersProgress")
	val chaptersProgress: List<ChaptersProgress?>? = null,

	@field:SerializedName("showProgress")
	val showProgress: Boolean? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (currentChapter != null) {
			parcel.writeInt(1)
			parcel.writeInt(currentChapter)
		} else {
			parcel.writeInt(0)
		}
		if (percentCompleted != null) {
			parcel.writeInt(1)
			parcel.writeDouble(percentCompleted)
		} else {
			parcel.writeInt(0)
		}
		if (chaptersCompleted != null) {
			parcel.writeInt(1)
			parcel.writeInt(chaptersCompleted)
		} else {
			parcel.writeInt(0)
		}
		if (subjectId != null) {
			parcel.writeInt(1)
			parcel.writeInt(subjectId)
		} else {
			parcel.writeInt(0)
		}
		// This field has no presence flag because writeString accepts null itself, and the
		// matching readString gives null back.
		parcel.writeString(status)
		if (userId != null) {
			parcel.writeInt(1)
			parcel.writeInt(userId)
		} else {
			parcel.writeInt(0)
		}
		// A list is written as a flag, then its size, then a flag and body for each element. For
		// example, [a, null] writes 1, 2, 1, a's fields, 0.
		if (chaptersProgress != null) {
			parcel.writeInt(1)
			parcel.writeInt(chaptersProgress.size)
			chaptersProgress.forEach {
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
		if (showProgress != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (showProgress) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
	}

	companion object CREATOR : Parcelable.Creator<Progress> {
		override fun createFromParcel(parcel: Parcel): Progress {
			return Progress(
				if (parcel.readInt() != 0) parcel.readInt() else null,
				if (parcel.readInt() != 0) parcel.readDouble() else null,
				if (parcel.readInt() != 0) parcel.readInt() else null,
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null,
				if (parcel.readInt() != 0) {
					// This size drives repeat, so it must be the count written at the head of the
					// list. A mismatch would shift every later read, including showProgress.
					val size = parcel.readInt()
					val list = ArrayList<ChaptersProgress?>(size)
					repeat(size) {
						list.add(if (parcel.readInt() != 0) ChaptersProgress.CREATOR.createFromParcel(parcel) else null)
					}
					list
				} else null,
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null
			)
		}

		override fun newArray(size: Int): Array<Progress?> {
			return arrayOfNulls(size)
		}

	}

}
