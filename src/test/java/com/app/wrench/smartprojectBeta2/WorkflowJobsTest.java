/*
 * Exercises the workflow screen from each place a user starts it: a document row, several selected
 * documents, a task row, and the final-release and close dialogs. Each test logs in as admin
 * against its own StubServer. Helpers open folders with the extras the trees pass, lay lists out
 * tall enough that every row has a view holder, find rows by name, and answer the WebView message
 * editor's JavaScript callback themselves. After a send, each test waits until the screen starts
 * its next activity, then checks stage, status, remarks and recipients in the server's wfRuns and
 * wfRunResources records.
 */
package com.app.wrench.smartprojectBeta2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.holder.MyViewHolder3;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The workflow jobs, each from the screen a user starts it from, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkflowJobsTest {

    /**
     * A new server is created per test in this instance field, unlike the static field
     * TaskRulesTest shares with its helpers.
     */
    StubServer server;

    @Before
    public void logIn() throws Exception {
        server = StubServer.start(0);
        // Each test starts already logged in as admin, and the only test that needs a different
        // user setup edits a server record before opening a screen.
        Session.logIn(server, "admin", "admin123");
    }

    @After
    public void stop() {
        // Host.settle is called before the server stops, in this order, so work left by the test
        // can still reach the server.
        Host.settle();
        server.stop();
    }

    /** Task folder 201 opened with the extras the folder tree passes. */
    static TaskList taskFolder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskList.class);
        intent.putExtra("Folder_Name", "Site works");
        intent.putExtra("Folder_Number", 201);
        intent.putExtra("Folder_Criteria_id", 0);
        TaskList list = Robolectric.buildActivity(TaskList.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.task_recycler_view);
        // The list is laid out only after the adapter holds rows; a layout done earlier would bind
        // no holders.
        assertTrue("the folder's tasks load", Host.pump(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, 10000));
        // A 20000-pixel height lets every row be bound, so taskRow can reach rows far down the
        // folder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The row of this task in the list. */
    static MyViewHolder3 taskRow(TaskList list, String taskName) {
        RecyclerView rv = list.findViewById(R.id.task_recycler_view);
        // Positions without a bound holder are skipped. The first row whose shown name equals
        // taskName exactly is returned, and no match fails the test.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            MyViewHolder3 row = (MyViewHolder3) rv.findViewHolderForAdapterPosition(i);
            if (row != null && taskName.equals(row.task_list_name.getText().toString())) return row;
        }
        throw new AssertionError("no task row " + taskName);
    }

    /** Taps the send (workflow) icon of a task row; returns the Workflow screen it opens. */
    static Workflow sendFromTaskList(TaskList list, String taskName) {
        taskRow(list, taskName).list_item_img_send.performClick();
        // Tapping send first runs a check with the server, so the wait lasts until the list queues
        // its next activity. Host.follow then yields that activity, cast here to Workflow.
        assertTrue("the check before sending answers", Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        return (Workflow) Host.follow(list);
    }

    /** A document folder opened with the extras the document tree passes. */
    static DocumentList documentFolder(String name, int folder) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentList.class);
        intent.putExtra("Folder_Name", name);
        intent.putExtra("Folder_Number", folder);
        intent.putExtra("Folder_Criteria_id", 0);
        DocumentList list = Robolectric.buildActivity(DocumentList.class, intent).setup().get();
        // Rows are laid out only after documents arrive, because documentRow relies on holders
        // existing for every position.
        assertTrue("the folder's documents load", Host.pump(() -> list.recyclerView.getAdapter() != null
                && list.recyclerView.getAdapter().getItemCount() > 0, 10000));
        laidOut(list.recyclerView);
        return list;
    }

    /** The row of this document in the list. */
    static View documentRow(DocumentList list, String number) {
        // The position is found from the adapter's items by document number and then mapped to its
        // holder, so the list must already be laid out.
        for (int i = 0; i < list.documentListAdapter.items.size(); i++)
            if (number.equals(list.documentListAdapter.items.get(i).getDocNumber()))
                return list.recyclerView.findViewHolderForAdapterPosition(i).itemView;
        throw new AssertionError("no document row " + number);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until the screen's chain of lookups has filled the field. */
    static void shows(Activity a, int id, String value) {
        // The result of the wait is ignored on purpose, so that a timeout fails on assertEquals
        // and shows the value actually present.
        Host.pump(() -> value.equals(text(a, id)), 10000);
        assertEquals(value, text(a, id));
    }

    /**
     * The message editor is a WebView; the screen reads its HTML back with evaluateJavascript. A
     * browser answers with the body's outer HTML as a JSON string, which is handed to the callback.
     */
    static void answerEditor(Workflow w) {
        WebView editor = w.findViewById(R.id.workflow_msg);
        // The HTML last loaded into the editor is sent back as its content, so the message goes
        // out unchanged.
        answerEditor(w, shadowOf(editor).getLastLoadDataWithBaseURL().data);
    }

    /** The editor answering with this HTML as its content. */
    static void answerEditor(Workflow w, String html) {
        WebView editor = w.findViewById(R.id.workflow_msg);
        String json = ("<body>" + html.replace('\'', '"') + "</body>").replace("\"", "\\\"").replace("<", "\\u003C");
        // Only the latest evaluateJavascript callback is answered, so the screen must already have
        // asked for the editor's HTML; each test calls this right after the tap that triggers that
        // request.
        shadowOf(editor).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + json + "\"");
    }

    /**
     * Returns the first wfRuns record for this object and type, or null if there is none. Here
     * type 0 goes with document ids 9001 to 9004 and type 1 with task ids 104 to 106.
     */
    JsonObject run(int objectId, int type) {
        for (JsonObject r : server.where("wfRuns", "ObjectId", objectId))
            if (StubServer.num(r, "ObjectType") == type) return r;
        return null;
    }

    @Test
    public void startAWorkflowFromTheDocumentList() {
        DocumentList list = documentFolder("Drawings", 111);
        documentRow(list, "DWG-ST-001").findViewById(R.id.list_item_img_send).performClick();
        assertTrue("the check before sending answers", Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        Workflow w = (Workflow) Host.follow(list);
        assertEquals("DocumentList", w.getIntent().getStringExtra("Previous"));
        // The intent the screen was started with carries the object kind (0 here), the order id
        // and the screen to return to.
        assertEquals(0, w.getIntent().getIntExtra("Object", -1));
        assertEquals(101, w.getIntent().getIntExtra("OrderId", -1));
        // The document list finishes once Workflow starts, and Workflow later restarts it, as the
        // send tests confirm.
        assertTrue("the list closes; the workflow screen opens it again", list.isFinishing());
        assertEquals("DWG-ST-001", text(w, R.id.workflow_document));
        // Team, next stage and subject fill in through successive lookups, so they are waited on
        // with shows. Document, current stage and To are read straight away.
        shows(w, R.id.workflow_team, "Drawing review");
        assertEquals("Originator", text(w, R.id.workflow_current_stage));
        shows(w, R.id.workflow_next_stage, "Review");
        shows(w, R.id.workflow_subject, "Review DWG-ST-001");
        assertEquals("Farid Field,Olga Office", text(w, R.id.workflow_to));
    }

    @Test
    public void sendTwoDocumentsPagingBetweenThem() {
        DocumentList list = documentFolder("Drawings", 111);
        // Tapping a genre icon selects a row for action mode rather than starting a single send.
        documentRow(list, "DWG-ST-001").findViewById(R.id.list_item_genre_icon).performClick();
        documentRow(list, "DWG-ST-003").findViewById(R.id.list_item_genre_icon).performClick();
        list.callback.onActionItemClicked(list.actionMode, new RoboMenuItem(R.id.actionbar_send));
        assertTrue("the check before sending answers", Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        Workflow w = (Workflow) Host.follow(list);
        shows(w, R.id.workflow_subject, "Review DWG-ST-001");
        assertEquals("DWG-ST-001", text(w, R.id.workflow_document));
        // The right arrow pages to the second selected document, and the recipients chosen for the
        // stage stay the same.
        w.findViewById(R.id.workflow_arrow_right_document).performClick();
        assertEquals("DWG-ST-003", text(w, R.id.workflow_document));
        assertEquals("Farid Field,Olga Office", text(w, R.id.workflow_to));

        w.findViewById(R.id.workflow_send).performClick();
        // Send asks the editor for its HTML, so the editor is answered only after the tap.
        answerEditor(w);
        assertTrue("the documents are sent", Host.pump(() -> shadowOf(w).peekNextStartedActivity() != null, 10000));
        assertEquals("Document sent successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(DocumentList.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        // Both documents' runs move to stage 22, which shows that one send covered each selected
        // document.
        assertEquals(22, StubServer.num(run(9001, 0), "StageId"));
        assertEquals(22, StubServer.num(run(9002, 0), "StageId"));
        // field and office are To (type 2) with sequence 0, and admin is the Cc (type 1).
        assertEquals("[field 2 0, office 2 0, admin 1 0]", recipients(run(9002, 0)));
    }

    /** An unguided (ad hoc) workflow: the user picks the stage, the recipients and how they approve. */
    @Test
    public void routeAnUnguidedDocumentToAllChosenRecipients() {
        DocumentList list = documentFolder("Specifications", 112);
        documentRow(list, "SPEC-CON-01").findViewById(R.id.list_item_img_send).performClick();
        assertTrue(Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        Workflow w = (Workflow) Host.follow(list);
        // An ad hoc workflow shows Complete until a next stage is picked; afterwards the button
        // reads Send.
        assertEquals("Complete", text(w, R.id.workflow_send));
        shows(w, R.id.workflow_team, "Ad hoc");
        // The editor must have loaded its HTML before any tap that reads it back, because
        // answerEditor replays that HTML.
        Host.pump(() -> shadowOf((WebView) w.findViewById(R.id.workflow_msg)).getLastLoadDataWithBaseURL() != null, 10000);
        w.findViewById(R.id.workflow_next_stage).performClick();
        // The main looper is idled so the stage chooser is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog stages = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Ad hoc approval", stages.getListView().getAdapter().getItem(1).toString());
        // Position 1 is picked in the list and then confirmed with the positive button. Either
        // step alone is not what this test follows.
        stages.getListView().performItemClick(null, 1, 1);
        stages.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Ad hoc approval", text(w, R.id.workflow_next_stage));
        assertEquals("Send", text(w, R.id.workflow_send));

        w.findViewById(R.id.workflow_to).performClick();
        // Tapping To first reads the editor's HTML, and only after the answer does the user
        // selection screen start.
        answerEditor(w);
        UserSelectionWorkflow pick = (UserSelectionWorkflow) Host.follow(w);
        RecyclerView available = pick.findViewById(R.id.workflow_recyclerview_user);
        assertTrue(Host.pump(() -> available.getAdapter() != null && available.getAdapter().getItemCount() > 0, 10000));
        // Users are listed first, then groups marked with +.
        assertEquals("[Asha Admin, Farid Field, Olga Office, +Design team]", rowTexts(available, R.id.txt_user_selection_recycler_workflow).toString());
        // Positions 1 and 2 are Farid Field and Olga Office, so both become To recipients.
        available.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.user_selection_recycler_row).performClick();
        available.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.user_selection_recycler_row).performClick();
        pick.findViewById(R.id.workflow_user_ok).performClick();
        Workflow back = (Workflow) Host.follow(pick);
        shows(back, R.id.workflow_to, "Farid Field,Olga Office");
        // radio_all is what the server records as ApprovalOfStage 1, which is checked below.
        back.findViewById(R.id.radio_all).performClick();
        back.findViewById(R.id.workflow_send).performClick();
        answerEditor(back);
        assertTrue("the document is sent", Host.pump(() -> shadowOf(back).peekNextStartedActivity() != null, 10000));
        JsonObject run = run(9003, 0);
        assertEquals(2, StubServer.num(run, "StageId"));
        assertEquals("approved by all", 1, StubServer.num(run, "ApprovalOfStage"));
        assertEquals("[field 2 0, office 2 0]", recipients(run));
    }

    /** Two users with one display name: unticking one of them keeps the other chosen. */
    @Test
    public void untickOneOfTwoRecipientsWithTheSameName() {
        // The field login is given the same display name as office, so two rows read Olga Office.
        server.find("users", "LoginName", "field").addProperty("UserName", "Olga Office");
        DocumentList list = documentFolder("Specifications", 112);
        documentRow(list, "SPEC-CON-01").findViewById(R.id.list_item_img_send).performClick();
        assertTrue(Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        Workflow w = (Workflow) Host.follow(list);
        shows(w, R.id.workflow_team, "Ad hoc");
        Host.pump(() -> shadowOf((WebView) w.findViewById(R.id.workflow_msg)).getLastLoadDataWithBaseURL() != null, 10000);
        w.findViewById(R.id.workflow_next_stage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog stages = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        stages.getListView().performItemClick(null, 1, 1);
        stages.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        w.findViewById(R.id.workflow_to).performClick();
        answerEditor(w);
        UserSelectionWorkflow pick = (UserSelectionWorkflow) Host.follow(w);
        RecyclerView available = pick.findViewById(R.id.workflow_recyclerview_user);
        assertTrue(Host.pump(() -> available.getAdapter() != null && available.getAdapter().getItemCount() > 0, 10000));
        assertEquals("[Asha Admin, Olga Office, Olga Office, +Design team]", rowTexts(available, R.id.txt_user_selection_recycler_workflow).toString());
        // Position 1 is the field login, now shown as Olga Office.
        View field = available.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.user_selection_recycler_row);
        available.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.user_selection_recycler_row).performClick();
        // Ticking and then unticking the field row must leave the office row at position 2 chosen,
        // even though both rows share one name.
        field.performClick();
        field.performClick();
        pick.findViewById(R.id.workflow_user_ok).performClick();
        Workflow back = (Workflow) Host.follow(pick);
        shows(back, R.id.workflow_to, "Olga Office");
        back.findViewById(R.id.radio_all).performClick();
        back.findViewById(R.id.workflow_send).performClick();
        answerEditor(back);
        assertTrue("the document is sent", Host.pump(() -> shadowOf(back).peekNextStartedActivity() != null, 10000));
        // Only office is left as a recipient, which shows the untick removed the row tapped and
        // not every entry with that name.
        assertEquals("[office 2 0]", recipients(run(9003, 0)));
    }

    @Test
    public void releaseADocumentAtTheLastStage() {
        DocumentList list = documentFolder("Specifications", 112);
        documentRow(list, "SPEC-STL-02").findViewById(R.id.list_item_img_send).performClick();
        // A document at its last stage opens the complete-or-send dialog instead of going straight
        // to the workflow screen.
        assertTrue("a last stage offers complete or send", Host.pump(() -> ShadowDialog.getLatestDialog() instanceof WorkflowFinalReleaseDialog, 10000));
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.btn_complete_ok).performClick();
        Workflow w = (Workflow) Host.follow(list);
        assertEquals("Complete", text(w, R.id.workflow_send));
        ((EditText) w.findViewById(R.id.workflow_msg2)).setText("Issued to site.");
        w.findViewById(R.id.workflow_send).performClick();
        assertTrue("the document is released", Host.pump(() -> shadowOf(w).peekNextStartedActivity() != null, 10000));
        assertEquals("Item completed", ShadowToast.getTextOfLatestToast());
        JsonObject run = run(9004, 0);
        // The completed run has Status 2 and stores the remark as Remarks.
        assertEquals(2, StubServer.num(run, "Status"));
        assertEquals("Issued to site.", StubServer.str(run, "Remarks"));
    }

    @Test
    public void sendATaskToTheNextStage() {
        Workflow w = sendFromTaskList(taskFolder(), "Structure>Drawing review");
        assertEquals("Task List", w.getIntent().getStringExtra("Previous"));
        shows(w, R.id.workflow_next_stage, "Check");
        shows(w, R.id.workflow_subject, "Check Structure>Drawing review");
        // On this sequenced stage, To lists Olga before Farid, which matches the sequence numbers
        // 1 and 2 checked below; Asha Admin is Cc.
        assertEquals("Olga Office,Farid Field", text(w, R.id.workflow_to));
        assertEquals("Asha Admin", text(w, R.id.workflow_cc));

        w.findViewById(R.id.workflow_send).performClick();
        answerEditor(w);
        assertTrue("the task is sent", Host.pump(() -> shadowOf(w).peekNextStartedActivity() != null, 10000));
        assertEquals("Task sent successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(TaskList.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        JsonObject run = run(104, 1);
        assertEquals(32, StubServer.num(run, "StageId"));
        // office and field go as To in sequence 1 and 2, and admin goes as Cc with sequence 0.
        assertEquals("[office 2 1, field 2 2, admin 1 0]", recipients(run));
    }

    /** The recipients the run's current routing was sent to: login, type (2 To, 1 Cc), order. */
    String recipients(JsonObject run) {
        List<String> out = new ArrayList<>();
        // Recipients are collected for the run's RoutingId in the order the server holds them,
        // each formatted as login, type and sequence.
        for (JsonObject r : server.where("wfRunResources", "RoutingId", StubServer.num(run, "RoutingId")))
            out.add(StubServer.str(r, "LoginName") + " " + StubServer.num(r, "ResourceType") + " " + StubServer.num(r, "Sequence"));
        return out.toString();
    }

    /** Lays out a list in a dialog or screen tall enough for all its rows. */
    static RecyclerView laidOut(RecyclerView rv) {
        // A 5000-pixel height binds every row of the short lists in these dialogs and screens.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    @Test
    public void completeATaskAtTheLastStage() {
        TaskList list = taskFolder();
        taskRow(list, "Structure>Column casting").list_item_img_send.performClick();
        assertTrue("a last stage offers complete or send", Host.pump(() -> ShadowDialog.getLatestDialog() instanceof WorkflowFinalReleaseDialog, 10000));
        Dialog choice = ShadowDialog.getLatestDialog();
        // Complete is chosen before OK, and the workflow screen then shows the task name in
        // workflow_document2 and reads Complete.
        choice.findViewById(R.id.complete_stage_complete).performClick();
        choice.findViewById(R.id.btn_complete_ok).performClick();
        Workflow w = (Workflow) Host.follow(list);
        assertEquals("Complete", text(w, R.id.workflow_send));
        assertEquals("Structure>Column casting", text(w, R.id.workflow_document2));

        ((EditText) w.findViewById(R.id.workflow_msg2)).setText("Columns cast and cured.");
        w.findViewById(R.id.workflow_send).performClick();
        assertTrue("the task is completed", Host.pump(() -> shadowOf(w).peekNextStartedActivity() != null, 10000));
        assertEquals("Item completed", ShadowToast.getTextOfLatestToast());
        JsonObject run = run(105, 1);
        assertEquals(2, StubServer.num(run, "Status"));
        assertEquals("Columns cast and cured.", StubServer.str(run, "Remarks"));
        // Completing the last stage also sets the task's TaskStatus, stored as the string 4.
        assertEquals("the task is done", "4", StubServer.str(server.find("tasks", "TaskID", 105), "TaskStatus"));
    }

    @Test
    public void bypassStagesToTheLastOne() {
        Workflow w = sendFromTaskList(taskFolder(), "Structure>Drawing review");
        shows(w, R.id.workflow_to, "Olga Office,Farid Field");
        w.findViewById(R.id.workflow_bypass).performClick();
        assertTrue("the bypass stages show", Host.pump(() -> ShadowDialog.getLatestDialog() instanceof BypassDialog, 10000));
        Dialog bypass = ShadowDialog.getLatestDialog();
        RecyclerView stages = laidOut(bypass.findViewById(R.id.recycler_view_bypass));
        // Stage 31 is current and 32 (Check) is next, so the bypass list offers only stage 33,
        // Done.
        assertEquals("only the stage past the next one is offered", 1, stages.getAdapter().getItemCount());
        TextView done = stages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bypass_stage_text);
        assertEquals("Done", done.getText().toString());
        done.performClick();
        bypass.findViewById(R.id.btn_bypass_ok).performClick();
        assertEquals("Done", text(w, R.id.workflow_next_stage));
        // After a bypass the send button reads Bypass, and the recipients and subject are reloaded
        // for the Done stage.
        assertEquals("Bypass", text(w, R.id.workflow_send));
        shows(w, R.id.workflow_to, "Asha Admin");
        shows(w, R.id.workflow_subject, "Close out Structure>Drawing review");

        w.findViewById(R.id.workflow_send).performClick();
        answerEditor(w);
        assertTrue("the task is sent", Host.pump(() -> shadowOf(w).peekNextStartedActivity() != null, 10000));
        // The run jumps to stage 33 rather than the 32 a plain send reaches.
        assertEquals(33, StubServer.num(run(104, 1), "StageId"));
    }

    @Test
    public void setTheApprovalOrderOfASequencedStage() {
        Workflow w = sendFromTaskList(taskFolder(), "Structure>Drawing review");
        shows(w, R.id.workflow_subject, "Check Structure>Drawing review");
        View order = w.findViewById(R.id.workflow_sequence);
        assertEquals(View.VISIBLE, order.getVisibility());
        order.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SequenceNumberDialog);
        RecyclerView users = laidOut(dialog.findViewById(R.id.recycler_view_sequence));
        View olga = users.findViewHolderForAdapterPosition(0).itemView, farid = users.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Olga Office", ((TextView) olga.findViewById(R.id.sequence_user)).getText().toString());
        // Olga starts at sequence 1; the plus on her row and the minus on Farid's row swap their
        // order.
        assertEquals("1", ((TextView) olga.findViewById(R.id.sequence_number)).getText().toString());
        olga.findViewById(R.id.sequence_plus).performClick();
        farid.findViewById(R.id.sequence_minus).performClick();
        dialog.findViewById(R.id.btn_sequence_ok).performClick();

        w.findViewById(R.id.workflow_send).performClick();
        answerEditor(w);
        assertTrue("the task is sent", Host.pump(() -> shadowOf(w).peekNextStartedActivity() != null, 10000));
        // Compared with a plain send, office now has sequence 2 and field has sequence 1, while
        // admin stays as Cc.
        assertEquals("[office 2 2, field 2 1, admin 1 0]", recipients(run(104, 1)));
    }

    @Test
    public void cancelReturnsToTheTaskList() {
        Workflow w = sendFromTaskList(taskFolder(), "Structure>Drawing review");
        shows(w, R.id.workflow_team, "Task approval");
        w.findViewById(R.id.workflow_cancel).performClick();
        android.app.AlertDialog abort = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel asks for confirmation first, and only the positive button leads back.
        assertEquals("Are you sure you want to abort the operation?", shadowOf(abort).getMessage().toString());
        abort.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.pump(() -> shadowOf(w).peekNextStartedActivity() != null, 5000);
        Intent back = shadowOf(w).getNextStartedActivity();
        assertEquals(TaskList.class.getName(), back.getComponent().getClassName());
        // The task list is restarted with the same folder 201 it was opened with.
        assertEquals(201, back.getIntExtra("Folder_Number", -1));
        assertTrue(w.isFinishing());
        // The run stays at its current stage 31, so cancelling sent nothing.
        assertEquals("nothing was sent", 31, StubServer.num(run(104, 1), "StageId"));
    }

    /** The texts of a list's rows (each row's first TextView with this id). */
    static List<String> rowTexts(RecyclerView rv, int id) {
        // Rows are laid out first so every position has a holder. Each row must contain a TextView
        // with this id.
        laidOut(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            out.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        return out;
    }

    @Test
    public void pickCcUsersAndAGroup() {
        Workflow w = sendFromTaskList(taskFolder(), "Structure>Drawing review");
        shows(w, R.id.workflow_subject, "Check Structure>Drawing review");
        w.findViewById(R.id.workflow_cc).performClick();
        answerEditor(w);
        UserSelectionWorkflow pick = (UserSelectionWorkflow) Host.follow(w);
        RecyclerView available = pick.findViewById(R.id.workflow_recyclerview_user);
        assertTrue("the project's users and groups load", Host.pump(() -> available.getAdapter() != null && available.getAdapter().getItemCount() > 0, 10000));
        List<String> names = rowTexts(available, R.id.txt_user_selection_recycler_workflow);
        // Users already on Cc (Asha Admin) and the To users are left out of the available list.
        assertEquals("the project's users not already on Cc, then its groups", "[Olga Office, +Reviewers, +Site team]", names.toString());
        RecyclerView chosen = pick.findViewById(R.id.workflow_recyclerview_user_tab2);
        assertEquals("[Asha Admin]", rowTexts(chosen, R.id.txt_user_selection_recycler_workflow).toString());
        // Position 1 is the +Reviewers group. Picking it adds its members, which the Cc line and
        // the recipients below show as Farid Field and Olga Office.
        available.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.user_selection_recycler_row).performClick();
        pick.findViewById(R.id.workflow_user_ok).performClick();

        Workflow back = (Workflow) Host.follow(pick);
        // Both the first Workflow and the selection screen finish, and back is a new Workflow
        // instance.
        assertTrue(w.isFinishing() && pick.isFinishing());
        shows(back, R.id.workflow_cc, "Asha Admin,Farid Field,Olga Office");
        back.findViewById(R.id.workflow_send).performClick();
        answerEditor(back);
        assertTrue("the task is sent", Host.pump(() -> shadowOf(back).peekNextStartedActivity() != null, 10000));
        // The group's members are added as Cc (type 1, sequence 0) after the existing To and Cc
        // recipients.
        assertEquals("[office 2 1, field 2 2, admin 1 0, field 1 0, office 1 0]", recipients(run(104, 1)));
    }

    @Test
    public void closeATaskWorkflowAtItsReceiptStage() {
        TaskList list = taskFolder();
        taskRow(list, "Services>Cable laying").list_item_img_send.performClick();
        // A task at a receipt stage opens a close dialog that asks for a comment, instead of
        // starting the workflow screen.
        assertTrue("a receipt stage asks for a closing comment", Host.pump(() -> ShadowDialog.getLatestDialog() instanceof WorkflowCloseDialog, 10000));
        Dialog close = ShadowDialog.getLatestDialog();
        // The dialog lists the stage's resources as comma-joined display names.
        assertEquals("Asha Admin,Farid Field", ((TextView) close.findViewById(R.id.txt_close_dialog_resource)).getText().toString());
        ((EditText) close.findViewById(R.id.comment_close_dialog_resource)).setText("Received on site");
        close.findViewById(R.id.btn_close_ok).performClick();
        assertTrue("the workflow closes", Host.pump(() -> "Closed successfully".equals(ShadowToast.getTextOfLatestToast()), 10000));
        JsonObject run = run(106, 1);
        // Closing gives the run Status 3 and stores the comment as Remarks.
        assertEquals(3, StubServer.num(run, "Status"));
        assertEquals("Received on site", StubServer.str(run, "Remarks"));
    }
}
