/*
 * Declares the callbacks for an issue-creation screen: numbering templates, blocks and generated
 * numbers, defect categories, issue groups and their details, file upload, areas, user details,
 * disciplines, and the user and fixed-by user lists. Here each error method comes before its
 * success method, the reverse of most views in this package.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupListResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetUserDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetMasterDataResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.GeneratedNumberResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.NumberingBlocksResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.NumberingTemplateResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;

public interface CreateIssueView {
    void createGeneratedNumberError(String error);
    void createGenerateNumber(GeneratedNumberResponse createGenerateNumberResponse);

    /**
     * Receives the error for loading numbering blocks, the middle step between template and
     * generated number.
     */
    void createLoadNumberingBlocksError( String error);
    /**
     * The layer argument tells which level of blocks the response belongs to, so blocks can be
     * loaded and shown one level at a time.
     */
    void createLoadNumberingBlocks(NumberingBlocksResponse createSheetResponse,int layer);


    void createDefectCategoryError(String error);
    void createDefectCategoryResponse(DataResponse response);

    void getCreateIssueResponseView(ProcessResponse createSheetResponse);
    void getCreateIssueResponseError(String error);

    void getIssueGroupDetailsError(String error);
    void getIssueGroupDetailsResp(GetSnagGroupDetailsResponse getSnagGroupDetailsResponse);

    /**
     * Receives the result of a file-manager operation, such as attaching a file to the issue.
     */
    void getManageFileResponse(ManageFileResponse manageFileResponse);
    void getmanagefileError(String error);

    void getAreaResponseError(String s);
    void getAreaCodeResponse(AreaListResponse areaListResponse);

    void createNumberingTemplateError(String error);
    void createNumberingTemplate(NumberingTemplateResponse createSheetResponse);

    void getIssueGroupListError(String error);
    void getIssueGroupListResp(GetSnagGroupListResponse getSnagGroupListResponse);

    /**
     * The declaration spans two lines but is a single method.
     */
    void getUserDetailResponseView(GetUserDetailsResponse
                                           getUserDetailsResponse);

    void getUserDetailResponseError(String errorMessage);

    void getNewDisciplineResponse(GetMasterDataResponse response);
    void getNewDisciplineError(String errorMessage);

    void getUserResponse(UserListResponse usersResponse);
    void getUserError(String errorMessage);

    /**
     * Uses the same UserListResponse type as getUserResponse, but in a separate callback so the
     * implementer can fill the fixed-by choices apart from other users.
     */
    void getFixedByUsersResponse(UserListResponse occurredByResponse);
    void getFixedByUsersError(String errorMessage);
}
