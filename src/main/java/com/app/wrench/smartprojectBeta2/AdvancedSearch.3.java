package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.app.wrench.smartprojectBeta2.customDataClasses.ExistingAttachCustom;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchCustomClass;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriterion;
import com.app.wrench.smartprojectBeta2.view.AdvancedSearchView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.util.List;

public class AdvancedSearch extends BaseActivityNavigation implements AdvancedSearchView{

    CommonService commonService;
    LinearLayout linear_random_search_attachment_inner;
    int projectGlobal = -2;
    List<SearchCustomClass> searchCustomClassList;
    List<SearchCriterion> searchCriterionListtemp;

    ExistingAttachCustom existingAttachCustom;

    /**
     * Stored values are matched against this object type case-insensitively, not against the
     * from_load argument.
     */
    String from;

    // Builds the search rows from the stored criteria, wiring each row's input to its open,
    // clear and text-change handling.
    public void showSearch(String from_load) {
        // Rebuilding drops the old rows. New view ids are generated below, so the ids stored on
        // criteria and stored values are refreshed on every call.
        linear_random_search_attachment_inner.removeAllViews();
        for (int i = 0; i < searchCriterionListtemp.size(); i++) {
            SearchCustomClass scc = null;
            for (int j = 0; j < searchCustomClassList.size(); j++) {
                // No break, so when several stored values match on field name, range type and the
                // object type in `from`, the last one in the list fills this row.
                if (searchCustomClassList.get(j).getFieldName().equals(searchCriterionListtemp.get(i).getCriteriaFieldName()) && searchCustomClassList.get(j).getRangeType().equals(searchCriterionListtemp.get(i).getRangeType()) && searchCustomClassList.get(j).getObjectType().equalsIgnoreCase(from)) {
                    scc = searchCustomClassList.get(j);
                }
            }
    // ORDER_NO's internal id is kept in projectGlobal; it stays -2 while no such value is stored.
    if (scc != null && scc.getFieldName().equalsIgnoreCase("ORDER_NO")) {
        projectGlobal = scc.getInternalId();
    }
    LinearLayout linearLayout = new LinearLayout(this);
    LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    linearParams1.setMargins(0, 10, 0, 0);
    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
    linearLayout.setLayoutParams(linearParams1);
    // The id is kept on the criterion so the row and its input can be looked up later.
    final int linearId = View.generateViewId();
    linearLayout.setId(linearId);

    searchCriterionListtemp.get(i).setLinearId(linearId);
    // Width 0 with weights 0.9 and 0.1 splits the row between the input and the clear icon.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
    params.weight = (float) 0.9;

    TextInputLayout textInputLayout = new TextInputLayout(new ContextThemeWrapper(this, R.style.EditTextHintAddDocument));
    textInputLayout.setLayoutParams(params);
    textInputLayout.setHintTextAppearance(R.style.MyTextInputLayout);

    textInputLayout.setPadding(8, 5, 0, 5);
    textInputLayout.setHint(searchCriterionListtemp.get(i).getCriteriaName());
    TextInputEditText editText = new TextInputEditText(this);
    final int editTextid = View.generateViewId();
    searchCriterionListtemp.get(i).setEditTextId(editTextid);
    editText.setId(editTextid);
    editText.setBackground(getResources().getDrawable(R.drawable.document_add_edittext_custom));
    editText.setSingleLine();
    Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf");
    editText.setTypeface(typeface, Typeface.NORMAL);
    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    // The tag carries the criterion so the view can be matched back to it.
    editText.setTag(searchCriterionListtemp.get(i));
    editText.setEnabled(true);
    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    if (commonService.getScreenSizes() > 8.0) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    } else {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }
    // Caps these two fields at 6 characters. A later setFilters call would replace this limit, not
    // add to it.
    if (searchCriterionListtemp.get(i).getCriteriaFieldName().equalsIgnoreCase("VERSION_NO") || searchCriterionListtemp.get(i).getCriteriaFieldName().equalsIgnoreCase("NO_OF_SHEETS")) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }
    editText.setPadding(0, 10, 10, 10);
    if (scc != null) {
        // Code-type fields display the stored code; every other field displays the description.
        if (scc.getFieldName().equalsIgnoreCase("APR_REQ_CODE") || scc.getFieldName().equalsIgnoreCase("STATUS_CODE") || scc.getFieldName().equalsIgnoreCase("APP_STAT_CODE") || scc.getFieldName().equalsIgnoreCase("INT_APPR_STATUS_CODE")) {
            editText.setText(scc.getCode());
        } else {
            editText.setText(scc.getDescription());
        }
        // Puts the cursor after the prefilled text.
        editText.setSelection(editText.getText().toString().length());
        // Stamps this edit text id on every stored value with the same field name, whatever its
        // object type or range type.
        for (int j = 0; j < searchCustomClassList.size(); j++) {
            if (searchCustomClassList.get(j).getFieldName().equalsIgnoreCase(scc.getFieldName())) {
                searchCustomClassList.get(j).setEditTextId(editText.getId());
            }
        }
    }
    final SearchCriterion searchCriterion = searchCriterionListtemp.get(i);
    // First match wins in this else-if chain, so order matters. Non-focusable fields take no
    // typing; they are filled through controlOpener on click.
    if (searchCriterionListtemp.get(i).getCriteriaDataType() == 3) {
        editText.setFocusable(false);
        if (scc != null) {
            // For data type 3 the code overrides the description set above.
            editText.setText(scc.getCode());
        }
    } else if (searchCriterionListtemp.get(i).getCriteriaDataType() == 1 && (searchCriterionListtemp.get(i).getCriteriaType() == 5 || searchCriterionListtemp.get(i).getCriteriaType() == 1)) {
        editText.setFocusable(false);
    } else if (searchCriterionListtemp.get(i).getCriteriaDataType() == 0 && searchCriterionListtemp.get(i).getCriteriaType() == 4 && (searchCriterionListtemp.get(i).getCriteriaFieldName().equals("NO_OF_SHEETS") || searchCriterionListtemp.get(i).getCriteriaFieldName().equals("VERSION_NO"))) {
        // This replaces the text/no-suggestions input type set earlier. The 6-character filter
        // from above still applies.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    } else if (searchCriterionListtemp.get(i).getCriteriaDataType() == 2 && searchCriterionListtemp.get(i).getCriteriaType() == 4 && (searchCriterionListtemp.get(i).getCriteriaFieldName().equals("CONTRIBUTION_TO_PROJECT") || searchCriterionListtemp.get(i).getCriteriaFieldName().equals("PERCENT_COMPLETED"))) {
        // With a stored value the field stays focusable and typeable. Without one it becomes
        // picker-only.
        if (scc != null) {
            editText.setText(scc.getDescription());
            editText.setSelection(editText.getText().toString().length());
        } else {
            editText.setFocusable(false);
        }
    } else if (searchCriterionListtemp.get(i).getCriteriaDataType() == 0 && searchCriterionListtemp.get(i).getCriteriaType() == 5) {
        editText.setFocusable(false);
    } else if (searchCriterionListtemp.get(i).getCriteriaDataType() == 0 && searchCriterionListtemp.get(i).getCriteriaType() == 2) {
        editText.setFocusable(false);
    } else if ((searchCriterionListtemp.get(i).getCriteriaDataType() == 2 || searchCriterionListtemp.get(i).getCriteriaDataType() == 0) && searchCriterionListtemp.get(i).getIsCustomProperty() == 1 && searchCriterionListtemp.get(i).getLovType() == 0) {
        if (editText.getText().toString().equalsIgnoreCase("")) {
            final int decimal = searchCriterionListtemp.get(i).getCriteriaFieldDecimalSize();
        }
        editText.setFocusable(false);
    } else if (searchCriterionListtemp.get(i).getCriteriaFieldName().equals("LAST_EDITED_BY_ATTACH") || searchCriterionListtemp.get(i).getCriteriaFieldName().equals("STATUS_CODE")
            || searchCriterionListtemp.get(i).getCriteriaFieldName().equals("OBSOLETE_STATUS")
            || searchCriterionListtemp.get(i).getCriteriaFieldName().equals("REV_REQ_INTERNAL")) {
        editText.setFocusable(false);
    } else if (searchCriterionListtemp.get(i).getIsCustomProperty() == 1 && (searchCriterionListtemp.get(i).getLovType() == 1 || searchCriterionListtemp.get(i).getLovType() == 2)) {
        editText.setFocusable(false);
    } else if (searchCriterion.getCriteriaType() == 6 && searchCriterion.getCriteriaDataType() == 0) {
        editText.setFocusable(false);
    } else if (searchCriterionListtemp.get(i).getIsCustomProperty() == 1 && searchCriterionListtemp.get(i).getCriteriaType() == 0) {
        // setFilters replaces the whole filter array, so this field size limit is the only length
        // limit for custom free-text fields.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(searchCriterionListtemp.get(i).getCriteriaFieldSize())});
    }
    editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    });
    editText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each picker branch opens controlOpener and hides the soft keyboard, because the
            // field can't be typed into. A field made non-focusable above but not matched here
            // can't be filled at all.
            if (searchCriterion.getCriteriaDataType() == 3) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            } else if (searchCriterion.getCriteriaDataType() == 1 && (searchCriterion.getCriteriaType() == 5 || searchCriterion.getCriteriaType() == 1)) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            } else if (searchCriterion.getCriteriaDataType() == 0 && searchCriterion.getCriteriaType() == 4 && searchCriterion.getCriteriaFieldName().equals("NO_OF_SHEETS")) {
                // Typed directly, no picker
            } else if (searchCriterion.getCriteriaDataType() == 0 && searchCriterion.getCriteriaType() == 5) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            } else if (searchCriterion.getCriteriaDataType() == 0 && searchCriterion.getCriteriaType() == 2) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            } else if ((searchCriterion.getCriteriaDataType() == 2 || searchCriterion.getCriteriaDataType() == 0) && searchCriterion.getIsCustomProperty() == 1 && searchCriterion.getLovType() == 0) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            } else if (searchCriterion.getCriteriaFieldName().equals("LAST_EDITED_BY_ATTACH") || searchCriterion.getCriteriaFieldName().equals("STATUS_CODE") || searchCriterion.getCriteriaFieldName().equals("OBSOLETE_STATUS") || searchCriterion.getCriteriaFieldName().equals("REV_REQ_INTERNAL")) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            } else if (searchCriterion.getIsCustomProperty() == 1 && (searchCriterion.getLovType() == 1 || searchCriterion.getLovType() == 2)) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            } else if (searchCriterion.getCriteriaDataType() == 2 && searchCriterion.getCriteriaType() == 4 && (searchCriterion.getCriteriaFieldName().equals("CONTRIBUTION_TO_PROJECT") || searchCriterion.getCriteriaFieldName().equals("PERCENT_COMPLETED"))) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            } else if (searchCriterion.getCriteriaType() == 6 && searchCriterion.getCriteriaDataType() == 0) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            }
        }
    });
    editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // && binds tighter than ||, so IME_ACTION_DONE hides the keyboard even when event is
            // null. Returning false leaves the default editor action handling in place.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            }
            return false;
        }
    });
    editText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d("hello", "Hi");
            // Only typed fields are recorded here. Picker-driven fields are excluded by the same
            // conditions that make them non-focusable, so programmatic setText on them adds no
            // typed entry. Keep this list in step with the setup chain and the click handler.
            if (!(searchCriterion.getCriteriaDataType() == 3) && !(searchCriterion.getCriteriaDataType() == 1 && (searchCriterion.getCriteriaType() == 5 || searchCriterion.getCriteriaType() == 1))
                    && !(searchCriterion.getCriteriaDataType() == 0 && searchCriterion.getCriteriaType() == 5) && !(searchCriterion.getCriteriaDataType() == 0 && searchCriterion.getCriteriaType() == 2)
                    && !((searchCriterion.getCriteriaDataType() == 2 || searchCriterion.getCriteriaDataType() == 0) && searchCriterion.getIsCustomProperty() == 1 && searchCriterion.getLovType() == 0)
                    && !searchCriterion.getCriteriaFieldName().equals("LAST_EDITED_BY_ATTACH")
                    && !searchCriterion.getCriteriaFieldName().equals("STATUS_CODE")
                    && !(searchCriterion.getIsCustomProperty() == 1 && (searchCriterion.getLovType() == 1 || searchCriterion.getLovType() == 2)) && !(searchCriterion.getCriteriaDataType() == 2
                    && searchCriterion.getCriteriaType() == 4 && (searchCriterion.getCriteriaFieldName().equals("CONTRIBUTION_TO_PROJECT")
                    || searchCriterion.getCriteriaFieldName().equals("PERCENT_COMPLETED")))) {
                Log.d("text", editText.getText().toString().trim());
                Log.d("before Enter text", "" + searchCustomClassList.size());
                // Empty text only drops the existing entry for this field and object type; nothing
                // new is added.
                if (editText.getText().toString().length() == 0) {
                    // Matches are replaced with null rather than removed, so the indices of the
                    // items not yet visited don't shift. For [A, B, A] where A matches, this gives
                    // [null, B, null], and the loop below strips both nulls to leave [B].
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterion.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClassList.remove(i);
                            searchCustomClassList.add(i, null);
                        }
                    }
                    // Each remove(null) call drops one null and returns true until none remain.
                    // The empty body is intended.
                    while (searchCustomClassList.remove(null)) {

                    }
                } else {
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterion.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClassList.remove(i);
                            searchCustomClassList.add(i, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)) {

                    }
                    // Whitespace-only text still clears the old entry but adds none. When an entry
                    // is added, the description keeps the untrimmed text.
                    if (editText.getText().toString().trim().length() != 0) {
                        SearchCustomClass searchCustomClass = new SearchCustomClass();
                        searchCustomClass.setCaption(searchCriterion.getCriteriaName());
                        searchCustomClass.setDescription(editText.getText().toString());
                        // Typed entries have no internal id or code, so -1 and an empty code mark
                        // them apart from picked values.
                        searchCustomClass.setInternalId(-1);
                        searchCustomClass.setCode("");
                        searchCustomClass.setObjectType(from);
                        searchCustomClass.setDataType(searchCriterion.getCriteriaDataType());
                        searchCustomClass.setIsCustom(searchCriterion.getIsCustomProperty());
                        searchCustomClass.setIsLov(searchCriterion.getLovType());
                        searchCustomClass.setFieldName(searchCriterion.getCriteriaFieldName());
                        searchCustomClass.setRangeType(searchCriterion.getRangeType());
                        searchCustomClass.setEditTextId(editText.getId());
                        searchCustomClassList.add(searchCustomClass);
                    }
                }
                Log.d("after Enter text", "" + searchCustomClassList.size());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {



        }
    });
    LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(
            0, 45);
    paramsButton.gravity = Gravity.CENTER;
    paramsButton.weight = (float) 0.1;
    ImageView imageButton = new ImageView(this);
    imageButton.setId(View.generateViewId());
    imageButton.setClickable(true);
    imageButton.setPadding(0, 20, 0, 0);
    imageButton.setLayoutParams(paramsButton);
    imageButton.setFocusable(true);
    imageButton.setImageResource(R.drawable.ic_clear_black);
    imageButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clear icon passes this row's criterion and edit text id to clearData.
            clearData(searchCriterion, editTextid);
        }
    });

    textInputLayout.addView(editText);
    linearLayout.addView(textInputLayout);
    linearLayout.addView(imageButton);
    linear_random_search_attachment_inner.addView(linearLayout);
    // Prefill only on the "Load" pass with an existing attachment. The listeners are already
    // attached, so this setText runs the text watcher like typed input does.
    if (existingAttachCustom != null && from_load.equalsIgnoreCase("Load")) {
        if (existingAttachCustom.getFrom().equalsIgnoreCase("Link")) {
            if (searchCriterionListtemp.get(i).getCriteriaFieldName().equalsIgnoreCase("DOC_NO")) {
                if (existingAttachCustom.getReserved_Document_Number() != null) {
                    editText.setText(existingAttachCustom.getReserved_Document_Number());
                }
            }
            if (searchCriterionListtemp.get(i).getCriteriaFieldName().equalsIgnoreCase("SHEET_NO")) {
                // -1 means no sheet number, so nothing is prefilled.
                if (existingAttachCustom.getSheetNumber() != null && existingAttachCustom.getSheetNumber() != -1) {
                    // Concatenating with "" turns the numeric sheet number into text.
                    editText.setText("" + existingAttachCustom.getSheetNumber());
                }
            }
            // Any entry already stored for this field is removed before the keyed one is added, so
            // only one genealogy entry per object type remains from this step.
            if (searchCriterionListtemp.get(i).getCriteriaFieldName().equalsIgnoreCase("GENEALOGY_STRING")) {
                if (existingAttachCustom.getDocument_Genealogy_Key() != null && existingAttachCustom.getDocument_Genealogy_Key() != -1) {
                    for (int k = 0; k < searchCustomClassList.size(); k++) {
                        if (searchCustomClassList.get(k).getFieldName().equals(searchCriterion.getCriteriaFieldName()) && searchCustomClassList.get(k).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClassList.remove(k);
                            searchCustomClassList.add(k, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)) {

                    }
                    editText.setText(existingAttachCustom.getDocument_Genalogy_String());
                    SearchCustomClass searchCustomClass = new SearchCustomClass();
                    searchCustomClass.setCaption(searchCriterionListtemp.get(i).getCriteriaName());
                    searchCustomClass.setDescription(existingAttachCustom.getDocument_Genalogy_String());
                    // Unlike typed entries (-1), this one carries the genealogy key as its
                    // internal id.
                    searchCustomClass.setInternalId(existingAttachCustom.getDocument_Genealogy_Key());
                    searchCustomClass.setCode("");
                    searchCustomClass.setIsCustom(searchCriterionListtemp.get(i).getIsCustomProperty());
                    searchCustomClass.setIsLov(searchCriterionListtemp.get(i).getLovType());
                    searchCustomClass.setFieldName(searchCriterionListtemp.get(i).getCriteriaFieldName());
                    searchCustomClass.setRangeType(searchCriterionListtemp.get(i).getRangeType());
                    searchCustomClass.setDataType(searchCriterionListtemp.get(i).getCriteriaDataType());
                    searchCustomClass.setObjectType(from);
                    searchCustomClass.setEditTextId(editText.getId());
                    searchCustomClassList.add(searchCustomClass);
                }
            }
            }
        }
    }
        }
}
