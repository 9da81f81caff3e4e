/*
 * Models a teacher record that Gson fills from the JSON keys named in the annotations and that can
 * be passed between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two must always change together.
 */
package com.caldevio.sdk.model.interactiveSession

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Teacher(
    @SerializedName("qualification")
    val qualification: String? = null,
    @SerializedName("teacherType")
    val teacherType: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("iconUrl")
    val iconUrl: String? = null
) : Parcelable {
    /**
     * The nullable id is read as an int presence flag, followed by the value only when the flag is
     * non-zero; for example, flag 0 gives id = null and consumes no further int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qualification)
        parcel.writeString(teacherType)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(description)
        // The flag is 1 followed by the value, or 0 alone, matching the constructor's read.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else parcel.writeInt(0)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the framework can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Teacher> {
        override fun createFromParcel(parcel: Parcel): Teacher {
            return Teacher(parcel)
        }

        override fun newArray(size: Int): Array<Teacher?> {
            return arrayOfNulls(size)
        }
    }
}
