/*
 * Wraps a ContentAnalysisResponse, taken from the JSON key "response", with a status flag. The
 * response's parcel data is written inline first and the Boolean after it as 1 or 0. That is why
 * createFromParcel builds the response before it reads the status int, where any nonzero value
 * means true.
 */
package com.caldevio.sdk.model.progressSummary.contentAnalysis

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentAnalysisModel (
    @SerializedName("response") val contentAnalysisResponse : ContentAnalysisResponse,
    val status : Boolean
):Parcelable {
    companion object CREATOR : Parcelable.Creator<ContentAnalysisModel> {
        override fun createFromParcel(parcel: Parcel): ContentAnalysisModel {
            return ContentAnalysisModel(
               ContentAnalysisResponse.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ContentAnalysisModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        contentAnalysisResponse.writeToParcel(parcel, 0)
        parcel.writeInt(if (status) 1 else 0)
    }

}
