/*
 * Holds a progress record whose fields Gson maps from JSON keys, each nullable with a null
 * default, and flattens it into an Android Parcel. writeToParcel and Creator.createFromParcel must
 * share one field order and encoding, and CREATOR exposes that Creator as the static field the
 * platform looks up.
 */
package com.caldevio.sdk.model.videoContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserProgress(

		@field:SerializedName("percentCompleted")
	val percentCompleted: Int? = null,

		@field:SerializedName("contentData")
	val contentData: ContentData? = null,

		@field:SerializedName("lastActivityDate")
	val lastActivityDate: Long? = null,

		@field:SerializedName("chapterId")
	val chapterId: Int? = null,

		@field:SerializedName("showProgress")
	val showProgress: Boolean? = null,

		@field:SerializedName("contentId")
	val contentId: Int? = null,

		@field:SerializedName("courseId")
	val courseId: Int? = null,

		@field:SerializedName("contentType")
	val contentType: String? = null,

		@field:SerializedName("userId")
	val userId: Int? = null,

		@field:SerializedName("subjectId")
	val subjectId: Int? = null,

		@field:SerializedName("status")
	val status: String? = null
) : Parcelable {
	// Nullable non-string values are written as a presence flag (1/0) followed by the value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (percentCompleted != null) {
			parcel.writeInt(1)
			parcel.writeInt(percentCompleted)
		} else {
			parcel.writeInt(0)
		}
		if (contentData != null) {
			parcel.writeInt(1)
			// The nested object is written inline into this same parcel with no type tag, so the
			// reader must call ContentData.CREATOR at exactly this position.
			contentData.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (lastActivityDate != null) {
			parcel.writeInt(1)
			parcel.writeLong(lastActivityDate)
		} else {
			parcel.writeInt(0)
		}
		if (chapterId != null) {
			parcel.writeInt(1)
			parcel.writeInt(chapterId)
		} else {
			parcel.writeInt(0)
		}
		if (showProgress != null) {
			parcel.writeInt(1)
			// Booleans become ints: true writes 1 then 1, false writes 1 then 0, and null writes
			// only 0; the reader turns the second int back with != 0.
			parcel.writeInt(if (showProgress) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (contentId != null) {
			parcel.writeInt(1)
			parcel.writeInt(contentId)
		} else {
			parcel.writeInt(0)
		}
		if (courseId != null) {
			parcel.writeInt(1)
			parcel.writeInt(courseId)
		} else {
			parcel.writeInt(0)
		}
		// Strings take no flag because writeString records null itself and readString returns it.
		parcel.writeString(contentType)
		if (userId != null) {
			parcel.writeInt(1)
			parcel.writeInt(userId)
		} else {
			parcel.writeInt(0)
		}
		if (subjectId != null) {
			parcel.writeInt(1)
			parcel.writeInt(subjectId)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(status)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<UserProgress> {
		override fun createFromParcel(parcel: Parcel): UserProgress {
			// Kotlin evaluates these arguments left to right, so each flag read decides whether
			// the next value is consumed. For example, percentCompleted 40 was stored as 1, 40,
			// while null was stored as 0 alone. Any reorder here or in writeToParcel shifts every
			// later field.
			return UserProgress(
					if (parcel.readInt() != 0) parcel.readInt() else null,
					if (parcel.readInt() != 0) ContentData.CREATOR.createFromParcel(parcel) else null,
					if (parcel.readInt() != 0) parcel.readLong() else null,
					if (parcel.readInt() != 0) parcel.readInt() else null,
					if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
					if (parcel.readInt() != 0) parcel.readInt() else null,
					if (parcel.readInt() != 0) parcel.readInt() else null,
					parcel.readString(),
					if (parcel.readInt() != 0) parcel.readInt() else null,
					if (parcel.readInt() != 0) parcel.readInt() else null,
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<UserProgress?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UserProgress> = Creator()
	}
}
