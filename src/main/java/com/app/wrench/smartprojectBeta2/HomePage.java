/*
 * Drives the home screen. onCreate asks HomePagePresenter for the logged-in user, and each
 * HomePageView callback starts the next request: user name, then module configuration, then server
 * details, then user details and temp paths, and finally the profile picture download. One
 * progress dialog, pd, is shown before each request and dismissed in the matching result or error
 * callback. Preferences under "mypref" carry URLs, ids and flags between these callbacks, the
 * upload task and later screens. Tapping the profile picture leads through permissions, camera or
 * gallery, cropping and a multipart upload, after which user details are fetched again to show the
 * new picture.
 */
package com.app.wrench.smartprojectBeta2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.app.wrench.smartprojectBeta2.Enumeratorhandler.EnumeratorValues;
import com.app.wrench.smartprojectBeta2.interfaces.CommonDiloagListener;
import com.app.wrench.smartprojectBeta2.model.AccessControl.LogoutResponse;
import com.app.wrench.smartprojectBeta2.model.AccessControl.ServerDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.Temp_Path;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.FileDetailsReseponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.GetTempFilePathResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetUserResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.UpdateUserProfileDisplayPictureResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusPersonalFolderLevelInfoFields;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenerateWorkAsOneURLResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.HomeResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ModuleConfiguredResponse;
import com.app.wrench.smartprojectBeta2.presenter.BaseActivityPresenter;
import com.app.wrench.smartprojectBeta2.presenter.HomePagePresenter;
import com.app.wrench.smartprojectBeta2.view.HomePageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Acts as the HomePageView for HomePagePresenter, as the click listener for the profile image and
 * the card sheet rows, and as the connectivity listener that onResume registers.
 */
public class HomePage extends AppCompatActivity implements HomePageView, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener {

    LinearLayout linear_home2;
    RelativeLayout linear_home;

    Animation anim, from_top;
    HomePagePresenter homePagePresenter;
    CommonService commonService;
    /**
     * Shared busy indicator. Each presenter request below calls pd.show(), and its result or error
     * callback calls pd.dismiss(), so any new request path needs a matching dismiss.
     */
    TransparentProgressDialog pd;
    TextView home_user_name;
    //the gridview
    GridView androidGridView;
    /**
     * Private preference file named by mypreference. The upload task opens the same file, and keys
     * such as Server_URL, Token, NucleusServerUrl and Login_Name are read and written across the
     * methods below.
     */
    SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";
    SharedPreferences.Editor editor;
    //card sheetview and its components
    CardView card_sheet;
    /**
     * The card sheet holds the camera and gallery rows that appear after permissions are granted.
     * ln_card_grp has its own click handler, so taps on the inner group do not reach card_sheet,
     * whose handler closes the sheet.
     */
    LinearLayout ln_card_grp, ln_camera, relative_home, ln_gallery;
    Animation slideUp, slideDown, fadeIn;

    /**
     * Request code for the camera intent. Its result is cropped from the Uri saved in file before
     * launch, not from the returned Intent.
     */
    private static final int SELECT_PICTURE = 100;
    private static final int REQUEST_CODE = 6384;
    /**
     * Request code for the gallery pick. Its result is cropped from the Uri carried in the result
     * Intent.
     */
    private int REQ_CODE = 1;
    /**
     * Uri of the cropped image returned by the cropper. It is read fully into memory and then
     * written to the upload file.
     */
    Uri imageUri = null;

    //connectivity receiver for network availability
    ConnectivityReceiver connectivityReceiver;

    //snackbar
    Snackbar snackbar = null;
    /**
     * Text view inside the latest snackbar. The reconnect path keeps it so it can recolour the
     * message; it is assigned only together with snackbar.
     */
    TextView textViewSnackBar = null;

    /**
     * Circular profile image. Tapping it opens the photo source sheet, and it receives either the
     * downloaded picture or the default person icon.
     */
    CircleImageView cir;
    //profile image url shown on the home screen
    String url_home;

    /**
     * Loading animation and ring drawn over the profile image. Both are hidden once a picture is
     * ready or the default icon is chosen.
     */
    ImageView progress_img;
    ImageView circle_img;
    /**
     * USER_ID from the user details response. It is also saved as userId_updateuser for the upload
     * task's profile update call.
     */
    int userId_updateuser_Req;
    /**
     * IMAGE_FILE_ID from the latest user details. A value of 0 means the user has no picture, and
     * the default icon is shown.
     */
    int imgLoadCheck;

    private static final String TAG = "HomePage";

    /**
     * Content Uri handed to the camera as EXTRA_OUTPUT. The camera writes the photo there, so
     * onActivityResult crops from this Uri.
     */
    Uri file;

    /**
     * Stays 1 until a Nucleus server URL is known. While it is 1, the Document, Task, Scan and
     * Defect and NCR actions show a not-configured toast instead of opening. It becomes 0 in
     * nucleusUrlResponse, or as soon as a saved NucleusServerUrl is found.
     */
    int nucleusApiStatus = 1;

    /**
     * File the cropped image is written to and uploaded from. It is assigned only when the temp
     * folder exists or can be created.
     */
    File imageFile;

    /**
     * Binds views and listeners, then starts the load chain with checkLogggedInUser only when
     * connected. Offline, the menu stays hidden until showSnack restarts the chain on a reconnect
     * that follows a reported disconnect.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_page);
        try {
            connectivityReceiver = new ConnectivityReceiver();

            commonService = new CommonService();
            pd = new TransparentProgressDialog(this);

            sharedpreferences = getSharedPreferences(mypreference,
                    Context.MODE_PRIVATE);

            cir = findViewById(R.id.profile_image);
            progress_img = findViewById(R.id.progress_img);
            circle_img = findViewById(R.id.circle_img);

            // Last picture URL saved by getdownloadFileResponse. userDetailResponse reuses it
            // while the image id is unchanged and clears it when the id differs.
            url_home = sharedpreferences.getString("urlProfile_home", "");
            cir.setOnClickListener(this);

            // Shows the dotted loading animation at 50x50 until the profile picture is resolved.
            Glide.with(this)
                    .load(R.drawable.loading_page_dotted)
                    .apply(new RequestOptions().override(50, 50))
                    .into(progress_img);

            ln_card_grp = findViewById(R.id.ln_card_grp);
            linear_home = findViewById(R.id.linear_home);
            card_sheet = findViewById(R.id.card_sheet);
            ln_camera = findViewById(R.id.ln_camera);
            ln_gallery = findViewById(R.id.ln_gallery);
            relative_home = findViewById(R.id.relative_home);

            // The menu area stays hidden until a module configuration response, or a Not Found
            // error, has built the grid.
            relative_home.setVisibility(View.INVISIBLE);
            slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
            fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_incoming);

            ln_card_grp.setOnClickListener(this);
            ln_camera.setOnClickListener(this);
            ln_gallery.setOnClickListener(this);
            card_sheet.setOnClickListener(this);

            // Tapping the page background closes the card sheet if it is open.
            linear_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (card_sheet.getVisibility() == View.VISIBLE) {
                        card_sheet.setVisibility(View.GONE);
                    }
                }
            });

            linear_home2 = findViewById(R.id.linear_home2);
            home_user_name = findViewById(R.id.home_user_name);
            //animation for Home page
            from_top = AnimationUtils.loadAnimation(this, R.anim.from_top);

            // Each request made through this presenter reports back through one of the
            // HomePageView callbacks below.
            homePagePresenter = new HomePagePresenter(HomePage.this);
            // pd is shown before the request so the screen is blocked until the first callback
            // dismisses it.
            if (commonService.checkConnection()) {
                pd.show();
                homePagePresenter.checkLogggedInUser();
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Opens the QR scanner only when online, only after the Nucleus URL is known, and only once
     * CAMERA is granted. A permanent denial points the user to settings, while a plain denial does
     * nothing.
     */
    private void scanQRCode() {
        if (!commonService.checkConnection()) {
            commonService.showToast("No internet connection", HomePage.this);
        } else {
            if (nucleusApiStatus == 1) {
                commonService.showToast(getString(R.string.Str_External_Web_Api_Url_Not_Configured), this);
            } else {
                Dexter.withActivity(HomePage.this).withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Intent intent;
                        // The home page finishes after starting the scanner, so it is not left
                        // underneath it on the back stack.
                        intent = new Intent(HomePage.this, QRCodeActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        finish();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            commonService.showSettingsDialog(HomePage.this);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues straight to the system prompt without showing an explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).check();
            }
        }
    }

