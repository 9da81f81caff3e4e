/*
 * Carries notification and language preference settings mapped from JSON by Gson, and copies them
 * to and from a Parcel. The three nullable booleans each take a presence int and then a 0/1 value,
 * while the two strings go straight through writeString. The Parcel constructor reads the same
 * five fields in the same order, so the two sides must change together.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdatePreferenceInfo(
    @SerializedName("emailNotification")
    val emailNotification: Boolean? = null,
    @SerializedName("selectedLangCodes")
    val selectedLangCodes: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("mobileAlert")
    val mobileAlert: Boolean? = null,
    @SerializedName("pushNotification")
    val pushNotification: Boolean? = null
) : Parcelable {
    // Nullable booleans are preceded by an int flag: 1 = present, 0 = null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, emailNotification true, mobileAlert null and pushNotification false write
        // 1, 1, the two strings, 0, then 1, 0.
        val emailNotification = this.emailNotification
        if (emailNotification != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (emailNotification) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // The strings sit between the first and second boolean, so a new field must go in at the
        // same position both here and in the constructor.
        parcel.writeString(selectedLangCodes)
        parcel.writeString(message)
        val mobileAlert = this.mobileAlert
        if (mobileAlert != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (mobileAlert) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val pushNotification = this.pushNotification
        if (pushNotification != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (pushNotification) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The named companion is the static CREATOR field the Android framework looks up to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UpdatePreferenceInfo> {
        override fun createFromParcel(parcel: Parcel): UpdatePreferenceInfo {
            return UpdatePreferenceInfo(parcel)
        }

        override fun newArray(size: Int): Array<UpdatePreferenceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
