/*
 * Shows the files and documents attached to one snag in two lists, and lets the user attach,
 * detach, download and select them. A SnagDetailsTransferFragment2 event fills both lists and
 * decides which controls the current role and snag status may use. Documents come back from the
 * search screen as a DocumentSnagEvent. Files are picked with the system picker and uploaded one
 * by one through UploadMultipleFileToVault, each upload chained from onTaskCompleted. Every add or
 * delete goes through SnagEdittab1Presenter, and every answer triggers getSnagdetails, whose
 * response rebuilds the adapters. The shared lists selectList2 (ticked documents) and selectList3
 * (ticked file IDs) are kept mutually exclusive and drive the bottom sheet that offers download
 * and delete.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Edit_Snag;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.app.wrench.smartprojectBeta2.CommonDialog;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.CustomHtmlDialog;
import com.app.wrench.smartprojectBeta2.DocumentDetails;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.Search;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.UploadMultipleFileToVault;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagCustomFiles;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagDetailsCustomDocuments;
import com.app.wrench.smartprojectBeta2.event.DocumentSnagEvent;
import com.app.wrench.smartprojectBeta2.event.SnagDetailsTransferFragment2;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.interfaces.CustomHtmlDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagFile;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.presenter.SnagEdittab1Presenter;
import com.app.wrench.smartprojectBeta2.view.SnagEditTab2View;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditSnagFragment2 extends Fragment implements View.OnClickListener, OnMultipleFileUploaded, SnagEditTab2View {
    /**
     * Log tag for every caught exception; most handlers here catch, log and carry on rather than
     * rethrow.
     */
    private static final String TAG = "EditSnagFragment2";
    SharedPreferences sharedpreferences;
    /**
     * Name of the private preferences file; moveToDocumentDetails opens the same "mypref" file
     * through the application context.
     */
    public static final String mypreference = "mypref";
    SharedPreferences.Editor editor;
    View view;
    RelativeLayout snag_details_fragment2_delete, snag_details_fragment2_download;
    TextView no_data_document_tv, no_data_files_tv;
    RecyclerView recycler_documents, recycler_files;
    ImageView attach_document_btn, attach_files_btn;
    /**
     * DocSearchSelectList holds the documents from the latest DocumentSnagEvent. selectList2 holds
     * the documents ticked in the document list, each carrying only DocId, internal revision and
     * version "-1", and it is what the bottom-sheet download and delete actions send.
     */
    List<SmartFolderDocDetails> DocSearchSelectList, selectList, selectList2;
    /**
     * snagCustomFilesList backs the file adapter and is shared with it, so adapter edits change
     * this list too. snagCustomFilesListTemp collects the entries of one upload batch and is
     * cleared at the start of each picker result.
     */
    List<SnagCustomFiles> snagCustomFilesList, snagCustomFilesListTemp;
    TransparentProgressDialog pd;
    /**
     * FILE_IDs of the file rows currently ticked. A file tap clears selectList2 and a document
     * tick clears this list, so at most one of the two is non-empty after any tap.
     */
    List<Integer> selectList3;
    CommonService commonService;
    /**
     * snagDetailsCustomDocumentsListGlobal is the set of documents already attached, used to skip
     * duplicates when new documents arrive. getSnagDetailsResponse replaces it with a fresh parse
     * that is separate from the adapter's list.
     */
    List<SnagDetailsCustomDocuments> snagDetailsCustomDocumentsList, snagDetailsCustomDocumentsListGlobal;
    DocumentsAdapter documentsAdapter;
    FileAdapter fileAdapter;
    Activity activity;
    /**
     * Request code used by showChooser and matched in onActivityResult; other results pass
     * straight to super.
     */
    private static final int REQUEST_CODE = 6384;
    /**
     * Local file paths for the current batch, read by index globalCounter while uploads are
     * chained.
     */
    List<String> pathLocal;
    LinearLayoutManager layoutManager1, layoutManager2;
    SnagEdittab1Presenter snagEdittab1Presenter;
    /**
     * Read from the same "snag_id" argument as defectId, so it is -1 when the argument is missing;
     * every presenter call sends it.
     */
    Integer snagId;
    /**
     * Index into pathLocal of the file whose upload is running; reset to 0 for each new picker
     * result.
     */
    int globalCounter = 0;
    LinearLayout layoutBottomSheet;
    BottomSheetBehavior sheetBehavior;
    RelativeLayout relative_snag_details_tab2;
    /**
     * Despite the name, it holds the bottom sheet's height, used as the list area's bottom margin
     * while the sheet is open.
     */
    int sheetWidth;
    /**
     * Single-element list reused by each row's remove button; cleared before the one document is
     * added.
     */
    List<SnagDetailsCustomDocuments> snagDetailsCustomDocumentsListCustom;
    /**
     * Same reuse for a single file's remove button.
     */
    List<SnagCustomFiles> snagCustomFilesListCustom;
    /**
     * Role flags and status from the transfer event. snagStatus is an Integer unboxed by the
     * holder constructors, so it must be set before any row holder is created.
     */
    boolean isApprover = false;
    Integer snagStatus;
    boolean isToBeFixedBy = false;
    boolean isAuthoriseClosure = false;
    boolean isCreator = false;
    int defect_origin_id, defectId, defect_status;
    String defect_order_id;
    String defect_project_number, defect_project_description;
    /**
     * Content URIs returned by the picker, cleared with pathLocal at each new result.
     */
    List<Uri> uris;
    /**
     * Color strings indexed by a random number from 0 to 10, so R.array.colorsList needs at least
     * 11 parseable entries.
     */
    List<String> colors;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; all wiring happens in onViewCreated.
        view = inflater.inflate(R.layout.snag_edit_fragment2, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Every step below sits in one try, so if getArguments() is null the exception is logged
        // and no view, list or listener after that point is set.
        try {
            pd = new TransparentProgressDialog(getContext());
            commonService = new CommonService();
            sharedpreferences = getContext().getSharedPreferences(mypreference,
                    Context.MODE_PRIVATE);
            // The -1 defaults stand for a missing argument; the string arguments are null when
            // absent.
            defectId = getArguments().getInt("snag_id", -1);
            defect_status = getArguments().getInt("snag_Status", -1);
            defect_origin_id = getArguments().getInt("origin_id", -1);
            defect_order_id = getArguments().getString("order_id");
            defect_project_number = getArguments().getString("project_number");
            defect_project_description = getArguments().getString("project_description");

            // Casting the context requires the host to be an Activity; the attach flow uses it for
            // Dexter and transitions.
            activity = (Activity) getContext();
            attach_document_btn = view.findViewById(R.id.attach_document_btn);
            attach_files_btn = view.findViewById(R.id.attach_files_btn);
            no_data_document_tv = view.findViewById(R.id.no_data_document_tv);
            no_data_files_tv = view.findViewById(R.id.no_data_files_tv);
            recycler_files = view.findViewById(R.id.recycler_files);
            recycler_documents = view.findViewById(R.id.recycler_documents);
            relative_snag_details_tab2 = view.findViewById(R.id.relative_snag_details_tab2);
            snag_details_fragment2_download =view.findViewById(R.id.snag_details_fragment2_download);
            snag_details_fragment2_delete =view.findViewById(R.id.snag_details_fragment2_delete);

            layoutBottomSheet = view.findViewById(R.id.snag_details_tab2_bottomsheeet);
            // BottomSheetBehavior.from throws unless the sheet's parent is a CoordinatorLayout.
            sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);

            // These lists are created here, so both event handlers and the adapters rely on
            // onViewCreated having run before they touch them.
            snagCustomFilesList = new ArrayList<>();
            snagDetailsCustomDocumentsList = new ArrayList<>();
            snagDetailsCustomDocumentsListGlobal = new ArrayList<>();

            DocSearchSelectList = new ArrayList<>();

            selectList = new ArrayList<>();
            selectList2 = new ArrayList<>();
            selectList3 = new ArrayList<>();

            snagDetailsCustomDocumentsListCustom = new ArrayList<>();
            snagCustomFilesListCustom = new ArrayList<>();
            snagCustomFilesListTemp = new ArrayList<>();

            // Same argument as defectId; snagId is the value sent to the presenter.
            snagId = getArguments().getInt("snag_id", -1);
            pathLocal = new ArrayList<>();
            uris = new ArrayList<>();

            // Loaded once; row icons pick colors from this list by index.
            colors = Arrays.asList(getResources().getStringArray(R.array.colorsList));

            layoutManager1 = new LinearLayoutManager(getContext());
            recycler_files.setLayoutManager(layoutManager1);

            layoutManager2 = new LinearLayoutManager(getContext());
            recycler_documents.setLayoutManager(layoutManager2);

            attach_document_btn.setOnClickListener(this);
            attach_files_btn.setOnClickListener(this);

            // Whenever the user starts dragging the sheet, it is pushed back to expanded on the
            // next frame, so only code can collapse it. Posting lets the behavior finish handling
            // the drag before the state is changed.
            sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheet.post(new Runnable() {
                            @Override
                            public void run() {
                                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            }
                        });

                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });

            // Downloads whatever is selected: file IDs go through the local Dexter flow, documents
            // through CommonService. Both checks run, though taps keep only one list filled.
            snag_details_fragment2_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commonService.checkConnection()) {
                        if (selectList3.size() > 0) {
                            permisssionDownloadOnly(selectList3);
                        }

                        if (selectList2.size() > 0) {
                            commonService.permissionDownloadOnly(getContext(), selectList2);
                        }
                    }

                }
            });

            // Delete needs only IDs, so fresh objects are built carrying just FILE_ID. Position -1
            // tells the confirm dialog there is no single row involved.
            snag_details_fragment2_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commonService.checkConnection()) {
                        if (selectList3.size() > 0) {
                            List<SnagCustomFiles> customFilesList = new ArrayList<>();
                            for (int j = 0; j < selectList3.size(); j++) {
                                SnagCustomFiles snagCustomFiles = new SnagCustomFiles();
                                snagCustomFiles.setFILE_ID(selectList3.get(j));

                                customFilesList.add(snagCustomFiles);
                            }
                            deleteFiles(customFilesList, -1);
                        }

                        if (selectList2.size() > 0) {
                            // Documents are sent for detaching with only IDOC_ID set, copied from
                            // the ticked selection.
                            List<SnagDetailsCustomDocuments> customDocumentsList = new ArrayList<>();
                            for (int j = 0; j < selectList2.size(); j++) {

                                SnagDetailsCustomDocuments snagDetailsCustomDocuments = new SnagDetailsCustomDocuments();

                                snagDetailsCustomDocuments.setIDOC_ID(selectList2.get(j).getDocId());

                                customDocumentsList.add(snagDetailsCustomDocuments);
                            }

                            deletDocuments(customDocumentsList, -1);
                        }
                    }

                }
            });
        } catch (Exception e) {
            Log.d(TAG, "onViewCreated: " + e.getMessage());
        }
        // super runs after setup, including after a caught exception.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on attach and unregistered on detach, so both @Subscribe handlers receive
        // events only while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * Runs on the posting thread (default mode). cancelEventDelivery stops lower-priority
     * subscribers from also receiving this event, and EventBus only allows that from a
     * posting-thread handler.
     */
    @Subscribe
    public void onEvent(final DocumentSnagEvent event) {
        EventBus.getDefault().cancelEventDelivery(event);
        Log.d("E", "" + event);
        // Copies the event's selection, dropping any earlier one.
        DocSearchSelectList.clear();
        for (int j = 0; j < event.getSmartFolderDocDetailsList().size(); j++) {
            SmartFolderDocDetails documentNamesList = new SmartFolderDocDetails();
            documentNamesList = event.getSmartFolderDocDetailsList().get(j);
            DocSearchSelectList.add(documentNamesList);
        }

        List<SnagDetailsCustomDocuments> customDocumentsList = new ArrayList<>();
        // For each incoming document, scans the attached list; k reaching the end means no match.
        // Example: attached IDs [5, 9] and selection [9, 12] send only document 12.
        for (int j = 0; j < DocSearchSelectList.size(); j++) {
            int k;
            for (k = 0; k < snagDetailsCustomDocumentsListGlobal.size(); k++) {
                if (DocSearchSelectList.get(j).getDocId() == snagDetailsCustomDocumentsListGlobal.get(k).getIDOC_ID()) {
                    break;
                }
            }

            if (k == snagDetailsCustomDocumentsListGlobal.size()) {
                SnagDetailsCustomDocuments snagDetailsCustomDocuments = new SnagDetailsCustomDocuments();
                // The creation date is converted twice: first parsed from the server format, then
                // reformatted for attaching.
                if (DocSearchSelectList.get(j).getCreatedOn() != null) {
                    snagDetailsCustomDocuments.setCREATED_ON(
                            commonService.DateParseNucleusFormat(DocSearchSelectList.get(j).getCreatedOn()));
                    snagDetailsCustomDocuments.setCREATED_ON(commonService.convertSnagDocumentAttachFormat(snagDetailsCustomDocuments.getCREATED_ON()));
                }
                snagDetailsCustomDocuments.setDOC_DESCRIPTION(DocSearchSelectList.get(j).getMainDocumentDescription());
                snagDetailsCustomDocuments.setDOC_NO(DocSearchSelectList.get(j).getDocNumber());
                // A status string that is not a number throws NumberFormatException, which nothing
                // in this handler catches.
                if (DocSearchSelectList.get(j).getDocStatus() != null)
                    snagDetailsCustomDocuments.setDOC_STATUS(Integer.parseInt(DocSearchSelectList.get(j).getDocStatus()));
                snagDetailsCustomDocuments.setIDOC_ID(DocSearchSelectList.get(j).getDocId());
                snagDetailsCustomDocuments.setUSER_REV_NO_VALUE(DocSearchSelectList.get(j).getRevisionNumber());
                snagDetailsCustomDocuments.setSNAG_ID(snagId);
                customDocumentsList.add(snagDetailsCustomDocuments);
            }
        }

        //Update document list
        snagEdittab1Presenter = new SnagEdittab1Presenter(this);
        // The list can be empty if every selected document was already attached; the presenter's
        // answer arrives through one of the getUpdate callbacks, which reload the snag.
        snagEdittab1Presenter.updateSnagdetails(snagId, customDocumentsList, null, null, "Add Document", 0);
        pd.show();
    }

