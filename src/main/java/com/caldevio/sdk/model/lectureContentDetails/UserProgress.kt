/*
 * Holds one user's progress record for a piece of course content, filled from JSON by Gson through
 * the serialized names and carried between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order, and Creator.createFromParcel reads them back in that
 * same order, so the two must always change together. Each nullable number or boolean gets a
 * presence int before its value, while the two strings rely on writeString and readString to carry
 * null. The nested ContentData writes itself into the same parcel and is read back through
 * ContentData.CREATOR.
 */
package com.caldevio.sdk.model.lectureContentDetails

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
    val isBookmarked: Boolean? = null,

    @SerializedName("bookmarkTimeInMillis")
    val bookmarkTimeInMillis: Long? = null
) : Parcelable {

    /**
     * Any field added, removed or reordered here must be mirrored in createFromParcel, or every
     * later read takes the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (percentCompleted == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // For 42.5 the parcel gets 1 then 42.5; for null it gets a single 0 and no double.
            parcel.writeDouble(percentCompleted)
        }

        if (contentData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The nested object's fields sit inline at this point, so ContentData.CREATOR must
            // read them before the lastActivityDate flag.
            contentData.writeToParcel(parcel, 0)
        }

        if (lastActivityDate == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(lastActivityDate)
        }

        if (chapterId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        }

        if (showProgress == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Stored as ints: true gives 1,1, false gives 1,0 and null gives 0 alone; the reader
            // treats any nonzero second int as true.
            parcel.writeInt(if (showProgress) 1 else 0)
        }

        if (contentId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        }

        if (courseId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(courseId)
        }

        // This slot has no presence flag because writeString stores null itself, and the reader
        // calls readString at the same slot.
        parcel.writeString(contentType)

        if (userId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }

        if (subjectId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        }

        // Like contentType, this string is read with readString between the subjectId and
        // isBookmarked slots.
        parcel.writeString(status)

        if (isBookmarked == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBookmarked) 1 else 0)
        }

        if (bookmarkTimeInMillis == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(bookmarkTimeInMillis)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin evaluates constructor arguments left to right, so each presence readInt is consumed
     * just before the value it guards.
     */
    class Creator : Parcelable.Creator<UserProgress> {
        // Each nullable value is preceded by a presence flag written in writeToParcel
        override fun createFromParcel(parcel: Parcel): UserProgress {
            return UserProgress(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else ContentData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        /**
         * Entries start as null for the framework to fill.
         */
        override fun newArray(size: Int): Array<UserProgress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android looks up by that name when it rebuilds
         * the object from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserProgress> = Creator()
    }

}
