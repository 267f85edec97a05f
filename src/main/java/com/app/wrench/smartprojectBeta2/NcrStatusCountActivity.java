/*
 * Shows a project's NCR counts per status, both as one summary group and as per-origin rows in an
 * expandable, searchable list. onCreate reads the project from the intent extras and the NCR
 * property from shared preferences, then asks NcrStatusCountActivityPresenter for the counts. The
 * saved "myNcrCheckd" flag then chooses which view is shown and calls getTotalNcrCount with status
 * 1 or 0. Results come back through the NcrStatusActivityView callbacks, which close the shared
 * progress dialog and fill the views. Tapping a count opens NcrListActivity with a status code
 * from 0 (total) to 6 (cancelled), and the floating button runs a security check before opening
 * CreateNcrTabActivity.
 */
package com.app.wrench.smartprojectBeta2;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.customDataClasses.NcrStatusListCount.NcrStatusCountCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrStatusListCount.NcrStatusCountList;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrStatusListCount.NcrStatusCustomCount;
import com.app.wrench.smartprojectBeta2.interfaces.NcrStatusActivityView;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessDetail;
import com.app.wrench.smartprojectBeta2.model.Security.CheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.presenter.NcrStatusCountActivityPresenter;
import com.app.wrench.smartprojectBeta2.presenter.SecurityPresenter;
import com.github.aakira.expandablelayout.ExpandableLayout;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the listener for connectivity changes, and as the single click
 * handler for the summary rows, the summary header and the create button.
 */
public class NcrStatusCountActivity extends BaseActivityNavigation implements NcrStatusActivityView, ConnectivityReceiver.ConnectivityReceiverListener, View.OnClickListener {

    /**
     * Log tag for the error callbacks and for onBackPressed.
     */
    private static final String TAG = "NcrStatusCountActy";
    List<NcrStatusCountList> ncrStatusCountListList;
    RecyclerView ncr_count_recycler_view;
    NcrStatusCountActivityPresenter ncrStatusCountActivityPresenter;
    Bundle bundle;
    /**
     * Taken from the launching intent's extras and forwarded unchanged to every screen opened from
     * here; order_id also goes to each presenter call. If the intent has no extras, all three stay
     * null.
     */
    String order_id, project_number, project_description;
    ConnectivityReceiver connectivityReceiver;
    TransparentProgressDialog pd;
    CommonService commonService;
    TextView total_tv_first, created_tv_first, open_tv_first, wrk_in_prgrss_tv_first, completed_tv_first, closed_tv_first, cancelled_tv_first, desc_tv_first;
    TextView top_total_tv, top_created_tv, top_open_tv, top_completed_tv, top_closed_tv, top_cancelled_tv, top_wip_tv;
    LinearLayout ln_nodata,
            ln_grp_first, ln_total_first, ln_created_first, ln_open_first, ln_wrk_in_prgrs_first, ln_completed_first, ln_closed_first,
            ln_parent_first, ln_cancelled_first;
    FloatingActionButton fab_create_ncr_frm_count;
    ActionBar actionbar;
    RelativeLayout rl_search_projctlist_snag;
    /**
     * Scope flag sent to getTotalNcrCount: checkedMethod sets 1 and uncheckedMethod sets 0.
     */
    int status = 1;
    View arrow_img;
    SearchView search;
    RelativeLayout rl_my_snag;
    LinearLayout ln_bottom;
    SharedPreferences sharedpreferences;
    /**
     * Name of the preferences file that holds "ncr_type" (read here) and "myNcrCheckd" (read and
     * written here).
     */
    public static final String mypreference = "mypref";
    SharedPreferences.Editor editor;

    // "1" for safety NCRs, "2" for quality NCRs
    String propertValue;

    /**
     * Created only when origin-wise counts arrive; the search listener that filters through it is
     * attached at the same moment.
     */
    OriginStatusAdapter originStatusAdapter;
    List<NcrStatusCustomCount> ncrStatusCustomCountList;
    List<NcrStatusCountCustomClass> statusCountCustomClasseList;
    /**
     * Holds the rows parsed in getNcrStatusCount; each response replaces the previous list.
     */
    List<NcrStatusCountList> getNcrStatusCountListList;
    LinearLayoutManager layoutManager;

    /**
     * Kept between connectivity callbacks so that the connected case can restyle and dismiss the
     * snackbar that the disconnected case showed. While it is null, a connected callback does
     * nothing.
     */
    Snackbar snackbar = null;
    TextView textViewSnackBar = null;

    //my_ncr
    CheckBox myNcrCheckBox;
    /**
     * Saved check state and its default. With no saved value the screen starts in the checked
     * ("true") mode.
     */
    String checked_or_not, default_checked_val = "true";
    TextView snag_tv;

