/*
 * Home-screen presenter that sends the logged-in user's session calls to the server and hands each
 * outcome to a screen view. The constructors load the login name, token and server id from the
 * "mypref" shared preferences into inherited fields, and the request methods copy these values
 * into their request objects. Each method builds one request, enqueues it on Retrofit through
 * either the main API or the Nucleus API, and reports back asynchronously. A non-null body goes to
 * that method's success callback. A null body or a transport failure goes to an error callback,
 * usually with "No Internet". The methods keep no state between calls, so they can be called in
 * any order.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;
import android.util.Log;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.AccessControl.ServerDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.AccessControl.ServerDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadfileRequest;
import com.app.wrench.smartprojectBeta2.model.FileManager.FileDetailsReseponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.GetTempFilePathRequest;
import com.app.wrench.smartprojectBeta2.model.FileManager.GetTempFilePathResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetUserRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.GetUserResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.ObjectProperty;
import com.app.wrench.smartprojectBeta2.model.Masters.UpdateUserProfileDisplayPictureRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.UpdateUserProfileDisplayPictureResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.UserDisplayPicture;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenerateWorkAsOneURLRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenerateWorkAsOneURLResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.HomeRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.HomeResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ModuleConfiguredResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.BaseActivityView;
import com.app.wrench.smartprojectBeta2.view.HomePageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends CustomPresenter, which supplies the shared fields set up here: commonService,
 * apiService, sharedpreferences, Str_User, Token and serverId.
 */
public class HomePagePresenter extends CustomPresenter {

    /**
     * Set only by the HomePageView constructor; every method except getWorkAsOnePre reports
     * through it, so those methods need an instance built that way.
     */
    private HomePageView homePageView;
    /**
     * Set only by the BaseActivityView constructor and read only by getWorkAsOnePre when it is
     * called with "Navigation".
     */
    private BaseActivityView baseActivityView;
    /**
     * Builds a presenter that reports to the home page. baseActivityView stays null here, so
     * getWorkAsOnePre must be called with "Home" on this instance.
     */
    public HomePagePresenter(HomePageView homePageView)
    {
        commonService=new CommonService();
        this.homePageView = homePageView;
        // A new ApiService is built only when the inherited apiService field holds none yet;
        // otherwise the existing one is reused.
        if(apiService==null){
            apiService = new ApiService();}
        // Preferences are read once, here, so a login or token saved later is not seen by this
        // instance. A missing Login or Token key leaves the field null, and that null is then sent
        // in every request that uses it.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login",null);
        Token = sharedpreferences.getString("Token",null);
        // Defaults to -1 when no server id has been stored; getServerDetailsPre sends this value
        // as it is.
        serverId = sharedpreferences.getInt("ServerId",-1);
    }
    /**
     * Builds a presenter for the navigation/base activity. homePageView stays null here, so only
     * getWorkAsOnePre with "Navigation" reports to a view on this instance.
     */
    public HomePagePresenter(BaseActivityView baseActivityView)
    {
        this.baseActivityView = baseActivityView;
        commonService=new CommonService();
        if(apiService==null) {
            apiService = new ApiService();
        }
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login",null);
        Token = sharedpreferences.getString("Token",null);
        serverId = sharedpreferences.getInt("ServerId",-1);

    }

