/*
 * Holds an editable set of location attributes that Gson maps by the annotated JSON keys. It is
 * made Parcelable by writing the six strings in a fixed order and reading them back in that same
 * order.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Attributes(

    @field:SerializedName("city")
    var city: String = "",

    @field:SerializedName("board")
    var board: String? = "",

    @field:SerializedName("pincode")
    var pincode: String = "",

    @field:SerializedName("district")
    var district: String = "",

    @field:SerializedName("state")
    var state: String = "",

    @field:SerializedName("country")
    var country: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attributes> = object : Parcelable.Creator<Attributes> {
            override fun createFromParcel(source: Parcel): Attributes = Attributes(source)
            override fun newArray(size: Int): Array<Attributes?> = arrayOfNulls(size)
        }
    }

    /**
     * Every field but board is non-null, so a null read at any other position throws
     * NullPointerException through the !! assertions.
     */
    private constructor(parcelIn: Parcel) : this(
        parcelIn.readString()!!, parcelIn.readString(), parcelIn.readString()!!, parcelIn.readString()!!,
        parcelIn.readString()!!, parcelIn.readString()!!
    ) {

    }

    /**
     * The order here must match the reads in the private constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(board)
        parcel.writeString(pincode)
        parcel.writeString(district)
        parcel.writeString(state)
        parcel.writeString(country)
    }


    override fun describeContents(): Int {
        return 0
    }
}
