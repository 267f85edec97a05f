/*
 * Shows issue counts per status for one project in one of two modes chosen by the "my issues"
 * checkbox. When it is checked, status 1 is requested and a single summary card is filled. When it
 * is unchecked, status 0 is requested and a searchable list of expandable per-origin rows is
 * shown. onCreate reads the project extras, asks the presenter for counts and restores the saved
 * checkbox state, which calls checkedMethod or uncheckedMethod. Results arrive through the
 * IssueStatusActivityView callbacks, and tapping a count opens IssueListActivity with a status
 * code from 0 to 6. A connectivity receiver lives between onResume and onPause, and a restored
 * connection restarts the screen.
 */
package com.app.wrench.smartprojectBeta2;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.customDataClasses.IssueStatusListCount.IssueStatusCountCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueStatusListCount.IssueStatusCountList;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueStatusListCount.IssueStatusCustomCount;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusCountCustomClass;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.Security.CheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.presenter.IssueStatusCountActivityPresenter;
import com.app.wrench.smartprojectBeta2.presenter.SecurityPresenter;
import com.app.wrench.smartprojectBeta2.view.IssueStatusActivityView;
import com.github.aakira.expandablelayout.ExpandableLayout;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view for counts and security checks, as the single click handler for the
 * summary tiles and the create button, and as the connectivity listener registered in onResume.
 */
