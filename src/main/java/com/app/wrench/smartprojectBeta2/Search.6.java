package com.app.wrench.smartprojectBeta2;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.app.wrench.smartprojectBeta2.customDataClasses.ExistingAttachCustom;
import com.app.wrench.smartprojectBeta2.interfaces.RelatedItemDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.RelatedItemDialogSingleSelectionListener;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.RelatedDocumentsDetail;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRelatedDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DocumentOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectInfoRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectWFInformationResponse;
import com.app.wrench.smartprojectBeta2.presenter.CommonServicePresenter;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.presenter.SecurityPresenter;
import com.app.wrench.smartprojectBeta2.view.SearchView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that receives presenter callbacks for search, linking, workflow and security checks.
 * Every callback dismisses pd first, and any branch that sends a new request shows pd again.
 */
public class Search extends BaseActivityNavigation implements SearchView, ConnectivityReceiver.ConnectivityReceiverListener {

    TransparentProgressDialog pd;
    CommonService commonService;
    int objectType = 0;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    DocumentAddPresenter documentAddPresenter;
    ExistingAttachCustom existingAttachCustom;
    List<SmartFolderDocDetails> selectList;
    TextView txt_main_search;
    String Type_Of_Attachment = "";
    RelatedDocumentsDetail relatedDocumentsDetailGlobalKeep;
    String lastSearched = "";

