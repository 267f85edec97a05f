package com.app.wrench.smartprojectBeta2.Tabs_Edit_Snag;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;

import com.app.wrench.smartprojectBeta2.ChooserDialogRelatedLink;
import com.app.wrench.smartprojectBeta2.CommonDialog;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.SmartCameraPage;
import com.app.wrench.smartprojectBeta2.SnagFixedByDialog;
import com.app.wrench.smartprojectBeta2.SnagPriorityDialog;
import com.app.wrench.smartprojectBeta2.SnagStatusActivity;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.Person;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.TokenCompleteTextView;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.customDataClasses.DefectCategoryCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.DocTaskStatus;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagClosureCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagDetailsPage;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagImages;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagNotificationCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagResolveCustomUsers;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.interfaces.RelatedItemDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagFixedByListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagPriorityListener;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagHeader;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.app.wrench.smartprojectBeta2.presenter.CreateSnagPresenter;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.presenter.SnagEdittab1Presenter;
import com.app.wrench.smartprojectBeta2.view.SnagEditTab1View;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 *
 */
public class EditSnagFragment1 extends Fragment implements SnagEditTab1View, View.OnClickListener
        , TokenCompleteTextView.TokenListener<Person>, OnMultipleFileUploaded {
    CommonService commonService;
    FloatingActionButton fab_update_snag, fab_create_snag;
    EditText area, discipline, defect_category;
    EditText priority, severity;
    EditText to_be_fixed_by;
    EditText target_date;
    SharedPreferences sharedpreferences;
    EditText desc;
    CreateSnagPresenter createSnagPresenter;
    EditText snag_num;
    TransparentProgressDialog pd;
    List<DefectCategoryCustomClass> defectCategoryCustomClassList;
    EditText status;
    EditText created_date;
    String orderId;
    Activity activity;
    Boolean flag, flag2;
    Boolean isApprover1, isToBeFixedBy1, isAuthorizeClosure1;
    DatePickerDialog.OnDateSetListener date;
    DatePickerDialog.OnDateSetListener date_for_create;
    String date_from = "";
    String patternDate_show;
    Calendar myCalendar, myCalendar_creaeDate;
    SnagDetailsPage snagDetailsPage;
    int passId, priorityId, severityId;
    ImageView img_view_add;
    List<SnagImages> snagImagesTemp;
    DatePickerDialog dialog;

    SnagHeader snagHeader;
    List<SnagResolveCustomUsers> snagResolveCustomUsersList;
    List<SnagClosureCustomUsers> snagDetailsClosureUsersList;
    List<SnagNotificationCustomUsers> snagDetailsNotificationUsersList;

    SnagEdittab1Presenter snagEdittab1Presenter;
    Integer snagId;

    SharedPreferences.Editor editor;

    List<GetUserListResponse> userDialogListTemp;
    List<GetUserListResponse> userListResponses;

    @Override
    public void onClick(View v) {

        // Every click is ignored without a connection, including local choices like priority,
        // severity and the date pickers.
        if (commonService.checkConnection()) {
            switch (v.getId()) {

                case R.id.fab_create_snag:

                    if (commonService.checkConnection()) {

                        // The trim check rejects a number made only of spaces. Both the empty
                        // check and equalsIgnoreCase("") test for empty text.
                        if (!snag_num.getText().toString().equalsIgnoreCase("") && !snag_num.getText().toString().isEmpty() && snag_num.getText().toString().trim().length() != 0) {

                            // The description must also contain more than whitespace.
                            if (!desc.getText().toString().equalsIgnoreCase("") && !desc.getText().toString().isEmpty() && desc.getText().toString().trim().length() != 0) {

                                // Discipline and area are checked only for empty text, with no
                                // trim, so whitespace-only values pass.
                                if (!discipline.getText().toString().equalsIgnoreCase("") && !discipline.getText().toString().isEmpty()) {
                                    if (!area.getText().toString().equalsIgnoreCase("") && !area.getText().toString().isEmpty()) {

                                        // The update request is sent only when
                                        // defectNcrEditPageStatus is true. When it is false and
                                        // all fields are filled, the click does nothing and shows
                                        // no message.
                                        if (sharedpreferences.getBoolean("defectNcrEditPageStatus", false)) {
                                            pd.show();
                                            snagEdittab1Presenter = new SnagEdittab1Presenter(this);
                                            snagEdittab1Presenter.updateSnagBasicDetails(snagId, snagHeader, snagResolveCustomUsersList,
                                                    snagDetailsNotificationUsersList, snagDetailsClosureUsersList);
                                        }

                                    } else {
                                        commonService.showToast(getString(R.string.Str_Specify_All_The_Fields), getContext());
                                    }
                                } else {
                                    commonService.showToast(getString(R.string.Str_Specify_All_The_Fields), getContext());
                                }
                            } else {
                                commonService.showToast(getString(R.string.Str_Specify_All_The_Fields), getContext());
                            }
                        } else {
                            commonService.showToast(getString(R.string.Str_Specify_All_The_Fields), getContext());
                        }
                    }

                    break;

                case R.id.defect_category:
                    // The category list is emptied before a new fetch is started, and the progress
                    // dialog is shown once the request is issued.
                    defectCategoryCustomClassList.clear();
                    createSnagPresenter = new CreateSnagPresenter(this);
                    createSnagPresenter.getDefectCategoryPre();
                    pd.show();
                    break;

                case R.id.discipline:
                    createSnagPresenter = new CreateSnagPresenter(this);
                    createSnagPresenter.getMasterDataPre();
                    pd.show();
                    break;

                case R.id.area:
                    // orderId must hold a decimal integer, because parseInt throws
                    // NumberFormatException on any other text.
                    new DocumentAddPresenter(this).GetAreaCodePre(Integer.parseInt(orderId));
                    pd.show();
                    break;


                case R.id.priority:

                    // Priority options are built on every click with fixed ids: Low = 0, Medium =
                    // 1, High = 2. The chosen id is what goes into SNAG_PRIORITY.
                    List<DocTaskStatus> priority_List = new ArrayList<>();
                    DocTaskStatus docTaskStatus1 = new DocTaskStatus();
                    docTaskStatus1.setId(0);
                    docTaskStatus1.setValue("Low");
                    priority_List.add(docTaskStatus1);

                    DocTaskStatus docTaskStatus2 = new DocTaskStatus();
                    docTaskStatus2.setId(1);
                    docTaskStatus2.setValue("Medium");
                    priority_List.add(docTaskStatus2);

                    DocTaskStatus docTaskStatus3 = new DocTaskStatus();
                    docTaskStatus3.setId(2);
                    docTaskStatus3.setValue("High");
                    priority_List.add(docTaskStatus3);

                    // -1 stands for "current text matches none of Low, Medium or High". Otherwise
                    // this holds the id of the matching entry, and the comparison ignores case.
                    passId = -1;
                    for (int i = 0; i < priority_List.size(); i++) {
                        if (priority_List.get(i).getValue().equalsIgnoreCase(priority.getText().toString())) {
                            passId = priority_List.get(i).getId();
                        }
                    }

                    // The id matched from the field's current text is handed to the dialog
                    // together with the option list.
                    final SnagPriorityDialog snagPriorityDialog = new SnagPriorityDialog(getContext(), priority_List, "Priority", passId);
                    snagPriorityDialog.setCanceledOnTouchOutside(false);
                    snagPriorityDialog.setCancelable(true);
                    snagPriorityDialog.show();
                    // The listener is attached after show(). A selection updates the field text,
                    // marks the snag as edited and writes the id into the header.
                    snagPriorityDialog.setSnagPriorityListener(new SnagPriorityListener() {
                        @Override
                        public void snagPriorityValueSelected(String value, int id) {
                            priority.setText(value);
                            snagEdited();
                            priorityId = id;
                            snagHeader.setSNAG_PRIORITY(priorityId);
                        }
                    });


                    break;


                case R.id.severity:


                    // Severity uses the same three values and ids as priority (Low = 0, Medium =
                    // 1, High = 2), and the chosen id goes into SEVERITY.
                    List<DocTaskStatus> severity_List = new ArrayList<>();
                    DocTaskStatus docTaskStatus4 = new DocTaskStatus();
                    docTaskStatus4.setId(0);
                    docTaskStatus4.setValue("Low");
                    severity_List.add(docTaskStatus4);

                    DocTaskStatus docTaskStatus5 = new DocTaskStatus();
                    docTaskStatus5.setId(1);
                    docTaskStatus5.setValue("Medium");
                    severity_List.add(docTaskStatus5);

                    DocTaskStatus docTaskStatus6 = new DocTaskStatus();
                    docTaskStatus6.setId(2);
                    docTaskStatus6.setValue("High");
                    severity_List.add(docTaskStatus6);

                    for (int i = 0; i < severity_List.size(); i++) {
                        if (severity_List.get(i).getValue().equalsIgnoreCase(severity.getText().toString())) {
                            passId = severity_List.get(i).getId();
                        }
                    }


                    final SnagPriorityDialog snagSeverityDialog = new SnagPriorityDialog(getContext(), severity_List, "Severity", passId);
                    snagSeverityDialog.setCanceledOnTouchOutside(false);
                    snagSeverityDialog.setCancelable(true);
                    snagSeverityDialog.show();
                    snagSeverityDialog.setSnagPriorityListener(new SnagPriorityListener() {
                        @Override
                        public void snagPriorityValueSelected(String value, int id) {
                            severity.setText(value);
                            snagEdited();
                            severityId = id;
                            snagHeader.setSEVERITY(severityId);
                        }
                    });

                    break;

                case R.id.to_be_fixed_by:
                    // "userProjCheckd" is written as the string "true" with apply() before the
                    // dialog opens. apply() commits asynchronously.
                    editor = sharedpreferences.edit();
                    editor.putString("userProjCheckd", "true");
                    editor.apply();
                    if (commonService.checkConnection()) {
                        final SnagFixedByDialog snagFixedByDialog = new SnagFixedByDialog(getContext(), userListResponses, "To Be Rectified By"
                                , userDialogListTemp, orderId);

                        snagFixedByDialog.setCancelable(true);
                        snagFixedByDialog.setCanceledOnTouchOutside(false);
                        snagFixedByDialog.show();

                        snagFixedByDialog.setSnagFixedByListener(new SnagFixedByListener() {
                            @Override
                            public void snagFixedByValueSelected(List<GetUserListResponse> userListResponseList) {
                                userDialogListTemp = userListResponseList;
                                // Only the first user in the returned list is used, so the list
                                // must hold at least one entry.
                                to_be_fixed_by.setText(userListResponseList.get(0).getUserName());
                                snagEdited();
                                // On the first selection there is no resolver list yet, so a new
                                // list is created with a single entry whose operation id is 3.
                                if (snagResolveCustomUsersList == null) {
                                    SnagResolveCustomUsers snagResolveCustomUsers = new SnagResolveCustomUsers();
                                    snagResolveCustomUsers.setOperationId(3);
                                    snagResolveCustomUsers.setLOGIN_NAME(userListResponseList.get(0).getLoginName());
                                    snagResolveCustomUsers.setUSER_NAME(userListResponseList.get(0).getUserName());
                                    snagResolveCustomUsers.setUSER_ID(userListResponseList.get(0).getUserId());
                                    snagResolveCustomUsersList = new ArrayList<>();
                                    snagResolveCustomUsersList.add(snagResolveCustomUsers);
                                } else {
                                    // existing resolvers are marked with operation 4, the new one is added with operation 3
                                    int i = 0;
                                    for (i = 0; i < snagResolveCustomUsersList.size(); i++) {
                                        snagResolveCustomUsersList.get(i).setOperationId(4);
                                    }
                                    // The loop always leaves i equal to the list size, so the new
                                    // resolver is always appended after the existing ones are
                                    // marked.
                                    if (i == snagResolveCustomUsersList.size()) {
                                        SnagResolveCustomUsers snagResolveCustomUsers = new SnagResolveCustomUsers();
                                        snagResolveCustomUsers.setOperationId(3);
                                        snagResolveCustomUsers.setLOGIN_NAME(userListResponseList.get(0).getLoginName());
                                        snagResolveCustomUsers.setUSER_NAME(userListResponseList.get(0).getUserName());
                                        snagResolveCustomUsers.setUSER_ID(userListResponseList.get(0).getUserId());
                                        snagResolveCustomUsersList.add(snagResolveCustomUsers);
                                    }
                                }
                                if (commonService.checkConnection()) {
                                    // This fetches details for the login name of the chosen
                                    // resolver, and only while a connection is available.
                                    createSnagPresenter.getUserDetailsPre(userListResponseList.get(0).getLoginName());
                                }
                            }
                        });
                    }
                    break;

                case R.id.target_date:
                    // This records in date_from that the picker being opened is for the target
                    // date.
                    date_from = "target date";
                    String target_date_str = target_date.getText().toString();

                    // Text that does not match patternDate_show in the default locale makes parse
                    // throw. The exception is caught and dateee stays null, which selects the
                    // fallback branch.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternDate_show, Locale.getDefault());
                    Date dateee = null;
                    try {
                        dateee = simpleDateFormat.parse(target_date_str);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // When the field is empty or cannot be parsed, the picker opens on myCalendar
                    // instead, but the created date still sets the minimum.
                    if (dateee != null) {

                        // Day, month and year are read back as numbers by formatting the parsed
                        // date. For example, 15 March 2024 gives 15, 3 and 2024.
                        int day = Integer.parseInt(DateFormat.format("dd", dateee).toString());
                        int month = Integer.parseInt(DateFormat.format("MM", dateee).toString());
                        int year = Integer.parseInt(DateFormat.format("yyyy", dateee).toString());

                        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), date, year, month, day);


                        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.Str_Clear_New), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                target_date.setText("");
                                // When the target date is cleared, the field is emptied but the
                                // header stores the literal date 01-01-0001 instead of empty text.
                                snagHeader.setTARGET_DATE("01-01-0001");
                                snagEdited();
                            }
                        });



                        String createdDate = created_date.getText().toString();

                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(patternDate_show, Locale.getDefault());
                        Date dateCreated = null;
                        try {
                            dateCreated = simpleDateFormat2.parse(createdDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // The created_date text must parse with patternDate_show, because its time
                        // in milliseconds becomes the earliest target date the picker allows.
                        long fromDate = dateCreated.getTime();
                        datePickerDialog.getDatePicker().setMinDate(fromDate);
                        // The 1-based month from "MM" is reduced by one here because DatePicker
                        // months are 0-based, and this call replaces the date given to the
                        // constructor. For example, 15 March 2024 gives day 15, month 3 and year
                        // 2024, and the picker is set to (2024, 2, 15).
                        datePickerDialog.getDatePicker().updateDate(year, month - 1, day);
                        datePickerDialog.show();

                    } else {

                        DatePickerDialog date_da = new DatePickerDialog(getContext(), date, myCalendar
                                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH));

                        date_da.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.Str_Clear_New), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                target_date.setText("");
                                // This has the same clearing rule as the parsed-date branch: the
                                // field is emptied and the header gets 01-01-0001.
                                snagHeader.setTARGET_DATE("01-01-0001");
                                snagEdited();
                            }
                        });

                        String createdDate = created_date.getText().toString();

                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(patternDate_show, Locale.getDefault());
                        Date dateCreated = null;
                        try {
                            dateCreated = simpleDateFormat2.parse(createdDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // The created_date text must parse here as well, because the created date
                        // is the minimum selectable target date in this branch too.
                        long fromDate = dateCreated.getTime();
                        date_da.getDatePicker().setMinDate(fromDate);


                        date_da.show();
                    }

                    break;

                case R.id.created_date:
                    // This records in date_from that the picker being opened is for the created
                    // date.
                    date_from = "created date";
                    String created_str = created_date.getText().toString();
                    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat(patternDate_show, Locale.getDefault());
                    Date createdDate = null;
                    try {
                        createdDate = simpleDateFormat3.parse(created_str);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Created-date text that cannot be parsed falls back to myCalendar_creaeDate
                    // for the initial date.
                    if (createdDate != null) {

                        int day = Integer.parseInt(DateFormat.format("dd", createdDate).toString());
                        int month = Integer.parseInt(DateFormat.format("MM", createdDate).toString());
                        int year = Integer.parseInt(DateFormat.format("yyyy", createdDate).toString());

                        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), date_for_create, year, month, day);
                        // The latest selectable created date is one hour past the current time,
                        // since 1000 * 60 * 60 = 3,600,000 ms.
                        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
                        // The month is reduced by one here for the same reason: "MM" yields 1 to
                        // 12, while the picker counts months from 0. This call must come after
                        // construction, or the picker keeps the constructor's month.
                        datePickerDialog.getDatePicker().updateDate(year, month - 1, day);
                        datePickerDialog.show();
                    } else {

                        DatePickerDialog createdDialogue = new DatePickerDialog(getContext(), date_for_create, myCalendar_creaeDate
                                .get(Calendar.YEAR), myCalendar_creaeDate.get(Calendar.MONTH),
                                myCalendar_creaeDate.get(Calendar.DAY_OF_MONTH));

                        // This uses the same upper bound as the parsed branch: the current time
                        // plus 3,600,000 ms.
                        createdDialogue.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
                        createdDialogue.show();

                    }
                    break;

                case R.id.img_view_add:
                    // Both storage write and camera permission must be granted before the source
                    // chooser is shown.
                    Dexter.withActivity(activity)
                            .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {

                                    if (report.areAllPermissionsGranted()) {
                                        final ChooserDialogRelatedLink chooserDialogRelatedLink = new ChooserDialogRelatedLink(getContext(), "");
                                        chooserDialogRelatedLink.show();
                                        chooserDialogRelatedLink.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                                            @Override
                                            public void relatedItemDialogValue(String source, String destination) {

                                                if (source.equalsIgnoreCase("device")) {

                                                    showChooser();

                                                }

                                                if (source.equalsIgnoreCase("camera")) {

                                                    // Pending images are emptied before the camera
                                                    // starts, but choosing a file from the device leaves
                                                    // them as they are.
                                                    snagImagesTemp.clear();

                                                    Intent cameraIntent = new Intent(getContext(), SmartCameraPage.class);
                                                    // The camera page receives "EditSnagImageAttach"
                                                    // under "Type_Of_Attachment".
                                                    cameraIntent.putExtra("Type_Of_Attachment", "EditSnagImageAttach");
                                                    startActivity(cameraIntent);
                                                }
                                            }

                                            @Override
                                            public void relatedItemDialogError(String e) {

                                            }
                                        });
                                    }
                                    // check for permanent denial of any permission
                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        // show alert dialog navigating to Settings
                                        commonService.showSettingsDialog(activity);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // The request continues without showing a rationale, so the
                                    // system prompt still appears.
                                    token.continuePermissionRequest();
                                }
                            }).
                            withErrorListener(new PermissionRequestErrorListener() {
                                @Override
                                public void onError(DexterError error) {
                                    Log.d("Error", "Error occurred!");
                                }
                            })
                            .onSameThread()
                            .check();
                    break;

                case R.id.fab_update_snag:
                    if (commonService.checkConnection()) {
                        // Pending edits block a status change: the user must first save through
                        // fab_create_snag, which sends the update.
                        if (sharedpreferences.getBoolean("defectNcrEditPageStatus", false)) {
                            new CommonDialog(getContext(), getString(R.string.Str_Save_The_Modified_details_to_update_the_Status)).show();

                        } else {

                            // flag and flag2 are unboxed here, so both must be assigned before
                            // this button is pressed. Only flag opens the status screen. Every
                            // other case shows the not-authorized message.
                            if (flag) {
                                Intent intent = new Intent(getContext(), SnagStatusActivity.class);
                                // The status screen receives the description, current status, snag
                                // id and the three role booleans as extras.
                                intent.putExtra("Description", snagDetailsPage.getSnagDescription());
                                intent.putExtra("CurrentStatus", snagDetailsPage.getSnagStatus());
                                intent.putExtra("SnagId", snagId);
                                intent.putExtra("isApprover", isApprover1);
                                intent.putExtra("isToBeFixedBy", isToBeFixedBy1);
                                intent.putExtra("isAuthorizeClosure", isAuthorizeClosure1);
                                startActivity(intent);
                            } else if (flag2) {
                                commonService.showToast(getString(R.string.Str_You_Are_Not_Authorized_to_update_The_Status), getContext());
                            } else {
                                commonService.showToast(getString(R.string.Str_You_Are_Not_Authorized_to_update_The_Status), getContext());
                            }
                        }
                    }
                    break;


            }
        }
    }
}
