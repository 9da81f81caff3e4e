package com.caldevio.sdk.model.lms.postsby.discussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Uses several of the same keys as the Capabilities flags (edit, delete, split, reply, export),
 * but holds link values instead of booleans. The two classes are filled independently, so a true
 * flag in Capabilities does not ensure a non-null value here.
 */
public class Urls_ {

    @Expose
    @SerializedName("view")
    private String view;
    @Expose
    @SerializedName("viewisolated")
    private String viewisolated;
    /**
     * viewparent, split, export, markasread and markasunread are typed Object and accept any JSON
     * value. Gson maps a string to String, a number to Double, an object to a map and an array to
     * a list. Check with instanceof before casting, since the declared type does not fix which one
     * arrives.
     */
    @Expose
    @SerializedName("viewparent")
    private Object viewparent;
    @Expose
    @SerializedName("edit")
    private String edit;
    @Expose
    @SerializedName("delete")
    private String delete;
    @Expose
    @SerializedName("split")
    private Object split;
    @Expose
    @SerializedName("reply")
    private String reply;
    @Expose
    @SerializedName("export")
    private Object export;
    @Expose
    @SerializedName("markasread")
    private Object markasread;
    @Expose
    @SerializedName("markasunread")
    private Object markasunread;
    @Expose
    @SerializedName("discuss")
    private String discuss;

    /**
     * 
     * @return
     *     The view
     */
    public String getView() {
        return view;
    }

    /**
     * 
     * @param view
     *     The view
     */
    public void setView(String view) {
        this.view = view;
    }

    /**
     * 
     * @return
     *     The viewisolated
     */
    public String getViewisolated() {
        return viewisolated;
    }

    /**
     * 
     * @param viewisolated
     *     The viewisolated
     */
    public void setViewisolated(String viewisolated) {
        this.viewisolated = viewisolated;
    }

    /**
     * 
     * @return
     *     The viewparent
     */
    public Object getViewparent() {
        // Returns null both for a missing key and for an explicit JSON null; the two cannot be
        // told apart here.
        return viewparent;
    }

    /**
     * 
     * @param viewparent
     *     The viewparent
     */
    public void setViewparent(Object viewparent) {
        this.viewparent = viewparent;
    }

    /**
     * 
     * @return
     *     The edit
     */
    public String getEdit() {
        return edit;
    }

    /**
     * 
     * @param edit
     *     The edit
     */
    public void setEdit(String edit) {
        this.edit = edit;
    }

    /**
     * 
     * @return
     *     The delete
     */
    public String getDelete() {
        return delete;
    }

    /**
     * 
     * @param delete
     *     The delete
     */
    public void setDelete(String delete) {
        this.delete = delete;
    }

    /**
     * 
     * @return
     *     The split
     */
    public Object getSplit() {
        return split;
    }

    /**
     * 
     * @param split
     *     The split
     */
    public void setSplit(Object split) {
        this.split = split;
    }

    /**
     * 
     * @return
     *     The reply
     */
    public String getReply() {
        return reply;
    }

    /**
     * 
     * @param reply
     *     The reply
     */
    public void setReply(String reply) {
        this.reply = reply;
    }

    /**
     * 
     * @return
     *     The export
     */
    public Object getExport() {
        return export;
    }

    /**
     * 
     * @param export
     *     The export
     */
    public void setExport(Object export) {
        this.export = export;
    }

    /**
     * 
     * @return
     *     The markasread
     */
    public Object getMarkasread() {
        return markasread;
    }

    /**
     * 
     * @param markasread
     *     The markasread
     */
    public void setMarkasread(Object markasread) {
        this.markasread = markasread;
    }

    /**
     * 
     * @return
     *     The markasunread
     */
    public Object getMarkasunread() {
        return markasunread;
    }

    /**
     * 
     * @param markasunread
     *     The markasunread
     */
    public void setMarkasunread(Object markasunread) {
        this.markasunread = markasunread;
    }

    /**
     * 
     * @return
     *     The discuss
     */
    public String getDiscuss() {
        return discuss;
    }

    /**
     * 
     * @param discuss
     *     The discuss
     */
    public void setDiscuss(String discuss) {
        this.discuss = discuss;
    }

}
