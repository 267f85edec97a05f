/*
 * Drives the app's snag screens end to end under Robolectric against a StubServer that is started
 * anew for every test, then checks both what the screens show and what the server's tables hold
 * afterwards. The instance helpers follow the user's path: log in, the home grid, the Defect and
 * NCR module, the project list, the status counts, the snag list and the create screen. Each
 * helper returns the next activity only once its data has loaded, so a test can start from the
 * screen it needs. Static helpers lay out recycler views, search view trees for text, and locate
 * shown dialogs and fragments. Pictures and documents that other screens would hand back are
 * injected as events on the default EventBus, which is reset before each test.
 */
package com.app.wrench.smartprojectBeta2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.Tabs_Create_Snag.CreateSnagTab1Fragment;
import com.app.wrench.smartprojectBeta2.Tabs_Create_Snag.CreateSnagTab2Fragment;
import com.app.wrench.smartprojectBeta2.Tabs_Edit_Snag.EditSnagFragment1;
import com.app.wrench.smartprojectBeta2.Tabs_Edit_Snag.EditSnagFragment2;
import com.app.wrench.smartprojectBeta2.event.DocumentSnagEvent;
import com.app.wrench.smartprojectBeta2.event.ImageDataCamera2;
import com.app.wrench.smartprojectBeta2.event.ImageDataCamera;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.app.wrench.smartprojectBeta2.views.CustomView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * The snag jobs, each from the screen a user starts it from, against the stand-in. The
 * jobs change snags, so each test has a fresh stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SnagJobsTest {

    /**
     * Assigned in startServer before every test and stopped in stopServer. Tests read its tables
     * through find, where and table to check what the screens sent.
     */
    StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        // A fresh event bus, as in a fresh app process: screens of earlier tests stay subscribed otherwise.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // The static field is not public, so it must be made accessible before it can be written.
        bus.setAccessible(true);
        // With the field null, the next EventBus.getDefault() builds a new bus, so subscribers and
        // sticky events from earlier tests are gone.
        bus.set(null, null);
    }

    @After
    public void stopServer() {
        // Runs before the server stops, so whatever settle still runs can reach a live server.
        Host.settle();
        server.stop();
    }

    // ---- helpers: the way a user gets there ----

    /** Logs in and taps "Defect and NCR" on the home grid. */
    DefectNcrList defectModule(String user, String password) {
        // Every path starts with a real login through Session against this test's server.
        HomePage home = Session.logIn(server, user, password);
        GridView grid = home.findViewById(R.id.grd_home);
        // The grid adapter is set only after the home page has loaded. Until then the loop below
        // would find no items, so the wait is asserted with a 10000 ms limit.
        assertTrue("home shows its grid", Host.pump(() -> grid.getAdapter() != null, 10000));
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView builds a fresh item view from the adapter, so the label can be read without
            // laying the grid out. The item view is passed as null to performItemClick, and the
            // position is given as both position and id.
            TextView label = grid.getAdapter().getView(i, null, grid).findViewById(R.id.home_grid_item_text);
            if (label.getText().toString().equals("Defect and NCR")) grid.performItemClick(null, i, i);
        }
        // The cast fails the test if the tapped item started a screen other than the module list.
        return (DefectNcrList) Host.follow(home);
    }

    /** Defect module → Snag → the project list, loaded. */
    SnagProjectListActivity projects(String user, String password) {
        DefectNcrList module = defectModule(user, password);
        // Row 0 is Snag, as defectModuleListsTheLicensedModules asserts, and its relative_ncr
        // layout carries the click handler.
        rows(module.findViewById(R.id.ncr_recycler_view)).get(0).findViewById(R.id.relative_ncr).performClick();
        SnagProjectListActivity projects = (SnagProjectListActivity) Host.follow(module);
        RecyclerView list = projects.findViewById(R.id.card_recycler_view_snag);
        // Waits until at least one project row exists, because the adapter is attached before or
        // while data arrives.
        assertTrue("the projects load", Host.pump(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
        return projects;
    }

    /** … → the project's snag counts (Harbour Tower, order 101, unless another is named). */
    SnagStatusCountActivity counts(String user, String password, String... project) {
        SnagProjectListActivity projects = projects(user, password);
        // Only the first vararg is used. With none given, the row showing "Harbour Tower" is
        // tapped. With "River Bridge", that project's row is tapped instead.
        View row = rowWithText(projects.findViewById(R.id.card_recycler_view_snag), project.length > 0 ? project[0] : "Harbour Tower");
        row.performClick();
        return (SnagStatusCountActivity) Host.follow(projects);
    }

    /** … → tap "Total" → the snag list, loaded. */
    SnagListActivity snagList(String user, String password, String... project) {
        SnagStatusCountActivity counts = counts(user, password, project);
        // The total reads "Total ( n )" once the counts arrive, so the "(" shows they have loaded
        // before Total is tapped.
        assertTrue(Host.pump(() -> counts.top_total_tv.getText().toString().contains("("), 10000));
        counts.findViewById(R.id.ln_total_first).performClick();
        SnagListActivity list = (SnagListActivity) Host.follow(counts);
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        // Requires at least one snag, so snagList cannot be used for a project with no snags.
        assertTrue("the snags load", Host.pump(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, 10000));
        return list;
    }

    /** … → the list's create button → the create screen, numbered. */
    CreateSnagTabActivity createScreen(String user, String password, String... project) {
        SnagListActivity list = snagList(user, password, project);
        list.findViewById(R.id.fab_create_snag).performClick();
        // The create button starts its activity only after a server round trip, so the test waits
        // for a started intent before following it.
        assertTrue(Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        CreateSnagTabActivity create = (CreateSnagTabActivity) Host.follow(list);
        EditText number = fragment(create, CreateSnagTab1Fragment.class).getView().findViewById(R.id.snag_num);
        // The snag number is filled from the server once the create screen has loaded its
        // numbering. An empty field means it has not arrived yet.
        assertTrue(Host.pump(() -> number.getText().length() > 0, 10000));
        return create;
    }

    /** Lays the list out tall enough for every row and returns the row views. */
    static List<View> rows(RecyclerView rv) {
        // The width is exactly 1080 and the height at most 20000 px, so every row is laid out and
        // bound. findViewHolderForAdapterPosition returns null for rows that are not bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        // Checked after layout, because the adapter can be removed while the list reloads, and an
        // empty result then lets a pump condition retry.
        if (rv.getAdapter() == null) return out; // detached while the list reloads
        // Rows come back in adapter order, so index 0 is the first snag shown.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(rv.findViewHolderForAdapterPosition(i).itemView);
        return out;
    }

    /** Taps the row's letter icon, which selects it, and waits for its turn animation. */
    static void select(View row) {
        row.findViewById(R.id.snag_list_item_icon).performClick();
        // The condition is always false, so this always waits the full 600 ms rather than stopping
        // early.
        Host.pump(() -> false, 600);
    }

    /**
     * Returns the first row in adapter order holding a view whose whole text equals the given
     * text. A partial match does not count. When no row matches it throws an AssertionError, which
     * fails the test with the text in its message.
     */
    static View rowWithText(RecyclerView rv, String text) {
        for (View row : rows(rv)) if (texts(row).contains(text)) return row;
        throw new AssertionError("no row shows " + text);
    }

    /** Every text shown in the view and its children. */
    static List<String> texts(View v) {
        // Depth first, with the parent's text before its children's. EditText and Button are
        // TextViews too, so their contents are included.
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /**
     * One string per row, in adapter order, read from the view with that id. The cast requires the
     * id to be a TextView in every row.
     */
    static List<String> column(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(rv)) out.add(((TextView) row.findViewById(id)).getText().toString());
        return out;
    }

    /** The dialog of that type shown last. */
    static <T extends android.app.Dialog> T dialog(Class<T> type) {
        // Every dialog shown since the test began is scanned. The last one of that type that is
        // still showing wins, so an older dialog of the same class is ignored.
        T found = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found = type.cast(d);
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + " is showing");
        return found;
    }

    /** Taps what shows the text: the nearest view holding it that reacts to a tap. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static View find(View v, String text) {
        // Whole-text equality only. The first match in depth-first order is returned, or null if
        // none matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** In the dialog's list, taps the row showing the text, then the dialog's OK button. */
    static void pick(android.app.Dialog d, int listId, String text, int okId) {
        // The row click marks the choice in the dialog's list, and only the OK button hands it
        // back to the screen.
        rowWithText(d.findViewById(listId), text).performClick();
        d.findViewById(okId).performClick();
    }

    /** A small JPEG, as the camera screen leaves it. */
    static File photo(String name) throws Exception {
        // Written to the app's cache directory. Reusing a name overwrites the earlier picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // An 8 by 8 red bitmap compressed at quality 90 gives a small but valid JPEG for the
        // upload and image code.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static void grantCameraAndStorage() {
        // Granted on the application before the camera or file chooser is opened, since those
        // screens are given the permissions and need not ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        // Returns the first attached fragment of that class, so each tab fragment is expected at
        // most once per activity.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text of the last message dialog shown (progress dialogs aside). */
    static String dialogText() {
        // An empty string is returned when no message dialog has been shown, so contains checks on
        // it simply fail.
        String text = "";
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (!(d instanceof TransparentProgressDialog)) text = String.join(" ", texts(d.getWindow().getDecorView()));
        return text;
    }

    /** A document as Search hands it back (its DocumentSnagEvent). */
    SmartFolderDocDetails searchResult(int docId) {
        // The server's document row is mapped by Gson through SmartFolderDocDetails' field names,
        // giving the same object the Search screen would post.
        return new Gson().fromJson(server.find("documents", "DocId", docId), SmartFolderDocDetails.class);
    }

    JsonObject snag(int id) {
        // Returns null once the snag has been removed, which snagListNotifiesAndRemovesTheSelected
        // relies on.
        return server.find("snags", "SNAG_ID", id);
    }

    // ---- jobs ----

    @Test
    public void defectModuleListsTheLicensedModules() {
        DefectNcrList module = defectModule("admin", "admin123");
        RecyclerView rv = module.findViewById(R.id.ncr_recycler_view);
        // Quality NC (79) is not licensed in the stand-in's module list.
        assertEquals(List.of("Snag", "Issue", "Safety NC"), column(rv, R.id.tv_name));
        // Tapping a module row starts the next screen directly, with no server call, so the intent
        // can be read straight away.
        rows(rv).get(0).findViewById(R.id.relative_ncr).performClick();
        // getNextStartedActivity consumes the intent, so a later call would see only a newer one.
        Intent next = shadowOf(module).getNextStartedActivity();
        assertEquals(SnagProjectListActivity.class.getName(), next.getComponent().getClassName());
        // The "From" extra tells the project list which module opened it.
        assertEquals("Snag List", next.getStringExtra("From"));
    }

    @Test
    public void projectListShowsMyProjectsAllProjectsAndFilters() {
        SnagProjectListActivity projects = projects("admin", "admin123");
        RecyclerView rv = projects.findViewById(R.id.card_recycler_view_snag);
        // My projects: admin's, without the enquiry.
        assertEquals(List.of("Harbour Tower", "River Bridge"), column(rv, R.id.prjct_desc_snag));
        CheckBox mine = projects.findViewById(R.id.myProjectCheckBox);
        // The box starts checked. Clicking it turns the filter off, and the list reloads with
        // every project.
        mine.performClick();
        assertTrue(Host.pump(() -> rv.getAdapter().getItemCount() == 3, 10000));
        assertEquals(List.of("TWR-1001", "BRG-1002", "DEP-1003"), column(rv, R.id.prjct_id_snag));
        ((SearchView) projects.findViewById(R.id.search)).setQuery("depot", false);
        assertTrue(Host.pump(() -> rv.getAdapter().getItemCount() == 1, 5000));
        rows(rv).get(0).performClick();
        Intent next = shadowOf(projects).getNextStartedActivity();
        assertEquals(SnagStatusCountActivity.class.getName(), next.getComponent().getClassName());
        // The order id travels as a String extra, "103", not as a number.
        assertEquals("103", next.getStringExtra("order_id"));
    }

    @Test
    public void countsShowMySnagsThenEveryOriginAndOpenTheList() {
        SnagStatusCountActivity counts = counts("admin", "admin123");
        // My snags: admin has a role on three of the project's four snags.
        assertTrue(Host.pump(() -> counts.top_total_tv.getText().toString().equals("Total ( 3 )"), 10000));
        // Created, Open and Completed are one each, which adds up to the three in the total.
        assertEquals("1", counts.created_tv_first.getText().toString());
        assertEquals("1", counts.open_tv_first.getText().toString());
        assertEquals("1", counts.completed_tv_first.getText().toString());
        ((CheckBox) counts.findViewById(R.id.mySnagCheckBox)).performClick();
        assertTrue(Host.pump(() -> counts.top_total_tv.getText().toString().equals("Total ( 4 )"), 10000));
        assertEquals("Work In Progress ( 1 )", counts.top_wip_tv.getText().toString());
        RecyclerView origins = counts.findViewById(R.id.vendor_projects_recycler_view_snag);
        // One row per origin, each holding two of the four snags.
        assertEquals(List.of("Civil Works", "Electrical"), column(origins, R.id.vendorName));
        assertEquals(List.of("2", "2"), column(origins, R.id.total_tv));
        // The work-in-progress cell of the Electrical row starts the list filtered by origin and
        // status.
        rowWithText(origins, "Electrical").findViewById(R.id.ln_wrk_in_prgrs).performClick();
        Intent next = shadowOf(counts).getNextStartedActivity();
        assertEquals(SnagListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("origin_id", 0));
        // Origin 12 is Electrical and status 3 is the work-in-progress filter, as passed in the
        // extras.
        assertEquals(3, next.getIntExtra("snag_Status", 0));
    }

    @Test
    public void snagListSearchesAndApprovesAndClosesTheSelected() {
        SnagListActivity list = snagList("admin", "admin123");
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        // The list shows admin's three snags in order 0001 to 0003, so row index and snag number
        // agree below.
        assertEquals(List.of("TWR-1001-SNAG-0001", "TWR-1001-SNAG-0002", "TWR-1001-SNAG-0003"), column(rv, R.id.snag_list_number));
        assertEquals(List.of("Created", "Open", "Completed"), column(rv, R.id.snag_list_status));
        // The search view filters the rows in place. Only one snag mentions "socket", and clearing
        // the query brings all three back.
        list.searchview.setQuery("socket", false);
        assertTrue(Host.pump(() -> rv.getAdapter().getItemCount() == 1, 5000));
        list.searchview.setQuery("", false);
        assertTrue(Host.pump(() -> rv.getAdapter().getItemCount() == 3, 5000));

        // Select the created snag and approve it (admin is its approver).
        select(rows(rv).get(0));
        // The menu item is passed straight to the action-mode callback, as the action bar would do
        // on a tap.
        list.callback.onActionItemClicked(list.actionMode, new RoboMenuItem(R.id.actionbar_Approve));
        // Status 2 is Open. The condition checks both the server row and the reloaded list, so the
        // test passes only once both agree.
        assertTrue(Host.pump(() -> 2 == StubServer.num(snag(1), "SNAG_STATUS")
                && column(rv, R.id.snag_list_status).equals(List.of("Open", "Open", "Completed")), 10000));

        // Select the completed snag and close it (admin authorises its closure).
        select(rows(rv).get(2));
        list.callback.onActionItemClicked(list.actionMode, new RoboMenuItem(R.id.actionbar_close));
        assertTrue(Host.pump(() -> column(rv, R.id.snag_list_status).equals(List.of("Open", "Open", "Closed")), 10000));
        // Status 5 is Closed on the server, matching the list.
        assertEquals(5, StubServer.num(snag(3), "SNAG_STATUS"));
        assertEquals(list.getString(R.string.Str_Closed_Successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void snagListNotifiesAndRemovesTheSelected() {
        SnagListActivity list = snagList("admin", "admin123");
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        // Row 2 is the completed snag, 0003. Notifying it needs users to notify, which
        // listShowsTheServerRefusalsOfApproveAndNotify shows snag 0002 lacks.
        select(rows(rv).get(2));
        list.callback.onActionItemClicked(list.actionMode, new RoboMenuItem(R.id.actionbar_Notify));
        // NOTIFICATION_STATUS 1 marks the notification as sent. An empty selectList shows the
        // action cleared the selection afterwards.
        assertTrue(Host.pump(() -> 1 == StubServer.num(snag(3), "NOTIFICATION_STATUS")
                && list.selectList.isEmpty(), 10000));

        // Remove the created and the open snag: only a created snag can be removed.
        select(rows(rv).get(0));
        select(rows(rv).get(1));
        // Delete asks for confirmation first. The positive button of the latest AlertDialog sends
        // the request for both selected snags.
        list.callback.onActionItemClicked(list.actionMode, new RoboMenuItem(R.id.actionbar_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The adapter can be null while the list reloads, so it is checked before its count.
        assertTrue(Host.pump(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2, 10000));
        assertEquals(List.of("TWR-1001-SNAG-0002", "TWR-1001-SNAG-0003"), column(rv, R.id.snag_list_number));
        assertEquals(null, snag(1));
        // The open snag is refused, and the screen reports it in a dialog while the created one is
        // removed.
        assertTrue(dialogText().contains("Only a snag in Created status can be removed."));
    }
    @Test
    public void createSnagWithPickedFieldsImageDocumentAndFile() throws Exception {
        grantCameraAndStorage();
        SnagListActivity list = snagList("admin", "admin123");
        list.findViewById(R.id.fab_create_snag).performClick();
        // The create activity starts only after the server answers, so the test waits for the
        // intent before following it.
        assertTrue(Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        CreateSnagTabActivity create = (CreateSnagTabActivity) Host.follow(list);
        CreateSnagTab1Fragment tab1 = fragment(create, CreateSnagTab1Fragment.class);
        CreateSnagTab2Fragment tab2 = fragment(create, CreateSnagTab2Fragment.class);
        View v1 = tab1.getView(), v2 = tab2.getView();
        // The number comes from the project's numbering template.
        assertTrue(Host.pump(() -> v1.<EditText>findViewById(R.id.snag_num).getText().toString().equals("TWR-1001-SNAG-0005"), 10000));
        v1.<EditText>findViewById(R.id.desc).setText("Scratched lift door");
        v1.<EditText>findViewById(R.id.location).setText("Lift 2");

        v1.<EditText>findViewById(R.id.discipline).performClick();
        assertTrue(Host.pump(() -> ShadowDialog.getLatestDialog() instanceof DisciplineDialog, 10000));
        pick(dialog(DisciplineDialog.class), R.id.recycler_snag_discipline, "Electrical", R.id.btn_ok_dialog);
        // The pick shows as code(name). The saved snag stores the origin id 12 behind it, as
        // asserted further down.
        assertEquals("ELE(Electrical)", v1.<EditText>findViewById(R.id.discipline).getText().toString());
        v1.<EditText>findViewById(R.id.area).performClick();
        assertTrue(Host.pump(() -> ShadowDialog.getLatestDialog() instanceof SnagAreaDialog, 10000));
        pick(dialog(SnagAreaDialog.class), R.id.recycler_snag_area, "Level 2", R.id.btn_ok_dialog);
        assertEquals("L2(Level 2)", v1.<EditText>findViewById(R.id.area).getText().toString());

        // A user to notify, picked from the suggestions the typed text brings up.
        android.widget.AutoCompleteTextView notify = v1.findViewById(R.id.completionView_notify);
        notify.requestFocus();
        // Appending text, rather than setting it, feeds the autocomplete filter. "Olg" leaves one
        // suggestion, and IME DONE turns it into a token; the saved snag's notification user id 3
        // is asserted further down.
        notify.append("Olg");
        assertTrue(Host.pump(() -> notify.getAdapter().getCount() == 1, 5000));
        notify.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // A picture from the camera screen arrives as its event; it is uploaded and checked in.
        File picture = photo("lift.jpg");
        // Posted sticky, so the fragment receives the picture even if it subscribes after the
        // post, as it would after the camera screen closes.
        EventBus.getDefault().postSticky(new ImageDataCamera(picture.getPath()));
        RecyclerView images = v1.<RecyclerView>findViewById(R.id.snag_image_recycler);
        // The limit is 15000 ms because the picture is uploaded and checked in before a row
        // appears.
        assertTrue(Host.pump(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 1, 15000));

        // Tab 2: a document chosen in Search comes back as its event; a device file is uploaded.
        v2.<View>findViewById(R.id.attach_document_btn).performClick();
        // Consuming the Search intent here means the next getNextStartedActivity returns the file
        // chooser started below.
        assertEquals(Search.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        SmartFolderDocDetails doc = searchResult(9001);
        // Search is never run. The event it would post is posted directly, with the document read
        // from the server's table.
        EventBus.getDefault().post(new DocumentSnagEvent(new ArrayList<>(List.of(doc))));
        File report = new File(RuntimeEnvironment.getApplication().getCacheDir(), "inspection.txt");
        java.nio.file.Files.writeString(report.toPath(), "door panel scratched");
        v2.<View>findViewById(R.id.attach_files_btn).performClick();
        Intent chooser = shadowOf(create).getNextStartedActivity();
        // Delivers the chooser's result with a file URI, as if the user had picked that file on
        // the device.
        shadowOf(create).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(report)));
        assertTrue(Host.pump(() -> v2.<RecyclerView>findViewById(R.id.recycler_files).getAdapter() != null && v2.<RecyclerView>findViewById(R.id.recycler_files).getAdapter().getItemCount() == 1, 15000));

        v1.<View>findViewById(R.id.fab_create_snag).performClick();
        // A started activity marks a successful save, because the screen returns to the list only
        // after the server accepts the snag.
        assertTrue(Host.pump(() -> shadowOf(create).peekNextStartedActivity() != null, 10000));
        assertEquals("Snag Created Successfully", ShadowToast.getTextOfLatestToast());
        // Looked up by the number shown on the screen, so the check fails if the number or the
        // saved row differs.
        JsonObject made = server.find("snags", "SNAG_REF_NO", "TWR-1001-SNAG-0005");
        assertEquals("Scratched lift door", StubServer.str(made, "SNAG_DESCRIPTION"));
        assertEquals(12, StubServer.num(made, "ORIGIN_ID"));
        // 202 is the area id behind "L2(Level 2)" picked above.
        assertEquals(202, StubServer.num(made, "ORD_AREA_ID"));
        assertEquals(1, StubServer.num(made, "APPROVER"));
        assertEquals(3, made.getAsJsonArray("NOTIFICATION_USERS").get(0).getAsInt());
        assertEquals(1, made.getAsJsonArray("IMAGES").size());
        assertEquals(9001, made.getAsJsonArray("DOCUMENTS").get(0).getAsInt());
        int fileId = made.getAsJsonArray("FILES").get(0).getAsInt();
        // The file id leads to its vaultFiles row, whose original name is the key of the stored
        // bytes, so the uploaded content is compared byte for byte.
        assertEquals("door panel scratched", new String(server.files.get(StubServer.str(server.find("vaultFiles", "FileId", fileId), "OriginalFileName"))));
        // The list it returns to shows the new snag.
        SnagListActivity after = (SnagListActivity) Host.follow(create);
        RecyclerView rv = after.findViewById(R.id.item_list_recycler_view);
        // The reloaded list now has four rows: the three admin saw before plus the new snag.
        assertTrue(Host.pump(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4, 10000));
        assertTrue(column(rv, R.id.snag_list_number).contains("TWR-1001-SNAG-0005"));
    }
    @Test
    public void editSnagSavesItsDetailsAndAddsAndShowsAPicture() throws Exception {
        grantCameraAndStorage();
        SnagListActivity list = snagList("admin", "admin123");
        // The row's linear layout opens the edit screen, while the status button on the same row
        // opens the status screen.
        rowWithText(list.findViewById(R.id.item_list_recycler_view), "TWR-1001-SNAG-0002").findViewById(R.id.snag_list_linear_layout).performClick();
        SnagEditActivity edit = (SnagEditActivity) Host.follow(list);
        View v1 = fragment(edit, EditSnagFragment1.class).getView();
        EditText desc = v1.findViewById(R.id.desc);
        // The description's tag is set once the details have loaded, and is used here as the
        // signal that the fields below are filled.
        assertTrue("the details load", Host.pump(() -> desc.getTag() != null, 10000));
        assertEquals("Paint peeling on stair wall", desc.getText().toString());
        assertEquals("CIV(Civil Works)", ((TextView) v1.findViewById(R.id.discipline)).getText().toString());
        assertEquals("L2(Level 2)", ((TextView) v1.findViewById(R.id.area)).getText().toString());
        assertEquals("Farid Field", ((TextView) v1.findViewById(R.id.to_be_fixed_by)).getText().toString());
        assertEquals("Acme Contractors", ((TextView) v1.findViewById(R.id.agency)).getText().toString());

        desc.setText("Paint peeling on stair wall and landing");
        v1.findViewById(R.id.fab_create_snag).performClick();
        // The toast can come only after the server answers, so the wait compares its text rather
        // than checking right away.
        assertTrue(Host.pump(() -> edit.getString(R.string.Str_Snag_Updated_Successfully).equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("Paint peeling on stair wall and landing", StubServer.str(snag(2), "SNAG_DESCRIPTION"));

        // A picture from the camera screen is uploaded, checked in and added to the snag.
        EventBus.getDefault().postSticky(new ImageDataCamera(photo("stair.jpg").getPath()));
        RecyclerView images = v1.findViewById(R.id.snag_image_recycler);
        assertTrue(Host.pump(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 1, 15000));
        // On the edit screen the picture is added to the stored snag straight away, without a
        // separate save.
        assertEquals(1, snag(2).getAsJsonArray("IMAGES").size());
        // The details reloaded after the save show the closure user once.
        assertEquals(1, ((com.app.wrench.smartprojectBeta2.TokenAutoComplete.TokenCompleteTextView<?>)
                v1.findViewById(R.id.completionView_authorise_closure)).getObjects().size());
        // Tapping it fetches the stored picture and shows it.
        rows(images).get(0).findViewById(R.id.snag_img_view).performClick();
        assertTrue(Host.pump(() -> ShadowDialog.getLatestDialog() instanceof SnagViewImageDialog, 10000));
    }

    @Test
    public void editSnagAttachesAndDetachesDocumentsAndFiles() throws Exception {
        grantCameraAndStorage();
        SnagListActivity list = snagList("admin", "admin123");
        rowWithText(list.findViewById(R.id.item_list_recycler_view), "TWR-1001-SNAG-0002").findViewById(R.id.snag_list_linear_layout).performClick();
        SnagEditActivity edit = (SnagEditActivity) Host.follow(list);
        View v1 = fragment(edit, EditSnagFragment1.class).getView();
        View v2 = fragment(edit, EditSnagFragment2.class).getView();
        // The document and file buttons need the loaded snag, so the test waits for the
        // description's tag first.
        assertTrue("the details load", Host.pump(() -> v1.findViewById(R.id.desc).getTag() != null, 10000));

        // A document chosen in Search comes back as the event Search posts.
        v2.findViewById(R.id.attach_document_btn).performClick();
        Intent search = shadowOf(edit).getNextStartedActivity();
        // The "From" extra tells Search which screen to answer with its event.
        assertEquals("Snag Edit page", search.getStringExtra("From"));
        SmartFolderDocDetails doc = searchResult(9001);
        // A plain post, not sticky, so the edit screen must already be subscribed when it is sent.
        EventBus.getDefault().post(new DocumentSnagEvent(new ArrayList<>(List.of(doc))));
        RecyclerView docs = v2.findViewById(R.id.recycler_documents);
        assertTrue(Host.pump(() -> docs.getAdapter() != null && docs.getAdapter().getItemCount() == 1, 10000));
        assertEquals(List.of("DWG-ST-001"), column(docs, R.id.document_list_name));
        // The document is attached to the stored snag at once, unlike on the create screen, where
        // everything is sent on save.
        assertEquals(9001, snag(2).getAsJsonArray("DOCUMENTS").get(0).getAsInt());

        // A device file is uploaded and attached, then detached.
        File report = new File(RuntimeEnvironment.getApplication().getCacheDir(), "paint-test.txt");
        java.nio.file.Files.writeString(report.toPath(), "adhesion test failed");
        v2.findViewById(R.id.attach_files_btn).performClick();
        // The chooser's intent is consumed and answered with the file's URI in one step.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(report)));
        RecyclerView files = v2.findViewById(R.id.recycler_files);
        // Both the list row and the server's FILES array are required, since the row could appear
        // before the attach call finishes.
        assertTrue(Host.pump(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 1
                && snag(2).getAsJsonArray("FILES").size() == 1, 15000));
        assertEquals(List.of("paint-test.txt"), column(files, R.id.file_name_tv));
        rows(files).get(0).findViewById(R.id.remove_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Both the server row and the list must be empty, so the test checks that the detach
        // reached the server.
        assertTrue(Host.pump(() -> snag(2).getAsJsonArray("FILES").size() == 0 && files.getAdapter().getItemCount() == 0, 10000));
    }

    @Test
    public void statusChangeClosesTheSnagWithRemarksAndAPicture() throws Exception {
        SnagListActivity list = snagList("admin", "admin123");
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        // The status button on the row opens the status screen after a server check of the user's
        // rights.
        rowWithText(rv, "TWR-1001-SNAG-0002").findViewById(R.id.btn_snag_list_status).performClick();
        assertTrue(Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        SnagStatusActivity status = (SnagStatusActivity) Host.follow(list);
        // Open, for its approver who also authorises closure: complete, close or cancel.
        List<String> choices = new ArrayList<>();
        for (int i = 0; i < status.spinner_status.getCount(); i++) choices.add(status.spinner_status.getItemAtPosition(i).toString());
        assertEquals(List.of("Select", "Completed", "Closed", "Cancelled"), choices);
        // Index 2 of the choices is "Closed", which the screen turns into snagStatus 5.
        status.spinner_status.setSelection(2);
        // The result is not asserted. Later checks on the server row catch a status that never
        // changed.
        Host.pump(() -> status.snagStatus == 5, 2000);
        // Index 3 of the rectification spinner is stored as RECTIFICATION_STATUS 3.
        status.spinner_rectification_status.setSelection(3);
        status.txt_recification_remarks.setText("Repainted");
        status.txt_status_comments.setText("Checked on site");
        // The status screen listens for ImageDataCamera2, not ImageDataCamera, and stores its
        // picture with IMAGE_TYPE 2.
        EventBus.getDefault().postSticky(new ImageDataCamera2(photo("after.jpg").getPath()));
        assertTrue(Host.pump(() -> status.fixed_recycler.getAdapter() != null && status.fixed_recycler.getAdapter().getItemCount() == 1, 15000));
        status.ok_btn.performClick();
        // The screen finishes only after the server accepts the change, so finishing marks
        // success.
        assertTrue(Host.pump(status::isFinishing, 10000));
        JsonObject closed = snag(2);
        assertEquals(5, StubServer.num(closed, "SNAG_STATUS"));
        assertEquals(3, StubServer.num(closed, "RECTIFICATION_STATUS"));
        assertEquals("Repainted", StubServer.str(closed, "RECTIFICATION_REMARKS"));
        assertEquals(2, StubServer.num(closed.getAsJsonArray("IMAGES").get(0).getAsJsonObject(), "IMAGE_TYPE"));
        // The status comment goes to the snag log table, not to the snag row.
        assertEquals("Checked on site", StubServer.str(server.find("snagLog", "SNAG_ID", 2), "COMMENTS"));
        // The list hears of the change and reloads.
        assertTrue(Host.pump(() -> column(rv, R.id.snag_list_status).equals(List.of("Created", "Closed", "Completed")), 10000));
    }
    /**
     * The phone's picture store (MediaStore), which the host lacks: each inserted picture is a file
     * in the cache, written and read back through the content resolver.
     */
    public static class PictureStore extends android.content.ContentProvider {
        /**
         * Ids start at 1 and rise by one with each insert, so each URI and cache file is distinct:
         * the first is picture-1.jpg, the second picture-2.jpg.
         */
        int last;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // The new item's URI is the table URI with the id appended, as MediaStore returns it.
            android.net.Uri item = android.content.ContentUris.withAppendedId(uri, ++last);
            File file = new File(getContext().getCacheDir(), "picture-" + last + ".jpg");
            // Registering suppliers on the shadow resolver makes openOutputStream and
            // openInputStream on this URI write and read the cache file.
            org.robolectric.shadows.ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
            resolver.registerOutputStreamSupplier(item, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (java.io.IOException e) {
                    // The supplier cannot throw a checked exception, so the IOException is
                    // wrapped.
                    throw new IllegalStateException(e);
                }
            });
            resolver.registerInputStreamSupplier(item, () -> {
                try {
                    return new java.io.FileInputStream(file);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            });
            return item;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) {
            // Reports one row updated but stores nothing, which is enough for callers that only
            // mark an inserted picture as finished.
            return 1;
        }

        @Override
        public int delete(android.net.Uri uri, String where, String[] args) {
            // Nothing is ever deleted.
            return 0;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String where, String[] args, String order) {
            // Returns no cursor, so a caller that queries the store gets null.
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Every item is reported as a JPEG, whatever its URI.
            return "image/jpeg";
        }
    }

    /**
     * The host has no camera device: SmartCameraPage opens, and its capture's output — the JPEG it
     * saves and hands to PhotoEditing with the extras it sets — is made here. PhotoEditing then runs
     * as it does on a phone: draw, title sticker, crop (the crop screen's result), save.
     */
    @Test
    public void cameraPictureIsDrawnOnTitledCroppedAndReturnedToTheCreateScreen() throws Exception {
        grantCameraAndStorage();
        // Registered under the "media" authority, so MediaStore URIs resolve to this provider for
        // the rest of the test.
        Robolectric.setupContentProvider(PictureStore.class, "media");
        CreateSnagTabActivity create = createScreen("admin", "admin123");
        View v1 = fragment(create, CreateSnagTab1Fragment.class).getView();
        v1.findViewById(R.id.img_view_add).performClick();
        // The wait's result is not asserted. dialog() below fails the test if the chooser is not
        // showing.
        Host.pump(() -> ShadowDialog.getLatestDialog() instanceof ChooserDialogRelatedLink, 5000);
        dialog(ChooserDialogRelatedLink.class).findViewById(R.id.img_chooser_camera).performClick();
        Intent toCamera = shadowOf(create).getNextStartedActivity();
        assertEquals("createSnag", toCamera.getStringExtra("Type_Of_Attachment"));
        // Built from the create screen's intent, so the camera screen sees the same attachment
        // type.
        SmartCameraPage camera = Robolectric.buildActivity(SmartCameraPage.class, toCamera).setup().get();
        // In reverse landscape the front camera, flipped to, takes a valid picture rotation; the
        // camera is let go when the surface goes.
        Camera.CameraInfo back = new Camera.CameraInfo(), front = new Camera.CameraInfo();
        // The back camera is mounted at 90 degrees, and the front camera at 270 and facing front.
        back.orientation = 90;
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, back);
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, front);
        // Display rotation 270 is reverse landscape.
        shadowOf(camera.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_270);
        // No real surface exists, so a null holder is passed to set the camera up.
        camera.surfaceCreated(null);
        camera.findViewById(R.id.camera_change).performClick();
        // The opened camera lives in a private field named camera, which is read by reflection.
        Camera opened = ReflectionHelpers.getField(camera, "camera");
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        // With the front camera's orientation and the display both at 270, the picture rotation
        // set on the parameters is 0.
        assertEquals(0, opened.getParameters().getInt("rotation"));
        camera.surfaceDestroyed(null);
        // surfaceDestroyed must release the camera, or the next screen could not open it.
        assertTrue(shadowOf(opened).isReleased());
        // This is where the capture saves its JPEG, under the app's external files,
        // SmartProject/temp/Image.
        File shot = new File(camera.getExternalFilesDir("SmartProject") + "/temp/Image/Image.JPEG");
        shot.getParentFile().mkdirs();
        java.nio.file.Files.copy(photo("shot.jpg").toPath(), shot.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The same extras the capture would set, so PhotoEditing treats the picture as coming from
        // the camera for a new snag.
        Intent toEditor = new Intent(camera, PhotoEditing.class).putExtra("image_url", "" + shot)
                .putExtra("Type_Of_Attachment", "createSnag").putExtra("SmartCameraTurnedOn", "True");

        PhotoEditing editor = Robolectric.buildActivity(PhotoEditing.class, toEditor).setup().get();
        androidx.appcompat.widget.Toolbar bar = editor.findViewById(R.id.camera_toolbar);
        CustomView canvas = editor.findViewById(R.id.customView);
        // Switches the canvas into drawing mode before the touches below.
        bar.getMenu().performIdentifierAction(R.id.actionbar_draw, 0);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20 + action * 10, 40, 0));
        assertEquals(1, canvas.paths.size());
        bar.getMenu().performIdentifierAction(R.id.actionbar_title, 0);
        TextView title = editor.findViewById(R.id.txt_photo_title);
        title.setText("Lift 2 door");
        // IME DONE on the title field places the title as a sticker, one entity on the canvas.
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, canvas.entities.size());
        bar.getMenu().performIdentifierAction(R.id.actionbar_crop, 0);
        Intent toCrop = shadowOf(editor).getNextStartedActivity();
        // The crop screen runs with the editor's own intent. Its result code and intent are fed
        // back below, as if the user had confirmed the crop.
        Activity crop = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, toCrop).setup().get();
        shadowOf(editor).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The cropped picture replaces the canvas contents, so the sticker is merged in and no
        // longer an entity.
        assertEquals("the crop replaces the picture, strokes and sticker included", 0, canvas.entities.size());

        editor.findViewById(R.id.fab_photo_editing).performClick();
        assertTrue(editor.isFinishing());
        // The save writes one JPEG under SmartProject/upload/Image, which is then handed to the
        // create screen.
        File[] saved = new File(editor.getExternalFilesDir("SmartProject") + "/upload/Image").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        // The create screen gets the saved picture, uploads and shows it.
        RecyclerView images = v1.findViewById(R.id.snag_image_recycler);
        // 15000 ms allows for the upload and check-in before a row appears.
        assertTrue(Host.pump(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 1, 15000));
    }
    @Test
    public void fieldPickersListTheRecordsAndHandBackTheChoice() {
        // River Bridge is used because its snag groups, listed below, differ from Harbour Tower's.
        CreateSnagTabActivity create = createScreen("admin", "admin123", "River Bridge");
        View v1 = fragment(create, CreateSnagTab1Fragment.class).getView();

        // A snag group fills the fields still empty: discipline, area and who fixes it.
        v1.findViewById(R.id.group_detail_btn).performClick();
        assertTrue(Host.pump(() -> ShadowDialog.getLatestDialog() instanceof GroupsDialog, 10000));
        GroupsDialog groups = dialog(GroupsDialog.class);
        // The two groups defined for River Bridge, in the order the server sends them.
        assertEquals(List.of("Deck steelwork", "Deck surfacing"), column(groups.findViewById(R.id.recycler_snag_group), R.id.group_name_tv));
        pick(groups, R.id.recycler_snag_group, "Deck steelwork", R.id.btn_ok_dialog);
        TextView discipline = v1.findViewById(R.id.discipline), area = v1.findViewById(R.id.area),
                fixer = v1.findViewById(R.id.to_be_fixed_by), agency = v1.findViewById(R.id.agency);
        // The agency fills last, from the assigned user's record, so the wait is for it.
        assertTrue(Host.pump(() -> "Acme Contractors".equals(agency.getText().toString()), 10000));
        assertEquals("MEC(Mechanical)", discipline.getText().toString());
        assertEquals("DK(Deck)", area.getText().toString());
        assertEquals("Farid Field", fixer.getText().toString());

        // Who fixes it: the project's users, or every user.
        fixer.performClick();
        SnagFixedByDialog fixedBy = dialog(SnagFixedByDialog.class);
        RecyclerView users = fixedBy.findViewById(R.id.recycler_snag_fixedby);
        // By default the dialog lists the project's two users.
        assertTrue(Host.pump(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2, 10000));
        fixedBy.findViewById(R.id.usersProjectCheckBox).performClick();
        // The checkbox widens the list to every user, three in all.
        assertTrue(Host.pump(() -> users.getAdapter().getItemCount() == 3, 10000));
        pick(fixedBy, R.id.recycler_snag_fixedby, "Olga Office", R.id.btn_ok_dialog);
        // Changing the assigned user reloads the agency from that user's record, giving Electrical
        // for Olga Office.
        assertTrue(Host.pump(() -> "Electrical".equals(agency.getText().toString()), 10000));
        assertEquals("Olga Office", fixer.getText().toString());

        TextView priority = v1.findViewById(R.id.priority);
        priority.performClick();
        SnagPriorityDialog levels = dialog(SnagPriorityDialog.class);
        // The text inside the "High" row is tapped, so the click goes to the nearest view with a
        // listener, as a finger would.
        tap(rowWithText(levels.findViewById(R.id.recycler_single_item_dialog), "High"), "High");
        levels.findViewById(R.id.btn_single_item_dialog_ok).performClick();
        assertEquals("High", priority.getText().toString());

        // Defect categories as a tree: a parent opens to its children.
        TextView category = v1.findViewById(R.id.defect_category);
        category.performClick();
        assertTrue(Host.pump(() -> ShadowDialog.getLatestDialog() instanceof SnagTreeDialog, 10000));
        SnagTreeDialog tree = dialog(SnagTreeDialog.class);
        // Tapping the parent opens it, and only then is the child shown to be tapped.
        tap(tree.getWindow().getDecorView(), "STR(Structure)");
        tap(tree.getWindow().getDecorView(), "CRK(Cracks)");
        tree.findViewById(R.id.btn_ok).performClick();
        assertEquals("CRK(Cracks)", category.getText().toString());

        // The user picker (no screen starts it) lists the users it is given and hands back the choice.
        List<GetUserListResponse> everyone = new ArrayList<>(), chosen = new ArrayList<>();
        // Every row from the users table is mapped to the response type the dialog expects.
        for (JsonObject u : server.where("users", "UserId", null)) everyone.add(new Gson().fromJson(u, GetUserListResponse.class));
        UserDialogSnag picker = new UserDialogSnag(create, everyone, "Users", chosen);
        List<GetUserListResponse> handedBack = new ArrayList<>();
        // Only choices confirmed with OK reach the listener, which collects them here.
        picker.setSnagFixedByListener(handedBack::addAll);
        picker.show();
        pick(picker, R.id.recycler_snag_users, "Asha Admin", R.id.btn_ok_dialog);
        // Asha Admin's login name is admin, so the choice came back as the right record.
        assertEquals("admin", handedBack.get(0).getLoginName());
    }
    // ---- rules and error paths ----

    @Test
    public void createNeedsNumberDescriptionDisciplineAndArea() {
        CreateSnagTabActivity create = createScreen("admin", "admin123");
        View v1 = fragment(create, CreateSnagTab1Fragment.class).getView();
        String required = create.getString(R.string.specify_req_field_str);
        v1.findViewById(R.id.fab_create_snag).performClick();
        // Nothing is typed, so the first check already stops on the empty description.
        assertEquals("no description", required, ShadowToast.getTextOfLatestToast());
        ((EditText) v1.findViewById(R.id.desc)).setText("Chipped skirting");
        // Reset so the next assertion sees a new toast, not the first one.
        ShadowToast.reset();
        v1.findViewById(R.id.fab_create_snag).performClick();
        assertEquals("no discipline or area", required, ShadowToast.getTextOfLatestToast());
        // Gives any request the screen might have sent time to reach the server before the table
        // is counted.
        Host.pump(() -> false, 500);
        // Five snags exist before the test, four in Harbour Tower and one elsewhere, so the count
        // shows nothing was created.
        assertEquals(5, server.table("snags").size());
        assertEquals(null, shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void createIsRefusedWithoutTheRightToCreateSnagsInTheProject() {
        // office's projects are limited by project security: "my projects" is forced on.
        SnagProjectListActivity projects = projects("office", "office123");
        CheckBox mine = projects.findViewById(R.id.myProjectCheckBox);
        // The box is checked and cannot be turned off, because the user's projects are limited by
        // project security.
        assertTrue(mine.isChecked());
        assertEquals(false, mine.isEnabled());
        RecyclerView rv = projects.findViewById(R.id.card_recycler_view_snag);
        // office sees only the two projects it has rights on, not River Bridge.
        assertEquals(List.of("Harbour Tower", "Rail Depot"), column(rv, R.id.prjct_desc_snag));
        rowWithText(rv, "Rail Depot").performClick();
        SnagStatusCountActivity counts = (SnagStatusCountActivity) Host.follow(projects);
        counts.findViewById(R.id.fab_create_snag_frm_count).performClick();
        // The refusal comes from a server call, shown as a dialog rather than a toast.
        assertTrue(Host.pump(() -> dialogText().contains("You do not have the rights to create a snag in this project."), 10000));
        assertEquals(null, shadowOf(counts).getNextStartedActivity());
    }

    @Test
    public void createShowsTheServerRefusalOfADuplicateNumber() {
        CreateSnagTabActivity create = createScreen("admin", "admin123");
        View v1 = fragment(create, CreateSnagTab1Fragment.class).getView();
        ((EditText) v1.findViewById(R.id.snag_num)).setText("TWR-1001-SNAG-0001");
        ((EditText) v1.findViewById(R.id.desc)).setText("Second crack");
        v1.findViewById(R.id.discipline).performClick();
        assertTrue(Host.pump(() -> ShadowDialog.getLatestDialog() instanceof DisciplineDialog, 10000));
        pick(dialog(DisciplineDialog.class), R.id.recycler_snag_discipline, "Civil Works", R.id.btn_ok_dialog);
        v1.findViewById(R.id.area).performClick();
        assertTrue(Host.pump(() -> ShadowDialog.getLatestDialog() instanceof SnagAreaDialog, 10000));
        pick(dialog(SnagAreaDialog.class), R.id.recycler_snag_area, "Level 1", R.id.btn_ok_dialog);
        v1.findViewById(R.id.fab_create_snag).performClick();
        assertTrue(Host.pump(() -> dialogText().contains("Snag number TWR-1001-SNAG-0001 already exists in the project."), 10000));
        // Still five snags, so the refused create left the table unchanged.
        assertEquals(5, server.table("snags").size());
        assertEquals(null, shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void listShowsTheServerRefusalsOfApproveAndNotify() {
        SnagListActivity list = snagList("admin", "admin123");
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        // An open snag cannot be approved.
        select(rowWithText(rv, "TWR-1001-SNAG-0002"));
        list.callback.onActionItemClicked(list.actionMode, new RoboMenuItem(R.id.actionbar_Approve));
        // The refusal names the snag, so several refusals can be told apart in one dialog.
        assertTrue(Host.pump(() -> dialogText().contains("You are not authorized to change the status of this snag."), 10000));
        assertTrue(dialogText().contains("TWR-1001-SNAG-0002"));
        // 2 is Open, unchanged by the refused approval.
        assertEquals(2, StubServer.num(snag(2), "SNAG_STATUS"));
        // It stays selected; it has nobody to notify, so that is refused too.
        list.callback.onActionItemClicked(list.actionMode, new RoboMenuItem(R.id.actionbar_Notify));
        assertTrue(Host.pump(() -> dialogText().contains("Snag TWR-1001-SNAG-0002 has no users to notify."), 10000));
        assertEquals(0, StubServer.num(snag(2), "NOTIFICATION_STATUS"));
    }

    @Test
    public void statusChangeIsOfferedOnlyForTheUsersRoles() {
        // field is a different user, with a different role on each snag.
        SnagListActivity list = snagList("field", "field123");
        RecyclerView rv = list.findViewById(R.id.item_list_recycler_view);
        // field fixes the created snag, but only its approver may open it.
        rowWithText(rv, "TWR-1001-SNAG-0001").findViewById(R.id.btn_snag_list_status).performClick();
        // This refusal is a toast, shown without opening the status screen.
        assertTrue(Host.pump(() -> list.getString(R.string.Str_You_Are_Not_Authorized_to_update_The_Status).equals(ShadowToast.getTextOfLatestToast()), 10000));
        // On the snag in progress, the one who fixes it may hand it back or complete it.
        rowWithText(rv, "TWR-1001-SNAG-0004").findViewById(R.id.btn_snag_list_status).performClick();
        assertTrue(Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        SnagStatusActivity status = (SnagStatusActivity) Host.follow(list);
        List<String> choices = new ArrayList<>();
        for (int i = 0; i < status.spinner_status.getCount(); i++) choices.add(status.spinner_status.getItemAtPosition(i).toString());
        // As the assigned user, field may move the work-in-progress snag back to Open or on to
        // Completed.
        assertEquals(List.of("Select", "Open", "Completed"), choices);
        // OK is pressed with "Select" still chosen, so the screen refuses and leaves the snag at
        // status 3.
        status.ok_btn.performClick();
        assertEquals("Select the new status.", ShadowToast.getTextOfLatestToast());
        assertEquals(3, StubServer.num(snag(4), "SNAG_STATUS"));
    }
}
