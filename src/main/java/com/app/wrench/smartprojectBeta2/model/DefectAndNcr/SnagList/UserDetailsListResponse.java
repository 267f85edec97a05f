/*
 * Holds one user record decoded from JSON by Gson. Each field is bound to the exact,
 * case-sensitive key in its @SerializedName, and the nested userGroupDetails array becomes a list
 * of UserGroupDetail. The class has only the implicit no-argument constructor and plain getters
 * and setters, with no checks or derived values. Whatever the JSON carried, or null for a missing
 * key, is what callers read back.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDetailsListResponse {

    @SerializedName("DefaultCheckoutPath")
    @Expose
    private String defaultCheckoutPath;
    @SerializedName("Designation")
    @Expose
    private String designation;
    @SerializedName("DisciplineCode")
    @Expose
    private String disciplineCode;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON token: a string arrives as
     * String, a number as Double, an object as a map, and JSON null or an absent key as null.
     * Callers must check the type before casting.
     */
    @SerializedName("DisciplineName")
    @Expose
    private Object disciplineName;
    /**
     * Boxed like the other Integer fields, so a missing key leaves null instead of 0. Unboxing it,
     * for example in an int comparison, then throws NullPointerException.
     */
    @SerializedName("EnableProjectSecurity")
    @Expose
    private Integer enableProjectSecurity;
    @SerializedName("ExternalMailId")
    @Expose
    private String externalMailId;
    /**
     * Object like DisciplineName, with the same type rules; the field only binds when the JSON key
     * is exactly Intials.
     */
    @SerializedName("Intials")
    @Expose
    private Object intials;
    @SerializedName("LocalFileDeletion")
    @Expose
    private Integer localFileDeletion;
    @SerializedName("LoginID")
    @Expose
    private Integer loginID;
    /**
     * Object, so a numeric login name comes back as Double: 42 in the JSON prints as 42.0 through
     * toString.
     */
    @SerializedName("LoginName")
    @Expose
    private Object loginName;
    @SerializedName("OriginCode")
    @Expose
    private String originCode;
    @SerializedName("OriginCodeId")
    @Expose
    private Integer originCodeId;
    @SerializedName("OriginName")
    @Expose
    private String originName;
    /**
     * Stored and returned exactly as received, with no transformation in this class.
     */
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("ShowProjectIndependentDocs")
    @Expose
    private Integer showProjectIndependentDocs;
    @SerializedName("SignFileId")
    @Expose
    private Integer signFileId;
    @SerializedName("StaffCode")
    @Expose
    private String staffCode;
    @SerializedName("UserID")
    @Expose
    private Integer userID;
    @SerializedName("UserName")
    @Expose
    private String userName;
    /**
     * Unlike the other keys this one starts in lower case, and it must match the JSON exactly. The
     * explicit null is what a caller sees when the key is absent, so check for null before
     * iterating.
     */
    @SerializedName("userGroupDetails")
    @Expose
    private List<UserGroupDetail> userGroupDetails = null;

    public String getDefaultCheckoutPath() {
        return defaultCheckoutPath;
    }

    public void setDefaultCheckoutPath(String defaultCheckoutPath) {
        this.defaultCheckoutPath = defaultCheckoutPath;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDisciplineCode() {
        return disciplineCode;
    }

    public void setDisciplineCode(String disciplineCode) {
        this.disciplineCode = disciplineCode;
    }

    public Object getDisciplineName() {
        return disciplineName;
    }

    public void setDisciplineName(Object disciplineName) {
        this.disciplineName = disciplineName;
    }

    public Integer getEnableProjectSecurity() {
        return enableProjectSecurity;
    }

    public void setEnableProjectSecurity(Integer enableProjectSecurity) {
        this.enableProjectSecurity = enableProjectSecurity;
    }

    public String getExternalMailId() {
        return externalMailId;
    }

    public void setExternalMailId(String externalMailId) {
        this.externalMailId = externalMailId;
    }

    public Object getIntials() {
        return intials;
    }

    public void setIntials(Object intials) {
        this.intials = intials;
    }

    public Integer getLocalFileDeletion() {
        return localFileDeletion;
    }

    public void setLocalFileDeletion(Integer localFileDeletion) {
        this.localFileDeletion = localFileDeletion;
    }

    /**
     * Kept separately from UserID; the class never relates the two values.
     */
    public Integer getLoginID() {
        return loginID;
    }

    public void setLoginID(Integer loginID) {
        this.loginID = loginID;
    }

    public Object getLoginName() {
        return loginName;
    }

    public void setLoginName(Object loginName) {
        this.loginName = loginName;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public Integer getOriginCodeId() {
        return originCodeId;
    }

    public void setOriginCodeId(Integer originCodeId) {
        this.originCodeId = originCodeId;
    }

    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getShowProjectIndependentDocs() {
        return showProjectIndependentDocs;
    }

    public void setShowProjectIndependentDocs(Integer showProjectIndependentDocs) {
        this.showProjectIndependentDocs = showProjectIndependentDocs;
    }

    public Integer getSignFileId() {
        return signFileId;
    }

    public void setSignFileId(Integer signFileId) {
        this.signFileId = signFileId;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<UserGroupDetail> getUserGroupDetails() {
        return userGroupDetails;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setUserGroupDetails(List<UserGroupDetail> userGroupDetails) {
        this.userGroupDetails = userGroupDetails;
    }

}
