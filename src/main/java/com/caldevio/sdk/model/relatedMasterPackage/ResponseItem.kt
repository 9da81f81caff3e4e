/*
 * Describes one item of the related-package reply, read from JSON by Gson and passed through
 * parcels: text fields, a feature list, two dates and a network id. Strings and the string list
 * are written directly, because Parcel records their null itself. The nullable numbers are each
 * given a presence int first. createFromParcel must read all nine fields in exactly the order they
 * are written.
 */
package com.caldevio.sdk.model.relatedMasterPackage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseItem(

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("features")
	val features: List<String>? = null,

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

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeStringList(features)
		parcel.writeString(code)
		endDate?.let { endDate->
			parcel.writeInt(1)
			parcel.writeInt(endDate)
		}?:parcel.writeInt(0)
		parcel.writeString(langCode)
		parcel.writeString(name)
		parcel.writeString(description)
		networkId?.let { networkId->
			parcel.writeInt(1)
			parcel.writeInt(networkId)
		}?:parcel.writeInt(0)
		// startDate is a Long, so its value uses writeLong while its presence flag stays an int.
		// Reading mirrors this by pairing readInt with readLong, whereas endDate and networkId use
		// readInt twice.
		startDate?.let { startDate->
			parcel.writeInt(1)
			parcel.writeLong(startDate)
		}?:parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ResponseItem> {
		override fun createFromParcel(parcel: Parcel): ResponseItem {
			// Nullable numbers are preceded by a presence flag
			return ResponseItem(
				parcel.readString(),
				parcel.createStringArrayList(),
				parcel.readString(),
				parcel.readInt().takeIf { it!=0 }?.let { parcel.readInt() },
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().takeIf { it!=0 }?.let { parcel.readInt() },
				parcel.readInt().takeIf { it!=0 }?.let { parcel.readLong() })
		}

        override fun newArray(size: Int): Array<ResponseItem?> {
            return arrayOfNulls(size)
        }
    }
}
