/*
 * Describes an institute by code, name and numeric id, mapped from JSON by Gson. It is parcelled
 * as two strings followed by the marker-prefixed id.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Institute(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: Int? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(code)
		parcel.writeString(name)
		// A present id is written as a 1 marker followed by its value; an absent one as a single 0
		parcel.writeInt(
			if (id != null) {
				parcel.writeInt(1)
				id
			} else {
				0
			}
		)
	}

	class Creator : Parcelable.Creator<Institute> {
		override fun createFromParcel(`in`: Parcel): Institute {
			return Institute(
				`in`.readString(),
				`in`.readString(),
				if (`in`.readInt() != 0) `in`.readInt() else null
			)
		}

		override fun newArray(size: Int): Array<Institute?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Institute> = Creator()
	}
}
