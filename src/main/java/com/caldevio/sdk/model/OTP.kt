/*
 * Carries a message and an optional integer reference id from JSON and writes them to a Parcel,
 * encoding the nullable Int as a presence flag followed by its value.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OTP(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("referenceId")
    val referenceId: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // A null id writes only a 0, so the reader takes one int for null and two ints otherwise.
        referenceId?.let { parcel.writeInt(1); parcel.writeInt(it); } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OTP> {
        override fun createFromParcel(parcel: Parcel): OTP {
            return OTP(
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readInt() else null }
            )
        }

        override fun newArray(size: Int): Array<OTP?> {
            return arrayOfNulls(size)
        }
    }
}
