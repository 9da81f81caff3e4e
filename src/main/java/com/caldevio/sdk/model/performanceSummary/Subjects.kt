/*
 * Pairs a subject id and name with a MockTestSummary, as parsed by Gson, and parcels them in a
 * fixed order: id, name, then the summary's own parcel data written inline. createFromParcel reads
 * in that same order, so reordering either side shifts every later read.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Subjects(
    @SerializedName("subjectid") val subjectid: Int,
    @SerializedName("subjectname") val subjectname: String,
    @SerializedName("summary") val summary: MockTestSummary
):Parcelable {
    companion object CREATOR : Parcelable.Creator<Subjects> {
        override fun createFromParcel(parcel: Parcel): Subjects {
            return Subjects(
                parcel.readInt(),
                parcel.readString()!!,
                MockTestSummary.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Subjects?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subjectid)
        parcel.writeString(subjectname)
        summary.writeToParcel(parcel, 0)
    }

}
