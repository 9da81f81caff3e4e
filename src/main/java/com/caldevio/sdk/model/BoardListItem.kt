/*
 * Describes one board entry mapped by Gson, with a hand-written Parcel layout. Strings go through
 * writeString and readString, which carry null themselves, while the nullable id needs an extra
 * presence int. The constructor reads the fields in the writer's exact order.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BoardListItem(

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("countryCode")
    val countryCode: String? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("boardName")
    val boardName: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(countryCode)
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(boardName)
    }

    companion object CREATOR : Parcelable.Creator<BoardListItem> {
        override fun createFromParcel(parcel: Parcel): BoardListItem {
            return BoardListItem(parcel)
        }

        override fun newArray(size: Int): Array<BoardListItem?> {
            return arrayOfNulls(size)
        }
    }
}
