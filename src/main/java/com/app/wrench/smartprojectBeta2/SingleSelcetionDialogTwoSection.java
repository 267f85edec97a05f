/*
 * Shows a single-choice picker dialog whose rows have two columns: a code or number, and a
 * description. It can list projects, life cycle statuses, areas, systems, approval requirements,
 * approval statuses or internal approval statuses. Each constructor decides which list fields are
 * non-null and may preselect an entry. onCreate shows the first non-null list, and two text
 * watchers filter it on both columns. The inner adapter writes the tapped row into the shared
 * outer fields internalValue, internalValueString and displayValue, which the OK button then
 * reports through the listener. In project mode a checkbox row stores a preference and reloads the
 * projects through DocumentAddPresenter, whose results arrive in getSearchObjectDetailsResponse.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.customDataClasses.ProjectDetails;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchCustomClass;
import com.app.wrench.smartprojectBeta2.interfaces.SingleSelectionDialogTwoSectionListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchResultObjectInfo;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalRequirementList;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalStatusList;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaList;
import com.app.wrench.smartprojectBeta2.model.Utilities.InternalApprovalStatusList;
import com.app.wrench.smartprojectBeta2.model.Utilities.LifeCycleStatusList;
import com.app.wrench.smartprojectBeta2.model.Utilities.SystemList;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.view.SingleSelectionDialogTwoSectionView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the dialog and the SingleSelectionDialogTwoSectionView passed to
 * DocumentAddPresenter. The inner adapter is a non-static inner class, so it reads and writes this
 * dialog's selection fields directly rather than keeping its own selection.
 */
public class SingleSelcetionDialogTwoSection extends Dialog implements View.OnClickListener, SingleSelectionDialogTwoSectionView {

    /**
     * Name of the private SharedPreferences file opened in onCreate; it holds the boolean key
     * "DocumentAddProjectEnabled", which records the project checkbox between dialog openings.
     */
    public static final String mypreference = "mypref";


    private EditText edit_txt_single_selection_two_section_id, edit_txt_single_selection_two_section_value;
    private TextView txt_single_selection_two_section;
    private RecyclerView recycler_view_single_selection_two_section;
    private Button btn_cancel_single_selection_two_section, btn_ok_single_selection_two_section;
    /**
     * Built in onCreate from the activity field, so the activity must be set by a constructor
     * before the dialog is shown.
     */
    LinearLayoutManager layoutManager;

    /**
     * Used for the layout manager, for row inflation, for resources and for toasts. Constructors
     * that receive a Context cast it to Activity, so the context passed must be an Activity.
     */
    Activity activity;
    /**
     * Replaced by a new instance on every filter keystroke and on every server reload; it is never
     * updated in place.
     */
    SingleSelectionDialogTwoSctionAdapter singleSelectionDialogTwoSctionAdapter;
    /**
     * Set through setSingleSelectionDialogTwoSectionListener. onClick calls it without a null
     * check, so it must be set before the user presses OK or Cancel.
     */
    SingleSelectionDialogTwoSectionListener singleSelectionDialogTwoSectionListener;

    /**
     * Each list stays null unless a constructor supplies it. onCreate shows the first non-null one
     * in this order: projects, life cycle, area, system, approval requirement, approval status,
     * internal approval status. The adapter also counts rows from its first non-null list.
     */
    List<ProjectDetails> projectDetailsList = null;
    List<LifeCycleStatusList> lifeCycleStatusLists = null;
    List<AreaList> areaLists = null;
    List<SystemList> systemLists = null;
    List<ApprovalRequirementList> approvalRequirementLists = null;
    List<ApprovalStatusList> approvalStatusLists = null;
    List<InternalApprovalStatusList> internalApprovalStatusLists = null;

    /**
     * query1 holds the lowercased text of the code/ID field and query2 the lowercased text of the
     * description field. Each watcher reads the other query, so the two filters combine with AND.
     */
    String query1 = "", query2 = "";
    /**
     * Integer selection used by projects, areas and systems; -1 means no integer selection. On OK,
     * -1 sends the result down the string-code callback instead of the integer callback.
     */
    int internalValue = -1;
    /**
     * Text reported to the listener on OK. For projects, areas and systems it is the short number
     * or code; for the four status and requirement lists it is the description. An empty value
     * makes OK refuse with a toast.
     */
    String displayValue = "";
    /**
     * String selection used by life cycle, approval requirement, approval status and internal
     * approval status rows. The adapter compares each row's code against it to decide which row to
     * highlight.
     */
    String internalValueString = "";
    /**
     * Label set in onCreate for the kind of list shown; it is passed back only through the string
     * callback on OK.
     */
    String group = "";
    /**
     * When non-empty it replaces the default heading for projects, approval requirements and
     * approval statuses. The combined search constructors set it.
     */
    String searchHeading = "";
    /**
     * Set to 1 by the constructors that take projects. It shows the checkbox row in onCreate and
     * makes OK save the checkbox state to preferences.
     */
    int projectEnabled = 0;
    /**
     * With 0, onCreate starts the checkbox checked; with 1, tapping the checkbox row only forces
     * it checked and sends no request.
     */
    int projectSecurity = 0;
    CommonService commonService;

    LinearLayout checkbox_selection_list_linear;
    CheckBox checkbox_selection_list_linear2;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;


    /**
     * Project picker: preselects the first entry of projectDetailstemp by parsing its order ID.
     * For example, getOrderId() "42" gives internalValue 42 and displayValue that entry's order
     * number. A non-numeric ID throws inside the try, leaving no preselection, while the list and
     * activity are already stored.
     */
    public SingleSelcetionDialogTwoSection(Activity activity, List<ProjectDetails> projectDetailsList, List<ProjectDetails> projectDetailstemp, int projectSecurity) {
        super(activity);

        try {

            this.activity = activity;
            this.projectDetailsList = projectDetailsList;
            this.projectSecurity = projectSecurity;
            projectEnabled = 1;

            // Only the first element of the temporary list is used; an empty list leaves
            // internalValue at -1 and displayValue empty, so OK requires the user to tap a row.
            if (projectDetailstemp.size() > 0) {
                internalValue = Integer.parseInt(projectDetailstemp.get(0).getOrderId());
                displayValue = projectDetailstemp.get(0).getOrderNo();
            }

        } catch (Exception e) {

        }

    }

