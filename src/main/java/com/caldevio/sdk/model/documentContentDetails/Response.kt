/*
 * Models a documentContentDetails reply that Gson fills from JSON: status, page, content, type and
 * user progress, with possibly another Response nested under the response key. writeToParcel and
 * createFromParcel walk the six fields in one fixed order, and each nested object or boxed value
 * is led by an int flag. The two methods must therefore be changed together.
 */
package com.caldevio.sdk.model.documentContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("response") val response: Response? = null,
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("documentPage") val documentPage: DocumentPage? = null,
    @SerializedName("documentContent") val documentContent: DocumentContent? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("userProgress") val userProgress: UserProgress? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        if (response != null) {
            parcel.writeInt(1)
            // The nested Response is written inline by recursion, so its depth of nesting matches
            // the depth of recursion on both write and read.
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            // After its presence flag, the boolean is stored as 1 or 0. A present false writes 1
            // then 0, while null writes only 0.
            parcel.writeInt(if (status) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (documentPage != null) {
            parcel.writeInt(1)
            documentPage.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (documentContent != null) {
            parcel.writeInt(1)
            documentContent.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // type needs no flag because writeString records a null string itself.
        parcel.writeString(type)
        if (userProgress != null) {
            parcel.writeInt(1)
            userProgress.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response {
            // Arguments are evaluated left to right, and that keeps each flag read paired with the
            // value written right after it.
            return Response(
                if (parcel.readInt() != 0) CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) DocumentPage.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) DocumentContent.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) UserProgress.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }
}
