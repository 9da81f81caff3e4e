/*
 * Describes one input attribute of an event (code, order number, type, name and value) and parcels
 * it so it can travel inside EventDetailResponse. Strings go through writeString and readString,
 * which carry null on their own, while the Int seqNo needs its own presence flag.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InputAttributesItem(

        @field:SerializedName("code")
	val code: String? = null,

        @field:SerializedName("seqNo")
	val seqNo: Int? = null,

        @field:SerializedName("attributeType")
	val attributeType: String? = null,

        @field:SerializedName("name")
	val name: String? = null,

        @field:SerializedName("value")
	val value: String? = null
): Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(code)
		// A null seqNo writes only 0, while seqNo 5 writes 1 then 5, and the constructor reads the
		// flag first to tell the two cases apart.
		seqNo?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: run { parcel.writeInt(0) }
		parcel.writeString(attributeType)
		parcel.writeString(name)
		parcel.writeString(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<InputAttributesItem> {
		override fun createFromParcel(parcel: Parcel): InputAttributesItem {
			return InputAttributesItem(parcel)
		}

		override fun newArray(size: Int): Array<InputAttributesItem?> {
			return arrayOfNulls(size)
		}
	}
}
