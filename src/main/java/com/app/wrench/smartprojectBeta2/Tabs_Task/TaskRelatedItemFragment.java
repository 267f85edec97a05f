/*
 * Shows the documents related to one task in two lists, split by link type into Link and Refer,
 * and lets the user open, download, detach, send to workflow or attach files to them. onCreateView
 * wires the buttons, reads the task id and any pending attachment from the arguments, and asks
 * TaskRelatedDocumentPresenter for the documents; the answer comes back through the
 * TaskRelatedDocumentView callbacks, which build one RelatedAdapter per list. Ticking rows in
 * either list fills the shared smartFolderDocDetailsList, which drives the bottom sheet's bulk
 * download, detach and send actions. Attaching goes through Dexter permission checks, chooser
 * dialogs, the camera page, the system file picker or a security check, with state handed between
 * screens through the "mypref" SharedPreferences file.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Task;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.app.wrench.smartprojectBeta2.ChooserDialog;
import com.app.wrench.smartprojectBeta2.ChooserDialogRelatedLink;
import com.app.wrench.smartprojectBeta2.CommonDialog;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.DocumentDetails;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.PhotoEditing;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.ReleatedItemDialog;
import com.app.wrench.smartprojectBeta2.Search;
import com.app.wrench.smartprojectBeta2.SmartCameraPage;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.customDataClasses.ExistingAttachCustom;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.interfaces.ChooserDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.RelatedItemDialogListener;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Security.SecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.RelatedDocumentsDetail;
import com.app.wrench.smartprojectBeta2.model.Wbs.RemoveTaskRelatedItem;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRelatedDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectInfoRequest;
import com.app.wrench.smartprojectBeta2.presenter.SecurityPresenter;
import com.app.wrench.smartprojectBeta2.presenter.TaskRelatedDocumentPresenter;
import com.app.wrench.smartprojectBeta2.view.TaskRelatedDocumentView;
import com.github.aakira.expandablelayout.ExpandableLayout;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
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
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Implements TaskRelatedDocumentView so the presenters built here can report back to it; every
 * callback shown here dismisses the shared progress dialog pd that the matching request showed.
 */
public class TaskRelatedItemFragment extends Fragment implements TaskRelatedDocumentView
{
    View view;
    List<RelatedDocumentsDetail> relatedDocumentsDetailList;
    RecyclerView recyclerView_link,recyclerView_refer;
    TransparentProgressDialog pd;
    TaskRelatedDocumentPresenter taskRelatedDocumentPresenter;
    RecyclerView.LayoutManager layoutManager_link,layoutManager_refer;
    TextView no_data_refer_tv,no_data_link_tv;
    /**
     * Name of the SharedPreferences file read and written throughout; it is opened both with the
     * fragment's context and with MyApplication's context, and within one app the same name always
     * reaches the same file.
     */
    private static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    ActionMode actionMode;
    ReleatedItemDialog releatedItemDialog;
    /**
     * Task_Id comes from the arguments and identifies the task for every load and detach request;
     * sheetWidth receives the bottom sheet's height, used as the list's bottom margin while rows
     * are ticked.
     */
    int Task_Id, sheetWidth;
    /**
     * main_no, main_rev_no and doc_no hold the document whose attach icon was tapped last; they
     * are filled before the security request and written to preferences only when
     * permissionStart(String) runs for "Task Attach".
     */
    int main_no,main_rev_no;
    LinearLayout layoutBottomSheet,linear_sheet_attach;
    /**
     * Controls the bottom sheet with the bulk actions; it is expanded while any row is ticked and
     * collapsed when the selection empties or a detach succeeds.
     */
    BottomSheetBehavior sheetBehavior ;
    String image_url;
    /**
     * Colour strings from R.array.colorsList, parsed with Color.parseColor; the adapters index it
     * with random values from 0 to 10.
     */
    List<String> colors;
    CommonDialog commonDialog;
    CardView sheet;
    RelativeLayout relative_task_details_tab3,relative_task_details_tab3_download,relative_task_details_tab3_dettach,relative_task_details_tab3_send;
    FloatingActionButton fab,fab_related_item_tab;
    View overlay;
    /**
     * Counts tick and untick taps across both adapters; the bottom sheet itself follows the size
     * of smartFolderDocDetailsList instead.
     */
    int selectionCount = 0;
    Boolean actionModeStatus = false;
    /**
     * Documents currently ticked in either list, one entry per tick, each carrying document id,
     * internal revision and version; the bulk download, detach and send buttons read it, and a
     * successful detach empties it.
     */
    List<SmartFolderDocDetails> smartFolderDocDetailsList;
    List<RelatedDocumentsDetail> selectList;
    CommonService commonService;
    ExistingAttachCustom existingAttachCustom;
    ImageView attach_link_btn,attach_refer_btn,attach_link_btn_wrench_document,attach_refer_btn_wrench_document;
    int Folder_Number;
    String Folder_Name;
    public static final String TITLE ="Documents";
    /**
     * Type_Of_Attachment and image_url carry an upload handed in through the arguments; it runs
     * once after the first list load, after which Type_Of_Attachment is cleared.
     */
    String Type_Of_Attachment ="";
    /**
     * AttachType names the attachment flow in progress, "Related Item" or "Task Attach", and is
     * passed on to the camera page, photo editing or the upload call.
     */
    String sub,doc_no,AttachType;
    /**
     * Request code of the system file picker started in showChooser; onActivityResult matches on
     * it.
     */
    private static final int REQUEST_CODE = 6384;
    /**
     * The rows of the last response split by link type; both lists are rebuilt on every load.
     */
    List<RelatedDocumentsDetail> relatedDocumentsDetailList_refer,relatedDocumentsDetailList_link;

