/*
 * Shows a searchable list of CustomPropertyLOV entries in a dialog; the user marks entries by
 * tapping rows and confirms with OK. The constructor copies the caller's full and preselected
 * lists and stores LovType. onCreate wires the views and builds the inner adapter, and the search
 * box drives the adapter's Filter, which swaps the visible list. LovType 2 keeps entries with ID 0
 * and matches selected rows by value instead of ID. Row taps replace selection entries that share
 * the tapped row's CharId, and OK passes customPropertyLOVListTemp to a listener of the
 * multiple-selection listener type.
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

import com.app.wrench.smartprojectBeta2.interfaces.CommonLovDialogMultipleListener;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOV;

import java.util.ArrayList;
import java.util.List;

public class CommonLovDialogSingle extends Dialog implements View.OnClickListener {
    List<CustomPropertyLOV> customPropertyLovList;
    Context context;
    RecyclerView.LayoutManager layoutManager;
    CommonLovDialogSingleAdapter commonLovDialogSingleAdapter;
    /**
     * Selection list shared with the adapter. Row taps edit it in place, and OK sends this same
     * object to the listener.
     */
    List<CustomPropertyLOV> customPropertyLOVListTemp;
    Button btn_ok_dialog;
    Button btn_cancel_dialog;
    CommonService commonService;
    CommonLovDialogMultipleListener commonLovDialogMultipleListener;
    EditText search_area;
    String heading;
    /**
     * Mode read by the adapter. With 2, ID 0 entries are kept and selections are compared by
     * value; with any other value, ID 0 entries are dropped and selections are compared by ID.
     */
    int LovType;
    RecyclerView recycler_Common_Lov_Single;
    TextView heading_tv;

    private static final String TAG = "CommonLovDialogSingle";


    /**
     * Copies element references into new lists so the dialog's edits never alter the caller's
     * lists. LovType is stored here because the adapter constructor, run later from onCreate,
     * reads it.
     */
    public CommonLovDialogSingle(Context context, List<CustomPropertyLOV> customPropertyLovList, List<CustomPropertyLOV> customPropertyLOVListTemp, String heading_tv, int LovType) {
        super(context);
        this.context = context;
        this.customPropertyLovList = new ArrayList<>();
        this.customPropertyLOVListTemp = new ArrayList<>();
        this.LovType = LovType;
        for (int i = 0; i < customPropertyLovList.size(); i++) {
            CustomPropertyLOV temp = customPropertyLovList.get(i);
            this.customPropertyLovList.add(temp);
        }
        for (int j = 0; j < customPropertyLOVListTemp.size(); j++) {
            CustomPropertyLOV temp = customPropertyLOVListTemp.get(j);
            this.customPropertyLOVListTemp.add(temp);
        }
        this.heading = heading_tv;
    }

    public void setCommonLovDialogMultipleListener(CommonLovDialogMultipleListener commonLovDialogMultipleListener) {
        this.commonLovDialogMultipleListener = commonLovDialogMultipleListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_lov_dialog_single);
        try {
            heading_tv = findViewById(R.id.heading_tv);
            search_area = findViewById(R.id.search_area);
            recycler_Common_Lov_Single = findViewById(R.id.recycler_Common_Lov_Single);
            btn_cancel_dialog = findViewById(R.id.btn_cancel_dialog);
            btn_ok_dialog = findViewById(R.id.btn_ok_dialog);
            btn_cancel_dialog.setOnClickListener(this);
            btn_ok_dialog.setOnClickListener(this);
            commonService = new CommonService();
            heading_tv.setText(heading);
            layoutManager = new LinearLayoutManager(getContext());
            recycler_Common_Lov_Single.setLayoutManager(layoutManager);
            // The query is lowercased here so it can be matched against the lowercased description
            // and value in performFiltering. The adapter field is assigned at the end of this
            // block, before the user can type.
            search_area.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence chars, int start, int before, int count) {
                    commonLovDialogSingleAdapter.getFilter().filter(chars.toString().toLowerCase());
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                }

                @Override
                public void afterTextChanged(Editable arg0) {
                }

            });
            // Built over the dialog's copy of the full list. For LovType other than 2, its
            // constructor removes ID 0 entries from that copy only.
            commonLovDialogSingleAdapter = new CommonLovDialogSingleAdapter(customPropertyLovList);
            recycler_Common_Lov_Single.setAdapter(commonLovDialogSingleAdapter);
        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // OK with an empty selection shows a toast and leaves the dialog open; otherwise the
            // listener gets the selection and the dialog closes. Cancel closes without calling the
            // listener.
            switch (view.getId()) {
                case R.id.btn_ok_dialog:
                    if (customPropertyLOVListTemp.size() == 0) {
                        commonService.showToast(context.getString(R.string.Str_Please_Select_An_Item), context);
                    } else {
                        commonLovDialogMultipleListener.customPropertyLovResponse(customPropertyLOVListTemp);
                        dismiss();
                    }
                    break;
                case R.id.btn_cancel_dialog:
                    dismiss();

                    break;
            }
        } catch (Exception e) {
            Log.d(TAG, "onClick: " + e.getMessage());
        }
    }

    /**
     * Holds one row's code and description text and the row container that takes taps. The
     * background colour is the only selection mark, since this row has no checkbox.
     */
    public class CommonLovDialogSingleHolder extends RecyclerView.ViewHolder {
        TextView code_tv, desc_tv;
        LinearLayout single_selection_dialog_two_section_linear_row;

        public CommonLovDialogSingleHolder(@NonNull View itemView) {
            super(itemView);

            code_tv = itemView.findViewById(R.id.code_tv);
            desc_tv = itemView.findViewById(R.id.desc_tv);
            single_selection_dialog_two_section_linear_row = itemView.findViewById(R.id.single_selection_dialog_two_section_linear_row);
        }
    }

    /**
     * Keeps the full list and the currently visible list. mFilteredList starts as the same object
     * as customPropertyLovList and is replaced by each filter result.
     */
    public class CommonLovDialogSingleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
        List<CustomPropertyLOV> customPropertyLovList;
        List<CustomPropertyLOV> mFilteredList;
        private Filter filter;


        /**
         * The removal below is skipped when LovType is 2, so those lists keep their ID 0 entries.
         * For other types, IDs [0,5,9] become [null,5,9] and then [5,9].
         */
        public CommonLovDialogSingleAdapter(List<CustomPropertyLOV> customPropertyLovList) {
            /* Remove items whose ID is zero. remove(null) only drops one match per call,
             * so it is repeated until no null is left. */
            if (LovType != 2) {
                for (int i = 0; i < customPropertyLovList.size(); i++) {
                    if (customPropertyLovList.get(i).getID() == 0) {
                        customPropertyLovList.remove(i);
                        customPropertyLovList.add(i, null);
                    }
                }
                while (customPropertyLovList.remove(null)) {

                }
            }
            this.customPropertyLovList = customPropertyLovList;
            this.mFilteredList = customPropertyLovList;

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_lov_dialog_single_row, parent, false);
            return new CommonLovDialogSingleHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            CommonLovDialogSingleHolder commonLovDialogSingleHolder = (CommonLovDialogSingleHolder) holder;

            // position indexes mFilteredList, not the full list. The background is reset to white
            // before the selection check because rows are recycled and would otherwise keep a
            // previous item's highlight.
            commonLovDialogSingleHolder.code_tv.setText(mFilteredList.get(position).getValue());
            commonLovDialogSingleHolder.desc_tv.setText(mFilteredList.get(position).getDescription());
            commonLovDialogSingleHolder.single_selection_dialog_two_section_linear_row.setBackgroundColor(context.getResources().getColor(R.color.white));

            // The row is highlighted if any selection entry matches it: by case-insensitive value
            // when LovType is 2, otherwise by ID. E.g. with LovType 2, a selected value "abc"
            // highlights a row whose value is "ABC".
            for (int i = 0; i < customPropertyLOVListTemp.size(); i++) {
                if (LovType == 2) {
                    if (customPropertyLOVListTemp.get(i).getValue().equalsIgnoreCase(mFilteredList.get(position).getValue())) {
                        commonLovDialogSingleHolder.single_selection_dialog_two_section_linear_row.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
                    }
                } else {
                    if (customPropertyLOVListTemp.get(i).getID() == mFilteredList.get(position).getID()) {
                        commonLovDialogSingleHolder.single_selection_dialog_two_section_linear_row.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
                    }
                }
            }

            // First drops every selection entry whose CharId matches the tapped row, nulling in
            // place and sweeping the nulls out so indices stay steady. It then appends the row, so
            // tapping an already selected row keeps it selected. E.g. if A matches the tapped row
            // C and B does not, [A,B] becomes [null,B], then [B], then [B,C]. notifyDataSetChanged
            // then rebinds visible rows so the highlight follows.
            commonLovDialogSingleHolder.single_selection_dialog_two_section_linear_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int j = 0; j < customPropertyLOVListTemp.size(); j++) {
                        if (customPropertyLOVListTemp.get(j).getCharId() == mFilteredList.get(position).getCharId()) {
                            customPropertyLOVListTemp.remove(j);
                            customPropertyLOVListTemp.add(j, null);
                        }
                    }
                    while (customPropertyLOVListTemp.remove(null)) {

                    }
                    customPropertyLOVListTemp.add(mFilteredList.get(position));
                    notifyDataSetChanged();
                }
            });
        }


        @Override
        public int getItemCount() {
            // Counts the filtered list, so only rows matching the current query are shown.
            return mFilteredList.size();
        }

        @Override
        public Filter getFilter() {
            // One Filter is created and reused, so a newer query supersedes pending older ones.
            // Each run starts from the full list, so both narrowing and widening the query work.
            if (filter == null) filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // The query arrives lowercased from the search watcher. An empty query returns
                    // the full list; otherwise an entry is kept when its lowercased description or
                    // value contains the query.
                    String charString = charSequence.toString();
                    List<CustomPropertyLOV> result;
                    if (charString.isEmpty()) {
                        result = customPropertyLovList;
                    } else {
                        Log.d("hi", charString);
                        List<CustomPropertyLOV> filteredList = new ArrayList<>();
                        for (CustomPropertyLOV loginData : customPropertyLovList) {
                            if (loginData.getDescription().toLowerCase().contains(charString) || loginData.getValue().toLowerCase().contains(charString)) {
                                filteredList.add(loginData);
                            }
                        }
                        result = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Filter delivers results on the UI thread, so the visible list is swapped and
                    // redrawn there. The selection list is left alone, so a selected entry hidden
                    // by the filter stays selected.
                    mFilteredList = (List<CustomPropertyLOV>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
            return filter;
        }
    }
}
