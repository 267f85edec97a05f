/*
 * Shows one image in a dialog and offers Close and, for one caller, Download. The image is loaded
 * with Glide either from the path of the Uri given to the first constructor or from the string
 * given to the second. The unused source stays null, and onCreate takes the Uri branch whenever
 * the Uri is non-null. Download asks for write-storage permission through Dexter, then hands the
 * stored file name to CommonService.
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

import com.app.wrench.smartprojectBeta2.interfaces.SnagVieImageListener;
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

public class SnagViewImageDialog extends Dialog implements  View.OnClickListener{
    ImageView img_view;
    /**
     * Both are set only by the string constructor; the Uri constructor leaves them null.
     */
    String base64,fileName;
    Button close_btn,download_btn;
    CommonService commonService;
    /**
     * Caller tag, compared case-insensitively in onCreate; it must be non-null there.
     */
    String from;
    Uri uri;
    /**
     * The download path casts this to Activity, so download needs an Activity context.
     */
    Context context;
    SnagVieImageListener snagVieImageListener;

    public void setSnagVieImageListener(SnagVieImageListener snagVieImageListener)
    {
        this.snagVieImageListener=snagVieImageListener;
    }

    public SnagViewImageDialog(Context context, Uri uri, String from) {
        super(context);
        this.uri=uri;
        this.from=from;
        this.context=context;

    }

    /**
     * The string is handed unchanged to Glide's load, and fileName is what the download step uses.
     */
    public SnagViewImageDialog(Context context, String base64,String from,String fileName) {
        super(context);
        this.base64=base64;
        this.from=from;
        this.context=context;
        this.fileName=fileName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.snag_view_image_dialog);
        img_view=findViewById(R.id.img_view);
        close_btn=findViewById(R.id.close_btn);
        download_btn=findViewById(R.id.download_btn);
        close_btn.setOnClickListener(this);
        download_btn.setOnClickListener(this);
        commonService=new CommonService();

        // Download is made visible here for this caller tag alone; other callers keep the layout's
        // visibility.
        if(from.equalsIgnoreCase("EditSnagFragment1"))
        {
            download_btn.setVisibility(View.VISIBLE);
        }
        // Glide.get returns the app-wide Glide instance, so this memory setting outlives the
        // dialog.
        Glide.get(getContext()).setMemoryCategory(MemoryCategory.HIGH);
        try {

                // The Uri branch loads uri.getPath(), a plain path string, with full disk caching
                // and a cross-fade.
                if (uri != null) {
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                    requestOptions = requestOptions.priority(Priority.HIGH);
                    requestOptions = requestOptions.fitCenter();

                    Glide.with(getContext())
                            .setDefaultRequestOptions(requestOptions)
                            .load(uri.getPath())
                            .transition(DrawableTransitionOptions.withCrossFade())

                            .into(img_view);
                } else {
                    // The string branch sets no disk cache strategy, leaving Glide's default, and
                    // shows a loading placeholder until the image arrives.
                    RequestOptions requestOptions = new RequestOptions();

                    requestOptions = requestOptions.priority(Priority.HIGH);
                    requestOptions = requestOptions.fitCenter();

                    requestOptions = requestOptions
                            .placeholder(R.drawable.ic_image_loading);

                    Glide.with(getContext())
                            .setDefaultRequestOptions(requestOptions)
                            .load(base64)
                            .into(img_view);
                }

        } catch (Exception e) {
            // Only exceptions thrown while the request is set up land here; Glide reports load
            // failures asynchronously, and the dialog then stays with an empty image view.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_btn:
                dismiss();
                break;
            case  R.id.download_btn:
                final Activity activity = (Activity) context;
                // onSameThread makes Dexter deliver the callbacks on the calling thread.
                Dexter.withActivity(activity)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                commonService.allDownloadDocumentDownloadDocument(fileName, context);

                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // check for permanent denial of permission
                                if (response.isPermanentlyDenied()) {
                                    // An ordinary denial does nothing, and a permanent one opens
                                    // the settings prompt.
                                    commonService.showSettingsDialog(activity);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Continues the request without a custom rationale, so the system
                                // prompt appears at once.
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
                // Runs right after check() starts, without waiting for the permission result; the
                // callbacks still use the context and activity captured earlier.
                dismiss();
                break;
        }
    }
}
