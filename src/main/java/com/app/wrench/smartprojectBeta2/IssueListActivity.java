/*
 * Shows the issues of one project order in a list, lets the user select several of them and run
 * notify, approve, close or delete on the selection, and opens the create, edit and status
 * screens. Each load goes from a click or callback to IssueListPresenter.getIssueList, then to
 * issueListViewResponse or issueListViewResponseStatus, which parse the rows and put a new
 * IssueAdapter on the RecyclerView. Selection state is shared between the adapter's rows (tick
 * marks), selectList, selectionCount, actionModeStatus and the ActionMode, and every action
 * response clears all of these together. A status change starts with a row's status button storing
 * description, currentStatus and issueId, then a details request, then issueDetailsResponse, which
 * works out the user's roles before opening IssueStatusActivity. Network changes, EventBus status
 * events and the search box can each start a reload or refilter.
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
import android.view.MenuInflater;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueClosureUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueHeaderCustom;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueResolveUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.issueListPage.IssueCustomClassList;
import com.app.wrench.smartprojectBeta2.event.DefectsStatusUpdationEvent;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.Security.CheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.presenter.IssueEdittab1Presenter;
import com.app.wrench.smartprojectBeta2.presenter.IssueListPresenter;
import com.app.wrench.smartprojectBeta2.presenter.SecurityPresenter;
import com.app.wrench.smartprojectBeta2.view.IssueListView;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter callbacks through IssueListView and connectivity changes through
 * ConnectivityReceiverListener; the navigation drawer used while the action mode is open comes
 * from BaseActivityNavigation.
 */
public class IssueListActivity extends BaseActivityNavigation implements ConnectivityReceiver.ConnectivityReceiverListener, IssueListView {

//region declarations
private static final String TAG = IssueListActivity.class.getSimpleName();
    /**
     * Starts the create-issue flow, and also anchors the connectivity snackbar.
     */
    FloatingActionButton fab_create_issue;
    /**
     * Tapping this bar opens the search field.
     */
    RelativeLayout rl_search;
    /**
     * Title showing the project description; it is hidden while the search field is open and shown
     * again when it closes.
     */
    TextView itemlist_tv;
    /**
     * Kept between calls so the "connected" message can reuse the snackbar that was shown when the
     * connection dropped.
     */
    Snackbar snackbar;
    /**
     * Text view inside the current snackbar, recolored when the connection state changes.
     */
    TextView textViewSnackBar = null;

    /**
     * Shared progress overlay; it is shown before each presenter request and dismissed at the
     * start of every response and error callback.
     */
    TransparentProgressDialog pd;
    /**
     * Copied from the intent extras and sent on to every screen opened from here; order_id is
     * parsed to an int for each request.
     */
    String project_number, project_description, order_id;
    /**
     * Private preferences file named by mypreference; read for the current UserId and for the
     * myIssueCheckd flag.
     */
    SharedPreferences sharedpreferences;
    Bundle bundle;
    CommonService commonService;
    ConnectivityReceiver connectivityReceiver;
    /**
     * Status entries built by CommonService.initializeStatus in initViews.
     */
    ArrayList<SnagStatusClass> issueStatusClassList;
    /**
     * Full list from the latest load; notify responses edit it in place, and action responses
     * clear it before reloading.
     */
    List<IssueCustomClassList> issueCustomClassListList;
    /**
     * Issues the user has ticked, in tick order; the action-mode menu items send it to the
     * presenter, and the i-th entry is matched with the i-th process detail in the responses.
     */
    List<IssueCustomClassList> selectList;


    /**
     * Empty-state view, shown when the loaded or filtered list has no rows.
     */
    ScrollView ln_nodata;
    /**
     * Filters taken from the extras and passed to every getIssueList call; Bundle.getInt gives 0
     * when a key is missing.
     */
    Integer originId, issueStatus;
    /**
     * Second argument of every getIssueList call; nothing in this class changes it from 0.
     */
    int status = 0;
    SearchView searchview;
    /**
     * Null until the first list response arrives, and set back to null before a reload after a
     * successful action; showSnack checks it to decide whether to reload.
     */
    IssueAdapter issueAdapter;


    ActionBar actionbar;
    IssueListPresenter issueListPresenter;
    SecurityPresenter securityPresenter;

    /**
     * One callback instance reused each time the action mode starts.
     */
    MyActionModeCallback callback;
    /**
     * Current contextual action bar; it stays set after finish, so the null checks only tell
     * whether one was ever started.
     */
    ActionMode actionMode;
    /**
     * Number of ticked rows; it goes up and down with each icon tap and drives the action-mode
     * title and lifetime.
     */
    int selectionCount = 0;

    /**
     * True while the action mode is open; search and filter code skip clearing tick marks while it
     * is true, so a filter does not drop the selection.
     */
    Boolean actionModeStatus = false;

    RecyclerView item_list_recycler_view;
    LinearLayoutManager layoutManager;

    /**
     * Holds the ISSUE_ID of the row whose status button was tapped last.
     */
    Integer updateSelectionPosition = -1;

    /**
     * Name of the SharedPreferences file read in onCreate.
     */
    public static final String mypreference = "mypref";
    SharedPreferences.Editor editor;

    /**
     * Color strings from R.array.colorsList; each row's stored color index picks one for its
     * letter circle.
     */
    List<String> colors;