    /**
     * Inflates the layout, wires every button, then reads the arguments and starts the first load.
     * getArguments() must be present and hold Task_Id; the selection lists used by the click
     * handlers are created before the view is returned, so no tap can reach them while they are
     * still null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.task_relatd_item_fragment,container,false);
        sharedpreferences = getContext().getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        commonService=new CommonService();
        pd = new TransparentProgressDialog(getContext());
        layoutBottomSheet = view.findViewById(R.id.task_related_tab3_bottomsheeet);
        // BottomSheetBehavior.from requires the sheet view to be a child of a CoordinatorLayout
        // with a bottom sheet behaviour set in the layout, otherwise it throws.
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        attach_link_btn=view.findViewById(R.id.attach_link_btn);
        attach_refer_btn=view.findViewById(R.id.attach_refer_btn);
        attach_link_btn_wrench_document=view.findViewById(R.id.attach_link_btn_wrench_document);
        attach_refer_btn_wrench_document=view.findViewById(R.id.attach_refer_btn_wrench_document);
        existingAttachCustom=new ExistingAttachCustom();
        // The two header attach buttons differ only in the link type, "Link" or "Refer", that
        // ChooserDialogRelatedLink receives as its origin.
        attach_link_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callDialog("Link");
            }
        });
        attach_refer_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callDialog("Refer");
            }
        });
        // Attaches an existing document as a Link: it reloads the ExistingAttachCustom JSON saved
        // under existingAttachCustom, stamps From with "Link", sets the
        // existing_documt_taskt_details_tab flag, saves it back and hands over to the Search
        // screen. The JSON must already be stored, since Gson turns the empty default into null.
        // The host activity is finished, so back does not return to it.
        attach_link_btn_wrench_document.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                String json=sharedpreferences.getString("existingAttachCustom", "");
                existingAttachCustom = gson.fromJson(json, ExistingAttachCustom.class);
                existingAttachCustom.setFrom("Link");
                editor=sharedpreferences.edit();
                editor.putBoolean("existing_documt_taskt_details_tab",true);
                String json1=gson.toJson(existingAttachCustom);
                editor.putString("existingAttachCustom",json1);
                // apply updates the in-memory preferences at once, so Search already sees the new
                // values while the disk write is still pending.
                editor.apply();
                Intent intent=new Intent(getContext(),Search.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                getActivity().finish();

            }
        });
        // Same as the Link button above, but records "Refer" as the origin.
        attach_refer_btn_wrench_document.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                String json=sharedpreferences.getString("existingAttachCustom", "");
                existingAttachCustom = gson.fromJson(json, ExistingAttachCustom.class);
                existingAttachCustom.setFrom("Refer");
                editor=sharedpreferences.edit();
                editor.putBoolean("existing_documt_taskt_details_tab",true);
                String json1=gson.toJson(existingAttachCustom);
                editor.putString("existingAttachCustom",json1);
                editor.apply();
                Intent intent=new Intent(getContext(),Search.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                getActivity().finish();
            }
        });
        //Buttons
        relative_task_details_tab3=view.findViewById(R.id.relative_task_details_tab3);
        relative_task_details_tab3_send=view.findViewById(R.id.relative_task_details_tab3_send);
        relative_task_details_tab3_download=view.findViewById(R.id.relative_task_details_tab3_download);
        relative_task_details_tab3_dettach=view.findViewById(R.id.relative_task_details_tab3_dettach);
        fab =  view.findViewById(R.id.fab2);
        sheet =  view.findViewById(R.id.sheet2);
        overlay =  view.findViewById(R.id.overlay2);
        linear_sheet_attach=view.findViewById(R.id.fab_sheet_item_attach2);


        // Bulk download of every ticked document through CommonService; with nothing ticked it
        // only shows a toast.
        relative_task_details_tab3_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(smartFolderDocDetailsList.size()==0){
                    commonService.showToast(getString(R.string.Str_No_File_Selected),getContext());
                }else {
                    commonService.permissionDownloadOnly(getContext(),smartFolderDocDetailsList);
                }

            }
        });
        // Bulk detach: needs a connection, asks for confirmation, then sends one
        // RemoveTaskRelatedItem per ticked document with process id 1 and object type 0. The reply
        // arrives in taskDetachResponse or takDetachError, which dismiss the progress dialog shown
        // here.
        relative_task_details_tab3_dettach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!commonService.checkConnection()){
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),getContext());
                }else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(R.string.Str_Abort);
                    builder.setCancelable(false)  // Not Cancelled with because of touch outside
                            .setMessage(getString(R.string.Str_Are_You_Sure_Detach_Selected))
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    List<RemoveTaskRelatedItem> removeTaskRelatedItemList = new ArrayList<>();
                                    // Each ticked entry becomes one removal item, so a document
                                    // ticked in both lists is sent twice.
                                    for (SmartFolderDocDetails smartFolderDocDetailsList1 : smartFolderDocDetailsList) {
                                        RemoveTaskRelatedItem removeTaskRelatedItem = new RemoveTaskRelatedItem();
                                        removeTaskRelatedItem.setProcessId(1);
                                        removeTaskRelatedItem.setObjectType(0);
                                        removeTaskRelatedItem.setObjectId(smartFolderDocDetailsList1.getDocId());
                                        removeTaskRelatedItemList.add(removeTaskRelatedItem);
                                    }
                                    // A fresh presenter is built for each request, bound to this
                                    // fragment as its view.
                                    taskRelatedDocumentPresenter= new TaskRelatedDocumentPresenter(TaskRelatedItemFragment.this);
                                    taskRelatedDocumentPresenter.getDetachDocumentDetails(removeTaskRelatedItemList,Task_Id);
                                    pd.show();
                                }
                            });
                    AlertDialog alert1 = builder.create();
                    alert1.show();
                }
            }
        });
        // Sends every ticked document to workflow: the request carries one SelectedObjects per
        // document with object type 0, plus the login name and token saved in preferences, which
        // are null if they were never stored.
        relative_task_details_tab3_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!commonService.checkConnection()){
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),getContext());
                }else {
                    if (smartFolderDocDetailsList.size() == 0) {
                        commonService.showToast(getString(R.string.Str_No_File_Selected),getContext());
                    }else {
                        // This reassigns the shared sharedpreferences field to the
                        // application-context instance of the same file.
                        sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference,
                                Context.MODE_PRIVATE);
                        String loginName = sharedpreferences.getString("Login", null);
                        String token = sharedpreferences.getString("Token", null);

                        ObjectInfoRequest objectInfoRequest = new ObjectInfoRequest();
                        List<SelectedObjects> selectedObjectsList = new ArrayList<>();
                        for(int i=0;i<smartFolderDocDetailsList.size();i++){
                            SelectedObjects selectedObjects = new SelectedObjects();
                            selectedObjects.setObjectId(smartFolderDocDetailsList.get(i).getDocId());
                            selectedObjectsList.add(selectedObjects);
                        }
                        objectInfoRequest.setObjectIds(selectedObjectsList);
                        objectInfoRequest.setObjectType(0);
                        objectInfoRequest.setLoginName(loginName);
                        objectInfoRequest.setToken(token);
                        commonService.startWorkflow(getContext(),objectInfoRequest,0);
                    }
                }
            }
        });
        selectList=new ArrayList<>();
        smartFolderDocDetailsList=new ArrayList<>();
        // Loaded before any adapter exists, because onBindViewHolder indexes it for every row.
        colors = Arrays.asList(getResources().getStringArray(R.array.colorsList));

        taskRelatedDocumentPresenter= new TaskRelatedDocumentPresenter(this);
        sharedpreferences = getContext().getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        // initView must run before the load request, because the response callback writes into the
        // recycler views and no-data labels it looks up.
        initView(view);
        Task_Id = getArguments().getInt("Task_Id");
        Folder_Number = getArguments().getInt("Folder_Number");
        Folder_Name= getArguments().getString("Folder_Name");
        // Bundle.getString with a default returns "" when the key is missing or mapped to null, so
        // the later equals checks never see null.
        Type_Of_Attachment= getArguments().getString("Type_Of_Attachment","");
        image_url= getArguments().getString("Image_Url","");
        // Without a connection the list is never requested and stays empty; the progress dialog is
        // shown only when a request actually goes out.
        if(!commonService.checkConnection()){
            commonService.showToast(getString(R.string.Str_Show_Toast_Error),getContext());
        }else {
            // Any exception from showing the dialog is only logged, and the request is still sent.
            try {
                pd.show();
            } catch (Exception e) {
                Log.d("TAG", "onCreateView: ");
            }
            // The task id is sent as text; the answer comes back in taskRelatedDocumentView or
            // taskRelatedDocumentViewError.
            taskRelatedDocumentPresenter.getTaskRelatedDocumentDetails(Task_Id+"");
        }
        return view;
    }
    /**
     * Starts a related-item attach from the Link or Refer header. A "Task Genealogy" preference of
     * -1, which is also the default when the key is absent, blocks it with the
     * document-addition-failed dialog; otherwise ChooserDialogRelatedLink asks how to attach, and
     * its answer is saved as "Related Destination" before permissionStart(result, from_dest)
     * checks permissions.
     */
    private void callDialog(String from) {
        if (!commonService.checkConnection()) {
            commonService.showToast(getString(R.string.Str_Show_Toast_Error),getContext());
        } else {
            if(sharedpreferences.getInt("Task Genealogy", -1)==-1){
                commonDialog = new CommonDialog(getContext(),getString(R.string.Str_Document_Addition_Failed_Task));
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.setCancelable(false);
                commonDialog.show();
            }else {
                ChooserDialogRelatedLink chooserDialog=new ChooserDialogRelatedLink(getContext(),from);
                chooserDialog.show();
                chooserDialog.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                    @Override
                    public void relatedItemDialogValue(String result, String from_dest) {
                        editor = sharedpreferences.edit();
                        editor.putString("Related Destination", from_dest);
                        editor.apply();
                        // AttachType is set before permissionStart so the camera intent, or the
                        // later upload after a file is picked, carries "Related Item".
                        AttachType="Related Item";
                        permissionStart(result,from_dest);
                    }
                    // Errors from the chooser are ignored and leave the screen unchanged.
                    @Override
                    public void relatedItemDialogError(String error) {

                    }
                });
            }
        }
    }
        /**
         * Looks up the no-data labels and both recycler views, each with its own
         * LinearLayoutManager, and wires the floating button that starts the related-item flow.
         * setHasFixedSize(true) tells RecyclerView that item changes do not alter its own size, so
         * it can skip a full relayout.
         */
        private void initView(View view) {
            no_data_refer_tv=view.findViewById(R.id.no_data_refer_tv);
            no_data_link_tv=view.findViewById(R.id.no_data_link_tv);
            recyclerView_link = view.findViewById(R.id.recycler_task_related_tab3);
            recyclerView_link.setHasFixedSize(true);
            layoutManager_link = new LinearLayoutManager(getContext());
            recyclerView_link.setLayoutManager(layoutManager_link);

            recyclerView_refer = view.findViewById(R.id.recycler_task_related_tab3_refer);
            fab_related_item_tab = view.findViewById(R.id.fab_related_item_tab);
            recyclerView_refer.setHasFixedSize(true);
            layoutManager_refer = new LinearLayoutManager(getContext());
            recyclerView_refer.setLayoutManager(layoutManager_refer);

            fab_related_item_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same genealogy guard as in callDialog: -1, including an absent key, blocks
                    // adding documents.
                    if(sharedpreferences.getInt("Task Genealogy", -1)==-1){
                        commonDialog = new CommonDialog(getContext(),getString(R.string.Str_Document_Addition_Failed_Task));
                        commonDialog.setCanceledOnTouchOutside(false);
                        commonDialog.setCancelable(false);
                        commonDialog.show();
                    }else {
                        // The button is disabled while the dialog is open and re-enabled by either
                        // listener callback, so repeated taps cannot stack several dialogs.
                        fab_related_item_tab.setEnabled(false);
                        releatedItemDialog = new ReleatedItemDialog(getContext());
                        releatedItemDialog.setCancelable(false);
                        releatedItemDialog.setCanceledOnTouchOutside(false);
                        releatedItemDialog.show();
                        releatedItemDialog.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                            @Override
                            public void relatedItemDialogValue(String from, String from_dest) {
                                fab_related_item_tab.setEnabled(true);
                                editor = sharedpreferences.edit();
                                editor.putString("Related Destination", from_dest);
                                editor.apply();
                                AttachType="Related Item";
                                permissionStart(from,from_dest);
                            }

                            @Override
                            public void relatedItemDialogError(String error) {
                                fab_related_item_tab.setEnabled(true);
                            }
                        });
                    }
                }
            });
        }

    /**
     * Fills both lists from a load response. The first pass only counts Link and Refer rows to
     * show the no-data label of an empty list; the second copies each row into the list of its
     * type, comparing case-insensitively, so "LINK" lands in Link. Rows of any other type appear
     * in neither list: types Link, refer, Other give one Link row, one Refer row, and the third is
     * dropped. getRelatedDocumentsDetails() must not be null and each row needs a non-null type.
     */
    @Override
    public void taskRelatedDocumentView(TaskRelatedDocumentResponse taskRelatedDocumentResponse) {
        relatedDocumentsDetailList_link=new ArrayList<>();
        relatedDocumentsDetailList_refer=new ArrayList<>();
        int link_view=0,refer_view=0;
        // An empty response shows both labels without counting anything.
        if(taskRelatedDocumentResponse.getRelatedDocumentsDetails().size()==0){
            no_data_link_tv.setVisibility(View.VISIBLE);
            no_data_refer_tv.setVisibility(View.VISIBLE);
        }else {
            for (int i = 0; i < taskRelatedDocumentResponse.getRelatedDocumentsDetails().size(); i++) {
                if(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getLinkTypeDescription().equalsIgnoreCase("Link")){
                    link_view++;
                }
                if(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getLinkTypeDescription().equalsIgnoreCase("Refer")){
                    refer_view++;
                }
            }
            if(link_view==0){
                no_data_link_tv.setVisibility(View.VISIBLE);
            }
            if(refer_view==0){
                no_data_refer_tv.setVisibility(View.VISIBLE);
            }

        }
        for (int i = 0; i < taskRelatedDocumentResponse.getRelatedDocumentsDetails().size(); i++) {
            if(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getLinkTypeDescription().equalsIgnoreCase("Link")){
                // Each row is rebuilt field by field into a new RelatedDocumentsDetail, so the
                // adapter holds its own objects rather than the response's.
                RelatedDocumentsDetail relatedDocumentsDetail =new RelatedDocumentsDetail();
                relatedDocumentsDetail.setDocumentDescription(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getDocumentDescription());
                relatedDocumentsDetail.setDocumentNumber(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getDocumentNumber());
                relatedDocumentsDetail.setDocumentGenealogyString(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getDocumentGenealogyString());
                relatedDocumentsDetail.setInternalRevisionNumber(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getInternalRevisionNumber());
                relatedDocumentsDetail.setRevisionNumber(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getRevisionNumber());
                relatedDocumentsDetail.setRevisionNumberValue(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getRevisionNumberValue());
                relatedDocumentsDetail.setGenoKey(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getGenoKey());
                relatedDocumentsDetail.setDocumentID(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getDocumentID());
                relatedDocumentsDetail.setVersionNumber(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getVersionNumber());
                relatedDocumentsDetail.setDocumentNumber(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getDocumentNumber());
                relatedDocumentsDetail.setSheetNumber(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getSheetNumber());
                relatedDocumentsDetailList_link.add(relatedDocumentsDetail);

            }else if(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getLinkTypeDescription().equalsIgnoreCase("Refer")){
                RelatedDocumentsDetail relatedDocumentsDetail =new RelatedDocumentsDetail();
                relatedDocumentsDetail.setDocumentDescription(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getDocumentDescription());
                relatedDocumentsDetail.setDocumentNumber(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getDocumentNumber());
                relatedDocumentsDetail.setDocumentGenealogyString(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getDocumentGenealogyString());
                relatedDocumentsDetail.setInternalRevisionNumber(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getInternalRevisionNumber());
                relatedDocumentsDetail.setRevisionNumber(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getRevisionNumber());
                relatedDocumentsDetail.setRevisionNumberValue(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getRevisionNumberValue());
                relatedDocumentsDetail.setGenoKey(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getGenoKey());
                relatedDocumentsDetail.setDocumentID(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getDocumentID());
                relatedDocumentsDetail.setVersionNumber(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getVersionNumber());
                relatedDocumentsDetail.setDocumentNumber(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getDocumentNumber());
                relatedDocumentsDetail.setSheetNumber(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(i).getSheetNumber());
                relatedDocumentsDetailList_refer.add(relatedDocumentsDetail);
            }
        }
        // Records as the text "true" or "false" under LinkArrayListSize whether the Link list has
        // any rows.
        if(relatedDocumentsDetailList_link.size()>0){
            editor = sharedpreferences.edit();
            editor.putString("LinkArrayListSize", "true");
            editor.apply();
        }else {
            editor = sharedpreferences.edit();
            editor.putString("LinkArrayListSize", "false");
            editor.apply();
        }
        // New adapters replace the old ones on every load, which drops all tick, expand and colour
        // state held by the previous adapters.
        RelatedAdapter relatedAdapter_link = new RelatedAdapter(relatedDocumentsDetailList_link);
        recyclerView_link.setAdapter(relatedAdapter_link);

        RelatedAdapter relatedAdapter_refer = new RelatedAdapter(relatedDocumentsDetailList_refer);
        recyclerView_refer.setAdapter(relatedAdapter_refer);

        // Keeps a copy of the full, unsplit response list.
        relatedDocumentsDetailList = new ArrayList<>(taskRelatedDocumentResponse.getRelatedDocumentsDetails());
        pd.dismiss();
        // A pending upload from the arguments runs only once the list has loaded; clearing
        // Type_Of_Attachment stops the reload after a detach from uploading the same file again.
        // Types other than "Related Item" and "Task Attach" stay pending and are never uploaded.
        if(!Type_Of_Attachment.equals("")){
            if(Type_Of_Attachment.equalsIgnoreCase("Related Item")){
                commonService.uploadDocument(getContext(),image_url,Type_Of_Attachment);
                Type_Of_Attachment="";
            }
            if(Type_Of_Attachment.equalsIgnoreCase("Task Attach")){
                commonService.uploadDocument(getContext(),image_url,Type_Of_Attachment);
                Type_Of_Attachment="";
            }
        }
    }

    @Override
    public void taskRelatedDocumentViewError(String error) {
        pd.dismiss();
    }

    @Override
    public void taskDetachResponse(UpdateTaskResponse updateTaskResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(updateTaskResponse.getErrorMsg(),getContext())) {
                smartFolderDocDetailsList.clear();
                CoordinatorLayout.LayoutParams lp1 = new CoordinatorLayout.LayoutParams( new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT ,LinearLayout.LayoutParams.WRAP_CONTENT));
                relative_task_details_tab3.setLayoutParams(lp1);
                relative_task_details_tab3.requestLayout();
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                commonService.showToast(getString(R.string.Str_Document_Detached_Successfully),getContext());
                // The reload goes through a fresh presenter and shows the progress dialog again
                // until taskRelatedDocumentView dismisses it.
                taskRelatedDocumentPresenter = new TaskRelatedDocumentPresenter(this);
                taskRelatedDocumentPresenter.getTaskRelatedDocumentDetails(Task_Id+"");
                pd.show();
            }
        }catch (Exception e){
            Log.d("e",e.getMessage());
        }

    }

    @Override
    public void takDetachError(String errorMsg) {
        try {
            pd.dismiss();
        }catch (Exception e){
            Log.d("e",e.getMessage());
        }
    }

    @Override
    public void getSecuirtyResponse(BulkCheckSecurityResponse bulkCheckSecurityResponse, int objectType) {
        try {
            pd.dismiss();
            if (commonService.showError(bulkCheckSecurityResponse.getErrorMsg(),getContext())) {
                if(objectType==29) {
                    if(!bulkCheckSecurityResponse.getSecurityResponses().get(0).getFailureMessage().equalsIgnoreCase("")){
                        CommonDialog commonDialog=new CommonDialog(getContext(),bulkCheckSecurityResponse.getSecurityResponses().get(0).getFailureMessage());
                        commonDialog.show();
                    }
                    else {
                        permissionStart("Task Attach");
                        // AttachType is set here as well as when Device is picked, so the
                        // file-picker result is uploaded under "Task Attach".
                        AttachType="Task Attach";
                    }
                }

            }

        }catch (Exception e){
            Log.d("e",e.getMessage());
        }

    }

    @Override
    public void getSecurityError(String error) {
        try {
            pd.dismiss();
        }catch (Exception e){
            Log.d("e",e.getMessage());
        }

    }

    /**
     * Adapter for one list; the fragment creates one for Link rows and one for Refer rows.
     * Per-position flags live in SparseBooleanArrays, whose get returns false for unset keys:
     * expandState for open rows, markState for ticked rows, markColor for rows already given a
     * colour. Ticks are written to the fragment's shared smartFolderDocDetailsList, so both
     * adapters add to one selection.
     */
    public class RelatedAdapter extends RecyclerView.Adapter<RelatedAdapter.ViewHolder> {
        List<RelatedDocumentsDetail> relatedDocumentsDetailList;
        private SparseBooleanArray expandState = new SparseBooleanArray();
        SparseBooleanArray markState = new SparseBooleanArray();
        SparseBooleanArray markColor = new SparseBooleanArray();
        /**
         * Gets one random colour index per bind of a row with a document number and is read back
         * by adapter position, so the index stored at a row's position decides its colour on later
         * binds and icon flips.
         */
        ArrayList<Integer> colorList = new ArrayList<>();

        public RelatedAdapter(List<RelatedDocumentsDetail> relatedDocumentsDetailList) {
            this.relatedDocumentsDetailList = relatedDocumentsDetailList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_related_item_one_header, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            if(relatedDocumentsDetailList.get(position).getDocumentNumber() != null) {
                // The icon letter is the first character of the document number, so an empty
                // number would make substring throw; sub is a fragment field shared by all rows.
                sub = (relatedDocumentsDetailList.get(position).getDocumentNumber()).substring(0, 1);
                holder.letter = sub ;
                Random random = new Random();
                // nextInt(11) yields 0 to 10, so colorsList needs at least eleven entries; a new
                // value is drawn and appended on every bind, even when a stored colour is reused.
                int color_generator = random.nextInt(11);
                colorList.add(color_generator);
                // Three cases: a ticked row shows the tick on its stored colour with the selection
                // background; a row coloured before redraws its letter in its stored colour; a new
                // row draws its letter in the fresh random colour and is marked as coloured. When
                // position 0 is the first row ever bound and draws 4, colors.get(4) is used, and
                // later binds read colorList.get(0), which is 4.
                if (markState.get(position)  ) {
                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(colorList.get(position))));
                    holder.letter = getResources().getString(R.string.ic_tick);
                    holder.circleImageView.setImageDrawable(drawable);
                    holder.task_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else if(markColor.get(position)) {
                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(sub, Color.parseColor(colors.get(colorList.get(position))));
                    holder.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                } else {
                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(sub, Color.parseColor(colors.get(color_generator)));
                    holder.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                }

            }
            // Without a description the description view is removed and the number view takes its
            // place with 20 px left and top margins, since setMargins takes pixels.
            if(relatedDocumentsDetailList.get(position).getDocumentDescription()==null){
                holder.tv_description.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT);
                params.setMargins(20, 20, 0, 00);
                holder.document_number.setLayoutParams(params);
            }else {
                holder.tv_description.setText(relatedDocumentsDetailList.get(position).getDocumentDescription());
            }
            holder.document_number.setText(relatedDocumentsDetailList.get(position).getDocumentNumber());
            holder.document_no_expand.setText(relatedDocumentsDetailList.get(position).getDocumentNumber());
            holder.document_desc_expand.setText(relatedDocumentsDetailList.get(position).getDocumentDescription());
            holder.document_genealogy.setText(relatedDocumentsDetailList.get(position).getDocumentGenealogyString());
            // This view shows the revision number, not the internal one; concatenating with ""
            // turns a null revision into the text null.
            holder.internal_rev_no.setText(relatedDocumentsDetailList.get(position).getRevisionNumber()+"");
            holder.sheet_no_expand.setText(relatedDocumentsDetailList.get(position).getSheetNumber());
            // Non-recyclable holders are dropped instead of reused, so each holder stays bound to
            // one position while scrolling inflates new rows.
            holder.setIsRecyclable(false);

            // Set before setExpanded, which then applies the saved open or closed state for this
            // position.
            holder.expandableLayout_task.setInRecyclerView(true);
            holder.expandableLayout_task.setExpanded(expandState.get(position));

            // An open row gets the selection background even when it is not ticked.
            if(expandState.get(position)) {
                holder.task_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
            } else {
                holder.task_list_linear_layout.setBackgroundColor(Color.WHITE);
            }

            // The listener fires before the layout moves: opening colours the row, turns the arrow
            // from 0 to 180 degrees and records the row as open; closing turns it back and keeps
            // the selection colour only while the row is still ticked.
            holder.expandableLayout_task.setListener(new ExpandableLayoutListenerAdapter() {
                @Override
                public void onPreOpen() {
                    holder.task_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                    changeRotate(holder.btn_task_list_expand, 0f, 180f).start();
                    expandState.put(position, true);
                }

                @Override
                public void onPreClose() {
                    if (markState.get(position) == true) {
                        holder.task_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                        changeRotate(holder.btn_task_list_expand, 180f, 0f).start();
                        expandState.put(position, false);
                    } else {
                        holder.task_list_linear_layout.setBackgroundColor(Color.WHITE);
                        changeRotate(holder.btn_task_list_expand, 180f, 0f).start();
                        expandState.put(position, false);
                    }
                }
            });

            // The arrow's resting angle is set without animation to match the restored state, 180
            // degrees when open.
            holder.btn_task_list_expand.setRotation(expandState.get(position) ? 180f : 0f);
            holder.btn_task_list_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickButton(holder.expandableLayout_task);
                }
            });
            // Tapping the icon toggles the tick. The row counts as ticked when holder.letter
            // matches the pattern of spaces and check marks; on selection holder.letter is set to
            // the ic_tick string.
            holder.circleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.letter.matches("[ ✓ ]*")) {
                        // Unticking restores the first letter, flips the icon back, and removes
                        // the first selection entry with this document id: that slot is set to
                        // null, then the while loop removes nulls until remove returns false. With
                        // selected ids [7, 9, 7], unticking 7 gives [null, 9, 7] and then [9, 7].
                        String sub = (relatedDocumentsDetailList.get(position).getDocumentNumber()).substring(0, 1);
                        holder.letter = sub;
                        markState.put(position, false);
                        List_icon_rotate(holder.circleImageView, 360f, 0f, holder.task_list_linear_layout, 0, sub,position);
                        selectionCount--;
                        for (int i=0;i<smartFolderDocDetailsList.size();i++) {
                            if(smartFolderDocDetailsList.get(i).getDocId()==relatedDocumentsDetailList.get(position).getDocumentID()) {
                                smartFolderDocDetailsList.remove(i);
                                smartFolderDocDetailsList.add(i, null);
                                break;
                            }
                        }
                        while (smartFolderDocDetailsList.remove(null));

                        Log.d("xxx sze rem", "smartFolderDocDetailsList size "+smartFolderDocDetailsList.size());
                    } else {
                        // Ticking flips the icon to the tick and appends a new entry, with the
                        // version number turned into text; ticking the same document in both lists
                        // adds it twice.
                        List_icon_rotate(holder.circleImageView, 0f, 360f, holder.task_list_linear_layout, 1,getResources().getString(R.string.ic_tick), position);
                        markState.put(position, true);
                        holder.letter = getResources().getString(R.string.ic_tick);
                        selectionCount++;
                        SmartFolderDocDetails obj = new SmartFolderDocDetails();
                        obj.setDocId(relatedDocumentsDetailList.get(position).getDocumentID());
                        obj.setDocumentInternalRevisionNumber(relatedDocumentsDetailList.get(position).getInternalRevisionNumber());
                        obj.setDocumentVersionNumber(relatedDocumentsDetailList.get(position).getVersionNumber()+"");
                        smartFolderDocDetailsList.add(obj);

                        Log.d("xxx sze", "smartFolderDocDetailsList size "+smartFolderDocDetailsList.size());
                    }
                    // With any selection the sheet is expanded and the list area gets a bottom
                    // margin equal to the sheet's current height, keeping the last rows above it;
                    // with none the margin is dropped and the sheet collapsed. getHeight returns 0
                    // until the sheet has been laid out.
                    if(smartFolderDocDetailsList.size()>0){
                        sheetWidth = layoutBottomSheet.getHeight();
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams( new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT ,LinearLayout.LayoutParams.WRAP_CONTENT));
                        lp.setMargins(0,0,0,sheetWidth);
                        relative_task_details_tab3.setLayoutParams(lp);
                        relative_task_details_tab3.requestLayout();
                    }else {
                        CoordinatorLayout.LayoutParams lp1 = new CoordinatorLayout.LayoutParams( new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT ,LinearLayout.LayoutParams.WRAP_CONTENT));
                        relative_task_details_tab3.setLayoutParams(lp1);
                        relative_task_details_tab3.requestLayout();
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
            });
            // Sends only this row's document to workflow.
            holder.list_item_img_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    workflowModule(position);
                }
            });

            holder. task_list_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToDocumentDetails(position);
                }
            });
            // Starts a task attach from this row: the document is remembered in main_no,
            // main_rev_no and doc_no for permissionStart, then a security check for this document
            // alone is sent with objectType 29, and getSecuirtyResponse continues the flow. The
            // fields are set even when offline, where no request is sent.
            holder.list_item_img_prgrss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    main_no=relatedDocumentsDetailList.get(position).getDocumentID();
                    main_rev_no=relatedDocumentsDetailList.get(position).getInternalRevisionNumber();
                    doc_no=relatedDocumentsDetailList.get(position).getDocumentNumber();
                    if(!commonService.checkConnection()){
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error),getContext());
                    }else {
                        List<SelectedObjects> selectedObjects = new ArrayList<>();
                        SelectedObjects selectedObjects1=new SelectedObjects();
                        selectedObjects1.setObjectId(relatedDocumentsDetailList.get(position).getDocumentID());
                        selectedObjects.add(selectedObjects1);
                        SecurityPresenter securityPresenter=new SecurityPresenter(TaskRelatedItemFragment.this);
                        securityPresenter.getSecurityValues(0,selectedObjects,29);
                        pd.show();
                    }
                }
            });
            // Downloads this row's document alone, wrapped in a one-entry list so the same
            // permissionDownloadOnly call as the bulk action serves it.
            holder.list_item_img_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SmartFolderDocDetails> smartFolderDocDetailsList1=new ArrayList<>();
                    SmartFolderDocDetails obj = new SmartFolderDocDetails();
                    obj.setDocId(relatedDocumentsDetailList.get(position).getDocumentID());
                    obj.setDocumentInternalRevisionNumber(relatedDocumentsDetailList.get(position).getInternalRevisionNumber());
                    obj.setDocumentVersionNumber(relatedDocumentsDetailList.get(position).getVersionNumber()+"");
                    smartFolderDocDetailsList1.add(obj);
                    if(smartFolderDocDetailsList1.size()==0){
                        commonService.showToast(getString(R.string.Str_No_File_Selected),getContext());
                    }else {
                        commonService.permissionDownloadOnly(getContext(),smartFolderDocDetailsList1);
                    }
                }
            });
            // The arrow icon and the row body both open the document details page.
            holder.list_item_img_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveToDocumentDetails(position);
                }
            });
            // Single-row detach: same confirmation and request as the bulk detach, built for this
            // document only; after success the whole list reloads.
            holder.list_item_img_dettach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!commonService.checkConnection()){
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error),getContext());
                    }else {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle(R.string.Str_Abort);
                        builder.setCancelable(false)  // Not Cancelled with because of touch outside
                                .setMessage(getString(R.string.Str_Are_You_Sure_Detach_Selected))
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        List<RemoveTaskRelatedItem> removeTaskRelatedItemList = new ArrayList<>();
                                        RemoveTaskRelatedItem removeTaskRelatedItem = new RemoveTaskRelatedItem();
                                        removeTaskRelatedItem.setObjectId(relatedDocumentsDetailList.get(position).getDocumentID());
                                        removeTaskRelatedItem.setObjectType(0);
                                        removeTaskRelatedItem.setProcessId(1);
                                        removeTaskRelatedItemList.add(removeTaskRelatedItem);

                                        taskRelatedDocumentPresenter= new TaskRelatedDocumentPresenter(TaskRelatedItemFragment.this);
                                        taskRelatedDocumentPresenter.getDetachDocumentDetails(removeTaskRelatedItemList,Task_Id);
                                        pd.show();
                                    }
                                });
                        AlertDialog alert1 = builder.create();
                        alert1.show();
                    }
                }
            });
        }

        /**
         * Hands this document to DocumentDetails twice, through the Document_Details_* preference
         * keys and through intent extras. The RevisionNo extra carries the internal revision
         * number, while the Document_Details_Revision_No preference carries the revision number.
         * "Task Related Item Enabled" and the From extra mark where the user came from.
         * getContext() is cast to Activity, and the host is finished once the transition is set.
         */
        private void moveToDocumentDetails(final int position) {      //Document Details
            sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference,
                    Context.MODE_PRIVATE);
            editor=sharedpreferences.edit();
            editor.putInt("Document_Details_Doc_ID",relatedDocumentsDetailList.get(position).getDocumentID());
            editor.putString("Document_Details_Revision_No",relatedDocumentsDetailList.get(position).getRevisionNumber());
            editor.putInt("Document_Details_Internal_Revision_Number",relatedDocumentsDetailList.get(position).getInternalRevisionNumber());
            editor.putInt("Document_Details_VersionNo",relatedDocumentsDetailList.get(position).getVersionNumber());
            editor.putString("Document_Details_Document_NO",relatedDocumentsDetailList.get(position).getDocumentNumber());
            editor.putInt("Document_Details_Geno_key",relatedDocumentsDetailList.get(position).getGenoKey());
            editor.putString("Document_Details_Document_Description",relatedDocumentsDetailList.get(position).getDocumentDescription());
            editor.putString("Task Related Item Enabled", "true");
            editor.apply();
            Intent intent = new Intent(getContext(),DocumentDetails.class);
            intent.putExtra("DocumentID", relatedDocumentsDetailList.get(position).getDocumentID());
            intent.putExtra("RevisionNo", relatedDocumentsDetailList.get(position).getInternalRevisionNumber());
            intent.putExtra("GenoKey", relatedDocumentsDetailList.get(position).getGenoKey());
            intent.putExtra("VersionNo", relatedDocumentsDetailList.get(position).getVersionNumber());
            intent.putExtra("DocumentNo", relatedDocumentsDetailList.get(position).getDocumentNumber());
            intent.putExtra("DocumentDescription", relatedDocumentsDetailList.get(position).getDocumentDescription());
            intent.putExtra("From", "Task Related Fragment");
            startActivity(intent);
            Activity activity=(Activity)getContext();
            activity.overridePendingTransition(R.anim.enter, R.anim.exit);
            activity.finish();
        }
        /**
         * Single-document form of the bulk send: object type 0, login name and token from
         * preferences, then CommonService.startWorkflow with 0 as its last argument.
         */
        private void workflowModule(final int position) {      //Workflow
            sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference,
                    Context.MODE_PRIVATE);
            String loginName = sharedpreferences.getString("Login", null);
            String token = sharedpreferences.getString("Token", null);

            ObjectInfoRequest objectInfoRequest = new ObjectInfoRequest();
            List<SelectedObjects> selectedObjectsList = new ArrayList<>();

            SelectedObjects selectedObjects = new SelectedObjects();
            selectedObjects.setObjectId(relatedDocumentsDetailList.get(position).getDocumentID());
            selectedObjectsList.add(selectedObjects);

            objectInfoRequest.setObjectIds(selectedObjectsList);
            objectInfoRequest.setObjectType(0);
            objectInfoRequest.setLoginName(loginName);
            objectInfoRequest.setToken(token);
            commonService.startWorkflow(getContext(),objectInfoRequest,0);

        }

        /**
         * Builds, without starting, a 50 ms linear rotation for the expand arrow; callers call
         * start() themselves.
         */
        private ObjectAnimator changeRotate(RelativeLayout btn_document_list_expand, float from, float to) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(btn_document_list_expand, "rotation", from, to);
            animator.setDuration(50);
            animator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
            return animator;
        }
        /**
         * Flips the circle icon around its vertical axis over 500 ms and sets the row background
         * at once: flag 1, used when ticking, gives the selection colour; otherwise an open row
         * keeps the selection colour and a closed one turns white. The new icon, letter1 on the
         * colour stored at colorList.get(pos1), is drawn only in onAnimationEnd, so the old icon
         * stays visible during the flip.
         */
        private void List_icon_rotate(final ImageView circleImageView, float from, float to, LinearLayout mainParent, final int flag, final String letter1, final int pos1) {

            ObjectAnimator animator = ObjectAnimator.ofFloat(circleImageView, "rotationY", from, to);
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            if(flag == 1) {
                mainParent.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
            } else if(expandState.get(pos1)){
                mainParent.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
            } else {
                mainParent.setBackgroundColor(Color.WHITE);
            }

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(letter1, Color.parseColor(colors.get(colorList.get(pos1))));
                    circleImageView.setImageDrawable(drawable);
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
            return relatedDocumentsDetailList.size();
        }

        /**
         * Toggles the row's expandable layout; its listener then updates the background, the arrow
         * and expandState.
         */
        private void onClickButton(final ExpandableLayout expandableLayout) {
            expandableLayout.toggle();
        }

        /**
         * A 300 ms counterpart of changeRotate that accepts any view.
         */
        public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
            animator.setDuration(300);
            animator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
            return animator;
        }

        /**
         * Holds the row's views, looked up once in the constructor. letter holds the text
         * currently drawn in the icon, which the tick toggle reads to tell a ticked row from an
         * unticked one.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tv_description ,document_number,document_no_expand,document_desc_expand,document_genealogy,internal_rev_no,sheet_no_expand;
            public ImageView circleImageView,list_item_img_send, list_item_img_prgrss,list_item_img_download, list_item_img_right,list_item_img_dettach;
            public RelativeLayout btn_task_list_expand;
            public ExpandableLinearLayout expandableLayout_task;
            public LinearLayout task_list_linear_layout;
            public RelativeLayout task_list_relative;
            TextView tv_circle;
            public String letter;
            ExpandableLinearLayout expandableLayout;
            View underline1;
            RelativeLayout buttonLayout;
            ImageView download_icon;        RelativeLayout mainParent, rl_main;

            public ViewHolder(View itemView) {
                super(itemView);
                circleImageView = itemView.findViewById(R.id.list_item_genre_icon_task);
                list_item_img_send = itemView.findViewById(R.id.list_item_img_send);
                list_item_img_prgrss = itemView.findViewById(R.id.list_item_img_prgrss);
                list_item_img_download = itemView.findViewById(R.id.list_item_img_download);
                list_item_img_right = itemView.findViewById(R.id.list_item_img_right);
                tv_description = itemView.findViewById(R.id.tv_description);
                document_number = itemView.findViewById(R.id.document_number);
                document_no_expand=itemView.findViewById(R.id.document_no_expand);
                document_desc_expand=itemView.findViewById(R.id.document_desc_expand);
                document_genealogy=itemView.findViewById(R.id.document_genealogy);
                internal_rev_no=itemView.findViewById(R.id.internal_rev_no);
                list_item_img_dettach = itemView.findViewById(R.id.list_item_img_dettach);
                sheet_no_expand=itemView.findViewById(R.id.sheet_no_expand);
                btn_task_list_expand = itemView.findViewById(R.id.btn_task_list_expand);
                expandableLayout_task = (ExpandableLinearLayout) itemView.findViewById(R.id.expandableLayout_task);
                task_list_linear_layout = (LinearLayout) itemView.findViewById(R.id.task_list_linear_layout);
                task_list_relative = (RelativeLayout) itemView.findViewById(R.id.task_list_relative);
            }

        }
    }
    /**
     * Requests storage write and camera permissions through Dexter before a task attach. When both
     * are granted and from is "Task Attach", the remembered document, folder and task ids are
     * saved under both the doc_* and Document_Details_* keys and ChooserDialog opens; choosing
     * Device opens the system file picker, any other answer is shown as a toast. A permanently
     * denied permission opens the settings dialog, and other values of from do nothing past the
     * check.
     */
    private void permissionStart(final String from) {
        // Dexter's onSameThread delivers the listener on the calling thread, here the main thread,
        // so the dialogs it opens can be shown directly.
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference,
                                    Context.MODE_PRIVATE);
                            if(from.equals("Task Attach")) {
                                editor=sharedpreferences.edit();
                                editor.putInt("doc_id",main_no);
                                editor.putInt("doc_rev_no",main_rev_no);
                                editor.putString("doc_no",doc_no);
                                editor.putInt("Document_Details_Doc_ID",main_no);
                                editor.putInt("Document_Details_Internal_Revision_Number",main_rev_no);
                                editor.putString("Document_Details_Document_NO", doc_no);
                                editor.putString("task_folder_name",Folder_Name);
                                editor.putInt("task_folder_number",Folder_Number);
                                editor.putInt("task_task_id",Task_Id);
                                editor.apply();

                                ChooserDialog chooserDialog=new ChooserDialog(getActivity(),"Task Attach");
                                chooserDialog.setChooserDialogListener(new ChooserDialogListener() {
                                    @Override
                                    public void userSelectedAValue(String value) {
                                        if(value.equals("Device")){
                                            showChooser();
                                            AttachType="Task Attach";
                                        }
                                        else  commonService.showToast(value,getContext());
                                    }
                                });
                                chooserDialog.show();
                            }
                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the request lets the system prompt appear again without a
                        // custom rationale screen.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Log.d("Error","Error occurred!");
            }
        }).onSameThread().check();
    }

    /**
     * Explains that permissions are required; GOTO SETTINGS closes the dialog and opens the app's
     * settings page, while Cancel only closes it.
     */
    private void showSettingsDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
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
    /**
     * Opens this app's details page in system settings through a package: URI; the result returns
     * with request code 101, which onActivityResult has no case for, so it only reaches super.
     */
    private  void openSettings() {
        Activity activity=(Activity) getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }
    /**
     * Permission gate for the related-item flow. When storage and camera are granted, "device"
     * opens the file picker and "camera" starts SmartCameraPage with AttachType and finishes the
     * host; both are exact, lower-case matches. A permanent denial shows CommonService's settings
     * dialog.
     */
    public void permissionStart(final String from,final String from_dest){
        Dexter.withActivity((Activity) getContext())
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            if(from.equals("device")){
                                showChooser();
                            }if(from.equals("camera")){
                                Activity activity = (Activity) getContext();
                                sharedpreferences = activity.getSharedPreferences(mypreference,
                                        Context.MODE_PRIVATE);
                                editor = sharedpreferences.edit();
                                editor.apply();
                                Intent intent = new Intent(getContext(),SmartCameraPage.class);
                                intent.putExtra("Type_Of_Attachment", AttachType);
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            Activity activity = (Activity) getContext();
                            commonService.showSettingsDialog(activity);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Log.d("Error","Error occurred!");
            }
        }).onSameThread().check();
    }
    /**
     * Opens the system document picker for one local file of any MIME type; CATEGORY_OPENABLE
     * limits it to files that can be opened as a stream. With no picker installed the exception is
     * caught and nothing happens; otherwise the result arrives in onActivityResult under
     * REQUEST_CODE.
     */
    public void showChooser() {
        Intent target = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        target.setType("*/*");
        target.putExtra(
                Intent.EXTRA_ALLOW_MULTIPLE, false);
        target.putExtra(
                Intent.EXTRA_LOCAL_ONLY, true);
        target.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(target,REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
        }

    }

    /**
     * Handles the picked file: its path comes from FileUtils, the text after the last dot picks
     * the MIME type, images go to PhotoEditing and anything else is uploaded with AttachType. A
     * path ending in photo.JPG gives extension .JPG, lookup key jpg and type image/jpeg, so
     * PhotoEditing opens and the host finishes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_CODE:
                // If the file selection was successful
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Get the URI of the selected file
                        final Uri uri = data.getData();
                        Log.d("Error", "Uri = " + uri.toString());
                        try {
                            // Get the file path from the URI
                            final String path = FileUtils.getPath(getContext(), uri).replaceAll("\\p{C}", "/");
                            MimeTypeMap mime = MimeTypeMap.getSingleton();
                            // A path with no dot, or an extension MimeTypeMap does not know, where
                            // getMimeTypeFromExtension returns null, throws here or just below;
                            // the catch logs it and nothing is uploaded.
                            String extension = path.substring(path.lastIndexOf("."));
                            String type = mime.getMimeTypeFromExtension(extension.substring(1, extension.length()).toLowerCase());
                            Log.d("type", ""+type);
                            if(type.toLowerCase().startsWith("image")){
                                Intent intent = new Intent(getContext(), PhotoEditing.class);
                                intent.putExtra("image_url", path);
                                intent.putExtra("image_from", "DocumentList");
                                intent.putExtra("Type_Of_Attachment", AttachType);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                                getActivity().finish();
                            } else {
                                commonService.uploadDocument(getContext(),path,AttachType);
                            }
                        } catch (Exception e) {
                            Log.d("Error", "File select error"   );
                        }
                    }
                }
                break;
        }
        // super runs for every request code, including those not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