    /**
     * Binds the views and listeners, resolves the NCR property, and starts the summary request. It
     * then restores the saved check mode, which starts a second request through checkedMethod or
     * uncheckedMethod. The checkbox code is outside the try, so it still runs if setup throws
     * partway.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncr_status_count);
        // Any exception here is only printed, and the steps after the failing line are skipped.
        try {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);

            commonService = new CommonService();
            pd = new TransparentProgressDialog(NcrStatusCountActivity.this);
            // Built and closed at once; it is shown only after the first request has been sent.
            pd.dismiss();

            sharedpreferences = getSharedPreferences(mypreference,
                    Context.MODE_PRIVATE);

            // Built here as well as in onResume, because onPause sets it to null after
            // unregistering.
            connectivityReceiver = new ConnectivityReceiver();

            top_total_tv = (TextView) findViewById(R.id.top_total_tv);
            top_created_tv = (TextView) findViewById(R.id.top_created_tv);
            top_open_tv = (TextView) findViewById(R.id.top_open_tv);
            top_completed_tv = (TextView) findViewById(R.id.top_completed_tv);
            top_closed_tv = (TextView) findViewById(R.id.top_closed_tv);
            top_cancelled_tv = (TextView) findViewById(R.id.top_cancelled_tv);
            top_wip_tv = (TextView) findViewById(R.id.top_wip_tv);

            fab_create_ncr_frm_count = (FloatingActionButton) findViewById(R.id.fab_create_ncr_frm_count);
            rl_my_snag = (RelativeLayout) findViewById(R.id.rl_my_snag);

            ln_bottom = (LinearLayout) findViewById(R.id.ln_bottom);

            //first
            arrow_img = findViewById(R.id.arrow_img);
            ln_grp_first = (LinearLayout) findViewById(R.id.ln_grp_first);
            ln_total_first = (LinearLayout) findViewById(R.id.ln_total_first);
            ln_created_first = (LinearLayout) findViewById(R.id.ln_created_first);
            ln_open_first = (LinearLayout) findViewById(R.id.ln_open_first);
            ln_wrk_in_prgrs_first = (LinearLayout) findViewById(R.id.ln_wrk_in_prgrs_first);
            ln_completed_first = (LinearLayout) findViewById(R.id.ln_completed_first);
            ln_closed_first = (LinearLayout) findViewById(R.id.ln_closed_first);
            ln_cancelled_first = (LinearLayout) findViewById(R.id.ln_cancelled_first);
            ln_parent_first = (LinearLayout) findViewById(R.id.ln_parent_first);
            rl_search_projctlist_snag = (RelativeLayout) findViewById(R.id.rl_search_projctlist_snag);

            // Every summary row and the button go to this activity's onClick, which tells them
            // apart by view id.
            ln_grp_first.setOnClickListener(this);
            ln_total_first.setOnClickListener(this);
            ln_created_first.setOnClickListener(this);
            ln_open_first.setOnClickListener(this);
            ln_wrk_in_prgrs_first.setOnClickListener(this);
            ln_completed_first.setOnClickListener(this);
            ln_closed_first.setOnClickListener(this);
            ln_cancelled_first.setOnClickListener(this);
            ln_parent_first.setOnClickListener(this);
            fab_create_ncr_frm_count.setOnClickListener(this);

            total_tv_first = (TextView) findViewById(R.id.total_tv_first);
            created_tv_first = (TextView) findViewById(R.id.created_tv_first);
            open_tv_first = (TextView) findViewById(R.id.open_tv_first);
            wrk_in_prgrss_tv_first = (TextView) findViewById(R.id.wrk_in_prgrss_tv_first);
            completed_tv_first = (TextView) findViewById(R.id.completed_tv_first);
            closed_tv_first = (TextView) findViewById(R.id.closed_tv_first);
            cancelled_tv_first = (TextView) findViewById(R.id.cancelled_tv_first);
            desc_tv_first = (TextView) findViewById(R.id.desc_tv_first);

            // Start empty so that code running before any response finds lists, not nulls.
            ncrStatusCountListList = new ArrayList<>();
            ncrStatusCustomCountList = new ArrayList<>();
            statusCountCustomClasseList = new ArrayList<>();
            getNcrStatusCountListList = new ArrayList<>();
            ln_nodata = (LinearLayout) findViewById(R.id.ln_nodata);
            search = findViewById(R.id.search);
            snag_tv = findViewById(R.id.snag_tv);

            layoutManager = new LinearLayoutManager(NcrStatusCountActivity.this);
            ncr_count_recycler_view = (RecyclerView) findViewById(R.id.ncr_count_recycler_view);
            ncr_count_recycler_view.setLayoutManager(layoutManager);

            bundle = getIntent().getExtras();
            if (bundle != null) {
                order_id = bundle.getString("order_id");
                project_number = bundle.getString("project_number");
                project_description = bundle.getString("project_description");
            }

            // NCR property from the selected NCR type
            if (sharedpreferences.getString("ncr_type", "").equalsIgnoreCase("safety")) {
                // "ncr_type" is compared without regard to case. Any value other than safety or
                // quality leaves propertValue null.
                propertValue = "1";
            } else if (sharedpreferences.getString("ncr_type", "").equalsIgnoreCase("quality")) {
                propertValue = "2";
            }

            // A tap anywhere on the search container expands the SearchView, not only on its icon.
            rl_search_projctlist_snag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    search.setIconified(false);
                }
            });

            search.setQueryHint("Search...");
            // Replacing the close button's listener clears the query without submitting it and
            // collapses the view. It also brings back rl_my_snag, which onQueryTextChange hides
            // for most queries.
            search.findViewById(R.id.search_close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    search.setQuery("", false);
                    search.setIconified(true);
                    if (rl_my_snag.getVisibility() == View.GONE) {
                        rl_my_snag.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Returning false lets SearchView carry out its own collapse after the label is shown
            // again.
            search.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    snag_tv.setVisibility(View.VISIBLE);
                    return false;
                }
            });

            // The label is hidden while the expanded search field takes its place.
            search.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snag_tv.setVisibility(View.GONE);
                }
            });


            // The presenter holds this activity as its view, so the result arrives through a
            // callback below, and that callback closes the dialog shown here.
            ncrStatusCountActivityPresenter = new NcrStatusCountActivityPresenter(NcrStatusCountActivity.this);
            ncrStatusCountActivityPresenter.getNcrCount(order_id);
            pd.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // my ncr checkbox
        myNcrCheckBox = (CheckBox) findViewById(R.id.myCheckBox);
        // A user tap saves the new state first and then switches the view, so the mode survives
        // the next launch. Checked mode also hides ln_bottom; unchecked mode shows it.
        myNcrCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Is the view now checked?
                boolean checked = ((CheckBox) view).isChecked();
                // isChecked already holds the state after this click, so checked means the user
                // has just ticked the box.
                if (checked) {
                    editor = sharedpreferences.edit();
                    editor.putString("myNcrCheckd", "true");
                    editor.apply();
                    ln_bottom.setVisibility(View.GONE);
                    checkedMethod();
                } else {
                    editor = sharedpreferences.edit();
                    editor.putString("myNcrCheckd", "false");
                    editor.apply();
                    ln_bottom.setVisibility(View.VISIBLE);
                    uncheckedMethod();
                }
            }
        });

        // setChecked does not fire the OnClickListener above, so the matching method is called
        // directly here. The same value is written back to the preferences. An empty saved value
        // fails the check below and leaves both the view and the box untouched.
        checked_or_not = sharedpreferences.getString("myNcrCheckd", default_checked_val);
        if (!checked_or_not.equalsIgnoreCase("")) {
            if (checked_or_not.equalsIgnoreCase("true")) {
                myNcrCheckBox.setChecked(true);
                editor = sharedpreferences.edit();
                editor.putString("myNcrCheckd", "true");
                editor.apply();
                checkedMethod();

            } else if (checked_or_not.equalsIgnoreCase("false")) {
                myNcrCheckBox.setChecked(false);
                editor = sharedpreferences.edit();
                editor.putString("myNcrCheckd", "false");
                editor.apply();
                uncheckedMethod();
            }
        }
    }

    /**
     * Switches to the per-origin view. It collapses the summary group, rotates the arrow back to
     * 0°, shows and resets the search bar, makes the list visible, and requests counts with status
     * 0.
     */
    private void uncheckedMethod() {
        ln_grp_first.setVisibility(View.GONE);
        createRotateAnimator(arrow_img, 180f, 0f).start();
        rl_search_projctlist_snag.setVisibility(View.VISIBLE);
        search.setQuery("", false);
        search.setIconified(true);
        // status is set before the request because the request reads it.
        status = 0;
        if (ncr_count_recycler_view.getVisibility() == View.GONE) {
            ncr_count_recycler_view.setVisibility(View.VISIBLE);
        }
        pd.show();
        ncrStatusCountActivityPresenter.getTotalNcrCount(order_id, status);
    }

