/*
 * Collects the correspondence details for a document being added, in a full-screen dialog, and
 * returns them to a listener when the toolbar menu item is tapped. onCreate reads the genealogy
 * key and the property response from the arguments. onViewCreated wires the fixed controls and
 * seeds them from server defaults, then addDesign builds one card per property group with one edit
 * text per field. Taps on a field go through controlOpener to a presenter, and the matching view
 * callback opens a picker and writes the choice back into addBasicDocument,
 * addCorrespondenceDocument, saveCustomPropertyList and customPropertyLOVListTempNew. Several
 * requests chain: project security, then project search, then project selection, then numbering
 * template, numbering blocks and finally number generation.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.app.wrench.smartprojectBeta2.Enumeratorhandler.EnumeratorValues;
import com.app.wrench.smartprojectBeta2.customDataClasses.DocTaskStatus;
import com.app.wrench.smartprojectBeta2.customDataClasses.DocumentDetailsGroup;
import com.app.wrench.smartprojectBeta2.customDataClasses.ProjectDetails;
import com.app.wrench.smartprojectBeta2.interfaces.CommonLovDialogMultipleListener;
import com.app.wrench.smartprojectBeta2.interfaces.CorrespondenceInfoDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.FollowUpRecipientListener;
import com.app.wrench.smartprojectBeta2.interfaces.NumberPickerDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.ProjectSelectionDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagFixedByListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagPriorityListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchResultObjectInfo;
import com.app.wrench.smartprojectBeta2.model.Documents.AddBasicDocument;
import com.app.wrench.smartprojectBeta2.model.Documents.AddCorrespondenceDocument;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentNumberingTemplateResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.FollowupOptions;
import com.app.wrench.smartprojectBeta2.model.Documents.GetDocumentPropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.ObjectPropertiesList;
import com.app.wrench.smartprojectBeta2.model.Documents.SaveCustomProperty;
import com.app.wrench.smartprojectBeta2.model.Masters.CalendarDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.BlockDetails;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.GeneratedNumberResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.NumberingBlocksResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOV;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOVResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.EnableProjectSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.MobileObjectFieldSettings;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.app.wrench.smartprojectBeta2.presenter.AdvancedSearchPresenter;
import com.app.wrench.smartprojectBeta2.presenter.CommonServicePresenter;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.view.CorrespondenceAdditionalInformatonView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the presenter-facing view, since each presenter is built with this instance and answers
 * through the view methods below. It also receives its own DatePickerDialog results in onDateSet,
 * which one listener serves for both the custom date fields and the expected receive back date.
 */
