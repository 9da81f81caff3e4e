/*
 * Holds one test attempt's figures as Gson reads them from JSON keys, and lets the object travel
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order. Each nullable Int is stored as a flag (1 for present,
 * 0 for null), followed by the value only when present.
 */
package com.caldevio.sdk.model.lms.testReports

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReportAttemptsItem(

	@SerializedName("attemptsequence")
	val attemptsequence: Int? = null,

	@SerializedName("attemptpercentage")
	val attemptpercentage: Int? = null,

	@SerializedName("timespent")
	val timespent: String? = null,

	@SerializedName("userscore")
	val userscore: String? = null,

	@SerializedName("dateattempted")
	val dateattempted: String? = null,

	@SerializedName("attemptid")
	val attemptid: Int? = null
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// For example, attemptsequence 7 writes 1 then 7, while null writes a single 0, so the
		// reader must check the flag before reading a value.
		if (attemptsequence != null) {
			writeInt(1)
			writeInt(attemptsequence)
		} else writeInt(0)

		if (attemptpercentage != null) {
			writeInt(1)
			writeInt(attemptpercentage)
		} else writeInt(0)

		// Strings need no flag because Parcel.writeString accepts null and readString returns it.
		writeString(timespent)
		writeString(userscore)
		writeString(dateattempted)

		if (attemptid != null) {
			writeInt(1)
			writeInt(attemptid)
		} else writeInt(0)
	}

	companion object CREATOR : Parcelable.Creator<ReportAttemptsItem> {
		override fun createFromParcel(source: Parcel): ReportAttemptsItem = with(source) {
			// Reads in exactly the write order; changing one side without the other shifts every
			// later field.
			ReportAttemptsItem(
				attemptsequence = if (readInt() != 0) readInt() else null,
				attemptpercentage = if (readInt() != 0) readInt() else null,
				timespent = readString(),
				userscore = readString(),
				dateattempted = readString(),
				attemptid = if (readInt() != 0) readInt() else null
			)
		}

		override fun newArray(size: Int): Array<ReportAttemptsItem?> = arrayOfNulls(size)
	}
}
