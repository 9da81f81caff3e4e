/*
 * Models one student's score entry from a Gson-parsed payload and flattens it into a Parcel. Every
 * Int field is written as a presence int (1 or 0) plus the value when present, while strings go
 * straight through writeString, which carries nulls itself. CREATOR.createFromParcel rebuilds the
 * object positionally, so its argument order must match both the constructor and the write order
 * exactly.
 */
package com.caldevio.sdk.model.studentscore

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StudentScoreV2(
    @SerializedName("marks_total")
    val marks_total: Int? = null,
    @SerializedName("answeroptionid")
    val answeroptionid: Int? = null,
    @SerializedName("answer_in_seconds")
    val answer_in_seconds: Int? = null,
    @SerializedName("studentname")
    val studentname: String? = null,
    @SerializedName("studentcrmid")
    val studentcrmid: String? = null,
    @SerializedName("marks")
    val marks: Int? = null,
    @SerializedName("marks_scored")
    val marks_scored: Int? = null,
    @SerializedName("studentanswerid")
    val studentanswerid: Int? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("student_rank")
    val student_rank: Int? = null
): Parcelable
{
    override fun describeContents(): Int = 0

    // Example: marks_total = 10 and answeroptionid = null produce the ints 1, 10, 0 before
    // answer_in_seconds, so the reader sees the 0 and moves straight to the next marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(marks_total!=null) {
            parcel.writeInt(1)
            parcel.writeInt(marks_total)
        }
        else parcel.writeInt(0)
        if(answeroptionid!=null) {
            parcel.writeInt(1)
            parcel.writeInt(answeroptionid)
        }
        else parcel.writeInt(0)
        if(answer_in_seconds!=null) {
            parcel.writeInt(1)
            parcel.writeInt(answer_in_seconds)
        }
        else parcel.writeInt(0)
        // Strings need no marker; the two names sit between answer_in_seconds and marks in the
        // stream.
        parcel.writeString(studentname)
        parcel.writeString(studentcrmid)
        if(marks!=null) {
            parcel.writeInt(1)
            parcel.writeInt(marks)
        }
        else parcel.writeInt(0)
        if(marks_scored!=null) {
            parcel.writeInt(1)
            parcel.writeInt(marks_scored)
        }
        else parcel.writeInt(0)
        if(studentanswerid!=null) {
            parcel.writeInt(1)
            parcel.writeInt(studentanswerid)
        }
        else parcel.writeInt(0)
        // location is the third string, written between studentanswerid and student_rank and
        // mirrored by the ninth constructor argument.
        parcel.writeString(location)
        if(student_rank!=null) {
            parcel.writeInt(1)
            parcel.writeInt(student_rank)
        }
        else parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentScoreV2> = object : Parcelable.Creator<StudentScoreV2> {
            // Arguments are read in declaration order; a mismatch with writeToParcel would shift
            // every later field and misread markers as values.
            override fun createFromParcel(parcel: Parcel): StudentScoreV2 = StudentScoreV2(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
            )

            override fun newArray(size: Int): Array<StudentScoreV2?> = arrayOfNulls(size)
        }
    }
}
