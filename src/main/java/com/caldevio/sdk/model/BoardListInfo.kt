/*
 * Pairs a Gson-mapped "response" board list with a nullable "status" flag and parcels both by
 * hand. Each field is preceded by a presence int. The Parcel constructor must read the fields in
 * the same order that writeToParcel writes them.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BoardListInfo(

    @field:SerializedName("response")
    val response: BoardListResponse? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) BoardListResponse.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = this.response
        if (response != null) {
            parcel.writeInt(1)
            // The nested list is written by BoardListResponse and read back through its CREATOR.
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

    companion object CREATOR : Parcelable.Creator<BoardListInfo> {
        override fun createFromParcel(parcel: Parcel): BoardListInfo {
            return BoardListInfo(parcel)
        }

        override fun newArray(size: Int): Array<BoardListInfo?> {
            return arrayOfNulls(size)
        }
    }
}
