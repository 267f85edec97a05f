/*
 * Shows one document in two tabs, its details and its related items, using ids passed in through
 * the starting intent. Those values are kept in fields and copied into a fresh argument bundle
 * each time the pager asks for a tab fragment. Back navigation is decided by flags kept as
 * "true"/"false" strings in a shared preferences file: the first set flag, in a fixed order, picks
 * where to go and is cleared so it is not acted on again. When no such flag is set, the "From"
 * extra, which can be overridden by two further flags, picks among a document list, the search
 * screen and a task detail screen, and the activity always finishes.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.wrench.smartprojectBeta2.Tabs_Document.DocumentDetailsTab1;
import com.app.wrench.smartprojectBeta2.Tabs_Document.DocumentDetailsTab2;
import com.google.android.material.tabs.TabLayout;

public class DocumentDetails extends BaseActivityNavigation {

    ViewPager document_details_pager;
    CharSequence Titles[];
    /**
     * Must match the length of Titles and the positions handled in getItem, since the pager asks
     * for exactly this many pages.
     */
    int Numboftabs = 2;
    DocumentPagerAdapter documentPagerAdapter;
    private TabLayout document_details_tab;

    int DocumentID, RevisionNo, VersionNo, RoutingId, RoutingSubId, RunId, GenoKey;
    String DocumentDescription, DocumentNumber, from, from2, Type_Of_Attachment, image_url;
    View touchView;
    SharedPreferences sharedpreferences;
    /**
     * Name of the private preferences file that both onCreate and onBackPressed read.
     */
    public static final String mypreference = "mypref";
    CommonService commonService;
    String Token, Str_Username, Server_URL,project_number,order_id,fromSnag;
    SharedPreferences.Editor editor;
    TransparentProgressDialog pd;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imgViewActionLogo.setVisibility(View.GONE);
        txt_action_logo.setVisibility(View.VISIBLE);
        pd = new TransparentProgressDialog(DocumentDetails.this);
        pd.dismiss();
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Snag context values saved by an earlier screen; onBackPressed passes them on to the
        // search screen when fromSnag is set.
        order_id=sharedpreferences.getString("order_id_shrd_doc","");
        project_number=sharedpreferences.getString("project_number_shrd_doc","");
        fromSnag =sharedpreferences.getString("fromSnag_shrd_doc","");
        Titles = new String[]{getResources().getString(R.string.Str_Document_Details),
                getResources().getString(R.string.Str_Related_Items)};
        Bundle bundle = new Bundle();

        Bundle extras = getIntent().getExtras();
        // Missing ints default to -1 and missing strings to "", and later checks compare against
        // those defaults.
        DocumentID = extras.getInt("DocumentID", -1);
        RevisionNo = extras.getInt("RevisionNo", -1);
        GenoKey = extras.getInt("GenoKey", -1);
        VersionNo = extras.getInt("VersionNo", -1);
        DocumentNumber = extras.getString("DocumentNo", "");
        RoutingId = extras.getInt("RoutingId", -1);
        RoutingSubId = extras.getInt("RoutingSubId", -1);
        from = extras.getString("From", "");
        from2 = extras.getString("From2", "");
        RunId = extras.getInt("RunId", -1);
        Type_Of_Attachment = extras.getString("Type_Of_Attachment", "");
        image_url = extras.getString("Image_Url", "");
        DocumentDescription = extras.getString("DocumentDescription", "");
        // With a description the title reads as number and description, for example "D-100(Pump)";
        // without one, just the number.
        if (DocumentDescription.equalsIgnoreCase("")) {
            txt_action_logo.setText(DocumentNumber);
        } else {
            txt_action_logo.setText(DocumentNumber + "(" + DocumentDescription + ")");
        }
        // Creating The DocumentPagerAdapter Constructor with the two Strings and pass it to The pager.
        documentPagerAdapter = new DocumentPagerAdapter(getSupportFragmentManager(), Titles, Numboftabs);
        commonService = new CommonService();
        document_details_pager = findViewById(R.id.document_details_pager);
        document_details_tab = findViewById(R.id.document_details_tab);
        // Assigning ViewPager View and setting the adapter
        document_details_pager.setAdapter(documentPagerAdapter);
        // Assigning The Tab View
        if (from.equalsIgnoreCase("Attach")) {
            // Opening from an attachment starts on the second tab, related items, instead of the
            // details tab.
            document_details_pager.setCurrentItem(1);
        }
        // Linked after the adapter is set, so the tab labels come from getPageTitle.
        document_details_tab.setupWithViewPager(document_details_pager);


    }


    @Override
    public void onBackPressed() {
        // Each flag is read as a string, and a missing key counts as "false".
        String task_related_enabled,QRCodeEnabled,snagEditSearchEnabled,snagCreationSearchEnabled,issueEditSearchEnabled,SnagDefectAndNcrDocumentDetailsEditEnabled,NcrDefectAndNcrDocumentDetailsEditEnabled,IssueDefectAndNcrDocumentDetailsEditEnabled,correspondenceEnabled;

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        task_related_enabled = sharedpreferences.getString("Task Related Item Enabled", "false");
        QRCodeEnabled = sharedpreferences.getString("QRCodeEnabled", "false");
        snagEditSearchEnabled = sharedpreferences.getString("Snag edit page search enabled", "false");
        snagCreationSearchEnabled = sharedpreferences.getString("Snag creation page search enabled", "false");
        issueEditSearchEnabled = sharedpreferences.getString("Issue edit page search enabled", "false");
        SnagDefectAndNcrDocumentDetailsEditEnabled =  sharedpreferences.getString("SnagDefectAndNcrDocumentDetailsEditEnabled", "false");
        NcrDefectAndNcrDocumentDetailsEditEnabled =  sharedpreferences.getString("NcrDefectAndNcrDocumentDetailsEditEnabled", "false");
        IssueDefectAndNcrDocumentDetailsEditEnabled =  sharedpreferences.getString("IssueDefectAndNcrDocumentDetailsEditEnabled", "false");
        correspondenceEnabled =  sharedpreferences.getString("correspondence page enabled", "false");

        // The else-if chain fixes a priority: when several flags are set, only the first one in
        // this order is acted on and cleared, and the rest stay for later.
        if (QRCodeEnabled.equalsIgnoreCase("true")){
            editor = sharedpreferences.edit();
            editor.remove("QRCodeEnabled");
            editor.apply();
            Intent QrBackIntent=new Intent(DocumentDetails.this,HomePage.class);
            startActivity(QrBackIntent);
            overridePendingTransition(R.anim.exit2,
                    R.anim.enter2);
            finish();
        }
        else if (NcrDefectAndNcrDocumentDetailsEditEnabled.equalsIgnoreCase("true")) {
            editor = sharedpreferences.edit();
            editor.remove("NcrDefectAndNcrDocumentDetailsEditEnabled");
            editor.apply();
            overridePendingTransition(R.anim.exit2,
                    R.anim.enter2);
            finish();
        }else if (IssueDefectAndNcrDocumentDetailsEditEnabled.equalsIgnoreCase("true")) {
            editor = sharedpreferences.edit();
            editor.remove("IssueDefectAndNcrDocumentDetailsEditEnabled");
            editor.apply();
            overridePendingTransition(R.anim.exit2,
                    R.anim.enter2);
            finish();
        }else if (correspondenceEnabled.equalsIgnoreCase("true")) {
            editor = sharedpreferences.edit();
            editor.remove("correspondence page enabled");
            editor.apply();
            // close current activity
            Intent correspondenceBackIntent = new Intent(DocumentDetails.this, Search.class);
            correspondenceBackIntent.putExtra("From", "CorrespondencePage");
            correspondenceBackIntent.putExtra("isOpen", 1);
            startActivity(correspondenceBackIntent);
            overridePendingTransition(R.anim.exit2,
                    R.anim.enter2);
            finish();
        }else if (SnagDefectAndNcrDocumentDetailsEditEnabled.equalsIgnoreCase("true")) {
            editor = sharedpreferences.edit();
            editor.remove("SnagDefectAndNcrDocumentDetailsEditEnabled");
            editor.apply();
            overridePendingTransition(R.anim.exit2,
                    R.anim.enter2);
            finish();
        }else if (snagEditSearchEnabled.equalsIgnoreCase("true")) {
            editor = sharedpreferences.edit();
            editor.remove("Snag edit page search enabled");
            editor.apply();
            // close current activity
            Intent snagEditBackIntent = new Intent(DocumentDetails.this, Search.class);
            snagEditBackIntent.putExtra("From", "Snag Edit page");
            snagEditBackIntent.putExtra("isOpen", 1);
            startActivity(snagEditBackIntent);
            overridePendingTransition(R.anim.exit2,
                    R.anim.enter2);
            finish();

        }else if (snagCreationSearchEnabled.equalsIgnoreCase("true")) {
            editor = sharedpreferences.edit();
            editor.remove("Snag creation page search enabled");
            editor.apply();
            // close current activity
            Intent snagCreationBackIntent = new Intent(DocumentDetails.this, Search.class);
            snagCreationBackIntent.putExtra("From", "snag_attach");
            snagCreationBackIntent.putExtra("isOpen", 1);
            startActivity(snagCreationBackIntent);
            overridePendingTransition(R.anim.exit2,
                    R.anim.enter2);
            finish();

        }else if (issueEditSearchEnabled.equalsIgnoreCase("true")) {
            editor = sharedpreferences.edit();
            editor.remove("Issue edit page search enabled");
            editor.apply();
            // close current activity
            Intent issueBackIntent = new Intent(DocumentDetails.this, Search.class);
            issueBackIntent.putExtra("From", "snag_attach");
            issueBackIntent.putExtra("isOpen", 1);
            startActivity(issueBackIntent);
            overridePendingTransition(R.anim.exit2,
                    R.anim.enter2);
            finish();

        } else {
            // This flag is set to "false" rather than removed, and turns the from value into the
            // task route below.
            if (task_related_enabled.equalsIgnoreCase("true")) {
                from = "Task Related Fragment";
                editor = sharedpreferences.edit();
                editor.putString("Task Related Item Enabled", "false");
                editor.apply();
            } else if (sharedpreferences.getString("Search window enabled document", "false").equalsIgnoreCase("true")) {
                from = "Search";
                // The flag is kept only when the general search window flag is also set and the
                // screen was reached from a workflow; otherwise it is cleared, so a later back
                // press does not return to search again.
                if (sharedpreferences.getString("Search window enabled", "false").equalsIgnoreCase("true")
                        && from2.equalsIgnoreCase("Workflow")) {
                } else {
                    editor = sharedpreferences.edit();
                    editor.putString("Search window enabled document", "false");
                    editor.remove("Search window enabled document");
                    editor.apply();
                }
            }

            // The three route checks that follow are separate ifs, but their from values do not
            // overlap, so at most one of them starts a screen.
            if (from.equals("") || from.equals("Attach") || from.equalsIgnoreCase("0")) {
                int Folder_Number = sharedpreferences.getInt("Folder_Number", -1);
                int Folder_Criteria_id = sharedpreferences.getInt("Folder_Criteria_id", -1);
                String Folder_Name = sharedpreferences.getString("Folder_Name", null);

                // The document list is reopened only if the folder name, number and criteria id
                // were all saved; otherwise this screen just finishes.
                if (Folder_Name != null && Folder_Number != -1 && Folder_Criteria_id != -1) {
                    Intent iDocList = new Intent(DocumentDetails.this, DocumentList.class);
                    iDocList.putExtra("Folder_Name", Folder_Name);
                    iDocList.putExtra("Folder_Number", Folder_Number);
                    iDocList.putExtra("Folder_Criteria_id", Folder_Criteria_id);
                    startActivity(iDocList);

                    overridePendingTransition(R.anim.exit2,
                            R.anim.enter2);

                }
            }

            if (from.equals("Search")) {
                // close current activity
                Intent snagBackIntent = new Intent(DocumentDetails.this, Search.class);
                // A snag context sends the snag attach route with the saved order and project
                // values; otherwise the search screen is told it came from a document.
                if(fromSnag.equalsIgnoreCase("fromSnag")){
                    snagBackIntent.putExtra("From", "snag_attach");
                    snagBackIntent.putExtra("order_id",order_id);
                    snagBackIntent.putExtra("project_number",project_number);
                    snagBackIntent.putExtra("fromSnag",fromSnag);
                }else {
                    snagBackIntent.putExtra("From", getString(R.string.Str_Document));
                }
                snagBackIntent.putExtra("isOpen", 1);
                startActivity(snagBackIntent);
                overridePendingTransition(R.anim.exit2,
                        R.anim.enter2);
            }

            // The task screen is rebuilt from values saved in preferences; missing ones arrive as
            // -1, "" or null.
            if (from.equals("Task Related Fragment") || from.equalsIgnoreCase("1")) {
                // close current activity

                int Folder_Number = sharedpreferences.getInt("Folder_Number", -1);
                String Folder_Name = sharedpreferences.getString("Folder_Name", null);
                int TaskId = sharedpreferences.getInt("NewTaskID", -1);

                Intent taskBackIntent = new Intent(DocumentDetails.this, TaskDetailActivity.class);
                taskBackIntent.putExtra("Folder_Name", Folder_Name);
                taskBackIntent.putExtra("Folder_Number", Folder_Number);
                taskBackIntent.putExtra("Task_Id", TaskId);
                taskBackIntent.putExtra("From", "Document Details");
                taskBackIntent.putExtra("Task_Name", sharedpreferences.getString("NewTaskName_Task_Detail", ""));
                taskBackIntent.putExtra("Task_Routing_Id", sharedpreferences.getInt("NewTask_Routing_Id", -1));
                taskBackIntent.putExtra("Task_Routing_SubId", sharedpreferences.getInt("NewTask_Routing_Sub_Id", -1));
                taskBackIntent.putExtra("Task_Rund_Id", sharedpreferences.getInt("NewTask_Run_Id", -1));
                startActivity(taskBackIntent);
                overridePendingTransition(R.anim.exit2,
                        R.anim.enter2);
            }

            // Reached in every branch of this else, so this screen closes even when no route
            // matched.
            finish();
        }
    }

    /**
     * Tab pager for the two document pages; being a state adapter, it can drop tab fragments that
     * are not shown and rebuild them through getItem.
     */
    class DocumentPagerAdapter extends FragmentStatePagerAdapter {

        CharSequence Titles[];
        int NumbOfTabs;

        public DocumentPagerAdapter(FragmentManager fm, CharSequence mTitles[], int mNumbOfTabsumb) {
            super(fm);
            this.Titles = mTitles;
            this.NumbOfTabs = mNumbOfTabsumb;
        }

        @Override
        public Fragment getItem(int position) {

            // The details tab gets the routing and run ids and GenoKey; the related items tab gets
            // the number, attachment type and image URL instead.
            if (position == 0) {
                DocumentDetailsTab1 document_tab1 = new DocumentDetailsTab1();
                Bundle bundle = new Bundle();
                bundle.putInt("DocumentID", DocumentID);
                bundle.putInt("RevisionNo", RevisionNo);
                bundle.putInt("GenoKey", GenoKey);
                bundle.putInt("VersionNo", VersionNo);
                bundle.putInt("RoutingId", RoutingId);
                bundle.putInt("RoutingSubId", RoutingSubId);
                bundle.putInt("RunId", RunId);

                document_tab1.setArguments(bundle);
                return document_tab1;
            } else if (position == 1) {
                DocumentDetailsTab2 document_tab2 = new DocumentDetailsTab2();
                Bundle bundle = new Bundle();
                bundle.putInt("DocumentID", DocumentID);
                bundle.putInt("RevisionNo", RevisionNo);
                bundle.putInt("VersionNo", VersionNo);
                bundle.putString("DocumentNo", DocumentNumber);
                bundle.putString("Type_Of_Attachment", Type_Of_Attachment);
                bundle.putString("Image_Url", image_url);

                document_tab2.setArguments(bundle);
                return document_tab2;
            }
            // Reached only for positions other than 0 and 1, which a count of 2 does not request.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the titles by position, so Titles needs at least getCount() entries.
            return Titles[position];
        }

        @Override
        public int getCount() {
            return NumbOfTabs;
        }
    }

}
