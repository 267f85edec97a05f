package com.app.wrench.smartprojectBeta2.Tabs_Edit_Snag;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.Fragment;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.CustomHtmlDialog;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.SnagViewImageDialog;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.ContactsCompletionView;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.Person;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.TokenCompleteTextView;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.UploadMultipleFileToVault;
import com.app.wrench.smartprojectBeta2.customDataClasses.DefectThumbnilCreation;
import com.app.wrench.smartprojectBeta2.customDataClasses.DisciplineNewCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagClosureCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagDetailsPage;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagImages;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagNotificationCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagResolveCustomUsers;
import com.app.wrench.smartprojectBeta2.event.DefectsStatusUpdationEvent;
import com.app.wrench.smartprojectBeta2.event.ImageDataCamera;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.interfaces.CustomHtmlDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagHeader;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaList;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.app.wrench.smartprojectBeta2.presenter.CommonServicePresenter;
import com.app.wrench.smartprojectBeta2.presenter.SnagEdittab1Presenter;
import com.app.wrench.smartprojectBeta2.view.SnagEditTab1View;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The first tab of the snag edit screen. It receives presenter callbacks, picks or captures
 * images, uploads them one by one to the vault, registers them through manageFileApi, and then
 * attaches them to the snag.
 */
public class EditSnagFragment1 extends Fragment implements SnagEditTab1View, View.OnClickListener, TokenCompleteTextView.TokenListener<Person>, OnMultipleFileUploaded {

    SharedPreferences sharedpreferences;
    CommonService commonService;
    SharedPreferences.Editor editor;
    ContactsCompletionView completionView_notify, completionView_authorise_closure, completionView_approver;
    // ProgresDialog is used to shows progress status on Window when data is loading from server
    TransparentProgressDialog pd;
    DatePickerDialog dialog;
    SnagEdittab1Presenter snagEdittab1Presenter;
    List<SnagNotificationCustomUsers> snagDetailsNotificationUsersList;
    List<SnagClosureCustomUsers> snagDetailsClosureUsersList;
    List<SnagResolveCustomUsers> snagResolveCustomUsersList;
    List<DisciplineNewCustomClass> disciplineNewCustomClassListTemp;
    List<AreaList> areaListsTemp;
    List<String> pathLocal;
    List<Uri> uris;
    int globalCounter = 0;
    SnagImageAdapater snagImageAdapater;
    List<SnagImages> snagImagesList, snagImagesTemp;
    Integer snagId;
    List<GetUserListResponse> userDialogListTemp;
    SnagDetailsPage snagDetailsPage;
    SnagHeader snagHeader;

    @Override
    public void getSnagNotifyUserError(String err) {
        try {
            pd.dismiss();
        } catch (
                Exception e) {
            Log.d("EditSnagFragment1", "getSnagNotifyUserError: " + e.getMessage());
        }
    }

