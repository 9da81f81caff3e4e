/*
 * Describes one session record with a name, start and end times, a user id and a stream address,
 * mapped from JSON by Gson. Strings are written directly, while each nullable number is preceded
 * by a 1 or 0 presence marker. The Creator reads the values in the same sequence.
 */
package com.caldevio.sdk.model.captureanswer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResultItem(

	@field:SerializedName("sessionname")
	val sessionname: String? = null,

	@field:SerializedName("sessionstarttime")
	val sessionstarttime: Long? = null,

	@field:SerializedName("sessionendtime")
	val sessionendtime: Long? = null,

	@field:SerializedName("userid")
	val userid: Int? = null,

	@field:SerializedName("streamurl")
	val streamurl: String? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(sessionname)
		// The times are written as longs after their marker. For example, a start time of 5 writes
		// 1 and then 5L, while a missing end time writes only 0.
		if (sessionstarttime != null) {
			parcel.writeInt(1)
			parcel.writeLong(sessionstarttime)
		} else {
			parcel.writeInt(0)
		}
		if (sessionendtime != null) {
			parcel.writeInt(1)
			parcel.writeLong(sessionendtime)
		} else {
			parcel.writeInt(0)
		}
		// The user id follows the same marker scheme but is stored as an int.
		if (userid != null) {
			parcel.writeInt(1)
			parcel.writeInt(userid)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(streamurl)
	}

	class Creator : Parcelable.Creator<ResultItem> {
		override fun createFromParcel(parcel: Parcel): ResultItem {
			// The constructor arguments are listed in write order, so each readInt marker is
			// consumed just before the value it guards.
			return ResultItem(
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readLong()
				else null,
				if (parcel.readInt() != 0) parcel.readLong()
				else null,
				if (parcel.readInt() != 0) parcel.readInt()
				else null,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ResultItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR = Creator()
	}
}
