/*
 * Holds five optional integer statistics that Gson fills from the JSON keys named in the
 * annotations, and carries them across Android Parcels. writeToParcel writes each field as a
 * presence flag (1 or 0). It follows the flag with the value only when the field is present.
 * CREATOR.createFromParcel reads the same flag-then-value pairs in the same field order, so the
 * two methods must change together.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PracticeTestSummary (
    @SerializedName("avg_accuracy_per") val avg_accuracy_per : Int? = null,
    @SerializedName("avg_attempt_per") val avg_attempt_per : Int? = null,
    @SerializedName("avg_percentile") val avg_percentile : Int? = null,
    @SerializedName("total_questions") val total_questions : Int? = null,
    @SerializedName("total_testtaken") val total_testtaken : Int? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PracticeTestSummary> {
        override fun createFromParcel(parcel: Parcel): PracticeTestSummary {
            return PracticeTestSummary(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<PracticeTestSummary?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (avg_accuracy_per != null) {
            parcel.writeInt(1)
            parcel.writeInt(avg_accuracy_per)
        } else {
            parcel.writeInt(0)
        }
        if (avg_attempt_per != null) {
            parcel.writeInt(1)
            parcel.writeInt(avg_attempt_per)
        } else {
            parcel.writeInt(0)
        }
        if (avg_percentile != null) {
            parcel.writeInt(1)
            parcel.writeInt(avg_percentile)
        } else {
            parcel.writeInt(0)
        }
        if (total_questions != null) {
            parcel.writeInt(1)
            parcel.writeInt(total_questions)
        } else {
            parcel.writeInt(0)
        }
        if (total_testtaken != null) {
            parcel.writeInt(1)
            parcel.writeInt(total_testtaken)
        } else {
            parcel.writeInt(0)
        }
    }
}
