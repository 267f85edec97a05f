/*
 * Holds the parameters sent with a document-properties request, on top of BaseRequest. Every field
 * is a boxed Integer, Boolean or String, so each one stays null when a caller does not set it.
 * With Gson's default settings, null fields are left out of the JSON, so only the values a caller
 * sets are sent. Each field has a plain getter and setter that neither checks nor converts the
 * value.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDocumentPropertiesRequest extends BaseRequest {
    @SerializedName("CustomizeObject")
    @Expose
    private Integer CustomizeObject;
    @SerializedName("GenoKey")
    @Expose
    private Integer GenoKey;
    @SerializedName("ViewId")
    @Expose
    private Integer ViewId;
    @SerializedName("FileName")
    @Expose
    private String FileName;
    @SerializedName("DocumentCreationType")
    @Expose
    private Integer DocumentCreationType;
    @SerializedName("ParentObjectType")
    @Expose
    private Integer ParentObjectType;
    @SerializedName("ParentObjectId")
    @Expose
    private Integer ParentObjectId;
    /**
     * The explicit null here and on the fields below has the same effect as leaving it out,
     * because a reference field starts as null. For example, CorrespondenceMode has no initializer
     * and still starts as null, just like OrderId.
     */
    @SerializedName("ObjectRelationType")
    @Expose
    private Integer ObjectRelationType = null;
    @SerializedName("OrderId")
    @Expose
    private Integer OrderId = null;
    @SerializedName("CorrespondenceSource")
    @Expose
    private Integer CorrespondenceSource = null;
    @SerializedName("PropertySetID")
    @Expose
    private Integer PropertySetID = null;
    /**
     * ConsiderPropertySet is a Boolean object, so it has three states: true, false, and null when
     * it is not given. Unboxing a null value into a boolean throws NullPointerException, so code
     * reading it should check for null first.
     */
    @SerializedName("ConsiderPropertySet")
    @Expose
    private Boolean ConsiderPropertySet = null;
    /**
     * These keys start in lower case (gridViewID, docViewType, bulkDocumentAdding), while most
     * others start in upper case. JSON keys are matched by exact string, so the case must stay as
     * written.
     */
    @SerializedName("gridViewID")
    @Expose
    private Integer gridViewID = null;
    @SerializedName("docViewType")
    @Expose
    private Integer docViewType = null;
    @SerializedName("bulkDocumentAdding")
    @Expose
    private Boolean bulkDocumentAdding = null;
    @SerializedName("CorrespondenceMode")
    @Expose
    private Integer CorrespondenceMode;
    @SerializedName("CorrespondenceParentDocumentId")
    @Expose
    private Integer CorrespondenceParentDocumentId = null;
    @SerializedName("IncludeAllCustomProperties")
    @Expose
    private Boolean IncludeAllCustomProperties = null;
    /**
     * FieldName and FileName are the only String fields. Here an empty string differs from null:
     * an empty string is still written as a key, while null is left out under Gson's defaults.
     */
    @SerializedName("FieldName")
    @Expose
    private String FieldName = null;
    @SerializedName("ParentRevisionNo")
    @Expose
    private Integer ParentRevisionNo = null;
    @SerializedName("CloneDocId")
    @Expose
    private Integer CloneDocId = null;

    /**
     * Accessors only store and return the field. No setter checks ranges or ids, so a zero or
     * negative value passes through unchanged.
     */
    public Integer getCustomizeObject() {
        return CustomizeObject;
    }

    public void setCustomizeObject(Integer customizeObject) {
        CustomizeObject = customizeObject;
    }

    public Integer getGenoKey() {
        return GenoKey;
    }

    public void setGenoKey(Integer genoKey) {
        GenoKey = genoKey;
    }

    public Integer getViewId() {
        return ViewId;
    }

    public void setViewId(Integer viewId) {
        ViewId = viewId;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public Integer getDocumentCreationType() {
        return DocumentCreationType;
    }

    public void setDocumentCreationType(Integer documentCreationType) {
        DocumentCreationType = documentCreationType;
    }

    public Integer getParentObjectType() {
        return ParentObjectType;
    }

    public void setParentObjectType(Integer parentObjectType) {
        ParentObjectType = parentObjectType;
    }

    public Integer getParentObjectId() {
        return ParentObjectId;
    }

    public void setParentObjectId(Integer parentObjectId) {
        ParentObjectId = parentObjectId;
    }

    public Integer getObjectRelationType() {
        return ObjectRelationType;
    }

    public void setObjectRelationType(Integer objectRelationType) {
        ObjectRelationType = objectRelationType;
    }

    public Integer getOrderId() {
        return OrderId;
    }

    public void setOrderId(Integer orderId) {
        OrderId = orderId;
    }

    public Integer getCorrespondenceSource() {
        return CorrespondenceSource;
    }

    public void setCorrespondenceSource(Integer correspondenceSource) {
        CorrespondenceSource = correspondenceSource;
    }

    public Integer getPropertySetID() {
        return PropertySetID;
    }

    public void setPropertySetID(Integer propertySetID) {
        PropertySetID = propertySetID;
    }

    public Boolean getConsiderPropertySet() {
        return ConsiderPropertySet;
    }

    public void setConsiderPropertySet(Boolean considerPropertySet) {
        ConsiderPropertySet = considerPropertySet;
    }

    public Integer getGridViewID() {
        return gridViewID;
    }

    public void setGridViewID(Integer gridViewID) {
        this.gridViewID = gridViewID;
    }

    public Integer getDocViewType() {
        return docViewType;
    }

    public void setDocViewType(Integer docViewType) {
        this.docViewType = docViewType;
    }

    public Boolean getBulkDocumentAdding() {
        return bulkDocumentAdding;
    }

    public void setBulkDocumentAdding(Boolean bulkDocumentAdding) {
        this.bulkDocumentAdding = bulkDocumentAdding;
    }

    public Integer getCorrespondenceMode() {
        return CorrespondenceMode;
    }

    public void setCorrespondenceMode(Integer correspondenceMode) {
        CorrespondenceMode = correspondenceMode;
    }

    public Integer getCorrespondenceParentDocumentId() {
        return CorrespondenceParentDocumentId;
    }

    public void setCorrespondenceParentDocumentId(Integer correspondenceParentDocumentId) {
        CorrespondenceParentDocumentId = correspondenceParentDocumentId;
    }

    public Boolean getIncludeAllCustomProperties() {
        return IncludeAllCustomProperties;
    }

    public void setIncludeAllCustomProperties(Boolean includeAllCustomProperties) {
        IncludeAllCustomProperties = includeAllCustomProperties;
    }

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public Integer getParentRevisionNo() {
        return ParentRevisionNo;
    }

    public void setParentRevisionNo(Integer parentRevisionNo) {
        ParentRevisionNo = parentRevisionNo;
    }

    public Integer getCloneDocId() {
        return CloneDocId;
    }

    public void setCloneDocId(Integer cloneDocId) {
        CloneDocId = cloneDocId;
    }
}
