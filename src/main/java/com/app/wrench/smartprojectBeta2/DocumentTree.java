/*
 * Shows a lazily loaded folder tree for documents, tasks or correspondence, picked by the IsDoc
 * extra, and opens the list screen for a folder that has no children. onCreate asks
 * DocumentTreePresenter for the top level, and documentTreeResponseFromView turns the returned
 * rows into NucleusSmartFolder objects and then into AndroidTreeView nodes. Clicking a folder that
 * has children asks for its children, and documentTreeResponseFromViewChild attaches them under
 * the clicked node. In correspondence mode a floating button starts a chain of requests: default
 * genealogy, then an optional security check, then an optional genealogy picker. All of these end
 * in CorrespondencePage. The progress dialog pd is shown before each request and dismissed in each
 * response and error callback.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.app.wrench.smartprojectBeta2.Enumeratorhandler.EnumeratorValues;
import com.app.wrench.smartprojectBeta2.customDataClasses.NucleusSmartFolder;
import com.app.wrench.smartprojectBeta2.holder.IconTreeItemHolder;
import com.app.wrench.smartprojectBeta2.holder.SearchTreeItemHolder;
import com.app.wrench.smartprojectBeta2.interfaces.GenealogyDialogListener;
import com.app.wrench.smartprojectBeta2.model.Documents.GetWrenchTypeCorrespondenceGenealogyDetails;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusGetPersonalFolderStructureResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenealogyListResponse;
import com.app.wrench.smartprojectBeta2.presenter.AdvancedSearchPresenter;
import com.app.wrench.smartprojectBeta2.presenter.DocumentTreePresenter;
import com.app.wrench.smartprojectBeta2.presenter.SecurityPresenter;
import com.app.wrench.smartprojectBeta2.view.DocumentTreeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for DocumentTreePresenter, SecurityPresenter and AdvancedSearchPresenter. Each
 * is built with this activity, and results come back through the DocumentTreeView callbacks below.
 */
