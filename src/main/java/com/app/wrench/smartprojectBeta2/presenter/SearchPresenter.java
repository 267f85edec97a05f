/*
 * Builds document and task search requests and workflow-information requests, sends them
 * asynchronously through the Retrofit API, and hands results or errors back to one of two views.
 * The constructor used fixes the mode, stored in fromWhere: a SearchView presenter or a
 * BulkUpdateQuantityView presenter. That mode picks both how searchObjectPre assembles its request
 * and which view its callbacks reach. Each constructor reads the login name, token and server id
 * from the "mypref" shared preferences once, and every request carries those three values.
 * searchObjectSingle and searchObjectWorkflow report only to the SearchView, and in every method a
 * null body or a transport failure ends in the view's error method.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.customDataClasses.ExistingAttachCustom;
import com.app.wrench.smartprojectBeta2.customDataClasses.UpdateTaskCustom;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.ContentSearchValue;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomLovCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchFilterFields;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectRequest;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchSortOrder;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectInfoRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectWFInformationResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.BulkUpdateQuantityView;
import com.app.wrench.smartprojectBeta2.view.SearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The service, preference and credential fields filled in below are inherited from
 * CustomPresenter; only the two views and the mode string are declared here.
 */
public class SearchPresenter extends CustomPresenter {
    private SearchView searchView;
    private BulkUpdateQuantityView bulkUpdateQuantityView;
    /**
     * Mode string, set to "Search" or "bulkUpdateQuantity" by the constructors and compared
     * case-insensitively; each constructor overwrites the empty default.
     */
    String fromWhere="";

    /**
     * Search-screen mode; bulkUpdateQuantityView stays null, so only searchView methods are called
     * back.
     */
    public SearchPresenter(SearchView listener){
        this.searchView = listener;
        commonService = new CommonService();
        // The API service is created only when the inherited field is still null, so an existing
        // instance is reused.
        if(apiService==null)
            apiService = new ApiService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // Credentials are read once as a snapshot; a later change in preferences is not seen by
        // this presenter. Missing entries come back as null, or -1 for the server id.
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
        fromWhere="Search";
    }

    /**
     * Bulk-quantity mode; searchView stays null, so searchObjectSingle and searchObjectWorkflow
     * need a presenter built with the other constructor.
     */
    public SearchPresenter(BulkUpdateQuantityView bulkUpdateQuantityView) {
        this.bulkUpdateQuantityView = bulkUpdateQuantityView;
        commonService = new CommonService();
        if(apiService==null)
            apiService = new ApiService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
        fromWhere="bulkUpdateQuantity";
    }

