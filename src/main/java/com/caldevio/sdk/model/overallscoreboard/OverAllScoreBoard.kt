/*
 * Wraps a scoreboard reply: a status code, a message and a list of ResultItem rows, each read by
 * Gson from the annotated keys. writeToParcel stores the code, then the list, then the message,
 * and the Parcel constructor reads them back in that same order. Rows are written inline by
 * ResultItem's writer and rebuilt by its creator, so no class name is stored for them.
 */
package com.caldevio.sdk.model.overallscoreboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OverAllScoreBoard(

    @field:SerializedName("statuscode")
    val statuscode: Int? = null,

    @field:SerializedName("result")
    val result: List<ResultItem?>? = null,

    @field:SerializedName("statusmesg")
    val statusmesg: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) {
            var count = parcel.readInt()
            val list = ArrayList<ResultItem?>(count)
            while (count != 0) {
                // Each row is read after its own presence flag, so a stored count of 3 with flags
                // 1, 0, 1 yields a list of three whose middle entry is null.
                list.add(if (parcel.readInt() != 0) ResultItem.CREATOR.createFromParcel(parcel) else null)
                count--
            }
            list
        } else null,
        parcel.readString()
    )

    // Nullable values are preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (statuscode != null) {
            writeInt(1)
            writeInt(statuscode)
        } else {
            writeInt(0)
        }
        if (result != null) {
            writeInt(1)
            writeInt(result.size)
            for (item in result) {
                if (item != null) {
                    writeInt(1)
                    item.writeToParcel(this, 0)
                } else {
                    writeInt(0)
                }
            }
        } else {
            writeInt(0)
        }
        writeString(statusmesg)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverAllScoreBoard> = object : Parcelable.Creator<OverAllScoreBoard> {
            override fun createFromParcel(parcel: Parcel) = OverAllScoreBoard(parcel)
            override fun newArray(size: Int) = arrayOfNulls<OverAllScoreBoard?>(size)
        }
    }
}
