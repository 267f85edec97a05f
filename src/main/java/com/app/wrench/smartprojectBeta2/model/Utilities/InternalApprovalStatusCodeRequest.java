/*
 * Adds three int fields to the common request fields for Gson to send.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

/**
 * The ints are always sent, as 0 if unset.
 */
public class InternalApprovalStatusCodeRequest extends BaseRequest {
    /**
     * With no SerializedName, these keys are the field names exactly as written.
     */
    private int ObjectId;
    private int ObjectType;
    private int IncludeUnselectedMasterData;

    public void setObjectId(int objectId) {
        ObjectId = objectId;
    }

    public void setObjectType(int objectType) {
        ObjectType = objectType;
    }

    public void setIncludeUnselectedMasterData(int includeUnselectedMasterData) {
        IncludeUnselectedMasterData = includeUnselectedMasterData;
    }
}
