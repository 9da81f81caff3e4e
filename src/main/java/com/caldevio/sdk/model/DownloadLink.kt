/*
 * Holds a download-link result from JSON: an optional nested response and an optional status. Both
 * are parcelled behind presence flags, response first and then status, and the Parcel constructor
 * must keep that order.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DownloadLink(

    @SerializedName("response")
    val response: DownloadLinkResponse? = null,

    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    /**
     * The nested response is read through its CREATOR before the status pair, matching the write
     * order below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else DownloadLinkResponse.CREATOR.createFromParcel(
                parcel
            )
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1)
            // DownloadLinkResponse writes only its message string, so this adds exactly one string
            // to the parcel.
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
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

    companion object CREATOR : Parcelable.Creator<DownloadLink> {
        override fun createFromParcel(parcel: Parcel): DownloadLink {
            return DownloadLink(parcel)
        }

        override fun newArray(size: Int): Array<DownloadLink?> {
            return arrayOfNulls(size)
        }
    }
}