    /**
     * Asks the main API for the home data of the stored login name. A body goes to
     * homeResponseFromView, and anything else goes to homeResponseError.
     */
    public void checkLogggedInUser()
    {
        HomeRequest homeRequest = new HomeRequest();
        homeRequest.setLoginName(Str_User);
        // The server id is the literal -1, not the stored serverId, and this request carries no
        // token.
        homeRequest.setServerId(-1);
        // enqueue returns at once; on Android, Retrofit runs the callback later on the main
        // thread, so the view is updated from there.
        apiService.getAPI().getHomeResponseCall(homeRequest).enqueue(new Callback<HomeResponse>() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response)
            {

                // Retrofit leaves the body null for any non-2xx status, as well as for an empty
                // 2xx body, so this branch covers server errors too, not only a lost connection.
                HomeResponse homeResponse = response.body();
                if (homeResponse==null)
                {
                    // response.message() is the HTTP reason phrase, so the toast shows text such
                    // as "Unauthorized" while the view still gets "No Internet".
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    homePageView.homeResponseError("No Internet");
                }
                else
                {
                    homePageView.homeResponseFromView(homeResponse);
                }
            }
            @Override
            public void onFailure(Call<HomeResponse> call, Throwable t) {
                // An IllegalStateException prints no trace but still reaches the view's error
                // callback. Every onFailure in this class follows the same rule.
                if (!(t instanceof IllegalStateException)) {
                    t.printStackTrace();
                }
                homePageView.homeResponseError("No Internet");
            }
        });
    }

    /**
     * Fetches details for the stored server id from the main API. Success goes to
     * nucleusUrlResponse, and a null body or failure goes to nucleusUrlError.
     */
    public void getServerDetailsPre()

    {
        // Marked final, though the callback does not read it; only the enqueued call uses the
        // request.
        final ServerDetailsRequest serverDetailsRequest=new ServerDetailsRequest();
        serverDetailsRequest.setServerId(serverId);
        serverDetailsRequest.setToken(Token);
        apiService.getAPI().getServerDetailsResponseCall(serverDetailsRequest).enqueue(new Callback<ServerDetailsResponse>() {
            @Override
            public void onResponse(Call<ServerDetailsResponse> call, Response<ServerDetailsResponse> response) {
                ServerDetailsResponse serverDetailsResponse = response.body();
                if(serverDetailsResponse == null)
                {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    homePageView.nucleusUrlError("No Internet");
                }
                else
                {
                    homePageView.nucleusUrlResponse(serverDetailsResponse);
                }
            }

            @Override
            public void onFailure(Call<ServerDetailsResponse> call, Throwable t)
            {
                if(!(t instanceof IllegalStateException))
                {
                    t.printStackTrace();
                }
                homePageView.nucleusUrlError("No Internet");
            }
        });
    }

    /**
     * Asks the Nucleus API for the current user's details, identified only by token, with one
     * property filter. A body goes to userDetailResponse.
     */
    public void getUserDetails()
    {
        final GetUserRequest getUserRequest = new GetUserRequest();

        ObjectProperty objectProperty = new ObjectProperty();
        objectProperty.setPROPERTY("USER_PROPERTIES");
        // Sent exactly as written with the "USER_PROPERTIES" key; the server interprets both.
        objectProperty.setPROPERTYVALUE(3);

        List<ObjectProperty> objectProperties = new ArrayList<ObjectProperty>();
        objectProperties.add(objectProperty);
        getUserRequest.setObjectProperties(objectProperties);
        getUserRequest.setToken(Token);

        // Uses the Nucleus endpoint rather than getAPI, so it depends on that client being
        // configured, for example from the server details fetched earlier.
        apiService.getNucleusAPI().getUserDetailsCall(getUserRequest).enqueue(new Callback<GetUserResponse>() {
            @Override
            public void onResponse(Call<GetUserResponse> call, Response<GetUserResponse> response)
            {
                GetUserResponse getUserResponse = response.body();

                if(getUserResponse == null)
                {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    homePageView.nucleusUrlError("No Internet");
                }
                else
                {
                    homePageView.userDetailResponse(getUserResponse);
                }
            }

            @Override
            public void onFailure(Call<GetUserResponse> call, Throwable t) {
                if(!(t instanceof IllegalStateException))
                {
                    t.printStackTrace();
                }
                homePageView.userDetailsError("No Internet");
            }
        });
    }
    /**
     * Loads the module/plugin configuration from the main API. The call takes no request body, so
     * no login name or token is sent from here.
     */
    public void getModuleConfigureResponse()
    {
        apiService.getAPI().getpluginObectInfoResponseCall().enqueue(new Callback<ModuleConfiguredResponse>() {
            @Override
            public void onResponse(Call<ModuleConfiguredResponse> call, Response<ModuleConfiguredResponse> response) {
                ModuleConfiguredResponse moduleConfiguredResponse = response.body();
                if(moduleConfiguredResponse ==null)
                {
                    // Unlike the other methods, this branch shows no toast; it logs the status
                    // code and picks the message from it.
                    Log.d("response","onResponse: "+response.code());
                    // For example, a 405 gives a null body and produces "Not Found", while a 500
                    // or 404 produces "No Internet".
                    if(response.code()==405){
                        homePageView.getpluginObjectError("Not Found");
                    }
                    else{
                        homePageView.getpluginObjectError("No Internet");
                    }
                }
                else
                {
                    homePageView.getPluginObjectResponse(moduleConfiguredResponse);
                }
            }

            @Override
            public void onFailure(Call<ModuleConfiguredResponse> call, Throwable t) {
                if(!(t instanceof IllegalStateException))
                {
                    t.printStackTrace();
                }
                homePageView.getpluginObjectError("No Internet");
            }
        });
    }
    /**
     * Sends one display-picture record for user_id to the Nucleus API. The four arguments are
     * copied into it unchanged, and the response goes to updateUserProfileApiResponse or
     * updateUserProfileApiError.
     */
    public void updateUserProfilePresenter(int user_id,String image_file_url,String image_file_name,int image_file_id)
    {
        UpdateUserProfileDisplayPictureRequest updateUserProfileDisplayPictureRequest = new UpdateUserProfileDisplayPictureRequest();
        List<UserDisplayPicture> userDisplayPictures = new ArrayList<UserDisplayPicture>();
        UserDisplayPicture userDisplayPicture = new UserDisplayPicture();
        // Operation id and process id are both fixed at 1 for every call; only the user and image
        // fields vary.
        userDisplayPicture.setOPERATIONID(1);
        userDisplayPicture.setUSERID(user_id);
        userDisplayPicture.setIMAGEFILEURL(image_file_url);
        userDisplayPicture.setIMAGEFILENAME(image_file_name);
        userDisplayPicture.setIMAGEFILEID(image_file_id);
        userDisplayPicture.setPROCESSID(1);
        userDisplayPictures.add(userDisplayPicture);
        // The server takes a list, but this method always sends a list with exactly one entry.
        updateUserProfileDisplayPictureRequest.setUserDisplayPicture(userDisplayPictures);
        updateUserProfileDisplayPictureRequest.setToken(Token);

        apiService.getNucleusAPI().getUpdateUserProfileDisplayPicture(updateUserProfileDisplayPictureRequest).enqueue(new Callback<UpdateUserProfileDisplayPictureResponse>() {
            @Override
            public void onResponse(Call<UpdateUserProfileDisplayPictureResponse> call, Response<UpdateUserProfileDisplayPictureResponse> response) {
                UpdateUserProfileDisplayPictureResponse updateUserProfileDisplayPictureResponse = response.body();
                if(updateUserProfileDisplayPictureResponse==null)
                {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    homePageView.updateUserProfileApiError("No Internet");
                }
                else{
                    homePageView.updateUserProfileApiResponse(updateUserProfileDisplayPictureResponse);
                }
            }

            @Override
            public void onFailure(Call<UpdateUserProfileDisplayPictureResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException))
                {
                    t.printStackTrace();
                }
                homePageView.updateUserProfileApiError("No Internet");
            }
        });
    }

    /**
     * Requests the temporary file path for the stored login from the main API and passes it to
     * tempFilePathViewResponse.
     */
    public void getTempFilePathApi() {
        GetTempFilePathRequest getTempFilePathRequest = new GetTempFilePathRequest();
        getTempFilePathRequest.setLoginName(Str_User);
        getTempFilePathRequest.setToken(Token);
        apiService.getAPI().getTempFilePath(getTempFilePathRequest).enqueue(new Callback<GetTempFilePathResponse>() {
            @Override
            public void onResponse(Call<GetTempFilePathResponse> call, Response<GetTempFilePathResponse> response) {
                GetTempFilePathResponse getTempFilePathResponse = response.body();
                if(getTempFilePathResponse==null){
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    homePageView.tempFilePathViewError("No Internet");
                }else{
                    homePageView.tempFilePathViewResponse(getTempFilePathResponse);
                }
            }

            @Override
            public void onFailure(Call<GetTempFilePathResponse> call, Throwable t)
            {
                if(!(t instanceof IllegalStateException)){
                    t.printStackTrace();
                }
                homePageView.tempFilePathViewError("No Internet");
            }
        });
    }

    /**
     * Requests a work-as-one URL and picks its target view from "from", compared
     * case-insensitively. "Home" or "HOME" reports to homePageView and "Navigation" reports to
     * baseActivityView. Any other value reaches no view, although the toasts still show.
     */
    public void getWorkAsOnePre(final String from)
    {
        GenerateWorkAsOneURLRequest generateWorkAsOneURLRequest=new GenerateWorkAsOneURLRequest();
        generateWorkAsOneURLRequest.setToken(Token);
        generateWorkAsOneURLRequest.setLoginName(Str_User);
        apiService.getAPI().getWorkAsOneResponseCall(generateWorkAsOneURLRequest).enqueue(new Callback<GenerateWorkAsOneURLResponse>() {
            @Override
            public void onResponse(Call<GenerateWorkAsOneURLResponse> call, Response<GenerateWorkAsOneURLResponse> response) {
                GenerateWorkAsOneURLResponse generateWorkAsOneURLResponse=response.body();
                if(generateWorkAsOneURLResponse ==null)
                {
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    // The two checks are separate ifs, but no string equals both, so at most one
                    // view is called per response.
                    if(from.equalsIgnoreCase("Home")) {
                        homePageView.getWorkAsOneError("No Internet");
                    }
                    if(from.equalsIgnoreCase("Navigation")) {
                        baseActivityView.getWorkAsOneError("No Internet");
                    }
                }
                else
                {
                    if(from.equalsIgnoreCase("Home")) {
                        homePageView.getWorkAsOneResponse(generateWorkAsOneURLResponse);
                    }if(from.equalsIgnoreCase("Navigation")) {
                        baseActivityView.getWorkAsOne(generateWorkAsOneURLResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<GenerateWorkAsOneURLResponse> call, Throwable t) {
                if(!(t instanceof IllegalStateException))
                {
                    // Only this method adds a generic error toast on transport failure, and it
                    // shows it only for failures other than IllegalStateException.
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if(from.equalsIgnoreCase("Home")) {
                    homePageView.getWorkAsOneError("No Internet");
                }if(from.equalsIgnoreCase("Navigation")) {
                    baseActivityView.getWorkAsOneError("No Internet");
                }
            }
        });
    }

    /**
     * Asks the main API's file-details endpoint about a single object whose id is imgLoadCheck.
     * This lets the home page inspect the file before downloading it with getdownloadFile.
     */
    public void getPrevalidateDownloadFile(int imgLoadCheck) {
        DownloadfileRequest downloadfileRequest = new DownloadfileRequest();
        List<SelectedObjects> selectedObjectsList = new ArrayList<>();
        SelectedObjects selectedObjects = new SelectedObjects();
        // The argument is used directly as the object id; a list with one SelectedObjects entry is
        // the only shape this method builds.
        selectedObjects.setObjectId(imgLoadCheck);
        selectedObjectsList.add(selectedObjects);
        downloadfileRequest.setSelectedObjects(selectedObjectsList);
        downloadfileRequest.setLoginName(Str_User);
        downloadfileRequest.setToken(Token);
        apiService.getAPI().getFileDetails(downloadfileRequest).enqueue(new Callback<FileDetailsReseponse>() {
            @Override
            public void onResponse(Call<FileDetailsReseponse> call, Response<FileDetailsReseponse> response) {
                FileDetailsReseponse fileDetailsReseponse = response.body();
                if (fileDetailsReseponse==null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    homePageView.getPreValidateDownloadFileError("No Internet");
                }
                else{
                    homePageView.getPreValidateDownloadFileResponse(fileDetailsReseponse);
                }
            }
            @Override
            public void onFailure(Call<FileDetailsReseponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)){
                    t.printStackTrace();
                }
                homePageView.getPreValidateDownloadFileError("No Internet");
            }
        });

    }

    /**
     * Same request shape as getPrevalidateDownloadFile, but sent to the download endpoint with
     * file_id as the single object id. The result goes to getdownloadFileResponse.
     */
    public void getdownloadFile(int file_id) {
        DownloadfileRequest downloadfileRequest = new DownloadfileRequest();
        List<SelectedObjects> selectedObjectsList = new ArrayList<SelectedObjects>();
        SelectedObjects selectedObjects = new SelectedObjects();
        selectedObjects.setObjectId(file_id);
        selectedObjectsList.add(selectedObjects);
        downloadfileRequest.setSelectedObjects(selectedObjectsList);
        downloadfileRequest.setLoginName(Str_User);
        downloadfileRequest.setToken(Token);
        apiService.getAPI().getdownloadFile(downloadfileRequest).enqueue(new Callback<DownloadFileResponse>() {
            @Override
            public void onResponse(Call<DownloadFileResponse> call, Response<DownloadFileResponse> response) {
                DownloadFileResponse downloadFileResponse = response.body();
                if (downloadFileResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    homePageView.getdownloadFileError("No Internet");
                }
                else
                {
                    homePageView.getdownloadFileResponse(downloadFileResponse);
                }
            }
            @Override
            public void onFailure(Call<DownloadFileResponse> call, Throwable t) {
                if(!(t instanceof IllegalStateException)) {
                    t.printStackTrace();
                }
                homePageView.getdownloadFileError("No Internet");
            }
        });
    }

    /**
     * Gets the temporary file path from the Nucleus API, authenticated by token alone. It is
     * separate from getTempFilePathApi, which asks the main API and also sends the login name.
     */
    public void getNucleusTempPath() {
        DataRequest dataRequest = new DataRequest();
        dataRequest.setToken(Token);
        // Same method name as in getTempFilePathApi, but on the Nucleus client and with a
        // DataRequest, so the two return different response types.
        apiService.getNucleusAPI().getTempFilePath(dataRequest).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                DataResponse dataResponse = response.body();
                if(dataResponse==null){
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    homePageView.getNucleusTempFilePathError("No Internet");
                }
                else{
                    homePageView.getNucleusTempFilePathResponse(dataResponse);
                }
            }
            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                if(!(t instanceof IllegalStateException)) {
                    t.printStackTrace();
                }
                homePageView.getNucleusTempFilePathError("No Internet");
            }
        });
    }

}
