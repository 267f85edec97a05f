/*
 * Shows a dialog where the user picks a single entry from a list of custom property values, each
 * row showing a value and its description. A constructor copies the entries and may preselect one;
 * onCreate builds the views, and two text watchers rebuild the list from whatever both search
 * boxes hold. The dialog and its inner adapter share internalValue and displayValue: row taps
 * write them, binding reads them to highlight the chosen row, and the OK button hands them to the
 * registered listener. The listener must be set through customPropertySingleLovDialogListener
 * before either button is pressed, since onClick calls it without checking.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.customDataClasses.SearchCustomClass;
import com.app.wrench.smartprojectBeta2.interfaces.CustomPropertySingleLovListener;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOV;

import java.util.ArrayList;
import java.util.List;

/**
 * Modal picker that holds the full entry list and the current choice; an internalValue of -1 means
 * nothing is chosen yet.
 */
public class CustomPropertySingleLovDialog extends Dialog implements
        View.OnClickListener {
    private Activity activity;
    private Button btn_cancel_custom_property_single_lov, btn_ok_custom_property_single_lov;
    private EditText edit_txt_custom_property_single_lov1, edit_txt_custom_property_single_lov2;
    private RecyclerView recycler_view_custom_property_single_lov;
    private TextView txt_custom_property_single_lov;
    /**
     * Master list the dialog owns: every filter pass reads from it, and the first adapter shows it
     * directly.
     */
    private List<CustomPropertyLOV> customPropertyLOVList = new ArrayList<>();
    CustomPropertySingleLovListener customPropertySingleLovListener;
    LinearLayoutManager layoutManager;
    CustomPropertyAdapter customPropertyAdapter;
    /**
     * Lower-cased search terms from the two boxes; each watcher reads the other's term, so the two
     * filters combine.
     */
    String query1 = "", query2 = "";
    /**
     * ID of the chosen entry, -1 while nothing is chosen; OK refuses to close while it stays -1.
     */
    private int internalValue = -1;
    /**
     * Text of the chosen entry that is handed to the listener; when internalValue is 0, row
     * highlighting matches on this text instead of on the ID.
     */
    private String displayValue = "";
    private String displayString;
    int LovType = 0;
    CommonService commonService;
    Context context;

    /**
     * Copies every entry unfiltered and keeps LovType; the first search result, if any, becomes
     * the preselected choice.
     */
    public CustomPropertySingleLovDialog(List<CustomPropertyLOV> customPropertyLOVList, Activity a, String displayString,
                                         List<SearchCustomClass> searchCustomClassListTemp,float isCheckchar, int LovType) {
        super(a);
        this.activity = a;
        this.context = a.getApplicationContext();
        this.LovType = LovType;
        this.customPropertyLOVList.addAll(customPropertyLOVList);
        this.displayString = displayString;
        // An empty result list leaves internalValue at -1, so the user must tap a row before OK is
        // accepted.
        if (searchCustomClassListTemp.size() > 0) {
            internalValue = searchCustomClassListTemp.get(0).getInternalId();
            displayValue = searchCustomClassListTemp.get(0).getDescription();
        }
        commonService = new CommonService();
    }

    /**
     * Same as the first constructor except that entries whose ID is 0 are left out of the list.
     */
    public CustomPropertySingleLovDialog(List<CustomPropertyLOV> customPropertyLOVList, Activity a, String displayString,
                                         List<SearchCustomClass> searchCustomClassListTemp,int isCheckchar) {
        super(a);
        this.activity = a;
        this.context = a.getApplicationContext();
        for (int i = 0; i < customPropertyLOVList.size(); i++) {
            if (customPropertyLOVList.get(i).getID() != 0) {
                this.customPropertyLOVList.add(customPropertyLOVList.get(i));
            }
        }
        this.displayString = displayString;
        if (searchCustomClassListTemp.size() > 0) {
            internalValue = searchCustomClassListTemp.get(0).getInternalId();
            displayValue = searchCustomClassListTemp.get(0).getDescription();
        }
        commonService = new CommonService();
    }

    /**
     * Preselects from a list of earlier picks matched by characteristic ID rather than from a
     * search result.
     */
    public CustomPropertySingleLovDialog(List<CustomPropertyLOV> customPropertyLOVList, Activity a, String displayString,
                                         List<CustomPropertyLOV> customPropertyLOVListtemp, int isLov, int charId) {
        super(a);
        this.activity = a;
        this.context = a.getApplicationContext();
        for (int i = 0; i < customPropertyLOVList.size(); i++) {
            if (customPropertyLOVList.get(i).getID() != 0 && isLov != 2) {
                this.customPropertyLOVList.add(customPropertyLOVList.get(i));
            }else {
                this.customPropertyLOVList.add(customPropertyLOVList.get(i));
            }
        }
        this.displayString = displayString;
        // The loop does not stop at the first match, so if several entries share charId the last
        // one decides the preselection.
        for (int i = 0; i < customPropertyLOVListtemp.size(); i++) {
            if ((customPropertyLOVListtemp.get(i).getCharId() == charId)) {
                internalValue = customPropertyLOVListtemp.get(i).getID();
                displayValue = customPropertyLOVListtemp.get(i).getValueDescription();
            }
        }
        commonService = new CommonService();
    }

    /**
     * Registers the callback that OK and Cancel report to; without it both buttons throw a
     * NullPointerException.
     */
    public void customPropertySingleLovDialogListener(CustomPropertySingleLovListener dialogListener) {
        this.customPropertySingleLovListener = dialogListener;
    }

    /**
     * Builds the views, wires both buttons and both search boxes, then shows the unfiltered list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_property_single_lov);
        try {
            // A failure to style the window is only logged, so the dialog still opens with the
            // default background and animation.
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            getWindow().setWindowAnimations(R.style.FadeInAnimation);
        } catch (Exception e) {
            Log.d("Error", "" + e);
        }
        edit_txt_custom_property_single_lov1 = findViewById(R.id.edit_txt_custom_property_single_lov1);
        edit_txt_custom_property_single_lov2 = findViewById(R.id.edit_txt_custom_property_single_lov2);
        txt_custom_property_single_lov = findViewById(R.id.txt_custom_property_single_lov);
        recycler_view_custom_property_single_lov = findViewById(R.id.recycler_view_custom_property_single_lov);
        btn_cancel_custom_property_single_lov = findViewById(R.id.btn_cancel_custom_property_single_lov);
        btn_ok_custom_property_single_lov = findViewById(R.id.btn_ok_custom_property_single_lov);

        layoutManager = new LinearLayoutManager(activity);
        recycler_view_custom_property_single_lov.setLayoutManager(layoutManager);
        recycler_view_custom_property_single_lov.setHasFixedSize(true);


        btn_ok_custom_property_single_lov.setOnClickListener(this);
        btn_cancel_custom_property_single_lov.setOnClickListener(this);
        edit_txt_custom_property_single_lov1.setHint("Value");
        edit_txt_custom_property_single_lov2.setHint("Description");
        txt_custom_property_single_lov.setText(displayString);

        // Filters on the value column, narrowed further by the description term when that term is
        // not empty.
        edit_txt_custom_property_single_lov1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the term before filtering, so the description watcher combines with the
                // latest value term.
                query1 = s.toString().toLowerCase();
                List<CustomPropertyLOV> customPropertyLOVListTemp = new ArrayList<>();
                for (int i = 0; i < customPropertyLOVList.size(); i++) {
                    String key = customPropertyLOVList.get(i).getValue().toLowerCase();
                    // An empty description term means only the value has to match; since
                    // contains("") is true, clearing both boxes brings back every entry.
                    if (query2.equals("")) {
                        if (key.contains(query1)) {
                            customPropertyLOVListTemp.add(customPropertyLOVList.get(i));
                        }
                    } else {
                        String value = customPropertyLOVList.get(i).getDescription().toLowerCase();
                        // Example: with "ab" typed here and "x" in the description box, an entry
                        // with value "Abc" and description "Box" stays, while "Abc" with "Cat"
                        // drops out.
                        if (key.contains(query1) && value.contains(query2)) {
                            customPropertyLOVListTemp.add(customPropertyLOVList.get(i));
                        }
                    }
                }
                // A new adapter is built on the filtered copy, so row positions from then on index
                // that copy rather than the master list.
                customPropertyAdapter = new CustomPropertyAdapter(customPropertyLOVListTemp);
                recycler_view_custom_property_single_lov.setAdapter(customPropertyAdapter);
                customPropertyAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirror of the first watcher: filters on the description column, narrowed further by the
        // value term when it is not empty.
        edit_txt_custom_property_single_lov2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                query2 = s.toString().toLowerCase();
                List<CustomPropertyLOV> customPropertyLOVListTemp = new ArrayList<>();
                for (int i = 0; i < customPropertyLOVList.size(); i++) {
                    String value = customPropertyLOVList.get(i).getDescription().toLowerCase();
                    if (query1.equals("")) {
                        if (value.contains(query2)) {
                            customPropertyLOVListTemp.add(customPropertyLOVList.get(i));
                        }
                    } else {
                        String key = customPropertyLOVList.get(i).getValue().toLowerCase();
                        if (value.contains(query2) && key.contains(query1)) {
                            customPropertyLOVListTemp.add(customPropertyLOVList.get(i));
                        }
                    }
                }
                customPropertyAdapter = new CustomPropertyAdapter(customPropertyLOVListTemp);
                recycler_view_custom_property_single_lov.setAdapter(customPropertyAdapter);
                customPropertyAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // First display shows every entry; the watchers replace this adapter on the first
        // keystroke.
        customPropertyAdapter = new CustomPropertyAdapter(customPropertyLOVList);
        recycler_view_custom_property_single_lov.setAdapter(customPropertyAdapter);
    }

    /**
     * OK returns the choice and closes the dialog only once something is chosen; Cancel always
     * reports a cancel and closes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok_custom_property_single_lov:
                // Still -1 means no row was tapped and nothing was preselected, so a toast is
                // shown and the dialog stays open.
                if (internalValue == -1) {
                    commonService.showToast(activity.getString(R.string.Str_Select_An_Item), activity);
                } else {
                    customPropertySingleLovListener.customPropertySingleLovDialogValue(displayValue, internalValue);
                    dismiss();
                }
                break;
            case R.id.btn_cancel_custom_property_single_lov:
                customPropertySingleLovListener.customPropertySingleLovDialogCncel();
                dismiss();
                break;
        }
    }

    /**
     * Draws one row per entry and records taps into the dialog's shared selection fields.
     */
    public class CustomPropertyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<CustomPropertyLOV> customPropertyLOVList;

        public CustomPropertyAdapter(List<CustomPropertyLOV> customPropertyLOVList) {
            // Keeps the list it is given rather than a copy, so the first adapter reads the
            // dialog's master list directly.
            this.customPropertyLOVList = customPropertyLOVList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(activity).inflate(R.layout.custom_property_single_lov_row, parent, false);
            return new CustomPropertySingleLovDialogHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final CustomPropertySingleLovDialogHolder customPropertySingleLovDialogHolder = (CustomPropertySingleLovDialogHolder) holder;
            customPropertySingleLovDialogHolder.custom_property_single_lov_row_text1.setText(customPropertyLOVList.get(position).getValue());
            customPropertySingleLovDialogHolder.custom_property_single_lov_row_text2.setText(customPropertyLOVList.get(position).getDescription());
            // With internalValue 0 the row is picked out by comparing its value-description text
            // with displayValue; for any other value it is picked out by ID.
            if (internalValue == 0) {
                if (customPropertyLOVList.get(position).getValueDescription().equals(displayValue)) {
                    // The selection colour is set on both text cells so the whole row reads as
                    // chosen.
                    customPropertySingleLovDialogHolder.custom_property_single_lov_row_text1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                    customPropertySingleLovDialogHolder.custom_property_single_lov_row_text2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                } else {
                    // Rows that are not chosen get the bordered drawable back, since recycled
                    // views may still carry the selection colour.
                    customPropertySingleLovDialogHolder.custom_property_single_lov_row_text1.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                    customPropertySingleLovDialogHolder.custom_property_single_lov_row_text2.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                }
            } else if (customPropertyLOVList.get(position).getID() == internalValue) {
                customPropertySingleLovDialogHolder.custom_property_single_lov_row_text1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                customPropertySingleLovDialogHolder.custom_property_single_lov_row_text2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
            } else {
                customPropertySingleLovDialogHolder.custom_property_single_lov_row_text1.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
                customPropertySingleLovDialogHolder.custom_property_single_lov_row_text2.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
            }
            // The tap handler captures the position and holder from this bind, so it always acts
            // on the entry shown when the row was bound.
            customPropertySingleLovDialogHolder.custom_property_single_lov_linear_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped row is coloured at once, before the selection fields change.
                    customPropertySingleLovDialogHolder.custom_property_single_lov_row_text1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                    customPropertySingleLovDialogHolder.custom_property_single_lov_row_text2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                    // If an earlier choice existed, all rows are rebound so the old highlight
                    // clears; on the very first pick no other row carries a highlight, so no
                    // rebind is done.
                    if (internalValue != -1) {
                        internalValue = customPropertyLOVList.get(position).getID();
                        displayValue = customPropertyLOVList.get(position).getValueDescription();
                        notifyDataSetChanged();
                    } else {
                        internalValue = customPropertyLOVList.get(position).getID();
                        displayValue = customPropertyLOVList.get(position).getValueDescription();
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return customPropertyLOVList.size();
        }
    }

    /**
     * Holds the row container, which takes the tap, and the two text cells, which show value and
     * description.
     */
    public class CustomPropertySingleLovDialogHolder extends RecyclerView.ViewHolder {
        TextView custom_property_single_lov_row_text1, custom_property_single_lov_row_text2;
        LinearLayout custom_property_single_lov_linear_row;

        public CustomPropertySingleLovDialogHolder(View itemView) {
            super(itemView);
            custom_property_single_lov_linear_row = (LinearLayout) itemView.findViewById(R.id.custom_property_single_lov_linear_row);
            custom_property_single_lov_row_text1 = (TextView) itemView.findViewById(R.id.custom_property_single_lov_row_text1);
            custom_property_single_lov_row_text2 = (TextView) itemView.findViewById(R.id.custom_property_single_lov_row_text2);
        }
    }
}
