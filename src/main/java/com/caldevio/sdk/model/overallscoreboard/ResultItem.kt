/*
 * Represents one scoreboard row, with marks, response interval, student name, id, rank and
 * location taken by Gson from the annotated JSON keys. OverAllScoreBoard writes each row inline,
 * so this class's writer and its Parcel constructor must agree field for field: three doubles and
 * an int are flagged, the three strings are not.
 */
package com.caldevio.sdk.model.overallscoreboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResultItem(

    @field:SerializedName("marks_total")
    val marksTotal: Double? = null,

    @field:SerializedName("responseinterval")
    val responseinterval: Double? = null,

    @field:SerializedName("studentname")
    val studentname: String? = null,

    @field:SerializedName("studentcrmid")
    val studentcrmid: String? = null,

    @field:SerializedName("marks_scored")
    val marks_scored: Double? = null,

    @field:SerializedName("student_rank")
    val student_rank: Int? = null,

    @field:SerializedName("location")
    val location: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    )

    // Nullable numbers are preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A marksTotal of 50.0 is written as the int 1 followed by the double 50.0, while a null
        // one is just the int 0.
        if (marksTotal != null) {
            writeInt(1)
            writeDouble(marksTotal)
        } else {
            writeInt(0)
        }
        if (responseinterval != null) {
            writeInt(1)
            writeDouble(responseinterval)
        } else {
            writeInt(0)
        }
        writeString(studentname)
        writeString(studentcrmid)
        if (marks_scored != null) {
            writeInt(1)
            writeDouble(marks_scored)
        } else {
            writeInt(0)
        }
        if (student_rank != null) {
            writeInt(1)
            writeInt(student_rank)
        } else {
            writeInt(0)
        }
        writeString(location)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultItem> = object : Parcelable.Creator<ResultItem> {
            override fun createFromParcel(parcel: Parcel) = ResultItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ResultItem?>(size)
        }
    }
}