    /**
     * Set by a row's status button right before the details request; issueDetailsResponse reads
     * them when it builds the IssueStatusActivity intent.
     */
    String description;
    Integer issueId, currentStatus;

//endregion

//region oncreate :)
@SuppressLint("LongLogTag")
@Override
protected void onCreate(Bundle savedInstanceState) {
    // The layout has to be set before initViews calls findViewById.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_issue_list);
    try {

        // Turns on the up arrow in the support action bar.
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        commonService = new CommonService();
        connectivityReceiver = new ConnectivityReceiver();

        // Created here and hidden straight away; initViews shows it once the first list request
        // has been sent.
        pd = new TransparentProgressDialog(this);
        pd.dismiss();

        bundle = getIntent().getExtras();
        // If there are no extras, order_id stays null and Integer.parseInt in initViews throws;
        // the exception is caught and logged, and no list request or fab listener is set up.
        if (bundle != null) {
            order_id = bundle.getString("order_id");
            project_number = bundle.getString("project_number");
            project_description = bundle.getString("project_description");
            originId = bundle.getInt("origin_id");
            issueStatus = bundle.getInt("issue_Status");
        }

        // Wires the views and sends the first list request, so it must come after the extras have
        // been read.
        initViews();
    } catch (Exception e) {
        Log.d(TAG, "onCreate: " + e.getMessage());
    }



}
//endregion
 //region Init ViewS
 @SuppressLint("LongLogTag")
 private void initViews() {
     try {

         rl_search = (RelativeLayout) findViewById(R.id.rl_search);
         itemlist_tv = (TextView) findViewById(R.id.itemlist_tv);


         fab_create_issue = (FloatingActionButton) findViewById(R.id.fab_create_issue);
         searchview = (SearchView) findViewById(R.id.search);

         item_list_recycler_view = (RecyclerView) findViewById(R.id.item_list_recycler_view);
         ln_nodata = (ScrollView) findViewById(R.id.ln_nodata);


         //Recyclerview
         layoutManager = new LinearLayoutManager(IssueListActivity.this);

         // Gives a vertical list; the adapter is set only when a response arrives.
         item_list_recycler_view.setLayoutManager(layoutManager);

         //Search toolbar listner
         rl_search.setOnClickListener(new View.OnClickListener() {
             // Search opens only when CommonService.checkConnection reports a connection; outside
             // action mode, any tick marks on the shown rows are cleared.
             @Override
             public void onClick(View v) {
                 if (commonService.checkConnection()) {
                     searchview.setIconified(false);
                     if (!actionModeStatus) {
                         if (issueAdapter != null)
                             issueAdapter.clearSelections();
                     }
                 }
             }
         });


         // search_button and search_close_btn are the standard AndroidX SearchView ids; their
         // listeners are replaced below so that opening needs a connection and closing also clears
         // the query.
         searchview.setQueryHint("Search...");

         View v = searchview.findViewById(R.id.search_close_btn);
         searchview.findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 if (commonService.checkConnection()) {
                     searchview.setIconified(false);
                 }

             }
         });

         // Clears the query first so the filter runs on an empty string and brings back every row,
         // then collapses the field.
         v.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 searchview.setQuery("", false);
                 searchview.setIconified(true);
             }
         });

         // Closing brings back the title and, outside action mode, removes the tick marks that
         // searching would otherwise leave behind.
         searchview.setOnCloseListener(new SearchView.OnCloseListener() {
             @Override
             public boolean onClose() {
                 itemlist_tv.setVisibility(View.VISIBLE);


                 if(!actionModeStatus){
                     if (issueAdapter != null)
                         issueAdapter.clearSelections();

                 }

                 // Returning false lets SearchView collapse itself as usual.
                 return false;
             }
         });

         // Runs when the search icon expands the field; the title is hidden only when there is a
         // connection, the same check used to open the field.
         searchview.setOnSearchClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Hide the title while the search field is open

                 if (commonService.checkConnection()) {
                     itemlist_tv.setVisibility(View.GONE);
                 }

             }
         });

         // project_description may be null if the extra was missing; the TextView then shows
         // nothing.
         itemlist_tv.setText(project_description);

         colors = Arrays.asList(getResources().getStringArray(R.array.colorsList));
         colors = Arrays.asList(getResources().getStringArray(R.array.colorsList));

         //initialize list
         issueCustomClassListList = new ArrayList<>();
         // Starts empty so that selection code works before any action is taken.
         selectList = new ArrayList<>();

         //Initialize Status Class
         issueStatusClassList = commonService.initializeStatus(IssueListActivity.this);

         //Initializing the callback
         callback = new MyActionModeCallback();
         //Calling the presenter
         issueListPresenter = new IssueListPresenter(IssueListActivity.this);
         // First load; the empty last argument is the request tag, and the event handler sends
         // "Update Status" in its place.
         issueListPresenter.getIssueList(Integer.parseInt(order_id), status, originId, issueStatus, "");

         // Shown after the request is sent; issueListViewResponse or issueListViewResponseEoor
         // dismisses it.
         pd.show();


         // Creating an issue first needs a security check; issueSecurityResponse opens the create
         // screen only if that check passes.
         fab_create_issue.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (commonService.checkConnection()) {
                     securityPresenter = new SecurityPresenter(IssueListActivity.this);
                     // The security value id and the trailing 0 are passed through unchanged to
                     // SecurityPresenter.
                     securityPresenter.getSingleSecurityValue(70, Integer.parseInt(order_id), 0);
                     pd.show();
                 }
             }
         });

     } catch (Exception e) {
         Log.d(TAG, "initViews: " + e.getMessage());
     }
 }
     //region back pressed
     @Override
     public void onBackPressed() {

         // The default back handling runs first; when connected, the count screen for the same
         // order is also started and this activity finishes, with the exit2/enter2 transition.
         super.onBackPressed();
         try {

             // With no connection, only the default back handling takes place.
             if (commonService.checkConnection()) {
                 Intent issue_details_main = new Intent(this, IssueStatusCountActivity.class);
                 issue_details_main.putExtra("order_id", order_id);
                 issue_details_main.putExtra("project_number", project_number);
                 issue_details_main.putExtra("project_description", project_description);
                 startActivity(issue_details_main);
                 overridePendingTransition(R.anim.exit2, R.anim.enter2);
                 finish();
             }

         } catch (Exception e){
             Log.d(TAG, "onBackPressed: d" +e.getMessage());
         }

     }
     //endregion

     //endregion

    //region Check Internet
@Override
public void onNetworkConnectionChanged(boolean isConnected) {
    // Called from ConnectivityReceiver through the listener registered in onResume.
    showSnack(isConnected);
}

/**
 * Showing the status in Snackbar
 */
