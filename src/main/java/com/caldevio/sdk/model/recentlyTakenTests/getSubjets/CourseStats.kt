/*
 * Holds six optional integer counts and ids for a course, filled by Gson through the
 * SerializedName keys and passed between Android components as a Parcel. writeToParcel and the
 * Parcel constructor must agree field by field and in declared order. Each value goes out as a
 * presence flag of 1 or 0, followed by the int only when it is present.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getSubjets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CourseStats(
    @SerializedName("courseId")
    val courseId: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("studentsEnrolled")
    val studentsEnrolled: Int? = null,
    @SerializedName("subjectsCount")
    val subjectsCount: Int? = null,
    @SerializedName("testCount")
    val testCount: Int? = null,
    @SerializedName("videoCount")
    val videoCount: Int? = null
): Parcelable {
    /**
     * The readInt in each condition runs before the one in its branch, matching the
     * flag-then-value writes; e.g. courseId = 7 arrives as 1, 7, while a null courseId arrives as
     * a lone 0 and consumes nothing more.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block ends with writeInt, which returns Unit and not null, so the elvis branch
        // writes 0 only when the field itself is null.
        courseId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        studentsEnrolled?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        subjectsCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        testCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        videoCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    /**
     * No file descriptors are written, only ints, so 0 is returned.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks up this companion by the name CREATOR to rebuild instances and
     * typed arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<CourseStats> {
        override fun createFromParcel(parcel: Parcel): CourseStats {
            return CourseStats(parcel)
        }

        override fun newArray(size: Int): Array<CourseStats?> {
            return arrayOfNulls(size)
        }
    }
}
