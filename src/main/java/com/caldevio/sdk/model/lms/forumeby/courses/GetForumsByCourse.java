/*
 * Maps one forum entry of a JSON response to Java fields through Gson, with no behavior beyond
 * holding values. Gson matches each JSON key to the field carrying that @SerializedName, so
 * snake_case keys such as grade_forum land in camelCase fields, and keys missing from the response
 * leave the field null. Every numeric and flag field is boxed, so callers must null-check before
 * unboxing. Unlike the content models nearby, this class is not Parcelable and needs another way
 * to move between Android components.
 */
package com.caldevio.sdk.model.lms.forumeby.courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson builds instances by reflection, using the implicit no-argument constructor and setting
 * fields directly rather than through the setters.
 */
public class GetForumsByCourse {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("course")
    @Expose
    private Integer course;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("intro")
    @Expose
    private String intro;
    @SerializedName("introformat")
    @Expose
    private Integer introformat;
    /**
     * Typed as List<Object>, so Gson fills it with generic values: JSON objects become maps and
     * numbers become Double. It stays null when the key is absent.
     */
    @SerializedName("introfiles")
    @Expose
    private List<Object> introfiles = null;
    @SerializedName("duedate")
    @Expose
    private Integer duedate;
    @SerializedName("cutoffdate")
    @Expose
    private Integer cutoffdate;
    @SerializedName("assessed")
    @Expose
    private Integer assessed;
    @SerializedName("assesstimestart")
    @Expose
    private Integer assesstimestart;
    @SerializedName("assesstimefinish")
    @Expose
    private Integer assesstimefinish;
    @SerializedName("scale")
    @Expose
    private Integer scale;
    /**
     * The JSON key carries an underscore, so only the annotation ties it to this camelCase field.
     * Renaming the field is harmless, but changing the annotation value leaves the field null
     * after parsing.
     */
    @SerializedName("grade_forum")
    @Expose
    private Integer gradeForum;
    @SerializedName("grade_forum_notify")
    @Expose
    private Integer gradeForumNotify;
    @SerializedName("maxbytes")
    @Expose
    private Integer maxbytes;
    @SerializedName("maxattachments")
    @Expose
    private Integer maxattachments;
    @SerializedName("forcesubscribe")
    @Expose
    private Integer forcesubscribe;
    @SerializedName("trackingtype")
    @Expose
    private Integer trackingtype;
    @SerializedName("rsstype")
    @Expose
    private Integer rsstype;
    @SerializedName("rssarticles")
    @Expose
    private Integer rssarticles;
    @SerializedName("timemodified")
    @Expose
    private Integer timemodified;
    @SerializedName("warnafter")
    @Expose
    private Integer warnafter;
    @SerializedName("blockafter")
    @Expose
    private Integer blockafter;
    @SerializedName("blockperiod")
    @Expose
    private Integer blockperiod;
    @SerializedName("completiondiscussions")
    @Expose
    private Integer completiondiscussions;
    @SerializedName("completionreplies")
    @Expose
    private Integer completionreplies;
    @SerializedName("completionposts")
    @Expose
    private Integer completionposts;
    @SerializedName("cmid")
    @Expose
    private Integer cmid;
    @SerializedName("numdiscussions")
    @Expose
    private Integer numdiscussions;
    /**
     * Boolean rather than boolean, so an absent key can be told apart from false.
     */
    @SerializedName("cancreatediscussions")
    @Expose
    private Boolean cancreatediscussions;
    @SerializedName("lockdiscussionafter")
    @Expose
    private Integer lockdiscussionafter;
    @SerializedName("istracked")
    @Expose
    private Boolean istracked;

    /**
     * Getters return the stored reference or boxed value as is, null included. Auto-unboxing a
     * null Integer, for example int id = getId(), throws NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCourse() {
        return course;
    }

    public void setCourse(Integer course) {
        this.course = course;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public Integer getIntroformat() {
        return introformat;
    }

    public void setIntroformat(Integer introformat) {
        this.introformat = introformat;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter this object's state.
     */
    public List<Object> getIntrofiles() {
        return introfiles;
    }

    /**
     * Stores the given list reference directly, so a later change to that list by the caller is
     * visible through getIntrofiles.
     */
    public void setIntrofiles(List<Object> introfiles) {
        this.introfiles = introfiles;
    }

    /**
     * Dates and times arrive as JSON numbers held in Integer. A value beyond Integer range makes
     * Gson parsing fail rather than wrap.
     */
    public Integer getDuedate() {
        return duedate;
    }

    public void setDuedate(Integer duedate) {
        this.duedate = duedate;
    }

    public Integer getCutoffdate() {
        return cutoffdate;
    }

    public void setCutoffdate(Integer cutoffdate) {
        this.cutoffdate = cutoffdate;
    }

