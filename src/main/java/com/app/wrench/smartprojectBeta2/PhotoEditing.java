/*
 * Lets the user mark up one photo and then hands the saved result to the screen that asked for it.
 * onCreate loads the image at the path from the launching intent as the background of a drawing
 * view. Toolbar items switch between drawing, text stickers, undo and square cropping, and one
 * color slider serves both brush and text. The save button may first look up the device location
 * through a permission check, a settings check and a location listener; the listener's first fix
 * is written to shared preferences before moveToOther runs. moveToOther snapshots the view to a
 * JPEG, then, keyed on the Type_Of_Attachment extra, either starts the next activity with the file
 * path or posts a sticky EventBus event and finishes.
 */
package com.app.wrench.smartprojectBeta2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.wrench.smartprojectBeta2.event.ImageDataCamera;
import com.app.wrench.smartprojectBeta2.event.ImageDataCamera2;
import com.app.wrench.smartprojectBeta2.font.Font;
import com.app.wrench.smartprojectBeta2.interfaces.KeyboardHeightObserver;
import com.app.wrench.smartprojectBeta2.layer.TextLayer;
import com.app.wrench.smartprojectBeta2.utils.FontProvider;
import com.app.wrench.smartprojectBeta2.views.ColorSeekBar;
import com.app.wrench.smartprojectBeta2.views.CustomEditText;
import com.app.wrench.smartprojectBeta2.views.CustomView;
import com.app.wrench.smartprojectBeta2.views.MotionEntity;
import com.app.wrench.smartprojectBeta2.views.TextEntity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives keyboard heights from KeyboardHeightProvider while resumed, live sticker text through
 * textChanged, and connectivity changes through the listener slot of MyApplication, which onResume
 * points at this instance.
 */
public class PhotoEditing extends AppCompatActivity implements KeyboardHeightObserver, TextEditorDialogFragment.OnTextLayerCallback, ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Filesystem path of the image to edit, from the image_url extra. When image_from is
     * non-empty, the last path segment of this value also names the saved copy.
     */
    String image_url;
    Toolbar toolbar;
    CustomView customView;
    MenuItem photoDeleteItem;
    /**
     * 0 when no title is being typed, 1 while a new title is typed, 2 while an existing sticker is
     * re-edited. Back uses 2 to put the removed sticker back on the canvas.
     */
    int titleViewCounter = 0;
    /**
     * From the SmartCameraTurnedOn extra, default "false". Only a case-insensitive "True" lets the
     * save button start a location lookup.
     */
    String cameraTurnedOn;
    RelativeLayout photoedit_relative;
    /**
     * 1 while the title field is open, so slider moves recolor only the title text. At 0 they also
     * set the brush color of customView.
     */
    int titleStatus = 0;
    CustomEditText txt_photo_title;
    CommonService commonService;
    FloatingActionButton fab_photo_editing;
    /**
     * Last keyboard height reported by onKeyboardHeightChanged, 0 until the first report. It lifts
     * the title field and the color slider above the keyboard.
     */
    int new_height;
    TransparentProgressDialog pd;
    ConnectivityReceiver connectivityReceiver;
    ColorSeekBar colorSeekBar;
    /**
     * Last color picked on the slider. createTextLayer gives each new sticker this color.
     */
    int colorValue;
    FontProvider fontProvider;
    private ViewGroup relativeView;
    private float initialY;

    String Type_Of_Attachment;
    /**
     * From the image_from extra, default empty. Empty gives the saved file a random name and makes
     * Back return to SmartCameraPage.
     */
    String from;
    /**
     * Request code for the location settings dialog. onActivityResult matches it to carry on with
     * the location flow.
     */
    private int REQUEST_CHECK_SETTINGS = 200;
    GoogleApiClient googleApiClient;
    double currentLatitude;
    double currentLongitude;
    double altitude;
    /**
     * Geocoded first address line. It stays empty until a fix resolves one, and
     * onNetworkConnectionChanged acts only while it is still empty.
     */
    String address = "";
    private LocationManager locationMangaer = null;
    private LocationListener locationListener = null;
    /**
     * Name of the shared preferences file. It holds the navigation context that moveToOther reads
     * and the location values that MyLocationListener writes.
     */
    public static final String mypreference = "mypref";
    SharedPreferences.Editor editor;
    SharedPreferences sharedpreferences;
    private KeyboardHeightProvider keyboardHeightProvider;
    /**
     * Double tapping a selected text entity opens it for editing. Plain selection needs no action
     * here.
     */
    private final CustomView.CustomViewCallback customViewCallback = new CustomView.CustomViewCallback() {

        @Override
        public void onEntitySelected(MotionEntity entity) {

        }

        @Override
        public void onEntityDoubleTap(MotionEntity entity) {
            startTextEntityEditing();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_editing);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toolbar = findViewById(R.id.camera_toolbar);
        toolbar.inflateMenu(R.menu.camera_action_bar_menu);
        toolbar.setNavigationIcon(R.drawable.action_bar_back);

        commonService = new CommonService();
        connectivityReceiver = new ConnectivityReceiver();
        pd = new TransparentProgressDialog(this);
        // Extras carry the image path, where the image came from, the attachment type that drives
        // all routing, and the smart camera flag. Later steps read these fields without checking
        // them again.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            image_url = extras.getString("image_url", null);
            from = extras.getString("image_from", "");
            Type_Of_Attachment = extras.getString("Type_Of_Attachment", null);
            cameraTurnedOn = extras.getString("SmartCameraTurnedOn", "false");
        } else {
            Log.d("Error", "Parameters not passed");
        }

        File imgFile = new File(image_url);


        customView = findViewById(R.id.customView);

        customView.setMotionViewCallback(customViewCallback);
        fontProvider = new FontProvider(getResources());
        colorSeekBar = (ColorSeekBar) findViewById(R.id.colorSlider);

        fab_photo_editing = findViewById(R.id.fab_photo_editing);
        photoedit_relative = findViewById(R.id.photoedit_relative);
        txt_photo_title = findViewById(R.id.txt_photo_title);
        keyboardHeightProvider = new KeyboardHeightProvider(this);

