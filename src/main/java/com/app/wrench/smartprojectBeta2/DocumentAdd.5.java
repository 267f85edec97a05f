package com.app.wrench.smartprojectBeta2;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.app.wrench.smartprojectBeta2.customDataClasses.ProjectDetails;
import com.app.wrench.smartprojectBeta2.interfaces.CommonDiloagListener;
import com.app.wrench.smartprojectBeta2.interfaces.CustomHtmlDialogListener;
import com.app.wrench.smartprojectBeta2.model.Documents.AddBasicDocument;
import com.app.wrench.smartprojectBeta2.model.Documents.AddDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.SaveCustomProperty;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusPersonalFolderObjectLinkResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.EnableProjectSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskProperty;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DocumentOperationResponse;
import com.app.wrench.smartprojectBeta2.model.project.GetProjectBasicDetailsResponse;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.view.DocumentAddView;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that adds a document and then links it either to a folder (objectType 0) or to a task
 * (objectType 1). Each server step reports back through one of the DocumentAddView callbacks
 * below, and the next request is started from inside that callback.
 */
public class DocumentAdd extends BaseActivityNavigation implements DocumentAddView, View.OnClickListener
{

    DocumentAddPresenter documentAddPresenter;
    CommonService commonService;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    String destination;
    int taskId;
    /**
     * Holds -1 until getProjectDetailsResponse stores the id of the first returned project.
     */
    int projectId = -1;
    String from;
    TransparentProgressDialog pd;
    List<AddBasicDocument> addBasicDocumentList;
    List<TaskProperty> taskPropertyList;
    List<ProjectDetails> projectDetailsListtemp;

    int taskRevisionNumber;

    int geno_key;
    List<SaveCustomProperty> saveCustomPropertyList;
    int objectType;
    /**
     * Holds 0 until getEnabledProjectSecurity copies the server value here.
     */
    int projectSecurity = 0;

