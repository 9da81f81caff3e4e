package com.caldevio.sdk.model.progressSummary.contentCompletion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * This is model class for the usage of Content completion response
 * It's a like a representation of array of contentCompletion of the response object
 * Content completion is the number of videos or assements or link of completed or incomplete part of the sub topics
 *
 *
 * @param contents includes the list of content completion values of the sellected
 * @param type includes the type of the sellected
 */
data class ContentCompletionResponse(
    @SerializedName("contents") val contents: List<ContentCompletion>? = null,
    @SerializedName("type") val type: String? = null
) : Parcelable{

    /**
     * Layout is a presence int, then the size and each ContentCompletion if present, then type.
     * Null writes 0, while an empty list writes 1 then 0, so null and empty stay distinct.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and the items themselves
        if (contents != null) {
            parcel.writeInt(1)
            parcel.writeInt(contents.size)
            for (completion in contents) {
                completion.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // type is written even when contents is null, so the reader takes it after the list block.
        // writeString accepts null here.
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentCompletionResponse> {
        override fun createFromParcel(parcel: Parcel): ContentCompletionResponse {
            val list: ArrayList<ContentCompletion>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                list = ArrayList(size)
                // Reads exactly size records in order, for example size 3 reads three
                // ContentCompletion entries.
                while (size != 0) {
                    list.add(ContentCompletion.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                list = null
            }
            // The list is built before readString runs, which matches the write order.
            return ContentCompletionResponse(list, parcel.readString())
        }

        override fun newArray(size: Int): Array<ContentCompletionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
