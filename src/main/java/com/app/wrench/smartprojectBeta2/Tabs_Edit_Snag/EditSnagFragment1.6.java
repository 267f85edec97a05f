package com.app.wrench.smartprojectBeta2.Tabs_Edit_Snag;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.SnagAreaDialog;
import com.app.wrench.smartprojectBeta2.SnagTreeDialog;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.Person;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.TokenCompleteTextView;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.customDataClasses.DefectCategoryCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.DisciplineCustomClass;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.interfaces.SnagAreaListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagTreeListener;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessDetail;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.DefectCategoryListModel;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.Discipline_Mstr;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagHeader;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaList;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListResponse;
import com.app.wrench.smartprojectBeta2.view.SnagEditTab1View;
import com.google.gson.Gson;
import java.util.List;

/**
 * First tab of the snag edit screen. Server callbacks fill pick lists and open selection dialogs,
 * and choices are written straight into snagHeader. Each callback closes the progress dialog pd
 * first, so a failed call never leaves it spinning.
 */
public class EditSnagFragment1 extends Fragment implements SnagEditTab1View, View.OnClickListener, TokenCompleteTextView.TokenListener<Person>, OnMultipleFileUploaded {

    EditText area, area_description, defect_category;
    DatePickerDialog dialog;
    SnagHeader snagHeader;
    TransparentProgressDialog pd;
    List<DisciplineCustomClass> disciplineCustomClassList;
    List<DefectCategoryCustomClass> defectCategoryCustomClassList;
    /**
     * Last area selection made in the area dialog. It is passed back into each new SnagAreaDialog
     * and replaced only when the user picks at least one area.
     */
    List<AreaList> areaListsTemp;
    CommonService commonService;

