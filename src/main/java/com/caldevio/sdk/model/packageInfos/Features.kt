/*
 * Wraps one nullable string, any, which Gson maps by its own field name since it has no
 * SerializedName; it parcels as a single writeString that the parcel constructor reads back.
 */
package com.caldevio.sdk.model.packageInfos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Features(
		val any: String? = null
)  : Parcelable {
	constructor(parcel: Parcel) : this(parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(any)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Features> {
		override fun createFromParcel(parcel: Parcel): Features {
			return Features(parcel)
		}

		override fun newArray(size: Int): Array<Features?> {
			return arrayOfNulls(size)
		}
	}
}
