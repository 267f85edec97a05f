/*
 * Declares the callbacks for a snag-creation screen. They cover creating the snag, file upload,
 * areas, snag and fixed-by users, disciplines in two forms, defect categories, snag groups and
 * details, user details, and numbering template, blocks and generated number. Each result has a
 * String error partner, and the order of success and error varies from pair to pair.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.Data_List;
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

public interface CreateSnagView {
    /**
     * Receives the result of creating the snag, as a ProcessResponse, the same type
     * CreateIssueView uses for issues.
     */
    void getCreateSnagResponseView(ProcessResponse createSnagResponse);
    void getCreateSnagResponseError(String error);

    void getManageFileResponse(ManageFileResponse manageFileResponse);
    void getManageFileError(String error);

    void getAreaResponseError(String s);
    void getAreaCodeResponse(AreaListResponse areaListResponse);

    void getSnagUserResponse(UserListResponse usersResponse);
    void getSnagUserError(String errorMessage);

    /**
     * Uses the same UserListResponse type as getSnagUserResponse, in a separate callback so
     * fixed-by users can fill their own field.
     */
    void getSnagFixedByUsersResponse(UserListResponse usersResponse);
    void getSnagFixedByUsersError(String errorMessage);

    /**
     * Receives disciplines as Data_List, while getNewDisciplineResponse below receives them as
     * GetMasterDataResponse. The two arrive through separate methods.
     */
    void getDisciplineResponse(Data_List createSheetResponse);
    void getDisciplineError(String error);

    void createDefectCategoryError(String error);
    void createDefectCategoryResponse(DataResponse createSheetResponse);

    void getSnagGroupListResp(GetSnagGroupListResponse createSnagResponse);
    void getSnagGroupListError(String error);

    void getSnagGroupDetailsError(String error);
    void getSnagGroupDetailsResp(GetSnagGroupDetailsResponse getSnagGroupDetailsResponse);

    void getUserDetailResponseView(GetUserDetailsResponse getUserDetailsResponse);
    void getUserDetailResponseError(String errorMessage);

    void createNumberingTemplateError(String error);
    void createNumberingTemplate(NumberingTemplateResponse createSheetResponse);

    /**
     * The layer argument ties the blocks to the numbering level they were loaded for.
     */
    void createLoadNumberingBlocks(NumberingBlocksResponse createSheetResponse, int layer);
    void createLoadNumberingBlocksError(String error);

    void createGenerateNumber(GeneratedNumberResponse createGenerateNumberResponse);
    void createGeneratedNumberError(String error);

    void getNewDisciplineResponse(GetMasterDataResponse response);
    void getNewDisciplineError(String errorMessage);
}
