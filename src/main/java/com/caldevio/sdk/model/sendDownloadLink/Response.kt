/*
 * Wraps a single nullable message string, mapped by Gson from the "message" key and passed through
 * a Parcel.
 */
package com.caldevio.sdk.model.sendDownloadLink

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("message")
    val message: String? = null
): Parcelable
{
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so no presence marker is needed; readString in CREATOR returns
        // it as null again.
        parcel.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response = Response(
                    parcel.readString()
            )

            override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
        }
    }
}
