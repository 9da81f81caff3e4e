/*
 * Describes one chapter of a subject (image, code, sequence number, ids, title, added time, status
 * and a nested Stats object), mapped from JSON by Gson and made Parcelable. The order in
 * writeToParcel mirrors the argument order of the Parcel constructor exactly. Nullable numbers use
 * a 0/1 presence flag and then the value, strings go in directly, and stats is written by its own
 * writeToParcel after a flag. Adding or reordering a field on only one side shifts every later
 * read.
 */
package com.caldevio.sdk.model.subjectChapters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChaptersItem(
	@SerializedName("image")
	val image: String? = null,
	@SerializedName("code")
	val code: String? = null,
	@SerializedName("seqNo")
	val seqNo: Int? = null,
	@SerializedName("icon")
	val icon: String? = null,
	@SerializedName("description")
	val description: String? = null,
	@SerializedName("id")
	val id: Int? = null,
	@SerializedName("title")
	val title: String? = null,
	@SerializedName("subjectId")
	val subjectId: Int? = null,
	@SerializedName("dateAdded")
	val dateAdded: Long? = null,
	@SerializedName("status")
	val status: String? = null,
	@SerializedName("stats")
	val stats: Stats? = null
) : Parcelable {
	/**
	 * Consumes the parcel strictly in write order. For example, seqNo 3 arrives as 1,3 and a null
	 * id arrives as a lone 0. The last argument reads a flag and, on 1, lets Stats.CREATOR parse
	 * the inline Stats fields that follow.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readInt().let { if (it == 0) null else parcel.readInt() },
		parcel.readString(),
		parcel.readString(),
		parcel.readInt().let { if (it == 0) null else parcel.readInt() },
		parcel.readString(),
		parcel.readInt().let { if (it == 0) null else parcel.readInt() },
		parcel.readInt().let { if (it == 0) null else parcel.readLong() },
		parcel.readString(),
		parcel.readInt().let { if (it == 0) null else Stats.CREATOR.createFromParcel(parcel) }
	) {
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeString(code)
		seqNo.let {
			if (it == null) parcel.writeInt(0)
			else {
				parcel.writeInt(1)
				parcel.writeInt(it)
			}
		}
		parcel.writeString(icon)
		parcel.writeString(description)
		id.let {
			if (it == null) parcel.writeInt(0)
			else {
				parcel.writeInt(1)
				parcel.writeInt(it)
			}
		}
		parcel.writeString(title)
		subjectId.let {
			if (it == null) parcel.writeInt(0)
			else {
				parcel.writeInt(1)
				parcel.writeInt(it)
			}
		}
		// dateAdded is a Long, so the value after the flag is written with writeLong. It must be
		// read back with readLong, because reading it with readInt would misalign every field
		// after it.
		dateAdded.let {
			if (it == null) parcel.writeInt(0)
			else {
				parcel.writeInt(1)
				parcel.writeLong(it)
			}
		}
		parcel.writeString(status)
		// stats is nested inline with no type marker, so it is read back through
		// Stats.CREATOR.createFromParcel at this same position.
		stats.let {
			if (it == null) parcel.writeInt(0)
			else {
				parcel.writeInt(1)
				it.writeToParcel(parcel, 0)
			}
		}
	}

	/**
	 * The static CREATOR field is what Parcelable lookup uses. newArray supplies a null-filled
	 * array for unparcelling arrays of ChaptersItem.
	 */
	companion object CREATOR : Parcelable.Creator<ChaptersItem> {
		override fun createFromParcel(parcel: Parcel): ChaptersItem {
			return ChaptersItem(parcel)
		}

		override fun newArray(size: Int): Array<ChaptersItem?> {
			return arrayOfNulls(size)
		}
	}
}
