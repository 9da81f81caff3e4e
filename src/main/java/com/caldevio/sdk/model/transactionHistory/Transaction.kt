/*
 * Holds one purchase record (order, package, expiry and purchase times, gateway, currency, amount)
 * that Gson fills by key, and copies it through a Parcel. Strings are passed with writeString and
 * readString, which encode null themselves, while each of the three numeric fields gets an int
 * flag first. createFromParcel reads the values in constructor-argument order, which must match
 * the write order exactly, because a swap on either side shifts every later field. purchaseTime
 * defaults to 0 when omitted in the constructor, while the other fields default to null.
 */
package com.caldevio.sdk.model.transactionHistory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Transaction(

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("packageName")
    val packageName: String? = null,

    @SerializedName("expiryTime")
    val expiryTime: Long? = null,

    @SerializedName("gateway")
    val gateway: String? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("purchaseTime")
    val purchaseTime: Long? = 0,

    @SerializedName("amount")
    val amount: Double? = null
):Parcelable {

    // Each nullable number is preceded by a 1/0 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is needed here, because writeString records null strings itself.
        parcel.writeString(orderId)
        parcel.writeString(packageName)
        val expiryTime = this.expiryTime
        if (expiryTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(expiryTime)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(gateway)
        parcel.writeString(currency)
        val purchaseTime = this.purchaseTime
        // purchaseTime has a default of 0 but can still be null, so it needs its flag like the
        // other numbers.
        if (purchaseTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(purchaseTime)
        } else {
            parcel.writeInt(0)
        }
        val amount = this.amount
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction {
            // The arguments are evaluated left to right, so each read consumes the stream in write
            // order; for example, a null expiryTime leaves flag 0, no long is read, and the next
            // readString gets gateway.
            return Transaction(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }
}
