/*
 * Holds a completion record parsed from JSON by Gson and lets it travel between Android components
 * as a Parcelable. Gson fills the four fields through their serialized names. writeToParcel and
 * the Parcel constructor then flatten and rebuild those fields in one fixed order, and CREATOR
 * drives the rebuild when a Parcel is read.
 */
package com.caldevio.sdk.model.lms.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Completiondata implements Parcelable {

    @SerializedName("state")
    @Expose
    private Integer state;
    @SerializedName("timecompleted")
    @Expose
    private Integer timecompleted;
    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives here (null, string, number,
     * map or list). That value must also be one that writeValue can marshal.
     */
    @SerializedName("overrideby")
    @Expose
    private Object overrideby;
    @SerializedName("valueused")
    @Expose
    private Boolean valueused;

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getTimecompleted() {
        return timecompleted;
    }

    public void setTimecompleted(Integer timecompleted) {
        this.timecompleted = timecompleted;
    }

    public Object getOverrideby() {
        return overrideby;
    }

    public void setOverrideby(Object overrideby) {
        this.overrideby = overrideby;
    }

    public Boolean getValueused() {
        return valueused;
    }

    public void setValueused(Boolean valueused) {
        this.valueused = valueused;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boxed field goes through writeValue, which tags the type and accepts null, so a
        // missing JSON value survives the round trip as null. The order here must match the
        // constructor's reads.
        dest.writeValue(this.state);
        dest.writeValue(this.timecompleted);
        dest.writeValue(this.overrideby);
        dest.writeValue(this.valueused);
    }

    public Completiondata() {
    }

    protected Completiondata(Parcel in) {
        this.state = (Integer) in.readValue(Integer.class.getClassLoader());
        this.timecompleted = (Integer) in.readValue(Integer.class.getClassLoader());
        this.overrideby = in.readValue(Object.class.getClassLoader());
        this.valueused = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<Completiondata> CREATOR = new Parcelable.Creator<Completiondata>() {
        @Override
        public Completiondata createFromParcel(Parcel source) {
            return new Completiondata(source);
        }

        @Override
        public Completiondata[] newArray(int size) {
            return new Completiondata[size];
        }
    };
}
