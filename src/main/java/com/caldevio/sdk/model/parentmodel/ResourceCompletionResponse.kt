/*
 * Wraps a list of content items and a type string decoded by Gson, and parcels them for passing
 * between Android components. The list uses the same layout as the lists in
 * ParentCalenderResponse: a presence flag, the size, then a flag before each element. The type
 * string is written after the list.
 */
package com.caldevio.sdk.model.parentmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Class helps to get data for content and type
 */
data class ResourceCompletionResponse(
    @SerializedName("contents")
    val contents: List<ContentsItem?>? = null,
    @SerializedName("type")
    val type: String? = null
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * An empty list writes 1 then size 0 and no elements, so it reads back as an empty list rather
     * than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (contents != null) {
            parcel.writeInt(1)
            parcel.writeInt(contents.size)
            for (items in contents) {
                if (items != null) {
                    parcel.writeInt(1)
                    items.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<ResourceCompletionResponse> {
        // Reads the fields in the order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): ResourceCompletionResponse {
            // contents stays null when the presence flag is 0, so a null list survives the round
            // trip as null rather than becoming empty.
            var contents: ArrayList<ContentsItem?>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                contents = ArrayList(size)
                while (size != 0) {
                    contents.add(if (parcel.readInt() != 0) ContentsItem.CREATOR.createFromParcel(parcel) else null)
                    size--
                }
            }
            val type = parcel.readString()
            return ResourceCompletionResponse(contents, type)
        }

        override fun newArray(size: Int): Array<ResourceCompletionResponse?> {
            return arrayOfNulls(size)
        }
    }

}