public class CorrespondenceAdditionalInformationDialog extends DialogFragment implements CorrespondenceAdditionalInformatonView,
        DatePickerDialog.OnDateSetListener {

    private static final String TAG = "CorrespondenceAdditiona";
    private Toolbar toolbar;
    TransparentProgressDialog pd;
    CommonService commonService;
    private List<DocumentDetailsGroup> documentDetailsGroups;

    /**
     * Set by getEnabledProjectSecurity to 1 or 0 and passed to ProjectSelectionDialog. It stays at
     * 0 until that request succeeds with a non-null flag.
     */
    int projectSecurity = 0;
    /**
     * Holds the selected project id. It is sent with the numbering, calendar and custom LOV
     * requests. It starts at -2 and returns to -2 when the project field is cleared.
     */
    int projectId = -2;
    private GetDocumentPropertiesResponse getDocumentPropertiesResponse;

    EditText editTextNumber;
    private List<Integer> groups;
    AddBasicDocument addBasicDocument;
    DocumentAddPresenter documentAddPresenter;
    int canChangeNumber = 1;
    /**
     * Holds the field that last reached controlOpener. Every picker callback reads this field's
     * tag and writes its result into this field. The callbacks therefore assume it still refers to
     * the field that started the request.
     */
    EditText editTextCommon;

    private LinearLayout linear_correspondence_info, linear_top_settings, linear_bottom_settings,
            linear_follow_up_block, linear_clear_followup;
    private Switch correspondence_reply_required_switch, correspondence_track_switch, correspondence_confidential_switch;
    EditText correspondence_priority, correspondence_expected_receive_back, correspondence_expected_set;


    /**
     * Holds the description of the project field. It is used as the title of the project selection
     * dialog.
     */
    String dialogLabelCommon;

    /**
     * Holds the current project choice, with at most one entry after a selection.
     * ProjectSelectionDialog gets it so it can mark the existing pick.
     */
    private List<ProjectDetails> projectDetailsListTemp;
    /**
     * Holds the LOV entries chosen for custom properties, across all fields, matched to a field by
     * char id. The menu handler turns each entry into a SaveCustomProperty before the values are
     * returned.
     */
    private List<CustomPropertyLOV> customPropertyLOVListTempNew;
    /**
     * Holds the chosen reply-expected-from user. Only its first entry is read, both as the
     * preselection and as the login name stored on addCorrespondenceDocument.
     */
    private List<GetUserListResponse> getUserListTemp;
    /**
     * Tells onDateSet which field the open date picker belongs to. The value is "customProperty"
     * for custom date fields and "Expected Receive Back" for the receive back field.
     */
    String dateFrom = "";
    ImageView correspondence_settings_img_more;
    private int genealogyKey;
    /**
     * calendar is shared by every custom date field, and calendar_receive belongs to the receive
     * back field. Each one keeps the last picked or parsed date, and a picker opens on that date
     * when its field is empty.
     */
    Calendar calendar, calendar_receive;
    AddCorrespondenceDocument addCorrespondenceDocument;
    /**
     * Lists the custom LOV field names whose existing text has already been turned into entries in
     * customPropertyLOVListTempNew. This keeps that seeding to once per field.
     */
    List<String> stringListLov;
    /**
     * Holds the custom property values to return. Entries are matched by custom property field
     * name. To replace one, the matching slots are nulled and then every null is removed.
     */
    List<SaveCustomProperty> saveCustomPropertyList;
    CorrespondenceInfoDialogListener correspondenceInfoDialogListener;
    /**
     * Holds the last values returned by the follow-up dialog. They are passed back in when that
     * dialog is opened again, and the clear row resets them to empty.
     */
    String followUpDate, followUpTime, followUpMessage;


    /**
     * Shows the dialog under a fixed tag and attaches the genealogy key and the property response
     * as arguments. onCreate reads those arguments back. The response is stored with
     * putSerializable.
     */
    public static CorrespondenceAdditionalInformationDialog display(FragmentManager fragmentManager, int genealogyKey,
                                                         GetDocumentPropertiesResponse getDocumentPropertiesResponse) {
        CorrespondenceAdditionalInformationDialog exampleDialog = new CorrespondenceAdditionalInformationDialog();
        exampleDialog.show(fragmentManager, "CorrespondenceAdditiona");
        Bundle args = new Bundle();
        args.putInt("GenealogyKey", genealogyKey);
        args.putSerializable("GetDocumentPropertiesResponse", getDocumentPropertiesResponse);
        exampleDialog.setArguments(args);
        return exampleDialog;
    }

    /**
     * Sets the listener that receives the results. It must be set before the toolbar menu item is
     * tapped, because the menu handler calls it without a null check.
     */
    public void setCorrespondenceInfoDialogListener(CorrespondenceInfoDialogListener correspondenceInfoDialogListener) {
        this.correspondenceInfoDialogListener = correspondenceInfoDialogListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen dialog theme. The theme is picked up by getTheme in
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        // Uses -1 when the key is missing. The same value is then stamped on addBasicDocument and
        // on every SaveCustomProperty as the object id.
        genealogyKey = getArguments().getInt("GenealogyKey", -1);
        getDocumentPropertiesResponse = (GetDocumentPropertiesResponse) getArguments().getSerializable("GetDocumentPropertiesResponse");
        Log.d(TAG, "num: " + getArguments().getInt("GenealogyKey"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the window to match its parent in both directions, so the dialog covers the
        // screen. Nothing happens when no dialog exists yet.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.correspondence_additional_information, container, false);
        toolbar = view.findViewById(R.id.toolbar);

        return view;
    }


    /**
     * Hides the dialog window instead of dismissing the fragment. The fragment, its fields and the
     * values entered so far therefore stay in memory.
     */
    public void showBackButton() {
        getDialog().hide();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Gives the dialog an empty onBackPressed, so the system back key does nothing. The
        // toolbar navigation icon and the menu item are the only ways to close it.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
            }
        };
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The navigation icon only hides the dialog, without calling the listener. Any values
        // entered stay in this fragment and are not delivered.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBackButton();
            }
        });
        toolbar.setTitle(getString(R.string.Str_Additional_Information));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.inflateMenu(R.menu.correspondence_additional_information_menu);
        // Any menu item runs this handler. It appends one SaveCustomProperty per chosen LOV entry,
        // with a null value, the entry's LOV id and the field name "CHAR_" plus its char id. It
        // then passes both request objects and the list to the listener and hides the dialog. The
        // list is not reset, so every tap appends the LOV entries again to what it already holds.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                for (int i = 0; i < customPropertyLOVListTempNew.size(); i++) {
                    SaveCustomProperty saveCustomProperty = new SaveCustomProperty();
                    saveCustomProperty.setProcessId(1);
                    saveCustomProperty.setObjectType(10);
                    saveCustomProperty.setObjectId(genealogyKey);
                    saveCustomProperty.setLovID(customPropertyLOVListTempNew.get(i).getID());
                    saveCustomProperty.setDataType(0);
                    saveCustomProperty.setCustomPropertyValue(null);
                    saveCustomProperty.setCustomPropertyFieldName("CHAR_" + customPropertyLOVListTempNew.get(i).getCharId());
                    saveCustomPropertyList.add(saveCustomProperty);
                }
                correspondenceInfoDialogListener.correspondenceInfoDialogValue(addBasicDocument,addCorrespondenceDocument,saveCustomPropertyList);
                getDialog().hide();
                return true;
            }
        });


        linear_correspondence_info = view.findViewById(R.id.linear_correspondence_info);
        // The progress dialog is shown after each presenter call. The matching success or error
        // callback dismisses it first thing.
        pd = new TransparentProgressDialog(getActivity());
        commonService = new CommonService();
        documentDetailsGroups = new ArrayList<>();
        groups = new ArrayList<>();
        projectDetailsListTemp = new ArrayList<>();
        customPropertyLOVListTempNew = new ArrayList<>();
        saveCustomPropertyList = new ArrayList<>();
        getUserListTemp = new ArrayList<>();
        linear_top_settings = view.findViewById(R.id.linear_top_settings);
        linear_bottom_settings = view.findViewById(R.id.linear_bottom_settings);
        linear_follow_up_block = view.findViewById(R.id.linear_follow_up_block);
        correspondence_settings_img_more = view.findViewById(R.id.correspondence_settings_img_more);
        linear_clear_followup = view.findViewById(R.id.linear_clear_followup);
        correspondence_reply_required_switch = view.findViewById(R.id.correspondence_reply_required_switch);
        correspondence_track_switch = view.findViewById(R.id.correspondence_track_switch);
        correspondence_confidential_switch = view.findViewById(R.id.correspondence_confidential_switch);
        correspondence_expected_receive_back = view.findViewById(R.id.correspondence_expected_receive_back);
        correspondence_priority = view.findViewById(R.id.correspondence_priority);
        correspondence_expected_set = view.findViewById(R.id.correspondence_expected_set);
        calendar = Calendar.getInstance();
        calendar_receive = Calendar.getInstance();
        // Shows Low as the starting priority. The ageing priority id on addCorrespondenceDocument
        // is only set when the user picks a priority or a server default with an internal value is
        // found below.
        correspondence_priority.setText(getResources().getString(R.string.Str_Low));
        stringListLov = new ArrayList<>();
        // Turns off copy and paste on the receive back field. Its value is only ever set through
        // the date picker.
        commonService.disableCopyPaste(correspondence_expected_receive_back);

        // Both request objects start with process id 1. The correspondence source is set to 1, and
        // addBasicDocument is tied to the genealogy key from the arguments.
        addCorrespondenceDocument = new AddCorrespondenceDocument();
        addCorrespondenceDocument.setProcessId(1);
        addCorrespondenceDocument.setCorrespondenceSource(1);

        addBasicDocument = new AddBasicDocument();
        addBasicDocument.setProcessId(1);
        addBasicDocument.setGenealogyId(genealogyKey);

        correspondence_priority.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_horizontal_blue, 0);
        correspondence_expected_receive_back.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black_snag, 0);
        // Puts a clear icon on the receive back field. The key "Expected Receive Back" is the name
        // the clear handler checks to null the stored receipt date.
        clearEditTextValue(correspondence_expected_receive_back, "Expected Receive Back");

        // Builds the three priority choices with ids 1 for High, 2 for Medium and 3 for Low. The
        // priority click handler matches the shown text against these values, and the chosen id
        // goes to setAgeingDaysPriority.
        final List<DocTaskStatus> docTaskStatusesList = new ArrayList<>();
        DocTaskStatus docTaskStatus1 = new DocTaskStatus();
        docTaskStatus1.setId(1);
        docTaskStatus1.setValue(getString(R.string.Str_High));
        docTaskStatusesList.add(docTaskStatus1);

        DocTaskStatus docTaskStatus2 = new DocTaskStatus();
        docTaskStatus2.setId(2);
        docTaskStatus2.setValue(getString(R.string.Str_Medium));
        docTaskStatusesList.add(docTaskStatus2);

        DocTaskStatus docTaskStatus3 = new DocTaskStatus();
        docTaskStatus3.setId(3);
        docTaskStatus3.setValue(getString(R.string.Str_Low));
        docTaskStatusesList.add(docTaskStatus3);

        correspondence_expected_receive_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateFrom = "Expected Receive Back";
                // When the field is empty, the picker opens on calendar_receive, which is today
                // unless a date was already picked or seeded. Otherwise the text is parsed with
                // the display pattern, so a shown day 5 of the third month opens at day 5 and
                // month index 2, because Calendar months start at 0. When parsing fails, the
                // exception is logged and no picker opens.
                if (correspondence_expected_receive_back.getText().toString().equalsIgnoreCase("")) {

                    int day = calendar_receive.get(Calendar.DAY_OF_MONTH);
                    int month = calendar_receive.get(Calendar.MONTH);
                    int year = calendar_receive.get(Calendar.YEAR);

                    DatePickerDialog dialog = new DatePickerDialog(getActivity(), CorrespondenceAdditionalInformationDialog.this, year, month, day);
                    dialog.show();
                } else {
                    try {
                        String inputString1 = correspondence_expected_receive_back.getText().toString();
                        String inputString2 = inputString1;
                        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MMM/yyyy hh:mm aaa");
                        Date date = myFormat.parse(inputString2);
                        calendar_receive.setTime(date);
                        int day = calendar_receive.get(Calendar.DAY_OF_MONTH);
                        int month = calendar_receive.get(Calendar.MONTH);
                        int year = calendar_receive.get(Calendar.YEAR);

                        DatePickerDialog dialog = new DatePickerDialog(getActivity(), CorrespondenceAdditionalInformationDialog.this, year, month, day);
                        dialog.show();
                    } catch (Exception e) {
                        Log.d(TAG, "controlOpener: " + e.getMessage());
                    }
                }
            }
        });

        correspondence_priority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the id whose label equals the shown text, ignoring case, so the current
                // priority is preselected. When a server default text matches none of the three
                // labels, priorityId stays -1. The choice then updates both the shown text and the
                // ageing priority id.
                int priorityId = -1;
                for (int i = 0; i < docTaskStatusesList.size(); i++) {
                    if (docTaskStatusesList.get(i).getValue().equalsIgnoreCase(correspondence_priority.getText().toString())) {
                        priorityId = docTaskStatusesList.get(i).getId();
                    }
                }
                SnagPriorityDialog snagPriorityDialog = new SnagPriorityDialog(getContext(), docTaskStatusesList, getString(R.string.Str_Priority), priorityId);
                snagPriorityDialog.setCanceledOnTouchOutside(false);
                snagPriorityDialog.setCancelable(true);
                snagPriorityDialog.show();
                snagPriorityDialog.setSnagPriorityListener(new SnagPriorityListener() {
                    @Override
                    public void snagPriorityValueSelected(String value, int id) {
                        correspondence_priority.setText(value);
                        addCorrespondenceDocument.setAgeingDaysPriority(id);
                    }
                });
            }
        });

        correspondence_settings_img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides or shows the follow-up block and swaps the arrow icon to match.
                if (linear_follow_up_block.getVisibility() == View.VISIBLE) {
                    linear_follow_up_block.setVisibility(View.GONE);
                    correspondence_settings_img_more.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up_new));
                } else {
                    linear_follow_up_block.setVisibility(View.VISIBLE);
                    correspondence_settings_img_more.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down_new));
                }
            }
        });
        linear_top_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the top settings row hides or shows the bottom settings row.
                if (linear_bottom_settings.getVisibility() == View.VISIBLE) {
                    linear_bottom_settings.setVisibility(View.GONE);
                } else {
                    linear_bottom_settings.setVisibility(View.VISIBLE);
                }
            }
        });

        correspondence_expected_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only while a connection is available, and otherwise does nothing. It asks
                // for the calendar configuration of the current projectId. The flow goes on in
                // getCalendarDetailsResponse and then in getFollowupOptions, which opens the
                // follow-up dialog.
                if (commonService.checkConnection()) {
                    new CommonServicePresenter(CorrespondenceAdditionalInformationDialog.this).getConfigurationCalender(projectId);
                    pd.show();
                }
            }
        });

        correspondence_reply_required_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the switch state to 1 or 0 on user clicks. setChecked calls made in code do
                // not trigger click listeners, which is why the defaults loop and onDateSet also
                // set the request value directly.
                if (correspondence_reply_required_switch.isChecked()) {
                    addCorrespondenceDocument.setReplyRequired(1);
                } else {
                    addCorrespondenceDocument.setReplyRequired(0);

                }
            }
        });
        correspondence_track_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (correspondence_track_switch.isChecked()) {
                    addCorrespondenceDocument.setTrackMail(1);
                } else {
                    addCorrespondenceDocument.setTrackMail(0);

                }
            }
        });

        correspondence_confidential_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (correspondence_confidential_switch.isChecked()) {
                    addCorrespondenceDocument.setConfidentialMail(1);
                } else {
                    addCorrespondenceDocument.setConfidentialMail(0);

                }
            }
        });

        linear_clear_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the stored follow-up values and the shown text, so the follow-up dialog
                // opens empty the next time.
                followUpDate = "";
                followUpTime = "";
                followUpMessage = "";
                correspondence_expected_set.setText("");
            }
        });

        // Seeds the fixed controls from server defaults, skipping properties with no default
        // value. For each Yes switch and for the priority, the shown state comes from the default
        // text. The request value comes from the internal default, parsed as an integer.
        for (int i = 0; i < getDocumentPropertiesResponse.getDocumentProperties().size(); i++) {
            if (getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValue() != null) {
                if (getDocumentPropertiesResponse.getDocumentProperties().get(i).getFieldName().equalsIgnoreCase("REPLY_REQUIRED") &&
                        getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValue().equalsIgnoreCase("Yes")) {
                    correspondence_reply_required_switch.setChecked(true);
                    if (getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValueInternal() != null) {
                        addCorrespondenceDocument.setReplyRequired(Integer.parseInt(getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValueInternal()));
                    }
                }
                if(getDocumentPropertiesResponse.getDocumentProperties().get(i).getFieldName().equalsIgnoreCase("AGEING_DAYS_PRIORITY")){
                    correspondence_priority.setText(getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValue());
                    if(getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValueInternal() != null &&
                            !getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValueInternal().equalsIgnoreCase("")){
                        addCorrespondenceDocument.setAgeingDaysPriority(Integer.parseInt(getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValueInternal()));
                    }
                }
                // Shows the default receipt date as received. It then parses the date with the
                // display pattern, sets calendar_receive so the picker opens on it, and stores it
                // on the request after re-formatting with the seconds pattern and DateEncode. When
                // parsing fails, the text stays shown but no receipt date is stored.
                if(getDocumentPropertiesResponse.getDocumentProperties().get(i).getFieldName().equalsIgnoreCase("EXPECTED_REPLY_RECEIPT_DATE")){
                    correspondence_expected_receive_back.setText(getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValue());
                    try {
                        Date receiptDate = new SimpleDateFormat("dd/MMM/yyyy hh:mm aaa").parse(getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValue());
                        calendar_receive.setTime(receiptDate);
                        String formattedReceiptDate = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a").format(receiptDate);
                        addCorrespondenceDocument.setExpectedReplyReceiptDate(commonService.DateEncode(formattedReceiptDate));
                    } catch (Exception e) {
                        Log.d(TAG, "onViewCreated: " + e.getMessage());
                    }
                }
                if (getDocumentPropertiesResponse.getDocumentProperties().get(i).getFieldName().equalsIgnoreCase("TRACK_MAIL") &&
                        getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValue().equalsIgnoreCase("Yes")) {
                    correspondence_track_switch.setChecked(true);
                    if (getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValueInternal() != null && !getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValueInternal().equalsIgnoreCase("")) {
                        addCorrespondenceDocument.setTrackMail(Integer.parseInt(getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValueInternal()));
                    }
                }
                if (getDocumentPropertiesResponse.getDocumentProperties().get(i).getFieldName().equalsIgnoreCase("CONFIDENTIAL_MAIL") &&
                        getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValue().equalsIgnoreCase("Yes")) {
                    correspondence_confidential_switch.setChecked(true);
                    if (getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValueInternal() != null && !getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValueInternal().equalsIgnoreCase("")) {
                        addCorrespondenceDocument.setConfidentialMail(Integer.parseInt(getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValueInternal()));
                    }
                }
            }
        }
        // Builds the group cards for the remaining fields once the fixed controls have been
        // seeded.
        addDesign(getDocumentPropertiesResponse);
    }

    /**
     * The whole build runs inside one try block. An exception ends the build, so the remaining
     * fields and cards are not drawn, and only a log line records it.
     */
    private void addDesign(final GetDocumentPropertiesResponse getDocumentPropertiesResponse) {
        try {
            // Converts dp sizes to pixels with density plus 0.5 for rounding. For example, 10 dp
            // at density 2.0 gives 20.5, which truncates to 20 pixels.
            float scale = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getDocumentPropertiesResponse.getDocumentProperties().size(); i++) {
                // A first pass reads the project id from ORDER_ID before any card is built. The
                // DOC_NO field, built later, requests numbering details with projectId, so it must
                // already be known. A non-numeric ORDER_ID default would throw and stop the build.
                if (getDocumentPropertiesResponse.getDocumentProperties().get(i).getFieldName().equalsIgnoreCase("ORDER_ID")) {
                    if (getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValue() != null && !getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValue().equalsIgnoreCase("")) {
                        projectId = Integer.parseInt(getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValue());
                        addBasicDocument.setProjectId(projectId);
                    }
                }

                if (getDocumentPropertiesResponse.getDocumentProperties().get(i).getFieldName().equalsIgnoreCase("MAIL_SUBJECT")) {
                    if (getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValue() != null) {
                        String MAIL_SUBJECT = getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValue();
                    }
                }

                if (getDocumentPropertiesResponse.getDocumentProperties().get(i).getFieldName().equalsIgnoreCase("DOC_NO")) {
                    String DOC_NO = getDocumentPropertiesResponse.getDocumentProperties().get(i).getDefaultValue();
                }
            }


            // Collects the distinct group ids in the order they first appear, creating one
            // DocumentDetailsGroup for each. Properties with group ids 4, 4, 7, 4 give the groups
            // 4 and 7.
            for (int i = 0; i < getDocumentPropertiesResponse.getDocumentProperties().size(); i++) {
                if (groups.size() == 0) {
                    groups.add(getDocumentPropertiesResponse.getDocumentProperties().get(i).getGroupId());
                    DocumentDetailsGroup documentDetailsGroup = new DocumentDetailsGroup();
                    documentDetailsGroup.setGroupId(getDocumentPropertiesResponse.getDocumentProperties().get(i).getGroupId());
                    documentDetailsGroup.setGroupDescription(getDocumentPropertiesResponse.getDocumentProperties().get(i).getGroupDescription());
                    documentDetailsGroup.setGroupDescriptionChinese(getDocumentPropertiesResponse.getDocumentProperties().get(i).getGroupDescriptionChinese());
                    documentDetailsGroup.setGroupDescriptionSpanish(getDocumentPropertiesResponse.getDocumentProperties().get(i).getGroupDescriptionSpanish());
                    documentDetailsGroups.add(documentDetailsGroup);
                } else {
                    int j;
                    for (j = 0; j < groups.size(); j++) {
                        if (groups.get(j) == getDocumentPropertiesResponse.getDocumentProperties().get(i).getGroupId()) {
                            break;
                        }
                    }
                    if (j == groups.size()) {
                        groups.add(getDocumentPropertiesResponse.getDocumentProperties().get(i).getGroupId());
                        DocumentDetailsGroup documentDetailsGroup = new DocumentDetailsGroup();
                        documentDetailsGroup.setGroupId(getDocumentPropertiesResponse.getDocumentProperties().get(i).getGroupId());
                        documentDetailsGroup.setGroupDescription(getDocumentPropertiesResponse.getDocumentProperties().get(i).getGroupDescription());
                        documentDetailsGroup.setGroupDescriptionChinese(getDocumentPropertiesResponse.getDocumentProperties().get(i).getGroupDescriptionChinese());
                        documentDetailsGroup.setGroupDescriptionSpanish(getDocumentPropertiesResponse.getDocumentProperties().get(i).getGroupDescriptionSpanish());
                        documentDetailsGroups.add(documentDetailsGroup);
                    }
                }
            }

            // Drops groups that have no description. Each one is first replaced with null at the
            // same index, so m keeps pointing at the right element during the loop, and then all
            // nulls are removed. For example, A, B without a description, C becomes A, null, C and
            // then A, C. Fields of a dropped group get no card.
            for (int m = 0; m < documentDetailsGroups.size(); m++) {
                if (documentDetailsGroups.get(m).getGroupDescription() == null) {
                    documentDetailsGroups.remove(m);
                    documentDetailsGroups.add(m, null);
                }
            }
            while (documentDetailsGroups.remove(null)) ;

            // These parameter objects are shared by every card and field built below. The margins
            // are set again on each pass with the same values.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (10 * scale + 0.5f));
            LinearLayout.LayoutParams cardviewlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams linearLayoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Each card holds a header strip with the group title and a body with the group's
            // fields. A tap on the header hides or shows the body.
            for (int y = 0; y < documentDetailsGroups.size(); y++) {

                CardView cardView = new CardView(getActivity());
                cardviewlayoutParams.setMargins((int) (10 * scale + 0.5f), (int) (10 * scale + 0.5f), (int) (10 * scale + 0.5f), (int) (10 * scale + 0.5f));
                cardView.setLayoutParams(cardviewlayoutParams);
                cardView.setCardBackgroundColor(getResources().getColor(R.color.white));
                cardView.setMaxCardElevation((int) (2 * scale + 0.5f));
                cardView.setRadius((int) (8 * scale + 0.5f));

                LinearLayout linearLayout = new LinearLayout(getActivity());
                linearLayout.setLayoutParams(params);
                linearLayout.setOrientation(LinearLayout.VERTICAL);


                LinearLayout linearLayout1 = new LinearLayout(getActivity());
                linearLayout1.setLayoutParams(params);
                linearLayout1.setPadding(0, (int) (15 * scale + 0.5f), 0, (int) (15 * scale + 0.5f));
                linearLayout1.setOrientation(LinearLayout.VERTICAL);
                linearLayout1.setBackgroundColor(getResources().getColor(R.color.bg_screen1));

                TextView textView = new TextView(getActivity());
                textView.setLayoutParams(params);
                textView.setText(documentDetailsGroups.get(y).getGroupDescription());
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setGravity(8);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf"), Typeface.NORMAL);
                textView.setSingleLine(true);

                linearLayout1.addView(textView);

                final LinearLayout linearLayoutBottom = new LinearLayout(getActivity());
                linearLayoutparams.setMargins((int) (6 * scale + 0.5f), 0, (int) (6 * scale + 0.5f), 0);
                linearLayoutBottom.setLayoutParams(linearLayoutparams);
                linearLayoutBottom.setOrientation(LinearLayout.VERTICAL);


                // Scans every property for each card and keeps those with the card's group id.
                // Fields therefore appear in the order of the response.
                for (int j = 0; j < getDocumentPropertiesResponse.getDocumentProperties().size(); j++) {
                    if (!(documentDetailsGroups.get(y).getGroupId() == getDocumentPropertiesResponse.getDocumentProperties().get(j).getGroupId())) {
                        continue;
                    }

                    // These fields have their own controls on the screen and are not drawn in the group cards
                    if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName().equalsIgnoreCase("LETTER_DATE") ||
                            getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName().equalsIgnoreCase("REPLY_REQUIRED") ||
                            getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName().equalsIgnoreCase("TRACK_MAIL") ||
                            getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName().equalsIgnoreCase("EXPECTED_REPLY_RECEIPT_DATE") ||
                            getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName().equalsIgnoreCase("AGEING_DAYS_PRIORITY") ||
                            getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName().equalsIgnoreCase("CONFIDENTIAL_MAIL")) {

                    } else {
                        LinearLayout.LayoutParams linearLayoutChild = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                        linearLayoutChild.weight = 1.0f;

                        // Uses the field description as the floating hint. The themed context
                        // gives the hint its styling.
                        TextInputLayout inputLayout = new TextInputLayout(new ContextThemeWrapper(getActivity(), R.style.TextLabel_new_design_snag_edit));
                        inputLayout.setPadding(0, (int) (2 * scale + 0.5f), 0, 0);
                        inputLayout.setHint(getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldDescription());

                        final TextInputEditText editText = new TextInputEditText(getActivity());
                        // Stores the generated view id on the property with setEditTextId. The
                        // property is also set as the tag, so controlOpener's callbacks, the clear
                        // handler and onDateSet can tell which field an edit text belongs to.
                        int id1 = View.generateViewId();
                        editText.setId(id1);

                        getDocumentPropertiesResponse.getDocumentProperties().get(j).setEditTextId(id1);

                        editText.setTag(getDocumentPropertiesResponse.getDocumentProperties().get(j));
                        editText.setBackground(null);
                        editText.setSingleLine();
                        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        editText.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf"), Typeface.NORMAL);
                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                        editText.setTag(getDocumentPropertiesResponse.getDocumentProperties().get(j));
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        editText.setEnabled(true);
                        editText.setPadding((int) (10 * scale + 0.5f), (int) (10 * scale + 0.5f), 0, 0);
                        // Long clicks are turned off, and an action mode callback that refuses to
                        // start is installed. Together these stop the text selection menu from
                        // appearing on these fields.
                        editText.setLongClickable(false);
                        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                            @Override
                            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                                return false;
                            }

                            @Override
                            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                                return false;
                            }

                            @Override
                            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                                return false;
                            }

                            @Override
                            public void onDestroyActionMode(ActionMode actionMode) {

                            }
                        });

                        // Limits typed input to the property's length when one is given. Text set
                        // in code, such as a default, is also passed through this filter.
                        if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getLength() != null) {
                            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getDocumentPropertiesResponse.getDocumentProperties().get(j).getLength())});
                        }

                        // The default is written before the text watcher is attached further down,
                        // so the watcher does not see it. That is why the basic document fields
                        // and the reply-expected-from login are copied into the request objects
                        // here by hand.
                        if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getDefaultValue() != null) {
                            editText.setText(getDocumentPropertiesResponse.getDocumentProperties().get(j).getDefaultValue());

                            if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName().equalsIgnoreCase("DOC_NO")) {
                                addBasicDocument.setDocumentNumber(getDocumentPropertiesResponse.getDocumentProperties().get(j).getDefaultValue());
                            }
                            if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName().equalsIgnoreCase("DOC_DESCRIPTION")) {
                                addBasicDocument.setDocumentDescription(getDocumentPropertiesResponse.getDocumentProperties().get(j).getDefaultValue());
                            }
                            if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName().equalsIgnoreCase("CORRESPONDENCE_REF_NO")) {
                                addBasicDocument.setCorresRefNumber(getDocumentPropertiesResponse.getDocumentProperties().get(j).getDefaultValue());
                            }
                            if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName().equalsIgnoreCase("REPLAY_EXPECTED_FROM")) {
                                addCorrespondenceDocument.setReplyExpectedFrom(getDocumentPropertiesResponse.getDocumentProperties().get(j).getDefaultValueInternal());
                            }

                            // Records the starting value of custom properties that have a default.
                            // LOV type 1 adds one entry for each comma-separated LOV id with a
                            // null value, so ids "12,15" give two entries, for 12 and 15. LOV type
                            // 2 adds one entry with LOV id 0 and the default text. Any other type
                            // adds one entry with the field's current text, which at this point is
                            // the default.
                            if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getIsCustomProperty() == 1) {
                                if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getLovType() == 1) {
                                    String[] strSplit = getDocumentPropertiesResponse.getDocumentProperties().get(j).getLovIds().split(",");
                                    for (int k = 0; k < strSplit.length; k++) {
                                        SaveCustomProperty saveCustomProperty = new SaveCustomProperty();
                                        saveCustomProperty.setProcessId(1);
                                        saveCustomProperty.setObjectType(10);
                                        saveCustomProperty.setCustomPropertyFieldName(getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName());
                                        saveCustomProperty.setDataType(0);
                                        saveCustomProperty.setLovID(Integer.parseInt(strSplit[k]));
                                        saveCustomProperty.setObjectId(genealogyKey);
                                        saveCustomProperty.setCustomPropertyValue(null);
                                        saveCustomPropertyList.add(saveCustomProperty);
                                    }
                                } else if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getLovType() == 2) {
                                    SaveCustomProperty saveCustomProperty = new SaveCustomProperty();
                                    saveCustomProperty.setProcessId(1);
                                    saveCustomProperty.setObjectType(10);
                                    saveCustomProperty.setCustomPropertyFieldName(getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName());
                                    saveCustomProperty.setDataType(0);
                                    saveCustomProperty.setLovID(0);
                                    saveCustomProperty.setObjectId(genealogyKey);
                                    saveCustomProperty.setCustomPropertyValue(getDocumentPropertiesResponse.getDocumentProperties().get(j).getDefaultValue());
                                    saveCustomPropertyList.add(saveCustomProperty);
                                } else {
                                    SaveCustomProperty saveCustomProperty = new SaveCustomProperty();
                                    saveCustomProperty.setProcessId(1);
                                    saveCustomProperty.setObjectType(10);
                                    saveCustomProperty.setCustomPropertyFieldName(getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName());
                                    saveCustomProperty.setDataType(0);
                                    saveCustomProperty.setLovID(0);
                                    saveCustomProperty.setObjectId(genealogyKey);
                                    saveCustomProperty.setCustomPropertyValue(editText.getText().toString());
                                    saveCustomPropertyList.add(saveCustomProperty);
                                }
                            }
                        }


                        // Keeps the keyboard away from the reply-expected-from field. Its value
                        // only comes from the user selection dialog.
                        if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName().equalsIgnoreCase("REPLAY_EXPECTED_FROM")) {
                            editText.setFocusable(false);
                            editText.setCursorVisible(false);
                        }

                        // Keeps this field as the target of the generated number and starts the
                        // numbering chain for the current project. That chain runs through
                        // getDocumentNumberingTemplateResponse and getNumberingBlocksResponse to
                        // getGenerateNumberResponse.
                        if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName().equalsIgnoreCase("DOC_NO")) {
                            editTextNumber = editText;
                            documentAddPresenter = new DocumentAddPresenter(this, "0");
                            documentAddPresenter.getDocumentNumberingDetailsPre(projectId, genealogyKey);
                            pd.show();
                        }

                        // GENO_KEY and CORR_ISSUE_DATE are disabled and get no clear icon, so the
                        // clear handler never fires for them. The issue date is set to the current
                        // time: it is shown in the display pattern and stored on the request in
                        // the seconds pattern after DateEncode. Every other field gets the clear
                        // icon.
                        if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName().equalsIgnoreCase("GENO_KEY")) {
                            editText.setEnabled(false);
                        } else if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName().equalsIgnoreCase("CORR_ISSUE_DATE")) {
                            editText.setEnabled(false);

                            Date currentTime = Calendar.getInstance().getTime();

                            String strCurrentDate = new SimpleDateFormat("dd/MMM/yyyy hh:mm aaa").format(currentTime);
                            editText.setText(strCurrentDate);

                            String formattedPickedDate = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a").format(currentTime);
                            Log.d(TAG, "addDesign: " + commonService.DateEncode(formattedPickedDate));
                            addCorrespondenceDocument.setCorrespondenceIssueDate(commonService.DateEncode(formattedPickedDate));

                        } else {
                            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black_snag, 0);
                            editText.setCompoundDrawablePadding((int) (5 * scale + 0.5f));

                        }

                        // Fields whose value comes from a picker are made non-focusable, so a tap
                        // reaches controlOpener without opening the keyboard. These checks cover
                        // data types 2 and 3, and data type 1 with control type 5 and LOV type 1
                        // or 2.
                        if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getDataType() == 2) {
                            editText.setFocusable(false);
                            editText.setCursorVisible(false);

                        }

                        if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getDataType() == 3) {
                            editText.setFocusable(false);
                            editText.setCursorVisible(false);
                        }

                        if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getDataType() == 1 && getDocumentPropertiesResponse.getDocumentProperties().get(j).getControlType() == 5 &&
                                (getDocumentPropertiesResponse.getDocumentProperties().get(j).getLovType() == 1 || getDocumentPropertiesResponse.getDocumentProperties().get(j).getLovType() == 2)) {
                            editText.setFocusable(false);
                            editText.setCursorVisible(false);
                        }
                        if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getDataType() == 2 && getDocumentPropertiesResponse.getDocumentProperties().get(j).getControlType() == 4) {
                            editText.setFocusable(false);
                            editText.setCursorVisible(false);
                        }
                        if (getDocumentPropertiesResponse.getDocumentProperties().get(j).getDataType() == 3 && getDocumentPropertiesResponse.getDocumentProperties().get(j).getIsCustomProperty() == 1) {
                            editText.setFocusable(false);
                            editText.setCursorVisible(false);
                        }


                        final ObjectPropertiesList objectPropertiesList = getDocumentPropertiesResponse.getDocumentProperties().get(j);

                        // Every tap goes to controlOpener along with the field's property and this
                        // edit text. controlOpener ignores fields that match none of its cases.
                        editText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                controlOpener(objectPropertiesList, editText);
                            }
                        });
                        // The watcher keeps the description, number and reference number on
                        // addBasicDocument in step with the text. This includes text set in code
                        // after this point, such as a generated number or a cleared field.
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                if (objectPropertiesList.getFieldName().equalsIgnoreCase("DOC_DESCRIPTION")) {
                                    addBasicDocument.setDocumentDescription(editText.getText().toString());
                                }
                                if (objectPropertiesList.getFieldName().equalsIgnoreCase("DOC_NO")) {
                                    addBasicDocument.setDocumentNumber(editText.getText().toString());
                                }
                                if (objectPropertiesList.getFieldName().equalsIgnoreCase("CORRESPONDENCE_REF_NO")) {
                                    addBasicDocument.setCorresRefNumber(editText.getText().toString());
                                }

                                // For custom text fields with data type 2 and control type 1, each
                                // text change replaces the field's entry with one holding the
                                // current text.
                                if (objectPropertiesList.getIsCustomProperty() == 1 && objectPropertiesList.getDataType() == 2 && objectPropertiesList.getControlType() == 1) {
                                    // Removes every existing entry for this field by nulling in
                                    // place and then purging. Nulling instead of removing keeps k
                                    // valid while the loop runs. A single fresh entry with the
                                    // current text is then appended.
                                    for (int k = 0; k < saveCustomPropertyList.size(); k++) {
                                        if (saveCustomPropertyList.get(k).getCustomPropertyFieldName().equalsIgnoreCase(objectPropertiesList.getFieldName())) {
                                            saveCustomPropertyList.remove(k);
                                            saveCustomPropertyList.add(k, null);
                                        }
                                    }
                                    while (saveCustomPropertyList.remove(null)) ;
                                    SaveCustomProperty saveCustomProperty1 = new SaveCustomProperty();
                                    saveCustomProperty1.setProcessId(1);
                                    saveCustomProperty1.setObjectType(10);
                                    saveCustomProperty1.setCustomPropertyFieldName(objectPropertiesList.getFieldName());
                                    saveCustomProperty1.setDataType(0);
                                    saveCustomProperty1.setLovID(0);
                                    saveCustomProperty1.setObjectId(genealogyKey);
                                    saveCustomProperty1.setCustomPropertyValue(editText.getText().toString());
                                    saveCustomPropertyList.add(saveCustomProperty1);
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }
                        });

                        // The field name tells the clear handler which stored values to reset when
                        // the clear icon is tapped.
                        clearEditTextValue(editText, getDocumentPropertiesResponse.getDocumentProperties().get(j).getFieldName());

                        // Adds a thin underline view below each field. Its height comes from
                        // params2, with a 1 dp top margin.
                        View view = new View(getActivity());
                        params2.setMargins(0, (int) (1 * scale + 0.5f), 0, 0);
                        view.setLayoutParams(params2);
                        view.setBackground(getResources().getDrawable(R.drawable.underline));


                        inputLayout.addView(editText);
                        linearLayoutBottom.addView(inputLayout);
                        linearLayoutBottom.addView(view);

                    }
                }

                // A tap on the header strip hides or shows only this card's field body.
                linearLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (linearLayoutBottom.getVisibility() == View.VISIBLE) {
                            linearLayoutBottom.setVisibility(View.GONE);
                        } else {
                            linearLayoutBottom.setVisibility(View.VISIBLE);
                        }
                    }
                });

                linearLayout.addView(linearLayout1);
                linearLayout.addView(linearLayoutBottom);
                cardView.addView(linearLayout);
                linear_correspondence_info.addView(cardView);
            }
        } catch (Exception e) {
            Log.d(TAG, "addDesign: " + e.getMessage());

        }
    }

    /**
     * Stores the tapped field in editTextCommon before anything else, because every later callback
     * writes to that field. Nothing happens without a connection. Dispatch is by exact field name,
     * and unmatched names fall to the custom property handling.
     */
    public void controlOpener(final ObjectPropertiesList objectPropertiesList, final EditText editText) {
        editTextCommon = editText;
        if (commonService.checkConnection()) {
            switch (objectPropertiesList.getFieldName()) {

                case "DOC_NO":
                    // When the template forbids number changes, a message is shown and the field
                    // is locked: it becomes non-focusable with no cursor and no clear icon. When
                    // changes are allowed, the tap does nothing here.
                    if (canChangeNumber == 0) {
                        CommonDialog commonDialog = new CommonDialog(getContext(), getString(R.string.Str_Document_Number_Cannot_Change));
                        commonDialog.show();
                        editText.setClickable(true);
                        editText.setCursorVisible(false);
                        editText.setFocusable(false);
                        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;

                case "ORDER_ID":
                    // When the field shows a value and an internal id exists, the current project
                    // is added to projectDetailsListTemp so the selection dialog can mark it. The
                    // project security request then starts the chain that ends in
                    // getSearchObjectResponse.
                    if (!editText.getText().toString().equalsIgnoreCase("") && objectPropertiesList.getDefaultValueInternal() != null) {
                        ProjectDetails projectDetails = new ProjectDetails();
                        projectDetails.setOrderId(objectPropertiesList.getDefaultValueInternal());
                        projectDetails.setOrderNo(objectPropertiesList.getDefaultValue());
                        projectDetails.setOrderDescription(null);
                        projectDetailsListTemp.add(projectDetails);
                    }
                    dialogLabelCommon = objectPropertiesList.getFieldDescription();
                    documentAddPresenter = new DocumentAddPresenter(this, "0");
                    documentAddPresenter.getEnabledProjectSecurity();
                    pd.show();
                    break;
                case "REPLAY_EXPECTED_FROM":
                    // When the field shows a value, the default login and user name are added to
                    // getUserListTemp for preselection. The user list request is answered in
                    // getCorrespondenceUserResponse.
                    if (!editText.getText().toString().equalsIgnoreCase("")) {
                        GetUserListResponse getUserListResponse = new GetUserListResponse();
                        getUserListResponse.setLoginName(objectPropertiesList.getDefaultValueInternal());
                        getUserListResponse.setUserName(objectPropertiesList.getDefaultValue());
                        getUserListTemp.add(getUserListResponse);
                    }
                    new AdvancedSearchPresenter(this).getUsersPre();
                    pd.show();
                    break;

                default:
                    if (objectPropertiesList.getIsCustomProperty() == 1) {
                        // Only on the first tap of a LOV field, its current comma-separated text
                        // is paired by position with its LOV ids. These become entries carrying
                        // the char id from the internal default. Text "A,B" with ids "3,9" under
                        // LOV type 1 gives entries 3 A and 9 B, while LOV type 2 sets every id to
                        // 0. The LOV values are then requested, and getCustomPropertyLovResponse
                        // handles the answer.
                        if (objectPropertiesList.getLovType() == 1 || objectPropertiesList.getLovType() == 2) {
                            Boolean addToList = true;
                            for (int m = 0; m < stringListLov.size(); m++) {
                                if (stringListLov.get(m).equalsIgnoreCase(objectPropertiesList.getFieldName())) {
                                    addToList = false;
                                }
                            }
                            if (addToList) {
                                stringListLov.add(objectPropertiesList.getFieldName());
                                String finalString = editText.getText().toString();
                                String strIds = objectPropertiesList.getLovIds();
                                if (!finalString.equalsIgnoreCase("")) {
                                    String[] strListLov = finalString.split(",");
                                    String[] strListLovIds = strIds.split(",");
                                    for (int i = 0; i < strListLov.length; i++) {
                                        CustomPropertyLOV customPropertyLOV = new CustomPropertyLOV();
                                        customPropertyLOV.setClassId(objectPropertiesList.getDefaultValueInternalId());
                                        customPropertyLOV.setCharId(Integer.parseInt(objectPropertiesList.getDefaultValueInternal()));
                                        customPropertyLOV.setDescription("");
                                        if (objectPropertiesList.getLovType() != 2) {
                                            customPropertyLOV.setID(Integer.parseInt(strListLovIds[i]));
                                        } else {
                                            customPropertyLOV.setID(0);
                                        }
                                        customPropertyLOV.setIsSelected(0);
                                        customPropertyLOV.setValue(strListLov[i]);
                                        customPropertyLOV.setValueDescription("");
                                        customPropertyLOVListTempNew.add(customPropertyLOV);
                                    }
                                }
                            }
                            MobileObjectFieldSettings mobileObjectFieldSettings = new MobileObjectFieldSettings();
                            mobileObjectFieldSettings.setClassId(objectPropertiesList.getDefaultValueInternalId());
                            mobileObjectFieldSettings.setFieldName(objectPropertiesList.getDefaultValueInternal());
                            documentAddPresenter = new DocumentAddPresenter(this, "0");
                            documentAddPresenter.getCustomPropertyLov(mobileObjectFieldSettings, genealogyKey, EnumeratorValues.ObjectType.DOCUMENT.getObjectType(), projectId, 0, 0);
                            pd.show();

                        }
                        // Number fields open a picker built from the property's precision and
                        // scale, starting at the current text. A picked value replaces the text
                        // and every saved entry for this field with a single entry holding the
                        // value.
                        if (objectPropertiesList.getControlType() == 4 && objectPropertiesList.getDataType() == 2) {
                            NumberPickerDialog dialog = new NumberPickerDialog(getActivity(), objectPropertiesList.getPrecision(), objectPropertiesList.getScale(), objectPropertiesList.getFieldDescription(), editText.getText().toString());
                            dialog.show();
                            dialog.setNumberPickerDialogListener(new NumberPickerDialogListener() {
                                @Override
                                public void numberpickerdialogvalue(String string) {
                                    editText.setText(string);
                                    if (objectPropertiesList.getIsCustomProperty() == 1) {
                                        for (int i = 0; i < saveCustomPropertyList.size(); i++) {
                                            if (saveCustomPropertyList.get(i).getCustomPropertyFieldName().equalsIgnoreCase(objectPropertiesList.getFieldName())) {
                                                saveCustomPropertyList.remove(i);
                                                saveCustomPropertyList.add(i, null);
                                            }
                                        }
                                        while (saveCustomPropertyList.remove(null)) ;
                                    }

                                    SaveCustomProperty saveCustomProperty = new SaveCustomProperty();
                                    saveCustomProperty.setProcessId(1);
                                    saveCustomProperty.setObjectType(10);
                                    saveCustomProperty.setCustomPropertyFieldName(objectPropertiesList.getFieldName());
                                    saveCustomProperty.setDataType(0);
                                    saveCustomProperty.setLovID(0);
                                    saveCustomProperty.setObjectId(genealogyKey);
                                    saveCustomProperty.setCustomPropertyValue(string);
                                    saveCustomPropertyList.add(saveCustomProperty);
                                }

                                @Override
                                public void numberpickerdialogCanceled() {

                                }
                            });
                        }
                        // Custom date fields share calendar. An empty field therefore opens on the
                        // date last picked or parsed in any custom date field, or on today if none
                        // was. Filled fields are parsed with the display pattern first, and a
                        // failed parse only logs. onDateSet uses dateFrom to know the pick is for
                        // a custom field.
                        if (objectPropertiesList.getDataType() == 3) {
                            dateFrom = "customProperty";
                            if (editText.getText().toString().equalsIgnoreCase("")) {

                                int day = calendar.get(Calendar.DAY_OF_MONTH);
                                int month = calendar.get(Calendar.MONTH);
                                int year = calendar.get(Calendar.YEAR);

                                DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
                                dialog.show();
                            } else {
                                try {
                                    String inputString1 = editText.getText().toString();
                                    String inputString2 = inputString1;
                                    SimpleDateFormat myFormat = new SimpleDateFormat("dd/MMM/yyyy hh:mm aaa");
                                    Date date = myFormat.parse(inputString2);
                                    calendar.setTime(date);
                                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                                    int month = calendar.get(Calendar.MONTH);
                                    int year = calendar.get(Calendar.YEAR);

                                    DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
                                    dialog.show();
                                } catch (Exception e) {
                                    Log.d(TAG, "controlOpener: " + e.getMessage());
                                }
                            }

                        }
                    }
                    break;
            }
        }
    }

    // Clears the field and its stored values when the trailing (right) drawable is tapped
    private void clearEditTextValue(final EditText et, final String fromWhichEt) {
        et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right-hand slot, because getCompoundDrawables returns left, top,
                // right, bottom. A release counts as a tap on the icon when x falls within the
                // icon's width from the right edge. With a width of 400 and a 48-pixel icon, that
                // means x of 352 or more.
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (et.getCompoundDrawables()[DRAWABLE_RIGHT] != null) {
                        if (event.getX() >= (et.getWidth() - et.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                            et.setLongClickable(false);
                            // A tap on the icon consumes the event even when the field is already
                            // empty, so the click listener and controlOpener do not run. Only a
                            // non-empty field has its text and stored values cleared.
                            if (!et.getText().toString().equalsIgnoreCase("")) {
                                et.setText("");
                                // Clearing the project resets projectId to -2 and requests the
                                // numbering details again for that value, because the document
                                // number depends on the project.
                                if (fromWhichEt.equalsIgnoreCase("ORDER_ID")) {
                                    projectDetailsListTemp.clear();
                                    addBasicDocument.setProjectId(-2);
                                    projectId = -2;
                                    documentAddPresenter = new DocumentAddPresenter(CorrespondenceAdditionalInformationDialog.this, "0");
                                    documentAddPresenter.getDocumentNumberingDetailsPre(projectId, genealogyKey);
                                    pd.show();
                                }
                                if (fromWhichEt.equalsIgnoreCase("Expected Receive Back")) {
                                    addCorrespondenceDocument.setExpectedReplyReceiptDate(null);
                                }
                                if (fromWhichEt.equalsIgnoreCase("REPLAY_EXPECTED_FROM")) {
                                    addCorrespondenceDocument.setReplyExpectedFrom(null);
                                    getUserListTemp.clear();
                                }
                                // The receive back field has no tag, so the property is null for
                                // it, and each check below guards against that. For custom
                                // properties, LOV entries with the field's char id and saved
                                // entries with its field name are purged. stringListLov is left as
                                // it is, so a later tap does not reseed from the text.
                                ObjectPropertiesList objectPropertiesList = (ObjectPropertiesList) et.getTag();
                                if (objectPropertiesList != null && objectPropertiesList.getFieldName().equalsIgnoreCase("CORRESPONDENCE_REF_NO")) {
                                    addBasicDocument.setCorresRefNumber(null);
                                }
                                if (objectPropertiesList != null && objectPropertiesList.getFieldName().equalsIgnoreCase("DOC_DESCRIPTION")) {
                                    addBasicDocument.setDocumentDescription(null);
                                }
                                if (objectPropertiesList != null && objectPropertiesList.getFieldName().equalsIgnoreCase("DOC_NO")) {
                                    addBasicDocument.setDocumentNumber(null);
                                }
                                if (objectPropertiesList != null && objectPropertiesList.getIsCustomProperty() == 1) {
                                    if (objectPropertiesList.getDefaultValueInternal() != null && !objectPropertiesList.getDefaultValueInternal().equalsIgnoreCase("")) {
                                        for (int j = 0; j < customPropertyLOVListTempNew.size(); j++) {
                                            if (customPropertyLOVListTempNew.get(j).getCharId() == Integer.parseInt(objectPropertiesList.getDefaultValueInternal())) {
                                                customPropertyLOVListTempNew.remove(j);
                                                customPropertyLOVListTempNew.add(j, null);
                                            }
                                        }
                                        while (customPropertyLOVListTempNew.remove(null)) ;
                                    }
                                }
                                for (int k = 0; k < saveCustomPropertyList.size(); k++) {
                                    if (objectPropertiesList != null && objectPropertiesList.getFieldName().equalsIgnoreCase(saveCustomPropertyList.get(k).getCustomPropertyFieldName())) {
                                        saveCustomPropertyList.remove(k);
                                        saveCustomPropertyList.add(k, null);
                                    }
                                }
                                while (saveCustomPropertyList.remove(null)) ;
                            }

                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Only dismisses the progress dialog and shows any error message from this response. Nothing
     * else in this dialog uses the response.
     */
    @Override
    public void GetDocumentPropertiesResponseView(GetDocumentPropertiesResponse getDocumentPropertiesResponse) {
        try {
            pd.dismiss();
            commonService.showError(getDocumentPropertiesResponse.getErrorMsg(), getActivity());
        } catch (Exception e) {
            Log.d(TAG, "GetDocumentPropertiesResponseView: " + e.getMessage());
        }
    }

    /**
     * Only hides the progress dialog, and no state changes. The remaining error callbacks below do
     * the same for their own requests.
     */
    @Override
    public void GetDocumentPropertiesResponseError(String throwable) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "GetDocumentPropertiesResponseError: " + e.getMessage());
        }
    }

    @Override
    public void getEnabledProjectSecurity(EnableProjectSecurityResponse enableProjectSecurityResponse) {
        // Runs only when showError returns true. A null security flag keeps the previous
        // projectSecurity. The project search is then requested, and getSearchObjectResponse
        // handles it.
        try {
            pd.dismiss();
            if (commonService.showError(enableProjectSecurityResponse.getErrorMsg(), getActivity())) {
                if (enableProjectSecurityResponse.getEnableProjectSecurity() != null) {
                    if (enableProjectSecurityResponse.getEnableProjectSecurity() == 1) {
                        projectSecurity = 1;
                    } else {
                        projectSecurity = 0;
                    }
                }
                documentAddPresenter = new DocumentAddPresenter(this, "1");
                documentAddPresenter.getSearchObjectPre();
                pd.show();

            }
        } catch (Exception e) {
            Log.d(TAG, "getEnabledProjectSecurity: " + e.getMessage());
        }
    }

    @Override
    public void getEnableProjectSecurityError(String throwable) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getEnableProjectSecurityError: " + e.getMessage());
        }
    }

    @Override
    public void getSearchObjectResponse(SearchObjectResponse searchObjectResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(searchObjectResponse.getErrorMsg(), getActivity())) {
                List<List<SearchResultObjectInfo>> lists = searchObjectResponse.getObjectSearchResults();
                // A null or empty result shows the not-available toast. Otherwise the selection
                // dialog opens with the security flag, the current pick and the field label.
                if (lists != null) {
                    if (lists.size() == 0) {
                        commonService.showToast(getString(R.string.Str_Project_Code_Not_Avilable), getActivity());
                    } else {
                        ProjectSelectionDialog projectSelectionDialog = new ProjectSelectionDialog(getActivity(), lists, projectSecurity, projectDetailsListTemp, dialogLabelCommon);
                        projectSelectionDialog.show();
                        projectSelectionDialog.setProjectSelectionDialogListener(new ProjectSelectionDialogListener() {
                            @Override
                            public void projectSelectedReturn(List<ProjectDetails> projectDetailsList) {
                                // Only the first selected project is used. Its order id becomes
                                // projectId and the project id on addBasicDocument, and its order
                                // number goes into the tapped field. Because a new project can
                                // change the document number, the numbering details are requested
                                // again. An order id that is not numeric throws inside the
                                // listener.
                                projectId = Integer.parseInt(projectDetailsList.get(0).getOrderId());
                                ProjectDetails projectDetails = new ProjectDetails();
                                projectDetails.setOrderId(projectDetailsList.get(0).getOrderId());
                                projectDetails.setOrderDescription(projectDetailsList.get(0).getOrderDescription());
                                projectDetails.setOrderNo(projectDetailsList.get(0).getOrderNo());
                                projectDetailsListTemp.clear();
                                projectDetailsListTemp.add(projectDetails);
                                editTextCommon.setText(projectDetailsListTemp.get(0).getOrderNo());
                                addBasicDocument.setProjectId(Integer.parseInt(projectDetailsListTemp.get(0).getOrderId()));
                                documentAddPresenter = new DocumentAddPresenter(CorrespondenceAdditionalInformationDialog.this, "0");
                                documentAddPresenter.getDocumentNumberingDetailsPre(projectId, genealogyKey);
                                pd.show();
                            }
                        });
                    }
                } else {
                    commonService.showToast(getString(R.string.Str_Project_Code_Not_Avilable), getActivity());
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getSearchObjectResponse: " + e.getMessage());
        }
    }

    @Override
    public void getSearchObjectError(String throwable) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getSearchObjectError: " + e.getMessage());
        }
    }

    @Override
    public void getCustomPropertyLovResponse(CustomPropertyLOVResponse customPropertyLOVResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(customPropertyLOVResponse.getErrorMsg(), getActivity())) {
                // The tapped field's tag gives the char id, parsed from the internal default,
                // which links LOV entries to this field. A null or empty value list shows a toast
                // naming the field.
                ObjectPropertiesList objectPropertiesList = (ObjectPropertiesList) editTextCommon.getTag();
                int finalCharId = Integer.parseInt(objectPropertiesList.getDefaultValueInternal());
                if (customPropertyLOVResponse.getCustomPropertyLOVValues() != null) {
                    if (customPropertyLOVResponse.getCustomPropertyLOVValues().size() == 0) {
                        commonService.showToast(objectPropertiesList.getFieldDescription() + getString(R.string.Str_Is_Not_Available), getActivity());
                    } else {


                        // isMultipleLOV 1 opens the multi-select dialog. Values 0 and 2 open the
                        // single-select dialog, which also receives the LOV type. Any other value
                        // opens nothing. In both cases the entries already chosen for this char id
                        // are passed in as the preselection.
                        if (objectPropertiesList.getIsMultipleLOV() == 1) {
                            List<CustomPropertyLOV> customPropertyLOVListCommon = new ArrayList<>();
                            for (int k = 0; k < customPropertyLOVListTempNew.size(); k++) {
                                if (customPropertyLOVListTempNew.get(k).getCharId() == finalCharId) {
                                    customPropertyLOVListCommon.add(customPropertyLOVListTempNew.get(k));
                                }
                            }

                            CommonLovDialogMultiple commonLovDialogMultiple = new CommonLovDialogMultiple(getActivity(), customPropertyLOVResponse.getCustomPropertyLOVValues(),
                                    customPropertyLOVListCommon, objectPropertiesList.getFieldDescription());
                            commonLovDialogMultiple.show();
                            commonLovDialogMultiple.setCommonLovDialogMultipleListener(new CommonLovDialogMultipleListener() {
                                @Override
                                public void customPropertyLovResponse(List<CustomPropertyLOV> customPropertyLOVList) {
                                    // Replaces every entry for this char id with the returned
                                    // selection. The selected values are then joined with commas
                                    // for display, so A and B show as "A,B". An empty selection
                                    // clears both the entries and the text.
                                    for (int h = 0; h < customPropertyLOVListTempNew.size(); h++) {
                                        if (customPropertyLOVListTempNew.get(h).getCharId() == finalCharId) {
                                            customPropertyLOVListTempNew.remove(h);
                                            customPropertyLOVListTempNew.add(h, null);
                                        }
                                    }
                                    while (customPropertyLOVListTempNew.remove(null)) ;

                                    customPropertyLOVListTempNew.addAll(customPropertyLOVList);
                                    String finalString = "";
                                    for (int i = 0; i < customPropertyLOVList.size(); i++) {
                                        if (finalString.equalsIgnoreCase("")) {
                                            finalString = finalString + customPropertyLOVList.get(i).getValue();
                                        } else {
                                            finalString = finalString + "," + customPropertyLOVList.get(i).getValue();
                                        }
                                    }
                                    editTextCommon.setText(finalString);
                                }
                            });
                        }
                        if (objectPropertiesList.getIsMultipleLOV() == 2 || objectPropertiesList.getIsMultipleLOV() == 0) {
                            List<CustomPropertyLOV> customPropertyLOVListCommon = new ArrayList<>();
                            for (int k = 0; k < customPropertyLOVListTempNew.size(); k++) {
                                if (customPropertyLOVListTempNew.get(k).getCharId() == finalCharId) {
                                    customPropertyLOVListCommon.add(customPropertyLOVListTempNew.get(k));
                                }
                            }

                            CommonLovDialogSingle commonLovDialogSingle = new CommonLovDialogSingle(getActivity(), customPropertyLOVResponse.getCustomPropertyLOVValues(),
                                    customPropertyLOVListCommon, objectPropertiesList.getFieldDescription(), objectPropertiesList.getLovType());
                            commonLovDialogSingle.show();
                            commonLovDialogSingle.setCommonLovDialogMultipleListener(new CommonLovDialogMultipleListener() {
                                @Override
                                public void customPropertyLovResponse(List<CustomPropertyLOV> customPropertyLOVList) {
                                    // Same replacement as the multi-select case, applied to the
                                    // single-select result. The entries are written back under the
                                    // same char id, and the joined text is shown in the tapped
                                    // field.
                                    for (int h = 0; h < customPropertyLOVListTempNew.size(); h++) {
                                        if (customPropertyLOVListTempNew.get(h).getCharId() == finalCharId) {
                                            customPropertyLOVListTempNew.remove(h);
                                            customPropertyLOVListTempNew.add(h, null);
                                        }
                                    }
                                    while (customPropertyLOVListTempNew.remove(null)) ;

                                    customPropertyLOVListTempNew.addAll(customPropertyLOVList);
                                    String finalString = "";
                                    for (int i = 0; i < customPropertyLOVList.size(); i++) {
                                        if (finalString.equalsIgnoreCase("")) {
                                            finalString = finalString + customPropertyLOVList.get(i).getValue();
                                        } else {
                                            finalString = finalString + "," + customPropertyLOVList.get(i).getValue();
                                        }
                                    }
                                    editTextCommon.setText(finalString);
                                }
                            });
                        }
                    }
                } else {
                    commonService.showToast(objectPropertiesList.getFieldDescription() + getString(R.string.Str_Is_Not_Available), getActivity());
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getCustomPropertyLovResponse: " + e.getMessage());
        }
    }

    @Override
    public void getCustomPropertyLovError(String throwable) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getCustomPropertyLovError: " + e.getMessage());
        }
    }

    @Override
    public void getDocumentNumberingTemplateResponse(DocumentNumberingTemplateResponse documentNumberingTemplateResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(documentNumberingTemplateResponse.getErrorMsg(), getActivity())) {
                // Records whether the generated number may be changed. The blocks of this template
                // are then loaded, and getNumberingBlocksResponse handles them.
                canChangeNumber = documentNumberingTemplateResponse.getCanChangeNumberingLogic();
                documentAddPresenter = new DocumentAddPresenter(this, "0");
                documentAddPresenter.getLoadNumberingBlocksPre(documentNumberingTemplateResponse.getTemplateId());
                pd.show();
            }
        } catch (Exception e) {
            Log.d(TAG, "getDocumentNumberingTemplateResponse: " + e.getMessage());
        }
    }

    @Override
    public void getDocumentNumberingTemplateError(String throwable) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getDocumentNumberingTemplateError: " + e.getMessage());
        }
    }

    @Override
    public void getNumberingBlocksResponse(NumberingBlocksResponse numberingBlocksResponse, int templateId) {
        try {
            pd.dismiss();
            if (commonService.showError(numberingBlocksResponse.getErrorMsg(), getActivity())) {
                int size = numberingBlocksResponse.getNumberingBlocks().size();
                if (size > 0) {
                    int count = 0;
                    List<BlockDetails> blockDetailsList = new ArrayList<>();
                    // A number is generated only when every block is auto-generated
                    for (int i = 0; i < numberingBlocksResponse.getNumberingBlocks().size(); i++) {
                        if (numberingBlocksResponse.getNumberingBlocks().get(i).getBlockType().equals("Autogenerate")) {
                            BlockDetails blockDetails = new BlockDetails();
                            blockDetails.setBlockId(numberingBlocksResponse.getNumberingBlocks().get(i).getBlockId());
                            blockDetails.setBlockType(numberingBlocksResponse.getNumberingBlocks().get(i).getBlockType());
                            blockDetails.setProcessId(1);
                            blockDetailsList.add(blockDetails);
                            count++;
                        } else {
                            break;
                        }
                    }
                    // With blocks Autogenerate, Autogenerate, Manual, count is 2 and size is 3. No
                    // number is requested, and canChangeNumber becomes 1 so the user can type one.
                    // Only when count equals size is the number generated.
                    if (count == size) {
                        documentAddPresenter = new DocumentAddPresenter(this, "0");
                        documentAddPresenter.generateNumber(templateId, blockDetailsList);
                    } else {
                        canChangeNumber = 1;
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getNumberingBlocksResponse: d" + e.getMessage());
        }
    }

    @Override
    public void getNumberingBlocksError(String throwable) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getNumberingBlocksError: " + e.getMessage());
        }
    }

    @Override
    public void getGenerateNumberResponse(GeneratedNumberResponse generatedNumberResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(generatedNumberResponse.getErrorMsg(), getActivity())) {
                if (generatedNumberResponse.getGeneratedNumbers().size() > 0) {
                    // Only the first generated number is used. Setting it fires the text watcher,
                    // which copies it onto addBasicDocument. When changes are not allowed, the
                    // clear icon is removed and the field is made non-focusable.
                    editTextNumber.setText(generatedNumberResponse.getGeneratedNumbers().get(0).getGeneratedNumbers());
                    if (canChangeNumber == 0) {
                        editTextNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        editTextNumber.setFocusable(false);
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getGenerateNumberResponse: " + e.getMessage());
        }
    }

    @Override
    public void getGenerateNumberError(String throwable) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getGenerateNumberError: " + e.getMessage());
        }
    }

    @Override
    public void getCorrespondenceUserResponse(final UserListResponse userListResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(userListResponse.getErrorMsg(), getActivity())) {
                // A null or empty user list shows the not-available toast. Otherwise the selection
                // dialog opens, preselecting the first entry of getUserListTemp if there is one.
                if (userListResponse.getUserListResponseCollection() == null) {
                    commonService.showToast(getString(R.string.Str_Reply_Expected_From_Not_Avilable), getActivity());
                } else if (userListResponse.getUserListResponseCollection().size() == 0) {
                    commonService.showToast(getString(R.string.Str_Reply_Expected_From_Not_Avilable), getActivity());
                } else {
                    List<GetUserListResponse> getUserListResponseList = new ArrayList<>();
                    if (getUserListTemp != null && getUserListTemp.size() > 0) {
                        getUserListResponseList.add(getUserListTemp.get(0));
                    }
                    ObjectPropertiesList objectPropertiesList = (ObjectPropertiesList) editTextCommon.getTag();
                    CommonUserSelectionDialog commonUserSelectionDialog = new CommonUserSelectionDialog(getActivity(), userListResponse.getUserListResponseCollection(), getUserListResponseList, objectPropertiesList.getFieldDescription());
                    commonUserSelectionDialog.show();
                    commonUserSelectionDialog.setCommonUserSelectionDialog(new SnagFixedByListener() {
                        @Override
                        public void snagFixedByValueSelected(List<GetUserListResponse> getUserListResponseList) {
                            // Keeps only the first selected user. The field shows the user name,
                            // while the request stores the login name as reply-expected-from.
                            getUserListTemp.clear();
                            getUserListTemp.add(getUserListResponseList.get(0));
                            editTextCommon.setText(getUserListResponseList.get(0).getUserName());
                            addCorrespondenceDocument.setReplyExpectedFrom(getUserListTemp.get(0).getLoginName());

                        }

                    });
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getCorrespondenceUserResponse: " + e.getMessage());
        }
    }

    @Override
    public void getCorrespondenceUserResponseError(String throwable) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getCorrespondenceUserResponseError: " + e.getMessage());
        }
    }

    @Override
    public void getCalendarDetailsResponse(CalendarDetailsResponse calendarDetailsResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(calendarDetailsResponse.getErrorMsg(), getContext())) {
                // Passes the week start and calendar id from the configuration to the follow-up
                // options request. getFollowupOptions handles the result.
                new CommonServicePresenter(this).getCorrespondenceDetailsForFolllowup(calendarDetailsResponse.getWeekStartOn(),calendarDetailsResponse.getCalendarId());
                pd.show();
            }
        } catch (Exception e) {
            Log.d(TAG, "getCalendarDetailsResponse: " + e.getMessage());
        }
    }

    @Override
    public void getCalendarDetailsError(String throwable) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getCalendarDetailsError: " + e.getMessage());
        }
    }

    @Override
    public void getFollowupOptions(FollowupOptions followupOptions) {
        try {
            pd.dismiss();
            if (commonService.showError(followupOptions.getErrorMsg(), getContext())) {
                // The follow-up dialog opens with the previously entered date, time and message.
                // On return, those three are stored and the field shows the date and time
                // separated by a space.
                FollowUpForRecipentsDialog followUpForRecipentsDialog = new FollowUpForRecipentsDialog(getActivity(), followupOptions, followUpDate, followUpTime, followUpMessage);
                followUpForRecipentsDialog.show();
                followUpForRecipentsDialog.setFollowUpRecipientListener(new FollowUpRecipientListener() {
                    @Override
                    public void getFollowUpRecipientDetails(String message, String date, String time) {
                        followUpDate = date;
                        followUpTime = time;
                        followUpMessage = message;
                        correspondence_expected_set.setText(followUpDate + " " + followUpTime);
                    }
                });
            }
        } catch (Exception e) {
            Log.d(TAG, "getFollowupOptions: " + e.getMessage());
        }
    }

    @Override
    public void getFollowupError(String err) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getFollowupError: " + e.getMessage());
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only the year, month and day are changed, so calendar keeps the time of day it already
        // held. The field shows the date in the pattern with time, while the saved entry uses the
        // date-only pattern. Any older entry for the field is replaced. Both formatters use the
        // device's default locale, so month abbreviations follow the device language.
        if (dateFrom.equalsIgnoreCase("customProperty")) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault());
            Log.d(TAG, "onDateSet: " + simpleDateFormat.format(calendar.getTime()));
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd/MMM/yyyy hh:mm aaa", Locale.getDefault());
            Log.d(TAG, "onDateSet: " + simpleDateFormat1.format(calendar.getTime()));

            editTextCommon.setText(simpleDateFormat1.format(calendar.getTime()));
            ObjectPropertiesList objectPropertiesList = (ObjectPropertiesList) editTextCommon.getTag();
            for (int j = 0; j < saveCustomPropertyList.size(); j++) {
                if (saveCustomPropertyList.get(j).getCustomPropertyFieldName().equalsIgnoreCase(objectPropertiesList.getFieldName())) {
                    saveCustomPropertyList.remove(j);
                    saveCustomPropertyList.add(j, null);
                }
            }
            while (saveCustomPropertyList.remove(null)) ;

            SaveCustomProperty saveCustomProperty = new SaveCustomProperty();
            saveCustomProperty.setCustomPropertyFieldName(objectPropertiesList.getFieldName());
            saveCustomProperty.setCustomPropertyValue(simpleDateFormat.format(calendar.getTime()));
            saveCustomProperty.setDataType(0);
            saveCustomProperty.setLovID(0);
            saveCustomProperty.setObjectId(genealogyKey);
            saveCustomProperty.setObjectType(10);
            saveCustomProperty.setProcessId(1);
            saveCustomPropertyList.add(saveCustomProperty);
        }

        // Picking a receive back date also turns the reply required switch on and sets
        // replyRequired to 1 directly, because setChecked does not fire the switch's click
        // listener. The date is stored through the seconds pattern and DateEncode, the same way
        // the default is seeded.
        if (dateFrom.equalsIgnoreCase("Expected Receive Back")) {
            calendar_receive.set(Calendar.YEAR, year);
            calendar_receive.set(Calendar.MONTH, month);
            calendar_receive.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MMM/yyyy hh:mm aaa", Locale.getDefault());
            Log.d(TAG, "onDateSet: " + simpleDateFormat.format(calendar_receive.getTime()));

            correspondence_expected_receive_back.setText(simpleDateFormat.format(calendar_receive.getTime()));
            correspondence_reply_required_switch.setChecked(true);
            String formattedPickedDate = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a").format(calendar_receive.getTime());
            Log.d(TAG, "addDesign: " + commonService.DateEncode(formattedPickedDate));
            addCorrespondenceDocument.setExpectedReplyReceiptDate(commonService.DateEncode(formattedPickedDate));
            addCorrespondenceDocument.setReplyRequired(1);


        }
    }

}
