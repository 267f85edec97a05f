/*
 * Reuses the attachment chooser layout to ask for a source for a related item. It reports "camera"
 * or "device", together with the destination given at construction, to the
 * RelatedItemDialogListener. Unlike ChooserDialog, it opens no page itself.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.app.wrench.smartprojectBeta2.interfaces.RelatedItemDialogListener;

public class ChooserDialogRelatedLink extends Dialog implements android.view.View.OnClickListener {

    ImageView img_chooser_camera, img_chooser_folder;
    /**
     * Must be set through setRelatedItemDialogListener before either icon is tapped; onClick calls
     * it without a null check.
     */
    RelatedItemDialogListener relatedItemDialogListener;
    String source = "";
    String destination = "";


    /**
     * destination is stored as given and passed back unchanged with each choice.
     */
    public ChooserDialogRelatedLink(Context context, String destination) {
        super(context);
        this.destination = destination;
    }


    public void setRelatedItemDialogListener(RelatedItemDialogListener relatedItemDialogListener) {
        this.relatedItemDialogListener = relatedItemDialogListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attach_chooser_layout);
        // Styling failures are only logged.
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
                source = "camera";
                // The listener gets the lowercase "camera", and the dialog is dismissed right
                // after.
                relatedItemDialogListener.relatedItemDialogValue("camera", destination);
                dismiss();
                break;
            case R.id.img_chooser_folder:
                source = "device";
                relatedItemDialogListener.relatedItemDialogValue("device", destination);
                dismiss();
                break;
        }
        dismiss();
    }
}
