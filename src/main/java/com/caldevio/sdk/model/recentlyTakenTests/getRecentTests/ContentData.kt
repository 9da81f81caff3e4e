/*
 * Holds a record of seven optional Gson-mapped fields and copies it through an Android Parcel.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order. The two numeric fields are each preceded by an int presence flag;
 * strings are written directly because Parcel strings can carry null.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getRecentTests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContentData(
    @SerializedName("endedMethod")
    val endedMethod: String?,
    @SerializedName("marks")
    val marks: Double?,
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("providerId")
    val providerId: String?,
    @SerializedName("startTime")
    val startTime: Long?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("type")
    val type: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endedMethod)
        // If marks is null, only the int 0 is written, so the reader skips readDouble and its next
        // readString takes provider.
        if (marks != null) {
            parcel.writeInt(1)
            parcel.writeDouble(marks)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(provider)
        parcel.writeString(providerId)
        if (startTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin evaluates these constructor arguments left to right, so each presence flag is read
     * just before its value, matching writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<ContentData> {
        override fun createFromParcel(parcel: Parcel): ContentData {
            return ContentData(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContentData?> {
            return arrayOfNulls(size)
        }
    }
}
