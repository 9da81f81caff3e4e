/*
 * Describes one student's answer on the leaderboard: its option, question and answer ids, the
 * student's name and crm id, the answer time in milliseconds, and marks. Gson fills the fields by
 * their JSON names. The type also writes itself to an Android Parcel and rebuilds from one.
 * writeToParcel and the Parcel constructor handle all eight fields in the same fixed order. Each
 * nullable number is preceded by an int presence flag, while the two strings are written bare.
 */
package com.caldevio.sdk.model.leaderboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResultItem(

    @field:SerializedName("answeroptionid")
    val answeroptionid: Int? = null,

    @field:SerializedName("questionid")
    val questionid: Int? = null,

    @field:SerializedName("studentname")
    val studentname: String? = null,

    @field:SerializedName("studentcrmid")
    val studentcrmid: String? = null,

    @field:SerializedName("answer_in_ms")
    val answerInMs: Int? = null,

    @field:SerializedName("marks")
    val marks: Double? = null,

    @field:SerializedName("marks_scored")
    val marksScored: Int? = null,

    @field:SerializedName("studentanswerid")
    val studentanswerid: Int? = null
) : Parcelable {
    /**
     * Each read must match writeToParcel field for field; a missing or extra read shifts every
     * later value and breaks the enclosing LeaderBoard's reads too.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    /**
     * If marks is 2.5 the stream gets 1 then the double 2.5; if null it gets only 0, which the
     * constructor turns back into null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (answeroptionid != null) {
            parcel.writeInt(1)
            parcel.writeInt(answeroptionid)
        } else {
            parcel.writeInt(0)
        }
        if (questionid != null) {
            parcel.writeInt(1)
            parcel.writeInt(questionid)
        } else {
            parcel.writeInt(0)
        }
        // Neither string gets a flag, since Parcel writes and reads null strings itself.
        parcel.writeString(studentname)
        parcel.writeString(studentcrmid)
        if (answerInMs != null) {
            parcel.writeInt(1)
            parcel.writeInt(answerInMs)
        } else {
            parcel.writeInt(0)
        }
        if (marks != null) {
            parcel.writeInt(1)
            parcel.writeDouble(marks)
        } else {
            parcel.writeInt(0)
        }
        if (marksScored != null) {
            parcel.writeInt(1)
            parcel.writeInt(marksScored)
        } else {
            parcel.writeInt(0)
        }
        // This is the last field written, so whatever the caller writes next (LeaderBoard's next
        // item flag or its message) follows immediately.
        if (studentanswerid != null) {
            parcel.writeInt(1)
            parcel.writeInt(studentanswerid)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResultItem> {
            override fun createFromParcel(parcel: Parcel): ResultItem {
                return ResultItem(parcel)
            }

            // Returns an all-null array of the requested size for the platform to fill.
            override fun newArray(size: Int): Array<ResultItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