    /**
     * Switches to the summary view. It expands the group, rotates the arrow to 180°, resets the
     * search, hides the per-origin list, and requests counts with status 1.
     */
    private void checkedMethod() {
        ln_grp_first.setVisibility(View.VISIBLE);
        createRotateAnimator(arrow_img, 0f, 180f).start();
        search.setQuery("", false);
        search.setIconified(true);
        status = 1;
        if (ncr_count_recycler_view.getVisibility() == View.VISIBLE) {
            ncr_count_recycler_view.setVisibility(View.GONE);
        }
        // If rl_my_snag was hidden by an earlier search it is shown again. Otherwise the search
        // container is hidden, because it is not needed in this mode.
        if (rl_my_snag.getVisibility() == View.GONE) {
            rl_my_snag.setVisibility(View.VISIBLE);
        } else {
            rl_search_projctlist_snag.setVisibility(View.GONE);
        }
        pd.show();
        ncrStatusCountActivityPresenter.getTotalNcrCount(order_id, status);
    }

    /**
     * Registers for connectivity broadcasts on each resume, paired with the unregister in onPause.
     * Exceptions are swallowed, so a failed registration means the offline snackbar never shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            MyApplication.getInstance().setConnectivityListener(this);
            // onPause leaves the receiver null, so a fresh one is needed before each registration.
            if (connectivityReceiver == null) {
                connectivityReceiver = new ConnectivityReceiver();
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(connectivityReceiver, intentFilter);
        } catch (Exception e) {

        }
    }

    /**
     * Unregisters before super.onPause. Setting the field to null keeps a second pause from
     * unregistering the same receiver twice.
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

    /**
     * Builds the summary counts. If the first process detail carries errors, they are shown along
     * with the no-data view. Otherwise each parsed row's NCR_STATUS code (0–6) picks the count
     * setter it feeds. For example, rows (0, 12) and (2, 5) set the total to 12 and open to 5, and
     * every other count keeps NcrStatusCustomCount's own value. Codes outside 0–6 are ignored, and
     * for a repeated code the last row wins.
     */
    @Override
    public void getNcrStatusCount(DataResponse response) {
        try {
            pd.dismiss();
            // Only the first process detail is checked for errors.
            if (response.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(response.getProcessDetails().get(0).getErrorDetails(), this);
                ln_nodata.setVisibility(View.VISIBLE);
            } else {

                NcrStatusCountList statusCount = new NcrStatusCountList();
                // parseNucluesData converts the raw NCR_STATUS payload into rows shaped like the
                // NcrStatusCountList instance passed to it.
                getNcrStatusCountListList = (List<NcrStatusCountList>) commonService.parseNucluesData(response.getDataList().getNCR_STATUS(), statusCount);
                Log.d("ddd", "" + getNcrStatusCountListList.size());

                NcrStatusCustomCount custom_data = new NcrStatusCustomCount();
                List<NcrStatusCustomCount> ncrCountListList = new ArrayList<>();

                // The checks are separate ifs, not else-ifs, but each row matches at most one
                // code, because each test compares a single value.
                for (int i = 0; i < getNcrStatusCountListList.size(); i++) {
                    if (getNcrStatusCountListList.get(i).getNCR_STATUS().intValue() == 0) {
                        custom_data.setAllCount(getNcrStatusCountListList.get(i).getSTATUS_COUNT());
                    }
                    if (getNcrStatusCountListList.get(i).getNCR_STATUS().intValue() == 1) {
                        custom_data.setCreatedCount(getNcrStatusCountListList.get(i).getSTATUS_COUNT());
                    }
                    if (getNcrStatusCountListList.get(i).getNCR_STATUS().intValue() == 2) {
                        custom_data.setOpenCount(getNcrStatusCountListList.get(i).getSTATUS_COUNT());
                    }
                    if (getNcrStatusCountListList.get(i).getNCR_STATUS().intValue() == 3) {
                        custom_data.setWorkInProgressCount(getNcrStatusCountListList.get(i).getSTATUS_COUNT());
                    }
                    if (getNcrStatusCountListList.get(i).getNCR_STATUS().intValue() == 4) {
                        custom_data.setCompletedCount(getNcrStatusCountListList.get(i).getSTATUS_COUNT());
                    }
                    if (getNcrStatusCountListList.get(i).getNCR_STATUS().intValue() == 5) {
                        custom_data.setClosedCount(getNcrStatusCountListList.get(i).getSTATUS_COUNT());
                    }
                    if (getNcrStatusCountListList.get(i).getNCR_STATUS().intValue() == 6) {
                        custom_data.setCancelledCount(getNcrStatusCountListList.get(i).getSTATUS_COUNT());
                    }
                }

                // The list only ever holds this one element, so each later read uses index 0.
                ncrCountListList.add(custom_data);
                total_tv_first.setText("" + ncrCountListList.get(0).getAllCount());
                created_tv_first.setText("" + ncrCountListList.get(0).getCreatedCount());
                open_tv_first.setText("" + ncrCountListList.get(0).getOpenCount());
                wrk_in_prgrss_tv_first.setText("" + ncrCountListList.get(0).getWorkInProgressCount());
                completed_tv_first.setText("" + ncrCountListList.get(0).getCompletedCount());
                closed_tv_first.setText("" + ncrCountListList.get(0).getClosedCount());
                cancelled_tv_first.setText("" + ncrCountListList.get(0).getCancelledCount());

                String desc = "Total ( " + ncrCountListList.get(0).getAllCount() + " )   Created ( " + ncrCountListList.get(0).getCreatedCount() + " )   Open ( "
                        + ncrCountListList.get(0).getOpenCount() + " )   Work In Progress ( " + ncrCountListList.get(0).getWorkInProgressCount()
                        + " )   Completed ( " + ncrCountListList.get(0).getCompletedCount() + " )   Closed ( " + ncrCountListList.get(0).getClosedCount() +
                        " )   Cancelled ( " + ncrCountListList.get(0).getCancelledCount() + " )";
                desc_tv_first.setText(desc);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the dialog is closed; the message is neither shown nor logged.
     */
    @Override
    public void getNcrStatusCountError(String message) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getSnagStatusCountError: " + e.getMessage());
        }
    }

    /**
     * Replaces the per-origin list. A null response or a null NCR_STATUS only closes the dialog
     * and leaves the current adapter as it is. An error response shows the errors and the no-data
     * view.
     */
    @Override
    public void getOriginWiseNcrStatusCountResponse(DataResponse response) {
        try {
            pd.dismiss();
            NcrStatusCountCustomClass statusCount = new NcrStatusCountCustomClass();
            if (response != null) {
                if (response.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                    commonService.showNucleusError(response.getProcessDetails().get(0).getErrorDetails(), this);
                    ln_nodata.setVisibility(View.VISIBLE);
                } else {
                    // When data is present the no-data view is hidden first, before the rows are
                    // parsed.
                    if (response.getDataList().getNCR_STATUS() != null) {
                        ln_nodata.setVisibility(View.GONE);
                        statusCountCustomClasseList = (List<NcrStatusCountCustomClass>) commonService.parseNucluesData(response.getDataList().getNCR_STATUS(), statusCount);
                        int size = statusCountCustomClasseList.size();

                        // A new adapter is built on every response, so the expand state and any
                        // filter in effect are reset.
                        originStatusAdapter = new OriginStatusAdapter(statusCountCustomClasseList);
                        ncr_count_recycler_view.setAdapter(originStatusAdapter);
                        // The query listener calls originStatusAdapter, so it is attached only
                        // once an adapter exists.
                        searchText(search);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void getOriginWiseNcrStatusCountError(String message) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getSnagStatusCountError: " + e.getMessage());
        }
    }

    /**
     * Goes to the create screen only when commonService.showError returns true for the response's
     * error message. The project extras and "fromCount" go with it, and this screen is finished.
     * Otherwise it stays here after closing the dialog.
     */
    @Override
    public void ncrSecurityResponse(CheckSecurityResponse response) {
        try {
            pd.dismiss();
            if (commonService.showError(response.getErrorMsg(), this)) {
                Intent createNcrFrmCount = new Intent(NcrStatusCountActivity.this, CreateNcrTabActivity.class);
                createNcrFrmCount.putExtra("order_id", order_id);
                createNcrFrmCount.putExtra("project_number", project_number);
                createNcrFrmCount.putExtra("project_description", project_description);
                createNcrFrmCount.putExtra("fromCount", "status count");
                startActivity(createNcrFrmCount);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            }

        } catch (Exception e) {
            Log.d(TAG, "snagSecuirtyResponse: " + e.getMessage());
        }
    }

    /**
     * Only the dialog is closed; the check failed, so nothing is opened.
     */
    @Override
    public void ncrSecurityError(String message) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "snagSecurityError: " + e.getMessage());
        }
    }

    /**
     * Called by the connectivity listener registered in onResume.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Offline, it shows an indefinite snackbar anchored to the create button's view, with red
     * text. Back online, it acts only if such a snackbar exists. It then restyles the snackbar,
     * closes it after one second on a separate thread, and restarts this activity with its own
     * intent so that everything reloads. A connected callback with no earlier offline snackbar
     * changes nothing.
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
            // The colour and message are chosen above, so both branches share them.
            if (!isConnected) {

                // A new snackbar is made on each disconnect, and the field keeps the latest one.
                snackbar = Snackbar.make(findViewById(R.id.fab_create_ncr_frm_count), message, Snackbar.LENGTH_INDEFINITE);
                textViewSnackBar = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                textViewSnackBar.setTextColor(color);
                snackbar.show();
            } else {
                if (snackbar != null) {
                    snackbar.setText(message);
                    textViewSnackBar.setTextColor(color);
                    // The delayed dismiss runs on a plain Thread, so the restart below is not held
                    // up by the sleep.
                    Thread splashThread = new Thread() {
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
                    splashThread.start();
                    // The activity restarts with the same intent, so its extras and the requests
                    // in onCreate are repeated. finish removes the current instance.
                    startActivity(getIntent());
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    finish();
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }


    /**
     * The status codes sent here (0 total, 1 created, 2 open, 3 work in progress, 4 completed, 5
     * closed, 6 cancelled) are the same codes that getNcrStatusCount reads from NCR_STATUS.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // These calls go to the activity's one-argument moveToNcrList, which sends no
            // origin_id.
            case R.id.ln_total_first:
                moveToNcrList(0);
                break;

            case R.id.ln_created_first:
                moveToNcrList(1);
                break;

            case R.id.ln_open_first:
                moveToNcrList(2);
                break;

            case R.id.ln_wrk_in_prgrs_first:
                moveToNcrList(3);
                break;

            case R.id.ln_completed_first:
                moveToNcrList(4);
                break;

            case R.id.ln_closed_first:
                moveToNcrList(5);
                break;

            case R.id.ln_cancelled_first:
                moveToNcrList(6);
                break;

            // Toggles the summary group by hand. The arrow turns to 180° when the group opens and
            // back to 0° when it closes.
            case R.id.ln_parent_first:
                if (ln_grp_first.getVisibility() == View.VISIBLE) {
                    ln_grp_first.setVisibility(View.GONE);
                    createRotateAnimator(arrow_img, 180f, 0f).start();
                } else {
                    ln_grp_first.setVisibility(View.VISIBLE);
                    createRotateAnimator(arrow_img, 0f, 180f).start();
                }
                break;

            // Runs only while commonService.checkConnection reports a connection. Either branch
            // shows the dialog, and ncrSecurityResponse or ncrSecurityError closes it.
            case R.id.fab_create_ncr_frm_count:
                if (commonService.checkConnection()) {
                    // propertValue "1" sends the first security id and any other value sends the
                    // second. order_id must parse as an integer at this point.
                    if (propertValue.equalsIgnoreCase("1")) {
                        new SecurityPresenter(this).getSingleSecurityValue(78, Integer.parseInt(order_id), 0);
                        pd.show();
                    } else {
                        new SecurityPresenter(this).getSingleSecurityValue(79, Integer.parseInt(order_id), 0);
                        pd.show();
                    }
                }
                break;

        }

    }


    /**
     * Builds a 300 ms rotation of target from one angle to another but does not start it, so every
     * caller calls start. The interpolator comes from the expandable-layout library's Utils.
     */
    public ObjectAnimator createRotateAnimator(final View target,
                                               final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation",
                from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }

    ////////..................ORIGIN STATUS ADAPTER..................
    public class OriginStatusAdapter extends RecyclerView.Adapter<OriginStatusAdapter.ViewHolder> implements Filterable {
        /**
         * responseList is the full data set and mFilteredList is what is shown. Both start as the
         * same list reference, and a filter replaces only mFilteredList.
         */
        List<NcrStatusCountCustomClass> responseList;
        List<NcrStatusCountCustomClass> mFilteredList;
        /**
         * Expanded flags keyed by adapter position, which lets a recycled holder rebind to the
         * right state. Missing keys read as false, so rows start collapsed. After filtering, a
         * flag stays with its position, not with its row.
         */
        private SparseBooleanArray expandState = new SparseBooleanArray();


        /**
         * The given list is stored as it is, not copied.
         */
        public OriginStatusAdapter(List<NcrStatusCountCustomClass> responseList) {
            this.responseList = responseList;
            this.mFilteredList = responseList;
        }

        @NonNull
        @Override
        public OriginStatusAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ncr_count_row, viewGroup, false);
            return new ViewHolder(view);

        }

