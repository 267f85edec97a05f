/*
 * Shows defect categories as a single-selection tree in a dialog and hands the chosen category to
 * a listener. onCreate puts the categories whose parent id is -1 under the tree root. Clicking a
 * node highlights it, clears the previous highlight, and records a "code(desc)" label and the
 * category id. If the clicked item is a header with no child nodes yet, the categories whose
 * parent id equals its id are added under it. OK collects every category carrying the recorded id
 * and passes them with the label to the listener, which must be set before OK is pressed; Cancel
 * just dismisses.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.wrench.smartprojectBeta2.customDataClasses.DefectCategoryCustomClass;
import com.app.wrench.smartprojectBeta2.holder.SnagTreeItemHolder;
import com.app.wrench.smartprojectBeta2.interfaces.SnagTreeListener;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.List;

public class SnagTreeDialog extends Dialog implements  View.OnClickListener{
    Context context;
    Button btn_ok,btn_cancel;
    RelativeLayout container;
    TextView heading_tv;
    List<DefectCategoryCustomClass> defectCategoryLists;
    /**
     * Stays 0 until a node is clicked, so OK pressed before any click matches categories whose id
     * is 0.
     */
    int returnDefectId;
    SnagTreeListener snagTreeListener;
    /**
     * Label built on click, e.g. code "A1" and description "Crack" give "A1(Crack)".
     */
    String head,returnValue;
    CommonService commonService;
    TreeNode treeRoot,root;
    /**
     * Last selected node, kept so its highlight can be cleared on the next click.
     */
    TreeNode previousNode = null;
    boolean flagHeader;
    private AndroidTreeView tView;
    /**
     * Scratch list of one header's children, cleared and refilled on each lazy load.
     */
    List<DefectCategoryCustomClass> defectCategoryListsTemp;

    /**
     * The list reference is kept and read three times: root building, child lookup on click, and
     * the OK lookup by id.
     */
    public SnagTreeDialog(Context context, List<DefectCategoryCustomClass> DefectCategoryList,String head) {
        super(context);
        this.context=context;
        this.defectCategoryLists = DefectCategoryList;
        this.head=head;

    }

    public void setSnagTreeListener(SnagTreeListener snagTreeListener)
    {
        this.snagTreeListener=snagTreeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this must
        // stay above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.snag_tree_dialog);
        // The views are null until looked up here, so this must run before the listeners and
        // heading text are set.
        initViews();
        defectCategoryListsTemp=new ArrayList<>();
        commonService=new CommonService();
        btn_cancel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        heading_tv.setText(head);

        root = TreeNode.root();

        // Only top-level entries are placed now; deeper levels are added by the click listener
        // when their header is clicked.
        for(int i=0;i<defectCategoryLists.size();i++)
        {
            if(defectCategoryLists.get(i).getParentCategoryId() ==-1)
            {
                if(defectCategoryLists.get(i).getIsChildExists() == 1)
                {
                    TreeNode node = new TreeNode(new SnagTreeItemHolder.IconTreeItem(R.string.ic_folder, defectCategoryLists.get(i).getCategoryDescription(),defectCategoryLists.get(i).getIsChildExists(),context,defectCategoryLists.get(i).getCategoryCode(),defectCategoryLists.get(i).getDefectCategoryId()));
                    root.addChild(node);

                }
                else
                {
                    TreeNode node = new TreeNode(new SnagTreeItemHolder.IconTreeItem(R.string.ic_folder, defectCategoryLists.get(i).getCategoryDescription(),defectCategoryLists.get(i).getIsChildExists(),context,defectCategoryLists.get(i).getCategoryCode(),defectCategoryLists.get(i).getDefectCategoryId()));
                    root.addChild(node);
                }
            }
        }
        // The tree view is built once all roots are added, with SnagTreeItemHolder as the view
        // holder for every node and the shared click listener.
        tView = new AndroidTreeView(context, root);
        tView.setDefaultAnimation(true);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        tView.setDefaultViewHolder(SnagTreeItemHolder.class);
        tView.setDefaultNodeClickListener(nodeClickListener);

        container.addView(tView.getView());
    }

    /**
     * As a field initializer this runs during construction, so the listener exists when onCreate
     * passes it to the tree view.
     */
    private TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(TreeNode node, Object value) {
            SnagTreeItemHolder.IconTreeItem item = (SnagTreeItemHolder.IconTreeItem) value;

            // Clearing the old node first keeps a single highlighted node in the tree.
            if(previousNode != null)
            ((SnagTreeItemHolder) previousNode.getViewHolder()).setUnselected();

            SnagTreeItemHolder treeViewItem = (SnagTreeItemHolder) node.getViewHolder();
            // Both branches highlight the node and record the same label and id; they differ only
            // in flagHeader.
            if (item.isHeader == 1) {
                treeViewItem.setSelected();
                returnValue = item.code + "(" + item.desc + ")";
                returnDefectId = item.defect_category_id;
                previousNode=node;
                flagHeader=true;

            }
            else
            {
                flagHeader=false;
                treeViewItem.setSelected();
                returnValue = item.code + "(" + item.desc + ")";
                returnDefectId = item.defect_category_id;
                previousNode=node;

            }


            // Lazily load the children of a header node on its first click
            if (item.isHeader == 1 && node.getChildren().size() == 0) {

                // Cleared so children found for an earlier header are not added again under this
                // one.
                defectCategoryListsTemp.clear();

                // Linear scan of the whole list: with clicked id 12, every entry whose parent id
                // is 12 becomes a child of the node.
                for(int i=0;i<defectCategoryLists.size();i++)
                {
                    int CatId=defectCategoryLists.get(i).getParentCategoryId();

                    if(CatId == item.defect_category_id)
                    {
                        defectCategoryListsTemp.add(defectCategoryLists.get(i));
                    }
                }

                Log.d("val",""+defectCategoryListsTemp);

                for(int i=0;i<defectCategoryListsTemp.size();i++)
                {
                    TreeNode child2 = new TreeNode(new SnagTreeItemHolder.IconTreeItem(R.string.ic_folder, defectCategoryListsTemp.get(i).getCategoryDescription(),defectCategoryListsTemp.get(i).getIsChildExists(),context,defectCategoryListsTemp.get(i).getCategoryCode(),defectCategoryListsTemp.get(i).getDefectCategoryId()));
                    node.addChild(child2);
                }

                tView = new AndroidTreeView(context, root);
                tView.setDefaultAnimation(true);
                tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
                tView.setDefaultViewHolder(SnagTreeItemHolder.class);
                tView.setDefaultNodeClickListener(nodeClickListener);
            }

        }
    };

    private void initViews() {
        heading_tv=findViewById(R.id.heading_tv);
        container = findViewById(R.id.container);
        btn_cancel=findViewById(R.id.btn_cancel);
        btn_ok=findViewById(R.id.btn_ok);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_ok:
                // Several entries sharing the recorded id all go to the listener together.
                List<DefectCategoryCustomClass>  tempList = new ArrayList<>();
                 for(int i=0;i<defectCategoryLists.size();i++)
                 {
                     if(defectCategoryLists.get(i).getDefectCategoryId() ==  returnDefectId)
                     {
                         tempList.add(defectCategoryLists.get(i));
                     }
                 }

                 // Empty when nothing was clicked or the id is absent from the list; the toast is
                 // shown and the dialog stays open.
                 if(tempList.size() == 0)
                 {
                     commonService.showToast(MyApplication.getAppContext().getString(R.string.Str_Please_Select_An_Item),getContext());
                 }
                 else {
                     snagTreeListener.snagTreeValueSelected(tempList, returnValue);
                     dismiss();
                 }
        }
    }
}
