/*
 * Gson fills three nullable strings from JSON keys of the same names, and the Parcelable methods
 * copy them through a Parcel in one fixed order.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Session(

    @field:SerializedName("countryCode")
    val countryCode: String? = null,

    @field:SerializedName("sessionId")
    val sessionId: String? = null,

    @field:SerializedName("tenantCode")
    val tenantCode: String? = null
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, countryCode then sessionId then tenantCode;
     * reordering either side swaps values.
     */
    private constructor(`in`: Parcel) : this(
        `in`.readString(),
        `in`.readString(),
        `in`.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryCode)
        dest.writeString(sessionId)
        dest.writeString(tenantCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR by name to rebuild Sessions.
     */
    companion object CREATOR : Parcelable.Creator<Session> {
        override fun createFromParcel(parcel: Parcel): Session {
            return Session(parcel)
        }

        override fun newArray(size: Int): Array<Session?> {
            return arrayOfNulls(size)
        }
    }

}
