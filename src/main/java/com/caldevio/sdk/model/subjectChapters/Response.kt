/*
 * Bundles a subject's chapter list with its subject, course and progress records, decoded from
 * JSON by Gson, and carries them through an Android Parcel. Each member is written as a 1/0
 * presence int followed, when the int is 1, by the member's own parcel form. CREATOR reads them
 * back in the same order: chapters, subject, course, progress.
 */
package com.caldevio.sdk.model.subjectChapters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(

	@field:SerializedName("chapters")
	val chapters: List<ChaptersItem?>? = null,

	@field:SerializedName("subject")
	val subject: Subject? = null,

	@field:SerializedName("course")
	val course: Course? = null,

	@field:SerializedName("progress")
	val progress: Progress? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (chapters != null) {
			parcel.writeInt(1)
			parcel.writeInt(chapters.size)
			// A null entry in the list is kept as a lone 0, so positions survive the round trip.
			// An empty list writes 1 and then size 0, which reads back as an empty list rather
			// than null.
			chapters.forEach {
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

		if (subject != null) {
			parcel.writeInt(1)
			subject.writeToParcel(parcel, 0)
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

	companion object CREATOR : Parcelable.Creator<Response> {
		override fun createFromParcel(parcel: Parcel): Response {
			return Response(
				if (parcel.readInt() != 0) {
					val size = parcel.readInt()
					val list = ArrayList<ChaptersItem?>(size)
					repeat(size) {
						list.add(if (parcel.readInt() != 0) ChaptersItem.CREATOR.createFromParcel(parcel) else null)
					}
					list
				} else null,
				if (parcel.readInt() != 0) Subject.CREATOR.createFromParcel(parcel) else null,
				if (parcel.readInt() != 0) Course.CREATOR.createFromParcel(parcel) else null,
				if (parcel.readInt() != 0) Progress.createFromParcel(parcel) else null
			)
		}

		override fun newArray(size: Int): Array<Response?> {
			return arrayOfNulls(size)
		}

	}

}
