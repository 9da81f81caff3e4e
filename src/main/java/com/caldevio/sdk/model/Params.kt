/*
 * Wraps a single nullable product string, read by Gson from the JSON key "Product", and parcels it
 * as one writeString/readString pair.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Params(
    @SerializedName("Product")
    var product: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        product = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null product survives the round trip because writeString encodes null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product)
    }

    companion object CREATOR : Parcelable.Creator<Params> {
        override fun createFromParcel(parcel: Parcel): Params {
            return Params(parcel)
        }

        override fun newArray(size: Int): Array<Params?> {
            return arrayOfNulls(size)
        }
    }
}
