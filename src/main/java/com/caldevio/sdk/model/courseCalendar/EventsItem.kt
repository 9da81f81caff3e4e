/*
 * Carries one calendar event between Android components by writing it into a Parcel and rebuilding
 * it in the same order. writeToParcel emits each field in declaration order, and the secondary
 * constructor, reached through CREATOR.createFromParcel, reads them back in that order. Nullable
 * numbers and nested objects get an int flag first (1 present, 0 null), while strings rely on
 * Parcel's own null marker. Subject, Chapter and Content are written inline by their own
 * writeToParcel and read by their own CREATOR, so each of them must also keep its write and read
 * in step.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One calendar event: its schedule, and the subject, chapter and content it belongs to.
 */
data class EventsItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("eventType") val eventType: String? = null,
    @SerializedName("scheduledStartTime") val scheduledStartTime: Long? = null,
    @SerializedName("scheduledEndTime") val scheduledEndTime: Long? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("subject") val subject: Subject? = null,
    @SerializedName("chapter") val chapter: Chapter? = null,
    @SerializedName("content") val content: Content? = null
) : Parcelable {
    /**
     * A flag of 0 leaves the field null and consumes nothing more; any other flag means the next
     * int or long is the value, e.g. the ints 1, 42 rebuild id = 42.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) Subject.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Chapter.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Content.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Example: an event with only id = 3 and a name writes 1, 3, the name, a null string, 0, 0, a
     * null string, then 0 three times.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(eventType)
        if (scheduledStartTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(scheduledStartTime)
        } else {
            parcel.writeInt(0)
        }
        if (scheduledEndTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(scheduledEndTime)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
        if (subject != null) {
            parcel.writeInt(1)
            subject.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (chapter != null) {
            parcel.writeInt(1)
            chapter.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (content != null) {
            parcel.writeInt(1)
            content.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventsItem?> {
        override fun createFromParcel(parcel: Parcel): EventsItem? {
            return EventsItem(parcel)
        }

        override fun newArray(size: Int): Array<EventsItem?> {
            return arrayOfNulls(size)
        }
    }
}
