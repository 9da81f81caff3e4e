/*
 * Wraps a Gson-mapped "list" of board entries for passing through Android Parcels, and serves as
 * the nested payload of BoardListInfo. writeToParcel and the Parcel constructor share one layout,
 * so a change to either must be made in both. Element bodies are handled by BoardListItem's own
 * writer and CREATOR.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BoardListResponse(

    @field:SerializedName("list")
    val list: List<BoardListItem?>? = null
) : Parcelable {
    /**
     * An empty list is written as 1, 0 and is read back as an empty list, which keeps it distinct
     * from null.
     */
    constructor(parcel: Parcel) : this(
        // presence flag, then size and a presence flag before every element
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<BoardListItem?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() != 0) BoardListItem.CREATOR.createFromParcel(parcel) else null)
                }
            }
        } else null
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the property into a local lets the null check smart-cast it.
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
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<BoardListResponse> {
        override fun createFromParcel(parcel: Parcel): BoardListResponse {
            return BoardListResponse(parcel)
        }

        override fun newArray(size: Int): Array<BoardListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