    /**
     * Builds one search request from the caller's lists and sends it. text adds a free-text
     * condition in search mode or an id list in bulk mode. progress and from decide which view
     * method receives the result: progress 0 is a first result set, any other value a further
     * page.
     */
    public void searchObjectPre(List<SearchDetails> objectSearchDetails,
                                List<SearchCriteriaDetails> objectSearchCriteriaDetails,
                                List<SearchCustomCriteriaDetails> objectSearchCustomCriteriaDetails,
                                List<SearchSortOrder> objectSearchSortOrder,
                                List<SearchFilterFields> objectSearchFilterDetails,
                                List<ContentSearchValue> objectContentSearchValue,
                                List<SearchCustomLovCriteriaDetails> objectSearchCustomLovCriteriaDetails,
                                int objecttype, String text, final String from, final int progress, int genealogySetting){
        SearchObjectRequest request = new SearchObjectRequest();
        // Search mode copies every list and the credentials into the request with result mode 2;
        // the extra SQL condition then depends on whether text is empty, on objecttype and on
        // genealogySetting.
        if(fromWhere.equalsIgnoreCase("Search")){
        request.setSearchObjectType(objecttype);
        request.setObjectSearchDetails(objectSearchDetails);
        request.setObjectSearchCriteriaDetails(objectSearchCriteriaDetails);
        request.setObjectSearchCustomCriteriaDetails(objectSearchCustomCriteriaDetails);
        request.setObjectSearchSortOrder(objectSearchSortOrder);
        request.setObjectSearchFilterDetails(objectSearchFilterDetails);
        request.setSearchResultMode(2);
        request.setObjectContentSearchValue(objectContentSearchValue);
        request.setObjectSearchCustomLovCriteriaDetails(objectSearchCustomLovCriteriaDetails);
        request.setToken(Token);
        request.setLoginName(Str_User);
        request.setServerId(serverId);
            // Non-empty text: objecttype 0 matches the text in document number, description and
            // mail subject, objecttype 1 matches task name, and any other type adds no condition.
            if (text.equals("") == false) {
                // single quotes doubled so the search text stays inside its SQL literal
                String escapedText = text.replace("'", "''");
                if (objecttype == 0) {
                    if (genealogySetting==0){
                        // Example: text O'Brien gives "ISNULL(CORR_SOURCE,0)<>1 AND (DOC_NO like
                        // '%O''Brien%' or DOC_DESCRIPTION like '%O''Brien%' or MAIL_SUBJECT like
                        // '%O''Brien%')". A genealogySetting other than 0 or 1 leaves the
                        // condition unset.
                        request.setAdditionalConditions("ISNULL(CORR_SOURCE,0)<>1 AND "
                                +"("+
                                "DOC_NO" + " like '%" + escapedText + "%'"
                                + " or " + "DOC_DESCRIPTION" + " like '%" + escapedText + "%'"
                                + " or " + "MAIL_SUBJECT" + " like '%" + escapedText + "%'" +")");
                    }

                    // restricts results to the genealogy, document number and sheet of the stored attachment
                    if (genealogySetting==1){
                        // The attachment context is a JSON string kept in preferences under
                        // "existingAttachCustom"; the getters below assume such an entry was
                        // stored before this search runs.
                        String s=sharedpreferences.getString("existingAttachCustom","");
                        Gson gson = new Gson();
                        ExistingAttachCustom existingAttachCustom = gson.fromJson(s, ExistingAttachCustom.class);
                        String str="ISNULL(CORR_SOURCE,0)<>1 AND "
                                +"("+
                                "DOC_NO" + " like '%" + escapedText + "%'"
                                + " or " + "DOC_DESCRIPTION" + " like '%" + escapedText + "%'"
                                + " or " + "MAIL_SUBJECT" + " like '%" + escapedText + "%'"
                                + ")";

                        // The genealogy key is added only when it holds a real value: null, -1 and
                        // 0 are all skipped. Example: key 42 appends " AND GENO_KEY=42 ".
                        if (existingAttachCustom.getDocument_Genealogy_Key()!=null && existingAttachCustom.getDocument_Genealogy_Key()!=-1 && existingAttachCustom.getDocument_Genealogy_Key()!=0){
                            str+=" AND "+"GENO_KEY"+"="+existingAttachCustom.getDocument_Genealogy_Key()+" ";
                        }

                        // text is non-empty in this branch, so the inner test fails and the typed
                        // text, with quotes doubled, becomes an exact DOC_NO match in place of the
                        // reserved number.
                        if (existingAttachCustom.getReserved_Document_Number()!=null){
                            if(text.equalsIgnoreCase(""))
                                str+=" AND "+"DOC_NO"+"='"+String.valueOf(existingAttachCustom.getReserved_Document_Number()).replace("'", "''")+"' ";
                            else
                                str+=" AND "+"DOC_NO"+"='"+escapedText+"' ";
                        }

                        // A null or -1 sheet number adds nothing; sheet 3 appends " AND
                        // SHEET_NO='3' ", quoted as a string.
                        if (existingAttachCustom.getSheetNumber()!=null && existingAttachCustom.getSheetNumber()!=-1){
                            str+=" AND "+"SHEET_NO"+"='"+existingAttachCustom.getSheetNumber()+"' ";
                        }
                        // Example: text A1, key 42, no reserved number and sheet 3 give the base
                        // text clause, then " AND GENO_KEY=42 ", then " AND SHEET_NO='3' ".
                        request.setAdditionalConditions(str);
                    }

                }
                // Task search matches only TASK_NAME; no CORR_SOURCE clause applies to this type.
                if (objecttype == 1)
                    request.setAdditionalConditions("TASK_NAME" + "  LIKE '%" + escapedText + "%'");


            } else {

                // Empty text: documents keep the CORR_SOURCE exclusion plus any attachment
                // clauses, while tasks and other types get no additional condition.
                if (objecttype == 0){
                    if (genealogySetting==0){
                        request.setAdditionalConditions("ISNULL(CORR_SOURCE,0)<>1");
                    }
                    if (genealogySetting==1){
                        String s=sharedpreferences.getString("existingAttachCustom","");
                        Gson gson = new Gson();
                        ExistingAttachCustom existingAttachCustom = gson.fromJson(s, ExistingAttachCustom.class);
                        String str="ISNULL(CORR_SOURCE,0)<>1 ";

                        if (existingAttachCustom.getDocument_Genealogy_Key()!=null && existingAttachCustom.getDocument_Genealogy_Key()!=-1 && existingAttachCustom.getDocument_Genealogy_Key()!=0){
                            // Assigns rather than appends; str holds only the base clause at this
                            // point, so the outcome equals appending.
                            str="ISNULL(CORR_SOURCE,0)<>1 "+" AND "+"GENO_KEY"+"="+existingAttachCustom.getDocument_Genealogy_Key()+" ";
                        }

                        if (existingAttachCustom.getReserved_Document_Number()!=null){
                            // text is empty in this branch, so the reserved document number is the
                            // value matched, with its quotes doubled.
                            if(text.equalsIgnoreCase(""))
                                str+=" AND "+"DOC_NO"+"='"+String.valueOf(existingAttachCustom.getReserved_Document_Number()).replace("'", "''")+"' ";
                            else
                                str+=" AND "+"DOC_NO"+"='"+text.replace("'", "''")+"' ";
                        }

                        if (existingAttachCustom.getSheetNumber()!=null && existingAttachCustom.getSheetNumber()!=-1){
                            str+=" AND "+"SHEET_NO"+"='"+existingAttachCustom.getSheetNumber()+"' ";
                        }
                        request.setAdditionalConditions(str);
                    }
                }
            }
        }

        // Bulk mode copies the same lists and credentials. Only objecttype 1 gets a condition, and
        // text goes into an IN list as given, so it must already be a comma-separated id list:
        // "12,15" gives " TASK_ID IN (12,15)".
        if(fromWhere.equalsIgnoreCase("bulkUpdateQuantity")){
            request.setSearchObjectType(objecttype);
            request.setObjectSearchDetails(objectSearchDetails);
            request.setObjectSearchCriteriaDetails(objectSearchCriteriaDetails);
            request.setObjectSearchCustomCriteriaDetails(objectSearchCustomCriteriaDetails);
            request.setObjectSearchSortOrder(objectSearchSortOrder);
            request.setObjectSearchFilterDetails(objectSearchFilterDetails);
            request.setSearchResultMode(2);
            request.setObjectContentSearchValue(objectContentSearchValue);
            request.setObjectSearchCustomLovCriteriaDetails(objectSearchCustomLovCriteriaDetails);
            request.setToken(Token);
            request.setLoginName(Str_User);
            request.setServerId(serverId);

            if(objecttype==1){
                request.setAdditionalConditions(" TASK_ID IN ("+text+")");
            }
        }


        // The call is queued asynchronously, so this method returns before either callback runs.
        apiService.getAPI().getSearchObjectResponseCall(request).enqueue(new Callback<SearchObjectResponse>() {
            @Override
            public void onResponse(Call<SearchObjectResponse> call, Response<SearchObjectResponse> response) {
                SearchObjectResponse searchObjectResponse = response.body();
                // Retrofit leaves the body null for unsuccessful responses, so the HTTP message is
                // shown as a toast and the current mode's view gets the error.
                if (searchObjectResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if(fromWhere.equalsIgnoreCase("Search")){
                        searchView.searchObjectResponseError("No internet");
                    }else if(fromWhere.equalsIgnoreCase("bulkUpdateQuantity")){
                        bulkUpdateQuantityView.searchObjectResponseError("No internet");
                    }
                }
                else{
                    // In search mode a first result set is delivered only when from is "Search"
                    // and is otherwise dropped; bulk mode always receives it.
                    if(progress==0){
                        if(fromWhere.equalsIgnoreCase("Search")){
                            if (from.equals("Search")){
                                searchView.searchObjectResponseback(searchObjectResponse);
                            }
                        }else if(fromWhere.equalsIgnoreCase("bulkUpdateQuantity")){
                            bulkUpdateQuantityView.searchObjectResponseback(searchObjectResponse);
                        }

                    }
                    else{
                        // Later pages go only to the search view's pagination method and only when
                        // from is "Search"; bulk mode never receives them.
                        if (from.equals("Search")){
                            searchView.searchObjectResponsebackPagination(searchObjectResponse);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<SearchObjectResponse> call, Throwable t) {
                // An IllegalStateException skips the toast and stack trace, but the view is still
                // told of the error below.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if(fromWhere.equalsIgnoreCase("Search")){
                    searchView.searchObjectResponseError("No internet");
                }else if(fromWhere.equalsIgnoreCase("bulkUpdateQuantity")){
                    bulkUpdateQuantityView.searchObjectResponseError("No internet");
                }
            }
        });
    }

    /**
     * Re-reads one task by its id so the search view can refresh the row at position; position is
     * passed through to the callback unchanged.
     */
    public void searchObjectSingle(UpdateTaskCustom updateTaskCustom,final int position){
        SearchObjectRequest request=new SearchObjectRequest();

        List<SearchCriteriaDetails> objectSearchCriteriaDetails = new ArrayList<>();
        SearchCriteriaDetails objectSearchCriteriaDetail = new SearchCriteriaDetails();
        // Single criterion on Task_Id with the task id as text, operator 0 and process id 1; the
        // page and column entries below use the same process id.
        objectSearchCriteriaDetail.setFieldName("Task_Id");
        objectSearchCriteriaDetail.setFieldValue(updateTaskCustom.getTaskId()+"");
        objectSearchCriteriaDetail.setOperator(0);
        objectSearchCriteriaDetail.setProcessID(1);
        objectSearchCriteriaDetail.setRangeId(null);
        objectSearchCriteriaDetails.add(objectSearchCriteriaDetail);

        List<SearchDetails> objectSearchDetails = new ArrayList<>();
        SearchDetails objectSearchDetail = new SearchDetails();
        // Asks for the first page of up to 1000 rows.
        objectSearchDetail.setPageNumber(1);
        objectSearchDetail.setProcessID(1);
        objectSearchDetail.setRowCount(1000);
        objectSearchDetail.setSearchPurpose(0);
        objectSearchDetails.add(objectSearchDetail);


        // Sixteen columns are requested, each with process id 1: task name and revision, progress,
        // status, order and document links, genealogy keys, rule set, and the quantity, unit and
        // precision fields.
        List<SearchFilterFields> objectSearchFilterFields = new ArrayList<>();
        SearchFilterFields objectSearchFilterField = new SearchFilterFields();
        objectSearchFilterField.setProcessID(1);
        objectSearchFilterField.setFieldName("TASK_NAME");
        objectSearchFilterFields.add(objectSearchFilterField);

        SearchFilterFields objectSearchFilterField1 = new SearchFilterFields();
        objectSearchFilterField1.setProcessID(1);
        objectSearchFilterField1.setFieldName("TASK_REVNO");
        objectSearchFilterFields.add(objectSearchFilterField1);

        SearchFilterFields objectSearchFilterField2 = new SearchFilterFields();
        objectSearchFilterField2.setProcessID(1);
        objectSearchFilterField2.setFieldName("PERCENT_COMPLETED");
        objectSearchFilterFields.add(objectSearchFilterField2);

        SearchFilterFields objectSearchFilterField3 = new SearchFilterFields();
        objectSearchFilterField3.setProcessID(1);
        objectSearchFilterField3.setFieldName("STATUS");
        objectSearchFilterFields.add(objectSearchFilterField3);

        SearchFilterFields objectSearchFilterField4 = new SearchFilterFields();
        objectSearchFilterField4.setProcessID(1);
        objectSearchFilterField4.setFieldName("ORDER_NO");
        objectSearchFilterFields.add(objectSearchFilterField4);

        SearchFilterFields objectSearchFilterField5 = new SearchFilterFields();
        objectSearchFilterField5.setProcessID(1);
        objectSearchFilterField5.setFieldName("DOC_NO");
        objectSearchFilterFields.add(objectSearchFilterField5);

        SearchFilterFields objectSearchFilterField6 = new SearchFilterFields();
        objectSearchFilterField6.setProcessID(1);
        objectSearchFilterField6.setFieldName("GENO_KEY");
        objectSearchFilterFields.add(objectSearchFilterField6);

        SearchFilterFields objectSearchFilterField7 = new SearchFilterFields();
        objectSearchFilterField7.setProcessID(1);
        objectSearchFilterField7.setFieldName("DOC_GENO_KEY");
        objectSearchFilterFields.add(objectSearchFilterField7);

        SearchFilterFields objectSearchFilterField8 = new SearchFilterFields();
        objectSearchFilterField8.setProcessID(1);
        objectSearchFilterField8.setFieldName("RULE_SET_ID");
        objectSearchFilterFields.add(objectSearchFilterField8);

        SearchFilterFields objectSearchFilterField9 = new SearchFilterFields();
        objectSearchFilterField9.setProcessID(1);
        objectSearchFilterField9.setFieldName("PROGRESS_VALUE_TYPE");
        objectSearchFilterFields.add(objectSearchFilterField9);

        SearchFilterFields objectSearchFilterField10 = new SearchFilterFields();
        objectSearchFilterField10.setProcessID(1);
        objectSearchFilterField10.setFieldName("BUDGETED_QUANTITY");
        objectSearchFilterFields.add(objectSearchFilterField10);

        SearchFilterFields objectSearchFilterField11 = new SearchFilterFields();
        objectSearchFilterField11.setProcessID(1);
        objectSearchFilterField11.setFieldName("EARNED_QUANTITY");
        objectSearchFilterFields.add(objectSearchFilterField11);

        SearchFilterFields objectSearchFilterField12 = new SearchFilterFields();
        objectSearchFilterField12.setProcessID(1);
        objectSearchFilterField12.setFieldName("TASK_UOM");
        objectSearchFilterFields.add(objectSearchFilterField12);

        SearchFilterFields objectSearchFilterField13 = new SearchFilterFields();
        objectSearchFilterField13.setProcessID(1);
        objectSearchFilterField13.setFieldName("FORECAST_QUANTITY");
        objectSearchFilterFields.add(objectSearchFilterField13);

        SearchFilterFields objectSearchFilterField14 = new SearchFilterFields();
        objectSearchFilterField14.setProcessID(1);
        objectSearchFilterField14.setFieldName("REMAINING_QUANTITY");
        objectSearchFilterFields.add(objectSearchFilterField14);

        SearchFilterFields objectSearchFilterField15 = new SearchFilterFields();
        objectSearchFilterField15.setProcessID(1);
        objectSearchFilterField15.setFieldName("DECIMAL_PRECISION");
        objectSearchFilterFields.add(objectSearchFilterField15);

        request.setObjectSearchCriteriaDetails(objectSearchCriteriaDetails);
        request.setObjectSearchDetails(objectSearchDetails);
        request.setObjectSearchFilterDetails(objectSearchFilterFields);
        // Type 1 is the same value the text search above matches against TASK_NAME; no sort,
        // content or custom criteria are set for this request.
        request.setSearchObjectType(1);
        request.setSearchResultMode(2);
        request.setLoginName(Str_User);
        request.setServerId(serverId);
        request.setToken(Token);

        apiService.getAPI().getSearchObjectResponseCall(request).enqueue(new Callback<SearchObjectResponse>() {
            @Override
            public void onResponse(Call<SearchObjectResponse> call, Response<SearchObjectResponse> response) {
                SearchObjectResponse objectInfoResponse=response.body();
                // A null body and a failure both report "No Internet" to the search view; unlike
                // the other calls, no toast with the HTTP message is shown for a null body.
                if(objectInfoResponse==null){
                    searchView.searchObjectItemsError("No Internet");
                }else{
                    searchView.searchObjectItemsResponse(objectInfoResponse,position);
                }
            }

            @Override
            public void onFailure(Call<SearchObjectResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                searchView.searchObjectItemsError("No Internet");
            }
        });
    }

    /**
     * Fetches workflow information for the selected objects of one type, then hands the response
     * back with the same list, type and from so the search view can match it to its selection.
     */
    public void searchObjectWorkflow(final List<SelectedObjects> selectedObjectsList, final int objectType, final String from){
        ObjectInfoRequest objectInfoRequest=new ObjectInfoRequest();
        objectInfoRequest.setServerId(serverId);
        objectInfoRequest.setToken(Token);
        objectInfoRequest.setLoginName(Str_User);
        objectInfoRequest.setObjectIds(selectedObjectsList);
        objectInfoRequest.setObjectType(objectType);
        apiService.getAPI().getDocumentWorkflowInformationCall(objectInfoRequest).enqueue(new Callback<ObjectWFInformationResponse>() {
            @Override
            public void onResponse(Call<ObjectWFInformationResponse> call, Response<ObjectWFInformationResponse> response) {
                ObjectWFInformationResponse objectDynamicInfoResponse=response.body();
                // A null body shows the HTTP message as a toast before the view gets the error.
                if(objectDynamicInfoResponse==null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    searchView.getWorkflowDetailsError("No Internet");
                }
                else {
                    searchView.getWorkflowDetailsResponse(objectDynamicInfoResponse,selectedObjectsList,objectType,from);
                }
            }

            @Override
            public void onFailure(Call<ObjectWFInformationResponse> call, Throwable t) {
                // As in the other calls, an IllegalStateException suppresses only the toast; the
                // search view still receives the error.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                searchView.getWorkflowDetailsError("No Internet");
            }
        });
    }


}
