/*
 * Holds one folder row as sixteen properties: ids, a name, a level, a folder string and a set of
 * int flags and type codes. Fourteen fields are primitive int and two are String, so an unset
 * number reads as 0 and an unset name or string reads as null. Each accessor reads or writes only
 * its own field. No method interprets the flag values or checks them against one another.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses;

public class NucleusSmartFolder {

    private int FOLDER_ID;
    /**
     * The parent is recorded only as this int. No reference to another NucleusSmartFolder is held,
     * and nothing here checks that the value matches any folder's FOLDER_ID.
     */
    private int PARENT_FOLDER_ID;
    private String FOLDER_NAME;
    /**
     * Not derived from or checked against the parent's level; it is whatever the setter was given.
     */
    private int LEVEL_NUMBER;
    private String FOLDER_STRING;
    private int FOLDER_ACCESS_TYPE;
    /**
     * IS_HIDDEN and the flags below are ints rather than booleans. A folder whose flag was never
     * set reads 0, the same as an explicit 0.
     */
    private int IS_HIDDEN;
    private int PARENT_IS_HIDDEN;
    private int OBJECT_TYPE;
    private int OBJECT_SUB_TYPE;
    private int PARENT_PUBLISHED;

    /**
     * Stored as given, not computed from any list of child folders, since the class holds none.
     */
    private int CHILD_EXISTS;
    private int IS_SYSTEM_FOLDER;
    private int HAS_CUSTOM_RULE;
    private int SYS_CRITERIA_ID;
    private int ORPHAN;


    public int getFOLDER_ID() {
        return FOLDER_ID;
    }

    public void setFOLDER_ID(int FOLDER_ID) {
        this.FOLDER_ID = FOLDER_ID;
    }

    public int getPARENT_FOLDER_ID() {
        return PARENT_FOLDER_ID;
    }

    public void setPARENT_FOLDER_ID(int PARENT_FOLDER_ID) {
        this.PARENT_FOLDER_ID = PARENT_FOLDER_ID;
    }

    public String getFOLDER_NAME() {
        return FOLDER_NAME;
    }

    public void setFOLDER_NAME(String FOLDER_NAME) {
        this.FOLDER_NAME = FOLDER_NAME;
    }

    public int getLEVEL_NUMBER() {
        return LEVEL_NUMBER;
    }

    public void setLEVEL_NUMBER(int LEVEL_NUMBER) {
        this.LEVEL_NUMBER = LEVEL_NUMBER;
    }

    public String getFOLDER_STRING() {
        return FOLDER_STRING;
    }

    public void setFOLDER_STRING(String FOLDER_STRING) {
        this.FOLDER_STRING = FOLDER_STRING;
    }

    public int getFOLDER_ACCESS_TYPE() {
        return FOLDER_ACCESS_TYPE;
    }

    public void setFOLDER_ACCESS_TYPE(int FOLDER_ACCESS_TYPE) {
        this.FOLDER_ACCESS_TYPE = FOLDER_ACCESS_TYPE;
    }

    public int getIS_HIDDEN() {
        return IS_HIDDEN;
    }

    public void setIS_HIDDEN(int IS_HIDDEN) {
        this.IS_HIDDEN = IS_HIDDEN;
    }

    public int getPARENT_IS_HIDDEN() {
        return PARENT_IS_HIDDEN;
    }

    public void setPARENT_IS_HIDDEN(int PARENT_IS_HIDDEN) {
        this.PARENT_IS_HIDDEN = PARENT_IS_HIDDEN;
    }

    public int getOBJECT_TYPE() {
        return OBJECT_TYPE;
    }

    public void setOBJECT_TYPE(int OBJECT_TYPE) {
        this.OBJECT_TYPE = OBJECT_TYPE;
    }

    public int getOBJECT_SUB_TYPE() {
        return OBJECT_SUB_TYPE;
    }

    public void setOBJECT_SUB_TYPE(int OBJECT_SUB_TYPE) {
        this.OBJECT_SUB_TYPE = OBJECT_SUB_TYPE;
    }

    public int getPARENT_PUBLISHED() {
        return PARENT_PUBLISHED;
    }

    public void setPARENT_PUBLISHED(int PARENT_PUBLISHED) {
        this.PARENT_PUBLISHED = PARENT_PUBLISHED;
    }

    public int getCHILD_EXISTS() {
        return CHILD_EXISTS;
    }

    public void setCHILD_EXISTS(int CHILD_EXISTS) {
        this.CHILD_EXISTS = CHILD_EXISTS;
    }

    public int getIS_SYSTEM_FOLDER() {
        return IS_SYSTEM_FOLDER;
    }

    public void setIS_SYSTEM_FOLDER(int IS_SYSTEM_FOLDER) {
        this.IS_SYSTEM_FOLDER = IS_SYSTEM_FOLDER;
    }

    public int getHAS_CUSTOM_RULE() {
        return HAS_CUSTOM_RULE;
    }

    public void setHAS_CUSTOM_RULE(int HAS_CUSTOM_RULE) {
        this.HAS_CUSTOM_RULE = HAS_CUSTOM_RULE;
    }

    public int getSYS_CRITERIA_ID() {
        return SYS_CRITERIA_ID;
    }

    public void setSYS_CRITERIA_ID(int SYS_CRITERIA_ID) {
        this.SYS_CRITERIA_ID = SYS_CRITERIA_ID;
    }

    public int getORPHAN() {
        return ORPHAN;
    }

    public void setORPHAN(int ORPHAN) {
        this.ORPHAN = ORPHAN;
    }
}
