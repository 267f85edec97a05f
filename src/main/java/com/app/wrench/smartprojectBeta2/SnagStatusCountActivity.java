/*
 * Shows snag counts for one project order: a summary of counts per snag status and, when the
 * my-snag checkbox is unchecked, a searchable list of per-origin count rows. onCreate reads
 * order_id and the project details from the intent and asks SnagStatusCountActivityPresenter for
 * the status counts. It then restores the checkbox from shared preferences, which sends a second
 * count request with status 1 (checked) or 0 (unchecked). Presenter replies come back through the
 * view callbacks, which dismiss the shared progress dialog and fill the views. Tapping a count
 * opens SnagListActivity with a status code from 0 to 6, and for origin rows also the origin id,
 * then finishes this screen.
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

import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusCountCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusListCount.SnagStatusCountList;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusListCount.SnagStatusCustomCount;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessDetail;
import com.app.wrench.smartprojectBeta2.model.Security.CheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.presenter.SecurityPresenter;
import com.app.wrench.smartprojectBeta2.presenter.SnagStatusCountActivityPresenter;
import com.app.wrench.smartprojectBeta2.view.SnagStatusActivityView;
import com.github.aakira.expandablelayout.ExpandableLayout;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the snag view callbacks, including the security reply, acts as the single click
 * handler for the summary rows, the top labels and the create button, and listens for connectivity
 * changes passed on through MyApplication.
 */
