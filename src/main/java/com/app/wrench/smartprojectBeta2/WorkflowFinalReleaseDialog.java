/*
 * Dialog offering two options as a single choice and returning the chosen option's text to a
 * WorkflowFinalReleaseDialogListner. The two CheckedTextViews act as radio buttons: tapping one
 * moves the tick to it and copies its text into str. OK passes str to the listener and dismisses,
 * or shows a toast when str is empty. Cancel only dismisses.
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

import com.app.wrench.smartprojectBeta2.interfaces.WorkflowFinalReleaseDialogListner;

public class WorkflowFinalReleaseDialog extends Dialog {

    //region Declaration
    private static final String TAG = "WorkflowFinalReleaseDia";

    Button btn_complete_ok;
    Button btn_complete_cancel;
    Context context;
    CheckedTextView complete_stage_send;
    CheckedTextView complete_stage_complete;

    CommonService commonService;
    WorkflowFinalReleaseDialogListner workflowFinalReleaseDialogListner;
    //endregion

    String str = "";
    public WorkflowFinalReleaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setWorkflowFinalReleaseDialogListner(WorkflowFinalReleaseDialogListner workflowFinalReleaseDialogListner){
        this.workflowFinalReleaseDialogListner = workflowFinalReleaseDialogListner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workflow_final_release_dialog);
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setWindowAnimations(R.style.FadeInAnimation);


            complete_stage_complete = (CheckedTextView) findViewById(R.id.complete_stage_complete);
            complete_stage_send = (CheckedTextView) findViewById(R.id.complete_stage_send);
            btn_complete_ok = (Button) findViewById(R.id.btn_complete_ok);
            btn_complete_cancel = (Button) findViewById(R.id.btn_complete_cancel);

            // CommonService is used here only to show the empty-selection toast.
            commonService = new CommonService();

            //region Selected Radio button
            str = complete_stage_complete.getText().toString();
            // complete_stage_complete starts ticked and str takes its text, so str is empty on OK
            // only if that view's text is empty.
            complete_stage_complete.setCheckMarkDrawable(R.drawable.ic_tick_black);
            complete_stage_send.setCheckMarkDrawable(null);
            //endregion

            //region Radio Click listener
            complete_stage_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the other tick first keeps exactly one option marked, matching str.
                    complete_stage_complete.setCheckMarkDrawable(null);
                    complete_stage_send.setCheckMarkDrawable(R.drawable.ic_tick_black);
                    str = complete_stage_send.getText().toString();
                }
            });

            complete_stage_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the handler above for the complete option.
                    complete_stage_send.setCheckMarkDrawable(null);
                    complete_stage_complete.setCheckMarkDrawable(R.drawable.ic_tick_black);
                    str = complete_stage_complete.getText().toString();
                }
            });
            //endregion

            btn_complete_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards against an empty selection. The listener must be set before OK is
                    // tapped, or the call below throws.
                    if (str.equalsIgnoreCase("")){
                        commonService.showToast(context.getString(R.string.Str_Please_Select_An_Item), context);
                    }else {
                        workflowFinalReleaseDialogListner.workflowFinalReleaseDialogListner(str);
                        dismiss();
                    }

                }
            });

            btn_complete_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });


        }catch (Exception e){
            // Every view lookup and listener hookup sits in this try, so a failure partway leaves
            // later buttons without handlers and is only logged.
            Log.d(TAG, "onCreate: " + e.getMessage());
        }

    }
}
