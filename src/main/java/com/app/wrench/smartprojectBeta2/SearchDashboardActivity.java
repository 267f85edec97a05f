/*
 * Shows the search results from the server as a list of orders the user can untick or tick again,
 * and sends the ticked ones back to the dashboard. onCreate asks DocumentAddPresenter for the
 * results. searchObjectValueResponse builds SearchAdapter1, whose constructor copies every row
 * into sendList, one slot per row in server order. A row click flips the flag in the row's first
 * property and clears or refills the matching sendList slot, mapping filtered positions back to
 * sendList indexes by ORDER_NO. The filter button strips cleared slots and duplicates, saves the
 * rest as JSON under "filterList" and passes it to DashBoard. On the next visit getCanceledIndex
 * compares that saved list with the new rows, and the attach listeners replay clicks on rows
 * absent from it so they show as unticked again.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.model.DashBoard.ProjectRadarDetail;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchResultObjectInfo;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.view.SearchDashboardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Acts as the view for DocumentAddPresenter, which onCreate builds with this activity; the result
 * arrives through the two view callbacks below.
 */
public class SearchDashboardActivity extends BaseActivityNavigation implements SearchDashboardView{

    /**
     * Name of the private SharedPreferences file that keeps the saved "filterList" JSON between
     * visits.
     */
    public static final String mypreference = "mypref";
    RecyclerView recyclerView;
    ActionBar actionbar;
    SearchAdapter1 searchAdapter1;
    /**
     * Rows currently shown, shared by the activity and the adapter; it starts as the same list as
     * results and is replaced by each filter result.
     */
    private ArrayList<List<SearchResultObjectInfo>> mFilteredList;
    DocumentAddPresenter documentAddPresenter;
    TransparentProgressDialog pd;
    /**
     * sendList has one slot per server row in original order, set to null when that row is
     * unticked; sendList_clone keeps every original row so an emptied slot can be looked up and
     * refilled.
     */
    private ArrayList<List<SearchResultObjectInfo>> sendList,sendList_clone;
    ArrayList<List<SearchResultObjectInfo>> results;
    CommonService commonService;
    ArrayList<ProjectRadarDetail> myList;
    boolean checkNullCondn=true;
    /**
     * Set by the filter when a query matches a row; tells the click handler to map the filtered
     * position back to a sendList index, and is cleared after a match is found.
     */
    boolean filter_bool=false;

    FloatingActionButton fab_filtr;
    RecyclerView.LayoutManager layoutManager;
    int currentPosition,pastVisibleItems, visibleItemCount, totalItemCount;
    /**
     * nullList collects replay positions that had no laid-out view when the delayed clicks ran, so
     * the detach listener can click them once they come on screen.
     */
    List<Integer> nullList,detachdNullList;
    View itemView2;
    boolean isCalledForTheFirstTime =true;
    /**
     * One-shot guards for the attach and detach replay blocks; each is cleared after its block
     * posts clicks, and neither is set again.
     */
    boolean checked=true;
    boolean checked_detachd=true;
    /**
     * Positions of the current rows whose ORDER_ID is absent from the saved filter list;
     * getCanceledIndex fills it and the attach listener clicks these rows to untick them.
     */
    List<Integer> symmetricDifference = new ArrayList<>(), intersection;

