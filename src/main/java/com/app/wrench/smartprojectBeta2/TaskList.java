/*
 * Shows the tasks of one smart folder as a paged, searchable list and lets the user open a task,
 * record progress, tick several tasks for a workflow send or a bulk quantity update, and attach
 * files or links to a task. onCreate reads the folder identity from the launching intent and asks
 * SmartFolderTaskPresenter for page 1. taskViewResponse then builds a fresh adapter, or a no-data
 * placeholder, and installs a scroll listener whose later pages arrive in taskViewResponseLoad and
 * are appended. Tick state is shared by the adapter's markState, selectList, selectionCount and
 * the contextual action mode. Attachments pass from the bottom sheet through presenter security
 * checks, permissionStart, the file chooser or camera and onActivityResult, with AttachType
 * carrying the attachment kind across those steps.
 */
package com.app.wrench.smartprojectBeta2;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.app.wrench.smartprojectBeta2.customDataClasses.ExistingAttachCustom;
import com.app.wrench.smartprojectBeta2.customDataClasses.UpdateTaskCustom;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.holder.MyViewHolder3;
import com.app.wrench.smartprojectBeta2.interfaces.ChooserDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.CustomDialogPercentageManualRuleDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.RelatedItemDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.RelatedItemDialogSingleSelectionListener;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Security.SecurityResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderTaskDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.SmartFolderTaskDetail;
import com.app.wrench.smartprojectBeta2.model.Wbs.RelatedDocumentsDetail;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskBasicDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskBasicProperties;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskProperty;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRelatedDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRuleDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectInfoRequest;
import com.app.wrench.smartprojectBeta2.presenter.CommonServicePresenter;
import com.app.wrench.smartprojectBeta2.presenter.SecurityPresenter;
import com.app.wrench.smartprojectBeta2.presenter.SmartFolderTaskPresenter;
import com.app.wrench.smartprojectBeta2.presenter.TaskRelatedDocumentPresenter;
import com.app.wrench.smartprojectBeta2.view.SmartFolderTaskView;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Implements SmartFolderTaskView so that every presenter created with this activity reports back
 * through the callback methods below. It also implements ConnectivityReceiverListener so that
 * network changes reach onNetworkConnectionChanged, which drives the offline snackbar and the
 * reload after reconnecting.
 */
