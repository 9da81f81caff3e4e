/*
 * Holds a transaction-history result that Gson fills from the JSON keys "response" and "status",
 * and copies it through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * fields in the same order: the response flag, the element count, a flag for each element followed
 * by that Transaction's own fields, and then the status flag and value. The element fields are
 * written and read by Transaction itself, so its layout sits inline in this stream with no
 * separator.
 */
package com.caldevio.sdk.model.transactionHistory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetTransactionHistory(

    @SerializedName("response")
    val response: List<Transaction?>? = null,

    @SerializedName("status")
    val status: Boolean? = null
): Parcelable {

    // Each nullable value is preceded by a 1/0 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = this.response
        if (response != null) {
            parcel.writeInt(1)
            // The count tells the reader how many flagged entries follow; for example, [t, null]
            // writes 1, 2, 1, then t's fields, then 0.
            parcel.writeInt(response.size)
            for (transaction in response) {
                if (transaction != null) {
                    parcel.writeInt(1)
                    // The caller's flags are not forwarded; 0 is always passed to the nested
                    // writer.
                    transaction.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        val status = this.status
        if (status != null) {
            parcel.writeInt(1)
            // The Boolean is stored as an int, so status false writes 1 then 0, and null writes
            // only 0.
            parcel.writeInt(if (status) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetTransactionHistory> {
        override fun createFromParcel(parcel: Parcel): GetTransactionHistory {
            val response: ArrayList<Transaction?>?
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // An empty list writes 1 then 0, so it reads back as an empty ArrayList, not as
                // null.
                response = ArrayList(size)
                repeat(size) {
                    response.add(if (parcel.readInt() != 0) Transaction.CREATOR.createFromParcel(parcel) else null)
                }
            } else {
                response = null
            }
            // The presence int is read before the value int, matching the write order above.
            val status = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            return GetTransactionHistory(response, status)
        }

        override fun newArray(size: Int): Array<GetTransactionHistory?> {
            return arrayOfNulls(size)
        }
    }
}
