/*
 * Shows one message with one button in a dialog without a title. Pressing the button notifies the
 * CommonDiloagListener only when the dialog was built with a DocumentAdd or HomePage context, and
 * then always dismisses the dialog.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.wrench.smartprojectBeta2.interfaces.CommonDiloagListener;

public class CommonDialog extends Dialog implements
        android.view.View.OnClickListener {

    CommonDiloagListener commonDiloagListener;
    Button dialog_msg_button;
    TextView txt_dialog_msg;
    /**
     * Set once in the constructor and placed into the text view in onCreate.
     */
    String msg = "";
    private Context context;

    public CommonDialog(Context a, String msg) {
        super(a);
        this.context = a;
        this.msg = msg;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_msg_button:
                // For these two hosts, the listener must be set via setCommonDilaogListener before
                // the button is pressed or the call throws; other hosts may leave it unset.
                if (context instanceof DocumentAdd) {
                    commonDiloagListener.commonDialogClosed();
                }
                if (context instanceof HomePage) {
                    commonDiloagListener.commonDialogClosed();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setCommonDilaogListener(CommonDiloagListener commonDilaogListener) {
        this.commonDiloagListener = commonDilaogListener;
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
