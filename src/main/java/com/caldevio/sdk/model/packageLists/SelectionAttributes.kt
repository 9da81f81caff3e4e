/*
 * Holds an optional gateway string read through Gson and makes it Parcelable. gateway is the only
 * field, so the Parcel holds just that one string.
 */
package com.caldevio.sdk.model.packageLists

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SelectionAttributes(

	@field:SerializedName("gateway")
	val gateway: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeString stores null as well, so readString in createFromParcel gives back the same
		// value with no separate flag.
		parcel.writeString(gateway);
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SelectionAttributes> {
		override fun createFromParcel(parcel: Parcel): SelectionAttributes {
			return SelectionAttributes(
				parcel.readString()
			);
		}

		override fun newArray(size: Int): Array<SelectionAttributes?> {
			return arrayOfNulls(size)
		}
	}
}
