/*
 * Holds a post author's id, full name and Urls object as Gson reads them, with plain accessors.
 */
package com.caldevio.sdk.model.lms.postsby.discussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A post's author, with the profile links (Urls).
 */
public class Author {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    /**
     * urls is a nested JSON object mapped to the Urls type; it stays null if the key is absent.
     */
    @SerializedName("urls")
    @Expose
    private Urls urls;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public Urls getUrls() {
        return urls;
    }

    public void setUrls(Urls urls) {
        this.urls = urls;
    }

}