        /**
         * Fills one origin row from the filtered list, restores its expand state, and wires each
         * status cell to the list screen with the row's origin id.
         */
        @Override
        public void onBindViewHolder(@NonNull final OriginStatusAdapter.ViewHolder holder, final int position) {
            holder.vendorName.setText(mFilteredList.get(position).getORIGIN_NAME());
            holder.open_tv.setText("" + mFilteredList.get(position).getOPEN());
            holder.wrk_in_prgrss_tv.setText("" + mFilteredList.get(position).getWORKINPROGRESS());
            holder.completed_tv.setText("" + mFilteredList.get(position).getCOMPLETED());
            holder.closed_tv.setText("" + mFilteredList.get(position).getCLOSED());
            holder.total_tv.setText("" + mFilteredList.get(position).getTOTAL());
            holder.created_tv.setText("" + mFilteredList.get(position).getCREATED());
            holder.cancelled_tv.setText("" + mFilteredList.get(position).getCANCELLED());

            String desc = "Total ( " + mFilteredList.get(position).getTOTAL() + " )   Created ( " + mFilteredList.get(position).getCREATED() + " )   Open ( "
                    + mFilteredList.get(position).getOPEN() + " )   Work In Progress ( " + mFilteredList.get(position).getWORKINPROGRESS()
                    + " )   Completed ( " + mFilteredList.get(position).getCOMPLETED() + " )   Closed ( " + mFilteredList.get(position).getCLOSED() +
                    " )   Cancelled ( " + mFilteredList.get(position).getCANCELLED() + " )";
            holder.desc_VendorConformanceDetails.setText(desc);

            //RecyclerView Expansion
            holder.expandableLayout.setInRecyclerView(true);
            // The saved flag is applied on each bind because holders are reused across positions.
            holder.expandableLayout.setExpanded(expandState.get(position));
            // The flag is recorded in the pre-open and pre-close hooks, so it is already set when
            // the toggle starts. The divider is hidden while the row is open.
            holder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                @Override
                public void onPreOpen() {
                    createRotateAnimator(holder.buttonLayout, 0f, 180f).start();
                    expandState.put(position, true);
                    holder.underline1.setVisibility(View.GONE);
                }

                @Override
                public void onPreClose() {
                    createRotateAnimator(holder.buttonLayout, 180f, 0f).start();
                    expandState.put(position, false);
                    holder.underline1.setVisibility(View.VISIBLE);
                }
            });

            // The button is first set to the stored angle, so the rotation that the toggle starts
            // runs from the right place even on a recycled holder.
            holder.ln_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.buttonLayout.setRotation(expandState.get(position) ? 180f : 0f);
                    onClickButton(holder.expandableLayout);
                }
            });

            // Each cell sends the row's ORIGIN_ID along with its status code, using the same codes
            // as the activity's onClick.
            holder.ln_cancelled.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveToNcrList(mFilteredList.get(position).getORIGIN_ID(), 6);
                }
            });

            holder.ln_closed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveToNcrList(mFilteredList.get(position).getORIGIN_ID(), 5);
                }
            });

            holder.ln_completed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveToNcrList(mFilteredList.get(position).getORIGIN_ID(), 4);
                }
            });

            holder.ln_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveToNcrList(mFilteredList.get(position).getORIGIN_ID(), 2);
                }
            });

            holder.ln_total.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveToNcrList(mFilteredList.get(position).getORIGIN_ID(), 0);
                }
            });

            holder.ln_wrk_in_prgrs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveToNcrList(mFilteredList.get(position).getORIGIN_ID(), 3);
                }
            });

            holder.ln_created.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveToNcrList(mFilteredList.get(position).getORIGIN_ID(), 1);
                }
            });
        }

        /**
         * Inside the adapter this two-argument version takes precedence over the activity's
         * one-argument method. It adds "origin_id" to the same extras, so the list opens limited
         * to one origin. This screen is finished afterwards.
         */
        public void moveToNcrList(int origin_id, int status) {
            Intent sendToNcrList = new Intent(NcrStatusCountActivity.this, NcrListActivity.class);
            sendToNcrList.putExtra("order_id", order_id);
            sendToNcrList.putExtra("project_number", project_number);
            sendToNcrList.putExtra("project_description", project_description);
            sendToNcrList.putExtra("origin_id", origin_id);
            sendToNcrList.putExtra("ncr_Status", status);
            sendToNcrList.putExtra("ncr_Property", propertValue);
            startActivity(sendToNcrList);
            overridePendingTransition(R.anim.enter, R.anim.exit);
            finish();
        }

        /**
         * toggle opens a closed row or closes an open one, and the listener set in
         * onBindViewHolder updates expandState.
         */
        private void onClickButton(final ExpandableLayout expandableLayout) {
            expandableLayout.toggle();
        }

        /**
         * The count follows the filtered list, so a filter with no matches shows zero rows.
         */
        @Override
        public int getItemCount() {
            return mFilteredList.size();
        }


        /**
         * Looks up the row's views once, so that binding only sets values.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView vendorName, desc_VendorConformanceDetails, open_tv, wrk_in_prgrss_tv, completed_tv, closed_tv, total_tv, created_tv, cancelled_tv;
            ExpandableLinearLayout expandableLayout;
            RelativeLayout buttonLayout;
            RelativeLayout mainParent, rl_parent;
            View underline1;
            LinearLayout ln_parent, ln_total, ln_completed, ln_wrk_in_prgrs, ln_open, ln_closed, ln_created, ln_cancelled;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                vendorName = (TextView) itemView.findViewById(R.id.vendorName);
                expandableLayout = (ExpandableLinearLayout) itemView.findViewById(R.id.expandableLayout);
                buttonLayout = (RelativeLayout) itemView.findViewById(R.id.button);
                rl_parent = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
                ln_parent = (LinearLayout) itemView.findViewById(R.id.ln_parent);
                underline1 = itemView.findViewById(R.id.underline1);
                ln_total = (LinearLayout) itemView.findViewById(R.id.ln_total);
                ln_completed = (LinearLayout) itemView.findViewById(R.id.ln_completed);
                ln_wrk_in_prgrs = (LinearLayout) itemView.findViewById(R.id.ln_wrk_in_prgrs);
                ln_open = (LinearLayout) itemView.findViewById(R.id.ln_open);
                ln_closed = (LinearLayout) itemView.findViewById(R.id.ln_closed);
                ln_created = (LinearLayout) itemView.findViewById(R.id.ln_created);
                ln_cancelled = (LinearLayout) itemView.findViewById(R.id.ln_cancelled);

                open_tv = (TextView) itemView.findViewById(R.id.open_tv);
                wrk_in_prgrss_tv = (TextView) itemView.findViewById(R.id.wrk_in_prgrss_tv);
                completed_tv = (TextView) itemView.findViewById(R.id.completed_tv);
                closed_tv = (TextView) itemView.findViewById(R.id.closed_tv);
                total_tv = (TextView) itemView.findViewById(R.id.total_tv);
                created_tv = (TextView) itemView.findViewById(R.id.created_tv);
                cancelled_tv = (TextView) itemView.findViewById(R.id.cancelled_tv);
                desc_VendorConformanceDetails = (TextView) itemView.findViewById(R.id.desc_VendorConformanceDetails);

            }
        }

        /**
         * Made on the first call to getFilter and kept for later calls.
         */
        private Filter mFilter;

        /**
         * One Filter is built and reused, so the query searchText passes on each keystroke
         * supersedes pending older ones.
         */
        @Override
        public Filter getFilter() {
            // performFiltering runs on the Filter's worker thread, and publishResults then runs on
            // the UI thread.
            if (mFilter == null) mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // The query arrives already lowercased from searchText, so only the origin
                    // name is lowercased in the match.
                    String charString = charSequence.toString();
                    List<NcrStatusCountCustomClass> resultList;
                    // An empty query gives back the full list itself, not a copy.
                    if (charString.isEmpty()) {
                        resultList = responseList;
                    } else {
                        List<NcrStatusCountCustomClass> filteredList = new ArrayList<>();
                        // A row matches when its lowercased ORIGIN_NAME contains the query
                        // anywhere. For example, "site" matches "Main Site".
                        for (NcrStatusCountCustomClass row : responseList) {

                            // match on origin name
                            if (row.getORIGIN_NAME().toLowerCase().contains(charString)) {
                                filteredList.add(row);
                            }
                        }
                        resultList = filteredList;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = resultList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The shown list is swapped before notifyDataSetChanged, so the rebind reads
                    // the new rows.
                    mFilteredList = (List<NcrStatusCountCustomClass>) filterResults.values;
                    // refresh the list with filtered data
                    notifyDataSetChanged();
                    // rl_my_snag is hidden by the query listener for most searches, and only then
                    // does an empty result swap the list for the no-data view. Otherwise the list
                    // stays visible even with no rows.
                    if (rl_my_snag.getVisibility() == View.GONE) {
                        if (mFilteredList.size() == 0) {
                            ncr_count_recycler_view.setVisibility(View.GONE);
                            ln_nodata.setVisibility(View.VISIBLE);
                        } else {
                            ncr_count_recycler_view.setVisibility(View.VISIBLE);
                            ln_nodata.setVisibility(View.GONE);
                        }
                    } else {
                        ncr_count_recycler_view.setVisibility(View.VISIBLE);
                        ln_nodata.setVisibility(View.GONE);
                    }

                }
            };
            return mFilter;
        }
    }

    /**
     * Attaches the query listener that filters the adapter as the text changes. Returning false
     * from both callbacks leaves SearchView's default handling in place.
     */
    private void searchText(SearchView search) {
        //..........SEARCH..........

        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Any query other than "all" (in any case) hides the rl_my_snag row.
                if (!s.equalsIgnoreCase("all")) {
                    rl_my_snag.setVisibility(View.GONE);
                } else {
                    rl_my_snag.setVisibility(View.VISIBLE);
                }

                // An empty query or one of "a", "l", "ll" or "al" shows the row again. For
                // example, "al" keeps it visible, while "alx" hides it.
                if (s.equalsIgnoreCase("") || s.equalsIgnoreCase("a") || s.equalsIgnoreCase("l") || s.equalsIgnoreCase("ll") || s.equalsIgnoreCase("al")) {
                    rl_my_snag.setVisibility(View.VISIBLE);
                }
                // The query is lowercased here, once, so that performFiltering can compare it with
                // lowercased names.
                originStatusAdapter.getFilter().filter(s.toLowerCase());
                return false;
            }
        });
    }

    /**
     * Opens the NCR list for one status across all origins and finishes this screen. The progress
     * dialog is shown while the list is started and dismissed as this activity finishes.
     */
    public void moveToNcrList(int status) {
        pd.show();
        Intent sendToNcrList = new Intent(NcrStatusCountActivity.this, NcrListActivity.class);
        sendToNcrList.putExtra("order_id", order_id);
        sendToNcrList.putExtra("project_number", project_number);
        sendToNcrList.putExtra("project_description", project_description);
        // No "origin_id" is sent here, unlike the adapter's two-argument version.
        sendToNcrList.putExtra("ncr_Status", status);
        sendToNcrList.putExtra("ncr_Property", propertValue);
        startActivity(sendToNcrList);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        pd.dismiss();
        finish();
    }

    /**
     * Back never calls super. When connected, it opens the project list labelled for the current
     * property and finishes this screen. A null or unknown property does nothing, and with no
     * connection only a toast is shown.
     */
    @Override
    public void onBackPressed() {
        try {
            if (commonService.checkConnection()) {
                // The "From" string tells the project list whether it came from safety or quality
                // NCRs.
                if (propertValue.equalsIgnoreCase("1")) {
                    Intent nonConformance = new Intent(NcrStatusCountActivity.this, SnagProjectListActivity.class);
                    nonConformance.putExtra("From", getString(R.string.Str_Safety_Non_Conformance));
                    startActivity(nonConformance);
                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                    finish();
                } else if (propertValue.equalsIgnoreCase("2")) {
                    Intent nonConformance = new Intent(NcrStatusCountActivity.this, SnagProjectListActivity.class);
                    nonConformance.putExtra("From", getString(R.string.Str_Quality_Non_Conformance));
                    startActivity(nonConformance);
                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                    finish();
                }

            } else {
                commonService.showToast(getString(R.string.Str_No_Internet_Connection), this);
            }

        } catch (Exception e) {
            Log.d(TAG, "onBackPressed: " + e.getMessage());
        }
    }
}
