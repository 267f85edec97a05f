/*
 * Shows a form for attaching a file to a task, or replacing one, and sends it through
 * TaskRelatedFilePresenter. The form is filled from the intent extras "Type" and "ImageName", a
 * stored location and any saved purpose and remarks in shared preferences. The presenter answers
 * through the TaskRelatedView callbacks, and each callback dismisses the progress dialog that was
 * shown when the request began. The browse icon loads association purposes into a single-selection
 * dialog, and the chosen purpose is kept in associationPurposeDetailsListTemp. backControl clears
 * the stored location keys and opens the screen that matches "Type".
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.app.wrench.smartprojectBeta2.event.HasImageEvent;
import com.app.wrench.smartprojectBeta2.interfaces.SingleSelectionDialogListener;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AssociationPurposeDetails;
import com.app.wrench.smartprojectBeta2.model.Utilities.AssociationPurposeResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRelatedFiles;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskResponse;
import com.app.wrench.smartprojectBeta2.presenter.TaskRelatedFilePresenter;
import com.app.wrench.smartprojectBeta2.view.TaskRelatedView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskRelatedFile extends BaseActivityNavigation implements TaskRelatedView  {

    ActionBar actionBar;
    // init controls
    TextView txt_file_name;
    TextView txt_purpose;
    TextView txt_file_location;
    ImageView img_clear_purpose;
    ImageView img_browse_purpose;
    Button btn_task_related_file_ok;
    Button btn_task_related_file_cancel;
    EditText txt_remarks;

    TransparentProgressDialog pd;
    /**
     * Holds the chosen purpose. Only element 0 is read when sending; when the list is empty,
     * purpose id -1 is sent instead.
     */
    List<AssociationPurposeDetails> associationPurposeDetailsListTemp;
    TaskRelatedFilePresenter taskRelatedFilePresenter;

    // get file name , type from intent
    String type;
    /**
     * Set from intent extras in onCreate. type decides the OK button label and where backControl
     * goes.
     */
    String file_name;

    // file location
    String address = "";
    private int REQUEST_CHECK_SETTINGS = 200;
    /**
     * The shared preference file that also holds the smart-folder and new-task keys read in
     * backControl.
     */
    private static final String mypreference = "mypref";

    // gps variables
    double currentLatitude;
    /**
     * Both stay 0.0 when the stored strings are empty, so 0.0 is what the presenter receives.
     */
    double currentLongitude;

    // shared preference
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String locationGranted;

    double altitude;

    // google api client
    GoogleApiClient googleApiClient;

    /**
     * Read from the JSON under "taskRelatedFilesListTemp". Only its first entry is used, to
     * prefill purpose and remarks.
     */
    List<TaskRelatedFiles> taskRelatedFilesList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_related_file);
        try {
            actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            txt_file_name = (TextView)findViewById(R.id.txt_file_name);
            txt_purpose = (TextView)findViewById(R.id.txt_purpose);
            btn_task_related_file_cancel = (Button)findViewById(R.id.btn_task_related_file_cancel);
            btn_task_related_file_ok = (Button)findViewById(R.id.btn_task_related_file_ok);
            txt_remarks = (EditText)findViewById(R.id.txt_remarks);
            txt_file_location = (TextView)findViewById(R.id.txt_file_location);
            img_clear_purpose = (ImageView)findViewById(R.id.img_clear_purpose);
            img_browse_purpose = (ImageView)findViewById(R.id.img_browse_purpose);

            // shared preference
            sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference, 0); // 0 - for private mode
            // The flag is stored as a string and compared ignoring case. The default "false" skips
            // the whole location prefill.
            locationGranted = sharedpreferences.getString("LocationGranted","false");
            if (locationGranted.equalsIgnoreCase("true")) {
                // If location is available
                String latitude = sharedpreferences.getString("Lattitude", "");
                String longitude = sharedpreferences.getString("Longitude", "");
                String altitude1 = sharedpreferences.getString("Altitude", "");
                address = sharedpreferences.getString("Address", "");
                // Empty means the value was never stored. Double.parseDouble("") would throw, and
                // the outer catch would then skip every listener set up below.
                if (!latitude.equalsIgnoreCase("")) {
                    currentLatitude = Double.parseDouble(latitude);
                }
                if (!longitude.equalsIgnoreCase("")) {
                    currentLongitude = Double.parseDouble(longitude);
                }
                if (!altitude1.equalsIgnoreCase("")) {
                    altitude = Double.parseDouble(altitude1);
                }
                txt_file_location.setText(address);
            }
            Gson gson = new Gson();
            String json = sharedpreferences.getString("taskRelatedFilesListTemp",null);
            // Gson returns null for a null JSON string, so the list is null when the key is absent
            // and the prefill block is skipped.
            taskRelatedFilesList = gson.fromJson(json, new TypeToken<ArrayList<TaskRelatedFiles>>(){}.getType());
            associationPurposeDetailsListTemp = new ArrayList<>();
            if (taskRelatedFilesList!=null) {
                // Expects at least one entry, and only that first entry is consulted.
                if (taskRelatedFilesList.get(0).getAssociationPurpose() != null) {
                    // The saved purpose is rebuilt as an AssociationPurposeDetails so it takes the
                    // same path as a dialog choice. The OK handler then sends its id without the
                    // user reopening the dialog.
                    AssociationPurposeDetails associationPurposeDetails = new AssociationPurposeDetails();
                    associationPurposeDetails.setPurposeId(taskRelatedFilesList.get(0).getPurposeId());
                    associationPurposeDetails.setPurposeDescription(taskRelatedFilesList.get(0).getAssociationPurpose());
                    associationPurposeDetailsListTemp.add(associationPurposeDetails);
                    txt_purpose.setText(taskRelatedFilesList.get(0).getAssociationPurpose());
                    img_clear_purpose.setVisibility(View.VISIBLE);
                }
                if (taskRelatedFilesList.get(0).getRemarks()!=null) {
                    txt_remarks.setText(taskRelatedFilesList.get(0).getRemarks());
                }
            }

            Bundle bundle = getIntent().getExtras();
            if (bundle!=null) {
                type = bundle.getString("Type","");
                file_name = bundle.getString("ImageName","");
            }

            if (!file_name.equals("")) {
                txt_file_name.setText(file_name);
            }
            // The button text matters beyond display: the OK handler compares it to pick the
            // replace request over the add request.
            if (type.equalsIgnoreCase("Related Item File Replace")) {
                btn_task_related_file_ok.setText(getString(R.string.Str_Replace));
            }


            pd = new TransparentProgressDialog(this);

            img_clear_purpose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Emptying the list makes the next OK send purpose id -1.
                    img_clear_purpose.setVisibility(View.INVISIBLE);
                    associationPurposeDetailsListTemp.clear();
                    txt_purpose.setText("");
                }
            });

            img_browse_purpose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offline clicks only toast; no presenter is created and the progress dialog
                    // is not shown.
                    if (!commonService.checkConnection()) {
                        // Offline
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), TaskRelatedFile.this);
                    } else {
                        // A fresh presenter is made per click. The progress dialog is dismissed by
                        // getTaskRelatedViewResponse or getTaskRelatedViewError.
                        taskRelatedFilePresenter = new TaskRelatedFilePresenter(TaskRelatedFile.this);
                        taskRelatedFilePresenter.getTaskAssociationPurpose();
                        pd.show();
                    }
                }
            });

            btn_task_related_file_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backControl();
                }
            });

            btn_task_related_file_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!commonService.checkConnection()) {
                        // Offline
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), TaskRelatedFile.this);
                    } else {
                        taskRelatedFilePresenter = new TaskRelatedFilePresenter(TaskRelatedFile.this);
                        // The request is chosen by comparing the visible button text with the
                        // localized Str_Add and Str_Replace strings, not by type.
                        if (btn_task_related_file_ok.getText().toString().equalsIgnoreCase(getString(R.string.Str_Add))) {
                            // If the button is add
                            if (associationPurposeDetailsListTemp.size() > 0) {
                                // For example, if the dialog set purpose id 7, then 7 is sent;
                                // after the clear icon is tapped, -1 goes out through the else
                                // branch.
                                taskRelatedFilePresenter.getTaskAttachment(file_name, txt_remarks.getText().toString(), associationPurposeDetailsListTemp.get(0).getPurposeId(),currentLatitude,currentLongitude,altitude,address);
                            } else {
                                taskRelatedFilePresenter.getTaskAttachment(file_name, txt_remarks.getText().toString(), -1,currentLatitude,currentLongitude,altitude,address);
                            }
                        }
                        if (btn_task_related_file_ok.getText().toString().equalsIgnoreCase(getString(R.string.Str_Replace))) {
                            if (associationPurposeDetailsListTemp.size() > 0) {
                                // Same inputs as the add request, but the presenter's update call
                                // is used, and its coordinates are passed longitude first.
                                taskRelatedFilePresenter.getUpdateTaskAttachment(file_name, txt_remarks.getText().toString(), associationPurposeDetailsListTemp.get(0).getPurposeId(),currentLongitude,currentLatitude,altitude,address);
                            } else {
                                taskRelatedFilePresenter.getUpdateTaskAttachment(file_name, txt_remarks.getText().toString(), -1,currentLongitude,currentLatitude,altitude,address);
                            }
                        }
                        // Shown once either request has started. The attach and update callbacks
                        // below dismiss it.
                        pd.show();
                    }
                }
            });
        }catch (Exception e) {
            Log.d("e",e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // backControl runs first, so the location keys are cleared and the destination screen is
        // started before the default back handling.
        backControl();
        super.onBackPressed();
    }

    void backControl() {
        try {
            // Removing the location keys keeps an old fix from prefilling the next opening of this
            // screen.
            sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference, 0); // 0 - for private mode
            editor = sharedpreferences.edit();
            editor.remove("LocationGranted");
            editor.remove("Lattitude");
            editor.remove("Longitude");
            editor.remove("Altitude");
            editor.remove("Address");
            editor.apply();
            // Each type check is separate. A type that matches none only clears the location keys
            // and leaves this screen open.
            if (type.equalsIgnoreCase("Related Item Task List")) {
                // The smart-folder values default to -1 and "" when missing and are passed to
                // TaskList unchanged.
                int smart_folder_number = sharedpreferences.getInt("TaskSmartFolderID", -1);
                String smart_folder_name = sharedpreferences.getString("TaskSmartFolderName", "");
                int Folder_Criteria_id = sharedpreferences.getInt("TaskSmartFolderCriteriaId",-1);
                Intent intent = new Intent(TaskRelatedFile.this, TaskList.class);
                intent.putExtra("Folder_Number", smart_folder_number);
                intent.putExtra("Folder_Name", smart_folder_name);
                intent.putExtra("Folder_Criteria_id", Folder_Criteria_id);
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }
            if (type.equalsIgnoreCase("Related Item Task List Search")) {
                // isOpen 1 and From set to the task string go to the search screen.
                Intent intent = new Intent(TaskRelatedFile.this, Search.class);
                intent.putExtra("From",getString(R.string.Str_Task));
                intent.putExtra("isOpen",1);
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }
            if (type.equalsIgnoreCase("Related Item File") || type.equalsIgnoreCase("Related Item File Replace")) {
                sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference, 0); // 0 - for private mode
                editor = sharedpreferences.edit();
                // The temp list is removed only for the file types, so TaskDetailActivity's next
                // hand-off starts without the old purpose and remarks.
                editor.remove("taskRelatedFilesListTemp");
                editor.apply();
                int smart_folder_number = sharedpreferences.getInt("TaskSmartFolderID", -1);
                String smart_folder_name = sharedpreferences.getString("TaskSmartFolderName", "");
                // The task id and routing values default to -1 when the keys were never written.
                int task_id = sharedpreferences.getInt("NewTaskID", -1);
                Intent intent = new Intent(TaskRelatedFile.this, TaskDetailActivity.class);
                intent.putExtra("Folder_Number", smart_folder_number);
                intent.putExtra("Task_Id", task_id);
                intent.putExtra("Folder_Name", smart_folder_name);
                // From carries the original type, so TaskDetailActivity can tell an attach from a
                // replace.
                intent.putExtra("From",type);
                intent.putExtra("Task_Name", sharedpreferences.getString("NewTaskName_Task_Detail",""));
                intent.putExtra("Task_Routing_Id",sharedpreferences.getInt("NewTask_Routing_Id",-1));
                intent.putExtra("Task_Routing_SubId",sharedpreferences.getInt("NewTask_Routing_Sub_Id",-1));
                intent.putExtra("Task_Rund_Id",sharedpreferences.getInt("NewTask_Run_Id",-1));
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }
            if (type.equalsIgnoreCase("BulkUpdateQuantity")) {
                HasImageEvent hasImageEvent = new HasImageEvent("true");
                // The event is posted sticky, so a subscriber that registers after this screen
                // finishes still receives it. No activity is started; finish reveals the previous
                // screen.
                EventBus.getDefault().postSticky(hasImageEvent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }

        }catch (Exception e) {
            Log.d("e",e.toString());
        }
    }

    @Override
    public void getTaskRelatedViewResponse(final AssociationPurposeResponse associationPurposeResponse) {
        try {
            pd.dismiss();
            // showError acts as a go-ahead here: the dialog opens only when it returns true for
            // the response's error message.
            if (commonService.showError(associationPurposeResponse.getErrorMsg(),this)) {
                // Passing the current selection lets the dialog know which purpose is already
                // chosen.
                SingleSelectionDialog singleSelectionDialog = new SingleSelectionDialog(this,associationPurposeResponse.getAssociationPurposeDetails(),associationPurposeDetailsListTemp);
                singleSelectionDialog.show();
                singleSelectionDialog.setSingleSelectionDialogListener(new SingleSelectionDialogListener() {
                    @Override
                    public void singleSelectedDialogValue(String item, int id) {
                        associationPurposeDetailsListTemp.clear();
                        // The selection is found by matching its id in the response list. Every
                        // entry with that id is added, and the first one is what OK sends.
                        for (int i=0;i < associationPurposeResponse.getAssociationPurposeDetails().size(); i++) {
                            if (associationPurposeResponse.getAssociationPurposeDetails().get(i).getPurposeId() == id) {
                                associationPurposeDetailsListTemp.add(associationPurposeResponse.getAssociationPurposeDetails().get(i));
                            }
                        }
                        txt_purpose.setText(item);
                        img_clear_purpose.setVisibility(View.VISIBLE);
                    }

                    // Left empty, so cancelling the dialog keeps whatever purpose was chosen
                    // before.
                    @Override
                    public void singleSelecedDialogStringValue(String item, String intenalString) {

                    }

                    @Override
                    public void singleSelectedDialogCancel() {

                    }
                });
            }


        }catch (Exception e) {
            Log.d("e",e.toString());
        }
    }

    @Override
    public void getTaskRelatedViewError(String errorMsg) {
        try {
            // Only the progress dialog is closed; errorMsg is not shown on this path.
            pd.dismiss();
        }catch (Exception e){
            Log.d("e",e.toString());
        }
    }

    @Override
    public void getTaskAttachRelatedResponse(UpdateTaskResponse updateTaskResponse) {
        try {
            pd.dismiss();
            // On success, the toast shows and backControl navigates. For the file types, that also
            // removes the saved temp list.
            if (commonService.showError(updateTaskResponse.getErrorMsg(),this)) {
                commonService.showToast(getString(R.string.Str_File_Attached_Successfully_Task),TaskRelatedFile.this);
                backControl();
            }
        }catch (Exception e) {
            Log.d("e",e.toString());
        }
    }

    @Override
    public void getTaskAttachRelatedError(String errorMsg) {
        // Any exception here is swallowed without logging.
        try {
            pd.dismiss();
        }catch (Exception e) {

        }
    }

    @Override
    public void getManagedFileResponse(ManageFileResponse manageFileResponse) {
        try {
            pd.dismiss();
            // The result is only passed to showError; this callback does not navigate.
            commonService.showError(manageFileResponse.getErrorMsg(), TaskRelatedFile.this);
        }catch (Exception e) {
            Log.d("e",e.toString());
        }
    }

    @Override
    public void getManageFileError(String errorMsg) {
        try {
            pd.dismiss();
        }catch (Exception e) {

        }
    }

    @Override
    public void getTaskUpdateRelatedResponse(UpdateTaskResponse updateTaskResponse) {
        try {
            pd.dismiss();
            // This is the replace counterpart of the attach callback: it shows a different success
            // toast, then takes the same backControl route.
            if (commonService.showError(updateTaskResponse.getErrorMsg(),this)) {
                commonService.showToast(getString(R.string.Str_Replace_Successfully),TaskRelatedFile.this);
                backControl();
            }
        }catch (Exception e) {
            Log.d("e",e.toString());
        }
    }

    @Override
    public void getTaskUpdateRelatedError(String errorMsg) {
        try {
            // Failure of the replace request just closes the progress dialog, and the form stays
            // open for another try.
            pd.dismiss();
        }catch (Exception e) {

        }
    }
}
