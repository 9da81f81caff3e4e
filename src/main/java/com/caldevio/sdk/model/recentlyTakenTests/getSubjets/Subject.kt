/*
 * Describes one subject: text fields, optional integer ids and an optional nested SubjectStats,
 * mapped from JSON by Gson and parcelled for Android. Strings go through writeString and
 * readString, which carry null themselves, so they get no flag. Each Int? field and the nested
 * stats get a 1 or 0 flag before their value. The constructor must read in the exact order
 * writeToParcel writes, with strings and flagged ints interleaved.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getSubjets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Subject(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("courseId")
    val courseId: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("masterSubjectCode")
    val masterSubjectCode: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("seqNo")
    val seqNo: Int? = null,
    @SerializedName("subjectStats")
    val subjectStats: SubjectStats? = null
): Parcelable {
    /**
     * Reordering any argument here shifts every later read. With code "X" and courseId null, the
     * writes are the string and then 0; reading back takes readString, then readInt of 0, and
     * yields null without a further read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) SubjectStats.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no flag because writeString records null itself.
        parcel.writeString(code)
        courseId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(description)
        parcel.writeString(iconUrl)
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(image)
        parcel.writeString(masterSubjectCode)
        parcel.writeString(name)
        seqNo?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // The nested stats are written inline by their own writeToParcel, so in a subject list
        // their bytes sit between this subject and the next one.
        subjectStats?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this companion by the name CREATOR; the list reader in
     * RecentSubjectsResponse also calls it directly.
     */
    companion object CREATOR : Parcelable.Creator<Subject> {
        override fun createFromParcel(parcel: Parcel): Subject {
            return Subject(parcel)
        }

        override fun newArray(size: Int): Array<Subject?> {
            return arrayOfNulls(size)
        }
    }
}
