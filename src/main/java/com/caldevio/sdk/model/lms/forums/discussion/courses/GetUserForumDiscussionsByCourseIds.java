/*
 * Wraps a discussions array for Gson using the shared Discussion type, so each element carries the
 * same fields as the other discussion lists.
 */
package com.caldevio.sdk.model.lms.forums.discussion.courses;

import com.caldevio.sdk.model.lms.forum.discussion.Discussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One element of the discussions-by-course-ids array; the same shape as
 * forum.discussion.GetUserForumDiscussionsByCourseId.
 */
public class GetUserForumDiscussionsByCourseIds {

    @SerializedName("discussions")
    @Expose
    private List<Discussion> discussions = null;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every holder.
     */
    public List<Discussion> getDiscussions() {
        return discussions;
    }

    public void setDiscussions(List<Discussion> discussions) {
        this.discussions = discussions;
    }

}
