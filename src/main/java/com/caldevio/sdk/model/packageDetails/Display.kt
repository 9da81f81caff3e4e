/*
 * Holds how a card is shown: a title, five subtitles, a layout name, a parent name and icon, an
 * image URL and a list of markers, mapped from JSON by Gson and made Parcelable. All strings are
 * written in declaration order, and the Parcel constructor reads them back in that same order. The
 * markers list is stored as a presence flag, then its size, then for each element its own presence
 * flag followed by the element's data when present. Because title comes after the markers block,
 * any change to the list encoding must keep reads and writes in step.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Display(

    @field:SerializedName("subtitle2")
    val subtitle2: String? = null,

    @field:SerializedName("layout")
    val layout: String? = null,

    @field:SerializedName("subtitle3")
    val subtitle3: String? = null,

    @field:SerializedName("parentName")
    val parentName: String? = null,

    @field:SerializedName("subtitle1")
    val subtitle1: String? = null,

    @field:SerializedName("parentIcon")
    val parentIcon: String? = null,

    @field:SerializedName("subtitle4")
    val subtitle4: String? = null,

    @field:SerializedName("subtitle5")
    val subtitle5: String? = null,

    @field:SerializedName("imageUrl")
    val imageUrl: String? = null,

    @field:SerializedName("markers")
    val markers: List<MarkersItem?>? = null,

    @field:SerializedName("title")
    val title: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // For example markers [a, null] is written as 1, 2, 1, a's fields, 0; here the size 2
            // is read, then a is rebuilt and null is added.
            if (it != 0) {
                var count = parcel.readInt()
                val markers = ArrayList<MarkersItem?>(count)
                // Counts down so exactly as many elements are read as were written, and null
                // entries stay null in their original positions.
                while (count != 0) {
                    markers.add(
                        if (parcel.readInt() != 0)
                            MarkersItem.CREATOR.createFromParcel(parcel)
                        else
                            null
                    )
                    count--
                }
                markers
            } else null
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subtitle2)
        parcel.writeString(layout)
        parcel.writeString(subtitle3)
        parcel.writeString(parentName)
        parcel.writeString(subtitle1)
        parcel.writeString(parentIcon)
        parcel.writeString(subtitle4)
        parcel.writeString(subtitle5)
        parcel.writeString(imageUrl)
        // A null list writes only the 0 flag, while an empty list writes 1 and a size of 0, so the
        // two read back differently.
        if (markers != null) {
            parcel.writeInt(1)
            parcel.writeInt(markers.size)
            for (i in markers) {
                if (i != null) {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, 0)
                } else parcel.writeInt(0)
            }
        } else parcel.writeInt(0)
        // Written last, after the variable-length markers block, so it reads correctly only when
        // the list was consumed fully.
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Display> {
        override fun createFromParcel(parcel: Parcel): Display {
            return Display(parcel)
        }

        override fun newArray(size: Int): Array<Display?> {
            return arrayOfNulls(size)
        }
    }
}
