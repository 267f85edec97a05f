/*
 * Mutable request settings used to look up numbering templates: object type, module, template,
 * order, a change permission value and a template type. It has no annotations, so reflective
 * serialization keys each value by its field name.
 */
package com.app.wrench.smartprojectBeta2.model.NumberGeneration;

public class NumberingTemplateRequest {
    /**
     * This field is read and written through getObjectType and setObjectType.
     */
    private int Objectype;

    private int Modules;

    private int TemplateId;

    private int OrderId;

    /**
     * An int, not a boolean; the value is stored as given and defaults to 0.
     */
    private int CanChangeNumberingTemplate;

    /**
     * The only reference field here, so it stays null until set, while the int fields start at 0.
     */
    private String TemplateType;

    public int getObjectType() {
        return Objectype;
    }

    public void setObjectType(int objectType) {
        Objectype = objectType;
    }

    public int getModules() {
        return Modules;
    }

    public void setModules(int modules) {
        Modules = modules;
    }

    public int getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(int templateId) {
        TemplateId = templateId;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public int getCanChangeNumberingTemplate() {
        return CanChangeNumberingTemplate;
    }

    public void setCanChangeNumberingTemplate(int canChangeNumberingTemplate) {
        CanChangeNumberingTemplate = canChangeNumberingTemplate;
    }

    public String getTemplateType() {
        return TemplateType;
    }

    public void setTemplateType(String templateType) {
        TemplateType = templateType;
    }
}
