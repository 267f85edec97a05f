/*
 * Shows the logged-in user's projects as progress cards. On start it reads a cached search-result
 * list from SharedPreferences, dropping it and the cached project details when the stored login
 * differs from the current one. Without a cache it asks DocumentAddPresenter for search objects.
 * That callback joins their ORDER_ID values into a comma list for DashBoardPresenter, whose
 * success callback fills the RecyclerView and caches the details as JSON. The floating button
 * forwards the live or cached details to SearchDashboardActivity, and a connectivity receiver
 * registered between onResume and onPause shows a snackbar and retries loading when the network
 * returns.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.model.DashBoard.DashboardResponse;
import com.app.wrench.smartprojectBeta2.model.DashBoard.ProjectRadarDetail;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchResultObjectInfo;
import com.app.wrench.smartprojectBeta2.presenter.DashBoardPresenter;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.view.DashBoardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the view for both presenters, receiving their success and error callbacks, and as
 * the connectivity listener. The sharedpreferences and editor fields it uses are inherited.
 */
public class DashBoard extends BaseActivityNavigation implements DashBoardView, ConnectivityReceiver.ConnectivityReceiverListener {
    RecyclerView recyclerView;
    DashboardAdapter adapter;
    TransparentProgressDialog pd;
    ActionBar actionbar;
    FloatingActionButton fab;
    /**
     * Latest server results; empty until generateDataList replaces it, and the button uses that
     * emptiness to choose between live and cached data.
     */
    ArrayList<ProjectRadarDetail> radarDetails;
    /**
     * Built only by loadFilterList from the cached rows matched against cached project details.
     */
    ArrayList<ProjectRadarDetail> radarDetails4;
    Snackbar snackbar = null;
    /**
     * Each inner list is one search row; position 6 of a row is read as its ORDER_ID property.
     */
    ArrayList<List<SearchResultObjectInfo>> filterList;
    DocumentAddPresenter documentAddPresenter;
    DashBoardPresenter dashBoardPresenter;
    public static final String mypreference = "mypref";
    /**
     * Starts empty and gains ",value" per ORDER_ID found, e.g. ",12,15", so callers strip the
     * first character to send "12,15".
     */
    String order_id = "";
    RelativeLayout rl_dashboard;
    CommonService commonService;
    String Str_User, compare_login_name;
    /**
     * One receiver instance, so the same object can be registered in onResume and unregistered in
     * onPause.
     */
    ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();

