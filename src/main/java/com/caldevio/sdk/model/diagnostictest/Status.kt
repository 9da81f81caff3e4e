/*
 * Holds optional progress data: percent completed, last activity time, chapter, content, course,
 * user and subject ids, content type, a show-progress flag and a status string, all filled by
 * Gson. It is parcelled on its own and also nested inside ProgressItem, which reuses this
 * writeToParcel and CREATOR on the same parcel. The field order in writeToParcel must match the
 * argument order in createFromParcel, or a nesting parcel will misread every value after it.
 */
package com.caldevio.sdk.model.diagnostictest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Status(

	@field:SerializedName("percentCompleted")
	val percentCompleted: Int? = null,

	@field:SerializedName("lastActivityDate")
	val lastActivityDate: Long? = null,

	@field:SerializedName("chapterId")
	val chapterId: Int? = null,

	@field:SerializedName("showProgress")
	val showProgress: Boolean? = null,

	@field:SerializedName("contentId")
	val contentId: Int? = null,

	@field:SerializedName("courseId")
	val courseId: Int? = null,

	@field:SerializedName("contentType")
	val contentType: String? = null,

	@field:SerializedName("userId")
	val userId: Int? = null,

	@field:SerializedName("subjectId")
	val subjectId: Int? = null,

	@field:SerializedName("status")
	val status: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Every nullable Int or Long is written as a 1 flag and then the value, or as a lone 0 when
	 * null; for example, chapterId 5 writes 1, 5.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (percentCompleted != null) {
			parcel.writeInt(1)
			parcel.writeInt(percentCompleted)
		}
		else parcel.writeInt(0)
		if (lastActivityDate != null) {
			parcel.writeInt(1)
			parcel.writeLong(lastActivityDate)
		}
		else parcel.writeInt(0)
		if (chapterId != null) {
			parcel.writeInt(1)
			parcel.writeInt(chapterId)
		}
		else parcel.writeInt(0)
		// A Boolean takes two ints, the presence flag and then 1 for true or 0 for false. true
		// writes 1,1, false writes 1,0, and null writes only 0, and reading treats any nonzero
		// second int as true.
		if (showProgress != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (showProgress) 1 else 0)
		}
		else parcel.writeInt(0)
		if (contentId != null) {
			parcel.writeInt(1)
			parcel.writeInt(contentId)
		}
		else parcel.writeInt(0)
		if (courseId != null) {
			parcel.writeInt(1)
			parcel.writeInt(courseId)
		}
		else parcel.writeInt(0)
		// Strings skip the flag because writeString and readString already encode null.
		parcel.writeString(contentType)
		if (userId != null) {
			parcel.writeInt(1)
			parcel.writeInt(userId)
		}
		else parcel.writeInt(0)
		if (subjectId != null) {
			parcel.writeInt(1)
			parcel.writeInt(subjectId)
		}
		else parcel.writeInt(0)
		parcel.writeString(status)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Status> = object :
			Parcelable.Creator<Status> {
			override fun createFromParcel(source: Parcel): Status {
				// Arguments are read top to bottom in the same order writeToParcel wrote them, and
				// each flag read comes just before its value.
				return Status(
                    percentCompleted = with(source) { if (readInt() != 0) readInt() else null },
                    lastActivityDate = with(source) { if (readInt() != 0) readLong() else null },
                    chapterId = with(source) { if (readInt() != 0) readInt() else null },
                    showProgress = with(source) { if (readInt() != 0) readInt() != 0 else null },
                    contentId = with(source) { if (readInt() != 0) readInt() else null },
                    courseId = with(source) { if (readInt() != 0) readInt() else null },
                    contentType = with(source) { readString() },
                    userId = with(source) { if (readInt() != 0) readInt() else null },
                    subjectId = with(source) { if (readInt() != 0) readInt() else null },
                    status = with(source) { readString() },
					)
			}

			// Gives an array of nulls of the requested size, which the platform fills when it
			// reads arrays of Status.
			override fun newArray(size: Int): Array<Status?> {
				return arrayOfNulls(size)
			}
		}
	}
}
