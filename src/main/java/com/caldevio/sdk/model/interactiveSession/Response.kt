/*
 * Carries an interactive session payload made of optional content, event, type string and user
 * progress, filled from JSON and passed as a Parcelable. The three object fields are written
 * inline behind a presence flag through their own writeToParcel and read back by the matching
 * CREATOR. The type string sits between them with no flag. The write order in writeToParcel and
 * the argument order in createFromParcel must stay aligned.
 */
package com.caldevio.sdk.model.interactiveSession

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(

    @SerializedName("interactiveSessionContent")
    val interactiveSessionContent: InteractiveSessionContent? = null,

    @SerializedName("event")
    val event: Event? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("userProgress")
    val userProgress: UserProgress? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    // Nullable values are written as a presence flag (1/0) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The content's own fields follow right after its flag, so its layout must match
        // InteractiveSessionContent.CREATOR for the later event, type and progress values to be
        // read from the right positions.
        if (interactiveSessionContent != null) {
            parcel.writeInt(1)
            interactiveSessionContent.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (event != null) {
            parcel.writeInt(1)
            event.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        if (userProgress != null) {
            parcel.writeInt(1)
            userProgress.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response {
            return Response(
                if (parcel.readInt() != 0) InteractiveSessionContent.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Event.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) UserProgress.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
    }
}
