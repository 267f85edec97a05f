/*
 * Shows one document's properties in two linked views built at run time: a horizontal strip of
 * group tabs and a vertical stack of cards, one card per property group. onCreateView reads the
 * document ids from the arguments and wires the controls. When a connection is available, it asks
 * the presenter for the details while a progress dialog shows, and the presenter answers through
 * displayDocumentDetailsResponsepre or displayDocumentDetailError. The response is grouped by
 * group id in order of first appearance, and that one list drives both the adapter and the cards,
 * so tab n and card n always refer to the same group. previousColorChecker is the highlight state
 * that both tab taps and card taps set before the strip is refreshed, and a floating button opens
 * a sheet with send and download actions for this document.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Document;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.customDataClasses.DocumentDetailsGroup;
import com.app.wrench.smartprojectBeta2.interfaces.ApiInterface;
import com.app.wrench.smartprojectBeta2.model.Documents.DisplayDocumentDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectInfoRequest;
import com.app.wrench.smartprojectBeta2.presenter.DocumentDetailsTab1Presenter;
import com.app.wrench.smartprojectBeta2.view.DocumentDetailsViewTab1;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.konifar.fab_transformation.FabTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the callback target of the DocumentDetailsTab1Presenter created in onCreateView, so
 * both response methods below are reached only through that presenter's request.
 */
public class DocumentDetailsTab1 extends Fragment implements DocumentDetailsViewTab1 {
    View view;
    RecyclerView recyclerViewTab;
    LinearLayoutManager layoutManager;

    /**
     * Filled from the fragment arguments, and any missing key reads as -1. DocumentID, RevisionNo
     * and GenoKey drive the details request, while VersionNo, RoutingId, RoutingSubId and RunId
     * are used only by the send and download actions.
     */
    int DocumentID, RevisionNo, GenoKey, VersionNo, RoutingId, RoutingSubId, RunId;

    ScrollView scrollDocumentDetailsTab1;

    DocumentDetailsTab1Presenter documentDetailsTab1Presenter;

    TransparentProgressDialog pd;

    DocumentDetailsTab1Adapter documentDetailsTab1Adapter;
    /**
     * previousColorChecker holds the group id of the highlighted tab. The value -1 means no tab or
     * card has been tapped yet, and in that state the adapter highlights the first group instead.
     */
    int previousColorChecker = -1, currentColorChecker = -1;

    /**
     * groups holds the distinct group ids seen so far and serves only to detect repeats.
     * documentDetailsGroups holds one entry per distinct id in the same order and feeds both the
     * tab adapter and the card stack.
     */
    List<Integer> groups;
    List<String> category;
    List<DocumentDetailsGroup> documentDetailsGroups;

    CommonService commonService;

    /**
     * Container of the generated cards: its child at index n is the card for group n, which the
     * tab click handler relies on to find how far to scroll.
     */
    LinearLayout lm;

    FloatingActionButton fab;
    View overlay;
    CardView sheet;
    /**
     * Reused on each download tap; it is cleared and then filled with this single document before
     * being handed to permissionDownloadOnly.
     */
    List<SmartFolderDocDetails> selectList;

    LinearLayout linear_sheet_attach, linear_sheet_download, linear_sheet_send;
    ApiInterface service;

    private SharedPreferences sharedpreferences;
    /**
     * Name of the preferences file that the send action reads Login and Token from.
     */
    public static final String mypreference = "mypref";

    SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated outside the try block, so a view is returned even when the setup
        // below fails partway.
        view = inflater.inflate(R.layout.fragment_document_details_tab1, container, false);

        try {
            //For Document Details values
            DocumentID = getArguments().getInt("DocumentID", -1);
            RevisionNo = getArguments().getInt("RevisionNo", -1);
            GenoKey = getArguments().getInt("GenoKey", -1);
            VersionNo = getArguments().getInt("VersionNo", -1);
            RoutingId = getArguments().getInt("RoutingId", -1);
            RoutingSubId = getArguments().getInt("RoutingSubId", -1);
            RunId = getArguments().getInt("RunId", -1);

            sharedpreferences = getContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);

            category = new ArrayList<>();
            documentDetailsGroups = new ArrayList<>();
            groups = new ArrayList<>();
            commonService = new CommonService();

            //Initialize presenter
            documentDetailsTab1Presenter = new DocumentDetailsTab1Presenter(this);

