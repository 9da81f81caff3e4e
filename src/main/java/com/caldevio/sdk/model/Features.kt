/*
 * Holds two string-valued features, concurrent streams and HD availability, mapped from JSON by
 * Gson and parcelled as two strings in declaration order.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Features(

	@field:SerializedName("concurrent_streams")
	val concurrentStreams: String? = null,

	@field:SerializedName("hd_available")
	val hdAvailable: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(concurrentStreams)
		parcel.writeString(hdAvailable)
	}

	class Creator : Parcelable.Creator<Features> {
		override fun createFromParcel(`in`: Parcel): Features {
			// Arguments are evaluated left to right, so the first string read becomes
			// concurrentStreams, matching the write order.
			return Features(`in`.readString(), `in`.readString())
		}

		override fun newArray(size: Int): Array<Features?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Features> = Creator()
	}
}
