/*
 * Holds one quiz session record that Gson maps from JSON keys, and makes it parcelable. The Parcel
 * constructor and writeToParcel share a fixed layout: each nullable Int or Long follows a 1/0 int
 * flag, while the two strings are written directly. GetQuizSessionDetails embeds these records
 * inside its own parcel, so any change to this layout also shifts the reads that come after each
 * element there.
 */
package com.caldevio.sdk.model.quizsessiondetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResultItem(@SerializedName("resolutionh")
    val resolutionh: Int? = null,

    @SerializedName("quizid")
    val quizid: Int? = null,

    @SerializedName("sessionname")
    val sessionname: String? = null,

    @SerializedName("completed_questions")
    val completedQuestions: Int? = null,

    @SerializedName("resolutionw")
    val resolutionw: Int? = null,

    @SerializedName("sessionstarttime")
    val sessionstarttime: Long? = null,

    @SerializedName("sessionendtime")
    val sessionendtime: Long? = null,

    @SerializedName("userid")
    val userid: Int? = null,

    @SerializedName("streamurl")
    val streamurl: String? = null) : Parcelable {
    /**
     * Returning 0 marks the parcel as holding no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    // Nullable numbers are preceded by a 1/0 presence flag in the parcel
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0){ parcel.readInt() }else{null},
        if (parcel.readInt() != 0){ parcel.readInt() }else{null},
            parcel.readString(),
        if (parcel.readInt() !=0){ parcel.readInt() }else{null},
        if (parcel.readInt() !=0){ parcel.readInt() }else{null},
        if (parcel.readInt() !=0){ parcel.readLong() }else{null},
        if (parcel.readInt() !=0){parcel.readLong()}else{null},
        if (parcel.readInt() !=0){ parcel.readInt() }else{null},
            parcel.readString()) {
    }

    /**
     * Fields are written in this order: resolutionh, quizid, sessionname, completedQuestions,
     * resolutionw, sessionstarttime, sessionendtime, userid, streamurl. For example, a null
     * resolutionh and a quizid of 7 produce 0, 1, 7, and reordering only one side misreads every
     * later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.resolutionh != null ){
            parcel.writeInt(1)
            parcel.writeInt(this.resolutionh)
        }else{
            parcel.writeInt(0)
        }
        if (this.quizid != null){
            parcel.writeInt(1)
            parcel.writeInt(this.quizid)
        }else{
            parcel.writeInt(0)
        }
        // The string is written unflagged, since writeString handles null itself and the
        // constructor reads it back with readString.
        parcel.writeString(sessionname)
        if (this.completedQuestions != null){
            parcel.writeInt(1)
            parcel.writeInt(this.completedQuestions)
        }else{
            parcel.writeInt(0)
        }
        if (this.resolutionw != null){
            parcel.writeInt(1)
            parcel.writeInt(this.resolutionw)
        }else{
            parcel.writeInt(0)
        }
        // The two session times are written as longs after their int flag, matching the readLong
        // calls in the constructor; mixing up the widths would shift all following values.
        if (this.sessionstarttime != null){
            parcel.writeInt(1)
            parcel.writeLong(this.sessionstarttime)
        }else{
            parcel.writeInt(0)
        }
        if (this.sessionendtime != null){
            parcel.writeInt(1)
            parcel.writeLong(this.sessionendtime)
        }else{
            parcel.writeInt(0)
        }

        if (this.userid != null){
            parcel.writeInt(1)
            parcel.writeInt(this.userid)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(streamurl)
    }

    /**
     * GetQuizSessionDetails also calls createFromParcel directly for each present list element.
     */
    companion object CREATOR : Parcelable.Creator<ResultItem> {
        override fun createFromParcel(parcel: Parcel): ResultItem {
            return ResultItem(parcel)
        }

        override fun newArray(size: Int): Array<ResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
