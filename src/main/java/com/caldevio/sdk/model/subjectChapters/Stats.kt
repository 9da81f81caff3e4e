/*
 * Stats holds nine nullable counts and ids, filled by Gson from the JSON keys named in each
 * SerializedName, and can be passed through an Android Parcel. writeToParcel stores every field as
 * an int flag followed by the value only when it is present. Creator reads the flags and values
 * back in the same order as the constructor parameters. The two lists must stay in step, or every
 * later field is misread.
 */
package com.caldevio.sdk.model.subjectChapters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Stats(
	@field:SerializedName("lectureCount")
	val lectureCount: Int? = null,

	@field:SerializedName("chapterId")
	val chapterId: Int? = null,

	@field:SerializedName("documentCount")
	val documentCount: Int? = null,

	@field:SerializedName("interactiveSessionCount")
	val interactiveSessionCount: Int? = null,

	@field:SerializedName("testCount")
	val testCount: Int? = null,

	@field:SerializedName("videoCount")
	val videoCount: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("topicCount")
	val topicCount: Int? = null,

	@field:SerializedName("contentCount")
	val contentCount: Int? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes the fields in declaration order. A present value gives two ints and a null gives one:
	 * lectureCount = 5 writes [1, 5], and a null lectureCount writes [0].
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (lectureCount!= null) {
			parcel.writeInt(1)
			parcel.writeInt(lectureCount)
		} else parcel.writeInt(0)

		if (chapterId!= null) {
			parcel.writeInt(1)
			parcel.writeInt(chapterId)
		} else parcel.writeInt(0)

		if (documentCount!= null) {
			parcel.writeInt(1)
			parcel.writeInt(documentCount)
		} else parcel.writeInt(0)

		if (interactiveSessionCount!= null) {
			parcel.writeInt(1)
			parcel.writeInt(interactiveSessionCount)
		} else parcel.writeInt(0)

		if (testCount!= null) {
			parcel.writeInt(1)
			parcel.writeInt(testCount)
		} else parcel.writeInt(0)

		if (videoCount!= null) {
			parcel.writeInt(1)
			parcel.writeInt(videoCount)
		} else parcel.writeInt(0)

		if (id!= null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else parcel.writeInt(0)

		if (topicCount!= null) {
			parcel.writeInt(1)
			parcel.writeInt(topicCount)
		} else parcel.writeInt(0)

		if (contentCount!= null) {
			parcel.writeInt(1)
			parcel.writeInt(contentCount)
		} else parcel.writeInt(0)
	}

	class Creator : Parcelable.Creator<Stats> {
		/**
		 * Kotlin evaluates arguments left to right, so each line reads its flag and then, only
		 * when the flag is non-zero, its value. This consumes the parcel in the exact order
		 * writeToParcel produced it.
		 */
		override fun createFromParcel(source: Parcel) = Stats(
			if (source.readInt()!= 0) source.readInt() else null,
			if (source.readInt()!= 0) source.readInt() else null,
			if (source.readInt()!= 0) source.readInt() else null,
			if (source.readInt()!= 0) source.readInt() else null,
			if (source.readInt()!= 0) source.readInt() else null,
			if (source.readInt()!= 0) source.readInt() else null,
			if (source.readInt()!= 0) source.readInt() else null,
			if (source.readInt()!= 0) source.readInt() else null,
			if (source.readInt()!= 0) source.readInt() else null,
		)

		/**
		 * Returns an array of nulls of the given size. The framework fills the slots later.
		 */
		override fun newArray(size: Int): Array<Stats?> {
			return arrayOfNulls(size)
		}
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<Stats> = Creator()
	}
}
