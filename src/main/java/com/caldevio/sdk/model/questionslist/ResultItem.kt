/*
 * Holds one question entry, made of its question id, quiz id and question number text. It parcels
 * them in the order createFromParcel reads them, with a 0 or 1 marker before each nullable int.
 */
package com.caldevio.sdk.model.questionslist

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResultItem(

	@field:SerializedName("questionid")
	var questionid: Int? = null,

	@field:SerializedName("quizid")
	var quizid: Int? = null,

	@field:SerializedName("ques_numb")
	var ques_numb: String? = null

):Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (questionid == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			// The !! is needed because questionid is a mutable var, which the compiler will not
			// smart-cast after the null check.
			parcel.writeInt(questionid!!)
		}
		if (quizid == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(quizid!!)
		}
		parcel.writeString(ques_numb)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ResultItem> {
		override fun createFromParcel(parcel: Parcel): ResultItem {
			return ResultItem(
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ResultItem?> {
			return arrayOfNulls(size)
		}
	}
}