    @Override
    public void getDisciplineResposne(DataResponse dataResponse) {
        try {
            // Dismiss runs before any parsing so the spinner closes even if the parsing below
            // throws and ends in the catch.
            pd.dismiss();
            // Cleared on every response so a repeated lookup replaces the disciplines instead of
            // appending duplicates.
            disciplineCustomClassList.clear();
            // Only the first ProcessDetail is checked for errors. An empty ProcessDetails list
            // throws here and ends in the catch with only a log line.
            if(dataResponse.getProcessDetails().get(0).getErrorDetails().size()>0){
                commonService.showNucleusError(dataResponse.getProcessDetails().get(0).getErrorDetails(),getContext());
            }else {
                DisciplineCustomClass disciplineCustomClass;

                // A missing DISCIPLINE_MSTR list is not an error. It leaves the list empty and
                // falls through to the "not available" toast.
                if (dataResponse.getDataList().getDISCIPLINE_MSTR() != null) {

                    for (int i = 0; i < dataResponse.getDataList().getDISCIPLINE_MSTR().size(); i++) {

                        disciplineCustomClass = new DisciplineCustomClass();

                        // Each row is a list of field-name/value pairs, and the name match ignores
                        // case. Pairs with a null value are skipped, so that field keeps its
                        // default.
                        for (int j = 0; j < dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).size(); j++) {
                            if (dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getValue() != null) {
                                if (dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("DISPLN_CODE")) {
                                    disciplineCustomClass.setDISPLN_CODE(dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getValue());
                                }
                                if (dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("DISPLN_NAME")) {
                                    disciplineCustomClass.setDISPLN_NAME(dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getValue());
                                }
                                if (dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("SRV_ID")) {
                                    // Integer.valueOf throws on a non-numeric value. The catch
                                    // then stops the loop, so rows already added stay in the list
                                    // and later rows are dropped.
                                    disciplineCustomClass.setSRV_ID(Integer.valueOf(dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getValue()));
                                }
                                if (dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("LAST_EDITED_BY")) {
                                    disciplineCustomClass.setLAST_EDITED_BY(dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getValue());
                                }
                                if (dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("LAST_EDITED_ON")) {
                                    disciplineCustomClass.setLAST_EDITED_ON(dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getValue());
                                }
                                if (dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("USED_IN_DOCCAT")) {
                                    disciplineCustomClass.setUSED_IN_DOCCAT(Integer.valueOf(dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getValue()));
                                }
                            }

                        }
                        disciplineCustomClassList.add(disciplineCustomClass);

                    }
                }
                // Reached both for an empty master list and for a missing one.
                if (disciplineCustomClassList.size() == 0) {
                    commonService.showToast("Discipline is not available.", getContext());
                }

            }
        }catch (Exception e){
            // Any failure above is only logged, so the user sees no message.
            Log.d("EditSnagFragment1", "getDisciplineResposne: "+e.getMessage());
        }
    }

    @Override
    public void getDisciplineError(String error) {
        try{
            // Only the spinner is closed; the error text is not shown to the user.
            pd.dismiss();
        }catch (Exception e){
            Log.d("EditSnagFragment1", "getDisciplineError: "+e.getMessage());
        }

    }

    @Override
    public void getDefectCtegoryResponse(DataResponse dataResponse) {
        try{
            DefectCategoryCustomClass defectCategoryCustomClass;
            pd.dismiss();
            // Same first-ProcessDetail rule as the discipline response: a non-empty error list
            // shows the server errors and skips parsing.
            if(dataResponse.getProcessDetails().get(0).getErrorDetails().size()>0){
                commonService.showNucleusError(dataResponse.getProcessDetails().get(0).getErrorDetails(),getContext());
            }else {
                if(dataResponse.getDataList()!=null){
                    // Each row becomes one DefectCategoryCustomClass built from field-name/value
                    // pairs. Numeric fields with a null value are left unset rather than
                    // converted.
                    for(int i=0;i<dataResponse.getDataList().getDEFECT_CATEGORY_LIST().size();i++){
                        defectCategoryCustomClass=new DefectCategoryCustomClass();
                        for(int j=0;j<dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).size();j++){
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("DEFECT_CATEGORY_ID")){
                                if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()!=null){
                                    defectCategoryCustomClass.setDefectCategoryId(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_CODE")){
                                defectCategoryCustomClass.setCategoryCode(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());

                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_DESCRIPTION")){
                                defectCategoryCustomClass.setCategoryDescription(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("PARENT_CATEGORY_ID")){
                                if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()==null){
                                    // A null parent is stored as -1 so it can be held in the
                                    // integer field. A non-null value goes through Integer.valueOf
                                    // like the other ids.
                                    defectCategoryCustomClass.setParentCategoryId(-1);
                                }else {
                                    defectCategoryCustomClass.setParentCategoryId(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }

                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("PARENT_DEFECT_CODE")){
                                defectCategoryCustomClass.setParentDefectCode(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("PARENT_DEFECT_DESC")){
                                defectCategoryCustomClass.setParentDefectDesc(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_LEVEL")){
                                if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()!=null){
                                    defectCategoryCustomClass.setCategoryLevel(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }

                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("SL_NO")){
                                if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()!=null){
                                    defectCategoryCustomClass.setSlNo(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }

                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CREATED_BY")){
                                if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()!=null){
                                    defectCategoryCustomClass.setCreatedBy(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }

                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CREATED_USER_NAME")){
                                defectCategoryCustomClass.setCreatedUserName(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CREATED_ON")){
                                defectCategoryCustomClass.setCreatedOn(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_0")){
                                defectCategoryCustomClass.setLevelCode0(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_1")){
                                defectCategoryCustomClass.setLevelCode1(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_2")){
                                defectCategoryCustomClass.setLevelCode2(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_3")){
                                defectCategoryCustomClass.setLevelCode3(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_4")){
                                defectCategoryCustomClass.setLevelCode4(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_0")){
                                defectCategoryCustomClass.setLeveldesc0(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_1")){
                                defectCategoryCustomClass.setLeveldesc1(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_2")){
                                defectCategoryCustomClass.setLeveldesc2(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_3")){
                                defectCategoryCustomClass.setLeveldesc3(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }

                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_4")){
                                defectCategoryCustomClass.setLeveldesc4(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE")){
                                defectCategoryCustomClass.setLevelcode(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC")){
                                defectCategoryCustomClass.setLeveldesc(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("IS_CHILD_EXIST")){
                                if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()!=null){
                                    // parseInt throws on non-numeric text, and the catch then ends
                                    // the whole response.
                                    defectCategoryCustomClass.setIsChildExists(Integer.parseInt(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }

                            }
                        }
                        defectCategoryCustomClassList.add(defectCategoryCustomClass);
                    }
                    Gson gson=new Gson();
                    String json=gson.toJson(defectCategoryCustomClassList);
                    // An empty result shows a toast and opens no dialog.
                    if(defectCategoryCustomClassList.size()==0){
                        commonService.showToast("Defect Category is not available.", getContext());
                    }else {
                        Log.d("xxx",""+defectCategoryCustomClassList.size());
                        SnagTreeDialog snagTreeDialog = new SnagTreeDialog(getContext(), defectCategoryCustomClassList, "Defect Category");
                        snagTreeDialog.setCancelable(true);
                        // Back still closes the dialog, but a tap outside it does not, so a stray
                        // touch cannot discard the tree.
                        snagTreeDialog.setCanceledOnTouchOutside(false);
                        snagTreeDialog.show();
                        // The listener is attached right after show(). This is enough because a
                        // selection can only arrive from a later UI event on the same thread.
                        snagTreeDialog.setSnagTreeListener(new SnagTreeListener() {
                            @Override
                            public void snagTreeValueSelected(List<DefectCategoryCustomClass> defectCategoryList, String displayValue) {
                                // The field shows the dialog's display text, but only the id of
                                // the first selected category is stored in the header.
                                defect_category.setText(displayValue);
                                // Marks the snag as changed before the header id is updated. Both
                                // happen in the same callback, so nothing reads the header in
                                // between.
                                snagEdited();
                                snagHeader.setDEFECT_CATEGORY_ID(defectCategoryList.get(0).getDefectCategoryId());
                            }
                        });
                    }

                }

            }
        }catch (Exception e){
            Log.d("EditSnagFragment1", "getDefectCtegoryResponse: "+e.getMessage());
        }


    }

    @Override
    public void getDefectCategoryError(String error) {
        try{
            pd.dismiss();
        }catch (Exception e){
            Log.d("EditSnagFragment1", "getDefectCategoryError: "+e.getMessage());
        }

    }

    @Override
    public void getAreaCodeResponse(AreaListResponse areaListResponse) {
        try{
            pd.dismiss();
            // A null area list throws here and is caught and logged, so no toast is shown in that
            // case.
            if(areaListResponse.getAreaList().size()==0){
                commonService.showToast("Area Code not available.", getContext());
            }else {
                List<AreaList> areaLists=areaListResponse.getAreaList();
                // The previous selection is handed to the dialog so it can open with those areas
                // already chosen.
                SnagAreaDialog scopeTreeDialog=new SnagAreaDialog(getContext(),areaLists,"Area",areaListsTemp);
                scopeTreeDialog.setCancelable(true);
                // As with the defect tree, back cancels but an outside tap does not.
                scopeTreeDialog.setCanceledOnTouchOutside(false);
                scopeTreeDialog.show();
                scopeTreeDialog.setSnagAreaListener(new SnagAreaListener() {
                    @Override
                    public void snagAreaValueSelected(List<AreaList> data) {
                        // Only the first selected area is written to the form and the header.
                        if(data.size()>0){
                            areaListsTemp=data;
                            snagEdited();
                            // Shown as code followed by description in parentheses. For example,
                            // code "A1" with description "Ground" displays as "A1(Ground)".
                            area.setText(data.get(0).getAreaCode()+"("+data.get(0).getAreaDescription()+")");
                            area_description.setText(data.get(0).getAreaDescription());
                            // The header keeps the area's id, not the displayed text.
                            snagHeader.setORD_AREA_ID(data.get(0).getAreaCodeId());
                        }else {
                            // An empty selection only blanks the area field. areaListsTemp, the
                            // description field and ORD_AREA_ID keep their previous values.
                            area.setText("");
                        }
                    }
                });
            }

        }catch (Exception e){
            Log.d("EditSnagFragment1", "getAreaCodeResponse: "+e.getMessage());
        }

    }

    @Override
    public void getAreaCodeError(String error) {
        try{
            // Only the spinner is closed; the error text is not surfaced.
            pd.dismiss();
        }catch (Exception e){
            Log.d("EditSnagFragment1", "getAreaCodeError: "+e.getMessage());
        }

    }
}
