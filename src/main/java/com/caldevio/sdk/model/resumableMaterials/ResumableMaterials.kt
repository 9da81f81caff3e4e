/*
 * Carries a Gson-mapped response and status flag between Android components as a Parcel.
 * writeToParcel and CREATOR must stay in step: each nullable field goes out as a presence int, 1
 * or 0, followed by its value only when present, and is read back in the same order.
 */
package com.caldevio.sdk.model.resumableMaterials

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResumableMaterials(
    @SerializedName("response")
    val response: Response? = null,
    @SerializedName("status")
    val status: Boolean? = null
): Parcelable
{
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(response!=null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        }
        else parcel.writeInt(0)
        if(status!=null) {
            parcel.writeInt(1)
            // Status true becomes 1 and false 0; on reading, any nonzero int counts as true.
            parcel.writeInt(if(status) 1 else 0)
        }
        else parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResumableMaterials> = object : Parcelable.Creator<ResumableMaterials> {
            override fun createFromParcel(parcel: Parcel): ResumableMaterials = ResumableMaterials(
                    if (parcel.readInt() != 0) Response.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )

            override fun newArray(size: Int): Array<ResumableMaterials?> = arrayOfNulls(size)
        }
    }
}
