/*
 * onCreateView builds the view, reads Task_Id and an optional pending upload from the arguments,
 * and starts the first list request. The presenter answers through the callbacks, and each
 * callback dismisses the shared progress dialog first. Adding and replacing share one path,
 * permissionStart → ChooserDialog → showChooser → onActivityResult. The two flows differ only in
 * the type string carried in AttachType and in the taskRelatedFilesListTemp preference, which
 * holds the entry being replaced or is removed for a new file. A successful removal reloads the
 * list. Picked images leave this screen for the photo editor, and other files go straight to
 * uploadDocument.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Task;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.ChooserDialog;
import com.app.wrench.smartprojectBeta2.CommonDialog;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.PhotoEditing;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.interfaces.ChooserDialogListener;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.RelatedFileResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRelatedFiles;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskResponse;
import com.app.wrench.smartprojectBeta2.presenter.TaskRelatedFileTabPresenter;
import com.app.wrench.smartprojectBeta2.view.TaskRelatedFileView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * "Files" tab of a task: the files related to the task with their purpose and remarks. A file can
 * be downloaded, replaced or removed, and the button attaches a new one. A picked or captured file
 * is uploaded and then described (purpose, remarks) in TaskRelatedFile, which returns here.
 * Presenter replies arrive through the TaskRelatedFileView callbacks below.
 */
public class TaskRelatedFileFragment extends Fragment implements TaskRelatedFileView {

