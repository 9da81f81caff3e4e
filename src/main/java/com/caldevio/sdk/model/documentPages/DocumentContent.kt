/*
 * Holds one document content record whose fields Gson fills from the JSON keys named in
 * SerializedName, and copies it into an Android Parcel and back. A Parcel stores values without
 * field names, and each read takes the next value written. So writeToParcel and createFromParcel
 * must handle the eleven fields in exactly the same order. Nullable numbers and the Boolean are
 * preceded by a presence flag, while strings are written directly.
 */
package com.caldevio.sdk.model.documentPages

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentContent(
	@SerializedName("documentCode")
	val documentCode: String? = null,
	@SerializedName("numPages")
	val numPages: Int? = null,
	@SerializedName("isDownloadable")
	val isDownloadable: Boolean? = null,
	@SerializedName("chapterId")
	val chapterId: Int? = null,
	@SerializedName("name")
	val name: String? = null,
	@SerializedName("contentId")
	val contentId: Int? = null,
	@SerializedName("displayOrientation")
	val displayOrientation: String? = null,
	@SerializedName("description")
	val description: String? = null,
	@SerializedName("fileUrl")
	val fileUrl: String? = null,
	@SerializedName("fileType")
	val fileType: String? = null,
	@SerializedName("docContentId")
	val docContentId: Int? = null
): Parcelable{
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Each nullable Int is written as flag 1 followed by its value, or as flag 0 alone. For
	 * example, numPages = 12 writes 1, 12, and a null numPages writes only 0.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(documentCode)
		if (numPages != null) {
			dest.writeInt(1)
			dest.writeInt(numPages)
		} else {
			dest.writeInt(0)
		}
		// The Boolean takes two ints, so false (written as 1, 0) stays distinct from null (written
		// as 0 alone).
		if (isDownloadable != null) {
			dest.writeInt(1)
			dest.writeInt(if (isDownloadable) 1 else 0)
		} else {
			dest.writeInt(0)
		}
		if (chapterId != null) {
			dest.writeInt(1)
			dest.writeInt(chapterId)
		} else {
			dest.writeInt(0)
		}
		dest.writeString(name)
		if (contentId != null) {
			dest.writeInt(1)
			dest.writeInt(contentId)
		} else {
			dest.writeInt(0)
		}
		dest.writeString(displayOrientation)
		dest.writeString(description)
		dest.writeString(fileUrl)
		dest.writeString(fileType)
		if (docContentId != null) {
			dest.writeInt(1)
			dest.writeInt(docContentId)
		} else {
			dest.writeInt(0)
		}
	}

	companion object CREATOR : Parcelable.Creator<DocumentContent> {
		override fun createFromParcel(parcel: Parcel): DocumentContent {
			// Kotlin evaluates these named arguments in the order they appear, which matches the
			// write order; reordering them would read values into the wrong fields.
			return DocumentContent(
				documentCode = parcel.readString(),
				numPages = if (parcel.readInt() != 0) parcel.readInt() else null,
				isDownloadable = if (parcel.readInt() != 0) {
					parcel.readInt() != 0
				} else null,
				chapterId = if (parcel.readInt() != 0) parcel.readInt() else null,
				name = parcel.readString(),
				contentId = if (parcel.readInt() != 0) parcel.readInt() else null,
				displayOrientation = parcel.readString(),
				description = parcel.readString(),
				fileUrl = parcel.readString(),
				fileType = parcel.readString(),
				docContentId = if (parcel.readInt() != 0) parcel.readInt() else null
			)
		}

		override fun newArray(size: Int): Array<DocumentContent?> {
			return arrayOfNulls(size)
		}
	}
}
