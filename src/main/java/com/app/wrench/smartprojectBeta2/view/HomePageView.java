/*
 * Declares the home page's result callbacks, each as a success method paired with a String error
 * method. They cover home data, user details and profile picture updates, two kinds of temp file
 * path, logout, server details, configured plugin modules, a WorkAsOne URL, and file download with
 * its pre-validation.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.AccessControl.LogoutResponse;
import com.app.wrench.smartprojectBeta2.model.AccessControl.ServerDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.FileDetailsReseponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.GetTempFilePathResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetUserResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.UpdateUserProfileDisplayPictureResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenerateWorkAsOneURLResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.HomeResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ModuleConfiguredResponse;

public interface HomePageView {
    void homeResponseFromView(HomeResponse homeResponse);

    void homeResponseError(String errorMessage);

    void userDetailResponse(GetUserResponse getUserResponse);

    void userDetailsError(String errorMessage);

    void tempFilePathViewResponse(GetTempFilePathResponse GetTempFilePathResponse);

    void tempFilePathViewError(String errorMessage);

    void getHomePageLogoutResponse(LogoutResponse logoutResponse);

    void getHomePageLogoutError(String errorMessage);

    void nucleusUrlResponse(ServerDetailsResponse serverDetailsResponse);

    void nucleusUrlError(String errorMessage);

    void getpluginObjectError(String errorMessage);

    void getPluginObjectResponse(ModuleConfiguredResponse moduleConfiguredResponse);

    void updateUserProfileApiResponse(UpdateUserProfileDisplayPictureResponse updateUserProfileDisplayPictureResponse);

    void updateUserProfileApiError(String errorMessage);

    /**
     * The nucleus temp file path comes back as a DataResponse, while tempFilePathViewResponse
     * delivers a GetTempFilePathResponse. The handler must therefore read the two paths from
     * different models.
     */
    void getNucleusTempFilePathResponse(DataResponse dataResponse);

    void getNucleusTempFilePathError(String errorMessage);

    void getWorkAsOneResponse(GenerateWorkAsOneURLResponse generateWorkAsOneURLResponse);

    void getWorkAsOneError(String errorMessage);
    /**
     * Pre-validation delivers a FileDetailsReseponse, and the download itself delivers a
     * DownloadFileResponse. Both parameters are named downloadViewResponse even though their types
     * differ.
     */
    void getPreValidateDownloadFileResponse(FileDetailsReseponse downloadViewResponse);

    void getPreValidateDownloadFileError(String error);
    void getdownloadFileResponse(DownloadFileResponse downloadViewResponse);

    void getdownloadFileError(String error);
}
