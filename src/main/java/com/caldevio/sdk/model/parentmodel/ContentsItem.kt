/*
 * Holds a named pair of counts, total and completed, that Gson reads from JSON and Android passes
 * between components as a Parcel; writeToParcel and createFromParcel must keep the same field
 * order.
 */
package com.caldevio.sdk.model.parentmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentsItem(

	@field:SerializedName("total")
	val total: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("completed")
	val completed: Int? = null
): Parcelable {
	companion object CREATOR : Parcelable.Creator<ContentsItem> {
		// Nullable boxed values are preceded by a presence flag (1 = present, 0 = null)
		override fun createFromParcel(parcel: Parcel): ContentsItem {
			// Reads the total flag and value, then name, then the completed flag and value; for
			// example, total 5, name null and completed absent are written as 1, 5, a null string,
			// 0.
			return ContentsItem(
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null
			)
		}

		override fun newArray(size: Int): Array<ContentsItem?> {
			return arrayOfNulls(size)
		}
	}
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (total != null) {
			parcel.writeInt(1)
			parcel.writeInt(total)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(name)
		if (completed != null) {
			parcel.writeInt(1)
			parcel.writeInt(completed)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}
}
