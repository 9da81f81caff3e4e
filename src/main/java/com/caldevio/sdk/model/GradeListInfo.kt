/*
 * Wraps a grade-list response and a status flag read from JSON. It parcels both behind 1/0
 * presence markers, and the nested response is written inline by its own writeToParcel.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GradeListInfo(

	@field:SerializedName("response")
	val response: CourseGradleListResponse? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (response != null) {
			parcel.writeInt(1)
			response.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (status != null) {
			parcel.writeInt(1)
			// The Boolean is stored as an int. status = false writes 1 then 0, and null writes
			// just 0. The Creator turns a nonzero second int back into true.
			parcel.writeInt(if (status) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
	}

	class Creator : Parcelable.Creator<GradeListInfo> {
		override fun createFromParcel(`in`: Parcel): GradeListInfo {
			return GradeListInfo(
				if (`in`.readInt() != 0) CourseGradleListResponse.CREATOR.createFromParcel(`in`) else null,
				if (`in`.readInt() != 0) `in`.readInt() != 0 else null
			)
		}

		override fun newArray(size: Int): Array<GradeListInfo?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GradeListInfo> = Creator()
	}
}
