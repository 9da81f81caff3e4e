/*
 * Describes one package by name, image, features, code, language, network and dates as Gson maps
 * them, and flattens it into a Parcel in declaration order for CREATOR to read back in the same
 * order. Strings and the features list use Parcel methods that encode null themselves, while each
 * nullable number gets a 0 or 1 flag ahead of its value.
 */
package com.caldevio.sdk.model.masterPackageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Response(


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
):Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(image)
		// writeStringList stores the count before the strings and writes -1 for a null list, which
		// createStringArrayList turns back into null.
		parcel.writeStringList(features)
		parcel.writeString(code)
		if(endDate==null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(endDate)
		}
		parcel.writeString(langCode)
		parcel.writeString(name)
		parcel.writeString(description)
		if(networkId==null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(networkId)
		}
		// startDate is a Long written with writeLong, so its reader must use readLong to consume
		// the same width, unlike the Int fields endDate and networkId.
		if(startDate==null)
			parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeLong(startDate)
		}
	}

	companion object CREATOR : Parcelable.Creator<Response>{
		override fun createFromParcel(parcel: Parcel): Response {
			return Response(
				  parcel.readString(),
					parcel.createStringArrayList(),
					parcel.readString(),
					if(parcel.readInt()!=0)parcel.readInt() else null,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if(parcel.readInt()!=0)parcel.readInt() else null,
					if(parcel.readInt()!=0)parcel.readLong() else null
			)
         }

		override fun newArray(size: Int): Array<Response?> {
			return arrayOfNulls(size)
        }
    }
}
