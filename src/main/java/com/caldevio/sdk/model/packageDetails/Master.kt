/*
 * Holds a package record parsed by Gson from JSON, with a nested Attributes object and a list of
 * feature strings, and flattens it into a Parcel. writeToParcel and the Parcel constructor walk
 * the fields in one fixed order. The nullable nested object and the nullable Int each get a
 * leading 1/0 flag, so the reader knows whether a value follows.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Master(

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("features")
    val features: List<String>? = null,

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("description")
    val description: String? = null,

    @field:SerializedName("attributes")
    val attributes: Attributes? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("packageType")
    val packageType: String? = null,
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { t -> if(t!=0) Attributes.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt().let { t -> if(t!=0) parcel.readInt() else null },
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeString(image)
            it.writeStringList(features)
            it.writeString(code)
            it.writeString(name)
            it.writeString(description)
            it.writeInt(if(attributes!=null) 1 else 0)
            attributes?.writeToParcel(it,0)
            it.writeInt(if(id!=null) 1 else 0)
            id?.let { i -> it.writeInt(i) }
            it.writeString(packageType)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Master> {
            override fun createFromParcel(parcel: Parcel) = Master(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Master>(size)
        }
    }
}
