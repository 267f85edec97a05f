/*
 * Holds one process result as Gson reads it from a nucleus reply. The class has only getters, so
 * its values come from deserialisation alone and nothing in it changes them afterwards.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusErrorDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of a nucleus reply's ProcessDetails, the same shape as NucleusProcessDetail. Numbers
 * are boxed, so an absent key stays null.
 */
public class ProcessDetail {
    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId;
    @SerializedName("ProcessDesc")
    @Expose
    private String ProcessDesc;
    /**
     * Boxed, so a reply without this key leaves it null, and unboxing it into an int then throws
     * NullPointerException.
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
     * Null when the reply has no ErrorDetails key, so callers must check it before iterating.
     */
    @SerializedName("ErrorDetails")
    @Expose
    private List<NucleusErrorDetail> ErrorDetails;

    public Integer getProcessId() {
        return ProcessId;
    }

    public String getProcessDesc() {
        return ProcessDesc;
    }

    public Integer getProcessStatus() {
        return ProcessStatus;
    }

    public Integer getObjectType() {
        return ObjectType;
    }

    public Integer getObjectId() {
        return ObjectId;
    }

    public String getObjectDesc() {
        return ObjectDesc;
    }

    public List<NucleusErrorDetail> getErrorDetails() {
        return ErrorDetails;
    }
}
