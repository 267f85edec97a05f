/*
 * Shows one task's schedule: its planned, forecast and actual start and finish dates, plus a list
 * of the task's rules laid out to match how progress is captured ("Date", "Quantity", "Percentage"
 * or "Hybrid"). When the view is created it asks the TaskSchedulePresenter for the task's
 * properties. taskDetailViewResponse then reads the completion percentage and the capture mode and
 * requests the schedule dates, the project rule sets and the rule details; their callbacks fill
 * the text views and choose one of the four nested adapters. Picking an actual date sends an
 * update through the presenter. The row edit buttons open separate update activities. A shared
 * progress dialog is shown before most requests and dismissed in every success and error callback.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Task;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.CustomHtmlDialog;
import com.app.wrench.smartprojectBeta2.EditTaskSchedule;
import com.app.wrench.smartprojectBeta2.HybridUpdateScheduleActivity;
import com.app.wrench.smartprojectBeta2.PercentageUpdateScheduleActivity;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.TaskRuleForUpdateQuantityActivity;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.event.MessageEvent;
import com.app.wrench.smartprojectBeta2.event.TaskDetailEvent;
import com.app.wrench.smartprojectBeta2.model.Wbs.DisplayTaskDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.ProjectRuleListResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRuleDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRulesInfo;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskScheduleDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskCompletionResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskResponse;
import com.app.wrench.smartprojectBeta2.presenter.TaskSchedulePresenter;
import com.app.wrench.smartprojectBeta2.view.TaskScheduleView;
import com.github.aakira.expandablelayout.ExpandableLayout;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passes itself to TaskSchedulePresenter as the TaskScheduleView, so the presenter's results come
 * back through the overridden callbacks below, which run the fragment's UI updates. The nested
 * adapters are inner classes because they read the fragment's commonService, pd, presenter,
 * Task_Id and calendar directly.
 */
public class TaskScheduleFragment extends Fragment implements TaskScheduleView {
    public static final String TITLE = "Schedule";
    /**
     * The root view inflated in onCreateView and returned to the fragment manager; initView
     * resolves every widget field from it.
     */
    View view;
    RelativeLayout rl_task;
    TextView planned_start, planned_finish, forecasted_start, forecasted_finish, actual_start, actual_finish
            , no_data_projects_tv, no_data_projects_tv_manual, manual_rule_heading, ruleset;
    /**
     * Read from the fragment arguments; Task_Id is turned into a string with Task_Id + "" for
     * every presenter call, and all three values are passed on to EditTaskSchedule.
     */
    int Task_Id, Folder_Number;
    ImageView edit;
    /**
     * Either "start" or "finish". The actual-date click listeners set it just before opening the
     * picker, and the shared onDateSet reads it to choose which presenter update to send.
     */
    String flag;
    /**
     * Receives the date the user picks. It is created once in onCreateView and only year, month
     * and day are overwritten, so its time of day stays the time the view was created.
     */
    Calendar myCalendar;
    String Folder_Name, raw_date;
    /**
     * Holds the current date from when the view was created; the pickers open on this date when
     * the field shows "Not Set" and has no date to parse.
     */
    Calendar calendar;
    TransparentProgressDialog pd;
    RecyclerView.LayoutManager layoutManager, layoutManager_manual;
    /**
     * A single listener is shared by both actual-date pickers; the flag field tells it which
     * update to send.
     */
    DatePickerDialog.OnDateSetListener date;
    CommonService commonService;
    RecyclerView recyclerView, recyclerView_manual;
    /**
     * The manual and project lists are filled in "Date" mode, and the two filtered lists in
     * "Quantity"/"Percentage"/"Hybrid" mode. taskRulesInfos is a copy of the server's full rule
     * list, and the adapters search it for child rules.
     */
    List<TaskRulesInfo> taskRulesInfos_manual, taskRulesInfos_project, taskRulesInfosFiltered, taskRulesInfosFiltered_manual, taskRulesInfos;
    ScheduleAdapter scheduleAdapter_manual;
    /**
     * The "Progress Captured As" value from the task properties. taskRuleDetailsView compares it
     * with "Date", "Quantity", "Percentage" and "Hybrid", so it must be set before that callback
     * runs, which happens because taskDetailViewResponse sets it before it requests the rule
     * details.
     */
    String displayVal;
    /**
     * Filled only by the TaskDetailEvent subscriber and sent unchanged to
     * HybridUpdateScheduleActivity; until an event arrives it stays null.
     */
    String displayVal_budgeted_qty;
    String displayVal_uom;
    /**
     * Completion percentage parsed from the task properties; kept as a double so 99.9-style
     * thresholds can be tested without rounding.
     */
    double prgrss;
    /**
     * prgrss truncated to an int; 0 until the "Percentage of Completion" property has been read.
     */
    int progress = 0;

    /**
     * Name of the private SharedPreferences file that this fragment writes its "ruleSetType2" and
     * "ProjectRuleListSizeZero" flags into.
     */
    private static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    /**
     * Reassigned from sharedpreferences.edit() before every write; each write ends with apply(),
     * so it is stored asynchronously.
     */
    SharedPreferences.Editor editor;

    /**
     * Created in onCreateView and replaced by a new instance after each successful actual-date
     * update; all requests go through whichever instance is current.
     */
    TaskSchedulePresenter taskSchedulePresenter;

    /**
     * Pairs with the register call in onCreateView, so a detach and attach, which destroys and
     * recreates the view, re-registers the fragment without leaving a second subscription.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        view = inflater.inflate(R.layout.task_schedule_fragment, container, false);

        // All setup, including the network request, runs only while the fragment is attached,
        // since getContext(), getArguments() and getString() need a host.
        if (isAdded()) {
            sharedpreferences = getContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);

            // Subscribes both onTaskMessageEvent and the sticky onMessageEvent; the sticky one
            // also receives the last posted MessageEvent at once.
            EventBus.getDefault().register(this);
            commonService = new CommonService();
            pd = new TransparentProgressDialog(getContext());
            taskRulesInfos_manual = new ArrayList<>();
            taskRulesInfos_project = new ArrayList<>();
            taskRulesInfosFiltered_manual = new ArrayList<>();
            // Fixed at the moment the view is created and used as the default picker date; later
            // clicks do not advance it.
            calendar = Calendar.getInstance();

            // The presenter is built before initView and before any listener is set, because the
            // first request at the end of this block and every click handler use it.
            taskSchedulePresenter = new TaskSchedulePresenter(this);

            // Must run before the listeners below, which are attached to widgets that only
            // initView looks up.
            initView(view);

            // getArguments() must be non-null with these keys. A missing int key reads as 0, and a
            // missing string as null.
            Task_Id = getArguments().getInt("Task_Id");
            Folder_Number = getArguments().getInt("Folder_Number");
            Folder_Name = getArguments().getString("Folder_Name");

            myCalendar = Calendar.getInstance();
            // Shared by both actual-date pickers; which update is sent depends on the flag set by
            // the click handler that opened the picker.
            date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    // The date goes to the server as "yyyy-MM-dd HH:mm:ss " with a trailing space.
                    // The time part comes from myCalendar's creation time, so picking 5 March 2021
                    // on a view created at 14:07:33 sends "2021-03-05 14:07:33 ".
                    String Actual_str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ", Locale.getDefault()).format(myCalendar.getTime());

                    // When offline only a toast is shown and nothing is sent, but raw_date below
                    // is still updated.
                    if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
                    } else {
                        pd.show();
                        // flag is compared case-insensitively. A value other than "start" or
                        // "finish" would leave the progress dialog showing with no request to
                        // dismiss it.
                        if (flag.equalsIgnoreCase("start")) {
                            taskSchedulePresenter.updateActualStartDate(Task_Id + "", Actual_str);
                        } else if (flag.equalsIgnoreCase("finish")) {
                            taskSchedulePresenter.updateActualFinishDate(Task_Id + "", Actual_str);
                        }
                    }

                    // Keeps a 12-hour display form of the picked date in raw_date; the server
                    // string above is built separately and does not depend on it.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a", Locale.getDefault());
                    raw_date = sdf.format(myCalendar.getTime());

                }

            };
            // Opens the picker on the date currently shown; the picked result goes through the
            // shared listener as an actual start update.
            actual_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Today at view creation is the default when the field shows "Not Set" or is
                    // empty.
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int month = calendar.get(Calendar.MONTH);
                    int year = calendar.get(Calendar.YEAR);
                    String Actual_date = actual_start.getText().toString();

                    // Only a real date is parsed; "Not Set" (what dateFormat shows for a null
                    // server value) and an empty string keep today's defaults.
                    if (!Actual_date.equalsIgnoreCase("Not Set")) {
                        if (!Actual_date.equalsIgnoreCase("")) {
                            // Expects text shaped like "day/month/year time". For "05/Mar/2021
                            // 10:15" the day is "05" (5), the month text "Mar" goes to
                            // commonService.getMonth, and the year is the text between the last
                            // '/' and the first space (2021).
                            day = Integer.parseInt(Actual_date.substring(0, Actual_date.indexOf("/")));
                            month = commonService.getMonth(Actual_date.substring(Actual_date.indexOf("/") + 1, Actual_date.lastIndexOf("/")));
                            year = Integer.parseInt(Actual_date.substring(Actual_date.lastIndexOf("/") + 1, Actual_date.indexOf(" ")));
                        }
                    }


                    // Set before the dialog is shown so the shared onDateSet knows this pick is a
                    // start date.
                    flag = "start";
                    DatePickerDialog dialog = new DatePickerDialog(v.getContext(), date, year, month, day);
                    dialog.show();

                }
            });
            // Same as the start handler, except the picked date is sent as the actual finish date.
            actual_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int month = calendar.get(Calendar.MONTH);
                    int year = calendar.get(Calendar.YEAR);

                    String Actual_date = actual_finish.getText().toString();

                    if (!Actual_date.equalsIgnoreCase("Not Set")) {
                        if (!Actual_date.equalsIgnoreCase("")) {
                            // Uses the same "day/month/year time" slicing as the start field; text
                            // without '/' or a space makes substring throw here.
                            day = Integer.parseInt(Actual_date.substring(0, Actual_date.indexOf("/")));
                            month = commonService.getMonth(Actual_date.substring(Actual_date.indexOf("/") + 1, Actual_date.lastIndexOf("/")));
                            year = Integer.parseInt(Actual_date.substring(Actual_date.lastIndexOf("/") + 1, Actual_date.indexOf(" ")));
                        }
                    }

                    // Tells the shared onDateSet to call updateActualFinishDate.
                    flag = "finish";
                    DatePickerDialog dialog = new DatePickerDialog(v.getContext(), date, year, month, day);

                    dialog.show();
                }
            });

            // First request: the task's properties. Its callback, taskDetailViewResponse, triggers
            // the other three loads, so nothing else is fetched while offline.
            if (!commonService.checkConnection()) {
                commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
            } else {
                // Dismissing first keeps a second show() from stacking on a dialog that may still
                // be up.
                pd.dismiss();
                pd.show();
                taskSchedulePresenter.getTaskViewDetails(Task_Id + "");
            }

            // Opens EditTaskSchedule unless the task is complete or the device is offline; the
            // completion test below uses the stored prgrss.
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
                    } else {

                        // The unrounded prgrss is tested, so a completion of 99.95 counts as
                        // reached. taskRuleDetailsView tests the unrounded prgrss as well.
                        if (prgrss >= 99.9) {
                            commonService.showToast(getString(R.string.Str_task_attained_maximum), getContext());
                        } else {

                            // Passes the task id, folder and the raw double completion so the
                            // editor starts from the same values this fragment shows.
                            Intent intent = new Intent(getContext(), EditTaskSchedule.class);
                            intent.putExtra("taskId", Task_Id);
                            intent.putExtra("Folder_Number", Folder_Number);
                            intent.putExtra("Folder_Name", Folder_Name);
                            intent.putExtra("PercentageComplted", prgrss);
                            startActivity(intent);

                            // Applies the enter/exit animations to the activity switch started
                            // just above.
                            getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                    }

                }
            });
        }

        return view;

    }


    /**
     * Resolves every widget once per view creation and gives each RecyclerView its own
     * LinearLayoutManager, since a layout manager cannot be shared between two RecyclerViews.
     */
    private void initView(View parentView) {

        no_data_projects_tv = parentView.findViewById(R.id.no_data_projects_tv);
        no_data_projects_tv_manual = parentView.findViewById(R.id.no_data_projects_tv_manual);
        manual_rule_heading = parentView.findViewById(R.id.manual_rule_heading);
        planned_start = parentView.findViewById(R.id.planned_start);
        planned_finish = parentView.findViewById(R.id.planned_finish);
        forecasted_start = parentView.findViewById(R.id.forecasted_start);
        forecasted_finish = parentView.findViewById(R.id.forecasted_finish);
        ruleset = parentView.findViewById(R.id.ruleset);
        actual_start = parentView.findViewById(R.id.actual_start);
        actual_finish = parentView.findViewById(R.id.actual_finish);
        edit = parentView.findViewById(R.id.edit);
        rl_task = parentView.findViewById(R.id.rl_task);
        recyclerView = parentView.findViewById(R.id.recycler_task_schedule_tab2);
        recyclerView_manual = parentView.findViewById(R.id.recycler_task_schedule_tab2_manual);
        // Fixed size tells RecyclerView that adapter changes do not alter the list's own size, so
        // it can skip relayout of the list itself.
        recyclerView_manual.setHasFixedSize(true);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager_manual = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView_manual.setLayoutManager(layoutManager_manual);

    }

