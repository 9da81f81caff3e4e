/*
 * Holds a test results reply that Gson maps from JSON keys, and flattens it into an Android Parcel
 * that CREATOR reads back in exactly the order writeToParcel wrote it. Each nullable value gets a
 * leading int flag, 0 for null and 1 for present. Non-null list entries are written inline by
 * UserTestListItem's own writeToParcel and read back by its CREATOR, so a change on either side
 * must be matched on the other.
 */
package com.caldevio.sdk.model.lms.testResults

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MoodleTestResultsResponse(

	@field:SerializedName("apistatus")
	val apistatus: Boolean? = null,

	@field:SerializedName("warnings")
	val warnings: String? = null,

	@field:SerializedName("list")
	val list: List<UserTestListItem?>? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A nullable Boolean has no direct Parcel form, so it takes two ints: the presence flag,
		// then 1 or 0 for the value.
		if(apistatus==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(if(apistatus)1 else 0 )
		}

		parcel.writeString(warnings)
		if(list==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			// For a list [item, null] this writes 1, 2, 1, the item's fields, then 0; the size
			// tells the reader how many flag-and-item pairs follow.
			parcel.writeInt(list.size)
			for (item in list) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel,0)
				}
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<MoodleTestResultsResponse>{
		override fun createFromParcel(parcel: Parcel): MoodleTestResultsResponse {
			val apistatus = if(parcel.readInt()!=0){
				if(parcel.readInt()!=0) true else false
			}else null
			return MoodleTestResultsResponse(
				apistatus,
				parcel.readString(),
				if(parcel.readInt()!=0){
					val size = parcel.readInt()
					val list = ArrayList<UserTestListItem?>(size)
					for(i in 0 until size){
						list.add(
							if(parcel.readInt()!=0){
								UserTestListItem.createFromParcel(parcel,)
							}else null
						)
					}
					list
				} else null
			)
		}

		override fun newArray(size: Int): Array<MoodleTestResultsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
