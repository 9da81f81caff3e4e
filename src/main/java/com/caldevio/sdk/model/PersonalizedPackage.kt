/*
 * Describes a course package tied to a user, with start and expiry values as Longs and an optional
 * nested OfflineOrder; it is parsed from JSON by Gson and passed between Android components as a
 * Parcelable. Every field is nullable, so each one is written as a flag int (1 present, 0 null)
 * followed by its value. createFromParcel reads them back in the same seven-field order.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PersonalizedPackage(

    @SerializedName("expiryDate")
    val expiryDate: Long? = null,

    @SerializedName("offlineOrder")
    val offlineOrder: OfflineOrder? = null,

    @SerializedName("courseTemplateId")
    val courseTemplateId: Int? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("courseId")
    val courseId: Int? = null,

    @SerializedName("userId")
    val userId: Int? = null,

    @SerializedName("startDate")
    val startDate: Long? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PersonalizedPackage> {
        override fun createFromParcel(parcel: Parcel): PersonalizedPackage {
            // Each argument reads its flag first and, on 0, reads nothing more, so the next
            // field's flag follows directly; swapping two writes in writeToParcel without swapping
            // them here would shift every later read.
            return PersonalizedPackage(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else OfflineOrder.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PersonalizedPackage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (expiryDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(expiryDate)
        } else {
            parcel.writeInt(0)
        }
        if (offlineOrder != null) {
            parcel.writeInt(1)
            // The nested order's fields are written inline into this same parcel, so
            // OfflineOrder.CREATOR must consume exactly what its writeToParcel produces for the
            // following courseTemplateId flag to line up.
            offlineOrder.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (courseTemplateId != null) {
            parcel.writeInt(1)
            parcel.writeInt(courseTemplateId)
        } else {
            parcel.writeInt(0)
        }
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (courseId != null) {
            parcel.writeInt(1)
            parcel.writeInt(courseId)
        } else {
            parcel.writeInt(0)
        }
        if (userId != null) {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        } else {
            parcel.writeInt(0)
        }
        if (startDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(startDate)
        } else {
            parcel.writeInt(0)
        }
    }
}
