/*
 * Shows one folder's correspondence as a paged, searchable list in which rows can be
 * multi-selected through a contextual action bar. onCreate reads the folder extras and asks
 * DocumentListPresenter for page 1. The presenter answers through the CorrespondenceListView
 * callbacks: correspondenceListView replaces the adapter, and correspondenceListViewLoad appends
 * the later pages that the scroll listener requests through performPagination. A submitted search
 * sets filterStatus, so later pages reuse the same LIKE filter built from submittedSearchText, and
 * the back and clear buttons reload the unfiltered list when changed is 1. The floating button
 * starts a chain of presenter calls (rule criteria, security check, default genealogy, genealogy
 * picker) that ends by opening CorrespondencePage with a genealogy key, while selection state is
 * shared by selectList, selectionCount and the adapter's markState.
 */
package com.app.wrench.smartprojectBeta2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.app.wrench.smartprojectBeta2.Enumeratorhandler.EnumeratorValues;
import com.app.wrench.smartprojectBeta2.holder.SearchTreeItemHolder;
import com.app.wrench.smartprojectBeta2.interfaces.GenealogyDialogListener;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentListResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.GetWrenchTypeCorrespondenceGenealogyDetails;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Security.SecurityResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderRuleCriteriaMappingValuesResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.SmartFolderRuleCriterion;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenealogyListResponse;
import com.app.wrench.smartprojectBeta2.presenter.AdvancedSearchPresenter;
import com.app.wrench.smartprojectBeta2.presenter.CommonServicePresenter;
import com.app.wrench.smartprojectBeta2.presenter.DocumentListPresenter;
import com.app.wrench.smartprojectBeta2.presenter.DocumentTreePresenter;
import com.app.wrench.smartprojectBeta2.presenter.SecurityPresenter;
import com.app.wrench.smartprojectBeta2.view.CorrespondenceListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.unnamed.b.atv.model.TreeNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Activity acting as the CorrespondenceListView for several presenters; commonService, pd and
 * mDrawerLayout are inherited fields, and pd is shown before each request and dismissed at the
 * start of every response or error callback.
 */
public class CorrespondenceList extends BaseActivityNavigation implements View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener, CorrespondenceListView {

