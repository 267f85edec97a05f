/*
 * Shows a message with a dismiss button and an underlined, clickable text line for one document
 * response. The button only closes the dialog. The text posts a QrCodeShowDocEvent with the action
 * "showLatest" and the stored response on the default EventBus, then closes, leaving the
 * subscriber to open the document.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.wrench.smartprojectBeta2.event.QrCodeShowDocEvent;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentInfoResponse;

import org.greenrobot.eventbus.EventBus;

public class QrcodeDialog extends Dialog implements View.OnClickListener {
    String msg="";
    private Context context;
    Button dialog_msg_button;
    TextView txt_dialog_msg, click_txt_dialog_msg;
    /**
     * Kept only so it can be passed back through the event; the dialog itself never reads it.
     */
    DocumentInfoResponse documentInfoResponse;

    public QrcodeDialog(Context c, String msg, DocumentInfoResponse documentInfoResponse) {
        super(c);
        this.context = c;
        this.msg= msg;
        this.documentInfoResponse = documentInfoResponse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.qrcode_dialog);
        dialog_msg_button=(Button)findViewById(R.id.dialog_msg_button);
        txt_dialog_msg=(TextView)findViewById(R.id.txt_dialog_msg);
        click_txt_dialog_msg= (TextView)findViewById(R.id.click_txt_dialog_msg);
        // Adds the underline flag to the existing paint flags, so the text looks like a link.
        click_txt_dialog_msg.setPaintFlags(click_txt_dialog_msg.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txt_dialog_msg.setText(msg);

        dialog_msg_button.setOnClickListener(this);
        click_txt_dialog_msg.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.dialog_msg_button:

                dismiss();
                break;
            case R.id.click_txt_dialog_msg:
                EventBus.getDefault().post(new QrCodeShowDocEvent("showLatest",documentInfoResponse));
                dismiss();
                break;
        }

    }
}
