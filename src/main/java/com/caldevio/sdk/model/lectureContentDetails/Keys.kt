/*
 * Carries two nullable strings that Gson reads from JSON, and copies them to and from a Parcel as
 * two plain strings with no presence flags.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Keys(
    @SerializedName("licenseKey") val licenseKey: String? = null,
    @SerializedName("certificate") val certificate: String? = null
    ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(licenseKey)
        parcel.writeString(certificate)
    }

    companion object CREATOR : Parcelable.Creator<Keys> {
        /**
         * Reads licenseKey before certificate, the same order that writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel) = Keys(
            licenseKey = parcel.readString()
            , certificate = parcel.readString()
        )

        override fun newArray(size: Int): Array<Keys?> {
            return arrayOfNulls(size)
        }
    }
}
