/*
 * Wraps a response list of ResponseItem objects and a status flag decoded by Gson. It parcels them
 * with an explicit presence-flag layout that the Parcel constructor reads back in the same order.
 * Nested items are written and rebuilt through ResponseItem's own writeToParcel and CREATOR.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetPackageDetails(

    @field:SerializedName("response")
    val response: List<ResponseItem?>? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    /**
     * Layout read here: a list flag, the count, a flag before each item's fields, then a status
     * flag and its value. Example: response [a, null] with status true becomes 1, 2, 1, a's
     * fields, 0, 1, 1.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { creatorPresent ->
            if (creatorPresent != 0) {
                (0 until source.readInt()).map {
                    source.readInt().let { type ->
                        if (type != 0) ResponseItem.CREATOR.createFromParcel(source) else null
                    }
                }
            } else {
                null
            }
        },
        if (source.readInt() != 0) source.readInt() != 0 else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val responseItems = response
        if (responseItems != null) {
            writeInt(1)
            writeInt(responseItems.size)
            for (responseItem in responseItems) {
                if (responseItem != null) {
                    writeInt(1)
                    responseItem.writeToParcel(this, 0)
                } else {
                    writeInt(0)
                }
            }
        } else {
            writeInt(0)
        }
        val statusItem = status
        if ((statusItem) != null) {
            writeInt(1)
            writeInt(if (statusItem) 1 else 0)
        } else {
            writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetPackageDetails> = object :
            Parcelable.Creator<GetPackageDetails> {
            override fun createFromParcel(source: Parcel): GetPackageDetails =
                GetPackageDetails(source)

            override fun newArray(size: Int): Array<GetPackageDetails?> =
                arrayOfNulls(size)
        }
    }

}
