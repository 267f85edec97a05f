/*
 * Describes one outgoing link from a workflow stage, as listed in GetNextStageResponse. It holds
 * the link's id, text and type, plus the id and name of the stage the link leads to. Gson fills
 * the fields, and the setters also allow entries to be built in code.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNextStage {

    /**
     * The Integer ids and the type are null when their keys are missing. The linkType number is
     * passed through as is, with no meaning given to it here.
     */
    @SerializedName("DestinationStageId")
    @Expose
    private Integer destinationStageId;
    @SerializedName("LinkId")
    @Expose
    private Integer linkId;
    @SerializedName("LinkText")
    @Expose
    private String linkText;
    @SerializedName("LinkType")
    @Expose
    private Integer linkType;
    @SerializedName("StageName")
    @Expose
    private String stageName;

    public Integer getDestinationStageId() {
        return destinationStageId;
    }

    public Integer getLinkId() {
        return linkId;
    }

    public String getLinkText() {
        return linkText;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public String getStageName() {
        return stageName;
    }

    public void setDestinationStageId(Integer destinationStageId) {
        this.destinationStageId = destinationStageId;
    }

    public void setLinkId(Integer linkId) {
        this.linkId = linkId;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }
}
