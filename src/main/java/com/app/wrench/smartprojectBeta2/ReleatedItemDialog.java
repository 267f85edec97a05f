/*
 * Shows a dialog with two independent pairs of options, one choosing the destination ("Link" or
 * "Refer") and one choosing the source ("camera" or "device"), and records each choice in a string
 * field. The OK button hands both strings to the listener only once both have been chosen. Cancel
 * reports an empty error string instead. The listener must be set through
 * setRelatedItemDialogListener before either button is clicked, because both button paths call it
 * directly.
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

import com.app.wrench.smartprojectBeta2.interfaces.RelatedItemDialogListener;

public class ReleatedItemDialog extends Dialog implements View.OnClickListener {
    CheckedTextView relative_link_to_task,relative_refer_to_task,related_item_camera,related_item_device;
    RelatedItemDialogListener relatedItemDialogListener;
    Button btn_relateditem_cancel,btn_relateditem_ok;
    /**
     * An empty string means no choice has been made in that pair yet. The OK check in onClick
     * relies on this, so any new option must set a non-empty value.
     */
    String source = "",destination = "";

    public ReleatedItemDialog(Context context) {
        super(context);
    }

    public void setRelatedItemDialogListener(RelatedItemDialogListener relatedItemDialogListener){
        this.relatedItemDialogListener = relatedItemDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.related_item_selection_window);
        try {
            // A failure while styling the window is only logged, so the rest of onCreate still
            // runs.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setWindowAnimations(R.style.FadeInAnimation);
        }catch (Exception e){
            Log.d("Error",""+e);
        }
        relative_link_to_task = (CheckedTextView) findViewById(R.id.relative_link_to_task);
        relative_refer_to_task = (CheckedTextView) findViewById(R.id.relative_refer_to_task);
        related_item_camera = (CheckedTextView) findViewById(R.id.related_item_camera);
        related_item_device = (CheckedTextView) findViewById(R.id.related_item_device);
        btn_relateditem_cancel = (Button) findViewById(R.id.btn_relateditem_cancel);
        btn_relateditem_ok = (Button) findViewById(R.id.btn_relateditem_ok);

        btn_relateditem_cancel.setOnClickListener(this);
        btn_relateditem_ok.setOnClickListener(this);

        // The tick is shown by swapping the check-mark drawable, not by the checked state alone.
        // Clearing all drawables here makes the screen start with nothing ticked, which matches
        // the empty source and destination.
        relative_link_to_task.setCheckMarkDrawable(null);
        relative_refer_to_task.setCheckMarkDrawable(null);
        related_item_camera.setCheckMarkDrawable(null);
        related_item_device.setCheckMarkDrawable(null);


        // The two destination options act as a radio pair: clicking one checks and ticks it and
        // unchecks and unticks the other. Clicking the same option again just re-applies the same
        // state.
        relative_link_to_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relative_link_to_task.setChecked(true);
                relative_refer_to_task.setChecked(false);
                relative_link_to_task.setCheckMarkDrawable(R.drawable.ic_tick_black);
                relative_refer_to_task.setCheckMarkDrawable(null);
                destination = "Link";
            }
        });

        relative_refer_to_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                relative_refer_to_task.setChecked(true);
                relative_link_to_task.setChecked(false);
                relative_refer_to_task.setCheckMarkDrawable(R.drawable.ic_tick_black);
                relative_link_to_task.setCheckMarkDrawable(null);
                destination = "Refer";
            }
        });

        // The camera and device options form a second radio pair that is independent of the
        // destination pair and sets only the source.
        related_item_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                related_item_device.setChecked(false);
                related_item_camera.setChecked(true);
                related_item_camera.setCheckMarkDrawable(R.drawable.ic_tick_black);
                related_item_device.setCheckMarkDrawable(null);
                source = "camera";
            }
        });

        related_item_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                related_item_device.setChecked(true);
                related_item_camera.setChecked(false);
                related_item_camera.setCheckMarkDrawable(null);
                related_item_device.setCheckMarkDrawable(R.drawable.ic_tick_black);
                source = "device";
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons are routed here. The four option views have their own anonymous
        // listeners, so any other view id falls through the switch and does nothing.
        switch (view.getId()){
            case R.id.btn_relateditem_cancel:
                relatedItemDialogListener.relatedItemDialogError("");
                dismiss();
                break;

            case R.id.btn_relateditem_ok:
                // If the user taps OK after choosing only a destination, such as "Link" with
                // source still "", nothing is reported and the dialog stays open until a source is
                // picked.
                if(!destination.equals("") && !source.equals("")) {
                    relatedItemDialogListener.relatedItemDialogValue(source, destination);
                    dismiss();
                }
                break;
        }
    }


}
