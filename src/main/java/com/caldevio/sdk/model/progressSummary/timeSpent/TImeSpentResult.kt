/*
 * Holds one date string and a millisecond count, filled by Gson from the serialized names. It is
 * copied across a Parcel as the string followed by the int.
 */
package com.caldevio.sdk.model.progressSummary.timeSpent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TImeSpentResult (

	@SerializedName("date") val date : String? = null,
	@SerializedName("timespentInMillis") val timespentInMillis : Int
) : Parcelable {
	/**
	 * Reads in the same order writeToParcel writes. Swapping the two reads would misalign the
	 * string and the int.
	 */
	constructor(parcel : Parcel) : this(
		parcel.readString(),
		parcel.readInt()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(date)
		parcel.writeInt(timespentInMillis)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<TImeSpentResult> {
			override fun createFromParcel(parcel: Parcel): TImeSpentResult {
				return TImeSpentResult(parcel)
			}

			override fun newArray(size: Int): Array<TImeSpentResult?> {
				return arrayOfNulls(size)
			}
		}
	}
}
