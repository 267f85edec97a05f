/*
 * Shows workflow stage options in a list, lets the user tick exactly one, and passes the chosen
 * item to a listener when OK is pressed. The constructor stores the options. onCreate builds the
 * views and the inner adapter. A row tap replaces the contents of the dialog's selection list and
 * records the tapped position in previous, which onBindViewHolder reads to decide which row shows
 * the tick. OK needs a non-empty selection, otherwise a toast asks for one. The listener must be
 * set before OK is pressed with a selection, because onClick calls it directly.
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

import com.app.wrench.smartprojectBeta2.interfaces.CustomSingleSelectionWFDialogListener;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;

import java.util.ArrayList;
import java.util.List;

public  class CustomSingleSelectionWFDialog extends Dialog implements View.OnClickListener {
    /**
     * The chosen option. It is cleared before every add, so it holds at most one item. It is the
     * same list object that OK hands to the listener.
     */
    List<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfoList;
    Activity activity;
    RecyclerView recycler_workflow_parallel_single_selection;
    LinearLayoutManager layoutManager;
    CustomSingleSelectionWFDialogAdapter customSingleSelectionWFDialogAdapter;
    TextView txt_workflow_parallel_single_selection;
    Button btn_custom_single_selection_cancel, btn_custom_single_selection_ok;
    /**
     * Options passed to the constructor. The same reference is given to the adapter, so both read
     * one list.
     */
    List<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos;
    CustomSingleSelectionWFDialogListener customSingleSelectionWFDialogListener;
    CommonService commonService;
    /**
     * Adapter position of the last tapped row, or -1 while nothing has been tapped since the
     * dialog was created.
     */
    int previous = -1;

    public void setCustomSingleSelectionWFDialogListener(CustomSingleSelectionWFDialogListener customSingleSelectionWFDialogListener) {
        this.customSingleSelectionWFDialogListener = customSingleSelectionWFDialogListener;
    }

    public CustomSingleSelectionWFDialog(Context context, List<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos) {
        super(context);
        // The context must be an Activity, or this cast throws. The activity is later used for the
        // layout manager, the row inflater, string lookup and toasts.
        activity = (Activity) context;
        this.preValidatedWorkflowOperationObjectInfos = preValidatedWorkflowOperationObjectInfos;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_single_selection_dialog_workflow);

        // Window styling is best effort: a failure is only logged, and the dialog still shows with
        // its default background and animation.
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setWindowAnimations(R.style.FadeInAnimation);
        } catch (Exception ex) {
            Log.d("Error", "" + ex);
        }

        commonService = new CommonService();
        // Created here rather than in the constructor, so the selection starts empty when the
        // dialog's content is built.
        preValidatedWorkflowOperationObjectInfoList = new ArrayList<>();
        txt_workflow_parallel_single_selection = findViewById(R.id.txt_workflow_parallel_single_selection);
        recycler_workflow_parallel_single_selection = findViewById(R.id.recycler_workflow_parallel_single_selection);
        btn_custom_single_selection_cancel = (Button) findViewById(R.id.btn_custom_single_selection_cancel);
        btn_custom_single_selection_ok = (Button) findViewById(R.id.btn_custom_single_selection_ok);
        layoutManager = new LinearLayoutManager(activity);
        recycler_workflow_parallel_single_selection.setLayoutManager(layoutManager);
        recycler_workflow_parallel_single_selection.setHasFixedSize(true);
        // The adapter reads previous and the selection list from this dialog, because it is an
        // inner class.
        customSingleSelectionWFDialogAdapter = new CustomSingleSelectionWFDialogAdapter(preValidatedWorkflowOperationObjectInfos);
        recycler_workflow_parallel_single_selection.setAdapter(customSingleSelectionWFDialogAdapter);

        btn_custom_single_selection_ok.setOnClickListener(this);
        btn_custom_single_selection_cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Only the two buttons register this listener, so any other id falls to the default branch
        // and does nothing.
        switch (view.getId()) {
            case R.id.btn_custom_single_selection_cancel:
                dismiss();
                break;
            case R.id.btn_custom_single_selection_ok:
                // With a selection, the listener receives it and the dialog closes. With none, a
                // toast is shown and the dialog stays open.
                if (preValidatedWorkflowOperationObjectInfoList.size() > 0) {
                    customSingleSelectionWFDialogListener.customSingleSelectionWFDialogValue(preValidatedWorkflowOperationObjectInfoList);
                    dismiss();
                } else {
                    commonService.showToast(activity.getString(R.string.Str_Select_An_Item), activity);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds each option to a checkable row and keeps the single-choice state in the enclosing
     * dialog's fields.
     */
    public class CustomSingleSelectionWFDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos;

        public CustomSingleSelectionWFDialogAdapter(List<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos) {
            this.preValidatedWorkflowOperationObjectInfos=preValidatedWorkflowOperationObjectInfos;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(activity).inflate(R.layout.custom_single_selection_dialog_workflow_row,parent,false);
            return new CustomSingleSelectionWFDialogHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final CustomSingleSelectionWFDialogHolder customSingleSelectionWFDialogHolder= (CustomSingleSelectionWFDialogHolder) holder;
            // Each row shows the option's stage name.
            customSingleSelectionWFDialogHolder.custom_single_selection_dialog_workflow_text.setText(preValidatedWorkflowOperationObjectInfos.get(position).getStageName());

            // Rows are recycled, so the tick is cleared first. Otherwise a view reused from a
            // ticked row could keep its tick on a different option.
            customSingleSelectionWFDialogHolder.custom_single_selection_dialog_workflow_text.setChecked(false);
            customSingleSelectionWFDialogHolder.custom_single_selection_dialog_workflow_text.setCheckMarkDrawable(null);

            // The recorded position decides the tick. Example: after tapping row 2, previous is 2,
            // so a rebind ticks row 2 and leaves rows 0, 1 and 3 unticked.
            if (previous != -1 && previous == position)
            {
                customSingleSelectionWFDialogHolder.custom_single_selection_dialog_workflow_text.setChecked(true);
                customSingleSelectionWFDialogHolder.custom_single_selection_dialog_workflow_text.setCheckMarkDrawable(R.drawable.ic_tick_black);
            }
            else if(previous == -1 && preValidatedWorkflowOperationObjectInfoList.size() > 0)
            {
                // When no position is recorded but a selection exists, the row is matched to the
                // selected item by stage id rather than by position.
                if(preValidatedWorkflowOperationObjectInfoList.get(0).getStageId() == preValidatedWorkflowOperationObjectInfos.get(position).getStageId())
                {
                    customSingleSelectionWFDialogHolder.custom_single_selection_dialog_workflow_text.setChecked(true);
                    customSingleSelectionWFDialogHolder.custom_single_selection_dialog_workflow_text.setCheckMarkDrawable(R.drawable.ic_tick_black);
                }else {
                    customSingleSelectionWFDialogHolder.custom_single_selection_dialog_workflow_text.setChecked(false);
                    customSingleSelectionWFDialogHolder.custom_single_selection_dialog_workflow_text.setCheckMarkDrawable(null);
                }
            }
            else
            {
                customSingleSelectionWFDialogHolder.custom_single_selection_dialog_workflow_text.setChecked(false);
                customSingleSelectionWFDialogHolder.custom_single_selection_dialog_workflow_text.setCheckMarkDrawable(null);
            }

            // The handler captures the position at bind time. Because each later tap calls
            // notifyDataSetChanged, the rows are rebound and the captured positions refreshed.
            customSingleSelectionWFDialogHolder.custom_single_selection_dialog_workflow_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped row is ticked at once, before any rebind.
                    customSingleSelectionWFDialogHolder.custom_single_selection_dialog_workflow_text.setChecked(true);
                    customSingleSelectionWFDialogHolder.custom_single_selection_dialog_workflow_text.setCheckMarkDrawable(R.drawable.ic_tick_black);

                    // Once a selection exists, another row may still show a tick. These branches
                    // replace the selection and refresh every row, so only the new position stays
                    // ticked.
                    if(previous != -1)
                    {
                        preValidatedWorkflowOperationObjectInfoList.clear();
                        preValidatedWorkflowOperationObjectInfoList.add(preValidatedWorkflowOperationObjectInfos.get(position));
                        previous = position;
                        notifyDataSetChanged();
                    }
                    else if(preValidatedWorkflowOperationObjectInfoList.size() > 0)
                    {
                        preValidatedWorkflowOperationObjectInfoList.clear();
                        preValidatedWorkflowOperationObjectInfoList.add(preValidatedWorkflowOperationObjectInfos.get(position));
                        previous = position;
                        notifyDataSetChanged();
                    }
                    else
                    {
                        // On the first tap no other row is ticked, so the selection is recorded
                        // without refreshing the list.
                        preValidatedWorkflowOperationObjectInfoList.clear();
                        preValidatedWorkflowOperationObjectInfoList.add(preValidatedWorkflowOperationObjectInfos.get(position));
                        previous = position;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows the option list. An empty list shows no rows, and OK then only
            // shows the toast.
            return preValidatedWorkflowOperationObjectInfos.size();
        }
    }

    /**
     * Looks up the row's views once, so each bind can set text, check state and click handling
     * without searching the layout again.
     */
    public class CustomSingleSelectionWFDialogHolder extends RecyclerView.ViewHolder {
        View custom_single_selection_dialog_workflow_view;
        CheckedTextView custom_single_selection_dialog_workflow_text;
        public CustomSingleSelectionWFDialogHolder(View itemView) {
            super(itemView);
            custom_single_selection_dialog_workflow_text= itemView.findViewById(R.id.custom_single_selection_dialog_workflow_text);
            custom_single_selection_dialog_workflow_view= itemView.findViewById(R.id.custom_single_selection_dialog_workflow_view);
        }
    }

}
