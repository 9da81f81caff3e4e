/*
 * Carries a user's progress on one piece of content; Gson parses it from JSON and it is sent as a
 * Parcelable. Every field except the two strings is written as a 1/0 presence marker, followed by
 * its value when present. contentType and status rely on Parcel.writeString, which records null
 * itself, so they carry no marker. The Parcel constructor reads in exactly the writing order, so
 * adding or moving a field means changing both in step.
 */
package com.caldevio.sdk.model.testContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.recentlyTakenTests.getRecentTests.ContentData

data class UserProgress(
    @field:SerializedName("percentCompleted")
    val percentCompleted: Double? = null,
    @field:SerializedName("contentData")
    val contentData: ContentData? = null,
    @field:SerializedName("lastActivityDate")
    val lastActivityDate: Long? = null,
    @field:SerializedName("chapterId")
    val chapterId: Int? = null,
    @field:SerializedName("showProgress")
    val showProgress: Boolean? = null,
    @field:SerializedName("contentId")
    val contentId: Int? = null,
    @field:SerializedName("courseId")
    val courseId: Int? = null,
    @field:SerializedName("contentType")
    val contentType: String? = null,
    @field:SerializedName("userId")
    val userId: Int? = null,
    @field:SerializedName("subjectId")
    val subjectId: Int? = null,
    @field:SerializedName("status")
    val status: String? = null
) : Parcelable {
    /**
     * Each read takes the marker first and then the value only if the marker is nonzero; the two
     * readString calls take no marker because the writer wrote none.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else ContentData.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A percentCompleted of 42.5 is written as int 1 followed by double 42.5, while null is
        // written as int 0 alone.
        percentCompleted?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // The nested ContentData writes its own fields inline at this position, so the reader must
        // call ContentData.CREATOR at the same point in its sequence.
        contentData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        lastActivityDate?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        chapterId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // showProgress is stored as int 1 or 0 after its marker, so true gives 1, 1 and false
        // gives 1, 0.
        showProgress?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        contentId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        courseId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // No presence marker here, because writeString encodes null itself and the constructor
        // reads it back with a bare readString.
        parcel.writeString(contentType)
        userId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        subjectId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserProgress> {
        override fun createFromParcel(parcel: Parcel): UserProgress {
            return UserProgress(parcel)
        }

        override fun newArray(size: Int): Array<UserProgress?> {
            return arrayOfNulls(size)
        }
    }
}
