/*
 * Pairs an optional DocumentPage and an optional DocumentContent with a type string, and parcels
 * each nested object inline after its own presence flag.
 */
package com.caldevio.sdk.model.documentPages

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Response(
	@SerializedName("documentPage")
	val documentPage: DocumentPage? = null,
	@SerializedName("documentContent")
	val documentContent: DocumentContent? = null,
	@SerializedName("type")
	val type: String? = null
):Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The write order is page, content, then type. DocumentContent's fields follow its flag
	 * directly, so any change to its layout shifts where type is read.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (documentPage != null) {
			dest.writeInt(1)
			documentPage.writeToParcel(dest, 0)
		} else {
			dest.writeInt(0)
		}
		if (documentContent != null) {
			dest.writeInt(1)
			documentContent.writeToParcel(dest, 0)
		} else {
			dest.writeInt(0)
		}
		dest.writeString(type)
	}

	companion object CREATOR : Parcelable.Creator<Response> {
		override fun createFromParcel(parcel: Parcel): Response {
			// A flag of 0 skips the nested read entirely and gives null for that field.
			return Response(
				documentPage = if (parcel.readInt() != 0) DocumentPage.createFromParcel(parcel) else null,
				documentContent = if (parcel.readInt() != 0) DocumentContent.createFromParcel(parcel) else null,
				type = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Response?> {
			return arrayOfNulls(size)
		}
	}
}
