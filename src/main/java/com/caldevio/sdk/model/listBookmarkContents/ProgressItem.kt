/*
 * Holds one progress record that Gson fills from the JSON keys named in @SerializedName, and lets
 * it pass between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order. Each non-string field gets a presence flag first. CREATOR.createFromParcel
 * reads the same flags and values in the same order, so the writer and the reader must always
 * change together. ContentData is nested through its own writeToParcel and CREATOR.
 */
package com.caldevio.sdk.model.listBookmarkContents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key that is missing from the JSON stays
 * null here.
 */
data class ProgressItem(@SerializedName("percentCompleted") val percentCompleted: Double? = null,
						@SerializedName("isBookmarked") val isBookmarked: Boolean? = null,
						@SerializedName("contentData") val contentData: ContentData? = null,
						@SerializedName("showProgress") val showProgress: Boolean? = null,
						@SerializedName("contentId") val contentId: Int? = null,
						@SerializedName("userId") val userId: Int? = null,
						@SerializedName("subjectId") val subjectId: Int? = null,
						@SerializedName("bookmarkTimeInMillis") val bookmarkTimeInMillis: Long? = null,
						@SerializedName("lastActivityDate") val lastActivityDate: Long? = null,
						@SerializedName("chapterId") val chapterId: Int? = null,
						@SerializedName("courseId") val courseId: Int? = null,
						@SerializedName("contentType") val contentType: String? = null,
						@SerializedName("status") val status: String? = null) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each non-string field is written as an int flag, 1 for present and 0 for null, followed
		// by the value only when it is present. For example, 42.5 writes 1 and then 42.5, while
		// null writes only 0.
		if (percentCompleted != null) {
			parcel.writeInt(1)
			parcel.writeDouble(percentCompleted)
		} else
			parcel.writeInt(0)
		if (isBookmarked != null) {
			parcel.writeInt(1)
			// Booleans are stored as ints, with true as 1 and false as 0, and the reader treats
			// any non-zero value as true.
			parcel.writeInt(if (isBookmarked) 1 else 0)
		} else
			parcel.writeInt(0)
		if (contentData != null) {
			parcel.writeInt(1)
			// ContentData writes its own fields inline, right after the flag. The reader hands the
			// parcel to ContentData.CREATOR at exactly this point.
			contentData.writeToParcel(parcel, 0)
		} else
			parcel.writeInt(0)
		if (showProgress != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (showProgress) 1 else 0)
		} else
			parcel.writeInt(0)
		if (contentId != null) {
			parcel.writeInt(1)
			parcel.writeInt(contentId)
		} else
			parcel.writeInt(0)
		if (userId != null) {
			parcel.writeInt(1)
			parcel.writeInt(userId)
		} else
			parcel.writeInt(0)
		if (subjectId != null) {
			parcel.writeInt(1)
			parcel.writeInt(subjectId)
		} else
			parcel.writeInt(0)
		if (bookmarkTimeInMillis != null) {
			parcel.writeInt(1)
			parcel.writeLong(bookmarkTimeInMillis)
		} else
			parcel.writeInt(0)
		if (lastActivityDate != null) {
			parcel.writeInt(1)
			parcel.writeLong(lastActivityDate)
		} else
			parcel.writeInt(0)
		if (chapterId != null) {
			parcel.writeInt(1)
			parcel.writeInt(chapterId)
		} else
			parcel.writeInt(0)
		if (courseId != null) {
			parcel.writeInt(1)
			parcel.writeInt(courseId)
		} else
			parcel.writeInt(0)
		// Strings have no flag because Parcel.writeString records null itself.
		parcel.writeString(contentType)
		parcel.writeString(status)
	}

	override fun describeContents(): Int {
		// Zero means the parcel holds no special objects such as file descriptors.
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ProgressItem> {
		override fun createFromParcel(parcel: Parcel): ProgressItem {
			// Each argument reads a flag and, only when it is non-zero, the value. Kotlin
			// evaluates arguments left to right, so the reads follow the write order above.
			return ProgressItem(
					parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
					parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
					parcel.readInt().let { if (it != 0) ContentData.CREATOR.createFromParcel(parcel) else null },
					parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
					parcel.readInt().let { if (it != 0) parcel.readInt() else null },
					parcel.readInt().let { if (it != 0) parcel.readInt() else null },
					parcel.readInt().let { if (it != 0) parcel.readInt() else null },
					parcel.readInt().let { if (it != 0) parcel.readLong() else null },
					parcel.readInt().let { if (it != 0) parcel.readLong() else null },
					parcel.readInt().let { if (it != 0) parcel.readInt() else null },
					parcel.readInt().let { if (it != 0) parcel.readInt() else null },
					parcel.readString(),
					parcel.readString())
		}

		override fun newArray(size: Int): Array<ProgressItem?> {
			// Parcelable.Creator contract: an array of the given size filled with nulls.
			return arrayOfNulls(size)
		}
	}
}
