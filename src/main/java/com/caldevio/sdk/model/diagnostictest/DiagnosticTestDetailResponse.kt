/*
 * Carries diagnostic test details and progress entries from JSON, with each list optional and each
 * element nullable. It parcels them so that nulls at both levels survive the round trip.
 * writeToParcel writes tests and then progress, and hands each present element to that element's
 * own writeToParcel. Creator reads the same sequence and rebuilds the elements through
 * TestsItem.CREATOR and ProgressItem.CREATOR, so those item formats must stay in step with this
 * one.
 */
package com.caldevio.sdk.model.diagnostictest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DiagnosticTestDetailResponse(

	@field:SerializedName("tests")
	val tests: List<TestsItem?>? = null,

	@field:SerializedName("progress")
	val progress: List<ProgressItem?>? = null
) : Parcelable {

	// Each list and each item is preceded by a 1/0 flag telling whether it is present.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (tests != null) {
			parcel.writeInt(1)
			// The size follows the presence flag so the reader knows how many element slots to
			// read; for example tests = [a, null] writes 1, 2, 1, then a's fields, then 0.
			parcel.writeInt(tests.size)
			for (item in tests) {
				if (item != null) {
					parcel.writeInt(1)
					item.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
		if (progress != null) {
			parcel.writeInt(1)
			parcel.writeInt(progress.size)
			for (item in progress) {
				if (item != null) {
					parcel.writeInt(1)
					item.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int = 0

	class Creator : Parcelable.Creator<DiagnosticTestDetailResponse> {
		override fun createFromParcel(parcel: Parcel): DiagnosticTestDetailResponse {
			// A 0 flag gives null rather than an empty list, so null and empty stay distinct;
			// tests must be read before progress because both blocks share one parcel cursor.
			val tests = if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				val list = ArrayList<TestsItem?>(size)
				repeat(size) {
					list.add(if (parcel.readInt() != 0) TestsItem.CREATOR.createFromParcel(parcel) else null)
				}
				list
			} else {
				null
			}
			val progress = if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				val list = ArrayList<ProgressItem?>(size)
				repeat(size) {
					list.add(if (parcel.readInt() != 0) ProgressItem.CREATOR.createFromParcel(parcel) else null)
				}
				list
			} else {
				null
			}
			return DiagnosticTestDetailResponse(tests, progress)
		}

		override fun newArray(size: Int): Array<DiagnosticTestDetailResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DiagnosticTestDetailResponse> = Creator()
	}
}
