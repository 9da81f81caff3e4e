/*
 * Wraps a question list response, made of a status code, a message and a list of question entries.
 * It parcels them by writing each field behind a presence marker, in the order createFromParcel
 * reads them. List elements are written inline through ResultItem's own writeToParcel and read
 * back through ResultItem.CREATOR.
 */
package com.caldevio.sdk.model.questionslist

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QuestionsList(

        @field:SerializedName("statuscode")
        val statuscode: Int? = null,

        @field:SerializedName("result")
        val result: List<ResultItem>? = null,

        @field:SerializedName("statusmesg")
        val statusmesg: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (statuscode == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(statuscode)
        }
        // The list is encoded as a marker, its size, then a marker per element: two items give 1,
        // 2, 1, item fields, 1, item fields, while an empty list gives 1, 0.
        if (result == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(result.size)
            for (result__element in result) {
                if (result__element == null)
                    parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    result__element.writeToParcel(parcel, 0)
                }
            }
        }
        parcel.writeString(statusmesg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionsList> {
        override fun createFromParcel(parcel: Parcel): QuestionsList {
            return QuestionsList(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else {
                        // The size read here sets both the initial capacity and the loop count, so
                        // it must be the value that writeToParcel wrote just after the list
                        // marker.
                        val result__childcount = parcel.readInt()
                        ArrayList<ResultItem?>(result__childcount).apply {
                            for (i in 0 until result__childcount) {
                                add(
                                        if (parcel.readInt() == 0) null else
                                            ResultItem.CREATOR.createFromParcel(parcel)
                                )
                            }
                        }
                    } as List<ResultItem>?,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QuestionsList?> {
            return arrayOfNulls(size)
        }
    }
}
