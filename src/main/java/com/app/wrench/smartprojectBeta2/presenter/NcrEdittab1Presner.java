/*
 * Sends NCR requests to the server through Retrofit and hands each asynchronous result back to the
 * screen that created the presenter. Each constructor stores one view and a tag in strFrom, and
 * reads the login name, token and server id from shared preferences. Each request method builds a
 * request object from its arguments and the stored token, then enqueues it. The callbacks pick the
 * view method to call by strFrom, by the caller's from string, or by both. Reading an NCR,
 * downloading its files and sending its changes are separate calls, and no state passes between
 * them apart from the stored login values.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrClosureUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrDocuments;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrFiles;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrImages;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrNotificationUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrResolveUsers;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRClosureUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRDocument;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRFile;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRHeader;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRImage;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRList;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRListRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRNotificationUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRResolveUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadfileRequest;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusObjectProperties;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.NcrEditTab1View;
import com.app.wrench.smartprojectBeta2.view.NcrEditTab2View;
import com.app.wrench.smartprojectBeta2.view.NcrListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter shared by three screens; the apiService, commonService, preference and login fields it
 * fills are declared in CustomPresenter. Only the view field passed to the constructor is set, and
 * the other two stay null.
 */
public class NcrEdittab1Presner extends CustomPresenter {

    // String

    String strFrom= "";

    // Interface

    NcrEditTab1View ncrEditTab1View;

    /**
     * Each view field is filled by just one constructor, so a callback routed by strFrom reaches
     * only the view that was passed in.
     */
    NcrEditTab2View ncrEditTab2View;

    NcrListView ncrListView;

    // Constructor

    public NcrEdittab1Presner(NcrEditTab1View ncrEditTab1View) {
        // Reuses apiService if it is already set but always makes a new CommonService. Login,
        // token and server id are copied once here, so a token stored after construction is not
        // seen by this presenter.
        this.ncrEditTab1View = ncrEditTab1View;
        if (apiService == null) {
            apiService = new ApiService();
        }
        commonService = new CommonService();
        sharedpreferences=MyApplication.getAppContext().getSharedPreferences("mypref", 0);
        Str_User=sharedpreferences.getString("Login",null);
        Token=sharedpreferences.getString("Token",null);
        serverId=sharedpreferences.getInt("ServerId",-1);
        // Fragment1 routes detail results, download results and image update results to
        // ncrEditTab1View.
        strFrom="Fragment1";

    }

    public NcrEdittab1Presner(NcrEditTab2View ncrEditTab2View){
        // Same setup as the first constructor, but results go to ncrEditTab2View under the tag
        // Fragment2.
        this.ncrEditTab2View=ncrEditTab2View;
        if (apiService == null) {
            apiService = new ApiService();
        }
        commonService = new CommonService();
        sharedpreferences=MyApplication.getAppContext().getSharedPreferences("mypref", 0);
        Str_User=sharedpreferences.getString("Login",null);
        Token=sharedpreferences.getString("Token",null);
        serverId=sharedpreferences.getInt("ServerId",-1);
        strFrom="Fragment2";
    }

    public NcrEdittab1Presner(NcrListView ncrListView) {
        // Only getNcrDetails ever calls ncrListView. downloadFiles and both update methods never
        // do, so a presenter built this way gets no callback from them.
        this.ncrListView=ncrListView;
        if (apiService == null) {
            apiService = new ApiService();
        }
        commonService = new CommonService();
        sharedpreferences=MyApplication.getAppContext().getSharedPreferences("mypref", 0);
        Str_User=sharedpreferences.getString("Login",null);
        Token=sharedpreferences.getString("Token",null);
        serverId=sharedpreferences.getInt("ServerId",-1);
        strFrom="NcrListView";
    }

    // Get NCR Details By id

