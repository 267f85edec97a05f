/*
 * Shows a searchable list of users fetched through CreateSnagPresenter and lets the user pick one
 * of them for a snag field. onCreate reads a saved checkbox state and requests the list through
 * callPresenter. fixedByUsersResponse or fixedByUsersError closes the progress dialog when the
 * presenter answers. The adapter keeps the selection in getUserListTemp, which is the list the
 * caller supplied, so row clicks change that caller-owned list directly. Search text is lowercased
 * and passed to the adapter's filter, and OK hands the selection list to the SnagFixedByListener,
 * which must be set before OK is pressed with a selection.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.interfaces.SnagFixedByListener;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.app.wrench.smartprojectBeta2.presenter.CreateSnagPresenter;
import com.app.wrench.smartprojectBeta2.view.FixedByView;

import java.util.ArrayList;
import java.util.List;

public class SnagFixedByDialog extends Dialog implements View.OnClickListener, FixedByView {

    Button btn_ok_dialog, btn_cancel_dialog;
    TextView heading_tv;
    int selectedPosition = -1;
    EditText search_fixed_by_et;
    RecyclerView recycler_snag_fixedby;
    SnagFixedByAdapter snagFixedByAdapter;
    RecyclerView.LayoutManager layoutManager;
    CheckBox usersProjectCheckBox;

    /**
     * Holds the saved "userProjCheckd" string: "true" sends the request with order_id, and "false"
     * sends it with an empty string.
     */
    String checked_or_not;
    TransparentProgressDialog pd;

    Context context;
    /**
     * getUserListResponses is the list the adapter shows, and getUserListTemp is the current
     * selection.
     */
    List<GetUserListResponse> getUserListResponses;
    List<GetUserListResponse> getUserListTemp;
    SnagFixedByListener snagFixedByListener;
    CommonService commonService;
    CreateSnagPresenter createSnagPresenter;
    String fieldName, order_id;

    public static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;

    /**
     * This constructor leaves order_id null, so when the saved state is "true" the presenter
     * receives null as the order id.
     */
    public SnagFixedByDialog(Context context, List<GetUserListResponse> getUserListResponses, String fieldName, List<GetUserListResponse> getUserListTemp) {
        super(context);
        this.context = context;
        this.getUserListResponses = getUserListResponses;
        this.fieldName = fieldName;
        this.getUserListTemp = new ArrayList<>();
        // The fresh ArrayList from the previous line is replaced here, so the dialog works on the
        // caller's own list and the caller sees every selection change.
        this.getUserListTemp = getUserListTemp;

    }

    public SnagFixedByDialog(Context context, List<GetUserListResponse> getUserListResponses, String fieldName, List<GetUserListResponse> getUserListTemp, String order_id) {
        super(context);
        this.context = context;
        this.getUserListResponses = getUserListResponses;
        this.fieldName = fieldName;
        this.getUserListTemp = new ArrayList<>();
        this.getUserListTemp = getUserListTemp;
        this.order_id = order_id;

    }


    public void setSnagFixedByListener(SnagFixedByListener snagFixedByListener) {
        this.snagFixedByListener = snagFixedByListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fixed_by_dialog);
        commonService = new CommonService();
        pd = new TransparentProgressDialog(getContext());
        sharedpreferences = context.getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        createSnagPresenter = new CreateSnagPresenter(this);
        initViews();


        // Defaults to "true" when nothing is saved yet. A stored value other than "true" or
        // "false" sends no request and leaves the checkbox as the layout defines it.
        checked_or_not = sharedpreferences.getString("userProjCheckd", "true");

        if (!checked_or_not.equalsIgnoreCase("")) {
            if (checked_or_not.equalsIgnoreCase("true")) {
                usersProjectCheckBox.setChecked(true);
                // Without a connection no request is sent and the list stays empty, though the
                // checkbox state is still applied.
                if (commonService.checkConnection()) {
                    callPresenter(order_id);
                }
            } else if (checked_or_not.equalsIgnoreCase("false")) {
                usersProjectCheckBox.setChecked(false);
                if (commonService.checkConnection()) {
                    callPresenter("");
                }

            }
        }
        heading_tv.setText(fieldName);

        btn_ok_dialog.setOnClickListener(this);
        btn_cancel_dialog.setOnClickListener(this);

        search_fixed_by_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the adapter only exists once the user list has been loaded
                if (snagFixedByAdapter != null) {
                    // Lowercasing the query here is what makes matching case-insensitive, because
                    // performFiltering lowercases only the user and login names, not the query.
                    snagFixedByAdapter.getFilter().filter(s.toString().toLowerCase());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The progress dialog is dismissed only in fixedByUsersResponse or fixedByUsersError, so the
     * presenter must answer through one of them. The first argument to getUsersPreSnag is always
     * "snag_notify".
     */
    private void callPresenter(String order_id) {
        pd.show();
        createSnagPresenter.getUsersPreSnag("snag_notify", order_id);
    }

    private void initViews() {
        heading_tv = (TextView) findViewById(R.id.heading_tv);
        search_fixed_by_et = (EditText) findViewById(R.id.search_fixed_by_et);
        btn_cancel_dialog = (Button) findViewById(R.id.btn_cancel_dialog);
        btn_ok_dialog = (Button) findViewById(R.id.btn_ok_dialog);
        usersProjectCheckBox = (CheckBox) findViewById(R.id.usersProjectCheckBox);
        // The new state is saved, and the list reloaded, only when a connection is available.
        // Offline, the box toggles but neither the preference nor the list changes.
        usersProjectCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    if (commonService.checkConnection()) {
                        editor = sharedpreferences.edit();
                        editor.putString("userProjCheckd", "true");
                        editor.apply();
                        callPresenter(order_id);
                    }

                } else {
                    if (commonService.checkConnection()) {
                        editor = sharedpreferences.edit();
                        editor.putString("userProjCheckd", "false");
                        editor.apply();
                        callPresenter("");
                    }

                }
            }
        });


        recycler_snag_fixedby = (RecyclerView) findViewById(R.id.recycler_snag_fixedby);
        recycler_snag_fixedby.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recycler_snag_fixedby.setLayoutManager(layoutManager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_dialog:
                dismiss();
                break;
            case R.id.btn_ok_dialog:
                // An empty selection shows a toast and keeps the dialog open. Otherwise the
                // listener receives the selection list object itself.
                if (getUserListTemp.size() == 0) {
                    commonService.showToast(context.getString(R.string.Str_Please_Select_An_Item), getContext());
                } else {
                    snagFixedByListener.snagFixedByValueSelected(getUserListTemp);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void fixedByUsersResponse(UserListResponse userListResponse) {
        pd.dismiss();
        // A null response leaves the previous adapter and list on screen.
        if (userListResponse != null) {
            // Clearing first empties the list object the caller passed in, before the field is
            // pointed at the response's collection. A new adapter is then built, so it starts
            // unfiltered even if search text is present.
            getUserListResponses.clear();
            getUserListResponses = userListResponse.getUserListResponseCollection();
            snagFixedByAdapter = new SnagFixedByAdapter(getUserListResponses);
            snagFixedByAdapter.notifyDataSetChanged();
            recycler_snag_fixedby.setAdapter(snagFixedByAdapter);
        }

    }

    @Override
    public void fixedByUsersError(String error) {
        pd.dismiss();
        commonService.showToast(error, getContext());
    }

    /**
     * Shows mFilteredList while keeping userListResponses as the unfiltered source, so each filter
     * pass starts from the full list.
     */
    public class SnagFixedByAdapter extends RecyclerView.Adapter<SnagFixedByAdapter.ViewHolder> implements Filterable {

        List<GetUserListResponse> userListResponses;
        List<GetUserListResponse> mFilteredList;

        public SnagFixedByAdapter(List<GetUserListResponse> userListResponses) {
            this.userListResponses = userListResponses;
            //This feed will be used by the recycler view
            this.mFilteredList = userListResponses;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.snag_fixed_by_row, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

            final int position = i;
            try {
                // Any row whose user id equals the id of a selection entry gets the selection
                // colour.
                for (int k = 0; k < getUserListTemp.size(); k++) {
                    if (mFilteredList.get(position).getUserId().equals(getUserListTemp.get(k).getUserId())) {
                        viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
                    }
                }
                viewHolder.username_fixed_by.setText(mFilteredList.get(position).getUserName());
                viewHolder.loginname_fixed_by.setText(mFilteredList.get(position).getLoginName());
                // Marking the holder non-recyclable keeps a tinted view from being reused for
                // another position, since binding never resets the background of unselected rows.
                viewHolder.setIsRecyclable(false);

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Linear search for the clicked user in the selection. j ends equal to the
                        // size when the user is not selected.
                        int j = 0;
                        while (true) {
                            if (j >= getUserListTemp.size()) break;
                            if (getUserListTemp.get(j).getUserId().equals(mFilteredList.get(position).getUserId())) {
                                break;
                            }
                            j++;
                        }
                        // For an unselected user the selection is cleared before adding, so
                        // afterwards it holds exactly the clicked user. Example: with [A]
                        // selected, clicking B gives [B].
                        if (j == getUserListTemp.size()) {
                            getUserListTemp.clear();
                            //select the clicked user
                            getUserListTemp.add(mFilteredList.get(position));
                            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
                            notifyDataSetChanged();
                        } else {
                            //deselect the clicked user
                            viewHolder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                            // Replacing entry j with null and then removing every null removes the
                            // clicked user, along with any nulls already in the list. Example:
                            // with [A] selected, clicking A gives [null] after the add, then [].
                            getUserListTemp.remove(j);
                            getUserListTemp.add(j, null);
                            //here we are removing  a null object from the array list  until there are no null objects present
                            while (getUserListTemp.remove(null)) ;

                            notifyDataSetChanged();
                        }
                    }
                });
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return mFilteredList.size();
        }

        private Filter mFilter;

        @Override
        public Filter getFilter() {
            // The Filter is created once and reused, so successive filter calls go through the
            // same instance.
            if (mFilter == null) mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<GetUserListResponse> resultList;
                    // An empty query restores the same list object as userListResponses, not a
                    // copy.
                    if (charString.isEmpty()) {
                        resultList = userListResponses;
                    } else {
                        List<GetUserListResponse> filteredList = new ArrayList<>();
                        for (GetUserListResponse androidVersion : userListResponses) {
                            // A user matches when the lowercased user name or login name contains
                            // the query as a substring. Example: query "jo" matches user name
                            // "John".
                            if (androidVersion.getUserName().toLowerCase().contains(charString) || androidVersion.getLoginName().toLowerCase().contains(charString)) {
                                filteredList.add(androidVersion);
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
                    // Swaps the displayed list for the filter result. Position lookups in
                    // onBindViewHolder and in the row click handlers read this list.
                    mFilteredList = (List<GetUserListResponse>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
            return mFilter;
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            private View view;
            TextView username_fixed_by, loginname_fixed_by;

            public ViewHolder(View itemView) {
                super(itemView);
                view = itemView;
                username_fixed_by = (TextView) itemView.findViewById(R.id.username_fixed_by);
                loginname_fixed_by = (TextView) itemView.findViewById(R.id.loginname_fixed_by);
            }
        }
    }

}
