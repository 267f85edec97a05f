package com.app.wrench.smartprojectBeta2;

import android.view.View;
import android.widget.EditText;
import com.app.wrench.smartprojectBeta2.interfaces.SingleSelectionDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.SingleSelectionDialogTwoSectionListener;
import com.app.wrench.smartprojectBeta2.model.Documents.AddBasicDocument;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentNumberingTemplateResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.RevisionSeriesDetailsListResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.SheetSizeList;
import com.app.wrench.smartprojectBeta2.model.Masters.SheetSizeListResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.BlockDetails;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.GeneratedNumberResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.NumberingBlocksResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalRequirementList;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalRequirementListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaList;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.LifeCycleStatusList;
import com.app.wrench.smartprojectBeta2.model.Utilities.LifeCycleStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.MobileObjectFieldSettings;
import com.app.wrench.smartprojectBeta2.model.Utilities.SystemList;
import com.app.wrench.smartprojectBeta2.model.Utilities.SystemListResponse;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.view.DocumentAddView;
import java.util.ArrayList;
import java.util.List;

public class DocumentAdd extends BaseActivityNavigation implements DocumentAddView, View.OnClickListener {

    TransparentProgressDialog pd;
    /**
     * Stays -1 until a project is set, and is sent as-is with the revision requests.
     */
    int projectId = -1;

    CommonService commonService;

    DocumentAddPresenter documentAddPresenter;

    MobileObjectFieldSettings mobileObjectFieldSettings_global;



    /**
     * Each temp list holds the entry last chosen in its dialog and is passed back in when that
     * dialog is opened again.
     */
    List<LifeCycleStatusList> lifeCycleStatusListListtemp;
    List<AreaList> areaListListtemp;
    List<SystemList> systemListListtemp;
    List<ApprovalRequirementList> approvalRequirementListListtemp;
    List<SheetSizeListResponse> sheetSizeListResponsestemp;
    List<RevisionSeriesDetailsListResponse> revisionSeriesDetailsListResponsestemp;

    /**
     * Defaults to 1, changeable, until a numbering template answers with its own value.
     */
    int canChangeNumber = 1;
    int commonEdittextIdKeeper;
    int commonIdkeeperLcs;
    int commonIdKeeperdocumentNumber;

    SingleSelcetionDialogTwoSection singleSelcetionDialogTwoSection;
    SingleSelectionDialog singleSelectionDialog;

    AddBasicDocument addBasicDocument;

    /**
     * Sent with every revision series request as the key for the document being added.
     */
    int geno_key;
    /**
     * -1 means no revision is held.
     */
    int lcsRevision = -1;

    int lcsStatus =0; // if 0 -reuse 1- new


