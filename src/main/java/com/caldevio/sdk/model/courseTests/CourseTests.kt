/*
 * Top-level wrapper for a course-tests reply, with a nested Response and a Boolean status. Each
 * value is parcelled behind an int presence flag. The nested Response writes itself into the same
 * parcel and is rebuilt through Response.CREATOR at the same position.
 */
package com.caldevio.sdk.model.courseTests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CourseTests(
    @field:SerializedName("response")
    val response: Response? = null,
    @field:SerializedName("status")
    val status: Boolean? = null
) : Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (response != null) {
            writeInt(1)
            // The nested object writes inline with flags 0, so its bytes sit between the two
            // presence flags.
            response.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (status != null) {
            writeInt(1)
            // True is written as 1,1, false as 1,0, and null as a single 0.
            writeInt(if (status) 1 else 0)
        } else {
            writeInt(0)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CourseTests> {
        override fun createFromParcel(source: Parcel): CourseTests = CourseTests(
            if (source.readInt() != 0) Response.CREATOR.createFromParcel(source) else null,
            if (source.readInt() != 0) source.readInt() != 0 else null
        )

        override fun newArray(size: Int): Array<CourseTests?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseTests> = Creator()
    }
}
