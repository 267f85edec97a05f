/*
 * Shows a searchable list of discipline entries in a dialog and lets the user pick at most one of
 * them. The caller's selection list is stored by reference, so row taps change that same list
 * directly. Each keystroke in the search box goes to the adapter's filter, which swaps the visible
 * list and redraws. OK hands the selection to the registered listener and closes, and refuses
 * while nothing is selected; Cancel just closes.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.customDataClasses.DisciplineNewCustomClass;
import com.app.wrench.smartprojectBeta2.interfaces.SnagDisciplineListener;

import java.util.ArrayList;
import java.util.List;

public class DisciplineDialog extends Dialog implements View.OnClickListener {
    EditText search_et;
    TextView heading_tv;
    RecyclerView recycler_snag_discipline;
    Button btn_ok_dialog,btn_cancel_dialog;
    DisciplineAdapter disciplineAdapter;
    RecyclerView.LayoutManager layoutManager;
    CommonService commonService;
    String fieldName;
    List<DisciplineNewCustomClass> disciplineListResponse;
    SnagDisciplineListener disciplineListener;
    /**
     * Holds the current selection, with at most one entry after a row tap; it is the same list
     * object the caller passed in, not a copy.
     */
    List<DisciplineNewCustomClass> disciplineListTemp;
    Context context;

    public void setDisciplineListener(SnagDisciplineListener disciplineListener) {
        this.disciplineListener = disciplineListener;

    }

    public DisciplineDialog(Context context, List<DisciplineNewCustomClass> disciplineListResponse, String fieldName, List<DisciplineNewCustomClass> disciplineListTemp) {
        super(context);
        this.context=context;
        this.disciplineListResponse = disciplineListResponse;
        this.fieldName = fieldName;
        this.disciplineListTemp=new ArrayList<>();
        // The caller's list replaces the new empty one, so any entry already in it counts as
        // preselected and is highlighted on first display.
        this.disciplineListTemp=disciplineListTemp;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.discipline_dialog);
        commonService = new CommonService();
        initviews();
        heading_tv.setText(fieldName);
        // The adapter starts with the full list as both its source and its visible list.
        disciplineAdapter = new DisciplineAdapter(disciplineListResponse);
        disciplineAdapter.notifyDataSetChanged();
        recycler_snag_discipline.setAdapter(disciplineAdapter);
        btn_ok_dialog.setOnClickListener(this);
        btn_cancel_dialog.setOnClickListener(this);

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The query is lowercased here and each row's code and name are lowercased in the
                // filter, so matching ignores case.
                disciplineAdapter.getFilter().filter(charSequence.toString().toLowerCase());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    private void initviews() {
        heading_tv = findViewById(R.id.heading_tv);
        search_et = findViewById(R.id.search_et);
        btn_cancel_dialog = findViewById(R.id.btn_cancel_dialog);
        btn_ok_dialog = findViewById(R.id.btn_ok_dialog);
        recycler_snag_discipline = findViewById(R.id.recycler_snag_discipline);
        recycler_snag_discipline.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recycler_snag_discipline.setLayoutManager(layoutManager);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel_dialog:
                dismiss();
                break;
            case R.id.btn_ok_dialog:
                // An empty selection shows a toast and keeps the dialog open; only a non-empty one
                // reaches the listener.
                if (disciplineListTemp.size() == 0) {
                    commonService.showToast(context.getString(R.string.Str_Please_Select_An_Item), getContext());
                } else {
                    // The listener gets the selection list itself, so later changes to it are seen
                    // by the receiver.
                    disciplineListener.snagDisciplineValueSelected(disciplineListTemp);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Keeps two lists: the full source list, which never changes, and mFilteredList, the subset
     * shown, which the filter replaces.
     */
    public class DisciplineAdapter extends RecyclerView.Adapter<DisciplineAdapter.ViewHolder> implements Filterable {
        List<DisciplineNewCustomClass> disciplineListResponse = null;
        List<DisciplineNewCustomClass> mFilteredList = null;

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView origin_code, origin_name;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                origin_code = itemView.findViewById(R.id.origin_code);
                origin_name = itemView.findViewById(R.id.origin_name);
            }
        }

        public DisciplineAdapter(List<DisciplineNewCustomClass> disciplineListResponse) {
            this.disciplineListResponse = disciplineListResponse;
            // Before any search the visible list is the source list itself, so the full list
            // shows.
            mFilteredList = disciplineListResponse;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.snag_discipline_row, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
            try {
                // Only the first selected entry is compared, which is enough since a tap leaves at
                // most one entry selected.
                if(disciplineListTemp.size()>0){
                    if(mFilteredList.get(position).getORIGIN_ID().equals(disciplineListTemp.get(0).getORIGIN_ID())){
                        viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
                    }
                }
                viewHolder.origin_code.setText(mFilteredList.get(position).getORIGIN_CODE());
                viewHolder.origin_name.setText(mFilteredList.get(position).getORIGIN_NAME());
                // Holders are kept out of recycling, so a background colour set on one row stays
                // with that row rather than carrying over to another item.
                viewHolder.setIsRecyclable(false);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The search starts tempPos at the list size, so if the loop finds no
                        // entry with the same ORIGIN_ID it stays there and marks the tapped row as
                        // unselected.
                        int tempPos = disciplineListTemp.size();
                        for (int i = 0; i < disciplineListTemp.size(); i++) {
                            if (disciplineListTemp.get(i).getORIGIN_ID().equals(mFilteredList.get(position).getORIGIN_ID())) {
                                tempPos = i;
                                break;
                            }
                        }
                        // A row not yet selected replaces any earlier choice; for example, with
                        // [A] selected, tapping B leaves [B], and the full redraw highlights B.
                        if (tempPos == disciplineListTemp.size()) {
                           //dont allow multiple selection of the items
                            disciplineListTemp.clear();
                            // make it only one selection
                            disciplineListTemp.add(mFilteredList.get(position));
                            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
                            notifyDataSetChanged();
                        } else {
                            viewHolder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));//uncheck
                            // The selected row is taken out: with [A] and tempPos 0, removing
                            // gives [], adding null gives [null], and the loop of null removals
                            // leaves [].
                            disciplineListTemp.remove(tempPos);
                            disciplineListTemp.add(tempPos,null);
                            while (disciplineListTemp.remove(null));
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
            // One filter instance is created on first use and reused for every later query.
            if (mFilter == null) mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<DisciplineNewCustomClass> resultList;
                    // An empty query restores the full source list rather than filtering it.
                    if (charString.isEmpty()) {
                        resultList = disciplineListResponse;
                    } else {
                        List<DisciplineNewCustomClass> filteredList = new ArrayList<>();
                        for (DisciplineNewCustomClass data : disciplineListResponse) {
                            // A row is kept if the query appears anywhere in its code or its name;
                            // for example, "pip" matches the name "Piping".
                            if (data.getORIGIN_CODE().toLowerCase().contains(charString) || data.getORIGIN_NAME().toLowerCase().contains(charString)) {

                                filteredList.add(data);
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
                    // The visible list is replaced by the result and every row is rebound, which
                    // also reapplies the selection highlight.
                    mFilteredList = (List<DisciplineNewCustomClass>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
            return mFilter;
        }
    }

}
