/*
 * Wraps the discussions array of one forum's JSON response, reusing the Discussion type from the
 * forum.discussion package.
 */
package com.caldevio.sdk.model.lms.forumeby.forum;

import com.caldevio.sdk.model.lms.forum.discussion.Discussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The discussions of one forum.
 */
public class GetForumsByForum {

    @SerializedName("discussions")
    @Expose
    private List<Discussion> discussions = null;

    /**
     * Returns the list Gson built, or null if the key was missing.
     */
    public List<Discussion> getDiscussions() {
        return discussions;
    }

    public void setDiscussions(List<Discussion> discussions) {
        this.discussions = discussions;
    }

}
