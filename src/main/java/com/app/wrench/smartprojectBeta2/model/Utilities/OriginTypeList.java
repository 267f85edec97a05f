/*
 * One origin type entry with its id, code and description, mapped to JSON keys of the same names.
 * Each field is boxed or a String, so an absent key leaves null, and callers that read
 * getOriginId() into an int must check for null first.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OriginTypeList {

    @SerializedName("OriginId")
    @Expose
    private Integer OriginId;
    @SerializedName("OriginCode")
    @Expose
    private String OriginCode;
    @SerializedName("OriginDescription")
    @Expose
    private String OriginDescription;

    public Integer getOriginId() {
        return OriginId;
    }

    public void setOriginId(Integer originId) {
        OriginId = originId;
    }

    public String getOriginCode() {
        return OriginCode;
    }

    public void setOriginCode(String originCode) {
        OriginCode = originCode;
    }

    public String getOriginDescription() {
        return OriginDescription;
    }

    public void setOriginDescription(String originDescription) {
        OriginDescription = originDescription;
    }
}
