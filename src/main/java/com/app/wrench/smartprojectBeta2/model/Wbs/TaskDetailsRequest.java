/*
 * Describes a task-details request that Gson writes as JSON. Each field here goes out under its
 * @SerializedName key, together with the fields BaseRequest declares. All fields start null, and
 * Gson's defaults omit null fields, so only values set through the setters appear in the output.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskDetailsRequest extends BaseRequest {

    @SerializedName("TaskID")
    @Expose
    private String taskID;
    /**
     * The field is named revisionNo but its JSON key is "RevisionNumber". The accessors follow the
     * field name, so match against the key string when comparing with JSON.
     */
    @SerializedName("RevisionNumber")
    @Expose
    private String revisionNo = null;
    @SerializedName("ViewID")
    @Expose
    private String viewID = null;
    /**
     * Typed as Integer, so a value held as text elsewhere must be parsed before it is set here;
     * for example, "42" becomes 42.
     */
    @SerializedName("GeneologyKey")
    @Expose
    private Integer GeneologyKey = null;
    /**
     * The boxed Boolean has three states. Null omits the key, while false is written explicitly as
     * false.
     */
    @SerializedName("ApplyGenoDefaultSettings")
    @Expose
    private Boolean ApplyGenoDefaultSettings = null; //Boolean
    @SerializedName("OrderId")
    @Expose
    private Integer OrderId = null; //Integer

    /**
     * @return The GeneologyKey
     */
    public Integer getGeneologyKey() {
        return GeneologyKey;
    }

    /**
     * @param GeneologyKey The GeneologyKey
     */
    public void setGeneologyKey(Integer GeneologyKey) {
        this.GeneologyKey = GeneologyKey;
    }

    /**
     * @return The ApplyGenoDefaultSettings
     */
    public Boolean getApplyGenoDefaultSettings() {
        return ApplyGenoDefaultSettings;
    }

    /**
     * @param ApplyGenoDefaultSettings The ApplyGenoDefaultSettings
     */
    public void setApplyGenoDefaultSettings(Boolean ApplyGenoDefaultSettings) {
        this.ApplyGenoDefaultSettings = ApplyGenoDefaultSettings;
    }

    /**
     * @return The OrderId
     */
    public Integer getOrderId() {
        return OrderId;
    }

    /**
     * @param OrderId The OrderId
     */
    public void setOrderId(Integer OrderId) {
        this.OrderId = OrderId;
    }

    /**
     * @return The revisionNo
     */
    public String getRevisionNo() {
        return revisionNo;
    }

    /**
     * @param revisionNo The revisionNo
     */
    public void setRevisionNo(String revisionNo) {
        // Stores the text as given. Null removes RevisionNumber from the written JSON under Gson's
        // default settings.
        this.revisionNo = revisionNo;
    }

    /**
     * @return The taskID
     */
    public String getTaskID() {
        return taskID;
    }

    /**
     * @param taskID The taskID
     */
    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    /**
     * @return The viewID
     */
    public String getViewID() {
        return viewID;
    }

    /**
     * @param viewID The viewID
     */
    public void setViewID(String viewID) {
        this.viewID = viewID;
    }
}
