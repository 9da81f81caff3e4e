/*
 * Holds a Gson-mapped list of course stream items and a status flag, and carries them through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel share one layout. A presence int
 * comes before the list, then a size int, then a presence int before each item, and a presence int
 * comes before the status. This layout lets a null list, null items and a null status all survive
 * the round trip.
 */
package com.caldevio.sdk.model.defaultcourse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CourseStreamListResponse(

	@field:SerializedName("response")
	val response: List<CourseStreamItem?>? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (response != null) {
			parcel.writeInt(1)
			parcel.writeInt(response.size)
			for (item in response) {
				if (item != null) {
					parcel.writeInt(1)
					item.writeToParcel(parcel, 0)
				} else parcel.writeInt(0)
			}
		} else parcel.writeInt(0)
		if (status != null) {
			parcel.writeInt(1)
			// The status value takes a second int after its marker, so true becomes 1, 1 and null
			// becomes a single 0.
			parcel.writeInt(if (status == true) 1 else 0)
		} else parcel.writeInt(0)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<CourseStreamListResponse> {
			override fun createFromParcel(parcel: Parcel): CourseStreamListResponse {
				val response: MutableList<CourseStreamItem?>?
				if (parcel.readInt() != 0) {
					val size = parcel.readInt()
					response = ArrayList(size)
					for (i in 0 until size) {
						response.add(
							if (parcel.readInt() != 0) {
								CourseStreamItem.CREATOR.createFromParcel(parcel)
							} else {
								null
							}
						)
					}
				} else {
					response = null
				}
				val status: Boolean? =
					if (parcel.readInt() != 0) parcel.readInt() != 0 else null

				return CourseStreamListResponse(
					response = response,
					status = status
				)
			}

			override fun newArray(size: Int): Array<CourseStreamListResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