    /**
     * Opens the defect and NCR list under the same connection and nucleusApiStatus checks as the
     * other Nucleus features, then finishes this screen.
     */
    private void fun_snag(ModuleConfiguredResponse moduleConfiguredResponse) {
        if (!commonService.checkConnection()) {
            commonService.showToast("No internet connection", this);
        } else {
            if (nucleusApiStatus == 1) {
                commonService.showToast(getString(R.string.Str_External_Web_Api_Url_Not_Configured), this);
            } else {
                Intent intent;
                intent = new Intent(HomePage.this, DefectNcrList.class);
                Bundle bundle = new Bundle();
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            }
        }
    }

    /**
     * Registers this activity as the application's connectivity listener and registers a broadcast
     * receiver for connectivity changes. onPause unregisters the receiver and nulls the field, so
     * it is rebuilt here before each registration.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // register connection status listener
            MyApplication.getInstance().setConnectivityListener(this);
            if (connectivityReceiver == null) {
                connectivityReceiver = new ConnectivityReceiver();
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, intentFilter);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        try {
            // The null check keeps the receiver from being unregistered twice; unregistering a
            // receiver that is not registered throws.
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Called through the listener set in onResume each time connectivity changes.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * this method shows pop up to show network connection status
     *
     * @param isConnected - status of network connection
     */
    private void showSnack(boolean isConnected) {
        // A disconnect shows an indefinite snackbar with red text, anchored on the card sheet. A
        // reconnect acts only if a snackbar was made earlier: it switches the text and colour,
        // dismisses the snackbar after one second from a background thread, and reruns
        // checkLogggedInUser so the whole load chain starts again.
        try {
            String message;
            int color;
            if (isConnected) {
                message = getString(R.string.Str_Connected_To_Internet);
                color = getResources().getColor(R.color.white_new);
            } else {
                message = getString(R.string.Str_No_Internet_Connection);
                color = getResources().getColor(R.color.red);
            }
            if (!isConnected) {
                // A new snackbar is made on every disconnect, and the field keeps only the latest
                // one.
                snackbar = Snackbar.make(findViewById(R.id.card_sheet), message, Snackbar.LENGTH_INDEFINITE);

                textViewSnackBar = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                textViewSnackBar.setTextColor(color);

                snackbar.show();
            } else {
                if (snackbar != null) {
                    snackbar.setText(message);
                    textViewSnackBar.setTextColor(color);
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                sleep(1000);
                                snackbar.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                    homePagePresenter.checkLogggedInUser();
                    pd.show();
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * this method is used for adjusting phone font scale to default(1.0) if user changes
     * their font scale from setting
     *
     * @param configuration
     */
    private void adjustFontScale(Configuration configuration) {
        configuration.fontScale = (float) 1.0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Hides the card sheet if it is showing. Menu actions and the camera and gallery rows call it
     * before leaving.
     */
    public void cardSheetVisible() {
        try {
            if (card_sheet.getVisibility() == View.VISIBLE) {
                card_sheet.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    //it returns the output file for the image that will be taken from the camera.
    @SuppressLint("SimpleDateFormat")
    public static File getOutputMediaFile() {
        // Builds Pictures/WrenchSp/IMG_<yyyyMMdd_HHmmss>.jpg in public external storage, creating
        // the folder first. It returns null if the folder cannot be created or any step throws.
        // Two captures within the same second get the same name.
        try {
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "WrenchSp");

            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null;
                }
            }

            // Create a media file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            return new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
        return null;
    }

    /**
     * One handler serves three results. A gallery pick (REQ_CODE) and a camera capture
     * (SELECT_PICTURE) both open the cropper at a 1:1 ratio with guidelines. The cropper's own
     * result is written to a file and uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            File sourceFile;
            CropImage.ActivityResult result;
            // For a gallery pick, the selected image's Uri comes back in the result Intent.
            if (requestCode == REQ_CODE && resultCode == RESULT_OK) {
                CropImage.activity(data.getData()).setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(1, 1)
                        .start(this);
                Log.d("TAG", "MUR: result worked");
            }
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                result = CropImage.getActivityResult(data);
                try {
                    imageUri = result.getUri();

                    String destination = String.valueOf(HomePage.this.getCacheDir());

                    // print log for uri and destination path
                    Log.d("uuu", imageUri + "\n " + destination);

                    // The whole image is read into memory, and the stream is closed in finally
                    // even if reading throws.
                    InputStream imageStream = getContentResolver().openInputStream(imageUri);
                    byte[] bytes;
                    try {
                        bytes = getBytes(imageStream);
                    } finally {
                        if (imageStream != null) {
                            imageStream.close();
                        }
                    }

                    // get SD card state
                    boolean SDCardState = Environment.getExternalStorageState().contains(Environment.MEDIA_MOUNTED);

                    if (SDCardState) {
                        // get external file src
                        sourceFile = new File(getExternalFilesDir("SmartProject") + File.separator
                                + "temp_profile"
                                + File.separator + "Prof_Image");
                    } else {
                        // get internal file src
                        sourceFile = new File(getExternalFilesDir("SmartProject") + File.separator
                                + "temp_profile"
                                + File.separator + "Prof_Image");
                    }

                    // get temporary profile image folder, the image is written only if it exists
                    if (sourceFile.exists() || sourceFile.mkdirs()) {
                        // create and write file in internal storage
                        imageFile = new File(sourceFile.getAbsolutePath()
                                + File.separator
                                + "profile_pic_Image_" + sharedpreferences.getString("Login_Name", "") + ".jpg");

                        FileOutputStream fos = new FileOutputStream(imageFile);

                        fos.write(bytes);

                        fos.close();
                    }

                    // image uploading to vault
                    new HomePage.UploadFileToVaultNew(this, String.valueOf(imageFile), "").execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The camera wrote to the Uri held in file, so the cropper starts from that Uri rather
            // than from data.
            if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK) {
                CropImage.activity(file)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(1, 1)
                        .start(this);
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }


    /**
     * Upload file to vault.
     */
    @SuppressLint("StaticFieldLeak")
    class UploadFileToVaultNew extends AsyncTask<String, Integer, Boolean> implements DialogInterface.OnCancelListener {
        // Field declaration
        ProgressDialog progressDialog;
        /**
         * The task uploads one file as a multipart POST, shows progress in a dialog and, on
         * success, asks the presenter to make the uploaded file the profile picture. tempurl, the
         * upload endpoint, is derived from Server_URL in onPreExecute and used by doInBackground.
         */
        String Server_URL, Str_Username, finalServer_URL, Token, temporyurl, tempurl, serverTempUrl, type;
        String file;
        File sourceFile;
        CommonService commonService;
        String mypreference = "mypref";
        SharedPreferences sharedpreferences;
        SharedPreferences.Editor editor;
        /**
         * Stays "true" unless the outer catch in doInBackground runs. onPostExecute acts only
         * while it is "true".
         */
        String uploadStatus = "true";
        /**
         * Upload outcome set by doInBackground and read again in onPostExecute.
         */
        Boolean status;
        String file_name;
        Context context;
        int endi;


        /**
         * Ctor
         *
         * @param context - base context
         * @param path    - file path from storage
         */
        public UploadFileToVaultNew(Context context, String path, String stype) {
            // initialize field
            this.context = context;
            // file_name is the name sent in the multipart header and later appended to the temp
            // path in onPostExecute.
            this.sourceFile = new File(path);
            this.file = path;
            this.file_name = sourceFile.getName();
            this.type = stype;
        }

        /**
         * this is used for initialising the sharedpreference etc
         */
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the dialog and the URL are ready
            // before the upload starts.
            super.onPreExecute();
            try {
                commonService = new CommonService();
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Uploading file " + sourceFile.getName());
                progressDialog.setTitle("Upload");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setProgressNumberFormat(null);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMax(100);
                // Cancel stops the task. AsyncTask then calls onCancelled instead of
                // onPostExecute, so no profile update follows.
                progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.Str_Cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        commonService.showToast(context.getString(R.string.Str_File_Upload_Canceled), context);
                        cancel(true);
                    }
                });
                progressDialog.show();
                sharedpreferences = context.getSharedPreferences(mypreference,
                        Context.MODE_PRIVATE);
                Server_URL = sharedpreferences.getString("Server_URL", null);
                Token = sharedpreferences.getString("Token", null);
                Str_Username = sharedpreferences.getString("Login", null);
                // Example: Server_URL "base/SVC/" gives endi 5, serverTempUrl "base" (the
                // character before SVC is dropped) and tempurl "base/SVC/Upload.aspx". Without
                // SVC, endi is -1 and substring throws; the catch only logs this, and tempurl
                // stays null.
                endi = Server_URL.indexOf("SVC");
                serverTempUrl = Server_URL.substring(0, endi - 1);
                tempurl = serverTempUrl + "/SVC/Upload.aspx";
                Log.d("xx temp url", tempurl);
                finalServer_URL = Server_URL;

            } catch (Exception e) {
                Log.d("e", e.toString());
            }

        }

        /**
         * this method perform background execution for uploading file to vault
         *
         * @param params - parametor passed to async task
         * @return - boolean status (true - if upload successfully)
         */
        @SuppressLint("ShowToast")
        @Override
        protected Boolean doInBackground(String... params) {
            // Sends one multipart body in three writes: the metadata part header together with the
            // file part header, then the file bytes in 1 KB chunks with progress, then a closing
            // boundary. The response body is read fully, but only its arrival matters. Any
            // exception in the inner block sets status false.
            HttpURLConnection conn = null;
            DataOutputStream dos;
            String lineEnd = "\r\n";
            String twoHyphens = "--";
            String boundary = "---------------------------boundary";
            int bytesRead;
            byte[] buffer;

            try {
                // This is a static switch, so it also stops automatic redirects for every
                // HttpURLConnection created later in the process.
                HttpURLConnection.setFollowRedirects(false);

                String fileName = sourceFile.getName();

                try {
                    URL url = new URL(tempurl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");

                    // metadata is the closing boundary written after the file bytes, and its
                    // length counts toward the declared body length.
                    String metadata = lineEnd + twoHyphens + boundary + twoHyphens + lineEnd;

                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    conn.setDoOutput(true);

                    String msg = "";
                    msg += twoHyphens + boundary + lineEnd;
                    msg += "Content-Disposition: form-data; name=\"metadata\"" + lineEnd;
                    msg += lineEnd;
                    msg += lineEnd;

                    String fname = "-----------------------------boundary\r\n" +
                            "Content-Disposition: form-data; name=\"uploadfile\"; filename=\""
                            + fileName
                            + "\"\r\n" +
                            "Content-Type: application/octet-stream\r\n" +
                            "Content-Transfer-Encoding: binary\r\n";
                    // This header line, inside the file part, declares the file size plus the
                    // trailer length.
                    String decoded = "Content-length: " + (sourceFile.length() + metadata.length()) + "\r\n";
                    fname += decoded + "\r\n";

                    // Fixed-length streaming requires exactly this many bytes to be written.
                    // writeBytes emits one byte per char, so string lengths equal byte counts
                    // here. Anything written beyond msg, fname, the file and metadata must be
                    // added to this total.
                    long length = msg.length() + fname.length() + sourceFile.length() + metadata.length();
                    conn.setRequestProperty("Content-length", "" + length);
                    conn.setFixedLengthStreamingMode((int) length);
                    conn.connect();
                    dos = new DataOutputStream(conn.getOutputStream());
                    dos.writeBytes(msg + fname);
                    dos.flush();
                    int total = 0;
                    buffer = new byte[1024];
                    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(sourceFile));
                    try {
                        while ((bytesRead = bis.read(buffer)) != -1) {
                            dos.write(buffer, 0, bytesRead);
                            dos.flush();
                            total += bytesRead;
                            // Example: after 1,536 of 3,072 bytes, progress is 153,600 / 3,072 =
                            // 50.
                            int progress = (int) ((total * 100) / sourceFile.length());
                            // publishing the progress....
                            publishProgress(progress);
                        }
                    } finally {
                        bis.close();
                    }

                    dos.writeBytes(metadata);
                    dos.flush();
                    dos.close();

                    // Reading the response makes the request complete. For an HTTP error status,
                    // getInputStream throws, which sets status false.
                    BufferedReader in = new BufferedReader(new InputStreamReader(
                            conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                    }

                    status = true;
                } catch (Exception e) {
                    status = false;
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            } catch (Exception e) {
                uploadStatus = "false";
                Log.d("Error", "Upload Canceled");
                status = false;
            }

            return status;
        }

        /**
         * Runs on the UI thread with each percentage published from doInBackground.
         */
        @SuppressLint("ShowToast")
        @Override
        protected void onProgressUpdate(Integer... progress) {
            //setting the progress here...
            progressDialog.setProgress(progress[0]);
            super.onProgressUpdate(progress[0]);
        }

        /**
         * On success, reads the saved user id, tempUrl_Formated and imgLoadValue, and asks a new
         * presenter to set tempUrl_Formated plus file_name as the picture.
         * updateUserProfileApiResponse then reloads user details. tempUrl_Formated must already
         * have been saved by tempFilePathViewResponse.
         */
        @SuppressLint("ShowToast")
        @Override
        protected void onPostExecute(Boolean result) {
            // dismiss progress
            try {
                progressDialog.dismiss();
                // A failure caught by the outer catch shows nothing; a failure in the inner block
                // shows a toast.
                if (uploadStatus.equalsIgnoreCase("true")) {
                    if (status) {
                        sharedpreferences = context.getSharedPreferences(mypreference,
                                Context.MODE_PRIVATE);
                        String ServerUrl = sharedpreferences.getString("Server_URL", null);
                        int srvidex = ServerUrl.indexOf("SVC");
                        String s = ServerUrl.substring(0, srvidex - 1) + "/TEMP/" + file_name;
                        String extension = MimeTypeMap.getFileExtensionFromUrl(file_name);

                        // values saved from earlier responses
                        int user_Id = sharedpreferences.getInt("userId_updateuser", -1);
                        String downloadTempFilePathApi = sharedpreferences.getString("tempUrl_Formated", null);
                        int imgLoadValue = sharedpreferences.getInt("imgLoadValue", -1);

                        Log.d("xxx 1", (s + "\n" + downloadTempFilePathApi));
                        if (commonService.checkConnection()) {
                            HomePagePresenter homePagePresenter = new HomePagePresenter(HomePage.this);
                            homePagePresenter.updateUserProfilePresenter(user_Id, downloadTempFilePathApi + file_name, file_name, imgLoadValue);
                            pd.show();
                        }

                    } else {
                        commonService.showToast("File Upload Failed", context);
                    }


                }
            } catch (Exception e) {
                Log.d("e", e.toString());
            }

        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // cancelling progress dialog on cancelling
            cancel(true);
            progressDialog.dismiss();
        }


    }

    /**
     * Copies the stream into a byte array 1 KB at a time until read returns -1. On any exception
     * it logs and returns null. Closing the stream is left to the caller.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        try {

            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            int bufferSize = 1024;

            byte[] buffer = new byte[bufferSize];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            return byteBuffer.toByteArray();

        } catch (Exception e) {
            Log.d("e", e.toString());
        }
        return null;
    }

    /**
     * First step after onCreate. Saves the user name as Login_Name, which also names the upload
     * file, and requests the module configuration whose ModuleConfiguredResponse arrives in
     * getPluginObjectResponse.
     */
    @Override
    public void homeResponseFromView(HomeResponse homeResponse) {
        try {
            pd.dismiss();
            editor = sharedpreferences.edit();
            editor.putString("Login_Name", homeResponse.getUserName());
            editor.apply();
            homePagePresenter = new HomePagePresenter(HomePage.this);
            homePagePresenter.getModuleConfigureResponse();
            pd.show();
            home_user_name.setText(homeResponse.getUserName());
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Only hides the progress dialog. No further request is made, so the menu stays hidden.
     */
    @Override
    public void homeResponseError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Accepts the server details only when the external web API URL is non-empty and both Atom
     * service URLs are non-null and non-empty. It strips one trailing slash from each of the four
     * URLs, then rewrites Server_URL and NucleusServerUrl for whichever Atom URL matches the
     * current Server_URL minus its last segment, and continues with user details and the temp
     * path. Unusable details show a dialog that returns to login with a cleared task.
     */
    @Override
    public void nucleusUrlResponse(ServerDetailsResponse serverDetailsResponse) {
        try {
            if (!serverDetailsResponse.getWebAPIExternalUrl().equals("")) {
                // Any missing or empty Atom URL marks the details unusable.
                Boolean isCorrectSerialNo = true;
                if (serverDetailsResponse.getAtomServiceURL() == null) {
                    isCorrectSerialNo = false;
                } else if (serverDetailsResponse.getAtomServiceExternalURL() == null) {
                    isCorrectSerialNo = false;
                } else if (serverDetailsResponse.getAtomServiceURL().equalsIgnoreCase("")) {
                    isCorrectSerialNo = false;
                } else if (serverDetailsResponse.getAtomServiceExternalURL().equalsIgnoreCase("")) {
                    isCorrectSerialNo = false;
                }


                if (isCorrectSerialNo) {
                    String Server_URL;
                    if (serverDetailsResponse.getAtomServiceExternalURL().endsWith("/")) {
                        serverDetailsResponse.setAtomServiceExternalURL(serverDetailsResponse.getAtomServiceExternalURL().substring(0, serverDetailsResponse.getAtomServiceExternalURL().length() - 1));
                    }
                    if (serverDetailsResponse.getAtomServiceURL().endsWith("/")) {
                        serverDetailsResponse.setAtomServiceURL(serverDetailsResponse.getAtomServiceURL().substring(0, serverDetailsResponse.getAtomServiceURL().length() - 1));
                    }
                    if (serverDetailsResponse.getNucleusWebAPIUrl().endsWith("/")) {
                        serverDetailsResponse.setNucleusWebAPIUrl(serverDetailsResponse.getNucleusWebAPIUrl().substring(0, serverDetailsResponse.getNucleusWebAPIUrl().length() - 1));
                    }
                    if (serverDetailsResponse.getWebAPIExternalUrl().endsWith("/")) {
                        serverDetailsResponse.setWebAPIExternalUrl(serverDetailsResponse.getWebAPIExternalUrl().substring(0, serverDetailsResponse.getWebAPIExternalUrl().length() - 1));
                    }


                    editor = sharedpreferences.edit();
                    Server_URL = sharedpreferences.getString("Server_URL", null);
                    // Example: Server_URL "base/SVC/" gives "base/SVC". That matches an Atom URL
                    // "base/SVC/" once its slash is stripped, and the saved values become
                    // "base/SVC/" and "<web API URL>/API/".
                    String server_url_without_svc = Server_URL.substring(0, Server_URL.lastIndexOf("/"));
                    if (serverDetailsResponse.getAtomServiceExternalURL().equalsIgnoreCase(server_url_without_svc)) { //for external URL
                        int len = serverDetailsResponse.getAtomServiceExternalURL().length();
                        if (serverDetailsResponse.getAtomServiceExternalURL().charAt(len - 1) == '/') {
                            editor.putString("Server_URL", serverDetailsResponse.getAtomServiceExternalURL());
                        } else {
                            editor.putString("Server_URL", serverDetailsResponse.getAtomServiceExternalURL() + "/");
                        }
                        int len1 = serverDetailsResponse.getWebAPIExternalUrl().length();
                        if (serverDetailsResponse.getWebAPIExternalUrl().charAt(len1 - 1) == '/') {
                            editor.putString("NucleusServerUrl", serverDetailsResponse.getWebAPIExternalUrl() + "API/");
                        } else {
                            editor.putString("NucleusServerUrl", serverDetailsResponse.getWebAPIExternalUrl() + "/API/");
                        }
                    }
                    // This check runs after the external one, so if both Atom URLs equal the
                    // current base, the internal pair overwrites the external pair in the editor
                    // before apply.
                    if (serverDetailsResponse.getAtomServiceURL().equalsIgnoreCase(server_url_without_svc)) {    // for nucleus URL
                        int len2 = serverDetailsResponse.getAtomServiceURL().length();
                        if (serverDetailsResponse.getAtomServiceURL().charAt(len2 - 1) == '/') {
                            editor.putString("Server_URL", serverDetailsResponse.getAtomServiceURL());
                        } else {
                            editor.putString("Server_URL", serverDetailsResponse.getAtomServiceURL() + "/");
                        }
                        int len3 = serverDetailsResponse.getNucleusWebAPIUrl().length();
                        if (serverDetailsResponse.getNucleusWebAPIUrl().charAt(len3 - 1) == '/') {
                            editor.putString("NucleusServerUrl", serverDetailsResponse.getNucleusWebAPIUrl() + "API/");
                        } else {
                            editor.putString("NucleusServerUrl", serverDetailsResponse.getNucleusWebAPIUrl() + "/API/");
                        }

                    }
                    editor.apply();

                    // Set even when neither URL matched and nothing was rewritten.
                    nucleusApiStatus = 0;
                    if (commonService.checkConnection()) {
                        homePagePresenter.getUserDetails();
                        homePagePresenter.getTempFilePathApi();
                    }
                } else {
                    CommonDialog commonDialog = new CommonDialog(this, getString(R.string.Str_unable_to_connect_web_service));
                    commonDialog.setCanceledOnTouchOutside(false);
                    commonDialog.setCancelable(false);
                    commonDialog.setCommonDilaogListener(new CommonDiloagListener() {
                        @Override
                        public void commonDialogClosed() {
                            Intent intent = new Intent(getApplicationContext(), LoginPage.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                        }
                    });
                    commonDialog.show();
                }
            }
            // Runs on every path, including an empty external URL, where nothing else happens and
            // nucleusApiStatus stays 1.
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void nucleusUrlError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Back first closes the card sheet. Otherwise it asks BaseActivityPresenter for the logout
     * value and shows pd, and the activity stays open until a logout response finishes it.
     */
    @Override
    public void onBackPressed() {
        try {
            if (card_sheet.getVisibility() == View.VISIBLE) {
                card_sheet.setVisibility(View.GONE);
            } else {
                BaseActivityPresenter presenter = new BaseActivityPresenter(HomePage.this);
                presenter.getLogoutValue();
                pd.show();
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }


    /**
     * Document, Task and Correspondence all open DocumentTree, and the IsDoc extra picks the
     * object type to list. This action has no connection or nucleusApiStatus check.
     */
    void showCorrespondence() {
        Intent intent = new Intent(HomePage.this, DocumentTree.class);
        intent.putExtra("IsDoc", EnumeratorValues.ObjectType.CORRESPONDENCE.getObjectType());
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        finish();
    }


    /**
     * Unlike the other actions, this does not finish, so back returns to the home page.
     */
    void fun_help() {
        try {
            if (commonService.checkConnection()) {
                Intent intent = new Intent(HomePage.this, HelpPage.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Needs both a connection and a known Nucleus URL; offline the tap does nothing and shows no
     * message.
     */
    void fun_document() {
        try {
            if (commonService.checkConnection()) {
                if (nucleusApiStatus == 1) {
                    commonService.showToast(getString(R.string.Str_External_Web_Api_Url_Not_Configured), this);
                } else {
                    Intent intent = new Intent(HomePage.this, DocumentTree.class);
                    intent.putExtra("IsDoc", EnumeratorValues.ObjectType.DOCUMENT.getObjectType());
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    finish();
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Dashboard, Search and Settings need only a connection, not the Nucleus URL.
     */
    void fun_dashboard() {
        try {
            if (commonService.checkConnection()) {
                Intent intent = new Intent(HomePage.this, DashboardNew.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    private void fun_settings() {
        try {
            if (commonService.checkConnection()) {
                Intent intent = new Intent(HomePage.this, SettingsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    void fun_task() {
        try {
            if (commonService.checkConnection()) {
                if (nucleusApiStatus == 1) {
                    commonService.showToast(getString(R.string.Str_External_Web_Api_Url_Not_Configured), this);
                } else {
                    Intent intent = new Intent(HomePage.this, DocumentTree.class);
                    intent.putExtra("IsDoc", EnumeratorValues.ObjectType.TASK.getObjectType());
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    finish();
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    void fun_search() {
        try {
            if (commonService.checkConnection()) {
                Intent intent = new Intent(HomePage.this, Search.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Requests a generated link tagged "Home"; getWorkAsOneResponse opens it.
     */
    public void fun_work_as_one() {
        try {
            if (commonService.checkConnection()) {
                homePagePresenter = new HomePagePresenter(HomePage.this);
                homePagePresenter.getWorkAsOnePre("Home");
                pd.show();
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Handles the profile image and the card sheet rows. The camera row passes a FileProvider Uri
     * for a new public Pictures file so the camera app can write to it. Both photo rows close the
     * sheet after launching.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {

                // Opens the sheet only when online, since the chosen photo is uploaded.
                case R.id.profile_image:
                    if (commonService.checkConnection()) {
                        permissionStart();
                    }
                    break;

                case R.id.card_sheet:
                    Log.d("xx", "clickd card");
                    card_sheet.setVisibility(View.GONE);
                    break;

                case R.id.ln_card_grp:
                    Log.d("xx", "ln_card_grp to prevent click of items below the card");
                    break;

                case R.id.ln_camera:
                    // Create an image file name
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The authority string must match the provider declared for the app, or
                    // getUriForFile throws.
                    file = FileProvider.getUriForFile(this, "com.app.wrench.smartprojectBeta2.provider", getOutputMediaFile());
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
                    startActivityForResult(intent, SELECT_PICTURE);

                    cardSheetVisible();
                    break;

                case R.id.ln_gallery:
                    // image from gallery
                    Intent intentImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI);
                    intentImage.setType("image/*");
                    startActivityForResult(intentImage, REQ_CODE);

                    cardSheetVisible();
                    break;
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }

    }

    /**
     * Decides how to show the profile picture from the user details. A ProcessStatus of -1 shows
     * the default icon and error details show a dialog. Otherwise row 0 of USER_INFO is read by
     * position: field 0 as USER_ID and field 5 as IMAGE_FILE_ID. A saved URL is reused only while
     * the new id equals the stored imgLoadValue; otherwise the file is fetched again through
     * getPrevalidateDownloadFile.
     */
    @Override
    public void userDetailResponse(GetUserResponse getUserResponse) {
        try {
            pd.dismiss();

            // ProcessStatus -1 in the first process entry switches to the default icon, and the
            // error check below still runs.
            if ((getUserResponse.getProcessDetails().size() != 0) && (getUserResponse.getProcessDetails().get(0).getProcessStatus() == -1)) {

                progress_img.setVisibility(View.GONE);
                circle_img.setVisibility(View.GONE);

                cir.setImageResource(R.drawable.ic_person_black_24dp);
            }

            //Showing error if any
            if ((getUserResponse.getProcessDetails().size() != 0) && (getUserResponse.getProcessDetails().get(0).getErrorDetails().size() != 0)) {

                // Messages are joined with no separator. An empty process list skips this branch.
                String errorMsg = "";
                for (int i = 0; i < getUserResponse.getProcessDetails().get(0).getErrorDetails().size(); i++) {
                    errorMsg = errorMsg + getUserResponse.getProcessDetails().get(0).getErrorDetails().get(i).getErrorMsg();
                }
                CommonDialog commonDialog = new CommonDialog(this, errorMsg);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();

                commonDialog.setCommonDilaogListener(new CommonDiloagListener() {
                    @Override
                    public void commonDialogClosed() {
                    }
                });
            } else {
                // Fields are read by index and then checked by name. A null list ends here with
                // the loading overlay still showing.
                List<List<NucleusPersonalFolderLevelInfoFields>> user_INFO = getUserResponse.getDataList().getUSER_INFO();
                if (user_INFO == null) {
                    return;
                }
                Log.d("xxx kur2", user_INFO.get(0).get(5).getValue());
                // comparing image file id after getting server response

                if (user_INFO.get(0).get(5).getFieldName().equalsIgnoreCase("IMAGE_FILE_ID")) {

                    int tempVal = sharedpreferences.getInt("imgLoadValue", -1);

                    // Example: stored -1 and new id 42 stores 42. Stored 42 and new 42 keeps the
                    // saved URL. Stored 42 and new 57 stores 57 and clears urlProfile_home and
                    // url_home so the new picture is downloaded.
                    if (tempVal == -1) {
                        imgLoadCheck = Integer.parseInt(user_INFO.get(0).get(5).getValue());
                        editor.putInt("imgLoadValue", imgLoadCheck);
                        editor.apply();
                    } else if (tempVal == Integer.parseInt(user_INFO.get(0).get(5).getValue())) {
                        imgLoadCheck = Integer.parseInt(user_INFO.get(0).get(5).getValue());
                        editor.putInt("imgLoadValue", imgLoadCheck);
                        editor.apply();

                    } else {
                        editor = sharedpreferences.edit();
                        imgLoadCheck = Integer.parseInt(user_INFO.get(0).get(5).getValue());
                        editor.putInt("imgLoadValue", Integer.parseInt(user_INFO.get(0).get(5).getValue()));
                        editor.putString("urlProfile_home", "");
                        editor.apply();
                        url_home = "";
                    }
                }

                if (user_INFO.get(0).get(0).getFieldName().equalsIgnoreCase("USER_ID")) {
                    // Stored as userId_updateuser for the profile update that UploadFileToVaultNew
                    // requests.
                    userId_updateuser_Req = Integer.parseInt(user_INFO.get(0).get(0).getValue());
                    editor.putInt("userId_updateuser", userId_updateuser_Req);
                    editor.apply();

                }
                // Id 0 means no picture. imgLoadCheck keeps its previous value if field 5 was not
                // IMAGE_FILE_ID.
                if (imgLoadCheck == 0) {

                    progress_img.setVisibility(View.GONE);
                    circle_img.setVisibility(View.GONE);

                    cir.setImageResource(R.drawable.ic_person_black_24dp);

                } else {

                    if (!url_home.equalsIgnoreCase("")) {

                        if (user_INFO.get(0).get(5).getFieldName().equalsIgnoreCase("IMAGE_FILE_ID")) {

                            int tempVal = sharedpreferences.getInt("imgLoadValue", -1);

                            if (tempVal == Integer.parseInt(user_INFO.get(0).get(5).getValue())) {

                                // The saved URL loads with disk caching for both original and
                                // resized data, high priority and a cross-fade.
                                Glide.get(this).setMemoryCategory(MemoryCategory.HIGH);
                                RequestOptions requestOptions = new RequestOptions();
                                requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL); // cache both for original & resized image
                                requestOptions = requestOptions.priority(Priority.HIGH);
                                requestOptions = requestOptions.fitCenter();
                                Glide.with(HomePage.this)
                                        .load(url_home)
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .addListener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                return false;
                                            }
                                        }).into(cir);
                            } else {
                                if (!commonService.checkConnection()) {
                                    return;
                                }
                                homePagePresenter.getPrevalidateDownloadFile(imgLoadCheck);
                                pd.show();
                            }

                        }

                    } else {

                        // No saved URL, so the file is located and downloaded through the chain
                        // that starts at getPreValidateDownloadFileResponse.
                        if (!commonService.checkConnection()) {
                            return;
                        }
                        homePagePresenter.getPrevalidateDownloadFile(imgLoadCheck);
                        pd.show();
                    }


                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());

        }
    }

    @Override
    public void userDetailsError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void tempFilePathViewResponse(GetTempFilePathResponse getTempFilePathResponse) {
        try {
            Log.d("xxx", "" + getTempFilePathResponse.getTemporaryPath());
            // Saves the vault temp path with backslashes turned into forward slashes, for example
            // "root\\TEMP" becomes "root/TEMP". A null path is stored as the text "null" because
            // of the string concatenation.
            String abc = "" + getTempFilePathResponse.getTemporaryPath();
            String path = abc.replaceAll("\\\\", "/");
            editor = sharedpreferences.edit();
            editor.putString("tempUrl_Formated", path);
            editor.apply();
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void tempFilePathViewError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void getWorkAsOneResponse(GenerateWorkAsOneURLResponse generateWorkAsOneURLResponse) {
        try {
            // Opens the returned URL with ACTION_VIEW. If no app can handle it, startActivity
            // throws and the error is only logged.
            pd.dismiss();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(generateWorkAsOneURLResponse.getURL()));
            startActivity(intent);
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void getWorkAsOneError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
        }
    }

    //getting profile image here
    @Override
    public void getPreValidateDownloadFileResponse(FileDetailsReseponse fileDetailsReseponse) {
        // Takes the first file's id and requests its download. An empty list leaves pd dismissed
        // and the loading overlay showing.
        try {
            pd.dismiss();
            if (fileDetailsReseponse.getFileDetails().size() != 0) {


                int id = fileDetailsReseponse.getFileDetails().get(0).getFileId();
                if (commonService.checkConnection()) {
                    homePagePresenter.getdownloadFile(id);
                    pd.show();
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void getPreValidateDownloadFileError(String error) {
        try {
            pd.dismiss();

        } catch (
                Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void getdownloadFileResponse(DownloadFileResponse downloadFileResponse) {
        // Turns the server-side file path into a web URL. Backslashes become slashes, the part
        // from /TEMP on is kept, and it is prefixed with Server_URL up to the character before
        // SVC. Example: "root\\TEMP\\p.jpg" with "base/SVC/" gives "base/TEMP/p.jpg". The result
        // is saved as urlProfile and urlProfile_home so the next user-details pass can reuse it.
        try {
            if (downloadFileResponse.getErrorMsg() == null) {
                String abc = downloadFileResponse.getFilePath();

                String path = abc.replaceAll("\\\\", "/");
                int pathLength = path.length();

                String ServerUrl = sharedpreferences.getString("Server_URL", null);
                int srvidex = ServerUrl.indexOf("SVC");
                String s = ServerUrl.substring(0, srvidex - 1);

                // For a path without /TEMP, indexOf returns -1 and substring throws, which the
                // outer catch logs.
                int indexRet = path.indexOf("/TEMP");
                String url = path.substring(indexRet, pathLength);
                String FullUrl = s + url;

                editor = sharedpreferences.edit();
                editor.putString("urlProfile", FullUrl);
                editor.putString("urlProfile_home", FullUrl);
                editor.apply();

                RequestOptions requestOptions = new RequestOptions();
                requestOptions = requestOptions.placeholder(R.drawable.loading_page_dotted);

                try {
                    Glide.with(HomePage.this)
                            .load(FullUrl)
                            .apply(requestOptions)
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The overlay is hidden only once the picture is ready; after
                                    // a failed load it keeps showing.
                                    progress_img.setVisibility(View.GONE);
                                    circle_img.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(cir);
                } catch (Exception e) {

                }
                Log.d("xxxv", FullUrl);
                pd.dismiss();
            } else {
                // Only the "File does not exist." message switches to the default icon; other
                // errors just dismiss pd.
                if (downloadFileResponse.getErrorMsg().get(0).equalsIgnoreCase("File does not exist.")) {
                    progress_img.setVisibility(View.GONE);
                    circle_img.setVisibility(View.GONE);
                    cir.setImageResource(R.drawable.ic_person_black_24dp);
                }
                pd.dismiss();
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void getdownloadFileError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * After the server accepts the new picture, user details are fetched again. The changed
     * IMAGE_FILE_ID then clears the saved URL and downloads the new file.
     */
    @Override
    public void updateUserProfileApiResponse(UpdateUserProfileDisplayPictureResponse updateUserProfileDisplayPictureResponse) {
        try {
            pd.dismiss();
            if (commonService.checkConnection()) {
                homePagePresenter = new HomePagePresenter(HomePage.this);
                homePagePresenter.getUserDetails();
                pd.show();
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void updateUserProfileApiError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Only when showError returns true are the cached search, dashboard, filter and profile keys
     * removed and the activity finished. Keys not listed here, such as Server_URL and Token, are
     * kept.
     */
    @Override
    public void getHomePageLogoutResponse(LogoutResponse logoutResponse) {
        pd.dismiss();
        if (commonService.showError(logoutResponse.getErrorMsg(), this)) {
            editor = sharedpreferences.edit();
            editor.remove("DocumentAddProjectEnabled");

            //clearing saved search and profile details from local storage
            editor.remove("filterList");
            editor.remove("dashboard_resp_radarDetail");
            editor.remove("searchCriteriaDetailsList");
            editor.remove("searchCustomCriteriaDetailsList");
            editor.remove("searchCustomLovCriteriaDetailsList");
            editor.remove("searchCriteriaDetailsList_task");
            editor.remove("searchCustomCriteriaDetailsList_task");
            editor.remove("searchCustomLovCriteriaDetailsList_task");
            editor.remove("Search String");
            editor.remove("Search String2");
            editor.remove("urlProfile");
            editor.remove("Password_change");
            // Removing imgLoadValue and urlProfile_home makes the next session download the
            // picture again.
            editor.remove("imgLoadValue");
            editor.remove("urlProfile_home");
            editor.remove("existing_documt_document_list");
            editor.remove("existing_documt_taskt_details_tab");
            editor.remove("existing_document_attach_search");
            editor.remove("Search window enabled document");
            editor.remove("isSnagNumLoaded");
            editor.remove("myIssueCheckd");
            editor.remove("myNcrCheckd");
            editor.remove("mySnagCheckd");
            editor.remove("myProjCheckd");
            editor.remove("BulkUpdateQuantityEnabled");

            editor.apply();
            finish();
        }
    }

    @Override
    public void getHomePageLogoutError(String error) {
        pd.dismiss();
    }

    @Override
    public void getNucleusTempFilePathResponse(DataResponse getNucleusTempFilePathResponse) {
        try {
            if (getNucleusTempFilePathResponse.getDataList().getTEMP_PATH() != null) {
                List<Temp_Path> temp_path = getNucleusTempFilePathResponse.getDataList().getTEMP_PATH().get(0);
                String vault_temp_path = temp_path.get(0).getValue();
                editor = sharedpreferences.edit();
                editor.putString("NucleusVaultUrl", vault_temp_path);
                editor.apply();
            }
        } catch (Exception e) {
            Log.d("value", e.getMessage());
        }

    }

    @Override
    public void getNucleusTempFilePathError(String error) {
        pd.dismiss();
    }

    /**
     * Builds the menu from the module configuration. The Defect and NCR entry and its icon are
     * added only when some module with license flag 1 has object type 69, 70, 78 or 79, and that
     * flag is saved as snagModuleEnabled. Next it requests server details when no NucleusServerUrl
     * is saved, or goes straight to user details and the temp path, and finally it shows the menu.
     */
    @Override
    public void getPluginObjectResponse(ModuleConfiguredResponse moduleConfiguredResponse) {
        try {
            pd.dismiss();

            Boolean isDnrEnabled = false;

            // A null list leaves isDnrEnabled false, giving the eight-item menu.
            if (moduleConfiguredResponse.getModuleConfigurationInfoLists() != null) {
                for (int i = 0; i < moduleConfiguredResponse.getModuleConfigurationInfoLists().size(); i++) {
                    // defect and NCR is enabled if any of the issue modules is licensed
                    if (((moduleConfiguredResponse.getModuleConfigurationInfoLists().get(i)).getObjectLicenseEnabled() == 1) && (((moduleConfiguredResponse.getModuleConfigurationInfoLists().get(i)).getObjectTypeId() == 69) || (moduleConfiguredResponse.getModuleConfigurationInfoLists().get(i).getObjectTypeId() == 70) || (moduleConfiguredResponse.getModuleConfigurationInfoLists().get(i).getObjectTypeId() == 78) || (moduleConfiguredResponse.getModuleConfigurationInfoLists().get(i).getObjectTypeId() == 79))) {
                        isDnrEnabled = true;
                    }
                }
            }

            // saving whether the defect and NCR module is enabled
            editor = sharedpreferences.edit();
            editor.putBoolean("snagModuleEnabled", isDnrEnabled);
            editor.apply();

            String[] values;
            int[] imgs;
            if (isDnrEnabled) {
                // values and imgs are passed together in the same order, one icon per label. The
                // click handler uses the tapped position to pick the label from values.
                values = new String[]{getString(R.string.Str_Document), getString(R.string.Str_Task), getString(R.string.Str_Search), getString(R.string.Str_Dashboard),
                        getString(R.string.Str_ncr),
                        getString(R.string.Str_QR_Code),
                        getString(R.string.Str_Settings), getString(R.string.Str_Help), getString(R.string.Str_Work_As_One)};
                imgs = new int[]{R.drawable.document_1, R.drawable.home_task_1, R.drawable.home_search_1, R.drawable.home_dashboard_1,

                        R.drawable.ic_error_outline,
                        R.drawable.ic_qr_codes,
                        R.drawable.home_settings_1, R.drawable.home_help_1, R.drawable.home_workasone_1};
            } else {
                values = new String[]{getString(R.string.Str_Document), getString(R.string.Str_Task), getString(R.string.Str_Search), getString(R.string.Str_Dashboard),
                        getString(R.string.Str_QR_Code),
                        getString(R.string.Str_Settings), getString(R.string.Str_Help), getString(R.string.Str_Work_As_One)};
                imgs = new int[]{R.drawable.document_1, R.drawable.home_task_1, R.drawable.home_search_1, R.drawable.home_dashboard_1,
                        R.drawable.ic_qr_codes,
                        R.drawable.home_settings_1, R.drawable.home_help_1, R.drawable.home_workasone_1};
            }

            CustomGridViewActivity adapterViewAndroid = new CustomGridViewActivity(this, values, imgs);
            androidGridView = findViewById(R.id.grd_home);
            androidGridView.setAdapter(adapterViewAndroid);
            anim = AnimationUtils.loadAnimation(this, R.anim.layout_wave_scale);

            final String[] finalValues = values;

            androidGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    editor = sharedpreferences.edit();
                    // Every tap saves the current module list as JSON under
                    // moduleConfigurationInfoLists before acting.
                    String jsonText = new Gson().toJson(moduleConfiguredResponse.getModuleConfigurationInfoLists());
                    editor.putString("moduleConfigurationInfoLists", jsonText);
                    editor.apply();

                    String clickView = finalValues[position];
                    // Cases match the label text. A label whose string resource differs from every
                    // literal here falls to default, and the tap does nothing.
                    switch (clickView) {
                        case "Document":
                            cardSheetVisible();
                            fun_document();
                            break;
                        case "Task":
                            cardSheetVisible();
                            fun_task();
                            break;
                        case "Search":
                            cardSheetVisible();
                            fun_search();
                            break;
                        case "Dashboard":
                            cardSheetVisible();
                            fun_dashboard();
                            break;
                        case "Scan":
                            cardSheetVisible();
                            scanQRCode();
                            break;
                        case "Help":
                            cardSheetVisible();
                            fun_help();
                            break;
                        case "Work as One":
                            cardSheetVisible();
                            fun_work_as_one();
                            break;
                        case "Settings":
                            cardSheetVisible();
                            fun_settings();
                            break;
                        case "Defect and NCR":
                            cardSheetVisible();
                            fun_snag(moduleConfiguredResponse);
                            break;
                        case "Correspondence":
                            cardSheetVisible();
                            showCorrespondence();
                            break;
                        default:
                            break;

                    }
                }
            });

            // A NucleusServerUrl saved earlier skips the server details call and enables the
            // Nucleus features at once, even when offline.
            String nucleusServerUrl = sharedpreferences.getString("NucleusServerUrl", "");
            if (!nucleusServerUrl.equals("")) {
                nucleusApiStatus = 0;
            }
            if (commonService.checkConnection()) {

                if (nucleusServerUrl.equals("")) {
                    homePagePresenter.getServerDetailsPre();
                    pd.show();
                } else {
                    nucleusApiStatus = 0;
                    homePagePresenter.getUserDetails();
                    homePagePresenter.getTempFilePathApi();
                    pd.show();
                }
            }

            // The menu is shown even when offline; only the follow-up requests are skipped.
            relative_home.setVisibility(View.VISIBLE);
        }catch (Exception e){
            Log.d(TAG, "getPluginObjectResponse: "+e.getMessage());
        }
    }

    /**
     * Only a "Not Found" error builds the eight-item menu without Defect and NCR and continues the
     * load chain as getPluginObjectResponse does. Its taps do not save the module list. Any other
     * error leaves the menu area hidden.
     */
    @Override
    public void getpluginObjectError(String error) {
        try {
            pd.dismiss();

            if (error.equalsIgnoreCase("Not Found")) {

                String[] values = new String[]{getString(R.string.Str_Document), getString(R.string.Str_Task), getString(R.string.Str_Search), getString(R.string.Str_Dashboard),
                        getString(R.string.Str_QR_Code)
                        , getString(R.string.Str_Settings), getString(R.string.Str_Help), getString(R.string.Str_Work_As_One)};
                int[] imgs = new int[]{R.drawable.document_1, R.drawable.home_task_1, R.drawable.home_search_1, R.drawable.home_dashboard_1,
                         R.drawable.ic_qr_codes,
                        R.drawable.home_settings_1, R.drawable.home_help_1, R.drawable.home_workasone_1};


                CustomGridViewActivity adapterViewAndroid = new CustomGridViewActivity(this, values, imgs);
                androidGridView = (GridView) findViewById(R.id.grd_home);
                androidGridView.setAdapter(adapterViewAndroid);
                anim = AnimationUtils.loadAnimation(this, R.anim.layout_wave_scale);

                androidGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String clickView = values[position];
                        switch (clickView) {
                            case "Document":
                                cardSheetVisible();
                                fun_document();
                                break;
                            case "Task":
                                cardSheetVisible();
                                fun_task();
                                break;
                            case "Search":
                                cardSheetVisible();
                                fun_search();
                                break;
                            case "Dashboard":
                                cardSheetVisible();
                                fun_dashboard();
                                break;
                            case "Scan":
                                cardSheetVisible();
                                scanQRCode();
                                break;
                            case "Help":
                                cardSheetVisible();
                                fun_help();
                                break;
                            case "Work as One":
                                cardSheetVisible();
                                // for work as one in home page
                                fun_work_as_one();
                                break;
                            case "Settings":
                                cardSheetVisible();
                                fun_settings();
                                break;
                            case "Correspondence":
                                cardSheetVisible();
                                showCorrespondence();
                                break;

                            default:
                                break;

                        }


                    }

                });

                String nucleusServerUrl = sharedpreferences.getString("NucleusServerUrl", "");
                if (!nucleusServerUrl.equals("")) {
                    nucleusApiStatus = 0;
                }

                if (commonService.checkConnection()) {

                    if (nucleusServerUrl.equals("")) {
                        homePagePresenter.getServerDetailsPre();
                        pd.show();
                    } else {
                        nucleusApiStatus = 0;
                        homePagePresenter.getUserDetails();
                        homePagePresenter.getTempFilePathApi();
                        pd.show();
                    }
                }

                relative_home.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            Log.d(TAG, "getpluginObjectError: "+ e.getMessage());
        }
    }

    /**
     * Requests storage and camera permissions together. The sheet opens only when all three are
     * granted and it is currently gone, with a fade on the sheet and a slide on its inner group.
     * Any permanent denial offers the settings dialog; a partial grant with no permanent denial
     * does nothing.
     */
    public void permissionStart() {
        try {
            Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // check if all permissions are granted
                            if (report.areAllPermissionsGranted()) {
                                if (card_sheet.getVisibility() == View.GONE) {
                                    card_sheet.setVisibility(View.VISIBLE);
                                    card_sheet.startAnimation(fadeIn);
                                    ln_card_grp.startAnimation(slideUp);

                                }
                            }
                            // check for permanent denial of any permission
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                // show alert dialog navigating to Settings
                                showSettingsDialog();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues straight to the system prompt without an explanation.
                            token.continuePermissionRequest();
                        }
                    }).withErrorListener(new PermissionRequestErrorListener() {
                @Override
                public void onError(DexterError error) {
                    Log.d("Error", "Error occurred!");
                }
            }).onSameThread().check();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private void showSettingsDialog() {
        // Offers a shortcut to this app's system settings page, where permanently denied
        // permissions can be granted.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Need Permissions");
            builder.setMessage(R.string.Str_Permission_Grant);
            builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    openSettings();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();

        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    // navigating user to app settings
    private void openSettings() {
        // Uses request code 101, which onActivityResult has no branch for, so returning from
        // settings changes nothing until the profile image is tapped again.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 101);
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }
}
