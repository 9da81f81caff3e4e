/*
 * Carries one nullable string from the JSON key value. CREATOR rebuilds it from a Parcel by
 * reading back the single string that writeToParcel wrote, and a null value is preserved.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KeyValue(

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
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyValue> = object :
            Parcelable.Creator<KeyValue> {
            override fun createFromParcel(source: Parcel): KeyValue =
                KeyValue(source)

            override fun newArray(size: Int): Array<KeyValue?> =
                arrayOfNulls(size)
        }

    }

}
