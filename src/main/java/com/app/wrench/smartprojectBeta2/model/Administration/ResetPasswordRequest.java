/*
 * Holds a password-change request body. Gson maps each field to the JSON key named in its
 * @SerializedName, so a caller fills the object through the setters and hands it to the
 * serializer. Credential, machine and token strings sit beside two selection lists and several
 * Integer settings. Nothing here checks or links these values, so the caller decides which ones to
 * set for a given call.
 */
package com.app.wrench.smartprojectBeta2.model.Administration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResetPasswordRequest {
    @SerializedName("ExistingPassword")
    @Expose
    private String existingPassword;
    @SerializedName("NewPassword")
    @Expose
    private String newPassword;
    @SerializedName("MachineId")
    @Expose
    private String machineId;
    @SerializedName("Token")
    @Expose
    private String token;
    /**
     * These two keys start in lower case, unlike the rest. Gson matches key strings
     * case-sensitively, so they must stay exactly as written. Both lists start null, and with
     * Gson's default settings a null field is left out of the output rather than sent as an empty
     * array.
     */
    @SerializedName("selectedUser")
        @Expose
        private List<SelectedUser> selectedUser = null;
        @SerializedName("selectedUserGroups")
        @Expose
        private List<SelectedUserGroup> selectedUserGroups = null;
        @SerializedName("SettingsType")
        @Expose
        private Integer settingsType;
        @SerializedName("SettingCriteriaType")
        @Expose
        private Integer settingCriteriaType;
        /**
         * These settings are Integer rather than boolean, so they go out as JSON numbers. An unset
         * one stays null and, under default Gson settings, is omitted instead of being sent as 0.
         */
        @SerializedName("IsStrongPasswordEnforced")
        @Expose
        private Integer isStrongPasswordEnforced;
        @SerializedName("IsExistingPasswordEncrypted")
        @Expose
        private Integer isExistingPasswordEncrypted;
        @SerializedName("LoginName")
        @Expose
        private String loginName;

    public List<SelectedUser> getSelectedUser() {
            return selectedUser;
        }

        public void setSelectedUser(List<SelectedUser> selectedUser) {
            this.selectedUser = selectedUser;
        }

    public List<SelectedUserGroup> getSelectedUserGroups() {
            return selectedUserGroups;
        }

        public void setSelectedUserGroups(List<SelectedUserGroup> selectedUserGroups) {
            this.selectedUserGroups = selectedUserGroups;
        }

        public Integer getSettingsType() {
            return settingsType;
        }

        public void setSettingsType(Integer settingsType) {
            this.settingsType = settingsType;
        }

        public Integer getSettingCriteriaType() {
            return settingCriteriaType;
        }

        public void setSettingCriteriaType(Integer settingCriteriaType) {
            this.settingCriteriaType = settingCriteriaType;
        }

    public String getExistingPassword() {
        return existingPassword;
    }

    public void setExistingPassword(String existingPassword) {
        this.existingPassword = existingPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

        public Integer getIsStrongPasswordEnforced() {
            return isStrongPasswordEnforced;
        }

        public void setIsStrongPasswordEnforced(Integer isStrongPasswordEnforced) {
            this.isStrongPasswordEnforced = isStrongPasswordEnforced;
        }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

        public Integer getIsExistingPasswordEncrypted() {
            return isExistingPasswordEncrypted;
        }

        public void setIsExistingPasswordEncrypted(Integer isExistingPasswordEncrypted) {
            this.isExistingPasswordEncrypted = isExistingPasswordEncrypted;
        }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }
}
