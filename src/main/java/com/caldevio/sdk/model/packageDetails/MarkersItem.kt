/*
 * Holds four nullable strings that Gson fills from the JSON keys bgColor, value, textColor and
 * markerType, and makes them Parcelable: writeToParcel writes them in that order and the Parcel
 * constructor reads them back in the same order.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MarkersItem(

    @field:SerializedName("bgColor")
    val bgColor: String? = null,

    @field:SerializedName("value")
    val value: String? = null,

    @field:SerializedName("textColor")
    val textColor: String? = null,

    @field:SerializedName("markerType")
    val markerType: String? = null,
): Parcelable {
    /**
     * The field order here must match writeToParcel exactly, because Parcel strings carry no
     * names; swapping two lines would silently swap their values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeString(bgColor)
            it.writeString(value)
            it.writeString(textColor)
            it.writeString(markerType)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarkersItem> {
            override fun createFromParcel(parcel: Parcel) = MarkersItem(parcel)

            override fun newArray(size: Int) = arrayOfNulls<MarkersItem>(size)
        }
    }
}
