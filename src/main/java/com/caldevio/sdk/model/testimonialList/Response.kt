/*
 * Holds the payload of a testimonial-list reply: an optional list of package groups and an
 * optional list of stream group items, both filled by Gson. writeToParcel lays out each list as a
 * flag, then a size, then one flagged entry per item. The Parcel constructor walks that same
 * layout and hands each item to its own class's CREATOR.
 */
package com.caldevio.sdk.model.testimonialList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(

	@field:SerializedName("packageGroupList")
	val packageGroupList: List<PackageGroupList?>? = null,

	@field:SerializedName("streamGroupList")
	val streamGroupList: List<StreamGroupListItem?>? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) {
			// The size is read only after a flag of 1; for a list [A, null] the stream is 1, 2, 1,
			// A's fields, 0.
			val size = parcel.readInt()
			val list = ArrayList<PackageGroupList?>(size)
			repeat(size) {
				list.add(if (parcel.readInt() != 0) PackageGroupList.CREATOR.createFromParcel(parcel) else null)
			}
			list
		} else null,
		if (parcel.readInt() != 0) {
			val size = parcel.readInt()
			val list = ArrayList<StreamGroupListItem?>(size)
			repeat(size) {
				list.add(if (parcel.readInt() != 0) StreamGroupListItem.CREATOR.createFromParcel(parcel) else null)
			}
			list
		} else null) {
	}

	// Lists and their items are each preceded by a presence flag (1 = present, 0 = null).
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (packageGroupList != null) {
			parcel.writeInt(1)
			parcel.writeInt(packageGroupList.size)
			// Null items are kept in place as a 0 flag, so positions survive the round trip.
			for (item in packageGroupList) {
				if (item != null) {
					parcel.writeInt(1)
					item.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
		if (streamGroupList != null) {
			parcel.writeInt(1)
			parcel.writeInt(streamGroupList.size)
			for (item in streamGroupList) {
				if (item != null) {
					parcel.writeInt(1)
					item.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Response> {
		override fun createFromParcel(parcel: Parcel): Response {
			return Response(parcel)
		}

		override fun newArray(size: Int): Array<Response?> {
			return arrayOfNulls(size)
		}
	}
}
