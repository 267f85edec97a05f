package com.app.wrench.smartprojectBeta2;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.EditText;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchCustomClass;
import com.app.wrench.smartprojectBeta2.interfaces.CustomPropertySingleLovListener;
import com.app.wrench.smartprojectBeta2.interfaces.GenealogyDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.SingleItemDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.SingleSelectionDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.SingleSelectionDialogTwoSectionListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriterion;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOVResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.EnableProjectSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenealogyListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.InternalApprovalStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.MobileObjectFieldSettings;
import com.app.wrench.smartprojectBeta2.model.Utilities.OriginTypeResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.view.AdvancedSearchView;
import java.util.List;

/**
 * Advanced search screen. Each picker response opens a selection dialog for the field whose edit
 * text id is in commonEdittextIdKeeper, then records the choice in searchCustomClassList.
 */
public class AdvancedSearch extends BaseActivityNavigation implements AdvancedSearchView {


    List<SearchCustomClass> searchCustomClasstemp;
    List<SearchCustomClass> searchCustomClassList;
    List<SearchCriterion> searchCriterionListtemp;
    SearchCriterion searchCriterionGlobal;
    /**
     * The id of the edit text that started the current lookup. Each response looks the view up
     * again by this id.
     */
    int commonEdittextIdKeeper;

    SingleSelcetionDialogTwoSection singleSelcetionDialogTwoSection;
    SingleItemDialog singleItemDialog;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;

    CommonService commonService;
    DocumentAddPresenter documentAddPresenter;
    /**
     * 1 when the server enables project security, 0 by default.
     */
    int projectSecurityEnabled=0;
    String from;
    TransparentProgressDialog pd;

