/*
 * Carries a pair of nullable strings mapped from JSON keys by Gson. It parcels them as two
 * writeString calls, which createFromParcel reads back in the same order.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RazorpayPlanId(
    @SerializedName("dataType")
    val dataType: String? = null,
    @SerializedName("value")
    val value: String? = null
) : Parcelable {

    /**
     * dataType goes first and value second. createFromParcel depends on this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataType)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RazorpayPlanId> {
        override fun createFromParcel(parcel: Parcel): RazorpayPlanId {
            // Kotlin evaluates arguments left to right, so the first readString fills dataType and
            // the second fills value, matching the write order.
            return RazorpayPlanId(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RazorpayPlanId?> {
            return arrayOfNulls(size)
        }
    }
}
