/*
 * Holds analytics settings read from JSON by Gson field names and moves them between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the five
 * fields in the same order, with strings written directly and the two nullable numbers written as
 * flag-plus-value by the private Parcel helpers.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnalyticsInfo(
    @SerializedName("authKey")
    var authKey: String? = null,
    @SerializedName("collectorAPI")
    var collectorAPI: String? = null,
    @SerializedName("serverTime")
    var serverTime: Long? = null,
    @SerializedName("analyticsId")
    var analyticsId: String? = null,
    @SerializedName("hbRateInMillis")
    var hbRateInMillis: Int?= null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsInfo> = object : Parcelable.Creator<AnalyticsInfo> {
            override fun createFromParcel(source: Parcel): AnalyticsInfo = AnalyticsInfo(
                source.readString(),
                source.readString(),
                source.readLongInt(),
                source.readString(),
                source.readNullableInt()
            )
            override fun newArray(size: Int): Array<AnalyticsInfo?> = arrayOfNulls(size)
        }

        // A non-zero presence flag precedes each nullable number
        private fun Parcel.readNullableInt(): Int? {
            return if (this.readInt() != 0) {
                this.readInt()
            } else {
                null
            }
        }

        /**
         * Pairs with writeNullableLong: a null serverTime takes one int (0), a set one an int 1
         * followed by the long.
         */
        private fun Parcel.readLongInt(): Long? {
            return if (this.readInt() != 0) {
                this.readLong()
            } else {
                null
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.authKey)
        dest.writeString(this.collectorAPI)
        dest.writeNullableLong(this.serverTime)
        dest.writeString(this.analyticsId)
        dest.writeNullableInt(this.hbRateInMillis)
    }

    /**
     * Example: hbRateInMillis 5000 writes 1 then 5000; null writes only 0, which readNullableInt
     * turns back into null.
     */
    private fun Parcel.writeNullableInt(value: Int?) {
        if (value != null) {
            this.writeInt(1)
            this.writeInt(value)
        } else {
            this.writeInt(0)
        }
    }

    private fun Parcel.writeNullableLong(value: Long?) {
        if (value != null) {
            this.writeInt(1)
            this.writeLong(value)
        } else {
            this.writeInt(0)
        }
    }
}
