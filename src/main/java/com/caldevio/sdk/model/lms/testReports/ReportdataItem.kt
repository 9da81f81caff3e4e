/*
 * Describes one quiz's report entry parsed by Gson: subject ids and names, the quiz id, a report
 * string and a nested list of ListItem entries. Parceling uses the same flag scheme as the other
 * report models. The nested list is written inline so that subjectnames still follows it in the
 * stream.
 */
package com.caldevio.sdk.model.lms.testReports

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReportdataItem(

	@SerializedName("subjectids")
	val subjectids: String? = null,

	@SerializedName("quizid")
	val quizid: Int? = null,

	@SerializedName("report")
	val report: String? = null,

	@SerializedName("list")
	val list: List<ListItem?>? = null,

	@SerializedName("subjectnames")
	val subjectnames: String? = null
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(subjectids)
		if (quizid != null) {
			writeInt(1)
			writeInt(quizid)
		} else writeInt(0)
		writeString(report)

		// list
		if (list != null) {
			// The list is written as flag 1, then its size, then for each element a flag and, if
			// non-null, that element's own parcel data; for example, [a, null] writes 1, 2, 1, a's
			// data, 0.
			writeInt(1)
			writeInt(list.size)
			list.forEach { listItem ->
				if (listItem != null) {
					writeInt(1)
					listItem.writeToParcel(dest, 0)
				} else writeInt(0)
			}
		} else writeInt(0)

		// subjectnames
		writeString(subjectnames)
	}

	companion object CREATOR : Parcelable.Creator<ReportdataItem> {
		override fun createFromParcel(source: Parcel): ReportdataItem = with(source) {
			ReportdataItem(
				subjectids = readString(),
				quizid = if (readInt() != 0) readInt() else null,
				report = readString(),
				list = if (readInt() != 0) {
					// The size must be read before the elements so that MutableList consumes
					// exactly that many element flags.
					val size = readInt()
					MutableList(size) {
						// This stays aligned only if ListItem.CREATOR reads exactly what
						// ListItem.writeToParcel wrote; otherwise subjectnames is read from the
						// wrong position.
						if (readInt() != 0) ListItem.CREATOR.createFromParcel(source) else null
					}
				} else null,
				subjectnames = readString()
			)
		}

		override fun newArray(size: Int): Array<ReportdataItem?> = arrayOfNulls(size)
	}
}
