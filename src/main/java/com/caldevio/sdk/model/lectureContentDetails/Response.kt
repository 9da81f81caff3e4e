/*
 * Carries a lecture's stream info and the user's progress, mapped from JSON by Gson and made
 * Parcelable; writeToParcel and CREATOR.createFromParcel must walk the same flags and nested
 * payloads in the same order.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Response (

	@SerializedName("lectureStreamInfo") val lectureStreamInfo : LectureStreamInfo? = null,
	@SerializedName("userProgress") val userProgress : UserProgress? = null
): Parcelable
{
	override fun describeContents(): Int {
		return 0
	}

	// Each nullable field is preceded by a flag: 1 when present, 0 when null.
	override fun writeToParcel(parcel: Parcel, flags: Int) {

		if (lectureStreamInfo != null) {
			parcel.writeInt(1)
			// The nested object writes straight into this parcel with no length prefix.
			lectureStreamInfo.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0);
		}

		if (userProgress != null) {
			parcel.writeInt(1)
			userProgress.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0);
		}
	}

	companion object CREATOR : Parcelable.Creator<Response> {
		override fun createFromParcel(parcel: Parcel): Response {
			// Arguments run left to right, which matches the write order; any nonzero flag counts
			// as present.
			return Response(
				if (parcel.readInt() != 0) { LectureStreamInfo.CREATOR.createFromParcel(parcel) } else null,
				if (parcel.readInt() != 0) { UserProgress.CREATOR.createFromParcel(parcel) } else null
			)
		}

		override fun newArray(size: Int): Array<Response?> {
			return arrayOfNulls(size)
		}
	}

}
