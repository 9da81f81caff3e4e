/*
 * Holds one report row decoded by Gson and makes it Parcelable so it can be passed between Android
 * components. writeToParcel and the parcel constructor must handle the fields in the same order,
 * so reordering or adding a field in one needs the same change in the other. CREATOR is the entry
 * point Android uses to rebuild rows.
 */
package com.caldevio.sdk.model.lms.testReports

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListItem(

	@field:SerializedName("attempt_percent")
	val attemptPercent: String? = null,

	@field:SerializedName("subjectname")
	val subjectname: String? = null,

	@field:SerializedName("actualmarks")
	val actualmarks: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("accuracy")
	val accuracy: String? = null,

	@field:SerializedName("id")
	var id: Any? = null,

	@field:SerializedName("state")
	val state: State? = null,

	@field:SerializedName("percent")
	val percent: String? = null,

	@field:SerializedName("maxmarks")
	val maxmarks: String? = null,

	@field:SerializedName("noquestions")
	val noquestions: Int? = null,

	@field:SerializedName("attemptedquest")
	val attemptedquest: Int? = null,

	@field:SerializedName("subjectid")
	val subjectid: String? = null
	) : Parcelable {
	// Nullable values are preceded by a presence flag (1 = present, 0 = null)
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readValue(Any::class.java.classLoader),
		if (parcel.readInt() != 0) State.createFromParcel(parcel) else null,
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(attemptPercent)
		parcel.writeString(subjectname)
		parcel.writeString(actualmarks)
		parcel.writeString(name)
		parcel.writeString(accuracy)
		// writeValue stores a type tag ahead of the value, so readValue can restore whatever type
		// id holds; a type Parcel cannot marshal throws here at runtime.
		parcel.writeValue(id)
		if (state != null) {
			parcel.writeInt(1)
			// The reading side calls State.createFromParcel directly, so State's own write and
			// read must consume the same bytes.
			state.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(percent)
		parcel.writeString(maxmarks)
		// For example, noquestions = 20 writes 1 and then 20, while null writes only 0, so the
		// reader takes one int and yields null.
		if (noquestions != null) {
			parcel.writeInt(1)
			parcel.writeInt(noquestions)
		} else {
			parcel.writeInt(0)
		}
		if (attemptedquest != null) {
			parcel.writeInt(1)
			parcel.writeInt(attemptedquest)
		} else {
			parcel.writeInt(0)
		}
		// subjectid is last, matching the final readString in the constructor.
		parcel.writeString(subjectid)
	}

	/**
	 * Returning 0 means the contents hold no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires.
	 */
	companion object CREATOR : Parcelable.Creator<ListItem> {
		override fun createFromParcel(parcel: Parcel): ListItem {
			return ListItem(parcel)
		}

		/**
		 * The slots start null and are filled by the caller.
		 */
		override fun newArray(size: Int): Array<ListItem?> {
			return arrayOfNulls(size)
		}
	}
}
