/*
 * Shows the documents of one smart folder as a paged, searchable list, and lets the user open,
 * download, attach to, add to, or send them into a workflow. Startup asks the presenter for the
 * folder's rule criteria. docAddRuleCriteriaValue then picks out the genealogy key and requests
 * the first page, whose response either builds DocumentListAdapter or overlays a no-data
 * placeholder. Scrolling and search reuse the same presenter call with a page number and a filter
 * string, and the load callbacks append a page or roll the page number back. Row state lives in
 * the adapter keyed by position, while selectList, selectionCount and the action mode share the
 * selection across rows, and shared preferences carry the chosen document's ids to the screens
 * opened from here.
 */
package com.app.wrench.smartprojectBeta2;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.holder.MyViewHolder;
import com.app.wrench.smartprojectBeta2.holder.MyViewHolder2;
import com.app.wrench.smartprojectBeta2.interfaces.ApiInterface;
import com.app.wrench.smartprojectBeta2.interfaces.ChooserDialogListener;
import com.app.wrench.smartprojectBeta2.model.Documents.DocGenealogyPropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentListResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderRuleCriteriaMappingValuesResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectInfoRequest;
import com.app.wrench.smartprojectBeta2.presenter.CommonServicePresenter;
import com.app.wrench.smartprojectBeta2.presenter.DocumentListPresenter;
import com.app.wrench.smartprojectBeta2.view.DocumentListView;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Serves as the presenters' view and as the connectivity listener. Handlers wrap their work in
 * try/catch and log failures, so an exception usually leaves the screen as it was instead of
 * ending the activity.
 */
public class DocumentList extends BaseActivityNavigation implements DocumentListView,ConnectivityReceiver.ConnectivityReceiverListener {

    ActionBar actionbar;
    RecyclerView recyclerView;
    DocumentListAdapter documentListAdapter;
    LinearLayoutManager layoutManager;
    FloatingActionButton fab_document_list;
    RelativeLayout relative_document_list;
    DocumentListPresenter documentListPresenter;
    ApiInterface service;
    CommonServicePresenter commonServicePresenter;
    TransparentProgressDialog pd;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    CommonService commonService;
    ProgressBar progressBar;
    EditText searchbar_edit_text;
    ImageView searchbar_back_button,searchbar_clear_button,linear_document_list_img_search;
    LinearLayout linear_activity_document_list,linear_search_bar;
    TextView document_list_text_view_1;
    /**
     * Type_Of_Attachment is non-empty only while an upload is pending. It is set from the
     * launching intent or from the chooser dialog, consumed after the first list load or in
     * onActivityResult, and reset to "" when the list request fails.
     */
    String Str_Username,Token,Server_URL,Type_Of_Attachment,doc_no,image_url;
    /**
     * pageNum is the 1-based page requested next and pageSize the rows per page. Search, back and
     * clear reset them to 1 and 20 before reloading, and the scroll listener raises pageNum by one
     * per requested page. Folder_Number and Folder_Criteria_id come from the intent, with -1 when
     * absent.
     */
    int Folder_Number,main_no,main_rev_no,Folder_Criteria_id,pageNum=1,pageSize=20;
    /**
     * Scroll bookkeeping refreshed on every scroll event from the layout manager: child count,
     * adapter item count and first visible position.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    /**
     * isloading is true while a page is awaited. The scroll listener lowers it once the adapter
     * count grows past previous_total, which is the item count recorded at the last completed
     * load.
     */
    private boolean isloading = true;
    private int previous_total = 0;
    /**
     * view_threshold is how many rows before the end a new page is requested. With 20 rows loaded,
     * 8 visible and the first at position 0, 20 - 8 = 12 <= 0 + 20 already holds, so the first
     * downward scroll asks for page 2.
     */
    private int view_threshold=20;
    ActionMode actionMode;
    MyActionModeCallback callback;
    ChooserDialog chooserDialog;
    /**
     * Counts ticked rows. Each tick adds one and each untick subtracts one; the action mode opens
     * when the count first becomes positive and closes when it returns to zero.
     */
    int selectionCount=0;
    /**
     * Records whether the contextual action mode is open, so a second tick only updates the title
     * instead of starting another mode.
     */
    Boolean actionModeStatus=false;
    /**
     * Set to 1 after a search loads a filtered list. Back and clear reload the unfiltered first
     * page only while this is 1, then reset it to 0, so closing search without having searched
     * costs no request.
     */
    int changed=0;
    /**
     * Request code for the document picker started in showChooser; onActivityResult acts only on
     * results carrying it.
     */
    private static final int REQUEST_CODE =6384;
    /**
     * Color strings from R.array.colorsList. Rows index into it with values from nextInt(11), that
     * is 0 to 10, so the array needs at least 11 entries.
     */
    List<String> colors;
    /**
     * Genealogy key taken from the first GEN_STR_DISP_STYLE_CODE criterion. A value of -1 means
     * none was found, which blocks adding a document; the value is also written to preferences and
     * intent extras for the details screen.
     */
    int genokey=-1;
    /**
     * Last created instance, returned by getInstance for code outside the activity and cleared in
     * onDestroy.
     */
    static DocumentList documentList;
    /**
     * Number of GEN_STR_DISP_STYLE_CODE criteria in the folder's rules. More than one is handled
     * like no key: the add button shows the not-found dialog.
     */
    int genealogyCount=0;
    String Folder_Name;
    /**
     * Latest page received. The first page's list becomes the adapter's items, and later pages are
     * appended into it.
     */
    List<SmartFolderDocDetails>  data;
    /**
     * selectList holds the ticked rows used by the action mode's download and send. selectList2 is
     * a one-element list refilled for a single row's download button, so the row download never
     * disturbs the multi-selection.
     */
    List<SmartFolderDocDetails>  selectList;
    List<SmartFolderDocDetails>  selectList2;
    /**
     * 0 while the full list is shown and 1 after a search. performPagination uses it to decide
     * whether later pages carry the search filter.
     */
    int filterStatus=0;
    /**
     * Set when the scroll listener requests a page and cleared when that page arrives. If the page
     * fails, it stays set, so the next scroll event in either direction retries even without a
     * downward scroll.
     */
    boolean networkScrolled=false;
    /**
     * Kept so the connected message can reuse and later dismiss the bar opened when the connection
     * was lost.
     */
    Snackbar snackbar = null;

    ConnectivityReceiver connectivityReceiver;
    TextView textViewSnackBar = null;
    /**
     * Name of the private preferences file read by other screens. It holds SmartFolderNumber,
     * Login, Token and the Document_Details_* keys written here.
     */
    public static final String mypreference = "mypref";

    /**
     * Builds the screen: it wires views and listeners, reads the folder parameters from the intent
     * and stores SmartFolderNumber. When online, it shows the progress dialog and asks for the
     * folder's rule criteria. The document list itself is requested only after that answer arrives
     * in docAddRuleCriteriaValue.
     */
    @Override       
    protected void onCreate(Bundle savedInstanceState) {                   
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_list);                    
        try {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);

            connectivityReceiver= new ConnectivityReceiver();
            commonService=new CommonService();
            // Published before the presenters are built, so getInstance returns this screen from
            // here on.
            documentList=this;


            pd = new TransparentProgressDialog(this);

