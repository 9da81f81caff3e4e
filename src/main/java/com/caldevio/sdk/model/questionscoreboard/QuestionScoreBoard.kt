/*
 * Carries a status code, a list of result items that may be null and a status message, all mapped
 * by Gson. Each nullable value is parceled behind a presence flag, and the constructor reads them
 * in the same order to restore the nulls.
 */
package com.caldevio.sdk.model.questionscoreboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QuestionScoreBoard (

	@SerializedName("statuscode") val statuscode : Int? = null,
	@SerializedName("result") val result : List<ResultItem?>? = null,
	@SerializedName("statusmesg") val statusmesg : String? = null
) : Parcelable {
	constructor(parcel : Parcel) : this(
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) {
			val size = parcel.readInt()
			ArrayList<ResultItem?>(size).apply {
				repeat(size) {
					// Each element has its own flag. A list of [item, null] is written as 1, 2, 1,
					// the item's fields, 0, and it reads back with the null in place.
					add(if (parcel.readInt() != 0) ResultItem.CREATOR.createFromParcel(parcel) else null)
				}
			}
		} else null,
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each nullable value is preceded by a presence flag
		if (statuscode != null) {
			parcel.writeInt(1)
			parcel.writeInt(statuscode)
		} else {
			parcel.writeInt(0)
		}
		if (result != null) {
			parcel.writeInt(1)
			parcel.writeInt(result.size)
			for (item in result) {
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
		// writeString handles null itself, so the message needs no separate flag.
		parcel.writeString(statusmesg)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<QuestionScoreBoard> {
			override fun createFromParcel(parcel: Parcel): QuestionScoreBoard {
				return QuestionScoreBoard(parcel)
			}

			override fun newArray(size: Int): Array<QuestionScoreBoard?> {
				return arrayOfNulls(size)
			}
		}
	}
}
