/*
 * Holds a package record that Gson fills from JSON keys matching each property, with every field
 * nullable and defaulting to null. The record also flattens itself into an Android Parcel and is
 * rebuilt from one. writeToParcel emits the fields in declaration order, and the Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in exactly that order.
 * Nullable numbers, booleans and the nested SelectionAttributes each get an int presence flag
 * first, while strings and the string list rely on Parcel's own null handling.
 */
package com.caldevio.sdk.model.packageInfos

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClientMasterPackage(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("endDate")
    val endDate: Int? = null,
    @SerializedName("langCode")
    val langCode: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("isRecurring")
    val isRecurring: Boolean? = null,
    @SerializedName("secondaryStreamCodes")
    val secondaryStreamCodes: String? = null,
    @SerializedName("isVisible")
    val isVisible: Boolean? = null,
    @SerializedName("priority")
    val priority: Int? = null,
    @SerializedName("primaryStreamCode")
    val primaryStreamCode: String? = null,
    @SerializedName("features")
    val features: MutableList<String>? = null,
    @SerializedName("selectionAttributes")
    val selectionAttributes: SelectionAttributes? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("networkId")
    val networkId: Int? = null,
    @SerializedName("attributes")
    val attributes: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("transactional")
    val transactional: Boolean? = null,
    @SerializedName("upgradablePackages")
    val upgradablePackages: String? = null,
    @SerializedName("startDate")
    val startDate: Long? = null
) : Parcelable {
    /**
     * Each argument reads the next value in the stream, so the argument order must match the write
     * order in writeToParcel field for field. A flag of 0 means the field was null and no value
     * follows, so the second read is skipped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else SelectionAttributes.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(code)
        // The presence flag comes before the value: endDate = 5 writes 1 then 5, while null writes
        // only 0, matching the two reads in the constructor.
        parcel.writeInt(if (endDate == null) 0 else 1)
        if (endDate != null) {
            parcel.writeInt(endDate)
        }
        parcel.writeString(langCode)
        parcel.writeString(description)
        parcel.writeInt(if (isRecurring == null) 0 else 1)
        if (isRecurring != null) {
            // Booleans travel as ints: true becomes 1 and false 0, and the reader maps any nonzero
            // int back to true.
            parcel.writeInt(if (isRecurring) 1 else 0)
        }
        parcel.writeString(secondaryStreamCodes)
        parcel.writeInt(if (isVisible == null) 0 else 1)
        if (isVisible != null) {
            parcel.writeInt(if (isVisible) 1 else 0)
        }
        parcel.writeInt(if (priority == null) 0 else 1)
        if (priority != null) {
            parcel.writeInt(priority)
        }
        parcel.writeString(primaryStreamCode)
        parcel.writeStringList(features)
        parcel.writeInt(if (selectionAttributes == null) 0 else 1)
        if (selectionAttributes != null) {
            // The nested object writes its own fields inline after the flag. The constructor reads
            // them through SelectionAttributes.CREATOR at the same position, so the layouts of
            // both classes must stay in step.
            selectionAttributes.writeToParcel(parcel, 0)
        }
        parcel.writeString(name)
        parcel.writeInt(if (networkId == null) 0 else 1)
        if (networkId != null) {
            parcel.writeInt(networkId)
        }
        parcel.writeString(attributes)
        parcel.writeInt(if (id == null) 0 else 1)
        if (id != null) {
            parcel.writeInt(id)
        }
        parcel.writeInt(if (transactional == null) 0 else 1)
        if (transactional != null) {
            parcel.writeInt(if (transactional) 1 else 0)
        }
        parcel.writeString(upgradablePackages)
        parcel.writeInt(if (startDate == null) 0 else 1)
        if (startDate != null) {
            // startDate is the only Long, so it takes writeLong here and readLong in the
            // constructor; mixing int and long calls for it would misread the stream.
            parcel.writeLong(startDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientMasterPackage> {
        override fun createFromParcel(parcel: Parcel): ClientMasterPackage {
            return ClientMasterPackage(parcel)
        }

        override fun newArray(size: Int): Array<ClientMasterPackage?> {
            return arrayOfNulls(size)
        }
    }
}
