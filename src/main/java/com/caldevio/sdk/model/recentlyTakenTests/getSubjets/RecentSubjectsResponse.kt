/*
 * Pairs an optional course with an optional list of subjects and parcels both by delegating to the
 * nested types' own writeToParcel and CREATOR. Each field starts with a 1 or 0 presence flag. The
 * list also carries its size before its items, so the constructor must read back exactly that
 * layout.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getSubjets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecentSubjectsResponse(
    @SerializedName("course")
    val course: Course? = null,
    @SerializedName("subjects")
    val subjects: List<Subject>? = null
): Parcelable {
    /**
     * A null list arrives as 0, and an empty one as 1 then 0, so the two stay distinct after a
     * round trip. Two subjects arrive as 1, 2 and then each subject's own fields in turn.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) Course.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) mutableListOf<Subject>().also { list ->
            parcel.readInt().let { size ->
                repeat(size) {
                    list.add(Subject.CREATOR.createFromParcel(parcel))
                }
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        course?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        subjects?.let {
            parcel.writeInt(1)
            // The size goes out before the items so the reader's repeat loop knows how many
            // subjects to consume.
            parcel.writeInt(it.size)
            it.forEach { subject ->
                subject.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentSubjectsResponse> {
        override fun createFromParcel(parcel: Parcel): RecentSubjectsResponse {
            return RecentSubjectsResponse(parcel)
        }

        override fun newArray(size: Int): Array<RecentSubjectsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
