/*
 * Parcelable holder for a list of PackageInfo entries, where both the list and each entry may be
 * null. The Parcel layout is a presence flag for the list, then its size, then for each entry a
 * flag followed by that entry's own data. The Parcel constructor reads exactly this sequence, and
 * the companion's CREATOR delegates to it.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One entry of the package details: its package groups, each a PackageInfo.
 */
data class ResponseItem(

    @field:SerializedName("packageInfo")
    val packageInfo: List<PackageInfo?>? = null
) : Parcelable {
    /**
     * Example: the list [a, null] is written as 1, 2, 1, then a's data, then 0. A null list is
     * written as a single 0. An empty list is written as 1, 0 and comes back empty, not null.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { present ->
            if (present != 0) {
                (0 until source.readInt()).map {
                    // A flag comes before each entry, so a null entry costs one int and keeps the
                    // entries after it aligned.
                    if (source.readInt() != 0) PackageInfo.CREATOR.createFromParcel(source) else null
                }
            } else {
                null
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val items = packageInfo
        if (items != null) {
            writeInt(1)
            writeInt(items.size)
            for (item in items) {
                if (item != null) {
                    writeInt(1)
                    item.writeToParcel(this, 0)
                } else {
                    writeInt(0)
                }
            }
        } else {
            writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseItem> = object :
            Parcelable.Creator<ResponseItem> {
            override fun createFromParcel(source: Parcel): ResponseItem =
                ResponseItem(source)

            override fun newArray(size: Int): Array<ResponseItem?> =
                arrayOfNulls(size)
        }
    }
}
