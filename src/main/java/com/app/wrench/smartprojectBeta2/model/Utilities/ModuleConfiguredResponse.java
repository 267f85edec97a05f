/*
 * Extends BaseResponse with the list of ModuleConfigurationInfoList entries that the JSON carries
 * under the key ModuleConfigurationInfoList; the field name ends in an s, but the key does not.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModuleConfiguredResponse extends BaseResponse {

    /**
     * The list stays null when the key is absent.
     */
    @SerializedName("ModuleConfigurationInfoList")
    @Expose
    private List<ModuleConfigurationInfoList> ModuleConfigurationInfoLists;

    public List<ModuleConfigurationInfoList> getModuleConfigurationInfoLists() {
        return ModuleConfigurationInfoLists;
    }

    public void setModuleConfigurationInfoLists(List<ModuleConfigurationInfoList> moduleConfigurationInfoLists) {
        ModuleConfigurationInfoLists = moduleConfigurationInfoLists;
    }
}
