/*
 * Holds three values that Gson reads from or writes to JSON, each field bound to its JSON key by
 * the annotations above it; the accessors only get and set them, with no checks or conversion.
 */
package com.caldevio.sdk.model.lms.postsby.discussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Html {

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives (a map, list, string,
     * number or boolean), and callers must check the runtime type before casting.
     */
    @Expose
    @SerializedName("rating")
    private Object rating;
    @Expose
    @SerializedName("taglist")
    private Object taglist;
    @Expose
    @SerializedName("authorsubheading")
    private String authorsubheading;

    /**
     * 
     * @return
     *     The rating
     */
    public Object getRating() {
        return rating;
    }

    /**
     * 
     * @param rating
     *     The rating
     */
    public void setRating(Object rating) {
        this.rating = rating;
    }

    /**
     * 
     * @return
     *     The taglist
     */
    public Object getTaglist() {
        return taglist;
    }

    /**
     * 
     * @param taglist
     *     The taglist
     */
    public void setTaglist(Object taglist) {
        this.taglist = taglist;
    }

    /**
     * 
     * @return
     *     The authorsubheading
     */
    public String getAuthorsubheading() {
        return authorsubheading;
    }

    /**
     * 
     * @param authorsubheading
     *     The authorsubheading
     */
    public void setAuthorsubheading(String authorsubheading) {
        this.authorsubheading = authorsubheading;
    }

}
