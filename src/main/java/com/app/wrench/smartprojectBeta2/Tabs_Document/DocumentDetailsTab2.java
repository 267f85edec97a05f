/*
 * Shows the files attached to one document version in two lists, one built from specter details
 * and one from comment details. It lets the user select rows to download or delete, and starts the
 * flow that attaches a new file. Loading is chained: the specter request goes out when the view is
 * created, its callback sends the comment request, and the comment callback uploads any attachment
 * passed in the arguments. Both adapters toggle entries in one shared selection list, which drives
 * row highlighting, the bottom sheet and the content margin, and also serves as the queue for
 * one-at-a-time deletes. Attaching runs a rights check, runtime permissions, a chooser and the
 * system file picker, and ends in photo editing or an upload.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Document;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.app.wrench.smartprojectBeta2.ChooserDialog;
import com.app.wrench.smartprojectBeta2.CommonDialog;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.CustomHtmlDialog;
import com.app.wrench.smartprojectBeta2.PhotoEditing;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.interfaces.ApiInterface;
import com.app.wrench.smartprojectBeta2.interfaces.ChooserDialogListener;
import com.app.wrench.smartprojectBeta2.model.Documents.AssociatedDocsNotInNativeServerVault;
import com.app.wrench.smartprojectBeta2.model.Documents.AssociatedDocumentOperationParameters;
import com.app.wrench.smartprojectBeta2.model.Documents.CommentsDetails;
import com.app.wrench.smartprojectBeta2.model.Documents.DownloadAssociatedDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.GetCommentDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.GetSpecterDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Documents.SpecterDetails;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.app.wrench.smartprojectBeta2.presenter.DocumentDetailsTab2Presenter;
import com.app.wrench.smartprojectBeta2.presenter.SecurityPresenter;
import com.app.wrench.smartprojectBeta2.view.DocumentDetailsViewTab2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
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
import com.konifar.fab_transformation.FabTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is also the view for the presenters it creates; each server callback below first
 * dismisses the shared progress dialog and then acts on the response.
 */
public class DocumentDetailsTab2 extends Fragment implements DocumentDetailsViewTab2 {

    /**
     * One progress dialog is reused for every request: it is shown after a request is sent and
     * dismissed at the start of the matching callback.
     */
    TransparentProgressDialog pd;
    View view;
    /**
     * Holds the unfiltered specter list from the last response that had rows; the adapter keeps
     * its own copy filtered by VersionNo.
     */
    List<SpecterDetails> specterDetails;
    private SharedPreferences sharedpreferences;
    private String Server_URL, Token, Str_Username;
    /**
     * A new instance is created before most requests, each built with this fragment so that its
     * results come back to the callback methods here.
     */
    DocumentDetailsTab2Presenter documentDetailsTab2Presenter;
    ApiInterface service;
    public static final String mypreference = "mypref";
    SharedPreferences.Editor editor;
    /**
     * Stays 1 until the "no specters" label has been added to the specter section, then becomes 0;
     * both places that can add that label check it, so the label is added at most once.
     */
    int displayStatusSpecter = 1;
    /**
     * The same flag for the comment label. The response handler checks it, but the comment adapter
     * adds its label whenever its filtered list is empty and only sets the flag to 0.
     */
    int displayStatusComment = 1;
    RecyclerView recyclerView1, recyclerView2;
    DocumentDetailsTab2Adapter1 documentDetailsTab2Adapter1;
    DocumentDetailsTab2Adapter2 documentDetailsTab2Adapter2;
    LinearLayoutManager layoutManagerRecycler1, layoutManagerRecycler2;
    CardView cardview1, cardview2;
    FloatingActionButton fab;
    CardView sheet;
    View overlay;
    LinearLayout linear_sheet_attach, layoutBottomSheet;
    CommonService commonService;
    BottomSheetBehavior sheetBehavior;
    ImageView attach_comnt_btn;

    /**
     * Holds the bottom sheet's measured height, which becomes the content layout's bottom margin
     * while the sheet is expanded.
     */
    int sheetWidth;
    RelativeLayout relative_document_details_tab2, relative_document_details_tab2_delete, relative_document_details_tab2_download;

    LinearLayout document_details_tab_linear1_specter, document_details_tab_linear1_comment;
    /**
     * Read from the fragment arguments, with -1 when a key is missing; VersionNo also decides
     * which rows each adapter keeps.
     */
    int DocumentID, RevisionNo, VersionNo;
    String DocumentNumber;
    List<CommentsDetails> commentsDetails;
    /**
     * The first list is the current selection, shared by both adapters and by the download and
     * delete actions. The second list collects items whose delete returned error messages, so they
     * can be put back into the selection when a batch ends.
     */
    List<AssociatedDocumentOperationParameters> associatedDocumentOperationParametersList, associatedDocumentOperationParametersLitsTemp;
    /**
     * Collects delete error text over one batch and is cleared each time the user starts a new
     * delete.
     */
    String globalString = "";

    /**
     * Image_Url is the file path uploaded after the comments load, but only while
     * Type_Of_Attachment is not empty.
     */
    String Image_Url, Type_Of_Attachment;

