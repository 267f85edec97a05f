/*
 * Describes one area record decoded by Gson: an id, code and description, a parent id, a level
 * number and the project it belongs to. AreaListResponse supplies these as a list.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AreaList {
    /**
     * AreaCodeId, ParentAreaCodeId and LevelNumber are primitive ints, so each becomes 0 when its
     * key is missing, the same value as an explicit 0. Gson's int parsing also accepts a quoted
     * numeric string such as "7".
     */
    @SerializedName("AreaCodeId")
    @Expose
    private int AreaCodeId;
    @SerializedName("AreaCode")
    @Expose
    private String AreaCode;
    @SerializedName("AreaDescription")
    @Expose
    private String AreaDescription;
    @SerializedName("ParentAreaCodeId")
    @Expose
    private int ParentAreaCodeId;
    @SerializedName("LevelNumber")
    @Expose
    private int LevelNumber;
    /**
     * Unlike the numeric ids, ProjectId is a String. Gson's String adapter reads a JSON number
     * here as its text, so 42 arrives as "42".
     */
    @SerializedName("ProjectId")
    @Expose
    private String ProjectId;
    @SerializedName("ProjectDescription")
    @Expose
    private String ProjectDescription;

    public int getAreaCodeId() {
        return AreaCodeId;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public String getAreaDescription() {
        return AreaDescription;
    }

    public int getParentAreaCodeId() {
        return ParentAreaCodeId;
    }

    public int getLevelNumber() {
        return LevelNumber;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public String getProjectDescription() {
        return ProjectDescription;
    }

    public void setAreaCodeId(int areaCodeId) {
        AreaCodeId = areaCodeId;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public void setAreaDescription(String areaDescription) {
        AreaDescription = areaDescription;
    }

    public void setParentAreaCodeId(int parentAreaCodeId) {
        ParentAreaCodeId = parentAreaCodeId;
    }

    public void setLevelNumber(int levelNumber) {
        LevelNumber = levelNumber;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public void setProjectDescription(String projectDescription) {
        ProjectDescription = projectDescription;
    }
}
