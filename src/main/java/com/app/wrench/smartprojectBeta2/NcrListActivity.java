/*
 * Shows the NCR list for one order as an expandable, searchable list, and runs the create, remove,
 * approve, close, notify and status-update flows for it. NcrListPresenter requests (getNcrList,
 * removeNcrList, getUpdateNcrStatusApprove, notifyNcrs) call back into the NcrListView methods
 * here, which dismiss the progress dialog and rebuild NcrAdapter from the parsed rows. Tapping row
 * icons builds selectList and drives a contextual ActionMode whose menu sends the selection to the
 * presenter. The per-row status button loads NCR details, and ncrDetailResponse decides from the
 * user's roles whether NcrStatusActivity may open. A sticky DefectsStatusUpdationEvent and a
 * restored network connection both trigger a fresh reload of the list.
 */
package com.app.wrench.smartprojectBeta2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrClosureUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrHeaderCustom;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrResolveUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrListPage.NcrCustomClassList;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusClass;
import com.app.wrench.smartprojectBeta2.event.DefectsStatusUpdationEvent;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.Security.CheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.presenter.NcrEdittab1Presner;
import com.app.wrench.smartprojectBeta2.presenter.NcrListPresenter;
import com.app.wrench.smartprojectBeta2.presenter.SecurityPresenter;
import com.app.wrench.smartprojectBeta2.view.NcrListView;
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

