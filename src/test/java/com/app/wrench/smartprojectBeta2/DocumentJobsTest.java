/*
 * Runs the document, task, correspondence, search, scan and attachment jobs under Robolectric,
 * each starting from the screen a user would start it from, against a StubServer started fresh
 * before every test so changed records never carry over. Helpers find views by their visible text
 * across the whole window, laying every RecyclerView out on a tall canvas first so rows below the
 * fold exist, and then click the view or the nearest ancestor that takes the click. The helpers
 * chain into the usual routes: fromHome logs in and taps a home grid entry, openFolder walks the
 * document tree to a loaded DocumentList, openRow opens DocumentDetails and relatedItems moves it
 * to its second tab. Each test then checks both what the screens show and what the server holds,
 * read through server.find and server.files.
 */
package com.app.wrench.smartprojectBeta2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.DialogInterface;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.Tabs_Document.DocumentDetailsTab2;
import com.app.wrench.smartprojectBeta2.holder.MyViewHolder;
import com.app.wrench.smartprojectBeta2.database.SQLitehelper;
import com.app.wrench.smartprojectBeta2.service.AttachIntentService;
import com.app.wrench.smartprojectBeta2.service.AttachService;
import com.budiyev.android.codescanner.CodeScannerView;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriterion;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.Utilities.MobileObjectFieldSettings;
import com.google.gson.JsonObject;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.Manifest;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import server.StubServer;

