/*
 * Holds one snag's data for display: codes, descriptions, dates as text and counts, plus three
 * view-state fields. Every other field is set and read through a plain getter and setter pair with
 * no checks or conversion. The boxed Integer fields read as null until they are set. The
 * view-state fields start with fixed values.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses;

public class SnagCustomClassList {
    /**
     * The numeric fields are boxed Integers, so a getter returns null if its setter was never
     * called. Unboxing that null into an int throws a NullPointerException.
     */
    private Integer snagId;
    private String refNo;
    private String description;

    /**
     * ntificationStatus, snagStatus, snagProperty and severity are stored as raw codes. No range
     * is enforced, so any Integer passed in, including null, is kept as given.
     */
    private Integer ntificationStatus;
    /**
     * createdOn and tragetDate are unparsed text. No date format or order between the two is
     * checked.
     */
    private String createdOn;
    private String tragetDate;
    private Integer snagStatus;
    private Integer snagProperty;
    private Integer severity;
    private String snagLocation;
    private String resolveUser;

    private String categoryCode;

    private String categoryDescription;
    private String areaCode;
    private String areaDescription;
    private String originCode;
    private String origiName;
    /**
     * isFileAttached is an Integer, not a boolean, and imageCount is not tied to it. Each is set
     * on its own, so they can disagree.
     */
    private Integer isFileAttached;
    private Integer imageCount;

    private String roles;

    /**
     * ticlMark, expandState and color are the only fields given initial values. A new object
     * therefore returns false from getTicmark, getTickMark and getExpandState, and null from
     * getColor.
     */
    private boolean ticlMark=false;

    private boolean expandState=false;

    private Integer color=null;

    public Integer getSnagId() {
        return snagId;
    }

    public void setSnagId(Integer snagId) {
        this.snagId = snagId;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getNtificationStatus() {
        return ntificationStatus;
    }

    public void setNtificationStatus(Integer ntificationStatus) {
        this.ntificationStatus = ntificationStatus;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getTragetDate() {
        return tragetDate;
    }

    public void setTragetDate(String tragetDate) {
        this.tragetDate = tragetDate;
    }

    public Integer getSnagStatus() {
        return snagStatus;
    }

    public void setSnagStatus(Integer snagStatus) {
        this.snagStatus = snagStatus;
    }

    public Integer getSnagProperty() {
        return snagProperty;
    }

    public void setSnagProperty(Integer snagProperty) {
        this.snagProperty = snagProperty;
    }

    public Integer getSeverity() {
        return severity;
    }

    public void setSeverity(Integer severity) {
        this.severity = severity;
    }

    public String getSnagLocation() {
        return snagLocation;
    }

    public void setSnagLocation(String snagLocation) {
        this.snagLocation = snagLocation;
    }

    public String getResolveUser() {
        return resolveUser;
    }

    public void setResolveUser(String resolveUser) {
        this.resolveUser = resolveUser;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaDescription() {
        return areaDescription;
    }

    public void setAreaDescription(String areaDescription) {
        this.areaDescription = areaDescription;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public String getOrigiName() {
        return origiName;
    }

    public void setOrigiName(String origiName) {
        this.origiName = origiName;
    }

    public Integer getIsFileAttached() {
        return isFileAttached;
    }

    public void setIsFileAttached(Integer isFileAttached) {
        this.isFileAttached = isFileAttached;
    }

    public Integer getImageCount() {
        return imageCount;
    }

    public void setImageCount(Integer imageCount) {
        this.imageCount = imageCount;
    }

    /**
     * getTicmark and getTickMark both read ticlMark, and setTiclMark is its only writer. After
     * setTiclMark(true), both getters return true.
     */
    public boolean getTicmark() {
        return ticlMark;
    }

    public void setTiclMark(boolean ticlMark) {
        this.ticlMark = ticlMark;
    }

    /**
     * color is boxed and starts as null, so callers must handle null before using it as an int.
     */
    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public boolean getTickMark(){
        return ticlMark;
    }

    /**
     * expandState is a primitive boolean, so this getter never returns null, unlike the Integer
     * getters.
     */
    public boolean getExpandState() {
        return expandState;
    }

    public void setExpandState(boolean expandState) {
        this.expandState = expandState;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }
}
