/*
 * A dialog lists projects, lets the user filter them by typed text and pick one, and hands the
 * pick to a ProjectSelectionDialogListener. The constructor stores the starting search rows and
 * the caller's selection list. onCreate turns each row of property name/value pairs into a
 * ProjectDetails and shows them through ProjectSelectionAdapter. Tapping a row replaces the
 * contents of that shared selection list, and OK passes that list to the listener. Tapping the
 * check box row starts a new search through DocumentAddPresenter with flag "0" or "1".
 * getSearchObjectResponse or getSearchObjectError then rebuilds the list or flips the check box
 * back.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.customDataClasses.ProjectDetails;
import com.app.wrench.smartprojectBeta2.interfaces.ProjectSelectionDialogListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchResultObjectInfo;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.view.ProjectSelectionDialogView;

import java.util.ArrayList;
import java.util.List;

public class ProjectSelectionDialog extends Dialog implements View.OnClickListener, ProjectSelectionDialogView {
    private static final String TAG = "ProjectSelectionDialog";
    Context context;
    TextView heading_tv;
    EditText search_project_et;
    LinearLayout ln_check_box;
    CheckBox projectCheckBox;
    public static final String mypreference = "mypref";
    SharedPreferences.Editor editor;
    /**
     * projectSecurity decides in onCreate whether the check box row can be tapped to reload the
     * list.
     */
    int selectedPosition = -1,projectSecurity;
    RecyclerView recycler_project;
    Button btn_cancel_dialog, btn_ok_dialog;
    RecyclerView.LayoutManager layoutManager;
    List<ProjectDetails> projectDetailsList;
    ProjectSelectionAdapter projectSelectionAdapter;
    List<List<SearchResultObjectInfo>> objectSearchResults;
    String heading,fieldName,order_id;
    SharedPreferences sharedpreferences;
    ProjectSelectionDialogListener projectSelectionDialogListener;
    /**
     * The selection list is the constructor argument itself, not a copy, so changes made here are
     * seen by the caller. After any row tap it holds exactly one item, and index 0 decides which
     * row is highlighted.
     */
    List<ProjectDetails> projectDetailsListTemp;
    TransparentProgressDialog pd;
    CommonService commonService;

    /**
     * Only stores references; no view work can happen until onCreate has inflated the layout.
     */
    public ProjectSelectionDialog(Context context, List<List<SearchResultObjectInfo>> objectSearchResults,int projectSecurity,List<ProjectDetails> projectDetailsList,String heading) {
        super(context);
        this.context = context;
        this.objectSearchResults = objectSearchResults;
        this.projectSecurity = projectSecurity;
        this.projectDetailsListTemp = projectDetailsList;
        this.heading = heading;
    }

    public void setProjectSelectionDialogListener(ProjectSelectionDialogListener projectSelectionDialogListener) {
        this.projectSelectionDialogListener = projectSelectionDialogListener;
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so these two
        // calls cannot swap places.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.correspondence_project_dialog);
        try{
        commonService = new CommonService();
        pd = new TransparentProgressDialog(getContext());

        heading_tv = findViewById(R.id.heading_tv);
        search_project_et = findViewById(R.id.search_project_et);
        ln_check_box = findViewById(R.id.ln_check_box);
        projectCheckBox = findViewById(R.id.projectCheckBox);

        recycler_project = findViewById(R.id.recycler_project);
        btn_cancel_dialog = findViewById(R.id.btn_cancel_dialog);
        btn_ok_dialog = findViewById(R.id.btn_ok_dialog);
        // Recycler View
        layoutManager = new LinearLayoutManager(getContext());
        recycler_project.setHasFixedSize(true);
        recycler_project.setLayoutManager(layoutManager);
        // A fresh list is built from objectSearchResults below and passed by reference to the
        // adapter.
        projectDetailsList = new ArrayList<>();

        // The check box starts checked; the row's click handler reads this state to decide which
        // flag the next search sends.
        projectCheckBox.setChecked(true);

        heading_tv.setText(heading);
        // With projectSecurity 1 the row is disabled, so tapping it does nothing. In both branches
        // the check box itself stays disabled, so it only changes through the row handler and the
        // response callbacks.
        if (projectSecurity ==1){
            ln_check_box.setEnabled(false);
            projectCheckBox.setEnabled(false);
        }else {
            ln_check_box.setEnabled(true);
            projectCheckBox.setEnabled(false);
        }

        // Toggling the check box reloads the project list with the matching filter flag
        ln_check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box is flipped before the search is sent. Checked goes to unchecked and asks
                // with "0"; unchecked goes to checked and asks with "1". The progress dialog stays
                // up until one of the two callbacks dismisses it.
                if (projectCheckBox.isChecked()){
                    projectCheckBox.setChecked(false);
                    DocumentAddPresenter documentAddPresenter = new DocumentAddPresenter(ProjectSelectionDialog.this,"0");
                    documentAddPresenter.getSearchObjectPre();
                    pd.show();
                }else {
                    projectCheckBox.setChecked(true);
                    DocumentAddPresenter documentAddPresenter = new DocumentAddPresenter(ProjectSelectionDialog.this,"1");
                    documentAddPresenter.getSearchObjectPre();
                    pd.show();
                }
            }
        });

        // Each inner list is one result row of name/value pairs, and names are matched ignoring
        // case. If a row repeats a name, the last value wins. A row without one of the three names
        // leaves that setter uncalled, but it is still added to the list.
        for (int i = 0; i < objectSearchResults.size(); i++) {
            ProjectDetails projectDetails = new ProjectDetails();
            for (int j = 0; j < objectSearchResults.get(i).size(); j++) {
                if (objectSearchResults.get(i).get(j).getPropertyName().equalsIgnoreCase("ORDER_NO")) {
                    projectDetails.setOrderNo(objectSearchResults.get(i).get(j).getPropertyValue());
                }
                if (objectSearchResults.get(i).get(j).getPropertyName().equalsIgnoreCase("ORDER_DESCRIPTION")) {
                    projectDetails.setOrderDescription(objectSearchResults.get(i).get(j).getPropertyValue());
                }
                if (objectSearchResults.get(i).get(j).getPropertyName().equalsIgnoreCase("ORDER_ID")) {
                    projectDetails.setOrderId(objectSearchResults.get(i).get(j).getPropertyValue());
                }
            }
            projectDetailsList.add(projectDetails);
        }

        search_project_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The text is lowercased here, and the filter lowercases the project fields,
                    // so matching ignores case on both sides.
                    projectSelectionAdapter.getFilter().filter(s.toString().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The adapter is created after the watcher is attached. This is fine because onCreate runs
        // to the end before any typing can reach the watcher.
        this.projectSelectionAdapter = new ProjectSelectionAdapter(projectDetailsList);
        recycler_project.setAdapter(projectSelectionAdapter);

        btn_cancel_dialog.setOnClickListener(this);
        btn_ok_dialog.setOnClickListener(this);
    }catch (Exception e){
            Log.d(TAG, "onCreate: "+e.getMessage()); }
    }

    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            if (id == R.id.btn_cancel_dialog) {
                dismiss();
            } else if (id == R.id.btn_ok_dialog) {
                // With nothing selected, OK shows a toast and still closes the dialog without
                // calling the listener. Otherwise the listener receives the shared selection list
                // itself.
                if (projectDetailsListTemp.size() == 0) {
                    commonService.showToast(context.getString(R.string.Str_Please_Select_An_Item), context);
                } else {
                    projectSelectionDialogListener.projectSelectedReturn(projectDetailsListTemp);
                }
                dismiss();
            }
        }catch (Exception e){
            Log.d(TAG, "onClick: ");
        }
    }

    @Override
    public void getSearchObjectResponse(SearchObjectResponse searchObjectResponse) {
        try{
        pd.dismiss();
        if (commonService.showError(searchObjectResponse.getErrorMsg(),context)) {

            objectSearchResults = searchObjectResponse.getObjectSearchResults();

            projectDetailsList.clear();
            for (int i = 0; i < objectSearchResults.size(); i++) {
                ProjectDetails projectDetails = new ProjectDetails();
                for (int j = 0; j < objectSearchResults.get(i).size(); j++) {
                    if (objectSearchResults.get(i).get(j).getPropertyName().equalsIgnoreCase("ORDER_NO")) {
                        projectDetails.setOrderNo(objectSearchResults.get(i).get(j).getPropertyValue());
                    }
                    if (objectSearchResults.get(i).get(j).getPropertyName().equalsIgnoreCase("ORDER_DESCRIPTION")) {
                        projectDetails.setOrderDescription(objectSearchResults.get(i).get(j).getPropertyValue());
                    }
                    if (objectSearchResults.get(i).get(j).getPropertyName().equalsIgnoreCase("ORDER_ID")) {
                        projectDetails.setOrderId(objectSearchResults.get(i).get(j).getPropertyValue());
                    }
                }
                projectDetailsList.add(projectDetails);
            }
            this.projectSelectionAdapter = new ProjectSelectionAdapter(projectDetailsList);
            recycler_project.setAdapter(projectSelectionAdapter);
        } else {
            // This undoes the flip made in the row click handler, so the box again matches the
            // list on screen.
            projectCheckBox.setChecked(!projectCheckBox.isChecked());
        }
        }catch (Exception e){
            Log.d(TAG, "getSearchObjectResponse: "+e.getMessage());
        }
    }

    @Override
    public void getSearchObjectError(String errorMsg) {
        try{
        // On error the progress dialog is closed, the check box goes back to the filter of the
        // current list, and the current list is left as it was.
        pd.dismiss();
        projectCheckBox.setChecked(!projectCheckBox.isChecked());
        }catch (Exception e){
            Log.d(TAG, "getSearchObjectError: "+e.getMessage());
        }
    }

    /**
     * projectDetailsList is the full list and mFilteredList is the one shown. They start as the
     * same reference, and only publishResults points mFilteredList at a different list.
     */
    public class ProjectSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
        private List<ProjectDetails> projectDetailsList = new ArrayList<>();

        private List<ProjectDetails> mFilteredList = new ArrayList<>();

        public ProjectSelectionAdapter(List<ProjectDetails> projectDetailsList) {
            this.projectDetailsList = projectDetailsList;
            this.mFilteredList = projectDetailsList;
            Log.d(TAG, "ProjectSelectionAdapter: "+projectDetailsList);
            Log.d(TAG, "ProjectSelectionAdapter: "+mFilteredList);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.project_selection_dialog_row, parent, false);
            return new ProjectSelectionDialogHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1,final int position) {
            try {
                final ProjectSelectionDialogHolder projectSelectionDialogHolder = (ProjectSelectionDialogHolder) holder1;

                projectSelectionDialogHolder.project_id_tv.setText(mFilteredList.get(position).getOrderNo());
                projectSelectionDialogHolder.project_description_tv.setText(mFilteredList.get(position).getOrderDescription());

                // Turning off recycling gives each position its own holder, so a row's highlight
                // and its click listener, which captures position, are not reused for another row.
                projectSelectionDialogHolder.setIsRecyclable(false);

                // The row is reset to white before the check, so a row that was highlighted before
                // loses its highlight when it is bound again.
                projectSelectionDialogHolder.ln_row.setBackgroundColor(context.getResources().getColor(R.color.white));

                // Highlight the currently selected project
                if (projectDetailsListTemp.size() > 0) {

                    // Rows are compared by order id, not by object. An entry passed in by the
                    // caller therefore highlights the matching row in a list built from a new
                    // search. A null order id here throws and is caught below.
                    if (mFilteredList.get(position).getOrderId().equals(projectDetailsListTemp.get(0).getOrderId())) {
                        projectSelectionDialogHolder.ln_row.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
                    }
                }
                projectSelectionDialogHolder.ln_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            // Clearing before adding keeps a single selection.
                            // notifyDataSetChanged then rebinds every row, so the old highlight
                            // goes back to white.
                            projectDetailsListTemp.clear();
                            projectSelectionDialogHolder.ln_row.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));

                            // position is the index in mFilteredList when the row was bound, so
                            // the item picked comes from the filtered view.
                            projectDetailsListTemp.add(mFilteredList.get(position));
                        notifyDataSetChanged();
                    }
                });
            }catch (Exception e){
                Log.d(TAG, "onBindViewHolder: "+e.getMessage());
            }

        }

        @Override
        public int getItemCount() {
            return mFilteredList
                    .size();
        }

        private Filter mFilter;

        @Override
        public Filter getFilter() {
            // The Filter is created on first use and reused for every later search on this
            // adapter.
            if (mFilter == null) mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<ProjectDetails> resultList;
                    // An empty query returns the full list. Otherwise a project is kept when its
                    // order number or description contains the query. For example, the query
                    // "ab12" keeps order number "AB123", because the field is lowercased before
                    // the contains check.
                    if (charString.isEmpty()) {

                        // The filter only builds the result here; publishResults assigns the
                        // list returned in filterResults to mFilteredList.
                        resultList = projectDetailsList;
                    } else {

                        List<ProjectDetails> filteredList = new ArrayList<>();

                        for (ProjectDetails projectDetails : projectDetailsList) {

                            // A null order number or description is skipped, not lowercased, so
                            // such fields never match.
                            if ((projectDetails.getOrderNo() != null && projectDetails.getOrderNo().toLowerCase().contains(charString)) || (projectDetails.getOrderDescription() != null && projectDetails.getOrderDescription().toLowerCase().contains(charString))) {
                                filteredList.add(projectDetails);
                            }
                        }

                        resultList = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = resultList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Filter delivers results on the main thread, so the shown list can be swapped
                    // and the view refreshed here. getItemCount and onBindViewHolder read the new
                    // list at once.
                    mFilteredList = (List<ProjectDetails>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
            return mFilter;
        }
    }

    /**
     * The row views are looked up once per holder, and onBindViewHolder fills them for each
     * position.
     */
    public class ProjectSelectionDialogHolder extends RecyclerView.ViewHolder {
        TextView project_id_tv, project_description_tv;
        LinearLayout ln_row;

        public ProjectSelectionDialogHolder(View itemView) {
            super(itemView);
            ln_row = itemView.findViewById(R.id.ln_row);
            project_id_tv = itemView.findViewById(R.id.project_id_tv);
            project_description_tv = itemView.findViewById(R.id.project_description_tv);
        }
    }

}
