/*
 * Wraps one nullable string, any, as a Parcelable: it is written and read as a single string with
 * no presence flag, because writeString already records null.
 */
package com.caldevio.sdk.model.packageLists

import android.os.Parcel
import android.os.Parcelable

data class Features(

        val any: String? = null
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(any)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Features> {
		override fun createFromParcel(parcel: Parcel): Features {
			return Features(parcel.readString())
		}

		override fun newArray(size: Int): Array<Features?> {
			return arrayOfNulls(size)
		}
	}
}
