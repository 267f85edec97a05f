/*
 * The same one-button message dialog as CommonDialog, but instead of calling a listener it posts a
 * sticky CloseDialogEvent("close_dialog") on the default EventBus. It posts only when hosted by
 * CreateSnagTabActivity, CreateIssueTabActivity or CreateNcrTabActivity. Because the event is
 * sticky, it stays on the bus for subscribers that register later.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.wrench.smartprojectBeta2.event.CloseDialogEvent;
import com.app.wrench.smartprojectBeta2.interfaces.CommonDiloagListener;

import org.greenrobot.eventbus.EventBus;

public class CommonDialogNcr extends Dialog implements
        android.view.View.OnClickListener {


    CommonDiloagListener commonDiloagListener;
    Button dialog_msg_button;
    TextView txt_dialog_msg;
    String msg = "";
    private Context context;

    public CommonDialogNcr(Context a, String msg) {
        super(a);
        this.context = a;
        this.msg = msg;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_msg_button:
                // Hosts of any other type get no event; the dialog just closes.
                if (context instanceof CreateSnagTabActivity) {
                    EventBus.getDefault().postSticky(new CloseDialogEvent("close_dialog"));
                }
                if (context instanceof CreateIssueTabActivity) {
                    EventBus.getDefault().postSticky(new CloseDialogEvent("close_dialog"));
                }
                if (context instanceof CreateNcrTabActivity) {
                    EventBus.getDefault().postSticky(new CloseDialogEvent("close_dialog"));
                }
                // Dismissal follows the post, so the event is already on the bus when the dialog
                // goes away.
                dismiss();
                break;
            default:
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog);
        dialog_msg_button = findViewById(R.id.dialog_msg_button);
        txt_dialog_msg = findViewById(R.id.txt_dialog_msg);
        txt_dialog_msg.setText(msg);
        dialog_msg_button.setOnClickListener(this);
    }
}
