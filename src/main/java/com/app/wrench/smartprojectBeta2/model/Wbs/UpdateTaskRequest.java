/*
 * Holds a task-update request that bundles several lists into one call. The lists carry update
 * rules, per-task info, files to attach, remove or update, items to remove, and task details.
 * Callers fill only the lists they need through the setters. Gson's default writing leaves out
 * each list that stays null, so the JSON carries only the sections that were set. The rest of the
 * request comes from BaseRequest.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateTaskRequest extends BaseRequest {

    @SerializedName("UpdateRule")
    @Expose
    private List<UpdateRule> updateRule = null;
    @SerializedName("UpdateTaskRequestInfo")
    @Expose
    private List<UpdateTaskRequestInfo> updateTaskRequestInfo = null;


    /**
     * The attach, remove and update file lists are independent fields, and a caller may fill any
     * subset of them. An empty list is written as [], while a null list is left out entirely.
     */
    @SerializedName("AttachTaskRelatedFile")
    @Expose
    private List<AttachTaskRelatedFile> AttachTaskRelatedFile=null;

    @SerializedName("RemoveTaskRelatedFile")
    @Expose
    private List<RemoveTaskRelatedFile> RemoveTaskRelatedFile=null;

    @SerializedName("RemoveTaskRelatedItem")
    @Expose
    private List<RemoveTaskRelatedItem> RemoveTaskRelatedItem=null;


    /**
     * Each element is an UpdateTaskRelatedFile. Its primitive GPS doubles are always written, as
     * 0.0 when they were never set.
     */
    @SerializedName("UpdateTaskRelatedFile")
    @Expose
    private List<UpdateTaskRelatedFile> UpdateTaskRelatedFile = null;

    @SerializedName("TaskDetails")
    @Expose
    private List<TaskDetails> TaskDetails=null;

    public List<UpdateRule> getUpdateRule() {
        return updateRule;
    }

    public void setUpdateRule(List<UpdateRule> updateRule) {
        this.updateRule = updateRule;
    }

    public List<UpdateTaskRequestInfo> getUpdateTaskRequestInfo() {
        return updateTaskRequestInfo;
    }

    public void setUpdateTaskRequestInfo(List<UpdateTaskRequestInfo> updateTaskRequestInfo) {
        this.updateTaskRequestInfo = updateTaskRequestInfo;
    }

    public List<AttachTaskRelatedFile> getAttachTaskRelatedFile() {
        return AttachTaskRelatedFile;
    }

    /**
     * Here the name AttachTaskRelatedFile resolves to the field and not to the type of the same
     * name. When a simple name could mean either, Java prefers the variable.
     */
    public void setAttachTaskRelatedFile(List<AttachTaskRelatedFile> attachTaskRelatedFile) {
        AttachTaskRelatedFile = attachTaskRelatedFile;
    }

    public List<RemoveTaskRelatedFile> getRemoveTaskRelatedFile() {
        return RemoveTaskRelatedFile;
    }

    public void setRemoveTaskRelatedFile(List<RemoveTaskRelatedFile> removeTaskRelatedFile) {
        RemoveTaskRelatedFile = removeTaskRelatedFile;
    }

    public List<UpdateTaskRelatedFile> getUpdateTaskRelatedFile() {
        return UpdateTaskRelatedFile;
    }

    public void setUpdateTaskRelatedFile(List<UpdateTaskRelatedFile> updateTaskRelatedFile) {
        UpdateTaskRelatedFile = updateTaskRelatedFile;
    }

    public List<TaskDetails> getTaskDetails() {
        return TaskDetails;
    }

    public void setTaskDetails(List<TaskDetails> taskDetails) {
        TaskDetails = taskDetails;
    }

    /**
     * Gson reads fields directly rather than calling accessors, so it does not matter that this
     * pair comes last, out of field order.
     */
    public List<RemoveTaskRelatedItem> getRemoveTaskRelatedItem() {
        return RemoveTaskRelatedItem;
    }

    public void setRemoveTaskRelatedItem(List<RemoveTaskRelatedItem> removeTaskRelatedItem) {
        RemoveTaskRelatedItem = removeTaskRelatedItem;
    }
}
