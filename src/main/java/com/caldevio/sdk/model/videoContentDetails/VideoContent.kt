/*
 * Holds a video entry's fields, mapped from JSON keys by Gson and all nullable with null defaults,
 * and flattens them into an Android Parcel. writeToParcel mixes flagged ints with bare strings,
 * and Creator.createFromParcel mirrors that exact sequence, so the two must change together.
 */
package com.caldevio.sdk.model.videoContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoContent(

		@field:SerializedName("durationInSec")
	val durationInSec: Int? = null,

		@field:SerializedName("image")
	val image: String? = null,

		@field:SerializedName("videoCode")
	val videoCode: String? = null,

		@field:SerializedName("videoContentId")
	val videoContentId: Int? = null,

		@field:SerializedName("chapterId")
	val chapterId: Int? = null,

		@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("chapterName")
	val chapterName: String? = null,

		@field:SerializedName("icon")
	val icon: String? = null,

		@field:SerializedName("contentId")
	val contentId: Int? = null,

		@field:SerializedName("description")
	val description: String? = null,

		@field:SerializedName("subjectId")
	val subjectId: Int? = null
) : Parcelable {
	// Nullable ints are written as a presence flag (1/0) followed by the value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (durationInSec != null) {
			parcel.writeInt(1)
			parcel.writeInt(durationInSec)
		} else {
			parcel.writeInt(0)
		}
		// Strings need no presence flag since writeString stores null itself; image and videoCode
		// follow durationInSec directly.
		parcel.writeString(image)
		parcel.writeString(videoCode)
		if (videoContentId != null) {
			parcel.writeInt(1)
			parcel.writeInt(videoContentId)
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
		parcel.writeString(chapterName)
		parcel.writeString(icon)
		if (contentId != null) {
			parcel.writeInt(1)
			parcel.writeInt(contentId)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(description)
		// subjectId is the last value written; when it is null, the parcel ends with a single 0.
		if (subjectId != null) {
			parcel.writeInt(1)
			parcel.writeInt(subjectId)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<VideoContent> {
		override fun createFromParcel(parcel: Parcel): VideoContent {
			// Reads in the writer's order: for durationInSec 90 and image null, the parcel holds
			// 1, 90, then a null string, so the first argument becomes 90 and the second null. A
			// mismatch in order misreads every later field.
			return VideoContent(
					if (parcel.readInt() != 0) parcel.readInt() else null,
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() != 0) parcel.readInt() else null,
					if (parcel.readInt() != 0) parcel.readInt() else null,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() != 0) parcel.readInt() else null,
					parcel.readString(),
					if (parcel.readInt() != 0) parcel.readInt() else null
			)
		}

		override fun newArray(size: Int): Array<VideoContent?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<VideoContent> = Creator()
	}
}
