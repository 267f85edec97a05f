/*
 * Shows an issue image in a dialog without a title bar, loaded with Glide either from a Uri or
 * from a string source, with a close button and an optional download button. The constructor used
 * decides the source: onCreate loads from uri when it is set, and otherwise passes the base64
 * string to Glide unchanged. The download button is made visible only when from equals
 * EditIssueFragment1, ignoring case. Tapping it requests storage permission through Dexter before
 * CommonService downloads the file named by filename.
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

import com.app.wrench.smartprojectBeta2.interfaces.IssueViewImageListener;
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

public class IssueViewImageDialog extends Dialog implements
        View.OnClickListener {
    ImageView img_view;
    Button close_btn, download_btn;
    Context context;
    IssueViewImageListener issueVieImageListener;
    CommonService commonService;
    String from, base64,filename;
    Uri uri;

    public void setSnagVieImageListener(IssueViewImageListener issueVieImageListener) {
        this.issueVieImageListener = issueVieImageListener;
    }

    /**
     * from must be non-null, because onCreate calls equalsIgnoreCase on it; this constructor
     * leaves base64 and filename unset.
     */
    public IssueViewImageDialog(Context context, Uri uri, String from) {
        super(context);
        this.uri = uri;
        this.from = from;
        this.context = context;

    }

    /**
     * Also records filename, the name the download button passes to CommonService.
     */
    public IssueViewImageDialog(Context context, String base64, String from,String filename) {
        super(context);
        this.base64 = base64;
        this.from = from;
        this.context = context;
        this.filename=filename;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.issue_view_image_dialog);
        img_view = findViewById(R.id.img_view);
        close_btn = findViewById(R.id.close_btn);
        download_btn = findViewById(R.id.download_btn);
        close_btn.setOnClickListener(this);
        download_btn.setOnClickListener(this);
        commonService = new CommonService();
        // The match ignores case; any other value leaves the button's visibility as the layout
        // declares it.
        if (from.equalsIgnoreCase("EditIssueFragment1")) {
            download_btn.setVisibility(View.VISIBLE);
        }
        // Glide.get returns the app-wide instance, so the HIGH memory category raises cache limits
        // for all Glide use in the process, not only for this dialog.
        Glide.get(getContext()).setMemoryCategory(MemoryCategory.HIGH);
        try {
            if (uri != null) {
                RequestOptions requestOptions = new RequestOptions();
                // The Uri branch caches both source and transformed images on disk and fades the
                // image in; only the Uri's path component is passed to load.
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                requestOptions.priority(Priority.HIGH);
                requestOptions.fitCenter();
                Glide.with(getContext()).setDefaultRequestOptions(requestOptions)
                        .load(uri.getPath())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(img_view);
            } else {
                // The string branch sets no disk-cache strategy and shows the loading placeholder
                // until the image arrives.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.priority(Priority.HIGH);
                requestOptions.fitCenter();
                requestOptions.placeholder(R.drawable.ic_image_loading);
                Glide.with(getContext()).setDefaultRequestOptions(requestOptions)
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
                // context must be an Activity for Dexter; any other Context makes this cast throw.
                final Activity activity = (Activity) context;
                Dexter.withActivity( activity)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                commonService.allDownloadDocumentDownloadDocument(filename,context);

                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // Only a permanent denial opens the settings dialog; an ordinary
                                // denial does nothing.
                                if (response.isPermanentlyDenied())
                                {
                                    commonService.showSettingsDialog(activity);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Continues straight to the system prompt without showing an
                                // explanation first.
                                token.continuePermissionRequest();
                            }
                        })
                        .withErrorListener(new PermissionRequestErrorListener() {
                            @Override
                            public void onError(DexterError error) {
                                Log.d("Error", "Error occurred!");
                            }
                        })
                        .onSameThread()
                        .check();
                // The dialog closes as soon as the request starts, without waiting for the result;
                // the callbacks hold their own references to commonService, filename and context,
                // so a granted permission still starts the download.
                dismiss();
                break;

        }
    }
}
