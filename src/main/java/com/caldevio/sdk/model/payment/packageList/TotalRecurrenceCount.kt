/*
 * Holds a data type label and its value as two nullable strings, filled by Gson and parcelled in a
 * fixed order.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TotalRecurrenceCount(

	@SerializedName("dataType")
	val dataType: String? = null,

	@SerializedName("value")
	val value: String? = null
):Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel){
			// writeString accepts null, so no presence flag is needed; createFromParcel reads both
			// strings back in this same order.
			writeString(dataType)
			writeString(value)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TotalRecurrenceCount> {
		override fun createFromParcel(`in`: Parcel): TotalRecurrenceCount {
			return TotalRecurrenceCount(
				dataType = `in`.readString(),
				value = `in`.readString())
		}

		override fun newArray(size: Int): Array<TotalRecurrenceCount?> {
			return arrayOfNulls(size)
		}
	}
}
