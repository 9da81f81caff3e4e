/*
 * Holds a JSON-mapped list of response items and a status flag, and parcels them by hand.
 * writeToParcel and CREATOR.createFromParcel must write and read the same sequence of ints in the
 * same order. Otherwise every later read shifts.
 */
package com.caldevio.sdk.model.activePackages

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActivePackages(

	@SerializedName("response")
	val response: List<ResponseItem?>? = null,

	@SerializedName("status")
	val status: Boolean? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {

		if(response != null) {
			parcel.writeInt(1)
			// The size lets the reader presize the list. Null items stay as null entries, so a
			// list [a, null] writes 1, 2, 1, then a's data, then 0.
			parcel.writeInt(response.size)
			for(v in response) {
				if(v != null) {
					parcel.writeInt(1)
					v.writeToParcel(parcel, 0)
				}
				else {
					parcel.writeInt(0)
				}
			}
		}
		else {
			parcel.writeInt(0)
		}
		if(status != null) {
			parcel.writeInt(1)
			// The Boolean is stored as an int: a present false writes 1 then 0, while a null
			// status writes a single 0.
			parcel.writeInt(if(status) 1 else 0)
		}
		else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ActivePackages> {
		override fun createFromParcel(parcel: Parcel): ActivePackages {
			// Each value is preceded by a presence flag written in writeToParcel
			val response: ArrayList<ResponseItem?>?
			if(parcel.readInt() != 0) {
				val size = parcel.readInt()
				response = ArrayList(size)
				repeat(size) {
					response.add(if(parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<ResponseItem>().createFromParcel(parcel) else null)
				}
			}
			else {
				response = null
			}
			val status = if(parcel.readInt() != 0) parcel.readInt() != 0 else null
			return ActivePackages(response, status)
		}

		override fun newArray(size: Int): Array<ActivePackages?> {
			return arrayOfNulls(size)
		}
	}

}
