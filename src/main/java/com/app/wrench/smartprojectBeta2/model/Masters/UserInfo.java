/*
 * Holds one user's master record as read from JSON by Gson: address, contact, login, signature and
 * image file names and URLs, validity dates and status flags. Each field is bound to an upper-case
 * JSON key through @SerializedName, so the odd mixed-case Java names can be renamed without
 * changing the mapping, but editing an annotation string changes which key is read and written.
 * Every field has a plain getter and setter. None of them validates, converts or copies anything,
 * so values come back exactly as the JSON or the last setter left them.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("ADDRESS1")
    @Expose
    private String aDDRESS1;
    @SerializedName("ADDRESS2")
    @Expose
    private String aDDRESS2;
    @SerializedName("ADDRESS3")
    @Expose
    private String aDDRESS3;
    @SerializedName("ADDRESS4")
    @Expose
    private String aDDRESS4;
    @SerializedName("AD_DOMAIN_NAME")
    @Expose
    private String aDDOMAINNAME;
    @SerializedName("AD_USER_NAME")
    @Expose
    private String aDUSERNAME;
    @SerializedName("CITY")
    @Expose
    private String cITY;
    /**
     * Held as Integer, so a missing or null key leaves it null. A fractional value such as 12.5
     * cannot be read into an Integer by Gson and fails the whole parse.
     */
    @SerializedName("COST_PER_HR")
    @Expose
    private Integer cOSTPERHR;
    @SerializedName("DESIGNATION")
    @Expose
    private String dESIGNATION;
    @SerializedName("DISCIPLINE_CODE")
    @Expose
    private String dISCIPLINECODE;
    /**
     * Kept as text exactly as sent; no format is checked here.
     */
    @SerializedName("DOMAIN_MACID")
    @Expose
    private String dOMAINMACID;
    @SerializedName("EXTERNAL_EMAIL_ID")
    @Expose
    private String eXTERNALEMAILID;
    @SerializedName("EXTERNAL_EMAIL_PASSWORD")
    @Expose
    private String eXTERNALEMAILPASSWORD;
    @SerializedName("FAX")
    @Expose
    private String fAX;
    @SerializedName("IMAGE_FILE_NAME")
    @Expose
    private String iMAGEFILENAME;
    @SerializedName("IMAGE_FILE_URL")
    @Expose
    private String iMAGEFILEURL;
    /**
     * A numeric flag rather than a Boolean: the JSON value must be a number, and callers interpret
     * it themselves. A JSON true or false here would make Gson's Integer read fail.
     */
    @SerializedName("IS_USER_DISABLED")
    @Expose
    private Integer iSUSERDISABLED;
    /**
     * Same numeric-flag handling as IS_USER_DISABLED. It is null when the key is absent, so a
     * check against a number must handle null first.
     */
    @SerializedName("IS_VIP_USER")
    @Expose
    private Integer iSVIPUSER;
    @SerializedName("LOGIN_NAME")
    @Expose
    private String lOGINNAME;
    /**
     * Phone-style values are Strings, so a leading plus sign or zeros survive; for example,
     * "0044..." would lose its zeros if it were stored as a number.
     */
    @SerializedName("MOBILE")
    @Expose
    private String mOBILE;
    @SerializedName("NATIONALITY")
    @Expose
    private String nATIONALITY;
    @SerializedName("ORIGIN")
    @Expose
    private String oRIGIN;
    /**
     * The numeric ORIGIN_ID and the text ORIGIN are independent keys; nothing here keeps them
     * consistent.
     */
    @SerializedName("ORIGIN_ID")
    @Expose
    private Integer oRIGINID;
    @SerializedName("PASSWORD")
    @Expose
    private String pASSWORD;
    @SerializedName("PHONE")
    @Expose
    private String pHONE;
    /**
     * Kept as a String so a code such as "012345" keeps its leading zero; as an Integer it would
     * become 12345.
     */
    @SerializedName("PIN")
    @Expose
    private String pIN;
    @SerializedName("SHORT_NAME")
    @Expose
    private String sHORTNAME;
    @SerializedName("SIGN_FILE_NAME")
    @Expose
    private String sIGNFILENAME;
    @SerializedName("SIGN_FILE_URL")
    @Expose
    private String sIGNFILEURL;
    @SerializedName("STAFF_CODE")
    @Expose
    private String sTAFFCODE;
    @SerializedName("STAMP_PASSWORD")
    @Expose
    private String sTAMPPASSWORD;
    /**
     * Integer rather than int, so a response without USER_ID gives null instead of a silent 0.
     */
    @SerializedName("USER_ID")
    @Expose
    private Integer uSERID;
    @SerializedName("USER_NAME")
    @Expose
    private String uSERNAME;
    /**
     * VALID_FROM and VALID_TO are raw text with no date parsing here. Any comparison or formatting
     * happens in the caller, which must know the format the server sends.
     */
    @SerializedName("VALID_FROM")
    @Expose
    private String vALIDFROM;
    @SerializedName("VALID_TO")
    @Expose
    private String vALIDTO;

    /**
     * Returns the boxed value. Assigning it to an int when the key was absent throws
     * NullPointerException.
     */
    public Integer getUSERID() {
        return uSERID;
    }

    /**
     * Like every setter in this class, it stores the argument as given, including null, with no
     * range or format check.
     */
    public void setUSERID(Integer uSERID) {
        this.uSERID = uSERID;
    }

    public String getLOGINNAME() {
        return lOGINNAME;
    }

    public void setLOGINNAME(String lOGINNAME) {
        this.lOGINNAME = lOGINNAME;
    }

    public String getUSERNAME() {
        return uSERNAME;
    }

    public void setUSERNAME(String uSERNAME) {
        this.uSERNAME = uSERNAME;
    }

    public String getPASSWORD() {
        return pASSWORD;
    }

    public void setPASSWORD(String pASSWORD) {
        this.pASSWORD = pASSWORD;
    }

    public String getSTAMPPASSWORD() {
        return sTAMPPASSWORD;
    }

    public void setSTAMPPASSWORD(String sTAMPPASSWORD) {
        this.sTAMPPASSWORD = sTAMPPASSWORD;
    }

    public String getSIGNFILEURL() {
        return sIGNFILEURL;
    }

    public void setSIGNFILEURL(String sIGNFILEURL) {
        this.sIGNFILEURL = sIGNFILEURL;
    }

    public String getSIGNFILENAME() {
        return sIGNFILENAME;
    }

    public void setSIGNFILENAME(String sIGNFILENAME) {
        this.sIGNFILENAME = sIGNFILENAME;
    }

    public String getIMAGEFILEURL() {
        return iMAGEFILEURL;
    }

    public void setIMAGEFILEURL(String iMAGEFILEURL) {
        this.iMAGEFILEURL = iMAGEFILEURL;
    }

    public String getIMAGEFILENAME() {
        return iMAGEFILENAME;
    }

    public void setIMAGEFILENAME(String iMAGEFILENAME) {
        this.iMAGEFILENAME = iMAGEFILENAME;
    }

    public String getVALIDFROM() {
        return vALIDFROM;
    }

    public void setVALIDFROM(String vALIDFROM) {
        this.vALIDFROM = vALIDFROM;
    }

    public String getVALIDTO() {
        return vALIDTO;
    }

    public void setVALIDTO(String vALIDTO) {
        this.vALIDTO = vALIDTO;
    }

    public Integer getCOSTPERHR() {
        return cOSTPERHR;
    }

    public void setCOSTPERHR(Integer cOSTPERHR) {
        this.cOSTPERHR = cOSTPERHR;
    }

    public String getSTAFFCODE() {
        return sTAFFCODE;
    }

    public void setSTAFFCODE(String sTAFFCODE) {
        this.sTAFFCODE = sTAFFCODE;
    }

    public String getDESIGNATION() {
        return dESIGNATION;
    }

    public void setDESIGNATION(String dESIGNATION) {
        this.dESIGNATION = dESIGNATION;
    }

    public String getORIGIN() {
        return oRIGIN;
    }

    public void setORIGIN(String oRIGIN) {
        this.oRIGIN = oRIGIN;
    }

    public String getDISCIPLINECODE() {
        return dISCIPLINECODE;
    }

    public void setDISCIPLINECODE(String dISCIPLINECODE) {
        this.dISCIPLINECODE = dISCIPLINECODE;
    }

    public Integer getORIGINID() {
        return oRIGINID;
    }

    public void setORIGINID(Integer oRIGINID) {
        this.oRIGINID = oRIGINID;
    }

    public String getADDRESS1() {
        return aDDRESS1;
    }

    public void setADDRESS1(String aDDRESS1) {
        this.aDDRESS1 = aDDRESS1;
    }

    public String getADDRESS2() {
        return aDDRESS2;
    }

    public void setADDRESS2(String aDDRESS2) {
        this.aDDRESS2 = aDDRESS2;
    }

    public String getADDRESS3() {
        return aDDRESS3;
    }

    public void setADDRESS3(String aDDRESS3) {
        this.aDDRESS3 = aDDRESS3;
    }

    public String getADDRESS4() {
        return aDDRESS4;
    }

    public void setADDRESS4(String aDDRESS4) {
        this.aDDRESS4 = aDDRESS4;
    }

    public String getCITY() {
        return cITY;
    }

    public void setCITY(String cITY) {
        this.cITY = cITY;
    }

    public String getPIN() {
        return pIN;
    }

    public void setPIN(String pIN) {
        this.pIN = pIN;
    }

    public String getNATIONALITY() {
        return nATIONALITY;
    }

    public void setNATIONALITY(String nATIONALITY) {
        this.nATIONALITY = nATIONALITY;
    }

    public String getPHONE() {
        return pHONE;
    }

    public void setPHONE(String pHONE) {
        this.pHONE = pHONE;
    }

    public String getMOBILE() {
        return mOBILE;
    }

    public void setMOBILE(String mOBILE) {
        this.mOBILE = mOBILE;
    }

    public String getFAX() {
        return fAX;
    }

    public void setFAX(String fAX) {
        this.fAX = fAX;
    }

    public String getSHORTNAME() {
        return sHORTNAME;
    }

    public void setSHORTNAME(String sHORTNAME) {
        this.sHORTNAME = sHORTNAME;
    }

    public String getADUSERNAME() {
        return aDUSERNAME;
    }

    public void setADUSERNAME(String aDUSERNAME) {
        this.aDUSERNAME = aDUSERNAME;
    }

    public String getADDOMAINNAME() {
        return aDDOMAINNAME;
    }

    public void setADDOMAINNAME(String aDDOMAINNAME) {
        this.aDDOMAINNAME = aDDOMAINNAME;
    }

    public String getDOMAINMACID() {
        return dOMAINMACID;
    }

    public void setDOMAINMACID(String dOMAINMACID) {
        this.dOMAINMACID = dOMAINMACID;
    }

    public String getEXTERNALEMAILID() {
        return eXTERNALEMAILID;
    }

    public void setEXTERNALEMAILID(String eXTERNALEMAILID) {
        this.eXTERNALEMAILID = eXTERNALEMAILID;
    }

    public String getEXTERNALEMAILPASSWORD() {
        return eXTERNALEMAILPASSWORD;
    }

    public void setEXTERNALEMAILPASSWORD(String eXTERNALEMAILPASSWORD) {
        this.eXTERNALEMAILPASSWORD = eXTERNALEMAILPASSWORD;
    }

    public Integer getISVIPUSER() {
        return iSVIPUSER;
    }

    public void setISVIPUSER(Integer iSVIPUSER) {
        this.iSVIPUSER = iSVIPUSER;
    }

    /**
     * Returns the raw number as parsed, or null when the key was absent. No mapping to true or
     * false happens here.
     */
    public Integer getISUSERDISABLED() {
        return iSUSERDISABLED;
    }

    public void setISUSERDISABLED(Integer iSUSERDISABLED) {
        this.iSUSERDISABLED = iSUSERDISABLED;
    }

}
