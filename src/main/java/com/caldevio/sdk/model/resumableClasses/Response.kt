/*
 * Carries a list of content items, a last index and a list of progress entries filled by Gson, and
 * parcels them for Android. Each list is written as a presence flag, then its size, then a
 * per-element flag followed by that element's own parcel data. The constructor reads the same
 * sequence back, so both sides must change together.
 */
package com.caldevio.sdk.model.resumableClasses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.CommonProgress

data class Response(

	@field:SerializedName("contents")
	val contents: List<ContentsItem?>? = null,

	@field:SerializedName("lastIndex")
	val lastIndex: Int? = null,

	@field:SerializedName("progress")
	val progress: List<CommonProgress?>? = null
) : Parcelable {
	/**
	 * A null list reads as one 0, while an empty list reads as 1 then size 0.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { if (it != 0)
            // presence flag is followed by the element count
            parcel.readInt().let { size ->
                ArrayList<ContentsItem?>(size).apply {
                    repeat(size) {
                        // A 0 element flag keeps a null slot, so null entries survive the round
                        // trip in their positions.
                        add(if (parcel.readInt() != 0) ContentsItem.CREATOR.createFromParcel(parcel) else null)
                    }
                }
            }
        else null },
		parcel.readInt().let { if (it != 0) parcel.readInt() else null },
		parcel.readInt().let { if (it != 0)
            // The progress list uses the same layout as contents, with CommonProgress.CREATOR
            // rebuilding each element.
            parcel.readInt().let { size ->
                ArrayList<CommonProgress?>(size).apply {
                    repeat(size) {
                        add(if (parcel.readInt() != 0) CommonProgress.CREATOR.createFromParcel(parcel) else null)
                    }
                }
            }
        else null }
	)

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// For contents = [A, null] this writes 1, 2, 1, A's fields, then 0.
		contents?.let { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach{ item -> item?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0) } } ?: parcel.writeInt(0)
		lastIndex?.let {parcel.writeInt(1); parcel.writeInt(it)} ?: parcel.writeInt(0)
		// Mirrors the contents layout. Being written last, it matches the last read in the
		// constructor.
		progress?.let { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach{ item -> item?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0) } } ?: parcel.writeInt(0)
	}

	/**
	 * Named CREATOR so Android can rebuild Response objects from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<Response> {
		override fun createFromParcel(parcel: Parcel): Response {
			return Response(parcel)
		}

		override fun newArray(size: Int): Array<Response?> {
			return arrayOfNulls(size)
		}
	}
}
