/*
 * Describes one banner entry parsed from JSON by Gson, with text, an image, targeting paths,
 * languages and boxed numeric and boolean fields that may all be null, and makes it Parcelable.
 * writeToParcel and the parcel constructor share one field order. Strings and string lists carry
 * their own nulls, while each nullable Int, Long and Boolean is preceded by a presence flag that
 * the constructor reads first to decide whether a value follows.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerListItem(@SerializedName("image")
                          val image: String?=null,
                          @SerializedName("buttonText")
                          val buttonText: String?=null,
                          @SerializedName("metadata")
                          val metadata: String?=null,
                          @SerializedName("code")
                          val code: String?=null,
                          @SerializedName("languages")
                          var languages: List<String>?=null,
                          @SerializedName("bannerType")
                          val bannerType: String?=null,
                          @SerializedName("targetPath")
                          val targetPath: String?=null,
                          @SerializedName("targetType")
                          val targetType: String?=null,
                          @SerializedName("geoRuleId")
                          val geoRuleId: Int?=null,
                          @SerializedName("sourcePaths")
                          val sourcePaths: List<String>?=null,
                          @SerializedName("priority")
                          val priority: Long?=null,
                          @SerializedName("isInternal")
                          val isInternal: Boolean?=null,
                          @SerializedName("subTitle")
                          val subTitle: String?=null,
                          @SerializedName("name")
                          val name: String?=null,
                          @SerializedName("id")
                          val id: Int?=null) : Parcelable {
    // Each conditional argument reads the presence flag and only then the value, so a null field
    // uses one Int in the parcel and a present field uses two; for example, a geoRuleId of 5 is
    // stored as 1 then 5, and a null geoRuleId as a lone 0.
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt()!=0) {
                parcel.readInt()
            }else null ,
            parcel.createStringArrayList(),
            if (parcel.readInt()!=0) {
                parcel.readLong()
            }else null ,
            if (parcel.readInt()!=0) {
                // The Boolean was written as 1 or 0, so any nonzero Int restores true.
                parcel.readInt() != 0
            }else null ,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt()!=0) {
                parcel.readInt()
            }else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(buttonText)
        parcel.writeString(metadata)
        parcel.writeString(code)
        // writeStringList accepts a null list and createStringArrayList returns null for it, so
        // languages and sourcePaths keep null distinct from an empty list.
        parcel.writeStringList(languages)
        parcel.writeString(bannerType)
        parcel.writeString(targetPath)
        parcel.writeString(targetType)
        // nullable boxed values are preceded by a presence flag (1 = present, 0 = null)
        if(geoRuleId!=null){
            parcel.writeInt(1)
            parcel.writeInt(geoRuleId)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeStringList(sourcePaths)
        if(priority!=null){
            parcel.writeInt(1)
            // The Long goes through writeLong after the flag to match readLong in the constructor;
            // writing it as an Int would misalign every field that follows.
            parcel.writeLong(priority)
        }else{
            parcel.writeInt(0)
        }
        if(isInternal!=null){
            parcel.writeInt(1)
            parcel.writeInt(if (isInternal) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(subTitle)
        parcel.writeString(name)
        if(id!=null){
            parcel.writeInt(1)
            parcel.writeInt(id)
        }else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // createFromParcel delegates to the parcel constructor, so it depends on the same field order
    // as writeToParcel.
    companion object CREATOR : Parcelable.Creator<BannerListItem> {
        override fun createFromParcel(parcel: Parcel): BannerListItem {
            return BannerListItem(parcel)
        }

        override fun newArray(size: Int): Array<BannerListItem?> {
            return arrayOfNulls(size)
        }
    }
}
