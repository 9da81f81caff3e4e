/*
 * Holds a learner's progress on a test, as mapped from JSON, and makes it parcelable.
 * writeToParcel and CREATOR.createFromParcel share one fixed order of properties. Each nullable
 * number or Boolean is written as a presence flag, while the status string is written directly.
 */
package com.caldevio.sdk.model.courseTests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Progress(

	@field:SerializedName("percentCompleted")
	val percentCompleted: Double? = null,

	@field:SerializedName("showPercent")
	val showPercent: Boolean? = null,

	@field:SerializedName("startTime")
	val startTime: Int? = null,

	@field:SerializedName("status")
	val status: String? = null

):Parcelable{

	// Nullable values are written as a presence flag followed by the value
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (percentCompleted != null) {
			parcel.writeInt(1)
			parcel.writeDouble(percentCompleted)
		} else {
			parcel.writeInt(0)
		}
		if (showPercent != null) {
			parcel.writeInt(1)
			// Example: showPercent = true writes 1 then 1, and createFromParcel turns the second
			// int back into true because it is non-zero.
			parcel.writeInt(if (showPercent) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (startTime != null) {
			parcel.writeInt(1)
			parcel.writeInt(startTime)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(status)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Progress> {
		override fun createFromParcel(parcel: Parcel): Progress {
			// The reads follow the write order: percent, showPercent, startTime, status.
			return Progress(
				if (parcel.readInt() != 0) parcel.readDouble() else null,
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Progress?> {
			return arrayOfNulls(size)
		}
	}


}
