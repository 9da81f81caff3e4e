/*
 * Pairs an optional Course with an optional MasterCourse and parcels each one as a presence int, 1
 * or 0, followed by that object's own parcel data only when the marker is 1. createFromParcel
 * reads both markers in the same order, course first. Swapping the order on either side would read
 * MasterCourse data as Course data.
 */
package com.caldevio.sdk.model.defaultcourse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.courseSubjects.Course

data class DefaultCoursesItem(
    @SerializedName("course") val course: Course? = null,
    @SerializedName("masterCourse") val masterCourse: MasterCourse? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (course != null) {
            parcel.writeInt(1)
            course.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (masterCourse != null) {
            parcel.writeInt(1)
            masterCourse.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DefaultCoursesItem> {
            override fun createFromParcel(parcel: Parcel): DefaultCoursesItem {
                // A marker of 0 skips the Course read, so a null course takes one int and the next
                // int read is the masterCourse marker.
                val course = if (parcel.readInt() != 0) Course.CREATOR.createFromParcel(parcel) else null
                val masterCourse =
                    if (parcel.readInt() != 0) MasterCourse.CREATOR.createFromParcel(parcel) else null
                return DefaultCoursesItem(course, masterCourse)
            }

            override fun newArray(size: Int): Array<DefaultCoursesItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
