/*
 * Holds one recent content item that Gson fills from the JSON keys named in the annotations, and
 * lets it move between Android components as a Parcelable. Every field is nullable and defaults to
 * null, so a missing key just leaves that property null. writeToParcel and the Parcel constructor
 * must mirror each other field by field in declaration order. Nullable numbers, the Boolean and
 * the nested Event and Teacher objects are preceded by an int presence flag, while strings go
 * straight through writeString and readString. Android rebuilds instances through CREATOR, which
 * delegates to the Parcel constructor.
 */
package com.caldevio.sdk.model.recentConcepts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.listBookmarkContents.Teacher

data class RecentConceptsContent(
    @SerializedName("activeFrom")
    val activeFrom: Long? = null,
    @SerializedName("chapterId")
    val chapterId: Int? = null,
    @SerializedName("chapterName")
    val chapterName: String? = null,
    @SerializedName("contentId")
    val contentId: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("displayOrientation")
    val displayOrientation: String? = null,
    @SerializedName("docContentId")
    val docContentId: Int? = null,
    @SerializedName("documentCode")
    val documentCode: String? = null,
    @SerializedName("durationInSec")
    val durationInSec: Int? = null,
    @SerializedName("event")
    val event: Event? = null,
    @SerializedName("fileType")
    val fileType: String? = null,
    @SerializedName("fileUrl")
    val fileUrl: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("isDownloadable")
    val isDownloadable: Boolean? = null,
    @SerializedName("lectureCode")
    val lectureCode: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("numPages")
    val numPages: Int? = null,
    @SerializedName("subjectId")
    val subjectId: Int? = null,
    @SerializedName("teacher")
    val teacher: Teacher? = null,
    @SerializedName("type")
    val type: String? = null
) : Parcelable {
    // Nullable non-string values are preceded by a 1/0 presence flag.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) Event.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) Teacher.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    ) {
    }

    /**
     * The order of these writes is the parcel format. Adding or reordering a field needs the same
     * change in the Parcel constructor, or every later read takes the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, activeFrom = 5 writes int 1 and then long 5. Null writes only int 0, so the
        // reader skips readLong.
        if (activeFrom != null) {
            parcel.writeInt(1)
            parcel.writeLong(activeFrom)
        } else {
            parcel.writeInt(0)
        }
        if (chapterId != null) {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        } else {
            parcel.writeInt(0)
        }
        // Strings carry no flag because writeString records null itself and readString returns it
        // as null.
        parcel.writeString(chapterName)
        if (contentId != null) {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        parcel.writeString(displayOrientation)
        if (docContentId != null) {
            parcel.writeInt(1)
            parcel.writeInt(docContentId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(documentCode)
        if (durationInSec != null) {
            parcel.writeInt(1)
            parcel.writeInt(durationInSec)
        } else {
            parcel.writeInt(0)
        }
        // The nested Event is written inline with flags 0, so its writeToParcel must stay in step
        // with Event.CREATOR.createFromParcel on the read side.
        if (event != null) {
            parcel.writeInt(1)
            event.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(fileType)
        parcel.writeString(fileUrl)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        // The Boolean uses two ints: the presence flag, then 1 for true or 0 for false. False
        // writes 1,0, and null writes a single 0.
        if (isDownloadable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isDownloadable) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lectureCode)
        parcel.writeString(name)
        if (numPages != null) {
            parcel.writeInt(1)
            parcel.writeInt(numPages)
        } else {
            parcel.writeInt(0)
        }
        if (subjectId != null) {
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        } else {
            parcel.writeInt(0)
        }
        // Teacher follows the same inline pattern as Event and is read back through
        // Teacher.CREATOR.
        if (teacher != null) {
            parcel.writeInt(1)
            teacher.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // This is the last value written, and it matches the final readString in the constructor.
        parcel.writeString(type)
    }

    /**
     * Returning 0 marks the contents as having no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentConceptsContent> {
        override fun createFromParcel(parcel: Parcel): RecentConceptsContent {
            return RecentConceptsContent(parcel)
        }

        /**
         * The array comes back with every slot null, and the caller fills it.
         */
        override fun newArray(size: Int): Array<RecentConceptsContent?> {
            return arrayOfNulls(size)
        }
    }
}
