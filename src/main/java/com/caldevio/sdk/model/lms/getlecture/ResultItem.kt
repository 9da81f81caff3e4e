/*
 * ResultItem is one lecture entry mapped by Gson. It parcels itself as a flagged Boolean, two
 * strings and a flagged Int. Getlecture places these fields inline in its own parcel, so read and
 * write order must match exactly.
 */
package com.caldevio.sdk.model.lms.getlecture

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResultItem(
	@field:SerializedName("isblocked")
	val isblocked: Boolean? = null,

	@field:SerializedName("lecture_code")
	val lectureCode: String? = null,

	@field:SerializedName("livechatlid")
	val livechatlid: String? = null,

	@field:SerializedName("userid")
	val userid: Int? = null
) : Parcelable {
	/**
	 * The Boolean comes back as a flag followed by an int, where any nonzero int means true.
	 */
	constructor(source: Parcel) : this(
		if(source.readInt() != 0) source.readInt() != 0 else null,
		source.readString(),
		source.readString(),
		if(source.readInt() != 0) source.readInt() else null
	)

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		if (isblocked != null) {
			writeInt(1)
			// With the flag in front, isblocked = false writes 1 then 0, while null writes only 0.
			writeInt(if(isblocked) 1 else 0)
		} else {
			writeInt(0)
		}
		writeString(lectureCode)
		writeString(livechatlid)
		if (userid != null) {
			writeInt(1)
			writeInt(userid)
		} else {
			writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ResultItem> {
			override fun createFromParcel(parcel: Parcel): ResultItem = ResultItem(parcel)
			override fun newArray(size: Int): Array<ResultItem?> = arrayOfNulls(size)
		}
	}
}
