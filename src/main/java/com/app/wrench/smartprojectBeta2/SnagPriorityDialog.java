/*
 * Single-choice dialog that lists DocTaskStatus entries and returns the chosen entry's value and
 * id. The constructor records the preselected id and looks up its value, and the adapter ticks the
 * row whose id matches the dialog's id field. A row tap overwrites id and value and redraws the
 * list so the tick moves. OK passes value and id to the SnagPriorityListener, while an id of -1
 * keeps the dialog open with a toast. The context must be an Activity, because the constructor
 * casts it.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.customDataClasses.DocTaskStatus;
import com.app.wrench.smartprojectBeta2.interfaces.SnagPriorityListener;

import java.util.List;

/**
 * Dialog for Snags like Priority
 * Basic Structure:
 * 1. Recycler view with CheckedTextView to handle what action we have performed
 */
public class SnagPriorityDialog extends Dialog implements View.OnClickListener {

    Activity activity;
    Button btn_single_item_dialog_cancel, btn_single_item_dialog_ok;
    RecyclerView recycler_single_item_dialog;
    LinearLayoutManager layoutManager;
    List<DocTaskStatus> docTaskStatuses;
    PriorityAdapter priorityAdapter;
    String fieldName;
    /**
     * -1 means nothing is selected. The constructor and row taps set it, and OK refuses to proceed
     * while it stays -1.
     */
    int id = -1;
    /**
     * Stays empty when the preselected id matches no entry, in which case OK would report an empty
     * value with that id.
     */
    String value = "";
    TextView single_item_dialog_head;
    CommonService commonService;

    /**
     * Interface listener to get the selected value from the dialog box
     */
    SnagPriorityListener snagPriorityListener;

    /**
     * For the callback value , custom made interface is to be created
     *
     * @param snagPriorityListener
     */
    public void setSnagPriorityListener(SnagPriorityListener snagPriorityListener) {
        this.snagPriorityListener = snagPriorityListener;
    }

    /**
     * This is the constructor used for initializing values from the clicked activity
     *
     * @param context         activity showing the dialog
     * @param docTaskStatuses List of values to be used to populate recycler view
     * @param fieldName       String to be displayed on the first line of the dialog box
     * @param Id              id of the selected item
     */
    public SnagPriorityDialog(Context context, List<DocTaskStatus> docTaskStatuses, String fieldName, int Id) {
        super(context);
        activity = (Activity) context;
        this.docTaskStatuses = docTaskStatuses;
        this.fieldName = fieldName;
        id = Id;
        // Scans the whole list without stopping, so with duplicate ids the last match supplies the
        // value. Example: Id 2 against entries with ids 1, 2, 3 takes the second entry's value.
        for (int i = 0; docTaskStatuses != null && i < docTaskStatuses.size(); i++) {
            if (id == docTaskStatuses.get(i).getId()) {
                value = docTaskStatuses.get(i).getValue();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_item_dialog);

        try {
            // A failure here is only logged, so the dialog still opens with the default window
            // background.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            Log.d("Error", "" + e);
        }

        single_item_dialog_head = findViewById(R.id.single_item_dialog_head);
        recycler_single_item_dialog = findViewById(R.id.recycler_single_item_dialog);
        btn_single_item_dialog_cancel = (Button) findViewById(R.id.btn_single_item_dialog_cancel);
        btn_single_item_dialog_ok = (Button) findViewById(R.id.btn_single_item_dialog_ok);
        layoutManager = new LinearLayoutManager(activity);
        recycler_single_item_dialog.setLayoutManager(layoutManager);
        recycler_single_item_dialog.setHasFixedSize(true);
        commonService = new CommonService();
        // With a null list neither the heading nor an adapter is set, so the dialog opens empty.
        // getItemCount relies on the adapter being built only from a non-null list.
        if (docTaskStatuses != null) {
            single_item_dialog_head.setText(fieldName);
            priorityAdapter = new PriorityAdapter(docTaskStatuses);
            recycler_single_item_dialog.setAdapter(priorityAdapter);
        }

        btn_single_item_dialog_ok.setOnClickListener(this);
        btn_single_item_dialog_cancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_single_item_dialog_cancel:
                dismiss();
                break;
            case R.id.btn_single_item_dialog_ok:
                // The listener must already be set, because it is called without a null check.
                if (id == -1) {
                    commonService.showToast(activity.getString(R.string.Str_Please_Select_An_Item), getContext());
                } else {
                    snagPriorityListener.snagPriorityValueSelected(value, id);
                    dismiss();
                }
        }
    }

    public class PriorityAdapter extends RecyclerView.Adapter<PriorityAdapter.ViewHolder> {

        List<DocTaskStatus> docTaskStatusList;

        public PriorityAdapter(List<DocTaskStatus> docTaskStatusList) {
            this.docTaskStatusList = docTaskStatusList;
        }

        @Override
        public PriorityAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            /* Inflating the XML file for the recycler view*/
            View view = LayoutInflater.from(activity).inflate(R.layout.bypass_dialog_row, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PriorityAdapter.ViewHolder viewHolder, final int i) {
            final int position = i;
            if (docTaskStatusList != null) {
                viewHolder.bypass_stage_text.setText(docTaskStatusList.get(position).getValue());
                // Check state and tick are cleared on every bind because holders are reused.
                // Without this, a recycled row could keep another entry's tick.
                viewHolder.bypass_stage_text.setChecked(false);
                viewHolder.bypass_stage_text.setCheckMarkDrawable(null);
                viewHolder.bypass_dialog_view.setBackgroundColor(Color.parseColor("#DDDDDD"));

                if (id == docTaskStatusList.get(position).getId()) {
                    viewHolder.bypass_stage_text.setChecked(true);
                    viewHolder.bypass_stage_text.setCheckMarkDrawable(R.drawable.ic_tick_black);
                }

                viewHolder.bypass_stage_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the dialog-level id and value change, and notifyDataSetChanged
                        // rebinds every row so the old tick is cleared and the new one drawn.
                        id = docTaskStatusList.get(position).getId();
                        value = docTaskStatusList.get(position).getValue();
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return docTaskStatusList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            CheckedTextView bypass_stage_text;
            View bypass_dialog_view;

            public ViewHolder(View itemView) {
                super(itemView);
                bypass_stage_text = itemView.findViewById(R.id.bypass_stage_text);
                bypass_dialog_view = itemView.findViewById(R.id.bypass_dialog_view);
            }
        }
    }
}