    @Override
    public void getPermissionToAddRelatedItemToTaskResponse(BaseResponse baseResponse) {
        // Only a null error list lets the add go ahead. A non-null list with entries shows the
        // messages, and a non-null empty list does nothing at all.
        if (baseResponse.getErrorMsg() != null) {
            if (baseResponse.getErrorMsg().size() > 0) {

                // Messages are joined with no separator, so ["A", "B"] becomes "AB".
                String errorMsg = "";
                for (int i = 0; i < baseResponse.getErrorMsg().size(); i++) {
                    errorMsg = errorMsg + baseResponse.getErrorMsg().get(i);
                }
                CustomHtmlDialog commonDialog = new CustomHtmlDialog(DocumentAdd.this, errorMsg);

                // The dialog can't be dismissed by back or outside touch, so the user has to close
                // it from inside.
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                    @Override
                    public void customHtmlDiloagClosed() {

                    }
                });

                pd.dismiss();
            }

        } else {
            // The add request is only sent when there is a connection. Otherwise just a toast is
            // shown.
            if (commonService.checkConnection()) {
                documentAddPresenter = new DocumentAddPresenter(this);
                // objectType travels with the request and comes back as the second argument of
                // addDocumentDetails, which decides how the new document gets linked.
                documentAddPresenter.addDocumentPre(addBasicDocumentList, saveCustomPropertyList, objectType);
                pd.show();
            } else {
                commonService.showToast(this.getString(R.string.Str_Show_Toast_Error), this);
            }

        }
    }

    @Override
    public void getPermissionToAddRelatedItemToTaskPreError(String error) {
        pd.dismiss();
    }

    @Override
    public void addDocumentDetails(AddDocumentResponse object, final int objectType)
    {

        // Any non-null error list counts as a failure here, even an empty one. Only the dialog is
        // shown, and no link is attempted.
        if (object.getErrorMsg() != null) {

            String errorMesage = "";
            for (int i = 0; i < object.getErrorMsg().size(); i++) {
                errorMesage = errorMesage + object.getErrorMsg().get(i);
            }
            CustomHtmlDialog commonDialog = new CustomHtmlDialog(DocumentAdd.this, errorMesage);
            commonDialog.setCanceledOnTouchOutside(false);
            commonDialog.setCancelable(false);
            commonDialog.show();
            commonDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                @Override
                public void customHtmlDiloagClosed() {

                }
            });

            pd.dismiss();
        } else {

            // Folder target for objectType 0. It comes from the "Folder_Number" preference, not
            // from the task folder keys used in the task branch.
            int smartFolderId = sharedpreferences.getInt("Folder_Number", -1);

            documentAddPresenter = new DocumentAddPresenter(this);

            if (objectType == 0) {
                // Only the first entry of AddDocumentInfo is linked.
                documentAddPresenter.addDocumentObjectLinkPre(smartFolderId, object.getAddDocumentInfo().get(0).getDocumentId());
                pd.show();
            }
            if (objectType == 1) {

                String taskStatus = "";
                // The last STATUS property wins. With no STATUS property, or no property list, the
                // status stays "" and the task link below is attempted.
                if (taskPropertyList != null) {
                    for (int i = 0; i < taskPropertyList.size(); i++) {
                        if (taskPropertyList.get(i).getFieldName().equalsIgnoreCase("STATUS")) {
                            taskStatus = taskPropertyList.get(i).getDisplayValue();
                        }
                    }
                }

                // For an "Issued" task with destination "Link", no link request is sent. The user
                // is told and sent back. destination must be non-null here, because it is the
                // receiver of the second call.
                if (taskStatus.equalsIgnoreCase("Issued") && destination.equalsIgnoreCase("Link")) {
                    CommonDialog commonDialog = new CommonDialog(this, this.getString(R.string.Str_Documet_Added_Task_Released));
                    commonDialog.setCancelable(false);
                    commonDialog.setCanceledOnTouchOutside(false);
                    commonDialog.show();
                    commonDialog.setCommonDilaogListener(new CommonDiloagListener() {
                        @Override
                        public void commonDialogClosed() {
                            // The return screen for the task flow is read from the Task* keys,
                            // which are separate from the Folder_* keys used in the folder flow.
                            int smartFolderId = sharedpreferences.getInt("TaskSmartFolderID", -1);
                            String smartFolderName = sharedpreferences.getString("TaskSmartFolderName", "");
                            int SmartFolderCriteriaId = sharedpreferences.getInt("TaskSmartFolderCriteriaId", -1);
                            editor = sharedpreferences.edit();
                            // Clears the project-security flag and the stored location, so the
                            // next document add starts without values left over from this one.
                            editor.remove("DocumentAddProjectEnabled");

                            editor.remove("LocationGranted");
                            editor.remove("Lattitude");
                            editor.remove("Longitude");
                            editor.remove("Altitude");
                            editor.remove("Address");
                            editor.apply();
                            // from picks the screen to go back to. It must be non-null. If it
                            // matches none of the three values, the activity stays open after the
                            // dialog closes.
                            if (from.equals("TaskDetails")) {
                                Intent intent1 = new Intent(DocumentAdd.this,
                                        TaskDetailActivity.class);
                                intent1.putExtra("Folder_Number", smartFolderId);
                                intent1.putExtra("Task_Id", taskId);
                                intent1.putExtra("Folder_Name", smartFolderName);
                                intent1.putExtra("From", "Document Add");
                                intent1.putExtra("Task_Name", sharedpreferences.getString("NewTaskName_Task_Detail", ""));
                                intent1.putExtra("Task_Routing_Id", sharedpreferences.getInt("NewTask_Routing_Id", -1));
                                intent1.putExtra("Task_Routing_SubId", sharedpreferences.getInt("NewTask_Routing_Sub_Id", -1));
                                intent1.putExtra("Task_Rund_Id", sharedpreferences.getInt("NewTask_Run_Id", -1));
                                startActivity(intent1);
                                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                finish();
                            }
                            if (from.equals("TaskList")) {
                                Intent intent1 = new Intent(DocumentAdd.this, TaskList.class);
                                intent1.putExtra("Folder_Number", smartFolderId);
                                intent1.putExtra("Folder_Name", smartFolderName);
                                intent1.putExtra("Folder_Criteria_id", SmartFolderCriteriaId);
                                startActivity(intent1);
                                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                finish();

                            }
                            if (from.equals("Search")) {
                                Intent intent = new Intent(DocumentAdd.this, Search.class);
                                intent.putExtra("isOpen", 1);
                                intent.putExtra("From", "Task");
                                startActivity(intent);
                                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                finish();
                            }

                        }
                    });
                } else {
                    List<SmartFolderDocDetails> smartFolderDocDetailsList = new ArrayList<>();
                    SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
                    // Only the first added document's id, and its file id, go into the task link.
                    smartFolderDocDetails.setDocId(object.getAddDocumentInfo().get(0).getDocumentId());
                    smartFolderDocDetailsList.add(smartFolderDocDetails);
                    documentAddPresenter.getLinkDocumentLinkDocumentToObject(taskId, smartFolderDocDetailsList,
                            object.getAddDocumentInfo().get(0).getFileId(), geno_key, taskRevisionNumber, destination);
                    pd.show();
                }
            }
        }
    }

    @Override
    public void addDocumentError(String error) {
        pd.dismiss();

    }

    @Override
    public void addPersonalFolderObjectLink(NucleusPersonalFolderObjectLinkResponse nucleusPersonalFolderObjectLinkResponse) {
        // When ProcessDetails is null or empty, nothing is shown and nothing is navigated. Only
        // the progress dialog is dismissed at the end.
        if (nucleusPersonalFolderObjectLinkResponse.getProcessDetails() != null) {
            if (nucleusPersonalFolderObjectLinkResponse.getProcessDetails().size() > 0) {

                // Only the first process detail and its first error message are shown.
                if (nucleusPersonalFolderObjectLinkResponse.getProcessDetails().get(0).getErrorDetails() != null && nucleusPersonalFolderObjectLinkResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                    CommonDialog commonDialog = new CommonDialog(DocumentAdd.this, nucleusPersonalFolderObjectLinkResponse.getProcessDetails().get(0).getErrorDetails().get(0).getErrorMsg());
                    commonDialog.setCanceledOnTouchOutside(false);
                    commonDialog.setCancelable(false);
                    commonDialog.show();
                    commonDialog.setCommonDilaogListener(new CommonDiloagListener() {
                        @Override
                        public void commonDialogClosed() {

                        }
                    });
                } else {
                    // Location keys are cleared only on success. Unlike the task flow,
                    // "DocumentAddProjectEnabled" is left in place here.
                    editor = sharedpreferences.edit();
                    editor.remove("LocationGranted");
                    editor.remove("Lattitude");
                    editor.remove("Longitude");
                    editor.remove("Altitude");
                    editor.remove("Address");
                    editor.apply();

                    commonService.showToast("Document added successfully.", DocumentAdd.this);
                    int smartFolderId = sharedpreferences.getInt("Folder_Number", -1);
                    int curr_criteria_id = sharedpreferences.getInt("Folder_Criteria_id", -1);
                    String smartFolderName = sharedpreferences.getString("Folder_Name", null);

                    Intent intent1 = new Intent(DocumentAdd.this, DocumentList.class);
                    intent1.putExtra("Folder_Name", smartFolderName);
                    intent1.putExtra("Folder_Number", smartFolderId);
                    intent1.putExtra("Folder_Criteria_id", curr_criteria_id);
                    startActivity(intent1);
                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                    finish();

                }
            }
        }
        // Runs on every path, including after finish() above.
        pd.dismiss();
    }

    @Override
    public void addPersonalFolderObjectLinkError(String error) {
        pd.dismiss();
    }

    @Override
    public void getLinkDocumentLinkDocumentToObjectResponse(DocumentOperationResponse documentOperationResponse) {

        if (documentOperationResponse.getErrorMsg() != null) {

            if (documentOperationResponse.getErrorMsg().size() > 0) {

                String errorMsg = "";
                for (int i = 0; i < documentOperationResponse.getErrorMsg().size(); i++) {
                    errorMsg = errorMsg + documentOperationResponse.getErrorMsg().get(i);
                }

                // By this point addDocumentDetails has already succeeded, so the document exists.
                // A "task is completed" error only concerns the link, and the dialog therefore
                // leads with the success text.
                if (errorMsg.contains("This task is completed"))
                {
                    errorMsg = "Document is added successfully." + errorMsg;
                }

                // Closing this dialog does nothing further. The user stays on this screen.
                CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(DocumentAdd.this, errorMsg);
                customHtmlDialog.setCanceledOnTouchOutside(false);
                customHtmlDialog.setCancelable(false);
                customHtmlDialog.show();
                customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                    @Override
                    public void customHtmlDiloagClosed() {

                    }
                });


            }

        } else {
            // Same cleanup and return routing as the Issued-task dialog in addDocumentDetails.
            // Keep the two in step when changing either.
            commonService.showToast("Document added successfully.", DocumentAdd.this);
            int smartFolderId = sharedpreferences.getInt("TaskSmartFolderID", -1);
            String smartFolderName = sharedpreferences.getString("TaskSmartFolderName", "");
            int SmartFolderCriteriaId = sharedpreferences.getInt("TaskSmartFolderCriteriaId", -1);

            editor = sharedpreferences.edit();
            editor.remove("DocumentAddProjectEnabled");

            editor.remove("LocationGranted");
            editor.remove("Lattitude");
            editor.remove("Longitude");
            editor.remove("Altitude");
            editor.remove("Address");
            editor.apply();

            if (from.equals("TaskDetails")) {
                Intent intent1 = new Intent(DocumentAdd.this,
                        TaskDetailActivity.class);
                intent1.putExtra("Folder_Number", smartFolderId);
                intent1.putExtra("Task_Id", taskId);
                intent1.putExtra("Folder_Name", smartFolderName);
                intent1.putExtra("From", "Document Add");
                intent1.putExtra("Task_Name", sharedpreferences.getString("NewTaskName_Task_Detail", ""));
                intent1.putExtra("Task_Routing_Id", sharedpreferences.getInt("NewTask_Routing_Id", -1));
                intent1.putExtra("Task_Routing_SubId", sharedpreferences.getInt("NewTask_Routing_Sub_Id", -1));
                intent1.putExtra("Task_Rund_Id", sharedpreferences.getInt("NewTask_Run_Id", -1));
                startActivity(intent1);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }
            if (from.equals("TaskList")) {

                Intent intent1 = new Intent(DocumentAdd.this, TaskList.class);
                intent1.putExtra("Folder_Number", smartFolderId);
                intent1.putExtra("Folder_Name", smartFolderName);
                intent1.putExtra("Folder_Criteria_id", SmartFolderCriteriaId);
                startActivity(intent1);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }

            if (from.equals("Search")) {

                Intent intent = new Intent(DocumentAdd.this, Search.class);
                intent.putExtra("isOpen", 1);
                intent.putExtra("From", "Task");
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();

            }
        }

        // Runs on every path, including after finish().
        pd.dismiss();
    }

    @Override
    public void getLinkDocumentLinkDocumentToObjectError(String error) {
        pd.dismiss();
    }

    @Override
    public void getProjectDetailsResponse(GetProjectBasicDetailsResponse getProjectBasicDetailsResponse) {
        if (getProjectBasicDetailsResponse.getErrorMsg() != null) {

            if (getProjectBasicDetailsResponse.getErrorMsg().size() > 0) {
                // Progress is dismissed before the dialog, because this failure ends the request
                // chain.
                pd.dismiss();
                String errorMsg = "";
                for (int i = 0; i < getProjectBasicDetailsResponse.getErrorMsg().size(); i++) {
                    errorMsg = errorMsg + getProjectBasicDetailsResponse.getErrorMsg().get(i);
                }
                CustomHtmlDialog commonDialog = new CustomHtmlDialog(DocumentAdd.this, errorMsg);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                    @Override
                    public void customHtmlDiloagClosed() {

                        editor = sharedpreferences.edit();
                        editor.remove("DocumentAddProjectEnabled");
                        editor.remove("LocationGranted");
                        editor.remove("Lattitude");
                        editor.remove("Longitude");
                        editor.remove("Altitude");
                        editor.remove("Address");
                        editor.apply();

                        // Routing uses the objectType field, not a callback argument, so the field
                        // must be set before this request is made.
                        if (objectType == 1) {
                            int smartFolderId = sharedpreferences.getInt("TaskSmartFolderID", -1);
                            String smartFolderName = sharedpreferences.getString("TaskSmartFolderName", "");

                            Intent intent1 = new Intent(DocumentAdd.this, TaskDetailActivity.class);
                            intent1.putExtra("Folder_Number", smartFolderId);
                            intent1.putExtra("Task_Id",taskId);
                            intent1.putExtra("Folder_Name", smartFolderName);
                            intent1.putExtra("From", "Document Add");
                            intent1.putExtra("Task_Name", sharedpreferences.getString("NewTaskName_Task_Detail", ""));
                            intent1.putExtra("Task_Routing_Id", sharedpreferences.getInt("NewTask_Routing_Id", -1));
                            intent1.putExtra("Task_Routing_SubId", sharedpreferences.getInt("NewTask_Routing_Sub_Id", -1));
                            intent1.putExtra("Task_Rund_Id", sharedpreferences.getInt("NewTask_Run_Id", -1));
                            startActivity(intent1);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        }
                        if (objectType == 0) {
                            int smartFolderId = sharedpreferences.getInt("Folder_Number", -1);
                            int curr_criteria_id = sharedpreferences.getInt("Folder_Criteria_id", -1);
                            String smartFolderName = sharedpreferences.getString("Folder_Name", null);

                            Intent intent1 = new Intent(DocumentAdd.this, DocumentList.class);
                            intent1.putExtra("Folder_Name", smartFolderName);
                            intent1.putExtra("Folder_Number", smartFolderId);
                            intent1.putExtra("Folder_Criteria_id", curr_criteria_id);
                            startActivity(intent1);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        }

                    }
                });


            }

        } else {

            // Only the first project is used. Its id is kept in projectId, and one ProjectDetails
            // entry is appended to projectDetailsListtemp, which must already be non-null.
            this.projectId = getProjectBasicDetailsResponse.getProjectsBasicDetails().get(0).getProjectId();

            ProjectDetails projectDetails = new ProjectDetails();
            projectDetails.setOrderDescription(getProjectBasicDetailsResponse.getProjectsBasicDetails().get(0).getProjectDescription());
            // The numeric id is stored as text, so 42 becomes "42".
            projectDetails.setOrderId("" + getProjectBasicDetailsResponse.getProjectsBasicDetails().get(0).getProjectId());
            projectDetails.setOrderNo(getProjectBasicDetailsResponse.getProjectsBasicDetails().get(0).getProjectNumber());
            this.projectDetailsListtemp.add(projectDetails);

            documentAddPresenter = new DocumentAddPresenter(this);
            // Progress stays shown, because the chain continues with the object-properties request
            // for geno_key.
            documentAddPresenter.getMobileObjectPropertiesPre(geno_key);

        }
    }

    @Override
    public void getProjectDetailsError(String error) {
        pd.dismiss();
    }

    @Override
    public void getEnabledProjectSecurity(EnableProjectSecurityResponse object) {
        // The chain continues only when showError returns true for this error list.
        if (commonService.showError(object.getErrorMsg(), DocumentAdd.this)) {
            try {
                // The flag is only ever set to true here. It is removed, never set to false, by
                // the cleanup steps elsewhere in this class.
                if (object.getEnableProjectSecurity() == 1) {
                    editor = this.sharedpreferences.edit();
                    editor.putBoolean("DocumentAddProjectEnabled", true);
                    editor.apply();

                }
                projectSecurity = object.getEnableProjectSecurity();
                // Progress is dismissed and shown again around the next request, which is the
                // search-object call.
                pd.dismiss();
                documentAddPresenter = new DocumentAddPresenter(DocumentAdd.this);
                documentAddPresenter.getSearchObjectPre();
                pd.show();


            } catch (Exception ex) {
                Log.d("e", ex.getMessage());
            }
        }
    }

    @Override
    public void getEnableProjectSecurityError(String error) {
        try {
            pd.dismiss();
        }
        catch (Exception ex)
        {
            Log.d("e", ex.getMessage());
        }
    }

}
