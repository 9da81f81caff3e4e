package com.caldevio.sdk.model.lms.postsby.discussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Permission flags read from the JSON keys of the same names. Fields are Boolean, not boolean, so
 * a key missing from the response leaves the value null rather than false. Callers must null-check
 * before unboxing: if (c.getReply()) throws NullPointerException when "reply" is absent.
 */
public class Capabilities {

    @Expose
    @SerializedName("view")
    private Boolean view;
    @Expose
    @SerializedName("edit")
    private Boolean edit;
    @Expose
    @SerializedName("delete")
    private Boolean delete;
    @Expose
    @SerializedName("split")
    private Boolean split;
    @Expose
    @SerializedName("reply")
    private Boolean reply;
    /**
     * The JSON key is "selfenrol" with this exact spelling. Renaming the Java field is harmless,
     * but changing the SerializedName value breaks the mapping.
     */
    @Expose
    @SerializedName("selfenrol")
    private Boolean selfenrol;
    @Expose
    @SerializedName("export")
    private Boolean export;
    @Expose
    @SerializedName("controlreadstatus")
    private Boolean controlreadstatus;
    @Expose
    @SerializedName("canreplyprivately")
    private Boolean canreplyprivately;

    /**
     * 
     * @return
     *     The view
     */
    public Boolean getView() {
        // May return null; see the class comment.
        return view;
    }

    /**
     * 
     * @param view
     *     The view
     */
    public void setView(Boolean view) {
        this.view = view;
    }

    /**
     * 
     * @return
     *     The edit
     */
    public Boolean getEdit() {
        return edit;
    }

    /**
     * 
     * @param edit
     *     The edit
     */
    public void setEdit(Boolean edit) {
        this.edit = edit;
    }

    /**
     * 
     * @return
     *     The delete
     */
    public Boolean getDelete() {
        return delete;
    }

    /**
     * 
     * @param delete
     *     The delete
     */
    public void setDelete(Boolean delete) {
        this.delete = delete;
    }

    /**
     * 
     * @return
     *     The split
     */
    public Boolean getSplit() {
        return split;
    }

    /**
     * 
     * @param split
     *     The split
     */
    public void setSplit(Boolean split) {
        this.split = split;
    }

    /**
     * 
     * @return
     *     The reply
     */
    public Boolean getReply() {
        return reply;
    }

    /**
     * 
     * @param reply
     *     The reply
     */
    public void setReply(Boolean reply) {
        this.reply = reply;
    }

    /**
     * 
     * @return
     *     The selfenrol
     */
    public Boolean getSelfenrol() {
        return selfenrol;
    }

    /**
     * 
     * @param selfenrol
     *     The selfenrol
     */
    public void setSelfenrol(Boolean selfenrol) {
        this.selfenrol = selfenrol;
    }

    /**
     * 
     * @return
     *     The export
     */
    public Boolean getExport() {
        return export;
    }

    /**
     * 
     * @param export
     *     The export
     */
    public void setExport(Boolean export) {
        this.export = export;
    }

    /**
     * 
     * @return
     *     The controlreadstatus
     */
    public Boolean getControlreadstatus() {
        return controlreadstatus;
    }

    /**
     * 
     * @param controlreadstatus
     *     The controlreadstatus
     */
    public void setControlreadstatus(Boolean controlreadstatus) {
        this.controlreadstatus = controlreadstatus;
    }

    /**
     * 
     * @return
     *     The canreplyprivately
     */
    public Boolean getCanreplyprivately() {
        return canreplyprivately;
    }

    /**
     * 
     * @param canreplyprivately
     *     The canreplyprivately
     */
    public void setCanreplyprivately(Boolean canreplyprivately) {
        this.canreplyprivately = canreplyprivately;
    }

}
