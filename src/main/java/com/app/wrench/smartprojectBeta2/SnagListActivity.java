/*
 * Shows the snags of one order in a searchable, selectable list and runs bulk actions on the rows
 * the user ticks. onCreate reads the order extras, and initViews wires the search box and the
 * create button and then asks SnagListPresenter for the list. The list comes back through the
 * SnagListView callbacks, which turn field-name/value rows into SnagCustomClassList items and bind
 * a new SnagAdapter. Tapping a row icon adds the row to selectList and opens a contextual action
 * mode that sends close, approve, notify or remove requests, and most successful responses reload
 * the list. Before each request the shared progress dialog pd is shown, and each response or error
 * callback dismisses it first.
 */
package com.app.wrench.smartprojectBeta2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagCustomClassList;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagClosureCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagHeaderDetails;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagResolveCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusClass;
import com.app.wrench.smartprojectBeta2.event.DefectsStatusUpdationEvent;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.Security.CheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.presenter.SecurityPresenter;
import com.app.wrench.smartprojectBeta2.presenter.SnagEdittab1Presenter;
import com.app.wrench.smartprojectBeta2.presenter.SnagListPresenter;
import com.app.wrench.smartprojectBeta2.view.SnagListView;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SnagListView so the presenters can return list, detail, security, notify and status
 * results here. Implements ConnectivityReceiverListener so onNetworkConnectionChanged fires once
 * onResume has registered the activity with MyApplication.
 */
