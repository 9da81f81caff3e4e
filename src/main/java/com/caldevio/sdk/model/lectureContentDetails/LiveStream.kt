/*
 * Pairs a broadcast channel with a list of stream items from JSON and parcels both. The list is
 * encoded as a presence flag, then its size, then for each element its own flag and, if set, the
 * item's data. This way both a null list and null elements survive the round trip.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LiveStream (
    @SerializedName("broadcastChannel") val broadcastChannel : BroadcastChannel? = null,
    @SerializedName("streams") val streams: List<StreamsItem?>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (broadcastChannel != null) {
            parcel.writeInt(1)
            broadcastChannel.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (streams != null) {
            parcel.writeInt(1)
            // For streams = [a, null], the output is 1, 2, 1, then a's fields, then 0.
            parcel.writeInt(streams.size)
            streams.forEach {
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
    }

    companion object CREATOR : Parcelable.Creator<LiveStream> {
        override fun createFromParcel(parcel: Parcel) = LiveStream(
            broadcastChannel = if (parcel.readInt() != 0) BroadcastChannel.CREATOR.createFromParcel(parcel) else null
            , streams =  if (parcel.readInt() != 0) {
                (1..parcel.readInt()).map {
                    if (parcel.readInt() != 0) StreamsItem.CREATOR.createFromParcel(parcel) else null
                } as ArrayList<StreamsItem?>
            } else null
        )

        override fun newArray(size: Int): Array<LiveStream?> {
            return arrayOfNulls(size)
        }
    }
}
