package com.app.wrench.smartprojectBeta2;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.wrench.smartprojectBeta2.customDataClasses.ProjectDetails;
import com.app.wrench.smartprojectBeta2.interfaces.CommonDiloagListener;
import com.app.wrench.smartprojectBeta2.model.Documents.AddBasicDocument;
import com.app.wrench.smartprojectBeta2.model.Documents.ObjectPropertiesList;
import com.app.wrench.smartprojectBeta2.model.Documents.SaveCustomProperty;
import com.app.wrench.smartprojectBeta2.model.Masters.SheetSizeListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalRequirementList;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaList;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOV;
import com.app.wrench.smartprojectBeta2.model.Utilities.LifeCycleStatusList;
import com.app.wrench.smartprojectBeta2.model.Utilities.MobileObjectFieldSettings;
import com.app.wrench.smartprojectBeta2.model.Utilities.SystemList;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.view.DocumentAddView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Add-document screen. Each field setting becomes a row. Typed or preset values are gathered into
 * addBasicDocument and saveCustomPropertyList, and numbering and revision series details are
 * requested through DocumentAddPresenter.
 */
public class DocumentAdd extends BaseActivityNavigation implements DocumentAddView, View.OnClickListener {

    DocumentAddPresenter documentAddPresenter;

    TransparentProgressDialog pd;

    /**
     * View id of the LCS_STATUS_CODE box; 0 until that row is built.
     */
    int commonIdkeeperLcs;

    ArrayList<ObjectPropertiesList> objectPropertiesLists;

    AddBasicDocument addBasicDocument;

    int objectType;

    LinearLayout linear_parent_document_add;

    /**
     * View id of the REV_NO_VALUE box; 0 until that row is built.
     */
    int commonIdKeeperRevision;


    String address;
    double altitude;
    double currentLatitude;
    double currentLongitude;
    String server_url;
    String image_url;
    SharedPreferences sharedpreferences;
    int geno_key;
    /**
     * View id of the DOC_NO box; 0 until that row is built.
     */
    int commonIdKeeperdocumentNumber;
    CommonService commonService;
    /**
     * Custom property values to save, at most one entry per field name for free text, but one
     * entry per id for multi-select LOVs.
     */
    List<SaveCustomProperty> saveCustomPropertyList;
    List<CustomPropertyLOV> customPropertyLOVListtemp;
    List<ProjectDetails> projectDetailsListtemp;
    List<AreaList> areaListListtemp;
    List<SystemList> systemListListtemp;
    List<ApprovalRequirementList> approvalRequirementListListtemp;
    List<LifeCycleStatusList> lifeCycleStatusListListtemp;
    List<SheetSizeListResponse> sheetSizeListResponsestemp;
    /**
     * Compared with "Link" ignoring case. It must not be null whenever a branch below compares it.
     */
    String destination;

