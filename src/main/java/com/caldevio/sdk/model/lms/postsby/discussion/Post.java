/*
 * Gson model of one discussion post. Each field is a boxed, nullable type filled from the JSON key
 * in its annotation, and the nested author, capabilities, urls and html objects map to their own
 * model classes. The accessors only read and write the fields and make no checks. Because the
 * numeric fields are Integer and not int, a key missing from the JSON reads back as null rather
 * than 0, so unboxing one without a check can throw.
 */
package com.caldevio.sdk.model.lms.postsby.discussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One post of a discussion, with its Author, Capabilities, links (Urls_) and Html.
 */
public class Post {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the key is absent; Gson does not infer it from the enclosing discussion.
     */
    @SerializedName("discussionid")
    @Expose
    private Integer discussionid;
    @SerializedName("parentid")
    @Expose
    private Integer parentid;
    /**
     * Parsed as a 32-bit Integer, so a JSON number outside the int range or with a fraction makes
     * Gson reject the whole post.
     */
    @SerializedName("timecreated")
    @Expose
    private Integer timecreated;
    @SerializedName("author")
    @Expose
    private Author author;
    @SerializedName("capabilities")
    @Expose
    private Capabilities capabilities;
    /**
     * The JSON key "urls" maps to the Urls_ class.
     */
    @SerializedName("urls")
    @Expose
    private Urls_ urls;
    @SerializedName("html")
    @Expose
    private Html html;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getDiscussionid() {
        return discussionid;
    }

    public void setDiscussionid(Integer discussionid) {
        this.discussionid = discussionid;
    }

    /**
     * Returns null, not 0, when the body had no "parentid".
     */
    public Integer getParentid() {
        return parentid;
    }

    public void setParentid(Integer parentid) {
        this.parentid = parentid;
    }

    public Integer getTimecreated() {
        return timecreated;
    }

    public void setTimecreated(Integer timecreated) {
        this.timecreated = timecreated;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public Capabilities getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(Capabilities capabilities) {
        this.capabilities = capabilities;
    }

    public Urls_ getUrls() {
        return urls;
    }

    public void setUrls(Urls_ urls) {
        this.urls = urls;
    }

    public Html getHtml() {
        return html;
    }

    public void setHtml(Html html) {
        this.html = html;
    }

}
