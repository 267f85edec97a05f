/*
 * Shows a searchable list of projects and, when one is tapped, opens the snag, issue, safety
 * non-conformance or quality non-conformance status screen chosen by the "From" extra, passing
 * along the project's id, number and description. On create, the activity asks
 * DocumentAddPresenter whether project security is enabled. That answer sets the "my projects"
 * checkbox and calls SnagProjectListPresenter for the list, which comes back through
 * snagProjectListViewResponse and builds a new SnagAdapter. The checkbox state is kept in shared
 * preferences under "myProjCheckd" and decides which positions of each result row hold the order
 * number, description and id. A connectivity receiver, registered in onResume and removed in
 * onPause, shows an offline snackbar and restarts the screen once the connection returns after
 * that notice.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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

import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchResultObjectInfo;
import com.app.wrench.smartprojectBeta2.model.Utilities.EnableProjectSecurityResponse;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.presenter.SnagProjectListPresenter;
import com.app.wrench.smartprojectBeta2.view.SnagProjectListView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class SnagProjectListActivity extends BaseActivityNavigation implements
        SnagProjectListView, ConnectivityReceiver.ConnectivityReceiverListener{
    RecyclerView recyclerView;
    ConnectivityReceiver connectivityReceiver;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Latest rows from the server, copied into a fresh list for each response; each row is a list
     * of property name/value entries read by position.
     */
    ArrayList<List<SearchResultObjectInfo>> results;
    /**
     * Shown before each network request and dismissed in the response and error callbacks and in
     * onDestroy.
     */
    TransparentProgressDialog pd;
    SnagAdapter snagAdapter;
    CheckBox myProjectCheckBox;
    TextView projects_tv;
    CommonService commonService;
    SearchView searchview;
    SnagProjectListPresenter snagProjectListPresenter;
    DocumentAddPresenter documentAddPresenter;
    Snackbar snackbar = null;
    RelativeLayout rl_search;
    ActionBar actionbar;
    LinearLayout ln_project_list_main;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    public static final String mypreference = "mypref";
    /**
     * Holds "true" or "false" from the "myProjCheckd" preference. The checkbox handler writes only
     * the preference, so this field changes when a new SnagAdapter is constructed, which keeps the
     * row positions in step with the data the adapter holds.
     */
    String checked_or_not;
    String default_checked_val="true";
    /**
     * First nine characters of the tapped project's number. It keeps its old value when a tapped
     * row has no usable number.
     */
    String pjct_num_trim;
    LinearLayout ln_nodata;
    /**
     * Set only when the intent carries extras; a row tap compares it against four string resources
     * to pick the next screen.
     */
    String from;
    Bundle bundle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snag_project_list);
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        commonService = new CommonService();
        pd = new TransparentProgressDialog(SnagProjectListActivity.this);
        pd.dismiss();
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        connectivityReceiver = new ConnectivityReceiver();
        snagProjectListPresenter=new SnagProjectListPresenter(SnagProjectListActivity.this);
        documentAddPresenter=new DocumentAddPresenter(SnagProjectListActivity.this);
        // The list is not fetched here: the security response calls callPresenter. Offline,
        // neither request is made and the list stays empty until the screen restarts.
        if(commonService.checkConnection())
        {
            pd.show();
            documentAddPresenter.getEnabledProjectSecurity();
        }
      initViews();


        editor = sharedpreferences.edit();
        editor.putString("myProjCheckd","true");
        editor.apply();

        checked_or_not=sharedpreferences.getString("myProjCheckd",default_checked_val);


    }
    /**
     * Clears and collapses the search first so the adapter built from the coming response does not
     * open with stale filter text, then empties the list before the new request.
     */
    private void callPresenter() {
        searchview.setQuery("",false);
        searchview.setIconified(true);
        recyclerView.removeAllViewsInLayout();

        if(commonService.checkConnection()) {
            pd.show();
            snagProjectListPresenter.getSnagObjectPre();
        }
    }

    private void initViews() {
        ln_project_list_main=(LinearLayout)findViewById(R.id.ln_project_list_main);
        rl_search=(RelativeLayout)findViewById(R.id.rl_search);
        projects_tv=(TextView)findViewById(R.id.projects_tv);
        searchview=(SearchView) findViewById(R.id.search);
        myProjectCheckBox=(CheckBox)findViewById(R.id.myProjectCheckBox);
        ln_nodata=(LinearLayout)findViewById(R.id.ln_nodata);

        // Each tap stores the new state and refetches. The row positions switch only when the
        // response builds a new adapter, which re-reads the preference.
        myProjectCheckBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if(((CheckBox)view).isChecked()){
                editor = sharedpreferences.edit();
                editor.putString("myProjCheckd","true");
                editor.apply();
                    callPresenter();

                } else {
                    editor = sharedpreferences.edit();
                    editor.putString("myProjCheckd","false");
                    editor.apply();

                    callPresenter();


                }

            }
        });


        bundle = getIntent().getExtras();

        if (bundle != null) {
            from = bundle.getString("From", "");

        }

        // Tapping anywhere on the search row expands the SearchView, not only its icon.
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                searchview.setIconified(false);

            }
        });

        searchview.setQueryHint("Search...");
        // The close button both clears the text and collapses the view, so the filter returns to
        // the full list.
        searchview.findViewById(R.id.search_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setQuery("", false);
                searchview.setIconified(true);



            }
        });



        // These two listeners hide the "projects" title while the search field is open and show it
        // again on close, so the two don't share the row.
        searchview.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                projects_tv.setVisibility(View.VISIBLE);
                return false;
            }
        });

        searchview.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                projects_tv.setVisibility(View.GONE);
            }
        });

        recyclerView = (RecyclerView)findViewById(R.id.card_recycler_view_snag);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Keeps the full list in responseArrayList and the rows shown in mFilteredList. Both start as
     * the same list object, and only the filter replaces mFilteredList. Positions, clicks and
     * binding all index mFilteredList.
     */
    public class SnagAdapter extends RecyclerView.Adapter<SnagAdapter.ViewHolder> implements Filterable {
        private ArrayList<List<SearchResultObjectInfo>> responseArrayList;
        private ArrayList<List<SearchResultObjectInfo>> mFilteredList;
         /**
          * Filled on each tap and kept across taps. If a property name check fails, the value from
          * the previous tap stays.
          */
         String order_id,project_number,project_description;

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView prjct_id_snag;
            TextView prjct_desc_snag;

            public ViewHolder( View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                prjct_id_snag = (TextView) itemView.findViewById(R.id.prjct_id_snag);
                prjct_desc_snag = (TextView) itemView.findViewById(R.id.prjct_desc_snag);

            }

            @Override
            public void onClick(View view) {
                // Position in the filtered list, so a tap during a search picks the row the user
                // sees.
                int pos=getAdapterPosition();

                // Unchecked rows carry ORDER_ID at 6, ORDER_NO at 2 and ORDER_DESCRIPTION at 3;
                // "my projects" rows carry them at 4, 5 and 6. Each value is taken only when the
                // property name confirms the position.
                if(checked_or_not.equalsIgnoreCase("false")){
                    if ((mFilteredList.get(pos).get(6)).getPropertyName().equalsIgnoreCase("ORDER_ID")) {
                         order_id = (mFilteredList.get(pos).get(6)).getPropertyValue();
                    }

                    if ((mFilteredList.get(pos).get(2)).getPropertyName().equalsIgnoreCase("ORDER_NO")) {
                        project_number = (mFilteredList.get(pos).get(2)).getPropertyValue();

                    }

                    if ((mFilteredList.get(pos).get(3)).getPropertyName().equalsIgnoreCase("ORDER_DESCRIPTION")) {
                        project_description = (mFilteredList.get(pos).get(3)).getPropertyValue();

                    }




                } else   if(checked_or_not.equalsIgnoreCase("true")){
                    if ((mFilteredList.get(pos).get(4)).getPropertyName().equalsIgnoreCase("ORDER_ID")) {
                         order_id = (mFilteredList.get(pos).get(4)).getPropertyValue();
                    }

                    if ((mFilteredList.get(pos).get(5)).getPropertyName().equalsIgnoreCase("ORDER_NO")) {
                         project_number = (mFilteredList.get(pos).get(5)).getPropertyValue();

                    }

                    if ((mFilteredList.get(pos).get(6)).getPropertyName().equalsIgnoreCase("ORDER_DESCRIPTION")) {
                         project_description = (mFilteredList.get(pos).get(6)).getPropertyValue();

                    }

                }


                if (commonService.checkConnection()) {

                    // The number is cut to nine characters. For example, "ABCDEFGHIJKL" (12
                    // characters) becomes "ABCDEFGHI", and "AB12" stays "AB12". A null or empty
                    // number leaves the previous trim in place.
                    if (project_number != null && !project_number.equalsIgnoreCase(""))
                    {
                        if (project_number.length() > 9)
                        {
                            pjct_num_trim = project_number.substring(0, 9);
                        } else {
                            pjct_num_trim = project_number;
                        }
                    }

                    // Written on every connected tap, even when the trim above was skipped, so the
                    // stored value can belong to an earlier project.
                    editor = sharedpreferences.edit();
                    editor.putString("project_number_shrd", pjct_num_trim);
                    editor.apply();


                    // Each of the four branches opens its status screen with the same three extras
                    // and then finishes this activity. If "From" matches none of them, only the
                    // preference write above happens. The dialog shown here is dismissed in
                    // onDestroy.
                    if(from.equalsIgnoreCase(getString(R.string.Str_Snag_List))){
                        pd.show();
                        Intent intent = new Intent(view.getContext(), SnagStatusCountActivity.class);
                        intent.putExtra("order_id", order_id);
                        intent.putExtra("project_number", project_number);
                        intent.putExtra("project_description", project_description);
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        finish();
                    }

                    if(from.equalsIgnoreCase(getString(R.string.Str_Issue_List))){
                        pd.show();
                        Intent intent = new Intent(view.getContext(), IssueStatusCountActivity.class);
                        intent.putExtra("order_id", order_id);
                        intent.putExtra("project_number", project_number);
                        intent.putExtra("project_description", project_description);
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        finish();
                    }

                    // The two non-conformance branches open the same screen and differ only in
                    // "ncr_type" ("safety" or "quality") and "property_value" ("1" or "2").
                    if(from.equalsIgnoreCase(getString(R.string.Str_Safety_Non_Conformance))){
                        pd.show();
                        editor = sharedpreferences.edit();
                        editor.putString("ncr_type", "safety");
                        editor.apply();
                        Intent intent = new Intent(view.getContext(),
                                NcrStatusCountActivity.class);
                        intent.putExtra("order_id", order_id);
                        intent.putExtra("project_number", project_number);
                        intent.putExtra("project_description", project_description);
                        intent.putExtra("property_value", "1");
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        finish();
                    }

                    if(from.equalsIgnoreCase(getString(R.string.Str_Quality_Non_Conformance))){
                        pd.show();
                        editor = sharedpreferences.edit();
                        editor.putString("ncr_type", "quality");
                        editor.apply();
                        Intent intent = new Intent(view.getContext(),
                                NcrStatusCountActivity.class);
                        intent.putExtra("order_id", order_id);
                        intent.putExtra("project_number", project_number);
                        intent.putExtra("project_description", project_description);
                        intent.putExtra("property_value", "2");
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        finish();
                    }


                }

            }
        }

        /**
         * Re-reads the preference so each new adapter binds, clicks and filters with the positions
         * that match the data it was given.
         */
        public SnagAdapter(ArrayList<List<SearchResultObjectInfo>>  responseArrayList){
            this.responseArrayList = responseArrayList;
            this.mFilteredList = responseArrayList;
            checked_or_not=sharedpreferences.getString("myProjCheckd",default_checked_val);

        }

        @Override
        public SnagAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.snag_projectlist_row, viewGroup, false);
            return new SnagAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SnagAdapter.ViewHolder viewHolder, int i) {

            // Property positions in a result row differ between the full list and the "my projects" list
            if(checked_or_not.equalsIgnoreCase("false")){

                // In unchecked rows, the number is at position 2 and the description at 3. The
                // text is set only when the property name confirms that position.
                if((mFilteredList.get(i).get(2)).getPropertyName().equalsIgnoreCase("ORDER_NO")) {
                    viewHolder.prjct_id_snag.setText((mFilteredList.get(i).get(2)).getPropertyValue());
                }

                if((mFilteredList.get(i).get(3)).getPropertyName().equalsIgnoreCase("ORDER_DESCRIPTION")) {
                    viewHolder.prjct_desc_snag.setText((mFilteredList.get(i).get(3)).getPropertyValue());
                }



            } else   if(checked_or_not.equalsIgnoreCase("true")){
                // In "my projects" rows, the number is at 5 and the description at 6, matching the
                // click handler and the filter.
                if((mFilteredList.get(i).get(5)).getPropertyName().equalsIgnoreCase("ORDER_NO")) {
                    viewHolder.prjct_id_snag.setText((mFilteredList.get(i).get(5)).getPropertyValue());
                }

                if((mFilteredList.get(i).get(6)).getPropertyName().equalsIgnoreCase("ORDER_DESCRIPTION")) {
                    viewHolder.prjct_desc_snag.setText((mFilteredList.get(i).get(6)).getPropertyValue());
                }

            }


        }

        @Override
        public int getItemCount() {
            return mFilteredList.size();
        }

        /**
         * Created once on first use and reused, so every keystroke goes through the same Filter
         * instance.
         */
        private Filter mFilter;

        @Override
        public Filter getFilter() {
            if (mFilter == null) mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // Runs off the main thread. An empty query returns the full list, so clearing
                    // the search restores every row.
                    String charString = charSequence.toString();
                    ArrayList<List<SearchResultObjectInfo>> filtered;
                    if (charString.isEmpty()) {

                        filtered = responseArrayList;
                    } else {

                        ArrayList<List<SearchResultObjectInfo>>  filteredList = new ArrayList<>();

                        // Matches on the number or the description value. For example, the query
                        // "blo" keeps a row whose description is "Block A", because "block a"
                        // contains it.
                        for (List<SearchResultObjectInfo> androidVersion : responseArrayList) {

                            if(checked_or_not.equalsIgnoreCase("false")){
                                // Only property values are searched. The query arrives already
                                // lowercased from onQueryTextChange, so matching ignores case.
                                if ((androidVersion.get(2)).getPropertyValue().toLowerCase().contains(charString)||
                                        (androidVersion.get(3)).getPropertyValue().toLowerCase().contains(charString)) {

                                    filteredList.add(androidVersion);
                                }

                            } else   if(checked_or_not.equalsIgnoreCase("true")){
                                // Uses the "my projects" positions, 6 for the description and 5
                                // for the number.
                                if ((androidVersion.get(6)).getPropertyValue().toLowerCase().contains(charString)||
                                        (androidVersion.get(5)).getPropertyValue().toLowerCase().contains(charString)) {

                                    filteredList.add(androidVersion);
                                }
                            }


                        }



                        filtered = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filtered;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Runs on the main thread. It swaps the shown list and then redraws.
                    mFilteredList = (ArrayList<List<SearchResultObjectInfo>> ) filterResults.values;

                    notifyDataSetChanged();



                    // Visibility is changed only when the state flips, so with no matches the list
                    // is hidden and the no-data view shown, and with matches the reverse happens.
                    if(mFilteredList.size()==0){

                        if(recyclerView.getVisibility()!=View.GONE) {
                            recyclerView.setVisibility(View.GONE);

                            ln_nodata.setVisibility(View.VISIBLE);

                        }
                    } else {
                        if(recyclerView.getVisibility()==View.GONE) {
                            recyclerView.setVisibility(View.VISIBLE);

                            ln_nodata.setVisibility(View.GONE);

                        }

                    }
                }
            };
            return mFilter;
        }
    }

    /**
     * Attached only after a non-empty response, so typing before any rows arrive does not filter.
     */
    private void search(SearchView searchview) {

        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Filters through whatever adapter the field holds when the text changes, so a
                // refetch redirects searches to the new data.
                snagAdapter.getFilter().filter(newText.toLowerCase());
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Back only works while connected: it returns to DefectNcrList and closes this screen.
        // Offline, the press does nothing.
        if (commonService.checkConnection()) {
            super.onBackPressed();
            Intent intent = new Intent(SnagProjectListActivity.this,
                    DefectNcrList.class);
            startActivity(intent);
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
            finish();

        }

    }

    @Override
    public void snagProjectListViewResponse(SearchObjectResponse searchObjectResponse) {
        Log.d("rrr",sharedpreferences.getString("myProjCheckd",""));

        // Rows are processed only when saveToken returns true; the dialog is dismissed either way.
        if (commonService.saveToken(searchObjectResponse.getToken(),
                this)) {
            List<List<SearchResultObjectInfo>> list2D;
             list2D = searchObjectResponse.getObjectSearchResults();
            if (list2D != null) {
                results = new ArrayList<>();
                results.addAll(list2D);
                // The search row is hidden for an empty result and shown again once a later
                // response has rows.
                if (results.size() == 0) {

                    rl_search.setVisibility(View.GONE);

                } else if (rl_search.getVisibility() == View.GONE){

                    rl_search.setVisibility(View.VISIBLE);

                }

                // An empty result still installs an adapter with an empty list, so rows from the
                // previous fetch disappear.
                if(results.size()==0){
                    ln_nodata.setVisibility(View.VISIBLE);
                    snagAdapter = new SnagProjectListActivity.SnagAdapter(results);
                    snagAdapter.notifyDataSetChanged();
                    recyclerView.setAdapter(snagAdapter);
                    recyclerView.setVisibility(View.GONE);

                }else{
                    ln_nodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    snagAdapter = new SnagProjectListActivity.SnagAdapter(results);
                    snagAdapter.notifyDataSetChanged();
                    recyclerView.setAdapter(snagAdapter);
                    // The search listener is attached only here, after a non-empty result.
                    search(searchview);
                }
            }
            }
        pd.dismiss();
    }


    @Override
    public void snagProjectListViewError(String Error) {

        pd.dismiss();

    }

    @Override
    public void getEnableProjectSecurityResponse(EnableProjectSecurityResponse enableProjectSecurityResponse) {
        pd.dismiss();
        if(enableProjectSecurityResponse!=null){
            // When security is on, the preference is forced to "true" and the box is checked and
            // locked. Otherwise the box is left editable.
            if(enableProjectSecurityResponse.getEnableProjectSecurity()==1){

                editor = sharedpreferences.edit();
                editor.putString("myProjCheckd","true");
                editor.apply();

                myProjectCheckBox.setChecked(true);
                myProjectCheckBox.setEnabled(false);

            } else{
                myProjectCheckBox.setEnabled(true);
            }

            // Branches on the field value, not the preference just written. Both branches refetch,
            // and any other value fetches nothing.
            if (!checked_or_not.equalsIgnoreCase("")) {

                if (checked_or_not.equalsIgnoreCase("true")) {
                    myProjectCheckBox.setChecked(true);
                    callPresenter();
                } else if (checked_or_not.equalsIgnoreCase("false")) {
                    myProjectCheckBox.setChecked(false);
                    callPresenter();
                }

            }

        }




    }

    @Override
    public void getEnableProjectSecurityError(String error) {
        pd.dismiss();

    }

    @Override
    protected void onResume() {
        super.onResume();


        // Points the application-wide connectivity callback at this screen on each resume.
        MyApplication.getInstance().setConnectivityListener(this);
        // onPause clears the receiver field, so a new receiver is built here before registering.
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");


        registerReceiver(connectivityReceiver, filter);
    }


    @Override
    protected void onPause() {
        try {
            if (connectivityReceiver != null) {
                // The try/catch keeps unregistering from failing the pause when the receiver is
                // not registered, since unregisterReceiver throws IllegalArgumentException in that
                // case.
                unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;

            }
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before destruction so its window does not outlive the activity.
        pd.dismiss();
        super.onDestroy();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

        showSnack(isConnected);

    }



    private void showSnack(boolean isConnected) {
        String message;
        int color;
        if (isConnected) {
            color = Color.WHITE;
            message = "Connected to Internet.";

        } else {
            color = Color.RED;
            message = "No internet connection.";

        }



        try {
            if (!isConnected) {
                // The offline notice stays until the connection returns, with red text on the root
                // layout.
                snackbar = Snackbar.make(ln_project_list_main, message, Snackbar.LENGTH_INDEFINITE);
                TextView textView = (TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                textView.setTextColor(color);
                snackbar.show();
            } else {
                // Acts only when an offline snackbar was shown earlier. A "connected" event with
                // no earlier notice does nothing.
                if (snackbar != null) {
                    snackbar.setText(message);
                    // A background thread waits one second and then dismisses the snackbar. The
                    // restart below does not wait for it, and the new instance re-runs onCreate,
                    // which fetches again.
                    Thread thread = new Thread() {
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
                    // Restart the screen once the connection is back
                    Intent intent = getIntent();
                    startActivity(intent);
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    finish();

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
