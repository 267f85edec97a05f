/*
 * Robolectric tests that drive the workflow screens against a fresh StubServer, logged in as admin
 * before each test, and check that an invalid send is refused. Refusals come either from the app's
 * own checks, as toasts or a message dialog, or from the server, as a CustomHtmlDialog. The
 * server's wfRuns rows are then read to confirm that the task did not move. The folder, row and
 * workflow-screen helpers come from WorkflowJobsTest.
 */
package com.app.wrench.smartprojectBeta2;

import static com.app.wrench.smartprojectBeta2.WorkflowJobsTest.answerEditor;
import static com.app.wrench.smartprojectBeta2.WorkflowJobsTest.documentFolder;
import static com.app.wrench.smartprojectBeta2.WorkflowJobsTest.documentRow;
import static com.app.wrench.smartprojectBeta2.WorkflowJobsTest.laidOut;
import static com.app.wrench.smartprojectBeta2.WorkflowJobsTest.sendFromTaskList;
import static com.app.wrench.smartprojectBeta2.WorkflowJobsTest.shows;
import static com.app.wrench.smartprojectBeta2.WorkflowJobsTest.taskFolder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The rules and error paths the workflow jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class WorkflowRulesTest {

    StubServer server;

    @Before
    public void logIn() throws Exception {
        server = StubServer.start(0);
        Session.logIn(server, "admin", "admin123");
    }

    @After
    public void stop() {
        // The host is settled first, while the server is still running, and only then is the
        // server stopped.
        Host.settle();
        server.stop();
    }

    /**
     * Assumes a dialog has already been shown, and reads the text of its R.id.txt_dialog_msg view.
     */
    static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_msg)).getText().toString();
    }

    /**
     * Reads a numeric field from the first wfRuns row whose ObjectId matches id; if no row
     * matches, get(0) throws.
     */
    int taskRun(int id, String field) {
        return StubServer.num(server.where("wfRuns", "ObjectId", id).get(0), field);
    }

    @Test
    public void aSendNeedsASubjectAMessageAndANextStage() {
        Workflow w = sendFromTaskList(taskFolder(), "Structure>Drawing review");
        shows(w, R.id.workflow_subject, "Check Structure>Drawing review");
        ((EditText) w.findViewById(R.id.workflow_subject)).setText("");
        w.findViewById(R.id.workflow_send).performClick();
        // The editor answers with an editable block holding only a line break, which the message
        // check treats as empty, as the second toast shows.
        answerEditor(w, "<div contenteditable='true' style='outline:none;'><br></div>");
        assertTrue(ShadowToast.showedToast("Subject field is mandatory"));
        assertTrue(ShadowToast.showedToast("Message field is mandatory"));
        // Task 104 stands at stage 31 before the attempt, so an unchanged StageId shows the
        // refused send moved nothing.
        assertEquals("nothing is sent", 31, taskRun(104, "StageId"));
    }

    /** At a last stage: a send needs a next stage, a completion needs comments. */
    @Test
    public void aLastStageNeedsANextStageToSendOrCommentsToComplete() {
        TaskList list = taskFolder();
        WorkflowJobsTest.taskRow(list, "Structure>Column casting").list_item_img_send.performClick();
        // Waits, with a limit of 10000, for the final-release choice dialog that this last-stage
        // task opens.
        assertTrue(Host.pump(() -> ShadowDialog.getLatestDialog() instanceof WorkflowFinalReleaseDialog, 10000));
        Dialog choice = ShadowDialog.getLatestDialog();
        // Choosing to send on, rather than complete, leads to the check for a next stage.
        choice.findViewById(R.id.complete_stage_send).performClick();
        choice.findViewById(R.id.btn_complete_ok).performClick();
        Workflow w = (Workflow) Host.follow(list);
        shows(w, R.id.workflow_team, "Task approval");
        w.findViewById(R.id.workflow_send).performClick();
        assertEquals("Select the next stage", dialogText());

        TaskList again = taskFolder();
        WorkflowJobsTest.taskRow(again, "Structure>Column casting").list_item_img_send.performClick();
        assertTrue(Host.pump(() -> ShadowDialog.getLatestDialog() instanceof WorkflowFinalReleaseDialog, 10000));
        // Pressing OK without picking send takes the completion path, which then asks for
        // comments.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_complete_ok).performClick();
        Workflow complete = (Workflow) Host.follow(again);
        complete.findViewById(R.id.workflow_send).performClick();
        assertEquals("Enter comments", dialogText());
        // A Status of 1 means the run was neither completed nor sent.
        assertEquals("the task is still running", 1, taskRun(105, "Status"));
    }

    @Test
    public void theServerRefusesAnItemHeldBySomeoneElse() {
        DocumentList list = documentFolder("Site Photos", 102);
        documentRow(list, "IMG-0002").findViewById(R.id.list_item_img_send).performClick();
        assertTrue(Host.pump(() -> ShadowDialog.getLatestDialog() instanceof CustomHtmlDialog, 10000));
        assertEquals("You are not a recipient of the current stage of IMG-0002.", dialogText());
        // The refusal stops the flow before any activity is started from the list.
        assertNull("the workflow screen does not open", shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void theServerRefusesASequencedStageWithoutAnOrder() {
        Workflow w = sendFromTaskList(taskFolder(), "Structure>Drawing review");
        shows(w, R.id.workflow_subject, "Check Structure>Drawing review");
        w.findViewById(R.id.workflow_sequence).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        RecyclerView users = laidOut(order.findViewById(R.id.recycler_view_sequence));
        ((EditText) users.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sequence_number)).setText("");
        order.findViewById(R.id.btn_sequence_ok).performClick();
        w.findViewById(R.id.workflow_send).performClick();
        answerEditor(w);
        assertTrue(Host.pump(() -> ShadowDialog.getLatestDialog() instanceof CustomHtmlDialog, 10000));
        // The full dialog text is passed as the failure message, so a mismatch shows what the
        // server actually said.
        assertTrue(dialogText(), dialogText().contains("Set the approval order of every recipient of Check."));
        assertEquals("the task stays where it was", 31, taskRun(104, "StageId"));
    }
}
