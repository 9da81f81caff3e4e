/*
 * Holds one card entry with a template string, a card type and optional nested hover, metadata,
 * display and target objects, filled from JSON by Gson and made Parcelable so it can travel
 * between Android components. The Parcel constructor reads fields in the same order writeToParcel
 * writes them: template, hover, metadata, display, cardType, target. Each nested object is
 * preceded by an int flag, 1 if present and 0 if null, which tells the reader whether to call that
 * type's CREATOR. Changing the order or count of writes on one side without the other shifts every
 * later field.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataItem(

    @field:SerializedName("template")
    val template: String? = null,

    @field:SerializedName("hover")
    val hover: Hover? = null,

    @field:SerializedName("metadata")
    val metadata: Metadata? = null,

    @field:SerializedName("display")
    val display: Display? = null,

    @field:SerializedName("cardType")
    val cardType: String? = null,

    @field:SerializedName("target")
    val target: Target? = null
) : Parcelable {
    /**
     * Rebuilds an instance from a Parcel made by writeToParcel; for example a null hover was
     * written as a single 0, so the flag check yields null and reading continues straight to the
     * metadata flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            if (it != 0)
                Hover.CREATOR.createFromParcel(parcel)
            else {
                null
            }
        },
        parcel.readInt().let {
            if (it != 0)
                Metadata.CREATOR.createFromParcel(parcel)
            else {
                null
            }
        },
        parcel.readInt().let {
            if (it != 0)
                Display.CREATOR.createFromParcel(parcel)
            else {
                null
            }
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it != 0)
                Target.CREATOR.createFromParcel(parcel)
            else {
                null
            }
        }
    )

    /**
     * Nested objects are written with flags 0 and the incoming flags are not passed on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(template)
        if (hover != null) {
            parcel.writeInt(1)
            hover.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (metadata != null) {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (display != null) {
            parcel.writeInt(1)
            display.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        parcel.writeString(cardType)
        if (target != null) {
            parcel.writeInt(1)
            target.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR to unparcel this type; newArray returns an array of the
     * requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<DataItem> {
        override fun createFromParcel(parcel: Parcel): DataItem {
            return DataItem(parcel)
        }

        override fun newArray(size: Int): Array<DataItem?> {
            return arrayOfNulls(size)
        }
    }
}
