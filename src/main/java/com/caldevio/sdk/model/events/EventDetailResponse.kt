/*
 * Holds one event's detail payload as Gson maps it from JSON, and lets it pass between Android
 * components as a Parcelable. The Parcel constructor reads the fields back in the same fixed order
 * that writeToParcel writes them: quiz, test, attributes, event, inputAttributes, enrollment. Each
 * field sits behind an int flag, where 0 means null. The two lists also carry a count and a
 * per-item flag, so null entries survive the round trip.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.courseTests.Test

data class EventDetailResponse(
        @field:SerializedName("quiz")
		val quiz: Quiz? = null,

        @field:SerializedName("test")
		val test: Test? = null,

        @field:SerializedName("attributes")
		val attributes: List<AttributesItem?>? = null,

        @field:SerializedName("event")
		val event: Event? = null,

        @field:SerializedName("inputAttributes")
		val inputAttributes: ArrayList<InputAttributesItem?>? = null,

        @field:SerializedName("enrollment")
		val enrollment: Enrollment? = null
): Parcelable {
	/**
	 * Reads only a parcel laid out by writeToParcel, so any change to field order or flag layout
	 * must be made in both places, or later reads pick up the wrong bytes.
	 */
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() != 0) Quiz.CREATOR.createFromParcel(parcel) else null,
			if (parcel.readInt() != 0) Test.CREATOR.createFromParcel(parcel) else null,
			if (parcel.readInt() != 0) {
				// For attributes [a, null] the parcel holds 1, 2, 1, a's data, 0, so count is 2
				// and the second slot comes back as null.
				val count = parcel.readInt()
				ArrayList<AttributesItem?>(count).apply {
					for (i in 0 until count) {
						this.add(
								if (parcel.readInt() != 0) AttributesItem.CREATOR.createFromParcel(parcel)
								else null
						)
					}
				}
			} else null,
			if (parcel.readInt() != 0) Event.CREATOR.createFromParcel(parcel) else null,
			if (parcel.readInt() != 0) {
				val count = parcel.readInt()
				ArrayList<InputAttributesItem?>(count).apply {
					for (i in 0 until count) {
						this.add(
								if (parcel.readInt() != 0) InputAttributesItem.CREATOR.createFromParcel(parcel) else null
						)
					}
				}
			} else null,
			if (parcel.readInt() != 0) Enrollment.CREATOR.createFromParcel(parcel) else null
	) {
	}

	/**
	 * Nested objects are always written with flags 0, whatever flags the caller passed in.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		quiz?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0)
		} ?: run { parcel.writeInt(0) }

		test?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0)
		} ?: run { parcel.writeInt(0) }

		attributes?.let { attributeItems ->
			parcel.writeInt(1)
			// The size is written before the items so the reader can size its ArrayList and knows
			// how many item flags to read.
			parcel.writeInt(attributeItems.size)
			attributeItems.forEach {
				it?.let {
					parcel.writeInt(1)
					it.writeToParcel(parcel, 0)
				} ?: run{
					parcel.writeInt(0)
				}
			}
		} ?: run { parcel.writeInt(0) }

		event?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0)
		} ?: run { parcel.writeInt(0) }

		inputAttributes?.let { inputAttributeItems ->
			parcel.writeInt(1)
			parcel.writeInt(inputAttributeItems.size)
			inputAttributeItems.forEach {
				it?.let {
					parcel.writeInt(1)
					it.writeToParcel(parcel, 0)
				} ?: run{
					parcel.writeInt(0)
				}
			}
		} ?: run { parcel.writeInt(0) }

		enrollment?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0)
		} ?: run { parcel.writeInt(0) }
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<EventDetailResponse> {
		override fun createFromParcel(parcel: Parcel): EventDetailResponse {
			return EventDetailResponse(parcel)
		}

		override fun newArray(size: Int): Array<EventDetailResponse?> {
			return arrayOfNulls(size)
		}
	}
}
