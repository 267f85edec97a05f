/*
 * Holds a field's id, name and isLov value together with a MobileObjectFieldSettings object, each
 * kept through plain accessors.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses;

import com.app.wrench.smartprojectBeta2.model.Utilities.MobileObjectFieldSettings;

public class ProjectReset {

    /**
     * The setter stores the given reference and the getter returns that same object. Changes made
     * through either one are therefore visible to every holder of it.
     */
    MobileObjectFieldSettings mobileObjectFieldSettings;


    /**
     * id and isLov are primitive ints, so they read 0 until set.
     */
    int id;
    String FieldName;


  int isLov;

    public MobileObjectFieldSettings getMobileObjectFieldSettings() {
        return mobileObjectFieldSettings;
    }

    public void setMobileObjectFieldSettings(MobileObjectFieldSettings mobileObjectFieldSettings) {
        this.mobileObjectFieldSettings = mobileObjectFieldSettings;
    }

    public int getIsLov() {
        return isLov;
    }

    public void setIsLov(int isLov) {
        this.isLov = isLov;
    }


    public String getFieldName() {
        return FieldName;
    }

    public int getId() {
        return id;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public void setId(int id) {
        this.id = id;
    }
}
