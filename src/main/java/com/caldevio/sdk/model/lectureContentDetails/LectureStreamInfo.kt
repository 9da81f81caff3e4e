/*
 * Groups the stream variants, lecture status, event and content of a lecture as Gson maps them
 * from JSON, and moves them through a Parcel. Each nested object is written as an int flag,
 * followed, when nonzero, by that object's own writeToParcel output. createFromParcel reads the
 * flag and then calls the matching CREATOR, so the nested types must also keep their write and
 * read order in step. lectureStatus is the only plain string, and it is written directly.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LectureStreamInfo(
    @SerializedName("videoStream") val videoStream: VideoStream? = null,
    @SerializedName("catchupStream") val catchupStream: CatchupStream? = null,
    @SerializedName("liveStream") val liveStream: LiveStream? = null,
    @SerializedName("lectureStatus") val lectureStatus: String? = null,
    @SerializedName("event") val event: Event? = null,
    @SerializedName("content") val content: Content? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is videoStream, catchupStream, liveStream, lectureStatus, event,
        // content, and createFromParcel below follows the same sequence.
        if (videoStream != null) {
            parcel.writeInt(1)
            videoStream.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (catchupStream != null) {
            parcel.writeInt(1)
            catchupStream.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (liveStream != null) {
            parcel.writeInt(1)
            liveStream.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lectureStatus)
        if (event != null) {
            parcel.writeInt(1)
            event.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (content != null) {
            parcel.writeInt(1)
            content.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<LectureStreamInfo> {
        /**
         * A nonzero flag passes the parcel, positioned just after the flag, to the nested CREATOR.
         * That CREATOR consumes exactly that object's fields before the next flag is read.
         */
        override fun createFromParcel(parcel: Parcel) = LectureStreamInfo(
            videoStream = if (parcel.readInt() != 0) VideoStream.CREATOR.createFromParcel(parcel) else null
            , catchupStream = if (parcel.readInt() != 0) CatchupStream.CREATOR.createFromParcel(parcel) else null
            , liveStream = if (parcel.readInt() != 0) LiveStream.CREATOR.createFromParcel(parcel) else null
            , lectureStatus = parcel.readString()
            , event = if (parcel.readInt() != 0) Event.CREATOR.createFromParcel(parcel) else null
            , content = if (parcel.readInt() != 0) Content.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<LectureStreamInfo?> {
            return arrayOfNulls(size)
        }
    }
}
