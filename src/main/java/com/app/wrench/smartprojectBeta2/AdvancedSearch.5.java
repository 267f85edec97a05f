package com.app.wrench.smartprojectBeta2;

import android.widget.EditText;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchCustomClass;
import com.app.wrench.smartprojectBeta2.interfaces.SingleSelectionDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.SingleSelectionDialogTwoSectionListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriterion;
import com.app.wrench.smartprojectBeta2.model.Masters.SheetSizeList;
import com.app.wrench.smartprojectBeta2.model.Masters.SheetSizeListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalRequirementListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.LifeCycleStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.MobileObjectFieldSettings;
import com.app.wrench.smartprojectBeta2.view.AdvancedSearchView;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles the callbacks that return lookup lists (life cycle status, sheet size,
 * approval requirement, approval status), shows a selection dialog for each, and records the
 * chosen value as a search criterion.
 */
public class AdvancedSearch extends BaseActivityNavigation implements AdvancedSearchView {
    CommonService commonService;

    TransparentProgressDialog pd;

    List<SearchCriterion> searchCriterionListtemp;

    List<SearchCustomClass> searchCustomClassList;

    List<SearchCustomClass> searchCustomClasstemp;

    SearchCriterion searchCriterionGlobal;

    /**
     * The object type of the criteria being edited. It is compared case-insensitively with each
     * entry's object type.
     */
    String from;

    /**
     * The id of the EditText that receives the chosen value. It must point to a view in this
     * layout before a response arrives.
     */
    int commonEdittextIdKeeper;

    SingleSelcetionDialogTwoSection singleSelcetionDialogTwoSection;

