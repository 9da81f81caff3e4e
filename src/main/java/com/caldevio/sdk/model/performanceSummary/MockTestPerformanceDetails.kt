/*
 * Wraps a performance summary response: API status, a list of Subjects, a message, an overall
 * average percentile and the overall number of tests taken. Parcelling writes these in declaration
 * order, with the list as a count followed by each subject's own data, and createFromParcel must
 * read them back in exactly that order.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MockTestPerformanceDetails(

	@SerializedName("apistatus")
	val apistatus: Boolean,

	@SerializedName("list")
	val list: List<Subjects>,

	@SerializedName("message")
	val message: String,

	@SerializedName("overall_avg_percentile")
	val overall_avg_percentile: Int,

	@SerializedName("overall_teststaken")
	val overall_teststaken: Int
):Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel){
			// The boolean is stored as 1 or 0, and on reading any non-zero value means true.
			writeInt(if(apistatus) 1 else 0)
			writeInt(list.size)
			list.forEach {
				it.writeToParcel(parcel,0)
			}
			writeString(message)
			writeInt(overall_avg_percentile)
			writeInt(overall_teststaken)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MockTestPerformanceDetails> {
		override fun createFromParcel(`in`: Parcel): MockTestPerformanceDetails {
			return MockTestPerformanceDetails(
				apistatus = `in`.readInt()!=0,
				list = `in`.readInt().let { count ->
						ArrayList<Subjects>(count).apply {
							repeat(count) { add(Subjects.createFromParcel(`in`)) }
						}
					},
				message = `in`.readString()!!,
				overall_avg_percentile = `in`.readInt(),
				overall_teststaken = `in`.readInt())
		}

		override fun newArray(size: Int): Array<MockTestPerformanceDetails?> {
			return arrayOfNulls(size)
		}
	}
}
