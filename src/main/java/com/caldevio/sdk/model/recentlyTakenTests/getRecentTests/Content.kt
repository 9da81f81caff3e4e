/*
 * Parcelable model of one recently taken test. Its nine constructor values have no defaults, so
 * every call must pass all of them, even if only as null. writeToParcel and createFromParcel both
 * walk the fields in declaration order. The strings go through writeString and readString, which
 * carry null themselves, while the numbers and the Info object each get a presence flag. The
 * companion object is the CREATOR.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getRecentTests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A recently taken test, with its Info.
 */
data class Content(
    @SerializedName("chapterId")
    val chapterId: Int?,
    @SerializedName("chapterName")
    val chapterName: String?,
    @SerializedName("contentId")
    val contentId: Int?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("info")
    val info: Info?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("subjectId")
    val subjectId: Int?,
    @SerializedName("type")
    val type: String?
) : Parcelable {

    /**
     * The layout must mirror createFromParcel field by field. Each nullable number or object is a
     * presence int (1 or 0), followed by its value only when present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a chapterId of 12 writes 1 and then 12, while null writes only 0. The reader
        // then takes chapterName as the next item.
        if (chapterId != null) {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(chapterName)
        if (contentId != null) {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        // Info is nested inline after its flag. Info.CREATOR must consume exactly what
        // Info.writeToParcel emits, or name, subjectId and type after it are read from the wrong
        // position.
        if (info != null) {
            parcel.writeInt(1)
            info.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        if (subjectId != null) {
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            // Arguments are evaluated left to right, so these reads run in write order. Each
            // conditional consumes a flag and, only when the flag is nonzero, one more int.
            return Content(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) Info.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
