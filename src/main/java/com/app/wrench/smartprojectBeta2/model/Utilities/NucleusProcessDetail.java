/*
 * A read-only record of one process result, filled by Gson from JSON and exposed only through
 * getters. It carries the process and object identifiers, their descriptions, a status code and a
 * list of NucleusErrorDetail entries.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusErrorDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NucleusProcessDetail {

    @SerializedName("ProcessId")
    @Expose
    private int ProcessId;

    @SerializedName("ProcessDesc")
    @Expose
    private String ProcessDesc;

    /**
     * ProcessStatus, ObjectType and ObjectId are primitive ints, so missing keys give 0 rather
     * than null.
     */
    @SerializedName("ProcessStatus")
    @Expose
    private int ProcessStatus;

    @SerializedName("ObjectType")
    @Expose
    private int ObjectType;

    @SerializedName("ObjectId")
    @Expose
    private int ObjectId;

    @SerializedName("ObjectDesc")
    @Expose
    private String ObjectDesc;

    /**
     * This is null when the JSON has no ErrorDetails key, while an empty array gives an empty list
     * instead.
     */
    @SerializedName("ErrorDetails")
    @Expose
    private List<NucleusErrorDetail> ErrorDetails;

    public int getProcessId() {
        return ProcessId;
    }

    public String getProcessDesc() {
        return ProcessDesc;
    }

    public int getProcessStatus() {
        return ProcessStatus;
    }

    public int getObjectType() {
        return ObjectType;
    }

    public int getObjectId() {
        return ObjectId;
    }

    public String getObjectDesc() {
        return ObjectDesc;
    }

    public List<NucleusErrorDetail> getErrorDetails() {
        return ErrorDetails;
    }
}
