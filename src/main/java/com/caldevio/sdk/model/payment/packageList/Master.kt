/*
 * Holds a payment package's master record, filled from JSON by Gson using the serialized names,
 * and flattens it into an Android Parcel and back. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, because a Parcel is read back positionally. The nullable
 * attributes and id are each preceded by a 1/0 presence flag.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Master(
    @SerializedName("image") val image: String? = null,
    @SerializedName("features") val features: List<String>? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("attributes") val attributes: Attributes? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("packageType") val packageType: String? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, so if a 0 flag is read, that field comes
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Attributes.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeStringList(features)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(description)
        // Writes flag 1 followed by the nested data, or only 0; the constructor checks this flag
        // before calling Attributes.CREATOR.
        if (attributes != null) {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // A plain Int cannot carry null, so the flag tells them apart: id 0 writes 1 then 0, while
        // a null id writes only 0.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(packageType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Master> {
            override fun createFromParcel(parcel: Parcel): Master {
                return Master(parcel)
            }

            override fun newArray(size: Int): Array<Master?> {
                return arrayOfNulls(size)
            }
        }
    }

}
