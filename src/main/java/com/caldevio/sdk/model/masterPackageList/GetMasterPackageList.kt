/*
 * Holds a package-list reply that Gson fills from the "response" and "status" keys, and copies it
 * into and out of an Android Parcel. The Parcel constructor must read exactly what writeToParcel
 * writes, in the same order: the list first, then status. Each item goes through ResponseItem's
 * own writer and creator, inline in the same parcel.
 */
package com.caldevio.sdk.model.masterPackageList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetMasterPackageList(

	@field:SerializedName("response")
	val response: List<ResponseItem?>? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() != 0) {
				// The count is the size written ahead of the items, and each item has its own
				// flag, so [A, null] is read back from 1, 2, 1, A's fields, 0.
				var count = parcel.readInt()
				val list = ArrayList<ResponseItem?>(count)
				while (count != 0) {
					list.add(if (parcel.readInt() != 0) ResponseItem.CREATOR.createFromParcel(parcel) else null)
					count--
				}
				list
			} else null,
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null) {
	}

	// Nullable values are preceded by a presence flag (1 = present, 0 = null).
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (response != null) {
			parcel.writeInt(1)
			parcel.writeInt(response.size)
			for (item in response) {
				if (item != null) {
					parcel.writeInt(1)
					item.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
		if (status != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (status) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetMasterPackageList> {
		override fun createFromParcel(parcel: Parcel): GetMasterPackageList {
			return GetMasterPackageList(parcel)
		}

		override fun newArray(size: Int): Array<GetMasterPackageList?> {
			return arrayOfNulls(size)
		}
	}
}
