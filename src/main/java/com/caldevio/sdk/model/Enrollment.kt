/*
 * Carries one enrollment record that Gson reads from the JSON keys named in the annotations, and
 * flattens it into an Android Parcel so it can pass between components. writeToParcel and
 * Creator.createFromParcel must visit the ten fields in the same order. The nullable numbers and
 * the nested School and Institute objects each get an int marker first, 1 for present and 0 for
 * absent. The three strings rely on Parcel's own null handling.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Enrollment(

	@field:SerializedName("expiryDate")
	val expiryDate: Long? = null,

	@field:SerializedName("school")
	val school: School? = null,

	@field:SerializedName("institute")
	val institute: Institute? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("courseId")
	val courseId: Int? = null,

	@field:SerializedName("userId")
	val userId: Int? = null,

	@field:SerializedName("remarks")
	val remarks: String? = null,

	@field:SerializedName("startDate")
	val startDate: Long? = null,

	@field:SerializedName("tags")
	val tags: String? = null,

	@field:SerializedName("status")
	val status: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * For example, id = 5 writes 1 then 5, while a null id writes only 0. A present nested object
	 * writes its own fields inline, right after its marker.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (expiryDate != null) {
			parcel.writeInt(1)
			parcel.writeLong(expiryDate)
		} else {
			parcel.writeInt(0)
		}
		if (school != null) {
			parcel.writeInt(1)
			school.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (institute != null) {
			parcel.writeInt(1)
			institute.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else {
			parcel.writeInt(0)
		}
		if (courseId != null) {
			parcel.writeInt(1)
			parcel.writeInt(courseId)
		} else {
			parcel.writeInt(0)
		}
		if (userId != null) {
			parcel.writeInt(1)
			parcel.writeInt(userId)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(remarks)
		if (startDate != null) {
			parcel.writeInt(1)
			parcel.writeLong(startDate)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(tags)
		parcel.writeString(status)
	}

	class Creator : Parcelable.Creator<Enrollment> {
		override fun createFromParcel(`in`: Parcel): Enrollment {
			// Kotlin evaluates constructor arguments left to right, so each read takes values from
			// the parcel in the order writeToParcel wrote them. Reordering either side shifts
			// every later field.
			return Enrollment(
				if (`in`.readInt() != 0) `in`.readLong() else null,
				if (`in`.readInt() != 0) School.CREATOR.createFromParcel(`in`) else null,
				if (`in`.readInt() != 0) Institute.CREATOR.createFromParcel(`in`) else null,
				if (`in`.readInt() != 0) `in`.readInt() else null,
				if (`in`.readInt() != 0) `in`.readInt() else null,
				if (`in`.readInt() != 0) `in`.readInt() else null,
				`in`.readString(),
				if (`in`.readInt() != 0) `in`.readLong() else null,
				`in`.readString(),
				`in`.readString()
			)
		}

		override fun newArray(size: Int): Array<Enrollment?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Enrollment> = Creator()
	}
}
