package com.app.wrench.smartprojectBeta2;
import android.content.SharedPreferences;
import android.view.ActionMode;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.app.wrench.smartprojectBeta2.customDataClasses.ExistingAttachCustom;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchDocument;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchTask;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.ContentSearchValue;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomLovCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchFilterFields;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchSortOrder;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.SmartFolderTaskDetail;
import com.app.wrench.smartprojectBeta2.model.Wbs.RelatedDocumentsDetail;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.presenter.SearchPresenter;
import com.app.wrench.smartprojectBeta2.view.SearchView;
import com.google.android.material.snackbar.Snackbar;
import java.util.List;

/**
 * Implements both SearchView and ConnectivityReceiver.ConnectivityReceiverListener, so a single
 * instance serves as the search view and as the listener for connectivity changes.
 */
public class Search extends BaseActivityNavigation implements SearchView, ConnectivityReceiver.ConnectivityReceiverListener {

    private static final int REQUEST_CODE = 6384;
    ImageView img_activity_filter,img_tick_search;
    LinearLayout linear_filter_icon,linear_swap;
    RecyclerView search_list_recycler;
    RelativeLayout relative_search_list;
    SearchAdapter searchAdapter;
    /**
     * Public and static, so other classes can use this same name without holding an instance.
     */
    public static final String mypreference = "mypref";
    ProgressBar search_progressBar;
    List<SmartFolderDocDetails> selectList;
    List<SmartFolderDocDetails> selectList2;
    List<SmartFolderTaskDetail> selectList3;
    List<SmartFolderTaskDetail> selectListQuantityCompletedTask;
    List<SmartFolderTaskDetail> selectListQuantityOnly;
    List<SmartFolderTaskDetail> selectListSingleBulkQty;
    ActionBar actionbar;
    ActionMode actionMode;
    MyActionModeCallback callback;
    /**
     * Boxed Boolean that starts as false. If null is ever assigned, unboxing it in a condition
     * throws NullPointerException.
     */
    Boolean actionModeStatus = false;
    int selectionCount = 0;
    private boolean isloading = true;
    private int previous_total = 0;
    private int view_threshold = 20;
    private int pastVisibleItems;
    private int totalItemCount;
    private int visibleItemCount;
    int main_no, main_rev_no;
    int isOpen = 0;
    String Type_Of_Attachment = "";
    String image_url = "";

    List<String> colors;
    CommonService commonService;
    List<ContentSearchValue> contentSearchValueList;
    String doc_no;
    DocumentAddPresenter documentAddPresenter;
    SharedPreferences.Editor editor;
    SharedPreferences sharedpreferences;
    ExistingAttachCustom existingAttachCustom;
    String from;
    String fromSnag;
    LinearLayoutManager layoutManager;
    String order_id;
    RelatedDocumentsDetail relatedDocumentsDetailGlobalKeep;
    List<SearchCriteriaDetails> searchCriteriaDetailsList;
    List<SearchCustomCriteriaDetails> searchCustomCriteriaDetailsList;
    List<SearchCustomLovCriteriaDetails> searchCustomLovCriteriaDetailsList;
    List<SearchDetails> searchDetailsList;
    List<SearchDocument> searchDocumentList;
    List<SearchFilterFields> searchFilterFieldsList;
    SearchPresenter searchPresenter;
    List<SearchSortOrder> searchSortOrderList;
    List<SearchTask> searchTaskList;
    TextView txt_main_search;
    TextView txt_search_head;
    int objectType = 0;
    int pageNum = 1;
    int pageSize = 20;

    TransparentProgressDialog pd;
    /**
     * Both start as null, so every use has to check for null first.
     */
    Snackbar snackbar = null;
    TextView textViewSnackBar = null;
    boolean networkScrolled = false;

    ConnectivityReceiver connectivityReceiver;
    String project_number;

    String lastSearched = "";


    int genealogySetting = 0;
}
