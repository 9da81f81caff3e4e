/*
 * Holds a teacher's six text fields and a nullable id, mapped from JSON keys, and writes them to
 * an Android Parcel in the order the Parcel constructor reads them back.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Teacher(
    @SerializedName("qualification") val qualification: String? = null,
    @SerializedName("teacherType") val teacherType: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qualification)
        parcel.writeString(teacherType)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(description)
        // When id is set, the let block writes the flag 1 and returns id for the outer writeInt.
        // When id is null, the elvis operator yields 0, and that 0 is the only int written. So id
        // = 7 gives 1, 7 and null gives 0, which the constructor's flag check reads back
        // correctly. Even id = 0 gives 1, 0 and comes back as 0.
        parcel.writeInt(id?.let { parcel.writeInt(1); it } ?: 0)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Teacher?> {
        override fun createFromParcel(parcel: Parcel): Teacher? {
            return Teacher(parcel)
        }

        override fun newArray(size: Int): Array<Teacher?> {
            return arrayOfNulls(size)
        }
    }
}
