/*
 * Declares callbacks for the first tab of issue editing. They cover issue details in three forms,
 * user details, master data, snag, notify and fixed-by user lists, defect categories and area
 * codes. They also cover image and issue updates, file management and downloads. Success methods
 * take response models and error methods take a String message.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueImages;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetUserDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetMasterDataResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;

import java.util.List;

public interface IssueEditTab1View {
    /**
     * issueDetailResponse, issueDetailResponseStatus and issueDetailResponseCondition all take a
     * DataResponse and share the single issueDetailError. The handler knows which kind of detail
     * arrived only by the method called.
     */
    void issueDetailResponse(DataResponse issueDetailsResponse);

    void issueDetailResponseStatus(DataResponse issueDetailsResponse);

    void issueDetailResponseCondition(DataResponse issueDetailsResponse);

    void issueDetailError(String errorMessage);

    void getUserDetailsResponse(GetUserDetailsResponse getUserDetailsResponse);

    void getUserDetailsError(String errorMessage);

    void getmasterDataResponse(GetMasterDataResponse getMasterDataResponse);

    void getmasterDataError(String errorMessage);

    void getSnagUserResponse(UserListResponse userListResponse);

    void getSnagUserError(String errorMessage);

    void getSnagNotifyUserResponse(UserListResponse userListResponse);

    void getSnagNotifyUserError(String errorMessage);

    /**
     * The image update result arrives with the list of IssueImages and a project id, so the
     * handler has those images at hand when the result comes back.
     */
    void getUpdateIssueImage(ProcessResponse processResponse, List<IssueImages> imagesList, String projectId);

    void getUpdateError(String errorMessage);

    /**
     * Carries the issue id and an int API version beside the result, so follow-up work can target
     * that issue and branch by version.
     */
    void getIssueUpdateImageResponse(ProcessResponse processResponse, String issue_id, int currentApiVersion);

    void getIssueUpdateResponse(ProcessResponse processResponse);

    void getIssueUpdateError(String errorMessage);

    void getManageFileResponse(ManageFileResponse manageFileResponse);

    void getManageFileError(String errorMessage);

    void getDownloadFileResponse(DownloadFileResponse downloadViewResponse);

    void getDownloadFileError(String errorMessage);

    /**
     * This background variant has no error method of its own. getDownloadFileError is the only
     * download error callback declared here.
     */
    void getDownloadFileResponseBackground(DownloadFileResponse downloadFileResponse);

    void getSnagFixedByUsersResponse(UserListResponse userListResponse);

    void getSnagFixedByUsersError(String errorMessage);

    void getDefectCategoryResponse(DataResponse masterResponse);

    void getDefectCategoryError(String errorMessage);

    void getAreaCodeResponse(AreaListResponse areaListResponse);

    void getAreaCodeError(String errorMessage);
}
