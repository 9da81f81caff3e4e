/*
 * Holds an API response for overall practice-test performance: status, message, average
 * percentile, tests taken and one OverallSummary per subject. Gson fills it from JSON. Parceling
 * writes status, message, percentile, the summary count, each summary inline, then tests taken,
 * and createFromParcel reads them in exactly that sequence, so reordering either side shifts every
 * later read.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PracticeTestPerformanceDetials(
    @field:SerializedName("apistatus")
    val apistatus: Boolean,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("overall_avg_percentile")
    val overall_avg_percentile: Int,
    @field:SerializedName("overall_summary")
    val overall_summary: List<OverallSummary>,
    @field:SerializedName("overall_teststaken")
    val overall_teststaken: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (apistatus) 1 else 0)
        parcel.writeString(message)
        parcel.writeInt(overall_avg_percentile)
        // The count prefix tells the reader how many records to consume. For example, two subjects
        // write 2, then both records, before overall_teststaken.
        parcel.writeInt(overall_summary.size)
        for(overall_summary in overall_summary){
            overall_summary.writeToParcel(parcel,0)
        }
        parcel.writeInt(overall_teststaken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PracticeTestPerformanceDetials> {
        override fun createFromParcel(parcel: Parcel): PracticeTestPerformanceDetials {
            val apistatus=parcel.readInt()!=0
            val message=parcel.readString()!!
            // This local holds overall_avg_percentile and is passed by position as the
            // constructor's third argument.
            val avg_percentile=parcel.readInt()
            val sizeofOverallSummary=parcel.readInt()
            val overall_summary =ArrayList<OverallSummary>(sizeofOverallSummary)
            for (i in 0 until sizeofOverallSummary){
                overall_summary.add(OverallSummary.createFromParcel(parcel))
            }
            // Read last because it was written after the summary list.
            val overall_test_taken=parcel.readInt()
            return PracticeTestPerformanceDetials(apistatus,message,avg_percentile,overall_summary,overall_test_taken)
        }

        override fun newArray(size: Int): Array<PracticeTestPerformanceDetials?> {
            return arrayOfNulls(size)
        }
    }
}
