/*
 * Holds one category's name, id and nullable list of courses parsed from JSON by Gson, and lets it
 * travel in an Android Parcel. writeToParcel writes courses, then name, then id, and
 * CREATOR.createFromParcel must read them back in exactly that order. Each course in the list is
 * written by its own writeToParcel and read by CoursesItem.CREATOR.
 */
package com.caldevio.sdk.model.userSubjectsByCategory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CategorywiseCoursesItem(

    @field:SerializedName("courses")
    val courses: List<CoursesItem?>? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("id")
    val id: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with 1 when present and 0 when null
        val courses = this.courses
        if (courses != null) {
            parcel.writeInt(1)
            // The count tells the reader how many flag-and-entry pairs follow; for example [a,
            // null] writes 1, 2, 1, then a's data, then 0.
            parcel.writeInt(courses.size)
            for (course in courses) {
                if (course != null) {
                    parcel.writeInt(1)
                    course.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        // Parcel.writeString accepts null itself, so name needs no presence flag here.
        parcel.writeString(name)
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategorywiseCoursesItem> {
        override fun createFromParcel(parcel: Parcel): CategorywiseCoursesItem {
            var courses: ArrayList<CoursesItem?>? = null
            if (parcel.readInt() != 0) {
                // The loop counts size down to zero and reads one presence flag per slot, so a
                // null slot comes back as null; a count of 0 gives an empty list, not null.
                var size = parcel.readInt()
                courses = ArrayList(size)
                while (size != 0) {
                    courses.add(if (parcel.readInt() != 0) CoursesItem.CREATOR.createFromParcel(parcel) else null)
                    size--
                }
            }
            val name = parcel.readString()
            // The value int is read only after a flag of 1, matching the flag-then-value layout
            // that writeToParcel uses for id.
            val id = if (parcel.readInt() != 0) parcel.readInt() else null
            return CategorywiseCoursesItem(courses, name, id)
        }

        override fun newArray(size: Int): Array<CategorywiseCoursesItem?> {
            return arrayOfNulls(size)
        }
    }
}