    @Override
    public void addGetLifeCycleStatus(final LifeCycleStatusListResponse lifeCycleStatusListResponse, String from) {
        // An empty status list shows a toast and opens no dialog. The progress dialog is dismissed
        // on both paths.
        if(lifeCycleStatusListResponse.getLifeCycleStatusLists().size()==0){
            commonService.showToast(getString(R.string.Str_Life_Cycle_Status_Not_Available),DocumentAdd.this);
        }else {
            if (from.equalsIgnoreCase("Dialog")) {
                singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(this,this,lifeCycleStatusListResponse.getLifeCycleStatusLists(),lifeCycleStatusListListtemp);
                singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
                singleSelcetionDialogTwoSection.setCancelable(false);
                singleSelcetionDialogTwoSection.show();

                // The life cycle field is found through commonIdkeeperLcs. It is disabled while
                // the dialog is open and enabled again on a selection or on cancel. The dialog
                // cannot be closed with back or by an outside touch.
                final EditText editText = (EditText) findViewById(commonIdkeeperLcs);
                editText.setEnabled(false);
                singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {
                    @Override
                    public void singleSelectedDialogValue(String value, int id) {

                    }

                    @Override
                    public void singleSelectionDialogValueString(String text, String value, String group) {
                        editText.setEnabled(true);
                        editText.setText("");
                        editText.setText(text);
                        addBasicDocument.setLifeCycleStatusCode(value);
                        // The temp list is rebuilt to hold only the chosen status. The same list
                        // is handed to the next dialog, and "Clear" reads it later.
                        lifeCycleStatusListListtemp.clear();
                        for(int i=0; i<lifeCycleStatusListResponse.getLifeCycleStatusLists().size();i++){
                            if(lifeCycleStatusListResponse.getLifeCycleStatusLists().get(i).getLCSCode().equals(value)){
                                lifeCycleStatusListListtemp.add(lifeCycleStatusListResponse.getLifeCycleStatusLists().get(i));
                            }
                        }

                        for(int i=0; i<lifeCycleStatusListResponse.getLifeCycleStatusLists().size();i++){
                            if(value.equals( lifeCycleStatusListResponse.getLifeCycleStatusLists().get(i).getLCSCode())){

                                // A status that reuses the existing revision series reloads the
                                // current revision details (lcsStatus 0). Any other status fetches
                                // the new series named by its RevisionSeriesId (lcsStatus 1). This
                                // runs once for each entry whose code matches the chosen value.
                                if(lifeCycleStatusListResponse.getLifeCycleStatusLists().get(i).getUseExistingRevisionSeries()==1)
                                {
                                    revisionSeriesDetailsListResponsestemp.clear();
                                    lcsStatus = 0;
                                    documentAddPresenter = new DocumentAddPresenter(DocumentAdd.this);
                                    documentAddPresenter.getRevisionDetailsPre(projectId,geno_key,0);
                                }else{
                                    revisionSeriesDetailsListResponsestemp.clear();
                                    lcsStatus = 1;
                                    documentAddPresenter = new DocumentAddPresenter(DocumentAdd.this);
                                    documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key, projectId, 0, lifeCycleStatusListResponse.getLifeCycleStatusLists().get(i).getRevisionSeriesId(), "External");

                                }

                            }
                        }

                    }

                    @Override
                    public void singleSelectionDialogCancel() {
                        editText.setEnabled(true);
                    }

                });
            }

