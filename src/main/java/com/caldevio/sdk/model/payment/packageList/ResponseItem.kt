/*
 * Holds one package list entry, a nullable list of package info items and an optional gateway,
 * which Gson fills from JSON and which travels between components as a Parcelable. writeToParcel
 * and createFromParcel must agree field for field, with an int flag (1 present, 0 null) before
 * each nullable value.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseItem(

	@SerializedName("packageInfo")
	val packageInfo: List<PackageInfoItem?>? = null,

	@SerializedName("gateway")
	val gateway: Gateway? = null
):Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (packageInfo != null) {
			with(parcel) {
				writeInt(1)
				// The size lets the reader presize and loop; for example, [a, null] writes 1, 2,
				// 1, a's fields, 0.
				writeInt(packageInfo.size)
				packageInfo.forEach {
					if (it != null) {
						writeInt(1)
						it.writeToParcel(this, 0)
					} else {
						writeInt(0)
					}
				}
			}
		} else {
			parcel.writeInt(0)
		}
		if (gateway != null) {
			with(parcel) {
				writeInt(1)
				gateway.writeToParcel(this, 0)
			}
		} else {
			parcel.writeInt(0)
		}

	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ResponseItem> {
		override fun createFromParcel(`in`: Parcel): ResponseItem {
			return ResponseItem(
				packageInfo = if (`in`.readInt()!=0) `in`.readInt().let { count ->
					ArrayList<PackageInfoItem?>(count).apply {
						repeat(count) {
							// A 0 flag restores a null slot, so list positions match the written
							// list.
							add(if(`in`.readInt()!=0) PackageInfoItem.CREATOR.createFromParcel(`in`) else null)
						}
					}
				} else null,
				gateway = if (`in`.readInt()!=0) Gateway.createFromParcel(`in`) else null)
		}

		override fun newArray(size: Int): Array<ResponseItem?> {
			return arrayOfNulls(size)
		}
	}
}
