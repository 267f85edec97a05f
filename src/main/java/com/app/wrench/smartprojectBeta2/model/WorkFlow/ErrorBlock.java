package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of TaskOperationResponse's Error list, holding its ErrorData entries. The list is null
 * when the key is absent.
 */
public class ErrorBlock {

    @SerializedName("ErrorData")
    @Expose
    private List<ErrorData> ErrorData;

    public List<ErrorData> getErrorData() {
        return ErrorData;
    }
}