// region snsckbar
@SuppressLint("LongLogTag")
    private void showSnack(boolean isConnected) {

        // Losing the connection shows a new indefinite snackbar. When the connection returns, the
        // snackbar kept from that moment is reused, so if no drop was ever shown, nothing happens.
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
            // LENGTH_INDEFINITE keeps the red no-connection message on screen until the connected
            // branch dismisses it.
            if (!isConnected) {
                snackbar = Snackbar.make(findViewById(R.id.fab_create_issue), message, Snackbar.LENGTH_INDEFINITE);
                View sbView = snackbar.getView();
                textViewSnackBar = (TextView) sbView.findViewById(R.id.snackbar_text);
                textViewSnackBar.setTextColor(color);
                snackbar.show();
            } else {
                // The connected branch needs the snackbar and text view from an earlier drop,
                // because it only recolors and retexts them.
                if (snackbar != null) {
                    snackbar.setText(message);
                    textViewSnackBar.setTextColor(color);
                    final Snackbar connectedSnackbar = snackbar;
                    // Sleeps one second on a background thread so the "connected" text stays
                    // visible for a moment before the snackbar is dismissed.
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                sleep(1000);
                                connectedSnackbar.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    thread.start();
                    // Reloads only when the list never loaded (no adapter) or the adapter holds no
                    // list; an already shown list is left as it is after reconnecting.
                    if (issueAdapter == null) {
                        pd.show();
                        
                        issueListPresenter = new IssueListPresenter(IssueListActivity.this);
                        issueListPresenter.getIssueList(Integer.parseInt(order_id), status, originId, issueStatus, "");
                    } else if (issueAdapter.issueCustomClassListList == null) {
                        pd.show();
                        issueListPresenter = new IssueListPresenter(IssueListActivity.this);
                        issueListPresenter.getIssueList(Integer.parseInt(order_id), status, originId, issueStatus, "");
                    }

                }

            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }

    }
    //endregion

    //region set up our BroadcastReceiver
    @Override
    protected void onResume() {
        // The listener and the receiver are both set up here and removed in onPause, so
        // connectivity callbacks arrive only while the activity is in the foreground.
        super.onResume();
        //set up our BroadcastReceiver
        try {
            MyApplication.getInstance().setConnectivityListener(IssueListActivity.this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // onPause sets the field to null after unregistering, so each resume builds and
            // registers a new receiver.
            if (connectivityReceiver == null) {
                connectivityReceiver = new ConnectivityReceiver();
            }
            // Any exception during registration is swallowed, and the activity then gets no
            // connectivity updates.
            registerReceiver(connectivityReceiver, intentFilter);
        } catch (Exception e) {
        }


    }

    @Override
    protected void onPause() {

        // The null check and the reset to null stop a second unregister of the same receiver,
        // which would throw IllegalArgumentException.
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
    //endregion

    //endregion

    //region ONSTART,ONSRTOP
    //ONSTART,ONSTOP
    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop; a sticky DefectsStatusUpdationEvent
        // posted while stopped is delivered right after registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Removing the sticky event before unregistering stops the same update from starting
        // another reload the next time the activity starts.
        DefectsStatusUpdationEvent stickyEvent = EventBus.getDefault().removeStickyEvent(DefectsStatusUpdationEvent.class);
        // Better check that an event was actually posted before
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    // Reloads the list when a status update event is posted
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DefectsStatusUpdationEvent event) {
        // Because the subscription is sticky, this also runs for an event posted before
        // registration, for example by the status screen opened from here.
        Log.d("Message", "" + event.getNewStatus());

        // Ends any open selection so the reloaded rows do not carry ticks that no longer match
        // selectList.
        if (actionMode != null) {
            actionMode.finish();
            selectList.clear();
            selectionCount = 0;
        }
        // The "Update Status" tag is the only difference from the other reload calls.
        issueListPresenter = new IssueListPresenter(IssueListActivity.this);
        issueListPresenter.getIssueList(Integer.parseInt(order_id), status, originId, issueStatus, "Update Status");

        pd.show();

    }

    //endregion

    //region SearchView - Function
    private void search(SearchView searchView) {
        // Called after each new adapter is set, so the listener always filters the current
        // adapter.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The query is lowercased here and compared with lowercased descriptions in
                // performFiltering, so matching ignores case; for example, "Leak" matches "Water
                // leak at roof".
                if (issueAdapter != null)
                    issueAdapter.getFilter().filter(newText.toLowerCase());
                return true;
            }
        });
    }
    //endregion

    //region Override method
    @Override
    public void issueListViewResponse(DataResponse dataResponse) {
        // If ISSUE_LIST is null, the list from the previous load is kept and shown again.
        try {
            pd.dismiss();
            //get issue list from response
            if (dataResponse.getDataList().getISSUE_LIST() != null) {
                // parseNucluesData returns a List typed by the prototype object passed in, which
                // is why the result is cast to IssueCustomClassList.
                IssueCustomClassList issueCustomClassList = new IssueCustomClassList();
                issueCustomClassListList = (List<IssueCustomClassList>) commonService.parseNucluesData(dataResponse.getDataList().getISSUE_LIST(), issueCustomClassList);
            }


            // An empty list shows the no-data view; a non-empty one hides it and makes sure the
            // RecyclerView is visible again after a filter that had hidden it.
            if (issueCustomClassListList.size() == 0) {
                ln_nodata.setVisibility(View.VISIBLE);
            } else {
                ln_nodata.setVisibility(View.GONE);
                item_list_recycler_view.setVisibility(View.VISIBLE);
            }

            // A new adapter is built for each load, which also resets any filter that was in
            // effect before.
            issueAdapter = new IssueAdapter(issueCustomClassListList);

            item_list_recycler_view.setAdapter(issueAdapter);

            //Search view method
            search(searchview);
        } catch (Exception e) {
            Log.d(TAG, "issueListViewResponse: " + e.getMessage());

        }

    }

    /**
     * Same as issueListViewResponse, except that it does not change the RecyclerView's visibility.
     */
    @Override
    public void issueListViewResponseStatus(DataResponse dataResponse) {
        try {
            pd.dismiss();
            // A null ISSUE_LIST keeps the previous rows.
            if (dataResponse.getDataList().getISSUE_LIST() != null) {
                IssueCustomClassList issueCustomClassList = new IssueCustomClassList();
                issueCustomClassListList = (List<IssueCustomClassList>) commonService.parseNucluesData(dataResponse.getDataList().getISSUE_LIST(), issueCustomClassList);
            }
            if (issueCustomClassListList.size() == 0) {
                ln_nodata.setVisibility(View.VISIBLE);
            } else {
                ln_nodata.setVisibility(View.GONE);
            }


            // The new adapter starts unfiltered, so any typed query no longer applies until it is
            // changed.
            issueAdapter = new IssueAdapter(issueCustomClassListList);

            item_list_recycler_view.setAdapter(issueAdapter);

            //Search view method
            search(searchview);
        } catch (Exception e) {
            Log.d(TAG, "issueListViewResponseStatus: "+e.getMessage());

        }

    }

    /**
     * The list is left as it was; only the progress overlay is dismissed.
     */
    @Override
    public void issueListViewResponseEoor(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "issueListViewResponseEoor: "+e.getMessage());

        }


    }

    /**
     * Handles the result of removing the selected issues; each process detail is read together
     * with the selected issue at the same index.
     */
    @Override
    public void issueListRemoveResponse(ProcessResponse processResponse) {
        try {
            pd.dismiss();

            Boolean showToast=false;
            String showError = "";
            // Collects one HTML block (reference number and first error message) for each failed
            // item (status -1) and notes whether any item succeeded (status 1). For example, with
            // three selected issues and statuses 1, -1, 1, one error block is built from
            // selectList.get(1) and showToast becomes true.
            for(int i=0;i<processResponse.getProcessDetails().size();i++){

                // The indexes assume the response lists items in the same order as selectList and
                // has no more entries than it; an extra entry throws IndexOutOfBoundsException,
                // which the catch logs.
                if(processResponse.getProcessDetails().get(i).getProcessStatus()==-1){
                    showError += "<br><b><u>"+selectList.get(i).getREF_NO()+"</u></b><br>"+""+processResponse.getProcessDetails().get(i).getErrorDetails().get(0).getErrorMsg()+"<br>";
                }
                if(processResponse.getProcessDetails().get(i).getProcessStatus()==1){
                    showToast   = true;
                }
            }

            // Failures are shown in one dialog, even when other items were removed.
            if(!showError.equalsIgnoreCase("")){
                CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(IssueListActivity.this,showError);
                customHtmlDialog.show();
            }

            // Any success clears the selection and reloads the whole list, so rows that failed are
            // shown again from the server, and their selection is lost.
            if(showToast){
                selectList.clear();
                selectionCount = 0;
                if (actionMode != null) {
                    searchview.setQuery("", false);
                    searchview.setIconified(true);
                    actionMode.finish();

                }
                commonService.showToast("Issue removed successfully.", this);
                // The list is cleared and the adapter set to null before the reload, so showSnack
                // treats the list as not loaded until the new response comes in.
                issueCustomClassListList.clear();
                issueAdapter = null;
                //Calling the presenter
                issueListPresenter = new IssueListPresenter(IssueListActivity.this);
                issueListPresenter.getIssueList(Integer.parseInt(order_id), status, originId, issueStatus, "");

                pd.show();

            }
        } catch (Exception e) {
            Log.d(TAG, "snagListRemoveResponse: "+e.getMessage());
        }



    }

    @Override
    public void issueListRemoveError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "issueListRemoveError: "+e.getMessage());
        }

    }

    /**
     * The create screen opens only when commonService.showError returns true for the returned
     * error message; otherwise this screen stays.
     */
    @Override
    public void issueSecurityResponse(CheckSecurityResponse checkSecurityResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(checkSecurityResponse.getErrorMsg(), IssueListActivity.this)) {

                // The empty fromCount extra is passed to CreateIssueTabActivity together with the
                // order data, and this activity finishes.
                Intent issue_create = new Intent(IssueListActivity.this, CreateIssueTabActivity.class);
                issue_create.putExtra("order_id", order_id);
                issue_create.putExtra("project_number", project_number);
                issue_create.putExtra("project_description", project_description);
                issue_create.putExtra("fromCount","");
                startActivity(issue_create);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();

            }

        } catch (Exception e) {
            Log.d(TAG, "issueSecurityResponse: "+e.getMessage());
        }



    }

    @Override
    public void issueSecurityError(String error) {

        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "issueSecurityError: "+e.getMessage());
        }



    }

    /**
     * Decides whether the current user may change the status of the issue whose button was tapped,
     * using the issue header, the resolve users and the closure users from the details response.
     */
    @SuppressLint("ResourceType")
    @Override
    public void issueDetailsResponse(DataResponse dataResponse) {
        try {
            pd.dismiss();

            // Each list starts empty, so a missing section counts as "user not in that role" and
            // does not cause a null error.
            List<IssueHeaderCustom> issueHeaderCustomList = new ArrayList<>();
            List<IssueResolveUsers> issueResolveCustomUsersList = new ArrayList<>();
            List<IssueClosureUsers> issueClosureCustomUsersList = new ArrayList<>();

            if (dataResponse.getDataList().getISSUE_HEADER() != null) {
                IssueHeaderCustom issueHeaderCustom = new IssueHeaderCustom();
                issueHeaderCustomList = (List<IssueHeaderCustom>) commonService.parseNucluesData(dataResponse.getDataList().getISSUE_HEADER(), issueHeaderCustom);

                Log.d("issueHeaderDetailsList", "" + issueHeaderCustomList);
            }
            if (dataResponse.getDataList().getRESOLVE_USERS() != null) {
                IssueResolveUsers issueResolveUsers = new IssueResolveUsers();
                issueResolveCustomUsersList = (List<IssueResolveUsers>) commonService.parseNucluesData(dataResponse.getDataList().getRESOLVE_USERS(), issueResolveUsers);

                Log.d("issueResolveCustomUsersList", "" + issueResolveCustomUsersList);
            }
            if (dataResponse.getDataList().getCLOSURE_USERS() != null) {
                IssueClosureUsers issueClosureUsers = new IssueClosureUsers();
                issueClosureCustomUsersList = (List<IssueClosureUsers>) commonService.parseNucluesData(dataResponse.getDataList().getCLOSURE_USERS(), issueClosureUsers);
                Log.d("issueClosureCustomUsersList", "" + issueClosureCustomUsersList);
            }

            Boolean isApprover = false;
            Boolean isToBeFixedBy = false;
            Boolean isAuthorizeClosure = false;
            Boolean isCreater = false;
            Boolean isForbidden = false;

            // Returns -1 when no UserId is stored, so no role check succeeds for a real user id.
            int currentUaserId = sharedpreferences.getInt("UserId", -1);

            // With no header row, get(0) throws IndexOutOfBoundsException; the catch logs it and
            // no screen or message appears.
            if (currentUaserId == issueHeaderCustomList.get(0).getCREATED_BY()) {
                isCreater = true;
            }
            if (issueHeaderCustomList.get(0).getAPPROVER() != null && currentUaserId == issueHeaderCustomList.get(0).getAPPROVER()) {
                isApprover = true;
            }

            // The user counts as a "to be fixed by" user if their id matches any resolve user.
            for (int i = 0; i < issueResolveCustomUsersList.size(); i++) {
                if (issueResolveCustomUsersList.get(i).getUSER_ID() == currentUaserId) {
                    isToBeFixedBy = true;
                }
            }

            for (int i = 0; i < issueClosureCustomUsersList.size(); i++) {
                if (issueClosureCustomUsersList.get(i).getUSER_ID() == currentUaserId) {
                    isAuthorizeClosure = true;
                }
            }

            // Forbidden means the user holds none of the four roles.
            if (!isApprover && !isCreater && !isToBeFixedBy && !isAuthorizeClosure) {

                isForbidden = true;


            }


            // Rules by status: statuses 1 and 6 need approver, 2 accepts approver, fixer or
            // closure, 3 needs fixer, 4 accepts fixer or closure, and 5 needs closure. For
            // example, a closure-only user on status 3 is refused, but on status 4 is allowed.
            Boolean isPermitted = false;

            // currentStatus is an Integer set by the row's button; if it were null, this
            // comparison would throw NullPointerException, and the catch would log it.
            if((currentStatus == 1 || currentStatus == 6) && isApprover){
                isPermitted = true;
            }

            // In each branch of this chain a single role is enough; the chain only lists the role
            // combinations.
            if(currentStatus == 2){

               if(isApprover && isToBeFixedBy && isAuthorizeClosure ){
                   isPermitted = true;
               } else if(isApprover && isAuthorizeClosure ){
                   isPermitted = true;
               } else if(isToBeFixedBy && isAuthorizeClosure){
                   isPermitted = true;
               } else if(isApprover && isToBeFixedBy){
                   isPermitted = true;
               } else if(isApprover){
                   isPermitted = true;
               } else if(isToBeFixedBy){
                   isPermitted = true;
               } else if(isAuthorizeClosure){
                   isPermitted = true;
               }
            }


            if(currentStatus == 3 && isToBeFixedBy){
               isPermitted = true;
            }

            // For status 4, being the approver alone is not enough.
            if(currentStatus == 4){

                if(isToBeFixedBy && isAuthorizeClosure ){
                    isPermitted = true;
                } else if(isAuthorizeClosure ){
                    isPermitted = true;
                } else if(isToBeFixedBy){
                    isPermitted = true;
                }
            }

            if((currentStatus == 5 && isAuthorizeClosure)){
               isPermitted = true;
            }

            // The three role flags are passed on so that IssueStatusActivity gets the user's roles
            // without asking the server again.
            if (isPermitted) {

                Intent statusIntent = new Intent(IssueListActivity.this, IssueStatusActivity.class);
                statusIntent.putExtra("Description", description);
                statusIntent.putExtra("CurrentStatus", currentStatus);
                statusIntent.putExtra("IssueId", issueId);
                statusIntent.putExtra("isApprover", isApprover);
                statusIntent.putExtra("isToBeFixedBy", isToBeFixedBy);
                statusIntent.putExtra("isAuthorizeClosure", isAuthorizeClosure);
                startActivity(statusIntent);
            } else {
                // Both branches show the same not-authorized message.
                if (isForbidden) {
                    commonService.showToast(getString(R.string.Str_You_Are_Not_Authorized_to_update_The_Status), IssueListActivity.this);
                } else {
                    commonService.showToast(getString(R.string.Str_You_Are_Not_Authorized_to_update_The_Status), IssueListActivity.this);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "snagDetailsResponse: "+e.getMessage());
        }

    }

    @Override
    public void issueDetailsError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "issueDetailsError: "+e.getMessage());
        }

    }

    /**
     * Handles the notify action; only the first process detail's error list decides between
     * failure and success.
     */
    @Override
    public void issueNotifyResponse(DataResponse dataResponse) {
        try {
            pd.dismiss();

            // Any error in that first detail is shown through showNucleusError, and the selection
            // and action mode are kept.
            if (dataResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(dataResponse.getProcessDetails().get(0).getErrorDetails(), this);

            } else {

                commonService.showToast(getString(R.string.Str_Notification_Request_Posted_Successfully), IssueListActivity.this);

                // Marks every selected issue as notified in the full list by matching ISSUE_ID;
                // for example, two selected issues in a list of 50 take 100 comparisons.
                for (int i = 0; i < selectList.size(); i++) {

                    for (int j = 0; j < issueCustomClassListList.size(); j++) {
                        if (issueCustomClassListList.get(j).getISSUE_ID().equals(selectList.get(i).getISSUE_ID())) {
                            issueCustomClassListList.get(j).setNOTIFICATION_STATUS(1);


                        }

                    }

                }

                // The adapter is rebuilt only when the list has rows, so the notification icon
                // shows on the updated rows; any filter in effect is dropped.
                if (issueCustomClassListList.size() == 0) {
                    ln_nodata.setVisibility(View.VISIBLE);
                } else {
                    ln_nodata.setVisibility(View.GONE);

                    issueAdapter = new IssueAdapter(issueCustomClassListList);

                    item_list_recycler_view.setAdapter(issueAdapter);
                }
                // Clearing the query and collapsing the search field comes before finishing the
                // action mode, and the selection fields are reset after it.
                if (actionMode != null) {
                    searchview.setQuery("", false);
                    searchview.setIconified(true);
                    actionMode.finish();
                    selectList.clear();
                    selectionCount = 0;
                }
            }

        } catch (Exception e) {
            Log.d(TAG, "issueNotifyResponse: "+e.getMessage());
        }

    }

    @Override
    public void issueNotifyError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "issueNotifyError: "+e.getMessage());
        }

    }

    /**
     * Handles Approve; the result is read the same way as in the removal handler, with item i
     * paired with selectList.get(i).
     */
    @Override
    public void issueStatusUpdateResponse(ProcessResponse processResponse) {
        try {
            pd.dismiss();
            Boolean showToast=false,showBool=false;
            String showError = "";
            // showBool records that at least one item failed.
            for(int i=0;i<processResponse.getProcessDetails().size();i++){

                if(processResponse.getProcessDetails().get(i).getProcessStatus()==-1){
                    showError += "<br><u><b>"+selectList.get(i).getREF_NO()+"</b></u><br>"+""+processResponse.getProcessDetails().get(i).getErrorDetails().get(0).getErrorMsg()+"<br>";
                    showBool   = true;
                }
                if(processResponse.getProcessDetails().get(i).getProcessStatus()==1){
                    showToast   = true;
                }


            }

            if(!showError.equalsIgnoreCase("")){
                CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(IssueListActivity.this,showError);
                customHtmlDialog.show();
            }

            // Unlike remove and close, the success message and reload happen only if no item
            // failed. For example, statuses 1 and -1 show the error dialog but keep the selection
            // and the list as they are.
            if(showToast && !showBool){
                commonService.showToast(getString(R.string.Str_Approved_Successfully), IssueListActivity.this);
                selectList.clear();
                selectionCount = 0;
                if (actionMode != null) {
                    searchview.setQuery("", false);
                    searchview.setIconified(true);

                    actionMode.finish();
                }

                // The full list and adapter are reset before the request, just as in the other
                // action handlers.
                issueCustomClassListList.clear();
                issueAdapter = null;
                //Calling the presenter
                issueListPresenter = new IssueListPresenter(IssueListActivity.this);
                issueListPresenter.getIssueList(Integer.parseInt(order_id), status, originId, issueStatus, "");

                pd.show();

            }


        } catch (Exception e) {
            Log.d(TAG, "issueStatusUpdateResponse: "+e.getMessage());

        }


    }

    /**
     * Handles Close, with the same pairing of results and selected issues as removal; any
     * successful item starts a reload, even when others failed.
     */
    @Override
    public void issueCloseUpdateResponse(ProcessResponse processResponse) {
        try {
            pd.dismiss();
            Boolean showToast=false;
            String showError = "";
            for(int i=0;i<processResponse.getProcessDetails().size();i++){

                if(processResponse.getProcessDetails().get(i).getProcessStatus()==-1){
                    showError += "<br><b><u>"+selectList.get(i).getREF_NO()+"</u></b><br>"+""+processResponse.getProcessDetails().get(i).getErrorDetails().get(0).getErrorMsg()+"<br>";
                }
                if(processResponse.getProcessDetails().get(i).getProcessStatus()==1){
                    showToast   = true;
                }
            }

            if(!showError.equalsIgnoreCase("")){
                CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(IssueListActivity.this,showError);
                customHtmlDialog.show();
            }

            // The selection fields are cleared before finishing the action mode, so
            // onDestroyActionMode finds selectionCount at 0 and skips clearSelections.
            if(showToast){
                selectList.clear();
                selectionCount = 0;
                if (actionMode != null) {
                    searchview.setQuery("", false);
                    searchview.setIconified(true);
                    actionMode.finish();

                }
                commonService.showToast(getString(R.string.Str_Closed_Successfully), IssueListActivity.this);

                issueCustomClassListList.clear();
                issueAdapter = null;
                //Calling the presenter
                issueListPresenter = new IssueListPresenter(IssueListActivity.this);
                issueListPresenter.getIssueList(Integer.parseInt(order_id), status, originId, issueStatus, "");

                pd.show();

            }
        } catch (Exception e) {
            Log.d(TAG, "issueCloseUpdateResponse: "+e.getMessage());
        }




    }

    /**
     * Handles errors for approve and close; only the progress overlay is dismissed, and the
     * selection stays so the user can try again.
     */
    @Override
    public void issueStatusProcessError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "issueStatusProcessError: "+e.getMessage());
        }

    }
