/*
 * Models one teacher's profile as received from JSON and lets it cross Android component
 * boundaries as a Parcelable. writeToParcel emits the fourteen fields in declaration order, and
 * createFromParcel passes its reads positionally to the constructor. The writer, the reader and
 * the constructor's parameter order must therefore stay in step, and adding or moving a field
 * means changing all three together.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Teacher(

	@SerializedName("code")
	val code: String? = null,

	@SerializedName("demoRating")
	val demoRating: String? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("experienceInYears")
	val experienceInYears: Int? = null,

	@SerializedName("iconUrl")
	val iconUrl: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("preferredClasses")
	val preferredClasses: List<String?>? = null,

	@SerializedName("preferredGrades")
	val preferredGrades: String? = null,

	@SerializedName("preferredStreams")
	val preferredStreams: String? = null,

	@SerializedName("preferredSubjects")
	val preferredSubjects: String? = null,

	@SerializedName("qualification")
	val qualification: String? = null,

	@SerializedName("teacherType")
	val teacherType: String? = null,

	@SerializedName("userId")
	val userId: Int? = null
) : Parcelable {

	// Nullable Ints are preceded by a 1/0 presence flag
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Strings need no extra flag because Parcel.writeString records a null itself and
		// readString returns it.
		parcel.writeString(code)
		parcel.writeString(demoRating)
		parcel.writeString(description)
		if (experienceInYears != null) {
			parcel.writeInt(1)
			parcel.writeInt(experienceInYears)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(iconUrl)
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(name)
		// writeStringList also encodes a null list, which createStringArrayList turns back into
		// null, and null elements inside the list come back as nulls.
		parcel.writeStringList(preferredClasses)
		parcel.writeString(preferredGrades)
		parcel.writeString(preferredStreams)
		parcel.writeString(preferredSubjects)
		parcel.writeString(qualification)
		parcel.writeString(teacherType)
		if (userId != null) {
			parcel.writeInt(1)
			parcel.writeInt(userId)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Teacher> {
		override fun createFromParcel(parcel: Parcel): Teacher {
			return Teacher(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				parcel.createStringArrayList(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null
			)
		}

		override fun newArray(size: Int): Array<Teacher?> {
			return arrayOfNulls(size)
		}
	}
}
