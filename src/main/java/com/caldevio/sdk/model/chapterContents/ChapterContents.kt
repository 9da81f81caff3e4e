/*
 * Holds a chapter-contents reply mapped from the JSON keys response and status, and flattens it
 * into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order (flag then Response, then flag then status), or every later read
 * shifts.
 */
package com.caldevio.sdk.model.chapterContents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChapterContents(
    @SerializedName("response")
    val response: Response? = null,
    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    // Each nullable field is preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            // The Boolean is written as an int after its flag: false writes 1 then 0, and reads
            // back as 0 != 0, which gives false.
            parcel.writeInt(if (status) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChapterContents> {
        override fun createFromParcel(parcel: Parcel): ChapterContents {
            return ChapterContents(
                if (parcel.readInt() != 0) Response.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
        }

        override fun newArray(size: Int): Array<ChapterContents?> {
            return arrayOfNulls(size)
        }
    }
}
