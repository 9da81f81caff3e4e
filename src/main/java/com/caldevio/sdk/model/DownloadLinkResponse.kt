/*
 * Holds the optional message of a download-link response from JSON. It is parcelled as one string
 * with no presence flag, and DownloadLink embeds it.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DownloadLinkResponse(

    @SerializedName("message")
    val message: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()) {
    }

    /**
     * writeString keeps a null message, so no presence int is needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadLinkResponse> {
        override fun createFromParcel(parcel: Parcel): DownloadLinkResponse {
            return DownloadLinkResponse(parcel)
        }

        override fun newArray(size: Int): Array<DownloadLinkResponse?> {
            return arrayOfNulls(size)
        }
    }
}
