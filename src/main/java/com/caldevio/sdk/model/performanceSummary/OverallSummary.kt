/*
 * Pairs a subject's id and name with its practice-test summary, which Gson fills from JSON and
 * which is parceled by hand. The nested summary is written inline after the id and name, so
 * reading must follow that same order.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OverallSummary(
    @field:SerializedName("subjectid")
    val subjectid: Int,
    @field:SerializedName("subjectname")
    val subjectname: String,
    @field:SerializedName("summary")
    val summary: PracticeTestSummary
) : Parcelable {
    /**
     * readString()!! throws if no string is present. The summary is then read in place from the
     * current parcel position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        PracticeTestSummary.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subjectid)
        parcel.writeString(subjectname.toString())
        // Written with flags 0 straight into this parcel, matching the inline read by
        // PracticeTestSummary.CREATOR in the constructor.
        summary.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OverallSummary> {
        override fun createFromParcel(parcel: Parcel): OverallSummary {
            return OverallSummary(parcel)
        }

        override fun newArray(size: Int): Array<OverallSummary?> {
            return arrayOfNulls(size)
        }
    }
}
