/*
 * Holds an optional poll interval in milliseconds and an optional key string, parceled as a marker
 * for the interval, the interval if present, then the key.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreamPollResponse(

	@field:SerializedName("pollIntervalInMillis")
	val pollIntervalInMillis: Int? = null,

	@field:SerializedName("streamPollKey")
	val streamPollKey: String? = null

) : Parcelable {

	/**
	 * A 0 marker gives a null interval and moves straight to the string, matching the writer,
	 * which emits no interval int in that case.
	 */
	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString()
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (pollIntervalInMillis != null) {
			dest.writeInt(1)
			dest.writeInt(pollIntervalInMillis)
		} else {
			dest.writeInt(0);
		}
		dest.writeString(streamPollKey)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<StreamPollResponse> {
		override fun createFromParcel(parcel: Parcel): StreamPollResponse {
			return StreamPollResponse(parcel)
		}

		override fun newArray(size: Int): Array<StreamPollResponse?> {
			return arrayOfNulls(size)
		}
	}

}
