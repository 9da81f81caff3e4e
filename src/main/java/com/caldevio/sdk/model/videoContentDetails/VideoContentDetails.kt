/*
 * Carries a response and a status flag from Gson-parsed JSON across Android parcels; each nullable
 * field is written as a 0/1 presence flag followed by its value, so null survives the round trip.
 */
package com.caldevio.sdk.model.videoContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoContentDetails(

    @SerializedName("response")
    val response: Response? = null,

    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    /**
     * Must read in exactly the order writeToParcel writes; a zero flag yields null without reading
     * a value.
     */
    constructor(source: Parcel) : this(
        source.readInt().takeIf { it != 0 }?.let { Response.CREATOR.createFromParcel(source) },
        source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (response != null) {
            writeInt(1)
            response.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (status == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // For status false this writes 1 then 0, which the constructor reads back as false
            // rather than null.
            writeInt((if (status) 1 else 0))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoContentDetails> = object : Parcelable.Creator<VideoContentDetails> {
            override fun createFromParcel(source: Parcel): VideoContentDetails = VideoContentDetails(source)
            override fun newArray(size: Int): Array<VideoContentDetails?> = arrayOfNulls(size)
        }
    }
}
