package com.app.wrench.smartprojectBeta2;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.EditText;

import com.app.wrench.smartprojectBeta2.customDataClasses.DocTaskStatus;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchCustomClass;
import com.app.wrench.smartprojectBeta2.interfaces.NumberPickerDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.SingleItemDialogListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriterion;
import com.app.wrench.smartprojectBeta2.model.Utilities.MobileObjectFieldSettings;
import com.app.wrench.smartprojectBeta2.presenter.AdvancedSearchPresenter;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.view.AdvancedSearchView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Advanced search screen. The chosen criteria are kept in searchCustomClassList, with at most one
 * entry per field name and object type. Date criteria also key on range type, so entries for the
 * same field with a different range type are kept side by side.
 */
public class AdvancedSearch extends BaseActivityNavigation implements AdvancedSearchView {

    AdvancedSearchPresenter advancedSearchPresenter;
    DocumentAddPresenter documentAddPresenter;
    CommonService commonService;
    Calendar calendar;
    TransparentProgressDialog pd;
    int commonEdittextIdKeeper;
    SearchCriterion searchCriterionGlobal;
    SingleItemDialog singleItemDialog;
    List<SearchCustomClass> searchCustomClassList;
    List<SearchCustomClass> searchCustomClasstemp;
    /**
     * Passed to the approval status and custom property lookups, and to nothing else here.
     */
    int objectType = 0;
    /**
     * Passed as the project to the area, system, life cycle, approval requirement and approval
     * status lookups. It starts at -2 until something else sets it.
     */
    int projectGlobal = -2;
    /**
     * Compared case-insensitively with each entry's object type. Selections made under a different
     * object type therefore survive when this field is edited.
     */
    String from;

    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;

