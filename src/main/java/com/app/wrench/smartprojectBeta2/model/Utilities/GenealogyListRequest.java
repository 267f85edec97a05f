/*
 * Sends the parameters for fetching genealogy entries on top of the BaseRequest fields, using Gson
 * keys identical to the field names. Every field is a wrapper type, so a setter that is never
 * called leaves null. With Gson's default settings null fields are left out when serializing, so
 * an unset parameter is omitted from the JSON rather than sent as 0 or false.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenealogyListRequest extends BaseRequest {
    /**
     * ParentGenoKey and ParentDefaultGenoKey are separate fields, and setting one does not fill
     * the other.
     */
    @SerializedName("ParentGenoKey")
    @Expose
    private Integer ParentGenoKey;
    @SerializedName("GenealogyFilterCriteria")
    @Expose
    private Integer GenealogyFilterCriteria;
    @SerializedName("ParentDefaultGenoKey")
    @Expose
    private Integer ParentDefaultGenoKey;
    /**
     * An Integer, so it goes out as a JSON number, not as true or false.
     */
    @SerializedName("IsCorrespondenceGenealogy")
    @Expose
    private Integer IsCorrespondenceGenealogy;
    @SerializedName("CorrespondenceSource")
    @Expose
    private Integer CorrespondenceSource;
    /**
     * A Boolean rather than an Integer flag, unlike IsCorrespondenceGenealogy, so it serializes as
     * JSON true or false.
     */
    @SerializedName("LoadFirstlevelOnly")
    @Expose
    private Boolean LoadFirstlevelOnly;
    @SerializedName("ObjectType")
    @Expose
    private Integer ObjectType;

    public Integer getObjectType() {
        return ObjectType;
    }

    public void setObjectType(Integer objectType) {
        ObjectType = objectType;
    }

    public Integer getIsCorrespondenceGenealogy() {
        return IsCorrespondenceGenealogy;
    }

    public void setIsCorrespondenceGenealogy(Integer isCorrespondenceGenealogy) {
        IsCorrespondenceGenealogy = isCorrespondenceGenealogy;
    }

    public Integer getGenealogyFilterCriteria() {
        return GenealogyFilterCriteria;
    }

    public void setGenealogyFilterCriteria(Integer genealogyFilterCriteria) {
        GenealogyFilterCriteria = genealogyFilterCriteria;
    }

    public Integer getCorrespondenceSource() {
        return CorrespondenceSource;
    }

    public void setCorrespondenceSource(Integer correspondenceSource) {
        CorrespondenceSource = correspondenceSource;
    }

    public Boolean getLoadFirstlevelOnly() {
        return LoadFirstlevelOnly;
    }

    public void setLoadFirstlevelOnly(Boolean loadFirstlevelOnly) {
        LoadFirstlevelOnly = loadFirstlevelOnly;
    }

    public Integer getParentGenoKey() {
        return ParentGenoKey;
    }

    public void setParentGenoKey(Integer parentGenoKey) {
        ParentGenoKey = parentGenoKey;
    }

    public Integer getParentDefaultGenoKey() {
        return ParentDefaultGenoKey;
    }

    public void setParentDefaultGenoKey(Integer parentDefaultGenoKey) {
        ParentDefaultGenoKey = parentDefaultGenoKey;
    }
}