public class DocumentTree extends BaseActivityNavigation implements DocumentTreeView {
    String Server_URL,Str_Username;
    /**
     * Scratch list that each tree response refills. It is cleared at the start of both the root
     * callback and the child callback, so it only ever holds the rows of the latest response.
     */
    List<NucleusSmartFolder> nucleusSmartFolders;
    private AndroidTreeView tView;
    private static final String TAG="DocumentTree";
    DocumentTreePresenter documentTreePresenter;
    TransparentProgressDialog pd;
    /**
     * Object type code from the launching intent. It picks the title, the request sent to the
     * presenter, the list screen a leaf folder opens, and the empty-result alert. It stays 0 when
     * no extras were passed.
     */
    int IsDoc;
    TextView tree_id;
    CommonService commonService;
    RelativeLayout containerView;
    SharedPreferences sharedpreferences;
    /**
     * Name of the private SharedPreferences file where the chosen folder's name, number and
     * criteria id are written before a list screen is opened.
     */
    public static final String mypreference = "mypref";
    SharedPreferences.Editor editor;
    /**
     * folderId holds the last folder whose children arrived, with 0 meaning none yet. toggle is 1
     * while that folder's children may still be expanded. globalKeeperGenealogyKey carries the
     * default genealogy key from the genealogy-details response to the security response; it is -1
     * until set.
     */
    int folderId,toggle=1,globalKeeperGenealogyKey=-1;
    TextView document_tree_nav_user;
    AdvancedSearchPresenter advancedSearchPresenter;
    FloatingActionButton fab_document_tree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the views, reads IsDoc, wires the correspondence button and fires the first
        // request for the top-level folders. Any exception is only logged, so a failure part way
        // leaves the screen partly set up.
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_document_tree);
            commonService =new CommonService();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            nucleusSmartFolders=new ArrayList<>();
            tree_id=findViewById(R.id.tree_id);
            fab_document_tree=findViewById(R.id.fab_document_tree);

            Bundle b = getIntent().getExtras();

            // Without extras IsDoc keeps 0, which is still sent to addDocumentTree below.
            if(b == null)
                Log.d("Error","Parameters not passed");
            else
            {
                IsDoc = b.getInt("IsDoc");
            }
            // Chooses the header text from IsDoc. If IsDoc matches none of the three types, the
            // title keeps whatever the layout set.
            if(IsDoc==EnumeratorValues.ObjectType.DOCUMENT.getObjectType()){
                tree_id.setText(R.string.title_activity_document_tree);
            }else if(IsDoc==EnumeratorValues.ObjectType.TASK.getObjectType()){
                tree_id.setText(R.string.title_activity_task_tree);
            }else if(IsDoc==EnumeratorValues.ObjectType.CORRESPONDENCE.getObjectType()){
                // The genealogy button is made visible only in the correspondence branch. This is
                // the only place its visibility is changed.
                fab_document_tree.setVisibility(View.VISIBLE);
                tree_id.setText(getString(R.string.Str_Correspondence));
            }


            pd = new TransparentProgressDialog(DocumentTree.this);

            sharedpreferences = getSharedPreferences(mypreference,
                    Context.MODE_PRIVATE);


            // The button is checked for a connection on every click. It then requests the default
            // correspondence genealogy; the reply arrives in
            // getWrenchTypeCorrespondenceGenealogyResponse.
            fab_document_tree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(commonService.checkConnection()){
                        // Replaces the shared presenter field, so later folder clicks go through
                        // this newer instance.
                        documentTreePresenter=new DocumentTreePresenter(DocumentTree.this);
                        documentTreePresenter.getWrenchTypeCorrespondenceGenealogy();
                        pd.show();
                    }else{
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), DocumentTree.this);
                    }
                }
            });



            // The top-level request is sent with the "parent" tag and no item or node. When
            // offline nothing is requested, a toast is shown and the container stays empty.
            documentTreePresenter=new DocumentTreePresenter(this);
            if(commonService.checkConnection()){
                pd.show();
                documentTreePresenter.addDocumentTree(IsDoc,"parent",null,null);
            }else{
                commonService.showToast(getString(R.string.Str_Show_Toast_Error), DocumentTree.this);
            }


        } catch (Exception e) {
            Log.e(TAG, "onCreate: "+e.getMessage() );
        }
    }

    /**
     * Handles every folder click in the tree. A leaf folder (item.child == 0) saves the folder and
     * opens the list screen for IsDoc. Any other folder asks for its children, which arrive in
     * documentTreeResponseFromViewChild together with the same item and node.
     */
    private TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(final TreeNode node, Object value) {
            try {
                final IconTreeItemHolder.IconTreeItem item = (IconTreeItemHolder.IconTreeItem) value;

                // Both leaf navigation and child loading need a connection. Offline clicks only
                // show a toast.
                if(commonService.checkConnection()){

                    // The three branches differ only in the target activity: DocumentList,
                    // TaskList or CorrespondenceList. For an IsDoc outside these three, clicking a
                    // leaf does nothing.
                    if (item.child == 0) {
                        if(IsDoc==EnumeratorValues.ObjectType.DOCUMENT.getObjectType()) {
                            // The folder is written both to SharedPreferences and to intent extras
                            // under the same three keys, so either source gives the same folder.
                            editor = sharedpreferences.edit();
                            editor.putString("Folder_Name", ((IconTreeItemHolder.IconTreeItem) value).text);
                            editor.putInt("Folder_Number", ((IconTreeItemHolder.IconTreeItem) value).FolderNumber);
                            editor.putInt("Folder_Criteria_id", ((IconTreeItemHolder.IconTreeItem) value).FolderCriteriaId);
                            editor.apply();
                            Intent intent = new Intent(DocumentTree.this, DocumentList.class);
                            intent.putExtra("Folder_Name", ((IconTreeItemHolder.IconTreeItem) value).text);
                            intent.putExtra("Folder_Number", ((IconTreeItemHolder.IconTreeItem) value).FolderNumber);
                            intent.putExtra("Folder_Criteria_id", ((IconTreeItemHolder.IconTreeItem) value).FolderCriteriaId);
                            startActivity(intent);
                            overridePendingTransition(R.anim.enter,R.anim.exit);
                            // Finishing removes the tree from the back stack after the list screen
                            // starts.
                            finish();
                        }else if(IsDoc==EnumeratorValues.ObjectType.TASK.getObjectType()){
                            editor = sharedpreferences.edit();
                            editor.putString("Folder_Name", ((IconTreeItemHolder.IconTreeItem) value).text);
                            editor.putInt("Folder_Number", ((IconTreeItemHolder.IconTreeItem) value).FolderNumber);
                            editor.putInt("Folder_Criteria_id", ((IconTreeItemHolder.IconTreeItem) value).FolderCriteriaId);
                            editor.apply();
                            Intent intent = new Intent(DocumentTree.this, TaskList.class);
                            intent.putExtra("Folder_Name", ((IconTreeItemHolder.IconTreeItem) value).text);
                            intent.putExtra("Folder_Number", ((IconTreeItemHolder.IconTreeItem) value).FolderNumber);
                            intent.putExtra("Folder_Criteria_id", ((IconTreeItemHolder.IconTreeItem) value).FolderCriteriaId);
                            startActivity(intent);
                            overridePendingTransition(R.anim.enter,R.anim.exit);
                            finish();
                        }else if(IsDoc==EnumeratorValues.ObjectType.CORRESPONDENCE.getObjectType()){
                            editor = sharedpreferences.edit();
                            editor.putString("Folder_Name", ((IconTreeItemHolder.IconTreeItem) value).text);
                            editor.putInt("Folder_Number", ((IconTreeItemHolder.IconTreeItem) value).FolderNumber);
                            editor.putInt("Folder_Criteria_id", ((IconTreeItemHolder.IconTreeItem) value).FolderCriteriaId);
                            editor.apply();
                            Intent intent = new Intent(DocumentTree.this, CorrespondenceList.class);
                            intent.putExtra("Folder_Name", ((IconTreeItemHolder.IconTreeItem) value).text);
                            intent.putExtra("Folder_Number", ((IconTreeItemHolder.IconTreeItem) value).FolderNumber);
                            intent.putExtra("Folder_Criteria_id", ((IconTreeItemHolder.IconTreeItem) value).FolderCriteriaId);
                            startActivity(intent);
                            overridePendingTransition(R.anim.enter,R.anim.exit);
                            finish();
                        }

                    } else {
                        // The clicked node is passed along so the child callback can attach the
                        // new folders directly under it.
                        pd.show();
                        documentTreePresenter.addDocumentTree(IsDoc,"child",item,node);
                    }
                }else{
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error), DocumentTree.this);
                }

            } catch (Exception e) {
                Log.e(TAG, "onClick: "+e.getMessage() );
            }
        }
    };

    /**
     * Back first closes an open navigation drawer. Otherwise, when online, it opens HomePage as a
     * fresh task; when offline it shows a toast and stays on this screen.
     */
    @Override
    public void onBackPressed() {
        try {
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.START);
            } else {
                if(commonService.checkConnection()){
                    super.onBackPressed();
                    Intent setIntent = new Intent(this,HomePage.class);
                    // NEW_TASK with CLEAR_TASK clears the current task, so HomePage becomes its
                    // root and back from there does not return here.
                    setIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(setIntent);
                    overridePendingTransition(R.anim.exit2,R.anim.enter2);
                    finish();
                }else{
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error), DocumentTree.this);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "onBackPressed: "+e.getMessage() );
        }
    }

    /**
     * Called right after a node is expanded, so later responses for the same folder do not expand
     * it again.
     */
    void checktoggle(){
        toggle =0;
    }

    // Expands only on the first click of a folder; a repeated click on the same folder does not re-expand.
    void checkNode(int nodeFolderId){
        // Trace: folderId starts at 0. Children of folder 12 arrive: folderId=12, toggle=1. Folder
        // 12 answers again: toggle=0. Folder 7 answers: folderId=7, toggle=1.
        if(folderId == 0){
            folderId = nodeFolderId;
            toggle = 1;
        }else{
            if(folderId == nodeFolderId){
                toggle = 0;
            }else{
                folderId = nodeFolderId;
                toggle = 1;
            }
        }
    }

    /**
     * Only dismisses the progress dialog. The message is not shown, and the screen keeps what it
     * already displays.
     */
    @Override
    public void documentTreeResponseError(String message) {
        try {
            pd.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Builds the top-level tree from the folder-structure response. With no process details
     * nothing is drawn. With error details the first error message is shown in a dialog plus a "no
     * data" view. An empty folder list shows only the "no data" view. Otherwise each row becomes a
     * root child in a new AndroidTreeView that is added to the container.
     */
    @Override
    public void documentTreeResponseFromView(NucleusGetPersonalFolderStructureResponse nucleusGetPersonalFolderStructureResponse) {
        try{
            containerView = (RelativeLayout) findViewById(R.id.container);
            final TreeNode root = TreeNode.root();



            // Clearing first keeps rows from an earlier response out of this tree.
            nucleusSmartFolders.clear();

            if(nucleusGetPersonalFolderStructureResponse.getProcessDetails()!=null&&nucleusGetPersonalFolderStructureResponse.getProcessDetails().size()>0){

                // Only the first process detail and its first error message are read. Any further
                // errors are not shown.
                if(nucleusGetPersonalFolderStructureResponse.getProcessDetails().get(0).getErrorDetails()!=null&&nucleusGetPersonalFolderStructureResponse.getProcessDetails().get(0).getErrorDetails().size()>0){
                    CommonDialog cdd=new CommonDialog(DocumentTree.this, nucleusGetPersonalFolderStructureResponse.getProcessDetails().get(0).getErrorDetails().get(0).getErrorMsg());
                    cdd.show();

                    // The "no data" view is built in code: a ScrollView holding a vertical
                    // LinearLayout with an image above a centred label.
                    ScrollView scrollView = new ScrollView(this);
                    scrollView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    scrollView.setId(10001);
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setId(10001);
                    ImageView imageView = new ImageView(this);
                    TextView textView = new TextView(this);
                    textView.setText(getString(R.string.Str_No_data_found_New));
                    textView.setTextColor(getResources().getColor(R.color.text_color_label));
                    textView.setTypeface(Typeface.SANS_SERIF);
                    textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    // On screens where getScreenSizes reports more than 8, the image is scaled to
                    // a 700x700 bitmap, the text is 24, and the params fill the parent in both
                    // directions. Smaller screens get the unscaled drawable, text 20 and
                    // wrap-content height.
                    if (commonService.getScreenSizes() > 8) {
                        Drawable drawable = getResources().getDrawable(R.drawable.no_data_found);
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 700, 700, true));
                        imageView.setImageDrawable(d);
                        textView.setTextSize(24);
                        LinearLayout.LayoutParams lpview = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        linearLayout.addView(imageView, lpview);
                        linearLayout.addView(textView, lpview);
                        // The same LayoutParams object is passed to all three addView calls.
                        // Setting the 50-unit top and bottom margins afterwards still changes the
                        // params those views hold, because the object is shared.
                        lpview.setMargins(0,50,0,50);
                        linearLayout.setGravity(Gravity.CENTER);
                        scrollView.addView(linearLayout, lpview);
                    } else {
                        imageView.setImageResource(R.drawable.no_data_found);
                        textView.setTextSize(20);
                        LinearLayout.LayoutParams lpview = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearLayout.addView(imageView, lpview);
                        linearLayout.addView(textView, lpview);
                        lpview.setMargins(0,50,0,50);
                        linearLayout.setGravity(Gravity.CENTER);
                        scrollView.addView(linearLayout, lpview);
                    }
                    // The view is added on top of whatever the container already holds. Nothing is
                    // removed first.
                    containerView.addView(scrollView);

                }else {
                    // The root level reads getPERSONAL_FOLDER_LEVEL_INFO. The child callback reads
                    // getPERSONAL_FOLDER_LEVELS instead.
                    if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().size()==0){
                        ScrollView scrollView = new ScrollView(this);
                        scrollView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        scrollView.setId(10001);
                        LinearLayout linearLayout = new LinearLayout(this);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        linearLayout.setId(10001);
                        ImageView imageView = new ImageView(this);
                        TextView textView = new TextView(this);
                        textView.setText(getString(R.string.Str_No_data_found_New));
                        textView.setTextColor(getResources().getColor(R.color.text_color_label));
                        textView.setTypeface(Typeface.SANS_SERIF);
                        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        if (commonService.getScreenSizes() > 8) {
                            Drawable drawable = getResources().getDrawable(R.drawable.no_data_found);
                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                            Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 700, 700, true));
                            imageView.setImageDrawable(d);
                            textView.setTextSize(24);
                            LinearLayout.LayoutParams lpview = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            linearLayout.addView(imageView, lpview);
                            linearLayout.addView(textView, lpview);
                            lpview.setMargins(0,50,0,50);
                            linearLayout.setGravity(Gravity.CENTER);
                            scrollView.addView(linearLayout, lpview);
                        } else {
                            imageView.setImageResource(R.drawable.no_data_found);
                            textView.setTextSize(20);
                            LinearLayout.LayoutParams lpview = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            linearLayout.addView(imageView, lpview);
                            linearLayout.addView(textView, lpview);
                            lpview.setMargins(0,50,0,50);
                            linearLayout.setGravity(Gravity.CENTER);
                            scrollView.addView(linearLayout, lpview);
                        }
                        containerView.addView(scrollView);
                    }else{
                        // Each row is a positional list of 16 cells read by index. Index 0 is
                        // folder id, 1 parent id, 2 name, 3 level, 4 folder string, 5 access type,
                        // 6 hidden, 7 parent hidden, 8 object type, 9 sub type, 10 parent
                        // published, 11 child exists, 12 system folder, 13 custom rule, 14
                        // criteria id, 15 orphan.
                        for(int j=0;j<nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().size();j++){
                            NucleusSmartFolder nucleusSmartFolder =new NucleusSmartFolder();
                            // A null cell leaves the field at the default of NucleusSmartFolder. A
                            // non-numeric cell makes Integer.parseInt throw, which goes to the
                            // catch at the end and is only logged.
                            if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(0).getValue()!=null){
                                nucleusSmartFolder.setFOLDER_ID(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(0).getValue()));
                            }
                            if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(1).getValue()!=null){
                                nucleusSmartFolder.setPARENT_FOLDER_ID(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(1).getValue()));
                            }
                            if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(2).getValue()!=null){
                                nucleusSmartFolder.setFOLDER_NAME(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(2).getValue());
                            }
                            if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(3).getValue()!=null){
                                nucleusSmartFolder.setLEVEL_NUMBER(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(3).getValue()));
                            }
                            if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(4).getValue()!=null){
                                nucleusSmartFolder.setFOLDER_STRING(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(4).getValue());
                            }
                            if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(5).getValue()!=null){
                                nucleusSmartFolder.setFOLDER_ACCESS_TYPE(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(5).getValue()));
                            }
                            if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(6).getValue()!=null){
                                nucleusSmartFolder.setIS_HIDDEN(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(6).getValue()));
                            }
                            if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(7).getValue()!=null){
                                nucleusSmartFolder.setPARENT_IS_HIDDEN(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(7).getValue()));
                            }
                            if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(8).getValue()!=null){
                                nucleusSmartFolder.setOBJECT_TYPE(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(8).getValue()));
                            }
                            if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(9).getValue()!=null){
                                nucleusSmartFolder.setOBJECT_SUB_TYPE(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(9).getValue()));
                            }
                            if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(10).getValue()!=null){
                                nucleusSmartFolder.setPARENT_PUBLISHED(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(10).getValue()));
                            }
                            if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(11).getValue()!=null){
                                nucleusSmartFolder.setCHILD_EXISTS(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(11).getValue()));
                            }
                            if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(12).getValue()!=null){
                                nucleusSmartFolder.setIS_SYSTEM_FOLDER(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(12).getValue()));
                            }
                            if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(13).getValue()!=null){
                                nucleusSmartFolder.setHAS_CUSTOM_RULE(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(13).getValue()));
                            }
                            if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(14).getValue()!=null){
                                nucleusSmartFolder.setSYS_CRITERIA_ID(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(14).getValue()));
                            }
                            if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(15).getValue()!=null){
                                nucleusSmartFolder.setORPHAN(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVEL_INFO().get(j).get(15).getValue()));
                            }
                            // Rows are added in response order. That order becomes the display
                            // order of the root folders.
                            nucleusSmartFolders.add(nucleusSmartFolder);
                        }

                        // Correspondence tree always gets a fixed "My Workspace" system folder
                        if(IsDoc==EnumeratorValues.ObjectType.CORRESPONDENCE.getObjectType()){
                            NucleusSmartFolder nucleusSmartFolder =new NucleusSmartFolder();
                            nucleusSmartFolder.setCHILD_EXISTS(0);
                            nucleusSmartFolder.setFOLDER_ACCESS_TYPE(0);
                            nucleusSmartFolder.setFOLDER_ID(6);
                            nucleusSmartFolder.setFOLDER_NAME("My Workspace");
                            nucleusSmartFolder.setFOLDER_STRING("SmartFolder-->My Workspace");
                            nucleusSmartFolder.setHAS_CUSTOM_RULE(0);
                            nucleusSmartFolder.setIS_HIDDEN(0);
                            nucleusSmartFolder.setIS_SYSTEM_FOLDER(1);
                            nucleusSmartFolder.setLEVEL_NUMBER(1);
                            nucleusSmartFolder.setOBJECT_SUB_TYPE(-1);
                            nucleusSmartFolder.setOBJECT_TYPE(EnumeratorValues.ObjectType.CORRESPONDENCE.getObjectType());
                            nucleusSmartFolder.setORPHAN(0);
                            nucleusSmartFolder.setPARENT_FOLDER_ID(16);
                            nucleusSmartFolder.setPARENT_IS_HIDDEN(1);
                            nucleusSmartFolder.setPARENT_PUBLISHED(1);
                            nucleusSmartFolder.setSYS_CRITERIA_ID(6);
                            // Added after the server rows, so this fixed folder is the last root
                            // entry in the correspondence tree.
                            nucleusSmartFolders.add(nucleusSmartFolder);
                        }

                        // Each folder becomes a node carrying its name, id, child flag, object
                        // type, criteria id, access type, this activity and IsDoc. The click
                        // listener reads child, FolderNumber, FolderCriteriaId and text from this
                        // item.
                        for (int i = 0; i < nucleusSmartFolders.size(); i++) {
                            TreeNode treeNode2 = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_folder, nucleusSmartFolders.get(i).getFOLDER_NAME(), nucleusSmartFolders.get(i).getFOLDER_ID(), nucleusSmartFolders.get(i).getCHILD_EXISTS(), nucleusSmartFolders.get(i).getOBJECT_TYPE(),nucleusSmartFolders.get(i).getSYS_CRITERIA_ID(),nucleusSmartFolders.get(i).getFOLDER_ACCESS_TYPE(),this,IsDoc));
                            root.addChildren(treeNode2);
                        }
                        // The tree view is created only after all children are on root, then its
                        // view is placed in the container.
                        tView = new AndroidTreeView(this, root);
                        tView.setDefaultAnimation(true);
                        tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
                        tView.setDefaultViewHolder(IconTreeItemHolder.class);
                        // Setting the listener as the default gives every node, including those
                        // added later by the child callback, the same click handling.
                        tView.setDefaultNodeClickListener(nodeClickListener);
                        containerView.addView(tView.getView());
                    }


                }
            }
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e",e.toString());
        }
    }


    /**
     * Attaches the children of a clicked folder under that node. Rows are parsed with the same
     * column layout as the root callback. An error response shows only the dialog; the tree is
     * left as it was.
     */
    @Override
    public void documentTreeResponseFromViewChild(NucleusGetPersonalFolderStructureResponse nucleusGetPersonalFolderStructureResponse, final IconTreeItemHolder.IconTreeItem iconTreeItem, final TreeNode node) {
        try{
            containerView = (RelativeLayout) findViewById(R.id.container);
            final TreeNode root = TreeNode.root();

            // The TreeNode root built above is never used. Children go onto the node passed in.
            nucleusSmartFolders.clear();

            if(nucleusGetPersonalFolderStructureResponse.getProcessDetails()!=null&&nucleusGetPersonalFolderStructureResponse.getProcessDetails().size()>0){

                // Unlike the root callback, no "no data" view is added here when the server
                // reports an error.
                if(nucleusGetPersonalFolderStructureResponse.getProcessDetails().get(0).getErrorDetails()!=null&&nucleusGetPersonalFolderStructureResponse.getProcessDetails().get(0).getErrorDetails().size()>0){
                    CommonDialog cdd=new CommonDialog(DocumentTree.this, nucleusGetPersonalFolderStructureResponse.getProcessDetails().get(0).getErrorDetails().get(0).getErrorMsg());
                    cdd.show();
                }else {
                    // Rows come from getPERSONAL_FOLDER_LEVELS. A row with fewer than 16 cells
                    // throws out of bounds and ends in the catch.
                    for(int j=0;j<nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().size();j++){
                        NucleusSmartFolder nucleusSmartFolder =new NucleusSmartFolder();
                        if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(0).getValue()!=null){
                            nucleusSmartFolder.setFOLDER_ID(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(0).getValue()));
                        }
                        if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(1).getValue()!=null){
                            nucleusSmartFolder.setPARENT_FOLDER_ID(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(1).getValue()));
                        }
                        if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(2).getValue()!=null){
                            nucleusSmartFolder.setFOLDER_NAME(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(2).getValue());
                        }
                        if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(3).getValue()!=null){
                            nucleusSmartFolder.setLEVEL_NUMBER(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(3).getValue()));
                        }
                        if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(4).getValue()!=null){
                            nucleusSmartFolder.setFOLDER_STRING(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(4).getValue());
                        }
                        if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(5).getValue()!=null){
                            nucleusSmartFolder.setFOLDER_ACCESS_TYPE(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(5).getValue()));
                        }
                        if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(6).getValue()!=null){
                            nucleusSmartFolder.setIS_HIDDEN(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(6).getValue()));
                        }
                        if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(7).getValue()!=null){
                            nucleusSmartFolder.setPARENT_IS_HIDDEN(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(7).getValue()));
                        }
                        if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(8).getValue()!=null){
                            nucleusSmartFolder.setOBJECT_TYPE(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(8).getValue()));
                        }
                        if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(9).getValue()!=null){
                            nucleusSmartFolder.setOBJECT_SUB_TYPE(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(9).getValue()));
                        }
                        if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(10).getValue()!=null){
                            nucleusSmartFolder.setPARENT_PUBLISHED(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(10).getValue()));
                        }
                        if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(11).getValue()!=null){
                            nucleusSmartFolder.setCHILD_EXISTS(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(11).getValue()));
                        }
                        if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(12).getValue()!=null){
                            nucleusSmartFolder.setIS_SYSTEM_FOLDER(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(12).getValue()));
                        }
                        if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(13).getValue()!=null){
                            nucleusSmartFolder.setHAS_CUSTOM_RULE(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(13).getValue()));
                        }
                        if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(13).getValue()!=null){
                            nucleusSmartFolder.setSYS_CRITERIA_ID(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(13).getValue()));
                        }
                        if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(14).getValue()!=null){
                            nucleusSmartFolder.setSYS_CRITERIA_ID(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(14).getValue()));
                        }
                        if(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(15).getValue()!=null){
                            nucleusSmartFolder.setORPHAN(Integer.parseInt(nucleusGetPersonalFolderStructureResponse.getDataList().getPERSONAL_FOLDER_LEVELS().get(j).get(15).getValue()));
                        }
                        nucleusSmartFolders.add(nucleusSmartFolder);
                    }

                    // For documents and tasks an empty child list shows a type-specific alert and
                    // returns before any tree change. Correspondence goes on with an empty list,
                    // which adds no nodes.
                    if(IsDoc==EnumeratorValues.ObjectType.DOCUMENT.getObjectType()){
                        if(nucleusSmartFolders.size()==0){
                            commonService.showAlert(getString(R.string.Str_Doc_general_Message),this);
                            pd.dismiss();
                            return;
                        }
                    }else if(IsDoc==EnumeratorValues.ObjectType.TASK.getObjectType()){
                        if(nucleusSmartFolders.size()==0){
                            commonService.showAlert(getString(R.string.Str_Task_general_msg),this);
                            pd.dismiss();
                            return;
                        }
                    }

                    // Updates folderId and toggle from the clicked folder's number before deciding
                    // whether to expand.
                    checkNode(iconTreeItem.FolderNumber);

                    // Children are attached only when the node has none yet. A repeated response
                    // for the same folder therefore adds no duplicates.
                    if(node.getChildren().size()==0){
                        for (int i = 0; i < nucleusSmartFolders.size(); i++) {
                            TreeNode treeNode2 = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_folder, nucleusSmartFolders.get(i).getFOLDER_NAME(), nucleusSmartFolders.get(i).getFOLDER_ID(), nucleusSmartFolders.get(i).getCHILD_EXISTS(), nucleusSmartFolders.get(i).getOBJECT_TYPE(),nucleusSmartFolders.get(i).getSYS_CRITERIA_ID(),nucleusSmartFolders.get(i).getFOLDER_ACCESS_TYPE(),this,IsDoc));
                            node.addChild(treeNode2);
                        }
                        // From here tView refers to a tree view rooted at the clicked node, and
                        // expandNode below goes through this instance. If the node already had
                        // children, tView keeps its previous instance.
                        tView = new AndroidTreeView(this, node);
                        tView.setDefaultAnimation(true);
                        tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
                        tView.setDefaultViewHolder(IconTreeItemHolder.class);
                        tView.setDefaultNodeClickListener(nodeClickListener);
                    }

                    // Expansion happens only if the node already reports itself as expanded and
                    // checkNode left toggle at 1. checktoggle then sets toggle to 0, so the next
                    // response for the same folder does not expand it again.
                    if(node.isExpanded()&&toggle == 1) {
                        tView.expandNode(node);
                        checktoggle();
                    }
                }

            }
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e",e.toString());
        }
    }

    /**
     * Handles the genealogy list requested through AdvancedSearchPresenter. A null or empty list
     * gives a "not available" toast. Otherwise a GenealogyDialog opens, and choosing an entry
     * opens CorrespondencePage for it.
     */
    @Override
    public void getGenealogyResponse(GenealogyListResponse genealogyListResponse) {
        try{
            pd.dismiss();
            // Goes on only when commonService.showError returns true for the response's error
            // message.
            if(commonService.showError(genealogyListResponse.getErrorMsg(),DocumentTree.this)){
                if(genealogyListResponse.getGenealogyLists()==null){
                    commonService.showToast(getString(R.string.Str_Correspondence_Genealogy_Is_Not_Available),DocumentTree.this);
                }else {
                    if(genealogyListResponse.getGenealogyLists().size()==0){
                        commonService.showToast(getString(R.string.Str_Correspondence_Genealogy_Is_Not_Available),DocumentTree.this);
                    }else {
                        GenealogyDialog searchDialog = new GenealogyDialog(DocumentTree.this, genealogyListResponse.getGenealogyLists(), getString(R.string.Str_Correspondence_Genealogy),0,"Correspondence");
                        searchDialog.show();
                        // The listener is attached after show(); it is needed only once the user
                        // picks an entry.
                        searchDialog.setGenealogyDialogListener(new GenealogyDialogListener() {
                            @Override
                            public void genealogValueSelected(int value, String folder_id, String parentfolderId) {
                                Log.d("ggg","id: "+value+" \t value: "+folder_id+" \t value2: "+parentfolderId);
                                // The saved folder is overwritten with -1 values before leaving,
                                // so a reader of these keys sees no folder for a genealogy-based
                                // entry.
                                editor = sharedpreferences.edit();
                                editor.putString("Folder_Name", "-1");
                                editor.putInt("Folder_Number", -1);
                                editor.putInt("Folder_Criteria_id", -1);
                                editor.apply();
                                // Only the selected value is passed on as GenealogyKey; folder_id
                                // and parentfolderId are only logged.
                                Intent intent = new Intent(DocumentTree.this, CorrespondencePage.class);
                                intent.putExtra("From", "CorrespondenceTree");
                                intent.putExtra("GenealogyKey", value);
                                startActivity(intent);
                                overridePendingTransition(R.anim.enter,R.anim.exit);
                                finish();
                            }

                            @Override
                            public void genealogyValueSelectedCancel() {

                            }
                        });                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getGenealogyResponse: "+e.getMessage() );
        }
    }

    /**
     * Only dismisses the progress dialog; no message is shown.
     */
    @Override
    public void getGenealogyResponseError(String error) {
        try{
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getGenealogyResponseError: "+e.getMessage() );
        }
    }

    /**
     * Child genealogy results are not used on this screen; the callback only dismisses the
     * progress dialog.
     */
    @Override
    public void getGenealogyReponseChild(GenealogyListResponse genealogyListResponse, SearchTreeItemHolder.IconTreeItem2 iconTreeItem, TreeNode node) {
        try{
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getGenealogyReponseChild: "+e.getMessage() );
        }
    }

    @Override
    public void getGenealogyResponseChildError(String error) {
        try{
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getGenealogyResponseChildError: "+e.getMessage() );
        }
    }

    /**
     * Reply to the button's default-genealogy request. A null or 0 default key leads to the full
     * genealogy list for the picker. Any other key is kept and sent for a security check on that
     * single object, whose reply arrives in getBulkCheckSecurityResponse.
     */
    @Override
    public void getWrenchTypeCorrespondenceGenealogyResponse(GetWrenchTypeCorrespondenceGenealogyDetails getWrenchTypeCorrespondenceGenealogyDetails) {
        try{
            pd.dismiss();
            if(commonService.showError(getWrenchTypeCorrespondenceGenealogyDetails.getErrorMsg(),DocumentTree.this)){
                if(getWrenchTypeCorrespondenceGenealogyDetails.getDefaultGenoKey()!=null){
                    // getDefaultGenoKey returns a boxed value; the null check above runs before
                    // this comparison unboxes it.
                    if(getWrenchTypeCorrespondenceGenealogyDetails.getDefaultGenoKey()==0){
                        advancedSearchPresenter=new AdvancedSearchPresenter(DocumentTree.this);
                        advancedSearchPresenter.getGenealogy(0,0,"Parent",null,null);
                        pd.show();
                    }else {
                        // Stored in a field because the security response does not return the key,
                        // and the next step needs it to open CorrespondencePage.
                        globalKeeperGenealogyKey=getWrenchTypeCorrespondenceGenealogyDetails.getDefaultGenoKey();

                        SelectedObjects selectedObjects =new SelectedObjects();
                        selectedObjects.setObjectId(getWrenchTypeCorrespondenceGenealogyDetails.getDefaultGenoKey());
                        List<SelectedObjects> selectedObjects1 =new ArrayList<>();
                        selectedObjects1.add(selectedObjects);

                        SecurityPresenter securityPresenter=new SecurityPresenter(DocumentTree.this);
                        // The list holds exactly one object, the default key, so the response is
                        // read only at index 0.
                        securityPresenter.getSecurityValues(0,selectedObjects1,0);
                        pd.show();

                    }
                }else {
                    // With no default key the flow falls back to the genealogy picker, the same as
                    // for a key of 0.
                    advancedSearchPresenter=new AdvancedSearchPresenter(DocumentTree.this);
                    advancedSearchPresenter.getGenealogy(0,0,"Parent",null,null);
                    pd.show();
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getWrenchTypeCorrespondenceGenealogyResponse: "+e.getMessage() );
        }
    }

    @Override
    public void getWrenchTypeCorrespondenceGenealogyError(String error) {
        try{
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getWrenchTypeCorrespondenceGenealogyError: "+e.getMessage() );
        }
    }

    /**
     * Decides between opening the default genealogy directly and falling back to the picker. It
     * reads only the first security result, matching the single object sent.
     */
    @Override
    public void getBulkCheckSecurityResponse(BulkCheckSecurityResponse bulkCheckSecurityResponse) {
        try{
            pd.dismiss();
            if(commonService.showError(bulkCheckSecurityResponse.getErrorMsg(),DocumentTree.this)){
                // A first result with no failure text opens CorrespondencePage with the stored
                // key. Any failure text sends the user to the genealogy picker instead.
                if(bulkCheckSecurityResponse.getSecurityResponses().get(0).getFailureMessage().equalsIgnoreCase("")){
                    Intent intent = new Intent(DocumentTree.this, CorrespondencePage.class);
                    intent.putExtra("From", "CorrespondenceTree");
                    intent.putExtra("GenealogyKey", globalKeeperGenealogyKey);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter,R.anim.exit);
                    finish();
                }else {
                    // Reuses the same parent-level genealogy request as the paths with no default
                    // key.
                    advancedSearchPresenter=new AdvancedSearchPresenter(DocumentTree.this);
                    advancedSearchPresenter.getGenealogy(0,0,"Parent",null,null);
                    pd.show();
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getBulkCheckSecurityResponse: "+e.getMessage() );
        }
    }

    /**
     * Only dismisses the progress dialog, so a failed security check leaves the user on the tree
     * with nothing opened.
     */
    @Override
    public void getBulkCheckSecurityError(String error) {
        try{
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getBulkCheckSecurityError: "+e.getMessage() );
        }
    }
}
