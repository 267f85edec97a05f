/*
 * Holds the response from a workflow document operation: per-document status, user stage origins,
 * a pending-request count and the current stage id. The class has getters but no setters, so Gson
 * fills the fields and callers only read them.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Documents.DocumentOperationStatus;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentOperationResponse extends BaseResponse {

    /**
     * The key starts with a lower-case i, and the getter keeps it as getiCurrentStageId.
     */
    @SerializedName("iCurrentStageId")
    @Expose
    private Integer iCurrentStageId;

    @SerializedName("DocumentOperationStatusCollection")
    @Expose
    private List<DocumentOperationStatus> DocumentOperationStatusCollection = null;
    @SerializedName("UserStageOriginStatus")
    @Expose
    private List<UserStageOriginStatus> UserStageOriginStatus = null;
    /**
     * This is an Integer, so it is null when the key is absent. Unboxing it to int needs a null
     * check first.
     */
    @SerializedName("PendingRequestCount")
    @Expose
    private Integer PendingRequestCount;

    public List<DocumentOperationStatus> getDocumentOperationStatusCollection() {
        return DocumentOperationStatusCollection;
    }

    public List<UserStageOriginStatus> getUserStageOriginStatus() {
        return UserStageOriginStatus;
    }

    public Integer getPendingRequestCount() {
        return PendingRequestCount;
    }

    public Integer getiCurrentStageId() {
        return iCurrentStageId;
    }
}
