/*
 * Shows a dialog for choosing between a task stage and a document stage and reports the choice
 * through SearchSelectionDialogListener. An optional stage passed to the constructor pre-ticks the
 * option whose on-screen text equals it. Tapping an option reports that stage at once and
 * dismisses the dialog. OK reports whichever option is checked, if any, and cancel reports a
 * cancellation. The listener must be set through setBypassDialogListener before any click, because
 * every handler calls it directly.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;

import com.app.wrench.smartprojectBeta2.interfaces.SearchSelectionDialogListener;

public class SearchSelectionDialog extends Dialog {
    CheckedTextView search_stage_task,search_stage_document;
    Button btn_search_dialog_cancel,btn_search_dialog_ok;
    SearchSelectionDialogListener searchSelectionDialogListener;
    /**
     * An empty string means no preselection. The two-argument constructor replaces it with the
     * caller's value.
     */
    String selectedStage = "";
    Context context;

    public SearchSelectionDialog(Context context) {
        super(context);
        this.context = context;
    }

    public SearchSelectionDialog(Context context, String selectedStage) {
        super(context);
        this.context = context;
        this.selectedStage = selectedStage;
    }

    public void setBypassDialogListener(SearchSelectionDialogListener bypassDialogListener){
        this.searchSelectionDialogListener = bypassDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_select_view);
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setWindowAnimations(R.style.FadeInAnimation);
        }catch (Exception e){
            Log.d("Error",""+e);
        }
        search_stage_document = (CheckedTextView) findViewById(R.id.search_stage_document);
        search_stage_task = (CheckedTextView) findViewById(R.id.search_stage_task);
        btn_search_dialog_cancel = (Button) findViewById(R.id.btn_search_dialog_cancel);
        btn_search_dialog_ok = (Button) findViewById(R.id.btn_search_dialog_ok);

        // Both ticks are cleared first, so only the preselection below, if any, can show a tick
        // when the dialog opens.
        search_stage_task.setCheckMarkDrawable(null);
        search_stage_document.setCheckMarkDrawable(null);

        // The preselection is matched against the views' displayed text. The values reported later
        // are the Str_Task and Str_Document resource strings instead, so a round trip only
        // preselects correctly when those strings equal the view text.
        if(!selectedStage.equals("")) {
            if (selectedStage.equals(search_stage_document.getText().toString())) {
                search_stage_document.setChecked(true);
                search_stage_task.setChecked(false);
                search_stage_document.setCheckMarkDrawable(R.drawable.ic_tick_black);
            }

            if (selectedStage.equals(search_stage_task.getText().toString())) {
                search_stage_task.setChecked(true);
                search_stage_document.setChecked(false);
                search_stage_task.setCheckMarkDrawable(R.drawable.ic_tick_black);
            }
        }

        // Tapping an option both selects it and completes the dialog. The listener receives the
        // localized task string and the dialog closes without waiting for OK.
        search_stage_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (search_stage_document.isChecked()) {
                    search_stage_document.setChecked(false);
                    search_stage_document.setCheckMarkDrawable(null);
                }
                search_stage_task.setChecked(true);
                search_stage_task.setCheckMarkDrawable(R.drawable.ic_tick_black);
                if(search_stage_task.isChecked())
                    searchSelectionDialogListener.getSearchSelectionDialogvalue(context.getString(R.string.Str_Task));
                dismiss();
            }
        });

        // This mirrors the task handler: it unticks the task option, ticks document, reports the
        // localized document string and dismisses.
        search_stage_document.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (search_stage_task.isChecked()) {
                    search_stage_task.setChecked(false);
                    search_stage_task.setCheckMarkDrawable(null);
                }
                    search_stage_document.setChecked(true);
                search_stage_document.setCheckMarkDrawable(R.drawable.ic_tick_black);
                if(search_stage_document.isChecked())
                    searchSelectionDialogListener.getSearchSelectionDialogvalue(context.getString(R.string.Str_Document));
                    dismiss();
            }
        });

        btn_search_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchSelectionDialogListener.getSearchSelectionDialogCancel();
                dismiss();
            }
        });

        // At most one option is checked here, because each preselection and each tap unchecks the
        // other, so at most one value is reported. With nothing selected, OK dismisses the dialog
        // without calling the listener at all, unlike cancel, which always reports.
        btn_search_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (search_stage_task.isChecked())
                    searchSelectionDialogListener.getSearchSelectionDialogvalue(context.getString(R.string.Str_Task));

                if (search_stage_document.isChecked())
                    searchSelectionDialogListener.getSearchSelectionDialogvalue(context.getString(R.string.Str_Document));

                dismiss();
            }
        });
    }
}
