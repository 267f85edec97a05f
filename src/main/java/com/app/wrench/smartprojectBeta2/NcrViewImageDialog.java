/*
 * Shows one image in a title-less dialog with a close button and a download button. The
 * constructor used decides the source: the Uri one leaves base64 and filename null, and the string
 * one leaves uri null. The download button is made visible only when from equals
 * "EditNcrFragment1", ignoring case. Pressing it requests write-storage permission through Dexter
 * and, once granted, passes filename to CommonService for the download. The context must be an
 * Activity because the download path casts it.
 */
package com.app.wrench.smartprojectBeta2;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.app.wrench.smartprojectBeta2.interfaces.NcrViewImageListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.single.PermissionListener;

public class NcrViewImageDialog extends Dialog implements
        android.view.View.OnClickListener {

    ImageView img_view;
    Button close_btn;
    NcrViewImageListener ncrViewImageListener;
    public void setSnagVieImageListener(NcrViewImageListener ncrViewImageListener) {
        this.ncrViewImageListener = ncrViewImageListener;
    }
    Uri uri;
    String base64, from, filename;
    Button download_btn;
    Context context;
    CommonService commonService;

    /**
     * Used for a local image. Only the Uri's path is handed to Glide, and filename stays null.
     */
    public NcrViewImageDialog(Context c, Uri data, String from) {
        super(c);
        this.uri = data;
        this.from = from;
        this.context = c;
    }

    /**
     * Used for an image given as a string that Glide loads directly. filename is kept for the
     * download action.
     */
    public NcrViewImageDialog(Context c, String data, String from, String filenames) {
        super(c);
        this.base64 = data;
        this.from = from;
        this.context = c;
        this.filename = filenames;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ncr_view_image_dialog);
        img_view = (ImageView) findViewById(R.id.img_view);
        close_btn = (Button) findViewById(R.id.close_btn);
        download_btn = (Button) findViewById(R.id.download_btn);
        close_btn.setOnClickListener(this);
        download_btn.setOnClickListener(this);
        commonService = new CommonService();
        // Glide.get returns the app-wide instance, so the HIGH memory category applies to all
        // Glide use, not only this dialog.
        Glide.get(getContext()).setMemoryCategory(MemoryCategory.HIGH);
        // from must be non-null, since equalsIgnoreCase is called on it.
        if(from.equalsIgnoreCase("EditNcrFragment1"))
        {
            download_btn.setVisibility(View.VISIBLE);
        }

        try {
            // The Uri branch caches all disk variants and cross-fades in. The string branch shows
            // a loading placeholder until the image arrives.
            if (uri != null) {

                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).fitCenter();
                Glide.with(getContext())
                        .setDefaultRequestOptions(options)
                        .load(uri.getPath())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(img_view);
            } else {


                RequestOptions options = new RequestOptions().priority(Priority.HIGH).fitCenter().placeholder(R.drawable.ic_image_loading);
                Glide.with(getContext())
                        .setDefaultRequestOptions(options)
                        .load(base64)
                        .into(img_view);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.download_btn:
                // Throws ClassCastException if the dialog was built with a non-Activity context.
                Activity activity = (Activity) context;
                Dexter.withActivity(activity)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                commonService.allDownloadDocumentDownloadDocument(filename, context);
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // Only a permanent denial opens the settings dialog; an ordinary
                                // denial does nothing.
                                if (response.isPermanentlyDenied()) {
                                    commonService.showSettingsDialog(activity);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Continues straight to the system permission prompt without
                                // showing a rationale.
                                token.continuePermissionRequest();
                            }
                        }).withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Log.d("Error", "Error occurred!");
                    }
                })
                        .onSameThread()
                        .check();
                // Runs as soon as check() returns, without waiting for the permission answer. The
                // granted callback relies only on the captured context and filename, not on this
                // dialog's views.
                dismiss();
                break;
            default:
                break;
        }
    }
}
