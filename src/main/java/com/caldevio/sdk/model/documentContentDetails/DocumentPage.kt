/*
 * Holds a page number and URL that Gson fills from the JSON keys, and copies them through an
 * Android Parcel. createFromParcel must read the fields in exactly the order writeToParcel writes
 * them.
 */
package com.caldevio.sdk.model.documentContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DocumentPage(
    @SerializedName("pageNo") val pageNo: Int? = null,
    @SerializedName("url") val url: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        if (pageNo != null) {
            parcel.writeInt(1)
            parcel.writeInt(pageNo)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentPage> {
        override fun createFromParcel(parcel: Parcel): DocumentPage {
            // The presence flag is read first. A page written as 5 is stored as 1 then 5 and comes
            // back as 5. A null page is stored as just 0, so no second int is read.
            return DocumentPage(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DocumentPage?> {
            return arrayOfNulls(size)
        }
    }
}
