/*
 * Describes one document item, covering file location and type, page count, chapter and content
 * ids, and the download and orientation settings, as Gson parses it from JSON, and makes it a
 * Parcelable. writeToParcel lays out the eleven fields in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two must change together. Strings are
 * written directly, while nullable numbers and the download flag each get a leading presence int.
 */
package com.caldevio.sdk.model.documentContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentContent(

	@field:SerializedName("documentCode")
	val documentCode: String? = null,

	@field:SerializedName("numPages")
	val numPages: Int? = null,

	@field:SerializedName("isDownloadable")
	val isDownloadable: Boolean? = null,

	@field:SerializedName("chapterId")
	val chapterId: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("contentId")
	val contentId: Int? = null,

	@field:SerializedName("displayOrientation")
	val displayOrientation: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("fileUrl")
	val fileUrl: String? = null,

	@field:SerializedName("fileType")
	val fileType: String? = null,

	@field:SerializedName("docContentId")
	val docContentId: Int? = null
): Parcelable {
	// Each nullable number or flag is preceded by a presence flag (1 = present, 0 = null)
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() else null,
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
			if (parcel.readInt() != 0) parcel.readInt() else null,
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() else null,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() else null
	) {
	}

	/**
	 * Any mismatch with the constructor's order misaligns every later value. For example, dropping
	 * the flag before numPages would make the reader take the page count as the flag.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(documentCode)
		if (numPages != null) {
			parcel.writeInt(1)
			parcel.writeInt(numPages)
		} else {
			parcel.writeInt(0)
		}
		if (isDownloadable != null) {
			parcel.writeInt(1)
			// A present true writes 1, 1; a null writes one 0, and the reader then reads no value.
			parcel.writeInt(if (isDownloadable) 1 else 0)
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
		if (contentId != null) {
			parcel.writeInt(1)
			parcel.writeInt(contentId)
		} else {
			parcel.writeInt(0)
		}
		// These four strings are consecutive, so swapping any two would silently exchange their
		// values on the receiving side without a type error.
		parcel.writeString(displayOrientation)
		parcel.writeString(description)
		parcel.writeString(fileUrl)
		parcel.writeString(fileType)
		if (docContentId != null) {
			parcel.writeInt(1)
			parcel.writeInt(docContentId)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DocumentContent> {
		override fun createFromParcel(parcel: Parcel): DocumentContent {
			return DocumentContent(parcel)
		}

		override fun newArray(size: Int): Array<DocumentContent?> {
			return arrayOfNulls(size)
		}
	}
}
