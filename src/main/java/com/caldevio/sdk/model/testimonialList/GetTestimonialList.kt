/*
 * Wraps a testimonial-list reply, filled by Gson from the "response" and "status" JSON keys, and
 * makes it Parcelable so it can pass between Android components. The Parcel constructor must read
 * the fields in the same order and format that writeToParcel writes them, and CREATOR is how
 * Android rebuilds an instance.
 */
package com.caldevio.sdk.model.testimonialList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetTestimonialList(

	@field:SerializedName("response")
	val response: Response? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {
	/**
	 * Each field starts with a flag read; for status, a flag of 1 is followed by a second int,
	 * where nonzero means true.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) Response.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null) {
	}

	// Each nullable value is preceded by a presence flag (1 = present, 0 = null).
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (response != null) {
			parcel.writeInt(1)
			response.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (status != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (status) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetTestimonialList> {
		override fun createFromParcel(parcel: Parcel): GetTestimonialList {
			return GetTestimonialList(parcel)
		}

		override fun newArray(size: Int): Array<GetTestimonialList?> {
			return arrayOfNulls(size)
		}
	}
}