//endregion

    //region IssueAdapter
    public class IssueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

        /**
         * Full list given to the constructor; filters always search this list.
         */
        List<IssueCustomClassList> issueCustomClassListList;
        /**
         * Rows currently shown; positions in every bind and click refer to this list. It points to
         * the same list as issueCustomClassListList until a non-empty query runs, and even then it
         * holds the same row objects, so tick, expand and color changes show in both.
         */
        List<IssueCustomClassList> mfilteredList;

        /**
         * The list is not copied, so changes the activity makes to its list, such as notification
         * flags, are seen by the adapter.
         */
        public IssueAdapter(List<IssueCustomClassList> issueCustomClassListList) {
            this.issueCustomClassListList = issueCustomClassListList;
            this.mfilteredList = issueCustomClassListList;
        }

        /**
         * Removes the tick from every row now shown and redraws them; rows hidden by a filter keep
         * their ticks, and selectList and selectionCount are not changed.
         */
        public void clearSelections() {
            try {
                int i = 0;
                // An empty list only triggers the redraw.
                while (i < mfilteredList.size()) {
                    IssueCustomClassList element = mfilteredList.get(i);
                    element.setTiclMark(false);

                    i++;
                }

                notifyDataSetChanged();
            } catch (Exception e) {
                Log.d("e", e.toString());
            }
        }

        /**
         * Each row inflates item_issue_row and wraps it in an IssueHolder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v;
            v = LayoutInflater.from(IssueListActivity.this).
                    inflate(R.layout.item_issue_row, viewGroup, false);
            return new IssueHolder(v);
        }

        /**
         * Fills one row from mfilteredList.get(position) and attaches its expand, status, open and
         * select listeners; any exception is logged and leaves the row partly filled.
         */
        @SuppressLint("ResourceType")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

            try {
                // Initializing Variable
                final IssueHolder issueListListHolder = (IssueHolder) viewHolder;

                // Becomes true if any of the three indicator icons should show; if none does, the
                // whole icon strip is hidden.
                Boolean showIcon = false;


                // A null flag leaves the icon as the layout sets it and does not count toward
                // showIcon.
                if (mfilteredList.get(position).getNOTIFICATION_STATUS() != null) {

                    if (mfilteredList.get(position).getNOTIFICATION_STATUS() == 1) {
                        showIcon = true;

                    } else {

                        issueListListHolder.img_tick.setVisibility(View.GONE);
                    }
                }


                // The attachment icon follows the same rules: 1 counts toward showIcon, any other
                // value hides it.
                if (mfilteredList.get(position).getIS_FILE_ATTACHED() != null) {

                    if (mfilteredList.get(position).getIS_FILE_ATTACHED() == 1) {
                        showIcon = true;

                    } else {

                        issueListListHolder.img_attch.setVisibility(View.GONE);
                    }
                }

                // The image icon counts when the open image count is above zero.
                if (mfilteredList.get(position).getOPEN_IMAGE_COUNT() != null) {

                    if (mfilteredList.get(position).getOPEN_IMAGE_COUNT() > 0) {
                        showIcon = true;

                    } else {

                        issueListListHolder.img_image.setVisibility(View.GONE);
                    }
                }

                if (!showIcon) {
                    issueListListHolder.linear_icons.setVisibility(View.GONE);
                }


                // Holders are never recycled, so the one-way GONE calls above and the listeners
                // bound to a position cannot carry over to another row.
                issueListListHolder.setIsRecyclable(false);
                issueListListHolder.expandableLayout.setInRecyclerView(true);
                // Expanded state is stored on the row object, so redraws after filtering or
                // selection keep each row open or closed as it was.
                issueListListHolder.expandableLayout.setExpanded(mfilteredList.get(position).getExpandState());
                if (mfilteredList.get(position).getExpandState()) {
                    issueListListHolder.issue_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {

                    issueListListHolder.issue_list_linear_layout.setBackgroundColor(Color.WHITE);
                }


                // Both the summary line and the expanded section show the reference number and the
                // description.
                issueListListHolder.points_issue_number.setText(mfilteredList.get(position).getREF_NO());
                issueListListHolder.points_issue_desc.setText(mfilteredList.get(position).getDESCRIPTION());

                issueListListHolder.issue_list_number.setText(mfilteredList.get(position).getREF_NO());
                issueListListHolder.issue_list_description.setText(mfilteredList.get(position).getDESCRIPTION());
                // Dates are passed through removeUnwantedLetterDate and then convertTo12HourFormat
                // before being shown.
                issueListListHolder.issue_list_created_date.setText(commonService.convertTo12HourFormat(commonService.removeUnwantedLetterDate(mfilteredList.get(position).getCREATED_ON())));

                // With no target date the field keeps the layout's text.
                if (mfilteredList.get(position).getTARGET_DATE() != null) {
                    issueListListHolder.issue_list_target_date.setText(commonService.convertTo12HourFormat(commonService.removeUnwantedLetterDate(mfilteredList.get(position).getTARGET_DATE())));
                }

                issueListListHolder.issue_list_area.setText(mfilteredList.get(position).getAREA_CODE());
                issueListListHolder.issue_list_area_description.setText(mfilteredList.get(position).getAREA_DESCRIPTION());
                issueListListHolder.issue_list_to_be_fixed_by.setText(mfilteredList.get(position).getRESOLVE_USER());

                // The roles line is shown only when the stored flag myIssueCheckd equals "true",
                // ignoring case.
                String isCheckd = sharedpreferences.getString("myIssueCheckd", "");

                if (isCheckd.equalsIgnoreCase("true")) {

                    issueListListHolder.issue_list_roles_linear.setVisibility(View.VISIBLE);
                    issueListListHolder.issue_list_roles.setText(mfilteredList.get(position).getROLES());

                }

                // The circle shows the first character of the description; an empty description
                // throws StringIndexOutOfBoundsException here, and the rest of the row is not
                // filled.
                String letter = mfilteredList.get(position).getDESCRIPTION().substring(0, 1);

                issueListListHolder.letter = letter;
                // nextInt(11) gives 0 to 10, and the value is kept only the first time a row is
                // bound, so each row keeps one color from then on; colorsList needs at least 11
                // entries, or colors.get fails for some rows.
                Random random = new Random();
                int newcolor = random.nextInt(11);

                if (mfilteredList.get(position).getColor() == null) {
                    mfilteredList.get(position).setColor(newcolor);
                }


                // Maps status codes 1 to 6 to the Created, Open, Work In Progress, Completed,
                // Closed and Cancelled strings; any other code leaves both status fields as the
                // layout sets them.
                if (mfilteredList.get(position).getISSUE_STATUS() == 1) {
                    issueListListHolder.points_issue_status.setText(getString(R.string.Str_Created));
                    issueListListHolder.issue_list_status.setText(getString(R.string.Str_Created));

                }
                if (mfilteredList.get(position).getISSUE_STATUS() == 2) {
                    issueListListHolder.points_issue_status.setText(getString(R.string.Str_Open));
                    issueListListHolder.issue_list_status.setText(getString(R.string.Str_Open));
                }
                if (mfilteredList.get(position).getISSUE_STATUS() == 3) {
                    issueListListHolder.points_issue_status.setText(getString(R.string.Str_Work_In_Progress));
                    issueListListHolder.issue_list_status.setText(getString(R.string.Str_Work_In_Progress));
                }
                if (mfilteredList.get(position).getISSUE_STATUS() == 4) {
                    issueListListHolder.points_issue_status.setText(getString(R.string.Str_Completed));
                    issueListListHolder.issue_list_status.setText(getString(R.string.Str_Completed));
                }
                if (mfilteredList.get(position).getISSUE_STATUS() == 5) {
                    issueListListHolder.points_issue_status.setText(getString(R.string.Str_Closed));
                    issueListListHolder.issue_list_status.setText(getString(R.string.Str_Closed));
                }
                if (mfilteredList.get(position).getISSUE_STATUS() == 6) {
                    issueListListHolder.points_issue_status.setText(getString(R.string.Str_Cancelled));
                    issueListListHolder.issue_list_status.setText(getString(R.string.Str_Cancelled));
                }

                // The listener saves the expand state on the row object and turns the arrow, so
                // the stored state matches what is on screen.
                issueListListHolder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                    @Override
                    public void onPreOpen() {
                        issueListListHolder.issue_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                        changeRotate(issueListListHolder.update_status_btn, 0, 180).start();

                        mfilteredList.get(position).setExpandState(true);
                    }

                    // When collapsing, a ticked row keeps the selection background and an unticked
                    // row goes back to white.
                    @Override
                    public void onPreClose() {
                        if (mfilteredList.get(position).getTickMark()) {
                            issueListListHolder.issue_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                            changeRotate(issueListListHolder.update_status_btn, 180, 0).start();
                            mfilteredList.get(position).setExpandState(false);
                        } else {
                            issueListListHolder.issue_list_linear_layout.setBackgroundColor(Color.WHITE);
                            changeRotate(issueListListHolder.update_status_btn, 180, 0).start();
                            mfilteredList.get(position).setExpandState(false);
                        }


                    }
                });

                // Sets the arrow angle without animation so it matches the stored state when the
                // row is bound again.
                issueListListHolder.update_status_btn.setRotation(mfilteredList.get(position).getExpandState() ? 180f : 0f);

                issueListListHolder.update_status_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        issueListListHolder.expandableLayout.toggle();
                    }
                });


                // Saves the row's description, status and id on the activity before the details
                // request, because issueDetailsResponse uses those fields to decide and to build
                // the status intent.
                issueListListHolder.btn_issue_list_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        description = mfilteredList.get(position).getDESCRIPTION();
                        currentStatus = mfilteredList.get(position).getISSUE_STATUS();
                        issueId = mfilteredList.get(position).getISSUE_ID();
                        updateSelectionPosition = mfilteredList.get(position).getISSUE_ID();

                        // The empty second argument is passed to getIssueDetails unchanged; the
                        // reply comes to issueDetailsResponse or issueDetailsError.
                        IssueEdittab1Presenter issueEdittab1Presenter = new IssueEdittab1Presenter(IssueListActivity.this);

                        issueEdittab1Presenter.getIssueDetails(mfilteredList.get(position).getISSUE_ID(), "");
                        pd.show();


                    }
                });

                // Tapping the row body opens the edit screen only when nothing is selected; during
                // a selection the tap does nothing.
                issueListListHolder.issue_list_linear_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both the original list filter (issue_Status_new) and the row's own
                        // status are passed on, and this activity finishes after starting the edit
                        // screen.
                        if (selectList.size() == 0) {
                            pd.show();
                            Intent snagDetailsActivity = new Intent(IssueListActivity.this, IssueEditActivity.class);
                            snagDetailsActivity.putExtra("order_id", order_id);
                            snagDetailsActivity.putExtra("project_number", project_number);
                            snagDetailsActivity.putExtra("project_description", project_description);
                            snagDetailsActivity.putExtra("issue_id", mfilteredList.get(position).getISSUE_ID());
                            snagDetailsActivity.putExtra("origin_id", originId);
                            snagDetailsActivity.putExtra("issue_Status_new", issueStatus);
                            snagDetailsActivity.putExtra("issue_Status", mfilteredList.get(position).getISSUE_STATUS());

                            startActivity(snagDetailsActivity);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                            pd.dismiss();
                            finish();
                        }

                    }
                });


                // A ticked row shows the ic_tick text on its colored circle, keeps the selection
                // background, and stores that text in the holder so the icon click sees the row as
                // selected.
                if (mfilteredList.get(position).getTickMark()) {
                    TextDrawable drawable1 = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(getResources().
                                    getString(R.string.ic_tick), Color.parseColor(colors.get(mfilteredList.get(position).getColor())));

                    issueListListHolder.letter = getResources().
                            getString(R.string.ic_tick);
                    issueListListHolder.issue_list_item_icon.setImageDrawable(drawable1);
                    issueListListHolder.issue_list_linear_layout.setBackgroundColor(getResources().
                            getColor(R.color.background_selection_list));
                } else if (mfilteredList.get(position).getTickMark()) {
                    TextDrawable drawable1 = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(letter, Color.parseColor(colors.get(mfilteredList.get(position).getColor())));

                    issueListListHolder.issue_list_item_icon.setImageDrawable(drawable1);
                } else {
                    // An unticked row shows its first letter on the same colored circle.
                    TextDrawable drawable1 = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(letter, Color.parseColor(colors.get(mfilteredList.get(position).getColor())));

                    issueListListHolder.issue_list_item_icon.setImageDrawable(drawable1);
                }

                // Tapping the circle toggles the row's selection, flips the icon, updates
                // selectList and selectionCount, and then opens, retitles or ends the action mode.
                issueListListHolder.issue_list_item_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // The holder's current letter decides the direction: a string made only of
                        // check marks and spaces means the row is ticked now, and this tap unticks
                        // it.
                        if (issueListListHolder.letter.matches("[ ✓ ]*")) {
                            String letter1 = mfilteredList.get(position).getDESCRIPTION().substring(0, 1);
                            issueListListHolder.letter = letter1;
                            mfilteredList.get(position).setTiclMark(false);
                            List_icon_rotate(issueListListHolder.issue_list_item_icon, 360, 0, issueListListHolder.issue_list_linear_layout,0, letter1, position);


                            // selectionCount goes down even if the row is not found in selectList.
                            selectionCount--;

                            // The first entry with the same ISSUE_ID is swapped for null, and the
                            // loop below removes every null. For example, removing issue 7 from
                            // [5, 7, 9] gives [5, null, 9] and then [5, 9].
                            for (int i = 0; i < selectList.size(); i++) {


                                if (selectList.get(i).getISSUE_ID().equals(mfilteredList.get(position).getISSUE_ID())) {
                                    selectList.remove(i);
                                    selectList.add(i, null);

                                    break;
                                }

                            }
                            while (selectList.remove(null)) ;

                        } else {

                            // Type 1 gives the selection background at once; the tick drawable is
                            // applied when the flip ends.
                            List_icon_rotate(issueListListHolder.issue_list_item_icon, 0, 360, issueListListHolder.issue_list_linear_layout,1,getResources().
                                    getString(R.string.ic_tick), position);

                            mfilteredList.get(position).setTiclMark(true);
                            issueListListHolder.letter = getResources().
                                    getString(R.string.ic_tick);


                            // The row object is added, not a copy, so later changes to the row
                            // also show in selectList.
                            selectionCount++;
                            selectList.add(mfilteredList.get(position));

                        }


                        // The first tick starts the action mode; each later change updates its
                        // title to the count followed by Str_Actionbar_title, for example "3 "
                        // plus that string.
                        if (selectionCount > 0) {
                            if (!actionModeStatus) {
                                actionMode = startActionMode(callback);
                                actionModeStatus = true;
                            }
                            actionMode.setTitle(String.valueOf(selectionCount)
                                    + " " + getResources().getString(R.string.Str_Actionbar_title));
                        } else {
                            // When the count reaches zero, the flag is reset and the mode
                            // finished; onDestroyActionMode then finds a count of zero and does
                            // not clear ticks again.
                            actionModeStatus = false;
                            if (actionMode != null)
                                actionMode.finish();
                        }
                    }
                });

            } catch (Exception e) {
                Log.d(TAG, "onBindViewHolder: "+e.getMessage());
            }

        }

        /**
         * Builds, but does not start, a 50 ms rotation of the expand arrow between the given
         * angles; it returns null if building fails.
         */
        private ObjectAnimator changeRotate(RelativeLayout btn_document_list_expand, float from, float to) {
            try {
                ObjectAnimator animator = ObjectAnimator.ofFloat(btn_document_list_expand, "rotation", from, to);
                animator.setDuration(50);
                animator.setInterpolator(Utils.createInterpolator(8));
                return animator;
            } catch (Exception e) {
                Log.d("e", e.toString());
            }
            return null;
        }

        /**
         * Flips the circle around its Y axis over 500 ms and draws letter2 on it when the flip
         * ends. type 1 means "now selected"; any other type picks the background from the row's
         * expand state.
         */
        private void List_icon_rotate(ImageView circleImageView, float from, float to, final LinearLayout linearLayout,int type, final String letter2, final int position) {
            try {
                // Rotating from 0 to 360 or back ends at the same angle, so only the drawable swap
                // at the end changes what is shown.
                ObjectAnimator anim = ObjectAnimator.ofFloat(circleImageView, "rotationY", from, to);
                long animationDuration = 500; // ms
                anim.setDuration(animationDuration);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());

                anim.start();

                // The background changes right away, before the flip finishes.
                if(type==1){
                    linearLayout.setBackgroundColor(getResources().
                            getColor(R.color.background_selection_list));
                }
                else if (mfilteredList.get(position).getExpandState()) {
                    linearLayout.setBackgroundColor(getResources().
                            getColor(R.color.background_selection_list));
                } else {
                    linearLayout.setBackgroundColor(Color.WHITE);

                }

                // Adding the listener after start still works, because the animation ends on a
                // later frame.
                anim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    // The new drawable uses the row's stored color, so the circle keeps its color
                    // across the toggle.
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        TextDrawable drawable1 = TextDrawable.builder()
                                .beginConfig()
                                .bold()
                                .toUpperCase()
                                .endConfig()
                                .buildRound(letter2, Color.parseColor(colors.get(mfilteredList.get(position).getColor())));

                        circleImageView.setImageDrawable(drawable1);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            } catch (Exception e) {
                Log.d("e", e.toString());
            }

        }

        /**
         * The count follows the filtered list, so positions passed to bind always index
         * mfilteredList.
         */
        @Override
        public int getItemCount() {
            return mfilteredList.size();
        }

        /**
         * Created on the first getFilter call and reused by this adapter.
         */
        private Filter filter2;

        @Override
        public Filter getFilter() {

            // Filtering runs on a worker thread inside Filter, and publishing runs on the main
            // thread.
            if (filter2 == null) filter2 = new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // The text arrives already lowercased from onQueryTextChange.
                    String chtext = charSequence.toString();
                    List<IssueCustomClassList> result;

                    // An empty query gives back the full list object itself, not a copy.
                    if (chtext.isEmpty()) {
                        result = issueCustomClassListList;
                    } else {
                        ArrayList<IssueCustomClassList> filterd = new ArrayList<IssueCustomClassList>();
                        for (IssueCustomClassList row : issueCustomClassListList) {

                            // Matches a lowercase substring anywhere in the description; a null
                            // description throws here, and the filter does not publish.
                            if (row.getDESCRIPTION().toLowerCase().contains(chtext)) {
                                filterd.add(row);
                            }
                        }
                        result = filterd;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;


                }

                // Swaps in the matched rows, clears ticks when no selection mode is open, and
                // switches between the list and the empty view.
                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The cast needs the list to be an ArrayList, which holds for the list built
                    // above; the full list must also be one for an empty query.
                    mfilteredList = (ArrayList<IssueCustomClassList>) filterResults.values;

                    // In selection mode the ticks stay, so a search does not change what the menu
                    // actions apply to.
                    if (!actionModeStatus) {
                        clearSelections();
                    }


                    notifyDataSetChanged();

                    // The visibility is set here, not in the activity, because only the adapter
                    // knows when a filter leaves no rows.
                    if (mfilteredList.size() == 0) {
                        item_list_recycler_view.setVisibility(View.GONE);
                        ln_nodata.setVisibility(View.VISIBLE);
                    } else {
                        item_list_recycler_view.setVisibility(View.VISIBLE);
                        ln_nodata.setVisibility(View.GONE);
                    }
                }
            };

            return filter2;

        }
    }
