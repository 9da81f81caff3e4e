/*
 * Wraps an optional list of StreamsItem entries that Gson reads from "streams" and makes it
 * Parcelable. The parcel holds a presence flag, the list size, then a flag and the fields for each
 * entry, and the Creator reads that same sequence. A null list is written as 0, while an empty
 * list is written as 1 then 0.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoStream(

	@field:SerializedName("streams")
	val streams: List<StreamsItem?>? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (streams== null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(streams.size)
			for (item in streams) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, 0)
				}

			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<VideoStream> {
		override fun createFromParcel(parcel: Parcel): VideoStream {
			val streams: ArrayList<StreamsItem?>? =
				if (parcel.readInt() == 0) null
				else {
					var i = parcel.readInt()
					val streams = ArrayList<StreamsItem?>(i)
					// The loop counts down from the stored size, so a size of 2 with a null second
					// entry reads 1, the item's fields, then 0.
					while (i != 0) {
						streams.add(
							if (parcel.readInt() == 0) null
							else StreamsItem.CREATOR.createFromParcel(parcel)
						)
						i--
					}
					streams
				}
			return VideoStream(streams)
		}

		override fun newArray(size: Int): Array<VideoStream?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<VideoStream> = Creator()
	}
}
