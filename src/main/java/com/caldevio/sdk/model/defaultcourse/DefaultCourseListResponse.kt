/*
 * Wraps a non-null list of DefaultCoursesItem and parcels it as a size int followed by each item
 * in order. No presence markers are written, so neither the list nor its items may be null.
 * createFromParcel must read exactly the count that was written.
 */
package com.caldevio.sdk.model.defaultcourse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DefaultCourseListResponse(

    @SerializedName("courses") val courses: List<DefaultCoursesItem>

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courses.size)
        for (course in courses) {
            course.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DefaultCourseListResponse> {
            override fun createFromParcel(parcel: Parcel): DefaultCourseListResponse {
                val coursesSize = parcel.readInt()
                val courses = mutableListOf<DefaultCoursesItem>()
                // An empty list writes only a size of 0, so this loop reads nothing and an empty
                // list is rebuilt.
                for (i in 0 until coursesSize) {
                    courses.add(DefaultCoursesItem.CREATOR.createFromParcel(parcel))
                }
                return DefaultCourseListResponse(courses)
            }

            override fun newArray(size: Int): Array<DefaultCourseListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
