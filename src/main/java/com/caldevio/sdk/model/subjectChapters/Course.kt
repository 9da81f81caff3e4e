/*
 * Describes a course with its codes, texts, enrollment and start values and statuses, bound to
 * JSON keys by Gson and passed between Android components as a Parcelable. writeToParcel writes
 * the fields in constructor order, and CREATOR rebuilds the object by reading them in that same
 * order. Strings are written directly, while the two Long fields and the Int id each get a
 * presence flag in front.
 */
package com.caldevio.sdk.model.subjectChapters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so any key missing from the JSON stays null.
 */
data class Course(

	@SerializedName("image")
	val image: String? = null,

	@SerializedName("code")
	val code: String? = null,

	@SerializedName("masterCourseCode")
	val masterCourseCode: String? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("enrollFrom")
	val enrollFrom: Long? = null,

	@SerializedName("subStatus")
	val subStatus: String? = null,

	@SerializedName("duration")
	val duration: String? = null,

	@SerializedName("enrollmentStatus")
	val enrollmentStatus: String? = null,

	@SerializedName("subtitle")
	val subtitle: String? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("startsFrom")
	val startsFrom: Long? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("iconUrl")
	val iconUrl: String? = null,

	@SerializedName("status")
	val status: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	// Each nullable number is preceded by a 1/0 flag telling whether a value follows.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeString(code)
		parcel.writeString(masterCourseCode)
		parcel.writeString(description)
		// The flag is an Int even though the value is a Long, so the reader must call readInt
		// before readLong.
		if (enrollFrom != null) {
			parcel.writeInt(1)
			parcel.writeLong(enrollFrom)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(subStatus)
		parcel.writeString(duration)
		parcel.writeString(enrollmentStatus)
		parcel.writeString(subtitle)
		parcel.writeString(name)
		if (startsFrom != null) {
			parcel.writeInt(1)
			parcel.writeLong(startsFrom)
		} else {
			parcel.writeInt(0)
		}
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else {
			parcel.writeInt(0)
		}
		// These two strings close the parcel and must match the last two readString calls in
		// CREATOR.
		parcel.writeString(iconUrl)
		parcel.writeString(status)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Course> = object : Parcelable.Creator<Course> {
			override fun createFromParcel(source: Parcel): Course {
				// Reads mirror the write order exactly. For example, the fifth argument reads
				// enrollFrom's flag and reads its Long only if the flag is nonzero, which leaves
				// the next readString aligned with subStatus.
				return Course(
					source.readString(),
					source.readString(),
					source.readString(),
					source.readString(),
					if (source.readInt()!=0) source.readLong() else null,
					source.readString(),
					source.readString(),
					source.readString(),
					source.readString(),
					source.readString(),
					if (source.readInt()!=0)source.readLong() else null,
					if (source.readInt()!=0)source.readInt() else null,
					source.readString(),
					source.readString()
				)
			}

			// Returns a null-filled array of the requested size, as the Parcelable.Creator
			// contract requires.
			override fun newArray(size: Int): Array<Course?> {
				return arrayOfNulls(size)
			}
		}
	}
}
