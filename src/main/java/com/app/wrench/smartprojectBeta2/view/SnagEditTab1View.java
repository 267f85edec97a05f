/*
 * Callbacks for the first tab of a snag edit screen: snag details, image and field updates,
 * lookups for defect categories, disciplines, users, master data and areas, and file download and
 * manage operations. Most success methods pair with an error method that takes a message string.
 * The three snag detail success methods have only one error method between them, snagDetailError.
 * The image update callbacks carry extra context, such as the image list, an assigned date, a
 * docRefId or a list size.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagImages;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetUserDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetMasterDataResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;

import java.util.List;

public interface SnagEditTab1View {

    /** Snag detail data response  */
    void snagDetailsResponse(DataResponse snagDetailsResponse);
    /**
     * Receives the same DataResponse type as snagDetailsResponse through a separate method, so the
     * implementation can tell this path apart by which method is called.
     */
    void snagDetailsResponseUpdateStatus(DataResponse snagDetailsResponse);
    /**
     * A third detail path of the same type; snagDetailError is the only detail error method
     * declared.
     */
    void snagDetailResponseCondition(DataResponse snagDetailsResponse);
    /** Snag detail data error */
    void snagDetailError(String error);

    /** On Update snag details  */
    void getUpdateSnagImage(ProcessResponse response, List<SnagImages> list,
                            String assignedDate);
    /**
     * Error counterpart for the update reported by getUpdateSnagImage, which receives the
     * ProcessResponse, the SnagImages list and the assigned date.
     */
    void getUpdateError(String response);

    /** Get Defect category response */
    void getDefectCtegoryResponse(DataResponse categoryResponse);
    void getDefectCategoryError(String error);

    /** Get Snag discipline list */
    void getDisciplineResposne(DataResponse disciplineResponse);
    void getDisciplineError(String error);

    /** Get user details list */
    void getUserDetailResponseView(GetUserDetailsResponse userDetailsResponse);
    void getUserDetailResponseError(String error);

    /** Fixed by users list */
    void getSnagFixedByUsersResponse(UserListResponse usersResponse);
    /**
     * The fixed-by, notify and general user lists all use UserListResponse, and each has its own
     * error method.
     */
    void getSnagFixedByUsersError(String error);

    /** Snag notify users list */
    void getSnagNotifyUserResponse(UserListResponse usersResponse);
    void getSnagNotifyUserError(String error);

    /** Snag users list */
    void getSnagUserResponse(UserListResponse usersResponse);
    void getSnagUserError(String error);

    /** Get Master Data  */
    void getMasterDataResponse(GetMasterDataResponse masterDataResponse);
    void getMasterDataError(String response);

    /** Get file details  */
    void getDownloadFileResponseBackground(DownloadFileResponse downloadFileResponse);

    /**
     * Shares DownloadFileResponse with getDownloadFileResponseBackground but is a separate method,
     * so the implementation can tell the two fetches apart.
     */
    void getDownloadFileResponse(DownloadFileResponse downloadFileResponse);
    /**
     * This is the only download error method declared here.
     */
    void getDownloadFileError(String response);

    void getManageFileError(String response);
    void getManageFileResponse(ManageFileResponse manageFileResponse);

    /** Get Area response */
    void getAreaCodeResponse(AreaListResponse list);
    /**
     * Same area response type as SnagAreaView, but this error method has a different name.
     */
    void getAreaCodeError(String error);

    /** When snag has been updated  */
    void getSnagUpdateResponse(ProcessResponse processResponse);
    /**
     * The image update callback below has no error method of its own and receives the docRefId and
     * listSize along with the result.
     */
    void getSnagUpdateError(String error);

    /** When snag image has been updated  */
    void getSnagUpdateImageResponse(ProcessResponse processResponse,
                                    String docRefId, int listSize);
}
