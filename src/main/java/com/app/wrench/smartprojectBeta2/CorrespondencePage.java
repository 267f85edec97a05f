/*
 * Activity screen for composing a correspondence: To, Cc and Bcc token fields, a subject, an
 * editable WebView body, uploaded file attachments and linked documents. onCreate wires the views
 * and, when online, starts four presenter requests whose CorrespondanceView callbacks arrive
 * later; every callback dismisses the shared progress dialog pd. Picked or captured files are
 * uploaded one at a time through UploadMultipleFileToVault, with onTaskCompleted chaining each
 * next upload by way of pathLocal and globalCounter. Linked documents arrive as sticky EventBus
 * events, which are received only between onStart and onStop. A genealogy choice updates
 * genealogyKey, which later document-properties and distribution-detail requests use.
 */
package com.app.wrench.smartprojectBeta2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.Enumeratorhandler.EnumeratorValues;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.ContactsCompletionViewCorrespondence;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.Person;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.PersonAdapter;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.TokenCompleteTextView;
import com.app.wrench.smartprojectBeta2.customDataClasses.DistributionListpage.DistributionList;
import com.app.wrench.smartprojectBeta2.customDataClasses.DistributionListpage.DistributionUser;
import com.app.wrench.smartprojectBeta2.customDataClasses.DistributionListpage.DistributionUserExternal;
import com.app.wrench.smartprojectBeta2.event.DocumentSnagEvent;
import com.app.wrench.smartprojectBeta2.event.ImageDataCamera;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.holder.SearchTreeItemHolder;
import com.app.wrench.smartprojectBeta2.interfaces.CorrespondenceInfoDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.CustomHtmlDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.GenealogyDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.interfaces.RelatedItemDialogListener;
import com.app.wrench.smartprojectBeta2.model.Documents.AddBasicDocument;
import com.app.wrench.smartprojectBeta2.model.Documents.AddCorrespondenceDocument;
import com.app.wrench.smartprojectBeta2.model.Documents.AssociatedDocumentDetails;
import com.app.wrench.smartprojectBeta2.model.Documents.GetDocumentPropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.SaveCustomProperty;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.Masters.GetDistributionListDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetDistributionListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ExternalEmailIDsResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenealogyListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.app.wrench.smartprojectBeta2.presenter.AdvancedSearchPresenter;
import com.app.wrench.smartprojectBeta2.presenter.CommonServicePresenter;
import com.app.wrench.smartprojectBeta2.presenter.CorrespondencePresenter;
import com.app.wrench.smartprojectBeta2.presenter.UserSelectionWorkflowPresenter;
import com.app.wrench.smartprojectBeta2.view.CorrespondanceView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.unnamed.b.atv.model.TreeNode;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenters' result view, the token listener for the three recipient fields, the
 * click handler for both popup menus, and the OnMultipleFileUploaded callback that drives the
 * upload chain.
 */
