/*
 * Shows an issue-editing screen with two swipeable tabs that both receive the launching intent's
 * extras, and returns to the issue list on back. onCreate reads the order, project, status and
 * origin extras into fields, then setViewPager connects EditIssuePagerAdapter to the pager and the
 * tab strip. The same values are sent back to IssueListActivity on leaving, so onCreate must have
 * run before onBackPressed can forward them. onResume registers a connectivity broadcast receiver
 * and onPause unregisters it, and network changes arrive through onNetworkConnectionChanged, which
 * calls showSnack. Private shared preferences under "mypref" hold flags that this screen reads and
 * clears.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.wrench.smartprojectBeta2.Tabs_Edit_Issue.EditIssueFragment1;
import com.app.wrench.smartprojectBeta2.Tabs_Edit_Issue.EditIssueFragment2;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

public class IssueEditActivity extends BaseActivityNavigation implements ConnectivityReceiver.ConnectivityReceiverListener {
    ActionBar actionbar;

    TransparentProgressDialog pd;
    TabLayout tab_issue_edit;
    ViewPager pager_edit_issue;
    EditIssuePagerAdapter editIssuePagerAdapter;

    CoordinatorLayout coordinator;

    CommonService commonService;

    ConnectivityReceiver connectivityReceiver;
    Snackbar snackbar = null;
    TextView textViewSnackBar = null;

    Bundle bundle;

    SharedPreferences sharedpreferences;
    /**
     * Name of the private SharedPreferences file that this activity reads flags from and removes
     * them from.
     */
    public static final String mypreference = "mypref";
    SharedPreferences.Editor editor;

    String order_id,project_number,project_description;
    /**
     * Both stay null when the activity starts without extras; when extras exist but lack a key,
     * Bundle.getInt gives 0.
     */
    Integer issueStatus,originId;

    private static final String TAG = "IssueEditActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_edit);
        try
        {
            actionbar = getSupportActionBar();
            // If the theme supplies no action bar, this call throws, and the catch below then
            // skips the rest of setup, including the pager.
            actionbar.setDisplayHomeAsUpEnabled(true);
            sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);

            commonService =new CommonService();

            connectivityReceiver = new ConnectivityReceiver();

            pd = new TransparentProgressDialog(IssueEditActivity.this);
            pd.dismiss();

            // Kept as a field because the pager adapter hands this same Bundle object to both tabs
            // as their arguments.
            bundle=getIntent().getExtras();
            if(bundle!=null)
            {
                order_id=bundle.getString("order_id");
                project_number=bundle.getString("project_number");
                project_description=bundle.getString("project_description");
                issueStatus=bundle.getInt("issue_Status_new");
                originId=bundle.getInt("origin_id");
            }
            // Runs last so that the adapter receives the bundle read above.
            setViewPager();
        }
        catch (Exception e) {
            Log.d(TAG, "onCreate: "+e.getMessage());
        }
    }

    private void setViewPager() {
        try
        {
            tab_issue_edit=findViewById(R.id.tab_issue_edit);
            pager_edit_issue=findViewById((R.id.pager_edit_issue));
            coordinator=findViewById(R.id.coordinator);

            editIssuePagerAdapter=new EditIssuePagerAdapter(getSupportFragmentManager(),bundle);
            pager_edit_issue.setAdapter(editIssuePagerAdapter);
            // setupWithViewPager creates one tab per adapter page and takes the tab labels from
            // getPageTitle.
            tab_issue_edit.setupWithViewPager(pager_edit_issue);
        }
        catch (Exception e) {
            Log.d("e",e.getMessage());
        }
    }
    @Override
    public void onBackPressed() {
        try
        {
            // When checkConnection reports no network, the back press does nothing: no dialog, no
            // navigation, and the activity stays open.
            if (commonService.checkConnection()) {
                // A true defectNcrEditPageStatus flag requires confirmation before leaving; a
                // missing key counts as false and leads to the direct exit below.
                if(sharedpreferences.getBoolean("defectNcrEditPageStatus",false)) {

                    Log.d(TAG, "onBackPressed: Hi");
                    AlertDialog.Builder builder = new AlertDialog.Builder(IssueEditActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage(R.string.Str_You_Have_Unchanged_values);
                    // Choosing No only closes the dialog, so the user stays on this screen.
                    builder.setNegativeButton(getString(R.string.Str_No), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
                    builder.setPositiveButton(getString(R.string.Str_Yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Both flags are removed before navigating so the next screen does not
                            // see them; apply writes them asynchronously.
                            editor = sharedpreferences.edit();
                            editor.remove("defectNcrEditPageStatus");
                            editor.remove("Snag Edit Page Loaded");
                            editor.apply();
                            Intent intent = new Intent(IssueEditActivity.this, IssueListActivity.class);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("project_number", project_number);
                            intent.putExtra("project_description", project_description);
                            // The status goes out under issue_Status, although it was read from
                            // issue_Status_new.
                            intent.putExtra("issue_Status", issueStatus);
                            intent.putExtra("origin_id", originId);
                            startActivity(intent);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            // finish removes this screen, so going back from the list does not
                            // return to the editor.
                            finish();
                        }
                    });
                    builder.create().show();
                }
                else
                {
                    // Without the flag, the screen leaves at once and clears only the page-loaded
                    // marker.
                    editor = sharedpreferences.edit();
                    editor.remove("Snag Edit Page Loaded");
                    editor.apply();
                    Intent intent = new Intent(IssueEditActivity.this, IssueListActivity.class);
                    intent.putExtra("order_id", order_id);
                    intent.putExtra("project_number", project_number);
                    intent.putExtra("project_description", project_description);
                    intent.putExtra("issue_Status", issueStatus);
                    intent.putExtra("origin_id", originId);
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                    finish();
                }
            }
        }
        catch (Exception e)
        {
            Log.d(TAG, "onBackPressed: "+e.getMessage());
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        try
        {
            // onPause sets the receiver to null after unregistering it, so every resume after a
            // pause builds a fresh one here; the first resume reuses the one made in onCreate.
            if (connectivityReceiver == null) {
                connectivityReceiver = new ConnectivityReceiver();
            }
            MyApplication.getInstance().setConnectivityListener(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registering here and unregistering in onPause limits connectivity broadcasts to the
            // time the activity is in the foreground.
            registerReceiver(connectivityReceiver, intentFilter);
        }
        catch (Exception e){

        }
    }

    @Override
    protected void onPause() {
        try
        {
            if(connectivityReceiver!=null)
            {
                // Sets the field to null after unregistering, so a second onPause without a resume
                // in between skips the unregister call.
                unregisterReceiver(connectivityReceiver);
                connectivityReceiver=null;
            }
        }
        catch (Exception e)
        {
            Log.d("e",e.getMessage());
        }
        super.onPause();
    }
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }
    private void showSnack(boolean isConnected) {
        try
        {
            String message;
            int color;
            if (isConnected) {
                message = getString(R.string.Str_Connected_To_Internet);
                color = getResources().getColor(R.color.white_new);

            } else {
                message = getString(R.string.Str_No_Internet_Connection);
                color = getResources().getColor(R.color.red);
            }

            // Each loss of connection creates a new indefinite snackbar and replaces the reference
            // held in the field.
            if (!isConnected)
            {
                snackbar = Snackbar.make(findViewById(R.id.coordinator), message, Snackbar.LENGTH_INDEFINITE);
                View sbView = snackbar.getView();
                textViewSnackBar= sbView.findViewById(R.id.snackbar_text);
                textViewSnackBar.setTextColor(color);
                snackbar.show();
            } else
            {
                // snackbar is non-null only after a disconnected event, which also set
                // textViewSnackBar, so the connected message reuses that bar and text view.
                if (snackbar != null) {
                    snackbar.setText(message);
                    textViewSnackBar.setTextColor(color);
                    final Snackbar connectedSnackbar = snackbar;
                    // Waits about one second on a background thread, then dismisses the captured
                    // bar, so the connected message stays visible briefly.
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                sleep( 1000);
                                connectedSnackbar.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    thread.start();
                    // Recreates the activity unless the "Issue Edit Page Loaded" preference equals
                    // "true", ignoring case; a missing key gives the default, which does not
                    // match, so the screen is rebuilt.
                    if (!sharedpreferences.getString("Issue Edit Page Loaded", "").equalsIgnoreCase("true")) {
                        recreate();
                    }
                }
            }
        }
        catch (Exception e){
            Log.d("e",e.toString());
        }
    }

    /**
     * FragmentStatePagerAdapter can destroy pages and build them again, so getItem creates a new
     * fragment on each call, and both tabs get the same bundle as arguments.
     */
    public class EditIssuePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Only positions 0 and 1 exist; getItem and getPageTitle handle just these two.
         */
        private int TAB_COUNT = 2;

        private Bundle fragmentBundle;
        public EditIssuePagerAdapter(FragmentManager fm, Bundle bundle) {
            super(fm);
            this.fragmentBundle = bundle;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    EditIssueFragment1 EditIssueFragment1 =new  EditIssueFragment1();
                    EditIssueFragment1.setArguments(fragmentBundle);
                    return EditIssueFragment1;
                case 1:
                    EditIssueFragment2 EditIssueFragment2 =new  EditIssueFragment2();
                    EditIssueFragment2.setArguments(fragmentBundle);
                    return EditIssueFragment2;
                default:
                    // Not reached while getCount returns 2.
                    return null;
            }

        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {
                case 0:
                    return getString(R.string.Str_Issue_Details);
                case 1:
                    return getString(R.string.Str_Documents_Files);
            }
            // Falls back to the superclass title for any position outside the two tabs.
            return super.getPageTitle(position);
        }
    }
}
