/*
 * Wraps a graph response: an API status flag, a list of Graphdata points and a message.
 * writeToParcel emits the boolean as an int, then the point count and each point's fields inline,
 * then the message, and createFromParcel reads them in that order.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MockTestGraphPerformanceDetails(

	@SerializedName("apistatus")
	val apistatus: Boolean,

	@SerializedName("graphdata")
	val graphdata: List<Graphdata>,

	@SerializedName("message")
	val message: String
):Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel){
			writeInt(if(apistatus) 1 else 0)
			// The count lets the reader rebuild the list; two points write 2 and then two
			// string-int pairs, with no per-item null flag.
			writeInt(graphdata.size)
			graphdata.forEach {
				it.writeToParcel(parcel,0)
			}
			writeString(message)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MockTestGraphPerformanceDetails> {
		override fun createFromParcel(`in`: Parcel): MockTestGraphPerformanceDetails {

			return MockTestGraphPerformanceDetails(
				apistatus = `in`.readInt()!=0,
				graphdata = `in`.readInt().let { count ->
					ArrayList<Graphdata>(count).apply {
						repeat(count) { add(Graphdata.createFromParcel(`in`)) }
					}
				},
				message = `in`.readString()!!)
		}

		override fun newArray(size: Int): Array<MockTestGraphPerformanceDetails?> {
			return arrayOfNulls(size)
		}
	}
}
