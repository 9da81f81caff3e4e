/*
 * Wraps an optional Session and an optional status flag from JSON; parceling writes a presence int
 * before each field so nulls survive the round trip.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionInfo(

	@field:SerializedName("response")
	val response: Session? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {
	/**
	 * Each first readInt consumes a marker; for status, a marker of 1 is followed by a second int,
	 * so 1 then 0 gives false and a lone 0 gives null.
	 */
	private constructor(`in`: Parcel) : this(
        if (`in`.readInt() != 0) Session.CREATOR.createFromParcel(`in`) else null,
        if (`in`.readInt() != 0) `in`.readInt() != 0 else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response != null) {
            dest.writeInt(1)
            // Session's own layout is nested inline, so its three strings sit between the response
            // marker and the status marker.
            response.writeToParcel(dest, 0);
        } else {
            dest.writeInt(0);
        }
        if (status != null) {
            dest.writeInt(1)
            dest.writeInt(if (status == true) 1 else 0)
        } else {
            dest.writeInt(0);
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionInfo> {
        override fun createFromParcel(parcel: Parcel): SessionInfo {
            return SessionInfo(parcel)
        }

        override fun newArray(size: Int): Array<SessionInfo?> {
            return arrayOfNulls(size)
        }
    }

}
