/*
 * Wraps a TokenResponse and a status flag mapped from JSON and copies both to and from a Parcel.
 * Each value is preceded by a presence int. The constructor reads the response flag and body, then
 * the status flag and value, exactly as writeToParcel writes them.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName("response")
    val response: TokenResponse? = null,
    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    // Nullable values are preceded by an int flag: 1 = present, 0 = null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) TokenResponse.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = this.response
        if (response != null) {
            parcel.writeInt(1)
            // The nested object's four strings follow the flag directly, so the reader must call
            // TokenResponse's creator at this same point.
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val status = this.status
        if (status != null) {
            parcel.writeInt(1)
            // Status costs two ints when present: false is written as 1, 0, while null is just 0.
            parcel.writeInt(if (status) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Token> {
        override fun createFromParcel(parcel: Parcel): Token {
            return Token(parcel)
        }

        override fun newArray(size: Int): Array<Token?> {
            return arrayOfNulls(size)
        }
    }
}
