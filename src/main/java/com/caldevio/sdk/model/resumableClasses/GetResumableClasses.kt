/*
 * Wraps a Response and a Boolean status, both read from JSON by Gson, and lets them travel
 * together as a Parcelable. A present Response is nested in the same parcel behind a presence
 * flag, and then the status is written.
 */
package com.caldevio.sdk.model.resumableClasses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetResumableClasses(

    @SerializedName("response")
    val response: Response? = null,

    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (this@GetResumableClasses.response != null) {
            writeInt(1)
            // Writes the Response inline in this parcel, so Response.CREATOR must consume exactly
            // what was written here before status is read.
            this@GetResumableClasses.response.writeToParcel(dest, 0)
        } else
            writeInt(0)
        if (this@GetResumableClasses.status != null) {
            writeInt(1)
            // After the presence flag the Boolean is stored as an int: true writes 1 then 1, false
            // writes 1 then 0, and null writes only 0.
            writeInt((if (this@GetResumableClasses.status) 1 else 0))
        } else
            writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetResumableClasses> =
            object : Parcelable.Creator<GetResumableClasses> {
                override fun createFromParcel(source: Parcel): GetResumableClasses =
                    GetResumableClasses(
                        if (source.readInt() == 0) null else Response.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else source.readInt() != 0
                    )

                override fun newArray(size: Int): Array<GetResumableClasses?> =
                    arrayOfNulls(size)
            }
    }
}
