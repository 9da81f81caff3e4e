/*
 * Wraps a Response and a status flag for an unbookmark result, and copies them through a Parcel.
 * The writer emits a flag and then the nested Response fields, followed by a flag and the status
 * int. createFromParcel must read in exactly that sequence, and it delegates the message to
 * Response.CREATOR on the same parcel.
 */
package com.caldevio.sdk.model.unBookmarkContent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UnBookmarkContent(

    @SerializedName("response")
    val response: Response? = null,

    @SerializedName("status")
    val status: Boolean? = null
):Parcelable {

    // Each nullable value is preceded by a 1/0 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = this.response
        if (response != null) {
            parcel.writeInt(1)
            // Response's string goes inline after the flag, so the reader can call
            // Response.CREATOR directly on this parcel.
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val status = this.status
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnBookmarkContent> {
        override fun createFromParcel(parcel: Parcel): UnBookmarkContent {
            // The arguments are evaluated left to right, so the response flag and body are read
            // before the status pair; for example, a null response with status true reads 0, 1, 1.
            return UnBookmarkContent(
                if (parcel.readInt() != 0) Response.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<UnBookmarkContent?> {
            return arrayOfNulls(size)
        }
    }
}
