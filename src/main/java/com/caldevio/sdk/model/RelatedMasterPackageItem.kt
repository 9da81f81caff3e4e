/*
 * Holds one record that Gson fills from the JSON keys named in the SerializedName annotations.
 * Every field is nullable and defaults to null, and the class implements Parcelable so Android can
 * pass it between components. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, because a Parcel carries no field names.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RelatedMasterPackageItem(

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
	/**
	 * Reads the fields in exactly the order writeToParcel wrote them. Each nullable number first
	 * consumes its flag Int, so a null endDate takes one Int and a present one takes two.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.createStringArrayList(),
        parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readLong()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		// A null list is written so that createStringArrayList reads it back as null, which keeps
		// null distinct from an empty list.
		parcel.writeStringList(features)
		parcel.writeString(code)
		// Nullable numbers are preceded by a presence flag (1 = value follows, 0 = null)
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
		if (startDate != null) {
			parcel.writeInt(1)
			// startDate travels as a Long while endDate and networkId travel as Int, so the reader
			// must use readLong for this field only.
			parcel.writeLong(startDate)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<RelatedMasterPackageItem> {
			override fun createFromParcel(parcel: Parcel) = RelatedMasterPackageItem(parcel)
			override fun newArray(size: Int) = arrayOfNulls<RelatedMasterPackageItem>(size)
		}
	}
}
