/*
 * Holds session data as four optional strings mapped from JSON and copies it to and from a Parcel;
 * Token embeds it after its own presence flag.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("product")
    val product: String? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("sessionId")
    val sessionId: String? = null,
    @SerializedName("tenantCode")
    val tenantCode: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings are read back by position, so swapping any two of these writes without changing
        // the constructor would silently exchange their values.
        parcel.writeString(product)
        parcel.writeString(countryCode)
        parcel.writeString(sessionId)
        parcel.writeString(tenantCode)
    }

    /**
     * Zero declares that no file descriptors are among the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TokenResponse> {
        override fun createFromParcel(parcel: Parcel): TokenResponse {
            return TokenResponse(parcel)
        }

        override fun newArray(size: Int): Array<TokenResponse?> {
            return arrayOfNulls(size)
        }
    }
}
