/*
 * Describes one process in a ProcessResponse: its id, description and status code, the type, id
 * and description of the object it acted on, and a list of error details. Every numeric field is a
 * boxed Integer, so a missing key stays null rather than 0.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr;

import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusErrorDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProcessDetail {
    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId;
    @SerializedName("ProcessDesc")
    @Expose
    private String ProcessDesc;
    /**
     * The status and object type are raw Integers; this class defines no constants or checks for
     * their values.
     */
    @SerializedName("ProcessStatus")
    @Expose
    private Integer ProcessStatus;
    @SerializedName("ObjectType")
    @Expose
    private Integer ObjectType;
    @SerializedName("ObjectId")
    @Expose
    private Integer ObjectId;
    @SerializedName("ObjectDesc")
    @Expose
    private String ObjectDesc;
    /**
     * ErrorDetails is null, not an empty list, when the JSON has no ErrorDetails key, so check it
     * for null before iterating.
     */
    @SerializedName("ErrorDetails")
    @Expose
    private List<NucleusErrorDetail> ErrorDetails;

    public Integer getProcessId() {
        return ProcessId;
    }

    public void setProcessId(Integer processId) {
        ProcessId = processId;
    }

    public String getProcessDesc() {
        return ProcessDesc;
    }

    public void setProcessDesc(String processDesc) {
        ProcessDesc = processDesc;
    }

    public Integer getProcessStatus() {
        return ProcessStatus;
    }

    public void setProcessStatus(Integer processStatus) {
        ProcessStatus = processStatus;
    }

    public Integer getObjectType() {
        return ObjectType;
    }

    public void setObjectType(Integer objectType) {
        ObjectType = objectType;
    }

    public Integer getObjectId() {
        return ObjectId;
    }

    public void setObjectId(Integer objectId) {
        ObjectId = objectId;
    }

    public String getObjectDesc() {
        return ObjectDesc;
    }

    public void setObjectDesc(String objectDesc) {
        ObjectDesc = objectDesc;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object.
     */
    public List<NucleusErrorDetail> getErrorDetails() {
        return ErrorDetails;
    }

    public void setErrorDetails(List<NucleusErrorDetail> errorDetails) {
        ErrorDetails = errorDetails;
    }
}
