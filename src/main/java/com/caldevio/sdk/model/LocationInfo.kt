/*
 * Holds four optional nested info objects that Gson fills from JSON keys and that Android can pass
 * between components in a Parcel. writeToParcel writes each object in declared order behind an int
 * flag, which is 1 when the object is present and 0 when it is null. CREATOR.createFromParcel
 * reads the flags back in the same order and calls each nested type's CREATOR only when the flag
 * is nonzero.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocationInfo(
    @SerializedName("analyticsInfo")
    var analyticsInfo: AnalyticsInfo? = null,
    @SerializedName("clientInfo")
    var clientInfo: ClientInfo? = null,
    @SerializedName("ipInfo")
    var ipInfo: IpInfo? = null,
    @SerializedName("productInfo")
    var productInfo: ProductInfo? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nested object is written inline with its own writeToParcel rather than through
        // writeParcelable, so the reader must call the matching CREATOR directly. Reordering these
        // four lines without changing createFromParcel the same way misaligns every later field.
        analyticsInfo?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0); } ?: parcel.writeInt(0)
        clientInfo?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0); } ?: parcel.writeInt(0)
        ipInfo?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0); } ?: parcel.writeInt(0)
        productInfo?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0); } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationInfo> {
        override fun createFromParcel(parcel: Parcel): LocationInfo {
            return LocationInfo(
                parcel.readInt().let {
                    // A zero flag yields null and reads no further bytes for that field.
                    if (it != 0) AnalyticsInfo.CREATOR.createFromParcel(parcel) else null
                },
                parcel.readInt().let {
                    if (it != 0) ClientInfo.CREATOR.createFromParcel(parcel) else null
                },
                parcel.readInt().let {
                    if (it != 0) IpInfo.CREATOR.createFromParcel(parcel) else null
                },
                parcel.readInt().let {
                    if (it != 0) ProductInfo.CREATOR.createFromParcel(parcel) else null
                }
            )
        }

        override fun newArray(size: Int): Array<LocationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
