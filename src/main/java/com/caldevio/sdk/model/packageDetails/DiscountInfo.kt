/*
 * Describes a discount, with promo and discount type strings, a price kept as a string, a
 * free-trial flag and a private status flag, mapped from JSON by Gson and made Parcelable. Strings
 * are written directly, while each nullable Boolean takes a presence int followed, only when
 * present, by a 1 or 0 value int. The Parcel constructor must read promoType, discountType,
 * isFreeTrial, discountPrice and status in exactly the order writeToParcel writes them.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiscountInfo(@SerializedName("promoType")
                        val promoType: String? = null,

                        @SerializedName("discountType")
                        val discountType: String? = null,

                        @SerializedName("isFreeTrial")
                        val isFreeTrial: Boolean? = null,

                        @SerializedName("discountPrice")
                        val discountPrice: String? = null,

                        @SerializedName("status")
                        private val status: Boolean? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                // For example isFreeTrial false was written as 1 then 0 and reads back as false,
                // while null was written as a lone 0 and no value int is consumed.
                if (it != 0) parcel.readInt() != 0 else null
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it != 0) parcel.readInt() != 0 else null
            }
    )

    /**
     * Each write here pairs with one read in the Parcel constructor, so adding a field means
     * changing both in the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(promoType)
        writeString(discountType)
        if (isFreeTrial != null) {
            writeInt(1)
            writeInt(if (isFreeTrial) 1 else 0)
        } else writeInt(0)
        writeString(discountPrice)
        if (status != null) {
            writeInt(1)
            writeInt(if (status) 1 else 0)
        } else writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscountInfo> {
        override fun createFromParcel(parcel: Parcel): DiscountInfo {
            return DiscountInfo(parcel)
        }

        override fun newArray(size: Int): Array<DiscountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
