/*
 * Hosts the snag edit screen as two tabs in a ViewPager and hands the launching intent's extras to
 * both tab fragments. It watches network changes through a ConnectivityReceiver that is registered
 * in onResume and removed in onPause. While offline it shows a lasting snackbar; on reconnect it
 * recreates the screen unless a stored flag says the page has loaded. Back navigation returns to
 * SnagListActivity with the project values it received, and first asks for confirmation when
 * another stored flag marks unsaved edits. Both flags live in the "mypref" shared preferences and
 * are removed on the way back.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.wrench.smartprojectBeta2.Tabs_Edit_Snag.EditSnagFragment1;
import com.app.wrench.smartprojectBeta2.Tabs_Edit_Snag.EditSnagFragment2;
import com.app.wrench.smartprojectBeta2.presenter.CreateSnagPresenter;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;

public class SnagEditActivity extends BaseActivityNavigation implements ConnectivityReceiver.ConnectivityReceiverListener {
    private static final String TAG = "SnagEditActivity";
    ConnectivityReceiver connectivityReceiver;
    CoordinatorLayout coordinator;
    Snackbar snackbar = null;
    TextView textViewSnackBar = null;
    TabLayout tab_snag_edit;
    ViewPager pager_edit_snag;
    EditSnagPagerAdapter editSnagPagerAdapter;
    Bundle bundle;
    /**
     * Name of the shared preferences file holding the page flags read in onBackPressed and
     * showSnack.
     */
    public static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    ActionBar actionbar;
    SharedPreferences.Editor editor;
    CommonService commonService;
    String order_id;
    String project_number;
    String project_description;
    Integer snagStatus;

    Calendar myCalendar, myCalendar_creaeDate;

    Integer originId;

    CreateSnagPresenter createSnagPresenter;
    TransparentProgressDialog pd;

    DatePickerDialog.OnDateSetListener date;
    DatePickerDialog.OnDateSetListener date_for_create;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snag_edit);
        try {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);

            commonService = new CommonService();
            connectivityReceiver = new ConnectivityReceiver();
            sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            pd = new TransparentProgressDialog(SnagEditActivity.this);
            // The progress dialog is built but dismissed at once, so nothing is shown on entry.
            pd.dismiss();

            // Without extras, all five fields stay null; with extras, getInt yields 0 for a
            // missing int key.
            bundle = getIntent().getExtras();
            if (bundle != null) {
                order_id = bundle.getString("order_id");
                project_number = bundle.getString("project_number");
                project_description = bundle.getString("project_description");
                // Read under "snag_Status_new" but passed back to the list screen under
                // "snag_Status".
                snagStatus = bundle.getInt("snag_Status_new");
                originId = bundle.getInt("origin_id");
            }

            // Runs after the extras are read because the pager adapter hands this same bundle to
            // both fragments.
            setViewPager();
        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
        }
    }

    private void setViewPager() {
        try {
            tab_snag_edit = findViewById(R.id.tab_snag_edit);
            pager_edit_snag = findViewById(R.id.pager_edit_snag);
            coordinator = findViewById(R.id.coordinator);

            editSnagPagerAdapter = new EditSnagPagerAdapter(getSupportFragmentManager(), bundle);
            pager_edit_snag.setAdapter(editSnagPagerAdapter);
            // setupWithViewPager builds the tabs from the adapter's page titles.
            tab_snag_edit.setupWithViewPager(pager_edit_snag);
        } catch (Exception e) {
            Log.d("e", e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // When checkConnection reports no connection the press does nothing, so the user stays
            // on this screen while offline.
            if (commonService.checkConnection()) {
                // A true flag marks edited values not yet saved, so the user must confirm before
                // leaving.
                if (sharedpreferences.getBoolean("defectNcrEditPageStatus", false)) {
                    Log.d(TAG, "onBackPressed: Hi");
                    AlertDialog.Builder alert = new AlertDialog.Builder(SnagEditActivity.this);
                    alert.setCancelable(false);
                    alert.setMessage(R.string.Str_You_Have_Unchanged_values);
                    // No only closes the prompt and keeps the user on the page.
                    alert.setNegativeButton(getString(R.string.Str_No), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    alert.setPositiveButton(getString(R.string.Str_Yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Both flags are removed before leaving, so the next visit to this
                            // screen does not read values left over from this one.
                            editor = sharedpreferences.edit();
                            editor.remove("defectNcrEditPageStatus");
                            editor.remove("Snag Edit Page Loaded");
                            editor.apply();

                            Intent snagListIntent = new Intent(SnagEditActivity.this, SnagListActivity.class);
                            snagListIntent.putExtra("order_id", order_id);
                            snagListIntent.putExtra("project_number", project_number);
                            snagListIntent.putExtra("project_description", project_description);
                            snagListIntent.putExtra("snag_Status", snagStatus);
                            snagListIntent.putExtra("origin_id", originId);
                            startActivity(snagListIntent);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            // finish removes this screen, so going back from the list started
                            // above does not return here.
                            finish();
                        }
                    });
                    alert.create().show();
                } else {
                    // Without unsaved edits, only the loaded flag needs removing before returning.
                    editor = sharedpreferences.edit();
                    editor.remove("Snag Edit Page Loaded");
                    editor.apply();

                    Intent intent = new Intent(SnagEditActivity.this, SnagListActivity.class);
                    intent.putExtra("order_id", order_id);
                    intent.putExtra("project_number", project_number);
                    intent.putExtra("project_description", project_description);
                    intent.putExtra("snag_Status", snagStatus);
                    intent.putExtra("origin_id", originId);
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                    finish();
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "onBackPressed: " + e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onPause sets the receiver to null after unregistering it, so a new one is made on
            // each resume.
            if (connectivityReceiver == null) {
                connectivityReceiver = new ConnectivityReceiver();
            }
            MyApplication.getInstance().setConnectivityListener(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registered for CONNECTIVITY_ACTION; any exception in this block is ignored, which
            // leaves the screen without change notices.
            registerReceiver(connectivityReceiver, intentFilter);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        try {
            if (connectivityReceiver != null) {
                // Each onResume registration is undone here; setting the field to null stops a
                // second unregister of the same receiver.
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
            String message;
            int color;
            // Offline text is red and online text is white.
            if (isConnected) {
                message = getString(R.string.Str_Connected_To_Internet);
                color = getResources().getColor(R.color.white_new);
            } else {
                message = getString(R.string.Str_No_Internet_Connection);
                color = getResources().getColor(R.color.red);
            }
            // Offline builds a new indefinite snackbar, and textViewSnackBar is set alongside it.
            // Online only updates an existing snackbar, so textViewSnackBar is non-null whenever
            // that branch runs, and a reconnect message appears only after a disconnect was shown.
            if (!isConnected) {
                snackbar = Snackbar.make(findViewById(R.id.coordinator), message, Snackbar.LENGTH_INDEFINITE);
                textViewSnackBar = snackbar.getView().findViewById(R.id.snackbar_text);
                textViewSnackBar.setTextColor(color);
                snackbar.show();
            } else {
                if (snackbar != null) {
                    snackbar.setText(message);
                    textViewSnackBar.setTextColor(color);
                    // The snackbar is dismissed about one second later from a separate thread, so
                    // the connected message stays briefly without holding up the caller.
                    Thread t = new Thread() {
                        public void run() {
                            try {
                                sleep(1000);
                                snackbar.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    t.start();
                    // A missing flag reads as the empty string, so unless it holds "true" in any
                    // case the activity is recreated to rebuild its tabs after reconnecting.
                    if (!sharedpreferences.getString("Snag Edit Page Loaded", "").equalsIgnoreCase("true")) {
                        recreate();
                    }
                }

            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Supplies the two edit tabs; getItem builds a new fragment for the requested page and gives
     * it the activity's bundle.
     */
    public class EditSnagPagerAdapter extends FragmentStatePagerAdapter {
        private int TAB_COUNT = 2;
        private Bundle fragmentBundle;

        public EditSnagPagerAdapter(@NonNull FragmentManager fm, Bundle bundle) {
            super(fm);
            // Every fragment gets this same Bundle object as its arguments.
            fragmentBundle = bundle;
        }

        @Nullable
        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    EditSnagFragment1 editSnagFragment1 = new EditSnagFragment1();
                    editSnagFragment1.setArguments(fragmentBundle);
                    return editSnagFragment1;
                case 1:
                    EditSnagFragment2 editSnagFragment2 = new EditSnagFragment2();
                    editSnagFragment2.setArguments(fragmentBundle);
                    return editSnagFragment2;
            }

            // Not reached for valid positions, since getCount returns 2.
            return null;
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.Str_Snag_Details);
                case 1:
                    return getString(R.string.Str_Documents_Files);
                default:
                    // Any other position falls back to the base class title.
                    return super.getPageTitle(position);
            }
        }
    }
}
