/*
 * Holds resume-progress values for one content item, filled from JSON through Gson field names and
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order and flag layout, because a parcel carries no field
 * names.
 */
package com.caldevio.sdk.model.resumableClasses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContentData(

	@field:SerializedName("timeWatchedInSec")
	val timeWatchedInSec: Long? = null,

	@field:SerializedName("lastPositionInSec")
	val lastPositionInSec: Long? = null,

	@field:SerializedName("isCompleted")
	val isCompleted: Boolean? = null,

	@field:SerializedName("type")
	val type: String? = null
) : Parcelable {

	// Each nullable value is preceded by a presence flag (1 = present, 0 = null)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (timeWatchedInSec != null) {
			parcel.writeInt(1)
			parcel.writeLong(timeWatchedInSec)
		} else {
			parcel.writeInt(0)
		}
		if (lastPositionInSec != null) {
			parcel.writeInt(1)
			parcel.writeLong(lastPositionInSec)
		} else {
			parcel.writeInt(0)
		}
		// A Boolean takes two ints, a flag and then a value: true writes 1,1, false writes 1,0 and
		// null writes only 0.
		if (isCompleted != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (isCompleted) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		// The string goes last with no flag, because Parcel's writeString and readString carry
		// null themselves.
		parcel.writeString(type)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<ContentData> {
		override fun createFromParcel(source: Parcel): ContentData {
			return ContentData(
				timeWatchedInSec = if (source.readInt() != 0) source.readLong() else null,
				lastPositionInSec = if (source.readInt() != 0) source.readLong() else null,
				isCompleted = if (source.readInt() != 0) source.readInt() != 0 else null,
				type = source.readString()
			)
		}

		override fun newArray(size: Int): Array<ContentData?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ContentData> = Creator()
	}
}