            //Binding Controls
            recyclerViewTab = (RecyclerView) view.findViewById(R.id.recycler_document_details_tab1);
            scrollDocumentDetailsTab1 = (ScrollView) view.findViewById(R.id.scrollDocumentDetailsTab1);
            fab = (FloatingActionButton) view.findViewById(R.id.fab1);

            overlay = view.findViewById(R.id.overlay1);
            sheet = (CardView) view.findViewById(R.id.sheet1);

            selectList = new ArrayList<>();

            linear_sheet_download = view.findViewById(R.id.fab_sheet_item_download);
            linear_sheet_send = view.findViewById(R.id.fab_sheet_item_send);

            lm = (LinearLayout) view.findViewById(R.id.document_details_tab1_linear_main);

            recyclerViewTab.setHasFixedSize(true);
            // The tab strip scrolls horizontally. scrollToPosition on it is used by the card click
            // handler to bring a group's tab into view.
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerViewTab.setLayoutManager(layoutManager);

            // The progress dialog is created here but only shown when a request is actually sent;
            // both response callbacks dismiss it.
            pd = new TransparentProgressDialog(getActivity());

            //for Dynamic View

            if (!commonService.checkConnection()) {
                commonService.showToast(getString(R.string.Str_Show_Toast_Error), getContext());
            } else {
                pd.show();
                documentDetailsTab1Presenter.getDisplayDocumentDetailsPre(DocumentID, RevisionNo, GenoKey);
            }

            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet opens only from the button's resting state. The overlay handler
                    // below treats a hidden button as meaning the sheet is open and reverses the
                    // transformation.
                    if (fab.getVisibility() == View.VISIBLE) {
                        FabTransformation.with(fab).setOverlay(overlay).transformTo(sheet);
                    }
                }
            });
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fab.getVisibility() != View.VISIBLE) {
                        FabTransformation.with(fab).setOverlay(overlay).transformFrom(sheet);
                    }
                }
            });

            linear_sheet_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login and token are read from the app-wide preferences at tap time, so
                    // values stored after the fragment was created are still picked up; either may
                    // be null if it was never stored.
                    sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);

                    String login = sharedpreferences.getString("Login", null);
                    String token = sharedpreferences.getString("Token", null);

                    ObjectInfoRequest objectInfoRequest = new ObjectInfoRequest();

                    List<SelectedObjects> samplelist = new ArrayList<>();

                    // Builds a request naming just this document with its run and routing ids.
                    // Object type 0 is passed as is, together with the stored credentials, to
                    // startWorkflow.
                    SelectedObjects selectedObjects = new SelectedObjects();

                    selectedObjects.setObjectId(DocumentID);
                    selectedObjects.setRunId(RunId);
                    selectedObjects.setRoutingId(RoutingId);
                    selectedObjects.setRoutingSubId(RoutingSubId);

                    samplelist.add(selectedObjects);

                    objectInfoRequest.setObjectIds(samplelist);
                    objectInfoRequest.setObjectType(0);
                    objectInfoRequest.setLoginName(login);
                    objectInfoRequest.setToken(token);

                    commonService.startWorkflow(getContext(), objectInfoRequest, 0);
                    // Folds the sheet back into the button once the workflow call has been made,
                    // so the next tap on the button opens it again.
                    FabTransformation.with(fab).setOverlay(overlay).transformFrom(sheet);
                }
            });

            linear_sheet_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing first keeps the list at exactly one entry per tap. The version is
                    // passed as text, so a VersionNo of 3 becomes "3".
                    selectList.clear();
                    SmartFolderDocDetails smrtFldr = new SmartFolderDocDetails();
                    smrtFldr.setDocId(DocumentID);
                    smrtFldr.setDocumentInternalRevisionNumber(RevisionNo);
                    smrtFldr.setDocumentVersionNumber(VersionNo + "");
                    selectList.add(smrtFldr);
                    commonService.permissionDownloadOnly(getContext(), selectList);
                    FabTransformation.with(fab).setOverlay(overlay).transformFrom(sheet);
                }
            });
        } catch (Exception ex) {
            // Any setup failure is only logged under the tag "e". The fragment still shows the
            // inflated layout, possibly without data or listeners.
            Log.d("e", ex.toString());
        }


        return view;
    }


    /**
     * Turns the presenter's response into the tab strip and the card stack. The dialog is
     * dismissed in every case, but the content is built only when showError returns true for the
     * response's error message.
     */
    @Override
    public void displayDocumentDetailsResponsepre(DisplayDocumentDetailsResponse displayDocumentDetailsResponse) {
        pd.dismiss();
        if(commonService.showError(displayDocumentDetailsResponse.getErrorMsg(), getContext())){
            try {
                // First pass, which collects each group once in order of first appearance. For
                // property group ids 5, 2, 5, 7, the result is the groups 5, 2, 7, each with one
                // DocumentDetailsGroup.
                for (int m = 0; m < displayDocumentDetailsResponse.getDocumentProperties().size(); m++) {
                    // The first property always starts a new group. This branch and the search
                    // branch below build the group entry the same way.
                    if (groups.size() == 0) {//first adding the groups to List
                        groups.add((displayDocumentDetailsResponse.getDocumentProperties().get(m)).getGroupId());
                        //creating the instance of the Object to add details to the recycler view
                        DocumentDetailsGroup documentDetailsGroup = new DocumentDetailsGroup();
                        documentDetailsGroup.setGroupId((displayDocumentDetailsResponse.getDocumentProperties().get(m)).getGroupId());
                        documentDetailsGroup.setGroupDescription((displayDocumentDetailsResponse.getDocumentProperties()).get(m).getGroupDescription());

                        documentDetailsGroup.setGroupDescriptionChinese((displayDocumentDetailsResponse.getDocumentProperties().get(m)).getGroupDescriptionChinese());
                        documentDetailsGroup.setGroupDescriptionSpanish((displayDocumentDetailsResponse.getDocumentProperties().get(m)).getGroupDescriptionSpanish());
                        // The tab label is the description's first word, e.g. "Custom Details"
                        // gives "Custom", and a description with no space is used whole. "Approval
                        // Status Details", in any letter case, is labelled "ASC" instead.
                        int index = (displayDocumentDetailsResponse.getDocumentProperties().get(m)).getGroupDescription().indexOf(" ");//for space checking to get only first single word
                        if (!(displayDocumentDetailsResponse.getDocumentProperties().get(m)).getGroupDescription().equalsIgnoreCase("Approval Status Details")) {
                            String description = (displayDocumentDetailsResponse.getDocumentProperties()).get(m).getGroupDescription();
                            documentDetailsGroup.setGroupShort(index >= 0 ? description.substring(0, index) : description);
                        } else {
                            documentDetailsGroup.setGroupShort("ASC");
                        }
                        documentDetailsGroups.add(documentDetailsGroup);
                    } else {
                        //checks whether the group of this item is already listed
                        int i;
                        // Linear search over the known ids. i ends equal to groups.size() only
                        // when no match was found, which marks a group not seen before.
                        for (i = 0; i < groups.size(); i++) {
                            if (groups.get(i) == displayDocumentDetailsResponse.getDocumentProperties().get(m).getGroupId()) {
                                break;
                            }
                        }
                        if (i == groups.size()) {
                            //when a not available group is appeared
                            groups.add((displayDocumentDetailsResponse.getDocumentProperties()).get(m).getGroupId());
                            //creating the instance of the Object to add details to the recycler view
                            DocumentDetailsGroup documentDetailsGroup = new DocumentDetailsGroup();
                            documentDetailsGroup.setGroupId(displayDocumentDetailsResponse.getDocumentProperties().get(m).getGroupId());
                            documentDetailsGroup.setGroupDescription(displayDocumentDetailsResponse.getDocumentProperties().get(m).getGroupDescription());

                            documentDetailsGroup.setGroupDescriptionChinese(displayDocumentDetailsResponse.getDocumentProperties().get(m).getGroupDescriptionChinese());
                            documentDetailsGroup.setGroupDescriptionSpanish(displayDocumentDetailsResponse.getDocumentProperties().get(m).getGroupDescriptionSpanish());
                            int index = (displayDocumentDetailsResponse.getDocumentProperties().get(m)).getGroupDescription().indexOf(" ");//for space checking to get only first single word
                            if (!displayDocumentDetailsResponse.getDocumentProperties().get(m).getGroupDescription().equalsIgnoreCase("Approval Status Details")) {
                                String description = displayDocumentDetailsResponse.getDocumentProperties().get(m).getGroupDescription();
                                documentDetailsGroup.setGroupShort(index >= 0 ? description.substring(0, index) : description);
                            } else {
                                documentDetailsGroup.setGroupShort("ASC");
                            }
                            documentDetailsGroups.add(documentDetailsGroup);
                        }
                    }
                }
                // The adapter reads the first group in its constructor. An empty property list
                // therefore throws there, and through the catch below it leaves both the tabs and
                // the cards empty.
                documentDetailsTab1Adapter = new DocumentDetailsTab1Adapter(documentDetailsGroups);
                recyclerViewTab.setAdapter(documentDetailsTab1Adapter);
                // Second pass, which builds one card per group in the same order as the adapter.
                // Card n added to lm and tab n therefore refer to the same group.
                for (int m = 0; m < documentDetailsGroups.size(); m++) {
                    CardView cardView1 = new CardView(getContext());
                    cardView1.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    cardView1.setCardBackgroundColor(Color.WHITE);
                    cardView1.setMaxCardElevation(8f);
                    cardView1.setId(View.generateViewId());
                    cardView1.setUseCompatPadding(true);
                    cardView1.setPreventCornerOverlap(false);
                    cardView1.setTag(documentDetailsGroups.get(m).getGroupDescription());
                    LinearLayout lparent = new LinearLayout(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lparent.setOrientation(LinearLayout.VERTICAL);
                    lparent.setLayoutParams(params);

                    TextView t1 = new TextView(getContext());
                    t1.setId(View.generateViewId());
                    t1.setLayoutParams(params);
                    // The font is loaded from the app's assets once per group card, and the
                    // heading and row text all use it.
                    Typeface type = Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf");
                    t1.setTypeface(type, Typeface.BOLD);

                    // The heading size steps with getScreenSizes: above 8 gives 22sp, 7 to 8
                    // inclusive gives 20sp, and anything lower gives 18sp.
                    if (commonService.getScreenSizes() > 8) {
                        t1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    } else if (commonService.getScreenSizes() >= 7 && commonService.getScreenSizes() <= 8) {
                        t1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    } else {
                        t1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    }
                    t1.setText(documentDetailsGroups.get(m).getGroupDescription());
                    t1.setTextColor(getResources().getColor(R.color.common_card_heading));
                    final float scale = getResources().getDisplayMetrics().density;
                    // Converts 8dp to pixels with a one-pixel round-up. At density 2.0 this is
                    // (int)(16 + 1) = 17px on each side, and the left side gets 8 more, 25px.
                    int pixels = (int) (8 * scale + 1f);
                    t1.setPadding(pixels + 8, pixels, pixels, pixels);
                    lparent.addView(t1);
                    LinearLayout llinearLayout = new LinearLayout(getContext());
                    final float ascale = getResources().getDisplayMetrics().density;

                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    llinearLayout.setLayoutParams(params1);
                    llinearLayout.setOrientation(LinearLayout.VERTICAL);
                    // Each card scans the full property list again and keeps the rows whose group
                    // id matches. Rows therefore appear in response order, and the work grows with
                    // groups times properties.
                    for (int i = 0; i < displayDocumentDetailsResponse.getDocumentProperties().size(); i++) {
                        if (documentDetailsGroups.get(m).getGroupId() == (displayDocumentDetailsResponse.getDocumentProperties().get(i).getGroupId())) {
                            // The bottom margin is 3dp converted the same way, e.g. (int)(6 + 1) =
                            // 7px at density 2.0, while the side margins of 4 are raw pixels.
                            int apixels = (int) (3 * ascale + 1f);
                            LinearLayout linear1 = new LinearLayout(getContext());
                            params1.setMargins(4, 0, 4, apixels);
                            linear1.setLayoutParams(params1);
                            linear1.setOrientation(LinearLayout.VERTICAL);
                            linear1.setBackground(this.getResources().getDrawable(R.drawable.underline));

                            TextView txtviewField = new TextView(getContext());
                            txtviewField.setPadding(18, 20, 5, 5);
                            txtviewField.setTypeface(type, Typeface.NORMAL);
                            if (commonService.getScreenSizes() > 8) {
                                txtviewField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                            } else {
                                txtviewField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            }
                            txtviewField.setTextColor(getResources().getColor(R.color.text_color_label));
                            txtviewField.setText(displayDocumentDetailsResponse.getDocumentProperties().get(i).getFieldDescription());

                            TextView txtviewValue = new TextView(getContext());
                            txtviewValue.setPadding(18, 5, 5, 5);
                            if (commonService.getScreenSizes() > 8) {
                                txtviewValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                            } else {
                                txtviewValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            }
                            txtviewValue.setTypeface(type, Typeface.NORMAL);
                            txtviewValue.setTextColor(getResources().getColor(R.color.text_color_black));
                            // Data type 3 rows that have a date value are formatted by DateParsor.
                            // When the date is null, and for every other type, the display value
                            // from the response is shown as is.
                            if (displayDocumentDetailsResponse.getDocumentProperties().get(i).getDataType() == 3) {
                                if (displayDocumentDetailsResponse.getDocumentProperties().get(i).getDateFieldValue() != null)
                                    txtviewValue.setText(commonService.DateParsor(displayDocumentDetailsResponse.getDocumentProperties().get(i).getDateFieldValue()));
                                else
                                    txtviewValue.setText(displayDocumentDetailsResponse.getDocumentProperties().get(i).getDisplayValue());
                            } else {
                                txtviewValue.setText(displayDocumentDetailsResponse.getDocumentProperties().get(i).getDisplayValue());
                            }
                            linear1.addView(txtviewField);
                            linear1.addView(txtviewValue);
                            llinearLayout.addView(linear1);
                        }
                    }
                    lparent.addView(llinearLayout);
                    cardView1.addView(lparent);
                    // groupId and finalM are copied into finals for the click handler. Tapping a
                    // card marks its group as highlighted, scrolls the tab strip to that group's
                    // tab and rebinds every tab.
                    final int groupId = documentDetailsGroups.get(m).getGroupId();
                    final int finalM = m;
                    cardView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            previousColorChecker = groupId;
                            recyclerViewTab.scrollToPosition(finalM);
                            documentDetailsTab1Adapter.notifyDataSetChanged();
                        }
                    });
                    lm.addView(cardView1);
                }//outer For Ends

            } catch (Exception ex) {
                Log.d("e", ex.toString());
            }
        }
    }

    /**
     * On a failed request, only the dialog is dismissed, so the tabs and cards stay empty. Any
     * exception from dismiss is swallowed.
     */
    @Override
    public void displayDocumentDetailError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {

        }

    }


    //Code for Load DynaMic Views Adapter Start
    public class DocumentDetailsTab1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The list passed in is stored as is, so it is the same documentDetailsGroups instance
         * whose order the cards follow.
         */
        List<DocumentDetailsGroup> items;
        /**
         * Group id of the first item, which counts as the selected tab while previousColorChecker
         * is still -1.
         */
        int val;
        ScrollView scrollView;

        /**
         * Expects a non-empty list, because it reads the first element to set the default
         * highlight.
         */
        public DocumentDetailsTab1Adapter(List<DocumentDetailsGroup> list) {
            this.items = list;
            val = items.get(0).getGroupId();//first group is highlighted before any selection
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.document_details_tab1_horizontal, parent, false);

            return new DocumentDetailsTab1Holder(view);
        }

        /**
         * Styles one tab by two choices. The group description picks the icon pair, and whether
         * the group is the highlighted one picks between the plain icon and the _1 icon, as well
         * as the label colour.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            try {
                final DocumentDetailsTab1Holder documentDetailsTab1Holder = (DocumentDetailsTab1Holder) holder;
                // Keeps the holders out of the recycle pool. notifyDataSetChanged then rebinds
                // every tab, so the highlight moves cleanly when previousColorChecker changes.
                documentDetailsTab1Holder.setIsRecyclable(false);//its makes the recycler item value list static permanent for updated change need to make this flag false
                documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setText(items.get(position).getGroupShort());
                // Before any tap, the highlight goes to the group whose id equals val, the first
                // group. Once previousColorChecker holds a group id, only that group's tab is
                // highlighted.
                if (previousColorChecker == -1) {
                    // Descriptions are matched against string resources. A description that
                    // matches none of them falls to the final branch and gets the generic
                    // ic_others icon pair.
                    if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Basic_Document_Details))) {
                        documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                        documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_document_details));
                        if (val == items.get(position).getGroupId()) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_document_details_1));
                            documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                        }
                    } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Advanced_Document_Details))) {
                        documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                        documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_advanced));
                        if (val == items.get(position).getGroupId()) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_advanced_1));
                            documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                        }
                    } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Approval_Status_Details))) {
                        documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                        documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_approved));
                        if (val == items.get(position).getGroupId()) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_approved_1));
                            documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                        }
                    } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_System_Details))) {
                        documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                        documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_system));
                        if (val == items.get(position).getGroupId()) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_system_1));
                            documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                        }
                    } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Custom_Details))) {
                        documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                        documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_custom_details));
                        if (val == items.get(position).getGroupId()) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_custom_details_1));
                            documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                        }
                    } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Area_Details))) {
                        documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                        documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_area));
                        if (val == items.get(position).getGroupId()) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_area_1));
                            documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                        }
                    } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Submission_Details))) {
                        documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                        documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_submission));
                        if (val == items.get(position).getGroupId()) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_submission_1));
                            documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                        }
                    } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_template_Details))) {
                        documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                        documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_template));
                        if (val == items.get(position).getGroupId()) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_template_1));
                            documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                        }
                    } else {
                        documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                        documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_others));
                        if (val == items.get(position).getGroupId()) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_others_1));
                            documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                        }
                    }
                } else {
                    // This is the highlighted tab: it gets the _1 variant of its group's icon and
                    // the accent label colour.
                    if (previousColorChecker == items.get(position).getGroupId()) {//selected tab
                        if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Basic_Document_Details))) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_document_details_1));
                        } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Advanced_Document_Details))) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_advanced_1));
                        } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Approval_Status_Details))) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_approved_1));
                        } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_System_Details))) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_system_1));
                        } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Custom_Details))) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_custom_details_1));
                        } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Area_Details))) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_area_1));
                        } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Submission_Details))) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_submission_1));
                        } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_template_Details))) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_template_1));
                        } else {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_others_1));
                        }

                        documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(Color.parseColor("#28a4e9"));
                    } else {
                        // This is an unselected tab: it gets the plain icon and the regular tab
                        // text colour, clearing any earlier highlight on this holder.
                        if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Basic_Document_Details))) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_document_details));
                        } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Advanced_Document_Details))) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_advanced));
                        } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Approval_Status_Details))) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_approved));
                        } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_System_Details))) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_system));
                        } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Custom_Details))) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_custom_details));
                        } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Area_Details))) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_area));
                        } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_Submission_Details))) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_submission));
                        } else if (items.get(position).getGroupDescription().equals(getString(R.string.Str_template_Details))) {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_template));
                        } else {
                            documentDetailsTab1Holder.img_linear_document_detilas_tab1_list_img.setBackground(getResources().getDrawable(R.drawable.ic_others));
                        }
                        documentDetailsTab1Holder.txt_linear_document_details_tab_list_txt.setTextColor(getResources().getColor(R.color.horizotal_scroll_tab_item));
                    }
                }
                documentDetailsTab1Holder.linearLayout_document_details_horizonatl_tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // lm's child at this position is the card for the same group, so its Y
                        // offset inside the container is where the ScrollView scrolls to. This
                        // relies on the cards having been added in adapter order and laid out
                        // before the tap.
                        int from_position = (int) lm.getChildAt(position).getY(); // this is to scroll the scroll view using tab names
                        scrollDocumentDetailsTab1.setSmoothScrollingEnabled(true);
                        scrollDocumentDetailsTab1.scrollTo(0, from_position);
                        // Records the tapped group as highlighted, then rebinds all tabs so the
                        // previous highlight is cleared.
                        previousColorChecker = items.get(position).getGroupId();
                        notifyDataSetChanged();
                    }
                });//ON click Listener Ends here
            } catch (Exception e) {
                Log.d("e", e.toString());
            }
        }

        @Override
        public int getItemCount() {
            // One tab per distinct group, which matches the number of cards added to lm.
            return items.size();
        }
    }

    /**
     * Holds the icon, label and tappable row of one tab, each looked up once from the
     * document_details_tab1_horizontal layout when the holder is created.
     */
    public class DocumentDetailsTab1Holder extends RecyclerView.ViewHolder {
        ImageView img_linear_document_detilas_tab1_list_img;
        TextView txt_linear_document_details_tab_list_txt;
        LinearLayout linearLayout_document_details_horizonatl_tab;

        public DocumentDetailsTab1Holder(View itemView) {
            super(itemView);
            img_linear_document_detilas_tab1_list_img = (ImageView) itemView.findViewById(R.id.img_linear_document_detilas_tab1_list_img);
            txt_linear_document_details_tab_list_txt = (TextView) itemView.findViewById(R.id.txt_linear_document_details_tab_list_txt);
            linearLayout_document_details_horizonatl_tab = (LinearLayout) itemView.findViewById(R.id.linear_horizonatl_document_detail_tab1);
        }
    }


}
