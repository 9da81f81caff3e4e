/*
 * Carries one course's calendar data, decoded by Gson from the keys named in each @SerializedName,
 * and makes it Parcelable so it can pass between Android components. writeToParcel writes the
 * fields in declaration order. It puts an int presence flag before every nullable number, every
 * list and every list element, while strings go straight through writeString. createFromParcel in
 * the companion CREATOR reads the same sequence back and passes the values to the constructor in
 * the same positional order. The two sides must change together: adding, removing or reordering a
 * field on one side only shifts every later read.
 */
package com.caldevio.sdk.model.parentmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.courseCalendar.EventsItem

/**
 * class Helps get data for a course calender
 */
data class ParentCalenderResponse(
    @SerializedName("contentsProgress")
    val contentsProgress: List<ContentsProgressItem?>? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("startTime")
    val startTime: Long? = null,

    @SerializedName("practiceTests")
    val practiceTests: List<PracticeTestsItem?>? = null,

    @SerializedName("endTime")
    val endTime: Long? = null,

    @SerializedName("video")
    val video: String? = null,

    @SerializedName("courseId")
    val courseId: Int? = null,

    @SerializedName("events")
    val events: List<EventsItem?>? = null
) : Parcelable {

    // No special contents such as file descriptors
    override fun describeContents(): Int {
        return 0
    }

    /**
     * With contentsProgress = [a, null], the stream starts 1, 2, 1, then a's own fields, then 0.
     * With contentsProgress null it is just 0, and no size follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (contentsProgress != null) {
            parcel.writeInt(1)
            parcel.writeInt(contentsProgress.size)
            for (items in contentsProgress) {
                if (items != null) {
                    parcel.writeInt(1)
                    items.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        // Strings carry no separate flag because writeString records null itself, and readString
        // in CREATOR returns that null.
        parcel.writeString(image)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(icon)
        // A null startTime writes only 0, and a non-null one writes 1 then the long, so the reader
        // must check the flag before calling readLong.
        if (startTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        } else {
            parcel.writeInt(0)
        }
        if (practiceTests != null) {
            parcel.writeInt(1)
            parcel.writeInt(practiceTests.size)
            for (items in practiceTests) {
                if (items != null) {
                    parcel.writeInt(1)
                    items.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        if (endTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(video)
        if (courseId != null) {
            parcel.writeInt(1)
            parcel.writeInt(courseId)
        } else {
            parcel.writeInt(0)
        }
        // Each EventsItem writes its own fields in the nested call, so its layout is fixed by that
        // class's writeToParcel and must match EventsItem.CREATOR.
        if (events != null) {
            parcel.writeInt(1)
            parcel.writeInt(events.size)
            for (items in events) {
                if (items != null) {
                    parcel.writeInt(1)
                    items.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }

    }

    /**
     * The companion is named CREATOR so the Android framework finds the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<ParentCalenderResponse> {
        // Reads the fields in the order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): ParentCalenderResponse {
            // The loop counts size down to zero and adds one entry per pass. An element flag of 0
            // yields a null at that position, so [a, null] comes back as a two-entry list with
            // null second.
            val contentsProgress = if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                val list = ArrayList<ContentsProgressItem?>(size)
                while (size != 0) {
                    list.add(if (parcel.readInt() != 0) ContentsProgressItem.CREATOR.createFromParcel(parcel) else null)
                    size--
                }
                list
            } else {
                null
            }
            val image = parcel.readString()
            val code = parcel.readString()
            val name = parcel.readString()
            val icon = parcel.readString()
            val startTime = if (parcel.readInt() != 0) parcel.readLong() else null
            val practiceTests = if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                val list = ArrayList<PracticeTestsItem?>(size)
                while (size != 0) {
                    list.add(if (parcel.readInt() != 0) PracticeTestsItem.CREATOR.createFromParcel(parcel) else null)
                    size--
                }
                list
            } else {
                null
            }
            val endTime = if (parcel.readInt() != 0) parcel.readLong() else null
            val video = parcel.readString()
            // The flag-then-int pair becomes a nullable Int, and flag 0 reads no int at all.
            val courseId = if (parcel.readInt() != 0) parcel.readInt() else null
            val events = if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                val list = ArrayList<EventsItem?>(size)
                while (size != 0) {
                    list.add(if (parcel.readInt() != 0) EventsItem.CREATOR.createFromParcel(parcel) else null)
                    size--
                }
                list
            } else {
                null
            }
            // Arguments are positional in constructor order, so swapping two String values such as
            // image and code would still compile but mix up the fields.
            return ParentCalenderResponse(contentsProgress, image, code, name, icon, startTime, practiceTests, endTime, video, courseId, events)
        }

        /**
         * The framework uses this to size arrays of parcelled objects, and every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<ParentCalenderResponse?> {
            return arrayOfNulls(size)
        }
    }


}