    @Override //InternalApproval Status
    public void getInternalApprovalStatusResponse(final InternalApprovalStatusListResponse internalApprovalStatusListResponse) {

        // With an empty status list, no dialog opens, the edit text is never disabled, and only a
        // toast is shown.
        if(internalApprovalStatusListResponse.getInternalApprovalStatusCollection().size()==0){
            commonService.showToast(getString(R.string.Str_Approval_Requirement_Not_Available),AdvancedSearch.this);
        }else {
            searchCustomClasstemp.clear();
            for (int i = 0; i < searchCustomClassList.size(); i++) {
                // The current selection for this field and object type is passed to the dialog,
                // presumably so it can mark it. The temp list is cleared first so that entries
                // from an earlier field do not carry over.
                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                    searchCustomClasstemp.add(searchCustomClassList.get(i));
                }
            }
            singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(AdvancedSearch.this, null, null,
                    null, internalApprovalStatusListResponse.getInternalApprovalStatusCollection(), searchCustomClasstemp,
                    searchCriterionGlobal.getCriteriaName());
            singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
            singleSelcetionDialogTwoSection.setCancelable(false);
            singleSelcetionDialogTwoSection.show();
            // The edit text stays disabled while the dialog is open. Every select and cancel path
            // turns it back on.
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
            editText.setEnabled(false);
            singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {
                @Override
                public void singleSelectedDialogValue(String valueName, int count) {
                    // This count-based callback only shows a toast. It neither records a value nor
                    // re-enables the edit text.
                    commonService.showToast(getString(R.string.Str_System_Not_Available), AdvancedSearch.this);
                }

                @Override
                public void singleSelectionDialogValueString(final String valueName, final String InnerValues, String group) {
                    editText.setEnabled(true);
                    // The field name decides what the box shows: the code for INT_APPR_STATUS_CODE
                    // and the name for INTR_STAT_DESC. For any other field the text is left
                    // unchanged, but the selection is still recorded below.
                    if (searchCriterionGlobal.getCriteriaFieldName().equals("INT_APPR_STATUS_CODE")) {
                        editText.setText(InnerValues);
                    }
                    if (searchCriterionGlobal.getCriteriaFieldName().equals("INTR_STAT_DESC")) {
                        editText.setText(valueName);
                    }
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            // Clearing matches to null in place keeps the loop's indices valid;
                            // removing directly would shift the next element into slot i and skip
                            // it. The while loop then strips every null, so the list ends up with
                            // no entry for this field and object type.
                            searchCustomClassList.remove(i);
                            searchCustomClassList.add(i, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)) ;
                    SearchCustomClass scc = new SearchCustomClass();
                    scc.setCaption(searchCriterionGlobal.getCriteriaName());
                    scc.setDescription(valueName);
                    // -1 marks an entry without a numeric id. The chosen value is carried in the
                    // code instead.
                    scc.setInternalId(-1);
                    scc.setCode(InnerValues);
                    scc.setObjectType(from);
                    scc.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                    scc.setIsLov(searchCriterionGlobal.getLovType());
                    scc.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    scc.setRangeType(searchCriterionGlobal.getRangeType());
                    scc.setDataType(searchCriterionGlobal.getCriteriaDataType());
                    scc.setEditTextId(commonEdittextIdKeeper);
                    // The new entry goes to the end of the list, so each field and object type
                    // holds at most one selection, and the latest one is last.
                    searchCustomClassList.add(scc);
                }

                @Override
                public void singleSelectionDialogCancel() {
                    editText.setEnabled(true);
                }
            });
        }
        // Each response and error handler dismisses the progress dialog, whichever branch ran.
        pd.dismiss();
    }

    @Override
    public void getInternalApprovalError(String errorMessage) {
        pd.dismiss();
    }

    @Override //SingleSelectionDialog for Users
    public void getUsersResponse(UserListResponse userListResponse) {

        searchCustomClasstemp.clear();
        for (int i = 0; i < searchCustomClassList.size(); i++) {
            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                searchCustomClasstemp.add(searchCustomClassList.get(i));
            }
        }
        MobileObjectFieldSettings settings = new MobileObjectFieldSettings();

        for (int i = 0; i < searchCriterionListtemp.size(); i++) {
            // If several criteria share this field name, the last one wins. If none match, the
            // settings are passed to the dialog unset.
            if (searchCriterionGlobal.getCriteriaFieldName().equals(searchCriterionListtemp.get(i).getCriteriaFieldName())) {
                settings.setFieldName(searchCriterionListtemp.get(i).getCriteriaName());
                settings.setFieldDescription(searchCriterionListtemp.get(i).getCriteriaName());
            }
        }

        final SingleSelectionDialog dialog = new SingleSelectionDialog(AdvancedSearch.this, null, userListResponse.getUserListResponseCollection(), settings, searchCustomClasstemp);
        final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
        editText.setEnabled(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setSingleSelectionDialogListener(new SingleSelectionDialogListener() {
            @Override
            public void singleSelectedDialogValue(String valueName, int count) {

            }

            @Override
            public void singleSelecedDialogStringValue(String valueName, String InnerValues) {
                editText.setEnabled(true);
                editText.setText(valueName);
                for (int i = 0; i < searchCustomClassList.size(); i++) {
                    if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                        searchCustomClassList.remove(i);
                        searchCustomClassList.add(i, null);
                    }
                }
                while (searchCustomClassList.remove(null)) ;
                SearchCustomClass scc = new SearchCustomClass();
                scc.setCaption(searchCriterionGlobal.getCriteriaName());
                scc.setDescription(valueName);
                scc.setInternalId(-1);
                scc.setCode(InnerValues);
                scc.setObjectType(from);
                scc.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                scc.setIsLov(searchCriterionGlobal.getLovType());
                scc.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                scc.setRangeType(searchCriterionGlobal.getRangeType());
                scc.setDataType(searchCriterionGlobal.getCriteriaDataType());
                scc.setEditTextId(commonEdittextIdKeeper);
                searchCustomClassList.add(scc);
            }

            @Override
            public void singleSelectedDialogCancel() {
                editText.setEnabled(true);
            }
        });

        pd.dismiss();
    }

    @Override
    public void getUserError(String errorMessage) {
        pd.dismiss();

    }

    @Override //Single Item Dialog For Origin
    public void getOriginResponse(final OriginTypeResponse originTypeResponse) {
        searchCustomClasstemp.clear();
        for (int i = 0; i < searchCustomClassList.size(); i++) {
            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                searchCustomClasstemp.add(searchCustomClassList.get(i));
            }
        }
        singleItemDialog = new SingleItemDialog(AdvancedSearch.this, null, originTypeResponse.getOriginTypeLists(), searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
        singleItemDialog.setCancelable(false);
        singleItemDialog.setCanceledOnTouchOutside(false);
        final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
        editText.setEnabled(false);
        singleItemDialog.show();
        singleItemDialog.setSingleItemDialogListener(new SingleItemDialogListener() {
            @Override
            public void singleItemDialogValue(String valueName, int innerValue) {

                editText.setEnabled(true);
                editText.setText(valueName);
                for (int i = 0; i < searchCustomClassList.size(); i++) {
                    if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                        searchCustomClassList.remove(i);
                        searchCustomClassList.add(i, null);
                    }
                }
                while (searchCustomClassList.remove(null)) ;
                SearchCustomClass scc = new SearchCustomClass();
                scc.setCaption(searchCriterionGlobal.getCriteriaName());
                scc.setDescription(valueName);
                // Origin entries keep the dialog's numeric id and leave the code empty, unlike the
                // status and user entries.
                scc.setInternalId(innerValue);
                scc.setCode("");
                scc.setObjectType(from);
                scc.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                scc.setIsLov(searchCriterionGlobal.getLovType());
                scc.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                scc.setRangeType(searchCriterionGlobal.getRangeType());
                scc.setDataType(searchCriterionGlobal.getCriteriaDataType());
                scc.setEditTextId(commonEdittextIdKeeper);
                searchCustomClassList.add(scc);
            }

            @Override
            public void singleItemDialogCancel() {
                editText.setEnabled(true);
            }
        });
        pd.dismiss();

    }

    @Override
    public void getOriginError(String errorMessage) {
        pd.dismiss();
    }

    @Override
    public void getGenealogyResponse(GenealogyListResponse genealogyListResponse) {
        GenealogyDialog genealogyDialog = null;
        int genealogyObject = 0;

        final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);

        // Document genealogy fields use dialog mode 0 and the task genealogy field uses mode 1.
        // Any other field name leaves genealogyDialog null.
        if (searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("DOC_GENEALOGY_STRING") || searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("GENEALOGY_STRING")){
            genealogyObject = 0;
            genealogyDialog = new GenealogyDialog(AdvancedSearch.this, genealogyListResponse.getGenealogyLists(), searchCriterionGlobal.getCriteriaName(), 0, "Advance Search");
        }else if(searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("TASK_GENEALOGY_STRING")){
            genealogyObject = 1;
            genealogyDialog = new GenealogyDialog(AdvancedSearch.this, genealogyListResponse.getGenealogyLists(), searchCriterionGlobal.getCriteriaName(), 1, "Advance Search");
        }

        genealogyDialog.setCanceledOnTouchOutside(false);
        genealogyDialog.setCancelable(false);
        genealogyDialog.show();
        // Here the edit text is disabled after the dialog is shown, not before.
        editText.setEnabled(false);

        // A final copy is needed because the anonymous listener can only capture effectively final
        // locals.
        final int finalObj = genealogyObject;
        genealogyDialog.setGenealogyDialogListener(new GenealogyDialogListener() {
            @Override
            public void genealogValueSelected(int genealogyID, String actualGenealogyValue, String genealogyValue) {
                editor = sharedpreferences.edit();
                // GenealogySelected is reset to -1 on both selection and cancel, so it never stays
                // set after the dialog closes.
                editor.putInt("GenealogySelected", -1);
                editor.apply();

                editText.setEnabled(true);
                editText.setText(genealogyValue);
                for (int i = 0; i < searchCustomClassList.size(); i++) {
                    if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                        searchCustomClassList.remove(i);
                        searchCustomClassList.add(i, null);
                    }
                }
                while (searchCustomClassList.remove(null)) ;
                SearchCustomClass scc = new SearchCustomClass();
                scc.setCaption(searchCriterionGlobal.getCriteriaName());

                // Both modes store the same description. Only the branch that built the dialog
                // differs.
                if (finalObj ==0)
                    scc.setDescription(genealogyValue);

                if (finalObj ==1)
                    scc.setDescription(genealogyValue);

                scc.setInternalId(genealogyID);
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
            public void genealogyValueSelectedCancel() {
                editText.setEnabled(true);

                editor = sharedpreferences.edit();
                editor.putInt("GenealogySelected", -1);
                editor.apply();
            }
        });
        pd.dismiss();
    }

    @Override
    public void getGenealogyError(String errorMessage) {
        pd.dismiss();
    }

    @Override
    public void getCustompropertyResponse(CustomPropertyLOVResponse customPropertyLOVResponse) {
        searchCustomClasstemp.clear();
        for (int i = 0; i < searchCustomClassList.size(); i++) {
            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                searchCustomClasstemp.add(searchCustomClassList.get(i));
            }
        }
        CustomPropertySingleLovDialog customPropertyLovListDialog;
        final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
        // LOV type 2 selects the constructor that takes a float (1.0f). Every other type uses the
        // int overload with 1.
        if (searchCriterionGlobal.getLovType() == 2) {
            customPropertyLovListDialog = new CustomPropertySingleLovDialog(customPropertyLOVResponse.getCustomPropertyLOVValues(), AdvancedSearch.this, searchCriterionGlobal.getCriteriaName(), searchCustomClasstemp, 1.0f, searchCriterionGlobal.getLovType());
        } else {
            customPropertyLovListDialog = new CustomPropertySingleLovDialog(customPropertyLOVResponse.getCustomPropertyLOVValues(), AdvancedSearch.this, searchCriterionGlobal.getCriteriaName(), searchCustomClasstemp, 1);
        }
        customPropertyLovListDialog.setCancelable(false);
        customPropertyLovListDialog.setCanceledOnTouchOutside(false);

        customPropertyLovListDialog.show();
        // Unlike the other pickers, this one does not disable the edit text before showing. The
        // callbacks still set it enabled.
        customPropertyLovListDialog.customPropertySingleLovDialogListener(new CustomPropertySingleLovListener() {
            @Override
            public void customPropertySingleLovDialogValue(String customPropertyLovValue, int customPropertyInternalId) {
                editText.setEnabled(true);
                editText.setText(customPropertyLovValue);
                for (int i = 0; i < searchCustomClassList.size(); i++) {
                    if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                        searchCustomClassList.remove(i);
                        searchCustomClassList.add(i, null);
                    }
                }
                while (searchCustomClassList.remove(null)) ;
                SearchCustomClass scc = new SearchCustomClass();
                scc.setCaption(searchCriterionGlobal.getCriteriaName());
                scc.setDescription(customPropertyLovValue);
                scc.setInternalId(customPropertyInternalId);
                scc.setCode("");
                scc.setObjectType(from);
                scc.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                scc.setIsLov(searchCriterionGlobal.getLovType());
                scc.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                scc.setRangeType(searchCriterionGlobal.getRangeType());
                scc.setDataType(searchCriterionGlobal.getCriteriaDataType());
                scc.setEditTextId(commonEdittextIdKeeper);
                searchCustomClassList.add(scc);

            }

            @Override
            public void customPropertySingleLovDialogCncel() {
                editText.setEnabled(true);
            }
        });
        pd.dismiss();
    }

    @Override
    public void getCustomPropertyResponseError(String errorMessage) {
        pd.dismiss();
    }
    @Override
    public void getEnableProjectSecurityResponse(EnableProjectSecurityResponse enableProjectSecurityResponse) {
        try {
            // Everything below runs only when showError returns true for the response's error
            // message.
            if (commonService.showError(enableProjectSecurityResponse.getErrorMsg(), AdvancedSearch.this)) {
                // The preference is only ever set to true here, never cleared. A value stored by
                // an earlier response stays in place even when this one returns 0.
                if (enableProjectSecurityResponse.getEnableProjectSecurity() == 1) {
                    editor = sharedpreferences.edit();
                    editor.putBoolean("DocumentAddProjectEnabled", true);
                    editor.apply();
                }
                // The field takes the raw response value whether or not it equals 1.
                projectSecurityEnabled = enableProjectSecurityResponse.getEnableProjectSecurity();
                // The progress dialog is dismissed and shown again around the follow-up
                // search-object request, so it stays visible until that request answers.
                pd.dismiss();
                // This activity is passed in as the presenter's view, so the search-object results
                // come back through this class.
                documentAddPresenter = new DocumentAddPresenter(this);
                documentAddPresenter.getSearchObjectPre();
                pd.show();
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }
}
