package com.app.wrench.smartprojectBeta2;

import android.content.SharedPreferences;
import android.widget.EditText;
import com.app.wrench.smartprojectBeta2.customDataClasses.ProjectDetails;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchCustomClass;
import com.app.wrench.smartprojectBeta2.interfaces.SingleSelectionDialogTwoSectionListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriterion;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchResultObjectInfo;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaList;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.SystemList;
import com.app.wrench.smartprojectBeta2.model.Utilities.SystemListResponse;
import com.app.wrench.smartprojectBeta2.view.AdvancedSearchView;
import java.util.ArrayList;
import java.util.List;

// Handles the responses for area, system and object search lookups in the advanced search screen,
// showing a selection dialog and updating the search criteria list from the chosen value.
public class AdvancedSearch extends BaseActivityNavigation implements AdvancedSearchView {

    SharedPreferences sharedpreferences;
    TransparentProgressDialog pd;
    CommonService commonService;

    String from;
    /**
     * projectGlobal starts at -2 and returns to -2 when ORDER_NO is reselected.
     * commonEdittextIdKeeper is the view id of the input whose criterion is being edited.
     */
    int commonEdittextIdKeeper, projectGlobal = -2, projectSecurityEnabled = 0;
    /**
     * This is the criterion currently being edited. Its field name, together with the object type
     * in from, is the key for matching entries in searchCustomClassList.
     */
    SearchCriterion searchCriterionGlobal;
    List<SearchCustomClass> searchCustomClassList;
    List<SearchCustomClass> searchCustomClasstemp;
    SingleSelcetionDialogTwoSection singleSelcetionDialogTwoSection;

