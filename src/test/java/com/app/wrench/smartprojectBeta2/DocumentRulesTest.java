/*
 * Robolectric tests that drive the document screens against a stub server and check each refusal:
 * missing fields, a number already in use, missing rights, blocked upload types and sizes, and
 * unknown scanned codes. Each test starts a new server, opens screens through DocumentJobsTest's
 * static helpers, reads the text of the dialog that appears, and then checks that the server's
 * tables or stored files did not change. The server, user and password are static fields of
 * DocumentJobsTest that its helpers read, so they are set here before every test.
 */
package com.app.wrench.smartprojectBeta2;

import static com.app.wrench.smartprojectBeta2.DocumentJobsTest.dialog;
import static com.app.wrench.smartprojectBeta2.DocumentJobsTest.openFolder;
import static com.app.wrench.smartprojectBeta2.DocumentJobsTest.openRow;
import static com.app.wrench.smartprojectBeta2.DocumentJobsTest.relatedItems;
import static com.app.wrench.smartprojectBeta2.DocumentJobsTest.scan;
import static com.app.wrench.smartprojectBeta2.DocumentJobsTest.server;
import static com.app.wrench.smartprojectBeta2.DocumentJobsTest.tapRow;
import static com.app.wrench.smartprojectBeta2.DocumentJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import server.StubServer;

/** The rules the document jobs rest on: required fields, rights, the server's refusals, upload checks. */
@RunWith(RobolectricTestRunner.class)
public class DocumentRulesTest {

    @Before
    public void startServer() throws Exception {
        // A new server per test keeps tables and files changed by one test from reaching the next.
        server = StubServer.start(0);
        // Reset before every test because one test switches to the field account, and JUnit does
        // not fix test order.
        DocumentJobsTest.user = "admin";
        DocumentJobsTest.password = "admin123";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        // Settling comes before stopping the server.
        Host.settle();
        server.stop();
    }

    /**
     * Works for CommonDialog and CustomHtmlDialog alike, since both are read through the same
     * message view id.
     */
    static String message(Dialog d) {
        return ((TextView) d.findViewById(R.id.txt_dialog_msg)).getText().toString();
    }

    /** Picks this file on the device for the screen that asked for one. */
    static void pickFile(Activity a, File file) {
        // The folder icon starts an activity for a result, which the next lines answer.
        dialog(ChooserDialog.class).findViewById(R.id.img_chooser_folder).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Robolectric records a for-result launch in the plain started-activity queue too, so that
        // entry is drained here. Otherwise a later peekNextStartedActivity would still see the
        // picker.
        shadowOf(a).getNextStartedActivity();
        // Answers the picker with RESULT_OK and a file URI, as if the user had chosen the file.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void aDocumentNeedsANumberAndTheServerRefusesOneInUse() throws Exception {
        DocumentList list = openFolder("Engineering", "Specifications");
        list.findViewById(R.id.fab_document_list).performClick();
        File file = new File(list.getCacheDir(), "grout-spec.pdf");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        pickFile(list, file);
        // After the pick, the list opens the add form. This waits up to 15000 ms for that launch.
        assertTrue(Host.pump(() -> shadowOf(list).peekNextStartedActivity() != null, 15000));
        DocumentAdd add = (DocumentAdd) Host.follow(list);
        EditText number = DocumentJobsTest.field(add, "DOC_NO");
        // The filled revision field is the sign that the form has loaded. Submitting earlier could
        // fail for another reason.
        assertTrue("the form loads", Host.pump(() -> DocumentJobsTest.field(add, "REV_NO_VALUE").getText().length() > 0, 10000));
        int before = server.table("documents").size();

        // The first submit has an empty number.
        add.findViewById(R.id.btn_document_add_ok).performClick();
        assertEquals("a manual number stays empty until typed", "Mandatory details are not provided", message(dialog(CommonDialog.class)));

        number.setText("SPEC-CON-01");
        add.findViewById(R.id.btn_document_add_ok).performClick();
        assertEquals("The document number SPEC-CON-01 already exists.", message(dialog(CustomHtmlDialog.class)));
        // Neither submit added a row.
        assertEquals(before, server.table("documents").size());
    }

    @Test
    public void attachingAndDeletingFilesNeedTheAttachRight() {
        // The field account lacks the attach right for this drawing.
        DocumentJobsTest.user = "field";
        DocumentJobsTest.password = "field123";
        DocumentDetails details = relatedItems(openRow(openFolder("Engineering", "Drawings"), 1), "column-photo.jpg");
        details.findViewById(R.id.attach_comnt_btn).performClick();
        assertEquals("You do not have the rights to attach files to DWG-ST-003.", message(dialog(CommonDialog.class)));
        // showing returns null when no chooser is open, so the refusal came before any file was
        // asked for.
        assertEquals("no file is asked for", null, DocumentJobsTest.showing(ChooserDialog.class));

        tapRow(text(details, "column-photo.jpg"));
        details.findViewById(R.id.relative_document_details_tab2_delete).performClick();
        // Confirms the delete prompt, so the refusal comes from the delete itself.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("You do not have the rights to attach files to DWG-ST-003.", message(dialog(CustomHtmlDialog.class)));
        // The file record is still on the server.
        assertNotNull(server.find("associatedFiles", "FileName", "column-photo.jpg"));
    }

    @Test
    public void uploadsOfRestrictedTypesOrOverTheSizeLimitAreStopped() throws Exception {
        DocumentDetails details = relatedItems(openRow(openFolder("Engineering", "Drawings"), 0), "site-markup.pdf");
        File exe = new File(details.getCacheDir(), "setup.exe");
        Files.write(exe.toPath(), new byte[]{77, 90});
        details.findViewById(R.id.attach_comnt_btn).performClick();
        pickFile(details, exe);
        // endsWith is used because text comes before the type message.
        assertTrue(message(dialog(CustomHtmlDialog.class)).endsWith("Files of type .exe cannot be uploaded."));
        // Dismissed so that the next dialog lookup finds the new one.
        DocumentJobsTest.showing(CustomHtmlDialog.class).dismiss();

        File big = new File(details.getCacheDir(), "survey.pdf");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // 3 * 1024 * 1024 = 3,145,728 bytes, over the 2 MB limit of 2,097,152 bytes, with no
            // content written.
            f.setLength(3 * 1024 * 1024);
        }
        details.findViewById(R.id.attach_comnt_btn).performClick();
        pickFile(details, big);
        assertTrue(message(dialog(CustomHtmlDialog.class)).endsWith("The file is larger than the allowed 2 MB."));
        // Neither refused file reached the server's store.
        assertFalse(server.files.containsKey("setup.exe") || server.files.containsKey("survey.pdf"));
    }

    @Test
    public void codesTheServerDidNotPrintAreInvalid() {
        // A code in the app's ## format that the server does not know gives one message.
        QRCodeActivity qr = scan("WRENCH##9999##1##1##ZZZZ");
        assertEquals("Invalid QR code", message(dialog(CommonDialog.class)));
        // Dismissed first so that the second check reads the new dialog.
        DocumentJobsTest.showing(CommonDialog.class).dismiss();
        qr.findViewById(R.id.scanner_view).performClick();
        ((com.budiyev.android.codescanner.CodeScannerView) qr.findViewById(R.id.scanner_view)).getCodeScanner().decodeText("https://example.test/not-ours");
        // Text outside that format gives a different message.
        assertEquals("Invalid QR Code. Try a new one or try again.", message(dialog(CommonDialog.class)));
    }
}
