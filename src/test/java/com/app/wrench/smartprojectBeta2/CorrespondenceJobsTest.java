/*
 * Robolectric tests that drive the real correspondence screens against one StubServer shared by
 * the class, checking views, dialogs, toasts, started intents and the files the server stored. The
 * static helpers are shared between tests: openFolder and compose reach a screen through a login,
 * find, field and tappable walk a view tree depth-first, and laidOut measures a RecyclerView tall
 * enough that every row gets a view. Each wait goes through Host.pump with a condition and a
 * limit, and its boolean result is asserted. A test that changes a server table puts it back, and
 * the @After step clears sticky events.
 */
package com.app.wrench.smartprojectBeta2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.net.Uri;
import androidx.appcompat.widget.PopupMenu;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.ContactsCompletionViewCorrespondence;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import android.widget.Spinner;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import org.robolectric.shadows.ShadowToast;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.app.wrench.smartprojectBeta2.event.DocumentSnagEvent;
import com.app.wrench.smartprojectBeta2.event.ImageDataCamera;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import server.StubServer;

/** Correspondence: folders and their lists, a new correspondence, composing it, its additional information, reading one. */
@RunWith(RobolectricTestRunner.class)
public class CorrespondenceJobsTest {

    /**
     * Shared by every test in the class, so a test that removes server records must restore them
     * before it ends.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class, before any test runs.
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The camera and search picks are sticky events; none may reach the next test's composer. */
    @After
    public void forgetPicks() {
        // Host.settle runs first, then every sticky event on the default bus is removed, whatever
        // its type.
        Host.settle();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Logs in, opens Documents from the home grid, then Correspondence from its drawer, and taps the named folder. */
    static CorrespondenceList openFolder(String user, String password, String folder) {
        HomePage home = Session.logIn(server, user, password);
        GridView grid = home.findViewById(R.id.grd_home);
        // The home grid fills in asynchronously after login, so its adapter is waited for before
        // the cells are read.
        assertTrue(Host.pump(() -> grid.getAdapter() != null, 10000));
        // Each cell's view is built straight from the adapter and matched on its label. The loop
        // keeps going after a match, so if two cells were labelled Document, both would be
        // clicked.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            if ("Document".equals(((TextView) item.findViewById(R.id.home_grid_item_text)).getText().toString()))
                grid.performItemClick(item, i, i);
        }
        // Host.follow picks up the activity the click started, and the drawer's Correspondence
        // entry is then run through the menu without opening the drawer.
        Activity documents = Host.follow(home);
        ((NavigationView) documents.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_correspondence, 0);
        Activity tree = Host.follow(documents);
        // The tree builds its folders after it loads, so the wait ends only once a view with
        // exactly the folder's text appears.
        assertTrue("the tree shows " + folder, Host.pump(() -> find(tree.getWindow().getDecorView(), folder) != null, 10000));
        // The label itself may not have a click listener, so the walk climbs to the nearest
        // ancestor that does and clicks that.
        View node = find(tree.getWindow().getDecorView(), folder);
        while (!node.hasOnClickListeners()) node = (View) node.getParent();
        node.performClick();
        CorrespondenceList list = (CorrespondenceList) Host.follow(tree);
        // openFolder returns only once the list holds at least one row.
        assertTrue("the list loads", Host.pump(() -> rows(list) > 0, 10000));
        return list;
    }

