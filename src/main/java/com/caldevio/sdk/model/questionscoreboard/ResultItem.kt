/*
 * Holds one student's answer record for a question scoreboard, mapped from JSON by Gson through
 * the SerializedName keys, and lets it travel between Android components as a Parcelable.
 * writeToParcel flattens the eleven fields in constructor order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two methods form one format that must change
 * together. Nullable numbers carry a presence marker in front of them; strings do not.
 */
package com.caldevio.sdk.model.questionscoreboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResultItem(

        @field:SerializedName("marks_total")
        val marks_total: Double? = null,

        @field:SerializedName("answeroptionid")
        val answeroptionid: Int? = null,

        @field:SerializedName("answer_in_seconds")
        val answer_in_seconds: Int? = null,

        @field:SerializedName("studentname")
        val studentname: String? = null,

        @field:SerializedName("studentcrmid")
        val studentcrmid: String? = null,

        @field:SerializedName("marks")
        val marks: Double? = null,

        @field:SerializedName("marks_scored")
        val marks_scored: Double? = null,

        @field:SerializedName("studentanswerid")
        val studentanswerid: Int? = null,

        @field:SerializedName("student_rank")
        val student_rank: Int? = null,

        @field:SerializedName("questionid")
        val questionid: Int? = null,

        @field:SerializedName("location")
        val location: String? = null
) : Parcelable {
    /**
     * Each nullable number is written as an int marker followed, only when present, by its value:
     * a marks_total of 12.5 gives 1 then 12.5, while null gives a lone 0, so the reader can tell
     * the two apart without any sentinel value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (marks_total == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(marks_total)
        }
        if (answeroptionid == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(answeroptionid)
        }
        if (answer_in_seconds == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(answer_in_seconds)
        }
        // Strings go out with no marker because writeString records null itself and readString
        // returns it.
        parcel.writeString(studentname)
        parcel.writeString(studentcrmid)
        if (marks == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(marks)
        }
        if (marks_scored == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(marks_scored)
        }
        if (studentanswerid == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(studentanswerid)
        }
        if (student_rank == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(student_rank)
        }
        if (questionid == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(questionid)
        }
        parcel.writeString(location)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultItem> {
        override fun createFromParcel(parcel: Parcel): ResultItem {
            // Arguments are read by position, and each readInt marker must be consumed before its
            // value; swapping any two reads here or in writeToParcel would shift every later
            // field.
            return ResultItem(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable contract expects for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<ResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
