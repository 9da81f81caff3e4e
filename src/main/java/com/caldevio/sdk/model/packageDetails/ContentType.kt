/*
 * Parcelable holder of a single nullable "value" string. The string is written with writeString
 * and read back with readString; both handle null, so the Parcel holds just that one item. CREATOR
 * delegates to the secondary constructor that reads it.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentType(

    @field:SerializedName("value")
    val value: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentType> = object :
            Parcelable.Creator<ContentType> {
            override fun createFromParcel(source: Parcel): ContentType =
                ContentType(source)

            override fun newArray(size: Int): Array<ContentType?> =
                arrayOfNulls(size)
        }

    }

}
