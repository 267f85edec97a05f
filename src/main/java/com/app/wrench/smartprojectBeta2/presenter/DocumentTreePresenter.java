/*
 * Fetches folder trees of documents, tasks or correspondence from the Nucleus API and, separately,
 * correspondence genealogy details, passing each result to a screen callback. The two constructors
 * read the login name, token and server id from the "mypref" preferences and record in strFrom
 * which view they serve. addDocumentTree builds a property list: with level "parent" it asks for
 * root folders, otherwise for the children of one folder, and it reports only to documentTreeView.
 * getWrenchTypeCorrespondenceGenealogy reads strFrom to pick between the two views. Every call is
 * asynchronous, so results reach the view later through Retrofit callbacks.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.Enumeratorhandler.EnumeratorValues;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.holder.IconTreeItemHolder;
import com.app.wrench.smartprojectBeta2.model.Documents.GetWrenchTypeCorrespondenceGenealogyDetails;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusGetPersonalFolderStructureRequest;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusGetPersonalFolderStructureResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusObjectProperties;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.CorrespondenceListView;
import com.app.wrench.smartprojectBeta2.view.DocumentTreeView;
import com.unnamed.b.atv.model.TreeNode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocumentTreePresenter extends CustomPresenter {
    private DocumentTreeView documentTreeView;
    private CorrespondenceListView correspondenceListView;
    /**
     * Set to "DocumentTree" or "CorrespondenceList" by whichever constructor ran.
     * getWrenchTypeCorrespondenceGenealogy compares it case-insensitively to decide which view
     * field to call, because only the matching one is assigned.
     */
    String strFrom = "";
    /**
     * Read once at construction. A missing key leaves Str_User or Token null and serverId at -1.
     * Of these, only Token is used by this class's requests.
     */
    String Str_User;
    String Token;
    Integer serverId;


    /**
     * Constructor for the document tree screen. correspondenceListView stays null, so results from
     * both methods go to documentTreeView.
     */
    public DocumentTreePresenter(DocumentTreeView view) {


        commonService = new CommonService();
        documentTreeView = view;
        // The API service is created only when the inherited field holds none yet, so an existing
        // instance is reused.
        if (apiService == null) {
            apiService = new ApiService();
        }

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",MyApplication.getAppContext().MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login",null);
        Token = sharedpreferences.getString("Token",null);
        serverId = sharedpreferences.getInt("ServerId",-1);
        strFrom = "DocumentTree";


    }
    /**
     * Constructor for the correspondence list screen. documentTreeView stays null, while
     * addDocumentTree reports only to documentTreeView, so from here only
     * getWrenchTypeCorrespondenceGenealogy delivers results to this view.
     */
    public DocumentTreePresenter(CorrespondenceListView view) {


        commonService = new CommonService();
        correspondenceListView = view;
        if (apiService == null) {
            apiService = new ApiService();
        }

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",MyApplication.getAppContext().MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login",null);
        Token = sharedpreferences.getString("Token",null);
        serverId = sharedpreferences.getInt("ServerId",-1);
        strFrom = "CorrespondenceList";


    }

    /**
     * Level must be non-null. The exact, case-sensitive value "parent" selects the root request,
     * and any other value selects the child request for iconTreeItem.FolderNumber. iconTreeItem
     * and node are read only on the child path, so they may be null for "parent". The method
     * returns before the server answers, and the outcome arrives later through documentTreeView.
     */
    public void addDocumentTree(final int ObjectType, final String Level, final IconTreeItemHolder.IconTreeItem iconTreeItem, final TreeNode node) {
        List<NucleusObjectProperties> objectPropertiesList = new ArrayList<>();
        /*Parent level fetches the root folder structure, otherwise the children of the given folder*/
        if (Level.equals("parent")) {

            NucleusObjectProperties nucleusObjectProperties = new NucleusObjectProperties();

            // All three branches set the same OBJECT_TYPE entry. An ObjectType matching none of
            // them still adds this entry, with no property name or value set.
            if (ObjectType == EnumeratorValues.ObjectType.DOCUMENT.getObjectType()) {
                nucleusObjectProperties.setPROPERTY("OBJECT_TYPE");
                nucleusObjectProperties.setPROPERTY_VALUE(ObjectType);
            } else if (ObjectType == EnumeratorValues.ObjectType.TASK.getObjectType()) {
                nucleusObjectProperties.setPROPERTY("OBJECT_TYPE");
                nucleusObjectProperties.setPROPERTY_VALUE(ObjectType);
            } else if (ObjectType == EnumeratorValues.ObjectType.CORRESPONDENCE.getObjectType()) {
                nucleusObjectProperties.setPROPERTY("OBJECT_TYPE");
                nucleusObjectProperties.setPROPERTY_VALUE(ObjectType);
            }
            objectPropertiesList.add(nucleusObjectProperties);

            //We are calling here the object fetched by filter
            NucleusObjectProperties filterProperties = new NucleusObjectProperties();


            // The root filter excludes hidden items and items under hidden parents, and keeps only
            // level-1 or orphan entries. The three types differ only in the OBJECT_TYPE number and
            // the allowed SYS_CRITERIA_ID values. An unmatched ObjectType adds no filter, so the
            // list holds just one entry.
            if (ObjectType == EnumeratorValues.ObjectType.DOCUMENT.getObjectType()) {

                filterProperties.setPROPERTY("FILTER_CONDITION");
                filterProperties.setPROPERTY_VALUE("IS_HIDDEN = 0   AND   PARENT_IS_HIDDEN = 0 AND (LEVEL_NUMBER = 1 OR ORPHAN = 1)  AND ((OBJECT_TYPE=0  AND  OBJECT_SUB_TYPE<=0) OR OBJECT_TYPE=-1) AND (SYS_CRITERIA_ID IS NULL OR SYS_CRITERIA_ID=6) ");
                objectPropertiesList.add(filterProperties);
            } else if (ObjectType == EnumeratorValues.ObjectType.TASK.getObjectType()) {

                filterProperties.setPROPERTY("FILTER_CONDITION");
                filterProperties.setPROPERTY_VALUE("IS_HIDDEN = 0   AND   PARENT_IS_HIDDEN = 0 AND (LEVEL_NUMBER = 1 OR ORPHAN = 1)  AND ((OBJECT_TYPE=1  AND  OBJECT_SUB_TYPE<=0) OR OBJECT_TYPE=-1) AND (SYS_CRITERIA_ID IS NULL OR SYS_CRITERIA_ID=10)");
                objectPropertiesList.add(filterProperties);
            }else if (ObjectType == EnumeratorValues.ObjectType.CORRESPONDENCE.getObjectType()) {

                filterProperties.setPROPERTY("FILTER_CONDITION");
                filterProperties.setPROPERTY_VALUE("IS_HIDDEN = 0   AND   PARENT_IS_HIDDEN = 0 AND (LEVEL_NUMBER = 1 OR ORPHAN = 1)  AND ((OBJECT_TYPE=19  AND  OBJECT_SUB_TYPE<=0) OR OBJECT_TYPE=-1) AND (SYS_CRITERIA_ID=1 OR SYS_CRITERIA_ID=2 OR SYS_CRITERIA_ID=3 OR SYS_CRITERIA_ID=4) ");
                objectPropertiesList.add(filterProperties);
            }
            // The token travels on the request object itself, next to the property list.
            NucleusGetPersonalFolderStructureRequest folderDetails = new NucleusGetPersonalFolderStructureRequest();
            folderDetails.setObjectProperties(objectPropertiesList);
            folderDetails.setToken(Token);

            // Root folders use getNucleusPersonalFolderStructureCall. enqueue returns at once, and
            // the callback below runs when the response or failure arrives.
            apiService.getNucleusAPI().getNucleusPersonalFolderStructureCall(folderDetails).enqueue(new Callback<NucleusGetPersonalFolderStructureResponse>() {
                @Override
                public void onResponse(Call<NucleusGetPersonalFolderStructureResponse> call, Response<NucleusGetPersonalFolderStructureResponse> response) {

                    NucleusGetPersonalFolderStructureResponse treeResponse = response.body();
                    // Retrofit leaves the body null, for example on a non-success status. In that
                    // case the HTTP status message is shown as a toast, and the view receives the
                    // fixed text "No Internet" whatever the actual cause.
                    if (treeResponse == null) {
                        commonService.showToast(response.message(), MyApplication.getAppContext());
                        documentTreeView.documentTreeResponseError("No Internet");
                    } else {
                       // Root results go to documentTreeResponseFromView, while child results go
                       // to documentTreeResponseFromViewChild together with the tree node.
                       documentTreeView.documentTreeResponseFromView(treeResponse);

                    }
                }

                @Override
                public void onFailure(Call<NucleusGetPersonalFolderStructureResponse> call, Throwable t) {
                    // An IllegalStateException failure shows no toast and no log, but the view
                    // still gets its error callback.
                    if (!(t instanceof IllegalStateException)) {
                        commonService.showErrorToast(MyApplication.getAppContext());
                        t.printStackTrace();
                    }
                    documentTreeView.documentTreeResponseError("No Internet");
                }
            });
        } else  {
            // The child request adds its properties in this order: FOLDER_ID from the expanded
            // item, PERSONAL_FOLDER_PROPERTIES as an int array holding 10, FETCH_MODE 1, then the
            // type's filter. iconTreeItem must be non-null here.
            NucleusObjectProperties properties = new NucleusObjectProperties();
            properties.setPROPERTY("FOLDER_ID");
            properties.setPROPERTY_VALUE(iconTreeItem.FolderNumber);
            objectPropertiesList.add(properties);

            NucleusObjectProperties properties2 = new NucleusObjectProperties();
            properties2.setPROPERTY("PERSONAL_FOLDER_PROPERTIES");
            properties2.setPROPERTY_VALUE(new int[]{10});
            objectPropertiesList.add(properties2);

            NucleusObjectProperties properties3 = new NucleusObjectProperties();
            properties3.setPROPERTY("FETCH_MODE");
            properties3.setPROPERTY_VALUE(1);
            objectPropertiesList.add(properties3);
            //We are calling here the object fetched by filter
            NucleusObjectProperties properties4 = new NucleusObjectProperties();
            // Each filter matches the root filter for its type except that the LEVEL_NUMBER/ORPHAN
            // clause is absent. An unmatched ObjectType sends only the first three properties.
            if (ObjectType == EnumeratorValues.ObjectType.DOCUMENT.getObjectType()) {

                properties4.setPROPERTY("FILTER_CONDITION");
                properties4.setPROPERTY_VALUE("IS_HIDDEN = 0   AND   PARENT_IS_HIDDEN = 0  AND ((OBJECT_TYPE=0  AND  OBJECT_SUB_TYPE<=0) OR OBJECT_TYPE=-1) AND (SYS_CRITERIA_ID IS NULL OR SYS_CRITERIA_ID=6)");
                objectPropertiesList.add(properties4);
            } else if (ObjectType == EnumeratorValues.ObjectType.TASK.getObjectType()) {

                properties4.setPROPERTY("FILTER_CONDITION");
                properties4.setPROPERTY_VALUE("IS_HIDDEN = 0   AND   PARENT_IS_HIDDEN = 0  AND ((OBJECT_TYPE=1  AND  OBJECT_SUB_TYPE<=0) OR OBJECT_TYPE=-1)  AND (SYS_CRITERIA_ID IS NULL OR SYS_CRITERIA_ID=10)");
                objectPropertiesList.add(properties4);
            }else if (ObjectType == EnumeratorValues.ObjectType.CORRESPONDENCE.getObjectType()) {

                properties4.setPROPERTY("FILTER_CONDITION");
                properties4.setPROPERTY_VALUE("IS_HIDDEN = 0   AND   PARENT_IS_HIDDEN = 0  AND ((OBJECT_TYPE=19  AND  OBJECT_SUB_TYPE<=0) OR OBJECT_TYPE=-1) AND (SYS_CRITERIA_ID=1 OR SYS_CRITERIA_ID=2 OR SYS_CRITERIA_ID=3 OR SYS_CRITERIA_ID=4)");
                objectPropertiesList.add(properties4);
            }


            NucleusGetPersonalFolderStructureRequest folderDetails = new NucleusGetPersonalFolderStructureRequest();
            folderDetails.setObjectProperties(objectPropertiesList);
            folderDetails.setToken(Token);

            // Children use a separate endpoint, getNucleusChildPersonalFolderDetailsCall, which
            // returns the same response type as the root call.
            apiService.getNucleusAPI().getNucleusChildPersonalFolderDetailsCall(folderDetails).enqueue(new Callback<NucleusGetPersonalFolderStructureResponse>() {
                @Override
                public void onResponse(Call<NucleusGetPersonalFolderStructureResponse> call, Response<NucleusGetPersonalFolderStructureResponse> response) {

                    NucleusGetPersonalFolderStructureResponse treeResponse = response.body();
                    if (treeResponse == null) {
                        commonService.showToast(response.message(), MyApplication.getAppContext());
                        documentTreeView.documentTreeResponseError("No Internet");
                    } else {
                        // iconTreeItem and node are captured by this callback and handed back
                        // unchanged, so the view can tell which expanded node the children belong
                        // to.
                        documentTreeView.documentTreeResponseFromViewChild(treeResponse,iconTreeItem,node);

                    }
                }

                @Override
                public void onFailure(Call<NucleusGetPersonalFolderStructureResponse> call, Throwable t) {
                    // Failures are handled the same way as in the root call above.
                    if (!(t instanceof IllegalStateException)) {
                        commonService.showErrorToast(MyApplication.getAppContext());
                        t.printStackTrace();
                    }
                    documentTreeView.documentTreeResponseError("No Internet");
                }
            });

        }

    }

    /**
     * Requests genealogy details from getAPI, not the Nucleus API, with the fixed argument -1, and
     * passes no token or login itself. The result goes to whichever view strFrom names. The two
     * checks are separate ifs, and with the values the constructors set, exactly one of them
     * matches.
     */
    public void getWrenchTypeCorrespondenceGenealogy() {

        apiService.getAPI().getWrenchTypeCorrespondenceGenealogyDetails(-1).enqueue(new Callback<GetWrenchTypeCorrespondenceGenealogyDetails>() {
            @Override
            public void onResponse(Call<GetWrenchTypeCorrespondenceGenealogyDetails> call, Response<GetWrenchTypeCorrespondenceGenealogyDetails> response) {
                GetWrenchTypeCorrespondenceGenealogyDetails wrenchTypeGeno = response.body();

                // A null body shows the HTTP status message as a toast and reports "No Internet"
                // to the view named by strFrom.
                if (wrenchTypeGeno == null) {

                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if(strFrom.equalsIgnoreCase("DocumentTree")) {
                        documentTreeView.getWrenchTypeCorrespondenceGenealogyError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("CorrespondenceList")) {
                        correspondenceListView.getWrenchTypeCorrespondenceGenealogyResponseError("No Internet");
                    }

                } else {
                    if(strFrom.equalsIgnoreCase("DocumentTree")) {
                        documentTreeView.getWrenchTypeCorrespondenceGenealogyResponse(wrenchTypeGeno);
                    }
                    if(strFrom.equalsIgnoreCase("CorrespondenceList")) {
                        correspondenceListView.getWrenchTypeCorrespondenceGenealogyResponse(wrenchTypeGeno);
                    }

                }

            }

            // Unlike the folder calls, a failure here shows no toast and prints no stack trace.
            // The selected view's error callback is the only report.
            @Override
            public void onFailure(Call<GetWrenchTypeCorrespondenceGenealogyDetails> call, Throwable t) {
                if(strFrom.equalsIgnoreCase("DocumentTree")) {
                    documentTreeView.getWrenchTypeCorrespondenceGenealogyError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("CorrespondenceList")) {
                    correspondenceListView.getWrenchTypeCorrespondenceGenealogyResponseError("No Internet");
                }
            }
        });

    }

}
