/*
 * Wraps a package details reply made of a nested Response and a status flag, and parcels them in a
 * fixed order. The Response comes first behind a presence flag and is written inline by its own
 * writeToParcel. The Boolean follows as a presence flag plus 1 or 0.
 */
package com.caldevio.sdk.model.masterPackageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MasterPackageDetails(

	@field:SerializedName("response")
	val response: Response? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
): Parcelable {
    override fun describeContents(): Int {
		return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      if(response==null){
          parcel.writeInt(0)
      }else{
          parcel.writeInt(1)
          response.writeToParcel(parcel,0)
      }
		if(status==null){
			parcel.writeInt(0)
		}else {
			parcel.writeInt(1)
			parcel.writeInt(if(status)1 else 0)
		}
    }

	companion object CREATOR : Parcelable.Creator<MasterPackageDetails>{
		override fun createFromParcel(parcel: Parcel): MasterPackageDetails {
			return MasterPackageDetails(
				if(parcel.readInt()!=0)
				Response.createFromParcel(parcel) else null,
				if(parcel.readInt()!=0){
					if(parcel.readInt()!=0)true else false
				}else null
			)
			}

		override fun newArray(size: Int): Array<MasterPackageDetails?> {
			return arrayOfNulls(size)
        }
    }
}
