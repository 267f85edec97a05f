/*
 * Declares the Retrofit calls to the backend service. Each method maps to one POST path, resolved
 * against the base URL of the Retrofit instance that creates the implementation, and sends its
 * argument as the request body through that instance's converter. Each returns an unstarted Call,
 * which the caller runs with execute or enqueue. The endpoints cover user profiles, personal
 * folders, distribution lists, workflow stages, master data, temporary file paths and the defect
 * management of NCRs, snags and issues. Many defect endpoints share the generic DataRequest and
 * DataResponse pair rather than typed models.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueListRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueProcessLogRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRListRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRProcessLogRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupListRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupListResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagListRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagProcessLogRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.GetDistributionListDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.GetDistributionListDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetDistributionListRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.GetDistributionListResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetMasterDataRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.GetMasterDataResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetUserRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.GetUserResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.UpdateUserProfileDisplayPictureRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.UpdateUserProfileDisplayPictureResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.UpdateUserRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.UpdateUserResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusGetPersonalFolderStructureRequest;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusGetPersonalFolderStructureResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusPersonalFolderObjectLinkRequest;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusPersonalFolderObjectLinkResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.NucleusGetUnGuidedWorkflowStageDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.NucleusGetUnGuidedWorkflowStageDetailsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NucleusApiInterface {

    /**
     * The body is an UpdateUserRequest even though the parameter is named createUserRequest; the
     * reply is typed as UpdateUserResponse.
     */
    @POST("Master/UpdateUser")
    Call<UpdateUserResponse> getUpdateUserCall(@Body UpdateUserRequest createUserRequest);

    @POST("Master/GetUser")
    Call<GetUserResponse> getUserDetailsCall(@Body GetUserRequest getUserRequest);

    /**
     * This call and the details call below share request and response types, so only the path
     * tells the server whether to return the structure or a child folder's details.
     */
    @POST("PersonalFolder/GetPersonalFolderStructure")
    Call<NucleusGetPersonalFolderStructureResponse> getNucleusPersonalFolderStructureCall(@Body NucleusGetPersonalFolderStructureRequest getNucleusPersonalFolderStructureRequest);

    @POST("PersonalFolder/GetPersonalFolderDetails")
    Call<NucleusGetPersonalFolderStructureResponse> getNucleusChildPersonalFolderDetailsCall(@Body NucleusGetPersonalFolderStructureRequest getNucleusPersonalFolderStructureRequest);

    @POST("PersonalFolder/PersonalFolderObjectLink")
    Call<NucleusPersonalFolderObjectLinkResponse> getNucleusPersonalFolderObjectLinkCall(@Body NucleusPersonalFolderObjectLinkRequest nucleusPersonalFolderObjectLinkRequest);

    @POST("Master/UpdateUserProfileDisplayPicture")
    Call<UpdateUserProfileDisplayPictureResponse> getUpdateUserProfileDisplayPicture(@Body UpdateUserProfileDisplayPictureRequest updateUserProfileDisplayPictureRequest);

    /**
     * The path is matched literally, so its spelling differs from the method name and must stay as
     * written.
     */
    @POST("Master/GetDistributionListForCorrespondance")
    Call<GetDistributionListResponse> getDistributionListForCorrespondence(@Body GetDistributionListRequest getDistributionListRequest);

    @POST("Master/GetDistributionListDetails")
    Call<GetDistributionListDetailsResponse> getDistributionListDetailsResponse(@Body GetDistributionListDetailsRequest getDistributionListDetailsRequest);

    @POST("Master/GetUnGuidedWorkflowStageDetails")
    Call<NucleusGetUnGuidedWorkflowStageDetailsResponse> getUnGuidedWorkflowStageDetailsCall(@Body NucleusGetUnGuidedWorkflowStageDetailsRequest nucleusGetUnGuidedWorkflowStageDetailsRequest);

    /**
     * The issue group list and details calls reuse the snag group request and response models, as
     * the NCR group calls do further down.
     */
    @POST("DefectManagement/GetIssueGroupList")
    Call<GetSnagGroupListResponse> getIssueGroupList(@Body GetSnagGroupListRequest getSnagGroupListRequest);

    @POST("DefectManagement/GetIssueGroupDetails")
    Call<GetSnagGroupDetailsResponse> getIssueGroupDetails(@Body GetSnagGroupDetailsRequest getIssueGroupListRequest);

    /**
     * Posts to the same path with the same body type as getCreateissue, so the two build identical
     * requests.
     */
    @POST("DefectManagement/CreateIssue")
    Call<ProcessResponse> getCreateIssue(@Body IssueListRequest issueListRequest);

    /**
     * With the generic DataRequest and DataResponse pair, this signature does not fix the
     * payload's shape, so callers read the fields they expect from the response.
     */
    @POST("DefectManagement/GetNCRList")
    Call<DataResponse> getNCRList(@Body DataRequest data);

    @POST("DefectManagement/GetNCRDetails")
    Call<DataResponse> getNCRDetails(@Body DataRequest data);

    /**
     * Process calls take a typed process log request and answer with a ProcessResponse, the same
     * result type the create, update and remove calls use.
     */
    @POST("DefectManagement/ProcessNCR")
    Call<ProcessResponse> getProcessNCR(@Body NCRProcessLogRequest ncrProcessLogRequest);

    /**
     * Same path and types as getNcrListCount further down.
     */
    @POST("DefectManagement/GetNCRListStatusCount")
    Call<DataResponse> getNCRListStatusCount(@Body DataRequest data);

    @POST("DefectManagement/GetSnagList")
    Call<DataResponse> getSnagList(@Body DataRequest data);

    @POST("DefectManagement/GetSnagDetails")
    Call<DataResponse> getSnagDetails(@Body DataRequest data);

    @POST("DefectManagement/ProcessSnag")
    Call<ProcessResponse> getProcessSnag(@Body SnagProcessLogRequest snagProcessLogRequest);

    @POST("DefectManagement/GetSnagListStatusCount")
    Call<DataResponse> getSnagListCount(@Body DataRequest data);

    /**
     * Two overloads post to this one path. Java picks between them by argument type: a DataRequest
     * yields a generic DataResponse, and a GetSnagGroupListRequest yields a typed
     * GetSnagGroupListResponse.
     */
    @POST("DefectManagement/GetSnagGroupList")
    Call<DataResponse> getSnagGroupList(@Body DataRequest data);

    @POST("DefectManagement/GetSnagGroupList")
    Call<GetSnagGroupListResponse> getSnagGroupList(@Body GetSnagGroupListRequest getSnagGroupListRequest);

    @POST("DefectManagement/GetSnagGroupDetails")
    Call<GetSnagGroupDetailsResponse> getSnagGroupDetails(@Body GetSnagGroupDetailsRequest getSnagGroupDetailsRequest);

    @POST("DefectManagement/GetIssueList")
    Call<DataResponse> getIssueList(@Body DataRequest data);

    @POST("DefectManagement/GetIssueDetails")
    Call<DataResponse> getIssueDetails(@Body DataRequest data);

    @POST("DefectManagement/ProcessIssue")
    Call<ProcessResponse> getProcessIssue(@Body IssueProcessLogRequest issueProcessLogRequest);

    /**
     * getIssueListCount and getissueListCount differ only in letter case and hit the same path
     * with the same types.
     */
    @POST("DefectManagement/GetIssueListStatusCount")
    Call<DataResponse> getIssueListCount(@Body DataRequest data);

    @POST("DefectManagement/GetIssueListStatusCount")
    Call<DataResponse> getissueListCount(@Body DataRequest data);

    /**
     * The NCR group calls reuse the snag group models, so one response class serves NCR, snag and
     * issue groups alike.
     */
    @POST("DefectManagement/GetNCRGroupList")
    Call<GetSnagGroupListResponse> getNCRGroupList(@Body GetSnagGroupListRequest getSnagGroupListRequest);

    @POST("DefectManagement/GetNCRGroupDetails")
    Call<GetSnagGroupDetailsResponse> getNCRGroupDetails(@Body GetSnagGroupDetailsRequest getSnagGroupDetailsRequest);

    /**
     * Create, update and remove all send an NCRListRequest; only the path selects the action, and
     * the same pattern holds for snags and issues below.
     */
    @POST("DefectManagement/CreateNCR")
    Call<ProcessResponse> getCreateNcr(@Body NCRListRequest ncrListRequest);

    @POST("DefectManagement/GetNCRListStatusCount")
    Call<DataResponse> getNcrListCount(@Body DataRequest data);

    @POST("DefectManagement/UpdateNCR")
    Call<ProcessResponse> getUpdateNcr(@Body NCRListRequest ncrListRequest);

    @POST("DefectManagement/RemoveNCR")
    Call<ProcessResponse> getRemoveNcr(@Body NCRListRequest ncrListRequest);

    /**
     * Snag create, update and remove all send a SnagListRequest and return a ProcessResponse.
     */
    @POST("DefectManagement/CreateSnag")
    Call<ProcessResponse> getCreateSnag(@Body SnagListRequest snagListRequest);

    @POST("DefectManagement/UpdateSnag")
    Call<ProcessResponse> getUpdateSnag(@Body SnagListRequest snagListRequest);

    @POST("DefectManagement/RemoveSnag")
    Call<ProcessResponse> getRemoveSnag(@Body SnagListRequest snagListRequest);

    /**
     * Issue create, update and remove all send an IssueListRequest and return a ProcessResponse.
     */
    @POST("DefectManagement/CreateIssue")
    Call<ProcessResponse> getCreateissue(@Body IssueListRequest issueListRequest);

    @POST("DefectManagement/UpdateIssue")
    Call<ProcessResponse> getUpdateIssue(@Body IssueListRequest issueListRequest);

    @POST("DefectManagement/RemoveIssue")
    Call<ProcessResponse> getRemoveIssue(@Body IssueListRequest issueListRequest);

    /**
     * The origin-wise status counts for NCRs, snags and issues share the generic DataRequest and
     * DataResponse types and differ only in path.
     */
    @POST("DefectManagement/GetOriginWiseNCRStatusCount")
    Call<DataResponse> getOriginWiseNcrStatusCount(@Body DataRequest data);

    @POST("DefectManagement/GetOriginWiseSnagStatusCount")
    Call<DataResponse> getOriginWiseSnagStatusCount(@Body DataRequest data);

    @POST("DefectManagement/GetOriginWiseIssueStatusCount")
    Call<DataResponse> getOriginWiseIssueStatusCount(@Body DataRequest data);

    /**
     * The defect category list and master list use the generic pair, while getMasterData below has
     * its own typed request and response.
     */
    @POST("Master/GetDefectCategoryList")
    Call<DataResponse> getDefectCategoryList(@Body DataRequest data);

    @POST("Master/GetMasterList")
    Call<DataResponse> getMaster(@Body DataRequest data);

    @POST("Master/GetMasterData")
    Call<GetMasterDataResponse> getMasterData(@Body GetMasterDataRequest getMasterDataRequest);

    /**
     * The notify calls for NCRs, snags and issues take and return the generic pair, with the
     * target chosen by path.
     */
    @POST("DefectManagement/NotifyNCR")
    Call<DataResponse> getNotifyNcr(@Body DataRequest data);

    @POST("DefectManagement/NotifySnag")
    Call<DataResponse> getNotifySnag(@Body DataRequest data);

    @POST("DefectManagement/NotifyIssue")
    Call<DataResponse> getNotifyIssue(@Body DataRequest data);

    /**
     * The temp file path request also goes through the generic DataRequest and DataResponse pair.
     */
    @POST("FileManager/GetTempFilePath")
    Call<DataResponse> getTempFilePath(@Body DataRequest data);
    
}
