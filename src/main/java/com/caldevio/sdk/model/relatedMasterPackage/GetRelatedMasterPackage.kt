/*
 * Wraps a Gson-parsed reply made of a list of ResponseItem and a status flag, and passes it
 * through parcels with a presence int before each field. The list is parceled through
 * ResponseItem's own writeToParcel and rebuilt with its CREATOR.
 */
package com.caldevio.sdk.model.relatedMasterPackage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetRelatedMasterPackage(

	@field:SerializedName("response")
	val response: List<ResponseItem?>? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		response?.let { response->
			parcel.writeInt(1)
			parcel.writeTypedList(response)
		}?:parcel.writeInt(0)
		status?.let { status->
			parcel.writeInt(1)
			// The Boolean is stored as an int, and reading treats any nonzero value as true.
			parcel.writeInt(if(status) 1 else 0)
		}?:parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetRelatedMasterPackage> {
		override fun createFromParcel(parcel: Parcel): GetRelatedMasterPackage {
			// Each nullable value is preceded by a presence flag
			return GetRelatedMasterPackage(
				parcel.readInt().takeIf { it!=0 }?.let { parcel.createTypedArrayList(ResponseItem) },
				parcel.readInt().takeIf { it!=0 }?.let { parcel.readInt()!=0 })
		}

        override fun newArray(size: Int): Array<GetRelatedMasterPackage?> {
            return arrayOfNulls(size)
        }
    }
}
