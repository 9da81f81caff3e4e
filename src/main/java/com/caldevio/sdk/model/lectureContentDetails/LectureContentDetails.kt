/*
 * Wraps a Response and a status flag from JSON and parcels them. An int presence flag is written
 * ahead of each, and the Response body is handled by its own writeToParcel and CREATOR.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LectureContentDetails(
    @SerializedName("response") val response: Response? = null,
    @SerializedName("status") val status: Boolean? = null
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            // The Boolean becomes two ints: true is written as 1 then 1, false as 1 then 0, and
            // null as a single 0.
            parcel.writeInt(if (status) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<LectureContentDetails> {
        override fun createFromParcel(parcel: Parcel) = LectureContentDetails(
            response = if (parcel.readInt() != 0) Response.CREATOR.createFromParcel(parcel) else null
            , status = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        override fun newArray(size: Int): Array<LectureContentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
