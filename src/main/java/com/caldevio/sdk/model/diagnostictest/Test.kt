/*
 * Moves a diagnostic test through a Parcel, including its nested Event and Info. writeToParcel
 * writes the scalar fields in declaration order and then the two nested objects, each behind a
 * flag. The Parcel constructor, called by CREATOR.createFromParcel, reads that same sequence.
 * Event and Info write themselves inline and are read by their own CREATOR, so their formats are
 * part of this one.
 */
package com.caldevio.sdk.model.diagnostictest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The test of a diagnostic TestsItem: its test keys, its Event and its Info.
 */
data class Test(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("contentId")
	val contentId: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("testCode")
	val testCode: String? = null,

	@field:SerializedName("testType")
	val testType: String? = null,

	@field:SerializedName("totalQuestions")
	val totalQuestions: Int? = null,

	@field:SerializedName("totalMarks")
	val totalMarks: Int? = null,

	@field:SerializedName("durationInMin")
	val durationInMin: Int? = null,

	@field:SerializedName("event")
	val event: Event? = null,

	@field:SerializedName("info")
	val info: Info? = null
) : Parcelable {
	// Each nullable value is preceded by a presence flag (1 = present, 0 = null)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) Event.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt() != 0) Info.CREATOR.createFromParcel(parcel) else null
	)

	/**
	 * The order is id, contentId, four strings, three counts, event, info; it must stay identical
	 * to the constructor's reads.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
		contentId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
		parcel.writeString(name)
		parcel.writeString(description)
		parcel.writeString(testCode)
		parcel.writeString(testType)
		totalQuestions?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
		totalMarks?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
		durationInMin?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
		// The nested object's data follows its flag directly: a present event writes 1 and then
		// whatever Event.writeToParcel emits, and info comes only after all of it.
		event?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
		info?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Test> {
		override fun createFromParcel(parcel: Parcel): Test {
			return Test(parcel)
		}

		override fun newArray(size: Int): Array<Test?> {
			return arrayOfNulls(size)
		}
	}
}
