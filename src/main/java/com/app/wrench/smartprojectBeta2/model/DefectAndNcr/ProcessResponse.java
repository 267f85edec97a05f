/*
 * Extends BaseResponse with two lists, ProcessDetails and ObjectInfo, each read from the JSON key
 * of the same name and left null when that key is absent. DataResponse builds on this class to add
 * a DataList.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProcessResponse extends BaseResponse {

    @SerializedName("ProcessDetails")
    @Expose
    private List<ProcessDetail> ProcessDetails;
    /**
     * The blank line between these annotations and the field has no effect; both annotations still
     * apply to the ObjectInfo list.
     */
    @SerializedName("ObjectInfo")
    @Expose

    private List<ObjectInfo> ObjectInfo;

    public List<ProcessDetail> getProcessDetails() {
        return ProcessDetails;
    }

    public void setProcessDetails(List<ProcessDetail> processDetails) {
        ProcessDetails = processDetails;
    }

    public List<ObjectInfo> getObjectInfo() {
        return ObjectInfo;
    }

    public void setObjectInfo(List<ObjectInfo> objectInfo) {
        ObjectInfo = objectInfo;
    }
}
