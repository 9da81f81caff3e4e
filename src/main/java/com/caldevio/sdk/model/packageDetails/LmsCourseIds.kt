/*
 * Holds two nullable strings that Gson fills from "dataType" and "value", and carries them across
 * a Parcel, which writes and reads them back in the same order.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LmsCourseIds(

    @field:SerializedName("dataType")
    val dataType: String? = null,

    @field:SerializedName("value")
    val value: String? = null,
): Parcelable {
    /**
     * Reads dataType then value, matching writeToParcel, because a Parcel stores strings without
     * names; a null written by writeString comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeString(dataType)
            it.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LmsCourseIds> {
            override fun createFromParcel(parcel: Parcel) = LmsCourseIds(parcel)

            override fun newArray(size: Int) = arrayOfNulls<LmsCourseIds>(size)
        }
    }
}
