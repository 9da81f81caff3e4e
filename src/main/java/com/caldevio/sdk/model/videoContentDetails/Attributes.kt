/*
 * Carries a stream's optional mime type, parsed from JSON by Gson through the field annotation and
 * moved between Android components as a Parcelable holding one nullable string.
 */
package com.caldevio.sdk.model.videoContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Attributes(

    @field:SerializedName("mimeType")
    val mimeType: String? = null

) : Parcelable {

    /**
     * Reads back the single string that writeToParcel wrote, so a null mimeType comes back as
     * null.
     */
    constructor(parcel: Parcel) : this(

        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mimeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attributes> {
        override fun createFromParcel(parcel: Parcel): Attributes {
            return Attributes(parcel)
        }

        override fun newArray(size: Int): Array<Attributes?> {
            return arrayOfNulls(size)
        }
    }
}
