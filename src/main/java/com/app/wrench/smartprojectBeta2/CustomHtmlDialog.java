package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.wrench.smartprojectBeta2.interfaces.CustomHtmlDialogListener;

/**
 * Shows msg rendered as HTML with a single OK button. On OK, the listener is notified only when
 * the owning context is one of the activity types checked in onClick, and the dialog is always
 * dismissed. For any other context, OK just dismisses.
 */
public class CustomHtmlDialog extends Dialog implements View.OnClickListener {

    //region Declaring The Necessary Components
    private Context context;
    /**
     * OK button. Its clicks reach onClick, which acts only on R.id.dialog_msg_button.
     */
    Button dialog_msg_button;
    TextView txt_dialog_msg;
    /**
     * Passed through Html.fromHtml, so markup in it is rendered rather than shown as text.
     */
    String msg;
    /**
     * Must be set before OK is tapped whenever the context is one of the checked activity types,
     * because onClick calls it without a null check.
     */
    CustomHtmlDialogListener customHtmlDialogListener;
    //endregion

    public CustomHtmlDialog(Context context, String msg) {
        // The context is kept so onClick can test its type and decide whether to notify the
        // listener.
        super(context);

        //region Assigning The Calling Class To A New Object
        this.context = context;
        //endregion

        //region Assigning The Msg To Be Displayed On The Dialog To A New Object
        this.msg = msg;
        //endregion
    }

    //region Assigning The Listener To Be Notified When The Dialog Is Closed
    public void setCustomHtmlDialogListener(CustomHtmlDialogListener l) {
        customHtmlDialogListener = l;
    }
    //endregion

    @Override
    public void onClick(View v) {

        //region When The User Clicks On Ok Button
        if (v.getId() == R.id.dialog_msg_button) {

            //region If The Dialog Is Displayed From Document Add Class
            if (context instanceof DocumentAdd) {
                //region Notifying The Listener
                customHtmlDialogListener.customHtmlDiloagClosed();
                //endregion
            }
            //endregion

            //region If The Dialog Is Displayed From Snag Edit Activity
            if (context instanceof SnagEditActivity) {
                //region Notifying The Listener
                customHtmlDialogListener.customHtmlDiloagClosed();
                //endregion
            }
            //endregion

            //region If The Dialog Is Displayed From Issue Edit Activity
            if (context instanceof IssueEditActivity) {
                //region Notifying The Listener
                customHtmlDialogListener.customHtmlDiloagClosed();
                //endregion
            }
            //endregion

            //region If The Dialog Is Displayed From Ncr Edit Activity
            if (context instanceof NcrEditActivity) {
                //region Notifying The Listener
                customHtmlDialogListener.customHtmlDiloagClosed();
                //endregion
            }
            //endregion

            //region If The Dialog Is Displayed From Create Snag Tab Activity
            if (context instanceof CreateSnagTabActivity) {
                //region Notifying The Listener
                customHtmlDialogListener.customHtmlDiloagClosed();
                //endregion
            }
            //endregion

            //region If The Dialog Is Displayed From Create Issue Tab Activity
            if (context instanceof CreateIssueTabActivity) {
                //region Notifying The Listener
                customHtmlDialogListener.customHtmlDiloagClosed();
                //endregion
            }
            //endregion

            //region If The Dialog Is Displayed From Create Ncr Tab Activity
            if (context instanceof CreateNcrTabActivity) {
                //region Notifying The Listener
                customHtmlDialogListener.customHtmlDiloagClosed();
                //endregion
            }
            //endregion

            //region If The Dialog Is Displayed From Snag Status Activity
            if (context instanceof SnagStatusActivity) {
                //region Notifying The Listener
                customHtmlDialogListener.customHtmlDiloagClosed();
                //endregion
            }
            //endregion

            //region If The Dialog Is Displayed From Issue Status Activity
            if (context instanceof IssueStatusActivity) {
                //region Notifying The Listener
                customHtmlDialogListener.customHtmlDiloagClosed();
                //endregion
            }
            //endregion

            //region If The Dialog Is Displayed From Ncr Status Activity
            if (context instanceof NcrStatusActivity) {
                //region Notifying The Listener
                customHtmlDialogListener.customHtmlDiloagClosed();
                //endregion
            }
            //endregion

            //region If The Dialog Is Displayed From Bulk Update Quantity Activity
            if (context instanceof BulkUpdateQuantity) {

                //region Notifying The Listener
                customHtmlDialogListener.customHtmlDiloagClosed();
                //endregion
            }
            //endregion

            //region If The Dialog Is Displayed From Correspondence Page Activity
            if (context instanceof CorrespondencePage) {
                //region Notifying The Listener
                customHtmlDialogListener.customHtmlDiloagClosed();
                //endregion
            }
            //endregion

            //region Dismissing The Html dialog
            dismiss();
            //endregion
        }
        //endregion
    }

    /**
     * The layout must be set before the views are looked up, and the message is applied only once
     * the text view exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features requested after content is added.
        super.onCreate(savedInstanceState);

        //region Setting The Window Properties To Avoid Title Bar Displaying Above The Content
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //endregion

        //region Assigning the layout to be used in respect to the content being displayed on the dialog
        setContentView(R.layout.common_html_display_dialog);
        //endregion

        //region Initializing The Ok Button
        dialog_msg_button = (Button) findViewById(R.id.dialog_msg_button);
        //endregion

        //region Initializing The TextView To Display The Dialog Msg
        txt_dialog_msg = (TextView) findViewById(R.id.txt_dialog_msg);
        //endregion

        //region Setting Text To The Text View From Html Content
        txt_dialog_msg.setText(Html.fromHtml(msg));
        //endregion

        //region When The Ok Button Is Clicked On The Dialog
        dialog_msg_button.setOnClickListener(this);
        //endregion
    }
}