public class CorrespondencePage extends BaseActivityNavigation implements View.OnClickListener,CorrespondanceView, TokenCompleteTextView.TokenListener<Person>, PopupMenu.OnMenuItemClickListener, OnMultipleFileUploaded {
    private static final String TAG = "CorrespondencePage";
    /**
     * Name of the private SharedPreferences file that this class reads for Server_URL and the
     * folder values used on back navigation.
     */
    public static final String mypreference = "mypref";
    ContactsCompletionViewCorrespondence completionViewTo, completionViewCc, completionViewBcc;
    ImageView correspondence_img_more, correspondence_more, correspondence_attach, correspondence_send, correspondence_settings_top;
    WebView correspondence_msg;
    LinearLayout ccPart, linear_message_body;
    RelativeLayout relative_message;
    EditText edit_subject, txt_message_type;
    TransparentProgressDialog pd;
    AdvancedSearchPresenter advancedSearchPresenter;
    CorrespondencePresenter correspondencePresenter;
    ArrayList<GetUserListResponse> useresList;
    ArrayAdapter<GetUserListResponse> usersListadapter;
    /**
     * Value of the "From" extra, or "" when the extra is absent; onBackPressed compares it to
     * choose the screen to return to.
     */
    String from;
    /**
     * Content URIs returned by the document picker for the current selection; cleared at the start
     * of each picker result.
     */
    List<Uri> uris;
    /**
     * File paths in the current upload batch. After validation it is replaced by the list
     * filterStringPath returns, and globalCounter indexes the file being uploaded.
     */
    List<String> pathLocal;
    /**
     * Request code passed to the document picker; onActivityResult ignores results that carry any
     * other code.
     */
    private static final int REQUEST_CODE = 6384;
    String[] appPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };
    List<AssociatedDocumentDetails> associatedDocumentDetailsList;
    RecyclerView recycler_attachment, recycler_documents;
    LinearLayoutManager layoutManagerAttachment, layoutManagerDocument;
    private static final int PERMISSION_REQUEST_CODE = 1240;
    /**
     * Index into pathLocal of the file now uploading; reset to 0 for each new batch and advanced
     * only in onTaskCompleted.
     */
    int globalCounter = 0;
    SharedPreferences sharedpreferences;
    /**
     * Built from the user list response; a single adapter over this array serves all three
     * recipient fields.
     */
    Person[] personList;
    ArrayAdapter<Person> adapter;
    CorrespondenceAdditionalInformationDialog correspondenceAdditionalInformationDialog;
    /**
     * genealogyKey starts from the intent (-1 when missing) and is replaced by the genealogy
     * dialog's selection; projectId stays -2 and is passed to every presenter request made here.
     */
    int genealogyKey,projectId = -2;
    /**
     * Documents linked to this correspondence, kept unique by doc id in
     * onEvent(DocumentSnagEvent). DocumentsAdapter holds this same list, so removals made from its
     * rows change it directly.
     */
    List<SmartFolderDocDetails> DocSearchSelectList;
    /**
     * Check state of the user-filter menu item, kept in a field because the popup menu is rebuilt
     * on every click.
     */
    Boolean correspondence_filter_user_check_state = false;
    SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before the findViewById calls below, or they would return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correspondence_page);
        // All setup runs inside one try block, so an exception at any step (for example when the
        // intent has no extras) is only logged and the steps after it are skipped.
        try {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            from = getIntent().getExtras().getString("From", "");
            genealogyKey = getIntent().getExtras().getInt("GenealogyKey", -1);
            uris = new ArrayList<>();
            pathLocal = new ArrayList<>();
            useresList = new ArrayList<>();
            associatedDocumentDetailsList = new ArrayList<>();
            DocSearchSelectList = new ArrayList<>();
            completionViewTo = findViewById(R.id.completionViewTo);
            completionViewCc = findViewById(R.id.completionViewCc);
            correspondence_img_more = findViewById(R.id.correspondence_img_more);
            completionViewBcc = findViewById(R.id.completionViewBcc);
            correspondence_more = findViewById(R.id.correspondence_more);
            correspondence_attach = findViewById(R.id.correspondence_attach);
            correspondence_send = findViewById(R.id.correspondence_send);
            correspondence_settings_top = findViewById(R.id.correspondence_settings_top);
            correspondence_msg = findViewById(R.id.correspondence_msg);
            edit_subject = findViewById(R.id.edit_subject);
            ccPart = findViewById(R.id.ccPart);
            linear_message_body = findViewById(R.id.linear_message_body);
            txt_message_type = findViewById(R.id.txt_message_type);
            relative_message = findViewById(R.id.relative_message);
            recycler_attachment = findViewById(R.id.recycler_attachment);
            recycler_documents = findViewById(R.id.recycler_documents);
            correspondence_img_more.setOnClickListener(this);
            correspondence_more.setOnClickListener(this);
            correspondence_attach.setOnClickListener(this);
            correspondence_send.setOnClickListener(this);
            correspondence_settings_top.setOnClickListener(this);
            layoutManagerAttachment = new LinearLayoutManager(this);
            recycler_attachment.setLayoutManager(layoutManagerAttachment);
            layoutManagerDocument = new LinearLayoutManager(this);
            recycler_documents.setLayoutManager(layoutManagerDocument);
            pd = new TransparentProgressDialog(this);

            // Used for both the user list and the genealogy requests; its results come back
            // through getUsersResponse and getGenealogyCorrespondanceResponse.
            advancedSearchPresenter = new AdvancedSearchPresenter(this, -1);

            // Tapping anywhere in the message container moves focus to txt_message_type and shows
            // its cursor, so the whole area acts as the field's hit target.
            relative_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txt_message_type.requestFocus();
                    txt_message_type.setCursorVisible(true);
                }
            });


            // Returning true consumes the long press, so the WebView's own long-press handling
            // does not run.
            correspondence_msg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });

            // JavaScript has to be enabled for the evaluateJavascript call in the touch listener
            // to return a result.
            correspondence_msg.getSettings().setJavaScriptEnabled(true);
            // Loads a contenteditable div that fills the view, which makes the WebView body
            // editable by the user.
            correspondence_msg.loadDataWithBaseURL("", "<div contenteditable='true' style='outline:none;height:100%;width:100%;'> hellloooooooooooooooooooooooooooooooooooooo" + "</div>", "text/html", "UTF-8", "");


            // On each touch event the body's outer HTML is read asynchronously and logged; the
            // callback receives it as a JSON-encoded string.
            correspondence_msg.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.d("t=", "hi");
                    correspondence_msg.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String html) {
                            Log.d("t=", html);
                        }
                    });


                    // Asks parent views not to intercept this gesture, so scrolling stays inside
                    // the WebView; returning false still lets the WebView handle the touch itself.
                    correspondence_msg.requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });


            // Four requests start only when a connection exists: users, users and groups, external
            // mail ids and distribution lists. pd is shown after each one, and each matching
            // callback dismisses it. The correspondencePresenter field ends up holding the second
            // instance created here.
            if (commonService.checkConnection()) {
                advancedSearchPresenter.getUsersPre();
                pd.show();
                UserSelectionWorkflowPresenter userSelectionWorkflowPresenter = new UserSelectionWorkflowPresenter(this);
                userSelectionWorkflowPresenter.getUsersAndgroupsPre(projectId);
                pd.show();
                correspondencePresenter = new CorrespondencePresenter(this);
                correspondencePresenter.getExternalMailIds(EnumeratorValues.ObjectType.CORRESPONDENCE.getObjectType(), projectId);
                pd.show();
                correspondencePresenter = new CorrespondencePresenter(this);
                correspondencePresenter.getDistributionListForCorrespondence(projectId);
                pd.show();
            }


        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
        }


    }

    @Override
    public void onBackPressed() {

        // From the tree screen, back reopens DocumentTree filtered to the correspondence object
        // type and finishes this activity.
        if (from.equalsIgnoreCase("CorrespondenceTree")) {
            Intent i = new Intent(this, DocumentTree.class);
            i.putExtra("IsDoc", EnumeratorValues.ObjectType.CORRESPONDENCE.getObjectType());
            startActivity(i);
            overridePendingTransition(R.anim.exit2,
                    R.anim.enter2);
            finish();
        }
        // From the list screen, back reopens CorrespondenceList with the folder name, number and
        // criteria id read from preferences (defaults "" and -1). Whichever branch runs, execution
        // then continues to super.onBackPressed below.
        if (from.equalsIgnoreCase("CorrespondenceList")) {
            Intent i = new Intent(this, CorrespondenceList.class);
            i.putExtra("Folder_Name",sharedpreferences.getString("Folder_Name",""));
            i.putExtra("Folder_Number",sharedpreferences.getInt("Folder_Number",-1));
            i.putExtra("Folder_Criteria_id",sharedpreferences.getInt("Folder_Criteria_id",-1));
            startActivity(i);
            overridePendingTransition(R.anim.exit2,
                    R.anim.enter2);
            finish();
        }
        overridePendingTransition(R.anim.exit2,
                R.anim.enter2);
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        try {
            // Dispatches on the clicked view's id; any exception from a handler is logged by the
            // outer catch.
            switch (v.getId()) {
                case R.id.correspondence_img_more:
                    // Toggles ccPart between GONE and VISIBLE and switches the arrow icon to match
                    // the new state.
                    if (ccPart.getVisibility() == View.GONE) {
                        correspondence_img_more.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up_new));
                        ccPart.setVisibility(View.VISIBLE);
                    } else {
                        correspondence_img_more.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down_new));
                        ccPart.setVisibility(View.GONE);
                    }
                    break;
                case R.id.correspondence_more:
                    PopupMenu popup = new PopupMenu(this, v);
                    // Force the popup to show the menu icons
                    try {
                        // Uses reflection to find PopupMenu's private field named mPopup and call
                        // setForceShowIcon(true) on the object it holds, so the menu items show
                        // their icons. If the field or method is not found, the exception is
                        // printed and the popup is shown without icons.
                        for (Field field : popup.getClass().getDeclaredFields()) {
                            if ("mPopup".equals(field.getName())) {
                                Log.d(TAG, "onClick: " + field.getName());
                                field.setAccessible(true);
                                Object menuPopupHelper = field.get(popup);
                                Class<?> classPopupHelper = Class.forName(menuPopupHelper
                                        .getClass().getName());
                                Method setForceIcons = classPopupHelper.getMethod(
                                        "setForceShowIcon", boolean.class);
                                setForceIcons.invoke(menuPopupHelper, true);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The listener and items are set before show(), and the check mark is set
                    // afterwards, once the inflated items exist.
                    popup.setOnMenuItemClickListener(this);
                    popup.inflate(R.menu.popup_menu_correspondence);
                    popup.show();
                    // The fourth item (index 3) gets its check mark back from the stored flag,
                    // because each click builds a fresh popup that does not keep earlier check
                    // state.
                    if (correspondence_filter_user_check_state) {
                        popup.getMenu().getItem(3).setChecked(true);
                    } else {
                        popup.getMenu().getItem(3).setChecked(false);
                    }
                    break;
                case R.id.correspondence_attach:
                    // The attach popup's selections also go to onMenuItemClick, through the device
                    // and smartproject cases.
                    PopupMenu popup2 = new PopupMenu(this, v);
                    popup2.setOnMenuItemClickListener(this);
                    popup2.inflate(R.menu.popup_menu_correspondence_attach);
                    popup2.show();
                    break;
                case R.id.correspondence_send:
                    commonService.showToast("Send", this);
                    break;
                case R.id.correspondence_settings_top:
                    // Requests document properties for the current genealogyKey, the same call the
                    // additional-info menu item makes; the result is handled in
                    // GetDocumentPropertiesResponseView.
                    if (commonService.checkConnection()) {
                        CommonServicePresenter commonServicePresenter = new CommonServicePresenter(this);
                        commonServicePresenter.addDocumentPropertiesPre(MyApplication.getAppContext(), null, null, genealogyKey, 0, -2);
                        pd.show();
                    }
                    break;
            }

        } catch (Exception e) {
            Log.d(TAG, "onClick: " + e.getMessage());
        }


    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            // Cases that end with break fall through to super.onMenuItemClick at the bottom; only
            // the filter toggle returns true directly.
            switch (item.getItemId()) {
                case R.id.correspondence_settings:
                    // Opens CorrespondenceSetting without finishing this activity, so back returns
                    // here.
                    Intent intentRs = new Intent(this, CorrespondenceSetting.class);
                    startActivity(intentRs);
                    break;
                case R.id.correspondence_save:
                    commonService.showToast("Save", this);
                    break;
                case R.id.correspondence_discard:
                    commonService.showToast("Discard", this);
                    break;
                case R.id.correspondence_additional_info:

                    // With a connection, pd is shown until GetDocumentPropertiesResponseView or
                    // its error callback dismisses it; without one, nothing happens.
                    if (commonService.checkConnection()) {
                        CommonServicePresenter commonServicePresenter = new CommonServicePresenter(this);
                        commonServicePresenter.addDocumentPropertiesPre(MyApplication.getAppContext(), null, null, genealogyKey, 0, -2);
                        pd.show();
                    }
                    break;
                case R.id.correspondence_menu_device:
                    // Asks for storage and camera permissions together. The chooser dialog opens
                    // only when both are granted, and a permanent denial of either shows the
                    // settings dialog; the two checks are independent.
                    Dexter.withActivity(this)
                            .withPermissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                            )
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {

                                    if (report.areAllPermissionsGranted()) {
                                        ChooserDialogRelatedLink dialog = new ChooserDialogRelatedLink(CorrespondencePage.this, "");
                                        dialog.show();
                                        dialog.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                                            @Override
                                            public void relatedItemDialogError(String error) {

                                            }

                                            @Override
                                            public void relatedItemDialogValue(String type_of_attachment, String destinationPath) {
                                                // "device" opens the system file picker, whose
                                                // result arrives in onActivityResult; "camera" opens
                                                // SmartCameraPage with Type_Of_Attachment set to
                                                // this page's name.
                                                if (type_of_attachment.equalsIgnoreCase("device")) {
                                                    showChooser();
                                                }
                                                if (type_of_attachment.equalsIgnoreCase("camera")) {
                                                    Intent intent = new Intent(CorrespondencePage.this, SmartCameraPage.class);
                                                    intent.putExtra("Type_Of_Attachment", "CorrespondencePage");
                                                    startActivity(intent);
                                                }


                                            }
                                        });

                                    }

                                    // check for permanent denial of any permission
                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        commonService.showSettingsDialog(CorrespondencePage.this);
                                    }

                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Continues straight to the system permission prompt without
                                    // showing a rationale first.
                                    token.continuePermissionRequest();
                                }
                            })
                            .withErrorListener(new PermissionRequestErrorListener() {
                                @Override
                                public void onError(DexterError error) {
                                    Log.d("Error", "Error occurred!");
                                }
                            })
                            .onSameThread()
                            .check();

                    break;
                case R.id.correspondence_menu_smartproject:
                    // Opens Search with From set to this page; it is not started for a result.
                    Intent intent = new Intent(this, Search.class);
                    intent.putExtra("From", "CorrespondencePage");
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter,
                            R.anim.exit);
                    break;
                case R.id.correspondence_genealogy:

                    // Asks for the top-level genealogy list; pd stays visible until
                    // getGenealogyCorrespondanceResponse or its error callback runs.
                    if (commonService.checkConnection()) {
                        advancedSearchPresenter.getGenealogy(0, 0, "Parent", null, null);
                        pd.show();
                    } else {
                        commonService.showToast(getString(R.string.Str_No_Internet_Connection), this);
                    }

                    break;
                case R.id.correspondence_filter_user:
                    // Flips the item's check mark and the stored flag together, so the next popup
                    // shown can restore the same state.
                    if (item.isChecked()) {
                        item.setChecked(false);
                        correspondence_filter_user_check_state = false;
                    } else {
                        item.setChecked(true);
                        correspondence_filter_user_check_state = true;
                    }
                    return true;


            }
        } catch (Exception e) {
            Log.d(TAG, "onMenuItemClick: " + e.getMessage());
        }
        // Also reached after a caught exception and for item ids that no case matches.
        return super.onMenuItemClick(item);

    }

    private void showChooser() {
        try {

            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            startActivityForResult(intent, REQUEST_CODE);

        } catch (Exception e) {
            // An exception while starting the picker, such as no activity handling the intent, is
            // only logged.
            Log.d("e", e.toString());
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart means sticky events posted while this screen was stopped are
        // delivered as soon as it becomes visible again.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Clears any pending sticky camera or document event when leaving, so a later onStart does
        // not deliver it a second time.
        ImageDataCamera imageDataCamera = EventBus.getDefault().removeStickyEvent(ImageDataCamera.class);
        if (imageDataCamera != null) {
            EventBus.getDefault().removeStickyEvent(imageDataCamera);
        }

        DocumentSnagEvent documentSnagEvent = EventBus.getDefault().removeStickyEvent(DocumentSnagEvent.class);
        if (documentSnagEvent != null) {
            EventBus.getDefault().removeStickyEvent(documentSnagEvent);
        }


        // Unregistering here pairs with the register call in onStart and stops event delivery
        // while the screen is not visible.
        EventBus.getDefault().unregister(this);


    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDataCamera imageDataCamera) {
        pathLocal.clear();
        globalCounter = 0;
        String path = imageDataCamera.getImage();
        Log.d("path", path);
        path = path.replaceAll("\\p{C}", "/");
        pathLocal.add(path);
        pd.show();
        // A returned empty string means multipleFileTypeAndSizeManage reported nothing; any other
        // string is HTML that the dialog below displays.
        String files = commonService.multipleFileTypeAndSizeManage(pathLocal);
        pathLocal = commonService.filterStringPath(pathLocal);
        pd.dismiss();

        // Only the upload at index 0 starts here; later files are started one by one from
        // onTaskCompleted.
        if (files.equalsIgnoreCase("")) {
            final UploadMultipleFileToVault uploadMultipleFileToVault = new UploadMultipleFileToVault(CorrespondencePage.this, pathLocal.get(globalCounter), globalCounter, this);
            uploadMultipleFileToVault.execute();
        } else {
            CustomHtmlDialog dialog = new CustomHtmlDialog(CorrespondencePage.this, files);
            dialog.show();
            dialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                @Override
                public void customHtmlDiloagClosed() {
                    // After the dialog closes, the upload starts only if the filtered list is
                    // non-empty, so pathLocal.get(0) is never called on an empty list.
                    if (pathLocal.size() > 0) {
                        final UploadMultipleFileToVault uploadMultipleFileToVault = new UploadMultipleFileToVault(CorrespondencePage.this, pathLocal.get(globalCounter), globalCounter, CorrespondencePage.this);
                        uploadMultipleFileToVault.execute();
                    }
                }
            });
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DocumentSnagEvent documentSnagEvent) {


        // Merges the incoming documents into DocSearchSelectList by doc id. The inner loop leaves
        // id equal to the list size only when no match is found. Example: the list holds ids 5 and
        // 7 and the event brings 7 and 9; 7 is skipped and 9 is appended, giving 5, 7, 9.
        for (int i = 0; i < documentSnagEvent.getSmartFolderDocDetailsList().size(); i++) {
            SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
            smartFolderDocDetails = documentSnagEvent.getSmartFolderDocDetailsList().get(i);
            int id=0;
            for (; id < DocSearchSelectList.size(); id++) {
                if (DocSearchSelectList.get(id).getDocId()==smartFolderDocDetails.getDocId()) {
                    break;
                }
            }
            if (id==DocSearchSelectList.size()){
                DocSearchSelectList.add(smartFolderDocDetails);
            }


        }


        // A new adapter over the same shared list is set every time, which redraws every row after
        // the merge.
        recycler_documents.setVisibility(View.VISIBLE);
        DocumentsAdapter documentsAdapter = new DocumentsAdapter(DocSearchSelectList);
        recycler_documents.setAdapter(documentsAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // Looks up the additional-info dialog by the same tag string used in the genealogy and
        // document-properties callbacks, and dismisses it if it exists.
        CorrespondenceAdditionalInformationDialog dialogFragment = (CorrespondenceAdditionalInformationDialog) getSupportFragmentManager().findFragmentByTag("CorrespondenceAdditiona");
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results with any other request code are ignored. Each accepted result starts a fresh
        // batch by clearing the paths, the URIs and the counter.
        if (requestCode == REQUEST_CODE) {
            try {
                pathLocal.clear();
                uris.clear();
                globalCounter = 0;

                if (data != null) {
                    // A single pick comes back in getData with no ClipData, while a multiple pick
                    // puts every URI in ClipData; when data is null, the batch simply stays empty.
                    if (data.getClipData() == null) {

                        Uri uri = data.getData();
                        uris.add(uri);
                        // FileUtils.getPath turns the content URI into a file path, which is then
                        // cleaned of control characters the same way the camera path is.
                        String path = FileUtils.getPath(this, uri);
                        Log.d("path", path);
                        path = path.replaceAll("\\p{C}", "/");
                        pathLocal.add(path);
                        pd.show();
                        String files = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();

                        // An empty message means the first file uploads at once; otherwise the
                        // message dialog is shown first and uploading waits until it closes.
                        if (files.equalsIgnoreCase("")) {
                            final UploadMultipleFileToVault uploadMultipleFileToVault = new UploadMultipleFileToVault(CorrespondencePage.this, pathLocal.get(globalCounter), globalCounter, this);
                            uploadMultipleFileToVault.execute();
                        } else {
                            CustomHtmlDialog dialog = new CustomHtmlDialog(CorrespondencePage.this, files);
                            dialog.show();
                            dialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0) {
                                        final UploadMultipleFileToVault uploadMultipleFileToVault = new UploadMultipleFileToVault(CorrespondencePage.this, pathLocal.get(globalCounter), globalCounter, CorrespondencePage.this);
                                        uploadMultipleFileToVault.execute();
                                    }
                                }
                            });
                        }

                    } else {
                        Log.d("data", "" + data);
                        // Collects every selected URI first, then converts them to paths in a
                        // second loop, keeping uris and pathLocal in the same order.
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            Uri uri = data.getClipData().getItemAt(i).getUri();
                            uris.add(uri);
                        }
                        for (int i = 0; i < uris.size(); i++) {
                            String path = FileUtils.getPath(CorrespondencePage.this, uris.get(i));
                            path = path.replaceAll("\\p{C}", "/");
                            pathLocal.add(path);
                        }
                        Log.d("path", "" + pathLocal);
                        pd.show();
                        // Validation and filtering run once over the whole selection, and
                        // pathLocal is replaced by the filtered list before any upload starts.
                        String files = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();

                        if (files.equalsIgnoreCase("")) {
                            final UploadMultipleFileToVault uploadMultipleFileToVault = new UploadMultipleFileToVault(CorrespondencePage.this, pathLocal.get(globalCounter), globalCounter, this);
                            uploadMultipleFileToVault.execute();
                        } else {
                            CustomHtmlDialog dialog = new CustomHtmlDialog(CorrespondencePage.this, files);
                            dialog.show();
                            dialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    // The size check keeps the first upload from indexing an empty
                                    // list when every file was filtered out.
                                    if (pathLocal.size() > 0) {
                                        final UploadMultipleFileToVault uploadMultipleFileToVault = new UploadMultipleFileToVault(CorrespondencePage.this, pathLocal.get(globalCounter), globalCounter, CorrespondencePage.this);
                                        uploadMultipleFileToVault.execute();
                                    }
                                }
                            });
                        }

                    }

                }
            } catch (Exception e) {
                Log.d(TAG, "onActivityResult: " + e.getMessage());
            }


        }
    }

    @Override
    public void getGenealogyCorrespondanceResponse(GenealogyListResponse genealogyListResponse) {
        try {

            // Dismisses pd, then shows the genealogy dialog with the returned lists under the
            // correspondence title.
            pd.dismiss();
            GenealogyDialog genealogyDialog = new GenealogyDialog(CorrespondencePage.this, genealogyListResponse.getGenealogyLists(), getString(R.string.Str_Correspondence_Genealogy), 0, "Correspondence");
            genealogyDialog.show();
            genealogyDialog.setGenealogyDialogListener(new GenealogyDialogListener() {
                @Override
                public void genealogValueSelected(int dyna_spn_genealogy_Value, String value2, String value3) {
                    Log.d("ggg", "id: " + dyna_spn_genealogy_Value + " \t value: " + value2 + " \t value2: " + value3);
                    // The chosen id becomes genealogyKey, which later document-properties and
                    // distribution-detail requests use.
                    genealogyKey = dyna_spn_genealogy_Value;

                    // Dismissing an open additional-info dialog means the next properties response
                    // builds a new one with the new key, because GetDocumentPropertiesResponseView
                    // only creates a dialog when none is found by tag.
                    CorrespondenceAdditionalInformationDialog dialogFragment = (CorrespondenceAdditionalInformationDialog) getSupportFragmentManager().findFragmentByTag("CorrespondenceAdditiona");
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }

                }

                @Override
                public void genealogyValueSelectedCancel() {

                }
            });
        } catch (Exception e) {
            Log.d(TAG, "getGenealogyCorrespondanceResponse: " + e.getMessage());
        }

    }

    @Override
    public void getGenealogyCorrespondanceError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getGenealogyCorrespondanceError: " + e.getMessage());
        }
    }

    @Override
    public void getGenealogyCorrespondanceErrorChild(String error) {

    }

    @Override
    public void getGenealogyCorrespondanceResponseChild(GenealogyListResponse genealogyListResponse, SearchTreeItemHolder.IconTreeItem2 nodeValue, TreeNode node) {

    }

    @Override
    public void getUsersResponse(UserListResponse userListResponse) {
        try {
            pd.dismiss();
            // Each user becomes a Person built from login name and user name, in the same order
            // the response lists them.
            personList = new Person[userListResponse.getUserListResponseCollection().size()];
            for (int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {
                personList[i] = new Person(userListResponse.getUserListResponseCollection().get(i).getLoginName(), userListResponse.getUserListResponseCollection().get(i).getUserName());

            }
            // One adapter is shared by To, Cc and Bcc. A threshold of 1 shows suggestions after a
            // single typed character, and the Select click style applies to tokens in all three
            // fields.
            adapter = new PersonAdapter(CorrespondencePage.this, R.layout.person_layout, personList);
            completionViewTo.setAdapter(adapter);
            completionViewTo.setThreshold(1);
            completionViewTo.setTokenListener(CorrespondencePage.this);
            completionViewTo.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);


            completionViewCc.setAdapter(adapter);
            completionViewCc.setThreshold(1);
            completionViewCc.setTokenListener(CorrespondencePage.this);
            completionViewCc.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);


            completionViewBcc.setAdapter(adapter);
            completionViewBcc.setThreshold(1);
            completionViewBcc.setTokenListener(CorrespondencePage.this);
            completionViewBcc.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);

            completionViewTo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            completionViewCc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            completionViewBcc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            Log.d(TAG, "getUsersResponse: " + e.getMessage());
        }


    }

    @Override
    public void getUserResponseError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getUserResponseError: " + e.getMessage());
        }
    }

    @Override
    public void GetDocumentPropertiesResponseView(GetDocumentPropertiesResponse getDocumentPropertiesResponse) {
        try {
            pd.dismiss();
            // The dialog logic runs only when commonService.showError returns true for the
            // response's error message.
            if (commonService.showError(getDocumentPropertiesResponse.getErrorMsg(), CorrespondencePage.this)) {


                CorrespondenceAdditionalInformationDialog dialogFragment = (CorrespondenceAdditionalInformationDialog) getSupportFragmentManager().findFragmentByTag("CorrespondenceAdditiona");
                // When no dialog exists under the tag, a new one is displayed for genealogyKey
                // with the response; otherwise the existing dialog's window is shown again.
                if (dialogFragment == null) {
                    CorrespondenceAdditionalInformationDialog.display(getSupportFragmentManager(), genealogyKey, getDocumentPropertiesResponse)
                            .setCorrespondenceInfoDialogListener(new CorrespondenceInfoDialogListener() {
                        // Values submitted from the dialog are only logged here.
                        @Override
                        public void correspondenceInfoDialogValue(AddBasicDocument addBasicDocument, AddCorrespondenceDocument addCorrespondenceDocument, List<SaveCustomProperty> saveCustomPropertyList) {
                            Log.d(TAG, "correspondenceInfoDialogValue: hello");
                        }
                    });


                } else {
                    dialogFragment.getDialog().show();
                }

            }
        } catch (Exception e) {
            Log.d(TAG, "GetDocumentPropertiesResponseView: " + e.getMessage());

        }


    }

    @Override
    public void GetDocumentPropertiesResponseError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "GetDocumentPropertiesResponseError: " + e.getMessage());
        }
    }

    @Override
    public void onTaskCompleted(String path_temp) {
        try {
            // Runs after each file finishes uploading, with path_temp as the server temp name.
            // While files remain, it records the current file, advances globalCounter and starts
            // the next upload. Example with three files: counter 0 records and starts 1, counter 1
            // records and starts 2, and at counter 2 (not below 2) the last file is recorded and
            // the list is shown.
            if (globalCounter < pathLocal.size() - 1) {
                File file = new File(pathLocal.get(globalCounter));
                sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
                String serverUrl = sharedpreferences.getString("Server_URL", null);
                // Keeps the server URL up to one character before "SVC". For example, with
                // "abc/SVC/x", indexOf gives 4 and substring(0, 3) gives "abc", so the temp URL is
                // "abc/TEMP/" plus path_temp. A missing Server_URL or one without "SVC" throws;
                // the exception is caught and no further upload in the batch starts.
                serverUrl = serverUrl.substring(0, serverUrl.indexOf("SVC") - 1);
                String tempFileUrl = serverUrl + "/TEMP/" + path_temp;
                // The extension comes from the server temp name, not the local file, and a dot is
                // prepended to form the file type.
                String extension = MimeTypeMap.getFileExtensionFromUrl(path_temp);
                AssociatedDocumentDetails associatedDocumentDetails = new AssociatedDocumentDetails();
                associatedDocumentDetails.setProcessId(1);
                associatedDocumentDetails.setFileId(-1);
                associatedDocumentDetails.setFileName(file.getName());
                associatedDocumentDetails.setFileType("." + extension);
                associatedDocumentDetails.setTempFileURL(tempFileUrl);
                associatedDocumentDetails.setSourceLocation(file.getName());
                associatedDocumentDetails.setRunId(-1);
                associatedDocumentDetails.setRoutingId(-1);
                associatedDocumentDetails.setRoutingSubId(-1);
                associatedDocumentDetails.setAutoAttach(0);
                associatedDocumentDetails.setAssociationType(6);
                associatedDocumentDetails.setDocumentType(19);
                associatedDocumentDetails.setTempWebFileURL("");
                associatedDocumentDetails.setUserFilePath(pathLocal.get(globalCounter));
                // associatedDocumentDetailsList is never cleared between batches, so attachments
                // from earlier picks stay in the list together with the new ones.
                associatedDocumentDetailsList.add(associatedDocumentDetails);
                globalCounter++;
                final UploadMultipleFileToVault uploadMultipleFileToVault = new UploadMultipleFileToVault(CorrespondencePage.this, pathLocal.get(globalCounter), globalCounter, this);
                uploadMultipleFileToVault.execute();
            } else {
                // Last file of the batch: it gets the same record, then the attachment list
                // becomes visible with a new adapter over the whole accumulated list.
                File file = new File(pathLocal.get(globalCounter));
                sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
                String serverUrl = sharedpreferences.getString("Server_URL", null);
                serverUrl = serverUrl.substring(0, serverUrl.indexOf("SVC") - 1);
                String tempFileUrl = serverUrl + "/TEMP/" + path_temp;
                String extension = MimeTypeMap.getFileExtensionFromUrl(path_temp);
                AssociatedDocumentDetails associatedDocumentDetails = new AssociatedDocumentDetails();
                associatedDocumentDetails.setProcessId(1);
                associatedDocumentDetails.setFileId(-1);
                associatedDocumentDetails.setFileName(file.getName());
                associatedDocumentDetails.setFileType("." + extension);
                associatedDocumentDetails.setTempFileURL(tempFileUrl);
                associatedDocumentDetails.setSourceLocation(file.getName());
                associatedDocumentDetails.setRunId(-1);
                associatedDocumentDetails.setRoutingId(-1);
                associatedDocumentDetails.setRoutingSubId(-1);
                associatedDocumentDetails.setAutoAttach(0);
                associatedDocumentDetails.setAssociationType(6);
                associatedDocumentDetails.setDocumentType(19);
                associatedDocumentDetails.setTempWebFileURL("");
                associatedDocumentDetails.setUserFilePath(pathLocal.get(globalCounter));
                associatedDocumentDetailsList.add(associatedDocumentDetails);
                recycler_attachment.setVisibility(View.VISIBLE);
                FileAdapter fileAdapter = new FileAdapter(associatedDocumentDetailsList);
                recycler_attachment.setAdapter(fileAdapter);
            }


        } catch (Exception e) {
            Log.d(TAG, "onTaskCompleted: " + e.getMessage());
        }

    }


    @Override
    public void getUserListGroupResponse(UserListResponse userListResponse) {
        try {
            pd.dismiss();
            // Apart from passing the error message to showError, the group list itself is not used
            // here.
            if (commonService.showError(userListResponse.getErrorMsg(), CorrespondencePage.this)) {
                pd.dismiss();
            }
        } catch (Exception e) {
            Log.d(TAG, "getUserListGroupResponse: " + e.getMessage());
        }


    }

    @Override
    public void getUserListGroupResponseError(String error) {

        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getUserListGroupResponseError: " + e.getMessage());
        }
    }

    @Override
    public void getExternalEmailIDsResponse(ExternalEmailIDsResponse externalEmailIDsResponse) {
        try {
            pd.dismiss();
            // Only the error message is passed on; the external addresses themselves are not used
            // here.
            commonService.showError(externalEmailIDsResponse.getErrorMsg(), CorrespondencePage.this);
        } catch (Exception e) {
            Log.d(TAG, "getExternalEmailIDsResponse: " + e.getMessage());
        }
    }

    @Override
    public void getExternalEmailIDsResponseError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getExternalEmailIDsResponseError: " + e.getMessage());
        }
    }

    @Override
    public void getDistributionListResponse(GetDistributionListResponse getDistributionListResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(getDistributionListResponse.getErrorMsg(), CorrespondencePage.this)) {
                // The details request runs only when showError returns true and the response
                // contains a DISTRIBUTION_LIST value.
                if (getDistributionListResponse.getDataList().getDISTRIBUTION_LIST() != null) {

                    DistributionList distributionList = new DistributionList();
                    // parseNucluesData is given a DistributionList instance as the target type,
                    // and its result is cast to a list of objects.
                    List<Object> list = (List<Object>) commonService.parseNucluesData(getDistributionListResponse.getDataList().getDISTRIBUTION_LIST(), distributionList);
                    if (list != null && list.size() > 0) {

                        correspondencePresenter = new CorrespondencePresenter(this);
                        // Details are requested only for the first parsed list's DL_ID, along with
                        // projectId and the current genealogyKey; pd is shown again until the
                        // details callback runs.
                        correspondencePresenter.getDistributionDetails(((DistributionList) list.get(0)).getDL_ID(), projectId, genealogyKey);
                        pd.show();
                    }

                }


            }
        } catch (Exception e) {
            Log.d(TAG, "getDistributionListResponse: " + e.getMessage());
        }
    }

    @Override
    public void getDistributionListResponseError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getDistributionListResponseError: " + e.getMessage());
        }
    }

    @Override
    public void getDistributionListDetailsResponse(GetDistributionListDetailsResponse getDistributionListDetailsResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(getDistributionListDetailsResponse.getErrorMsg(), CorrespondencePage.this)) {
                DistributionUser distributionUser = new DistributionUser();
                // Internal and external members are parsed into separate results and logged; the
                // second parse reuses and overwrites the list variable.
                List<Object> list = (List<Object>) commonService.parseNucluesData(getDistributionListDetailsResponse.getDataList().getDL_USER(), distributionUser);
                Log.d(TAG, "getDistributionListDetailsResponse: "+list);
                DistributionUserExternal distributionUserExternal=new DistributionUserExternal();
                 list = (List<Object>) commonService.parseNucluesData(getDistributionListDetailsResponse.getDataList().getDL_USER_EXTERNAL(), distributionUserExternal);
                Log.d(TAG, "getDistributionListDetailsResponse: "+distributionUserExternal);

            }
        } catch (Exception e) {
            Log.d(TAG, "getDistributionListDetailsResponse: " + e.getMessage());
        }
    }

    @Override
    public void getDistributionlistDetailsResponseError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getDistributionlistDetailsResponseError: " + e.getMessage());
        }
    }

    @Override
    public void onTokenAdded(Person token) {

    }

    @Override
    public void onTokenRemoved(Person token) {

    }

    @Override
    public void onTokenIgnored(Person token) {

    }


    /**
     * Adapter for the linked-document rows. It holds the activity's DocSearchSelectList by
     * reference, so row removals change the activity's list.
     */
    public class DocumentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<SmartFolderDocDetails> docSearchSelectList = new ArrayList<>();

        public DocumentsAdapter(List<SmartFolderDocDetails> docSearchSelectList) {
            this.docSearchSelectList = docSearchSelectList;
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(CorrespondencePage.this).inflate(R.layout.correspondence_page_documents_row, parent, false);
            return new DocumentsHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final DocumentsHolder viewHolder = (DocumentsHolder) holder;

            // Turning off recycling means each holder is used for only one position. This keeps
            // the expanded state and the changed name layout params from carrying over into other
            // rows.
            viewHolder.setIsRecyclable(false);
            viewHolder.document_list_name.setText(docSearchSelectList.get(position).getDocNumber());
            // When the description is empty, it is hidden and the name gets MATCH_PARENT params
            // with a 20-pixel top margin (setMargins takes pixels).
            if (docSearchSelectList.get(position).getMainDocumentDescription().equalsIgnoreCase("")) {
                viewHolder.document_list_description.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 20, 0, 0);
                viewHolder.document_list_name.setLayoutParams(params);
            } else {
                viewHolder.document_list_description.setText(docSearchSelectList.get(position).getMainDocumentDescription());

            }
            viewHolder.btn_document_list_expand.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    // Toggles the detail section and switches the arrow background to match the
                    // new state.
                    if (viewHolder.expandableLayout.getVisibility() == View.VISIBLE) {
                        viewHolder.expandableLayout.setVisibility(View.GONE);
                        viewHolder.btn_view.setBackground(getResources().getDrawable(R.drawable.ic_arrow_down_new));
                    } else {
                        viewHolder.expandableLayout.setVisibility(View.VISIBLE);
                        viewHolder.btn_view.setBackground(getResources().getDrawable(R.drawable.ic_arrow_up_new));
                    }


                }
            });

            viewHolder.doc_list_docno.setText(docSearchSelectList.get(position).getDocNumber());
            viewHolder.doc_list_desc.setText(docSearchSelectList.get(position).getMainDocumentDescription());
            viewHolder.doc_list_internal.setText(docSearchSelectList.get(position).getRevisionNumber());
            viewHolder.doc_list_project.setText(docSearchSelectList.get(position).getProjectNumber());
            if (docSearchSelectList.get(position).getCreatedOn() != null) {
                viewHolder.doc_list_createdon.setText(commonService.DateParsor(docSearchSelectList.get(position).getCreatedOn()));
            }
            // The status string is parsed as an int: 0, 1, 3 and 4 map to labels, and any other
            // value leaves the text the layout had.
            if (docSearchSelectList.get(position).getDocStatus() != null) {
                if (Integer.parseInt(docSearchSelectList.get(position).getDocStatus()) == 0) {
                    viewHolder.doc_list_status.setText(getString(R.string.Str_Work_In_Progress));

                }
                if (Integer.parseInt(docSearchSelectList.get(position).getDocStatus()) == 1) {
                    viewHolder.doc_list_status.setText(getString(R.string.Str_Issued));

                }
                if (Integer.parseInt(docSearchSelectList.get(position).getDocStatus()) == 3) {
                    viewHolder.doc_list_status.setText(getString(R.string.Str_Released));
                }
                if (Integer.parseInt(docSearchSelectList.get(position).getDocStatus()) == 4) {
                    viewHolder.doc_list_status.setText(getString(R.string.Str_Obsolated));
                }
            }

            viewHolder.doc_remove_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finds the first entry whose doc id matches this row's, sets that slot to
                    // null, then removes every null, which removes exactly that entry.
                    for (int i = 0; i < docSearchSelectList.size(); i++) {
                        if (docSearchSelectList.get(i).getDocId() == docSearchSelectList.get(position).getDocId()) {
                            docSearchSelectList.remove(i);
                            docSearchSelectList.add(i, null);
                            break;
                        }
                    }
                    while (docSearchSelectList.remove(null)) ;
                    // Rebinding all rows gives each remaining row its new position for later
                    // clicks; once the list is empty, the list view is hidden.
                    notifyDataSetChanged();
                    if (docSearchSelectList.size() == 0) {
                        recycler_documents.setVisibility(View.GONE);
                    }

                }
            });

            viewHolder.list_item_img_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a one-element list carrying only this row's doc id and hands it to
                    // permissionDownloadOnly.
                    List<SmartFolderDocDetails> smartFolderDocDetailsList = new ArrayList<>();
                    SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
                    smartFolderDocDetails.setDocId(docSearchSelectList.get(position).getDocId());
                    smartFolderDocDetailsList.add(smartFolderDocDetails);
                    commonService.permissionDownloadOnly(CorrespondencePage.this, smartFolderDocDetailsList);
                }
            });

        }

        @Override
        public int getItemCount() {
            return docSearchSelectList.size();
        }
    }

    public class DocumentsHolder extends RecyclerView.ViewHolder {
        RelativeLayout btn_document_list_expand;
        TextView doc_list_docno, doc_list_desc, doc_list_status, doc_list_internal, doc_list_project, doc_list_createdon, document_list_name, document_list_description;
        ImageView list_item_img_download, doc_remove_btn;
        LinearLayout expandableLayout;

        View btn_view;

        public DocumentsHolder(@NonNull View itemView) {
            super(itemView);
            btn_document_list_expand = itemView.findViewById(R.id.btn_document_list_expand);
            doc_list_docno = itemView.findViewById(R.id.doc_list_docno);
            doc_list_desc = itemView.findViewById(R.id.doc_list_desc);
            doc_list_status = itemView.findViewById(R.id.doc_list_status);
            doc_list_internal = itemView.findViewById(R.id.doc_list_internal);
            doc_list_project = itemView.findViewById(R.id.doc_list_project);
            doc_list_createdon = itemView.findViewById(R.id.doc_list_createdon);
            list_item_img_download = itemView.findViewById(R.id.list_item_img_download);
            doc_remove_btn = itemView.findViewById(R.id.doc_remove_btn);
            document_list_name = itemView.findViewById(R.id.document_list_name);
            document_list_description = itemView.findViewById(R.id.document_list_description);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            btn_view = itemView.findViewById(R.id.btn_view);
        }
    }


    /**
     * Adapter for the uploaded-file rows, holding the activity's associatedDocumentDetailsList by
     * reference, so removals here change the activity's list.
     */
    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<AssociatedDocumentDetails> associatedDocumentDetailsList;

        public FileAdapter(List<AssociatedDocumentDetails> associatedDocumentDetailsList) {
            this.associatedDocumentDetailsList = associatedDocumentDetailsList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(CorrespondencePage.this).inflate(R.layout.file_row_correspondence, parent, false);
            return new FileHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final FileHolder viewHolder = (FileHolder) holder;

            viewHolder.file_name_tv.setText(associatedDocumentDetailsList.get(position).getFileName());
            // Size is read from the local file path. The kilobyte string is parsed as an int, and
            // values below 1024 show the kilobyte text while larger ones show megabytes; for
            // example, 800 shows kilobytes and 2048 shows megabytes.
            File file = new File(associatedDocumentDetailsList.get(position).getUserFilePath());
            String size = commonService.getFileSizeInKiloBytes(file);
            if (Integer.parseInt(size) < 1024) {
                viewHolder.file_name_desc.setText(commonService.getFileSizeKiloBytes(file));
            } else {
                viewHolder.file_name_desc.setText(commonService.getFileSizeMegaBytes(file));

            }


            viewHolder.remove_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry at the bound position, then rebinds every row so the
                    // remaining rows get their new positions; an empty list hides the view.
                    associatedDocumentDetailsList.remove(position);
                    notifyDataSetChanged();

                    if (associatedDocumentDetailsList.size() == 0) {
                        recycler_attachment.setVisibility(View.GONE);
                    }


                }
            });


        }

        @Override
        public int getItemCount() {
            return associatedDocumentDetailsList.size();
        }
    }

    /**
     * Holder for one uploaded-file row; its constructor looks up the name, size, remove button and
     * row container views.
     */
    public class FileHolder extends RecyclerView.ViewHolder {
        TextView file_name_tv, file_name_desc;
        ImageView remove_btn, download_btn;
        LinearLayout linear_file_row;

        public FileHolder(@NonNull View itemView) {
            super(itemView);
            file_name_tv = itemView.findViewById(R.id.file_name_tv);
            remove_btn = itemView.findViewById(R.id.remove_btn);
            linear_file_row = itemView.findViewById(R.id.linear_file_row);
            file_name_desc = itemView.findViewById(R.id.file_name_desc);
        }
    }


}
