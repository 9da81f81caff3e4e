/*
 * Holds one progress record for a content item, filled by Gson from the JSON keys named in the
 * annotations, and carries it between Android components as a Parcel. writeToParcel writes the
 * thirteen fields in constructor order, and Creator.createFromParcel reads them back in that same
 * order and passes them to the constructor by position. A Parcel stores no field names, so the
 * writer and reader must change together: one added, removed or reordered field shifts every later
 * read. The nested content data is written inline through its own parcel code.
 */
package com.caldevio.sdk.model.recentConcepts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a JSON key that is absent leaves that
 * property null.
 */
data class RecentConceptsProgres(
    @SerializedName("bookmarkTimeInMillis")
    val bookmarkTimeInMillis: Long? = null,
    @SerializedName("chapterId")
    val chapterId: Int? = null,
    @SerializedName("contentData")
    val contentData: ContentData? = null,
    @SerializedName("contentId")
    val contentId: Int? = null,
    @SerializedName("contentType")
    val contentType: String? = null,
    @SerializedName("courseId")
    val courseId: Int? = null,
    @SerializedName("isBookmarked")
    val isBookmarked: Boolean? = null,
    @SerializedName("lastActivityDate")
    val lastActivityDate: Long? = null,
    @SerializedName("percentCompleted")
    val percentCompleted: Double? = null,
    @SerializedName("showProgress")
    val showProgress: Boolean? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("subjectId")
    val subjectId: Int? = null,
    @SerializedName("userId")
    val userId: Int? = null
):Parcelable {

    // Each nullable value is preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, bookmarkTimeInMillis = 1500 writes Int 1 and then Long 1500, while null
        // writes only Int 0, so the reader must check the flag before it reads a value.
        if (bookmarkTimeInMillis != null) {
            parcel.writeInt(1)
            parcel.writeLong(bookmarkTimeInMillis)
        } else {
            parcel.writeInt(0)
        }
        if (chapterId != null) {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        } else {
            parcel.writeInt(0)
        }
        if (contentData != null) {
            parcel.writeInt(1)
            // The nested object writes its fields straight into this parcel with no type header,
            // so the reader must call ContentData.CREATOR at exactly this position.
            contentData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (contentId != null) {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        } else {
            parcel.writeInt(0)
        }
        // Strings take no presence flag because writeString records null itself, and readString
        // gives it back as null.
        parcel.writeString(contentType)
        if (courseId != null) {
            parcel.writeInt(1)
            parcel.writeInt(courseId)
        } else {
            parcel.writeInt(0)
        }
        if (isBookmarked != null) {
            parcel.writeInt(1)
            // A Boolean becomes a flag and then an int: true is written as 1, 1, false as 1, 0,
            // and null as a single 0.
            parcel.writeInt(if (isBookmarked) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (lastActivityDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(lastActivityDate)
        } else {
            parcel.writeInt(0)
        }
        if (percentCompleted != null) {
            parcel.writeInt(1)
            parcel.writeDouble(percentCompleted)
        } else {
            parcel.writeInt(0)
        }
        if (showProgress != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (showProgress) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
        if (subjectId != null) {
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        } else {
            parcel.writeInt(0)
        }
        if (userId != null) {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RecentConceptsProgres> {
        override fun createFromParcel(parcel: Parcel): RecentConceptsProgres {
            // Kotlin evaluates these arguments left to right, which keeps each flag read followed
            // by its own value read, in the sequence writeToParcel produced.
            return RecentConceptsProgres(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) ContentData.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the platform to fill
         * when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<RecentConceptsProgres?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentConceptsProgres> = Creator()
    }
}
