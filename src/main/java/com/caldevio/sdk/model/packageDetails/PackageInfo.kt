/*
 * Holds a package response mapped by Gson, which is a nullable list of PackagesItem plus a
 * nullable Master, and carries it across Android Parcels. writeToParcel and the Parcel constructor
 * must stay in step. Both handle the same fields in the same order, each behind a presence int,
 * and list entries are flagged one by one so that null entries keep their slots.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackageInfo(

	@field:SerializedName("packages")
	val packages: List<PackagesItem?>? = null,

	@field:SerializedName("master")
	val master: Master? = null
) : Parcelable {
	// Each nullable value is preceded by a presence flag (1 = present, 0 = null)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) {
			// Example: the list [item, null] is written as 1, 2, 1, item fields, 0. The reader
			// then takes count 2 and rebuilds both slots, the second as null.
			val count = parcel.readInt()
			val list = ArrayList<PackagesItem?>(count)
			repeat(count) {
				list.add(if (parcel.readInt() != 0) PackagesItem.CREATOR.createFromParcel(parcel) else null)
			}
			list
		} else null,
		if (parcel.readInt() != 0) Master.CREATOR.createFromParcel(parcel) else null
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (packages != null) {
			parcel.writeInt(1)
			parcel.writeInt(packages.size)
			for (item in packages) {
				if (item != null) {
					parcel.writeInt(1)
					// Nested flags are passed as 0, and PackagesItem.CREATOR must read back
					// exactly what this writes, or Master's data is misread.
					item.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
		if (master != null) {
			parcel.writeInt(1)
			master.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The companion is named CREATOR so that Android's Parcelable lookup finds the static CREATOR
	 * field.
	 */
	companion object CREATOR : Parcelable.Creator<PackageInfo> {
		override fun createFromParcel(parcel: Parcel): PackageInfo {
			return PackageInfo(parcel)
		}

		override fun newArray(size: Int): Array<PackageInfo?> {
			return arrayOfNulls(size)
		}
	}
}
