/*
 * Holds the reference ID, phone number and description attached to an error, mapped from JSON by
 * Gson and parcelled as three strings. The parcel constructor and writeToParcel must keep the same
 * field order. The strings carry no names, so a swap would silently move values between fields.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorDetails : Parcelable {
    @Expose
    @SerializedName("referenceId")
    var referenceId: String? = null

    @Expose
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    protected constructor(`in`: Parcel) {
        referenceId = `in`.readString()
        phoneNumber = `in`.readString()
        description = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(referenceId)
        dest.writeString(phoneNumber)
        dest.writeString(description)
    }

    /**
     * Leaves all three fields null until they are set.
     */
    constructor() {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorDetails> = object : Parcelable.Creator<ErrorDetails> {
            override fun createFromParcel(source: Parcel): ErrorDetails {
                return ErrorDetails(source)
            }

            override fun newArray(size: Int): Array<ErrorDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
