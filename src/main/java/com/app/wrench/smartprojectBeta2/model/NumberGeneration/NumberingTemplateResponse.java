/*
 * Response that extends BaseResponse with the available numbering templates and a default template
 * id. Both fields are package-private and unannotated.
 */
package com.app.wrench.smartprojectBeta2.model.NumberGeneration;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;

import java.util.List;

public class NumberingTemplateResponse extends BaseResponse {
    /**
     * A primitive int, so it is 0 when not provided. Nothing here checks that it matches any
     * TemplateId in the list.
     */
    int DefaultTemplateID;
    List<NumberingTemplateList> NumberingTemplateList;

    public List<NumberingTemplateList> getNumberingTemplateList() {
        return NumberingTemplateList;
    }

    public void setNumberingTemplateList(List<NumberingTemplateList> numberingTemplateList) {
        NumberingTemplateList = numberingTemplateList;
    }

    public int getDefaultTemplateID() {
        return DefaultTemplateID;
    }

    public void setDefaultTemplateID(int defaultTemplateID) {
        DefaultTemplateID = defaultTemplateID;
    }
}
