/*
 * Receives numbering template settings from JSON via Gson. A template id, a change-numbering flag
 * and a based-on criteria code arrive as ints, and a number-generation UI flag arrives as a
 * Boolean.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentNumberingTemplateResponse extends BaseResponse {
    @SerializedName("CanChangeNumberingLogic")
    @Expose
    int CanChangeNumberingLogic;
    @SerializedName("TemplateId")
    @Expose
    int TemplateId;
    @SerializedName("BasedOnCriteria")
    @Expose
    int BasedOnCriteria;
    /**
     * Boxed, unlike the int fields here. A missing key leaves it null instead of false, and
     * unboxing it in a condition throws NullPointerException.
     */
    @SerializedName("DisplayNumberGenerationUI")
    @Expose
    Boolean DisplayNumberGenerationUI;

    public int getTemplateId() {
        return TemplateId;
    }

    public int getCanChangeNumberingLogic() {
        return CanChangeNumberingLogic;
    }

    public int getBasedOnCriteria() {
        return BasedOnCriteria;
    }

    public Boolean getDisplayNumberGenerationUI() {
        return DisplayNumberGenerationUI;
    }
}
