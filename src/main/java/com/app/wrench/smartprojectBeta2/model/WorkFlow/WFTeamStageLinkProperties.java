/*
 * Describes one link between two stages of a team workflow, with its own ID and text and the IDs
 * of the source and destination stages. Gson reads and writes it through the keys shown, and the
 * getters and setters give plain access to each field.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WFTeamStageLinkProperties {

    @SerializedName("LinkID")
    @Expose
    private Integer LinkID;
    @SerializedName("LinkText")
    @Expose
    private String LinkText;
    /**
     * Source and destination are separate fields, so a link has a direction; swapping them points
     * it the other way.
     */
    @SerializedName("SourceStageID")
    @Expose
    private Integer SourceStageID;
    @SerializedName("DestinationStageID")
    @Expose
    private Integer DestinationStageID;

    public Integer getLinkID() {
        return LinkID;
    }

    public void setLinkID(Integer linkID) {
        LinkID = linkID;
    }

    public String getLinkText() {
        return LinkText;
    }

    public void setLinkText(String linkText) {
        LinkText = linkText;
    }

    public Integer getSourceStageID() {
        return SourceStageID;
    }

    public void setSourceStageID(Integer sourceStageID) {
        SourceStageID = sourceStageID;
    }

    public Integer getDestinationStageID() {
        return DestinationStageID;
    }

    public void setDestinationStageID(Integer destinationStageID) {
        DestinationStageID = destinationStageID;
    }
}
