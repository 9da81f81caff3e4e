/*
 * Holds the top-level FAQ reply that Gson decodes from the "response" and "status" keys, and moves
 * it through an Android Parcel. The Response's own parcel data is nested inside.
 */
package com.caldevio.sdk.model.getFAQList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetFAQList(

	@SerializedName("response")
	val response: Response? = null,

	@SerializedName("status")
	val status: Boolean? = null
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<GetFAQList> {
		override fun createFromParcel(parcel: Parcel): GetFAQList {
			return GetFAQList(parcel)
		}

		override fun newArray(size: Int): Array<GetFAQList?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Reads fields in the order writeToParcel wrote them: first a 0/1 presence flag, then the
	 * value. A present status is a second int, where any nonzero value means true.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { if (it == 0) null else Response.createFromParcel(parcel) },
		parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		response?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0) 
		} ?: parcel.writeInt(0)
		status?.let {
			parcel.writeInt(1)
			parcel.writeInt(if(status) 1 else 0) 
		} ?: parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}
}
