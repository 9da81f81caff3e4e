/*
 * Wraps the pre-course status string from JSON and parcels it as a single nullable string.
 */
package com.caldevio.sdk.model.diagnostictest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DiagnosticTestStatusResponse(

	@field:SerializedName("preCourseStatus")
	val preCourseStatus: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(preCourseStatus)
	}

	override fun describeContents(): Int = 0

	class Creator : Parcelable.Creator<DiagnosticTestStatusResponse> {
		override fun createFromParcel(parcel: Parcel): DiagnosticTestStatusResponse {
			// A status written as null reads back as null, so no separate presence flag is needed
			// here.
			return DiagnosticTestStatusResponse(parcel.readString())
		}

		override fun newArray(size: Int): Array<DiagnosticTestStatusResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DiagnosticTestStatusResponse> = Creator()
	}
}
