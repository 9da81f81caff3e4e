/*
 * Holds a user profile that Gson fills from the JSON keys named in each SerializedName annotation,
 * and lets Android pass it between components as a Parcelable. writeToParcel lays the fields out
 * in declaration order, and CREATOR.createFromParcel reads them back in that same order as
 * constructor arguments, so the two must change together. Nested Packages, Attributes,
 * ParentDetails and TeacherDetails objects are written and read through their own parcel methods.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class User(

	@field:SerializedName("lastName")
	var lastName: String? = null,

	@field:SerializedName("languages")
	var languages: String? = null,

	@field:SerializedName("isFreetrialAvailed")
	var isFreetrialAvailed: Boolean? = null,

	@field:SerializedName("message")
	var message: String? = null,

	@field:SerializedName("packages")
	var packages: List<Packages?>? = null,

	@field:SerializedName("userId")
	var userId: Int? = null,

	@field:SerializedName("isEmailVerified")
	var isEmailVerified: Boolean? = null,

	@field:SerializedName("loginMode")
	var loginMode: Int? = null,

	@field:SerializedName("firstName")
	var firstName: String? = null,

	@field:SerializedName("phoneNumber")
	var phoneNumber: String? = null,

	@field:SerializedName("credits")
	var credits: Int? = null,

	@field:SerializedName("dob")
	var dob: Long? = null,

	@field:SerializedName("name")
	var name: String? = null,

	@field:SerializedName("attributes")
	var attributes: Attributes? = null,

	@field:SerializedName("email")
	var email: String? = null,

	@field:SerializedName("status")
	var status: Int? = null,

	@field:SerializedName("isPhoneNumberVerified")
	var isPhoneNumberVerified: Boolean? = null,

	@field:SerializedName("parentDetails")
	val parentDetails: ParentDetails? = null,

	@field:SerializedName("teacherDetails")
	val teacherDetails: TeacherDetails? = null,

) : Parcelable {

	// Every nullable value is preceded by a presence flag (1 = present, 0 = null)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Strings go through writeString with no separate flag, and the read side uses readString
		// at the matching position.
		parcel.writeString(lastName)
		parcel.writeString(languages)
		// Booleans take two ints: a presence flag, then 1 for true or 0 for false. For example,
		// false writes 1, 0 and null writes only 0.
		isFreetrialAvailed?.let {
			parcel.writeInt(1)
			parcel.writeInt(if (it) 1 else 0)
		} ?: parcel.writeInt(0)
		parcel.writeString(message)
		// The list writes a presence flag, then its size, then a flag for each element, so [p,
		// null] writes 1, 2, 1, p's own fields, 0. The reader loops size times and keeps the null
		// entries in place.
		packages?.let { list ->
			parcel.writeInt(1)
			parcel.writeInt(list.size)
			for (item in list) {
				if (item != null) {
					parcel.writeInt(1)
					item.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} ?: parcel.writeInt(0)
		userId?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
		isEmailVerified?.let {
			parcel.writeInt(1)
			parcel.writeInt(if (it) 1 else 0)
		} ?: parcel.writeInt(0)
		loginMode?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
		parcel.writeString(firstName)
		parcel.writeString(phoneNumber)
		credits?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
		// dob is written as a long after its int flag, so the reader must use readLong at this
		// position.
		dob?.let {
			parcel.writeInt(1)
			parcel.writeLong(it)
		} ?: parcel.writeInt(0)
		parcel.writeString(name)
		attributes?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0)
		} ?: parcel.writeInt(0)
		parcel.writeString(email)
		status?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
		isPhoneNumberVerified?.let {
			parcel.writeInt(1)
			parcel.writeInt(if (it) 1 else 0)
		} ?: parcel.writeInt(0)
		parentDetails?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0)
		} ?: parcel.writeInt(0)
		teacherDetails?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0)
		} ?: parcel.writeInt(0)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<User> {
		/**
		 * Kotlin evaluates constructor arguments left to right, which lets each positional read
		 * line up with the write order in writeToParcel. Adding a field means inserting it at the
		 * same position in both methods.
		 */
		override fun createFromParcel(parcel: Parcel): User = User(
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
			parcel.readString(),
			if (parcel.readInt() != 0) ArrayList<Packages?>().apply { repeat(parcel.readInt()) { add(if (parcel.readInt() != 0) Packages.CREATOR.createFromParcel(parcel) else null) } } else null,
			if (parcel.readInt() != 0) parcel.readInt() else null,
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
			if (parcel.readInt() != 0) parcel.readInt() else null,
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() else null,
			if (parcel.readInt() != 0) parcel.readLong() else null,
			parcel.readString(),
			if (parcel.readInt() != 0) Attributes.CREATOR.createFromParcel(parcel) else null,
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() else null,
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
			if (parcel.readInt() != 0) ParentDetails.CREATOR.createFromParcel(parcel) else null,
			if (parcel.readInt() != 0) TeacherDetails.CREATOR.createFromParcel(parcel) else null
		)

		/**
		 * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
		 * contract expects.
		 */
		override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
	}
}
