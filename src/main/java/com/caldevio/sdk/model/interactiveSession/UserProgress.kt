/*
 * Holds a user's progress record for a piece of content, filled by Gson from the annotated JSON
 * keys and carried between Android components as a Parcelable. Each nullable number, each boolean
 * and the nested ContentData is written as an int presence flag (1 or 0), followed by the value
 * only when it is present, while the two strings are written directly. The Parcel constructor
 * mirrors this sequence. A Parcel holds no field names, so reads and writes must stay in the same
 * order; any mismatch shifts every later value.
 */
package com.caldevio.sdk.model.interactiveSession

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserProgress(
    @SerializedName("percentCompleted")
    val percentCompleted: Double? = null,
    @SerializedName("contentData")
    val contentData: ContentData? = null,
    @SerializedName("lastActivityDate")
    val lastActivityDate: Long? = null,
    @SerializedName("chapterId")
    val chapterId: Int? = null,
    @SerializedName("showProgress")
    val showProgress: Boolean? = null,
    @SerializedName("contentId")
    val contentId: Int? = null,
    @SerializedName("courseId")
    val courseId: Int? = null,
    @SerializedName("contentType")
    val contentType: String? = null,
    @SerializedName("userId")
    val userId: Int? = null,
    @SerializedName("subjectId")
    val subjectId: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("isBookmarked")
    val isBookmarked: Boolean? = false,
) : Parcelable {
    /**
     * Arguments are evaluated in order, each consuming its flag and then, only if the flag is
     * non-zero, its value. For example, the ints 1, 1 for showProgress yield true, while a lone 0
     * yields null and the next read starts at contentId's flag. contentType and status use
     * readString, which carries null itself, so they have no flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { ContentData.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (percentCompleted != null) {
            parcel.writeInt(1)
            parcel.writeDouble(percentCompleted)
        } else parcel.writeInt(0)
        if (contentData != null) {
            parcel.writeInt(1)
            // The nested object writes its own fields inline into the same parcel, with flags 0.
            contentData.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (lastActivityDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(lastActivityDate)
        } else parcel.writeInt(0)
        if (chapterId != null) {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        } else parcel.writeInt(0)
        if (showProgress != null) {
            parcel.writeInt(1)
            // A boolean is stored as int 1 or 0 after the presence flag, so a true value occupies
            // two ints: 1, 1.
            parcel.writeInt(if (showProgress) 1 else 0)
        } else parcel.writeInt(0)
        if (contentId != null) {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        } else parcel.writeInt(0)
        if (courseId != null) {
            parcel.writeInt(1)
            parcel.writeInt(courseId)
        } else parcel.writeInt(0)
        parcel.writeString(contentType)
        if (userId != null) {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        } else parcel.writeInt(0)
        if (subjectId != null) {
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        } else parcel.writeInt(0)
        parcel.writeString(status)
        // A null isBookmarked is written as flag 0 and read back as null, not as the false default
        // used when the argument is omitted.
        if (isBookmarked != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isBookmarked) 1 else 0)
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray returns an array of nulls of the requested size, for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<UserProgress> {
        override fun createFromParcel(parcel: Parcel): UserProgress {
            return UserProgress(parcel)
        }

        override fun newArray(size: Int): Array<UserProgress?> {
            return arrayOfNulls(size)
        }
    }
}
