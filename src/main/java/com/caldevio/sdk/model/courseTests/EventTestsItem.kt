/*
 * Joins a test, its event and its progress with a bookmark flag, as mapped from JSON, and makes
 * the result parcelable. Each nested object is written inline by its own writeToParcel and read
 * back by its own CREATOR. As a result, this layout depends on the write and read order inside
 * Test, Event and Progress as well as on its own.
 */
package com.caldevio.sdk.model.courseTests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventTestsItem(

	@field:SerializedName("isBookmarked")
	val isBookmarked: Boolean? = null,

	@field:SerializedName("test")
	val test: Test? = null,

    @field:SerializedName("event")
    val event: Event? = null,

	@field:SerializedName("progress")
	val progress: Progress? = null
):Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isBookmarked != null) {
            parcel.writeInt(1)
            // A Boolean takes two ints: the presence flag, then 1 or 0. Example: false writes 1
            // then 0, while null writes a single 0.
            parcel.writeInt(if (isBookmarked) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (test != null) {
            parcel.writeInt(1)
            // The flags argument is not passed on here, and 0 is sent in its place.
            test.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (event != null) {
            parcel.writeInt(1)
            event.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (progress != null) {
            parcel.writeInt(1)
            progress.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventTestsItem> {
        override fun createFromParcel(parcel: Parcel): EventTestsItem {
            // The reads must follow the write order: bookmark, test, event, progress. Each one
            // first checks its presence flag before it calls the nested CREATOR.
            return EventTestsItem(
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) Test.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Event.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Progress.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<EventTestsItem?> {
            return arrayOfNulls(size)
        }
    }
}
