/*
 * Carries a single nullable gateway string named by its JSON key, parceled with one writeString
 * and read back by the one-argument parcel constructor.
 */
package com.caldevio.sdk.model.packageInfos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SelectionAttributes(

		@field:SerializedName("gateway")
		val gateway: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(parcel.readString()) {
	}

	/**
	 * No presence flag is needed here because writeString and readString already carry a null
	 * gateway through the parcel.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(gateway)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SelectionAttributes> {
		override fun createFromParcel(parcel: Parcel): SelectionAttributes {
			return SelectionAttributes(parcel)
		}

		override fun newArray(size: Int): Array<SelectionAttributes?> {
			return arrayOfNulls(size)
		}
	}
}
