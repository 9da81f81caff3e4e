/*
 * Room row for the Countries table, keyed by country code. Default values let it be built without
 * arguments, and Parcelable support is written by hand.
 */
package com.pelnovia.teacher.room.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Countries")
data class CountriesEntity(
    @PrimaryKey
    var code: String = "",
    var name: String = "",
    var isdCode: Int = -1,
    var iconUrl: String = "",
): Parcelable{
    /**
     * The write order here must match the reads in createFromParcel: string, string, int, string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeInt(isdCode)
        parcel.writeString(iconUrl)

    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<CountriesEntity> {
        override fun createFromParcel(parcel: Parcel): CountriesEntity {
            // A null string read from the parcel throws NullPointerException here.
            return CountriesEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<CountriesEntity?> {
            return arrayOfNulls(size)
        }

    }
}
