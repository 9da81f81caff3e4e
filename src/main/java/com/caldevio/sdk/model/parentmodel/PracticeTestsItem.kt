/*
 * Holds one practice test entry, with its chapter, subject, due and active-from timestamps and
 * content, and makes it Parcelable so ParentCalenderResponse can nest it in its practiceTests
 * list. Every field is nullable, so writeToParcel puts an int flag of 1 or 0 before each field and
 * writes the value only after a 1. Chapter, Subject and Content write their own fields in the
 * nested calls. CREATOR reads the same five flags in the same order.
 */
package com.caldevio.sdk.model.parentmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.courseCalendar.Subject
import com.caldevio.sdk.model.courseCalendar.Chapter
import com.caldevio.sdk.model.courseCalendar.Content

data class PracticeTestsItem(

        @SerializedName("chapter")
        val chapter: Chapter? = null,

        @SerializedName("subject")
        val subject: Subject? = null,

        @SerializedName("dueDate")
        val dueDate: Long? = null,

        @SerializedName("activeFrom")
        val activeFrom: Long? = null,

        @SerializedName("content")
        val content: Content? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For dueDate = 500 with everything else null, the parcel receives 0, 0, 1, 500L, 0, 0: five
     * flags and a single long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (chapter != null) {
            parcel.writeInt(1)
            chapter.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (subject != null) {
            parcel.writeInt(1)
            subject.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (dueDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(dueDate)
        } else {
            parcel.writeInt(0)
        }
        if (activeFrom != null) {
            parcel.writeInt(1)
            parcel.writeLong(activeFrom)
        } else {
            parcel.writeInt(0)
        }
        if (content != null) {
            parcel.writeInt(1)
            content.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PracticeTestsItem> {
        // Reads the fields in the order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): PracticeTestsItem {
            // Kotlin evaluates constructor arguments left to right, which keeps the reads in
            // stream order here. Moving an argument would make it read another field's flag.
            return PracticeTestsItem(
                    if (parcel.readInt() != 0) Chapter.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Subject.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) Content.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PracticeTestsItem?> {
            return arrayOfNulls(size)
        }
    }
}
