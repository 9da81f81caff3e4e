/*
 * Carries one package group id decoded by Gson and parcels it as a presence flag followed by the
 * id.
 */
package com.caldevio.sdk.model.getFAQList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackageGroupList(

	@SerializedName("id")
	val id: Int? = null
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<PackageGroupList> {
		override fun createFromParcel(parcel: Parcel): PackageGroupList {
			return PackageGroupList(parcel)
		}

		override fun newArray(size: Int): Array<PackageGroupList?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * A leading 0 means the id was null, and no second int follows. For id 7 the parcel holds 1,
	 * then 7.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { if (it == 0) null else parcel.readInt() }
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		id?.let {
			parcel.writeInt(1)
			parcel.writeInt(it) 
		} ?: parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}
}
