/*
 * Getlecture wraps a response mapped by Gson: a status code, a list of ResultItem entries and a
 * status message, parcelled in that order. Each nullable value is written behind a 0/1 flag. The
 * list goes as flag, size, then a flag per item before that item's own fields. The Parcel
 * constructor reads back the same sequence.
 */
package com.caldevio.sdk.model.lms.getlecture

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Getlecture(

	@field:SerializedName("statuscode")
	val statuscode: Int? = null,

	@field:SerializedName("result")
	val result: List<ResultItem?>? = null,

	@field:SerializedName("statusmesg")
	val statusmesg: String? = null
) : Parcelable {
	// Nullable values and list items are each preceded by a presence flag
	constructor(source: Parcel) : this(
	if (source.readInt() != 0) source.readInt() else null,
	if (source.readInt() != 0) ArrayList<ResultItem?>().apply { repeat(source.readInt()) { add(if(source.readInt() != 0) ResultItem.CREATOR.createFromParcel(source) else null) } } else null,
	source.readString()
	)

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		if (statuscode != null) {
			writeInt(1)
			writeInt(statuscode)
		} else {
			writeInt(0)
		}
		// The list [a, null] writes 1, 2, 1, a's fields, then 0. The reader repeats twice and adds
		// null for the second item.
		if (result != null) {
			writeInt(1)
			writeInt(result.size)
			result.forEach { if(it != null) {
				writeInt(1)
				// Item fields are written straight into this parcel, so ResultItem's writer and
				// its Parcel constructor must stay in step.
				it.writeToParcel(parcel, 0)
			} else writeInt(0) }
		} else {
			writeInt(0)
		}
		writeString(statusmesg)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Getlecture> {
			override fun createFromParcel(parcel: Parcel): Getlecture = Getlecture(parcel)
			override fun newArray(size: Int): Array<Getlecture?> = arrayOfNulls(size)
		}
	}

}
