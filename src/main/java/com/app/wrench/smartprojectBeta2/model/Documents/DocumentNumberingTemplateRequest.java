/*
 * Requests the numbering template for a creation type, genealogy and project, on top of
 * BaseRequest's fields. Its three private fields have setters only, and each holds 0 until its
 * setter runs.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

public class DocumentNumberingTemplateRequest extends BaseRequest {

    private int DocumentCreationType;
    private int GenealogyId;
    private int ProjectId;

    public void setDocumentCreationType(int documentCreationType) {
        DocumentCreationType = documentCreationType;
    }

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }

    public void setGenealogyId(int genealogyId) {
        GenealogyId = genealogyId;
    }


}
