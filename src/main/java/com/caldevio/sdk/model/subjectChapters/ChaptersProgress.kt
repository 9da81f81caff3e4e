/*
 * Holds a progress record keyed by course, chapter, subject and user ids. Gson maps each JSON key
 * to a nullable property, and Parcelable lets Android pass the object between components.
 * writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel reads them
 * back in that same order, so the two must always change together.
 */
package com.caldevio.sdk.model.subjectChapters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a JSON object that lacks a key leaves that property null.
 */
data class ChaptersProgress(

	@SerializedName("courseId")
	val courseId: Int? = null,

	@SerializedName("chapterId")
	val chapterId: Int? = null,

	@SerializedName("testsTaken")
	val testsTaken: Int? = null,

	@SerializedName("videosWatched")
	val videosWatched: Int? = null,

	@SerializedName("subjectId")
	val subjectId: Int? = null,

	@SerializedName("status")
	val status: String? = null,

	@SerializedName("userId")
	val userId: Int? = null,

	@SerializedName("showProgress")
	val showProgress: Boolean? = null,

	@SerializedName("percentCompleted")
	val percentCompleted: Double? = null
) : Parcelable {
	/**
	 * Zero means the parcel carries no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	// Each nullable number is preceded by a 1/0 flag telling whether a value follows.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (courseId != null) {
			parcel.writeInt(1)
			parcel.writeInt(courseId)
		} else {
			parcel.writeInt(0)
		}
		if (chapterId != null) {
			parcel.writeInt(1)
			parcel.writeInt(chapterId)
		} else {
			parcel.writeInt(0)
		}
		if (testsTaken != null) {
			parcel.writeInt(1)
			parcel.writeInt(testsTaken)
		} else {
			parcel.writeInt(0)
		}
		if (videosWatched != null) {
			parcel.writeInt(1)
			parcel.writeInt(videosWatched)
		} else {
			parcel.writeInt(0)
		}
		if (subjectId != null) {
			parcel.writeInt(1)
			parcel.writeInt(subjectId)
		} else {
			parcel.writeInt(0)
		}
		// Strings need no flag, because writeString records a null itself and readString gives it
		// back as null.
		parcel.writeString(status)
		if (userId != null) {
			parcel.writeInt(1)
			parcel.writeInt(userId)
		} else {
			parcel.writeInt(0)
		}
		if (showProgress != null) {
			parcel.writeInt(1)
			// The Boolean has three encodings: true is written as 1,1, false as 1,0, and null as a
			// single 0.
			parcel.writeInt(if (showProgress) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (percentCompleted != null) {
			parcel.writeInt(1)
			parcel.writeDouble(percentCompleted)
		} else {
			parcel.writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ChaptersProgress> = object : Parcelable.Creator<ChaptersProgress> {
			override fun createFromParcel(source: Parcel): ChaptersProgress {
				// Arguments are read by position. A null courseId used up only its 0 flag, so the
				// next readInt is already chapterId's flag, and any change in order on one side
				// shifts every later field.
				return ChaptersProgress(
					if (source.readInt()!=0) source.readInt() else null,
					if (source.readInt()!=0)source.readInt() else null,
					if (source.readInt()!=0)source.readInt() else null,
					if (source.readInt()!=0)source.readInt() else null,
					if (source.readInt()!=0) source.readInt() else null,
					source.readString(),
					if (source.readInt()!=0)source.readInt() else null,
					if (source.readInt()!=0)source.readInt()!=0 else null,
					if (source.readInt()!=0)source.readDouble() else null
				)
			}

			// Returns a null-filled array of the requested size, as the Parcelable.Creator
			// contract requires.
			override fun newArray(size: Int): Array<ChaptersProgress?> {
				return arrayOfNulls(size)
			}
		}
	}
}
