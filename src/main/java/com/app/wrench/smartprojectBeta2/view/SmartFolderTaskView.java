/*
 * Callbacks for a smart-folder task list, covering task loading, single-item refresh, related
 * documents, security checks, rule details and basic task details. Each success method has an
 * error counterpart that takes a message string. The exception is taskViewResponseLoad, which has
 * no error method of its own.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.customDataClasses.UpdateTaskCustom;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderTaskDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskBasicDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRelatedDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRuleDetailsResponse;

public interface SmartFolderTaskView {

    /**
     * The position identifies which list item the bulk security result applies to.
     */
    void getSecurityResponse(BulkCheckSecurityResponse bulkCheckSecurityResponse, int position);
    void getSecuirtyError(String errorMsg);

    void taskViewError(String response);
    void taskViewResponse(GetSmartFolderTaskDetailsResponse getSmartFolderTaskDetailsResponse);

    /**
     * This is a second delivery path for the same response type as taskViewResponse, with no error
     * method of its own.
     */
    void taskViewResponseLoad(GetSmartFolderTaskDetailsResponse getSmartFolderTaskDetailsResponse);

    /**
     * Returns a single task's details with an adapter position that identifies the row.
     */
    void getSingleItemResponseView(GetSmartFolderTaskDetailsResponse getSmartFolderTaskDetailsResponse, int adapterPosition);
    void getSingleItemResponseError(String error);

    void getTaskRelatedDocumentError(String error);

    void getTaskRelatedDocumentView(TaskRelatedDocumentResponse taskRelatedDocumentResponse);

    /**
     * The operation names the action the security check covers, so one callback can serve several
     * actions.
     */
    void getSecurityConfigurationView(BulkCheckSecurityResponse bulkCheckSecurityResponse, String operation);

    void getSecurityConfigurationError(String error);

    /** Task Rule details  */
    void taskRuleDetailsView(TaskRuleDetailsResponse taskRuleDetailsResponse);
    void taskRuleDetailsError(String error);

    /** Task basic details error  */
    void taskBasicDetailError(String error);

    /** Task basic details  */
    void taskBasicDetailsResponse(TaskBasicDetailsResponse taskBasicDetailsResponse,
                                  UpdateTaskCustom taskCustom,
                                  String docId, int adapterPosition);
}