public class SnagStatusCountActivity extends BaseActivityNavigation implements SnagStatusActivityView, View.OnClickListener
, ConnectivityReceiver.ConnectivityReceiverListener {
    ActionBar actionbar;
    private static final String TAG = "SnagStatusCountActivity";

    CheckBox mySnagCheckBox;
    /**
     * Holds the stored mySnagCheckd value read in onCreate; default_checked_val makes a first
     * launch with nothing stored behave as checked.
     */
    String checked_or_not;
    String default_checked_val="true";
    /**
     * Name of the private preferences file that keeps the mySnagCheckd flag across launches of
     * this screen.
     */
    public static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;

     RelativeLayout rl_search_projctlist_snag,rl_my_snag;
     LinearLayout ln_nodata,ln_bottom,ln_grp_first,ln_total_first,ln_created_first,ln_open_first,
      ln_wrk_in_prgrs_first,ln_completed_first,ln_closed_first,ln_cancelled_first,ln_parent_first;

     TextView snag_tv;
     TextView total_tv_first,created_tv_first,open_tv_first,wrk_in_prgrss_tv_first,completed_tv_first,
     closed_tv_first,cancelled_tv_first,desc_tv_first,top_total_tv,top_created_tv,top_open_tv,top_completed_tv,
             top_closed_tv,top_cancelled_tv,top_wip_tv;

     CommonService commonService;
     /**
      * Rows parsed from the status count response; each row pairs a SNAG_STATUS code with its
      * STATUS_COUNT.
      */
     List<SnagStatusCountList> getSnagStatusCountListList;
     /**
      * One progress dialog shared by every request on this screen; each response and error
      * callback below dismisses it.
      */
     TransparentProgressDialog pd;
     SnagStatusCountActivityPresenter snagStatusCountActivityPresenter;
     List<SnagStatusCountList> snagStatusCountListList;
     List<SnagStatusCustomCount> snagStatusCustomCountList;
     Bundle bundle;
     /**
      * Taken from the intent extras. order_id goes into every presenter call, and all three are
      * forwarded to the screens opened from here. They stay null when the intent carries no
      * extras.
      */
     String order_id,project_number,project_description;
     /**
      * Rotated to 180 degrees while the summary group is expanded and back to 0 when it is
      * collapsed.
      */
     View arrow_img;
     SearchView search;

     LinearLayoutManager layoutManager;
     RecyclerView vendor_projects_recycler_view_snag;
     /**
      * Null until the first origin-wise response builds it; the query listener that filters it is
      * attached only after that.
      */
     OriginStatusAdapter originStatusAdapter;
     List<SnagStatusCountCustomClass> statusCountCustomClasseList;
     /**
      * 1 while the my-snag checkbox is checked and 0 when it is not; passed as the second argument
      * of getTotalSnagCount.
      */
     int status=1;
     FloatingActionButton fab_create_snag_frm_count;
     /**
      * Stays null until the first lost-connection notice, so a reconnect before any loss shows
      * nothing and does not restart the screen.
      */
     Snackbar snackbar = null;
     /**
      * Registered in onResume, then unregistered and cleared in onPause, so each resume works with
      * a fresh receiver.
      */
     ConnectivityReceiver connectivityReceiver;
     /**
      * Text view inside the snackbar, kept so the reconnect branch can recolor the same message.
      */
     TextView textViewSnackBar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snag_status_count);
        // Everything up to the first count request sits in one try. An exception here is only
        // logged, and the checkbox code after the block still runs.
        try {
            actionbar=getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);

            commonService=new CommonService();
            // The dialog is created hidden and shown only once the first count request has been
            // sent.
            pd=new TransparentProgressDialog(SnagStatusCountActivity.this);
            pd.dismiss();
            sharedpreferences =getSharedPreferences(mypreference, Context.MODE_PRIVATE);

            connectivityReceiver=new ConnectivityReceiver();

            top_total_tv =findViewById(R.id.top_total_tv);
            top_created_tv =findViewById(R.id.top_created_tv);
            top_open_tv =findViewById(R.id.top_open_tv);
            top_completed_tv =findViewById(R.id.top_completed_tv);
            top_closed_tv =findViewById(R.id.top_closed_tv);
            top_cancelled_tv =findViewById(R.id.top_cancelled_tv);
            top_wip_tv =findViewById(R.id.top_wip_tv);
            fab_create_snag_frm_count =findViewById(R.id.fab_create_snag_frm_count);

            rl_my_snag =findViewById(R.id.rl_my_snag);
            ln_bottom =findViewById(R.id.ln_bottom);
            arrow_img =findViewById(R.id.arrow_img);
            rl_search_projctlist_snag =findViewById(R.id.rl_search_projctlist_snag);

            ln_grp_first =findViewById(R.id.ln_grp_first);
            ln_total_first =findViewById(R.id.ln_total_first);
            ln_created_first =findViewById(R.id.ln_created_first);
            ln_open_first =findViewById(R.id.ln_open_first);
            ln_wrk_in_prgrs_first =findViewById(R.id.ln_wrk_in_prgrs_first);
            ln_completed_first =findViewById(R.id.ln_completed_first);
            ln_closed_first =findViewById(R.id.ln_closed_first);
            ln_cancelled_first =findViewById(R.id.ln_cancelled_first);
            ln_parent_first =findViewById(R.id.ln_parent_first);

            // All summary rows share this activity's onClick, which tells them apart by view id.
            ln_grp_first.setOnClickListener(this);
            ln_total_first.setOnClickListener(this);
            ln_created_first.setOnClickListener(this);
            ln_open_first.setOnClickListener(this);
            ln_wrk_in_prgrs_first.setOnClickListener(this);
            ln_completed_first.setOnClickListener(this);
            ln_closed_first.setOnClickListener(this);
            ln_cancelled_first.setOnClickListener(this);
            ln_parent_first.setOnClickListener(this);

            total_tv_first =findViewById(R.id.total_tv_first);
            created_tv_first =findViewById(R.id.created_tv_first);
            open_tv_first =findViewById(R.id.open_tv_first);
            wrk_in_prgrss_tv_first =findViewById(R.id.wrk_in_prgrss_tv_first);
            completed_tv_first =findViewById(R.id.completed_tv_first);
            closed_tv_first =findViewById(R.id.closed_tv_first);
            cancelled_tv_first =findViewById(R.id.cancelled_tv_first);
            desc_tv_first =findViewById(R.id.desc_tv_first);

            top_total_tv.setOnClickListener(this);
            top_created_tv.setOnClickListener(this);
            top_open_tv.setOnClickListener(this);
            top_completed_tv.setOnClickListener(this);
            top_closed_tv.setOnClickListener(this);
            top_cancelled_tv.setOnClickListener(this);
            top_wip_tv.setOnClickListener(this);

            fab_create_snag_frm_count.setOnClickListener(this);

            snagStatusCountListList=new ArrayList<>();
            snagStatusCustomCountList=new ArrayList<>();
            statusCountCustomClasseList=new ArrayList<>();
            getSnagStatusCountListList=new ArrayList<>();

            ln_nodata =findViewById(R.id.ln_nodata);
            search=findViewById(R.id.search);
            snag_tv=findViewById(R.id.snag_tv);

            // Vertical list layout for the per-origin rows.
            layoutManager = new LinearLayoutManager(SnagStatusCountActivity.this);
            vendor_projects_recycler_view_snag=findViewById(R.id.vendor_projects_recycler_view_snag);
            vendor_projects_recycler_view_snag.setLayoutManager(layoutManager);

            //get Bundle
            bundle =this.getIntent().getExtras();
            // Without extras, order_id stays null and is still passed to the presenter below.
            if (bundle != null) {
                order_id = bundle.getString("order_id");
                project_number = bundle.getString("project_number");
                project_description = bundle.getString("project_description");
            }

            rl_search_projctlist_snag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere in the search container expands the SearchView, so the user
                    // does not have to hit its icon.
                    search.setIconified(false);
                }
            });
            search.setQueryHint("Search...");

            //search close button listener
            search.findViewById(R.id.search_close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the query without submitting it, collapses the field, and brings back
                    // the my-snag row that typing may have hidden.
                    search.setQuery("", false);
                    search.setIconified(true);
                    if(rl_my_snag.getVisibility()==View.GONE){
                        rl_my_snag.setVisibility(View.VISIBLE);
                    }
                }
            });

            //searchview
            search.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // snag_tv, hidden while the search field is open, comes back when it
                    // collapses; returning false keeps SearchView's default close handling.
                    snag_tv.setVisibility(View.VISIBLE);
                    return false;
                }
            });

            search.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides the title so the expanded search field has room.
                    snag_tv.setVisibility(View.GONE);
                }
            });

            //snag status list
            snagStatusCountActivityPresenter=new SnagStatusCountActivityPresenter(this);
            // Requests the per-status totals for the order. The progress dialog stays up until one
            // of the callbacks dismisses it.
            snagStatusCountActivityPresenter.getSnagCount(order_id);
            pd.show();

        }
        catch (Exception e){
            Log.d(TAG, "onCreate: "+e.getMessage());
        }

        // The checkbox is wired after the try block, but checkedMethod and uncheckedMethod use the
        // presenter created above, so this part must stay after it.
        mySnagCheckBox=findViewById(R.id.mySnagCheckBox);
        mySnagCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so isChecked gives the
                // new state. Checked hides ln_bottom and shows the summary; unchecked shows
                // ln_bottom and the origin list.
                if (((CheckBox) v).isChecked()) {
                    editor = sharedpreferences.edit();
                    editor.putString("mySnagCheckd", "true");
                    editor.apply();
                    ln_bottom.setVisibility(View.GONE);
                    checkedMethod();
                }
                else{
                    editor = sharedpreferences.edit();
                    editor.putString("mySnagCheckd", "false");
                    editor.apply();
                    ln_bottom.setVisibility(View.VISIBLE);
                    uncheckedMethod();
                }
            }
        });

        //get shared pref value
        checked_or_not = sharedpreferences.getString("mySnagCheckd", default_checked_val);
        // Values other than true or false, in any letter case, leave the box as the layout set it
        // and send no second count request.
        if(!checked_or_not.equalsIgnoreCase("")){
            if (checked_or_not.equalsIgnoreCase("true")){
                mySnagCheckBox.setChecked(true);

                // Writing the value back stores it in lower case, even when it was read in another
                // case.
                editor = sharedpreferences.edit();
                editor.putString("mySnagCheckd", "true");
                editor.apply();

               checkedMethod();
            }
            else if(checked_or_not.equalsIgnoreCase("false")){
                mySnagCheckBox.setChecked(false);
                editor = sharedpreferences.edit();
                editor.putString("mySnagCheckd", "false");
                editor.apply();
               uncheckedMethod();
            }
        }
    }

 /////////////////////////////////////////////////////////////////////////////////////////////////

    ////////////////////checked Method
    private void checkedMethod(){
        // Switches to checked mode. It expands the summary group, clears and collapses the search,
        // sets status to 1 and hides the origin list, then asks for counts again.
        ln_grp_first.setVisibility(View.VISIBLE);
        createRotateAnimator(arrow_img, 0f, 180f).start();
        search.setQuery("", false);
        search.setIconified(true);
        status=1;
        if(vendor_projects_recycler_view_snag.getVisibility()==View.VISIBLE){
            vendor_projects_recycler_view_snag.setVisibility(View.GONE);
        }
        // If a search had hidden rl_my_snag, it is only shown again. Otherwise the search
        // container is hidden, so it disappears only when checked mode starts with rl_my_snag
        // already visible.
        if(rl_my_snag.getVisibility()==View.GONE){
            rl_my_snag.setVisibility(View.VISIBLE);
        }else{
            rl_search_projctlist_snag.setVisibility(View.GONE);
        }
        (pd).show();
        snagStatusCountActivityPresenter.getTotalSnagCount(order_id, status);
    }

    /////////////////////unchecked method
    private void uncheckedMethod(){
        // Switches to unchecked mode. It collapses the summary group, shows the search container
        // and the origin list, sets status to 0 and asks for counts again.
        ln_grp_first.setVisibility(View.GONE);
        createRotateAnimator(arrow_img, 180f, 0f).start();
        rl_search_projctlist_snag.setVisibility(View.VISIBLE);
        search.setQuery("", false);
        search.setIconified(true);
        status=0;
        if(vendor_projects_recycler_view_snag.getVisibility()==View.GONE){
            vendor_projects_recycler_view_snag.setVisibility(View.VISIBLE);
        }
        (pd).show();
        snagStatusCountActivityPresenter.getTotalSnagCount(order_id,status);
    }

    @Override
    public void getSnagStatusCount(DataResponse dataResponse) {
        try{
            // Dismissing first closes the dialog even when parsing below throws, because any
            // exception is only logged.
            pd.dismiss();
            // Only the first process detail is checked. Any error listed there is shown, the
            // no-data view appears, and the counts already on screen are left as they were.
            if (dataResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(dataResponse.getProcessDetails().get(0).getErrorDetails(), SnagStatusCountActivity.this);
                ln_nodata.setVisibility(View.VISIBLE);
            } else {
                SnagStatusCountList sclc=new SnagStatusCountList();
                // The SNAG_STATUS data and the sclc instance go to parseNucluesData, and the
                // result is used as a list of SnagStatusCountList rows.
                getSnagStatusCountListList = commonService.parseNucluesData(dataResponse.getDataList().getSNAG_STATUS(),sclc);
                Log.d("ddd", "" + getSnagStatusCountListList.size());

                // Folds every row into one object: the SNAG_STATUS code from 0 to 6 picks the
                // setter. If two rows share a code, the later count wins, and a code with no row
                // keeps the object's initial value. Example: rows (0, 12) and (2, 5) set the total
                // to 12 and open to 5.
                SnagStatusCustomCount addRatingsCustomCount=new SnagStatusCustomCount();
                List<SnagStatusCustomCount> customCountList=new ArrayList<>();
                for(int i=0;i<getSnagStatusCountListList.size();i++){

                    ///all
                    if(getSnagStatusCountListList.get(i).getSNAG_STATUS()==0){
                        addRatingsCustomCount.setAllCount(getSnagStatusCountListList.get(i).getSTATUS_COUNT());
                    }

                    ///created
                    if(getSnagStatusCountListList.get(i).getSNAG_STATUS()==1){
                        addRatingsCustomCount.setCreatedCount(getSnagStatusCountListList.get(i).getSTATUS_COUNT());
                    }

                    ///open
                    if(getSnagStatusCountListList.get(i).getSNAG_STATUS()==2){
                        addRatingsCustomCount.setOpenCount(getSnagStatusCountListList.get(i).getSTATUS_COUNT());
                    }

                    ///workinProgress
                    if(getSnagStatusCountListList.get(i).getSNAG_STATUS()==3){
                        addRatingsCustomCount.setWorkInProgressCount(getSnagStatusCountListList.get(i).getSTATUS_COUNT());
                    }

                    ///completed
                    if(getSnagStatusCountListList.get(i).getSNAG_STATUS()==4){
                        addRatingsCustomCount.setCompletedCount(getSnagStatusCountListList.get(i).getSTATUS_COUNT());
                    }

                    ///closed
                    if(getSnagStatusCountListList.get(i).getSNAG_STATUS()==5){
                        addRatingsCustomCount.setClosedCount(getSnagStatusCountListList.get(i).getSTATUS_COUNT());
                    }

                    ///cancelled
                    if(getSnagStatusCountListList.get(i).getSNAG_STATUS()==6){
                        addRatingsCustomCount.setCancelledCount(getSnagStatusCountListList.get(i).getSTATUS_COUNT());
                    }
                }
                // customCountList always holds exactly this one object, so every get(0) below
                // reads it.
                customCountList.add(addRatingsCustomCount);

                Log.d("jjj", "" + customCountList.size());

                // Example: an all count of 12 renders as "Total ( 12 )"; the other labels follow
                // the same pattern.
                top_total_tv.setText("Total ( "+customCountList.get(0).getAllCount()+" )");
                top_created_tv.setText("Created ( "+customCountList.get(0).getCreatedCount()+" )");
                top_open_tv.setText("Open ( "+customCountList.get(0).getOpenCount()+" )");
                top_completed_tv.setText("Completed ( "+customCountList.get(0).getCompletedCount()+" )");
                top_closed_tv.setText("Closed ( "+customCountList.get(0).getClosedCount()+" )");
                top_cancelled_tv.setText("Cancelled ( "+customCountList.get(0).getCancelledCount()+" )");
                top_wip_tv.setText("Work In Progress ( "+customCountList.get(0).getWorkInProgressCount()+" )");

                // The expandable summary row shows the bare numbers, in the same code order used
                // by the onClick cases.
                total_tv_first.setText(""+customCountList.get(0).getAllCount());
                created_tv_first.setText(""+customCountList.get(0).getCreatedCount());
                open_tv_first.setText(""+customCountList.get(0).getOpenCount());
                wrk_in_prgrss_tv_first.setText(""+customCountList.get(0).getWorkInProgressCount());
                completed_tv_first.setText(""+customCountList.get(0).getCompletedCount());
                closed_tv_first.setText(""+customCountList.get(0).getClosedCount());
                cancelled_tv_first.setText(""+customCountList.get(0).getCancelledCount());

                // Collapsed one-line form of the same seven counts, separated by three spaces in
                // the order total, created, open, work in progress, completed, closed, cancelled.
                String desc_VendorConformanceDetails="Total ( "+customCountList.get(0).getAllCount()+" )"+
                        "   Created ( "+customCountList.get(0).getCreatedCount()+" )"+
                        "   Open ( "+customCountList.get(0).getOpenCount()+" )"+
                        "   Work In Progress ( "+customCountList.get(0).getWorkInProgressCount()+" )"+
                        "   Completed ( "+customCountList.get(0).getCompletedCount()+" )"+
                        "   Closed ( "+customCountList.get(0).getClosedCount()+" )"+
                        "   Cancelled ( "+customCountList.get(0).getCancelledCount()+" )";

                desc_tv_first.setText(desc_VendorConformanceDetails);
            }
        }
        catch (Exception e){
            Log.d(TAG, "getSnagStatusCount: "+e.getMessage());
        }
    }

    @Override
    public void getSnagStatusCountError(String error) {
        // Only closes the dialog. The error text is not shown, and the count views keep their
        // previous values.
        try{pd.dismiss();}
        catch (Exception e){
            Log.d(TAG, "getSnagStatusCountError: "+e.getMessage());
        }
    }

    //////////////////////////////=========search work===========//////////////////////
    private void searchText(SearchView search) {
        // Sets the query listener on the given SearchView, replacing any earlier one. It is called
        // after each new adapter, and filtering uses whatever originStatusAdapter holds when the
        // text changes.
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {

                // Submitting does nothing extra; returning false lets SearchView treat it in its
                // default way.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Any text other than "all" hides the my-snag row, and the next check shows it
                // again for an empty query and for "a", "l", "al" and "ll". Example: "al" is first
                // hidden, then shown by the second check, while "x" stays hidden.
                if (!newText.equalsIgnoreCase("all")) {
                    rl_my_snag.setVisibility(View.GONE);
                } else {
                    rl_my_snag.setVisibility(View.VISIBLE);
                }

                if(newText.equalsIgnoreCase("") || newText.equalsIgnoreCase("a") || newText.equalsIgnoreCase("l")
                        || newText.equalsIgnoreCase("ll") || newText.equalsIgnoreCase("al")){
                    rl_my_snag.setVisibility(View.VISIBLE);
                }

                // The query is lower-cased here because performFiltering compares it with the
                // lower-cased origin name, which makes the match ignore case.
                originStatusAdapter.getFilter().filter(newText.toLowerCase());

                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        try{
            // Without a connection the back press only shows a toast and the screen stays.
            // Otherwise it opens SnagProjectListActivity, marked as coming from the snag list, and
            // finishes this one.
            if (!commonService.checkConnection()) {
                commonService.showToast(getString(R.string.Str_No_Internet_Connection), SnagStatusCountActivity.this);
            } else {
                Intent intent=new Intent(SnagStatusCountActivity.this,SnagProjectListActivity.class);
                intent.putExtra("From", getString(R.string.Str_Snag_List));
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }
        }
        catch (Exception e){
            Log.d(TAG, "onBackPressed: "+e.getMessage());
        }
    }

    //////////////////////////origin wise snag status count
    @Override
    public void getOriginWiseSnagStatusCountResponse(DataResponse dataResponse) {
        // Builds the origin list. Rows from SNAG_STATUS become SnagStatusCountCustomClass items, a
        // new adapter shows them with every row collapsed, and the search listener is attached
        // again.
        try{
            pd.dismiss();
            SnagStatusCountCustomClass ssccc=new SnagStatusCountCustomClass();
            // A null response, or one whose SNAG_STATUS is null, only closes the dialog and leaves
            // the list and the no-data view as they were.
            if (dataResponse != null) {
                if (dataResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                    commonService.showNucleusError(dataResponse.getProcessDetails().get(0).getErrorDetails(), SnagStatusCountActivity.this);
                    ln_nodata.setVisibility(View.VISIBLE);
                } else {
                    if (dataResponse.getDataList().getSNAG_STATUS() != null) {
                        // Hides the no-data view left visible by an earlier error, before the new
                        // rows appear.
                        ln_nodata.setVisibility(View.GONE);

                        //parse response
                        statusCountCustomClasseList = commonService.parseNucluesData(dataResponse.getDataList().getSNAG_STATUS(),ssccc);
                        int listSize=statusCountCustomClasseList.size();

                        //adapter
                        originStatusAdapter = new OriginStatusAdapter(statusCountCustomClasseList);
                        vendor_projects_recycler_view_snag.setAdapter(originStatusAdapter);

                        searchText(search);
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getOriginWiseSnagStatusCountError(String error) {
        // Only closes the dialog; the origin list keeps whatever it showed before.
        try{pd.dismiss();}
        catch (Exception e){
            Log.d(TAG, "getSnagStatusCountError: "+e.getMessage());
        }
    }

    @Override
    public void snagSecuirtyResponse(CheckSecurityResponse checkSecurityResponse) {
        try{
            pd.dismiss();
            // Moves on only when commonService.showError returns true for the response's error
            // message. It then opens CreateSnagTabActivity with the order, the project details and
            // a fromCount marker, and finishes this screen.
            if(commonService.showError(checkSecurityResponse.getErrorMsg(),SnagStatusCountActivity.this)) {
                Intent intent = new Intent(SnagStatusCountActivity.this, CreateSnagTabActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("project_number", project_number);
                intent.putExtra("project_description", project_description);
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
    public void snagSecurityError(String error) {
        // Only closes the dialog, so the user stays on the count screen.
        try{pd.dismiss();}
        catch (Exception e){
            Log.d(TAG, "snagSecurityError: "+e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Handles every view registered with this activity as listener, by id. Ids with no case
        // fall to default and do nothing.
        switch (v.getId()) {
            case R.id.fab_create_snag_frm_count:
                // With no connection, the create tap is ignored.
                if (!commonService.checkConnection()) {
                } else {
                    // Asks for a security value before the create screen can open; order_id must
                    // parse as an int here, or parseInt throws NumberFormatException.
                    SecurityPresenter securityPresenter=new SecurityPresenter(SnagStatusCountActivity.this);
                    securityPresenter.getSingleSecurityValue(69,Integer.parseInt(order_id),0);
                    pd.show();
                }
                break;

            // The summary rows pass the same status codes read in getSnagStatusCount: 0 total, 1
            // created, 2 open, 3 work in progress, 4 completed, 5 closed, 6 cancelled.
            case R.id.ln_total_first:
                moveToSnagList(0);
                break;

            case R.id.ln_created_first:
                moveToSnagList(1);
                break;

            case R.id.ln_open_first:
                moveToSnagList(2);
                break;

            case R.id.ln_wrk_in_prgrs_first:
                moveToSnagList(3);
                break;

            case R.id.ln_completed_first:
                moveToSnagList(4);
                break;

            case R.id.ln_closed_first:
                moveToSnagList(5);
                break;

            case R.id.ln_cancelled_first:
                moveToSnagList(6);
                break;

            case R.id.ln_parent_first:
                // Toggles the summary group. The arrow turns to 180 when the group opens and back
                // to 0 when it closes.
                if(ln_grp_first.getVisibility()==View.VISIBLE){
                    ln_grp_first.setVisibility(View.GONE);
                    createRotateAnimator(arrow_img, 180f, 0f).start();
                }else{
                    ln_grp_first.setVisibility(View.VISIBLE);
                    createRotateAnimator(arrow_img, 0f, 180f).start();
                }
                break;

            default:
                break;
        }
    }

    ////////arrow work
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        // Animates the view's rotation property between the two angles over 300 ms, using an
        // interpolator from the expandable layout library. The caller must call start.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }

    //move to snag list
    public void moveToSnagList(int status) {
        // Opens SnagListActivity filtered only by status code, with no origin_id extra, then
        // finishes this screen. The dialog is shown and dismissed within the same call, because
        // startActivity returns at once.
        pd.show();
        Intent intent=new Intent(SnagStatusCountActivity.this,SnagListActivity.class);
        intent.putExtra("order_id",order_id);
        intent.putExtra("project_number",project_number);
        intent.putExtra("project_description",project_description);
        intent.putExtra("snag_Status",status);
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        pd.dismiss();
        finish();
    }

    //////////////adapter
    public class OriginStatusAdapter extends RecyclerView.Adapter<OriginStatusAdapter.ViewHolder> implements Filterable {
        /**
         * responseList is the full list from the last response and mFilteredList is the list
         * shown. Both start as the same list, and only the filter replaces mFilteredList.
         */
        List<SnagStatusCountCustomClass> responseList;
        /**
         * Expanded flag per adapter position. Positions never stored read as false, so rows start
         * collapsed. The keys are positions in mFilteredList, so after filtering a flag stays with
         * its position rather than with its origin.
         */
        private SparseBooleanArray expandState = new SparseBooleanArray();
        List<SnagStatusCountCustomClass> mFilteredList;

        public OriginStatusAdapter(List<SnagStatusCountCustomClass> responseList) {
            this.responseList = responseList;
            this.mFilteredList=responseList;
        }

        @Override
        public OriginStatusAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Every row uses vendor_project_row, inflated without attaching so RecyclerView can
            // add it.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vendor_project_row, viewGroup, false);
            return new OriginStatusAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final OriginStatusAdapter.ViewHolder holder, final int position) {
            // Reads from mFilteredList, so the position matches the row currently on screen.
            holder.vendorName.setText(mFilteredList.get(position).getORIGIN_NAME());
            holder.open_tv.setText(""+mFilteredList.get(position).getOPEN());
            holder.wrk_in_prgrss_tv.setText(""+mFilteredList.get(position).getWORKINPROGRESS());
            holder.completed_tv.setText(""+mFilteredList.get(position).getCOMPLETED());
            holder.closed_tv.setText(""+mFilteredList.get(position).getCLOSED());
            holder.total_tv.setText(""+mFilteredList.get(position).getTOTAL());
            holder.created_tv.setText(""+mFilteredList.get(position).getCREATED());
            holder.cancelled_tv.setText(""+mFilteredList.get(position).getCANCELLED());

            // Same collapsed one-line text as the summary row, but built from this origin's
            // counts.
            String desc_VendorConformanceDetails="Total ( "+mFilteredList.get(position).getTOTAL()+" )"+
                    "   Created ( "+mFilteredList.get(position).getCREATED()+" )"+
                    "   Open ( "+mFilteredList.get(position).getOPEN()+" )"+
                    "   Work In Progress ( "+mFilteredList.get(position).getWORKINPROGRESS()+" )"+
                    "   Completed ( "+mFilteredList.get(position).getCOMPLETED()+" )"+
                    "   Closed ( "+mFilteredList.get(position).getCLOSED()+" )"+
                    "   Cancelled ( "+mFilteredList.get(position).getCANCELLED()+" )";

            holder.desc_VendorConformanceDetails.setText(desc_VendorConformanceDetails);

            // Restores the row's expanded state from expandState, because a recycled view may
            // still carry another row's state.
            holder.expandableLayout.setInRecyclerView(true);
            holder.expandableLayout.setExpanded(expandState.get(position));
            // Records each open or close in expandState, turns the arrow, and hides the underline
            // while the row is open.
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
            holder.ln_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the arrow to the stored angle before toggling, so the pre-open or
                    // pre-close animation starts from the correct side.
                    holder.buttonLayout.setRotation(expandState.get(position) ? 180f : 0f);
                    onClickButton(holder.expandableLayout);
                }
            });
            // Each count cell opens the snag list for this origin with its status code. The
            // position is captured when the row is bound and read when the cell is clicked.
            holder.ln_cancelled.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveToSnagList(mFilteredList.get(position).getORIGIN_ID(),6);
                }
            });
            holder.ln_closed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveToSnagList(mFilteredList.get(position).getORIGIN_ID(),5);
                }
            });
            holder.ln_completed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveToSnagList(mFilteredList.get(position).getORIGIN_ID(),4);
                }
            });
            holder.ln_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveToSnagList(mFilteredList.get(position).getORIGIN_ID(),2);
                }
            });
            holder.ln_total.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveToSnagList(mFilteredList.get(position).getORIGIN_ID(),0);
                }
            });
            holder.ln_wrk_in_prgrs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveToSnagList(mFilteredList.get(position).getORIGIN_ID(),3);
                }
            });
            holder.ln_created.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveToSnagList(mFilteredList.get(position).getORIGIN_ID(),1);
                }
            });
        }

        /**
         * Like the activity's one-argument moveToSnagList, but also sends origin_id and does not
         * show the progress dialog.
         */
        public void moveToSnagList(int origin_id,int snag_status){
            Intent intent=new Intent(SnagStatusCountActivity.this,SnagListActivity.class);
            intent.putExtra("order_id",order_id);
            intent.putExtra("project_number",project_number);
            intent.putExtra("project_description",project_description);
            intent.putExtra("origin_id",origin_id);
            intent.putExtra("snag_Status",snag_status);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
            finish();
        }

        private void onClickButton(final ExpandableLayout expandableLayout) {
            // Opens the row if it is closed and closes it if it is open, which fires the pre-open
            // or pre-close listener set in onBindViewHolder.
            expandableLayout.toggle();
        }

        @Override
        public int getItemCount() {
            // Counts only the filtered rows, so an empty search result shows no rows.
            return mFilteredList.size();
        }

        /**
         * Has the same name and behavior as the activity's method; calls made inside the adapter
         * resolve to this copy.
         */
        public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
            animator.setDuration(300);
            animator.setInterpolator(Utils.createInterpolator(8));
            return animator;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Looks up every view of vendor_project_row once per created holder, so binding does
             * not search the view tree again.
             */
            TextView vendorName;
            ExpandableLinearLayout expandableLayout;
            RelativeLayout buttonLayout,rl_parent;
            LinearLayout ln_parent,ln_total,ln_completed,ln_wrk_in_prgrs,ln_open,ln_closed,ln_created,ln_cancelled;
            RelativeLayout mainParent;
            TextView open_tv,wrk_in_prgrss_tv,completed_tv,closed_tv,total_tv,created_tv,cancelled_tv,desc_VendorConformanceDetails;
            View underline1;
            public ViewHolder(View itemView) {
                super(itemView);

                vendorName = itemView.findViewById(R.id.vendorName);
                expandableLayout = itemView.findViewById(R.id.expandableLayout);
                buttonLayout = itemView.findViewById(R.id.button);
                rl_parent = itemView.findViewById(R.id.rl_parent);
                ln_parent=itemView.findViewById(R.id.ln_parent);
                underline1=itemView.findViewById(R.id.underline1);
                ln_total=itemView.findViewById(R.id.ln_total);
                ln_completed=itemView.findViewById(R.id.ln_completed);
                ln_wrk_in_prgrs=itemView.findViewById(R.id.ln_wrk_in_prgrs);
                ln_open=itemView.findViewById(R.id.ln_open);
                ln_closed=itemView.findViewById(R.id.ln_closed);
                ln_created=itemView.findViewById(R.id.ln_created);
                ln_cancelled=itemView.findViewById(R.id.ln_cancelled);
                open_tv=itemView.findViewById(R.id.open_tv);
                wrk_in_prgrss_tv=itemView.findViewById(R.id.wrk_in_prgrss_tv);
                completed_tv=itemView.findViewById(R.id.completed_tv);
                closed_tv=itemView.findViewById(R.id.closed_tv);
                total_tv=itemView.findViewById(R.id.total_tv);
                created_tv=itemView.findViewById(R.id.created_tv);
                cancelled_tv=itemView.findViewById(R.id.cancelled_tv);
                desc_VendorConformanceDetails=itemView.findViewById(R.id.desc_VendorConformanceDetails);
            }
        }

        /**
         * Built on the first getFilter call and reused for every later query.
         */
        private Filter mFilter;

        ///// search work
        @Override
        public Filter getFilter() {
            // android.widget.Filter runs performFiltering on a worker thread and publishResults on
            // the UI thread.
            if (mFilter == null) mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<SnagStatusCountCustomClass> resultList;
                    // An empty query restores the full responseList. Otherwise each origin whose
                    // lower-cased name contains the query is kept, in the original order. Example:
                    // the query "pipe" keeps "Main Pipe Rack" but not "Cable Tray".
                    if (charString.isEmpty()) {
                        resultList = responseList;
                    } else {
                        List<SnagStatusCountCustomClass> filteredList = new ArrayList<>();
                        for (SnagStatusCountCustomClass model : responseList) {
                            if (model.getORIGIN_NAME().toLowerCase().contains(charString)) {
                                filteredList.add(model);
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
                    // Replaces the shown list and redraws every row; expandState is not cleared.
                    mFilteredList = (List<SnagStatusCountCustomClass>) filterResults.values;
                    notifyDataSetChanged();
                    // The no-data view appears only while the my-snag row is hidden, meaning a
                    // search other than "all" or its listed fragments is active, and the result is
                    // empty. In every other case the list is shown.
                    if(rl_my_snag.getVisibility()==View.GONE){
                        if(mFilteredList.size()==0){
                            vendor_projects_recycler_view_snag.setVisibility(View.GONE);
                            ln_nodata.setVisibility(View.VISIBLE);
                        }else{
                            vendor_projects_recycler_view_snag.setVisibility(View.VISIBLE);
                            ln_nodata.setVisibility(View.GONE);
                        }
                    }
                    else {
                        vendor_projects_recycler_view_snag.setVisibility(View.VISIBLE);
                        ln_nodata.setVisibility(View.GONE);
                    }
                }
            };
            return mFilter;
        }
    }

