/*
 * Pairs a time-spent response with a status flag, with the response mapped from the "response"
 * key. The response is parceled inline first, then the status as an int, 1 for true and 0 for
 * false.
 */
package com.caldevio.sdk.model.progressSummary.timeSpent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeSpentModel (

	@SerializedName("response") val timeSpentResponse : TimeSpentResponse,
	val status : Boolean
) : Parcelable {
	constructor(parcel : Parcel) : this(
		TimeSpentResponse.CREATOR.createFromParcel(parcel),
		parcel.readInt() != 0
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// This is an inline write, so no class name is stored. The constructor therefore reads the
		// response back directly through TimeSpentResponse.CREATOR.
		timeSpentResponse.writeToParcel(parcel, 0)
		parcel.writeInt(if (status) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<TimeSpentModel> {
			override fun createFromParcel(parcel: Parcel): TimeSpentModel {
				return TimeSpentModel(parcel)
			}

			override fun newArray(size: Int): Array<TimeSpentModel?> {
				return arrayOfNulls(size)
			}
		}
	}
}
