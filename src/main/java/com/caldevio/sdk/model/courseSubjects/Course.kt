/*
 * Holds one course record that Gson fills from the JSON keys in @SerializedName, and lets it pass
 * between Android components as a Parcel. writeToParcel and the Parcel constructor walk the fields
 * in one shared order. Strings use writeString/readString, which carry null themselves, while the
 * nullable Long and Int fields get a leading int flag.
 */
package com.caldevio.sdk.model.courseSubjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Course (

	@SerializedName("image") val image : String? = null,
	@SerializedName("code") val code : String? = null,
	@SerializedName("masterCourseCode") val masterCourseCode : String? = null,
	@SerializedName("description") val description : String? = null,
	@SerializedName("enrollFrom") val enrollFrom : Long? = null,
	@SerializedName("subStatus") val subStatus : String? = null,
	@SerializedName("duration") val duration : String? = null,
	@SerializedName("enrollmentStatus") val enrollmentStatus : String? = null,
	@SerializedName("subtitle") val subtitle : String? = null,
	@SerializedName("name") val name : String? = null,
	@SerializedName("startsFrom") val startsFrom : Long? = null,
	@SerializedName("id") val id : Int? = null,
	@SerializedName("iconUrl") val iconUrl : String? = null,
	@SerializedName("status") val status : String? = null
) : Parcelable {
	/**
	 * Reads in exactly the writer's order, since any mismatch shifts every later read. A 0 flag
	 * means no number follows, so that read is skipped and the field becomes null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readLong() else null,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readLong() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeString(code)
		parcel.writeString(masterCourseCode)
		parcel.writeString(description)
		// writeLong cannot express null, so a flag goes first: enrollFrom = 42 writes 1 then 42,
		// while null writes only 0.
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
		// Same pattern with an int, so id = 7 becomes the ints 1 and 7.
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(iconUrl)
		parcel.writeString(status)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Course> {
		override fun createFromParcel(parcel: Parcel): Course {
			return Course(parcel)
		}

		override fun newArray(size: Int): Array<Course?> {
			return arrayOfNulls(size)
		}
	}
}
