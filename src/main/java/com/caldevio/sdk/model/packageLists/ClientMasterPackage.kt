/*
 * Holds one package record that Gson fills from JSON using the keys in @SerializedName, and lets
 * it pass between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor reads them back in exactly that order. CREATOR gives the
 * platform access to that constructor. Each nullable number, boolean and the nested
 * SelectionAttributes is preceded by an int flag, 1 when present and 0 when null, so both sides
 * must change together whenever a field is added or moved.
 */
package com.caldevio.sdk.model.packageLists

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any JSON key may be absent; endDate is an Int while
 * startDate is a Long, and each is parceled with the matching width.
 */
data class ClientMasterPackage (

        @SerializedName("image") val image : String? = null,
        @SerializedName("code") val code : String? = null,
        @SerializedName("endDate") val endDate : Int? = null,
        @SerializedName("langCode") val langCode : String? = null,
        @SerializedName("description") val description : String? = null,
        @SerializedName("isRecurring") val isRecurring : Boolean? = null,
        @SerializedName("secondaryStreamCodes") val secondaryStreamCodes : String? = null,
        @SerializedName("isVisible") val isVisible : Boolean? = null,
        @SerializedName("priority") val priority : Int? = null,
        @SerializedName("primaryStreamCode") val primaryStreamCode : String? = null,
        @SerializedName("features") val features : List<String>? = null,
        @SerializedName("selectionAttributes") val selectionAttributes : SelectionAttributes? = null,
        @SerializedName("name") val name : String? = null,
        @SerializedName("networkId") val networkId : Int? = null,
        @SerializedName("attributes") val attributes : String? = null,
        @SerializedName("id") val id : Int? = null,
        @SerializedName("transactional") val transactional : Boolean? = null,
        @SerializedName("upgradablePackages") val upgradablePackages : String? = null,
        @SerializedName("startDate") val startDate : Long? = null
) : Parcelable {
    /**
     * Arguments are read in the same order writeToParcel writes them. For example, a null endDate
     * was written as a single 0, so no value int is consumed. An endDate of 5 was written as 1
     * then 5.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0)  {
                // The second int holds the boolean as 1 for true and 0 for false.
                parcel.readInt() != 0
            } else {
                null
            },
            parcel.readString(),
            if (parcel.readInt() != 0)  {
                parcel.readInt() != 0
            } else {
                null
            },
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.createStringArrayList(),
            if (parcel.readInt() != 0) SelectionAttributes.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0)  {
                parcel.readInt() != 0
            } else {
                null
            },
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readLong() else null) {
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(code)
        // also returns its non-null receiver, so the elvis branch writes a lone 0 only when
        // endDate is null.
        endDate?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
        parcel.writeString(langCode)
        parcel.writeString(description)
        isRecurring?.also {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }?: parcel.writeInt(0)
        parcel.writeString(secondaryStreamCodes)
        isVisible?.also {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }?: parcel.writeInt(0)
        priority?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
        parcel.writeString(primaryStreamCode)
        // writeStringList records a null list itself, and createStringArrayList in the constructor
        // turns that back into null.
        parcel.writeStringList(features)
        selectionAttributes?.also {
            parcel.writeInt(1)
            // The nested object writes its own fields inline after the flag;
            // SelectionAttributes.CREATOR.createFromParcel reads them back in the constructor.
            it.writeToParcel(parcel, 0)
        }?: parcel.writeInt(0)
        parcel.writeString(name)
        networkId?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
        parcel.writeString(attributes)
        id?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
        transactional?.also {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }?: parcel.writeInt(0)
        parcel.writeString(upgradablePackages)
        startDate?.also {
            parcel.writeInt(1)
            // This is the only value written with writeLong, which matches the readLong at the end
            // of the constructor.
            parcel.writeLong(it)
        }?: parcel.writeInt(0)
    }

    /**
     * Android finds the Parcelable factory through a static field named CREATOR, which is what
     * this companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<ClientMasterPackage> {
        override fun createFromParcel(parcel: Parcel): ClientMasterPackage {
            return ClientMasterPackage(parcel)
        }

        override fun newArray(size: Int): Array<ClientMasterPackage?> {
            // The platform fills the null slots when it unparcels an array of these objects.
            return arrayOfNulls(size)
        }
    }
}