    /**
     * Delivered on the main thread; stores the budgeted quantity and unit of measure that the
     * Hybrid rows later pass to HybridUpdateScheduleActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskMessageEvent(TaskDetailEvent event) {
        displayVal_budgeted_qty = event.getDisplayVal_budgeted_qty();
        displayVal_uom = event.getDisplayVal_uom();
    }


    /**
     * Fills the six date fields. It runs after the first load, and again after each successful
     * actual start or finish update.
     */
    @Override
    public void taskScheduleDetailView(TaskScheduleDetailsResponse taskScheduleDetailsResponse) {

        // Concatenating with "" turns a null date into the text "null", which dateFormat maps to
        // "Not Set"; a null start therefore shows "Not Set" instead of failing.
        String planned_start_str = taskScheduleDetailsResponse.getPlannedStartDate() + "";
        String planned_finish_str = taskScheduleDetailsResponse.getPlannedFinishDate() + "";
        String forecasted_start_str = taskScheduleDetailsResponse.getForecastStartDate() + "";
        String forecasted_finish_str = taskScheduleDetailsResponse.getForecastFinishDate() + "";
        String actual_start_str = taskScheduleDetailsResponse.getActualStartDate() + "";
        String actual_finish_str = taskScheduleDetailsResponse.getActualFinishDate() + "";

        planned_start.setText(dateFormat(planned_start_str));
        planned_finish.setText(dateFormat(planned_finish_str));
        forecasted_start.setText(dateFormat(forecasted_start_str));
        forecasted_finish.setText(dateFormat(forecasted_finish_str));
        actual_start.setText(dateFormat(actual_start_str));
        actual_finish.setText(dateFormat(actual_finish_str));

        // This callback ends the schedule request; the rule requests dismiss the same dialog in
        // their own callbacks.
        pd.dismiss();

    }

    /**
     * Compares case-insensitively with the text "null" produced by the + "" conversions; anything
     * else goes to commonService.DateParsor for display. The actual-date click handlers later
     * parse this output back by splitting on '/'.
     */
    private String dateFormat(String date) {
        if (!"null".equalsIgnoreCase(date)) {
            return commonService.DateParsor(date);
        } else {
            return "Not Set";
        }
    }


    @Override
    public void taskScheduleDetailError(String error) {
        pd.dismiss();
    }

    /**
     * Shows the task's rule set name and records in preferences whether the rule set type equals
     * 2.
     */
    @Override
    public void taskProjectRuleListView(ProjectRuleListResponse projectRuleListResponse) {

        // An empty list shows "No Rule Set Available" and leaves the "ruleSetType2" preference
        // unchanged.
        if (projectRuleListResponse.getProjectRules().size() == 0) {
            ruleset.setText("No Rule Set Available");
        }
        // Each rule set overwrites both the preference and the label, so the last entry wins: for
        // types [2, 1] the preference ends as "false" and the label shows the second rule set's
        // name.
        for (int i = 0; i < projectRuleListResponse.getProjectRules().size(); i++) {

            String DisplayRuleSet = projectRuleListResponse.getProjectRules().get(i).getRuleSetName();

            // The flag is stored as the strings "true"/"false", not a boolean, so readers must
            // compare text.
            if (projectRuleListResponse.getProjectRules().get(i).getRuleSetType() == 2) {
                editor = sharedpreferences.edit();
                editor.putString("ruleSetType2", "true");
                editor.apply();
            } else {
                editor = sharedpreferences.edit();
                editor.putString("ruleSetType2", "false");
                editor.apply();
            }

            ruleset.setText(DisplayRuleSet);
            if (DisplayRuleSet.equalsIgnoreCase("date")) {
            }
        }

        pd.dismiss();

    }

    @Override
    public void taskProjectRuleListError(String error) {
        pd.dismiss();
    }

