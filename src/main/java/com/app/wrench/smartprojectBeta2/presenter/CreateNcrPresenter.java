/*
 * Builds requests for creating an NCR and for loading NCR group lists and group details, sends
 * them through the Nucleus API, and passes each result or error back to a CreateNcrView. The
 * constructor reads the login name, token and server id from the "mypref" shared preferences, and
 * every request built afterwards carries that token. Each public method builds its request, sends
 * it with Retrofit's asynchronous enqueue and returns at once. Its callback then reports to the
 * view in one of two ways: a non-null body goes to a success method, and a missing body or a
 * failed call goes to an error method with the text "No Internet".
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.util.Base64;
import android.util.Log;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusPage.SnagStatusFiles;
import com.app.wrench.smartprojectBeta2.interfaces.CreateNcrView;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.FilterCriteria;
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
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupListRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupListResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.ObjectProperty;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateNcrPresenter extends CustomPresenter {
    private CreateNcrView createNcrView;
    /**
     * Set only by the constructor to "CreateNcr"; nothing in this class reads it.
     */
    String strFrom;

    /**
     * Preferences are read once here, so a token stored later is not used until a new presenter is
     * built. A missing Login or Token gives null, and a missing ServerId gives -1. An apiService
     * that is already set is kept.
     */
    public CreateNcrPresenter(CreateNcrView createNcrView) {
        this.createNcrView = createNcrView;
        if (apiService == null) {
            apiService = new ApiService();
        }
        commonService = new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", 0);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);

        strFrom = "CreateNcr";
    }

    /**
     * Builds one NCRList from the header fields, user lists, image files, linked document ids and
     * disk files, wraps it in an NCRListRequest and posts it. Any of the list arguments may be
     * null: the image, document and file lists then go out empty, and the user lists are passed on
     * unchanged.
     */
    public void getCreateNcrPre(int operation_id, String order_id, String snag_num, String snag_desc, int defect_cat_id, int discipline_id, int area_id,
                                String location, int priority, String created_date, String target_date, String remarks, int severity,
                                List<NCRResolveUser> ncrResolveUserList, List<NCRNotificationUser> ncrNotificationUserList, List<NCRClosureUser> ncrClosureUserList,
                                List<SnagStatusFiles> snagStatusFilesList, List<Integer> docIds, List<SnagStatusFiles> diskFileDetailList, Integer approver_id) {
        NCRListRequest ncrListRequest = new NCRListRequest();
        ncrListRequest.setToken(Token);

        NCRHeader ncrHeader = new NCRHeader();
        ncrHeader.setOPERATION_ID(operation_id);
        // A null or empty order_id leaves ORDER_ID unset. Any other value must be an integer
        // string, or Integer.valueOf throws NumberFormatException before any request is sent.
        if (order_id != null && !order_id.equalsIgnoreCase("")) {
            ncrHeader.setORDER_ID(Integer.valueOf(order_id));
        }
        ncrHeader.setNCR_REF_NO(snag_num);
        ncrHeader.setNCR_DESCRIPTION(snag_desc);
        // A defect_cat_id of 0 is treated as no category and leaves DEFECT_CATEGORY_ID unset.
        if (defect_cat_id != 0) {
            ncrHeader.setDEFECT_CATEGORY_ID(defect_cat_id);
        }
        ncrHeader.setORIGIN_ID(discipline_id);
        ncrHeader.setORD_AREA_ID(area_id);
        ncrHeader.setNCR_LOCATION(location);
        ncrHeader.setNCR_PRIORITY(priority);
        ncrHeader.setCREATED_ON(created_date);
        ncrHeader.setTARGET_DATE(target_date);
        ncrHeader.setNCR_REMARKS(remarks);
        ncrHeader.setSEVERITY(severity);
        // The stored "ncr_type" is matched without regard to case: "Safety" gives type 1 and
        // "QUALITY" gives type 2. Any other value, or no value, leaves NCR_TYPE_ID unset.
        if (sharedpreferences.getString("ncr_type", "").equalsIgnoreCase("safety")) {
            ncrHeader.setNCR_TYPE_ID(1);
        } else if (sharedpreferences.getString("ncr_type", "").equalsIgnoreCase("quality")) {
            ncrHeader.setNCR_TYPE_ID(2);
        }
        // approver_id is a boxed Integer, so it may be null and is passed through as it is.
        ncrHeader.setAPPROVER(approver_id);

        List<NCRImage> ncrImageList = new ArrayList<>();
        String strImagePathForAttachment = "";
        if (snagStatusFilesList != null) {
            for (int i = 0; i < snagStatusFilesList.size(); i++) {
                // Backslashes become forward slashes so that File.getName takes the last path
                // segment. For example, "dir\\sub\\pic.jpg" becomes "dir/sub/pic.jpg", which gives
                // "pic.jpg".
                strImagePathForAttachment = snagStatusFilesList.get(i).getFileName().replaceAll("\\\\", "/");
                File imgFile = new File(strImagePathForAttachment);
                NCRImage ncrImage = new NCRImage();
                // Every image, document and file record built here gets NCR_ID 0, because no id
                // for the new header exists while the request is being built.
                ncrImage.setOPERATION_ID(9);
                ncrImage.setNCR_ID(0);
                // Images keep the FILE_ID of their SnagStatusFiles entry, while disk files below
                // always get FILE_ID 0.
                ncrImage.setFILE_ID(snagStatusFilesList.get(i).getFileId());
                ncrImage.setIMAGE_TYPE(null);
                ncrImage.setORIGINAL_FILE_NAME(imgFile.getName());

                // The buffer is sized from File.length, which is 0 for a path that does not exist.
                // An exception while reading is caught and logged, and the image entry is still
                // added afterwards.
                byte[] bytes = new byte[(int) imgFile.length()];
                try {
                    FileInputStream fileInputStream = new FileInputStream(imgFile);
                    fileInputStream.read(bytes);
                    fileInputStream.close();
                    Base64.encodeToString(bytes, Base64.NO_WRAP);// Base64.NO_WRAP is used to remove new lines
                } catch (Exception e) {
                    Log.d("e", e.getMessage());
                }

                ncrImageList.add(ncrImage);

            }
        }

        List<NCRDocument> ncrDocumentList = new ArrayList<>();
        // Each id in docIds becomes one NCRDocument, kept in the same order, so duplicate ids give
        // duplicate entries.
        if (docIds != null) {
            for (int i = 0; i < docIds.size(); i++) {
                NCRDocument ncrDocument = new NCRDocument();
                ncrDocument.setIDOC_ID(docIds.get(i));
                ncrDocument.setNCR_ID(0);
                ncrDocument.setOPERATION_ID(11);
                ncrDocumentList.add(ncrDocument);
            }
        }

        List<NCRFile> ncrFileList = new ArrayList<>();
        String strtempurl = "";
        if (diskFileDetailList != null) {

            for (int i = 0; i < diskFileDetailList.size(); i++) {
                strImagePathForAttachment = diskFileDetailList.get(i).getFileName().replaceAll("\\\\", "/");
                File imgFile = new File(strImagePathForAttachment);
                NCRFile ncrFile = new NCRFile();
                ncrFile.setOPERATION_ID(13);
                ncrFile.setNCR_ID(0);
                ncrFile.setFILE_ID(0);
                ncrFile.setORIGINAL_FILE_NAME(imgFile.getName());

                // A missing "tempUrl_Formated" preference gives an empty prefix, so the URL is
                // then just the temp file name. With prefix "P/" and temp name "x.pdf", the URL is
                // "P/x.pdf".
                strtempurl = sharedpreferences.getString("tempUrl_Formated", "");

                ncrFile.setTEMP_FILE_URL(strtempurl + diskFileDetailList.get(i).getTempFileName());

                ncrFileList.add(ncrFile);
            }
        }

        NCRList ncrList = new NCRList();
        ncrList.setnCRHeader(ncrHeader);
        ncrList.setnCRResolveUsers(ncrResolveUserList);
        ncrList.setnCRNotificationUsers(ncrNotificationUserList);
        ncrList.setnCRClosureUsers(ncrClosureUserList);
        ncrList.setnCRImages(ncrImageList);
        ncrList.setnCRDocuments(ncrDocumentList);
        ncrList.setnCRFiles(ncrFileList);
        ncrList.setPROCESS_ID(1);

        // Each request carries exactly one NCR.
        List<NCRList> ncrLists = new ArrayList<>();
        ncrLists.add(ncrList);

        ncrListRequest.setnCRLists(ncrLists);

        new Gson().toJson(ncrListRequest);

        // enqueue returns at once, and only one of onResponse or onFailure runs later for this
        // call.
        Call<ProcessResponse> response = apiService.getNucleusAPI().getCreateNcr(ncrListRequest);
        response.enqueue(new Callback<ProcessResponse>() {
            @Override
            public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                ProcessResponse resp = response.body();
                // Retrofit leaves body null for a non-2xx status or an empty body. The HTTP status
                // message is shown as a toast, and the view is still told "No Internet".
                if (resp == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    createNcrView.getCreateNcrResponseError("No Internet");
                } else {
                    createNcrView.getCreateNcrResponseView(resp);
                }
            }

            @Override
            public void onFailure(Call<ProcessResponse> call, Throwable t) {
                // An IllegalStateException shows no toast, but the view still gets the error
                // callback.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                createNcrView.getCreateNcrResponseError("No Internet");
            }
        });
    }

    /**
     * Asks for NCR groups of one order, filtered to the NCR type stored in preferences. The result
     * or the error goes to the view's group-list methods.
     */
    public void getNcrGroupListPre(String orderid) {
        GetSnagGroupListRequest getSnagGroupListRequest = new GetSnagGroupListRequest();
        ObjectProperty objectProperty = new ObjectProperty();
        objectProperty.setPROPERTY("ORDER_ID");
        // orderid must not be null, because equalsIgnoreCase is called on it. An empty string
        // leaves PROPERTYVALUE unset, and any other value must parse as an integer.
        if (!orderid.equalsIgnoreCase("")) {
            objectProperty.setPROPERTYVALUE(Integer.valueOf(orderid));
        }
        List<ObjectProperty> objectPropertyList = new ArrayList<>();
        objectPropertyList.add(objectProperty);

        // A single bracketed condition, "( NGH.NCR_TYPE_ID ... )", with operator 1 and data type
        // 0.
        FilterCriteria filterCriteria = new FilterCriteria();
        filterCriteria.setSL_NO(1);
        filterCriteria.setCONDITION_START1("(");
        filterCriteria.setCONDITION_START2(null);
        filterCriteria.setPROPERTY("NGH.NCR_TYPE_ID");
        filterCriteria.setOPERATOR(1);
        // Uses the same "ncr_type" mapping as the NCR header: safety gives "1" and quality gives
        // "2". For any other type the filter value stays unset.
        if (sharedpreferences.getString("ncr_type", "").equalsIgnoreCase("safety")) {
            filterCriteria.setPROPERTY_VALUE("1");
        } else if (sharedpreferences.getString("ncr_type", "").equalsIgnoreCase("quality")) {
            filterCriteria.setPROPERTY_VALUE("2");
        }
        filterCriteria.setDATA_TYPE(0);
        filterCriteria.setCONDITION_END1(")");
        filterCriteria.setCONDITION_END2(null);
        List<FilterCriteria> filterCriteriaList = new ArrayList<>();
        filterCriteriaList.add(filterCriteria);

        getSnagGroupListRequest.setObjectProperties(objectPropertyList);
        getSnagGroupListRequest.setFilterCriteria(filterCriteriaList);
        getSnagGroupListRequest.setToken(Token);

        Call<GetSnagGroupListResponse> call3 = apiService.getNucleusAPI().getNCRGroupList(getSnagGroupListRequest);
        call3.enqueue(new Callback<GetSnagGroupListResponse>() {
            @Override
            public void onResponse(Call<GetSnagGroupListResponse> call, Response<GetSnagGroupListResponse> response) {
                GetSnagGroupListResponse resp = response.body();
                // A missing body is handled the same way as in getCreateNcrPre, with a toast of
                // the HTTP message and the "No Internet" error.
                if (resp == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    createNcrView.getNcrGroupListError("No Internet");
                } else {
                    createNcrView.getNcrGroupListResp(resp);
                }
            }

            @Override
            public void onFailure(Call<GetSnagGroupListResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                createNcrView.getNcrGroupListError("No Internet");
            }
        });
    }

    /**
     * Loads the details of one NCR group, selected by its NCR_GROUP_ID property. The result or the
     * error goes to the view's group-details methods.
     */
    public void getNcrGroupDetailsPre(Integer ncr_group_id) {
        GetSnagGroupDetailsRequest getSnagGroupDetailsRequest = new GetSnagGroupDetailsRequest();
        List<ObjectProperty> objectPropertyList = new ArrayList<>();
        ObjectProperty objectproperty = new ObjectProperty();
        objectproperty.setPROPERTY("NCR_GROUP_ID");
        // ncr_group_id is boxed, so a null is placed in the property as it is.
        objectproperty.setPROPERTYVALUE(ncr_group_id);
        objectPropertyList.add(objectproperty);

        getSnagGroupDetailsRequest.setObjectProperties(objectPropertyList);
        getSnagGroupDetailsRequest.setToken(Token);

        Call<GetSnagGroupDetailsResponse> ncrGroupDetailsResponseCall = apiService.getNucleusAPI().getNCRGroupDetails(getSnagGroupDetailsRequest);
        ncrGroupDetailsResponseCall.enqueue(new Callback<GetSnagGroupDetailsResponse>() {
            @Override
            public void onResponse(Call<GetSnagGroupDetailsResponse> call, Response<GetSnagGroupDetailsResponse> response) {
                GetSnagGroupDetailsResponse snagGroupDetailsResponse = response.body();
                // A null body shows the HTTP status message as a toast, and the view then gets the
                // "No Internet" error.
                if (snagGroupDetailsResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    createNcrView.getNcrGroupDetailsError("No Internet");
                } else {
                    createNcrView.getNcrGroupDetailsResp(snagGroupDetailsResponse);
                }
            }

            @Override
            public void onFailure(Call<GetSnagGroupDetailsResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                createNcrView.getNcrGroupDetailsError("No Internet");
            }
        });
    }

}
