/*
 * Drives the app's NCR and issue screens end to end under Robolectric: each test clicks through
 * real activities, fragments and dialogs while a local StubServer answers the HTTP calls and holds
 * the records that the assertions read back. Before each test the default EventBus is replaced, a
 * new server is started and admin logs in. After each test Host.settle lets in-flight work end,
 * sticky events are dropped and the server stops. Static helpers open screens as the app opens
 * them (preferences plus intent extras), wait with Host.pump for rows, dialogs and toasts, read
 * texts from laid-out RecyclerViews, and feed photos, documents and picked files in through the
 * same EventBus events and activity results that the real flows use.
 */
package com.app.wrench.smartprojectBeta2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.Tabs_Create_Issue.CreateIssueTab1Fragment;
import com.app.wrench.smartprojectBeta2.Tabs_Create_Issue.CreateIssueTab2Fragment;
import com.app.wrench.smartprojectBeta2.Tabs_Create_Ncr.CreateNcrTab1Fragment;
import com.app.wrench.smartprojectBeta2.Tabs_Edit_Issue.EditIssueFragment1;
import com.app.wrench.smartprojectBeta2.Tabs_Edit_Issue.EditIssueFragment2;
import com.app.wrench.smartprojectBeta2.Tabs_Edit_Ncr.EditNcrFragment1;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.ContactsCompletionView;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.Person;
import com.app.wrench.smartprojectBeta2.event.DocumentSnagEvent;
import com.app.wrench.smartprojectBeta2.event.ImageDataCamera;
import com.app.wrench.smartprojectBeta2.event.ImageDataCamera2;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

/**
 * The NCR and issue jobs, each from the screen a user starts it from, against the server stand-in:
 * counts, lists and their actions, create, edit and status changes. Project 101 holds three safety
 * NCRs (admin has a role on two), two quality NCRs and three issues (admin has a role on two).
 */
@RunWith(RobolectricTestRunner.class)
public class NcrIssueJobsTest {

    /**
     * The project list's id column shows this value, and fromProjectList clicks the row that shows
     * it. openProject stores it in preferences and in the intent as the open project, and the
     * numbers generated in the create tests begin with it.
     */
    static final String PROJECT_NO = "TWR-1001";
    /**
     * A new server is made in logIn and stopped in stop for every test. Tests read and change its
     * records directly (find, addProperty) to check what a screen sent or to alter what the next
     * call meets.
     */
    private StubServer server;

    /**
     * Screens of earlier tests (of any class) are never destroyed, so they stay registered on the
     * process-wide default EventBus and would receive this test's events; each test starts with a
     * new default bus, as each run of the app does.
     */
    static void freshEventBus() throws ReflectiveOperationException {
        // Setting the static field to null makes the next EventBus.getDefault() build a new bus.
        // Subscribers that earlier screens registered stay on the old bus and miss events posted
        // here. getDeclaredField throws if the library has no field of this name.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void logIn() throws Exception {
        // Reset comes first, before any screen is built, so every screen in this test subscribes
        // to the new bus.
        freshEventBus();
        // The server must be running before Session.logIn, which signs in against it.
        server = StubServer.start(0);
        Session.logIn(server, "admin", "admin123");
    }

    @After
    public void stop() {
        // Settling runs while the server still answers, so calls in flight can finish instead of
        // hitting a stopped server.
        Host.settle();
        // Drops the sticky photo events that this test posted (takePhoto, ImageDataCamera2), so
        // nothing that later registers on this bus receives them.
        EventBus.getDefault().removeAllStickyEvents();
        server.stop();
    }

