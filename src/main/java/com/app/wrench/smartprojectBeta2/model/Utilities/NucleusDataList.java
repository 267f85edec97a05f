/*
 * Groups four named tables from the DataList block, and Gson decodes each one as a list of lists
 * of NucleusPersonalFolderLevelInfoFields, so callers index an outer list and then an inner list.
 * The setters and getters pass the lists through by reference, so changes made to a returned list
 * show up in this object. Any table whose key is absent stays null.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusPersonalFolderLevelInfoFields;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NucleusDataList {

    /**
     * For example, a JSON array holding two arrays under PERSONAL_FOLDER_LEVELS yields an outer
     * list of size two, and each element holds the entries of one inner array.
     */
    @SerializedName("PERSONAL_FOLDER_LEVELS")
    @Expose
    private List<List<NucleusPersonalFolderLevelInfoFields>> PERSONAL_FOLDER_LEVELS;

    @SerializedName("PERSONAL_FOLDER_LEVEL_INFO")
    @Expose
    private List<List<NucleusPersonalFolderLevelInfoFields>> PERSONAL_FOLDER_LEVEL_INFO;

    @SerializedName("UNGUIDED_WORKFLOW_STAGES")
    @Expose
    private List<List<NucleusPersonalFolderLevelInfoFields>> UNGUIDED_WORKFLOW_STAGES;

    /**
     * The JSON key is USER_PERSONAL_SETTING, but the field and its accessors are named USER_INFO,
     * so getUSER_INFO() is how that table is read.
     */
    @SerializedName("USER_PERSONAL_SETTING")
    @Expose
    private List<List<NucleusPersonalFolderLevelInfoFields>> USER_INFO;

    public void setPERSONAL_FOLDER_LEVEL_INFO(List<List<NucleusPersonalFolderLevelInfoFields>> PERSONAL_FOLDER_LEVEL_INFO) {
        this.PERSONAL_FOLDER_LEVEL_INFO = PERSONAL_FOLDER_LEVEL_INFO;
    }

    public void setPERSONAL_FOLDER_LEVELS(List<List<NucleusPersonalFolderLevelInfoFields>> PERSONAL_FOLDER_LEVELS) {
        this.PERSONAL_FOLDER_LEVELS = PERSONAL_FOLDER_LEVELS;
    }

    public void setUNGUIDED_WORKFLOW_STAGES(List<List<NucleusPersonalFolderLevelInfoFields>> UNGUIDED_WORKFLOW_STAGES) {
        this.UNGUIDED_WORKFLOW_STAGES = UNGUIDED_WORKFLOW_STAGES;
    }

    public List<List<NucleusPersonalFolderLevelInfoFields>> getUSER_INFO() {
        return USER_INFO;
    }

    public void setUSER_INFO(List<List<NucleusPersonalFolderLevelInfoFields>> USER_INFO) {
        this.USER_INFO = USER_INFO;
    }

    public List<List<NucleusPersonalFolderLevelInfoFields>> getPERSONAL_FOLDER_LEVEL_INFO() {
        return PERSONAL_FOLDER_LEVEL_INFO;
    }

    public List<List<NucleusPersonalFolderLevelInfoFields>> getPERSONAL_FOLDER_LEVELS() {
        return PERSONAL_FOLDER_LEVELS;
    }

    public List<List<NucleusPersonalFolderLevelInfoFields>> getUNGUIDED_WORKFLOW_STAGES() {
        return UNGUIDED_WORKFLOW_STAGES;
    }
}
