/*
 * Lets the user pick where an attachment comes from. Tapping the camera icon on a device with a
 * camera stores camera id 0 in "mypref", opens SmartCameraPage with the attachment type and
 * finishes the host activity. Without a camera, or on tapping the folder icon, the choice goes to
 * the ChooserDialogListener as a string. Each tap dismisses the dialog.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.app.wrench.smartprojectBeta2.interfaces.ChooserDialogListener;

public class ChooserDialog extends Dialog implements android.view.View.OnClickListener{


    Activity activity;
    ImageView img_chooser_camera,img_chooser_folder;
    /**
     * Must be set through setChooserDialogListener before the folder icon is tapped, or the camera
     * icon on a device without a camera, because onClick calls it without a null check.
     */
    private ChooserDialogListener chooserDialogListener;
    private SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";
    SharedPreferences.Editor editor;
    String attachmentType;

    public ChooserDialogListener getChooserDialogListener() {
        return chooserDialogListener;
    }

    public void setChooserDialogListener(ChooserDialogListener chooserDialogListener) {
        this.chooserDialogListener = chooserDialogListener;
    }

    /**
     * attachmentType is forwarded unchanged as the "Type_Of_Attachment" extra for the camera page.
     */
    public ChooserDialog(Activity context, String attachmentType) {
        super(context);
        this.activity = context;
        this.attachmentType = attachmentType;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attach_chooser_layout);
        // Window styling failures are only logged; the layout still loads.
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setWindowAnimations(R.style.FadeInAnimation);

        } catch (Exception e) {
            Log.d("Error", "" + e);
        }

        img_chooser_camera = findViewById(R.id.img_chooser_camera);
        img_chooser_folder = findViewById(R.id.img_chooser_folder);

        img_chooser_folder.setOnClickListener(this);
        img_chooser_camera.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_chooser_camera:
                // Without a camera, the listener receives the localized Str_Camera_Available text
                // and no page is opened.
                if (!activity.getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_CAMERA)) {
                    chooserDialogListener.userSelectedAValue(activity.getString(R.string.Str_Camera_Available));
                } else {
                    try {
                        sharedpreferences = activity.getSharedPreferences(mypreference, Context.MODE_PRIVATE);
                        editor = sharedpreferences.edit();
                        // Camera_Id is reset to 0 before each launch from this dialog, whatever
                        // value was saved earlier.
                        editor.putInt("Camera_Id", 0);
                        editor.apply();
                        Intent intent = new Intent(activity, SmartCameraPage.class);
                        intent.putExtra("Type_Of_Attachment", attachmentType);
                        activity.startActivity(intent);
                        // Finishing the host activity means the camera page replaces it rather
                        // than opening on top of it.
                        activity.finish();
                    } catch (Exception e) {
                        Log.d("Error", e.toString());
                    }
                }
                break;
            case R.id.img_chooser_folder:
                // The folder choice is reported as the fixed string "Device", unlike the localized
                // camera message.
                chooserDialogListener.userSelectedAValue("Device");
                break;
        }
        // Runs after either case and for any other view id.
        dismiss();
    }
}
