/*
 * Holds one display element that Gson decodes from the JSON keys icon, value, elementType and key,
 * and passes it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the four strings in the same order.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ElementsItem(

    @field:SerializedName("icon")
    val icon: String? = null,

    @field:SerializedName("value")
    val value: String? = null,

    @field:SerializedName("elementType")
    val elementType: String? = null,

    @field:SerializedName("key")
    val key: String? = null
) : Parcelable {
    /**
     * Fields are read by position, so this order must mirror writeToParcel; null strings survive
     * the round trip.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(icon)
        writeString(value)
        writeString(elementType)
        writeString(key)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElementsItem> = object :
            Parcelable.Creator<ElementsItem> {
            override fun createFromParcel(source: Parcel): ElementsItem =
                ElementsItem(source)

            override fun newArray(size: Int): Array<ElementsItem?> =
                arrayOfNulls(size)
        }
    }
}
