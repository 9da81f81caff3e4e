/*
 * Holds a status code, a list of session result items and a status message filled by Gson, and
 * copies them through an Android Parcel; writeToParcel and the Parcel constructor must keep the
 * same field order and presence flags, or later fields are read from the wrong bytes.
 */
package com.caldevio.sdk.model.lms.getsessiondetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetSessionDetails(

	@SerializedName("statuscode")
	val statuscode: Int? = null,

	@SerializedName("result")
	val result: List<ResultItem?>? = null,

	@SerializedName("statusmesg")
	val statusmesg: String? = null
) : Parcelable {
	/**
	 * A 0 flag means a null field; for result a 1 is followed by the size, then a flag per
	 * element, so two items with a null second read 1, 2, 1, <item fields>, 0.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.let { p ->
			val size = p.readInt()
			val array = java.util.ArrayList<ResultItem?>(size)
			repeat(size) {
				array.add(if (p.readInt() != 0) ResultItem.CREATOR.createFromParcel(p) else null)
			}
			array
		} else null,
		parcel.readString()
	)

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (statuscode != null) {
			parcel.writeInt(1)
			parcel.writeInt(statuscode)
		} else {
			parcel.writeInt(0)
		}
		if (result != null) {
			parcel.writeInt(1)
			parcel.writeInt(result.size)
			result.forEach {
				if (it != null) {
					parcel.writeInt(1)
					// The nested fields follow in ResultItem's own order, which its Parcel
					// constructor expects.
					it.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(statusmesg)
	}

	companion object CREATOR : Parcelable.Creator<GetSessionDetails> {
		override fun createFromParcel(parcel: Parcel): GetSessionDetails {
			return GetSessionDetails(parcel)
		}

		override fun newArray(size: Int): Array<GetSessionDetails?> {
			return arrayOfNulls(size)
		}
	}
}
