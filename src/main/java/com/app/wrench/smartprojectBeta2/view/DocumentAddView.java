/*
 * Declares the callbacks that a document-add screen implements to receive results. Most operations
 * come as a pair: one method takes a typed response model and the other takes a String error
 * message. The operations cover object search, adding the document, numbering templates and
 * numbering blocks, revisions and revision series, and the system, area, sheet size, approval
 * requirement, life cycle status and custom property lookups. They also cover field settings,
 * folder links, permission checks, project details and project security. The interface does not
 * fix the order in which callbacks arrive, so an implementer must handle each one on its own.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.AddDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentNumberingTemplateResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.RevisionSeriesDetailsList;
import com.app.wrench.smartprojectBeta2.model.Masters.SheetSizeList;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.GeneratedNumberResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.NumberingBlocksResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusPersonalFolderObjectLinkResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalRequirementListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOVResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.EnableProjectSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GetMobileObjectFieldSettingsResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.LifeCycleStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.MobileObjectFieldSettings;
import com.app.wrench.smartprojectBeta2.model.Utilities.SystemListResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DocumentOperationResponse;
import com.app.wrench.smartprojectBeta2.model.project.GetProjectBasicDetailsResponse;

public interface DocumentAddView {
    void addSearchObjectDetails(SearchObjectResponse searchObjectResponse);

    void addSearchObjectDetailsError(String errorMessage);

    /**
     * Receives an int API version alongside the add result, so the handler can branch by version.
     * addLoadNumberingBlocks carries the same extra argument.
     */
    void addDocumentDetails(AddDocumentResponse addDocumentResponse, int currentApiVersion);

    void addDocumentError(String errorMessage);

    void addNumberingDetails(DocumentNumberingTemplateResponse documentNumberingTemplateResponse);

    void addNumberingDetailsError(String errorMessage);

    /**
     * The revision result arrives as a boxed Integer rather than a response model. A null argument
     * would throw on unboxing, so an implementer must check for it before using the value as an
     * int.
     */
    void addRevisionDetails(Integer revisionDetails);

    void addRevisionDetailsError(String errorMessage);

    void addRevisionSeriesDetails(RevisionSeriesDetailsList revisionSeriesDetailsList);

    void addRevisionSeriesDetailsError(String errorMessage);

    /**
     * Unlike addRevisionSeriesDetails, this method carries a second String, newAdded, alongside
     * the series list. Its error path is addNewRevisionSeriesDetailsError, not the plain revision
     * series error.
     */
    void addNewRevisionSeriesDetails(RevisionSeriesDetailsList revision_series, String newAdded);

    void addNewRevisionSeriesDetailsError(String errorMessage);

    void addSystemCode(SystemListResponse systemCodeResponse);

    void addSystemCodeError(String errorMessage);

    void addGeneratedNumberError(String errorMessage);

    void addGenerateNumber(GeneratedNumberResponse generateNumberResponse);

    void addPersonalFolderObjectLink(NucleusPersonalFolderObjectLinkResponse nucleusPersonalFolderObjectLinkResponse);

    void addPersonalFolderObjectLinkError(String errorMessage);

    /**
     * The single-value lookup and the multiple-value lookup below both deliver a
     * CustomPropertyLOVResponse. The handler can tell them apart only by which method is called.
     */
    void addCustomPropertyLov(CustomPropertyLOVResponse customPropertyLOVResponse);

    void addCustomPropertyLovError(String errorMessage);

    void addCustomPropertyMultipleLOV(CustomPropertyLOVResponse customPropertyLOVResponse);

    void addCustomPropertyMultipleLovError(String errorMessage);

    void addSheetSize(SheetSizeList sheetSizeList);

    void addSheetSizeError(String errorMessage);

    void addAreaCode(AreaListResponse areaListResponse);

    void addAreaCodeError(String errorMessage);

    void addGetMobileObjectProperties(GetMobileObjectFieldSettingsResponse getMobileObjectFieldSettingsResponse);

    void addGetMobileObjectPropertiesError(String errorMessage);

    /**
     * Takes a String url beside the status list. Its error counterpart is named
     * addLifeCycleStatusError, without the Get prefix.
     */
    void addGetLifeCycleStatus(LifeCycleStatusListResponse lifeCycleStatusListResponse, String url);

    void addLifeCycleStatusError(String errorMessage);

    /**
     * This method has no matching error callback in this interface. It pairs the custom property
     * lookup response with a MobileObjectFieldSettings value passed alongside it.
     */
    void addCustomPropertyNoDialog(CustomPropertyLOVResponse customPropertyLOVResponse, MobileObjectFieldSettings custom_property_name_value);

    void addApprovalRequirementCode(ApprovalRequirementListResponse approvalRequirementListResponse);

    void addApprovalRequirementError(String errorMessage);

    void addLoadNumberingBlocks(NumberingBlocksResponse numberingBlocksResponse, int currentApiVersion);

    void addLoadNumberingBlocksError(String errorMessage);

    /**
     * The permission check answer arrives as a plain BaseResponse. Its error counterpart is
     * getPermissionToAddRelatedItemToTaskPreError.
     */
    void getPermissionToAddRelatedItemToTaskResponse(BaseResponse baseResponse);

    void getPermissionToAddRelatedItemToTaskPreError(String errorMessage);

    void getProjectDetailsResponse(GetProjectBasicDetailsResponse getProjectBasicDetailsResponse);

    void getProjectDetailsError(String errorMessage);
    void getLinkDocumentLinkDocumentToObjectResponse(DocumentOperationResponse documentOperationResponse);

    void getLinkDocumentLinkDocumentToObjectError(String errorMessage);

    void getEnabledProjectSecurity(EnableProjectSecurityResponse enableProjectSecurityResponse);

    void getEnableProjectSecurityError(String errorMessage);
}
