/*
 * Shows a dialog where the user picks search criteria from a list, with a text box that narrows
 * the list by criterion name and a checkbox that selects or clears every criterion in view. The
 * constructor builds a working selection from the criteria chosen earlier, or from default field
 * names when none were chosen. It then reorders the caller's list in place so that selected
 * criteria come first. The global checkbox, the text watcher and each row's click handler all read
 * and change that shared selection and the globalCheck flag, then rebuild or refresh the adapter
 * so row checkmarks match the selection. OK hands the selection to the registered listener, while
 * cancel and back report that nothing was chosen.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.interfaces.SearchCriteriaListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriterion;

import java.util.ArrayList;
import java.util.List;

/**
 * Two criteria count as the same when their field names match ignoring case and their range types
 * are equal, except in the adapter, which compares criteria id and range type instead.
 */
public class SearchFilterDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives the result; it is set through setSearchFilterDialogListener and is called by OK,
     * cancel and back.
     */
    SearchCriteriaListener searchCriteriaListener;
    Button btn_cancel_search_criteria_dialog, btn_ok_search_criteria_dialog;
    EditText txt_search_criteria_global_search;
    CheckBox check_search_criteria_global_search;
    RecyclerView recycler_search_criteria_dialog;
    LinearLayoutManager layoutManager;
    SearchFilterAdapter searchFilterAdapter;
    Activity activity;
    Context context;
    /**
     * searchCriterionList is the caller's full list, reordered in place and shown when no query is
     * typed; searchCriterionListtemp is the working selection that OK hands back.
     */
    List<SearchCriterion> searchCriterionList, searchCriterionListtemp;
    /**
     * searchCriterionListAll is a snapshot of the full list taken in onCreate; filteredList is the
     * field that the text watcher refills with the criteria matching the latest query.
     */
    List<SearchCriterion> searchCriterionListAll, filteredList;
    /**
     * Tracks whether select-all is on; the checkbox click handler reads this flag, not the
     * checkbox's own state, to decide whether to select or clear.
     */
    Boolean globalCheck = false;
    CommonService commonService;
    String query1 = "";

    /**
     * object 0 and object 1 choose which default criteria are preselected when
     * searchCriterionListMB is empty, and any other value preselects nothing.
     */
    public SearchFilterDialog(Context context, List<SearchCriterion> searchCriterionList, List<SearchCriterion> searchCriterionListMB, int object) {
        super(context);

        try {
            // Kept by reference, so clearing and refilling it below changes the caller's list as
            // well.
            this.searchCriterionList = searchCriterionList;
            // The working selection starts as a copy of the earlier choices, so edits made in the
            // dialog do not touch searchCriterionListMB.
            searchCriterionListtemp = new ArrayList<>();
            searchCriterionListtemp.addAll(searchCriterionListMB);
            searchCriterionListAll = new ArrayList<>();
            List<SearchCriterion> hold = new ArrayList<>();
            filteredList = new ArrayList<>();
            // With no earlier choices, defaults are picked by field name, compared ignoring case,
            // before the reorder.
            if (searchCriterionListMB.size() == 0) {
                if (object == 0) {
                    for (int i = 0; i < searchCriterionList.size(); i++) {
                        if (searchCriterionList.get(i).getCriteriaFieldName().equalsIgnoreCase("DOC_NO") ||
                                searchCriterionList.get(i).getCriteriaFieldName().equalsIgnoreCase("DOC_DESCRIPTION") ||
                                searchCriterionList.get(i).getCriteriaFieldName().equalsIgnoreCase("MAIL_SUBJECT")) {
                            searchCriterionListtemp.add(searchCriterionList.get(i));
                        }
                    }
                }
                // Both mode checks run one after the other, but a single object value can only
                // match one of them.
                if (object == 1) {
                    for (int i = 0; i < searchCriterionList.size(); i++) {
                        if (searchCriterionList.get(i).getCriteriaFieldName().equalsIgnoreCase("TASK_NAME")) {
                            searchCriterionListtemp.add(searchCriterionList.get(i));
                        }
                    }
                }
                // hold builds the new order: every selected criterion first, then each criterion
                // of the full list that has no selected twin. For example, a full list [A, B, C]
                // with selection [C] gives [C, A, B].
                hold.addAll(searchCriterionListtemp);
                for (int i = 0; i < searchCriterionList.size(); i++) {
                    int j = 0;
                    for (; j < searchCriterionListtemp.size(); j++) {
                        // The inner loop breaks on the first twin, so j only reaches the end of
                        // the selection when no twin exists.
                        if (searchCriterionListtemp.get(j).getCriteriaFieldName().equalsIgnoreCase(searchCriterionList.get(i).getCriteriaFieldName())
                                && searchCriterionListtemp.get(j).getRangeType().equals(searchCriterionList.get(i).getRangeType())) {
                            break;
                        }
                    }
                    if (j == searchCriterionListtemp.size()) {
                        hold.add(searchCriterionList.get(i));
                    }
                }
                // Refills the caller's list in place; a selected criterion that is missing from
                // the full list still ends up in it, because hold starts with the whole selection.
                searchCriterionList.clear();
                searchCriterionList.addAll(hold);
            } else {
                // Same reorder as above, but the selection holds only the earlier choices, with no
                // defaults added.
                hold.addAll(searchCriterionListtemp);
                for (int i = 0; i < searchCriterionList.size(); i++) {
                    int j = 0;
                    for (; j < searchCriterionListtemp.size(); j++) {
                        if (searchCriterionListtemp.get(j).getCriteriaFieldName().equalsIgnoreCase(searchCriterionList.get(i).getCriteriaFieldName())
                                && searchCriterionListtemp.get(j).getRangeType().equals(searchCriterionList.get(i).getRangeType())) {
                            break;
                        }
                    }
                    if (j == searchCriterionListtemp.size()) {
                        hold.add(searchCriterionList.get(i));
                    }
                }
                searchCriterionList.clear();
                searchCriterionList.addAll(hold);
            }
            // The context must be an Activity, because it is used to inflate rows and load
            // resources; any other type throws here, and the catch only logs it.
            this.activity = (Activity) context;
            // The global box starts checked when the reordered list is the same size as the
            // earlier choices, for example when every criterion was chosen before.
            if (searchCriterionList.size() == searchCriterionListMB.size()) {
                globalCheck = true;
            }
        } catch (Exception e) {
            // A failure is only logged, so the dialog keeps whatever state was set before the
            // exception.
            Log.d("e", e.toString());
        }
    }

    /**
     * Must be called before OK or cancel is used; without a listener those calls throw before
     * dismiss, the catch logs it, and the dialog stays open.
     */
    public void setSearchFilterDialogListener(SearchCriteriaListener activity) {
        this.searchCriteriaListener = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below can find its views.
        setContentView(R.layout.search_criteria_dialog);
        try {
            // A color value of 0 is fully transparent, so only the layout's own backgrounds show.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().setWindowAnimations(R.style.FadeInAnimation);
            txt_search_criteria_global_search = (EditText) findViewById(R.id.txt_search_criteria_global_search);
            check_search_criteria_global_search = (CheckBox) findViewById(R.id.check_search_criteria_global_search);
            btn_cancel_search_criteria_dialog = (Button) findViewById(R.id.btn_cancel_search_criteria_dialog);
            btn_ok_search_criteria_dialog = (Button) findViewById(R.id.btn_ok_search_criteria_dialog);
            recycler_search_criteria_dialog = (RecyclerView) findViewById(R.id.recycler_search_criteria_dialog);
            layoutManager = new LinearLayoutManager(activity);
            recycler_search_criteria_dialog.setLayoutManager(layoutManager);
            recycler_search_criteria_dialog.setHasFixedSize(true);
            // Taken once, after the constructor's reorder; later checks compare sizes with it to
            // tell whether a view covers every criterion.
            searchCriterionListAll.addAll(searchCriterionList);
            // The adapter shares searchCriterionList itself, so with no query every criterion is
            // shown.
            searchFilterAdapter = new SearchFilterAdapter(searchCriterionList);
            recycler_search_criteria_dialog.setAdapter(searchFilterAdapter);
            btn_cancel_search_criteria_dialog.setOnClickListener(this);
            btn_ok_search_criteria_dialog.setOnClickListener(this);
            commonService = new CommonService();
            if (globalCheck) {
                check_search_criteria_global_search.setChecked(true);
            }
            // Toggles select-all for the rows in view: the whole list when the query is empty,
            // otherwise the criteria whose names contain the query.
            check_search_criteria_global_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (globalCheck) {
                        // whether global check is unchecked because enter query or its value is unchecked from checkbox in recycler
                        if (txt_search_criteria_global_search.getText().toString().equalsIgnoreCase("")) {
                            // when unchecked from checkbox of recycler and global query editext is empty
                            for (int i = 0; i < searchCriterionListtemp.size(); i++) {
                                // Each matching selected entry is replaced by null rather than
                                // removed, so index i keeps pointing at the same slot and the next
                                // entry is not skipped; the nulls are swept out after the loop.
                                for (int j = 0; j < searchCriterionList.size(); j++) {
                                    if (searchCriterionListtemp.get(i).getCriteriaFieldName().equalsIgnoreCase(searchCriterionList.get(j).getCriteriaFieldName()) &&
                                            searchCriterionListtemp.get(i).getRangeType().equals(searchCriterionList.get(j).getRangeType())) {
                                        searchCriterionListtemp.remove(i);
                                        searchCriterionListtemp.add(i, null);
                                        break;
                                    }
                                }
                            }
                            // remove(Object) drops one null per call and returns false once none
                            // are left, which ends the loop.
                            while (searchCriterionListtemp.remove(null)) {
                                // this step is just to clean list from null value
                            }
                            searchFilterAdapter = new SearchFilterAdapter(searchCriterionList);
                            recycler_search_criteria_dialog.setAdapter(searchFilterAdapter);
                        } else {
                            // Names are compared in lower case with contains, so a query of "no"
                            // matches both "Doc No" and "Notes".
                            String query = txt_search_criteria_global_search.getText().toString().toLowerCase();
                            // This local list hides the field of the same name, so the field keeps
                            // the result of the last text change, and row clicks go on using that
                            // result.
                            List<SearchCriterion> filteredList = new ArrayList<>();
                            for (int i = 0; i < searchCriterionList.size(); i++) {
                                if (searchCriterionList.get(i).getCriteriaName().toLowerCase().contains(query)) {
                                    filteredList.add(searchCriterionList.get(i));
                                }
                            }
                            // Only selected criteria that are in view are cleared; selections
                            // hidden by the query stay selected.
                            if (filteredList.size() > 0) {
                                if (searchCriterionListtemp.size() > 0) {
                                    for (int i = 0; i < searchCriterionListtemp.size(); i++) {
                                        for (int j = 0; j < filteredList.size(); j++) {
                                            if (filteredList.get(j).getCriteriaFieldName().equalsIgnoreCase(searchCriterionListtemp.get(i).getCriteriaFieldName()) &&
                                                    filteredList.get(j).getRangeType().equals(searchCriterionListtemp.get(i).getRangeType())) {
                                                searchCriterionListtemp.remove(i);
                                                searchCriterionListtemp.add(i, null);
                                                break;
                                            }
                                        }
                                    }
                                    while (searchCriterionListtemp.remove(null)) {
                                        // this step is just to clean list from null value
                                    }
                                }
                            }
                            searchFilterAdapter = new SearchFilterAdapter(filteredList);
                            recycler_search_criteria_dialog.setAdapter(searchFilterAdapter);
                        }
                        // A click has already toggled the box, so it is set explicitly to match
                        // the flag that the next click will read.
                        check_search_criteria_global_search.setChecked(false);
                        globalCheck = false;
                    } else {
                        if (txt_search_criteria_global_search.getText().toString().equalsIgnoreCase("")) {
                            // Adds each criterion of the full list that is not yet selected, using
                            // the same twin test, so no criterion is added twice.
                            for (int i = 0; i < searchCriterionList.size(); i++) {
                                int j = 0;
                                for (; j < searchCriterionListtemp.size(); j++) {
                                    if (searchCriterionList.get(i).getCriteriaFieldName().equalsIgnoreCase(searchCriterionListtemp.get(j).getCriteriaFieldName()) &&
                                            searchCriterionList.get(i).getRangeType().equals(searchCriterionListtemp.get(j).getRangeType())) {
                                        break;
                                    }
                                }
                                if (j == searchCriterionListtemp.size()) {
                                    searchCriterionListtemp.add(searchCriterionList.get(i));
                                }
                            }
                            searchFilterAdapter = new SearchFilterAdapter(searchCriterionList);
                            recycler_search_criteria_dialog.setAdapter(searchFilterAdapter);
                        } else {
                            String query = txt_search_criteria_global_search.getText().toString().toLowerCase();
                            List<SearchCriterion> filteredList = new ArrayList<>();
                            for (int i = 0; i < searchCriterionList.size(); i++) {
                                if (searchCriterionList.get(i).getCriteriaName().toLowerCase().contains(query)) {
                                    filteredList.add(searchCriterionList.get(i));
                                }
                            }
                            if (searchCriterionListtemp != null) {
                                // Removes the selected copies of each shown criterion first, and
                                // the whole shown list is then added after the loop, so each shown
                                // criterion ends up selected once. This loop has no break, so
                                // every matching copy is nulled.
                                for (int i = 0; i < filteredList.size(); i++) {
                                    for (int j = 0; j < searchCriterionListtemp.size(); j++) {
                                        if (filteredList.get(i).getCriteriaFieldName().equalsIgnoreCase(searchCriterionListtemp.get(j).getCriteriaFieldName()) &&
                                                filteredList.get(i).getRangeType().equals(searchCriterionListtemp.get(j).getRangeType())) {
                                            searchCriterionListtemp.remove(j);
                                            searchCriterionListtemp.add(j, null);
                                        }
                                    }
                                    // The sweep runs after each shown criterion, before the next
                                    // one is compared.
                                    while (searchCriterionListtemp.remove(null)) {
                                        // this step is just to clean list from null value
                                    }
                                }
                            }
                            searchCriterionListtemp.addAll(filteredList);
                            searchFilterAdapter = new SearchFilterAdapter(filteredList);
                            recycler_search_criteria_dialog.setAdapter(searchFilterAdapter);
                        }
                        // Marks select-all as on, both on screen and in the flag.
                        check_search_criteria_global_search.setChecked(true);
                        globalCheck = true;
                    }
                }
            });
            txt_search_criteria_global_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on every edit; an empty query is contained in every name, so clearing
                    // the text box shows the whole list again.
                    String query = s.toString().toLowerCase();
                    // The field is cleared and refilled rather than replaced, because the row
                    // click handlers read this same object.
                    filteredList.clear();
                    for (int i = 0; i < searchCriterionList.size(); i++) {
                        if (searchCriterionList.get(i).getCriteriaName().toLowerCase().contains(query)) {
                            filteredList.add(searchCriterionList.get(i));
                        }
                    }
                    Log.d("filterd", "" + filteredList.size());
                    Log.d("query", query);
                    // Only the checkbox view changes in this method; globalCheck keeps its earlier
                    // value until the box or a row is clicked. No match leaves the box unchecked.
                    if (filteredList.size() == 0) {
                        check_search_criteria_global_search.setChecked(false);
                    } else {
                        // The filter covers the whole list and the selection is the same size, so
                        // everything is treated as selected.
                        if (filteredList.size() == searchCriterionListtemp.size() && filteredList.size() == searchCriterionListAll.size()) {
                            check_search_criteria_global_search.setChecked(true);
                        } else {
                            // Counts matching pairs between the selection and the shown criteria;
                            // the box is checked only when the count equals the number shown. For
                            // example, with 3 shown and 2 of them selected, count1 is 2 and the
                            // box stays unchecked.
                            int count1 = 0;
                            for (int j = 0; j < searchCriterionListtemp.size(); j++) {
                                for (int jj = 0; jj < filteredList.size(); jj++) {
                                    if (filteredList.get(jj).getCriteriaFieldName().equalsIgnoreCase(searchCriterionListtemp.get(j).getCriteriaFieldName()) &&
                                            filteredList.get(jj).getRangeType().equals(searchCriterionListtemp.get(j).getRangeType())) {
                                        count1++;
                                    }
                                }
                            }
                            Log.d("count", "" + count1);
                            if (count1 == filteredList.size() && filteredList.size() != 0) {
                                check_search_criteria_global_search.setChecked(true);
                            } else {
                                check_search_criteria_global_search.setChecked(false);
                            }

                        }
                    }
                    // The adapter is given the field filteredList, which the next edit refills in
                    // place.
                    searchFilterAdapter = new SearchFilterAdapter(filteredList);
                    recycler_search_criteria_dialog.setAdapter(searchFilterAdapter);
                    searchFilterAdapter.notifyDataSetChanged();

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            // Any failure while wiring the views is only logged, which can leave later views
            // without listeners.
            Log.d("Error", "" + e);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_cancel_search_criteria_dialog:
                    // Reports that nothing was chosen before closing; the selection is not passed
                    // back.
                    searchCriteriaListener.searchCriteriaDialogNotSelected();
                    dismiss();
                    break;
                case R.id.btn_ok_search_criteria_dialog:
                    // OK with nothing selected only shows a message and leaves the dialog open.
                    if (searchCriterionListtemp.size() == 0) {
                        commonService.showToast(getContext().getString(R.string.Str_Please_Select_An_Item), getContext());
                    } else {
                        // Passes the working list object itself, not a copy.
                        searchCriteriaListener.searchCriteriaDilaogValuSselected(searchCriterionListtemp);
                        dismiss();
                    }
                    break;
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Guarded on its own, so super.onBackPressed still runs and closes the dialog even
            // when no listener was set.
            searchCriteriaListener.searchCriteriaDialogNotSelected();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
        super.onBackPressed();
    }

    /**
     * Shows whichever list it is given, full or filtered; row checkmarks come from the outer
     * selection, not from this list.
     */
    public class SearchFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<SearchCriterion> searchCriterionList;

        public SearchFilterAdapter(List<SearchCriterion> searchCriterionList) {
            this.searchCriterionList = searchCriterionList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated with the activity taken from the constructor's context.
            View itemView = LayoutInflater.from(activity).inflate(R.layout.search_criteria_dialog_row, parent, false);
            return new SearchFilterholder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            try {
                final SearchFilterholder searchFilterholder = (SearchFilterholder) holder;
                searchFilterholder.search_criteria_dialog_linear_row_text1.setText(searchCriterionList.get(position).getCriteriaName());
                // The checkbox and background are reset first because RecyclerView reuses row
                // views; without this, a reused row could keep the checkmark of a criterion it
                // showed earlier.
                searchFilterholder.search_criteria_dialog_linear_row_check.setChecked(false);
                searchFilterholder.search_criteria_dialog_linear_row_text1.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                // A row counts as selected when any selected entry has the same criteria id and
                // range type.
                for (int i = 0; i < searchCriterionListtemp.size(); i++) {
                    if (searchCriterionListtemp.get(i).getCriteriaId().equals(searchCriterionList.get(position).getCriteriaId()) &&
                            searchCriterionListtemp.get(i).getRangeType().equals(searchCriterionList.get(position).getRangeType())) {
                        searchFilterholder.search_criteria_dialog_linear_row_text1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                        searchFilterholder.search_criteria_dialog_linear_row_check.setChecked(true);
                    }
                }
                // The whole row is the click target, and the checkbox's current state decides
                // whether a tap selects or deselects. The captured position stays correct because
                // every tap ends with a full rebind.
                searchFilterholder.search_criteria_dialog_linear_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("hello", "hi");
                        if (!searchFilterholder.search_criteria_dialog_linear_row_check.isChecked()) {
                            searchCriterionListtemp.add(searchCriterionList.get(position));
                            // filteredList is the field filled by the text watcher; until text is
                            // typed it is empty, so this branch only unchecks the box.
                            if (filteredList.size() == 0) {
                                check_search_criteria_global_search.setChecked(false);
                            } else {
                                // The shown list covers all criteria and the selection is the same
                                // size, so everything counts as selected.
                                if (filteredList.size() == searchCriterionListtemp.size() && filteredList.size() == searchCriterionListAll.size()) {
                                    check_search_criteria_global_search.setChecked(true);
                                    globalCheck = true;
                                } else {
                                    // Counts the shown criteria that have at least one selected
                                    // twin; the break makes each one count once. For example, 4
                                    // shown with 4 selected gives 4 and the box is checked, while
                                    // 4 shown with 3 selected gives 3 and the box is cleared.
                                    int count1 = 0;
                                    for (int j = 0; j < filteredList.size(); j++) {
                                        int jj = 0;
                                        for (; jj < searchCriterionListtemp.size(); jj++) {
                                            if (searchCriterionListtemp.get(jj).getCriteriaFieldName().equalsIgnoreCase(filteredList.get(j).getCriteriaFieldName()) &&
                                                    searchCriterionListtemp.get(jj).getRangeType().equals(filteredList.get(j).getRangeType())) {
                                                break;
                                            }
                                        }
                                        if (jj != searchCriterionListtemp.size()) {
                                            count1++;
                                        }
                                    }
                                    if (filteredList.size() == count1) {
                                        check_search_criteria_global_search.setChecked(true);
                                        globalCheck = true;
                                    } else {
                                        check_search_criteria_global_search.setChecked(false);
                                        globalCheck = false;
                                    }
                                }
                            }
                        } else {
                            // Nulls every selected entry with this row's id and range type, so
                            // duplicates are dropped too; the nulls keep indexes stable until the
                            // sweep below.
                            for (int i = 0; i < searchCriterionListtemp.size(); i++) {
                                if (searchCriterionListtemp.get(i).getCriteriaId().equals(searchCriterionList.get(position).getCriteriaId()) &&
                                        searchCriterionListtemp.get(i).getRangeType().equals(searchCriterionList.get(position).getRangeType())) {
                                    searchCriterionListtemp.remove(i);
                                    searchCriterionListtemp.add(i, null);
                                }
                            }
                            while (searchCriterionListtemp.remove(null)) {
                                // this step is just to clean list from null value
                            }
                            // After a removal the global state is worked out the same way as after
                            // an add, except that globalCheck is also cleared when nothing is
                            // filtered.
                            if (filteredList.size() == 0) {
                                check_search_criteria_global_search.setChecked(false);
                                globalCheck = false;
                            } else {
                                if (filteredList.size() == searchCriterionListtemp.size() && filteredList.size() == searchCriterionListAll.size()) {
                                    check_search_criteria_global_search.setChecked(true);
                                    globalCheck = true;
                                } else {
                                    int count1 = 0;
                                    for (int j = 0; j < filteredList.size(); j++) {
                                        int jj = 0;
                                        for (; jj < searchCriterionListtemp.size(); jj++) {
                                            if (searchCriterionListtemp.get(jj).getCriteriaFieldName().equalsIgnoreCase(filteredList.get(j).getCriteriaFieldName()) &&
                                                    searchCriterionListtemp.get(jj).getRangeType().equals(filteredList.get(j).getRangeType())) {
                                                break;
                                            }
                                        }
                                        if (jj != searchCriterionListtemp.size()) {
                                            count1++;
                                        }
                                    }
                                    if (filteredList.size() == count1) {
                                        check_search_criteria_global_search.setChecked(true);
                                        globalCheck = true;
                                    } else {
                                        check_search_criteria_global_search.setChecked(false);
                                        globalCheck = false;
                                    }
                                }
                            }
                        }
                        // Rebinds every row so that checkmarks and backgrounds follow the changed
                        // selection.
                        notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                Log.d("e", e.toString());
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows whichever list this adapter was built with.
            return searchCriterionList.size();
        }
    }

    /**
     * Holds a row's text, checkbox and outer layout, looked up once per inflated row so that
     * binding reuses them.
     */
    public class SearchFilterholder extends RecyclerView.ViewHolder {
        TextView search_criteria_dialog_linear_row_text1;
        CheckBox search_criteria_dialog_linear_row_check;
        LinearLayout search_criteria_dialog_linear_row;

        public SearchFilterholder(View itemView) {
            super(itemView);
            search_criteria_dialog_linear_row_text1 = (TextView) itemView.findViewById(R.id.search_criteria_dialog_linear_row_text1);
            search_criteria_dialog_linear_row_check = (CheckBox) itemView.findViewById(R.id.search_criteria_dialog_linear_row_check);
            search_criteria_dialog_linear_row = (LinearLayout) itemView.findViewById(R.id.search_criteria_dialog_linear_row);
        }
    }
}
