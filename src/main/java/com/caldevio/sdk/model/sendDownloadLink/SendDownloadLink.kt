/*
 * Pairs a Gson-mapped Response and status flag and moves them through a Parcel. Each nullable
 * field is written as a presence int, 1 or 0, then its value only when present; CREATOR reads that
 * exact sequence, so adding or reordering a field means changing both sides.
 */
package com.caldevio.sdk.model.sendDownloadLink

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SendDownloadLink(
    @SerializedName("response")
    val response: Response? = null,
    @SerializedName("status")
    val status: Boolean? = null
): Parcelable
{
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(response!=null) {
            parcel.writeInt(1)
            // The nested Response writes only its message string right after the marker, which
            // Response.CREATOR then reads back.
            response.writeToParcel(parcel, 0)
        }
        else parcel.writeInt(0)
        if(status!=null) {
            parcel.writeInt(1)
            parcel.writeInt(if(status) 1 else 0)
        }
        else parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendDownloadLink> = object : Parcelable.Creator<SendDownloadLink> {
            override fun createFromParcel(parcel: Parcel): SendDownloadLink = SendDownloadLink(
                    if (parcel.readInt() != 0) Response.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )

            override fun newArray(size: Int): Array<SendDownloadLink?> = arrayOfNulls(size)
        }
    }
}
