/*
 * Parcelable wrapper for one nullable string under the key "value". writeString and readString
 * carry null through a Parcel by themselves, so no presence flag is written. CREATOR rebuilds the
 * object through the Parcel constructor.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Code(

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
        val CREATOR: Parcelable.Creator<Code> = object :
            Parcelable.Creator<Code> {
            override fun createFromParcel(source: Parcel): Code =
                Code(source)

            override fun newArray(size: Int): Array<Code?> =
                arrayOfNulls(size)
        }

    }

}
