/*
 * Pairs a Master with its list of PackagesItem entries and carries both across an Android Parcel.
 * The list is written as a presence flag, then its size, then a flag and the item's data for each
 * element. The master follows with its own flag. Reading follows the same sequence, so the writer
 * and the Parcel constructor must change together.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PackageInfoItem(
    @SerializedName("packages") val packages: List<PackagesItem?>? = null,
    @SerializedName("master") val master: Master? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // Size prefix, then a presence flag before each element
            val size = parcel.readInt()
            // Sized up front because the count was written before the elements.
            val list = ArrayList<PackagesItem?>(size)
            repeat(size) {
                // For example, [A, null] is written as 1, 2, 1, A's data, 0. Reading it gives A
                // and a null in their original slots.
                list.add(if (parcel.readInt() != 0) PackagesItem.CREATOR.createFromParcel(parcel) else null)
            }
            list
        } else {
            null
        },
        if (parcel.readInt() != 0) Master.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (packages != null) {
            parcel.writeInt(1)
            // The size must come before the elements, since the reader uses it to know how many
            // entries to read.
            parcel.writeInt(packages.size)
            for (i in packages) {
                if (i != null) {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        // Written after the list, matching the constructor, which reads master last.
        if (master != null) {
            parcel.writeInt(1)
            master.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PackageInfoItem> {
            override fun createFromParcel(parcel: Parcel): PackageInfoItem {
                return PackageInfoItem(parcel)
            }

            override fun newArray(size: Int): Array<PackageInfoItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
