/*
 * Request body for S-curve data. It adds to the BaseRequest fields a project id, a period type,
 * WBS, area, origin and custom filters, an as-on date, cut-off settings and two request flags. A
 * caller sets only the fields it needs. Every field is an object type, so unset fields stay null
 * and, under Gson's default settings, are left out of the JSON instead of being sent as 0.
 */
package com.app.wrench.smartprojectBeta2.model.DashBoard;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScurveRequest extends BaseRequest {
        /**
         * Using Integer rather than int keeps "not set" distinct from 0 on the wire: an explicit 0
         * is serialized, while null is dropped.
         */
        @SerializedName("ProjectId")
        @Expose
        private Integer projectId;
        @SerializedName("PeriodType")
        @Expose
        private Integer periodType;
        @SerializedName("WbsLevel")
        @Expose
        private Integer wbsLevel;
        /**
         * WbsLevelName and AsOnDate are the only String fields and are sent verbatim. No format is
         * enforced here, so the caller supplies the date already formatted.
         */
        @SerializedName("WbsLevelName")
        @Expose
        private String wbsLevelName;
        @SerializedName("Area")
        @Expose
        private Integer area;
        @SerializedName("GenoLevel")
        @Expose
        private Integer genoLevel;
        @SerializedName("GenoKeys")
        @Expose
        private Integer genoKeys;
        @SerializedName("AreaLevel")
        @Expose
        private Integer areaLevel;
        @SerializedName("AsOnDate")
        @Expose
        private String asOnDate;
        /**
         * All three cut-off fields are Integer, including CutOffDate, so it carries a number
         * rather than a date string like AsOnDate.
         */
        @SerializedName("CutOffType")
        @Expose
        private Integer cutOffType;
        @SerializedName("CutOffDate")
        @Expose
        private Integer cutOffDate;
        @SerializedName("CutOffDay")
        @Expose
        private Integer cutOffDay;
        /**
         * IsForecastProgressReq and IsAsOnPeriodReq are Integer flags, not booleans, so they go
         * out as numbers. The value written is whatever the caller sets.
         */
        @SerializedName("IsForecastProgressReq")
        @Expose
        private Integer isForecastProgressReq;
        @SerializedName("IsAsOnPeriodReq")
        @Expose
        private Integer isAsOnPeriodReq;
        /**
         * OriginType, OriginCodes, SystemKeys, CustomCharkey and CustomCharValues follow the same
         * pattern. Each holds one optional Integer, and leaving it null drops its key from the
         * request.
         */
        @SerializedName("OriginType")
        @Expose
        private Integer originType;
        @SerializedName("OriginCodes")
        @Expose
        private Integer originCodes;
        @SerializedName("SystemKeys")
        @Expose
        private Integer systemKeys;
        @SerializedName("CustomCharkey")
        @Expose
        private Integer customCharkey;
        @SerializedName("CustomCharValues")
        @Expose
        private Integer customCharValues;

    /**
     * The accessors pass values straight through with no checks or defaults, so each getter
     * returns exactly what was last set, or null.
     */
    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public Integer getPeriodType() {
        return periodType;
    }

    public void setPeriodType(Integer periodType) {
        this.periodType = periodType;
    }

    public Integer getWbsLevel() {
        return wbsLevel;
    }

    public void setWbsLevel(Integer wbsLevel) {
        this.wbsLevel = wbsLevel;
    }

    public String getWbsLevelName() {
        return wbsLevelName;
    }

    public void setWbsLevelName(String wbsLevelName) {
        this.wbsLevelName = wbsLevelName;
    }

    public Integer getArea() {
        return area;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public Integer getGenoLevel() {
        return genoLevel;
    }

    public void setGenoLevel(Integer genoLevel) {
        this.genoLevel = genoLevel;
    }

    public Integer getGenoKeys() {
        return genoKeys;
    }

    public void setGenoKeys(Integer genoKeys) {
        this.genoKeys = genoKeys;
    }

    public Integer getAreaLevel() {
        return areaLevel;
    }

    public void setAreaLevel(Integer areaLevel) {
        this.areaLevel = areaLevel;
    }

    public String getAsOnDate() {
        return asOnDate;
    }

    public void setAsOnDate(String asOnDate) {
        this.asOnDate = asOnDate;
    }

    public Integer getCutOffType() {
        return cutOffType;
    }

    public void setCutOffType(Integer cutOffType) {
        this.cutOffType = cutOffType;
    }

    public Integer getCutOffDate() {
        return cutOffDate;
    }

    public void setCutOffDate(Integer cutOffDate) {
        this.cutOffDate = cutOffDate;
    }

    public Integer getCutOffDay() {
        return cutOffDay;
    }

    public void setCutOffDay(Integer cutOffDay) {
        this.cutOffDay = cutOffDay;
    }

    public Integer getIsForecastProgressReq() {
        return isForecastProgressReq;
    }

    public void setIsForecastProgressReq(Integer isForecastProgressReq) {
        this.isForecastProgressReq = isForecastProgressReq;
    }

    public Integer getIsAsOnPeriodReq() {
        return isAsOnPeriodReq;
    }

    public void setIsAsOnPeriodReq(Integer isAsOnPeriodReq) {
        this.isAsOnPeriodReq = isAsOnPeriodReq;
    }

    public Integer getOriginType() {
        return originType;
    }

    public void setOriginType(Integer originType) {
        this.originType = originType;
    }

    public Integer getOriginCodes() {
        return originCodes;
    }

    public void setOriginCodes(Integer originCodes) {
        this.originCodes = originCodes;
    }

    public Integer getSystemKeys() {
        return systemKeys;
    }

    public void setSystemKeys(Integer systemKeys) {
        this.systemKeys = systemKeys;
    }

    public Integer getCustomCharkey() {
        return customCharkey;
    }

    public void setCustomCharkey(Integer customCharkey) {
        this.customCharkey = customCharkey;
    }

    public Integer getCustomCharValues() {
        return customCharValues;
    }

    public void setCustomCharValues(Integer customCharValues) {
        this.customCharValues = customCharValues;
    }
}
