/*
 * Carries a recurrence count as two nullable strings, a data type and a value, that Gson fills
 * from the matching JSON keys and that pass between Android components through a Parcel.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TotalRecurrenceCount(
    @SerializedName("dataType")
    val dataType: String? = null,
    @SerializedName("value")
    val value: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes the two strings in constructor order, and the Parcel constructor reads them back in
     * that same order, so reordering either side swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataType)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TotalRecurrenceCount> {
        override fun createFromParcel(parcel: Parcel): TotalRecurrenceCount {
            return TotalRecurrenceCount(parcel)
        }

        override fun newArray(size: Int): Array<TotalRecurrenceCount?> {
            return arrayOfNulls(size)
        }
    }
}
