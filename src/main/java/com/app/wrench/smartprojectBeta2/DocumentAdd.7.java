package com.app.wrench.smartprojectBeta2;
import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.app.wrench.smartprojectBeta2.customDataClasses.ProjectDetails;
import com.app.wrench.smartprojectBeta2.customDataClasses.ProjectReset;
import com.app.wrench.smartprojectBeta2.interfaces.CommonDiloagListener;
import com.app.wrench.smartprojectBeta2.interfaces.NumberPickerDialogListener;
import com.app.wrench.smartprojectBeta2.model.Documents.AddBasicDocument;
import com.app.wrench.smartprojectBeta2.model.Documents.SaveCustomProperty;
import com.app.wrench.smartprojectBeta2.model.Masters.RevisionSeriesDetailsListResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.SheetSizeListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalRequirementList;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaList;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOV;
import com.app.wrench.smartprojectBeta2.model.Utilities.LifeCycleStatusList;
import com.app.wrench.smartprojectBeta2.model.Utilities.MobileObjectFieldSettings;
import com.app.wrench.smartprojectBeta2.model.Utilities.SystemList;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.view.DocumentAddView;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// Activity for adding a document: handling of field clicks that open pickers and dialogs,
// clearing of field values and of project-dependent fields, and validity checks for the
// document being added.
public class DocumentAdd extends BaseActivityNavigation implements DocumentAddView,View.OnClickListener {

    
    List<ProjectDetails>projectDetailsListtemp;
    /**
     * -1 means no project is selected; the area, system and clear paths test for it.
     */
    int projectId=-1;

    Calendar calendar;

    int FolderNumber;

    int geno_key;




    List<LifeCycleStatusList>lifeCycleStatusListListtemp;
    List<AreaList>areaListListtemp;
    List<SystemList>systemListListtemp;
    List<ApprovalRequirementList>approvalRequirementListListtemp;
    List<SheetSizeListResponse>sheetSizeListResponsestemp;
    List<RevisionSeriesDetailsListResponse>revisionSeriesDetailsListResponsestemp;


    List<CustomPropertyLOV>customPropertyLOVListtemp;



    String destination;
    int objectType;
    CommonService commonService;


    AddBasicDocument addBasicDocument;

    DocumentAddPresenter documentAddPresenter;

    TransparentProgressDialog pd;

    MobileObjectFieldSettings mobileObjectFieldSettings_global;


    int commonIdKeeperRevision;
    

    
    int commonEdittextIdKeeper;
    int commonIdkeeperLcs;
    /**
     * 0 blocks clearing the document number in clearDataOnImage.
     */
    int canChangeNumber=1;





    List<SaveCustomProperty> saveCustomPropertyList;
    List<ProjectReset>projectResets;
    /**
     * 1 means the revision series is taken from the first lifecycle status instead of the
     * project's revision details.
     */
    int lcsStatus=0;
    int systemLinkStatus = 0,approvalLinkStatus=0;


