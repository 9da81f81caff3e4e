/*
 * Top-level result holding a Response and a status flag, filled by Gson and passable through a
 * Parcel.
 */
package com.caldevio.sdk.model.packageInfos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PackageInfos(

		@field:SerializedName("response")
		val response: Response? = null,

		@field:SerializedName("status")
		val status: Boolean? = null
) : Parcelable
{
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) Response.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null
	) {
	}

	// The nested response is flagged, then written inline by its own writeToParcel, so the
	// constructor must hand the same parcel to Response.CREATOR right after the flag. Status takes
	// two ints: true gives 1,1, false gives 1,0, and null gives just 0.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (response != null) {
			parcel.writeInt(1)
			response.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (status != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (status) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PackageInfos> {
		override fun createFromParcel(parcel: Parcel): PackageInfos {
			return PackageInfos(parcel)
		}

		override fun newArray(size: Int): Array<PackageInfos?> {
			return arrayOfNulls(size)
		}
	}
}