/** The document jobs, each from the screen a user starts it from, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DocumentJobsTest {

    /**
     * Replaced before every test, so no test sees another's records.
     */
    static StubServer server;
    /** Who the helpers log in as. */
    static String user = "admin", password = "admin123";

    /** A fresh stand-in for each test, since several jobs change its records. */
    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        // user and password are static, so they are put back to the defaults here for each test.
        user = "admin";
        password = "admin123";
    }

    @After
    public void stopServer() {
        // Settling comes first, while the test's server is still running, and the server stops
        // after.
        Host.settle();
        server.stop();
    }

    /** Logs in and taps the home grid entry with this label; returns the screen it opens. */
    static Activity fromHome(String label) {
        // Each call logs in again and so starts from a new home screen.
        HomePage home = Session.logIn(server, user, password);
        GridView grid = home.findViewById(R.id.grd_home);
        assertTrue(Host.pump(() -> grid.getAdapter() != null, 10000));
        // Item views come from the grid's adapter, not laid-out children; the first item whose
        // label matches exactly is tapped and the screen it started is returned, so with duplicate
        // labels the first wins.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            if (label.equals(((TextView) item.findViewById(R.id.home_grid_item_text)).getText().toString())) {
                grid.performItemClick(item, i, i);
                return Host.follow(home);
            }
        }
        // An unknown label fails the test here instead of handing back null.
        throw new AssertionError("no home entry " + label);
    }

    /** The view showing exactly this text, or null. */
    static View text(View root, String text) {
        // The match is on the whole text and only on shown views, so a hidden view with the same
        // label is skipped; the search is depth-first in child order and returns the first hit.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view showing this text on the screen; lists are laid out whole first, as if scrolled through. */
    static View text(Activity a, String text) {
        List<View> all = new ArrayList<>();
        collect(a.getWindow().getDecorView(), all);
        // Every shown RecyclerView with an adapter is laid out first, since a RecyclerView has
        // child views only for rows it has laid out; without this, rows off screen could never
        // match.
        for (View v : all) if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null) layOut((RecyclerView) v);
        return text(a.getWindow().getDecorView(), text);
    }

    /** Clicks the nearest view holding this text that takes clicks. */
    static void click(Activity a, String label) {
        // Climbs from the matched text until some performClick returns true, which it does only
        // when a click listener ran; a plain label inside a clickable row thus clicks the row. A
        // label that is not found skips the loop and fails.
        for (View v = text(a, label); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v.performClick()) return;
        throw new AssertionError("nothing to click for " + label);
    }

    static boolean shows(Activity a, String label) {
        // Polls the text lookup, which lays the lists out again on every poll, so text that
        // appears after a server reply is found; the boolean tells whether it appeared within the
        // limit.
        return Host.pump(() -> text(a, label) != null, 10000);
    }

    /** The document tree's path to a leaf folder: returns the DocumentList it opens, loaded. */
    static DocumentList openFolder(String parent, String leaf) {
        Activity tree = fromHome("Document");
        assertTrue(shows(tree, parent));
        // When parent and leaf are the same, the top folder is itself the leaf and is tapped once;
        // otherwise the parent is tapped first because its children load only on that tap.
        if (!parent.equals(leaf)) {
            click(tree, parent);
            assertTrue(shows(tree, leaf));
        }
        click(tree, leaf);
        DocumentList list = (DocumentList) Host.follow(tree);
        // The list's adapter appears only after the folder's documents arrive, so it marks the
        // list as loaded.
        assertTrue("the folder's documents load", Host.pump(() -> list.recyclerView.getAdapter() != null, 10000));
        return list;
    }

    static List<String> numbers(DocumentList list) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's items, not row views, so it covers rows that were never laid out.
        for (SmartFolderDocDetails d : list.documentListAdapter.items) out.add(d.getDocNumber());
        return out;
    }

    /** The recycler laid out tall enough to hold every row, so each row's views exist. */
    static RecyclerView layOut(RecyclerView rv) {
        // 1080 by 20000 pixels, both EXACTLY, is taller than any list here needs, so every adapter
        // item gets a bound row and findViewHolderForAdapterPosition finds it.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** The form box of a document property (its tag holds the field's settings). */
    static EditText field(Activity a, String name) {
        // A one-element array lets the lambda store its match, since a lambda may only capture
        // effectively final locals.
        EditText[] found = new EditText[1];
        // The whole window is scanned again on each poll because the form builds its fields only
        // after the field settings arrive; the match is on the MobileObjectFieldSettings tag's
        // field name, such as DOC_NO, and the last matching box wins.
        Host.pump(() -> {
            List<View> all = new ArrayList<>();
            collect(a.getWindow().getDecorView(), all);
            for (View v : all)
                if (v instanceof EditText && v.getTag() instanceof MobileObjectFieldSettings
                        && name.equals(((MobileObjectFieldSettings) v.getTag()).getFieldName())) found[0] = (EditText) v;
            return found[0] != null;
        }, 10000);
        // pump's own result is ignored; this check gives a failure that names the missing field.
        if (found[0] == null) throw new AssertionError("no field " + name);
        return found[0];
    }

    static void collect(View v, List<View> out) {
        // Pre-order: a parent is added before its children, so searches over the list meet outer
        // views first.
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The last dialog of this type shown and still showing, once there is one. */
    static <T extends Dialog> T dialog(Class<T> type) {
        // Fails when no showing dialog of the type turns up within the limit; otherwise returns
        // what showing returns.
        assertTrue("a " + type.getSimpleName() + " shows", Host.pump(() -> showing(type) != null, 10000));
        return showing(type);
    }

    static <T extends Dialog> T showing(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks the shown dialogs from newest to oldest and skips dismissed ones, so a closed
        // dialog of the same type never matches; isInstance also accepts subclasses.
        for (int i = shown.size() - 1; i >= 0; i--)
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) return type.cast(shown.get(i));
        return null;
    }

    /** In a list dialog: taps the row showing this text, then the button. */
    static void choose(Dialog d, String row, int button) {
        View root = d.getWindow().getDecorView();
        List<View> all = new ArrayList<>();
        collect(root, all);
        // Lists inside the dialog are laid out first so the wanted row exists; the row is then
        // tapped through tapRow and the confirm button found by id, as with "A3" and
        // btn_ok_single_selection.
        for (View v : all) if (v instanceof RecyclerView) layOut((RecyclerView) v);
        View v = text(root, row);
        assertNotNull("the dialog lists " + row, v);
        tapRow(v);
        d.findViewById(button).performClick();
    }

    /** Types into the list's search bar and searches. */
    static void search(DocumentList list, String text) {
        // The search icon is tapped first; the bar's box is looked up after that tap.
        list.findViewById(R.id.linear_document_list_img_search).performClick();
        EditText box = list.findViewById(R.id.searchbar_edit_text);
        box.setText(text);
        // IME_ACTION_SEARCH is what the keyboard's search key sends, and it is this action, not
        // the typed text alone, that runs the query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the list row holding this view: the view or a parent that takes the tap, else the row's clickable part. */
    static void tapRow(View v) {
        View item = v;
        // Two stages: climb from the view trying performClick at each level, stopping at the child
        // directly under a RecyclerView, which is the row; if nothing on the way took the click,
        // click the first view in the row, in pre-order, that has a listener. This covers rows
        // whose listener sits on an inner layout rather than on the text or the row itself.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.performClick()) return;
            // Stopping here keeps the climb from clicking the RecyclerView or the screen around
            // it; if no RecyclerView is above v, the fallback searches v's own subtree.
            if (p.getParent() instanceof RecyclerView) {
                item = p;
                break;
            }
        }
        List<View> all = new ArrayList<>();
        collect(item, all);
        for (View c : all) if (c.hasOnClickListeners() && c.performClick()) return;
        throw new AssertionError("the row does not take a tap");
    }

    @Test
    public void browseFoldersOpensTheLeafsDocumentList() {
        Activity tree = fromHome("Document");
        assertTrue(tree instanceof DocumentTree);
        assertTrue(shows(tree, "Engineering"));
        assertNotNull(text(tree, "Site Photos"));
        // Construction is a task folder, listed in the Task tree by the next test; the document
        // tree must leave it out.
        assertNull("task folders stay out of the document tree", text(tree, "Construction"));
        click(tree, "Engineering");
        assertTrue("children load on tap", shows(tree, "Drawings"));
        click(tree, "Drawings");
        // The leaf's intent is read instead of followed, to check the folder number and name it
        // carries as extras.
        Intent list = shadowOf(tree).getNextStartedActivity();
        assertEquals(DocumentList.class.getName(), list.getComponent().getClassName());
        assertEquals(111, list.getIntExtra("Folder_Number", 0));
        assertEquals("Drawings", list.getStringExtra("Folder_Name"));
    }

    @Test
    public void aRowWithADescriptionBindsAfterTheTypeOfARowWithoutOne() {
        DocumentList photos = openFolder("Site Photos", "Site Photos");
        assertEquals(Arrays.asList("IMG-0001", "IMG-0002"), numbers(photos));
        // Row 0 has a description and row 1 has none, with view type 1. After row 0's name is
        // blanked, asking row 1's type just before rebinding row 0 by hand must not change how row
        // 0 binds: its name must come back as IMG-0001.
        MyViewHolder described = (MyViewHolder) layOut(photos.recyclerView).findViewHolderForAdapterPosition(0);
        described.document_list_name.setText("");
        assertEquals(1, photos.documentListAdapter.getItemViewType(1));
        photos.documentListAdapter.onBindViewHolder(described, 0);
        assertEquals("IMG-0001", described.document_list_name.getText().toString());
    }

    @Test
    public void taskAndCorrespondenceTreesOpenTheirLists() {
        Activity tasks = fromHome("Task");
        assertTrue(shows(tasks, "Construction"));
        assertNull("document folders stay out", text(tasks, "Engineering"));
        click(tasks, "My Tasks");
        Intent taskList = shadowOf(tasks).getNextStartedActivity();
        // A task folder opens TaskList, not DocumentList, with its folder number as the extra.
        assertEquals(TaskList.class.getName(), taskList.getComponent().getClassName());
        assertEquals(202, taskList.getIntExtra("Folder_Number", 0));

        // The drawer's Correspondence entry starts the tree with IsDoc 19.
        Activity mail = Robolectric.buildActivity(DocumentTree.class,
                new Intent(tasks, DocumentTree.class).putExtra("IsDoc", 19)).setup().get();
        assertTrue(shows(mail, "Inbox"));
        assertNotNull(text(mail, "Project Mail"));
        assertNotNull("the app adds its own workspace folder", text(mail, "My Workspace"));
        click(mail, "Inbox");
        Intent mailList = shadowOf(mail).getNextStartedActivity();
        // Correspondence folders open CorrespondenceList.
        assertEquals(CorrespondenceList.class.getName(), mailList.getComponent().getClassName());
        assertEquals(301, mailList.getIntExtra("Folder_Number", 0));
    }

    @Test
    public void aFolderListPagesOnScrollAndARowOpensTheDocument() {
        DocumentList list = openFolder("Engineering", "Drawings");
        assertEquals("Drawings", ((TextView) list.findViewById(R.id.document_list_text_view_1)).getText().toString());
        // The first page holds 20 rows; scrolling 3000 pixels reaches the end of the list and
        // loads the next page, bringing the total to 22.
        assertEquals("the first page", 20, list.documentListAdapter.getItemCount());
        list.recyclerView.scrollBy(0, 3000);
        assertTrue("the next page is added on scroll", Host.pump(() -> list.documentListAdapter.getItemCount() == 22, 10000));
        // 22 distinct numbers show the second page adds new documents and does not repeat the
        // first.
        assertEquals(22, new HashSet<>(numbers(list)).size());

        RecyclerView rv = layOut(list.recyclerView);
        // Position 1 is tapped on document_list_linear_layout, the part of the row that carries
        // its listener; the extras name that row's document id, its number and a GenoKey.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.document_list_linear_layout).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(DocumentDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(9002, details.getIntExtra("DocumentID", 0));
        assertEquals("DWG-ST-003", details.getStringExtra("DocumentNo"));
        assertEquals(501, details.getIntExtra("GenoKey", 0));
    }

    @Test
    public void theSearchBarNarrowsTheFolderToMatchingNumbersOrDescriptions() {
        DocumentList list = openFolder("Engineering", "Drawings");
        search(list, "plan");
        // Waiting for fewer than 20 items marks the filtered result replacing the first page.
        assertTrue(Host.pump(() -> list.documentListAdapter.getItemCount() < 20, 10000));
        // Seven of the folder's documents match, compared as an ordered list.
        assertEquals(Arrays.asList("DWG-ST-001", "DWG-AR-001", "DWG-AR-002", "DWG-AR-003", "DWG-AR-013", "DWG-AR-014", "DWG-AR-015"),
                numbers(list));
    }

    @Test
    public void addADocumentFromTheFolderWithItsFileAndProperties() throws Exception {
        // Granted on the application, so the screens find both permissions already held when the
        // chooser and picker run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DocumentList list = openFolder("Engineering", "Drawings");
        list.findViewById(R.id.fab_document_list).performClick();
        // The chooser's folder icon starts a document picker for a result.
        dialog(ChooserDialog.class).findViewById(R.id.img_chooser_folder).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(list).getNextStartedActivityForResult();
        // startActivityForResult also lands in the plain started-activity queue, so that entry is
        // taken off here; otherwise the later peekNextStartedActivity would see the picker instead
        // of the add form.
        shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        // A real file in the cache directory is handed back as the picker's result through its
        // file: Uri.
        File file = new File(list.getCacheDir(), "pile-cap.pdf");
        Files.write(file.toPath(), "pile cap drawing".getBytes(StandardCharsets.UTF_8));
        shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        // The add form starts only after the upload, so any started activity marks the upload as
        // done; the server must then hold the file's bytes under its name.
        assertTrue("the upload ends in the add form", Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 15000));
        assertEquals("pile cap drawing", new String(server.files.get("pile-cap.pdf"), StandardCharsets.UTF_8));
        DocumentAdd add = (DocumentAdd) Host.follow(list);
        // DOC_NO is filled in after the form opens, so it is polled rather than read once.
        assertTrue("the number is generated", Host.pump(() -> "DWG-ST-004".equals(field(add, "DOC_NO").getText().toString()), 10000));
        assertEquals("Drawings>Structural", field(add, "GENO_KEY").getText().toString());
        assertEquals("TWR-1001", field(add, "ORDER_ID").getText().toString());
        assertTrue(Host.pump(() -> "A".equals(field(add, "REV_NO_VALUE").getText().toString()), 10000));
        field(add, "DOC_DESCRIPTION").setText("Pile cap details");
        // A list-type property opens its dialog on a tap; the chosen row's text is written back
        // into the field, as the CHAR_1 check confirms.
        field(add, "SHEET_SIZE").performClick();
        choose(dialog(SingleSelectionDialog.class), "A3", R.id.btn_ok_single_selection);
        field(add, "CHAR_1").performClick();
        choose(dialog(CustomPropertySingleLovDialog.class), "Civil", R.id.btn_ok_custom_property_single_lov);
        assertEquals("Civil", field(add, "CHAR_1").getText().toString());

        // OK saves the document and returns to the folder; the next started activity marks the
        // save as done, and only then is the server record read by its DocNumber.
        add.findViewById(R.id.btn_document_add_ok).performClick();
        assertTrue("back to the folder", Host.pump(() -> shadowOf(add).peekNextStartedActivity() != null, 10000));
        JsonObject added = server.find("documents", "DocNumber", "DWG-ST-004");
        assertEquals("Pile cap details", added.get("DocDescr").getAsString());
        assertEquals("A3", added.get("SheetSize").getAsString());
        assertEquals("A", added.get("RevisionNumber").getAsString());
        // The custom property is stored as the first entry of CustomProperties, with the chosen
        // text as Value.
        assertEquals("Civil", added.getAsJsonArray("CustomProperties").get(0).getAsJsonObject().get("Value").getAsString());
        DocumentList back = (DocumentList) Host.follow(add);
        assertTrue(Host.pump(() -> back.documentListAdapter != null, 10000));
        // Searching for "pile" narrows the reloaded folder to the new document alone.
        search(back, "pile");
        assertTrue("the new document is in its folder", Host.pump(() -> numbers(back).equals(Arrays.asList("DWG-ST-004")), 10000));
    }

    @Test
    public void aFileWithoutAnExtensionIsAddedFromTheFolderToo() throws Exception {
        // A name with no extension must still upload and lead to the add form.
        addedFromTheFolder("pile-cap-notes");
    }

    @Test
    public void aFileWithZipOrLettersBeyondAsciiInItsNameIsAddedUnderThatName() throws Exception {
        // The name holds "zip" and a non-ASCII letter; the server must store it under exactly that
        // name.
        addedFromTheFolder("zip-codes-Prüfbericht.pdf");
    }

    /** Picks this file in the folder's add chooser: it reaches the vault under its name, and the add form opens. */
    static void addedFromTheFolder(String name) throws Exception {
        // The same add route as the test above, stopping once the add form has started, without
        // filling in the form.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DocumentList list = openFolder("Engineering", "Drawings");
        list.findViewById(R.id.fab_document_list).performClick();
        dialog(ChooserDialog.class).findViewById(R.id.img_chooser_folder).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(list).getNextStartedActivityForResult();
        shadowOf(list).getNextStartedActivity();
        File file = new File(list.getCacheDir(), name);
        Files.write(file.toPath(), "pile cap notes".getBytes(StandardCharsets.UTF_8));
        shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        assertTrue("the upload ends in the add form", Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 15000));
        // Peeks instead of taking the intent, so it only reads which screen started.
        assertEquals(DocumentAdd.class.getName(), shadowOf(list).peekNextStartedActivity().getComponent().getClassName());
        // The bytes are looked up under the name exactly as given, so any change to the name on
        // upload fails here.
        assertEquals("pile cap notes", new String(server.files.get(name), StandardCharsets.UTF_8));
    }

    /** DocumentDetails of the list's row at this position, opened by tapping the row. */
    static DocumentDetails openRow(DocumentList list, int position) {
        // Taps document_list_linear_layout, the part of the row that carries the listener, and
        // returns the DocumentDetails it started.
        layOut(list.recyclerView).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.document_list_linear_layout).performClick();
        return (DocumentDetails) Host.follow(list);
    }

    /** The details screen on its second tab, once it lists these files. */
    static DocumentDetails relatedItems(DocumentDetails details, String... files) {
        // The tab is clicked by its visible title; each file is awaited because the tab loads its
        // list from the server, and details is returned so calls can chain.
        click(details, "Related Items");
        for (String f : files) assertTrue("tab 2 lists " + f, shows(details, f));
        return details;
    }

    static File downloaded(Activity a, String name) {
        // Downloads land in the download folder under the app's SmartProject external files
        // directory.
        return new File(new File(a.getExternalFilesDir("SmartProject"), "download"), name);
    }

    @Test
    public void viewADocumentsPropertiesAndDownloadItsFiles() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DocumentDetails details = openRow(openFolder("Engineering", "Drawings"), 0);
        assertTrue("tab 1 shows the properties", shows(details, "Foundation plan"));
        assertNotNull(text(details, "TWR-1001"));
        assertNotNull(text(details, "Drawings>Structural"));
        relatedItems(details, "site-markup.pdf", "pile-loads.xlsx", "review-comments.pdf");
        // Expected dates are formatted by the app's own CommonService.DateParsorValueTime, so the
        // text matches however the app formats dates.
        CommonService dates = new CommonService();
        assertTrue("a file reads who added it", shows(details, "Added by Olga Office on " + dates.DateParsorValueTime("/Date(1736294400000+0000)/")));
        assertTrue("a comment too", shows(details, "Added by Olga Office on " + dates.DateParsorValueTime("/Date(1736467200000+0000)/")));
        // Tapping two rows selects both; the download button then fetches the whole selection.
        tapRow(text(details, "site-markup.pdf"));
        tapRow(text(details, "pile-loads.xlsx"));
        details.findViewById(R.id.relative_document_details_tab2_download).performClick();
        // Several files arrive as one zip named after the document number.
        File zip = downloaded(details, "DWG-ST-001_files.zip");
        assertTrue("both files come in one zip", Host.pump(() -> zip.length() > 0, 10000));
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) names.add(e.getName());
        }
        // Both tapped files must be in the zip, in this order.
        assertEquals(Arrays.asList("site-markup.pdf", "pile-loads.xlsx"), names);
    }

    @Test
    public void deleteASelectedFileOfADocument() {
        DocumentDetails details = relatedItems(openRow(openFolder("Engineering", "Drawings"), 0), "pile-loads.xlsx");
        tapRow(text(details, "pile-loads.xlsx"));
        details.findViewById(R.id.relative_document_details_tab2_delete).performClick();
        // Confirms the alert the delete button raises; without it nothing is deleted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the row to vanish, then checks that the other file remains and that the server
        // no longer holds a record for the deleted one.
        assertTrue("the list reloads without it", Host.pump(() -> text(details, "pile-loads.xlsx") == null, 10000));
        assertTrue(shows(details, "site-markup.pdf"));
        assertNull(server.find("associatedFiles", "FileName", "pile-loads.xlsx"));
    }

    @Test
    public void attachAFileToADocumentFromTheDevice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DocumentDetails details = relatedItems(openRow(openFolder("Engineering", "Drawings"), 0), "site-markup.pdf");
        // The attach button opens the same chooser as adding a document.
        details.findViewById(R.id.attach_comnt_btn).performClick();
        dialog(ChooserDialog.class).findViewById(R.id.img_chooser_folder).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        File file = new File(details.getCacheDir(), "soil-report.pdf");
        Files.write(file.toPath(), "soil report".getBytes(StandardCharsets.UTF_8));
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The success toast is the signal that the upload and the link to the document are both
        // done.
        assertTrue(Host.pump(() -> "Document attached successfully".equals(ShadowToast.getTextOfLatestToast()), 15000));
        JsonObject attached = server.find("associatedFiles", "FileName", "soil-report.pdf");
        // The attachment hangs off 9001, the document of row 0.
        assertEquals(9001, attached.get("ParentDocumentId").getAsInt());
        assertEquals("soil report", new String(server.files.get("soil-report.pdf"), StandardCharsets.UTF_8));

        // A new DocumentDetails built from the same intent loads again from the server and must
        // list the new file beside the old one.
        DocumentDetails reopened = Robolectric.buildActivity(DocumentDetails.class, details.getIntent()).setup().get();
        relatedItems(reopened, "site-markup.pdf", "soil-report.pdf");
        // The expected date comes from the server record's CreatedOn, formatted by the app.
        assertTrue("the new file reads who added it", shows(reopened, "Added by Asha Admin on " + new CommonService().DateParsorValueTime(attached.get("CreatedOn").getAsString())));
    }

    /** Types into the search screen's box and searches. */
    static void searchFor(Search search, String text) {
        TextView box = search.findViewById(R.id.txt_main_search);
        box.setText(text);
        // The search key's action, not the typed text alone, runs the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchDocumentsByTextAndOpenAResult() {
        Search search = (Search) fromHome("Search");
        searchFor(search, "column");
        assertTrue(shows(search, "DWG-ST-003"));
        // DWG-ST-001 does not match "column", so it must be absent.
        assertNull("only matching documents", text(search, "DWG-ST-001"));
        tapRow(text(search, "DWG-ST-003"));
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(DocumentDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(9002, details.getIntExtra("DocumentID", 0));
    }

    @Test
    public void theTypeChooserSwitchesTheSearchToTasks() {
        Search search = (Search) fromHome("Search");
        // linear_swap opens the type chooser; picking the task stage changes the heading to Task
        // and the search to tasks.
        search.findViewById(R.id.linear_swap).performClick();
        dialog(SearchSelectionDialog.class).findViewById(R.id.search_stage_task).performClick();
        assertEquals("Task", ((TextView) search.findViewById(R.id.txt_search_head)).getText().toString());
        searchFor(search, "excavate");
        // Task results read as folder and task name joined by ">".
        assertTrue(shows(search, "Foundation>Excavate footings"));
        assertNull(text(search, "Foundation>Pour concrete"));
    }

    @Test
    public void searchResultsPageOnScrollAndDownloadTogether() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Search search = (Search) fromHome("Search");
        searchFor(search, "DWG");
        // searchAdapter stays null until the first results arrive; the first page holds 20.
        assertTrue(Host.pump(() -> search.searchAdapter != null && search.searchAdapter.getItemCount() == 20, 10000));
        search.search_list_recycler.scrollBy(0, 3000);
        assertTrue("the next page is added on scroll", Host.pump(() -> search.searchAdapter.getItemCount() == 22, 10000));
        RecyclerView rv = layOut(search.search_list_recycler);
        // Tapping the genre icon selects a row and starts the action mode; its callback is then
        // called directly with a download item, as a menu tap would.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_genre_icon).performClick();
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list_item_genre_icon).performClick();
        search.callback.onActionItemClicked(search.actionMode, new RoboMenuItem(R.id.actionbar_download));
        File first = downloaded(search, "DWG-AR-001_A.pdf"), second = downloaded(search, "DWG-AR-002_A.pdf");
        // Both files must exist with content before the test ends.
        assertTrue(Host.pump(() -> first.length() > 0 && second.length() > 0, 10000));
    }

    /** The scan screen, fed a scanned text as the camera would. */
    static QRCodeActivity scan(String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QRCodeActivity qr = (QRCodeActivity) fromHome("Scan");
        // The scanner is fed the text directly; its true result is asserted before any reaction of
        // the screen is checked.
        assertTrue(((CodeScannerView) qr.findViewById(R.id.scanner_view)).getCodeScanner().decodeText(code));
        return qr;
    }

    @Test
    public void scanningACurrentCodeOpensTheDocument() {
        QRCodeActivity qr = scan("WRENCH##9002##2##1##K7Q2");
        // DocumentDetails starts only after the server checks the code, so the started activity is
        // polled with peek.
        assertTrue(Host.pump(() -> shadowOf(qr).peekNextStartedActivity() != null, 10000));
        Intent details = shadowOf(qr).getNextStartedActivity();
        assertEquals(DocumentDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(9002, details.getIntExtra("DocumentID", 0));
        assertEquals(2, details.getIntExtra("RevisionNo", 0));
    }

    @Test
    public void scanningAnOlderRevisionOffersTheLatest() {
        QRCodeActivity qr = scan("WRENCH##9002##1##1##P3M8");
        // A code for an older revision raises QrcodeDialog instead of opening the document.
        QrcodeDialog offer = dialog(QrcodeDialog.class);
        assertEquals("This is not the latest version of the document",
                ((TextView) offer.findViewById(R.id.txt_dialog_msg)).getText().toString());
        // The dialog's link opens the latest revision, 2, not the scanned one.
        offer.findViewById(R.id.click_txt_dialog_msg).performClick();
        Intent details = shadowOf(qr).getNextStartedActivity();
        assertEquals(9002, details.getIntExtra("DocumentID", 0));
        assertEquals("the latest revision opens", 2, details.getIntExtra("RevisionNo", 0));
    }

    /** The advanced search box of a criterion (its tag holds the criterion). */
    static EditText criterion(Activity a, String name) {
        // Matches on the SearchCriterion tag's criteria name, not visible text; unlike field, it
        // does not wait and returns the first match.
        List<View> all = new ArrayList<>();
        collect(a.getWindow().getDecorView(), all);
        for (View v : all)
            if (v instanceof EditText && v.getTag() instanceof SearchCriterion && name.equals(((SearchCriterion) v.getTag()).getCriteriaName()))
                return (EditText) v;
        throw new AssertionError("no criterion " + name);
    }

    @Test
    public void advancedSearchNarrowsByTheChosenCriteria() {
        Search search = (Search) fromHome("Search");
        search.findViewById(R.id.linear_filter_icon).performClick();
        // The filter icon starts AdvancedSearch, which shows the criteria dialog at once.
        AdvancedSearch advanced = (AdvancedSearch) Host.follow(search);
        SearchFilterDialog fields = dialog(SearchFilterDialog.class);
        List<View> all = new ArrayList<>();
        collect(fields.getWindow().getDecorView(), all);
        // The dialog's lists are laid out so every offered criterion has a row to find.
        for (View v : all) if (v instanceof RecyclerView) layOut((RecyclerView) v);
        assertNotNull("the server's criteria are offered", text(fields.getWindow().getDecorView(), "Created On From"));
        // Number and description come chosen; the life-cycle status is added.
        tapRow(text(fields.getWindow().getDecorView(), "Life Cycle Status"));
        fields.findViewById(R.id.btn_ok_search_criteria_dialog).performClick();

        criterion(advanced, "Document Number").setText("DWG");
        // The box shows the chosen status's code, IFC, not the row text that was picked.
        criterion(advanced, "Life Cycle Status").performClick();
        choose(dialog(SingleSelcetionDialogTwoSection.class), "Issued for construction", R.id.btn_ok_single_selection_two_section);
        assertEquals("IFC", criterion(advanced, "Life Cycle Status").getText().toString());
        advanced.findViewById(R.id.search_btn_search).performClick();

        // The search button leads back to a Search screen holding the results.
        Search results = (Search) Host.follow(advanced);
        assertTrue(shows(results, "DWG-ST-003"));
        // Only one document matches both the number text and the status.
        assertEquals("only the drawing issued for construction", 1, results.searchAdapter.getItemCount());
    }

    @Test
    public void attachAPhotoFromTheDeviceThroughThePhotoEditor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DocumentDetails details = relatedItems(openRow(openFolder("Engineering", "Drawings"), 0), "site-markup.pdf");
        details.findViewById(R.id.attach_comnt_btn).performClick();
        dialog(ChooserDialog.class).findViewById(R.id.img_chooser_folder).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        // The picker also sits in the plain started-activity queue; taking it off lets Host.follow
        // reach the photo editor next.
        shadowOf(details).getNextStartedActivity();
        File photo = new File(details.getCacheDir(), "pile-cap.jpg");
        // A 40 by 30 bitmap compressed as JPEG gives a genuine image file to pick.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A picked image opens PhotoEditing instead of going straight to upload; its fab finishes
        // editing and returns to the details screen.
        PhotoEditing editor = (PhotoEditing) Host.follow(details);
        editor.findViewById(R.id.fab_photo_editing).performClick();

        DocumentDetails back = (DocumentDetails) Host.follow(editor);
        assertTrue("the edited photo is attached", Host.pump(() -> server.find("associatedFiles", "FileName", "pile-cap.jpg") != null, 15000));
        assertEquals(9001, server.find("associatedFiles", "FileName", "pile-cap.jpg").get("ParentDocumentId").getAsInt());
        // JPEG data starts with the byte 0xFF, so the stored bytes are checked to be an image.
        assertTrue("a JPEG reached the vault", server.files.get("pile-cap.jpg")[0] == (byte) 0xFF);
        DocumentDetails reopened = Robolectric.buildActivity(DocumentDetails.class, details.getIntent()).setup().get();
        relatedItems(reopened, "pile-cap.jpg");
    }

    @Test
    public void queuedAttachmentsUploadInTheBackgroundAndDownloadAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DocumentDetails details = openRow(openFolder("Engineering", "Drawings"), 1);
        // The queue's row: the file and the document it belongs to (doc_id, doc_rev_no, doc_no).
        Session.prefs().edit().putInt("doc_id", 9002).putInt("doc_rev_no", 2).putString("doc_no", "DWG-ST-003").commit();
        File file = new File(details.getCacheDir(), "pour-record.txt");
        Files.write(file.toPath(), "pour record 12 May".getBytes(StandardCharsets.UTF_8));
        // Adds the queue row to the app's SQLite table, with name, path and size as text.
        new SQLitehelper(details).insertRecord(file.getName(), file.getPath(), String.valueOf(file.length()));

        // The restart broadcast makes the app start AttachService.
        details.sendBroadcast(new Intent("com.app.wrench.smartproject.ActivityRecognition.RestartAttach"));
        // A condition that is never true lets pump run for its whole limit, giving the broadcast
        // time to be handled.
        Host.pump(() -> false, 200);
        Intent attach = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AttachService.class.getName(), attach.getComponent().getClassName());
        // Robolectric only records started services and does not run them, so each is built and
        // given a start command here: AttachService first, then the AttachIntentService it starts.
        Robolectric.buildService(AttachService.class, attach).create().startCommand(0, 1);
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(AttachIntentService.class, upload).create().startCommand(0, 1);
        // An empty queue table marks the file as attached.
        assertTrue("the queue empties once the file is attached",
                Host.pump(() -> new SQLitehelper(details).selectCount() == 0, 15000));

        // column-photo.jpg was already attached to this document; the queued file must join it.
        DocumentDetails reopened = relatedItems(Robolectric.buildActivity(DocumentDetails.class, details.getIntent()).setup().get(),
                "column-photo.jpg", "pour-record.txt");
        tapRow(text(reopened, "pour-record.txt"));
        reopened.findViewById(R.id.relative_document_details_tab2_download).performClick();
        File back = downloaded(reopened, "pour-record.txt");
        assertTrue(Host.pump(() -> back.length() > 0, 10000));
        // A round trip: the downloaded bytes must equal the bytes that were queued.
        assertEquals("pour record 12 May", new String(Files.readAllBytes(back.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void selectedDocumentsDownloadTheirFilesFromTheVault() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DocumentList list = openFolder("Engineering", "Drawings");
        RecyclerView rv = layOut(list.recyclerView);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_genre_icon).performClick();
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list_item_genre_icon).performClick();
        // Tapping a row's genre icon adds it to selectList, so two taps give 2.
        assertEquals(2, list.selectList.size());
        // The action-mode callback is called directly with a download menu item, as a menu tap
        // would.
        list.callback.onActionItemClicked(list.actionMode, new RoboMenuItem(R.id.actionbar_download));
        File dir = new File(list.getExternalFilesDir("SmartProject"), "download");
        // Each file is named by document number and revision, so DWG-ST-003 arrives as
        // DWG-ST-003_B.pdf, and its content names revision B.
        File first = new File(dir, "DWG-ST-001_A.pdf"), second = new File(dir, "DWG-ST-003_B.pdf");
        // A file can exist before its bytes are written, so the second file must also have
        // content.
        assertTrue(Host.pump(() -> first.exists() && second.exists() && second.length() > 0, 10000));
        assertEquals("DWG-ST-003 revision B", new String(Files.readAllBytes(second.toPath()), StandardCharsets.UTF_8));
    }
}
