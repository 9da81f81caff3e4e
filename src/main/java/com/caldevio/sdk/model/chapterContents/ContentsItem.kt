/*
 * Holds one chapter content entry that Gson fills from the JSON keys named in each SerializedName
 * annotation; every property is nullable and defaults to null, so a missing key leaves null. The
 * class is also Parcelable. writeToParcel flattens the properties in one fixed sequence, and the
 * private Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that
 * same sequence. Nullable Int values and the nested Teacher and Event objects are preceded by a
 * 1/0 presence flag, while Strings are written directly. Adding, removing or reordering a property
 * therefore needs matching edits in both writer and reader, or every later value is read from the
 * wrong position.
 */
package com.caldevio.sdk.model.chapterContents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.listBookmarkContents.Teacher

/**
 * As a data class, equals, hashCode, toString and copy cover all 25 constructor properties,
 * including the nested teacher and event.
 */
data class ContentsItem(

    @field:SerializedName("videoCode")
    val videoCode: String? = null,

    @field:SerializedName("videoContentId")
    val videoContentId: Int? = null,

    @field:SerializedName("chapterId")
    val chapterId: Int? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("contentId")
    val contentId: Int? = null,

    @field:SerializedName("description")
    val description: String? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("interactiveContentId")
    val interactiveContentId: Int? = null,

    @field:SerializedName("teacher")
    val teacher: Teacher? = null,

    @field:SerializedName("provider")
    val provider: String? = null,

    @field:SerializedName("interactiveSessionCode")
    val interactiveSessionCode: String? = null,

    @field:SerializedName("providerId")
    val providerId: String? = null,

    @field:SerializedName("subjectId")
    val subjectId: Int? = null,

    @field:SerializedName("tags")
    val tags: String? = null,

    @field:SerializedName("durationInMin")
    val durationInMin: Int? = null,

    @field:SerializedName("durationInSec")
    val durationInSec: Int? = null,

    @field:SerializedName("eventId")
    val eventId: Int? = null,

    @field:SerializedName("testType")
    val testType: String? = null,

    @field:SerializedName("totalQuestions")
    val totalQuestions: Int? = null,

    @field:SerializedName("selfTag")
    val selfTag: String? = null,

    @field:SerializedName("testCode")
    val testCode: String? = null,

    @field:SerializedName("totalMarks")
    val totalMarks: Int? = null,

    @field:SerializedName("lectureCode")
    val lectureCode: String? = null,

    @field:SerializedName("chapterName")
    val chapterName: String? = null,

    @field:SerializedName("event")
    val event: Event? = null
) : Parcelable {
    // Reads the fields in the order writeToParcel writes them; nullable values carry a 0/1 presence flag.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else Teacher.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Event.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings carry no presence flag because writeString can store null itself, and readString
        // then returns null.
        parcel.writeString(videoCode)
        // For videoContentId = 42 the parcel gets 1 then 42; for null it gets only 0, so the
        // reader sees 0 and does not read a value. The val property smart-casts to Int inside the
        // check.
        if (videoContentId != null) {
            parcel.writeInt(1)
            parcel.writeInt(videoContentId)
        } else {
            parcel.writeInt(0)
        }
        if (chapterId != null) {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        if (contentId != null) {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        parcel.writeString(type)
        if (interactiveContentId != null) {
            parcel.writeInt(1)
            parcel.writeInt(interactiveContentId)
        } else {
            parcel.writeInt(0)
        }
        // The nested Teacher writes its own fields inline after the flag, and the reader rebuilds
        // it with Teacher.CREATOR.createFromParcel, so Teacher's own writer and reader must also
        // agree for the following fields to line up.
        if (teacher != null) {
            parcel.writeInt(1)
            teacher.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(provider)
        parcel.writeString(interactiveSessionCode)
        parcel.writeString(providerId)
        if (subjectId != null) {
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(tags)
        // durationInMin and durationInSec are flagged and stored independently, and neither is
        // derived from the other, so one can be null while the other is set.
        if (durationInMin != null) {
            parcel.writeInt(1)
            parcel.writeInt(durationInMin)
        } else {
            parcel.writeInt(0)
        }
        if (durationInSec != null) {
            parcel.writeInt(1)
            parcel.writeInt(durationInSec)
        } else {
            parcel.writeInt(0)
        }
        if (eventId != null) {
            parcel.writeInt(1)
            parcel.writeInt(eventId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(testType)
        if (totalQuestions != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalQuestions)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(selfTag)
        parcel.writeString(testCode)
        if (totalMarks != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalMarks)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lectureCode)
        parcel.writeString(chapterName)
        // Event is the last value written, nested the same way as teacher, so its contents are the
        // final bytes this object adds to the parcel.
        if (event != null) {
            parcel.writeInt(1)
            event.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    // Returning 0 marks that none of the written values is flagged as special content such as a
    // file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Android
    // Parcelable mechanism looks for when rebuilding a ContentsItem.
    companion object CREATOR : Parcelable.Creator<ContentsItem> {
        override fun createFromParcel(parcel: Parcel): ContentsItem {
            return ContentsItem(parcel)
        }

        /**
         * The returned array holds only nulls, and the caller fills its slots afterwards.
         */
        override fun newArray(size: Int): Array<ContentsItem?> {
            return arrayOfNulls(size)
        }
    }
}
