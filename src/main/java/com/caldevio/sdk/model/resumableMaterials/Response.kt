/*
 * Holds a page of bookmarked content items, a lastIndex value and a list of progress entries, and
 * copies them through an Android Parcel. writeToParcel and createFromParcel share one layout, in
 * which each list carries a presence flag, a size and per-element flags.
 */
package com.caldevio.sdk.model.resumableMaterials

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.listBookmarkContents.ContentsItem
import com.caldevio.sdk.CommonProgress

data class Response(

	@field:SerializedName("contents")
	val contents: List<ContentsItem?>? = null,

	@field:SerializedName("lastIndex")
	val lastIndex: Int? = null,

	@field:SerializedName("progress")
	val progress: List<CommonProgress?>? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The layout for contents = [a, null] is 1, 2, 1, a's own data, 0. A null list writes only
		// 0, and an empty list writes 1, 0.
		if (contents != null) {
			parcel.writeInt(1)
			parcel.writeInt(contents.size)
			contents.forEach {
				if (it != null) {
					parcel.writeInt(1)
					// Each element writes itself inline. The matching CREATOR must read back
					// exactly what it wrote, or the following flags are misread.
					it.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
		if (lastIndex != null) {
			parcel.writeInt(1)
			parcel.writeInt(lastIndex)
		} else {
			parcel.writeInt(0)
		}
		if (progress != null) {
			parcel.writeInt(1)
			parcel.writeInt(progress.size)
			progress.forEach {
				if (it != null) {
					parcel.writeInt(1)
					it.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Response> {
		override fun createFromParcel(parcel: Parcel): Response {
			// The size that is read drives repeat. An empty list therefore comes back as an empty
			// list, not null, and null elements keep their positions.
			val contents = if (parcel.readInt() == 0) null else mutableListOf<ContentsItem?>().apply {
				repeat(parcel.readInt()) {
					add(if (parcel.readInt() == 0) null else ContentsItem.CREATOR.createFromParcel(parcel))
				}
			}
			val lastIndex = if (parcel.readInt() == 0) null else parcel.readInt()
			val progress = if (parcel.readInt() == 0) null else mutableListOf<CommonProgress?>().apply {
				repeat(parcel.readInt()) {
					add(if (parcel.readInt() == 0) null else CommonProgress.CREATOR.createFromParcel(parcel))
				}
			}
			// Both lists come back as mutable lists but are exposed as read-only List.
			return Response(contents, lastIndex, progress)
		}

		override fun newArray(size: Int): Array<Response?> {
			return arrayOfNulls(size)
		}
	}
}
