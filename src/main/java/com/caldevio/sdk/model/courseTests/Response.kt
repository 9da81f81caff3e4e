/*
 * Carries a course and its event tests through a Parcel. writeToParcel and
 * Creator.createFromParcel mirror each other, with the course first and then the list, so a change
 * to one side must be made on the other.
 */
package com.caldevio.sdk.model.courseTests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(
    @field:SerializedName("course")
    val course: Course? = null,
    @field:SerializedName("eventTests")
    val eventTests: List<EventTestsItem?>? = null
) : Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (course != null) {
            writeInt(1)
            course.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (eventTests != null) {
            writeInt(1)
            // The reader needs the count to know how many element flags follow; an empty list
            // writes 1 then 0 and comes back empty, not null.
            writeInt(eventTests.size)
            for (item in eventTests) {
                if (item != null) {
                    writeInt(1)
                    item.writeToParcel(this, 0)
                } else {
                    writeInt(0)
                }
            }
        } else {
            writeInt(0)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Response> {
        override fun createFromParcel(source: Parcel): Response = Response(
            if (source.readInt() != 0) Course.CREATOR.createFromParcel(source) else null,
            if (source.readInt() != 0) {
                // Elements are read in index order, so [a, null] comes back with a at index 0 and
                // null at index 1.
                List(source.readInt()) {
                    if (source.readInt() != 0) EventTestsItem.CREATOR.createFromParcel(source) else null
                }
            } else null
        )

        override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * The framework looks up CREATOR as a static field by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Response> = Creator()
    }
}
