/*
 * Parcelable model of a package's attributes in the payment package list. The companion object is
 * itself the Parcelable.Creator, which Java sees as Attributes.CREATOR. createFromParcel reads two
 * flag-and-value pairs in the order writeToParcel writes them: the plan id first, the recurrence
 * count second. Changing the order on only one side would hand one type's data to the other type's
 * creator.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A package's attributes, under the keys activePackages.CusomAttributes names, each as a typed
 * value.
 */
data class Attributes(
    @SerializedName("razorpay_plan_id")
    val razorpayPlanId: RazorpayPlanId? = null,
    @SerializedName("total_recurrence_count")
    val totalRecurrenceCount: TotalRecurrenceCount? = null
) : Parcelable {

    // Each nested value is preceded by a 1/0 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (razorpayPlanId != null) {
            parcel.writeInt(1)
            // The property is a val, so the null check smart-casts it and the call needs no ?.
            // operator.
            razorpayPlanId.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (totalRecurrenceCount != null) {
            parcel.writeInt(1)
            totalRecurrenceCount.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attributes> {
        override fun createFromParcel(parcel: Parcel): Attributes {
            // Kotlin evaluates constructor arguments left to right, which makes these reads follow
            // the write order.
            return Attributes(
                if (parcel.readInt() != 0) RazorpayPlanId.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) TotalRecurrenceCount.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Attributes?> {
            return arrayOfNulls(size)
        }
    }
}
