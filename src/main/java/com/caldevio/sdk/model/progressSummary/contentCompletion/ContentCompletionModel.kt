package com.caldevio.sdk.model.progressSummary.contentCompletion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/***
 *
 * This is a model class for content completion
 * It's a like a representation of response which received after this object
 * Content completion is the number of videos or assements or link of completed or incomplete part of the sub topics
 *
 *
 * @param contentCompletionResponse includes completion response
 * @param status includes status of input request
 */
data class ContentCompletionModel(
    @SerializedName("response") val contentCompletionResponse: ContentCompletionResponse,
    val status: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The response is written inline rather than with writeParcelable, so no class name or
        // null marker is stored. createFromParcel must call ContentCompletionResponse.CREATOR
        // first, before reading status.
        contentCompletionResponse.writeToParcel(parcel, 0)
        // status is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentCompletionModel> {
        override fun createFromParcel(parcel: Parcel): ContentCompletionModel {
            return ContentCompletionModel(
                ContentCompletionResponse.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ContentCompletionModel?> {
            return arrayOfNulls(size)
        }
    }
}
