/*
 * Describes one named attribute entry, with an optional sequence number, ids and value, that Gson
 * maps from JSON and that is made Parcelable. Strings go to the Parcel directly, while each
 * nullable Int is written as a presence flag followed by its value only when it is present. The
 * private constructor reads the same sequence, so both sides must change together.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttributesItem(

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("seqNo")
    val seqNo: Int? = null,

    @field:SerializedName("attributeType")
    val attributeType: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("promoEventId")
    val promoEventId: Int? = null,

    @field:SerializedName("value")
    val value: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttributesItem> = object : Parcelable.Creator<AttributesItem> {
            override fun createFromParcel(source: Parcel): AttributesItem = AttributesItem(source)
            override fun newArray(size: Int): Array<AttributesItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Each nullable Int reads a flag first, and a nonzero flag means the next int is the value:
     * seqNo 5 arrives as 1 then 5, while a null arrives as 0 alone.
     */
    private constructor(parcelIn: Parcel) : this(parcelIn.readString(), if (parcelIn.readInt() != 0) parcelIn.readInt() else null, parcelIn.readString(), parcelIn.readString(), if (parcelIn.readInt() != 0) parcelIn.readInt() else null, if (parcelIn.readInt() != 0) parcelIn.readInt() else null, parcelIn.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // The flag keeps null distinct from zero, since writeInt cannot carry a null.
        if (seqNo != null) {
            parcel.writeInt(1)
            parcel.writeInt(seqNo)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(attributeType)
        parcel.writeString(name)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (promoEventId != null) {
            parcel.writeInt(1)
            parcel.writeInt(promoEventId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }
}
