/*
 * Lets the user pick workflow recipients from a server-supplied user list, with a name search, a
 * select-all toggle and a switch between requesting users with the project id and with 0.
 * onCreateView reads the fragment arguments, wires the toggles and search box, and asks
 * UserSelectionWorkflowPresenter for users, which answers through userSelectionUsersAndGroups or
 * userSelectionUsersAndGroupsError. The rows shown come from either getUserListResponseList or
 * filteredList. The static getUserListResponseListtemp holds the current selection and is shared
 * by the toggles, every WorkflowTab1Adapter and backtoWorkflowTab1. Ok or Cancel hands the
 * selection (emptied on Cancel) to Workflow's static lists and restarts the Workflow activity.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Workflow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;
import com.app.wrench.smartprojectBeta2.presenter.UserSelectionWorkflowPresenter;
import com.app.wrench.smartprojectBeta2.view.UserSelectionWorkflowView;

import java.util.ArrayList;
import java.util.List;

public class WorkflowTab1 extends Fragment implements UserSelectionWorkflowView {

    View view;
    LinearLayout linear_complete_condition_user, workflow_linear_user_check_box, workflow_linear_user_check_box2;
    CheckBox workflow_user_checkbox, workflow_user_checkbox2;
    RecyclerView workflow_recyclerview_user;
    Button workflow_user_cancel, workflow_user_ok;
    LinearLayoutManager layoutManager;
    EditText searchView;
    /**
     * Existing assignments that userSelectionUsersAndGroups uses to hide users already placed on
     * the current document, and on the current stage when parallel. Nothing in this class assigns
     * it, so it must be filled before a response arrives or that loop throws.
     */
    public static List<WorkflowUserDetails> workflowUserDetailsList;
    /**
     * getUserListResponseList holds the users from the latest response that survived that
     * exclusion. filteredList is the subset whose user name contains the search text and is
     * cleared and refilled in place on each search.
     */
    List<GetUserListResponse> getUserListResponseList, getUserListResponseListFilter, filteredList;
    /**
     * The current selection, matched by login name compared case-insensitively. It is static so
     * every adapter instance and backtoWorkflowTab1 read the same list, and it is emptied in each
     * onCreateView.
     */
    static List<GetUserListResponse> getUserListResponseListtemp;
    WorkflowTab1Adapter workflowTab1Adapter;
    TransparentProgressDialog pd;
    /**
     * projectId comes from the OrderId argument and is sent to the presenter. isParallel equal to
     * 1 makes the exclusion also require a matching stage id.
     */
    int projectId, isParallel;
    CommonService commonService;
    List<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfoList;
    /**
     * documentDisplayCount indexes preValidatedWorkflowOperationObjectInfoList to pick the
     * document whose existing assignees are excluded, so it must be below that list's size.
     */
    int documentDisplayCount, stageId;
    Rect visibleRect = new Rect();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.user_selection_workflow_tab1, container, false);

        commonService = new CommonService();
        // Asks the input method to show the keyboard implicitly when the tab is built;
        // setUserVisibleHint hides it again once the tab becomes visible.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);


        pd=new TransparentProgressDialog(getContext());
        // Arguments are read with no null check, so the fragment must be created with an arguments
        // bundle. backtoWorkflowTab1 reads the same keys again when restarting Workflow.
        projectId = getArguments().getInt("OrderId");
        preValidatedWorkflowOperationObjectInfoList = (ArrayList<PreValidatedWorkflowOperationObjectInfo>) getArguments().getSerializable("PreValidatedWorkflowOperationObjectInfo");
        documentDisplayCount = getArguments().getInt("documentDisplayCount");
        stageId = getArguments().getInt("stageId");
        isParallel = getArguments().getInt("isParallel");

        workflow_user_checkbox = (CheckBox) view.findViewById(R.id.workflow_user_checkbox);
        workflow_user_checkbox2 = (CheckBox) view.findViewById(R.id.workflow_user_checkbox2);
        workflow_linear_user_check_box = (LinearLayout) view.findViewById(R.id.workflow_linear_user_check_box);
        linear_complete_condition_user = (LinearLayout) view.findViewById(R.id.linear_complete_condition_user);
        workflow_linear_user_check_box2 = (LinearLayout) view.findViewById(R.id.workflow_linear_user_check_box2);
        workflow_recyclerview_user = (RecyclerView) view.findViewById(R.id.workflow_recyclerview_user);
        workflow_user_cancel = (Button) view.findViewById(R.id.workflow_user_cancel);
        workflow_user_ok = (Button) view.findViewById(R.id.workflow_user_ok);
        searchView = (EditText) view.findViewById(R.id.simpleSearchView);

        layoutManager = new LinearLayoutManager(getContext());
        workflow_recyclerview_user.setLayoutManager(layoutManager);

        getUserListResponseList = new ArrayList<>();
        // Resetting the static selection here means a newly created tab starts with nothing
        // picked.
        getUserListResponseListtemp = new ArrayList<>();
        filteredList = new ArrayList<>();
        getUserListResponseListFilter = new ArrayList<>();

        // With no project id the project toggle row is hidden. Otherwise the toggle starts
        // checked, matching the first request, which uses projectId.
        if (projectId == 0) {
            workflow_linear_user_check_box.setVisibility(View.GONE);
        } else {
            workflow_user_checkbox.setChecked(true);
        }

        // The presenter calls back into this fragment through the UserSelectionWorkflowView
        // methods below.
        UserSelectionWorkflowPresenter userSelectionWorkflowPresenter = new UserSelectionWorkflowPresenter(this);

        // Without a connection only a toast is shown and the list stays empty. Otherwise the
        // progress dialog stays up until the success or error callback dismisses it.
        if (!commonService.checkConnection()) {
            commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
            pd.dismiss();
        } else {
            pd.show();
            userSelectionWorkflowPresenter.getUsersAndgroupsPre(projectId);
        }

        // Tapping the row flips the project toggle and reloads: unchecking requests with 0,
        // checking requests with projectId. The checkbox flips before the connection check, so it
        // changes even when no request is sent.
        workflow_linear_user_check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (workflow_user_checkbox.isChecked()) {
                    workflow_user_checkbox.setChecked(false);
                    if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
                        pd.dismiss();
                    } else {
                        pd.show();
                        userSelectionWorkflowPresenter.getUsersAndgroupsPre(0);
                    }

                } else {
                    workflow_user_checkbox.setChecked(true);
                    if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
                        pd.dismiss();
                    } else {
                        pd.show();
                        userSelectionWorkflowPresenter.getUsersAndgroupsPre(projectId);
                    }
                }
            }
        });


        // Select-all acts only on the rows currently shown: the search results when the box holds
        // non-blank text, otherwise the whole loaded list.
        workflow_linear_user_check_box2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Checked means every shown row is selected, so this branch deselects them all.
                if (workflow_user_checkbox2.isChecked()==true) {

                    workflow_user_checkbox2.setChecked(false);
                    // filteredList is rebuilt with the text watcher's rule: the lower-cased user
                    // name must contain the lower-cased, untrimmed text. So "ann " does not match
                    // "anna", while text of only spaces counts as blank here.
                    if(!searchView.getText().toString().trim().equalsIgnoreCase("")) {
                        filteredList.clear();

                        String userText = searchView.getText().toString().toLowerCase();
                        for (int i = 0; i < getUserListResponseList.size(); i++) {
                            if (getUserListResponseList.get(i).getUserName().toLowerCase().contains(userText)) {
                                filteredList.add(getUserListResponseList.get(i));
                            }
                        }
                        // Matches are replaced by null instead of removed, so indices after i do
                        // not shift and no entry is skipped. The while loop then strips every
                        // null, since remove(Object) keeps returning true while one is left.
                        for (int i = 0; i < getUserListResponseListtemp.size(); i++) {

                            int j = 0;
                            for (j = 0; j < filteredList.size(); j++) {
                                if (filteredList.get(j).getLoginName().equalsIgnoreCase(getUserListResponseListtemp.get(i).getLoginName())) {
                                    getUserListResponseListtemp.remove(i);
                                    getUserListResponseListtemp.add(i, null);
                                    break;
                                }
                            }
                        }
                        while (getUserListResponseListtemp.remove(null)) ;


                        // The new adapter recounts the selection among the shown rows; with none
                        // selected, select-all stays unchecked.
                        workflowTab1Adapter = new WorkflowTab1Adapter(filteredList);
                        workflow_recyclerview_user.setAdapter(workflowTab1Adapter);

                    }
                    else {

                        // Same deselection, checked against the full loaded list.
                        for (int i = 0; i < getUserListResponseListtemp.size(); i++) {
                            int j = 0;
                            for (j = 0; j < getUserListResponseList.size(); j++) {
                                if (getUserListResponseList.get(j).getLoginName().equalsIgnoreCase(getUserListResponseListtemp.get(i).getLoginName())) {
                                    getUserListResponseListtemp.remove(i);
                                    getUserListResponseListtemp.add(i, null);
                                    break;
                                }
                            }
                        }
                        while (getUserListResponseListtemp.remove(null)) ;


                        workflowTab1Adapter = new WorkflowTab1Adapter(getUserListResponseList);
                        workflow_recyclerview_user.setAdapter(workflowTab1Adapter);
                    }

                } else {

                    // Unchecked means select every shown row. Entries for those logins are first
                    // removed, so addAll leaves one entry per shown user. Example: selection [ann]
                    // with shown rows [ann, bob] becomes [ann, bob], not [ann, ann, bob].
                    if(!searchView.getText().toString().trim().equalsIgnoreCase("")){
                        filteredList.clear();

                        String userText = searchView.getText().toString().toLowerCase();
                        for (int i = 0; i < getUserListResponseList.size(); i++) {
                            if (getUserListResponseList.get(i).getUserName().toLowerCase().contains(userText)) {
                                filteredList.add(getUserListResponseList.get(i));
                            }
                        }
                        for (int i = 0; i < getUserListResponseListtemp.size(); i++) {

                            int j = 0;
                            for (j = 0; j < filteredList.size(); j++) {
                                if (filteredList.get(j).getLoginName().equalsIgnoreCase(getUserListResponseListtemp.get(i).getLoginName())) {
                                    getUserListResponseListtemp.remove(i);
                                    getUserListResponseListtemp.add(i, null);
                                    break;
                                }
                            }
                        }
                        while (getUserListResponseListtemp.remove(null)) ;
                        getUserListResponseListtemp.addAll(filteredList);


                        // Select-all is not set in this branch. The new adapter finds every shown
                        // row selected and checks it, provided the list is non-empty.
                        workflowTab1Adapter = new WorkflowTab1Adapter(filteredList);
                        workflow_recyclerview_user.setAdapter(workflowTab1Adapter);

                    }
                    else {

                        for (int i = 0; i < getUserListResponseListtemp.size(); i++) {
                            int j = 0;
                            for (j = 0; j < getUserListResponseList.size(); j++) {
                                if (getUserListResponseList.get(j).getLoginName().equalsIgnoreCase(getUserListResponseListtemp.get(i).getLoginName())) {
                                    getUserListResponseListtemp.remove(i);
                                    getUserListResponseListtemp.add(i, null);
                                    break;
                                }
                            }
                        }
                        while (getUserListResponseListtemp.remove(null)) ;
                        getUserListResponseListtemp.addAll(getUserListResponseList);


                        workflowTab1Adapter = new WorkflowTab1Adapter(getUserListResponseList);
                        workflow_recyclerview_user.setAdapter(workflowTab1Adapter);
                    }
                }

            }
        });

        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit unchecks select-all first; the adapter built below checks it again if
                // every matching row is already selected. The selection itself is not pruned, so
                // picks hidden by the search stay selected.
                workflow_user_checkbox2.setChecked(false);
                filteredList.clear();
                // Empty text is contained in every name, so clearing the box shows the whole
                // loaded list again, copied into filteredList.
                String userText = charSequence.toString().toLowerCase();
                for (int j = 0; j < getUserListResponseList.size(); j++) {

                    if(getUserListResponseList.get(j).getUserName().toLowerCase().contains(userText) ){
                        filteredList.add(getUserListResponseList.get(j));
                    }

                }

                workflowTab1Adapter = new WorkflowTab1Adapter(filteredList);
                workflow_recyclerview_user.setAdapter(workflowTab1Adapter);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons rebuild the Workflow screen; they differ only in the TabButton extra and in
        // whether the selection is kept.
        workflow_user_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backtoWorkflowTab1("Cancel");
            }
        });

        workflow_user_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backtoWorkflowTab1("Ok");
            }
        });
    }

    /**
     * Copies the static selection and WorkflowTab2.workflowUserTempList into new lists, forwards
     * the original arguments in a new Intent, starts it, and then finishes the hosting activity
     * with a custom transition.
     */
    public void backtoWorkflowTab1(String fromButton) {

        // Finishes the Workflow instance currently registered, before a new one is started below.
        Workflow.getInstance().finish();
        // The context is cast to Activity, so this must run while the fragment is attached to an
        // activity host.
        Activity activity = (Activity) getContext();
        ArrayList<GetUserListResponse> userList = new ArrayList<GetUserListResponse>();
        userList.addAll(getUserListResponseListtemp);
        ArrayList<WorkflowUserDetails> workflowUserTemp = new ArrayList<>();
        workflowUserTemp.addAll(WorkflowTab2.workflowUserTempList);

        Intent intent = new Intent(getContext(), Workflow.class);
        intent.putExtra("OrderId", getArguments().getInt("OrderId"));
        intent.putExtra("Object", getArguments().getInt("Object"));
        intent.putExtra("workflowOperationType", getArguments().getInt("workflowOperationType"));
        intent.putExtra("Button", getArguments().getString("Button"));
        intent.putExtra("Previous", getArguments().getString("Previous"));
        intent.putExtra("From", getArguments().getString("From"));
        intent.putExtra("TabButton", fromButton);

        ArrayList<PreValidatedWorkflowOperationObjectInfo> list = new ArrayList<>();
        list.addAll((ArrayList<PreValidatedWorkflowOperationObjectInfo>) getArguments().getSerializable("PreValidatedWorkflowOperationObjectInfo"));

        Bundle bundle = new Bundle();
        // Ok publishes the copied selection. Cancel publishes an empty list for this tab but still
        // passes the tab-2 list unchanged.
        if (!fromButton.equalsIgnoreCase("Cancel")) {
            Workflow.workflowTab1List = userList;
            Workflow.workflowTab2List = workflowUserTemp;
        } else {
            userList.clear();
            Workflow.workflowTab1List = userList;
            Workflow.workflowTab2List = workflowUserTemp;
        }
        // The pre-validated object list is re-sent as a Serializable ArrayList in a Bundle, so the
        // restarted Workflow gets the same documents.
        bundle.putSerializable("PreValidatedWorkflowOperationObjectInfo", list);
        intent.putExtras(bundle);
        startActivity(intent);
        // Calling overridePendingTransition right after startActivity applies the exit2 and enter2
        // animations to this switch.
        activity.overridePendingTransition(R.anim.exit2, R.anim.enter2);
        activity.finish();
    }


    @Override
    public void userSelectionUsersAndGroups(UserListResponse userListResponse) {
        getUserListResponseList.clear();

        // For each returned user, j scans the existing assignments, and a break leaves j below the
        // size. Only users with no assignment matching both login name and document id, plus stage
        // id when isParallel is 1, reach the add. Login names are compared case-sensitively here,
        // unlike the selection checks.
        for (int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {
            int j = 0;
            if (isParallel == 1) {
                for (j = 0; j < workflowUserDetailsList.size(); j++) {
                    if (workflowUserDetailsList.get(j).getLoginName().equals(userListResponse.getUserListResponseCollection().get(i).getLoginName()) && workflowUserDetailsList.get(j).getDocumentId().equals(preValidatedWorkflowOperationObjectInfoList.get(documentDisplayCount).getObjectId())  && workflowUserDetailsList.get(j).getStageId() == stageId) {
                        break;
                    }
                }
            } else {
                for (j = 0; j < workflowUserDetailsList.size(); j++) {
                    if (workflowUserDetailsList.get(j).getLoginName().equals(userListResponse.getUserListResponseCollection().get(i).getLoginName()) && workflowUserDetailsList.get(j).getDocumentId().equals(preValidatedWorkflowOperationObjectInfoList.get(documentDisplayCount).getObjectId())) {
                        break;
                    }
                }
            }
            // Example: an assignment for login ann on another document leaves ann listed, but one
            // on the current document hides her.
            if (j == workflowUserDetailsList.size()) {
                getUserListResponseList.add(userListResponse.getUserListResponseCollection().get(i));
            }
        }
        // Unlike the select-all path, this pass keeps only selected users still present among the
        // shown rows and drops the rest. Example: with selected users ann and bob and search text
        // an, bob leaves the selection.
        if (!searchView.getText().toString().trim().equalsIgnoreCase("")) {
            filteredList.clear();

            String userText = searchView.getText().toString().toLowerCase();
            for (int i = 0; i < getUserListResponseList.size(); i++) {
                if (getUserListResponseList.get(i).getUserName().toLowerCase().contains(userText)) {
                    filteredList.add(getUserListResponseList.get(i));
                }
            }
            for (int i = 0; i < getUserListResponseListtemp.size(); i++) {

                int j = 0;
                for (j = 0; j < filteredList.size(); j++) {
                    if (getUserListResponseListtemp.get(i).getLoginName().equalsIgnoreCase(filteredList.get(j).getLoginName())) {
                        break;
                    }
                }
                if (j == filteredList.size()) {
                    getUserListResponseListtemp.remove(i);
                    getUserListResponseListtemp.add(i, null);
                }
            }
            while (getUserListResponseListtemp.remove(null)) ;
            // Select-all is cleared before the adapter is built; the adapter sets it again only if
            // every shown row is already selected.
            workflow_user_checkbox2.setChecked(false);

            workflowTab1Adapter = new WorkflowTab1Adapter(filteredList);
            workflow_recyclerview_user.setAdapter(workflowTab1Adapter);
        } else {
            for (int i = 0; i < getUserListResponseListtemp.size(); i++) {
                int j = 0;
                for (j = 0; j < getUserListResponseList.size(); j++) {
                    if (getUserListResponseListtemp.get(i).getLoginName().equalsIgnoreCase(getUserListResponseList.get(j).getLoginName())) {
                        break;
                    }
                }

                // A j equal to the size means the selected login is absent from the newly loaded
                // list, such as after switching the project toggle, so it is dropped.
                if (j == getUserListResponseList.size()) {
                    getUserListResponseListtemp.remove(i);
                    getUserListResponseListtemp.add(i, null);
                }
            }
            while (getUserListResponseListtemp.remove(null)) ;
            workflow_user_checkbox2.setChecked(false);

            workflowTab1Adapter = new WorkflowTab1Adapter(getUserListResponseList);
            workflow_recyclerview_user.setAdapter(workflowTab1Adapter);
        }
        // The dialog shown before the request is dismissed only after the list and adapter are in
        // place.
        pd.dismiss();

    }

    @Override
    public void userSelectionUsersAndGroupsError(String string) {
        // Only the progress dialog is closed. The message is ignored and the previously shown list
        // stays as it was.
        pd.dismiss();
    }

    /**
     * Makes the completion-condition area visible; nothing in this class hides it again.
     */
    public void showLayout() {
        linear_complete_condition_user.setVisibility(LinearLayout.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab becomes visible, the keyboard requested in onCreateView is hidden. Any
        // exception is logged, not propagated, so the visibility change still completes.
        if (isVisibleToUser) {
            try {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                Log.e("ba", "setUserVisibleHint: ", e);
            }
        }
    }


    /**
     * Caches the name text, checkbox and clickable row of one list item.
     */
    public class WorkflowTab1Holder extends RecyclerView.ViewHolder {
        TextView txt_user_selection_recycler_workflow;
        CheckBox checkbox_user_selection_recycler_workflow;
        LinearLayout user_selection_recycler_row;

        public WorkflowTab1Holder(View view) {
            super(view);
            txt_user_selection_recycler_workflow = (TextView) view.findViewById(R.id.txt_user_selection_recycler_workflow);
            checkbox_user_selection_recycler_workflow = (CheckBox) view.findViewById(R.id.checkbox_user_selection_recycler_workflow);
            user_selection_recycler_row = (LinearLayout) view.findViewById(R.id.user_selection_recycler_row);
        }
    }


    /**
     * Shows one list of users and keeps getGetUserListResponseListRecycler, the selected entries
     * among those rows, so select-all can follow whether the tally equals the row count.
     */
    public class WorkflowTab1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<GetUserListResponse> getUserListResponseList;
        List<GetUserListResponse> getGetUserListResponseListRecycler = new ArrayList<>();


        public WorkflowTab1Adapter(List<GetUserListResponse> getUserListResponseList) {
            this.getUserListResponseList = getUserListResponseList;

            getGetUserListResponseListRecycler.clear();
            // Counts selected entries whose login name appears among the rows. Example: rows ann,
            // bob and cy with selection bob and dan give a tally of one, so select-all is left as
            // it is.
            for (int i = 0; i < getUserListResponseListtemp.size(); i++) {
                for (int j = 0; j < getUserListResponseList.size(); j++) {
                    if (getUserListResponseList.get(j).getLoginName().equalsIgnoreCase(getUserListResponseListtemp.get(i).getLoginName())) {
                        getGetUserListResponseListRecycler.add(getUserListResponseListtemp.get(i));
                    }
                }
            }

            Log.d("t", "" + getGetUserListResponseListRecycler.size());
            // Both sizes must match and be non-zero, so an empty list never checks select-all. The
            // constructor only ever checks it; the callers clear it beforehand.
            if (this.getUserListResponseList.size() == getGetUserListResponseListRecycler.size() && getGetUserListResponseListRecycler.size() != 0) {
                workflow_user_checkbox2.setChecked(true);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.user_selection_workflow_row, parent, false);
            return new WorkflowTab1Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            WorkflowTab1Holder workflowTab1Holder = (WorkflowTab1Holder) holder;
            workflowTab1Holder.txt_user_selection_recycler_workflow.setText(getUserListResponseList.get(position).getUserName());
            // Rows are recycled, so the checkbox is reset before the shared selection decides its
            // state.
            workflowTab1Holder.checkbox_user_selection_recycler_workflow.setChecked(false);

            // Check the row if the user is already selected
            for (int i = 0; i < getUserListResponseListtemp.size(); i++) {
                if (getUserListResponseListtemp.get(i).getLoginName().equalsIgnoreCase((getUserListResponseList.get(position).getLoginName()))) {
                    workflowTab1Holder.checkbox_user_selection_recycler_workflow.setChecked(true);
                }
            }

            // The click uses the position captured at bind time. It keeps the row checkbox, the
            // shared selection and this adapter's tally in step, and the tally decides select-all.
            workflowTab1Holder.user_selection_recycler_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (workflowTab1Holder.checkbox_user_selection_recycler_workflow.isChecked()) {
                        workflowTab1Holder.checkbox_user_selection_recycler_workflow.setChecked(false);

                        // Removes every selected entry with this login name, not only the first,
                        // from both the selection and this adapter's tally.
                        for (int i = 0; i < getUserListResponseListtemp.size(); i++) {
                            if (getUserListResponseListtemp.get(i).getLoginName().equalsIgnoreCase(getUserListResponseList.get(position).getLoginName())) {
                                getUserListResponseListtemp.remove(i);
                                getUserListResponseListtemp.add(i, null);
                            }
                        }
                        while (getUserListResponseListtemp.remove(null)) ;


                        for (int i = 0; i < getGetUserListResponseListRecycler.size(); i++) {
                            if (getGetUserListResponseListRecycler.get(i).getLoginName().equalsIgnoreCase(getUserListResponseList.get(position).getLoginName())) {
                                getGetUserListResponseListRecycler.remove(i);
                                getGetUserListResponseListRecycler.add(i, null);
                            }
                        }
                        while (getGetUserListResponseListRecycler.remove(null)) ;

                        // A deselection leaves the tally below the row count, so select-all is
                        // cleared.
                        if (getGetUserListResponseListRecycler.size() != getUserListResponseList.size()) {
                            workflow_user_checkbox2.setChecked(false);
                        }
                    } else {
                        workflowTab1Holder.checkbox_user_selection_recycler_workflow.setChecked(true);

                        // Adds the user to both lists. When the tally reaches the row count, for
                        // example the third pick among three rows, select-all is checked.
                        getUserListResponseListtemp.add(getUserListResponseList.get(position));
                        getGetUserListResponseListRecycler.add(getUserListResponseList.get(position));

                        if (getGetUserListResponseListRecycler.size() == getUserListResponseList.size()) {
                            workflow_user_checkbox2.setChecked(true);
                        }
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the shown list only, not from the selection.
            return getUserListResponseList.size();
        }
    }
}
