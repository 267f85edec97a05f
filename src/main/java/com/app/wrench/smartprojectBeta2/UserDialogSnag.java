/*
 * A dialog listing users with a search box, where tapping a row adds that user to, or removes them
 * from, a selection list that the caller passes in. The list is stored by reference, so every tap
 * changes the caller's list directly, and Cancel does not undo those changes. The heading shows
 * fieldName. When fieldName is "Acceptance" (in any case), OK refuses an empty selection with a
 * toast; otherwise OK always passes the list to the SnagFixedByListener, which must be set before
 * OK is pressed. Search text is lowercased and fed to the adapter's Filter, which replaces the
 * list the adapter shows.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.interfaces.SnagFixedByListener;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;

import java.util.ArrayList;
import java.util.List;

public class UserDialogSnag extends Dialog implements View.OnClickListener {

    RecyclerView recycler_snag_users;
    TextView heading_tv;
    Button btn_cancel_dialog, btn_ok_dialog;
    EditText search_fixed_by_et, desc_search_et, code_search_et;
    UserAdapter userAdapter;
    CommonService commonService;
    Context context;

    SnagFixedByListener snagFixedByListener;

    List<GetUserListResponse> getUserListResponses;
    RecyclerView.LayoutManager layoutManager;
    List<GetUserListResponse> getUserListTemp;
    int selectedPosition = -1;
    String fieldName;

    public UserDialogSnag(@NonNull Context context, List<GetUserListResponse> getUserListResponses, String fieldName,List<GetUserListResponse> getUserListTemp) {
        super(context);
        this.context = context;
        this.getUserListResponses=getUserListResponses;
        this.fieldName = fieldName;
        this.getUserListTemp=new ArrayList<>();
        // Keeps the caller's list itself, so rows are highlighted from, and toggles are written
        // to, that same list.
        this.getUserListTemp=getUserListTemp;

    }

    public void setSnagFixedByListener(SnagFixedByListener snagFixedByListener) {
        this.snagFixedByListener = snagFixedByListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this order
        // must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_dialog_snag);
        commonService = new CommonService();
        initViews();


        heading_tv.setText(fieldName);

        // The adapter starts with the full list as both its source and its displayed list.
        userAdapter = new UserAdapter(getUserListResponses);
        userAdapter.notifyDataSetChanged();
        recycler_snag_users.setAdapter(userAdapter);


        btn_ok_dialog.setOnClickListener(this);
        btn_cancel_dialog.setOnClickListener(this);


        search_fixed_by_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Lowercasing happens only here. performFiltering lowercases the names but not the
                // query, so an uppercase query sent by another caller would match nothing that
                // contains letters.
                userAdapter.getFilter().filter(charSequence.toString().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void initViews() {
        heading_tv = findViewById(R.id.heading_tv);
        search_fixed_by_et = findViewById(R.id.search_fixed_by_et);

        btn_cancel_dialog = findViewById(R.id.btn_cancel_dialog);
        btn_ok_dialog = findViewById(R.id.btn_ok_dialog);
        recycler_snag_users = findViewById(R.id.recycler_snag_users);
        recycler_snag_users.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recycler_snag_users.setLayoutManager(layoutManager);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_cancel_dialog:
                dismiss();
                break;
            case R.id.btn_ok_dialog:
                // Acceptance needs at least one selected user before the dialog may close.
                if(fieldName.equalsIgnoreCase("Acceptance")){
                    if(getUserListTemp.size()==0){
                        commonService.showToast(context.getString(R.string.Str_Please_Select_An_Item),getContext());
                    }
                    else {
                        snagFixedByListener.snagFixedByValueSelected(getUserListTemp);
                        dismiss();
                    }

                }
                else {
                    // Other fields accept an empty selection and close the dialog.
                    snagFixedByListener.snagFixedByValueSelected(getUserListTemp);
                    dismiss();
                }
                break;
        }

    }

    /**
     * userListResponses is the unfiltered source and mFilteredList is what the rows show;
     * positions index mFilteredList. A user counts as selected when the login name matches,
     * ignoring case.
     */
    public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> implements Filterable {

        List<GetUserListResponse> userListResponses;
        List<GetUserListResponse> mFilteredList;


        public UserAdapter(List<GetUserListResponse> userListResponses) {
            this.userListResponses = userListResponses;
            this.mFilteredList = userListResponses;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.user_row, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
            for (int i = 0; i < getUserListTemp.size(); i++) {
                if (mFilteredList.get(position).getLoginName().equalsIgnoreCase(getUserListTemp.get(i).getLoginName())) {
                    viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
                }

            }
            viewHolder.username.setText(mFilteredList.get(position).getUserName());
            viewHolder.loginname.setText(mFilteredList.get(position).getLoginName());
            viewHolder.setIsRecyclable(false);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    selectedPosition = position;

                    // Linear search by login name, ignoring case; if i reaches the list size, the
                    // user is not selected yet.
                    int i = 0;
                    while (i < getUserListTemp.size() && !getUserListTemp.get(i).getLoginName().equalsIgnoreCase(mFilteredList.get(position).getLoginName())) {
                        i++;
                    }
                    if (i==getUserListTemp.size()){
                        // Selects the user and highlights only this row, without a rebind.
                        getUserListTemp.add(mFilteredList.get(position));
                        viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
                    }
                    else {
                        // Deselects the user: the row turns white, and the entry at i is swapped
                        // for null and then removed, along with any other null entries, before all
                        // rows are rebound.
                        viewHolder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                        getUserListTemp.remove(i);
                        getUserListTemp.add(i,null);

                        while (getUserListTemp.remove(null)) {
                        }

                        notifyDataSetChanged();

                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            return mFilteredList.size();
        }

        private Filter mFilter;

        @Override
        public Filter getFilter() {
            // The Filter is created once and reused on each later call.
            if (mFilter == null) mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<GetUserListResponse> resultList;
                    // An empty query shows the source list itself rather than a copy.
                    if (charString.isEmpty()) {
                        resultList = userListResponses;
                    } else {
                        List<GetUserListResponse> filteredList = new ArrayList<>();
                        for (GetUserListResponse getUsers : userListResponses) {
                            // The user matches if the user name or the login name contains the
                            // query, ignoring case because the query is already lowercased. For
                            // example, "ab" matches a user named "Abby" and also login "jab".
                            if (getUsers.getUserName().toLowerCase().contains(charString)
                                    || getUsers.getLoginName().toLowerCase().contains(charString)) {
                                filteredList.add(getUsers);
                            }
                        }
                        resultList = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = resultList;
                    return filterResults;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Replaces the displayed list, so item positions and the count now refer to
                    // the filtered results.
                    mFilteredList = (List<GetUserListResponse>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
            return mFilter;
        }

        /**
         * Viewholder class
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView username, loginname;

            public ViewHolder(View view) {
                super(view);

                username = view.findViewById(R.id.username);
                loginname = view.findViewById(R.id.loginname);
            }
        }
    }
}
