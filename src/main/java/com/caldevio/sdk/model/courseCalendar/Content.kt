/*
 * Parcels a content item. Four nullable Ints and the nested Info and Teacher each go behind a 1 or
 * 0 flag, and the three strings are written directly. The parcel constructor reads the same
 * sequence writeToParcel writes, so the two must change together.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The content an event or a practice test is about, with its Info and its Teacher.
 */
data class Content(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("contentId") val contentId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("chapterId") val chapterId: Int? = null,
    @SerializedName("subjectId") val subjectId: Int? = null,
    @SerializedName("info") val info: Info? = null,
    @SerializedName("teacher") val teacher: Teacher? = null
) : Parcelable {
    /**
     * The order is id, contentId, the three strings, chapterId, subjectId, info, teacher; for
     * example, id 5 with contentId null reads 1, 5 and then 0 before name.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) Info.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Teacher.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (contentId != null) {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(type)
        if (chapterId != null) {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        } else {
            parcel.writeInt(0)
        }
        if (subjectId != null) {
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        } else {
            parcel.writeInt(0)
        }
        // Info and Teacher each write their own fields after the flag, and their CREATORs read
        // from that same point.
        if (info != null) {
            parcel.writeInt(1)
            info.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (teacher != null) {
            parcel.writeInt(1)
            teacher.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Declared with a nullable type, yet createFromParcel always returns a new Content.
     */
    companion object CREATOR : Parcelable.Creator<Content?> {
        override fun createFromParcel(parcel: Parcel): Content? {
            return Content(parcel)
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
