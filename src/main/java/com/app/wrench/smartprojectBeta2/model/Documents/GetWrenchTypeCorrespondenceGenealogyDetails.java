/*
 * Adds a default genealogy key and a template id, name and file id to BaseResponse.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;

/**
 * Contains getter/setter for Get Wrench Type Correspondence Genealogy Details
 */

public class GetWrenchTypeCorrespondenceGenealogyDetails extends BaseResponse {
    private Integer DefaultGenoKey;
    private Integer TemplateID;
    private String TemplateName;
    private Integer TemplateFileID;

    public Integer getDefaultGenoKey() {
        return DefaultGenoKey;
    }

    public void setDefaultGenoKey(Integer defaultGenoKey) {
        DefaultGenoKey = defaultGenoKey;
    }

    public Integer getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(Integer templateID) {
        TemplateID = templateID;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public Integer getTemplateFileID() {
        return TemplateFileID;
    }

    public void setTemplateFileID(Integer templateFileID) {
        TemplateFileID = templateFileID;
    }

}
