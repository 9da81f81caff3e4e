package com.caldevio.sdk.model.progressSummary.contentCompletion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * This is content completion object in the array
 * Content completion is the number of videos or assements or link of completed or incomplete part of the sub topics
 *
 *
 *
 * @param completed content completion completed value
 * @param name content completion name value
 * @param total content completion total value
 */
data class ContentCompletion(
    @SerializedName("completed") val completed: Int,
    @SerializedName("name") val name: String,
    @SerializedName("total") val total: Int
) : Parcelable {

    /**
     * Write order completed, name, total must match the three reads in createFromParcel. Changing
     * one side alone shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(completed)
        parcel.writeString(name)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Android
     * Parcelable contract looks up.
     */
    companion object CREATOR : Parcelable.Creator<ContentCompletion> {
        override fun createFromParcel(parcel: Parcel): ContentCompletion {
            // The !! throws NullPointerException if a null string sits at this position. name is
            // non-null, so writeToParcel is not expected to write null there.
            return ContentCompletion(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ContentCompletion?> {
            return arrayOfNulls(size)
        }
    }
}
