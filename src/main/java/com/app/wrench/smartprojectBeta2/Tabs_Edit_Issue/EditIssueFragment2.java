/*
 * Shows and edits the files and documents attached to one issue, inside a tab of the issue edit
 * screen. The current attachments and the user's roles arrive in an EventBus transfer event. That
 * event fills two RecyclerViews and hides the editing controls according to role and issue status;
 * documents picked on the Search screen come back as a second event. Adds, removals and downloads
 * go through IssueEdittab1Presenter, whose callbacks on this fragment close the progress dialog,
 * report the outcome and, after each update, request the issue details again so both lists are
 * rebuilt. Tapping rows selects files (selectList3) or documents (selectList2), and selecting in
 * one list clears the other; a bottom sheet with download and delete then acts on that selection.
 * Picked files are uploaded one at a time through UploadMultipleFileToVault and are sent in a
 * single update once the last upload finishes.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Edit_Issue;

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
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueDocuments;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueFiles;
import com.app.wrench.smartprojectBeta2.event.DocumentSnagEvent;
import com.app.wrench.smartprojectBeta2.event.IssueDetailsTransferFragment2;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.interfaces.CustomHtmlDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessDetail;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.presenter.IssueEdittab1Presenter;
import com.app.wrench.smartprojectBeta2.view.IssueEditTab2View;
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

/**
 * Serves as the presenter's IssueEditTab2View, so every network result comes back through the
 * get...Response and get...Error methods below. It is also the OnMultipleFileUploaded callback
 * that chains file uploads. All mutable state sits in fields that the inner adapters and holders
 * read directly: the role flags, the issue status and the two selection lists.
 */
