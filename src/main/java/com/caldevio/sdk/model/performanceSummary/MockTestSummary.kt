/*
 * Holds a mock-test summary that Gson fills from JSON keys such as accuracy_per and percentile
 * into five nullable Int properties, and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: accuracy,
 * attempt, percentile, total questions, then tests taken. CREATOR rebuilds instances by calling
 * that constructor.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MockTestSummary(
    @field:SerializedName("accuracy_per")
    val avg_accuracy_per: Int?=null,
    @field:SerializedName("attempt_per")
    val avg_attempt_per: Int?=null,
    @field:SerializedName("percentile")
    val avg_percentile: Int?=null,
    @field:SerializedName("total_questions")
    val total_questions: Int?=null,
    @field:SerializedName("total_testtaken")
    val total_testtaken: Int?=null
) : Parcelable {
    /**
     * Reads back what writeToParcel wrote. For each field, a 0 flag gives null and reads no value,
     * and any other flag takes the next int as the value. For example, the ints 1, 85, 0, ... give
     * avg_accuracy_per 85 and avg_attempt_per null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null
        ,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,

        if (parcel.readInt() != 0) parcel.readInt() else null,

        if (parcel.readInt() != 0) parcel.readInt() else null

    ) {
    }

    // Each nullable field is written as a presence flag followed by its value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value writes only the 0 flag, so an all-null summary takes five ints and a fully
        // set one takes ten.
        if (avg_accuracy_per != null) {
            parcel.writeInt(1)
            parcel.writeInt(avg_accuracy_per)
        } else{
            parcel.writeInt(0)
        }
        if (this.avg_attempt_per != null) {
            parcel.writeInt(1)
            parcel.writeInt(avg_attempt_per)

        } else {
            parcel.writeInt(0)
        }
        if (this.avg_percentile != null) {
            parcel.writeInt(1)
            parcel.writeInt(avg_percentile)

        } else {
            parcel.writeInt(0)
        }
        if (this.total_questions != null) {
            parcel.writeInt(1)
            parcel.writeInt(total_questions)

        } else {
            parcel.writeInt(0)
        }
        if (this.total_testtaken != null) {
            parcel.writeInt(1)
            parcel.writeInt(total_testtaken)

        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MockTestSummary> {
        override fun createFromParcel(parcel: Parcel): MockTestSummary {
            return MockTestSummary(parcel)
        }

        /**
         * Returns an array of nulls whose slots the caller fills.
         */
        override fun newArray(size: Int): Array<MockTestSummary?> {
            return arrayOfNulls(size)
        }
    }
}
