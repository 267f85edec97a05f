package com.app.wrench.smartprojectBeta2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.app.wrench.smartprojectBeta2.customDataClasses.ProjectDetails;
import com.app.wrench.smartprojectBeta2.customDataClasses.ProjectReset;
import com.app.wrench.smartprojectBeta2.interfaces.CommonDiloagListener;
import com.app.wrench.smartprojectBeta2.interfaces.SingleSelectionDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.SingleSelectionDialogTwoSectionListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.AddBasicDocument;
import com.app.wrench.smartprojectBeta2.model.Documents.ObjectPropertiesList;
import com.app.wrench.smartprojectBeta2.model.Masters.RevisionSeriesDetailsList;
import com.app.wrench.smartprojectBeta2.model.Masters.RevisionSeriesDetailsListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.MobileObjectFieldSettings;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.view.DocumentAddView;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for adding a document. Each presenter callback dismisses the progress dialog pd on
 * success and on error, so every request started here must be paired with pd being shown.
 */
public class DocumentAdd extends BaseActivityNavigation implements DocumentAddView,View.OnClickListener{
    AddBasicDocument addBasicDocument;
    SharedPreferences sharedpreferences;
    DocumentAddPresenter documentAddPresenter;
    SingleSelectionDialog singleSelectionDialog;

    /**
     * projectId stays -1 until a project is picked in the two-section dialog.
     */
    int geno_key,projectId=-1;
    ArrayList<ObjectPropertiesList> objectPropertiesLists;
    /**
     * When this is 1, a revision load fills the field with a default revision. Any other value
     * opens the picker dialog instead. Both outcomes of the picker set it back to 1.
     */
    int revisionDialog=1;
    SingleSelcetionDialogTwoSection singleSelcetionDialogTwoSection;
    TransparentProgressDialog pd;
    /**
     * While this is 0, revision loads may overwrite the internal revision number and series on
     * addBasicDocument. Picking a project resets it to 0.
     */
    int lcsStatus=0;
    MobileObjectFieldSettings mobileObjectFieldSettings_global;
    int commonEdittextIdKeeper,commonIdKeeperRevision;
    int objectType,FolderNumber;
    List<ProjectDetails> projectDetailsListtemp;
    /**
     * Holds the revision(s) currently chosen for the user revision field. It is handed to the
     * picker dialog along with the full list.
     */
    List<RevisionSeriesDetailsListResponse> revisionSeriesDetailsListResponsestemp;
    int projectSecurity=0;
    List<ProjectReset> projectResets;
    List<MobileObjectFieldSettings> generalList;


