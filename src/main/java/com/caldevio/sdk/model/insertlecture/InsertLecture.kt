/*
 * Holds a JSON reply with a status code, a result number and a status message, filled by Gson
 * through the serialized names and passed between Android components as a Parcelable. The parcel
 * stores no field names, so writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order.
 */
package com.caldevio.sdk.model.insertlecture

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InsertLecture(
    @SerializedName("statuscode") val statuscode: Int? = null,
    @SerializedName("result") val result: Int? = null,
    @SerializedName("statusmesg") val statusmesg: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (statuscode != null) {
            // A 1 marks a present value and is followed by it, while a 0 stands alone. A null
            // statuscode therefore takes one int slot and a present one takes two, and the reader
            // checks the flag before it reads the value.
            parcel.writeInt(1)
            parcel.writeInt(statuscode)
        } else {
            parcel.writeInt(0)
        }
        if (result != null) {
            parcel.writeInt(1)
            parcel.writeInt(result)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(statusmesg)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InsertLecture> {
        override fun createFromParcel(parcel: Parcel): InsertLecture {
            return InsertLecture(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InsertLecture?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsertLecture> = Creator()
    }
}
