/*
 * Holds one stream entry (URL, type, keys, attributes and default and trailer flags), mapped from
 * JSON by Gson and made Parcelable. writeToParcel emits the six fields in declaration order and
 * createFromParcel reads them back in that same order, so adding or reordering a field means
 * changing both together.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreamsItem (

	@SerializedName("isDefault") val isDefault : Boolean? = null,
	@SerializedName("streamType") val streamType : String? = null,
	@SerializedName("keys") val keys : Keys? = null,
	@SerializedName("attributes") val attributes : Attributes? = null,
	@SerializedName("isTrailer") val isTrailer : Boolean? = null,
	@SerializedName("url") val url : String? = null
): Parcelable
{
	override fun describeContents(): Int {
		return 0
	}

	// Nullable non-string fields are preceded by a flag: 1 when present, 0 when null.
	override fun writeToParcel(parcel: Parcel, flags: Int) {

		if (isDefault != null) {
			parcel.writeInt(1)
			// A present Boolean takes two ints, the flag and then 1 for true or 0 for false; for
			// example, false writes 1 then 0.
			parcel.writeInt(if (isDefault) 1 else 0)
		} else {
			parcel.writeInt(0);
		}
		// Strings need no flag because writeString records a null itself.
		parcel.writeString(streamType)
		if (keys != null) {
			parcel.writeInt(1)
			keys.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0);
		}
		if (attributes != null) {
			parcel.writeInt(1)
			attributes.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0);
		}
		if (isTrailer != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (isTrailer) 1 else 0)
		} else {
			parcel.writeInt(0);
		}
		parcel.writeString(url)
	}

	companion object CREATOR : Parcelable.Creator<StreamsItem> {
		override fun createFromParcel(parcel: Parcel): StreamsItem {
			return StreamsItem(
				if (parcel.readInt() != 0) { parcel.readInt() != 0 } else null,
				parcel.readString(),
				if (parcel.readInt() != 0) { Keys.CREATOR.createFromParcel(parcel) } else null,
				if (parcel.readInt() != 0) { Attributes.CREATOR.createFromParcel(parcel) } else null,
				if (parcel.readInt() != 0) { parcel.readInt() != 0 } else null,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<StreamsItem?> {
			return arrayOfNulls(size)
		}
	}
}
