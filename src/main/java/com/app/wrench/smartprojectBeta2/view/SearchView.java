/*
 * Callbacks for a search screen: search results and their paginated follow-ups, bulk security
 * checks, related documents, document links, task and workflow details, and permission settings.
 * Most success callbacks carry context beside the response, such as a list position, an operation
 * name or a document reference id. The implementation can use that context to match a result to
 * the item or action it belongs to.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.customDataClasses.UpdateTaskCustom;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskBasicDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRelatedDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DocumentOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectWFInformationResponse;

import java.util.List;

public interface SearchView {

    /**
     * The position identifies which list item the bulk security result belongs to.
     */
    void getSecurityResponse(BulkCheckSecurityResponse bulkCheckSecurityResponse, int position);
    void getSecuirtyError(String errorMsg);

    void searchObjectResponseback(SearchObjectResponse searchObjectResponse);
    /**
     * This is a separate entry point from searchObjectResponseback for a paginated fetch, so the
     * implementation can tell which kind of result arrived. Both methods are paired with the
     * single searchObjectResponseError.
     */
    void searchObjectResponsebackPagination(SearchObjectResponse searchObjectResponse);
    void searchObjectResponseError(String errorMsg);

    void searchRelatedDocumentError(String errorMsg);

    void getSearchRelatedDocumentView(TaskRelatedDocumentResponse taskRelatedDocumentResponse);

   /**
    * Delivers the bulk security result together with an operation name, so one callback can serve
    * checks made for different operations.
    */
   void getSecurityConfigurationView(BulkCheckSecurityResponse bulkCheckSecurityResponse, String operation);

   void getSecurityConfigurationError(String errorMsg);

   /**
    * Delivers search items together with the position they relate to.
    */
   void searchObjectItemsResponse(SearchObjectResponse searchResponse, int position);
   void searchObjectItemsError(String errorMsg);

   void getDocumentLinkObjectError(String errorMsg);
   /**
    * The docRefId comes with the response, so the implementation knows which document the link
    * operation concerns.
    */
   void getDocumentLinkObjectResponse(DocumentOperationResponse response,
                                      String docRefId);

   /** Task detail  */
   void searchTaskDetailError(String error);
   /**
    * Besides the task details, this passes back an UpdateTaskCustom, a docRefId and an adapter
    * position.
    */
   void searchtaskDetailResponse(TaskBasicDetailsResponse taskBasicDetailsResponse,
                                 UpdateTaskCustom updateTask, String docRefId, int adapterPosition);

   /** Get Workflow details  */
   void getWorkflowDetailsError(String error);
   /**
    * The workflow information arrives with the selected objects, an adapter position and a
    * docRefId.
    */
   void getWorkflowDetailsResponse(ObjectWFInformationResponse workFlowResponse,
                                        List<SelectedObjects> selectedObjects,
                                        int adapterPosition, String docRefId);

   /** Get permission details  */
   void getPermissionDetailError(String error);
   /**
    * Unlike most success callbacks here, this one takes a plain BaseResponse with no position or
    * id.
    */
   void getPermissionDetailsResponse(BaseResponse defaultSettingsResponse);
}
