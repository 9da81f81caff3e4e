/*
 * Holds seven package feature entries, each kept as a nullable string from the JSON key in its
 * annotation, and moves them through a Parcel, with CREATOR rebuilding an instance through the
 * Parcel constructor. Keys are matched exactly as written, including concurrent_Screens and
 * live_hannels_plus_on_demand.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Features(

    @field:SerializedName("hd_available")
    var hdAvailable: String? = null,

    @field:SerializedName("cancel_any_time_online")
    val cancelAnyTimeOnline: String? = null,

    @field:SerializedName("first_7_days_free")
    val first7DaysFree: String? = null,

    @field:SerializedName("package_pricing")
    val packagePricing: String? = null,

    @field:SerializedName("concurrent_Screens")
    val concurrentScreens: String? = null,

    @field:SerializedName("live_hannels_plus_on_demand")
    val liveHannelsPlusOnDemand: String? = null,

    @field:SerializedName("unlimited_dvr_recording")
    val unlimitedDvrRecording: String? = null
) : Parcelable {
    /**
     * Seven reads in declaration order; adding, removing or reordering a property needs the same
     * change in writeToParcel, or values shift into the wrong fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * Writes the strings in constructor parameter order; flags goes unused because there are no
     * nested parcelables.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(hdAvailable)
        writeString(cancelAnyTimeOnline)
        writeString(first7DaysFree)
        writeString(packagePricing)
        writeString(concurrentScreens)
        writeString(liveHannelsPlusOnDemand)
        writeString(unlimitedDvrRecording)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Features> = object :
            Parcelable.Creator<Features> {
            override fun createFromParcel(source: Parcel): Features =
                Features(source)

            override fun newArray(size: Int): Array<Features?> =
                arrayOfNulls(size)
        }
    }

}