    static int rows(CorrespondenceList list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) list.findViewById(R.id.correspondence_list_recyclerview)).getAdapter();
        // Returns 0 while the adapter is still unset, so wait conditions can poll this safely
        // before the list loads.
        return a == null ? 0 : a.getItemCount();
    }

    /** The list's rows laid out on a tall screen, so that every row has its view. */
    static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // A 20000 px height makes the RecyclerView bind every row, not only the ones a phone
        // screen would show, so getChildAt(i) reaches row i.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** The first view under root whose text is the given one. */
    static View find(View root, String text) {
        // The search is depth-first and pre-order and needs an exact text match; the first match
        // wins, so a parent's own text is found before any text in its children.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void aFolderListsItsCorrespondencePageByPageAndSearchesIt() {
        CorrespondenceList list = openFolder("admin", "admin123", "Inbox");
        // The first page holds 20 rows. Scrolling asks for the next page, and Inbox's stub data
        // bring the count to 21.
        assertEquals("the first page", 20, rows(list));
        RecyclerView rv = list.findViewById(R.id.correspondence_list_recyclerview);
        rv.scrollBy(0, 300);
        assertTrue("scrolling loads the next page", Host.pump(() -> rows(list) == 21, 10000));

        // Tapping a row's icon starts selection mode, and the action mode title reads "1 "
        // followed by the title string for one selected row.
        laidOut(list, R.id.correspondence_list_recyclerview).getChildAt(0).findViewById(R.id.list_item_genre_icon).performClick();
        assertEquals("1 " + list.getString(R.string.Str_Actionbar_title), list.actionMode.getTitle().toString());

        list.findViewById(R.id.linear_correspondence_list_img_search).performClick();
        EditText search = list.findViewById(R.id.searchbar_edit_text);
        search.setText("crane");
        // The search is submitted through the keyboard's search action, and only one Inbox row
        // matches "crane".
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("the search narrows the list", Host.pump(() -> rows(list) == 1, 10000));
        View row = laidOut(list, R.id.correspondence_list_recyclerview).getChildAt(0);
        assertEquals("Crane inspection", ((TextView) row.findViewById(R.id.correspondence_list_subject)).getText().toString());
        assertEquals("olga@site.test", ((TextView) row.findViewById(R.id.correspondence_list_from)).getText().toString());
    }

    @Test
    public void tappingACorrespondenceShowsItsDetails() {
        CorrespondenceList list = openFolder("admin", "admin123", "Sent Items");
        // The second row (index 1) of Sent Items is the one whose sender, recipient and subject
        // are checked below.
        View row = laidOut(list, R.id.correspondence_list_recyclerview).getChildAt(1);
        row.performClick();
        Activity details = Host.follow(list);
        assertNotNull(details);
        assertEquals("asha@site.test", ((TextView) details.findViewById(R.id.txt_from)).getText().toString());
        assertEquals("kim@contractor.test", ((TextView) details.findViewById(R.id.txt_to)).getText().toString());
        assertEquals("Instruction to proceed", ((TextView) details.findViewById(R.id.txt_subject)).getText().toString());
    }

    /** The composer as the list opens it for a genealogy (extras From and GenealogyKey). */
    static CorrespondencePage compose(int genealogy) {
        Session.logIn(server, "admin", "admin123");
        // The extras copy the ones the list puts on its intent, so the composer starts as if it
        // had been opened from a folder.
        CorrespondencePage page = Robolectric.buildActivity(CorrespondencePage.class, new Intent(RuntimeEnvironment.getApplication(), CorrespondencePage.class)
                .putExtra("From", "CorrespondenceList").putExtra("GenealogyKey", genealogy)).setup().get();
        ContactsCompletionViewCorrespondence to = page.findViewById(R.id.completionViewTo);
        // The To field's adapter is set once the user list arrives, and until then the composer is
        // not ready for typing.
        assertTrue("the users load", Host.pump(() -> to.getAdapter() != null, 10000));
        return page;
    }

    /** Taps an entry of a popup menu the screen shows from the given menu resource. */
    static void popup(Activity a, int menu, int item, PopupMenu.OnMenuItemClickListener screen) {
        // A popup is inflated from the same menu resource and its item is handed straight to the
        // screen's listener, so the popup is never shown.
        PopupMenu popup = new PopupMenu(a, a.getWindow().getDecorView());
        popup.inflate(menu);
        screen.onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void composingTakesRecipientsFromTheUsersAndAttachesAFileFromTheDevice() throws Exception {
        // Both permissions are granted beforehand so the attach flow does not stop to ask for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        CorrespondencePage page = compose(602);
        ContactsCompletionViewCorrespondence to = page.findViewById(R.id.completionViewTo);
        to.requestFocus();
        to.setSelection(0);
        // Typing "olg" narrows the suggestions to one, and the Done action turns it into a token
        // shown as "Olga Office, ".
        to.getText().insert(0, "olg");
        assertTrue("the suggestions narrow", Host.pump(() -> to.getAdapter().getCount() == 1, 10000));
        to.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Olga Office, ", to.getText().toString());

        page.findViewById(R.id.correspondence_attach).performClick();
        popup(page, R.menu.popup_menu_correspondence_attach, R.id.correspondence_menu_device, page);
        ShadowDialog.getLatestDialog().findViewById(R.id.img_chooser_folder).performClick();
        // Choosing the device folder starts ACTION_OPEN_DOCUMENT for a result, which is answered
        // below with the file's URI.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        // A folder whose name holds "zip" is an ordinary folder.
        File file = new File(new File(page.getCacheDir(), "unzipped"), "site-note.txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "note from site".getBytes(StandardCharsets.UTF_8));
        // The picker's result is delivered as a file URI to a real file, which the page uploads
        // and lists.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        RecyclerView attachments = page.findViewById(R.id.recycler_attachment);
        assertTrue("the uploaded file is listed", Host.pump(() -> attachments.getAdapter() != null, 15000));
        assertEquals("site-note.txt", ((TextView) laidOut(page, R.id.recycler_attachment).getChildAt(0).findViewById(R.id.file_name_tv)).getText().toString());
        // server.files holds the bytes of every upload; the file counts as stored if any entry's
        // text equals the written note.
        assertTrue("the vault holds it", server.files.values().stream().anyMatch(b -> "note from site".equals(new String(b, StandardCharsets.UTF_8))));
    }

    @Test
    public void settingsSetThePriorityFromItsList() {
        CorrespondencePage page = compose(602);
        popup(page, R.menu.popup_menu_correspondence, R.id.correspondence_settings, page);
        Activity settings = Host.follow(page);
        settings.findViewById(R.id.correspondence_settings_priority_browse).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView items = dialog.findViewById(R.id.recycler_single_item_dialog);
        // The dialog's list is laid out by hand so its rows exist and "High" can be found and
        // clicked.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 2000);
        find(items, "High").performClick();
        dialog.findViewById(R.id.btn_single_item_dialog_ok).performClick();
        assertEquals("High", ((TextView) settings.findViewById(R.id.correspondence_settings_priority)).getText().toString());
    }

    /** Taps the row with the given text in a single-choice dialog (single_item_dialog) and confirms. */
    static void pick(Dialog dialog, String item) {
        RecyclerView items = dialog.findViewById(R.id.recycler_single_item_dialog);
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 2000);
        find(items, item).performClick();
        dialog.findViewById(R.id.btn_single_item_dialog_ok).performClick();
    }

    @Test
    public void additionalInformationSetsThePriorityAndAFollowUpFromTheCalendar() {
        CorrespondencePage page = compose(602);
        page.findViewById(R.id.correspondence_settings_top).performClick();
        // The additional information is a DialogFragment looked up by the tag the page uses for
        // it, and it appears only after its data loads.
        assertTrue("the additional information opens", Host.pump(() ->
                page.getSupportFragmentManager().findFragmentByTag("CorrespondenceAdditiona") != null, 10000));
        View info = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("CorrespondenceAdditiona")).getDialog().findViewById(R.id.linear_top_settings);
        EditText priority = info.findViewById(R.id.correspondence_priority);
        priority.performClick();
        // pick taps "High" in the single-choice dialog and confirms it, which writes the value
        // into the priority field.
        pick(ShadowDialog.getLatestDialog(), "High");
        assertEquals("High", priority.getText().toString());

        info.findViewById(R.id.correspondence_expected_set).performClick();
        assertTrue("the follow-up dates load", Host.pump(() -> ShadowDialog.getLatestDialog() instanceof FollowUpForRecipentsDialog, 10000));
        Dialog followUp = ShadowDialog.getLatestDialog();
        Spinner when = followUp.findViewById(R.id.follow_up_dialog_spinner);
        // Spinner index 2 selects the option whose time is 05:00 PM and whose date is computed
        // below.
        when.setSelection(2);
        Host.pump(() -> true, 0);
        String date = ((TextView) followUp.findViewById(R.id.follow_up_date)).getText().toString();
        assertEquals("the calendar's follow-up hour", "05:00 PM", ((TextView) followUp.findViewById(R.id.follow_up_time)).getText().toString());
        Calendar day = Calendar.getInstance();
        // The expected date is today moved past any weekend, then one day on and past any weekend
        // again. A Friday gives the next Monday; a Saturday gives Monday at step 0 and Tuesday at
        // step 1.
        for (int step = 0; step < 2; step++) {
            if (step > 0) day.add(Calendar.DATE, 1);
            while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) day.add(Calendar.DATE, 1);
        }
        assertEquals("the next working day", new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault()).format(day.getTime()), date);

        // OK without a message is refused with a toast. After the message is typed, the date and
        // time are joined with a space in the expected-date field.
        followUp.findViewById(R.id.btn_follow_up_dialog_ok).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Str_Specify_Follow_Up_Message_And_Date), ShadowToast.getTextOfLatestToast());
        ((EditText) followUp.findViewById(R.id.follow_up_dialog_editText)).setText("Chase the crane certificate");
        followUp.findViewById(R.id.btn_follow_up_dialog_ok).performClick();
        assertEquals(date + " 05:00 PM", ((EditText) info.findViewById(R.id.correspondence_expected_set)).getText().toString());
    }

    @Test
    public void newCorrespondenceInAFolderOfOneGenealogyOpensTheComposerForIt() {
        CorrespondenceList list = openFolder("admin", "admin123", "Site Instructions");
        // Site Instructions has 2 rows. Its FAB opens the composer straight away for genealogy
        // 602, without asking which genealogy to use.
        assertEquals(2, rows(list));
        list.findViewById(R.id.fab_correspondence_list).performClick();
        assertTrue("the composer opens", Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        Intent next = shadowOf(list).peekNextStartedActivity();
        assertEquals(CorrespondencePage.class.getName(), next.getComponent().getClassName());
        assertEquals(602, next.getIntExtra("GenealogyKey", 0));
        assertEquals("CorrespondenceList", next.getStringExtra("From"));
    }

    /** The tappable views under root, in the order they are drawn. */
    static List<View> tappable(View root, List<View> out) {
        // Pre-order: a parent is added before its children, which matches the order in which they
        // are drawn.
        if (root.hasOnClickListeners()) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tappable(((ViewGroup) root).getChildAt(i), out);
        return out;
    }

    /** In the genealogy dialog: opens the top genealogy and picks the named one under it. */
    static void pickGenealogy(String name) {
        assertTrue("the genealogies are asked for", Host.pump(() -> ShadowDialog.getLatestDialog() instanceof GenealogyDialog, 10000));
        Dialog genealogies = ShadowDialog.getLatestDialog();
        View tree = genealogies.findViewById(R.id.search_tree_id);
        // The first clickable view in the tree is taken as the top genealogy, and clicking it
        // lists the genealogies under it.
        tappable(tree, new ArrayList<>()).get(0).performClick();
        assertTrue("the top genealogy opens", Host.pump(() -> find(tree, name) != null, 10000));
        View node = find(tree, name);
        while (!node.hasOnClickListeners()) node = (View) node.getParent();
        node.performClick();
        genealogies.findViewById(R.id.btn_ok_genealogy_selection).performClick();
    }

    @Test
    public void newCorrespondenceInAFolderWithoutAGenealogyAsksForOne() {
        CorrespondenceList list = openFolder("admin", "admin123", "Inbox");
        list.findViewById(R.id.fab_correspondence_list).performClick();
        assertTrue(Host.pump(() -> ShadowDialog.getLatestDialog() instanceof GenealogyDialog, 10000));
        // No activity may start before a genealogy is chosen. Picking "SI - Site Instructions"
        // then opens the composer with key 602.
        assertEquals("the server has no default genealogy to open", null, shadowOf(list).peekNextStartedActivity());
        pickGenealogy("SI - Site Instructions");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CorrespondencePage.class.getName(), next.getComponent().getClassName());
        assertEquals(602, next.getIntExtra("GenealogyKey", 0));
    }

    @Test
    public void aGenealogyTheUserMayNotUseIsAskedForAgain() {
        // For the user field, the same folder's genealogy is not accepted, so the genealogy dialog
        // opens and no composer is started.
        CorrespondenceList list = openFolder("field", "field123", "Site Instructions");
        list.findViewById(R.id.fab_correspondence_list).performClick();
        assertTrue("the genealogies are asked for instead", Host.pump(() -> ShadowDialog.getLatestDialog() instanceof GenealogyDialog, 10000));
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void searchingWithNothingTypedAsksForText() {
        CorrespondenceList list = openFolder("admin", "admin123", "Sent Items");
        // Submitting an empty search shows the valid-data toast and leaves the folder's 2 rows as
        // they were.
        list.findViewById(R.id.linear_correspondence_list_img_search).performClick();
        ((EditText) list.findViewById(R.id.searchbar_edit_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(list.getString(R.string.Str_Enter_Valid_Data), ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(list));
    }

    @Test
    public void additionalInformationShowsTheServersMessageForAGenealogyItNoLongerHas() {
        CorrespondencePage page = compose(602);
        // Record 602 is taken out of the server's genealogies for this test only, and the finally
        // block adds it back so later tests still find it.
        JsonObject genealogy = server.find("genealogies", "GenoKey", 602);
        server.table("genealogies").remove(genealogy);
        try {
            page.findViewById(R.id.correspondence_settings_top).performClick();
            assertTrue("the server's message is shown", Host.pump(() -> ShadowDialog.getLatestDialog() instanceof CustomHtmlDialog, 10000));
            assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The genealogy is not defined.") != null);
            // With the genealogy gone, only the server's message dialog appears; the additional
            // information fragment is never added.
            assertEquals(null, page.getSupportFragmentManager().findFragmentByTag("CorrespondenceAdditiona"));
        } finally {
            server.table("genealogies").add(genealogy);
        }
    }

    /** The field of the additional information card labelled with the given property name. */
    static EditText field(View root, String label) {
        // Properties are found by the hint of their TextInputLayout, which holds the property
        // name, and the layout's own EditText is returned.
        if (root instanceof TextInputLayout && label.contentEquals(((TextInputLayout) root).getHint())) return ((TextInputLayout) root).getEditText();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = field(((ViewGroup) root).getChildAt(i), label);
                if (e != null) return e;
            }
        }
        return null;
    }

    /** In the latest dialog: taps the row (its view rowId) showing the text in its list, then the OK button. */
    static void choose(int list, String row, int rowId, int ok) {
        assertTrue("a list of " + row + " opens", Host.pump(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(list) != null, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(list);
        // The list is laid out 4000 px tall so rows further down are also bound and can be found
        // by text.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // The text view can sit deep inside a row, so the walk climbs until it reaches the
        // RecyclerView's direct child and then taps the rowId view inside that row.
        View v = find(rv, row);
        while (v.getParent() != rv) v = (View) v.getParent();
        v.findViewById(rowId).performClick();
        dialog.findViewById(ok).performClick();
    }

    @Test
    public void additionalInformationFillsItsPropertiesFromTheServersLists() {
        CorrespondencePage page = compose(602);
        page.findViewById(R.id.correspondence_settings_top).performClick();
        assertTrue("the additional information opens", Host.pump(() ->
                page.getSupportFragmentManager().findFragmentByTag("CorrespondenceAdditiona") != null, 10000));
        View info = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("CorrespondenceAdditiona")).getDialog().getWindow().getDecorView();
        assertTrue("the property cards are built", Host.pump(() -> field(info, "Number") != null, 10000));
        // The number arrives after the cards are built, so the wait runs until it reads SI-
        // followed by exactly three digits.
        assertTrue("the number is generated", Host.pump(() -> field(info, "Number").getText().toString().matches("SI-\\d{3}"), 10000));
        assertEquals("Correspondence>Site Instructions", field(info, "Genealogy").getText().toString());
        assertEquals("Medium", ((EditText) info.findViewById(R.id.correspondence_priority)).getText().toString());

        field(info, "Project").performClick();
        choose(R.id.recycler_project, "TWR-1001", R.id.ln_row, R.id.btn_ok_dialog);
        assertEquals("TWR-1001", field(info, "Project").getText().toString());

        field(info, "Reply expected from").performClick();
        choose(R.id.recycler_common_user, "Olga Office", R.id.ln_row, R.id.btn_ok_dialog);
        assertEquals("Olga Office", field(info, "Reply expected from").getText().toString());

        field(info, "Discipline").performClick();
        choose(R.id.recycler_Common_Lov_Single, "Architectural", R.id.single_selection_dialog_two_section_linear_row, R.id.btn_ok_dialog);
        // The Discipline field shows the code ARC for the picked name Architectural.
        assertEquals("ARC", field(info, "Discipline").getText().toString());
    }

    /**
     * The camera and the document search hand their picks back by the sticky events they post
     * (PhotoEditing: the saved picture's path; Search: the ticked documents), so those are posted here.
     */
    @Test
    public void aPictureFromTheCameraIsUploadedAndDocumentsFromTheSearchAreListed() throws Exception {
        CorrespondencePage page = compose(602);
        File picture = new File(page.getCacheDir(), "crane.jpg");
        Files.write(picture.toPath(), "crane picture".getBytes(StandardCharsets.UTF_8));
        // A sticky post is delivered to subscribers already registered and to any that register
        // later, so the page receives the picture path whichever happens first.
        EventBus.getDefault().postSticky(new ImageDataCamera(picture.getAbsolutePath()));
        RecyclerView attachments = page.findViewById(R.id.recycler_attachment);
        assertTrue("the picture is uploaded and listed", Host.pump(() -> attachments.getAdapter() != null, 15000));
        assertEquals("crane.jpg", ((TextView) laidOut(page, R.id.recycler_attachment).getChildAt(0).findViewById(R.id.file_name_tv)).getText().toString());
        assertTrue(server.files.values().stream().anyMatch(b -> "crane picture".equals(new String(b, StandardCharsets.UTF_8))));

        List<SmartFolderDocDetails> picked = new ArrayList<>();
        // The picked documents are built from the server's own records 9001 and 9002, so their
        // numbers match what the server holds.
        for (int id : new int[]{9001, 9002}) {
            JsonObject d = server.find("documents", "DocId", id);
            SmartFolderDocDetails doc = new SmartFolderDocDetails();
            doc.setDocId(id);
            doc.setDocNumber(d.get("DocNumber").getAsString());
            doc.setMainDocumentDescription(d.get("DocDescr").getAsString());
            doc.setProjectNumber(d.get("ProjectNumber").getAsString());
            doc.setRevisionNumber(d.get("RevisionNumber").getAsString());
            picked.add(doc);
        }
        EventBus.getDefault().postSticky(new DocumentSnagEvent(picked));
        RecyclerView documents = laidOut(page, R.id.recycler_documents);
        // Both documents show as rows, and the second row carries the second document's number.
        assertEquals(2, documents.getChildCount());
        assertEquals(picked.get(1).getDocNumber(), ((TextView) documents.getChildAt(1).findViewById(R.id.document_list_name)).getText().toString());
    }
}
