/*
 * Holds one learning-progress record whose fields Gson fills by the names in the SerializedName
 * annotations, and lets it pass between Android components as a Parcel. Each nullable number or
 * Boolean is written as an int presence flag, 1 or 0, followed by its value only when present;
 * each string is written with writeString alone. The Parcel constructor must read the fields in
 * exactly the order and shape that writeToParcel writes them. Any change to one side has to be
 * made to the other, or every later read is shifted.
 */
package com.caldevio.sdk.model.resumableClasses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Progress(

	@field:SerializedName("bookmarkTimeInMillis")
	val bookmarkTimeInMillis: Long? = null,

	@field:SerializedName("courseId")
	val courseId: Int? = null,

	@field:SerializedName("isBookmarked")
	val isBookmarked: Boolean? = null,

	@field:SerializedName("percentCompleted")
	val percentCompleted: Float? = null,

	@field:SerializedName("contentData")
	val contentData: ContentData? = null,

	@field:SerializedName("timeWatchedInSec")
	val timeWatchedInSec: Long? = null,

	@field:SerializedName("isCompleted")
	val isCompleted: Boolean? = null,

	@field:SerializedName("chapterId")
	val chapterId: Int? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("subjectId")
	val subjectId: Int? = null,

	@field:SerializedName("lastActivityDate")
	val lastActivityDate: Long? = null,

	@field:SerializedName("contentType")
	val contentType: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("userId")
	val userId: Int? = null,

	@field:SerializedName("contentId")
	val contentId: Int? = null,

	@field:SerializedName("showProgress")
	val showProgress: Boolean? = null
) : Parcelable {
	/**
	 * Each flag of 0 gives null and reads nothing more, so a null courseId uses one int and a
	 * courseId of 7 uses two ints, 1 then 7. Booleans come back as ints compared against 0.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { if (it != 0) parcel.readLong() else null },
		parcel.readInt().let { if (it != 0) parcel.readInt() else null },
		parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
		parcel.readInt().let { if (it != 0) parcel.readFloat() else null },
		parcel.readInt().let { if (it != 0) ContentData.CREATOR.createFromParcel(parcel) else null },
		parcel.readInt().let { if (it != 0) parcel.readLong() else null },
		parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
		parcel.readInt().let { if (it != 0) parcel.readInt() else null },
		parcel.readString(),
		parcel.readInt().let { if (it != 0) parcel.readInt() else null },
		parcel.readInt().let { if (it != 0) parcel.readLong() else null },
		parcel.readString(),
		parcel.readString(),
		parcel.readInt().let { if (it != 0) parcel.readInt() else null },
		parcel.readInt().let { if (it != 0) parcel.readInt() else null },
		parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null }
	)

	/**
	 * Returns 0, so no special contents flag is reported for this object.
	 */
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Writing runs in the constructor's read order, and each non-null value is preceded by a
		// 1.
		bookmarkTimeInMillis?.let {parcel.writeInt(1); parcel.writeLong(it)} ?: parcel.writeInt(0)
		courseId?.let {parcel.writeInt(1); parcel.writeInt(it)} ?: parcel.writeInt(0)
		// A Boolean takes two ints after the flag: true writes 1, 1; false writes 1, 0; null
		// writes only 0.
		isBookmarked?.let {parcel.writeInt(1); parcel.writeInt(if(it) 1 else 0)} ?: parcel.writeInt(0)
		percentCompleted?.let {parcel.writeInt(1); parcel.writeFloat(it)} ?: parcel.writeInt(0)
		// The nested ContentData writes its own fields straight after the flag, always with flags
		// 0, and is read back through ContentData.CREATOR at the same position.
		contentData?.let {parcel.writeInt(1); it.writeToParcel(parcel, 0)} ?: parcel.writeInt(0)
		timeWatchedInSec?.let {parcel.writeInt(1); parcel.writeLong(it)} ?: parcel.writeInt(0)
		isCompleted?.let {parcel.writeInt(1); parcel.writeInt(if(it) 1 else 0)} ?: parcel.writeInt(0)
		chapterId?.let {parcel.writeInt(1); parcel.writeInt(it)} ?: parcel.writeInt(0)
		// Strings carry no flag of their own, because writeString records null itself and the
		// constructor reads them back with plain readString.
		parcel.writeString(type)
		subjectId?.let {parcel.writeInt(1); parcel.writeInt(it)} ?: parcel.writeInt(0)
		lastActivityDate?.let {parcel.writeInt(1); parcel.writeLong(it)} ?: parcel.writeInt(0)
		parcel.writeString(contentType)
		parcel.writeString(status)
		userId?.let {parcel.writeInt(1); parcel.writeInt(it)} ?: parcel.writeInt(0)
		contentId?.let {parcel.writeInt(1); parcel.writeInt(it)} ?: parcel.writeInt(0)
		// Being last, this pair must stay last in the constructor too.
		showProgress?.let {parcel.writeInt(1); parcel.writeInt(if(it) 1 else 0)} ?: parcel.writeInt(0)
	}

	/**
	 * The companion is named CREATOR so Android can find it when rebuilding Progress objects.
	 * newArray returns an array filled with nulls.
	 */
	companion object CREATOR : Parcelable.Creator<Progress> {
		override fun createFromParcel(parcel: Parcel): Progress {
			return Progress(parcel)
		}

		override fun newArray(size: Int): Array<Progress?> {
			return arrayOfNulls(size)
		}
	}
}
