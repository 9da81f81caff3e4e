/*
 * Wraps an optional flag from JSON that says whether diagnostic tests exist, and lets it travel
 * through a Parcel. The flag is written as a presence int followed by a 0/1 value int, and the
 * Parcel constructor reverses that.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiagnosticTestDetails(

    @SerializedName("hasDiagnosticTests")
    val hasDiagnosticTests: Boolean? = null
) : Parcelable {
    /**
     * null reads from the single int 0, while true reads from the pair 1, 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hasDiagnosticTests != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (hasDiagnosticTests) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiagnosticTestDetails> {
        override fun createFromParcel(parcel: Parcel): DiagnosticTestDetails {
            return DiagnosticTestDetails(parcel)
        }

        override fun newArray(size: Int): Array<DiagnosticTestDetails?> {
            return arrayOfNulls(size)
        }
    }
}
