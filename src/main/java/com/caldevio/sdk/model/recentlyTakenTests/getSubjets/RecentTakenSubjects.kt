/*
 * Wraps an optional response together with a required status flag. When parcelled, the nested
 * response is written first and the status last.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getSubjets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecentTakenSubjects(
    @SerializedName("response")
    val response: RecentSubjectsResponse? = null,
    val status: Boolean
): Parcelable {
    /**
     * The status is a non-null Boolean, so it has no presence flag. It is stored as 1 or 0, and
     * any nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) RecentSubjectsResponse.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The response's whole parcel layout is written inline here, before the status int.
        response?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentTakenSubjects> {
        override fun createFromParcel(parcel: Parcel): RecentTakenSubjects {
            return RecentTakenSubjects(parcel)
        }

        override fun newArray(size: Int): Array<RecentTakenSubjects?> {
            return arrayOfNulls(size)
        }
    }
}
