/*
 * Carries watch progress for one piece of content: seconds watched, last position in seconds, a
 * type string and a completion flag. Gson fills it, and it moves as a Parcelable whose fields are
 * written and read in declaration order. Each nullable number or Boolean is preceded by a 1/0
 * presence flag.
 */
package com.caldevio.sdk.model.interactiveSession

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentData(
    @SerializedName("timeWatchedInSec") val timeWatchedInSec: Int? = null,
    @SerializedName("lastPositionInSec") val lastPositionInSec: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("isCompleted") val isCompleted: Boolean? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (timeWatchedInSec != null) {
            parcel.writeInt(1)
            parcel.writeInt(timeWatchedInSec)
        } else {
            parcel.writeInt(0)
        }
        if (lastPositionInSec != null) {
            parcel.writeInt(1)
            parcel.writeInt(lastPositionInSec)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        if (isCompleted != null) {
            parcel.writeInt(1)
            // The Boolean is stored as an int after its own presence flag, so null writes [0],
            // true writes [1, 1] and false writes [1, 0].
            parcel.writeInt(if (isCompleted) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContentData> {
        override fun createFromParcel(parcel: Parcel): ContentData {
            return ContentData(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<ContentData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentData> = Creator()
    }
}