    /**
     * Builds one form row for a field setting and appends it to linear_parent_document_add, so the
     * form follows the order of the calls. GPS fields and INT_REV_NO add no row; they only store
     * values. Several branches read projectId, geno_key and the mapped* fields left by earlier
     * calls, so the order in which fields arrive changes which requests are sent.
     */
    public void addDesign(final MobileObjectFieldSettings mobileObjectFieldSettings) {


        Log.d("mob", "" + mobileObjectFieldSettings);

        if (mobileObjectFieldSettings.getFieldName().equals("INT_REV_NO")) {
            Log.d("Hello", "Hi");
            int i;
            // Every INT_REV_NO entry with a value overwrites the revision index and series. The
            // first one with an empty value stops the loop, leaving i at that entry. A non-numeric
            // value makes parseInt throw NumberFormatException.
            for (i = 0; i < objectPropertiesLists.size(); i++) {
                if (objectPropertiesLists.get(i).getFieldName().equalsIgnoreCase("INT_REV_NO")) {
                    if (objectPropertiesLists.get(i).getDefaultValueInternal().equalsIgnoreCase("")) {
                        break;
                    } else {

                        addBasicDocument.setRevisionNumberIndex(Integer.parseInt(objectPropertiesLists.get(i).getDefaultValueInternal()));
                        addBasicDocument.setRevisionSeriesId(objectPropertiesLists.get(i).getDefaultValueInternalId());
                    }
                }
            }

            // only reached when an internal revision entry without a value stopped the search
            if (i != objectPropertiesLists.size()) {
                // geno_key and projectId are both sent with the request, so they are read from the
                // presets first. An empty preset leaves the current field value as it was.
                for (int j = 0; j < objectPropertiesLists.size(); j++) {
                    if (objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("GENO_KEY")) {
                        if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {
                            geno_key = Integer.parseInt(objectPropertiesLists.get(j).getDefaultValueInternal());

                        }
                    }
                    if (objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("ORDER_ID")) {
                        if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {

                            projectId = Integer.parseInt(objectPropertiesLists.get(j).getDefaultValueInternal());

                        }


                    }
                }
                documentAddPresenter = new DocumentAddPresenter(DocumentAdd.this);
                // i still points at the empty entry, and its internal id selects the series.
                documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key, projectId, objectType, objectPropertiesLists.get(i).getDefaultValueInternalId(), "Internal");
            }
        } else if (mobileObjectFieldSettings.getFieldName().equals("GPS_LATITUDE")) {
            // GPS latitude, longitude and altitude come from the last stored location fields; no
            // row is added for them.
            double latitude = currentLatitude;
            addBasicDocument.setGpsLatitude(latitude);
        } else if (mobileObjectFieldSettings.getFieldName().equals("GPS_LONGITUDE")) {
            double longitude = currentLongitude;
            addBasicDocument.setGpsLongitude(longitude);
        } else if (mobileObjectFieldSettings.getFieldName().equals("GPS_ALTITUDE")) {
            double altitude = this.altitude;
            addBasicDocument.setGpsAltitude(altitude);

        } else {
            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // LayoutParams margins and view padding are in pixels, not dp.
            layoutParams.setMargins(16, 10, 0, 0);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(layoutParams);

            int width = Resources.getSystem().getDisplayMetrics().widthPixels;

            // Zero width plus a weight lets the row split by weight: 0.9 to the text box and 0.1
            // to the icon, about 90% and 10%.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.weight = (float) .9;
            // The ContextThemeWrapper applies the hint style to a TextInputLayout created in code.
            final TextInputLayout textInputLayout = new TextInputLayout(new ContextThemeWrapper(DocumentAdd.this, R.style.EditTextHintAddDocument));
            textInputLayout.setHintTextAppearance(R.style.MyTextInputLayout);
            textInputLayout.setPadding(16, 5, 0, 5);
            textInputLayout.setHint(mobileObjectFieldSettings.getFieldDescription());


            final TextInputEditText textBox = new TextInputEditText(this);
            // A generated id avoids clashing with resource ids and lets the id keepers,
            // controlOpener and clearDataOnImage find this box again.
            int id = View.generateViewId();
            textBox.setId(id);

            textBox.setBackground(getResources().getDrawable(R.drawable.document_add_edittext_custom));
            textBox.setSingleLine();
            textBox.setImeOptions(EditorInfo.IME_ACTION_DONE);
            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf");
            textBox.setTypeface(typeface, Typeface.NORMAL);
            textBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // The tag carries the field settings along with the view.
            textBox.setTag(mobileObjectFieldSettings);
            textBox.setEnabled(true);
            // Screens reported above 8.0 get 20sp text, and all others get 16sp.
            if (commonService.getScreenSizes() > 8.0) {
                textBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            } else {
                textBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            }
            textBox.setPadding(0, 10, 10, 10);

            // Turning off long click and returning false from onCreateActionMode blocks the
            // selection and paste menu.
            textBox.setLongClickable(false);
            textBox.setCustomSelectionActionModeCallback(new ActionMode.Callback() {


                public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                    return false;
                }

                public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                    return false;
                }

                public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {

                    return false;
                }

                public void onDestroyActionMode(ActionMode actionMode) {
                }
            });
            // Only free-text custom properties get a length cap, taken from getFieldSize.
            if (mobileObjectFieldSettings.getControlType() == 0 && mobileObjectFieldSettings.getIsCustomProperty() == 1)
                textBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mobileObjectFieldSettings.getFieldSize())});
            if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("LCS_STATUS_CODE"))
            {
                commonIdkeeperLcs = textBox.getId();
            }
            if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("REV_NO_VALUE"))
            {
                commonIdKeeperRevision = textBox.getId();
            }
            // GPS_LOCATION shows the current address and stores it at once.
            if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("GPS_LOCATION")) {
                addBasicDocument.setGpsLocation(address);
                textBox.setText(address);

            }


            // Custom numeric fields start at "0", or at "0.0" when they have decimals. They are
            // not focusable, so this value changes only through controlOpener.
            if (mobileObjectFieldSettings.getControlType() == 4 && mobileObjectFieldSettings.getIsCustomProperty() == 1) {
                if (mobileObjectFieldSettings.getDecimalSize() == 0)
                    textBox.setText("0");
                else {
                    textBox.setText("0.0");

                }
            }
            textInputLayout.setLayoutParams(layoutParams1);
            if (mobileObjectFieldSettings.getFieldName().equals("GENO_KEY")) {
                int setOriginId;
                if (objectPropertiesLists != null) {
                    for (int j = 0; j < objectPropertiesLists.size(); j++) {
                        if (objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("GENO_KEY")) {
                            // The GENO_KEY value must be a numeric string here, since there is no
                            // empty check before parseInt. If several GENO_KEY entries exist, the
                            // last one wins.
                            geno_key = Integer.parseInt(objectPropertiesLists.get(j).getDefaultValueInternal());
                            addBasicDocument.setGenealogyId(Integer.parseInt(objectPropertiesLists.get(j).getDefaultValueInternal()));

                            textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                        }

                    }

                    // -1 means the presets hold no origin type, and the stored preference is used
                    // instead.
                    setOriginId = -1;
                    for (int j = 0; j < objectPropertiesLists.size(); j++) {
                        if (objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("ORDER_ID")) {
                            if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {

                                projectId = Integer.parseInt(objectPropertiesLists.get(j).getDefaultValueInternal());

                            }


                        }
                        if (objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("REV_NO_VALUE")) {
                            if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {
                                mappedRevision = Integer.parseInt(objectPropertiesLists.get(j).getDefaultValueInternal());

                            }
                        }
                        if (objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("INT_REV_NO")) {
                            if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {
                                mappedInternalRevision = objectPropertiesLists.get(j).getDefaultValueInternalId();

                            }
                        }
                        if (objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("DOC_ORIGIN_TYPE")) {
                            if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {
                                setOriginId = Integer.parseInt(objectPropertiesLists.get(j).getDefaultValueInternal());

                            }
                        }
                        if (objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("DOC_ORIGIN")) {
                            if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {
                                addBasicDocument.setDocumentOriginName(objectPropertiesLists.get(j).getDefaultValueInternal());

                            }
                        }
                        if (objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("LCS_STATUS_CODE")) {

                            Log.d("Hello", "Hi");
                            // An LCS entry counts as mapped only when it has both text and a
                            // non-zero internal id.
                            if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")
                                    && objectPropertiesLists.get(j).getDefaultValueInternalId() != 0) {
                                mappedLcsRevision = objectPropertiesLists.get(j).getDefaultValueInternalId();


                            }
                        }
                    }
                    // This chooses which revision series the GENO_KEY row requests. With no
                    // revision value and an LCS id, it uses the LCS series. With no revision value
                    // and no LCS id, it uses the internal revision id. With a revision value and
                    // an LCS id, it uses the LCS series. With a revision value and no LCS id, it
                    // sends nothing here and leaves the request to the REV_NO_VALUE row. The
                    // mapped* fields start at -1 and are never reset in this method, so values
                    // from an earlier call carry over.
                    if (mappedRevision == -1) {
                        Log.d("Hi", "jee");
                        if (mappedLcsRevision != -1) {
                            // lcsStatus = 1 makes the REV_NO_VALUE row skip its own External
                            // request, so that suppression works only if the GENO_KEY row is built
                            // first.
                            lcsStatus = 1;
                            documentAddPresenter = new DocumentAddPresenter(DocumentAdd.this);
                            documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key, projectId, objectType, mappedLcsRevision, "External");

                        } else {
                            // revision value not mapped: use the internal revision series
                            if (mappedInternalRevision != -1) {
                                documentAddPresenter = new DocumentAddPresenter(DocumentAdd.this);
                                documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key, projectId, objectType, mappedInternalRevision, "External");

                            }

                        }
                    } else {
                        //if revision No Value Mapped
                        if (mappedLcsRevision != -1) {
                            lcsStatus = 1;
                            documentAddPresenter = new DocumentAddPresenter(DocumentAdd.this);
                            documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key, projectId, objectType, mappedLcsRevision, "External");

                        }


                    }
                } else {
                    setOriginId = -1;
                }

                // for document Origin
                if (setOriginId == -1) {
                    // If the preference key is missing, the origin type falls back to 0.
                    addBasicDocument.setDocumentOriginType(sharedpreferences.getInt("Add Document Origin", 0));
                } else {
                    addBasicDocument.setDocumentOriginType(setOriginId);
                }

                // Process id 1 and document type 1 are fixed for every document added here.
                addBasicDocument.setProcessId(1);


                // image_url serves as both the source location and the file name.
                addBasicDocument.setSourceLocation(image_url);
                addBasicDocument.setFileName(image_url);
                addBasicDocument.setDocumentType(1);

                int index = server_url.indexOf("SVC");
                String temp = server_url.substring(0, index - 1);
                String newUrl = temp + "/TEMP/" + image_url;
                addBasicDocument.setFileURL(newUrl);


                // The GENO_KEY box is display-only: no focus, no cursor and no movement method.
                textBox.setFocusable(false);
                textBox.setActivated(false);
                textBox.setCursorVisible(false);
                textBox.setPressed(false);
                textBox.setMovementMethod(null);

                LinearLayout.LayoutParams iparam;
                // This 50 px view has no image or click handler; it only fills the 0.1 weight so
                // the row lines up with the others.
                iparam = new LinearLayout.LayoutParams(0, 50);
                iparam.gravity = Gravity.END;
                iparam.weight = (float) 0.1;

                int id2 = View.generateViewId();


                ImageView imageView = new ImageView(DocumentAdd.this);
                imageView.setId(id2);
                imageView.setClickable(true);
                imageView.setPadding(0, 0, 0, 0);


                imageView.setLayoutParams(iparam);
                imageView.setFocusable(true);
                textInputLayout.addView(textBox);
                linearLayout.addView(textInputLayout);
                linearLayout.addView(imageView);


            } else {
                // Non-custom controls 1 to 3 cannot be focused, so a tap goes to their picker
                // instead of the keyboard.
                if ((mobileObjectFieldSettings.getControlType() == 1 || mobileObjectFieldSettings.getControlType() == 2 || mobileObjectFieldSettings.getControlType() == 3) && (mobileObjectFieldSettings.getIsCustomProperty() == 0)) {
                    textBox.setFocusable(false);

                }
                // LOV custom properties (isLov 1 or 2) and custom control type 3 are also set only
                // through pickers.
                if (mobileObjectFieldSettings.getIsCustomProperty() == 1 && mobileObjectFieldSettings.getIsLov() == 1)
                    textBox.setFocusable(false);
                if (mobileObjectFieldSettings.getIsCustomProperty() == 1 && mobileObjectFieldSettings.getIsLov() == 2)
                    textBox.setFocusable(false);
                if (mobileObjectFieldSettings.getIsCustomProperty() == 1 && mobileObjectFieldSettings.getControlType() == 3)
                    textBox.setFocusable(false);
                // Non-custom numeric fields use the number keyboard and hold at most 6 characters,
                // so the largest value is 999999. Custom numeric fields are edited through a
                // picker instead.
                if (mobileObjectFieldSettings.getControlType() == 4) {
                    if (mobileObjectFieldSettings.getIsCustomProperty() == 0) {
                        textBox.setInputType(InputType.TYPE_CLASS_NUMBER);
                        textBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    } else {
                        textBox.setFocusable(false);
                    }
                }

                // Only free text (0), non-custom numeric (4) and control type 2 boxes get typing
                // listeners; the other boxes open pickers through controlOpener on click. Control
                // type 2 boxes that are not custom were already made unfocusable above.
                if ((mobileObjectFieldSettings.getControlType() == 0) || (mobileObjectFieldSettings.getControlType() == 4 && mobileObjectFieldSettings.getIsCustomProperty() == 0) || (mobileObjectFieldSettings.getControlType() == 2)) {
                    textBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        public void onFocusChange(View v, boolean hasFocus) {

                            // A locked document number shows the dialog as soon as the box gains
                            // focus and then drops focusability, so later taps no longer focus it.
                            if (hasFocus && (mobileObjectFieldSettings.getFieldName().equals("DOC_NO"))) {
                                if (canChangeNumber == 0) {
                                    CommonDialog commonDialog = new CommonDialog(DocumentAdd.this, getString(R.string.Str_Document_Number_Cannot_Change));
                                    commonDialog.setCanceledOnTouchOutside(false);
                                    commonDialog.setCancelable(false);
                                    commonDialog.show();
                                    commonDialog.setCommonDilaogListener(new CommonDiloagListener() {
                                        @Override
                                        public void commonDialogClosed() {

                                        }
                                    });
                                    textBox.setFocusable(false);
                                }

                            }

                        }
                    });
                    textBox.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            Log.d("hello", mobileObjectFieldSettings.getFieldName());
                            if (mobileObjectFieldSettings.getFieldName().equals("DOC_NO")) {
                                if (!textBox.getText().equals("")) {
                                    addBasicDocument.setDocumentNumber(textBox.getText().toString());

                                }


                            }
                            if (mobileObjectFieldSettings.getFieldName().equals("DOC_DESCRIPTION")) {
                                if (!textBox.getText().equals("")) {
                                    addBasicDocument.setDocumentDescription(textBox.getText().toString());

                                }


                            }
                            if (mobileObjectFieldSettings.getFieldName().equals("CLIENT_DOC_NO")) {
                                if (!textBox.getText().equals("")) {
                                    addBasicDocument.setClientDocumentNumber(textBox.getText().toString());

                                }


                            }
                            if (mobileObjectFieldSettings.getFieldName().equals("VENDOR_DOC_NO")) {
                                if (!textBox.getText().equals("")) {
                                    addBasicDocument.setVendorDocumentNumber(textBox.getText().toString());

                                }


                            }

                            if (mobileObjectFieldSettings.getFieldName().equals("SHEET_NO")) {
                                if (!textBox.getText().equals("")) {
                                    addBasicDocument.setSheetnumber(textBox.getText().toString());
                                    Log.d("Sheetnumber", textBox.getText().toString());

                                }


                            }
                            if (mobileObjectFieldSettings.getFieldName().equals("NO_OF_SHEETS")) {
                                // parseInt needs digits only; a non-numeric value or one outside
                                // the int range throws.
                                if (!textBox.getText().toString().equals("")) {
                                    addBasicDocument.setNumberofSheets(Integer.parseInt(textBox.getText().toString()));
                                    Log.d("Sheetnumber", textBox.getText().toString());

                                }


                            }
                            // This keeps at most one entry per custom field: an edit removes the
                            // old entry and appends a new one when the text is non-empty. For
                            // example, editing A in [A, B] gives [B, A'], and clearing A gives
                            // [B]. Both branches below behave the same.
                            if (mobileObjectFieldSettings.getIsCustomProperty() == 1) {
                                int i = 0;
                                if (mobileObjectFieldSettings.getControlType() == 0) {
                                    for (i = 0; i < saveCustomPropertyList.size(); i++) {
                                        if (saveCustomPropertyList.get(i).getCustomPropertyFieldName().equals(mobileObjectFieldSettings.getFieldName())) {
                                            saveCustomPropertyList.remove(i);
                                            if (!textBox.getText().toString().equals("")) {
                                                SaveCustomProperty saveCustomProperty = new SaveCustomProperty();
                                                saveCustomProperty.setProcessId(1);
                                                saveCustomProperty.setObjectId(geno_key);
                                                // Custom property entries always use object type 10
                                                // and process 1. The object id is geno_key at the
                                                // moment of the edit.
                                                saveCustomProperty.setObjectType(10);
                                                saveCustomProperty.setCustomPropertyFieldName(mobileObjectFieldSettings.getFieldName());
                                                saveCustomProperty.setCustomPropertyValue(textBox.getText().toString());
                                                saveCustomPropertyList.add(saveCustomProperty);
                                            }
                                            break;
                                        }
                                    }

                                } else {

                                    for (i = 0; i < saveCustomPropertyList.size(); i++) {
                                        if (saveCustomPropertyList.get(i).getCustomPropertyFieldName().equals(mobileObjectFieldSettings.getFieldName())) {
                                            saveCustomPropertyList.remove(i);
                                            if (!textBox.getText().toString().equals("")) {
                                                SaveCustomProperty saveCustomProperty = new SaveCustomProperty();
                                                saveCustomProperty.setProcessId(1);
                                                saveCustomProperty.setObjectId(geno_key);
                                                saveCustomProperty.setObjectType(10);
                                                saveCustomProperty.setCustomPropertyFieldName(mobileObjectFieldSettings.getFieldName());
                                                saveCustomProperty.setCustomPropertyValue(textBox.getText().toString());
                                                saveCustomPropertyList.add(saveCustomProperty);
                                            }
                                            break;

                                        }
                                    }
                                }
                                // i equals size only when no entry matched, or when the match was
                                // the last entry and was removed for empty text. The non-empty
                                // check stops the second case from adding anything.
                                if (i == saveCustomPropertyList.size()) {
                                    if (!textBox.getText().toString().equals("")) {

                                        SaveCustomProperty saveCustomProperty = new SaveCustomProperty();
                                        saveCustomProperty.setProcessId(1);
                                        saveCustomProperty.setObjectId(geno_key);
                                        saveCustomProperty.setObjectType(10);
                                        saveCustomProperty.setCustomPropertyFieldName(mobileObjectFieldSettings.getFieldName());
                                        saveCustomProperty.setCustomPropertyValue(textBox.getText().toString());
                                        saveCustomPropertyList.add(saveCustomProperty);
                                    }
                                }
                            }
                        }
                    });
                } else {
                    // Date fields (data type 3) are filled through controlOpener.
                    if (mobileObjectFieldSettings.getDataType() == 3) {
                        textBox.setInputType(InputType.TYPE_CLASS_DATETIME);
                        textBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                controlOpener(textBox.getId(), mobileObjectFieldSettings);

                            }
                        });
                    } else if (mobileObjectFieldSettings.getControlType() == 4 && mobileObjectFieldSettings.getIsCustomProperty() == 1) {

                        textBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                controlOpener(textBox.getId(), mobileObjectFieldSettings);

                            }
                        });
                    } else if (mobileObjectFieldSettings.getControlType() == 1) {
                        textBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mobileObjectFieldSettings.getFieldName().equals("REV_NO_VALUE")) {
                                    // revisionDialog is set to 0 before the REV_NO_VALUE picker
                                    // opens; its default is 1.
                                    revisionDialog = 0;
                                }
                                controlOpener(textBox.getId(), mobileObjectFieldSettings);

                            }
                        });
                    }
                }


                if (mobileObjectFieldSettings.getControlType() == 0 && mobileObjectFieldSettings.getFieldName().equals("DOC_NO")) {
                    commonIdKeeperdocumentNumber = textBox.getId();
                    // stays -1 when neither a project nor a preset document number is found
                    int projectTempId;
                    if (objectPropertiesLists != null) {
                        projectTempId = -1;
                        for (int j = 0; j < objectPropertiesLists.size(); j++) {
                            if (objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("ORDER_ID")) {
                                if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {

                                    projectTempId = Integer.parseInt(objectPropertiesLists.get(j).getDefaultValueInternal());

                                }


                            }
                        }
                        for (int j = 0; j < objectPropertiesLists.size(); j++) {
                            if (objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("DOC_NO")) {
                                // A preset document number is used only for object type 1. It
                                // locks the box and sets projectTempId to 1 so no numbering
                                // request is sent.
                                if (!objectPropertiesLists.get(j).getDefaultValue().equalsIgnoreCase("") && objectType == 1) {
                                    textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                                    addBasicDocument.setDocumentNumber(objectPropertiesLists.get(j).getDefaultValue());
                                    textBox.setFocusable(false);
                                    projectTempId = 1;
                                }
                            }
                        }
                    } else {
                        projectTempId = -1;
                    }
                    // projectTempId also takes the ORDER_ID value. So a preset project alone skips
                    // the request here, and the ORDER_ID row sends the numbering request instead.
                    // The request uses the projectId and geno_key fields as they stand, so rows
                    // built earlier decide what is sent.
                    if (projectTempId == -1) {
                        documentAddPresenter = new DocumentAddPresenter(DocumentAdd.this);
                        documentAddPresenter.getDocumentNumberingDetailsPre(projectId, geno_key);
                    }
                    // The progress dialog is shown for every DOC_NO row, whether or not a request
                    // was sent just above.
                    pd.show();
                    textBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // canChangeNumber 0 locks the document number; the default is 1.
                            if (canChangeNumber != 0) {


                                int j;
                                for (j = 0; j < objectPropertiesLists.size(); j++) {
                                    if (objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("DOC_NO")) {
                                        if (!objectPropertiesLists.get(j).getDefaultValue().equalsIgnoreCase("") && objectType == 1) {
                                            textBox.setFocusable(false);
                                            break;
                                        }
                                    }
                                }
                                // j equals size only when no preset number locks the box, and only
                                // then does the tap make it editable and focus it.
                                if (j == objectPropertiesLists.size()) {
                                    textBox.setFocusable(true);
                                    textBox.setFocusableInTouchMode(true);
                                    textBox.requestFocus();
                                    textBox.setClickable(true);
                                }

                            } else {
                                CommonDialog commonDialog = new CommonDialog(DocumentAdd.this, getString(R.string.Str_Document_Number_Cannot_Change));
                                commonDialog.setCanceledOnTouchOutside(false);
                                commonDialog.setCancelable(false);
                                commonDialog.show();
                                commonDialog.setCommonDilaogListener(new CommonDiloagListener() {
                                    @Override
                                    public void commonDialogClosed() {

                                    }
                                });
                                textBox.setFocusable(false);
                            }


                        }
                    });
                }
                // SHEET_NO starts at "1"; a non-empty preset in the loop below replaces it.
                if (mobileObjectFieldSettings.getFieldName().equals("SHEET_NO")) {
                    textBox.setText("1");
                    addBasicDocument.setSheetnumber("1");
                }

                // fill the field from the preset object properties
                if (objectPropertiesLists != null) {


                    // Each branch needs both the row and the preset entry to have the same field
                    // name, so a row takes only its own preset values.
                    for (int j = 0; j < objectPropertiesLists.size(); j++) {
                        if (mobileObjectFieldSettings.getFieldName().equals("ORDER_ID") && objectPropertiesLists.get(j).getFieldName().equals("ORDER_ID")) {
                            if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {
                                textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                                projectId = Integer.parseInt(objectPropertiesLists.get(j).getDefaultValueInternal());
                                ProjectDetails projectDetails = new ProjectDetails();
                                projectDetails.setOrderId(objectPropertiesLists.get(j).getDefaultValueInternal());
                                projectDetailsListtemp.add(projectDetails);
                                addBasicDocument.setProjectId(Integer.parseInt(objectPropertiesLists.get(j).getDefaultValueInternal()));
                                // documentAddPresenter is not created in this branch, so an
                                // earlier row must already have set it. Numbering is requested
                                // unless the object type is 1 and a document number is already
                                // set.
                                if (objectType != 1 || addBasicDocument.getDocumentNumber() == null) {
                                    documentAddPresenter.getDocumentNumberingDetailsPre(projectId, geno_key);
                                }
                                // For a linked type-1 object, the preset project cannot be edited.
                                if (objectType == 1 && destination.equalsIgnoreCase("Link")) {
                                    textBox.setFocusable(false);
                                }
                            }
                        } else if (mobileObjectFieldSettings.getFieldName().equals("CLIENT_DOC_NO") && objectPropertiesLists.get(j).getFieldName().equals("CLIENT_DOC_NO")) {

                            if (!objectPropertiesLists.get(j).getDefaultValue().equalsIgnoreCase("")) {
                                textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                                addBasicDocument.setClientDocumentNumber(objectPropertiesLists.get(j).getDefaultValue());
                                // For a linked type-1 object, enableEditor 0 locks the preset
                                // value.
                                if (objectType == 1 && destination.equalsIgnoreCase("Link") && objectPropertiesLists.get(j).getEnableEditor() == 0) {
                                    textBox.setFocusable(false);
                                }
                            }
                        } else if (mobileObjectFieldSettings.getFieldName().equals("VENDOR_DOC_NO") && objectPropertiesLists.get(j).getFieldName().equals("VENDOR_DOC_NO")) {

                            if (!objectPropertiesLists.get(j).getDefaultValue().equalsIgnoreCase("")) {
                                textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                                addBasicDocument.setVendorDocumentNumber(objectPropertiesLists.get(j).getDefaultValue());
                                if (objectType == 1 && destination.equalsIgnoreCase("Link") && objectPropertiesLists.get(j).getEnableEditor() == 0) {
                                    textBox.setFocusable(false);
                                }

                            }
                        } else if (mobileObjectFieldSettings.getFieldName().equals("DOC_DESCRIPTION") && objectPropertiesLists.get(j).getFieldName().equals("DOC_DESCRIPTION")) {
                            if (!objectPropertiesLists.get(j).getDefaultValue().equalsIgnoreCase("")) {
                                textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                                addBasicDocument.setDocumentDescription(objectPropertiesLists.get(j).getDefaultValue());

                            }
                        } else if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("APR_REQ_DESC") && objectPropertiesLists.get(j).getFieldName().equals("APR_REQ_DESC")) {
                            if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {
                                // Clearing first leaves exactly one preset entry in each temp
                                // list.
                                approvalRequirementListListtemp.clear();
                                ApprovalRequirementList approvalRequirementList = new ApprovalRequirementList();
                                approvalRequirementList.setApprovalRequirementCode((objectPropertiesLists.get(j).getDefaultValueInternal()));
                                approvalRequirementList.setApprovalRequirementDescription(objectPropertiesLists.get(j).getDefaultValue());
                                approvalRequirementListListtemp.add(approvalRequirementList);
                                textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                                addBasicDocument.setApprovalRequirementCode(objectPropertiesLists.get(j).getDefaultValueInternal());
                                addProjectReset(mobileObjectFieldSettings, textBox.getId());

                            }
                        } else if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("AREA_CODE") && objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("AREA_CODE")) {
                            if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {
                                areaListListtemp.clear();
                                AreaList areaList = new AreaList();
                                areaList.setAreaCode(objectPropertiesLists.get(j).getDefaultValue());
                                areaList.setAreaCodeId(Integer.parseInt(objectPropertiesLists.get(j).getDefaultValueInternal()));
                                // The area description comes from AREA_DESCRIPTION; if there are
                                // several, the last one wins.
                                for (int k = 0; k < objectPropertiesLists.size(); k++) {
                                    if (objectPropertiesLists.get(k).getFieldName().equalsIgnoreCase("AREA_DESCRIPTION")) {
                                        areaList.setAreaDescription(objectPropertiesLists.get(k).getDefaultValue());
                                    }
                                }
                                areaListListtemp.add(areaList);
                                addBasicDocument.setAreaCodeID(objectPropertiesLists.get(j).getDefaultValueInternal());
                                textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                                addProjectReset(mobileObjectFieldSettings, textBox.getId());


                            }
                        } else if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("SYSTEM_CODE") && objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("SYSTEM_CODE")) {
                            if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {
                                systemListListtemp.clear();
                                SystemList areaList = new SystemList();
                                areaList.setSystemId(Integer.parseInt(objectPropertiesLists.get(j).getDefaultValueInternal()));
                                areaList.setSystemCode(objectPropertiesLists.get(j).getDefaultValue());
                                // The system description comes from ORDER_SYSTEM_DESCRIPTION; if
                                // there are several, the last one wins.
                                for (int k = 0; k < objectPropertiesLists.size(); k++) {
                                    if (objectPropertiesLists.get(k).getFieldName().equalsIgnoreCase("ORDER_SYSTEM_DESCRIPTION")) {
                                        areaList.setSystemDescription(objectPropertiesLists.get(k).getDefaultValue());
                                    }
                                }
                                systemListListtemp.add(areaList);
                                addBasicDocument.setSystemId(objectPropertiesLists.get(j).getDefaultValueInternal());
                                textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                                addProjectReset(mobileObjectFieldSettings, textBox.getId());


                            }
                        } else if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("DOC_NO") && objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("DOC_NO")) {
                            if (!objectPropertiesLists.get(j).getDefaultValue().equalsIgnoreCase("")) {
                                textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                                addBasicDocument.setDocumentNumber(objectPropertiesLists.get(j).getDefaultValue());
                                if (objectType == 1) {
                                    textBox.setFocusable(false);
                                }

                            }
                        } else if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("SHEET_NO") && objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("SHEET_NO")) {
                            if (!objectPropertiesLists.get(j).getDefaultValue().equalsIgnoreCase("")) {
                                textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                                addBasicDocument.setSheetnumber(objectPropertiesLists.get(j).getDefaultValue());
                                if (objectType == 1 && destination.equalsIgnoreCase("Link") && objectPropertiesLists.get(j).getEnableEditor() == 0) {
                                    textBox.setFocusable(false);
                                }

                            }
                        } else if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("LCS_STATUS_CODE") && objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("LCS_STATUS_CODE")) {
                            if (!objectPropertiesLists.get(j).getDefaultValue().equalsIgnoreCase("")) {
                                textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                                addBasicDocument.setLifeCycleStatusCode(objectPropertiesLists.get(j).getDefaultValueInternal());
                                LifeCycleStatusList lifeCycleStatusList = new LifeCycleStatusList();
                                lifeCycleStatusList.setLCSCode(objectPropertiesLists.get(j).getDefaultValueInternal());
                                lifeCycleStatusList.setLCSDescription(objectPropertiesLists.get(j).getDefaultValue());
                                lifeCycleStatusList.setRevisionSeriesId(objectPropertiesLists.get(j).getDefaultValueInternalId());
                                lifeCycleStatusListListtemp.add(lifeCycleStatusList);
                                addProjectReset(mobileObjectFieldSettings, textBox.getId());
                                commonIdkeeperLcs = textBox.getId();


                            }
                        } else if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("NO_OF_SHEETS") && objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("NO_OF_SHEETS")) {
                            if (!objectPropertiesLists.get(j).getDefaultValue().equalsIgnoreCase("")) {
                                textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                                // The number of sheets is parsed from the display value, so it
                                // must be digits.
                                addBasicDocument.setNumberofSheets(Integer.parseInt(objectPropertiesLists.get(j).getDefaultValue()));

                            }
                        } else if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("INT_REV_NO") && objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("INT_REV_NO")) {


                            documentAddPresenter = new DocumentAddPresenter(DocumentAdd.this);
                            documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key, projectId, objectType, objectPropertiesLists.get(j).getDefaultValueInternalId(), "Internal");


                        } else if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("REV_NO_VALUE") && objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("REV_NO_VALUE")) {
                            commonIdKeeperRevision = textBox.getId();
                            documentAddPresenter = new DocumentAddPresenter(DocumentAdd.this);

                            if (!objectPropertiesLists.get(j).getDefaultValue().equalsIgnoreCase("")) {

                                // getting newRevision Series on the basis of the Revision Id
                                if (lcsStatus != 1) {
                                    documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key, projectId, objectType, objectPropertiesLists.get(j).getDefaultValueInternalId(), "External");

                                }
                            } else {
                                // getting newRevision Series on the basis of the Internal Revision Id
                                for (int h = 0; h < objectPropertiesLists.size(); h++) {
                                    if (objectPropertiesLists.get(h).getFieldName().equalsIgnoreCase("INT_REV_NO")) {

                                        documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key, projectId, objectType, objectPropertiesLists.get(h).getDefaultValueInternalId(), "External");
                                    }
                                }


                            }


                        } else if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("SHEET_SIZE") && objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("SHEET_SIZE")) {

                            if (!objectPropertiesLists.get(j).getDefaultValue().equalsIgnoreCase("")) {
                                textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                                // The sheet size internal value must be numeric, since it becomes
                                // the size id.
                                addBasicDocument.setSheetSize(Integer.parseInt((objectPropertiesLists.get(j).getDefaultValueInternal())));
                                SheetSizeListResponse sheetSizeListResponse = new SheetSizeListResponse();
                                sheetSizeListResponse.setSheetSize(objectPropertiesLists.get(j).getDefaultValue());
                                sheetSizeListResponse.setSheetSizeId(Integer.parseInt((objectPropertiesLists.get(j).getDefaultValueInternal())));
                                sheetSizeListResponsestemp.add(sheetSizeListResponse);
                            }
                        } else if (mobileObjectFieldSettings.getIsCustomProperty() == 1 && objectPropertiesLists.get(j).getIsCustomProperty() == 1 && mobileObjectFieldSettings.getFieldName().equals(objectPropertiesLists.get(j).getFieldName()) && objectPropertiesLists.get(j).getDefaultValue() != null && !objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("") && !objectPropertiesLists.get(j).getDefaultValue().equalsIgnoreCase("")) {
                            textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                            if (mobileObjectFieldSettings.getIsLov() == 1) {
                                addProjectReset(mobileObjectFieldSettings, textBox.getId());

                            }
                            int i;
                            for (i = 0; i < saveCustomPropertyList.size(); i++) {
                                if (saveCustomPropertyList.get(i).getCustomPropertyFieldName().equals(mobileObjectFieldSettings.getFieldName())) {
                                    // The matched entry is replaced by a null placeholder, so the
                                    // other entries keep their indices while the new entry is
                                    // appended at the end. The null sweep after this block then
                                    // drops every placeholder. Because the loop breaks after the
                                    // append, i stays below size and the insert path below is
                                    // skipped.
                                    saveCustomPropertyList.remove(i);
                                    saveCustomPropertyList.add(i, null);
                                    SaveCustomProperty saveCustomProperty = new SaveCustomProperty();
                                    saveCustomProperty.setProcessId(1);
                                    saveCustomProperty.setObjectId(geno_key);
                                    saveCustomProperty.setObjectType(10);
                                    saveCustomProperty.setCustomPropertyFieldName(mobileObjectFieldSettings.getFieldName());
                                    if (mobileObjectFieldSettings.getIsLov() == 1) {
                                        if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {
                                            saveCustomProperty.setLovID(Integer.parseInt(objectPropertiesLists.get(j).getLovIds()));
                                            // The character id is the field name from its sixth
                                            // character on, so that part must be digits. For
                                            // example, "ABCD_12" gives 12; anything else makes
                                            // parseInt throw NumberFormatException.
                                            int charID = Integer.parseInt(mobileObjectFieldSettings.getFieldName().substring(5));
                                            CustomPropertyLOV customPropertyLOV = new CustomPropertyLOV();
                                            customPropertyLOV.setCharId(charID);
                                            customPropertyLOV.setClassId(0);
                                            customPropertyLOV.setID(Integer.parseInt(objectPropertiesLists.get(j).getLovIds()));
                                            customPropertyLOV.setValueDescription(objectPropertiesLists.get(j).getDefaultValue());
                                            customPropertyLOVListtemp.add(customPropertyLOV);


                                        }
                                    } else if (mobileObjectFieldSettings.getIsLov() == 2) {
                                        if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {
                                            saveCustomProperty.setLovID(Integer.parseInt(objectPropertiesLists.get(j).getLovIds()));

                                            int charID = Integer.parseInt(mobileObjectFieldSettings.getFieldName().substring(5));
                                            CustomPropertyLOV customPropertyLOV = new CustomPropertyLOV();
                                            customPropertyLOV.setCharId(charID);
                                            customPropertyLOV.setClassId(0);
                                            customPropertyLOV.setID(Integer.parseInt(objectPropertiesLists.get(j).getLovIds()));
                                            customPropertyLOV.setValueDescription(objectPropertiesLists.get(j).getDefaultValue());
                                            customPropertyLOVListtemp.add(customPropertyLOV);


                                        }
                                    } else if (mobileObjectFieldSettings.getControlType() == 3) {
                                        // Control type 3 stores only the text before the first
                                        // space, so "12 kg" is stored as "12".
                                        if (objectPropertiesLists.get(j).getDefaultValue().contains(" "))
                                            saveCustomProperty.setCustomPropertyValue(objectPropertiesLists.get(j).getDefaultValue().substring(0, objectPropertiesLists.get(j).getDefaultValue().indexOf(" ")));
                                        else
                                            saveCustomProperty.setCustomPropertyValue(objectPropertiesLists.get(j).getDefaultValue());
                                    } else {
                                        saveCustomProperty.setCustomPropertyValue(objectPropertiesLists.get(j).getDefaultValue());
                                    }
                                    saveCustomPropertyList.add(saveCustomProperty);
                                    break;
                                }
                            }
                            if (i == saveCustomPropertyList.size()) {
                                if (mobileObjectFieldSettings.getIsLov() == 1) {
                                    if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {
                                        // For a multi-select LOV, ids and descriptions are split
                                        // on commas, with spaces around each comma trimmed. One
                                        // entry is added per id, and the two lists are paired by
                                        // position. For example, "3, 7" and "Red,Blue" give (3,
                                        // Red) and (7, Blue). If there are fewer descriptions than
                                        // ids, get(k) throws IndexOutOfBoundsException.
                                        List<String> defaultValueInternalList = Arrays.asList(objectPropertiesLists.get(j).getLovIds().split("\\s*,\\s*"));
                                        List<String> defaultValueList = Arrays.asList(objectPropertiesLists.get(j).getDefaultValue().split("\\s*,\\s*"));
                                        Log.d("test", "" + defaultValueInternalList);

                                        for (int k = 0; k < defaultValueInternalList.size(); k++) {
                                            SaveCustomProperty saveCustomProperty = new SaveCustomProperty();
                                            saveCustomProperty.setProcessId(1);
                                            saveCustomProperty.setObjectId(geno_key);
                                            saveCustomProperty.setObjectType(10);
                                            saveCustomProperty.setCustomPropertyFieldName(mobileObjectFieldSettings.getFieldName());
                                            saveCustomProperty.setLovID(Integer.parseInt(defaultValueInternalList.get(k)));
                                            saveCustomPropertyList.add(saveCustomProperty);
                                            int charID = Integer.parseInt(mobileObjectFieldSettings.getFieldName().substring(5));
                                            CustomPropertyLOV customPropertyLOV = new CustomPropertyLOV();
                                            customPropertyLOV.setCharId(charID);
                                            customPropertyLOV.setClassId(0);
                                            customPropertyLOV.setID(Integer.parseInt(defaultValueInternalList.get(k)));
                                            customPropertyLOV.setValueDescription(defaultValueList.get(k));
                                            customPropertyLOVListtemp.add(customPropertyLOV);


                                        }

                                    }
                                } else if (mobileObjectFieldSettings.getIsLov() == 2) {
                                    SaveCustomProperty saveCustomProperty = new SaveCustomProperty();
                                    saveCustomProperty.setProcessId(1);
                                    saveCustomProperty.setObjectId(geno_key);
                                    saveCustomProperty.setObjectType(10);
                                    saveCustomProperty.setCustomPropertyFieldName(mobileObjectFieldSettings.getFieldName());
                                    if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {
                                        // For isLov 2, an empty LOV id stores the text itself as
                                        // the value instead of an id.
                                        if (!objectPropertiesLists.get(j).getLovIds().equalsIgnoreCase("")) {

                                            saveCustomProperty.setLovID(Integer.parseInt(objectPropertiesLists.get(j).getLovIds()));
                                        } else {
                                            saveCustomProperty.setCustomPropertyValue(objectPropertiesLists.get(j).getDefaultValue());
                                        }

                                        int charID = Integer.parseInt(mobileObjectFieldSettings.getFieldName().substring(5));
                                        CustomPropertyLOV customPropertyLOV = new CustomPropertyLOV();
                                        customPropertyLOV.setCharId(charID);
                                        customPropertyLOV.setClassId(0);
                                        // With no LOV id, the LOV record keeps its default id and
                                        // only the description is set.
                                        if (!objectPropertiesLists.get(j).getLovIds().equalsIgnoreCase(""))
                                            customPropertyLOV.setID(Integer.parseInt(objectPropertiesLists.get(j).getLovIds()));


                                        customPropertyLOV.setValueDescription(objectPropertiesLists.get(j).getDefaultValue());
                                        customPropertyLOVListtemp.add(customPropertyLOV);


                                        saveCustomPropertyList.add(saveCustomProperty);
                                    }
                                } else {
                                    SaveCustomProperty saveCustomProperty = new SaveCustomProperty();
                                    saveCustomProperty.setProcessId(1);
                                    saveCustomProperty.setObjectId(geno_key);
                                    saveCustomProperty.setObjectType(10);
                                    saveCustomProperty.setCustomPropertyFieldName(mobileObjectFieldSettings.getFieldName());
                                    // Same rule as above: only the text before the first space is
                                    // kept.
                                    if (mobileObjectFieldSettings.getControlType() == 3) {
                                        if (objectPropertiesLists.get(j).getDefaultValue().contains(" "))
                                            saveCustomProperty.setCustomPropertyValue(objectPropertiesLists.get(j).getDefaultValue().substring(0, objectPropertiesLists.get(j).getDefaultValue().indexOf(" ")));
                                        else
                                            saveCustomProperty.setCustomPropertyValue(objectPropertiesLists.get(j).getDefaultValue());
                                    } else {
                                        saveCustomProperty.setCustomPropertyValue(objectPropertiesLists.get(j).getDefaultValue());
                                    }

                                    saveCustomPropertyList.add(saveCustomProperty);
                                }


                            }
                            while (saveCustomPropertyList.remove(null)) ;
                        }
                    }


                }
                LinearLayout.LayoutParams iparam;
                iparam = new LinearLayout.LayoutParams(0, 45);
                iparam.gravity = Gravity.CENTER;
                iparam.weight = (float) 0.1;

                int id2 = View.generateViewId();


                ImageView imageView = new ImageView(DocumentAdd.this);
                imageView.setId(id2);
                imageView.setClickable(true);
                imageView.setPadding(0, 20, 0, 0);


                imageView.setLayoutParams(iparam);
                imageView.setFocusable(true);

                imageView.setImageResource(R.drawable.ic_clear_black);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearDataOnImage(textBox.getId(), mobileObjectFieldSettings);

                    }
                });
                textInputLayout.addView(textBox);

                linearLayout.addView(textInputLayout);
                if ((mobileObjectFieldSettings.getFieldName().equals("REV_NO_VALUE"))) {
                    // REV_NO_VALUE removes the icon image, but the view keeps its tenth of the row
                    // and still has its click listener.
                    imageView.setImageResource(0);
                    linearLayout.addView(imageView);

                } else {
                    // For linked type-1 objects, the clear icon is hidden whenever a non-empty
                    // preset value is locked by enableEditor 0. l equals size means no such preset
                    // exists. INVISIBLE keeps the icon's share of the row, so the rows stay
                    // aligned.
                    if ((mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("DOC_NO") && objectType == 1) && destination.equalsIgnoreCase("Link")) {
                        int l = 0;
                        for (l = 0; l < objectPropertiesLists.size(); l++) {
                            if (objectPropertiesLists.get(l).getFieldName().equalsIgnoreCase("DOC_NO")) {
                                if (objectPropertiesLists.get(l).getEnableEditor() == 0) {
                                    if (!objectPropertiesLists.get(l).getDefaultValue().equalsIgnoreCase("") && objectType == 1) {
                                        break;
                                    }
                                }
                            }
                        }
                        if (l == objectPropertiesLists.size()) {
                            linearLayout.addView(imageView);
                        } else {
                            imageView.setVisibility(View.INVISIBLE);
                            linearLayout.addView(imageView);
                        }

                    } else if ((mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("GPS_LOCATION"))) {
                        // GPS_LOCATION is filled from the device address, so its clear icon is
                        // hidden while keeping its space.
                        imageView.setVisibility(View.INVISIBLE);
                        linearLayout.addView(imageView);
                    } else if ((mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("CLIENT_DOC_NO") && objectType == 1) && destination.equalsIgnoreCase("Link")) {
                        int l = 0;
                        for (l = 0; l < objectPropertiesLists.size(); l++) {
                            if (objectPropertiesLists.get(l).getFieldName().equalsIgnoreCase("CLIENT_DOC_NO")) {
                                if (objectPropertiesLists.get(l).getEnableEditor() == 0) {
                                    if (!objectPropertiesLists.get(l).getDefaultValue().equalsIgnoreCase("") && objectType == 1) {
                                        break;
                                    }
                                }
                            }
                        }
                        if (l == objectPropertiesLists.size()) {
                            linearLayout.addView(imageView);
                        } else {
                            imageView.setVisibility(View.INVISIBLE);
                            linearLayout.addView(imageView);
                        }
                    } else if ((mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("VENDOR_DOC_NO") && objectType == 1) && destination.equalsIgnoreCase("Link")) {
                        int l = 0;
                        for (l = 0; l < objectPropertiesLists.size(); l++) {
                            if (objectPropertiesLists.get(l).getFieldName().equalsIgnoreCase("VENDOR_DOC_NO")) {
                                if (objectPropertiesLists.get(l).getEnableEditor() == 0) {
                                    if (!objectPropertiesLists.get(l).getDefaultValue().equalsIgnoreCase("") && objectType == 1) {
                                        break;
                                    }
                                }
                            }
                        }
                        if (l == objectPropertiesLists.size()) {
                            linearLayout.addView(imageView);
                        } else {
                            imageView.setVisibility(View.INVISIBLE);
                            linearLayout.addView(imageView);
                        }
                    } else if ((mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("SHEET_NO") && objectType == 1) && destination.equalsIgnoreCase("Link")) {
                        int l = 0;
                        for (l = 0; l < objectPropertiesLists.size(); l++) {
                            if (objectPropertiesLists.get(l).getFieldName().equalsIgnoreCase("SHEET_NO")) {
                                if (objectPropertiesLists.get(l).getEnableEditor() == 0) {
                                    if (!objectPropertiesLists.get(l).getDefaultValue().equalsIgnoreCase("") && objectType == 1) {
                                        break;
                                    }
                                }
                            }
                        }
                        if (l == objectPropertiesLists.size()) {
                            linearLayout.addView(imageView);
                        } else {
                            imageView.setVisibility(View.INVISIBLE);
                            linearLayout.addView(imageView);
                        }
                    } else if ((mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("ORDER_ID") && objectType == 1) && destination.equalsIgnoreCase("Link")) {
                        int l = 0;
                        for (l = 0; l < objectPropertiesLists.size(); l++) {
                            if (objectPropertiesLists.get(l).getFieldName().equalsIgnoreCase("ORDER_ID")) {
                                if (objectPropertiesLists.get(l).getEnableEditor() == 0) {
                                    if (!objectPropertiesLists.get(l).getDefaultValue().equalsIgnoreCase("") && objectType == 1) {
                                        break;
                                    }
                                }
                            }
                        }
                        if (l == objectPropertiesLists.size()) {
                            linearLayout.addView(imageView);
                        } else {
                            imageView.setVisibility(View.INVISIBLE);
                            linearLayout.addView(imageView);
                        }
                    } else if ((mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("APR_REQ_DESC") && objectType == 1) && destination.equalsIgnoreCase("Link")) {
                        int l = 0;
                        for (l = 0; l < objectPropertiesLists.size(); l++) {
                            if (objectPropertiesLists.get(l).getFieldName().equalsIgnoreCase("APR_REQ_DESC")) {
                                // Approval and system rows decide by getEnableRemoveButton rather
                                // than getEnableEditor. When the clear icon stays, they set
                                // approvalLinkStatus or systemLinkStatus to 1.
                                if (objectPropertiesLists.get(l).getEnableRemoveButton() == 0) {
                                    if (!objectPropertiesLists.get(l).getDefaultValue().equalsIgnoreCase("") && objectType == 1) {
                                        break;
                                    }
                                }
                            }
                        }
                        if (l == objectPropertiesLists.size()) {
                            approvalLinkStatus = 1;
                            linearLayout.addView(imageView);
                        } else {
                            imageView.setVisibility(View.INVISIBLE);
                            linearLayout.addView(imageView);
                        }
                    } else if ((mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("SYSTEM_CODE") && objectType == 1) && destination.equalsIgnoreCase("Link")) {
                        int l = 0;
                        for (l = 0; l < objectPropertiesLists.size(); l++) {
                            if (objectPropertiesLists.get(l).getFieldName().equalsIgnoreCase("SYSTEM_CODE")) {
                                if (objectPropertiesLists.get(l).getEnableRemoveButton() == 0) {
                                    if (!objectPropertiesLists.get(l).getDefaultValue().equalsIgnoreCase("") && objectType == 1) {
                                        break;
                                    }
                                }
                            }
                        }
                        if (l == objectPropertiesLists.size()) {
                            systemLinkStatus = 1;
                            linearLayout.addView(imageView);
                        } else {
                            imageView.setVisibility(View.INVISIBLE);
                            linearLayout.addView(imageView);
                        }
                    } else {
                        linearLayout.addView(imageView);
                    }
                }
            }

            linear_parent_document_add.addView(linearLayout);
        }
    }


    int canChangeNumber = 1;
    int revisionDialog = 1;
    /**
     * 1 once the GENO_KEY row has requested the series from the LCS id.
     */
    int lcsStatus = 0;
    /**
     * -1 means no preset value has been found yet.
     */
    int mappedRevision = -1;
    int mappedInternalRevision = -1;
    int mappedLcsRevision = -1;
    /**
     * -1 until the ORDER_ID preset is read.
     */
    int projectId = -1;
    int systemLinkStatus = 0;
    int approvalLinkStatus = 0;

}