    @Override
    public void getLifeCycleStatusResponse(final LifeCycleStatusListResponse lifeCycleStatusListResponse) {
        if (lifeCycleStatusListResponse.getLifeCycleStatusLists().size() == 0) {
            commonService.showToast(getString(R.string.Str_Life_Cycle_Status_Not_Available),AdvancedSearch.this);
        } else {
            // Rebuilt on every response, so it only holds entries for the current criterion field
            // name and object type.
            searchCustomClasstemp.clear();
            for (int i = 0; i < searchCustomClassList.size(); i++) {
                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                    searchCustomClasstemp.add(searchCustomClassList.get(i));
                }
            }
            // The position of the list in the constructor selects the lookup kind, and the other
            // list slots stay null. Here the first slot holds life cycle statuses.
            singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(AdvancedSearch.this, lifeCycleStatusListResponse.getLifeCycleStatusLists(), null, null, null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
            singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
            singleSelcetionDialogTwoSection.setCancelable(false);
            singleSelcetionDialogTwoSection.show();
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
            // The field stays disabled while the dialog is open. The dialog cannot be cancelled by
            // touch or back, so only the selection or cancel callback enables it again.
            editText.setEnabled(false);
            singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {
                @Override
                public void singleSelectionDialogValueString(String data, String internalData, String group) {
                    editText.setEnabled(true);
                    // The text is cleared first, so a field name other than STATUS_DESC or
                    // STATUS_CODE leaves the box empty rather than showing the old value.
                    editText.setText("");
                    if (searchCriterionGlobal.getCriteriaFieldName().equals("STATUS_DESC")) {
                        editText.setText(data);
                    }
                    if (searchCriterionGlobal.getCriteriaFieldName().equals("STATUS_CODE")) {
                        editText.setText(internalData);
                    }
                    for (int l = 0; l < searchCustomClassList.size(); l++) {
                        if (searchCustomClassList.get(l).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(l).getObjectType().equalsIgnoreCase(from)) {
                            // Overwriting the slot with null instead of removing it keeps the
                            // later indices in place, so the forward loop skips no entry. A plain
                            // remove(l) would shift the next element into l, and the loop would
                            // then pass over it.
                            searchCustomClassList.remove(l);
                            searchCustomClassList.add(l, null);
                        }
                    }
                    // Drops every null placeholder at once. remove(Object) returns true while a
                    // null remains. The result is that no earlier entry for this field name and
                    // object type is left over.
                    while (searchCustomClassList.remove(null)){

                    }
                    SearchCustomClass searchCustomClass = new SearchCustomClass();
                    searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                    searchCustomClass.setDescription(data);
                    // Lookups chosen by string use -1 as the internal id. The string code carries
                    // the identity instead.
                    searchCustomClass.setInternalId(-1);
                    searchCustomClass.setCode(internalData);
                    searchCustomClass.setObjectType(from);
                    searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                    searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                    searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                    searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                    searchCustomClass.setEditTextId(commonEdittextIdKeeper);
                    // The new criterion always goes at the end of the list, so the list keeps at
                    // most one entry per field name and object type. This holds because matches
                    // are compared case-insensitively on object type.
                    searchCustomClassList.add(searchCustomClass);
                }

                @Override
                public void singleSelectedDialogValue(String data, int internalId) {

                }

                @Override
                public void singleSelectionDialogCancel() {
                    // Cancelling enables the field again but leaves its text and the recorded
                    // criteria unchanged.
                    editText.setEnabled(true);
                }

            });
        }
        // Runs on both branches, whether the list was empty or the dialog was shown, so the
        // progress dialog never stays up after a response.
        pd.dismiss();
    }

    @Override
    public void getLifeCycleStatusResponseError(String error) {
        // A failed request only hides the progress dialog. No message is shown and no criterion
        // changes.
        pd.dismiss();
    }

    @Override
    public void getSheetSizeResponse(SheetSizeList sheetSizeList) {
        if (sheetSizeList.getSheetSizeResponseCollection().size() == 0) {
            commonService.showToast(getString(R.string.Str_Sheet_Size_Not_Available),AdvancedSearch.this);
        } else {
            // Only sizes with a non-null sheet size are offered. If all are null, the dialog opens
            // with an empty list.
            List<SheetSizeListResponse> sheetSizeListResponses = new ArrayList<SheetSizeListResponse>();
            for (int i = 0; i < sheetSizeList.getSheetSizeResponseCollection().size(); i++) {
                if (sheetSizeList.getSheetSizeResponseCollection().get(i).getSheetSize() != null) {
                    sheetSizeListResponses.add(sheetSizeList.getSheetSizeResponseCollection().get(i));
                }
            }
            MobileObjectFieldSettings mobileObjectFieldSettings = new MobileObjectFieldSettings();
            // The dialog caption comes from the SHT_DESC criterion. If several match, the last one
            // wins. If none match, the settings stay unset.
            for (int k = 0; k < searchCriterionListtemp.size(); k++) {
                if (searchCriterionListtemp.get(k).getCriteriaFieldName().equals("SHT_DESC")) {
                    mobileObjectFieldSettings.setFieldName(searchCriterionListtemp.get(k).getCriteriaName());
                    mobileObjectFieldSettings.setFieldDescription(searchCriterionListtemp.get(k).getCriteriaName());
                }
            }
            // Collects the entries already recorded for this field name and object type.
            searchCustomClasstemp.clear();
            for (int i = 0; i < searchCustomClassList.size(); i++) {
                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                    searchCustomClasstemp.add(searchCustomClassList.get(i));
                }
            }
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
            SingleSelectionDialog singleSelectionDialog = new SingleSelectionDialog(AdvancedSearch.this, sheetSizeListResponses, null, mobileObjectFieldSettings, searchCustomClassList);
            singleSelectionDialog.setCanceledOnTouchOutside(false);
            singleSelectionDialog.setCancelable(false);
            singleSelectionDialog.show();
            editText.setEnabled(false);
            singleSelectionDialog.setSingleSelectionDialogListener(new SingleSelectionDialogListener() {
                @Override
                public void singleSelecedDialogStringValue(String data, String internalData) {

                }

                @Override
                public void singleSelectedDialogValue(String data, int internalId) {
                    editText.setEnabled(true);
                    editText.setText("");
                    editText.setText(data);
                    for (int k = 0; k < searchCustomClassList.size(); k++) {
                        if (searchCustomClassList.get(k).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(k).getObjectType().equalsIgnoreCase(from)) {
                            // Same placeholder step as the other lists. Nulling in place keeps the
                            // indices stable, and the following while loop removes all the nulls.
                            searchCustomClassList.remove(k);
                            searchCustomClassList.add(k, null);
                        }
                    }
                    // Loops until remove(null) returns false. After that, every replaced sheet
                    // size entry for this field is gone.
                    while (searchCustomClassList.remove(null)){

                    }
                    SearchCustomClass searchCustomClass = new SearchCustomClass();
                    searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                    searchCustomClass.setDescription(data);
                    // Sheet sizes are chosen by integer id, so the code is left empty. This is the
                    // reverse of the string-keyed lists, which use -1 as the id.
                    searchCustomClass.setInternalId(internalId);
                    searchCustomClass.setCode("");
                    searchCustomClass.setObjectType(from);
                    searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                    searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                    searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                    searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                    searchCustomClass.setEditTextId(commonEdittextIdKeeper);
                    searchCustomClassList.add(searchCustomClass);
                }

                @Override
                public void singleSelectedDialogCancel() {
                    editText.setEnabled(true);
                }

            });
        }
        pd.dismiss();
    }

    @Override
    public void getSheetSizeError(String error) {
        pd.dismiss();
    }

    @Override
    public void getApprovalRequirementResponse(final ApprovalRequirementListResponse approvalRequirementListResponse) {
        if (approvalRequirementListResponse.getApprovalRequirementLists().size() == 0) {
            commonService.showToast(getString(R.string.Str_Approval_Requirement_Not_Available),AdvancedSearch.this);
        } else {
            searchCustomClasstemp.clear();
            for (int i = 0; i < searchCustomClassList.size(); i++) {
                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                    searchCustomClasstemp.add(searchCustomClassList.get(i));
                }
            }
            // The approval requirements go in the second list slot, and the other kinds are passed
            // as null.
            singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(AdvancedSearch.this, null, approvalRequirementListResponse.getApprovalRequirementLists(), null, null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
            singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
            singleSelcetionDialogTwoSection.setCancelable(false);
            singleSelcetionDialogTwoSection.show();
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
            editText.setEnabled(false);
            singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {

                @Override
                public void singleSelectedDialogValue(String data, int internalId) {
                    // These lists are chosen through the string callback. The integer callback
                    // only reports that the value is not available and records nothing.
                    commonService.showToast(getString(R.string.Str_System_Not_Available),AdvancedSearch.this);
                }

                @Override
                public void singleSelectionDialogValueString(String data, String internalData, String group) {
                    editText.setEnabled(true);
                    // The box shows the code for APR_REQ_CODE and the description for
                    // APR_REQ_DESC. The text is not cleared first, so any other field name keeps
                    // its previous text.
                    if (searchCriterionGlobal.getCriteriaFieldName().equals("APR_REQ_CODE")) {
                        editText.setText(internalData);
                    }
                    if (searchCriterionGlobal.getCriteriaFieldName().equals("APR_REQ_DESC")) {
                        editText.setText(data);
                    }
                    for (int r = 0; r < searchCustomClassList.size(); r++) {
                        // Entries are matched on an exact field name and a case-insensitive object
                        // type. Each match is replaced by null so the indices do not shift while
                        // looping.
                        if (searchCustomClassList.get(r).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(r).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClassList.remove(r);
                            searchCustomClassList.add(r, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)){

                    }
                    SearchCustomClass searchCustomClass = new SearchCustomClass();
                    searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                    searchCustomClass.setDescription(data);
                    searchCustomClass.setInternalId(-1);
                    searchCustomClass.setCode(internalData);
                    searchCustomClass.setObjectType(from);
                    searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                    searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                    searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                    searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                    searchCustomClass.setEditTextId(commonEdittextIdKeeper);
                    searchCustomClassList.add(searchCustomClass);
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
    public void getApprovalRequirementError(String error) {
        pd.dismiss();
    }

    @Override
    public void getApprovalStatusResponse(final ApprovalStatusListResponse approvalStatusListResponse) {
        if (approvalStatusListResponse.getApprovalStatusList().size() == 0) {
            commonService.showToast(getString(R.string.Str_Approval_Status_Code_Not_Available),AdvancedSearch.this);
        } else {
            searchCustomClasstemp.clear();
            for (int i = 0; i < searchCustomClassList.size(); i++) {
                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                    searchCustomClasstemp.add(searchCustomClassList.get(i));
                }
            }
            // The approval statuses go in the third list slot.
            singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(AdvancedSearch.this, null, null, approvalStatusListResponse.getApprovalStatusList(), null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
            singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
            singleSelcetionDialogTwoSection.setCancelable(false);
            singleSelcetionDialogTwoSection.show();
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
            editText.setEnabled(false);
            singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {

                @Override
                public void singleSelectedDialogValue(String data, int internalId) {
                    // As with approval requirements, the integer selection path records no
                    // criterion.
                    commonService.showToast(getString(R.string.Str_System_Not_Available),AdvancedSearch.this);
                }

                @Override
                public void singleSelectionDialogValueString(String data, String internalData, String group) {
                    editText.setEnabled(true);
                    // The box shows the code for APP_STAT_CODE and the description for
                    // APP_STATUS_DESCRIPTION. Other field names leave the text unchanged.
                    if (searchCriterionGlobal.getCriteriaFieldName().equals("APP_STAT_CODE")) {
                        editText.setText(internalData);
                    }
                    if (searchCriterionGlobal.getCriteriaFieldName().equals("APP_STATUS_DESCRIPTION")) {
                        editText.setText(data);
                    }
                    for (int y = 0; y < searchCustomClassList.size(); y++) {
                        // Each matching entry becomes a null placeholder here, and the loop just
                        // below removes the placeholders.
                        if (searchCustomClassList.get(y).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(y).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClassList.remove(y);
                            searchCustomClassList.add(y, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)){

                    }
                    SearchCustomClass searchCustomClass = new SearchCustomClass();
                    searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                    searchCustomClass.setDescription(data);
                    searchCustomClass.setInternalId(-1);
                    searchCustomClass.setCode(internalData);
                    searchCustomClass.setObjectType(from);
                    searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                    searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                    searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                    searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                    searchCustomClass.setEditTextId(commonEdittextIdKeeper);
                    searchCustomClassList.add(searchCustomClass);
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
    public void getApprovalStatusError(String error) {
        pd.dismiss();
    }

}
