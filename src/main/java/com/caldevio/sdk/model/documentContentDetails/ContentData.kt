/*
 * Carries a page count, a current page and a type string parsed by Gson, and parcels them in the
 * same order that the Parcel constructor reads them back.
 */
package com.caldevio.sdk.model.documentContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContentData(
	@field:SerializedName("numOfPages")
	val numOfPages: Int,

	@field:SerializedName("currentPage")
	val currentPage: Int,

	@field:SerializedName("type")
	val type: String
) : Parcelable {
	/**
	 * No presence flags are used because every field is non-null; readString()!! throws if that
	 * slot holds null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readInt(),
		parcel.readString()!!
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(numOfPages)
		parcel.writeInt(currentPage)
		parcel.writeString(type)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ContentData> {
		override fun createFromParcel(parcel: Parcel): ContentData {
			return ContentData(parcel)
		}

		override fun newArray(size: Int): Array<ContentData?> {
			return arrayOfNulls(size)
		}
	}
}
