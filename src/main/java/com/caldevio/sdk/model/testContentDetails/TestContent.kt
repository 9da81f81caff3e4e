/*
 * Parcelable model of a test's ids, code, type, question and mark totals, and duration. The
 * secondary constructor reads a Parcel in the same field order that writeToParcel writes, and the
 * companion CREATOR only calls that constructor. Each Int goes in as a flag followed by the value.
 * Each String goes through writeString and readString, which carry null without a flag. Adding a
 * field means placing its write and its read at the same point in both sequences.
 */
package com.caldevio.sdk.model.testContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The test itself, with the test keys that chapter contents carry.
 */
data class TestContent(
    @field:SerializedName("contentId")
    val contentId: Int? = null,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("description")
    val description: String? = null,
    @field:SerializedName("chapterId")
    val chapterId: Int? = null,
    @field:SerializedName("subjectId")
    val subjectId: Int? = null,
    @field:SerializedName("testCode")
    val testCode: String? = null,
    @field:SerializedName("testType")
    val testType: String? = null,
    @field:SerializedName("totalQuestions")
    val totalQuestions: Int? = null,
    @field:SerializedName("totalMarks")
    val totalMarks: Int? = null,
    @field:SerializedName("durationInMin")
    val durationInMin: Int? = null
) : Parcelable {
    /**
     * A 0 flag yields null without reading further; any other flag reads the value. Example: a
     * contentId of 7 is stored as the ints 1, 7, while a null contentId is stored as a lone 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // let returns the Unit from writeInt, which is not null, so the elvis branch writes 0 only
        // when the field itself is null.
        contentId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // The two strings sit between contentId and chapterId, matching the second and third reads
        // in the constructor.
        parcel.writeString(name)
        parcel.writeString(description)
        chapterId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        subjectId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(testCode)
        parcel.writeString(testType)
        totalQuestions?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        totalMarks?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // durationInMin ends the layout, so a new trailing field must be read after it as well.
        durationInMin?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestContent> {
        override fun createFromParcel(parcel: Parcel): TestContent {
            return TestContent(parcel)
        }

        override fun newArray(size: Int): Array<TestContent?> {
            return arrayOfNulls(size)
        }
    }
}
