/*
 * Collects four int parameters through setters only. With no getters and package-private fields,
 * the values leave the object only through serialization or same-package access, and a setter that
 * is never called leaves 0.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

public class GetMobileObjectFieldSettingsRequest extends BaseRequest {
    int ConfigurationId;
    int GenoKey;
    int SettingsType;
    int FieldCriteriaID;

    public void setConfigurationId(int configurationId) {
        ConfigurationId = configurationId;
    }

    public void setGenoKey(int genoKey) {
        GenoKey = genoKey;
    }

    public void setSettingsType(int settingsType) {
        SettingsType = settingsType;
    }

    public void setFieldCriteriaID(int fieldCriteriaID) {
        FieldCriteriaID = fieldCriteriaID;
    }
}
