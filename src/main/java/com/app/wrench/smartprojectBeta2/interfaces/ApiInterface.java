/*
 * Declares the HTTP endpoints the app calls on its server, as a Retrofit service interface whose
 * implementation Retrofit generates at runtime. Each method binds one relative path to a request.
 * POST methods serialize their single @Body argument with the converter the Retrofit instance was
 * built with. GET methods send no body and pass any argument as a URL query parameter. Every
 * method returns an unexecuted Call, so nothing goes over the network until the caller runs
 * execute() or enqueue(), and the reply body is converted into the declared generic type. Many
 * endpoints share request or response model classes, so editing one model changes the payload of
 * every endpoint that uses it.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.model.AccessControl.LogoutRequest;
import com.app.wrench.smartprojectBeta2.model.AccessControl.LogoutResponse;
import com.app.wrench.smartprojectBeta2.model.AccessControl.ServerDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.AccessControl.ServerDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Administration.ResetPasswordRequest;
import com.app.wrench.smartprojectBeta2.model.Administration.ResetPasswordResponse;
import com.app.wrench.smartprojectBeta2.model.Authentication.LoginRequest;
import com.app.wrench.smartprojectBeta2.model.Authentication.LoginResponse;
import com.app.wrench.smartprojectBeta2.model.DashBoard.DashboardResponse;
import com.app.wrench.smartprojectBeta2.model.DashBoard.ScurveRequest;
import com.app.wrench.smartprojectBeta2.model.DashBoard.ScurveResponse;
import com.app.wrench.smartprojectBeta2.model.DashBoard.UserBasedProjectRadarDataRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetUserDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.ObjectSearchCriteriaRequest;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.ObjectSearchCriteriaResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectRequest;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.AddAssoDocumentRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.AddAssoDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.AddDocumentRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.AddDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.AssociatedDocsNotInNativeServerVault;
import com.app.wrench.smartprojectBeta2.model.Documents.DeleteAssociatedDocumentRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.DisplayDocumentDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.DocGenealogyPropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentInfoResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentListRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentListResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentNumberingTemplateRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentNumberingTemplateResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.DownloadAssociatedDocumentRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.DownloadAssociatedDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.DownloadDocumentRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.DownloadDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.FollowupOptions;
import com.app.wrench.smartprojectBeta2.model.Documents.FollowupOptionsRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.GetCommentDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.GetCommentsDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.GetDisplayDocumentDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.GetDocumentInfoRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.GetDocumentPropertiesRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.GetDocumentPropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.GetSpecterDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.GetSpecterDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.GetWrenchTypeCorrespondenceGenealogyDetails;
import com.app.wrench.smartprojectBeta2.model.Documents.LinkDocumentToObjectRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.PrevalidateDownloadDocumentRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.PrevalidateDownloadDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.QRCodeDecryptRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.QRCodeDecryptResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.ReleaseDocumentRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.ReleaseDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadfileRequest;
import com.app.wrench.smartprojectBeta2.model.FileManager.FileDetailsReseponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.GetTempFilePathRequest;
import com.app.wrench.smartprojectBeta2.model.FileManager.GetTempFilePathResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageBulkFileRequest;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileRequest;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.CalendarDetailsOfTheDaysRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.CalendarDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.RevisionSeriesDetailsList;
import com.app.wrench.smartprojectBeta2.model.Masters.RevisionSeriesDetailsListRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.SheetSizeList;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.GenerateNumberRequest;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.GeneratedNumberResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.NumberingBlocksResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.NumberingTemplateRequest;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.NumberingTemplateResponse;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityRequest;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Security.CheckSecurityRequest;
import com.app.wrench.smartprojectBeta2.model.Security.CheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderObjectDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderRuleCriteriaMappingValuesRequest;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderRuleCriteriaMappingValuesResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderTaskDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApplicationConfigResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalRequirementListRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalRequirementListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AssociationPurposeResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ControlSettingResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOVRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOVResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.EnableProjectSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ExternalEmailIDsRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.ExternalEmailIDsResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenealogyListRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenealogyListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenerateWorkAsOneURLRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenerateWorkAsOneURLResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GetMobileObjectFieldSettingsRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.GetMobileObjectFieldSettingsResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GetReportsforDashboardRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.GetReportsforDashboardResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GetRestrictedFileTypesResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GroupUsersListRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.HomeRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.HomeResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.InternalApprovalStatusCodeRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.InternalApprovalStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.LifeCycleStatusListRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.LifeCycleStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ModuleConfiguredResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ObjectsProperties;
import com.app.wrench.smartprojectBeta2.model.Utilities.OriginTypeResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.PasswordPoliciesMainResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.PwdPolicyrequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.SystemListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.CreateRuleRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.CreateRuleResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.DisplayTaskDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.GetDefaultNextPercentageRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.GetDefaultNextPercentageResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.ProjectRuleListResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.RelatedFileRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.RelatedFileResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskBasicDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskBasicDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskCompleteResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskOperationRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRelatedDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRelatedDocumentsDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRuleDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRuleDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRuleResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskScheduleDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskScheduleDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdatePercentageRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateProgressResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskCompletionRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskCompletionResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.CloseRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DefaultStageColorResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DocumentOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStageRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStageResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetWFStageResourceDetailsBulk;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetWFStageUserRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetWFStageUserResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectInfoRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectWFInformationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidateSendRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.RoutingMessages;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.RoutingMessagesCriteriaRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.SendRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.TaskOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFRunStageStatusRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFRunStageStatusResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFStageResourceDetailsBulkResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFTeamStagePropertiesRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFTeamStagePropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowResourceRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowResourceResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowTeamRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowTeamResponse;
import com.app.wrench.smartprojectBeta2.model.project.GetProjectBasicDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.project.GetProjectBasicDetailsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * Takes the same DownloadfileRequest type as getFileDetails, so one populated request object
     * can be sent first to the pre-validation route and then here. A Call runs only once, so
     * sending twice needs two method calls or a clone() of the first Call.
     */
    @POST("FileManager/DownloadFile")
    Call<DownloadFileResponse> getdownloadFile(@Body DownloadfileRequest infoRequest);

    /**
     * Pre-validation counterpart of getdownloadFile with the identical body type. Its reply is
     * decoded as FileDetailsReseponse instead of DownloadFileResponse, so the two replies are read
     * through different models.
     */
    @POST("FileManager/PreValidateDownloadFile")
    Call<FileDetailsReseponse> getFileDetails(@Body DownloadfileRequest downloadfileRequest);

    /**
     * Like every method here, this returns a Call that is run either with execute(), which blocks
     * and so must stay off the Android main thread, or with enqueue(). On Android, enqueue()
     * delivers its callbacks on the main thread by default. clone() gives a fresh Call for a
     * retry, because an executed Call cannot be run again.
     */
    @POST("Utilities/GenerateWorkAsOneURL")
    Call<GenerateWorkAsOneURLResponse> getWorkAsOneResponseCall(@Body GenerateWorkAsOneURLRequest workAsOneRequest);

    @POST("Document/GetAddDocumentProperties")
    Call<GetDocumentPropertiesResponse> getAddDocumentPropertyResponseCall(@Body GetDocumentPropertiesRequest getDocumentPropertiesRequest);

    /**
     * An HTTP error status still reaches onResponse, with body() null and the server's payload in
     * errorBody(). Only transport failures or converter errors reach onFailure, so callers must
     * check isSuccessful() before reading the model.
     */
    @POST("Document/GetDocumentNumberingTemplate")
    Call<DocumentNumberingTemplateResponse> getDocumentNumberingTemplateResponseCall(@Body DocumentNumberingTemplateRequest documentNumberingTemplateRequest);

    /**
     * The route sits under SmartFolder while both model types come from the Documents package.
     * What the body must contain is decided by the server route, not by the package name.
     */
    @POST("SmartFolder/GetSmartFolderDocDetails")
    Call<DocumentListResponse> getDocumentListResponseCall(@Body DocumentListRequest documentListRequest);

    /**
     * BaseResponse is also the reply type of getPermissionToAddRelatedItemToTask, so both calls
     * expose only the fields of that shared base model.
     */
    @POST("Document/DeleteAssociatedDocument")
    Call<BaseResponse> getDeleteAssociatedDocumentCall(@Body DeleteAssociatedDocumentRequest deleteAssociatedDocumentRequest);

    /**
     * Pre-validates a document download; the actual transfer is getDownloadDocumentResponseCall,
     * which uses separate request and response models. This interface enforces no order between
     * the two calls.
     */
    @POST("Document/PreValidateDownloadDocument")
    Call<PrevalidateDownloadDocumentResponse> getPrevalidateDownloadDocumentResponseCall(@Body PrevalidateDownloadDocumentRequest prevalidateDownloadDocumentRequest);

    @POST("Document/AddAssociatedDocument")
    Call<AddAssoDocumentResponse> getAssoDocumentResponseCall(@Body AddAssoDocumentRequest addAssoDocumentRequest);

    @POST("Document/GetCommentsDetails")
    Call<GetCommentDetailsResponse> getCommentsDetailsResponseCall(@Body GetCommentsDetailsRequest commentsDetailsRequest);

    @POST("Document/GetCalanderDatesForFollowup")
    Call<FollowupOptions> getCalenderFollowUpCall(@Body FollowupOptionsRequest followupOptionsRequest);

    /**
     * Takes no arguments, so the GET request carries neither body nor query string. The same is
     * true of getSheetSizeResponseCall, getpluginObectInfoResponseCall, getIntenetedURL,
     * getControlSettingsResponsCall and getOriginTypeResponsCall.
     */
    @GET("Utilities/GetAssociationPurpose")
    Call<AssociationPurposeResponse> getAssociationPurposeResponseCall();

    @POST("NumberGeneration/GenerateNumber")
    Call<GeneratedNumberResponse> getGenerateNumberResponseCall(@Body GenerateNumberRequest generateNumberRequest);

    /**
     * Numbering templates are loaded by POST with a body. The blocks of one template are fetched
     * separately by getNumberingBlocksCall, which sends only a template id in the query string.
     */
    @POST("NumberGeneration/LoadNumberingTemplates")
    Call<NumberingTemplateResponse> getNumberingTemplateResponseCall(@Body NumberingTemplateRequest numberingTemplateRequest);

    @GET("Masters/GetSheetSizes")
    Call<SheetSizeList> getSheetSizeResponseCall();

    /**
     * The int is written into the query string as its decimal text under the name genoKey. A key
     * of 42 requests Utilities/GetDocGenealogyProperties?genoKey=42.
     * getWrenchTypeCorrespondenceGenealogyDetails sends its key as GenoKey, and Retrofit keeps
     * each name exactly as written.
     */
    @GET("Utilities/GetDocGenealogyProperties")
    Call<DocGenealogyPropertiesResponse> getDocGenealogyPropertiesResponseCall(@Query("genoKey") int genoKey);

    @GET("Utilities/GetPlugInObjectsConfigurationInfo")
    Call<ModuleConfiguredResponse> getpluginObectInfoResponseCall();

    /**
     * The reply is declared as a plain String rather than a model. Retrofit's built-in converters
     * do not produce String, so the body is decoded by whichever added converter factory accepts
     * this type.
     */
    @GET("Utilities/IsIntendedURL")
    Call<String> getIntenetedURL();

    @POST("Document/AddDocument")
    Call<AddDocumentResponse> getAddDocumentResponseCall(@Body AddDocumentRequest addDocumentRequest);

    /**
     * This path begins with Dashboard while getScurveGraph begins with DashBoard. Retrofit sends
     * each path verbatim and never changes its case.
     */
    @POST("Dashboard/GetUserBasedProjectRadarDetails")
    Call<DashboardResponse> getDashboardRibbon(@Body UserBasedProjectRadarDataRequest requestt);

    @POST("DashBoard/GetStdRptSCurveDetails")
    Call<ScurveResponse> getScurveGraph(@Body ScurveRequest requestt);

    @POST("project/GetProjectBasicDetails")
    Call<GetProjectBasicDetailsResponse> getProjectBasicDetailsResponseCall(@Body GetProjectBasicDetailsRequest getProjectBasicDetailsRequest);

    /**
     * Bulk and single file management both decode into ManageFileResponse and differ only in route
     * and request model.
     */
    @POST("FileManager/ManageFileBulk")
    Call<ManageFileResponse> getManageFileBulkResponseCall(@Body ManageBulkFileRequest manageFileRequest);

    @POST("FileManager/ManageFile")
    Call<ManageFileResponse> getManageFileResponseCall(@Body ManageFileRequest manageFileRequest);

    @POST("Utilities/GetReportsforDashboard")
    Call<GetReportsforDashboardResponse> getReportsforDashboard(@Body GetReportsforDashboardRequest getReportsforDashboardRequest);

    @POST("Masters/getConfiguredCalendarID  ")
    Call<CalendarDetailsResponse> getConfiguredCalendarIDCall(@Body CalendarDetailsOfTheDaysRequest calendarDetailsOfTheDaysRequest);

    /**
     * The request parameter's name matches its type's name; this has no effect on the call,
     * because Retrofit reads only the annotation and the argument's value.
     */
    @POST("WBS/UpdateProgress")
    Call<UpdateProgressResponse> getUpdatePercentage(@Body UpdatePercentageRequest UpdatePercentageRequest);

    /**
     * The route is under FileManager, but both request and response types come from the
     * AccessControl model package.
     */
    @POST("FileManager/GetServerDetails")
    Call<ServerDetailsResponse> getServerDetailsResponseCall(@Body ServerDetailsRequest serverDetailsRequest);

    @GET("Utilities/GetControlSettings")
    Call<ControlSettingResponse> getControlSettingsResponsCall();

    @POST("Document/GetSpecterDetails")
    Call<GetSpecterDetailsResponse> getSpecterDetailsResponseCall(@Body GetSpecterDetailsRequest getSpecterDetailsRequest);

    @POST("Document/GetDisplayDocumentDetails")
    Call<DisplayDocumentDetailsResponse> getDisplayDocumnetResponseCall(@Body GetDisplayDocumentDetailsRequest getDisplayDocumentDetailsRequest);

    @POST("Utilities/PasswordPolicies")
    Call<PasswordPoliciesMainResponse> getPasswordPolicy(@Body PwdPolicyrequest getDisplayDocumentDetailsRequest);

    /**
     * Password reset is a plain POST. Any policy returned by getPasswordPolicy is not applied by
     * this interface, so checks against it happen in the calling code or on the server.
     */
    @POST("Administration/ResetPassword")
    Call<ResetPasswordResponse> getResetPassword(@Body ResetPasswordRequest resetPasswordRequest);

    /**
     * TaskDetailsRequest is the body for four routes: this one, getTaskRulesForUpdateQuantity,
     * getPermissionToAddRelatedItemToTask and getDisplayTaskDetails. TaskBasicDetailsRequest, by
     * contrast, is sent only by getProjectRuleList.
     */
    @POST("WBS/GetTaskBasicDetails")
    Call<TaskBasicDetailsResponse> getTaskBasicDetailsResponseCall(@Body TaskDetailsRequest taskDetailsRequest);

    @POST("WBS/GetTaskRelatedFiles")
    Call<RelatedFileResponse> getRelatedResponseCall(@Body RelatedFileRequest getRelatedDetailsRequest);

    /**
     * Completing a task uses TaskOperationRequest, not the TaskDetailsRequest used by the task
     * read endpoints.
     */
    @POST("WBS/TaskComplete")
    Call<TaskCompleteResponse> getTaskCompleteResponseCall(@Body TaskOperationRequest TaskDetailsRequest);

    @POST("WBS/GetTaskScheduleDetails")
    Call<TaskScheduleDetailsResponse> getTaskScheduleDetails(@Body TaskScheduleDetailsRequest taskDetailsRequest);

    /**
     * Checks security for one object, while getBulkCheckSecurityCall checks many in one round trip
     * through separate bulk request and response models.
     */
    @POST("Security/CheckSecurity")
    Call<CheckSecurityResponse> getSingleSecurityResponseCall(@Body CheckSecurityRequest checkSecurityRequest);

    @POST("WBS/GetTaskRelatedDocumentDetails")
    Call<TaskRelatedDocumentResponse> getTaskRelatedDocument(@Body TaskRelatedDocumentsDetailsRequest relatedDocumentsDetailsRequest);

    @POST("Security/BulkCheckSecurity")
    Call<BulkCheckSecurityResponse> getBulkCheckSecurityCall(@Body BulkCheckSecurityRequest bulkCheckSecurityRequest);

    @POST("WBS/GetTaskRuleDetails")
    Call<TaskRuleDetailsResponse> getTaskRuleDetails(@Body TaskRuleDetailsRequest taskRuleDetailsRequest);

    @POST("FileManager/GetTempFilePath")
    Call<GetTempFilePathResponse> getTempFilePath(@Body GetTempFilePathRequest getTempFilePathRequest);

    @GET("Utilities/GetOriginType")
    Call<OriginTypeResponse> getOriginTypeResponsCall();

    /**
     * Three routes decode into UserListResponse: Utilities/GetUsers, Utilities/GetUsersAndGroups
     * and Utilities/GetGroupUsers. The first two also share UserListRequest, so a list parsed from
     * any of them has the same shape.
     */
    @POST("Utilities/GetUsers")
    Call<UserListResponse> getUserListresponseCall(@Body UserListRequest userListRequest);

    @POST("Utilities/GetUsersAndGroups")
    Call<UserListResponse> getUserListResponseNewCall(@Body UserListRequest userListRequest);

    /**
     * loginName is sent as the LoginName query parameter and URL-encoded by Retrofit. A null value
     * drops the parameter from the URL entirely instead of sending it empty.
     */
    @GET("Utilities/GetUserDetails")
    Call<GetUserDetailsResponse> getUserDetailsCall(@Query("LoginName") String loginName);

    @POST("Utilities/GetCustomPropertyLOVs")
    Call<CustomPropertyLOVResponse> getCustomPropertyResponseCall(@Body CustomPropertyLOVRequest customPropertyLOVRequest);

    @POST("Utilities/GetExternalMailIDs")
    Call<ExternalEmailIDsResponse> getExternalMailIdResponseCall(@Body ExternalEmailIDsRequest externalEmailIDsRequest);

    @POST("Utilities/GetArea")
    Call<AreaListResponse> getAreaListResponseCall(@Body AreaListRequest areaListRequest);

    @POST("Utilities/GetInternalApprovalStatusDetails")
    Call<InternalApprovalStatusListResponse> getInternalApprovalStatusDetails(@Body InternalApprovalStatusCodeRequest internalApprovalStatusCodeRequest);

    /**
     * Uses the same LoginName query parameter as getUserDetailsCall, with the same rule that a
     * null name omits it.
     */
    @GET("Utilities/GetEnableProjectSecurity")
    Call<EnableProjectSecurityResponse> getEnabledProjectSecurityResponseCall(@Query("LoginName") String loginName);

    @POST("Access/Logout")
    Call<LogoutResponse> getLogOutResponseCall(@Body LogoutRequest logoutRequest);

    @POST("Utilities/GetLoggedInUserDetails")
    Call<HomeResponse> getHomeResponseCall(@Body HomeRequest logoutRequest);

    /**
     * Login is an ordinary POST with no header annotations. Whatever LoginResponse returns is only
     * parsed here and is not attached to later calls by this interface.
     */
    @POST("Access/Login")
    Call<LoginResponse> getLoginResponseCall(@Body LoginRequest loginRequest);

    /**
     * projectId is a primitive int, so it is always sent. A project id of 0 is still passed
     * through, as projectId=0.
     */
    @GET("Utilities/GetSystem")
    Call<SystemListResponse> getSystemListResponseCall(@Query("projectId") int projectId);

    @POST("Utilities/GetApprovalRequirementDetails")
    Call<ApprovalRequirementListResponse> getApprovalRequirementDetailsResponseCall(@Body ApprovalRequirementListRequest approvalRequirementListRequest);

    /**
     * The WBS/UpdateTask route is also declared by getUpdateTaskCompletionCall, with
     * UpdateTaskCompletionRequest and UpdateTaskCompletionResponse. The method a caller picks
     * decides both the body model sent and the model the reply is parsed into.
     */
    @POST("WBS/UpdateTask")
    Call<UpdateTaskResponse> getUpdateTask(@Body UpdateTaskRequest updatetaskrequest);

    @POST("Utilities/LoadGenealogy")
    Call<GenealogyListResponse> getGenealogyCall(@Body GenealogyListRequest genealogyRequest);

    /**
     * Shares DownloadAssociatedDocumentRequest with getDownloadAssociatedDocumentCall, so one
     * request object can feed both calls. The pre-validation reply is decoded as
     * AssociatedDocsNotInNativeServerVault.
     */
    @POST("Document/PreValidateDownloadAssociatedDocument")
    Call<AssociatedDocsNotInNativeServerVault> getPreValidateDownloadAssociatedDocumentCall(@Body DownloadAssociatedDocumentRequest downloadAssociatedDocumentRequest);

    @POST("Document/DownloadAssociatedDocument")
    Call<DownloadAssociatedDocumentResponse> getDownloadAssociatedDocumentCall(@Body DownloadAssociatedDocumentRequest downloadAssociatedDocumentRequest);

    /**
     * DocumentOperationResponse is the reply for three routes: this link call,
     * getCloseDocumentResponseCall and getSendResponseCall.
     */
    @POST("Document/LinkDocumentToObject")
    Call<DocumentOperationResponse> getLinkDocumentToObjectResponseCall(@Body LinkDocumentToObjectRequest linkDocumentToObjectRequest);

    @POST("Document/GetDocumentDetails")
    Call<DocumentInfoResponse> getDocumentDetailsResponseCall(@Body GetDocumentInfoRequest documentInfoRequest);

    /**
     * Document download takes its own DownloadDocumentRequest, distinct from the request type used
     * for associated documents.
     */
    @POST("Document/DownloadDocument")
    Call<DownloadDocumentResponse> getDownloadDocumentResponseCall(@Body DownloadDocumentRequest downloadDocumentRequest);

    @POST("Document/ReleaseDocument")
    Call<ReleaseDocumentResponse> getReleaseDocumentResponseCall(@Body ReleaseDocumentRequest releaseDocumentRequest);

    @POST("SmartFolder/GetSmartFolderTaskDetails")
    Call<GetSmartFolderTaskDetailsResponse> getSmartfolderTaskDetail(@Body GetSmartFolderObjectDetailsRequest getSmartFolderObjectDetailsRequest);

    /**
     * The path segment GettaskRulesForUpdateQuantity is sent verbatim, with its lower-case t.
     */
    @POST("WBS/GettaskRulesForUpdateQuantity")
    Call<TaskRuleResponse> getTaskRulesForUpdateQuantity(@Body TaskDetailsRequest taskDetailsRequest);

    /**
     * Search criteria and object search are separate calls with separate request models; nothing
     * here passes the criteria reply into the SearchObjectRequest.
     */
    @POST("DocumentSearch/GetSearchCriteria")
    Call<ObjectSearchCriteriaResponse> getSearchCriteriaCall(@Body ObjectSearchCriteriaRequest objectSearchCriteriaRequest);

    @POST("DocumentSearch/SearchObject")
    Call<SearchObjectResponse> getSearchObjectResponseCall(@Body SearchObjectRequest searchObjectRequest);

    @POST("Workflow/GetWFRoutingMessages")
    Call<RoutingMessages> getRoutingMessagesResponseCall(@Body RoutingMessagesCriteriaRequest messagesCriteriaRequest);

    /**
     * UpdateTaskRequest and UpdateTaskResponse serve four routes: this one, getUpdateTask,
     * getRemoveTaskResponseCall and getAttachTaskRelatedResponseCall. Which operation runs is
     * chosen only by the path, not by anything in the body.
     */
    @POST("WBS/UpdateTaskRelatedFiles")
    Call<UpdateTaskResponse> getUpdateTaskResponseCall(@Body UpdateTaskRequest updateTaskRequest);

    @POST("WBS/RemoveTaskRelatedFiles")
    Call<UpdateTaskResponse> getRemoveTaskResponseCall(@Body UpdateTaskRequest updateTaskRequest);

    @POST("WBS/AttachTaskRelatedFiles")
    Call<UpdateTaskResponse> getAttachTaskRelatedResponseCall(@Body UpdateTaskRequest updateTaskRequest);

    /**
     * BaseRequest alone is the body for three routes: this one,
     * getApplicationConfigurationResponseCall and getRestrictedFileTypesResponseCall.
     */
    @POST("Workflow/GetDefaultStageColors")
    Call<DefaultStageColorResponse> getDefaultColorResponseCall(@Body BaseRequest baseRequest);

    @POST("Workflow/GetWorkflowTeams")
    Call<WorkflowTeamResponse> getWorkFlowTeamResponseCall(@Body WorkflowTeamRequest workflowTeamRequest);

    /**
     * Shares both WFTeamStagePropertiesRequest and WFTeamStagePropertiesResponse with
     * getWorkflowTeamStagesResponseCall. The two differ only in route,
     * Workflow/GetWorkFlowTeamStages versus Workflow/GetWFTeamStageProperties.
     */
    @POST("Workflow/GetWorkFlowTeamStages")
    Call<WFTeamStagePropertiesResponse> getWorkflowTeamCompleteStageResponseCall(@Body WFTeamStagePropertiesRequest wfTeamStagePropertiesRequest);

    /**
     * The QR string is placed in the request body for the server to decrypt. This method performs
     * no decoding itself and only parses the reply.
     */
    @POST("Document/DecryptQRCodestring")
    Call<QRCodeDecryptResponse> getRCodeDecryptResponseCall(@Body QRCodeDecryptRequest request);

    /**
     * Fetches resources for run stages in bulk, using the GetWFStageResourceDetailsBulk model as
     * the request body.
     */
    @POST("Workflow/GetWFRunStageResources")
    Call<WFStageResourceDetailsBulkResponse> getWorkflowStageResourceDetailsBulkResponseCall(@Body GetWFStageResourceDetailsBulk wfStageResourceDetailsBulk);

    /**
     * WorkflowResourceResponse is also the reply type of getWorkflowResourcesCall, so resources
     * from both routes parse into the same model.
     */
    @POST("Workflow/GetWorkflowResources")
    Call<WorkflowResourceResponse> getWorkflowResourceResponseCall(@Body WorkflowResourceRequest workflowResourceRequest);

    @POST("Workflow/GetWFStageUsers")
    Call<GetWFStageUserResponse> getWorkflowStageUsersCall(@Body GetWFStageUserRequest getWFStageUserRequest);

    @POST("Workflow/GetWFTeamStageProperties")
    Call<WFTeamStagePropertiesResponse> getWorkflowTeamStagesResponseCall(@Body WFTeamStagePropertiesRequest wfTeamStagePropertiesRequest);

    /**
     * Sends ObjectInfoRequest, the same body type as getDocumentWorkflowInformationCall, so the
     * same object description can query next-stage resources and workflow information.
     */
    @POST("Workflow/GetNextStageWFResources")
    Call<WorkflowResourceResponse> getWorkflowResourcesCall(@Body ObjectInfoRequest getWorkflowResourceRequest);

    @POST("Workflow/GetDocumentWorkflowInformation")
    Call<ObjectWFInformationResponse> getDocumentWorkflowInformationCall(@Body ObjectInfoRequest objectInfoRequest);

    @POST("Workflow/GetNextStages")
    Call<GetNextStageResponse> getNextStageResponseCall(@Body GetNextStageRequest getNextStageRequest);

    @POST("Workflow/GetWorkflowRunStageStatus")
    Call<WFRunStageStatusResponse> getWorkflowRunStageStatusResponseCall(@Body WFRunStageStatusRequest wfRunStageStatusRequest);

    /**
     * Nothing in this interface ties pre-validation to getSendTaskResponseCall or
     * getSendResponseCall. Any required order between validating and sending has to be kept by the
     * caller.
     */
    @POST("Workflow/PreValidateSend")
    Call<PreValidatedWorkflowOperationResponse> getPreValidateWorkflowOperationResponseCall(@Body PreValidateSendRequest preValidateSendRequest);

    /**
     * SendRequest is shared with getSendResponseCall. Sending a task yields TaskOperationResponse,
     * while sending a document yields DocumentOperationResponse.
     */
    @POST("Workflow/SendTask")
    Call<TaskOperationResponse> getSendTaskResponseCall(@Body SendRequest sendRequest);

    @POST("Workflow/CloseDocument")
    Call<DocumentOperationResponse> getCloseDocumentResponseCall(@Body CloseRequest closeRequest);

    @POST("Workflow/SendDocument")
    Call<DocumentOperationResponse> getSendResponseCall(@Body SendRequest sendRequest);

    /**
     * CloseRequest is shared with getCloseDocumentResponseCall. Closing a task shares its reply
     * model, TaskOperationResponse, with getSendTaskResponseCall.
     */
    @POST("Workflow/CloseTask")
    Call<TaskOperationResponse> getCloseTaskCall(@Body CloseRequest closeRequest);

    /**
     * The key goes out as the GenoKey query parameter, so a value of 42 produces
     * Document/GetWrenchTypeCorrespondenceGenealogyDetails?GenoKey=42.
     */
    @GET("Document/GetWrenchTypeCorrespondenceGenealogyDetails")
    Call<GetWrenchTypeCorrespondenceGenealogyDetails> getWrenchTypeCorrespondenceGenealogyDetails(@Query("GenoKey") int genoKey);

    /**
     * The route is under Utilities while both model types come from the SmartFolder package.
     */
    @POST("Utilities/GetSmartFolderRuleCriteriaMappingValues")
    Call<GetSmartFolderRuleCriteriaMappingValuesResponse> getSmartFolderRuleCriteriaMappingValuesResponseCall(@Body GetSmartFolderRuleCriteriaMappingValuesRequest getSmartFolderRuleCriteriaMappingValuesRequest);

    /**
     * RevisionSeriesDetailsListRequest is also the body of getRevisionSeriesResponseCall, which
     * returns a single Integer instead of a details list.
     */
    @POST("Masters/GetRevisionSeriesDetails")
    Call<RevisionSeriesDetailsList> getRevisionSeriesDetailsResponseCall(@Body RevisionSeriesDetailsListRequest revisionSeriesDetailsListRequest);

    @POST("WBS/GetAssignedTaskRuleSet")
    Call<ProjectRuleListResponse> getProjectRuleList(@Body TaskBasicDetailsRequest taskBasicDetailsRequest);

    @POST("WBS/CreateRule")
    Call<CreateRuleResponse> getCreateRuleResponseCall(@Body CreateRuleRequest createRuleRequest);

    @POST("WBS/PermissionToAddRelatedItemToTask")
    Call<BaseResponse> getPermissionToAddRelatedItemToTask(@Body TaskDetailsRequest taskDetailsRequest);

    /**
     * The request body is ObjectsProperties rather than a dedicated request type, unlike the
     * internal approval status route, which has its own request model.
     */
    @POST("Utilities/GetApprovalStatusDetails")
    Call<ApprovalStatusListResponse> getApprovalStatusDetails(@Body ObjectsProperties objectsProperties);

    @POST("Utilities/GetLifeCycleStatus")
    Call<LifeCycleStatusListResponse> getLifeCycleStatusResponseCall(@Body LifeCycleStatusListRequest lifeCycleStatusListRequest);

    /**
     * The path begins with lower-case administration, while getResetPassword uses Administration.
     * Both are sent exactly as written.
     */
    @POST("administration/getMobileObjectProperties")
    Call<GetMobileObjectFieldSettingsResponse> getMobileObjectFieldSettingsResponseCall(@Body GetMobileObjectFieldSettingsRequest getMobileObjectFieldSettingsRequest);

    @POST("Utilities/GetGroupUsers")
    Call<UserListResponse> getGroupusersResponseCall(@Body GroupUsersListRequest userListRequest);

    /**
     * The reply is a bare Integer. On a 204 or 205 status Retrofit returns a null body() without
     * calling the converter, and error statuses also leave body() null. Auto-unboxing the result
     * without a null check then throws NullPointerException.
     */
    @POST("Masters/GetRevisionSeries")
    Call<Integer> getRevisionSeriesResponseCall(@Body RevisionSeriesDetailsListRequest revisionSeriesDetailsListRequest);

    /**
     * TemplateId is a primitive int written as decimal text, so a template id of 7 requests
     * NumberGeneration/LoadNumberingBlocks?TemplateId=7.
     */
    @GET("NumberGeneration/LoadNumberingBlocks")
    Call<NumberingBlocksResponse> getNumberingBlocksCall(@Query("TemplateId") int TemplateId);

    /**
     * Same BaseRequest body as the restricted file types and default stage color routes, each
     * answered with its own response model.
     */
    @POST("Utilities/GetApplicationConfiguration")
    Call<ApplicationConfigResponse> getApplicationConfigurationResponseCall(@Body BaseRequest baseRequest);

    @POST("Utilities/GetRestrictedFileTypes")
    Call<GetRestrictedFileTypesResponse> getRestrictedFileTypesResponseCall(@Body BaseRequest baseRequest);

    /**
     * Another of the four routes whose body is TaskDetailsRequest; the reply is parsed as
     * DisplayTaskDetailsResponse.
     */
    @POST("WBS/GetDisplayTaskGeneralProperties")
    Call<DisplayTaskDetailsResponse> getDisplayTaskDetails(@Body TaskDetailsRequest taskDetailsRequest);

    @POST("WBS/GetDefaultNextPercentage")
    Call<GetDefaultNextPercentageResponse> getDefaultNextPercentageResponseCall(@Body GetDefaultNextPercentageRequest getDefaultNextPercentageRequest);

    /**
     * The WBS/UpdateTask route is also declared by getUpdateTask. This variant sends
     * UpdateTaskCompletionRequest and parses the reply as UpdateTaskCompletionResponse, so the two
     * must not be swapped.
     */
    @POST("WBS/UpdateTask")
    Call<UpdateTaskCompletionResponse> getUpdateTaskCompletionCall(@Body UpdateTaskCompletionRequest updateTaskRequest);
}
