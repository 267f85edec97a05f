/*
 * Read-only model filled from JSON by Gson: each private field is bound to the key named in its
 * @SerializedName, and only getters are declared, so values come solely from deserialization.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddDocumentResponseInfo {

    /**
     * A key missing from the payload leaves an int at 0 and a String at null, so a DocumentId or
     * FileId of 0 cannot be told apart from an absent one.
     */
    @SerializedName("ProcessId")
    @Expose
    private int ProcessId;

    /**
     * ProcessStatus is a raw int and ProcessErrorMessage a raw String; nothing here interprets
     * them, so the caller decides what each status value means.
     */
    @SerializedName("ProcessStatus")
    @Expose
    private int ProcessStatus;

    @SerializedName("ProcessErrorMessage")
    @Expose
    private String ProcessErrorMessage;

    @SerializedName("DocumentId")
    @Expose
    private int DocumentId;

    @SerializedName("FileId")
    @Expose
    private int FileId;

    @SerializedName("CorrespondenceId")
    @Expose
    private int CorrespondenceId;

    @SerializedName("AddRevisions")
    @Expose
    private int AddRevisions;

    @SerializedName("DocumentNumber")
    @Expose
    private String DocumentNumber;

    @SerializedName("SheetNumber")
    @Expose
    private String SheetNumber;

    public int getProcessId() {
        return ProcessId;
    }

    public int getProcessStatus() {
        return ProcessStatus;
    }

    public String getProcessErrorMessage() {
        return ProcessErrorMessage;
    }

    public int getDocumentId() {
        return DocumentId;
    }

    public int getFileId() {
        return FileId;
    }

    public int getCorrespondenceId() {
        return CorrespondenceId;
    }

    public int getAddRevisions() {
        return AddRevisions;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public String getSheetNumber() {
        return SheetNumber;
    }
}
