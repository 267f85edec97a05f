/*
 * Shows a searchable checklist of the workflow users tied to one document and records which of
 * them are picked before returning to the Workflow screen. onCreateView narrows the static
 * workflowUserDetailsList to the current document (and also to the current stage when isParallel
 * is 1), preselects every match and wires a select-all row and a search box. The static
 * workflowUserTempList holds the current selection; row clicks, the select-all row and the search
 * listener all rewrite it and then recompute the select-all checkbox from it. Both OK and Cancel
 * call backtoWorkflowTab2, which copies the selection into static lists on Workflow and relaunches
 * that activity with this fragment's arguments.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.Workflow;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowUserDetails;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;

import java.util.ArrayList;
import java.util.List;

public class WorkflowTab2 extends Fragment {
    View view;
    CommonService commonService;
    LinearLayoutManager layoutManager;
    LinearLayout workflow_linear_user_check_box3;
    RecyclerView workflow_recyclerview_user_tab2;
    Button workflow_user_ok_tab2, workflow_user_cancel_tab2;
    /**
     * Input list of users for all documents; it is read here but never assigned in this class, so
     * it must be filled before onCreateView runs, and a null value simply leaves the tab empty.
     */
    public static List<WorkflowUserDetails> workflowUserDetailsList;
    /**
     * Current selection, shared by the fragment, its adapter and backtoWorkflowTab2; being static,
     * it is replaced with a new empty list on every onCreateView.
     */
    static List<WorkflowUserDetails> workflowUserTempList;
    /**
     * Users that belong to the document at documentDisplayCount; this is the full, unfiltered list
     * the search and select-all work against.
     */
    List<WorkflowUserDetails> workflowUserDetailsListtab2;
    CheckBox workflow_user_checkbox3;
    EditText simpleSearchView2;
    /**
     * Search results; it stays empty until text is typed, and also becomes empty when no username
     * matches, so an empty list is treated as "no filter" by the select-all row.
     */
    List<WorkflowUserDetails> filterList;

    WorkflowTab2Adapter workflowTab2Adapter;
    List<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfoList;
    /**
     * Index into preValidatedWorkflowOperationObjectInfoList picking the document shown; it must
     * be in range, or the get calls during filtering throw.
     */
    int documentDisplayCount;
    TransparentProgressDialog pd;
    int stageId, isParallel;

    public WorkflowTab2() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.user_selection_workflow_tab2, container, false);

        commonService = new CommonService();
        pd = new TransparentProgressDialog(getContext());
        // All of these arguments are required; getArguments() returning null or a missing list
        // makes this method throw.
        preValidatedWorkflowOperationObjectInfoList = (ArrayList<PreValidatedWorkflowOperationObjectInfo>) getArguments().getSerializable("PreValidatedWorkflowOperationObjectInfo");
        documentDisplayCount = getArguments().getInt("documentDisplayCount");
        stageId = getArguments().getInt("stageId");
        isParallel = getArguments().getInt("isParallel");
        workflow_user_cancel_tab2 = view.findViewById(R.id.workflow_user_cancel_tab2);
        workflow_user_ok_tab2 = view.findViewById(R.id.workflow_user_ok_tab2);
        workflow_recyclerview_user_tab2 = view.findViewById(R.id.workflow_recyclerview_user_tab2);
        workflow_linear_user_check_box3 = view.findViewById(R.id.workflow_linear_user_check_box3);
        workflow_user_checkbox3 = view.findViewById(R.id.workflow_user_checkbox3);
        simpleSearchView2 = view.findViewById(R.id.simpleSearchView2);

        workflowUserTempList = new ArrayList<>();
        filterList = new ArrayList<>();

        layoutManager = new LinearLayoutManager(getContext());
        workflow_recyclerview_user_tab2.setLayoutManager(layoutManager);

        workflowUserDetailsListtab2 = new ArrayList<>();


        if (workflowUserDetailsList != null) {
            // Parallel mode keeps only users whose document id matches the current object's id and
            // whose stage id also equals stageId; otherwise the document id alone decides. For
            // example, with documentDisplayCount 1, only entries whose document id equals the
            // object id at index 1 are kept.
            if (isParallel == 1) {

                for (int k = 0; k < workflowUserDetailsList.size(); k++) {

                    if (workflowUserDetailsList.get(k).getDocumentId().equals(preValidatedWorkflowOperationObjectInfoList.get(documentDisplayCount).getObjectId())
                            && workflowUserDetailsList.get(k).getStageId().equals(stageId)) {
                        workflowUserDetailsListtab2.add(workflowUserDetailsList.get(k));

                    }
                }
            } else {
                for (int k = 0; k < workflowUserDetailsList.size(); k++) {

                    if (workflowUserDetailsList.get(k).getDocumentId().equals(preValidatedWorkflowOperationObjectInfoList.get(documentDisplayCount).getObjectId())){

                        workflowUserDetailsListtab2.add(workflowUserDetailsList.get(k));

                    }
                }
            }
        }

        Log.d("workflowuserDetailList2", workflowUserDetailsListtab2 + "");

        workflowTab2Adapter = new WorkflowTab2Adapter(workflowUserDetailsListtab2);
        workflow_recyclerview_user_tab2.setAdapter(workflowTab2Adapter);

        // Every listed user starts out selected, so select-all starts checked whenever at least
        // one user exists.
        if ((workflowUserDetailsListtab2.size() > 0))
            workflow_user_checkbox3.setChecked(true);

        // Seeding the selection with the whole list is what makes every row bind as checked on
        // first display.
        workflowUserTempList.addAll(workflowUserDetailsListtab2);


        // Toggles select-all over the visible rows: the unfiltered list when filterList is empty,
        // otherwise the search results.
        workflow_linear_user_check_box3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole selection is cleared first, including users hidden by the current
                // search, so unchecking select-all deselects everyone and checking it selects only
                // the visible rows.
                workflowUserTempList.clear();

                if (workflow_user_checkbox3.isChecked()) {
                    if (filterList.size() == 0)
                        workflowTab2Adapter = new WorkflowTab2Adapter(workflowUserDetailsListtab2);
                    else
                        workflowTab2Adapter = new WorkflowTab2Adapter(filterList);

                    // A fresh adapter forces every row to rebind against the updated selection,
                    // which is how the row checkboxes follow the select-all change.
                    workflow_recyclerview_user_tab2.setAdapter(workflowTab2Adapter);

                    workflow_user_checkbox3.setChecked(false);
                } else {
                    if (filterList.size() == 0) {

                        workflowUserTempList.addAll(workflowUserDetailsListtab2);
                        workflowTab2Adapter = new WorkflowTab2Adapter(workflowUserDetailsListtab2);

                    } else {
                        workflowUserTempList.addAll(filterList);
                        workflowTab2Adapter = new WorkflowTab2Adapter(filterList);
                    }
                    workflow_recyclerview_user_tab2.setAdapter(workflowTab2Adapter);

                    workflow_user_checkbox3.setChecked(true);
                }
            }
        });

        simpleSearchView2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterList.clear();
                // Matching is a case-insensitive substring test on the username; clearing the box
                // leaves an empty string, which every username contains, so filterList then holds
                // the full list.
                String cs = s.toString().toLowerCase();
                for (int i = 0; i < workflowUserDetailsListtab2.size(); i++) {
                    if (workflowUserDetailsListtab2.get(i).getUsername().toLowerCase().contains(cs))
                        filterList.add(workflowUserDetailsListtab2.get(i));
                }
                Log.d("val", filterList.size() + "");
                Log.d("val2", workflowUserTempList.size() + "");

                // Select-all is checked only when every shown user is selected: the fast path
                // covers the case where the filter, the selection and the full list are the same
                // size.
                if (filterList.size() == 0)
                    workflow_user_checkbox3.setChecked(false);
                else if (filterList.size() == workflowUserTempList.size() && filterList.size() == workflowUserDetailsListtab2.size())
                    workflow_user_checkbox3.setChecked(true);
                else {
                    // Counts pairs of filtered and selected users with the same login name,
                    // ignoring case; when each shown user is selected once the count equals the
                    // filter size. For example, 3 shown users with 2 of them selected gives 2, so
                    // select-all is unchecked.
                    int matchCount = 0;
                    for (int i = 0; i < workflowUserTempList.size(); i++) {
                        for (int j = 0; j < filterList.size(); j++) {
                            if (filterList.get(j).getLoginName().equalsIgnoreCase(workflowUserTempList.get(i).getLoginName()))
                                matchCount++;
                        }
                    }
                    Log.d("count",matchCount+"");
                    if(matchCount==filterList.size()&&filterList.size()!=0)
                        workflow_user_checkbox3.setChecked(true);
                    else
                        workflow_user_checkbox3.setChecked(false);
                }
                // The adapter keeps a reference to filterList itself, and that list is cleared and
                // refilled in place on the next keystroke.
                workflowTab2Adapter = new WorkflowTab2Adapter(filterList);
                workflow_recyclerview_user_tab2.setAdapter(workflowTab2Adapter);
                workflowTab2Adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both buttons use the same return path; only the label passed on decides whether the
        // picked users are kept.
        workflow_user_cancel_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                backtoWorkflowTab2("Cancel");
            }
        });

        workflow_user_ok_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                backtoWorkflowTab2("Ok");
            }
        });
    }

    /**
     * The parameter named Button hides the android.widget.Button type inside this method, so
     * Button.equalsIgnoreCase below calls the String method on the label.
     */
    public void backtoWorkflowTab2(String Button) {

        // Closes the activity held by Workflow.getInstance() before a new Workflow is started
        // below.
        Workflow.getInstance().finish();

        final Activity activity = (Activity) getContext();

        ArrayList<GetUserListResponse> workflowUserList = new ArrayList<>();
        // Copies are taken so that later changes to the tab lists do not reach the lists handed to
        // Workflow.
        workflowUserList.addAll(WorkflowTab1.getUserListResponseListtemp);

        ArrayList<WorkflowUserDetails> workflowUserListtab2 = new ArrayList<>();
        workflowUserListtab2.addAll(workflowUserTempList);


        Intent i = new Intent(getContext(), Workflow.class);
        // Every original launch extra is passed back so Workflow can rebuild the same operation.
        i.putExtra("OrderId", getArguments().getInt("OrderId"));
        i.putExtra("Object", getArguments().getInt("Object"));
        i.putExtra("workflowOperationType", getArguments().getInt("workflowOperationType"));
        i.putExtra("Button", getArguments().getString("Button"));
        i.putExtra("Previous", getArguments().getString("Previous"));
        i.putExtra("From", getArguments().getString("From"));

        // TabButton carries this screen's "Ok" or "Cancel", separate from the "Button" extra that
        // came in with the arguments.
        i.putExtra("TabButton", Button);

        ArrayList<PreValidatedWorkflowOperationObjectInfo> workflowList = new ArrayList<>();
        workflowList.addAll((ArrayList<PreValidatedWorkflowOperationObjectInfo>) getArguments().getSerializable("PreValidatedWorkflowOperationObjectInfo"));
        Bundle extras = new Bundle();

        // OK keeps both tab lists; Cancel empties only the first tab's copy and still hands over
        // this tab's current selection.
        if (!Button.equalsIgnoreCase("Cancel")) {

            Workflow.workflowTab1List = workflowUserList;
            Workflow.workflowTab2List = workflowUserListtab2;

        } else {

            workflowUserList.clear();

            Workflow.workflowTab1List = workflowUserList;
            Workflow.workflowTab2List = workflowUserListtab2;

        }
        // The document list is sent back so the relaunched Workflow has the same objects and index
        // range.
        extras.putSerializable("PreValidatedWorkflowOperationObjectInfo", workflowList);
        i.putExtras(extras);
        startActivity(i);

        // The custom transition is set after startActivity and before finish, so it applies to
        // this switch.
        activity.overridePendingTransition(R.anim.exit2, R.anim.enter2);
        activity.finish();

    }

    /**
     * Binds a list of users to checkbox rows; the list it is given may be the full list or the
     * live filterList.
     */
    public class WorkflowTab2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<WorkflowUserDetails> workflowUserDetailsList;

        public WorkflowTab2Adapter(List<WorkflowUserDetails> workflowUserDetailsList) {
            this.workflowUserDetailsList = workflowUserDetailsList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.user_selection_workflow_row, parent, false);
            return new WorkflowTab2Holder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            final WorkflowTab2Holder workflowTab2Holder = (WorkflowTab2Holder) holder;

            // Rows are recycled, so the checkbox is reset before being checked again if the row's
            // login name is in the selection.
            workflowTab2Holder.txt_user_selection_recycler_workflow.setText(workflowUserDetailsList.get(position).getUsername());
            workflowTab2Holder.checkbox_user_selection_recycler_workflow.setChecked(false);
            for (int i = 0; i < workflowUserTempList.size(); i++) {
                if (workflowUserTempList.get(i).getLoginName().equals(workflowUserDetailsList.get(position).getLoginName())) {
                    workflowTab2Holder.checkbox_user_selection_recycler_workflow.setChecked(true);
                }
            }

            // The click flips the row checkbox, updates the selection and then recomputes
            // select-all by the same rules as the search listener.
            workflowTab2Holder.user_selection_recycler_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.d("Hi", "Hello");
                    if (workflowTab2Holder.checkbox_user_selection_recycler_workflow.isChecked()) {
                        workflowTab2Holder.checkbox_user_selection_recycler_workflow.setChecked(false);

                        // The first entry with this login name is swapped for null and all nulls
                        // are then removed, so one entry leaves the selection.
                        for (int i = 0; i < workflowUserTempList.size(); i++) {
                            if (workflowUserTempList.get(i).getLoginName().equals(workflowUserDetailsList.get(position).getLoginName())) {
                                workflowUserTempList.remove(i);
                                workflowUserTempList.add(i, null);
                                break;
                            }
                        }

                        while (workflowUserTempList.remove(null)) ;

                        // Before any search text is typed filterList is empty, so this branch
                        // leaves select-all unchecked even when every row ends up selected.
                        if (filterList.size() == 0)
                            workflow_user_checkbox3.setChecked(false);
                        else if (filterList.size() == workflowUserTempList.size() && filterList.size() == workflowUserDetailsListtab2.size())
                            workflow_user_checkbox3.setChecked(true);
                        else {
                            int count = 0;
                            for (int i = 0; i < workflowUserTempList.size(); i++) {
                                for (int j = 0; j < filterList.size(); j++) {
                                    if (filterList.get(j).getLoginName().equalsIgnoreCase(workflowUserTempList.get(i).getLoginName()))
                                        count++;
                                }
                            }
                            Log.d("count",count+"");
                            if(count==filterList.size()&&filterList.size()!=0)
                                workflow_user_checkbox3.setChecked(true);
                            else
                                workflow_user_checkbox3.setChecked(false);
                        }
                    } else {
                        workflowTab2Holder.checkbox_user_selection_recycler_workflow.setChecked(true);

                        // Adds the row's user without a duplicate check; this branch runs only
                        // when the row checkbox was unchecked, meaning the login name was not in
                        // the selection at bind time.
                        workflowUserTempList.add(workflowUserDetailsList.get(position));

                        // Same select-all recomputation as after deselecting, now run with the
                        // newly added user counted.
                        if (filterList.size() == 0)
                            workflow_user_checkbox3.setChecked(false);
                        else if (filterList.size() == workflowUserTempList.size() && filterList.size() == workflowUserDetailsListtab2.size())

                            workflow_user_checkbox3.setChecked(true);
                        else {
                            int count = 0;
                            for (int i = 0; i < workflowUserTempList.size(); i++) {
                                for (int j = 0; j < filterList.size(); j++) {
                                    if (filterList.get(j).getLoginName().equalsIgnoreCase(workflowUserTempList.get(i).getLoginName()))
                                        count++;
                                }
                            }
                            Log.d("count",count+"");
                            if(count==filterList.size()&&filterList.size()!=0)
                                workflow_user_checkbox3.setChecked(true);
                            else
                                workflow_user_checkbox3.setChecked(false);
                        }
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return workflowUserDetailsList.size();
        }
    }

    /**
     * Holds the name label, the checkbox and the clickable row layout of one user row.
     */
    public class WorkflowTab2Holder extends RecyclerView.ViewHolder {
        TextView txt_user_selection_recycler_workflow;
        CheckBox checkbox_user_selection_recycler_workflow;
        LinearLayout user_selection_recycler_row;

        public WorkflowTab2Holder(View itemView) {
            super(itemView);

            txt_user_selection_recycler_workflow = itemView.findViewById(R.id.txt_user_selection_recycler_workflow);
            checkbox_user_selection_recycler_workflow = itemView.findViewById(R.id.checkbox_user_selection_recycler_workflow);
            user_selection_recycler_row = itemView.findViewById(R.id.user_selection_recycler_row);
        }
    }

    /**
     * Runs when this tab becomes the visible page of its pager and hides the soft keyboard left
     * open by the search box.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {

                // If this runs before onCreateView, view or the activity is null; the exception is
                // caught and only logged.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                Log.e("ba", "setUserVisibleHint: ", e);
            }
        }
    }
}
