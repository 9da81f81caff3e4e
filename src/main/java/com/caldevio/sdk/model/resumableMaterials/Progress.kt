/*
 * Holds one content item's saved progress, with JSON field names set by Gson annotations, and
 * copies it through an Android Parcel. writeToParcel writes the fields in constructor order.
 * createFromParcel reads them back in that same order. Every field can be null. Null numbers,
 * booleans and the nested ContentData are marked with an int flag, while strings rely on the
 * Parcel's own null handling. The two methods form one format, so any change to one must be
 * repeated in the other.
 */
package com.caldevio.sdk.model.resumableMaterials

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.ContentData

/**
 * Every property is nullable with a null default, so any of them may be absent, and the parcel
 * code below has to encode that absence for each field.
 */
data class Progress(

	@field:SerializedName("bookmarkTimeInMillis")
	val bookmarkTimeInMillis: Long? = null,

	@field:SerializedName("courseId")
	val courseId: Int? = null,

	@field:SerializedName("isBookmarked")
	val isBookmarked: Boolean? = null,

	@field:SerializedName("percentCompleted")
	val percentCompleted: Float? = null,

	@field:SerializedName("contentData")
	val contentData: ContentData? = null,

	@field:SerializedName("timeWatchedInSec")
	val timeWatchedInSec: Int? = null,

	@field:SerializedName("isCompleted")
	val isCompleted: Boolean? = null,

	@field:SerializedName("chapterId")
	val chapterId: Int? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("subjectId")
	val subjectId: Int? = null,

	@field:SerializedName("lastActivityDate")
	val lastActivityDate: Long? = null,

	@field:SerializedName("contentType")
	val contentType: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("userId")
	val userId: Int? = null,

	@field:SerializedName("contentId")
	val contentId: Int? = null,

	@field:SerializedName("showProgress")
	val showProgress: Boolean? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each nullable number, boolean or nested object is written with a leading presence int.
		// For example, bookmarkTimeInMillis = 5000 writes 1 then 5000L, while null writes only 0.
		// The reader checks this flag to know whether a value follows.
		if (bookmarkTimeInMillis != null) {
			parcel.writeInt(1)
			parcel.writeLong(bookmarkTimeInMillis)
		} else {
			parcel.writeInt(0)
		}
		if (courseId != null) {
			parcel.writeInt(1)
			parcel.writeInt(courseId)
		} else {
			parcel.writeInt(0)
		}
		if (isBookmarked != null) {
			parcel.writeInt(1)
			// Booleans are written as ints, with true as 1 and false as 0. The reader turns any
			// non-zero value back into true.
			parcel.writeInt(if (isBookmarked) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (percentCompleted != null) {
			parcel.writeInt(1)
			parcel.writeFloat(percentCompleted)
		} else {
			parcel.writeInt(0)
		}
		if (contentData != null) {
			parcel.writeInt(1)
			// ContentData writes its own fields inline, right after the flag. createFromParcel
			// passes the same parcel to ContentData.CREATOR, so both sides must consume exactly
			// the same data, or every later field is misread.
			contentData.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (timeWatchedInSec != null) {
			parcel.writeInt(1)
			parcel.writeInt(timeWatchedInSec)
		} else {
			parcel.writeInt(0)
		}
		if (isCompleted != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (isCompleted) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (chapterId != null) {
			parcel.writeInt(1)
			parcel.writeInt(chapterId)
		} else {
			parcel.writeInt(0)
		}
		// Strings get no flag because writeString already records null, and readString returns it
		// as null.
		parcel.writeString(type)
		if (subjectId != null) {
			parcel.writeInt(1)
			parcel.writeInt(subjectId)
		} else {
			parcel.writeInt(0)
		}
		if (lastActivityDate != null) {
			parcel.writeInt(1)
			parcel.writeLong(lastActivityDate)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(contentType)
		parcel.writeString(status)
		if (userId != null) {
			parcel.writeInt(1)
			parcel.writeInt(userId)
		} else {
			parcel.writeInt(0)
		}
		if (contentId != null) {
			parcel.writeInt(1)
			parcel.writeInt(contentId)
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

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Progress> {
		override fun createFromParcel(parcel: Parcel): Progress {
			// The arguments are positional, so their order must match both the constructor's
			// parameter order and the write order above. Adding a field means changing all three
			// at the same position.
			return Progress(
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readFloat(),
				if (parcel.readInt() == 0) null else ContentData.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)
		}

		/**
		 * Gives Android an array of the requested size, filled with nulls.
		 */
		override fun newArray(size: Int): Array<Progress?> {
			return arrayOfNulls(size)
		}
	}
}