    /**
     * Opens the picker or dialog that matches the clicked field and remembers its view id and
     * settings. Without a connection, only a toast is shown, and no picker, date dialog or number
     * dialog opens.
     */
    public void controlOpener(final int id, final MobileObjectFieldSettings mobileObjectFieldSettings) {
        commonEdittextIdKeeper=id;
        mobileObjectFieldSettings_global=mobileObjectFieldSettings;

        Log.d("MobileObjectSettings=",mobileObjectFieldSettings_global+"");

        if (!commonService.checkConnection ()) {
            commonService.showToast (getString (R.string.Str_Show_Toast_Error), this);
        } else {
            
                if (mobileObjectFieldSettings.getFieldName().equals("REV_NO_VALUE")) {

                    pd.show();
                    commonIdKeeperRevision=id;
                    documentAddPresenter = new DocumentAddPresenter(this);
                    // When lcsStatus is 1, the first lifecycle status supplies the revision
                    // series, so lifeCycleStatusListListtemp must hold at least one item at that
                    // point.
                    if(lcsStatus==1)
                    {
                        documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key,projectId,0,lifeCycleStatusListListtemp.get(0).getRevisionSeriesId(),"External");
                    }
                    else
                    {
                        documentAddPresenter.getRevisionDetailsPre(projectId,geno_key,0);
                    }

                } else if(mobileObjectFieldSettings.getFieldName().equals("ORDER_ID"))
                {
                    {
                        // When objectType is 1 and destination is "Link", the project cannot be
                        // picked, so the click does nothing. destination must be non-null here.
                        if(objectType==1&&destination.equalsIgnoreCase("Link"))
                        {

                        }else {
                            
                            documentAddPresenter = new DocumentAddPresenter(this);
                            documentAddPresenter.getEnabledProjectSecurity();
                            pd.show();
                        }
                    }
                }else if(mobileObjectFieldSettings.getFieldName().equals("LCS_STATUS_CODE"))
                {
                    
                    addProjectReset(mobileObjectFieldSettings,id);
                    pd.show();
                    documentAddPresenter=new DocumentAddPresenter(this);
                    documentAddPresenter.GetLifeCycleStatusPre(projectId,"Dialog");
                    commonIdkeeperLcs=id;


                }else if(mobileObjectFieldSettings.getFieldName().equals("AREA_CODE")) {

                    
                    addProjectReset(mobileObjectFieldSettings,id);
                    // A projectId of -1 means no project is chosen, and area codes depend on the
                    // project.
                    if (projectId == -1) {
                        commonService.showToast (getString (R.string.Str_Area_Not_Available), this);

                    } else {
                        pd.show();
                        documentAddPresenter = new DocumentAddPresenter(this);
                        documentAddPresenter.GetAreaCodePre(projectId);

                    }
                } else if (mobileObjectFieldSettings.getFieldName().equals("SYSTEM_CODE")) {

                    addProjectReset(mobileObjectFieldSettings,id);
                    EditText ordeid=(EditText)findViewById(id);
                    // In link mode, a field that already has text and a systemLinkStatus of 0 does
                    // not open the picker. addProjectReset has already registered the field either
                    // way.
                    if(objectType==1&&destination.equalsIgnoreCase("Link")&&!ordeid.getText().toString().equalsIgnoreCase("")&&systemLinkStatus==0)
                    {

                    }else {
                        if (projectId == -1) {
                            commonService.showToast(getString(R.string.Str_System_Not_Available), this);

                        } else {
                            pd.show();
                            documentAddPresenter = new DocumentAddPresenter(this);
                            documentAddPresenter.GetSystemPre(projectId);

                        }
                    }
                }  else if(mobileObjectFieldSettings.getFieldName().equals("APR_REQ_DESC"))
                {

                    EditText ordeid=(EditText)findViewById(id);
                    if(objectType==1&&destination.equalsIgnoreCase("Link")&&!ordeid.getText().toString().equalsIgnoreCase("")&&approvalLinkStatus==0)
                    {

                    }else {
                        
                        // Unlike SYSTEM_CODE, the approval field is registered for project resets
                        // only when its picker actually opens.
                        addProjectReset(mobileObjectFieldSettings, id);
                        pd.show();
                        documentAddPresenter = new DocumentAddPresenter(this);
                        documentAddPresenter.getApprovalrequirementCodePre(projectId);
                    }
                }else if(mobileObjectFieldSettings.getFieldName().equals("SHEET_SIZE"))
                {
                    pd.show();
                    documentAddPresenter=new DocumentAddPresenter(this);
                    documentAddPresenter.getSheetSizePre();
                }
                else if(mobileObjectFieldSettings.getIsCustomProperty()==1&&(mobileObjectFieldSettings.getIsLov()==1||mobileObjectFieldSettings.getIsLov()==2))
                {
                    // Only LOV type 1 is registered for project resets. Type 2 opens the same list
                    // but is not cleared on a project change.
                    if(mobileObjectFieldSettings.getIsLov()==1) {
                        
                        addProjectReset(mobileObjectFieldSettings, id);
                    }
                    pd.show();
                    documentAddPresenter=new DocumentAddPresenter(this);
                    documentAddPresenter.getCustomPropertyLov(mobileObjectFieldSettings,geno_key,objectType,projectId,FolderNumber,0);
                    
                }
                else if (mobileObjectFieldSettings.getControlType() == 3) {

                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int month = calendar.get(Calendar.MONTH);
                    int year = calendar.get(Calendar.YEAR);

                    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            // DatePicker months are indexed from 0, so they index straight into
                            // this array. For example, day 5 with month index 2 gives "5-Mar-"
                            // followed by the year. Days are not zero padded.
                            String months[] = {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
                            String date = dayOfMonth+"-"+months[monthOfYear]+"-"+year;

                            EditText startDate=(EditText)findViewById(id);
                            startDate.setText(date);

                            if(mobileObjectFieldSettings.getFieldName().equals("END_OF_LIFE"))
                            {
                                // The time of day comes from the current moment, because only
                                // year, month and day are set. Month names follow the default
                                // locale here, whereas the text shown in the field uses the fixed
                                // English abbreviations.
                                Calendar calendar=Calendar.getInstance();
                                calendar.set(year,monthOfYear,dayOfMonth);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a", Locale.getDefault());
                                Date x=calendar.getTime();
                                date=dateFormat.format(x);
                                addBasicDocument.setEndOfLife(commonService.DateEncode(date));
                            }else {
                                if (mobileObjectFieldSettings.getIsCustomProperty() == 1)
                                {
                                // Matching entries are swapped for null rather than removed, so
                                // the indices stay valid while the loop runs. The nulls are purged
                                // afterwards, which leaves at most one entry for this field once
                                // the new one is appended.
                                for(int i=0;i<saveCustomPropertyList.size();i++)
                                {
                                    if(saveCustomPropertyList.get(i).getCustomPropertyFieldName().equalsIgnoreCase(mobileObjectFieldSettings.getFieldName()))
                                    {
                                        saveCustomPropertyList.remove(i);
                                        saveCustomPropertyList.add(i,null);
                                    }
                                }

                                while (saveCustomPropertyList.remove(null));

                                SaveCustomProperty saveCustomProperty=new SaveCustomProperty();
                                saveCustomProperty.setProcessId(1);
                                saveCustomProperty.setObjectId(geno_key);
                                saveCustomProperty.setObjectType(10);
                                saveCustomProperty.setCustomPropertyFieldName(mobileObjectFieldSettings.getFieldName());
                                saveCustomProperty.setCustomPropertyValue(date);
                                saveCustomPropertyList.add(saveCustomProperty);
                            }
                        }
                        }
                    };
                    DatePickerDialog datePickerDialog = new DatePickerDialog(this,dateSetListener,year,month,day);
                    datePickerDialog.show();

                }
             // This is a separate if, not part of the else-if chain, so it is tested even when an
             // earlier branch has already handled the field. It still only runs when a connection
             // is available.
             if(mobileObjectFieldSettings.getControlType()==4&&mobileObjectFieldSettings.getIsCustomProperty()==1)
                {
                    final EditText editText=(EditText)findViewById(id);
                    final NumberPickerDialog commonDoubleNumberPickerDialog=new NumberPickerDialog(this,mobileObjectFieldSettings.getFieldSize(),
                            mobileObjectFieldSettings.getDecimalSize(),mobileObjectFieldSettings.getFieldDescription(),editText.getText().toString());
                    commonDoubleNumberPickerDialog.show();
                    // The field stays disabled while the number dialog is open and is enabled
                    // again whether a value is chosen or the dialog is cancelled.
                    editText.setEnabled(false);
                    commonDoubleNumberPickerDialog.setNumberPickerDialogListener(new NumberPickerDialogListener() {
                        @Override
                        public void numberpickerdialogvalue(String val) {
                            editText.setText(val);
                            editText.setEnabled(true);
                            // After the loop, i is either the index of the existing entry for this
                            // field or the list size when no entry exists. A found entry is
                            // removed and, if a value is present, re-added at the end.
                            int i=0;
                            while(i<saveCustomPropertyList.size())
                            {
                                if(saveCustomPropertyList.get(i).getCustomPropertyFieldName().equals(mobileObjectFieldSettings.getFieldName()))
                                {
                                    saveCustomPropertyList.remove(i);
                                    if(!editText.getText().equals(""))
                                    {
                                        SaveCustomProperty saveCustomProperty=new SaveCustomProperty();
                                        saveCustomProperty.setProcessId(1);
                                        saveCustomProperty.setObjectId(geno_key);
                                        saveCustomProperty.setObjectType(10);
                                        saveCustomProperty.setCustomPropertyFieldName(mobileObjectFieldSettings.getFieldName());
                                        saveCustomProperty.setCustomPropertyValue(editText.getText().toString());
                                        saveCustomPropertyList.add(saveCustomProperty);
                                    }
                                    break;
                                }
                                i++;
                            }

                            // This is reached with i equal to the size when the loop found no
                            // entry for this field. The value is then appended as a new entry.
                            if(i==saveCustomPropertyList.size()) {
                                if(!editText.getText().equals("")) {
                                    SaveCustomProperty saveCustomProperty = new SaveCustomProperty();
                                    saveCustomProperty.setProcessId(1);
                                    saveCustomProperty.setObjectId(geno_key);
                                    saveCustomProperty.setObjectType(10);
                                    saveCustomProperty.setCustomPropertyFieldName(mobileObjectFieldSettings.getFieldName());
                                    saveCustomProperty.setCustomPropertyValue(editText.getText().toString());
                                    saveCustomPropertyList.add(saveCustomProperty);
                                }
                            }




                        }

                        @Override
                        public void numberpickerdialogCanceled() {

                            editText.setEnabled(true);
                        }
                    });
                }
            }
        }


    /**
     * Empties the system, area and lifecycle status fields after the project is cleared, along
     * with their cached lists. It then reloads lifecycle statuses in "Clear" mode for the current
     * projectId. The approval requirement is not touched here.
     */
    public void projectChooserCleaner2()
    {
        for(int i=0;i<projectResets.size();i++)
        {
            if(projectResets.get(i).getMobileObjectFieldSettings().getFieldName().equalsIgnoreCase("SYSTEM_CODE"))
            {
                EditText editText=(EditText)findViewById(projectResets.get(i).getId());
                editText.setText("");
            }
            if(projectResets.get(i).getMobileObjectFieldSettings().getFieldName().equalsIgnoreCase("AREA_CODE"))
            {
                EditText editText=(EditText)findViewById(projectResets.get(i).getId());
                editText.setText("");
            }if(projectResets.get(i).getMobileObjectFieldSettings().getFieldName().equalsIgnoreCase("LCS_STATUS_CODE"))
            {
                EditText editText=(EditText)findViewById(projectResets.get(i).getId());
                editText.setText("");
            }
        }
        areaListListtemp.clear();
        systemListListtemp.clear();
        lifeCycleStatusListListtemp.clear();
        lcsStatus=0;
        documentAddPresenter=new DocumentAddPresenter(this);
        documentAddPresenter.GetLifeCycleStatusPre(projectId,"Clear");
        addBasicDocument.setSystemId("");
        addBasicDocument.setAreaCodeID("");

    }

    /**
     * Clears one field and its value in addBasicDocument. Strings are reset to "", numeric ids to
     * -1, and end of life to null.
     */
    public void clearDataOnImage(int editTextId,MobileObjectFieldSettings mobileObjectFieldSettings)
    {
        EditText editText = (EditText) findViewById(editTextId);
        switch (mobileObjectFieldSettings.getFieldName())
        {
            case "DOC_NO":

                // When canChangeNumber is 0, the number is kept and a dialog that cannot be
                // dismissed by touching outside explains why.
                if(canChangeNumber==0){
                    CommonDialog commonDialog=new CommonDialog(this,getString(R.string.Str_Document_Number_Cannot_Change));
                    commonDialog.setCanceledOnTouchOutside(false);
                    commonDialog.setCancelable(false);
                    commonDialog.show();
                    commonDialog.setCommonDilaogListener(new CommonDiloagListener() {
                        @Override
                        public void commonDialogClosed() {

                        }
                    });
                }else {
                    editText.setText("");
                    addBasicDocument.setDocumentNumber("");
                }
                break;
            case "VENDOR_DOC_NO":
                editText.setText("");
                addBasicDocument.setVendorDocumentNumber("");
                break;
            case "CLIENT_DOC_NO":
                editText.setText("");
                addBasicDocument.setClientDocumentNumber("");
                break;
            case "ORDER_ID":
                editText.setText("");
                addBasicDocument.setProjectId(-1);

                    // projectId must become -1 before projectChooserCleaner2 runs, because that
                    // method reloads lifecycle statuses for the current projectId.
                    projectId=-1;

               projectDetailsListtemp.clear();
               projectChooserCleaner2();
               // This call uses the presenter created inside projectChooserCleaner2, so projectId
               // is already -1 when revision details are requested.
               documentAddPresenter.getRevisionDetailsPre(projectId,geno_key,0);
               documentAddPresenter=new DocumentAddPresenter(this);

                break;
            case "DOC_DESCRIPTION":
                editText.setText("");
                addBasicDocument.setDocumentDescription("");
                break;
            // Resetting lcsStatus makes the next revision pick use getRevisionDetailsPre instead
            // of the lifecycle's revision series.
            case "LCS_STATUS_CODE":
                editText.setText("");
                lcsStatus=0;
                revisionSeriesDetailsListResponsestemp.clear();
                lifeCycleStatusListListtemp.clear();
                addBasicDocument.setLifeCycleStatusCode("");
                documentAddPresenter=new DocumentAddPresenter(this);
                documentAddPresenter.getRevisionDetailsPre(projectId,geno_key,0);

                break;
            case "SYSTEM_CODE":
                editText.setText("");
                systemListListtemp.clear();
                addBasicDocument.setSystemId("");
                break;
            case "END_OF_LIFE":
                editText.setText("");
                addBasicDocument.setEndOfLife(null);
                break;
            case "SHEET_NO":
                editText.setText("");
                addBasicDocument.setSheetnumber("");
                break;
            case "SHEET_SIZE":

                editText.setText("");
                sheetSizeListResponsestemp.clear();
                addBasicDocument.setSheetSize(-1);
                break;
            case "NO_OF_SHEETS":
                editText.setText("");
                addBasicDocument.setNumberofSheets(-1);
                break;
            case "APR_REQ_DESC":
                editText.setText("");
                approvalRequirementListListtemp.clear();
                addBasicDocument.setApprovalRequirementCode("");
                break;
            case "AREA_CODE":
                editText.setText("");
                addBasicDocument.setAreaCodeID("");
                break;
        }
        // This runs after the switch, not instead of it. Cached LOV items whose ID equals the
        // saved property's LovID for this field are dropped, and then the saved entries for the
        // field itself. Both lists use the same null-then-purge pattern to keep indices stable.
        if(mobileObjectFieldSettings.getIsCustomProperty()==1)
        {editText.setText("");
            for(int i=0;i<saveCustomPropertyList.size();i++)
            {
                for(int j=0;j<customPropertyLOVListtemp.size();j++)
                {
                    if(customPropertyLOVListtemp.get(j).getID()==saveCustomPropertyList.get(i).getLovID()&&
                            mobileObjectFieldSettings.getFieldName().equalsIgnoreCase(saveCustomPropertyList.get(i).getCustomPropertyFieldName()))
                    {
                        customPropertyLOVListtemp.remove(j);
                        customPropertyLOVListtemp.add(j,null);
                    }
                }
                while(customPropertyLOVListtemp.remove(null));
                if(saveCustomPropertyList.get(i).getCustomPropertyFieldName().equals(mobileObjectFieldSettings.getFieldName()))
                {
                    saveCustomPropertyList.remove(i);
                    saveCustomPropertyList.add(i,null);
                }
            }

            while (saveCustomPropertyList.remove(null));


        }
    }

    /**
     * Records a field for clearing on project change. A field name already present, compared
     * case-insensitively, is not added again, so the first view id is kept.
     */
    public void addProjectReset(MobileObjectFieldSettings mobileObjectFieldSettings,int editTextId)
    {
        int i=0;
        while(i<projectResets.size())
        {
            if(projectResets.get(i).getFieldName().equalsIgnoreCase(mobileObjectFieldSettings.getFieldName()))
            {
                break;
            }
            i++;
        }
        if(i==projectResets.size())
        {
            ProjectReset projectReset=new ProjectReset();
            projectReset.setFieldName(mobileObjectFieldSettings.getFieldName());
            projectReset.setId(editTextId);
            projectReset.setMobileObjectFieldSettings(mobileObjectFieldSettings);
            projectReset.setIsLov(mobileObjectFieldSettings.getIsLov());
            projectResets.add(projectReset);
        }
    }

    /**
     * Only fields registered with isLov 0 have their text cleared. All four cached lists,
     * lcsStatus and the related codes are reset regardless.
     */
    public void projectChooserCleaner()
    {

        for(int i=0;i<projectResets.size();i++)
        {
            if(projectResets.get(i).getIsLov()==0) {
                EditText editText = (EditText) findViewById(projectResets.get(i).getId());
                editText.setText("");
            }

        }
        lifeCycleStatusListListtemp.clear();
        areaListListtemp.clear();
        systemListListtemp.clear();
        approvalRequirementListListtemp.clear();
        lcsStatus=0;
        addBasicDocument.setSystemId("");
        addBasicDocument.setAreaCodeID("");
        addBasicDocument.setApprovalRequirementCode("");
        addBasicDocument.setLifeCycleStatusCode("");
    }

    /**
     * Returns true only when the document number and sheet number are non-empty and a non-zero
     * revision series is set.
     */
    public Boolean checkFields()
    {
        Boolean checkflag=false;
        // The null checks come first, and || short-circuits, so equals and the comparison with 0
        // are never reached on null. Comparing a null revision series id with 0 would throw on
        // unboxing.
        if(addBasicDocument.getDocumentNumber()==null||addBasicDocument.getRevisionSeriesId()==null||addBasicDocument.getSheetnumber()==null||
                addBasicDocument.getDocumentNumber().equals("")||addBasicDocument.getRevisionSeriesId()==0||
                addBasicDocument.getSheetnumber().equals(""))
        {
            checkflag=false;
        }else {
            checkflag=true;
        }
        return  checkflag;
    }
    /**
     * Note the inverted sense: this returns true when no revision series is set, meaning null or
     * 0, and false once one exists.
     */
    public Boolean checkRevision()
    {
        Boolean checkflag=true;
        if(addBasicDocument.getRevisionSeriesId()==null)
        {
            checkflag=true;
        }else {
            if(addBasicDocument.getRevisionSeriesId()==0) {
                checkflag = true;
            }else {
                checkflag=false;
            }
        }
        return  checkflag;
    }

}
