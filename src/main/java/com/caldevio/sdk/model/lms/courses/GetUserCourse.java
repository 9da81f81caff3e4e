/*
 * Holds one of a user's courses as Gson reads it, adding progress and completion to the course's
 * names and category; the accessors only read and assign.
 */
package com.caldevio.sdk.model.lms.courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One course of a user, an element of the user's courses array, with the course keys of
 * userSubjectsByCategory.CoursesItem.
 */
public class GetUserCourse {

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
    @SerializedName("category")
    @Expose
    private Integer category;
    /**
     * A boxed Float, so a missing key leaves null, which stays distinct from a progress of 0;
     * nothing here limits its range.
     */
    @SerializedName("progress")
    @Expose
    private Float progress;
    /**
     * A boxed Boolean with three states: true, false, or null when the key is absent; unboxing it
     * in a condition throws on null.
     */
    @SerializedName("completed")
    @Expose
    private Boolean completed;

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

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Float getProgress() {
        return progress;
    }

    public void setProgress(Float progress) {
        this.progress = progress;
    }

    /**
     * Returns the boxed value as it is, possibly null.
     */
    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

}
