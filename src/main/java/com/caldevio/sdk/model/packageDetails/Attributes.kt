/*
 * Parcelable model of a package's attributes. Each of its two nested values goes into a Parcel
 * behind an int flag: 1 followed by the value's own data, or a lone 0 for null. The Parcel
 * constructor must read in the same order that writeToParcel writes, course ids first and then
 * recurrence count. Otherwise the second flag would be read from the middle of the first value.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A package's attributes, under the keys activePackages.CusomAttributes names, each as a typed
 * value.
 */
data class Attributes(

    @field:SerializedName("lms-course-ids")
    val lmsCourseIds: LmsCourseIds? = null,

    @field:SerializedName("total_recurrence_count")
    val totalRecurrenceCount: TotalRecurrenceCount? = null
) : Parcelable {
    /**
     * A zero flag means no data follows, so the next readInt is already the next flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { t -> if(t!=0) LmsCourseIds.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt().let { t -> if(t!=0) TotalRecurrenceCount.CREATOR.createFromParcel(parcel) else null }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeInt(if(lmsCourseIds!=null) 1 else 0)
            lmsCourseIds?.writeToParcel(it,0)
            it.writeInt(if(totalRecurrenceCount!=null) 1 else 0)
            totalRecurrenceCount?.writeToParcel(it,0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Attributes> {
            override fun createFromParcel(parcel: Parcel) = Attributes(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Attributes>(size)
        }
    }
}
