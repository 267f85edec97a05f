/*
 * Declares the callbacks for the additional-information step of a correspondence: users, document
 * properties, numbering templates, numbering blocks, generated numbers, object search, calendar
 * details, project security, custom property values and follow-up options. Each success method has
 * a matching error method that takes a String.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentNumberingTemplateResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.FollowupOptions;
import com.app.wrench.smartprojectBeta2.model.Documents.GetDocumentPropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.CalendarDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.GeneratedNumberResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.NumberingBlocksResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOVResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.EnableProjectSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;

public interface CorrespondenceAdditionalInformatonView {
    void getCorrespondenceUserResponse(UserListResponse usersResponse);
    void getCorrespondenceUserResponseError(String errorMessage);

    void GetDocumentPropertiesResponseView(GetDocumentPropertiesResponse getDocumentPropertiesResponse);
    void GetDocumentPropertiesResponseError(String errorMessage);

    /**
     * Delivers the numbering template. Its blocks arrive through getNumberingBlocksResponse and
     * the final number through getGenerateNumberResponse.
     */
    void getDocumentNumberingTemplateResponse(DocumentNumberingTemplateResponse docResponse);
    void getDocumentNumberingTemplateError(String s);

    /**
     * Includes viewid with the blocks, so the implementer can fill the matching input view when
     * more than one is waiting for blocks.
     */
    void getNumberingBlocksResponse(NumberingBlocksResponse docResponse,int viewid);
    void getNumberingBlocksError(String s);

    void getSearchObjectResponse(SearchObjectResponse searchObjectResponse);
    void getSearchObjectError(String errorMessage);

    /**
     * Receives calendar details that the implementer can use for date work on the correspondence.
     */
    void getCalendarDetailsResponse(CalendarDetailsResponse response);
    void getCalendarDetailsError(String errorMessage);

    void getGenerateNumberResponse(GeneratedNumberResponse response);
    void getGenerateNumberError(String errorMessage);

    void getEnabledProjectSecurity(EnableProjectSecurityResponse enableProjectSecurityResponse);
    void getEnableProjectSecurityError(String s);

    void getCustomPropertyLovResponse(CustomPropertyLOVResponse customPropertyLOVResponse);
    void getCustomPropertyLovError(String s);

    /**
     * Receives the follow-up options. Unlike the other success callbacks, its name has no Response
     * suffix.
     */
    void getFollowupOptions(FollowupOptions followupOptions);
    void getFollowupError(String errorMessage);


}
