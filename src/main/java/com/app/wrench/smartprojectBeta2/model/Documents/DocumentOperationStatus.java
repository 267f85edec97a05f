/*
 * Reports the outcome of one document's operation as mapped from JSON by Gson, read through
 * getters only; DownloadDocumentResponse holds a list of these. Besides the document's number,
 * description, sheet and file name, it carries a process id and status, an error code and message,
 * a new file id, a routing id, and copy and view permissions. All numeric fields are primitive
 * ints, so any key missing from the JSON reads as 0, the same as a sent 0.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentOperationStatus {

    @SerializedName("ProcessId")
    @Expose
    private int ProcessId;
    @SerializedName("DocumentId")
    @Expose
    private int DocumentId;
    @SerializedName("DocumentNumber")
    @Expose
    private String DocumentNumber;
    @SerializedName("DocumentDescription")
    @Expose
    private String DocumentDescription;
    @SerializedName("SheetNumber")
    @Expose
    private String SheetNumber;
    @SerializedName("FileName")
    @Expose
    private String FileName;
    /**
     * A String, while DocumentOperationParameters and DownloadDocumentRequest hold association
     * type as a number, so this value needs converting before it can go into their setters.
     */
    @SerializedName("AssociationType")
    @Expose
    private String AssociationType;
    @SerializedName("ProcessStatus")
    @Expose
    private int ProcessStatus;
    @SerializedName("ProcessErrorMessage")
    @Expose
    private String ProcessErrorMessage;
    @SerializedName("NewFileId")
    @Expose
    private int NewFileId;
    @SerializedName("ErrorCode")
    @Expose
    private int ErrorCode;
    @SerializedName("RoutingID")
    @Expose
    private int RoutingID;
    @SerializedName("ProcessDescription")
    @Expose
    private String ProcessDescription;
    @SerializedName("ObjectNumber")
    @Expose
    private String ObjectNumber;
    /**
     * Kept as the raw JSON text; this class does no date parsing.
     */
    @SerializedName("PlanDate")
    @Expose
    private String PlanDate;
    /**
     * CanCopy and CanView are ints rather than booleans, so callers test them as numbers, and a
     * missing key gives 0.
     */
    @SerializedName("CanCopy")
    @Expose
    private int CanCopy;
    @SerializedName("CanView")
    @Expose
    private int CanView;

    public int getProcessId() {
        return ProcessId;
    }

    public int getDocumentId() {
        return DocumentId;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public String getDocumentDescription() {
        return DocumentDescription;
    }

    public String getSheetNumber() {
        return SheetNumber;
    }

    public String getFileName() {
        return FileName;
    }

    public String getAssociationType() {
        return AssociationType;
    }

    public int getProcessStatus() {
        return ProcessStatus;
    }

    public String getProcessErrorMessage() {
        return ProcessErrorMessage;
    }

    public int getNewFileId() {
        return NewFileId;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public int getRoutingID() {
        return RoutingID;
    }

    public String getProcessDescription() {
        return ProcessDescription;
    }

    public String getObjectNumber() {
        return ObjectNumber;
    }

    public String getPlanDate() {
        return PlanDate;
    }

    public int getCanCopy() {
        return CanCopy;
    }

    public int getCanView() {
        return CanView;
    }
}
