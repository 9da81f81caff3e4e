/*
 * Holds a response carrying a status code, a list of result items and a status message, filled by
 * Gson through the SerializedName keys and passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, putting an int flag before each nullable
 * number and each list element. CREATOR.createFromParcel reads them back in that same order, so
 * any change to one side must be mirrored in the other.
 */
package com.caldevio.sdk.model.lms.insertanswerqueue

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Insertanswerqueue(
    @SerializedName("statuscode")
    val statuscode: Int? = null,
    @SerializedName("result")
    val result: List<ResultItem?>? = null,
    @SerializedName("statusmesg")
    val statusmesg: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 flag followed by the value, or a lone 0 for null, lets the reader skip readInt when
        // the code was absent.
        if (statuscode!=null) {
            parcel.writeInt(1)
            parcel.writeInt(statuscode)
        } else {
            parcel.writeInt(0)
        }
        if (result!=null) {
            parcel.writeInt(1)
            // The size goes before the elements so the reader's repeat knows how many to read; for
            // example, [item, null] writes 1, 2, 1, the item's fields, then 0.
            parcel.writeInt(result.size)
            result.forEach {
                if (it!=null) {
                    parcel.writeInt(1)
                    // The element writes into the same parcel, so ResultItem.createFromParcel must
                    // consume exactly what this writes.
                    it.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(statusmesg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Insertanswerqueue> {
        override fun createFromParcel(parcel: Parcel): Insertanswerqueue {
            // Each flag must be read before its value, in the order writeToParcel wrote them.
            val statuscode = if (parcel.readInt() == 0) null else parcel.readInt()
            val result = if (parcel.readInt() == 0) null else mutableListOf<ResultItem?>().apply {
                repeat(parcel.readInt()) {
                    add(if (parcel.readInt() == 0) null else ResultItem.createFromParcel(parcel))
                }
            }
            // statusmesg is read last because it was written last.
            return Insertanswerqueue(statuscode, result, parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Insertanswerqueue?> {
            return arrayOfNulls(size)
        }
    }
}
