/*
 * Holds one course's identifiers, names, category and summary as Gson reads them from JSON; its
 * getters and setters only read and assign the fields.
 */
package com.caldevio.sdk.model.lms.courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One LMS course, an element of the courses array.
 */
public class GetCourse {

    /**
     * Boxed Integer fields stay null when the JSON omits the key, so callers must check for null
     * before unboxing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("shortname")
    @Expose
    private String shortname;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("displayname")
    @Expose
    private String displayname;
    /**
     * SerializedName fixes the JSON key, so renaming the Java field does not change which key is
     * read.
     */
    @SerializedName("categoryid")
    @Expose
    private Integer categoryid;
    /**
     * summary keeps whatever string the JSON held; nothing here strips or parses it.
     */
    @SerializedName("summary")
    @Expose
    private String summary;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public Integer getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(Integer categoryid) {
        this.categoryid = categoryid;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

}
