/*
 * Maps four string attributes from JSON and parcels them as four nullable strings.
 * createFromParcel reads them back by position, so the order in writeToParcel and in the
 * constructor call must stay the same.
 */
package com.caldevio.sdk.model.activePackages

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CusomAttributes(

	@SerializedName("lms-course-ids")
	val lmsCourseIds: String? = null,

	@SerializedName("razorpay_plan_id")
	val razorpayPlanId: String? = null,

	@SerializedName("total_recurrence_count")
	val totalRecurrenceCount: String? = null,

	@SerializedName("CurrencySymbol")
	val currencySymbol: String? = null
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(lmsCourseIds)
		parcel.writeString(razorpayPlanId)
		parcel.writeString(totalRecurrenceCount)
		parcel.writeString(currencySymbol)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CusomAttributes> {
		override fun createFromParcel(parcel: Parcel): CusomAttributes {
			// The reads follow the write order: course ids, plan id, recurrence count, then
			// currency symbol. A null written by writeString comes back as null here.
			return CusomAttributes(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString())
		}

		override fun newArray(size: Int): Array<CusomAttributes?> {
			return arrayOfNulls(size)
		}
	}
}
