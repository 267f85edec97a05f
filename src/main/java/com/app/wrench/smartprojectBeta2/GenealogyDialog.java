/*
 * Shows the genealogy entries passed to the constructor as an expandable tree, lets the user pick
 * one, and reports the pick to a GenealogyDialogListener when OK is pressed. onCreate builds the
 * top level of the tree. Tapping a node whose child flag is 1 can ask AdvancedSearchPresenter for
 * that node's children and shows a progress dialog. A child-genealogy callback then adds the
 * children under the node and dismisses the progress dialog. The click listener, the OK button and
 * those callbacks share the selection fields returnId, returnValue and getReturnValue2, plus the
 * repeat-tracking fields folderId and toggle.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.wrench.smartprojectBeta2.holder.SearchTreeItemHolder;
import com.app.wrench.smartprojectBeta2.interfaces.GenealogyDialogListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.ObjectSearchCriteriaResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.GetDocumentPropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetDistributionListDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetDistributionListResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.SheetSizeList;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalRequirementListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOVResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.EnableProjectSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ExternalEmailIDsResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenealogyList;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenealogyListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.InternalApprovalStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.LifeCycleStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.OriginTypeResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.SystemListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.presenter.AdvancedSearchPresenter;
import com.app.wrench.smartprojectBeta2.view.AdvancedSearchView;
import com.app.wrench.smartprojectBeta2.view.CorrespondanceView;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.List;

/**
 * Acts as the view handed to AdvancedSearchPresenter, both in onCreate and for requests made from
 * the click listener, so presenter results arrive through the callback methods below.
 */
