/*
 * Shows a searchable, scrollable list of CustomPropertyLOV entries in a dialog and lets the user
 * tick several of them before confirming. The constructor copies the caller's full list and
 * preselected list. onCreate wires the views and builds the inner adapter over the full-list copy,
 * and the search box feeds the adapter's Filter, which swaps the adapter's visible list. Row
 * clicks toggle entries in customPropertyLOVListTemp, the selection shared by the dialog and its
 * adapter. The OK button hands that list to the listener, which must be set through
 * setCommonLovDialogMultipleListener before OK is pressed.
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
import android.widget.CheckBox;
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

public class CommonLovDialogMultiple extends Dialog implements View.OnClickListener {
    /**
     * Full option list. The adapter removes entries with ID 0 from it in place, and every filter
     * run searches what is left.
     */
    List<CustomPropertyLOV> customPropertyLovList;
    Context context;
    RecyclerView.LayoutManager layoutManager;
    CommonLovDialogMultipleAdapter commonLovDialogMultipleAdapter;
    /**
     * Current selection. The adapter reads it to mark rows and edits it on row clicks, and on OK
     * this same list object is sent to the listener.
     */
    List<CustomPropertyLOV> customPropertyLOVListTemp;
    Button btn_ok_dialog;
    Button btn_cancel_dialog;
    CommonService commonService;
    CommonLovDialogMultipleListener commonLovDialogMultipleListener;
    EditText search_area;
    String heading;
    RecyclerView recycler_Common_Lov_Multiple;
    TextView heading_tv;

    private static final String TAG = "CommonLovDialogMultiple";


    /**
     * Copies element references into fresh ArrayLists, so later adds and removals here leave the
     * caller's lists unchanged while the CustomPropertyLOV objects themselves stay shared.
     */
    public CommonLovDialogMultiple(Context context, List<CustomPropertyLOV> customPropertyLovList, List<CustomPropertyLOV> customPropertyLOVListTemp, String heading_tv) {
        super(context);
        this.context = context;
        this.customPropertyLovList = new ArrayList<>();
        this.customPropertyLOVListTemp = new ArrayList<>();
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
        setContentView(R.layout.common_lov_dialog_multiple);
        try {
            heading_tv = findViewById(R.id.heading_tv);
            search_area = findViewById(R.id.search_area);
            recycler_Common_Lov_Multiple = findViewById(R.id.recycler_Common_Lov_Multiple);
            btn_cancel_dialog = findViewById(R.id.btn_cancel_dialog);
            btn_ok_dialog = findViewById(R.id.btn_ok_dialog);
            btn_cancel_dialog.setOnClickListener(this);
            btn_ok_dialog.setOnClickListener(this);
            commonService = new CommonService();
            heading_tv.setText(heading);
            layoutManager = new LinearLayoutManager(getContext());
            recycler_Common_Lov_Multiple.setLayoutManager(layoutManager);
            // The watcher lowercases the query so it can be matched against the lowercased
            // description and value in performFiltering. It reaches the adapter through the field
            // assigned at the end of this block, which is set by the time the user can type.
            search_area.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence chars, int start, int before, int count) {
                    commonLovDialogMultipleAdapter.getFilter().filter(chars.toString().toLowerCase());
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                }

                @Override
                public void afterTextChanged(Editable arg0) {
                }

            });
            // Built over the dialog's copy of the full list, so the ID 0 removal in the adapter
            // constructor never touches the caller's list.
            commonLovDialogMultipleAdapter = new CommonLovDialogMultipleAdapter(customPropertyLovList);
            recycler_Common_Lov_Multiple.setAdapter(commonLovDialogMultipleAdapter);
        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // OK with nothing selected shows a toast and keeps the dialog open; otherwise the
            // selection goes to the listener and the dialog closes. Cancel closes without calling
            // the listener, so the caller keeps its own preselected list.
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
     * Holds one row's code and description text, the checkbox that shows selection, and the row
     * container that takes clicks and the highlight colour.
     */
    public class CommonLovDialogMultipleHolder extends RecyclerView.ViewHolder {
        TextView code_tv, desc_tv;
        CheckBox chk_row;
        LinearLayout single_selection_dialog_two_section_linear_row;

        public CommonLovDialogMultipleHolder(@NonNull View itemView) {
            super(itemView);

            code_tv = itemView.findViewById(R.id.code_tv);
            desc_tv = itemView.findViewById(R.id.desc_tv);
            chk_row = itemView.findViewById(R.id.chk_row);
            single_selection_dialog_two_section_linear_row = itemView.findViewById(R.id.single_selection_dialog_two_section_linear_row);
        }
    }

    /**
     * Keeps the full list and the currently visible list. mFilteredList starts as the same object
     * as customPropertyLovList and is replaced by each filter result.
     */
    public class CommonLovDialogMultipleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
        List<CustomPropertyLOV> customPropertyLovList;
        List<CustomPropertyLOV> mFilteredList;


        public CommonLovDialogMultipleAdapter(List<CustomPropertyLOV> customPropertyLovList) {
            // Marks ID 0 entries as null instead of removing them inside the loop, so indices stay
            // aligned and no element is skipped. The while loop then removes one null per call
            // until none remain. E.g. IDs [0,4,0] become [null,4,null] and then [4].
            for (int i = 0; i < customPropertyLovList.size(); i++) {
                if (customPropertyLovList.get(i).getID() == 0) {
                    customPropertyLovList.remove(i);
                    customPropertyLovList.add(i, null);
                }
            }
            while (customPropertyLovList.remove(null)) {

            }
            this.customPropertyLovList = customPropertyLovList;
            this.mFilteredList = customPropertyLovList;

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_lov_dialog_multiple_row, parent, false);
            return new CommonLovDialogMultipleHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            CommonLovDialogMultipleHolder commonLovDialogMultipleHolder = (CommonLovDialogMultipleHolder) holder;

            // position indexes mFilteredList, not the full list. Rows are recycled, so the
            // checkbox and background are reset to the unselected state before the selection
            // check; otherwise a reused row would keep the previous item's tick or highlight.
            commonLovDialogMultipleHolder.code_tv.setText(mFilteredList.get(position).getValue());
            commonLovDialogMultipleHolder.desc_tv.setText(mFilteredList.get(position).getDescription());
            //chk_row
            commonLovDialogMultipleHolder.chk_row.setChecked(false);

            commonLovDialogMultipleHolder.single_selection_dialog_two_section_linear_row.setBackgroundColor(context.getResources().getColor(R.color.white));

            // Any selected entry with the same ID as this row marks it with the highlight
            // background and a ticked checkbox.
            for (int i = 0; i < customPropertyLOVListTemp.size(); i++) {
                if (customPropertyLOVListTemp.get(i).getID() == mFilteredList.get(position).getID()) {
                    commonLovDialogMultipleHolder.single_selection_dialog_two_section_linear_row.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
                    commonLovDialogMultipleHolder.chk_row.setChecked(true);
                }
            }

            // Toggles this row in the shared selection by ID. Matching entries are nulled and
            // swept out as in the constructor, and if none matched, the row is added. E.g. with
            // selection IDs [3,7], clicking row 7 gives [3] and clicking row 5 gives [3,7,5].
            // notifyDataSetChanged then rebinds every visible row so ticks and highlights follow
            // the selection.
            commonLovDialogMultipleHolder.single_selection_dialog_two_section_linear_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Boolean delete = false;
                    for (int j = 0; j < customPropertyLOVListTemp.size(); j++) {
                        if (customPropertyLOVListTemp.get(j).getID() == mFilteredList.get(position).getID()) {
                            delete = true;
                            customPropertyLOVListTemp.remove(j);
                            customPropertyLOVListTemp.add(j, null);
                        }
                    }
                    while (customPropertyLOVListTemp.remove(null)) {

                    }
                    if (!delete) {
                        customPropertyLOVListTemp.add(mFilteredList.get(position));
                    }
                    notifyDataSetChanged();
                }
            });
        }


        @Override
        public int getItemCount() {
            // Counts the filtered list, so the RecyclerView shows only rows that match the current
            // query.
            return mFilteredList.size();
        }

        private Filter mFilter;

        @Override
        public Filter getFilter() {
            // One Filter is created and reused, so a newer query supersedes pending older ones.
            // Each run starts from the full list, so both narrowing and widening the query work.
            if (mFilter == null) mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // The query arrives already lowercased from the search watcher. An empty query
                    // returns the full list; otherwise an entry is kept when its lowercased
                    // description or value contains the query.
                    String charString = charSequence.toString();
                    List<CustomPropertyLOV> resultList;
                    if (charString.isEmpty()) {
                        resultList = customPropertyLovList;
                    } else {
                        Log.d("hi", charString);
                        List<CustomPropertyLOV> filteredList = new ArrayList<>();
                        for (CustomPropertyLOV loginData : customPropertyLovList) {
                            if (loginData.getDescription().toLowerCase().contains(charString) || loginData.getValue().toLowerCase().contains(charString)) {
                                filteredList.add(loginData);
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
                    // Filter delivers results on the UI thread, so the visible list is swapped and
                    // redrawn there. The selection list is not touched, so choices hidden by the
                    // filter stay selected.
                    mFilteredList = (List<CustomPropertyLOV>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
            return mFilter;
        }
    }
}
