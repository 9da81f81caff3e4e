/*
 * Wraps one optional course id from JSON and parcels it as an int flag, followed by the id only
 * when present. The Creator reads it back in that order.
 */
package com.caldevio.sdk.model.courseSubjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubjectsProgress(

        @field:SerializedName("courseId")
        val courseId: Int? = null
) : Parcelable {

    override fun describeContents() = 0

    // A presence flag precedes the value
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null courseId takes one int, while 7 takes two: 1 then 7.
        if (courseId != null) {
            writeInt(1)
            writeInt(courseId)
        } else {
            writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<SubjectsProgress> {
        /**
         * The flag is read first, and the id is read only when the flag is non-zero.
         */
        override fun createFromParcel(source: Parcel): SubjectsProgress = SubjectsProgress(
                if (source.readInt() != 0) source.readInt() else null
        )

        override fun newArray(size: Int): Array<SubjectsProgress?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectsProgress> = Creator()
    }
}
