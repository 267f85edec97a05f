/*
 * Hosts the two-tab screen for creating a snag: onCreate reads the intent extras into fields,
 * attaches the intent's selectList to the Bundle under "myList", and passes that Bundle to both
 * tab fragments through the inner pager adapter. While resumed, a ConnectivityReceiver is
 * registered and this activity is the application's connectivity listener; network changes reach
 * showSnack, which shows or clears a status Snackbar and may recreate the screen on reconnect.
 * Back navigation asks for confirmation, returns to a screen chosen by fromCount and clears the
 * isSnagNumLoaded preference read by the reconnect logic.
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

import com.app.wrench.smartprojectBeta2.Tabs_Create_Snag.CreateSnagTab1Fragment;
import com.app.wrench.smartprojectBeta2.Tabs_Create_Snag.CreateSnagTab2Fragment;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateSnagTabActivity extends BaseActivityNavigation implements ConnectivityReceiver.ConnectivityReceiverListener {
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private Toolbar mToolbar;
    ViewPagerAdapterCreateSnag mViewPagerAdapter;
    ActionBar actionbar;
    /**
     * Intent extras plus the "myList" entry; this one Bundle becomes every tab fragment's
     * arguments.
     */
    Bundle bundle;
    TransparentProgressDialog pd;
    /**
     * fromCount picks the back target: empty means the snag list, "status count" means the
     * status-count screen.
     */
    String order_id, project_number, project_description, From, fromCount;
    /**
     * Read with Bundle.getInt, so an absent key gives 0.
     */
    Integer snagStatus;
    CommonService commonService;
    ConnectivityReceiver connectivityReceiver;
    List<SmartFolderDocDetails> selectList;
    /**
     * Kept across callbacks so a reconnect can rewrite and recolour the bar made on disconnection;
     * null until the first disconnection.
     */
    Snackbar snackbar = null;
    TextView textViewSnackBar = null;
    String Type_Of_Attachment, image_Url;

    Integer originId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_snag_tab);
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        commonService = new CommonService();
        pd = new TransparentProgressDialog(CreateSnagTabActivity.this);
        selectList = new ArrayList<>();
        connectivityReceiver = new ConnectivityReceiver();
        Intent intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            order_id = bundle.getString("order_id");
            From = bundle.getString("From", "");
            project_number = bundle.getString("project_number", "");
            project_description = bundle.getString("project_description", "");
            snagStatus = bundle.getInt("snag_status");
            originId = bundle.getInt("origin_id");
            fromCount = bundle.getString("fromCount", "");
        }
        // Replaces the empty list made above with the serializable extra; when that extra is
        // absent the field becomes null.
        selectList = (List<SmartFolderDocDetails>) getIntent().getSerializableExtra("selectList");
        // A Bundle is made when the intent had no extras so the list can still be attached; the
        // string fields above then remain null.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Stored before setViewPager so each fragment built by the adapter finds the list in its
        // arguments; a null list is stored as null.
        bundle.putSerializable("myList", (Serializable) selectList);
        setViewPager();
    }

    private void setViewPager() {
        mViewPager = (ViewPager) findViewById(R.id.pager_create_snag);
        mViewPagerAdapter = new ViewPagerAdapterCreateSnag(getSupportFragmentManager(), bundle);
        mViewPager.setAdapter(mViewPagerAdapter);

        mTabLayout = (TabLayout) findViewById(R.id.tab_create_snag);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed, but the dialog may still appear in the same press.
        if (mDrawerLayout.getVisibility() == View.VISIBLE) {
            mDrawerLayout.closeDrawers();
        }
        // Offline, the press is consumed: no dialog and no super.onBackPressed, so the activity
        // stays.
        if (commonService.checkConnection()) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage(R.string.Str_Are_You_Sure_You_Want_To_Leave_This_Page);
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setPositiveButton(getString(R.string.Str_Yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Rechecked because the connection can drop while the dialog is open; then
                    // only the dialog closes.
                    if (commonService.checkConnection()) {
                        // Separate ifs; a fromCount matching neither leaves the activity open,
                        // though the preference is still cleared.
                        if (fromCount.equalsIgnoreCase("")) {
                            Intent intent = new Intent(CreateSnagTabActivity.this, SnagListActivity.class);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("project_number", project_number);
                            intent.putExtra("project_description", project_description);
                            intent.putExtra("snag_Status", snagStatus);
                            intent.putExtra("origin_id", originId);
                            startActivity(intent);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        }
                        if (fromCount.equalsIgnoreCase("status count")) {
                            Intent intent = new Intent(CreateSnagTabActivity.this, SnagStatusCountActivity.class);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("project_number", project_number);
                            intent.putExtra("project_description", project_description);
                            startActivity(intent);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        }
                        // Removing the flag makes showSnack treat it as not "yes", so a later
                        // reconnect recreates.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Registration failures are swallowed, so the screen then gets no connectivity updates.
        try {
            // onPause nulls the receiver after unregistering, so each resume creates a fresh one.
            if (connectivityReceiver == null) {
                connectivityReceiver = new ConnectivityReceiver();
            }
            // Points receiver callbacks at this activity; the most recently resumed activity is
            // the listener.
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
                // Pairs with the registration in onResume; nulling the field keeps a second
                // onPause from unregistering again.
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
            // Going offline builds a new indefinite Snackbar, replacing the earlier reference, so
            // it stays until a reconnect dismisses it.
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
                // The second-long sleep keeps the connected message visible, on its own thread so
                // the UI is not blocked.
                new Thread() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // Reads the field only after the delay, so if a new disconnection
                            // replaced it meanwhile, the newer bar is the one dismissed.
                            snackbar.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                // Rebuilds the activity unless the preference holds "yes" (case ignored); an
                // absent key reads as empty and recreates.
                if (!sharedpreferences.getString("isSnagNumLoaded", "").equalsIgnoreCase("yes")) {
                    recreate();
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Returns {string resource id, resolved color}: index 0 suits Snackbar.make and setText, which
     * take an id, index 1 suits setTextColor. Example: true gives the connected string id with
     * white_new resolved.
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

    /**
     * FragmentStatePagerAdapter may discard and rebuild fragments while paging; every rebuilt
     * fragment gets the same arguments Bundle, including "myList".
     */
    public class ViewPagerAdapterCreateSnag extends FragmentStatePagerAdapter {
        /**
         * Must agree with the cases in getItem and getPageTitle, or getItem returns null for the
         * extra pages.
         */
        private int TAB_COUNT = 2;
        private Bundle fragmentBundle;

        public ViewPagerAdapterCreateSnag(FragmentManager fm, Bundle data) {
            super(fm);
            fragmentBundle = data;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    CreateSnagTab1Fragment createSnagTab1Fragment = new CreateSnagTab1Fragment();
                    createSnagTab1Fragment.setArguments(fragmentBundle);
                    return createSnagTab1Fragment;
                case 1:
                    CreateSnagTab2Fragment createSnagTab2Fragment = new CreateSnagTab2Fragment();
                    createSnagTab2Fragment.setArguments(fragmentBundle);
                    return createSnagTab2Fragment;
                default:
                    // Unreachable while getCount returns 2.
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
                    return getString(R.string.Str_Snag_Details);
                case 1:
                    return getString(R.string.Str_Documents_Files);
                default:
                    // Any other position falls back to the superclass title.
                    return super.getPageTitle(position);
            }
        }
    }
}
