/*
 * Describes one session entry: a name, start and end times as Longs, a user id, a stream address
 * with width and height, a quiz id and a count of completed questions, mapped from JSON keys by
 * Gson. writeToParcel flattens it into a Parcel and the Parcel constructor rebuilds it, reached
 * through CREATOR when a GetSessionDetails is read back. Both walk the fields in declaration
 * order.
 */
package com.caldevio.sdk.model.lms.getsessiondetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResultItem(

	@SerializedName("sessionname")
	val sessionname: String? = null,

	@SerializedName("sessionstarttime")
	val sessionstarttime: Long? = null,

	@SerializedName("sessionendtime")
	val sessionendtime: Long? = null,

	@SerializedName("userid")
	val userid: Int? = null,

	@SerializedName("streamurl")
	val streamurl: String? = null,

	@SerializedName("resolutionw")
	val resolutionw: Int? = null,

	@SerializedName("resolutionh")
	val resolutionh: Int? = null,

	@SerializedName("quizid")
	val quizid: Int? = null,

	@SerializedName("completed_questions")
	val completed_questions: Int? = null
) : Parcelable {
	/**
	 * Strings are read directly, since a null passed to writeString comes back as null from
	 * readString; each nullable number is preceded by a flag int, so a null userid takes one int
	 * (0) while a userid of 42 takes two (1, 42).
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readLong() else null,
		if (parcel.readInt() != 0) parcel.readLong() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null
	)

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(sessionname)
		if (sessionstarttime != null) {
			parcel.writeInt(1)
			parcel.writeLong(sessionstarttime)
		} else {
			parcel.writeInt(0)
		}
		if (sessionendtime != null) {
			parcel.writeInt(1)
			parcel.writeLong(sessionendtime)
		} else {
			parcel.writeInt(0)
		}
		if (userid != null) {
			parcel.writeInt(1)
			parcel.writeInt(userid)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(streamurl)
		if (resolutionw != null) {
			parcel.writeInt(1)
			parcel.writeInt(resolutionw)
		} else {
			parcel.writeInt(0)
		}
		if (resolutionh != null) {
			parcel.writeInt(1)
			parcel.writeInt(resolutionh)
		} else {
			parcel.writeInt(0)
		}
		if (quizid != null) {
			parcel.writeInt(1)
			parcel.writeInt(quizid)
		} else {
			parcel.writeInt(0)
		}
		// This is the last field written, so it pairs with the constructor's final flag read and
		// must stay in that place.
		if (completed_questions != null) {
			parcel.writeInt(1)
			parcel.writeInt(completed_questions)
		} else {
			parcel.writeInt(0)
		}
	}

	companion object CREATOR : Parcelable.Creator<ResultItem> {
		override fun createFromParcel(parcel: Parcel): ResultItem {
			return ResultItem(parcel)
		}

		override fun newArray(size: Int): Array<ResultItem?> {
			return arrayOfNulls(size)
		}
	}
}