    @Override
    public void getSecurityConfigurationView(BulkCheckSecurityResponse configurationResponse, String destinationNew) {
        try {
            pd.dismiss();
            if (commonService.showError(configurationResponse.getErrorMsg(), Search.this)) {
                // Only the first security response is read. A non-empty failure message blocks the
                // flow and is shown instead of the chooser.
                if (!configurationResponse.getSecurityResponses().get(0).getFailureMessage().equalsIgnoreCase("")) {
                    CommonDialog commonDialog = new CommonDialog(this, configurationResponse.getSecurityResponses().get(0).getFailureMessage());
                    commonDialog.show();
                } else {
                    final ChooserDialogRelatedLink chooserDialogRelatedLink = new ChooserDialogRelatedLink(Search.this, destinationNew);
                    chooserDialogRelatedLink.setCancelable(true);
                    chooserDialogRelatedLink.setCanceledOnTouchOutside(false);
                    chooserDialogRelatedLink.show();
                    chooserDialogRelatedLink.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                        @Override
                        public void relatedItemDialogValue(String source, String destination_Related_Item) {
                            // Saves the chosen destination to preferences before the permission
                            // flow, so screens started later can read it.
                            editor = sharedpreferences.edit();
                            editor.putString("Related Destination", destination_Related_Item);
                            editor.apply();
                            // Passed on to SmartCameraPage as its Type_Of_Attachment extra if the
                            // camera branch runs.
                            Type_Of_Attachment = "Related Item Task List Search";
                            permissionStart(source, destination_Related_Item);
                        }

                        @Override
                        public void relatedItemDialogError(String errorMessage) {

                        }
                    });
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void getSecurityConfigurationError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void getWorkflowDetailsResponse(ObjectWFInformationResponse objectWFInformationResponse, List<SelectedObjects> selectedObjectsList, int objectTypeID_document, String from) {
        try {
            pd.dismiss();
            // The return value of showError is not checked here, so the "Workflow" branch below
            // runs either way.
            commonService.showError(objectWFInformationResponse.getErrorMsg(), Search.this);
            if (from.equalsIgnoreCase("Workflow")) {
                ObjectInfoRequest objectInfoRequest = new ObjectInfoRequest();
                List<SelectedObjects> selectedObjectsListInner = new ArrayList<>();
                sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", 0);
                String loginName = sharedpreferences.getString("Login", null);
                String Token = sharedpreferences.getString("Token", null);
                // Copies the object, run, routing-sub and routing ids of each workflow entry into
                // the start-workflow request.
                for (int i = 0; i < objectWFInformationResponse.getObjectWorkFlowInformation().size(); i++) {
                    SelectedObjects selectedObjects = new SelectedObjects();
                    selectedObjects.setObjectId(objectWFInformationResponse.getObjectWorkFlowInformation().get(i).getObjectId());
                    selectedObjects.setRunId(objectWFInformationResponse.getObjectWorkFlowInformation().get(i).getRunId());
                    selectedObjects.setRoutingSubId(objectWFInformationResponse.getObjectWorkFlowInformation().get(i).getRoutingSubId());
                    selectedObjects.setRoutingId(objectWFInformationResponse.getObjectWorkFlowInformation().get(i).getRoutingId());
                    selectedObjectsListInner.add(selectedObjects);
                }
                objectInfoRequest.setObjectIds(selectedObjectsListInner);
                objectInfoRequest.setToken(Token);
                objectInfoRequest.setLoginName(loginName);
                objectInfoRequest.setObjectType(objectTypeID_document);
                commonService.startWorkflow(Search.this, objectInfoRequest, objectTypeID_document);
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void getWorkflowDetailsError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void getPermissionDetailsResponse(BaseResponse baseResponse) {
        try {
            pd.dismiss();
            // The link request is sent only when showError returns true.
            Boolean errrs = commonService.showError(baseResponse.getErrorMsg(), Search.this);
            if (errrs) {
                documentAddPresenter = new DocumentAddPresenter(this);
                documentAddPresenter.getLinkDocumentLinkDocumentToObject(existingAttachCustom.getTaskId(), selectList, null, existingAttachCustom.getGenoKey(), existingAttachCustom.getRevisionNumber(), existingAttachCustom.getFrom());
                // Shown again because a second request is now pending.
                pd.show();
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void getPermissionDetailError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void getDocumentLinkObjectResponse(DocumentOperationResponse documentOperationResponse, String destination) {
        try {
            pd.dismiss();
            String urlString = "";
            // Collects per-document failures. An entry counts only when both its error message and
            // its document number are non-empty.
            for (int i = 0; i < documentOperationResponse.getDocumentOperationStatusCollection().size(); i++) {
                if (!documentOperationResponse.getDocumentOperationStatusCollection().get(i).getProcessErrorMessage().equals("") && !documentOperationResponse.getDocumentOperationStatusCollection().get(i).getDocumentNumber().equalsIgnoreCase("")) {
                    // Builds HTML with the document number underlined and bold, then its message.
                    // For two failures the text holds two such blocks, each ending in a double
                    // break.
                    urlString += "<br>" + "<u>" + "<b>" + documentOperationResponse.getDocumentOperationStatusCollection().get(i).getDocumentNumber() + "</b>" + "</u>" + "<br>" + documentOperationResponse.getDocumentOperationStatusCollection().get(i).getProcessErrorMessage() + "<br><br>";
                }
            }
            // An empty string means no per-document failure, so the top-level error and navigation
            // are checked next. Otherwise only the HTML dialog is shown.
            if (urlString.equalsIgnoreCase("")) {
                if (commonService.showError(documentOperationResponse.getErrorMsg(), Search.this)) {
                    if (destination.equalsIgnoreCase("Link")) {
                        commonService.showToast("Document linked successfully.", Search.this);
                    }
                    if (destination.equalsIgnoreCase("Refer")) {
                        commonService.showToast("Document referred successfully.", Search.this);
                    }
                    // The flag is removed before leaving, so a later link from elsewhere does not
                    // return to the task list.
                    if (sharedpreferences.getBoolean("existing_documt_document_list", false)) {
                        editor = sharedpreferences.edit();
                        editor.remove("existing_documt_document_list");
                        editor.apply();
                        Intent i1 = new Intent(Search.this, TaskList.class);
                        i1.putExtra("Folder_Name", existingAttachCustom.getFolderName());
                        i1.putExtra("Folder_Number", existingAttachCustom.getFolderNumber());
                        i1.putExtra("Folder_Criteria_id", existingAttachCustom.getFolder_Criteria_Id());
                        startActivity(i1);
                        overridePendingTransition(R.anim.exit2, R.anim.enter2);
                        finish();
                    }

                    // The flag is removed before leaving, as above, but this branch returns to the
                    // task detail tab.
                    if (sharedpreferences.getBoolean("existing_documt_taskt_details_tab", false)) {
                        editor = sharedpreferences.edit();
                        editor.remove("existing_documt_taskt_details_tab");
                        editor.apply();
                        Intent i1 = new Intent(Search.this, TaskDetailActivity.class);
                        i1.putExtra("Folder_Name", existingAttachCustom.getFolderName());
                        i1.putExtra("Folder_Number", existingAttachCustom.getFolderNumber());
                        i1.putExtra("Folder_Criteria_Id", existingAttachCustom.getFolder_Criteria_Id());
                        i1.putExtra("Folder_Criteria_Id", existingAttachCustom.getFolder_Criteria_Id());
                        i1.putExtra("Task_Id", existingAttachCustom.getTaskId());
                        i1.putExtra("Task_Name", existingAttachCustom.getTaskName());
                        i1.putExtra("From", "Wrench document attach");
                        startActivity(i1);
                        overridePendingTransition(R.anim.exit2, R.anim.enter2);
                        finish();
                    }

                    // This flag is not removed. Search restarts itself with "RepeatSearch" and
                    // isOpen 1.
                    if (sharedpreferences.getBoolean("existing_document_attach_search", false)) {
                        Intent i1 = new Intent(Search.this, Search.class);
                        i1.putExtra("From", "RepeatSearch");
                        i1.putExtra("isOpen", 1);
                        startActivity(i1);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        finish();
                    }
                }
            } else {
                CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(Search.this, urlString);
                customHtmlDialog.show();
            }
        } catch (
                Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void getDocumentLinkObjectError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void getSearchRelatedDocumentView(TaskRelatedDocumentResponse taskRelatedDocumentResponse) {
        pd.dismiss();
        if (commonService.showError(taskRelatedDocumentResponse.getErrorMsg(), Search.this)) {
            List<RelatedDocumentsDetail> taskRelatedDocumentList = new ArrayList<>();
            // i counts related documents with link type 0. One is checked directly, none shows a
            // toast, and more open a single-selection dialog. For link types [0, 2, 0], i is 2 and
            // the dialog lists two documents.
            int i = 0;
            for (int j = 0; j < taskRelatedDocumentResponse.getRelatedDocumentsDetails().size(); j++) {
                if (taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(j).getLinkTypeId() == 0) {
                    i = i + 1;
                    taskRelatedDocumentList.add(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(j));
                }
            }
            if (i == 1) {
                // Only one document with link type 0: check its security directly
                int index = 0;
                // Finds the position of the first link-type-0 entry in the full list, which is the
                // same document as taskRelatedDocumentList.get(0).
                for (int j = 0; j < taskRelatedDocumentResponse.getRelatedDocumentsDetails().size(); j++) {
                    if (taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(j).getLinkTypeId() == 0) {
                        index = j;
                        break;
                    }
                }
                // Kept in a field because getSecurityResponse reads it when the security reply
                // arrives.
                relatedDocumentsDetailGlobalKeep = taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(index);
                List<SelectedObjects> selectedObjects = new ArrayList<>();
                SelectedObjects objects = new SelectedObjects();
                objects.setObjectId(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(index).getDocumentID());
                selectedObjects.add(objects);
                SecurityPresenter securityPresenter = new SecurityPresenter(Search.this);
                // 29 comes back as objectId in getSecurityResponse, which acts only on that value.
                securityPresenter.getSecurityValues(0, selectedObjects, 29);
                pd.show();
            } else if (i == 0) {
                commonService.showToast(getString(R.string.Str_Cannot_Attach_Link_Document_Is_Not_Available), Search.this);
            } else {
                RelatedItemDialogSingleSelection relatedItemDialogSingleSelection = new RelatedItemDialogSingleSelection(Search.this, taskRelatedDocumentList);
                relatedItemDialogSingleSelection.show();
                relatedItemDialogSingleSelection.setRelatedItemDialogSingleSelectionListener(new RelatedItemDialogSingleSelectionListener() {
                    @Override
                    public void relatedItemDialogValue(RelatedDocumentsDetail selectedObjects) {
                        // The single-selection branch stores the chosen document the same way, for
                        // the same later read.
                        relatedDocumentsDetailGlobalKeep = selectedObjects;
                        List<SelectedObjects> selectedObjectsList = new ArrayList<>();
                        SelectedObjects selectedObjects1 = new SelectedObjects();
                        selectedObjects1.setObjectId(selectedObjects.getDocumentID());
                        selectedObjectsList.add(selectedObjects1);
                        SecurityPresenter securityPresenter = new SecurityPresenter(Search.this);
                        securityPresenter.getSecurityValues(0, selectedObjectsList, 29);
                        pd.show();
                    }
                });
            }
        }
    }

    @Override
    public void searchRelatedDocumentError(String error) {
        pd.dismiss();
    }

    @Override
    public void getSecurityResponse(BulkCheckSecurityResponse response, int objectId) {
        try {
            pd.dismiss();
            Boolean errors = commonService.showError(response.getErrorMsg(), Search.this);
            // Only replies tagged 29 from getSearchRelatedDocumentView are handled. Others only
            // dismiss pd.
            if (errors && objectId == 29) {
                if (!response.getSecurityResponses().get(0).getFailureMessage().equalsIgnoreCase("")) {
                    CommonDialog commonDialog = new CommonDialog(this, response.getSecurityResponses().get(0).getFailureMessage());
                    commonDialog.show();
                } else {
                    // Saves the kept document's id, internal revision and number to preferences
                    // for the attach flow started next.
                    editor = sharedpreferences.edit();
                    editor.putInt("Document_Details_Doc_ID", relatedDocumentsDetailGlobalKeep.getDocumentID());
                    editor.putInt("Document_Details_Internal_Revision_Number", relatedDocumentsDetailGlobalKeep.getInternalRevisionNumber());
                    editor.putString("Document_Details_Document_NO", relatedDocumentsDetailGlobalKeep.getDocumentNumber());
                    editor.apply();
                    permissionStart("Related Item Search List Attach");
                }
            }
        } catch (Exception e) {
            Log.d("e", e.getMessage());
        }
    }

    @Override
    public void getSecuirtyError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e", e.getMessage());
        }
    }

    public void callDialog(int genoKey, String destinationNew) {
        // A genoKey of -1 marks a failed document addition. The dialog cannot be dismissed by
        // touch or back.
        if (genoKey == -1) {
            final CommonDialog commonDialog = new CommonDialog(Search.this, getString(R.string.Str_Document_Addition_Failed_Task));
            commonDialog.setCanceledOnTouchOutside(false);
            commonDialog.setCancelable(false);
            commonDialog.show();
        } else {
            if (destinationNew.equalsIgnoreCase("Document")) {
                List<SelectedObjects> selectedContacts = new ArrayList<>();
                SelectedObjects contacts = new SelectedObjects();
                // Falls back to -1 when no "NewTaskID" is stored.
                contacts.setObjectId(sharedpreferences.getInt("NewTaskID", -1));
                selectedContacts.add(contacts);
                CommonServicePresenter commonServicePresenter = new CommonServicePresenter(Search.this);
                // destinationNew is passed through and comes back in getSecurityConfigurationView,
                // which then opens the chooser.
                commonServicePresenter.getSecurityConfiguration(selectedContacts, 1, 16, destinationNew);
            } else {
                final ChooserDialogRelatedLink chooserDialogRelatedLink = new ChooserDialogRelatedLink(Search.this, destinationNew);
                chooserDialogRelatedLink.setCancelable(true);
                chooserDialogRelatedLink.setCanceledOnTouchOutside(false);
                chooserDialogRelatedLink.show();
                chooserDialogRelatedLink.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                    @Override
                    public void relatedItemDialogValue(String source, String destination_Related_Item) {
                        editor = sharedpreferences.edit();
                        editor.putString("Related Destination", destination_Related_Item);
                        editor.apply();
                        Type_Of_Attachment = "Related Item Task List Search";
                        permissionStart(source, destination_Related_Item);
                    }

                    @Override
                    public void relatedItemDialogError(String errorMessage) {

                    }
                });
            }
        }
    }

    /**
     * Asks for storage and camera permission together. "device" opens the file chooser, and
     * "camera" saves the search text and moves to SmartCameraPage. destination is not read in this
     * method.
     */
    public void permissionStart(final String source, final String destination) {
        Dexter.withActivity(Search.this)
                .withPermissions(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // Neither branch runs unless both permissions are granted.
                if (report.areAllPermissionsGranted()) {
                    if (source.equals("device")) {
                        showChooser();
                    }
                    if (source.equals("camera")) {
                        sharedpreferences = getSharedPreferences("mypref", 0);
                        editor = sharedpreferences.edit();

                        // Takes the text box only when nothing was saved earlier, so an earlier
                        // lastSearched value wins over the current text.
                        if (lastSearched.equalsIgnoreCase("")) {
                            lastSearched = txt_main_search.getText().toString();
                        }

                        // objectType 0 stores under "Search String2", any other value under
                        // "Search String". The key must match what the returning screen reads.
                        if (objectType == 0) {
                            editor.putString("Search String2", lastSearched);
                        } else {
                            editor.putString("Search String", lastSearched);
                        }

                        editor.apply();
                        Intent intent = new Intent(Search.this, SmartCameraPage.class);
                        intent.putExtra("Type_Of_Attachment", Type_Of_Attachment);
                        startActivity(intent);
                        // Search is finished, so the saved preference is the only place the search
                        // text survives.
                        finish();
                    }
                }
                // Checked apart from the grant result, so a permanent denial always leads to the
                // settings dialog from commonService.
                if (report.isAnyPermissionPermanentlyDenied()) {
                    commonService.showSettingsDialog(Search.this);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continues the request without showing a rationale first.
                permissionToken.continuePermissionRequest();
            }
        })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Log.d("Error", "Error occurred!");
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Dialog that offers to open this app's system settings page or to cancel.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage(R.string.Str_Permission_Grant);
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    private void openSettings() {
        // Opens the details page for this package, where the user can change its permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }
}
