/*
 * A country entry that Gson parses and Android passes between components as a Parcelable, with the
 * nullable isdCode written behind a presence flag.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("isdCode")
    val isdCode: Int? = null,
    @SerializedName("iconUrl")
    val iconUrl: String? = null
) : Parcelable {
    /**
     * isdCode is read as a flag int, then as a value only when the flag is nonzero; for example,
     * 44 is written as 1 followed by 44, and null as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        // A bare writeInt cannot carry null, hence the 1 or 0 flag ahead of the value.
        if (isdCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(isdCode)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