// start the keyboard height listener
        findViewById(R.id.photoedit_relative).post(new Runnable() {
            @Override
            public void run() {
                // Posting defers start until the layout view has been attached and laid out on the
                // UI thread.
                keyboardHeightProvider.start();
            }
        });

        txt_photo_title.setBackgroundColor(Color.parseColor("#55000000"));
        if (imgFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            Resources res = getResources();
            // Scaled to 2048 by 2048 whatever its own width and height. As a background drawable
            // it is then stretched again to fill customView, so the saved snapshot has the view's
            // size, not the file's.
            bitmap = Bitmap.createScaledBitmap(bitmap, 2048, 2048, true);
            BitmapDrawable bd = new BitmapDrawable(res, bitmap);
            customView.setBackgroundDrawable(bd);
        }

        // Slider positions run from 0 to 100 across the colors of the material_colors array,
        // starting at position 10.
        colorSeekBar.setBarHeight(10);
        colorSeekBar.setMaxPosition(100);
        colorSeekBar.setColorSeeds(R.array.material_colors);
        colorSeekBar.setColorBarPosition(10);

        txt_photo_title.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Done commits the title. The field is hidden, the save button returns, and the
                // typed text becomes a sticker in the current slider color.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        txt_photo_title.setVisibility(View.GONE);
                        fab_photo_editing.setVisibility(View.VISIBLE);
                        colorSeekBar.setVisibility(View.GONE);

                        addTextSticker(txt_photo_title.getText().toString());
                        txt_photo_title.setText("");
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips the keyboard state, so a keyboard that is showing
                        // after typing gets closed.
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    } catch (Exception ex) {

                    }

                    // Both mode fields are cleared even if adding the sticker threw, so the slider
                    // goes back to driving the brush color.
                    titleStatus = 0;
                    titleViewCounter = 0;
                }
                // Returning false lets the default editor-action handling run as well.
                return false;
            }
        });


        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {

            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                // Title text always follows the slider. The brush color follows it only while no
                // title is being edited.
                colorValue = color;
                txt_photo_title.setTextColor(colorValue);
                if (titleStatus == 0)
                    customView.setColorValue(colorValue);
            }
        });

        // The back arrow uses the same exit routing as the Back key when no title is open, so
        // nothing is saved.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backControlFromNonCamera();
            }
        });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // Undo asks the view to step back and hides the slider.
                    case R.id.actionbar_undo:
                        customView.backAction();
                        colorSeekBar.setVisibility(View.GONE);
                        customView.status = 0;
                        break;
                    // The title item opens the text field over the photo with the keyboard, and
                    // shows the slider above them in title mode.
                    case R.id.actionbar_title:
                        fab_photo_editing.setVisibility(View.GONE);
                        txt_photo_title.setVisibility(View.VISIBLE);
                        txt_photo_title.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInput(txt_photo_title, InputMethodManager.SHOW_IMPLICIT);
                        titleViewCounter = 1;

                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) colorSeekBar.getLayoutParams();

                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            // The slider's bottom margin is the last keyboard height plus the
                            // title field height, for example 800 + 120 = 920 px, so the slider
                            // sits just above the field. Both orientations use the same sum, and
                            // new_height is still 0 if the keyboard has not reported yet.
                            params.setMargins(0, toolbar.getHeight(), 0, new_height + txt_photo_title.getHeight());
                        } else {
                            params.setMargins(0, toolbar.getHeight(), 0, new_height + txt_photo_title.getHeight());
                        }
                        colorSeekBar.setLayoutParams(params);
                        colorSeekBar.setVisibility(View.VISIBLE);

                        titleStatus = 1;
                        customView.status = 0;
                        break;
                    case R.id.actionbar_draw:
                        // Drawing shows the slider so the brush color can be picked while
                        // titleStatus is 0.
                        colorSeekBar.setVisibility(View.VISIBLE);
                        customView.drawInCanvas();
                        break;
                    case R.id.actionbar_crop:
                        // The cropper needs a content Uri, so a snapshot of the view, with its
                        // strokes and stickers, is inserted into MediaStore. That Uri is passed on
                        // with guidelines and a fixed 1:1 aspect ratio, and the result comes back
                        // in onActivityResult.
                        Bitmap b = loadBitmapFromView(customView);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        Uri bitmap_uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), b, "Title", null));
                        CropImage.activity(bitmap_uri).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(1, 1).start(PhotoEditing.this);

                        break;

                }
                // Returning true marks every menu click as handled, including ids with no case.
                return true;
            }
        });

        fab_photo_editing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection the tap does nothing.
                if (commonService.checkConnection()) {
                    // The button stays disabled while the location is resolved, so repeat taps
                    // cannot start a second lookup. It is enabled again by a settings status other
                    // than success or resolution, by a permission error, or by regained
                    // connectivity.
                    fab_photo_editing.setEnabled(false);
                    sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
                    // A location lookup happens only when the smart camera flag is "True" and the
                    // attachment type is one of these seven. Because equalsIgnoreCase is used,
                    // "bulkUpdateQuantity" also matches the "BulkUpdateQuantity" block in
                    // moveToOther.
                    if (cameraTurnedOn.equalsIgnoreCase("True") && (Type_Of_Attachment.equalsIgnoreCase("Document Add") ||
                            Type_Of_Attachment.equalsIgnoreCase("Related Item Task List") ||
                            Type_Of_Attachment.equalsIgnoreCase("Related Item") ||
                            Type_Of_Attachment.equalsIgnoreCase("Related Item Task List Search") ||
                            Type_Of_Attachment.equalsIgnoreCase("Related Item File") ||
                            Type_Of_Attachment.equalsIgnoreCase("Related Item File Replace") ||
                            Type_Of_Attachment.equalsIgnoreCase("bulkUpdateQuantity")
                    )) {
                        // Dexter checks both location permissions and asks for any that are
                        // missing. onSameThread delivers the listener calls on the thread that
                        // called check.
                        Dexter.withActivity(PhotoEditing.this)
                                .withPermissions(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION

                                ).withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {


                                // With both permissions granted, a Play services client checks
                                // whether the device settings satisfy a high-accuracy request
                                // before any updates are requested.
                                if (report.areAllPermissionsGranted()) {
                                    googleApiClient = new GoogleApiClient.Builder(PhotoEditing.this)
                                            .addApi(LocationServices.API).build();
                                    googleApiClient.connect();

                                    LocationRequest locationRequest = LocationRequest.create();
                                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                                    // A 10000 ms interval with 5000 ms as the fastest. This
                                    // request only feeds the settings check; the updates below
                                    // come from LocationManager.
                                    locationRequest.setInterval(10000);
                                    locationRequest.setFastestInterval(5000);
                                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

                                    builder.setAlwaysShow(true);

                                    PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                                    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                                        @Override
                                        public void onResult(LocationSettingsResult result) {
                                            final Status status = result.getStatus();

                                            switch (status.getStatusCode()) {
                                                case LocationSettingsStatusCodes.SUCCESS:
                                                    getProviderName();
                                                    locationMangaer = (LocationManager) getSystemService(LOCATION_SERVICE);
                                                    locationListener = new PhotoEditing.MyLocationListener();
                                                    // The network provider reports at most every 5000 ms
                                                    // or every 5 metres of movement. MyLocationListener
                                                    // stops the updates after its first geocoded fix and
                                                    // saves the photo.
                                                    locationMangaer.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 5, locationListener);
                                                    break;

                                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                                    // Location settings are not satisfied. But could be fixed by showing the user
                                                    // a dialog.
                                                    try {
                                                        // Show the dialog by calling startResolutionForResult(),
                                                        // and check the result in onActivityResult().
                                                        status.startResolutionForResult(PhotoEditing.this, REQUEST_CHECK_SETTINGS);
                                                    } catch (Exception e) {
                                                        Log.d("e", e.getMessage());
                                                    }
                                                    break;

                                                default:
                                                    // Any other status leaves the photo unsaved and only
                                                    // enables the button again.
                                                    fab_photo_editing.setEnabled(true);
                                                    break;

                                            }
                                        }
                                    });
                                } else if (report.getDeniedPermissionResponses().size() > 0) {
                                    // With a permission denied, the photo is saved without a
                                    // location. The LocationGranted flag is still written after
                                    // moveToOther returns, because finish only schedules closing.
                                    moveToOther();
                                    editor = sharedpreferences.edit();
                                    editor.putString("LocationGranted", "false");
                                    editor.apply();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // Continues the permission request without showing a rationale
                                // first.
                                token.continuePermissionRequest();
                            }
                        }).withErrorListener(new PermissionRequestErrorListener() {
                            @Override
                            public void onError(DexterError error) {
                                Log.d("Error", "Error occurred!");
                                fab_photo_editing.setEnabled(true);
                            }
                        }).onSameThread().check();
                    } else {
                        // All other cases save at once, with LocationGranted recorded as false.
                        editor = sharedpreferences.edit();
                        editor.putString("LocationGranted", "false");
                        editor.apply();
                        moveToOther();
                    }
                }
            }
        });

    }

    /**
     * Snapshots customView, writes it as a full-quality JPEG in the SmartProject/upload/Image
     * folder under the app's external files directory, then routes by Type_Of_Attachment. Each
     * type string matches at most one block, since the comparisons are whole-string and the values
     * differ. A type that matches none, or Document Add or Document Attach with folder preferences
     * missing, leaves the file saved but the activity open.
     */
    public void moveToOther() {
        Bitmap b = loadBitmapFromView(customView);

        customView.status = 0;
        colorSeekBar.setVisibility(View.GONE);

        File imagesFolder;
        if (Environment.getExternalStorageState().contains(Environment.MEDIA_MOUNTED))
            imagesFolder = new File(this.getExternalFilesDir("SmartProject") + File.separator + "upload" + File.separator + "Image");
        else
            imagesFolder = new File(this.getExternalFilesDir("SmartProject") + File.separator + "upload" + File.separator + "Image");
        boolean folderReady = true;
        // If mkdirs returns false the folder could not be made, and a toast is shown instead of
        // saving.
        if (!imagesFolder.exists()) {
            folderReady = imagesFolder.mkdirs();
        }

        if (folderReady) {
            // A random UUID with its hyphens removed gives a 32-character hex name for new
            // captures.
            String uniqueStamp = UUID.randomUUID().toString().replace("-", "");
            String uri;
            try {
                if (from.equalsIgnoreCase("")) {
                    uri = imagesFolder.getAbsolutePath() + File.separator + uniqueStamp + ".jpg";
                } else {
                    // Keeps the source file's own name. For "/a/b/IMG_1.jpg", lastIndexOf finds
                    // the last slash and the substring is "IMG_1.jpg". With no slash the index is
                    // -1, +1 gives 0, and the whole string is kept. A file of the same name
                    // already in the folder is replaced.
                    String fileName = image_url.substring(image_url.lastIndexOf("/") + 1, image_url.length());
                    uri = imagesFolder.getAbsolutePath() + File.separator + fileName;
                }
            } catch (Exception e) {
                // Any exception while building the name falls back to the random name.
                uri = imagesFolder.getAbsolutePath() + File.separator + uniqueStamp + ".jpg";
            }

            FileOutputStream out = null;

            try {
                // The stream is closed before routing, so the file is complete when the next
                // screen reads Image_Url. An IOException from opening or closing the file skips
                // all routing and only prints the stack trace.
                out = new FileOutputStream(uri);
                b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
                sharedpreferences.getInt("doc_id", -1);
                sharedpreferences.getInt("doc_rev_no", -1);
                sharedpreferences.getString("doc_no", null);

                // Document list screens need the folder name, number and criteria id from
                // preferences. A -1 or null default means that context is missing, and no screen
                // is started.
                if (Type_Of_Attachment.equalsIgnoreCase("Document Add")) {
                    int folderNumber = sharedpreferences.getInt("Folder_Number", -1);
                    int folderID = sharedpreferences.getInt("Folder_Criteria_id", -1);
                    String folder_name = sharedpreferences.getString("Folder_Name", null);
                    if (folder_name != null && folderNumber != -1 && folderID != -1) {
                        Intent intent = new Intent(PhotoEditing.this, DocumentList.class);
                        intent.putExtra("Folder_Name", folder_name);
                        intent.putExtra("Folder_Number", folderNumber);
                        intent.putExtra("Folder_Criteria_id", folderID);
                        intent.putExtra("Image_Url", uri);
                        intent.putExtra("Type_Of_Attachment", Type_Of_Attachment);
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        finish();
                    }
                }
                // Task detail routing rebuilds the task context (folder, task id, name and routing
                // ids) from preferences stored earlier, using -1 or empty values when a key is
                // absent.
                if (Type_Of_Attachment.equalsIgnoreCase("Related Item") || Type_Of_Attachment.equalsIgnoreCase("Task Attach")) {
                    int TaskSmartFolderID = sharedpreferences.getInt("TaskSmartFolderID", -1);
                    String TaskSmartFolderName = sharedpreferences.getString("TaskSmartFolderName", "");
                    int TaskId = sharedpreferences.getInt("NewTaskID", -1);

                    Intent intent = new Intent(PhotoEditing.this, TaskDetailActivity.class);
                    intent.putExtra("Folder_Number", TaskSmartFolderID);
                    intent.putExtra("Task_Id", TaskId);
                    intent.putExtra("Folder_Name", TaskSmartFolderName);
                    // From is fixed to "Document Add" for both of these types.
                    intent.putExtra("From", "Document Add");
                    intent.putExtra("Image_Url", uri);
                    intent.putExtra("Type_Of_Attachment", Type_Of_Attachment);
                    intent.putExtra("Task_Name", sharedpreferences.getString("NewTaskName_Task_Detail", ""));
                    intent.putExtra("Task_Routing_Id", sharedpreferences.getInt("NewTask_Routing_Id", -1));
                    intent.putExtra("Task_Routing_SubId", sharedpreferences.getInt("NewTask_Routing_Sub_Id", -1));
                    intent.putExtra("Task_Rund_Id", sharedpreferences.getInt("NewTask_Run_Id", -1));
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                    finish();
                }

                if (Type_Of_Attachment.equalsIgnoreCase("Related Item File") || Type_Of_Attachment.equalsIgnoreCase("Related Item File Replace")) {
                    int TaskSmartFolderID = sharedpreferences.getInt("TaskSmartFolderID", -1);
                    String TaskSmartFolderName = sharedpreferences.getString("TaskSmartFolderName", "");
                    int TaskId = sharedpreferences.getInt("NewTaskID", -1);

                    Intent intent = new Intent(PhotoEditing.this, TaskDetailActivity.class);
                    intent.putExtra("Folder_Number", TaskSmartFolderID);
                    intent.putExtra("Task_Id", TaskId);
                    intent.putExtra("Folder_Name", TaskSmartFolderName);
                    intent.putExtra("Task_Name", sharedpreferences.getString("NewTaskName_Task_Detail", ""));
                    intent.putExtra("Task_Routing_Id", sharedpreferences.getInt("NewTask_Routing_Id", -1));
                    intent.putExtra("Task_Routing_SubId", sharedpreferences.getInt("NewTask_Routing_Sub_Id", -1));
                    intent.putExtra("Task_Rund_Id", sharedpreferences.getInt("NewTask_Run_Id", -1));
                    // For these two types From carries the attachment type itself.
                    if (Type_Of_Attachment.equalsIgnoreCase("Related Item File Replace")) {
                        intent.putExtra("From", "Related Item File Replace");
                    }
                    if (Type_Of_Attachment.equalsIgnoreCase("Related Item File")) {
                        intent.putExtra("From", "Related Item File");
                    }
                    intent.putExtra("Image_Url", uri);
                    intent.putExtra("Type_Of_Attachment", Type_Of_Attachment);
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                    finish();
                }
                if (Type_Of_Attachment.equalsIgnoreCase("Document Attach")) {
                    int folderNumber = sharedpreferences.getInt("Folder_Number", -1);
                    int folderID = sharedpreferences.getInt("Folder_Criteria_id", -1);
                    String folder_name = sharedpreferences.getString("Folder_Name", null);
                    if (folder_name != null && folderNumber != -1 && folderID != -1) {
                        Intent intent = new Intent(PhotoEditing.this, DocumentList.class);
                        intent.putExtra("Folder_Name", folder_name);
                        intent.putExtra("Folder_Number", folderNumber);
                        intent.putExtra("Folder_Criteria_id", folderID);
                        intent.putExtra("Image_Url", uri);
                        intent.putExtra("Type_Of_Attachment", Type_Of_Attachment);
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        finish();
                    }
                }
                // Search screens are reopened with isOpen set to 1, and From set to "Document" or
                // "Task".
                if (Type_Of_Attachment.equalsIgnoreCase("Document Attach Search")) {
                    Intent intent = new Intent(PhotoEditing.this, Search.class);
                    intent.putExtra("isOpen", 1);
                    intent.putExtra("Image_Url", uri);
                    intent.putExtra("Type_Of_Attachment", Type_Of_Attachment);
                    intent.putExtra("From", "Document");
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                    finish();
                }

                // Document details need the document id, internal revision, version and number.
                // GenoKey is taken from Folder_Number.
                if (Type_Of_Attachment.equalsIgnoreCase("Document Details Attach")) {
                    int DocID = sharedpreferences.getInt("Document_Details_Doc_ID", -1);
                    int IntRevisionNumber = sharedpreferences.getInt("Document_Details_Internal_Revision_Number", -1);
                    int VersionNO = sharedpreferences.getInt("Document_Details_VersionNo", -1);
                    int GenoKey = sharedpreferences.getInt("Folder_Number", -1);
                    String DocNo = sharedpreferences.getString("Document_Details_Document_NO", "");

                    Intent intent = new Intent(PhotoEditing.this, DocumentDetails.class);
                    intent.putExtra("DocumentID", DocID);
                    intent.putExtra("RevisionNo", IntRevisionNumber);
                    intent.putExtra("GenoKey", GenoKey);
                    intent.putExtra("VersionNo", VersionNO);
                    intent.putExtra("DocumentNo", DocNo);
                    intent.putExtra("From", "Attach");
                    intent.putExtra("Image_Url", uri);
                    intent.putExtra("Type_Of_Attachment", Type_Of_Attachment);
                    intent.putExtra("DocumentDescription", sharedpreferences.getString("Document_Details_Document_Description", ""));
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    finish();
                }

                // Task list routing passes the task smart folder's name, id and criteria id from
                // preferences together with the image path.
                if (Type_Of_Attachment.equalsIgnoreCase("Related Item Task List") || Type_Of_Attachment.equalsIgnoreCase("Task List Comment Attach")) {
                    Intent intent = new Intent(PhotoEditing.this, TaskList.class);
                    intent.putExtra("Folder_Name", sharedpreferences.getString("TaskSmartFolderName", ""));
                    intent.putExtra("Folder_Number", sharedpreferences.getInt("TaskSmartFolderID", -1));
                    intent.putExtra("Folder_Criteria_id", sharedpreferences.getInt("TaskSmartFolderCriteriaId", -1));
                    intent.putExtra("Type_Of_Attachment", Type_Of_Attachment);
                    intent.putExtra("Image_Url", uri);
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                    finish();
                }

                if (Type_Of_Attachment.equalsIgnoreCase("Related Item Task List Search") || Type_Of_Attachment.equalsIgnoreCase("Related Item Search List Attach")) {
                    Intent intent = new Intent(PhotoEditing.this, Search.class);
                    intent.putExtra("isOpen", 1);
                    intent.putExtra("From", "Task");
                    intent.putExtra("Type_Of_Attachment", Type_Of_Attachment);
                    intent.putExtra("Image_Url", uri);
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                    finish();
                }

                // Snag, issue and NCR status types post ImageDataCamera2; the create, edit,
                // bulk-quantity and correspondence types post ImageDataCamera. postSticky keeps
                // the last event of each class, so a subscriber that registers after this activity
                // finishes still gets the path.
                if (Type_Of_Attachment.equalsIgnoreCase("SnagStatus")) {
                    EventBus.getDefault().postSticky(new ImageDataCamera2(uri));
                    finish();
                }

                if (Type_Of_Attachment.equalsIgnoreCase("createSnag")) {
                    EventBus.getDefault().postSticky(new ImageDataCamera(uri));
                    finish();
                }

                if (Type_Of_Attachment.equalsIgnoreCase("EditSnagImageAttach")) {
                    EventBus.getDefault().postSticky(new ImageDataCamera(uri));
                    finish();
                }

                if (Type_Of_Attachment.equalsIgnoreCase("EditIssueImageAttach")) {
                    EventBus.getDefault().postSticky(new ImageDataCamera(uri));
                    finish();
                }
                if (Type_Of_Attachment.equalsIgnoreCase("IssueStatus")) {
                    EventBus.getDefault().postSticky(new ImageDataCamera2(uri));
                    finish();
                }
                if (Type_Of_Attachment.equalsIgnoreCase("EditNcrImageAttach")) {
                    EventBus.getDefault().postSticky(new ImageDataCamera(uri));
                    finish();
                }
                if (Type_Of_Attachment.equalsIgnoreCase("NcrStatus")) {
                    EventBus.getDefault().postSticky(new ImageDataCamera2(uri));
                    finish();
                }
                // Matches the bulkUpdateQuantity type admitted to the location step, as
                // equalsIgnoreCase ignores the capital B.
                if (Type_Of_Attachment.equalsIgnoreCase("BulkUpdateQuantity")) {
                    EventBus.getDefault().postSticky(new ImageDataCamera(uri));
                    finish();
                }
                if (Type_Of_Attachment.equalsIgnoreCase("CorrespondencePage")) {
                    EventBus.getDefault().postSticky(new ImageDataCamera(uri));
                    finish();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else commonService.showToast(getString(R.string.Str_Image_Not_Saved), PhotoEditing.this);

    }

    /**
     * Redraws the view into a new ARGB_8888 bitmap of its current size, so the background, strokes
     * and stickers end up in one image. Measuring with AT_MOST at the current measured size and
     * laying out at the current position keeps the size unchanged. At 4 bytes per pixel, a 1080 by
     * 1920 view needs about 8.3 MB, and a view with width 0 makes createBitmap throw.
     */
    public static Bitmap loadBitmapFromView(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getMeasuredWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(v.getMeasuredHeight(), View.MeasureSpec.AT_MOST));
        v.layout(v.getLeft(), v.getTop(), v.getMeasuredWidth() + v.getLeft(), v.getMeasuredHeight() + v.getTop());
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    /**
     * Leaves without saving. LocationGranted is removed, so a later read finds no flag. A new
     * capture returns to SmartCameraPage with its attachment type, and an existing image returns
     * to the screen its type names, without Image_Url. Types with no block here, such as the
     * EventBus ones, leave the activity open.
     */
    private void backControlFromNonCamera(){
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        editor.remove("LocationGranted");
        editor.apply();
        if(from.equalsIgnoreCase("")){
            Intent intent = new Intent(PhotoEditing.this, SmartCameraPage.class);
            intent.putExtra("Type_Of_Attachment", Type_Of_Attachment);
            startActivity(intent);
            finish();
        }else{
            // Same folder preconditions as in moveToOther. Every return here uses the exit2/enter2
            // animation pair.
            if (Type_Of_Attachment.equalsIgnoreCase("Document Add")) {
                int folderNumber = sharedpreferences.getInt("Folder_Number", -1);
                int folderID = sharedpreferences.getInt("Folder_Criteria_id", -1);
                String folder_name = sharedpreferences.getString("Folder_Name", null);
                if (folder_name != null && folderNumber != -1 && folderID != -1) {
                    Intent intent = new Intent(PhotoEditing.this, DocumentList.class);
                    intent.putExtra("Folder_Name", folder_name);
                    intent.putExtra("Folder_Number", folderNumber);
                    intent.putExtra("Folder_Criteria_id", folderID);
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                    finish();
                }
            }
            if (Type_Of_Attachment.equalsIgnoreCase("Related Item") || Type_Of_Attachment.equalsIgnoreCase("Task Attach")) {
                int TaskSmartFolderID = sharedpreferences.getInt("TaskSmartFolderID", -1);
                String TaskSmartFolderName = sharedpreferences.getString("TaskSmartFolderName", "");
                int TaskId = sharedpreferences.getInt("NewTaskID", -1);

                Intent intent = new Intent(PhotoEditing.this, TaskDetailActivity.class);
                intent.putExtra("Folder_Number", TaskSmartFolderID);
                intent.putExtra("Task_Id", TaskId);
                intent.putExtra("Folder_Name", TaskSmartFolderName);
                intent.putExtra("From", "Document Add");
                intent.putExtra("Task_Name", sharedpreferences.getString("NewTaskName_Task_Detail", ""));
                intent.putExtra("Task_Routing_Id", sharedpreferences.getInt("NewTask_Routing_Id", -1));
                intent.putExtra("Task_Routing_SubId", sharedpreferences.getInt("NewTask_Routing_Sub_Id", -1));
                intent.putExtra("Task_Rund_Id", sharedpreferences.getInt("NewTask_Run_Id", -1));
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }

            if (Type_Of_Attachment.equalsIgnoreCase("Related Item File") || Type_Of_Attachment.equalsIgnoreCase("Related Item File Replace")) {
                int TaskSmartFolderID = sharedpreferences.getInt("TaskSmartFolderID", -1);
                String TaskSmartFolderName = sharedpreferences.getString("TaskSmartFolderName", "");
                int TaskId = sharedpreferences.getInt("NewTaskID", -1);

                Intent intent = new Intent(PhotoEditing.this, TaskDetailActivity.class);
                intent.putExtra("Folder_Number", TaskSmartFolderID);
                intent.putExtra("Task_Id", TaskId);
                intent.putExtra("Folder_Name", TaskSmartFolderName);
                // From is the attachment type string, so Related Item File and Related Item File
                // Replace reach the task screen apart.
                intent.putExtra("From", Type_Of_Attachment);
                intent.putExtra("Task_Name", sharedpreferences.getString("NewTaskName_Task_Detail", ""));
                intent.putExtra("Task_Routing_Id", sharedpreferences.getInt("NewTask_Routing_Id", -1));
                intent.putExtra("Task_Routing_SubId", sharedpreferences.getInt("NewTask_Routing_Sub_Id", -1));
                intent.putExtra("Task_Rund_Id", sharedpreferences.getInt("NewTask_Run_Id", -1));
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }

            if (Type_Of_Attachment.equalsIgnoreCase("Document Attach")) {
                int folderNumber = sharedpreferences.getInt("Folder_Number", -1);
                int folderID = sharedpreferences.getInt("Folder_Criteria_id", -1);
                String folder_name = sharedpreferences.getString("Folder_Name", null);
                if (folder_name != null && folderNumber != -1 && folderID != -1) {
                    Intent intent = new Intent(PhotoEditing.this, DocumentList.class);
                    intent.putExtra("Folder_Name", folder_name);
                    intent.putExtra("Folder_Number", folderNumber);
                    intent.putExtra("Folder_Criteria_id", folderID);
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                    finish();
                }
            }
            // Search returns keep isOpen 1 and the Document or Task From value, without an image.
            if (Type_Of_Attachment.equalsIgnoreCase("Document Attach Search")) {
                Intent intent = new Intent(PhotoEditing.this, Search.class);
                intent.putExtra("isOpen", 1);
                intent.putExtra("From", "Document");
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }

            if (Type_Of_Attachment.equalsIgnoreCase("Related Item Task List Search") || Type_Of_Attachment.equalsIgnoreCase("Related Item Search List Attach")) {
                Intent intent = new Intent(PhotoEditing.this, Search.class);
                intent.putExtra("isOpen", 1);
                intent.putExtra("From", "Task");
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }
            if (Type_Of_Attachment.equalsIgnoreCase("Document Details Attach")) {
                int DocID = sharedpreferences.getInt("Document_Details_Doc_ID", -1);
                int IntRevisionNumber = sharedpreferences.getInt("Document_Details_Internal_Revision_Number", -1);
                int VersionNO = sharedpreferences.getInt("Document_Details_VersionNo", -1);
                int GenoKey = sharedpreferences.getInt("Folder_Number", -1);
                String DocNo = sharedpreferences.getString("Document_Details_Document_NO", "");

                Intent intent = new Intent(PhotoEditing.this, DocumentDetails.class);
                intent.putExtra("DocumentID", DocID);
                intent.putExtra("RevisionNo", IntRevisionNumber);
                intent.putExtra("GenoKey", GenoKey);
                intent.putExtra("VersionNo", VersionNO);
                intent.putExtra("DocumentNo", DocNo);
                intent.putExtra("From", "Attach");
                intent.putExtra("DocumentDescription", sharedpreferences.getString("Document_Details_Document_Description", ""));
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }

            if (Type_Of_Attachment.equalsIgnoreCase("Related Item Task List") || Type_Of_Attachment.equalsIgnoreCase("Task List Comment Attach")) {
                Intent intent = new Intent(PhotoEditing.this, TaskList.class);
                intent.putExtra("Folder_Name", sharedpreferences.getString("TaskSmartFolderName", ""));
                intent.putExtra("Folder_Number", sharedpreferences.getInt("TaskSmartFolderID", -1));
                intent.putExtra("Folder_Criteria_id", sharedpreferences.getInt("TaskSmartFolderCriteriaId", -1));
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }
        }

    }

    @Override
    public void onBackPressed() {
        Log.d("Hello", "Hi");
        // If a title is being entered, Back cancels it and restores the save button and the brush
        // color mode. A sticker that was being edited is added back with the field's text.
        // Otherwise it leaves the screen the same way as the toolbar back arrow.
        if (titleViewCounter != 0) {
            if (titleViewCounter == 2) {
                // The sticker was deleted when editing began, so it is made again from the field
                // text in the current slider color.
                addTextSticker(txt_photo_title.getText().toString());
            }
            titleViewCounter = 0;
            txt_photo_title.setText("");
            txt_photo_title.setVisibility(View.GONE);
            fab_photo_editing.setVisibility(View.VISIBLE);
            colorSeekBar.setVisibility(View.GONE);
            titleStatus = 0;

        } else {
            backControlFromNonCamera();

        }
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Stored before the checks, so the title menu item can use it even when the height is 0 or
        // the device is in landscape.
        new_height = height;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Only portrait with the keyboard open moves the views. A height of 0, or landscape,
            // keeps the last margins.
            if (height > 0) {
                RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) txt_photo_title.getLayoutParams();
                // On API 28 and later, 75 px are added. An 800 px keyboard gives a bottom margin
                // of 875 there, against 800 on older versions. The slider then goes above the
                // field at keyboard height plus field height.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    titleParams.setMargins(0, 0, 0, new_height + 75);
                } else {
                    titleParams.setMargins(0, 0, 0, new_height);
                }
                txt_photo_title.setLayoutParams(titleParams);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) colorSeekBar.getLayoutParams();
                params.setMargins(0, toolbar.getHeight(), 0, new_height + txt_photo_title.getHeight());
                colorSeekBar.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The observer is detached while paused and attached again in onResume, so heights are
        // only applied while the screen is in front.
        keyboardHeightProvider.setKeyboardHeightObserver(null);
        try {
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver);
                // Nulling the field lets onResume build and register a new receiver.
                connectivityReceiver = null;
            }
        } catch (Exception e) {
            Log.d("e", e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardHeightProvider.setKeyboardHeightObserver(this);

        try {
            // MyApplication passes connectivity callbacks to this activity. The receiver listens
            // for CONNECTIVITY_ACTION only between onResume and onPause.
            MyApplication.getInstance().setConnectivityListener(this);
            if (connectivityReceiver == null) connectivityReceiver = new ConnectivityReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, filter);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the keyboard provider, removing pending location updates and disconnecting the
        // Play services client stop their callbacks once the activity is gone.
        keyboardHeightProvider.close();
        if (locationMangaer != null) {
            locationMangaer.removeUpdates(locationListener);
            locationMangaer = null;
        }
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //Checks the orientation of the screen

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) colorSeekBar.getLayoutParams();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Rotation resets the slider to fixed bottom margins, 130 px in landscape and 225 px
            // in portrait, instead of the keyboard-based sum.
            params.setMargins(0, toolbar.getHeight(), 0, 130);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.setMargins(0, toolbar.getHeight(), 0, 225);
        }
        colorSeekBar.setLayoutParams(params);

    }

    /**
     * Builds a text entity sized to customView and lets the view place and add it. The entity is
     * then moved toward the top and the view is redrawn.
     */
    protected void addTextSticker(String text) {
        TextLayer textLayer = createTextLayer(text);
        TextEntity textEntity = new TextEntity(textLayer, customView.getWidth(), customView.getHeight(), fontProvider);
        customView.addEntityAndPosition(textEntity);

        // move text sticker up so that its not hidden under keyboard
        PointF center = textEntity.absoluteCenter();
        // Halving y moves the center half way to the top: a center at y = 1000 becomes y = 500,
        // and x is unchanged.
        center.y = center.y * 0.5F;
        textEntity.moveCenterTo(center);

        //redraw
        customView.invalidate();
    }

    /**
     * Each new sticker gets the slider's current color, the fixed 0.075 size and the provider's
     * default typeface.
     */
    private TextLayer createTextLayer(String text) {
        TextLayer textLayer = new TextLayer();
        Font font = new Font();
        font.setColor(colorValue);
        font.setSize(0.075F);
        font.setTypeface(fontProvider.getDefaultFontName());

        textLayer.setFont(font);
        textLayer.setText(text);

        return textLayer;
    }

    /**
     * Runs only for a selected TextEntity. Its text is copied into the title field and the entity
     * is removed from the view, so the field holds the only copy. Done, or Back with
     * titleViewCounter at 2, adds it back as a new sticker.
     */
    private void startTextEntityEditing() {
        TextEntity textEntity = currentTextEntity();
        if (textEntity != null) {
            fab_photo_editing.setVisibility(View.GONE);
            txt_photo_title.setVisibility(View.VISIBLE);
            txt_photo_title.requestFocus();
            txt_photo_title.setText(textEntity.getLayer().getText());
            deletTextEntity();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(txt_photo_title, InputMethodManager.SHOW_IMPLICIT);
            titleViewCounter = 2;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) colorSeekBar.getLayoutParams();

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the slider gets a fixed 130 px bottom margin. In portrait the
                // existing margins stay until the keyboard height callback sets them.
                params.setMargins(0, toolbar.getHeight(), 0, 130);

            }
            colorSeekBar.setLayoutParams(params);
            colorSeekBar.setVisibility(View.VISIBLE);
            titleStatus = 1;
        }
    }

    /**
     * Removes the selection only if it is a TextEntity, which is the entity just copied into the
     * title field.
     */
    private void deletTextEntity() {
        TextEntity textEntity = currentTextEntity();
        if (textEntity != null) {
            customView.deletedSelectedEntity(textEntity);
        }
    }

    /**
     * Returns the selection only when it is a TextEntity and null otherwise, so callers ignore
     * other entity kinds.
     */
    private TextEntity currentTextEntity() {
        if (customView != null && customView.getSelectedEntity() instanceof TextEntity) {
            return (TextEntity) customView.getSelectedEntity();
        }

        return null;
    }

    @Override
    public void textChanged(@NonNull String text) {
        // Applies live text from the editor dialog to the selected sticker. The equality check
        // skips the entity update and the redraw when nothing changed.
        TextEntity textEntity = currentTextEntity();
        if (textEntity != null) {
            TextLayer textLayer = textEntity.getLayer();
            if (!text.equals(textLayer.getText())) {
                textLayer.setText(text);
                textEntity.updateEntity();
                customView.invalidate();
            }
        }

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // While no address has been found and a pending lookup still keeps the button disabled,
        // regaining the network cancels any requested updates and lets the user tap save again.
        if (isConnected && address.equalsIgnoreCase("")) {
            if(!fab_photo_editing.isEnabled()){
                // location updates may not have been requested yet
                if (locationMangaer != null) {
                    locationMangaer.removeUpdates(locationListener);
                    locationMangaer = null;
                }
                fab_photo_editing.setEnabled(true);
            }
        }

    }

    /**
     * Handles fixes from the network provider. The first fix that geocodes without an IOException
     * stores latitude, longitude, altitude and address, stops the updates and saves the photo. An
     * IOException leaves the updates running, so a later fix can try again.
     */
    private class MyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location loc) {
            currentLatitude = loc.getLatitude();
            currentLongitude = loc.getLongitude();
            altitude = loc.getAltitude();
            Geocoder geocoder = new Geocoder(getBaseContext(), Locale.getDefault());
            try {
                // Call the synchronous getFromLocation() method by passing in the lat/long values.
                List<Address> addresses = geocoder.getFromLocation(currentLatitude, currentLongitude, 1);

                // With no result the address keeps its previous value, which is empty on the first
                // fix.
                if (addresses.size() > 0) {
                    Address address_obj = addresses.get(0);
                    address = address_obj.getAddressLine(0);
                }

                editor = sharedpreferences.edit();
                editor.putString("LocationGranted", "true");
                // Doubles are stored by string concatenation, so 12.5 becomes "12.5", and readers
                // must parse them back.
                editor.putString("Lattitude", "" + currentLatitude);
                editor.putString("Longitude", "" + currentLongitude);
                editor.putString("Altitude", "" + altitude);
                editor.putString("Address", address);
                editor.apply();
                // Updates stop before saving, so a second fix cannot run moveToOther again.
                // Nulling the manager also makes onDestroy skip the removal.
                locationMangaer.removeUpdates(locationListener);
                locationMangaer = null;
                moveToOther();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.d("val", "Disabled");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.d("val", "Enabled");

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.d("val", "StatusChanged");
        }
    }

    /**
     * Asks LocationManager for the best enabled provider with fine accuracy, low power, speed
     * reporting and no cost. getBestProvider returns null when no provider qualifies.
     */
    String getProviderName() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setSpeedRequired(true);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);

        return locationManager.getBestProvider(criteria, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A crop result replaces the whole edit. The old background, paints, paths and entities
        // are cleared, the path counter is reset, and the cropped image becomes the new
        // background.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result != null) {
                try {
                    customView.setBackgroundResource(0);
                    customView.paints.clear();
                    customView.paths.clear();
                    customView.entities.clear();
                    customView.pathcounter = 0;
                    customView.invalidate();
                    Uri resultUri = result.getUri();
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    Resources res = getResources();
                    BitmapDrawable bd = new BitmapDrawable(res, bitmap);
                    customView.setBackgroundDrawable(bd);


                } catch (Exception e) {
                    Log.d("e", e.toString());
                }
            }
        }
        // After the settings dialog, OK repeats the permission check and then requests network
        // updates, as the settings-success path does.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Dexter.withActivity(this)
                            .withPermissions(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION

                            ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {

                            // With permissions in place, updates start with the same 5000 ms and 5
                            // m limits, and the first geocoded fix saves the photo.
                            if (report.areAllPermissionsGranted()) {
                                locationMangaer = (LocationManager) getSystemService(LOCATION_SERVICE);
                                locationListener = new PhotoEditing.MyLocationListener();
                                locationMangaer.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 5, locationListener);
                            } else if (report.getDeniedPermissionResponses().size() > 0) {
                                moveToOther();
                                editor = sharedpreferences.edit();
                                editor.putString("LocationGranted", "false");
                                editor.apply();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).withErrorListener(new PermissionRequestErrorListener() {
                        @Override
                        public void onError(DexterError error) {
                            Log.d("Error", "Error occurred!");
                            fab_photo_editing.setEnabled(true);
                        }
                    }).onSameThread().check();
                    break;
                // A declined dialog still saves the photo, and LocationGranted is recorded as
                // false after moveToOther returns.
                case Activity.RESULT_CANCELED:
                    moveToOther();
                    editor = sharedpreferences.edit();
                    editor.putString("LocationGranted", "false");
                    editor.apply();
                    break;
            }
        }

    }
}
