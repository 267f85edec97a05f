/*
 * Shows a dialog that lists the workflow stages a user may jump to, lets them tick one, and
 * reports the choice through a BypassDialogListener. The constructor stores the stage, run-status
 * and next-stage lists and unpacks the stage colours from integers. onCreate builds the views and
 * then the adapter, whose constructor filters the stage list and shows a "not available" text when
 * no stage is left. Tapping a row makes it the single entry of wfTeamStagePropertiesListTemp and
 * stores its position in previous, which drives the tick marks. OK checks that selection again
 * before passing it on, and Cancel reports that nothing was chosen.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.interfaces.BypassDialogListener;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DefaultStageColor;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStage;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFRunStageStatus;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFTeamStageProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * setBypassDialogListener must be called before the dialog is shown. Both button paths in onClick
 * call the listener without a null check.
 */
public class BypassDialog extends Dialog implements View.OnClickListener {
    Activity activity;
    BypassDialogListener bypassDialogListener;
    BypassDialogAdapter bypassDialogAdapter;
    private RecyclerView recycler_view_bypass;
    private Button bypass_button_ok, bypass_button_cancel, btn_row1, btn_row2;
    int current_stage;
    private LinearLayout linear_info_row1, linear_info_row2;
    TextView txt_bypass_not_available;
    LinearLayoutManager layoutManager;
    /**
     * Adapter position of the row the user last tapped. It stays -1 until the first tap, and while
     * it is -1, onBindViewHolder falls back to the preselected stage to decide which row gets a
     * tick.
     */
    int previous = -1;
    List<WFTeamStageProperties> wfTeamStagePropertiesSelectedList;
    /**
     * wfTeamStagePropertiesListTemp holds the current selection and never holds more than one
     * stage. The constructor may seed it with a preselected stage, and each row tap clears it and
     * adds the tapped stage.
     */
    List<WFTeamStageProperties> wfTeamStagePropertiesList, wfTeamStagePropertiesListTemp;
    List<WFRunStageStatus> wfRunStageStatusList;
    List<DefaultStageColor> defaultStageColorList;
    List<GetNextStage> getNextStageList, getNextStagetemp;
    CommonService commonService;

    /**
     * Colour channels run from 0 to 255 and are handed straight to Color.rgb. The "fill" values
     * are backgrounds and the "for" values are text colours, for completed and for other stages.
     */
    int red_complete_fill, green_complete_fill, blue_complete_fill;
    int red_complete_for, green_complete_for, blue_complete_for;

    int red_default_fill, green_default_fill, blue_default_fill;
    int red_default_for, green_default_for, blue_default_for;

