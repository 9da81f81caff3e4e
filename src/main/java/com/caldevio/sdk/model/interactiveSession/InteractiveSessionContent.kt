/*
 * Holds one interactive session's descriptive data, filled from JSON through the key in each
 * @SerializedName and passed between Android components as a Parcelable. writeToParcel writes the
 * sixteen fields in declaration order, and CREATOR.createFromParcel reads them back in that same
 * order as the constructor's positional arguments, so the two must change together. Strings go
 * straight through writeString and readString, while Int, Long and Teacher values each carry a
 * presence flag. A nested Teacher is written by its own writeToParcel and read back by
 * Teacher.CREATOR.
 */
package com.caldevio.sdk.model.interactiveSession

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so an absent JSON key or an unflagged parcel value
 * leaves it null.
 */
data class InteractiveSessionContent(

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("interactiveSessionCode")
    val interactiveSessionCode: String? = null,

    @SerializedName("chapterName")
    val chapterName: String? = null,

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("contentId")
    val contentId: Int? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("subjectId")
    val subjectId: Int? = null,

    @SerializedName("durationInSec")
    val durationInSec: Int? = null,

    @SerializedName("interactiveContentId")
    val interactiveContentId: Int? = null,

    @SerializedName("teacher")
    val teacher: Teacher? = null,

    @SerializedName("provider")
    val provider: String? = null,

    @SerializedName("chapterId")
    val chapterId: Int? = null,

    @SerializedName("providerId")
    val providerId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("sessionMode")
    val sessionMode: String? = null,

    @SerializedName("activeFrom")
    val activeFrom: Long? = null
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    // Nullable values are written as a presence flag (1/0) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no flag because writeString records null itself and readString returns it
        // as null.
        parcel.writeString(image)
        parcel.writeString(interactiveSessionCode)
        parcel.writeString(chapterName)
        parcel.writeString(icon)
        // For example, contentId 42 writes the ints 1 then 42, while null writes only 0, so the
        // reader must check the flag before it reads a value.
        if (contentId != null) {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        if (subjectId != null) {
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        } else {
            parcel.writeInt(0)
        }
        if (durationInSec != null) {
            parcel.writeInt(1)
            parcel.writeInt(durationInSec)
        } else {
            parcel.writeInt(0)
        }
        if (interactiveContentId != null) {
            parcel.writeInt(1)
            parcel.writeInt(interactiveContentId)
        } else {
            parcel.writeInt(0)
        }
        // The teacher's fields are written inline in this same parcel right after its flag, so
        // Teacher.CREATOR must consume exactly what Teacher writes for the following provider
        // string to be read at the right place.
        if (teacher != null) {
            parcel.writeInt(1)
            teacher.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(provider)
        if (chapterId != null) {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(providerId)
        parcel.writeString(name)
        parcel.writeString(sessionMode)
        // The flag is an Int but the value is a Long, which matches readInt then readLong on the
        // read side.
        if (activeFrom != null) {
            parcel.writeInt(1)
            parcel.writeLong(activeFrom)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<InteractiveSessionContent> {
        /**
         * Arguments follow the constructor's parameter order and the write order above; swapping
         * any two reads or writes would shift every later value into the wrong field.
         */
        override fun createFromParcel(parcel: Parcel): InteractiveSessionContent {
            return InteractiveSessionContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) Teacher.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        /**
         * Parcel calls this when reading arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<InteractiveSessionContent?> = arrayOfNulls(size)
    }
}
