/*
 * Wraps a single optional message string mapped by Gson, with Parcelable support so it can be
 * embedded inside a BookmarkContent parcel.
 */
package com.caldevio.sdk.model.bookmarkContent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Response(

        @field:SerializedName("message")
        val message: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence marker is needed because Parcel.writeString accepts null and readString
        // returns it, keeping this a single entry.
        parcel.writeString(message)
    }

    class Creator : Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response {
            return Response(
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