    public Integer getAssessed() {
        return assessed;
    }

    public void setAssessed(Integer assessed) {
        this.assessed = assessed;
    }

    public Integer getAssesstimestart() {
        return assesstimestart;
    }

    public void setAssesstimestart(Integer assesstimestart) {
        this.assesstimestart = assesstimestart;
    }

    public Integer getAssesstimefinish() {
        return assesstimefinish;
    }

    public void setAssesstimefinish(Integer assesstimefinish) {
        this.assesstimefinish = assesstimefinish;
    }

    public Integer getScale() {
        return scale;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }

    /**
     * Reads the grade_forum value, which is null when that key was absent from the JSON.
     */
    public Integer getGradeForum() {
        return gradeForum;
    }

    public void setGradeForum(Integer gradeForum) {
        this.gradeForum = gradeForum;
    }

    public Integer getGradeForumNotify() {
        return gradeForumNotify;
    }

    public void setGradeForumNotify(Integer gradeForumNotify) {
        this.gradeForumNotify = gradeForumNotify;
    }

    /**
     * Like every Integer getter here, returns exactly what Gson parsed, with no default
     * substituted when the key is absent, so null here does not mean zero.
     */
    public Integer getMaxbytes() {
        return maxbytes;
    }

    public void setMaxbytes(Integer maxbytes) {
        this.maxbytes = maxbytes;
    }

    public Integer getMaxattachments() {
        return maxattachments;
    }

    public void setMaxattachments(Integer maxattachments) {
        this.maxattachments = maxattachments;
    }

    public Integer getForcesubscribe() {
        return forcesubscribe;
    }

    public void setForcesubscribe(Integer forcesubscribe) {
        this.forcesubscribe = forcesubscribe;
    }

    public Integer getTrackingtype() {
        return trackingtype;
    }

    public void setTrackingtype(Integer trackingtype) {
        this.trackingtype = trackingtype;
    }

    public Integer getRsstype() {
        return rsstype;
    }

    public void setRsstype(Integer rsstype) {
        this.rsstype = rsstype;
    }

    public Integer getRssarticles() {
        return rssarticles;
    }

    public void setRssarticles(Integer rssarticles) {
        this.rssarticles = rssarticles;
    }

    public Integer getTimemodified() {
        return timemodified;
    }

    public void setTimemodified(Integer timemodified) {
        this.timemodified = timemodified;
    }

    public Integer getWarnafter() {
        return warnafter;
    }

    public void setWarnafter(Integer warnafter) {
        this.warnafter = warnafter;
    }

    public Integer getBlockafter() {
        return blockafter;
    }

    public void setBlockafter(Integer blockafter) {
        this.blockafter = blockafter;
    }

    public Integer getBlockperiod() {
        return blockperiod;
    }

    public void setBlockperiod(Integer blockperiod) {
        this.blockperiod = blockperiod;
    }

    /**
     * The completion fields are independent values: nothing in this class checks them against each
     * other or against numdiscussions.
     */
    public Integer getCompletiondiscussions() {
        return completiondiscussions;
    }

    public void setCompletiondiscussions(Integer completiondiscussions) {
        this.completiondiscussions = completiondiscussions;
    }

    public Integer getCompletionreplies() {
        return completionreplies;
    }

    public void setCompletionreplies(Integer completionreplies) {
        this.completionreplies = completionreplies;
    }

    public Integer getCompletionposts() {
        return completionposts;
    }

    public void setCompletionposts(Integer completionposts) {
        this.completionposts = completionposts;
    }

    public Integer getCmid() {
        return cmid;
    }

    public void setCmid(Integer cmid) {
        this.cmid = cmid;
    }

    public Integer getNumdiscussions() {
        return numdiscussions;
    }

    public void setNumdiscussions(Integer numdiscussions) {
        this.numdiscussions = numdiscussions;
    }

    /**
     * Returns a Boolean that may be null, so a test such as if (getCancreatediscussions()) throws
     * when the key was missing; Boolean.TRUE.equals(...) avoids that.
     */
    public Boolean getCancreatediscussions() {
        return cancreatediscussions;
    }

    public void setCancreatediscussions(Boolean cancreatediscussions) {
        this.cancreatediscussions = cancreatediscussions;
    }

    public Integer getLockdiscussionafter() {
        return lockdiscussionafter;
    }

    public void setLockdiscussionafter(Integer lockdiscussionafter) {
        this.lockdiscussionafter = lockdiscussionafter;
    }

    /**
     * Follows the same null rule as the other Boolean getter: istracked stays null unless the JSON
     * carried it.
     */
    public Boolean getIstracked() {
        return istracked;
    }

    /**
     * Setters only assign and none validates, so a negative count or a null is stored as given.
     */
    public void setIstracked(Boolean istracked) {
        this.istracked = istracked;
    }

}
