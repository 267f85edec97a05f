/*
 * Plain mutable holder for one numbering template: its id, description and three document-number
 * strings. It has no Gson annotations, so any reflective JSON mapping uses the field names as
 * written, for example TemplateId.
 */
package com.app.wrench.smartprojectBeta2.model.NumberGeneration;

public class NumberingTemplateList {
    /**
     * A primitive int, so it is 0 until set or read.
     */
    private int TemplateId;
    private String TemplateDescription;
    /**
     * The internal, client and vendor numbers are independent strings; setting one never changes
     * the others.
     */
    private String InternalDocumentNumber;
    private String ClientDocumentNumber;
    private String VendorDocumentNumber;

    public int getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(int templateId) {
        TemplateId = templateId;
    }

    public String getTemplateDescription() {
        return TemplateDescription;
    }

    public void setTemplateDescription(String templateDescription) {
        TemplateDescription = templateDescription;
    }

    public String getInternalDocumentNumber() {
        return InternalDocumentNumber;
    }

    public void setInternalDocumentNumber(String internalDocumentNumber) {
        InternalDocumentNumber = internalDocumentNumber;
    }

    public String getClientDocumentNumber() {
        return ClientDocumentNumber;
    }

    public void setClientDocumentNumber(String clientDocumentNumber) {
        ClientDocumentNumber = clientDocumentNumber;
    }

    public String getVendorDocumentNumber() {
        return VendorDocumentNumber;
    }

    public void setVendorDocumentNumber(String vendorDocumentNumber) {
        VendorDocumentNumber = vendorDocumentNumber;
    }
}
