/*
 * Lets the user attach existing documents and local files to a snag, showing each set in its own
 * list. Documents arrive through EventBus in onEvent, are merged without duplicates and bound to a
 * DocumentAdapter, whose constructor posts the current doc IDs as a SnagTabEvent. Files follow a
 * chain: an attach click, then a Dexter permission check, then the system picker, then
 * onActivityResult, which resolves and validates paths and starts the first
 * UploadMultipleFileToVault; onTaskCompleted starts each next upload until the last one, then
 * builds a FileAdapter that posts a FileDiskEvent. The fragment and both adapters share the
 * globalCounter, pathLocal, docIdList and snagStatusFilesListTemp fields. EventBus registration is
 * tied to onAttach and onDetach, and two stored preference keys are cleared in onDestroy.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Create_Snag;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.CustomHtmlDialog;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.Search;
import com.app.wrench.smartprojectBeta2.SmartCameraPage;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.UploadMultipleFileToVault;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusPage.SnagStatusFiles;
import com.app.wrench.smartprojectBeta2.event.DocumentSnagEvent;
import com.app.wrench.smartprojectBeta2.event.FileDiskEvent;
import com.app.wrench.smartprojectBeta2.event.SnagTabEvent;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.interfaces.CustomHtmlDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment hosting both attachment lists; it implements OnMultipleFileUploaded so each upload task
 * reports back through onTaskCompleted, and View.OnClickListener for the two attach buttons.
 */
public class CreateSnagTab2Fragment extends Fragment implements View.OnClickListener, OnMultipleFileUploaded {

    View view;
    private static final String TAG = "CreateSnagTab2Fragment";
    ImageView attach_document_btn, attach_files_btn;
    RecyclerView recycler_documents, recycler_files;
    RecyclerView.LayoutManager layoutManager, layoutManager_files;
    /**
     * Name of the SharedPreferences file used here and when starting the camera; onDestroy removes
     * the CreateDocListKey and diskFileDetailKey entries from it.
     */
    public static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    List<String> diskFileDetailList_sharedPref;
    /**
     * DocSearchSelectList holds the accumulated, de-duplicated documents and is the very list the
     * DocumentAdapter is built on, so the adapter's removals change it too.
     */
    List<SmartFolderDocDetails> DocSearchSelectList, DocSearchSelectListTemp, DocSearchSelectList_shared_pref;
    TextView no_data_document_tv, no_data_files_tv;
    /**
     * Request code passed to startActivityForResult for the document picker; onActivityResult only
     * handles results carrying this code.
     */
    private static final int REQUEST_CODE = 6385;
    Uri uri;
    List<Uri> uris;
    /**
     * pathGlobal accumulates every chosen path across picks, while pathLocal is reset for each
     * pick and, after filtering, holds the paths to upload in order.
     */
    List<String> fileSelectList, pathGlobal, pathLocal;
    /**
     * docIdList mirrors the doc IDs of the current adapter list in the same order; docIdList2
     * collects the IDs of removed documents without duplicates.
     */
    List<Integer> docIdList, docIdList2, docIdListCommon;
    List<String> colors;
    FileAdapter fileAdapter;
    DocumentAdapter documentAdapter;
    CommonService commonService;
    String Type_Of_Attachment = "snag_file_attach";
    TransparentProgressDialog pd;

    String order_id, project_number;
    List<SmartFolderDocDetails> selectList;

    /**
     * Index into pathLocal of the file currently uploading; reset to 0 for each pick and advanced
     * by onTaskCompleted. With 3 paths it goes 0, 1, 2, and the completion at 2 builds the file
     * list.
     */
    int globalCounter = 0;

    /**
     * snagStatusFilesListGlobal collects upload results for the current pick only;
     * snagStatusFilesListTemp is what the FileAdapter shows and posts, and it keeps entries across
     * picks because only the Global list is cleared.
     */
    List<SnagStatusFiles> snagStatusFilesListGlobal, snagStatusFilesListTemp;

