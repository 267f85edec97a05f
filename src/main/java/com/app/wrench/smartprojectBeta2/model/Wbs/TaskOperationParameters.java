/*
 * Holds one task entry for a task operation: a process id, remarks, task id and revision number,
 * mapped to JSON keys by Gson. TaskOperationRequest collects these entries in a list, and each
 * list element is written with these same keys.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskOperationParameters {

    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId;
    @SerializedName("Remarks")
    @Expose
    private String Remarks;
    /**
     * An Integer here, so a task id that arrives as text must be parsed first;
     * Integer.valueOf("17") gives 17.
     */
    @SerializedName("TaskID")
    @Expose
    private Integer TaskID;
    /**
     * An Integer in this class but a String in TaskDetails. Copying a value like "3" across needs
     * conversion, and non-numeric revisions such as "A" cannot be stored here.
     */
    @SerializedName("TaskRevisionNumber")
    @Expose
    private Integer TaskRevisionNumber;

    /**
     * @return The ProcessId
     */
    public Integer getProcessId() {
        return ProcessId;
    }

    /**
     * @param ProcessId The ProcessId
     */
    public void setProcessId(Integer ProcessId) {
        this.ProcessId = ProcessId;
    }

    /**
     * @return The TaskID
     */
    public Integer getTaskID() {
        return TaskID;
    }

    /**
     * @param TaskID The TaskID
     */
    public void setTaskID(Integer TaskID) {
        this.TaskID = TaskID;
    }

    /**
     * @return The TaskRevisionNumber
     */
    public Integer getTaskRevisionNumber() {
        return TaskRevisionNumber;
    }

    /**
     * @param TaskRevisionNumber The TaskRevisionNumber
     */
    public void setTaskRevisionNumber(Integer TaskRevisionNumber) {
        this.TaskRevisionNumber = TaskRevisionNumber;
    }

    /**
     * @return The Remarks
     */
    public String getRemarks() {
        return Remarks;
    }

    /**
     * @param Remarks The Remarks
     */
    public void setRemarks(String Remarks) {
        // Null is accepted and, under Gson's default settings, leaves Remarks out of this entry's
        // JSON.
        this.Remarks = Remarks;
    }

}
