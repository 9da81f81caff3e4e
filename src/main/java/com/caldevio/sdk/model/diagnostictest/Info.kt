/*
 * Carries one optional subType string, filled by Gson and passed between Android components as a
 * Parcelable.
 */
package com.caldevio.sdk.model.diagnostictest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Info(

	@field:SerializedName("subType")
	val subType: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// This is the parcel's only value, and CREATOR reads it back with readString, null
		// included.
		parcel.writeString(subType)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Info> = object :
			Parcelable.Creator<Info> {
			override fun createFromParcel(source: Parcel): Info {
				return Info(
                    subType = with(source) { readString() },
					)
			}

			override fun newArray(size: Int): Array<Info?> {
				return arrayOfNulls(size)
			}
		}
	}
}
