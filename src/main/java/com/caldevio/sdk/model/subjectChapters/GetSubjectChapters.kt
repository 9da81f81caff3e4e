/*
 * Models a top-level reply holding a response payload and a status flag, filled from JSON by Gson
 * through the SerializedName keys, and copies both through an Android Parcel. writeToParcel and
 * CREATOR must handle the fields in the same order, because the parcel carries no field names.
 */
package com.caldevio.sdk.model.subjectChapters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetSubjectChapters(

	@field:SerializedName("response")
	val response: Response? = null,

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
		// Null, false and true become 0; then 1,0; then 1,1. The reader checks the first int
		// before reading a second one.
		if (status != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (status) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
	}

	companion object CREATOR : Parcelable.Creator<GetSubjectChapters> {
		override fun createFromParcel(parcel: Parcel): GetSubjectChapters {
			return GetSubjectChapters(
				if (parcel.readInt() != 0) Response.createFromParcel(parcel) else null,
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null
			)
		}

		override fun newArray(size: Int): Array<GetSubjectChapters?> {
			return arrayOfNulls(size)
		}
	}
}
