/*
 * Carries one optional Boolean from the JSON key checkValue and parcels it as a presence marker
 * plus a value int.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SigninIdentifier(

        @field:SerializedName("checkValue")
        val checkValue: Boolean? = null
) : Parcelable {
        /**
         * A leading 0 gives null without reading further, while 1 then 1 gives true and 1 then 0
         * gives false.
         */
        private constructor(`in`: Parcel) : this(
            checkValue = if (`in`.readInt() != 0) `in`.readInt() != 0 else null
        )


        override fun writeToParcel(dest: Parcel, flags: Int) {
                if (checkValue != null) {
                dest.writeInt(1)
                // A non-null value that is not true, so false, is stored as 0 after the marker.
                dest.writeInt(if (checkValue == true) 1 else 0)
            } else {
                dest.writeInt(0);
            }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<SigninIdentifier> {
                override fun createFromParcel(parcel: Parcel): SigninIdentifier {
                        return SigninIdentifier(parcel)
                }


                override fun newArray(size: Int): Array<SigninIdentifier?> {
                        return arrayOfNulls(size)
                }
        }

}
