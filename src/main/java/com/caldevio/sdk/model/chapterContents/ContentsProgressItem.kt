/*
 * Holds one progress record for a content item, with every field optional so Gson can fill
 * whichever JSON keys are present and leave the rest null. It implements Parcelable by hand.
 * writeToParcel writes the thirteen fields in declaration order, and CREATOR.createFromParcel
 * reads them back in that same order to rebuild the object. Numbers and booleans carry a presence
 * marker, strings rely on writeString's own null handling, and the nested ContentData is written
 * inline.
 */
package com.caldevio.sdk.model.chapterContents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentsProgressItem(

	@SerializedName("percentCompleted")
	val percentCompleted: Double? = null,

	@SerializedName("isBookmarked")
	val isBookmarked: Boolean? = null,

	@SerializedName("lastActivityDate")
	val lastActivityDate: Long? = null,

	@SerializedName("chapterId")
	val chapterId: Int? = null,

	@SerializedName("showProgress")
	val showProgress: Boolean? = null,

	@SerializedName("contentId")
	val contentId: Int? = null,

	@SerializedName("courseId")
	val courseId: Int? = null,

	@SerializedName("contentType")
	val contentType: String? = null,

	@SerializedName("userId")
	val userId: Int? = null,

	@SerializedName("subjectId")
	val subjectId: Int? = null,

	@SerializedName("status")
	val status: String? = null,

	@SerializedName("contentData")
	val contentData: ContentData? = null,

	@SerializedName("bookmarkTimeInMillis")
	val bookmarkTimeInMillis: Long? = null
) : Parcelable {
	/**
	 * Zero means no special contents, such as file descriptors, are flagged for this parcel.
	 */
	override fun describeContents(): Int {
		return 0
	}

	// Nullable values are preceded by a marker int: 1 if present, 0 if null
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (percentCompleted != null) {
			parcel.writeInt(1)
			parcel.writeDouble(percentCompleted)
		} else {
			parcel.writeInt(0)
		}

		if (isBookmarked != null) {
			parcel.writeInt(1)
			// A present Boolean takes two ints: the marker, then 1 for true or 0 for false. So
			// false is written as 1, 0, and null as a lone 0.
			parcel.writeInt(if (isBookmarked) 1 else 0)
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

		// No marker here because writeString records null itself, and createFromParcel reads this
		// slot with readString.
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

		if (contentData != null) {
			parcel.writeInt(1)
			// The nested object's fields follow inline with no class name, so the reader must call
			// ContentData.CREATOR directly rather than a generic readParcelable.
			contentData.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}

		if (bookmarkTimeInMillis != null) {
			parcel.writeInt(1)
			parcel.writeLong(bookmarkTimeInMillis)
		} else {
			parcel.writeInt(0)
		}
	}

	companion object CREATOR : Parcelable.Creator<ContentsProgressItem> {

		/**
		 * Arguments are positional, and each read must match the write order exactly. For example,
		 * a null percentCompleted writes only 0. The reader sees 0 and skips readDouble, so the
		 * next readInt is the isBookmarked marker.
		 */
		override fun createFromParcel(source: Parcel): ContentsProgressItem =
			ContentsProgressItem(
				if (source.readInt() != 0) source.readDouble() else null,
				if (source.readInt() != 0) source.readInt() != 0 else null,
				if (source.readInt() != 0) source.readLong() else null,
				if (source.readInt() != 0) source.readInt() else null,
				if (source.readInt() != 0) source.readInt() != 0 else null,
				if (source.readInt() != 0) source.readInt() else null,
				if (source.readInt() != 0) source.readInt() else null,
				source.readString(),
				if (source.readInt() != 0) source.readInt() else null,
				if (source.readInt() != 0) source.readInt() else null,
				source.readString(),
				if (source.readInt() != 0) ContentData.CREATOR.createFromParcel(source) else null,
				if (source.readInt() != 0) source.readLong() else null,
			)

		override fun newArray(size: Int): Array<ContentsProgressItem?> = arrayOfNulls(size)
	}
}