    private static final String TAG = "TaskRelatedFileFragment";
    public static final String TITLE = "Files";
    private static final String mypreference = "mypref";
    /**
     * Identifies the document picker's result in onActivityResult. Results with any other request
     * code go straight to super.
     */
    private static final int REQUEST_CODE = 6385;
    View view;
    RecyclerView recycler_task_related_file;
    TextView no_data_task_related_file;
    FloatingActionButton fab_task_related_file;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    CommonService commonService;
    /**
     * One progress dialog is shared by every request. Each success and error callback dismisses
     * it.
     */
    TransparentProgressDialog pd;
    /**
     * The presenter created in onCreateView serves the list requests. Each download and each
     * removal replaces it with a new presenter.
     */
    TaskRelatedFileTabPresenter taskRelatedFileTabPresenter;
    /**
     * Replaced by a new list, not appended to, on every successful load.
     */
    List<TaskRelatedFiles> taskRelatedFilesList;
    /**
     * Read from the arguments; Bundle.getInt gives 0 when the key is absent.
     */
    int Task_Id;
    /**
     * An upload passed in through the arguments ("Related Item File" or "Related Item File
     * Replace" with the file in image_url). It runs once after the first load attempt, then is cleared.
     */
    String Type_Of_Attachment = "";
    /**
     * Local path of the pending upload; an empty string means there is none.
     */
    String image_url = "";
    /**
     * The flow a file picked on the device belongs to; forwarded to the editor or the upload.
     */
    String AttachType = "";

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. All
     * input arrives through the arguments.
     */
    public TaskRelatedFileFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.task_related_file_fragment, container, false);
        sharedpreferences = getContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        commonService = new CommonService();
        pd = new TransparentProgressDialog(getContext());
        taskRelatedFilesList = new ArrayList<>();

        recycler_task_related_file = view.findViewById(R.id.recycler_task_related_file);
        no_data_task_related_file = view.findViewById(R.id.no_data_task_related_file);
        fab_task_related_file = view.findViewById(R.id.fab_task_related_file);
        recycler_task_related_file.setHasFixedSize(true);
        recycler_task_related_file.setLayoutManager(new LinearLayoutManager(getContext()));

        fab_task_related_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new file starts without a prefilled purpose or remarks.
                editor = sharedpreferences.edit();
                editor.remove("taskRelatedFilesListTemp");
                editor.apply();
                // The type string decides which flow the chooser and the later upload follow.
                // "Related Item File" is the add path, and "Related Item File Replace" is the
                // replace path in the row adapter.
                permissionStart("Related Item File");
            }
        });

        Task_Id = getArguments().getInt("Task_Id");
        // The "" defaults keep the comparisons in runPendingUpload from meeting null when the keys
        // are absent.
        Type_Of_Attachment = getArguments().getString("Type_Of_Attachment", "");
        image_url = getArguments().getString("Image_Url", "");

        taskRelatedFileTabPresenter = new TaskRelatedFileTabPresenter(this);
        loadFiles();
        return view;
    }

    void loadFiles() {
        // Offline, no request is sent, so no callback will arrive to trigger the pending upload.
        // It is therefore tried here at once.
        if (!commonService.checkConnection()) {
            commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
            runPendingUpload();
        } else {
            // If showing the dialog throws, the error is only logged and the request is still
            // sent.
            try {
                pd.show();
            } catch (Exception e) {
                Log.d(TAG, "loadFiles: " + e.getMessage());
            }
            taskRelatedFileTabPresenter.getTaskRelatedFiles(Task_Id);
        }
    }

    @Override
    public void getTaskRelatedFilesResponse(RelatedFileResponse relatedFileResponse) {
        try {
            pd.dismiss();
            // The list and the adapter are rebuilt only when showError returns true; otherwise the
            // previous rows stay on screen.
            if (commonService.showError(relatedFileResponse.getErrorMsg(), getContext())) {
                // A fresh list and a new adapter make the rows match the latest response exactly.
                // A null file list becomes an empty list and brings up the no-data text.
                taskRelatedFilesList = new ArrayList<>();
                if (relatedFileResponse.getTaskRelatedFiles() != null) {
                    taskRelatedFilesList.addAll(relatedFileResponse.getTaskRelatedFiles());
                }
                no_data_task_related_file.setVisibility(taskRelatedFilesList.size() == 0 ? View.VISIBLE : View.GONE);
                recycler_task_related_file.setAdapter(new RelatedFileAdapter(taskRelatedFilesList));
            }
            // A pending upload runs after the first list request answers, and only once.
            runPendingUpload();
        } catch (Exception e) {
            Log.d(TAG, "getTaskRelatedFilesResponse: " + e.getMessage());
        }
    }

    /**
     * Reached from the offline branch, the list response and the list error, so the pending upload
     * is tried whether or not the list loads. Type_Of_Attachment is copied and then cleared before
     * the upload, which is what makes it run once: later reloads, such as the one after a removal,
     * find the field empty. Any other type string, or an empty image_url, leads to no upload.
     */
    private void runPendingUpload() {
        if ((Type_Of_Attachment.equalsIgnoreCase("Related Item File") || Type_Of_Attachment.equalsIgnoreCase("Related Item File Replace"))
                && !image_url.equals("")) {
            String type = Type_Of_Attachment;
            Type_Of_Attachment = "";
            commonService.uploadDocument(getContext(), image_url, type);
        }
    }

    @Override
    public void getTaskRelatedFilesError(String error) {
        try {
            pd.dismiss();
            // A failed list request still starts the pending upload.
            runPendingUpload();
        } catch (Exception e) {
            Log.d(TAG, "getTaskRelatedFilesError: " + e.getMessage());
        }
    }

    @Override
    public void getTaskRemoveRelatedFileResponse(UpdateTaskResponse updateTaskResponse) {
        try {
            pd.dismiss();
            // On success the whole list is requested again, with the progress dialog shown again,
            // instead of the row being removed locally.
            if (commonService.showError(updateTaskResponse.getErrorMsg(), getContext())) {
                commonService.showToast(getString(R.string.Str_File_Removed_Successfully), getContext());
                loadFiles();
            }
        } catch (Exception e) {
            Log.d(TAG, "getTaskRemoveRelatedFileResponse: " + e.getMessage());
        }
    }

    @Override
    public void getTaskRemoveRelatedFileError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getTaskRemoveRelatedFileError: " + e.getMessage());
        }
    }

    @Override
    public void getSecurityConfigurationView(BulkCheckSecurityResponse bulkCheckSecurityResponse, String operation) {
        try {
            pd.dismiss();
            if (commonService.showError(bulkCheckSecurityResponse.getErrorMsg(), getContext())) {
                // Only the first security response is read. A non-empty failure message is shown
                // in a dialog, and an empty one shows nothing. An empty response list throws here,
                // and that is only logged by the catch below.
                String failureMessage = bulkCheckSecurityResponse.getSecurityResponses().get(0).getFailureMessage();
                if (!failureMessage.equalsIgnoreCase("")) {
                    new CommonDialog(getContext(), failureMessage).show();
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getSecurityConfigurationView: " + e.getMessage());
        }
    }

    @Override
    public void getSecurityConfigurationError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getSecurityConfigurationError: " + e.getMessage());
        }
    }

    @Override
    public void downloadRelatedFileResponse(DownloadFileResponse downloadFileResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(downloadFileResponse.getErrorMsg(), getContext())) {
                // Path relative to the server's TEMP folder, with forward slashes
                String path = downloadFileResponse.getFilePath()
                        .substring(downloadFileResponse.getFilePath().lastIndexOf("TEMP") + 5,
                                downloadFileResponse.getFilePath().length()).replace("\\", "/");
                // Example: a server path ending in \TEMP\a\f.pdf is passed on as a/f.pdf, because
                // the +5 skips the four letters of TEMP and the separator after them. Without TEMP
                // in the path, lastIndexOf gives -1 and only the first four characters are cut.
                commonService.allDownloadDocumentDownloadDocument(path, getContext());
            }
        } catch (Exception e) {
            Log.d(TAG, "downloadRelatedFileResponse: " + e.getMessage());
        }
    }

    @Override
    public void downloadRelatedFileError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "downloadRelatedFileError: " + e.getMessage());
        }
    }

    /**
     * Each row captures its own entry in the three button handlers, so every action targets the
     * file shown in that row.
     */
    public class RelatedFileAdapter extends RecyclerView.Adapter<RelatedFileAdapter.ViewHolder> {
        List<TaskRelatedFiles> relatedFilesList;

        public RelatedFileAdapter(List<TaskRelatedFiles> relatedFilesList) {
            this.relatedFilesList = relatedFilesList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_related_file_row, parent, false);
            return new ViewHolder(row);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final TaskRelatedFiles taskRelatedFiles = relatedFilesList.get(position);
            holder.task_related_file_name.setText(taskRelatedFiles.getFileName());
            // A null purpose or remarks value shows as blank, not as the text "null".
            holder.task_related_file_purpose.setText(taskRelatedFiles.getAssociationPurpose() == null ? "" : taskRelatedFiles.getAssociationPurpose());
            holder.task_related_file_remarks.setText(taskRelatedFiles.getRemarks() == null ? "" : taskRelatedFiles.getRemarks());
            // The attached line is the name followed by the date, and either one may be missing.
            // trim removes the space that is left over: no name with a date gives just the date,
            // and a name with no date gives just the name.
            String attached = taskRelatedFiles.getAttachedBy() == null ? "" : taskRelatedFiles.getAttachedBy();
            if (taskRelatedFiles.getAttachedOn() != null) {
                attached = attached + " " + commonService.DateParsor(taskRelatedFiles.getAttachedOn());
            }
            holder.task_related_file_attached.setText(attached.trim());

            holder.task_related_file_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
                    } else {
                        // The presenter takes a list, so the single file is wrapped in a
                        // one-element list.
                        List<TaskRelatedFiles> downloadList = new ArrayList<>();
                        downloadList.add(taskRelatedFiles);
                        taskRelatedFileTabPresenter = new TaskRelatedFileTabPresenter(TaskRelatedFileFragment.this);
                        // The reply arrives at downloadRelatedFileResponse or
                        // downloadRelatedFileError.
                        taskRelatedFileTabPresenter.getDownloadRelatedFile(downloadList);
                        pd.show();
                    }
                }
            });
            holder.task_related_file_replace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TaskRelatedFile prefills purpose and remarks from this entry, and the
                    // replace request takes its RelatedFileId.
                    List<TaskRelatedFiles> replaceList = new ArrayList<>();
                    replaceList.add(taskRelatedFiles);
                    editor = sharedpreferences.edit();
                    // Stored as a one-element JSON array.
                    editor.putString("taskRelatedFilesListTemp", new Gson().toJson(replaceList));
                    editor.apply();
                    permissionStart("Related Item File Replace");
                }
            });
            holder.task_related_file_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The connection is checked before the confirmation, so no dialog appears
                    // offline.
                    if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle(R.string.Str_Delete);
                        // Not cancelable, so the dialog closes only through No or Yes; No does
                        // nothing further.
                        builder.setCancelable(false)
                                .setMessage(getString(R.string.Str_Are_You_Sure_To_Delete_The_File))
                                .setNegativeButton(getString(R.string.Str_No), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton(getString(R.string.Str_Yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        List<TaskRelatedFiles> removeList = new ArrayList<>();
                                        removeList.add(taskRelatedFiles);
                                        taskRelatedFileTabPresenter = new TaskRelatedFileTabPresenter(TaskRelatedFileFragment.this);
                                        // The removal is sent for this task; the reply arrives at
                                        // getTaskRemoveRelatedFileResponse.
                                        taskRelatedFileTabPresenter.getRemovetaskRelatedFile(Task_Id, removeList);
                                        pd.show();
                                    }
                                });
                        builder.create().show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return relatedFilesList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView task_related_file_name, task_related_file_purpose, task_related_file_remarks, task_related_file_attached;
            ImageView task_related_file_download, task_related_file_replace, task_related_file_remove;

            public ViewHolder(View itemView) {
                super(itemView);
                task_related_file_name = itemView.findViewById(R.id.task_related_file_name);
                task_related_file_purpose = itemView.findViewById(R.id.task_related_file_purpose);
                task_related_file_remarks = itemView.findViewById(R.id.task_related_file_remarks);
                task_related_file_attached = itemView.findViewById(R.id.task_related_file_attached);
                task_related_file_download = itemView.findViewById(R.id.task_related_file_download);
                task_related_file_replace = itemView.findViewById(R.id.task_related_file_replace);
                task_related_file_remove = itemView.findViewById(R.id.task_related_file_remove);
            }
        }
    }

    /**
     * Asks for storage and camera, then offers camera or device. The camera is started by
     * ChooserDialog itself with this type; "Device" opens the file picker.
     */
    private void permissionStart(final String type) {
        // Offline, no permission is requested and no chooser is shown.
        if (!commonService.checkConnection()) {
            commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
            return;
        }
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Both permissions must be granted before the chooser opens. The
                        // permanently-denied check below is separate, so a mixed result can still
                        // bring up the settings prompt.
                        if (report.areAllPermissionsGranted()) {
                            ChooserDialog chooserDialog = new ChooserDialog(getActivity(), type);
                            chooserDialog.setChooserDialogListener(new ChooserDialogListener() {
                                @Override
                                public void userSelectedAValue(String value) {
                                    // AttachType is set only on the device path. Any other value
                                    // from the chooser is only shown as a toast here.
                                    if (value.equals("Device")) {
                                        AttachType = type;
                                        showChooser();
                                    } else {
                                        commonService.showToast(value, getContext());
                                    }
                                }
                            });
                            chooserDialog.show();
                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            commonService.showSettingsDialog(getActivity());
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The request goes on without showing a rationale first.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Log.d("Error", "Error occurred!");
            }
        }).onSameThread().check();
    }

    public void showChooser() {
        // Opens the system document picker for one local, openable file of any MIME type. The
        // result returns to onActivityResult under REQUEST_CODE.
        Intent target = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        target.setType("*/*");
        target.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        target.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        target.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(target, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "showChooser: " + e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            try {
                Uri uri = data.getData();
                // Characters of Unicode category C (control, format and similar) in the resolved
                // path are replaced with '/'. A null path from FileUtils throws, and that falls to
                // the catch below, which only logs.
                String path = FileUtils.getPath(getContext(), uri).replaceAll("\\p{C}", "/");
                // The extension is the text after the last dot: for scan.JPG it is JPG, lowercased
                // to jpg for the lookup. An extension with no known MIME type yields a null type,
                // which takes the direct-upload branch.
                String extension = path.substring(path.lastIndexOf(".") + 1);
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                // Images go to the editor first, which returns to the task with the edited file;
                // other files are uploaded directly.
                if (type != null && type.toLowerCase().startsWith("image")) {
                    Intent intent = new Intent(getContext(), PhotoEditing.class);
                    intent.putExtra("image_url", path);
                    intent.putExtra("image_from", "DocumentList");
                    intent.putExtra("Type_Of_Attachment", AttachType);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                    // Finishing the hosting activity also ends this fragment. AttachType travels
                    // with the intent, so the add or replace flow is kept.
                    getActivity().finish();
                } else {
                    commonService.uploadDocument(getContext(), path, AttachType);
                }
            } catch (Exception e) {
                Log.d("Error", "File select error");
            }
        }
        // super is called for every result, including the picker's.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
