/*
 * Holds the parameters for a request for a custom property's list of values, on top of whatever
 * BaseRequest holds. Callers fill it through setters, and the getters read the fields back. Every
 * identifier except LovId is a primitive int, so a setter that is never called leaves 0, and a
 * receiver cannot tell an unset id from an explicit 0.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

public class CustomPropertyLOVRequest extends BaseRequest{
    private int ClassId;
    private int CharId;
    private int ObjectId;
    private int ObjectType;
    /**
     * The only identifier held as a nullable Integer, so it can stay unset (null) while every
     * other id defaults to 0.
     */
    private Integer LovId;
    private int RevisionNo;
    private int ProjectID;
    /**
     * The only text parameter; it stays null unless setCharIdClassIdCombination is called.
     */
    private String CharIdClassIdCombination;
    private int FolderID;
    private int ParentObjectType;
    private int ParentObjectID;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public int getCharId() {
        return CharId;
    }

    public void setCharId(int charId) {
        CharId = charId;
    }

    /**
     * Returns int, so the Integer field is unboxed here; calling this before setLovId has stored a
     * non-null value throws NullPointerException.
     */
    public int getLovId() {
        return LovId;
    }

    public void setLovId(Integer lovId) {
        LovId = lovId;
    }

    public int getObjectId() {
        return ObjectId;
    }

    public void setObjectId(int objectId) {
        ObjectId = objectId;
    }

    public int getObjectType() {
        return ObjectType;
    }

    public void setObjectType(int objectType) {
        ObjectType = objectType;
    }

    public int getRevisionNo() {
        return RevisionNo;
    }

    public void setRevisionNo(int revisionNo) {
        RevisionNo = revisionNo;
    }

    public int getProjectID() {
        return ProjectID;
    }

    public void setProjectID(int projectID) {
        ProjectID = projectID;
    }

    public String getCharIdClassIdCombination() {
        return CharIdClassIdCombination;
    }

    public void setCharIdClassIdCombination(String charIdClassIdCombination) {
        CharIdClassIdCombination = charIdClassIdCombination;
    }

    public int getFolderID() {
        return FolderID;
    }

    public void setFolderID(int folderID) {
        FolderID = folderID;
    }

    public int getParentObjectType() {
        return ParentObjectType;
    }

    public void setParentObjectType(int parentObjectType) {
        ParentObjectType = parentObjectType;
    }

    public int getParentObjectID() {
        return ParentObjectID;
    }

    public void setParentObjectID(int parentObjectID) {
        ParentObjectID = parentObjectID;
    }
}
