/*
 * Shows a searchable, single-choice list of users in a dialog and hands the chosen user back
 * through a listener. The full list feeds the adapter, and text typed in the search box is
 * lowercased and run through the adapter's filter, which swaps in a narrowed list. Tapping a row
 * replaces the contents of the shared selection list with that one user and redraws the list so
 * that row is highlighted. OK passes the selection list to the listener and closes the dialog,
 * while Cancel only closes it. The listener must be set through setCommonUserSelectionDialog
 * before OK is pressed.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.interfaces.SnagFixedByListener;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;

import java.util.ArrayList;
import java.util.List;

public class CommonUserSelectionDialog extends Dialog implements View.OnClickListener{

    private static final String TAG = "CommonUserSelectionDial";
    EditText search_fixed_by_et;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recycler_common_user;
    Button btn_cancel_dialog, btn_ok_dialog;
    CommonUserSelectionDialogAdapter commonUserSelectionDialogAdapter;
    CommonService commonService;
    /**
     * Full user list shown when the search box is empty; the adapter filters against this same
     * list.
     */
    List<GetUserListResponse> getUserListResponses;
    SnagFixedByListener snagFixedByListener;
    TextView heading_tv;
    String headingText;
    /**
     * Selection list shared with the caller: rows are highlighted from it, and tapping a row
     * clears and refills it in place, so the list passed to the constructor is changed directly
     * rather than copied.
     */
    List<GetUserListResponse> getUserListTemp;
    Context context;
    public CommonUserSelectionDialog(Context context, List<GetUserListResponse> getUserListResponses, List<GetUserListResponse> getUserListResponses1, String headingText) {
        super(context);
        this.getUserListResponses = getUserListResponses;
        this.getUserListTemp = getUserListResponses1;
        this.context = context;
        this.headingText = headingText;
        // A null preselection becomes an empty list, so the later size, clear and add calls need
        // no null checks.
        if(getUserListTemp==null)
            this.getUserListTemp = new ArrayList<GetUserListResponse>();
    }

    /**
     * Stores the callback used by the OK button; if it is still null when OK is pressed with a
     * selection, the call throws, the exception is caught and logged in onClick, and the dialog
     * stays open.
     */
    public void setCommonUserSelectionDialog(SnagFixedByListener snagFixedByListener){
        this.snagFixedByListener=snagFixedByListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            // The no-title feature has to be requested before setContentView, because Android
            // throws if it is requested after content is present.
            requestWindowFeature(Window.FEATURE_NO_TITLE);;
            setContentView(R.layout.common_user_selection_dialog);
            commonService = new CommonService();
            heading_tv = findViewById(R.id.heading_tv);
            search_fixed_by_et = findViewById(R.id.search_fixed_by_et);
            btn_cancel_dialog = findViewById(R.id.btn_cancel_dialog);
            btn_ok_dialog = findViewById(R.id.btn_ok_dialog);
            recycler_common_user = findViewById(R.id.recycler_common_user);

            recycler_common_user.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getContext());
            recycler_common_user.setLayoutManager(layoutManager);
            heading_tv.setText(headingText);
            btn_ok_dialog.setOnClickListener(this);
            btn_cancel_dialog.setOnClickListener(this);
            // The adapter starts with the full list as both its source and its displayed list,
            // until the first search replaces the displayed one.
            commonUserSelectionDialogAdapter = new CommonUserSelectionDialogAdapter(getUserListResponses);
            recycler_common_user.setAdapter(commonUserSelectionDialogAdapter);
            search_fixed_by_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The query is lowercased here and each user name is lowercased in the
                        // filter, so matching ignores case: typing "AD" filters on "ad" and keeps
                        // a user named "Site Admin".
                        commonUserSelectionDialogAdapter.getFilter().filter(s.toString().toLowerCase());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


        }
        catch(Exception e1)
        {
            // Any failure while building the views is only logged, so the dialog can still appear
            // with parts not wired up.
            Log.d(TAG, "onCreate: "+e1.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        try{
            switch (v.getId()){
                case R.id.btn_cancel_dialog:
                    dismiss();
                    break;
                case R.id.btn_ok_dialog:
                    // An empty selection keeps the dialog open and shows a prompt instead of
                    // calling the listener.
                    if(getUserListTemp.size()==0)
                        commonService.showToast(context.getString(R.string.Str_Please_Select_An_Item), context);
                    else {
                        snagFixedByListener.snagFixedByValueSelected(getUserListTemp);
                        dismiss();
                    }

                    break;
            }
        }catch (Exception e) {
            Log.d(TAG, "onClick: "+e.getMessage());
        }
    }
    /**
     * Holds the name label and the row container whose background marks the selection.
     */
    public class CommonUserSelectionDialogHolder extends RecyclerView.ViewHolder
    {
        TextView username_fixed_by;
        LinearLayout ln_row;
        public CommonUserSelectionDialogHolder(@NonNull View itemView) {
            super(itemView);
            username_fixed_by = itemView.findViewById(R.id.username_fixed_by);
            ln_row = itemView.findViewById(R.id.ln_row);
        }
    }


    /**
     * Keeps the unfiltered source list and the currently displayed list; every position the
     * RecyclerView passes in indexes the displayed list.
     */
    public class CommonUserSelectionDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
        List<GetUserListResponse> userListResponses;
        List<GetUserListResponse> mFilteredList;
        public CommonUserSelectionDialogAdapter(List<GetUserListResponse> userListResponses) {
            this.userListResponses = userListResponses;
            mFilteredList = userListResponses;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_user_dialog_by_row, parent, false);
            return new CommonUserSelectionDialogHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final CommonUserSelectionDialogHolder commonUserSelectionDialogHolder = (CommonUserSelectionDialogHolder) holder;
            commonUserSelectionDialogHolder.username_fixed_by.setText(mFilteredList.get(position).getUserName());
            // Rows are recycled, so the background is reset to white before the selection check;
            // otherwise a highlight could stay on a row reused for another user.
            commonUserSelectionDialogHolder.ln_row.setBackgroundColor(context.getResources().getColor(R.color.white));
            // Selection is matched by login name ignoring case, not by object identity, so a
            // preselected entry from a different list still highlights the same user.
            for(int i=0;i<getUserListTemp.size();i++)
            {
                if(getUserListTemp.get(i).getLoginName().equalsIgnoreCase(mFilteredList.get(position).getLoginName()))
                    commonUserSelectionDialogHolder.ln_row.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
            }
            commonUserSelectionDialogHolder.ln_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing before adding keeps at most one selected user; the position
                    // captured here stays current because notifyDataSetChanged rebinds every
                    // visible row with its new position.
                    getUserListTemp.clear();
                    getUserListTemp.add(mFilteredList.get(position));
                    notifyDataSetChanged();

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

            // The filter is created once and reused, so every keystroke goes through the same
            // Filter instance.
            if (mFilter == null) mFilter = new Filter() {
                // Android's Filter runs this off the main thread; an empty query returns the
                // source list itself, and any other query builds a new list of users whose
                // lowercased name contains it.
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<GetUserListResponse> resultList;

                    if (charString.isEmpty()) {

                        resultList = userListResponses;
                    } else {
                        Log.d("hi", charString);

                        ArrayList<GetUserListResponse> filteredList = new ArrayList<>();

                        for (GetUserListResponse androidVersion : userListResponses) {
                            if (androidVersion.getUserName().toLowerCase().contains(charString)) {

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

                    // Runs on the main thread and replaces the displayed list wholesale before
                    // redrawing.
                    mFilteredList = (List<GetUserListResponse>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
            return mFilter;
        }
    }
}