    /**
     * Handles a revision series load. If the collection is empty, nothing on the form changes and
     * only pd is dismissed.
     */
    @Override
    public void addRevisionSeriesDetails(final RevisionSeriesDetailsList revisionSeriesDetailsList) {
        // position ends at generalList.size() when no REV_NO_VALUE field is shown
        int position=0;
        for(position=0;position<generalList.size();position++)
        {
            if(generalList.get(position).getFieldName().equals("REV_NO_VALUE"))
            {
                break;
            }
        }

        // When no REV_NO_VALUE field is on the form, position equals generalList.size(). Only the
        // internal revision is recorded then, and no text field is touched.
        if(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().size()>0)
        {
            if(position==generalList.size())
            {
                addBasicDocument.setRevisionNumberIndex(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0).getInternalRevisionNumber());
                addBasicDocument.setRevisionSeriesId(revisionSeriesDetailsList.getRevisionSeriesID());
            }
            else{
                if(revisionDialog==1) {

                    // commonIdKeeperRevision must name an EditText in the current layout.
                    // findViewById returning null here would throw.
                    EditText editText = (EditText) findViewById(commonIdKeeperRevision);
                    editText.setText("");
                    editText.setText(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0).getExternalRevisionNumber());

                    if(lcsStatus==0) {
                        addBasicDocument.setRevisionNumberIndex(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0).getInternalRevisionNumber());
                        addBasicDocument.setRevisionSeriesId(revisionSeriesDetailsList.getRevisionSeriesID());
                    }
                    // The user revision fields are always set from the first entry, even when
                    // lcsStatus blocks the internal ones.
                    addBasicDocument.setUserRevisionNumberValue(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0).getExternalRevisionNumber());
                    addBasicDocument.setUserRevisionSeriesId(revisionSeriesDetailsList.getRevisionSeriesID());
                    addBasicDocument.setUserRevisionNumberIndex(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0).getInternalRevisionNumber());
                    addBasicDocument.setUserRevisionNumberStatus(0);

                    // This appends without clearing, so repeated auto-fills keep earlier entries
                    // in the list.
                    revisionSeriesDetailsListResponsestemp.add(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0));
                }
                else {
                    EditText editText = (EditText) findViewById(commonEdittextIdKeeper);

                    singleSelectionDialog = new SingleSelectionDialog(this, mobileObjectFieldSettings_global, revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection(), revisionSeriesDetailsListResponsestemp);
                    singleSelectionDialog.show();
                    singleSelectionDialog.setCancelable(false);
                    singleSelectionDialog.setCanceledOnTouchOutside(false);
                    // The field stays disabled while the picker is open. The dialog cannot be
                    // dismissed by back or outside touch, so only a selection or the cancel
                    // callback enables it again.
                    editText.setEnabled(false);


                    singleSelectionDialog.setSingleSelectionDialogListener(new SingleSelectionDialogListener() {
                        @Override
                        public void singleSelecedDialogStringValue(String value, String id) {

                        }

                        @Override
                        public void singleSelectedDialogValue(String value, int id) {

                            editText.setEnabled(true);
                            editText.setText("");
                            editText.setText(value);
                            revisionDialog=1;

                            // Only the picked revision is kept. Every entry whose internal number
                            // equals id is added, so duplicates in the response all stay.
                            revisionSeriesDetailsListResponsestemp.clear();

                            for(int i=0;i<revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().size();i++)
                            {
                                if(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(i).getInternalRevisionNumber()==id)
                                {
                                    revisionSeriesDetailsListResponsestemp.add(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(i));
                                }
                            }

                            if(lcsStatus==0) {
                                addBasicDocument.setRevisionNumberIndex(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0).getInternalRevisionNumber());
                                addBasicDocument.setRevisionSeriesId(revisionSeriesDetailsList.getRevisionSeriesID());
                            }
                            // The user revision takes the picked value and id. The internal
                            // revision written just above still comes from entry 0.
                            addBasicDocument.setUserRevisionNumberValue(value);
                            addBasicDocument.setUserRevisionSeriesId(revisionSeriesDetailsList.getRevisionSeriesID());
                            addBasicDocument.setUserRevisionNumberIndex(id);
                            addBasicDocument.setUserRevisionNumberStatus(0);

                        }

                        @Override
                        public void singleSelectedDialogCancel() {
                            revisionDialog=1;
                            editText.setEnabled(true);
                        }
                    });

                }
            }
        }

        // This runs on every path, including an empty collection and an open picker.
        pd.dismiss();


    }

    @Override
    public void addRevisionSeriesDetailsError(String error) {
        pd.dismiss();

    }

    /**
     * revisionUser is compared case-insensitively. "Internal" and "External" select separate
     * branches, and any other value only dismisses pd.
     */
    @Override
    public void addNewRevisionSeriesDetails(final RevisionSeriesDetailsList revisionSeriesDetailsList,String revisionUser) {
        if(revisionUser.equalsIgnoreCase("Internal") && lcsStatus==0) {
            int p=-1;

            for(int pm=0;pm<objectPropertiesLists.size();pm++){
                // The last INT_REV_NO field with a non-empty internal default wins.
                // Integer.parseInt throws NumberFormatException if that default is not numeric.
                if(objectPropertiesLists.get(pm).getFieldName().equalsIgnoreCase("INT_REV_NO") && !objectPropertiesLists.get(pm).getDefaultValueInternal().equalsIgnoreCase("")){
                    p=Integer.parseInt(objectPropertiesLists.get(pm).getDefaultValueInternal());
                }
            }
            // find the revision matching the default internal revision, falling back to the first one
            int internal=0;
            // p stays -1 when no default was found, so the search normally falls through to the
            // first entry. For example, with a default of 3 and entries numbered 1, 2, 3, the
            // entry at index 2 is chosen.
            for(internal=0;internal<revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().size();internal++) {
                if (revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(internal).getInternalRevisionNumber() == p) {
                    break;
                }
            }
            // internal equal to size means no match. If the collection is also empty,
            // addBasicDocument is left unchanged.
            if(internal==revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().size()){
                if(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().size()>0) {

                    addBasicDocument.setRevisionNumberIndex(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0).getInternalRevisionNumber());
                    addBasicDocument.setRevisionSeriesId(revisionSeriesDetailsList.getRevisionSeriesID());

                }
            }else{
                addBasicDocument.setRevisionNumberIndex(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(internal).getInternalRevisionNumber());
                addBasicDocument.setRevisionSeriesId(revisionSeriesDetailsList.getRevisionSeriesID());
            }
        }

        if(revisionUser.equalsIgnoreCase("External")){
            int internal=0;

            EditText editText=(EditText)findViewById(commonIdKeeperRevision);

            if(revisionDialog==1){
                int p=-1;

                for(int pm=0;pm<objectPropertiesLists.size();pm++){
                    // A REV_NO_VALUE default takes precedence. INT_REV_NO is only consulted when
                    // that left p at -1.
                    if(objectPropertiesLists.get(pm).getFieldName().equalsIgnoreCase("REV_NO_VALUE") && !objectPropertiesLists.get(pm).getDefaultValue().equalsIgnoreCase("")){
                        p=Integer.parseInt(objectPropertiesLists.get(pm).getDefaultValueInternal());
                    }
                }

                if(p==-1) {
                    for (int pm = 0; pm < objectPropertiesLists.size(); pm++) {
                        if (objectPropertiesLists.get(pm).getFieldName().equalsIgnoreCase("INT_REV_NO") && !objectPropertiesLists.get(pm).getDefaultValue().equalsIgnoreCase("")) {
                            p = Integer.parseInt(objectPropertiesLists.get(pm).getDefaultValueInternal());
                        }
                    }
                }

                // The same lookup as for the internal revision. The matched or first entry
                // supplies both the displayed external number and the stored internal index.
                for( internal=0;internal<revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().size();internal++){
                    if(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(internal).getInternalRevisionNumber()==p){
                        break;
                    }
                }

                if(internal==revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().size()){
                    if(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().size()>0) {
                        editText.setText(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0).getExternalRevisionNumber());
                        addBasicDocument.setUserRevisionNumberValue(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0).getExternalRevisionNumber());
                        addBasicDocument.setUserRevisionSeriesId(revisionSeriesDetailsList.getRevisionSeriesID());
                        addBasicDocument.setUserRevisionNumberIndex(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0).getInternalRevisionNumber());
                        revisionSeriesDetailsListResponsestemp.add(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0));
                    }
                }else{
                    if(editText!=null) {
                        editText.setText(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(internal).getExternalRevisionNumber());
                    }
                    addBasicDocument.setUserRevisionNumberValue(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(internal).getExternalRevisionNumber());
                    addBasicDocument.setUserRevisionSeriesId(revisionSeriesDetailsList.getRevisionSeriesID());
                    addBasicDocument.setUserRevisionNumberIndex(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(internal).getInternalRevisionNumber());
                    revisionSeriesDetailsListResponsestemp.add(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(internal));
                }

                // The status is reset to 0 even when no entry was available to select.
                addBasicDocument.setUserRevisionNumberStatus(0);

            }else {

                // A non-1 revisionDialog means the user asked to choose. The picker replaces any
                // earlier singleSelectionDialog reference.
                singleSelectionDialog = new SingleSelectionDialog(this, mobileObjectFieldSettings_global, revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection(), revisionSeriesDetailsListResponsestemp);
                singleSelectionDialog.show();
                singleSelectionDialog.setCancelable(false);
                singleSelectionDialog.setCanceledOnTouchOutside(false);
                editText.setEnabled(false);


                singleSelectionDialog.setSingleSelectionDialogListener(new SingleSelectionDialogListener() {
                    @Override
                    public void singleSelecedDialogStringValue(String value, String id) {

                    }

                    @Override
                    public void singleSelectedDialogValue(String value, int id) {

                        editText.setEnabled(true);
                        editText.setText("");
                        editText.setText(value);
                        revisionDialog = 1;

                        revisionSeriesDetailsListResponsestemp.clear();

                        for (int i = 0; i < revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().size(); i++) {
                            if (revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(i).getInternalRevisionNumber() == id) {
                                revisionSeriesDetailsListResponsestemp.add(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(i));
                            }
                        }

                        // In this branch only the user revision is changed. The internal revision
                        // on addBasicDocument is left as it was.
                        addBasicDocument.setUserRevisionNumberValue(value);
                        addBasicDocument.setUserRevisionSeriesId(revisionSeriesDetailsList.getRevisionSeriesID());
                        addBasicDocument.setUserRevisionNumberIndex(id);
                        addBasicDocument.setUserRevisionNumberStatus(0);

                    }

                    @Override
                    public void singleSelectedDialogCancel() {
                        revisionDialog = 1;
                        editText.setEnabled(true);
                    }
                });
            }



        }

        pd.dismiss();
    }

    @Override
    public void addNewRevisionSeriesDetailsError(String error) {
        pd.dismiss();
    }

    @Override
    public void addSearchObjectDetails(SearchObjectResponse searchObjectResponse) {
        List<ProjectDetails> projectDetailsList=new ArrayList<>();


        // Each search result row must have at least seven properties. Index 4 is read as the order
        // id, 5 as the order number and 6 as the description.
        if(sharedpreferences.getBoolean("DocumentAddProjectEnabled",false)) {
            for (int i = 0; i < searchObjectResponse.getObjectSearchResults().size(); i++) {

                ProjectDetails projectDetails = new ProjectDetails();

                projectDetails.setOrderDescription(searchObjectResponse.getObjectSearchResults().get(i).get(6).getPropertyValue());

                projectDetails.setOrderId(searchObjectResponse.getObjectSearchResults().get(i).get(4).getPropertyValue());
                projectDetails.setOrderNo(searchObjectResponse.getObjectSearchResults().get(i).get(5).getPropertyValue());
                projectDetailsList.add(projectDetails);



            }

        }else {
            for (int i = 0; i < searchObjectResponse.getObjectSearchResults().size(); i++) {

                ProjectDetails projectDetails = new ProjectDetails();
                projectDetails.setOrderDescription(searchObjectResponse.getObjectSearchResults().get(i).get(6).getPropertyValue());
                projectDetails.setOrderId(searchObjectResponse.getObjectSearchResults().get(i).get(4).getPropertyValue());
                projectDetails.setOrderNo(searchObjectResponse.getObjectSearchResults().get(i).get(5).getPropertyValue());
                projectDetailsList.add(projectDetails);

            }
        }

        // projectDetailsListtemp carries the current selection into the dialog. It is replaced by
        // the single picked project on selection.
        singleSelcetionDialogTwoSection=new SingleSelcetionDialogTwoSection(this,projectDetailsList,projectDetailsListtemp,projectSecurity);
        singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
        singleSelcetionDialogTwoSection.setCancelable(false);
        singleSelcetionDialogTwoSection.show();

        EditText editText=(EditText)findViewById(commonEdittextIdKeeper);
        // The project field is disabled until the dialog reports a selection or a cancel.
        editText.setEnabled(false);


        singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {
            @Override
            public void singleSelectedDialogValue(String value, int id) {

                editText.setEnabled(true);
                editText.setText("");
                editText.setText(value);
                // Choosing a project clears per-project state. The chosen project becomes the only
                // entry in projectDetailsListtemp, and lcsStatus goes back to 0 so the new
                // revisions can set the internal number again.
                projectId = id;
                projectDetailsListtemp.clear();
                lcsStatus=0;
                ProjectDetails projectDetails = new ProjectDetails();
                projectDetails.setOrderId(id+"");
                projectDetails.setOrderNo(value);
                projectDetailsListtemp.add(projectDetails);

                addBasicDocument.setProjectId(projectId);


                // Revisions chosen under the previous project are dropped before the new project's
                // revisions are requested.
                revisionSeriesDetailsListResponsestemp.clear();

                // reload project dependent numbering, revisions and list values
                documentAddPresenter = new DocumentAddPresenter(DocumentAdd.this);

                documentAddPresenter.getDocumentNumberingDetailsPre(projectId, geno_key);


                // The final argument is 0 here. The LOV calls below pass 1.
                documentAddPresenter.getRevisionDetailsPre(projectId, geno_key, 0);


                // Only fields flagged with getIsLov() == 1 have their value lists requested again
                // for the new project.
                for (int i = 0; i < projectResets.size(); i++) {

                    if (projectResets.get(i).getIsLov() == 1) {
                        documentAddPresenter.getCustomPropertyLov(projectResets.get(i).getMobileObjectFieldSettings(), geno_key, objectType, projectId, FolderNumber, 1);


                    }
                }

                // This dialog only informs the user. Its close callback does nothing.
                CommonDialog commonDialog = new CommonDialog(DocumentAdd.this, getString(R.string.Str_Document_Add_Project_Reset));
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.setCancelable(false);

                commonDialog.setCommonDilaogListener(new CommonDiloagListener() {
                    @Override
                    public void commonDialogClosed() {

                    }
                });
                commonDialog.show();

                // This is called after the reload requests have been issued and the notice has
                // been shown.
                projectChooserCleaner();
            }

            @Override
            public void singleSelectionDialogCancel() {

                editText.setEnabled(true);
            }

            @Override
            public void singleSelectionDialogValueString(String value, String id, String create_new) {

            }
        });

        // pd is dismissed once the project dialog is on screen, not when a project is picked.
        pd.dismiss();

    }

    @Override
    public void addSearchObjectDetailsError(String error) {

        // The error text is not shown. Only the progress dialog is closed, and the project field
        // stays as it was.
        pd.dismiss();

    }



}
