/*
 * Holds one subject entry that Gson fills from JSON by the SerializedName keys, and carries it
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must walk
 * the nine constructor fields in the same order. Strings go through writeString/readString, which
 * handle null themselves, while the three Int fields each get an int presence flag.
 */
package com.caldevio.sdk.model.courseSubjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubjectsItem(
    @field:SerializedName("image")
    val image: String? = null,
    @field:SerializedName("code")
    val code: String? = null,
    @field:SerializedName("seqNo")
    val seqNo: Int? = null,
    @field:SerializedName("masterSubjectCode")
    val masterSubjectCode: String? = null,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("description")
    val description: String? = null,
    @field:SerializedName("id")
    val id: Int? = null,
    @field:SerializedName("iconUrl")
    val iconUrl: String? = null,
    @field:SerializedName("courseId")
    val courseId: Int? = null
) : Parcelable {

    // Nullable numbers are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(image)
        writeString(code)
        // For example, seqNo = 5 writes 1 then 5, while null writes only 0, so the reader must
        // check the flag before reading a value.
        if (seqNo != null) {
            writeInt(1)
            writeInt(seqNo)
        } else {
            writeInt(0)
        }
        writeString(masterSubjectCode)
        writeString(name)
        writeString(description)
        if (id != null) {
            writeInt(1)
            writeInt(id)
        } else {
            writeInt(0)
        }
        writeString(iconUrl)
        if (courseId != null) {
            writeInt(1)
            writeInt(courseId)
        } else {
            writeInt(0)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<SubjectsItem> {
        /**
         * Arguments are read by position in the exact order writeToParcel wrote them, so
         * reordering either side shifts every later field.
         */
        override fun createFromParcel(source: Parcel): SubjectsItem = SubjectsItem(
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            if (source.readInt() != 0) source.readInt() else null
        )

        /**
         * The framework fills these null slots itself.
         */
        override fun newArray(size: Int): Array<SubjectsItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectsItem> = Creator()
    }
}