    /**
     * Opens the input for one search criterion bound to the EditText with view id id. Date
     * criteria (data type 3) get a date picker. Non-custom criteria get a server lookup or a fixed
     * local list chosen by field name. Custom properties get a number picker or a custom LOV
     * lookup. Every callback reads searchCriterionGlobal when it fires, not the searchCriterionp
     * captured here. If this method runs again before a dialog answers, the newer criterion is the
     * one recorded.
     */
    public void controlOpener(final SearchCriterion searchCriterionp, final int id) {

        // Stored in fields so the presenter responses and dialog callbacks can find the target
        // field and criterion later.
        commonEdittextIdKeeper = id;
        searchCriterionGlobal = searchCriterionp;

        if (searchCriterionp.getCriteriaDataType() == 3) {

            // mYear holds the day and mDay holds the year. DatePickerDialog takes year, month,
            // day, so passing mDay first still presets the right year. Changing only one of the
            // two places would swap the year and the day.
            int mYear = calendar.get(Calendar.DAY_OF_MONTH);
            int mMonth = calendar.get(Calendar.MONTH);
            int mDay = calendar.get(Calendar.YEAR);

            DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // monthOfYear from the picker is zero-based, so it indexes both arrays
                    // directly.
                    String[] monthsShort = new String[]{"Jan", "Feb", "Mar", "Apr",
                            "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

                    Integer[] monthsShort2 = new Integer[]{1, 2, 3, 4,
                            5, 6, 7, 8, 9, 10, 11, 12};

                    // For monthOfYear 2 and day 5, selectedDate is "Mar-5-<year>" and
                    // selectedDate2 is "<year>/3/5". The shown text uses the month name, and the
                    // stored description uses the numeric form.
                    String selectedDate = monthsShort[monthOfYear] + "-" + dayOfMonth + "-" + year;
                    String selectedDate2 = year + "/" + monthsShort2[monthOfYear] + "/" + dayOfMonth;
                    ((EditText) findViewById(id)).setText(selectedDate);

                    // matching entries are replaced by null markers, which are removed afterwards
                    if (searchCriterionGlobal.getLovType() == 0) {
                        for (int i = 0; i < searchCustomClassList.size(); i++) {
                            // Matching here also requires the same range type. This differs from
                            // the other pickers, which match on field name and object type only.
                            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName())
                                    && searchCustomClassList.get(i).getRangeType().equals(searchCriterionGlobal.getRangeType())
                                    && (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from))) {
                                // Replacing with null instead of removing keeps the size and
                                // indices fixed. A plain remove would shift the next element into
                                // i, and the loop would skip it.
                                searchCustomClassList.remove(i);
                                searchCustomClassList.add(i, null);
                            }
                        }
                    } else
                        for (int i = 0; i < searchCustomClassList.size(); i++) {
                            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName())
                                    && searchCustomClassList.get(i).getRangeType().equals(searchCriterionGlobal.getRangeType())
                                    && (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from))) {
                                searchCustomClassList.remove(i);
                                searchCustomClassList.add(i, null);
                            }
                        }
                    Log.d("val=", "" + searchCriterionGlobal.getRangeType());

                    while (searchCustomClassList.remove(null)) ;


                    SearchCustomClass searchCustomClass = new SearchCustomClass();
                    searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                    searchCustomClass.setDescription(selectedDate2);
                    // -1 marks a typed value that has no list item behind it. The number pickers
                    // use the same marker.
                    searchCustomClass.setInternalId(-1);
                    // The code keeps the display form, while the description keeps the
                    // year/month/day form.
                    searchCustomClass.setCode(selectedDate);
                    searchCustomClass.setObjectType(from);
                    searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                    searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                    searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                    searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                    searchCustomClass.setEditTextId(id);
                    // The new entry goes to the end, so the list order follows the order of the
                    // last edits.
                    searchCustomClassList.add(searchCustomClass);
                }
            };
            // mDay, mMonth, mYear land in the year, month, day slots; see the note on the values
            // above.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, ondate, mDay, mMonth, mYear);
            datePickerDialog.show();
        } else if ((searchCriterionp.getIsCustomProperty() == 0)) {
            // The presenters are recreated on every call, so only the newest instances deliver
            // responses to this view.
            documentAddPresenter = new DocumentAddPresenter(this);
            advancedSearchPresenter = new AdvancedSearchPresenter(this);
            // When offline, only a toast is shown. The fixed local lists below also sit inside
            // this else, so they too need a connection to open.
            if (!commonService.checkConnection()) {
                commonService.showToast(this.getString(R.string.Str_Show_Toast_Error), this);
            } else {

                // The field name checks are separate ifs, not else-if. Only distinct names are
                // tested, so at most one lookup starts per call; the "DESCR" check ignores case.
                if (searchCriterionp.getCriteriaFieldName().equals("AREA_CODE") ||
                        searchCriterionp.getCriteriaFieldName().equals("AREA_DESCRIPTION")) {
                    documentAddPresenter.GetAreaCodePre(projectGlobal);
                    // The progress dialog is shown after the request is issued, once per matching
                    // branch.
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("ORDER_NO")) {
                    documentAddPresenter.getEnabledProjectSecurity();
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("GROUP_CODE") || searchCriterionp.getCriteriaFieldName().equals("SYSTEM_CODE")
                        || searchCriterionp.getCriteriaFieldName().equals("GROUP_DESC")) {
                    documentAddPresenter.GetSystemPre(projectGlobal);
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("STATUS_DESC") || searchCriterionp.getCriteriaFieldName().equals("STATUS_CODE")) {
                    documentAddPresenter.GetLifeCycleStatusPre(projectGlobal, "");
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("SHT_DESC")) {
                    documentAddPresenter.getSheetSizePre();
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("APR_REQ_CODE") || searchCriterionp.getCriteriaFieldName().equals("APR_REQ_DESC")) {
                    documentAddPresenter.getApprovalrequirementCodePre(projectGlobal);
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("APP_STAT_CODE") ||
                        searchCriterionp.getCriteriaFieldName().equals("APP_STATUS_DESCRIPTION")) {
                    advancedSearchPresenter.getApprovalStatusPre(0, projectGlobal, objectType);
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("INT_APPR_STATUS_CODE") ||
                        searchCriterionp.getCriteriaFieldName().equals("INTR_STAT_DESC")) {
                    // This call takes fixed arguments 0 and -2, not projectGlobal.
                    advancedSearchPresenter.getInternalApprovalPre(0, -2);

                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("COUT_BY") || searchCriterionp.getCriteriaFieldName().equals("LAST_EDITED_BY") ||
                        searchCriterionp.getCriteriaFieldName().equals("CREATED_BY") || searchCriterionp.getCriteriaFieldName().equals("OBSOLETE_BY") ||
                        searchCriterionp.getCriteriaFieldName().equals("REPLY_RECEIVED_BY") || searchCriterionp.getCriteriaFieldName().equals("REPLAY_EXPECTED_FROM") ||
                        searchCriterionp.getCriteriaFieldName().equals("TO_BE_REPLIED_BY") || searchCriterionp.getCriteriaFieldName().equals("LAST_EDITED_BY_ATTACH") ||
                        searchCriterionp.getCriteriaFieldName().equals("RELEASED_BY") || searchCriterionp.getCriteriaFieldName().equals("APPROVED_BY") ||
                        searchCriterionp.getCriteriaFieldName().equals("REVOKED_BY")) {
                    advancedSearchPresenter.getUsersPre();
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("DOC_ORIGIN_CODE_DESC") || searchCriterionp.getCriteriaFieldName().equalsIgnoreCase("DESCR")) {
                    advancedSearchPresenter.getOriginPre();
                    pd.show();
                }


                if (searchCriterionp.getCriteriaFieldName().equals("DOC_GENEALOGY_STRING") || searchCriterionp.getCriteriaFieldName().equals("GENEALOGY_STRING")) {
                    // GenealogySelected is reset to -1 before the first level is requested, so no
                    // earlier genealogy choice carries over.
                    editor = sharedpreferences.edit();
                    editor.putInt("GenealogySelected", -1);
                    editor.apply();

                    // Starts at "Parent" with null for the last two arguments. The task genealogy
                    // branch differs only in its first argument, 1.
                    advancedSearchPresenter.getGenealogy(0, 0, "Parent", null, null);
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("TASK_GENEALOGY_STRING")) {
                    editor = sharedpreferences.edit();
                    editor.putInt("GenealogySelected", -1);
                    editor.apply();
                    advancedSearchPresenter.getGenealogy(1, 0, "Parent", null, null);
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("AGEING_DAYS_PRIORITY")) {

                    // This is a fixed local list, so no server request or progress dialog is
                    // involved.
                    List<DocTaskStatus> statuses = new ArrayList<>();
                    // The local variable shares the class name. new DocTaskStatus() still resolves
                    // to the class, because a type is required after new.
                    DocTaskStatus DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(1);
                    DocTaskStatus.setValue(getString(R.string.Str_High));
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(2);
                    DocTaskStatus.setValue(getString(R.string.Str_Medium));
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(3);
                    DocTaskStatus.setValue(getString(R.string.Str_Low));
                    statuses.add(DocTaskStatus);

                    // searchCustomClasstemp is one shared list, cleared and refilled on each
                    // opening. It hands the dialog the entries already chosen for this field under
                    // the current object type.
                    searchCustomClasstemp.clear();
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClasstemp.add(searchCustomClassList.get(i));
                        }
                    }

                    // The null third argument is passed the same way by every fixed-list dialog in
                    // this method.
                    singleItemDialog = new SingleItemDialog(this, statuses, null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
                    // Neither an outside touch nor back closes the dialog. The listener callbacks
                    // are the only exit, and both re-enable the EditText.
                    singleItemDialog.setCanceledOnTouchOutside(false);
                    singleItemDialog.setCancelable(false);
                    EditText editText = (EditText) findViewById(id);
                    // The field stays disabled until the value or cancel callback runs.
                    editText.setEnabled(false);
                    singleItemDialog.show();
                    singleItemDialog.setSingleItemDialogListener(new SingleItemDialogListener() {
                        @Override
                        public void singleItemDialogValue(String val, int id) {

                            editText.setEnabled(true);
                            editText.setText(val);

                            // Removes this field's earlier selection before adding the new one,
                            // keeping one entry per field and object type.
                            for (int i = 0; i < searchCustomClassList.size(); i++) {
                                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                        searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                    searchCustomClassList.remove(i);
                                    searchCustomClassList.add(i, null);
                                }

                            }
                            while (searchCustomClassList.remove(null)) ;

                            SearchCustomClass searchCustomClass = new SearchCustomClass();
                            searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                            searchCustomClass.setDescription(val);
                            searchCustomClass.setInternalId(id);
                            // A list pick has no code, so the code is set to an empty string and
                            // the description carries the chosen text.
                            searchCustomClass.setCode("");
                            searchCustomClass.setObjectType(from);
                            searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                            searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                            searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                            searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                            searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                            searchCustomClass.setEditTextId(id);
                            searchCustomClassList.add(searchCustomClass);
                        }

                        @Override
                        public void singleItemDialogCancel() {
                            // Cancel only re-enables the field. Any earlier selection stays in
                            // searchCustomClassList.
                            editText.setEnabled(true);
                        }
                    });
                }

                // All these fields share one Yes/No list, with ids 1 and 2.
                if (searchCriterionp.getCriteriaFieldName().equals("CONTAINS_SPECTER") || searchCriterionp.getCriteriaFieldName().equals("CONTAINS_ATTACHMENT") ||
                        searchCriterionp.getCriteriaFieldName().equals("CONTAINS_CLIENT_COMMENT") || searchCriterionp.getCriteriaFieldName().equals("CONTAINS_MARKUP") ||
                        searchCriterionp.getCriteriaFieldName().equals("CONTAINS_COMMENT") || searchCriterionp.getCriteriaFieldName().equals("CONTAINS_SQUADCHECK") ||
                        searchCriterionp.getCriteriaFieldName().equals("IS_REPLIED") || searchCriterionp.getCriteriaFieldName().equals("OBSOLETE_STATUS") ||
                        searchCriterionp.getCriteriaFieldName().equals("RPLY_REQ") || searchCriterionp.getCriteriaFieldName().equals("IS_SUMMARY") ||
                        searchCriterionp.getCriteriaFieldName().equals("REV_REQ_INTERNAL")) {
                    // Yes is id 1 and No is id 2, not 1 and 0.
                    List<DocTaskStatus> statuses = new ArrayList<>();
                    DocTaskStatus DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(1);
                    DocTaskStatus.setValue("Yes");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(2);
                    DocTaskStatus.setValue("No");
                    statuses.add(DocTaskStatus);

                    searchCustomClasstemp.clear();
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClasstemp.add(searchCustomClassList.get(i));
                        }
                    }


                    singleItemDialog = new SingleItemDialog(this, statuses, null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
                    singleItemDialog.setCanceledOnTouchOutside(false);
                    singleItemDialog.setCancelable(false);
                    EditText editText = (EditText) findViewById(id);
                    editText.setEnabled(false);
                    singleItemDialog.show();
                    // Same callback shape as the ageing priority list; id below is the callback
                    // parameter.
                    singleItemDialog.setSingleItemDialogListener(new SingleItemDialogListener() {
                        @Override
                        public void singleItemDialogValue(String val, int id) {

                            editText.setEnabled(true);
                            editText.setText(val);


                            for (int i = 0; i < searchCustomClassList.size(); i++) {
                                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                        searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                    searchCustomClassList.remove(i);
                                    searchCustomClassList.add(i, null);
                                }

                            }
                            while (searchCustomClassList.remove(null)) ;

                            SearchCustomClass searchCustomClass = new SearchCustomClass();
                            searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                            searchCustomClass.setDescription(val);
                            searchCustomClass.setInternalId(id);
                            searchCustomClass.setCode("");
                            searchCustomClass.setObjectType(from);
                            searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                            searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                            searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                            searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                            searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                            searchCustomClass.setEditTextId(id);
                            searchCustomClassList.add(searchCustomClass);
                        }

                        @Override
                        public void singleItemDialogCancel() {
                            editText.setEnabled(true);
                        }
                    });
                }

                // Incoming and Outgoing use ids 0 and 1, unlike the Yes/No list.
                if (searchCriterionp.getCriteriaFieldName().equals("CORRESPONDENCE_TYPE")) {

                    List<DocTaskStatus> statuses = new ArrayList<>();
                    DocTaskStatus DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(0);
                    DocTaskStatus.setValue("Incoming");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(1);
                    DocTaskStatus.setValue("Outgoing");
                    statuses.add(DocTaskStatus);

                    searchCustomClasstemp.clear();
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClasstemp.add(searchCustomClassList.get(i));
                        }
                    }

                    singleItemDialog = new SingleItemDialog(this, statuses, null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
                    singleItemDialog.setCanceledOnTouchOutside(false);
                    singleItemDialog.setCancelable(false);
                    EditText editText = (EditText) findViewById(id);
                    editText.setEnabled(false);
                    singleItemDialog.show();
                    singleItemDialog.setSingleItemDialogListener(new SingleItemDialogListener() {
                        @Override
                        public void singleItemDialogValue(String val, int id) {

                            editText.setEnabled(true);
                            editText.setText(val);

                            for (int i = 0; i < searchCustomClassList.size(); i++) {
                                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                        searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                    searchCustomClassList.remove(i);
                                    searchCustomClassList.add(i, null);
                                }

                            }
                            while (searchCustomClassList.remove(null)) ;

                            SearchCustomClass searchCustomClass = new SearchCustomClass();
                            searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                            searchCustomClass.setDescription(val);
                            searchCustomClass.setInternalId(id);
                            searchCustomClass.setCode("");
                            searchCustomClass.setObjectType(from);
                            searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                            searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                            searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                            searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                            searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                            searchCustomClass.setEditTextId(id);
                            searchCustomClassList.add(searchCustomClass);
                        }

                        @Override
                        public void singleItemDialogCancel() {
                            editText.setEnabled(true);
                        }
                    });
                }
                // The ids are 0, 1, 3 and 4, with no 2, so list position cannot stand in for id.
                if (searchCriterionp.getCriteriaFieldName().equals("DOC_STATUS")) {
                    List<DocTaskStatus> statuses = new ArrayList<>();
                    DocTaskStatus DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(0);
                    DocTaskStatus.setValue("Work In Progress");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(1);
                    DocTaskStatus.setValue("Issued");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(3);
                    DocTaskStatus.setValue("Released");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(4);
                    DocTaskStatus.setValue("Obsolete");
                    statuses.add(DocTaskStatus);

                    searchCustomClasstemp.clear();
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClasstemp.add(searchCustomClassList.get(i));
                        }
                    }

                    singleItemDialog = new SingleItemDialog(this, statuses, null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
                    singleItemDialog.setCanceledOnTouchOutside(false);
                    singleItemDialog.setCancelable(false);
                    EditText editText = (EditText) findViewById(id);
                    editText.setEnabled(false);
                    singleItemDialog.show();

                    // The listener is attached after show(), as in the other fixed-list branches.
                    singleItemDialog.setSingleItemDialogListener(new SingleItemDialogListener() {
                        @Override
                        public void singleItemDialogValue(String val, int id) {

                            editText.setEnabled(true);
                            editText.setText(val);

                            for (int i = 0; i < searchCustomClassList.size(); i++) {
                                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                        searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                    searchCustomClassList.remove(i);
                                    searchCustomClassList.add(i, null);
                                }

                            }
                            while (searchCustomClassList.remove(null)) ;

                            SearchCustomClass searchCustomClass = new SearchCustomClass();
                            searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                            searchCustomClass.setDescription(val);
                            searchCustomClass.setInternalId(id);
                            searchCustomClass.setCode("");
                            searchCustomClass.setObjectType(from);
                            searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                            searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                            searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                            searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                            searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                            searchCustomClass.setEditTextId(id);
                            searchCustomClassList.add(searchCustomClass);
                        }

                        @Override
                        public void singleItemDialogCancel() {
                            editText.setEnabled(true);
                        }
                    });
                }

                // The ids are 1, 2, 3 and 5, with no 4, so list position cannot stand in for id.
                if (searchCriterionp.getCriteriaFieldName().equals("DOC_TYPE")) {

                    List<DocTaskStatus> statuses = new ArrayList<>();
                    DocTaskStatus DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(1);
                    DocTaskStatus.setValue("Main Document");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(2);
                    DocTaskStatus.setValue("Correspondence");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(3);
                    DocTaskStatus.setValue("Squad Check Comment");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(5);
                    DocTaskStatus.setValue("Client Comment");
                    statuses.add(DocTaskStatus);

                    searchCustomClasstemp.clear();
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClasstemp.add(searchCustomClassList.get(i));
                        }
                    }

                    singleItemDialog = new SingleItemDialog(this, statuses, null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
                    singleItemDialog.setCanceledOnTouchOutside(false);
                    singleItemDialog.setCancelable(false);
                    EditText editText = (EditText) findViewById(id);
                    editText.setEnabled(false);
                    singleItemDialog.show();

                    singleItemDialog.setSingleItemDialogListener(new SingleItemDialogListener() {
                        @Override
                        public void singleItemDialogValue(String val, int id) {

                            editText.setEnabled(true);
                            editText.setText(val);

                            for (int i = 0; i < searchCustomClassList.size(); i++) {
                                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                        searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                    searchCustomClassList.remove(i);
                                    searchCustomClassList.add(i, null);
                                }

                            }
                            while (searchCustomClassList.remove(null)) ;

                            SearchCustomClass searchCustomClass = new SearchCustomClass();
                            searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                            searchCustomClass.setDescription(val);
                            searchCustomClass.setInternalId(id);
                            searchCustomClass.setCode("");
                            searchCustomClass.setObjectType(from);
                            searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                            searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                            searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                            searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                            searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                            searchCustomClass.setEditTextId(id);
                            searchCustomClassList.add(searchCustomClass);
                        }

                        @Override
                        public void singleItemDialogCancel() {
                            editText.setEnabled(true);
                        }
                    });
                }

                // The ids run 0 to 4 without gaps here.
                if (searchCriterionp.getCriteriaFieldName().equals("STATUS")) {
                    List<DocTaskStatus> statuses = new ArrayList<>();
                    DocTaskStatus DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(0);
                    DocTaskStatus.setValue("Unscheduled");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(1);
                    DocTaskStatus.setValue("Scheduled");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(2);
                    DocTaskStatus.setValue("Work In Progress");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(3);
                    DocTaskStatus.setValue("Issued");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(4);
                    DocTaskStatus.setValue("Completed");
                    statuses.add(DocTaskStatus);

                    searchCustomClasstemp.clear();
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClasstemp.add(searchCustomClassList.get(i));
                        }
                    }

                    singleItemDialog = new SingleItemDialog(this, statuses, null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
                    singleItemDialog.setCanceledOnTouchOutside(false);
                    singleItemDialog.setCancelable(false);
                    EditText editText = (EditText) findViewById(id);
                    editText.setEnabled(false);
                    singleItemDialog.show();

                    singleItemDialog.setSingleItemDialogListener(new SingleItemDialogListener() {
                        @Override
                        public void singleItemDialogValue(String val, int id) {

                            editText.setEnabled(true);
                            editText.setText(val);

                            for (int i = 0; i < searchCustomClassList.size(); i++) {
                                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                        searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                    searchCustomClassList.remove(i);
                                    searchCustomClassList.add(i, null);
                                }

                            }
                            while (searchCustomClassList.remove(null)) ;

                            SearchCustomClass searchCustomClass = new SearchCustomClass();
                            searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                            searchCustomClass.setDescription(val);
                            searchCustomClass.setInternalId(id);
                            searchCustomClass.setCode("");
                            searchCustomClass.setObjectType(from);
                            searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                            searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                            searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                            searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                            searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                            searchCustomClass.setEditTextId(id);
                            searchCustomClassList.add(searchCustomClass);
                        }

                        @Override
                        public void singleItemDialogCancel() {
                            editText.setEnabled(true);
                        }
                    });
                }
                // Applies only when data type 2 and criteria type 4 meet one of these two field
                // names.
                if (searchCriterionp.getCriteriaDataType() == 2 && searchCriterionp.getCriteriaType() == 4 &&
                        (searchCriterionp.getCriteriaFieldName().equals("CONTRIBUTION_TO_PROJECT") || searchCriterionp.getCriteriaFieldName().equals("PERCENT_COMPLETED"))) {
                    EditText editText = (EditText) findViewById(id);
                    // The outer condition guarantees one of the two ifs below matches, so
                    // numberPickerDialog is never null by the time setCancelable runs.
                    NumberPickerDialog numberPickerDialog = null;
                    if (searchCriterionp.getCriteriaFieldName().equals("CONTRIBUTION_TO_PROJECT")) {
                        // The current text of the field is passed in as the starting value.
                        numberPickerDialog = new NumberPickerDialog(this, 7, 4, searchCriterionp.getCriteriaName(), editText.getText().toString());
                    }
                    if (searchCriterionp.getCriteriaFieldName().equals("PERCENT_COMPLETED")) {
                        numberPickerDialog = new NumberPickerDialog(this, 11, 8, searchCriterionp.getCriteriaName(), editText.getText().toString());
                    }
                    numberPickerDialog.setCancelable(false);
                    numberPickerDialog.show();
                    // Here the field is disabled after show(). It is re-enabled by either
                    // callback.
                    editText.setEnabled(false);
                    numberPickerDialog.setNumberPickerDialogListener(new NumberPickerDialogListener() {
                        @Override
                        public void numberpickerdialogvalue(String val) {

                            editText.setText(val);
                            editText.setEnabled(true);

                            for (int i = 0; i < searchCustomClassList.size(); i++) {
                                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                        searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                    searchCustomClassList.remove(i);
                                    searchCustomClassList.add(i, null);
                                }
                            }
                            while (searchCustomClassList.remove(null)) ;

                            SearchCustomClass searchCustomClass = new SearchCustomClass();
                            searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                            searchCustomClass.setDescription(val);
                            // A number typed into the picker has no list item, so -1 marks it.
                            searchCustomClass.setInternalId(-1);
                            searchCustomClass.setCode("");
                            searchCustomClass.setObjectType(from);
                            searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                            searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                            searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                            searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                            searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                            searchCustomClass.setEditTextId(id);
                            searchCustomClassList.add(searchCustomClass);
                        }

                        @Override
                        public void numberpickerdialogCanceled() {
                            // Cancel leaves any earlier entry for this field in place.
                            editText.setEnabled(true);
                        }
                    });
                }
            }
        } else {
            // Custom property branch. The numeric picker and the LOV lookup are told apart by
            // lovType. Since 0 differs from 1 and 2, at most one of the two blocks runs.
            EditText editText = (EditText) findViewById(id);
            if ((searchCriterionp.getCriteriaDataType() == 2 || searchCriterionp.getCriteriaDataType() == 0) && searchCriterionp.getLovType() == 0) {
                // The size and decimal size come from the criterion itself. Note that the size is
                // read from searchCriterionGlobal, which was set from searchCriterionp at the top
                // of this call.
                NumberPickerDialog numberPickerDialogProperties = new NumberPickerDialog(this, searchCriterionGlobal.getCriteriaFieldSize(), searchCriterionp.getCriteriaFieldDecimalSize(),
                        searchCriterionp.getCriteriaName(), editText.getText().toString());
                numberPickerDialogProperties.setCanceledOnTouchOutside(false);
                numberPickerDialogProperties.setCancelable(false);
                numberPickerDialogProperties.show();
                editText.setEnabled(false);
                numberPickerDialogProperties.setNumberPickerDialogListener(new NumberPickerDialogListener() {
                    @Override
                    public void numberpickerdialogvalue(String val) {

                        editText.setText(val);
                        editText.setEnabled(true);

                        for (int i = 0; i < searchCustomClassList.size(); i++) {
                            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                    searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                searchCustomClassList.remove(i);
                                searchCustomClassList.add(i, null);
                            }
                        }
                        while (searchCustomClassList.remove(null)) ;
                        // An empty value only clears the earlier entry. Confirming an empty picker
                        // therefore drops this criterion from the search.
                        if (!val.equalsIgnoreCase("")) {
                            SearchCustomClass searchCustomClass = new SearchCustomClass();
                            searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                            searchCustomClass.setDescription(val);
                            searchCustomClass.setInternalId(-1);
                            searchCustomClass.setCode("");
                            searchCustomClass.setObjectType(from);
                            searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                            searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                            searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                            searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                            searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                            searchCustomClass.setEditTextId(id);
                            searchCustomClassList.add(searchCustomClass);
                        }

                    }

                    @Override
                    public void numberpickerdialogCanceled() {
                        // Cancel here also removes this field's entry, unlike the other pickers,
                        // whose cancel keeps it. The EditText text is not cleared.
                        int decimalsearch = searchCriterionp.getCriteriaFieldDecimalSize();
                        for (int i = 0; i < searchCustomClassList.size(); i++) {
                            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                    searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                searchCustomClassList.remove(i);
                                searchCustomClassList.add(i, null);
                            }
                        }
                        while (searchCustomClassList.remove(null)) ;

                        editText.setEnabled(true);
                    }
                });
            }
            // LOV types 1 and 2 both go through the same custom property lookup, keyed by field
            // name.
            if (searchCriterionp.getLovType() == 1 || searchCriterionp.getLovType() == 2) {
                documentAddPresenter = new DocumentAddPresenter(this);
                advancedSearchPresenter = new AdvancedSearchPresenter(this);
                if (!commonService.checkConnection()) {
                    commonService.showToast(this.getString(R.string.Str_Show_Toast_Error), this);
                } else {

                    // Only the field name and class id 0 are filled in for the lookup.
                    MobileObjectFieldSettings mofs = new MobileObjectFieldSettings();
                    mofs.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    mofs.setClassId(0);
                    // Apart from mofs and objectType, the arguments are fixed: 0, -2, 0, 0.
                    documentAddPresenter.getCustomPropertyLov(mofs, 0, objectType, -2, 0, 0);
                    pd.show();
                }
            }
        }


    }
}
