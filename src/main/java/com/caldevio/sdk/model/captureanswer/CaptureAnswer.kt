/*
 * Holds a status code, a status message and an optional list of ResultItem entries mapped from
 * JSON by Gson, and flattens them into a Parcel. Each ResultItem is written inline through its own
 * writeToParcel. The Creator reads fields back in exactly the write order, so reordering one side
 * alone corrupts every later value.
 */
package com.caldevio.sdk.model.captureanswer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CaptureAnswer(

	@field:SerializedName("statuscode")
	val statuscode: Int? = null,

	@field:SerializedName("result")
	val result: List<ResultItem?>? = null,

	@field:SerializedName("statusmesg")
	val statusmesg: String? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (statuscode != null) {
			parcel.writeInt(1)
			parcel.writeInt(statuscode)
		} else {
			parcel.writeInt(0)
		}
		// A null list writes a single 0, which is distinct from an empty list that writes 1, 0.
		if (result != null) {
			parcel.writeInt(1)
			parcel.writeInt(result.size)
			// Each element gets its own marker. For example, a list holding one item and then a
			// null writes 1, 2, 1, then the item's fields, then 0.
			for (resultItem in result) {
				if (resultItem != null) {
					parcel.writeInt(1)
					resultItem.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
		// The message goes last and needs no marker because writeString handles null.
		parcel.writeString(statusmesg)
	}

	class Creator : Parcelable.Creator<CaptureAnswer> {
		override fun createFromParcel(parcel: Parcel): CaptureAnswer {
			val statuscode = if (parcel.readInt() != 0) parcel.readInt()
			else null
			val result = if (parcel.readInt() != 0) {
				val size: Int = parcel.readInt()
				// The list is presized from the stored count, and null elements are kept as nulls
				// in their original positions.
				ArrayList<ResultItem?>(size).apply {
					for (i in 0 until size) {
						add(if (parcel.readInt() != 0) ResultItem.CREATOR.createFromParcel(parcel)
						else null)
					}
				}
			} else {
				null
			}
			val statusmesg = parcel.readString()
			return CaptureAnswer(statuscode, result, statusmesg)
		}

		override fun newArray(size: Int): Array<CaptureAnswer?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR = Creator()
	}
}