    /**
     * Only the first DefaultStageColor entry is used. If the colour list is empty, every fill
     * becomes white and every text colour becomes black.
     */
    public BypassDialog(@NonNull Context context, List<WFTeamStageProperties> wfTeamStagePropertiesList1,
                        List<WFRunStageStatus> wfRunStageStatusList1,
                        List<GetNextStage> getNextStageList1,
                        List<DefaultStageColor> defaultStageColorList1, int current_stage1,
                        WFTeamStageProperties wfTeamStagePropertiesListTemp1, List<GetNextStage> getNextStagetemp1) {

        super(context);
        // The context must be an Activity, or this cast throws a ClassCastException.
        activity = (Activity) context;
        this.wfTeamStagePropertiesList = wfTeamStagePropertiesList1;
        this.wfRunStageStatusList = wfRunStageStatusList1;
        this.defaultStageColorList = defaultStageColorList1;
        this.getNextStageList = getNextStageList1;
        this.current_stage = current_stage1;
        this.wfTeamStagePropertiesListTemp = new ArrayList<>();
        this.getNextStagetemp = getNextStagetemp1;
        // Forcing a non-null list here lets the adapter loop over getNextStagetemp without a null
        // check.
        if (getNextStagetemp == null) {
            this.getNextStagetemp = new ArrayList<>();
        }

        // A single preselected stage is wrapped in the selection list, so the rest of the class
        // treats a preselection and a row tap the same way.
        if (wfTeamStagePropertiesListTemp1 != null) {
            this.wfTeamStagePropertiesListTemp.add(wfTeamStagePropertiesListTemp1);
        }

        if (defaultStageColorList1.size() == 0) {
            red_complete_fill = 255;
            green_complete_fill = 255;
            blue_complete_fill = 255;
            red_complete_for = 0;
            green_complete_for = 0;
            blue_complete_for = 0;

            red_default_fill = 255;
            green_default_fill = 255;
            blue_default_fill = 255;
            red_default_for = 0;
            green_default_for = 0;
            blue_default_for = 0;
        } else {
            // Each colour int is read with red in the lowest byte, then green, then blue. For
            // example, 16744512 gives red 16744512 % 256 = 64, green 65408 % 256 = 128 and blue
            // 255.
            red_complete_fill = defaultStageColorList.get(0).getCompletedStageFillColor() % 256;
            green_complete_fill = defaultStageColorList.get(0).getCompletedStageFillColor() / 256 % 256;
            blue_complete_fill = (defaultStageColorList.get(0).getCompletedStageFillColor() / 256 / 256) % 256;

            red_complete_for = defaultStageColorList.get(0).getCompletedStageForeColor() % 256;
            green_complete_for = defaultStageColorList.get(0).getCompletedStageForeColor() / 256 % 256;
            blue_complete_for = (defaultStageColorList.get(0).getCompletedStageForeColor() / 256 / 256) % 256;

            red_default_fill = defaultStageColorList.get(0).getDefaultStageFillColor() % 256;
            green_default_fill = defaultStageColorList.get(0).getDefaultStageFillColor() / 256 % 256;
            blue_default_fill = (defaultStageColorList.get(0).getDefaultStageFillColor() / 256 / 256) % 256;

            red_default_for = defaultStageColorList.get(0).getDefaultStageForeColor() % 256;
            green_default_for = defaultStageColorList.get(0).getDefaultStageForeColor() / 256 % 256;
            blue_default_for = (defaultStageColorList.get(0).getDefaultStageForeColor() / 256 / 256) % 256;
        }
    }

    public void setBypassDialogListener(BypassDialogListener bypassDialogListener1) {
        this.bypassDialogListener = bypassDialogListener1;
    }


    /**
     * Handles the OK and Cancel buttons registered in onCreate. It uses commonService, so it
     * relies on onCreate having run first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bypass_ok:

                // An empty selection means the user neither tapped a row nor arrived with a
                // preselected stage, so a toast asks them to pick one.
                if (wfTeamStagePropertiesListTemp.size() > 0) {

                    Boolean boolean_back = false;
                    List<WFTeamStageProperties> WFTeamStageTemp = new ArrayList<>();

                    /*Keep stages that are not connected to the current stage*/
                    int j, i = 0;
                    // Rebuilds the candidate stages by keeping each stage that is not the
                    // destination of any GetNextStage entry. The inner loop leaves j equal to the
                    // list size only when no match was found.
                    for (i = 0; i < wfTeamStagePropertiesList.size(); i++) {
                        j = 0;
                        while (j < getNextStageList.size()) {
                            if (wfTeamStagePropertiesList.get(i).getStageId().equals(getNextStageList.get(j).getDestinationStageId())) {
                                break;
                            } else {
                                j++;
                            }
                        }
                        if (j == getNextStageList.size()) {
                            WFTeamStageTemp.add(wfTeamStagePropertiesList.get(i));
                        }
                    }


                    /* Remove the current stage*/
                    for (i = 0; i < WFTeamStageTemp.size(); i++) {
                        // The matching entry is swapped for null instead of removed, so the
                        // indexes stay stable while the loop runs. The nulls are stripped
                        // afterwards.
                        if (WFTeamStageTemp.get(i).getStageId() == current_stage) {
                            WFTeamStageTemp.remove(i);
                            WFTeamStageTemp.add(i, null);
                        }
                    }

                    // List.remove(null) removes one null per call and returns false once none are
                    // left, so this empty loop clears all of them.
                    while (WFTeamStageTemp.remove(null)) {
                    }

