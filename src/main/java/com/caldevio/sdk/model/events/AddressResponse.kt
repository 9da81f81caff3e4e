/*
 * Holds an address of five nullable strings that Gson maps from the annotated JSON keys, and makes
 * it Parcelable so it can cross a Parcel. The private Parcel constructor must read the fields in
 * exactly the order that writeToParcel writes them.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddressResponse(

    @field:SerializedName("zip")
    val zip: String? = null,

    @field:SerializedName("country")
    val country: String? = null,

    @field:SerializedName("district")
    val district: String? = null,

    @field:SerializedName("locality")
    val locality: String? = null,

    @field:SerializedName("state")
    val state: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressResponse> = object : Parcelable.Creator<AddressResponse> {
            override fun createFromParcel(source: Parcel): AddressResponse = AddressResponse(source)
            override fun newArray(size: Int): Array<AddressResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * Kotlin evaluates arguments left to right, so the reads run zip, country, district, locality,
     * state, and a written null comes back from readString as null.
     */
    private constructor(parcelIn: Parcel) : this(parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), parcelIn.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zip)
        parcel.writeString(country)
        parcel.writeString(district)
        parcel.writeString(locality)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }
}