/**
 * Runs on the main thread because it changes views. Controls are re-enabled first, so the
 * restrictions below start from a clean state on every event.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void onEvent(SnagDetailsTransferFragment2 event) {
    attach_document_btn.setVisibility(View.VISIBLE);
    attach_files_btn.setVisibility(View.VISIBLE);
    attach_document_btn.setEnabled(true);
    attach_files_btn.setEnabled(true);
    recycler_files.setEnabled(true);
    recycler_documents.setEnabled(true);



    // Clearing the lists in place keeps references held by adapters valid; selections are dropped
    // so no stale IDs reach the sheet.
    snagCustomFilesList.clear();
    snagDetailsCustomDocumentsListGlobal.clear();
    snagDetailsCustomDocumentsList.clear();
    selectList2.clear();
    selectList3.clear();
    selectList.clear();

    Log.d("val", "" + event.getSnagDetailsCustomDocumentsList());
    Log.d("val2", "" + event.getSnagCustomFilesList());

    // The lists are already cleared even when the fragment is not added; filling and view updates
    // happen only while it is added.
    if (isAdded()) {
        // Adds the event's own objects, not copies, so later edits are seen by the sender too.
        for (int i = 0; i < event.getSnagCustomFilesList().size(); i++) {
            SnagCustomFiles snagCustomFiles = new SnagCustomFiles();
            snagCustomFiles = event.getSnagCustomFilesList().get(i);
            snagCustomFilesList.add(snagCustomFiles);
        }

        for (int i = 0; i < event.getSnagDetailsCustomDocumentsList().size(); i++) {
            SnagDetailsCustomDocuments snagDetailsCustomDocuments = new SnagDetailsCustomDocuments();
            snagDetailsCustomDocuments = event.getSnagDetailsCustomDocumentsList().get(i);
            snagDetailsCustomDocumentsList.add(snagDetailsCustomDocuments);
            // Same object goes into both lists, so the attached list matches what is shown until
            // the next reload replaces it.
            snagDetailsCustomDocumentsListGlobal.add(snagDetailsCustomDocuments);
        }

        // Flags are set before the adapters build holders, because each holder's constructor reads
        // them to hide controls.
        isApprover = event.getApprover();
        isAuthoriseClosure = event.getAuthoriseClosure();
        isCreator = event.getCreator();
        isToBeFixedBy = event.getToBeFixedBy();
        snagStatus = event.getSnagStatus();
        documentsAdapter = new DocumentsAdapter(snagDetailsCustomDocumentsList);
        recycler_documents.setAdapter(documentsAdapter);

        //For New State
        if (snagStatus == 1) {
            // For status 1 neither branch changes any view, so only the common rule at the end can
            // hide controls.
            if (!isCreator && !isApprover) {

            }
            if (isToBeFixedBy) {

            }

        }

        //For Closed State
        if (snagStatus == 6) {
            // Closed status hides and disables both attach buttons and both lists whatever the
            // role.
            attach_document_btn.setVisibility(View.INVISIBLE);
            attach_files_btn.setVisibility(View.INVISIBLE);
            attach_document_btn.setEnabled(false);
            attach_files_btn.setEnabled(false);
            recycler_files.setEnabled(false);
            recycler_documents.setEnabled(false);
        }
        //For Approval Pending
        if (snagStatus == 2 || snagStatus == 3) {
            // Example: status 2 for a user who is only the creator hides attaching, since neither
            // approver nor authorise-closure is set.
            if (!isApprover && !isAuthoriseClosure) {
                attach_document_btn.setVisibility(View.INVISIBLE);
                attach_files_btn.setVisibility(View.INVISIBLE);
                attach_document_btn.setEnabled(false);
                attach_files_btn.setEnabled(false);
                recycler_files.setEnabled(false);
                recycler_documents.setEnabled(false);
            }


        }

        //For Authorize Closure
        if (snagStatus == 4 || snagStatus == 5) {
            // Approver or authorise-closure keeps full access here; anyone else loses attaching
            // and list interaction.
            if (isApprover || isAuthoriseClosure) {

            } else {
                attach_document_btn.setVisibility(View.INVISIBLE);
                attach_files_btn.setVisibility(View.INVISIBLE);
                attach_document_btn.setEnabled(false);
                attach_files_btn.setEnabled(false);
                recycler_files.setEnabled(false);
                recycler_documents.setEnabled(false);
            }

        }

        //Common
        if (!isCreator && !isApprover && !isAuthoriseClosure) {
            // A user with none of the four roles is restricted in every status.
            if (!isToBeFixedBy) {
                attach_document_btn.setVisibility(View.INVISIBLE);
                attach_files_btn.setVisibility(View.INVISIBLE);
                attach_document_btn.setEnabled(false);
                attach_files_btn.setEnabled(false);
                recycler_files.setEnabled(false);
                recycler_documents.setEnabled(false);
            }
        }

        // When no files are present, the adapter is not replaced, so the recycler keeps any
        // earlier adapter, which holds this same cleared list.
        if (snagCustomFilesList.size() == 0) {
            no_data_files_tv.setVisibility(View.VISIBLE);
        } else {
            no_data_files_tv.setVisibility(View.GONE);
            fileAdapter = new FileAdapter(snagCustomFilesList);
            recycler_files.setAdapter(fileAdapter);
        }


        // The documents adapter was already set above even when empty; here only the empty label
        // is toggled.
        if (snagDetailsCustomDocumentsList.size() == 0) {
            no_data_document_tv.setVisibility(View.VISIBLE);
        } else {
            no_data_document_tv.setVisibility(View.GONE);

        }
    }
}

    /**
     * Holds the fragment's file list by reference, so addFiles and refreshData change that list
     * directly. The constructor also sets the empty label from the list's size.
     */
    public class FileAdapter extends RecyclerView.Adapter<FileHolder> {
        List<SnagCustomFiles> snagCustomFilesList;

        public FileAdapter(List<SnagCustomFiles> snagCustomFilesList) {
            this.snagCustomFilesList = snagCustomFilesList;
            if (snagCustomFilesList.size() == 0) {
                no_data_files_tv.setVisibility(View.VISIBLE);
            } else {
                no_data_files_tv.setVisibility(View.GONE);
            }
        }

        @Override
        public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates through the activity; the layout must contain the IDs FileHolder looks up.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.file_row_new, parent, false);
            return new FileHolder(view);

        }

        @Override
        public void onBindViewHolder(final FileHolder holder, final int position) {
            holder.file_name_tv.setText(snagCustomFilesList.get(position).getORIGINAL_F_NAME());
            // Each bind starts from white, then re-applies the highlight if this row's FILE_ID is
            // still in selectList3.
            holder.linear_file_row.setBackgroundColor(getResources().getColor(R.color.white));

            for (int i = 0; i < selectList3.size(); i++) {
                if (selectList3.get(i).equals(snagCustomFilesList.get(position).getFILE_ID())) {
                    holder.linear_file_row.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                }
            }

            // Rows with a null or 0 FILE_ID hide the download button; onTaskCompleted gives new
            // uploads FILE_ID 0.
            if (snagCustomFilesList.get(position).getFILE_ID() == null) {
                holder.download_btn.setVisibility(View.GONE);

            } else {
                if (snagCustomFilesList.get(position).getFILE_ID() == 0) {
                    holder.download_btn.setVisibility(View.GONE);
                }
            }


            // The position captured at bind time is passed on, so the delete request carries this
            // row's index.
            holder.remove_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commonService.checkConnection()) {
                        snagCustomFilesListCustom.clear();
                        snagCustomFilesListCustom.add(snagCustomFilesList.get(position));
                        deleteFiles(snagCustomFilesListCustom, position);
                    }

                }
            });

            // Downloads this one file through the same permission flow as the sheet.
            holder.download_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commonService.checkConnection()) {
                        List<Integer> fileId = new ArrayList<>();
                        fileId.add(snagCustomFilesList.get(position).getFILE_ID());
                        permisssionDownloadOnly(fileId);
                    }

                }
            });

            // Toggles this file in selectList3. A match is replaced by null and the loop breaks
            // with j below size; no match leaves j equal to size, so the ID is appended. Nulls are
            // then removed. Example: [4, 7] and a tap on 7 gives [4]; a tap on 9 gives [4, 7, 9].
            holder.linear_file_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int j;
                    for (j = 0; j < selectList3.size(); j++) {
                        if (selectList3.get(j).equals(snagCustomFilesList.get(position).getFILE_ID())) {
                            holder.linear_file_row.setBackgroundColor(getResources().getColor(R.color.white));
                            selectList3.remove(j);
                            selectList3.add(j, null);
                            break;
                        }
                    }

                    if (j == selectList3.size()) {
                        selectList3.add(snagCustomFilesList.get(position).getFILE_ID());
                        holder.linear_file_row.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                    }

                    while (selectList3.remove(null)) ;

                    // Ticking a file drops any document selection and redraws the documents
                    // without tick marks. documentsAdapter is set by every transfer event, before
                    // any file row exists.
                    if(selectList2.size()>0){
                        selectList2.clear();
                        documentsAdapter.markState.clear();
                        documentsAdapter.notifyDataSetChanged();
                    }



                    // The sheet height is read before expanding, then used as bottom margin so the
                    // last rows are not hidden under the sheet. Before the first layout the height
                    // may be 0.
                    if (selectList3.size() > 0) {
                        sheetWidth = layoutBottomSheet.getHeight();
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                                new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                        params.setMargins(
                                0, 0, 0, sheetWidth);
                        relative_snag_details_tab2.setLayoutParams(params);
                        relative_snag_details_tab2.requestLayout();
                    } else {
                        // With no file selected, the margin is removed and the sheet collapsed.
                        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                                new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                        relative_snag_details_tab2.setLayoutParams(params);
                        relative_snag_details_tab2.requestLayout();

                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
            });
        }

        /**
         * Appends to the shared list and redraws everything, since no range is tracked.
         */
        public void addFiles(List<SnagCustomFiles> snagCustomFilesList) {
            this.snagCustomFilesList.addAll(snagCustomFilesList);
            notifyDataSetChanged();
        }

        //refreshItem after delete
        public void refreshData(int position) {
            // Replacing the item with null and then removing every null deletes exactly one
            // element at that position. Example: [a, b, c] with position 1 becomes [a, c].
            snagCustomFilesList.remove(position);
            snagCustomFilesList.add(position, null);

            while (snagCustomFilesList.remove(null)) ;
            // Full redraw because positions after the removed row shift; the label shows again
            // once the list is empty.
            notifyDataSetChanged();
            if (snagCustomFilesList.size() == 0) {
                no_data_files_tv.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return snagCustomFilesList.size();
        }
    }

    public class FileHolder extends RecyclerView.ViewHolder {
        TextView file_name_tv;
        ImageView download_btn, remove_btn;
        LinearLayout linear_file_row;

        /**
         * Permission rules are applied once, when the holder is created, so a flag change after
         * that only reaches rows created later.
         */
        public FileHolder(View itemView) {
            super(itemView);
            file_name_tv = itemView.findViewById(R.id.file_name_tv);
            download_btn = itemView.findViewById(R.id.download_btn);
            remove_btn = itemView.findViewById(R.id.remove_btn);
            linear_file_row = itemView.findViewById(R.id.linear_file_row);

            //For New State
            if (snagStatus == 1) {
                // For status 1 both branches are empty, so only the common rule below can hide
                // controls.
                if (!isCreator && !isApprover) {

                }
                if (isToBeFixedBy) {

                }

            }

            //For Closed State
            if (snagStatus == 6) {
                // Closed status hides the remove button and disables the row, so files can be
                // neither removed nor selected.
                remove_btn.setVisibility(View.GONE);
                remove_btn.setEnabled(false);
                linear_file_row.setEnabled(false);
            }
            //For Approval Pending
            if (snagStatus == 2 || snagStatus == 3) {
                // Pending statuses leave removing and selecting to approvers and authorise-closure
                // users.
                if (!isApprover && !isAuthoriseClosure) {
                    remove_btn.setVisibility(View.GONE);
                    remove_btn.setEnabled(false);
                    linear_file_row.setEnabled(false);
                }
            }

            //For Authorize Closure
            if (snagStatus == 4 || snagStatus == 5) {
                // Same rule as the pending statuses, written as an empty branch plus else.
                if (isApprover || isAuthoriseClosure) {

                } else {
                    remove_btn.setVisibility(View.GONE);
                    remove_btn.setEnabled(false);
                    linear_file_row.setEnabled(false);
                }
            }


            //common
            if (!isCreator && !isApprover && !isAuthoriseClosure) {
                // Users with no role at all can never remove or select files.
                if (!isToBeFixedBy) {
                    remove_btn.setVisibility(View.GONE);
                    remove_btn.setEnabled(false);
                    linear_file_row.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.attach_document_btn:
                    if (commonService.checkConnection()) {
                        // Opens the search screen with "From" set; nothing waits for a result
                        // here, and attaching happens only in the DocumentSnagEvent handler.
                        Intent intent = new Intent(getContext(),Search.class);
                        intent.putExtra("From","Snag Edit page");
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                    break;
                case R.id.attach_files_btn:
                    if (commonService.checkConnection()) {
                        // Asks for read access before picking files. A grant opens the picker, a
                        // permanent denial shows the settings prompt, and a rationale request just
                        // continues asking.
                        Dexter.withActivity(activity)
                                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .withListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted(PermissionGrantedResponse response) {
                                        showChooser();
                                    }

                                    @Override
                                    public void onPermissionDenied(PermissionDeniedResponse response) {
                                        if (response.isPermanentlyDenied()) {
                                            // navigate user to app settings
                                            commonService.showSettingsDialog(activity);
                                        }
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                        token.continuePermissionRequest();
                                    }
                                }).check();
                    }
                    break;
            }
        } catch (Exception e) {
            Log.d(TAG, "onClick: " + e.getMessage());
        }

    }

    public void showChooser() {
        try {
            // Any MIME type, several files at once, only local files, and only items that can be
            // opened as streams.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            Log.d(TAG, "showChooser: " + e.getMessage());
        }

    }

    /**
     * Called after each upload with the server-side temporary name. While files remain, the
     * current path's entry is recorded and the next upload starts; the last callback records its
     * entry and submits the whole batch. Example with 3 paths: counters 0 and 1 chain on, counter
     * 2 fails 2 < 2 and submits 3 entries.
     */
    @Override
    public void onTaskCompleted(String fileName) {
        // The check uses size - 1, so the branch that submits runs for the last index; a batch of
        // one goes straight to submitting.
        if (globalCounter < pathLocal.size() - 1) {
            File file = new File(pathLocal.get(globalCounter));

            SnagCustomFiles snagCustomFiles = new SnagCustomFiles();
            // FILE_ID 0 and the operation code 13 are what each new file entry carries to the
            // presenter; the adapter hides download for FILE_ID 0.
            snagCustomFiles.setFILE_ID(0);
            snagCustomFiles.setTempFilename(fileName);
            snagCustomFiles.setSNAG_ID(snagId);
            snagCustomFiles.setOperations(13);
            // The regex matches a single backslash, so "a\b.pdf" becomes "a/b.pdf".
            snagCustomFiles.setORIGINAL_F_NAME(file.getName().replaceAll("\\\\", "/"));
            snagCustomFilesListTemp.add(snagCustomFiles);

            // Incremented before the next upload, so the next callback pairs its name with the
            // next path.
            globalCounter += 1;
            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditSnagFragment2.this).execute();
        } else {

            File file = new File(pathLocal.get(globalCounter));
            SnagCustomFiles snagCustomFiles = new SnagCustomFiles();
            snagCustomFiles.setFILE_ID(0);
            snagCustomFiles.setTempFilename(fileName);
            snagCustomFiles.setSNAG_ID(snagId);
            snagCustomFiles.setOperations(13);
            snagCustomFiles.setORIGINAL_F_NAME(file.getName().replaceAll("\\\\", "/"));
            snagCustomFilesListTemp.add(snagCustomFiles);

            // The batch is sent under "Add File"; the presenter's answer triggers a reload.
            snagEdittab1Presenter = new SnagEdittab1Presenter(this);
            snagEdittab1Presenter.updateSnagdetails(snagId, null, snagCustomFilesListTemp, null, "Add File", 0);
            pd.show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: " + requestCode);
        if (requestCode == REQUEST_CODE) {
            try {
                // Batch state is reset before anything is read, so a new pick never mixes with an
                // earlier one.
                snagCustomFilesListTemp.clear();
                pathLocal.clear();
                uris.clear();
                globalCounter = 0;
                if (data != null) {
                    // A single pick comes back in getData, several in ClipData; both branches end
                    // in the same check and upload start.
                    if (data.getClipData() == null) {
                        Uri path = data.getData();
                        uris.add(path);
                        // FileUtils resolves the content URI to a file path; a null result throws
                        // at replaceAll and is caught and logged below.
                        String result = FileUtils.getPath(getContext(), path);
                        Log.d("path", "" + result);
                        // \p{C} matches control, format, private-use and unassigned characters,
                        // each replaced by "/".
                        result = result.replaceAll("\\p{C}", "/");
                        pathLocal.add(result);
                        pd.show();
                        // The check returns a message; an empty one starts the upload at once.
                        // pathLocal is then replaced by filterStringPath's result, and uploading
                        // starts at index 0 of that list.
                        String sizeMsgFlag = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (sizeMsgFlag.equalsIgnoreCase("")) {
                            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditSnagFragment2.this).execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), sizeMsgFlag);
                            customHtmlDialog.show();
                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    // After the message dialog closes, uploading starts only if
                                    // some paths remain.
                                    if (pathLocal.size() > 0) {
                                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditSnagFragment2.this).execute();
                                    }
                                }
                            });
                        }
                    } else {
                        Log.d("data", "" + data);
                        // All URIs are collected first, then each is resolved and cleaned the same
                        // way as a single pick.
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            Uri path = data.getClipData().getItemAt(i).getUri();
                            uris.add(path);
                        }

                        for (int i = 0; i < uris.size(); i++) {
                            String result = FileUtils.getPath(getContext(), uris.get(i));
                            result = result.replaceAll("\\p{C}", "/");
                            pathLocal.add(result);
                        }

                        Log.d("path", "" + pathLocal);
                        pd.show();
                        String sizeMsgFlag = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (sizeMsgFlag.equalsIgnoreCase("")) {
                            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditSnagFragment2.this).execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), sizeMsgFlag);
                            customHtmlDialog.show();
                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0) {
                                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditSnagFragment2.this).execute();
                                    }
                                }
                            });
                        }
                    }
                }

            } catch (Exception e) {
                Log.d(TAG, "onActivityResult: " + e.getMessage());
            }
        }
        // super runs for every request code, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Answers add and delete requests. Only the first process detail's errors are shown. Whatever
     * the outcome, the layout margin is removed, the sheet collapsed, both selections cleared and
     * the snag reloaded, so the lists always come from the server rather than local edits.
     */
    @Override
    public void getUpdateSnagResponse(ProcessResponse processResponse, String from, int postion) {
        try {
            pd.dismiss();
            if (processResponse.getProcessDetails().size() > 0) {
                if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                    commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(),getContext());
                } else {
                    // Success toasts exist only for the two delete paths; other callers get no
                    // message here.
                    if (from.equalsIgnoreCase("DeleteDocument")) {
                        commonService.showToast(getString(R.string.Str_Document_Detached), getContext());
                    }

                    if (from.equalsIgnoreCase("DeleteFile")) {
                        commonService.showToast(getString(R.string.Str_File_Removed_Successfully), getContext());
                    }
                }
            }
            // Resetting the params drops the bottom margin added while the sheet was open.
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            relative_snag_details_tab2.setLayoutParams(params);
            relative_snag_details_tab2.requestLayout();
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            selectList2.clear();
            selectList3.clear();
            snagEdittab1Presenter = new SnagEdittab1Presenter(this);
            snagEdittab1Presenter.getSnagdetails(snagId, "");
            pd.show();

        } catch (Exception e) {
            Log.d(TAG, "getUpdateSnagResponse: " + e.getMessage());
        }

    }

    /**
     * Answers a document attach: shows the first detail's errors or a success toast, then reloads
     * the snag either way.
     */
    @Override
    public void getUpdateSnagDocumentResponse(ProcessResponse processResponse, List<SnagDetailsCustomDocuments> snagDetailsCustomDocumentsList, String from) {
        try {
            pd.dismiss();
            if (processResponse.getProcessDetails().size() > 0) {
                if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                    commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(),getContext());
                } else {
                    commonService.showToast(getString(R.string.Str_Document_Attached_Successfully), getContext());
                }
            }

            snagEdittab1Presenter = new SnagEdittab1Presenter(this);
            snagEdittab1Presenter.getSnagdetails(snagId, "");
            pd.show();
        } catch (Exception e) {
            Log.d(TAG, "getUpdateSnagDocumentResponse: " + e.getMessage());
        }

    }

    /**
     * Same pattern for a file attach; the reload replaces the file list with the server's version.
     */
    @Override
    public void getUpdateSnagFileResponse(ProcessResponse processResponse, List<SnagCustomFiles> snagCustomFilesList, String from) {
        try {
            pd.dismiss();
            if (processResponse.getProcessDetails().size() > 0) {
                if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                    commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(),getContext());
                } else {
                    commonService.showToast(getString(R.string.Str_File_Attached_Successfully), getContext());
                }
            }

            snagEdittab1Presenter = new SnagEdittab1Presenter(this);
            snagEdittab1Presenter.getSnagdetails(snagId, "");
            pd.show();
        } catch (Exception e) {
            Log.d(TAG, "getUpdateSnagFileResponse: " + e.getMessage());
        }

    }

    /**
     * On a request error only the dialog is dismissed; lists and selections stay as they were.
     */
    @Override
    public void getUpdateSnagResponseError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getUpdateSnagResponseError: " + e.getMessage());
        }

    }

    /**
     * The file is fetched only when commonService.showError returns true for the response's error
     * message.
     */
    @Override
    public void getDownloadFileResponse(DownloadFileResponse downloadFileResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(downloadFileResponse.getErrorMsg(),getContext())) {
                // Path relative to the server's TEMP folder, with forward slashes
                String path = downloadFileResponse.getFilePath()
                        .substring(downloadFileResponse.getFilePath().lastIndexOf("TEMP") + 5,
                                downloadFileResponse.getFilePath().length()).replace("\\", "/");
                // Example: "C:\srv\TEMP\x\f.pdf" skips past "TEMP" and one separator (the +5),
                // giving "x\f.pdf", then "x/f.pdf". Without "TEMP", lastIndexOf gives -1 and only
                // the first 4 characters are dropped.
                commonService.allDownloadDocumentDownloadDocument(path,getContext());
            }
        } catch (Exception e) {
            Log.d(TAG, "getDownloadFileResponse: " + e.getMessage());
        }

    }

    @Override
    public void getDownloadFileError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getDownloadFileError: " + e.getMessage());
        }

    }

    /**
     * Rebuilds both lists from the server. When FILES or DOCUMENTS is null, that list and its
     * adapter are left as they were.
     */
    @Override
    public void getSnagDetailsResponse(DataResponse dataResponse) {
        try {
            pd.dismiss();
            if (dataResponse.getDataList().getFILES() != null) {
                snagCustomFilesList.clear();
                SnagFile snagFile = new SnagFile();
                // The empty SnagFile passed in tells parseNucluesData which type to produce; each
                // result is mapped to a SnagCustomFiles with name, snag ID and file ID only.
                List<SnagFile> snagFiles = (List<SnagFile>) commonService.parseNucluesData(dataResponse.getDataList().getFILES(), snagFile);
                for (int i = 0; i < snagFiles.size(); i++) {
                    SnagCustomFiles snagCustomFiles = new SnagCustomFiles();
                    snagCustomFiles.setORIGINAL_F_NAME(snagFiles.get(i).getORIGINAL_FILE_NAME());
                    snagCustomFiles.setSNAG_ID(snagId);
                    snagCustomFiles.setFILE_ID(snagFiles.get(i).getFILE_ID());
                    snagCustomFilesList.add(snagCustomFiles);
                }

                // A new adapter over the refilled list also resets the file empty label.
                fileAdapter = new FileAdapter(snagCustomFilesList);
                recycler_files.setAdapter(fileAdapter);
            }

            if (dataResponse.getDataList().getDOCUMENTS() != null) {
                if (dataResponse.getDataList().getDOCUMENTS() != null) {
                    SnagDetailsCustomDocuments snagDetailsCustomDocuments = new SnagDetailsCustomDocuments();
                    // DOCUMENTS is parsed twice, so the adapter's list and the attached list are
                    // separate objects and removing a row does not change the duplicate check.
                    List<SnagDetailsCustomDocuments> snagFiles = (List<SnagDetailsCustomDocuments>) commonService.parseNucluesData(dataResponse.getDataList().getDOCUMENTS(),
                            snagDetailsCustomDocuments);

                    snagDetailsCustomDocumentsListGlobal = (List<SnagDetailsCustomDocuments>) commonService.parseNucluesData(dataResponse.getDataList().getDOCUMENTS(),
                            snagDetailsCustomDocuments);

                    // The documents adapter now works on its own parsed list, not on
                    // snagDetailsCustomDocumentsList.
                    documentsAdapter = new DocumentsAdapter(snagFiles);
                    recycler_documents.setAdapter(documentsAdapter);
                }

            }

        } catch (Exception e) {
            Log.d(TAG, "getSnagDetailsResponse: " + e.getMessage());
        }

    }

    /**
     * Only the dialog is dismissed; the lists keep their previous contents.
     */
    @Override
    public void getSnagDetailsError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getSnagDetailsError: " + e.getMessage());
        }

    }

    /**
     * Adapter for attached documents. expandState, markState and markColor are keyed by adapter
     * position, so refreshData clears them after positions shift.
     */
    public class DocumentsAdapter extends RecyclerView.Adapter<DocumentHolder> {
        List<SnagDetailsCustomDocuments> snagDetailsCustomDocumentsList;
        //This array is used for save state of every item
        SparseBooleanArray expandState = new SparseBooleanArray();
        /**
         * True for rows whose icon shows the tick, which is when the row is in selectList2; a file
         * tap clears it.
         */
        SparseBooleanArray markState = new SparseBooleanArray();

        /**
         * Records that a row has been colored once; later binds then reuse colorList's stored
         * entry.
         */
        SparseBooleanArray markColor = new SparseBooleanArray();
        /**
         * Gets one random index appended per bind call and is read by position, so entry i is the
         * color drawn on the i-th bind overall.
         */
        ArrayList<Integer> colorList = new ArrayList<>();

        public DocumentsAdapter(List<SnagDetailsCustomDocuments> snagDetailsCustomDocumentsList) {
            this.snagDetailsCustomDocumentsList = snagDetailsCustomDocumentsList;
            if (snagDetailsCustomDocumentsList.size() == 0) {
                no_data_document_tv.setVisibility(View.VISIBLE);
            } else {
                no_data_document_tv.setVisibility(View.GONE);
            }
        }

        @Override
        public DocumentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.snag_document_list_item, parent, false);
            return new DocumentHolder(view);

        }

        /**
         * Appends and hides the empty label if it was showing.
         */
        public void addDocuments(List<SnagDetailsCustomDocuments> customDocumentsList) {
            this.snagDetailsCustomDocumentsList.addAll(customDocumentsList);
            if (no_data_document_tv.getVisibility() == View.VISIBLE) {
                no_data_document_tv.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }

        //refreshItem after delete
        public void refreshData(int position) {
            // Removes the matching document from the attached list by IDOC_ID, then the row
            // itself. The second loop keeps setting the same position to null without changing the
            // size, so only that element is dropped. Example: three rows, position 1 leaves two.
            for (int i = 0; i < snagDetailsCustomDocumentsListGlobal.size(); i++) {
                if (snagDetailsCustomDocumentsListGlobal.get(i).getIDOC_ID().equals(snagDetailsCustomDocumentsList.get(position).getIDOC_ID())) {
                    snagDetailsCustomDocumentsListGlobal.remove(i);
                    snagDetailsCustomDocumentsListGlobal.add(i, null);
                    break;
                }
            }

            for (int i = 0; i < snagDetailsCustomDocumentsList.size(); i++) {
                snagDetailsCustomDocumentsList.remove(position);
                snagDetailsCustomDocumentsList.add(position, null);
            }
            while (snagDetailsCustomDocumentsList.remove(null)) ;


            while (snagDetailsCustomDocumentsListGlobal.remove(null)) ;
            // All per-position state is cleared because positions after the removed row shift by
            // one.
            if (snagDetailsCustomDocumentsList.size() == 0) {
                no_data_document_tv.setVisibility(View.VISIBLE);
            }
            notifyDataSetChanged();
            expandState.clear();
            markState.clear();

            markColor.clear();
            colorList.clear();
        }


        @Override
        public void onBindViewHolder(final DocumentHolder viewHolder, final int position) {
            try {
                // Holders are not recycled, so each row keeps its own holder and the listeners
                // below keep the position captured here.
                viewHolder.setIsRecyclable(false);

                viewHolder.document_list_name.setText(snagDetailsCustomDocumentsList.get(position).getDOC_NO());
                // Without a description, the name takes the whole row with 20-pixel left and top
                // margins.
                if (snagDetailsCustomDocumentsList.get(position).getDOC_DESCRIPTION() == null) {
                    viewHolder.document_list_description.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(20, 20, 0, 0);
                    viewHolder.document_list_name.setLayoutParams(params);
                } else {
                    viewHolder.document_list_description.setText(snagDetailsCustomDocumentsList.get(position).getDOC_DESCRIPTION());
                }

                // Tells the expandable layout it lives in a RecyclerView, then restores this
                // position's open state.
                viewHolder.expandableLayout.setInRecyclerView(true);
                viewHolder.expandableLayout.setExpanded(expandState.get(position));
                if (expandState.get(position)) {
                    viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    viewHolder.document_list_linear_layout.setBackgroundColor(Color.WHITE);
                }

                // Opening highlights the row, turns the arrow to 180 and records the state.
                // Closing keeps the highlight only for ticked rows and turns the arrow back.
                viewHolder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                    @Override
                    public void onPreOpen() {
                        viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                        //Change the background color of particular row on open

                        changeRotate(viewHolder.btn_document_list_expand, 0f, 180f).start();
                        // Saving the state lets a later bind reopen the row.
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
                // On bind the arrow is set without animation to match the saved state.
                viewHolder.btn_document_list_expand.setRotation(expandState.get(position) ? 180f : 0f);
                viewHolder.btn_document_list_expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.expandableLayout.toggle();
                    }
                });

                viewHolder.doc_list_docno.setText(snagDetailsCustomDocumentsList.get(position).getDOC_NO());
                viewHolder.doc_list_desc.setText(snagDetailsCustomDocumentsList.get(position).getDOC_DESCRIPTION());
                viewHolder.doc_list_internal.setText(snagDetailsCustomDocumentsList.get(position).getUSER_REV_NO_VALUE());
                viewHolder.doc_list_project.setText(snagDetailsCustomDocumentsList.get(position).getORDER_NO());
                if (snagDetailsCustomDocumentsList.get(position).getCREATED_ON() != null) {
                    // The date is cleaned and then shown in 12-hour form; a null date leaves the
                    // text unchanged.
                    String string = commonService.removeUnwantedLetterDate(snagDetailsCustomDocumentsList.get(position).getCREATED_ON());
                    viewHolder.doc_list_createdon.setText(commonService.convertTo12HourFormat(string));
                }

                // Only status codes 0, 1, 3 and 4 have labels; any other value leaves the status
                // text as inflated.
                if (snagDetailsCustomDocumentsList.get(position).getDOC_STATUS() != null) {
                    if (snagDetailsCustomDocumentsList.get(position).getDOC_STATUS() == 0) {
                        viewHolder.doc_list_status.setText(getString(R.string.Str_Work_In_Progress));
                    }

                    if (snagDetailsCustomDocumentsList.get(position).getDOC_STATUS() == 1) {
                        viewHolder.doc_list_status.setText(getString(R.string.Str_Issued));
                    }

                    if (snagDetailsCustomDocumentsList.get(position).getDOC_STATUS() == 3) {
                        viewHolder.doc_list_status.setText(getString(R.string.Str_Released));
                    }

                    if (snagDetailsCustomDocumentsList.get(position).getDOC_STATUS() == 4) {
                        viewHolder.doc_list_status.setText(getString(R.string.Str_Obsolated));
                    }
                }

                // The icon letter is the first character of DOC_NO; a null or empty number throws
                // and the catch below leaves the rest of the row unbound.
                String firstLetter = snagDetailsCustomDocumentsList.get(position).getDOC_NO().substring(0, 1);
                viewHolder.letter = firstLetter;
                //Get a random number
                Random rand = new Random();
                // nextInt(11) gives 0 to 10, used as an index into colors.
                int n = rand.nextInt(11);
                colorList.add(n);

                // Ticked rows show the tick string on the color stored at colorList.get(position)
                // and stay highlighted.
                if (markState.get(position)) {
                    TextDrawable drawable = TextDrawable.builder().beginConfig().bold().toUpperCase().endConfig()
                            .buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(colorList.get(position))));
                    viewHolder.letter = getResources().getString(R.string.ic_tick);
                    viewHolder.circleImageView.setImageDrawable(drawable);
                    viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    // Both branches draw the first letter and set markColor; they differ only in
                    // color. Example: the first bind of position 0 draws with n = 7 and stores 7
                    // at index 0; a later rebind appends a new n but still draws colorList.get(0),
                    // which is 7.
                    if (markColor.get(position)) {
                        TextDrawable drawable = TextDrawable.builder().beginConfig().bold().toUpperCase().endConfig()
                                .buildRound(firstLetter, Color.parseColor(colors.get(colorList.get(position))));
                        viewHolder.circleImageView.setImageDrawable(drawable);
                        markColor.put(position, true);
                    } else {
                        TextDrawable drawable = TextDrawable.builder().beginConfig().bold().toUpperCase().endConfig()
                                .buildRound(firstLetter, Color.parseColor(colors.get(n)));
                        viewHolder.circleImageView.setImageDrawable(drawable);
                        markColor.put(position, true);
                    }
                }

                // Tapping the row opens document details, except for documents with CORR_SOURCE 1,
                // which show a dialog instead.
                viewHolder.linear_document_row_ncr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (commonService.checkConnection()) {
                            if(snagDetailsCustomDocumentsList.get(position).getCORR_SOURCE()==1){
                                CommonDialog commonDialog = new CommonDialog(getContext(),getString(R.string.Str_Correspondence_Documents_Cannot_Viewd_From_Mobile));
                                commonDialog.show();
                            }else {
                                moveToDocumentDetails(position);
                            }
                        }

                    }
                });

                // Downloads this document alone by sending a single DocId through CommonService.
                viewHolder.list_item_img_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<SmartFolderDocDetails> smartFolderDocDetailsList = new ArrayList<>();
                        SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
                        smartFolderDocDetails.setDocId(snagDetailsCustomDocumentsList.get(position).getIDOC_ID());
                        smartFolderDocDetailsList.add(smartFolderDocDetails);
                        commonService.permissionDownloadOnly(getContext(), smartFolderDocDetailsList);
                    }
                });

                // Sends this one document for detaching with its position; the answer triggers a
                // reload.
                viewHolder.doc_remove_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (commonService.checkConnection()) {
                            snagDetailsCustomDocumentsListCustom.clear();
                            snagDetailsCustomDocumentsListCustom.add(snagDetailsCustomDocumentsList.get(position));
                            deletDocuments(snagDetailsCustomDocumentsListCustom, position);
                        }

                    }
                });

                // Toggles the row's tick and keeps selectList2 and markState in step with it.
                viewHolder.circleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // letter holds either the DOC_NO's first character or the tick string; the
                        // regex matches text made only of spaces and ✓ characters, and that branch
                        // treats the row as ticked.
                        if (viewHolder.letter.matches("[ ✓ ]*")) {
                            String imgLetter = snagDetailsCustomDocumentsList.get(position).getDOC_NO().substring(0, 1);
                            viewHolder.letter = imgLetter;
                            markState.put(position, false);
                            List_icon_rotate(viewHolder.circleImageView, 360, 0f,
                                    viewHolder.document_list_linear_layout, 0, imgLetter, position);

                            //remove if from list
                            for (int j = 0; j < selectList2.size(); j++) {
                                // Finds the document by DocId, replaces it with null and, after
                                // the loop, removes every null, leaving the other selections in
                                // order.
                                if (selectList2.get(j).getDocId() == snagDetailsCustomDocumentsList.get(position).getIDOC_ID()) {
                                    selectList2.remove(j);
                                    selectList2.add(j, null);
                                    break;
                                }
                            }

                            while (selectList2.remove(null)) ;

                            Log.d("xxx sze rem", "selectList2 size " + selectList2.size());

                        } else {
                            List_icon_rotate(viewHolder.circleImageView, 0f, 360, viewHolder.document_list_linear_layout,
                                    1, getResources().getString(R.string.ic_tick), position);
                            markState.put(position, true);
                            viewHolder.letter = getResources().getString(R.string.ic_tick);
                            //Add item to list
                            SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
                            // The selection carries the ID, internal revision and version "-1",
                            // which is all the download and detach actions read from it.
                            smartFolderDocDetails.setDocId(snagDetailsCustomDocumentsList.get(position).getIDOC_ID());
                            smartFolderDocDetails.setDocumentInternalRevisionNumber(snagDetailsCustomDocumentsList.get(position).getINT_REV_NO());
                            smartFolderDocDetails.setDocumentVersionNumber("-1");
                            selectList2.add(smartFolderDocDetails);
                            Log.d("xxx sze", "selectList2 size " + selectList2.size());
                        }

                        // A document tick drops any file selection; fileAdapter exists whenever
                        // selectList3 is non-empty, since only file rows fill it.
                        if (selectList3.size() > 0) {
                            selectList3.clear();
                            fileAdapter.notifyDataSetChanged();
                        }
                        // Same sheet handling as file selection: expand and add a bottom margin of
                        // the sheet's height, or remove it and collapse.
                        if (selectList2.size() > 0) {
                            sheetWidth = layoutBottomSheet.getHeight();
                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                                    new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                            params.setMargins(
                                    0, 0, 0, sheetWidth);
                            relative_snag_details_tab2.setLayoutParams(params);
                            relative_snag_details_tab2.requestLayout();
                        } else {
                            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                                    new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                            relative_snag_details_tab2.setLayoutParams(params);
                            relative_snag_details_tab2.requestLayout();
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }
                });
            } catch (Exception e) {
                Log.d(TAG, "onBindViewHolder: " + e.getMessage());
            }

        }

        /**
         * Writes the document's keys to "mypref" and also passes them as extras, since
         * DocumentDetails may read either. apply() writes asynchronously, and the edit flag is set
         * to "true" for this screen.
         */
        private void moveToDocumentDetails(int position) {
            //Add values to shared preferece
            sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            editor.putInt("Document_Details_Doc_ID", snagDetailsCustomDocumentsList.get(position).getIDOC_ID());
            editor.putString("Document_Details_Revision_No", snagDetailsCustomDocumentsList.get(position).getUSER_REV_NO_VALUE());
            editor.putInt("Document_Details_Internal_Revision_Number", snagDetailsCustomDocumentsList.get(position).getINT_REV_NO());
            editor.putInt("Document_Details_VersionNo", snagDetailsCustomDocumentsList.get(position).getVERSION_NO());
            editor.putString("Document_Details_Document_NO", snagDetailsCustomDocumentsList.get(position).getDOC_NO());
            editor.putInt("Document_Details_Geno_key", snagDetailsCustomDocumentsList.get(position).getGENO_KEY());
            editor.putString("Document_Details_Document_Description", snagDetailsCustomDocumentsList.get(position).getDOC_DESCRIPTION());
            editor.putString("SnagDefectAndNcrDocumentDetailsEditEnabled", "true");
            editor.apply();
            Intent intent = new Intent(getContext(), DocumentDetails.class);
            intent.putExtra("DocumentID", snagDetailsCustomDocumentsList.get(position).getIDOC_ID());
            intent.putExtra("RevisionNo", snagDetailsCustomDocumentsList.get(position).getINT_REV_NO());
            intent.putExtra("GenoKey", snagDetailsCustomDocumentsList.get(position).getGENO_KEY());
            intent.putExtra("VersionNo", snagDetailsCustomDocumentsList.get(position).getVERSION_NO());
            intent.putExtra("DocumentNo", snagDetailsCustomDocumentsList.get(position).getDOC_NO());
            intent.putExtra("DocumentDescription", snagDetailsCustomDocumentsList.get(position).getDOC_DESCRIPTION());
            startActivity(intent);
            ((Activity) getContext()).overridePendingTransition(R.anim.enter, R.anim.exit);
        }


        /**
         * Flips the icon around its vertical axis over 500 ms. The background changes at once:
         * state 1 highlights; state 0 highlights only if the row is expanded. The new drawable
         * appears when the flip ends.
         */
        private void List_icon_rotate(final ImageView v, float i, float f, LinearLayout layout,
                                      int state, final String s, final int position) {
            ObjectAnimator orin = ObjectAnimator.ofFloat(v, "rotationY", i, f);
            orin.setDuration(500);
            orin.setInterpolator(new AccelerateDecelerateInterpolator());
            orin.start();
            if (state == 1) {
                layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
            } else {
                if (expandState.get(position)) {
                    layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    layout.setBackgroundColor(Color.WHITE);
                }
            }

            // Adding the listener right after start() still catches the end, because the animation
            // runs on later frames.
            orin.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    TextDrawable drawable = TextDrawable.builder().beginConfig().bold().toUpperCase().endConfig()
                            .buildRound(s, Color.parseColor(colors.get(colorList.get(position))));
                    v.setImageDrawable(drawable);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }

        @Override
        public int getItemCount() {
            return snagDetailsCustomDocumentsList.size();
        }

        /**
         * Builds a 50 ms arrow rotation without starting it; callers call start().
         */
        private ObjectAnimator changeRotate(RelativeLayout btn_document_list_expand, float i, float f) {
            ObjectAnimator orin = ObjectAnimator.ofFloat(btn_document_list_expand, "rotation", i, f);
            orin.setDuration(50);
            orin.setInterpolator(Utils.createInterpolator(8));
            return orin;
        }

    }

    public class DocumentHolder extends RecyclerView.ViewHolder {
        TextView document_list_name, document_list_description;
        TextView doc_list_docno, doc_list_desc, doc_list_internal, doc_list_project, doc_list_createdon,
                doc_list_status;
        ImageView list_item_img_download, doc_remove_btn;
        ExpandableLinearLayout expandableLayout;
        public LinearLayout document_list_linear_layout;
        public RelativeLayout btn_document_list_expand;
        public LinearLayout linear_document_row_ncr;
        ImageView circleImageView;
        /**
         * Current icon text, either the first letter or the tick string; the circle click tests it
         * to decide the toggle direction.
         */
        public String letter;

        /**
         * Looks up every row view, then applies the same role and status rules as the file rows;
         * disabling the circle prevents ticking and so any sheet action.
         */
        public DocumentHolder(View itemView) {
            super(itemView);
            document_list_name = itemView.findViewById(R.id.document_list_name);
            document_list_description = itemView.findViewById(R.id.document_list_description);
            doc_list_docno = itemView.findViewById(R.id.doc_list_docno);
            doc_list_desc = itemView.findViewById(R.id.doc_list_desc);
            doc_list_internal = itemView.findViewById(R.id.doc_list_internal);
            doc_list_project = itemView.findViewById(R.id.doc_list_project);
            doc_list_createdon = itemView.findViewById(R.id.doc_list_createdon);
            doc_list_status = itemView.findViewById(R.id.doc_list_status);
            list_item_img_download = itemView.findViewById(R.id.list_item_img_download);
            doc_remove_btn = itemView.findViewById(R.id.doc_remove_btn);

            circleImageView = itemView.findViewById(R.id.list_item_genre_icon);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            document_list_linear_layout = itemView.findViewById(R.id.document_list_linear_layout);
            btn_document_list_expand = itemView.findViewById(R.id.btn_document_list_expand);
            linear_document_row_ncr = itemView.findViewById(R.id.linear_document_row_ncr);


            //    For New State
            if (snagStatus == 1) {
                // For status 1 both branches are empty, so only the common rule below can hide
                // controls.
                if (!isCreator && !isApprover) {

                }
                if (isToBeFixedBy) {

                }

            }

            //For Closed State
            if (snagStatus == 6) {
                // Closed status hides removing and blocks ticking for every role.
                doc_remove_btn.setVisibility(View.GONE);
                doc_remove_btn.setEnabled(false);
                circleImageView.setEnabled(false);
            }
            //For Approval Pending
            if (snagStatus == 2 || snagStatus == 3) {
                // Pending statuses allow removing and ticking only for approvers and
                // authorise-closure users.
                if (!isApprover && !isAuthoriseClosure) {
                    doc_remove_btn.setVisibility(View.GONE);
                    doc_remove_btn.setEnabled(false);
                    circleImageView.setEnabled(false);
                }
            }

            //For Authorize Closure
            if (snagStatus == 4 || snagStatus == 5) {
                // Same rule as the pending statuses, expressed with an empty branch plus else.
                if (isApprover || isAuthoriseClosure) {

                } else {
                    doc_remove_btn.setVisibility(View.GONE);
                    doc_remove_btn.setEnabled(false);
                    circleImageView.setEnabled(false);
                }
            }

            //Common
            if (!isCreator && !isApprover && !isAuthoriseClosure) {
                // With no role at all, a user can never remove or tick documents.
                if (!isToBeFixedBy) {
                    doc_remove_btn.setVisibility(View.GONE);
                    doc_remove_btn.setEnabled(false);
                    circleImageView.setEnabled(false);
                }
            }

        }
    }

    /*********************************Common Dialogs ***************************************************************/
    private void permisssionDownloadOnly(final List<Integer> fileId) {
        // Asks for write access before downloading. The IDs are copied so that later clearing of
        // selectList3, which callers may pass in, does not change the request. onSameThread makes
        // Dexter call back on this thread.
        try {
            final Activity activity = (Activity) getContext();
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            List<Integer> fileIdTemp = new ArrayList<>();
                            fileIdTemp.addAll(fileId);
                            snagEdittab1Presenter = new SnagEdittab1Presenter(EditSnagFragment2.this);
                            snagEdittab1Presenter.downloadFiles(fileIdTemp, "download");
                            pd.show();

                        }

                        @Override
                        public void onPermissionDenied(com.karumi.dexter.listener.PermissionDeniedResponse response) {
                            if (response.isPermanentlyDenied()) {
                                // A permanent denial first shows this fragment's own prompt, which
                                // then leads to CommonService's settings dialog.
                                showSettingsDialog(activity);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(com.karumi.dexter.listener.PermissionRequest permission, PermissionToken token) {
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
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Asks whether to open settings; Go to Settings hands off to CommonService, Cancel just
     * closes.
     */
    private void showSettingsDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.Str_Need_Permissions));
        builder.setMessage(R.string.Str_Permission_Grant);
        builder.setPositiveButton(getString(R.string.Str_Goto_Settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                commonService.showSettingsDialog(activity);
            }
        });
        builder.setNegativeButton(getString(R.string.Str_Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Deletes only after a Yes. The position is passed through to the presenter as given, -1 for
     * sheet deletes, and the answer triggers a full reload.
     */
    private void deleteFiles(final List<SnagCustomFiles> snagCustomFilesList, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setMessage(R.string.Str_Are_You_Sure_To_Delete_The_File);
        builder.setCancelable(true);
        builder.setPositiveButton(
                getString(R.string.Str_Yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        snagEdittab1Presenter = new SnagEdittab1Presenter(EditSnagFragment2.this);
                        snagEdittab1Presenter.updateSnagdetails(snagId, null, snagCustomFilesList, null, "DeleteFile", position);
                        pd.show();


                        dialog.cancel();
                    }
                });
        builder.setNegativeButton(
                getString(R.string.Str_No),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Detaching needs the same Yes confirmation; the list is the caller's, either a new one from
     * the sheet or the reused single-element list from a row.
     */
    private void deletDocuments(final List<SnagDetailsCustomDocuments> snagDetailsCustomDocumentsListCustom,
                                final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setMessage(R.string.Are_You_Sure_To_Detach_the_Document);
        builder.setCancelable(true);
        builder.setPositiveButton(
                getString(R.string.Str_Yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        snagEdittab1Presenter = new SnagEdittab1Presenter(EditSnagFragment2.this);
                        snagEdittab1Presenter.updateSnagdetails(snagId, snagDetailsCustomDocumentsListCustom, null,
                                null, "DeleteDocument", position);
                        pd.show();
                        dialog.cancel();
                    }
                });
        builder.setNegativeButton(
                getString(R.string.Str_No),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