    /**
     * Reads the document identity and any pending attachment from the arguments, binds the views,
     * starts the specter request and wires every click handler. Any exception during setup is
     * logged, and the inflated view is still returned with whatever was bound before the failure.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_document_details_tab2, container, false);
        try {

            // Without arguments the next line throws. The catch below then logs it, so no request
            // is sent and no click handler is attached.
            Bundle bundle = getArguments();

            // These three values identify the document version for every specter and comment
            // request made by this fragment.
            DocumentID = bundle.getInt("DocumentID", -1);
            RevisionNo = bundle.getInt("RevisionNo", -1);
            VersionNo = bundle.getInt("VersionNo", -1);
            DocumentNumber = bundle.getString("DocumentNo", "");

            // Get String Type of Attachement
            Type_Of_Attachment = bundle.getString("Type_Of_Attachment", "");

            Image_Url = bundle.getString("Image_Url", "");

            //Get Data from the Shared Preference
            sharedpreferences = getContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            // The server address, token and login name come from the private preferences file
            // named by mypreference, and stay null when a key is absent.
            Server_URL = sharedpreferences.getString("Server_URL", null);
            Token = sharedpreferences.getString("Token", null);
            Str_Username = sharedpreferences.getString("Login", null);

            commonService = new CommonService();
            cardview1 = (CardView) view.findViewById(R.id.document_details_tab2_cardview1);
            cardview2 = (CardView) view.findViewById(R.id.document_details_tab2_cardview2);

            recyclerView1 = (RecyclerView) view.findViewById(R.id.document_details_tab2_recyclerview1);
            recyclerView2 = (RecyclerView) view.findViewById(R.id.document_details_tab2_recyclerview2);

            recyclerView1.setNestedScrollingEnabled(false);
            recyclerView2.setNestedScrollingEnabled(false);

            layoutBottomSheet = (LinearLayout) view.findViewById(R.id.document_details_tab2_bottomsheeet);
            // This sheet is expanded while any row is selected and collapsed when the selection
            // becomes empty.
            sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);


            // This layout gets a bottom margin equal to the sheet height while the sheet is
            // expanded, so the sheet does not cover its lower part.
            relative_document_details_tab2 = (RelativeLayout) view.findViewById(R.id.relative_document_details_tab2);
            relative_document_details_tab2_download = (RelativeLayout) view.findViewById(R.id.relative_document_details_tab2_download);
            relative_document_details_tab2_delete = (RelativeLayout) view.findViewById(R.id.relative_document_details_tab2_delete);
            document_details_tab_linear1_comment = (LinearLayout) view.findViewById(R.id.document_details_tab_linear1_comment);

            document_details_tab_linear1_specter = (LinearLayout) view.findViewById(R.id.document_details_tab_linear1_specter);

            fab = (FloatingActionButton) view.findViewById(R.id.fab2);
            attach_comnt_btn = (ImageView) view.findViewById(R.id.attach_comnt_btn);


            sheet = (CardView) view.findViewById(R.id.sheet2);
            overlay = view.findViewById(R.id.overlay2);

            linear_sheet_attach = (LinearLayout) view.findViewById(R.id.fab_sheet_item_attach2);

            // Created before any request is sent, because the adapters and callbacks read and
            // change these lists.
            associatedDocumentOperationParametersList = new ArrayList<>();
            associatedDocumentOperationParametersLitsTemp = new ArrayList<>();

            specterDetails = new ArrayList<>();
            commentsDetails = new ArrayList<>();

            // improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            recyclerView1.setHasFixedSize(true);
            // use a linear layout manager
            layoutManagerRecycler1 = new LinearLayoutManager(getContext());
            recyclerView1.setLayoutManager(layoutManagerRecycler1);

            // improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            recyclerView2.setHasFixedSize(true);
            // use a linear layout manager
            layoutManagerRecycler2 = new LinearLayoutManager(getContext());
            recyclerView2.setLayoutManager(layoutManagerRecycler2);

            pd = new TransparentProgressDialog(getContext());
            documentDetailsTab2Presenter = new DocumentDetailsTab2Presenter(this);
            // Without a connection only a toast is shown, and neither list is requested.
            if (!commonService.checkConnection()) {
                commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
            } else {
                // Starts the load chain. The specter callback dismisses the dialog, sends the
                // comment request and shows the dialog again, and the comment callback dismisses
                // it at the end.
                documentDetailsTab2Presenter.getSpecterDetailsPre(DocumentID, RevisionNo, VersionNo);
                pd.show();
            }
            attach_comnt_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
                    } else {
                        // The rights check covers this document alone, which is why
                        // getSecurityResponse reads only the first result.
                        List<SelectedObjects> selectedObjectsList = new ArrayList<>();
                        SelectedObjects selectedObjects = new SelectedObjects();
                        selectedObjects.setObjectId(DocumentID);
                        selectedObjectsList.add(selectedObjects);
                        SecurityPresenter securityPresenter = new SecurityPresenter(DocumentDetailsTab2.this);
                        // getSecurityResponse acts only when this same type value comes back, and
                        // then moves on to the permission request.
                        int securityType = 29;
                        securityPresenter.getSecurityValues(0, selectedObjectsList, securityType);
                        pd.show();
                    }
                }
            });

            // The fab's visibility doubles as the open or closed state of the action sheet:
            // visible means closed, so a click on the visible fab morphs it into the sheet with
            // the overlay behind it.
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fab.getVisibility() == View.VISIBLE) {
                        FabTransformation.with(fab).setOverlay(overlay).transformTo(sheet);
                    }
                }
            });

            // Tapping the overlay reverses the morph, but only while the sheet is open, that is,
            // while the fab is hidden.
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fab.getVisibility() != View.VISIBLE) {
                        FabTransformation.with(fab).setOverlay(overlay).transformFrom(sheet);
                    }
                }
            });

            // The attach item reuses the attach button's click, so it goes through the same
            // connection and rights checks.
            linear_sheet_attach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    attach_comnt_btn.performClick();
                    // The sheet is closed right after the rights check starts. The chooser appears
                    // on its own once the check passes and the permissions are granted.
                    FabTransformation.with(fab).setOverlay(overlay).transformFrom(sheet);
                }
            });

            sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // Keep the sheet expanded when the user starts dragging it
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        View view = bottomSheet;
                        // The state change is posted rather than applied inside the callback, so
                        // it runs after the behavior has finished handling the drag state; a drag
                        // then snaps the sheet back to expanded instead of moving it.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            }
                        });
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }
            });

            // Download sends the whole selection in a single request, and the response arrives in
            // one of the download callbacks below.
            relative_document_details_tab2_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With nothing selected only a toast appears; the connection check runs
                    // second.
                    if (associatedDocumentOperationParametersList.size() == 0) {
                        commonService.showToast(getString(R.string.Str_No_File_Selected), getContext());
                    } else if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
                    } else {
                        documentDetailsTab2Presenter = new DocumentDetailsTab2Presenter(DocumentDetailsTab2.this);
                        documentDetailsTab2Presenter.getAssociatedDocumentDownloadPre(associatedDocumentOperationParametersList);
                    }

                }
            });

            relative_document_details_tab2_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (associatedDocumentOperationParametersList.size() == 0) {
                        commonService.showToast(getString(R.string.Str_No_File_Selected), getContext());
                    } else if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
                    } else {
                        // Cleared so that error text from an earlier batch is not shown again.
                        globalString = "";
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle(R.string.Str_Delete);
                        // Back presses and outside taps cannot close the dialog, so it closes only
                        // through Yes or No.
                        builder.setCancelable(false);
                        builder.setMessage(R.string.Str_Are_You_Sure_Delete);
                        // Choosing No leaves the selection unchanged.
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // call the function to delete the object
                                documentDetailsTab2Presenter = new DocumentDetailsTab2Presenter(DocumentDetailsTab2.this);
                                // Only the first selected item is sent.
                                // deleteAssociatedDocumentResponse then drops it and sends the
                                // next one, so items are deleted one request at a time, in
                                // selection order.
                                documentDetailsTab2Presenter.deleteAssociatedDocumentPre(associatedDocumentOperationParametersList.get(0));
                                pd.show();
                            }

                        });
                        builder.create().show();
                    }
                }
            });
        } catch (Exception e) {
            // A failure anywhere in setup ends up here, and the handlers after the failing step
            // are never attached.
            Log.d("e", e.toString());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * The specter list is rebuilt only when showError returns true for the response. The comment
     * request is sent in every case unless an exception is thrown first, so the comments reload
     * whenever the specters reload.
     */
    @Override
    public void displaySpecterResponsepre(GetSpecterDetailsResponse getSpecterDetailsResponse) {
        try {
            pd.dismiss();
            // showError receives the response's error messages and decides whether the data below
            // is used at all.
            if (commonService.showError(getSpecterDetailsResponse.getErrorMsg(), getContext())) {
                if (getSpecterDetailsResponse.getSpecterDetails().size() == 0) {
                    if (displayStatusSpecter == 1) {
                        TextView textView = new TextView(getContext());
                        textView.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf"), Typeface.NORMAL);
                        if (commonService.getScreenSizes() > 8) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        } else {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        }
                        textView.setPadding(44, 0, 16, 16);
                        textView.setTextColor(getResources().getColor(R.color.text_color_black));
                        textView.setText(R.string.Str_No_Specters_Available);
                        recyclerView1.setVisibility(View.GONE);
                        document_details_tab_linear1_specter.addView(textView);
                        displayStatusSpecter = 0;
                        // An adapter kept from an earlier load is emptied, so its old rows are not
                        // left on screen.
                        if (documentDetailsTab2Adapter1 != null) {
                            documentDetailsTab2Adapter1.specterDetails.clear();
                            documentDetailsTab2Adapter1.notifyDataSetChanged();
                        }
                    }
                } else {
                    // The adapter constructor filters the rows by VersionNo and may add the empty
                    // label itself when nothing matches.
                    documentDetailsTab2Adapter1 = new DocumentDetailsTab2Adapter1(getSpecterDetailsResponse.getSpecterDetails());
                    specterDetails = getSpecterDetailsResponse.getSpecterDetails();
                    recyclerView1.setAdapter(documentDetailsTab2Adapter1);
                }
            }
            // A fresh presenter sends the comment request, and the dialog is shown again because
            // it was dismissed above.
            documentDetailsTab2Presenter = new DocumentDetailsTab2Presenter(DocumentDetailsTab2.this);
            documentDetailsTab2Presenter.getCommentDetailsPre(DocumentID, RevisionNo, VersionNo);
            pd.show();

        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void displaySpecterDetailError(String error) {
        try {
            pd.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * Mirrors the specter handler for comments, using the comment flag and label, then uploads a
     * pending attachment; it sends no further request.
     */
    @Override
    public void displayCommentResponsepre(GetCommentDetailsResponse getCommentDetailsResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(getCommentDetailsResponse.getErrorMsg(), getContext())) {
                if (getCommentDetailsResponse.getCommentsDetails().size() == 0) {
                    if (displayStatusComment == 1) {
                        TextView textView = new TextView(getContext());
                        textView.setPadding(5, 5, 5, 5);
                        textView.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf"), Typeface.NORMAL);
                        recyclerView2.setVisibility(View.GONE);
                        if (commonService.getScreenSizes() > 8) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        } else {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        }
                        textView.setPadding(48, 16, 16, 16);
                        textView.setTextColor(getResources().getColor(R.color.text_color_black));
                        textView.setText(R.string.Str_No_Comments_Available);
                        document_details_tab_linear1_comment.addView(textView);
                        displayStatusComment = 0;
                        if (documentDetailsTab2Adapter2 != null) {
                            documentDetailsTab2Adapter2.commentsDetails.clear();
                            documentDetailsTab2Adapter2.notifyDataSetChanged();
                        }
                    }
                } else {
                    documentDetailsTab2Adapter2 = new DocumentDetailsTab2Adapter2(getCommentDetailsResponse.getCommentsDetails());
                    commentsDetails = getCommentDetailsResponse.getCommentsDetails();
                    recyclerView2.setAdapter(documentDetailsTab2Adapter2);
                }
                // A non-empty Type_Of_Attachment means a file path arrived in the arguments, and
                // it is uploaded each time the comments load successfully. The tag is cleared only
                // when it equals "Document Details Attach" ignoring case, which makes that upload
                // happen once. Any other non-empty tag stays set, so the upload repeats on each
                // later comment load, such as the reload after a delete.
                if (!Type_Of_Attachment.equals("")) {
                    commonService.uploadDocument(getContext(), Image_Url, "Document Attach");
                    if (Type_Of_Attachment.equalsIgnoreCase("Document Details Attach")) {
                        Type_Of_Attachment = "";
                    }
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void displayCommentDetailError(String error) {
        try {
            pd.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds error text for each failed file and shows either that or the response's general
     * messages. The file download starts whenever the response carries a non-empty web path, even
     * if an error dialog was shown.
     */
    @Override
    public void downloadAssociatedDocumentResponse(
            DownloadAssociatedDocumentResponse downloadAssociatedDocumentResponse) {
        try {
            pd.dismiss();

            String error = "";
            if (downloadAssociatedDocumentResponse.getAssociatedDocumentOperationResponse().size() > 0) {
                for (int i = 0; i < downloadAssociatedDocumentResponse.getAssociatedDocumentOperationResponse().size(); i++) {
                    // A file counts as failed only when it has a non-empty error message and a
                    // process status other than 1. For example, with two files, one with status 1
                    // and an empty message is skipped, while file a.pdf with status 0 and message
                    // "Access denied" adds "<u>a.pdf</u><br><br>Access denied<br><br>".
                    if (!downloadAssociatedDocumentResponse.getAssociatedDocumentOperationResponse().get(i).getProcessErrorMessage().equals("") &&
                            downloadAssociatedDocumentResponse.getAssociatedDocumentOperationResponse().get(i).getProcessStatus() != 1) {
                        error = error + "<u>" + downloadAssociatedDocumentResponse.getAssociatedDocumentOperationResponse().
                                get(i).getFileName() + "</u>" + "<br><br>" +
                                downloadAssociatedDocumentResponse.getAssociatedDocumentOperationResponse().get(i).getProcessErrorMessage() + "<br><br>";
                    }
                }
            }
            // The general messages are joined with no separator and shown only when no file-level
            // error was found, so this response produces at most one error dialog.
            if (downloadAssociatedDocumentResponse.getErrorMsg() != null &&
                    downloadAssociatedDocumentResponse.getErrorMsg().size() > 0 &&
                    error.equals("")) {
                String errorMessage = "";
                for (int i = 0; i < downloadAssociatedDocumentResponse.getErrorMsg().size(); i++) {
                    errorMessage = errorMessage + downloadAssociatedDocumentResponse.getErrorMsg().get(i);
                }
                CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), errorMessage);
                customHtmlDialog.setCanceledOnTouchOutside(false);
                customHtmlDialog.setCancelable(false);
                customHtmlDialog.show();
            }
            if (!error.equals("")) {
                CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), error);
                customHtmlDialog.setCanceledOnTouchOutside(false);
                customHtmlDialog.setCancelable(false);
                customHtmlDialog.show();
            }

            // The download itself happens only after the storage permission check in
            // permissionDownloadOnly.
            if (!downloadAssociatedDocumentResponse.getWebFilePath().equals("")) {
                permissionDownloadOnly(getContext(), downloadAssociatedDocumentResponse.getWebFilePath());
            }

        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Only the dialog is dismissed; the selection is kept, so the user can try again.
     */
    @Override
    public void downloadAssociatedDocumentError(String errorCallBack) {
        pd.dismiss();
    }

    /**
     * When showError returns true, the download is requested for the same current selection and
     * the dialog is shown again.
     */
    @Override
    public void prevalidateDownloadDocumentResponse(
            AssociatedDocsNotInNativeServerVault associatedDocsNotInNativeServerVault) {
        try {
            pd.dismiss();
            if (commonService.showError(associatedDocsNotInNativeServerVault.getErrorMsg(), getContext())) {
                documentDetailsTab2Presenter = new DocumentDetailsTab2Presenter(DocumentDetailsTab2.this);
                documentDetailsTab2Presenter.getDownloadAssociatedDocument(associatedDocumentOperationParametersList);
                pd.show();
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void prevalidateDownloadDocumentError(String errorCallBack) {
        try {
            pd.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles one step of the delete batch started by the Yes button; the head of the selection
     * list is the item just sent. Example with selection [A, B, C] where only A fails: after A,
     * temp is [A] and B is sent; after B, C is sent. After C the list is empty, the collected
     * errors are shown and the selection becomes [A]. The sheet stays expanded because one item is
     * still selected, and the lists reload.
     */
    @Override
    public void deleteAssociatedDocumentResponse(BaseResponse baseResponse) {
        try {
            pd.dismiss();
            // Any error message marks the head item as failed, so it is kept for the selection
            // restored at the end.
            if (baseResponse.getErrorMsg() != null &&
                    baseResponse.getErrorMsg().size() > 0) {
                for (int i = 0; i < baseResponse.getErrorMsg().size(); i++) {
                    globalString = globalString + baseResponse.getErrorMsg().get(i);
                }
                associatedDocumentOperationParametersLitsTemp.add(associatedDocumentOperationParametersList.get(0));
            }
            // These steps drop the head item. The loop keeps calling remove(null), which returns
            // true while a null is present, so every null entry is removed.
            associatedDocumentOperationParametersList.remove(0);
            associatedDocumentOperationParametersList.add(0, null);
            while (associatedDocumentOperationParametersList.remove(null)) {
            }

            // The next item is sent at once, and the progress dialog is not shown again for it.
            if (associatedDocumentOperationParametersList.size() > 0) {
                documentDetailsTab2Presenter = new DocumentDetailsTab2Presenter(DocumentDetailsTab2.this);
                documentDetailsTab2Presenter.deleteAssociatedDocumentPre(associatedDocumentOperationParametersList.get(0));
            } else {
                if (!globalString.equals("")) {
                    CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), globalString);
                    customHtmlDialog.setCanceledOnTouchOutside(false);
                    customHtmlDialog.setCancelable(false);
                    customHtmlDialog.show();
                }
                // Only the failed items stay selected, so the rows that could not be deleted
                // remain highlighted after the reload.
                associatedDocumentOperationParametersList.clear();
                associatedDocumentOperationParametersList.addAll(associatedDocumentOperationParametersLitsTemp);
                associatedDocumentOperationParametersLitsTemp.clear();
                // With nothing left selected, the content margin is reset and the sheet is
                // collapsed, matching what the adapters do when the last row is deselected.
                if (associatedDocumentOperationParametersList.size() == 0) {
                    CoordinatorLayout.LayoutParams layoutParams1 = new CoordinatorLayout.LayoutParams(
                            new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                    relative_document_details_tab2.setLayoutParams(layoutParams1);
                    relative_document_details_tab2.requestLayout();
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }

                // Reloads the specters, which then reload the comments, so deleted rows disappear;
                // this uses the presenter created for the last delete.
                documentDetailsTab2Presenter.getSpecterDetailsPre(DocumentID, RevisionNo, VersionNo);
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * This callback stops the batch at the current step. The item in flight is still the list
     * head, so the collected error text is shown and both lists reload.
     */
    @Override
    public void deleteAssociatedDocumentError(String errorCallBack) {
        try {
            pd.dismiss();
            // The batch ends here. Items not yet deleted and items that failed stay selected.
            associatedDocumentOperationParametersList.addAll(associatedDocumentOperationParametersLitsTemp);
            associatedDocumentOperationParametersLitsTemp.clear();
            if (!globalString.equals("")) {
                CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), globalString);
                customHtmlDialog.setCanceledOnTouchOutside(false);
                customHtmlDialog.setCancelable(false);
                customHtmlDialog.show();
            }
            documentDetailsTab2Presenter.getSpecterDetailsPre(DocumentID, RevisionNo, VersionNo);
        } catch (Exception ignored) {
        }
    }

    /**
     * Only the first security result is read, because the request covered one document. A
     * non-empty failure message is shown in a dialog and stops the attach flow; an empty one moves
     * on to the permission request.
     */
    @Override
    public void getSecurityResponse(BulkCheckSecurityResponse bulkCheckSecurityResponse, int securityType) {
        try {
            pd.dismiss();
            if (commonService.showError(bulkCheckSecurityResponse.getErrorMsg(), getContext())) {
                if (securityType == 29) {
                    if (!bulkCheckSecurityResponse.getSecurityResponses().get(0).getFailureMessage().equalsIgnoreCase("")) {
                        CommonDialog errorDialog = new CommonDialog(getContext(),
                                bulkCheckSecurityResponse.getSecurityResponses().get(0).getFailureMessage());
                        errorDialog.show();
                    } else {
                        permissionStart();
                    }
                }
            }
        } catch (Exception e) {
            Log.d("e", e.getMessage());
        }
    }

    @Override
    public void getSecuirtyError(String s) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e", e.getMessage());
        }
    }

    /**
     * Lists the specter rows of this version and turns row taps into changes in the fragment's
     * shared selection, which also drive the bottom sheet and the content margin.
     */
    public class DocumentDetailsTab2Adapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Filled in the constructor with matching items only; the fragment's specterDetails field
         * keeps the full response list.
         */
        List<SpecterDetails> specterDetails = new ArrayList<>();

        public DocumentDetailsTab2Adapter1(List<SpecterDetails> specterDetailsList) {
            for (int i = 0; i < specterDetailsList.size(); i++) {
                // Only specters whose version number equals this fragment's VersionNo are listed.
                // If none match, the empty-state label is added here instead, unless it is shown.
                if (specterDetailsList.get(i).getVersionNumber() == VersionNo) {
                    specterDetails.add(specterDetailsList.get(i));
                }
            }
            if (specterDetails.size() == 0 && displayStatusSpecter == 1) {
                TextView textView = new TextView(getContext());
                textView.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf"), Typeface.NORMAL);
                if (commonService.getScreenSizes() > 8) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                } else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
                textView.setPadding(44, 0, 16, 16);
                textView.setTextColor(getResources().getColor(R.color.text_color_black));
                textView.setText(R.string.Str_No_Specters_Available);
                recyclerView1.setVisibility(View.GONE);
                document_details_tab_linear1_specter.addView(textView);
                // Setting the flag stops displaySpecterResponsepre from adding a second label.
                displayStatusSpecter = 0;
            }
        }

        /**
         * Inflates the same row layout that the comment adapter uses.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.document_details_tab2_recycler1, parent, false);
            return new DocumentDetailsTab2Holder1(v);
        }

        /**
         * Fills in the name, the author line and an optional description, then highlights the row
         * if its associated id is in the selection; the click listener toggles that membership.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder mainHolder, final int position) {
            try {
                final DocumentDetailsTab2Holder1 holder = (DocumentDetailsTab2Holder1) mainHolder;
                holder.document_details_tab2_txt_filename11.setText(specterDetails.get(position).getFileName());
                // The author line depends on whether the created and last-edited times format to
                // the same text. If they do, it shows "Added by" with the creator; otherwise it
                // shows "Modified by" with the last editor. Times that differ only below what
                // DateParsorValueTime prints still count as equal.
                if (commonService.DateParsorValueTime(specterDetails.get(position).getCreatedOn())
                        .equalsIgnoreCase(commonService.DateParsorValueTime(specterDetails.get(position).getLastEditedOn()))) {
                    holder.document_details_tab2_txt_filename12.setText("Added by " + specterDetails.get(position).getCreatedBy() +
                            " on " + commonService.DateParsorValueTime(specterDetails.get(position).getCreatedOn()));
                } else {
                    holder.document_details_tab2_txt_filename12.setText("Modified by " + specterDetails.get(position).getLastEditedBy() +
                            " on " + commonService.DateParsorValueTime(specterDetails.get(position).getLastEditedOn()));
                }

                // A null description hides the third line, but an empty string still shows
                // "Description : ".
                if (specterDetails.get(position).getDescription() != null) {
                    holder.document_details_tab2_txt_filename13.setText("Description : " + specterDetails.get(position).getDescription());
                    holder.document_details_tab2_txt_filename13.setVisibility(View.VISIBLE);
                } else {
                    holder.document_details_tab2_txt_filename13.setVisibility(View.GONE);
                }

                // White is set first because row views are recycled; without this, a row could
                // keep the highlight of the item it showed before.
                holder.linear_document_details_tab2.setBackgroundColor(Color.WHITE);
                for (int i = 0; i < associatedDocumentOperationParametersList.size(); i++) {
                    if (associatedDocumentOperationParametersList.get(i).getAssoID() == specterDetails.get(position).getAssociatedId()) {
                        holder.linear_document_details_tab2.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                    }
                }

                holder.linear_document_details_tab2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loop leaves temp equal to the list size when no selected entry
                        // matches. Example: with two selected entries and no match, temp is 2 and
                        // the row is added; a match at index 1 breaks with temp 1, so that entry
                        // is removed.
                        int temp = 0;
                        for (temp = 0; temp < associatedDocumentOperationParametersList.size(); temp++) {
                            if (associatedDocumentOperationParametersList.get(temp).getAssoID() == specterDetails.get(position).getAssociatedId()) {
                                holder.linear_document_details_tab2.setBackgroundColor(Color.WHITE);
                                break;
                            }
                        }
                        if (temp == associatedDocumentOperationParametersList.size()) {
                            holder.linear_document_details_tab2.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                            // A new selection entry copies the associated id and the associated
                            // document id, and every entry made here gets -1 for version number
                            // and association type.
                            AssociatedDocumentOperationParameters associatedDocumentOperationParameters = new AssociatedDocumentOperationParameters();
                            associatedDocumentOperationParameters.setAssoID(specterDetails.get(position).getAssociatedId());
                            associatedDocumentOperationParameters.setAssociatedDocumentId(specterDetails.get(position).getAssociatedDocumentId());
                            associatedDocumentOperationParameters.setVersionNumber(-1);
                            associatedDocumentOperationParameters.setAssociationType(-1);
                            associatedDocumentOperationParametersList.add(associatedDocumentOperationParameters);
                        } else {
                            // Removing the matched entry, putting a null in its place and then
                            // stripping nulls below leaves the list one entry shorter.
                            associatedDocumentOperationParametersList.remove(temp);
                            associatedDocumentOperationParametersList.add(temp, null);
                        }
                        while (associatedDocumentOperationParametersList.remove(null)) {
                        }

                        // While anything is selected, the sheet is expanded and the content gets a
                        // bottom margin equal to the sheet's height. When the selection is empty,
                        // the sheet collapses and the margin is dropped.
                        if (associatedDocumentOperationParametersList.size() > 0) {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            // getHeight returns the size from the sheet's latest layout pass; the
                            // state change just requested has not been laid out yet.
                            sheetWidth = layoutBottomSheet.getHeight();
                            CoordinatorLayout.LayoutParams layoutParams2 = new CoordinatorLayout.LayoutParams(
                                    new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                            layoutParams2.setMargins(0, 0, 0, sheetWidth);
                            relative_document_details_tab2.setLayoutParams(layoutParams2);
                            relative_document_details_tab2.requestLayout();
                        } else {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            CoordinatorLayout.LayoutParams layoutParams1 = new CoordinatorLayout.LayoutParams(
                                    new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                            relative_document_details_tab2.setLayoutParams(layoutParams1);
                            relative_document_details_tab2.requestLayout();
                        }

                    }
                });

            } catch (Exception e) {
                Log.d("e", e.toString());
            }
        }

        @Override
        public int getItemCount() {
            if (specterDetails != null) {
                return specterDetails.size();
            } else {
                return 0;
            }
        }
    }

    /**
     * Holds the row container and its three text lines for a specter row.
     */
    public class DocumentDetailsTab2Holder1 extends RecyclerView.ViewHolder {
        TextView document_details_tab2_txt_filename11, document_details_tab2_txt_filename12, document_details_tab2_txt_filename13;
        LinearLayout linear_document_details_tab2;
        ImageView document_details_tab2_delete1, document_details_tab2_download;

        public DocumentDetailsTab2Holder1(View v) {
            super(v);
            linear_document_details_tab2 = (LinearLayout) v.findViewById(R.id.linear_document_details_tab2);
            document_details_tab2_txt_filename11 = (TextView) v.findViewById(R.id.document_details_tab2_txt_filename11);
            document_details_tab2_txt_filename12 = (TextView) v.findViewById(R.id.document_details_tab2_txt_filename12);
            document_details_tab2_txt_filename13 = (TextView) v.findViewById(R.id.document_details_tab2_txt_filename13);
        }
    }


    /**
     * Works like the specter adapter but for comment rows. Rows are kept by their linked object
     * version number, each row shows the comment icon, and the empty label is added whenever
     * nothing matches.
     */
    public class DocumentDetailsTab2Adapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<CommentsDetails> commentsDetails = new ArrayList<>();

        public DocumentDetailsTab2Adapter2(List<CommentsDetails> commentsDetailsList) {
            for (int i = 0; i < commentsDetailsList.size(); i++) {
                // Logs each comment's document type before the version filter is applied.
                Log.d("comment details", "" + commentsDetailsList.get(i).getDocumentType());
                if (commentsDetailsList.get(i).getLinkObjectVersionNo() == VersionNo) {
                    commentsDetails.add(commentsDetailsList.get(i));
                }
            }
            // This does not check displayStatusComment: it adds the label whenever the filtered
            // list is empty, then sets the flag so the response handler won't add another.
            if (commentsDetails.size() == 0) {
                TextView textView = new TextView(getContext());
                textView.setPadding(5, 5, 5, 5);
                textView.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf"), Typeface.NORMAL);
                recyclerView2.setVisibility(View.GONE);
                if (commonService.getScreenSizes() > 8) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
                textView.setPadding(48, 16, 16, 16);
                textView.setTextColor(getResources().getColor(R.color.text_color_black));
                textView.setText(R.string.Str_No_Comments_Available);
                document_details_tab_linear1_comment.addView(textView);
                displayStatusComment = 0;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the same row layout as the specters; this holder also binds the icon view.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.document_details_tab2_recycler1, parent, false);
            return new DocumentDetailsTab2Holder2(v);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder mainHolder, final int position) {
            try {
                final DocumentDetailsTab2Holder2 holder = (DocumentDetailsTab2Holder2) mainHolder;
                holder.document_details_tab2_txt_filename11.setText(commentsDetails.get(position).getFileName());

                if (commonService.DateParsorValueTime(commentsDetails.get(position).getCreatedOn())
                        .equalsIgnoreCase(commonService.DateParsorValueTime(commentsDetails.get(position).getLastEditedOn()))) {
                    holder.document_details_tab2_txt_filename12.setText("Added by " + commentsDetails.get(position).getCreatedBy() +
                            " on " + commonService.DateParsorValueTime(commentsDetails.get(position).getCreatedOn()));
                } else {
                    holder.document_details_tab2_txt_filename12.setText("Modified by " + commentsDetails.get(position).getLastEditedBy() +
                            " on " + commonService.DateParsorValueTime(commentsDetails.get(position).getLastEditedOn()));
                }

                if (commentsDetails.get(position).getDescription() != null) {
                    holder.document_details_tab2_txt_filename13.setText("Description : " + commentsDetails.get(position).getDescription());
                    holder.document_details_tab2_txt_filename13.setVisibility(View.VISIBLE);
                } else {
                    holder.document_details_tab2_txt_filename13.setVisibility(View.GONE);
                }

                holder.linear_document_details_tab2.setBackgroundColor(Color.WHITE);

                for (int i = 0; i < associatedDocumentOperationParametersList.size(); i++) {
                    if (associatedDocumentOperationParametersList.get(i).getAssoID() == commentsDetails.get(position).getAssociatedId()) {
                        holder.linear_document_details_tab2.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                    }
                }

                // Every bound comment row shows the comment icon.
                holder.img.setImageResource(R.drawable.ic_comment);
                holder.linear_document_details_tab2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // temp ends equal to the list size only when this row's associated id is
                        // not selected; a found entry is replaced by null and stripped below.
                        int temp = 0;
                        for (temp = 0; temp < associatedDocumentOperationParametersList.size(); temp++) {
                            if (associatedDocumentOperationParametersList.get(temp).getAssoID() == commentsDetails.get(position).getAssociatedId()) {
                                holder.linear_document_details_tab2.setBackgroundColor(Color.WHITE);
                                break;
                            }
                        }
                        if (temp == associatedDocumentOperationParametersList.size()) {
                            holder.linear_document_details_tab2.setBackgroundColor(getResources().getColor(R.color.background_selection_list));

                            AssociatedDocumentOperationParameters associatedDocumentOperationParameters = new AssociatedDocumentOperationParameters();
                            associatedDocumentOperationParameters.setAssoID(commentsDetails.get(position).getAssociatedId());
                            associatedDocumentOperationParameters.setAssociatedDocumentId(commentsDetails.get(position).getAssociatedDocumentId());
                            associatedDocumentOperationParameters.setVersionNumber(-1);
                            associatedDocumentOperationParameters.setAssociationType(-1);
                            associatedDocumentOperationParametersList.add(associatedDocumentOperationParameters);
                        } else {
                            associatedDocumentOperationParametersList.remove(temp);
                            associatedDocumentOperationParametersList.add(temp, null);
                        }

                        while (associatedDocumentOperationParametersList.remove(null)) {
                        }

                        if (associatedDocumentOperationParametersList.size() > 0) {
                            // Here the height is read before the expand request, so it reflects
                            // the sheet's last laid-out size.
                            sheetWidth = layoutBottomSheet.getHeight();
                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            CoordinatorLayout.LayoutParams layoutParams2 = new CoordinatorLayout.LayoutParams(
                                    new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                            layoutParams2.setMargins(0, 0, 0, sheetWidth);
                            relative_document_details_tab2.setLayoutParams(layoutParams2);
                            relative_document_details_tab2.requestLayout();
                        } else {
                            CoordinatorLayout.LayoutParams layoutParams1 = new CoordinatorLayout.LayoutParams(
                                    new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                            relative_document_details_tab2.setLayoutParams(layoutParams1);
                            relative_document_details_tab2.requestLayout();
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }
                });

            } catch (Exception e) {
                Log.d("e", e.toString());
            }
        }

        @Override
        public int getItemCount() {
            if (commentsDetails != null) {
                return commentsDetails.size();
            } else {
                return 0;
            }
        }
    }

    /**
     * Holds the row container, three text lines and the icon view for a comment row.
     */
    public class DocumentDetailsTab2Holder2 extends RecyclerView.ViewHolder {
        TextView document_details_tab2_txt_filename11, document_details_tab2_txt_filename12, document_details_tab2_txt_filename13;
        LinearLayout linear_document_details_tab2;
        ImageView img;

        public DocumentDetailsTab2Holder2(View v) {
            super(v);
            linear_document_details_tab2 = (LinearLayout) v.findViewById(R.id.linear_document_details_tab2);
            document_details_tab2_txt_filename11 = (TextView) v.findViewById(R.id.document_details_tab2_txt_filename11);
            document_details_tab2_txt_filename12 = (TextView) v.findViewById(R.id.document_details_tab2_txt_filename12);
            document_details_tab2_txt_filename13 = (TextView) v.findViewById(R.id.document_details_tab2_txt_filename13);
            img = (ImageView) v.findViewById(R.id.img);
        }
    }

    // File upload
    private static final int REQUEST_CODE = 6384; // onActivityResult request code

    /**
     * Asks for storage write permission through Dexter and, once granted, downloads WebPath
     * through commonService. The context must be an Activity: any other context fails the cast,
     * and only a log line results. A plain denial does nothing, while a permanent denial opens the
     * settings dialog.
     */
    public void permissionDownloadOnly(final Context context, final String WebPath) {
        try {
            final Activity activity = (Activity) context;
            Dexter.withActivity(activity)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            // Download Image From URL
                            commonService.allDownloadDocumentDownloadDocument(WebPath, getContext());
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            // check for permanent denial of permission
                            if (response.isPermanentlyDenied()) {
                                // navigate user to app settings

                                commonService.showSettingsDialog(activity);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                       PermissionToken token) {
                            // The request continues without any rationale being shown to the user.
                            token.continuePermissionRequest();
                        }
                    }).check();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }

    }

    /**
     * Asks for storage and camera permissions together. The chooser opens only when both are
     * granted, and a permanent denial of either opens the settings prompt. onSameThread makes
     * Dexter deliver these callbacks on the thread that called check.
     */
    public void permissionStart() {
        try {
            Dexter.withActivity((Activity) getContext())
                    .withPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    )
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // check if all permissions are granted
                            if (report.areAllPermissionsGranted()) {
                                // Show Chooser Dialog
                                ChooserDialog chooserDialog = new ChooserDialog((Activity) getContext(), "Document Details Attach");
                                // The chooser is tagged "Document Details Attach", the same value
                                // the photo-editing intent carries and the comment handler checks.
                                // "Device" opens the system file picker, and any other choice is
                                // only echoed in a toast.
                                chooserDialog.setChooserDialogListener(new ChooserDialogListener() {
                                    @Override
                                    public void userSelectedAValue(String value) {
                                        if (value.equals("Device")) {
                                            showChooser();
                                        } else {
                                            // Display selected value
                                            commonService.showToast(value, (Activity) getContext());
                                        }
                                    }
                                });
                                chooserDialog.show();

                            }
                            // check for permanent denial of any permission
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                // show alert dialog navigating to Settings
                                commonService.showSettingsDialog((Activity) getContext());
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    })
                    .withErrorListener(new PermissionRequestErrorListener() {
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
     * The picked file returns to onActivityResult under REQUEST_CODE. When no app can handle the
     * intent, the exception is swallowed and the user sees nothing.
     */
    public void showChooser() {
        // Let the user pick a single local openable document
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Only REQUEST_CODE is handled here, and super is called for every request code.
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
                        // Every character in the Unicode "other" category, such as control
                        // characters, in the path from FileUtils is replaced by "/"; a null path
                        // throws and lands in the catch below.
                        try {
                            // Get the file path from the URI
                            final String path = FileUtils.getPath(getContext(), uri)
                                    .replaceAll("\\p{C}", "/");

                            // Example: for a path ending in "scan.JPG", the last dot gives ".JPG",
                            // com11 becomes "jpg" and the map returns "image/jpeg", so the image
                            // branch runs. A path with no dot makes substring(-1) throw, and the
                            // catch below only logs it. An extension the map does not know gives a
                            // null type, which throws at the startsWith test and also ends in that
                            // log.
                            MimeTypeMap mime = MimeTypeMap.getSingleton();
                            String filePath = path;
                            int index = filePath.lastIndexOf(".");
                            String extension = filePath.substring(index);
                            String com11 = extension.substring(1, extension.length()).toLowerCase();
                            String type = mime.getMimeTypeFromExtension(com11);
                            Log.d("type", "" + type);
                            // Images go to the photo editor with the path and the attachment tag,
                            // and this activity finishes so the editor replaces it; other files
                            // are uploaded at once under "Document Attach".
                            if (type.toLowerCase().startsWith("image")) {
                                Intent in = new Intent(getContext(), PhotoEditing.class);
                                in.putExtra("image_url", path);
                                in.putExtra("image_from", "DocumentList");
                                in.putExtra("Type_Of_Attachment", "Document Details Attach");
                                startActivity(in);
                                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                                getActivity().finish();
                            } else {
                                commonService.uploadDocument(getContext(), path, "Document Attach");
                            }

                        } catch (Exception e) {
                            Log.d("Error", "File select error");
                        }
                    }
                }

                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