    /**
     * Leaving needs a connection; otherwise a toast is shown and the screen stays.
     */
    @Override
    public void onBackPressed() {
        if(!commonService.checkConnection()){
            commonService.showToast(getString(R.string.Str_No_Internet_Connection), this);
        }else {
            super.onBackPressed();
            // Goes explicitly to HomePage with the reverse animation pair, then finishes so this
            // screen is not kept on the back stack.
            Intent returnIntent = new Intent(this, HomePage.class);
            startActivity(returnIntent);
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        commonService = new CommonService();
        rl_dashboard = findViewById(R.id.rl_dashboard);
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        pd = new TransparentProgressDialog(DashBoard.this);
        fab = findViewById(R.id.fab);
        documentAddPresenter = new DocumentAddPresenter(this);
        dashBoardPresenter = new DashBoardPresenter(this);
        // Str_User may be null when no login is stored; equalsIgnoreCase(null) returns false, so
        // the cache is then cleared too.
        Str_User = sharedpreferences.getString("Login", null);
        compare_login_name = sharedpreferences.getString("key_login_name_check_dashboard", "");
        // A different user than the one the cache was saved for must not see the previous user's
        // projects, so both cached lists are removed before reading.
        if (!(compare_login_name.equalsIgnoreCase(Str_User))) {
            editor = sharedpreferences.edit();
            editor.remove("filterList");
            editor.remove("dashboard_resp_radarDetail");
            // commit writes synchronously, so the getArrayList call just below already sees the
            // removal.
            editor.commit();
        }
        // Gson returns null for a missing key, which is how "no cache" is detected below.
        filterList = getArrayList("filterList");
        if (filterList != null) {
            for (int i = 0; i < filterList.size(); i++) {
                // Every cached row must have at least seven entries, or get(6) throws.
                if (filterList.get(i).get(6).getPropertyName().equalsIgnoreCase("ORDER_ID")) {
                    String order = filterList.get(i).get(6).getPropertyValue();
                    order_id = order_id + "," + order;
                }
            }
        }
        // No cache means the data must come from the server, starting with the search-object
        // request.
        if (filterList == null) {
            dashboardApi();
        } else {
            if (compare_login_name.equalsIgnoreCase(Str_User)) {
                // An empty cache shows a centred placeholder image and text instead of calling the
                // server.
                if (filterList.size() == 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout layout = new LinearLayout(DashBoard.this);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                    // The same id 10002 is given to every placeholder layout built in this class.
                    layout.setId(10002);
                    ImageView iv = new ImageView(DashBoard.this);
                    TextView tv = new TextView(DashBoard.this);
                    tv.setText(R.string.Str_No_data_found_New);
                    tv.setTextSize(20);
                    tv.setTypeface(Typeface.SANS_SERIF);
                    tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    iv.setImageResource(R.drawable.no_data_found);
                    layout.addView(iv, params);
                    layout.addView(tv, params);
                    params.setMargins(0, 40, 0, 40);
                    rl_dashboard.addView(layout, params);
                }else if(order_id!=null && !order_id.equalsIgnoreCase("")) {
                        pd.show();
                        dashBoardPresenter.getDashboard(order_id.substring(1));
                }else if(order_id!=null){
                        pd.show();
                        dashBoardPresenter.getDashboard(order_id);
                }
            }
        }
        // Reset here so the button sees no live data until a dashboard response arrives.
        radarDetails = new ArrayList<>();
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if(!commonService.checkConnection()){
                    commonService.showToast("No Internet Connection", DashBoard.this);
                }else {
                    // With no live results the button falls back to the cached details, which may
                    // be null if no dashboard response was ever saved.
                    if(radarDetails.isEmpty()) {
                        if (filterList != null) {
                            Intent in = new Intent(DashBoard.this, SearchDashboardActivity.class);
                            in.putExtra("mylist", getRadarArrayList("dashboard_resp_radarDetail"));
                            startActivity(in);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                            finish();
                        } else {
                            if (!commonService.checkConnection()) {
                                commonService.showToast(getString(R.string.Str_No_Internet_Connection), DashBoard.this);
                            } else {
                                // Reached only when there is neither a cache nor live data, so
                                // there is nothing to pass on.
                                Toast.makeText(getApplicationContext(), "No projects to add", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    else{
                        // Live results are passed directly, and the dashboard is finished after
                        // the next screen starts.
                        Intent in = new Intent(DashBoard.this, SearchDashboardActivity.class);
                        in.putExtra("mylist", radarDetails);
                        startActivity(in);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Routes ConnectivityReceiver events to onNetworkConnectionChanged while this screen is
        // visible.
        MyApplication.getInstance().setConnectivityListener(this);// register connection status listener
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered while the screen is in the foreground; onPause unregisters it.
        registerReceiver(connectivityReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * Callback will be called when there is change
     * in network connectivity
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    // Showing the status in Snackbar

    private void showSnack(boolean isConnected) {
        String message;
        int color;
        if (isConnected) {
            message = "Connected to Internet.";
            color = Color.WHITE;
        } else {
            message = "No internet connection.";
            color = Color.RED;
        }
        if(!isConnected){
            // The snackbar is anchored to the floating button's view and kept in a field so a
            // later connected event can reach it.
            snackbar= Snackbar.make(findViewById(R.id.fab), message, Snackbar.LENGTH_INDEFINITE);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(color);
            snackbar.show();
        } else{
            // dismiss the snack bar if connected
            if (snackbar!=null) {
                snackbar.setText(message);
                Thread t = new Thread() {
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
                t.start();

                // Reloads only when nothing has been displayed yet (no adapter, or an adapter
                // built on a null list) and there is no cached list. With a cache, data was
                // already loaded from preferences.
                if(adapter==null){
                    if (filterList == null) {
                        dashboardApi();
                    }
                }else {
                    if (adapter.responseArrayList == null) {
                        if (filterList == null) {
                            dashboardApi();
                        }
                    }
                }
            }
        }

    }

    /**
     * True only when an active network exists and reports itself connected or connecting; a
     * missing active network gives false.
     */
    private boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
    }

    /**
     * Keeps the cached project details whose project id matches a cached row's position-6 value,
     * copying project number, id, description and both progress values into new objects. For
     * example, value "42" matches projectId 42 because the id is compared as "" + 42.
     */
    private void loadFilterList(ArrayList<List<SearchResultObjectInfo>> filterList) {

        SearchObjectResponse sr = new SearchObjectResponse();
        sr.setObjectSearchResults(filterList);
        ArrayList<SearchObjectResponse> arr_cata_id = new ArrayList<SearchObjectResponse>();
        // arr_cata_id holds the same response object once per row, so its size simply equals the
        // row count and i indexes the rows.
        for (int i = 0; i < filterList.size(); i++) {
            arr_cata_id.add(sr);
        }
        // Reads the cached details; the nested loop expects this cache to exist, because a null
        // list throws on size().
        ArrayList<ProjectRadarDetail> arrayList2 = getRadarArrayList("dashboard_resp_radarDetail");
        radarDetails4 = new ArrayList<ProjectRadarDetail>();
        for (int i = 0; i < arr_cata_id.size(); i++) {
            for (int j = 0; j < arrayList2.size(); j++) {
                if (sr.getObjectSearchResults().get(i).get(6).getPropertyValue().equals("" + arrayList2.get(j).getProjectId())) {
                    ProjectRadarDetail responseModelData1 = new ProjectRadarDetail();
                    responseModelData1.setProjectNo(arrayList2.get(j).getProjectNo());
                    responseModelData1.setProjectId(arrayList2.get(j).getProjectId());
                    responseModelData1.setProjectDescription(arrayList2.get(j).getProjectDescription());
                    responseModelData1.setPlannedProgress(arrayList2.get(j).getPlannedProgress());
                    responseModelData1.setActualProgress((arrayList2.get(j).getActualProgress()));
                    radarDetails4.add(responseModelData1);
                }
            }
        }
        // The progress dialog is dismissed before the list is bound, whether or not anything
        // matched.
        pd.dismiss();

        // No matching project shows the placeholder, while an adapter over the empty list is still
        // attached below.
        if (radarDetails4.size() == 0) {

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout layout = new LinearLayout(DashBoard.this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setId(10002);
            ImageView iv = new ImageView(DashBoard.this);
            TextView tv = new TextView(DashBoard.this);
            tv.setText(R.string.Str_No_data_found_New);
            tv.setTextSize(20);
            tv.setTypeface(Typeface.SANS_SERIF);
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            iv.setImageResource(R.drawable.no_data_found);
            layout.addView(iv, params);
            layout.addView(tv, params);
            params.setMargins(0, 40, 0, 40);
            rl_dashboard.addView(layout, params);
        }


        recyclerView = findViewById(R.id.card_recycler_view);
        adapter = new DashboardAdapter(DashBoard.this, radarDetails4);
        adapter.notifyDataSetChanged();
        LinearLayoutManager llm = new LinearLayoutManager(DashBoard.this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Checks the connection first so no progress dialog is left showing for a request that is
     * never sent; the result arrives in searchObjectValueResponse or searchObjectValueError.
     */
    public void dashboardApi() {
        if (!commonService.checkConnection()) {
            commonService.showToast(getString(R.string.Str_No_Internet_Connection), DashBoard.this);
        } else {
            pd.show();
            documentAddPresenter.getSearchObjectPre();
        }
    }

    /**
     * An empty project list shows the placeholder; otherwise the list is bound and cached. The
     * progress dialog is dismissed in both cases.
     */
    @Override
    public void dashBoardSuccess(DashboardResponse response) {
        if(response.getProjectRadarDetails().size()==0){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout layout = new LinearLayout(DashBoard.this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setId(10002);
            ImageView iv = new ImageView(DashBoard.this);
            TextView tv = new TextView(DashBoard.this);
            tv.setText(R.string.Str_No_data_found_New);
            tv.setTextSize(20);
            tv.setTypeface(Typeface.SANS_SERIF);
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            iv.setImageResource(R.drawable.no_data_found);
            layout.addView(iv, params);
            layout.addView(tv, params);
            params.setMargins(0, 40, 0, 40);
            rl_dashboard.addView(layout, params);
        }else{
            generateDataList(response);
        }
        pd.dismiss();
    }

    @Override
    public void dashBoardError(String Error) {
        // Only hides the progress dialog; the error text is not shown.
        pd.dismiss();
    }

    /**
     * Second step of the server load: collects each result's ORDER_ID value into order_id, then
     * requests the dashboard for that comma-separated list.
     */
    @Override
    public void searchObjectValueResponse(SearchObjectResponse response) {
        for (int i = 0; i < response.getObjectSearchResults().size(); i++) {
            if (response.getObjectSearchResults().get(i).get(6).getPropertyName().equalsIgnoreCase("ORDER_ID")) {
                String order = response.getObjectSearchResults().get(i).get(6).getPropertyValue();
                order_id = order_id + "," + order;
            }
        }
        // Same leading-comma strip as in onCreate: ",7,9" is sent as "7,9".
        if(order_id!=null && !order_id.equalsIgnoreCase("")) {
            pd.show();
            dashBoardPresenter.getDashboard(order_id.substring(1));
        } else if(order_id!=null){
            pd.show();
            dashBoardPresenter.getDashboard(order_id);
        }
    }

    @Override
    public void searchObjectValueError(String Error) {
        pd.dismiss();
    }

    /**
     * Copies the response list into radarDetails so the button has live data, and saves it under
     * the key that the button and loadFilterList read back.
     */
    private void generateDataList(DashboardResponse body) {
        radarDetails = new ArrayList<>(body.getProjectRadarDetails());
        saveRadarArrayList(radarDetails, "dashboard_resp_radarDetail");
        recyclerView = findViewById(R.id.card_recycler_view);
        adapter = new DashboardAdapter(DashBoard.this, radarDetails);
        adapter.notifyDataSetChanged();
        LinearLayoutManager llm = new LinearLayoutManager(DashBoard.this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stores the list as one JSON string; apply writes in the background, unlike the commit used
     * in onCreate.
     */
    private void saveRadarArrayList(ArrayList<ProjectRadarDetail> radarDetail_Array, String key) {
        SharedPreferences.Editor mEditor = sharedpreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(radarDetail_Array);
        mEditor.putString(key, json);
        mEditor.apply();
    }

    /**
     * The TypeToken keeps the generic element type so Gson rebuilds ProjectRadarDetail objects. It
     * returns null when the key is absent.
     */
    public ArrayList<ProjectRadarDetail> getRadarArrayList(String key) {
        Gson gson = new Gson();
        String json = sharedpreferences.getString(key, null);
        Type type = new TypeToken<ArrayList<ProjectRadarDetail>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Same pattern as getRadarArrayList, for the nested list of search rows.
     */
    public ArrayList<List<SearchResultObjectInfo>> getArrayList(String key) {
        Gson gson = new Gson();
        String json = sharedpreferences.getString(key, null);
        Type type = new TypeToken<ArrayList<List<SearchResultObjectInfo>>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Inner class so that row clicks can call the activity's overridePendingTransition and finish.
     * getItemCount expects a non-null list.
     */
    public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewHolder> {

        ArrayList<ProjectRadarDetail> responseArrayList;
        Context context;

        public DashboardAdapter(Context context, ArrayList<ProjectRadarDetail> responseArrayList) {
            this.context = context;
            this.responseArrayList = responseArrayList;
        }

        @Override
        public DashboardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dash_row, parent, false);
            return new DashboardAdapter.ViewHolder(itemView);
        }

        /**
         * A progress value that prints as "null" is shown as 0%. Any other value is parsed and
         * truncated, e.g. 57.8 shows "57 %" and sets the bar to 57.
         */
        @Override
        public void onBindViewHolder(final DashboardAdapter.ViewHolder holder, final int position) {
            // Prefixing with "" turns the project number into text, so setText never gets an int
            // that would be read as a resource id.
            holder.prjct_id.setText("" + responseArrayList.get(position).getProjectNo());
            holder.prjct_desc.setText(responseArrayList.get(position).getProjectDescription());

            String plan_progress = String.valueOf(responseArrayList.get(position).getPlannedProgress());
            if (plan_progress.equalsIgnoreCase("null") || plan_progress.equals("null")) {
                holder.planed_prgress_tv.setText("0" + " %");
                holder.progressBar_planned.setProgress( 0);
            } else {
                double v = Double.parseDouble(plan_progress);
                holder.planed_prgress_tv.setText((int) v + " %");
                holder.progressBar_planned.setProgress ((int) v);
            }
            // Handled exactly like planned progress: missing becomes 0, otherwise the value is
            // truncated toward zero.
            String actual_progress = String.valueOf(responseArrayList.get(position).getActualProgress());
            if(actual_progress.equalsIgnoreCase("null") || actual_progress.equals("null")){
                holder.actual_prgress_tv.setText("0"+" %");
                holder.progressBar_actual.setProgress( 0);
            }
            else{
                double v1 = Double.parseDouble(actual_progress);
                holder.actual_prgress_tv.setText((int) v1+" %");
                holder.progressBar_actual.setProgress( (int) v1);
            }
        }

        @Override
        public int getItemCount() {
            return responseArrayList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener {

            private TextView prjct_id, prjct_desc, planed_prgress_tv, actual_prgress_tv;
            ProgressBar progressBar_planned, progressBar_actual;

            public ViewHolder(View itemView) {
                super(itemView);
                prjct_id = itemView.findViewById(R.id.prjct_id);
                prjct_desc = itemView.findViewById(R.id.prjct_desc);
                planed_prgress_tv = itemView.findViewById(R.id.planed_prgress_tv);
                actual_prgress_tv = itemView.findViewById(R.id.actual_prgress_tv);
                progressBar_planned = itemView.findViewById(R.id.progressBar_planned);
                progressBar_actual = itemView.findViewById(R.id.progressBar_actual);
                itemView.setOnClickListener(this);
            }

            /**
             * Opens GraphActivity with the tapped project's id and number, then finishes the
             * dashboard so going back does not return to it.
             */
            @Override
            public void onClick(View view) {
                int pos = getAdapterPosition();
                Intent in = new Intent(view.getContext(), GraphActivity.class);
                in.putExtra("project_id", responseArrayList.get(pos).getProjectId());
                in.putExtra("project_no", responseArrayList.get(pos).getProjectNo());
                context.startActivity(in);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            }
        }

    }
}
