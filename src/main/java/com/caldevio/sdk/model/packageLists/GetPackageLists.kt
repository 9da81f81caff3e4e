/*
 * Top-level result that pairs a Response with a status flag. It uses the same flag-then-value
 * Parcel layout as the other models, so the write and read orders must stay matched.
 */
package com.caldevio.sdk.model.packageLists

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetPackageLists(

	@field:SerializedName("response")
	val response: Response? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (response != null) {
			parcel.writeInt(1);
			response.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		};
		if (status != null) {
			parcel.writeInt(1);
			// A present status takes two ints, flag 1 and then 1 for true or 0 for false; a null
			// status takes only the flag 0.
			parcel.writeInt(if (status) 1 else 0);
		} else {
			parcel.writeInt(0);
		};
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetPackageLists> {
		override fun createFromParcel(parcel: Parcel): GetPackageLists {
			return GetPackageLists(
				if (parcel.readInt() != 0) {
						Response.createFromParcel(parcel);
					} else {
						null
					},

				if (parcel.readInt() != 0) {
						parcel.readInt() != 0;
					} else {
						null
					}
			);
		}

		override fun newArray(size: Int): Array<GetPackageLists?> {
			return arrayOfNulls(size)
		}
	}
}