    @Override
    public void getAreaCodeResponse(final AreaListResponse areaListResponse) {

        // An empty list shows a toast and opens no dialog. The progress dialog is still dismissed
        // below.
        if (areaListResponse.getAreaList().size() == 0) {
            commonService.showToast(getString(R.string.Str_Area_Not_Available), AdvancedSearch.this);
        } else {
            // The temp list holds only the entries already stored for this field and object type.
            // It is rebuilt on every response, because the dialog receives it by reference.
            searchCustomClasstemp.clear();
            for (int i = 0; i < searchCustomClassList.size(); i++) {
                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName())
                        && (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from))) {
                    searchCustomClasstemp.add(searchCustomClassList.get(i));
                }
            }

            singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(this, areaListResponse.getAreaList(), null, null, searchCustomClasstemp, 0);
            // The dialog cannot be dismissed by back or an outside tap, so it closes only through
            // the listener callbacks. Those callbacks are where the input gets re-enabled.
            singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
            singleSelcetionDialogTwoSection.setCancelable(false);
            singleSelcetionDialogTwoSection.show();
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
            // The input stays disabled while the dialog is open. Both the selection and the cancel
            // callbacks turn it back on.
            editText.setEnabled(false);
            singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {
                @Override
                public void singleSelectedDialogValue(String value, int id) {
                    editText.setEnabled(true);
                    editText.setText("");
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName())
                                && (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from))) {
                            // Marking the slot with null instead of removing it keeps the indices
                            // stable, so the loop does not skip the entry that would shift into
                            // position i. The while loop below then strips every placeholder.
                            searchCustomClassList.remove(i);
                            searchCustomClassList.add(i, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)) ;
                    SearchCustomClass scc = new SearchCustomClass();
                    scc.setCaption(searchCriterionGlobal.getCriteriaName());
                    // The shown text depends on which field is being edited. AREA_CODE uses the
                    // selected value, and AREA_DESCRIPTION uses the description of the area whose
                    // id matches. If no area matches, or the field is neither, the description
                    // stays unset and the input stays empty.
                    for (int i = 0; i < areaListResponse.getAreaList().size(); i++) {
                        if (areaListResponse.getAreaList().get(i).getAreaCodeId() == id) {
                            if (searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("AREA_CODE")) {
                                scc.setDescription(value);
                                editText.setText(value);
                                break;
                            } else if (searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("AREA_DESCRIPTION")) {
                                scc.setDescription(areaListResponse.getAreaList().get(i).getAreaDescription());
                                editText.setText(areaListResponse.getAreaList().get(i).getAreaDescription());
                                break;
                            }
                        }
                    }
                    scc.setInternalId(id);
                    // The code is always stored empty. The selection is identified by the internal
                    // id and the description.
                    scc.setCode("");
                    scc.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                    scc.setIsLov(searchCriterionGlobal.getLovType());
                    scc.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    scc.setRangeType(searchCriterionGlobal.getRangeType());
                    scc.setObjectType(from);
                    scc.setDataType(searchCriterionGlobal.getCriteriaDataType());
                    // Storing the input's view id lets a later ORDER_NO change find and blank this
                    // field.
                    scc.setEditTextId(commonEdittextIdKeeper);
                    searchCustomClassList.add(scc);
                }

                @Override
                public void singleSelectionDialogValueString(String ids, String code, String values) {

                }

                @Override
                public void singleSelectionDialogCancel() {
                    editText.setEnabled(true);
                }
            });
        }
        // Dismissal happens on both the empty and non-empty paths, after the dialog is shown.
        pd.dismiss();
    }

    @Override
    public void getAreaResponseError(String areaListResponse) {
        // The error path only hides the progress dialog and leaves the criteria list unchanged.
        pd.dismiss();
    }

    @Override
    public void getSearchObjectResponse(SearchObjectResponse searchObjectResponse) {
        List<ProjectDetails> projectDetailsList = new ArrayList<>();

        if (sharedpreferences.getBoolean("DocumentAddProjectEnabled", false)) {
            for (int i = 0; i < searchObjectResponse.getObjectSearchResults().size(); i++) {
                ProjectDetails projectDetails = new ProjectDetails();
                // Each result row is read by fixed column position. Index 4 is the order id, 5 the
                // order number and 6 the description, so a row with fewer than seven properties
                // throws here.
                projectDetails.setOrderDescription(searchObjectResponse.getObjectSearchResults().get(i).get(0 + 6).getPropertyValue());
                projectDetails.setOrderId(searchObjectResponse.getObjectSearchResults().get(i).get(0 + 4).getPropertyValue());
                projectDetails.setOrderNo(searchObjectResponse.getObjectSearchResults().get(i).get(0 + 5).getPropertyValue());
                projectDetailsList.add(projectDetails);
            }
        } else {
            for (int i = 0; i < searchObjectResponse.getObjectSearchResults().size(); i++) {
                ProjectDetails projectDetails = new ProjectDetails();
                projectDetails.setOrderDescription(searchObjectResponse.getObjectSearchResults().get(i).get(0 + 6).getPropertyValue());
                projectDetails.setOrderId(searchObjectResponse.getObjectSearchResults().get(i).get(0 + 4).getPropertyValue());
                projectDetails.setOrderNo(searchObjectResponse.getObjectSearchResults().get(i).get(0 + 5).getPropertyValue());
                projectDetailsList.add(projectDetails);
            }
        }


        searchCustomClasstemp.clear();
        for (int i = 0; i < searchCustomClassList.size(); i++) {
            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName())
                    && (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from))) {
                searchCustomClasstemp.add(searchCustomClassList.get(i));
            }
        }

        // Only the project dialog receives projectSecurityEnabled. The area and system dialogs
        // pass 0.
        singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(AdvancedSearch.this, null, projectDetailsList, null, searchCustomClasstemp, projectSecurityEnabled);
        singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
        singleSelcetionDialogTwoSection.setCancelable(false);
        singleSelcetionDialogTwoSection.show();
        final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
        editText.setEnabled(false);

        singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {
            @Override
            public void singleSelectedDialogValue(String value, int id) {
                editText.setEnabled(true);
                editText.setText("");
                editText.setText(value);
                // Picking an order invalidates the criteria that depend on it. These are approval,
                // status, group, system and area entries with the same range type and object type.
                // They are removed from both lists, and their inputs are cleared.
                if (searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("ORDER_NO")) {
                    // This resets to the same value the field starts with, so an order from an
                    // earlier selection does not linger while the dependents are being cleared. It
                    // is set again at the end of this callback.
                    projectGlobal = -2;
                    for (int j = 0; j < searchCustomClasstemp.size(); j++) {
                        if ((searchCustomClasstemp.get(j).getFieldName().equals("APR_REQ_CODE")
                                || searchCustomClasstemp.get(j).getFieldName().equals("APR_REQ_DESC")
                                || searchCustomClasstemp.get(j).getFieldName().equals("APP_STAT_CODE")
                                || searchCustomClasstemp.get(j).getFieldName().equals("APP_STATUS_DESCRIPTION")
                                || searchCustomClasstemp.get(j).getFieldName().equals("GROUP_CODE")
                                || searchCustomClasstemp.get(j).getFieldName().equals("SYSTEM_CODE")
                                || searchCustomClasstemp.get(j).getFieldName().equals("GROUP_DESC")
                                || searchCustomClasstemp.get(j).getFieldName().equals("STATUS_DESC")
                                || searchCustomClasstemp.get(j).getFieldName().equals("STATUS_CODE")
                                || searchCustomClasstemp.get(j).getFieldName().equals("AREA_CODE")
                                || searchCustomClasstemp.get(j).getFieldName().equals("AREA_DESCRIPTION"))
                                && searchCustomClasstemp.get(j).getRangeType().equals(searchCriterionGlobal.getRangeType())
                                && (searchCustomClassList.get(j).getObjectType().equalsIgnoreCase(from))) {
                            // The match is overwritten with a null placeholder so the indices stay
                            // aligned while iterating. All nulls are dropped in one pass after the
                            // loop.
                            searchCustomClasstemp.remove(j);
                            searchCustomClasstemp.add(j, null);
                        }
                    }
                    while (searchCustomClasstemp.remove(null)) ;

                    for (int j = 0; j < searchCustomClassList.size(); j++) {
                        if ((searchCustomClassList.get(j).getFieldName().equals("APR_REQ_CODE")
                                || searchCustomClassList.get(j).getFieldName().equals("APR_REQ_DESC")
                                || searchCustomClassList.get(j).getFieldName().equals("APP_STAT_CODE")
                                || searchCustomClassList.get(j).getFieldName().equals("APP_STATUS_DESCRIPTION")
                                || searchCustomClassList.get(j).getFieldName().equals("GROUP_CODE")
                                || searchCustomClassList.get(j).getFieldName().equals("SYSTEM_CODE")
                                || searchCustomClassList.get(j).getFieldName().equals("GROUP_DESC")
                                || searchCustomClassList.get(j).getFieldName().equals("STATUS_DESC")
                                || searchCustomClassList.get(j).getFieldName().equals("STATUS_CODE")
                                || searchCustomClassList.get(j).getFieldName().equals("AREA_CODE")
                                || searchCustomClassList.get(j).getFieldName().equals("AREA_DESCRIPTION"))
                                && searchCustomClassList.get(j).getRangeType().equals(searchCriterionGlobal.getRangeType())
                                && (searchCustomClassList.get(j).getObjectType().equalsIgnoreCase(from))) {
                            // Each stored entry remembers its own input id, so the dependent
                            // field's text is blanked along with its entry. This keeps the form
                            // from showing a value the criteria list no longer holds.
                            EditText edit = (EditText) findViewById(searchCustomClassList.get(j).getEditTextId());
                            edit.setText("");
                            searchCustomClassList.remove(j);
                            searchCustomClassList.add(j, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)) ;
                }


                // The old entry for this field and object type is replaced rather than appended
                // to. This keeps at most one entry per field and object type once the new one is
                // added.
                for (int i = 0; i < searchCustomClassList.size(); i++) {
                    if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName())
                            && (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from))) {
                        searchCustomClassList.remove(i);
                        searchCustomClassList.add(i, null);
                    }
                }
                while (searchCustomClassList.remove(null)) ;
                SearchCustomClass scc = new SearchCustomClass();
                scc.setCaption(searchCriterionGlobal.getCriteriaName());
                scc.setDescription(value);
                scc.setInternalId(id);
                scc.setCode("");
                scc.setObjectType(from);
                scc.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                scc.setIsLov(searchCriterionGlobal.getLovType());
                scc.setDataType(searchCriterionGlobal.getCriteriaDataType());
                scc.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                scc.setRangeType(searchCriterionGlobal.getRangeType());
                scc.setEditTextId(commonEdittextIdKeeper);
                searchCustomClassList.add(scc);
                // This is assigned after every selection from this dialog, not only for ORDER_NO.
                projectGlobal = id;
            }

            @Override
            public void singleSelectionDialogValueString(String ids, String code, String values) {

            }

            @Override
            public void singleSelectionDialogCancel() {
                editText.setEnabled(true);
            }
        });

        pd.dismiss();
    }

    @Override
    public void getSearchObjectError(String getMessage) {

        pd.dismiss();
    }

    @Override
    public void getSystemResponse(final SystemListResponse systemListResponse) {
        if (systemListResponse.getSystemLists().size() == 0) {
            commonService.showToast(getString(R.string.Str_System_Not_Available), AdvancedSearch.this);
        } else {
            // This collects the existing entries for this field and object type before the system
            // dialog is built.
            searchCustomClasstemp.clear();
            for (int i = 0; i < searchCustomClassList.size(); i++) {
                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName())
                        && (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from))) {
                    searchCustomClasstemp.add(searchCustomClassList.get(i));
                }
            }

            singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(this, null, null, systemListResponse.getSystemLists(), searchCustomClasstemp,0);
            singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
            singleSelcetionDialogTwoSection.setCancelable(false);
            singleSelcetionDialogTwoSection.show();
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
            editText.setEnabled(false);
            singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {
                @Override
                public void singleSelectedDialogValue(String value, int id) {
                    editText.setEnabled(true);
                    editText.setText("");
                    // The earlier entry for this field and object type is replaced by the one
                    // built below, so only one remains.
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName())
                                && (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from))) {
                            searchCustomClassList.remove(i);
                            searchCustomClassList.add(i, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)) ;
                    SearchCustomClass scc = new SearchCustomClass();
                    scc.setCaption(searchCriterionGlobal.getCriteriaName());
                    // GROUP_CODE and SYSTEM_CODE show the selected value, while GROUP_DESC shows
                    // the matching system's description. If no id matches, the input stays blank,
                    // because it was cleared above.
                    for (int i = 0; i < systemListResponse.getSystemLists().size(); i++) {
                        if (systemListResponse.getSystemLists().get(i).getSystemId() == id) {
                            if (searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("GROUP_CODE")
                                    || searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("SYSTEM_CODE")) {
                                editText.setText(value);
                                scc.setDescription(value);
                                break;
                            } else if (searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("GROUP_DESC")) {
                                scc.setDescription(systemListResponse.getSystemLists().get(i).getSystemDescription());
                                editText.setText(systemListResponse.getSystemLists().get(i).getSystemDescription());
                                break;
                            }
                        }
                    }
                    scc.setInternalId(id);
                    scc.setCode("");
                    scc.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                    scc.setIsLov(searchCriterionGlobal.getLovType());
                    scc.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    scc.setRangeType(searchCriterionGlobal.getRangeType());
                    scc.setDataType(searchCriterionGlobal.getCriteriaDataType());
                    scc.setObjectType(from);
                    scc.setEditTextId(commonEdittextIdKeeper);
                    searchCustomClassList.add(scc);
                }

                @Override
                public void singleSelectionDialogValueString(String value, String code, String description) {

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
    public void getSystemResponseError(String systemListResponse) {
        pd.dismiss();
    }

}
