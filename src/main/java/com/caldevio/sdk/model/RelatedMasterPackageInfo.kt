/*
 * Carries a status flag and a list of related master package items, which may contain null
 * entries; it is parsed by Gson and passed as a Parcelable. The list is written as a presence
 * flag, then its size, then, for each element, either a 1 plus the item's own fields or a lone 0.
 * createFromParcel rebuilds an ArrayList in that order before reading status.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RelatedMasterPackageInfo(

    @SerializedName("response")
    val response: List<RelatedMasterPackageItem?>? = null,

    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RelatedMasterPackageInfo> {
        override fun createFromParcel(parcel: Parcel): RelatedMasterPackageInfo {
            return RelatedMasterPackageInfo(
                    if (parcel.readInt() == 0) null else {
                        val response = arrayListOf<RelatedMasterPackageItem?>()
                        (0 until parcel.readInt()).mapTo(response) { if (parcel.readInt() == 0) null else RelatedMasterPackageItem.CREATOR.createFromParcel(parcel) }
                        response
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RelatedMasterPackageInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1)
            parcel.writeInt(response.size)
            response.forEach { relatedMasterPackageItem ->
                if (relatedMasterPackageItem != null) {
                    parcel.writeInt(1)
                    relatedMasterPackageItem.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
