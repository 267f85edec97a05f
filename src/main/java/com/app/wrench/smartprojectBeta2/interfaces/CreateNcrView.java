/*
 * Callback contract for a screen that creates NCRs. Each server request reports back through a
 * pair of methods, one taking the parsed response and one taking an error message, so an
 * implementer has to handle both sides of every pair. The pairs cover NCR groups, NCR creation,
 * users, defect categories, areas, numbering, disciplines and file handling.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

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

public interface CreateNcrView {
    
    void getNcrGroupListResp(GetSnagGroupListResponse getSnagGroupListResponse);

    void getNcrGroupListError(String msg);

    /**
     * Group list and group details reuse the snag group response types, so the method called, not
     * the payload type, marks them as NCR data.
     */
    void getNcrGroupDetailsResp(GetSnagGroupDetailsResponse getSnagGroupDetailsResponse);

    void getNcrGroupDetailsError(String msg);

    void getCreateNcrResponseView(ProcessResponse createNcrResponse);

    void getCreateNcrResponseError(String message);

    /**
     * getUserResponse and getFixedByUsersResponse both take a UserListResponse; which method fires
     * tells which user list arrived.
     */
    void getUserResponse(UserListResponse getUserResponse);

    void getUserError(String error);

    void createDefectCategoryResponse(DataResponse defectCategoryResponse);
    void createDefectCategoryError(String error);
    void getFixedByUsersResponse(UserListResponse userListResponse);
    void getFixedByUsersError(String error);
    void getAreaCodeResponse(AreaListResponse getArea);
    void getAreaResponseError(String error);
    void getUserDetailResponseView(GetUserDetailsResponse getUserResponse);
    void getUserDetailResponseError(String error);

    /**
     * Unlike the other success callbacks, this one carries a second value, batchSize, alongside
     * the response.
     */
    void createLoadNumberingBlocks(NumberingBlocksResponse batchResponse, int batchSize);
    void createLoadNumberingBlocksError(String error);

    void createGenerateNumber(GeneratedNumberResponse generatedNumber);
    void createGeneratedNumberError(String error);
    void createNumberingTemplate(NumberingTemplateResponse templateResponse);
    void createNumberingTemplateError(String error);

    void getNewDisciplineResponse(GetMasterDataResponse getMasterDataResponse);
    void getNewDisciplineError(String error);

    void getManageFileResponse(ManageFileResponse manageFileResponse);
    void getManageFileError(String error);
}
