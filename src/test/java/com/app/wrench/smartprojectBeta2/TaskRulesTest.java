/*
 * Drives the task screens (folder list, manual percentage dialog, schedule editor, quantity update
 * and bulk update) against a fresh StubServer for each test. Each test checks that empty,
 * out-of-range or unauthorised input, or a request the server refuses, yields the expected toast
 * or dialog text, and that the server's task records keep their old values. The statically
 * imported TaskJobsTest helpers open folders and tasks and read records. Screens answer
 * asynchronously, so every check first waits with Host.pump before reading a toast or dialog.
 */
package com.app.wrench.smartprojectBeta2;

import static com.app.wrench.smartprojectBeta2.TaskJobsTest.openFolder;
import static com.app.wrench.smartprojectBeta2.TaskJobsTest.openTask;
import static com.app.wrench.smartprojectBeta2.TaskJobsTest.row;
import static com.app.wrench.smartprojectBeta2.TaskJobsTest.select;
import static com.app.wrench.smartprojectBeta2.TaskJobsTest.started;
import static com.app.wrench.smartprojectBeta2.TaskJobsTest.tab;
import static com.app.wrench.smartprojectBeta2.TaskJobsTest.task;
import static com.app.wrench.smartprojectBeta2.TaskJobsTest.updateFirstRule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.Tabs_Task.TaskRemarks;
import com.app.wrench.smartprojectBeta2.Tabs_Task.TaskScheduleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The rules and error paths the task jobs rest on: required entries, rights, the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class TaskRulesTest {

    @Before
    public void start() throws Exception {
        // The server goes into the static TaskJobsTest.server field rather than a local one
        // because this class's own record checks read that field.
        TaskJobsTest.server = StubServer.start(0);
    }

    @After
    public void stop() {
        // Host.settle is called before the server stops, in this order, so whatever the last test
        // left running can still reach the server.
        Host.settle();
        TaskJobsTest.server.stop();
    }

    /**
     * The condition is never true, so Host.pump runs for its whole 200 allowance and gives the
     * screen time to show a toast. The text returned is the latest toast of the test, which can be
     * an earlier one if no new toast appeared.
     */
    static String toast() {
        Host.pump(() -> false, 200);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The message of the latest CustomHtmlDialog or CommonDialog, once one shows. */
    static String dialogMessage() {
        // This passes only for a dialog that is showing and holds txt_dialog_msg. A date picker or
        // the percentage rule dialog does not match, so the wait goes on until a message dialog
        // replaces it or 10000 runs out.
        assertTrue("a message shows", Host.pump(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_msg) != null, 10000));
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_msg)).getText().toString();
    }

    @Test
    public void percentageEntriesOutsideTheAllowedRangeAreNotSent() {
        TaskList list = openFolder();
        row(list, 0).list_item_img_manual.performClick();
        assertTrue(Host.pump(() -> ShadowDialog.getLatestDialog() instanceof CustomDialogPercentageManualRule, 10000));
        Dialog rule = ShadowDialog.getLatestDialog();
        // The button is tapped with the field still empty, so the first refusal is for a missing
        // entry. The second refusal, after 150 is typed, is for the upper bound of 100.
        rule.findViewById(R.id.btn_send_update_qty).performClick();
        assertEquals("Enter the percentage", toast());
        ((EditText) rule.findViewById(R.id.new_percentage)).setText("150");
        rule.findViewById(R.id.btn_send_update_qty).performClick();
        assertEquals("Percentage cannot be greater than 100", toast());

        // A date task's manual progress must reach its next open milestone (60 % after 30 %).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTaskSchedule.class)
                .putExtra("taskId", 104).putExtra("PercentageComplted", 30.0);
        EditTaskSchedule edit = Robolectric.buildActivity(EditTaskSchedule.class, intent).setup().get();
        // The screen's progress dialog pd must close before typing, so the values it loads do not
        // overwrite the entry.
        Host.pump(() -> !edit.pd.isShowing(), 10000);
        ((EditText) edit.findViewById(R.id.percentage)).setText("40");
        edit.findViewById(R.id.btn_send).performClick();
        assertEquals("Percentage must not be less than 60.0.", toast());
        // The refused 40 leaves task 104 at its stored 30.
        assertEquals(30.0, task(104).get("TaskPercentageCompletion").getAsDouble(), 0);
        // Neither refusal from the rule dialog stored a taskRules record for task 101.
        assertEquals(0, TaskJobsTest.server.where("taskRules", "TaskId", 101).size());
    }

    @Test
    public void aUserWithoutTheEditRightOnTasksIsRefusedProgressAndRemarks() {
        // The office login lacks the edit right, so the manual icon opens a refusal message
        // instead of the percentage dialog.
        TaskList list = openFolder("office", "office123");
        row(list, 0).list_item_img_manual.performClick();
        assertEquals("You do not have the rights to edit tasks.", dialogMessage());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialogPercentageManualRule);

        row(list, 0).task_list_linear_layout.performClick();
        TaskDetailActivity detail = started(list, TaskDetailActivity.class);
        TaskRemarks remarks = tab(detail, TaskRemarks.class);
        // The remarks are loaded before Edit is tapped, so the refusal is the only reason the
        // field stays read only.
        assertTrue(Host.pump(() -> ((EditText) remarks.getView().findViewById(R.id.txt_remarks)).getText().length() > 0, 10000));
        remarks.getView().findViewById(R.id.edit_btn).performClick();
        assertEquals("You do not have the rights to edit tasks.", dialogMessage());
        assertFalse("the remarks stay read only", remarks.getView().findViewById(R.id.txt_remarks).isFocusable());
    }

    @Test
    public void anActualFinishBeforeTheActualStartIsRefusedByTheServer() {
        TaskDetailActivity detail = openTask(3).get();
        TaskScheduleFragment schedule = tab(detail, TaskScheduleFragment.class);
        TextView finish = schedule.getView().findViewById(R.id.actual_finish);
        // The finish date is picked only after the actual start has loaded and no longer reads Not
        // Set.
        assertTrue(Host.pump(() -> !((TextView) schedule.getView().findViewById(R.id.actual_start)).getText().toString().equals("Not Set"), 10000));
        finish.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero based, so 11 is the last month of the year.
        picker.updateDate(2024, 11, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("The actual finish date cannot be earlier than the actual start date.", dialogMessage());
        // The server refused the date, so task 104 gains no ActualFinishDate.
        assertFalse(task(104).has("ActualFinishDate"));
    }

    @Test
    public void quantitiesBeyondWhatRemainsAreRefused() {
        TaskRuleForUpdateQuantityActivity update = updateFirstRule(openTask(2), TaskRuleForUpdateQuantityActivity.class);
        // The rule name being filled shows the screen has loaded its rule, which includes the 6.0
        // t that remains.
        assertTrue(Host.pump(() -> ((TextView) update.findViewById(R.id.rule_name)).getText().length() > 0, 10000));
        ((EditText) update.findViewById(R.id.new_quantity)).setText("7");
        update.findViewById(R.id.btn_send_update_qty).performClick();
        // With 6.0 t remaining, an entry of 7 is over the limit by 1.0 t, and the server's message
        // names the limit and its unit.
        assertEquals("The quantity exceeds the remaining quantity, 6.0 t.", dialogMessage());
        assertEquals(6.0, task(103).get("RemainingQuantity").getAsDouble(), 0);
    }

    @Test
    public void aBulkUpdateListsTheTasksTheServerRefusedAndKeepsTheOthers() {
        TaskList list = openFolder();
        // Rows 1 and 7 are selected, and they become positions 0 and 1 of the bulk screen.
        select(list, 1, 7);
        list.callback.onActionItemClicked(list.actionMode, new RoboMenuItem(R.id.actionbar_bulk_qty));
        BulkUpdateQuantity bulk = started(list, BulkUpdateQuantity.class);
        RecyclerView rows = bulk.findViewById(R.id.task_list_recycler_view);
        // The 20000-pixel height lets every row be laid out, so findViewHolderForAdapterPosition
        // returns a holder for each position.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        ((EditText) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.quantity_et)).setText("95");
        ((EditText) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.quantity_et)).setText("5");
        bulk.findViewById(R.id.fab_update_qty).performClick();
        String message = dialogMessage();
        // The 95 entered for Pour concrete exceeds its remaining 90.0 m3, so the message names
        // that task and gives the server's reason.
        assertTrue(message, message.contains("Foundation>Pour concrete") && message.contains("The quantity exceeds the remaining quantity, 90.0 m3."));
        // Task 102 (Pour concrete) keeps its earned 30, while task 108 receives the 5 sent
        // alongside it.
        assertEquals(30.0, task(102).get("EarnedQuantity").getAsDouble(), 0);
        assertEquals(5.0, task(108).get("EarnedQuantity").getAsDouble(), 0);
    }

    @Test
    public void aBulkUpdateSkipsALonePointAndListsTheRefusedTaskOfTheRowsSent() {
        TaskList list = openFolder();
        select(list, 1, 7);
        list.callback.onActionItemClicked(list.actionMode, new RoboMenuItem(R.id.actionbar_bulk_qty));
        BulkUpdateQuantity bulk = started(list, BulkUpdateQuantity.class);
        RecyclerView rows = bulk.findViewById(R.id.task_list_recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        ((EditText) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.quantity_et)).setText(".");
        bulk.findViewById(R.id.fab_update_qty).performClick();
        assertEquals("Updating of tasks failed. Only tasks with quantity can be updated", toast());
        ((EditText) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.quantity_et)).setText("70");
        bulk.findViewById(R.id.fab_update_qty).performClick();
        String message = dialogMessage();
        // Only the row holding 70 is sent. The row with "." is skipped, so the list names
        // Backfilling and not Pour concrete.
        assertTrue(message, message.contains("Foundation>Backfilling") && !message.contains("Foundation>Pour concrete"));
        assertEquals(30.0, task(102).get("EarnedQuantity").getAsDouble(), 0);
        // Both tasks keep their earned quantities: 102 because its row was never sent, and 108
        // because the server refused its 70.
        assertEquals(0.0, task(108).get("EarnedQuantity").getAsDouble(), 0);
    }
}
