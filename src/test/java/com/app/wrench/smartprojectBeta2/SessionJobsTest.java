/*
 * Robolectric tests of the launch, server choice, log-in, home grid, drawer, settings, password
 * change, profile picture and session renewal, each started from the screen a user would use. One
 * StubServer serves the whole class, so its users, tokens and module rows carry from test to test.
 * Tests that change them put the old values back in finally blocks. The static helpers chain
 * screens: next, tap and drawer wait with Host.pump until a screen has been started, then follow
 * it or return its intent; open builds the started screen. answer hands a result back to a screen
 * that asked for one.
 */
package com.app.wrench.smartprojectBeta2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StubServer;

/** The start and session jobs, each from where the user starts it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    /**
     * Shared by every test of the class; a change to its tables lasts past the test unless it is
     * undone.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        // Set once, before any test, so every screen built later can read the server's directory
        // URL from this property.
        System.setProperty("server.directory.url", server.directoryUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void settle() {
        // Only Host is settled here; the server keeps running until stopServer.
        Host.settle();
    }

    /** The screen the given one starts next, once it has started it. */
    static Activity next(Activity from) {
        // Fails with the waiting screen's class name after 10 seconds. peekNextStartedActivity
        // leaves the intent in place for Host.follow.
        assertTrue(from.getClass().getSimpleName() + " moves on",
                Host.pump(() -> shadowOf(from).peekNextStartedActivity() != null, 10000));
        return Host.follow(from);
    }

    /** Types into the server screen and confirms. */
    static SelectServer confirmServer(String typed) {
        // Needs no remembered server. With one, the launch goes straight to LoginPage and this
        // cast fails.
        SelectServer select = (SelectServer) Session.pickServerScreen();
        ((EditText) select.findViewById(R.id.editurl)).setText(typed);
        select.findViewById(R.id.btn_confirm).performClick();
        return select;
    }

    @Test
    public void firstRunShowsTheIntroThenTheServerScreen() {
        Host.phoneLikeRetrofit();
        // No "Intro" preference is set here, so the splash opens the intro instead of the server
        // screen.
        Activity intro = next(Robolectric.buildActivity(MainActivity.class).setup().get());
        Button next = intro.findViewById(R.id.btn_intro_next);
        // Taps Next until the button reads "Done", for at most 10 pages. The extra tap below
        // presses Done itself.
        for (int i = 0; i < 10 && !next.getText().toString().equals("Done"); i++) next.performClick();
        next.performClick();
        assertEquals(SelectServer.class, next(intro).getClass());
        // Finishing the intro stores "Intro" = "1", which later launches use to skip it.
        assertEquals("1", Session.prefs().getString("Intro", null));
    }

    @Test
    public void serverPickedByUrlOpensLogin() {
        assertEquals(LoginPage.class, next(confirmServer(server.url())).getClass());
        // The stored server URL gets a trailing slash added to what was typed.
        assertEquals(server.url() + "/", Session.prefs().getString("Server_URL", null));
    }

    @Test
    public void serverPickedOnceTheSplashIsGoneOpensLogin() {
        Host.phoneLikeRetrofit();
        Session.prefs().edit().putString("Intro", "1").commit();
        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
        // The splash is kept as a controller so its lifecycle can be driven below.
        SelectServer select = (SelectServer) next(splash.get());
        // The server screen finished the splash; the system then destroys it.
        assertTrue(splash.get().isFinishing());
        // The splash is driven to destroyed before the server is confirmed, so the confirm must
        // work without it.
        splash.pause().stop().destroy();
        ((EditText) select.findViewById(R.id.editurl)).setText(server.url());
        select.findViewById(R.id.btn_confirm).performClick();
        assertEquals(LoginPage.class, next(select).getClass());
    }

    @Test
    public void serverPickedBySiteNameOpensLogin() {
        // "demo" is a site name, not a URL. It resolves to this server's URL, stored with a
        // trailing slash as for a typed URL.
        assertEquals(LoginPage.class, next(confirmServer("demo")).getClass());
        assertEquals(server.url() + "/", Session.prefs().getString("Server_URL", null));
    }

    @Test
    public void logInWithTheRightPasswordOpensHome() {
        HomePage home = Session.logIn(server, "admin", "admin123");
        // The token saved in preferences is one the server holds for "admin".
        assertEquals("admin", server.tokens.get(Session.prefs().getString("Token", "")));
        assertFalse(home.isFinishing());
    }

    @Test
    public void rememberedLoginLogsInByItselfOnTheNextLaunch() {
        LoginPage login = (LoginPage) Session.pickServer(server);
        ((EditText) login.findViewById(R.id.txtlogin)).setText("field");
        ((EditText) login.findViewById(R.id.txtpassword)).setText("field123");
        ((CheckBox) login.findViewById(R.id.LoginCheckBox)).setChecked(true);
        // The password field is checked on the login screen too, with the same rules as in the
        // change-password screen.
        assertPasswordField(login.findViewById(R.id.txtpassword), "Password");
        assertEquals("Remember me", ((CheckBox) login.findViewById(R.id.LoginCheckBox)).getText().toString());
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(HomePage.class, next(login).getClass());
        String first = Session.prefs().getString("Token", null);

        // Second launch: the splash skips the intro, and the remembered login lets the screen
        // after it log in without typing.
        Activity select = Session.pickServerScreen();
        assertEquals(HomePage.class, next(select).getClass());
        String renewed = Session.prefs().getString("Token", null);
        // A new token, so the second launch logged in again rather than reusing the first session.
        assertNotEquals(first, renewed);
        assertEquals("field", server.tokens.get(renewed));
    }

    /** The labels of the home grid, in order. */
    static List<String> grid(HomePage home) {
        GridView grid = home.findViewById(R.id.grd_home);
        List<String> labels = new ArrayList<>();
        // An adapter that is missing or empty gives an empty list; the adapter is read again on
        // each pass.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++)
            labels.add((String) grid.getAdapter().getItem(i));
        return labels;
    }

    /** Taps the home grid item with this label and returns the screen it starts. */
    static Intent tap(HomePage home, String label) {
        GridView grid = home.findViewById(R.id.grd_home);
        // The index comes from the labels, so an unknown label gives -1. The click is sent with no
        // view and id 0.
        grid.performItemClick(null, grid(home).indexOf(label), 0);
        assertTrue(label, Host.pump(() -> shadowOf(home).peekNextStartedActivity() != null, 10000));
        // getNextStartedActivity consumes the intent, so the next tap waits for a new start, not
        // this one.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheUserTheLicensedModulesAndTheServerDetails() {
        HomePage home = Session.logIn(server, "admin", "admin123");
        // Waits for the user id (1 for admin) and the formatted temp path to be stored before
        // reading the screen.
        assertTrue(Host.pump(() -> Session.prefs().getInt("userId_updateuser", -1) == 1
                && Session.prefs().contains("tempUrl_Formated"), 10000));
        assertEquals("Asha Admin", ((TextView) home.findViewById(R.id.home_user_name)).getText().toString());
        // Nine entries in this order, with "Defect and NCR" among them while its module is
        // licensed.
        assertEquals(Arrays.asList("Document", "Task", "Search", "Dashboard", "Defect and NCR", "Scan", "Settings",
                "Help", "Work as One"), grid(home));
        // The Nucleus URL the server reports, with "API/" appended.
        assertEquals(server.nucleusUrl() + "API/", Session.prefs().getString("NucleusServerUrl", null));
        assertEquals("C:/AppServer/TEMP/", Session.prefs().getString("tempUrl_Formated", null));
    }

    @Test
    public void eachGridItemOpensItsScreen() {
        // Granted before log-in, so tapping Scan is expected to start QRCodeActivity with no
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomePage home = Session.logIn(server, "admin", "admin123");
        // A LinkedHashMap keeps the entries in insertion order, so the items are tapped in grid
        // order.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("Document", DocumentTree.class);
        screens.put("Task", DocumentTree.class);
        screens.put("Search", Search.class);
        screens.put("Dashboard", DashboardNew.class);
        screens.put("Defect and NCR", DefectNcrList.class);
        screens.put("Scan", QRCodeActivity.class);
        screens.put("Settings", SettingsActivity.class);
        screens.put("Help", HelpPage.class);
        for (Map.Entry<String, Class<?>> e : screens.entrySet()) {
            Intent started = tap(home, e.getKey());
            assertEquals(e.getKey(), e.getValue().getName(), started.getComponent().getClassName());
            // Document and Task open the same DocumentTree and differ only by IsDoc, 0 or 1; -1
            // would mean the extra is missing.
            if (e.getKey().equals("Task")) assertEquals(1, started.getIntExtra("IsDoc", -1));
            if (e.getKey().equals("Document")) assertEquals(0, started.getIntExtra("IsDoc", -1));
        }
    }

    /** Hands the result of a screen started for a result back to the screen that started it. */
    static void answer(Activity from, Intent request, int code, Intent data) {
        // Robolectric delivers the result as if the started screen had finished with it.
        shadowOf(from).receiveResult(request, code, data);
    }

    static boolean isColor(int color, int pixel) {
        // Each RGB channel may differ by at most 15 (strictly under 0x10), and alpha is ignored.
        // For example, RED against a pixel (250, 3, 0) passes.
        return Math.abs(Color.red(pixel) - Color.red(color)) < 0x10 && Math.abs(Color.green(pixel) - Color.green(color)) < 0x10
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 0x10;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPictureIsCroppedUploadedAndShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomePage home = Session.logIn(server, "field", "field123");
        // The user "field" has id 2; its loaded id shows home has finished its own start-up calls.
        assertTrue(Host.pump(() -> Session.prefs().getInt("userId_updateuser", -1) == 2, 10000));
        // The picture is changed twice: the second one (same file name) is shown, not the cached first.
        for (int color : new int[]{Color.BLUE, Color.RED}) {
            // The URL before this round; the wait below needs a different one, which proves this
            // upload finished.
            String before = Session.prefs().getString("urlProfile_home", "");
            home.findViewById(R.id.profile_image).performClick();
            // Tapping the picture opens a bottom sheet with the gallery and camera choices.
            assertTrue(Host.pump(() -> home.findViewById(R.id.card_sheet).getVisibility() == View.VISIBLE, 5000));
            home.findViewById(R.id.ln_gallery).performClick();
            Intent pick = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());

            // The gallery hands back a 60x40 picture; the crop screen makes it square.
            File picked = new File(home.getCacheDir(), "picked.png");
            // A 60x40 picture filled with this round's colour and written as PNG, for the gallery
            // to return.
            Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            picture.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(picked)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            answer(home, pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            // The picked picture is not uploaded yet: the app first starts the crop screen.
            Intent crop = shadowOf(home).getNextStartedActivity();
            // The real CropImageActivity runs on the app's intent, and its result goes back to
            // home as the system would pass it.
            CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
            answer(home, crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

            // Up to 15 seconds for the upload and the new profile URL.
            assertTrue(Host.pump(() -> !Session.prefs().getString("urlProfile_home", "").isEmpty()
                    && !Session.prefs().getString("urlProfile_home", "").equals(before), 15000));
            JsonObject user = server.find("users", "LoginName", "field");
            String name = StubServer.str(user, "ImageFileName");
            Bitmap stored = BitmapFactory.decodeByteArray(server.files.get(name), 0, server.files.get(name).length);
            // Cropped to the shorter side: 60x40 becomes 40x40.
            assertEquals(40, stored.getWidth());
            assertEquals(40, stored.getHeight());
            // The profile URL points into the server's TEMP folder under the image's file id and
            // then its name.
            assertTrue(Session.prefs().getString("urlProfile_home", "")
                    .endsWith("/TEMP/" + StubServer.num(user, "ImageFileId") + "/" + name));
            ImageView shown = home.findViewById(R.id.profile_image);
            // Pixel (5, 5) must be this round's colour. In the RED round that shows the new
            // picture replaced the BLUE one even though the file name is the same.
            assertTrue("the downloaded picture is shown", Host.pump(() -> shown.getDrawable() instanceof BitmapDrawable
                    && isColor(color, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(5, 5)), 10000));
        }
    }

    @Test
    public void workAsOneOpensTheServersUrl() {
        HomePage home = Session.logIn(server, "admin", "admin123");
        Intent view = tap(home, "Work as One");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The server URL with "/SVC/AtomSVC.svc" replaced by the Work as One path, carrying the
        // login name and server id 1.
        assertEquals(server.url().replace("/SVC/AtomSVC.svc", "/WorkAsOne/?LoginName=admin&ServerId=1"),
                view.getDataString());
    }

    @Test
    public void backOnHomeLogsOut() {
        HomePage home = Session.logIn(server, "admin", "admin123");
        String token = Session.prefs().getString("Token", null);
        // Back on home logs out: home finishes and the server drops the token.
        home.onBackPressed();
        assertTrue(Host.pump(home::isFinishing, 10000));
        assertFalse(server.tokens.containsKey(token));
    }

    /** The screen a home grid item opens, built. */
    static Activity open(HomePage home, String label) {
        Intent started = tap(home, label);
        try {
            // Builds the exact class named in the intent, and passes the intent so the screen gets
            // its extras.
            return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
                    started).setup().get();
        } catch (ClassNotFoundException e) {
            // A class name in the intent that cannot be loaded is reported as an
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void logOutFromSettingsOpensLogin() {
        SettingsActivity settings = (SettingsActivity) open(Session.logIn(server, "admin", "admin123"), "Settings");
        String token = Session.prefs().getString("Token", null);
        settings.findViewById(R.id.settings_logout).performClick();
        assertEquals(LoginPage.class, next(settings).getClass());
        assertFalse(server.tokens.containsKey(token));
        // Logging out from Settings removes the stored password as well as the session.
        assertFalse(Session.prefs().contains("Password"));
    }

    /** Taps a drawer item of this screen and returns the screen it starts. */
    static Intent drawer(Activity screen, int item) {
        Menu menu = ((NavigationView) screen.findViewById(R.id.navigation_view)).getMenu();
        // A hidden item fails here, before the tap is tried.
        assertTrue(menu.findItem(item).isVisible());
        // Performs the item's action as a tap in the drawer would.
        menu.performIdentifierAction(item, 0);
        assertTrue(Host.pump(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        HelpPage help = (HelpPage) open(Session.logIn(server, "admin", "admin123"), "Help");
        assertEquals("Help", ((TextView) help.findViewById(R.id.txt_action_logo)).getText().toString());
        // Each row holds the item id, the screen it must open and the IsDoc extra expected, with
        // -1 for none. Correspondence is DocumentTree with IsDoc 19.
        Object[][] screens = {{R.id.nav_home, HomePage.class, -1}, {R.id.nav_document, DocumentTree.class, 0},
                {R.id.nav_task, DocumentTree.class, 1}, {R.id.nav_correspondence, DocumentTree.class, 19},
                {R.id.nav_search, Search.class, -1}, {R.id.nav_dashboard, DashboardNew.class, -1},
                {R.id.nav_qr_code, QRCodeActivity.class, -1}, {R.id.nav_defect_ncr, DefectNcrList.class, -1},
                {R.id.nav_help, HelpPage.class, -1}, {R.id.nav_settings, SettingsActivity.class, -1}};
        // Kept after the loop: the last row is Settings, whose intent builds the screen below.
        Intent started = null;
        for (Object[] s : screens) {
            started = drawer(help, (Integer) s[0]);
            assertEquals(((Class<?>) s[1]).getName(), started.getComponent().getClassName());
            assertEquals(s[2], started.getIntExtra("IsDoc", -1));
        }
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        assertEquals("Settings", ((TextView) settings.findViewById(R.id.txt_action_logo)).getText().toString());
        // Work as One is checked from the Settings drawer, since it opens a link, not a screen.
        Intent view = drawer(settings, R.id.nav_workasone);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().contains("/WorkAsOne/?LoginName=admin"));
    }

    @Test
    public void logOutFromTheDrawerOpensLogin() {
        HelpPage help = (HelpPage) open(Session.logIn(server, "admin", "admin123"), "Help");
        String token = Session.prefs().getString("Token", null);
        assertEquals(LoginPage.class.getName(), drawer(help, R.id.nav_log_out).getComponent().getClassName());
        assertFalse(server.tokens.containsKey(token));
        // The drawer's log-out clears the "Remember" preference, so the next launch does not log
        // in by itself.
        assertFalse(Session.prefs().contains("Remember"));
    }

    /** Settings → Change password, as the user "office". */
    static ChangePassword changePasswordScreen() {
        // The user "office" is used for these tests; passwordChangedFromSettings changes its
        // password and restores it.
        SettingsActivity settings = (SettingsActivity) open(Session.logIn(server, "office", "office123"), "Settings");
        settings.findViewById(R.id.settings_change_password).performClick();
        return (ChangePassword) next(settings);
    }

    /** A password field: its hint, and what is typed is hidden. */
    static void assertPasswordField(EditText field, String hint) {
        assertEquals(hint, field.getHint().toString());
        // The input type must be exactly text class with password variation; any other flag fails
        // the check.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, field.getInputType());
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /** The three fields typed and Reset tapped. */
    static void reset(ChangePassword change, String current, String next, String confirm) {
        ((EditText) change.findViewById(R.id.current_pwd)).setText(current);
        ((EditText) change.findViewById(R.id.new_pwd)).setText(next);
        ((EditText) change.findViewById(R.id.confirm_pwd)).setText(confirm);
        // Cleared before the tap, so the latest toast belongs only to this attempt; null if it
        // showed none.
        ShadowToast.reset();
        change.findViewById(R.id.reset_btn).performClick();
    }

    /** The password dialog's heading and message, once it shows them. */
    static String passwordDialog(String heading) {
        // Waits for any shown CustomDialog_changePwd whose heading matches.
        assertTrue(heading, Host.pump(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof CustomDialog_changePwd && d.isShowing()
                        && heading.equals(((TextView) d.findViewById(R.id.popup_msg_heading)).getText().toString()))
                    return true;
            return false;
        }, 10000));
        // The message is read from the most recently shown CustomDialog_changePwd; reduce keeps
        // the last in the list.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CustomDialog_changePwd)
                .reduce((a, b) -> b).get();
        return ((TextView) dialog.findViewById(R.id.popup_msg)).getText().toString();
    }

    @Test
    public void passwordChangedFromSettings() {
        try {
            ChangePassword change = changePasswordScreen();
            assertPasswordField(change.findViewById(R.id.current_pwd), "Current password");
            assertPasswordField(change.findViewById(R.id.new_pwd), "New password");
            assertPasswordField(change.findViewById(R.id.confirm_pwd), "Confirm password");
            reset(change, "office123", "Blue#Sky42", "Blue#Sky42");
            // The success dialog carries the expiry wording the server sent back.
            assertEquals("Password has been changed. It expires in 90 days.", passwordDialog("Password reset success"));
            assertEquals("Blue#Sky42", StubServer.str(server.find("users", "LoginName", "office"), "Password"));
            // The new password is also stored in preferences, used when the session is renewed.
            assertEquals("Blue#Sky42", Session.prefs().getString("Password", null));
        } finally {
            // Undone even on failure, and the history is removed as well, because the shared
            // server keeps them for later tests.
            server.find("users", "LoginName", "office").addProperty("Password", "office123");
            server.find("users", "LoginName", "office").remove("PasswordHistory");
        }
    }

    @Test
    public void expiredSessionIsRenewedAndTheCallSentAgain() {
        HomePage home = Session.logIn(server, "admin", "admin123");
        String old = Session.prefs().getString("Token", null);
        // Every session on the server is expired while home stays open.
        server.expireSessions();
        Intent view = tap(home, "Work as One");
        // The tap still opens the link, so the refused call was sent again after a new log-in.
        assertTrue(view.getDataString().contains("/WorkAsOne/?LoginName=admin"));
        String renewed = Session.prefs().getString("Token", null);
        assertNotEquals(old, renewed);
        // The renewed token belongs to the same user.
        assertEquals("admin", server.tokens.get(renewed));
    }

    // ---- rules and error paths ----

    @Test
    public void passwordChangeRefusals() {
        ChangePassword change = changePasswordScreen();
        reset(change, "office123", "short", "short");
        // "short" breaks the length rule of 8 to 20 characters; the server's refusal comes as a
        // dialog.
        assertTrue(passwordDialog("Password reset failed").contains("Length: 8 to 20 characters"));
        reset(change, "wrong", "Blue#Sky42", "Blue#Sky42");
        // A wrong current password is reported by toast, and only after a wait.
        assertTrue(Host.pump(() -> "The entered current password is invalid.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        reset(change, "office123", "Blue#Sky42", "Blue#Sky43");
        // Mismatches are caught on the screen, with no wait, and the comparison is case-sensitive.
        assertEquals("New password and confirm password do not match", ShadowToast.getTextOfLatestToast());
        reset(change, "office123", "Blue#Sky42", "blue#sky42");
        assertEquals("New password and confirm password do not match", ShadowToast.getTextOfLatestToast());
        // None of the four attempts changed the stored password.
        assertEquals("office123", StubServer.str(server.find("users", "LoginName", "office"), "Password"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shotPictureGoesToTheCropScreen() throws Exception {
        // As on a phone, the shared Pictures folder lies in external storage (FileProvider's root).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomePage home = Session.logIn(server, "admin", "admin123");
        home.findViewById(R.id.profile_image).performClick();
        assertTrue(Host.pump(() -> home.findViewById(R.id.card_sheet).getVisibility() == View.VISIBLE, 5000));
        home.findViewById(R.id.ln_camera).performClick();
        Intent shoot = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
        // The camera writes its photo where the app asked it to.
        Uri photo = shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera's photo is 30x50, so the crop makes it 30x30.
        Bitmap picture = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (OutputStream out = home.getContentResolver().openOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // No data intent: the camera's result only says OK, and the app reads the file it named in
        // EXTRA_OUTPUT.
        answer(home, shoot, Activity.RESULT_OK, null);
        Intent crop = shadowOf(home).getNextStartedActivity();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Uri cropped = CropImage.getActivityResult(shadowOf(cropper).getResultIntent()).getUri();
        // The cropped file is decoded from its path to check the square size.
        Bitmap square = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(30, square.getWidth());
        assertEquals(30, square.getHeight());
    }

    @Test
    public void defectEntriesOnlyWhenLicensed() {
        List<Integer> licensed = new ArrayList<>();
        // Every module's licence flag is saved by index and then set to 0.
        for (JsonElement m : server.table("modules")) {
            licensed.add(m.getAsJsonObject().get("ObjectLicenseEnabled").getAsInt());
            m.getAsJsonObject().addProperty("ObjectLicenseEnabled", 0);
        }
        try {
            HomePage home = Session.logIn(server, "admin", "admin123");
            assertEquals(Arrays.asList("Document", "Task", "Search", "Dashboard", "Scan", "Settings", "Help",
                    "Work as One"), grid(home));
            // The default true means a false read here was stored as false, not just missing.
            assertFalse(Session.prefs().getBoolean("snagModuleEnabled", true));
            Menu menu = ((NavigationView) open(home, "Help").findViewById(R.id.navigation_view)).getMenu();
            assertFalse(menu.findItem(R.id.nav_defect_ncr).isVisible());
        } finally {
            // Flags are put back by index, so rows must stay in the same order during the test.
            for (int i = 0; i < licensed.size(); i++)
                server.table("modules").get(i).getAsJsonObject().addProperty("ObjectLicenseEnabled", licensed.get(i));
        }
    }

    @Test
    public void malformedUrlOrUnknownSiteShowIncorrectUrl() {
        // A malformed URL, this server's URL with a trailing slash, and an unknown site name must
        // all give the same toast.
        for (String typed : new String[]{"http:.//127.0.0.1/app/SVC/AtomSVC.svc", server.url() + "/", "nosuchsite"}) {
            // Reset before each input, so every toast read comes from its own input.
            ShadowToast.reset();
            SelectServer select = confirmServer(typed);
            assertTrue(typed, Host.pump(() -> "Incorrect URL".equals(ShadowToast.getTextOfLatestToast()), 10000));
            // No screen follows any of them.
            assertNull(typed, shadowOf(select).getNextStartedActivity());
        }
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        LoginPage login = (LoginPage) Session.pickServer(server);
        ((EditText) login.findViewById(R.id.txtlogin)).setText("admin");
        ((EditText) login.findViewById(R.id.txtpassword)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(Host.pump(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        // The server's error text is shown exactly, including its leading and trailing spaces.
        assertEquals(" Invalid Login Name or password. ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void sessionThatCannotBeRenewedIsReported() {
        HomePage home = Session.logIn(server, "field", "field123");
        server.expireSessions();
        // With the password changed on the server, the stored one can no longer renew the expired
        // session.
        server.find("users", "LoginName", "field").addProperty("Password", "changedElsewhere1!");
        try {
            GridView grid = home.findViewById(R.id.grd_home);
            grid.performItemClick(null, grid(home).indexOf("Work as One"), 0);
            assertTrue(Host.pump(() -> ShadowToast.showedToast("Session expired. Please log in again."), 10000));
            // Gives a late screen start 500 ms before checking that none happened.
            Host.pump(() -> false, 500);
            assertNull(shadowOf(home).getNextStartedActivity());
            // The screen's progress dialog must close even though the call failed.
            assertTrue("the progress dialog closes", Host.pump(() -> !home.pd.isShowing(), 10000));
        } finally {
            // The password is restored so later tests can log in as "field".
            server.find("users", "LoginName", "field").addProperty("Password", "field123");
        }
    }
}
