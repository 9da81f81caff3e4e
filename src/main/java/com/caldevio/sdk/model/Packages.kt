/*
 * Carries a package record with name, course, order, expiry, identifiers, status and grace-period
 * fields, filled by Gson from JSON and passed between Android components as a Parcelable. All
 * properties are mutable and nullable. writeToParcel and the Parcel constructor share one fixed
 * field order. Each nullable Int or Long is encoded as an int flag, followed by the value only
 * when it is present, while strings go straight through writeString. Reordering a field on one
 * side shifts every later read.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Packages(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("courseId")
    var courseId: Int? = null,

    @SerializedName("orderId")
    var orderId: String? = null,

    @SerializedName("expiryDate")
    var expiryDate: Long? = null,

    @SerializedName("mpId")
    var mpId: Int? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("gracePeriodInMilliSec")
    var gracePeriodInMilliSec: Long? = null,

    @SerializedName("courseName")
    var courseName: String? = null
) : Parcelable {

    /**
     * Reads in write order. For example, with courseId = 5 and expiryDate null, the stream after
     * orderId holds 0 where expiryDate's flag sits, so expiryDate becomes null without a readLong
     * and mpId's flag is read next.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        courseId = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        orderId = parcel.readString(),
        expiryDate = parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        mpId = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        id = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        status = parcel.readString(),
        gracePeriodInMilliSec = parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        courseName = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)

        // Flag 1 precedes the value, while 0 alone marks null, which the reader's takeIf check
        // maps back to null.
        courseId.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }

        parcel.writeString(orderId)

        expiryDate.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } else {
                parcel.writeInt(0)
            }
        }

        mpId.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }

        id.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }

        parcel.writeString(status)

        // This value is written as a Long, so the reader must use readLong here to stay aligned.
        gracePeriodInMilliSec.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } else {
                parcel.writeInt(0)
            }
        }

        parcel.writeString(courseName)
    }

    companion object CREATOR : Parcelable.Creator<Packages> {
        override fun createFromParcel(parcel: Parcel): Packages {
            return Packages(parcel)
        }

        override fun newArray(size: Int): Array<Packages?> {
            return arrayOfNulls(size)
        }
    }
}
