/*
 * Wraps a bookmark-listing result, a nested Response plus a Boolean status, for Gson and Parcel.
 * Each field gets a presence flag before its payload, and Response is written inline through its
 * own writeToParcel and read back through Response.CREATOR.
 */
package com.caldevio.sdk.model.listBookmarkContents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListBookMarkResponse(
    @SerializedName("response") val response: Response? = null,
    @SerializedName("status") val status: Boolean? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        }

        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean goes out as int 1 or 0, and the reader maps any nonzero value back to
            // true.
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ListBookMarkResponse> {
        override fun createFromParcel(parcel: Parcel): ListBookMarkResponse {
            return ListBookMarkResponse(
                if (parcel.readInt() == 0) null else Response.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ListBookMarkResponse?> {
            return arrayOfNulls(size)
        }
    }
}
