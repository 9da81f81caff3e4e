/*
 * Carries lecture content details that Gson fills from JSON: duration, teacher, chapter, subject
 * and content ids, names and a lecture code. It also turns them into an Android Parcel.
 * writeToParcel writes the nine fields in declaration order, and the Parcel constructor reads them
 * in that same order. The nested Teacher is written by its own writeToParcel and read back through
 * Teacher.CREATOR, so the layouts of both classes must stay in step.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Content(

	@field:SerializedName("durationInSec")
	val durationInSec: Int? = null,

	@field:SerializedName("teacher")
	val teacher: Teacher? = null,

	@field:SerializedName("chapterId")
	val chapterId: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("chapterName")
	val chapterName: String? = null,

	@field:SerializedName("contentId")
	val contentId: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("lectureCode")
	val lectureCode: String? = null,

	@field:SerializedName("subjectId")
	val subjectId: Int? = null
) : Parcelable {
	// Nullable values are stored as a presence flag followed by the value
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() != 0) parcel.readInt() else null,
			if (parcel.readInt() != 0) Teacher.CREATOR.createFromParcel(parcel) else null,
			if (parcel.readInt() != 0) parcel.readInt() else null,
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() else null,
			if (parcel.readInt() != 0) parcel.readInt() else null,
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() else null) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (durationInSec != null) {
			parcel.writeInt(1)
			parcel.writeInt(durationInSec)
		} else {
			parcel.writeInt(0)
		}
		// A null Teacher takes a single int. When a Teacher is present, its fields follow inline
		// with no size, so Teacher's reader must use up exactly what its writer wrote, or every
		// later field shifts.
		if (teacher != null) {
			parcel.writeInt(1)
			teacher.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (chapterId != null) {
			parcel.writeInt(1)
			parcel.writeInt(chapterId)
		} else {
			parcel.writeInt(0)
		}
		// Strings carry no flag here, because writeString and readString keep null themselves.
		parcel.writeString(name)
		parcel.writeString(chapterName)
		if (contentId != null) {
			parcel.writeInt(1)
			parcel.writeInt(contentId)
		} else {
			parcel.writeInt(0)
		}
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(lectureCode)
		if (subjectId != null) {
			parcel.writeInt(1)
			parcel.writeInt(subjectId)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Content> {
		override fun createFromParcel(parcel: Parcel): Content {
			return Content(parcel)
		}

		override fun newArray(size: Int): Array<Content?> {
			return arrayOfNulls(size)
		}
	}
}
