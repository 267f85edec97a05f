/*
 * Fetches one task's properties through TaskDetailPresenter and shows them as a vertical stack of
 * cards, one card per property group, with a horizontal strip of group tabs above. onCreateView
 * reads the task and routing identifiers from the fragment arguments, wires the floating button
 * that sends the task to CommonService.startWorkflow, and starts the fetch. taskDetailViewResponse
 * then caches the properties in the "mypref" preferences, posts EventBus events, collects the
 * distinct groups and builds both the tab adapter and the cards from that one group list, so tab
 * position m matches card m. Tapping the percent-completed value opens a number picker whose
 * accepted value goes back through the presenter, and a successful update detaches and reattaches
 * the fragment so the whole view is rebuilt. The cards and the tab adapter share
 * previousColorChecker, which holds the group id to highlight, or -1 before any tap.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Task;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.CommonDialog;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.CustomHtmlDialog;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.NumberPickerDialog;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.customDataClasses.DocumentDetailsGroup;
import com.app.wrench.smartprojectBeta2.event.MessageEvent;
import com.app.wrench.smartprojectBeta2.event.TaskDetailEvent;
import com.app.wrench.smartprojectBeta2.interfaces.NumberPickerDialogListener;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Wbs.DisplayTaskDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskCompletionResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectInfoRequest;
import com.app.wrench.smartprojectBeta2.model.project.GetProjectBasicDetailsResponse;
import com.app.wrench.smartprojectBeta2.presenter.TaskDetailPresenter;
import com.app.wrench.smartprojectBeta2.view.TaskDetailView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * ********TaskDetailFragment Class*****
 * In this class: Displays the detailed description of the task.
 * The task properties are divided into groups and each group
 * consists of certain fields and their values.
 */
public class TaskDetailFragment extends Fragment implements TaskDetailView {
    public static final String TITLE = "Task Details";
    View view;
    /**
     * Name of the private SharedPreferences file that the workflow button, onCreateView and
     * taskDetailViewResponse all open, so the login, token and cached task values live in one
     * file.
     */
    public static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    TaskDetailPresenter taskDetailPresenter;
    /**
     * Distinct group ids in the order they first appear among the properties; it runs parallel to
     * taskDetailsGroups_list, so index x in one list describes the same group as index x in the
     * other.
     */
    List<Integer> groups;
    /**
     * One DocumentDetailsGroup per distinct group id, filled in first-seen order; the same
     * instance backs the tab adapter and the card loop, which is what keeps adapter position m and
     * card m pointing at the same group.
     */
    List<DocumentDetailsGroup> taskDetailsGroups_list;
    /**
     * Progress dialog that is shown before a completion update is sent; each response and error
     * callback below dismisses it.
     */
    TransparentProgressDialog pd;
    /**
     * lm receives the group cards in list order; the tab click handler finds a card with
     * lm.getChildAt(position), so it depends on that order matching the adapter positions.
     */
    LinearLayout lm, linear_sheet_attach;
    ScrollView scrollTaskDetailsTab1;
    RecyclerView.LayoutManager layoutManager;
    CommonService commonService;
    /**
     * The task and routing ids come from the arguments and default to -1. previousColorChecker
     * holds the group id to highlight in the tab strip, -1 meaning nothing chosen yet;
     * currentColorChecker holds the index of the last tapped card; decimal_precision is the number
     * of fraction digits shown for percentage fields.
     */
    int Task_Id, previousColorChecker = -1, currentColorChecker = -1, decimal_precision, routing_id, routing_sub_id, run_id;
    /**
     * msg is reused for each dialog text; the budgeted quantity and unit are picked up during the
     * property scan and posted together in one TaskDetailEvent, so they stay null when the
     * response lacks those fields.
     */
    String Task_Name, msg, displayVal_budgeted_qty, displayVal_uom;
    FloatingActionButton fab;
    TaskDetailAdapter taskDetailAdapter;
    /**
     * Percent-completed value parsed when that value is tapped; it keeps its previous number (0 at
     * first) when the display value is empty, and the picker result is compared against it to
     * refuse equal or lower entries.
     */
    double prgrss = 0;
    RecyclerView recyclerView;
    View overlay;
    CardView sheet;

