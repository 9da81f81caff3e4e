/*
 * Carries one untyped value through a Parcel with writeValue and readValue. These write a type tag
 * before the value so the reader can rebuild it. Only types that Parcel.writeValue supports can be
 * stored.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

/**
 * [Parcelable] wrapper class for client configurations
 */
data class ClientConfigs(
    var any:Any? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readValue(Any::class.java.classLoader))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(any)
    }

    companion object CREATOR : Parcelable.Creator<ClientConfigs> {
        override fun createFromParcel(parcel: Parcel): ClientConfigs {
            return ClientConfigs(parcel)
        }

        override fun newArray(size: Int): Array<ClientConfigs?> {
            return arrayOfNulls(size)
        }
    }
}
