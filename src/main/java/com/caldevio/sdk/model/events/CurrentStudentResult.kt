/*
 * Holds one student's id, score, name and rank, filled by Gson from the matching JSON keys, and
 * lets Android pass it between components as a Parcel. writeToParcel and CREATOR.createFromParcel
 * must agree field by field: each nullable Int goes out as a presence flag of 1 or 0 followed by
 * the value only when present, while the name is written as a nullable string.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CurrentStudentResult(
        @SerializedName("studentId")
        val studentId: Int? = null,
        @SerializedName("score")
        val score: Int? = null,
        @SerializedName("studentName")
        val studentName: String? = null,
        @SerializedName("rank")
        val rank: Int? = null
): Parcelable {
    /**
     * Write order is studentId, score, studentName, rank, and changing it here without changing
     * createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        if(studentId != null){
            parcel.writeInt(1)
            parcel.writeInt(studentId)
        } else {
            parcel.writeInt(0)
        }
        if(score != null){
            parcel.writeInt(1)
            parcel.writeInt(score)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(studentName)
        if(rank != null){
            parcel.writeInt(1)
            parcel.writeInt(rank)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentStudentResult> {
        /**
         * For score = null the parcel holds only a 0, so the second value read is skipped and
         * readString picks up the name next.
         */
        override fun createFromParcel(parcel: Parcel): CurrentStudentResult {
            return CurrentStudentResult(
                    if(parcel.readInt() != 0) parcel.readInt() else null,
                    if(parcel.readInt() != 0) parcel.readInt() else null, //score
                    parcel.readString(),
                    if(parcel.readInt() != 0) parcel.readInt() else null) //rank
        }

        override fun newArray(size: Int): Array<CurrentStudentResult?> {
            return arrayOfNulls(size)
        }
    }

}