public class EditIssueFragment2 extends Fragment implements View.OnClickListener, IssueEditTab2View,OnMultipleFileUploaded  {
    ImageView attach_files_btn;
    Activity activity;
    TransparentProgressDialog pd;
    RecyclerView recycler_files,recycler_documents;
    FileAdapter fileAdapter;
    DocumentsAdapter documentsAdapter;
    RelativeLayout relative_issue_details_tab2;
    /**
     * issueFilesList backs the files adapter built after a transfer event.
     * issueCustomFilesListCustom is a scratch list that a row's remove button refills with that
     * single file before calling deleteFiles.
     */
    List<IssueFiles> issueFilesList,issueCustomFilesListCustom;
    List<IssueDocuments> issueDocumentsList;
    private static final String TAG = "EditIssueFragment2";
    LinearLayoutManager layoutManager1;
    LinearLayoutManager layoutManager2;
    LinearLayout layoutBottomSheet;
    RelativeLayout issue_details_fragment2_download,issue_details_fragment2_delete;
    BottomSheetBehavior sheetBehavior;
    /**
     * Ties the document picker started by showChooser to its branch in onActivityResult.
     */
    private static final int REQUEST_CODE = 6384;
    IssueEdittab1Presenter issueEdittab1Presenter;
    /**
     * Batch of uploaded files waiting to be sent in one Add File update. It is cleared on each
     * picker result and appended to by onTaskCompleted, once per finished upload.
     */
    List<IssueFiles>issueFilesListTemp;
    Integer issueId;
    /**
     * sheetWidth holds the bottom sheet's measured height, which becomes the content's bottom
     * margin while a selection exists. globalCounter is the index in pathLocal of the upload in
     * progress.
     */
    int sheetWidth,globalCounter=0;
    /**
     * pathLocal holds the file system paths of the picked files in upload order. colors holds the
     * colour strings that document avatars index into.
     */
    List<String>pathLocal,colors;
    List<Uri>uris;
    CommonService commonService;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    public static final String mypreference = "mypref";
    /**
     * Scratch list that a document row's remove button refills with just that document before
     * calling deletDocuments.
     */
    List<IssueDocuments>issueDocumentsListCustom;
    ImageView attach_document_btn;
    TextView no_data_document_tv,no_data_files_tv;
    /**
     * Documents attached as of the last transfer event. The Search selection is checked against it
     * so documents already on the issue are not sent again; DocumentsAdapter.refreshData drops a
     * removed document from it.
     */
    List<IssueDocuments>issueDocumentsListTemp;
    /**
     * Copy of the document list carried by the latest DocumentSnagEvent.
     */
    List<SmartFolderDocDetails> DocSearchSelectList;
    /**
     * Status code taken from the transfer event; the values 1 to 6 are compared in the handler and
     * both holders to decide which editing controls stay available.
     */
    Integer issueStatus;
    /**
     * Role flags from the transfer event. A user with none of them gets no attach, remove or
     * select controls, whatever the status.
     */
    boolean isApprover=false,isToBeFixedBy=false,isAuthoriseClosure=false,isCreator=false;
    View view;
    /**
     * selectList2 holds the documents ticked in the documents list and selectList3 the FILE_IDs of
     * selected file rows. The bottom sheet's download and delete buttons read both lists.
     */
    List<SmartFolderDocDetails> selectList,selectList2;
    List<Integer>selectList3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated without attaching, because the container attaches the returned view
        // itself.
        view= inflater.inflate(R.layout.issue_edit_fragment2, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState) {
        // The event handler and both adapters use the views and lists created here, so they have
        // to exist before the first transfer event is handled. An exception anywhere in this block
        // is caught silently and setup stops at that point.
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
            relative_issue_details_tab2 = (RelativeLayout) view.findViewById(R.id.relative_issue_details_tab2);
            issue_details_fragment2_download = (RelativeLayout) view.findViewById(R.id.isssue_details_fragment2_download);
            issue_details_fragment2_delete = (RelativeLayout) view.findViewById(R.id.issue_details_fragment2_delete);
            layoutBottomSheet = (LinearLayout) view.findViewById(R.id.issue_details_tab2_bottomsheeet);
            // The sheet holding the download and delete buttons is expanded when a row is
            // selected. It collapses when the selection empties or a removal reply arrives.
            sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
            issueFilesList = new ArrayList<>();
            issueFilesListTemp = new ArrayList<>();
            issueDocumentsList = new ArrayList<>();
            issueDocumentsListTemp = new ArrayList<>();
            DocSearchSelectList = new ArrayList<>();
            selectList = new ArrayList<>();
            selectList2 = new ArrayList<>();
            selectList3 = new ArrayList<>();
            issueCustomFilesListCustom = new ArrayList<>();
            issueDocumentsListCustom = new ArrayList<>();
            // Issue being edited, or -1 when the argument is missing. It is sent with every update
            // and every details request.
            issueId = getArguments().getInt("issue_id", -1);
            pathLocal = new ArrayList<>();
            uris = new ArrayList<>();
            // Read once from resources; a random index into this list picks each document avatar's
            // colour.
            colors = Arrays.asList(getResources().getStringArray(R.array.colorsList));
            layoutManager1 = new LinearLayoutManager(getContext());
            recycler_files.setLayoutManager(layoutManager1);
            layoutManager2 = new LinearLayoutManager(getContext());
            recycler_documents.setLayoutManager(layoutManager2);
            attach_document_btn.setOnClickListener(this);
            attach_files_btn.setOnClickListener(this);
            sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // keep the sheet expanded when the user tries to drag it
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // Posting moves the state change to after the current callback returns, so
                        // the sheet snaps back to expanded instead of following the drag.
                        bottomSheet.post(new Runnable() {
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
            issue_details_fragment2_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Files and documents download by different routes: file IDs through the
                    // presenter's downloadFiles after a write permission check, documents through
                    // CommonService. Both require a connection.
                    if(commonService.checkConnection()){
                        if(selectList3.size()>0){
                            permisssionDownloadOnly(selectList3);
                        }
                        if(selectList2.size()>0){
                            commonService.permissionDownloadOnly(getContext(),selectList2);
                        }
                    }
                }
            });
            issue_details_fragment2_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commonService.checkConnection()) {
                        if (selectList3.size() > 0) {
                            // A delete request needs only IDs, so each selected FILE_ID is wrapped
                            // in an otherwise empty IssueFiles. The position passed is -1 because
                            // no single row is involved.
                            List<IssueFiles> issueFilesList1 = new ArrayList<>();
                            for (int i = 0; i < selectList3.size(); i++) {
                                IssueFiles issueFiles = new IssueFiles();
                                issueFiles.setFILE_ID(selectList3.get(i));
                                issueFilesList1.add(issueFiles);
                            }
                            deleteFiles(issueFilesList1, -1);
                        }
                        if (selectList2.size() > 0) {
                            // Same wrapping for documents: only IDOC_ID is set, taken from each
                            // selected SmartFolderDocDetails, and -1 is again passed as the
                            // position.
                            List<IssueDocuments> issueDocumentsList1 = new ArrayList<>();
                            for (int i = 0; i < selectList2.size(); i++) {
                                IssueDocuments issueDocuments = new IssueDocuments();
                                issueDocuments.setIDOC_ID(selectList2.get(i).getDocId());
                                issueDocumentsList1.add(issueDocuments);
                            }
                            deletDocuments(issueDocumentsList1, -1);
                        }
                    }
                }
            });
        }catch (Exception ex){
        }
        // The superclass call runs after setup, including when setup threw part way.
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onClick(View v) {
        try{
            // Handles only the two attach buttons; every other clickable view sets its own
            // listener.
            switch (v.getId())
            {
                case R.id.attach_document_btn:
                    if(commonService.checkConnection()) {
                        // Search is opened with the extra From set; the documents chosen there
                        // come back to this fragment as a DocumentSnagEvent.
                        Intent intent = new Intent(getContext(), Search.class);
                        intent.putExtra("From", "Snag Edit page");
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                    break;
                case R.id.attach_files_btn:
                    if(commonService.checkConnection()) {
                        // Read storage permission has to be granted before the picker opens. On a
                        // permanent denial the settings dialog is shown, and a rationale request
                        // simply continues the request.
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
                                        token.continuePermissionRequest();
                                    }
                                }).check();
                    }
                    break;
            }
        }catch(Exception ex){
            Log.d(TAG, "onClick: "+ex.getMessage());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from attach to detach, so the transfer and Search events reach this
        // fragment only while it is attached. Unregistering before the superclass call stops a
        // detaching fragment from receiving further events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }
    /**
     * Delivered on the main thread because the handler replaces adapters and changes view
     * visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IssueDetailsTransferFragment2 issueDetailsTransferFragment2) {
        Log.d("val", "" + issueDetailsTransferFragment2.getIssueDocumentsList());
        Log.d("val2", "" + issueDetailsTransferFragment2.getIssueFilesList());
        // Every control is first re-enabled so that an earlier event's restrictions do not carry
        // over. The role and status checks below then disable them again where needed.
        attach_document_btn.setVisibility(View.VISIBLE);
        attach_files_btn.setVisibility(View.VISIBLE);
        attach_document_btn.setEnabled(true);
        attach_files_btn.setEnabled(true);
        recycler_files.setEnabled(true);
        recycler_documents.setEnabled(true);
        // Every selection list is emptied, so no stale ID survives a refresh into the bottom
        // sheet's download or delete.
        issueFilesList.clear();
        issueDocumentsListTemp.clear();
        issueDocumentsList.clear();
        selectList2.clear();
        selectList3.clear();
        selectList.clear();
        // The lists end up holding the same objects as the event, because each new instance is
        // replaced at once by the element fetched from the event.
        for (int i = 0; i<issueDetailsTransferFragment2.getIssueFilesList().size(); i++) {
            IssueFiles issueFiles = new IssueFiles();
            issueFiles = issueDetailsTransferFragment2.getIssueFilesList().get(i);
            issueFilesList.add(issueFiles);
        }
        for (int i = 0; i<issueDetailsTransferFragment2.getIssueDocumentsList().size(); i++) {
            IssueDocuments issueDocuments = new IssueDocuments();
            issueDocuments = issueDetailsTransferFragment2.getIssueDocumentsList().get(i);
            issueDocumentsList.add(issueDocuments);
            issueDocumentsListTemp.add(issueDocuments);
        }
        isApprover = issueDetailsTransferFragment2.getApprover();
        isAuthoriseClosure = issueDetailsTransferFragment2.getAuthoriseClosure();
        isCreator = issueDetailsTransferFragment2.getCreator();
        isToBeFixedBy = issueDetailsTransferFragment2.getToBeFixedBy();
        issueStatus = issueDetailsTransferFragment2.getIssueStatus();
        // The role and status fields are set before the adapter is built, because each
        // DocumentHolder reads them in its constructor.
        documentsAdapter = new DocumentsAdapter(issueDocumentsList);
        recycler_documents.setAdapter(documentsAdapter);

        // With no role at all the user can only view: the attach buttons are hidden and the lists
        // are disabled.
        if (!isCreator && !isApprover && !isAuthoriseClosure && !isToBeFixedBy) {
            attach_document_btn.setVisibility(View.INVISIBLE);
            attach_files_btn.setVisibility(View.INVISIBLE);
            attach_document_btn.setEnabled(false);
            attach_files_btn.setEnabled(false);
            recycler_files.setEnabled(false);
            recycler_documents.setEnabled(false);
        }
        if ((issueStatus == 1) && (!isCreator && !isApprover && !isAuthoriseClosure && !isToBeFixedBy)) {
        }
        // Status 6 disables editing for every user, whatever the roles.
        if(issueStatus==6){
            attach_document_btn.setVisibility(View.INVISIBLE);
            attach_files_btn.setVisibility(View.INVISIBLE);
            attach_document_btn.setEnabled(false);
            attach_files_btn.setEnabled(false);
            recycler_files.setEnabled(false);
            recycler_documents.setEnabled(false);
        }
        // For statuses 2 and 3, and for 4 and 5 in the next check, only an approver or an
        // authorise-closure user keeps editing; creator or to-be-fixed-by alone is not enough.
        if ((issueStatus == 2 || issueStatus == 3) && (!isApprover && !isAuthoriseClosure)) {
            attach_document_btn.setVisibility(View.INVISIBLE);
            attach_files_btn.setVisibility(View.INVISIBLE);
            attach_document_btn.setEnabled(false);
            attach_files_btn.setEnabled(false);
            recycler_files.setEnabled(false);
            recycler_documents.setEnabled(false);
        }
        if ((issueStatus == 4 || issueStatus == 5) && (!isApprover && !isAuthoriseClosure)) {
            attach_document_btn.setVisibility(View.INVISIBLE);
            attach_files_btn.setVisibility(View.INVISIBLE);
            attach_document_btn.setEnabled(false);
            attach_files_btn.setEnabled(false);
            recycler_files.setEnabled(false);
            recycler_documents.setEnabled(false);
        }
        // The files adapter is only replaced when there are files; with none, the existing adapter
        // is told its list changed and the empty text is shown.
        if (issueFilesList.size() == 0) {
            no_data_files_tv.setVisibility(View.VISIBLE);
            if (fileAdapter != null) {
                fileAdapter.notifyDataSetChanged();
            }
        } else {
            no_data_files_tv.setVisibility(View.GONE);
            fileAdapter = new FileAdapter(issueFilesList);
            recycler_files.setAdapter(fileAdapter);
        }
        // The DocumentsAdapter constructor already set this text from the same list, so this
        // repeats that rule.
        if(issueDocumentsList.size()==0){
            no_data_document_tv.setVisibility(View.VISIBLE);
        }else{
            no_data_document_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the posting thread, EventBus's default mode, which is the only mode where
     * cancelEventDelivery is allowed. Cancelling keeps subscribers of lower priority from
     * receiving the same selection.
     */
    @Subscribe
    public void onEvent(DocumentSnagEvent documentSnagEvent){
        EventBus.getDefault().cancelEventDelivery(documentSnagEvent);
        Log.d("E",""+documentSnagEvent);
        DocSearchSelectList.clear();
        for (int i = 0; i<documentSnagEvent.getSmartFolderDocDetailsList().size();i++) {
            SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
            smartFolderDocDetails = documentSnagEvent.getSmartFolderDocDetailsList().get(i);
            DocSearchSelectList.add(smartFolderDocDetails);
        }
        // Collects only documents whose ID matches none in issueDocumentsListTemp. For example,
        // with attached IDs [10, 12] and a Search selection of [12, 15], only document 15 is built
        // and sent.
        List<IssueDocuments> issueDocumentsList = new ArrayList<>();
        for(int i = 0;i<DocSearchSelectList.size();i++) {
            int j = 0;
            for (j = 0; j < issueDocumentsListTemp.size(); j++) {
                if (DocSearchSelectList.get(i).getDocId() == issueDocumentsListTemp.get(j).getIDOC_ID()) {
                    break;
                }
            }
            // j reaching the end means the inner loop found no matching ID, so this document is
            // not yet on the issue.
            if (j == issueDocumentsListTemp.size()) {
                IssueDocuments issueDocuments = new IssueDocuments();
                if (DocSearchSelectList.get(i).getCreatedOn() != null) {
                    // The second setter overwrites the first, so CREATED_ON ends up in the attach
                    // format.
                    issueDocuments.setCREATED_ON(commonService.DateParseNucleusFormat(DocSearchSelectList.get(i).getCreatedOn()));
                    issueDocuments.setCREATED_ON(commonService.convertSnagDocumentAttachFormat(DocSearchSelectList.get(i).getCreatedOn()));
                }
                issueDocuments.setDOC_DESCRIPTION(DocSearchSelectList.get(i).getMainDocumentDescription());
                issueDocuments.setDOC_NO(DocSearchSelectList.get(i).getDocNumber());
                if (DocSearchSelectList.get(i).getDocStatus() != null) {
                    // DocStatus arrives as a string. A non-numeric value makes Integer.parseInt
                    // throw, and this handler has no catch of its own.
                    issueDocuments.setDOC_STATUS(Integer.parseInt(DocSearchSelectList.get(i).getDocStatus()));
                }
                issueDocuments.setIDOC_ID(DocSearchSelectList.get(i).getDocId());
                issueDocuments.setUSER_REV_NO_VALUE(DocSearchSelectList.get(i).getRevisionNumber());
                issueDocuments.setISSUE_ID(issueId);
                issueDocumentsList.add(issueDocuments);
            }
        }
        // The update is sent even when every selected document was already attached, in which case
        // the list is empty. The presenter's reply arrives in one of the update callbacks below,
        // which close this progress dialog.
        issueEdittab1Presenter = new IssueEdittab1Presenter((IssueEditTab2View) EditIssueFragment2.this);
        issueEdittab1Presenter.updateIssuedetails(issueId,issueDocumentsList,null,null,"Add Document",0);
        pd.show();
    }
    @Override
    public void getDownloadFileResponse(DownloadFileResponse downloadFileResponse){
        try{
            pd.dismiss();
            // The download goes ahead only when showError returns true for the response's error
            // message.
            if(commonService.showError(downloadFileResponse.getErrorMsg(),getContext())) {
                String filename = downloadFileResponse.getFilePath();
                // Keeps the part of the server path after the TEMP folder: t + 5 skips the four
                // letters and the separator that follows them. A path ending \TEMP\ab\x.pdf gives
                // ab\x.pdf, which becomes ab/x.pdf for the local download. When TEMP is absent, t
                // is -1 and the substring starts at index 4.
                int t = filename.lastIndexOf("TEMP");
                String str1 = downloadFileResponse.getFilePath().substring(t + 5, downloadFileResponse.getFilePath().length());
                str1 = str1.replace("\\", "/");
                commonService.allDownloadDocumentDownloadDocument(str1,getContext());
            }
        }catch(Exception e){
            Log.d(TAG, "getDownloadFileResponse: "+e.getMessage());
        }
    }
    @Override
    public void getDownloadFileError(String error){
        try{
            pd.dismiss();
        }catch(Exception e){
            Log.d(TAG, "getDownloadFileError: "+e.getMessage());
        }
    }
    @Override
    public void getUpdateIssueResponseError(String error) {
        try{
            pd.dismiss();
        }catch(Exception e){
            Log.d(TAG, "getUpdateIssueResponseError: "+e.getMessage());
        }
    }
    @Override
    public void getUpdateIssueResponse(ProcessResponse processResponse,String from,int position) {
        try{
            pd.dismiss();
            if(processResponse.getProcessDetails().size()>0){
                if(processResponse.getProcessDetails().get(0).getErrorDetails().size()>0){
                    commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
                }else {
                    if(from.equalsIgnoreCase("DeleteDocument")) {
                        commonService.showToast(getString(R.string.Str_Document_Detached), getContext());
                    }
                    if(from.equalsIgnoreCase("DeleteFile")) {
                        commonService.showToast(getString(R.string.Str_File_Removed_Successfully), getContext());
                    }
                }
            }
            // Whatever the outcome, the content loses its bottom margin, the sheet collapses and
            // both selections are cleared, because the rows they named may be gone. The details
            // are then fetched again and getissueDetailsResponse rebuilds the lists.
            CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            relative_issue_details_tab2.setLayoutParams(lp);
            relative_issue_details_tab2.requestLayout();
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            selectList2.clear();
            selectList3.clear();
            issueEdittab1Presenter = new IssueEdittab1Presenter((IssueEditTab2View) EditIssueFragment2.this);
            issueEdittab1Presenter.getIssueDetails(issueId, "");
            pd.show();
        }catch(Exception e){
            Log.d(TAG, "getUpdateSnagResponse: "+e.getMessage());
        }
    }
    @Override
    public void getUpdateIssueDocumentResponse(ProcessResponse processResponse, List<IssueDocuments> issueDocuments,String from) {
        try{
            pd.dismiss();
            if(processResponse.getProcessDetails().size()>0){
                if(processResponse.getProcessDetails().get(0).getErrorDetails().size()>0){
                    commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
                }else {
                    commonService.showToast(getString(R.string.Str_Document_Attached_Successfully),getContext());
                }
            }
            issueEdittab1Presenter = new IssueEdittab1Presenter((IssueEditTab2View) EditIssueFragment2.this);
            issueEdittab1Presenter.getIssueDetails(issueId, "");
            pd.show();
        }catch(Exception e){
            Log.d(TAG, "getUpdateSnagDocumentResponse: "+e.getMessage());
        }
    }
    @Override
    public void getUpdateIssueFileResponse(ProcessResponse processResponse, List<IssueFiles> issueFilesList,String from) {
        try{
            pd.dismiss();
            if(processResponse.getProcessDetails().size()>0){
                if(processResponse.getProcessDetails().get(0).getErrorDetails().size()>0){
                    commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
                }else {
                    commonService.showToast(getString(R.string.Str_File_Attached_Successfully),getContext());
                }
            }
            issueEdittab1Presenter = new IssueEdittab1Presenter((IssueEditTab2View) EditIssueFragment2.this);
            issueEdittab1Presenter.getIssueDetails(issueId, "");
            pd.show();
        }catch(Exception e){
            Log.d(TAG, "getUpdateSnagFileResponse: "+e.getMessage());
        }
    }
    @Override
    public void getIssueDetailsError(String error) {
        try{
            pd.dismiss();
        }catch(Exception e){
            Log.d(TAG, "getSnagDetailsError: "+e.getMessage());
        }
    }
    @Override
    public void getissueDetailsResponse(DataResponse data) {
        try{
            pd.dismiss();
            if(data.getDataList().getFILES()!=null) {
                issueFilesList.clear();
                IssueFiles issueFiles = new IssueFiles();
                // parseNucluesData turns the raw section into IssueFiles. Only the original name,
                // FILE_ID and this issue's ID are copied into fresh objects for the adapter.
                List<IssueFiles> issueFilesList2 = (List<IssueFiles>) commonService.parseNucluesData(data.getDataList().getFILES(), issueFiles);
                for (int i = 0; i < issueFilesList2.size(); i++){
                    IssueFiles issueFiles2 = new IssueFiles();
                    issueFiles2.setORIGINAL_F_NAME(issueFilesList2.get(i).getORIGINAL_F_NAME());
                    issueFiles2.setISSUE_ID(issueId);
                    issueFiles2.setFILE_ID(issueFilesList2.get(i).getFILE_ID());
                    issueFilesList.add(issueFiles2);
                }
                fileAdapter = new FileAdapter(issueFilesList);
                recycler_files.setAdapter(fileAdapter);
            }
            if(data.getDataList().getDOCUMENTS()!=null){
                if(data.getDataList().getDOCUMENTS()!=null) {
                    IssueDocuments issueDocuments = new IssueDocuments();
                    // Documents are parsed into a local list handed to a new adapter, so the
                    // fields issueDocumentsList and issueDocumentsListTemp keep their contents
                    // from the last transfer event.
                    List<IssueDocuments> issueDocumentsList = (List<IssueDocuments>) commonService.parseNucluesData(data.getDataList().getDOCUMENTS(), issueDocuments);
                    documentsAdapter = new DocumentsAdapter(issueDocumentsList);
                    recycler_documents.setAdapter(documentsAdapter);
                }
            }
        }catch(Exception e){
            Log.d(TAG, "getSnagDetailsResponse: "+e.getMessage());
        }
    }
    /**
     * One row per IssueFiles. Selection lives in the fragment's selectList3 keyed by FILE_ID
     * rather than in the adapter, so a rebound row recovers its highlight from that list.
     */
    public class FileAdapter extends RecyclerView.Adapter<FileHolder> {
        List<IssueFiles> issueFilesList;
        public FileAdapter(List<IssueFiles> issueFilesList){
            this.issueFilesList = issueFilesList;
            // The empty text follows the size of the list handed in when the adapter is built.
            if(issueFilesList.size()==0){
                no_data_files_tv.setVisibility(View.VISIBLE);
            }else{
                no_data_files_tv.setVisibility(View.GONE);
            }
        }
        @Override
        public FileHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.file_row_new, viewGroup, false);
            return new FileHolder(itemView);
        }
        @Override
        public void onBindViewHolder(final FileHolder fileHolder, final int position) {
            fileHolder.file_name_tv.setText(issueFilesList.get(position).getORIGINAL_F_NAME());
            // The row is reset to white first because holders are reused; the loop then highlights
            // it when its FILE_ID is in the selection.
            fileHolder.linear_file_row.setBackgroundColor(getResources().getColor(R.color.white));
            for(int i=0;i<selectList3.size();i++){
                if(selectList3.get(i).equals(issueFilesList.get(position).getFILE_ID())){
                    fileHolder.linear_file_row.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                }
            }
            // A null or 0 FILE_ID has no stored file to fetch, so the download button is hidden.
            // Entries built in onTaskCompleted carry FILE_ID 0.
            if(issueFilesList.get(position).getFILE_ID()==null){
                fileHolder.download_btn.setVisibility(View.GONE);
            }else if(issueFilesList.get(position).getFILE_ID()==0){
                fileHolder.download_btn.setVisibility(View.GONE);
            }else{
                fileHolder.download_btn.setVisibility(View.VISIBLE);
            }
            fileHolder.remove_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(commonService.checkConnection()){
                        issueCustomFilesListCustom.clear();
                        // The click uses the position captured at bind time and sends that single
                        // file, with its position, to the confirmation dialog.
                        issueCustomFilesListCustom.add(issueFilesList.get(position));
                        deleteFiles(issueCustomFilesListCustom,position);
                    }
                }
            });
            fileHolder.download_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(commonService.checkConnection()) {
                        List<Integer> integerList = new ArrayList<>();
                        integerList.add(issueFilesList.get(position).getFILE_ID());
                        permisssionDownloadOnly(integerList);
                    }
                }
            });
            // Toggles this file in selectList3. With selectList3 = [7, 9], tapping file 9 matches
            // at i = 1, so no add happens and the purge leaves [7]. Tapping file 4 finds no match,
            // i ends at 2, which equals the size, and 4 is added, giving [7, 9, 4].
            fileHolder.linear_file_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int i = 0;
                    while(i<selectList3.size()){
                        if(selectList3.get(i).equals(issueFilesList.get(position).getFILE_ID())){
                            fileHolder.linear_file_row.setBackgroundColor(getResources().getColor(R.color.white));
                            selectList3.remove(i);
                            selectList3.add(i,null);
                            break;
                        }
                        i++;
                    }
                    if(i==selectList3.size()){
                        selectList3.add(issueFilesList.get(position).getFILE_ID());
                        fileHolder.linear_file_row.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                    }
                    while(selectList3.remove(null));
                    // Selecting a file clears any document selection, including the adapter's tick
                    // states, so only one list is selected at a time.
                    if(selectList2.size()>0){
                        selectList2.clear();
                        documentsAdapter.markState.clear();
                        documentsAdapter.notifyDataSetChanged();
                    }
                    if(selectList3.size()>0){
                        // The sheet's current height becomes the content's bottom margin, so the
                        // last rows stay reachable above the expanded sheet.
                        sheetWidth = layoutBottomSheet.getHeight();
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(
                                new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                        layoutParams.setMargins(0, 0, 0, sheetWidth);
                        relative_issue_details_tab2.setLayoutParams(layoutParams);
                        relative_issue_details_tab2.requestLayout();
                    }else{
                        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(
                                new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                        relative_issue_details_tab2.setLayoutParams(layoutParams);
                        relative_issue_details_tab2.requestLayout();
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
            });
        }
        /**
         * Removes the row at pos through a null placeholder and a purge, then shows the empty text
         * when nothing is left. pos must be a valid index.
         */
        public void refreshData(int pos) {
            issueFilesList.remove(pos);
            issueFilesList.add(pos, null);
            while(issueFilesList.remove(null));
            notifyDataSetChanged();
            if(issueFilesList.size()==0){
                no_data_files_tv.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public int getItemCount() {
            return issueFilesList.size();
        }
    }
    /**
     * Editing controls are gated when the holder is built, using the role and status fields as
     * they stand at that moment; the rules match those in the transfer event handler. A disabled
     * row cannot be selected.
     */
    public class FileHolder extends RecyclerView.ViewHolder {
        TextView file_name_tv;
        LinearLayout linear_file_row;
        ImageView download_btn,remove_btn;
        public FileHolder(View itemView) {
            super(itemView);
            file_name_tv = (TextView)itemView.findViewById(R.id.file_name_tv);
            download_btn =(ImageView) itemView.findViewById(R.id.download_btn);
            remove_btn =(ImageView) itemView.findViewById(R.id.remove_btn);
            linear_file_row =(LinearLayout) itemView.findViewById(R.id.linear_file_row);
            if ((!isCreator && !isApprover && !isAuthoriseClosure && !isToBeFixedBy)) {
                remove_btn.setVisibility(View.GONE);
                remove_btn.setEnabled(false);
                linear_file_row.setEnabled(false);
            }
            if ((issueStatus == 1) && (!isCreator && !isApprover && !isAuthoriseClosure && !isToBeFixedBy)) {
            }
            if(issueStatus==6){
                remove_btn.setVisibility(View.GONE);
                remove_btn.setEnabled(false);
                linear_file_row.setEnabled(false);
            }
            if ((issueStatus == 2 || issueStatus == 3) && (!isApprover && !isAuthoriseClosure)) {
                remove_btn.setVisibility(View.GONE);
                remove_btn.setEnabled(false);
                linear_file_row.setEnabled(false);
            }
            if ((issueStatus == 4 || issueStatus == 5) && ( !isApprover && !isAuthoriseClosure)) {
                remove_btn.setVisibility(View.GONE);
                remove_btn.setEnabled(false);
                linear_file_row.setEnabled(false);
            }
        }
    }
    /**
     * Per-row UI state is kept in SparseBooleanArrays keyed by adapter position: expandState for
     * open rows, markState for ticked rows and markColor for rows whose avatar colour has been
     * drawn. Positions are not tied to document IDs, so refreshData clears all of them after a
     * removal.
     */
    public class DocumentsAdapter extends RecyclerView.Adapter<DocumentHolder> {
        SparseBooleanArray expandState = new SparseBooleanArray();
        SparseBooleanArray markState = new SparseBooleanArray();
        SparseBooleanArray markColor = new SparseBooleanArray();
        List<IssueDocuments> issueDocumentsList;
        /**
         * Random colour indexes, with one entry appended on every bind.
         */
        ArrayList<Integer>colorList = new ArrayList<>();
        public DocumentsAdapter(List<IssueDocuments> issueDocumentsList){
            this.issueDocumentsList = issueDocumentsList;
            if(issueDocumentsList.size()==0){
                no_data_document_tv.setVisibility(View.VISIBLE);
            }else{
                no_data_document_tv.setVisibility(View.GONE);
            }
        }

        @Override
        public DocumentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.snag_document_list_item, viewGroup, false);
            return new DocumentHolder(v);
        }
        /**
         * Appends to the list the adapter was built with and hides the empty text if it was
         * showing.
         */
        public void addDocuments(List<IssueDocuments>issueDocumentsList){
            this.issueDocumentsList.addAll(issueDocumentsList);
            if(no_data_document_tv.getVisibility()==View.VISIBLE){
                no_data_document_tv.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }
        /**
         * First nulls the matching entry in issueDocumentsListTemp by IDOC_ID, so Search may add
         * that document again. It then replaces the row at pos with null, purges nulls from both
         * lists and resets every positional state.
         */
        public void refreshData(int pos) {
            for(int i=0;i<issueDocumentsListTemp.size();i++){
                if(issueDocumentsListTemp.get(i).getIDOC_ID().equals(issueDocumentsList.get(pos).getIDOC_ID())) {
                    issueDocumentsListTemp.remove(i);
                    issueDocumentsListTemp.add(i, null);
                    break;
                }
            }
            // Each pass replaces the element at pos with null, so after the loop only that one
            // slot holds null and the purge below removes it.
            for (int i = 0; i<issueDocumentsList.size(); i++) {
                issueDocumentsList.remove(pos);
                issueDocumentsList.add(pos, null);
            }
            while(issueDocumentsList.remove(null));
            while(issueDocumentsListTemp.remove(null));
            if(issueDocumentsList.size()==0){
                no_data_document_tv.setVisibility(View.VISIBLE);
            }
            notifyDataSetChanged();
            expandState.clear();
            markState.clear();
            markColor.clear();
            colorList.clear();
        }
        @Override
        public void onBindViewHolder(final DocumentHolder viewHolder, final int position)
        {
            try {
                // Holders are never recycled, so each bind works on a fresh row, and the listeners
                // set here stay tied to this position.
                viewHolder.setIsRecyclable(false);
                viewHolder.document_list_name.setText(issueDocumentsList.get(position).getDOC_NO());
                // Without a description, the description view is hidden and the name fills the
                // row, with 20 pixel left and top margins.
                if(issueDocumentsList.get(position).getDOC_DESCRIPTION()==null){
                    viewHolder.document_list_description.setVisibility(View.GONE);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.setMargins(20, 20, 0, 0);
                    viewHolder.document_list_name.setLayoutParams(lp);
                }else{
                    viewHolder.document_list_description.setText(issueDocumentsList.get(position).getDOC_DESCRIPTION());
                }
                viewHolder.expandableLayout.setInRecyclerView(true);
                // Expansion and highlight are read from expandState so they survive rebinds.
                viewHolder.expandableLayout.setExpanded(expandState.get(position));
                if(expandState.get(position)) {
                    viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                }else{
                    viewHolder.document_list_linear_layout.setBackgroundColor(Color.WHITE);
                }
                // A document whose CORR_SOURCE is 1 only shows a message; any other document opens
                // the details screen.
                viewHolder.linear_document_row_ncr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(commonService.checkConnection()) {
                            if (issueDocumentsList.get(position).getCORR_SOURCE() == 1) {
                                CommonDialog commonDialog = new CommonDialog(getContext(), getString(R.string.Str_Correspondence_Documents_Cannot_Viewd_From_Mobile));
                                commonDialog.show();
                            } else {
                                moveToDocumentDetails(position);
                            }
                        }
                    }
                });
                // The expand callbacks keep expandState in step with the layout and rotate the
                // arrow. On close the row stays highlighted if it is ticked.
                viewHolder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                    @Override
                    public void onPreOpen() {
                        viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                        changeRotate(viewHolder.btn_document_list_expand, 0f, 180f).start();
                        expandState.put(position, true);
                    }

                    @Override
                    public void onPreClose() {
                        if(markState.get(position)){
                            viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                            changeRotate(viewHolder.btn_document_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        }else {
                            viewHolder.document_list_linear_layout.setBackgroundColor(Color.WHITE);
                            changeRotate(viewHolder.btn_document_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        }
                    }
                });
                // The arrow angle is set without animation to match the stored state: 180 degrees
                // when open, 0 when closed.
                viewHolder.btn_document_list_expand.setRotation(expandState.get(position) ? 180f : 0f);
                viewHolder.btn_document_list_expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.expandableLayout.toggle();
                    }
                });
                viewHolder.doc_list_docno.setText(issueDocumentsList.get(position).getDOC_NO());
                viewHolder.doc_list_desc.setText(issueDocumentsList.get(position).getDOC_DESCRIPTION());
                viewHolder.doc_list_internal.setText(issueDocumentsList.get(position).getUSER_REV_NO_VALUE());
                viewHolder.doc_list_project.setText(issueDocumentsList.get(position).getORDER_NO());
                if(issueDocumentsList.get(position).getCREATED_ON()!=null){
                    viewHolder.doc_list_createdon.setText(commonService.removeUnwantedLetterDate(issueDocumentsList.get(position).getCREATED_ON()));
                }
                // Only statuses 0, 1, 3 and 4 map to a label; any other value leaves the status
                // view with its layout text.
                if(issueDocumentsList.get(position).getDOC_STATUS()!=null) {
                    if (issueDocumentsList.get(position).getDOC_STATUS() == 0) {
                        viewHolder.doc_list_status.setText(getString(R.string.Str_Work_In_Progress));
                    }
                    if (issueDocumentsList.get(position).getDOC_STATUS() == 1) {
                        viewHolder.doc_list_status.setText(getString(R.string.Str_Issued));
                    }
                    if (issueDocumentsList.get(position).getDOC_STATUS() == 3) {
                        viewHolder.doc_list_status.setText(getString(R.string.Str_Released));
                    }
                    if (issueDocumentsList.get(position).getDOC_STATUS() == 4) {
                        viewHolder.doc_list_status.setText(getString(R.string.Str_Obsolated));
                    }
                }
                // The first character of DOC_NO becomes the avatar letter. An empty or null DOC_NO
                // throws here, and the catch ends the bind, leaving the row without its download,
                // remove or tick listeners.
                String letter = issueDocumentsList.get(position).getDOC_NO().substring(0,1);
                viewHolder.letter = letter;
                // random.nextInt(11) returns 0 to 10, and that value indexes colors.
                final Random random = new Random();
                int color1 = random.nextInt(11);
                colorList.add(color1);
                // A ticked row shows the tick in the colour stored for its position. A row already
                // coloured reuses colorList's entry at its position. A first bind uses the index
                // just drawn and marks the position as coloured.
                if(markState.get(position)){
                    TextDrawable drawable1 = TextDrawable.builder()
                            .beginConfig().bold().toUpperCase()
                            .endConfig()
                            .buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(colorList.get(position))));
                    viewHolder.letter = getResources().getString(R.string.ic_tick);
                    viewHolder.circleImageView.setImageDrawable(drawable1);
                    viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                }else if(markColor.get(position)){
                    TextDrawable drawable1 = TextDrawable.builder()
                            .beginConfig().bold().toUpperCase()
                            .endConfig()
                            .buildRound(letter, Color.parseColor(colors.get(colorList.get(position))));
                    viewHolder.circleImageView.setImageDrawable(drawable1);
                    markColor.put(position,true);
                }else{
                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig().bold().toUpperCase()
                            .endConfig()
                            .buildRound(letter, Color.parseColor(colors.get(color1)));
                    viewHolder.circleImageView.setImageDrawable(drawable);
                    markColor.put(position,true);
                }
                // Downloads only this document through CommonService, whatever the current
                // selection holds.
                viewHolder.list_item_img_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<SmartFolderDocDetails> selectList = new ArrayList<>();
                        SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
                        smartFolderDocDetails.setDocId(issueDocumentsList.get(position).getIDOC_ID());
                        selectList.add(smartFolderDocDetails);
                        commonService.permissionDownloadOnly(getContext(),selectList);
                    }
                });
                viewHolder.doc_remove_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(commonService.checkConnection()){
                            issueDocumentsListCustom.clear();
                            issueDocumentsListCustom.add(issueDocumentsList.get(position));
                            deletDocuments(issueDocumentsListCustom,position);
                        }
                    }
                });
                // Tapping the avatar toggles the document in selectList2. The holder's letter
                // tells the two states apart: after ticking it holds the tick string, and the
                // pattern accepts any text made only of spaces and check marks.
                viewHolder.circleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(viewHolder.letter.matches("[ ✓ ]*")){
                            String letter = issueDocumentsList.get(position).getDOC_NO().substring(0,1);
                            viewHolder.letter = letter;
                            markState.put(position,false);
                            List_icon_rotate(viewHolder.circleImageView, 360f, 0f,viewHolder.document_list_linear_layout,0,letter,position);
                            // Removes this document by IDOC_ID through a null placeholder and a
                            // purge; with selectList2 holding documents 4 and 9 and this row being
                            // 9, only 4 remains.
                            for(int i=0;i<selectList2.size();i++){
                                if(selectList2.get(i).getDocId() == issueDocumentsList.get(position).getIDOC_ID()) {
                                    selectList2.remove(i);
                                    selectList2.add(i, null);
                                    break;
                                }
                            }
                            while(selectList2.remove(null));
                            Log.d("xxx sze rem", "selectList2 size "+selectList2.size());

                        }else{
                            List_icon_rotate(viewHolder.circleImageView, 0f, 360f,viewHolder.document_list_linear_layout,1,getResources().getString(R.string.ic_tick),position);
                            markState.put(position,true);
                            viewHolder.letter = getResources().getString(R.string.ic_tick);
                            // The selection records the ID, the internal revision number and a
                            // version of "-1"; these are the values the document download through
                            // CommonService receives.
                            SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
                            smartFolderDocDetails.setDocId(issueDocumentsList.get(position).getIDOC_ID());
                            smartFolderDocDetails.setDocumentInternalRevisionNumber(issueDocumentsList.get(position).getINT_REV_NO());
                            smartFolderDocDetails.setDocumentVersionNumber("-1");
                            selectList2.add(smartFolderDocDetails);
                            Log.d("xxx sze", "selectList2 size "+selectList2.size());
                        }
                        // Changing the document selection clears any file selection, so the sheet
                        // acts on one list.
                        if(selectList3.size()>0){
                            selectList3.clear();
                            fileAdapter.notifyDataSetChanged();
                        }

                        // Same sheet handling as for files: expand it and add a bottom margin
                        // while something is ticked, otherwise remove the margin and collapse.
                        if(selectList2.size()>0){
                            sheetWidth = layoutBottomSheet.getHeight();
                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(
                                    new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                            layoutParams.setMargins(0, 0, 0, sheetWidth);
                            relative_issue_details_tab2.setLayoutParams(layoutParams);
                            relative_issue_details_tab2.requestLayout();
                        }else {
                            CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(
                                    new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                            relative_issue_details_tab2.setLayoutParams(layoutParams);
                            relative_issue_details_tab2.requestLayout();
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }
                });
            }catch (Exception ex){
                Log.d(TAG, "onBindViewHolder: "+ex.getMessage());
            }
        }
        @Override
        public int getItemCount() {
            return issueDocumentsList.size();
        }
        /**
         * Passes the document twice: once through shared preferences, along with an edit key set
         * to the string "true", and once as intent extras. apply writes to disk later, but the
         * in-memory preferences already hold the values when DocumentDetails starts.
         */
        private void moveToDocumentDetails(int pos){
            sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            editor.putInt("Document_Details_Doc_ID", issueDocumentsList.get(pos).getIDOC_ID());
            editor.putString("Document_Details_Revision_No", issueDocumentsList.get(pos).getUSER_REV_NO_VALUE());
            editor.putInt("Document_Details_Internal_Revision_Number", issueDocumentsList.get(pos).getINT_REV_NO());
            editor.putInt("Document_Details_VersionNo", issueDocumentsList.get(pos).getVERSION_NO());
            editor.putString("Document_Details_Document_NO", issueDocumentsList.get(pos).getDOC_NO());
            editor.putInt("Document_Details_Geno_key", issueDocumentsList.get(pos).getGENO_KEY());
            editor.putString("Document_Details_Document_Description", issueDocumentsList.get(pos).getDOC_DESCRIPTION());
            editor.putString("IssueDefectAndNcrDocumentDetailsEditEnabled", "true");
            editor.apply();
            Intent document_details_intent = new Intent(getContext(), DocumentDetails.class);
            document_details_intent.putExtra("DocumentID",issueDocumentsList.get(pos).getIDOC_ID());
           document_details_intent.putExtra("RevisionNo", issueDocumentsList.get(pos).getINT_REV_NO());
            document_details_intent.putExtra("GenoKey", issueDocumentsList.get(pos).getGENO_KEY());
            document_details_intent.putExtra("VersionNo", issueDocumentsList.get(pos).getVERSION_NO());
           document_details_intent.putExtra("DocumentNo", issueDocumentsList.get(pos).getDOC_NO());
            document_details_intent.putExtra("DocumentDescription",issueDocumentsList.get(pos).getDOC_DESCRIPTION());
            startActivity(document_details_intent);
            ((Activity) getContext()).overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        /**
         * Flips the avatar around its vertical axis over 500 ms. The background changes at once,
         * but the image is replaced by letter in the row's stored colour only when the animation
         * ends. With type 1 (a tick added) the row is always highlighted; otherwise the highlight
         * depends on whether the row is expanded.
         */
        private void List_icon_rotate(final ImageView circleImageView, float from, float to, final LinearLayout back_layout, int type, final String letter,final int position) {
            final ObjectAnimator oa1 = ObjectAnimator.ofFloat(circleImageView, "rotationY", from, to);
            oa1.setDuration(500);
            oa1.setInterpolator(new AccelerateDecelerateInterpolator());
            oa1.start();
            if(type==1){
                back_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
            }else{
                if (expandState.get(position)) {
                    back_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    back_layout.setBackgroundColor(Color.WHITE);
                }
            }
            oa1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig().bold().toUpperCase()
                            .endConfig()
                            .buildRound(letter, Color.parseColor(colors.get(colorList.get(position))));
                    circleImageView.setImageDrawable(drawable);

                }
                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        /**
         * Builds a 50 ms rotation of the expand arrow without starting it; callers call start().
         */
        private ObjectAnimator changeRotate(RelativeLayout btn_document_list_expand_img, float from, float to) {
            ObjectAnimator rotate = ObjectAnimator.ofFloat(btn_document_list_expand_img, "rotation", from, to);
            rotate.setDuration(50);
            rotate.setInterpolator(Utils.createInterpolator(8));
            return rotate;
        }
    }
    /**
     * Holds the row's views plus letter, the avatar's current text, which the avatar click uses to
     * tell ticked from unticked. Removing and ticking are disabled at construction under the same
     * role and status rules as the file rows.
     */
    public class DocumentHolder extends RecyclerView.ViewHolder {
        TextView document_list_name, document_list_description,doc_list_docno,doc_list_desc,doc_list_internal,
                doc_list_project,doc_list_createdon,doc_list_status;
        ExpandableLinearLayout expandableLayout;
        public RelativeLayout btn_document_list_expand;
        public  LinearLayout document_list_linear_layout,linear_document_row_ncr;
        ImageView list_item_img_download,doc_remove_btn;
        ImageView circleImageView;
        public String letter;
        public DocumentHolder(View itemView) {
            super(itemView);
            document_list_name= (TextView) itemView.findViewById(R.id.document_list_name);
            document_list_description = (TextView) itemView.findViewById(R.id.document_list_description);
            doc_list_docno = (TextView) itemView.findViewById(R.id.doc_list_docno);
            doc_list_desc = (TextView) itemView.findViewById(R.id.doc_list_desc);
            doc_list_internal = (TextView) itemView.findViewById(R.id.doc_list_internal);
            doc_list_project = (TextView) itemView.findViewById(R.id.doc_list_project);
            doc_list_createdon = (TextView) itemView.findViewById(R.id.doc_list_createdon);
            doc_list_status = (TextView) itemView.findViewById(R.id.doc_list_status);
            list_item_img_download = (ImageView)itemView.findViewById(R.id.list_item_img_download);
            doc_remove_btn = (ImageView)itemView.findViewById(R.id.doc_remove_btn);
            circleImageView = (ImageView) itemView.findViewById(R.id.list_item_genre_icon);
            expandableLayout  = (ExpandableLinearLayout) itemView.findViewById(R.id.expandableLayout);
            document_list_linear_layout = (LinearLayout) itemView.findViewById(R.id.document_list_linear_layout);
            btn_document_list_expand = (RelativeLayout) itemView.findViewById(R.id.btn_document_list_expand);
            linear_document_row_ncr = (LinearLayout)itemView.findViewById(R.id.linear_document_row_ncr);
            if ((!isCreator && !isApprover && !isAuthoriseClosure && !isToBeFixedBy)) {
                doc_remove_btn.setEnabled(false);
                circleImageView.setEnabled(false);
                doc_remove_btn.setVisibility(View.GONE);
            }
            if ((issueStatus == 1) && (!isCreator && !isApprover && !isAuthoriseClosure && !isToBeFixedBy)) {
            }
            if(issueStatus==6){
                doc_remove_btn.setEnabled(false);
                circleImageView.setEnabled(false);
                doc_remove_btn.setVisibility(View.GONE);
            }
            if ((issueStatus == 2 || issueStatus == 3) && (!isApprover && !isAuthoriseClosure)) {
                doc_remove_btn.setEnabled(false);
                circleImageView.setEnabled(false);
                doc_remove_btn.setVisibility(View.GONE);
            }
            if ((issueStatus == 4 || issueStatus == 5) && ( !isApprover && !isAuthoriseClosure)) {
                doc_remove_btn.setEnabled(false);
                circleImageView.setEnabled(false);
                doc_remove_btn.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Called after each upload finishes, and picks up the next path until the last one is done.
     * With three paths, the callbacks at counter 0 and 1 each record a file and start the next
     * upload; the callback at counter 2 records the last file and sends all three in one update.
     */
    @Override
    public void onTaskCompleted(String uri) {
        if(globalCounter<pathLocal.size()-1) {
            File file = new File(pathLocal.get(globalCounter));
            IssueFiles issueFiles = new IssueFiles();
            issueFiles.setFILE_ID(0);
            // The value reported by the finished upload is stored as the temp file name. FILE_ID 0
            // hides the download button for the row, and operation 13 is sent as given.
            issueFiles.setTempFilename(uri);
            issueFiles.setISSUE_ID(issueId);
            issueFiles.setOperations(13);
            // The regex matches a single backslash, so any backslash in the file name becomes a
            // slash.
            issueFiles.setORIGINAL_F_NAME(file.getName().replaceAll("\\\\", "/"));
            issueFilesListTemp.add(issueFiles);
            globalCounter++;
            // The next upload starts only from here, so files go up strictly one after another, in
            // pathLocal order.
            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this).execute();
        }else{
            File file = new File(pathLocal.get(globalCounter));
            IssueFiles issueFiles = new IssueFiles();
            issueFiles.setFILE_ID(0);
            issueFiles.setTempFilename(uri);
            issueFiles.setISSUE_ID(issueId);
            issueFiles.setOperations(13);
            issueFiles.setORIGINAL_F_NAME(file.getName().replaceAll("\\\\", "/"));
            issueFilesListTemp.add(issueFiles);
            issueEdittab1Presenter = new IssueEdittab1Presenter((IssueEditTab2View)EditIssueFragment2.this);
            // All the collected entries go out together in one Add File update for this issue.
            issueEdittab1Presenter.updateIssuedetails(issueId,null,issueFilesListTemp,null,"Add File",0);
            pd.show();
        }
    }
    /**
     * Requests write storage permission before downloading files by ID. Once it is granted, the
     * presenter fetches them and its reply comes back in getDownloadFileResponse or
     * getDownloadFileError.
     */
    private void permisssionDownloadOnly(final List<Integer>fileId){
        try{
            Activity activity = (Activity) getContext();
            Dexter.withActivity(getActivity())
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(new PermissionListener() {
                @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                    List<Integer>selectList = new ArrayList<>();
                    // The IDs are copied into a new list when permission is granted, so later
                    // changes to the caller's list, such as clearing selectList3, do not alter the
                    // request.
                    selectList.addAll(fileId);
                    issueEdittab1Presenter = new IssueEdittab1Presenter((IssueEditTab2View) EditIssueFragment2.this);
                    issueEdittab1Presenter.downloadFiles(selectList, "download");
                    pd.show();
                }
                @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                    if (response.isPermanentlyDenied()) {
                        showSettingsDialog(activity);
                    }
                }
                @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    token.continuePermissionRequest();
                }
            }).withErrorListener(new PermissionRequestErrorListener() {
                @Override
                public void onError(DexterError error) {
                    Log.d("Error", "Error occurred!");
                }
            }).onSameThread().check();
        }catch(Exception e){
            Log.d("e",e.toString());
        }
    }
    /**
     * Shows this fragment's own permission dialog first; choosing the positive button closes it
     * and then opens CommonService's settings dialog.
     */
    private void showSettingsDialog(final Activity activity) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.Str_Need_Permissions));
        builder.setMessage(R.string.Str_Permission_Grant);
        builder.setPositiveButton(getString(R.string.Str_Goto_Settings), new
                DialogInterface.OnClickListener() {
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
     * Asks for confirmation before detaching. Only on Yes is the DeleteDocument update sent, with
     * the documents and position as passed; its reply is handled in getUpdateIssueResponse.
     */
    private void deletDocuments(final List<IssueDocuments> issueDocumentsListCustom,final int pos){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        builder.setMessage(R.string.Are_You_Sure_To_Detach_the_Document);
        builder.setCancelable(true);
        builder.setPositiveButton(
                getString(R.string.Str_Yes),
                new DialogInterface.OnClickListener()
                {
                    public void onClick(final DialogInterface dialog, int id)
                    {
                        issueEdittab1Presenter = new IssueEdittab1Presenter((IssueEditTab2View) EditIssueFragment2.this);
                        issueEdittab1Presenter.updateIssuedetails(issueId,issueDocumentsListCustom,null,null,"DeleteDocument",pos);
                        pd.show();
                        dialog.cancel();
                    }
                });
        builder.setNegativeButton(getString(R.string.Str_No), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        // Create an alert dialog box
        AlertDialog alertDialog = builder.create();
        // Show the alert dialog box
        alertDialog.show();
    }
    /**
     * Asks for confirmation before deleting files. On Yes the DeleteFile update is sent with the
     * list and position as passed; No or a cancel changes nothing.
     */
    private void deleteFiles(final List<IssueFiles>issueCustomFilesListCustom,final int pos){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        builder.setMessage(R.string.Str_Are_You_Sure_To_Delete_The_File);
        builder.setCancelable(true);
        builder.setPositiveButton(
                getString(R.string.Str_Yes),
                new DialogInterface.OnClickListener()
                {
                    public void onClick(final DialogInterface dialog, int id)
                    {
                        issueEdittab1Presenter = new IssueEdittab1Presenter((IssueEditTab2View) EditIssueFragment2.this);
                        issueEdittab1Presenter.updateIssuedetails(issueId,null,issueCustomFilesListCustom,null,"DeleteFile",pos);
                        pd.show();
                        dialog.cancel();
                    }
                });
        builder.setNegativeButton(getString(R.string.Str_No), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        // Create an alert dialog box
        AlertDialog alertDialog = builder.create();
        // Show the alert dialog box
        alertDialog.show();
    }
    /**
     * Opens the system document picker for any MIME type, allowing several local, openable files.
     * The result comes back to onActivityResult under REQUEST_CODE.
     */
    public void showChooser() {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY,true);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            Log.d(TAG, "showChooser: "+e.getMessage());
        }
    }
    /**
     * resultCode is not checked; a cancelled pick normally returns null data, which skips all the
     * upload work.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: "+requestCode);
        switch (requestCode) {
            case REQUEST_CODE:
                try{
                    // Each new pick starts from empty upload state, so the batch sent later holds
                    // only the files from this pick.
                    issueFilesListTemp.clear();
                    pathLocal.clear();
                    uris.clear();
                    globalCounter = 0;
                    if (data != null) {
                        // A single pick returns its Uri in getData; a multiple pick returns them
                        // in ClipData.
                        if (data.getClipData() == null) {
                            Uri uri = data.getData();
                            uris.add(uri);
                            String path = FileUtils.getPath(getContext(),uri);
                            Log.d("path",path);
                            // \p{C} matches control and invisible format characters; each one in
                            // the path is replaced with a slash before the checks.
                            String p = path.replaceAll("\\p{C}", "/");
                            pathLocal.add(p);
                            pd.show();
                            // multipleFileTypeAndSizeManage returns a message about rejected
                            // files, or an empty string when there is none, and filterStringPath
                            // returns the paths left to upload. The progress dialog is shown only
                            // around these two calls.
                            String msg = commonService.multipleFileTypeAndSizeManage(pathLocal);
                            pathLocal = commonService.filterStringPath(pathLocal);
                            pd.dismiss();
                            if(msg.equalsIgnoreCase("")) {
                                // Starts the upload chain at index 0; onTaskCompleted carries it
                                // on from there.
                                new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this).execute();
                            }else{
                                // When there is a message, uploads start only after the user
                                // closes the dialog, and only if at least one path is still in the
                                // filtered list.
                                CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(),msg);
                                customHtmlDialog.show();
                                customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                    @Override
                                    public void customHtmlDiloagClosed() {
                                        if(pathLocal.size()>0) {
                                            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditIssueFragment2.this).execute();
                                        }
                                    }
                                });
                            }
                        } else {
                            Log.d("data","" +data);
                            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                                Uri uri = data.getClipData().getItemAt(i).getUri();
                                uris.add(uri);
                            }
                            for (int i = 0; i < uris.size(); i++) {
                                String path = FileUtils.getPath(getContext(),uris.get(i));
                                // Each ClipData Uri is resolved to a file path and cleaned the
                                // same way as a single pick, keeping the picker's order.
                                String p = path.replaceAll("\\p{C}", "/");
                                pathLocal.add(p);
                            }
                            Log.d("path",""+pathLocal);
                            pd.show();
                            String msg = commonService.multipleFileTypeAndSizeManage(pathLocal);
                            pathLocal = commonService.filterStringPath(pathLocal);
                            pd.dismiss();
                            if(msg.equalsIgnoreCase("")) {
                                // Same start of the upload chain as for a single pick, now
                                // covering every path left after filtering.
                                new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this).execute();
                            }else{
                                CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(),msg);
                                customHtmlDialog.show();
                                customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                    @Override
                                    public void customHtmlDiloagClosed() {
                                        if(pathLocal.size()>0) {
                                            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditIssueFragment2.this).execute();
                                        }
                                    }
                                });
                            }
                        }
                    }
                }catch(Exception ex){
                    Log.d(TAG, "onActivityResult: "+ex.getMessage());
                }
                break;
        }
        // The superclass call runs for every request code, after this fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
