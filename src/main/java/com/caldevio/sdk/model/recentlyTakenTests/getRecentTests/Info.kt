/*
 * Holds four non-null Gson-mapped fields and copies them through a Parcel with no presence flags.
 * createFromParcel reads them back in write order and asserts both strings with !!, so a parcel
 * holding a null string throws NullPointerException.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getRecentTests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("activeFrom")
    val activeFrom: Long,
    @SerializedName("dueDate")
    val dueDate: Long,
    @SerializedName("selfTag")
    val selfTag: String,
    @SerializedName("subType")
    val subType: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(activeFrom)
        parcel.writeLong(dueDate)
        parcel.writeString(selfTag)
        parcel.writeString(subType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Info> {
        /**
         * activeFrom and dueDate are both longs, so swapping their read order would silently
         * exchange the two values instead of failing.
         */
        override fun createFromParcel(parcel: Parcel): Info {
            return Info(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Info?> {
            return arrayOfNulls(size)
        }
    }
}
