/*
 * Holds mutable, nullable client details mapped by Gson, including a nested Params object and an
 * integer update type. writeToParcel writes the fields in declaration order and the Parcel
 * constructor reads them back in that same order, so a new field must go in at the same position
 * in both. Strings carry their own null marker, while params and updateType are each preceded by a
 * presence int.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClientInfo(

    @field:SerializedName("server")
    var server: String? = null,

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("description")
    var description: String? = null,

    @field:SerializedName("params")
    var params: Params? = null,

    @field:SerializedName("versionNumber")
    var versionNumber: String? = null,

    @field:SerializedName("updateType")
    var updateType: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Params.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(server)
        parcel.writeString(name)
        parcel.writeString(description)
        val params = this.params
        if (params != null) {
            parcel.writeInt(1)
            params.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(versionNumber)
        // For example, an updateType of 2 is written as 1, 2, and a null one as a lone 0.
        val updateType = this.updateType
        if (updateType != null) {
            parcel.writeInt(1)
            parcel.writeInt(updateType)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ClientInfo> {
        override fun createFromParcel(parcel: Parcel): ClientInfo {
            return ClientInfo(parcel)
        }

        override fun newArray(size: Int): Array<ClientInfo?> {
            return arrayOfNulls(size)
        }
    }
}