    /**
     * Only delegates to Fragment; no loading depends on visibility, since the fetch is started
     * from onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Inflates the layout, wires the listeners, reads the arguments and starts the fetch; an
     * exception anywhere in the setup is logged and the partly wired view is still returned, so
     * the screen stays empty instead of the fragment failing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.task_detail_fragment, container, false);
        try {
            fab = view.findViewById(R.id.fab_task_detail_frgmnt);
            sheet = view.findViewById(R.id.sheet2);
            overlay = view.findViewById(R.id.overlay2);
            linear_sheet_attach = view.findViewById(R.id.fab_sheet_item_attach2);
            pd = new TransparentProgressDialog(getContext());
            commonService = new CommonService();
            // The listener reads Task_Id and the routing fields when tapped, which is after
            // onCreateView has assigned them from the arguments further down.
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login and token are read at tap time, so the request carries whatever values
                    // are stored then rather than values captured when the view was built.
                    sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
                    String userId = sharedpreferences.getString("Login", null);
                    String token = sharedpreferences.getString("Token", null);

                    ObjectInfoRequest objectInfoRequest = new ObjectInfoRequest();
                    List<SelectedObjects> objectList = new ArrayList<>();

                    // A single SelectedObjects entry identifies this task by its id plus routing,
                    // routing-sub and run ids; each of these is -1 when the caller did not put it
                    // in the arguments.
                    SelectedObjects s = new SelectedObjects();
                    s.setObjectId(Task_Id);
                    s.setRoutingId(routing_id);
                    s.setRoutingSubId(routing_sub_id);
                    s.setRunId(run_id);
                    objectList.add(s);

                    objectInfoRequest.setObjectIds(objectList);
                    objectInfoRequest.setObjectType(1);
                    objectInfoRequest.setLoginName(userId);
                    objectInfoRequest.setToken(token);
                    commonService.startWorkflow(getContext(), objectInfoRequest, 1);
                }
            });

            // Setting a listener makes the overlay clickable, so taps on it are consumed here
            // instead of reaching the views underneath.
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            linear_sheet_attach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // The presenter gets this fragment as its TaskDetailView and reports back through the
            // callback methods implemented below.
            taskDetailPresenter = new TaskDetailPresenter(this);
            // getArguments() must be non-null; a missing bundle throws here, the outer catch logs
            // it, and nothing after this point, including the lists and the tab strip, is set up.
            Task_Id = this.getArguments().getInt("Task_Id", -1);
            Task_Name = this.getArguments().getString("Task_Name", "");
            routing_id = this.getArguments().getInt("Task_Routing_Id", -1);
            routing_sub_id = this.getArguments().getInt("Task_Routing_SubId", -1);
            run_id = this.getArguments().getInt("Task_Rund_Id", -1);

            // Without a connection only a toast is shown and no fetch starts, so the cards stay
            // empty until the view is created again.
            if (!commonService.checkConnection()) {
                commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
            } else {
                try {
                    // The id is sent as a string; an exception thrown while starting the request
                    // is swallowed here so the rest of the view setup still runs.
                    taskDetailPresenter.getTaskViewDetails("" + Task_Id);
                } catch (Exception ex) {

                }
            }
            sharedpreferences = getActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            // New lists on every view creation, so the detach/attach after a completion update
            // rebuilds the groups from scratch instead of appending to the previous ones.
            groups = new ArrayList<>();
            taskDetailsGroups_list = new ArrayList<>();
            scrollTaskDetailsTab1 = view.findViewById(R.id.scrollTaskDetailsTab1);
            lm = (LinearLayout) view.findViewById(R.id.task_details_tab1_linear_main);
            initView(view);
        } catch (Exception ex) {
            Log.d("test", ex.toString());
        }
        return view;
    }

    /**
     * Prepares the tab strip as a horizontal list; its adapter is attached only in
     * taskDetailViewResponse once the groups are known.
     */
    private void initView(View view) {
        try {
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_task_details_tab1);
            // The strip's own size does not depend on its items, which lets RecyclerView skip a
            // full relayout when notifyDataSetChanged redraws the tabs.
            recyclerView.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
        } catch (Exception ex) {
            Log.d("e", ex.toString());
        }
    }

    /**
     * Displays the task properties as cards, one card per property group,
     * and stores the task details in the shared preferences.
     */
    @Override
    public void taskDetailViewResponse(final DisplayTaskDetailsResponse displayTaskDetailsResponse) {
        // Caching, event posting, group collection and card building share one try; an exception
        // at any step, such as a null field description, is logged and the method returns before
        // the pd.dismiss() at the end.
        try {
            // The response can arrive after the fragment has been removed; getString and
            // getResources below need an attached fragment, so the result is dropped in that case.
            if (!isAdded())
                return;
            sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            Gson gson = new Gson();
            // The whole property list is stored as JSON under the key "TaskPrperties" together
            // with this task's id, revision, name and routing ids, so these values persist beyond
            // this fragment's view.
            String json = gson.toJson(displayTaskDetailsResponse.getTaskProperties());
            editor.putString("TaskPrperties", json);
            editor.putInt("NewTaskID", Task_Id);
            editor.putInt("TaskRevisionNumber", displayTaskDetailsResponse.getTaskRevisionNumber());
            editor.putString("NewTaskName_Task_Detail", Task_Name);
            editor.putInt("NewTask_Routing_Id", routing_id);
            editor.putInt("NewTask_Routing_Sub_Id", routing_sub_id);
            editor.putInt("NewTask_Run_Id", run_id);
            editor.apply();

            // Read once per response and used by every percentage field built below.
            decimal_precision = displayTaskDetailsResponse.getPercentageDecimalPrecision();

            // A single pass over the properties both picks out specific fields by their
            // description, compared ignoring case, and collects the distinct groups in the order
            // they appear.
            for (int i = 0; i < displayTaskDetailsResponse.getTaskProperties().size(); i++) {
                String Str_FieldDescription = displayTaskDetailsResponse.getTaskProperties().get(i).getFieldDescription();
                if (Str_FieldDescription.equalsIgnoreCase("Project ID")) {
                    String Str_Project_Id = displayTaskDetailsResponse.getTaskProperties().get(i).getDefaultValueInternal();
                    // Each property described as Project ID starts a project details request; its
                    // callback only dismisses the progress dialog.
                    taskDetailPresenter.getProjectBasicDetails(Str_Project_Id, getContext());
                }
                if (Str_FieldDescription.equalsIgnoreCase("Progress Captured As")) {
                    String progressCapturedAs = displayTaskDetailsResponse.getTaskProperties().get(i).getDisplayValue();
                    // The display text of "Progress Captured As" is posted on the default EventBus
                    // as a MessageEvent for any subscriber of that type.
                    EventBus.getDefault().post(new MessageEvent(progressCapturedAs));
                }
                if (Str_FieldDescription.equalsIgnoreCase("Budgeted Quantity")) {
                    displayVal_budgeted_qty = displayTaskDetailsResponse.getTaskProperties().get(i).getDisplayValue();
                }
                if (Str_FieldDescription.equalsIgnoreCase("Task UOM")) {
                    displayVal_uom = displayTaskDetailsResponse.getTaskProperties().get(i).getDisplayValue();
                }
                // Stored under "Task Genealogy": a null internal value stores -1, while a
                // non-numeric value makes parseInt throw, which aborts the whole method through
                // the outer catch.
                if (Str_FieldDescription.equalsIgnoreCase("Document Genealogy")) {
                    if (displayTaskDetailsResponse.getTaskProperties().get(i).getDefaultValueInternal() != null) {
                        editor = sharedpreferences.edit();
                        editor.putInt("Task Genealogy", Integer.parseInt(displayTaskDetailsResponse.getTaskProperties().get(i).getDefaultValueInternal()));
                        editor.apply();
                    } else {
                        editor = sharedpreferences.edit();
                        editor.putInt("Task Genealogy", -1);
                        editor.apply();
                    }
                }
                // Deduplicates groups by id: the first property always opens a group, later ones
                // add a group only when the linear search over groups finds no equal id. For ids
                // 5, 5, 2, 5 the result is groups [5, 2] with two DocumentDetailsGroup entries.
                if (groups.size() == 0) {
                    groups.add(displayTaskDetailsResponse.getTaskProperties().get(i).getGroupId());
                    DocumentDetailsGroup documentDetailsGroup = new DocumentDetailsGroup();
                    documentDetailsGroup.setGroupId(displayTaskDetailsResponse.getTaskProperties().get(i).getGroupId());
                    documentDetailsGroup.setGroupDescription(displayTaskDetailsResponse.getTaskProperties().get(i).getGroupDescription());
                    // Concatenating with "" turns a missing translation into the text "null"
                    // rather than a null reference.
                    documentDetailsGroup.setGroupDescriptionChinese("" + displayTaskDetailsResponse.getTaskProperties().get(i).getGroupDescriptionChinese());
                    documentDetailsGroup.setGroupDescriptionSpanish("" + displayTaskDetailsResponse.getTaskProperties().get(i).getGroupDescriptionSpanish());

                    // The tab label is the text before the first space, for example "Budget
                    // Details" gives "Budget"; a description without a space is used whole, and
                    // the approval status group always gets "ASC".
                    int spc = displayTaskDetailsResponse.getTaskProperties().get(i).getGroupDescription().indexOf(" ");
                    if (!displayTaskDetailsResponse.getTaskProperties().get(i).getGroupDescription().equalsIgnoreCase("Approval Status Code Details")) {
                        if (spc != -1)
                            documentDetailsGroup.setGroupShort(displayTaskDetailsResponse.getTaskProperties().get(i).getGroupDescription().substring(0, spc));
                        else
                            documentDetailsGroup.setGroupShort(displayTaskDetailsResponse.getTaskProperties().get(i).getGroupDescription());
                    } else {
                        documentDetailsGroup.setGroupShort("ASC");
                    }
                    taskDetailsGroups_list.add(documentDetailsGroup);
                } else {
                    int x;
                    for (x = 0; x < groups.size(); x++) {
                        // Objects.equals compares the boxed Integer ids by value, whereas == on
                        // two Integer objects compares references and can fail for ids outside the
                        // small cached range.
                        if (Objects.equals(groups.get(x), displayTaskDetailsResponse.getTaskProperties().get(i).getGroupId()))
                            break;
                    }
                    // x equals groups.size() only when the search ran to the end without a match,
                    // meaning this group id is new.
                    if (x == groups.size()) {
                        groups.add(displayTaskDetailsResponse.getTaskProperties().get(i).getGroupId());
                        DocumentDetailsGroup documentDetailsGroup = new DocumentDetailsGroup();
                        documentDetailsGroup.setGroupId(displayTaskDetailsResponse.getTaskProperties().get(i).getGroupId());
                        documentDetailsGroup.setGroupDescription(displayTaskDetailsResponse.getTaskProperties().get(i).getGroupDescription());
                        documentDetailsGroup.setGroupDescriptionChinese("" + displayTaskDetailsResponse.getTaskProperties().get(i).getGroupDescriptionChinese());
                        documentDetailsGroup.setGroupDescriptionSpanish("" + displayTaskDetailsResponse.getTaskProperties().get(i).getGroupDescriptionSpanish());

                        // Same short-label rule as for the first group, so a group gets the same
                        // label no matter where it first appears.
                        int spc = displayTaskDetailsResponse.getTaskProperties().get(i).getGroupDescription().indexOf(" ");
                        if (!displayTaskDetailsResponse.getTaskProperties().get(i).getGroupDescription().equalsIgnoreCase("Approval Status Code Details")) {
                            if (spc != -1)
                                documentDetailsGroup.setGroupShort(displayTaskDetailsResponse.getTaskProperties().get(i).getGroupDescription().substring(0, spc));
                            else
                                documentDetailsGroup.setGroupShort(displayTaskDetailsResponse.getTaskProperties().get(i).getGroupDescription());
                        } else {
                            documentDetailsGroup.setGroupShort("ASC");
                        }

                        taskDetailsGroups_list.add(documentDetailsGroup);
                    }
                }
            }
            // Posted once after the scan, carrying the last budgeted quantity and unit seen, or
            // null for any field that was absent.
            EventBus.getDefault().post(new TaskDetailEvent(displayVal_budgeted_qty, displayVal_uom));

            // The adapter constructor reads the first group, so an empty property list throws here
            // and the method ends through the outer catch with no cards built.
            taskDetailAdapter = new TaskDetailAdapter(taskDetailsGroups_list);
            recyclerView.setAdapter(taskDetailAdapter);

            // Builds one card per group in list order, each holding a bold heading and one
            // label/value row per property of that group.
            for (int m = 0; m < taskDetailsGroups_list.size(); m++) {
                CardView cardView = new CardView(MyApplication.getAppContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                cardView.setLayoutParams(layoutParams);
                cardView.setCardBackgroundColor(Color.WHITE);
                cardView.setMaxCardElevation(8f);
                cardView.setId(View.generateViewId());
                cardView.setUseCompatPadding(true);
                cardView.setPreventCornerOverlap(false);
                // The group description is kept as the card's tag, so the card can be looked up by
                // its group text.
                cardView.setTag(taskDetailsGroups_list.get(m).getGroupDescription());

                LinearLayout layout1 = new LinearLayout(getContext());
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout1.setOrientation(LinearLayout.VERTICAL);
                layout1.setLayoutParams(layoutParams2);

                TextView textView = new TextView(MyApplication.getAppContext());
                textView.setId(View.generateViewId());
                textView.setLayoutParams(layoutParams2);
                // Loaded from the assets once per card and reused for the heading and for every
                // label and value row of that card.
                Typeface fontfamily_reg = Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf");
                textView.setTypeface(fontfamily_reg, Typeface.BOLD);
                // Heading size follows getScreenSizes: above 8 gives 22sp, from 7 to 8 gives 20sp,
                // anything below 7 gives 18sp.
                if (commonService.getScreenSizes() > 8)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                else if (commonService.getScreenSizes() >= 7 && commonService.getScreenSizes() <= 8)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                else
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setText(taskDetailsGroups_list.get(m).getGroupDescription());
                textView.setTextColor(getResources().getColor(R.color.common_card_heading));
                float density = getResources().getDisplayMetrics().density;
                // Converts 8dp to pixels and adds 1 before truncating: at density 2.0 this is
                // (int)(16 + 1) = 17 px, and the left padding adds 8 raw pixels more, giving 25.
                int marginInDp = (int) ((8) * density + 1f);
                textView.setPadding(marginInDp + 8, marginInDp, marginInDp, marginInDp);
                layout1.addView(textView);

                LinearLayout layout2 = new LinearLayout(MyApplication.getAppContext());
                LinearLayout.LayoutParams layoutParams_layout2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout2.setLayoutParams(layoutParams_layout2);
                layout2.setOrientation(LinearLayout.VERTICAL);

                // Every property is checked against each group, so properties keep their response
                // order inside a card and the work grows with groups times properties.
                for (int n = 0; n < displayTaskDetailsResponse.getTaskProperties().size(); n++) {

                    // The group's int id is compared with intValue() of the property's boxed id,
                    // so the comparison is numeric and not by reference.
                    if (taskDetailsGroups_list.get(m).getGroupId() == displayTaskDetailsResponse.getTaskProperties().get(n).getGroupId().intValue()) {
                        float scale = getResources().getDisplayMetrics().density;
                        // Bottom margin of 3dp rounded the same way: at density 2.0 it is (int)(6
                        // + 1) = 7 px.
                        int marginInDp1 = (int) ((3) * scale + 1f);

                        LinearLayout layout3 = new LinearLayout(MyApplication.getAppContext());
                        // layoutParams_layout2 is the same object already given to layout2 and now
                        // to every row, so these margins of 4 px left and right and 3dp at the
                        // bottom apply to all of them at once.
                        layoutParams_layout2.setMargins(3 + 1, 0, 3 + 1, marginInDp1);
                        layout3.setLayoutParams(layoutParams_layout2);
                        layout3.setOrientation(LinearLayout.VERTICAL);
                        layout3.setBackground(getResources().getDrawable(R.drawable.underline));

                        TextView txtLabel = new TextView(MyApplication.getAppContext());
                        // Padding values here are raw pixels, not dp, so the gaps look smaller on
                        // denser screens.
                        txtLabel.setPadding(18, 20, 5, 5);
                        txtLabel.setTypeface(fontfamily_reg, Typeface.NORMAL);
                        if (commonService.getScreenSizes() > 8)
                            txtLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                        else
                            txtLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        txtLabel.setTextColor(getResources().getColor(R.color.text_color_label));
                        txtLabel.setText(displayTaskDetailsResponse.getTaskProperties().get(n).getFieldDescription());

                        TextView txtValue = new TextView(MyApplication.getAppContext());
                        txtValue.setPadding(18, 5, 5, 5);
                        txtValue.setTypeface(fontfamily_reg, Typeface.NORMAL);
                        if (commonService.getScreenSizes() > 8)
                            txtValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        else
                            txtValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        txtValue.setTextColor(getResources().getColor(R.color.text_color_black));
                        // For data type 3 a non-null date field value is formatted through
                        // commonService.DateParsor; a null date and every other type fall back to
                        // the display value as sent.
                        if (displayTaskDetailsResponse.getTaskProperties().get(n).getDataType() == 3) {
                            if (displayTaskDetailsResponse.getTaskProperties().get(n).getDateFieldValue() != null) {
                                txtValue.setText(commonService.DateParsor(displayTaskDetailsResponse.getTaskProperties().get(n).getDateFieldValue()));
                            } else {
                                txtValue.setText(displayTaskDetailsResponse.getTaskProperties().get(n).getDisplayValue());
                            }
                        } else {
                            txtValue.setText(displayTaskDetailsResponse.getTaskProperties().get(n).getDisplayValue());
                        }

                        final int finalN = n;
                        // The three percentage fields are reformatted to decimal_precision digits,
                        // replacing the text set above; only PERCENT_COMPLETED also gets the edit
                        // icon and the tap handler.
                        if (displayTaskDetailsResponse.getTaskProperties().get(n).getFieldName().equalsIgnoreCase("PERCENT_COMPLETED")
                                || displayTaskDetailsResponse.getTaskProperties().get(n).getFieldName().equalsIgnoreCase("CONTRIBUTION_TO_PROJECT")
                                || displayTaskDetailsResponse.getTaskProperties().get(n).getFieldName().equalsIgnoreCase("CONTRIBUTION_TO_PARENT")) {
                            if (displayTaskDetailsResponse.getTaskProperties().get(n).getFieldName().equalsIgnoreCase("PERCENT_COMPLETED"))
                                txtValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_black_24dp, 0);
                            Log.d("xx", displayTaskDetailsResponse.getTaskProperties().get(n).getDisplayValue() + "\n" + decimal_precision);
                            // With no decimals the value is rounded half up: "45.5" shows 46 and
                            // "45.4" shows 45. An empty display value keeps the empty text already
                            // set.
                            if (decimal_precision == 0) {
                                if (!displayTaskDetailsResponse.getTaskProperties().get(n).getDisplayValue().equals(""))
                                    txtValue.setText("" + Math.round(Double.parseDouble(displayTaskDetailsResponse.getTaskProperties().get(n).getDisplayValue())));
                            } else {
                                // With decimals the fraction digits of the double's string form
                                // are padded with zeros or cut off, never rounded, and the integer
                                // part comes from t.
                                if (!displayTaskDetailsResponse.getTaskProperties().get(n).getDisplayValue().equals("")) {
                                    double displayVal = Double.parseDouble(displayTaskDetailsResponse.getTaskProperties().get(n).getDisplayValue());
                                    // integer part; the fraction digits are appended below
                                    long t = (long) displayVal;
                                    String displayVals = "" + displayVal;

                                    if (displayVals.contains(".")) {
                                        int start = displayVals.indexOf(".");
                                        String fract = displayVals.substring(start + 1, displayVals.length());
                                        String finalVal = fract.substring(0, fract.length());
                                        // Short fraction: with precision 2, 45.5 gives fraction
                                        // "5", one zero is appended, and the text becomes "45.50".
                                        if (finalVal.length() < decimal_precision) {
                                            for (int j = finalVal.length(); j < decimal_precision; j++) {
                                                finalVal += "0";
                                            }
                                            txtValue.setText(t + "." + finalVal);
                                        } else {
                                            // Long fraction is cut to the first decimal_precision
                                            // digits: with precision 2, 12.345 gives "34" and the
                                            // text "12.34".
                                            String v1 = fract.substring(0, decimal_precision);
                                            String v2 = t + "." + v1;
                                            txtValue.setText("" + v2);
                                        }
                                    }
                                }
                            }
                            if (displayTaskDetailsResponse.getTaskProperties().get(n).getFieldName().equalsIgnoreCase("PERCENT_COMPLETED")) {
                                // Decides whether the percentage may be edited: a rounded value of
                                // 100 is refused, a task marked "Document Task" Yes or with "Task
                                // Status" Scheduled gets a fixed refusal message, and only
                                // otherwise does the number picker open.
                                txtValue.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // prgrss is refreshed from the current display value on
                                        // each tap; an empty value keeps the earlier number, so
                                        // the comparison below uses it.
                                        if (!displayTaskDetailsResponse.getTaskProperties().get(finalN).getDisplayValue().equalsIgnoreCase(""))
                                            prgrss = Double.parseDouble(displayTaskDetailsResponse.getTaskProperties().get(finalN).getDisplayValue());
                                        // Rounding decides the 100 check, so 99.5 counts as
                                        // complete and is refused while 99.4 can still be edited.
                                        long pr = Math.round(prgrss);
                                        int DocumentTask = 0;
                                        int exe = 0;
                                        // Scans all properties for the two blocking conditions;
                                        // either one alone is enough to refuse editing.
                                        for (int l = 0; l < displayTaskDetailsResponse.getTaskProperties().size(); l++) {
                                            if (displayTaskDetailsResponse.getTaskProperties().get(l).getFieldDescription().equalsIgnoreCase("Document Task")
                                                    && displayTaskDetailsResponse.getTaskProperties().get(l).getDisplayValue().equalsIgnoreCase("Yes")) {
                                                DocumentTask = 1;
                                            }
                                            if (displayTaskDetailsResponse.getTaskProperties().get(l).getFieldDescription().equalsIgnoreCase("Task Status")
                                                    && displayTaskDetailsResponse.getTaskProperties().get(l).getDisplayValue().equalsIgnoreCase("Scheduled")) {
                                                exe = 1;
                                            }
                                        }
                                        if (pr == 100) {
                                            msg = getString(R.string.Str_Task_Attained_Maximum_percentage);
                                            CommonDialog commonDialog = new CommonDialog(getContext(), msg);
                                            commonDialog.show();
                                            commonDialog.setCancelable(false);
                                            commonDialog.setCanceledOnTouchOutside(false);
                                        } else if (DocumentTask == 1 || exe == 1) {
                                            if (pr == 100) {
                                                msg = getString(R.string.Str_Task_Attained_Maximum_percentage);
                                                CommonDialog commonDialog = new CommonDialog(getContext(), msg);
                                                commonDialog.show();
                                                commonDialog.setCancelable(false);
                                                commonDialog.setCanceledOnTouchOutside(false);
                                            } else {
                                                msg = "Completion percentage cannot be updated for the tasks which have Workflow, Rules or Linked items.";
                                                CommonDialog commonDialog = new CommonDialog(getContext(), msg);
                                                commonDialog.show();
                                                commonDialog.setCancelable(false);
                                                commonDialog.setCanceledOnTouchOutside(false);
                                            }
                                        } else {
                                            // The picker opens pre-filled with the current display
                                            // value, and its listener handles the confirmed value.
                                            NumberPickerDialog numberdialog = new NumberPickerDialog(getContext(), 8, 5, getString(R.string.Str_percentage_completion), displayTaskDetailsResponse.getTaskProperties().get(finalN).getDisplayValue());
                                            numberdialog.show();
                                            numberdialog.setNumberPickerDialogListener(new NumberPickerDialogListener() {
                                                @Override
                                                public void numberpickerdialogvalue(String value) {
                                                    Log.d("xxx vv", value);
                                                    // Connectivity is checked again at confirm time,
                                                    // because it may have changed since the view was
                                                    // built.
                                                    if (!commonService.checkConnection()) {
                                                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
                                                    } else {
                                                        try {
                                                            // Only a strictly higher value is submitted: with 40
                                                            // stored, 40 shows the already-achieved message, 35
                                                            // the already-attained message with 40.0 in it, and
                                                            // 55 is sent. A value that does not parse as a
                                                            // number throws and is silently ignored by the
                                                            // catch.
                                                            if (prgrss == Double.parseDouble(value)) {
                                                                msg = getString(R.string.Str_Entered_Percentage_Already_Achieved);
                                                                CommonDialog commonDialog = new CommonDialog(getContext(), msg);
                                                                commonDialog.show();
                                                                commonDialog.setCancelable(false);
                                                                commonDialog.setCanceledOnTouchOutside(false);
                                                            } else if (prgrss > Double.parseDouble(value)) {
                                                                msg = getString(R.string.Str_Task_has_already_attained) + " " + prgrss + " %.";
                                                                CommonDialog commonDialog = new CommonDialog(getContext(), msg);
                                                                commonDialog.show();
                                                                commonDialog.setCancelable(false);
                                                                commonDialog.setCanceledOnTouchOutside(false);
                                                            } else {
                                                                // The dialog stays up until
                                                                // updateTaskCompletionViewResponse or
                                                                // updateTaskCompletionViewError dismisses it.
                                                                pd.show();
                                                                taskDetailPresenter.getUpdateTaskCompletionPercentage("" + Task_Id, value);
                                                            }
                                                        } catch (Exception ex) {

                                                        }
                                                    }
                                                }

                                                @Override
                                                public void numberpickerdialogCanceled() {

                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }
                        // Label above value inside each underlined row, then the row is appended
                        // to the group's column.
                        layout3.addView(txtLabel);
                        layout3.addView(txtValue);
                        layout2.addView(layout3);
                    }
                }
                layout1.addView(layout2);
                cardView.addView(layout1);

                // Final copies of the index and group id so the click listener below can use them
                // after the loop moves on.
                final int finalM = m;
                final int temp_final_m = taskDetailsGroups_list.get(finalM).getGroupId();
                // Tapping a card stores its index in currentColorChecker and its group id in
                // previousColorChecker, then scrolls the tab strip to that position and redraws
                // every tab so the adapter highlights the card's group.
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currentColorChecker != -1)
                            previousColorChecker = currentColorChecker;
                        currentColorChecker = finalM;
                        previousColorChecker = temp_final_m;
                        recyclerView.scrollToPosition(finalM);
                        taskDetailAdapter.notifyDataSetChanged();
                    }
                });
                // Cards are appended in group order, which is the order the tab click handler
                // relies on when it calls lm.getChildAt(position).
                lm.addView(cardView);
            }
        } catch (Exception ex) {
            Log.d("e", ex.toString());
            return;
        }
        // Reached only after every card is built; the separate try keeps a failing dismiss from
        // escaping the callback.
        try {
            pd.dismiss();
        } catch (Exception ex) {

        }
    }

    /**
     * A failed fetch only closes the progress dialog; no message is shown and the card area stays
     * empty.
     */
    @Override
    public void taskDetailViewError(String errorMsg) {
        try {
            pd.dismiss();
        } catch (Exception ex) {

        }
    }

    /*
     * Result of the task completion update: reloads the fragment on success,
     * otherwise shows the returned error message.
     * */
    @Override
    public void updateTaskCompletionViewResponse(UpdateTaskCompletionResponse updateTaskCompletionResponse) {
        // An empty string is treated as success; when the error list is missing or empty, get(0)
        // throws, the trace is printed and errormsg stays "", so that case also counts as success.
        String errormsg = "";
        try {
            errormsg = updateTaskCompletionResponse.getErrorMsg().get(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (errormsg.equalsIgnoreCase("")) {
            pd.dismiss();
            // Detaching and reattaching in one transaction destroys and recreates this fragment's
            // view, so onCreateView runs again, fetches the task anew and rebuilds the cards with
            // the new percentage.
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        } else {
            pd.dismiss();
            // The returned error text is shown in CustomHtmlDialog, which cannot be dismissed by
            // tapping outside or pressing back.
            CustomHtmlDialog commonValuePickerDialog = new CustomHtmlDialog(getContext(), errormsg);
            commonValuePickerDialog.setCanceledOnTouchOutside(false);
            commonValuePickerDialog.setCancelable(false);
            commonValuePickerDialog.show();
        }
    }

    /**
     * A failed update only closes the progress dialog; the shown percentage stays unchanged.
     */
    @Override
    public void updateTaskCompletionViewError(String errorMsg) {
        try {
            pd.dismiss();
        } catch (Exception ex) {

        }
    }

    /**
     * Only closes the progress dialog; the project details are not shown in this fragment.
     */
    @Override
    public void getProjectBasicDetailsViewResponse(GetProjectBasicDetailsResponse getProjectBasicDetailsResponse) {
        for (int i = 0; i < getProjectBasicDetailsResponse.getProjectsBasicDetails().size(); i++) {
        }
        pd.dismiss();
    }

    /**
     * Same as a successful reply: the dialog is closed and nothing else changes.
     */
    @Override
    public void getProjectBasicDetailsViewError(String msg) {
        pd.dismiss();
    }

    /**
     * Task_Detail_Tab1
     * RecyclerView Horizontal Details
     */
    public class TaskDetailAdapter extends RecyclerView.Adapter<TaskDetailAdapter.ViewHolder> {
        /**
         * Holds the fragment's own list instance, so adapter positions line up with the cards
         * added to lm.
         */
        List<DocumentDetailsGroup> taskDetailsGroups_list;
        /**
         * Id of the first group; until a tab or card is tapped, that group is drawn highlighted.
         */
        int val;

        public TaskDetailAdapter(List<DocumentDetailsGroup> taskDetailsGroups_list) {
            this.taskDetailsGroups_list = taskDetailsGroups_list;
            // Reads index 0, so constructing the adapter with an empty list throws
            // IndexOutOfBoundsException.
            this.val = taskDetailsGroups_list.get(0).getGroupId();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.task_detail_horizontal_tab1_row, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
            // Holders are never recycled, so each bind works on a fresh row and the click listener
            // below, which captures position, stays tied to that row.
            viewHolder.setIsRecyclable(false);
            viewHolder.txt_linear_task_details_tab_list_txt.setText(taskDetailsGroups_list.get(position).getGroupShort());
            // Three cases: before any tap (-1) each row gets its normal icon and the first group
            // (val) gets its highlighted icon and text color; the row whose group id equals
            // previousColorChecker gets the highlighted look; every other row gets the normal
            // look.
            if (previousColorChecker == -1) {
                // Group descriptions are matched exactly against string resources; a description
                // that matches none of them falls through to the generic others icon.
                if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Basic_Task_Details))) {
                    viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.home_task_0));
                    if (val == taskDetailsGroups_list.get(position).getGroupId()) {
                        viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.home_task_1));
                        viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                    }
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Document_Task_Details))) {
                    viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.document_0));
                    if (val == taskDetailsGroups_list.get(position).getGroupId()) {
                        viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.document_1));
                        viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                    }
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Approval_Status_Code_Details))) {
                    viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_approved));
                    if (val == taskDetailsGroups_list.get(position).getGroupId()) {
                        viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_approved_1));
                        viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                    }
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_System_Details))) {
                    viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_system));
                    if (val == taskDetailsGroups_list.get(position).getGroupId()) {
                        viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_system_1));
                        viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                    }
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Origin_Details))) {
                    viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_origin));
                    if (val == taskDetailsGroups_list.get(position).getGroupId()) {
                        viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_origin_1));
                        viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                    }
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Area_Details))) {
                    viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_area));
                    if (val == taskDetailsGroups_list.get(position).getGroupId()) {
                        viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_area_1));
                        viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                    }
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Submission_Details))) {
                    viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_submission));
                    if (val == taskDetailsGroups_list.get(position).getGroupId()) {
                        viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_submission_1));
                        viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                    }
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_budget_Details))) {
                    viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.budget_0));
                    if (val == taskDetailsGroups_list.get(position).getGroupId()) {
                        viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.budget_1));
                        viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                    }
                } else {
                    viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_others));
                    if (val == taskDetailsGroups_list.get(position).getGroupId()) {
                        viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_others_1));
                        viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                    }
                }
            } else if (previousColorChecker == taskDetailsGroups_list.get(position).getGroupId()) {
                if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Basic_Task_Details))) {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.home_task_1));
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Document_Task_Details))) {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.document_1));
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Approval_Status_Code_Details))) {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_approved_1));
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_System_Details))) {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_system_1));
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Origin_Details))) {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_origin_1));
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Area_Details))) {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_area_1));
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Submission_Details))) {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_submission_1));
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_budget_Details))) {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.budget_1));
                } else {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_others_1));
                }
                viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
            } else {
                if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Basic_Task_Details))) {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.home_task_0));
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Document_Task_Details))) {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.document_0));
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Approval_Status_Code_Details))) {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_approved));
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_System_Details))) {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_system));
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Origin_Details))) {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_origin));
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Area_Details))) {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_area));
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_Submission_Details))) {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_submission));
                } else if (taskDetailsGroups_list.get(position).getGroupDescription().equals(getString(R.string.Str_budget_Details))) {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.budget_0));
                } else {
                    viewHolder.img_linear_task_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_others));
                }
                viewHolder.txt_linear_task_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
            }
            // A tab tap scrolls the card stack to the card at the same position, using its Y
            // offset inside lm, then marks this group as chosen and redraws all tabs.
            viewHolder.linear_horizonatl_task_detail_tab1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getChildAt returns null when lm holds fewer cards than the strip has items,
                    // for example when card building stopped early, and the tap then throws.
                    int ss = (int) lm.getChildAt(position).getY();
                    scrollTaskDetailsTab1.setSmoothScrollingEnabled(true);
                    scrollTaskDetailsTab1.scrollTo(0, ss);
                    previousColorChecker = taskDetailsGroups_list.get(position).getGroupId();
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // One tab per group, the same count as the cards built from this list.
            return taskDetailsGroups_list.size();
        }

        /**
         * Caches the row container, icon and label of one tab so onBindViewHolder does not search
         * the row's views again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linear_horizonatl_task_detail_tab1;
            ImageView img_linear_task_detilas_tab1_list_img;
            TextView txt_linear_task_details_tab_list_txt;

            public ViewHolder(View view) {
                super(view);
                linear_horizonatl_task_detail_tab1 = view.findViewById(R.id.linear_horizonatl_task_detail_tab1);
                img_linear_task_detilas_tab1_list_img = view.findViewById(R.id.img_linear_task_detilas_tab1_list_img);
                txt_linear_task_details_tab_list_txt = view.findViewById(R.id.txt_linear_task_details_tab_list_txt);
            }
        }
    }
}
