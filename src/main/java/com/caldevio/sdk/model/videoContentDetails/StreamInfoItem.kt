/*
 * Describes one playable stream of a content item: its type, its url, whether it is the default or
 * a trailer, plus nested Keys and Attributes. Gson fills it from JSON. The Parcel form mixes
 * presence flags for the nullable Booleans and nested objects with plain strings, so writeToParcel
 * and the constructor share one fixed field order.
 */
package com.caldevio.sdk.model.videoContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StreamInfoItem(

    @field:SerializedName("isDefault")
    val isDefault: Boolean? = null,

    @field:SerializedName("streamType")
    val streamType: String? = null,

    @field:SerializedName("keys")
    val keys: Keys? = null,

    @field:SerializedName("attributes")
    val attributes: Attributes? = null,

    @field:SerializedName("isTrailer")
    val isTrailer: Boolean? = null,

    @field:SerializedName("url")
    val url: String? = null

) : Parcelable {

    /**
     * Strings need no flag because readString restores null directly. The nested Keys and
     * Attributes are read through their own CREATORs after a flag.
     */
    constructor(parcel: Parcel) : this(

        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        if (parcel.readInt() != 0) Keys.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Attributes.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isDefault != null) {
            parcel.writeInt(1)
            // A null isDefault writes only the 0 flag, while false writes 1 then 0, so null and
            // false stay distinct after a round trip.
            parcel.writeInt(if (isDefault) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(streamType)
        if (keys != null) {
            parcel.writeInt(1)
            keys.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (attributes != null) {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (isTrailer != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isTrailer) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StreamInfoItem> {
        override fun createFromParcel(parcel: Parcel): StreamInfoItem {
            return StreamInfoItem(parcel)
        }

        override fun newArray(size: Int): Array<StreamInfoItem?> {
            return arrayOfNulls(size)
        }
    }
}
