/*
 * Holds one profile record that Gson parses and Android parcels. The fields are written and read
 * back in the order isDefault, code, urlPrefix.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResourceProfilesItem(

	@field:SerializedName("isDefault")
	val isDefault: Boolean? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("urlPrefix")
	val urlPrefix: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
		)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, followed by the value when not null
		if (isDefault != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (isDefault) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
        parcel.writeString(code)
        parcel.writeString(urlPrefix)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ResourceProfilesItem> {
			override fun createFromParcel(parcel: Parcel) = ResourceProfilesItem(parcel)
			override fun newArray(size: Int) = arrayOfNulls<ResourceProfilesItem>(size)
		}
	}
}
