/*
 * Describes a package record that Gson decodes from JSON and that Android components pass around
 * as a Parcelable. A Parcel cannot store a null number or boolean directly. So before each such
 * value, writeToParcel writes an int presence flag, while strings go through writeString
 * unchanged. CREATOR must read the same sequence in the same order.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JsonMemberPackage(

	@field:SerializedName("expiryDate")
	val expiryDate: Long? = null,

	@field:SerializedName("parentOrderId")
	val parentOrderId: String? = null,

	@field:SerializedName("packageId")
	val packageId: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("userId")
	val userId: Int? = null,

	@field:SerializedName("isDemo")
	val isDemo: Boolean? = null,

	@field:SerializedName("packageType")
	val packageType: String? = null,

	@field:SerializedName("duration")
	val duration: String? = null,

	@field:SerializedName("isRecurring")
	val isRecurring: Boolean? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A flag of 0 on its own means null, and a flag of 1 is followed by the value. For
		// example, id = 7 writes 1 then 7, and id = null writes just 0.
		if (expiryDate == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(expiryDate)
		}
		parcel.writeString(parentOrderId)
		if (packageId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(packageId)
		}
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		if (userId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(userId)
		}
		if (isDemo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// After the presence flag, a boolean is stored as an int 1 or 0, so a non-null false
			// writes 1 then 0.
			parcel.writeInt(if (isDemo) 1 else 0)
		}
		parcel.writeString(packageType)
		parcel.writeString(duration)
		if (isRecurring == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isRecurring) 1 else 0)
		}
	}

	companion object CREATOR : Parcelable.Creator<JsonMemberPackage> {
		override fun createFromParcel(parcel: Parcel): JsonMemberPackage {
			return JsonMemberPackage(
				if (parcel.readInt() != 0) parcel.readLong() else null,
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null,
				if (parcel.readInt() != 0) parcel.readInt() else null,
				if (parcel.readInt() != 0) parcel.readInt() else null,
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null
			)
		}

		override fun newArray(size: Int): Array<JsonMemberPackage?> {
			return arrayOfNulls(size)
		}
	}
}
