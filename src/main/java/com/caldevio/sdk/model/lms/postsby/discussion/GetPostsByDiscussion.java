/*
 * Gson model for one discussion's posts. The list starts as null and stays null when the body has
 * no "posts" key, so callers must check it before iterating.
 */
package com.caldevio.sdk.model.lms.postsby.discussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The posts of one discussion.
 */
public class GetPostsByDiscussion {

    @SerializedName("posts")
    @Expose
    private List<Post> posts = null;

    public List<Post> getPosts() {
        return posts;
    }

    public void setPosts(List<Post> posts) {
        this.posts = posts;
    }

}