public class IssueStatusCountActivity extends BaseActivityNavigation implements IssueStatusActivityView, View.OnClickListener,
        ConnectivityReceiver.ConnectivityReceiverListener{

    private static final String TAG = "IsueStatusCountActy";
    /**
     * Name of the private SharedPreferences file that keeps the "myIssueCheckd" flag between
     * launches.
     */
    public static final String mypreference = "mypref";
    TransparentProgressDialog pd;
    RecyclerView issue_count_recycler_view;
    IssueStatusCountActivityPresenter issueStatusCountActivityPresenter;
    /**
     * getIssueStatusCountListList is replaced by the parsed rows of each summary response; both
     * lists start empty in onCreate.
     */
    List<IssueStatusCountList> getIssueStatusCountListList,issueStatusCountListList;
    List<IssueStatusCustomCount> issueStatusCustomCountList;
    CommonService commonService;
    OriginStatusAdapter originStatusAdapter;
    LinearLayoutManager layoutManager;
    FloatingActionButton fab_create_issue_frm_count;
    SearchView search;
    RelativeLayout rl_my_snag,rl_search_projctlist_snag;
    ActionBar actionbar;
    /**
     * Mode sent to getTotalIssueCount: checkedMethod sets 1 and uncheckedMethod sets 0 before each
     * request.
     */
    int status = 1;
    TextView snag_tv;
    LinearLayout ln_bottom;
    View arrow_img;
    LinearLayout ln_grp_first,ln_total_first,ln_created_first,ln_open_first,ln_wrk_in_prgrs_first,ln_completed_first,
            ln_closed_first,ln_cancelled_first,ln_parent_first;
    LinearLayout ln_nodata;
    Snackbar snackbar = null;
    TextView textViewSnackBar = null;
    ConnectivityReceiver connectivityReceiver;
    Bundle bundle;
    /**
     * Filled from the launching intent's extras and forwarded unchanged to every screen this
     * activity opens; order_id is also parsed as the numeric project id for the security check.
     */
    String order_id,project_number,project_description;
    CheckBox myIssueCheckBox;
    List<IssueStatusCountCustomClass> statusCountCustomClasseList;
    String checked_or_not;
    /**
     * Default for a missing preference, so a first launch starts in checked, summary mode.
     */
    String default_checked_val = "true";
    TextView total_tv_first,created_tv_first,open_tv_first,wrk_in_prgrss_tv_first,completed_tv_first,closed_tv_first,
            cancelled_tv_first,desc_tv_first;
    TextView top_total_tv,top_created_tv,top_open_tv,top_wip_tv,top_completed_tv,top_closed_tv,top_cancelled_tv;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup would return null.
        setContentView(R.layout.activity_issue_status_count);
        try {
            //setting up action bar
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            commonService = new CommonService();
            pd = new TransparentProgressDialog(this);
            // The dialog stays up until one of the response or error callbacks dismisses it.
            pd.show();
            sharedpreferences = getSharedPreferences(mypreference,
                    Context.MODE_PRIVATE);
            connectivityReceiver = new ConnectivityReceiver();

            top_total_tv = (TextView)findViewById(R.id.top_total_tv);
            top_created_tv = (TextView)findViewById(R.id.top_created_tv);
            top_open_tv = (TextView)findViewById(R.id.top_open_tv);
            top_completed_tv = (TextView)findViewById(R.id.top_completed_tv);
            top_closed_tv = (TextView)findViewById(R.id.top_closed_tv);
            top_cancelled_tv = (TextView)findViewById(R.id.top_cancelled_tv);
            top_wip_tv = (TextView)findViewById(R.id.top_wip_tv);

            fab_create_issue_frm_count = findViewById(R.id.fab_create_issue_frm_count);
            rl_my_snag = findViewById(R.id.rl_my_snag);
            ln_bottom = findViewById(R.id.ln_bottom);
            arrow_img = findViewById(R.id.arrow_img);
            ln_grp_first = findViewById(R.id.ln_grp_first);
            ln_total_first = findViewById(R.id.ln_total_first);
            ln_created_first = findViewById(R.id.ln_created_first);
            ln_open_first = findViewById(R.id.ln_open_first);
            ln_wrk_in_prgrs_first = findViewById(R.id.ln_wrk_in_prgrs_first);
            ln_completed_first = findViewById(R.id.ln_completed_first);
            ln_closed_first = findViewById(R.id.ln_closed_first);
            ln_cancelled_first = findViewById(R.id.ln_cancelled_first);
            ln_parent_first = findViewById(R.id.ln_parent_first);
            rl_search_projctlist_snag = findViewById(R.id.rl_search_projctlist_snag);

            ln_grp_first.setOnClickListener(this);
            ln_total_first.setOnClickListener(this);
            ln_created_first.setOnClickListener(this);
            ln_open_first.setOnClickListener(this);
            ln_wrk_in_prgrs_first.setOnClickListener(this);
            ln_completed_first.setOnClickListener(this);
            ln_closed_first.setOnClickListener(this);
            ln_cancelled_first.setOnClickListener(this);
            ln_parent_first.setOnClickListener(this);
            fab_create_issue_frm_count.setOnClickListener(this);

            total_tv_first = findViewById(R.id.total_tv_first);
            created_tv_first = findViewById(R.id.created_tv_first);
            open_tv_first = findViewById(R.id.open_tv_first);
            wrk_in_prgrss_tv_first = findViewById(R.id.wrk_in_prgrss_tv_first);
            completed_tv_first = findViewById(R.id.completed_tv_first);
            closed_tv_first = findViewById(R.id.closed_tv_first);
            cancelled_tv_first = findViewById(R.id.cancelled_tv_first);
            desc_tv_first = findViewById(R.id.desc_tv_first);

            issueStatusCountListList = new ArrayList<>();
            issueStatusCustomCountList = new ArrayList<>();
            statusCountCustomClasseList = new ArrayList<>();
            getIssueStatusCountListList = new ArrayList<>();
            ln_nodata = findViewById(R.id.ln_nodata);
            search = findViewById(R.id.search);
            snag_tv = findViewById(R.id.snag_tv);
            layoutManager = new LinearLayoutManager(IssueStatusCountActivity.this);
            issue_count_recycler_view = findViewById(R.id.issue_count_recycler_view);
            issue_count_recycler_view.setLayoutManager(layoutManager);
            // Without extras the three project fields stay null, and order_id is then passed as
            // null to the presenter.
            bundle = getIntent().getExtras();
            if (bundle != null) {
                order_id = bundle.getString("order_id");
                project_number = bundle.getString("project_number");
                project_description = bundle.getString("project_description");
            }
            // Tapping anywhere on the search row expands the SearchView, not only its icon.
            rl_search_projctlist_snag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    search.setIconified(false);
                }
            });
            search.setQueryHint("Search...");
            // Clears the query without submitting it and collapses the view; it also brings back
            // rl_my_snag, which onQueryTextChange hides while a query is typed.
            View close_btn = search.findViewById(R.id.search_close_btn);
            close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    search.setQuery("",false);
                    search.setIconified(true);
                    if(rl_my_snag.getVisibility() == View.GONE){
                        rl_my_snag.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Restores the title hidden when search opened and clears any no-data panel left by a
            // search; returning false keeps SearchView's own collapse behaviour.
            search.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    snag_tv.setVisibility(View.VISIBLE);
                    if(ln_nodata.getVisibility() == View.VISIBLE){
                        ln_nodata.setVisibility(View.GONE);
                    }
                    return false;
                }
            });

            search.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snag_tv.setVisibility(View.GONE);
                }
            });
            issueStatusCountActivityPresenter = new IssueStatusCountActivityPresenter(this);
            // First request uses only the project id; the mode-specific request follows once the
            // checkbox state is restored below.
            issueStatusCountActivityPresenter.getIssueCount(order_id);
            pd.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

        myIssueCheckBox = (CheckBox) findViewById(R.id.myCheckBox);

        // The new state is saved before the mode switch, so the same mode comes back on the next
        // launch; the bottom bar is shown only in list mode.
        myIssueCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()){

                    //Save data in SharedPreference
                    editor = sharedpreferences.edit();
                    editor.putString("myIssueCheckd", "true");
                    editor.apply();

                    ln_bottom.setVisibility(View.GONE);
                    checkedMethod();

                } else {

                    //Save data in SharedPreference
                    editor = sharedpreferences.edit();
                    editor.putString("myIssueCheckd", "false");
                    editor.apply();

                    ln_bottom.setVisibility(View.VISIBLE);
                    uncheckedMethod();

                }
            }
        });

        //Restore the saved state of the my-issues checkbox
        checked_or_not = sharedpreferences.getString("myIssueCheckd",default_checked_val);
        if(!checked_or_not.equalsIgnoreCase("")){
            if(checked_or_not.equalsIgnoreCase("true")) {
                myIssueCheckBox.setChecked(true);
                editor = sharedpreferences.edit();
                editor.putString("myIssueCheckd", "true");
                editor.apply();
                checkedMethod();
            }else if(checked_or_not.equalsIgnoreCase("false")){
                myIssueCheckBox.setChecked(false);
                editor = sharedpreferences.edit();
                editor.putString("myIssueCheckd", "false");
                editor.apply();
                uncheckedMethod();
            }
        }
    }

    /**
     * Switches to per-origin list mode: it collapses the summary group, turns the arrow back to 0
     * degrees, shows the search row and list, then requests counts with status 0.
     */
    private void uncheckedMethod() {
        ln_grp_first.setVisibility(View.GONE);

        final ObjectAnimator animator = createRotateAnimator(arrow_img, 180f, 0f);
        animator.start();
        rl_search_projctlist_snag.setVisibility(View.VISIBLE);

        // Clears the query without submitting it and collapses the search, so list mode always
        // starts unfiltered.
        search.setQuery("",false);
        search.setIconified(true);

        status = 0;
        if (issue_count_recycler_view.getVisibility() == View.GONE) {
            issue_count_recycler_view.setVisibility(View.VISIBLE);
        }

        // Dismissed by getOriginWiseIssueStatusCountResponse or its error callback.
        pd.show();
        issueStatusCountActivityPresenter.getTotalIssueCount(order_id, status);
    }

    /**
     * Switches to summary mode: it expands the summary group, turns the arrow to 180 degrees,
     * hides the list and requests counts with status 1.
     */
    private void checkedMethod() {
        ln_grp_first.setVisibility(View.VISIBLE);

        final ObjectAnimator animator = createRotateAnimator(arrow_img, 0f, 180f);
        animator.start();

        search.setQuery("",false);
        search.setIconified(true);

        status = 1;
        if (issue_count_recycler_view.getVisibility() == View.VISIBLE) {
            issue_count_recycler_view.setVisibility(View.GONE);
        }
        // When a search had hidden rl_my_snag, only that row is restored; otherwise the search row
        // is hidden.
        if(rl_my_snag.getVisibility() == View.GONE)
            rl_my_snag.setVisibility(View.VISIBLE);
        else
            rl_search_projctlist_snag.setVisibility(View.GONE);


        pd.show();
        issueStatusCountActivityPresenter.getTotalIssueCount(order_id, status);
    }


    /**
     * The receiver is rebuilt here because onPause drops it, so each resume registers a fresh
     * instance for CONNECTIVITY_ACTION broadcasts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // register connection status listener
            MyApplication.getInstance().setConnectivityListener(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            if (connectivityReceiver == null) {
                connectivityReceiver = new ConnectivityReceiver();
            }
            registerReceiver(connectivityReceiver, filter);
        } catch (Exception ignored) { }
    }

    /**
     * Unregistering before super.onPause and then nulling the field keeps a later pause from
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
     * Folds the status rows into one IssueStatusCustomCount by their status code. For example,
     * rows (0, 12) and (2, 5) set the total to 12 and open to 5. Other counters keep their
     * default, a later row with the same code overwrites an earlier one, and codes outside 0 to 6
     * are ignored.
     */
    @Override
    public void getIssueStatusCount(DataResponse issueStatusCountResponse) {
        try{
            pd.dismiss();
            // An empty processDetails list makes get(0) throw; the exception is caught at the end
            // and only printed.
            if (issueStatusCountResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(issueStatusCountResponse.getProcessDetails().get(0).getErrorDetails(), IssueStatusCountActivity.this);
                ln_nodata.setVisibility(View.VISIBLE);
            }else {
                IssueStatusCountList obj_list = new IssueStatusCountList();
                getIssueStatusCountListList = (List<IssueStatusCountList>) commonService.parseNucluesData(issueStatusCountResponse.getDataList().getISSUE_STATUS(),obj_list);
                Log.d("ddd", "" + getIssueStatusCountListList.size());

                IssueStatusCustomCount customData = new IssueStatusCustomCount();
                List<IssueStatusCustomCount> listCustomResponse = new ArrayList<>();
                for(int i=0; i<getIssueStatusCountListList.size(); i++){
                    if(getIssueStatusCountListList.get(i).getISSUE_STATUS() == 0){
                        customData.setAllCount(getIssueStatusCountListList.get(i).getSTATUS_COUNT());
                    }
                    if(getIssueStatusCountListList.get(i).getISSUE_STATUS() == 1){
                        customData.setCreatedCount(getIssueStatusCountListList.get(i).getSTATUS_COUNT());
                    }
                    if(getIssueStatusCountListList.get(i).getISSUE_STATUS() == 2){
                        customData.setOpenCount(getIssueStatusCountListList.get(i).getSTATUS_COUNT());
                    }
                    if(getIssueStatusCountListList.get(i).getISSUE_STATUS() == 3){
                        customData.setWorkInProgressCount(getIssueStatusCountListList.get(i).getSTATUS_COUNT());
                    }
                    if(getIssueStatusCountListList.get(i).getISSUE_STATUS() == 4){
                        customData.setCompletedCount(getIssueStatusCountListList.get(i).getSTATUS_COUNT());
                    }
                    if(getIssueStatusCountListList.get(i).getISSUE_STATUS() == 5){
                        customData.setClosedCount(getIssueStatusCountListList.get(i).getSTATUS_COUNT());
                    }
                    if(getIssueStatusCountListList.get(i).getISSUE_STATUS() == 6){
                        customData.setCancelledCount(getIssueStatusCountListList.get(i).getSTATUS_COUNT());
                    }

                }

                // The list holds exactly this one object, so each get(0) below reads the folded
                // counts.
                listCustomResponse.add(customData);

                total_tv_first.setText(""+listCustomResponse.get(0).getAllCount());
                created_tv_first.setText(""+listCustomResponse.get(0).getCreatedCount());
                open_tv_first.setText(""+listCustomResponse.get(0).getOpenCount());
                wrk_in_prgrss_tv_first.setText(""+listCustomResponse.get(0).getWorkInProgressCount());
                completed_tv_first.setText(""+listCustomResponse.get(0).getCompletedCount());
                closed_tv_first.setText(""+listCustomResponse.get(0).getClosedCount());
                cancelled_tv_first.setText(""+listCustomResponse.get(0).getCancelledCount());

                // Builds the one-line summary, for example "Total ( 12 )   Created ( 0 )   Open (
                // 5 ) ...", in the fixed order Total, Created, Open, Work In Progress, Completed,
                // Closed, Cancelled.
                String dataStr = "Total ( "+listCustomResponse.get(0).getAllCount()+" )   "+
                        "Created ( "+listCustomResponse.get(0).getCreatedCount()+" )   "+
                        "Open ( "+listCustomResponse.get(0).getOpenCount()+" )   "+
                        "Work In Progress ( "+listCustomResponse.get(0).getWorkInProgressCount()+" )   "+
                        "Completed ( "+listCustomResponse.get(0).getCompletedCount()+" )   "+
                        "Closed ( "+listCustomResponse.get(0).getClosedCount()+" )   "+
                        "Cancelled ( "+listCustomResponse.get(0).getCancelledCount()+" )";

                desc_tv_first.setText(dataStr);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only closes the progress dialog; no message or no-data panel is shown for a failed summary
     * request.
     */
    @Override
    public void getIssueStatusCountError(String errorResponse) {
        try{
            pd.dismiss();
        }catch (Exception e){
            Log.d(TAG, "getSnagStatusCountError: "+e.getMessage());
        }
    }

    /**
     * A null response, or a response with no ISSUE_STATUS data, only dismisses the dialog and
     * keeps the current adapter. Error details show the error and the no-data panel. Otherwise a
     * new adapter replaces the list contents.
     */
    @Override
    public void getOriginWiseIssueStatusCountResponse(DataResponse originWiseRes) {
        try{
            pd.dismiss();

            SnagStatusCountCustomClass snagStatusCountCustomClass = new SnagStatusCountCustomClass();
            IssueStatusCountCustomClass issueStatusCountCustomClass = new IssueStatusCountCustomClass();

            if (originWiseRes != null){
                if (originWiseRes.getProcessDetails().get(0).getErrorDetails().size() > 0) {

                    commonService.showNucleusError(originWiseRes.getProcessDetails().get(0)
                            .getErrorDetails(), IssueStatusCountActivity.this);
                    ln_nodata.setVisibility(View.VISIBLE);

                }else {
                    if (originWiseRes.getDataList().getISSUE_STATUS() != null){
                        ln_nodata.setVisibility(View.GONE);
                        // The IssueStatusCountCustomClass instance is passed as the template
                        // argument for parsing; the result becomes both lists of the new adapter.
                        statusCountCustomClasseList = (List<IssueStatusCountCustomClass>) commonService.parseNucluesData(originWiseRes.getDataList().getISSUE_STATUS(),issueStatusCountCustomClass);
                        originStatusAdapter = new OriginStatusAdapter(statusCountCustomClasseList);
                        issue_count_recycler_view.setAdapter(originStatusAdapter);
                        // The query listener calls originStatusAdapter.getFilter(), so it is
                        // attached only once an adapter exists.
                        searchText(search);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getOriginWiseIssueStatusCountError(String error) {
        try{
            pd.dismiss();
        }catch (Exception e){
            Log.d(TAG, "getSnagStatusCountError: "+e.getMessage());
        }
    }

    /**
     * When showError returns true for the response's error message, it opens the create-issue
     * screen with the project extras and a "fromCount" marker, then closes this screen.
     */
    @Override
    public void issueSecurityResponse(CheckSecurityResponse checkSecurityResponse) {
        try{
            pd.dismiss();

            if (commonService.showError(checkSecurityResponse.getErrorMsg(), IssueStatusCountActivity.this)) {

                Intent intent = new Intent(IssueStatusCountActivity.this, CreateIssueTabActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("project_number",project_number);
                intent.putExtra("project_description",project_description);
                intent.putExtra("fromCount", "status count");
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            }

        }catch (Exception e){
            Log.d(TAG, "snagSecuirtyResponse: "+e.getMessage());
        }
    }

    @Override
    public void issueSecurityError(String error) {
        try{
            pd.dismiss();

        }catch (Exception e){
            Log.d(TAG, "snagSecurityError: "+e.getMessage());
        }
    }

    /**
     * Routes clicks from the create button and the summary tiles; each tile passes its status code
     * to moveToIssueList.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fab_create_issue_frm_count:
                if (commonService.checkConnection()) {

                    // For Issue
                    int Project_Id = Integer.parseInt(order_id);
                    int Module_id = 70;
                    int Document_id = 0;

                    SecurityPresenter securityPresenter = new SecurityPresenter(this);
                    securityPresenter.getSingleSecurityValue(Module_id, Project_Id,  Document_id);
                    // The dialog shown here is closed by issueSecurityResponse or
                    // issueSecurityError.
                    pd.show();
                }
                break;

            // The status codes follow the mapping in getIssueStatusCount: 0 total, 1 created, 2
            // open, 3 work in progress, 4 completed, 5 closed, 6 cancelled.
            case R.id.ln_total_first:
                moveToIssueList(0);
                break;

            case R.id.ln_created_first:
                moveToIssueList(1);
                break;

            case R.id.ln_open_first:
                moveToIssueList(2);
                break;

            case R.id.ln_wrk_in_prgrs_first:
                moveToIssueList(3);
                break;

            case R.id.ln_completed_first:
                moveToIssueList(4);
                break;

            case R.id.ln_closed_first:
                moveToIssueList(5);
                break;

            case R.id.ln_cancelled_first:
                moveToIssueList(6);
                break;

            // Toggles the summary group by hand; the arrow is at 180 degrees while the group is
            // visible and at 0 while it is hidden.
            case R.id.ln_parent_first:

                if (ln_grp_first.getVisibility() == View.VISIBLE){
                    ln_grp_first.setVisibility(View.GONE);
                    final ObjectAnimator animator = createRotateAnimator(arrow_img, 180f, 0f);
                    animator.start();
                }else {
                    ln_grp_first.setVisibility(View.VISIBLE);
                    final ObjectAnimator animator = createRotateAnimator(arrow_img, 0f, 180f);
                    animator.start();
                }
                break;

            default:
                break;
        }
    }
    /**
     * Returns an unstarted 300 ms rotation animation from one angle to the other, so the caller
     * must call start().
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }

    /**
     * Each text change sets the rows that belong with the query, then filters the adapter. For
     * example, "x" hides rl_my_snag. "al" hides it in the first check and then shows it again in
     * the second, as do "", "a", "l", "ll" and "all".
     */
    private void searchText(SearchView issue_list_search) {
        issue_list_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (!newText.equalsIgnoreCase("all")){
                    rl_my_snag.setVisibility(View.GONE);
                }else {
                    rl_my_snag.setVisibility(View.VISIBLE);
                }
                if(newText.equalsIgnoreCase("") || newText.equalsIgnoreCase("a") || newText.equalsIgnoreCase("l")
                        || newText.equalsIgnoreCase("ll") || newText.equalsIgnoreCase("al")){
                    rl_my_snag.setVisibility(View.VISIBLE);
                }
                // The text is lower-cased here because performFiltering compares it, as given,
                // with lower-cased origin names.
                originStatusAdapter.getFilter().filter(newText.toLowerCase());
                return false;
            }
        });
    }

    /**
     * Opens the issue list for one status across all origins, with no origin_id extra, and closes
     * this screen.
     */
    public void moveToIssueList(int issue_status_id){
        pd.show();
        Intent intent = new Intent(IssueStatusCountActivity.this, IssueListActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("project_number", project_number);
        intent.putExtra("project_description", project_description);
        intent.putExtra("issue_Status", issue_status_id);
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        pd.dismiss();
        finish();
    }

    /**
     * Both lists start as the same list; filtering replaces only mFilteredList, so responseList
     * stays the full source for every new query.
     */
    public class OriginStatusAdapter extends RecyclerView.Adapter<OriginStatusAdapter.ViewHolder> implements Filterable{
        List<IssueStatusCountCustomClass> mFilteredList,responseList;
        /**
         * Expanded flags are keyed by adapter position, so after a filter reorders rows a flag
         * stays with the position, not with the origin.
         */
        private SparseBooleanArray expandState = new SparseBooleanArray();

        public OriginStatusAdapter(List<IssueStatusCountCustomClass> statusCountCustomClass) {
            this.responseList = statusCountCustomClass;
            this.mFilteredList = statusCountCustomClass;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.issue_count_row, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Click handlers capture the bind-time position and read mFilteredList when the click
         * happens, so they use whatever list is current at that moment.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            holder.vendorName.setText(mFilteredList.get(position).getORIGIN_NAME());
            holder.open_tv.setText(""+mFilteredList.get(position).getOPEN());
            holder.wrk_in_prgrss_tv.setText(""+mFilteredList.get(position).getWORKINPROGRESS());
            holder.completed_tv.setText(""+mFilteredList.get(position).getCOMPLETED());
            holder.closed_tv.setText(""+mFilteredList.get(position).getCLOSED());
            holder.total_tv.setText(""+mFilteredList.get(position).getTOTAL());
            holder.created_tv.setText(""+mFilteredList.get(position).getCREATED());
            holder.cancelled_tv.setText(""+mFilteredList.get(position).getCANCELLED());

            String dataStr = "Total ( "+mFilteredList.get(position).getTOTAL()+" )   "+
                    "Created ( "+mFilteredList.get(position).getCREATED()+" )   "+
                    "Open ( "+mFilteredList.get(position).getOPEN()+" )   "+
                    "Work In Progress ( "+mFilteredList.get(position).getWORKINPROGRESS()+" )   "+
                    "Completed ( "+mFilteredList.get(position).getCOMPLETED()+" )   "+
                    "Closed ( "+mFilteredList.get(position).getCLOSED()+" )   "+
                    "Cancelled ( "+mFilteredList.get(position).getCANCELLED()+" )";

            holder.desc_VendorConformanceDetails.setText(dataStr);


            // The stored flag is applied before this bind's listener is set, so only toggles made
            // after binding update expandState and the arrow.
            holder.expandableLayout.setInRecyclerView(true);
            holder.expandableLayout.setExpanded(expandState.get(position));
            holder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                @Override
                public void onPreOpen() {
                    // Opening turns the arrow to 180 degrees, records the row as expanded and
                    // hides the divider; closing in onPreClose reverses all three.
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

            holder.ln_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrow is set to the recorded angle before the toggle, so the open or
                    // close animation always starts from a matching position.
                    holder.buttonLayout.setRotation(expandState.get(position) ? 180f : 0f);
                    onClickButton(holder.expandableLayout);
                }
            });

            holder.ln_cancelled.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tile sends the row's origin id with the same status codes as the
                    // summary tiles, for example 6 for cancelled.
                    moveToIssueList(mFilteredList.get(position).getORIGIN_ID(), 6);
                }
            });

            holder.ln_closed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToIssueList(mFilteredList.get(position).getORIGIN_ID(), 5);
                }
            });

            holder.ln_completed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToIssueList(mFilteredList.get(position).getORIGIN_ID(), 4);
                }
            });

            holder.ln_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToIssueList(mFilteredList.get(position).getORIGIN_ID(), 2);
                }
            });

            holder.ln_total.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToIssueList(mFilteredList.get(position).getORIGIN_ID(), 0);
                }
            });

            holder.ln_wrk_in_prgrs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToIssueList(mFilteredList.get(position).getORIGIN_ID(), 3);
                }
            });

            holder.ln_created.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToIssueList(mFilteredList.get(position).getORIGIN_ID(), 1);
                }
            });
        }

        /**
         * Like the activity's moveToIssueList but adds origin_id, so the list opens narrowed to
         * one origin; no progress dialog is shown here.
         */
        public void moveToIssueList(int origin_id, int issue_status){
            Intent intent = new Intent(IssueStatusCountActivity.this, IssueListActivity.class);
            intent.putExtra("order_id", order_id);
            intent.putExtra("project_number", project_number);
            intent.putExtra("project_description", project_description);
            intent.putExtra("origin_id", origin_id);
            intent.putExtra("issue_Status", issue_status);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
            finish();
        }

        private void onClickButton(final ExpandableLayout expandableLayout) {
            expandableLayout.toggle();
        }

        /**
         * Same settings as the activity's animator; inside the adapter this one is used instead.
         */
        public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
            final ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
            animator.setDuration(300);
            animator.setInterpolator(Utils.createInterpolator(8));
            return animator;
        }


        /**
         * Counts only the rows that pass the current filter.
         */
        @Override
        public int getItemCount() {
            return mFilteredList.size();
        }

        /**
         * Built on first use and reused, so every query goes through the same Filter instance.
         */
        private Filter mFilter;

        @Override
        public Filter getFilter() {
            if (mFilter == null) mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    String charString = constraint.toString();
                    List<IssueStatusCountCustomClass> result;
                    if (charString.isEmpty()) {
                        result = responseList;
                    } else {
                        ArrayList<IssueStatusCountCustomClass> filteredList = new ArrayList<>();
                        for (IssueStatusCountCustomClass androidVersion : responseList) {
                            if (androidVersion.getORIGIN_NAME().toLowerCase().contains(charString)) {
                                filteredList.add(androidVersion);
                            }
                        }
                        result = filteredList;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    mFilteredList = (List<IssueStatusCountCustomClass>) results.values;
                    notifyDataSetChanged();
                    if(rl_my_snag.getVisibility() == View.GONE)
                    {
                        if(mFilteredList.size() == 0) {
                            issue_count_recycler_view.setVisibility(View.GONE);
                            ln_nodata.setVisibility(View.VISIBLE);
                        }else {
                            issue_count_recycler_view.setVisibility(View.VISIBLE);
                            ln_nodata.setVisibility(View.GONE);
                        }
                    }else {
                        issue_count_recycler_view.setVisibility(View.VISIBLE);
                        ln_nodata.setVisibility(View.GONE);
                    }
                }
            };
            return mFilter;
        }

        /**
         * Looks up the views of one issue_count_row item once, so binding only sets text and
         * listeners.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout mainParent;
            ExpandableLinearLayout expandableLayout;
            RelativeLayout buttonLayout,rl_parent;
            TextView vendorName;
            LinearLayout ln_parent;
            TextView desc_VendorConformanceDetails;
            TextView open_tv,wrk_in_prgrss_tv,completed_tv,closed_tv,total_tv,created_tv,cancelled_tv;
            LinearLayout ln_total,ln_completed,ln_wrk_in_prgrs,ln_open,ln_closed,ln_created,ln_cancelled;
            View underline1;


            public ViewHolder(View itemView) {
                super(itemView);
                vendorName = itemView.findViewById(R.id.vendorName);
                expandableLayout = itemView.findViewById(R.id.expandableLayout);
                buttonLayout = itemView.findViewById(R.id.button);
                rl_parent = itemView.findViewById(R.id.rl_parent);
                ln_parent = itemView.findViewById(R.id.ln_parent);
                underline1 = itemView.findViewById(R.id.underline1);

                ln_total = itemView.findViewById(R.id.ln_total);
                ln_completed = itemView.findViewById(R.id.ln_completed);
                ln_wrk_in_prgrs = itemView.findViewById(R.id.ln_wrk_in_prgrs);
                ln_open = itemView.findViewById(R.id.ln_open);
                ln_closed = itemView.findViewById(R.id.ln_closed);
                ln_created = itemView.findViewById(R.id.ln_created);
                ln_cancelled = itemView.findViewById(R.id.ln_cancelled);

                open_tv = itemView.findViewById(R.id.open_tv);
                wrk_in_prgrss_tv = itemView.findViewById(R.id.wrk_in_prgrss_tv);
                completed_tv = itemView.findViewById(R.id.completed_tv);
                closed_tv = itemView.findViewById(R.id.closed_tv);
                total_tv = itemView.findViewById(R.id.total_tv);
                created_tv = itemView.findViewById(R.id.created_tv);
                cancelled_tv = itemView.findViewById(R.id.cancelled_tv);

                desc_VendorConformanceDetails = itemView.findViewById(R.id.desc_VendorConformanceDetails);
            }
        }
    }

    /**
     * Offline, only a toast is shown and the screen stays open. Online, it returns to the project
     * list with the issue-list marker and the reversed transition. super.onBackPressed is never
     * called.
     */
    @Override
    public void onBackPressed() {
        try {
            if (!commonService.checkConnection()){
                commonService.showToast(getString(R.string.Str_No_Internet_Connection), IssueStatusCountActivity.this);
            }else {
                Intent intent = new Intent(IssueStatusCountActivity.this, SnagProjectListActivity.class);
                intent.putExtra("From", getString(R.string.Str_Issue_List));
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }
        } catch (Exception e) {
            Log.d(TAG, "onBackPressed: "+e.getMessage());
        }
    }



    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * A loss of connection shows an indefinite red message anchored to the create button. A
     * restored connection acts only if this instance showed that message: it changes the text and
     * colour, dismisses it after one second on a background thread and restarts the screen.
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
                // The snackbar and its text view are kept in fields so that the reconnect branch
                // can change this same message.
                snackbar = Snackbar.make(findViewById(R.id.fab_create_issue_frm_count), message, Snackbar.LENGTH_INDEFINITE);
                textViewSnackBar = (TextView) (snackbar.getView()).findViewById(R.id.snackbar_text);
                textViewSnackBar.setTextColor(color);
                snackbar.show();
            } else {
                if (snackbar != null) {
                    snackbar.setText(message);
                    textViewSnackBar.setTextColor(color);
                    Thread thread = new Thread() {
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
                    thread.start();
                    // Relaunching with the same intent keeps order_id and the other extras, so the
                    // fresh instance reloads counts for the same project.
                    startActivity(getIntent());
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    finish();
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

}
