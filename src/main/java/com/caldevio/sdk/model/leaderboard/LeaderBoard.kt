/*
 * Carries a leaderboard response (a status code, a list of result items and a status message)
 * whose fields Gson fills by the JSON names, and copies it to and from an Android Parcel.
 * writeToParcel and the Parcel constructor must walk the fields in the same order, with an int
 * flag ahead of each nullable number and list entry. CREATOR is what the platform calls to rebuild
 * an instance from a parcel.
 */
package com.caldevio.sdk.model.leaderboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeaderBoard(


    @field:SerializedName("statuscode")
    val statuscode: Int? = null,

    @field:SerializedName("result")
    val result: List<ResultItem?>? = null,

    @field:SerializedName("statusmesg")
    val statusmesg: String? = null
) : Parcelable {
    /**
     * Reads in writeToParcel's exact order; a flag of 0 means the field was null and no value
     * follows.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        // Presence flag, then size, then a presence flag before each item
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<ResultItem?>(size).apply {
                repeat(size) {
                    // ResultItem.CREATOR consumes exactly one item's fields, so after the loop the
                    // next read lands on the status message.
                    add(if (parcel.readInt() != 0) ResultItem.CREATOR.createFromParcel(parcel) else null)
                }
            }
        } else null,
        parcel.readString()
    ) {
    }

    /**
     * A statuscode of 200 is written as 1 then 200; a null statuscode is written as a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (statuscode != null) {
            parcel.writeInt(1)
            parcel.writeInt(statuscode)
        } else {
            parcel.writeInt(0)
        }
        if (result != null) {
            parcel.writeInt(1)
            // The size is written before the items so the reader can size its ArrayList and know
            // how many item flags to read.
            parcel.writeInt(result.size)
            for (item in result) {
                if (item != null) {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        // Parcel.writeString accepts null and readString returns it, so the message needs no
        // presence flag.
        parcel.writeString(statusmesg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LeaderBoard> {
            override fun createFromParcel(parcel: Parcel): LeaderBoard {
                return LeaderBoard(parcel)
            }

            override fun newArray(size: Int): Array<LeaderBoard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
