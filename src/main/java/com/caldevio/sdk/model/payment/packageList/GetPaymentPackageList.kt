/*
 * Parcelable envelope of the payment package list: a nullable list of nullable ResponseItem
 * entries and a nullable status. createFromParcel reads the same sequence that writeToParcel
 * produces, and the companion object acts as CREATOR. Status is stored as a flag plus 0 or 1, so
 * null, false and true stay distinct on the way back.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetPaymentPackageList(

    @SerializedName("response")
    val response: List<ResponseItem?>? = null,

    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag, the count and a flag per item, then status as a flag and 1 or 0
        if (response != null) {
            parcel.writeInt(1)
            parcel.writeInt(response.size)
            response.forEach {
                if (it != null) {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            // Example: true is written as 1, 1; false as 1, 0; null as a single 0.
            parcel.writeInt(if (status) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPaymentPackageList> {
        override fun createFromParcel(parcel: Parcel): GetPaymentPackageList {
            return GetPaymentPackageList(
                if (parcel.readInt() != 0) {
                    // List(n) runs its lambda once per index in order, so each pass reads one flag
                    // and, when that flag is set, one item. Example: [x, null] with status true
                    // reads 1, 2, 1, x's data, 0, 1, 1.
                    List(parcel.readInt()) {
                        if (parcel.readInt() != 0) ResponseItem.createFromParcel(parcel) else null
                    }
                } else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<GetPaymentPackageList?> {
            return arrayOfNulls(size)
        }
    }
}
