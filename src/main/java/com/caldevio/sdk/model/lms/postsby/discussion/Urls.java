/*
 * Carries two string values that Gson binds to the JSON keys profile and profileimage; the getters
 * and setters pass them through unchanged, and a key absent from the JSON leaves its field null.
 */
package com.caldevio.sdk.model.lms.postsby.discussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Urls {

    /**
     * Expose only has effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; otherwise every field is mapped anyway.
     */
    @Expose
    @SerializedName("profile")
    private String profile;
    @Expose
    @SerializedName("profileimage")
    private String profileimage;

    /**
     * 
     * @return
     *     The profile
     */
    public String getProfile() {
        return profile;
    }

    /**
     * 
     * @param profile
     *     The profile
     */
    public void setProfile(String profile) {
        this.profile = profile;
    }

    /**
     * 
     * @return
     *     The profileimage
     */
    public String getProfileimage() {
        return profileimage;
    }

    /**
     * 
     * @param profileimage
     *     The profileimage
     */
    public void setProfileimage(String profileimage) {
        this.profileimage = profileimage;
    }

}
