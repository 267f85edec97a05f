/*
 * Adds to BaseResponse the details Gson reads for one associated-document operation; only getters
 * are declared, so every value comes from the JSON keys named in the annotations.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssociatedDocumentOperationResponse extends BaseResponse {
    @SerializedName("AssociatedId")
    @Expose
    private int AssociatedId;

    @SerializedName("AssociatedType")
    @Expose
    private int AssociatedType;

    @SerializedName("DocumentNumber")
    @Expose
    private String DocumentNumber;

    @SerializedName("SheetNumber")
    @Expose
    private String SheetNumber;

    @SerializedName("DocumentDescription")
    @Expose
    private String DocumentDescription;

    @SerializedName("FileName")
    @Expose
    private String FileName;

    /**
     * A missing int key reads as 0 and a missing String key as null, so a 0 here may mean either a
     * sent value or an absent one.
     */
    @SerializedName("ProcessStatus")
    @Expose
    private int ProcessStatus;

    @SerializedName("ProcessErrorMessage")
    @Expose
    private String ProcessErrorMessage;

    @SerializedName("linkObjectVersionNo")
    @Expose
    private int linkObjectVersionNo;

    @SerializedName("linkObjectIntRevsionNo")
    @Expose
    private int linkObjectIntRevsionNo;

    /**
     * ParentDocumentId uses the same key as in AssociatedDocumentOperationParameters, so both
     * classes read the same JSON entry.
     */
    @SerializedName("ParentDocumentId")
    @Expose
    private int ParentDocumentId;

    public int getAssociatedType() {
        return AssociatedType;
    }

    public int getAssociatedId() {
        return AssociatedId;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public String getSheetNumber() {
        return SheetNumber;
    }

    public String getDocumentDescription() {
        return DocumentDescription;
    }

    public String getFileName() {
        return FileName;
    }

    public int getProcessStatus() {
        return ProcessStatus;
    }

    public String getProcessErrorMessage() {
        return ProcessErrorMessage;
    }

    public int getLinkObjectVersionNo() {
        return linkObjectVersionNo;
    }

    public int getLinkObjectIntRevsionNo() {
        return linkObjectIntRevsionNo;
    }

    public int getParentDocumentId() {
        return ParentDocumentId;
    }
}
