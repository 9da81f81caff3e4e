/*
 * Describes an order with an amount, currency and country codes, a recurring flag, and user and
 * reference ids, mapped from JSON by Gson and passed through a Parcel. Strings are written
 * directly with writeString, while each nullable number or Boolean is preceded by an int presence
 * flag. createFromParcel reads the same nine fields in the same order, so the two methods must
 * change together.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OfflineOrder(
    @SerializedName("totalAmount")
    val totalAmount: Double? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("isRecurring")
    val isRecurring: Boolean? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("gradeCode")
    val gradeCode: String? = null,
    @SerializedName("refTransactionId")
    val refTransactionId: String? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null,
    @SerializedName("userId")
    val userId: Int? = null,
    @SerializedName("remarks")
    val remarks: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        totalAmount?.let { parcel.writeInt(1); parcel.writeDouble(it); } ?: parcel.writeInt(0)
        parcel.writeString(countryCode)
        // The Boolean is stored as a flag followed by 1 or 0. For example, false becomes the ints
        // 1, 0, and null becomes a single 0.
        isRecurring?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        id?.let { parcel.writeInt(1); parcel.writeInt(it); } ?: parcel.writeInt(0)
        parcel.writeString(gradeCode)
        parcel.writeString(refTransactionId)
        parcel.writeString(currencyCode)
        userId?.let { parcel.writeInt(1); parcel.writeInt(it); } ?: parcel.writeInt(0)
        parcel.writeString(remarks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfflineOrder> {
        override fun createFromParcel(parcel: Parcel): OfflineOrder {
            return OfflineOrder(
                parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable array
         * contract expects.
         */
        override fun newArray(size: Int): Array<OfflineOrder?> {
            return arrayOfNulls(size)
        }
    }
}
