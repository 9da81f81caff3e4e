/*
 * Holds an optional list of ResponseItem entries and an optional status, parceling the list as a
 * presence marker, a count, then one marker per element followed by that element's data when
 * present.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreamInfo(

	@field:SerializedName("response")
	val response: List<ResponseItem?>? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {

	private constructor(`in`: Parcel) : this(
		response = if (`in`.readInt() == 0) null else arrayListOf<ResponseItem?>().apply {
			// The count read here bounds the loop, so for response [a, null] the stream is 1, 2,
			// 1, a's data, 0, and reading restores the null slot in place.
			repeat(`in`.readInt()) {
				add(if (`in`.readInt() == 0) null else ResponseItem.CREATOR.createFromParcel(`in`))
			}
		},
		status = if (`in`.readInt() == 0) null else `in`.readInt() != 0
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (response != null) {
			dest.writeInt(1)
			dest.writeInt(response.size)
			for (i in response) {
				if (i != null) {
					dest.writeInt(1)
					i.writeToParcel(dest, 0)
				} else {
					dest.writeInt(0)
				}
			}
		} else {
			dest.writeInt(0);
		}
		if (status != null) {
			dest.writeInt(1)
			dest.writeInt(if (status == true) 1 else 0)
		} else {
			dest.writeInt(0);
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<StreamInfo> {
		override fun createFromParcel(parcel: Parcel): StreamInfo {
			return StreamInfo(parcel)
		}

		override fun newArray(size: Int): Array<StreamInfo?> {
			return arrayOfNulls(size)
		}
	}

}
