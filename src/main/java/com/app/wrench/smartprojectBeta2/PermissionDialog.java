/*
 * Shows a permission explanation message with a cancel button and a settings button. Only the
 * settings button opens this app's page in the system application details settings. Either button
 * closes the dialog.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class PermissionDialog extends Dialog implements View.OnClickListener {
    private String msg, permission_str;
    /**
     * The activity supplies the package name and starts the settings screen, since the dialog
     * alone does not launch it.
     */
    private Activity activity;
    Button btn_cancel, btn_settings;
    TextView txt_permission_text;

    public PermissionDialog(Activity activity, String msg, String permission_str) {
        super(activity);
        this.activity = activity;
        this.msg = msg;
        this.permission_str = permission_str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attach_permission_dialog);
        btn_cancel = findViewById(R.id.attach_permission_button_cancel);
        btn_settings = findViewById(R.id.attach_permission_button_settings);
        txt_permission_text = findViewById(R.id.attach_permission_text);
        txt_permission_text.setText(msg);
        btn_cancel.setOnClickListener(this);
        btn_settings.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler. Only the settings id starts the intent, and dismiss
        // runs for every click.
        if (v.getId() == R.id.attach_permission_button_settings) {
            final Intent i = new Intent();
            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // This builds a "package" scheme URI with this app's package name, so settings opens
            // this app's own details page.
            i.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(i);
        }
        dismiss();
    }
}
