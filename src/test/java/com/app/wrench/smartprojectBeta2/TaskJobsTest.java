/*
 * Tests the task features end to end under Robolectric, each test against a StubServer started
 * before it and stopped after it. A test logs in, walks from the home grid to a task folder or a
 * task screen, and acts through the real rows, dialogs and buttons. It then checks both what the
 * screens show and the records held in the server. Screens the app starts are taken from
 * Robolectric's started-intent queue and built by hand with that same intent. The static helpers
 * read the static server field, so they only work between start and stop.
 */
package com.app.wrench.smartprojectBeta2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.Tabs_Task.TaskDetailFragment;
import com.app.wrench.smartprojectBeta2.Tabs_Task.TaskRelatedFileFragment;
import com.app.wrench.smartprojectBeta2.Tabs_Task.TaskRelatedItemFragment;
import com.app.wrench.smartprojectBeta2.Tabs_Task.TaskRemarks;
import com.app.wrench.smartprojectBeta2.Tabs_Task.TaskScheduleFragment;
import com.app.wrench.smartprojectBeta2.holder.MyViewHolder3;
import com.app.wrench.smartprojectBeta2.model.Utilities.MobileObjectFieldSettings;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import server.StubServer;

/** The task jobs, each from the screen a user starts it from, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    /** A fresh stand-in for each test (the tests change its records); TaskRulesTest uses it too. */
    static StubServer server;

    /**
     * Each test starts a new server, so records changed by one test (completions, rule entries,
     * files) are not there for the next.
     */
    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        // Host.settle is called before the server is stopped, so whatever it still runs does so
        // while the server is still up.
        Host.settle();
        server.stop();
    }

    /**
     * The admin login that most tests use.
     */
    static TaskList openFolder() {
        return openFolder("admin", "admin123");
    }

    /** Logs in, then Home, "Task", and the tree's Construction > Site Works folder: its task list, loaded. */
    static TaskList openFolder(String user, String password) {
        // Session.logIn signs in against this test's server and hands back the home screen.
        HomePage home = Session.logIn(server, user, password);
        GridView grid = home.findViewById(R.id.grd_home);
        // The grid has no adapter until the home menu has loaded, so its cells cannot be read
        // before this wait.
        assertTrue(Host.pump(() -> grid.getAdapter() != null, 10000));
        // Each cell's view is built from the adapter so its label can be read; the cell labelled
        // "Task" gets a click, with its position passed as both position and id.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            if ("Task".equals(((TextView) item.findViewById(R.id.home_grid_item_text)).getText().toString()))
                grid.performItemClick(item, i, i);
        }
        // Host.follow turns the Task tap into the folder tree screen. The two taps that follow
        // walk to the folder, and a second follow gives the TaskList that the folder opens.
        Activity tree = Host.follow(home);
        click(tree, "Construction");
        click(tree, "Site Works");
        TaskList list = (TaskList) Host.follow(tree);
        // The adapter's count stays 0 until the first page of tasks has arrived, so a count above
        // 0 means the list has loaded.
        assertTrue("the folder's tasks load", Host.pump(() -> rows(list) > 0, 10000));
        return list;
    }

    /** Waits for a shown text in the activity and clicks the nearest view around it that takes clicks. */
    static void click(Activity a, String label) {
        // Each poll walks the whole window again, because the label may only be added once data
        // arrives.
        assertTrue("shows " + label, Host.pump(() -> text(a.getWindow().getDecorView(), label) != null, 10000));
        // The walk starts at the matching TextView and climbs its parents. performClick returns
        // true only when a click listener ran, so the first view that reacts, whether the text
        // itself or a row around it, gets the single tap.
        for (View v = text(a.getWindow().getDecorView(), label); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v.performClick()) return;
        // Reached when neither the text nor any parent has a click listener.
        throw new AssertionError("nothing to click for " + label);
    }

    /**
     * Gives 0 while the adapter is unset, so it can be polled before the list has loaded.
     */
    static int rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.task_recycler_view);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row at a position, laid out in a list tall enough to hold it. */
    static MyViewHolder3 row(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.task_recycler_view);
        // A RecyclerView binds only the rows that fit on screen. Measuring and laying it out at
        // 1080 by 20000 px makes every row of a page get a holder. Without this,
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        // Returns null if the position is past the end of the adapter.
        return (MyViewHolder3) rv.findViewHolderForAdapterPosition(position);
    }

    /** The task screen the user reaches by tapping the row at a position of folder 201's list. */
    static ActivityController<TaskDetailActivity> openTask(int position) {
        // Same as the three-argument form with the admin login.
        return openTask(position, "admin", "admin123");
    }

    static ActivityController<TaskDetailActivity> openTask(int position, String user, String password) {
        TaskList list = openFolder(user, password);
        // The tap goes to the row's whole layout, which starts TaskDetailActivity with the task's
        // id as the Task_Id extra.
        row(list, position).task_list_linear_layout.performClick();
        // The screen is built from the exact intent the list started, so it opens with the same
        // Task_Id extra the tap set.
        return Robolectric.buildActivity(TaskDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
    }

    /** The screen that an activity (or one of its tabs) started last, created and resumed. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T started(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // taken only once. The class check fails at once if the app opened some other screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Robolectric does not start the next screen by itself; setup() builds it with the intent
        // and takes it through create, start and resume.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(TaskDetailActivity a, Class<T> type) {
        // Returns the first fragment of the type that is attached to the activity's fragment
        // manager; a tab that was never added makes the test fail.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The TextView under root showing exactly this text, or null. */
    static TextView text(View root, String text) {
        // The match is exact and case-sensitive on the whole text, so values such as "80.0 " must
        // be given with their trailing space.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        // The search goes depth first, so the first match in child order is the one returned.
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The value shown under a property label on the task details tab. */
    static TextView property(TaskDetailActivity a, String label) {
        TextView l = text(tab(a, TaskDetailFragment.class).getView(), label);
        // The value is taken as the second child of the label's parent, which is how a property
        // row holds label and value. Returns null while the label is not shown yet, so it can be
        // polled.
        return l == null ? null : (TextView) ((ViewGroup) l.getParent()).getChildAt(1);
    }

    static JsonObject task(int id) {
        // The server's task record with this TaskID; for example, task(101) is the task in the
        // folder's first row.
        return server.find("tasks", "TaskID", id);
    }

    @Test
    public void listATaskFolderPageSearchAndOpenATask() {
        TaskList list = openFolder();
        // The folder holds 22 tasks and the list loads them 20 at a time.
        assertEquals("the first page holds 20 of the folder's 22 tasks", 20, rows(list));
        ((RecyclerView) list.findViewById(R.id.task_recycler_view)).scrollBy(0, 3000);
        assertTrue("the next page is added on scroll", Host.pump(() -> rows(list) == 22, 10000));
        assertEquals("Foundation>Excavate footings", row(list, 0).task_list_name.getText().toString());

        list.findViewById(R.id.linear_task_list_img_search).performClick();
        EditText search = list.findViewById(R.id.searchbar_edit_text);
        search.setText("pour");
        // Typing alone does not search; the keyboard's search action sends the text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("the search narrows the list", Host.pump(() -> rows(list) == 1, 10000));
        assertEquals("Foundation>Pour concrete", row(list, 0).task_list_name.getText().toString());

        row(list, 0).task_list_linear_layout.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        // "Pour concrete", the only match for "pour", is task 102, and its id reaches the detail
        // screen as the Task_Id extra.
        assertEquals(102, next.getIntExtra("Task_Id", -1));
    }

    @Test
    public void taskDetailsShowGroupedPropertiesAndTakeANewCompletion() {
        // Row 0 is task 101, as the server check at the end shows.
        TaskDetailActivity detail = openTask(0).get();
        // The test waits only for the completion property and reads the other properties straight
        // after it.
        assertTrue("the properties load", Host.pump(() -> property(detail, "Percentage of Completion") != null, 10000));
        assertEquals("Work In Progress", property(detail, "Task Status").getText().toString());
        assertEquals("TWR-1001", property(detail, "Project ID").getText().toString());
        assertTrue(text(tab(detail, TaskDetailFragment.class).getView(), "Budget Details") != null);
        assertEquals("20", property(detail, "Percentage of Completion").getText().toString());

        // Tapping the shown value opens a number picker dialog; its text field takes the new
        // value, and its OK button sends it.
        property(detail, "Percentage of Completion").performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.txt_numberpicker)).setText("45");
        picker.findViewById(R.id.btn_numberpicker_ok).performClick();
        assertTrue("the new completion shows", Host.pump(() -> property(detail, "Percentage of Completion") != null
                && property(detail, "Percentage of Completion").getText().toString().equals("45"), 10000));
        // The server record is checked as well as the screen, so a change that only shows on
        // screen fails the test.
        assertEquals(45.0, task(101).get("TaskPercentageCompletion").getAsDouble(), 0);
    }

    /**
     * Uses the same tall layout as row(), here for a list inside a tab, so cell() can reach every
     * position.
     */
    static RecyclerView list(Fragment tab, int id) {
        RecyclerView rv = tab.getView().findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    static TextView cell(RecyclerView rv, int position, int id) {
        // Throws a NullPointerException when the position has no holder, so the list must come
        // from list() to be laid out first.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void scheduleShowsRulesTakesActualDatesAndAManualProgress() {
        // Row 3 opens task 104, the task the server checks below look up.
        ActivityController<TaskDetailActivity> screen = openTask(3);
        TaskDetailActivity detail = screen.get();
        TaskScheduleFragment schedule = tab(detail, TaskScheduleFragment.class);
        // The wait re-runs list() each time, since the adapter is only set once the rules have
        // arrived.
        assertTrue("the rules load", Host.pump(() -> list(schedule, R.id.recycler_task_schedule_tab2).getAdapter() != null, 10000));
        RecyclerView rules = list(schedule, R.id.recycler_task_schedule_tab2);
        assertEquals(3, rules.getAdapter().getItemCount());
        assertEquals("Reviewed", cell(rules, 1, R.id.RuleName).getText().toString());
        // The planned share shows with one decimal place and a " %" suffix, as in "60.0 %".
        assertEquals("60.0 %", cell(rules, 1, R.id.plannedpercentage).getText().toString());
        assertEquals("Not Set", cell(rules, 1, R.id.actual_date).getText().toString());
        assertEquals("Drawing milestones", ((TextView) schedule.getView().findViewById(R.id.ruleset)).getText().toString());

        TextView finish = schedule.getView().findViewById(R.id.actual_finish);
        assertEquals("Not Set", finish.getText().toString());
        finish.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so (2025, 1, 10) picks 10 February 2025; the test checks
        // only the year.
        picker.updateDate(2025, 1, 10);
        // The positive button confirms the date, which is then sent to the server as the task's
        // actual finish.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the actual finish shows", Host.pump(() -> !finish.getText().toString().equals("Not Set"), 10000));
        assertTrue(finish.getText().toString().contains("2025"));
        assertTrue(task(104).has("ActualFinishDate"));

        schedule.getView().findViewById(R.id.edit).performClick();
        EditTaskSchedule edit = started(detail, EditTaskSchedule.class);
        // Waits for the screen's progress dialog pd to close before filling the fields; the result
        // of the wait is not checked.
        Host.pump(() -> !edit.pd.isShowing(), 10000);
        ((EditText) edit.findViewById(R.id.percentage)).setText("60");
        ((EditText) edit.findViewById(R.id.remarks)).setText("Reviewed by the client");
        edit.findViewById(R.id.btn_send).performClick();
        // The screen finishes once the server has accepted the update, so isFinishing marks the
        // end of the save.
        assertTrue("the update screen closes", Host.pump(edit::isFinishing, 10000));
        assertEquals(60.0, task(104).get("TaskPercentageCompletion").getAsDouble(), 0);

        // Pause then resume brings the task screen back as it would after the update screen
        // closes. The tab is looked up again before its lists are read.
        screen.pause().resume();
        TaskScheduleFragment again = tab(detail, TaskScheduleFragment.class);
        assertTrue("the new progress shows", Host.pump(() -> again.getView() != null
                && list(again, R.id.recycler_task_schedule_tab2_manual).getAdapter() != null, 10000));
        RecyclerView manual = list(again, R.id.recycler_task_schedule_tab2_manual);
        assertEquals("Manual progress", cell(manual, 0, R.id.RuleName).getText().toString());
        assertEquals("60.0 %", cell(manual, 0, R.id.plannedpercentage).getText().toString());
        // The actual finish set earlier now also shows as the actual date of the second rule.
        assertTrue(!cell(list(again, R.id.recycler_task_schedule_tab2), 1, R.id.actual_date).getText().toString().equals("Not Set"));
    }

    /** Opens the task at a list row, waits for its schedule and taps the first rule's edit button. */
    static <T extends Activity> T updateFirstRule(ActivityController<TaskDetailActivity> screen, Class<T> type) {
        TaskScheduleFragment schedule = tab(screen.get(), TaskScheduleFragment.class);
        assertTrue("the rules load", Host.pump(() -> list(schedule, R.id.recycler_task_schedule_tab2).getAdapter() != null, 10000));
        // The edit button on the first rule row opens the update screen that matches the rule's
        // type.
        cell(list(schedule, R.id.recycler_task_schedule_tab2), 0, R.id.edit_btn).performClick();
        // started() fails if the edit button opened a screen other than the type asked for.
        return started(screen.get(), type);
    }

    /** After the update screen closed: the task screen comes back and its first rule row. */
    static View firstRuleAfterReturn(ActivityController<TaskDetailActivity> screen) {
        // The pause and resume are needed so the schedule reloads with the rule as the server now
        // holds it.
        screen.pause().resume();
        TaskScheduleFragment schedule = tab(screen.get(), TaskScheduleFragment.class);
        assertTrue("the schedule reloads", Host.pump(() -> schedule.getView() != null
                && list(schedule, R.id.recycler_task_schedule_tab2).getAdapter() != null, 10000));
        // Returns the first rule's row view, which has already been laid out by list().
        return list(schedule, R.id.recycler_task_schedule_tab2).findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void percentageRuleTakesANewEarnedPercentage() {
        // Row 4 is task 105, whose first rule is the percentage rule "Formwork", earned at 50.0.
        ActivityController<TaskDetailActivity> screen = openTask(4);
        PercentageUpdateScheduleActivity update = updateFirstRule(screen, PercentageUpdateScheduleActivity.class);
        assertEquals("Formwork", ((TextView) update.findViewById(R.id.rule_name)).getText().toString());
        assertEquals("50.0", ((TextView) update.findViewById(R.id.earned_percentage)).getText().toString());
        ((EditText) update.findViewById(R.id.new_percentage)).setText("80");
        update.findViewById(R.id.btn_send_update_prcntge).performClick();
        assertTrue("the update screen closes", Host.pump(update::isFinishing, 10000));
        // The task's completion becomes 16.0 while the rule is now at 80, so the rule makes up
        // only part of the task's completion: 16 is a fifth of 80.
        assertEquals(16.0, task(105).get("TaskPercentageCompletion").getAsDouble(), 0);
        // The earned value shows as "80.0 " with a trailing space, and text() needs that exact
        // match.
        assertTrue(text(firstRuleAfterReturn(screen), "80.0 ") != null);

        // A rule that already has a finish date sends that date unless another is picked.
        assertEquals(PAST, sentWithShownFinishDate(screen, 4, PercentageUpdateScheduleActivity.class,
                R.id.new_percentage, "90", R.id.btn_send_update_prcntge));
    }

    /**
     * A finish date in the /Date(...)/ text form the server records use, compared as a string with
     * what the update sends.
     */
    static final String PAST = "/Date(1737244800000+0000)/";

    /** Gives the rule the PAST finish date, sends an update without picking a date; the date recorded. */
    static String sentWithShownFinishDate(ActivityController<TaskDetailActivity> screen, int ruleId,
                                          Class<? extends Activity> type, int valueField, String value, int send) {
        // The rule's record in the server gets the date directly, with no screen involved.
        server.find("taskRules", "RuleID", ruleId).addProperty("ActualFinishDate", PAST);
        // The reload makes the update screen open with the rule's PAST date already shown.
        firstRuleAfterReturn(screen);
        Activity update = updateFirstRule(screen, type);
        ((EditText) update.findViewById(valueField)).setText(value);
        update.findViewById(send).performClick();
        assertTrue("the update screen closes", Host.pump(update::isFinishing, 10000));
        // Every entry sent for a rule carries the rule's id as ParentRuleId; the last one is the
        // update just sent. If nothing was recorded, get(-1) throws.
        List<JsonObject> entries = server.where("taskRules", "ParentRuleId", ruleId);
        return StubServer.str(entries.get(entries.size() - 1), "ActualFinishDate");
    }

    @Test
    public void quantityRuleTakesAnAchievedQuantity() {
        // Row 2 is task 103, whose first rule is a quantity rule budgeted at 8.0 with 6.0
        // remaining.
        ActivityController<TaskDetailActivity> screen = openTask(2);
        TaskRuleForUpdateQuantityActivity update = updateFirstRule(screen, TaskRuleForUpdateQuantityActivity.class);
        // This screen fills its fields after loading, so the test waits for the rule name before
        // reading the quantities.
        assertTrue("the quantities load", Host.pump(() -> ((TextView) update.findViewById(R.id.rule_name)).getText().length() > 0, 10000));
        assertEquals("8.0", ((TextView) update.findViewById(R.id.budgeted_quantity)).getText().toString());
        assertEquals("6.0", ((TextView) update.findViewById(R.id.remaining_quantity)).getText().toString());
        ((EditText) update.findViewById(R.id.new_quantity)).setText("1.5");
        update.findViewById(R.id.btn_send_update_qty).performClick();
        assertTrue("the update screen closes", Host.pump(update::isFinishing, 10000));
        // Entering 1.5 achieved brings the task's remaining quantity from 6.0 to 4.5, since 6.0 -
        // 1.5 = 4.5.
        assertEquals(4.5, task(103).get("RemainingQuantity").getAsDouble(), 0);
        // The rule row then shows 3.5 achieved, which is the budget less what remains: 8.0 - 4.5 =
        // 3.5.
        assertEquals("3.5 ", ((TextView) firstRuleAfterReturn(screen).findViewById(R.id.AchievedQuantity)).getText().toString());
    }

    @Test
    public void hybridRuleTakesAnAchievedQuantity() {
        // Row 5 is task 106, whose first rule is the hybrid rule "Run 1 - basement".
        ActivityController<TaskDetailActivity> screen = openTask(5);
        HybridUpdateScheduleActivity update = updateFirstRule(screen, HybridUpdateScheduleActivity.class);
        assertEquals("Run 1 - basement", ((TextView) update.findViewById(R.id.rule_name)).getText().toString());
        ((EditText) update.findViewById(R.id.new_quantity)).setText("25");
        update.findViewById(R.id.btn_send_update_hybrid).performClick();
        assertTrue("the update screen closes", Host.pump(update::isFinishing, 10000));
        // 25 entered leaves the rule at 75.0 earned, and the task's completion becomes 18.75, a
        // quarter of 75.0.
        assertEquals(18.75, task(106).get("TaskPercentageCompletion").getAsDouble(), 0);
        assertEquals("75.0 ", ((TextView) firstRuleAfterReturn(screen).findViewById(R.id.EarnedPercentage)).getText().toString());

        // The same date check as for the percentage rule, here on rule 9 with the hybrid screen's
        // fields.
        assertEquals(PAST, sentWithShownFinishDate(screen, 9, HybridUpdateScheduleActivity.class,
                R.id.new_quantity, "25", R.id.btn_send_update_hybrid));
    }

    @Test
    public void relatedItemsListLinkAndReferDetachAndOpen() {
        // Task 104 has two linked documents and at least two referred ones.
        TaskDetailActivity detail = openTask(3).get();
        TaskRelatedItemFragment items = tab(detail, TaskRelatedItemFragment.class);
        assertTrue("the related documents load", Host.pump(() -> list(items, R.id.recycler_task_related_tab3).getAdapter() != null, 10000));
        RecyclerView links = list(items, R.id.recycler_task_related_tab3), refers = list(items, R.id.recycler_task_related_tab3_refer);
        assertEquals(2, links.getAdapter().getItemCount());
        assertEquals("DWG-ST-003", cell(links, 1, R.id.document_number).getText().toString());
        assertEquals("SPEC-CON-01", cell(refers, 0, R.id.document_number).getText().toString());

        // Tapping the icon on the second link marks it; the detach button then asks for
        // confirmation, and the dialog's positive button sends the detach.
        links.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list_item_genre_icon_task).performClick();
        items.getView().findViewById(R.id.relative_task_details_tab3_dettach).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the detached document leaves the list", Host.pump(() -> list(items, R.id.recycler_task_related_tab3).getAdapter().getItemCount() == 1, 10000));
        // Counts every taskRelatedDocuments record left for task 104 after the detach.
        assertEquals(3, server.where("taskRelatedDocuments", "TaskId", 104).size());

        // Tapping the second referred row opens DocumentDetails, and the document's id is kept in
        // the shared preferences under Document_Details_Doc_ID.
        list(items, R.id.recycler_task_related_tab3_refer).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.task_list_relative).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(DocumentDetails.class.getName(), open.getComponent().getClassName());
        assertEquals(9004, Session.prefs().getInt("Document_Details_Doc_ID", -1));
    }

    /** A file on the device, as the system's picker hands it back. */
    static Intent pickedFile(String name) throws Exception {
        // The file is written to the app's files directory, so a real file with content sits
        // behind the URI.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), ("content of " + name).getBytes(StandardCharsets.UTF_8));
        // Only the file URI goes in the data of the intent, which is where the screens read a
        // picked file from.
        return new Intent().setData(Uri.fromFile(file));
    }

    @Test
    public void relatedFilesAttachAFileWithPurposeAndRemarks() throws Exception {
        // Storage and camera permissions are granted up front, so the file flows do not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        TaskDetailActivity detail = openTask(3).get();
        TaskRelatedFileFragment files = tab(detail, TaskRelatedFileFragment.class);
        assertTrue("the files load", Host.pump(() -> list(files, R.id.recycler_task_related_file).getAdapter() != null, 10000));
        assertEquals("inspection.pdf", cell(list(files, R.id.recycler_task_related_file), 1, R.id.task_related_file_name).getText().toString());
        list(files, R.id.recycler_task_related_file).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.task_related_file_download).performClick();
        // A downloaded file is saved under download in the app's SmartProject external files
        // directory.
        File opened = new File(detail.getExternalFilesDir("SmartProject"), "download/inspection.pdf");
        assertTrue("the seeded file comes from the vault", Host.pump(() -> opened.length() > 0, 10000));
        assertEquals("Signed checklist", new String(Files.readAllBytes(opened.toPath()), StandardCharsets.UTF_8));
        // peekNextStartedActivity leaves the intent in the queue for getNextStartedActivity to
        // take just below.
        assertTrue("it opens in a viewer", Host.pump(() -> shadowOf(detail).peekNextStartedActivity() != null, 10000));
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("inspection.pdf", viewer.getData().getLastPathSegment());

        files.getView().findViewById(R.id.fab_task_related_file).performClick();
        Host.pump(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        ShadowDialog.getLatestDialog().findViewById(R.id.img_chooser_folder).performClick();
        // Choosing a folder starts the picker for a result. Robolectric records such a start in
        // both of its queues, so the extra getNextStartedActivity clears it from the plain queue.
        // The peek that follows then sees only the file form.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).getNextStartedActivity();
        // receiveResult hands RESULT_OK and the picked file to the screen's result handling, in
        // place of a real picker.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, pickedFile("delivery-note.pdf"));
        assertTrue("the upload opens the file form", Host.pump(() -> shadowOf(detail).peekNextStartedActivity() != null, 10000));
        TaskRelatedFile form = started(detail, TaskRelatedFile.class);
        assertEquals("delivery-note.pdf", ((TextView) form.findViewById(R.id.txt_file_name)).getText().toString());

        form.findViewById(R.id.img_browse_purpose).performClick();
        // The purpose list comes from the server, so the test waits until the latest dialog is the
        // single-selection one.
        assertTrue("the purposes load", Host.pump(() -> ShadowDialog.getLatestDialog() instanceof SingleSelectionDialog, 10000));
        Dialog purposes = ShadowDialog.getLatestDialog();
        RecyclerView rows = purposes.findViewById(R.id.recycler_view_single_selection);
        // The dialog's list is laid out so that all three purpose rows have holders.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 5000);
        assertEquals(3, rows.getAdapter().getItemCount());
        // The third row is the purpose "Delivery note"; the dialog's OK button then copies it into
        // the form's purpose field.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.single_selection_dialog_linear_row).performClick();
        purposes.findViewById(R.id.btn_ok_single_selection).performClick();
        assertEquals("Delivery note", ((TextView) form.findViewById(R.id.txt_purpose)).getText().toString());
        ((EditText) form.findViewById(R.id.txt_remarks)).setText("Rebar delivery 12 t");
        form.findViewById(R.id.btn_task_related_file_ok).performClick();

        // On save the form starts the task screen again, so a queued intent marks the save as
        // done.
        assertTrue("the form goes back to the task", Host.pump(() -> shadowOf(form).peekNextStartedActivity() != null, 10000));
        JsonObject attached = server.find("taskRelatedFiles", "FileName", "delivery-note.pdf");
        assertEquals("Delivery note", attached.get("AssociationPurpose").getAsString());
        assertEquals("Rebar delivery 12 t", attached.get("Remarks").getAsString());
        TaskDetailActivity back = started(form, TaskDetailActivity.class);
        TaskRelatedFileFragment again = tab(back, TaskRelatedFileFragment.class);
        // The task's file list goes from two files to three with the new file.
        assertTrue("the new file shows", Host.pump(() -> list(again, R.id.recycler_task_related_file).getAdapter() != null
                && list(again, R.id.recycler_task_related_file).getAdapter().getItemCount() == 3, 10000));
        assertEquals("Delivery note", cell(list(again, R.id.recycler_task_related_file), 2, R.id.task_related_file_purpose).getText().toString());
    }

    /** Selects the task list's rows at these positions by tapping their round icons. */
    static void select(TaskList list, int... positions) {
        // Tapping a row's round icon selects the row and starts the list's action mode, whose
        // callback and actionMode are used below.
        for (int p : positions) row(list, p).circleImageView.performClick();
    }

    @Test
    public void bulkQuantityUpdateFromTheListSelection() {
        TaskList list = openFolder();
        select(list, 1, 7);
        // The action mode's callback is called straight away with a fake menu item for bulk
        // quantity, as a tap on the action bar would.
        list.callback.onActionItemClicked(list.actionMode, new RoboMenuItem(R.id.actionbar_bulk_qty));
        BulkUpdateQuantity bulk = started(list, BulkUpdateQuantity.class);
        RecyclerView rows = bulk.findViewById(R.id.task_list_recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        // Rows 1 and 7 of the folder are tasks 102 and 108, so the bulk screen shows two rows, the
        // first being T-0102.
        assertEquals(2, rows.getAdapter().getItemCount());
        View pour = rows.findViewHolderForAdapterPosition(0).itemView, backfill = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("T-0102", ((TextView) pour.findViewById(R.id.taskName_top)).getText().toString());
        ((EditText) pour.findViewById(R.id.quantity_et)).setText("10");
        ((EditText) pour.findViewById(R.id.remarks_et)).setText("Night pour");
        ((EditText) backfill.findViewById(R.id.quantity_et)).setText("5");
        // One press of the button sends the quantities and remarks of both rows.
        bulk.findViewById(R.id.fab_update_qty).performClick();
        assertTrue("the update is confirmed", Host.pump(() -> "Updated Successfully".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // 10 entered for task 102 leaves it 80.0 remaining, and task 108 takes 5 earned with its
        // status set to "2".
        assertEquals(80.0, task(102).get("RemainingQuantity").getAsDouble(), 0);
        assertEquals(5.0, task(108).get("EarnedQuantity").getAsDouble(), 0);
        assertEquals("2", task(108).get("TaskStatus").getAsString());
        // The remarks typed on a row are stored on the rule entry for that row's task.
        assertEquals("Night pour", server.find("taskRules", "TaskId", 102).get("Remarks").getAsString());
        // Each poll lays the list out again, because the rows are rebuilt when the new quantities
        // arrive. The test then looks for the "Pour concrete" row by name and checks its earned
        // value.
        assertTrue("the rows reload with the new quantities", Host.pump(() -> {
            RecyclerView again = bulk.findViewById(R.id.task_list_recycler_view);
            again.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            again.layout(0, 0, 1080, 20000);
            for (int i = 0; i < again.getAdapter().getItemCount(); i++) {
                View r = again.findViewHolderForAdapterPosition(i).itemView;
                if (((TextView) r.findViewById(R.id.taskName_top)).getText().toString().equals("Foundation>Pour concrete"))
                    return ((TextView) r.findViewById(R.id.earned_tv)).getText().toString().equals("40.0");
            }
            // False while the row is not shown yet, so the wait keeps going.
            return false;
        }, 10000));
    }

    @Test
    public void manualPercentageRuleFromTheList() {
        TaskList list = openFolder();
        // Row 0 is task 101, which starts at 20 percent complete.
        assertEquals("20", row(list, 0).task_percnt_compltn.getText().toString());
        row(list, 0).list_item_img_manual.performClick();
        // The manual rule dialog opens from the row's icon, so the test waits for the latest
        // dialog to be that type.
        assertTrue("the manual rule dialog opens", Host.pump(() -> ShadowDialog.getLatestDialog() instanceof CustomDialogPercentageManualRule, 10000));
        Dialog rule = ShadowDialog.getLatestDialog();
        assertEquals("Foundation>Excavate footings", ((TextView) rule.findViewById(R.id.task_name)).getText().toString());
        assertEquals("20", ((TextView) rule.findViewById(R.id.earned_percentage)).getText().toString());
        ((EditText) rule.findViewById(R.id.new_percentage)).setText("35");
        rule.findViewById(R.id.btn_send_update_qty).performClick();
        assertTrue("the row shows the new completion", Host.pump(() -> row(list, 0).task_percnt_compltn.getText().toString().equals("35"), 10000));
        assertEquals(35.0, task(101).get("TaskPercentageCompletion").getAsDouble(), 0);
        // The update is stored as a rule entry whose type text is "Manual Rules".
        assertEquals("Manual Rules", server.find("taskRules", "TaskId", 101).get("RuleTypeText").getAsString());
    }

    @Test
    public void relatedDocumentOfATaskFromTheListTakesAFile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        TaskList list = openFolder();
        // The more icon on row 3 (task 104) opens a menu dialog, and its attach entry lists the
        // documents linked to that task.
        row(list, 3).list_item_img_more.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fragment_task_list_comment_attach).performClick();
        assertTrue("the task's linked documents are offered", Host.pump(() -> ShadowDialog.getLatestDialog() instanceof RelatedItemDialogSingleSelection, 10000));
        Dialog documents = ShadowDialog.getLatestDialog();
        RecyclerView rows = documents.findViewById(R.id.recycler_related_item_dialog_selection);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 5000);
        assertEquals(2, rows.getAdapter().getItemCount());
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("DWG-ST-003", ((TextView) second.findViewById(R.id.related_item_dialog_selection_list_row)).getText().toString());
        // Picking the second document, DWG-ST-003, opens a dialog to choose where the file comes
        // from.
        second.findViewById(R.id.linear_related_item_dialog_selection_list).performClick();

        assertTrue("the source chooser opens", Host.pump(() -> ShadowDialog.getLatestDialog() instanceof ChooserDialog, 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.img_chooser_folder).performClick();
        // Here the picker is started from the list screen itself, so its queue is the one read.
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, pickedFile("pour-record.pdf"));
        assertTrue("the file is attached", Host.pump(() -> "Document attached successfully".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The stored file is filed under the chosen document's id, 9002.
        assertEquals(9002, server.find("associatedFiles", "FileName", "pour-record.pdf").get("ParentDocumentId").getAsInt());

        // Row 0 is task 101, which has no document; its file entry opens another chooser dialog
        // type.
        row(list, 0).list_item_img_more.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fragment_task_list_file).performClick();
        assertTrue("a task that is no document task takes a file", Host.pump(() -> ShadowDialog.getLatestDialog() instanceof ChooserDialogRelatedLink, 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.img_chooser_folder).performClick();
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, pickedFile("excavation-log.pdf"));
        // Waits for a queued start that has an explicit component, which is the file form opening.
        assertTrue("the upload opens the file form", Host.pump(() -> shadowOf(list).peekNextStartedActivity().getComponent() != null, 10000));
        started(list, TaskRelatedFile.class).findViewById(R.id.btn_task_related_file_ok).performClick();
        // The file is stored as related to task 101 once the form's OK has been handled.
        assertTrue("the file is related to the task", Host.pump(() -> server.find("taskRelatedFiles", "TaskId", 101) != null, 10000));
        assertEquals("excavation-log.pdf", server.find("taskRelatedFiles", "TaskId", 101).get("FileName").getAsString());
    }

    @Test
    public void relatedItemsReferADocumentFoundBySearch() {
        TaskDetailActivity detail = openTask(3).get();
        TaskRelatedItemFragment items = tab(detail, TaskRelatedItemFragment.class);
        assertTrue(Host.pump(() -> list(items, R.id.recycler_task_related_tab3_refer).getAdapter() != null, 10000));
        // The refer button opens the Search screen to pick a document to refer.
        items.getView().findViewById(R.id.attach_refer_btn_wrench_document).performClick();
        Search search = started(detail, Search.class);
        TextView box = search.findViewById(R.id.txt_main_search);
        box.setText("DWG-AR-001");
        // The search runs on the keyboard's search action, and the test waits until exactly one
        // result is shown.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("the document is found", Host.pump(() -> search.searchAdapter != null && search.searchAdapter.getItemCount() == 1, 10000));
        RecyclerView found = search.search_list_recycler;
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 1080, 5000);
        // Tapping the result's icon selects it; the action mode's send item then refers it to the
        // task.
        found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_genre_icon).performClick();
        search.callback.onActionItemClicked(search.actionMode, new RoboMenuItem(R.id.actionbar_send));
        // After referring, Search starts the task screen again and shows a toast.
        assertTrue("the search goes back to the task", Host.pump(() -> shadowOf(search).peekNextStartedActivity() != null, 10000));
        assertEquals("Document referred successfully.", ShadowToast.getTextOfLatestToast());

        TaskDetailActivity back = started(search, TaskDetailActivity.class);
        TaskRelatedItemFragment again = tab(back, TaskRelatedItemFragment.class);
        assertTrue("the referred document shows", Host.pump(() -> list(again, R.id.recycler_task_related_tab3_refer).getAdapter() != null
                && list(again, R.id.recycler_task_related_tab3_refer).getAdapter().getItemCount() == 3, 10000));
        // The referred document is added as the third refer row.
        assertEquals("DWG-AR-001", cell(list(again, R.id.recycler_task_related_tab3_refer), 2, R.id.document_number).getText().toString());
    }

    /** The add form's field for a property, once the form has built it. */
    static EditText formField(Activity a, String name) {
        // A one-slot array lets the lambda keep the field it found. If the wait runs out, null is
        // returned, since the result of the wait is ignored.
        EditText[] found = new EditText[1];
        Host.pump(() -> (found[0] = field(a.getWindow().getDecorView(), name)) != null, 10000);
        return found[0];
    }

    static EditText field(View root, String name) {
        // Form fields are told apart by the MobileObjectFieldSettings set as their tag and by its
        // field name, not by view id.
        if (root instanceof EditText && root.getTag() instanceof MobileObjectFieldSettings
                && name.equals(((MobileObjectFieldSettings) root.getTag()).getFieldName())) return (EditText) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText f = field(((ViewGroup) root).getChildAt(i), name);
                if (f != null) return f;
            }
        return null;
    }

    @Test
    public void relatedItemsLinkANewDocumentFromTheDevice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        TaskDetailActivity detail = openTask(3).get();
        TaskRelatedItemFragment items = tab(detail, TaskRelatedItemFragment.class);
        assertTrue(Host.pump(() -> list(items, R.id.recycler_task_related_tab3).getAdapter() != null, 10000));
        // The add button opens a dialog for the document's source: the device, linked to the task,
        // then OK.
        items.getView().findViewById(R.id.fab_related_item_tab).performClick();
        Dialog source = ShadowDialog.getLatestDialog();
        source.findViewById(R.id.related_item_device).performClick();
        source.findViewById(R.id.relative_link_to_task).performClick();
        source.findViewById(R.id.btn_relateditem_ok).performClick();
        // As with the other pickers, the plain queue is cleared so that the later peek sees only
        // the add form.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).getNextStartedActivity();
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, pickedFile("footing-detail.pdf"));
        // The upload and the form's set-up take longer here, so the limit is 15000.
        assertTrue("the upload ends in the add form", Host.pump(() -> shadowOf(detail).peekNextStartedActivity() != null, 15000));
        DocumentAdd add = started(detail, DocumentAdd.class);
        // The form opens with GENO_KEY already filled with the task's document folder.
        assertEquals("Drawings>Structural", formField(add, "GENO_KEY").getText().toString());
        // The document number is filled in by the form some time after it opens, so the test waits
        // for it.
        assertTrue("the number is generated", Host.pump(() -> formField(add, "DOC_NO").getText().length() > 0, 10000));
        String number = formField(add, "DOC_NO").getText().toString();
        formField(add, "DOC_DESCRIPTION").setText("Footing detail");
        add.findViewById(R.id.btn_document_add_ok).performClick();
        assertTrue("the form goes back to the task", Host.pump(() -> shadowOf(add).peekNextStartedActivity() != null, 10000));

        // The new document is found in the server by the generated number and its DocId is read.
        int docId = server.find("documents", "DocNumber", number).get("DocId").getAsInt();
        TaskDetailActivity back = started(add, TaskDetailActivity.class);
        TaskRelatedItemFragment again = tab(back, TaskRelatedItemFragment.class);
        assertTrue("the linked document shows", Host.pump(() -> list(again, R.id.recycler_task_related_tab3).getAdapter() != null
                && list(again, R.id.recycler_task_related_tab3).getAdapter().getItemCount() == 3, 10000));
        assertEquals(number, cell(list(again, R.id.recycler_task_related_tab3), 2, R.id.document_number).getText().toString());
        // The fifth taskRelatedDocuments record of task 104 is the new link; get(4) throws if
        // there are fewer than five.
        assertEquals(docId, server.where("taskRelatedDocuments", "TaskId", 104).get(4).get("DocumentID").getAsInt());
    }

    @Test
    public void remarksAreReadUnlockedAndSaved() {
        TaskDetailActivity detail = openTask(0).get();
        TaskRemarks remarks = tab(detail, TaskRemarks.class);
        EditText text = remarks.getView().findViewById(R.id.txt_remarks);
        // The remarks are loaded into the field some time after the tab opens.
        assertTrue("the remarks load", Host.pump(() -> text.getText().toString().equals("Dig to 1.5 m below grade."), 10000));
        assertFalse("read only until unlocked", text.isFocusable());
        // The first tap on the edit button makes the field editable; the second tap, after the
        // text is changed, saves it and makes it read-only again.
        remarks.getView().findViewById(R.id.edit_btn).performClick();
        assertTrue("the edit right unlocks the remarks", Host.pump(text::isFocusable, 10000));
        text.setText("Dig to 1.8 m below grade; rock at grid C.");
        remarks.getView().findViewById(R.id.edit_btn).performClick();
        assertTrue("the save is confirmed", Host.pump(() -> "Task remarks updated successfully.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(text.isFocusable());
        assertEquals("Dig to 1.8 m below grade; rock at grid C.", task(101).get("Remarks").getAsString());
    }

    @Test
    public void relatedFilesReplaceAFileKeepingItsPurpose() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        TaskDetailActivity detail = openTask(3).get();
        TaskRelatedFileFragment files = tab(detail, TaskRelatedFileFragment.class);
        assertTrue(Host.pump(() -> list(files, R.id.recycler_task_related_file).getAdapter() != null, 10000));
        // The replace button on the second file, inspection.pdf, opens the source chooser.
        list(files, R.id.recycler_task_related_file).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.task_related_file_replace).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_chooser_folder).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).getNextStartedActivity();
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, pickedFile("inspection-signed.pdf"));
        assertTrue(Host.pump(() -> shadowOf(detail).peekNextStartedActivity() != null, 10000));
        TaskRelatedFile form = started(detail, TaskRelatedFile.class);
        // The replacement form opens with the purpose and remarks of the file being replaced.
        assertEquals("Inspection record", ((TextView) form.findViewById(R.id.txt_purpose)).getText().toString());
        assertEquals("Signed checklist", ((EditText) form.findViewById(R.id.txt_remarks)).getText().toString());
        form.findViewById(R.id.btn_task_related_file_ok).performClick();
        assertTrue("the form goes back to the task", Host.pump(() -> shadowOf(form).peekNextStartedActivity() != null, 10000));
        // The record keeps its RelatedFileId of 2 and takes the new file name.
        JsonObject replaced = server.find("taskRelatedFiles", "RelatedFileId", 2);
        assertEquals("inspection-signed.pdf", replaced.get("FileName").getAsString());
        assertEquals("Inspection record", replaced.get("AssociationPurpose").getAsString());
        // The task still has two files, so the replace changed a record and added none.
        assertEquals(2, server.where("taskRelatedFiles", "TaskId", 104).size());
    }

    @Test
    public void bulkQuantityRowTakesAFileWithItsRemarks() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        TaskList list = openFolder();
        select(list, 1);
        list.callback.onActionItemClicked(list.actionMode, new RoboMenuItem(R.id.actionbar_bulk_qty));
        BulkUpdateQuantity bulk = started(list, BulkUpdateQuantity.class);
        // started() took the bulk intent, so an empty queue shows the list started the bulk screen
        // only once.
        assertEquals("the list starts the bulk screen once", null, shadowOf(list).getNextStartedActivity());
        RecyclerView rows = bulk.findViewById(R.id.task_list_recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        View pour = rows.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) pour.findViewById(R.id.remarks_et)).setText("Cube test slip");
        // The row's add-image button opens a chooser for the file to attach to that row's task.
        pour.findViewById(R.id.add_image).performClick();
        assertTrue("the source chooser opens", Host.pump(() -> ShadowDialog.getLatestDialog() instanceof ChooserDialogRelatedLink, 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.img_chooser_folder).performClick();
        Intent pick = shadowOf(bulk).getNextStartedActivityForResult().intent;
        shadowOf(bulk).getNextStartedActivity();
        shadowOf(bulk).receiveResult(pick, Activity.RESULT_OK, pickedFile("cube-test.pdf"));
        assertTrue(Host.pump(() -> shadowOf(bulk).peekNextStartedActivity() != null, 10000));
        TaskRelatedFile form = started(bulk, TaskRelatedFile.class);
        form.findViewById(R.id.btn_task_related_file_ok).performClick();
        // The form closes here instead of starting another screen, so the wait is on isFinishing.
        assertTrue("the form closes", Host.pump(form::isFinishing, 10000));
        // The file is stored for task 102, the task of the row it was added from.
        assertEquals(102, server.find("taskRelatedFiles", "FileName", "cube-test.pdf").get("TaskId").getAsInt());
        // The list is laid out again so that row 0 is rebound and shows its attachment icon.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        assertEquals("the row shows its attachment", View.VISIBLE,
                rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pic_img).getVisibility());
    }
}
