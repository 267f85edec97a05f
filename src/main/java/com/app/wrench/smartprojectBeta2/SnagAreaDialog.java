/*
 * Shows a searchable list of areas in a dialog and lets the user pick one, returning the pick
 * through SnagAreaListener when OK is pressed. The inner SnagAreaAdapter wraps the list passed in,
 * and its filter narrows the rows as text is typed into the search box, matching on area code or
 * description. The current pick lives in areaListTemp, which both the row click handler and the
 * bind step read and write, and which OK hands to the listener as it stands. setSnagAreaListener
 * has to be called before OK is pressed with an item picked, because onClick calls the listener
 * without a null check.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.interfaces.SnagAreaListener;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaList;

import java.util.ArrayList;
import java.util.List;

public class SnagAreaDialog extends Dialog implements View.OnClickListener {
    TextView heading_tv;
    EditText code_search_et;
    EditText desc_search_et;
    EditText search_area;
    RecyclerView recycler_snag_area;
    Button btn_ok_dialog;
    Button btn_cancel_dialog;
    SnagAreaAdapter snagAreaAdapter;
    /**
     * Full source list; the adapter filters over this same list object and returns to it when the
     * query is empty.
     */
    List<AreaList> areaLists;
    RecyclerView.LayoutManager layoutManager;
    SnagAreaListener snagAreaListener;
    CommonService commonService;
    int selectedPosition = -1;
    Context context;
    String fieldName;
    /**
     * Holds the picked areas; a click on an unpicked row clears it and adds just that row, and
     * rows are highlighted by matching area codes against it.
     */
    List<AreaList> areaListTemp;

    public SnagAreaDialog(Context context, List<AreaList> areaLists, String fieldName) {
        super(context);
        this.context = context;
        this.areaLists = areaLists;
        this.fieldName = fieldName;
        areaListTemp = new ArrayList<>();
    }

    public SnagAreaDialog(Context context, List<AreaList> areaLists, String fieldName, List<AreaList> savedList) {
        super(context);
        this.context = context;
        this.areaLists = areaLists;
        this.fieldName = fieldName;
        areaListTemp = new ArrayList<>();
        // Keeps the caller's savedList object itself, replacing the empty list made just above, so
        // picks made here change that list directly and earlier picks show highlighted when rows
        // bind.
        areaListTemp = savedList;
    }

    public void setSnagAreaListener(SnagAreaListener snagAreaListener) {
        this.snagAreaListener = snagAreaListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.area_dialog);
        commonService = new CommonService();
        initViews();

        heading_tv.setText(fieldName);

        // The adapter starts out showing every area; filtering later swaps only its visible list.
        snagAreaAdapter = new SnagAreaAdapter(areaLists);
        snagAreaAdapter.notifyDataSetChanged();
        recycler_snag_area.setAdapter(snagAreaAdapter);

        btn_ok_dialog.setOnClickListener(this);
        btn_cancel_dialog.setOnClickListener(this);

        search_area.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The query is lowercased here because performFiltering compares it against
                // lowercased code and description but does not lowercase it itself; typing "Wall"
                // searches for "wall" and matches a row described as "North Wall".
                snagAreaAdapter.getFilter().filter(charSequence.toString().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void initViews() {
        heading_tv = (TextView) findViewById(R.id.heading_tv);
        code_search_et = (EditText) findViewById(R.id.code_search_et);
        desc_search_et = (EditText) findViewById(R.id.desc_search_et);
        search_area = (EditText) findViewById(R.id.search_area);
        btn_ok_dialog = (Button) findViewById(R.id.btn_ok_dialog);
        btn_cancel_dialog = (Button) findViewById(R.id.btn_cancel_dialog);
        recycler_snag_area = (RecyclerView) findViewById(R.id.recycler_snag_area);
        recycler_snag_area.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recycler_snag_area.setLayoutManager(layoutManager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok_dialog:
                // OK with nothing picked only shows a toast and keeps the dialog open; otherwise
                // the picked list object goes to the listener and the dialog closes.
                if (areaListTemp.size() == 0) {
                    commonService.showToast(context.getString(R.string.Str_Please_Select_An_Item), getContext());
                } else {
                    snagAreaListener.snagAreaValueSelected(areaListTemp);
                    dismiss();
                }
                break;
            case R.id.btn_cancel_dialog:
                dismiss();
                break;
        }

    }

    public class SnagAreaAdapter extends RecyclerView.Adapter<SnagAreaAdapter.ViewHolder> implements Filterable {
        List<AreaList> areaLists;
        List<AreaList> mFilteredList;

        public SnagAreaAdapter(List<AreaList> areaLists) {
            this.areaLists = areaLists;
            // Both references start as the same list, so an empty query, which returns areaLists,
            // restores the full view.
            this.mFilteredList = this.areaLists;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.snag_area_row, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            viewHolder.code_tv.setText(mFilteredList.get(position).getAreaCode());
            viewHolder.desc_tv.setText(mFilteredList.get(position).getAreaDescription());
            // Holders are not reused, so a highlight set on one row is not carried through reuse
            // onto another area's row.
            viewHolder.setIsRecyclable(false);
            // Codes are compared ignoring case, so a saved pick with code "A1" highlights a row
            // whose code is "a1".
            for (int i = 0; i < areaListTemp.size(); i++) {
                if (mFilteredList.get(position).getAreaCode().equalsIgnoreCase(areaListTemp.get(i).getAreaCode())) {
                    viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
                }
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int i = 0;
                    //Checking whether the item is already selected
                    for (i = 0; i < areaListTemp.size(); i++) {
                        if (areaListTemp.get(i).getAreaCode().equalsIgnoreCase(mFilteredList.get(position).getAreaCode())) {
                            break;
                        }
                    }
                    //not selected yet: make it the only selection, otherwise deselect it
                    if (i == areaListTemp.size()) {
                        areaListTemp.clear();
                        areaListTemp.add(mFilteredList.get(position));
                        viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
                        // Rebinds the rows so every highlight is worked out again from
                        // areaListTemp.
                        notifyDataSetChanged();
                    } else {
                        viewHolder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                        areaListTemp.remove(i);
                        // Swapping the entry for null, then removing nulls until remove returns
                        // false, takes out the entry at i along with any other null entries in the
                        // list.
                        areaListTemp.add(i, null);
                        while (areaListTemp.remove(null)) ;
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the filtered rows, so every position in this adapter indexes mFilteredList,
            // not areaLists.
            return mFilteredList.size();
        }

        private Filter mFilter;

        @Override
        public Filter getFilter() {
            // The Filter is built on first use and reused for each later query.
            if (mFilter == null) mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<AreaList> result;
                    // An empty query returns the original list itself rather than a copy.
                    if (charString.isEmpty()) {
                        result = areaLists;
                    } else {
                        Log.d("hi", charString);
                        List<AreaList> filteredList = new ArrayList<>();
                        for (AreaList areaList : areaLists) {
                            // charString arrives lowercased from the text watcher; a row passes
                            // when either its code or its description contains it.
                            if (areaList.getAreaCode().toLowerCase().contains(charString) || areaList.getAreaDescription().toLowerCase().contains(charString)) {
                                filteredList.add(areaList);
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
                    // Filter delivers results on the main thread; rebinding every row afterwards
                    // gives each click handler the position in the new list.
                    mFilteredList = (List<AreaList>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
            return mFilter;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView code_tv, desc_tv;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                code_tv = itemView.findViewById(R.id.code_tv);
                desc_tv = itemView.findViewById(R.id.desc_tv);
            }
        }
    }
}
