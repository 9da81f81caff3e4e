/*
 * Carries one course's calendar data: display strings, start and end times, a course id and a list
 * of EventsItem, and can be passed between Android components as a Parcelable. writeToParcel fixes
 * the field order that the private parcel constructor reads back, and GetCourseCalendar writes and
 * reads this object nested inside its own parcel data.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(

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

	@SerializedName("endTime")
	val endTime: Long? = null,

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("courseId")
	val courseId: Int? = null,

	@SerializedName("events")
	val events: List<EventsItem?>? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
			override fun createFromParcel(parcel: Parcel) = Response(parcel)
			override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
		}
	}

	// Nullable non-string fields and list items are preceded by a presence flag (1 = present, 0 = null)
	private constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readLong() else null,
			if (parcel.readInt() != 0) parcel.readLong() else null,
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() else null,
			if (parcel.readInt() != 0) {
				// The size is read before any item, so List(size) runs the lambda that many times;
				// for events [null, item] the parcel holds 1, 2, 0, 1, then the item's own fields.
				List(parcel.readInt()) {
					if (parcel.readInt() != 0) EventsItem.CREATOR.createFromParcel(parcel) else null
				}
			} else {
				null
			}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeString(code)
		parcel.writeString(name)
		parcel.writeString(icon)
		if (startTime != null) {
			parcel.writeInt(1)
			parcel.writeLong(startTime)
		} else {
			parcel.writeInt(0)
		}
		if (endTime != null) {
			parcel.writeInt(1)
			parcel.writeLong(endTime)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(type)
		if (courseId != null) {
			parcel.writeInt(1)
			parcel.writeInt(courseId)
		} else {
			parcel.writeInt(0)
		}
		if (events != null) {
			parcel.writeInt(1)
			// The size lets the reader know how many item flags follow; an empty list writes 1
			// then 0 and reads back as an empty list, not null.
			parcel.writeInt(events.size)
			for (item in events) {
				if (item != null) {
					parcel.writeInt(1)
					item.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}
}
