/*
 * Holds eight nullable nested objects parsed by Gson and carries them through a Parcel. Each field
 * is written as a 1/0 presence flag followed, when 1, by the nested object's own writeToParcel
 * output. The Parcel constructor reads the flag and payload pairs back in the same order, so the
 * two lists must stay aligned.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Metadata(

	@field:SerializedName("partnerName")
    var partnerName: PartnerName? = null,

	@field:SerializedName("code")
	val code: Code? = null,

	@field:SerializedName("id")
	val id: Id? = null,

	@field:SerializedName("contentType")
	val contentType: ContentType? = null,

	@field:SerializedName("payType")
	val payType: PayType? = null,

	@field:SerializedName("monochromeImage")
	val monochromeImage: PayType? = null,

	@field:SerializedName("contentCount")
	val contentCount: KeyValue? = null,

	@field:SerializedName("title")
	val title: KeyValue? = null,
): Parcelable {
	constructor(parcel: Parcel) : this(
			parcel.readInt().let { t -> if(t!=0) PartnerName.CREATOR.createFromParcel(parcel) else null },
			parcel.readInt().let { t -> if(t!=0) Code.CREATOR.createFromParcel(parcel) else null },
			parcel.readInt().let { t -> if(t!=0) Id.CREATOR.createFromParcel(parcel) else null },
			parcel.readInt().let { t -> if(t!=0) ContentType.CREATOR.createFromParcel(parcel) else null },
			parcel.readInt().let { t -> if(t!=0) PayType.CREATOR.createFromParcel(parcel) else null },
			parcel.readInt().let { t -> if(t!=0) PayType.CREATOR.createFromParcel(parcel) else null },
			parcel.readInt().let { t -> if(t!=0) KeyValue.CREATOR.createFromParcel(parcel) else null },
			parcel.readInt().let { t -> if(t!=0) KeyValue.CREATOR.createFromParcel(parcel) else null }
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.let {
			// Example: with only title set, seven 0 flags are written, then 1 and title's payload;
			// reading yields seven nulls and decodes title last.
			it.writeInt(if(partnerName!=null) 1 else 0)
			partnerName?.writeToParcel(it,0)
			it.writeInt(if(code!=null) 1 else 0)
			code?.writeToParcel(it,0)
			it.writeInt(if(id!=null) 1 else 0)
			id?.writeToParcel(it,0)
			it.writeInt(if(contentType!=null) 1 else 0)
			contentType?.writeToParcel(it,0)
			it.writeInt(if(payType!=null) 1 else 0)
			payType?.writeToParcel(it,0)
			it.writeInt(if(monochromeImage!=null) 1 else 0)
			monochromeImage?.writeToParcel(it,0)
			it.writeInt(if(contentCount!=null) 1 else 0)
			contentCount?.writeToParcel(it,0)
			it.writeInt(if(title!=null) 1 else 0)
			title?.writeToParcel(it,0)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Metadata> {
			override fun createFromParcel(parcel: Parcel) = Metadata(parcel)

			override fun newArray(size: Int) = arrayOfNulls<Metadata>(size)
		}
	}
}
