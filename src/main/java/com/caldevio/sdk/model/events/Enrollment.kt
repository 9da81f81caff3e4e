/*
 * Records a user's enrollment in a promo event: a Long date, nested Attributes, the event id, an
 * enrolled flag and the user id, read by Gson from the annotated JSON keys. For Parcelable
 * transport, writeToParcel puts each field behind an int flag of 1 (present) or 0 (null), and
 * CREATOR.createFromParcel reads them back in the same fixed order, so both must change together.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Enrollment(
        @SerializedName("enrollmentDate")
        val enrollmentDate: Long? = null,
        @SerializedName("attributes")
        val attributes: Attributes? = null,
        @SerializedName("promoEventId")
        val promoEventId: Int? = null,
        @SerializedName("isEnrolled")
        val isEnrolled: Boolean? = null,
        @SerializedName("userId")
        val userId: Int? = null
): Parcelable {
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        if(enrollmentDate != null){
            parcel.writeInt(1)
            parcel.writeLong(enrollmentDate)
        } else {
            parcel.writeInt(0)
        }
        // The Attributes fields go inline after the flag, with no class name, so
        // Attributes.CREATOR.createFromParcel must read exactly what its writeToParcel writes.
        if(attributes != null){
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if(promoEventId != null){
            parcel.writeInt(1)
            parcel.writeInt(promoEventId)
        } else {
            parcel.writeInt(0)
        }
        // A set isVisible-style Boolean takes two ints, the presence flag and then 1 for true or 0
        // for false, so false writes 1, 0 while null writes a single 0.
        if(isEnrolled != null){
            parcel.writeInt(1)
            if(isEnrolled) {
                parcel.writeInt(1)
            } else {
                parcel.writeInt(0)
            }
        } else {
            parcel.writeInt(0)
        }
        if(userId != null) {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Enrollment> {
        /**
         * Each argument first reads the flag and reads the value only when the flag is nonzero;
         * Kotlin evaluates arguments left to right, which keeps the reads in write order.
         */
        override fun createFromParcel(parcel: Parcel): Enrollment {
            return Enrollment(
                    if(parcel.readInt() != 0) parcel.readLong() else null,
                    if(parcel.readInt() != 0) Attributes.CREATOR.createFromParcel(parcel) else null,
                    if(parcel.readInt() != 0) parcel.readInt() else null,
                    if(parcel.readInt() != 0) parcel.readInt() != 0 else null, //isEnrolled
                    if(parcel.readInt() != 0) parcel.readInt() else null) //userId
        }

        override fun newArray(size: Int): Array<Enrollment?> {
            return arrayOfNulls(size)
        }
    }

}
