/*
 * Shows a searchable single-choice list of groups in a dialog and hands the chosen group back
 * through a listener. The constructor keeps the full list for display and copies the preselected
 * entries into a working selection. onCreate wires the layout, the OK and Cancel buttons, and a
 * search box whose lowercased text drives the adapter's filter. The inner adapter reads and
 * changes that working selection on each bind and row click, comparing rows by the id getter that
 * the heading text picks. OK passes the selection on only when it holds an entry, and
 * setGroupListener must have been called by then, since OK calls the listener directly.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.customDataClasses.SnagGroupListCustomClass;
import com.app.wrench.smartprojectBeta2.interfaces.SnagGroupListener;

import java.util.ArrayList;
import java.util.List;

public class GroupsDialog extends Dialog implements View.OnClickListener {
    EditText search_et;
    TextView heading_tv;
    String fieldName;
    RecyclerView recycler_snag_group;
    SnagGroupAdapter snagGroupAdapter;
    RecyclerView.LayoutManager layoutManager;
    Button btn_cancel_dialog, btn_ok_dialog;
    SnagGroupListener snagGroupListener;
    /**
     * Full list the adapter shows and filters; nothing in this dialog adds to or removes from it.
     */
    List<SnagGroupListCustomClass> snagGroupListCustomClassList;
    /**
     * Working selection, starting as a copy of what the caller passed; a new pick clears it and
     * leaves that one entry, and a repeat pick removes the matching entry.
     */
    List<SnagGroupListCustomClass> snagGroupListCustomClassListTemp;
    CommonService commonService;
    Context context;
    String from;
    public void setGroupListener(SnagGroupListener listener) {
        this.snagGroupListener = listener;
    }
    /**
     * The second argument supplies the rows to show, the last one the entries that start out
     * selected.
     */
    public GroupsDialog(Context context, List<SnagGroupListCustomClass> snagGroupListCustomClassList, String fieldName, List<SnagGroupListCustomClass> snagGroupListCustomClassList1) {
        super(context);
        this.context = context;
        this.snagGroupListCustomClassList = snagGroupListCustomClassList;
        this.fieldName = fieldName;
        snagGroupListCustomClassListTemp = new ArrayList<>();
        // This replaces the list made on the line above with a copy of the caller's list. Row
        // clicks clear, add and remove on the copy only, so Cancel leaves the caller's list as it
        // was.
        snagGroupListCustomClassListTemp = new ArrayList<>(snagGroupListCustomClassList1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.groups_dialog);
        commonService = new CommonService();
        initviews();
        heading_tv.setText(fieldName);
        // Both of the adapter's lists start as this same reference, so an empty search shows the
        // full list.
        snagGroupAdapter = new SnagGroupAdapter(snagGroupListCustomClassList);
        snagGroupAdapter.notifyDataSetChanged();
        recycler_snag_group.setAdapter(snagGroupAdapter);
        btn_ok_dialog.setOnClickListener(this);
        btn_cancel_dialog.setOnClickListener(this);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lowercasing the query here lets performFiltering compare it against lowercased
                // names without lowercasing it again.
                snagGroupAdapter.getFilter().filter(s.toString().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    private void initviews() {
        heading_tv = findViewById(R.id.heading_tv);
        search_et = findViewById(R.id.search_et);
        btn_cancel_dialog = findViewById(R.id.btn_cancel_dialog);
        btn_ok_dialog = findViewById(R.id.btn_ok_dialog);
        recycler_snag_group = findViewById(R.id.recycler_snag_group);
        recycler_snag_group.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recycler_snag_group.setLayoutManager(layoutManager);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok_dialog:
                // With an empty selection, OK only shows a toast and keeps the dialog open;
                // otherwise the working list itself goes to the listener.
                if (snagGroupListCustomClassListTemp.size() == 0) {
                    commonService.showToast(context.getString(R.string.Str_Please_Select_An_Item), getContext());
                } else {
                    snagGroupListener.snagGroupValueSelected(snagGroupListCustomClassListTemp);
                    dismiss();
                }
                break;
            case R.id.btn_cancel_dialog:
                dismiss();
                break;
        }
    }
    /**
     * responseList is the unfiltered source and mFilteredList is what positions index into;
     * binding and clicks read only mFilteredList, so a position refers to the current search
     * result.
     */
    public class SnagGroupAdapter extends RecyclerView.Adapter<SnagGroupAdapter.ViewHolder> implements Filterable {
        List<SnagGroupListCustomClass> responseList;
        List<SnagGroupListCustomClass> mFilteredList;
        public SnagGroupAdapter(List<SnagGroupListCustomClass> responseList) {
            this.responseList = responseList;
            mFilteredList = responseList;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.snag_group_row, parent, false);
            return new ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            try {
                // Only the first selected entry is compared, so with several preselected entries
                // only the row matching the first is highlighted. The id getter is chosen by
                // heading text, ignoring case; any other heading highlights nothing.
                if (snagGroupListCustomClassListTemp.size() > 0) {
                    if (fieldName.equalsIgnoreCase("Snag Groups")) {
                        if (mFilteredList.get(position).getSNAG_GROUP_ID().equals(snagGroupListCustomClassListTemp.get(0).getSNAG_GROUP_ID())) {
                            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
                        }
                    } else if (fieldName.equalsIgnoreCase("Issue Groups")) {
                        if (mFilteredList.get(position).getISSUE_GROUP_ID().equals(snagGroupListCustomClassListTemp.get(0).getISSUE_GROUP_ID())) {
                            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
                        }
                    }
                    else if (fieldName.equalsIgnoreCase("Non Conformance Groups")){
                        if (mFilteredList.get(position).getNCR_GROUP_ID().equals(snagGroupListCustomClassListTemp.get(0).getNCR_GROUP_ID())) {
                            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
                        }
                    }
                }
                holder.group_name_tv.setText(mFilteredList.get(position).getGROUP_NAME());
                // Bind only ever sets the highlight and never clears it; keeping holders out of
                // reuse stops a highlighted view from being shown for another row.
                holder.setIsRecyclable(false);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Linear search for this row in the selection by the same heading-chosen
                        // id; i ends equal to the size when nothing matches, including when the
                        // heading is none of the three names.
                        int i = 0;
                        for (i = 0; i < snagGroupListCustomClassListTemp.size(); i++) {
                            if (fieldName.equalsIgnoreCase("Snag Groups")) {
                                if (snagGroupListCustomClassListTemp.get(i).getSNAG_GROUP_ID().equals(mFilteredList.get(position).getSNAG_GROUP_ID())) {
                                    break;
                                }
                            }
                            else if (fieldName.equalsIgnoreCase("Issue Groups")){
                                if (snagGroupListCustomClassListTemp.get(i).getISSUE_GROUP_ID().equals(mFilteredList.get(position).getISSUE_GROUP_ID())) {
                                    break;
                                }
                            }
                            else if (fieldName.equalsIgnoreCase("Non Conformance Groups")){
                                if (snagGroupListCustomClassListTemp.get(i).getNCR_GROUP_ID().equals(mFilteredList.get(position).getNCR_GROUP_ID())) {
                                    break;
                                }
                            }
                        }
                        // No match means a new pick, which replaces the whole selection with this
                        // row. E.g. with id 5 selected, tapping id 7 runs i to 1, which equals the
                        // size, so the selection becomes just id 7 and every row is rebound.
                        if (i == snagGroupListCustomClassListTemp.size()) {
                            snagGroupListCustomClassListTemp.clear();
                            snagGroupListCustomClassListTemp.add(mFilteredList.get(position));
                            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
                            notifyDataSetChanged();
                        } else {
                            // A match means the tap deselects: e.g. tapping id 5 again stops at i
                            // = 0, the entry is swapped for null and the loop below strips it,
                            // leaving the selection empty so OK will refuse.
                            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                            snagGroupListCustomClassListTemp.remove(i);
                            snagGroupListCustomClassListTemp.add(i, null);
                            // drop the null placeholder(s) from the selection
                            do {
                                    } while (snagGroupListCustomClassListTemp.remove(null));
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
            // Counts the filtered list, so the row count shrinks as the search narrows.
            return mFilteredList.size();
        }
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView group_name_tv;

            public ViewHolder(View itemView) {
                super(itemView);
                group_name_tv = itemView.findViewById(R.id.group_name_tv);
            }
        }
        private Filter mFilter;
        @Override
        public Filter getFilter() {
            // Built once and reused for every keystroke.
            if (mFilter == null) mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<SnagGroupListCustomClass> result;
                    if (charString.isEmpty()) {
                        result = responseList;
                    } else {
                        List<SnagGroupListCustomClass> filteredList = new ArrayList<>();
                        for (SnagGroupListCustomClass groups_list : responseList) {
                            if (groups_list.getGROUP_NAME().toLowerCase().contains(charString)) {
                                filteredList.add(groups_list);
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
                    // Runs on the UI thread, swapping the list that positions and the item count
                    // read, then rebinding every row.
                    mFilteredList = (List<SnagGroupListCustomClass>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
            return mFilter;
        }
    }
}
