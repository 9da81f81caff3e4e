/*
 * Pairs a ClientMasterPackage with a nullable list of ClientPackageDetailsItem entries, any of
 * which may be null. Both are parceled in a fixed order that the parcel constructor mirrors.
 */
package com.caldevio.sdk.model.packageInfos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Response(

		@field:SerializedName("clientMasterPackage")
		val clientMasterPackage: ClientMasterPackage? = null,

		@field:SerializedName("clientPackageDetails")
		val clientPackageDetails: List<ClientPackageDetailsItem?>? = null
)  : Parcelable {
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) ClientMasterPackage.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt() != 0) {
			// The size is read before the items, so the list capacity matches what writeToParcel
			// wrote; a size of 0 yields an empty list, not null.
			val size = parcel.readInt()
			val list = ArrayList<ClientPackageDetailsItem?>(size)
			repeat(size) {
				list.add(if (parcel.readInt() != 0) ClientPackageDetailsItem.CREATOR.createFromParcel(parcel) else null)
			}
			list
		} else null) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (clientMasterPackage != null) {
			parcel.writeInt(1)
			clientMasterPackage.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		// The list is written as a presence flag, its size, then a flag per entry; for [item,
		// null] this gives 1, 2, 1, the item's fields, 0.
		if (clientPackageDetails != null) {
			parcel.writeInt(1)
			parcel.writeInt(clientPackageDetails.size)
			for (item in clientPackageDetails) {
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
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Response> {
		override fun createFromParcel(parcel: Parcel): Response {
			return Response(parcel)
		}

		override fun newArray(size: Int): Array<Response?> {
			return arrayOfNulls(size)
		}
	}
}
