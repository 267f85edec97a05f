/*
 * Robolectric tests that drive the NCR screens as a user would and check two things each time:
 * what the screen shows (a toast or a dialog) and that the server's data is unchanged. Each test
 * logs in to its own StubServer through logIn, and stop tears that server down after the test. The
 * screen helpers (openProject, ncrList, act, row, column, page, text, pick) come from
 * NcrIssueJobsTest. dialogSays judges only the most recent dialog, by walking its views for text.
 */
package com.app.wrench.smartprojectBeta2;

import static com.app.wrench.smartprojectBeta2.NcrIssueJobsTest.act;
import static com.app.wrench.smartprojectBeta2.NcrIssueJobsTest.column;
import static com.app.wrench.smartprojectBeta2.NcrIssueJobsTest.ncrList;
import static com.app.wrench.smartprojectBeta2.NcrIssueJobsTest.openProject;
import static com.app.wrench.smartprojectBeta2.NcrIssueJobsTest.page;
import static com.app.wrench.smartprojectBeta2.NcrIssueJobsTest.row;
import static com.app.wrench.smartprojectBeta2.NcrIssueJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.Tabs_Create_Ncr.CreateNcrTab1Fragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * The rules the NCR and issue jobs rest on: required fields and a unique number on create, the
 * create right (Security/CheckSecurity), and the server's refusals of list actions and status
 * changes for users without the role.
 */
@RunWith(RobolectricTestRunner.class)
public class NcrIssueRulesTest {

    /**
     * Set by logIn and stopped in stop, so every test must call logIn before anything else.
     */
    private StubServer server;

    private void logIn(String user, String password) throws Exception {
        // The EventBus is reset before the server starts and before the log-in screens run.
        NcrIssueJobsTest.freshEventBus();
        server = StubServer.start(0);
        Session.logIn(server, user, password);
    }

    @After
    public void stop() {
        // After each test, Host is settled first, then sticky events the test left are dropped so
        // the next test starts without them, and only then is the server stopped.
        Host.settle();
        EventBus.getDefault().removeAllStickyEvents();
        server.stop();
    }

