/*
 * Holds one package entry mapped by Gson and flattens it into a Parcel field by field. The Parcel
 * constructor reads its arguments in exactly the order writeToParcel writes them. Adding, removing
 * or reordering a field therefore means changing both sides together, or every later field is
 * misread. Numbers, booleans, nested objects and the discount list each carry a leading presence
 * int. The three strings rely on writeString and readString, which carry null themselves.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.payment.packageList.Parameters

data class PackagesItem(

	@field:SerializedName("salePrice")
	val salePrice: Double? = null,

	@field:SerializedName("isDefaultSelectable")
	val isDefaultSelectable: Boolean? = null,

	@field:SerializedName("packageMasterId")
	val packageMasterId: Int? = null,

	@field:SerializedName("expiryDate")
	val expiryDate: Long? = null,

	@field:SerializedName("features")
	val features: Features? = null,

	@field:SerializedName("isSubscribed")
	val isSubscribed: Boolean? = null,

	@field:SerializedName("discountInfo")
	val discountInfo: List<DiscountInfo?>? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("durationCode")
	val durationCode: String? = null,

	@field:SerializedName("attributes")
	val attributes: Attributes? = null,

	@field:SerializedName("currency")
	val currency: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("isSelectable")
	val isSelectable: Boolean? = null,

	@field:SerializedName("parameters")
	val parameters: Parameters? = null,

	@field:SerializedName("listPrice")
	val listPrice: Double? = null
) : Parcelable {
	// Each nullable non-string value is preceded by a presence flag (1 = present, 0 = null)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) parcel.readDouble() else null,
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readLong() else null,
		if (parcel.readInt() != 0) Features.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		if (parcel.readInt() != 0) {
			// This uses the same layout as PackageInfo.packages: a count first, then a flag before
			// each entry, so null discounts keep their positions.
			val count = parcel.readInt()
			val list = ArrayList<DiscountInfo?>(count)
			repeat(count) {
				list.add(if (parcel.readInt() != 0) DiscountInfo.CREATOR.createFromParcel(parcel) else null)
			}
			list
		} else null,
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) Attributes.CREATOR.createFromParcel(parcel) else null,
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		if (parcel.readInt() != 0) Parameters.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt() != 0) parcel.readDouble() else null
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (salePrice != null) {
			parcel.writeInt(1)
			parcel.writeDouble(salePrice)
		} else {
			parcel.writeInt(0)
		}
		// A boolean is written as 1 or 0 after the presence flag, so a present false is 1, 0 and a
		// null is a lone 0. The constructor turns the second int back into a boolean with != 0.
		if (isDefaultSelectable != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (isDefaultSelectable) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (packageMasterId != null) {
			parcel.writeInt(1)
			parcel.writeInt(packageMasterId)
		} else {
			parcel.writeInt(0)
		}
		if (expiryDate != null) {
			parcel.writeInt(1)
			parcel.writeLong(expiryDate)
		} else {
			parcel.writeInt(0)
		}
		if (features != null) {
			parcel.writeInt(1)
			// Nested objects are written with flags 0 and read back through their own CREATOR,
			// which must consume exactly the bytes written here.
			features.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (isSubscribed != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (isSubscribed) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (discountInfo != null) {
			parcel.writeInt(1)
			parcel.writeInt(discountInfo.size)
			for (item in discountInfo) {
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
		// There is no presence flag here: writeString encodes null itself, which matches the bare
		// readString calls in the constructor.
		parcel.writeString(name)
		parcel.writeString(durationCode)
		if (attributes != null) {
			parcel.writeInt(1)
			attributes.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(currency)
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else {
			parcel.writeInt(0)
		}
		if (isSelectable != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (isSelectable) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (parameters != null) {
			parcel.writeInt(1)
			parameters.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		// listPrice comes last on both sides, so a field appended after it must also be read last
		// in the constructor.
		if (listPrice != null) {
			parcel.writeInt(1)
			parcel.writeDouble(listPrice)
		} else {
			parcel.writeInt(0)
		}
	}

	/**
	 * Returns 0, so no file descriptors are reported for this object.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * PackageInfo's constructor calls this to read each non-null list entry.
	 */
	companion object CREATOR : Parcelable.Creator<PackagesItem> {
		override fun createFromParcel(parcel: Parcel): PackagesItem {
			return PackagesItem(parcel)
		}

		override fun newArray(size: Int): Array<PackagesItem?> {
			return arrayOfNulls(size)
		}
	}
}
