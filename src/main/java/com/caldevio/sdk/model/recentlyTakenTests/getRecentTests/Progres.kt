/*
 * Holds an eleven-field nullable Gson-mapped record, including a nested ContentData, and copies it
 * through a Parcel. writeToParcel precedes every non-string value with an int flag: 1 means a
 * value follows, 0 means none. createFromParcel mirrors that order and reads the nested
 * ContentData by calling ContentData.createFromParcel directly. The layouts of the two classes
 * therefore form one continuous stream.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getRecentTests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Progres(
    @SerializedName("chapterId")
    val chapterId: Int?,
    @SerializedName("contentData")
    val contentData: ContentData?,
    @SerializedName("contentId")
    val contentId: Int?,
    @SerializedName("contentType")
    val contentType: String?,
    @SerializedName("courseId")
    val courseId: Int?,
    @SerializedName("lastActivityDate")
    val lastActivityDate: Long?,
    @SerializedName("percentCompleted")
    val percentCompleted: Double?,
    @SerializedName("showProgress")
    val showProgress: Boolean?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("subjectId")
    val subjectId: Int?,
    @SerializedName("userId")
    val userId: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (chapterId != null) {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        } else {
            parcel.writeInt(0)
        }
        // The nested ContentData fields follow the flag inline with no length prefix. Any change
        // to ContentData's write order or field set shifts every field read after it here.
        if (contentData != null) {
            parcel.writeInt(1)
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
        parcel.writeString(contentType)
        if (courseId != null) {
            parcel.writeInt(1)
            parcel.writeInt(courseId)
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
        // The Boolean takes two ints: null is written as 0, true as 1,1 and false as 1,0. The
        // reader turns the second int back into a Boolean with readInt() != 0.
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
     * No field is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Progres> {
        override fun createFromParcel(parcel: Parcel): Progres {
            // Arguments are evaluated left to right, so each flag read is followed immediately by
            // its value read. For example, a null chapterId yields the flag 0, and the next
            // readInt is the contentData flag rather than a chapter id.
            return Progres(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) ContentData.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Returns an array of nulls sized for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<Progres?> {
            return arrayOfNulls(size)
        }
    }
}