    /**
     * Life cycle picker: the Context goes to the Dialog superclass and the Activity is kept
     * separately for rows and toasts; preselection is by code, using the description as display
     * text.
     */
    public SingleSelcetionDialogTwoSection(Context context, Activity activity, List<LifeCycleStatusList> lifeCycleStatusLists, List<LifeCycleStatusList> lifeCycleStatusListstemp) {
        super(context);
        try {

            this.activity = activity;
            this.lifeCycleStatusLists = lifeCycleStatusLists;
            if (lifeCycleStatusListstemp.size() > 0) {
                internalValueString = lifeCycleStatusListstemp.get(0).getLCSCode();
                displayValue = lifeCycleStatusListstemp.get(0).getLCSDescription();
            }

        } catch (Exception e) {

        }

    }

    /**
     * Approval requirement picker: preselects by code from the first element of the temporary
     * list, with the description as display text; the Context must be an Activity.
     */
    public SingleSelcetionDialogTwoSection(Context context, List<ApprovalRequirementList> approvalRequirementLists, int group, List<ApprovalRequirementList> approvalRequirementListstemp) {
        super(context);

        try {
            this.approvalRequirementLists = approvalRequirementLists;
            activity = ((Activity) context);
            if (approvalRequirementListstemp.size() > 0) {
                internalValueString = approvalRequirementListstemp.get(0).getApprovalRequirementCode();
                displayValue = approvalRequirementListstemp.get(0).getApprovalRequirementDescription();
            }

        } catch (Exception e) {

        }

    }

    /**
     * System picker: preselects by numeric system ID, with the system code as display text, so OK
     * takes the integer callback path.
     */
    public SingleSelcetionDialogTwoSection(Context context, List<SystemList> systemLists, String group, List<SystemList> systemListstemp) {
        super(context);

        try {
            activity = ((Activity) context);
            this.systemLists = systemLists;
            if (systemListstemp.size() > 0) {
                internalValue = systemListstemp.get(0).getSystemId();
                displayValue = systemListstemp.get(0).getSystemCode();
            }

        } catch (Exception e) {

        }

    }

    /**
     * Area picker: preselects by area code ID, with the area code as display text; OK reports it
     * through the integer callback.
     */
    public SingleSelcetionDialogTwoSection(Context context, List<AreaList> areaLists, List<AreaList> areaListstemp) {
        super(context);
        try {
            this.areaLists = areaLists;
            activity = ((Activity) context);
            if (areaListstemp.size() > 0) {
                internalValue = areaListstemp.get(0).getAreaCodeId();
                displayValue = areaListstemp.get(0).getAreaCode();
            }

        } catch (Exception e) {

        }


    }

    /**
     * Internal approval status picker. Unlike most other constructors it has no try block, so a
     * non-Activity context or a null temporary list throws to the caller.
     */
    public SingleSelcetionDialogTwoSection(Context context, List<InternalApprovalStatusList> internalApprovalStatusLists, List<InternalApprovalStatusList> internalApprovalStatusListListtemp, float val) {
        super(context);

        this.internalApprovalStatusLists = internalApprovalStatusLists;
        activity = ((Activity) context);
        if (internalApprovalStatusListListtemp.size() > 0) {
            internalValueString = internalApprovalStatusListListtemp.get(0).getInternalApprovalStatusCode();
            displayValue = internalApprovalStatusListListtemp.get(0).getInternalApprovalStatusDescription();
        }


    }

    /**
     * Approval status picker: preselects by code with the description as display text; like the
     * previous constructor, its exceptions reach the caller.
     */
    public SingleSelcetionDialogTwoSection(Context context, List<ApprovalStatusList> approvalStatusLists,
                                           List<ApprovalStatusList> approvalStatusListstemp, int val) {
        super(context);
        this.approvalStatusLists = approvalStatusLists;
        activity = ((Activity) context);
        if (approvalStatusListstemp.size() > 0) {
            internalValueString = approvalStatusListstemp.get(0).getApprovalStatusCode();
            displayValue = approvalStatusListstemp.get(0).getApprovalStatusDescription();
        }


    }


    /**
     * Combined picker for area, project and system lists: each non-null list is kept, and
     * supplying projects also sets the "Projects/Enquiries" heading and project mode. Preselection
     * comes from the first SearchCustomClass through its internal ID, so it follows the integer
     * path.
     */
    public SingleSelcetionDialogTwoSection(Context context, List<AreaList> areaLists, List<ProjectDetails> projectDetailsList, List<SystemList> systemLists,
                                           List<SearchCustomClass> searchCustomClassList, int projectSecurity) {
        super(context);

        try {

            if (areaLists != null) {
                this.areaLists = areaLists;
            }

            if (projectDetailsList != null) {

                this.projectDetailsList = projectDetailsList;
                this.searchHeading = "Projects/Enquiries";
                projectEnabled = 1;
            }

            if (systemLists != null) {
                this.systemLists = systemLists;
            }

            activity = ((Activity) context);
            this.projectSecurity = projectSecurity;
            // Sizing a null searchCustomClassList throws here; the catch then skips only the
            // remaining preselection and leaves the lists already assigned above.
            if (searchCustomClassList.size() > 0) {
                internalValue = searchCustomClassList.get(0).getInternalId();
                displayValue = searchCustomClassList.get(0).getDescription();

            }

        } catch (Exception e) {

        }
    }

    /**
     * Combined picker for the four code-based lists: each non-null list is kept and the caller's
     * heading is stored. Preselection uses the first SearchCustomClass code, so OK follows the
     * string path with internalValue still -1.
     */
    public SingleSelcetionDialogTwoSection(Context context, List<LifeCycleStatusList> lifeCycleStatusLists, List<ApprovalRequirementList> approvalRequirementLists,
                                           List<ApprovalStatusList> approvalStatusLists, List<InternalApprovalStatusList> internalApprovalStatusLists, List<SearchCustomClass> searchCustomClassList,
                                           String searchHeading) {
        super(context);

        try {
            if (lifeCycleStatusLists != null) {
                this.lifeCycleStatusLists = lifeCycleStatusLists;
            }
            if (approvalRequirementLists != null) {
                this.approvalRequirementLists = approvalRequirementLists;
            }
            if (approvalStatusLists != null) {
                this.approvalStatusLists = approvalStatusLists;
            }
            if (internalApprovalStatusLists != null) {
                this.internalApprovalStatusLists = internalApprovalStatusLists;

            }
            activity = ((Activity) context);

            this.searchHeading = searchHeading;

            if (searchCustomClassList.size() > 0) {
                internalValueString = searchCustomClassList.get(0).getCode();
                displayValue = searchCustomClassList.get(0).getDescription();
            }


        } catch (Exception e) {

        }

    }


