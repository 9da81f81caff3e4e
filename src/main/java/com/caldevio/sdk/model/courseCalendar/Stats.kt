/*
 * Holds nine nullable integers for a course-calendar entry, named in JSON by the SerializedName
 * keys, and lets Android pass the object between components as a Parcelable. The parcel carries no
 * field names, only a flat run of ints, so writeToParcel and the Parcel constructor must handle
 * the fields in the same order. CREATOR is how Android rebuilds an instance from that run.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Stats(
    @SerializedName("videoCount") val videoCount: Int? = null,
    @SerializedName("documentCount") val documentCount: Int? = null,
    @SerializedName("testCount") val testCount: Int? = null,
    @SerializedName("lectureCount") val lectureCount: Int? = null,
    @SerializedName("interactiveSessionCount") val interactiveSessionCount: Int? = null,
    @SerializedName("chapterId") val chapterId: Int? = null,
    @SerializedName("topicCount") val topicCount: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("contentCount") val contentCount: Int? = null
) : Parcelable {
    /**
     * Reads the fields in declaration order. For each one it reads a flag int, then reads the
     * value only when the flag is nonzero. Changing the order, or skipping one read, shifts every
     * later field onto the wrong value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * Each nullable Int becomes either the pair (1, value) or a lone 0, so a null takes one int
     * and a set value takes two. For example, videoCount = 5 and documentCount = null start the
     * parcel with 1, 5, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (videoCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(videoCount)
        } else {
            parcel.writeInt(0)
        }
        if (documentCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(documentCount)
        } else {
            parcel.writeInt(0)
        }
        if (testCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(testCount)
        } else {
            parcel.writeInt(0)
        }
        if (lectureCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(lectureCount)
        } else {
            parcel.writeInt(0)
        }
        if (interactiveSessionCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(interactiveSessionCount)
        } else {
            parcel.writeInt(0)
        }
        if (chapterId != null) {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        } else {
            parcel.writeInt(0)
        }
        if (topicCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(topicCount)
        } else {
            parcel.writeInt(0)
        }
        // id is eighth here, between topicCount and contentCount, which matches the eighth read in
        // the constructor.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (contentCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(contentCount)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Zero means no file descriptors or other special objects are flattened into this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to unparcel a Stats and to build arrays of
     * it.
     */
    companion object CREATOR : Parcelable.Creator<Stats?> {
        override fun createFromParcel(parcel: Parcel): Stats? {
            return Stats(parcel)
        }

        /**
         * The array holds only nulls, and the caller fills its slots.
         */
        override fun newArray(size: Int): Array<Stats?> {
            return arrayOfNulls(size)
        }
    }
}
