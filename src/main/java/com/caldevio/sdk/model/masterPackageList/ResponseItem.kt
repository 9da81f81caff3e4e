/*
 * Describes one package entry that Gson fills from JSON keys such as "features", "startDate" and
 * "networkId", and that GetMasterPackageList writes inline into its own parcel. The Parcel
 * constructor reads the nine fields in the exact order writeToParcel writes them, so adding or
 * reordering a field means changing both in step.
 */
package com.caldevio.sdk.model.masterPackageList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseItem(

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("features")
	val features: List<String?>? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("endDate")
	val endDate: Int? = null,

	@field:SerializedName("langCode")
	val langCode: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("networkId")
	val networkId: Int? = null,

	@field:SerializedName("startDate")
	val startDate: Long? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.createStringArrayList(),
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() else null,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() else null,
			if (parcel.readInt() != 0) parcel.readLong() else null) {
	}

	// Nullable numbers are preceded by a presence flag (1 = present, 0 = null).
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeString and writeStringList encode null themselves, which is why only the three
		// numbers get a separate flag.
		parcel.writeString(image)
		parcel.writeStringList(features)
		parcel.writeString(code)
		if (endDate != null) {
			parcel.writeInt(1)
			parcel.writeInt(endDate)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(langCode)
		parcel.writeString(name)
		parcel.writeString(description)
		if (networkId != null) {
			parcel.writeInt(1)
			parcel.writeInt(networkId)
		} else {
			parcel.writeInt(0)
		}
		// startDate is a Long while endDate is an Int, so the flagged value here must stay
		// writeLong to match the readLong in the constructor.
		if (startDate != null) {
			parcel.writeInt(1)
			parcel.writeLong(startDate)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ResponseItem> {
		override fun createFromParcel(parcel: Parcel): ResponseItem {
			return ResponseItem(parcel)
		}

		override fun newArray(size: Int): Array<ResponseItem?> {
			return arrayOfNulls(size)
		}
	}
}
