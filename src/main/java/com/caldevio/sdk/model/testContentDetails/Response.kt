/*
 * Holds one test content payload that Gson parses from the JSON keys named in the SerializedName
 * annotations, and passes it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must agree field by field. Each nullable field is written as an int marker, 1
 * for present or 0 for null, and its value follows only when present. The response field has this
 * same type, so nested payloads are written and read recursively, depth first.
 */
package com.caldevio.sdk.model.testContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.chapterContents.Event

data class Response(
    @field:SerializedName("response")
    val response: Response? = null,
    @field:SerializedName("status")
    val status: Boolean? = null,
    @field:SerializedName("testContent")
    val testContent: TestContent? = null,
    @field:SerializedName("userProgress")
    val userProgress: UserProgress? = null,
    @field:SerializedName("event")
    val event: Event? = null
) : Parcelable {
    /**
     * Reads the markers in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else Response(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else TestContent.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else UserProgress(parcel) },
        parcel.readInt().let { if (it == 0) null else Event.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // The Boolean is stored as an int after its marker, so status true with every other field
        // null is written as 0, 1, 1, 0, 0, 0.
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        testContent?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        userProgress?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        event?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response {
            return Response(parcel)
        }

        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }
}
