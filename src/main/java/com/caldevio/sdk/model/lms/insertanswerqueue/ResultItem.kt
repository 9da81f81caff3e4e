/*
 * Describes one result entry with a session name, start and end times, a user id and a stream URL,
 * filled by Gson and sent through Android Parcels. writeToParcel writes the strings directly,
 * since writeString accepts null, and puts a 1 or 0 flag before each nullable Long or Int.
 * createFromParcel reads the same sequence, so the field order on both sides must match.
 */
package com.caldevio.sdk.model.lms.insertanswerqueue

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResultItem(
    @SerializedName("sessionname")
    val sessionname: String? = null,
    @SerializedName("sessionstarttime")
    val sessionstarttime: Long? = null,
    @SerializedName("sessionendtime")
    val sessionendtime: Long? = null,
    @SerializedName("userid")
    val userid: Int? = null,
    @SerializedName("streamurl")
    val streamurl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionname)
        // The flag is needed because writeLong cannot store null; on read, a 0 flag skips
        // readLong.
        if (sessionstarttime!=null) {
            parcel.writeInt(1)
            parcel.writeLong(sessionstarttime)
        } else {
            parcel.writeInt(0)
        }
        if (sessionendtime!=null) {
            parcel.writeInt(1)
            parcel.writeLong(sessionendtime)
        } else {
            parcel.writeInt(0)
        }
        if (userid!=null) {
            parcel.writeInt(1)
            parcel.writeInt(userid)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(streamurl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultItem> {
        override fun createFromParcel(parcel: Parcel): ResultItem {
            // Kotlin evaluates arguments left to right, so the reads follow the written order:
            // string, flag and Long, flag and Long, flag and Int, string. For example, a null
            // start time reads its 0 flag and goes straight to the end time's flag.
            return ResultItem(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