    /** Project 101 from the defect module's project list, opened as DefectNcrList opens it. */
    static Activity fromProjectList(int from) {
        // From carries the module's label string, for example the safety NCR label, and setup()
        // starts the project list as a launch with that extra.
        SnagProjectListActivity projects = Robolectric.buildActivity(SnagProjectListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SnagProjectListActivity.class)
                        .putExtra("From", RuntimeEnvironment.getApplication().getString(from))).setup().get();
        RecyclerView rows = projects.findViewById(R.id.card_recycler_view_snag);
        // The adapter is filled only after an asynchronous load, so the test polls for up to ten
        // seconds for a non-empty adapter.
        assertTrue("the projects are listed",
                Host.pump(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, 10000));
        // Rows exist as child views only after measure and layout. Without this call getChildCount
        // would be zero and no row could be clicked.
        laidOut(rows);
        // Every laid-out row is checked, and the one whose id text equals PROJECT_NO is clicked.
        // If no row matches, nothing starts and follow returns null.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.prjct_id_snag)).getText().toString().equals(PROJECT_NO)) row.performClick();
        }
        // Builds the screen that the row click started from its intent. Callers cast the result to
        // the counts activity they expect.
        return Host.follow(projects);
    }

    /** As SnagProjectListActivity starts a project's screen (with the preferences it sets). */
    static <T extends Activity> T openProject(Class<T> screen, String ncrType) {
        // commit() writes synchronously, so the value is stored before the activity reads it
        // during setup.
        Session.prefs().edit().putString("project_number_shrd", PROJECT_NO).commit();
        // Only NCR screens pass a type. Issue screens pass null and leave ncr_type unset.
        if (ncrType != null) Session.prefs().edit().putString("ncr_type", ncrType).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("order_id", "101").putExtra("project_number", PROJECT_NO)
                .putExtra("project_description", "Harbour Tower");
        // Safety gives property_value 1 and any other type gives 2. The counts test later reads
        // ncr_Property back as 1 for a safety project.
        if (ncrType != null) intent.putExtra("property_value", ncrType.equals("safety") ? "1" : "2");
        // setup() runs create, start, post-create, resume and visible, so the screen's loads have
        // already begun when it returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The safety NCR list as the counts screen's total opens it, once it shows the given rows. */
    static NcrListActivity ncrList(boolean mine, int rows) {
        // Stored as the text true or false. With false the list shows all safety NCRs, three in
        // project 101.
        Session.prefs().edit().putString("myNcrCheckd", String.valueOf(mine)).commit();
        NcrStatusCountActivity counts = openProject(NcrStatusCountActivity.class, "safety");
        // A click on the total tile starts the list, and follow builds that started activity.
        counts.findViewById(R.id.ln_total_first).performClick();
        NcrListActivity list = (NcrListActivity) Host.follow(counts);
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        // Passes only when exactly the expected number of rows appears within ten seconds, so a
        // wrong filter fails here and not in a later step.
        assertTrue("the NCRs are listed", Host.pump(() -> column(rv, R.id.points_ncr_number).size() == rows, 10000));
        return list;
    }

    /** The list of my issues as the counts screen's total opens it. */
    static IssueListActivity issueList(int rows) {
        // Only the my-issues view is opened. Admin has a role on two of project 101's issues,
        // which gives the two rows callers expect.
        Session.prefs().edit().putString("myIssueCheckd", "true").commit();
        IssueStatusCountActivity counts = openProject(IssueStatusCountActivity.class, null);
        counts.findViewById(R.id.ln_total_first).performClick();
        IssueListActivity list = (IssueListActivity) Host.follow(counts);
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        assertTrue("the issues are listed", Host.pump(() -> column(rv, R.id.points_issue_number).size() == rows, 10000));
        return list;
    }

    static String text(Activity a, int id) {
        // An id that names no view gives a NullPointerException, and an id that names a view other
        // than a TextView gives a ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The rows a RecyclerView's adapter holds, bound and laid out on a tall enough screen. */
    static RecyclerView laidOut(RecyclerView rv) {
        // Exact specs of 1080 by 8000 give every row room, so each adapter item becomes a child. A
        // shorter height would lay out only the rows that fit, and column would miss the rest.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        // layout() creates and binds the row views at the size that measure just set.
        rv.layout(0, 0, 1080, 8000);
        return rv;
    }


    /** The texts of one view in each row, after laying the rows out. */
    static List<String> column(RecyclerView rv, int id) {
        // The list is laid out again on every call, so when this runs inside Host.pump it reflects
        // the adapter's current data.
        laidOut(rv);
        List<String> out = new ArrayList<>();
        // Children are in adapter order from the top, so the returned list follows the order the
        // rows are shown in.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    /** The row whose number view shows the given number. */
    static View row(RecyclerView rv, int numberId, String number) {
        // indexOf takes the first match, so with duplicate numbers the first row wins. A result of
        // -1 fails the assertion with the missing number in the message.
        int i = column(rv, numberId).indexOf(number);
        assertTrue(number + " is listed", i >= 0);
        // The index is valid for getChildAt because column has just laid out every row.
        return rv.getChildAt(i);
    }

    static JsonObject record(StubServer s, String table, String field, Object id) {
        // Returns what StubServer.find returns. Tests pass this to assertNull to check a removal,
        // so a missing record is expected to come back as null.
        return s.find(table, field, id);
    }

    /** Selects the rows by their icons (letting each icon's turn end), then picks the action bar item. */
    static void act(NcrListActivity list, int item, String... numbers) {
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        // Each icon click selects one row. The action mode that the rest of this method uses has
        // to exist once the selection is made.
        for (String n : numbers) row(rv, R.id.points_ncr_number, n).findViewById(R.id.ncr_list_item_icon).performClick();
        // The condition never holds, so pump runs the full 600 ms and lets the icons' turns and
        // their posted work end before the item is chosen.
        Host.pump(() -> false, 600);
        // The menu item goes straight to the list's action-mode callback and is never clicked in a
        // toolbar. This needs callback and actionMode to be visible from this package, and
        // actionMode to be non-null after the selection.
        list.callback.onActionItemClicked(list.actionMode, list.actionMode.getMenu().findItem(item));
    }

    /**
     * Issue version for a single row, with the same 600 ms wait and the same direct callback call.
     */
    static void act(IssueListActivity list, int item, String number) {
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        row(rv, R.id.points_issue_number, number).findViewById(R.id.issue_list_item_icon).performClick();
        Host.pump(() -> false, 600);
        list.callback.onActionItemClicked(list.actionMode, list.actionMode.getMenu().findItem(item));
    }


    /** The shown fragment of the given type (a ViewPager builds its pages once laid out). */
    static <F extends Fragment> F page(FragmentActivity a, Class<F> type) {
        // Waits until the fragment exists and its view is created. After five seconds it returns
        // whatever find gives, which may be null or a fragment without a view.
        Host.pump(() -> find(a, type) != null && find(a, type).getView() != null, 5000);
        return find(a, type);
    }

    static <F extends Fragment> F find(FragmentActivity a, Class<F> type) {
        // Returns the first fragment of the type among the activity's top-level fragments. Child
        // fragments are not searched.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Picks a row of a field-picker dialog by the text it shows and confirms it. */
    static void pick(Class<? extends Dialog> type, int list, int label, String text) {
        // Polls for up to ten seconds until the latest dialog is of the requested class, because
        // the picker may open only after posted work has run.
        assertTrue(type.getSimpleName() + " is shown", Host.pump(() -> type.isInstance(ShadowDialog.getLatestDialog()), 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's list is laid out and the row with the given label is clicked, then OK
        // confirms it. If no row shows the text, row fails its assertion.
        row(dialog.findViewById(list), label, text).performClick();
        dialog.findViewById(R.id.btn_ok_dialog).performClick();
    }

    /** A photo saved as the camera screens save it; they then post its path (PhotoEditing). */
    static String photo(Activity a, String name) throws Exception {
        // The file goes in the activity's files folder under the given name, and the path is what
        // the screen later uploads.
        File photo = new File(a.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 JPEG is a small file that still decodes as an image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Only the path is returned. Callers wrap it in ImageDataCamera or ImageDataCamera2,
        // depending on which screen must take it.
        return photo.getPath();
    }

    static void takePhoto(Activity a, String name) throws Exception {
        // The event is posted sticky, so a subscriber that registers after the post still receives
        // it.
        EventBus.getDefault().postSticky(new ImageDataCamera(photo(a, name)));
    }

    /** The choices a spinner offers, as shown. */
    static List<String> choices(Spinner spinner) {
        List<String> out = new ArrayList<>();
        // Uses each item's toString, so the list matches the shown labels, including the leading
        // Select entry of the status spinners.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) out.add(spinner.getAdapter().getItem(i).toString());
        return out;
    }

    static void choose(Spinner spinner, String choice) {
        // The 200 ms pump lets the spinner's selection listener and its posted work run before the
        // next step.
        spinner.setSelection(choices(spinner).indexOf(choice));
        Host.pump(() -> false, 200);
    }

    /**
     * A document as the search screen hands a ticked result back to the attach tab: the columns
     * it copies from the result (the status code, a search column of the documents part, left out).
     */
    private void attachDocument(int docId) {
        // The record must exist in the server's documents table, because StubServer.str reads its
        // columns.
        JsonObject d = server.find("documents", "DocId", docId);
        SmartFolderDocDetails doc = new SmartFolderDocDetails();
        doc.setDocId(docId);
        // Copies the same columns that the search screen copies from a result, into the fields the
        // attach tab reads.
        doc.setDocNumber(StubServer.str(d, "DocNumber"));
        doc.setMainDocumentDescription(StubServer.str(d, "DocDescr"));
        doc.setProjectNumber(StubServer.str(d, "ProjectNumber"));
        doc.setCreatedOn(StubServer.str(d, "CreatedOn"));
        doc.setRevisionNumber(StubServer.str(d, "UserRevisionNumber"));
        // Posted without sticky, so only a tab that is already subscribed receives it. Callers
        // post it once the tab is on screen.
        EventBus.getDefault().post(new DocumentSnagEvent(new ArrayList<>(Arrays.asList(doc))));
    }

    /** Device files picked on tab 2, as the picker returns several (ClipData); they are uploaded and listed. */
    static void pickFiles(FragmentActivity a, String... names) throws Exception {
        // Both permissions are granted before the button is clicked, so the click is not held up
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ClipData clip = null;
        // The first file creates the ClipData and each later file is added as an item, so the
        // picked order is kept.
        for (String name : names) {
            File f = new File(a.getCacheDir(), name);
            // Each file holds "contents of " followed by its name. storedFiles reads this back
            // from the vault to show which bytes were uploaded.
            Files.writeString(f.toPath(), "contents of " + name);
            if (clip == null) clip = ClipData.newRawUri(name, Uri.fromFile(f));
            else clip.addItem(new ClipData.Item(Uri.fromFile(f)));
        }
        // Tab 2 has to be present, and page waits up to five seconds for its view.
        View tab2 = page(a, CreateIssueTab2Fragment.class).getView();
        tab2.findViewById(R.id.attach_files_btn).performClick();
        Intent picked = new Intent();
        picked.setClipData(clip);
        // The intent that the button started is answered with RESULT_OK and the clip, in the form
        // a multi-select picker returns.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, picked);
        RecyclerView files = tab2.findViewById(R.id.recycler_files);
        // Waits up to fifteen seconds, longer than elsewhere, for one listed row per picked file,
        // since every file is uploaded first.
        assertTrue("the files are uploaded", Host.pump(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == names.length, 15000));
        // The shown names must equal the picked names in the same order.
        assertEquals(Arrays.asList(names), column(files, R.id.file_name_tv));
    }

    /** What the vault holds for each of a record's files. */
    List<String> storedFiles(JsonObject r) {
        List<String> out = new ArrayList<>();
        // Each id in FILES is looked up in vaultFiles. Its OriginalFileName is the key into
        // server.files, and the stored bytes are decoded with the default charset. An id that has
        // no vault row fails in str.
        for (JsonElement e : r.getAsJsonArray("FILES"))
            out.add(new String(server.files.get(StubServer.str(server.find("vaultFiles", "FileId", e.getAsInt()), "OriginalFileName"))));
        return out;
    }

    @Test
    public void ncrCountsShowMineThenAllPerOriginAndOpenTheList() {
        // Goes through the project list so that the module label reaches the counts screen. With
        // "mine" on, admin's two safety NCRs split into one created and one open.
        NcrStatusCountActivity counts = (NcrStatusCountActivity) fromProjectList(R.string.Str_Safety_Non_Conformance);
        assertTrue("my safety NCRs are counted",
                Host.pump(() -> text(counts, R.id.total_tv_first).equals("2"), 10000));
        assertEquals("1", text(counts, R.id.created_tv_first));
        assertEquals("1", text(counts, R.id.open_tv_first));

        // The checkbox switches to all NCRs, so the total becomes three and the origin list shows
        // two rows, the first holding two NCRs.
        counts.findViewById(R.id.myCheckBox).performClick();
        assertTrue("all safety NCRs are counted",
                Host.pump(() -> text(counts, R.id.total_tv_first).equals("3"), 10000));
        RecyclerView origins = laidOut(counts.findViewById(R.id.ncr_count_recycler_view));
        assertEquals("one row per origin", 2, origins.getAdapter().getItemCount());
        TextView firstTotal = origins.getChildAt(0).findViewById(R.id.total_tv);
        assertEquals("2", firstTotal.getText().toString());

        // The open tile starts the list with ncr_Status 2 and ncr_Property 1, the safety value.
        counts.findViewById(R.id.ln_open_first).performClick();
        Intent list = shadowOf(counts).getNextStartedActivity();
        assertEquals(NcrListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("ncr_Status", -1));
        assertEquals("1", list.getStringExtra("ncr_Property"));
    }

    @Test
    public void ncrListSearchesApprovesClosesNotifiesAndRemoves() {
        NcrListActivity list = ncrList(false, 3);
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        ((SearchView) list.findViewById(R.id.search)).setQuery("wiring", false);
        // The pump's result is not asserted because the next line checks the same list. Searching
        // "wiring" leaves only NCR-S-002.
        Host.pump(() -> column(rv, R.id.points_ncr_number).equals(Arrays.asList("NCR-S-002")), 10000);
        assertEquals(Arrays.asList("NCR-S-002"), column(rv, R.id.points_ncr_number));
        ((SearchView) list.findViewById(R.id.search)).setQuery("", false);

        // Approval is checked on screen (a toast, and the row status Open) and on the server,
        // where NCR 1's NCR_STATUS becomes 2.
        act(list, R.id.actionbar_Approve, "NCR-S-001");
        assertTrue("the approved NCR shows as open", Host.pump(() -> ShadowToast.getTextOfLatestToast() != null
                && ((TextView) row(rv, R.id.points_ncr_number, "NCR-S-001").findViewById(R.id.points_ncr_status)).getText().toString().equals("Open"), 10000));
        assertEquals(2, StubServer.num(record(server, "ncrs", "NCR_ID", 1), "NCR_STATUS"));

        act(list, R.id.actionbar_close, "NCR-S-002");
        // The list must still hold three rows after closing, so a closed NCR stays listed with the
        // status Closed.
        assertTrue("the closed NCR shows as closed", Host.pump(() -> column(rv, R.id.points_ncr_number).size() == 3
                && ((TextView) row(rv, R.id.points_ncr_number, "NCR-S-002").findViewById(R.id.points_ncr_status)).getText().toString().equals("Closed"), 10000));

        act(list, R.id.actionbar_Notify, "NCR-S-001");
        // Notify sets NOTIFICATION_STATUS to 1 on the server. The toast is awaited separately
        // because it can show after the record changes.
        assertTrue("notified", Host.pump(() -> StubServer.num(record(server, "ncrs", "NCR_ID", 1), "NOTIFICATION_STATUS") == 1, 10000));
        Host.pump(() -> list.getString(R.string.Str_Notification_Request_Posted_Successfully).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(list.getString(R.string.Str_Notification_Request_Posted_Successfully), ShadowToast.getTextOfLatestToast());

        // Delete asks first, and the positive button of the latest dialog confirms it. The record
        // must then be gone from the server and from the list.
        act(list, R.id.actionbar_delete, "NCR-S-001");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the removed NCR leaves the list", Host.pump(() -> column(rv, R.id.points_ncr_number).equals(Arrays.asList("NCR-S-002", "NCR-S-003")), 10000));
        assertNull(record(server, "ncrs", "NCR_ID", 1));
    }

    @Test
    public void ncrCreateWithGroupPhotoAndDocumentShowsInTheCounts() throws Exception {
        NcrStatusCountActivity counts = openProject(NcrStatusCountActivity.class, "safety");
        assertTrue(Host.pump(() -> text(counts, R.id.total_tv_first).equals("2"), 10000));
        counts.findViewById(R.id.fab_create_ncr_frm_count).performClick();
        // Create starts its screen only after a rights check, so the test waits for the started
        // intent. Peeking leaves that intent for follow to consume.
        assertTrue("the create right is checked", Host.pump(() -> shadowOf(counts).peekNextStartedActivity() != null, 10000));
        CreateNcrTabActivity create = (CreateNcrTabActivity) Host.follow(counts);
        View form = page(create, CreateNcrTab1Fragment.class).getView();
        assertTrue("a number is generated", Host.pump(() -> text(form, R.id.snag_num).equals("TWR-1001-NCS-004"), 10000));

        form.findViewById(R.id.group_detail_btn).performClick();
        // Choosing the group fills discipline, area and the responsible person, and the next
        // assertion waits for all three.
        pick(GroupsDialog.class, R.id.recycler_snag_group, R.id.group_name_tv, "Weekly safety walk");
        assertTrue("the group fills the form", Host.pump(() -> text(form, R.id.discipline).equals("CIV(Civil Works)")
                && text(form, R.id.area).equals("L1(Level 1)") && text(form, R.id.to_be_fixed_by).equals("Farid Field"), 10000));
        ((TextView) form.findViewById(R.id.desc)).setText("Handrail missing at stair 2");
        // The sticky ImageDataCamera post reaches the create tab as a new photo, which is then
        // uploaded and listed.
        takePhoto(create, "handrail.jpg");
        RecyclerView photos = form.findViewById(R.id.ncr_image_recycler);
        assertTrue("the photo is uploaded", Host.pump(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 1, 10000));
        // A document and two device files are added before saving, so the single create call has
        // to carry images, documents and files together.
        attachDocument(9001);
        pickFiles(create, "handrail-check.txt", "stair-plan.txt");

        form.findViewById(R.id.fab_create_ncr).performClick();
        // Completion is detected by the new reference number appearing in the server's ncrs table.
        assertTrue("created", Host.pump(() -> server.find("ncrs", "NCR_REF_NO", "TWR-1001-NCS-004") != null, 10000));
        JsonObject ncr = server.find("ncrs", "NCR_REF_NO", "TWR-1001-NCS-004");
        assertEquals("Handrail missing at stair 2", StubServer.str(ncr, "NCR_DESCRIPTION"));
        // These ids and user lists are expected to come from the chosen group and from admin's
        // session, as the server stores them.
        assertEquals(11, StubServer.num(ncr, "ORIGIN_ID"));
        assertEquals(1, StubServer.num(ncr, "APPROVER"));
        assertEquals("[2]", ncr.get("RESOLVE_USERS").toString());
        assertEquals("[3]", ncr.get("NOTIFICATION_USERS").toString());
        assertEquals(1, ncr.getAsJsonArray("IMAGES").size());
        assertEquals("[9001]", ncr.get("DOCUMENTS").toString());
        assertEquals(Arrays.asList("contents of handrail-check.txt", "contents of stair-plan.txt"), storedFiles(ncr));
        // The toast text is compared as a literal here, not read from a resource.
        assertTrue(Host.pump(() -> "Non Conformance Created Successfully".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After create, follow gets the counts screen that the create screen started, and its
        // total now includes the new NCR.
        NcrStatusCountActivity after = (NcrStatusCountActivity) Host.follow(create);
        assertTrue("the counts include it", Host.pump(() -> text(after, R.id.total_tv_first).equals("3"), 10000));
    }

    @Test
    public void ncrCreateAfterChangingTheGroupSendsOnlyTheNewGroupsFixer() {
        NcrStatusCountActivity counts = openProject(NcrStatusCountActivity.class, "safety");
        assertTrue(Host.pump(() -> text(counts, R.id.total_tv_first).equals("2"), 10000));
        counts.findViewById(R.id.fab_create_ncr_frm_count).performClick();
        assertTrue("the create right is checked", Host.pump(() -> shadowOf(counts).peekNextStartedActivity() != null, 10000));
        CreateNcrTabActivity create = (CreateNcrTabActivity) Host.follow(counts);
        View form = page(create, CreateNcrTab1Fragment.class).getView();
        assertTrue("a number is generated", Host.pump(() -> text(form, R.id.snag_num).equals("TWR-1001-NCS-004"), 10000));
        form.findViewById(R.id.group_detail_btn).performClick();
        pick(GroupsDialog.class, R.id.recycler_snag_group, R.id.group_name_tv, "Weekly safety walk");
        assertTrue("the group fills the fixer", Host.pump(() -> text(form, R.id.to_be_fixed_by).equals("Farid Field"), 10000));

        ((TextView) form.findViewById(R.id.to_be_fixed_by)).setText("");
        // The earlier dialog is kept, so the wait below can tell when a second groups dialog has
        // opened.
        Dialog first = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.group_detail_btn).performClick();
        assertTrue("the groups are offered again", Host.pump(() -> ShadowDialog.getLatestDialog() != first, 10000));
        // The second group replaces the first in the cleared field, which now shows that group's
        // person.
        pick(GroupsDialog.class, R.id.recycler_snag_group, R.id.group_name_tv, "Electrical safety");
        assertTrue("the new group fills the fixer", Host.pump(() -> text(form, R.id.to_be_fixed_by).equals("Asha Admin"), 10000));
        ((TextView) form.findViewById(R.id.desc)).setText("Loose cable tray at riser 1");
        form.findViewById(R.id.fab_create_ncr).performClick();
        assertTrue("created", Host.pump(() -> server.find("ncrs", "NCR_REF_NO", "TWR-1001-NCS-004") != null, 10000));
        // Only the second group's user id is sent in RESOLVE_USERS, where the first group gave
        // [2].
        assertEquals("[1]", server.find("ncrs", "NCR_REF_NO", "TWR-1001-NCS-004").get("RESOLVE_USERS").toString());
    }

    @Test
    public void issueCreateFromTheListWithDisciplineAndAreaShowsInTheList() throws Exception {
        IssueListActivity list = issueList(2);
        list.findViewById(R.id.fab_create_issue).performClick();
        assertTrue("the create right is checked", Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        CreateIssueTabActivity create = (CreateIssueTabActivity) Host.follow(list);
        View form = page(create, CreateIssueTab1Fragment.class).getView();
        assertTrue("a number is generated", Host.pump(() -> text(form, R.id.snag_num).equals("TWR-1001-ISS-004"), 10000));
        ((TextView) form.findViewById(R.id.desc)).setText("Sprinkler head clashes with light fitting");
        form.findViewById(R.id.discipline).performClick();
        // The discipline dialog's rows are matched by code (ELE), and the area dialog's rows by
        // code (L2).
        pick(DisciplineDialog.class, R.id.recycler_snag_discipline, R.id.origin_code, "ELE");
        form.findViewById(R.id.area).performClick();
        pick(SnagAreaDialog.class, R.id.recycler_snag_area, R.id.code_tv, "L2");
        assertEquals("L2(Level 2)", text(form, R.id.area));
        pickFiles(create, "clash-report.txt", "ceiling-plan.txt");

        form.findViewById(R.id.fab_create_issue).performClick();
        // Success is detected by the next started activity, the list that the create screen opens.
        assertTrue("created", Host.pump(() -> shadowOf(create).peekNextStartedActivity() != null, 10000));
        JsonObject issue = server.find("issues", "ISSUE_REF_NO", "TWR-1001-ISS-004");
        // ORIGIN_ID 12 and ORD_AREA_ID 202 are the server ids that the ELE and L2 choices are
        // expected to store.
        assertEquals(12, StubServer.num(issue, "ORIGIN_ID"));
        assertEquals(202, StubServer.num(issue, "ORD_AREA_ID"));
        assertEquals(Arrays.asList("contents of clash-report.txt", "contents of ceiling-plan.txt"), storedFiles(issue));
        // follow builds the list that create started, and the new number must appear among its
        // rows.
        IssueListActivity after = (IssueListActivity) Host.follow(create);
        RecyclerView rv = after.findViewById(R.id.item_list_recycler_view);
        assertTrue("the list shows it", Host.pump(() -> column(rv, R.id.points_issue_number).contains("TWR-1001-ISS-004"), 10000));
    }

    @Test
    public void ncrEditSavesDetailsAndAddsAPhotoThatOpensInTheViewer() throws Exception {
        NcrListActivity list = ncrList(false, 3);
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        // Clicking the row body, not its icon or status button, opens the edit screen.
        row(rv, R.id.points_ncr_number, "NCR-S-001").findViewById(R.id.ncr_list_linear_layout).performClick();
        NcrEditActivity edit = (NcrEditActivity) Host.follow(list);
        View form = page(edit, EditNcrFragment1.class).getView();
        assertTrue("the details load", Host.pump(() -> text(form, R.id.ncr_num).equals("NCR-S-001")
                && text(form, R.id.discipline).equals("CIV(Civil Works)"), 10000));

        ((TextView) form.findViewById(R.id.desc)).setText("Missing guard rail on level 2 east edge");
        form.findViewById(R.id.fab_create_ncr).performClick();
        // The save is first confirmed on NCR 1's server record, then by the success toast.
        assertTrue("saved", Host.pump(() -> "Missing guard rail on level 2 east edge".equals(
                StubServer.str(record(server, "ncrs", "NCR_ID", 1), "NCR_DESCRIPTION")), 10000));
        assertTrue(Host.pump(() -> edit.getString(R.string.Str_Ncr_Updated_Successfully).equals(ShadowToast.getTextOfLatestToast()), 10000));

        // A photo posted on the edit screen must reach the stored NCR's IMAGES with no further
        // save.
        takePhoto(edit, "rail-east.jpg");
        RecyclerView photos = form.findViewById(R.id.ncr_image_recycler);
        assertTrue("the photo is attached", Host.pump(() -> record(server, "ncrs", "NCR_ID", 1).getAsJsonArray("IMAGES").size() == 1
                && photos.getAdapter() != null && photos.getAdapter().getItemCount() == 1, 10000));
        // Clicking the first thumbnail is expected to open NcrViewImageDialog.
        laidOut(photos).getChildAt(0).findViewById(R.id.ncr_img_view).performClick();
        assertTrue("the photo opens in the viewer", Host.pump(() -> ShadowDialog.getLatestDialog() instanceof NcrViewImageDialog, 10000));
    }

    @Test
    public void issueEditAttachesOpensAndDetachesADocument() {
        IssueListActivity list = issueList(2);
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        row(rv, R.id.points_issue_number, "ISS-001").findViewById(R.id.issue_list_linear_layout).performClick();
        IssueEditActivity edit = (IssueEditActivity) Host.follow(list);
        View files = page(edit, EditIssueFragment2.class).getView();
        // The empty-documents text becoming visible shows that tab 2 has received the loaded
        // issue.
        assertTrue("tab 2 gets the details", Host.pump(() -> files.findViewById(R.id.no_data_document_tv).getVisibility() == View.VISIBLE, 10000));

        attachDocument(9001);
        RecyclerView docs = files.findViewById(R.id.recycler_documents);
        assertTrue("the document is attached", Host.pump(() -> docs.getAdapter() != null && docs.getAdapter().getItemCount() == 1, 10000));
        // The attach is written to the server at once, as this check runs straight after the
        // adapter shows the row.
        assertEquals("[9001]", record(server, "issues", "ISSUE_ID", 1).get("DOCUMENTS").toString());
        View doc = laidOut(docs).getChildAt(0);
        doc.findViewById(R.id.linear_document_row_ncr).performClick();
        // Opening a document row starts DocumentDetails with the document's id in the DocumentID
        // extra.
        Intent details = shadowOf(edit).getNextStartedActivity();
        assertEquals(DocumentDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(9001, details.getIntExtra("DocumentID", 0));

        doc.findViewById(R.id.doc_remove_btn).performClick();
        // Removal asks for confirmation. After it, both the server's DOCUMENTS list and the
        // adapter must be empty.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the document is detached", Host.pump(() -> record(server, "issues", "ISSUE_ID", 1).getAsJsonArray("DOCUMENTS").size() == 0
                && docs.getAdapter().getItemCount() == 0, 10000));
    }

    @Test
    public void ncrStatusOffersTheRolesChoicesAndCompletesWithRemarksAndAPhoto() throws Exception {
        NcrListActivity list = ncrList(false, 3);
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        row(rv, R.id.points_ncr_number, "NCR-S-002").findViewById(R.id.btn_ncr_list_status).performClick();
        assertTrue("the roles are checked", Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        NcrStatusActivity status = (NcrStatusActivity) Host.follow(list);
        Spinner next = status.findViewById(R.id.spinner_status);
        // For NCR-S-002 admin's roles allow these choices, and the first entry is the Select
        // placeholder.
        assertEquals("who fixes and closes an open NCR", Arrays.asList("Select", "Work In Progress", "Completed", "Closed"), choices(next));

        choose(next, "Completed");
        choose(status.findViewById(R.id.spinner_rectification_status), status.getString(R.string.Str_Rectified));
        ((TextView) status.findViewById(R.id.txt_recification_remarks)).setText("Cables sleeved and boxed in");
        // The status screen takes its photo through ImageDataCamera2. The stored image's
        // IMAGE_TYPE is then expected to be 2.
        EventBus.getDefault().postSticky(new ImageDataCamera2(photo(status, "boxed.jpg")));
        RecyclerView photos = status.findViewById(R.id.fixed_recycler);
        assertTrue("the photo is uploaded", Host.pump(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 1, 10000));
        status.findViewById(R.id.ok_btn).performClick();
        // isFinishing becomes true when the screen closes itself after an accepted update.
        assertTrue("the status is changed", Host.pump(status::isFinishing, 10000));
        JsonObject ncr = record(server, "ncrs", "NCR_ID", 2);
        // Completed is stored as NCR_STATUS 4 and the Rectified choice as RECTIFICATION_STATUS 3.
        assertEquals(4, StubServer.num(ncr, "NCR_STATUS"));
        assertEquals(3, StubServer.num(ncr, "RECTIFICATION_STATUS"));
        assertEquals("Cables sleeved and boxed in", StubServer.str(ncr, "RECTIFICATION_REMARKS"));
        assertEquals(2, StubServer.num(ncr.getAsJsonArray("IMAGES").get(0).getAsJsonObject(), "IMAGE_TYPE"));
        assertEquals(status.getString(R.string.Ncr_Status_Updated_Successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ncrStatusSentAgainAfterARefusalKeepsTheChosenRectification() {
        NcrListActivity list = ncrList(false, 3);
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        row(rv, R.id.points_ncr_number, "NCR-S-002").findViewById(R.id.btn_ncr_list_status).performClick();
        assertTrue("the roles are checked", Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        NcrStatusActivity status = (NcrStatusActivity) Host.follow(list);
        choose(status.findViewById(R.id.spinner_status), "Completed");
        choose(status.findViewById(R.id.spinner_rectification_status), status.getString(R.string.Str_Rectified));

        // meanwhile another user completes it, so the server refuses this change
        JsonObject ncr = record(server, "ncrs", "NCR_ID", 2);
        // Changing the server's record directly makes the next status request meet a state that
        // the server refuses.
        ncr.addProperty("NCR_STATUS", 4);
        status.findViewById(R.id.ok_btn).performClick();
        // The progress dialog pd closing while the screen stays open marks the refused call as
        // done. The test needs pd to be reachable.
        assertTrue("refused", Host.pump(() -> !status.pd.isShowing(), 10000));
        assertTrue(!status.isFinishing());
        // Setting the status back to 2 lets the retry be accepted.
        ncr.addProperty("NCR_STATUS", 2);

        ((TextView) status.findViewById(R.id.txt_recification_remarks)).setText("Cables sleeved and boxed in");
        status.findViewById(R.id.ok_btn).performClick();
        assertTrue("the status is changed", Host.pump(status::isFinishing, 10000));
        assertEquals(4, StubServer.num(ncr, "NCR_STATUS"));
        // The retry must send the rectification still selected on screen (3), not a value cleared
        // by the refusal.
        assertEquals("the rectification still shown is sent", 3, StubServer.num(ncr, "RECTIFICATION_STATUS"));
        assertEquals("Cables sleeved and boxed in", StubServer.str(ncr, "RECTIFICATION_REMARKS"));
    }

    @Test
    public void issueStatusFromTheEditScreenStartsTheWorkAndTheEditScreenShowsIt() {
        IssueListActivity list = issueList(2);
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        row(rv, R.id.points_issue_number, "ISS-002").findViewById(R.id.issue_list_linear_layout).performClick();
        IssueEditActivity edit = (IssueEditActivity) Host.follow(list);
        View form = page(edit, EditIssueFragment1.class).getView();
        assertTrue("the details load", Host.pump(() -> text(form, R.id.status).equals("Open"), 10000));

        // The update button on the edit tab starts the status screen directly, so there is no
        // rights-check wait before follow.
        form.findViewById(R.id.fab_update_issue).performClick();
        IssueStatusActivity status = (IssueStatusActivity) Host.follow(edit);
        Spinner next = status.findViewById(R.id.spinner_status);
        // Unlike the NCR choices, this list ends with Cancelled instead of Closed.
        assertEquals("what the approver who also fixes may choose", Arrays.asList("Select", "Work In Progress", "Completed", "Cancelled"), choices(next));
        choose(next, "Work In Progress");
        status.findViewById(R.id.ok_btn).performClick();
        assertTrue("the status is changed", Host.pump(status::isFinishing, 10000));
        // Work In Progress is stored as ISSUE_STATUS 3, and the edit tab, still open, then shows
        // the new status.
        assertEquals(3, StubServer.num(record(server, "issues", "ISSUE_ID", 2), "ISSUE_STATUS"));
        assertTrue("the edit screen shows it", Host.pump(() -> text(form, R.id.status).equals("Work In Progress"), 10000));
    }

    /** Office's row of a user field's drop-down, as the edit tab builds it; picking the row adds it as a token. */
    static Person office(String field) {
        // User id 3 is the value later found in CLOSURE_USERS and APPROVER. The field argument
        // names the drop-down that the row belongs to.
        return new Person("office", "Olga Office", 3, field, 1, 0);
    }

    static List<Integer> userIds(JsonObject r, String list) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : r.getAsJsonArray(list))
            out.add(e.isJsonObject() ? StubServer.num(e.getAsJsonObject(), "USER_ID") : e.getAsInt());
        return out;
    }

    /** Saves the edit tab and lets the reload that follows a successful save end. */
    static void saveIssue(IssueEditActivity edit, View form) {
        // Earlier toasts are cleared, so the wait below matches only this save's message, even
        // when it repeats the previous one.
        ShadowToast.reset();
        form.findViewById(R.id.fab_create_issue).performClick();
        assertTrue("saved", Host.pump(() -> edit.getString(R.string.Str_Issue_Updated_Successfully).equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A fixed 1.5 s pump lets the reload after a save refill the token fields before the test
        // reads them.
        Host.pump(() -> false, 1500);
    }

    @Test
    public void issueEditChangesItsUsersAndTheStatusRightFollowsTheReload() {
        IssueListActivity list = issueList(2);
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        row(rv, R.id.points_issue_number, "ISS-001").findViewById(R.id.issue_list_linear_layout).performClick();
        IssueEditActivity edit = (IssueEditActivity) Host.follow(list);
        View form = page(edit, EditIssueFragment1.class).getView();
        ContactsCompletionView approver = form.findViewById(R.id.completionView_approver);
        ContactsCompletionView notify = form.findViewById(R.id.completionView_notify);
        ContactsCompletionView closure = form.findViewById(R.id.completionView_authorise_closure);
        // The form is ready when the status is Created, notify holds its one user and the approver
        // adapter is set. Until then tokens cannot be matched against the drop-down.
        assertTrue("the details and users load", Host.pump(() -> text(form, R.id.status).equals("Created")
                && notify.getObjects().size() == 1 && approver.getAdapter() != null, 10000));

        closure.addObjectSync(office("issue_authoriseClosure"));
        saveIssue(edit, form);
        // Closure users become [1, 3]. After the reload, neither field may show a token twice.
        assertEquals(Arrays.asList(1, 3), userIds(record(server, "issues", "ISSUE_ID", 1), "CLOSURE_USERS"));
        assertEquals("each closure user shows once after the reload", 2, closure.getObjects().size());
        assertEquals("each notified user shows once after the reload", 1, notify.getObjects().size());

        closure.removeObjectSync(office("issue_authoriseClosure"));
        saveIssue(edit, form);
        // Removing the office token leaves only user 1, so the save sends the removal and not just
        // the additions.
        assertEquals("only the removed closure user goes", Arrays.asList(1), userIds(record(server, "issues", "ISSUE_ID", 1), "CLOSURE_USERS"));

        approver.removeObjectSync(approver.getObjects().get(0));
        approver.addObjectSync(office("issue_approver"));
        saveIssue(edit, form);
        // Replacing the approver with the office user stores APPROVER 3.
        assertEquals(3, StubServer.num(record(server, "issues", "ISSUE_ID", 1), "APPROVER"));
        form.findViewById(R.id.fab_update_issue).performClick();
        // Admin now lacks the right to change the status of a created issue, so a toast says so
        // and no activity starts.
        assertEquals("no longer the approver of a created issue", edit.getString(R.string.Str_You_Are_Not_Authorized_to_update_The_Status),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void issueStatusFromTheListSendsOnlyTheRectificationShown() {
        IssueListActivity list = issueList(2);
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        row(rv, R.id.points_issue_number, "ISS-002").findViewById(R.id.btn_issue_list_status).performClick();
        assertTrue("the roles are checked", Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        IssueStatusActivity status = (IssueStatusActivity) Host.follow(list);
        Spinner next = status.findViewById(R.id.spinner_status);
        Spinner rectification = status.findViewById(R.id.spinner_rectification_status);
        choose(next, "Completed");
        choose(rectification, status.getString(R.string.Str_Rectified));
        // Moving away from Completed and back resets the rectification spinner to Select.
        choose(next, "Work In Progress");
        choose(next, "Completed");
        assertEquals(status.getString(R.string.Str_Select), rectification.getSelectedItem().toString());
        ((TextView) status.findViewById(R.id.txt_recification_remarks)).setText("Ceiling lowered by 50 mm");
        status.findViewById(R.id.ok_btn).performClick();
        assertTrue("the status is changed", Host.pump(status::isFinishing, 10000));
        JsonObject issue = record(server, "issues", "ISSUE_ID", 2);
        assertEquals(4, StubServer.num(issue, "ISSUE_STATUS"));
        assertEquals("Ceiling lowered by 50 mm", StubServer.str(issue, "RECTIFICATION_REMARKS"));
        // The stored RECTIFICATION_STATUS 0 matches the Select entry, so the earlier Rectified
        // choice is not sent.
        assertEquals("the rectification shown was Select", 0, StubServer.num(issue, "RECTIFICATION_STATUS"));
    }

    @Test
    public void issueCountsShowMyIssuesAndTheListApprovesAndRemoves() {
        IssueStatusCountActivity counts = openProject(IssueStatusCountActivity.class, null);
        assertTrue("my issues are counted",
                Host.pump(() -> text(counts, R.id.total_tv_first).equals("2"), 10000));
        // Of admin's two issues, one is open.
        assertEquals("1", text(counts, R.id.open_tv_first));

        counts.findViewById(R.id.ln_total_first).performClick();
        IssueListActivity list = (IssueListActivity) Host.follow(counts);
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        assertTrue("my issues are listed", Host.pump(() -> column(rv, R.id.points_issue_number).size() == 2, 10000));
        // Approving ISS-001 must keep both rows and show that row as Open.
        act(list, R.id.actionbar_Approve, "ISS-001");
        assertTrue("the approved issue shows as open", Host.pump(() -> column(rv, R.id.points_issue_number).size() == 2
                && ((TextView) row(rv, R.id.points_issue_number, "ISS-001").findViewById(R.id.points_issue_status)).getText().toString().equals("Open"), 10000));
        act(list, R.id.actionbar_delete, "ISS-001");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the removed issue leaves the list", Host.pump(() -> column(rv, R.id.points_issue_number).equals(Arrays.asList("ISS-002")), 10000));
        assertNull(record(server, "issues", "ISSUE_ID", 1));
    }
}