//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    //recycler view holder
    public class SnagStatusCountViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binds the same row ids as the adapter's ViewHolder, except ln_parent.
         */
        TextView vendorName;
        ExpandableLinearLayout expandableLayout;
        RelativeLayout buttonLayout,rl_parent;
        LinearLayout ln_total,ln_completed,ln_wrk_in_prgrs,ln_open,ln_closed,ln_created,ln_cancelled;
        RelativeLayout mainParent;
        TextView open_tv,wrk_in_prgrss_tv,completed_tv,closed_tv,total_tv,created_tv,cancelled_tv,desc_VendorConformanceDetails;
        View underline1;

        public SnagStatusCountViewHolder(View itemView) {
            super(itemView);

            vendorName = itemView.findViewById(R.id.vendorName);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            buttonLayout = itemView.findViewById(R.id.button);
            rl_parent = itemView.findViewById(R.id.rl_parent);

            underline1=itemView.findViewById(R.id.underline1);
            ln_total=itemView.findViewById(R.id.ln_total);

            ln_completed=itemView.findViewById(R.id.ln_completed);

            ln_wrk_in_prgrs=itemView.findViewById(R.id.ln_wrk_in_prgrs);

            ln_open=itemView.findViewById(R.id.ln_open);

            ln_closed=itemView.findViewById(R.id.ln_closed);

            ln_created=itemView.findViewById(R.id.ln_created);

            ln_cancelled=itemView.findViewById(R.id.ln_cancelled);

            open_tv=itemView.findViewById(R.id.open_tv);
            wrk_in_prgrss_tv=itemView.findViewById(R.id.wrk_in_prgrss_tv);
            completed_tv=itemView.findViewById(R.id.completed_tv);
            closed_tv=itemView.findViewById(R.id.closed_tv);
            total_tv=itemView.findViewById(R.id.total_tv);
            created_tv=itemView.findViewById(R.id.created_tv);
            cancelled_tv=itemView.findViewById(R.id.cancelled_tv);

            desc_VendorConformanceDetails=itemView.findViewById(R.id.desc_VendorConformanceDetails);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity with MyApplication and a receiver for CONNECTIVITY_ACTION, so
        // onNetworkConnectionChanged fires while the screen is in front. Any failure here is
        // ignored without logging.
        try{
            // register connection status listener
            MyApplication.getInstance().setConnectivityListener(this);
            // onPause clears the field, so after the first resume a new receiver is created here
            // each time.
            if(connectivityReceiver==null)
                connectivityReceiver=new ConnectivityReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, intentFilter);}
        catch (Exception e){}
    }

    @Override
    protected void onPause() {
        try{
            // Clearing the field after unregistering stops a second pause from unregistering it
            // again.
            if(connectivityReceiver!=null)
            {
                unregisterReceiver(connectivityReceiver);
                connectivityReceiver=null;
            }
        }
        catch(Exception e)
        {
            Log.d("e",e.getMessage());
        }

        super.onPause();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Every connectivity change goes to showSnack, which either warns the user or restarts the
        // screen.
        showSnack(isConnected);
    }

    private void showSnack(boolean isConnected) {
        try{
            String message;
            int color;
            // Picks the message and text color for the new state: white for connected, red for
            // lost.
            if (isConnected) {
                message = getString(R.string.Str_Connected_To_Internet);
                color = getResources().getColor(R.color.white_new);}
            else {
                message = getString(R.string.Str_No_Internet_Connection);
                color = getResources().getColor(R.color.red); }

            // A lost connection shows an indefinite snackbar, found through the create button's
            // view, and keeps it and its text view for the reconnect branch.
            if(!isConnected){
                snackbar = Snackbar.make(findViewById(R.id.fab_create_snag_frm_count), message, Snackbar.LENGTH_INDEFINITE);
                View view = snackbar.getView();
                textViewSnackBar = view.findViewById(R.id.snackbar_text);
                textViewSnackBar.setTextColor(color);
                snackbar.show();
            }
            else if(snackbar!=null){
                snackbar.setText(message);
                textViewSnackBar.setTextColor(color);
                // A background thread waits one second and then dismisses the snackbar, so the
                // connected message stays visible briefly.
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
                // Calling finish after startActivity replaces this instance with the new one, and
                // the fade transition covers the swap.
                startActivity(getIntent());
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                finish();
            }
        }
        catch (Exception e){
            Log.d("e",e.toString());
        }
    }
}
