/*
 * Top-level result for a content's details: the user's progress, a list of stream variants and the
 * content itself, deserialized by Gson. Parceling calls each child's own writeToParcel and
 * CREATOR, with an int flag before each nullable part, so the reading constructor must mirror
 * writeToParcel step for step.
 */
package com.caldevio.sdk.model.videoContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.CommonProgress

data class Response(

    @field:SerializedName("userProgress")
    val userProgress: CommonProgress? = null,

    @field:SerializedName("streamInfo")
    val streamInfo: List<StreamInfoItem>? = null,

    @field:SerializedName("videoContent")
    val videoContent: VideoContent? = null

) : Parcelable {

    /**
     * Field order is userProgress, streamInfo, videoContent. Each starts with a flag, and a flag
     * of 0 means null with nothing else following for that field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) CommonProgress.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            // For a list of two items the parcel holds flag 1, size 2, then for each item a flag
            // and that item's fields.
            val size = parcel.readInt()
            val list = ArrayList<StreamInfoItem?>(size)
            // each element is preceded by a presence flag
            repeat(size) {
                list.add(if (parcel.readInt() != 0) StreamInfoItem.createFromParcel(parcel) else null)
            }
            @Suppress("UNCHECKED_CAST")
            list as List<StreamInfoItem>
        } else null,
        if (parcel.readInt() != 0) VideoContent.CREATOR.createFromParcel(parcel) else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (userProgress != null) {
            parcel.writeInt(1)
            userProgress.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (streamInfo != null) {
            parcel.writeInt(1)
            // The size is written before the items so the reader knows how many element flags to
            // consume. An empty list writes flag 1 and size 0.
            parcel.writeInt(streamInfo.size)
            streamInfo.forEach {
                if (it != null) {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        if (videoContent != null) {
            parcel.writeInt(1)
            videoContent.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response {
            return Response(parcel)
        }

        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }
}
