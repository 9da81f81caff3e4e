/*
 * Subject holds Gson-parsed subject details: five nullable strings and three nullable ints. It is
 * copied into an Android Parcel in a fixed field order and rebuilt by Creator in that same order.
 */
package com.caldevio.sdk.model.subjectChapters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Subject(
	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("seqNo")
	val seqNo: Int? = null,

	@field:SerializedName("masterSubjectCode")
	val masterSubjectCode: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("iconUrl")
	val iconUrl: String? = null,

	@field:SerializedName("courseId")
	val courseId: Int? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Strings go straight to writeString, which accepts null, while each Int gets a 1 or 0
	 * presence flag first. For example, seqNo = 3 writes [1, 3] between code and
	 * masterSubjectCode.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeString(code)
		if (seqNo!= null) {
			parcel.writeInt(1)
			parcel.writeInt(seqNo)
		} else parcel.writeInt(0)

		parcel.writeString(masterSubjectCode)
		parcel.writeString(name)
		parcel.writeString(description)
		if (id!= null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else parcel.writeInt(0)

		parcel.writeString(iconUrl)
		if (courseId!= null) {
			parcel.writeInt(1)
			parcel.writeInt(courseId)
		} else parcel.writeInt(0)
	}

	class Creator : Parcelable.Creator<Subject> {
		/**
		 * Reads must mirror the write sequence exactly. Adjacent strings such as name and
		 * description would swap silently if reordered, because nothing checks their types.
		 */
		override fun createFromParcel(source: Parcel) = Subject(
			source.readString(),
			source.readString(),
			if (source.readInt()!= 0) source.readInt() else null,
			source.readString(),
			source.readString(),
			source.readString(),
			if (source.readInt()!= 0) source.readInt() else null,
			source.readString(),
			if (source.readInt()!= 0) source.readInt() else null,
		)

		override fun newArray(size: Int): Array<Subject?> {
			return arrayOfNulls(size)
		}
	}

	companion object {

		/**
		 * CREATOR is the static field Android looks up to rebuild a Subject from a Parcel.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<Subject> = Creator()
	}
}
