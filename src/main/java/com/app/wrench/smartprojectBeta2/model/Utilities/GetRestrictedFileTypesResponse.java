/*
 * Holds the restricted file type details Gson reads from the "restrictedFileTypeDetails" key. It
 * also implements Serializable, so Java serialization writes the list too, and that throws
 * NotSerializableException unless every element is serializable.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetRestrictedFileTypesResponse  extends BaseResponse implements Serializable {
    @SerializedName("restrictedFileTypeDetails")
    @Expose
    private List<RestrictedFileTypeDetails> restrictedFileTypeDetails;

    public List<RestrictedFileTypeDetails> getRestrictedFileTypeDetails() {
        return restrictedFileTypeDetails;
    }

    public void setRestrictedFileTypeDetails(List<RestrictedFileTypeDetails> restrictedFileTypeDetails) {
        this.restrictedFileTypeDetails = restrictedFileTypeDetails;
    }
}
