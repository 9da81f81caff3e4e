/*
 * Holds one graph point, a date string and an integer percentile, filled by Gson and parcelled as
 * a string followed by an int.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Graphdata(

    @SerializedName("dateval")
    val dateval: String,

    @SerializedName("percentile")
    val percentile: Int
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(dateval)
            writeInt(percentile)
        }
    }

    companion object CREATOR : Parcelable.Creator<Graphdata> {
        override fun createFromParcel(`in`: Parcel): Graphdata {
            // dateval is non-null in the constructor, so the read asserts with !!; a Parcel
            // holding null here throws NullPointerException.
            return Graphdata(
                dateval = `in`.readString()!!,
                percentile = `in`.readInt())
        }

        override fun newArray(size: Int): Array<Graphdata?> {
            return arrayOfNulls(size)
        }
    }
}
