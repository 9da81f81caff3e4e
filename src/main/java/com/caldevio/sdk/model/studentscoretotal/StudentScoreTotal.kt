/*
 * Holds one student's score row (rank, response interval, name, id, location and marks), mapped
 * from JSON by Gson through the SerializedName keys and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order. Each
 * nullable Int goes in as a 0/1 presence flag, followed by the value only when it is present,
 * while strings are written directly. CREATOR rebuilds instances through the Parcel constructor.
 */
package com.caldevio.sdk.model.studentscoretotal

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StudentScoreTotal(
        @SerializedName("student_rank")
        val student_rank: Int? = null,
        @SerializedName("responseinterval")
        val responseinterval: Int? = null,
        @SerializedName("studentname")
        val studentname: String? = null,
        @SerializedName("studentcrmid")
        val studentcrmid: String? = null,
        @SerializedName("location")
        val location: String? = null,
        @SerializedName("marks_scored")
        val marks_scored: Int? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. A flag of 0 gives null without consuming a
     * value: rank 5 is stored as 1,5 and read back as 5, while a null rank is stored as a single
     * 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag lets null survive the round trip, since a bare writeInt could not tell null
        // apart from a real 0.
        student_rank.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        responseinterval.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(studentname)
        parcel.writeString(studentcrmid)
        parcel.writeString(location)
        marks_scored.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    /**
     * The Parcelable runtime looks up the static CREATOR field, so the companion keeps this name.
     * newArray returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<StudentScoreTotal> {
        override fun createFromParcel(parcel: Parcel): StudentScoreTotal {
            return StudentScoreTotal(parcel)
        }

        override fun newArray(size: Int): Array<StudentScoreTotal?> {
            return arrayOfNulls(size)
        }
    }
}
