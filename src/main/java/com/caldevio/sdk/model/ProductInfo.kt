/*
 * Wraps an optional Params object for Gson parsing and Parcelable transport. It writes a 1
 * followed by the Params fields when present, and a single 0 when null; createFromParcel checks
 * that flag before delegating to Params.CREATOR.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductInfo(

    @SerializedName("params")
    var params: Params? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ProductInfo> {
        override fun createFromParcel(parcel: Parcel): ProductInfo {
            return ProductInfo(
                if (parcel.readInt() == 0) null else Params.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (params != null) {
            parcel.writeInt(1)
            // Because params is a mutable property, the null check above does not smart-cast it,
            // so !! is needed here.
            params!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
