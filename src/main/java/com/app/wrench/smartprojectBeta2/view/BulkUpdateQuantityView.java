/*
 * Declares the callbacks for a bulk quantity update: the object search, a bulk security check,
 * task details and submitting the updated progress. Each has a success method with a response
 * model and an error method with a String.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderTaskDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateProgressResponse;

public interface BulkUpdateQuantityView {
    void searchObjectResponseback(SearchObjectResponse searchObjectResponse);
    void searchObjectResponseError(String error);

    /**
     * Receives task_id together with the security result, so the implementer can tie each
     * permission check to its task.
     */
    void getSecurityConfigurationView(BulkCheckSecurityResponse response, String task_id);
    void getSecurityConfigurationError(String error);

    void taskViewResponse(GetSmartFolderTaskDetailsResponse response);
    void taskViewError(String error);

    /**
     * Reports the result of submitting the new quantities as an UpdateProgressResponse.
     */
    void sendUpdateQuantityResponse(UpdateProgressResponse response);
    void sendUpdateQuantityError(String error);

}
