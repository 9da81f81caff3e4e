/*
 * Carries one subject's text and numeric details, mapped from JSON keys, and flattens them into an
 * Android Parcel. Strings go through writeString and readString, which carry null on their own.
 * The three Int? fields each write a flag int ahead of the value. The constructor must read
 * exactly the mixed sequence that writeToParcel writes.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Subject(
    @SerializedName("image") val image: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("seqNo") val seqNo: Int? = null,
    @SerializedName("masterSubjectCode") val masterSubjectCode: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null,
    @SerializedName("courseId") val courseId: Int? = null
) : Parcelable {
    /**
     * The reads mirror writeToParcel field for field: seqNo is the third item, id the seventh and
     * courseId the last.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    /**
     * With seqNo = 2 and id = null, the parcel after the first two strings holds 1, 2, then
     * masterSubjectCode, name and description, then 0, then iconUrl.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(code)
        if (seqNo != null) {
            parcel.writeInt(1)
            parcel.writeInt(seqNo)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(masterSubjectCode)
        parcel.writeString(name)
        parcel.writeString(description)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(iconUrl)
        if (courseId != null) {
            parcel.writeInt(1)
            parcel.writeInt(courseId)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this under the name CREATOR. createFromParcel builds a new Subject from the
     * parcel on each call.
     */
    companion object CREATOR : Parcelable.Creator<Subject?> {
        override fun createFromParcel(parcel: Parcel): Subject? {
            return Subject(parcel)
        }

        override fun newArray(size: Int): Array<Subject?> {
            return arrayOfNulls(size)
        }
    }
}
