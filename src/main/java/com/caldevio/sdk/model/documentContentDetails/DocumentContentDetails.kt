/*
 * Wraps a document content response together with a status flag, as parsed by Gson, and parcels
 * both so the nested Response travels with it between Android components.
 */
package com.caldevio.sdk.model.documentContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentContentDetails(

	@field:SerializedName("response")
	val response: Response? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
): Parcelable {
	// Each nullable value is preceded by a presence flag (1 = present, 0 = null)
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() != 0) Response.CREATOR.createFromParcel(parcel) else null,
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (response != null) {
			parcel.writeInt(1)
			// The nested response writes its own fields right after the flag, and Response.CREATOR
			// reads them back, so it must use exactly what it wrote before status is read.
			response.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (status != null) {
			parcel.writeInt(1)
			// A true status writes 1 then 1, a false writes 1 then 0, and a null writes one 0.
			parcel.writeInt(if (status) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DocumentContentDetails> {
		override fun createFromParcel(parcel: Parcel): DocumentContentDetails {
			return DocumentContentDetails(parcel)
		}

		override fun newArray(size: Int): Array<DocumentContentDetails?> {
			return arrayOfNulls(size)
		}
	}
}
