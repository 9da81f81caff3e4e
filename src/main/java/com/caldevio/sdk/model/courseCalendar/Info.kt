/*
 * Holds a sub type and due date for a calendar entry, decoded by Gson and passed between Android
 * components as a Parcelable.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Info(

	@SerializedName("subType")
	val subType: String? = null,

	@SerializedName("dueDate")
	val dueDate: Long? = 0
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Info> = object : Parcelable.Creator<Info> {
			override fun createFromParcel(parcel: Parcel) = Info(parcel)
			override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)
		}
	}

	// The nullable dueDate is preceded by a presence flag (1 = present, 0 = null)
	private constructor(parcel: Parcel) : this(
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readLong() else null
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeString accepts a null subType by itself, so unlike dueDate it needs no presence
		// flag; the constructor reads it first to keep the same order.
		parcel.writeString(subType)
		if (dueDate != null) {
			parcel.writeInt(1)
			parcel.writeLong(dueDate)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}
}
