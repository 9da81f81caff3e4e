/*
 * Wraps the discussions array of a JSON response for Gson; the list stays null when the key is
 * absent, and an empty JSON array gives an empty list.
 */
package com.caldevio.sdk.model.lms.forum.discussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user's forum discussions in one course.
 */
public class GetUserForumDiscussionsByCourseId {

    @SerializedName("discussions")
    @Expose
    private List<Discussion> discussions = null;

    public List<Discussion> getDiscussions() {
        return discussions;
    }

    public void setDiscussions(List<Discussion> discussions) {
        this.discussions = discussions;
    }

}
