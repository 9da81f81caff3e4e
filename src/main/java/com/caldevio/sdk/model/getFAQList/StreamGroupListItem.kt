/*
 * Holds one question-and-answer entry with an optional id, decoded by Gson. It parcels question,
 * answer, then id, in a fixed order that the writer and reader share.
 */
package com.caldevio.sdk.model.getFAQList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StreamGroupListItem(

	@SerializedName("question")
	val question: String? = null,

	@SerializedName("answer")
	val answer: String? = null,

	@SerializedName("id")
	val id: Int? = null
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<StreamGroupListItem> {
		override fun createFromParcel(parcel: Parcel): StreamGroupListItem {
			return StreamGroupListItem(parcel)
		}

		override fun newArray(size: Int): Array<StreamGroupListItem?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Strings go through readString, which carries null by itself, so only the id needs its own
	 * 0/1 presence flag ahead of the value.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readInt().let { if (it == 0) null else parcel.readInt() }
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(question)
		parcel.writeString(answer)
		id?.let {
			parcel.writeInt(1)
			parcel.writeInt(it) 
		} ?: parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}
}
