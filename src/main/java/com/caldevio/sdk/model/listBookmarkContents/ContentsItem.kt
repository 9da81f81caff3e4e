/*
 * Holds one item of a bookmark contents list, filled by Gson from the JSON keys named in the
 * @SerializedName annotations and handed between Android components as a Parcelable. writeToParcel
 * flattens the fields in constructor order: strings are written directly, while nullable ints, the
 * boolean and the nested Teacher and Event objects each go behind a presence flag. Creator reads
 * the same sequence back, positionally, into the constructor. The write order and the read order
 * must stay identical, since adding, removing or reordering a field on one side shifts every later
 * read onto the wrong value.
 */
package com.caldevio.sdk.model.listBookmarkContents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a field absent from the source is held as
 * null rather than as a placeholder value.
 */
data class ContentsItem constructor(

	@SerializedName("documentCode")
	val documentCode: String? = null,

	@SerializedName("chapterName")
	val chapterName: String? = null,

	@SerializedName("contentId")
	val contentId: Int? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("subjectId")
	val subjectId: Int? = null,

	@SerializedName("durationInSec")
	val durationInSec: Int? = null,

	@SerializedName("numPages")
	val numPages: Int? = null,

	@SerializedName("isDownloadable")
	val isDownloadable: Boolean? = null,

	@SerializedName("chapterId")
	val chapterId: Int? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("displayOrientation")
	val displayOrientation: String? = null,

	@SerializedName("fileUrl")
	val fileUrl: String? = null,

	@SerializedName("fileType")
	val fileType: String? = null,

	@SerializedName("docContentId")
	val docContentId: Int? = null,

	@SerializedName("image")
	val image: String? = null,

	@SerializedName("interactiveSessionCode")
	val interactiveSessionCode: String? = null,

	@SerializedName("icon")
	val icon: String? = null,

	@SerializedName("interactiveContentId")
	val interactiveContentId: Int? = null,

	@SerializedName("teacher")
	val teacher: Teacher? = null,

	@SerializedName("provider")
	val provider: String? = null,

	@SerializedName("providerId")
	val providerId: String? = null,

	@SerializedName("event")
	val event: Event? = null,

	@SerializedName("lectureCode")
	val lectureCode: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("testType")
	val testType: String? = null,

	@SerializedName("totalQuestions")
	val totalQuestions: Int? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(documentCode)
		parcel.writeString(chapterName)
		// For example, contentId = 42 writes 1 then 42, while null writes only 0, so the reader
		// consumes one int instead of two.
		if (contentId != null) {
			parcel.writeInt(1)
			parcel.writeInt(contentId)
		} else{
			parcel.writeInt(0)
		}
		parcel.writeString(description)
		parcel.writeString(type)
		if (subjectId != null) {
			parcel.writeInt(1)
			parcel.writeInt(subjectId)
		} else{
			parcel.writeInt(0)
		}
		if (durationInSec != null) {
			parcel.writeInt(1)
			parcel.writeInt(durationInSec)
		} else{
			parcel.writeInt(0)
		}
		if (numPages != null) {
			parcel.writeInt(1)
			parcel.writeInt(numPages)
		} else{
			parcel.writeInt(0)
		}
		if (isDownloadable != null) {
			parcel.writeInt(1)
			// The boolean travels as an int after its flag: true gives 1,1, false gives 1,0 and
			// null gives a single 0.
			parcel.writeInt(if (isDownloadable) 1 else 0)
		} else{
			parcel.writeInt(0)
		}
		if (chapterId != null) {
			parcel.writeInt(1)
			parcel.writeInt(chapterId)
		} else{
			parcel.writeInt(0)
		}
		parcel.writeString(name)
		parcel.writeString(displayOrientation)
		parcel.writeString(fileUrl)
		parcel.writeString(fileType)
		if (docContentId != null) {
			parcel.writeInt(1)
			parcel.writeInt(docContentId)
		} else{
			parcel.writeInt(0)
		}
		parcel.writeString(image)
		parcel.writeString(interactiveSessionCode)
		parcel.writeString(icon)
		if (interactiveContentId != null) {
			parcel.writeInt(1)
			parcel.writeInt(interactiveContentId)
		} else{
			parcel.writeInt(0)
		}
		if (teacher != null) {
			parcel.writeInt(1)
			// Teacher writes its own fields inline right after the flag, and Creator reads them
			// back through Teacher.CREATOR. Teacher's own write and read order must therefore
			// match as well, or every field after it is misread.
			teacher.writeToParcel(parcel, 0)
		} else{
			parcel.writeInt(0)
		}
		parcel.writeString(provider)
		parcel.writeString(providerId)
		if (event != null) {
			parcel.writeInt(1)
			// Event is nested the same way as Teacher, so its fields sit between providerId and
			// lectureCode in the stream.
			event.writeToParcel(parcel, 0)
		} else{
			parcel.writeInt(0)
		}
		parcel.writeString(lectureCode)
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} else{
			parcel.writeInt(0)
		}
		parcel.writeString(testType)
		if (totalQuestions != null) {
			parcel.writeInt(1)
			parcel.writeInt(totalQuestions)
		} else{
			parcel.writeInt(0)
		}
	}

	// Returns 0 because no file descriptors are written into the parcel.
	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<ContentsItem> {
		// Nullable values are preceded by a presence flag (1 = present, 0 = null)
		override fun createFromParcel(parcel: Parcel): ContentsItem {
			// The arguments are positional and map one to one onto the constructor parameters, in
			// the same order writeToParcel writes them. For each flag, takeIf turns a 0 into null
			// and skips the value read, so nothing extra is consumed.
			return ContentsItem(
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readInt().takeIf { it != 0 }?.let { Teacher.CREATOR.createFromParcel(parcel) },
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { Event.CREATOR.createFromParcel(parcel) },
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
			)
		}

		/**
		 * Parcel uses this to size arrays of items, which it fills afterwards.
		 */
		override fun newArray(size: Int): Array<ContentsItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ContentsItem> = Creator()
	}
}