            // "Clear" reloads revision details for the status chosen earlier, taken from the first
            // entry of lifeCycleStatusListListtemp. If no status was chosen, the list is empty and
            // nothing is requested.
            if(from.equalsIgnoreCase("Clear")){
                if(lifeCycleStatusListListtemp.size()>0){

                    if(lifeCycleStatusListListtemp.get(0).getUseExistingRevisionSeries() == 1){
                        lcsStatus = 0;
                        documentAddPresenter = new DocumentAddPresenter(this);
                        documentAddPresenter.getRevisionDetailsPre(projectId,geno_key, 0);
                    }else{
                        // Only the new-series path resets lcsRevision to -1, its "no revision"
                        // value.
                        lcsRevision = -1;
                        lcsStatus = 1;
                        documentAddPresenter = new DocumentAddPresenter(this);
                        documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key, projectId, 0, lifeCycleStatusListListtemp.get(0).getRevisionSeriesId(), "External");

                    }
                }

            }
        }
        // Dismissed after the dialog is shown or the toast is raised, so the user can reach the
        // selection dialog.
        pd.dismiss();
    }




    @Override
    public void addLifeCycleStatusError(String error) {
        // Errors only dismiss the progress dialog and leave every field as it was.
        pd.dismiss();
    }

    @Override
    public void addAreaCode(final AreaListResponse areaListResponse) {
        if(areaListResponse.getAreaList().size()==0){
            commonService.showToast("Area code not available.",DocumentAdd.this);
        }else
        {

            singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(this,areaListResponse.getAreaList(),areaListListtemp);
            singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
            singleSelcetionDialogTwoSection.setCancelable(false);
            singleSelcetionDialogTwoSection.show();

            // The target field comes from commonEdittextIdKeeper, which area, system, approval and
            // sheet size all share. It must hold the id of the field that started this request.
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);

            editText.setEnabled(false);

            singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {
                @Override
                public void singleSelectedDialogValue(String value, int id) {
                    editText.setEnabled(true);
                    editText.setText("");
                    editText.setText(value);

                    // The area selection is matched by numeric id and stored on the document as a
                    // string.
                    areaListListtemp.clear();
                    for(int i = 0; i<areaListResponse.getAreaList().size();i++){
                        if(areaListResponse.getAreaList().get(i).getAreaCodeId()== id){
                            areaListListtemp.add(areaListResponse.getAreaList().get(i));
                        }
                    }

                    addBasicDocument.setAreaCodeID(String.valueOf(id));
                }

                @Override
                public void singleSelectionDialogValueString(String value, String id, String group) {

                }

                @Override
                public void singleSelectionDialogCancel() {
                    editText.setEnabled(true);
                }
            });
        }
        pd.dismiss();
    }

    @Override
    public void addAreaCodeError(String error) {
        pd.dismiss();
    }

    @Override
    public void addSystemCode(final SystemListResponse systemListResponse) {
        if(systemListResponse.getSystemLists().size()==0){
            commonService.showToast(getString(R.string.Str_System_Not_Available),DocumentAdd.this);
        }else {
            singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(this,systemListResponse.getSystemLists(),"System",systemListListtemp);
            singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
            singleSelcetionDialogTwoSection.setCancelable(false);
            singleSelcetionDialogTwoSection.show();
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
            editText.setEnabled(false);
            singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {
                @Override
                public void singleSelectedDialogValue(String text, int value) {
                    editText.setEnabled(true);
                    editText.setText("");
                    editText.setText(text);

                    // The system selection is matched by system id and stored on the document as a
                    // string.
                    systemListListtemp.clear();
                    for(int i = 0; i<systemListResponse.getSystemLists().size();i++){
                        if(systemListResponse.getSystemLists().get(i).getSystemId()== value){
                            systemListListtemp.add(systemListResponse.getSystemLists().get(i));
                        }
                    }

                    addBasicDocument.setSystemId(String.valueOf(value));
                }

                @Override
                public void singleSelectionDialogValueString(String value, String id, String group) {

                }

                @Override
                public void singleSelectionDialogCancel() {
                    editText.setEnabled(true);
                }
            });
        }
        pd.dismiss();
    }

    @Override
    public void addSystemCodeError(String error) {
        pd.dismiss();
    }

    @Override
    public void addApprovalRequirementCode(final ApprovalRequirementListResponse approvalRequirementListResponse) {
        if(approvalRequirementListResponse.getApprovalRequirementLists().size()==0){
            commonService.showToast(getString(R.string.Str_Approval_Requirement_Not_Available),DocumentAdd.this);
        }else {
            singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(this,approvalRequirementListResponse.getApprovalRequirementLists(),1,approvalRequirementListListtemp);
            singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
            singleSelcetionDialogTwoSection.setCancelable(false);
            singleSelcetionDialogTwoSection.show();
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
            editText.setEnabled(false);
            singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {
                @Override
                public void singleSelectedDialogValue(String text, int value) {

                    commonService.showToast(getString(R.string.Str_System_Not_Available),DocumentAdd.this);
                }

                @Override
                public void singleSelectionDialogValueString(String text, String id, String group) {
                    editText.setEnabled(true);
                    editText.setText("");
                    editText.setText(text);
                    // Approval requirements are chosen through the string callback and matched by
                    // their code, and that code is stored on the document.
                    approvalRequirementListListtemp.clear();
                    for(int i = 0; i<approvalRequirementListResponse.getApprovalRequirementLists().size();i++){
                        if(approvalRequirementListResponse.getApprovalRequirementLists().get(i).getApprovalRequirementCode().equals(id)){
                            approvalRequirementListListtemp.add(approvalRequirementListResponse.getApprovalRequirementLists().get(i));
                        }
                    }
                    addBasicDocument.setApprovalRequirementCode(id);
                }

                @Override
                public void singleSelectionDialogCancel() {
                    editText.setEnabled(true);
                }
            });
        }
        pd.dismiss();
    }

    @Override
    public void addApprovalRequirementError(String error) {
        pd.dismiss();
    }

    @Override
    public void addSheetSize(final SheetSizeList sheetSizeList) {
        if(sheetSizeList.getSheetSizeResponseCollection().size()==0){
            commonService.showToast(getString(R.string.Str_Sheet_Size_Not_Available),DocumentAdd.this);
        }else {
            // Entries with a null sheet size are left out of the dialog. The selected id is later
            // matched against this filtered list only.
            final List<SheetSizeListResponse> sheetSizeListResponse = new ArrayList<>();
            for(int i = 0; i<sheetSizeList.getSheetSizeResponseCollection().size();i++){
                if(sheetSizeList.getSheetSizeResponseCollection().get(i).getSheetSize()!=null){
                    sheetSizeListResponse.add(sheetSizeList.getSheetSizeResponseCollection().get(i));
                }
            }
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
            singleSelectionDialog = new SingleSelectionDialog(this,sheetSizeListResponse,mobileObjectFieldSettings_global,sheetSizeListResponsestemp);
            singleSelectionDialog.setCanceledOnTouchOutside(false);
            singleSelectionDialog.setCancelable(false);
            singleSelectionDialog.show();
            editText.setEnabled(false);
            singleSelectionDialog.setSingleSelectionDialogListener(new SingleSelectionDialogListener() {
                @Override
                public void singleSelectedDialogValue(String text, int value) {
                    editText.setEnabled(true);
                    editText.setText("");
                    editText.setText(text);
                    // The sheet size id is stored as an int, unlike the string ids used for area
                    // and system.
                    addBasicDocument.setSheetSize(value);

                    sheetSizeListResponsestemp.clear();
                    for(int i = 0; i<sheetSizeListResponse.size();i++){
                        if(sheetSizeListResponse.get(i).getSheetSizeId() == value){
                            sheetSizeListResponsestemp.add(sheetSizeListResponse.get(i));
                        }
                    }
                }

                @Override
                public void singleSelectedDialogCancel() {
                    editText.setEnabled(true);
                }

                @Override
                public void singleSelecedDialogStringValue(String value, String internalString) {

                }
            });
        }
        pd.dismiss();
    }

    @Override
    public void addSheetSizeError(String error) {
        pd.dismiss();
    }

    @Override
    public void addNumberingDetails(DocumentNumberingTemplateResponse documentNumberingTemplateResponse) {
        // The template decides whether the number may be changed. The progress dialog stays up
        // through the chained block load and number generation, and is dismissed when those finish
        // or fail.
        canChangeNumber = documentNumberingTemplateResponse.getCanChangeNumberingLogic();
        documentAddPresenter = new DocumentAddPresenter(this);
        documentAddPresenter.getLoadNumberingBlocksPre(documentNumberingTemplateResponse.getTemplateId());
    }

    @Override
    public void addNumberingDetailsError(String error) {
        pd.dismiss();
    }

    @Override
    public void addLoadNumberingBlocks(NumberingBlocksResponse numberingBlocksResponse, int templateId) {
        // Counts the leading "Autogenerate" blocks and stops at the first block of any other type.
        // For example, blocks [Autogenerate, Autogenerate, Manual] give i = 2 against
        // checkParameter = 3, so no number is generated. An empty block list requests nothing and
        // leaves canChangeNumber as the template set it.
        int i = 0;
        int checkParameter = 0;
        List<BlockDetails> blockDetails = new ArrayList<>();
        checkParameter = numberingBlocksResponse.getNumberingBlocks().size();
        if(checkParameter>0){
            for(int j = 0; j<numberingBlocksResponse.getNumberingBlocks().size(); j++){

                if(numberingBlocksResponse.getNumberingBlocks().get(j).getBlockType().equals("Autogenerate")){

                    BlockDetails blockDetails1 = new BlockDetails();
                    blockDetails1.setBlockId(numberingBlocksResponse.getNumberingBlocks().get(j).getBlockId());
                    blockDetails1.setBlockType(numberingBlocksResponse.getNumberingBlocks().get(j).getBlockType());
                    blockDetails1.setProcessId(1);
                    blockDetails.add(blockDetails1);
                    i++;
                }else {
                    break;
                }
            }
            // the number is generated only when every block is autogenerated
            if(i==checkParameter){
                documentAddPresenter = new DocumentAddPresenter(this);
                documentAddPresenter.generateNumber(templateId,blockDetails);
            }else {
                canChangeNumber = 1;
            }
        }
    }

    @Override
    public void addLoadNumberingBlocksError(String error) {
         pd.dismiss();
    }

    @Override
    public void addGenerateNumber(GeneratedNumberResponse generatedNumberResponse) {
        // Only the first generated number is used. An empty result leaves the field and the
        // document number unchanged.
        if(generatedNumberResponse.getGeneratedNumbers().size()>0){
            ((EditText)findViewById(commonIdKeeperdocumentNumber)).setText(generatedNumberResponse.getGeneratedNumbers().get(0).getGeneratedNumbers());
            addBasicDocument.setDocumentNumber(generatedNumberResponse.getGeneratedNumbers().get(0).getGeneratedNumbers());
        }
        pd.dismiss();
    }

    @Override
    public void addGeneratedNumberError(String error) {
        pd.dismiss();
    }


}
