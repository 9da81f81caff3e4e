/*
 * Holds a nullable list of ElementsItem decoded from the JSON key elements. It parcels the list as
 * a presence flag, the list size, then a flag for each entry, so a null list, an empty list and
 * null entries all survive the round trip.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Hover(

    @field:SerializedName("elements")
    val elements: List<ElementsItem?>? = null
) : Parcelable {
    /**
     * A zero first int yields a null list. Otherwise the next int is the count, and each entry's
     * flag decides whether ElementsItem.CREATOR reads four strings or null is stored.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { creatorPresent ->
            if (creatorPresent != 0) {
                (0 until source.readInt()).map {
                    source.readInt().let { type ->
                        if (type != 0) ElementsItem.CREATOR.createFromParcel(source) else null
                    }
                }
            } else {
                null
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val elementItems = elements
        if (elementItems != null) {
            writeInt(1)
            writeInt(elementItems.size)
            for (elementsItem in elementItems) {
                if (elementsItem != null) {
                    writeInt(1)
                    elementsItem.writeToParcel(this, 0)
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
        val CREATOR: Parcelable.Creator<Hover> = object :
            Parcelable.Creator<Hover> {
            override fun createFromParcel(source: Parcel): Hover =
                Hover(source)

            override fun newArray(size: Int): Array<Hover?> =
                arrayOfNulls(size)
        }

    }

}
