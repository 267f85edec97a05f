/*
 * Runs a full-screen photo capture page on the legacy android.hardware.Camera API and then hands
 * the saved photo to PhotoEditing. The surface callbacks open and release the camera:
 * surfaceCreated calls openCamera, which calls setUpCamera for orientation, focus and picture
 * size, and surfaceDestroyed calls releaseCamera. Button taps go through onClick to takeImage,
 * flipCamera or flashOnButton, and the flash mode is applied only at capture time by
 * setParameterMethod. The Type_Of_Attachment extra read in onCreate is passed to PhotoEditing
 * after a capture, and onBackPressed uses it with stored preferences to choose which screen to
 * reopen.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class SmartCameraPage extends AppCompatActivity implements SurfaceHolder.Callback, View.OnClickListener {

    /**
     * Used both as the index given to Camera.open and Camera.getCameraInfo and as the facing being
     * shown, because openCamera and flipCamera pass the CAMERA_FACING_BACK and CAMERA_FACING_FRONT
     * constants directly as ids.
     */
    private int cameraId;
    /**
     * The one open camera, or null when none is held; releaseCamera is the only place it is set
     * back to null.
     */
    private Camera camera;
    /**
     * Holds the display orientation in degrees from setUpCamera, for example 90, not a
     * Surface.ROTATION_* constant, although it first receives that constant before being
     * overwritten.
     */
    private int rotation;
    private boolean flashmode = false;
    /**
     * Flash cycle state read by setParameterMethod: 0 is off, 1 is auto and 2 is on, while -1
     * marks a device without flash, so no mode is written at capture.
     */
    int flashStatus = 0;
    private SurfaceView surfaceView;
    private Button captureImage, flipCamera, flashCameraButton;
    RelativeLayout smartCameraRelative;
    private SurfaceHolder surfaceHolder;
    ProgressBar progressBar;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    public static final String mypreference = "mypref";
    CommonService commonService;
    String Type_Of_Attachment;
    /**
     * Counts capture taps so that only the first one starts takeImage; it is never reset, since a
     * successful capture closes the page.
     */
    int cameraClickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_camera_page);
        // Closes the DocumentList screen left in the back stack; for the document types,
        // onBackPressed starts it again with its folder extras.
        if (DocumentList.getInstance() != null) {
            DocumentList.getInstance().finish();
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null when the key is absent, and onBackPressed compares it without a null
            // check, so callers are expected to always pass it.
            Type_Of_Attachment = bundle.getString("Type_Of_Attachment");
        } else {
            Log.d("Error", "Parameters not passed");
        }
        // Shared preference
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        commonService = new CommonService();
        cameraId = 0;
        flipCamera = (Button) findViewById(R.id.camera_change);
        flashCameraButton = (Button) findViewById(R.id.camera_flash);
        captureImage = (Button) findViewById(R.id.camera_pick);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        smartCameraRelative = (RelativeLayout) findViewById(R.id.smartCameraRelative);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        surfaceHolder = surfaceView.getHolder();
        // Registering here makes the camera open only once the surface exists, in surfaceCreated,
        // since setPreviewDisplay needs a live holder.
        surfaceHolder.addCallback(SmartCameraPage.this);
        flipCamera.setOnClickListener(SmartCameraPage.this);
        captureImage.setOnClickListener(SmartCameraPage.this);
        flashCameraButton.setOnClickListener(SmartCameraPage.this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The flip button is shown only when there are at least two cameras, so flipCamera is not
        // offered on a single-camera device.
        if (Camera.getNumberOfCameras() > 1) {
            flipCamera.setVisibility(View.VISIBLE);
        }
        if (!getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH)) {
            flashCameraButton.setVisibility(View.INVISIBLE);
            // Marking -1 makes setParameterMethod skip every flash branch, leaving the camera's
            // default flash mode in place.
            flashStatus = -1;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            // Tries the back camera first; a false result means the camera could not be opened or
            // its preview failed, and the user is told through a dialog.
            boolean response =
            openCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
            if(!response){
                alertCameraDialog();
            }
        } catch (Exception e) {
            // Only an exception thrown out of openCamera reaches this fallback to the front
            // camera; open failures inside openCamera are caught there and come back as false.
            openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The surface goes when the page leaves the screen; surfaceCreated opens the camera again.
        releaseCamera();
    }

    /**
     * Returns true only when the camera opened, was configured and started its preview; any
     * earlier failure leaves camera null and returns false. The id is stored before anything else,
     * so setUpCamera reads the new camera's info.
     */
    private boolean openCamera(int id) {
        boolean result = false;
        cameraId = id;
        // Releases any camera already held, such as the other facing when flipping, because a
        // second open of a camera still in use fails.
        releaseCamera();
        try{
            // Camera.open throws when the camera is busy or cannot be accessed; the exception is
            // only printed, camera stays null after the release above, and the method returns
            // false.
            camera = Camera.open(cameraId);
        } catch (Exception e){
            e.printStackTrace();
        }
        if (camera != null) {
            try {
                camera.stopPreview();
                setUpCamera(camera);
                camera.setErrorCallback(new Camera.ErrorCallback() {

                    @Override
                    public void onError(int error, Camera camera) {

                    }
                });
                // An IOException from setPreviewDisplay releases the camera again, so a failed
                // setup never leaves a half-configured camera held.
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                result = true;
            } catch (IOException e) {
                e.printStackTrace();
                releaseCamera();
            }
        }

        return result;
    }

    /**
     * Works out the display orientation from the sensor mounting angle and the screen rotation,
     * picks focus mode and picture size, and writes all of them in one setParameters call at the
     * end.
     */
    private void setUpCamera(Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = getWindowManager().getDefaultDisplay()
                .getRotation();
        int degrees = 0;
        this.rotation = rotation;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        // Front example: sensor 270 and screen 0 give (270 + 0) % 360 = 270, then (360 - 270) %
        // 360 = 90, which undoes the mirror of the front camera preview.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            this.rotation = (info.orientation + degrees) % 360;
            this.rotation = (360 - this.rotation) % 360; // compensate
            // the
            // mirror
        } else { // back-facing
            // Back example: sensor 90 and screen 90 give (90 - 90 + 360) % 360 = 0; adding 360
            // keeps the result non-negative when degrees is larger than the sensor angle.
            this.rotation = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(this.rotation);
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous picture focus is set only when the camera lists it; otherwise the camera's
        // default focus mode stays.
        if (focusModes != null
                && focusModes
                .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters
                    .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        Camera.Size result = null;
        List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
        // Keeps the widest supported size, with the first one winning ties; for example,
        // 1920x1080, 4000x3000 and 4000x2250 give 4000x3000.
        for (Camera.Size size : sizes) {
            Log.i("Error", "Available resolution: " + size.width + " "
                    + size.height);
            if (result == null) {
                result = size;
            } else {
                if (result.width < size.width) {
                    result = size;
                }
            }
        }
        if (result != null) {
            parameters.setPictureSize(result.width, result.height);
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera's JPEG rotation is the display orientation plus 180, modulo 360,
            // e.g. 90 becomes 270 and 180 becomes 0. The back camera uses the orientation unchanged.
            parameters.setRotation((this.rotation + 180) % 360);
        } else {
            parameters.setRotation(this.rotation);
        }

        camera.setParameters(parameters);
    }

    /**
     * Shows the flash button only when the device has a flash feature and the parameters report a
     * current flash mode, a list of flash modes and more than one focus mode.
     */
    private void showFlashButton(Camera.Parameters params) {
        boolean showFlash = (getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH)
                && params.getFlashMode() != null)
                && params.getSupportedFlashModes() != null
                && params.getSupportedFocusModes().size() > 1;
        flashCameraButton.setVisibility(showFlash ? View.VISIBLE
                : View.INVISIBLE);
    }

    /**
     * Safe to call with no camera open, and it is called before each open and on surface loss and
     * back. The field is nulled even when release throws, so the next open starts from a clean
     * state.
     */
    private void releaseCamera() {
        try {
            if (camera != null) {
                // Clearing the callbacks first means no preview or error callback reaches a camera
                // object that is being released.
                camera.setPreviewCallback(null);
                camera.setErrorCallback(null);
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", e.toString());
            camera = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.camera_pick:
                // Later taps still raise the count but start no second capture while the first is
                // saving and opening the editor.
                if (cameraClickCount < 1) {
                    takeImage();

                }
                cameraClickCount++;
                break;
            case R.id.camera_change:
                flipCamera();
                break;
            case R.id.camera_flash:
                flashOnButton();
                break;
        }
    }

    /**
     * Applies the flash setting and shows progress, then captures after a wait on a worker
     * thread. The callback writes the JPEG, fixes its orientation, opens PhotoEditing and closes
     * this page. An exception while applying parameters hides the progress bar again.
     */
    private void takeImage() {
        try {
            // Throws when no camera is open, because getParameters is called on a null camera; the
            // catch at the end of this method then hides the progress bar again.
            setParameterMethod();
            progressBar.setVisibility(View.VISIBLE);

            new Thread() {
                public void run() {

                    try {
                        // Waits 200 ms on the worker thread after the flash parameters are
                        // written, then moves back to the UI thread to capture.
                        sleep(200);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    // The capture starts on the UI thread, where back and flip release the camera,
                    // so it never reaches a camera released in the meantime.
                    runOnUiThread(new Runnable() {
                        public void run() {
                    if (camera == null) {
                        return;
                    }
                    // Only the JPEG callback is given, so there is no shutter or raw callback and
                    // the data handed over is the compressed image.
                    camera.takePicture(null, null, new Camera.PictureCallback() {

                        // Path of the saved photo, set inside the callback and passed to
                        // PhotoEditing as the image_url extra.
                        private File imageFile;

                        @Override
                        public void onPictureTaken(byte[] imageData, Camera cam)

                        {
                            try {
                                File fileName;
                                String state = Environment
                                        .getExternalStorageState();
                                // Both branches build the same folder path,
                                // SmartProject/temp/Image under the app's external files
                                // directory, whatever the storage state.
                                if (state
                                        .contains(Environment.MEDIA_MOUNTED)) {

                                    fileName = new File(
                                            SmartCameraPage.this.getExternalFilesDir("SmartProject")
                                                    + File.separator
                                                    + "temp"
                                                    + File.separator
                                                    + "Image");
                                } else {

                                    fileName = new File(
                                            SmartCameraPage.this.getExternalFilesDir("SmartProject")
                                                    + File.separator
                                                    + "temp"
                                                    + File.separator
                                                    + "Image");
                                }
                                String value = Build.MANUFACTURER;
                                Log.d("value", value);
                                Log.d("folder", fileName + "");
                                boolean success = true;
                                boolean isFolderCreated = true;
                                if (!fileName.exists()) {
                                    isFolderCreated = fileName.mkdirs();
                                    success = isFolderCreated;
                                }
                                // When the folder cannot be created, a toast is shown and the page
                                // stays open with the progress bar visible.
                                if (!success) {
                                    commonService
                                            .showToast(
                                                    getString(R.string.Str_Image_Not_Saved),
                                                    SmartCameraPage.this);
                                    return;
                                }
                                // Always the same file name, Image.JPEG, so each capture
                                // overwrites the previous one.
                                imageFile = new File(
                                        fileName.getAbsolutePath()
                                                + File.separator + "Image"
                                                + ".JPEG");
                                FileOutputStream fileOutputStream = new FileOutputStream(
                                        imageFile);
                                fileOutputStream.write(imageData);
                                fileOutputStream.close();
                                Log.d("param", cam.getParameters()+"");
                                // Rotate the saved image according to its EXIF orientation
                                try {
                                    ExifInterface ei = new ExifInterface(
                                            imageFile.getPath());
                                    // A missing orientation tag defaults to 1, which is normal,
                                    // leaving angle at 0; only the 90, 180 and 270 tags set a
                                    // rotation.
                                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

                                    int angle = 0;

                                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                                        angle = 90;
                                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                                        angle = 180;
                                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                                        angle = 270;
                                    }
                                    Matrix mat = new Matrix();
                                    mat.postRotate(angle);

                                    // The preview is stopped before the full-size bitmap is
                                    // decoded and turned, since the page is about to close.
                                    cam.stopPreview();
                                    cam.setPreviewDisplay(null);

                                    BitmapFactory.Options options = null;

                                    Bitmap bmp = BitmapFactory.decodeStream(
                                            new FileInputStream(imageFile), null,
                                            options);
                                    // Turns the pixels by the EXIF angle, so a 4000x3000 image
                                    // tagged 90 becomes 3000x4000, and the compress below
                                    // overwrites the file at quality 100.
                                    bmp = Bitmap.createBitmap(bmp, 0, 0,
                                            bmp.getWidth(), bmp.getHeight(), mat, true);
                                    FileOutputStream fOut = new FileOutputStream(
                                            imageFile);
                                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                    fOut.close();
                                } catch (IOException e) {
                                    Log.w("TAG", "-- Error in setting image");
                                } catch (OutOfMemoryError oom) {
                                    Log.w("TAG",
                                            "-- OOM Error in setting image");
                                }
                                String value1 = Build.MANUFACTURER;
                                progressBar.setVisibility(View.GONE);

                                // The editor gets the file path, the attachment type from onCreate
                                // and a flag telling it the photo came from this camera.
                                Intent imageIntent = new Intent(
                                        SmartCameraPage.this,
                                        PhotoEditing.class);
                                imageIntent.putExtra("image_url", ""
                                        + (imageFile));
                                imageIntent.putExtra("Type_Of_Attachment",
                                        Type_Of_Attachment);
                                imageIntent.putExtra("SmartCameraTurnedOn",
                                        "True");
                                startActivity(imageIntent);
                                // Releases the camera through the callback's handle; the camera
                                // field still refers to it until releaseCamera runs when the
                                // surface is destroyed.
                                cam.release();
                                finish();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    });
                        }
                    });

                }
            }.start();

        } catch (Exception e) {
            // Hides the progress bar again when setting the flash parameters or starting the
            // worker thread throws.
            progressBar.setVisibility(View.GONE);

        }

    }

    /**
     * Rotates about the origin with the bitmap's full width and height and filtering on, and
     * returns a new bitmap whose size fits the rotated bounds; for example, 800x600 by 90 gives
     * 600x800.
     */
    public static Bitmap rotate(Bitmap bitmap, int degree) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix mtx = new Matrix();
        mtx.setRotate(degree);

        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }


    /**
     * Picks the opposite facing from cameraId and lets openCamera release the current camera; if
     * the open fails, no camera is left running and the dialog says so.
     */
    private void flipCamera() {
        int id = (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK);
        boolean response =
        openCamera(id);
        if(!response){
            alertCameraDialog();
        }
    }

    private void alertCameraDialog() {
        // A null title would fall back to Str_Information in createAlert; here both strings are
        // always given.
        AlertDialog.Builder dialog = createAlert(SmartCameraPage.this,
                getString(R.string.Str_Camera_Info),
                getString(R.string.Str_Error_Open_Camera));
        dialog.setNegativeButton(getString(R.string.Str_OK),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // This OK button is the only way to close the dialog, because createAlert
                        // makes it non-cancelable.
                        dialog.cancel();
                    }
                });

        dialog.show();
    }
    private AlertDialog.Builder createAlert(Context context, String title,
                                            String message) {

        // The Holo light dialog theme is applied through a ContextThemeWrapper around the given
        // context.
        AlertDialog.Builder dialog = new AlertDialog.Builder(
                new ContextThemeWrapper(context,
                        android.R.style.Theme_Holo_Light_Dialog));
        dialog.setIcon(R.mipmap.ic_launcher);
        if (title != null)
            dialog.setTitle(title);
        else
            dialog.setTitle(R.string.Str_Information);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Cycles the flash icon and state off → auto → on → off, changing only the button and
     * flashStatus; the camera gets the mode at the next capture through setParameterMethod. Taps
     * do nothing while no camera is open.
     */
    private void flashOnButton() {
        if (camera != null) {
            try {
                if (flashStatus == 0) {
                    // From off to auto: the auto icon goes with state 1, which setParameterMethod
                    // maps to FLASH_MODE_AUTO.
                    flashCameraButton.setBackground(getResources().getDrawable(R.drawable.ic_camerapage_auto_flash));
                    flashStatus = 1;
                } else if (flashStatus == 1) {
                    flashCameraButton.setBackground(getResources().getDrawable(R.drawable.ic_camerapage_flash));
                    flashStatus = 2;
                } else {
                    flashCameraButton.setBackground(getResources().getDrawable(R.drawable.ic_camerapage_no_flash));
                    flashStatus = 0;
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Maps flashStatus to a flash mode before each capture: 0 is off, 1 is auto and 2 is on. A
     * device without flash (-1) keeps the camera's own mode.
     */
    public void setParameterMethod() {

        // Requires an open camera, because getParameters is called on the field without a null
        // check.
        Camera.Parameters param1 = camera.getParameters();

        if (flashStatus == 0) {
            param1.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        } else if (flashStatus == 1) {
            param1.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
        } else if (flashStatus == 2) {
            param1.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
        }
        // Writes back the whole parameter set read above, so the focus, size and rotation from
        // setUpCamera are kept along with the new flash mode.
        camera.setParameters(param1);
    }


    /**
     * Closes the page, releases the camera and, depending on Type_Of_Attachment, starts the screen
     * the user came from, rebuilding its extras from shared preferences. The checks are separate
     * ifs on distinct names, so at most one branch matches; a type matching none only closes this
     * page.
     */
    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity, and the camera is released only after
        // that call.
        super.onBackPressed();
        releaseCamera();
        // DocumentList is reopened only when the folder name, number and criteria id are all
        // stored, that is not null and not -1; otherwise back just closes the page.
        if(Type_Of_Attachment
                .equalsIgnoreCase("Document Add")){

            int Folder_Number = sharedpreferences.getInt(
                    "Folder_Number", -1);
            int Folder_Criteria_id = sharedpreferences
                    .getInt("Folder_Criteria_id", -1);
            String sFolder_Name = sharedpreferences.getString(
                    "Folder_Name", null);

            if (sFolder_Name != null && Folder_Number != -1
                    && Folder_Criteria_id != -1) {

                Intent objDocumentListActivity = new Intent(SmartCameraPage.this,
                        DocumentList.class);
                objDocumentListActivity.putExtra("Folder_Name",
                        sFolder_Name);
                objDocumentListActivity.putExtra("Folder_Number",
                        Folder_Number);
                objDocumentListActivity.putExtra("Folder_Criteria_id",
                        Folder_Criteria_id);
                startActivity(objDocumentListActivity);
                overridePendingTransition(R.anim.enter, R.anim.exit);

            }
        }
        // Both types reopen TaskDetailActivity and pass Document Add as its From value, and the
        // task fields come from the NewTask keys.
        if (Type_Of_Attachment
                .equalsIgnoreCase("Related Item") || Type_Of_Attachment
                .equalsIgnoreCase("Task Attach")) {

            int Folder_Number = sharedpreferences.getInt(
                    "TaskSmartFolderID", -1);

            String Folder_Name = sharedpreferences.getString(
                    "TaskSmartFolderName", "");
            int Task_Id_Detail_From_smartFolder = sharedpreferences
                    .getInt("NewTaskID", -1);

            Intent obj = new Intent(SmartCameraPage.this,
                    TaskDetailActivity.class);
            obj.putExtra("Folder_Number", Folder_Number);
            obj.putExtra("Task_Id", Task_Id_Detail_From_smartFolder);
            obj.putExtra("Folder_Name", Folder_Name);
            obj.putExtra("From", "Document Add");

            String Task_Name = sharedpreferences.getString(
                    "NewTaskName_Task_Detail", "");
            int Task_Routing_Id = sharedpreferences.getInt(
                    "NewTask_Routing_Id", -1);
            int Task_Routing_SubId = sharedpreferences.getInt(
                    "NewTask_Routing_Sub_Id", -1);
            int Task_Run_Id = sharedpreferences.getInt(
                    "NewTask_Run_Id", -1);

            obj.putExtra("Task_Name", Task_Name);
            obj.putExtra("Task_Routing_Id", Task_Routing_Id);
            obj.putExtra("Task_Routing_SubId", Task_Routing_SubId);
            // The key is spelled Task_Rund_Id, as it is read elsewhere, so it must not be renamed
            // on one side only.
            obj.putExtra("Task_Rund_Id", Task_Run_Id);

            startActivity(obj);
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
            finish();
        }
        // Same task screen as above, except that From carries the attachment type itself, so the
        // task screen can tell a file add from a file replace.
        if (Type_Of_Attachment
                .equalsIgnoreCase("Related Item File") || Type_Of_Attachment
                .equalsIgnoreCase("Related Item File Replace")) {

            int Folder_Number = sharedpreferences.getInt(
                    "TaskSmartFolderID", -1);

            String Folder_Name = sharedpreferences.getString(
                    "TaskSmartFolderName", "");
            int Task_Id_Detail_From_smartFolder = sharedpreferences
                    .getInt("NewTaskID", -1);

            Intent obj = new Intent(SmartCameraPage.this,
                    TaskDetailActivity.class);
            obj.putExtra("Folder_Number", Folder_Number);
            obj.putExtra("Task_Id", Task_Id_Detail_From_smartFolder);
            obj.putExtra("Folder_Name", Folder_Name);
            obj.putExtra("From", Type_Of_Attachment);

            String Task_Name = sharedpreferences.getString(
                    "NewTaskName_Task_Detail", "");
            int Task_Routing_Id = sharedpreferences.getInt(
                    "NewTask_Routing_Id", -1);
            int Task_Routing_SubId = sharedpreferences.getInt(
                    "NewTask_Routing_Sub_Id", -1);
            int Task_Run_Id = sharedpreferences.getInt(
                    "NewTask_Run_Id", -1);

            obj.putExtra("Task_Name", Task_Name);
            obj.putExtra("Task_Routing_Id", Task_Routing_Id);
            obj.putExtra("Task_Routing_SubId", Task_Routing_SubId);
            obj.putExtra("Task_Rund_Id", Task_Run_Id);

            startActivity(obj);
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
            finish();
        }
        // Same rule as Document Add: the DocumentList screen is reopened only when all three
        // folder values are stored.
        if (Type_Of_Attachment
                .equalsIgnoreCase("Document Attach")) {

            int Folder_Number = sharedpreferences.getInt(
                    "Folder_Number", -1);
            int Folder_Criteria_id = sharedpreferences
                    .getInt("Folder_Criteria_id", -1);
            String sFolder_Name = sharedpreferences.getString(
                    "Folder_Name", null);

            if (sFolder_Name != null && Folder_Number != -1
                    && Folder_Criteria_id != -1) {

                Intent objDocumentListActivity = new Intent(SmartCameraPage.this,
                        DocumentList.class);
                objDocumentListActivity.putExtra("Folder_Name",
                        sFolder_Name);
                objDocumentListActivity.putExtra("Folder_Number",
                        Folder_Number);
                objDocumentListActivity.putExtra("Folder_Criteria_id",
                        Folder_Criteria_id);
                startActivity(objDocumentListActivity);
                overridePendingTransition(R.anim.enter, R.anim.exit);

            }
        }
        // The search screen is reopened with isOpen set to 1 and From set to Document; the task
        // search types below pass Task instead.
        if (Type_Of_Attachment
                .equalsIgnoreCase("Document Attach Search")) {


            Intent objSearch_Activity = new Intent(SmartCameraPage.this,
                    Search.class);
            objSearch_Activity.putExtra("isOpen", 1);
            objSearch_Activity.putExtra("From", "Document");
            startActivity(objSearch_Activity);
            overridePendingTransition(R.anim.exit2, R.anim.enter2);

        }
        if (Type_Of_Attachment
                .equalsIgnoreCase("Related Item Task List Search")
                || Type_Of_Attachment
                .equalsIgnoreCase("Related Item Search List Attach")) {

            Intent objSearch_Activity = new Intent(SmartCameraPage.this,
                    Search.class);
            objSearch_Activity.putExtra("isOpen", 1);
            objSearch_Activity.putExtra("From", "Task");
            startActivity(objSearch_Activity);
            overridePendingTransition(R.anim.exit2, R.anim.enter2);

        }
        if (Type_Of_Attachment.equalsIgnoreCase("Document Details Attach")) {

            int Document_Detail_Doc_ID = sharedpreferences.getInt(
                    "Document_Details_Doc_ID", -1);
            int Document_Detail_Internal_Revision_Number = sharedpreferences
                    .getInt("Document_Details_Internal_Revision_Number",
                            -1);
            int Document_Detail_VersionNo = sharedpreferences.getInt(
                    "Document_Details_VersionNo", -1);
            // The GenoKey extra comes from the shared Folder_Number key, not from a
            // document-details key.
            int Geno = sharedpreferences.getInt("Folder_Number", -1);
            String Document_Details_Document_NO = sharedpreferences
                    .getString("Document_Details_Document_NO", "");

            Intent obj = new Intent(SmartCameraPage.this,
                    DocumentDetails.class);

            obj.putExtra("DocumentID", Document_Detail_Doc_ID);
            obj.putExtra("RevisionNo",
                    Document_Detail_Internal_Revision_Number);
            obj.putExtra("GenoKey", Geno);
            obj.putExtra("VersionNo", Document_Detail_VersionNo);
            obj.putExtra("DocumentNo", Document_Details_Document_NO);
            obj.putExtra("From", "Attach");

            String Document_Details_Document_Des = sharedpreferences
                    .getString(
                            "Document_Details_Document_Description", "");

            obj.putExtra("DocumentDescription", Document_Details_Document_Des);
            startActivity(obj);

            overridePendingTransition(R.anim.exit2, R.anim.enter2);
            finish();
        }
        if (Type_Of_Attachment
                .equalsIgnoreCase("Related Item Task List")
                || Type_Of_Attachment
                .equalsIgnoreCase("Task List Comment Attach")) {

            // Both task-list types reopen TaskList with the task folder's name, number and
            // criteria id, with -1 where a number is missing.
            Intent obj = new Intent(SmartCameraPage.this, TaskList.class);

            String Folder_Name = sharedpreferences.getString(
                    "TaskSmartFolderName", "");
            int Folder_Number = sharedpreferences.getInt(
                    "TaskSmartFolderID", -1);
            int Folder_Criteria_id = sharedpreferences.getInt(
                    "TaskSmartFolderCriteriaId", -1);

            obj.putExtra("Folder_Name", Folder_Name);
            obj.putExtra("Folder_Number", Folder_Number);
            obj.putExtra("Folder_Criteria_id", Folder_Criteria_id);

            startActivity(obj);

            overridePendingTransition(R.anim.exit2, R.anim.enter2);
            finish();
        }
        if (Type_Of_Attachment.equalsIgnoreCase("SnagStatus")) {

        }
        if (Type_Of_Attachment
                .equalsIgnoreCase("EditSnagImageAttach")) {

        }
        if (Type_Of_Attachment
                .equalsIgnoreCase("EditIssueImageAttach")) {

        }
        if (Type_Of_Attachment
                .equalsIgnoreCase("IssueStatus")) {

        }
        if (Type_Of_Attachment
                .equalsIgnoreCase("EditNcrImageAttach")) {

        }
        if (Type_Of_Attachment
                .equalsIgnoreCase("NcrStatus")) {

        }
        if (Type_Of_Attachment
                .equalsIgnoreCase("BulkUpdateQuantity")) {

        }
        if (Type_Of_Attachment
                .equalsIgnoreCase("CorrespondencePage")) {

        }

        // Runs for every type, including those that called finish already, so the page always
        // closes on back.
        finish();
    }
}
