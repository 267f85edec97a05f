package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkflowResource {
    @SerializedName("ObjectId")
    @Expose
    private Integer objectId;
    /**
     * ObjectType is held as a String here, while WorkflowResourceRequest sends it as an Integer.
     * Gson's string reading accepts a JSON number and keeps its text.
     */
    @SerializedName("ObjectType")
    @Expose
    private String objectType;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("LoginName")
    @Expose
    private String loginName;
    @SerializedName("StageId")
    @Expose
    private Integer stageId;
    @SerializedName("ResourceType")
    @Expose
    private Integer resourceType;
    @SerializedName("Sequence")
    @Expose
    private Integer sequence;
    /**
     * planDate is kept as the raw text from the JSON; nothing here parses it into a date.
     */
    @SerializedName("PlanDate")
    @Expose
    private String planDate;
    @SerializedName("Status")
    @Expose
    private Integer status;
    /**
     * lockSequence is a boxed Integer, so unboxing it after a reply that lacks the key throws
     * NullPointerException.
     */
    @SerializedName("LockSequence")
    @Expose
    private Integer lockSequence;

    public Integer getLockSequence() {
        return lockSequence;
    }

    public String getLoginName() {
        return loginName;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getPlanDate() {
        return planDate;
    }

    public Integer getResourceType() {
        return resourceType;
    }

    public Integer getSequence() {
        return sequence;
    }

    public Integer getStageId() {
        return stageId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }
}
