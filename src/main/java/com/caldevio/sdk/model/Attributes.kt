/*
 * Holds a set of optional string settings for a user, mapped from JSON keys by Gson through the
 * SerializedName annotations, and lets the object pass between Android components as a Parcelable.
 * The parcel constructor and writeToParcel move the thirteen fields in one fixed order, so both
 * must change together, and CREATOR rebuilds instances from that stream.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Attributes(
        @SerializedName("display_language")
        var displayLanguage: String?=null,
        @SerializedName("whatsApp_notification")
        var whatsAppNotification: String?=null,
        @SerializedName("lms_user_id")
        val lmsUserId: String?=null,
        @SerializedName("iit_jee_neet_application_no")
        val iitJeeNeetApplicationNo: String?=null,
        @SerializedName("past_score")
        val pastScore: String?=null,
        @SerializedName("targeted_exam")
        val targetedExam: String?=null,
        @SerializedName("lms_user_name")
        val lmsUserName: String?=null,
        @SerializedName("selected_lang_codes")
        val selectedLangCodes: String?=null,
        @SerializedName("lms_password")
        val lmsPassword: String?=null,
        @SerializedName("grade")
        val grade: String?=null,
        @SerializedName("marketing_updates")
        val marketingUpdates: String?=null,
        @SerializedName("email_notification")
        val emailNotification: String?=null,
        @SerializedName("board")
        val board: String?=null) : Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them and passes each one by
     * position; readString returns null wherever null was written, so absent values survive the
     * round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Writes every field as a nullable string. Adding, removing or reordering a field here without
     * the same change in the parcel constructor shifts every later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayLanguage)
        parcel.writeString(whatsAppNotification)
        parcel.writeString(lmsUserId)
        parcel.writeString(iitJeeNeetApplicationNo)
        parcel.writeString(pastScore)
        parcel.writeString(targetedExam)
        parcel.writeString(lmsUserName)
        parcel.writeString(selectedLangCodes)
        parcel.writeString(lmsPassword)
        parcel.writeString(grade)
        parcel.writeString(marketingUpdates)
        parcel.writeString(emailNotification)
        parcel.writeString(board)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this factory through the CREATOR name; newArray returns an array of nulls for
     * the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<Attributes> {
        override fun createFromParcel(parcel: Parcel): Attributes {
            return Attributes(parcel)
        }

        override fun newArray(size: Int): Array<Attributes?> {
            return arrayOfNulls(size)
        }
    }
}
