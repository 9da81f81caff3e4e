/*
 * Holds the config values Gson reads and carries them between Android components as a Parcelable.
 * The parcel constructor reads the seven strings in exactly the order writeToParcel writes them,
 * so adding or moving a field means changing both in step.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The "configs" part of the system config. Every value arrives as a string.
 */
data class Configs(

	@field:SerializedName("lmsApiUrl")
	val lmsApiUrl: String? = null,

	@field:SerializedName("lmsEntryUrl")
	val lmsEntryUrl: String? = null,

	@field:SerializedName("interactiveServiceUrl")
	val interactiveServiceUrl: String? = null,

	@field:SerializedName("otpMaxLength")
	val otpMaxLength: String? = null,

	@field:SerializedName("homeTestButtonText")
	val homeTestButtonText: String? = null,

	@field:SerializedName("supportCleverTap")
	val supportCleverTap: String? = null,

	@field:SerializedName("supportFirebase")
	val supportFirebase: String? = null
) : Parcelable {
	/**
	 * readString returns null for a string that was written as null, so absent values stay null
	 * after a round trip.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	)

	/**
	 * The order must mirror the parcel constructor, with lmsApiUrl first and supportFirebase last.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(lmsApiUrl)
		parcel.writeString(lmsEntryUrl)
		parcel.writeString(interactiveServiceUrl)
		parcel.writeString(otpMaxLength)
		parcel.writeString(homeTestButtonText)
		parcel.writeString(supportCleverTap)
		parcel.writeString(supportFirebase)
	}

	/**
	 * Zero, because only strings are written and no file descriptors are carried.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
	 * when it unparcels a Configs.
	 */
	companion object CREATOR : Parcelable.Creator<Configs> {
		override fun createFromParcel(parcel: Parcel): Configs {
			return Configs(parcel)
		}

		override fun newArray(size: Int): Array<Configs?> {
			return arrayOfNulls(size)
		}
	}
}
