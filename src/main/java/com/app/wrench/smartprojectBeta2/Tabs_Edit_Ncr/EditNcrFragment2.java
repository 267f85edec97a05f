/*
 * Shows the files and documents attached to one NCR record, with a bottom sheet for bulk download
 * and delete. An NcrDetailsTransferFragment2 event fills both lists and sets the role flags and
 * ncrStatus; those decide whether the attach, remove and select controls appear, and the row
 * holders read the same fields when they are built. Files come from the system picker, upload one
 * at a time through UploadMultipleFileToVault, and go out as one "Add File" batch. Documents
 * picked in Search return as a DocumentSnagEvent. Each add or delete response triggers
 * getNcrDetails, whose reply rebuilds the adapters.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Edit_Ncr;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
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
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrDocuments;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrFiles;
import com.app.wrench.smartprojectBeta2.event.DocumentSnagEvent;
import com.app.wrench.smartprojectBeta2.event.NcrDetailsTransferFragment2;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.interfaces.CustomHtmlDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessDetail;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.presenter.NcrEdittab1Presner;
import com.app.wrench.smartprojectBeta2.view.NcrEditTab2View;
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

public class EditNcrFragment2 extends Fragment implements View.OnClickListener, NcrEditTab2View, OnMultipleFileUploaded {

    private static final String TAG = "EditNcrFragment2";
    /**
     * Progress overlay shown just after each presenter request is sent and dismissed first in
     * every response and error callback.
     */
    TransparentProgressDialog pd;
    ImageView attach_files_btn, attach_document_btn;
    TextView no_data_files_tv, no_data_document_tv;
    RecyclerView recycler_files, recycler_documents;
    LinearLayoutManager layoutManager1, layoutManager2;
    View view;
    /**
     * Files currently listed. FileAdapter keeps this same list instance, so changes made here show
     * up once the adapter is notified.
     */
    List<NcrFiles> ncrFilesList;
    /**
     * Upload batch: one NcrFiles per file uploaded from the latest picker result. It is cleared
     * when a new pick arrives and sent whole with "Add File" after the last upload.
     */
    List<NcrFiles> ncrFilesListTemp;

    /**
     * Documents from the latest transfer event. DocumentsAdapter is built on this list there, but
     * a reload gives the adapter the freshly parsed list instead.
     */
    List<NcrDocuments> ncrDocumentsList;
    /**
     * Attached documents used to skip duplicates when documents come back from Search. It is
     * filled by the transfer event and replaced by each reload.
     */
    List<NcrDocuments> ncrDocumentsListTemp;
    FileAdapter fileAdapter;
    DocumentsAdapter documentsAdapter;
    RelativeLayout relative_ncr_details_tab2, ncr_details_fragment2_download, ncr_details_fragment2_delete;
    LinearLayout layoutBottomSheet;
    BottomSheetBehavior sheetBehavior;
    List<SmartFolderDocDetails> selectList;
    /**
     * Documents ticked through their avatar. These drive bulk download and bulk detach from the
     * bottom sheet.
     */
    List<SmartFolderDocDetails> selectList2;
    /**
     * Copy of the documents picked in the last DocumentSnagEvent, cleared before each copy.
     */
    List<SmartFolderDocDetails> DocSearchSelectList;
    /**
     * FILE_IDs of the selected file rows. A row counts as selected while its id is in here. It is
     * never non-empty at the same time as selectList2, because selecting in one list clears the
     * other.
     */
    List<Integer> selectList3;
    /**
     * Holds the bottom sheet's height, not a width. It is used as the content's bottom margin so
     * the expanded sheet does not cover the last rows.
     */
    int sheetWidth;
    NcrEdittab1Presner ncrEdittab1Presner;
    /**
     * Single-item lists reused by the per-row remove buttons; each click clears one and puts only
     * that row in it.
     */
    List<NcrFiles> ncrCustomFilesListCustom;
    List<NcrDocuments> ncrDocumentsCustom;
    /**
     * ncrId comes from the "ncr_id" argument (-1 when missing) and goes into every presenter call.
     * ncrStatus comes from the transfer event and gates the controls.
     */
    Integer ncrId,ncrStatus;
    public static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    Activity activity;
    CommonService commonService;

    /**
     * Identifies the picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE = 6384; //onActivityResult request code

    /**
     * URIs and local paths of the current pick. pathLocal is later replaced by the filtered list,
     * and globalCounter indexes into that filtered list.
     */
    List<Uri> uris ;
    List<String> pathLocal;

    /**
     * Color strings from R.array.colorsList. Row avatars index this list with Random.nextInt(11),
     * which returns 0 to 10, so the array needs at least 11 entries.
     */
    List<String> colors;
    /**
     * Index in pathLocal of the file being uploaded. It is reset to 0 per pick and advanced by
     * onTaskCompleted.
     */
    int globalCounter = 0;
    /**
     * Role flags copied from the transfer event. If none is true, editing controls are hidden;
     * ncrStatus can hide them further.
     */
    boolean isApprover= false,isToBeFixedBy = false ,isAuthoriseClosure = false ,isCreator = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ncr_edit_fragment2, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            pd = new TransparentProgressDialog(getContext());
            commonService = new CommonService();
            sharedpreferences = getContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            activity = (Activity) getContext();

            attach_document_btn = (ImageView) view.findViewById(R.id.attach_document_btn);
            attach_files_btn = (ImageView) view.findViewById(R.id.attach_files_btn);
            no_data_document_tv = (TextView) view.findViewById(R.id.no_data_document_tv);
            no_data_files_tv = (TextView) view.findViewById(R.id.no_data_files_tv);

            recycler_files = (RecyclerView) view.findViewById(R.id.recycler_files);
            recycler_documents = (RecyclerView) view.findViewById(R.id.recycler_documents);

            relative_ncr_details_tab2 = (RelativeLayout) view.findViewById(R.id.relative_ncr_details_tab2);
            ncr_details_fragment2_download = (RelativeLayout) view.findViewById(R.id.ncr_details_fragment2_download);
            ncr_details_fragment2_delete = (RelativeLayout) view.findViewById(R.id.ncr_details_fragment2_delete);

            layoutBottomSheet = (LinearLayout) view.findViewById(R.id.ncr_details_tab2_bottomsheeet);
            // The bottom sheet behavior expands while anything is selected and collapses when the
            // selection empties or after a delete response.
            sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);

            ncrFilesList = new ArrayList<>();
            ncrFilesListTemp = new ArrayList<>();

            ncrDocumentsList = new ArrayList<>();
            ncrDocumentsListTemp = new ArrayList<>();
            DocSearchSelectList = new ArrayList<>();
            selectList = new ArrayList<>();
            selectList2 = new ArrayList<>();
            selectList3 = new ArrayList<>();
            ncrCustomFilesListCustom = new ArrayList<>();
            ncrDocumentsCustom = new ArrayList<>();

            ncrId = getArguments().getInt("ncr_id", -1);
            pathLocal = new ArrayList<>();
            uris = new ArrayList<>();
            // Arrays.asList gives a fixed-size list backed by the resource array; it is only read,
            // by index.
            colors = Arrays.asList(getResources().getStringArray(R.array.colorsList));
            layoutManager1 = new LinearLayoutManager(getContext());
            recycler_files.setLayoutManager(layoutManager1);
            layoutManager2 = new LinearLayoutManager(getContext());
            recycler_documents.setLayoutManager(layoutManager2);

            attach_document_btn.setOnClickListener(this);
            attach_files_btn.setOnClickListener(this);

            // Only the dragging state is acted on; every other state falls through with no effect.
            sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull final View bottomSheet, int newState) {
                    switch (newState) {
                        case BottomSheetBehavior.STATE_HIDDEN:
                            break;
                        case BottomSheetBehavior.STATE_EXPANDED:

                            break;
                        case BottomSheetBehavior.STATE_COLLAPSED:

                            break;
                        case BottomSheetBehavior.STATE_DRAGGING:
                            // keep the sheet open instead of letting the user drag it
                            bottomSheet.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Posting runs the change after this state callback returns
                                    // instead of switching state from inside it.
                                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                }
                            });
                            break;
                        case BottomSheetBehavior.STATE_SETTLING:
                            break;
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });

            // Selected files download through the presenter after a storage-permission check, and
            // selected documents download through commonService. Nothing happens unless
            // commonService.checkConnection() returns true.
            ncr_details_fragment2_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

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

            // Bulk delete asks for confirmation through deleteFiles or deletDocuments. Each
            // request item carries only the id: FILE_ID for files, IDOC_ID for documents.
            ncr_details_fragment2_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (commonService.checkConnection()) {
                        if (selectList3.size() > 0) {
                            List<NcrFiles> list = new ArrayList<>();
                            for (int i = 0; i < selectList3.size(); i++) {
                                NcrFiles ncrFiles = new NcrFiles();
                                ncrFiles.setFILE_ID(selectList3.get(i));
                                list.add(ncrFiles);
                            }
                            // -1 is passed as the position because a bulk request is not tied to a
                            // single row.
                            deleteFiles(list, -1);
                        }

                        if (selectList2.size() > 0) {
                            List<NcrDocuments> list = new ArrayList<>();
                            for (int j = 0; j < selectList2.size(); j++) {

                                NcrDocuments ncrDocuments = new NcrDocuments();
                                ncrDocuments.setIDOC_ID(selectList2.get(j).getDocId());
                                list.add(ncrDocuments);
                            }
                            deletDocuments(list, -1);
                        }
                    }
                }
            });

        } catch (Exception e) {
            Log.d(TAG, "onViewCreated: " + e.getMessage());
        }
        // The base class is called after the custom setup, and also when that setup failed part
        // way and was only logged.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.attach_document_btn:
                    if (commonService.checkConnection()) {
                        Intent intent = new Intent(getContext(), Search.class);
                        intent.putExtra("From", "Snag Edit page");
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                    break;
                case R.id.attach_files_btn:
                    if (commonService.checkConnection()) {

                        Dexter.withActivity(activity)
                                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .withListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted(PermissionGrantedResponse response) {
                                        showChooser();
                                    }

                                    @Override
                                    public void onPermissionDenied(PermissionDeniedResponse response) {
                                        // check for permanent denial of permission
                                        if (response.isPermanentlyDenied()) {
                                            commonService.showSettingsDialog(activity);
                                        }
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                        // Continues to the system permission prompt without
                                        // showing a rationale of its own.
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


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NcrDetailsTransferFragment2 data) {

        Log.d("val", "" + data.getNcrDocumentsList());
        Log.d("val2", "" + data.getNcrFilesList());

        attach_document_btn.setVisibility(View.VISIBLE);
        attach_files_btn.setVisibility(View.VISIBLE);
        attach_document_btn.setEnabled(true);
        attach_files_btn.setEnabled(true);
        recycler_files.setEnabled(true);
        recycler_documents.setEnabled(true);
        // ncrFilesListTemp is not cleared here, so a file upload batch already in progress is left
        // untouched.
        ncrFilesList.clear();
        ncrDocumentsListTemp.clear();
        ncrDocumentsList.clear();
        selectList2.clear();
        selectList3.clear();
        selectList.clear();

        for (int i = 0; i < data.getNcrFilesList().size(); i++) {
            NcrFiles ncrFiles = new NcrFiles();
            // The event's own objects are added, so ncrDocumentsList and ncrDocumentsListTemp
            // refer to the same NcrDocuments instances.
            ncrFiles = data.getNcrFilesList().get(i);
            ncrFilesList.add(ncrFiles);
        }
        for (int i = 0; i < data.getNcrDocumentsList().size(); i++) {
            NcrDocuments ncrDocuments = new NcrDocuments();
            ncrDocuments = data.getNcrDocumentsList().get(i);
            ncrDocumentsList.add(ncrDocuments);
            ncrDocumentsListTemp.add(ncrDocuments);
        }

        // The flags and ncrStatus must be set before the document adapter below is created,
        // because DocumentHolder reads them in its constructor.
        isApprover =  data.getApprover();
        isAuthoriseClosure =  data.getAuthoriseClosure();
        isCreator =  data.getCreator();
        isToBeFixedBy =  data.getToBeFixedBy();
        ncrStatus = data.getNcrStatus();

        documentsAdapter = new DocumentsAdapter(ncrDocumentsList);
        recycler_documents.setAdapter(documentsAdapter);

        // Role check: any of the four roles keeps the controls, and having none hides and disables
        // them. The empty branches are the keep cases.
        if (isCreator) {
            // enable all

        } else if (isApprover) {
            // enable all

        } else if (isAuthoriseClosure) {
            // enable all

        } else if (isToBeFixedBy) {

        } else {
            // disable all
            attach_document_btn.setVisibility(View.INVISIBLE);
            attach_files_btn.setVisibility(View.INVISIBLE);
            attach_document_btn.setEnabled(false);
            attach_files_btn.setEnabled(false);
            recycler_files.setEnabled(false);
            recycler_documents.setEnabled(false);
        }

        // Status 1 changes nothing in any branch, so for that status only the role check above
        // applies.
        if (ncrStatus==1){
            if (isCreator) {
                // enable all

            } else if (isApprover) {
                // enable all

            } else if (isAuthoriseClosure) {
                // enable all

            } else if (isToBeFixedBy) {

            } else {
            }
        }

        // Status 6 locks the controls whatever the user's role.
        if (ncrStatus==6) {
            // disable all
            attach_document_btn.setVisibility(View.INVISIBLE);
            attach_files_btn.setVisibility(View.INVISIBLE);
            attach_document_btn.setEnabled(false);
            attach_files_btn.setEnabled(false);
            recycler_files.setEnabled(false);
            recycler_documents.setEnabled(false);
        }
        // Statuses 2 and 3, and 4 and 5 below, keep the controls only for an approver or a closure
        // authoriser. Any other status relies on the role check alone.
        if (ncrStatus==2||ncrStatus==3){
             if (isApprover) {
                 // enable all

             } else if (isAuthoriseClosure) {
                 // enable all

             } else {
                 // disable all
                 attach_document_btn.setVisibility(View.INVISIBLE);
                 attach_files_btn.setVisibility(View.INVISIBLE);
                 attach_document_btn.setEnabled(false);
                 attach_files_btn.setEnabled(false);
                 recycler_files.setEnabled(false);
                 recycler_documents.setEnabled(false);
             }
        }
        if (ncrStatus==4||ncrStatus==5){
            if (isApprover) {
                // enable all

            } else if (isAuthoriseClosure) {
                // enable all

            } else {
                // disable all
                attach_document_btn.setVisibility(View.INVISIBLE);
                attach_files_btn.setVisibility(View.INVISIBLE);
                attach_document_btn.setEnabled(false);
                attach_files_btn.setEnabled(false);
                recycler_files.setEnabled(false);
                recycler_documents.setEnabled(false);
            }
        }

        // The file adapter is replaced only when there are files. With none, the existing adapter
        // is told its list changed and the empty label is made visible.
        if (ncrFilesList.size() == 0) {
            no_data_files_tv.setVisibility(View.VISIBLE);
            if (fileAdapter != null) {
                fileAdapter.notifyDataSetChanged();
            }
        } else {
            no_data_files_tv.setVisibility(View.GONE);
            fileAdapter = new FileAdapter(ncrFilesList);
            recycler_files.setAdapter(fileAdapter);
        }

        // The document label is set again here, though the DocumentsAdapter constructor above
        // already set it from the same list size.
        if (ncrDocumentsList.size() == 0) {
            no_data_document_tv.setVisibility(View.VISIBLE);
        } else {
            no_data_document_tv.setVisibility(View.GONE);
        }

    }

    @Subscribe
    public void onEvent(DocumentSnagEvent event) {
        EventBus.getDefault().cancelEventDelivery(event);

        Log.d("E", "" + event);

        DocSearchSelectList.clear();
        for (int i = 0; i < event.getSmartFolderDocDetailsList().size(); i++) {
            SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
            smartFolderDocDetails = event.getSmartFolderDocDetailsList().get(i);
            DocSearchSelectList.add(smartFolderDocDetails);
        }
        List<NcrDocuments> ncrDocumentsMain = new ArrayList<>();

        for (int i = 0; i < DocSearchSelectList.size(); i++) {
            // only documents that are not attached yet are added
            int j;
            // Picks are matched by document id against ncrDocumentsListTemp, the documents present
            // after the last transfer event or reload. intValue() makes this a numeric comparison.
            for (j = 0; j < ncrDocumentsListTemp.size(); j++) {
                if (DocSearchSelectList.get(i).getDocId() == ncrDocumentsListTemp.get(j).getIDOC_ID().intValue()) {
                    break;
                }
            }
            // j reaches the end only when no attached document matched. Example: attached ids [10,
            // 12] and picks [12, 15] give a request that holds only document 15.
            if (j == ncrDocumentsListTemp.size()) {
                NcrDocuments ncrDocuments = new NcrDocuments();
                if (DocSearchSelectList.get(i).getCreatedOn()!=null) {
                    // The creation date is first parsed from the search result's format and then
                    // reformatted for this list, in two steps that share one field.
                    ncrDocuments.setCREATED_ON(commonService.DateParseNucleusFormat(DocSearchSelectList.get(i).getCreatedOn()));
                    ncrDocuments.setCREATED_ON(commonService.convertSnagDocumentAttachFormat(
                            ncrDocuments.getCREATED_ON()));
                }
                ncrDocuments.setDOC_DESCRIPTION(DocSearchSelectList.get(i).getMainDocumentDescription());
                ncrDocuments.setDOC_NO(DocSearchSelectList.get(i).getDocNumber());
                if (DocSearchSelectList.get(i).getDocStatus()!=null){
                // parseInt throws on a status string that is not numeric, and this handler has no
                // try to catch it.
                ncrDocuments.setDOC_STATUS(Integer.parseInt(DocSearchSelectList.get(i).getDocStatus()));}
                ncrDocuments.setIDOC_ID(DocSearchSelectList.get(i).getDocId());
                ncrDocuments.setUSER_REV_NO_VALUE(DocSearchSelectList.get(i).getRevisionNumber());
                ncrDocuments.setNCR_ID(ncrId);

                ncrDocumentsMain.add(ncrDocuments);
            }
        }

            // A new presenter is bound to this view for each request. The request is sent even
            // when every pick was already attached and the list is empty. Its answer arrives in
            // getUpdateNcrDocumentResponse.
            ncrEdittab1Presner = new NcrEdittab1Presner(this);
            ncrEdittab1Presner.updatencrdetails(ncrId, ncrDocumentsMain, null, null, "Add Document",0);
            pd.show();

    }

    @Override
    public void getncrDetailsResponse(DataResponse data) {
        try {
            pd.dismiss();
            if (data.getDataList().getFILES() != null) {
                ncrFilesList.clear();
                NcrFiles ncrFiles = new NcrFiles();
                // Each parsed file is copied into a fresh NcrFiles that keeps only the name, the
                // id and this ncrId. Any other fields are dropped.
                List<NcrFiles> ncrFilesResponse = (List<NcrFiles>) commonService.parseNucluesData(data.getDataList().getFILES(), ncrFiles);
                for (int i = 0; i < ncrFilesResponse.size(); i++) {
                    NcrFiles ncrFiles1 = new NcrFiles();
                    ncrFiles1.setORIGINAL_F_NAME(ncrFilesResponse.get(i).getORIGINAL_F_NAME());
                    ncrFiles1.setNCR_ID(ncrId);
                    ncrFiles1.setFILE_ID(ncrFilesResponse.get(i).getFILE_ID());
                    ncrFilesList.add(ncrFiles1);
                }
                fileAdapter = new FileAdapter(ncrFilesList);
                recycler_files.setAdapter(fileAdapter);
            }
            if (data.getDataList().getDOCUMENTS() != null) {

                if (data.getDataList().getDOCUMENTS() != null) {
                    NcrDocuments ncrDocuments = new NcrDocuments();
                    List<NcrDocuments> ncrDocuments1 = (List<NcrDocuments>) commonService.parseNucluesData(data.getDataList().getDOCUMENTS(), ncrDocuments);
                    // Refreshing the temp list keeps duplicate filtering for the next Search pick
                    // in line with what the server now reports.
                    ncrDocumentsListTemp.clear();
                    ncrDocumentsListTemp.addAll(ncrDocuments1);
                    // The new adapter is given the parsed list, so ncrDocumentsList is not
                    // refreshed by a reload.
                    documentsAdapter = new DocumentsAdapter(ncrDocuments1);
                    recycler_documents.setAdapter(documentsAdapter);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getncrDetailsResponse: " + e.getMessage());
        }
    }

    @Override
    public void getncrDetailsError(String error) {
        try{
        pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getncrDetailsError: " + e.getMessage());
        }
    }

    @Override
    public void getUpdateNcrDocumentResponse(ProcessResponse data, List<NcrDocuments> ncrDocumentsCustomCS, String from) {
        try {
            pd.dismiss();
            if (data.getProcessDetails().size() > 0) {
                if (data.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                    commonService.showNucleusError(data.getProcessDetails().get(0).getErrorDetails(), getContext());
                } else {
                    commonService.showToast(getString(R.string.Str_Document_Attached_Successfully), getContext());
                }
            }
            ncrEdittab1Presner = new NcrEdittab1Presner(this);
            ncrEdittab1Presner.getNcrDetails(ncrId, "");
            pd.show();
        } catch (Exception e) {
            Log.d(TAG, "getUpdateNcrDocumentResponse: " + e.getMessage());
        }
    }

    @Override
    public void getUpdateNcrFileResponse(ProcessResponse data, List<NcrFiles> ncrCustomFilesListCS, String from) {
        try {
            pd.dismiss();
            if (data.getProcessDetails().size() > 0) {
                if (data.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                    commonService.showNucleusError(data.getProcessDetails().get(0).getErrorDetails(), getContext());
                } else {
                    commonService.showToast(getString(R.string.Str_File_Attached_Successfully), getContext());
                }
            }
            ncrEdittab1Presner = new NcrEdittab1Presner(this);
            ncrEdittab1Presner.getNcrDetails(ncrId, "");
            pd.show();
        } catch (Exception e) {
            Log.d(TAG, "getUpdateNcrFileResponse: " + e.getMessage());
        }
    }

    @Override
    public void getUpdateNcrResponse(ProcessResponse data, String from,int position) {
        try {
            pd.dismiss();
            if (data.getProcessDetails().size() > 0) {
                if (data.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                    commonService.showNucleusError(data.getProcessDetails().get(0).getErrorDetails(), getContext());
                } else {
                    if (from.equalsIgnoreCase("DeleteDocument")) {
                        commonService.showToast(getString(R.string.Str_Document_Detached), getContext());
                    }
                    if (from.equalsIgnoreCase("DeleteFile")) {
                        commonService.showToast(getString(R.string.Str_File_Removed_Successfully), getContext());
                    }
                }
            }
            // Fresh layout params carry no margin, which undoes the bottom margin that was added
            // when the sheet expanded.
            final CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams
                    (new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            relative_ncr_details_tab2.setLayoutParams(params);
            relative_ncr_details_tab2.requestLayout();
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            selectList2.clear();
            selectList3.clear();

            ncrEdittab1Presner = new NcrEdittab1Presner(this);
            ncrEdittab1Presner.getNcrDetails(ncrId, "");
            pd.show();
        } catch (Exception e) {
            Log.d(TAG, "getUpdateNcrResponse: " + e.getMessage());
        }
    }

    @Override
    public void getUpdateNcrResponseError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getUpdateNcrResponseError: " + e.getMessage());
        }
    }

    @Override
    public void getDownloadFileResponse(DownloadFileResponse body) {
        try {
            pd.dismiss();
            if (commonService.showError(body.getErrorMsg(), getContext())) {
                String file = body.getFilePath().substring(body.getFilePath().lastIndexOf("TEMP") + 5, body.getFilePath().length());

                String str_two = file.replace("\\", "/");

                commonService.allDownloadDocumentDownloadDocument(str_two, getContext());

            }

        } catch (Exception e) {
            Log.d(TAG, "getDownloadFileResponse: " + e.getMessage());
        }
    }

    @Override
    public void getDownloadFileError(String error) {
        // Only ends the progress overlay; no message is shown here.
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getDownloadFileError: " + e.getMessage());
        }
    }

    /**
     * Settings prompt used by the download permission flow after a permanent denial. Its positive
     * button passes on to commonService.showSettingsDialog.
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
     * Opens the system document picker for any MIME type, with multiple selection allowed and only
     * local, openable content. The result comes back to onActivityResult under REQUEST_CODE.
     */
    public void showChooser() {
        try {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.d(TAG, "onActivityResult: " + requestCode);
        if (requestCode == REQUEST_CODE) {

            try {
                // The per-pick state is reset before anything else, so a new pick never mixes with
                // files from an earlier batch.
                ncrFilesListTemp.clear();
                pathLocal.clear();
                uris.clear();
                globalCounter = 0;
                if (data != null) {

                    if (data.getClipData() == null) {
                        Uri uri = data.getData();
                        uris.add(uri);
                        String path = FileUtils.getPath(getContext(), uri);
                        Log.d("path", path);
                        // \p{C} matches control, format and unassigned characters, and each of
                        // these becomes "/" in the path.
                        String correctPath = path.replaceAll("\\p{C}", "/");

                        pathLocal.add(correctPath);

                        pd.show();
                        // An empty message means every file passed the type and size checks.
                        // Otherwise the message is shown, and uploading continues only with what
                        // filterStringPath kept, after the dialog closes.
                        String typeMessage = commonService.multipleFileTypeAndSizeManage(pathLocal);

                        List<String> pathLocal2 = new ArrayList<>();
                        pathLocal2 = commonService.filterStringPath(pathLocal);
                        pathLocal = pathLocal2;
                        pd.dismiss();

                        if (typeMessage.equalsIgnoreCase("")) {
                            // Uploads start at index 0. Each completion is reported to
                            // onTaskCompleted, which starts the next one.
                            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditNcrFragment2.this).execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), typeMessage);
                            customHtmlDialog.show();
                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    // If filtering removed every file, closing the dialog starts
                                    // no upload.
                                    if (pathLocal.size() > 0) {
                                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditNcrFragment2.this).execute();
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
                        // Paths are resolved only after every URI is collected; the flow then goes
                        // through the same check, filter and upload steps as a single pick.
                        for (int i = 0; i < uris.size(); i++) {
                            String path = FileUtils.getPath(getContext(), uris.get(i));
                            String correctPath = path.replaceAll("\\p{C}", "/");
                            pathLocal.add(correctPath);

                        }
                        Log.d("path", "" + pathLocal);
                        pd.show();
                        String typeMessage = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        List<String> pathLocal2 = new ArrayList<>();
                        pathLocal2 = commonService.filterStringPath(pathLocal);
                        pathLocal = pathLocal2;
                        pd.dismiss();
                        if (typeMessage.equalsIgnoreCase("")) {
                            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditNcrFragment2.this).execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), typeMessage);
                            customHtmlDialog.show();
                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0) {
                                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditNcrFragment2.this).execute();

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
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTaskCompleted(String result) {
        // This method call after successfully uploading the file

        if (globalCounter < pathLocal.size() - 1) {
            File file = new File(pathLocal.get(globalCounter));
            NcrFiles ncrFiles = new NcrFiles();
            ncrFiles.setFILE_ID(0);
            ncrFiles.setTempFilename(result);
            ncrFiles.setNCR_ID(ncrId);
            ncrFiles.setOperations(13);
            // The regex "\\\\" matches one backslash, so each backslash in the name becomes "/".
            ncrFiles.setORIGINAL_F_NAME(file.getName().replaceAll("\\\\", "/"));
            ncrFilesListTemp.add(ncrFiles);
            globalCounter++;
            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditNcrFragment2.this).execute();
        } else {

            File file = new File(pathLocal.get(globalCounter));
            NcrFiles ncrFiles = new NcrFiles();
            ncrFiles.setFILE_ID(0);
            ncrFiles.setTempFilename(result);
            ncrFiles.setNCR_ID(ncrId);
            ncrFiles.setOperations(13);
            ncrFiles.setORIGINAL_F_NAME(file.getName().replaceAll("\\\\", "/"));

            ncrFilesListTemp.add(ncrFiles);
            ncrEdittab1Presner = new NcrEdittab1Presner(this);
            ncrEdittab1Presner.updatencrdetails(ncrId, null, ncrFilesListTemp, null, "Add File", 0);
            pd.show();
        }

    }

    /**
     * Adapter over the list passed in, which is shared by reference. The constructor sets the "no
     * files" label from that list's size.
     */
    public class FileAdapter extends RecyclerView.Adapter<FileHolder> {
        List<NcrFiles> ncrFilesList;

        public FileAdapter(List<NcrFiles> ncrFilesList) {
            this.ncrFilesList = ncrFilesList;
            if (ncrFilesList.size() == 0) {
                no_data_files_tv.setVisibility(View.VISIBLE);
            } else {
                no_data_files_tv.setVisibility(View.GONE);
            }
        }

        @NonNull
        @Override
        public FileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.file_row_new, parent, false);
            return new FileHolder(v);
        }

        @Override
        public void onBindViewHolder(final FileHolder holder, final int position) {
            holder.file_name_tv.setText(ncrFilesList.get(position).getORIGINAL_F_NAME());

            holder.linear_file_row.setBackgroundColor(getResources().getColor(R.color.white));
            for (int j = 0; j < selectList3.size(); j++) {
                if (selectList3.get(j).equals(ncrFilesList.get(position).getFILE_ID())) {
                    holder.linear_file_row.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                }
            }
            if (ncrFilesList.get(position).getFILE_ID() == null) {
                holder.download_btn.setVisibility(View.GONE);
            } else {
                if (ncrFilesList.get(position).getFILE_ID() == 0) {
                    holder.download_btn.setVisibility(View.GONE);
                } else {
                    holder.download_btn.setVisibility(View.VISIBLE);
                }
            }

            // Remove sends a one-item list and this row's position through the confirmation
            // dialog.
            holder.remove_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commonService.checkConnection()) {
                        ncrCustomFilesListCustom.clear();
                        ncrCustomFilesListCustom.add(ncrFilesList.get(position));
                        deleteFiles(ncrCustomFilesListCustom, position);
                    }
                }
            });
            // Downloads just this file, through the same permission flow used for bulk download.
            holder.download_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (commonService.checkConnection()) {
                        List<Integer> integerList = new ArrayList<>();
                        integerList.add(ncrFilesList.get(position).getFILE_ID());
                        permisssionDownloadOnly(integerList);
                    }
                }
            });
            // toggles the selection of the file row
            holder.linear_file_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = 0;
                    // When the id is found, it is swapped for a null and the loop breaks, so i
                    // stays below the size. i reaches the size only when the id was absent, and
                    // only then is the id added. The later while loop strips the null.
                    for (i = 0; i < selectList3.size(); i++) {
                        if (selectList3.get(i).equals(ncrFilesList.get(position).getFILE_ID())) {
                            // remove
                            holder.linear_file_row.setBackgroundColor(getResources().getColor(R.color.white));
                            selectList3.remove(i);
                            selectList3.add(i, null);
                            break;
                        }
                    }
                    if (i == selectList3.size()) {
                        selectList3.add(ncrFilesList.get(position).getFILE_ID());
                        holder.linear_file_row.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                    }
                    while (selectList3.remove(null)) {

                    }

                    // Any document selection is dropped, with its ticks, so the sheet acts on only
                    // one kind of item.
                    if (selectList2.size() > 0) {
                        selectList2.clear();
                        documentsAdapter.markState.clear();

                        documentsAdapter.notifyDataSetChanged();
                    }

                    if (selectList3.size() > 0) {
                        // The sheet height is read before expanding and used as the content's
                        // bottom margin.
                        sheetWidth = layoutBottomSheet.getHeight();
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                        final CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams
                                (new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        params.setMargins(0, 0, 0, sheetWidth);
                        relative_ncr_details_tab2.setLayoutParams(params);
                        relative_ncr_details_tab2.requestLayout();
                    } else {

                        final CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams
                                (new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        relative_ncr_details_tab2.setLayoutParams(params);
                        relative_ncr_details_tab2.requestLayout();
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return ncrFilesList.size();
        }

        /**
         * Removes the row at pos by swapping in a null and then stripping every null, then redraws
         * and shows the empty label when nothing is left.
         */
        public void refreshData(int pos) {
            ncrFilesList.remove(pos);
            ncrFilesList.add(pos, null);
            while (ncrFilesList.remove(null)) {

            }
            notifyDataSetChanged();
            if (ncrFilesList.size() == 0) {
                no_data_files_tv.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Holds one file row. The constructor applies the same role and status gate as the transfer
     * event, but to this row's remove button and its click target. A disabled row does not fire
     * its click listener, so selection is blocked too.
     */
    public class FileHolder extends RecyclerView.ViewHolder {
        TextView file_name_tv;
        ImageView download_btn, remove_btn;
        LinearLayout linear_file_row;

        public FileHolder(View itemView) {
            super(itemView);
            file_name_tv = (TextView) itemView.findViewById(R.id.file_name_tv);
            download_btn = (ImageView) itemView.findViewById(R.id.download_btn);
            remove_btn = (ImageView) itemView.findViewById(R.id.remove_btn);
            linear_file_row = (LinearLayout) itemView.findViewById(R.id.linear_file_row);

            //ncr status check
            if (isCreator) {
                // enable all

            } else if (isApprover) {
                // enable all

            } else if (isAuthoriseClosure) {
                // enable all

            } else if (isToBeFixedBy) {

            } else {
                // disable all
                remove_btn.setVisibility(View.GONE);
                remove_btn.setEnabled(false);
                linear_file_row.setEnabled(false);
            }

            if (ncrStatus==1){
                if (isCreator) {
                    // enable all

                } else if (isApprover) {
                    // enable all

                } else if (isAuthoriseClosure) {
                    // enable all

                } else if (isToBeFixedBy) {

                } else {
                }
            }

            // As in the transfer event, status 6 locks the row for every role, and 2 to 5 keep it
            // only for an approver or closure authoriser.
            if (ncrStatus==6) {
                // disable all
                remove_btn.setVisibility(View.GONE);
                remove_btn.setEnabled(false);
                linear_file_row.setEnabled(false);
            }
            if (ncrStatus==2||ncrStatus==3){
                if (isApprover) {
                    // enable all

                } else if (isAuthoriseClosure) {
                    // enable all

                } else {
                    // disable all
                    remove_btn.setVisibility(View.GONE);
                    remove_btn.setEnabled(false);
                    linear_file_row.setEnabled(false);
                }
            }
            if (ncrStatus==4||ncrStatus==5){
                if (isApprover) {
                    // enable all

                } else if (isAuthoriseClosure) {
                    // enable all

                } else {
                    // disable all
                    remove_btn.setVisibility(View.GONE);
                    remove_btn.setEnabled(false);
                    linear_file_row.setEnabled(false);
                }
            }

        }
    }

    /**
     * Adapter for attached documents. Per-row state lives in sparse arrays keyed by position:
     * whether the row is expanded, ticked, or has had its avatar colored. colorList gets one
     * random color index per bind, and lookups use colorList.get(position).
     */
    public class DocumentsAdapter extends RecyclerView.Adapter<DocumentHolder> {
        SparseBooleanArray expandState = new SparseBooleanArray();
        SparseBooleanArray markState = new SparseBooleanArray();
        SparseBooleanArray markColor = new SparseBooleanArray();
        ArrayList<Integer> colorList = new ArrayList<>();
        List<NcrDocuments> ncrDocumentsList;

        public DocumentsAdapter(List<NcrDocuments> ncrDocumentsList) {
            this.ncrDocumentsList = ncrDocumentsList;
            if (ncrDocumentsList.size() == 0) {
                no_data_document_tv.setVisibility(View.VISIBLE);
            } else {
                no_data_document_tv.setVisibility(View.GONE);
            }
        }

        @NonNull
        @Override
        public DocumentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.snag_document_list_item, parent, false);
            return new DocumentHolder(v);
        }

        /**
         * Appends documents to the adapter's list, hides the empty label if it was showing, and
         * redraws every row.
         */
        public void addDocuments(List<NcrDocuments> ncrDocumentsAPI) {
            ncrDocumentsList.addAll(ncrDocumentsAPI);
            if (no_data_document_tv.getVisibility() == View.VISIBLE) {
                no_data_document_tv.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }

        /**
         * Removes the document at pos from the adapter list and its match by IDOC_ID from
         * ncrDocumentsListTemp. Each is nulled and then stripped. The per-position state is
         * cleared afterwards, because the positions after pos shift down and the old state would
         * point at the wrong rows.
         */
        public void refreshData(int pos) {
            for (int i = 0; i < ncrDocumentsListTemp.size(); i++) {
                if (ncrDocumentsListTemp.get(i).getIDOC_ID().equals(ncrDocumentsList.get(pos).getIDOC_ID())) {
                    ncrDocumentsListTemp.remove(i);
                    ncrDocumentsListTemp.add(i, null);
                    break;
                }
            }

            // Every pass nulls the same slot, so the net effect is one nulled entry at pos.
            for (int i = 0; i < ncrDocumentsList.size(); i++) {
                ncrDocumentsList.remove(pos);
                ncrDocumentsList.add(pos, null);
            }
            while (ncrDocumentsList.remove(null)) {

            }
            while (ncrDocumentsListTemp.remove(null)) {

            }
            if (ncrDocumentsList.size() == 0) {
                no_data_document_tv.setVisibility(View.VISIBLE);
            }

            notifyDataSetChanged();
            expandState.clear();
            markState.clear();
            markColor.clear();
            colorList.clear();
        }

        @Override
        public void onBindViewHolder(final DocumentHolder holder, final int position) {
            try {
                holder.setIsRecyclable(false);

                holder.document_list_name.setText(ncrDocumentsList.get(position).getDOC_NO());
                if (ncrDocumentsList.get(position).getDOC_DESCRIPTION() == null) {
                    holder.document_list_description.setVisibility(View.GONE);
                    // With no description, the name takes the freed space and gets margins of 20
                    // pixels on the left and top; setMargins works in pixels.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(20, 20, 0, 0);
                    holder.document_list_name.setLayoutParams(params);
                } else {
                    holder.document_list_description.setText(ncrDocumentsList.get(position).getDOC_DESCRIPTION());
                }

                holder.expandableLayout.setInRecyclerView(true);
                // The expanded state and highlight are restored from expandState, so a row rebuilt
                // after notify keeps its open or closed look.
                holder.expandableLayout.setExpanded(expandState.get(position));

                if (expandState.get(position)) {
                    holder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    holder.document_list_linear_layout.setBackgroundColor(Color.WHITE);
                }

                holder.linear_document_row_ncr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commonService.checkConnection()) {

                            // Documents with a null CORR_SOURCE get a message dialog instead of
                            // the details screen.
                            if(ncrDocumentsList.get(position).getCORR_SOURCE() == null){
                            new CommonDialog(getContext(),getString(R.string.Str_Correspondence_Documents_Cannot_Viewd_From_Mobile)).show();
                            }else {
                                moveToDocumentDetails(position);
                            }

                        }
                    }
                });


                holder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                    @Override
                    public void onPreOpen() {
                        holder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                        changeRotate(holder.btn_document_list_expand, 0f, 180f).start();
                        expandState.put(position, true);
                    }

                    // On closing, a ticked row stays highlighted and an unticked one turns white;
                    // both record the row as collapsed.
                    @Override
                    public void onPreClose() {
                        if (markState.get(position)) {
                            holder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                            changeRotate(holder.btn_document_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        } else {
                            holder.document_list_linear_layout.setBackgroundColor(Color.WHITE);
                            changeRotate(holder.btn_document_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        }
                    }
                });
                // The arrow angle is set directly from the stored state, so a rebound row shows
                // the right arrow without animating.
                holder.btn_document_list_expand.setRotation(expandState.get(position) ? 180f : 0f);
                holder.btn_document_list_expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.expandableLayout.toggle();
                    }
                });
                holder.doc_list_docno.setText(ncrDocumentsList.get(position).getDOC_NO());
                holder.doc_list_desc.setText(ncrDocumentsList.get(position).getDOC_DESCRIPTION());
                holder.doc_list_internal.setText(ncrDocumentsList.get(position).getUSER_REV_NO_VALUE());
                holder.doc_list_project.setText(ncrDocumentsList.get(position).getORDER_NO());
                if (ncrDocumentsList.get(position).getCREATED_ON() != null) {
                    holder.doc_list_createdon.setText(commonService.removeUnwantedLetterDate(ncrDocumentsList.get(position).getCREATED_ON()));
                }
                // Status codes 0, 1, 3 and 4 each map to a label. Any other code leaves the status
                // text unchanged.
                if (ncrDocumentsList.get(position).getDOC_STATUS() != null) {
                    if (ncrDocumentsList.get(position).getDOC_STATUS() == 0) {
                        holder.doc_list_status.setText(getString(R.string.Str_Work_In_Progress));
                    }
                    if (ncrDocumentsList.get(position).getDOC_STATUS() == 1) {
                        holder.doc_list_status.setText(getString(R.string.Str_Issued));
                    }
                    if (ncrDocumentsList.get(position).getDOC_STATUS() == 3) {
                        holder.doc_list_status.setText(getString(R.string.Str_Released));
                    }
                    if (ncrDocumentsList.get(position).getDOC_STATUS() == 4) {
                        holder.doc_list_status.setText(getString(R.string.Str_Obsolated));
                    }
                }

                // The avatar letter is the first character of DOC_NO. An empty or null DOC_NO
                // throws here, and the catch then skips the rest of this row's bind.
                holder.letter = ncrDocumentsList.get(position).getDOC_NO().substring(0, 1);
                int color;
                Random rd = new Random();
                color = rd.nextInt(11);
                colorList.add(color);
                // A ticked row shows the tick over its stored color. A row already colored shows
                // its letter over the stored color. Otherwise a fresh random color (0 to 10) is
                // used and the row is marked as colored.
                if (markState.get(position)) {
                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(colorList.get(position))));

                    holder.letter = getResources().getString(R.string.ic_tick);
                    holder.circleImageView.setImageDrawable(drawable);
                    holder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));

                } else if (markColor.get(position)) {
                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(holder.letter, Color.parseColor(colors.get(colorList.get(position))));

                    holder.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                } else {

                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(holder.letter, Color.parseColor(colors.get(color)));

                    holder.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                }

                // Downloads just this document through commonService, sending only its id.
                holder.list_item_img_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<SmartFolderDocDetails> dataList = new ArrayList<>();

                        SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
                        smartFolderDocDetails.setDocId(ncrDocumentsList.get(position).getIDOC_ID());
                        dataList.add(smartFolderDocDetails);
                        commonService.permissionDownloadOnly(getContext(), dataList);
                    }
                });

                // Detach sends a one-item list and this position through the confirmation dialog.
                holder.doc_remove_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commonService.checkConnection()) {
                            ncrDocumentsCustom.clear();
                            ncrDocumentsCustom.add(ncrDocumentsList.get(position));
                            deletDocuments(ncrDocumentsCustom, position);
                        }
                    }
                });

                // The avatar toggles the tick. A letter made only of spaces and check marks counts
                // as ticked: unticking restores the first DOC_NO character and removes the
                // document from selectList2 by id, and ticking adds a SmartFolderDocDetails with
                // the id, internal revision and version "-1". Any file selection is then cleared,
                // and the sheet expands or collapses to match selectList2.
                holder.circleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.letter.matches("[ ✓ ]*")) {
                            String letter = ncrDocumentsList.get(position).getDOC_NO().substring(0, 1);
                            holder.letter = letter;
                            markState.put(position, false);
                            List_icon_rotate(holder.circleImageView, 360f, 0f, holder.document_list_linear_layout, 0, letter, position);
                            for (int i = 0; i < selectList2.size(); i++) {
                                if (selectList2.get(i).getDocId() == ncrDocumentsList.get(position).getIDOC_ID()) {
                                    selectList2.remove(i);
                                    selectList2.add(i, null);
                                    break;
                                }
                            }
                            while (selectList2.remove(null)) {

                            }
                            Log.d("xxx sze rem", "selectList2 size " + selectList2.size());
                        } else {
                            List_icon_rotate(holder.circleImageView, 0f, 360f, holder.document_list_linear_layout, 1, getResources().getString(R.string.ic_tick), position);
                            markState.put(position, true);
                            holder.letter = getResources().getString(R.string.ic_tick);

                            SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
                            smartFolderDocDetails.setDocId(ncrDocumentsList.get(position).getIDOC_ID());
                            smartFolderDocDetails.setDocumentInternalRevisionNumber(ncrDocumentsList.get(position).getINT_REV_NO());
                            smartFolderDocDetails.setDocumentVersionNumber("-1");
                            selectList2.add(smartFolderDocDetails);
                            Log.d("xxx sze", "selectList2 size " + selectList2.size());
                        }

                        if (selectList3.size() > 0) {
                            selectList3.clear();
                            fileAdapter.notifyDataSetChanged();
                        }

                        if (selectList2.size() > 0) {
                            sheetWidth = layoutBottomSheet.getHeight();
                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                            final CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams
                                    (new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            params.setMargins(0, 0, 0, sheetWidth);
                            relative_ncr_details_tab2.setLayoutParams(params);
                            relative_ncr_details_tab2.requestLayout();
                        } else {

                            final CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams
                                    (new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            relative_ncr_details_tab2.setLayoutParams(params);
                            relative_ncr_details_tab2.requestLayout();
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                        }

                    }
                });

            } catch (Exception e) {
                Log.d(TAG, "onBindViewHolder: " + e.getMessage());
            }
        }

        @Override
        public int getItemCount() {
            return ncrDocumentsList.size();
        }

        /**
         * Saves the document's identity in the shared preferences, together with a flag allowing
         * edits, and passes the same values as extras to DocumentDetails. RevisionNo carries
         * INT_REV_NO, while the preference Revision_No stores USER_REV_NO_VALUE. apply() writes
         * the preferences in the background.
         */
        private void moveToDocumentDetails(int position) {
            sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference,
                    Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            editor.putInt("Document_Details_Doc_ID", ncrDocumentsList.get(position).getIDOC_ID());
            editor.putString("Document_Details_Revision_No", ncrDocumentsList.get(position).getUSER_REV_NO_VALUE());
            editor.putInt("Document_Details_Internal_Revision_Number", ncrDocumentsList.get(position).getINT_REV_NO());
            editor.putInt("Document_Details_VersionNo", ncrDocumentsList.get(position).getVERSION_NO());
            editor.putString("Document_Details_Document_NO", ncrDocumentsList.get(position).getDOC_NO());
            editor.putInt("Document_Details_Geno_key", ncrDocumentsList.get(position).getGENO_KEY());
            editor.putString("Document_Details_Document_Description", ncrDocumentsList.get(position).getDOC_DESCRIPTION());
            editor.putString("NcrDefectAndNcrDocumentDetailsEditEnabled", "true");
            editor.apply();

            Intent intent = new Intent(getContext(), DocumentDetails.class);
            intent.putExtra("DocumentID", ncrDocumentsList.get(position).getIDOC_ID());
            intent.putExtra("RevisionNo", ncrDocumentsList.get(position).getINT_REV_NO());
            intent.putExtra("GenoKey", ncrDocumentsList.get(position).getGENO_KEY());
            intent.putExtra("VersionNo", ncrDocumentsList.get(position).getVERSION_NO());
            intent.putExtra("DocumentNo", ncrDocumentsList.get(position).getDOC_NO());
            intent.putExtra("DocumentDescription", ncrDocumentsList.get(position).getDOC_DESCRIPTION());
            startActivity(intent);
            ((Activity) getContext()).overridePendingTransition(R.anim.enter, R.anim.exit);

        }

        /**
         * Builds a 50 ms rotation animator for the expand arrow without starting it; callers start
         * it.
         */
        private ObjectAnimator changeRotate(RelativeLayout views, float from, float to) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(views, "rotation", from, to);
            animator.setDuration(50);
            animator.setInterpolator(Utils.createInterpolator(8));
            return animator;
        }

        /**
         * Flips the avatar around its Y axis over 500 ms. num 1 highlights the row; any other
         * value gives the highlight only when the row is expanded. The new drawable with the given
         * letter is set only when the flip ends, so the icon changes after the turn.
         */
        private void List_icon_rotate(final ImageView views, float from, float to, LinearLayout linearLayout, int num, final String letter, final int position) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(views, "rotationY", from, to);
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            if (num == 1) {
                linearLayout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
            } else {
                if (expandState.get(position)) {
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    linearLayout.setBackgroundColor(Color.WHITE);
                }
            }
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(letter, Color.parseColor(colors.get(colorList.get(position))));

                    views.setImageDrawable(drawable);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }

    }

    /**
     * Holds one document row. The constructor applies the role and status gate to the detach
     * button and to the avatar, and a disabled avatar cannot tick the row for bulk actions.
     */
    public class DocumentHolder extends RecyclerView.ViewHolder {
        TextView document_list_name, document_list_description;
        TextView doc_list_docno, doc_list_desc, doc_list_internal, doc_list_project, doc_list_createdon, doc_list_status;
        ImageView list_item_img_download, doc_remove_btn;
        public LinearLayout document_list_linear_layout, linear_document_row_ncr;
        public RelativeLayout btn_document_list_expand;
        public String letter;
        ImageView circleImageView;
        ExpandableLinearLayout expandableLayout;

        public DocumentHolder(View itemView) {
            super(itemView);
            document_list_name = (TextView) itemView.findViewById(R.id.document_list_name);
            document_list_description = (TextView) itemView.findViewById(R.id.document_list_description);
            doc_list_docno = (TextView) itemView.findViewById(R.id.doc_list_docno);
            doc_list_desc = (TextView) itemView.findViewById(R.id.doc_list_desc);
            doc_list_internal = (TextView) itemView.findViewById(R.id.doc_list_internal);
            doc_list_project = (TextView) itemView.findViewById(R.id.doc_list_project);
            doc_list_createdon = (TextView) itemView.findViewById(R.id.doc_list_createdon);
            doc_list_status = (TextView) itemView.findViewById(R.id.doc_list_status);
            list_item_img_download = (ImageView) itemView.findViewById(R.id.list_item_img_download);
            doc_remove_btn = (ImageView) itemView.findViewById(R.id.doc_remove_btn);
            circleImageView = (ImageView) itemView.findViewById(R.id.list_item_genre_icon);
            expandableLayout = (ExpandableLinearLayout) itemView.findViewById(R.id.expandableLayout);
            document_list_linear_layout = (LinearLayout) itemView.findViewById(R.id.document_list_linear_layout);
            btn_document_list_expand = (RelativeLayout) itemView.findViewById(R.id.btn_document_list_expand);
            linear_document_row_ncr = (LinearLayout) itemView.findViewById(R.id.linear_document_row_ncr);

            // Any of the four roles keeps detach and ticking; with none, both are hidden or
            // disabled.
            if (isCreator) {
                // enable all

            } else if (isApprover) {
                // enable all

            } else if (isAuthoriseClosure) {
                // enable all

            } else if (isToBeFixedBy) {

            } else {
                // disable all
                doc_remove_btn.setVisibility(View.GONE);
                doc_remove_btn.setEnabled(false);
                circleImageView.setEnabled(false);
            }
            if (ncrStatus==1){
                if (isCreator) {
                    // enable all

                } else if (isApprover) {
                    // enable all

                } else if (isAuthoriseClosure) {
                    // enable all

                } else if (isToBeFixedBy) {

                } else {
                }
            }
            // Status 6 locks the row for every role, and 2 to 5 keep it only for an approver or
            // closure authoriser, as in the transfer event.
            if (ncrStatus==6) {
                // disable all
                doc_remove_btn.setVisibility(View.GONE);
                doc_remove_btn.setEnabled(false);
                circleImageView.setEnabled(false);
            }
            if (ncrStatus==2||ncrStatus==3){
                if (isApprover) {
                    // enable all

                } else if (isAuthoriseClosure) {
                    // enable all

                } else {
                    // disable all
                    doc_remove_btn.setVisibility(View.GONE);
                    doc_remove_btn.setEnabled(false);
                    circleImageView.setEnabled(false);
                }
            }
            if (ncrStatus==4||ncrStatus==5){
                if (isApprover) {
                    // enable all

                } else if (isAuthoriseClosure) {
                    // enable all

                } else {
                    // disable all
                    doc_remove_btn.setVisibility(View.GONE);
                    doc_remove_btn.setEnabled(false);
                    circleImageView.setEnabled(false);
                }
            }

        }
    }

    /**
     * Downloads files by id after WRITE_EXTERNAL_STORAGE is granted; the reply goes to
     * getDownloadFileResponse. The ids are copied into a new list, so later clearing of
     * selectList3 does not change the request. onSameThread has Dexter call the listener on the
     * calling thread, and a permanent denial opens this class's settings prompt.
     */
    private void permisssionDownloadOnly(final List<Integer> list) {
        try {
            final Activity activity = (Activity) getContext();
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {

                            List<Integer> selectList4 = new ArrayList<>();
                            selectList4.addAll(list);
                            ncrEdittab1Presner = new NcrEdittab1Presner(EditNcrFragment2.this);
                            ncrEdittab1Presner.downloadFiles(selectList4, "download");
                            pd.show();
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            // check for permanent denial of permission
                            if (response.isPermanentlyDenied()) {
                                showSettingsDialog(activity);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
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
     * Asks before deleting files. Yes sends "DeleteFile" with the given list and position, and the
     * reply comes to getUpdateNcrResponse. No only closes the dialog. The parameter hides the
     * field of the same name, so the list passed in is what is sent.
     */
    private void deleteFiles(final List<NcrFiles> ncrCustomFilesListCustom, final int position) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setMessage(R.string.Str_Are_You_Sure_To_Delete_The_File);
        builder.setCancelable(true);

        builder.setPositiveButton(
                getString(R.string.Str_Yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        ncrEdittab1Presner = new NcrEdittab1Presner(EditNcrFragment2.this);
                        ncrEdittab1Presner.updatencrdetails(ncrId, null, ncrCustomFilesListCustom, null, "DeleteFile", position);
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

        androidx.appcompat.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Asks before detaching documents. Yes sends "DeleteDocument" with the given list and
     * position, and the reply is handled in getUpdateNcrResponse like a file delete.
     */
    private void deletDocuments(final List<NcrDocuments> ncrDocumentsCustom, final int position) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setMessage(R.string.Are_You_Sure_To_Detach_the_Document);
        builder.setCancelable(true);

        builder.setPositiveButton(
                getString(R.string.Str_Yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ncrEdittab1Presner = new NcrEdittab1Presner(EditNcrFragment2.this);
                        ncrEdittab1Presner.updatencrdetails(ncrId, ncrDocumentsCustom, null, null, "DeleteDocument", position);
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

        androidx.appcompat.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }
}