public class TaskList extends BaseActivityNavigation implements SmartFolderTaskView, ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Name of the shared preferences file used for all task, folder and attachment hand-off keys.
     * The adapter's send handler and the action-mode send item open the same file by the literal
     * "mypref" through the application context.
     */
    public static final String mypreference = "mypref";
    /**
     * Request code passed to startActivityForResult in showChooser; onActivityResult handles only
     * results that carry this same value.
     */
    private static final int REQUEST_CODE = 6384;
    RecyclerView.LayoutManager layoutManager;
    ImageView linear_task_list_img_search, searchbar_clear_button, searchbar_back_button;
    TextView folder_name_task_tv;
    RecyclerView task_recycler_view;
    TaskListAdapter taskListAdapter;
    CommonService commonService;
    LinearLayout linear_activity_task_list, linear_search_bar;
    EditText searchbar_edit_text;
    RelativeLayout relative_task_list;
    /**
     * Tasks the user has ticked, in tick order. It is kept in step with the adapter's markState
     * and with selectionCount, and it is emptied whenever the action mode is destroyed.
     */
    List<SmartFolderTaskDetail> selectList;
    ActionMode actionMode;
    MyActionModeCallbackTask callback;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    ExistingAttachCustom existingAttachCustom;
    /**
     * Both values are read from intent extras, defaulting to -1, and are sent with every list
     * request. Folder_Criteria_Id of 10 also changes how unticking finds a task in selectList: it
     * matches on task, routing, sub-routing, sub-type and run ids instead of the task id alone.
     */
    Integer Folder_Number, Folder_Criteria_Id;
    /**
     * Colour strings from a resource array, indexed by rand.nextInt(11) in onBindViewHolder, so
     * the array needs at least 11 entries (indexes 0 to 10) for every index to resolve.
     */
    List<String> colors;
    int pos;
    ActionBar actionbar;
    String Folder_Name, image_url;
    /**
     * Blocking progress dialog. It is shown after each presenter request and dismissed in the
     * matching response or error callback.
     */
    TransparentProgressDialog pd;
    /**
     * Footer progress bar that is visible only while a next-page request is outstanding. The
     * scroll listener checks its visibility to avoid issuing a second page request.
     */
    ProgressBar progressBar;
    /**
     * Paging position sent to the presenter, starting at page 1 with 20 rows. Search, clear and
     * back reset it to 1. The scroll listener adds one per page request, and taskViewError takes
     * one away when that request fails.
     */
    int pageNum = 1, pageSize = 20;
    List<SmartFolderTaskDetail> smartFolderTaskDetails, smartFolderTaskDetails_pagn, selectListQuantityOnly, selectListQuantityCompletedTask;
    ArrayList<SmartFolderTaskDetail> smartFolderTaskDetails_list, smartFolderTaskDetails_list_pagn;
    SmartFolderTaskPresenter smartFolderTaskPresenter;
    /**
     * Kind of attachment waiting to be uploaded; the empty string means none. It is set by the
     * chooser and related-link dialogs, passed to the camera, photo editing and upload calls, and
     * cleared on list errors and before reconnect reloads.
     */
    String AttachType = "";
    /**
     * Filled by the scroll listener from the layout manager on each scroll event and compared
     * against view_threshold.
     */
    private int visibleItemCount, totalItemCount;
    private int pastVisibleItems;
    /**
     * isloading stays true until the adapter's row count grows past previous_total, which is the
     * count at the last page request. view_threshold is how many rows before the end a new page is
     * requested, equal to the 20-row page size.
     */
    private boolean isloading = true;
    private int previous_total = 0, view_threshold = 20;
    /**
     * Number of ticked rows. It is used for the action-mode title and to decide whether the mode
     * stays open.
     */
    int selectionCount = 0;
    /**
     * True while a contextual action mode started by a tick is active, so a second tick updates
     * the title instead of starting another mode.
     */
    Boolean actionModeStatus = false;
    /**
     * Related document chosen in getTaskRelatedDocumentView. getSecurityResponse reads it after
     * the security check returns, so it must be assigned before that check is requested.
     */
    RelatedDocumentsDetail relatedDocumentsDetailGlobalKeep;
    /**
     * Set to 1 after a search request. Back and clear reload the unfiltered list only when it is
     * 1, then reset it to 0.
     */
    int changed = 0;
    /**
     * Kept between calls so that a reconnect can reuse the snackbar shown while offline, change
     * its text and colour, and dismiss it.
     */
    Snackbar snackbar = null;
    TextView textViewSnackBar = null;
    /**
     * Set when the scroll listener issues a page request and cleared when that page arrives or
     * fails. While it is true and the footer bar is hidden, any scroll event, not only a downward
     * one, requests another page.
     */
    boolean networkScrolled = false;
    /**
     * 0 for the unfiltered list and 1 after a search, so that performPagination repeats the
     * ITEM_NO filter on later pages.
     */
    int filterStatus = 0;
    /**
     * Created in onCreate, registered in onResume, and unregistered and set to null in onPause;
     * onResume builds a new one when it is null.
     */
    ConnectivityReceiver connectivityReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        // All setup runs inside one try block. Any exception is logged and stops the rest of
        // setup, including the first list request.
        try {
            connectivityReceiver = new ConnectivityReceiver();
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            commonService = new CommonService();
            pd = new TransparentProgressDialog(this);
            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            task_recycler_view = (RecyclerView) findViewById(R.id.task_recycler_view);
            // Every view and listener wiring below depends on these findViewById results from
            // activity_task_list.
            task_recycler_view.setHasFixedSize(true);

            // Kept in a field because the scroll listener reads child and item counts from it on
            // every scroll event.
            layoutManager = new LinearLayoutManager(getApplicationContext());

            task_recycler_view.setLayoutManager(layoutManager);
            // Adapter with no list. It is never attached to the RecyclerView; showSnack treats its
            // null list as "nothing loaded yet" and triggers a reload. taskViewResponse replaces
            // it.
            taskListAdapter = new TaskListAdapter();
            // One callback instance is reused for every action mode this screen starts.
            callback = new MyActionModeCallbackTask();
            existingAttachCustom = new ExistingAttachCustom();
            sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            selectList = new ArrayList<>();
            selectListQuantityOnly = new ArrayList<>();
            selectListQuantityCompletedTask = new ArrayList<>();
            colors = Arrays.asList(getResources().getStringArray(R.array.colorsList));
            folder_name_task_tv = findViewById(R.id.folder_name_task_tv);
            linear_activity_task_list = findViewById(R.id.linear_activity_task_list);
            linear_search_bar = findViewById(R.id.linear_search_bar);
            linear_task_list_img_search = findViewById(R.id.linear_task_list_img_search);
            searchbar_edit_text = findViewById(R.id.searchbar_edit_text);
            searchbar_back_button = findViewById(R.id.searchbar_back_button);
            searchbar_clear_button = findViewById(R.id.searchbar_clear_button);
            relative_task_list = findViewById(R.id.relative_task_list);

            // Finishing an open action mode here clears all ticks through onDestroyActionMode
            // before the header is swapped for the search bar and the keyboard is shown.
            linear_task_list_img_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    linear_activity_task_list.setVisibility(View.GONE);
                    linear_search_bar.setVisibility(View.VISIBLE);
                    searchbar_edit_text.setFocusable(true);
                    searchbar_edit_text.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchbar_edit_text, InputMethodManager.SHOW_IMPLICIT);
                }
            });

            // The whole header row opens search exactly like the search icon does.
            linear_activity_task_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    linear_activity_task_list.setVisibility(View.GONE);
                    linear_search_bar.setVisibility(View.VISIBLE);
                    searchbar_edit_text.setFocusable(true);
                    searchbar_edit_text.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchbar_edit_text, InputMethodManager.SHOW_IMPLICIT);
                }
            });

            // Closes search and restores the header. The unfiltered list is reloaded from page 1
            // only if a search result was loaded (changed == 1) and the device is online.
            searchbar_back_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchbar_back_button.getWindowToken(), 0);
                    searchbar_edit_text.setText("");
                    linear_search_bar.setVisibility(View.GONE);
                    linear_activity_task_list.setVisibility(View.VISIBLE);
                    filterStatus = 0;
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    if (changed == 1) {
                        if (commonService.checkConnection()) {
                            // Looks up the no-data placeholder by the id 10001 that
                            // taskViewResponse assigns. Removing it before the reload keeps an old
                            // "no data" view from covering the new list. The ScrollView is the
                            // outer view with that id, so it is the one this lookup reaches.
                            ScrollView existingView = (ScrollView) TaskList.this.findViewById(10001);
                            if (existingView != null) {
                                relative_task_list.removeViewInLayout(existingView);
                            }
                            // Resetting pageNum, pageSize and previous_total lets the scroll
                            // listener count pages from scratch for the new list.
                            pageNum = 1;
                            pageSize = 20;
                            previous_total = 0;
                            // An empty filter string loads the unfiltered list. The fifth argument
                            // is 0 for every fresh load in this class, and performPagination
                            // passes 1.
                            smartFolderTaskPresenter.getTaskListDetails(Folder_Number, pageNum, pageSize, Folder_Criteria_Id, 0, "");
                            pd.show();
                            // Reset only inside the online branch. When offline, changed stays 1,
                            // so the next back or clear tap tries the reload again.
                            changed = 0;
                        }
                    }

                }
            });

            // Empty text shows a toast for any editor action. Otherwise only IME_ACTION_SEARCH
            // proceeds, and only when online. The handler returns true, so the action is consumed
            // in every case.
            searchbar_edit_text.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (searchbar_edit_text.getText().toString().equalsIgnoreCase("")) {
                        commonService.showToast(getString(R.string.Str_Enter_Valid_Data), TaskList.this);
                    } else {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            if (commonService.checkConnection()) {
                                // Clears ticks and the action mode before new results replace the
                                // rows, because ticks are keyed by row position.
                                actionModeStatus = false;
                                selectionCount = 0;
                                selectList.clear();
                                if (actionMode != null) {
                                    actionMode.finish();
                                }

                                // Marks the list as filtered so that later pages repeat this
                                // filter.
                                filterStatus = 1;
                                pageNum = 1;
                                pageSize = 20;
                                previous_total = 0;
                                // Builds the SQL filter from the typed text. For example, typing
                                // AB'12 gives "(ITEM_NO  LIKE '%AB''12%') ", matching any item
                                // number containing AB'12.
                                String value = "";
                                selectList.clear();
                                // single quotes are doubled so the text stays inside the SQL literal
                                value = "(ITEM_NO  LIKE '%" + searchbar_edit_text.getText().toString().replace("'", "''") + "%') ";
                                if (!searchbar_edit_text.getText().toString().equals("")) {
                                    ScrollView existingView = (ScrollView) TaskList.this.findViewById(10001);
                                    if (existingView != null) {
                                        relative_task_list.removeViewInLayout(existingView);
                                    }
                                    smartFolderTaskPresenter.getTaskListDetails(Folder_Number, pageNum, pageSize, Folder_Criteria_Id, 0, value);
                                    pd.show();
                                    // Records that a filtered list was requested, so that back or
                                    // clear will restore the full list.
                                    changed = 1;
                                }
                            }
                        }
                    }
                    return true;
                }
            });

            // Only onTextChanged acts: the clear button is visible while the box holds at least
            // one character and invisible when it is empty.
            searchbar_edit_text.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (searchbar_edit_text.getText().toString().length() > 0) {
                        searchbar_clear_button.setVisibility(View.VISIBLE);
                    } else {
                        searchbar_clear_button.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // Same reload as the back button, but the search bar stays open and the keyboard is
            // left as it is.
            searchbar_clear_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchbar_edit_text.setText("");
                    searchbar_clear_button.setVisibility(View.INVISIBLE);
                    filterStatus = 0;
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    if (changed == 1) {
                        if (commonService.checkConnection()) {
                            ScrollView existingView = (ScrollView) TaskList.this.findViewById(10001);
                            if (existingView != null) {
                                relative_task_list.removeViewInLayout(existingView);
                            }
                            pageNum = 1;
                            pageSize = 20;
                            previous_total = 0;
                            smartFolderTaskPresenter.getTaskListDetails(Folder_Number, pageNum, pageSize, Folder_Criteria_Id, 0, "");
                            pd.show();
                            changed = 0;
                        }
                    }
                }
            });

            // Missing extras fall back to -1 for the ids, null for the name and image URL, and ""
            // for the attachment type.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                Folder_Number = bundle.getInt("Folder_Number", -1);
                Folder_Name = bundle.getString("Folder_Name", null);
                Folder_Criteria_Id = bundle.getInt("Folder_Criteria_id", -1);
                // A non-empty Type_Of_Attachment together with Image_Url makes taskViewResponse
                // upload that image once the first list page has loaded.
                AttachType = bundle.getString("Type_Of_Attachment", "");
                image_url = bundle.getString("Image_Url", null);
            } else {
                Log.d("Error", "Parameters not passed");
            }

            folder_name_task_tv.setText(Folder_Name);


            // The presenter is given this activity as its view. Its answers come back through
            // taskViewResponse, taskViewResponseLoad and the other callbacks.
            smartFolderTaskPresenter = new SmartFolderTaskPresenter(this);

            // When offline, no request is made here; the reload happens in showSnack when
            // connectivity returns, because the adapter still has no list.
            if (commonService.checkConnection()) {
                pd.show();
                smartFolderTaskPresenter.getTaskListDetails(Folder_Number, pageNum, pageSize, Folder_Criteria_Id, 0, "");
            }

            // Stores the folder number, name and criteria id in shared preferences under the
            // TaskSmartFolder keys.
            editor = sharedpreferences.edit();
            editor.putInt("TaskSmartFolderID", Folder_Number);
            editor.putString("TaskSmartFolderName", Folder_Name);
            editor.putInt("TaskSmartFolderCriteriaId", Folder_Criteria_Id);
            editor.apply();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    protected void onResume() {
        // Registers this activity as the application's connectivity listener and registers the
        // receiver for CONNECTIVITY_ACTION, creating a new receiver if onPause has set it to null.
        // This pairs with the unregister in onPause.
        super.onResume();
        try {
            MyApplication.getInstance().setConnectivityListener(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            if (connectivityReceiver == null) {
                connectivityReceiver = new ConnectivityReceiver();
            }
            registerReceiver(connectivityReceiver, filter);
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    protected void onPause() {
        // Unregistering and then nulling the receiver means onResume registers a fresh instance,
        // and a repeated pause does not unregister the same receiver twice.
        try {
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;
            }
        } catch (Exception e) {
            Log.d("e", e.getMessage());
        }
        super.onPause();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * When offline, shows an indefinite red snackbar over the list. When online, nothing happens
     * unless an offline snackbar was shown earlier. In that case its text and colour are switched,
     * it is dismissed after one second, and the list is reloaded if none has been loaded yet.
     */
    private void showSnack(boolean isConnected) {
        try {
            String message;
            int color;
            if (isConnected) {
                message = getString(R.string.Str_Connected_To_Internet);
                color = getResources().getColor(R.color.white_new);
            } else {
                message = getString(R.string.Str_No_Internet_Connection);
                color = getResources().getColor(R.color.red);
            }
            if (!isConnected) {
                snackbar = Snackbar.make(findViewById(R.id.relative_task_list), message, Snackbar.LENGTH_INDEFINITE);
                View sbView = snackbar.getView();
                textViewSnackBar = (TextView) sbView.findViewById(R.id.snackbar_text);
                textViewSnackBar.setTextColor(color);
                snackbar.show();
            } else {

                if (snackbar != null) {
                    snackbar.setText(message);
                    textViewSnackBar.setTextColor(color);

                    // A background thread waits 1000 ms so that the "connected" message stays
                    // readable before the snackbar is dismissed.
                    Thread t = new Thread() {
                        @Override
                        public void run() {
                            try {
                                sleep(1000);

                                snackbar.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    };

                    t.start();


                    // Reloads only when no list has been loaded. The request uses the current
                    // pageNum, which is 1 unless pages were fetched earlier. AttachType is cleared
                    // first so that taskViewResponse does not upload during this reload.
                    if (taskListAdapter == null) {
                        pd.show();
                        AttachType = "";
                        smartFolderTaskPresenter.getTaskListDetails(Folder_Number, pageNum, pageSize, Folder_Criteria_Id, 0, "");
                    } else {
                        if (taskListAdapter.smartFolderTaskDetails_list == null) {
                            pd.show();
                            AttachType = "";
                            smartFolderTaskPresenter.getTaskListDetails(Folder_Number, pageNum, pageSize, Folder_Criteria_Id, 0, "");
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Returns to DocumentTree with IsDoc set to 1 and finishes this screen, but only when
     * checkConnection reports a connection; offline, the press has no effect.
     */
    @Override
    public void onBackPressed() {

        try {
            if (commonService.checkConnection()) {
                Intent intent = new Intent(TaskList.this, DocumentTree.class);
                intent.putExtra("IsDoc", 1);
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
                super.onBackPressed();
            }
        } catch (Exception e) {
            Log.d("E", e.toString());
        }
    }

    @Override
    public void taskViewResponse(GetSmartFolderTaskDetailsResponse response) {
        try {
            pd.dismiss();
            if (response.getSmartFolderTaskDetails().size() == 0) {
                if (taskListAdapter != null) {
                    if (taskListAdapter.smartFolderTaskDetails_list != null) {
                        taskListAdapter.smartFolderTaskDetails_list.clear();
                    }
                }
                // The placeholder is built in code: a transparent ScrollView holding a vertical
                // LinearLayout with an image and a centred text. Both views get id 10001.
                ScrollView scrollView = new ScrollView(this);
                scrollView.setBackgroundColor(Color.TRANSPARENT);
                scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The search, back and clear handlers use this same id to find and remove the
                // placeholder before their next request.
                scrollView.setId(10001);

                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setId(10001);

                ImageView imageView = new ImageView(this);
                TextView textView = new TextView(this);
                textView.setText(R.string.Str_No_data_found_task);
                textView.setTextColor(getResources().getColor(R.color.text_color_label));
                textView.setTypeface(Typeface.SANS_SERIF);
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                // The code marks the branch for values above 8.0 as tablets. There the bitmap is
                // scaled to 700 by 700 pixels and the text is 24; the mobile branch uses the
                // drawable as it is, text size 20 and wrap-content rows.
                if (commonService.getScreenSizes() > 8.0) { // Tablets
                    BitmapDrawable bitmapDrawable = ((BitmapDrawable) getResources().getDrawable(R.drawable.no_data_found));
                    Bitmap bitmap1 = bitmapDrawable.getBitmap();
                    Bitmap resized = Bitmap.createScaledBitmap(bitmap1, 700, 700, true);
                    imageView.setImageDrawable(new BitmapDrawable(getResources(), resized));
                    textView.setTextSize(24); // Text size for Tablets
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    linearLayout.addView(imageView, params);
                    linearLayout.addView(textView, params);
                    params.setMargins(0, 50, 0, 50);

                    linearLayout.setGravity(Gravity.CENTER);
                    scrollView.addView(linearLayout, params);
                } else { // Mobiles
                    imageView.setImageResource(R.drawable.no_data_found);
                    textView.setTextSize(20);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout.addView(imageView, params);
                    linearLayout.addView(textView, params);
                    params.setMargins(0, 50, 0, 50);

                    linearLayout.setGravity(Gravity.CENTER);
                    scrollView.addView(linearLayout, params);
                }
                // The placeholder is added over the list area. Detaching the adapter removes the
                // old rows beneath it.
                relative_task_list.addView(scrollView);
                task_recycler_view.setAdapter(null);
            } else {
                if (taskListAdapter != null) {
                    if (taskListAdapter.smartFolderTaskDetails_list != null) {
                        taskListAdapter.smartFolderTaskDetails_list.clear();
                    }
                }
                // The rows are copied into a new ArrayList owned by the adapter, so pages appended
                // later with addTaskList do not change the response object's list.
                smartFolderTaskDetails = response.getSmartFolderTaskDetails();

                smartFolderTaskDetails_list = new ArrayList<>();
                smartFolderTaskDetails_list.addAll(smartFolderTaskDetails);
                // The adapter holds this same list object, so position lookups into
                // smartFolderTaskDetails_list elsewhere also see the rows that pagination appends.
                taskListAdapter = new TaskListAdapter(smartFolderTaskDetails_list);
                task_recycler_view.setAdapter(taskListAdapter);

                // only one pagination listener may be active at a time
                task_recycler_view.clearOnScrollListeners();
                // Example with a 20-row first page, 8 rows on screen and row 0 at the top: 20 >
                // previous_total 0, so isloading becomes false and previous_total becomes 20. Then
                // 20 - 8 = 12 <= 0 + 20, so the first downward scroll requests page 2.
                task_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Offline scrolls are ignored completely, so pageNum does not move while
                        // there is no connection.
                        if (commonService.checkConnection()) {
                            visibleItemCount = layoutManager.getChildCount();
                            totalItemCount = layoutManager.getItemCount();
                            pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                            // A visible footer bar means a page request is still outstanding, so
                            // no further request is made.
                            if (progressBar.getVisibility() != View.VISIBLE) {
                                if (dy > 0 || networkScrolled) { //check for scroll down
                                    if (isloading) {
                                        if (totalItemCount > previous_total) {
                                            isloading = false;
                                            previous_total = totalItemCount;
                                        }
                                    }
                                    // The && binds tighter than ||, so the test reads (!isloading
                                    // and near the end) or networkScrolled. A pending
                                    // networkScrolled alone therefore requests another page.
                                    if (!isloading && (totalItemCount - visibleItemCount) <= (pastVisibleItems + view_threshold) || networkScrolled) {
                                        networkScrolled = true;
                                        pageNum = pageNum + 1;
                                        performPagination();
                                        isloading = true;
                                    }
                                }
                            }
                        }
                    }
                });
            }

            // After a list load, a pending attachment is uploaded from image_url. Only the two
            // listed kinds are cleared afterwards, so they upload once; any other kind stays set.
            if (!AttachType.equals("")) {

                commonService.uploadDocument(TaskList.this, image_url, AttachType);
                if (AttachType.equalsIgnoreCase("Related Item Task List")) {
                    AttachType = "";
                }
                if (AttachType.equalsIgnoreCase("Task List Comment Attach")) {
                    AttachType = "";
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void taskViewResponseLoad(GetSmartFolderTaskDetailsResponse response) {
        try {
            networkScrolled = false;
            smartFolderTaskDetails_pagn = response.getSmartFolderTaskDetails();
            smartFolderTaskDetails_list_pagn = new ArrayList<>();
            smartFolderTaskDetails_list_pagn.addAll(smartFolderTaskDetails_pagn);
            // The appended rows go into the list shared with smartFolderTaskDetails_list, and
            // addTaskList then refreshes every row.
            taskListAdapter.addTaskList(smartFolderTaskDetails_list_pagn);

            progressBar.setVisibility(View.GONE);
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * The filter is rebuilt from the search box's current text, so later pages follow whatever the
     * box holds when the user scrolls. Offline, nothing is requested and the footer bar stays
     * hidden.
     */
    private void performPagination() {
        try {
            if (commonService.checkConnection()) {
                progressBar.setVisibility(View.VISIBLE);
                String value;
                if (filterStatus == 0) {
                    smartFolderTaskPresenter.getTaskListDetails(Folder_Number, pageNum, pageSize, Folder_Criteria_Id, 1, "");
                }
                if (filterStatus == 1) {
                    value = "(ITEM_NO  LIKE '%" + searchbar_edit_text.getText().toString().replace("'", "''") + "%') ";
                    smartFolderTaskPresenter.getTaskListDetails(Folder_Number, pageNum, pageSize, Folder_Criteria_Id, 1, value);
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void taskViewError(String error) {
        AttachType = "";
        if (networkScrolled) {
            networkScrolled = false;
            pageNum = pageNum - 1;
            isloading = false;
        }
        progressBar.setVisibility(View.GONE);
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void taskRuleDetailsView(TaskRuleDetailsResponse response) {

    }

    @Override
    public void taskRuleDetailsError(String error) {

    }

    @Override
    public void taskBasicDetailsResponse(TaskBasicDetailsResponse response, UpdateTaskCustom updateTaskCustom, String from, int position) {
        Log.d("hello", "Hi");
        try {
            pd.dismiss();
            // A non-null but empty error list leads to neither the error display nor any of the
            // branches below, so nothing happens.
            if (response.getErrorMsg() != null) {
                if (response.getErrorMsg().size() > 0) {
                    commonService.showError(response.getErrorMsg(), TaskList.this);
                }
            } else {
                if (from.equalsIgnoreCase("TaskList")) {
                    if (response.getEditPermissionDenied()) {
                        CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(this, response.getEditPermissionDeniedMessage());
                        customHtmlDialog.setCanceledOnTouchOutside(false);
                        customHtmlDialog.setCancelable(false);
                        customHtmlDialog.show();
                    } else if (updateTaskCustom.getRuleSetId() > 0) {
                        if (commonService.checkConnection()) {
                            if (updateTaskCustom.getProgress() == 2) {
                                // Status "4" is the value shown as Completed in the list.
                                // Completed tasks get an alert instead of the bulk quantity
                                // screen.
                                if (!smartFolderTaskDetails_list.get(position).getTaskStatus().equalsIgnoreCase("4")) {
                                    // Clears ticks and selections, because this activity finishes
                                    // once BulkUpdateQuantity starts. The single task is passed as
                                    // a one-element list.
                                    taskListAdapter.markState.clear();
                                    selectList.clear();
                                    selectListQuantityOnly.clear();
                                    selectListQuantityOnly.add(smartFolderTaskDetails_list.get(position));

                                    Intent intent1 = new Intent(TaskList.this, BulkUpdateQuantity.class);
                                    intent1.putExtra("selectListTask", (Serializable) selectListQuantityOnly);
                                    intent1.putExtra("Folder_Name", Folder_Name);
                                    intent1.putExtra("Folder_Number", Folder_Number);
                                    intent1.putExtra("Folder_Criteria_id", Folder_Criteria_Id);
                                    startActivity(intent1);
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                    finish();
                                } else {
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(TaskList.this);
                                    builder1.setTitle("Alert");
                                    builder1.setMessage("Operation failed. This operation is possible only for Quantity type tasks which are not in completed status.");
                                    builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder1.show();
                                }
                            } else {
                                // Takes the task context from the first TaskBasicProperties entry.
                                // An empty list throws, the exception is caught below, and the
                                // detail screen is not opened.
                                existingAttachCustom.setGenoKey(response.getTaskBasicProperties().get(0).getDocumentGenoKey());
                                existingAttachCustom.setFrom("Link");
                                existingAttachCustom.setOrderId(response.getTaskBasicProperties().get(0).getOrderID());
                                existingAttachCustom.setRevisionNumber(response.getTaskBasicProperties().get(0).getTaskRevisionNumber());
                                existingAttachCustom.setTaskId(response.getTaskBasicProperties().get(0).getTaskId());
                                existingAttachCustom.setFolder_Criteria_Id(Folder_Criteria_Id);
                                existingAttachCustom.setFolderName(Folder_Name);
                                existingAttachCustom.setFolderNumber(Folder_Number);
                                existingAttachCustom.setDocument_Genalogy_String(response.getTaskBasicProperties().get(0).getDocumentGenealogy());
                                existingAttachCustom.setReserved_Document_Number(response.getTaskBasicProperties().get(0).getDocumentNumber());
                                existingAttachCustom.setTaskName(response.getTaskBasicProperties().get(0).getTaskName());
                                existingAttachCustom.setDocument_Genealogy_Key(response.getTaskBasicProperties().get(0).getDocumentGenoKey());
                                // The sheet number arrives as text and is parsed only when it is
                                // present and non-empty. Non-numeric text makes parseInt throw,
                                // which the outer catch logs, and navigation stops.
                                if (response.getTaskBasicProperties().get(0).getSheetNumber() != null && !response.getTaskBasicProperties().get(0).getSheetNumber().equalsIgnoreCase("")) {
                                    existingAttachCustom.setSheetNumber(Integer.parseInt(response.getTaskBasicProperties().get(0).getSheetNumber()));
                                }

                                // The task context is written as Gson JSON under
                                // existingAttachCustom, together with the task id, revision and
                                // name keys, before TaskDetailActivity is started.
                                editor = sharedpreferences.edit();
                                Gson gson = new Gson();
                                String json = gson.toJson(existingAttachCustom);
                                editor.putString("existingAttachCustom", json);

                                editor.putInt("NewTaskID", response.getTaskBasicProperties().get(0).getTaskId());
                                editor.putInt("TaskRevisionNumber", response.getTaskBasicProperties().get(0).getTaskRevisionNumber());
                                editor.putString("NewTaskName_Task_Detail", response.getTaskBasicProperties().get(0).getTaskName());
                                editor.apply();
                                Intent intent = new Intent(TaskList.this, TaskDetailActivity.class);
                                intent.putExtra("Folder_Name", Folder_Name);
                                intent.putExtra("Folder_Number", Folder_Number);
                                intent.putExtra("Task_Id", updateTaskCustom.getTaskId());
                                intent.putExtra("From", "progress");
                                intent.putExtra("Task_Name", updateTaskCustom.getTaskName());
                                intent.putExtra("Task_Routing_Id", updateTaskCustom.getRoutingId());
                                intent.putExtra("Task_Routing_SubId", updateTaskCustom.getRoutingSubId());
                                intent.putExtra("Task_Rund_Id", updateTaskCustom.getRunId());
                                startActivity(intent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                finish();
                            }
                        }
                    } else if (updateTaskCustom.getProgress() == 0) {
                        // Opens the percentage dialog for tasks with no rule set. The dialog's
                        // listener refreshes that one row through getSingleTaskDetails, whose
                        // answer arrives in getSingleItemResponseView with the same position.
                        CustomDialogPercentageManualRule cdd = new CustomDialogPercentageManualRule(this, updateTaskCustom, position);
                        cdd.setCancelable(true);
                        cdd.show();
                        cdd.setCustomDialogPercentageManualRuleDialogListener(new CustomDialogPercentageManualRuleDialogListener() {
                            @Override
                            public void updateCustompercentage(UpdateTaskCustom updateTaskCustom, int position) {
                                // A new presenter bound to this activity is created for each
                                // refresh, replacing the field's previous instance.
                                smartFolderTaskPresenter = new SmartFolderTaskPresenter(TaskList.this);
                                smartFolderTaskPresenter.getSingleTaskDetails(updateTaskCustom, position);
                                pd.show();
                            }
                        });
                    } else if (updateTaskCustom.getProgress() == 2) {
                        if (!smartFolderTaskDetails_list.get(position).getTaskStatus().equalsIgnoreCase("4")) {
                            taskListAdapter.markState.clear();
                            selectList.clear();
                            selectListQuantityOnly.clear();
                            selectListQuantityOnly.add(smartFolderTaskDetails_list.get(position));

                            Intent intent1 = new Intent(TaskList.this, BulkUpdateQuantity.class);
                            intent1.putExtra("selectListTask", (Serializable) selectListQuantityOnly);
                            intent1.putExtra("Folder_Name", Folder_Name);
                            intent1.putExtra("Folder_Number", Folder_Number);
                            intent1.putExtra("Folder_Criteria_id", Folder_Criteria_Id);
                            startActivity(intent1);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                            finish();
                        } else {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(TaskList.this);
                            builder1.setTitle("Alert");
                            builder1.setMessage("Operation failed. This operation is possible only for Quantity type tasks which are not in completed status.");
                            builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder1.show();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("xee", "" + e);
        }


    }

    @Override
    public void taskBasicDetailError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void getSingleItemResponseView(GetSmartFolderTaskDetailsResponse response, int pos) {
        try {
            pd.dismiss();
            if (commonService.showError(response.getErrorMsg(), TaskList.this)) {

                // The percentage passes through its string form. A null value becomes "null",
                // parseFloat throws, and the row keeps its old values.
                taskListAdapter.smartFolderTaskDetails_list.get(pos).setTaskPercentageCompletion(Float.parseFloat(response.getSmartFolderTaskDetails().get(0).getTaskPercentageCompletion() + ""));
                taskListAdapter.smartFolderTaskDetails_list.get(pos).setTaskStatus(response.getSmartFolderTaskDetails().get(0).getTaskStatus());
                taskListAdapter.smartFolderTaskDetails_list.get(pos).setRemainingQuantity(response.getSmartFolderTaskDetails().get(0).getRemainingQuantity());
                taskListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.d("exception", e.toString());
        }
    }

    @Override
    public void getSingleItemResponseError(String error) {
        pd.dismiss();
    }

    @Override
    public void getSecurityConfigurationView(BulkCheckSecurityResponse response, String destination) {
        try {
            pd.dismiss();
            if (commonService.showError(response.getErrorMsg(), TaskList.this)) {
                if (!response.getSecurityResponses().get(0).getFailureMessage().equalsIgnoreCase("")) {
                    CommonDialog commonDialog = new CommonDialog(TaskList.this, response.getSecurityResponses().get(0).getFailureMessage());
                    commonDialog.show();
                } else {
                    ChooserDialogRelatedLink cdd = new ChooserDialogRelatedLink(this, destination);
                    cdd.show();
                    cdd.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                        // Stores the chosen destination under "Related Destination". AttachType is
                        // set before permissionStart so that the camera and upload steps receive
                        // it.
                        @Override
                        public void relatedItemDialogValue(String source, String destination) {
                            editor = sharedpreferences.edit();
                            editor.putString("Related Destination", destination);
                            editor.apply();
                            AttachType = "Related Item Task List";
                            permissionStart(source, destination);
                        }

                        @Override
                        public void relatedItemDialogError(String error) {

                        }
                    });
                }

            }


        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void getSecurityConfigurationError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void getTaskRelatedDocumentView(TaskRelatedDocumentResponse response) {
        pd.dismiss();
        if (commonService.showError(response.getErrorMsg(), TaskList.this)) {
            List<RelatedDocumentsDetail> relatedRelatedDocumentsDetails = new ArrayList<>();
            int count = 0;
            for (int i = 0; i < response.getRelatedDocumentsDetails().size(); i++) {
                if (response.getRelatedDocumentsDetails().get(i).getLinkTypeId() == 0) {
                    count = count + 1;
                    relatedRelatedDocumentsDetails.add(response.getRelatedDocumentsDetails().get(i));
                }
            }
            // For exactly one match, this loop finds that match's index in the full list, which
            // gives the same entry that was collected above.
            if (count == 1) {
                int index = 0;
                for (int i = 0; i < response.getRelatedDocumentsDetails().size(); i++) {
                    if (response.getRelatedDocumentsDetails().get(i).getLinkTypeId() == 0) {
                        index = i;
                        break;
                    }
                }
                relatedDocumentsDetailGlobalKeep = response.getRelatedDocumentsDetails().get(index);

                List<SelectedObjects> selectedObjects = new ArrayList<>();
                SelectedObjects selectedObject = new SelectedObjects();
                selectedObject.setObjectId(response.getRelatedDocumentsDetails().get(index).getDocumentID());
                selectedObjects.add(selectedObject);
                SecurityPresenter securityPresenter = new SecurityPresenter(TaskList.this);
                // The second argument, 29, must match the securityType that getSecurityResponse
                // tests, or the answer is ignored.
                securityPresenter.getSecurityValues(0, selectedObjects, 29);
                pd.show();

            } else if (count == 0) {
                commonService.showToast(getString(R.string.Str_Cannot_Attach_Link_Document_Is_Not_Available), TaskList.this);
            } else {
                RelatedItemDialogSingleSelection cdd = new RelatedItemDialogSingleSelection(this, relatedRelatedDocumentsDetails);
                cdd.show();
                cdd.setRelatedItemDialogSingleSelectionListener(new RelatedItemDialogSingleSelectionListener() {
                    @Override
                    public void relatedItemDialogValue(RelatedDocumentsDetail relatedRelatedDocumentsDetail) {
                        relatedDocumentsDetailGlobalKeep = relatedRelatedDocumentsDetail;

                        List<SelectedObjects> selectedObjects = new ArrayList<>();
                        SelectedObjects selectedObject = new SelectedObjects();
                        selectedObject.setObjectId(relatedRelatedDocumentsDetail.getDocumentID());
                        selectedObjects.add(selectedObject);
                        SecurityPresenter securityPresenter = new SecurityPresenter(TaskList.this);
                        securityPresenter.getSecurityValues(0, selectedObjects, 29);
                        pd.show();

                    }
                });
            }
        }
    }

    @Override
    public void getTaskRelatedDocumentError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void getSecurityResponse(BulkCheckSecurityResponse response, int securityType) {
        try {
            pd.dismiss();
            if (commonService.showError(response.getErrorMsg(), TaskList.this)) {

                if (securityType == 29) {
                    if (!response.getSecurityResponses().get(0).getFailureMessage().equalsIgnoreCase("")) {
                        CommonDialog commonDialog = new CommonDialog(TaskList.this, response.getSecurityResponses().get(0).getFailureMessage());
                        commonDialog.show();
                    } else {
                        editor = sharedpreferences.edit();
                        editor.putInt("Document_Details_Doc_ID", relatedDocumentsDetailGlobalKeep.getDocumentID());
                        editor.putInt("Document_Details_Internal_Revision_Number", relatedDocumentsDetailGlobalKeep.getInternalRevisionNumber());
                        editor.putString("Document_Details_Document_NO", relatedDocumentsDetailGlobalKeep.getDocumentNumber());
                        editor.apply();
                        permissionStart("Task List Comment Attach");
                    }
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void getSecuirtyError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Row adapter for the task list. Its three SparseBooleanArrays are keyed by adapter position
     * and survive rebinding: expansion, ticks, and whether a row already has a colour. Holders are
     * created from one layout and are never recycled.
     */
    public class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Rows shown by this adapter. Pagination appends to this same list object.
         */
        List<SmartFolderTaskDetail> smartFolderTaskDetails_list;
        /**
         * Whether each row is expanded. The expandable layout listener updates it, and
         * onBindViewHolder restores it.
         */
        SparseBooleanArray expandState = new SparseBooleanArray();
        /**
         * Whether each row is ticked; a ticked row shows the tick avatar and the selection
         * background. clearSelections empties it.
         */
        SparseBooleanArray markState = new SparseBooleanArray();
        /**
         * Set after a row's first bind, so later binds take the colour stored at
         * colorList.get(position) rather than a new random one.
         */
        SparseBooleanArray markColor = new SparseBooleanArray();
        /**
         * A random colour index is appended on every bind, not once per row. Example: positions 0
         * to 7 bound once give entries 0 to 7; rebinding position 3 appends entry 8 but still
         * reads colorList.get(3), so row 3 keeps its colour.
         */
        ArrayList<Integer> colorList = new ArrayList<>();
        int status;

        /**
         * Leaves the list null. onCreate creates such an adapter but never attaches it to the
         * RecyclerView.
         */
        public TaskListAdapter() {
        }

        public TaskListAdapter(List<SmartFolderTaskDetail> smartFolderTaskDetails) {
            this.smartFolderTaskDetails_list = smartFolderTaskDetails;
        }

        /**
         * Empties the ticks and redraws every row. It is called from onDestroyActionMode.
         */
        public void clearSelections() {
            try {
                markState.clear();
                notifyDataSetChanged();
            } catch (Exception e) {

            }
        }

        /**
         * Appends each row of a loaded page and then redraws the whole list.
         */
        public void addTaskList(ArrayList<SmartFolderTaskDetail> task) {
            try {
                for (SmartFolderTaskDetail smartFolderTaskDetail : task) {
                    smartFolderTaskDetails_list.add(smartFolderTaskDetail);
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                Log.d("e", e.toString());
            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_list_item_one_header, parent, false);
            return new MyViewHolder3(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            try {
                final MyViewHolder3 myViewHolder3 = (MyViewHolder3) holder;
                // Holders are not reused, so every row gets fresh views. This is why the manual
                // icon can be hidden below without being shown again for another row.
                myViewHolder3.setIsRecyclable(false);
                myViewHolder3.expandableLayout_task.setInRecyclerView(true);

                // Restores the expansion and highlight from expandState, because a new holder
                // starts collapsed.
                myViewHolder3.expandableLayout_task.setExpanded(expandState.get(position));
                if (expandState.get(position)) {
                    myViewHolder3.task_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    myViewHolder3.task_list_linear_layout.setBackgroundColor(Color.WHITE);
                }

                // The manual-progress icon is hidden for progress-capture types 1 and 3.
                if (smartFolderTaskDetails_list.get(position).getProgressCapturedAs() == 1 || smartFolderTaskDetails_list.get(position).getProgressCapturedAs() == 3) {
                    myViewHolder3.list_item_img_manual.setVisibility(View.GONE);
                }
                // Records expansion per position as rows open and close. On close, a ticked row
                // keeps its selection background instead of turning white.
                myViewHolder3.expandableLayout_task.setListener(new ExpandableLayoutListenerAdapter() {
                    @Override
                    public void onPreOpen() {
                        myViewHolder3.task_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                        changeRotate(myViewHolder3.btn_task_list_expand, 0f, 180f).start();
                        expandState.put(position, true);
                    }

                    @Override
                    public void onPreClose() {
                        if (markState.get(position)) {
                            myViewHolder3.task_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                            changeRotate(myViewHolder3.btn_task_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        } else {
                            myViewHolder3.task_list_linear_layout.setBackgroundColor(Color.WHITE);
                            changeRotate(myViewHolder3.btn_task_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        }
                    }
                });

                // Sets the arrow's angle directly to match the restored state: 180 degrees when
                // expanded, 0 when collapsed.
                myViewHolder3.btn_task_list_expand.setRotation(expandState.get(position) ? 180f : 0f);
                myViewHolder3.btn_task_list_expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myViewHolder3.expandableLayout_task.toggle();
                    }
                });

                pos = position;
                myViewHolder3.task_list_name.setText(smartFolderTaskDetails_list.get(position).getTaskName());
                myViewHolder3.task_name_expnsn.setText(smartFolderTaskDetails_list.get(position).getTaskName());
                // Concatenating with "" turns a null number into the text "null", which is then
                // shown as blank.
                if ((smartFolderTaskDetails_list.get(position).getReservedDocNumber() + "").equalsIgnoreCase("null")) {
                    myViewHolder3.resv_doc_no.setText("");
                } else {
                    myViewHolder3.resv_doc_no.setText(smartFolderTaskDetails_list.get(position).getReservedDocNumber() + "");
                }

                // Maps the status codes 0 to 4 to localised labels; any other code leaves the
                // layout's text. Non-numeric status text makes parseInt throw, and the rest of the
                // bind is skipped by the catch.
                if (smartFolderTaskDetails_list.get(position).getTaskStatus() != null) {
                    if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 0) {
                        myViewHolder3.task_status.setText(getString(R.string.Str_UnScheduled));
                    }
                    if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 1) {
                        myViewHolder3.task_status.setText(getString(R.string.Str_Scheduled));
                    }
                    if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 2) {
                        myViewHolder3.task_status.setText(getString(R.string.Str_Work_In_Progress));
                    }
                    if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 3) {
                        myViewHolder3.task_status.setText(getString(R.string.Str_Issued));
                    }
                    if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 4) {
                        myViewHolder3.task_status.setText(getString(R.string.Str_Completed));
                    }
                }

                myViewHolder3.task_project_id.setText(smartFolderTaskDetails_list.get(position).getProjectNumber() + "");
                // A precision of 0 shows a whole number: 66.5 rounds to 67.
                if (smartFolderTaskDetails_list.get(position).getPercentageDecimalPrecision() == 0) {
                    float percentage = smartFolderTaskDetails_list.get(position).getTaskPercentageCompletion();
                    long rounded = Math.round(percentage);
                    myViewHolder3.task_percnt_compltn.setText(rounded + "");
                } else {
                    // Other precisions build a pattern with that many decimal places. Precision 2
                    // gives "0.00", so 66.666 is shown as 66.67.
                    String format = "0.";
                    for (int i = 0; i < smartFolderTaskDetails_list.get(position).getPercentageDecimalPrecision(); i++) {
                        format = format + "0";
                    }
                    DecimalFormat df2 = new DecimalFormat(format);
                    float percentage = df2.parse(df2.format(smartFolderTaskDetails_list.get(position).getTaskPercentageCompletion())).floatValue();
                    myViewHolder3.task_percnt_compltn.setText(df2.format(smartFolderTaskDetails_list.get(position).getTaskPercentageCompletion()) + "");
                }

                // "For Information" and "Forward" both show the info icon, and "For Action" shows
                // the flag. Any other value leaves the icon as the layout set it.
                if (smartFolderTaskDetails_list.get(position).getOperationType() != null) {
                    if (smartFolderTaskDetails_list.get(position).getOperationType().equalsIgnoreCase("For Information")) {
                        myViewHolder3.list_item_img_item_workspace.setVisibility(View.VISIBLE);
                        myViewHolder3.list_item_img_item_workspace.setImageResource(R.drawable.ic_info);
                    } else if (smartFolderTaskDetails_list.get(position).getOperationType().equalsIgnoreCase("Forward")) {
                        myViewHolder3.list_item_img_item_workspace.setVisibility(View.VISIBLE);
                        myViewHolder3.list_item_img_item_workspace.setImageResource(R.drawable.ic_info);
                    } else if (smartFolderTaskDetails_list.get(position).getOperationType().equalsIgnoreCase("For Action")) {
                        myViewHolder3.list_item_img_item_workspace.setVisibility(View.VISIBLE);
                        myViewHolder3.list_item_img_item_workspace.setImageResource(R.drawable.ic_flag);
                    }
                }

                // The avatar letter is the first character of the trimmed task name. A blank name
                // makes substring throw, and the bind stops there.
                String firstLetter = smartFolderTaskDetails_list.get(position).getTaskName().trim().substring(0, 1);
                myViewHolder3.letter = firstLetter;

                // Picks a colour index from 0 to 10 for this bind and appends it to colorList.
                Random rand = new Random();
                int value = rand.nextInt(11);
                colorList.add(value);

                // A ticked row shows the tick in its stored colour. A row that was bound before
                // shows its letter in its stored colour. A first-time row uses this bind's random
                // colour and is then marked as coloured.
                if (markState.get(position)) {
                    TextDrawable drawable = TextDrawable
                            .builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(colorList.get(position))));
                    myViewHolder3.letter = getResources().getString(R.string.ic_tick);
                    myViewHolder3.circleImageView.setImageDrawable(drawable);
                    myViewHolder3.task_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else if (markColor.get(position)) {
                    TextDrawable drawable = TextDrawable
                            .builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(firstLetter, Color.parseColor(colors.get(colorList.get(position))));
                    myViewHolder3.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                } else {

                    TextDrawable drawable = TextDrawable
                            .builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(firstLetter, Color.parseColor(colors.get(value)));
                    myViewHolder3.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                }

                // Tapping a row opens the task only when nothing is ticked; while a selection
                // exists, the tap does nothing. The task context is saved to preferences before
                // TaskDetailActivity starts, and this screen finishes.
                myViewHolder3.task_list_linear_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectList.size() == 0) {
                            existingAttachCustom.setGenoKey(smartFolderTaskDetails_list.get(position).getDocumentGenoKey());
                            existingAttachCustom.setFrom("Link");
                            existingAttachCustom.setOrderId(smartFolderTaskDetails_list.get(position).getProjectID());
                            existingAttachCustom.setRevisionNumber(smartFolderTaskDetails_list.get(position).getTaskRevisionNumber());
                            existingAttachCustom.setTaskId(smartFolderTaskDetails_list.get(position).getTaskID());
                            existingAttachCustom.setFolder_Criteria_Id(Folder_Criteria_Id);
                            existingAttachCustom.setFolderName(Folder_Name);
                            existingAttachCustom.setFolderNumber(Folder_Number);
                            existingAttachCustom.setDocument_Genealogy_Key(smartFolderTaskDetails_list.get(position).getDocumentGenoKey());
                            existingAttachCustom.setDocument_Genalogy_String(smartFolderTaskDetails_list.get(position).getDocumentGenealogy());
                            existingAttachCustom.setReserved_Document_Number(smartFolderTaskDetails_list.get(position).getReservedDocNumber());
                            existingAttachCustom.setTaskName(smartFolderTaskDetails_list.get(position).getTaskName());
                            if (smartFolderTaskDetails_list.get(position).getSheetNumber() != null) {
                                existingAttachCustom.setSheetNumber(smartFolderTaskDetails_list.get(position).getSheetNumber());
                            }

                            editor = sharedpreferences.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(existingAttachCustom);
                            editor.putString("existingAttachCustom", json);

                            editor.putInt("NewTaskID", smartFolderTaskDetails_list.get(position).getTaskID());
                            editor.putInt("TaskRevisionNumber", smartFolderTaskDetails_list.get(position).getTaskRevisionNumber());
                            editor.putString("NewTaskName_Task_Detail", smartFolderTaskDetails_list.get(position).getTaskName());
                            editor.putInt("NewTask_Routing_Id", smartFolderTaskDetails_list.get(position).getRoutingId());
                            editor.putInt("NewTask_Routing_Sub_Id", smartFolderTaskDetails_list.get(position).getRoutingSubId());
                            editor.putInt("NewTask_Run_Id", smartFolderTaskDetails_list.get(position).getRunId());
                            editor.apply();


                            Intent intent = new Intent(TaskList.this, TaskDetailActivity.class);
                            intent.putExtra("Folder_Name", Folder_Name);
                            intent.putExtra("Folder_Number", Folder_Number);
                            intent.putExtra("Task_Id", smartFolderTaskDetails_list.get(position).getTaskID());
                            intent.putExtra("Folder_Criteria_Id", Folder_Criteria_Id);
                            intent.putExtra("From", "");
                            intent.putExtra("Task_Name", smartFolderTaskDetails_list.get(position).getTaskName());
                            intent.putExtra("Task_Routing_Id", smartFolderTaskDetails_list.get(position).getRoutingId());
                            intent.putExtra("Task_Routing_SubId", smartFolderTaskDetails_list.get(position).getRoutingSubId());
                            intent.putExtra("Task_Rund_Id", smartFolderTaskDetails_list.get(position).getRunId());
                            startActivity(intent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                            finish();
                        }
                    }
                });

                // Opens the same task detail as a row tap, but only when online, and regardless of
                // any ticks.
                myViewHolder3.list_item_img_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (commonService.checkConnection()) {
                            existingAttachCustom.setGenoKey(smartFolderTaskDetails_list.get(position).getDocumentGenoKey());
                            existingAttachCustom.setFrom("Link");
                            existingAttachCustom.setOrderId(smartFolderTaskDetails_list.get(position).getProjectID());
                            existingAttachCustom.setRevisionNumber(smartFolderTaskDetails_list.get(position).getTaskRevisionNumber());
                            existingAttachCustom.setTaskId(smartFolderTaskDetails_list.get(position).getTaskID());
                            existingAttachCustom.setFolder_Criteria_Id(Folder_Criteria_Id);
                            existingAttachCustom.setFolderName(Folder_Name);
                            existingAttachCustom.setFolderNumber(Folder_Number);
                            existingAttachCustom.setDocument_Genealogy_Key(smartFolderTaskDetails_list.get(position).getDocumentGenoKey());
                            existingAttachCustom.setDocument_Genalogy_String(smartFolderTaskDetails_list.get(position).getDocumentGenealogy());
                            existingAttachCustom.setReserved_Document_Number(smartFolderTaskDetails_list.get(position).getReservedDocNumber());
                            existingAttachCustom.setTaskName(smartFolderTaskDetails_list.get(position).getTaskName());
                            if (smartFolderTaskDetails_list.get(position).getSheetNumber() != null) {
                                existingAttachCustom.setSheetNumber(smartFolderTaskDetails_list.get(position).getSheetNumber());
                            }

                            editor = sharedpreferences.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(existingAttachCustom);
                            editor.putString("existingAttachCustom", json);

                            editor.putInt("NewTaskID", smartFolderTaskDetails_list.get(position).getTaskID());
                            editor.putInt("TaskRevisionNumber", smartFolderTaskDetails_list.get(position).getTaskRevisionNumber());
                            editor.putString("NewTaskName_Task_Detail", smartFolderTaskDetails_list.get(position).getTaskName());
                            editor.putInt("NewTask_Routing_Id", smartFolderTaskDetails_list.get(position).getRoutingId());
                            editor.putInt("NewTask_Routing_Sub_Id", smartFolderTaskDetails_list.get(position).getRoutingSubId());
                            editor.putInt("NewTask_Run_Id", smartFolderTaskDetails_list.get(position).getRunId());
                            editor.apply();


                            Intent intent = new Intent(TaskList.this, TaskDetailActivity.class);
                            intent.putExtra("Folder_Name", Folder_Name);
                            intent.putExtra("Folder_Number", Folder_Number);
                            intent.putExtra("Task_Id", smartFolderTaskDetails_list.get(position).getTaskID());
                            intent.putExtra("Folder_Criteria_Id", Folder_Criteria_Id);
                            intent.putExtra("From", "");
                            intent.putExtra("Task_Name", smartFolderTaskDetails_list.get(position).getTaskName());
                            intent.putExtra("Task_Routing_Id", smartFolderTaskDetails_list.get(position).getRoutingId());
                            intent.putExtra("Task_Routing_SubId", smartFolderTaskDetails_list.get(position).getRoutingSubId());
                            intent.putExtra("Task_Rund_Id", smartFolderTaskDetails_list.get(position).getRunId());
                            startActivity(intent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                            finish();
                        }
                    }
                });

                // Same as the arrow icon, except that From is "progress".
                myViewHolder3.list_item_img_prgrss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (commonService.checkConnection()) {
                            existingAttachCustom.setGenoKey(smartFolderTaskDetails_list.get(position).getDocumentGenoKey());
                            existingAttachCustom.setFrom("Link");
                            existingAttachCustom.setOrderId(smartFolderTaskDetails_list.get(position).getProjectID());
                            existingAttachCustom.setRevisionNumber(smartFolderTaskDetails_list.get(position).getTaskRevisionNumber());
                            existingAttachCustom.setTaskId(smartFolderTaskDetails_list.get(position).getTaskID());
                            existingAttachCustom.setFolder_Criteria_Id(Folder_Criteria_Id);
                            existingAttachCustom.setFolderName(Folder_Name);
                            existingAttachCustom.setFolderNumber(Folder_Number);
                            existingAttachCustom.setDocument_Genealogy_Key(smartFolderTaskDetails_list.get(position).getDocumentGenoKey());
                            existingAttachCustom.setDocument_Genalogy_String(smartFolderTaskDetails_list.get(position).getDocumentGenealogy());
                            existingAttachCustom.setReserved_Document_Number(smartFolderTaskDetails_list.get(position).getReservedDocNumber());
                            existingAttachCustom.setTaskName(smartFolderTaskDetails_list.get(position).getTaskName());
                            if (smartFolderTaskDetails_list.get(position).getSheetNumber() != null) {
                                existingAttachCustom.setSheetNumber(smartFolderTaskDetails_list.get(position).getSheetNumber());
                            }

                            editor = sharedpreferences.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(existingAttachCustom);
                            editor.putString("existingAttachCustom", json);

                            editor.putInt("NewTaskID", smartFolderTaskDetails_list.get(position).getTaskID());
                            editor.putInt("TaskRevisionNumber", smartFolderTaskDetails_list.get(position).getTaskRevisionNumber());
                            editor.putString("NewTaskName_Task_Detail", smartFolderTaskDetails_list.get(position).getTaskName());
                            editor.putInt("NewTask_Routing_Id", smartFolderTaskDetails_list.get(position).getRoutingId());
                            editor.putInt("NewTask_Routing_Sub_Id", smartFolderTaskDetails_list.get(position).getRoutingSubId());
                            editor.putInt("NewTask_Run_Id", smartFolderTaskDetails_list.get(position).getRunId());
                            editor.apply();

                            Intent intent = new Intent(TaskList.this, TaskDetailActivity.class);
                            intent.putExtra("Folder_Name", Folder_Name);
                            intent.putExtra("Folder_Number", Folder_Number);
                            intent.putExtra("Task_Id", smartFolderTaskDetails_list.get(position).getTaskID());
                            intent.putExtra("Folder_Criteria_Id", Folder_Criteria_Id);
                            intent.putExtra("From", "progress");
                            intent.putExtra("Task_Name", smartFolderTaskDetails_list.get(position).getTaskName());
                            intent.putExtra("Task_Routing_Id", smartFolderTaskDetails_list.get(position).getRoutingId());
                            intent.putExtra("Task_Routing_SubId", smartFolderTaskDetails_list.get(position).getRoutingSubId());
                            intent.putExtra("Task_Rund_Id", smartFolderTaskDetails_list.get(position).getRunId());
                            startActivity(intent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                            finish();
                        }
                    }
                });

                // Opens a bottom sheet of attachment options for this row. On show, the peek
                // height is set to the sheet's full height so that it opens fully.
                myViewHolder3.list_item_img_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View sheetView = LayoutInflater.from(TaskList.this).inflate(R.layout.fragment_task_list_dialog, (ViewGroup) getWindow().getDecorView().getRootView(), false);
                        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(TaskList.this);
                        mBottomSheetDialog.setContentView(sheetView);
                        final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
                        mBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                mBehavior.setPeekHeight(sheetView.getHeight());
                            }
                        });
                        mBottomSheetDialog.show();

                        LinearLayout fragment_link_doc = sheetView.findViewById(R.id.fragment_task_list_link);
                        LinearLayout fragment_refer_doc = sheetView.findViewById(R.id.fragment_task_list_refer);
                        LinearLayout fragment_file_doc = sheetView.findViewById(R.id.fragment_task_list_file);

                        LinearLayout fragment_task_existing_link_document = sheetView.findViewById(R.id.fragment_task_existing_link_document);
                        LinearLayout fragment_task_existing_refer_document = sheetView.findViewById(R.id.fragment_task_existing_refer_document);
                        LinearLayout fragment_task_list_comment_attach = sheetView.findViewById(R.id.fragment_task_list_comment_attach);

                        // Saves the task context, then asks for the task's related documents; the
                        // answer continues in getTaskRelatedDocumentView.
                        fragment_task_list_comment_attach.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mBottomSheetDialog.dismiss();
                                existingAttachCustom.setGenoKey(smartFolderTaskDetails_list.get(position).getDocumentGenoKey());
                                existingAttachCustom.setFrom("Link");
                                existingAttachCustom.setOrderId(smartFolderTaskDetails_list.get(position).getProjectID());
                                existingAttachCustom.setRevisionNumber(smartFolderTaskDetails_list.get(position).getTaskRevisionNumber());
                                existingAttachCustom.setTaskId(smartFolderTaskDetails_list.get(position).getTaskID());
                                existingAttachCustom.setFolder_Criteria_Id(Folder_Criteria_Id);
                                existingAttachCustom.setFolderName(Folder_Name);
                                existingAttachCustom.setFolderNumber(Folder_Number);
                                existingAttachCustom.setDocument_Genealogy_Key(smartFolderTaskDetails_list.get(position).getDocumentGenoKey());
                                existingAttachCustom.setDocument_Genalogy_String(smartFolderTaskDetails_list.get(position).getDocumentGenealogy());
                                existingAttachCustom.setReserved_Document_Number(smartFolderTaskDetails_list.get(position).getReservedDocNumber());
                                existingAttachCustom.setTaskName(smartFolderTaskDetails_list.get(position).getTaskName());
                                if (smartFolderTaskDetails_list.get(position).getSheetNumber() != null) {
                                    existingAttachCustom.setSheetNumber(smartFolderTaskDetails_list.get(position).getSheetNumber());
                                }

                                editor = sharedpreferences.edit();
                                Gson gson = new Gson();
                                String json = gson.toJson(existingAttachCustom);
                                editor.putString("existingAttachCustom", json);
                                editor.apply();

                                if (commonService.checkConnection()) {
                                    TaskRelatedDocumentPresenter taskRelatedDocumentPresenter = new TaskRelatedDocumentPresenter(TaskList.this);
                                    taskRelatedDocumentPresenter.getTaskRelatedDocumentDetails("" + smartFolderTaskDetails_list.get(position).getTaskID());
                                    pd.show();
                                }
                            }
                        });

                        // Sets From to "Link", sets the existing_documt_document_list flag, saves
                        // the context and opens Search, finishing this screen.
                        fragment_task_existing_link_document.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                existingAttachCustom.setGenoKey(smartFolderTaskDetails_list.get(position).getDocumentGenoKey());
                                existingAttachCustom.setFrom("Link");
                                existingAttachCustom.setOrderId(smartFolderTaskDetails_list.get(position).getProjectID());
                                existingAttachCustom.setRevisionNumber(smartFolderTaskDetails_list.get(position).getTaskRevisionNumber());
                                existingAttachCustom.setTaskId(smartFolderTaskDetails_list.get(position).getTaskID());
                                existingAttachCustom.setFolder_Criteria_Id(Folder_Criteria_Id);
                                existingAttachCustom.setFolderName(Folder_Name);
                                existingAttachCustom.setFolderNumber(Folder_Number);
                                existingAttachCustom.setDocument_Genalogy_String(smartFolderTaskDetails_list.get(position).getDocumentGenealogy());
                                existingAttachCustom.setReserved_Document_Number(smartFolderTaskDetails_list.get(position).getReservedDocNumber());
                                existingAttachCustom.setTaskName(smartFolderTaskDetails_list.get(position).getTaskName());
                                existingAttachCustom.setDocument_Genealogy_Key(smartFolderTaskDetails_list.get(position).getDocumentGenoKey());
                                existingAttachCustom.setSheetNumber(smartFolderTaskDetails_list.get(position).getSheetNumber());

                                editor = sharedpreferences.edit();
                                editor.putBoolean("existing_documt_document_list", true);
                                Gson gson = new Gson();
                                String json = gson.toJson(existingAttachCustom);
                                editor.putString("existingAttachCustom", json);
                                editor.apply();

                                Intent intent = new Intent(TaskList.this, Search.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                finish();
                            }
                        });

                        // Same as the existing-link option, but with From set to "Refer".
                        fragment_task_existing_refer_document.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                existingAttachCustom.setGenoKey(smartFolderTaskDetails_list.get(position).getDocumentGenoKey());
                                existingAttachCustom.setFrom("Refer");
                                existingAttachCustom.setOrderId(smartFolderTaskDetails_list.get(position).getProjectID());
                                existingAttachCustom.setRevisionNumber(smartFolderTaskDetails_list.get(position).getTaskRevisionNumber());
                                existingAttachCustom.setTaskId(smartFolderTaskDetails_list.get(position).getTaskID());
                                existingAttachCustom.setFolder_Criteria_Id(Folder_Criteria_Id);
                                existingAttachCustom.setFolderName(Folder_Name);
                                existingAttachCustom.setFolderNumber(Folder_Number);
                                existingAttachCustom.setDocument_Genalogy_String(smartFolderTaskDetails_list.get(position).getDocumentGenealogy());
                                existingAttachCustom.setReserved_Document_Number(smartFolderTaskDetails_list.get(position).getReservedDocNumber());
                                existingAttachCustom.setTaskName(smartFolderTaskDetails_list.get(position).getTaskName());
                                existingAttachCustom.setDocument_Genealogy_Key(smartFolderTaskDetails_list.get(position).getDocumentGenoKey());
                                existingAttachCustom.setSheetNumber(smartFolderTaskDetails_list.get(position).getSheetNumber());

                                editor = sharedpreferences.edit();
                                editor.putBoolean("existing_documt_document_list", true);
                                Gson gson = new Gson();
                                String json = gson.toJson(existingAttachCustom);
                                editor.putString("existingAttachCustom", json);
                                editor.apply();

                                Intent intent = new Intent(TaskList.this, Search.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                finish();
                            }
                        });


                        // Saves the task id, revision and a one-entry STATUS property list with
                        // the English status name, then calls callDialog with "Link" and the
                        // document genealogy key.
                        fragment_link_doc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mBottomSheetDialog.dismiss();
                                editor = sharedpreferences.edit();
                                editor.putInt("NewTaskID", smartFolderTaskDetails_list.get(position).getTaskID());
                                editor.putInt("TaskRevisionNumber", smartFolderTaskDetails_list.get(position).getTaskRevisionNumber());

                                Gson gson = new Gson();
                                List<TaskProperty> list = new ArrayList<>();
                                TaskProperty property = new TaskProperty();
                                property.setFieldName("STATUS");
                                // Uses the same status codes as the list labels, but with fixed
                                // English names.
                                if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 0) {
                                    property.setDisplayValue("Unscheduled");
                                }
                                if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 1) {
                                    property.setDisplayValue("Scheduled");
                                }
                                if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 2) {
                                    property.setDisplayValue("Work In Progress");
                                }
                                if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 3) {
                                    property.setDisplayValue("Issued");
                                }
                                if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 4) {
                                    property.setDisplayValue("Completed");
                                }
                                list.add(property);
                                String json = gson.toJson(list);
                                editor.putString("TaskPrperties", json);
                                editor.apply();

                                editor.apply();
                                callDialog(smartFolderTaskDetails_list.get(position).getDocumentGenoKey(), "Link");
                            }
                        });

                        fragment_refer_doc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mBottomSheetDialog.dismiss();
                                editor = sharedpreferences.edit();
                                editor.putInt("NewTaskID", smartFolderTaskDetails_list.get(position).getTaskID());
                                editor.putInt("TaskRevisionNumber", smartFolderTaskDetails_list.get(position).getTaskRevisionNumber());

                                Gson gson = new Gson();
                                List<TaskProperty> list = new ArrayList<>();
                                TaskProperty property = new TaskProperty();
                                property.setFieldName("STATUS");
                                if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 0) {
                                    property.setDisplayValue("Unscheduled");
                                }
                                if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 1) {
                                    property.setDisplayValue("Scheduled");
                                }
                                if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 2) {
                                    property.setDisplayValue("Work In Progress");
                                }
                                if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 3) {
                                    property.setDisplayValue("Issued");
                                }
                                if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 4) {
                                    property.setDisplayValue("Completed");
                                }
                                list.add(property);
                                String json = gson.toJson(list);
                                editor.putString("TaskPrperties", json);
                                editor.apply();

                                editor.apply();
                                callDialog(smartFolderTaskDetails_list.get(position).getDocumentGenoKey(), "Refer");
                            }
                        });


                        // Same preparation as the link option, but "Document" makes callDialog run
                        // a security check instead of opening a chooser.
                        fragment_file_doc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mBottomSheetDialog.dismiss();
                                editor = sharedpreferences.edit();
                                editor.putInt("NewTaskID", smartFolderTaskDetails_list.get(position).getTaskID());
                                editor.putInt("TaskRevisionNumber", smartFolderTaskDetails_list.get(position).getTaskRevisionNumber());

                                Gson gson = new Gson();
                                List<TaskProperty> list = new ArrayList<>();
                                TaskProperty property = new TaskProperty();
                                property.setFieldName("STATUS");
                                if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 0) {
                                    property.setDisplayValue("Unscheduled");
                                }
                                if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 1) {
                                    property.setDisplayValue("Scheduled");
                                }
                                if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 2) {
                                    property.setDisplayValue("Work In Progress");
                                }
                                if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 3) {
                                    property.setDisplayValue("Issued");
                                }
                                if (Integer.parseInt(smartFolderTaskDetails_list.get(position).getTaskStatus()) == 4) {
                                    property.setDisplayValue("Completed");
                                }
                                list.add(property);
                                String json = gson.toJson(list);
                                editor.putString("TaskPrperties", json);
                                editor.apply();

                                editor.apply();
                                callDialog(smartFolderTaskDetails_list.get(position).getDocumentGenoKey(), "Document");
                            }
                        });
                    }
                });

                // Collects this row's progress data into an UpdateTaskCustom and requests the
                // task's basic details. taskBasicDetailsResponse receives the answer with the
                // "TaskList" tag and this position.
                myViewHolder3.list_item_img_manual.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pd.show();
                        smartFolderTaskPresenter = new SmartFolderTaskPresenter(TaskList.this);
                        // Missing values default to -1 for the progress type and rule set, and ""
                        // for quantities and unit. A rule set of -1 fails the "> 0" test in
                        // taskBasicDetailsResponse.
                        int progress = -1;
                        int ruleset = -1;
                        String quantity = "";
                        String forecast = "";
                        String remaining = "";
                        String cumulated = "";
                        String uom = "";

                        if (smartFolderTaskDetails_list.get(position).getProgressCapturedAs() != null) {
                            progress = smartFolderTaskDetails_list.get(position).getProgressCapturedAs();
                        }
                        if (smartFolderTaskDetails_list.get(position).getRuleSetID() != null) {
                            ruleset = smartFolderTaskDetails_list.get(position).getRuleSetID();
                        }
                        if (smartFolderTaskDetails_list.get(position).getBudgedtedQuantity() != null) {
                            quantity = "" + smartFolderTaskDetails_list.get(position).getBudgedtedQuantity();
                        }
                        if (smartFolderTaskDetails_list.get(position).getForcastQuantity() != null) {
                            forecast = "" + smartFolderTaskDetails_list.get(position).getForcastQuantity();
                        }
                        if (smartFolderTaskDetails_list.get(position).getRemainingQuantity() != null) {
                            remaining = "" + smartFolderTaskDetails_list.get(position).getRemainingQuantity();
                        }
                        if (smartFolderTaskDetails_list.get(position).getEarnedQuantity() != null) {
                            cumulated = "" + smartFolderTaskDetails_list.get(position).getEarnedQuantity();
                        }
                        if (smartFolderTaskDetails_list.get(position).getTaskUom() != null) {
                            uom = "" + smartFolderTaskDetails_list.get(position).getTaskUom();
                        }
                        UpdateTaskCustom updateTaskCustom = new UpdateTaskCustom();
                        updateTaskCustom.setTaskId(smartFolderTaskDetails_list.get(position).getTaskID());
                        updateTaskCustom.setTaskName(smartFolderTaskDetails_list.get(position).getTaskName());
                        updateTaskCustom.setBudgetedQuantity(quantity);
                        updateTaskCustom.setCumulatedQuantitiy(cumulated);
                        updateTaskCustom.setForecastQuantity(forecast);
                        updateTaskCustom.setProgress(progress);
                        updateTaskCustom.setRemainingQuantity(remaining);
                        updateTaskCustom.setRuleSetId(ruleset);
                        updateTaskCustom.setUom(uom);
                        updateTaskCustom.setFolderNumber(Folder_Number);
                        updateTaskCustom.setDecimalSize(smartFolderTaskDetails_list.get(position).getPercentageDecimalPrecision());
                        updateTaskCustom.setPercentCompleted(smartFolderTaskDetails_list.get(position).getTaskPercentageCompletion());
                        updateTaskCustom.setRevisionNumber(smartFolderTaskDetails_list.get(position).getTaskRevisionNumber());
                        updateTaskCustom.setRoutingId(smartFolderTaskDetails_list.get(position).getRoutingId());
                        updateTaskCustom.setRoutingSubId(smartFolderTaskDetails_list.get(position).getRoutingSubId());
                        updateTaskCustom.setRunId(smartFolderTaskDetails_list.get(position).getRunId());
                        updateTaskCustom.setFolderCriteria(Folder_Criteria_Id);

                        smartFolderTaskPresenter.getTaskBasicDetails("TaskList", updateTaskCustom, position);
                    }
                });

                myViewHolder3.circleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (myViewHolder3.letter.matches("[ \u2713 ]*")) {
                            String firstLetter = smartFolderTaskDetails_list.get(position).getTaskName().trim().substring(0, 1);
                            myViewHolder3.letter = firstLetter;
                            markState.put(position, false);
                            List_icon_rotate(myViewHolder3.circleImageView, 360f, 0f, myViewHolder3.task_list_linear_layout, 0, firstLetter, position);
                            selectionCount = selectionCount - 1;
                            // Removes the first selectList entry for this task. The match uses all
                            // routing and run ids when the criteria id is 10, and the task id
                            // alone otherwise. The entry is replaced by null, and the while loop
                            // then removes every null.
                            for (int i = 0; i < selectList.size(); i++) {
                                if (Folder_Criteria_Id == 10) {
                                    if (selectList.get(i).getTaskID().equals(smartFolderTaskDetails_list.get(position).getTaskID()) && selectList.get(i).getRoutingId().equals(smartFolderTaskDetails_list.get(position).getRoutingId())
                                            && selectList.get(i).getRoutingSubId().equals(smartFolderTaskDetails_list.get(position).getRoutingSubId()) && selectList.get(i).getRoutingSubType().equals(smartFolderTaskDetails_list.get(position).getRoutingSubType())
                                            && selectList.get(i).getRunId().equals(smartFolderTaskDetails_list.get(position).getRunId())) {
                                        selectList.remove(i);
                                        selectList.add(i, null);
                                        break;
                                    }
                                } else {
                                    if (selectList.get(i).getTaskID().equals(smartFolderTaskDetails_list.get(position).getTaskID())) {
                                        selectList.remove(i);
                                        selectList.add(i, null);
                                        break;
                                    }
                                }

                            }
                            while (selectList.remove(null)) {

                            }
                        } else {
                            List_icon_rotate(myViewHolder3.circleImageView, 0f, 360f, myViewHolder3.task_list_linear_layout, 1,
                                    getResources().getString(R.string.ic_tick), position);
                            markState.put(position, true);
                            myViewHolder3.letter = getResources().getString(R.string.ic_tick);
                            selectionCount = selectionCount + 1;
                            selectList.add(smartFolderTaskDetails_list.get(position));

                        }

                        // The first tick starts the action mode and later ticks retitle it. For
                        // example, three ticks give the title "3 " followed by
                        // Str_Actionbar_title. Unticking the last row finishes the mode.
                        if (selectionCount > 0) {
                            if (!(actionModeStatus)) {
                                actionMode = startActionMode(callback);
                                actionModeStatus = true;
                            }
                            actionMode.setTitle(selectionCount + " " + getResources().getString(R.string.Str_Actionbar_title));
                        } else {
                            // Finishing runs onDestroyActionMode, which clears selectList. The
                            // adapter is not redrawn there because selectionCount is already 0.
                            actionModeStatus = false;
                            actionMode.finish();
                        }
                    }

                });

                // Starts a workflow for this one task when online, using object type 1 and the
                // login and token read from preferences.
                myViewHolder3.list_item_img_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (commonService.checkConnection()) {
                            sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", 0);
                            String Login = sharedpreferences.getString("Login", null);
                            String Token = sharedpreferences.getString("Token", null);
                            ObjectInfoRequest objectInfoRequest = new ObjectInfoRequest();

                            List<SelectedObjects> selectedObjectsList = new ArrayList<>();
                            SelectedObjects selectedObjects = new SelectedObjects();
                            selectedObjects.setObjectId(smartFolderTaskDetails_list.get(position).getTaskID());
                            selectedObjects.setRoutingId(smartFolderTaskDetails_list.get(position).getRoutingId());
                            selectedObjects.setRoutingSubId(smartFolderTaskDetails_list.get(position).getRoutingSubId());
                            selectedObjects.setRunId(smartFolderTaskDetails_list.get(position).getRunId());
                            selectedObjectsList.add(selectedObjects);
                            objectInfoRequest.setObjectIds(selectedObjectsList);
                            objectInfoRequest.setObjectType(1);
                            objectInfoRequest.setLoginName(Login);
                            objectInfoRequest.setToken(Token);

                            commonService.startWorkflow(TaskList.this, objectInfoRequest, 1);
                        }
                    }
                });

            } catch (Exception e) {
                Log.d("e", e.toString());
            }
        }

        /**
         * Builds, but does not start, a 50 ms rotation of the expand arrow; callers start it. If
         * building fails, the method returns null.
         */
        private ObjectAnimator changeRotate(RelativeLayout btn_document_list_expand, float from, float to) {
            try {
                ObjectAnimator rotate = ObjectAnimator.ofFloat(btn_document_list_expand, "rotation", from, to);
                rotate.setDuration(50);
                rotate.setInterpolator(Utils.createInterpolator(8));
                return rotate;
            } catch (Exception e) {
                Log.d("e", e.toString());
                return null;
            }
        }


        /**
         * Flips the avatar on its Y axis for 500 ms. The background changes immediately: selected
         * when code is 1, otherwise following the row's expansion. The new avatar is drawn when
         * the flip ends, in the row's stored colour.
         */
        private void List_icon_rotate(final ImageView imageView, float start, float end, LinearLayout linearLayout, int code, final String letter, final int position) {
            try {
                ObjectAnimator flipAnimation = ObjectAnimator.ofFloat(imageView, "rotationY", start, end);
                flipAnimation.setDuration(500);
                flipAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                flipAnimation.start();
                if (code == 1) {
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    if (expandState.get(position)) {
                        linearLayout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                    } else {
                        linearLayout.setBackgroundColor(Color.WHITE);
                    }
                }

                // The listener is added right after start, and it still receives the end event 500
                // ms later.
                flipAnimation.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        TextDrawable drawable = TextDrawable
                                .builder()
                                .beginConfig()
                                .bold()
                                .toUpperCase()
                                .endConfig()
                                .buildRound(letter, Color.parseColor(colors.get(colorList.get(position))));
                        imageView.setImageDrawable(drawable);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }
                });
            } catch (Exception e) {
                Log.d("e", e.toString());
            }
        }

        @Override
        public int getItemCount() {
            // Requires the list to be set, which holds for every adapter attached in
            // taskViewResponse.
            return smartFolderTaskDetails_list.size();
        }
    }

    /**
     * Contextual bar shown while rows are ticked. It reuses the document list menu with download
     * hidden and bulk quantity shown, and locks the navigation drawer closed until the mode ends.
     */
    class MyActionModeCallbackTask implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            actionMode.getMenuInflater().inflate(R.menu.document_list_action_bar_menu, menu);
            menu.findItem(R.id.actionbar_download).setVisible(false);
            menu.findItem(R.id.actionbar_bulk_qty).setVisible(true);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            return true;
        }


        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returns false because the menu is not changed after creation.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            try {
                int itemId = item.getItemId();
                // Sends every ticked task to a workflow in one request, with one SelectedObjects
                // entry per task carrying its routing and run ids.
                if (itemId == R.id.actionbar_send) {
                    sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", 0);
                    String Login = sharedpreferences.getString("Login", null);
                    String Token = sharedpreferences.getString("Token", null);
                    ObjectInfoRequest objectInfoRequest = new ObjectInfoRequest();
                    List<SelectedObjects> selectedObjectsList = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        SelectedObjects selectedObjects = new SelectedObjects();
                        selectedObjects.setObjectId(selectList.get(i).getTaskID());
                        selectedObjects.setRoutingSubId(selectList.get(i).getRoutingSubId());
                        selectedObjects.setRoutingId(selectList.get(i).getRoutingId());
                        selectedObjects.setRunId(selectList.get(i).getRunId());
                        selectedObjectsList.add(selectedObjects);
                    }
                    objectInfoRequest.setObjectIds(selectedObjectsList);
                    objectInfoRequest.setObjectType(1);

                    objectInfoRequest.setLoginName(Login);
                    objectInfoRequest.setToken(Token);
                    commonService.startWorkflow(TaskList.this, objectInfoRequest, 1);
                } else if (itemId == R.id.actionbar_bulk_qty) {
                    selectListQuantityOnly.clear();
                    selectListQuantityCompletedTask.clear();
                    for (int i = 0; i < selectList.size(); i++) {
                        if (selectList.get(i).getTaskStatus().equalsIgnoreCase("4")) {
                            selectListQuantityCompletedTask.add(selectList.get(i));
                        }
                        if (selectList.get(i).getProgressCapturedAs() == 2) {
                            if (!selectList.get(i).getTaskStatus().equalsIgnoreCase("4")) {
                                selectListQuantityOnly.add(selectList.get(i));
                            }
                        }
                    }
                    if (selectListQuantityOnly.size() > 0) {
                        if (selectListQuantityOnly.size() < selectList.size()) {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(TaskList.this);
                            builder1.setTitle("Alert");
                            builder1.setMessage("Some of the selected tasks are not quantity type tasks or completed tasks. Do you want to continue with the incomplete quantity tasks?");
                            builder1.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder1.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent1 = new Intent(TaskList.this, BulkUpdateQuantity.class);
                                    intent1.putExtra("selectListTask", (Serializable) selectListQuantityOnly);
                                    intent1.putExtra("Folder_Name", Folder_Name);
                                    intent1.putExtra("Folder_Number", Folder_Number);
                                    intent1.putExtra("Folder_Criteria_id", Folder_Criteria_Id);
                                    startActivity(intent1);
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                    finish();
                                }
                            });
                            builder1.show();
                        } else if (selectListQuantityOnly.size() == selectList.size()) {
                            Intent intent1 = new Intent(TaskList.this, BulkUpdateQuantity.class);
                            intent1.putExtra("selectListTask", (Serializable) selectListQuantityOnly);
                            intent1.putExtra("Folder_Name", Folder_Name);
                            intent1.putExtra("Folder_Number", Folder_Number);
                            intent1.putExtra("Folder_Criteria_id", Folder_Criteria_Id);
                            startActivity(intent1);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                            finish();
                        }
                    } else if (selectListQuantityOnly.size() == 0) {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(TaskList.this);
                        builder1.setTitle("Alert");
                        builder1.setMessage("Operation failed. This operation is possible only for Quantity type tasks which are not in completed status.");
                        builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder1.show();
                    }
                }
            } catch (Exception e) {
                Log.d("e", e.toString());
            }
            return false;
        }

        /**
         * Runs on every finish, including when search is opened. It unlocks the drawer, redraws
         * ticked rows as unticked, and empties the selection count and list.
         */
        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            try {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                actionModeStatus = false;
                if (selectionCount != 0) {
                    taskListAdapter.clearSelections();
                }
                selectionCount = 0;
                selectList.clear();
            } catch (Exception e) {
                Log.d("e", e.toString());
            }
        }
    }

    /**
     * "Document" runs a security check on the task id just saved under NewTaskID, with the answer
     * going to getSecurityConfigurationView. Other destinations need a genealogy key other than -1
     * or 0. Without one, a failure dialog appears; with one, the related-link chooser opens.
     */
    public void callDialog(int genoKey, String destination) {
        try {
            if (destination.equalsIgnoreCase("Document")) {
                List<SelectedObjects> selectedObjects = new ArrayList<>();
                SelectedObjects selectedObject = new SelectedObjects();
                // Reads NewTaskID, which the sheet handler wrote with apply just before. apply
                // updates the in-memory preferences at once, so this read sees the new id.
                selectedObject.setObjectId(sharedpreferences.getInt("NewTaskID", -1));
                selectedObjects.add(selectedObject);
                CommonServicePresenter commonServicePresenter = new CommonServicePresenter(TaskList.this);
                commonServicePresenter.getSecurityConfiguration(selectedObjects, 1, 16, destination);
                pd.show();
            } else {
                if (genoKey == -1 || genoKey == 0) {
                    CommonDialog commonDialog = new CommonDialog(TaskList.this, getString(R.string.Str_Document_Addition_Failed_Task));
                    commonDialog.show();

                } else {
                    ChooserDialogRelatedLink cdd = new ChooserDialogRelatedLink(this, destination);
                    cdd.show();
                    cdd.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                        @Override
                        public void relatedItemDialogValue(String source, String destination) {
                            editor = sharedpreferences.edit();
                            editor.putString("Related Destination", destination);
                            editor.apply();
                            AttachType = "Related Item Task List";
                            permissionStart(source, destination);
                        }

                        @Override
                        public void relatedItemDialogError(String error) {

                        }
                    });
                }
            }

        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Requests storage and camera permissions through Dexter. When both are granted, it opens a
     * ChooserDialog for the given type: "Device" launches the file picker, and any other value is
     * shown as a toast. If any permission is permanently denied, the settings dialog is offered
     * instead.
     */
    public void permissionStart(final String type) {

        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            ChooserDialog cdd = new ChooserDialog((Activity) TaskList.this, type);
                            cdd.setChooserDialogListener(new ChooserDialogListener() {
                                @Override
                                public void userSelectedAValue(String value) {

                                    if (value.equals("Device")) {
                                        showChooser();
                                        // AttachType is assigned after the picker is launched,
                                        // which still comes before onActivityResult reads it.
                                        AttachType = type;
                                    } else {
                                        commonService.showToast(value, TaskList.this);
                                    }
                                }
                            });
                            cdd.show();
                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            // permission is denied permanently, navigate user to app settings
                            commonService.showSettingsDialog((Activity) TaskList.this);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Log.d("Error", "Error occurred!");
            }
        }).onSameThread().check();
    }

    /**
     * After both permissions are granted, "device" opens the file picker and "camera" opens
     * SmartCameraPage with the current AttachType and finishes this screen. Both tests use
     * case-sensitive equals. The permanent-denial check runs separately from the grant check.
     */
    public void permissionStart(final String source, final String destination) {

        try{
            Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // check if all permissions are granted
                            if (report.areAllPermissionsGranted()) {
                                if (source.equals("device")) {
                                    showChooser();
                                }

                                if (source.equals("camera")) {

                                    sharedpreferences = getSharedPreferences(mypreference,
                                            Context.MODE_PRIVATE);
                                    editor = sharedpreferences.edit();
                                    editor.putInt("Camera_Id", 0);
                                    editor.apply();
                                    Intent intent = new Intent(TaskList.this, SmartCameraPage.class);
                                    intent.putExtra("Type_Of_Attachment", AttachType);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                            // check for permanent denial of any permission
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                // permission is denied permanently, navigate user to app settings
                                commonService.showSettingsDialog(TaskList.this);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).withErrorListener(new PermissionRequestErrorListener() {
                @Override
                public void onError(DexterError error) {
                    Log.d("Error", "Error occurred!");
                }
            }).onSameThread().check();
        }catch (Exception e){
            Log.d("e",e.toString());
        }

    }

    /**
     * Asks for a single local, openable document of any type. If no app can handle the request,
     * the exception is swallowed and nothing happens.
     */
    public void showChooser() {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        try {
                            Uri uri = data.getData();
                            Log.d("Error", "Uri = " + uri.toString());
                            try {
                                String path = FileUtils.getPath(this, uri).replaceAll("\\p{C}", "/");
                                MimeTypeMap mime = MimeTypeMap.getSingleton();
                                // A path with no dot makes substring(-1) throw, and an unknown
                                // extension leaves type null. Both end in the "File select error"
                                // log with nothing uploaded.
                                String fileName = path.substring(path.lastIndexOf("."));
                                String extensionLastRemoved = fileName.substring(1, fileName.length());
                                String type = mime.getMimeTypeFromExtension(extensionLastRemoved.toLowerCase());
                                Log.d("type", "" + type);
                                if (type.toLowerCase().startsWith("image")) {
                                    Intent intent = new Intent(TaskList.this, PhotoEditing.class);
                                    intent.putExtra("image_url", path);
                                    intent.putExtra("image_from", "DocumentList");
                                    intent.putExtra("Type_Of_Attachment", AttachType);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                    finish();
                                } else {
                                    commonService.uploadDocument(TaskList.this, path, AttachType);
                                }

                            } catch (Exception e) {
                                Log.d("Error", "File select error");
                            }
                        } catch (Exception e) {
                            Log.d("e", e.toString());
                        }

                    }

                }
        }
        // The superclass sees every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
