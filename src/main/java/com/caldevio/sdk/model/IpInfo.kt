/*
 * Holds geolocation details for an IP address, filled by Gson from the JSON keys named in each
 * SerializedName and passed between Android components as a Parcelable. writeToParcel writes the
 * eleven strings in declaration order, and CREATOR reads them back by position, so the two
 * sequences must stay aligned.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IpInfo(

	@field:SerializedName("country")
	var country: String? = null,

	@field:SerializedName("city")
	var city: String? = null,

	@field:SerializedName("timezone")
	var timezone: String? = null,

	@field:SerializedName("countryCode")
	var countryCode: String? = null,

	@field:SerializedName("latitude")
	var latitude: String? = null,

	@field:SerializedName("postalCode")
	var postalCode: String? = null,

	@field:SerializedName("trueIP")
	var trueIP: String? = null,

	@field:SerializedName("continentName")
	var continentName: String? = null,

	@field:SerializedName("region")
	var region: String? = null,

	@field:SerializedName("continentCode")
	var continentCode: String? = null,

	@field:SerializedName("longitude")
	var longitude: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Each field is written with one writeString, which also encodes null, so no presence flags
	 * are needed. A new field must be appended here and given a matching readString in
	 * createFromParcel.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.let {
			it.writeString(country)
			it.writeString(city)
			it.writeString(timezone)
			it.writeString(countryCode)
			it.writeString(latitude)
			it.writeString(postalCode)
			it.writeString(trueIP)
			it.writeString(continentName)
			it.writeString(region)
			it.writeString(continentCode)
			it.writeString(longitude)
		}
	}

	companion object CREATOR : Parcelable.Creator<IpInfo> {
		override fun createFromParcel(parcel: Parcel): IpInfo {
			// The arguments are positional: the nth readString fills the nth constructor
			// parameter, matching the write order above.
			return IpInfo(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<IpInfo?> {
			return arrayOfNulls(size)
		}
	}


}