public class GenealogyDialog  extends Dialog
        implements android.view.View.OnClickListener,AdvancedSearchView,CorrespondanceView {

    RelativeLayout search_tree_id;
    Context context;
    Button btn_cancel_genealogy_selection,btn_ok_genealogy_selection;
    List<GenealogyList> genealogyLists;
    TreeNode root;
    /**
     * Key of the node last passed to checkNode; 0 means nothing is recorded yet, so a node whose
     * key is 0 is never treated as a repeat.
     */
    int folderId;
    TextView txt_genealogy_selection;
    String head;
    /**
     * With 0, a node that has children only loads them and cannot be chosen. With 1, such a node
     * is both chosen and loaded. Any other value makes every tap a plain selection with no
     * request.
     */
    int objectType;
    /**
     * When 1, the next child response may expand its node; it drops to 0 after an expansion, and
     * checkNode sets it to 0 when a key repeats.
     */
    int toggle = 1;
    private AndroidTreeView tView;

    /**
     * Compared case-insensitively with "Advance Search" and "Correspondence" when objectType is 0;
     * with any other value, such taps only clear returnValue and load nothing.
     */
    String from="";

    public GenealogyDialog(Context context, List<GenealogyList> genealogyLists,String head,int objectType,String from) {
        super(context);
        this.context=context;
        this.genealogyLists=genealogyLists;
        this.head=head;
        this.objectType=objectType;
        this.from=from;
    }

    /**
     * GenoKey of the most recently tapped node, set on every tap, including taps that clear
     * returnValue.
     */
    int returnId;

    /**
     * Text of the selected node; null before any tap and "" after an objectType 0 folder tap, and
     * OK rejects both.
     */
    String returnValue;
    String getReturnValue2;

    /**
     * Must be set before either button is pressed, because onClick calls it with no null check.
     */
    GenealogyDialogListener genealogyDialogListener;

    public void setGenealogyDialogListener(GenealogyDialogListener genealogyDialogListener) {
        this.genealogyDialogListener = genealogyDialogListener;
    }

    CommonService commonService;

    /**
     * Shown when a child request is sent and dismissed by each child response and child error
     * callback below.
     */
    TransparentProgressDialog pd;
    AdvancedSearchPresenter advancedSearchPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.genealogy_dialog_list);
        // A failure while styling the window is only logged, so the dialog still opens with its
        // default look.
        try {
            this.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            this.getWindow().setWindowAnimations(
                    R.style.FadeInAnimation);
        } catch (Exception e) {
            Log.d("Error",""+e);
        }
        txt_genealogy_selection=(TextView)findViewById(R.id.txt_genealogy_selection);
        search_tree_id=(RelativeLayout)findViewById(R.id.search_tree_id);

        btn_cancel_genealogy_selection=(Button)findViewById(R.id.btn_cancel_genealogy_selection);
        btn_ok_genealogy_selection=(Button)findViewById(R.id.btn_ok_genealogy_selection);

        btn_cancel_genealogy_selection.setOnClickListener(this);
        btn_ok_genealogy_selection.setOnClickListener(this);

        commonService=new CommonService();
        // The title comes from the head string given to the constructor.
        txt_genealogy_selection.setText(head);



        pd=new TransparentProgressDialog(context);

        advancedSearchPresenter=new AdvancedSearchPresenter(this);

        // Each entry becomes a top-level folder node built from its combination text, key,
        // has-child flag and genealogy string; an empty list gives an empty tree.
        root = TreeNode.root();
        for(int i=0;i<genealogyLists.size();i++) {
            TreeNode node = new TreeNode(new SearchTreeItemHolder.IconTreeItem2(R.string.ic_folder,
                    genealogyLists.get(i).getGenealogyCombination(),genealogyLists.get(i).getGenoKey(),genealogyLists.get(i).getHasChild(),context,genealogyLists.get(i).getGenealogyString()));
            root.addChildren(node);
        }

        tView = new AndroidTreeView(context, root);
        tView.setDefaultAnimation(true);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        tView.setDefaultViewHolder(SearchTreeItemHolder.class);
        // The same listener is reused for the trees built in the child callbacks, so nodes loaded
        // later behave like top-level ones.
        tView.setDefaultNodeClickListener(nodeClickListener);
        search_tree_id.addView(tView.getView());

    }

    /**
     * Called right after a node is expanded, so a later response does not expand it again unless
     * checkNode first sees a different key.
     */
    void checktoggle()
    {
        toggle=0;
    }

    // toggle becomes 0 only when the same node is loaded twice in a row
    void checkNode(int id)
    {
        // For keys 5, 5, 7: the first call stores 5 with toggle 1, the second matches and sets
        // toggle 0, and the third stores 7 with toggle 1.
        if (folderId == 0) {
            folderId = id;
            toggle = 1;
        } else {
            if (folderId == id) {
                toggle = 0;
            } else {
                folderId = id;
                toggle = 1;
            }
        }
    }


    /**
     * Last node drawn as selected; it is only updated in the selecting branches, so a load-only
     * tap leaves it unchanged.
     */
    TreeNode previousNode=null;

    private TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(TreeNode node, Object value) {
            SearchTreeItemHolder.IconTreeItem2 item = (SearchTreeItemHolder.IconTreeItem2) value;
            returnId=item.GenoKey;
            // The previous highlight is cleared on every tap, even one that then selects nothing.
            if(previousNode!=null)
            {
                SearchTreeItemHolder h=(SearchTreeItemHolder)previousNode.getViewHolder();
                h.setUnselected();
            }
            SearchTreeItemHolder h = (SearchTreeItemHolder) node.getViewHolder();
            // Folder with children under objectType 0: the selection is cleared and only the
            // children are requested.
            if(item.child==1 && objectType==0)
            {
                returnValue = "";
                // Without a connection a toast is shown and no request or progress dialog is
                // started.
                if(!commonService.checkConnection())
                {
                    commonService.showToast(context.getString(R.string.Str_Show_Toast_Error),context);
                }
                else {
                    if(from.equalsIgnoreCase("Advance Search")){
                        advancedSearchPresenter.getGenealogy(objectType, item.GenoKey, "Child",item,node);
                        pd.show();
                    }
                    if(from.equalsIgnoreCase("Correspondence")){
                        // This request goes through a separate local presenter built with the
                        // extra argument 1, not through the field created in onCreate.
                        AdvancedSearchPresenter advancedSearchPresenter = new AdvancedSearchPresenter(GenealogyDialog.this,1);
                        advancedSearchPresenter.getGenealogy(objectType, item.GenoKey, "Child",item,node);
                        pd.show();
                    }
                }
            }else if(item.child==1 && objectType==1){
                // Under objectType 1 a folder is selected first, so OK can return it even before
                // its children arrive or if the request fails.
                h.setSelected();
                returnValue = item.text;
                getReturnValue2 = item.genealogyString;
                previousNode=node;
                if(!commonService.checkConnection())
                {
                    commonService.showToast(context.getString(R.string.Str_Show_Toast_Error),context);
                }
                else {
                    advancedSearchPresenter.getGenealogy(objectType, item.GenoKey, "Child",item,node);

                    pd.show();
                }
            }else {

                // Nodes without children, and every node when objectType is neither 0 nor 1, are
                // selected directly with no network call.
                h.setSelected();
                returnValue = item.text;
                getReturnValue2 = item.genealogyString;
                previousNode=node;
            }

        }
    };


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_cancel_genealogy_selection:
                genealogyDialogListener.genealogyValueSelectedCancel();
                dismiss();
                break;
            case R.id.btn_ok_genealogy_selection:
                // Both a null and an empty returnValue mean nothing valid is selected, so the same
                // toast is shown and the dialog stays open.
                if(returnValue == null){
                    commonService.showToast(context.getString(R.string.Str_Select_An_Item),context);
                }else if (returnValue.equalsIgnoreCase("")){
                    commonService.showToast(context.getString(R.string.Str_Select_An_Item),context);
                }else {
                    // Sends the key, text and genealogy string of the last tapped node, then
                    // closes the dialog.
                    genealogyDialogListener.genealogValueSelected(returnId, returnValue,getReturnValue2);
                    dismiss();
                }

                break;
            default:
                break;
        }
    }

    /**
     * This and the other view callbacks with empty bodies are unused by this dialog; only the
     * child-genealogy responses and their errors act.
     */
    @Override
    public void searchCriteriaResponse(ObjectSearchCriteriaResponse searchCriteriaResponse) {

    }

    @Override
    public void searchCriteriaResponseError(String errorMessage) {

    }

    @Override
    public void getOriginResponse(OriginTypeResponse originTypeResponse) {

    }

    @Override
    public void getOriginError(String errorMessage) {

    }

    @Override
    public void getUsersResponse(UserListResponse userListResponse) {

    }

    @Override
    public void getUserResponseError(String errorMessage) {

    }

    @Override
    public void getUserError(String errorMessage) {
    }

    @Override
    public void getCustompropertyResponse(CustomPropertyLOVResponse customPropertyLOVResponse) {

    }

    @Override
    public void getCustomPropertyResponseError(String errorMessage) {

    }

    @Override
    public void getAreaCodeResponse(AreaListResponse areaListResponse) {

    }

    @Override
    public void getAreaResponseError(String errorMessage) {

    }

    @Override
    public void getUserListGroupResponse(UserListResponse userListResponse) {

    }

    @Override
    public void getUserListGroupResponseError(String errorMessage) {

    }

    @Override
    public void getSheetSizeResponse(SheetSizeList sheetSizeList) {

    }

    @Override
    public void getSheetSizeError(String errorMessage) {

    }

    @Override
    public void getEnableProjectSecurityResponse(EnableProjectSecurityResponse enableProjectSecurityResponse) {

    }

    @Override
    public void getEnableProjectSecurityError(String errorMessage) {

    }

    @Override
    public void getApprovalStatusResponse(ApprovalStatusListResponse approvalStatusListResponse) {

    }

    @Override
    public void getApprovalStatusError(String errorMessage) {

    }

    @Override
    public void getApprovalRequirementResponse(ApprovalRequirementListResponse approvalRequirementListResponse) {

    }

    @Override
    public void getApprovalRequirementError(String errorMessage) {

    }

    @Override
    public void getDistributionListResponseError(String errorMessage) {

    }

    @Override
    public void getDistributionlistDetailsResponseError(String errorMessage) {

    }

    @Override
    public void getSystemResponse(SystemListResponse systemListResponse) {

    }

    @Override
    public void getSystemResponseError(String errorMessage) {

    }

    @Override
    public void GetDocumentPropertiesResponseView(GetDocumentPropertiesResponse getDocumentPropertiesResponse) {

    }

    @Override
    public void GetDocumentPropertiesResponseError(String errorMessage) {

    }

    @Override
    public void getGenealogyResponse(GenealogyListResponse genealogyListResponse) {

    }

    @Override
    public void getGenealogyError(String errorMessage) {

    }

    /**
     * Response to a child request from the click listener; item and node are the tapped item and
     * node, passed back unchanged.
     */
    @Override
    public void getGenealogyResponseChild(GenealogyListResponse genealogyListResponse, SearchTreeItemHolder.IconTreeItem2 item, TreeNode node) {
        TreeNode.root();
        int node1=item.GenoKey;
        // Recording the key here decides through toggle whether this response may expand the node.
        checkNode(node1);
        // Children are added only when the node has none, so tapping an already loaded folder
        // again sends a request but adds no duplicates.
        if(node.getChildren().size()==0) {
            for (int i = 0; i < genealogyListResponse.getGenealogyLists().size(); i++) {
                node.addChild(new TreeNode(new SearchTreeItemHolder.IconTreeItem2(R.string.ic_folder,
                        genealogyListResponse.getGenealogyLists().get(i).getGenealogyCombination(), genealogyListResponse.getGenealogyLists().get(i).getGenoKey(), genealogyListResponse.getGenealogyLists().get(i).getHasChild(), context,genealogyListResponse.getGenealogyLists().get(i).getGenealogyString())));
            }
            // Builds a new AndroidTreeView rooted at the tapped node, with the same style, holder
            // and click listener as the main tree, and stores it in tView.
            tView = new AndroidTreeView(context, node);
            tView.setDefaultAnimation(true);
            tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
            tView.setDefaultViewHolder(SearchTreeItemHolder.class);
            tView.setDefaultNodeClickListener(nodeClickListener);
        }
        // The node is expanded only if the library already reports it as expanded and toggle is 1;
        // for a repeated key, toggle is 0 and the node is left as it is.
        if(node.isExpanded() && toggle==1){
            tView.expandNode(node);
            checktoggle();
        }
        // The progress dialog is dismissed on every path through this method.
        pd.dismiss();

    }

    /**
     * On failure the node keeps no children, so tapping it again sends a fresh request.
     */
    @Override
    public void getGenealogyErrorChild(String errorMessage) {
        pd.dismiss();
    }

    @Override
    public void getGenealogyCorrespondanceResponse(GenealogyListResponse genealogyListResponse) {

    }

    @Override
    public void getGenealogyCorrespondanceError(String errorMessage) {

    }

    /**
     * Same handling as getGenealogyResponseChild, but any exception is caught and logged so the
     * progress dialog is still dismissed.
     */
    @Override
    public void getGenealogyCorrespondanceResponseChild(GenealogyListResponse genealogyListResponse, SearchTreeItemHolder.IconTreeItem2 item, TreeNode node) {
        try {

            TreeNode.root();
            int node1 = item.GenoKey;
            checkNode(node1);
            if (node.getChildren().size() == 0) {
                for (int i = 0; i < genealogyListResponse.getGenealogyLists().size(); i++) {
                    node.addChild(new TreeNode(new SearchTreeItemHolder.IconTreeItem2(R.string.ic_folder,
                            genealogyListResponse.getGenealogyLists().get(i).getGenealogyCombination(), genealogyListResponse.getGenealogyLists().get(i).getGenoKey(), genealogyListResponse.getGenealogyLists().get(i).getHasChild(), context,genealogyListResponse.getGenealogyLists().get(i).getGenealogyString())));
                }
                tView = new AndroidTreeView(context, node);
                tView.setDefaultAnimation(true);
                tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
                tView.setDefaultViewHolder(SearchTreeItemHolder.class);
                tView.setDefaultNodeClickListener(nodeClickListener);
            }
            if (node.isExpanded() && toggle == 1) {
                tView.expandNode(node);
                checktoggle();
            }
            pd.dismiss();
        }catch (Exception e){
            Log.d("e",e.toString());
            pd.dismiss();
        }
    }

    /**
     * Only dismisses the progress dialog; the tapped node stays unloaded and can be tapped again.
     */
    @Override
    public void getGenealogyCorrespondanceErrorChild(String errorMessage) {
        pd.dismiss();
    }

    /**
     * The remaining callbacks also have empty bodies and do not touch the tree or the selection.
     */
    @Override
    public void getSearchObjectResponse(SearchObjectResponse searchObjectResponse) {

    }

    @Override
    public void getSearchObjectError(String errorMessage) {

    }

    @Override
    public void getDistributionListResponse(GetDistributionListResponse getDistributionListRespons) {

    }

    @Override
    public void getDistributionListDetailsResponse(GetDistributionListDetailsResponse getDistributionListDetailsRespons) {

    }

    @Override
    public void getExternalEmailIDsResponse(ExternalEmailIDsResponse externalEmailIDsResponse) {

    }

    @Override
    public void getExternalEmailIDsResponseError(String errorMessage) {

    }

    @Override
    public void getLifeCycleStatusResponse(LifeCycleStatusListResponse lifeCycleStatusListResponse) {

    }

    @Override
    public void getLifeCycleStatusResponseError(String errorMessage) {

    }

    @Override
    public void getInternalApprovalStatusResponse(InternalApprovalStatusListResponse internalApprovalStatusListResponse) {



    }

    @Override
    public void getInternalApprovalError(String errorMessage) {

    }
}
