/*
 * Carries one record of folder, sheet, revision, task, order and genealogy values as mutable
 * properties. There is no logic beyond storing and returning each field. The class implements
 * Serializable without declaring a serialVersionUID, so the runtime derives one from the class
 * shape. Adding, removing or retyping fields therefore makes previously serialized instances fail
 * to deserialize.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses;

import java.io.Serializable;

public class ExistingAttachCustom implements Serializable {
    /**
     * All numeric fields are Integer, so each is null until its setter runs. Unboxing an unset one
     * throws a NullPointerException.
     */
    private Integer SheetNumber;
    private Integer FolderNumber;
    private Integer Folder_Criteria_Id;
    private Integer genoKey;
    private Integer orderId;
    private Integer revisionNumber;
    private String FolderName;
    private Integer taskId;
    /**
     * Type has no getType or setType; it is read and written only through getFrom and setFrom.
     */
    private String Type;
    /**
     * Spelled Genalogy here but Genealogy in the key field below. Each accessor pair keeps its own
     * field's spelling, so search for both when renaming.
     */
    private String Document_Genalogy_String;
    private Integer Document_Genealogy_Key;
    private String Reserved_Document_Number;

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    /**
     * A String held alongside the numeric taskId; nothing here keeps the two in step.
     */
    private String TaskName;

    public Integer getFolderNumber() {
        return FolderNumber;
    }

    public void setFolderNumber(Integer folderNumber) {
        FolderNumber = folderNumber;
    }

    public String getFolderName() {
        return FolderName;
    }

    public void setFolderName(String folderName) {
        FolderName = folderName;
    }

    public Integer getFolder_Criteria_Id() {
        return Folder_Criteria_Id;
    }

    public void setFolder_Criteria_Id(Integer folder_Criteria_Id) {
        Folder_Criteria_Id = folder_Criteria_Id;
    }

    public Integer getGenoKey() {
        return genoKey;
    }

    public void setGenoKey(Integer genoKey) {
        this.genoKey = genoKey;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getRevisionNumber() {
        return revisionNumber;
    }

    public void setRevisionNumber(Integer revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getFrom() {
        return Type;
    }

    public void setFrom(String from) {
        Type = from;
    }

    public String getDocument_Genalogy_String() {
        return Document_Genalogy_String;
    }

    public void setDocument_Genalogy_String(String document_Genalogy_String) {
        Document_Genalogy_String = document_Genalogy_String;
    }

    public String getReserved_Document_Number() {
        return Reserved_Document_Number;
    }

    public void setReserved_Document_Number(String reserved_Document_Number) {
        Reserved_Document_Number = reserved_Document_Number;
    }

    public Integer getDocument_Genealogy_Key() {
        return Document_Genealogy_Key;
    }

    public void setDocument_Genealogy_Key(Integer document_Genealogy_Key) {
        Document_Genealogy_Key = document_Genealogy_Key;
    }

    public Integer getSheetNumber() {
        return SheetNumber;
    }

    public void setSheetNumber(Integer sheetNumber) {
        SheetNumber = sheetNumber;
    }
}