    /** Every text a dialog shows. */
    private static String shown(Dialog d) {
        // Reads from the window's decor view, so the text of every view in the dialog counts, not
        // only its message.
        StringBuilder b = new StringBuilder();
        collect(d.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // Buttons are TextViews too, so their labels are collected. Each text is followed by a
        // space, so texts of neighbouring views stay apart.
        if (v instanceof TextView) b.append(((TextView) v).getText()).append(' ');
        // Depth-first over the children in order, so the texts come out in layout order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    private static boolean dialogSays(Class<? extends Dialog> type, String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // False when no dialog was shown yet (isInstance(null) is false), when the latest one is
        // hidden, or when it is of another type.
        return type.isInstance(d) && d.isShowing() && shown(d).contains(text);
    }

    @Test
    public void createNeedsTheRequiredFieldsAndANumberNotYetUsed() throws Exception {
        logIn("admin", "admin123");
        NcrStatusCountActivity counts = openProject(NcrStatusCountActivity.class, "safety");
        counts.findViewById(R.id.fab_create_ncr_frm_count).performClick();
        assertTrue(Host.pump(() -> shadowOf(counts).peekNextStartedActivity() != null, 10000));
        CreateNcrTabActivity create = (CreateNcrTabActivity) Host.follow(counts);
        View form = page(create, CreateNcrTab1Fragment.class).getView();
        // The form fills its number field by itself; the steps below need that done first.
        assertTrue(Host.pump(() -> !text(form, R.id.snag_num).isEmpty(), 10000));
        form.findViewById(R.id.group_detail_btn).performClick();
        NcrIssueJobsTest.pick(GroupsDialog.class, R.id.recycler_snag_group, R.id.group_name_tv, "Weekly safety walk");
        // Picking the group fills the area field; the form is complete except for the description.
        assertTrue(Host.pump(() -> !text(form, R.id.area).isEmpty(), 10000));

        form.findViewById(R.id.fab_create_ncr).performClick();
        // With no description typed, the create button stops at the required-field toast before
        // anything is sent.
        assertEquals("no description", create.getString(R.string.specify_req_field_str), ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.desc)).setText("Second guard rail missing");
        ((TextView) form.findViewById(R.id.snag_num)).setText("NCR-S-001");
        // NCR-S-001 is a number that is already in use, so the server refuses the create with an
        // "already exists" message.
        form.findViewById(R.id.fab_create_ncr).performClick();
        assertTrue("the server's refusal is shown", Host.pump(() -> dialogSays(CommonDialogNcr.class, "already exists"), 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_button).performClick();
        // A condition that is never true just lets queued work run for 300 ms, so a late screen
        // start would be caught below.
        Host.pump(() -> false, 300);
        assertNull("the form stays open", shadowOf(create).getNextStartedActivity());
        // Still 5 rows, so the refused create added nothing.
        assertEquals(5, server.table("ncrs").size());
    }

    @Test
    public void createIsRefusedWithoutTheRight() throws Exception {
        logIn("office", "office123");
        NcrStatusCountActivity counts = openProject(NcrStatusCountActivity.class, "safety");
        counts.findViewById(R.id.fab_create_ncr_frm_count).performClick();
        // The user "office" lacks the create right; the refusal comes as a dialog, and no create
        // screen follows.
        assertTrue(Host.pump(() -> dialogSays(CustomHtmlDialog.class, "do not have the rights to create a safety non conformance"), 10000));
        assertNull(shadowOf(counts).getNextStartedActivity());
    }

    @Test
    public void listActionsShowTheServersRefusalAndChangeNothing() throws Exception {
        logIn("admin", "admin123");
        NcrListActivity list = ncrList(false, 3);
        act(list, R.id.actionbar_Approve, "NCR-S-003");
        assertTrue("approving needs a role", Host.pump(() -> dialogSays(CustomHtmlDialog.class, "NCR-S-003")
                && dialogSays(CustomHtmlDialog.class, "not authorized"), 10000));
        // The row keeps NCR_STATUS 3: the refusal changed nothing.
        assertEquals(3, StubServer.num(server.find("ncrs", "NCR_ID", 3), "NCR_STATUS"));
        // Dismissed so the confirm dialog of the delete below is the latest one.
        ShadowDialog.getLatestDialog().dismiss();

        // Calls the action mode's callback directly with the delete item, as tapping it in the
        // action bar would.
        list.callback.onActionItemClicked(list.actionMode, list.actionMode.getMenu().findItem(R.id.actionbar_delete));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Only after confirming does the server answer, with a creator-only refusal.
        assertTrue("removing is the creator's", Host.pump(() -> dialogSays(CustomHtmlDialog.class, "Only the creator"), 10000));
        assertEquals(5, server.table("ncrs").size());
    }

    @Test
    public void statusNeedsARoleAndANewStatus() throws Exception {
        logIn("admin", "admin123");
        NcrListActivity list = ncrList(false, 3);
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        row(rv, R.id.points_ncr_number, "NCR-S-003").findViewById(R.id.btn_ncr_list_status).performClick();
        // The status button of NCR-S-003 answers with a toast and opens no screen.
        assertTrue("no role, no status change", Host.pump(() -> list.getString(R.string.Str_You_Are_Not_Authorized_to_update_The_Status)
                .equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(shadowOf(list).getNextStartedActivity());

        // NCR-S-001 can have its status changed, so its button opens NcrStatusActivity.
        row(rv, R.id.points_ncr_number, "NCR-S-001").findViewById(R.id.btn_ncr_list_status).performClick();
        assertTrue(Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        NcrStatusActivity status = (NcrStatusActivity) Host.follow(list);
        status.findViewById(R.id.ok_btn).performClick();
        // OK without a chosen status is stopped by the screen itself.
        assertEquals("Select the new status.", ShadowToast.getTextOfLatestToast());
        // NCR-S-001 keeps status 1, and the list still holds the same 3 rows.
        assertEquals(1, StubServer.num(server.find("ncrs", "NCR_ID", 1), "NCR_STATUS"));
        assertEquals(3, column(rv, R.id.points_ncr_number).size());
    }
}