public class SnagListActivity extends BaseActivityNavigation implements SnagListView, ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Name of the private SharedPreferences file. Its "UserId" value drives the permission check
     * in snagDetailsResponse, and its "mySnagCheckd" value decides whether rows show their roles.
     */
    public static final String mypreference = "mypref";
    private static final String TAG = "SnagListActivity";
    SearchView searchview;
    RecyclerView item_list_recycler_view;
    LinearLayoutManager layoutManager;
    RelativeLayout rl_search;
    TextView itemlist_tv;
    FloatingActionButton fab_create_snag;
    ActionBar actionbar;
    Bundle bundle;
    ScrollView ln_nodata;
    SharedPreferences sharedpreferences;
    CommonService commonService;
    TransparentProgressDialog pd;
    SharedPreferences.Editor editor;
    /**
     * order_id arrives as a String extra and every list request passes it through
     * Integer.parseInt. A missing or non-numeric value throws inside the caller's try block, and
     * that request is then skipped.
     */
    String order_id, project_number, project_description;
    /**
     * Both values come from Bundle.getInt, which gives 0 when the key is absent. They are passed
     * unchanged to every getSnagList call and forwarded to the create and edit screens.
     */
    Integer originId, snagStatus;
    /**
     * Stays 0 in this activity and is passed as the second argument of every getSnagList call.
     */
    int status = 0;
    /**
     * Master list of parsed rows. Each SnagAdapter receives this same object as its full list, so
     * clearing or editing it here changes what the adapter filters from.
     */
    List<SnagCustomClassList> snagCustomClassListList;
    /**
     * Rows the user has ticked, in the order they were ticked, sent as-is to the bulk-action
     * presenter calls. The bulk response handlers read the reference number of the i-th selected
     * row when they report the i-th process detail.
     */
    List<SnagCustomClassList> selectList;
    ActionMode actionMode;
    MyActionModeCallback callback;
    /**
     * Number of ticked rows, shown in the action-mode title. It rises and falls with each icon tap
     * and is reset to 0 whenever the action mode ends.
     */
    int selectionCount = 0;
    /**
     * True while the contextual action mode is open. It stops a second mode from starting, and it
     * stops the search filter and the search tap from clearing ticks during a selection.
     */
    Boolean actionModeStatus = false;
    /**
     * Colour strings from a resource array. They are indexed by each row's stored colour number
     * and parsed with Color.parseColor to tint the round icon.
     */
    List<String> colors;
    SnagAdapter snagAdapter;
    SecurityPresenter securityPresenter;
    Snackbar snackbar = null;
    ConnectivityReceiver connectivityReceiver;
    TextView textViewSnackBar = null;
    /**
     * currentStatus, description and snagId are captured when a row's status button is tapped.
     * snagDetailsResponse reads them later, when the details answer arrives, to decide access and
     * fill the SnagStatusActivity intent.
     */
    Integer currentStatus;
    String description;
    Integer updateSelectionPosition = -1;
    Integer snagId;
    SnagListPresenter snagListPresenter;
    ArrayList<SnagStatusClass> snagStatusClassList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        // Everything after setContentView runs in one try block. An exception is only logged and
        // leaves the screen without its listeners or its first load.
        try {
            actionbar = getSupportActionBar();
            // The up arrow is enabled here, but no options-item handler appears in this class.
            actionbar.setDisplayHomeAsUpEnabled(true);
            sharedpreferences = getSharedPreferences(mypreference,
                    Context.MODE_PRIVATE);
            commonService = new CommonService();
            connectivityReceiver = new ConnectivityReceiver();
            // The dialog is dismissed straight after creation so it starts hidden. It is shown
            // again before each request.
            pd = new TransparentProgressDialog(this);
            pd.dismiss();
            // Without extras, order_id stays null. Integer.parseInt(null) then throws in
            // initViews, so the first load never starts.
            bundle = getIntent().getExtras();
            if (bundle != null) {
                order_id = bundle.getString("order_id");
                project_number = bundle.getString("project_number");
                project_description = bundle.getString("project_description");
                originId = bundle.getInt("origin_id");
                snagStatus = bundle.getInt("snag_Status");
            }
            // Views are wired only after the extras are read, because initViews uses
            // project_description for the title and order_id for the first request.
            initViews();
        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
        }
    }

    /**
     * Finds the views, installs the search and create handlers, creates the lists and starts the
     * first load. That load is answered in sngListViewResponse or snagListViewError.
     */
    private void initViews() {

        try {
            rl_search = findViewById(R.id.rl_search);
            itemlist_tv = findViewById(R.id.itemlist_tv);
            fab_create_snag = findViewById(R.id.fab_create_snag);
            searchview = findViewById(R.id.search);
            item_list_recycler_view = findViewById(R.id.item_list_recycler_view);
            ln_nodata = findViewById(R.id.ln_nodata);
            layoutManager = new LinearLayoutManager(this);
            item_list_recycler_view.setLayoutManager(layoutManager);

            // Tapping the search area opens the search field only when online. Outside an action
            // mode it also unticks visible rows, so a search does not start from a stale partial
            // selection.
            rl_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commonService.checkConnection()) {

                        searchview.setIconified(false);

                        if (!actionModeStatus) {
                            if (snagAdapter != null) {
                                snagAdapter.clearSelections();
                            }
                        }

                    }
                }
            });
            searchview.setQueryHint("Search...");
            // The SearchView's own close and magnifier buttons are looked up by their androidx ids
            // so their click behaviour can be replaced below.
            int closeButtonId = R.id.search_close_btn;
            View closeButton = searchview.findViewById(closeButtonId);

            int searchId = R.id.search_button;
            View searchButton = searchview.findViewById(searchId);

            // Replacing the magnifier's listener makes the search field expand only when
            // commonService.checkConnection() is true.
            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commonService.checkConnection()) {
                        searchview.setIconified(false);
                    }
                }
            });

            // The close button empties the query without submitting it and collapses the view. The
            // emptied text still reaches onQueryTextChange, and an empty query makes the filter
            // publish the full list.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    searchview.setQuery("", false);
                    searchview.setIconified(true);
                }
            });

            // When the search collapses, the project title appears again. Returning false lets
            // SearchView carry out its normal close.
            searchview.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    itemlist_tv.setVisibility(View.VISIBLE);
                    return false;
                }
            });

            // While the search is expanded and the device is online, the project title is hidden
            // to make room for the query field.
            searchview.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commonService.checkConnection())
                        itemlist_tv.setVisibility(View.GONE);
                }
            });

            itemlist_tv.setText(project_description);
            // Arrays.asList gives a fixed-size view of the resource array. It is only read, by
            // index.
            colors = Arrays.asList(getResources().getStringArray(R.array.colorsList));
            snagCustomClassListList = new ArrayList<>();
            selectList = new ArrayList<>();
            snagStatusClassList = commonService.initializeStatus(SnagListActivity.this);
            // One callback instance serves every action mode this screen starts.
            callback = new MyActionModeCallback();

            snagListPresenter = new SnagListPresenter(SnagListActivity.this);
            // First load, with an empty last argument. onEvent passes "Update Status" instead.
            snagListPresenter.getSnagList(Integer.parseInt(order_id), status, originId, snagStatus,"");
            // The dialog is shown after the request is issued. The response or error callback
            // dismisses it.
            pd.show();

            // Creating a snag first runs a single security check for this order through
            // SecurityPresenter. CreateSnagTabActivity opens only from snagSecuirtyResponse, and
            // nothing happens while offline.
            fab_create_snag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commonService.checkConnection()) {
                        securityPresenter = new SecurityPresenter(SnagListActivity.this);
                        securityPresenter.getSingleSecurityValue(69, Integer.parseInt(order_id), 0);
                        pd.show();
                    }
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "initViews: " + e.getMessage());
        }
    }

    /**
     * Registers for EventBus in onStart, so sticky DefectsStatusUpdationEvent posts made while the
     * screen was stopped reach onEvent as soon as it is visible again.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        //remove the sticky events
        DefectsStatusUpdationEvent stickyEvent = EventBus.getDefault().removeStickyEvent(DefectsStatusUpdationEvent.class);
        // Better check that an event was actually posted before
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        // Unregistering here pairs with registering in onStart. EventBus throws if the same
        // subscriber registers twice, which would happen on the next onStart without this call.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Reloads the snag list when a defect status update event arrives.
     *
     * @param updationEvent event carrying the new status of the defect
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DefectsStatusUpdationEvent updationEvent) {

        Log.d("Message", "" + updationEvent.getNewStatus());
        // An open action mode is finished and the selection dropped before the reload, since the
        // list about to arrive replaces the rows that were ticked.
        if (actionMode != null) {
            actionMode.finish();
            selectList.clear();
            selectionCount = 0;
        }
        snagListPresenter = new SnagListPresenter(SnagListActivity.this);
        // Reload tagged "Update Status", on the same order, origin and status filters as the first
        // load.
        snagListPresenter.getSnagList(Integer.parseInt(order_id), status, originId, snagStatus,"Update Status");
        pd.show();

    }

    /**
     * Back does not return to the previous screen in the stack. It starts SnagStatusCountActivity
     * with the order extras and finishes this one. When checkConnection() is false, the press is
     * ignored and the user stays here.
     */
    @Override
    public void onBackPressed() {
        try {
            if (commonService.checkConnection()) {
                Intent intent = new Intent(SnagListActivity.this, SnagStatusCountActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("project_number", project_number);
                intent.putExtra("project_description", project_description);
                startActivity(intent);
                // Uses the reverse transition pair (exit2/enter2) of the forward navigations,
                // which use enter/exit.
                SnagListActivity.this.overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }
        } catch (Exception e) {
            Log.d(TAG, "onBackPressed: " + e.getMessage());
        }

    }

    /**
     * Builds one SnagCustomClassList per SNAG_LIST row, where each row is a list of
     * field-name/value pairs. It matches names case-insensitively, sets the matching property,
     * then binds a new adapter and search listener over the rebuilt list.
     */
    @Override
    public void sngListViewResponse(DataResponse dataResponse) {
        try {
            pd.dismiss();

            // An empty SNAG_LIST only shows the no-data panel. snagCustomClassListList and the
            // current adapter keep whatever they held before.
            if (dataResponse.getDataList().getSNAG_LIST().size() == 0) {
                ln_nodata.setVisibility(View.VISIBLE);
            } else {
                ln_nodata.setVisibility(View.GONE);
                item_list_recycler_view.setVisibility(View.VISIBLE);
                snagCustomClassListList.clear();
                for (int i = 0; i < dataResponse.getDataList().getSNAG_LIST().size(); i++) {
                    SnagCustomClassList snagCustomClassList = new SnagCustomClassList();

                    for (int j = 0; j < dataResponse.getDataList().getSNAG_LIST().get(i).size(); j++) {
                        // Pairs with a null value are skipped, so that property keeps the default
                        // of the new SnagCustomClassList.
                        if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue() == null) {
                            ln_nodata.setVisibility(View.GONE);
                        } else {

                            // Each pair is tested against every known name, and a name that
                            // matches none is ignored. For example, FieldName "snag_id" with Value
                            // "42" sets snagId to 42. Numeric fields go through Integer.parseInt,
                            // so a non-numeric value throws, the outer catch logs it and the
                            // adapter is not rebuilt.
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("SNAG_ID")) {
                                snagCustomClassList.setSnagId(Integer.parseInt(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue()));
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("REF_NO")) {
                                snagCustomClassList.setRefNo(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("DESCRIPTION")) {
                                snagCustomClassList.setDescription(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            // A NOTIFICATION_STATUS of 1 later shows the tick icon on the row, and
                            // snagNotifyResponse sets this same field to 1 locally.
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("NOTIFICATION_STATUS")) {
                                snagCustomClassList.setNtificationStatus(Integer.parseInt(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue()));
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CREATED_ON")) {
                                snagCustomClassList.setCreatedOn(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("TARGET_DATE")) {
                                snagCustomClassList.setTragetDate(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            // SNAG_STATUS codes 1–6 choose the status label in onBindViewHolder
                            // and the permission rules in snagDetailsResponse.
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("SNAG_STATUS")) {
                                snagCustomClassList.setSnagStatus(Integer.parseInt(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue()));
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("SNAG_PRIORITY")) {
                                snagCustomClassList.setSnagProperty(Integer.parseInt(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue()));
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("SEVERITY")) {
                                snagCustomClassList.setSeverity(Integer.parseInt(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue()));
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("SNAG_LOCATION")) {
                                snagCustomClassList.setSnagLocation(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("RESOLVE_USER")) {
                                snagCustomClassList.setResolveUser(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_CODE")) {
                                snagCustomClassList.setCategoryCode(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_DESCRIPTION")) {
                                snagCustomClassList.setCategoryDescription(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("AREA_CODE")) {
                                snagCustomClassList.setAreaCode(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("AREA_DESCRIPTION")) {
                                snagCustomClassList.setAreaDescription(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_CODE")) {
                                snagCustomClassList.setOriginCode(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_NAME")) {
                                snagCustomClassList.setOrigiName(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            // IS_FILE_ATTACHED equal to 1 shows the attachment icon. An
                            // OPEN_IMAGE_COUNT above 0 shows the image icon.
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("IS_FILE_ATTACHED")) {
                                snagCustomClassList.setIsFileAttached(Integer.parseInt(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue()));
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("OPEN_IMAGE_COUNT")) {
                                snagCustomClassList.setImageCount(Integer.parseInt(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue()));
                            }
                            // ROLES text is displayed only when the "mySnagCheckd" preference
                            // equals "true".
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("ROLES")) {
                                snagCustomClassList.setRoles(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                        }
                    }
                    // Rows are appended to snagCustomClassListList, which is cleared before the
                    // loop, so a repeated response replaces the rows instead of adding to them.
                    snagCustomClassListList.add(snagCustomClassList);
                }
                new Gson().toJson(snagCustomClassListList);
                Log.d(TAG, "sngListViewResponse: " + snagCustomClassListList);
                // A fresh adapter per response. It shares snagCustomClassListList, so its full
                // list and the activity's master list are one object.
                snagAdapter = new SnagAdapter(snagCustomClassListList);
                item_list_recycler_view.setAdapter(snagAdapter);
                // Reinstalls the query listener. The listener reads the snagAdapter field at each
                // keystroke, so typing always filters the newest adapter.
                search(searchview);
            }
        } catch (Exception e) {
            Log.d(TAG, "sngListViewResponse: " + e.getMessage());
        }

    }

    /**
     * Parses rows exactly as sngListViewResponse does and rebinds a new adapter. Unlike that
     * method, it does not make the RecyclerView visible, so the view keeps whatever visibility it
     * last had.
     */
    @Override
    public void snagListViewResponseStatus(DataResponse dataResponse) {
        try {
            pd.dismiss();

            if (dataResponse.getDataList().getSNAG_LIST().size() == 0) {
                ln_nodata.setVisibility(View.VISIBLE);
            } else {
                snagCustomClassListList.clear();
                ln_nodata.setVisibility(View.GONE);
                for (int i = 0; i < dataResponse.getDataList().getSNAG_LIST().size(); i++) {
                    SnagCustomClassList snagCustomClassList = new SnagCustomClassList();

                    for (int j = 0; j < dataResponse.getDataList().getSNAG_LIST().get(i).size(); j++) {
                        if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue() == null) {
                            ln_nodata.setVisibility(View.GONE);
                        } else {

                            // Same field-name mapping as in sngListViewResponse. A field added to
                            // one method must also be added to the other for both load paths to
                            // fill it.
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("SNAG_ID")) {
                                snagCustomClassList.setSnagId(Integer.parseInt(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue()));
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("REF_NO")) {
                                snagCustomClassList.setRefNo(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("DESCRIPTION")) {
                                snagCustomClassList.setDescription(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("NOTIFICATION_STATUS")) {
                                snagCustomClassList.setNtificationStatus(Integer.parseInt(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue()));
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CREATED_ON")) {
                                snagCustomClassList.setCreatedOn(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("TARGET_DATE")) {
                                snagCustomClassList.setTragetDate(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("SNAG_STATUS")) {
                                snagCustomClassList.setSnagStatus(Integer.parseInt(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue()));
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("SNAG_PRIORITY")) {
                                snagCustomClassList.setSnagProperty(Integer.parseInt(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue()));
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("SEVERITY")) {
                                snagCustomClassList.setSeverity(Integer.parseInt(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue()));
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("SNAG_LOCATION")) {
                                snagCustomClassList.setSnagLocation(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("RESOLVE_USER")) {
                                snagCustomClassList.setResolveUser(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_CODE")) {
                                snagCustomClassList.setCategoryCode(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_DESCRIPTION")) {
                                snagCustomClassList.setCategoryDescription(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("AREA_CODE")) {
                                snagCustomClassList.setAreaCode(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("AREA_DESCRIPTION")) {
                                snagCustomClassList.setAreaDescription(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_CODE")) {
                                snagCustomClassList.setOriginCode(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_NAME")) {
                                snagCustomClassList.setOrigiName(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("IS_FILE_ATTACHED")) {
                                snagCustomClassList.setIsFileAttached(Integer.parseInt(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue()));
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("OPEN_IMAGE_COUNT")) {
                                snagCustomClassList.setImageCount(Integer.parseInt(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue()));
                            }
                            if (dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("ROLES")) {
                                snagCustomClassList.setRoles(dataResponse.getDataList().getSNAG_LIST().get(i).get(j).getValue());
                            }
                        }
                    }
                    snagCustomClassListList.add(snagCustomClassList);
                }
                new Gson().toJson(snagCustomClassListList);
                Log.d(TAG, "sngListViewResponse: " + snagCustomClassListList);
                snagAdapter = new SnagAdapter(snagCustomClassListList);
                item_list_recycler_view.setAdapter(snagAdapter);
                search(searchview);
            }
        } catch (Exception e) {
            Log.d(TAG, "snagListViewResponseStatus: " + e.getMessage());
        }

    }

    /**
     * Filters on every keystroke. Submit returns false, so SearchView keeps its own submit
     * handling. Lowercasing the query here pairs with the filter lowercasing each description, so
     * "CRACK" matches "Wall crack".
     */
    private void search(SearchView searchview) {
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter is null before the first list arrives and after a bulk action
                // detaches it for a reload, so keystrokes in those windows do nothing.
                if (snagAdapter != null)
                    snagAdapter.getFilter().filter(newText.toLowerCase());
                return true;
            }
        });
    }

    /**
     * A failed list request only hides the progress dialog. No message is shown, and the list
     * keeps its previous contents.
     */
    @Override
    public void snagListViewError(String snagListAdapterError) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "snagListViewError: " + e.getMessage());
        }
    }

    /**
     * Turns the per-snag results of a remove request into one HTML message. A process status of -1
     * counts as a failure and 1 as a success, and any other value counts as neither.
     */
    @Override
    public void snagListRemoveResponse(ProcessResponse processResponse) {
        try {
            pd.dismiss();
            Boolean isConditionMet = false;
            String msg = "";
            for (int i = 0; i < processResponse.getProcessDetails().size(); i++) {
                // Failures are named by pairing the i-th process detail with the i-th entry of
                // selectList, using the first error message of that detail. With selections [A, B]
                // and statuses [1, -1], the dialog names B's reference number.
                if (processResponse.getProcessDetails().get(i).getProcessStatus() == -1) {
                    msg += "<br><b><u>" + selectList.get(i).getRefNo() + "</u></b><br>" + processResponse.getProcessDetails().get(i).getErrorDetails().get(0).getErrorMsg() + "<br>";
                } else if (processResponse.getProcessDetails().get(i).getProcessStatus() == 1) {
                    isConditionMet = true;
                }
            }
            if (!msg.equalsIgnoreCase("")) {
                CustomHtmlDialog dialog = new CustomHtmlDialog(SnagListActivity.this, msg);
                dialog.show();
            }

            // The list reloads when at least one entry succeeded, even if others failed, so the
            // failure dialog appears over a refreshing list. The adapter is detached and
            // snagCustomClassListList cleared first, so no stale rows stay on screen.
            if (isConditionMet) {
                selectList.clear();
                // selectionCount is reset only after finish(), so onDestroyActionMode still sees a
                // non-zero count and unticks the rows. The query is cleared so the reloaded list
                // is not filtered by old text.
                if (actionMode != null) {
                    searchview.setQuery("", false);
                    searchview.setIconified(true);
                    actionMode.finish();
                    selectionCount = 0;
                }
                commonService.showToast("Snag removed successfully.", SnagListActivity.this);
                item_list_recycler_view.setAdapter(null);
                snagCustomClassListList.clear();
                snagAdapter = null;
                snagListPresenter = new SnagListPresenter(SnagListActivity.this);
                snagListPresenter.getSnagList(Integer.parseInt(order_id), status, originId, snagStatus,"");
                pd.show();
            }
        } catch (Exception e) {
            Log.d(TAG, "snagListRemoveResponse: " + e.getMessage());
        }

    }

    /**
     * A failed remove request only hides the progress dialog. The selection and the action mode
     * stay as they were.
     */
    @Override
    public void sngListRemoveError(String sngListRemoveError) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "sngListRemoveError: " + e.getMessage());
        }
    }

    /**
     * Decides whether the signed-in user may change the status of the snag whose status button was
     * tapped. It parses the header, resolve users and closure users from the details response,
     * works out the user's roles, then opens SnagStatusActivity with those roles or shows a
     * not-authorized toast.
     */
    @Override
    public void snagDetailsResponse(DataResponse dataResponse) {
        try {
            pd.dismiss();
            List<SnagHeaderDetails> snagHeaderDetailsList = new ArrayList<>();
            List<SnagResolveCustomUsers> snagResolveCustomUsersList = new ArrayList<>();
            List<SnagClosureCustomUsers> snagClosureCustomUsersList = new ArrayList<>();


            if (dataResponse.getDataList().getSNAG_HEADER() != null) {
                SnagHeaderDetails snagHeaderDetails = new SnagHeaderDetails();
                // parseNucluesData is given an empty instance of the target class along with the
                // raw rows. The cast assumes it returns a list of that class.
                snagHeaderDetailsList = (List<SnagHeaderDetails>) commonService.parseNucluesData(dataResponse.getDataList().getSNAG_HEADER(), snagHeaderDetails);
                Log.d("snagHeaderDetailsList", "" + snagHeaderDetailsList);
            }

            if (dataResponse.getDataList().getRESOLVE_USERS() != null) {
                SnagResolveCustomUsers snagResolveCustomUsers = new SnagResolveCustomUsers();
                snagResolveCustomUsersList = (List<SnagResolveCustomUsers>) commonService.parseNucluesData(dataResponse.getDataList().getRESOLVE_USERS(), snagResolveCustomUsers);
                Log.d("snagResolveCustomUsersList", "" + snagResolveCustomUsersList);
            }

            if (dataResponse.getDataList().getCLOSURE_USERS() != null) {
                SnagClosureCustomUsers snagClosureCustomUsers = new SnagClosureCustomUsers();
                snagClosureCustomUsersList = (List<SnagClosureCustomUsers>) commonService.parseNucluesData(dataResponse.getDataList().getCLOSURE_USERS(), snagClosureCustomUsers);
                Log.d("snagClosureCustomUsersList", "" + snagClosureCustomUsersList);
            }

            Boolean isCreated = false;
            Boolean isToBeFixedBy = false;
            Boolean isAuthorizeClosure = false;
            Boolean isAuthorized = false;
            Boolean isApprover = false;
            // -1 is the fallback when no UserId was ever stored.
            int userId = sharedpreferences.getInt("UserId", -1);
            // The header list must hold at least one entry. If it is empty, get(0) throws, the
            // catch logs it, and neither the status screen nor a toast appears.
            if (userId == snagHeaderDetailsList.get(0).getCREATED_BY()) {
                isCreated = true;
            }

            // The null check comes first because comparing the int userId with a null Integer
            // would unbox it and throw.
            if (snagHeaderDetailsList.get(0).getAPPROVER() != null) {
                if (userId == snagHeaderDetailsList.get(0).getAPPROVER()) {
                    isApprover = true;
                }
            }

            // Any match among the resolve users makes the user a fixer. Duplicate entries change
            // nothing.
            for (int j = 0; j < snagResolveCustomUsersList.size(); j++) {
                if (snagResolveCustomUsersList.get(j).getUSER_ID() == userId) {
                    isToBeFixedBy = true;
                }
            }

            for (int j = 0; j < snagClosureCustomUsersList.size(); j++) {
                if (snagClosureCustomUsersList.get(j).getUSER_ID() == userId) {
                    isAuthorizeClosure = true;
                }
            }

            // isAuthorized is true only when the user holds none of the four roles.
            if (!isCreated && !isToBeFixedBy && !isAuthorizeClosure && !isApprover) {
                isAuthorized = true;
            }

            // Status codes: 1 created, 2 open, 3 work in progress, 4 completed, 5 closed, 6 cancelled
            Boolean canUpdate = false;
            // currentStatus is an Integer set by the status button. The comparisons unbox it, so a
            // response arriving before any tap throws and is only logged.
            if ((currentStatus == 1 || currentStatus == 6)) {
                if (isApprover) {
                    canUpdate = true;
                }
            }

            // In status 2, every branch grants the update, so any one of approver, fixer or
            // closure authority is enough. For example, a user listed only among the closure users
            // falls through to the last branch and may update.
            if (currentStatus == 2) {

                if (isApprover && isToBeFixedBy && isAuthorizeClosure) {
                    canUpdate = true;
                } else if (isApprover && isAuthorizeClosure) {
                    canUpdate = true;
                } else if (isToBeFixedBy && isAuthorizeClosure) {
                    canUpdate = true;
                } else if (isApprover && isToBeFixedBy) {
                    canUpdate = true;
                } else if (isApprover) {
                    canUpdate = true;
                } else if (isToBeFixedBy) {
                    canUpdate = true;
                } else if (isAuthorizeClosure) {
                    canUpdate = true;
                }
            }

            // Status 3 admits only fixers. Being the creator never grants an update in any status.
            if (currentStatus == 3) {
                if (isToBeFixedBy) {
                    canUpdate = true;
                }
            }

            // Status 4 admits fixers and closure authorities, in any combination.
            if (currentStatus == 4) {

                if (isToBeFixedBy && isAuthorizeClosure) {
                    canUpdate = true;
                } else if (isAuthorizeClosure) {
                    canUpdate = true;
                } else if (isToBeFixedBy) {
                    canUpdate = true;
                }
            }

            // Status 5 admits only closure authorities. Codes outside 1–6 leave canUpdate false.
            if (currentStatus == 5) {
                if (isAuthorizeClosure) {
                    canUpdate = true;
                }
            }

            // The intent carries the description, status and id captured at tap time, plus the
            // three role flags. The screen for changing the status receives the same role picture
            // that granted access.
            if (canUpdate) {
                Intent intent = new Intent(SnagListActivity.this, SnagStatusActivity.class);
                intent.putExtra("Description", description);
                intent.putExtra("CurrentStatus", currentStatus);
                intent.putExtra("SnagId", snagId);
                intent.putExtra("isApprover", isApprover);
                intent.putExtra("isToBeFixedBy", isToBeFixedBy);
                intent.putExtra("isAuthorizeClosure", isAuthorizeClosure);
                startActivity(intent);
            } else if (isAuthorized) {
                commonService.showToast(getString(R.string.Str_You_Are_Not_Authorized_to_update_The_Status), SnagListActivity.this);
            } else {
                commonService.showToast(getString(R.string.Str_You_Are_Not_Authorized_to_update_The_Status), SnagListActivity.this);
            }
        } catch (Exception e) {
            Log.d(TAG, "snagDetailsResponse: " + e.getMessage());
        }

    }

    @Override
    public void snagDetailsError(String snagDetailsError) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "snagDetailsError: " + e.getMessage());
        }
    }

    /**
     * CreateSnagTabActivity opens only when commonService.showError returns true for the
     * response's error message. This list activity then finishes, so returning from the create
     * screen does not land back here through the stack.
     */
    @Override
    public void snagSecuirtyResponse(CheckSecurityResponse singleSecurityValue) {
        try {
            pd.dismiss();
            if (commonService.showError(singleSecurityValue.getErrorMsg(), SnagListActivity.this)) {
                Intent intent = new Intent(SnagListActivity.this, CreateSnagTabActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("project_number", project_number);
                intent.putExtra("project_description", project_description);
                // The status is forwarded under the key "snag_status", while onCreate reads
                // "snag_Status". The two keys differ in case.
                intent.putExtra("snag_status", snagStatus);
                intent.putExtra("origin_id", originId);
                startActivity(intent);
                SnagListActivity.this.overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            }
        } catch (Exception e) {
            Log.d(TAG, "snagSecuirtyResponse: " + e.getMessage());
        }

    }

    @Override
    public void snagSecurityError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "snagSecurityError: " + e.getMessage());
        }
    }

    /**
     * If the first process detail carries any error details, they are shown and nothing else
     * changes. Otherwise, each row whose id matches a selected row gets notification status 1
     * locally, with no reload, and a new adapter redraws the tick icons.
     */
    @Override
    public void snagNotifyResponse(DataResponse dataResponse) {
        try {
            pd.dismiss();
            if (dataResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(dataResponse.getProcessDetails().get(0).getErrorDetails(), SnagListActivity.this);
            } else {
                commonService.showToast(getString(R.string.Str_Notification_Request_Posted_Successfully), SnagListActivity.this);

                for (int i = 0; i < selectList.size(); i++) {
                    for (int j = 0; j < snagCustomClassListList.size(); j++) {
                        // Integer.equals compares ids by value. Selected ids {7, 9} against list
                        // ids {5, 7, 9} mark rows 7 and 9.
                        if (snagCustomClassListList.get(j).getSnagId().equals(selectList.get(i).getSnagId())) {
                            snagCustomClassListList.get(j).setNtificationStatus(1);
                        }
                    }
                }

                if (snagCustomClassListList.size() == 0) {
                    ln_nodata.setVisibility(View.VISIBLE);
                } else {
                    // A new adapter shows the full list again, which is why the search is cleared
                    // just after.
                    snagAdapter = new SnagAdapter(snagCustomClassListList);
                    item_list_recycler_view.setAdapter(snagAdapter);
                }

                // Ending the action mode runs onDestroyActionMode while selectionCount is still
                // non-zero, so the rows' tick marks are also cleared.
                if (actionMode != null) {
                    searchview.setQuery("", false);
                    searchview.setIconified(true);
                    actionMode.finish();
                    selectList.clear();
                    selectionCount = 0;
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "snagNotifyResponse: " + e.getMessage());
        }
    }

    @Override
    public void snagNotifyError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "snagNotifyError: " + e.getMessage());
        }
    }

    /**
     * Unlike close and remove, any failed entry blocks both the reload and the success toast.
     * isCordinationMet turns true whenever the error message is non-empty, so statuses [1, -1]
     * show only the dialog and leave the selection and the action mode open.
     */
    @Override
    public void snagStatusUpdateResponse(ProcessResponse processResponse) {
        try {
            pd.dismiss();
            Boolean isConditionMet = false;
            Boolean isCordinationMet = false;

            String msg = "";

            for (int i = 0; i < processResponse.getProcessDetails().size(); i++) {
                if (processResponse.getProcessDetails().get(i).getProcessStatus() == -1) {
                    msg += "<br><u><b>" + selectList.get(i).getRefNo() + "</b></u><br>" + processResponse.getProcessDetails().get(i).getErrorDetails().get(0).getErrorMsg() + "<br>";
                } else if (processResponse.getProcessDetails().get(i).getProcessStatus() == 1) {
                    isConditionMet = true;
                }
            }
            if (!msg.equalsIgnoreCase("")) {
                CustomHtmlDialog dialog = new CustomHtmlDialog(SnagListActivity.this, msg);
                dialog.show();
                isCordinationMet = true;
            }

            if (isConditionMet && !isCordinationMet) {
                selectList.clear();
                if (actionMode != null) {
                    searchview.setQuery("", false);
                    searchview.setIconified(true);
                    actionMode.finish();
                    selectionCount = 0;
                }
                commonService.showToast(getString(R.string.Str_Approved_Successfully), SnagListActivity.this);
                item_list_recycler_view.setAdapter(null);
                snagCustomClassListList.clear();
                snagAdapter = null;
                snagListPresenter = new SnagListPresenter(SnagListActivity.this);
                snagListPresenter.getSnagList(Integer.parseInt(order_id), status, originId, snagStatus,"");
                pd.show();
            }

        } catch (Exception e) {
            Log.d(TAG, "snagStatusUpdateResponse: " + e.getMessage());
        }
    }

    /**
     * Same handling as remove. Failures are listed in a dialog, and the list reloads when at least
     * one entry reports status 1.
     */
    @Override
    public void snagStatusCloseResponse(ProcessResponse processResponse) {
        try {
            pd.dismiss();
            Boolean isConditionMet = false;
            String msg = "";
            for (int i = 0; i < processResponse.getProcessDetails().size(); i++) {
                if (processResponse.getProcessDetails().get(i).getProcessStatus() == -1) {
                    msg += "<br><u><b>" + selectList.get(i).getRefNo() + "</b></u><br>" + processResponse.getProcessDetails().get(i).getErrorDetails().get(0).getErrorMsg() + "<br>";
                } else if (processResponse.getProcessDetails().get(i).getProcessStatus() == 1) {
                    isConditionMet = true;
                }
            }
            if (!msg.equalsIgnoreCase("")) {
                CustomHtmlDialog dialog = new CustomHtmlDialog(SnagListActivity.this, msg);
                dialog.show();
            }

            if (isConditionMet) {
                selectList.clear();
                if (actionMode != null) {
                    searchview.setQuery("", false);
                    searchview.setIconified(true);
                    actionMode.finish();
                    selectionCount = 0;
                }
                commonService.showToast(getString(R.string.Str_Closed_Successfully), SnagListActivity.this);
                item_list_recycler_view.setAdapter(null);
                snagCustomClassListList.clear();
                snagAdapter = null;
                snagListPresenter = new SnagListPresenter(SnagListActivity.this);
                snagListPresenter.getSnagList(Integer.parseInt(order_id), status, originId, snagStatus,"");
                pd.show();
            }
        } catch (Exception e) {
            Log.d(TAG, "snagStatusCloseResponse: " + e.getMessage());
        }

    }

    @Override
    public void snagStatusProcessError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "snagStatusProcessError: " + e.getMessage());
        }
    }

    /**
     * setConnectivityListener routes later network changes to onNetworkConnectionChanged while
     * this activity is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            MyApplication.getInstance().setConnectivityListener(this);
            // onPause drops the receiver, so recreate it before registering again
            if (connectivityReceiver == null) {
                connectivityReceiver = new ConnectivityReceiver();
            }
            // CONNECTIVITY_ACTION broadcasts reach ConnectivityReceiver only while it is
            // registered, between onResume and onPause.
            IntentFilter intent = new IntentFilter();
            intent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, intent);
        } catch (Exception e) {

        }
    }

    /**
     * The receiver is unregistered and nulled, so onResume creates a new one. Unregistering it a
     * second time would throw IllegalArgumentException.
     */
    @Override
    protected void onPause() {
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
     * Offline, shows an indefinite snackbar with red text anchored on the create button's view.
     * Back online, it updates that same snackbar to the connected message, dismisses it after
     * about a second, and reloads the list if none is bound yet.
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

            // LENGTH_INDEFINITE keeps the offline notice up until a reconnect replaces it.
            if (!isConnected) {
                snackbar = Snackbar.make(findViewById(R.id.fab_create_snag), message, Snackbar.LENGTH_INDEFINITE);
                View sbView = snackbar.getView();

                textViewSnackBar = (TextView) sbView.findViewById(R.id.snackbar_text);
                textViewSnackBar.setTextColor(color);
                snackbar.show();
            } else {
                // Only a reconnect that follows an offline snackbar does anything. A connected
                // event with no earlier snackbar changes nothing on screen.
                if (snackbar != null) {
                    snackbar.setText(message);
                    textViewSnackBar.setTextColor(color);

                    // A background thread waits 1000 ms so the connected message stays readable
                    // before the snackbar is dismissed.
                    Thread thread = new Thread() {
                        @Override
                        public void run() {

                            try {
                                Thread.sleep(1000);
                                snackbar.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    thread.start();
                    // A missing adapter means nothing has loaded yet, or a bulk action detached it
                    // for a reload. Going back online then retries the list request.
                    if (snagAdapter == null) {
                        pd.show();
                        snagListPresenter = new SnagListPresenter(SnagListActivity.this);
                        snagListPresenter.getSnagList(Integer.parseInt(order_id), status, originId, snagStatus,"");
                    } else if (snagAdapter.snagCustomClassListList == null) {
                        pd.show();
                        snagListPresenter = new SnagListPresenter(SnagListActivity.this);
                        snagListPresenter.getSnagList(Integer.parseInt(order_id), status, originId, snagStatus,"");
                    }
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Binds SnagCustomClassList rows. snagCustomClassListList is the full list and mfilteredList
     * the visible part, and both start as the same object. Every position in the bind and click
     * code indexes mfilteredList, so after filtering, position 0 is the first matching row rather
     * than the first row overall.
     */
    public class SnagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

        List<SnagCustomClassList> snagCustomClassListList;
        List<SnagCustomClassList> mfilteredList;

        public SnagAdapter(List<SnagCustomClassList> snagCustomClassListList) {
            this.snagCustomClassListList = snagCustomClassListList;
            this.mfilteredList = snagCustomClassListList;
        }

        /**
         * Unticks the rows currently in mfilteredList and redraws them. selectList and
         * selectionCount are left to the caller.
         */
        public void clearSelections() {
            try {
                for (int i = 0; i < mfilteredList.size(); i++) {
                    mfilteredList.get(i).setTiclMark(false);
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                Log.d("e", e.toString());
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the parent but without attaching to it, since RecyclerView attaches
            // the row itself.
            View inflate = LayoutInflater.from(SnagListActivity.this).inflate(R.layout.item_snag_row, parent, false);
            return new SnagListHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            try {
                SnagListHolder snagListHolder = (SnagListHolder) holder;
                Boolean hasNotification = false;
                Boolean hasAttachment = false;
                Boolean hasImages = false;

                // A null flag leaves the icon as the layout defines it. A notification status
                // other than 1 hides the tick, an attachment flag other than 1 hides the clip, and
                // an image count of 0 or less hides the image icon.
                if (mfilteredList.get(position).getNtificationStatus() != null) {
                    if (mfilteredList.get(position).getNtificationStatus() == 1) {
                        hasNotification = true;
                    } else {
                        snagListHolder.img_tick.setVisibility(View.GONE);
                    }
                }

                if (mfilteredList.get(position).getIsFileAttached() != null) {
                    if (mfilteredList.get(position).getIsFileAttached() == 1) {
                        hasAttachment = true;
                    } else {
                        snagListHolder.img_attch.setVisibility(View.GONE);
                    }
                }

                if (mfilteredList.get(position).getImageCount() != null) {
                    if (mfilteredList.get(position).getImageCount() > 0) {
                        hasImages = true;
                    } else {
                        snagListHolder.img_image.setVisibility(View.GONE);
                    }
                }

                // The icon strip is hidden only when all three checks fail. For example,
                // notification 0, a null attachment flag and an image count of 0 leave every flag
                // false, so the strip disappears.
                if (!hasNotification && !hasAttachment && !hasImages) {
                    snagListHolder.linear_icons.setVisibility(View.GONE);
                }


                // The holder is never returned to the recycled pool. setInRecyclerView is set
                // before setExpanded restores the expansion stored on the model, so a row redrawn
                // after notifyDataSetChanged opens or closes as the user left it.
                snagListHolder.setIsRecyclable(false);
                snagListHolder.expandableLayout.setInRecyclerView(true);
                snagListHolder.expandableLayout.setExpanded(mfilteredList.get(position).getExpandState());

                if (mfilteredList.get(position).getExpandState()) {
                    snagListHolder.snag_list_linear_layout.setBackgroundColor
                            (getResources().getColor(R.color.background_selection_list));
                } else {
                    // -1 is the colour int 0xFFFFFFFF, which is opaque white.
                    snagListHolder.snag_list_linear_layout.setBackgroundColor(-1);
                }

                snagListHolder.points_snag_number.setText(mfilteredList.get(position).getRefNo());
                snagListHolder.points_snag_desc.setText(mfilteredList.get(position).getDescription());

                snagListHolder.snag_list_number.setText(mfilteredList.get(position).getRefNo());
                snagListHolder.snag_list_description.setText(mfilteredList.get(position).getDescription());
                // Dates go through removeUnwantedLetterDate and then convertTo12HourFormat. The
                // target date is optional, while the created date is converted unconditionally.
                snagListHolder.snag_list_created_date.setText(commonService.convertTo12HourFormat(commonService.removeUnwantedLetterDate(mfilteredList.get(position).getCreatedOn())));
                if (mfilteredList.get(position).getTragetDate() != null) {
                    snagListHolder.snag_list_target_date.setText(commonService.convertTo12HourFormat(commonService.removeUnwantedLetterDate(mfilteredList.get(position).getTragetDate())));
                }
                snagListHolder.snag_list_area.setText(mfilteredList.get(position).getAreaCode());
                snagListHolder.snag_list_area_description.setText(mfilteredList.get(position).getAreaDescription());
                snagListHolder.snag_list_to_be_fixed_by.setText(mfilteredList.get(position).getResolveUser());

                // The roles line appears only when the "mySnagCheckd" preference is "true",
                // ignoring case.
                if (sharedpreferences.getString("mySnagCheckd", "").equalsIgnoreCase("true")) {
                    snagListHolder.snag_list_roles_linear.setVisibility(View.VISIBLE);
                    snagListHolder.snag_list_roles.setText(mfilteredList.get(position).getRoles());
                }

                // The first character of the description becomes the icon text. An empty
                // description makes substring(0, 1) throw, which leaves the row partly bound.
                snagListHolder.letter = mfilteredList.get(position).getDescription().substring(0, 1);
                String iconText = snagListHolder.letter;
                // A random index from 0 to 10 is stored on the model the first time the row is
                // bound, so later binds keep the same colour. The colour array therefore needs at
                // least 11 entries.
                Random rnd = new Random();
                int numToCheck = rnd.nextInt(11);

                if (mfilteredList.get(position).getColor() == null) {
                    mfilteredList.get(position).setColor(numToCheck);
                }

                // Each status code 1–6 sets the same label in both the collapsed and the expanded
                // view. Any other code leaves the layout's text.
                if (mfilteredList.get(position).getSnagStatus() == 1) {
                    snagListHolder.points_snag_status.setText(getString(R.string.Str_Created));
                    snagListHolder.snag_list_status.setText(getString(R.string.Str_Created));
                }
                if (mfilteredList.get(position).getSnagStatus() == 2) {
                    snagListHolder.points_snag_status.setText(getString(R.string.Str_Open));
                    snagListHolder.snag_list_status.setText(getString(R.string.Str_Open));
                }
                if (mfilteredList.get(position).getSnagStatus() == 3) {

                    snagListHolder.points_snag_status.setText(getString(R.string.Str_Work_In_Progress));
                    snagListHolder.snag_list_status.setText(getString(R.string.Str_Work_In_Progress));

                }
                if (mfilteredList.get(position).getSnagStatus() == 4) {
                    snagListHolder.points_snag_status.setText(getString(R.string.Str_Completed));
                    snagListHolder.snag_list_status.setText(getString(R.string.Str_Completed));
                }
                if (mfilteredList.get(position).getSnagStatus() == 5) {
                    snagListHolder.points_snag_status.setText(getString(R.string.Str_Closed));
                    snagListHolder.snag_list_status.setText(getString(R.string.Str_Closed));
                }

                if (mfilteredList.get(position).getSnagStatus() == 6) {
                    snagListHolder.points_snag_status.setText(getString(R.string.Str_Cancelled));
                    snagListHolder.snag_list_status.setText(getString(R.string.Str_Cancelled));
                }

                // On open, the row is highlighted, the arrow turns from 0 to 180 degrees and the
                // model records the expansion. On close, the highlight stays only if the row is
                // ticked, and the arrow turns back to 0.
                snagListHolder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                    @Override
                    public void onPreOpen() {
                        snagListHolder.snag_list_linear_layout.setBackgroundColor
                                (getResources().getColor(R.color.background_selection_list));
                        changeRotate(snagListHolder.update_status_btn, 0f, 180f).start();
                        mfilteredList.get(position).setExpandState(true);
                    }

                    @Override
                    public void onPreClose() {
                        if (mfilteredList.get(position).getTickMark()) {
                            snagListHolder.snag_list_linear_layout.setBackgroundColor
                                    (getResources().getColor(R.color.background_selection_list));
                            changeRotate(snagListHolder.update_status_btn, 180f, 0f).start();
                            mfilteredList.get(position).setExpandState(false);
                        } else {
                            snagListHolder.snag_list_linear_layout.setBackgroundColor(-1);
                            changeRotate(snagListHolder.update_status_btn, 180f, 0f).start();
                            mfilteredList.get(position).setExpandState(false);
                        }

                    }
                });

                // The arrow's angle is set directly, without animation, so a rebound row matches
                // its stored expansion.
                snagListHolder.update_status_btn.setRotation(mfilteredList.get(position).getExpandState() ? 180f : 0f);
                snagListHolder.update_status_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snagListHolder.expandableLayout.toggle();
                    }
                });

                // Asks SnagEdittab1Presenter for this snag's details and stores the description,
                // status and id for snagDetailsResponse. Tapping another row's button before the
                // answer arrives overwrites these fields.
                snagListHolder.btn_snag_list_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new SnagEdittab1Presenter(SnagListActivity.this).getSnagdetails(mfilteredList.get(position).getSnagId(), "");
                        pd.show();
                        description = mfilteredList.get(position).getDescription();
                        currentStatus = mfilteredList.get(position).getSnagStatus();
                        snagId = mfilteredList.get(position).getSnagId();
                        updateSelectionPosition = mfilteredList.get(position).getSnagId();
                    }
                });

                // A row tap opens SnagEditActivity only while nothing is selected, and this screen
                // then finishes. During a selection, tapping a row body does nothing, and only the
                // icon toggles selection.
                snagListHolder.snag_list_linear_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectList.size() == 0) {
                            pd.show();
                            Intent intent = new Intent(SnagListActivity.this, SnagEditActivity.class);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("project_number", project_number);
                            intent.putExtra("project_description", project_description);
                            intent.putExtra("snag_id", mfilteredList.get(position).getSnagId());
                            intent.putExtra("origin_id", originId);
                            intent.putExtra("snag_Status_new", snagStatus);
                            intent.putExtra("snag_Status", mfilteredList.get(position).getSnagStatus());
                            startActivity(intent);
                            SnagListActivity.this.overridePendingTransition(R.anim.enter, R.anim.exit);
                            finish();
                        }
                    }
                });
                // A ticked row shows the tick string in its stored colour on a highlighted
                // background. letter is set to the tick string so the icon's click handler treats
                // the row as selected.
                if (mfilteredList.get(position).getTickMark()) {
                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(mfilteredList.get(position).getColor())));
                    snagListHolder.letter = getResources().getString(R.string.ic_tick);
                    snagListHolder.snag_list_item_icon.setImageDrawable(drawable);
                    snagListHolder.snag_list_linear_layout.setBackgroundColor
                            (getResources().getColor(R.color.background_selection_list));
                } else if (mfilteredList.get(position).getTickMark()) {
                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(iconText, Color.parseColor(colors.get(mfilteredList.get(position).getColor())));
                    snagListHolder.snag_list_item_icon.setImageDrawable(drawable);
                } else {
                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(iconText, Color.parseColor(colors.get(mfilteredList.get(position).getColor())));
                    snagListHolder.snag_list_item_icon.setImageDrawable(drawable);
                }
                // Each icon tap flips the row between ticked and unticked, updates selectList and
                // selectionCount, and then opens, retitles or ends the action mode.
                snagListHolder.snag_list_item_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon text is the tick while the row is selected. A letter equal to
                        // the tick string counts as selected, and tapping it deselects the row.
                        if (snagListHolder.letter.equals(getResources().getString(R.string.ic_tick))) {
                            String letter = mfilteredList.get(position).getDescription().substring(0, 1);
                            snagListHolder.letter = letter;
                            mfilteredList.get(position).setTiclMark(false);
                            List_icon_rotate(snagListHolder.snag_list_item_icon, 360f, 0f, snagListHolder.snag_list_linear_layout, 0, letter, position);
                            selectionCount--;
                            // Finds the first selected entry with the same snag id and swaps it
                            // for null. The loop below removes every null, which drops that entry
                            // from selectList.
                            for (int i = 0; i < selectList.size(); i++) {
                                if (selectList.get(i).getSnagId().equals(mfilteredList.get(position).getSnagId())) {
                                    selectList.remove(i);
                                    selectList.add(i, null);
                                    break;
                                }
                            }
                            while (selectList.remove(null)) ;
                        } else {
                            // The flip runs from 0 to 360 degrees and passes status 1, so the
                            // background is highlighted at once and the tick appears when the flip
                            // ends.
                            List_icon_rotate(snagListHolder.snag_list_item_icon, 0f, 360f, snagListHolder.snag_list_linear_layout, 1, getResources().getString(R.string.ic_tick), position);
                            mfilteredList.get(position).setTiclMark(true);
                            snagListHolder.letter = getResources().getString(R.string.ic_tick);
                            selectionCount++;
                            selectList.add(mfilteredList.get(position));
                        }

                        // The first tick starts the action mode, and actionModeStatus keeps
                        // further ticks from starting another. The title shows the count, for
                        // example 3 followed by the title string. A count of 0 ends the mode.
                        if (selectionCount > 0) {
                            if (!actionModeStatus) {
                                actionMode = startActionMode(callback);
                                actionModeStatus = true;
                            }
                            actionMode.setTitle(selectionCount + " " + getResources().getString(R.string.Str_Actionbar_title));
                        } else {
                            actionModeStatus = false;
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                        }
                    }
                });

            } catch (Exception e) {
                Log.d(TAG, "onBindViewHolder: " + e.getMessage());
            }

        }

        /**
         * Builds, without starting, a 50 ms rotation animator for the expand arrow. The expand
         * listener starts it. It returns null if building throws.
         */
        private ObjectAnimator changeRotate(RelativeLayout btn_document_list_expand, float from, float to) {
            try {
                ObjectAnimator oa = ObjectAnimator.ofFloat(btn_document_list_expand, "rotation", new float[]{from, to});
                oa.setDuration(50);
                oa.setInterpolator(Utils.createInterpolator(8));
                return oa;
            } catch (Exception e) {
                Log.d("e", e.toString());
                return null;
            }
        }

        /**
         * Flips the icon around its vertical axis over 500 ms and sets the row background straight
         * away. The new icon text appears only when the flip ends. Status 1 means the row is being
         * ticked. Otherwise, the background follows the row's expansion.
         */
        private void List_icon_rotate(ImageView circleImageView, float from, float to, LinearLayout linear_document_list_parent, int Status, String iconText, int position) {
            try {
                ObjectAnimator oa = ObjectAnimator.ofFloat(circleImageView, "rotationY", new float[]{from, to});
                oa.setDuration(500);
                oa.setInterpolator(new AccelerateDecelerateInterpolator());
                oa.start();
                // A ticked row is always highlighted. An unticked row stays highlighted only while
                // expanded.
                if (Status == 1) {
                    linear_document_list_parent.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else if (mfilteredList.get(position).getExpandState()) {
                    linear_document_list_parent.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    linear_document_list_parent.setBackgroundColor(-1);
                }
                // The drawable is swapped at the end of the animation, so the old text stays
                // visible during the flip.
                oa.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        TextDrawable drawable = TextDrawable.builder()
                                .beginConfig()
                                .bold()
                                .toUpperCase()
                                .endConfig()
                                .buildRound(iconText, Color.parseColor(colors.get(mfilteredList.get(position).getColor())));
                        circleImageView.setImageDrawable(drawable);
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
         * Counts only the rows that pass the current filter.
         */
        @Override
        public int getItemCount() {
            return mfilteredList.size();
        }

        /**
         * Created once per adapter. Since each list response builds a new adapter, each load also
         * gets a new filter.
         */
        private Filter mFilter;

        @Override
        public Filter getFilter() {
            if (mFilter == null) mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    String charString = charSequence.toString();
                    List<SnagCustomClassList> resultList;
                    if (charString.isEmpty()) {
                        resultList = snagCustomClassListList;
                    } else {
                        ArrayList<SnagCustomClassList> filteredList = new ArrayList<>();
                        for (SnagCustomClassList item : snagCustomClassListList) {
                            if (item.getDescription().toLowerCase().contains(charString)) {
                                filteredList.add(item);
                            }
                        }
                        resultList = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = resultList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Both kinds of result are ArrayList instances, since the full list is created
                    // as one in initViews, so the cast holds.
                    mfilteredList = (ArrayList<SnagCustomClassList>) results.values;
                    // Ticks are cleared on filtering only outside an action mode. During a
                    // selection they survive each narrowing of the list.
                    if (!actionModeStatus) {
                        clearSelections();
                    }
                    notifyDataSetChanged();
                    // An empty result hides the RecyclerView and shows the no-data panel, and a
                    // non-empty one reverses that.
                    if (mfilteredList.size() == 0) {
                        item_list_recycler_view.setVisibility(View.GONE);
                        ln_nodata.setVisibility(View.VISIBLE);
                    } else {
                        item_list_recycler_view.setVisibility(View.VISIBLE);
                        ln_nodata.setVisibility(View.GONE);
                    }
                }
            };
            return mFilter;
        }
    }

    /**
     * Holds the view lookups for one row layout, done once in the constructor.
     */
    public class SnagListHolder extends RecyclerView.ViewHolder {

        /**
         * Text currently drawn on the row's icon. It is the tick string while the row is ticked,
         * and the icon's click handler compares against it to decide which way to toggle.
         */
        public String letter;
        TextView points_snag_desc, points_snag_status, snag_list_number, snag_list_description,
                snag_list_status, snag_list_created_date, snag_list_target_date, snag_list_area,
                snag_list_area_description, snag_list_to_be_fixed_by, points_snag_number,snag_list_roles;
        ImageView snag_list_item_icon, img_image, img_attch, img_tick;
        RelativeLayout btn_snag_list_status, update_status_btn;
        LinearLayout linear_row_parent_snag_list, snag_list_linear_layout,linear_icons,snag_list_roles_linear;
        ExpandableLinearLayout expandableLayout;


        public SnagListHolder(View itemView) {
            super(itemView);
            points_snag_desc = itemView.findViewById(R.id.points_snag_desc);
            points_snag_status = itemView.findViewById(R.id.points_snag_status);
            snag_list_number = itemView.findViewById(R.id.snag_list_number);
            snag_list_description = itemView.findViewById(R.id.snag_list_description);
            snag_list_status = itemView.findViewById(R.id.snag_list_status);
            snag_list_created_date = itemView.findViewById(R.id.snag_list_created_date);
            snag_list_target_date = itemView.findViewById(R.id.snag_list_target_date);
            snag_list_area = itemView.findViewById(R.id.snag_list_area);
            snag_list_area_description = itemView.findViewById(R.id.snag_list_area_description);
            snag_list_to_be_fixed_by = itemView.findViewById(R.id.snag_list_to_be_fixed_by);
            snag_list_item_icon = itemView.findViewById(R.id.snag_list_item_icon);
            btn_snag_list_status = itemView.findViewById(R.id.btn_snag_list_status);
            update_status_btn = itemView.findViewById(R.id.update_status_btn);
            linear_row_parent_snag_list = itemView.findViewById(R.id.linear_row_parent_snag_list);
            snag_list_linear_layout = itemView.findViewById(R.id.snag_list_linear_layout);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            img_image = itemView.findViewById(R.id.img_image);
            img_attch = itemView.findViewById(R.id.img_attch);
            img_tick = itemView.findViewById(R.id.img_tick);
            linear_icons = itemView.findViewById(R.id.linear_icons);
            snag_list_roles = itemView.findViewById(R.id.snag_list_roles);
            snag_list_roles_linear = itemView.findViewById(R.id.snag_list_roles_linear);
            points_snag_number = itemView.findViewById(R.id.points_snag_number);
        }
    }

    /**
     * Contextual bar for bulk actions on selectList. It keeps the navigation drawer locked closed
     * for as long as it is shown.
     */
    class MyActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.snag_list_action_bar_menu, menu);
            // The drawer is unlocked again in onDestroyActionMode.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The menu is fixed after creation, so there is nothing to refresh.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            try {
                // Each action runs only while online and hands the current selectList to a new
                // presenter. The mode stays open until a response handler or the user ends it.
                switch (item.getItemId()) {
                    case R.id.actionbar_close:
                        if (commonService.checkConnection()) {
                            snagListPresenter = new SnagListPresenter(SnagListActivity.this);
                            // Close and Approve use the same presenter method and differ only in
                            // the action string passed to it.
                            snagListPresenter.getUpdateSnagStatusApprove(selectList, "Close");
                            pd.show();
                        }
                        break;

                    case R.id.actionbar_Approve:
                        if (commonService.checkConnection()) {
                            snagListPresenter = new SnagListPresenter(SnagListActivity.this);
                            snagListPresenter.getUpdateSnagStatusApprove(selectList, "Approve");
                            pd.show();
                        }
                        break;

                    case R.id.actionbar_Notify:
                        if (commonService.checkConnection()) {
                            snagListPresenter = new SnagListPresenter(SnagListActivity.this);
                            snagListPresenter.notifySnags(selectList);
                            pd.show();
                        }
                        break;

                    // Removal asks for confirmation first. The search is cleared once the request
                    // is sent, so the list that reloads after the response shows every row.
                    case R.id.actionbar_delete:
                        if (commonService.checkConnection()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SnagListActivity.this);
                            builder.setMessage(R.string.Str_Do_You_Want_To_Remove_The_Selected_Items);
                            builder.setCancelable(true);
                            builder.setPositiveButton(
                                    R.string.Str_Yes,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            snagListPresenter = new SnagListPresenter(SnagListActivity.this);
                                            snagListPresenter.removeSnagList(selectList);
                                            pd.show();
                                            searchview.setQuery("", false);
                                            searchview.setIconified(true);
                                        }
                                    });

                            builder.setNegativeButton(
                                    R.string.Str_No,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });

                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                        break;
                }
            } catch (Exception e) {
                Log.d("e", e.toString());
            }
            // False is returned for every item, including those that started a request.
            return false;
        }

        /**
         * Runs whenever the mode ends, through finish() or the user's done or back action. It
         * unlocks the drawer and resets every piece of selection state. Rows are unticked only
         * when selectionCount is still non-zero, so callers that reset the count first keep their
         * tick marks.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            try {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                actionModeStatus = false;
                if (selectionCount != 0) {
                    snagAdapter.clearSelections();
                }
                selectionCount = 0;
                selectList.clear();
            } catch (Exception e) {
                Log.d("e", e.toString());
            }
        }
    }
}
