/*
 * Holds the custom property values Gson reads from the "CustomPropertyLOVValues" key; it has no
 * setter, so the list stays null unless that key is present.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomPropertyLOVResponse extends BaseResponse {
    @SerializedName("CustomPropertyLOVValues")
    @Expose
    List<CustomPropertyLOV> CustomPropertyLOVValues;

    public List<CustomPropertyLOV> getCustomPropertyLOVValues() {
        return CustomPropertyLOVValues;
    }
}
