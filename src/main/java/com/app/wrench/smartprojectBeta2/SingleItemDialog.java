/*
 * Keeps the current choice in the two fields id and value. The constructor seeds them from the
 * preselected entry, a row tap overwrites them and redraws the list, and OK reads them. An id of
 * -1 marks "nothing chosen", so OK without a choice shows a toast and leaves the dialog open. The
 * context passed in must be an Activity, since the constructor casts it and the rows and strings
 * are taken from it.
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
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchCustomClass;
import com.app.wrench.smartprojectBeta2.interfaces.SingleItemDialogListener;
import com.app.wrench.smartprojectBeta2.model.Utilities.OriginTypeList;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list dialog. The items come either from a fixed id/value list or, when that is
 * null, from the origin types of the server (origin id and description). The entry already chosen
 * for the field (first element of the selected list) is ticked when the dialog opens. OK passes
 * the chosen value and id to the listener; Cancel reports a cancel.
 */
public class SingleItemDialog extends Dialog implements View.OnClickListener {

    Activity activity;
    Button btn_single_item_dialog_cancel, btn_single_item_dialog_ok;
    RecyclerView recycler_single_item_dialog;
    TextView single_item_dialog_head;
    List<DocTaskStatus> docTaskStatuses;
    String fieldName;
    /**
     * -1 means no item has been chosen. OK refuses to close while id keeps this value.
     */
    int id = -1;
    /**
     * Text of the chosen entry, passed to the listener together with id.
     */
    String value = "";
    CommonService commonService;
    SingleItemDialogListener singleItemDialogListener;

    public void setSingleItemDialogListener(SingleItemDialogListener singleItemDialogListener) {
        this.singleItemDialogListener = singleItemDialogListener;
    }

    public SingleItemDialog(Context context, List<DocTaskStatus> docTaskStatusList, List<OriginTypeList> originTypeLists,
                            List<SearchCustomClass> selectedList, String fieldName) {
        super(context);
        // Throws ClassCastException when the context is not an Activity.
        activity = (Activity) context;
        this.fieldName = fieldName;
        // A non-null fixed list is used as it is, without a copy. Otherwise each origin type
        // becomes one entry, and null origin types leave the list empty, which gives a dialog with
        // no rows.
        if (docTaskStatusList != null) {
            docTaskStatuses = docTaskStatusList;
        } else {
            docTaskStatuses = new ArrayList<>();
            if (originTypeLists != null) {
                for (OriginTypeList originTypeList : originTypeLists) {
                    DocTaskStatus docTaskStatus = new DocTaskStatus();
                    docTaskStatus.setId(originTypeList.getOriginId());
                    docTaskStatus.setValue(originTypeList.getOriginDescription());
                    docTaskStatuses.add(docTaskStatus);
                }
            }
        }
        // An entry without an internal id (a label that matched no item) selects nothing.
        if (selectedList != null && selectedList.size() > 0 && selectedList.get(0) != null
                && selectedList.get(0).getInternalId() != null) {
            // The loop does not stop at the first match, so with duplicate ids the last matching
            // entry supplies the value. Example: a preselected internal id of 7 against entries
            // with ids 3 and 7 leaves id at 7, with that entry's value.
            for (int i = 0; i < docTaskStatuses.size(); i++) {
                if (selectedList.get(0).getInternalId().equals(docTaskStatuses.get(i).getId())) {
                    id = docTaskStatuses.get(i).getId();
                    value = docTaskStatuses.get(i).getValue();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_item_dialog);
        try {
            // The window's own background is made transparent so only the layout's background
            // shows. A failure here is only logged.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            Log.d("Error", "" + e);
        }
        commonService = new CommonService();
        single_item_dialog_head = findViewById(R.id.single_item_dialog_head);
        recycler_single_item_dialog = findViewById(R.id.recycler_single_item_dialog);
        btn_single_item_dialog_cancel = findViewById(R.id.btn_single_item_dialog_cancel);
        btn_single_item_dialog_ok = findViewById(R.id.btn_single_item_dialog_ok);
        recycler_single_item_dialog.setLayoutManager(new LinearLayoutManager(activity));
        recycler_single_item_dialog.setHasFixedSize(true);
        single_item_dialog_head.setText(fieldName);
        recycler_single_item_dialog.setAdapter(new SingleItemAdapter());
        btn_single_item_dialog_ok.setOnClickListener(this);
        btn_single_item_dialog_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // singleItemDialogCancel is called only from this button; closing the dialog by Back or by
        // an outside touch does not pass through here.
        if (view.getId() == R.id.btn_single_item_dialog_cancel) {
            if (singleItemDialogListener != null) {
                singleItemDialogListener.singleItemDialogCancel();
            }
            dismiss();
        } else if (view.getId() == R.id.btn_single_item_dialog_ok) {
            // id stays -1 until the constructor matched a preselected entry or a row was tapped.
            if (id == -1) {
                commonService.showToast(activity.getString(R.string.Str_Please_Select_An_Item), getContext());
            } else {
                if (singleItemDialogListener != null) {
                    singleItemDialogListener.singleItemDialogValue(value, id);
                }
                dismiss();
            }
        }
    }

    public class SingleItemAdapter extends RecyclerView.Adapter<SingleItemAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bypass_dialog_row, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // Every bind first resets the check state, check mark and background. Rows are
            // recycled, and a reused row would otherwise keep the tick of an earlier item.
            viewHolder.bypass_stage_text.setText(docTaskStatuses.get(position).getValue());
            viewHolder.bypass_stage_text.setChecked(false);
            viewHolder.bypass_stage_text.setCheckMarkDrawable(null);
            viewHolder.bypass_dialog_view.setBackgroundColor(Color.parseColor("#DDDDDD"));
            // The tick follows the id field, so only rows whose id equals the current choice are
            // marked.
            if (id == docTaskStatuses.get(position).getId()) {
                viewHolder.bypass_stage_text.setChecked(true);
                viewHolder.bypass_stage_text.setCheckMarkDrawable(R.drawable.ic_tick_black);
            }
            viewHolder.bypass_stage_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap only records the choice; nothing is reported until OK.
                    // notifyDataSetChanged rebinds all rows, which clears the old tick and draws
                    // the new one.
                    id = docTaskStatuses.get(position).getId();
                    value = docTaskStatuses.get(position).getValue();
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return docTaskStatuses.size();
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
