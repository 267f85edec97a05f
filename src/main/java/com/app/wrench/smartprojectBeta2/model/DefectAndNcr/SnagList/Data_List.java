/*
 * Receives the "DataList" block of the snag group responses, where the server sends each named
 * table as a JSON array of arrays of row objects. Gson fills each field by reflection from the key
 * in its annotation, not through the setters, so any key the reply lacks leaves that field null.
 * Most tables decode into the generic Common_Format row, while four use their own row types.
 * Getters and setters hand over the list instance itself, so edits made through a returned list
 * change this object.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.Common_Format;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.Temp_Path;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data_List {
    /**
     * The field name starts with a lower-case g while the JSON key does not; only the annotation
     * links them, so renaming the field is harmless but changing the string breaks the mapping.
     */
    @SerializedName("GROUP_HEADER")
    @Expose
    private List<List<Common_Format>> gROUPHEADER = null;

    /**
     * Nesting example: "ISSUE_LIST":[[{..},{..}],[{..}]] yields an outer list of size 2 whose
     * first inner list holds two rows, so callers index twice, as in
     * getISSUE_LIST().get(0).get(1).
     */
    @SerializedName("ISSUE_LIST")
    @Expose
    private List<List<Common_Format>> ISSUE_LIST = null;

    @SerializedName("ISSUE_HEADER")
    @Expose
    private List<List<Common_Format>> ISSUE_HEADER = null;

    @SerializedName("NCR_LIST")
    @Expose
    private List<List<Common_Format>> NCR_LIST = null;

    @SerializedName("NCR_HEADER")
    @Expose
    private List<List<Common_Format>> NCR_HEADER = null;

    @SerializedName("DISTRIBUTION_LIST")
    @Expose
    private List<List<Common_Format>> DISTRIBUTION_LIST = null;

    @SerializedName("DL_DETAILS")
    @Expose
    private List<List<Common_Format>> DL_DETAILS = null;

    @SerializedName("DL_USER_EXTERNAL")
    @Expose
    private List<List<Common_Format>> DL_USER_EXTERNAL = null;

    @SerializedName("DL_GROUPS")
    @Expose
    private List<List<Common_Format>> DL_GROUPS = null;

    @SerializedName("DL_USER")
    @Expose
    private List<List<Common_Format>> DL_USER = null;

    @SerializedName("SNAG_STATUS")
    @Expose
    private List<List<Common_Format>> SNAG_STATUS = null;

    @SerializedName("NCR_STATUS")
    @Expose
    private List<List<Common_Format>> NCR_STATUS = null;

    @SerializedName("ISSUE_STATUS")
    @Expose
    private List<List<Common_Format>> ISSUE_STATUS = null;

    @SerializedName("FILES")
    @Expose
    private List<List<Common_Format>> FILES = null;

    @SerializedName("DOCUMENTS")
    @Expose
    private List<List<Common_Format>> DOCUMENTS = null;

    @SerializedName("IMAGES")
    @Expose
    private List<List<Common_Format>> IMAGES = null;

    @SerializedName("CLOSURE_USERS")
    @Expose
    private List<List<Common_Format>> CLOSURE_USERS = null;

    @SerializedName("NOTIFICATION_USERS")
    @Expose
    private List<List<Common_Format>> NOTIFICATION_USERS = null;

    @SerializedName("RESOLVE_USERS")
    @Expose
    private List<List<Common_Format>> RESOLVE_USERS = null;

    /**
     * Unlike the fields above, this one has no explicit initializer, which changes nothing:
     * reference fields start as null either way.
     */
    @SerializedName("SNAG_HEADER")
    @Expose
    private List<List<Common_Format>> SNAG_HEADER;

    /**
     * Rows of this table decode into Discipline_Mstr instead of Common_Format, so the columns it
     * keeps are fixed by that class.
     */
    @SerializedName("DISCIPLINE_MSTR")
    @Expose
    private List<List<Discipline_Mstr>> DISCIPLINE_MSTR;

    /**
     * Temp_Path rows come from the shared DefectAndNcr package, not from this one.
     */
    @SerializedName("TEMP_PATH")
    @Expose
    private List<List<Temp_Path>> TEMP_PATH;

    /**
     * Typed rows again, so a server column with no matching field in DefectCategoryListModel is
     * dropped silently by Gson.
     */
    @SerializedName("DEFECT_CATEGORY_LIST")
    @Expose
    private List<List<DefectCategoryListModel>> DEFECT_CATEGORY_LIST;

    /**
     * Snag_List is the row type here; an empty JSON array yields an empty outer list rather than
     * null, while a missing key yields null.
     */
    @SerializedName("SNAG_LIST")
    @Expose
    private List<List<Snag_List>> SNAG_LIST;

    /**
     * Each getter returns the stored reference, which is null whenever the reply omitted that key,
     * so calling size() on it without a check throws NullPointerException.
     */
    public List<List<Common_Format>> getNCR_STATUS() {
        return NCR_STATUS;
    }

    /**
     * Setters replace the reference without copying; Gson does not call them while parsing, so
     * they only matter for code that builds or patches this object by hand.
     */
    public void setNCR_STATUS(List<List<Common_Format>> NCR_STATUS) {
        this.NCR_STATUS = NCR_STATUS;
    }

    public List<List<Common_Format>> getISSUE_STATUS() {
        return ISSUE_STATUS;
    }

    public void setISSUE_STATUS(List<List<Common_Format>> ISSUE_STATUS) {
        this.ISSUE_STATUS = ISSUE_STATUS;
    }

    public List<List<Snag_List>> getSNAG_LIST() {
        return SNAG_LIST;
    }

    public void setSNAG_LIST(List<List<Snag_List>> SNAG_LIST) {
        this.SNAG_LIST = SNAG_LIST;
    }

    public List<List<DefectCategoryListModel>> getDEFECT_CATEGORY_LIST() {
        return DEFECT_CATEGORY_LIST;
    }

    public void setDEFECT_CATEGORY_LIST(List<List<DefectCategoryListModel>> DEFECT_CATEGORY_LIST) {
        this.DEFECT_CATEGORY_LIST = DEFECT_CATEGORY_LIST;
    }

    public List<List<Temp_Path>> getTEMP_PATH() {
        return TEMP_PATH;
    }

    public void setTEMP_PATH(List<List<Temp_Path>> TEMP_PATH) {
        this.TEMP_PATH = TEMP_PATH;
    }

    public List<List<Discipline_Mstr>> getDISCIPLINE_MSTR() {
        return DISCIPLINE_MSTR;
    }

    public void setDISCIPLINE_MSTR(List<List<Discipline_Mstr>> DISCIPLINE_MSTR) {
        this.DISCIPLINE_MSTR = DISCIPLINE_MSTR;
    }

    /**
     * SNAG_HEADER uses generic rows, unlike SNAG_LIST with its own row type, so header rows and
     * list rows come back as different classes.
     */
    public List<List<Common_Format>> getSNAG_HEADER() {
        return SNAG_HEADER;
    }

    public void setSNAG_HEADER(List<List<Common_Format>> SNAG_HEADER) {
        this.SNAG_HEADER = SNAG_HEADER;
    }

    public List<List<Common_Format>> getRESOLVE_USERS() {
        return RESOLVE_USERS;
    }

    public void setRESOLVE_USERS(List<List<Common_Format>> RESOLVE_USERS) {
        this.RESOLVE_USERS = RESOLVE_USERS;
    }

    public List<List<Common_Format>> getNOTIFICATION_USERS() {
        return NOTIFICATION_USERS;
    }

    public void setNOTIFICATION_USERS(List<List<Common_Format>> NOTIFICATION_USERS) {
        this.NOTIFICATION_USERS = NOTIFICATION_USERS;
    }

    public List<List<Common_Format>> getCLOSURE_USERS() {
        return CLOSURE_USERS;
    }

    public void setCLOSURE_USERS(List<List<Common_Format>> CLOSURE_USERS) {
        this.CLOSURE_USERS = CLOSURE_USERS;
    }

    public List<List<Common_Format>> getIMAGES() {
        return IMAGES;
    }

    public void setIMAGES(List<List<Common_Format>> IMAGES) {
        this.IMAGES = IMAGES;
    }

    public List<List<Common_Format>> getDOCUMENTS() {
        return DOCUMENTS;
    }

    public void setDOCUMENTS(List<List<Common_Format>> DOCUMENTS) {
        this.DOCUMENTS = DOCUMENTS;
    }

    public List<List<Common_Format>> getFILES() {
        return FILES;
    }

    public void setFILES(List<List<Common_Format>> FILES) {
        this.FILES = FILES;
    }

    public List<List<Common_Format>> getSNAG_STATUS() {
        return SNAG_STATUS;
    }

    public void setSNAG_STATUS(List<List<Common_Format>> SNAG_STATUS) {
        this.SNAG_STATUS = SNAG_STATUS;
    }

    /**
     * The getter and setter copy the field's unusual casing, so callers must use getgROUPHEADER
     * exactly, while the JSON key stays GROUP_HEADER.
     */
    public List<List<Common_Format>> getgROUPHEADER() {
        return gROUPHEADER;
    }

    public void setgROUPHEADER(List<List<Common_Format>> gROUPHEADER) {
        this.gROUPHEADER = gROUPHEADER;
    }

    public List<List<Common_Format>> getISSUE_LIST() {
        return ISSUE_LIST;
    }

    public void setISSUE_LIST(List<List<Common_Format>> ISSUE_LIST) {
        this.ISSUE_LIST = ISSUE_LIST;
    }

    public List<List<Common_Format>> getISSUE_HEADER() {
        return ISSUE_HEADER;
    }

    public void setISSUE_HEADER(List<List<Common_Format>> ISSUE_HEADER) {
        this.ISSUE_HEADER = ISSUE_HEADER;
    }

    public List<List<Common_Format>> getNCR_LIST() {
        return NCR_LIST;
    }

    public void setNCR_LIST(List<List<Common_Format>> NCR_LIST) {
        this.NCR_LIST = NCR_LIST;
    }

    public List<List<Common_Format>> getNCR_HEADER() {
        return NCR_HEADER;
    }

    public void setNCR_HEADER(List<List<Common_Format>> NCR_HEADER) {
        this.NCR_HEADER = NCR_HEADER;
    }

    /**
     * DISTRIBUTION_LIST and the four DL_ tables are separate keys parsed independently; one being
     * present says nothing about whether another is.
     */
    public List<List<Common_Format>> getDISTRIBUTION_LIST() {
        return DISTRIBUTION_LIST;
    }

    public void setDISTRIBUTION_LIST(List<List<Common_Format>> DISTRIBUTION_LIST) {
        this.DISTRIBUTION_LIST = DISTRIBUTION_LIST;
    }

    public List<List<Common_Format>> getDL_DETAILS() {
        return DL_DETAILS;
    }

    public void setDL_DETAILS(List<List<Common_Format>> DL_DETAILS) {
        this.DL_DETAILS = DL_DETAILS;
    }

    public List<List<Common_Format>> getDL_USER_EXTERNAL() {
        return DL_USER_EXTERNAL;
    }

    public void setDL_USER_EXTERNAL(List<List<Common_Format>> DL_USER_EXTERNAL) {
        this.DL_USER_EXTERNAL = DL_USER_EXTERNAL;
    }

    public List<List<Common_Format>> getDL_GROUPS() {
        return DL_GROUPS;
    }

    public void setDL_GROUPS(List<List<Common_Format>> DL_GROUPS) {
        this.DL_GROUPS = DL_GROUPS;
    }

    public List<List<Common_Format>> getDL_USER() {
        return DL_USER;
    }

    public void setDL_USER(List<List<Common_Format>> DL_USER) {
        this.DL_USER = DL_USER;
    }
}