    /**
     * Must be called before the dialog's buttons are used, because onClick invokes the listener
     * directly.
     */
    public void setSingleSelectionDialogTwoSectionListener(SingleSelectionDialogTwoSectionListener singleSelectionDialogTwoSectionListener) {
        this.singleSelectionDialogTwoSectionListener = singleSelectionDialogTwoSectionListener;
    }

    /**
     * Builds the UI and sets up the checkbox, both filter watchers and the initial adapter. It
     * relies on the list and selection fields the constructor already filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_selection_list_two_section);

        try {
            // The transparent window background lets the layout's own drawables form the dialog's
            // visible shape instead of the default dialog frame.
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.getWindow().setWindowAnimations(R.style.FadeInAnimation);

            edit_txt_single_selection_two_section_id = findViewById(R.id.edit_txt_single_selection_two_section_id);
            edit_txt_single_selection_two_section_value = findViewById(R.id.edit_txt_single_selection_two_section_value);
            txt_single_selection_two_section = findViewById(R.id.txt_single_selection_two_section);
            recycler_view_single_selection_two_section = findViewById(R.id.recycler_view_single_selection_two_section);
            btn_cancel_single_selection_two_section = findViewById(R.id.btn_cancel_single_selection_two_section);
            btn_ok_single_selection_two_section = findViewById(R.id.btn_ok_single_selection_two_section);
            txt_single_selection_two_section = findViewById(R.id.txt_single_selection_two_section);

            checkbox_selection_list_linear = findViewById(R.id.checkbox_selection_list_linear);
            checkbox_selection_list_linear2 = findViewById(R.id.checkbox_selection_list_linear2);
            commonService = new CommonService();
            layoutManager = new LinearLayoutManager(activity);
            recycler_view_single_selection_two_section.setLayoutManager(layoutManager);
            // The dialog's own size does not depend on adapter content, so the list is laid out
            // without resizing the RecyclerView on each adapter swap.
            recycler_view_single_selection_two_section.setHasFixedSize(true);

            // Reads from the application context, so the stored checkbox state is shared with any
            // other code that opens the same preference file.
            sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);


            // Only project mode shows the checkbox row. It starts checked if the saved preference
            // is true, or whenever projectSecurity is 0, even when the saved value is false.
            if (projectEnabled == 1) {

                checkbox_selection_list_linear.setVisibility(View.VISIBLE);

                if (sharedpreferences.getBoolean("DocumentAddProjectEnabled", false)) {
                    checkbox_selection_list_linear2.setChecked(true);
                }

                if (projectSecurity == 0) {
                    checkbox_selection_list_linear2.setChecked(true);
                }

            }


            // Clears any checked-change listener; state changes are driven only by the row's click
            // handler below, which sets the checkbox programmatically.
            checkbox_selection_list_linear2.setOnCheckedChangeListener(null);

            // Toggling the checkbox reloads the project list from the server with the new option
            checkbox_selection_list_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With projectSecurity 1 the box is pinned on and nothing is reloaded.
                    // Otherwise the box flips before the presenter is called with "No" when turned
                    // off or "Yes" when turned on. The order matters because
                    // getSearchObjectDetailsResponse reads the checkbox to choose its column
                    // indexes. Clearing both fields afterwards also triggers the watchers, which
                    // reset query1 and query2 to empty.
                    if (projectSecurity == 1) {
                        checkbox_selection_list_linear2.setChecked(true);
                    } else {

                        if (checkbox_selection_list_linear2.isChecked()) {
                            checkbox_selection_list_linear2.setChecked(false);

                            DocumentAddPresenter documentAddPresenter = new DocumentAddPresenter(SingleSelcetionDialogTwoSection.this, "No");
                            documentAddPresenter.getSearchObjectPre();

                            edit_txt_single_selection_two_section_value.setText("");
                            edit_txt_single_selection_two_section_id.setText("");

                        } else {
                            checkbox_selection_list_linear2.setChecked(true);
                            DocumentAddPresenter documentAddPresenter = new DocumentAddPresenter(SingleSelcetionDialogTwoSection.this, "Yes");
                            documentAddPresenter.getSearchObjectPre();

                            edit_txt_single_selection_two_section_value.setText("");
                            edit_txt_single_selection_two_section_id.setText("");
                        }
                    }


                }
            });


            // Filters on the code/ID field. On each change it recomputes query1 and rebuilds a
            // filtered copy of every non-null list. For example, query1 "ab" with query2 empty
            // keeps rows whose code contains "ab"; adding query2 "pump" also requires the
            // description to contain "pump". Both sides are lowercased, so matching ignores case.
            // An empty query matches every row, because contains("") is true.
            edit_txt_single_selection_two_section_id.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Stored in a field, not a local, so the description watcher can combine it
                    // with its own query on later keystrokes.
                    query1 = s.toString().toLowerCase();
                    if (projectDetailsList != null) {


                        List<ProjectDetails> projectDetailTemp = new ArrayList<>();
                        for (int i = 0; i < projectDetailsList.size(); i++) {
                            String str1 = projectDetailsList.get(i).getOrderNo().toLowerCase();

                            // When the description field is empty only the order number is
                            // checked, so the description getter is not called.
                            if (query2.equals("")) {

                                if (str1.contains(query1)) {

                                    projectDetailTemp.add(projectDetailsList.get(i));

                                }
                            } else {
                                String str2 = projectDetailsList.get(i).getOrderDescription().toLowerCase();

                                if (str1.contains(query1) && str2.contains(query2)) {

                                    projectDetailTemp.add(projectDetailsList.get(i));

                                }


                            }

                        }
                        // The adapter wraps a fresh filtered copy while projectDetailsList keeps
                        // every entry, so deleting characters widens the results again.
                        singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(projectDetailTemp);
                        recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
                        singleSelectionDialogTwoSctionAdapter.notifyDataSetChanged();

                    }
                    // Same two-column filter for life cycle statuses, matching query1 against the
                    // code and, when query2 is set, the description.
                    if (lifeCycleStatusLists != null) {


                        List<LifeCycleStatusList> lifeCycleStatusTemp = new ArrayList<>();
                        for (int i = 0; i < lifeCycleStatusLists.size(); i++) {
                            String str1 = lifeCycleStatusLists.get(i).getLCSCode().toLowerCase();


                            if (query2.equals("")) {

                                if (str1.contains(query1)) {

                                    lifeCycleStatusTemp.add(lifeCycleStatusLists.get(i));

                                }
                            } else {
                                String str2 = lifeCycleStatusLists.get(i).getLCSDescription().toLowerCase();

                                if (str1.contains(query1) && str2.contains(query2)) {

                                    lifeCycleStatusTemp.add(lifeCycleStatusLists.get(i));

                                }


                            }


                        }
                        // The int argument selects the life-cycle overload of the adapter
                        // constructor; the adapter reads the shared internalValueString to keep
                        // the chosen row highlighted in the filtered view.
                        singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(lifeCycleStatusTemp, 1);
                        recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
                        singleSelectionDialogTwoSctionAdapter.notifyDataSetChanged();


                    }
                    // Area filter: query1 is matched against the area code and query2 against the
                    // area description.
                    if (areaLists != null) {

                        List<AreaList> areaListTemp = new ArrayList<>();
                        for (int i = 0; i < areaLists.size(); i++) {
                            String str1 = areaLists.get(i).getAreaCode().toLowerCase();

                            if (query2.equals("")) {

                                if (str1.contains(query1)) {

                                    areaListTemp.add(areaLists.get(i));

                                }
                            } else {
                                String str2 = areaLists.get(i).getAreaDescription().toLowerCase();

                                if (str1.contains(query1) && str2.contains(query2)) {

                                    areaListTemp.add(areaLists.get(i));

                                }


                            }
                        }
                        // The String argument selects the area overload of the adapter
                        // constructor.
                        singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(areaListTemp, "1");
                        recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
                        singleSelectionDialogTwoSctionAdapter.notifyDataSetChanged();


                    }
                    // System filter: query1 is matched against the system code and query2 against
                    // the system description.
                    if (systemLists != null) {

                        List<SystemList> systemListTemp = new ArrayList<>();
                        for (int i = 0; i < systemLists.size(); i++) {
                            String str1 = systemLists.get(i).getSystemCode().toLowerCase();

                            if (query2.equals("")) {

                                if (str1.contains(query1)) {

                                    systemListTemp.add(systemLists.get(i));

                                }
                            } else {
                                String str2 = systemLists.get(i).getSystemDescription().toLowerCase();

                                if (str1.contains(query1) && str2.contains(query2)) {

                                    systemListTemp.add(systemLists.get(i));

                                }


                            }
                        }
                        // The String-plus-int signature selects the system overload of the adapter
                        // constructor.
                        singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(systemListTemp, "System", 1);
                        recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
                        singleSelectionDialogTwoSctionAdapter.notifyDataSetChanged();


                    }
                    // Approval requirement filter on code and description, following the same rule
                    // as the lists above.
                    if (approvalRequirementLists != null) {


                        List<ApprovalRequirementList> approvalRequirementLists1 = new ArrayList<>();
                        for (int i = 0; i < approvalRequirementLists.size(); i++) {
                            String str1 = approvalRequirementLists.get(i).getApprovalRequirementCode().toLowerCase();

                            if (query2.equals("")) {

                                if (str1.contains(query1)) {

                                    approvalRequirementLists1.add(approvalRequirementLists.get(i));

                                }
                            } else {
                                String str2 = approvalRequirementLists.get(i).getApprovalRequirementDescription().toLowerCase();

                                if (str1.contains(query1) && str2.contains(query2)) {

                                    approvalRequirementLists1.add(approvalRequirementLists.get(i));

                                }


                            }
                        }
                        // Two String arguments select the approval requirement overload of the
                        // adapter constructor.
                        singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(approvalRequirementLists1, "approval", "approval");
                        recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
                        singleSelectionDialogTwoSctionAdapter.notifyDataSetChanged();

                    }
                    // Internal approval status filter on code and description.
                    if (internalApprovalStatusLists != null) {


                        List<InternalApprovalStatusList> internalApprovalStatusLists1 = new ArrayList<>();
                        for (int i = 0; i < internalApprovalStatusLists.size(); i++) {
                            String str1 = internalApprovalStatusLists.get(i).getInternalApprovalStatusCode().toLowerCase();


                            if (query2.equals("")) {

                                if (str1.contains(query1)) {

                                    internalApprovalStatusLists1.add(internalApprovalStatusLists.get(i));

                                }
                            } else {
                                String str2 = internalApprovalStatusLists.get(i).getInternalApprovalStatusDescription().toLowerCase();

                                if (str1.contains(query1) && str2.contains(query2)) {

                                    internalApprovalStatusLists1.add(internalApprovalStatusLists.get(i));

                                }


                            }

                        }
                        // Two float arguments select the internal approval status overload of the
                        // adapter constructor.
                        singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(internalApprovalStatusLists1, 1.0F, 1.0F);
                        recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
                        singleSelectionDialogTwoSctionAdapter.notifyDataSetChanged();


                    }
                    // Approval status filter on code and description.
                    if (approvalStatusLists != null) {


                        List<ApprovalStatusList> approvalStatusLists1 = new ArrayList<>();
                        for (int i = 0; i < approvalStatusLists.size(); i++) {
                            String str1 = approvalStatusLists.get(i).getApprovalStatusCode().toLowerCase();

                            if (query2.equals("")) {

                                if (str1.contains(query1)) {

                                    approvalStatusLists1.add(approvalStatusLists.get(i));

                                }
                            } else {
                                String str2 = approvalStatusLists.get(i).getApprovalStatusDescription().toLowerCase();

                                if (str1.contains(query1) && str2.contains(query2)) {

                                    approvalStatusLists1.add(approvalStatusLists.get(i));

                                }


                            }

                        }
                        // The String-plus-float signature selects the approval status overload of
                        // the adapter constructor.
                        singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(approvalStatusLists1, "approval", 1.0F);
                        recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
                        singleSelectionDialogTwoSctionAdapter.notifyDataSetChanged();

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Filters on the description field, mirroring the code watcher: query2 is matched
            // against descriptions, and when query1 is non-empty the code must also contain
            // query1.
            edit_txt_single_selection_two_section_value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (projectDetailsList != null) {
                        // query2 is assigned inside each non-null block; any one of them sets the
                        // same value, so the result does not depend on which list is present.
                        query2 = s.toString().toLowerCase();


                        List<ProjectDetails> projectDetailTemp = new ArrayList<>();
                        for (int i = 0; i < projectDetailsList.size(); i++) {
                            String str2 = projectDetailsList.get(i).getOrderDescription().toLowerCase();

                            // With no code filter only the description is tested. For example,
                            // query2 "valve" keeps every row whose description contains "valve",
                            // whatever its order number.
                            if (query1.equals("")) {

                                if (str2.contains(query2)) {

                                    projectDetailTemp.add(projectDetailsList.get(i));

                                }
                            } else {
                                String str1 = projectDetailsList.get(i).getOrderNo().toLowerCase();

                                if (str2.contains(query2) && str1.contains(query1)) {

                                    projectDetailTemp.add(projectDetailsList.get(i));

                                }


                            }


                        }
                        // A new adapter over the filtered projects; the highlight comes from the
                        // shared internalValue, so a selected row that still matches stays
                        // highlighted.
                        singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(projectDetailTemp);
                        recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
                        singleSelectionDialogTwoSctionAdapter.notifyDataSetChanged();
                    }
                    // Life cycle rows filtered by description, plus code when the code field has
                    // text.
                    if (lifeCycleStatusLists != null) {
                        query2 = s.toString().toLowerCase();


                        List<LifeCycleStatusList> lifeCycleStatusTemp = new ArrayList<>();
                        for (int i = 0; i < lifeCycleStatusLists.size(); i++) {
                            String str2 = lifeCycleStatusLists.get(i).getLCSDescription().toLowerCase();


                            if (query1.equals("")) {

                                if (str2.contains(query2)) {

                                    lifeCycleStatusTemp.add(lifeCycleStatusLists.get(i));

                                }
                            } else {
                                String str1 = lifeCycleStatusLists.get(i).getLCSCode().toLowerCase();

                                if (str2.contains(query2) && str1.contains(query1)) {

                                    lifeCycleStatusTemp.add(lifeCycleStatusLists.get(i));

                                }


                            }


                        }
                        singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(lifeCycleStatusTemp, 1);
                        recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
                        singleSelectionDialogTwoSctionAdapter.notifyDataSetChanged();


                    }
                    // Area rows filtered by area description, plus area code when query1 is
                    // non-empty.
                    if (areaLists != null) {
                        query2 = s.toString().toLowerCase();


                        List<AreaList> areaListTemp = new ArrayList<>();
                        for (int i = 0; i < areaLists.size(); i++) {
                            String str2 = areaLists.get(i).getAreaDescription().toLowerCase();

                            if (query1.equals("")) {

                                if (str2.contains(query2)) {

                                    areaListTemp.add(areaLists.get(i));

                                }
                            } else {
                                String str1 = areaLists.get(i).getAreaCode().toLowerCase();

                                if (str2.contains(query2) && str1.contains(query1)) {

                                    areaListTemp.add(areaLists.get(i));

                                }


                            }

                        }
                        singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(areaListTemp, "1");
                        recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
                        singleSelectionDialogTwoSctionAdapter.notifyDataSetChanged();

                    }
                    // System rows filtered by system description, plus system code when query1 is
                    // non-empty.
                    if (systemLists != null) {
                        query2 = s.toString().toLowerCase();


                        List<SystemList> systemListTemp = new ArrayList<>();
                        for (int i = 0; i < systemLists.size(); i++) {
                            String str2 = systemLists.get(i).getSystemDescription().toLowerCase();

                            if (query1.equals("")) {

                                if (str2.contains(query2)) {

                                    systemListTemp.add(systemLists.get(i));

                                }
                            } else {
                                String str1 = systemLists.get(i).getSystemCode().toLowerCase();

                                if (str2.contains(query2) && str1.contains(query1)) {

                                    systemListTemp.add(systemLists.get(i));

                                }


                            }

                        }
                        singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(systemListTemp, "System", 1);
                        recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
                        singleSelectionDialogTwoSctionAdapter.notifyDataSetChanged();

                    }
                    // Approval requirement rows filtered by description, plus code when query1 is
                    // non-empty.
                    if (approvalRequirementLists != null) {
                        query2 = s.toString().toLowerCase();


                        List<ApprovalRequirementList> approvalRequirementLists1 = new ArrayList<>();
                        for (int i = 0; i < approvalRequirementLists.size(); i++) {
                            String str2 = approvalRequirementLists.get(i).getApprovalRequirementDescription().toLowerCase();

                            if (query1.equals("")) {

                                if (str2.contains(query2)) {

                                    approvalRequirementLists1.add(approvalRequirementLists.get(i));

                                }
                            } else {
                                String str1 = approvalRequirementLists.get(i).getApprovalRequirementCode().toLowerCase();

                                if (str2.contains(query2) && str1.contains(query1)) {

                                    approvalRequirementLists1.add(approvalRequirementLists.get(i));

                                }


                            }
                        }
                        singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(approvalRequirementLists1, "approval", "approval");
                        recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
                        singleSelectionDialogTwoSctionAdapter.notifyDataSetChanged();

                    }

                    // Approval status rows filtered by description, plus code when query1 is
                    // non-empty.
                    if (approvalStatusLists != null) {
                        query2 = s.toString().toLowerCase();


                        List<ApprovalStatusList> approvalStatusLists1 = new ArrayList<>();
                        for (int i = 0; i < approvalStatusLists.size(); i++) {
                            String str2 = approvalStatusLists.get(i).getApprovalStatusDescription().toLowerCase();

                            if (query1.equals("")) {

                                if (str2.contains(query2)) {

                                    approvalStatusLists1.add(approvalStatusLists.get(i));

                                }
                            } else {
                                String str1 = approvalStatusLists.get(i).getApprovalStatusCode().toLowerCase();

                                if (str2.contains(query2) && str1.contains(query1)) {

                                    approvalStatusLists1.add(approvalStatusLists.get(i));

                                }


                            }

                        }
                        singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(approvalStatusLists1, "approval", 1.0F);
                        recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
                        singleSelectionDialogTwoSctionAdapter.notifyDataSetChanged();

                    }
                    // Internal approval status rows filtered by description, plus code when query1
                    // is non-empty.
                    if (internalApprovalStatusLists != null) {
                        query2 = s.toString().toLowerCase();


                        List<InternalApprovalStatusList> internalApprovalStatusLists1 = new ArrayList<>();
                        for (int i = 0; i < internalApprovalStatusLists.size(); i++) {
                            String str2 = internalApprovalStatusLists.get(i).getInternalApprovalStatusDescription().toLowerCase();


                            if (query1.equals("")) {

                                if (str2.contains(query2)) {

                                    internalApprovalStatusLists1.add(internalApprovalStatusLists.get(i));

                                }
                            } else {
                                String str1 = internalApprovalStatusLists.get(i).getInternalApprovalStatusCode().toLowerCase();

                                if (str2.contains(query2) && str1.contains(query1)) {

                                    internalApprovalStatusLists1.add(internalApprovalStatusLists.get(i));

                                }


                            }
                        }
                        singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(internalApprovalStatusLists1, 1.0F, 1.0F);
                        recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
                        singleSelectionDialogTwoSctionAdapter.notifyDataSetChanged();

                    }


                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // The initial content uses the first non-null list in the else-if chain. It sets the
            // heading, the hints for both filter fields, the group label and an adapter over the
            // full, unfiltered list.
            if (projectDetailsList != null) {
                if (searchHeading.equalsIgnoreCase("")) {
                    txt_single_selection_two_section.setText("Project");
                } else {
                    txt_single_selection_two_section.setText(searchHeading);
                }
                edit_txt_single_selection_two_section_id.setHint("Project ID");
                edit_txt_single_selection_two_section_value.setHint("Project Description");
                singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(projectDetailsList);
                recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);

            } else if (lifeCycleStatusLists != null) {
                txt_single_selection_two_section.setText("Life Cycle Status/Issue Purpose");

                edit_txt_single_selection_two_section_id.setHint("Code");
                edit_txt_single_selection_two_section_value.setHint("Description");
                // The group label is returned by the string callback on OK, so the caller can tell
                // which kind of code it received.
                group = "LCS";
                singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(lifeCycleStatusLists, 1);
                recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
            } else if (areaLists != null) {

                txt_single_selection_two_section.setText("Area");
                edit_txt_single_selection_two_section_id.setHint("Code");
                edit_txt_single_selection_two_section_value.setHint("Description");
                // Area results take the integer callback unless internalValue is -1 at OK time, so
                // this label is reported only in that case.
                group = "Area";
                singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(areaLists, "1");
                recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
            } else if (systemLists != null) {

                txt_single_selection_two_section.setText("System");
                edit_txt_single_selection_two_section_id.setHint("Code");
                edit_txt_single_selection_two_section_value.setHint("Description");
                group = "System";
                singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(systemLists, "system", 1);
                recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
            } else if (approvalRequirementLists != null) {

                if (searchHeading.equalsIgnoreCase("")) {
                    txt_single_selection_two_section.setText("Approval Requirement Code");
                } else {
                    txt_single_selection_two_section.setText(searchHeading);
                }
                edit_txt_single_selection_two_section_id.setHint("Code");
                edit_txt_single_selection_two_section_value.setHint("Description");
                // A non-empty searchHeading from the combined constructor replaces the default
                // heading above; the group label stays "Approval" either way.
                group = "Approval";
                singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(approvalRequirementLists, "approval", "approval");
                recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
            } else if (approvalStatusLists != null) {

                if (searchHeading.equalsIgnoreCase("")) {
                    txt_single_selection_two_section.setText("Approval Status Code");
                } else {
                    txt_single_selection_two_section.setText(searchHeading);
                }
                edit_txt_single_selection_two_section_id.setHint("Code");
                edit_txt_single_selection_two_section_value.setHint("Description");
                group = "Approval Status";
                singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(approvalStatusLists, "approval", 1.0F);
                recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
            } else if (internalApprovalStatusLists != null) {

                txt_single_selection_two_section.setText("Internal Approval Status Code");
                edit_txt_single_selection_two_section_id.setHint("Code");
                edit_txt_single_selection_two_section_value.setHint("Description");
                group = "internal Approval Status";
                singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(internalApprovalStatusLists, 1.0F, 1.0F);
                recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);
            }


            // Both buttons share this dialog's onClick, which tells them apart by view ID.
            btn_cancel_single_selection_two_section.setOnClickListener(this);
            btn_ok_single_selection_two_section.setOnClickListener(this);
        } catch (Exception e) {
            // A failure anywhere in setup is only logged; the dialog remains shown with whatever
            // parts were set up before the exception.
            Log.d("Error", "" + e);
        }

    }

    /**
     * Cancel clears the integer selection and display text, calls the cancel callback and closes.
     * OK requires a non-empty displayValue. In project mode it saves the checkbox state, then
     * reports the selection through one of two callbacks depending on internalValue.
     */
    @Override
    public void onClick(View v) {
        try {

            switch (v.getId()) {
                case R.id.btn_cancel_single_selection_two_section:
                    // Resets the integer selection so a later reuse of this dialog does not carry
                    // the previous choice; internalValueString is not reset on this path.
                    internalValue = -1;
                    displayValue = "";
                    singleSelectionDialogTwoSectionListener.singleSelectionDialogCancel();
                    dismiss();
                    break;
                case R.id.btn_ok_single_selection_two_section:
                    // An empty displayValue means neither a constructor preselection nor a row tap
                    // has set it, so OK stays open and shows a toast.
                    if (displayValue.equals("")) {
                        commonService.showToast(activity.getString(R.string.Str_Select_An_Item), activity);
                    } else {
                        // Saving the checkbox state here means a later open restores it in
                        // onCreate; Cancel leaves the stored value unchanged.
                        if (projectEnabled == 1) {
                            if (checkbox_selection_list_linear2.isChecked()) {
                                editor = sharedpreferences.edit();
                                editor.putBoolean("DocumentAddProjectEnabled", true);
                                editor.apply();
                            } else {
                                editor = sharedpreferences.edit();
                                editor.putBoolean("DocumentAddProjectEnabled", false);
                                editor.apply();
                            }
                        }

                        // -1 means a code-based list was used. For example, a tapped life cycle
                        // row with code "A1" and description "Draft" is reported as ("Draft",
                        // "A1", "LCS"). An area with ID 7 and code "Z1" is instead reported as
                        // ("Z1", 7).
                        if (internalValue == -1) {
                            singleSelectionDialogTwoSectionListener.singleSelectionDialogValueString(displayValue, internalValueString, group);
                            // Clears the string selection and label after reporting, so a reused
                            // dialog starts without them.
                            displayValue = "";
                            internalValueString = "";
                            group = "";
                        } else {
                            // Integer path for projects, areas and systems; the fields are cleared
                            // afterwards in the same way.
                            singleSelectionDialogTwoSectionListener.singleSelectedDialogValue(displayValue, internalValue);
                            internalValue = -1;
                            displayValue = "";
                            dismiss();
                        }
                        // Both paths close the dialog after the listener has been called.
                        dismiss();
                    }

                    break;
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Builds a new project list from a search response. Each result row is a list of property
     * objects read by position: with the checkbox unchecked, positions 2, 3 and 4 fill ID, number
     * and description; with it checked, positions 4, 5 and 6. The new list replaces
     * projectDetailsList, so later filtering works on the reloaded data.
     */
    @Override
    public void getSearchObjectDetailsResponse(SearchObjectResponse getSearchObjectResponse) {
        try {

            // Column positions differ depending on whether the checkbox option is on
            List<ProjectDetails> details = new ArrayList<>();
            for (int i = 0; i < getSearchObjectResponse.getObjectSearchResults().size(); i++) {

                // Read at response time, not request time; the click handler flips the box before
                // sending the request, so both refer to the same setting.
                if (checkbox_selection_list_linear2.isChecked() == false) {
                    ProjectDetails details1 = new ProjectDetails();
                    details1.setOrderDescription(getSearchObjectResponse.getObjectSearchResults().get(i).get(4).getPropertyValue());
                    details1.setOrderId(getSearchObjectResponse.getObjectSearchResults().get(i).get(2).getPropertyValue());
                    details1.setOrderNo(getSearchObjectResponse.getObjectSearchResults().get(i).get(3).getPropertyValue());
                    details.add(details1);

                } else {
                    ProjectDetails details2 = new ProjectDetails();
                    details2.setOrderDescription(getSearchObjectResponse.getObjectSearchResults().get(i).get(6).getPropertyValue());
                    details2.setOrderId(getSearchObjectResponse.getObjectSearchResults().get(i).get(4).getPropertyValue());
                    details2.setOrderNo(getSearchObjectResponse.getObjectSearchResults().get(i).get(5).getPropertyValue());
                    details.add(details2);
                }
            }
            // Replacing the field, not just the adapter, keeps the filter watchers working against
            // the reloaded projects.
            projectDetailsList = details;
            singleSelectionDialogTwoSctionAdapter = new SingleSelectionDialogTwoSctionAdapter(projectDetailsList);
            // The shared internalValue is kept, so a reloaded project whose ID equals the previous
            // selection is highlighted again.
            recycler_view_single_selection_two_section.setAdapter(singleSelectionDialogTwoSctionAdapter);


        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Errors from the search request produce no message, and the list keeps its previous contents.
     */
    @Override
    public void getSearchObjectDetailResponseError(String error) {

    }

    /**
     * Caches the two column text views and the row container, which receives the tap listener in
     * onBindViewHolder.
     */
    public class SingleSelectionDialogTwoSectionHolder extends RecyclerView.ViewHolder {

        TextView single_selection_dialog_two_section_row_text_view1, single_selection_dialog_two_section_row_text_view2;
        LinearLayout single_selection_dialog_two_section_linear_row;

        public SingleSelectionDialogTwoSectionHolder(View itemView) {
            super(itemView);

            single_selection_dialog_two_section_linear_row = itemView.findViewById(R.id.single_selection_dialog_two_section_linear_row);
            single_selection_dialog_two_section_row_text_view1 = itemView.findViewById(R.id.single_selection_dialog_two_section_row_text_view1);
            single_selection_dialog_two_section_row_text_view2 = itemView.findViewById(R.id.single_selection_dialog_two_section_row_text_view2);


        }
    }

    /**
     * Each constructor fills exactly one list field and leaves the rest null. onBindViewHolder and
     * getItemCount branch on whichever list is non-null. Selection state is not kept here; it
     * lives in the outer dialog fields, so every adapter instance, including one built after
     * filtering, shares the same selection.
     */
    public class SingleSelectionDialogTwoSctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<ProjectDetails> projectDetailsList;
        List<LifeCycleStatusList> lifeCycleStatusLists;
        List<AreaList> areaLists;
        List<SystemList> systemLists;
        List<ApprovalRequirementList> approvalRequirementLists;
        List<ApprovalStatusList> approvalStatusLists;
        List<InternalApprovalStatusList> internalApprovalStatusLists;


        /**
         * Project rows compare order IDs as integers against internalValue.
         */
        public SingleSelectionDialogTwoSctionAdapter(List<ProjectDetails> projectDetailsList) {

            this.projectDetailsList = projectDetailsList;

        }

        /**
         * Life cycle rows compare codes as strings against internalValueString.
         */
        public SingleSelectionDialogTwoSctionAdapter(List<LifeCycleStatusList> lifeCycleStatusLists, int status) {
            this.lifeCycleStatusLists = lifeCycleStatusLists;
        }

        public SingleSelectionDialogTwoSctionAdapter(List<AreaList> areaLists, String group) {
            this.areaLists = areaLists;
        }

        public SingleSelectionDialogTwoSctionAdapter(List<SystemList> systemLists, String group, int status) {
            this.systemLists = systemLists;
        }

        public SingleSelectionDialogTwoSctionAdapter(List<ApprovalRequirementList> approvalRequirementLists, String group, String group2) {
            this.approvalRequirementLists = approvalRequirementLists;
        }

        public SingleSelectionDialogTwoSctionAdapter(List<ApprovalStatusList> approvalStatusLists, String group, float val) {
            this.approvalStatusLists = approvalStatusLists;
        }

        public SingleSelectionDialogTwoSctionAdapter(List<InternalApprovalStatusList> internalApprovalStatusLists, float val1, float val2) {
            this.internalApprovalStatusLists = internalApprovalStatusLists;
        }


        /**
         * Inflates with the activity rather than the parent's context, so rows use the activity's
         * theme.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Passing the parent with attachToRoot false lets the row use the RecyclerView's
            // layout params without being added twice.
            View view = LayoutInflater.from(activity).inflate(R.layout.single_selection_dialog_row_two_section, parent, false);
            return new SingleSelectionDialogTwoSectionHolder(view);
        }

        /**
         * Fills both columns from the adapter's list and highlights the row matching the current
         * selection. The else branches restore the border drawable; they are needed because
         * recycled holders would otherwise keep a highlight from an earlier position. It also
         * installs a click listener that stores that row as the selection.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            try {
                final SingleSelectionDialogTwoSectionHolder singleSelectionDialogTwoSectionHolder = (SingleSelectionDialogTwoSectionHolder) holder;

                if (projectDetailsList != null) {
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setText(projectDetailsList.get(position).getOrderNo());
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setText(projectDetailsList.get(position).getOrderDescription());
                    // The order ID string is parsed on every bind; a non-numeric ID throws, and
                    // the catch below then skips the rest of this row's binding, including its
                    // click listener.
                    if (Integer.parseInt(projectDetailsList.get(position).getOrderId()) == internalValue) {
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                        if (displayValue == null) {
                            displayValue = projectDetailsList.get(position).getOrderNo();
                        }
                    } else {
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                    }
                    // A tap highlights the tapped row at once and stores its ID and number in the
                    // outer fields. If something was already selected (internalValue not -1),
                    // notifyDataSetChanged rebinds every row so the old highlight is cleared. On
                    // the first selection there is no other highlight to clear, so no refresh is
                    // done.
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_linear_row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                            singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));

                            if (internalValue != -1) {
                                // position is captured when the row is bound; this adapter's list
                                // never changes, so it still indexes the same project when tapped.
                                internalValue = Integer.parseInt(projectDetailsList.get(position).getOrderId());
                                displayValue = projectDetailsList.get(position).getOrderNo();
                                notifyDataSetChanged();
                            } else {
                                internalValue = Integer.parseInt(projectDetailsList.get(position).getOrderId());
                                displayValue = projectDetailsList.get(position).getOrderNo();
                            }
                        }
                    });
                }
                // Code-based rows are highlighted by string equality with internalValueString.
                // Codes are compared exactly, so differing case means no highlight.
                if (lifeCycleStatusLists != null) {
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setText(lifeCycleStatusLists.get(position).getLCSCode());
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setText(lifeCycleStatusLists.get(position).getLCSDescription());

                    if (lifeCycleStatusLists.get(position).getLCSCode().equals(internalValueString)) {
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                    } else {
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                    }
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_linear_row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                            singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));

                            // An empty internalValueString means no row has been chosen yet, so
                            // only the tapped row needs its highlight. Otherwise all rows are
                            // rebound so the earlier choice loses its highlight. For example,
                            // choosing "B2" after "A1" rebinds both rows.
                            if (internalValueString.equals("")) {
                                internalValueString = lifeCycleStatusLists.get(position).getLCSCode();
                                displayValue = lifeCycleStatusLists.get(position).getLCSDescription();
                            } else {
                                internalValueString = lifeCycleStatusLists.get(position).getLCSCode();
                                displayValue = lifeCycleStatusLists.get(position).getLCSDescription();
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
                // Area rows match on the numeric area code ID; the tap stores the ID and the area
                // code, not the description.
                if (areaLists != null) {
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setText(areaLists.get(position).getAreaCode());
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setText(areaLists.get(position).getAreaDescription());
                    if (areaLists.get(position).getAreaCodeId() == internalValue) {
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                    } else {
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                    }
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_linear_row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                            singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));

                            // Same rule as projects: a refresh is needed only when an earlier
                            // integer selection may still be highlighted.
                            if (internalValue != -1) {
                                internalValue = areaLists.get(position).getAreaCodeId();
                                displayValue = areaLists.get(position).getAreaCode();
                                notifyDataSetChanged();
                            } else {
                                internalValue = areaLists.get(position).getAreaCodeId();
                                displayValue = areaLists.get(position).getAreaCode();
                            }
                        }
                    });
                }
                // System rows match on system ID and store the system code as the display value.
                if (systemLists != null) {
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setText(systemLists.get(position).getSystemCode());
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setText(systemLists.get(position).getSystemDescription());
                    if (systemLists.get(position).getSystemId() == internalValue) {
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                    } else {
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                    }
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_linear_row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                            singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));

                            if (internalValue != -1) {
                                internalValue = systemLists.get(position).getSystemId();
                                displayValue = systemLists.get(position).getSystemCode();
                                notifyDataSetChanged();
                            } else {
                                internalValue = systemLists.get(position).getSystemId();
                                displayValue = systemLists.get(position).getSystemCode();
                            }
                        }
                    });
                }
                // Approval requirement rows store the code as the internal value and the
                // description as the display value.
                if (approvalRequirementLists != null) {
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setText(approvalRequirementLists.get(position).getApprovalRequirementCode());
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setText(approvalRequirementLists.get(position).getApprovalRequirementDescription());
                    if (approvalRequirementLists.get(position).getApprovalRequirementCode().equals(internalValueString)) {
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                    } else {
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                    }
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_linear_row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                            singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));

                            if (internalValueString.equals("")) {
                                internalValueString = approvalRequirementLists.get(position).getApprovalRequirementCode();
                                displayValue = approvalRequirementLists.get(position).getApprovalRequirementDescription();
                            } else {
                                internalValueString = approvalRequirementLists.get(position).getApprovalRequirementCode();
                                displayValue = approvalRequirementLists.get(position).getApprovalRequirementDescription();
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
                // Approval status rows follow the same code/description rule as approval
                // requirements.
                if (approvalStatusLists != null) {
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setText(approvalStatusLists.get(position).getApprovalStatusCode());
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setText(approvalStatusLists.get(position).getApprovalStatusDescription());
                    if (approvalStatusLists.get(position).getApprovalStatusCode().equals(internalValueString)) {
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                    } else {
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                    }
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_linear_row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                            singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));

                            if (internalValueString.equals("")) {
                                internalValueString = approvalStatusLists.get(position).getApprovalStatusCode();
                                displayValue = approvalStatusLists.get(position).getApprovalStatusDescription();
                            } else {
                                internalValueString = approvalStatusLists.get(position).getApprovalStatusCode();
                                displayValue = approvalStatusLists.get(position).getApprovalStatusDescription();
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
                // Internal approval status rows follow the same code/description rule,
                // highlighting the row whose code equals internalValueString.
                if (internalApprovalStatusLists != null) {
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setText(internalApprovalStatusLists.get(position).getInternalApprovalStatusCode());
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setText(internalApprovalStatusLists.get(position).getInternalApprovalStatusDescription());
                    if (internalApprovalStatusLists.get(position).getInternalApprovalStatusCode().equals(internalValueString)) {
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                    } else {
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                        singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                    }
                    singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_linear_row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                            singleSelectionDialogTwoSectionHolder.single_selection_dialog_two_section_row_text_view2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));

                            if (internalValueString.equals("")) {
                                internalValueString = internalApprovalStatusLists.get(position).getInternalApprovalStatusCode();
                                displayValue = internalApprovalStatusLists.get(position).getInternalApprovalStatusDescription();
                            } else {
                                internalValueString = internalApprovalStatusLists.get(position).getInternalApprovalStatusCode();
                                displayValue = internalApprovalStatusLists.get(position).getInternalApprovalStatusDescription();
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // A failure while binding one row is only logged; other rows still bind normally.
                Log.d("e", e.toString());
            }

        }

        /**
         * Returns the size of the first non-null list in the same order the constructors fill
         * them. Each adapter holds exactly one list, so this is the size of that list.
         */
        @Override
        public int getItemCount() {
            if (projectDetailsList != null) {
                return projectDetailsList.size();
            } else if (lifeCycleStatusLists != null) {
                return lifeCycleStatusLists.size();
            } else if (areaLists != null) {
                return areaLists.size();
            } else if (systemLists != null) {
                return systemLists.size();
            } else if (approvalRequirementLists != null) {
                return approvalRequirementLists.size();
            } else if (approvalStatusLists != null) {
                return approvalStatusLists.size();
            } else if (internalApprovalStatusLists != null) {
                return internalApprovalStatusLists.size();
            } else {
                return -1;
            }

        }
    }
}