//endregion

    //region ToBePlaced Class

// View Holder for the Adapter Class
public class IssueHolder extends RecyclerView.ViewHolder {


    /**
     * View references for one item_issue_row, looked up once in the constructor.
     */
    TextView issue_list_target_date;
    TextView issue_list_created_date;
    TextView points_issue_desc;
    TextView points_issue_status;
    TextView issue_list_number;
    TextView issue_list_description;
    TextView issue_list_status;
    TextView issue_list_area;
    TextView issue_list_area_description;
    TextView issue_list_to_be_fixed_by;
    ImageView issue_list_item_icon;
    RelativeLayout btn_issue_list_status;
    RelativeLayout update_status_btn;
    LinearLayout linear_row_parent_issue_list;
    LinearLayout issue_list_linear_layout;
    ExpandableLinearLayout expandableLayout;
    ImageView img_image;
    ImageView img_attch;
    ImageView img_tick;
    LinearLayout linear_icons;
    LinearLayout issue_list_roles_linear;
    TextView issue_list_roles;
    TextView points_issue_number;

    /**
     * Text now drawn on the circle: the first description letter, or the ic_tick text while
     * selected; the icon click reads it to decide which way to toggle.
     */
    public String letter;


    /**
     * Every id must be present in item_issue_row; a missing one leaves its field null, and binding
     * that row throws, which is caught and logged.
     */
    public IssueHolder(View itemView) {
        super(itemView);

        points_issue_desc = (TextView) itemView.findViewById(R.id.points_issue_desc);
        points_issue_status = (TextView) itemView.findViewById(R.id.points_issue_status);
        issue_list_number = (TextView) itemView.findViewById(R.id.issue_list_number);
        issue_list_description = (TextView) itemView.findViewById(R.id.issue_list_description);
        issue_list_status = (TextView) itemView.findViewById(R.id.issue_list_status);
        issue_list_created_date = (TextView) itemView.findViewById(R.id.issue_list_created_date);
        issue_list_target_date = (TextView) itemView.findViewById(R.id.issue_list_target_date);
        issue_list_area = (TextView) itemView.findViewById(R.id.issue_list_area);
        issue_list_area_description = (TextView) itemView.findViewById(R.id.issue_list_area_description);
        issue_list_to_be_fixed_by = (TextView) itemView.findViewById(R.id.issue_list_to_be_fixed_by);
        issue_list_item_icon = (ImageView) itemView.findViewById(R.id.issue_list_item_icon);
        btn_issue_list_status = (RelativeLayout) itemView.findViewById(R.id.btn_issue_list_status);
        update_status_btn = (RelativeLayout) itemView.findViewById(R.id.update_status_btn);
        linear_row_parent_issue_list = (LinearLayout) itemView.findViewById(R.id.linear_row_parent_issue_list);
        issue_list_linear_layout = (LinearLayout) itemView.findViewById(R.id.issue_list_linear_layout);
        expandableLayout = (ExpandableLinearLayout) itemView.findViewById(R.id.expandableLayout);
        img_image = (ImageView) itemView.findViewById(R.id.img_image);
        img_attch = (ImageView) itemView.findViewById(R.id.img_attch);
        img_tick = (ImageView) itemView.findViewById(R.id.img_tick);
        linear_icons = (LinearLayout) itemView.findViewById(R.id.linear_icons);
        issue_list_roles_linear = (LinearLayout) itemView.findViewById(R.id.issue_list_roles_linear);
        issue_list_roles = (TextView) itemView.findViewById(R.id.issue_list_roles);
        points_issue_number = (TextView) itemView.findViewById(R.id.points_issue_number);

    }

}

    //endregion

    //region ActionBar
    class MyActionModeCallback implements ActionMode.Callback {
        /**
         * Inflates the selection menu and locks the navigation drawer closed, so it cannot be
         * opened while items are selected.
         */
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.issue_list_action_bar_menu, menu);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            return true;
        }

        /**
         * Each action sends the current selectList to the presenter only when connected, and the
         * matching response callback clears the selection. Every path returns false.
         */
        @SuppressLint("ShowToast")
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            try {
                switch (item.getItemId()) {

                    // The reply comes to issueNotifyResponse, which marks the selected rows as
                    // notified.
                    case R.id.actionbar_Notify: {


                        if (commonService.checkConnection()) {
                            issueListPresenter = new IssueListPresenter(IssueListActivity.this);
                            issueListPresenter.notifyIssues(selectList);

                            pd.show();

                        }
                        return false;
                    }

                    // Approve and Close use the same presenter call with a different action
                    // string; their replies go to issueStatusUpdateResponse and
                    // issueCloseUpdateResponse.
                    case R.id.actionbar_Approve:
                        if (commonService.checkConnection()) {
                            issueListPresenter = new IssueListPresenter(IssueListActivity.this);
                            issueListPresenter.getUpdateIssueStatusApprove(selectList, "Approve");

                            pd.show();

                        }

                        return false;

                    case R.id.actionbar_close:

                        if (commonService.checkConnection()) {
                            issueListPresenter = new IssueListPresenter(IssueListActivity.this);
                            issueListPresenter.getUpdateIssueStatusApprove(selectList, "Close");

                            pd.show();
                        }
                        return false;


                    // Delete asks for confirmation first; the presenter is called only if the user
                    // picks Yes.
                    case R.id.actionbar_delete: {

                        if (commonService.checkConnection()) {
                            // A cancelable dialog; tapping outside it or picking No leaves the
                            // selection as it is.
                            AlertDialog.Builder builder = new AlertDialog.Builder(IssueListActivity.this);

                            builder.setMessage(getString(R.string.Str_Do_You_Want_To_Remove_The_Selected_Items));
                            builder.setCancelable(true);

                            // Add the buttons
                            builder.setPositiveButton(getString(R.string.Str_Yes), new DialogInterface.OnClickListener() {
                                // Clearing the query and collapsing the search field right away
                                // makes sure the reload after removal shows every row.
                                public void onClick(DialogInterface dialog, int id) {

                                    // User clicked OK button
                                    issueListPresenter = new IssueListPresenter(IssueListActivity.this);
                                    issueListPresenter.removeIssueList(selectList);

                                    pd.show();
                                    searchview.setQuery("", false);
                                    searchview.setIconified(true);

                                }
                            });
                            builder.setNegativeButton(R.string.Str_No, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // User cancelled the dialog
                                    dialog.cancel();
                                }
                            });

                            // Only this case reaches the break; the others have already returned.
                            AlertDialog dialog = builder.create();

                            dialog.show();
                        }


                    }
                    break;
                }
            } catch (Exception e) {
                Log.d("e", e.toString());

            }
            return false;
        }


        /**
         * Runs when the mode ends, either from finish or from the user closing the bar: it unlocks
         * the drawer and resets every part of the selection state.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            try {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

                actionModeStatus = false;
                // Ticks are cleared only when the mode was closed with items still selected; the
                // action handlers set the count to 0 first, so the adapter about to be rebuilt is
                // not touched.
                if (selectionCount != 0)
                    issueAdapter.clearSelections();
                selectionCount = 0;

                selectList.clear();
            } catch (Exception e) {
                Log.d("e", e.toString());

            }
        }

        /**
         * Returning false means the menu is left as onCreateActionMode built it.
         */
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }
    }
//endregion

}