    public void getNcrDetails(int ncrId, final String from){
        // Requests one NCR by sending a single NCR_ID property along with the stored token. The
        // reply arrives later on the callback below, so callers get the result through a view
        // method and not a return value.
        DataRequest dataRequest=new DataRequest();
        List<NucleusObjectProperties> lstobjects = new ArrayList<>();
        NucleusObjectProperties objectProperties =new NucleusObjectProperties();
        objectProperties.setPROPERTY("NCR_ID");
        objectProperties.setPROPERTY_VALUE(ncrId);
        lstobjects.add(objectProperties);
        dataRequest.setObjectProperties(lstobjects);
        dataRequest.setToken(Token);
        // The detail call and both update calls go through getNucleusAPI, while downloadFiles uses
        // getAPI.
        Call<DataResponse> dataResponseCall=apiService.getNucleusAPI().getNCRDetails(dataRequest);
        dataResponseCall.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // Retrofit leaves the body null for a non-success status. The HTTP message is
                // toasted and the view gets its error callback with the fixed text No Internet,
                // whatever the real cause was.
                DataResponse dataResponse=response.body();
                    if(dataResponse==null){
                        commonService.showToast(response.message(),MyApplication.getAppContext());
                        if(strFrom.equalsIgnoreCase("Fragment1")) {
                            ncrEditTab1View.ncrDetailError("No Internet");
                        }
                        if(strFrom.equalsIgnoreCase("Fragment2")) {
                            ncrEditTab2View.getncrDetailsError("No Internet");
                        }
                        if(strFrom.equalsIgnoreCase("NcrListView")){
                            ncrListView.ncrDetailError("No Internet");
                        }
                    }else{
                        // On tab 1, from picks one of three handlers, Load, Removal or Update
                        // Status, compared ignoring case. Any other value, for example Refresh,
                        // reaches no handler and the result is dropped without any call to the
                        // view.
                        if(strFrom.equalsIgnoreCase("Fragment1")) {
                            if(from.equalsIgnoreCase("Load")){
                                ncrEditTab1View.ncrDetailResponse(dataResponse);
                            }
                            if(from.equalsIgnoreCase("Removal")){
                                ncrEditTab1View.ncrDetailResponseCondition(dataResponse);
                            }
                            if(from.equalsIgnoreCase("Update Status")){
                                ncrEditTab1View.ncrDetailResponseStatus(dataResponse);
                            }
                        }
                        // Tab 2 and the list screen each have one handler, called whatever from
                        // holds.
                        if(strFrom.equalsIgnoreCase("Fragment2")) {
                            ncrEditTab2View.getncrDetailsResponse(dataResponse);
                        }
                        if(strFrom.equalsIgnoreCase("NcrListView")){
                            ncrListView.ncrDetailResponse(dataResponse);
                        }
                    }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {

                // An IllegalStateException shows no toast and no log, but the waiting view is
                // still told through its error callback.
                if(t instanceof IllegalStateException){
                    if(strFrom.equalsIgnoreCase("Fragment1")) {
                        ncrEditTab1View.ncrDetailError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("Fragment2")) {
                        ncrEditTab2View.getncrDetailsError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("NcrListView")){
                        ncrListView.ncrDetailError("No Internet");
                    }

                }else{
                    commonService.showErrorToast(MyApplication.getAppContext());
                    // The stack trace goes to standard error; the user sees only the generic error
                    // toast.
                    t.printStackTrace();
                    if(strFrom.equalsIgnoreCase("Fragment1")) {
                        ncrEditTab1View.ncrDetailError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("Fragment2")) {
                        ncrEditTab2View.getncrDetailsError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("NcrListView")){
                        ncrListView.ncrDetailError("No Internet");
                    }
                }
            }
        });
    }



    // Download Files

    public void downloadFiles(List<Integer> RefObjID, final String from){
        // Wraps each object id in a SelectedObjects, keeping the list order, so ids 7 and 9 become
        // two selected objects in that order. An empty list sends a request with no selected
        // objects. Unlike the detail call, this request also carries the login name and server id.
        DownloadfileRequest downloadfileRequest= new DownloadfileRequest();
        List<SelectedObjects> selectedObjectses = new ArrayList<>();
        for(int i=0;i<RefObjID.size();i++){
            SelectedObjects selectedObjects= new SelectedObjects();
            selectedObjects.setObjectId(RefObjID.get(i));
            selectedObjectses.add(selectedObjects);
        }
        downloadfileRequest.setLoginName(Str_User);
        downloadfileRequest.setToken(Token);
        // serverId holds -1 when no ServerId was stored at construction.
        downloadfileRequest.setServerId(serverId);
        downloadfileRequest.setSelectedObjects(selectedObjectses);
        apiService.getAPI().getdownloadFile(downloadfileRequest).enqueue(new Callback<DownloadFileResponse>() {
            @Override
            public void onResponse(Call<DownloadFileResponse> call, Response<DownloadFileResponse> response) {
                DownloadFileResponse downloadFileResponse=response.body();
                // A null body toasts the HTTP message and tells either tab through
                // getDownloadFileError. A presenter built for the list screen gets no call.
                if(downloadFileResponse==null){
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    if(strFrom.equalsIgnoreCase("Fragment1")) {
                        ncrEditTab1View.getDownloadFileError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("Fragment2")) {
                        ncrEditTab2View.getDownloadFileError("No Internet");
                    }
                }else{
                    // On tab 1, from chooses between download and background, compared ignoring
                    // case, and any other value gets no call. Tab 2 ignores from.
                    if(strFrom.equalsIgnoreCase("Fragment1")) {
                        if(from.equalsIgnoreCase("download")){
                            ncrEditTab1View.getDownloadFileResponse(downloadFileResponse);
                        }
                        if(from.equalsIgnoreCase("background")){
                            ncrEditTab1View.getDownloadFileResponseBackground(downloadFileResponse);
                        }
                    }
                    if(strFrom.equalsIgnoreCase("Fragment2")) {
                        ncrEditTab2View.getDownloadFileResponse(downloadFileResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<DownloadFileResponse> call, Throwable t) {
                // Failures show no toast here, unlike the other calls.
                if(strFrom.equalsIgnoreCase("Fragment1")) {
                    ncrEditTab1View.getDownloadFileError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("Fragment2")) {
                    ncrEditTab2View.getDownloadFileError("No Internet");
                }
            }
        });
    }

    // Add or delete NCR documents, files and images

    public void updatencrdetails(int ncrId, final List<NcrDocuments> lstNcrDocuments,final List<NcrFiles> lstNcrFiles,final List<NcrImages> lstNcrImages,final String from,final int position){
        // Builds one NCRList for the kind of change named by from. Each of the six names is
        // distinct, so at most one branch runs. Each branch sends a header with OPERATION_ID 1 and
        // the NCR id, one child list, and PROCESS_ID 1. Only the input list that matches from is
        // read. If from matches none of the six names, the request is sent with neither lists nor
        // token.
        NCRListRequest ncrListRequest = new NCRListRequest();
        if(from.equalsIgnoreCase("DeleteDocument")){
            List<NCRList> ncrLists = new ArrayList<>();
            NCRList ncrList= new NCRList();
            NCRHeader ncrHeader= new NCRHeader();
            ncrHeader.setOPERATION_ID(1);
            ncrHeader.setNCR_ID(ncrId);
            List<NCRDocument> ncrDocuments = new ArrayList<>();
            for(int i=0;i<lstNcrDocuments.size();i++){
                NCRDocument ncrDocument =  new NCRDocument();
                ncrDocument.setIDOC_ID(lstNcrDocuments.get(i).getIDOC_ID());
                // Deleted documents carry operation 12 and added ones carry 11; files use 14 and
                // 13, and images use 10 and 9. Only IDOC_ID is taken from each input document.
                ncrDocument.setOPERATION_ID(12);
                ncrDocument.setNCR_ID(ncrId);
                ncrDocuments.add(ncrDocument);
            }
            ncrList.setnCRHeader(ncrHeader);
            ncrList.setnCRDocuments(ncrDocuments);
            ncrList.setPROCESS_ID(1);
            ncrLists.add(ncrList);
            ncrListRequest.setnCRLists(ncrLists);
            ncrListRequest.setToken(Token);
        }
        if(from.equalsIgnoreCase("DeleteFile")){
            List<NCRList> ncrLists = new ArrayList<>();
            NCRList ncrList= new NCRList();
            NCRHeader ncrHeader= new NCRHeader();
            ncrHeader.setOPERATION_ID(1);
            ncrHeader.setNCR_ID(ncrId);
            List<NCRFile> ncrFiles= new ArrayList<>();
            for(int i=0;i<lstNcrFiles.size();i++){
                NCRFile ncrFile= new NCRFile();
                // Delete entries for files carry only the file id and the operation. Unlike
                // documents and images, no NCR_ID is set on each entry.
                ncrFile.setFILE_ID(lstNcrFiles.get(i).getFILE_ID());
                ncrFile.setOPERATION_ID(14);
                ncrFiles.add(ncrFile);
            }
            ncrList.setnCRHeader(ncrHeader);
            ncrList.setnCRFiles(ncrFiles);
            ncrList.setPROCESS_ID(1);
            ncrLists.add(ncrList);
            ncrListRequest.setnCRLists(ncrLists);
            ncrListRequest.setToken(Token);
       }
        if(from.equalsIgnoreCase("DeleteImage")){
            List<NCRList> ncrLists = new ArrayList<>();
            NCRList ncrList= new NCRList();
            NCRHeader ncrHeader= new NCRHeader();
            ncrHeader.setOPERATION_ID(1);
            ncrHeader.setNCR_ID(ncrId);
            List<NCRImage> ncrImages = new ArrayList<>();
            for(int i=0;i<lstNcrImages.size();i++){
                NCRImage ncrImage= new NCRImage();
                ncrImage.setNCR_ID(ncrId);
                ncrImage.setOPERATION_ID(10);
                // Images to delete are matched by FILE_ID, and each entry carries the NCR id.
                ncrImage.setFILE_ID(lstNcrImages.get(i).getFILE_ID());
                ncrImages.add(ncrImage);
            }
            ncrList.setnCRHeader(ncrHeader);
            ncrList.setnCRImages(ncrImages);
            ncrList.setPROCESS_ID(1);
            ncrLists.add(ncrList);
            ncrListRequest.setnCRLists(ncrLists);
            ncrListRequest.setToken(Token);
        }
        if(from.equalsIgnoreCase("Add Document")){
            List<NCRList> ncrLists = new ArrayList<>();
            NCRList ncrList= new NCRList();
            NCRHeader ncrHeader= new NCRHeader();
            ncrHeader.setOPERATION_ID(1);
            ncrHeader.setNCR_ID(ncrId);
            List<NCRDocument> ncrDocuments = new ArrayList<>();
            for(int i=0;i<lstNcrDocuments.size();i++){
                NCRDocument ncrDocument =  new NCRDocument();
                ncrDocument.setNCR_ID(ncrId);
                ncrDocument.setIDOC_ID(lstNcrDocuments.get(i).getIDOC_ID());
                ncrDocument.setOPERATION_ID(11);
                ncrDocuments.add(ncrDocument);
            }
            ncrList.setnCRHeader(ncrHeader);
            ncrList.setnCRDocuments(ncrDocuments);
            ncrList.setPROCESS_ID(1);
            ncrLists.add(ncrList);
            ncrListRequest.setnCRLists(ncrLists);
            ncrListRequest.setToken(Token);
        }
        if(from.equalsIgnoreCase("Add File")){
            List<NCRList> ncrLists = new ArrayList<>();
            NCRList ncrList= new NCRList();
            NCRHeader ncrHeader= new NCRHeader();
            ncrHeader.setOPERATION_ID(1);
            ncrHeader.setNCR_ID(ncrId);
            List<NCRFile> ncrFiles = new ArrayList<>();
            for(int i=0;i<lstNcrFiles.size();i++){
                NCRFile ncrFile =  new NCRFile();
                ncrFile.setNCR_ID(ncrId);
                // New files are sent by name and location with no FILE_ID. The name comes from
                // getORIGINAL_F_NAME.
                ncrFile.setORIGINAL_FILE_NAME(lstNcrFiles.get(i).getORIGINAL_F_NAME());
                ncrFile.setOPERATION_ID(13);
                // The URL is the stored tempUrl_Formated prefix joined straight to the temp file
                // name with no separator added. A prefix ending in a slash plus the name a.pdf
                // gives that prefix followed by a.pdf.
                ncrFile.setTEMP_FILE_URL(sharedpreferences.getString("tempUrl_Formated","")+lstNcrFiles.get(i).getTempFilename());
                ncrFiles.add(ncrFile);
            }
            ncrList.setnCRHeader(ncrHeader);
            ncrList.setnCRFiles(ncrFiles);
            ncrList.setPROCESS_ID(1);
            ncrLists.add(ncrList);
            ncrListRequest.setnCRLists(ncrLists);
            ncrListRequest.setToken(Token);
        }
        if(from.equalsIgnoreCase("Add Image")){
            List<NCRList> ncrLists = new ArrayList<>();
            NCRList ncrList= new NCRList();
            NCRHeader ncrHeader= new NCRHeader();
            ncrHeader.setOPERATION_ID(1);
            ncrHeader.setNCR_ID(ncrId);
            List<NCRImage> ncrImages = new ArrayList<>();
            for(int i=0;i<lstNcrImages.size();i++){
                NCRImage ncrImage =  new NCRImage();
                ncrImage.setOPERATION_ID(9);
                // Added images, unlike added files, send both an existing FILE_ID and the original
                // file name.
                ncrImage.setFILE_ID(lstNcrImages.get(i).getFILE_ID());
                ncrImage.setORIGINAL_FILE_NAME(lstNcrImages.get(i).getORIGINAL_F_NAME());
                ncrImage.setNCR_ID(ncrId);
                ncrImages.add(ncrImage);
            }
            ncrList.setnCRHeader(ncrHeader);
            ncrList.setnCRImages(ncrImages);
            ncrList.setPROCESS_ID(1);
            ncrLists.add(ncrList);
            ncrListRequest.setnCRLists(ncrLists);
            ncrListRequest.setToken(Token);
        }
        Gson gson =new Gson();
        String data =gson.toJson(ncrListRequest);
        // Both update methods post to getUpdateNcr; only the content of the NCRListRequest
        // differs.
        Call<ProcessResponse> processResponseCall= apiService.getNucleusAPI().getUpdateNcr(ncrListRequest);
        processResponseCall.enqueue(new Callback<ProcessResponse>() {
            @Override
            public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                ProcessResponse processResponse=response.body();
                if(processResponse==null){
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    // Document and file changes are answered on tab 2 and image changes on tab 1.
                    // The view is chosen by from and not by strFrom, so the presenter must have
                    // been built with the view that matches the from value.
                    if(from.equalsIgnoreCase("DeleteDocument") || from.equalsIgnoreCase("DeleteFile") || from.equalsIgnoreCase("Add Document") || from.equalsIgnoreCase("Add File") ){
                        ncrEditTab2View.getUpdateNcrResponseError("No Internet");
                    }
                    if(from.equalsIgnoreCase("DeleteImage") || from.equalsIgnoreCase("Add Image")){
                        ncrEditTab1View.getNcrUpdateError("No Internet");
                    }
                }else{
                    if(from.equalsIgnoreCase("DeleteDocument") || from.equalsIgnoreCase("DeleteFile")){
                        // Deletes pass back the caller's position and adds pass back the input
                        // list that was sent, so the view receives its own data together with the
                        // server's result.
                        ncrEditTab2View.getUpdateNcrResponse(processResponse,from,position);
                    }
                    if(from.equalsIgnoreCase("DeleteImage") ){
                        ncrEditTab1View.getNcrUpdateImageResponse(processResponse,from,position);
                    }
                    if(from.equalsIgnoreCase("Add Document")){
                        ncrEditTab2View.getUpdateNcrDocumentResponse(processResponse,lstNcrDocuments,from);
                    }
                    if(from.equalsIgnoreCase("Add File")){
                        ncrEditTab2View.getUpdateNcrFileResponse(processResponse,lstNcrFiles,from);
                    }
                    if(from.equalsIgnoreCase("Add Image") ){
                        ncrEditTab1View.getUpdateNcrImage(processResponse,lstNcrImages,from);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProcessResponse> call, Throwable t) {
                // Failures are reported to the same view as a null body. An IllegalStateException
                // shows no toast.
                if(t instanceof IllegalStateException){
                    if(from.equalsIgnoreCase("DeleteDocument") || from.equalsIgnoreCase("DeleteFile") || from.equalsIgnoreCase("Add Document") || from.equalsIgnoreCase("Add File") ){
                        ncrEditTab2View.getUpdateNcrResponseError("No Internet");
                    }
                    if(from.equalsIgnoreCase("DeleteImage") || from.equalsIgnoreCase("Add Image")){
                        ncrEditTab1View.getNcrUpdateError("No Internet");
                    }

                }else{
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                    if(from.equalsIgnoreCase("DeleteDocument") || from.equalsIgnoreCase("DeleteFile") || from.equalsIgnoreCase("Add Document") || from.equalsIgnoreCase("Add File") ){
                        ncrEditTab2View.getUpdateNcrResponseError("No Internet");
                    }
                    if(from.equalsIgnoreCase("DeleteImage") || from.equalsIgnoreCase("Add Image")){
                        ncrEditTab1View.getNcrUpdateError("No Internet");
                    }
                }
            }
        });
    }



    // updateBasic details

    public void updateNcrBasicDetails(int NcrId, NCRHeader ncrHeaderCustom, List<NcrResolveUsers> ncrResolveUsers,List<NcrNotificationUsers> ncrNotificationUsers,List<NcrClosureUsers> ncrClosureUsers){
        // Builds a fresh header with OPERATION_ID 1 and the NcrId argument, then copies only the
        // fields listed below from ncrHeaderCustom. Any other field of ncrHeaderCustom, including
        // its own NCR_ID and OPERATION_ID, is not sent.
        NCRListRequest ncrListRequest= new NCRListRequest();
        List<NCRList> ncrLists = new ArrayList<>();
        NCRList ncrList = new NCRList();
        NCRHeader ncrHeader= new NCRHeader();
        ncrHeader.setOPERATION_ID(1);
        ncrHeader .setNCR_ID(NcrId);
        ncrHeader.setAPPROVER(ncrHeaderCustom.getAPPROVER());
        ncrHeader.setNCR_LOCATION(ncrHeaderCustom.getNCR_LOCATION());
        ncrHeader.setNCR_REMARKS(ncrHeaderCustom.getNCR_REMARKS());
        ncrHeader.setTARGET_DATE(ncrHeaderCustom.getTARGET_DATE());
        ncrHeader.setCREATED_ON(ncrHeaderCustom.getCREATED_ON());
        ncrHeader.setSEVERITY(ncrHeaderCustom.getSEVERITY());
        ncrHeader.setNCR_PRIORITY(ncrHeaderCustom.getNCR_PRIORITY());
        ncrHeader.setORIGIN_ID(ncrHeaderCustom.getORIGIN_ID());
        ncrHeader.setORD_AREA_ID(ncrHeaderCustom.getORD_AREA_ID());
        ncrHeader.setDEFECT_CATEGORY_ID(ncrHeaderCustom.getDEFECT_CATEGORY_ID());
        ncrHeader.setNCR_DESCRIPTION(ncrHeaderCustom.getNCR_DESCRIPTION());
        ncrHeader.setNCR_REF_NO(ncrHeaderCustom.getNCR_REF_NO());
        ncrList.setnCRHeader(ncrHeader);
        List<NCRResolveUser> ncrResolveUsers1= new ArrayList<>();
        for(int i=0;i<ncrResolveUsers.size();i++){
            // Users whose operationId is 0 are left out. For example, three resolve users with
            // operation ids 0, 1 and 0 send one entry. Each kept entry carries its own operation
            // id, its user id and the NcrId argument.
            if(ncrResolveUsers.get(i).getOperationId()!=0){
                NCRResolveUser ncrResolveUser= new NCRResolveUser();
                ncrResolveUser.setNCR_ID(NcrId);
                ncrResolveUser.setOPERATION_ID(ncrResolveUsers.get(i).getOperationId());
                ncrResolveUser.setUSER_ID(ncrResolveUsers.get(i).getUSER_ID());
                ncrResolveUsers1.add(ncrResolveUser);
            }
        }
        List<NCRNotificationUser> ncrNotificationUsers1= new ArrayList<>();
        for(int i=0;i<ncrNotificationUsers.size();i++){
            // Notification users are filtered by the same rule: an operationId of 0 drops the
            // entry.
            if(ncrNotificationUsers.get(i).getOperationId()!=0){
                NCRNotificationUser ncrNotificationUser= new NCRNotificationUser();
                ncrNotificationUser.setNCR_ID(NcrId);
                ncrNotificationUser.setOPERATION_ID(ncrNotificationUsers.get(i).getOperationId());
                ncrNotificationUser.setUSER_ID(ncrNotificationUsers.get(i).getUSER_ID());
                ncrNotificationUsers1.add(ncrNotificationUser);
            }
        }
        List<NCRClosureUser> ncrClosureUsers1= new ArrayList<>();
        for(int i=0;i<ncrClosureUsers.size();i++){
            // Closure users follow the same rule, so all three user lists are built the same way.
            if(ncrClosureUsers.get(i).getOperationId()!=0){
                NCRClosureUser ncrClosureUser= new NCRClosureUser();
                ncrClosureUser.setNCR_ID(NcrId);
                ncrClosureUser.setOPERATION_ID(ncrClosureUsers.get(i).getOperationId());
                ncrClosureUser.setUSER_ID(ncrClosureUsers.get(i).getUSER_ID());
                ncrClosureUsers1.add(ncrClosureUser);
            }
        }
        // All three lists are set even when the filter kept nothing, so each is sent empty rather
        // than left unset.
        ncrList.setnCRClosureUsers(ncrClosureUsers1);
        ncrList.setnCRNotificationUsers(ncrNotificationUsers1);
        ncrList.setnCRResolveUsers(ncrResolveUsers1);
        ncrList.setPROCESS_ID(1);
        ncrLists.add(ncrList);
        ncrListRequest.setnCRLists(ncrLists);
        ncrListRequest.setToken(Token);
        Gson gson =new Gson();
        String data =gson.toJson(ncrListRequest);
            Call<ProcessResponse> processResponseCall = apiService.getNucleusAPI().getUpdateNcr(ncrListRequest);
            processResponseCall.enqueue(new Callback<ProcessResponse>() {
                @Override
                public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                    ProcessResponse processResponse = response.body();
                    // Results and errors go only to ncrEditTab1View, whatever strFrom holds, so
                    // this method needs a presenter built with the tab 1 constructor.
                    if(processResponse==null){
                        commonService.showToast(response.message(),MyApplication.getAppContext());
                        ncrEditTab1View.getUpdateError("No Internet");
                    }else{
                        ncrEditTab1View.getNcrUpdateResponse(processResponse);
                    }
                }

                @Override
                public void onFailure(Call<ProcessResponse> call, Throwable t) {
                    // An IllegalStateException shows no toast. Every failure reports "No
                    // Internet".
                    if(t instanceof IllegalStateException){

                    }else{
                        commonService.showErrorToast(MyApplication.getAppContext());
                        t.printStackTrace();
                    }
                    ncrEditTab1View.getUpdateError("No Internet");
                }
            });
        }
    }
