package com.app.wrench.smartprojectBeta2;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.interfaces.ChooserDialogListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomLovCriteriaDetails;
import com.app.wrench.smartprojectBeta2.view.SearchView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import java.util.List;

/**
 * Activity behind the search screen; it also attaches files picked from the device to the selected
 * document or related item.
 */
public class Search extends BaseActivityNavigation implements SearchView, ConnectivityReceiver.ConnectivityReceiverListener {

    int main_no, main_rev_no;
    String doc_no;
    SharedPreferences sharedpreferences;
    List<SearchCriteriaDetails> searchCriteriaDetailsList;
    List<SearchCustomCriteriaDetails> searchCustomCriteriaDetailsList;
    List<SearchCustomLovCriteriaDetails> searchCustomLovCriteriaDetailsList;
    TextView txt_main_search;

    int objectType = 0;
    String Type_Of_Attachment = "";
    CommonService commonService;

    SharedPreferences.Editor editor;
    String lastSearched = "";

    /**
     * Asks for storage and camera access; the chooser dialog opens only when both are granted. Any
     * type other than "Related Item Search List Attach" first saves the current document and
     * search state to preferences.
     */
    public  void permissionStart(final String type) {
        Dexter.withActivity(Search.this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                ).withListener(new MultiplePermissionsListener() {
            @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                // check if all permissions are granted
                if (report.areAllPermissionsGranted()) {

                    if(type.equalsIgnoreCase("Related Item Search List Attach")){
                        ChooserDialog chooserDialog = new ChooserDialog(Search.this, type);
                        chooserDialog.setChooserDialogListener(new ChooserDialogListener() {
                            @Override
                            public void userSelectedAValue(String value) {
                                if(value.equals("Device")){

                                    showChooser();
                                    // The field is read later in onActivityResult to route the
                                    // picked file; while it is empty a picked file is ignored.
                                    Type_Of_Attachment = type;

                                }else{

                                    commonService.showToast(value, Search.this);

                                }

                            }

                        });

                        chooserDialog.show();

                    }else {

                        // Document id, revision and number are applied on their own, before the
                        // criteria lists are serialized.
                        editor = sharedpreferences.edit();
                        editor.putInt("doc_id", main_no);
                        editor.putInt("doc_rev_no", main_rev_no);
                        editor.putString("doc_no", doc_no);
                        editor.apply();

                        editor = sharedpreferences.edit();
                        Gson gson = new Gson();
                        String json = gson.toJson(searchCriteriaDetailsList);
                        editor.putString("searchCriteriaDetailsList", json);

                        json = gson.toJson(searchCustomCriteriaDetailsList);
                        editor.putString("searchCustomCriteriaDetailsList", json);

                        json = gson.toJson(searchCustomLovCriteriaDetailsList);
                        editor.putString("searchCustomLovCriteriaDetailsList", json);

                        // The text box is read only when nothing was searched yet, so an earlier
                        // search string is kept.
                        if(lastSearched.equalsIgnoreCase("")){
                            lastSearched = txt_main_search.getText().toString();
                        }
                        // objectType 0 stores under "Search String2" and any other value under
                        // "Search String"; the same split is repeated below.
                        if(objectType == 0){
                            editor.putString("Search String2", lastSearched);
                        }else{
                            editor.putString("Search String", lastSearched);
                        }
                        editor.apply();

                        ChooserDialog chooserDialog = new ChooserDialog(Search.this, "Document Attach Search");
                        chooserDialog.setChooserDialogListener(new ChooserDialogListener() {
                            @Override
                            public void userSelectedAValue(String value) {
                                if(value.equals("Device")){

                                    showChooser();
                                    Type_Of_Attachment = "Document Attach Search";

                                }else{

                                    commonService.showToast(value, Search.this);

                                }

                            }

                        });

                        chooserDialog.show();

                    }

                }
                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // show alert dialog navigating to Settings
                    showSettingsDialog();
                }
            }
            @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues the request straight away, without showing a rationale first.
                token.continuePermissionRequest();
            }}).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Log.d("Error", "Error occurred!");
                    }
                })
                .onSameThread()
                .check();
    }

    public void showChooser() {

        Intent fileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

        fileIntent.setType("*/*");

        fileIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        // Only files already on the device are offered, not remote ones.
        fileIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            // request code for the file chooser result
            startActivityForResult(fileIntent, 6384);
        } catch (ActivityNotFoundException e) {
            // no app available to pick a file; nothing is done
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 6384 && resultCode == RESULT_OK) {

            if (data != null) {
                Uri uri = data.getData();
                Log.d("Error", "Uri = " + uri.toString());
                try {
                    String path = FileUtils.getPath(this, uri);
                    // Every control, format or unassigned character in the path becomes "/".
                    path = path.replaceAll("\\p{C}", "/");

                    // No upload or editing happens unless an attachment type was set before the
                    // chooser opened.
                    if(!Type_Of_Attachment.equals("")){

                        MimeTypeMap mime = MimeTypeMap.getSingleton();
                        // The extension keeps its dot, e.g. "/x/photo.JPG" gives ".JPG", then
                        // "jpg", then "image/jpeg". A name with no dot makes substring throw, and
                        // the catch below only logs it.
                        String ext = path.substring(path.lastIndexOf("."));
                        String mimeType = mime.getMimeTypeFromExtension(ext.substring(1, ext.length()).toLowerCase());

                        Log.d("type", mimeType+"");
                        // Images go to the photo editor. Other types, and extensions with no known
                        // MIME type, are uploaded directly.
                        if(mimeType != null && mimeType.toLowerCase().startsWith("image")){
                            //open image activity

                            sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
                            // The search string is saved before this activity finishes.
                            editor = sharedpreferences.edit();
                            if(lastSearched.equalsIgnoreCase("")){
                                lastSearched = txt_main_search.getText().toString();
                            }
                            if(objectType == 0){
                                editor.putString("Search String2", lastSearched);
                            }else{
                                editor.putString("Search String", lastSearched);
                            }
                            editor.apply();

                            Intent intent;
                            intent = new Intent(this, PhotoEditing.class);
                            intent.putExtra("image_url", path);
                            intent.putExtra("image_from", "Search");

                            // Only these three known types are passed on to the editor.
                            if(Type_Of_Attachment.equalsIgnoreCase("Document Attach Search")){
                                intent.putExtra("Type_Of_Attachment", "Document Attach Search");
                            }

                            if(Type_Of_Attachment.equalsIgnoreCase("Related Item Task List Search")){
                                intent.putExtra("Type_Of_Attachment", "Related Item Task List Search");
                            }

                            if(Type_Of_Attachment.equalsIgnoreCase("Related Item Search List Attach")){
                                intent.putExtra("Type_Of_Attachment", "Related Item Search List Attach");
                            }

                            startActivity(intent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                            // This screen is closed once the editor starts.
                            finish();

                        }else {

                            // upload the selected file directly

                            if(Type_Of_Attachment.equalsIgnoreCase("Document Attach Search")){
                                // Clearing the type after an upload keeps the later checks from
                                // matching and uploading the same file again.
                                commonService.uploadDocument(this, path, "Document Attach");
                                Type_Of_Attachment = "";
                            }

                            if(Type_Of_Attachment.equalsIgnoreCase("Related Item Search List Attach")){
                                commonService.uploadDocument(this, path, "Document Attach");
                                Type_Of_Attachment = "";
                            }

                            if(Type_Of_Attachment.equalsIgnoreCase("Related Item Task List Search")){

                                sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
                                editor = sharedpreferences.edit();
                                if(lastSearched.equalsIgnoreCase("")){
                                    lastSearched = txt_main_search.getText().toString();
                                }
                                if(objectType == 0){
                                    editor.putString("Search String2", lastSearched);
                                }else{
                                    editor.putString("Search String", lastSearched);
                                }
                                editor.apply();

                                // This branch passes its own type, while the other two upload as
                                // "Document Attach".
                                commonService.uploadDocument(this, path, Type_Of_Attachment);
                                Type_Of_Attachment = "";
                            }

                        }

                    }


                } catch (Exception e) {
                    Log.d("Error", "File select error");
                }

            }

        }
        // Runs for every request code, including results this activity handles itself.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void searchObjectItemsError(String error) {
    }

}
