/*
 * Holds an error from the service: a numeric code, a message, a type and optional ErrorDetails,
 * mapped from JSON by Gson and parcelable between Android components. Each field is a public Java
 * field marked @Expose, so it is still serialized when Gson is set to exclude unannotated fields.
 * The parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorData : Parcelable {
    @JvmField
    @Expose
    @SerializedName("code")
    var code: Int? = null

    @JvmField
    @Expose
    @SerializedName("message")
    var message: String? = null

    @JvmField
    @Expose
    @SerializedName("type")
    var type: String? = null

    @JvmField
    @Expose
    @SerializedName("details")
    var details: ErrorDetails? = null

    constructor() {}

    constructor(code: Int?, message: String?) {
        this.code = code
        this.message = message
    }

    constructor(code: Int?, message: String?, details: ErrorDetails?) {
        this.code = code
        this.message = message
        this.details = details
    }

    override fun toString(): String {
        return "Error{" +
                "code=" + code +
                ", message='" + message + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue stores a type tag with the boxed Int, so a null code survives the round trip
        // and comes back from readValue as Int?.
        dest.writeValue(code)
        dest.writeString(message)
        dest.writeString(type)
        // writeParcelable records the class name of details before its contents, which is why the
        // reading side passes the ErrorDetails class loader.
        dest.writeParcelable(details, flags)
    }

    protected constructor(`in`: Parcel) {
        code = `in`.readValue(Int::class.java.classLoader) as Int?
        message = `in`.readString()
        type = `in`.readString()
        details = `in`.readParcelable(ErrorDetails::class.java.classLoader)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorData> = object : Parcelable.Creator<ErrorData> {
            override fun createFromParcel(source: Parcel): ErrorData {
                return ErrorData(source)
            }

            override fun newArray(size: Int): Array<ErrorData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
