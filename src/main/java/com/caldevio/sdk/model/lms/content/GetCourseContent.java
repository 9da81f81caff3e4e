/*
 * Models one course section read by Gson and lets it travel through a Parcel together with its
 * modules. writeToParcel uses writeValue for each scalar, which tags the value's type so null
 * survives without separate flags, and then writeList for the modules. The Parcel constructor
 * reads the same sequence, and CREATOR hands it each incoming Parcel.
 */
package com.caldevio.sdk.model.lms.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of a course's contents, an element of the course contents array. The read order in
 * the Parcel constructor must match writeToParcel exactly.
 */
public class GetCourseContent implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("visible")
    @Expose
    private Integer visible;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("section")
    @Expose
    private Integer section;
    /**
     * Stays null after Gson parsing when the key is absent; only the Parcel constructor replaces
     * it with a list.
     */
    @SerializedName("modules")
    @Expose
    private List<Module> modules = null;

    /**
     * Gson can use this no-argument constructor to create the object before it fills the fields.
     */
    public GetCourseContent() {
    }

    protected GetCourseContent(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.visible = (Integer) in.readValue(Integer.class.getClassLoader());
        this.summary = (String) in.readValue(String.class.getClassLoader());
        this.section = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList appends into an existing list, so one is created first; after unparceling,
        // modules is therefore never null.
        this.modules = new ArrayList<Module>();
        // Module's class loader lets each element's Module class be found when its data is read
        // back.
        in.readList(this.modules, Module.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetCourseContent> CREATOR = new Parcelable.Creator<GetCourseContent>() {
        @Override
        public GetCourseContent createFromParcel(Parcel source) {
            return new GetCourseContent(source);
        }

        @Override
        public GetCourseContent[] newArray(int size) {
            return new GetCourseContent[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getVisible() {
        return visible;
    }

    public void setVisible(Integer visible) {
        this.visible = visible;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Integer getSection() {
        return section;
    }

    public void setSection(Integer section) {
        this.section = section;
    }

    public List<Module> getModules() {
        return modules;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.name);
        dest.writeValue(this.visible);
        dest.writeValue(this.summary);
        dest.writeValue(this.section);
        // Each Module element goes through writeValue and so through Module.writeToParcel, so
        // Module's own format is nested inside this one.
        dest.writeList(this.modules);
    }
}
