/*
 * Plain holder for a login name, user name, temporary password, mail id, two int mail flags and an
 * error message, read and written only through its getters and setters.
 */
package com.app.wrench.smartprojectBeta2.model.Administration;

public class UserCredential {
    /**
     * These fields carry no annotations and are capitalised. A reflection-based mapper such as
     * Gson would use these exact names as JSON keys, so renaming a field changes the key it reads
     * or writes.
     */
    String LoginName;
    String UserName;
    String TempPassword;
    String MailId;
    /**
     * As primitive ints, both flags read 0 when never set or absent from the input, so a stored 0
     * cannot be told apart from a missing value.
     */
    int DenyExtMail;
    int EnableExtMail;
    String ErrorMessage;

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getTempPassword() {
        return TempPassword;
    }

    public void setTempPassword(String tempPassword) {
        TempPassword = tempPassword;
    }

    public String getMailId() {
        return MailId;
    }

    public void setMailId(String mailId) {
        MailId = mailId;
    }

    public int getDenyExtMail() {
        return DenyExtMail;
    }

    public void setDenyExtMail(int denyExtMail) {
        DenyExtMail = denyExtMail;
    }

    public int getEnableExtMail() {
        return EnableExtMail;
    }

    public void setEnableExtMail(int enableExtMail) {
        EnableExtMail = enableExtMail;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }
}
