/*
 * Describes a content item's file summary as parsed from JSON by Gson and makes it Parcelable for
 * passing between Android components. The Parcel constructor reads the five fields in exactly the
 * order writeToParcel writes them. The list goes through writeList/readList and the other fields
 * through writeValue/readValue, and CREATOR calls that constructor when a Parcel is unpacked.
 */
package com.caldevio.sdk.model.lms.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Contentsinfo implements Parcelable {

    @SerializedName("filescount")
    @Expose
    private Integer filescount;
    @SerializedName("filessize")
    @Expose
    private Integer filessize;
    @SerializedName("lastmodified")
    @Expose
    private Integer lastmodified;
    /**
     * Starts null and stays null when the JSON has no mimetypes key; Gson replaces it with a new
     * list when the key is present.
     */
    @SerializedName("mimetypes")
    @Expose
    private List<String> mimetypes = null;

    @SerializedName("repositorytype")
    @Expose
    private String repositorytype;


    public Contentsinfo() {
    }

    protected Contentsinfo(Parcel in) {
        this.filescount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.filessize = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastmodified = (Integer) in.readValue(Integer.class.getClassLoader());
        // A fresh list is made because readList appends into a list it is given. If the written
        // list was null, nothing is appended and the field comes back empty rather than null.
        this.mimetypes = new ArrayList<String>();
        in.readList(this.mimetypes, String.class.getClassLoader());
        this.repositorytype=(String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<Contentsinfo> CREATOR = new Parcelable.Creator<Contentsinfo>() {
        @Override
        public Contentsinfo createFromParcel(Parcel source) {
            return new Contentsinfo(source);
        }

        @Override
        public Contentsinfo[] newArray(int size) {
            return new Contentsinfo[size];
        }
    };

    public Integer getFilescount() {
        return filescount;
    }

    public void setFilescount(Integer filescount) {
        this.filescount = filescount;
    }

    public Integer getFilessize() {
        return filessize;
    }

    public void setFilessize(Integer filessize) {
        this.filessize = filessize;
    }

    public Integer getLastmodified() {
        return lastmodified;
    }

    public void setLastmodified(Integer lastmodified) {
        this.lastmodified = lastmodified;
    }

    public List<String> getMimetypes() {
        return mimetypes;
    }

    public void setMimetypes(List<String> mimetypes) {
        this.mimetypes = mimetypes;
    }

    public String getRepositorytype() {
        return repositorytype;
    }

    public void setRepositorytype(String repositorytype) {
        this.repositorytype = repositorytype;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.filescount);
        dest.writeValue(this.filessize);
        dest.writeValue(this.lastmodified);
        // Written fourth so that the reader's readList call lines up with it; repositorytype
        // follows it in both methods.
        dest.writeList(this.mimetypes);
        dest.writeValue(this.repositorytype);
    }
}
