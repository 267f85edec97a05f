package com.app.wrench.smartprojectBeta2.model.SmartFolder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One rule criterion of a smart folder. Serializable because a list of them travels in a Bundle.
 * CriteriaInternalValue is text; callers parse it where they need a number.
 */
public class SmartFolderRuleCriterion implements Serializable {
    @SerializedName("CriteriaFieldName")
    @Expose
    private String CriteriaFieldName;
    @SerializedName("CriteriaInternalValue")
    @Expose
    private String CriteriaInternalValue;

    public String getCriteriaFieldName() {
        return CriteriaFieldName;
    }

    public String getCriteriaInternalValue() {
        return CriteriaInternalValue;
    }
}
