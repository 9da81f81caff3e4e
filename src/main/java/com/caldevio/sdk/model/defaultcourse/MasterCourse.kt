/*
 * Holds one course record as Gson maps it from JSON keys, and flattens it into an Android Parcel
 * so it can pass between components. writeToParcel emits the fields in a fixed order, and
 * Creator.createFromParcel reads them back by position in that same order, feeding the constructor
 * directly. CREATOR is the static entry point Android uses to rebuild instances.
 */
package com.caldevio.sdk.model.defaultcourse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MasterCourse(

	@field:SerializedName("image")
	val image: String,

	@field:SerializedName("code")
	val code: String,

	@field:SerializedName("displayCode")
	val displayCode: String,

	@field:SerializedName("icon")
	val icon: String,

	@field:SerializedName("description")
	val description: String,

	@field:SerializedName("boardCodes")
	val boardCodes: String,

	@field:SerializedName("gradeCodes")
	val gradeCodes: String,

	@field:SerializedName("keyFeatures")
	val keyFeatures: List<String>,

	@field:SerializedName("title")
	val title: String,

	@field:SerializedName("masterStreamCode")
	val masterStreamCode: String,

	@field:SerializedName("features")
	val features: List<String>,

	@field:SerializedName("hasBatches")
	val hasBatches: Boolean,

	@field:SerializedName("id")
	val id: Int,

	@field:SerializedName("langCodes")
	val langCodes: List<String>
) : Parcelable {

	/**
	 * The parcel carries no field names, so adding, removing or reordering a write here needs the
	 * identical change in createFromParcel.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeString(code)
		parcel.writeString(displayCode)
		parcel.writeString(icon)
		parcel.writeString(description)
		parcel.writeString(boardCodes)
		parcel.writeString(gradeCodes)
		parcel.writeStringList(keyFeatures)
		parcel.writeString(title)
		parcel.writeString(masterStreamCode)
		parcel.writeStringList(features)
		// The flag is stored as an int, true as 1 and false as 0; the reader treats any nonzero
		// value as true.
		parcel.writeInt(if (hasBatches) 1 else 0)
		parcel.writeInt(id)
		parcel.writeStringList(langCodes)
	}

	override fun describeContents(): Int = 0

	class Creator : Parcelable.Creator<MasterCourse> {
		override fun createFromParcel(parcel: Parcel): MasterCourse {
			// Arguments are read by position, and each !! makes a string or list read back as null
			// fail with NullPointerException.
			return MasterCourse(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.createStringArrayList()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.createStringArrayList()!!,
				parcel.readInt() != 0,
				parcel.readInt(),
				parcel.createStringArrayList()!!
			)
		}

		override fun newArray(size: Int): Array<MasterCourse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MasterCourse> = Creator()
	}
}