public class NcrListActivity extends BaseActivityNavigation  implements ConnectivityReceiver.ConnectivityReceiverListener, NcrListView {
    private static final String TAG = "NcrListActivity";
    Bundle bundle;
    /**
     * Intent extras from onCreate; order_id is kept as a String and parsed with Integer.parseInt
     * on every request, so a missing or non-numeric value throws there and the surrounding catch
     * logs it.
     */
    String order_id, project_number, project_description, property;
    RecyclerView item_list_recycler_view;
    RelativeLayout rl_search;
    LinearLayoutManager layoutManager;
    TransparentProgressDialog pd;
    ConnectivityReceiver connectivityReceiver;
    Snackbar snackbar = null;
    TextView textViewSnackBar = null;
    CommonService commonService;
    NcrAdapter ncrAdapter;
    /**
     * Both are read with Bundle.getInt, so they are 0 when the extra is absent; they are forwarded
     * unchanged to every getNcrList call and to the activities started from here.
     */
    Integer originId, ncrStatus;
    TextView itemlist_tv;
    FloatingActionButton fab_create_ncr;
    SearchView searchview;
    MyActionModeCallback callback;
    ActionMode actionMode;
    /**
     * Colour strings from R.array.colorsList; each row stores an index into this list and passes
     * the entry to Color.parseColor for its round letter icon.
     */
    List<String> colors;
    /**
     * Number of rows currently ticked; above 0 the ActionMode is shown with this number in its
     * title, and at 0 it is finished.
     */
    int selectionCount = 0;
    /**
     * True while the ActionMode started from a row icon is active; search and filter code skip
     * clearing ticks while it is true, so a selection survives typing a query.
     */
    Boolean actionModeStatus = false;
    int status = 0;
    ScrollView ln_nodata;
    /**
     * ncrCustomClassListList holds every row from the last list response; selectList holds ticked
     * rows in tick order, and the remove, approve and close responses pair their i-th result with
     * selectList entry i.
     */
    List<NcrCustomClassList> ncrCustomClassListList, selectList;
    ActionBar actionbar;
    String description;
    /**
     * description, currentStatus and ncrId are written by a row's status button just before the
     * details request and read back in ncrDetailResponse, so they describe the last row whose
     * button was tapped.
     */
    Integer currentStatus;
    Integer updateSelectionPosition = -1;
    Integer ncrId;
    NcrListPresenter ncrListPresenter;
    ArrayList<SnagStatusClass> ncrStatusClassList;
    SecurityPresenter securityPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncr_list);
        try {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            commonService = new CommonService();
            connectivityReceiver = new ConnectivityReceiver();
            // The dialog is created and immediately dismissed so it starts hidden; later code only
            // calls show and dismiss on this single instance.
            pd = new TransparentProgressDialog(this);
            pd.dismiss();
            bundle = getIntent().getExtras();
            if (bundle != null) {
                order_id = bundle.getString("order_id");
                project_number = bundle.getString("project_number");
                project_description = bundle.getString("project_description");
                // getInt returns 0 for a missing key, so an intent without these extras still
                // reaches initViews with zero origin and status values.
                originId = bundle.getInt("origin_id");
                ncrStatus = bundle.getInt("ncr_Status");
                property = bundle.getString("ncr_Property");
            }
            // Views are looked up only after setContentView above, and initViews also sends the
            // first list request, so the extras must already be read at this point.
            initViews();
        } catch (Exception e) {
            Log.d(TAG, "onCreate: " +e.getMessage());
        }
    }

    private void initViews() {
        try {
            rl_search = (RelativeLayout) findViewById(R.id.rl_search);
            itemlist_tv = (TextView) findViewById(R.id.itemlist_tv);
            fab_create_ncr = (FloatingActionButton) findViewById(R.id.fab_create_ncr);
            searchview = (SearchView) findViewById(R.id.search);
            item_list_recycler_view = (RecyclerView) findViewById(R.id.item_list_recycler_view);
            ln_nodata = (ScrollView) findViewById(R.id.ln_nodata);
            layoutManager = new LinearLayoutManager(NcrListActivity.this);
            item_list_recycler_view.setLayoutManager(layoutManager);
            //  Search Click
            rl_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commonService.checkConnection()) {
                        searchview.setIconified(false);

                        if (!actionModeStatus) {
                            if (ncrAdapter != null) {
                                ncrAdapter.clearSelections();

                            }
                        }
                    }
                }
            });
            searchview.setQueryHint("Search...");
            // Search text clear button click
            View cv = searchview.findViewById(R.id.search_close_btn);
            View close_button = searchview.findViewById(R.id.search_button);
            //  Search Text Click
            close_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commonService.checkConnection()) {
                        searchview.setIconified(false);
                    }

                }
            });
            cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the query before iconifying makes the filter run with an empty
                    // string, which restores the full list in performFiltering.
                    searchview.setQuery("", false);
                    searchview.setIconified(true);
                }
            });
            // Returning false lets SearchView perform its normal collapse after the project title
            // is shown again.
            searchview.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    itemlist_tv.setVisibility(View.VISIBLE);
                    if (!actionModeStatus && ncrAdapter != null) {
                        ncrAdapter.clearSelections();
                    }
                    return false;
                }
            });
            // The project title is hidden while the search field is expanded so both do not
            // compete for the toolbar space.
            searchview.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commonService.checkConnection()) {
                        itemlist_tv.setVisibility(View.GONE);
                    }
                }
            });
            itemlist_tv.setText(project_description);
            colors = Arrays.asList(this.getResources().getStringArray(R.array.colorsList));
            ncrCustomClassListList = new ArrayList<>();
            selectList = new ArrayList<>();
            // Status labels prepared by commonService; not read elsewhere in this class.
            ncrStatusClassList = commonService.initializeStatus(this);
            callback = new MyActionModeCallback();
            ncrListPresenter = new NcrListPresenter(this);
            // First list load; the second argument is the status field, which starts at 0, and the
            // empty last argument routes the result to ncrListResponse rather than
            // ncrListResponseStatus, judging by how the two calls are paired in this class.
            ncrListPresenter.getNcrList(Integer.parseInt(order_id), status, originId, ncrStatus, property, "");
            pd.show();
            // Creating an NCR first asks SecurityPresenter for a permission value chosen by the
            // ncr_type preference; the answer arrives in securityResponse, which opens the create
            // screen. When the preference is neither safety nor quality no request is sent.
            fab_create_ncr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commonService.checkConnection()){
                        securityPresenter = new SecurityPresenter(NcrListActivity.this);
                        if (sharedpreferences.getString("ncr_type","").equalsIgnoreCase("safety")){
                            securityPresenter.getSingleSecurityValue(78,Integer.parseInt(order_id),0);
                        }else if (sharedpreferences.getString("ncr_type", "").equalsIgnoreCase("quality")){
                            securityPresenter.getSingleSecurityValue(79,Integer.parseInt(order_id), 0);
                        }
                        pd.show();
                    }
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "initViews: " +e.getMessage());
        }
    }

    // Eventbus Start and Stop
    @Override
    public void onStart() {
        super.onStart();
        // Registering here delivers any pending sticky DefectsStatusUpdationEvent to onEvent right
        // away on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // removeStickyEvent(Class) returns and removes the stored event, so a status change
        // already handled is not delivered again when onStart registers next time.
        DefectsStatusUpdationEvent stickyEvent = EventBus.getDefault().removeStickyEvent(DefectsStatusUpdationEvent.class);
        if (stickyEvent != null) {
            // Better check that an event was actually posted before
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Sticky subscription, so an event posted while this screen was stopped still reaches it on
     * return; any open selection is closed first because the reload replaces the rows it refers
     * to.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DefectsStatusUpdationEvent event) {
        Log.d("Message", "" + event.getNewStatus());
        if (actionMode!=null){
            actionMode.finish();
            selectList.clear();
            selectionCount = 0;
        }
        ncrListPresenter = new NcrListPresenter(this);
        // The "Update Status" tag makes the presenter answer through ncrListResponseStatus instead
        // of ncrListResponse.
        ncrListPresenter.getNcrList(Integer.parseInt(order_id),status,originId,ncrStatus, property,"Update Status");
        pd.show();

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the count screen is started explicitly with the
        // same order and project extras and this activity is finished.
        super.onBackPressed();
        try {
            Intent intent = new Intent(NcrListActivity.this, NcrStatusCountActivity.class);
            intent.putExtra("order_id", order_id);
            intent.putExtra("project_number", project_number);
            intent.putExtra("project_description", project_description);
            intent.putExtra("property_value", property);
            startActivity(intent);
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
            finish();
        } catch (Exception e) {
           Log.d(TAG, "onBackPressed: " +e.getMessage());
        }
    }

    // Connectivity Status
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Shows a persistent red snackbar when the connection drops; when it returns, the same
     * snackbar is relabelled and dismissed one second later, and the list is reloaded if it never
     * loaded.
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
            // Each disconnect makes a new LENGTH_INDEFINITE snackbar anchored to the create button
            // and keeps it in the field, so the reconnect branch below can find it.
            if (!isConnected) {
                snackbar = Snackbar.make(findViewById(R.id.fab_create_ncr), message, Snackbar.LENGTH_INDEFINITE);
                View sbView = snackbar.getView();
                textViewSnackBar = sbView.findViewById(R.id.snackbar_text);
                textViewSnackBar.setTextColor(color);
                snackbar.show();
            } else {
                // Nothing happens on a reconnect notice unless a disconnect snackbar was shown
                // earlier in this activity's life.
                if (snackbar != null) {
                    snackbar.setText(message);
                    textViewSnackBar.setTextColor(color);
                    final Snackbar connectedSnackbar = snackbar;
                    // The background thread only waits 1000 ms so the connected message stays
                    // readable before dismiss is called.
                    Thread thread = new Thread() {
                        @Override
                        public void run() {

                            try {
                                Thread.sleep(1000);
                                connectedSnackbar.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    thread.start();
                    // Reload only when no list was ever shown: either no adapter exists yet, or
                    // the adapter holds a null list; an adapter with rows is left as it is.
                    if (ncrAdapter == null) {
                      pd.show();
                      ncrListPresenter = new NcrListPresenter(this);
                      ncrListPresenter.getNcrList(Integer.parseInt(order_id),status,originId,ncrStatus, property,"");
                    }else if (ncrAdapter.ncrCustomClassListList==null){
                        pd.show();
                        ncrListPresenter = new NcrListPresenter(this);
                        ncrListPresenter.getNcrList(Integer.parseInt(order_id),status,originId,ncrStatus, property,"");
                    }
                }
            }
        } catch (Exception e) {
            Log.d("e",e.toString());
        }

    }


// Register Connectivity Receiver
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The listener is set on every resume because each activity registers itself as the
            // single listener held by MyApplication.
            MyApplication.getInstance().setConnectivityListener(this);
            // onPause sets the receiver to null after unregistering it, so a new one is created
            // here before registering again.
            if (connectivityReceiver == null) {
                connectivityReceiver = new ConnectivityReceiver();
            }
            IntentFilter intent = new IntentFilter();
            intent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, intent);
        } catch (Exception ignored) {

        }
    }

    //Unregister Connectivity Receiver
    @Override
    protected void onPause() {
        try {
            if (connectivityReceiver != null) {
                // Unregistering in onPause pairs with the registerReceiver call in onResume;
                // clearing the field prevents a second unregister of the same receiver.
                unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;
            }

        } catch (Exception e) {
           Log.d("e",e.getMessage());
        }
        super.onPause();
    }

    @Override
    public void securityResponse(CheckSecurityResponse response) {
        try {
            pd.dismiss();
            // Only when commonService.showError returns true does the create screen open; this
            // activity is then finished, and the back handling there decides how the list is
            // reached again.
            if (commonService.showError(response.getErrorMsg(), this)){
                Intent intent = new Intent(NcrListActivity.this, CreateNcrTabActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("project_number", project_number);
                intent.putExtra("project_description", project_description);
                // An empty fromCount extra is passed along with the order, project, status and
                // property values.
                intent.putExtra("fromCount","");
                intent.putExtra("ncr_status", ncrStatus);
                intent.putExtra("property_value",property);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            }
        } catch (Exception e) {
           Log.d(TAG, "securityResponse: " +e.getMessage());
        }
    }

    @Override
    public void securityError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
          Log.d(TAG, "securityError: " +e.getMessage());
        }
    }

    // SearchView
    private void search(SearchView searchView) {
        // The listener reads the ncrAdapter field at each keystroke, so it always filters
        // whichever adapter is current, even after a reload replaced it.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (ncrAdapter!=null){
                    // The query is lowercased here and performFiltering lowercases each
                    // description, so matching ignores case: typing "Pipe" sends "pipe", which
                    // matches "Leaking PIPE joint".
                    ncrAdapter.getFilter().filter(newText.toLowerCase());
                }
                return true;
            }
        });
    }

    // Api Responses

    @Override
    public void ncrListResponse(DataResponse response) {
        try {
            pd.dismiss();
            // When the response has no NCR_LIST, the previous ncrCustomClassListList is kept, so
            // the no-data check below works on the old rows.
            if (response.getDataList().getNCR_LIST() != null) {
                NcrCustomClassList ncrCustomClassList = new NcrCustomClassList();
                ncrCustomClassListList = (List<NcrCustomClassList>) commonService.parseNucluesData(response.getDataList().getNCR_LIST(), ncrCustomClassList);
            }
            if (ncrCustomClassListList.size() == 0) {
                ln_nodata.setVisibility(View.VISIBLE);
            } else {
                ln_nodata.setVisibility(View.GONE);
                item_list_recycler_view.setVisibility(View.VISIBLE);
            }
            // A new adapter is built for every response instead of updating the old one, so ticks,
            // expand state and any active filter are reset.
            ncrAdapter = new NcrAdapter(ncrCustomClassListList);
            item_list_recycler_view.setAdapter(ncrAdapter);
            // search is called again only to set the query listener; it holds no adapter reference
            // of its own.
            search(searchview);
        } catch (Exception e) {
            Log.d(TAG, "ncrListResponse: " +e.getMessage());
        }
    }

    @Override
    public void ncrListResponseStatus(DataResponse response) {
        try {
            pd.dismiss();
            if (response.getDataList().getNCR_LIST() != null) {
                NcrCustomClassList ncrCustomClassList = new NcrCustomClassList();
                ncrCustomClassListList = (List<NcrCustomClassList>) commonService.parseNucluesData(response.getDataList().getNCR_LIST(), ncrCustomClassList);
            }
            // Same as ncrListResponse except the RecyclerView is not made visible here, so if a
            // filter hid it earlier it stays hidden until the next filter publishes results.
            if (ncrCustomClassListList.size() == 0) {
                ln_nodata.setVisibility(View.VISIBLE);
            } else {
                ln_nodata.setVisibility(View.GONE);
            }

            ncrAdapter = new NcrAdapter(ncrCustomClassListList);
            item_list_recycler_view.setAdapter(ncrAdapter);
            search(searchview);

        } catch (Exception e) {
           Log.d(TAG, "ncrListResponseStatus: " +e.getMessage());
        }
    }


    @Override
    public void ncrListError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
           Log.d(TAG, "ncrListError: " +e.getMessage());
        }
    }

    @Override
    public void ncrListRemoveResponse(ProcessResponse response) {
        try {
            pd.dismiss();
            Boolean isDeleted = false;
            String errorMsg = "";
            // Each process detail is paired with selectList at the same index to name the failed
            // NCR, so the response must list results in the order the selection was sent.
            for (int i = 0; i < response.getProcessDetails().size(); i++) {
                // A status of -1 adds an HTML block with the NCR reference and the first error
                // message; a status of 1 marks that at least one row was removed.
                if (response.getProcessDetails().get(i).getProcessStatus() == -1) {
                    String ncrNo = selectList.get(i).getREF_NO();
                    errorMsg = errorMsg + "<br><b><u>" 
                            + ncrNo + "</u></b><br>" + response.getProcessDetails().get(i).getErrorDetails().get(0).getErrorMsg()+"<br>";
                }
                if (response.getProcessDetails().get(i).getProcessStatus() == 1) {
                    isDeleted = true;
                }
            }
            // Any failure text is shown in a single HTML dialog, even when other rows in the same
            // request succeeded.
            if (!errorMsg.equalsIgnoreCase("")) {
                CustomHtmlDialog dialog = new CustomHtmlDialog(NcrListActivity.this, errorMsg);
                dialog.show();
            }
            // One successful removal is enough to reset the selection and reload the whole list;
            // rows that failed stay in the reloaded list.
            if (isDeleted) {
                selectList.clear();
                // Clearing the query first makes the filter restore the full list before the
                // ActionMode closes and onDestroyActionMode resets the tick count.
                if (actionMode != null) {
                    searchview.setQuery("", false);
                    searchview.setIconified(true);
                    actionMode.finish();
                }
                commonService.showToast("Non conformance removed successfully.", this);
                // The adapter is detached before its list is cleared, so no stale rows stay on
                // screen until the reload arrives.
                item_list_recycler_view.setAdapter(null);
                ncrCustomClassListList.clear();
                ncrAdapter = null;
                ncrListPresenter = new NcrListPresenter(this);
                ncrListPresenter.getNcrList(Integer.parseInt(order_id), status, originId, ncrStatus, property, "");
                pd.show();
            }
        } catch (Exception e) {
           Log.d(TAG, "ncrListRemoveResponse: " + e.getMessage());
        }
    }

    @Override
    public void ncrListRemoveError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
           Log.d(TAG, "ncrListRemoveError: " +e.getMessage());
        }
    }

    @Override
    public void notifyNcrResponse(DataResponse response) {
        try {
            pd.dismiss();
            // Only the first process detail's error list is checked; any entry there shows the
            // server errors and leaves the selection unchanged.
            if (response.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(response.getProcessDetails().get(0).getErrorDetails(), this);
            } else {
                commonService.showToast(getString(R.string.Str_Notification_Request_Posted_Successfully), NcrListActivity.this);
                // Marks notification status 1 on every full-list row whose NCR_ID matches a
                // selected row, so the bell icon shows without reloading; with 3 selected and 20
                // rows this runs 60 comparisons.
                for (int i=0;i<selectList.size();i++){
                    for (int j=0;j<ncrCustomClassListList.size();j++){
                        if (ncrCustomClassListList.get(j).getNCR_ID().equals(selectList.get(i).getNCR_ID())){
                            ncrCustomClassListList.get(j).setNOTIFICATION_STATUS(1);
                        }
                    }
                }
                // When the list is empty no adapter is rebuilt, and only the no-data view changes.
                if (ncrCustomClassListList.size() == 0) {
                    ln_nodata.setVisibility(View.VISIBLE);
                } else {
                    ln_nodata.setVisibility(View.GONE);
                    ncrAdapter = new NcrAdapter(ncrCustomClassListList);
                    item_list_recycler_view.setAdapter(ncrAdapter);
                }
                // The selection is reset after the adapter rebuild, so the new adapter is built
                // from rows whose tick flags are still set.
                if (actionMode != null) {
                    searchview.setQuery("", false);
                    searchview.setIconified(true);
                    actionMode.finish();
                    selectList.clear();
                    selectionCount = 0;
                }
            }
        } catch (Exception e) {
           Log.d(TAG, "notifyNcrResponse: " +e.getMessage());
        }
    }

    @Override
    public void notifyNcrError(String error) {
        try {
            pd.dismiss();
        } catch(Exception e){
          Log.d(TAG, "notifyNcrError: " +e.getMessage());
        }
    }

    @Override
    public void ncrDetailResponse(DataResponse response) {
        try {
            pd.dismiss();
            List<NcrHeaderCustom> ncrHeaderCustomList = new ArrayList<>();
            List<NcrResolveUsers> ncrResolveUsersList = new ArrayList<>();
            List<NcrClosureUsers> ncrClosureUsersList = new ArrayList<>();

            // Each section of the details response is parsed only when present; an absent section
            // leaves its list empty.
            if (response.getDataList().getNCR_HEADER() != null) {
                NcrHeaderCustom ncrHeaderCustom = new NcrHeaderCustom();
                ncrHeaderCustomList = (List<NcrHeaderCustom>) commonService.parseNucluesData(response.getDataList().getNCR_HEADER(), ncrHeaderCustom);
                Log.d("ncrHeaderCustomList", ""+ncrHeaderCustomList );
            }
            if (response.getDataList().getRESOLVE_USERS() != null) {
                NcrResolveUsers ncrResolveUsers = new NcrResolveUsers();
                ncrResolveUsersList = (List<NcrResolveUsers>) commonService.parseNucluesData(response.getDataList().getRESOLVE_USERS(), ncrResolveUsers);
                Log.d("ncrResolveUsersList", ""+ncrResolveUsersList );

            }
            if (response.getDataList().getCLOSURE_USERS()!= null){
                NcrClosureUsers ncrClosureUsers = new NcrClosureUsers();
                ncrClosureUsersList = (List<NcrClosureUsers>) commonService.parseNucluesData(response.getDataList().getCLOSURE_USERS(),ncrClosureUsers);
                Log.d("ncrClosureUsersList", ""+ncrClosureUsersList );
            }
            Boolean isApprover = false, isToBeFixedBy = false, isAuthorizeClosure = false, notAuthorized = false, isCreator = false, enableButton = false;
            // -1 is the default when no UserId preference is stored, so an unknown user matches no
            // creator, approver or role list.
            int loginUserId = sharedpreferences.getInt("UserId",-1);
            // Uses the first header row; an empty NCR_HEADER makes get(0) throw and the catch ends
            // the method without any message to the user.
            if (loginUserId == ncrHeaderCustomList.get(0).getCREATED_BY()){
                isCreator = true;
            }
            // APPROVER can be null, and the null check avoids unboxing it in the comparison with
            // loginUserId.
            if (ncrHeaderCustomList.get(0).getAPPROVER()!= null){
                if (loginUserId == ncrHeaderCustomList.get(0).getAPPROVER()){
                    isApprover = true;
                }
            }
            for (int i=0;i<ncrResolveUsersList.size();i++){
                if (ncrResolveUsersList.get(i).getUSER_ID() == loginUserId){
                    isToBeFixedBy = true;
                }
            }
            for (int i=0;i<ncrClosureUsersList.size();i++){
                if (ncrClosureUsersList.get(i).getUSER_ID() == loginUserId){
                    isAuthorizeClosure = true;
                }
            }

            // Set when the user has none of the four roles; here both branches below show the same
            // not-authorized toast.
            if (!isApprover && !isAuthorizeClosure && !isToBeFixedBy && !isCreator){
                notAuthorized = true;
            }
            // Status rules: 1 and 6 need the approver; 2 accepts any of approver, to-be-fixed-by
            // or closure authoriser; 3 needs to-be-fixed-by; 4 accepts to-be-fixed-by or closure;
            // 5 needs closure. For example a closure authoriser on a status-4 NCR opens the status
            // screen, while the same user on status 3 gets the toast.
            if (currentStatus == 1 || currentStatus == 6){
                if (isApprover){
                    enableButton = true;
                }
            }
            if (currentStatus == 2){
                // Every branch in this chain sets the same flag, so in effect any one of the three
                // roles enables the button for status 2.
                if (isApprover && isToBeFixedBy && isAuthorizeClosure){
                    enableButton = true;
                }else if (isApprover && isAuthorizeClosure){
                    enableButton = true;
                }else if(isToBeFixedBy && isAuthorizeClosure){
                    enableButton = true;
                }else if (isApprover && isToBeFixedBy){
                    enableButton = true;
                }else if (isApprover){
                    enableButton = true;
                }else if (isToBeFixedBy){
                    enableButton = true;
                }else if (isAuthorizeClosure){
                    enableButton = true;
                }
            }
            if (currentStatus == 3){
                if (isToBeFixedBy){
                    enableButton = true;
                }
            }
            if (currentStatus == 4){
                if (isToBeFixedBy && isAuthorizeClosure){
                    enableButton = true;
                }else if (isAuthorizeClosure){
                    enableButton = true;
                }else if (isToBeFixedBy){
                    enableButton = true;
                }
            }
            if (currentStatus == 5){
                if (isAuthorizeClosure){
                    enableButton = true;
                }
            }
            // The three role flags go to NcrStatusActivity with the description, status and id
            // saved by the row's status button.
            if (enableButton){
                Intent intent = new Intent(NcrListActivity.this, NcrStatusActivity.class);
                intent.putExtra("Description", description);
                intent.putExtra("CurrentStatus", currentStatus);
                intent.putExtra("NcrId", ncrId);
                intent.putExtra("isApprover", isApprover);
                intent.putExtra("isToBeFixedBy", isToBeFixedBy);
                intent.putExtra("isAuthorizeClosure", isAuthorizeClosure);
                startActivity(intent);
            }else {
                if (notAuthorized) {
                    commonService.showToast(getString(R.string.Str_You_Are_Not_Authorized_to_update_The_Status), NcrListActivity.this);
                }else {
                    commonService.showToast(getString(R.string.Str_You_Are_Not_Authorized_to_update_The_Status), NcrListActivity.this);
                }
            }
        } catch (Exception e) {
          Log.d(TAG, "ncrDetailResponse: " +e.getMessage());
        }
    }

    @Override
    public void ncrDetailError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e){
            Log.d(TAG, "ncrDetailError: " +e.getMessage());
        }

    }

    @Override
    public void ncrStatusUpdateResponse(ProcessResponse response) {
        try {
            pd.dismiss();
            // error becomes true when any row fails, which blocks the reload even if other rows
            // succeeded; in that case the selection and ActionMode stay open.
            Boolean isApproved = false,error = false;
            String errorMsg = "";
            for (int i = 0; i < response.getProcessDetails().size(); i++) {
                if (response.getProcessDetails().get(i).getProcessStatus() == -1) {
                    // Pairs response index i with selectList index i, as in the remove response.
                    String DefectsNo = selectList.get(i).getREF_NO();
                    errorMsg = errorMsg + "<br><u><b>"
                            + DefectsNo + "</b></u><br>" + response.getProcessDetails().get(i).getErrorDetails().get(0).getErrorMsg()+"<br>";
                } else if (response.getProcessDetails().get(i).getProcessStatus() == 1) {
                    isApproved = true;
                }
            }
            if (!errorMsg.equalsIgnoreCase("")) {
                CustomHtmlDialog dialog = new CustomHtmlDialog(NcrListActivity.this, errorMsg);
                dialog.show();
                error = true;
            }
            // Success needs at least one row with status 1 and no row with status -1; otherwise
            // only the error dialog is shown.
            if (isApproved && !error) {
                selectList.clear();
                if (actionMode != null) {
                    searchview.setQuery("", false);
                    searchview.setIconified(true);
                    actionMode.finish();
                }
                commonService.showToast(getString(R.string.Str_Approved_Successfully), NcrListActivity.this);
                // The adapter is detached and the list cleared before the reload request, so no
                // stale rows stay on screen until the reload arrives.
                item_list_recycler_view.setAdapter(null);
                ncrCustomClassListList.clear();
                ncrAdapter = null;
                ncrListPresenter = new NcrListPresenter(NcrListActivity.this);
                ncrListPresenter.getNcrList(Integer.parseInt(order_id), status, originId, ncrStatus, property, "");
                pd.show();
            }
        } catch (Exception e){
           Log.d(TAG, "ncrStatusUpdateResponse: " +e.getMessage());
        }
    }

    @Override
    public void ncrStatusCloseResponse(ProcessResponse response) {
        try {
            pd.dismiss();
            // Unlike the approve response, a partial failure still reloads the list as soon as one
            // row closed.
            Boolean iscloseed = false;
            String errorMsg = "";
            for (int i = 0; i < response.getProcessDetails().size(); i++) {
                if (response.getProcessDetails().get(i).getProcessStatus() == -1) {
                    String DefectsNo = selectList.get(i).getREF_NO();
                    errorMsg = errorMsg + "<br><b><u>" 
                            + DefectsNo + "</u></b><br>" + response.getProcessDetails().get(i).getErrorDetails().get(0).getErrorMsg()+"<br>";
                }
                if (response.getProcessDetails().get(i).getProcessStatus() == 1) {
                    iscloseed = true;
                }
            }
            if (!errorMsg.equalsIgnoreCase("")) {
                CustomHtmlDialog dialog = new CustomHtmlDialog(NcrListActivity.this, errorMsg);
                dialog.show();
            }
            if (iscloseed) {
                selectList.clear();
                if (actionMode != null) {
                    searchview.setQuery("", false);
                    searchview.setIconified(true);
                    actionMode.finish();
                }
                commonService.showToast("Closed Successfully." , this);
                item_list_recycler_view.setAdapter(null);
                ncrCustomClassListList.clear();
                ncrAdapter = null;
                ncrListPresenter = new NcrListPresenter(this);
                ncrListPresenter.getNcrList(Integer.parseInt(order_id), status, originId, ncrStatus, property, "");
                pd.show();
            }
        } catch (Exception e) {
           Log.d("NcrListActivity", "ncrStatusCloseResponse: "+e.getMessage());
        }
    }

    @Override
    public void ncrStatusProcessError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
          Log.d(TAG, "issueStatusProcessError: " +e.getMessage());
        }
    }

    /**
     * Contextual ActionMode for bulk operations on selectList; it is started by the first tick and
     * finished when the count returns to 0 or an operation completes.
     */
    class MyActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.ncr_list_action_bar_menu, menu);
            // The navigation drawer is locked closed while the ActionMode is active and unlocked
            // again in onDestroyActionMode.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

            // Returning false tells the framework the menu was not changed, since it is only built
            // once in onCreateActionMode.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            try {
                int id = item.getItemId();
                AlertDialog.Builder alertDialogBuilder;
                switch (id) {
                    case R.id.actionbar_delete:
                        // Removal needs a connection and a confirmation; only the positive button
                        // sends selectList, and the result arrives in ncrListRemoveResponse.
                        if (commonService.checkConnection()) {
                            alertDialogBuilder = new AlertDialog.Builder(NcrListActivity.this);
                            alertDialogBuilder.setMessage(getString(R.string.Str_Do_You_Want_To_Remove_The_Selected_Items));
                            alertDialogBuilder.setCancelable(true);
                            alertDialogBuilder.setPositiveButton(R.string.Str_Yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    ncrListPresenter = new NcrListPresenter(NcrListActivity.this);
                                    ncrListPresenter.removeNcrList(selectList);
                                    pd.show();
                                    // The query is cleared after the request is sent, so the
                                    // filter restores the full list while the selection is still
                                    // held in selectList.
                                    searchview.setQuery("", false);
                                    searchview.setIconified(true);
                                }

                            });
                            alertDialogBuilder.setNegativeButton(R.string.Str_No, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            final AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        }
                        break;
                    // Approve and close use the same presenter call with a different action
                    // string; the answers come back through ncrStatusUpdateResponse and
                    // ncrStatusCloseResponse.
                    case R.id.actionbar_Approve:
                        if (commonService.checkConnection()){
                            ncrListPresenter = new NcrListPresenter(NcrListActivity.this);
                            ncrListPresenter.getUpdateNcrStatusApprove(selectList,"Approve");
                            pd.show();
                        }
                        break;
                    // Notify sends the selected rows and notifyNcrResponse marks them as notified
                    // locally.
                    case R.id.actionbar_Notify:
                        if (commonService.checkConnection()){
                            ncrListPresenter = new NcrListPresenter(NcrListActivity.this);
                            ncrListPresenter.notifyNcrs(selectList);
                            pd.show();
                        }
                        break;
                    case R.id.actionbar_close:
                        if (commonService.checkConnection()){
                            ncrListPresenter = new NcrListPresenter(NcrListActivity.this);
                            ncrListPresenter.getUpdateNcrStatusApprove(selectList,"Close");
                            pd.show();
                        }
                        break;

                    default:
                        break;
                }
                // Returning false in every case reports each item click as unhandled, and the mode
                // stays open until a response finishes it.
                return false;
            } catch (Exception e) {
                Log.d("e", e.toString());
                return false;
            }

        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            try {
                // Runs for every way the mode ends, including the framework's done button, so the
                // selection state is always reset here.
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                actionModeStatus = false;
                // clearSelections is only needed when rows are still ticked; a mode ended from the
                // response handlers has already cleared selectList but may still have a nonzero
                // count.
                if (selectionCount != 0) {
                    ncrAdapter.clearSelections();
                }
                selectionCount = 0;
            selectList.clear();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }
}
    // Adapter
    public class NcrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
        /**
         * ncrCustomClassListList is the unfiltered source; mfilteredList is what the RecyclerView
         * shows and is replaced by each filter result.
         */
        List<NcrCustomClassList> ncrCustomClassListList, mfilteredList;

        public NcrAdapter(List<NcrCustomClassList> ncrCustomClassListList) {
            this.ncrCustomClassListList = ncrCustomClassListList;
            // Both fields start as the same list object, so tick and expand flags set through
            // mfilteredList change the activity's full list too.
            this.mfilteredList = ncrCustomClassListList;
        }

        /**
         * Unticks only the rows in the current filtered list and redraws; selectList and
         * selectionCount are left for the caller to reset.
         */
        public void clearSelections() {
            try {
                for (int i = 0; i < mfilteredList.size(); i++) {
                    mfilteredList.get(i).setTiclMark(false);
                }
                notifyDataSetChanged();
            } catch (Exception e) {
              Log.d("e",e.toString());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(NcrListActivity.this).inflate(R.layout.item_ncr_row, parent, false);
            return new NcrHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            try {
                // Each flag becomes true when its icon applies; when all three stay false the
                // whole icon strip is hidden.
                Boolean isNotify=false, isAtt = false, isImage = false;
                final NcrHolder ncrHolder = (NcrHolder) holder;
                // A null status, attachment flag or image count leaves that icon in its layout
                // default state, because only non-null values are tested.
                if (mfilteredList.get(position).getNOTIFICATION_STATUS() != null) {
                    if (mfilteredList.get(position).getNOTIFICATION_STATUS() == 1) {
                       isNotify = true;
                    }else {
                        ncrHolder.img_tick.setVisibility(View.GONE);
                    }
                }
                if (mfilteredList.get(position).getIS_FILE_ATTACHED() != null) {
                    if (mfilteredList.get(position).getIS_FILE_ATTACHED() == 1) {
                        isAtt = true;
                    }else {
                        ncrHolder.img_attch.setVisibility(View.GONE);
                    }
                }
                if (mfilteredList.get(position).getOPEN_IMAGE_COUNT() != null) {
                    if (mfilteredList.get(position).getOPEN_IMAGE_COUNT() > 0) {
                        isImage = true;
                    }else {
                        ncrHolder.img_image.setVisibility(View.GONE);
                    }
                }
                if (!isNotify && !isAtt && !isImage){
                    ncrHolder.linear_icons.setVisibility(View.GONE);
                }


                // Holders are excluded from recycling, so each row gets a fresh holder and the
                // icons and strip hidden above are not carried over to another row.
                ncrHolder.setIsRecyclable(false);
                ncrHolder.expandableLayout.setInRecyclerView(true);
                // Expand state lives on the data item so it survives rebinds; an expanded row is
                // also given the selection background.
                ncrHolder.expandableLayout.setExpanded(mfilteredList.get(position).getExpandState());
                if (mfilteredList.get(position).getExpandState()) {
                    ncrHolder.ncr_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    ncrHolder.ncr_list_linear_layout.setBackgroundColor(Color.WHITE);
                }

                ncrHolder.points_ncr_number.setText(mfilteredList.get(position).getREF_NO());
                ncrHolder.points_ncr_desc.setText(mfilteredList.get(position).getDESCRIPTION());
                ncrHolder.ncr_list_number.setText(mfilteredList.get(position).getREF_NO());
                ncrHolder.ncr_list_description.setText(mfilteredList.get(position).getDESCRIPTION());
                ncrHolder.ncr_list_created_date.setText(commonService.convertTo12HourFormat(commonService.removeUnwantedLetterDate(mfilteredList.get(position).getCREATED_ON())));
                if (mfilteredList.get(position).getTARGET_DATE() != null) {
                    ncrHolder.ncr_list_target_date.setText(commonService.convertTo12HourFormat(commonService.removeUnwantedLetterDate(mfilteredList.get(position).getTARGET_DATE())));
                }
                ncrHolder.ncr_list_area.setText(mfilteredList.get(position).getAREA_CODE());
                ncrHolder.ncr_list_area_description.setText(mfilteredList.get(position).getAREA_DESCRIPTION());
                ncrHolder.ncr_list_to_be_fixed_by.setText(mfilteredList.get(position).getRESOLVE_USER());
                // The roles line is shown only when the myNcrCheckd preference is the string
                // "true".
                if (sharedpreferences.getString("myNcrCheckd","").equalsIgnoreCase("true")){
                    ncrHolder.ncr_list_roles_linear.setVisibility(View.VISIBLE);
                    ncrHolder.ncr_list_roles.setText(mfilteredList.get(position).getROLES());
                }

                // Needs a non-empty description; otherwise substring throws and the catch below
                // stops binding this row.
                ncrHolder.letter = mfilteredList.get(position).getDESCRIPTION().substring(0, 1);
                // A random index from 0 to 10 is drawn on every bind but stored only when the item
                // has no colour yet, so each row keeps its first colour across rebinds.
                int color = new Random().nextInt(11);
                if (mfilteredList.get(position).getColor() == null) {
                    mfilteredList.get(position).setColor(color);
                }
                // NCR_STATUS codes 1 to 6 map to Created, Open, Work In Progress, Completed,
                // Closed and Cancelled; any other code leaves both status labels as the layout
                // sets them.
                if (mfilteredList.get(position).getNCR_STATUS() == 1) {
                    ncrHolder.points_ncr_status.setText(getString(R.string.Str_Created));
                    ncrHolder.ncr_list_status.setText(getString(R.string.Str_Created));
                }
                if (mfilteredList.get(position).getNCR_STATUS() == 2) {
                    ncrHolder.points_ncr_status.setText(getString(R.string.Str_Open));
                    ncrHolder.ncr_list_status.setText(getString(R.string.Str_Open));
                }
                if (mfilteredList.get(position).getNCR_STATUS() == 3) {
                    ncrHolder.points_ncr_status.setText(getString(R.string.Str_Work_In_Progress));
                    ncrHolder.ncr_list_status.setText(getString(R.string.Str_Work_In_Progress));
                }
                if (mfilteredList.get(position).getNCR_STATUS() == 4) {
                    ncrHolder.points_ncr_status.setText(getString(R.string.Str_Completed));
                    ncrHolder.ncr_list_status.setText(getString(R.string.Str_Completed));
                }
                if (mfilteredList.get(position).getNCR_STATUS() == 5) {
                    ncrHolder.points_ncr_status.setText(getString(R.string.Str_Closed));
                    ncrHolder.ncr_list_status.setText(getString(R.string.Str_Closed));
                }
                if (mfilteredList.get(position).getNCR_STATUS() == 6) {
                    ncrHolder.points_ncr_status.setText(getString(R.string.Str_Cancelled));
                    ncrHolder.ncr_list_status.setText(getString(R.string.Str_Cancelled));
                }
                // Expand and collapse keep the item's expand state and the arrow rotation in step;
                // on collapse a ticked row keeps the highlight background and an unticked row
                // turns white.
                ncrHolder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                    @Override
                    public void onPreOpen() {
                        ncrHolder.ncr_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                        changeRotate(ncrHolder.update_status_btn, 0f, 180f).start();
                        mfilteredList.get(position).setExpandState(true);

                    }

                    @Override
                    public void onPreClose() {
                        if (mfilteredList.get(position).getTickMark()){
                            ncrHolder.ncr_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                            changeRotate(ncrHolder.update_status_btn, 180f, 0f).start();
                            mfilteredList.get(position).setExpandState(false);

                        }else {
                            ncrHolder.ncr_list_linear_layout.setBackgroundColor(Color.WHITE);
                            changeRotate(ncrHolder.update_status_btn, 180f, 0f).start();
                            mfilteredList.get(position).setExpandState(false);
                        }
                    }
                });
                // Sets the arrow angle without animation so a rebound row shows 180 degrees when
                // expanded and 0 when collapsed.
                ncrHolder.update_status_btn.setRotation(mfilteredList.get(position).getExpandState() ? 180f : 0f);
                ncrHolder.update_status_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ncrHolder.expandableLayout.toggle();
                    }
                });

                // Saves the row's description, status and id in activity fields before requesting
                // details, because ncrDetailResponse reads them when the answer arrives.
                ncrHolder.btn_ncr_list_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        description = mfilteredList.get(position).getDESCRIPTION();
                        currentStatus = mfilteredList.get(position).getNCR_STATUS();
                        ncrId = mfilteredList.get(position).getNCR_ID();
                        updateSelectionPosition = mfilteredList.get(position).getNCR_ID();
                        NcrEdittab1Presner ncrEdittab1Presner = new NcrEdittab1Presner(NcrListActivity.this);
                        ncrEdittab1Presner.getNcrDetails(mfilteredList.get(position).getNCR_ID(), "");
                        pd.show();
                    }
                });
                ncrHolder.ncr_list_linear_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A row tap opens the edit screen only when nothing is ticked, so while
                        // selecting, taps on the row body do nothing; this activity finishes after
                        // starting it.
                        if (selectList.size() == 0) {
                            pd.show();
                            Intent intent = new Intent(NcrListActivity.this, NcrEditActivity.class);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("project_number", project_number);
                            intent.putExtra("project_description", project_description);
                            intent.putExtra("ncr_id", mfilteredList.get(position).getNCR_ID());
                            intent.putExtra("origin_id", originId);
                            intent.putExtra("ncr_Status", mfilteredList.get(position).getNCR_STATUS());
                            intent.putExtra("ncr_Status_new", ncrStatus);
                            intent.putExtra("ncr_Property",property);
                            startActivity(intent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                            pd.dismiss();
                            finish();
                        }
                    }
                });
                // A ticked row shows the tick string in its round icon with the selection
                // background; an unticked row shows its first description letter.
                if (mfilteredList.get(position).getTickMark()) {
                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig().buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(mfilteredList.get(position).getColor())));
                    ncrHolder.letter = getResources().getString(R.string.ic_tick);
                    ncrHolder.ncr_list_item_icon.setImageDrawable(drawable);
                    ncrHolder.ncr_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else if (mfilteredList.get(position).getTickMark()) {
                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig().buildRound(ncrHolder.letter, Color.parseColor(colors.get(mfilteredList.get(position).getColor())));
                    ncrHolder.ncr_list_item_icon.setImageDrawable(drawable);
                } else {
                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig().buildRound(ncrHolder.letter, Color.parseColor(colors.get(mfilteredList.get(position).getColor())));
                    ncrHolder.ncr_list_item_icon.setImageDrawable(drawable);
                }
                // holder.letter equal to the tick string means the row is ticked; tapping flips
                // the item's tick flag, animates the icon and updates selectList and
                // selectionCount.
                ncrHolder.ncr_list_item_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ncrHolder.letter.equals(getResources().getString(R.string.ic_tick))) {
                            ncrHolder.letter = mfilteredList.get(position).getDESCRIPTION().substring(0, 1);
                            mfilteredList.get(position).setTiclMark(false);
                            List_icon_rotate(ncrHolder.ncr_list_item_icon, 360f, 0f, ncrHolder.ncr_list_linear_layout, 0, ncrHolder.letter, position);
                            selectionCount--;
                            for (int j = 0; j < selectList.size(); j++) {
                                if (selectList.get(j).getNCR_ID().equals(mfilteredList.get(position).getNCR_ID())) {
                                    selectList.remove(j);
                                    // The matched entry is replaced with null and then every null
                                    // is stripped, so the net effect is removing the first entry
                                    // with this NCR_ID.
                                    selectList.add(j, null);
                                    break;
                                }
                            }
                            while (selectList.remove(null)) {
                            }

                        } else {
                            List_icon_rotate(ncrHolder.ncr_list_item_icon, 0f, 360f, ncrHolder.ncr_list_linear_layout, 1, getResources().getString(R.string.ic_tick), position);
                            mfilteredList.get(position).setTiclMark(true);
                            ncrHolder.letter = getResources().getString(R.string.ic_tick);
                            selectionCount++;
                            selectList.add(mfilteredList.get(position));
                        }
                        // The first tick starts the ActionMode; later ticks only update the title,
                        // for example 3 ticks give "3 " followed by Str_Actionbar_title; unticking
                        // the last row finishes the mode.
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
                Log.d(TAG, "onBindViewHolder: "+e.getMessage());
            }
        }

        /**
         * Builds, without starting, a 50 ms rotation animator for the expand arrow; returns null
         * if construction throws, so callers that call start on the result would throw there.
         */
        private ObjectAnimator changeRotate(RelativeLayout btn_document_list_expand, float from, float to) {
            try {
                ObjectAnimator rotate = ObjectAnimator.ofFloat(btn_document_list_expand, "rotation", from, to);
                rotate.setDuration(50);
                rotate.setInterpolator(Utils.createInterpolator(8));
                return rotate;
            } catch (Exception e) {
                Log.d("e",e.toString());
            }
            return null;
        }

        /**
         * Flips the icon around its vertical axis over 500 ms and swaps in a new round drawable
         * showing s only when the animation ends; type 1 highlights the row at once, otherwise the
         * background follows the item's expand state.
         */
        private void List_icon_rotate(final ImageView circleImageView, float from, float to, LinearLayout linearLayout, int type, final String s, final int pos) {
            try {
                ObjectAnimator animator = ObjectAnimator.ofFloat(circleImageView, "rotationY", from, to);
                animator.setDuration(500);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();
                if (type == 1) {
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    if (mfilteredList.get(pos).getExpandState()){
                        linearLayout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                    }else {
                        linearLayout.setBackgroundColor(Color.WHITE);
                    }
                }
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        TextDrawable drawable = TextDrawable.builder()
                                .beginConfig()
                                .bold()
                                .toUpperCase()
                                .endConfig().buildRound(s, Color.parseColor(colors.get(mfilteredList.get(pos).getColor())));
                        circleImageView.setImageDrawable(drawable);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            } catch (Exception e) {
                Log.d("e",e.toString());
            }
        }

        @Override
        public int getItemCount() {
            // Counts the filtered list, so the RecyclerView shows only rows that match the current
            // query.
            return mfilteredList.size();
        }

        private Filter mFilter;

        @Override
        public Filter getFilter() {
            // One Filter is created lazily and reused for all queries on this adapter.
            if (mFilter == null) mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();

                    List<NcrCustomClassList> results;
                    // An empty query returns the full source list itself, not a copy; a non-empty
                    // one keeps rows whose lowercased description contains the already lowercased
                    // query.
                    if (charString.isEmpty()) {

                        results = ncrCustomClassListList;
                    } else {
                        ArrayList<NcrCustomClassList> filteredList = new ArrayList<>();
                        for (NcrCustomClassList ncr : ncrCustomClassListList) {

                            if (ncr.getDESCRIPTION().toLowerCase().contains(charString)) {
                                filteredList.add(ncr);
                            }
                        }

                        results = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = results;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    mfilteredList = (ArrayList<NcrCustomClassList>) filterResults.values;
                    // Outside selection mode ticks are cleared whenever the result changes, so
                    // hidden rows cannot stay selected unseen.
                    if (!actionModeStatus) {
                        clearSelections();
                    }
                    notifyDataSetChanged();
                    // An empty result swaps the list for the no-data view, and any non-empty
                    // result swaps it back.
                    if (mfilteredList.size() == 0) {
                        // hide the recyclerview and show the no-data view
                        item_list_recycler_view.setVisibility(View.GONE);
                        ln_nodata.setVisibility(View.VISIBLE);
                    } else {
                        // hide the no-data view and show the recyclerview
                        item_list_recycler_view.setVisibility(View.VISIBLE);
                        ln_nodata.setVisibility(View.GONE);

                    }
                }
            };
            return mFilter;
        }
    }

    /**
     * Holds the row's views; letter records what the round icon currently shows, either the first
     * description letter or the tick string, and the icon click listener reads it.
     */
    public class NcrHolder extends RecyclerView.ViewHolder {
        TextView points_ncr_desc, points_ncr_status, ncr_list_number, ncr_list_description, ncr_list_status, ncr_list_created_date, ncr_list_target_date,
                ncr_list_area, ncr_list_area_description, ncr_list_to_be_fixed_by, points_ncr_number;
        RelativeLayout btn_ncr_list_status, update_status_btn;
        ImageView ncr_list_item_icon, img_image, img_attch, img_tick;
        LinearLayout linear_row_parent_ncr_list, ncr_list_linear_layout, linear_icons, ncr_list_roles_linear;
        public String letter;
        ExpandableLinearLayout expandableLayout;
        TextView ncr_list_roles;
        public NcrHolder(View itemView) {
            super(itemView);
            points_ncr_desc = (TextView) itemView.findViewById(R.id.points_ncr_desc);
            points_ncr_status = (TextView) itemView.findViewById(R.id.points_ncr_status);
            ncr_list_number = (TextView) itemView.findViewById(R.id.ncr_list_number);
            ncr_list_description = (TextView) itemView.findViewById(R.id.ncr_list_description);
            ncr_list_status = (TextView) itemView.findViewById(R.id.ncr_list_status);
            ncr_list_created_date = (TextView) itemView.findViewById(R.id.ncr_list_created_date);
            ncr_list_target_date = (TextView) itemView.findViewById(R.id.ncr_list_target_date);
            ncr_list_area = (TextView) itemView.findViewById(R.id.ncr_list_area);
            ncr_list_area_description = (TextView) itemView.findViewById(R.id.ncr_list_area_description);
            ncr_list_to_be_fixed_by = (TextView) itemView.findViewById(R.id.ncr_list_to_be_fixed_by);
            ncr_list_item_icon = (ImageView) itemView.findViewById(R.id.ncr_list_item_icon);
            btn_ncr_list_status = (RelativeLayout) itemView.findViewById(R.id.btn_ncr_list_status);
            update_status_btn = (RelativeLayout) itemView.findViewById(R.id.update_status_btn);
            linear_row_parent_ncr_list = (LinearLayout) itemView.findViewById(R.id.linear_row_parent_ncr_list);
            ncr_list_linear_layout = (LinearLayout) itemView.findViewById(R.id.ncr_list_linear_layout);
            expandableLayout = (ExpandableLinearLayout) itemView.findViewById(R.id.expandableLayout);
            img_image = (ImageView)itemView.findViewById(R.id.img_image);
            img_attch = (ImageView)itemView.findViewById(R.id.img_attch);
            img_tick = (ImageView)itemView.findViewById(R.id.img_tick);
            linear_icons = (LinearLayout)itemView.findViewById(R.id.linear_icons);
            ncr_list_roles_linear = (LinearLayout)itemView.findViewById(R.id.ncr_list_roles_linear);
            ncr_list_roles = (TextView)itemView.findViewById(R.id.ncr_list_roles);
            points_ncr_number = (TextView)itemView.findViewById(R.id.points_ncr_number);
        }
    }
}
