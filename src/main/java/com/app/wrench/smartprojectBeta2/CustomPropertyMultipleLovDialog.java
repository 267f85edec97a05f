/*
 * Shows a searchable, multi-select list of value options for one custom property and returns the
 * chosen entries to a listener. The constructor splits the incoming selections into those for this
 * property (customPropertyLOVS, the live selection) and those for other properties, which are held
 * aside and re-joined with the live selection when OK is pressed. onCreate wires two search boxes
 * whose queries combine into one filter, a select-all checkbox, and the RecyclerView adapter; each
 * filter change or select-all toggle builds a new adapter. Row clicks in the adapter edit
 * customPropertyLOVS directly and keep the select-all checkbox in step with it. The listener
 * setter should be called before either button is pressed, since both buttons call the listener.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

import com.app.wrench.smartprojectBeta2.interfaces.CustomPropertyMultipleLOVListener;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOV;

import java.util.ArrayList;
import java.util.List;

public class CustomPropertyMultipleLovDialog extends Dialog implements View.OnClickListener {

    Context context;
    private TextView txt_custom_property_single_lov;
    private EditText edit_txt_custom_property_single_lov1, edit_txt_custom_property_single_lov2;
    private Button btn_cancel_custom_property_single_lov, btn_ok_custom_property_single_lov;
    private RecyclerView recycler_view_custom_property_single_lov;
    LinearLayoutManager layoutManager;
    private Activity activity;
    private CheckBox check_custom_property_single_lov1;
    /**
     * The options shown in the list, filled by the constructor with only the entries whose ID is
     * nonzero and not changed afterwards, so every filter and the select-all action start from
     * this full set.
     */
    private List<CustomPropertyLOV> customPropertyLOVList = new ArrayList<>();
    /**
     * customPropertyLOVS is the current selection for this property and is changed in place by row
     * clicks and select-all; getCustomPropertyLOVListnew holds entries belonging to other
     * properties and is passed through untouched until OK.
     */
    List<CustomPropertyLOV> customPropertyLOVS,getCustomPropertyLOVListnew;
    /**
     * Latest lowercased text of the value and description search boxes; each watcher reads both
     * fields, so either filter applies the two queries together.
     */
    String query1 = "", query2 = "";
    private int internalValue = -1;
    private String displayValue = "";
    private String displayString;
    int test12;
    CustomPropertyMultipleLovDialog.CustomPropertyMultipleLovAdapter customPropertyAdapter;
    /**
     * Mirrors the select-all checkbox and is true when every option is selected; the select-all
     * click handler toggles from this flag rather than from the checkbox's own state.
     */
    Boolean globalCheck = false;
    CommonService commonService = new CommonService();

    public CustomPropertyMultipleLovDialog(Context context, List<CustomPropertyLOV> customPropertyLOVList, String displayString, List<CustomPropertyLOV> getCustomPropertyLOVList,int char_id) {
        super(context);
        // The context is cast to Activity, so a non-Activity context throws here; the Activity is
        // later used for inflation, resources and toasts.
        this.activity = (Activity) context;

        // Options with ID 0 are dropped from the list; for example IDs [0, 5, 7] leave [5, 7] as
        // the selectable options.
        for(int i=0;i<customPropertyLOVList.size();i++){
            if(customPropertyLOVList.get(i).getID() != 0){
                this.customPropertyLOVList.add(customPropertyLOVList.get(i));
            }
        }

        this.displayString = displayString;

        customPropertyLOVS = new ArrayList<>();
        getCustomPropertyLOVListnew = new ArrayList<>();

        // Entries with charId 0 or equal to char_id count as this property's existing selection
        // and start checked; for example with char_id 3, charIds [3, 0, 8] put the first two in
        // customPropertyLOVS and the third aside.
        for(int i=0;i<getCustomPropertyLOVList.size();i++){
            if(getCustomPropertyLOVList.get(i).getCharId() != 0 && getCustomPropertyLOVList.get(i).getCharId() != char_id){
                getCustomPropertyLOVListnew.add(getCustomPropertyLOVList.get(i));
            }
            else{
                customPropertyLOVS.add(getCustomPropertyLOVList.get(i));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel sends no selection; the listener is told before the dialog closes.
        if (id == R.id.btn_cancel_custom_property_single_lov) {
            //region Returning A Result When Cancel Button Is Clicked
            customPropertyMultipleLOVListener.customPropertyDialogCanceled();
            //endregion
            //region Closing Dialog Upon Clicking The Cancel Button
            dismiss();
            //endregion
        } else if (id == R.id.btn_ok_custom_property_single_lov) {
            // OK with an empty selection keeps the dialog open and shows a toast instead of
            // returning anything.
            if (customPropertyLOVS.size() == 0) {
                commonService.showToast(activity.getString(R.string.Str_Select_An_Item), activity);
            } else {

                // The result is the other properties' entries followed by this property's
                // selection, so the caller receives its full list with this property's part
                // replaced by what is now checked.
                getCustomPropertyLOVListnew.addAll(customPropertyLOVS);
                //region Returning A Result When Ok Button Is Clicked
                customPropertyMultipleLOVListener.customPropertyMultipleLovDialogValue(getCustomPropertyLOVListnew);
                //endregion
                //region Closing Dialog Upon Clicking The Ok Button
                dismiss();
                //endregion
            }
        }
    }

    CustomPropertyMultipleLOVListener customPropertyMultipleLOVListener;

    public void setCustomPropertyMultipleLovDialogListener(CustomPropertyMultipleLOVListener l) {
        customPropertyMultipleLOVListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //region Assigning the layout to be used in respect to the content being displayed on the dialog
        setContentView(R.layout.custom_property_multiple_lov);
        //endregion

        try {

            //region Making The Window Background Transparent
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //endregion

            //region Imparting Window Animations To The Dialog
            getWindow().setWindowAnimations(R.style.FadeInAnimation);
            //endregion
        } catch (Exception e) {
            Log.d("Error", "" + e);
        }

        //region To Initialize The Search Text Boxes
        edit_txt_custom_property_single_lov1 = findViewById(R.id.edit_txt_custom_property_single_lov1);

        edit_txt_custom_property_single_lov2 = findViewById(R.id.edit_txt_custom_property_single_lov2);
        //endregion

        txt_custom_property_single_lov = findViewById(R.id.txt_custom_property_single_lov);

        //region To initialize The Recycler View
        recycler_view_custom_property_single_lov = findViewById(R.id.recycler_view_custom_property_single_lov);
        //endregion

        //region To Initialize The Buttons
        btn_cancel_custom_property_single_lov = findViewById(R.id.btn_cancel_custom_property_single_lov);
        btn_ok_custom_property_single_lov = findViewById(R.id.btn_ok_custom_property_single_lov);
        //endregion

        check_custom_property_single_lov1 = findViewById(R.id.check_custom_property_single_lov1);

        //region Setting Layout Manager
        layoutManager = new LinearLayoutManager(activity);
        //endregion

        //region Setting Layout Manager to Recycle View
        recycler_view_custom_property_single_lov.setLayoutManager(layoutManager);
        //endregion

        //region Setting Recycler View In Fixed Size
        recycler_view_custom_property_single_lov.setHasFixedSize(true);
        //endregion

        //region Applying Click Listener On The Buttons
        btn_ok_custom_property_single_lov.setOnClickListener(this);
        btn_cancel_custom_property_single_lov.setOnClickListener(this);
        //endregion

        edit_txt_custom_property_single_lov1.setHint("Value");
        edit_txt_custom_property_single_lov2.setHint("Description");

        txt_custom_property_single_lov.setText(displayString);

        // Sets the checkbox explicitly from globalCheck: when everything was selected it clears
        // the selection, otherwise it selects every option. The list is then rebuilt from all
        // options, so the full list is shown even if search text is present.
        check_custom_property_single_lov1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (globalCheck == true) {
                    check_custom_property_single_lov1.setChecked(false);
                    customPropertyLOVS.clear();
                    customPropertyAdapter = new CustomPropertyMultipleLovDialog.CustomPropertyMultipleLovAdapter
                            (customPropertyLOVList);
                    recycler_view_custom_property_single_lov.setAdapter(customPropertyAdapter);
                    globalCheck = false;
                } else {
                    check_custom_property_single_lov1.setChecked(true);
                    customPropertyLOVS.clear();
                    customPropertyLOVS.addAll(customPropertyLOVList);
                    customPropertyAdapter = new CustomPropertyMultipleLovDialog.CustomPropertyMultipleLovAdapter
                            (customPropertyLOVList);
                    recycler_view_custom_property_single_lov.setAdapter(customPropertyAdapter);
                    globalCheck = true;
                }
            }
        });

        //region Initializing TextChange Listener To Apply Filter
        edit_txt_custom_property_single_lov1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // contains("") is true, so an empty query matches every row; the description test
                // is added only when the description box has text.
                query1 = s.toString().toLowerCase();

                List<CustomPropertyLOV> customPropertyLOVListTemp = new ArrayList<>();

                for (int i = 0; i < customPropertyLOVList.size(); i++) {
                    String title = customPropertyLOVList.get(i).getValue().toLowerCase();

                    if (query2.equals("")) {
                        if (title.contains(query1)) {
                            customPropertyLOVListTemp.add(customPropertyLOVList.get(i));
                        }
                    } else {
                        String title_description = customPropertyLOVList.get(i).getDescription().toLowerCase();
                        if (title.contains(query1) && title_description.contains(query2)) {
                            customPropertyLOVListTemp.add(customPropertyLOVList.get(i));
                        }
                    }
                }
                // A fresh adapter per keystroke; the selection lives in customPropertyLOVS rather
                // than in the adapter, so checked rows stay checked across filtering.
                customPropertyAdapter = new CustomPropertyMultipleLovAdapter(customPropertyLOVListTemp);
                recycler_view_custom_property_single_lov.setAdapter(customPropertyAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_txt_custom_property_single_lov2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same filtering as the value box with the roles swapped, reusing the stored value
                // query so both conditions hold together.
                query2 = s.toString().toLowerCase();
                List<CustomPropertyLOV> customPropertyLOVListTemp = new ArrayList<>();
                for (int i = 0; i < customPropertyLOVList.size(); i++) {
                    String title_description = customPropertyLOVList.get(i).getDescription().toLowerCase();
                    if (query1.equals("")) {
                        if (title_description.contains(query2)) {
                            customPropertyLOVListTemp.add(customPropertyLOVList.get(i));
                        }
                    } else {
                        String title = customPropertyLOVList.get(i).getValue().toLowerCase();
                        if (title_description.contains(query2) && title.contains(query1)) {
                            customPropertyLOVListTemp.add(customPropertyLOVList.get(i));
                        }
                    }
                }
                customPropertyAdapter = new CustomPropertyMultipleLovAdapter(customPropertyLOVListTemp);
                recycler_view_custom_property_single_lov.setAdapter(customPropertyAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //endregion

        customPropertyAdapter = new CustomPropertyMultipleLovDialog.CustomPropertyMultipleLovAdapter
                (customPropertyLOVList);
        // The first list shows every option, with existing selections already checked by
        // onBindViewHolder.
        recycler_view_custom_property_single_lov.setAdapter(customPropertyAdapter);
    }

    /**
     * Adapter over one list, either all options or a filtered subset; a row's checked state is
     * worked out at bind time from membership in the dialog's customPropertyLOVS by ID.
     */
    public class CustomPropertyMultipleLovAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<CustomPropertyLOV> customPropertyLOVList;

        public CustomPropertyMultipleLovAdapter(List<CustomPropertyLOV> customPropertyLOVList1) {
            customPropertyLOVList = customPropertyLOVList1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the Activity and passes false so the row only takes layout parameters
            // from the parent and is attached by the RecyclerView itself.
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            View view = layoutInflater.inflate(R.layout.custom_property_multiple_lov_row, parent, false);
            return new CustomPropertyMultipleLovDialogHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
            final CustomPropertyMultipleLovDialog.CustomPropertyMultipleLovDialogHolder customPropertyMultipleLovDialogHolder = (CustomPropertyMultipleLovDialog.CustomPropertyMultipleLovDialogHolder) holder1;

            //region Setting Data In TextView
            customPropertyMultipleLovDialogHolder.custom_property_multiple_lov_row_text1.setText(customPropertyLOVList.get(position).getValue());
            customPropertyMultipleLovDialogHolder.custom_property_multiple_lov_row_text2.setText(customPropertyLOVList.get(position).getDescription());
            //endregion


            //region Setting The Background Of Row And Setting Check Select
            customPropertyMultipleLovDialogHolder.custom_property_multiple_lov_row_text1.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
            customPropertyMultipleLovDialogHolder.custom_property_multiple_lov_row_text2.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
            // Rows are recycled, so the default background and an unchecked box are restored
            // before the selection test; otherwise a previously selected row's look would carry
            // over to an unselected item.
            customPropertyMultipleLovDialogHolder.custom_property_multiple_lov_check.setChecked(false);

            // A row counts as selected when any selected entry has the same ID, so matching is by
            // ID rather than by object identity.
            for (int i = 0; i < customPropertyLOVS.size(); i++) {
                if (customPropertyLOVList.get(position).getID() == customPropertyLOVS.get(i).getID()) {

                    customPropertyMultipleLovDialogHolder.custom_property_multiple_lov_row_text1.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                    customPropertyMultipleLovDialogHolder.custom_property_multiple_lov_row_text2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                    customPropertyMultipleLovDialogHolder.custom_property_multiple_lov_check.setChecked(true);
                }
            }
            //endregion

            customPropertyMultipleLovDialogHolder.custom_property_multiple_lov_linear_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The row checkbox, set during binding, decides whether the click adds or
                    // removes; the checkbox is not toggled here, because notifyDataSetChanged
                    // re-binds it from the updated selection.
                    if (customPropertyMultipleLovDialogHolder.custom_property_multiple_lov_check.isChecked() == false) {

                        customPropertyLOVS.add(customPropertyLOVList.get(position));
                    } else {
                        // Every entry with the clicked ID is swapped for null rather than removed,
                        // so indices stay fixed while the loop runs and adjacent duplicates are
                        // not skipped; the following loop then removes nulls until none remain.
                        for (int i = 0; i < customPropertyLOVS.size(); i++) {
                            if (customPropertyLOVS.get(i).getID() == customPropertyLOVList.get(position).getID()) {
                                customPropertyLOVS.remove(i);
                                customPropertyLOVS.add(i, null);
                            }
                        }
                        while (customPropertyLOVS.remove(null)) ;

                    }

                    // Select-all follows the counts: with 3 options, selecting the third makes the
                    // selection size 3 and ticks it, while removing any entry unticks it.
                    if(customPropertyLOVS.size() == CustomPropertyMultipleLovDialog.this.customPropertyLOVList.size()){
                        check_custom_property_single_lov1.setChecked(true);
                        globalCheck = true;
                    }
                    else{
                        check_custom_property_single_lov1.setChecked(false);
                        globalCheck = false;
                    }

                    // Re-binds all rows so the changed check and highlight appear.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return customPropertyLOVList.size();
        }


    }

    /**
     * Holds the clickable row layout, the value and description texts, and the checkbox that shows
     * selection.
     */
    public class CustomPropertyMultipleLovDialogHolder extends RecyclerView.ViewHolder {
        LinearLayout custom_property_multiple_lov_linear_row;
        TextView custom_property_multiple_lov_row_text1,custom_property_multiple_lov_row_text2;
        CheckBox custom_property_multiple_lov_check;

        public CustomPropertyMultipleLovDialogHolder(View itemView) {
            super(itemView);

            custom_property_multiple_lov_linear_row = itemView.findViewById(R.id.custom_property_multiple_lov_linear_row);
            custom_property_multiple_lov_row_text1 = itemView.findViewById(R.id.custom_property_multiple_lov_row_text1);
            custom_property_multiple_lov_row_text2 = itemView.findViewById(R.id.custom_property_multiple_lov_row_text2);
            custom_property_multiple_lov_check = itemView.findViewById(R.id.custom_property_multiple_lov_check);
        }
    }
}
