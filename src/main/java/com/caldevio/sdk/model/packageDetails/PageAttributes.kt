/*
 * Holds one nullable contentType string from Gson and parcels it with a single writeString, which
 * carries null itself, so the constructor needs just one readString and no presence flag.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PageAttributes(

	@field:SerializedName("contentType")
	val contentType: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(contentType)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PageAttributes> {
		override fun createFromParcel(parcel: Parcel): PageAttributes {
			return PageAttributes(parcel)
		}

		override fun newArray(size: Int): Array<PageAttributes?> {
			return arrayOfNulls(size)
		}
	}
}
