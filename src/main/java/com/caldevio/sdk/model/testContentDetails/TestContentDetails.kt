/*
 * Top-level wrapper that pairs a nested Response with a status flag. Gson parses it, and it is
 * passed as a Parcelable using the same 1/0 presence marker before each nullable value that
 * Response uses.
 */
package com.caldevio.sdk.model.testContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TestContentDetails(
	@field:SerializedName("response")
	val response: Response? = null,
	@field:SerializedName("status")
	val status: Boolean? = null
): Parcelable {
	/**
	 * Must read response first and then status, as writeToParcel writes them; a null response with
	 * status false is the ints 0, 1, 0.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { if (it == 0) null else Response(parcel) },
		parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		response?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0)
		} ?: parcel.writeInt(0)
		status?.let {
			parcel.writeInt(1)
			parcel.writeInt(if (it) 1 else 0)
		} ?: parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TestContentDetails> {
		override fun createFromParcel(parcel: Parcel): TestContentDetails {
			return TestContentDetails(parcel)
		}

		override fun newArray(size: Int): Array<TestContentDetails?> {
			return arrayOfNulls(size)
		}
	}
}