    public CreateSnagTab2Fragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the layout, reads the two arguments, creates every list empty, binds the views and
     * wires both attach buttons; getArguments() must be non-null at this point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_snag_document_files, container, false);

        // Casting getContext() to Activity relies on the fragment being attached to an Activity,
        // which holds during onCreateView.
        sharedpreferences = ((Activity) getContext()).getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        commonService = new CommonService();

        // order_id defaults to null and project_number to an empty string; both are forwarded to
        // the Search and camera screens.
        order_id = getArguments().getString("order_id", null);
        project_number = getArguments().getString("project_number", "");
        selectList = new ArrayList<>();
        docIdList = new ArrayList<>();
        DocSearchSelectList = new ArrayList<>();
        DocSearchSelectListTemp = new ArrayList<>();
        DocSearchSelectList_shared_pref = new ArrayList<>();
        docIdList2 = new ArrayList<>();
        fileSelectList = new ArrayList<>();
        pathGlobal = new ArrayList<>();
        pathLocal = new ArrayList<>();
        uris = new ArrayList<>();
        diskFileDetailList_sharedPref = new ArrayList<>();
        snagStatusFilesListGlobal = new ArrayList<>();
        snagStatusFilesListTemp= new ArrayList<>();

        initViews(view);

        attach_document_btn.setOnClickListener(this);
        attach_files_btn.setOnClickListener(this);
        // Color strings for the document letter badges; the adapter indexes them with
        // Random.nextInt(11), so the array needs at least 11 entries.
        colors = Arrays.asList(getResources().getStringArray(R.array.colorsList));


        return view;
    }


    /**
     * Looks up the empty-state labels, the attach buttons and both RecyclerViews, giving each list
     * its own vertical LinearLayoutManager.
     */
    private void initViews(View view) {
        no_data_document_tv = view.findViewById(R.id.no_data_document_tv);
        no_data_files_tv = view.findViewById(R.id.no_data_files_tv);
        attach_document_btn = view.findViewById(R.id.attach_document_btn);
        attach_files_btn = view.findViewById(R.id.attach_files_btn);
        recycler_files = view.findViewById(R.id.recycler_files);

        recycler_documents = view.findViewById(R.id.recycler_documents);
        recycler_documents.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext());
        recycler_documents.setLayoutManager(layoutManager);

        recycler_files.setHasFixedSize(true);
        layoutManager_files = new LinearLayoutManager(getContext());
        recycler_files.setLayoutManager(layoutManager_files);

    }

    /**
     * Reads a Gson-serialized List<String> stored under key; it returns null when the key is
     * absent, because Gson maps a null JSON string to null.
     */
    private List<String> getDiskFileArrayList(String key) {
        List<String> responseArraylist;
        Gson gson = new Gson();
        String json = sharedpreferences.getString(key, null);
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds a List<String>
        // rather than untyped objects.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        responseArraylist = gson.fromJson(json, type);
        return responseArraylist;
    }


    // Custom Array List
    private List<SmartFolderDocDetails> getArrayList(String key) {
        // Uses the same Gson pattern as getDiskFileArrayList but produces SmartFolderDocDetails
        // objects; it yields null when nothing is stored under key.
        List<SmartFolderDocDetails> responseArraylist;
        Gson gson = new Gson();
        String json = sharedpreferences.getString(key, null);
        Type type = new TypeToken<List<SmartFolderDocDetails>>() {
        }.getType();
        responseArraylist = gson.fromJson(json, type);
        return responseArraylist;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering on attach lets DocumentSnagEvent posts reach onEvent; onDetach unregisters,
        // so each attach gets exactly one registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once this runs, events posted while the fragment is detached are no longer delivered to
        // it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Appends the incoming documents, then rebuilds the list through a LinkedHashSet, which drops
     * duplicates by the element's equals/hashCode and keeps first-seen order. For example, current
     * [A,B] plus event [B,C] gives [A,B,B,C] and then [A,B,C].
     */
    @Subscribe
    public void onEvent(DocumentSnagEvent event) {
        DocSearchSelectList.addAll(event.getSmartFolderDocDetailsList());

        LinkedHashSet<SmartFolderDocDetails> hashSet = new LinkedHashSet<>();
        hashSet.addAll(DocSearchSelectList);

        DocSearchSelectList.clear();
        DocSearchSelectList.addAll(hashSet);

        // A new adapter is built on each event. Its constructor rebuilds docIdList from the doc
        // IDs and posts SnagTabEvent.
        documentAdapter = new DocumentAdapter(DocSearchSelectList);

        // Installing a new adapter resets the per-row expand, mark and color state, because that
        // state lives inside the adapter.
        recycler_documents.setAdapter(documentAdapter);
        documentAdapter.notifyDataSetChanged();
    }


    /**
     * Removes the two stored list keys when the fragment is destroyed, so a later screen starts
     * without leftovers; apply writes asynchronously.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        editor = sharedpreferences.edit();
        editor.remove("CreateDocListKey");
        editor.remove("diskFileDetailKey");
        editor.apply();
    }

    @Override
    public void onClick(View v) {

        // Both buttons act only when commonService.checkConnection() is true; otherwise the click
        // does nothing.
        switch (v.getId()) {
            case R.id.attach_document_btn:
                if (commonService.checkConnection()) {
                    // The screen is opened with startActivity rather than startActivityForResult,
                    // so nothing returns to onActivityResult; documents are added only through
                    // onEvent.
                    Intent intent = new Intent(getContext(), Search.class);
                    intent.putExtra("From", "snag_attach");
                    intent.putExtra("order_id", order_id);
                    intent.putExtra("fromSnag", "fromSnag");
                    intent.putExtra("project_number", project_number);
                    startActivity(intent);
                }
                break;
            case R.id.attach_files_btn:
                if (commonService.checkConnection()) {
                    // Records in preferences that file attachment started from create_snag before
                    // the permission check begins.
                    editor = sharedpreferences.edit();
                    editor.putString("attachFileFrom", "create_snag");
                    editor.apply();
                    Log.d("xx", "clikd");
                    permissionStart("device");
                }
                break;
        }
    }


    /**
     * Requests storage and camera permissions with Dexter, then branches on source: "device" opens
     * the file picker, and "camera" stores Camera_Id 0, starts SmartCameraPage and finishes the
     * host Activity. This fragment only passes "device". The permanently-denied check runs
     * separately from the all-granted branch and shows the settings dialog.
     */
    private void permissionStart(final String source) {

        Dexter.withActivity((Activity) getContext())
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            if (source.equals("device")) {
                                showChooser();
                            }

                            if (source.equals("camera")) {
                                Activity activity = (Activity) getContext();
                                sharedpreferences = activity.getSharedPreferences(mypreference, Context.MODE_PRIVATE);
                                editor = sharedpreferences.edit();
                                editor.putInt("Camera_Id", 0);
                                editor.apply();
                                Intent intent = new Intent(getContext(), SmartCameraPage.class);
                                intent.putExtra("Type_Of_Attachment", Type_Of_Attachment);
                                intent.putExtra("project_number", project_number);
                                intent.putExtra("order_id", order_id);
                                startActivity(intent);
                                activity.finish();
                            }

                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing without showing a rationale lets the system permission prompt
                        // appear again.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                // Dexter errors are only logged; the user sees nothing.
                Log.d("hh", "hhh");
            }
        }).onSameThread().check();
    }


    /**
     * Offers to open the app's settings page after a permission was permanently denied; Cancel
     * only closes the dialog.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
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

    }

    // navigating user to app settings
    private void openSettings() {
        // Opens this app's details page in system Settings, addressed by a package: URI built from
        // the Activity's package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }


    /**
     * Opens the system document picker for any MIME type, allowing several local-only files; if it
     * fails to start, the exception is only logged.
     */
    private void showChooser() {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }


    /**
     * Handles the picker result. It resets the per-pick state, resolves each returned URI to a
     * path, validates all paths through commonService and starts the first upload; onTaskCompleted
     * chains the rest. Results with other request codes go straight to super.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == REQUEST_CODE) {
            try {
                snagStatusFilesListGlobal.clear();
                pathLocal.clear();
                uris.clear();
                // The reset is required because onTaskCompleted indexes pathLocal with
                // globalCounter, and both must start fresh for each pick.
                globalCounter = 0;

                if (data != null) {
                    // A single selection arrives through getData with no ClipData; a multiple
                    // selection arrives as ClipData items.
                    if (data.getClipData() == null) {
                        Uri mUri = data.getData();
                        uris.add(mUri);

                        String path = FileUtils.getPath(getContext(), mUri);
                        Log.d("path", path);
                        // \p{C} matches Unicode control, format and other invisible characters;
                        // each one found in the path is replaced with '/'.
                        String SelectedFile = path.replaceAll("\\p{C}", "/");
                        pathGlobal.add(SelectedFile);
                        pathLocal.add(SelectedFile);

                        if (pd != null) pd.show();
                        // An empty result starts the upload at once, and any other result is first
                        // shown in a CustomHtmlDialog. filterStringPath then replaces pathLocal,
                        // so globalCounter indexes the filtered list.
                        String res = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        if (pd != null) pd.dismiss();

                        if (res.equalsIgnoreCase("")) {
                            // Uploads the file at globalCounter, which is 0 here; passing this
                            // fragment routes completion to onTaskCompleted.
                            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this).execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), res);
                            customHtmlDialog.show();
                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    // After the dialog closes, uploading goes ahead only if some
                                    // paths survived filtering; an empty pathLocal ends the flow
                                    // with no upload.
                                    if (pathLocal.size() > 0) {
                                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, CreateSnagTab2Fragment.this).execute();
                                    }
                                }
                            });
                        }
                    } else {
                        Log.d("data", "" + data);

                        // Collects every ClipData URI first, then resolves the paths in a second
                        // pass over uris.
                        for (int x = 0; x < data.getClipData().getItemCount(); x++) {
                            Uri mUri = data.getClipData().getItemAt(x).getUri();
                            uris.add(mUri);
                        }

                        for (int x = 0; x < uris.size(); x++) {
                            String s = FileUtils.getPath(getContext(), uris.get(x));
                            String SelectedFile = s.replaceAll("\\p{C}", "/");
                            pathGlobal.add(SelectedFile);
                            pathLocal.add(SelectedFile);
                        }
                        Log.d("path", "" + pathLocal);

                        if (pd != null) pd.show();
                        String res = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        if (pd != null) pd.dismiss();

                        // Applies the same validation and first-upload start as the single-file
                        // branch, over all selected paths together.
                        if (res.equalsIgnoreCase("")) {
                            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this).execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), res);
                            customHtmlDialog.show();
                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0) {
                                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, CreateSnagTab2Fragment.this).execute();
                                    }
                                }
                            });
                        }

                    }
                }


            } catch (Exception e) {
                // Any exception during path resolution or upload start is logged, and the lists
                // keep whatever was built before it.
                Log.d("xxx", "onActivityResult: "+e.getMessage());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Runs after each upload with the name that upload produced and records it with its local
     * path. With pathLocal size 3, the completions at counter 0 and 1 record a result and start
     * uploads 1 and 2; at counter 2 (size-1) the last result is added and the FileAdapter is
     * built.
     */
    @Override
    public void onTaskCompleted(String filename) {
        SnagStatusFiles snagStatusFiles;
        if (globalCounter < pathLocal.size() - 1) {
            snagStatusFiles = new SnagStatusFiles();
            // TempFileName keeps the name returned by the upload, while FileName keeps the local
            // path the list displays.
            snagStatusFiles.setTempFileName(filename);
            snagStatusFiles.setFileName(pathLocal.get(globalCounter));
            snagStatusFilesListGlobal.add(snagStatusFiles);
            globalCounter++;
            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, CreateSnagTab2Fragment.this).execute();
        } else {
            snagStatusFiles = new SnagStatusFiles();
            snagStatusFiles.setTempFileName(filename);
            snagStatusFiles.setFileName(pathLocal.get(globalCounter));
            snagStatusFilesListGlobal.add(snagStatusFiles);

            // Building the adapter is what publishes the files: its constructor appends these
            // results to snagStatusFilesListTemp and posts a FileDiskEvent.
            fileAdapter = new FileAdapter(snagStatusFilesListGlobal);
            recycler_files.setAdapter(fileAdapter);
        }

    }

    /**
     * Serializes the list with Gson and stores it under key; getArrayList reads the same format
     * back.
     */
    private void saveArrayList(List<SmartFolderDocDetails> list, String key) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }


    // FILE ADAPTER
    public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {
        /**
         * Private copy of the constructor's list; binding and row count read the shared
         * snagStatusFilesListTemp instead.
         */
        List<SnagStatusFiles> snagStatusFilesList = new ArrayList<>();

        /**
         * Appends each result to its own copy and to the fragment's snagStatusFilesListTemp, then
         * posts the whole Temp list, so subscribers see every file kept so far, including earlier
         * picks.
         */
        public FileAdapter(List<SnagStatusFiles> snagStatusFilesList) {
            for (SnagStatusFiles snagStatusFiles : snagStatusFilesList) {
                this.snagStatusFilesList.add(snagStatusFiles);
                snagStatusFilesListTemp.add(snagStatusFiles);
            }
            EventBus.getDefault().post(new FileDiskEvent(snagStatusFilesListTemp));
        }

        @NonNull
        @Override
        public FileAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.files_row_new_create, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final FileAdapter.ViewHolder holder, final int position) {
            try {
                // Rows are marked non-recyclable, so each keeps the remove listener bound to its
                // own position.
                holder.setIsRecyclable(false);
                // Shows only the last segment of the stored local path; for example,
                // /storage/x/report.pdf shows report.pdf.
                File f = new File(snagStatusFilesListTemp.get(position).getFileName());
                holder.file_name_tv.setText(f.getName());
                holder.remove_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry at the position captured at bind time, redraws the
                        // whole list and posts the trimmed list in a new FileDiskEvent.
                        snagStatusFilesListTemp.remove(position);
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new FileDiskEvent(snagStatusFilesListTemp));
                    }
                });
            } catch (Exception e) {
                Log.d(TAG, "onBindViewHolder: " + e.getMessage());
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows snagStatusFilesListTemp, the same list that binding and
            // removal use.
            return snagStatusFilesListTemp.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView file_name_tv;
            ImageView remove_btn;

            public ViewHolder(View itemView) {
                super(itemView);
                file_name_tv = (TextView) itemView.findViewById(R.id.file_name_tv);
                remove_btn = (ImageView) itemView.findViewById(R.id.remove_btn);

            }
        }
    }


    /**
     * Shows attached documents as expandable rows with a letter badge, a download action and a
     * remove action. It works on the list it is given directly, without copying.
     */
    public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ViewHolder> {
        List<SmartFolderDocDetails> responseArraylist;

        /**
         * Per-position flags: expandState records open rows, markState tick-marked rows, and
         * markColor rows that have already received a badge color.
         */
        SparseBooleanArray expandState = new SparseBooleanArray();
        SparseBooleanArray markState = new SparseBooleanArray();
        SparseBooleanArray markColor = new SparseBooleanArray();

        Context context;

        /**
         * Grows by one random color index on every bind; rows that already have a color read it
         * back by position.
         */
        ArrayList<Integer> colorList = new ArrayList<>();


        /**
         * Keeps a direct reference to the list; the final size log reads it outside the null
         * check, so a non-null list is expected.
         */
        public DocumentAdapter(List<SmartFolderDocDetails> responseArraylist) {
            this.responseArraylist = responseArraylist;
            docIdList.clear();

            if (responseArraylist != null) {
                for (int x = 0; x < responseArraylist.size(); x++) {
                    docIdList.add(responseArraylist.get(x).getDocId());
                }
            }

            Log.d("hh", "" + docIdList.size());
            EventBus.getDefault().post(new SnagTabEvent(docIdList));


            Log.d("xxkk", "" + responseArraylist.size());
        }

        /**
         * Collapses all rows and clears the marks, then redraws; it runs after a removal, so the
         * stored flags no longer point at shifted positions.
         */
        public void clearSelections() {
            expandState.clear();
            markState.clear();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public DocumentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.snag_document_list_item, viewGroup, false);
            return new ViewHolder(view);
        }


        /**
         * Binds one document: header and detail texts, expand state and background, status label,
         * badge color, and the download and remove actions.
         */
        @Override
        public void onBindViewHolder(final DocumentAdapter.ViewHolder viewHolder, final int position) {
            try {
                viewHolder.setIsRecyclable(false);

                viewHolder.document_list_name.setText(responseArraylist.get(position).getDocNumber());
                viewHolder.document_list_description.setText(responseArraylist.get(position).getMainDocumentDescription());
                viewHolder.expandableLayout.setInRecyclerView(true);
                // Restores the open or closed state from expandState, where a position never seen
                // reads as false.
                viewHolder.expandableLayout.setExpanded(expandState.get(position));

                if (expandState.get(position)) {
                    viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    viewHolder.document_list_linear_layout.setBackgroundColor(Color.WHITE);
                }

                // Keeps expandState and the arrow rotation in step with the layout; on close, the
                // highlight stays only for marked rows.
                viewHolder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                    @Override
                    public void onPreOpen() {
                        viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                        changeRotate(viewHolder.btn_document_list_expand, 0f, 180f).start();
                        expandState.put(position, true);
                    }

                    @Override
                    public void onPreClose() {
                        if (markState.get(position)) {
                            viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                            changeRotate(viewHolder.btn_document_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        } else {
                            viewHolder.document_list_linear_layout.setBackgroundColor(Color.WHITE);
                            changeRotate(viewHolder.btn_document_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        }
                    }
                });

                // Sets the arrow angle directly, so a re-bound row shows its stored state without
                // animating.
                viewHolder.btn_document_list_expand.setRotation(expandState.get(position) ? 180f : 0f);
                viewHolder.btn_document_list_expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.expandableLayout.toggle();
                    }
                });


                viewHolder.doc_list_docno.setText(responseArraylist.get(position).getDocNumber());
                viewHolder.doc_list_desc.setText(responseArraylist.get(position).getMainDocumentDescription());
                viewHolder.doc_list_internal.setText("" + responseArraylist.get(position).getRevisionNumber());
                viewHolder.doc_list_project.setText(responseArraylist.get(position).getProjectNumber());
                viewHolder.doc_list_createdon.setText(commonService.EpochDateParsor(responseArraylist.get(position).getCreatedOn()));

                // The status is a numeric string: 0, 1, 3 and 4 map to labels, and any other
                // number leaves the label text unchanged.
                if (responseArraylist.get(position).getDocStatus() != null) {
                    int status_int = Integer.parseInt(responseArraylist.get(position).getDocStatus());
                    if (status_int == 0) {
                        viewHolder.doc_list_status.setText(getString(R.string.Str_Work_In_Progress));
                    }

                    if (status_int == 1) {
                        viewHolder.doc_list_status.setText(getString(R.string.Str_Issued));
                    }

                    if (status_int == 3) {
                        viewHolder.doc_list_status.setText(getString(R.string.Str_Released));
                    }

                    if (status_int == 4) {
                        viewHolder.doc_list_status.setText(getString(R.string.Str_Obsolated));
                    }
                }

                String letter = responseArraylist.get(position).getDocNumber().substring(0, 1);

                viewHolder.letter = letter;

                // Draws a color index from 0 to 10 on every bind and appends it; marked or already
                // colored rows use colorList at their position instead of the new value.
                Random generator = new Random();
                int i = generator.nextInt(11);
                colorList.add(i);
                if (markState.get(position)) {
                    // Marked rows show a tick badge in their stored color and keep the highlight
                    // background.
                    TextDrawable ic_drawable = TextDrawable.builder().beginConfig().bold().toUpperCase().endConfig().buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(colorList.get(position))));
                    viewHolder.letter = getResources().getString(R.string.ic_tick);
                    viewHolder.circleImageView.setImageDrawable(ic_drawable);
                    viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else if (markColor.get(position)) {
                    TextDrawable drawable = TextDrawable.builder().beginConfig().bold().toUpperCase().endConfig().buildRound(letter, Color.parseColor(colors.get(colorList.get(position))));
                    viewHolder.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                } else {
                    // The first bind of a position uses the fresh random color and flags the
                    // position in markColor, so later binds take the stored-color branch.
                    TextDrawable drawable1 = TextDrawable.builder().beginConfig().bold().toUpperCase().endConfig().buildRound(letter, Color.parseColor(colors.get(i)));
                    viewHolder.circleImageView.setImageDrawable(drawable1);
                    markColor.put(position, true);
                }

                viewHolder.document_list_linear_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });


                viewHolder.list_item_img_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // When online, builds a one-item list from this row, with the description taken
                // from getDocDescr, and hands it to permissionDownloadOnly; a failure shows a
                // toast.
                viewHolder.list_item_img_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commonService.checkConnection()) {
                            SmartFolderDocDetails item = new SmartFolderDocDetails();
                            item.setDocId(responseArraylist.get(position).getDocId());
                            item.setDocNumber(responseArraylist.get(position).getDocNumber());
                            item.setMainDocumentDescription(responseArraylist.get(position).getDocDescr());
                            item.setProjectNumber(responseArraylist.get(position).getProjectNumber());
                            item.setCreatedOn(responseArraylist.get(position).getCreatedOn());
                            item.setDocumentInternalRevisionNumber(responseArraylist.get(position).getDocumentInternalRevisionNumber());
                            item.setDocumentVersionNumber(responseArraylist.get(position).getDocumentVersionNumber());

                            // selectList is shared, so it is cleared first, leaving only this
                            // document to download.
                            selectList.clear();
                            selectList.add(item);

                            try {
                                commonService.permissionDownloadOnly(getContext(), selectList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                commonService.showToast("Download error", getContext());
                            }
                        }
                    }
                });


                // Records the doc ID in docIdList2, removes the entry from the adapter list and
                // from docIdList at the same index, hides the row, posts the updated IDs and
                // clears selections. Both lists must stay index-aligned: IDs [7,9,12] with
                // position 1 removed leave [7,12] and add 9 to docIdList2.
                viewHolder.doc_remove_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        docIdList2.add(responseArraylist.get(position).getDocId());
                        Log.d("xxxx", "" + responseArraylist.size());
                        responseArraylist.remove(position);
                        docIdList.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, responseArraylist.size());
                        viewHolder.itemView.setVisibility(View.GONE);
                        Log.d("xxxxremvd", "" + responseArraylist.size());

                        // The LinkedHashSet pass drops repeated IDs from docIdList2 and keeps
                        // first-added order.
                        LinkedHashSet<Integer> hashSet = new LinkedHashSet<>();
                        hashSet.addAll(docIdList2);
                        docIdList2.clear();
                        docIdList2.addAll(hashSet);

                        Log.d("hh",docIdList.size()+"\n"+docIdList2.size());

                        EventBus.getDefault().post(new SnagTabEvent(docIdList));
                        clearSelections();
                    }
                });

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds a 50 ms rotation animator for the expand arrow, with an interpolator from the
         * expandable layout library's Utils; the caller starts it.
         */
        private ObjectAnimator changeRotate(RelativeLayout btn_document_list_expand, float from, float to) {
            ObjectAnimator rotate = ObjectAnimator.ofFloat(btn_document_list_expand, "rotation", from, to);
            rotate.setDuration(50);
            rotate.setInterpolator(Utils.createInterpolator(8));
            return rotate;
        }

        @Override
        public int getItemCount() {
            // The row count follows the list shared with the fragment, so removals shrink it at
            // once.
            return responseArraylist.size();
        }

        /**
         * Caches the view lookups for one document row; letter holds the badge text, which becomes
         * the tick string for marked rows.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView document_list_name, doc_list_docno, doc_list_desc, doc_list_internal, doc_list_project, document_list_description, doc_list_createdon, doc_list_status;
            public RelativeLayout btn_document_list_expand, document_list_relative;
            public ExpandableLinearLayout expandableLayout;
            public ImageView circleImageView, list_item_img_send, list_item_img_attach, list_item_img_download, list_item_img_right, doc_remove_btn;
            public LinearLayout document_list_linear_layout;
            public String letter;


            public ViewHolder(View itemView) {
                super(itemView);


                circleImageView = itemView.findViewById(R.id.list_item_genre_icon);
                document_list_name = itemView.findViewById(R.id.document_list_name);
                doc_list_docno = itemView.findViewById(R.id.doc_list_docno);
                doc_list_desc = itemView.findViewById(R.id.doc_list_desc);
                doc_list_internal = itemView.findViewById(R.id.doc_list_internal);
                doc_list_project = itemView.findViewById(R.id.doc_list_project);
                doc_list_createdon = itemView.findViewById(R.id.doc_list_createdon);


                btn_document_list_expand = itemView.findViewById(R.id.btn_document_list_expand);
                expandableLayout = itemView.findViewById(R.id.expandableLayout);
                document_list_linear_layout = itemView.findViewById(R.id.document_list_linear_layout);

                list_item_img_send = itemView.findViewById(R.id.list_item_img_send);

                list_item_img_attach = itemView.findViewById(R.id.list_item_img_attach);
                list_item_img_download = itemView.findViewById(R.id.list_item_img_download);

                list_item_img_right = itemView.findViewById(R.id.list_item_img_right);
                document_list_description = itemView.findViewById(R.id.document_list_description);

                doc_remove_btn = itemView.findViewById(R.id.doc_remove_btn);

                doc_list_status = itemView.findViewById(R.id.doc_list_status);

            }
        }
    }
}
