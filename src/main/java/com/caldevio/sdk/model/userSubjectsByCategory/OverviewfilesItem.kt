/*
 * Holds metadata for one file, namely name, path, URL, MIME type, size and modification time,
 * parsed from JSON by Gson and carried in a Parcel. writeToParcel writes the six fields in
 * declaration order. createFromParcel reads them positionally in that same order, so reordering
 * either side shifts every later field. The two Int fields carry a presence flag; the strings do
 * not.
 */
package com.caldevio.sdk.model.userSubjectsByCategory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OverviewfilesItem(

    @field:SerializedName("filename")
    val filename: String? = null,

    @field:SerializedName("filepath")
    val filepath: String? = null,

    @field:SerializedName("timemodified")
    val timemodified: Int? = null,

    @field:SerializedName("fileurl")
    val fileurl: String? = null,

    @field:SerializedName("mimetype")
    val mimetype: String? = null,

    @field:SerializedName("filesize")
    val filesize: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filename)
        parcel.writeString(filepath)
        // Nullable numbers are prefixed with 1 when present and 0 when null
        val timemodified = this.timemodified
        // For example, a null timemodified writes only 0, while 42 writes 1 and then 42; the
        // reader takes the second int only after seeing 1.
        if (timemodified != null) {
            parcel.writeInt(1)
            parcel.writeInt(timemodified)
        } else {
            parcel.writeInt(0)
        }
        // Strings go in directly because Parcel.writeString accepts null.
        parcel.writeString(fileurl)
        parcel.writeString(mimetype)
        val filesize = this.filesize
        if (filesize != null) {
            parcel.writeInt(1)
            parcel.writeInt(filesize)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OverviewfilesItem> {
        override fun createFromParcel(parcel: Parcel): OverviewfilesItem {
            // Kotlin evaluates these arguments left to right, which lines the reads up with the
            // write order; each number's flag and value are read inside one if expression.
            return OverviewfilesItem(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<OverviewfilesItem?> {
            return arrayOfNulls(size)
        }
    }
}
