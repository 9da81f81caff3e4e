/*
 * Holds one course entry from a JSON response, with Gson mapping each field to its key, and lets
 * it travel through an Android Parcel. writeToParcel writes the fields in a fixed order, putting
 * an int flag before each nullable field (1 for present, 0 for null). The Parcel constructor reads
 * them back in that same order, so the two must always change together. Nested objects write and
 * read their own contents through their own CREATOR.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoursesItem(

    @SerializedName("status")
    val status: Boolean? = null,

    @SerializedName("package")
    val jsonMemberPackage: JsonMemberPackage? = null,

    @SerializedName("enrollmentMode")
    val enrollmentMode: String? = null,

    @SerializedName("enrollment")
    val enrollment: Enrollment? = null,

    @SerializedName("personalizedPackage")
    val personalizedPackage: PersonalizedPackage? = null,

    @SerializedName("courseInfo")
    val courseInfo: CourseInfo? = null
) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes; a 0 flag gives null and reads no payload. For
     * example, status = false is written as 1, 0, which reads back as present and 0 != 0, so
     * false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let {
            if (it == 0) null else JsonMemberPackage.CREATOR.createFromParcel(
                parcel
            )
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else Enrollment.CREATOR.createFromParcel(
                parcel
            )
        },
        parcel.readInt().let {
            if (it == 0) null else PersonalizedPackage.CREATOR.createFromParcel(
                parcel
            )
        },
        parcel.readInt().let {
            if (it == 0) null else CourseInfo.CREATOR.createFromParcel(
                parcel
            )
        })

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (jsonMemberPackage != null) {
            parcel.writeInt(1)
            // The nested object appends its fields straight into this parcel, so
            // JsonMemberPackage.CREATOR must read back exactly that many values.
            jsonMemberPackage.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // No flag is written here, since writeString stores null itself and readString returns it.
        parcel.writeString(enrollmentMode)
        if (enrollment != null) {
            parcel.writeInt(1)
            enrollment.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (personalizedPackage != null) {
            parcel.writeInt(1)
            personalizedPackage.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (courseInfo != null) {
            parcel.writeInt(1)
            courseInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup can find the factory.
     */
    companion object CREATOR : Parcelable.Creator<CoursesItem> {
        override fun createFromParcel(parcel: Parcel): CoursesItem {
            return CoursesItem(parcel)
        }

        /**
         * Returns an array of the given size with every slot set to null.
         */
        override fun newArray(size: Int): Array<CoursesItem?> {
            return arrayOfNulls(size)
        }
    }
}
