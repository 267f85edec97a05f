/*
 * Hosts a two-tab pager for editing a non-conformance record, passing the launching intent's
 * extras bundle unchanged to both tab fragments as their arguments. onCreate copies selected
 * extras into fields, and onBackPressed sends them back in the intent that reopens
 * NcrListActivity. Going back clears shared-preference flags, and asks for confirmation first when
 * "defectNcrEditPageStatus" is set. A connectivity receiver is registered in onResume and
 * unregistered in onPause. Its callback shows an indefinite snackbar when offline; on reconnection
 * it dismisses that snackbar after a second and recreates the activity unless "Ncr Edit Page
 * Loaded" is "true".
 */
package com.app.wrench.smartprojectBeta2;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.wrench.smartprojectBeta2.Tabs_Edit_Ncr.EditNcrFragment1;
import com.app.wrench.smartprojectBeta2.Tabs_Edit_Ncr.EditNcrFragment2;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

public class NcrEditActivity extends BaseActivityNavigation implements ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Filled from the launching extras in onCreate and read back only when building the intent to
     * the list screen.
     */
    String order_id, project_number, project_description, property;
    Bundle bundle;
    ActionBar actionbar;
    TabLayout tab_ncr_edit;
    ViewPager pager_edit_ncr;
    private final static String TAG = "NcrEditActivity";
    CoordinatorLayout coordinator;
    /**
     * Kept between callbacks so the reconnect branch can reuse the snackbar created while offline;
     * textViewSnackBar is assigned in that same offline branch.
     */
    Snackbar snackbar = null;
    TextView textViewSnackBar = null;
    EditNcrPagerAdapter editNcrPagerAdapter;
    CommonService commonService;
    ConnectivityReceiver connectivityReceiver;
    /**
     * Bundle.getInt yields 0 when a key is missing, so these become 0 rather than null whenever a
     * bundle exists.
     */
    Integer ncrStatus, originId;
    TransparentProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncr_edit);

        try {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            commonService = new CommonService();
            connectivityReceiver = new ConnectivityReceiver();
            pd = new TransparentProgressDialog(this);
            pd.dismiss();

            bundle = getIntent().getExtras();

            // With no extras, the fields stay null and the adapter still gets a null bundle, so
            // both fragments receive null arguments.
            if (bundle != null) {
                order_id = bundle.getString("order_id");
                project_number = bundle.getString("project_number");
                project_description = bundle.getString("project_description");
                originId = bundle.getInt("origin_id");
                ncrStatus = bundle.getInt("ncr_Status_new");
                property = bundle.getString("ncr_Property");
            }
            setViewPager();
        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
        }
    }

    private void setViewPager() {
        try {
            tab_ncr_edit = findViewById(R.id.tab_ncr_edit);

            pager_edit_ncr = findViewById(R.id.pager_edit_ncr);

            coordinator = findViewById(R.id.coordinator);


            // The same bundle instance is handed to every fragment the adapter creates.
            editNcrPagerAdapter = new EditNcrPagerAdapter(getSupportFragmentManager(), bundle);

            pager_edit_ncr.setAdapter(editNcrPagerAdapter);

            // Tab labels come from the adapter's getPageTitle, so both tabs are titled from string
            // resources.
            tab_ncr_edit.setupWithViewPager(pager_edit_ncr);
        } catch (Exception e) {
            Log.d("e", e.getMessage());
        }
    }


    @Override
    public void onBackPressed() {
        try {
            // All back handling sits inside this check, so while checkConnection() returns false
            // the back press does nothing.
            if (commonService.checkConnection()) {

                // The flag defaults to false. When it is set the user must confirm leaving, and
                // choosing No only closes the dialog and stays on this screen.
                if (sharedpreferences.getBoolean("defectNcrEditPageStatus", false)) {
                    Log.d(TAG, "onBackPressed: Hi");
                    AlertDialog.Builder builder = new AlertDialog.Builder(NcrEditActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage(R.string.Str_You_Have_Unchanged_values);
                    builder.setNegativeButton(getString(R.string.Str_No), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    // Yes clears both edit-page flags before leaving, so a later visit starts with
                    // neither flag set.
                    builder.setPositiveButton(getString(R.string.Str_Yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            editor = sharedpreferences.edit();
                            editor.remove("defectNcrEditPageStatus");
                            editor.remove("Ncr Edit Page Loaded");
                            editor.apply();


                            Intent i = null;
                            i = new Intent(NcrEditActivity.this, NcrListActivity.class);
                            i.putExtra("order_id", order_id);
                            i.putExtra("project_number", project_number);
                            i.putExtra("project_description", project_description);
                            // The status read from "ncr_Status_new" is passed on under the key
                            // "ncr_Status".
                            i.putExtra("ncr_Status", ncrStatus);
                            i.putExtra("origin_id", originId);
                            i.putExtra("ncr_Property", property);
                            startActivity(i);

                            // finish() removes this screen, so back from the list screen does not
                            // return here.
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        }
                    });
                    builder.create().show();
                } else {

                    // Without the unsaved-values flag only the loaded flag is cleared and the user
                    // leaves at once.
                    editor = sharedpreferences.edit();
                    editor.remove("Ncr Edit Page Loaded");
                    editor.apply();
                    Intent i = null;
                    i = new Intent(NcrEditActivity.this, NcrListActivity.class);
                    i.putExtra("order_id", order_id);
                    i.putExtra("project_number", project_number);
                    i.putExtra("project_description", project_description);
                    i.putExtra("ncr_Status", ncrStatus);
                    i.putExtra("origin_id", originId);
                    i.putExtra("ncr_Property", property);

                    startActivity(i);
                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                    finish();

                }
            }
        } catch (Exception e) {
            Log.d(TAG, "onBackPressed: " + e.getMessage());
        }
    }


    /**
     * Builds a new fragment per position from the shared bundle: position 0 gets EditNcrFragment1
     * and position 1 gets EditNcrFragment2.
     */
    public class EditNcrPagerAdapter extends FragmentStatePagerAdapter {
        private Bundle fragmentBundle;
        /**
         * Must match the cases handled in getItem and getPageTitle, which cover positions 0 and 1.
         */
        private int TAB_COUNT = 2;

        public EditNcrPagerAdapter(FragmentManager fm, Bundle fragmentBundle) {
            super(fm);
            this.fragmentBundle = fragmentBundle;
        }


        @Override
        public Fragment getItem(final int position) {
            switch (position) {
                case 0:
                    EditNcrFragment1 defectDetailsPage1 = new EditNcrFragment1();
                    defectDetailsPage1.setArguments(fragmentBundle);
                    return defectDetailsPage1;
                case 1:
                    EditNcrFragment2 defectDetailsPage2 = new EditNcrFragment2();
                    defectDetailsPage2.setArguments(fragmentBundle);
                    return defectDetailsPage2;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        public CharSequence getPageTitle(int position) {
            switch (position) {

                case 0:
                    return getString(R.string.Str_Non_Conformance_Details);

                case 1:
                    return getString(R.string.Str_Documents_Files);
            }

            // Positions other than 0 and 1 fall back to the superclass title.
            return super.getPageTitle(position);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onPause sets the receiver to null, so each resume after a pause registers a new
            // instance.
            if (connectivityReceiver == null) {
                connectivityReceiver = new ConnectivityReceiver();
            }
            // Routes connectivity changes to onNetworkConnectionChanged on this activity.
            MyApplication.getInstance().setConnectivityListener(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, intentFilter);
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onPause() {
        try {
            // The null check keeps a second pause without a resume from unregistering twice.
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

    private void showSnack(boolean isConnected) {
        String message;
        // White is used for the connected message and red for the offline one.
        int color = 0;
        try {
            if (isConnected) {
                message = getString(R.string.Str_Connected_To_Internet);
                color = getResources().getColor(R.color.white_new);
            } else {
                message = getString(R.string.Str_No_Internet_Connection);
                color = getResources().getColor(R.color.red);
            }
            // Each offline event creates a new indefinite snackbar and replaces the stored one and
            // its text view.
            if (!isConnected) {
                snackbar = Snackbar.make(findViewById(R.id.coordinator), message, BaseTransientBottomBar.LENGTH_INDEFINITE);
                {
                    textViewSnackBar = snackbar.getView().findViewById(R.id.snackbar_text);
                    textViewSnackBar.setTextColor(color);
                    snackbar.show();
                } ;

            } else {
                // Reconnection only acts if an offline snackbar was shown earlier in this activity
                // instance, so it has nothing to do on the first connected event.
                if (snackbar != null) {

                    snackbar.setText(message);
                    textViewSnackBar.setTextColor(color);
                    // The local copy pins the snackbar that existed at this moment, so the delayed
                    // dismiss targets it even if the field is replaced meanwhile.
                    final Snackbar connectedSnackbar = snackbar;
                    Thread thread = new Thread() {
                        public void run() {
                            try {
                                // The background thread waits 1000 ms so the "connected" text is
                                // visible for about a second before the snackbar goes away.
                                sleep(1000);
                                connectedSnackbar.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    thread.start();

                    // The default "" never equals "true", so unless the loaded flag was saved as
                    // "true" the activity is rebuilt to reload its content.
                    if (!sharedpreferences.getString("Ncr Edit Page Loaded", "").equalsIgnoreCase("true")) {
                        recreate();
                    }
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

}
