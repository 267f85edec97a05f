/*
 * Reply listing a smart folder's rule criteria together with an object type and a genealogy key.
 * It has getters only, so its values are filled by Gson through the annotated keys.
 */
package com.app.wrench.smartprojectBeta2.model.SmartFolder;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSmartFolderRuleCriteriaMappingValuesResponse extends BaseResponse {
    /**
     * ObjectType and GenealogyKey are primitive ints, so a missing key reads as 0 rather than as
     * absent.
     */
    @SerializedName("ObjectType")
    @Expose
    int ObjectType;

    @SerializedName("GenealogyKey")
    @Expose
    int GenealogyKey;
    @SerializedName("SmartFolderRuleCriteria")
    @Expose
    List<SmartFolderRuleCriterion> SmartFolderRuleCriteria;

    public int getGenealogyKey() {
        return GenealogyKey;
    }

    public int getObjectType() {
        return ObjectType;
    }

    public List<SmartFolderRuleCriterion> getSmartFolderRuleCriteria() {
        return SmartFolderRuleCriteria;
    }
}
