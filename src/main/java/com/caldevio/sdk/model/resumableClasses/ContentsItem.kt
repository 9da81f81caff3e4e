/*
 * Describes one resumable content entry, read from JSON by Gson and carried between Android
 * components as a Parcelable. writeToParcel writes fields in declaration order and
 * Creator.createFromParcel reads them back in that same order, so adding, removing or reordering a
 * field means changing both together. Nested teacher and event objects delegate to their own
 * parcel code.
 */
package com.caldevio.sdk.model.resumableClasses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.listBookmarkContents.Teacher

data class ContentsItem(

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("chapterName")
	val chapterName: String? = null,

	@field:SerializedName("icon")
	val icon: String? = null,

	@field:SerializedName("contentId")
	val contentId: Int? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("lectureCode")
	val lectureCode: String? = null,

	@field:SerializedName("subjectId")
	val subjectId: Int? = null,

	@field:SerializedName("durationInSec")
	val durationInSec: Int? = null,

	@field:SerializedName("teacher")
	val teacher: Teacher? = null,

	@field:SerializedName("chapterId")
	val chapterId: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("event")
	val event: Event? = null,

	@field:SerializedName("provider")
	val provider: String? = null,

	@field:SerializedName("providerId")
	val providerId: String? = null
) : Parcelable {

	// Each nullable non-string value is preceded by a presence flag (1 = present, 0 = null)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Strings carry no presence flag, because Parcel writes and reads back a null string as
		// null.
		parcel.writeString(image)
		parcel.writeString(chapterName)
		parcel.writeString(icon)
		// For example, contentId = 42 writes 1 then 42, while null writes only 0; the reader
		// checks the flag before reading a second int.
		if (contentId != null) {
			parcel.writeInt(1)
			parcel.writeInt(contentId)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(type)
		parcel.writeString(lectureCode)
		if (subjectId != null) {
			parcel.writeInt(1)
			parcel.writeInt(subjectId)
		} else {
			parcel.writeInt(0)
		}
		if (durationInSec != null) {
			parcel.writeInt(1)
			parcel.writeInt(durationInSec)
		} else {
			parcel.writeInt(0)
		}
		// The flag is written here, then Teacher writes its own fields. The reader takes the flag
		// and then hands the parcel to Teacher.CREATOR, so those two Teacher methods must agree.
		if (teacher != null) {
			parcel.writeInt(1)
			teacher.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (chapterId != null) {
			parcel.writeInt(1)
			parcel.writeInt(chapterId)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(name)
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else {
			parcel.writeInt(0)
		}
		// A null event leaves just the 0 flag, and the reader then skips Event.CREATOR.
		if (event != null) {
			parcel.writeInt(1)
			event.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(provider)
		parcel.writeString(providerId)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<ContentsItem> {
		override fun createFromParcel(source: Parcel): ContentsItem {
			// Kotlin evaluates named arguments in the order written, which makes this the read
			// order. It must track writeToParcel line by line, or every later field is read from
			// the wrong position.
			return ContentsItem(
				image = source.readString(),
				chapterName = source.readString(),
				icon = source.readString(),
				contentId = if (source.readInt() != 0) source.readInt() else null,
				type = source.readString(),
				lectureCode = source.readString(),
				subjectId = if (source.readInt() != 0) source.readInt() else null,
				durationInSec = if (source.readInt() != 0) source.readInt() else null,
				teacher = if (source.readInt() != 0) Teacher.CREATOR.createFromParcel(source) else null,
				chapterId = if (source.readInt() != 0) source.readInt() else null,
				name = source.readString(),
				id = if (source.readInt() != 0) source.readInt() else null,
				event = if (source.readInt() != 0) Event.CREATOR.createFromParcel(source) else null,
				provider = source.readString(),
				providerId = source.readString()
			)
		}

		override fun newArray(size: Int): Array<ContentsItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ContentsItem> = Creator()
	}
}
