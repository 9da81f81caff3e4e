/*
 * Holds one test entry from a diagnostic-test JSON reply, filled by Gson through the
 * SerializedName keys, and lets it pass between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor carry values by position rather than by name, so both must keep the
 * same field order. CREATOR is what Android calls to rebuild the object, and it hands off to that
 * constructor.
 */
package com.caldevio.sdk.model.diagnostictest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TestsItem(

	@field:SerializedName("test")
	val test: Test? = null,

	@field:SerializedName("seqNo")
	val seqNo: Int? = null,

	@field:SerializedName("contentId")
	val contentId: Int? = null,

	@field:SerializedName("descriptionHtml")
	val descriptionHtml: String? = null,

	@field:SerializedName("courseId")
	val courseId: Int? = null,

	@field:SerializedName("testPosition")
	val testPosition: String? = null,

	@field:SerializedName("isMandatory")
	val isMandatory: Boolean? = null
) : Parcelable {
	// Each nullable value is preceded by a presence flag (1 = present, 0 = null)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) Test.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null
	) {
	}

	/**
	 * The write order mirrors the constructor: test, seqNo, contentId, descriptionHtml, courseId,
	 * testPosition, isMandatory. Changing one side only shifts every later read.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (test != null) {
			parcel.writeInt(1)
			// The nested test writes its fields right after its flag, and Test.CREATOR reads them
			// back, so it must use exactly what it wrote before seqNo's flag is read.
			test.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (seqNo != null) {
			parcel.writeInt(1)
			parcel.writeInt(seqNo)
		} else {
			parcel.writeInt(0)
		}
		if (contentId != null) {
			parcel.writeInt(1)
			parcel.writeInt(contentId)
		} else {
			parcel.writeInt(0)
		}
		// Strings need no flag because writeString records null itself.
		parcel.writeString(descriptionHtml)
		if (courseId != null) {
			parcel.writeInt(1)
			parcel.writeInt(courseId)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(testPosition)
		if (isMandatory != null) {
			parcel.writeInt(1)
			// For example, a present false writes 1 then 0, while a null writes a single 0.
			parcel.writeInt(if (isMandatory) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TestsItem> {
		override fun createFromParcel(parcel: Parcel): TestsItem {
			return TestsItem(parcel)
		}

		override fun newArray(size: Int): Array<TestsItem?> {
			return arrayOfNulls(size)
		}
	}
}
