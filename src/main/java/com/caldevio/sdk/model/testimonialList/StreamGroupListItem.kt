/*
 * Describes one testimonial entry: a critic's name and type, their review text, a rating, and
 * codes tying it to a package and a stream, all optional as parsed by Gson. writeToParcel and the
 * Parcel constructor must process the eight fields in exactly the same order, because a Parcel
 * carries no field names.
 */
package com.caldevio.sdk.model.testimonialList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StreamGroupListItem(

    @field:SerializedName("seqNo")
    val seqNo: Int? = null,

    @field:SerializedName("masterPackageCode")
    val masterPackageCode: String? = null,

    @field:SerializedName("review")
    val review: String? = null,

    @field:SerializedName("criticType")
    val criticType: String? = null,

    @field:SerializedName("rating")
    val rating: Double? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("criticName")
    val criticName: String? = null,

    @field:SerializedName("streamCode")
    val streamCode: String? = null
) : Parcelable {
    /**
     * Argument order mirrors the write order: seqNo, masterPackageCode, review, criticType,
     * rating, id, criticName, streamCode.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()) {
    }

    // Nullable numbers are preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (seqNo != null) {
            parcel.writeInt(1)
            parcel.writeInt(seqNo)
        } else {
            parcel.writeInt(0)
        }
        // writeString and readString carry null themselves, so the strings need no presence flag,
        // unlike the Int and Double fields.
        parcel.writeString(masterPackageCode)
        parcel.writeString(review)
        parcel.writeString(criticType)
        if (rating != null) {
            parcel.writeInt(1)
            // A rating of 4.5 is written as int 1 then double 4.5; a null rating is just int 0.
            parcel.writeDouble(rating)
        } else {
            parcel.writeInt(0)
        }
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(criticName)
        parcel.writeString(streamCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StreamGroupListItem> {
        override fun createFromParcel(parcel: Parcel): StreamGroupListItem {
            return StreamGroupListItem(parcel)
        }

        override fun newArray(size: Int): Array<StreamGroupListItem?> {
            return arrayOfNulls(size)
        }
    }
}
