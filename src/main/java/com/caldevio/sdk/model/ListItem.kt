/*
 * A Gson-mapped item with a name, a code and an optional id, made parcelable with the same
 * flag-then-value scheme for the nullable id.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListItem(
	@field:SerializedName("gradeName")
	val gradeName: String? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("id")
	val id: Int? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(gradeName)
		parcel.writeString(code)
		// The inner writeInt(1) runs while the argument is being computed. So a non-null id writes
		// 1 then the id, and a null id writes only 0.
		parcel.writeInt(if (id == null) {
			0
		} else {
			parcel.writeInt(1)
			id
		})
	}

	companion object CREATOR : Parcelable.Creator<ListItem> {
		override fun createFromParcel(parcel: Parcel): ListItem {
			return ListItem(
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().let {
					if (it != 0)
						return@let parcel.readInt()
					else return@let null
				}
			)
		}

		override fun newArray(size: Int): Array<ListItem?> {
			return arrayOfNulls(size)
		}
	}

}
