/*
 * Describes one object type entry with its id, name and license flag. Gson fills it from JSON, and
 * it is Serializable so instances can be passed through Java serialization. All three fields are
 * boxed, so any key absent from the JSON leaves null.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModuleConfigurationInfoList implements Serializable {

    @SerializedName("ObjectTypeId")
    @Expose
    private Integer ObjectTypeId;
    /**
     * The Java field is spelled Objectname, but the JSON key it binds to is ObjectName.
     */
    @SerializedName("ObjectName")
    @Expose
    private String Objectname;
    @SerializedName("ObjectLicenseEnabled")
    @Expose
    private Integer ObjectLicenseEnabled;

    public Integer getObjectTypeId() {
        return ObjectTypeId;
    }

    public void setObjectTypeId(Integer objectTypeId) {
        ObjectTypeId = objectTypeId;
    }

    public String getObjectname() {
        return Objectname;
    }

    public void setObjectname(String objectname) {
        Objectname = objectname;
    }

    public Integer getObjectLicenseEnabled() {
        return ObjectLicenseEnabled;
    }

    public void setObjectLicenseEnabled(Integer objectLicenseEnabled) {
        ObjectLicenseEnabled = objectLicenseEnabled;
    }
}
