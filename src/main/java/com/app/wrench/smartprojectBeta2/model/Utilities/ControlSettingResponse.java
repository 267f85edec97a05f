package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply for control settings: a strong-password flag, a currency symbol and two login-method
 * flags, plus the BaseResponse envelope. The three flags are boxed Integers, so each can be null
 * when omitted, and a JSON boolean in their place makes Gson throw.
 */
public class ControlSettingResponse extends BaseResponse {
    @SerializedName("IsStrongPasswordEnforced")
    @Expose
    private Integer IsStrongPasswordEnforced;
    @SerializedName("OrganisationCurrencySymbol")
    @Expose
    private String OrganisationCurrencySymbol;
    /**
     * EmailLoginEnabled and PhoneLoginEnabled are separate values. Nothing here keeps them
     * consistent with each other.
     */
    @SerializedName("EmailLoginEnabled")
    @Expose
    private Integer EmailLoginEnabled;
    @SerializedName("PhoneLoginEnabled")
    @Expose
    private Integer PhoneLoginEnabled;

    public Integer getIsStrongPasswordEnforced() {
        return IsStrongPasswordEnforced;
    }

    public void setIsStrongPasswordEnforced(Integer isStrongPasswordEnforced) {
        IsStrongPasswordEnforced = isStrongPasswordEnforced;
    }

    public String getOrganisationCurrencySymbol() {
        return OrganisationCurrencySymbol;
    }

    public void setOrganisationCurrencySymbol(String organisationCurrencySymbol) {
        OrganisationCurrencySymbol = organisationCurrencySymbol;
    }

    public Integer getEmailLoginEnabled() {
        return EmailLoginEnabled;
    }

    public void setEmailLoginEnabled(Integer emailLoginEnabled) {
        EmailLoginEnabled = emailLoginEnabled;
    }

    public Integer getPhoneLoginEnabled() {
        return PhoneLoginEnabled;
    }

    public void setPhoneLoginEnabled(Integer phoneLoginEnabled) {
        PhoneLoginEnabled = phoneLoginEnabled;
    }
}
