/*
 * Holds a parent's profile, read from JSON through Gson's SerializedName keys and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * six fields in the same order. Each nullable Boolean or Int is written as a presence flag (1 or
 * 0), followed by its value only when present. Strings are written directly, since a Parcel string
 * can itself carry null.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParentDetails(

    @SerializedName("isPasscodeVerified")
    val isPasscodeVerified: Boolean? = null,

    @SerializedName("mobileNumber")
    val mobileNumber: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("hasPasscode")
    val hasPasscode: Boolean? = null,

    @SerializedName("email")
    val email: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ParentDetails> {
        override fun createFromParcel(parcel: Parcel): ParentDetails {
            // Arguments are read in constructor order, which matches the write order; for example,
            // a null id appears as a lone 0, so the next readInt is the hasPasscode flag.
            return ParentDetails(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ParentDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isPasscodeVerified != null) {
            parcel.writeInt(1)
            // True becomes 1 and false 0; on reading, any nonzero value counts as true.
            parcel.writeInt(if (isPasscodeVerified == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(mobileNumber)
        parcel.writeString(name)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (hasPasscode != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (hasPasscode == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(email)
    }
}
