/*
 * Carries an optional subType string taken from JSON and parcels it as a single string.
 */
package com.caldevio.sdk.model.parentmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Info(@SerializedName("subType") val subType: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString also stores a null, so Info(null) reads back as Info(null).
        dest.writeString(subType)
    }

    class Creator : Parcelable.Creator<Info> {
        override fun createFromParcel(source: Parcel): Info = Info(
                source.readString()
        )

        override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Info> = Creator()
    }
}
