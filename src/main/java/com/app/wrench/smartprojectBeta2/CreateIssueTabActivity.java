/*
 * Hosts the issue-creation screen as two swipeable tabs, issue details and documents/files, each
 * fragment receiving the activity's whole intent extras bundle as its arguments. onCreate copies
 * selected extras into fields that the back-press dialog later forwards when returning to the
 * issue list or the status-count screen. onResume registers a connectivity receiver and this
 * activity as the application's connectivity listener, and onPause unregisters the receiver, so
 * network changes reach showSnack while the screen is in the foreground. The shared preference key
 * isSnagNumLoaded links the two paths: back navigation removes it, and a reconnect recreates the
 * activity unless it reads "yes".
 */
package com.app.wrench.smartprojectBeta2;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.wrench.smartprojectBeta2.Tabs_Create_Issue.CreateIssueTab1Fragment;
import com.app.wrench.smartprojectBeta2.Tabs_Create_Issue.CreateIssueTab2Fragment;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CreateIssueTabActivity extends BaseActivityNavigation implements ConnectivityReceiver.ConnectivityReceiverListener {
    String order_id, From, project_number, project_description, Type_Of_Attachment, image_Url, fromCount;
    Bundle bundle;
    Snackbar snackbar = null;
    TextView textViewSnackBar = null;
    TransparentProgressDialog pd;
    CommonService commonService;
    List<SmartFolderDocDetails> selectList;
    ViewPagerAdapterCreateIssue mViewPagerAdapter;
    ConnectivityReceiver connectivityReceiver;
    ActionBar actionbar;
    /**
     * Filled with Bundle.getInt, which yields 0 when the extra is missing.
     */
    Integer issueStatus, originId;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private Toolbar mToolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_issue_tab);
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);

        commonService = new CommonService();
        pd = new TransparentProgressDialog(this);
        selectList = new ArrayList<>();

        connectivityReceiver = new ConnectivityReceiver();
        // getExtras() is null when the intent carries no extras. In that case every field below
        // stays null and the adapter receives a null bundle.
        bundle = this.getIntent().getExtras();

        if (bundle != null) {
            order_id = bundle.getString("order_id");
            From = bundle.getString("From", "");
            project_number = bundle.getString("project_number", "");
            project_description = bundle.getString("project_description", "");
            issueStatus = bundle.getInt("issue_status");
            originId = bundle.getInt("origin_id");
            // An absent fromCount becomes "", which makes the back dialog return to the issue
            // list.
            fromCount = bundle.getString("fromCount", "");
        }
        setViewPager();
    }

    private void setViewPager() {
        mViewPager = (ViewPager) findViewById(R.id.pager_create_issue);
        // The adapter keeps this same Bundle and hands it to both fragments, so they read the
        // extras themselves rather than these fields.
        mViewPagerAdapter = new ViewPagerAdapterCreateIssue(getSupportFragmentManager(), bundle);
        mViewPager.setAdapter(mViewPagerAdapter);
        mTabLayout = (TabLayout) findViewById(R.id.tab_create_issue);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // onPause sets the field to null after unregistering, so a fresh receiver is created
            // here on each resume. Any failure in this block is swallowed without logging.
            if (connectivityReceiver == null)
                connectivityReceiver = new ConnectivityReceiver();
            MyApplication.getInstance().setConnectivityListener(CreateIssueTabActivity.this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, intentFilter);
        } catch (Exception e) {
        }
    }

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
    public void onBackPressed() {

        // Closes the navigation drawer from the base activity if it is showing, then continues.
        if (mDrawerLayout.getVisibility() == View.VISIBLE)
            mDrawerLayout.closeDrawers();

        // The confirmation appears only while checkConnection reports a connection. Offline, the
        // back press has no further effect, because super.onBackPressed is never called.
        if (commonService.checkConnection()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.Str_Are_You_Sure_You_Want_To_Leave_This_Page);
            builder.setCancelable(true);
            builder.setPositiveButton(getString(R.string.Str_Yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // The connection is checked again when Yes is tapped; if it dropped in the
                    // meantime, the dialog just closes and the user stays here.
                    if (commonService.checkConnection()) {
                        // fromCount picks the destination, matched case-insensitively. "" returns
                        // to IssueListActivity with the project and issue extras, and "status
                        // count" goes to IssueStatusCountActivity with only the project extras;
                        // each is followed by finish(). Any other value starts nothing.
                        if (fromCount.equalsIgnoreCase("")) {
                            Intent intent = new Intent(CreateIssueTabActivity.this, IssueListActivity.class);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("project_number", project_number);
                            intent.putExtra("project_description", project_description);
                            intent.putExtra("issue_Status", issueStatus);
                            intent.putExtra("origin_id", originId);
                            startActivity(intent);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        }
                        if (fromCount.equalsIgnoreCase("status count")) {
                            Intent intent = new Intent(CreateIssueTabActivity.this, IssueStatusCountActivity.class);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("project_number", project_number);
                            intent.putExtra("project_description", project_description);
                            startActivity(intent);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        }
                        // Runs for every fromCount value while online, removing the flag that
                        // showSnack reads before deciding whether to recreate.
                        editor = sharedpreferences.edit();
                        editor.remove("isSnagNumLoaded");
                        editor.apply();
                    }
                    dialog.cancel();
                }
            });
            builder.setNegativeButton(getString(R.string.Str_No), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Offline, a new indefinite snackbar is shown with red text. Online, the snackbar from the
     * last offline event is reused, retitled and dismissed after about one second. A connect event
     * with no earlier snackbar does nothing, including no recreate.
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
                snackbar = Snackbar.make(findViewById(R.id.coordinator), message, Snackbar.LENGTH_INDEFINITE);
                View sbView = snackbar.getView();
                textViewSnackBar = sbView.findViewById(R.id.snackbar_text);
                textViewSnackBar.setTextColor(color);
                snackbar.show();
            } else if (snackbar != null) {
                snackbar.setText(message);
                textViewSnackBar.setTextColor(color);
                // Captures the current snackbar in a final local, so the background thread
                // dismisses this instance even if a later offline event replaces the field.
                final Snackbar connectedSnackbar = snackbar;
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(1000);
                            connectedSnackbar.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                // Recreates the activity, rebuilding its tabs once connectivity returns, unless
                // the isSnagNumLoaded preference holds "yes" (compared case-insensitively).
                if (!sharedpreferences.getString("isSnagNumLoaded", "").equalsIgnoreCase("yes"))
                    recreate();
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Supplies exactly two pages: position 0 builds CreateIssueTab1Fragment and position 1 builds
     * CreateIssueTab2Fragment, both given the same argument bundle.
     */
    public class ViewPagerAdapterCreateIssue extends FragmentStatePagerAdapter {
        /**
         * Any position outside 0 and 1 returns null from getItem. ViewPager only requests
         * positions below getCount, which this value fixes at 2.
         */
        private int TAB_COUNT = 2;
        private Bundle fragmentBundle;

        public ViewPagerAdapterCreateIssue(FragmentManager fm, Bundle bundle) {
            super(fm);
            fragmentBundle = bundle;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    CreateIssueTab1Fragment createIssueTab1Fragment = new CreateIssueTab1Fragment();
                    createIssueTab1Fragment.setArguments(fragmentBundle);
                    return createIssueTab1Fragment;
                case 1:
                    CreateIssueTab2Fragment createIssueTab2Fragment = new CreateIssueTab2Fragment();
                    createIssueTab2Fragment.setArguments(fragmentBundle);
                    return createIssueTab2Fragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        /**
         * Titles are shown by the TabLayout through setupWithViewPager; unknown positions fall
         * back to the default title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.Str_Issue_Details);
                case 1:
                    return getString(R.string.Str_Documents_Files);
            }
            return super.getPageTitle(position);
        }
    }
}
