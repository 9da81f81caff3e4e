/*
 * Parcelable wrapper for a nullable list of ContentCompletion chapters. The items are written back
 * to back with no per-item flags, which is why the list's element type is non-null. The reader
 * loops over the stored count and calls ContentCompletion.CREATOR once per item. The companion
 * object serves as the CREATOR.
 */
package com.caldevio.sdk.model.subjectProgress

import android.os.Parcel
import android.os.Parcelable

import com.caldevio.sdk.model.progressSummary.contentCompletion.ContentCompletion
import com.google.gson.annotations.SerializedName

/**
 * Chapter completion of one subject: per chapter its name and its completed and total counts.
 */
data class UserChapterCompletionResponse(
    @SerializedName("chapters") val chapters: List<ContentCompletion>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and the items themselves
        if (chapters != null) {
            parcel.writeInt(1)
            parcel.writeInt(chapters.size)
            for (chapter in chapters) {
                chapter.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserChapterCompletionResponse> {
        override fun createFromParcel(parcel: Parcel): UserChapterCompletionResponse {
            val list: ArrayList<ContentCompletion>?
            if (parcel.readInt() != 0) {
                // The loop counts down from the stored size: a size of 3 reads three items and
                // stops at 0. A size of 0 yields an empty, non-null list, which differs from the
                // null produced by a zero presence flag.
                var size = parcel.readInt()
                list = ArrayList(size)
                while (size != 0) {
                    // Each item must read back exactly what ContentCompletion.writeToParcel wrote,
                    // since no flag separates one item from the next.
                    list.add(ContentCompletion.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                list = null
            }
            return UserChapterCompletionResponse(list)
        }

        override fun newArray(size: Int): Array<UserChapterCompletionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
