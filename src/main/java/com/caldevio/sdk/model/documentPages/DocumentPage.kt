/*
 * Holds one page entry, its number and url, filled by Gson and copied to and from an Android
 * Parcel.
 */
package com.caldevio.sdk.model.documentPages

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentPage(

	@SerializedName("pageNo")
	val pageNo: Int? = null,

	@SerializedName("url")
	val url: String? = null
):Parcelable{
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * pageNo is written as flag 1 then its value, or as 0 when null, before url; createFromParcel
	 * reads the values back in that same order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (pageNo != null) {
			dest.writeInt(1)
			dest.writeInt(pageNo)
		} else {
			dest.writeInt(0)
		}
		dest.writeString(url)
	}

	companion object CREATOR : Parcelable.Creator<DocumentPage> {
		override fun createFromParcel(parcel: Parcel): DocumentPage {
			return DocumentPage(
				pageNo = if (parcel.readInt() != 0) parcel.readInt() else null,
				url = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<DocumentPage?> {
			return arrayOfNulls(size)
		}
	}
}
