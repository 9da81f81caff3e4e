/*
 * Wraps a RecentTakeTestsResponse, found under the JSON key response, together with a status flag.
 * It parcels them by nesting: the response's own data comes first, then status as an int.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getRecentTests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecentTests(
    @SerializedName("response")
    val recentTakeTestsResponse: RecentTakeTestsResponse,
    val status: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        recentTakeTestsResponse.writeToParcel(parcel, 0)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentTests> {
        override fun createFromParcel(parcel: Parcel): RecentTests {
            // Kotlin evaluates arguments left to right, so the nested response is read before the
            // status int, which matches the write order.
            return RecentTests(
                RecentTakeTestsResponse.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RecentTests?> {
            return arrayOfNulls(size)
        }
    }
}