    /**
     * Builds the rule lists for the current capture mode and attaches adapters. Only the branch
     * whose name matches displayVal (case-insensitive) runs; any other value shows no rules.
     */
    @Override
    public void taskRuleDetailsView(TaskRuleDetailsResponse taskRuleDetailsResponse) {

        // Copied into a new list, so the adapters hold the fragment's copy and not the response's
        // list.
        taskRulesInfos = new ArrayList<>(taskRuleDetailsResponse.getTaskRulesInfo());
        // Records "ProjectRuleListSizeZero" as "true" or "false" text on every call; an empty
        // response also reveals the no-data message for the project list.
        if (taskRuleDetailsResponse.getTaskRulesInfo().size() == 0) {
            no_data_projects_tv.setVisibility(View.VISIBLE);

            editor = sharedpreferences.edit();
            editor.putString("ProjectRuleListSizeZero", "true");
            editor.apply();

        } else {
            editor = sharedpreferences.edit();
            editor.putString("ProjectRuleListSizeZero", "false");
            editor.apply();
        }
        if (displayVal.equalsIgnoreCase("No Rule Set Available")) {

        }

        // "Date" mode splits rules by their type text into the manual and project lists and shows
        // them with ScheduleAdapter, whose rows let the user pick an actual finish date directly.
        if (displayVal.equalsIgnoreCase("Date")) {
            edit.setVisibility(View.VISIBLE);
            // Hides the task-level edit button when the task is complete. "100" gives progress
            // 100, and "99.95" fails the first test (progress 99) but passes the second.
            if (progress == 100 || prgrss >= 99.9) {
                edit.setVisibility(View.GONE);
            }
            if (taskRulesInfos.size() > 0) {
                for (int i = 0; i < taskRulesInfos.size(); i++) {
                    // Rules whose type text is neither "Manual Rules" nor "Project Rules" go into
                    // neither list.
                    if (taskRulesInfos.get(i).getRuleTypeText().equalsIgnoreCase("Manual Rules")) {
                        // The manual and project lists are added to, never cleared, on each call.
                        taskRulesInfos_manual.add(taskRulesInfos.get(i));
                    } else if (taskRulesInfos.get(i).getRuleTypeText().equalsIgnoreCase("Project Rules")) {
                        taskRulesInfos_project.add(taskRulesInfos.get(i));
                    }
                }
                // The manual heading is shown either way; only the empty-list message depends on
                // the count.
                if (taskRulesInfos_manual.size() == 0) {
                    manual_rule_heading.setVisibility(View.VISIBLE);
                    no_data_projects_tv_manual.setVisibility(View.VISIBLE);
                } else {
                    manual_rule_heading.setVisibility(View.VISIBLE);
                }
                if (taskRulesInfos_project.size() == 0) {
                    no_data_projects_tv.setVisibility(View.VISIBLE);
                }

                // Both adapters are built even if a list is empty; whether each is attached
                // depends on the loop below.
                scheduleAdapter_manual = new ScheduleAdapter(taskRulesInfos_manual);
                ScheduleAdapter adapter = new ScheduleAdapter(taskRulesInfos_project);


                // An adapter is attached only if at least one rule of that type exists, and it is
                // set again for every further match. With no project rules the project
                // RecyclerView keeps no adapter, and only the no-data text shows.
                for (int i = 0; i < taskRulesInfos.size(); i++) {
                    if (taskRulesInfos.get(i).getRuleTypeText().equalsIgnoreCase("Manual Rules")) {
                        recyclerView_manual.setAdapter(scheduleAdapter_manual);
                        scheduleAdapter_manual.notifyDataSetChanged();
                    } else if (taskRulesInfos.get(i).getRuleTypeText().equalsIgnoreCase("Project Rules")) {
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                }


            }
        }

        // "Quantity" mode shows top-level rules only: parent id -1 goes to the project list and -2
        // to the manual list. Child rules stay in taskRulesInfos, where the adapter looks them up
        // by parent id.
        if (displayVal.equalsIgnoreCase("Quantity")) {
            taskRulesInfosFiltered = new ArrayList<>();
            if (taskRulesInfos.size() > 0) {
                for (int i = 0; i < taskRulesInfos.size(); i++) {
                    // equals is used because getParentRuleId returns an object; an Integer rule id
                    // matches the boxed -1, and a null parent id would throw here.
                    if (taskRulesInfos.get(i).getParentRuleId().equals(-1)) {
                        // Each row is a new TaskRulesInfo holding only the copied fields. The
                        // project copy carries no earned value, which the "Projects" path of
                        // QuantityScheduleAdapter never reads from the row itself.
                        TaskRulesInfo taskRulesInfo = new TaskRulesInfo();

                        taskRulesInfo.setRuleName(taskRulesInfos.get(i).getRuleName());
                        taskRulesInfo.setPlannedFinishDate(taskRulesInfos.get(i).getPlannedFinishDate());
                        taskRulesInfo.setForecastFinishDate(taskRulesInfos.get(i).getForecastFinishDate());
                        taskRulesInfo.setPercentage(taskRulesInfos.get(i).getPercentage());
                        taskRulesInfo.setForecastedQuantity(taskRulesInfos.get(i).getForecastedQuantity());
                        taskRulesInfo.setAchievedQuantity(taskRulesInfos.get(i).getAchievedQuantity());
                        taskRulesInfo.setParentRuleId(taskRulesInfos.get(i).getParentRuleId());
                        taskRulesInfo.setRuleID(taskRulesInfos.get(i).getRuleID());
                        taskRulesInfo.setActualFinishDate(taskRulesInfos.get(i).getActualFinishDate());
                        taskRulesInfosFiltered.add(taskRulesInfo);
                    }
                    // Checked separately from -1, so a rule goes into at most one list; ids other
                    // than -1 and -2 belong to neither, and those rules only appear as children.
                    if (taskRulesInfos.get(i).getParentRuleId().equals(-2)) {
                        TaskRulesInfo taskRulesInfo = new TaskRulesInfo();

                        taskRulesInfo.setRuleName(taskRulesInfos.get(i).getRuleName());
                        taskRulesInfo.setPlannedFinishDate(taskRulesInfos.get(i).getPlannedFinishDate());
                        taskRulesInfo.setForecastFinishDate(taskRulesInfos.get(i).getForecastFinishDate());
                        taskRulesInfo.setPercentage(taskRulesInfos.get(i).getPercentage());
                        taskRulesInfo.setForecastedQuantity(taskRulesInfos.get(i).getForecastedQuantity());
                        taskRulesInfo.setAchievedQuantity(taskRulesInfos.get(i).getAchievedQuantity());
                        taskRulesInfo.setParentRuleId(taskRulesInfos.get(i).getParentRuleId());
                        taskRulesInfo.setRuleID(taskRulesInfos.get(i).getRuleID());
                        taskRulesInfo.setActualFinishDate(taskRulesInfos.get(i).getActualFinishDate());
                        // The manual copy keeps its earned value because a manual rule with no
                        // children shows its own earned value in the expanded area.
                        taskRulesInfo.setEarnedValue(taskRulesInfos.get(i).getEarnedValue());
                        taskRulesInfosFiltered_manual.add(taskRulesInfo);
                    }
                }

                if (taskRulesInfosFiltered_manual.size() == 0) {
                    manual_rule_heading.setVisibility(View.VISIBLE);
                    no_data_projects_tv_manual.setVisibility(View.VISIBLE);
                } else {
                    manual_rule_heading.setVisibility(View.VISIBLE);
                }
                if (taskRulesInfosFiltered.size() == 0) {
                    no_data_projects_tv.setVisibility(View.VISIBLE);
                }


                // The full list is passed so rows can find their children; the third argument
                // picks the child-display path inside QuantityScheduleAdapter.
                QuantityScheduleAdapter adapter = new QuantityScheduleAdapter(taskRulesInfos, taskRulesInfosFiltered, "Projects");
                // This local QuantityScheduleAdapter shadows the ScheduleAdapter field of the same
                // name, so the field keeps any "Date"-mode adapter.
                QuantityScheduleAdapter scheduleAdapter_manual = new QuantityScheduleAdapter(taskRulesInfos, taskRulesInfosFiltered_manual, "manual");
                // As in "Date" mode, each RecyclerView gets its adapter only if the full list
                // holds a rule with the matching type text.
                for (int i = 0; i < taskRulesInfos.size(); i++) {
                    if (taskRulesInfos.get(i).getRuleTypeText().equalsIgnoreCase("Manual Rules")) {
                        recyclerView_manual.setAdapter(scheduleAdapter_manual);
                        scheduleAdapter_manual.notifyDataSetChanged();
                    } else if (taskRulesInfos.get(i).getRuleTypeText().equalsIgnoreCase("Project Rules")) {
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        }

        // "Percentage" mode uses the same -1/-2 split as "Quantity" but copies no quantities, and
        // shows each rule's percentage and earned value through PercentageScheduleAdapter.
        if (displayVal.equalsIgnoreCase("Percentage")) {
            taskRulesInfosFiltered = new ArrayList<>();
            if (taskRulesInfos.size() > 0) {
                for (int i = 0; i < taskRulesInfos.size(); i++) {
                    // Copies name, percentage, the three finish dates, parent id, rule id and
                    // earned value; the edit button later sends the earned value on as
                    // "earnedPercentage".
                    if (taskRulesInfos.get(i).getParentRuleId().equals(-1)) {
                        TaskRulesInfo taskRulesInfo = new TaskRulesInfo();

                        taskRulesInfo.setRuleName(taskRulesInfos.get(i).getRuleName());
                        taskRulesInfo.setPercentage(taskRulesInfos.get(i).getPercentage());
                        taskRulesInfo.setPlannedFinishDate(taskRulesInfos.get(i).getPlannedFinishDate());
                        taskRulesInfo.setForecastFinishDate(taskRulesInfos.get(i).getForecastFinishDate());
                        taskRulesInfo.setActualFinishDate(taskRulesInfos.get(i).getActualFinishDate());
                        taskRulesInfo.setParentRuleId(taskRulesInfos.get(i).getParentRuleId());
                        taskRulesInfo.setRuleID(taskRulesInfos.get(i).getRuleID());
                        taskRulesInfo.setEarnedValue(taskRulesInfos.get(i).getEarnedValue());
                        taskRulesInfosFiltered.add(taskRulesInfo);
                    }
                    if (taskRulesInfos.get(i).getParentRuleId().equals(-2)) {
                        TaskRulesInfo taskRulesInfo = new TaskRulesInfo();

                        taskRulesInfo.setRuleName(taskRulesInfos.get(i).getRuleName());
                        taskRulesInfo.setPercentage(taskRulesInfos.get(i).getPercentage());
                        taskRulesInfo.setPlannedFinishDate(taskRulesInfos.get(i).getPlannedFinishDate());
                        taskRulesInfo.setForecastFinishDate(taskRulesInfos.get(i).getForecastFinishDate());
                        taskRulesInfo.setActualFinishDate(taskRulesInfos.get(i).getActualFinishDate());
                        taskRulesInfo.setParentRuleId(taskRulesInfos.get(i).getParentRuleId());
                        taskRulesInfo.setRuleID(taskRulesInfos.get(i).getRuleID());
                        taskRulesInfo.setEarnedValue(taskRulesInfos.get(i).getEarnedValue());
                        taskRulesInfosFiltered_manual.add(taskRulesInfo);
                    }
                }
                // Same visibility rule as the other modes: the manual heading always shows, and
                // the empty-list text appears only when no -2 rules were found.
                if (taskRulesInfosFiltered_manual.size() == 0) {
                    manual_rule_heading.setVisibility(View.VISIBLE);
                    no_data_projects_tv_manual.setVisibility(View.VISIBLE);
                } else {
                    manual_rule_heading.setVisibility(View.VISIBLE);
                }
                if (taskRulesInfosFiltered.size() == 0) {
                    no_data_projects_tv.setVisibility(View.VISIBLE);
                }

                // Both adapters share the full list for child lookup; each renders only its own
                // filtered rows.
                PercentageScheduleAdapter adapter = new PercentageScheduleAdapter(taskRulesInfos, taskRulesInfosFiltered);
                PercentageScheduleAdapter scheduleAdapter_manual = new PercentageScheduleAdapter(taskRulesInfos, taskRulesInfosFiltered_manual);
                for (int i = 0; i < taskRulesInfos.size(); i++) {
                    if (taskRulesInfos.get(i).getRuleTypeText().equalsIgnoreCase("Manual Rules")) {
                        recyclerView_manual.setAdapter(scheduleAdapter_manual);
                        scheduleAdapter_manual.notifyDataSetChanged();
                    } else if (taskRulesInfos.get(i).getRuleTypeText().equalsIgnoreCase("Project Rules")) {
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }


            }
        }

        // "Hybrid" mode shows only parent-id -1 rules in the project RecyclerView; it builds no
        // manual list and does not touch the no-data texts.
        if (displayVal.equalsIgnoreCase("Hybrid")) {

            taskRulesInfosFiltered = new ArrayList<>();
            if (taskRulesInfos.size() > 0) {
                for (int i = 0; i < taskRulesInfos.size(); i++) {
                    // Copies the earned value and the remaining quantity because
                    // HybridUpdateScheduleActivity receives both as extras.
                    if (taskRulesInfos.get(i).getParentRuleId().equals(-1)) {
                        TaskRulesInfo taskRulesInfo = new TaskRulesInfo();

                        taskRulesInfo.setRuleName(taskRulesInfos.get(i).getRuleName());
                        taskRulesInfo.setEarnedValue(taskRulesInfos.get(i).getEarnedValue());
                        taskRulesInfo.setPlannedFinishDate(taskRulesInfos.get(i).getPlannedFinishDate());
                        taskRulesInfo.setForecastFinishDate(taskRulesInfos.get(i).getForecastFinishDate());
                        taskRulesInfo.setActualFinishDate(taskRulesInfos.get(i).getActualFinishDate());
                        taskRulesInfo.setParentRuleId(taskRulesInfos.get(i).getParentRuleId());
                        taskRulesInfo.setRuleID(taskRulesInfos.get(i).getRuleID());
                        taskRulesInfo.setAchievedQuantity(taskRulesInfos.get(i).getAchievedQuantity());
                        taskRulesInfo.setRemainingQuantity(taskRulesInfos.get(i).getRemainingQuantity());
                        taskRulesInfosFiltered.add(taskRulesInfo);
                    }
                }

                // Attached as soon as any -1 rule exists, without checking the type text as the
                // other modes do.
                HybridScheduleAdapter adapter = new HybridScheduleAdapter(taskRulesInfos, taskRulesInfosFiltered);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }

        // Dismissed whichever branch ran, including when displayVal matched none of the four
        // modes.
        pd.dismiss();

    }

    @Override
    public void taskRuleDetailsError(String error) {
        pd.dismiss();
    }

    /**
     * Result of a rule's actual finish update from ScheduleAdapter. Success only shows a toast,
     * because the row already shows the picked date.
     */
    @Override
    public void updateTaskView(UpdateTaskResponse updateTaskResponse) {

        // Starts empty so that a missing or empty error list counts as success.
        String errorMsg = "";
        try {
            // A null list throws NullPointerException and an empty one IndexOutOfBoundsException;
            // both are caught and errorMsg stays "".
            errorMsg = updateTaskResponse.getErrorMsg().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the first error message is checked; an empty first entry counts as success even if
        // later entries hold text.
        if (errorMsg.equalsIgnoreCase("")) {
            pd.dismiss();
            Toast.makeText(getContext(), "Updated Successfully", Toast.LENGTH_LONG).show();
        } else {
            pd.dismiss();
            new CustomHtmlDialog(getContext(), errorMsg).show();
            // Detaching and re-attaching destroys and recreates the view, so onCreateView runs
            // again and reloads everything from the server, replacing the row's locally changed
            // date with the stored one.
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }

    }

    @Override
    public void updateTaskError(String error) {
        pd.dismiss();
    }

    /**
     * Handles the actual start update; on success it reloads only the schedule dates, not the
     * rules.
     */
    @Override
    public void updateActualStartDateView(UpdateTaskCompletionResponse updateTaskCompletionResponse) {
        // Dismissed first because the reload below does not show the dialog again;
        // taskScheduleDetailView dismisses it again, which does nothing if it is already hidden.
        pd.dismiss();
        String errorMsg = "";
        try {
            errorMsg = updateTaskCompletionResponse.getErrorMsg().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (errorMsg.equalsIgnoreCase("")) {
            commonService.showToast(getString(R.string.Str_Actual_Start_Update_Successfully), getContext());

            // The new presenter replaces the one made in onCreateView, and later requests use it.
            // The reload goes through getTaskScheduleDetail_api1 so the actual date fields show
            // the server's stored value.
            taskSchedulePresenter = new TaskSchedulePresenter(this);
            taskSchedulePresenter.getTaskScheduleDetail_api1(Task_Id + "");

        } else {
            new CustomHtmlDialog(getContext(), errorMsg).show();
        }
    }

    @Override
    public void updateActualStartDateError(String error) {
        pd.dismiss();
    }

    /**
     * Same flow as the start update, for the actual finish date, with its own success message.
     */
    @Override
    public void updateActualFinishDateView(UpdateTaskCompletionResponse updateTaskCompletionResponse) {
        pd.dismiss();
        String errorMsg = "";
        try {
            errorMsg = updateTaskCompletionResponse.getErrorMsg().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (errorMsg.equalsIgnoreCase("")) {
            commonService.showToast(getString(R.string.Str_Actal_Finish_Date_Updated_Sucessfully), getContext());
            taskSchedulePresenter = new TaskSchedulePresenter(this);
            taskSchedulePresenter.getTaskScheduleDetail_api1(Task_Id + "");
        } else {
            new CustomHtmlDialog(getContext(), errorMsg).show();
        }
    }

    @Override
    public void updateActualFinishDateError(String error) {
        pd.dismiss();
    }

    /**
     * Reads the task's property list. Two descriptions matter, both matched case-insensitively:
     * "Percentage of Completion" sets prgrss and progress, and "Progress Captured As" sets the
     * capture mode and starts the three loads.
     */
    @Override
    public void taskDetailViewResponse(DisplayTaskDetailsResponse displayTaskDetailsResponse) {
        pd.dismiss();

        // Properties are handled in list order. Each "Progress Captured As" entry starts one batch
        // of three requests, so two such entries start two batches.
        for (int i = 0; i < displayTaskDetailsResponse.getTaskProperties().size(); i++) {
            String getFieldDescription = displayTaskDetailsResponse.getTaskProperties().get(i).getFieldDescription();
            if (getFieldDescription.equalsIgnoreCase("Percentage of Completion")) {
                // This local variable hides the displayVal field, so the completion value never
                // overwrites the capture mode.
                String displayVal = displayTaskDetailsResponse.getTaskProperties().get(i).getDisplayValue();

                // An empty value leaves prgrss and progress unchanged (0 on first load); a
                // non-numeric value throws NumberFormatException, which this method does not
                // catch.
                if (!displayVal.equalsIgnoreCase("")) {
                    prgrss = Double.parseDouble(displayVal);
                    // The cast truncates: 42.7 becomes 42 and 99.95 becomes 99, which is why
                    // completion tests also check the unrounded prgrss.
                    progress = (int) prgrss;
                }
            }

            if (getFieldDescription.equalsIgnoreCase("Progress Captured As")) {
                // Assigns the field. taskRuleDetailsView reads it to choose the adapter layout, so
                // a value other than the four mode names shows no rule rows.
                displayVal = displayTaskDetailsResponse.getTaskProperties().get(i).getDisplayValue();

                if (!commonService.checkConnection()) {
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
                } else {
                    // Shown again because the first line of this method dismissed it; each of the
                    // three callbacks dismisses it.
                    pd.show();
                    taskSchedulePresenter.getTaskScheduleDetail_api1(Task_Id + "");
                    taskSchedulePresenter.getProjectRuleList_api2(Task_Id + "");
                    taskSchedulePresenter.getTaskRuleDetails_api3(Task_Id + "");
                }
            }
        }
    }

    @Override
    public void taskDetailViewError(String error) {
        pd.dismiss();
    }

    /**
     * Sticky subscriber with an empty body; it only consumes delivered MessageEvents.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * Adapter for "Date" mode. Each row shows a rule's name, planned percentage and three finish
     * dates, and opens a picker when the actual date is tapped. The picked date is sent at once
     * through getUpdateTask_api4, whose result arrives in updateTaskView.
     */
    public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {
        /**
         * This list is the fragment's manual or project list itself, not a copy, so the actual
         * date written in onDateSet is visible to the fragment too.
         */
        List<TaskRulesInfo> taskRulesInfos;
        String raw_date;
        Calendar myCalendar;
        DatePickerDialog.OnDateSetListener date;
        /**
         * Position of the row whose picker was opened last. The single date listener reads it when
         * the user confirms, and every row of this adapter shares it.
         */
        int pos;

        public ScheduleAdapter(List<TaskRulesInfo> taskRulesInfos) {
            this.taskRulesInfos = taskRulesInfos;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_schedule_row_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Rebinds text and replaces the adapter-wide date listener on every bind, so the listener
         * in use is the one from the latest bind; it reads the shared pos, so it still updates the
         * row that was tapped.
         */
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

            // Rule names equal to the text "null" (any case), as well as real nulls the view would
            // print, show as "Not Set".
            if (!"null".equalsIgnoreCase(taskRulesInfos.get(position).getRuleName())) {
                holder.RuleName.setText(taskRulesInfos.get(position).getRuleName());
            } else {
                holder.RuleName.setText("Not Set");
            }
            // A null planned percentage concatenates to "null" and shows "Not Set"; 25 shows as
            // "25 %".
            if (!"null".equalsIgnoreCase(taskRulesInfos.get(position).getPlannedPercentage() + "")) {
                String earnedPercentage = taskRulesInfos.get(position).getPlannedPercentage() + " %";
                holder.plannedpercentage.setText(earnedPercentage);
            } else {
                holder.plannedpercentage.setText("Not Set");
            }
            // dateFormatter maps the "null" text from a null date to "Not Set"; other values go
            // through commonService.DateParsorFullFormat, whose "dd-MMM-yyyy time" shape the click
            // handlers parse back.
            holder.planned_date.setText(dateFormatter(taskRulesInfos.get(position).getPlannedFinishDate() + ""));

            holder.forecast_date.setText(dateFormatter(taskRulesInfos.get(position).getForecastFinishDate() + ""));

            holder.actual_date.setText(dateFormatter(taskRulesInfos.get(position).getActualFinishDate() + ""));
            // A new Calendar on each bind; the listener below reads this field when it fires, so
            // it uses whichever Calendar the latest bind created.
            myCalendar = Calendar.getInstance();

            // Runs when a picker opened from any row is confirmed. It sends the update, then
            // writes the date into the row at pos so the list shows it without waiting for the
            // server.
            date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    // Same server format as the fragment's own listener, trailing space included;
                    // the time of day is when this Calendar was created in onBindViewHolder.
                    String Actual_str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ", Locale.getDefault()).format(myCalendar.getTime());

                    // When offline it returns before the row is changed, so the list keeps the old
                    // date.
                    if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
                        return;
                    } else {
                        pd.show();
                        // Uses the rule id of the row at pos and the fragment's Task_Id; pd stays
                        // visible until updateTaskView or updateTaskError dismisses it.
                        taskSchedulePresenter.getUpdateTask_api4(Task_Id + "", taskRulesInfos.get(pos).getRuleID() + "", Actual_str);
                    }

                    // Builds the display string "dd-MMM-yyyy hh:mm:ss a", which
                    // commonService.DateEncode turns back into the server's date form below.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a", Locale.getDefault());
                    raw_date = sdf.format(myCalendar.getTime());

                    // The encoded value is stored on the rule so dateFormatter renders it the same
                    // way as dates that came from the server.
                    String dateconverted = commonService.DateEncode(raw_date);
                    String date = dateFormatter(dateconverted);

                    // The row takes the chosen date at once and is redrawn once the request
                    // above has been sent.
                    taskRulesInfos.get(pos).setActualFinishDate(dateconverted);

                    notifyDataSetChanged();


                }

            };

            // Opens the picker on the date the row shows and records which row it belongs to.
            holder.actual_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Defaults to the fragment's calendar, which is today at view creation, when
                    // the row shows "Not Set".
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int month = calendar.get(Calendar.MONTH);
                    int year = calendar.get(Calendar.YEAR);
                    String str = holder.actual_date.getText().toString();

                    // Unlike the fragment's fields, an empty string is not excluded here, so the
                    // row must show either "Not Set" or a full date.
                    if (!str.equalsIgnoreCase("Not Set")) {
                        // Expects "dd-MMM-yyyy time": for "05-Mar-2021 10:15:00 AM" the day is 5,
                        // "Mar" goes to commonService.getMonth, and the year is the text between
                        // the last '-' and the first space (2021).
                        day = Integer.parseInt(str.substring(0, str.indexOf("-")));
                        month = commonService.getMonth(str.substring(str.indexOf("-") + 1, str.lastIndexOf("-")));
                        year = Integer.parseInt(str.substring(str.lastIndexOf("-") + 1, str.indexOf(" ")));
                    }

                    DatePickerDialog dialog = new DatePickerDialog(v.getContext(), date, year, month, day);
                    dialog.show();
                    // Set after show() but before the user can confirm, since onDateSet only runs
                    // when the dialog is confirmed later.
                    pos = position;

                }
            });

            // Handles taps on the right-hand drawable separately from ordinary clicks on the text.
            holder.actual_date.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Index 2 of getCompoundDrawables() is the right-hand drawable (the array is
                    // left, top, right, bottom); the row layout must give actual_date one.
                    final int DRAWABLE_RIGHT = 2;

                    // A tap on the right-hand drawable opens the date picker
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Compares the touch x with the field's width minus the drawable's width:
                        // with a 400 px field and a 48 px icon, lifts at x of 352 or more count as
                        // icon taps.
                        if (event.getX() >= (holder.actual_date.getWidth() - holder.actual_date.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {

                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            int month = calendar.get(Calendar.MONTH);
                            int year = calendar.get(Calendar.YEAR);

                            String str = holder.actual_date.getText().toString();

                            if (!str.equalsIgnoreCase("Not Set")) {
                                day = Integer.parseInt(str.substring(0, str.indexOf("-")));
                                month = commonService.getMonth(str.substring(str.indexOf("-") + 1, str.lastIndexOf("-")));
                                year = Integer.parseInt(str.substring(str.lastIndexOf("-") + 1, str.indexOf(" ")));
                            }

                            DatePickerDialog dialog = new DatePickerDialog(view.getContext(), date, year, month, day);
                            dialog.show();
                            pos = position;
                            // Returning true consumes the event, so the click listener does not
                            // open a second picker for the same tap.
                            return true;
                        }
                    }


                    // Other touches are left unconsumed, so the normal click listener still gets
                    // them.
                    return false;
                }
            });
        }

        /**
         * Builds a server-style date string from a date text parsed with the legacy
         * java.util.Date(String) constructor, which throws IllegalArgumentException on text it
         * cannot parse.
         */
        public String DateEncode(String actualexpDate) {

            // Formats as "/Date(<utc millis>+0000)/"
            Date date = new Date(actualexpDate);
            // Reads the parsed local wall-clock fields and rebuilds them as UTC, so 10:00 local in
            // any time zone becomes the millisecond value of 10:00 UTC. getYear() already counts
            // from 1900, which Date.UTC expects.
            date = new Date(Date.UTC(date.getYear(), date.getMonth(), date.getDate(), date.getHours(), date.getMinutes(), date.getSeconds()));
            long newDateMs = date.getTime();
            String time;


            time = ("/Date(" + newDateMs + "+0000)/");
            return time;
        }

        /**
         * Shared by all three date columns; callers pass value + "", so a null date arrives as
         * "null" and shows "Not Set".
         */
        private String dateFormatter(String date) {
            if (!"null".equalsIgnoreCase(date)) {
                return commonService.DateParsorFullFormat(date);
            } else {
                return "Not Set";
            }

        }

        /**
         * One row per rule in the list given to the constructor; rows added to that list after an
         * attach only appear after a notify call.
         */
        @Override
        public int getItemCount() {
            return taskRulesInfos.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView RuleName, plannedpercentage, planned_date, forecast_date, actual_date;

            public ViewHolder(@NonNull final View itemView) {
                super(itemView);

                RuleName = itemView.findViewById(R.id.RuleName);
                plannedpercentage = itemView.findViewById(R.id.plannedpercentage);
                planned_date = itemView.findViewById(R.id.planned_date);
                forecast_date = itemView.findViewById(R.id.forecast_date);
                actual_date = itemView.findViewById(R.id.actual_date);

            }

        }

    }


    /**
     * Adapter for "Hybrid" mode. Each row shows a top-level rule with its earned value and dates,
     * an expandable area listing its child rules' earned values and actual dates, and an edit
     * button that opens HybridUpdateScheduleActivity.
     */
    public class HybridScheduleAdapter extends RecyclerView.Adapter<HybridScheduleAdapter.ViewHolder> {

        List<TaskRulesInfo> taskRulesInfosFiltered;
        List<TaskRulesInfo> taskRulesInfos;
        /**
         * Expanded state per adapter position, defaulting to false; it survives rebinds but not a
         * new adapter.
         */
        private SparseBooleanArray expandState = new SparseBooleanArray();

        public HybridScheduleAdapter(List<TaskRulesInfo> taskRulesInfos, List<TaskRulesInfo> taskRulesInfosFiltered) {
            this.taskRulesInfos = taskRulesInfos;
            this.taskRulesInfosFiltered = taskRulesInfosFiltered;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hybrid_schedule_row_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Rebuilds the row's text, the child views and the expand state from the two lists on each
         * bind.
         */
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

            // Binding adds TextViews to the row's child layouts without removing old ones; keeping
            // the holder out of recycling stops a reused holder from gaining a second set.
            holder.setIsRecyclable(false);

            if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getRuleName())) {
                holder.RuleName.setText(taskRulesInfosFiltered.get(position).getRuleName());
            } else {
                holder.RuleName.setText("Not Set");
            }
            // The earned value is shown with a trailing space and no unit; null shows "Not Set".
            if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getEarnedValue() + "")) {
                String earnedPercentage = taskRulesInfosFiltered.get(position).getEarnedValue() + " ";
                holder.EarnedPercentage.setText(earnedPercentage);
            } else {
                holder.EarnedPercentage.setText("Not Set");
            }
            // The null test is on value + "", but dateFormatter receives the raw value, so
            // getPlannedFinishDate must return a String here.
            if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getPlannedFinishDate() + "")) {
                holder.planned_date.setText(dateFormatter(taskRulesInfosFiltered.get(position).getPlannedFinishDate()));
            } else {
                holder.planned_date.setText("Not Set");
            }
            if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getForecastFinishDate() + "")) {
                holder.forecast_date.setText(dateFormatter(taskRulesInfosFiltered.get(position).getForecastFinishDate()));
            } else {
                holder.forecast_date.setText("Not Set");
            }
            if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getActualFinishDate() + "")) {
                holder.actual_date.setText(dateFormatter(taskRulesInfosFiltered.get(position).getActualFinishDate() + ""));
            } else {
                holder.actual_date.setText("Not Set");
            }

            // Checks connectivity only when tapped; the extras come from the filtered row and from
            // the holder's displayed text.
            holder.edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
                    } else {
                        Intent intent = new Intent(v.getContext(), HybridUpdateScheduleActivity.class);
                        // Both values come from the last TaskDetailEvent and are null if none has
                        // arrived.
                        intent.putExtra("budgeted_quantity", displayVal_budgeted_qty);
                        intent.putExtra("task_uom", displayVal_uom);
                        intent.putExtra("taskId", Task_Id);
                        intent.putExtra("ruleid", taskRulesInfosFiltered.get(position).getRuleID());
                        intent.putExtra("ruleDesc", taskRulesInfosFiltered.get(position).getRuleName());
                        // The shown text is sent, so an unset date arrives as "Not Set" and not as
                        // a server date.
                        String actual_str = holder.actual_date.getText().toString();
                        String rule_name_str = holder.RuleName.getText().toString();
                        intent.putExtra("actual_dte", actual_str);
                        intent.putExtra("rule_name_str", rule_name_str);
                        // The earned value is sent under "quantity_achieved" and the remaining
                        // quantity under "remaining_quantity", both as text where null becomes
                        // "null".
                        intent.putExtra("quantity_achieved", taskRulesInfosFiltered.get(position).getEarnedValue() + "");
                        intent.putExtra("remaining_quantity", taskRulesInfosFiltered.get(position).getRemainingQuantity() + "");
                        startActivity(intent);
                    }
                }
            });

            // For each rule j, looks for a rule k that is j's parent and is also this row's rule.
            // A rule j is added once per k it matches: with A (id 10), B and C (parent 10), row A
            // gets two earned values, B's then C's.
            for (int j = 0; j < taskRulesInfos.size(); j++) {
                for (int k = 0; k < taskRulesInfos.size(); k++) {
                    if (taskRulesInfos.get(j).getParentRuleId().equals(taskRulesInfos.get(k).getRuleID())) {
                        // The nested search is quadratic in the full list size and runs on every
                        // bind of every row.
                        if (taskRulesInfosFiltered.get(position).getRuleID().equals(taskRulesInfos.get(k).getRuleID())) {
                            TextView textView = new TextView(getContext());
                            String str = taskRulesInfos.get(j).getEarnedValue() + " ";
                            textView.setText(str);
                            // Ids come from the child's index in the full list; child views in
                            // this row get j + 5 and j + 6.
                            textView.setId(j + 5);

                            holder.linear_earned.addView(textView);
                            // Larger text when commonService.getScreenSizes() exceeds 8, otherwise
                            // 12; the same rule is used for every dynamic child view in these
                            // adapters.
                            if (commonService.getScreenSizes() > 8) {
                                textView.setTextSize(18);
                            } else {
                                textView.setTextSize(12);
                            }
                            // A child without an actual finish date adds nothing to the date
                            // column, so the two columns can hold different numbers of entries.
                            if (!"null".equalsIgnoreCase(taskRulesInfos.get(j).getActualFinishDate() + "")) {
                                TextView Actualtextview = new TextView(getContext());

                                String strr = dateFormatter(taskRulesInfos.get(j).getActualFinishDate() + "");
                                Actualtextview.setText(strr);
                                Actualtextview.setId(j + 6);
                                if (commonService.getScreenSizes() > 8) {
                                    Actualtextview.setTextSize(18);
                                } else {
                                    Actualtextview.setTextSize(12);
                                }
                                holder.linear_actualdate.addView(Actualtextview);
                            }
                        }
                    }
                }
            }


            // Tells the expandable layout it lives in a RecyclerView before its expanded state is
            // set.
            holder.expandableLayout.setInRecyclerView(true);
            // Restores the state saved for this position; positions never toggled read false.
            holder.expandableLayout.setExpanded(expandState.get(position));
            holder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                @Override
                public void onPreOpen() {
                    // The arrow turns from 0 to 180 degrees on opening and back on closing, and
                    // the position's state is saved in expandState for rebinds.
                    createRotateAnimator(holder.buttonLayout, 0f, 180f).start();
                    expandState.put(position, true);
                    holder.underline1.setVisibility(View.GONE);
                }

                @Override
                public void onPreClose() {
                    createRotateAnimator(holder.buttonLayout, 180f, 0f).start();
                    expandState.put(position, false);
                    holder.underline1.setVisibility(View.VISIBLE);
                }
            });

            // Sets the arrow angle without animation so a rebound row matches its saved state.
            holder.buttonLayout.setRotation(expandState.get(position) ? 180f : 0f);
            holder.buttonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onClickButton(holder.expandableLayout);
                }
            });

        }

        /**
         * Same "null"-to-"Not Set" mapping as the other adapters, formatted with
         * commonService.DateParsorFullFormat.
         */
        private String dateFormatter(String date) {
            if (!"null".equalsIgnoreCase(date)) {
                return commonService.DateParsorFullFormat(date);
            } else {
                return "Not Set";
            }
        }


        /**
         * toggle() opens or closes the layout, which calls the onPreOpen or onPreClose listener
         * set during binding.
         */
        private void onClickButton(final ExpandableLayout expandableLayout) {
            expandableLayout.toggle();
        }

        /**
         * Animates the view's "rotation" property over 300 ms with an interpolator built by the
         * expandable-layout library's Utils.createInterpolator.
         */
        public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
            final ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
            animator.setDuration(300);
            animator.setInterpolator(Utils.createInterpolator(8));
            return animator;
        }

        @Override
        public int getItemCount() {
            // Counts only the top-level rows; child rules appear inside their parent's expandable
            // area.
            return taskRulesInfosFiltered.size();
        }

        /**
         * Holds references to every widget in hybrid_schedule_row_item, looked up once per holder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView RuleName, EarnedPercentage, planned_date, forecast_date, actual_date, edit_btn;
            RelativeLayout buttonLayout, mainParent;
            ExpandableLinearLayout expandableLayout;
            LinearLayout ln_child1, ln_child2, linear_actualdate, linear_earned;
            View underline1;

            public ViewHolder(@NonNull final View itemView) {
                super(itemView);

                RuleName = itemView.findViewById(R.id.RuleName);
                EarnedPercentage = itemView.findViewById(R.id.EarnedPercentage);
                planned_date = itemView.findViewById(R.id.planned_date);
                forecast_date = itemView.findViewById(R.id.forecast_date);
                actual_date = itemView.findViewById(R.id.actual_date);
                buttonLayout = itemView.findViewById(R.id.button);
                expandableLayout = itemView.findViewById(R.id.expandableLayout);
                underline1 = itemView.findViewById(R.id.underline1);
                edit_btn = itemView.findViewById(R.id.edit_btn);
                ln_child1 = itemView.findViewById(R.id.ln_child1);
                ln_child2 = itemView.findViewById(R.id.ln_child2);
                mainParent = itemView.findViewById(R.id.mainParent);
                linear_actualdate = itemView.findViewById(R.id.linear_actualdate);
                linear_earned = itemView.findViewById(R.id.linear_earned);
            }

        }
    }

    /**
     * Adapter for "Quantity" mode. Rows show a top-level rule's dates, percentage and quantities;
     * the expandable area lists earned values and actual dates of child rules, or of the rule
     * itself for a manual rule without children. Each row's edit button opens
     * TaskRuleForUpdateQuantityActivity.
     */
    public class QuantityScheduleAdapter extends RecyclerView.Adapter<QuantityScheduleAdapter.ViewHolder> {

        List<TaskRulesInfo> taskRulesInfosFiltered;
        List<TaskRulesInfo> taskRulesInfos;
        /**
         * Set to "Projects" or "manual" by taskRuleDetailsView; the bind method compares it
         * case-insensitively with "Projects" and "Manual" to choose the child-display path.
         */
        String from;
        private SparseBooleanArray expandState = new SparseBooleanArray();


        public QuantityScheduleAdapter(List<TaskRulesInfo> taskRulesInfos, List<TaskRulesInfo> taskRulesInfosFiltered, String from) {
            this.taskRulesInfos = taskRulesInfos;
            this.taskRulesInfosFiltered = taskRulesInfosFiltered;
            this.from = from;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quantity_schedule_row, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Fills fixed fields first, then the dynamic child views chosen by from, then the expand
         * state.
         */
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

            // Child TextViews are appended on each bind, so holders are kept out of recycling to
            // avoid duplicated children.
            holder.setIsRecyclable(false);
            if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getRuleName())) {
                holder.RuleName.setText(taskRulesInfosFiltered.get(position).getRuleName());
            } else {
                holder.RuleName.setText("Not Set");
            }
            if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getPlannedFinishDate() + "")) {
                holder.plannedfinishdate.setText(dateFormatter(taskRulesInfosFiltered.get(position).getPlannedFinishDate()));
            } else {
                holder.plannedfinishdate.setText("Not Set");
            }
            if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getActualFinishDate() + "")) {
                holder.actualfinishDate.setText(dateFormatter(taskRulesInfosFiltered.get(position).getActualFinishDate()));
            } else {
                holder.actualfinishDate.setText("Not Set");
            }
            if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getForecastFinishDate() + "")) {
                holder.forecastfinishDate.setText(dateFormatter(taskRulesInfosFiltered.get(position).getForecastFinishDate()));
            } else {
                holder.forecastfinishDate.setText("Not Set");
            }

            if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getPercentage() + "")) {
                String percentage = taskRulesInfosFiltered.get(position).getPercentage() + " ";
                holder.Percentage.setText(percentage);
            } else {
                holder.Percentage.setText("Not Set");
            }
            if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getForecastedQuantity() + "")) {
                String forecast = taskRulesInfosFiltered.get(position).getForecastedQuantity() + " ";
                holder.ForecastedQuantity.setText(forecast);
            } else {
                holder.ForecastedQuantity.setText("Not Set");
            }
            // Unlike the other fields, a null achieved quantity shows "0" and not "Not Set".
            if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getAchievedQuantity() + "")) {
                String quantity = taskRulesInfosFiltered.get(position).getAchievedQuantity() + " ";
                holder.AchievedQuantity.setText(quantity);
            } else {
                holder.AchievedQuantity.setText("0");
            }


            // Sends only the task id, rule id and rule name; the opened activity loads the rest
            // itself.
            holder.edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
                    } else {
                        Intent intent = new Intent(v.getContext(), TaskRuleForUpdateQuantityActivity.class);
                        intent.putExtra("taskId", Task_Id);
                        intent.putExtra("ruleid", taskRulesInfosFiltered.get(position).getRuleID());
                        intent.putExtra("ruleDesc", taskRulesInfosFiltered.get(position).getRuleName());
                        startActivity(intent);
                    }


                }
            });

            // "manual" passed by the fragment matches "Manual" because the comparison ignores
            // case.
            if (from.equalsIgnoreCase("Manual")) {
                // Counts the direct children of this row's rule in the full list to choose between
                // the two displays below.
                int size = 0;
                for (int i = 0; i < taskRulesInfos.size(); i++) {
                    if (taskRulesInfos.get(i).getParentRuleId().equals(taskRulesInfosFiltered.get(position).getRuleID())) {
                        size++;
                    }
                }
                // A manual rule with no children shows its own earned value and actual date, which
                // is why the -2 copy carries the earned value.
                if (size == 0) {
                    // The earned value is tested for a real null here, not for the "null" text
                    // used elsewhere.
                    if (taskRulesInfosFiltered.get(position).getEarnedValue() != null) {
                        TextView textView = new TextView(getContext());
                        String str = taskRulesInfosFiltered.get(position).getEarnedValue() + " ";
                        textView.setText(str);
                        if (commonService.getScreenSizes() > 8) {
                            textView.setTextSize(18);
                        } else {
                            textView.setTextSize(12);
                        }
                        holder.linear_earned.addView(textView);
                    }
                    if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getActualFinishDate() + "")) {
                        TextView Actualtextview = new TextView(getContext());

                        String strr = dateFormatter(taskRulesInfosFiltered.get(position).getActualFinishDate() + "");
                        Actualtextview.setText(strr);
                        if (commonService.getScreenSizes() > 8) {
                            Actualtextview.setTextSize(18);
                        } else {
                            Actualtextview.setTextSize(12);
                        }
                        holder.linear_actualdate.addView(Actualtextview);

                    }
                } else {
                    // With children, each child with a non-null earned value adds a view to the
                    // earned column, and each with an actual date adds one to the date column.
                    for (int ii = 0; ii < taskRulesInfos.size(); ii++) {
                        if (taskRulesInfos.get(ii).getParentRuleId().equals(taskRulesInfosFiltered.get(position).getRuleID())) {
                            if (taskRulesInfos.get(ii).getEarnedValue() != null) {
                                TextView textView = new TextView(getContext());
                                String str = taskRulesInfos.get(ii).getEarnedValue() + " ";
                                textView.setText(str);
                                textView.setId(ii + 5);
                                if (commonService.getScreenSizes() > 8) {
                                    textView.setTextSize(18);
                                } else {
                                    textView.setTextSize(12);
                                }
                                holder.linear_earned.addView(textView);
                            }
                            if (!"null".equalsIgnoreCase(taskRulesInfos.get(ii).getActualFinishDate() + "")) {
                                TextView Actualtextview = new TextView(getContext());

                                String strr = dateFormatter(taskRulesInfos.get(ii).getActualFinishDate() + "");
                                Actualtextview.setText(strr);
                                Actualtextview.setId(ii + 6);
                                if (commonService.getScreenSizes() > 8) {
                                    Actualtextview.setTextSize(18);
                                } else {
                                    Actualtextview.setTextSize(12);
                                }
                                holder.linear_actualdate.addView(Actualtextview);
                            }
                        }
                    }
                }
            }

            // Project rows list children only; a project rule with no children leaves both
            // expandable columns empty.
            if (from.equalsIgnoreCase("Projects")) {
                for (int j = 0; j < taskRulesInfos.size(); j++) {
                    if (taskRulesInfos.get(j).getParentRuleId().equals(taskRulesInfosFiltered.get(position).getRuleID())) {
                        TextView textView = new TextView(getContext());
                        String str = taskRulesInfos.get(j).getEarnedValue() + " ";
                        textView.setText(str);
                        // Ids are offset by 500 and 600 from the child's index, unlike the 5 and 6
                        // offsets in the manual path.
                        textView.setId(j + 500);
                        if (commonService.getScreenSizes() > 8) {
                            textView.setTextSize(18);
                        } else {
                            textView.setTextSize(12);
                        }
                        holder.linear_earned.addView(textView);
                        if (!"null".equalsIgnoreCase(taskRulesInfos.get(j).getActualFinishDate() + "")) {
                            TextView Actualtextview = new TextView(getContext());

                            String strr = dateFormatter(taskRulesInfos.get(j).getActualFinishDate() + "");
                            Actualtextview.setText(strr);
                            Actualtextview.setId(j + 600);
                            if (commonService.getScreenSizes() > 8) {
                                Actualtextview.setTextSize(18);
                            } else {
                                Actualtextview.setTextSize(12);
                            }
                            holder.linear_actualdate.addView(Actualtextview);
                        }
                    }
                }
            }

            // Restores and tracks the expanded state exactly as HybridScheduleAdapter does, keyed
            // by adapter position.
            holder.expandableLayout.setInRecyclerView(true);
            holder.expandableLayout.setExpanded(expandState.get(position));
            holder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                @Override
                public void onPreOpen() {
                    createRotateAnimator(holder.buttonLayout, 0f, 180f).start();
                    expandState.put(position, true);
                    holder.underline1.setVisibility(View.GONE);

                }

                @Override
                public void onPreClose() {
                    createRotateAnimator(holder.buttonLayout, 180f, 0f).start();
                    expandState.put(position, false);
                    holder.underline1.setVisibility(View.VISIBLE);

                }
            });

            holder.buttonLayout.setRotation(expandState.get(position) ? 180f : 0f);
            holder.buttonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onClickButton(holder.expandableLayout);
                }
            });

        }

        /**
         * Opens or closes the layout; the listener set during binding handles the arrow and the
         * saved state.
         */
        private void onClickButton(final ExpandableLayout expandableLayout) {
            expandableLayout.toggle();
        }


        @Override
        public int getItemCount() {
            return taskRulesInfosFiltered.size();
        }

        /**
         * Maps the "null" text to "Not Set" and passes everything else to
         * commonService.DateParsorFullFormat.
         */
        private String dateFormatter(String date) {
            if (!"null".equalsIgnoreCase(date)) {
                return commonService.DateParsorFullFormat(date);
            } else {
                return "Not Set";
            }
        }

        /**
         * Same 300 ms rotation animator as the other expandable adapters.
         */
        public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
            final ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
            animator.setDuration(300);
            animator.setInterpolator(Utils.createInterpolator(8));
            return animator;
        }

        /**
         * Caches the views of quantity_schedule_row, including the two LinearLayouts that the bind
         * method fills with child rows.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView RuleName, plannedfinishdate, actualfinishDate, forecastfinishDate, Percentage, ForecastedQuantity, AchievedQuantity, edit_btn;
            RelativeLayout buttonLayout, mainParent;
            ExpandableLinearLayout expandableLayout;
            LinearLayout ln_child1, ln_child2, linear_actualdate, linear_earned;
            View underline1;


            public ViewHolder(@NonNull final View itemView) {
                super(itemView);

                RuleName = itemView.findViewById(R.id.RuleName);
                plannedfinishdate = itemView.findViewById(R.id.plannedfinishdate);
                forecastfinishDate = itemView.findViewById(R.id.forecastfinishDate);
                Percentage = itemView.findViewById(R.id.Percentage);
                ForecastedQuantity = itemView.findViewById(R.id.ForecastedQuantity);
                AchievedQuantity = itemView.findViewById(R.id.AchievedQuantity);
                buttonLayout = itemView.findViewById(R.id.button);
                expandableLayout = itemView.findViewById(R.id.expandableLayout);
                underline1 = itemView.findViewById(R.id.underline1);
                edit_btn = itemView.findViewById(R.id.edit_btn);
                actualfinishDate = itemView.findViewById(R.id.actualfinishDate);
                ln_child1 = itemView.findViewById(R.id.ln_child1);
                ln_child2 = itemView.findViewById(R.id.ln_child2);
                linear_earned = itemView.findViewById(R.id.linear_earned);
                mainParent = itemView.findViewById(R.id.mainParent);
                linear_actualdate = itemView.findViewById(R.id.linear_actualdate);
            }

        }
    }

    /**
     * Adapter for "Percentage" mode. Rows show a top-level rule's percentage and finish dates,
     * expand to list child earned values and actual dates, and open
     * PercentageUpdateScheduleActivity from the edit button.
     */
    public class PercentageScheduleAdapter extends RecyclerView.Adapter<PercentageScheduleAdapter.ViewHolder> {
        List<TaskRulesInfo> taskRulesInfosFiltered;
        List<TaskRulesInfo> taskRulesInfos;

        private SparseBooleanArray expandState = new SparseBooleanArray();


        public PercentageScheduleAdapter(List<TaskRulesInfo> taskRulesInfos, List<TaskRulesInfo> taskRulesInfosFiltered) {
            this.taskRulesInfos = taskRulesInfos;
            this.taskRulesInfosFiltered = taskRulesInfosFiltered;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.percentage_schedule_row, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Same bind order as the other expandable adapters: fixed text, edit button, child views,
         * then expand state.
         */
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

            holder.setIsRecyclable(false);
            if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getRuleName())) {
                holder.RuleName.setText(taskRulesInfosFiltered.get(position).getRuleName());
            } else {
                holder.RuleName.setText("Not Set");
            }
            // The percentage is shown with a trailing space and no "%" sign; null shows "Not Set".
            if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getPercentage() + "")) {
                holder.Percentage.setText(taskRulesInfosFiltered.get(position).getPercentage() + " ");
            } else {
                holder.Percentage.setText("Not Set");
            }
            if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getPlannedFinishDate() + "")) {
                holder.plannedfinishdate.setText(dateFormatter(taskRulesInfosFiltered.get(position).getPlannedFinishDate()));
            } else {
                holder.plannedfinishdate.setText("Not Set");
            }
            if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getForecastFinishDate() + "")) {
                holder.forecastfinishDate.setText(dateFormatter(taskRulesInfosFiltered.get(position).getForecastFinishDate()));
            } else {
                holder.forecastfinishDate.setText("Not Set");
            }
            if (!"null".equalsIgnoreCase(taskRulesInfosFiltered.get(position).getActualFinishDate() + "")) {
                holder.ActualFinishDate.setText(dateFormatter(taskRulesInfosFiltered.get(position).getActualFinishDate() + ""));
            } else {
                holder.ActualFinishDate.setText("Not Set");
            }

            // Checks connectivity when tapped and passes the row's displayed actual date and name
            // together with the rule's earned value.
            holder.edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
                    } else {
                        Intent intent = new Intent(v.getContext(), PercentageUpdateScheduleActivity.class);
                        intent.putExtra("taskId", Task_Id);
                        intent.putExtra("ruleid", taskRulesInfosFiltered.get(position).getRuleID());
                        intent.putExtra("ruleDesc", taskRulesInfosFiltered.get(position).getRuleName());
                        String actual_str = holder.ActualFinishDate.getText().toString();
                        String rule_name_str = holder.RuleName.getText().toString();
                        // The earned value becomes text before it is sent, so a null value arrives
                        // as the text "null".
                        String earned_Percentage = taskRulesInfosFiltered.get(position).getEarnedValue() + "";
                        intent.putExtra("actual_dte", actual_str);
                        intent.putExtra("rule_name_str", rule_name_str);
                        intent.putExtra("earnedPercentage", earned_Percentage);
                        startActivity(intent);
                    }


                }
            });

            // Finds the children of this row's rule with the same nested parent search as
            // HybridScheduleAdapter, including one entry per matching k.
            for (int j = 0; j < taskRulesInfos.size(); j++) {
                for (int k = 0; k < taskRulesInfos.size(); k++) {
                    if (taskRulesInfos.get(j).getParentRuleId().equals(taskRulesInfos.get(k).getRuleID())) {
                        if (taskRulesInfosFiltered.get(position).getRuleID().equals(taskRulesInfos.get(k).getRuleID())) {
                            TextView textView = new TextView(getContext());
                            String str = taskRulesInfos.get(j).getEarnedValue() + " ";
                            textView.setText(str);
                            textView.setId(j + 5);
                            holder.linear_earned.addView(textView);
                            if (commonService.getScreenSizes() > 8) {
                                textView.setTextSize(18);
                            } else {
                                textView.setTextSize(12);
                            }
                            if (!"null".equalsIgnoreCase(taskRulesInfos.get(j).getActualFinishDate() + "")) {
                                TextView Actualtextview = new TextView(getContext());

                                String strr = dateFormatter(taskRulesInfos.get(j).getActualFinishDate() + "");
                                Actualtextview.setText(strr);
                                Actualtextview.setId(j + 6);
                                if (commonService.getScreenSizes() > 8) {
                                    Actualtextview.setTextSize(18);
                                } else {
                                    Actualtextview.setTextSize(12);
                                }
                                holder.linear_actualdate.addView(Actualtextview);
                            }
                        }
                    }
                }
            }

            // Expansion follows the same per-position scheme as the other two expandable adapters.
            holder.expandableLayout.setInRecyclerView(true);
            holder.expandableLayout.setExpanded(expandState.get(position));
            holder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                @Override
                public void onPreOpen() {
                    createRotateAnimator(holder.buttonLayout, 0f, 180f).start();
                    expandState.put(position, true);
                    holder.underline1.setVisibility(View.GONE);
                }

                @Override
                public void onPreClose() {
                    createRotateAnimator(holder.buttonLayout, 180f, 0f).start();
                    expandState.put(position, false);
                    holder.underline1.setVisibility(View.VISIBLE);
                }
            });

            holder.buttonLayout.setRotation(expandState.get(position) ? 180f : 0f);
            holder.buttonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onClickButton(holder.expandableLayout);
                }
            });
        }

        private void onClickButton(final ExpandableLayout expandableLayout) {
            expandableLayout.toggle();
        }


        public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
            final ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
            animator.setDuration(300);
            animator.setInterpolator(Utils.createInterpolator(8));
            return animator;
        }

        /**
         * Besides formatting for display, computes commonService.DateParsorValueTime for the same
         * input and writes it to the debug log under the tag "dddd"; only the DateParsorFullFormat
         * result is returned.
         */
        private String dateFormatter(String date) {
            if (!"null".equalsIgnoreCase(date)) {
                String newDate = commonService.DateParsorFullFormat(date);
                String abc = commonService.DateParsorValueTime(date);
                Log.d("dddd", abc + "\n");
                return newDate;
            } else {
                return "Not Set";
            }
        }

        @Override
        public int getItemCount() {
            return taskRulesInfosFiltered.size();
        }


        /**
         * Caches the views of percentage_schedule_row, including the two child LinearLayouts
         * filled during binding.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView RuleName, plannedfinishdate, ActualFinishDate, forecastfinishDate, Percentage, edit_btn;
            RelativeLayout buttonLayout, mainParent;
            ExpandableLinearLayout expandableLayout;
            LinearLayout ln_child1, ln_child2, linear_actualdate, linear_earned;
            View underline1;

            public ViewHolder(@NonNull final View itemView) {
                super(itemView);

                RuleName = itemView.findViewById(R.id.RuleName);
                Percentage = itemView.findViewById(R.id.Percentage);
                plannedfinishdate = itemView.findViewById(R.id.plannedfinishdate);
                forecastfinishDate = itemView.findViewById(R.id.forecastfinishDate);
                ActualFinishDate = itemView.findViewById(R.id.ActualFinishDate);
                buttonLayout = itemView.findViewById(R.id.button);
                expandableLayout = itemView.findViewById(R.id.expandableLayout);
                underline1 = itemView.findViewById(R.id.underline1);
                edit_btn = itemView.findViewById(R.id.edit_btn);
                ln_child1 = itemView.findViewById(R.id.ln_child1);
                ln_child2 = itemView.findViewById(R.id.ln_child2);
                mainParent = itemView.findViewById(R.id.mainParent);
                linear_actualdate = itemView.findViewById(R.id.linear_actualdate);
                linear_earned = itemView.findViewById(R.id.linear_earned);
            }

        }
    }


}
