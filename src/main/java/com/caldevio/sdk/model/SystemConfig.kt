/*
 * Wraps an optional SystemConfigResponse and an optional status, parceling each behind a presence
 * int so the reader can tell absent fields from present ones.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SystemConfig(

	@field:SerializedName("response")
	val response: SystemConfigResponse? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) :Parcelable{
	/**
	 * Reads must mirror writeToParcel: response marker, nested SystemConfigResponse data, then
	 * status marker and value; with response null the stream starts with 0, then the status pair.
	 */
	private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) SystemConfigResponse.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response != null) {
            dest.writeInt(1)
            response.writeToParcel(dest, 0);
        } else {
            dest.writeInt(0);
        }
        // A false status still writes marker 1 and value 0, distinct from a null status's single
        // 0.
        if (status != null) {
            dest.writeInt(1)
            dest.writeInt(if (status == true) 1 else 0)
        } else {
            dest.writeInt(0);
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SystemConfig> {
        override fun createFromParcel(parcel: Parcel): SystemConfig {
            return SystemConfig(parcel)
        }

        override fun newArray(size: Int): Array<SystemConfig?> {
            return arrayOfNulls(size)
        }
    }
}