                    // Sets boolean_back when the selected stage is still among the candidates. A
                    // selection that is a next-stage destination or the current stage therefore
                    // gets the toast instead of the callback.
                    for (i = 0; i < WFTeamStageTemp.size(); i++) {
                        for (int k = 0; k < wfTeamStagePropertiesListTemp.size(); k++) {
                            if (Objects.equals(wfTeamStagePropertiesListTemp.get(k).getStageId(), WFTeamStageTemp.get(i).getStageId())) {
                                boolean_back = true;
                            }
                        }
                    }


                    // Only a selection that passed the check reaches the listener, and the dialog
                    // closes only on this path.
                    if (boolean_back) {
                        bypassDialogListener.bypassDialogValue(wfTeamStagePropertiesListTemp);
                        dismiss();
                    } else {
                        commonService.showToast("Select a stage.", activity);
                    }
                } else {
                    commonService.showToast("Select a stage.", activity);
                }
                break;
            // Cancel always tells the listener that no stage was chosen, then closes the dialog.
            case R.id.btn_bypass_cancel:
                bypassDialogListener.bypassDialogValueNotSelected();
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bypass_dialog_list);


        try {
            // A failure to style the window is only logged, so the dialog still opens with the
            // default background.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setWindowAnimations(R.style.FadeInAnimation);
        } catch (Exception e) {
            Log.d("Error", "" + e);
        }
        // commonService has to be created here because onClick relies on it for its toasts.
        commonService = new CommonService();
        linear_info_row1 = findViewById(R.id.linear_info_row1);
        linear_info_row2 = findViewById(R.id.linear_info_row2);
        btn_row1 = findViewById(R.id.btn_row1);
        btn_row2 = findViewById(R.id.btn_row2);
        bypass_button_ok = findViewById(R.id.btn_bypass_ok);
        bypass_button_cancel = findViewById(R.id.btn_bypass_cancel);
        txt_bypass_not_available = findViewById(R.id.txt_bypass_not_available);
        recycler_view_bypass = findViewById(R.id.recycler_view_bypass);
        layoutManager = new LinearLayoutManager(activity);
        recycler_view_bypass.setLayoutManager(layoutManager);
        recycler_view_bypass.setHasFixedSize(true);
        // The adapter must be built after txt_bypass_not_available and recycler_view_bypass are
        // found, because its constructor changes their visibility when no stage is left.
        bypassDialogAdapter = new BypassDialogAdapter(wfTeamStagePropertiesList);
        recycler_view_bypass.setAdapter(bypassDialogAdapter);

        bypass_button_ok.setOnClickListener(this);
        bypass_button_cancel.setOnClickListener(this);

        //Show legend
        if(defaultStageColorList.size()>0) {
            // The legend swatches use the same completed and default fill colours as the rows, so
            // they match the list.
            btn_row1.setBackgroundColor(Color.rgb(red_complete_fill, green_complete_fill, blue_complete_fill));
            btn_row2.setBackgroundColor(Color.rgb(red_default_fill, green_default_fill, blue_default_fill));
        }else{
            // When no colour configuration exists, the legend is hidden and the list gets a plain
            // bordered background.
            linear_info_row1.setVisibility(View.GONE);
            linear_info_row2.setVisibility(View.GONE);
            recycler_view_bypass.setBackground(activity.getResources().getDrawable(R.drawable.search_recycler_view_background));
            recycler_view_bypass.setPadding(1, 1, 1, 0);
        }
    }

    /**
     * Holds its own filtered copy of the stages. Rows, clicks and getItemCount all index into that
     * copy, not into the dialog's full list.
     */
    public class BypassDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<WFTeamStageProperties> wfTeamStagePropertiesList1=new ArrayList<>();

        /**
         * Filters in four passes. It keeps stages that are not next-stage destinations, drops
         * stages whose run status is 0, drops the stage already in the selection list, and drops
         * the first stage matching each getNextStagetemp destination.
         */
        public BypassDialogAdapter(List<WFTeamStageProperties> wfTeamStagePropertiesList1) {
            int j,i = 0;
            for (i = 0; i < wfTeamStagePropertiesList1.size(); i++) {

                //Check whether the stage id present in GetNextStage
                j=0;
                while(j< getNextStageList.size()){
                    if(wfTeamStagePropertiesList1.get(i).getStageId().equals(getNextStageList.get(j).getDestinationStageId())){
                        break;
                    }else{
                        j++;
                    }
                }

                //Add stage id if not present in GetNextStage
                if(j == getNextStageList.size()){
                    // This stage is not the destination of any GetNextStage entry, so it stays a
                    // candidate.
                    this.wfTeamStagePropertiesList1.add(wfTeamStagePropertiesList1.get(i));
                }
            }

            Log.d("test","test");
            //Remove stages with status 0
            for (i = 0; i < this.wfTeamStagePropertiesList1.size(); i++) {
                // The break stops after the first status-0 match, so a stage is nulled out only
                // once even if several status entries share its id.
                for (j = 0; j < wfRunStageStatusList.size(); j++) {
                    if (wfRunStageStatusList.get(j).getStageId().equals(this.wfTeamStagePropertiesList1.get(i).getStageId())) {
                        if ((wfRunStageStatusList.get(j).getStatus() == 0)) {
                            // As in onClick, the stage is replaced with null to keep the indexes
                            // stable, and all nulls are removed afterwards.
                            this.wfTeamStagePropertiesList1.remove(i);
                            this.wfTeamStagePropertiesList1.add(i, null);
                            break;
                        }
                    }
                }
            }

            while (this.wfTeamStagePropertiesList1.remove(null)) {}

            for (i = 0; i < this.wfTeamStagePropertiesList1.size(); i++) {
                // No break here, but the nulled slot is then compared through getStageId on null.
                // This pass relies on the selection holding at most one stage.
                for (j = 0; j < wfTeamStagePropertiesListTemp.size(); j++) {
                    if (wfTeamStagePropertiesListTemp.get(j).getStageId().equals(this.wfTeamStagePropertiesList1.get(i).getStageId())) {
                        this.wfTeamStagePropertiesList1.remove(i);
                        this.wfTeamStagePropertiesList1.add(i, null);
                    }
                }
            }

            while (this.wfTeamStagePropertiesList1.remove(null)) {}

            // For each getNextStagetemp entry, the while loop finds the first stage with that
            // destination id. When j equals the size, there is no match and nothing is removed.
            for(i=0;i<getNextStagetemp.size();i++){
                j=0;
                while(j<this.wfTeamStagePropertiesList1.size()){
                    if(getNextStagetemp.get(i).getDestinationStageId().equals(this.wfTeamStagePropertiesList1.get(j).getStageId())){
                        break;
                    }else{
                        j++;
                    }
                }

                if(j != this.wfTeamStagePropertiesList1.size()){
                    this.wfTeamStagePropertiesList1.remove(j);
                    this.wfTeamStagePropertiesList1.add(j, null);
                }

                // Clearing the null inside the outer loop keeps the list dense for the next
                // destination search.
                while (this.wfTeamStagePropertiesList1.remove(null)) {}
            }

            Log.d("test",""+this.wfTeamStagePropertiesList1);
            // An empty result hides the list and shows the "not available" text instead.
            if (this.wfTeamStagePropertiesList1.size() == 0) {
                txt_bypass_not_available.setVisibility(View.VISIBLE);
                recycler_view_bypass.setVisibility(View.GONE);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is inflated from bypass_dialog_row with the dialog's activity as context.
            View view = LayoutInflater.from(activity).inflate(R.layout.bypass_dialog_row, parent, false);
            return new BypassDialogHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final BypassDialogHolder bypassDialogHolder = (BypassDialogHolder) holder;
            bypassDialogHolder.bypass_stage_text.setText(wfTeamStagePropertiesList1.get(position).getStageName());


            int i = 0;
            // A stage whose status is 1, 3 or 4 gets the completed colours. The break then leaves
            // i below the list size, which skips the default colouring below.
            for (i = 0; i < wfRunStageStatusList.size(); i++) {
                if (wfRunStageStatusList.get(i).getStageId().equals(wfTeamStagePropertiesList1.get(position).getStageId())) {
                    if ((wfRunStageStatusList.get(i).getStatus() == 1 || wfRunStageStatusList.get(i).getStatus() == 3 || wfRunStageStatusList.get(i).getStatus() == 4)) {

                        bypassDialogHolder.bypass_stage_text.setBackgroundColor(Color.rgb(red_complete_fill, green_complete_fill, blue_complete_fill));
                        bypassDialogHolder.bypass_stage_text.setTextColor(Color.rgb(red_complete_for, green_complete_for, blue_complete_for));
                        break;
                    }
                }
            }

            // i reaches the size only when no status entry matched with 1, 3 or 4. That covers
            // stages with no status entry at all, which get the default colours.
            if (i == wfRunStageStatusList.size()) {
                bypassDialogHolder.bypass_stage_text.setBackgroundColor(Color.rgb(red_default_fill, green_default_fill, blue_default_fill));
                bypassDialogHolder.bypass_stage_text.setTextColor(Color.rgb(red_default_for, green_default_for, blue_default_for));
            }

            // A row the user tapped takes priority. Before any tap, the row whose id equals the
            // preselected stage gets the tick, and every other row is explicitly cleared because
            // RecyclerView reuses holders.
            if ((previous != -1) && (previous == position)) {
                bypassDialogHolder.bypass_stage_text.setChecked(true);
                bypassDialogHolder.bypass_stage_text.setCheckMarkDrawable(R.drawable.ic_tick_black);
            } else if ((previous == -1) && (wfTeamStagePropertiesListTemp.size() > 0)) {
                if (Objects.equals(wfTeamStagePropertiesListTemp.get(0).getStageId(), wfTeamStagePropertiesList1.get(position).getStageId())) {
                    bypassDialogHolder.bypass_stage_text.setChecked(true);
                    bypassDialogHolder.bypass_stage_text.setCheckMarkDrawable(R.drawable.ic_tick_black);
                } else {
                    bypassDialogHolder.bypass_stage_text.setChecked(false);
                    bypassDialogHolder.bypass_stage_text.setCheckMarkDrawable(null);
                }

            } else {

                bypassDialogHolder.bypass_stage_text.setChecked(false);
                bypassDialogHolder.bypass_stage_text.setCheckMarkDrawable(null);
            }


            // The click handler captures position when the row is bound. This works because every
            // selection change triggers notifyDataSetChanged, which rebinds the rows.
            bypassDialogHolder.bypass_stage_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bypassDialogHolder.bypass_stage_text.setChecked(true);
                    bypassDialogHolder.bypass_stage_text.setCheckMarkDrawable(R.drawable.ic_tick_black);
                    // When an earlier tap or a preselection may have left a tick on another row,
                    // the whole list is redrawn so only the new row stays ticked.
                    if (previous != -1) {
                        wfTeamStagePropertiesListTemp.clear();
                        wfTeamStagePropertiesListTemp.add(wfTeamStagePropertiesList1.get(position));
                        previous = position;
                        BypassDialogAdapter.this.notifyDataSetChanged();
                    } else if (wfTeamStagePropertiesListTemp.size() > 0) {
                        wfTeamStagePropertiesListTemp.clear();
                        wfTeamStagePropertiesListTemp.add(wfTeamStagePropertiesList1.get(position));
                        previous = position;
                        BypassDialogAdapter.this.notifyDataSetChanged();
                    } else {
                        // With no earlier selection, no other row is ticked, so the tick set above
                        // is enough and no redraw is needed.
                        wfTeamStagePropertiesListTemp.clear();
                        wfTeamStagePropertiesListTemp.add(wfTeamStagePropertiesList1.get(position));
                        previous = position;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the filtered copy, so it may be smaller than the dialog's full
            // stage list.
            return wfTeamStagePropertiesList1.size();
        }
    }

    /**
     * Wraps a row's stage text and its separator view.
     */
    public class BypassDialogHolder extends RecyclerView.ViewHolder {

        CheckedTextView bypass_stage_text;
        View bypass_dialog_view;

        public BypassDialogHolder(@NonNull View itemView) {
            super(itemView);
            bypass_stage_text = itemView.findViewById(R.id.bypass_stage_text);
            bypass_dialog_view = itemView.findViewById(R.id.bypass_dialog_view);

            // Without a colour configuration, the separator becomes a light grey line one pixel
            // high across the full width.
            if(defaultStageColorList.size()==0){
                bypass_dialog_view.setBackgroundColor(Color.parseColor("#DDDDDD"));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1
                );
                bypass_dialog_view.setLayoutParams(params);
            }

        }
    }
}
