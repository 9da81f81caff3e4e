/*
 * Holds startup configuration read from JSON by Gson and passes it between Android components as a
 * Parcelable. The companion itself serves as CREATOR, reading the eight fields back in the order
 * writeToParcel writes them: five strings, isSupported as flag-plus-value, then two strings.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppInitialData(
    @SerializedName("pgURL")
    val pgURL: String? = null,
    @SerializedName("product")
    val product: String? = null,
    @SerializedName("search")
    val search: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("api")
    val api: String? = null,
    @SerializedName("isSupported")
    val isSupported: Boolean? = null,
    @SerializedName("tenantCode")
    val tenantCode: String? = null,
    @SerializedName("proxy")
    val proxy: String? = null
) : Parcelable {

    companion object CREATOR: Parcelable.Creator<AppInitialData> {
        override fun createFromParcel(source: Parcel): AppInitialData = AppInitialData(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) source.readInt() != 0 else null,
            source.readString(),
            source.readString()
        )
        override fun newArray(size: Int): Array<AppInitialData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.pgURL)
        dest.writeString(this.product)
        dest.writeString(this.search)
        dest.writeString(this.location)
        dest.writeString(this.api)
        // Presence flag, then the value, when isSupported is set
        val supported = this.isSupported
        if (supported != null) {
            dest.writeInt(1)
            dest.writeInt(if (supported) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        // tenantCode and proxy follow the boolean, so its variable width of one or two ints must
        // match on both sides.
        dest.writeString(this.tenantCode)
        dest.writeString(this.proxy)
    }

}
