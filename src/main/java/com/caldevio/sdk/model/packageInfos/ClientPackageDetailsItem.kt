/*
 * Holds one package entry as Gson reads it from JSON. Every field is nullable and defaults to
 * null, so absent keys stay null. The item also flattens itself into an Android Parcel and
 * rebuilds from one. The parcel constructor reads fields in exactly the order writeToParcel writes
 * them, so the two must change together.
 */
package com.caldevio.sdk.model.packageInfos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ClientPackageDetailsItem(

		@field:SerializedName("features")
		val features: Features? = null,

		@field:SerializedName("salePrice")
		val salePrice: Double? = null,

		@field:SerializedName("packageCode")
		val packageCode: String? = null,

		@field:SerializedName("name")
		val name: String? = null,

		@field:SerializedName("currency")
		val currency: String? = null,

		@field:SerializedName("packageName")
		val packageName: String? = null,

		@field:SerializedName("id")
		val id: Int? = null,

		@field:SerializedName("listPrice")
		val listPrice: Double? = null
) : Parcelable {
	// Nullable non-string values are preceded by a presence flag (1 = present, 0 = null)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) Features.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt() != 0) parcel.readDouble() else null,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readDouble() else null) {
	}

	/**
	 * Writes features, salePrice, the four strings, id and listPrice in that order. Strings go
	 * through writeString, which carries null itself, so they get no flag. For example, salePrice
	 * = 9.5 writes 1 then 9.5, while a null salePrice writes only 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (features != null) {
			parcel.writeInt(1)
			features.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (salePrice != null) {
			parcel.writeInt(1)
			parcel.writeDouble(salePrice)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(packageCode)
		parcel.writeString(name)
		parcel.writeString(currency)
		parcel.writeString(packageName)
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else {
			parcel.writeInt(0)
		}
		if (listPrice != null) {
			parcel.writeInt(1)
			parcel.writeDouble(listPrice)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Lets Parcel readers create single items and typed arrays; newArray returns an array of nulls
	 * for the caller to fill.
	 */
	companion object CREATOR : Parcelable.Creator<ClientPackageDetailsItem> {
		override fun createFromParcel(parcel: Parcel): ClientPackageDetailsItem {
			return ClientPackageDetailsItem(parcel)
		}

		override fun newArray(size: Int): Array<ClientPackageDetailsItem?> {
			return arrayOfNulls(size)
		}
	}
}
