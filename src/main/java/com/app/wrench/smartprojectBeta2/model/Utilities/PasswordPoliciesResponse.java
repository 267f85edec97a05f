/*
 * Holds one password policy as Gson decodes it: length bounds, required character classes, history
 * and expiry counts, and a display text. Values are stored and returned as sent, with no check
 * that charLengthFrom does not exceed charLengthTo or that the counts are non-negative. Every
 * field is boxed or a String, so any key left out of the JSON gives null.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasswordPoliciesResponse {

    /**
     * Each capitalised JSON key here maps to a lower-camel field, as DiffPreviousPassCount does to
     * diffPreviousPassCount.
     */
    @SerializedName("DiffPreviousPassCount")
    @Expose
    private Integer diffPreviousPassCount;
    /**
     * The key and the field are both spelled DisplayPloicies, and the key must keep that exact
     * spelling to match the JSON.
     */
    @SerializedName("DisplayPloicies")
    @Expose
    private String displayPloicies;
    @SerializedName("IsContainUNameLoginName")
    @Expose
    private Integer isContainUNameLoginName;
    @SerializedName("IsLowerCase")
    @Expose
    private Integer isLowerCase;
    /**
     * isNumeric is typed String, while isLowerCase, isUpperCase and isSpecialChar are Integer, so
     * a numeric JSON value here arrives in its text form.
     */
    @SerializedName("IsNumeric")
    @Expose
    private String isNumeric;
    @SerializedName("IsSpecialChar")
    @Expose
    private Integer isSpecialChar;
    @SerializedName("IsUpperCase")
    @Expose
    private Integer isUpperCase;
    /**
     * charLengthFrom and charLengthTo arrive as separate Integers, so a caller comparing them must
     * unbox both and handle either one being null.
     */
    @SerializedName("CharLengthFrom")
    @Expose
    private Integer charLengthFrom;
    @SerializedName("CharLengthTo")
    @Expose
    private Integer charLengthTo;
    @SerializedName("PwdExpiryDays")
    @Expose
    private Integer pwdExpiryDays;

    public Integer getCharLengthFrom() {
        return charLengthFrom;
    }

    public void setCharLengthFrom(Integer charLengthFrom) {
        this.charLengthFrom = charLengthFrom;
    }

    public Integer getCharLengthTo() {
        return charLengthTo;
    }

    public void setCharLengthTo(Integer charLengthTo) {
        this.charLengthTo = charLengthTo;
    }

    public Integer getDiffPreviousPassCount() {
        return diffPreviousPassCount;
    }

    public void setDiffPreviousPassCount(Integer diffPreviousPassCount) {
        this.diffPreviousPassCount = diffPreviousPassCount;
    }

    public String getDisplayPloicies() {
        return displayPloicies;
    }

    public void setDisplayPloicies(String displayPloicies) {
        this.displayPloicies = displayPloicies;
    }

    public Integer getIsContainUNameLoginName() {
        return isContainUNameLoginName;
    }

    public void setIsContainUNameLoginName(Integer isContainUNameLoginName) {
        this.isContainUNameLoginName = isContainUNameLoginName;
    }

    public Integer getIsLowerCase() {
        return isLowerCase;
    }

    public void setIsLowerCase(Integer isLowerCase) {
        this.isLowerCase = isLowerCase;
    }

    public String getIsNumeric() {
        return isNumeric;
    }

    public void setIsNumeric(String isNumeric) {
        this.isNumeric = isNumeric;
    }

    public Integer getIsSpecialChar() {
        return isSpecialChar;
    }

    public void setIsSpecialChar(Integer isSpecialChar) {
        this.isSpecialChar = isSpecialChar;
    }

    public Integer getIsUpperCase() {
        return isUpperCase;
    }

    public void setIsUpperCase(Integer isUpperCase) {
        this.isUpperCase = isUpperCase;
    }

    public Integer getPwdExpiryDays() {
        return pwdExpiryDays;
    }

    public void setPwdExpiryDays(Integer pwdExpiryDays) {
        this.pwdExpiryDays = pwdExpiryDays;
    }

}
