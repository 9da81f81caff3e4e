/*
 * Describes a course as Gson fills it from JSON, with every field optional and null by default,
 * and copies it to and from an Android Parcel. Strings are written directly because Parcel stores
 * null strings itself. Nullable numbers, booleans and the nested CourseStats each get a leading
 * flag int. createFromParcel reads by position in constructor order, so writeToParcel, the
 * constructor and the reader must list the fields identically, or every later read shifts.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getSubjets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Course(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("courseStats")
    val courseStats: CourseStats? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("enrollFrom")
    val enrollFrom: Long? = null,
    @SerializedName("enrollmentStatus")
    val enrollmentStatus: String? = null,
    @SerializedName("hasDiagnosticTests")
    val hasDiagnosticTests: Boolean? = null,
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("masterCourseCode")
    val masterCourseCode: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("startsFrom")
    val startsFrom: Long? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("subStatus")
    val subStatus: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("video")
    val video: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // Nullable non-string values are preceded by a presence flag
        if (courseStats != null) {
            parcel.writeInt(1)
            // CourseStats writes its fields inline here, and its reader must use exactly what it
            // wrote, or every following Course field is misread.
            courseStats.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        parcel.writeString(duration)
        if (enrollFrom != null) {
            parcel.writeInt(1)
            // This is written as a long, so the reader must use readLong at this position. Using
            // readInt would leave half of it to be read as the next field.
            parcel.writeLong(enrollFrom)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(enrollmentStatus)
        if (hasDiagnosticTests != null) {
            parcel.writeInt(1)
            // A nullable Boolean takes two ints: null gives 0, false gives 1,0 and true gives 1,1.
            parcel.writeInt(if (hasDiagnosticTests) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(iconUrl)
        if (id != null) {
            parcel.writeInt(1)
            // The flag keeps a null id apart from a real id of 0, which a single int could not do.
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(image)
        parcel.writeString(masterCourseCode)
        parcel.writeString(name)
        if (startsFrom != null) {
            parcel.writeInt(1)
            parcel.writeLong(startsFrom)
        } else {
            parcel.writeInt(0)
        }
        // These last four strings need no flags, because readString returns null for a string
        // written as null.
        parcel.writeString(status)
        parcel.writeString(subStatus)
        parcel.writeString(subtitle)
        parcel.writeString(video)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Course> {
        override fun createFromParcel(parcel: Parcel): Course {
            // Arguments are evaluated left to right, so each flag is read just before its value.
            // For example, a null enrollFrom uses one int, and the next readString then gets
            // enrollmentStatus.
            return Course(
                parcel.readString(),
                if (parcel.readInt() != 0) CourseStats.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Course?> {
            return arrayOfNulls(size)
        }
    }
}
