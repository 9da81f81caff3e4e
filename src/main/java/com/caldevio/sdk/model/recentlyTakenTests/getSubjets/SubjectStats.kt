/*
 * Holds a subject's chapter count and two ids, filled by Gson from the named JSON keys and passed
 * between Android components as a Parcelable. Each field is written as a presence int (1 or 0),
 * followed by its value only when non-null. createFromParcel reads the three fields in the same
 * order, so both methods must change together.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getSubjets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubjectStats(

	@field:SerializedName("chapterCount")
	val chapterCount: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("subjectId")
	val subjectId: Int? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a chapterCount of 5 writes 1 then 5, while null writes a single 0, so the next
        // read starts at id's flag.
        chapterCount?.let { chapterCount->
            parcel.writeInt(1)
            parcel.writeInt(chapterCount)
        }?:parcel.writeInt(0)
        id?.let { id->
            parcel.writeInt(1)
            parcel.writeInt(id)
        }?:parcel.writeInt(0)
        subjectId?.let { subjectId->
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        }?:parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SubjectStats> {
		override fun createFromParcel(parcel: Parcel): SubjectStats {
			// Each nullable value is preceded by a presence flag
			return SubjectStats(
				parcel.readInt().takeIf { it!=0 }?.let { parcel.readInt() },
				parcel.readInt().takeIf { it!=0 }?.let { parcel.readInt() },
				parcel.readInt().takeIf { it!=0 }?.let { parcel.readInt() })
		}

        override fun newArray(size: Int): Array<SubjectStats?> {
            return arrayOfNulls(size)
        }
    }
}