            recyclerView = findViewById(R.id.document_list_recycler);
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);

            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            fab_document_list=(FloatingActionButton)findViewById(R.id.fab_document_list);
            relative_document_list=(RelativeLayout)findViewById(R.id.relative_document_list);

            Bundle extras = getIntent().getExtras();
            if(extras != null)
            {
               // Missing keys fall back to -1, null and "". A null Folder_Name leaves the header
               // text empty, and an empty Type_Of_Attachment means no upload is pending.
               Folder_Number = extras.getInt("Folder_Number",-1);
               Folder_Name = extras.getString("Folder_Name",null);
               Folder_Criteria_id = extras.getInt("Folder_Criteria_id",-1);
               Type_Of_Attachment= extras.getString("Type_Of_Attachment","");
               image_url= extras.getString("Image_Url",null);
            }
            else
            {
                Log.d("Error","Parameters not passed");
            }

            document_list_text_view_1=(TextView)findViewById(R.id.document_list_text_view_1);
            document_list_text_view_1.setText(Folder_Name);

            // The folder number is stored for screens that read SmartFolderNumber; apply writes it
            // to disk in the background.
            sharedpreferences = getSharedPreferences(mypreference,Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            editor.putInt("SmartFolderNumber",Folder_Number);
            editor.apply();

            callback = new MyActionModeCallback();

            selectList=new ArrayList<SmartFolderDocDetails>();
            selectList2=new ArrayList<SmartFolderDocDetails>();

            // Loaded once, because every avatar draw looks its color up in this list.
            colors = Arrays.asList(getResources().getStringArray(R.array.colorsList));

            // Both presenters report back through this activity's DocumentListView callbacks.
            documentListPresenter= new DocumentListPresenter(this);
            commonServicePresenter= new CommonServicePresenter(this);

            linear_activity_document_list=(LinearLayout) findViewById(R.id.linear_activity_document_list);

            linear_document_list_img_search=(ImageView)findViewById(R.id.linear_document_list_img_search);
            linear_search_bar=(LinearLayout) findViewById(R.id.linear_search_bar);
            searchbar_edit_text=(EditText) findViewById(R.id.searchbar_edit_text);
            searchbar_back_button=(ImageView) findViewById(R.id.searchbar_back_button);
            searchbar_clear_button=(ImageView) findViewById(R.id.searchbar_clear_button);


            // Swaps the header for the search bar, focuses the text box and raises the keyboard.
            // Any open action mode is finished, so ticked rows do not carry over into search.
            linear_document_list_img_search.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    linear_activity_document_list.setVisibility(View.GONE);
                    linear_search_bar.setVisibility(View.VISIBLE);
                    searchbar_edit_text.setFocusable(true);
                    searchbar_edit_text.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchbar_edit_text,InputMethodManager.SHOW_IMPLICIT);
                    if(actionMode!=null){
                        actionMode.finish();
                    }

                }
            });

            // Tapping the header row opens search in the same way as the search icon.
            linear_activity_document_list.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    linear_activity_document_list.setVisibility(View.GONE);
                    linear_search_bar.setVisibility(View.VISIBLE);
                    searchbar_edit_text.setFocusable(true);
                    searchbar_edit_text.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchbar_edit_text,InputMethodManager.SHOW_IMPLICIT);
                    if(actionMode!=null){
                        actionMode.finish();
                    }

                }
            });

            searchbar_back_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Hides the keyboard first, using the back button's window token, before the
                    // search bar disappears.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchbar_back_button.getWindowToken(), 0);

                    // Clearing the text and filterStatus before any reload means pages fetched
                    // afterwards use only the base filter.
                    searchbar_edit_text.setText("");
                    linear_search_bar.setVisibility(View.GONE);
                    linear_activity_document_list.setVisibility(View.VISIBLE);
                    filterStatus=0;

                    if(actionMode!=null){
                        actionMode.finish();
                    }

                    // Reloads only when search results are on screen and a connection exists.
                    // Removing the view with id 10001 takes away an old no-data placeholder, so it
                    // does not stay over the new list.
                    if(changed==1 && commonService.checkConnection()){
                        ScrollView scrollView=(ScrollView)DocumentList.this.findViewById(10001);
                        if(scrollView!=null){
                            relative_document_list.removeViewInLayout(scrollView);
                        }
                        // Paging counters restart, so the scroll listener's comparison against
                        // previous_total starts again from zero.
                        pageNum=1;pageSize=20;
                        previous_total=0;
                        // The base filter excludes rows whose CORR_SOURCE is 1, treating null as
                        // 0. Every list request in this screen starts with it, and the fifth
                        // argument is 0 for first-page loads.
                        documentListPresenter.addDocumentList(String.valueOf(Folder_Number),Folder_Criteria_id,pageNum,pageSize,0,"(ISNULL(DOC_CORRESPONDENCE.CORR_SOURCE,0)<>1)");
                        pd.show();
                        changed=0;
                    }
                }
            });

            // Empty text shows a toast for any editor action, and only the search key runs a
            // query. Returning true consumes the action in both cases, so the keyboard stays open.
            searchbar_edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if(searchbar_edit_text.getText().toString().equalsIgnoreCase("")){
                        commonService.showToast(getString(R.string.Str_Enter_Valid_Data),DocumentList.this);
                    }
                    else{

                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            //Do a search
                            //Doc no / Doc Desc
                            if(commonService.checkConnection()){
                                // The selection is dropped before the list is replaced, because
                                // ticks are stored by row position and would point at different
                                // documents afterwards.
                                actionModeStatus=false;
                                selectionCount=0;
                                selectList.clear();
                                if(actionMode!=null){
                                    actionMode.finish();
                                }
                                // With filterStatus 1, later pages repeat the same filter from
                                // performPagination.
                                filterStatus=1;
                                pageNum = 1;pageSize = 20;previous_total = 0;
                                if(!searchbar_edit_text.getText().toString().equals("")) {
                                    selectList.clear();
                                    ScrollView scrollView=(ScrollView)DocumentList.this.findViewById(10001);
                                    if(scrollView!=null){
                                        relative_document_list.removeViewInLayout(scrollView);
                                    }
                                    // Quotes are doubled so the text stays a literal inside the filter
                                    String searchText = searchbar_edit_text.getText().toString().replace("'", "''");
                                    // Searching for 12 gives DOC_NO LIKE '%12%' OR description
                                    // LIKE '%12%'. A null or empty description is compared as '',
                                    // so it matches only when the pattern also matches ''.
                                    String sql = "(ISNULL(DOC_CORRESPONDENCE.CORR_SOURCE,0)<>1) AND ((DOC_INFO.DOC_NO  LIKE '%" + searchText + "%') OR (  CASE WHEN ISNULL(DOC_INFO.DOC_DESCRIPTION,'')='' THEN '' ELSE DOC_INFO.DOC_DESCRIPTION END  LIKE '%" + searchText + "%'))";
                                    documentListPresenter.addDocumentList(String.valueOf(Folder_Number), Folder_Criteria_id, pageNum, pageSize, 0,sql);
                                    pd.show();

                                    // Marks that a filtered list is shown, so back or clear know
                                    // to reload the full list.
                                    changed = 1;
                                }
                            }
                        }
                    }
                    return true;
                }
            });

            searchbar_edit_text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Shows the clear button only when there is text. INVISIBLE keeps its space,
                    // so the search field does not shift.
                    if(searchbar_edit_text.getText().toString().length()>0){
                        searchbar_clear_button.setVisibility(View.VISIBLE);
                    }
                    else{
                        searchbar_clear_button.setVisibility(View.INVISIBLE);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


            searchbar_clear_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the back button, clear keeps the search bar open and only resets the
                    // text, the filter and, if needed, the list.
                    searchbar_edit_text.setText("");
                    searchbar_clear_button.setVisibility(View.INVISIBLE);

                    filterStatus=0;

                    if(actionMode!=null) {
                        actionMode.finish();
                    }


                    // Same reload as the back button: remove any placeholder, reset paging,
                    // request the unfiltered first page and clear the changed flag.
                    if(changed==1 && commonService.checkConnection()){
                        ScrollView scrollView=(ScrollView)DocumentList.this.findViewById(10001);
                        if(scrollView!=null){
                            relative_document_list.removeViewInLayout(scrollView);
                        }
                        pageNum=1;pageSize=20;
                        previous_total=0;
                        documentListPresenter.addDocumentList(String.valueOf(Folder_Number),Folder_Criteria_id,pageNum,pageSize,0,"(ISNULL(DOC_CORRESPONDENCE.CORR_SOURCE,0)<>1)");
                        pd.show();
                        changed=0;
                    }
                }
            });


            // Adding a document needs exactly one genealogy key. More than one criterion, or none
            // (genokey -1), shows the not-found dialog. Otherwise the genealogy properties are
            // fetched, and smartFolderDocGenealogyPropetiesResponse decides whether to continue.
            // Offline, the tap does nothing.
            fab_document_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(commonService.checkConnection())
                    {
                        if(genealogyCount>1)
                        {
                            final CommonDialog ob1=new CommonDialog(DocumentList.this,getResources().getString(R.string.Str_Genealogy_not_found));
                            ob1.setCanceledOnTouchOutside(false);
                            ob1.show();
                        }
                        else
                        {
                            if(genokey==-1)
                            {
                                final CommonDialog ob1=new CommonDialog(DocumentList.this,getResources().getString(R.string.Str_Genealogy_not_found));
                                ob1.setCanceledOnTouchOutside(false);
                                ob1.show();
                            }
                            else
                            {
                                commonServicePresenter= new CommonServicePresenter(DocumentList.this);
                                // Asks for the genealogy properties of genokey; the answer arrives
                                // in smartFolderDocGenealogyPropetiesResponse or its error
                                // callback, and both dismiss the progress dialog.
                                commonServicePresenter.addSmartFolderDocGeneGenealogyPropertiesPre(DocumentList.this,null,null,genokey,0,null);
                                pd.show();
                            }
                        }
                    }

                }
            });


            pd = new TransparentProgressDialog(this);

            // Starts the load chain: rule criteria first, then the first page from
            // docAddRuleCriteriaValue.
            if(commonService.checkConnection()){
                pd.show();
                commonServicePresenter.addSmartFolderRuleCriteriaPre(this,"",0);
            }

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    super.onScrolled(recyclerView, dx, dy);
                    // Pagination is tried only while online; offline scrolling changes no
                    // counters.
                    if (commonService.checkConnection())
                    {
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                        // No new request is made while a page is loading, which is when the bottom
                        // progress bar is visible. A request also needs either a downward scroll
                        // or a pending retry flagged by networkScrolled.
                        if (progressBar.getVisibility() != View.VISIBLE && (dy > 0 || networkScrolled))
                        {


                            // Once the adapter has grown beyond the count recorded at the last
                            // load, the previous page has arrived. Loading is marked done and the
                            // new total remembered. After an empty page the count does not grow,
                            // so isloading stays true and paging stops.
                            if (isloading)
                            {
                                if (totalItemCount > previous_total)
                                {
                                    isloading = false;
                                    previous_total = totalItemCount;
                                }


                            }
                            // Java binds && before ||, so this reads as (!isloading and near the
                            // end) or networkScrolled.
                            if (!isloading && (totalItemCount - visibleItemCount) <= (pastVisibleItems + view_threshold)  || networkScrolled)
                            {
                                networkScrolled=true;
                                // pageNum moves forward before the request.
                                // documentListResponseFromViewLoadError moves it back if that page
                                // fails.
                                pageNum++;
                                performPagination();
                                isloading = true;

                            }
                        }
                    }
                }
            });

        }
        catch (Exception e) {
            Log.d("e", e.toString());
        }


    }

    /**
     * Registers with the application as the connectivity listener and registers the broadcast
     * receiver for connectivity changes. onPause nulled the receiver, so a new one is built here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            MyApplication.getInstance().setConnectivityListener(this);
            if(connectivityReceiver==null) {
                connectivityReceiver= new ConnectivityReceiver();
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(connectivityReceiver, filter);

        }
        catch (Exception e)
        {

        }

    }

    /**
     * Unregisters and nulls the receiver, so each onResume pairs with exactly one unregister. An
     * unregister failure is only logged.
     */
    @Override
    protected void onPause() {
        try {
            if(connectivityReceiver!=null) {
                this.unregisterReceiver(this.connectivityReceiver);
                connectivityReceiver = null;
            }
        } catch (Exception e) {
            Log.d("e",e.getMessage());
        }
        super.onPause();
    }

    /**
     * Clears the static reference only if it still points here, so a newer instance that was
     * already created keeps its entry.
     */
    @Override
    protected void onDestroy() {
        if(documentList==this) {
            documentList=null;
        }
        super.onDestroy();
    }

    /**
     * Called through the application's connectivity listener; all handling is in showSnack.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    // Showing the status in Snackbar
    private void showSnack(boolean isConnected)
    {
        // Losing the connection opens an indefinite bar in red. Regaining it rewrites that same
        // bar in white and dismisses it after one second on a background thread. If nothing was
        // ever listed, it also restarts the load chain from the rule criteria request. When
        // connected and no bar exists, nothing happens.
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
            if(!isConnected) {

                snackbar = Snackbar.make(findViewById(R.id.fab_document_list), message, Snackbar.LENGTH_INDEFINITE);
                View sbView = snackbar.getView();
                textViewSnackBar = (TextView) sbView.findViewById(R.id.snackbar_text);
                textViewSnackBar.setTextColor(color);
                snackbar.show();
            }
            else
            {
                if(snackbar!=null) {
                    snackbar.setText(message);
                    textViewSnackBar.setTextColor(color);
                    Thread t = new Thread() {
                        public void run() {
                            try {
                                sleep(1000);
                                snackbar.dismiss();
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    };
                    t.start();
                    // An adapter is built only for a non-empty first page, so a missing adapter
                    // means the list was empty or never loaded. Clearing Type_Of_Attachment stops
                    // a stale pending upload from firing when this reload completes.
                    if (documentListAdapter == null)
                    {
                        pd.show();
                        Type_Of_Attachment="";
                        commonServicePresenter.addSmartFolderRuleCriteriaPre(this, "", 0);
                    }
                    else if (documentListAdapter.items == null)
                    {
                        pd.show();
                        Type_Of_Attachment="";
                        commonServicePresenter.addSmartFolderRuleCriteriaPre(this, "", 0);
                    }
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

   /**
    * Returns the live instance, or null after it was destroyed or before any was created.
    */
   public static DocumentList getInstance(){
        return documentList;
    }

    /**
     * Handles a first-page response. An empty page clears old rows, detaches the adapter and
     * overlays a no-data view. A non-empty page builds a fresh adapter, so expansion, ticks and
     * colors start over. Either way, a pending attachment is uploaded afterwards.
     */
    @Override
    public void documentListResponseFromView(DocumentListResponse documentListResponse) {
        try {

            pd.dismiss();
            if (documentListResponse.getSmartFolderDocDetails().size() == 0)
            {
                 if(documentListAdapter!=null){
                    if(documentListAdapter.items!=null) {
                        documentListAdapter.items.clear();
                    }
                }

                 // The scroll view and its inner layout both get id 10001. The scroll view is the
                 // outer one, so findViewById(10001) in the search handlers returns it for
                 // removal.
                 final ScrollView scrollView=new ScrollView(this);
                scrollView.setBackgroundColor(Color.TRANSPARENT);
                LayoutParams llParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                scrollView.setLayoutParams(llParams);
                scrollView.setId(10001);
                final LinearLayout linearLayout=new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setId(10001);

                final ImageView imageView=new ImageView(DocumentList.this);
                final TextView noDataTv=new TextView(DocumentList.this);
                noDataTv.setText(R.string.Str_No_data_found);
                noDataTv.setTextColor(getResources().getColor(R.color.text_color_label));
                noDataTv.setTypeface(Typeface.SANS_SERIF);
                noDataTv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                // On screens where getScreenSizes exceeds 8, the picture is scaled to 700 by 700
                // pixels and the text is 24sp. Otherwise the drawable is used at its own size with
                // 20sp text.
                if(commonService.getScreenSizes() > 8)
                {
                    Bitmap bi = ((BitmapDrawable)getResources().getDrawable(R.drawable.no_data_found)).getBitmap();

                    Drawable bitmapDrawable = new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(bi, 700, 700, true));
                    imageView.setImageDrawable(bitmapDrawable);
                    noDataTv.setTextSize(24);
                    LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
                    linearLayout.addView(imageView,ivParams);
                    linearLayout.addView(noDataTv,ivParams);
                    ivParams.setMargins(0,50,0,50);
                    linearLayout.setGravity(Gravity.CENTER);
                    scrollView.addView(linearLayout,ivParams);
                }
                else
                {
                    imageView.setImageResource(R.drawable.no_data_found);
                    noDataTv.setTextSize(20);
                    LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
                    linearLayout.addView(imageView,ivParams);
                    linearLayout.addView(noDataTv,ivParams);
                    ivParams.setMargins(0,50,0,50);
                    linearLayout.setGravity(Gravity.CENTER);
                    scrollView.addView(linearLayout,ivParams);
                }
                relative_document_list.addView(scrollView);
                // Detaching the adapter removes the old rows behind the placeholder;
                // documentListAdapter itself keeps its now-cleared list.
                recyclerView.setAdapter(null);

            } else
            {
                if(documentListAdapter!=null)
                {
                    if(documentListAdapter.items!=null)
                    {
                        documentListAdapter.items.clear();
                    }
                }
                // The response's own list becomes the adapter's items, so pages appended by
                // addDocumentList go into this same list.
                data = new ArrayList<>();
                data=documentListResponse.getSmartFolderDocDetails();
                documentListAdapter = new DocumentListAdapter(data);
                recyclerView.setAdapter(documentListAdapter);

            }
            // An attachment passed in the launching intent is uploaded once, after the first page,
            // then cleared so later reloads do not repeat it.
            if(!Type_Of_Attachment.equals(""))
            {

                commonService.uploadDocument(this,image_url,Type_Of_Attachment);
                Type_Of_Attachment="";
            }
        }
        catch (Exception e) {
            Log.d("e", e.toString());
        }

    }

    /**
     * Clears any pending attachment, so a later successful load does not upload it.
     */
    @Override
    public void documentListResponseError(String error) {
        try {
            Type_Of_Attachment="";
            pd.dismiss();
        }
        catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Appends a later page. An empty page appends nothing and leaves the item count unchanged,
     * which keeps isloading true and ends further paging. Clearing networkScrolled stops the
     * listener from forcing another request.
     */
    @Override
    public void documentListResponseFromViewLoad(DocumentListResponse documentListResponse) {
        try {

            networkScrolled=false;
            if(documentListResponse.getSmartFolderDocDetails().size() != 0){
                data=documentListResponse.getSmartFolderDocDetails();
                documentListAdapter.addDocumentList(data);
            }
            progressBar.setVisibility(View.GONE);
            pd.dismiss();

        }
        catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Steps pageNum back, so the retry asks for the same page. networkScrolled stays set, so the
     * next scroll event retries.
     */
    @Override
    public void documentListResponseFromViewLoadError(String error) {
        try {
            pageNum--;
            pd.dismiss();
            progressBar.setVisibility(View.GONE);
        }
        catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Counts criteria whose field name is GEN_STR_DISP_STYLE_CODE and parses the internal value of
     * the first as genokey. For example, criteria [A, GEN "42", GEN "7"] give a count of 2 and a
     * key of 42. With no criteria list, genokey keeps its previous value. A non-numeric value
     * throws before the list request and is only logged. Finally, the first page is requested with
     * the base filter.
     */
    @Override
    public void docAddRuleCriteriaValue(GetSmartFolderRuleCriteriaMappingValuesResponse getSmartFolderRuleCriteriaMappingValuesResponse) {

        try {
            genealogyCount=0;

            if(getSmartFolderRuleCriteriaMappingValuesResponse.getSmartFolderRuleCriteria()!=null)
            {
                for(int i=0;i<getSmartFolderRuleCriteriaMappingValuesResponse.getSmartFolderRuleCriteria().size();i++)
                {
                    if(getSmartFolderRuleCriteriaMappingValuesResponse.getSmartFolderRuleCriteria().get(i).getCriteriaFieldName().equals("GEN_STR_DISP_STYLE_CODE"))
                    {
                        genealogyCount++;
                    }
                }

                for(int i=0;i<getSmartFolderRuleCriteriaMappingValuesResponse.getSmartFolderRuleCriteria().size();i++)
                {
                    if(getSmartFolderRuleCriteriaMappingValuesResponse.getSmartFolderRuleCriteria().get(i).getCriteriaFieldName().equals("GEN_STR_DISP_STYLE_CODE"))
                    {
                        genokey=Integer.parseInt(getSmartFolderRuleCriteriaMappingValuesResponse.getSmartFolderRuleCriteria().get(i).getCriteriaInternalValue());
                        break;
                    }
                }
            }
            // The criteria dialog is closed before a new one is shown for the list request, so one
            // dialog tracks each pending call.
            pd.dismiss();

            if(commonService.checkConnection()){
                pd.show();
                documentListPresenter= new DocumentListPresenter(this);
                documentListPresenter.addDocumentList(String.valueOf(Folder_Number),Folder_Criteria_id,pageNum,pageSize,0,"(ISNULL(DOC_CORRESPONDENCE.CORR_SOURCE,0)<>1)");
            }

        }
        catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Only closes the dialog. With no criteria answer, no list is requested until showSnack
     * restarts the chain on reconnection.
     */
    @Override
    public void docAddRuleCriteriaError(String error) {
        try {
            pd.dismiss();
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Documents cannot be added to a correspondence genealogy or one whose correspondence source
     * is 1. Such cases get a non-cancelable dialog; any other case goes on to the permission check
     * for "Document Add".
     */
    @Override
    public void smartFolderDocGenealogyPropetiesResponse(DocGenealogyPropertiesResponse docGenealogyPropertiesResponse)
    {
        try {
            pd.dismiss();

            if(docGenealogyPropertiesResponse.getIsCorrespondenceGenealogy() == 1 || docGenealogyPropertiesResponse.getCorrespondenceSource() == 1)
            {
                final CommonDialog ob1=new CommonDialog(DocumentList.this,getResources().getString(R.string.Str_Correspondaence_Not_Add));
                ob1.setCancelable(false);
                ob1.setCanceledOnTouchOutside(false);
                ob1.show();
                pd.dismiss();
            }
            else
            {
                permissionStart("Document Add");
            }
           
        }
        catch (Exception e)
        {
            Log.d("e", e.toString());
        }
    }

    /**
     * Closing the dialog is the only reaction, so the add flow stops silently.
     */
    @Override
    public void smartFolderDocGenealogyPropertiesResponseError(String error) {
        pd.dismiss();
    }

    /**
     * Binds SmartFolderDocDetails rows to one of two layouts and keeps per-position state:
     * expansion, ticks and avatar colors. That state resets whenever the activity builds a new
     * adapter for a new first page.
     */
    public class DocumentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        List<SmartFolderDocDetails> items = Collections.emptyList();
        /**
         * Flags keyed by adapter position: expandState for open detail panels, markState for
         * ticked rows, markColor for rows whose avatar has been drawn at least once.
         */
        SparseBooleanArray expandState = new SparseBooleanArray();
        SparseBooleanArray markState = new SparseBooleanArray();
        SparseBooleanArray markColor = new SparseBooleanArray();
        /**
         * Random color index per position, kept so a row shows the same avatar color on every
         * bind.
         */
        ArrayList<Integer> colorList=new ArrayList<Integer>();
        int status;

        public DocumentListAdapter(List<SmartFolderDocDetails> items) {
            this.items = items;
        }

        /**
         * Rows with a null or empty description get type 1, which uses the header-only layout;
         * others get type 2. Any exception, such as a bad position, returns -1, which
         * onCreateViewHolder treats like type 2.
         */
        @Override
        public int getItemViewType(int position) {
            try {
                if(items.get(position).getDocDescr()==null){
                  status=1;
                  return 1;
                }
                else
                if(items.get(position).getDocDescr().equals("")){
                    status=1;
                   return 1;
                }
                else
                {
                    status=2;
                    return 2;

                }
            }catch (Exception e){
                return  -1;
            }
        }

        /**
         * Type 1 inflates the layout held by MyViewHolder2; any other type inflates
         * document_list_item for MyViewHolder.
         */
        @Override
        public @NonNull
        RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                View v = LayoutInflater.from(DocumentList.this).inflate(R.layout.documet_list_item_one_header, parent, false);
                return new MyViewHolder2(v);
            } else{
                View v = LayoutInflater.from(DocumentList.this).inflate(R.layout.document_list_item, parent, false);
                return new MyViewHolder(v);
            }
        }

        /**
         * Unticks every row by clearing markState and rebinding. Each rebind redraws the avatar
         * letter and resets the holder's letter. Called when the action mode ends.
         */
        public void clearSelections() {
            try {
                markState.clear();
                notifyDataSetChanged();
            }
            catch (Exception e)
            {
                Log.d("e", e.toString());
            }

        }

        /**
         * Both branches bind the same fields and listeners. They differ only in holder type, and
         * in the description text, which only the second branch sets. Each listener captures
         * position, so it acts on the row bound here.
         */
        @Override
        public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holderL,
                                     final int position) {

            try {
                if(holderL.getItemViewType()==1){
                    final MyViewHolder2 viewHolder = (MyViewHolder2)  holderL;
                    // Holders are kept out of the recycle pool, so each bound view keeps the
                    // listeners and position given to it here.
                    viewHolder.setIsRecyclable(false);
                    viewHolder.document_list_name.setText(items.get(position).getDocNumber());
                    viewHolder.expandableLayout.setInRecyclerView(true);
                    // Restores the panel's open or closed state from expandState on every bind.
                    viewHolder.expandableLayout.setExpanded(expandState.get(position));

                        if(expandState.get(position)){
                            viewHolder. document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                        }
                        else {
                            viewHolder. document_list_linear_layout.setBackgroundColor(Color.WHITE);
                        }

                    // Opening records the expansion and highlights the row. Closing keeps the
                    // highlight only while the row is ticked, so an open and ticked row stays
                    // marked after collapsing.
                    viewHolder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                        @Override
                        public void onPreOpen() {
                            viewHolder. document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                            changeRotate(viewHolder.btn_document_list_expand, 0f, 180f).start();
                            expandState.put(position, true);
                        }

                        @Override
                        public void onPreClose() {
                            if(markState.get(position))
                            {
                                viewHolder. document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                                changeRotate(viewHolder.btn_document_list_expand, 180f, 0f).start();
                                expandState.put(position, false);
                            }
                            else
                            {
                                viewHolder. document_list_linear_layout.setBackgroundColor(Color.WHITE);
                                changeRotate(viewHolder.btn_document_list_expand, 180f, 0f).start();
                                expandState.put(position, false);
                            }
                        }
                    });

                    // The arrow points at 180 degrees when open and 0 when closed, matching the
                    // 50ms rotation played in the expand listener.
                    viewHolder.btn_document_list_expand.setRotation(expandState.get(position) ? 180f : 0f);
                    viewHolder.btn_document_list_expand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewHolder.expandableLayout.toggle();
                        }
                    });
                    viewHolder.doc_list_docno.setText(items.get(position).getDocNumber());
                    viewHolder.doc_list_desc.setText(items.get(position).getDocDescr());
                    viewHolder.doc_list_internal.setText(items.get(position).getUserRevisionNumber());
                    viewHolder.doc_list_project.setText(items.get(position).getProjectNumber());
                    viewHolder.doc_list_createdon.setText(commonService.EpochDateParsor(items.get(position).getCreatedOn()));

                    // The first character of the trimmed document number is the avatar letter. An
                    // empty number makes substring throw; the catch logs it and the rest of the
                    // row is left unbound.
                    String gString=items.get(position).getDocNumber().trim().substring(0,1);
                    //GString is letter
                    viewHolder.letter=gString;

                    //Random no
                    Random rnd = new Random();
                    // colorList grows until it covers this position. Binding position 3 on an
                    // empty list adds four random indexes from 0 to 10, and row 3 uses the fourth.
                    while(colorList.size()<=position) {
                        colorList.add(rnd.nextInt(11));
                    }
                    int number = colorList.get(position);

                    // Matching is case-insensitive. "For Information" and "Forward" show ic_info
                    // and "For Action" shows ic_flag; a null or any other value leaves the icon as
                    // the layout defines it.
                    if(items.get(position).getOperationType()!=null){

                        if(items.get(position).getOperationType().equalsIgnoreCase("For Information")){
                            viewHolder.list_item_img_item_workspace.setVisibility(View.VISIBLE);
                            viewHolder.list_item_img_item_workspace.setImageResource(R.drawable.ic_info);
                        }
                        else if(items.get(position).getOperationType().equalsIgnoreCase("Forward")){
                            viewHolder.list_item_img_item_workspace.setVisibility(View.VISIBLE);
                            viewHolder.list_item_img_item_workspace.setImageResource(R.drawable.ic_info);
                        }
                        else if(items.get(position).getOperationType().equalsIgnoreCase("For Action")){
                            viewHolder.list_item_img_item_workspace.setVisibility(View.VISIBLE);
                            viewHolder.list_item_img_item_workspace.setImageResource(R.drawable.ic_flag);
                        }
                    }


                    // A ticked row redraws the tick in its own color and keeps the highlight.
                    // holder.letter is set to the tick so the next tap on the avatar unticks it.
                    if (markState.get(position)) {
                        TextDrawable drawable = TextDrawable.builder()                      .beginConfig()
                                .bold()
                                .toUpperCase()
                                .endConfig()
                                .buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(colorList.get(position))));
                        viewHolder.letter=getResources().getString(R.string.ic_tick);
                        viewHolder.circleImageView.setImageDrawable(drawable);
                        viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));

                    } else {
                        // Both sides draw the letter with the row's stored color index and mark
                        // the row as drawn.
                        if (markColor.get(position)) {
                            TextDrawable drawable = TextDrawable.builder()                      .beginConfig()
                                    .bold()
                                    .toUpperCase()
                                    .endConfig()
                                    .buildRound(gString, Color.parseColor(colors.get(colorList.get(position))));
                            viewHolder.circleImageView.setImageDrawable(drawable);
                            markColor.put(position, true);
                        } else {
                            TextDrawable drawable = TextDrawable.builder()
                                    .beginConfig()
                                    .bold()
                                    .toUpperCase()
                                    .endConfig()
                                    .buildRound(gString, Color.parseColor(colors.get(number)));

                            viewHolder.circleImageView.setImageDrawable(drawable);
                            markColor.put(position, true);

                        }
                    }

                    // A tap on the row opens details only when nothing is ticked, so taps during
                    // selection do nothing.
                    viewHolder.document_list_linear_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(selectList.size()==0)
                            {
                                moveToDocumentDetails(position);
                            }
                        }
                    });

                    viewHolder.list_item_img_send.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            workflowModule(position);
                        }
                    });

                    // The row's ids go into preferences under the Document_Details_* keys before
                    // the permission request. permissionStart receives only the type string, not
                    // the row. The version number is text and is parsed to int here.
                    viewHolder.list_item_img_attach.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(commonService.checkConnection())
                            {
                                editor = sharedpreferences.edit();
                                editor.putInt("Document_Details_Doc_ID",items.get(position).getDocId());
                                editor.putString("Document_Details_Revision_No",items.get(position).getRevisionNumber());
                                editor.putInt("Document_Details_Internal_Revision_Number",items.get(position).getDocumentInternalRevisionNumber());
                                editor.putInt("Document_Details_VersionNo",Integer.parseInt(items.get(position).getDocumentVersionNumber()));
                                editor.putString("Document_Details_Document_NO", items.get(position).getDocNumber());
                                editor.putString("Document_Details_Document_Description", items.get(position).getDocDescr());
                                editor.putInt("Document_Details_Geno_key", genokey);
                                editor.putInt("Document_Details_RoutingId",items.get(position).getRoutingId());
                                editor.putInt("Document_Details_RoutingSubId",items.get(position).getRoutingSubId());
                                editor.putInt("Document_Details_RunId",items.get(position).getRunId());
                                editor.apply();

                                permissionStart("Document Attach");

                            }
                        }
                    });
                    viewHolder.list_item_img_download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                          // Copies this one row into selectList2 and downloads it without touching
                          // selectList, so an ongoing multi-selection is kept.
                          if(commonService.checkConnection())
                          {
                              //Only download
                              selectList2.clear();
                              selectList2.add(items.get(position));
                              commonService.permissionDownloadOnly(DocumentList.this,selectList2);
                          }
                        }
                    });


                    viewHolder.list_item_img_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The arrow button opens details even while rows are ticked, unlike
                            // the row tap.
                            moveToDocumentDetails(position);
                        }
                    });


                    viewHolder.circleImageView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v)
                        {

                            // A letter made only of spaces and check marks means the row is
                            // ticked. In that case the tap unticks it: the letter is restored, the
                            // avatar flips back, the count drops and the row is taken out of
                            // selectList.
                            if(viewHolder.letter.matches("[ ✓ ]*"))
                            {
                                String newLetter=items.get(position).getDocNumber().trim().substring(0,1);
                                viewHolder.letter=newLetter;
                                markState.put(position, false);
                                List_icon_rotate(viewHolder.circleImageView, 360, 0,viewHolder.document_list_linear_layout,0,newLetter,position);
                                selectionCount = selectionCount-1;
                                //Delete item
                                for(int i=0;i<selectList.size();i++)
                                {
                                    // When Folder_Criteria_id is 6, a selected entry matches only
                                    // if doc id, routing id, routing sub id, routing sub type and
                                    // run id are all equal. Otherwise the doc id alone decides,
                                    // and the first entry with that id is taken out.
                                    if(Folder_Criteria_id==6)
                                    {
                                        if(selectList.get(i).getDocId()==items.get(position).getDocId() && selectList.get(i).getRoutingId()==items.get(position).getRoutingId() &&
                                                selectList.get(i).getRoutingSubId()==items.get(position).getRoutingSubId() && selectList.get(i).getRoutingSubType()==items.get(position).getRoutingSubType()
                                                && selectList.get(i).getRunId()==items.get(position).getRunId())
                                        {
                                            // The match is replaced by null and the loop stops;
                                            // the following while loop then removes every null.
                                            // The net effect is that only the first matching entry
                                            // leaves the list.
                                            selectList.remove(i);
                                            selectList.add(i,null);
                                            break;
                                        }
                                    }
                                    else
                                    {
                                        if(selectList.get(i).getDocId() == items.get(position).getDocId())
                                        {
                                            selectList.remove(i);
                                            selectList.add(i,null);
                                            break;
                                        }
                                    }

                                }
                                while(selectList.remove(null));
                            }
                            else
                            {
                                // Ticking flips the avatar to the tick, marks the row, counts it
                                // and adds the row's object to selectList.
                                List_icon_rotate(viewHolder.circleImageView, 0, 360,viewHolder.document_list_linear_layout,1,getResources().getString(R.string.ic_tick),position);
                                markState.put(position, true);
                                viewHolder.letter=getResources().getString(R.string.ic_tick);
                                selectionCount = selectionCount+1;
                                selectList.add(items.get(position));
                            }

                            // The first tick starts the action mode, and later ticks only update
                            // its title with the count. At zero the mode is finished, and its
                            // onDestroyActionMode clears the remaining selection state.
                            if(selectionCount >0){
                                if(!actionModeStatus){
                                    actionMode =startActionMode(callback);
                                    actionModeStatus=true;
                                }
                                actionMode.setTitle(selectionCount+" "+getResources().getString(R.string.Str_Actionbar_title));
                            }
                            else
                            {
                                actionModeStatus=false;
                                if(actionMode!=null){
                                    actionMode.finish();
                                }

                            }
                        }
                    });

                }
                else{
                    // Same binding as the first branch, for rows that have a description, using
                    // the MyViewHolder layout and its extra description text.
                    final MyViewHolder  viewHolder = (MyViewHolder)  holderL;
                    viewHolder.setIsRecyclable(false);
                    viewHolder.document_list_name.setText(items.get(position).getDocNumber());
                    if(!items.get(position).getDocDescr().equals(""))
                    {

                        viewHolder.document_list_description.setText(items.get(position).getDocDescr());
                    }
                    viewHolder.expandableLayout.setInRecyclerView(true);
                    viewHolder.expandableLayout.setExpanded(expandState.get(position));
                    Log.d("Error",""+markState.get(position));

                    if(expandState.get(position)){
                        viewHolder. document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                    }
                    else {
                        viewHolder. document_list_linear_layout.setBackgroundColor(Color.WHITE);
                    }

                    // Same expand and collapse handling as the first branch: collapsing keeps the
                    // highlight only while the row is ticked.
                    viewHolder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                        @Override
                        public void onPreOpen() {
                            viewHolder. document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                            changeRotate(viewHolder.btn_document_list_expand, 0f, 180f).start();
                            expandState.put(position, true);
                        }

                        @Override
                        public void onPreClose() {
                            if(markState.get(position))
                            {
                                viewHolder. document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                                changeRotate(viewHolder.btn_document_list_expand, 180f, 0f).start();
                                expandState.put(position, false);
                            }
                            else
                            {
                                viewHolder. document_list_linear_layout.setBackgroundColor(Color.WHITE);
                                changeRotate(viewHolder.btn_document_list_expand, 180f, 0f).start();
                                expandState.put(position, false);


                            }


                        }
                    });

                    viewHolder.btn_document_list_expand.setRotation(expandState.get(position) ? 180f : 0f);
                    viewHolder.btn_document_list_expand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewHolder.expandableLayout.toggle();
                        }
                    });
                    viewHolder.doc_list_docno.setText(items.get(position).getDocNumber());
                    viewHolder.doc_list_desc.setText(items.get(position).getDocDescr());
                    viewHolder.doc_list_internal.setText(items.get(position).getUserRevisionNumber());
                    viewHolder.doc_list_project.setText(items.get(position).getProjectNumber());
                    viewHolder.doc_list_createdon.setText(commonService.EpochDateParsor(items.get(position).getCreatedOn()));

                    //Random no
                    Random rnd = new Random();
                    // Grows colorList the same way as the first branch, so both row types share
                    // one index per position.
                    while(colorList.size()<=position) {
                        colorList.add(rnd.nextInt(11));
                    }
                    int number = colorList.get(position);


                    String gString=items.get(position).getDocNumber().trim().substring(0,1);
                    //GString is letter
                    viewHolder.letter=gString;

                    if(items.get(position).getOperationType()!=null){

                        if(items.get(position).getOperationType().equalsIgnoreCase("For Information")){
                            viewHolder.list_item_img_item_workspace.setVisibility(View.VISIBLE);
                            viewHolder.list_item_img_item_workspace.setImageResource(R.drawable.ic_info);
                        }
                        else if(items.get(position).getOperationType().equalsIgnoreCase("Forward")){
                            viewHolder.list_item_img_item_workspace.setVisibility(View.VISIBLE);
                            viewHolder.list_item_img_item_workspace.setImageResource(R.drawable.ic_info);
                        }
                        else if(items.get(position).getOperationType().equalsIgnoreCase("For Action")){
                            viewHolder.list_item_img_item_workspace.setVisibility(View.VISIBLE);
                            viewHolder.list_item_img_item_workspace.setImageResource(R.drawable.ic_flag);
                        }
                    }

                    // A ticked row shows the tick in its stored color and stays highlighted;
                    // otherwise the first letter is drawn.
                    if (markState.get(position)) {
                        TextDrawable drawable = TextDrawable.builder()                      .beginConfig()
                                .bold()
                                .toUpperCase()
                                .endConfig()
                                .buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(colorList.get(position))));
                        viewHolder.circleImageView.setImageDrawable(drawable);
                        viewHolder.letter=getResources().getString(R.string.ic_tick);
                        viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                    } else {
                        if (markColor.get(position)) {
                            TextDrawable drawable = TextDrawable.builder()                      .beginConfig()
                                    .bold()
                                    .toUpperCase()
                                    .endConfig()
                                    .buildRound(gString, Color.parseColor(colors.get(colorList.get(position))));
                            viewHolder.circleImageView.setImageDrawable(drawable);
                            markColor.put(position, true);
                        } else {
                            TextDrawable drawable = TextDrawable.builder()
                                    .beginConfig()
                                    .bold()
                                    .toUpperCase()
                                    .endConfig()
                                    .buildRound(gString, Color.parseColor(colors.get(number)));

                            viewHolder.circleImageView.setImageDrawable(drawable);
                            markColor.put(position, true);
                        }
                    }

                    viewHolder.document_list_linear_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(selectList.size()==0)
                            {
                                moveToDocumentDetails(position);
                            }
                        }
                    });

                    viewHolder.list_item_img_send.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            workflowModule(position);

                        }
                    });

                    // Same as the first branch's attach handler: the row's ids go to preferences,
                    // then permissions are checked for "Document Attach".
                    viewHolder.list_item_img_attach.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(commonService.checkConnection())
                            {

                                editor = sharedpreferences.edit();
                                editor.putInt("Document_Details_Doc_ID",items.get(position).getDocId());
                                editor.putString("Document_Details_Revision_No",items.get(position).getRevisionNumber());
                                editor.putString("Document_Details_Document_Description", items.get(position).getDocDescr());
                                editor.putInt("Document_Details_Internal_Revision_Number",items.get(position).getDocumentInternalRevisionNumber());
                                editor.putInt("Document_Details_VersionNo",Integer.parseInt(items.get(position).getDocumentVersionNumber()));
                                editor.putString("Document_Details_Document_NO", items.get(position).getDocNumber());
                                editor.putInt("Document_Details_Geno_key", genokey);
                                editor.putInt("Document_Details_RoutingId",items.get(position).getRoutingId());
                                editor.putInt("Document_Details_RoutingSubId",items.get(position).getRoutingSubId());
                                editor.putInt("Document_Details_RunId",items.get(position).getRunId());
                                editor.apply();

                                permissionStart("Document Attach");

                            }
                        }
                    });


                    viewHolder.list_item_img_download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(commonService.checkConnection())
                            {
                                //Only download
                                selectList2.clear();
                                selectList2.add(items.get(position));
                               commonService.permissionDownloadOnly(DocumentList.this,selectList2);
                            }
                        }
                    });


                    viewHolder.list_item_img_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            moveToDocumentDetails(position);
                        }
                    });

                    viewHolder.circleImageView.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            // Same untick and tick logic as the first branch, including the
                            // criteria-6 matching and the null-then-remove deletion.
                            if(viewHolder.letter.matches("[ ✓ ]*"))
                            {
                                String newLetter=items.get(position).getDocNumber().trim().substring(0,1);
                                viewHolder.letter=newLetter;
                                markState.put(position, false);
                                List_icon_rotate(viewHolder.circleImageView, 360, 0,viewHolder.document_list_linear_layout,0,newLetter,position);
                                selectionCount = selectionCount-1;
                                //Delete item
                                for(int i=0;i<selectList.size();i++)
                                {
                                    if(Folder_Criteria_id==6)
                                    {
                                        if(selectList.get(i).getDocId()==items.get(position).getDocId() && selectList.get(i).getRoutingId()==items.get(position).getRoutingId() &&
                                                selectList.get(i).getRoutingSubId()==items.get(position).getRoutingSubId() && selectList.get(i).getRoutingSubType()==items.get(position).getRoutingSubType()
                                                && selectList.get(i).getRunId()==items.get(position).getRunId())
                                        {
                                            selectList.remove(i);
                                            selectList.add(i,null);
                                            break;
                                        }
                                    }
                                    else
                                    {
                                        if(selectList.get(i).getDocId() == items.get(position).getDocId())
                                        {
                                            selectList.remove(i);
                                            selectList.add(i,null);
                                            break;
                                        }
                                    }

                                }
                                while(selectList.remove(null));
                            }
                            else
                            {
                                List_icon_rotate(viewHolder.circleImageView, 0, 360,viewHolder.document_list_linear_layout,1,getResources().getString(R.string.ic_tick),position);
                                markState.put(position, true);
                                viewHolder.letter=getResources().getString(R.string.ic_tick);
                                selectionCount = selectionCount+1;
                                selectList.add(items.get(position));
                            }

                            // The action mode title shows the current count. At zero,
                            // actionModeStatus is cleared before finishing, so the next tick
                            // starts a new mode.
                            if(selectionCount >0){
                                if(!actionModeStatus){
                                    actionMode =startActionMode(callback);
                                    actionModeStatus=true;
                                }
                                actionMode.setTitle(selectionCount+" "+getResources().getString(R.string.Str_Actionbar_title));
                            }
                            else
                            {
                                actionModeStatus=false;
                                actionMode.finish();
                            }
                        }
                    });

                }
            } catch (Exception e) {
                Log.d("e", e.toString());
            }

        }

        /**
         * Sends one row into the workflow. It builds an ObjectInfoRequest of object type 0 with
         * the row's doc, routing, routing sub and run ids, plus the login and token from
         * preferences. The workflow is started only when online.
         */
        private void workflowModule(final int position) {
            try {
                sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference,Context.MODE_PRIVATE);
                String Str_Username = sharedpreferences.getString("Login",null);
                String Token = sharedpreferences.getString("Token",null);

                ObjectInfoRequest objectInfoRequest=new ObjectInfoRequest();
                List<SelectedObjects>  selectedObjects2=new ArrayList<SelectedObjects>();

                SelectedObjects selectedObjects=new SelectedObjects();
                selectedObjects.setObjectId(items.get(position).getDocId());
                selectedObjects.setRoutingSubId(items.get(position).getRoutingSubId());
                selectedObjects.setRoutingId(items.get(position).getRoutingId());
                selectedObjects.setRunId(items.get(position).getRunId());

                selectedObjects2.add(selectedObjects);

                objectInfoRequest.setObjectIds(selectedObjects2);
                objectInfoRequest.setObjectType(0);
                objectInfoRequest.setLoginName(Str_Username);
                objectInfoRequest.setToken(Token);
                if(commonService.checkConnection())
                {
                    commonService.startWorkflow(DocumentList.this,objectInfoRequest,0);
                }

            }
            catch (Exception e)
            {
                Log.d("e", e.toString());
            }
        }

        /**
         * Writes the row's ids to preferences whether or not a connection exists. When online, it
         * opens DocumentDetails with the same values as extras and finishes this activity, so
         * returning needs a new DocumentList. The document number is passed under both DocumentNo
         * and DocumentNumber.
         */
        private void moveToDocumentDetails(final int position) {
            try {
                editor = sharedpreferences.edit();
                editor.putInt("Document_Details_Doc_ID",items.get(position).getDocId());
                editor.putString("Document_Details_Revision_No",items.get(position).getRevisionNumber());
                editor.putInt("Document_Details_Internal_Revision_Number",items.get(position).getDocumentInternalRevisionNumber());
                editor.putInt("Document_Details_VersionNo",Integer.parseInt(items.get(position).getDocumentVersionNumber()));
                editor.putString("Document_Details_Document_NO", items.get(position).getDocNumber());
                editor.putString("Document_Details_Document_Description", items.get(position).getDocDescr());
                editor.putInt("Document_Details_Geno_key", genokey);
                editor.putInt("Document_Details_RoutingId",items.get(position).getRoutingId());
                editor.putInt("Document_Details_RoutingSubId",items.get(position).getRoutingSubId());
                editor.putInt("Document_Details_RunId",items.get(position).getRunId());
                editor.apply();

                if(commonService.checkConnection())
                {
                    Intent intent = new Intent(DocumentList.this, DocumentDetails.class);
                    intent.putExtra("DocumentID",items.get(position).getDocId());
                    intent.putExtra("RevisionNo",items.get(position).getDocumentInternalRevisionNumber());
                    intent.putExtra("GenoKey",genokey);
                    intent.putExtra("VersionNo",Integer.parseInt(items.get(position).getDocumentVersionNumber()));
                    intent.putExtra("DocumentNo",items.get(position).getDocNumber());
                    intent.putExtra("RoutingId",items.get(position).getRoutingId());
                    intent.putExtra("RoutingSubId",items.get(position).getRoutingSubId());
                    intent.putExtra("RunId",items.get(position).getRunId());
                    intent.putExtra("DocumentNumber",items.get(position).getDocNumber());
                    intent.putExtra("DocumentDescription",items.get(position).getDocDescr());

                    DocumentList.this.startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    finish();
                }

            }
            catch (Exception e)
            {
                Log.d("e", e.toString());
            }
        }

        /**
         * Builds, but does not start, a 50ms rotation of the expand arrow using the
         * expandable-layout library's interpolator type 8. It returns null if building fails, and
         * callers call start() on the result.
         */
        private ObjectAnimator changeRotate(RelativeLayout btn_document_list_expand, float from, float to) {
            try {
                ObjectAnimator rotate = ObjectAnimator.ofFloat(btn_document_list_expand, "rotation", from, to);
                rotate.setDuration(50);
                rotate.setInterpolator(Utils.createInterpolator(8));

                return rotate;
            }
            catch (Exception e) {
                Log.d("e", e.toString());
            }
            return null;
        }


        /**
         * Flips the avatar around its vertical axis for 500ms and swaps its drawable to mtr when
         * the flip ends. The background changes at once: condition 1 (tick) always highlights, and
         * condition 0 (untick) highlights only if the row is expanded.
         */
        private void List_icon_rotate(final ImageView imageview, float from, float to,LinearLayout linearLayout,int condition,final String mtr,final int position) {
            try {
                ObjectAnimator oa1 = ObjectAnimator.ofFloat(imageview, "rotationY", from, to);
                oa1.setDuration(500);
                oa1.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.start();

                if(condition==1){
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                }
                else
                {
                    if(expandState.get(position)){
                        linearLayout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                    }
                    else {
                        linearLayout.setBackgroundColor(Color.WHITE);
                    }
                }
                // The listener is added after start(), which still works because the end callback
                // is delivered when the animation finishes.
                oa1.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        TextDrawable drawable = TextDrawable.builder()                      .beginConfig()
                                .bold()
                                .toUpperCase()
                                .endConfig()
                                .buildRound(mtr, Color.parseColor(colors.get(colorList.get(position))));
                        imageview.setImageDrawable(drawable);

                    }
                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }
            catch (Exception e) {
                Log.d("e", e.toString());
            }
        }

        /**
         * Counts the current list, including appended pages.
         */
        @Override
        public int getItemCount() {
            return items.size();
        }



        /**
         * Appends a page into the items list, which is the first page's response list, and rebinds
         * everything. Existing per-position state stays valid because new rows only go after the
         * old ones.
         */
        public void addDocumentList(List<SmartFolderDocDetails> items) {
            try {
                for (SmartFolderDocDetails filelist : items) {
                    this.items.add(filelist);
                }
                notifyDataSetChanged();
            }
            catch (Exception e)
            {
                Log.d("e", e.toString());
            }

        }

    }

    /**
     * Requests the page already chosen by the scroll listener, with 1 as the fifth argument where
     * first-page loads pass 0. The bottom progress bar doubles as the in-flight flag that stops
     * the listener from requesting again.
     */
    public void performPagination() {
        try {
            if(commonService.checkConnection()){
                progressBar.setVisibility(View.VISIBLE);
                if(filterStatus==0)
                {
                    documentListPresenter.addDocumentList(String.valueOf(Folder_Number),Folder_Criteria_id,pageNum,pageSize,1,"(ISNULL(DOC_CORRESPONDENCE.CORR_SOURCE,0)<>1)");
                }


                // A filtered list pages with the same filter rebuilt from the search box's current
                // text.
                if(filterStatus==1)
                {

                    // Quotes are doubled so the text stays a literal inside the filter
                    String searchText = searchbar_edit_text.getText().toString().replace("'", "''");
                    String sql="(ISNULL(DOC_CORRESPONDENCE.CORR_SOURCE,0)<>1) AND  ((DOC_INFO.DOC_NO  LIKE '%" + searchText + "%') OR (  CASE WHEN ISNULL(DOC_INFO.DOC_DESCRIPTION,'')='' THEN '' ELSE DOC_INFO.DOC_DESCRIPTION END  LIKE '%" + searchText + "%'))";
                    documentListPresenter.addDocumentList(String.valueOf(Folder_Number),Folder_Criteria_id,pageNum,pageSize,1,sql);
                }

            }
        }
        catch (Exception e)
        {
            Log.d("e", e.toString());
        }
    }

    /**
     * Online, going back opens DocumentTree with IsDoc 0 and finishes this screen. Offline, the
     * press is consumed and nothing happens.
     */
    @Override
    public void onBackPressed() {
        try {
            if(commonService.checkConnection())
            {
                Intent resultIntent = new Intent(DocumentList.this, DocumentTree.class);
                resultIntent.putExtra("IsDoc",0);

                startActivity(resultIntent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
                super.onBackPressed();
            }

        }
        catch (Exception e)
        {
            Log.d("e", e.toString());
        }
    }

    /**
     * Shown when a permission is permanently denied. The positive button opens this app's system
     * settings page, and cancel just closes the dialog.
     */
    private void showSettingsDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Need Permissions");
            builder.setMessage(R.string.Str_Permission_Grant);
            builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    openSettings();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();
        }
        catch (Exception e) {
            Log.d("re", e.toString());
        }
    }



    /**
     * Opens the system details page for this package, built from getPackageName. Its result, with
     * code 101, goes only to the superclass, because onActivityResult acts on REQUEST_CODE alone.
     */
    private void openSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 101);
        }
        catch (Exception e)
        {
            Log.d("e", e.toString());
        }

    }
    //Permission & Storage
    public void permissionStart(final String type)
    {
        // Asks for storage and camera permission through Dexter, then shows the chooser dialog for
        // the given type. Picking "Device" opens the system file picker and records the pending
        // type for onActivityResult; any other choice shows its value as a toast. Nothing is shown
        // unless all permissions are granted.
        try {
            Dexter.withActivity(DocumentList.this)
                    .withPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    ).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    if (report.areAllPermissionsGranted()) {
                        // "Document Add" keeps the type it was given. Every other type is handled
                        // as "Document Attach".
                        if(type.equals("Document Add")){

                            ChooserDialog chooserDialog= new ChooserDialog(DocumentList.this,type);
                            chooserDialog. show();
                            chooserDialog.setChooserDialogListener(new ChooserDialogListener() {
                                @Override
                                public void userSelectedAValue(String chooservalue_btn) {
                                    if(chooservalue_btn.equals("Device"))
                                    {
                                        showChooser();
                                        // The type is recorded right after the picker is launched;
                                        // the picker's result arrives later, in onActivityResult,
                                        // which reads it.
                                        Type_Of_Attachment=type;
                                    }
                                    else
                                    {
                                        commonService.showToast(chooservalue_btn,DocumentList.this);
                                    }

                                }
                            });
                        }
                        else
                        {
                            ChooserDialog chooserDialog= new ChooserDialog(DocumentList.this,"Document Attach");
                            chooserDialog.setChooserDialogListener(new ChooserDialogListener() {
                                @Override
                                public void userSelectedAValue(String chooservalue_btn) {
                                    if(chooservalue_btn.equals("Device"))
                                    {
                                        showChooser();

                                        Type_Of_Attachment="Document Attach";
                                    }
                                    else
                                    {
                                        commonService.showToast(chooservalue_btn,DocumentList.this);
                                    }

                                }
                            });
                            chooserDialog. show();
                        }

                    }
                    // Checked separately from the granted case, so a permanent denial sends the
                    // user to settings instead of failing silently.
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        // show alert dialog navigating to Settings
                        showSettingsDialog();
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    // Continues the request straight away, with no explanation shown first.
                    token.continuePermissionRequest();
                }
            }).
                    withErrorListener(new PermissionRequestErrorListener() {
                        @Override
                        public void onError(DexterError error) {
                            Log.d("Error", "Error occurred!");

                        }
                    })
                    .onSameThread()
                    .check();
        }
        catch (Exception e)
        {
            Log.d("e", e.toString());
        }

    }


    /**
     * Opens the system document picker for a single openable, local file of any MIME type; the
     * result returns under REQUEST_CODE.
     */
    public void showChooser() {
        try
        {
            Intent target = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            target.setType("*/*");
            target.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            target.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            target.addCategory(Intent.CATEGORY_OPENABLE);

            startActivityForResult(target, REQUEST_CODE);
        }
        catch (Exception e2)
        {
            Log.d("e", e2.toString());
        }

    }

    /**
     * Takes the picked file's path and chooses the next step from its MIME type. Images go to
     * PhotoEditing with the pending type, and this screen finishes; other files are uploaded
     * directly. Any failure while resolving the file shows a toast and uploads nothing.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data)
    {

        try {
            if (requestCode == REQUEST_CODE && resultCode == RESULT_OK)
            {
                if (data != null)
                {
                    Uri uri = data.getData();
                    Log.d("Error", "Uri = " + uri.toString());
                    try {
                        // Get the file path from the URI
                        final String path = FileUtils.getPath(this, uri);

                        Log.d("path",path);
                        // Replaces every Unicode "other" category character, such as control and
                        // format characters, with a slash before the path is used.
                        String genuinePath = path.replaceAll("\\p{C}", "/");

                        Log.d("path",genuinePath);
                        String extension;
                        MimeTypeMap mime = MimeTypeMap.getSingleton();
                        // The extension includes the dot. For "/files/Report.PDF" it is ".PDF",
                        // the lookup uses "pdf", and a path without a dot gives "" and a null
                        // type.
                        extension=genuinePath.lastIndexOf(".")>=0?genuinePath.substring(genuinePath.lastIndexOf(".")):"";
                        String type = extension.length()>1?mime.getMimeTypeFromExtension(extension.substring(1,extension.length()).toLowerCase()):null;
                        Log.d("type",""+type);

                        // Only types starting with "image" go to the editor; a null or non-image
                        // type is uploaded as picked.
                        if(type!=null&&type.toLowerCase().startsWith("image")){
                            Intent intent = new Intent(this,PhotoEditing.class);
                            intent.putExtra("image_url",genuinePath);
                            intent.putExtra("image_from","DocumentList");
                            intent.putExtra("Type_Of_Attachment",Type_Of_Attachment);
                            startActivity(intent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                            finish();
                        }
                        else{
                            commonService.uploadDocument(this,genuinePath,Type_Of_Attachment);
                        }
                    }
                    catch (Exception e)
                    {
                        Log.d("Error","File select error");
                        commonService.showToast("Unable to attach the selected file",DocumentList.this);
                    }
                }

            }
            super.onActivityResult(requestCode, resultCode, data);
        }
        catch (Exception e)
        {
            Log.d("e", e.toString());
        }

    }


    /**
     * Drives the contextual bar shown while rows are ticked. It locks the navigation drawer while
     * the bar is open, acts on selectList, and resets the selection when the bar closes.
     */
    class MyActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.document_list_action_bar_menu, menu);
            // lock sliding menu
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            return true;
        }


        /**
         * Download passes every ticked row to the download flow. Send builds one workflow request
         * holding each ticked row's ids. Both require a connection. Returning false leaves the bar
         * open after the action.
         */
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            try {
                switch (item.getItemId()) {

                    case R.id.actionbar_download:

                        if(commonService.checkConnection()) {
                            commonService.permissionDownloadOnly(DocumentList.this,selectList); // Only download
                        }

                        break;
                    case R.id.actionbar_send:

                        if(commonService.checkConnection()) {


                            sharedpreferences =  MyApplication.getAppContext().getSharedPreferences(mypreference,Context.MODE_PRIVATE);
                            String Str_Username = sharedpreferences.getString("Login",null);
                            String Token = sharedpreferences.getString("Token",null);

                            ObjectInfoRequest objectInfoRequest=new ObjectInfoRequest();
                            List<SelectedObjects>  selectedObjects2=new ArrayList<SelectedObjects>();

                            // Each ticked row becomes one SelectedObjects with doc, routing,
                            // routing sub and run ids, in tick order.
                            for(int i=0;i<selectList.size();i++)
                            {
                                SelectedObjects selectedObjects=new SelectedObjects();
                                selectedObjects.setObjectId(selectList.get(i).getDocId());
                                selectedObjects.setRoutingId(selectList.get(i).getRoutingId());
                                selectedObjects.setRoutingSubId(selectList.get(i).getRoutingSubId());
                                selectedObjects.setRunId(selectList.get(i).getRunId());
                                selectedObjects2.add(selectedObjects);
                            }

                            objectInfoRequest.setObjectIds(selectedObjects2);
                            objectInfoRequest.setObjectType(0);
                            objectInfoRequest.setLoginName(Str_Username);
                            objectInfoRequest.setToken(Token);

                            commonService.startWorkflow(DocumentList.this,objectInfoRequest,0);
                        }


                        break;

                }

            }
            catch (Exception e)
            {
                Log.d("e", e.toString());
            }
            return false;

        }


        /**
         * Unlocks the drawer and clears the mode flag. Visible ticks are cleared only when some
         * remain, and the count and selectList are always reset. This runs whether the mode was
         * closed by the user or by code.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            try {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                actionModeStatus = false;
                if(selectionCount!=0)
                {
                    documentListAdapter.clearSelections();
                }
                selectionCount=0;
                selectList.clear();
            }
            catch (Exception e)
            {
                Log.d("e", e.toString());
            }
        }

        /**
         * Returning false reports that the menu needs no update each time the mode is prepared.
         */
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }



    }



}
