/*
 * Holds one package entry parsed from JSON, with Gson mapping each key to a nullable property, and
 * passes it between Android components as a Parcelable. The Parcel constructor must read fields in
 * the order writeToParcel writes them: features, salePrice, four strings, listPrice. Each nullable
 * non-string field travels as an int flag followed by its value only when the flag is nonzero, so
 * changing the order or the flag scheme on one side alone misaligns every later field.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackageItem(
    @SerializedName("features")
    val features: Features? = null,

    @SerializedName("salePrice")
    val salePrice: Double? = null,

    @SerializedName("packageCode")
    val packageCode: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("packageName")
    val packageName: String? = null,

    @SerializedName("listPrice")
    val listPrice: Double? = null
) : Parcelable {
    /**
     * A zero flag yields null and skips the value read, for example a null salePrice consumes only
     * its flag int, so the next read is packageCode.
     */
    constructor(parcel: Parcel) : this(
        features = parcel.readInt().takeIf { it != 0 }?.let { Features.CREATOR.createFromParcel(parcel) },
        salePrice = parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        packageCode = parcel.readString(),
        name = parcel.readString(),
        currency = parcel.readString(),
        packageName = parcel.readString(),
        listPrice = parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Features is written inline by its own writeToParcel after flag 1, so the reader hands
        // the same parcel position to Features.CREATOR.
        features.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        salePrice.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } else {
                parcel.writeInt(0)
            }
        }

        // These strings need no flag because Parcel.writeString records null itself.
        parcel.writeString(packageCode);
        parcel.writeString(name);
        parcel.writeString(currency);
        parcel.writeString(packageName);

        listPrice.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PackageItem> {
        override fun createFromParcel(parcel: Parcel): PackageItem {
            return PackageItem(parcel)
        }

        override fun newArray(size: Int): Array<PackageItem?> {
            return arrayOfNulls(size)
        }
    }
}
