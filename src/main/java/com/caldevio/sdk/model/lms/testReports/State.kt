/*
 * Counts correct, incorrect, unanswered and partial answers as nullable Ints from JSON, and
 * parcels them as four flag-plus-value pairs in a fixed order.
 */
package com.caldevio.sdk.model.lms.testReports

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class State(

	@SerializedName("correct")
	val correct: Int? = null,

	@SerializedName("incorrect")
	val incorrect: Int? = null,

	@SerializedName("unanswered")
	val unanswered: Int? = null,

	@SerializedName("partial")
	val partial: Int? = null
) : Parcelable {

	override fun describeContents(): Int = 0

	/**
	 * For example, correct 3 with the other three counts null writes 1, 3, 0, 0, 0.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// correct
		if (correct != null) {
			writeInt(1)
			writeInt(correct)
		} else writeInt(0)

		// incorrect
		if (incorrect != null) {
			writeInt(1)
			writeInt(incorrect)
		} else writeInt(0)

		// unanswered
		if (unanswered != null) {
			writeInt(1)
			writeInt(unanswered)
		} else writeInt(0)

		// partial
		if (partial != null) {
			writeInt(1)
			writeInt(partial)
		} else writeInt(0)
	}

	companion object CREATOR : Parcelable.Creator<State> {
		override fun createFromParcel(source: Parcel): State = with(source) {
			// Each readInt flag decides whether a value int follows, so the order here must match
			// writeToParcel.
			State(
				correct = if (readInt() != 0) readInt() else null,
				incorrect = if (readInt() != 0) readInt() else null,
				unanswered = if (readInt() != 0) readInt() else null,
				partial = if (readInt() != 0) readInt() else null
			)
		}

		override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
	}
}
