/*
 * Hosts the two-tab screen for creating a non-conformance record: onCreate reads the intent extras
 * into fields and hands the same Bundle to both tab fragments through the inner pager adapter.
 * While resumed, a ConnectivityReceiver is registered and this activity is the application's
 * connectivity listener, so network changes reach showSnack, which shows or clears a status
 * Snackbar and can rebuild the screen on reconnect. Leaving is confirmed through a dialog that
 * picks the return screen from fromCount and clears the isSnagNumLoaded preference that the
 * reconnect logic reads.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.app.wrench.smartprojectBeta2.Tabs_Create_Issue.CreateIssueTab2Fragment;
import com.app.wrench.smartprojectBeta2.Tabs_Create_Ncr.CreateNcrTab1Fragment;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CreateNcrTabActivity extends BaseActivityNavigation implements ConnectivityReceiver.ConnectivityReceiverListener {
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private Toolbar mToolbar;
    /**
     * Intent extras; this same Bundle becomes the arguments of each tab fragment, so the fragments
     * see exactly the keys the launching screen supplied.
     */
    Bundle bundle;
    ViewPagerAdapterCreateNcr mViewPagerAdapter;
    /**
     * fromCount selects the back-navigation target: empty means the NCR list, "status count" means
     * the status-count screen.
     */
    String order_id, project_number, project_description, From, fromCount,property;
    ActionBar actionbar;
    /**
     * Filled with Bundle.getInt, so a missing key yields 0 rather than null.
     */
    Integer ncrStatus, originId;
    /**
     * The offline Snackbar and its text view are kept so that a later reconnect rewrites and
     * recolours the same bar; both stay null until the first disconnection.
     */
    Snackbar snackbar = null;
    TextView textViewSnackBar = null;
    TransparentProgressDialog pd;
    CommonService commonService;
    ConnectivityReceiver connectivityReceiver;
    List<SmartFolderDocDetails> selectList;
    String Type_Of_Attachment, image_Url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_ncr_tab);
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        commonService = new CommonService();
        pd = new TransparentProgressDialog(CreateNcrTabActivity.this);
        selectList = new ArrayList<>();
        connectivityReceiver = new ConnectivityReceiver();
        Intent intent = getIntent();
        bundle = intent.getExtras();
        // Without extras every field here stays null, but setViewPager still runs and the
        // fragments get null arguments.
        if (bundle != null) {
            order_id = bundle.getString("order_id");
            From = bundle.getString("From", "");
            project_number = bundle.getString("project_number", "");
            project_description = bundle.getString("project_description", "");
            ncrStatus = bundle.getInt("ncr_status");
            originId = bundle.getInt("origin_id");
            fromCount = bundle.getString("fromCount", "");
            property = bundle.getString("property_value");

        }
        // Must run after the extras are read, because the adapter captures bundle when it is
        // constructed.
        setViewPager();
    }
    private void setViewPager() {
        mViewPager = (ViewPager) findViewById(R.id.pager_create_ncr);
        mViewPagerAdapter = new ViewPagerAdapterCreateNcr(getSupportFragmentManager(), bundle);
        mViewPager.setAdapter(mViewPagerAdapter);

        mTabLayout = (TabLayout) findViewById(R.id.tab_create_ncr);
        // Builds one tab per adapter page and takes its labels from getPageTitle, so the tab strip
        // follows getCount.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any failure while registering is swallowed, leaving the screen without connectivity
        // updates until the next resume.
        try {
            // onPause unregisters and nulls the receiver, so a fresh one is created on each return
            // to the foreground.
            if (connectivityReceiver == null) {
                connectivityReceiver = new ConnectivityReceiver();
            }
            // Routes receiver callbacks to this activity; whichever activity resumed last is the
            // listener.
            MyApplication.getInstance().setConnectivityListener(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(connectivityReceiver, intentFilter);
        } catch (Exception e) {

        }
    }
    @Override
    protected void onPause() {
        try {
            if (connectivityReceiver != null) {
                // Each registration from onResume gets one removal here; nulling the field keeps a
                // repeated onPause from unregistering twice.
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
    private void showSnack(boolean isConnected) {
        try {
            int[] messageAndColor = getMessageAndColor(isConnected);
            // Going offline builds a new indefinite Snackbar, replacing any earlier reference, so
            // it stays up until a reconnect dismisses it.
            if (!isConnected) {
                snackbar = Snackbar
                        .make(findViewById(R.id.coordinator), messageAndColor[0], Snackbar.LENGTH_INDEFINITE);
                View sbView = snackbar.getView();
                textViewSnackBar = (TextView) sbView.findViewById(R.id.snackbar_text);
                textViewSnackBar.setTextColor(messageAndColor[1]);
                snackbar.show();
            } else if (snackbar != null) {
                snackbar.setText(messageAndColor[0]);
                textViewSnackBar.setTextColor(messageAndColor[1]);
                // The final local lets the delayed thread dismiss the bar shown now, even if a
                // later disconnection replaces the field.
                final Snackbar connectedSnackbar = snackbar;
                // The one-second sleep keeps the connected message visible before it is dismissed,
                // and runs on its own thread so the UI is not blocked.
                new Thread() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            connectedSnackbar.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                // Unless the preference holds "yes" (case ignored) the activity is rebuilt after
                // reconnecting; a missing key reads as empty and also triggers recreate.
                if (!sharedpreferences.getString("isSnagNumLoaded", "").equalsIgnoreCase("yes")) {
                    recreate();
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }
    /**
     * Returns {string resource id, resolved color}: index 0 goes to Snackbar.make or setText,
     * which take a resource id, index 1 to setTextColor, which needs the actual color value.
     * Example: false yields the no-internet string id with red resolved.
     */
    private int[] getMessageAndColor(boolean isConnected) {
        int messageResId;
        int colorResId;
        if (isConnected) {
            messageResId = R.string.Str_Connected_To_Internet;
            colorResId = R.color.white_new;
        } else {
            messageResId = R.string.Str_No_Internet_Connection;
            colorResId = R.color.red;
        }
        return new int[]{messageResId, getResources().getColor(colorResId)};
    }

    @Override
    public void onBackPressed() {

        // An open drawer is closed, but the method carries on and may show the dialog in the same
        // press.
        if (mDrawerLayout.getVisibility() == View.VISIBLE) {
            mDrawerLayout.closeDrawers();
        }
        // With no connection nothing more happens and super.onBackPressed is not called, so the
        // press is consumed and the activity stays open.
        if(commonService.checkConnection()) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage(R.string.Str_Are_You_Sure_You_Want_To_Leave_This_Page);
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setPositiveButton(getString(R.string.Str_Yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Connectivity is checked again because it may have dropped while the dialog
                    // was open; if so, only the dialog closes.
                    if (commonService.checkConnection()) {
                        // The two checks are separate ifs; a fromCount matching neither starts no
                        // screen and does not finish, yet the preference below is still cleared.
                        if (fromCount.equalsIgnoreCase("")) {
                            Intent intent = new Intent(CreateNcrTabActivity.this, NcrListActivity.class);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("project_number", project_number);
                            intent.putExtra("project_description", project_description);
                            intent.putExtra("ncr_Status", ncrStatus);
                            intent.putExtra("origin_id", originId);
                            // The property value is sent under both property_value and
                            // ncr_Property.
                            intent.putExtra("property_value", property);
                            intent.putExtra("ncr_Property", property);
                            startActivity(intent);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        }
                        if (fromCount.equalsIgnoreCase("status count")) {
                            Intent intent = new Intent(CreateNcrTabActivity.this, NcrStatusCountActivity.class);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("project_number", project_number);
                            intent.putExtra("project_description", project_description);
                            startActivity(intent);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        }
                        // Removing the flag leaves it absent, which showSnack treats the same as
                        // any value other than "yes".
                        editor = sharedpreferences.edit();
                        editor.remove("isSnagNumLoaded");
                        editor.apply();
                    }
                    dialog.cancel();
                }
            });
            alertDialogBuilder.setNegativeButton(getString(R.string.Str_No), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Serves the two creation tabs; FragmentStatePagerAdapter may destroy and rebuild fragments
     * while paging, and each new instance gets the same arguments Bundle.
     */
    public class ViewPagerAdapterCreateNcr extends FragmentStatePagerAdapter {
        /**
         * Must match the cases in getItem and getPageTitle; a larger count without new cases makes
         * getItem return null.
         */
        private int TAB_COUNT = 2;
        private Bundle fragmentBundle;

        public ViewPagerAdapterCreateNcr(FragmentManager fm, Bundle data) {
            super(fm);
            fragmentBundle = data;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    CreateNcrTab1Fragment createNcrTab1Fragment = new CreateNcrTab1Fragment();
                    createNcrTab1Fragment.setArguments(fragmentBundle);
                    return createNcrTab1Fragment;
                case 1:
                    // Position 1 uses CreateIssueTab2Fragment for the documents tab.
                    CreateIssueTab2Fragment createNcrTab2Fragment = new CreateIssueTab2Fragment();
                    createNcrTab2Fragment.setArguments(fragmentBundle);
                    return createNcrTab2Fragment;
                // Not reached while getCount returns 2.
                default:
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
                    return getString(R.string.Str_Non_Conformance_Details);
                case 1:
                    return getString(R.string.Str_Documents_Files);
                default:
                    // Positions outside the two tabs fall back to the superclass title.
                    return super.getPageTitle(position);
            }
        }
    }
}
