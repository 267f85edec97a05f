/*
 * Lists the snag, issue, safety and quality modules that are licensed and opens
 * SnagProjectListActivity for the one tapped. onCreate reads the module configuration saved as
 * JSON in the "mypref" preferences. It filters that data into three parallel lists of names, icons
 * and type ids and passes them to NcrAdapter. A row click clears saved edit-state keys and passes
 * the module kind as the "From" extra. While the activity is resumed, a ConnectivityReceiver is
 * registered and network changes show or clear a snackbar; onPause unregisters it.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.model.Utilities.ModuleConfigurationInfoList;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DefectNcrList extends BaseActivityNavigation implements ConnectivityReceiver.ConnectivityReceiverListener{

    /**
     * Created in onCreate, nulled in onPause and recreated in onResume if null, so every resume
     * registers a receiver.
     */
    ConnectivityReceiver connectivityReceiver;
    /**
     * Snackbar shown for a lost connection, kept so that a later reconnect can update and dismiss
     * it; textViewSnackBar is its message view.
     */
    Snackbar snackbar = null;
    TextView textViewSnackBar = null;
    /**
     * Module type id for each row, in the same order as the names and icons passed to NcrAdapter.
     */
    List<Integer> itemList;
    CommonService commonService;
    public static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    ArrayList<ModuleConfigurationInfoList> moduleConfigurationInfoLists;
    ActionBar actionbar;

    @Override
    public void onBackPressed() {
        // Unlike the dashboard screen, there is no connection check and no task clearing: HomePage
        // is pushed onto the existing task and this activity finishes.
        super.onBackPressed();
        startActivity(new Intent(this, HomePage.class));
        overridePendingTransition(R.anim.exit2, R.anim.enter2);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defect_ncr_list);
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        commonService = new CommonService();
        try {
            connectivityReceiver = new ConnectivityReceiver();
            List<String> nameList = new ArrayList<String>();
            List<Integer> imgIdList = new ArrayList<Integer>();
            itemList = new ArrayList<Integer>();
            Gson gson = new Gson();
            // A missing key gives null JSON, which Gson turns into a null list; the filter is then
            // skipped and the list shows no rows.
            String json = sharedpreferences.getString("moduleConfigurationInfoLists", null);
            Type type = new TypeToken<ArrayList<ModuleConfigurationInfoList>>() {
            }.getType();
            moduleConfigurationInfoLists = gson.fromJson(json, type);
            if (moduleConfigurationInfoLists != null) {
                // Keep only the licensed snag (69), issue (70), safety (78) and quality (79) modules
                for (int i = 0; i < moduleConfigurationInfoLists.size(); i++) {
                    // Example: stored entries [69 licensed, 72, 78 unlicensed, 79 licensed] give
                    // names for 69 and 79, the snag and ic_snag_quality_not_good icons, and
                    // itemList [69, 79]. A name is added only when exactly one of the four
                    // branches below also adds an icon and an id, so the three lists always stay
                    // the same length and index-aligned.
                    if (moduleConfigurationInfoLists.get(i).getObjectTypeId() == 69 ||
                            moduleConfigurationInfoLists.get(i).getObjectTypeId() == 70 ||
                            moduleConfigurationInfoLists.get(i).getObjectTypeId() == 78 ||
                            moduleConfigurationInfoLists.get(i).getObjectTypeId() == 79) {
                        if (moduleConfigurationInfoLists.get(i).getObjectLicenseEnabled() == 1) {
                            nameList.add(moduleConfigurationInfoLists.get(i).getObjectname());
                            if (moduleConfigurationInfoLists.get(i).getObjectTypeId() == 69) {
                                imgIdList.add(R.drawable.snag);
                                itemList.add(moduleConfigurationInfoLists.get(i).getObjectTypeId());
                            }
                            if (moduleConfigurationInfoLists.get(i).getObjectTypeId() == 70) {
                                imgIdList.add(R.drawable.ic_issue_snag);
                                itemList.add(moduleConfigurationInfoLists.get(i).getObjectTypeId());
                            }
                            if (moduleConfigurationInfoLists.get(i).getObjectTypeId() == 78) {
                                imgIdList.add(R.drawable.ic_snag_safety_shield);
                                itemList.add(moduleConfigurationInfoLists.get(i).getObjectTypeId());
                            }
                            if (moduleConfigurationInfoLists.get(i).getObjectTypeId() == 79) {
                                imgIdList.add(R.drawable.ic_snag_quality_not_good);
                                itemList.add(moduleConfigurationInfoLists.get(i).getObjectTypeId());
                            }
                        }
                    }
                }
            }
            RecyclerView ncr_recycler_view = (RecyclerView) findViewById(R.id.ncr_recycler_view);
            ncr_recycler_view.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
            ncr_recycler_view.setLayoutManager(layoutManager);
            // These casts hold because both lists were created as ArrayList above; an exception
            // thrown before this line is printed and leaves the list without an adapter.
            ncr_recycler_view.setAdapter(new NcrAdapter((ArrayList<String>) nameList, (ArrayList<Integer>) imgIdList, itemList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders one row per licensed module from three parallel lists that share index order.
     */
    public class NcrAdapter extends RecyclerView.Adapter<NcrAdapter.ViewHolder> {

        ArrayList<String> nameList;
        ArrayList<Integer> imgIdList;
        List<Integer> itemList;

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img;
            TextView tv_name;
            RelativeLayout relative_ncr;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                img = (ImageView) itemView.findViewById(R.id.img);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                relative_ncr = (RelativeLayout) itemView.findViewById(R.id.relative_ncr);
            }
        }

        public NcrAdapter(ArrayList<String> nameList, ArrayList<Integer> imgIdList, List<Integer> itemList) {
            this.nameList = nameList;
            this.imgIdList = imgIdList;
            this.itemList = itemList;
        }

        @NonNull
        @Override
        public NcrAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ncr_row, viewGroup, false);
            return new NcrAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull NcrAdapter.ViewHolder viewHolder, final int i) {
            try {
                // The same index i reads the icon, the name and, on click, the type id, which
                // relies on the lists staying aligned.
                viewHolder.img.setImageResource(imgIdList.get(i));
                viewHolder.tv_name.setText(nameList.get(i));
                // The listener captures the bound index i; this works because the lists are not
                // changed after the adapter is built.
                viewHolder.relative_ncr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pd.show();
                        // The edit flags shared by all four modules are removed here, then each
                        // branch removes its own module's keys; nothing is written until apply
                        // below.
                        editor = sharedpreferences.edit();
                        editor.remove("defectNcrEditPageStatus");
                        editor.remove("IssueDefectAndNcrDocumentDetailsEditEnabled");
                        editor.remove("SnagDefectAndNcrDocumentDetailsEditEnabled");
                        editor.remove("NcrDefectAndNcrDocumentDetailsEditEnabled");
                        Intent intent = new Intent(DefectNcrList.this, SnagProjectListActivity.class);
                        // Type ids map to the "From" label: 69 is the snag list, 70 the issue
                        // list, 78 safety non-conformance and 79 quality non-conformance. Both
                        // non-conformance kinds clear the same "Ncr Edit Page Loaded" key.
                        if (itemList.get(i) == 69) {
                            intent.putExtra("From", getString(R.string.Str_Snag_List));
                            editor.remove("Snag Edit Page Loaded");
                            editor.remove("isSnagNumLoaded");
                        }
                        if (itemList.get(i) == 79) {
                            intent.putExtra("From", getString(R.string.Str_Quality_Non_Conformance));
                            editor.remove("Ncr Edit Page Loaded");
                            editor.remove("isSnagNumLoaded");
                        }
                        if (itemList.get(i) == 78) {
                            intent.putExtra("From", getString(R.string.Str_Safety_Non_Conformance));
                            editor.remove("Ncr Edit Page Loaded");
                            editor.remove("isSnagNumLoaded");
                        }
                        if (itemList.get(i) == 70) {
                            intent.putExtra("From", getString(R.string.Str_Issue_List));
                            editor.remove("Issue Edit Page Loaded");
                            editor.remove("isSnagNumLoaded");
                        }
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the launched activity already sees the removals.
                        editor.apply();
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        // Finishing means this list is not kept behind the launched screen.
                        finish();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // nameList sets the row count; icons and ids are read at the same positions.
            return nameList.size();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Sets this activity as the listener on MyApplication; onNetworkConnectionChanged is
            // the ConnectivityReceiverListener callback it implements.
            MyApplication.getInstance().setConnectivityListener(this);
            IntentFilter intentFilter = new IntentFilter();
            // Registration listens for CONNECTIVITY_ACTION broadcasts; it happens on every resume
            // and is undone in onPause, which keeps the two calls paired.
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            if (connectivityReceiver == null) {
                connectivityReceiver = new ConnectivityReceiver();
            }
            // Any failure here is swallowed without logging, and the screen then gets no network
            // updates.
            registerReceiver(connectivityReceiver, intentFilter);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        try {
            if (connectivityReceiver != null) {
                // Nulling the field after unregistering makes a repeated pause skip
                // unregisterReceiver, which throws for a receiver that is not registered.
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

    /**
     * Only a disconnect creates a snackbar, which is indefinite and has red text. A reconnect
     * reuses the snackbar already shown: it switches the text to the connected message in white
     * and dismisses it after one second. If no snackbar was shown, a reconnect does nothing.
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
                snackbar = Snackbar
                        .make(findViewById(R.id.defect_ncr_relative), message, Snackbar.LENGTH_INDEFINITE);
                View sbView = snackbar.getView();

                textViewSnackBar = (TextView) sbView.findViewById(R.id.snackbar_text);
                textViewSnackBar.setTextColor(color);
                snackbar.show();
            } else {
                if (snackbar != null) {
                    snackbar.setText(message);
                    textViewSnackBar.setTextColor(color);

                    // Dismiss the snackbar one second after the connection is back
                    final Snackbar shownSnackbar = snackbar;
                    // The local copy pins which snackbar gets dismissed, so a new snackbar created
                    // by a disconnect within that second is not the one closed.
                    Thread t = new Thread() {

                        @Override
                        public void run() {
                            try {
                                // The one-second wait runs on this worker thread so the UI thread
                                // is not blocked.
                                sleep(1 * 1000);
                                shownSnackbar.dismiss();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    };
                    t.start();
                }
            }
        } catch (Exception e) {

            Log.d("e", e.toString());

        }
    }
}
