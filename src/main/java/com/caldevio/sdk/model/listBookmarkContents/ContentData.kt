/*
 * Holds one bookmarked item's watch or reading progress, filled from JSON by Gson through the
 * serialized names, and lets Android pass it between components as a Parcelable. writeToParcel and
 * the Parcel constructor must keep the same field order and encoding, in which each nullable
 * number or boolean follows an int flag of 1 for present or 0 for null.
 */
package com.caldevio.sdk.model.listBookmarkContents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContentData (

	@SerializedName("timeWatchedInSec") val timeWatchedInSec : Long? = null,
	@SerializedName("lastPositionInSec") val lastPositionInSec : Long? = null,
	@SerializedName("type") val type : String? = null,
	@SerializedName("isCompleted") val isCompleted : Boolean? = null,
	@SerializedName("numOfPages") val numOfPages : Int? = null,
	@SerializedName("currentPage") val currentPage : Int? = null
) : Parcelable {
	/**
	 * Reads fields back in writeToParcel's order, and a 0 flag yields null without reading a
	 * value, so a null timeWatchedInSec takes up only one int.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) parcel.readLong() else null,
		if (parcel.readInt() != 0) parcel.readLong() else null,
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (timeWatchedInSec != null) {
			parcel.writeInt(1)
			parcel.writeLong(timeWatchedInSec)
		} else {
			parcel.writeInt(0)
		}
		if (lastPositionInSec != null) {
			parcel.writeInt(1)
			parcel.writeLong(lastPositionInSec)
		} else {
			parcel.writeInt(0)
		}
		// Takes no presence flag, because writeString and readString carry null themselves.
		parcel.writeString(type)
		if (isCompleted != null) {
			parcel.writeInt(1)
			// Writes true as the int pair 1,1 and false as 1,0.
			parcel.writeInt(if (isCompleted) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (numOfPages != null) {
			parcel.writeInt(1)
			parcel.writeInt(numOfPages)
		} else {
			parcel.writeInt(0)
		}
		if (currentPage != null) {
			parcel.writeInt(1)
			parcel.writeInt(currentPage)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android looks up this object by the name CREATOR to rebuild instances from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<ContentData> {
		override fun createFromParcel(parcel: Parcel): ContentData {
			return ContentData(parcel)
		}

		override fun newArray(size: Int): Array<ContentData?> {
			return arrayOfNulls(size)
		}
	}
}
