/*
 * Models one course module read by Gson and carries it through a Parcel. writeToParcel writes six
 * scalars with writeValue, which tags each value's type so nulls need no extra flag, then the two
 * nested objects with writeParcelable. The Parcel constructor reads the same eight entries in the
 * same order, and CREATOR calls it. Completiondata and Contentsinfo must themselves be Parcelable,
 * and their own write and read must agree for the Module read to stay aligned.
 */
package com.caldevio.sdk.model.lms.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One module of a course section, with its Completiondata and Contentsinfo. The read order in the
 * Parcel constructor must match writeToParcel exactly.
 */
public class Module implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("instance")
    @Expose
    private Integer instance;
    @SerializedName("modicon")
    @Expose
    private String modicon;
    @SerializedName("modname")
    @Expose
    private String modname;
    @SerializedName("completiondata")
    @Expose
    private Completiondata completiondata;
    @SerializedName("contentsinfo")
    @Expose
    private Contentsinfo contentsinfo;

    /**
     * Gson can create instances through this no-argument constructor before it sets the fields.
     */
    public Module() {
    }

    protected Module(Parcel in) {
        // The casts rely on the entry type written at each position; reading out of
        // writeToParcel's order makes a cast fail or swaps values, e.g. exchanging url and name
        // still reads two strings but puts each in the other's field.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.url = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.instance = (Integer) in.readValue(Integer.class.getClassLoader());
        this.modicon = (String) in.readValue(String.class.getClassLoader());
        this.modname = (String) in.readValue(String.class.getClassLoader());
        // readParcelable uses the class loader to find the class named in the Parcel, and returns
        // null where a null was written.
        this.completiondata = in.readParcelable(Completiondata.class.getClassLoader());
        this.contentsinfo = in.readParcelable(Contentsinfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<Module> CREATOR = new Parcelable.Creator<Module>() {
        @Override
        public Module createFromParcel(Parcel source) {
            return new Module(source);
        }

        @Override
        public Module[] newArray(int size) {
            return new Module[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getInstance() {
        return instance;
    }

    public void setInstance(Integer instance) {
        this.instance = instance;
    }

    public String getModicon() {
        return modicon;
    }

    public void setModicon(String modicon) {
        this.modicon = modicon;
    }

    public String getModname() {
        return modname;
    }

    public void setModname(String modname) {
        this.modname = modname;
    }

    public Completiondata getCompletiondata() {
        return completiondata;
    }

    public void setCompletiondata(Completiondata completiondata) {
        this.completiondata = completiondata;
    }

    public Contentsinfo getContentsinfo() {
        return contentsinfo;
    }

    public void setContentsinfo(Contentsinfo contentsinfo) {
        this.contentsinfo = contentsinfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.url);
        dest.writeValue(this.name);
        dest.writeValue(this.instance);
        dest.writeValue(this.modicon);
        dest.writeValue(this.modname);
        // The incoming flags are passed on unchanged to the nested objects.
        dest.writeParcelable(this.completiondata, flags);
        dest.writeParcelable(this.contentsinfo, flags);
    }
}