    RecyclerView correspondence_list_recyclerview;
    LinearLayout linear_activity_correspondence_list;
    LinearLayout linear_search_bar;
    TextView correspondence_list_text_view_1;
    /**
     * Holds the most recent page list received; after a full load it is the same list object the
     * adapter wraps, so appended pages also land in it.
     */
    List<SmartFolderDocDetails> data;
    CorrespondenceListAdapter correspondenceListAdapter;
    RelativeLayout correspondence_list_relative;
    DocumentListPresenter documentListPresenter;
    ProgressBar progressBar;
    LinearLayoutManager layoutManager;
    ImageView linear_correspondence_list_img_search;
    ImageView searchbar_back_button;
    ImageView searchbar_clear_button;
    EditText searchbar_edit_text;
    MyActionModeCallback callback;
    ActionMode actionMode;
    /**
     * Rows selected through their icons, in tap order; a deselect removes the entry whose docId
     * matches the tapped row.
     */
    List<SmartFolderDocDetails> selectList;
    FloatingActionButton fab_correspondence_list;
    Snackbar snackbar = null;
    TextView textViewSnackBar = null;
    /**
     * Read from the "Folder_Number" extra with -1 as the default, and sent to the presenter as a
     * string on every list request.
     */
    Integer Folder_Number;
    String Folder_Name;
    int pos;
    /**
     * Read from the "Folder_Criteria_id" extra with -1 as the default; it decides which action-bar
     * items are visible and, when it is 3, that rows show no date.
     */
    Integer Folder_Criteria_Id;
    /**
     * 1-based page index, raised before each pagination request and lowered again by the
     * load-error callback, so the next attempt asks for the same page.
     */
    int pageNum = 1;
    int pageSize = 20;
    List<String> colors;
    /**
     * Item count recorded when the last appended page was seen; the scroll listener clears
     * isloading only once the count grows past it.
     */
    private int previous_total = 0;
    /**
     * Set when a page request is sent and cleared when a page arrives; while it is true, every
     * onScrolled call with the progress bar hidden requests a page, whatever the scroll direction.
     */
    boolean networkScrolled = false;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    /**
     * Starts true, so the first threshold check waits until the item count has grown past
     * previous_total.
     */
    private boolean isloading = true;
    /**
     * Number of rows still to come below the first visible one at which the next page is
     * requested; with pageSize 20 the next page is asked for about one page ahead of the end.
     */
    private int view_threshold = 20;/*Buffer load*/
    /**
     * Becomes 1 after a search request, so that back and clear reload the unfiltered list only
     * when a search actually replaced it.
     */
    int changed = 0;
    /**
     * 0 for the plain folder list and 1 while a search is active; performPagination picks the
     * query by this value.
     */
    int filterStatus = 0;
    /**
     * Number of rows currently ticked; it drives the action-mode title and decides when the mode
     * is finished.
     */
    int selectionCount = 0;
    AdvancedSearchPresenter advancedSearchPresenter;
    /**
     * True while an action mode started from an icon tap is open, so further taps only update the
     * title instead of starting a second mode.
     */
    Boolean actionModeStatus = false;
    /**
     * Genealogy key handed to CorrespondencePage once its security check passes; it comes from a
     * rule criterion or from the default genealogy.
     */
    int globalGenealogyKey = 1;
    /**
     * Records where globalGenealogyKey came from ("RuleCriteria" or "Default Settings Genealogy"),
     * so that a failed security check can fall back to the next source in the chain.
     */
    String lastGenealogyPermissionChecked = "";
    /**
     * Text as it was when the search was submitted; pagination uses it rather than the live edit
     * text, so editing without submitting does not change the query used for later pages.
     */
    String submittedSearchText = "";
    private static final String TAG = "CorrespondenceList";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correspondence_list);

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // When the activity is started without extras, the three folder fields keep their
            // initial values.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                Folder_Number = extras.getInt("Folder_Number", -1);
                Folder_Name = extras.getString("Folder_Name", null);
                Folder_Criteria_Id = extras.getInt("Folder_Criteria_id", -1);
            }

            correspondence_list_recyclerview = (RecyclerView) findViewById(R.id.correspondence_list_recyclerview);
            linear_activity_correspondence_list = (LinearLayout) findViewById(R.id.linear_activity_correspondence_list);
            linear_search_bar = (LinearLayout) findViewById(R.id.linear_search_bar);
            linear_correspondence_list_img_search = (ImageView) findViewById(R.id.linear_correspondence_list_img_search);
            correspondence_list_text_view_1 = (TextView) findViewById(R.id.correspondence_list_text_view_1);
            correspondence_list_relative = (RelativeLayout) findViewById(R.id.correspondence_list_relative);
            searchbar_back_button = (ImageView) findViewById(R.id.searchbar_back_button);
            searchbar_clear_button = (ImageView) findViewById(R.id.searchbar_clear_button);
            searchbar_edit_text = (EditText) findViewById(R.id.searchbar_edit_text);
            linear_activity_correspondence_list.setOnClickListener(this);
            correspondence_list_text_view_1.setText(Folder_Name);
            progressBar = findViewById(R.id.progressBar);
            fab_correspondence_list = findViewById(R.id.fab_correspondence_list);
            // Color strings later passed to Color.parseColor; colorList stores indexes from 0 to
            // 10 into this list, so the array resource needs at least 11 entries.
            colors = Arrays.asList(getResources().getStringArray(R.array.colorsList));
            // Kept in a field because the scroll listener reads child count, item count and first
            // visible position from it.
            layoutManager = new LinearLayoutManager(getApplicationContext());
            correspondence_list_recyclerview.setLayoutManager(layoutManager);
            // Created here, before any listener can fire, because the search handler and the icon
            // taps both use it.
            selectList = new ArrayList<>();
            callback = new MyActionModeCallback();
            searchbar_back_button.setOnClickListener(this);
            searchbar_clear_button.setOnClickListener(this);
            searchbar_edit_text.setOnClickListener(this);
            linear_correspondence_list_img_search.setOnClickListener(this);
            fab_correspondence_list.setOnClickListener(this);


            // The first page is requested only when connected; 0 in the fifth argument is used for
            // full loads, while performPagination passes 1 in the same position for appended
            // pages.
            if (commonService.checkConnection()) {
                documentListPresenter = new DocumentListPresenter(this);
                documentListPresenter.addDocumentList(Folder_Number + "", Folder_Criteria_Id, pageNum, pageSize, 0, "");
                pd.show();
            }

            // Worked example with pageSize 20 and view_threshold 20: after page 1 arrives,
            // totalItemCount is 20 and previous_total is 0, so isloading becomes false and
            // previous_total becomes 20; with 8 rows visible from position 0, 20 - 8 = 12 is at
            // most 0 + 20, so the first downward scroll requests page 2.
            correspondence_list_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (commonService.checkConnection()) {
                        visibleItemCount = layoutManager.getChildCount();/*Number of view created*/
                        totalItemCount = layoutManager.getItemCount();/*Number of items in array*/
                        pastVisibleItems = layoutManager.findFirstVisibleItemPosition();/*Returns the adapter position of the first visible view*/

                        // A visible progress bar means a page request is still in flight, so no
                        // new request is made until a load callback hides it.
                        if ((progressBar.getVisibility() != View.VISIBLE) && ((dy > 0) || networkScrolled)) {
                            if (isloading) {
                                if (totalItemCount > previous_total) {
                                    isloading = false;
                                    previous_total = totalItemCount;
                                }
                            }
                            // networkScrolled is set before the request and isloading is set again
                            // after it, so the next request has to wait until the item count grows
                            // beyond previous_total or a load callback clears networkScrolled.
                            if ((!isloading && (totalItemCount - visibleItemCount) <= (pastVisibleItems + view_threshold)) || networkScrolled) {
                                networkScrolled = true;
                                pageNum = pageNum + 1;
                                performPagination();
                                isloading = true;
                            }
                        }
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });


            // Only the clear button's visibility follows the text; INVISIBLE keeps its space in
            // the search bar so the layout does not shift.
            searchbar_edit_text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (searchbar_edit_text.getText().toString().length() > 0) {
                        searchbar_clear_button.setVisibility(View.VISIBLE);
                    } else {
                        searchbar_clear_button.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // An empty field shows a toast for any editor action; otherwise only the search action
            // with a connection runs a query, and true is returned in every case, so the keyboard
            // action counts as handled.
            searchbar_edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    String finalStringValue = "";
                    if (searchbar_edit_text.getText().toString().equalsIgnoreCase("")) {
                        commonService.showToast(getString(R.string.Str_Enter_Valid_Data), CorrespondenceList.this);
                    } else {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH && (commonService.checkConnection())) {
                            // Selections belong to the list about to be replaced, so they are
                            // dropped and any open action mode is finished first.
                            actionModeStatus = false;
                            selectionCount = 0;
                            selectList.clear();
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                            // Paging restarts at page 1 with a fresh previous_total, so the scroll
                            // listener measures the filtered list from its beginning.
                            filterStatus = 1;
                            pageNum = 1;
                            pageSize = 20;
                            previous_total = 0;
                            if (!searchbar_edit_text.getText().toString().equals("")) {
                                selectList.clear();
                                // Removes the no-data view left by an earlier empty result, which
                                // correspondenceListView gave the id 10001, so it cannot cover the
                                // new rows.
                                ScrollView myScrollView=(ScrollView)findViewById(10001);
                                if(myScrollView!=null){
                                    correspondence_list_relative.removeViewInLayout(myScrollView);
                                }
                                // quotes are doubled so the search text stays inside the SQL literal
                                submittedSearchText = searchbar_edit_text.getText().toString();
                                String searchText = submittedSearchText.replace("'", "''");
                                // Matches rows whose sender or subject contains the text; for
                                // example, typing O'Neil yields LIKE '%O''Neil%' on both columns.
                                finalStringValue = "((DOC_CORRESPONDENCE.MAIL_FROM  LIKE '%" + searchText + "%') OR  (DOC_CORRESPONDENCE.MAIL_SUBJECT  LIKE '%" + searchText + "%')  ) ";
                                // The presenter is still null if onCreate ran without a
                                // connection, so it is created on first use here.
                                if (documentListPresenter == null) {
                                    documentListPresenter = new DocumentListPresenter(CorrespondenceList.this);
                                }
                                documentListPresenter.addDocumentList(String.valueOf(Folder_Number), Folder_Criteria_Id, pageNum, pageSize, 0, finalStringValue);
                                pd.show();
                                changed = 1;
                            }
                        }
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.getMessage());
        }
    }

    /**
     * Sends the request for pageNum in whichever mode filterStatus selects, always with 1 as the
     * fifth argument; the progress bar shown here blocks the scroll listener until
     * correspondenceListViewLoad or the load-error callback hides it.
     */
    private void performPagination() {
        try {
            String finalStringValue;
            if (commonService.checkConnection()) {
                progressBar.setVisibility(View.VISIBLE);
                if (filterStatus == 0) {
                    documentListPresenter.addDocumentList(Folder_Number + "", Folder_Criteria_Id, pageNum, pageSize, 1, "");
                }
                if (filterStatus == 1) {
                    // quotes are doubled so the search text stays inside the SQL literal
                    String searchText = submittedSearchText.replace("'", "''");
                    // Rebuilds the same filter the search handler sent, from the submitted text,
                    // so that every page of a search uses one query.
                    finalStringValue = "((DOC_CORRESPONDENCE.MAIL_FROM  LIKE '%" + searchText + "%') OR  (DOC_CORRESPONDENCE.MAIL_SUBJECT  LIKE '%" + searchText + "%')  ) ";
                    documentListPresenter.addDocumentList(Folder_Number + "", Folder_Criteria_Id, pageNum, pageSize, 1, finalStringValue);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "performPagination: " + e.getMessage());
        }
    }

    /**
     * Opens DocumentTree with IsDoc set to the correspondence object type and a reverse
     * transition, and only then lets the default back handling finish this screen.
     */
    @Override
    public void onBackPressed() {
        try {
            Intent intent = new Intent(this, DocumentTree.class);
            intent.putExtra("IsDoc", EnumeratorValues.ObjectType.CORRESPONDENCE.getObjectType());
            startActivity(intent);
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
        } catch (Exception e) {
            Log.e(TAG, "onBackPressed: " + e.getMessage());
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Starts the genealogy chain: the rule-criteria response decides whether a rule
            // supplies the genealogy key or whether the default genealogy is fetched instead.
            case R.id.fab_correspondence_list:
                if (commonService.checkConnection()) {
                    new CommonServicePresenter(this).addSmartFolderRuleCriteriaPre(this, "", 0);
                    pd.show();
                }
                break;
            // Tapping the title area swaps it for the search bar and raises the keyboard; unlike
            // the search icon, this path does not check the connection.
            case R.id.linear_activity_correspondence_list:
                linear_activity_correspondence_list.setVisibility(View.GONE);
                linear_search_bar.setVisibility(View.VISIBLE);
                searchbar_edit_text.setFocusable(true);
                searchbar_edit_text.requestFocus();
                InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchbar_edit_text, InputMethodManager.SHOW_IMPLICIT);
                Log.d(TAG, "onClick: ");
                if (actionMode != null) {
                    actionMode.finish();
                }
                break;
            case R.id.linear_correspondence_list_img_search:
                if (commonService.checkConnection()) {
                    linear_activity_correspondence_list.setVisibility(View.GONE);
                    linear_search_bar.setVisibility(View.VISIBLE);
                    searchbar_edit_text.setFocusable(true);
                    searchbar_edit_text.requestFocus();
                    InputMethodManager imm1 = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                    imm1.showSoftInput(searchbar_edit_text, InputMethodManager.SHOW_IMPLICIT);
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                }
                break;
            // Hides the keyboard, clears the text, brings back the title bar and leaves search
            // mode; the list is reloaded only if a search had replaced it.
            case R.id.searchbar_back_button:
                if (commonService.checkConnection()) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(searchbar_back_button.getWindowToken(), 0);
                    searchbar_edit_text.setText("");
                    linear_search_bar.setVisibility(View.GONE);
                    linear_activity_correspondence_list.setVisibility(View.VISIBLE);
                    filterStatus = 0;
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    if (changed == 1) {
                        if (commonService.checkConnection()) {
                            ScrollView myScrollView=(ScrollView)findViewById(10001);
                            if(myScrollView!=null)
                            {
                                correspondence_list_relative.removeViewInLayout(myScrollView);
                            }
                            pageNum = 1;
                            pageSize = 20;
                            previous_total = 0;
                            // A fresh presenter is created here, while the clear button reuses the
                            // existing one.
                            documentListPresenter = new DocumentListPresenter(this);
                            documentListPresenter.addDocumentList(Folder_Number + "", Folder_Criteria_Id, pageNum, pageSize, 0, "");
                            pd.show();
                            changed = 0;
                        }
                    }
                }
                break;
            // Same reset as the back button, except that the search bar stays open for another
            // query.
            case R.id.searchbar_clear_button:
                if (commonService.checkConnection()) {
                    searchbar_edit_text.setText("");
                    // Also set here directly, although the TextWatcher hides the button again when
                    // setText empties the field.
                    searchbar_clear_button.setVisibility(View.INVISIBLE);
                    filterStatus = 0;
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    if (changed == 1) {
                        if (commonService.checkConnection()) {
                            ScrollView myScrollView=(ScrollView)findViewById(10001);
                            if(myScrollView!=null)
                            {
                                correspondence_list_relative.removeViewInLayout(myScrollView);
                            }
                            pageNum = 1;
                            pageSize = 20;
                            previous_total = 0;
                            documentListPresenter.addDocumentList(String.valueOf(Folder_Number), Folder_Criteria_Id, pageNum, pageSize, 0, "");
                            pd.show();
                            changed = 0;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Called with the new connectivity state; the whole reaction lives in showSnack.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * A disconnect shows an indefinite snackbar anchored to the floating button; a reconnect
     * reuses that same snackbar, recolours its text and dismisses it after one second from a
     * background thread. If no disconnect snackbar was ever created, a reconnect shows nothing.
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
                snackbar = Snackbar.make(findViewById(R.id.fab_correspondence_list), message, Snackbar.LENGTH_INDEFINITE);
                View sbView = snackbar.getView();
                // The text view is kept in a field so the reconnect branch can change its colour
                // without looking it up again.
                textViewSnackBar = sbView.findViewById(R.id.snackbar_text);
                textViewSnackBar.setTextColor(color);
                snackbar.show();
            } else {
                if (snackbar != null) {
                    snackbar.setText(message);
                    textViewSnackBar.setTextColor(color);
                    new Thread() {
                        public void run() {
                            try {
                                sleep(1000);
                                snackbar.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "showSnack: " + e.getMessage());
        }


    }

    /**
     * Handles a full load, either the first page or a new search or reset; the body runs only when
     * showError returns true for the response's error message.
     */
    @Override
    public void correspondenceListView(DocumentListResponse documentListResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(documentListResponse.getErrorMsg(), CorrespondenceList.this)) {
                // An empty result empties the old adapter's list, shows a generated no-data view
                // and detaches the adapter from the RecyclerView.
                if (documentListResponse.getSmartFolderDocDetails().size() == 0) {
                    if (correspondenceListAdapter != null && correspondenceListAdapter.smartFolderDocDetailsList != null) {
                        correspondenceListAdapter.smartFolderDocDetailsList.clear();
                    }
                    ScrollView SCVNoDataProjectEntries = new ScrollView(CorrespondenceList.this);
                    SCVNoDataProjectEntries.setBackgroundColor(Color.TRANSPARENT);
                    SCVNoDataProjectEntries.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    // The ScrollView and its inner layout both get 10001; findViewById checks a
                    // view before its children, so the lookups elsewhere return the ScrollView
                    // that the casts expect.
                    SCVNoDataProjectEntries.setId(10001);
                    LinearLayout linlaHeaderProgress = new LinearLayout(CorrespondenceList.this);
                    linlaHeaderProgress.setOrientation(LinearLayout.VERTICAL);
                    linlaHeaderProgress.setId(10001);
                    ImageView imageView = new ImageView(CorrespondenceList.this);
                    TextView textView = new TextView(CorrespondenceList.this);
                    textView.setText(getString(R.string.Str_Currently_No_Correspondence_Are_Available));
                    textView.setTextColor(getResources().getColor(R.color.text_color_label));
                    textView.setTypeface(Typeface.SANS_SERIF);
                    textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);

                    // When getScreenSizes reports more than 8, the image is scaled to 700 by 700
                    // pixels and the text is 24sp; otherwise the drawable is used at its own size
                    // with 20sp text and wrap_content height.
                    if (commonService.getScreenSizes() > 8) {
                        Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.no_data_found)).getBitmap();
                        imageView.setImageDrawable(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b, 700, 700, true)));
                        textView.setTextSize(24);
                        LinearLayout.LayoutParams hp =
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        linlaHeaderProgress.addView(imageView, hp);
                        linlaHeaderProgress.addView(textView, hp);
                        // hp is the same object held by both the image and the text, so margins
                        // set after addView still apply to both at the next layout pass.
                        hp.setMargins(0, 50, 0, 50);
                        linlaHeaderProgress.setGravity(Gravity.CENTER);
                        SCVNoDataProjectEntries.addView(linlaHeaderProgress, hp);
                    } else {
                        imageView.setImageResource(R.drawable.no_data_found);
                        textView.setTextSize(20);
                        LinearLayout.LayoutParams hp =
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        linlaHeaderProgress.addView(imageView, hp);
                        linlaHeaderProgress.addView(textView, hp);
                        hp.setMargins(0, 50, 0, 50);
                        linlaHeaderProgress.setGravity(Gravity.CENTER);
                        SCVNoDataProjectEntries.addView(linlaHeaderProgress, hp);
                    }
                    correspondence_list_relative.addView(SCVNoDataProjectEntries);
                    correspondence_list_recyclerview.setAdapter(null);
                } else {
                    // The old adapter's list is emptied, then a new adapter wraps the response
                    // list itself, which is also what data now refers to.
                    if (correspondenceListAdapter != null && correspondenceListAdapter.smartFolderDocDetailsList != null) {
                        correspondenceListAdapter.smartFolderDocDetailsList.clear();
                    }
                    data = new ArrayList<>();
                    data = documentListResponse.getSmartFolderDocDetails();
                    correspondenceListAdapter = new CorrespondenceListAdapter(data);
                    correspondence_list_recyclerview.setAdapter(correspondenceListAdapter);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "correspondenceListView: " + e.getMessage());
        }
    }

    @Override
    public void correspondenceListViewError(String valies) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "correspondenceListViewError: " + e.getMessage());
        }
    }

    /**
     * Appends one page. Clearing networkScrolled returns the scroll listener to the threshold
     * rule. An empty page adds no rows, so the item count never passes previous_total, isloading
     * stays true and no further page is requested by scrolling.
     */
    @Override
    public void correspondenceListViewLoad(DocumentListResponse documentListResponse) {
        try {
            pd.dismiss();
            networkScrolled = false;
            if (documentListResponse.getSmartFolderDocDetails().size() != 0) {
                data = documentListResponse.getSmartFolderDocDetails();
                correspondenceListAdapter.addCorrespondenceList(data);
            }
            // Hiding the progress bar is what allows the scroll listener to request again.
            progressBar.setVisibility(View.GONE);
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "correspondenceListViewLoad: " + e.getMessage());
        }
    }

    /**
     * Lowers pageNum so the failed page number is reused; networkScrolled stays true, so the next
     * onScrolled call, in any direction, requests that page again.
     */
    @Override
    public void correspondenceListViewViewLoadError(String valies) {
        try {
            pd.dismiss();
            progressBar.setVisibility(View.GONE);
            pageNum = pageNum - 1;
        } catch (Exception e) {
            Log.d(TAG, "correspondenceListViewViewLoadError: " + e.getMessage());
        }
    }

    /**
     * A null or empty genealogy list shows a toast; otherwise a dialog lists the genealogies, and
     * picking one opens CorrespondencePage with that id and finishes this screen.
     */
    @Override
    public void getGenealogyCorrespondenceList(GenealogyListResponse genealogyListResponse) {
        try {
            pd.dismiss();

            if (commonService.showError(genealogyListResponse.getErrorMsg(), CorrespondenceList.this)) {
                if (genealogyListResponse.getGenealogyLists() == null) {
                    commonService.showToast(getString(R.string.Str_Correspondence_Genealogy_Is_Not_Available), this);
                } else {
                    if (genealogyListResponse.getGenealogyLists().size() == 0) {
                        commonService.showToast(getString(R.string.Str_Correspondence_Genealogy_Is_Not_Available), this);
                    } else {
                        final GenealogyDialog genealogyDialog = new GenealogyDialog(CorrespondenceList.this, genealogyListResponse.getGenealogyLists(), getString(R.string.Str_Correspondence_Genealogy), 0, "Correspondence");
                        genealogyDialog.show();
                        genealogyDialog.setGenealogyDialogListener(new GenealogyDialogListener() {
                            @Override
                            public void genealogValueSelected(int id, String value, String parent) {
                                Log.d("ggg", "id: " + id
                                        + " \t value: " + value
                                        + " \t value2: " + parent);

                                Intent intent = new Intent(CorrespondenceList.this, CorrespondencePage.class);
                                intent.putExtra("From", "CorrespondenceList");
                                intent.putExtra("GenealogyKey", id);
                                startActivity(intent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                finish();
                            }

                            @Override
                            public void genealogyValueSelectedCancel() {

                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getGenealogyCorrespondenceLisr: " + e.getMessage());
        }
    }

    @Override
    public void getGenealogyCorrespondenceListError(String error) {
        try{pd.dismiss();}catch (Exception e){Log.d(TAG, "getGenealogyCorrespondenceListError: "+e.getMessage());}
    }

    /**
     * Child genealogy results are not used here; the callback only dismisses the progress dialog.
     */
    @Override
    public void getGenealogyCorrespondenceListChild(GenealogyListResponse genealogyListResponse, SearchTreeItemHolder.IconTreeItem2 value, TreeNode treeNode) {
        try{pd.dismiss();}catch (Exception e){Log.d(TAG, "getGenealogyCorrespondenceList: "+e.getMessage());}
    }

    @Override
    public void getGenealogyCorrespondenceListErrorChild(String value) {
        try{pd.dismiss();}catch (Exception e){Log.d(TAG, "getGenealogyCorrespondenceListErrorChild: d"+e.getMessage());}

    }

    /**
     * Counts the criteria whose field name is GEN_STR_DISP_STYLE_CODE. Exactly one match means its
     * internal value becomes the key and is security-checked; a null list, no match or several
     * matches (for example two) fall back to asking for the default genealogy.
     */
    @Override
    public void getSmartFolderRuleCriteriaResponse(GetSmartFolderRuleCriteriaMappingValuesResponse getSmartFolderRuleCriteriaMappingValuesResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(getSmartFolderRuleCriteriaMappingValuesResponse.getErrorMsg(), CorrespondenceList.this)) {
                if (getSmartFolderRuleCriteriaMappingValuesResponse.getSmartFolderRuleCriteria() == null) {
                    DocumentTreePresenter documentTreePresenter = new DocumentTreePresenter(this);
                    documentTreePresenter.getWrenchTypeCorrespondenceGenealogy();
                    pd.show();
                } else {
                    int geneologyCountz = 0;
                    for (int i = 0; i < getSmartFolderRuleCriteriaMappingValuesResponse.getSmartFolderRuleCriteria().size(); i++) {
                        if (getSmartFolderRuleCriteriaMappingValuesResponse.getSmartFolderRuleCriteria().get(i).getCriteriaFieldName().equals("GEN_STR_DISP_STYLE_CODE")) {
                            geneologyCountz++;
                        }
                    }
                    if ((geneologyCountz == 0) || (geneologyCountz > 1)) {
                        DocumentTreePresenter documentTreePresenter = new DocumentTreePresenter(this);
                        documentTreePresenter.getWrenchTypeCorrespondenceGenealogy();
                        pd.show();
                    } else {
                        for (int j = 0; j < getSmartFolderRuleCriteriaMappingValuesResponse.getSmartFolderRuleCriteria().size(); j++) {
                            if (getSmartFolderRuleCriteriaMappingValuesResponse.getSmartFolderRuleCriteria().get(j).getCriteriaFieldName().equals("GEN_STR_DISP_STYLE_CODE")) {
                                // Integer.parseInt throws on a non-numeric internal value; the
                                // catch below logs it, and the progress dialog has already been
                                // dismissed.
                                globalGenealogyKey = Integer.parseInt(getSmartFolderRuleCriteriaMappingValuesResponse.getSmartFolderRuleCriteria().get(j).getCriteriaInternalValue());
                                break;
                            }
                        }

                        // Tagging the source lets a failed security check continue with the
                        // default genealogy rather than stop.
                        lastGenealogyPermissionChecked = "RuleCriteria";
                        List<SelectedObjects> selectedObjects = new ArrayList<>();
                        SelectedObjects selectedObjects1 = new SelectedObjects();
                        selectedObjects1.setObjectId(globalGenealogyKey);
                        selectedObjects.add(selectedObjects1);
                        SecurityPresenter securityPresenter = new SecurityPresenter(this);
                        // Security check for the single selected object; the result arrives in
                        // getBulkCheckSecurityResponse.
                        securityPresenter.getSecurityValues(0, selectedObjects, 0);
                        pd.show();
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getSmartFolderRuleCriteriaResponse: " + e.getMessage());
        }
    }

    @Override
    public void getSmartFolderRuleCriteriaError(String valies) {
        try{pd.dismiss();}catch (Exception e){Log.d(TAG, "getSmartFolderRuleCriteriaError: "+e.getMessage());}
    }

    /**
     * Only the first security response is looked at, and an empty failure message means access is
     * allowed, which opens CorrespondencePage with globalGenealogyKey. A failure moves one step
     * down the chain: from a rule-criteria key to the default genealogy, and from the default
     * genealogy to the genealogy picker. A null response list ends the chain without feedback.
     */
    @Override
    public void getBulkCheckSecurityResponse(BulkCheckSecurityResponse bulkCheckSecurityResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(bulkCheckSecurityResponse.getErrorMsg(), CorrespondenceList.this)) {
                if (bulkCheckSecurityResponse.getSecurityResponses() != null) {
                    if (bulkCheckSecurityResponse.getSecurityResponses().get(0).getFailureMessage().equalsIgnoreCase("")) {
                        Intent intent = new Intent(CorrespondenceList.this, CorrespondencePage.class);
                        intent.putExtra("From", "CorrespondenceList");
                        intent.putExtra("GenealogyKey", globalGenealogyKey);
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        finish();
                    } else {
                        if (lastGenealogyPermissionChecked.equalsIgnoreCase("RuleCriteria")) {
                            DocumentTreePresenter documentTreePresenter = new DocumentTreePresenter(this);
                            documentTreePresenter.getWrenchTypeCorrespondenceGenealogy();
                            pd.show();
                        }

                        if (lastGenealogyPermissionChecked.equalsIgnoreCase("Default Settings Genealogy")) {
                            advancedSearchPresenter = new AdvancedSearchPresenter(this);
                            advancedSearchPresenter.getGenealogy(0, 0, "Parent", null, null);
                            pd.show();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getBulkCheckSecurityResponse: " + e.getMessage());
        }
    }

    @Override
    public void getBulkCheckSecurityError(String valies) {
        try{pd.dismiss();}catch (Exception e){Log.d(TAG, "getBulkCheckSecurityError: "+e.getMessage());}
    }

    /**
     * A null or zero default key goes straight to the genealogy picker; any other key is stored,
     * tagged as the default setting and security-checked, so a denial there also ends at the
     * picker.
     */
    @Override
    public void getWrenchTypeCorrespondenceGenealogyResponse(GetWrenchTypeCorrespondenceGenealogyDetails getWrenchTypeCorrespondenceGenealogyDetails) {
        try {
            pd.dismiss();
            if (commonService.showError(getWrenchTypeCorrespondenceGenealogyDetails.getErrorMsg(), CorrespondenceList.this)) {
                if (getWrenchTypeCorrespondenceGenealogyDetails.getDefaultGenoKey() != null) {
                    if (getWrenchTypeCorrespondenceGenealogyDetails.getDefaultGenoKey() == 0) {
                        advancedSearchPresenter = new AdvancedSearchPresenter(this);
                        advancedSearchPresenter.getGenealogy(0, 0, "Parent", null, null);
                        pd.show();
                    } else {
                        globalGenealogyKey = getWrenchTypeCorrespondenceGenealogyDetails.getDefaultGenoKey();
                        SelectedObjects selectedObjects = new SelectedObjects();
                        selectedObjects.setObjectId(getWrenchTypeCorrespondenceGenealogyDetails.getDefaultGenoKey());

                        List<SelectedObjects> selectedObjectsList = new ArrayList<>();
                        selectedObjectsList.add(selectedObjects);
                        lastGenealogyPermissionChecked = "Default Settings Genealogy";
                        SecurityPresenter securityPresenter = new SecurityPresenter(this);
                        securityPresenter.getSecurityValues(0, selectedObjectsList, 0);
                        pd.show();
                    }
                } else {
                    advancedSearchPresenter = new AdvancedSearchPresenter(this);
                    advancedSearchPresenter.getGenealogy(0, 0, "Parent", null, null);
                    pd.show();
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getWrenchTypeCorrespondenceGenealogyResponse: " + e.getMessage());
        }
    }

    @Override
    public void getWrenchTypeCorrespondenceGenealogyResponseError(String valies) {
        try{pd.dismiss();}catch (Exception e){Log.d(TAG, "getWrenchTypeCorrespondenceGenealogyResponseError: "+e.getMessage());}
    }

    /**
     * Builds the contextual menu for selected rows; menuGlobal keeps the inflated menu so the
     * overflow handler can hide items later.
     */
    class MyActionModeCallback implements ActionMode.Callback {
        Menu menuGlobal;

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater menuInflater = mode.getMenuInflater();
            menuGlobal = menu;
            menuInflater.inflate(R.menu.correspondence_list_action_bar, menu);
            // Visibility by Folder_Criteria_Id: 2 hides read/unread, follow up, discard and send;
            // 3 leaves discard; 1 hides only discard and send; 6 leaves send; any other value
            // hides all seven. Items not touched here keep the visibility set in the menu
            // resource.
            if (Folder_Criteria_Id == 2) {
                menu.findItem(R.id.actionbar_read_unread).setVisible(false);
                menu.findItem(R.id.actionbar_follow_up).setVisible(false);
                menu.findItem(R.id.actionbar_discard).setVisible(false);
                menu.findItem(R.id.actionbar_send).setVisible(false);
            } else if (Folder_Criteria_Id == 3) {
                menu.findItem(R.id.actionbar_reply).setVisible(false);
                menu.findItem(R.id.actionbar_reply_all).setVisible(false);
                menu.findItem(R.id.actionbar_forward).setVisible(false);
                menu.findItem(R.id.actionbar_read_unread).setVisible(false);
                menu.findItem(R.id.actionbar_follow_up).setVisible(false);
                menu.findItem(R.id.actionbar_send).setVisible(false);
            } else if (Folder_Criteria_Id == 1) {
                menu.findItem(R.id.actionbar_discard).setVisible(false);
                menu.findItem(R.id.actionbar_send).setVisible(false);
            } else if (Folder_Criteria_Id == 6) {
                menu.findItem(R.id.actionbar_reply).setVisible(false);
                menu.findItem(R.id.actionbar_reply_all).setVisible(false);
                menu.findItem(R.id.actionbar_forward).setVisible(false);
                menu.findItem(R.id.actionbar_read_unread).setVisible(false);
                menu.findItem(R.id.actionbar_follow_up).setVisible(false);
                menu.findItem(R.id.actionbar_discard).setVisible(false);
            } else {
                menu.findItem(R.id.actionbar_reply).setVisible(false);
                menu.findItem(R.id.actionbar_reply_all).setVisible(false);
                menu.findItem(R.id.actionbar_forward).setVisible(false);
                menu.findItem(R.id.actionbar_read_unread).setVisible(false);
                menu.findItem(R.id.actionbar_follow_up).setVisible(false);
                menu.findItem(R.id.actionbar_discard).setVisible(false);
                menu.findItem(R.id.actionbar_send).setVisible(false);
            }
            // The navigation drawer stays locked closed while the action mode is open;
            // onDestroyActionMode unlocks it.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            return true;
        }

        /**
         * Returns false, telling the framework that nothing in the menu changed on this call.
         */
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            Log.d(TAG, "onPrepareActionMode: ");
            return false;
        }

        /**
         * Most items only show a toast. The overflow item, when more than one row is selected in
         * folder criterion 1, hides reply, reply all and forward through the stored menu.
         */
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            try {
                switch (item.getItemId()) {
                    case R.id.actionbar_reply:
                        commonService.showToast("Action bar replay", CorrespondenceList.this);
                        break;
                    case R.id.actionbar_reply_all:
                        commonService.showToast("Action bar replay all", CorrespondenceList.this);
                        break;
                    case R.id.actionbar_forward:
                        commonService.showToast("Action bar Forward", CorrespondenceList.this);
                        break;
                    case R.id.actionbar_read_unread:
                        commonService.showToast("Action bar Read/Unread", CorrespondenceList.this);
                        break;
                    case R.id.actionbar_mark_complete:
                        commonService.showToast("Action bar mark complete", CorrespondenceList.this);
                        break;
                    case R.id.actionbar_set_follow_up:
                        commonService.showToast("Action bar set follow up", CorrespondenceList.this);
                        break;
                    case R.id.actionbar_clear_follow_up:
                        commonService.showToast("Action bar clear follow up", CorrespondenceList.this);
                        break;
                    case R.id.actionbar_discard:
                        commonService.showToast("Action bar discard", CorrespondenceList.this);
                        break;
                    case R.id.actionbar_overflow:
                        if ((selectList.size() > 1) && Folder_Criteria_Id == 1) {
                            menuGlobal.findItem(R.id.actionbar_reply).setVisible(false);
                            menuGlobal.findItem(R.id.actionbar_reply_all).setVisible(false);
                            menuGlobal.findItem(R.id.actionbar_forward).setVisible(false);
                        }
                        break;
                }
            } catch (Exception e) {
                Log.d("e", e.toString());
            }
            return false;
        }

        /**
         * Runs however the mode ends: from the user, from the search, back and clear handlers, or
         * from the icon handler. It unlocks the drawer and resets every piece of selection state;
         * adapter marks are cleared only when something was selected and an adapter exists.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            try {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                actionModeStatus = false;
                if (selectionCount != 0 && correspondenceListAdapter != null) {
                    correspondenceListAdapter.clearSelections();
                }
                selectionCount = 0;
                selectList.clear();
            } catch (Exception e) {
                Log.d("e", e.toString());
            }
        }
    }

    /**
     * Row view references; letter holds what the round icon currently shows, either the sender's
     * first character or the tick string, and the icon tap handler reads it to choose between
     * selecting and deselecting.
     */
    public class CorrespondenceListHolder extends RecyclerView.ViewHolder {

        TextView correspondence_list_from;
        TextView correspondence_list_subject;
        TextView correspondence_list_message;
        LinearLayout correspondence_list_linear_layout;
        ImageView circleImageView;
        TextView list_item_date;
        public String letter;

        public CorrespondenceListHolder(View view) {
            super(view);
            circleImageView = (ImageView) view.findViewById(R.id.list_item_genre_icon);
            correspondence_list_from = (TextView) view.findViewById(R.id.correspondence_list_from);
            correspondence_list_subject = (TextView) view.findViewById(R.id.correspondence_list_subject);
            correspondence_list_message = (TextView) view.findViewById(R.id.correspondence_list_message);
            correspondence_list_linear_layout = (LinearLayout) view.findViewById(R.id.correspondence_list_linear_layout);
            list_item_date = (TextView) view.findViewById(R.id.list_item_date);
        }
    }

    /**
     * Binds SmartFolderDocDetails rows. markState holds ticked positions, markColor holds
     * positions drawn at least once, and colorList maps each position to an index into colors so a
     * row keeps its colour when it is bound again.
     */
    public class CorrespondenceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        SparseBooleanArray expandState = new SparseBooleanArray();
        SparseBooleanArray markState = new SparseBooleanArray();
        SparseBooleanArray markColor = new SparseBooleanArray();
        ArrayList<Integer> colorList = new ArrayList<>();
        List<SmartFolderDocDetails> smartFolderDocDetailsList;

        /**
         * Wraps the given list without copying it, so later appends go into the caller's list
         * object.
         */
        public CorrespondenceListAdapter(List<SmartFolderDocDetails> smartFolderDocDetails) {
            smartFolderDocDetailsList = smartFolderDocDetails;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(CorrespondenceList.this).inflate(R.layout.correspondence_list_item_row, parent, false);
            return new CorrespondenceListHolder(view);
        }

        /**
         * Drops every tick and rebinds all rows, so the icons return to the sender letter;
         * selectList and selectionCount are reset by the caller.
         */
        public void clearSelections() {
            try {
                markState.clear();
                notifyDataSetChanged();
            } catch (Exception e) {
                Log.d("e", e.toString());
            }
        }

        /**
         * Binds the sender, date, subject, attachment marker and icon, and installs the row and
         * icon click handlers; any exception is logged and the row keeps whatever was already set.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            try {
                final CorrespondenceListHolder correspondenceListHolder = (CorrespondenceListHolder) holder;
                // Holders are never reused for other positions, so the listeners that capture
                // position and holder stay tied to one row.
                correspondenceListHolder.setIsRecyclable(false);
                String letter = smartFolderDocDetailsList.get(position).getMailFrom().substring((0), 1);
                correspondenceListHolder.letter = letter;
                Random rnd = new Random();    //Getting Random color
                // Grows colorList lazily up to this position; binding position 5 when it has 3
                // entries adds random indexes from 0 to 10 for positions 3, 4 and 5.
                while (colorList.size() <= position) {
                    colorList.add(rnd.nextInt(11));
                }
                int randomNumberForColor = colorList.get(position);
                correspondenceListHolder.correspondence_list_from.setText(smartFolderDocDetailsList.get(position).getMailFrom());
                // Rows are dated unless Folder_Criteria_Id is 3.
                if (Folder_Criteria_Id != 3) {
                    String financial_transaction = commonService.DateParsor(smartFolderDocDetailsList.get(position).getIssueDate());
                    SimpleDateFormat complete_data = new SimpleDateFormat("dd/MMM/yyyy hh:mm aaa", Locale.getDefault());
                    SimpleDateFormat my_dates = new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault());
                    SimpleDateFormat time = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

                    Log.d(TAG, "onBindViewHolder: " + financial_transaction);
                    // Both parses read the DateParsor text from its start; the date-only pattern
                    // ignores the trailing time, and the full pattern keeps hours, minutes and the
                    // am/pm marker.
                    Date mycorr_date = my_dates.parse(financial_transaction);
                    Date parse = complete_data.parse(financial_transaction);

                    Log.d(TAG, "onBindViewHolder: " + mycorr_date.getDate());
                    Date cur_date = my_dates.parse(new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault()).format(new Date()));

                    // Same day shows the time as hour:minutes plus the am/pm marker, the same year
                    // shows the day number and short month, and any other year shows the full
                    // dd/MM/yyyy date.
                    if (mycorr_date.compareTo(cur_date) == 0) {
                        String str_hour = (String) DateFormat.format("h", parse);
                        String str_min = (String) DateFormat.format("mm", parse);
                        String str_aaa = (String) DateFormat.format("aaa", parse);
                        correspondenceListHolder.list_item_date.setText(str_hour + ":" + str_min + " " + str_aaa);
                    } else if (mycorr_date.getYear() == cur_date.getYear()) {
                        String str_month = (String) DateFormat.format("MMM", parse);
                        correspondenceListHolder.list_item_date.setText(mycorr_date.getDate() + " " + str_month);
                    } else {
                        SimpleDateFormat MOB_sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        String mob_template = MOB_sdf.format(parse);
                        correspondenceListHolder.list_item_date.setText(mob_template);
                    }
                }

                // A missing subject is shown as the text (No Subject).
                if (smartFolderDocDetailsList.get(position).getMailSubject() == null) {
                    correspondenceListHolder.correspondence_list_subject.setText("(No Subject)");
                } else {
                    correspondenceListHolder.correspondence_list_subject.setText(smartFolderDocDetailsList.get(position).getMailSubject());
                }

                // An attachment flag of "1" prefixes three spaces to the date text and replaces
                // the first space with the attachment icon through an ImageSpan.
                if (smartFolderDocDetailsList.get(position).getAttachments().equalsIgnoreCase("1")) {
                    Spannable text2 = new SpannableString("   " + correspondenceListHolder.list_item_date.getText().toString());
                    text2.setSpan(new ImageSpan(getApplicationContext(), R.drawable.ic_attach_left_drawable, ImageSpan.ALIGN_BOTTOM), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    correspondenceListHolder.list_item_date.setText(text2);
                }

                // A ticked row shows the tick in its colour on the selection background; otherwise
                // the sender letter is drawn. Both unticked branches use colorList's entry for the
                // position, since randomNumberForColor was read from it.
                if (markState.get(position)) {
                    TextDrawable myDrawable1 = TextDrawable.builder().beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(colorList.get(position))));
                    correspondenceListHolder.circleImageView.setImageDrawable(myDrawable1);
                    correspondenceListHolder.letter = getResources().getString(R.string.ic_tick);
                    correspondenceListHolder.correspondence_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else if (markColor.get(position)) {
                    TextDrawable myDrawable2 = TextDrawable.builder().beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(letter, Color.parseColor(colors.get(colorList.get(position))));
                    correspondenceListHolder.circleImageView.setImageDrawable(myDrawable2);
                    markColor.put(position, true);
                } else {
                    TextDrawable drawable2 = TextDrawable.builder().beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(letter, Color.parseColor(colors.get(randomNumberForColor)));
                    correspondenceListHolder.circleImageView.setImageDrawable(drawable2);
                    markColor.put(position, true);
                }

                // Tapping the row opens CorrespondenceDetails with the row's object as the
                // "Correspondence" extra, which the putExtra overloads accept only for
                // Serializable or Parcelable types.
                correspondenceListHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(CorrespondenceList.this, CorrespondenceDetails.class).putExtra("Correspondence", smartFolderDocDetailsList.get(position)));
                    }
                });

                // Tapping the icon toggles the row's selection, updates the action mode and flips
                // the icon.
                correspondenceListHolder.circleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A letter made only of spaces and check marks is the ticked state. The
                        // row is unmarked and flipped back to the sender letter, and its
                        // selectList entry, matched by docId, is replaced by null; every null is
                        // then removed, so the entry is gone.
                        if (correspondenceListHolder.letter.matches("[ ✓ ]*")) {
                            String letter = smartFolderDocDetailsList.get(position).getMailFrom().substring((0), 1);
                            correspondenceListHolder.letter = letter;
                            markState.put(position, false);
                            List_icon_rotate(correspondenceListHolder.circleImageView, 360, 0, correspondenceListHolder.correspondence_list_linear_layout, 0, letter, position);
                            selectionCount--;
                            for (int i = 0; i < selectList.size(); i++) {
                                if (selectList.get(i).getDocId() == (smartFolderDocDetailsList.get(position).getDocId())) {
                                    selectList.remove(i);
                                    selectList.add(i, null);
                                    break;
                                }
                            }
                            while (selectList.remove(null)) ;
                        } else {
                            // Selecting flips the icon to the tick, records the position in
                            // markState and appends the row object to selectList.
                            List_icon_rotate(correspondenceListHolder.circleImageView, 0, 360, correspondenceListHolder.correspondence_list_linear_layout, 1, getResources().getString(R.string.ic_tick), position);
                            markState.put(position, true);  //Selected items are tracked in this array
                            correspondenceListHolder.letter = getResources().getString(R.string.ic_tick);
                            selectionCount++;
                            selectList.add(smartFolderDocDetailsList.get(position));
                        }
                        // The first selection starts the action mode; every change updates its
                        // title with the count, and reaching zero finishes it.
                        if (selectionCount > 0) {
                            if (!actionModeStatus) {
                                actionMode = startActionMode(callback);
                                actionModeStatus = true;
                            }
                            actionMode.setTitle(selectionCount + " " + getResources().getString(R.string.Str_Actionbar_title));
                        } else {
                            actionModeStatus = false;
                            actionMode.finish();
                        }

                        // Finishing the mode runs onDestroyActionMode, which clears every tick, so
                        // selecting a second row here drops the whole selection.
                        if (selectList.size() > 1 && Folder_Criteria_Id == 2) { // more than one item selected in this folder
                            actionModeStatus = false;
                            actionMode.finish();
                        }
                    }
                });

            } catch (Exception e) {
                Log.d(TAG, "onBindViewHolder: " + e.getMessage());
            }
        }

        /**
         * Flips the icon around its Y axis over 500 ms. The row background changes at once, while
         * the new letter or tick is drawn only when the animation ends, so the face changes after
         * the flip.
         */
        private void List_icon_rotate(final ImageView imageView, float from, float to, LinearLayout LinearLayout, int value, final String letter, final int pos) {
            try {
                //Flip Animation
                ObjectAnimator flip = ObjectAnimator.ofFloat(imageView, "rotationY", from, to);
                flip.setDuration(500);
                flip.setInterpolator(new AccelerateDecelerateInterpolator());
                flip.start();

                // value 1 means the row was just selected; otherwise the background depends on
                // expandState for pos.
                if (value == 1) //selected background
                {
                    LinearLayout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    if (expandState.get(pos)) {
                        LinearLayout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                    } else {
                        LinearLayout.setBackgroundColor(Color.WHITE);
                    }
                }
                flip.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The colour comes from colorList, so the flipped icon keeps the same
                        // colour the row had before the flip.
                        TextDrawable myDrawable = TextDrawable.builder().beginConfig()
                                .bold()
                                .toUpperCase()
                                .endConfig()
                                .buildRound(letter, Color.parseColor(colors.get(colorList.get(pos))));
                        imageView.setImageDrawable(myDrawable);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

            } catch (Exception e) {
                Log.d("e", e.toString());
            }
        }

        /**
         * Counts the wrapped list, which includes every page appended so far.
         */
        @Override
        public int getItemCount() {
            return smartFolderDocDetailsList.size();
        }

        /**
         * Appends a page into the wrapped list and rebinds every row, since the whole data set is
         * reported as changed.
         */
        public void addCorrespondenceList(List<SmartFolderDocDetails> result) {
            try {
                for (SmartFolderDocDetails smartFolderDocDetails : result) {
                    smartFolderDocDetailsList.add(smartFolderDocDetails);
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                Log.d("e", e.toString());
            }
        }
    }
}
