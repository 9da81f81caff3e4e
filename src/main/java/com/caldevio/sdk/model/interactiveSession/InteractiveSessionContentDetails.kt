/*
 * Wraps a Response together with a Boolean status, filled from JSON and passed as a Parcelable.
 * writeToParcel writes response and then status, each behind a presence flag, and createFromParcel
 * reads them back in that order, handing the nested value to Response.CREATOR.
 */
package com.caldevio.sdk.model.interactiveSession

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InteractiveSessionContentDetails(

    @SerializedName("response")
    val response: Response? = null,

    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    // Nullable values are written as a presence flag (1/0) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            // The Boolean is stored as an Int: true writes 1 then 1, false writes 1 then 0, and
            // null writes a single 0; the reader turns any nonzero value back into true.
            parcel.writeInt(if (status) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<InteractiveSessionContentDetails> {
        override fun createFromParcel(parcel: Parcel): InteractiveSessionContentDetails {
            return InteractiveSessionContentDetails(
                if (parcel.readInt() != 0) Response.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<InteractiveSessionContentDetails?> = arrayOfNulls(size)
    }
}
