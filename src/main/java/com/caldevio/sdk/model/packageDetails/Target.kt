/*
 * Parcelable model holding one optional PageAttributes. It parcels as an int flag: 1 followed by
 * the nested data when the value is present, or a lone 0 when it is null. The Parcel constructor
 * reads that flag first and calls PageAttributes.CREATOR only when the flag is nonzero, so a null
 * stays null across the round trip.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Where a card leads: the attributes of the page there.
 */
data class Target(

    @field:SerializedName("pageAttributes")
    val pageAttributes: PageAttributes? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { t -> if(t!=0) PageAttributes.CREATOR.createFromParcel(parcel) else null }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeInt(if(pageAttributes!=null) 1 else 0)
            pageAttributes?.writeToParcel(it,0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Target> {
            override fun createFromParcel(parcel: Parcel) = Target(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Target>(size)
        }
    }
}
