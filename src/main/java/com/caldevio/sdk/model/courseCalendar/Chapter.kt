/*
 * Parcels a chapter's ten fields in declaration order. Nullable Ints and the nested Stats are each
 * preceded by a 1 or 0 flag. The parcel constructor reads back the exact sequence writeToParcel
 * writes, so any field change must be made in both places.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A chapter with the keys of subjectChapters.ChaptersItem; its Stats carry the counts.
 */
data class Chapter(
    @SerializedName("image") val image: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("seqNo") val seqNo: Int? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subjectId") val subjectId: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("stats") val stats: Stats? = null
) : Parcelable {
    /**
     * The reads must match the writes one for one; for example, seqNo 3 with id null is read as 1,
     * 3 and then 0, and a missed flag would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) Stats.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(code)
        if (seqNo != null) {
            parcel.writeInt(1)
            parcel.writeInt(seqNo)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(icon)
        parcel.writeString(description)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        if (subjectId != null) {
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
        // Stats writes its own fields right after the flag, and Stats.CREATOR reads them back from
        // the same position.
        if (stats != null) {
            parcel.writeInt(1)
            stats.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Typed as Creator<Chapter?>, but createFromParcel always builds a Chapter and never returns
     * null.
     */
    companion object CREATOR : Parcelable.Creator<Chapter?> {
        override fun createFromParcel(parcel: Parcel): Chapter? {
            return Chapter(parcel)
        }

        override fun newArray(size: Int): Array<Chapter?> {
            return arrayOfNulls(size)
        }
    }
}
