/*
 * Wraps an optional list of time-spent entries from the "result" key. It parcels the list as a
 * presence flag, a count and then each entry's own fields, and readResults reads them back in that
 * order.
 */
package com.caldevio.sdk.model.progressSummary.timeSpent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeSpentResponse (

	@SerializedName("result") val TImeSpentResult : List<TImeSpentResult>? = null
) : Parcelable {
	constructor(parcel : Parcel) : this(
		readResults(parcel)
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A presence flag precedes the list, then its size and items
		val results = this.TImeSpentResult
		if (results != null) {
			parcel.writeInt(1)
			// For two entries the parcel holds 1, 2 and then both entries' fields. Entries get no
			// flag of their own because the list type allows no null items.
			parcel.writeInt(results.size)
			for (result in results) {
				result.writeToParcel(parcel, 0)
			}
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		/**
		 * This sits in the companion because the constructor needs its result before delegating. A
		 * flag of 1 with a count of 0 gives an empty list, not null.
		 */
		private fun readResults(parcel: Parcel): List<TImeSpentResult>? {
			if (parcel.readInt() == 0) {
				return null
			}
			val size = parcel.readInt()
			val list = ArrayList<TImeSpentResult>(size)
			repeat(size) {
				list.add(TImeSpentResult.CREATOR.createFromParcel(parcel))
			}
			return list
		}

		@JvmField
		val CREATOR = object : Parcelable.Creator<TimeSpentResponse> {
			override fun createFromParcel(parcel: Parcel): TimeSpentResponse {
				return TimeSpentResponse(parcel)
			}

			override fun newArray(size: Int): Array<TimeSpentResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
