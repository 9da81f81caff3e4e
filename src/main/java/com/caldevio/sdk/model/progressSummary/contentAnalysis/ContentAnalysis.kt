/*
 * Holds a content type string and an integer time value, and parcels them as a string followed by
 * an int, which createFromParcel reads back in that order. contentType is non-null, so the string
 * read back is asserted with !! and a null in the parcel throws.
 */
package com.caldevio.sdk.model.progressSummary.contentAnalysis

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentAnalysis (
    @SerializedName("contentType") val contentType : String,
    @SerializedName("timespentInMillis") val timespentInMillis : Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ContentAnalysis> {
        override fun createFromParcel(parcel: Parcel): ContentAnalysis {
            return ContentAnalysis(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ContentAnalysis?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentType)
        parcel.writeInt(timespentInMillis)
    }

}
