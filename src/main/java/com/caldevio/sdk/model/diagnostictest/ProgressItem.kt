/*
 * Wraps an optional Status so that Gson can parse it and it can be parcelled as a single value.
 */
package com.caldevio.sdk.model.diagnostictest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProgressItem(

	@field:SerializedName("status")
	val status: Status? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A 1 or 0 flag goes before the nested Status, whose writeToParcel appends its fields
		// inline. createFromParcel checks this flag before passing the same parcel to
		// Status.CREATOR, and reads nothing more when it is 0.
		if (status != null) {
			parcel.writeInt(1)
			status.writeToParcel(parcel, 0)
		}
		else parcel.writeInt(0)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ProgressItem> = object :
			Parcelable.Creator<ProgressItem> {
			override fun createFromParcel(source: Parcel): ProgressItem {
				return ProgressItem(
                    status = with(source) { if (readInt() != 0) Status.CREATOR.createFromParcel(source) else null },
					)
			}

			override fun newArray(size: Int): Array<ProgressItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
