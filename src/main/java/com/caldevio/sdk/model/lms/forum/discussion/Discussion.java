/*
 * Holds one forum discussion post as Gson reads it: identifiers, author, text and counts, with
 * plain accessors. GetUserForumDiscussionsByCourseId, GetForumsByForum and
 * GetUserForumDiscussionsByCourseIds each hold a list of these.
 */
package com.caldevio.sdk.model.lms.forum.discussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One forum discussion.
 */
public class Discussion {

    /**
     * id and discussion come from two separate JSON keys and are stored independently; nothing
     * here relates one to the other.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("discussion")
    @Expose
    private Integer discussion;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * message keeps the raw string from the JSON; nothing here parses or strips it.
     */
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("userfullname")
    @Expose
    private String userfullname;
    /**
     * A boxed Integer: an absent key leaves null, and a number beyond the int range cannot be
     * parsed into it.
     */
    @SerializedName("created")
    @Expose
    private Integer created;
    /**
     * Null when absent rather than 0, so a count of zero and a missing count can be told apart.
     */
    @SerializedName("numreplies")
    @Expose
    private Integer numreplies;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDiscussion() {
        return discussion;
    }

    public void setDiscussion(Integer discussion) {
        this.discussion = discussion;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getUserfullname() {
        return userfullname;
    }

    public void setUserfullname(String userfullname) {
        this.userfullname = userfullname;
    }

    public Integer getCreated() {
        return created;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public Integer getNumreplies() {
        return numreplies;
    }

    public void setNumreplies(Integer numreplies) {
        this.numreplies = numreplies;
    }

}
