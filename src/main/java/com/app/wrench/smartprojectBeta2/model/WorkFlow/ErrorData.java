/*
 * Holds one pair of HeaderName and FieldValue strings. Either one is null when its key is missing
 * from the JSON or its setter was never called.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorData {

    @SerializedName("HeaderName")
    @Expose
    private String HeaderName;
    @SerializedName("FieldValue")
    @Expose
    private String FieldValue;

    public String getHeaderName() {
        return HeaderName;
    }

    public void setHeaderName(String headerName) {
        HeaderName = headerName;
    }

    public String getFieldValue() {
        return FieldValue;
    }

    public void setFieldValue(String fieldValue) {
        FieldValue = fieldValue;
    }

}
