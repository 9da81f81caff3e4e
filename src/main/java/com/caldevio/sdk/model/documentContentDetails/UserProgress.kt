/*
 * Carries one user's progress on a piece of content as Gson parses it: completion percentage,
 * bookmark state, ids, timestamps, type and status. It copies that record through an Android
 * Parcel. Every field is non-null, so, unlike its sibling models, it writes no presence flags.
 * Each value follows straight after the one before, and contentData is written inline by its own
 * writer between the two booleans.
 */
package com.caldevio.sdk.model.documentContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserProgress(
    @SerializedName("percentCompleted") val percentCompleted: Double,
    @SerializedName("isBookmarked") val isBookmarked: Boolean,
    @SerializedName("contentData") val contentData: ContentData,
    @SerializedName("showProgress") val showProgress: Boolean,
    @SerializedName("contentId") val contentId: Int,
    @SerializedName("userId") val userId: Int,
    @SerializedName("subjectId") val subjectId: Int,
    @SerializedName("bookmarkTimeInMillis") val bookmarkTimeInMillis: Long,
    @SerializedName("lastActivityDate") val lastActivityDate: Long,
    @SerializedName("chapterId") val chapterId: Int,
    @SerializedName("courseId") val courseId: Int,
    @SerializedName("contentType") val contentType: String,
    @SerializedName("status") val status: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(percentCompleted)
        // Booleans travel as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        parcel.writeInt(if (isBookmarked) 1 else 0)
        contentData.writeToParcel(parcel, 0)
        parcel.writeInt(if (showProgress) 1 else 0)
        parcel.writeInt(contentId)
        parcel.writeInt(userId)
        parcel.writeInt(subjectId)
        parcel.writeLong(bookmarkTimeInMillis)
        parcel.writeLong(lastActivityDate)
        parcel.writeInt(chapterId)
        parcel.writeInt(courseId)
        parcel.writeString(contentType)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserProgress> {
        override fun createFromParcel(parcel: Parcel): UserProgress {
            // Arguments are read in the same order the fields were written. Reading a long where
            // an int was written would shift every later value. The two trailing strings use !!,
            // so a null string at either position throws instead of building the object.
            return UserProgress(
                parcel.readDouble(),
                parcel.readInt() != 0,
                ContentData.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserProgress?> {
            return arrayOfNulls(size)
        }
    }
}
