/*
 * Wraps a single nullable string from the JSON key value and parcels it as one string, with the
 * Parcel constructor and writeToParcel each handling exactly that field.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Id(

    @field:SerializedName("value")
    val value: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(value)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Id> = object :
            Parcelable.Creator<Id> {
            override fun createFromParcel(source: Parcel): Id =
                Id(source)

            override fun newArray(size: Int): Array<Id?> =
                arrayOfNulls(size)
        }

    }

}
