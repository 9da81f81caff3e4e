/*
 * Parcelable model with one nullable "value" string. It parcels as that string alone, through
 * writeString and readString, which round-trip null without a separate flag. The companion's
 * CREATOR calls the Parcel constructor to rebuild it.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PartnerName(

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
        val CREATOR: Parcelable.Creator<PartnerName> = object :
            Parcelable.Creator<PartnerName> {
            override fun createFromParcel(source: Parcel): PartnerName =
                PartnerName(source)

            override fun newArray(size: Int): Array<PartnerName?> =
                arrayOfNulls(size)
        }

    }

}
