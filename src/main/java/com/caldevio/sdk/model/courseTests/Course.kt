/*
 * Holds one course record that Gson fills by the SerializedName keys, and parcels it for passing
 * between Android components. writeToParcel writes nine strings, then startsFrom and id behind
 * presence flags, then two more strings. Creator.createFromParcel reads them back in exactly that
 * sequence. Any field added or moved must change both methods the same way.
 */
package com.caldevio.sdk.model.courseTests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Course(
    @field:SerializedName("image")
    val image: String? = null,
    @field:SerializedName("code")
    val code: String? = null,
    @field:SerializedName("masterCourseCode")
    val masterCourseCode: String? = null,
    @field:SerializedName("description")
    val description: String? = null,
    @field:SerializedName("subStatus")
    val subStatus: String? = null,
    @field:SerializedName("duration")
    val duration: String? = null,
    @field:SerializedName("enrollmentStatus")
    val enrollmentStatus: String? = null,
    @field:SerializedName("subtitle")
    val subtitle: String? = null,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("startsFrom")
    val startsFrom: Long? = null,
    @field:SerializedName("id")
    val id: Int? = null,
    @field:SerializedName("iconUrl")
    val iconUrl: String? = null,
    @field:SerializedName("status")
    val status: String? = null
) : Parcelable {

    // Nullable numbers are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(image)
        writeString(code)
        writeString(masterCourseCode)
        writeString(description)
        writeString(subStatus)
        writeString(duration)
        writeString(enrollmentStatus)
        writeString(subtitle)
        writeString(name)
        // startsFrom is a Long, so after its int flag it goes through writeLong and must come back
        // through readLong. Reading it with a different width would misalign every field after it.
        if (startsFrom != null) {
            writeInt(1)
            writeLong(startsFrom)
        } else {
            writeInt(0)
        }
        // A present id of 12 writes 1 then 12, and null writes only 0.
        if (id != null) {
            writeInt(1)
            writeInt(id)
        } else {
            writeInt(0)
        }
        // iconUrl and status come after the numeric fields, so the Creator reads them last.
        writeString(iconUrl)
        writeString(status)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Course> {
        /**
         * The first nine readString calls map to image through name, in constructor order. They
         * are followed by the flagged Long and Int, then iconUrl and status.
         */
        override fun createFromParcel(source: Parcel): Course = Course(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) source.readLong() else null,
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            source.readString()
        )

        /**
         * The framework fills these null slots itself.
         */
        override fun newArray(size: Int): Array<Course?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Course> = Creator()
    }
}
