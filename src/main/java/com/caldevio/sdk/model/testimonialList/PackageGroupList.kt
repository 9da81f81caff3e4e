/*
 * Holds one package group entry, known only by its optional "id" from JSON, and is Parcelable so
 * Response can nest it in its package list.
 */
package com.caldevio.sdk.model.testimonialList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackageGroupList(

	@field:SerializedName("id")
	val id: Int? = null
) : Parcelable {
	/**
	 * The flag is read first, and the id int is read only when the flag is 1, so a null id takes
	 * one int and a set id takes two.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) parcel.readInt() else null) {
	}

	// The id is preceded by a presence flag (1 = present, 0 = null).
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PackageGroupList> {
		override fun createFromParcel(parcel: Parcel): PackageGroupList {
			return PackageGroupList(parcel)
		}

		override fun newArray(size: Int): Array<PackageGroupList?> {
			return arrayOfNulls(size)
		}
	}
}