    /**
     * Index into sendList picked by the last click; it starts as the adapter position and is
     * remapped when a filter is active.
     */
    int pos;
    RecyclerView.ViewHolder firstViewHolder;
    static int adaptrPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_dashboard);
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        commonService = new CommonService();
        // Must be set before the adapter is built, since getCanceledIndex reads the saved list
        // from it.
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        Intent intent = getIntent();
        // Projects from the dashboard; onBindViewHolder compares their ids with each row's
        // ORDER_ID to decide whether the tick icon is set.
        myList = (ArrayList<ProjectRadarDetail>) intent.getSerializableExtra("mylist");
        documentAddPresenter = new DocumentAddPresenter(this);
        pd = new TransparentProgressDialog(this);
        fab_filtr = findViewById(R.id.fab_filtr);
        nullList=new ArrayList<>();
       detachdNullList=new ArrayList<>();

        fab_filtr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!commonService.checkConnection()) {

                    commonService.showToast(getString(R.string.Str_Show_Toast_Error), SearchDashboardActivity.this);

                } else if (sendList != null) {
                    // remove(null) drops one null per call, so the loop repeats until none remain;
                    // slots [A, null, C, null] become [A, C].
                    Intent intent=new Intent(SearchDashboardActivity.this,DashBoard.class);
                    Log.d("send list sze", String.valueOf(sendList.size()));
                    // remove the deselected (null) entries
                    while (sendList.remove(null));

                    Log.d("send lst sze remv nul", String.valueOf(sendList.size()));
                    //send lst remove duplicate
                    LinkedHashSet set= new LinkedHashSet<>();
                    // The LinkedHashSet drops rows whose lists compare equal while keeping
                    // first-seen order, so [A, B, A] becomes [A, B].
                    set.addAll(sendList);
                    sendList.clear();
                    sendList.addAll(set);

                    // This saved copy is what getCanceledIndex reads on the next visit to restore
                    // the unticked rows; apply writes it asynchronously.
                    saveSendArrayList(sendList,"filterList");
                    intent.putExtra("filterList",sendList);
                   startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    finish();
                }


            }
        });

        // Without a connection no request is made, so the list stays empty and the progress dialog
        // is never shown.
        if (!commonService.checkConnection()) {

            commonService.showToast(getString(R.string.Str_Show_Toast_Error), this);

        } else {
            // progress bar view
            pd.show();
            // The progress dialog is dismissed in both the response and the error callback.
            documentAddPresenter.getSearchObjectPre();
        }
    }

    @Override
    public void onBackPressed() {

            // super.onBackPressed closes this screen first; DashBoard is then started explicitly
            // with the reverse animation and without a filterList extra.
            super.onBackPressed();
            Intent intent = new Intent(SearchDashboardActivity.this, DashBoard.class);
            startActivity(intent);
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
            finish();
        }




    @Override
    public void searchObjectValueResponse(SearchObjectResponse searchObjectResponse) {
        List<List<SearchResultObjectInfo>> searchObject = searchObjectResponse.getObjectSearchResults();

        // results holds the same row lists as the response, so flag changes made through the
        // adapter change these row objects.
        results = new ArrayList<>();
        results.addAll(searchObject);
        recyclerView = (RecyclerView) findViewById(R.id.search_recycler_view);
        // The constructor points mFilteredList at results and fills sendList and sendList_clone,
        // so it must run before anything reads those fields.
        searchAdapter1= new SearchAdapter1(results,myList);

        searchAdapter1.notifyDataSetChanged();

        // symmetricDifference is reset just below; onBindViewHolder calls getCanceledIndex again
        // for each row it binds, which refills the list before the attach listener reads it.
        searchAdapter1.getCanceledIndex();

        symmetricDifference=new ArrayList<>();
        intersection=new ArrayList<>();

        for (int k : symmetricDifference) {
            Log.d("zzz", k+"");
        }

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // once rows are laid out, click the rows whose positions are pending
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            // Attach callbacks run during layout, when RecyclerView rejects adapter change
            // notifications, so the clicks are posted to a Handler on the main thread and run
            // after the layout pass.
            @Override
            public void onChildViewAttachedToWindow(View view) {

                // Runs until it first finds a pending row that has a view; checked is cleared
                // after that post, so later attach events skip this block.
                if (checked) {
                    for (int index : symmetricDifference) {

                        Log.d("zzz", currentPosition +"");
                        currentPosition=index;


                        // A laid-out pending position only starts the replay; the posted runnable
                        // walks the whole pending list again.
                        if (layoutManager.findViewByPosition(currentPosition)!=null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Each pending position is clicked if visible and otherwise
                                    // queued in nullList; with pending [1, 14] and rows 0 to 9 on
                                    // screen, row 1 is clicked and 14 is queued.
                                    for (int b : symmetricDifference) {

                                        if (layoutManager.findViewByPosition(b)!=null){
                                            Log.d("lll alex",b+"");
                                            // performClick goes through ViewHolder.onClick, which
                                            // flips the row's flag and clears its sendList slot as
                                            // if the user had tapped it.
                                            recyclerView.findViewHolderForAdapterPosition(b).itemView.performClick();
                                        }
                                        if (layoutManager.findViewByPosition(b)==null){
                                            Log.d("lll null",b+"");
                                            nullList.add(b);
                                        }

                                    }


                                }
                            }, 1);

                            checked=false;

                        }
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

                // Runs while checked_detachd is set and a queued position has come on screen; the
                // posted runnable clicks every queued position that now has a view, and the guard
                // is then cleared, so queued rows still off screen get no click from this block.
                if (checked_detachd) {
                    for (int n : nullList) {
                        Log.d("ell", n+"");
                        if (layoutManager.findViewByPosition(n) != null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (int m : nullList) {
                                        if (layoutManager.findViewByPosition(m) != null) {
                                            recyclerView.findViewHolderForAdapterPosition(m).itemView.performClick();

                                        }
                                        if (layoutManager.findViewByPosition(m) == null) {
                                            Log.d("nulll qwe", m + "");
                                        }
                                    }


                                }
                            }, 1);
                            checked_detachd = false;

                        }
                    }
                }
            }
        });

        // The adapter is set after the listener is added, so the first layout already reaches the
        // replay code.
        recyclerView.setAdapter(searchAdapter1);

        pd.dismiss();

    }

    /**
     * Posts one pass that clicks each symmetricDifference position that has a view, doing nothing
     * while RecyclerView is computing layout; positions without a view are only logged.
     */
    private void postAndNotifyAdapter(final Handler handler, final RecyclerView recyclerView,
                                      final SearchAdapter1 searchAdapter1) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!recyclerView.isComputingLayout()) {
                    for(int j=0;j<symmetricDifference.size();j++) {
                        final int i=symmetricDifference.get(j);
                        if (layoutManager.findViewByPosition(i)==null){
                            Log.d("nnnul","null");
                            Log.d("oooo",recyclerView.findViewHolderForAdapterPosition(i)+"");
                        }
                        else {
                            // The holder is cast to this adapter's ViewHolder because this
                            // RecyclerView only uses SearchAdapter1.
                            SearchAdapter1.ViewHolder vhh = (SearchAdapter1.ViewHolder) recyclerView.findViewHolderForLayoutPosition(i);
                            vhh.itemView.performClick();
                        }
                    }
                }

            }
        });
    }

    @Override
    public void searchObjectValueError(String Error) {

        // An error only closes the dialog; sendList stays null, so the filter button does nothing.
        pd.dismiss();

    }

    /**
     * Stores the rows as a Gson JSON string under key in the same preferences file.
     */
    public void saveSendArrayList(ArrayList<List<SearchResultObjectInfo>> list, String key){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }
    /**
     * Reads back a list stored by saveSendArrayList; when the key is missing the JSON is null and
     * Gson returns null, which getCanceledIndex checks for.
     */
    public ArrayList<List<SearchResultObjectInfo>> getArrayList(String key){
        Gson gson = new Gson();
        String json = sharedpreferences.getString(key, null);
        // The TypeToken keeps the nested generic type, so each row comes back as a list of
        // SearchResultObjectInfo instead of raw maps.
        Type type = new TypeToken<ArrayList<List<SearchResultObjectInfo>>>() {}.getType();
        return gson.fromJson(json, type);
    }



    /**
     * Binds each row, a list of properties read by fixed index (0 holds the image flag, 2
     * ORDER_NO, 3 ORDER_DESCRIPTION, 6 ORDER_ID), and handles ticking and text filtering; a row
     * with fewer than seven properties makes these lookups throw.
     */
    public class SearchAdapter1 extends RecyclerView.Adapter<SearchAdapter1.ViewHolder> implements Filterable {


        /**
         * Full list that the filter searches; an empty query restores it.
         */
        private ArrayList<List<SearchResultObjectInfo>> responseArrayList;
        ArrayList<ProjectRadarDetail> myList;
        private List<List<SearchResultObjectInfo>> filterList2;

        public SearchAdapter1(ArrayList<List<SearchResultObjectInfo>> objectArrayList,ArrayList<ProjectRadarDetail> myList) {

            responseArrayList = objectArrayList;
            // mFilteredList gets the same list object, not a copy, until the first filter result
            // replaces it.
            mFilteredList = objectArrayList;
            this.myList=myList;

            // Both copies are new lists holding the same row objects, so index n in each is the
            // nth server row whatever filtering later happens.
            sendList=new ArrayList<>();
            sendList.addAll(mFilteredList);

            sendList_clone=new ArrayList<>();
            sendList_clone.addAll(mFilteredList);


        }



        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.search_row, parent, false);
            return new ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
          // Reloads and parses the saved JSON on every bind so symmetricDifference matches the
          // current rows before the attach listener reads it.
          getCanceledIndex();

            // Text is set only when the property at the fixed index has the expected name;
            // otherwise a recycled view keeps its old text.
            if (mFilteredList.get(position).get(2).getPropertyName().equalsIgnoreCase("ORDER_NO")) {
                holder.prjct_id_search.setText(mFilteredList.get(position).get(2).getPropertyValue());

            }

            if (mFilteredList.get(position).get(3).getPropertyName().equalsIgnoreCase("ORDER_DESCRIPTION")) {
                holder.prjct_desc_search.setText(mFilteredList.get(position).get(3).getPropertyValue());

            }

            // The bound row's icon is set whenever any row's ORDER_ID equals any project id in
            // myList: ic_close if the bound row's flag is set, ic_success if not. The scan costs
            // rows times projects per bind, so 50 rows and 20 projects make 1000 comparisons.
            for (int j = 0; j < mFilteredList.size(); j++) {
                    for (int i = 0; i < myList.size(); i++) {

                        if (mFilteredList.get(j).get(6).getPropertyName().equalsIgnoreCase("ORDER_ID")) {
                            String pname = String.valueOf(myList.get(i).getProjectId());
                            if (mFilteredList.get(j).get(6).getPropertyValue().equals(pname)) {

                                if (mFilteredList.get(position).get(0).isImageChanged()) {
                                    holder.tick_img.setImageResource(R.drawable.ic_close);
                                } else {
                                    holder.tick_img.setImageResource(R.drawable.ic_success);
                                }
                            }


                        }
                    }

            }
        }
        /**
         * Returns 0 whether the list is empty or not.
         */
        public int getPreferedPosition() {
            if (mFilteredList.size() > 0)
            {

            }
            return 0;

        }

        // positions of the current list that are not in the saved filter list
        private void getCanceledIndex(){


            ArrayList<List<SearchResultObjectInfo>> responseArrayList2;
            responseArrayList2 = getArrayList("filterList");


            // A missing or empty saved list leaves symmetricDifference as it was, so after the
            // reset in the activity no rows are replayed.
            if (responseArrayList2!= null && !responseArrayList2.isEmpty()) {
                ArrayList<Integer> listA = new ArrayList<>();

                for (int index = 0; index < mFilteredList.size(); index++) {
                    for (int index2 = 0; index2 < responseArrayList2.size(); index2++) {
                        // Every pair of current and saved rows is compared by ORDER_ID parsed as
                        // int; a non-numeric value throws NumberFormatException.
                        if (mFilteredList.get(index).get(6).getPropertyName() .equalsIgnoreCase("ORDER_ID") && responseArrayList2.get(index2).get(6).getPropertyName().equalsIgnoreCase("ORDER_ID")) {

                            int p = Integer.parseInt(mFilteredList.get(index).get(6).getPropertyValue());
                            int r = Integer.parseInt(responseArrayList2.get(index2).get(6).getPropertyValue());

                            if (r == p) {

                                // The id is searched again as text, so an ORDER_ID stored as "007"
                                // parses to 7, is searched as "7", matches no row and yields
                                // position 0.
                                int index3 = getIndexByProperty(r+"");
                                Log.d("qqq", index3+"");
                                listA.add(index3);
                                // listB and listArray hold every position from 0 to size-1; since
                                // listA only holds positions in that range, the union minus the
                                // intersection leaves the positions missing from listA.
                                int[] listB = new int[mFilteredList.size()];
                                for (int index10 = 0; index10 < mFilteredList.size(); index10++) {
                                    listB[index10] = index10;
                                }

                                ArrayList<Integer> listArray = new ArrayList<Integer>();

                                // iterating over the array
                                for (int index4 = 0; index4 < listB.length; index4++) {
                                     listArray.add(listB[index4]);
                                }

                                // Recomputed after every match from the growing listA, so the
                                // value left after the loops covers all matches.
                                List<Integer> union = new ArrayList<>(listArray);
                                union.addAll(listA);
                                intersection = new ArrayList<>(listArray);
                                intersection.retainAll(listA);
                                // With five rows and saved ids matching rows 0, 2 and 3, listA is
                                // [0, 2, 3], union is [0, 1, 2, 3, 4, 0, 2, 3], intersection is
                                // [0, 2, 3] and symmetricDifference becomes [1, 4].
                                symmetricDifference = new ArrayList<>(union);
                                symmetricDifference.removeAll(intersection);

                                System.out.println("aList: " + listArray);
                                System.out.println("bList: " + listA);
                                System.out.println("union: " + union);
                                System.out.println("intersection: " + intersection);
                                System.out.println("**symmetricDifference: " + symmetricDifference+"**");


                            }

                                                            }
                    }

                }
                for (int k : symmetricDifference) {
                    k = k - 1;
                }

            }
        }

        /**
         * Returns the first position whose ORDER_ID text equals p ignoring case, or 0 when none
         * does, which looks the same as a real match at position 0.
         */
        private int getIndexByProperty(String p) {

            for (int i = 0; i < mFilteredList.size(); i++) {


                if (p.equalsIgnoreCase(mFilteredList.get(i).get(6).getPropertyValue())) {
                    Log.d("sss", i+"");
                    return i;
                }

            }
            return 0;
        }

        @Override
        public int getItemCount() {
            // Counts the filtered rows, so filtering changes both the row count and which row each
            // adapter position means.
            return mFilteredList.size();
        }

        private Filter mFilter;

        @Override
        public Filter getFilter() {
            // The Filter is built on first use and reused; android.widget.Filter runs
            // performFiltering off the main thread and publishResults on it.
            if (mFilter == null) mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // An empty query restores the full list; otherwise a row is kept when the
                    // lower-cased query appears in the name or value of property 2 or 3, so "ab"
                    // keeps a row whose ORDER_NO is "AB-12".
                    String charString = charSequence.toString().toLowerCase();
                    ArrayList<List<SearchResultObjectInfo>> newFilteredList;
                    if (charString.isEmpty()) {
                        newFilteredList = responseArrayList;
                    } else {
                        ArrayList<List<SearchResultObjectInfo>> filteredList = new ArrayList<>();
                        for (List<SearchResultObjectInfo> searObjArrayList : responseArrayList) {
                            if (searObjArrayList.get(3).getPropertyName().toLowerCase().contains(charString) || searObjArrayList.get(3).getPropertyValue().toLowerCase().contains(charString)
                                    || searObjArrayList.get(2).getPropertyName().toLowerCase().contains(charString) || searObjArrayList.get(2).getPropertyValue().toLowerCase().contains(charString))
                            {
                                filteredList.add(searObjArrayList);
                                // Stays set after the query changes, until a click that clears a
                                // slot finds a match and resets it.
                                filter_bool=true;


                            }
                        }
                        newFilteredList = filteredList;

                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = newFilteredList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The filtered list holds the same row objects as responseArrayList, so flags
                    // changed while filtered are still there when the query is cleared.
                    mFilteredList = (ArrayList<List<SearchResultObjectInfo>>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
            return mFilter;
        }

        /**
         * Holds one row's views and toggles that row on click.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


            TextView prjct_id_search,prjct_desc_search;
            RelativeLayout search_row_relative;
            ImageButton tick_img;


            public ViewHolder(final View itemView) {
                super(itemView);

                // The whole row is the click target; the replay code reaches this handler through
                // performClick.
                itemView.setOnClickListener(this);

                prjct_id_search = (TextView) itemView.findViewById(R.id.prjct_id_search);

                prjct_desc_search = (TextView) itemView.findViewById(R.id.prjct_desc_search);
                tick_img = (ImageButton) itemView.findViewById(R.id.tick_img);
                search_row_relative =(RelativeLayout)itemView.findViewById(R.id.search_row_relative);


            }

            @Override
            public void onClick(View view) {

                Log.d("click","onClick "+getAdapterPosition());

                // pos starts as the adapter position, which equals the sendList index only while
                // the list is unfiltered.
                pos=getAdapterPosition();
                Log.d("tick val default",""+mFilteredList.get(pos).get(0).isImageChanged());

                // A clear flag means the row is still included: set the flag, redraw the row with
                // ic_close, then null its sendList slot.
                if (!mFilteredList.get(pos).get(0).isImageChanged())
                {
                    mFilteredList.get(pos).get(0).setImageChanged(true);
                    Log.d("tick val sendlst remov",""+mFilteredList.get(pos).get(0).isImageChanged());
                    notifyItemChanged(pos);



                    // After a matching query, find the sendList slot whose ORDER_NO equals the
                    // clicked filtered row's; the inner loop stops at the first match for each
                    // slot.
                    if (filter_bool){
                        for (int n=0;n<sendList.size();n++) {
                            for (int m = 0; m < mFilteredList.size(); m++) {
                                if (sendList.get(n) != null) {

                                    if (sendList.get(n).get(2).getPropertyName().equalsIgnoreCase("ORDER_NO")
                                            && mFilteredList.get(m).get(2).getPropertyName().equalsIgnoreCase("ORDER_NO")
                                            && sendList.get(n).get(2).getPropertyValue().equalsIgnoreCase(mFilteredList.get(m).get(2).getPropertyValue())) {
                                        Log.d("Filtr pos parent, child",String.valueOf(n)+"->"+m);
                                        if (getAdapterPosition()==m){
                                            pos=n;
                                            Log.d("yyy pos",String.valueOf(pos));
                                        }

                                        filter_bool = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                                        // A filtered list shorter than sendList means positions
                                        // differ; with rows A to E filtered to [B, D], clicking
                                        // position 1 (D) matches slot 3, so pos becomes 3. Slots
                                        // already null are skipped.
                                        if (mFilteredList.size()<sendList.size()){
                        for (int n=0;n<sendList.size();n++) {
                            for (int m = 0; m < mFilteredList.size(); m++) {
                                if (sendList.get(n) != null) {
                                    if (sendList.get(n).get(2).getPropertyName().equalsIgnoreCase("ORDER_NO")
                                            && mFilteredList.get(m).get(2).getPropertyName().equalsIgnoreCase("ORDER_NO")
                                            && sendList.get(n).get(2).getPropertyValue().equalsIgnoreCase(mFilteredList.get(m).get(2).getPropertyValue())) {

                                        Log.d("qwer pos parent, child",String.valueOf(n)+"->"+m);
                                        if (getAdapterPosition()==m){
                                            pos=n;
                                            Log.d("xxx pos",String.valueOf(pos));
                                        }

                                    }
                                }
                            }
                        }

                    }



                                Log.d("poss alex",String.valueOf(pos));


                    // The slot stays in place as null so indexes keep lining up with
                    // sendList_clone; the filter button strips the nulls later.
                    sendList.set(pos,null);
                    Log.d("h1 remove add null size",String.valueOf(sendList.size()));

                }
                else {



                    // An unticked row's sendList slot is null, so its ORDER_NO is read from
                    // sendList_clone at the same index to find the slot.
                    if (mFilteredList.size()<sendList.size()){
                        for (int n=0;n<sendList.size();n++) {
                            for (int m = 0; m < mFilteredList.size(); m++) {
                                if (sendList.get(n) == null) {
                                    if (sendList_clone.get(n).get(2).getPropertyName().equalsIgnoreCase("ORDER_NO")
                                            && mFilteredList.get(m).get(2).getPropertyName().equalsIgnoreCase("ORDER_NO")
                                            && sendList_clone.get(n).get(2).getPropertyValue().equalsIgnoreCase(mFilteredList.get(m).get(2).getPropertyValue())) {

                                        Log.d("qwer pos parent, child",String.valueOf(n)+"->"+m);
                                        if (getAdapterPosition()==m){
                                            pos=n;
                                            Log.d("xyxy pos",String.valueOf(pos));
                                        }

                                    }
                                }
                            }
                        }

                    }

                    int position=getAdapterPosition();
                    // Clearing the flag redraws the row with ic_success.
                    mFilteredList.get(position).get(0).setImageChanged(false);
                    notifyItemChanged(position);
                    Log.d("poss alex222",String.valueOf(pos));


                   // filterList2 copies the shown rows, so filterList2.get(position) is the same
                   // row object as the clicked one, and it refills slot pos.
                   filterList2 =new ArrayList<List<SearchResultObjectInfo>>(mFilteredList);

                    Log.d("alex pos", pos +"list add val"+filterList2.get(position));
                   sendList.set(pos,filterList2.get(position));
                    Log.d("h2 resurect add size",String.valueOf(filterList2.size()));

                }

            }
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_main, menu);

            MenuItem menuItem = menu.findItem(R.id.search);
            // The search item's action view is a SearchView; a MAX_VALUE width lets it fill the
            // action bar.
            final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
            searchView.setMaxWidth(Integer.MAX_VALUE);

//Getting the 'search_src_text' TextView
            EditText editText = (EditText) searchView.findViewById(R.id.search_src_text);
// Setting text colour
            editText.setTextColor(getResources().getColor(R.color.white));
// Setting hint colour
            editText.setHintTextColor(getResources().getColor(R.color.background_page_color_lite));
            searchView.setQueryHint("Search...");
            searchView.findViewById(R.id.search_plate).getBackground().setColorFilter(getResources().getColor(R.color.background_page_color_lite), PorterDuff.Mode.MULTIPLY);

            // Not iconified, so the field is shown open instead of as an icon.
            searchView.setIconifiedByDefault(false);

           ImageView searchIconView = (ImageView) searchView.findViewById(R.id.search_mag_icon);
            // Removing the magnifier drawable leaves only the text field and the white close
            // button.
            searchIconView.setImageDrawable(null);
            ImageView closeIcon = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeIcon.setImageResource(R.drawable.ic_clear_black);
            closeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);




            AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
            // The cursor drawable is set through a private TextView field by reflection; any
            // failure is caught and ignored, leaving the default cursor.
            try {
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(searchTextView, R.drawable.cursor); //This sets the cursor resource ID to the custom cursor drawable
            } catch (Exception e) {
            }

            // Attaches the query listener that drives the adapter's filter.
            search(searchView);


        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
            return super.onOptionsItemSelected(item);

    }

    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets SearchView handle submit itself; filtering has already
                // happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter is null until the server response arrives, so queries typed earlier
                // are dropped, not applied later.
                if (searchAdapter1 != null) {
                    searchAdapter1.getFilter().filter(newText);
                }
                return true;
            }
        });
}}
