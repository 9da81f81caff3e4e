/*
 * Writes a test's identifiers, text and counts into a Parcel and rebuilds it in the same order.
 * writeToParcel writes the eleven fields in declaration order, and CREATOR.createFromParcel reads
 * them back positionally into the primary constructor, so both sides must list the fields
 * identically. Swapping two Int fields on one side only would still read without error but would
 * put the values in the wrong properties.
 */
package com.caldevio.sdk.model.courseTests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A test content, with the test keys that chapter contents carry.
 */
data class Test(

    @field:SerializedName("id")
    val id: Int? = null,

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

    // Nullable numbers are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block ends in writeInt, which returns Unit rather than null, so the elvis branch
        // runs only when the value itself is null and no value gets two flags.
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        contentId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(description)
        chapterId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        subjectId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(testCode)
        parcel.writeString(testType)
        // With totalQuestions = 20, totalMarks null and durationInMin = 60, these three lines
        // write 1, 20, 0, 1, 60.
        totalQuestions?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        totalMarks?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        durationInMin?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Test> {
        override fun createFromParcel(parcel: Parcel): Test {
            // Kotlin evaluates arguments left to right, which is what lines the positional reads
            // up with the write order.
            return Test(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<Test?> {
            return arrayOfNulls(size)
        }
    }
}
