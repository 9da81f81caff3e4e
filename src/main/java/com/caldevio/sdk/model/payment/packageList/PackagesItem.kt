/*
 * Holds one package entry as Gson reads it from JSON, with every property nullable, and turns it
 * into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel are a matched pair.
 * Each nullable number, boolean or nested object is preceded by an int presence flag. Strings go
 * straight through writeString and readString. Nested objects hand off to their own parcel code. A
 * Parcel is read by position, so both methods must visit the properties in exactly the same order.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.packageDetails.DiscountInfo
import com.caldevio.sdk.model.packageDetails.Features

data class PackagesItem(

    @field:SerializedName("salePrice")
    val salePrice: Double? = null,

    @field:SerializedName("isDefaultSelectable")
    val isDefaultSelectable: Boolean? = null,

    @field:SerializedName("packageMasterId")
    val packageMasterId: Int? = null,

    @field:SerializedName("expiryDate")
    val expiryDate: Long? = null,

    @field:SerializedName("features")
    val features: Features? = null,

    @field:SerializedName("isSubscribed")
    val isSubscribed: Boolean? = null,

    @field:SerializedName("discountInfo")
    val discountInfo: List<DiscountInfo?>? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("durationCode")
    val durationCode: String? = null,

    @field:SerializedName("attributes")
    val attributes: Attributes? = null,

    @field:SerializedName("currency")
    val currency: String? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("isSelectable")
    val isSelectable: Boolean? = null,

    @field:SerializedName("parameters")
    val parameters: Parameters? = null,

    @field:SerializedName("listPrice")
    val listPrice: Double? = null
) : Parcelable {

    /**
     * Write order is salePrice through listPrice, as declared. A property added, removed or moved
     * here must change at the same spot in createFromParcel, or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag first: salePrice = 99.0 writes 1 then 99.0, while null writes only 0 and
        // the reader then skips readDouble.
        if (salePrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(salePrice)
        } else {
            parcel.writeInt(0)
        }
        if (isDefaultSelectable != null) {
            parcel.writeInt(1)
            // Booleans become two ints. isDefaultSelectable = false writes 1, 0; true writes 1, 1;
            // null writes just 0.
            parcel.writeInt(if (isDefaultSelectable) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (packageMasterId != null) {
            parcel.writeInt(1)
            parcel.writeInt(packageMasterId)
        } else {
            parcel.writeInt(0)
        }
        if (expiryDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(expiryDate)
        } else {
            parcel.writeInt(0)
        }
        if (features != null) {
            parcel.writeInt(1)
            // The nested object writes its own fields right after the flag, inline in this same
            // parcel.
            features.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (isSubscribed != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isSubscribed) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // The list is written as flag, size, then one flag per element with that element's data.
        // For [a, null] that is 1, 2, 1, <a>, 0, so null elements keep their place.
        if (discountInfo != null) {
            parcel.writeInt(1)
            parcel.writeInt(discountInfo.size)
            for (p in discountInfo) {
                if (p != null) {
                    parcel.writeInt(1)
                    p.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }

            }
        } else {
            parcel.writeInt(0)
        }
        // Strings carry no separate flag here, because writeString and readString already handle
        // null themselves.
        parcel.writeString(name)
        parcel.writeString(durationCode)
        if (attributes != null) {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(currency)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (isSelectable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelectable) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (parameters != null) {
            parcel.writeInt(1)
            parameters.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (listPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(listPrice)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR provides the static CREATOR field that Android looks up when it
     * rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<PackagesItem> {
        override fun createFromParcel(parcel: Parcel): PackagesItem {
            // Each line reads the presence flag and reads the value only when the flag is nonzero.
            // This mirrors the writer step for step.
            val salePrice = if (parcel.readInt() != 0) parcel.readDouble() else null
            val isDefaultSelectable = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val packageMasterId = if (parcel.readInt() != 0) parcel.readInt() else null
            val expiryDate = if (parcel.readInt() != 0) parcel.readLong() else null
            val features = if (parcel.readInt() != 0) Features.CREATOR.createFromParcel(parcel) else null
            val isSubscribed = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            var discountInfo: ArrayList<DiscountInfo?>? = null
            if (parcel.readInt() != 0) {
                val _discountInfoLen = parcel.readInt()
                // Capacity comes from the stored size. A list written as null skips this block and
                // stays null.
                discountInfo = ArrayList(_discountInfoLen)
                var _i = 0
                while (_i < _discountInfoLen) {
                    // The per-element flag puts null back in the same slot it held when written.
                    discountInfo.add(
                        if (parcel.readInt() != 0) DiscountInfo.CREATOR.createFromParcel(parcel) else null
                    )
                    _i++
                }
            }
            val name = parcel.readString()
            val durationCode = parcel.readString()
            val attributes = if (parcel.readInt() != 0) Attributes.CREATOR.createFromParcel(parcel) else null
            val currency = parcel.readString()
            val id = if (parcel.readInt() != 0) parcel.readInt() else null
            val isSelectable = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val parameters = if (parcel.readInt() != 0) Parameters.CREATOR.createFromParcel(parcel) else null
            val listPrice = if (parcel.readInt() != 0) parcel.readDouble() else null
            // Arguments are passed by position in primary-constructor order, so swapping two
            // same-typed values such as id and packageMasterId would compile but mix them up.
            return PackagesItem(
                salePrice, isDefaultSelectable, packageMasterId, expiryDate, features,
                isSubscribed, discountInfo, name, durationCode, attributes, currency,
                id, isSelectable, parameters, listPrice
            )
        }

        /**
         * Android uses this to allocate arrays of this type when unparceling; every slot starts
         * null.
         */
        override fun newArray(size: Int): Array<PackagesItem?> {
            return arrayOfNulls(size)
        }
    }
}
