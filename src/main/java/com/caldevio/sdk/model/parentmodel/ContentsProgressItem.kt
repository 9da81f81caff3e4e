/*
 * Holds one progress record for a piece of content, filled by Gson from the JSON keys in the
 * annotations, and flattens it into an Android Parcel so it can move between components.
 * writeToParcel emits the fields in constructor order, and Creator.createFromParcel reads them
 * back in that same order. Any field added, removed or reordered in one must be mirrored in the
 * other, or every later value is read from the wrong position.
 */
package com.caldevio.sdk.model.parentmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A class for storing the content progress parameters and getting them during deserialization.
 */
data class ContentsProgressItem(@SerializedName("percentCompleted") val percentCompleted: Double? = null,
                                @SerializedName("contentData") val contentData: ContentData? = null,
                                @SerializedName("lastActivityDate") val lastActivityDate: Long? = null,
                                @SerializedName("chapterId") val chapterId: Int? = null,
                                @SerializedName("showProgress") val showProgress: Boolean? = null,
                                @SerializedName("contentId") val contentId: Int? = null,
                                @SerializedName("courseId") val courseId: Int? = null,
                                @SerializedName("contentType") val contentType: String? = null,
                                @SerializedName("userId") val userId: Int? = null,
                                @SerializedName("subjectId") val subjectId: Int? = null,
                                @SerializedName("status") val status: String? = null) : Parcelable {

    override fun describeContents() = 0

    /**
     * Each nullable number or boolean is written as a presence flag followed by the value only
     * when present. For example, chapterId = 7 writes 1 then 7, while chapterId = null writes just
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (percentCompleted != null) {
            dest.writeInt(1)
            dest.writeDouble(percentCompleted)
        } else {
            dest.writeInt(0)
        }
        if (contentData != null) {
            dest.writeInt(1)
            // The nested ContentData is written inline right after its flag. The reader passes the
            // same parcel to ContentData.CREATOR, so that creator must read exactly what this call
            // writes.
            contentData.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (lastActivityDate != null) {
            dest.writeInt(1)
            dest.writeLong(lastActivityDate)
        } else {
            dest.writeInt(0)
        }
        if (chapterId != null) {
            dest.writeInt(1)
            dest.writeInt(chapterId)
        } else {
            dest.writeInt(0)
        }
        if (showProgress != null) {
            dest.writeInt(1)
            // The boolean is stored as an int after its presence flag, so true becomes 1, 1 and
            // false becomes 1, 0. The reader turns any nonzero value back into true.
            dest.writeInt((if (showProgress) 1 else 0))
        } else {
            dest.writeInt(0)
        }
        if (contentId != null) {
            dest.writeInt(1)
            dest.writeInt(contentId)
        } else {
            dest.writeInt(0)
        }
        if (courseId != null) {
            dest.writeInt(1)
            dest.writeInt(courseId)
        } else {
            dest.writeInt(0)
        }
        // Strings get no presence flag because Parcel.writeString records a null itself.
        dest.writeString(contentType)
        if (userId != null) {
            dest.writeInt(1)
            dest.writeInt(userId)
        } else {
            dest.writeInt(0)
        }
        if (subjectId != null) {
            dest.writeInt(1)
            dest.writeInt(subjectId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(status)
    }

    class Creator : Parcelable.Creator<ContentsProgressItem> {
        /**
         * Kotlin evaluates the arguments left to right, so the reads happen in parameter order,
         * which is also the write order. Each readInt() flag decides whether the following value
         * is read or null is passed.
         */
        override fun createFromParcel(source: Parcel): ContentsProgressItem = ContentsProgressItem(
                if (source.readInt() != 0) source.readDouble() else null,
                if (source.readInt() != 0) ContentData.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) source.readLong() else null,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() != 0 else null,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                source.readString()
        )

        override fun newArray(size: Int): Array<ContentsProgressItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentsProgressItem> = Creator()
    }
}
