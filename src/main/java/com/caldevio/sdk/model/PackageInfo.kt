/*
 * Wraps a list of package items and a status flag decoded from JSON, and writes them to a Parcel
 * for Android. The list is written as a presence flag, then its size, then each item inline
 * through PackageItem's own writeToParcel. createFromParcel reverses this by reading the size and
 * calling PackageItem.CREATOR that many times.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackageInfo(
    @SerializedName("response")
    val response: List<PackageItem>? = null,
    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes 1 then 0 and reads back as an empty list, which stays distinct from
        // a null list, written as a single 0.
        response?.let { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { item -> item.writeToParcel(parcel, 0) } } ?: parcel.writeInt(0)
        status?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageInfo> {
        override fun createFromParcel(parcel: Parcel): PackageInfo {
            return PackageInfo(
                parcel.readInt().let { if (it != 0) {
                    val size = parcel.readInt()
                    ArrayList<PackageItem>(size).apply {
                        for (i in 0 until size) {
                            add(PackageItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }},
                parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null }
            )
        }

        override fun newArray(size: Int): Array<PackageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
