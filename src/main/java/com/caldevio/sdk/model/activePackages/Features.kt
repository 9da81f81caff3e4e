/*
 * Carries two string feature values from JSON and parcels them as two nullable strings, which are
 * read back in the same order.
 */
package com.caldevio.sdk.model.activePackages

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Features(

	@SerializedName("concurrent_streams")
	val concurrentStreams: String? = null,

	@SerializedName("hd_available")
	val hdAvailable: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(concurrentStreams)
		parcel.writeString(hdAvailable)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Features> {
		override fun createFromParcel(parcel: Parcel): Features {
			// The arguments follow the write order, concurrentStreams first and then hdAvailable.
			// Swapping either side would exchange the two values.
			return Features(
				parcel.readString(),
				parcel.readString())
		}

		override fun newArray(size: Int): Array<Features?> {
			return arrayOfNulls(size)
		}
	}
}
