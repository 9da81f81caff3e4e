/*
 * Gives a Gson-mapped "list" of banner items a hand-written Parcelable form. writeToParcel writes
 * the layout and the Parcel constructor reads it in the same order, so changing one without the
 * other shifts every later read. Each non-null element is written by the element's own
 * writeToParcel and read back by BannerListItem.CREATOR.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerResponse(

    @field:SerializedName("list")
    val list: List<BannerListItem?>? = null
) : Parcelable {
    /**
     * For a two-item list whose second entry is null, the stream is 1, 2, 1, the first item's
     * data, 0.
     */
    constructor(parcel: Parcel) : this(
        // presence flag, then size and a presence flag before every element
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<BannerListItem?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() != 0) BannerListItem.CREATOR.createFromParcel(parcel) else null)
                }
            }
        } else null
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = this.list
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                if (item != null) {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            // A null list is written as one 0 and comes back as null, not as an empty list.
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<BannerResponse> {
        override fun createFromParcel(parcel: Parcel): BannerResponse {
            return BannerResponse(parcel)
        }

        override fun newArray(size: Int): Array<BannerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
