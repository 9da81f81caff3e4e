/*
 * Holds a progress record for one content item as a Gson-mapped data class that can also be passed
 * through an Android Parcel. writeToParcel emits the fields in declaration order, putting an int
 * presence flag (1 or 0) before each nullable number, Boolean or nested ContentData and writing
 * strings directly. CREATOR.createFromParcel reads them back in that same order. The nested
 * ContentData is written inline by its own writeToParcel and read by ContentData.createFromParcel,
 * so the layouts of both classes must stay in step.
 */
package com.caldevio.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so JSON keys that are missing stay null, and
 * because every parameter has a default Kotlin also emits a no-argument constructor. Each
 * SerializedName equals its property name, which keeps the JSON key fixed if the property is
 * renamed.
 */
data class CommonProgress(
    @SerializedName("bookmarkTimeInMillis")
    val bookmarkTimeInMillis: Long? = null,
    @SerializedName("courseId")
    val courseId: Int? = null,
    @SerializedName("isBookmarked")
    val isBookmarked: Boolean? = null,
    @SerializedName("percentCompleted")
    val percentCompleted: Float? = null,
    @SerializedName("contentData")
    val contentData: ContentData? = null,
    @SerializedName("timeWatchedInSec")
    val timeWatchedInSec: Int? = null,
    @SerializedName("isCompleted")
    val isCompleted: Boolean? = null,
    @SerializedName("chapterId")
    val chapterId: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("subjectId")
    val subjectId: Int? = null,
    @SerializedName("lastActivityDate")
    val lastActivityDate: Long? = null,
    @SerializedName("contentType")
    val contentType: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("userId")
    val userId: Int? = null,
    @SerializedName("contentId")
    val contentId: Int? = null,
    @SerializedName("showProgress")
    val showProgress: Boolean? = null
) : Parcelable {
    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android looks up to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CommonProgress> {
        override fun createFromParcel(parcel: Parcel): CommonProgress {
            // Arguments are positional and must follow writeToParcel's order exactly. A flag of 0
            // means the value was null and nothing else was written for it. For the Booleans a
            // flag of 1 is followed by 1 or 0, so a stored false reads as flag 1 then 0.
            return CommonProgress(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                if (parcel.readInt() != 0) ContentData.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<CommonProgress?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (bookmarkTimeInMillis != null) {
                writeInt(1)
                writeLong(bookmarkTimeInMillis)
            } else {
                writeInt(0)
            }
            if (courseId != null) {
                writeInt(1)
                writeInt(courseId)
            } else {
                writeInt(0)
            }
            if (isBookmarked != null) {
                writeInt(1)
                // Booleans go as ints, so a non-null false costs two ints: 1 for present, then 0.
                writeInt(if (isBookmarked) 1 else 0)
            } else {
                writeInt(0)
            }
            if (percentCompleted != null) {
                writeInt(1)
                writeFloat(percentCompleted)
            } else {
                writeInt(0)
            }
            if (contentData != null) {
                writeInt(1)
                // Written inline without a class name, so the reader must call
                // ContentData.createFromParcel directly rather than a generic Parcelable read.
                contentData.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
            if (timeWatchedInSec != null) {
                writeInt(1)
                writeInt(timeWatchedInSec)
            } else {
                writeInt(0)
            }
            if (isCompleted != null) {
                writeInt(1)
                writeInt(if (isCompleted) 1 else 0)
            } else {
                writeInt(0)
            }
            if (chapterId != null) {
                writeInt(1)
                writeInt(chapterId)
            } else {
                writeInt(0)
            }
            // writeString handles null by itself and readString returns it, so string fields get
            // no presence flag.
            writeString(type)
            if (subjectId != null) {
                writeInt(1)
                writeInt(subjectId)
            } else {
                writeInt(0)
            }
            if (lastActivityDate != null) {
                writeInt(1)
                writeLong(lastActivityDate)
            } else {
                writeInt(0)
            }
            writeString(contentType)
            writeString(status)
            if (userId != null) {
                writeInt(1)
                writeInt(userId)
            } else {
                writeInt(0)
            }
            if (contentId != null) {
                writeInt(1)
                writeInt(contentId)
            } else {
                writeInt(0)
            }
            if (showProgress != null) {
                writeInt(1)
                writeInt(if (showProgress) 1 else 0)
            } else {
                writeInt(0)
            }
        }
    }

}
