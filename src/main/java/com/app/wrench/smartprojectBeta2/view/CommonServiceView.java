/*
 * Declares the callbacks for shared service operations used across screens: user profile updates,
 * object search, smart-folder document details, associated documents, file-type checks, document
 * download and workflow start, close and stage users. Most success methods take, besides the
 * response, the Context and other values such as an object id, a list position or typed text.
 * Because these values come back with the result, the implementer can continue a multi-step
 * operation without keeping state between calls. Each operation has a matching method that takes a
 * String error.
 */
package com.app.wrench.smartprojectBeta2.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.AddAssoDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.DocGenealogyPropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentOperationParameters;
import com.app.wrench.smartprojectBeta2.model.Documents.DownloadDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.GetDocumentPropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.PrevalidateDownloadDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.UpdateUserProfileDisplayPictureResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.UpdateUserResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderRuleCriteriaMappingValuesResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApplicationConfigResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GetRestrictedFileTypesResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DocumentOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStageResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetWFStageUserResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.TaskOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFStageResourceDetailsBulkResponse;

import java.util.List;

public interface CommonServiceView {

    void updateUserProfileApiResponse(UpdateUserProfileDisplayPictureResponse createSheetResponse);

    void updateUserProfileApiError(String error);

    void updateUserApiResponse(UpdateUserResponse createSheetResponse);

    void updateUserError(String error);

    /**
     * Receives the Context, the business object id and the list position along with the search
     * result, so the result can be applied to one specific item on a specific screen.
     */
    void searchObjectViewResponse(SearchObjectResponse searchObjectResponse, Context context, String businessobject_id, int position);

    void searchObjectError(String errorMessage);

    /**
     * This is the first step of a chain. The rule-criteria response received here is passed,
     * together with the same id and position, to addDocumentPropertiesResponse, which also adds
     * the document properties.
     */
    void addSmartFolderRulecriteriaResponse(GetSmartFolderRuleCriteriaMappingValuesResponse smartFolderRulecriteriaResponse, Context context, String businessobject_id, int position);

    void addSmartFodlerRuleCriteriaError(String error);

    /**
     * Carries the rule criteria from the previous step plus the document properties. startPostion
     * and position appear again in addSmartFolderDocGeneGenealogyProperties, so the implementer
     * can continue the same range.
     */
    void addDocumentPropertiesResponse(Context context, GetSmartFolderRuleCriteriaMappingValuesResponse smartFolderRulecriteriaResponse, String businessobject_id, int startPostion, int position, GetDocumentPropertiesResponse getDocumentPropertiesResponse);

    void addDocumentPropertiesError(String error);

    /**
     * This is the last step of the chain. It has every earlier result plus the genealogy
     * properties, so nothing needs to be stored between the steps.
     */
    void addSmartFolderDocGeneGenealogyProperties(DocGenealogyPropertiesResponse docGenealogyProperties, Context context, GetSmartFolderRuleCriteriaMappingValuesResponse smartFolderRulecriteriaResponse, String businessobject_id, int startPostion, int position, GetDocumentPropertiesResponse getDocumentPropertiesResponse);

    void addSmartFolderDocGeneGenealogyPropertiesError(String error);

    void addAssociatedDocumentResponse(AddAssoDocumentResponse addAssoDocumentResponse, Context context, String businessObjectName);

    void addAssociatedDocumentError(String error);

    /**
     * Passes back the Intent and Activity with the next-stage result, so the implementer can
     * finish or start navigation from the screen that asked.
     */
    void getNextStageresponse(GetNextStageResponse getNextStageResponse, Intent intent, Activity createTaskActivity);

    void getNextStageError(String error);

    /**
     * Returns the file name and path with the restricted-types list, so the implementer can check
     * that file against the list before uploading it.
     */
    void getUploadFileTypeResponse(GetRestrictedFileTypesResponse getRestrictedFileTypesResponsesponse, Context context, String file_name, String file_path);

    void getuploadFileTypeError(String error);

    void downloadDocument(DownloadDocumentResponse downloadDocumentResponse, Context context);

    void downloadDocumentError(String error);

    /**
     * The position passed in with the pre-validation result appears again in
     * closeWorkflowStartResponse and workflowStageUsersResponse.
     */
    void startWorkFlowCommon(PreValidatedWorkflowOperationResponse preValidatedWorkflowOperationResponse, Context context, int position);
    void startWorkflowCommonError(String error);

    void closeWorkflowResponse(DocumentOperationResponse documentOperationResponse, Context context);

    void closeWorkflowError(String error);

    /**
     * Carries the pre-validated object list and the typed message next to the stage resource
     * details, so a later workflow call can be built from these arguments alone.
     */
    void closeWorkflowStartResponse(WFStageResourceDetailsBulkResponse wfStageResourceDetailsBulkResponse, List<PreValidatedWorkflowOperationObjectInfo> objects, Context context, int position, String typed_msg);

    void closeWorkflowStartError(String error);

    void closeTaskWorkflowResponse(TaskOperationResponse taskOperationResponsen, Context context);

    void closeTaskWorkflowError(String error);

    /**
     * Returns the original DocumentOperationParameters with the pre-validation result, so the
     * implementer can go on to the actual download with the same parameters.
     */
    void preValidateDocumentDownload(PrevalidateDownloadDocumentResponse prevalidateDownloadDocumentResponse, List<DocumentOperationParameters> documentOperationParameters, Context context);

    void preValidateDocumentDownloadError(String error);

    /**
     * Same pass-through values as closeWorkflowStartResponse, with position first.
     */
    void workflowStageUsersResponse(int position, GetWFStageUserResponse documentGetWFStageUserResponse, List<PreValidatedWorkflowOperationObjectInfo> objects, Context context, String typed_msg);

    void  workflowStageUsersError(String error);

    /**
     * Receives user_name and password with the configuration, so the implementer can continue a
     * sign-in that depends on the configuration.
     */
    void getApplicationConfigurationResponse(ApplicationConfigResponse applicationConfigResponse, Context context, String user_name, String password);

    /**
     * Despite its name, this is the error partner of getApplicationConfigurationResponse and takes
     * only the message.
     */
    void getApplicationConfiguration(String error);



}
