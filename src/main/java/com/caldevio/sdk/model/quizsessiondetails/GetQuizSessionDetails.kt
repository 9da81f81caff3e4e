/*
 * Holds a quiz session details response whose fields Gson fills from the "statuscode", "result"
 * and "statusmesg" keys, and lets it travel through an Android Parcel. The Parcel constructor must
 * read values in the exact order writeToParcel writes them: a flagged status code, then a flagged
 * list, then the message string. Each present list element is written and read by ResultItem
 * itself, so the two classes share one parcel layout.
 */
package com.caldevio.sdk.model.quizsessiondetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetQuizSessionDetails(@SerializedName("statuscode")

    val statuscode: Int? = null,

    @SerializedName("result")
    val result: List<ResultItem?>? = null,

    @SerializedName("statusmesg")
    val statusmesg: String? = null) : Parcelable {
    override fun describeContents() = 0

    // Nullable values are preceded by a 1/0 presence flag in the parcel
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) { parcel.readInt() } else { null },
            if (parcel.readInt() != 0) {
                // The element count written by writeToParcel comes first; for example, a list
                // [item, null] is stored as 1, 2, 1, the item's fields, 0.
                val size = parcel.readInt()
                ArrayList<ResultItem?>(size).apply {
                    for (index in 0 until size) {
                        // ResultItem must consume exactly the values its own writeToParcel wrote,
                        // or every later read here is misaligned.
                        add(if (parcel.readInt() != 0) ResultItem.createFromParcel(parcel) else null)
                    }
                }
            } else {
                null
            },
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {


        if (this.statuscode != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.statuscode)
        }else{
            parcel.writeInt(0)
        }

        if (this.result != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.result.size)

            for (i in this.result){
                if ( i != null){
                    parcel.writeInt(1)
                    // Each element writes its own fields inline, with flags passed as 0.
                    i.writeToParcel(parcel, 0)
                }else{
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        // There is no presence flag for the string, because writeString accepts null and
        // readString returns it.
        parcel.writeString(statusmesg)
    }


    companion object CREATOR : Parcelable.Creator<GetQuizSessionDetails> {
        override fun createFromParcel(parcel: Parcel): GetQuizSessionDetails {
            return GetQuizSessionDetails(parcel)
        }

        override fun newArray(size: Int): Array<GetQuizSessionDetails?> {
            return arrayOfNulls(size)
        }
    }
}
