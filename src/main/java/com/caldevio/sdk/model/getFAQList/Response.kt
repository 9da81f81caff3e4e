/*
 * Groups the package and stream lists of an FAQ reply. Each list is parcelled as a presence flag
 * and a length, then for each element a presence flag followed by that element's own fields. The
 * constructor must read in exactly the sequence writeToParcel writes, with the package list before
 * the stream list.
 */
package com.caldevio.sdk.model.getFAQList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(

	@SerializedName("packageGroupList")
	val packageGroupList: List<PackageGroupList?>? = null,

	@SerializedName("streamGroupList")
	val streamGroupList: List<StreamGroupListItem?>? = null
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<Response> {
		override fun createFromParcel(parcel: Parcel): Response {
			return Response(parcel)
		}

		override fun newArray(size: Int): Array<Response?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * A list [A, null] is read as 1 and 2, then 1 and A's data, then 0 for the null slot. A null
	 * list is a single 0 with no length after it.
	 */
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else ArrayList<PackageGroupList?>().apply { repeat(parcel.readInt()) { add(if (parcel.readInt() == 0) null else PackageGroupList.createFromParcel(parcel)) } },
			if (parcel.readInt() == 0) null else ArrayList<StreamGroupListItem?>().apply { repeat(parcel.readInt()) { add(if (parcel.readInt() == 0) null else StreamGroupListItem.createFromParcel(parcel)) } }
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		packageGroupList?.let {
			parcel.writeInt(1)
			it.size.also { len -> parcel.writeInt(len) }
			it.forEach { v ->
				v?.let {
					parcel.writeInt(1)
					it.writeToParcel(parcel, 0) //writeFlags
				} ?: parcel.writeInt(0)
			}
		} ?: parcel.writeInt(0)
		streamGroupList?.let {
			parcel.writeInt(1)
			it.size.also { len -> parcel.writeInt(len) }
			it.forEach { v ->
				v?.let {
					parcel.writeInt(1)
					it.writeToParcel(parcel, 0) //writeFlags
				} ?: parcel.writeInt(0)
			}
		} ?: parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}
}
