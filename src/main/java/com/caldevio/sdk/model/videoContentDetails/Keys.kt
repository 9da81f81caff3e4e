/*
 * Holds a stream's licenseKey and certificate strings as Gson parses them, and copies both into a
 * Parcel as two nullable strings.
 */
package com.caldevio.sdk.model.videoContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Keys(

    @field:SerializedName("licenseKey")
    val licenseKey: String? = null,

    @field:SerializedName("certificate")
    val certificate: String? = null

) : Parcelable {

    /**
     * Reads licenseKey then certificate, matching the write order in writeToParcel; swapping
     * either side would put each value into the other field.
     */
    constructor(parcel: Parcel) : this(

        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(licenseKey)
        parcel.writeString(certificate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Keys> {
        override fun createFromParcel(parcel: Parcel): Keys {
            return Keys(parcel)
        }

        override fun newArray(size: Int): Array<Keys?> {
            return arrayOfNulls(size)
        }
    }
}
