/*
 * Holds one user's score, rank, id and name entry from a test result as Gson maps it, and writes
 * it into a Parcel field by field so CREATOR can rebuild it by reading the same sequence. Nullable
 * ints take an int flag before their value, while strings rely on Parcel's own null handling.
 */
package com.caldevio.sdk.model.lms.testResults

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserTestListItem(

	@field:SerializedName("score")
	val score: Int? = null,

	@field:SerializedName("firstname")
	val firstname: String? = null,

	@field:SerializedName("timetaken")
	val timetaken: String? = null,

	@field:SerializedName("rank")
	val rank: Int? = null,

	@field:SerializedName("userid")
	val userid: Int? = null,

	@field:SerializedName("lastname")
	val lastname: String? = null
):Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A score of 85 writes 1 then 85, and a null score writes only 0, so the reader must check
		// the flag before reading a value.
		if(score==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(score)
		}
		parcel.writeString(firstname)
		parcel.writeString(timetaken)
		if(rank==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(rank)
		}
		if(userid==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(userid)
		}
		parcel.writeString(lastname)

    }
companion object CREATOR : Parcelable.Creator<UserTestListItem>{
	override fun createFromParcel(parcel: Parcel): UserTestListItem {
	// Arguments are evaluated left to right, so each read here consumes the parcel in write order;
	// reordering the constructor parameters would shift every later value.
	return UserTestListItem(
		if (parcel.readInt()!=0)parcel.readInt() else null,
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt()!=0)parcel.readInt() else null,
		if (parcel.readInt()!=0)parcel.readInt() else null,
		parcel.readString(),
	)

}

	override fun newArray(size: Int): Array<UserTestListItem?> {
	return arrayOfNulls(size)
	}
}
}
