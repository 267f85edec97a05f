/*
 * Dialog that collects a comment and hands it to a WorkflowCloseDialogListener. It shows an
 * editable comment prefilled with the OK string. When it is built from user details, it also shows
 * the comma-joined names the stage was sent to; otherwise it hides that text and its label. OK
 * passes the comment text to the listener and dismisses, and cancel only dismisses.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.wrench.smartprojectBeta2.interfaces.WorkflowCloseDialogListener;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetWFStageUserDetails;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.StageResourceDetailsBulk;

import java.util.List;

public class WorkflowCloseDialog extends Dialog implements View.OnClickListener {
    Context context;
    CommonService commonService;
    WorkflowCloseDialogListener workflowCloseDialogListener;
    private EditText comment_close_dialog_resource;
    private RelativeLayout relative_close_dialog;
    private TextView txt_close_dialog_resource, txt_close_dialog_head,txt_close_dialog_label;
    private Button btn_close_cancel, btn_close_ok;
    List<GetWFStageUserDetails> getWFStageUserDetailsList;
    List<StageResourceDetailsBulk> stageResourceDetailsBulkList;
    String from;
    /**
     * The trailing int gives this constructor a signature distinct from the other, whose List
     * parameter erases to the same type; its value is not stored.
     */
    public WorkflowCloseDialog(Context context, List<GetWFStageUserDetails> getWFStageUserDetailsList, String from, int val) {
        super(context);
        this.context = context;
        this.getWFStageUserDetailsList = getWFStageUserDetailsList;
        this.from = from;

    }

    /**
     * Built this way, getWFStageUserDetailsList stays null, so onCreate hides the name text and
     * its label.
     */
    public WorkflowCloseDialog(Context context, List<StageResourceDetailsBulk> stageResourceDetailsBulkList, String from) {
        super(context);
        this.context = context;
        this.stageResourceDetailsBulkList = stageResourceDetailsBulkList;
        this.from = from;

    }

    public void setWorkflowCloseDialogListener(WorkflowCloseDialogListener workflowCloseDialogListener){
        this.workflowCloseDialogListener = workflowCloseDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String resourceName = "";
        setContentView(R.layout.close_dialog);
        try {
            // Window styling failures are only logged, so the dialog still opens with default
            // looks.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setWindowAnimations(R.style.FadeInAnimation);
        }catch (Exception e){
            Log.d("Error",""+e);
        }

        commonService = new CommonService();

        btn_close_cancel = (Button) findViewById(R.id.btn_close_cancel);
        btn_close_ok = (Button) findViewById(R.id.btn_close_ok);
        comment_close_dialog_resource = (EditText) findViewById(R.id.comment_close_dialog_resource);

        txt_close_dialog_resource = (TextView) findViewById(R.id.txt_close_dialog_resource);
        txt_close_dialog_head = (TextView) findViewById(R.id.txt_close_dialog_head);
        txt_close_dialog_label = (TextView) findViewById(R.id.txt_close_dialog_label);

        relative_close_dialog = (RelativeLayout) findViewById(R.id.relative_close_dialog);



        // Names are joined with commas and no spaces, e.g. users A and B give A,B; an empty list
        // leaves the text empty but still visible.
        if (getWFStageUserDetailsList != null){
            for (int i = 0; i < getWFStageUserDetailsList.size(); i++){
                if (resourceName.equals("")){
                    resourceName = resourceName + getWFStageUserDetailsList.get(i).getSentToUserName();
                }else {
                    resourceName = resourceName + "," + getWFStageUserDetailsList.get(i).getSentToUserName();
                }
            }
        }
        else{
            txt_close_dialog_resource.setVisibility(View.GONE);
            txt_close_dialog_label.setVisibility(View.GONE);
        }
        // The comment starts as the OK string with the cursor placed after it, so typing appends
        // to it rather than replacing it.
        comment_close_dialog_resource.setText(context.getString(R.string.Str_OK));
        comment_close_dialog_resource.setSelection(comment_close_dialog_resource.getText().length());
        txt_close_dialog_resource.setText(resourceName);

        btn_close_cancel.setOnClickListener(this);
        btn_close_ok.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // workflowCloseDialogListener must be set by now, otherwise this call throws a
            // NullPointerException.
            case R.id.btn_close_ok:
                workflowCloseDialogListener.workflowCloseDialog(comment_close_dialog_resource.getText().toString());
                dismiss();
            case R.id.btn_close_cancel:
                dismiss();
                break;
        }

    }


}
