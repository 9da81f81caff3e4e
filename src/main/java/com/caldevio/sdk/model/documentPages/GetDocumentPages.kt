/*
 * Wraps a Response and a status flag, and parcels each one behind its own presence flag.
 */
package com.caldevio.sdk.model.documentPages

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetDocumentPages(
	@SerializedName("response")
	val response: Response? = null,
	@SerializedName("status")
	val status: Boolean? = null
):Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (response != null) {
			dest.writeInt(1)
			// Response is written inline rather than through writeParcelable, so no class name
			// goes into the Parcel. The reader must therefore call Response.createFromParcel
			// directly.
			response.writeToParcel(dest, 0)
		} else {
			dest.writeInt(0)
		}
		if (status != null) {
			dest.writeInt(1)
			// A true status writes 1, 1 and a false status writes 1, 0.
			dest.writeInt(if (status) 1 else 0)
		} else {
			dest.writeInt(0)
		}
	}

	companion object CREATOR : Parcelable.Creator<GetDocumentPages> {
		override fun createFromParcel(parcel: Parcel): GetDocumentPages {
			return GetDocumentPages(
				response = if (parcel.readInt() != 0) Response.createFromParcel(parcel) else null,
				status = if (parcel.readInt() != 0) {
					parcel.readInt() != 0
				} else null
			)
		}

		override fun newArray(size: Int): Array<GetDocumentPages?> {
			return arrayOfNulls(size)
		}
	}
}
