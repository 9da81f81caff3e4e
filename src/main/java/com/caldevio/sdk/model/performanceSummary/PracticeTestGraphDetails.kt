/*
 * Wraps an API response with a status flag, a list of Graphdata entries and a message, and parcels
 * it by hand. The list is written as a count followed by each element inline. createFromParcel
 * reads the status, count, elements and message back in that same order.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PracticeTestGraphDetails(
    @field:SerializedName("apistatus")
    val apistatus: Boolean,
    @field:SerializedName("graphdata")
    val graphdata: List<Graphdata>,
    @field:SerializedName("message")
    val message: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (apistatus) 1 else 0)
        // The size prefix tells the reader how many inline elements follow, and an empty list
        // writes just 0.
        parcel.writeInt(graphdata.size)
        for(graphdata in graphdata){
            graphdata.writeToParcel(parcel,0)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PracticeTestGraphDetails> {
        override fun createFromParcel(parcel: Parcel): PracticeTestGraphDetails {
            // Any nonzero int reads as true, matching the 1 or 0 written for apistatus.
            val apistatus=parcel.readInt()!=0
            val sizeofList=parcel.readInt()
            // Presized to the stored count, then filled by reading exactly that many Graphdata
            // records from the parcel.
            val graphdata= ArrayList<Graphdata>(sizeofList)
            for(i in 0 until sizeofList){
                graphdata.add(Graphdata.createFromParcel(parcel))
            }
            val message=parcel.readString()!!
            return PracticeTestGraphDetails(apistatus,graphdata,message)
        }

        override fun newArray(size: Int): Array<PracticeTestGraphDetails?> {
            return arrayOfNulls(size)
        }
    }
}