    @Override
    public void getSnagUpdateImageResponse(ProcessResponse processResponse, String type, int pos) {
        try {
            pd.dismiss();
            // Only the first process detail is checked for errors.
            if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
            } else {
                // Only a successful delete changes the adapter. It removes the item at pos.
                if (type.equalsIgnoreCase("DeleteImage")) {
                    commonService.showToast(getString(R.string.Str_Image_Removed_Successfully), getContext());
                    if (snagImageAdapater != null) {
                        snagImageAdapater.refreshData(pos);
                    }
                }
            }
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getSnagUpdateImageResponse: " + e.getMessage());
        }

    }

    @Override
    public void getUpdateSnagImage(ProcessResponse processResponse, List<SnagImages> snagImages, String type) {
        try {
            pd.dismiss();
            if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
            } else {
                commonService.showToast(getString(R.string.Str_Image_Attached_Successfully), getContext());
                // After images are attached, the snag details are fetched again so the image list
                // reflects the server.
                if (type.equalsIgnoreCase("Add Image")) {
                    snagEdittab1Presenter = new SnagEdittab1Presenter(EditSnagFragment1.this);
                    snagEdittab1Presenter.getSnagdetails(snagId, "Removal");
                    pd.show();
                }
            }
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getUpdateSnagImage: " + e.getMessage());
        }
    }

    @Override
    public void getSnagUpdateError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getSnagUpdateError: " + e.getMessage());
        }
    }

    @Override
    public void getSnagUpdateResponse(ProcessResponse processResponse) {
        try {
            pd.dismiss();
            if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                    commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
                }
            } else {
                commonService.showToast(getString(R.string.Str_Snag_Updated_Successfully), getContext());
                // After a successful update, cached lists and the pending-edit flag are cleared
                // before the details are reloaded, so the reload starts from empty state.
                snagHeader = null;
                snagHeader = new SnagHeader();
                snagResolveCustomUsersList.clear();
                snagDetailsNotificationUsersList.clear();
                snagDetailsClosureUsersList.clear();

                userDialogListTemp.clear();
                disciplineNewCustomClassListTemp.clear();
                areaListsTemp.clear();
                snagImagesList.clear();
                editor = sharedpreferences.edit();
                // Clears the flag set by snagEdited once the edit has been saved.
                editor.remove("defectNcrEditPageStatus");
                editor.apply();
                snagEdittab1Presenter = new SnagEdittab1Presenter(EditSnagFragment1.this);
                snagEdittab1Presenter.getSnagdetails(snagId, "Load");
                pd.show();

            }
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getSnagUpdateResponse: " + e.getMessage());
        }
    }

    @Override
    public void getUpdateError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getUpdateError: " + e.getMessage());
        }
    }

    @Override
    public void getDownloadFileResponse(DownloadFileResponse downloadFileResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(downloadFileResponse.getErrorMsg(), getContext())) {
                String path = downloadFileResponse.getFilePath();
                // Keeps what follows "TEMP" plus one separator character, then turns backslashes
                // into slashes. For example, "D:\\X\\TEMP\\ab\\c.jpg" becomes "ab/c.jpg".
                String mfilepath = path.substring(path.lastIndexOf("TEMP") + 5, downloadFileResponse.getFilePath().length()).replace("\\", "/");
                commonService.allDownloadDocumentDownloadDocument(mfilepath, getContext());
            }
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getDownloadFileResponse: " + e.getMessage());
        }
    }

    @Override
    public void getDownloadFileResponseBackground(DownloadFileResponse downloadFileResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(downloadFileResponse.getErrorMsg(), getContext())) {
                String path = downloadFileResponse.getFilePath();
                String mfilepath = path.substring(path.lastIndexOf("TEMP") + 5, downloadFileResponse.getFilePath().length()).replace("\\", "/");
                String serverUrl = sharedpreferences.getString("Server_URL", "");
                // Cuts the server URL just before the character preceding "SVC", then appends the
                // TEMP path. For example, "host/App/SVC/Service" with "ab/c.jpg" gives
                // "host/App/TEMP/ab/c.jpg".
                String bgUrl = serverUrl.substring(0, serverUrl.indexOf("SVC") - 1) + "/TEMP/" + mfilepath;
                new SnagViewImageDialog(getContext(), bgUrl, "EditSnagFragment1", mfilepath).show();
            }
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getDownloadFileResponseBackground: " + e.getMessage());
        }
    }

    @Override
    public void getDownloadFileError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getDownloadFileError: d" + e.getMessage());
        }
    }

    @Override
    public void getManageFileResponse(ManageFileResponse manageFileResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(manageFileResponse.getErrorMsg(), getContext())) {
                for (int i = 0; i < manageFileResponse.getFileResponse().size(); i++) {
                    // File IDs are matched to snagImagesTemp by position only. This relies on the
                    // response listing files in the same order as the thumbnail list built in
                    // onTaskCompleted.
                    snagImagesTemp.get(i).setFileId(manageFileResponse.getFileResponse().get(i).getFileID());
                }
                snagEdittab1Presenter = new SnagEdittab1Presenter(EditSnagFragment1.this);
                // Passes the images with their server file IDs filled in. The "Add Image" type
                // leads to a details reload in getUpdateSnagImage.
                snagEdittab1Presenter.updateSnagdetails(snagId, null, null, snagImagesTemp, "Add Image", 0);
                pd.show();
            }
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getManageFileResponse: " + e.getMessage());

        }
    }

    @Override
    public void getManageFileError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getManageFileError: " + e.getMessage());
        }
    }

    private void showChooser() {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            // Restricts the picker to documents already on the device.
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

            // This request code must match the check in onActivityResult, or the result is
            // ignored.
            startActivityForResult(intent, 6384);
        } catch (Exception e) {
            Log.d("e", e.toString());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 6384) {
            try {
                // Resets all per-selection state so a new pick starts the upload chain at index 0
                // with no leftover images.
                snagImagesTemp.clear();
                pathLocal.clear();
                uris.clear();
                globalCounter = 0;

                if (data != null) {
                    // A single pick arrives through getData. A multiple pick arrives through
                    // ClipData, and getData is not read in that case.
                    if (data.getClipData() == null) {
                        Uri uri = data.getData();
                        uris.add(uri);
                        String a = FileUtils.getPath(getContext(), uri);
                        Log.d("path", a);
                        // Every character in the Unicode "Other" category (control, format and
                        // similar) is replaced with "/".
                        a = a.replaceAll("\\p{C}", "/");
                        pathLocal.add(a);
                        pd.show();
                        // Validation runs on the unfiltered list, so its message covers every
                        // picked file. The list is then swapped for the filtered one that is
                        // actually uploaded. An empty message means the upload starts immediately.
                        // Otherwise the upload waits until the dialog is closed, and only runs if
                        // any paths are left.
                        String validation = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (validation.equalsIgnoreCase("")) {
                            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditSnagFragment1.this).execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), validation);
                            customHtmlDialog.show();

                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    // Guards against an empty list when the filter removed every
                                    // picked file.
                                    if (pathLocal.size() > 0) {
                                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditSnagFragment1.this).execute();
                                    }
                                }
                            });
                        }
                    } else {
                        Log.d("data", "" + data);
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            Uri uri = data.getClipData().getItemAt(i).getUri();
                            uris.add(uri);
                        }
                        for (int i = 0; i < uris.size(); i++) {
                            String a = FileUtils.getPath(getContext(), uris.get(i));
                            a = a.replaceAll("\\p{C}", "/");
                            pathLocal.add(a);
                        }

                        Log.d("path", "" + pathLocal);

                        pd.show();
                        String validation = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (validation.equalsIgnoreCase("")) {
                            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditSnagFragment1.this).execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), validation);
                            customHtmlDialog.show();

                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0) {
                                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditSnagFragment1.this).execute();
                                    }
                                }
                            });
                        }
                    }
                }
            } catch (Exception e) {
                Log.d("EditSnagFragment1", "onActivityResult: " + e.getMessage());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTaskCompleted(String s) {
        // Uploads run one at a time as a chain. Each finished upload records the file at
        // globalCounter, then either starts the next one or, after the last path, sends the whole
        // batch to manageFileApi. With a single path, size - 1 is 0, so the first completion goes
        // straight to the final branch.
        if (globalCounter < pathLocal.size() - 1) {
            SnagImages snagImages = new SnagImages();
            snagImages.setSnagId(snagDetailsPage.getSnagId());
            snagImages.setUploadedByUser(null);
            snagImages.setFileUploadedOn(null);
            File imgFile = new File(pathLocal.get(globalCounter));
            snagImages.setOriginalFileName(imgFile.getName().replaceAll("\\\\", "/"));
            snagImages.setUploadedBY(null);
            snagImages.setImageType(1);
            // This 0 is a placeholder. getManageFileResponse overwrites it with the ID returned
            // for the same position.
            snagImages.setFileId(0);
            snagImages.setEncodeFileName(s);
            //Convert file into Base64 string
            byte[] b = new byte[(int) imgFile.length()];
            try {
                FileInputStream fileInputStream = new FileInputStream(imgFile);
                fileInputStream.read(b);
                fileInputStream.close();
                snagImages.setBase64String(Base64.encodeToString(b, Base64.NO_WRAP));
            } catch (Exception e) {
                Log.d("EditSnagFragment1", "onTaskCompleted: " + e.getMessage());
            }
            snagImagesTemp.add(snagImages);
            globalCounter++;
            // globalCounter is incremented before this call, so the index passed to the uploader
            // matches the path it uploads.
            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this).execute();
        } else {
            SnagImages snagImages = new SnagImages();
            snagImages.setSnagId(snagDetailsPage.getSnagId());
            snagImages.setUploadedByUser(null);
            snagImages.setFileUploadedOn(null);
            File imgFile = new File(pathLocal.get(globalCounter));
            snagImages.setOriginalFileName(imgFile.getName().replaceAll("\\\\", "/"));
            snagImages.setUploadedBY(null);
            snagImages.setImageType(1);
            snagImages.setFileId(0);
            snagImages.setEncodeFileName(s);
            //Convert file into Base64 string
            byte[] b = new byte[(int) imgFile.length()];
            try {
                FileInputStream fileInputStream = new FileInputStream(imgFile);
                fileInputStream.read(b);
                fileInputStream.close();
                snagImages.setBase64String(Base64.encodeToString(b, Base64.NO_WRAP));
            } catch (Exception e) {
                Log.d("EditSnagFragment1", "onTaskCompleted: " + e.getMessage());
            }
            snagImagesTemp.add(snagImages);

            // Builds one entry per uploaded image, in upload order, holding the encoded name
            // returned by the vault upload and the original file name.
            List<DefectThumbnilCreation> defectThumbnilCreationList = new ArrayList<>();
            for (int i = 0; i < snagImagesTemp.size(); i++) {
                DefectThumbnilCreation defectThumbnilCreation = new DefectThumbnilCreation();
                defectThumbnilCreation.setEncodedFileName(snagImagesTemp.get(i).getEncodeFileName());
                defectThumbnilCreation.setFileName(snagImagesTemp.get(i).getOriginalFileName());
                defectThumbnilCreationList.add(defectThumbnilCreation);
            }

            CommonServicePresenter commonServicePresenter = new CommonServicePresenter(EditSnagFragment1.this);
            commonServicePresenter.manageFileApi(defectThumbnilCreationList);
            pd.show();

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the fragment is on screen and its tab is being hidden. It closes the
        // keyboard and all three token dropdowns so they do not stay over the next tab.
        if (isVisible() && !isVisibleToUser) {
            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                // 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 2);
            }
            completionView_notify.dismissDropDown();
            completionView_authorise_closure.dismissDropDown();
            completionView_approver.dismissDropDown();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here delivers any sticky ImageDataCamera or DefectsStatusUpdationEvent
        // posted before attach. It is balanced by unregister in onDetach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        //To remove sticky event from cache
        ImageDataCamera stickyEvent = EventBus.getDefault().removeStickyEvent(ImageDataCamera.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        //To remove sticky event from cache
        DefectsStatusUpdationEvent defectsStatusUpdationEvent = EventBus.getDefault().removeStickyEvent(DefectsStatusUpdationEvent.class);
        if (defectsStatusUpdationEvent != null) {
            EventBus.getDefault().removeStickyEvent(defectsStatusUpdationEvent);
        }
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * Marks the page as having unsaved edits. The flag is removed again in getSnagUpdateResponse
     * after a successful save.
     */
    public void snagEdited() {
        editor = sharedpreferences.edit();
        editor.putBoolean("defectNcrEditPageStatus", true);
        editor.apply();
    }

    /**
     * Sticky and delivered on the main thread, so the progress and HTML dialogs can be shown
     * directly. This runs the same validate-then-upload sequence as the picker, for one camera
     * image.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDataCamera event) {
        Log.d("Message", event.getImage());
        // Restarts the upload chain at index 0 with only the camera image.
        pathLocal.clear();
        globalCounter = 0;
        String a = event.getImage();
        Log.d("path", a);
        a = a.replaceAll("\\p{C}", "/");
        pathLocal.add(a);
        pd.show();
        String validation = commonService.multipleFileTypeAndSizeManage(pathLocal);
        pathLocal = commonService.filterStringPath(pathLocal);
        pd.dismiss();
        if (validation.equalsIgnoreCase("")) {
            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this).execute();
        } else {
            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), validation);
            customHtmlDialog.show();

            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                @Override
                public void customHtmlDiloagClosed() {
                    if (pathLocal.size() > 0) {
                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditSnagFragment1.this).execute();
                    }
                }
            });
        }
    }

    /**
     * A status change posted elsewhere triggers a reload of the snag details.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DefectsStatusUpdationEvent event) {
        Log.d("Message", "" + event.getNewStatus());
        snagEdittab1Presenter = new SnagEdittab1Presenter(EditSnagFragment1.this);
        snagEdittab1Presenter.getSnagdetails(snagId, "Update Status");
        pd.show();
    }
}
