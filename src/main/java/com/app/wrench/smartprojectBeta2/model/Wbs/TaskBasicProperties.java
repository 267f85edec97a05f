/*
 * Gson model of one task's basic properties: identifiers, name, status, document and part
 * references, ordering and progress settings. Each field maps to a JSON key of the same spelling.
 * Each field is a boxed type or String, so keys absent from the reply read back as null rather
 * than 0 or false. The getters and setters only store and return values; nothing here validates,
 * converts or rounds them.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskBasicProperties {
    /**
     * Identifier fields such as TaskId, WBSId and ParentId are boxed Integers, so comparing two of
     * them needs equals rather than ==, which compares references outside the small cached range.
     */
    @SerializedName("TaskId")
    @Expose
    private Integer TaskId;
    @SerializedName("WBSId")
    @Expose
    private Integer WBSId;
    @SerializedName("TaskRevisionNumber")
    @Expose
    private Integer TaskRevisionNumber;
    @SerializedName("ParentId")
    @Expose
    private Integer ParentId;
    @SerializedName("TaskName")
    @Expose
    private String TaskName;
    /**
     * Status is an Integer code, not an enum, so Gson accepts any number the reply sends.
     */
    @SerializedName("Status")
    @Expose
    private Integer Status;
    @SerializedName("WorkflowTeamId")
    @Expose
    private Integer WorkflowTeamId;
    @SerializedName("SystemId")
    @Expose
    private Integer SystemId;
    @SerializedName("AreaCodeId")
    @Expose
    private Integer AreaCodeId;
    /**
     * GeneologyKey, DocumentGenoKey and PartGenoKey are three separate Integer keys, while
     * DocumentGenealogy below is a String field.
     */
    @SerializedName("GeneologyKey")
    @Expose
    private Integer GeneologyKey;
    @SerializedName("DocumentNumber")
    @Expose
    private String DocumentNumber;
    @SerializedName("DocumentGenoKey")
    @Expose
    private Integer DocumentGenoKey;
    /**
     * SheetNumber and the document numbers are Strings, not numbers, so leading zeros or letters
     * in them pass through unchanged.
     */
    @SerializedName("SheetNumber")
    @Expose
    private String SheetNumber;
    @SerializedName("ClientDocumentNumber")
    @Expose
    private String ClientDocumentNumber;
    @SerializedName("VendorDocumentNumber")
    @Expose
    private String VendorDocumentNumber;
    @SerializedName("ApprovalStatusCode")
    @Expose
    private String ApprovalStatusCode;
    @SerializedName("PartGenoKey")
    @Expose
    private Integer PartGenoKey;
    @SerializedName("Remarks")
    @Expose
    private String Remarks;
    /**
     * Sorting tasks by OrderID with natural ordering would throw on a task whose reply lacked the
     * key, since the field would be null.
     */
    @SerializedName("OrderID")
    @Expose
    private Integer OrderID;
    /**
     * IsSummaryTask is an Integer, not a Boolean, so the reply must send a number for it; a JSON
     * true or false would fail to bind.
     */
    @SerializedName("IsSummaryTask")
    @Expose
    private Integer IsSummaryTask;

    @SerializedName("DocumentGenealogy")
    @Expose
    private String DocumentGenealogy;

    @SerializedName("TaskProgressCapturingMode")
    @Expose
    private Integer TaskProgressCapturingMode;

    /**
     * PercentageDecimalPrecision travels separately from PercentageCompleted, and this class does
     * not apply it to the stored Float.
     */
    @SerializedName("PercentageDecimalPrecision")
    @Expose
    private Integer PercentageDecimalPrecision;

    /**
     * As a Float, 33.33 is held only to single precision: it prints as 33.33, but widened to
     * double it shows as 33.33000183105469.
     */
    @SerializedName("PercentageCompleted")
    @Expose
    private Float PercentageCompleted;

    @SerializedName("WBSReferenceNo")
    @Expose
    private String WBSReferenceNo;

    public Float getPercentageCompleted() {
        return PercentageCompleted;
    }

    public void setPercentageCompleted(Float percentageCompleted) {
        PercentageCompleted = percentageCompleted;
    }

    public String getWBSReferenceNo() {
        return WBSReferenceNo;
    }

    /**
     * The parameter shares the field's name, so this. is what makes the assignment reach the
     * field; without it the field would stay unchanged.
     */
    public void setWBSReferenceNo(String WBSReferenceNo) {
        this.WBSReferenceNo = WBSReferenceNo;
    }

    public Integer getPercentageDecimalPrecision() {
        return PercentageDecimalPrecision;
    }

    public void setPercentageDecimalPrecision(Integer percentageDecimalPrecision) {
        PercentageDecimalPrecision = percentageDecimalPrecision;
    }

    public Integer getTaskProgressCapturingMode() {
        return TaskProgressCapturingMode;
    }

    public void setTaskProgressCapturingMode(Integer taskProgressCapturingMode) {
        TaskProgressCapturingMode = taskProgressCapturingMode;
    }

    public String getDocumentGenealogy() {
        return DocumentGenealogy;
    }

    public void setDocumentGenealogy(String documentGenealogy) {
        DocumentGenealogy = documentGenealogy;
    }

    /**
     * Returns null, not 0, when TaskId was absent, and unboxing that into an int throws
     * NullPointerException.
     */
    public Integer getTaskId() {
        return TaskId;
    }

    public void setTaskId(Integer taskId) {
        TaskId = taskId;
    }

    public Integer getWBSId() {
        return WBSId;
    }

    /**
     * As in setWBSReferenceNo, the parameter shadows the field, so this. is required.
     */
    public void setWBSId(Integer WBSId) {
        this.WBSId = WBSId;
    }

    public Integer getTaskRevisionNumber() {
        return TaskRevisionNumber;
    }

    public void setTaskRevisionNumber(Integer taskRevisionNumber) {
        TaskRevisionNumber = taskRevisionNumber;
    }

    public Integer getParentId() {
        return ParentId;
    }

    public void setParentId(Integer parentId) {
        ParentId = parentId;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public Integer getWorkflowTeamId() {
        return WorkflowTeamId;
    }

    public void setWorkflowTeamId(Integer workflowTeamId) {
        WorkflowTeamId = workflowTeamId;
    }

    public Integer getSystemId() {
        return SystemId;
    }

    public void setSystemId(Integer systemId) {
        SystemId = systemId;
    }

    public Integer getAreaCodeId() {
        return AreaCodeId;
    }

    public void setAreaCodeId(Integer areaCodeId) {
        AreaCodeId = areaCodeId;
    }

    public Integer getGeneologyKey() {
        return GeneologyKey;
    }

    public void setGeneologyKey(Integer geneologyKey) {
        GeneologyKey = geneologyKey;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        DocumentNumber = documentNumber;
    }

    public Integer getDocumentGenoKey() {
        return DocumentGenoKey;
    }

    public void setDocumentGenoKey(Integer documentGenoKey) {
        DocumentGenoKey = documentGenoKey;
    }

    public String getSheetNumber() {
        return SheetNumber;
    }

    public void setSheetNumber(String sheetNumber) {
        SheetNumber = sheetNumber;
    }

    public String getClientDocumentNumber() {
        return ClientDocumentNumber;
    }

    public void setClientDocumentNumber(String clientDocumentNumber) {
        ClientDocumentNumber = clientDocumentNumber;
    }

    public String getVendorDocumentNumber() {
        return VendorDocumentNumber;
    }

    public void setVendorDocumentNumber(String vendorDocumentNumber) {
        VendorDocumentNumber = vendorDocumentNumber;
    }

    public String getApprovalStatusCode() {
        return ApprovalStatusCode;
    }

    public void setApprovalStatusCode(String approvalStatusCode) {
        ApprovalStatusCode = approvalStatusCode;
    }

    public Integer getPartGenoKey() {
        return PartGenoKey;
    }

    public void setPartGenoKey(Integer partGenoKey) {
        PartGenoKey = partGenoKey;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public Integer getOrderID() {
        return OrderID;
    }

    public void setOrderID(Integer orderID) {
        OrderID = orderID;
    }

    public Integer getIsSummaryTask() {
        return IsSummaryTask;
    }

    public void setIsSummaryTask(Integer isSummaryTask) {
        IsSummaryTask = isSummaryTask;
    }
}
