package com.app.wrench.smartprojectBeta2;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;

import com.app.wrench.smartprojectBeta2.customDataClasses.ProjectDetails;
import com.app.wrench.smartprojectBeta2.customDataClasses.ProjectReset;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchObjectCustom;
import com.app.wrench.smartprojectBeta2.model.Documents.AddBasicDocument;
import com.app.wrench.smartprojectBeta2.model.Documents.ObjectPropertiesList;
import com.app.wrench.smartprojectBeta2.model.Documents.SaveCustomProperty;
import com.app.wrench.smartprojectBeta2.model.Masters.RevisionSeriesDetailsListResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.SheetSizeListResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.SmartFolderRuleCriterion;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalRequirementList;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaList;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOV;
import com.app.wrench.smartprojectBeta2.model.Utilities.GetMobileObjectFieldSettingsResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.LifeCycleStatusList;
import com.app.wrench.smartprojectBeta2.model.Utilities.MobileObjectFieldSettings;
import com.app.wrench.smartprojectBeta2.model.Utilities.SystemList;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskProperty;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.presenter.TaskDetailPresenter;
import com.app.wrench.smartprojectBeta2.view.DocumentAddView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import android.widget.EditText;
import com.app.wrench.smartprojectBeta2.interfaces.CommonDiloagListener;
import com.app.wrench.smartprojectBeta2.interfaces.SingleSelectionDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.SingleSelectionDialogTwoSectionListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.RevisionSeriesDetailsList;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentNumberingTemplateResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.SheetSizeList;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.BlockDetails;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.GeneratedNumberResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.NumberingBlocksResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalRequirementListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.LifeCycleStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.SystemListResponse;
import android.util.Log;
import com.app.wrench.smartprojectBeta2.interfaces.CustomPropertyMultipleLOVListener;
import com.app.wrench.smartprojectBeta2.interfaces.CustomPropertySingleLovListener;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOVResponse;
import android.content.Intent;
import com.app.wrench.smartprojectBeta2.interfaces.CustomHtmlDialogListener;
import com.app.wrench.smartprojectBeta2.model.Documents.AddDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusPersonalFolderObjectLinkResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.EnableProjectSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DocumentOperationResponse;
import com.app.wrench.smartprojectBeta2.model.project.GetProjectBasicDetailsResponse;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.util.Arrays;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import com.app.wrench.smartprojectBeta2.interfaces.NumberPickerDialogListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import java.io.IOException;

/**
 * Serves as the DocumentAddView for every DocumentAddPresenter it creates and as the click
 * listener of the OK and Cancel buttons. A fresh presenter is built before most requests rather
 * than reused, so the documentAddPresenter field only points at whichever presenter sent the
 * latest request.
 */
public class DocumentAdd extends BaseActivityNavigation implements DocumentAddView, View.OnClickListener {

    /**
     * Name of the shared-preferences file behind every read and write in this class. The same name
     * is also opened through the application context, which is where Server_URL is read.
     */
    public static final String mypreference = "mypref";
    /**
     * Progress overlay that is shown before each server request and dismissed by the matching
     * response or error callback. A few success paths show it again because they chain a second
     * request straight after the first.
     */
    TransparentProgressDialog pd;
    CommonService commonService;
    DocumentAddPresenter documentAddPresenter;
    GoogleApiClient googleApiClient;
    /**
     * At submit time this holds only the one addBasicDocument. The OK handler clears it before
     * adding, so repeated taps never send more than one entry.
     */
    List<AddBasicDocument> addBasicDocumentList;
    /**
     * Selected non-custom field settings, kept in the order the server returned them. Their rows
     * are built before any custom row, and addRevisionSeriesDetails searches this list for a
     * REV_NO_VALUE row.
     */
    List<MobileObjectFieldSettings> generalList;
    /**
     * Selected custom-property field settings, which addGetMobileObjectProperties lays out after
     * all general fields.
     */
    List<MobileObjectFieldSettings> customList;
    SingleSelectionDialog singleSelectionDialog;
    SingleSelcetionDialogTwoSection singleSelcetionDialogTwoSection;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    String server_url;
    String image_url;
    /**
     * Custom property values sent along with the document. Every handler removes a field's
     * existing entries before adding new ones, so a field normally has a single entry, or one
     * entry per LOV id for multiple-choice lists.
     */
    List<SaveCustomProperty> saveCustomPropertyList;
    /**
     * Lookup fields whose values depend on the chosen project, each paired with the id of its
     * EditText and its LOV kind. addProjectReset adds each field name once, and the project
     * handlers use the list to clear or reload those rows.
     */
    List<ProjectReset> projectResets;
    /**
     * Task properties parsed from the TaskPrperties preference when objectType is 1. Only the
     * STATUS entry is read, and it decides whether a newly added document is linked to the task or
     * just reported as added.
     */
    List<TaskProperty> taskPropertyList;
    Calendar calendar;
    int taskRevisionNumber;
    int taskId;
    /**
     * The document being assembled. Text watchers, dialog callbacks and preset values all write
     * into it, and the OK handler validates it and submits it.
     */
    AddBasicDocument addBasicDocument;

    ActionBar actionbar;
    /**
     * Settings of the field last opened through controlOpener. The revision, sheet-size and custom
     * LOV callbacks read it, so they assume the most recent tap is the one being answered.
     */
    MobileObjectFieldSettings mobileObjectFieldSettings_global;

    Button btn_document_add_cancel, btn_document_add_ok;
    LinearLayout linear_parent_document_add;

    /**
     * Starts as the GenoKey extra, or -1 when that extra is absent. addDesign overwrites it from a
     * GENO_KEY preset, and the same parsed value is also stored on the document through
     * setGenealogyId.
     */
    int geno_key;
    ArrayList<SmartFolderRuleCriterion> smartFolderRuleCriteria;
    ArrayList<SearchObjectCustom> searchObjectCustomList;
    ArrayList<ObjectPropertiesList> objectPropertiesLists;
    /**
     * A value of -1 means no project has been chosen, and the area and system lookups refuse to
     * open while it holds -1. Picking, presetting or clearing a project updates it, and revision
     * and numbering requests send it.
     */
    int projectId = -1;
    int FolderNumber;
    /**
     * 0 adds a document to the smart folder and 1 adds a document related to a task. It decides
     * the startup request, the submit path and the screen returned to afterwards.
     */
    int objectType;
    int canChangeNumber = 1;
    /**
     * With 1, revision callbacks fill REV_NO_VALUE directly with the default revision. A tap on
     * that field sets it to 0 so the next answer opens a picker, and picking or cancelling sets it
     * back to 1.
     */
    int revisionDialog = 1;
    /**
     * Read from the Related Destination preference. When it is Link and objectType is 1, preset
     * fields can be locked, their clear icons hidden and some lookups ignored.
     */
    String destination;

    /**
     * Location read from preferences in onCreate or set by MyLocationListener. Each value stays
     * 0.0 when nothing is stored, and addDesign copies them into the GPS fields.
     */
    double currentLatitude;
    double currentLongitude;
    double altitude;
    String address;

    int userrevisionStatus = 1;
    /**
     * With 0, revisions come from the document's own revision series. With 1, the chosen
     * life-cycle status supplies its own series and internal revision updates are skipped. Picking
     * a project or clearing the status sets it back to 0.
     */
    int lcsStatus = 0;
    int previousAppearence = 0;
    int lcsRevision = -1;
    /**
     * Revision values preset in objectPropertiesLists, read while the GENO_KEY row is built; -1
     * means no preset. mappedLcsRevision also serves the REV_NO_VALUE lookup while lcsStatus is 1
     * and no status selection is stored.
     */
    int mappedRevision = -1;
    int mappedInternalRevision = -1;
    int mappedLcsRevision = -1;
    /**
     * Set to 1 when a linked task document keeps the clear icon of its SYSTEM_CODE or APR_REQ_DESC
     * row. While it stays 0 and the field has text, controlOpener ignores taps on that field.
     */
    int systemLinkStatus = 0;
    int approvalLinkStatus = 0;
    /**
     * Taken from the OrderId extra, or -2 when that extra is absent. It is sent as the project to
     * look up for task documents and, when supplied, becomes the document's project id in
     * onCreate.
     */
    int orderId;
    /**
     * EditText ids generated in addDesign and kept here so later callbacks can find the DOC_NO
     * row, the life-cycle status row, the revision row and the most recently tapped row through
     * findViewById.
     */
    int commonIdKeeperdocumentNumber;
    int commonIdkeeperLcs;
    int commonIdKeeperRevision;
    int commonEdittextIdKeeper;
    /**
     * The current choice of each lookup, passed to the matching selection dialog together with its
     * options. Dialog callbacks clear and refill these lists, and the project reset methods clear
     * them.
     */
    List<LifeCycleStatusList> lifeCycleStatusListListtemp;
    List<SystemList> systemListListtemp;
    List<ApprovalRequirementList> approvalRequirementListListtemp;
    List<CustomPropertyLOV> customPropertyLOVListtemp;
    List<AreaList> areaListListtemp;
    List<SheetSizeListResponse> sheetSizeListResponsestemp;
    List<RevisionSeriesDetailsListResponse> revisionSeriesDetailsListResponsestemp;
    /**
     * Value of the project security setting, passed to the project picker dialog. A value of 1
     * also stores DocumentAddProjectEnabled in preferences.
     */
    int projectSecurity = 0;
    /**
     * The chosen project, filled from the project details response, from an ORDER_ID preset or
     * from the project picker.
     */
    List<ProjectDetails> projectDetailsListtemp;

    /*Code used for current location*/
    private Location mCurrentLocation;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private SettingsClient mSettingsClient;
    String locationGranted;
    private int REQUEST_CHECK_SETTINGS = 200;
    private LocationManager locationMangaer = null;
    private LocationListener locationListener = null;
    /**
     * Screen that opened this one. TaskDetails, TaskList and Search decide where task flows return
     * to; any other value leaves the activity open when a task flow ends.
     */
    String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_add);

        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);

        // The selection lists are created before any request is sent, because the callbacks and
        // addDesign add to them.
        sheetSizeListResponsestemp = new ArrayList<>();
        revisionSeriesDetailsListResponsestemp = new ArrayList<>();
        projectDetailsListtemp = new ArrayList<>();
        lifeCycleStatusListListtemp = new ArrayList<>();
        areaListListtemp = new ArrayList<>();
        systemListListtemp = new ArrayList<>();
        approvalRequirementListListtemp = new ArrayList<>();
        customPropertyLOVListtemp = new ArrayList<>();


        sharedpreferences = getSharedPreferences(mypreference, MODE_PRIVATE);


        // The calendar captured here is where date pickers start, so they open at the day this
        // screen was created.
        commonService = new CommonService();
        calendar = Calendar.getInstance();
        pd = new TransparentProgressDialog(this);

        // The rows built by addDesign are appended to this container in the order they are built.
        linear_parent_document_add = (LinearLayout) findViewById(R.id.linear_parent_document_add);
        btn_document_add_cancel = (Button) findViewById(R.id.btn_document_add_cancel);
        btn_document_add_ok = (Button) findViewById(R.id.btn_document_add_ok);

        btn_document_add_cancel.setOnClickListener(this);
        btn_document_add_ok.setOnClickListener(this);

        generalList = new ArrayList<>();
        customList = new ArrayList<>();
        addBasicDocumentList = new ArrayList<>();
        saveCustomPropertyList = new ArrayList<>();
        projectResets = new ArrayList<>();
        addBasicDocument = new AddBasicDocument();

        // Server_URL is read through the application context, and the activity preferences are
        // then reopened on the same file for the remaining keys. addDesign needs server_url when
        // it builds the file URL for the GENO_KEY row.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference,
                MODE_PRIVATE);
        server_url = sharedpreferences.getString("Server_URL", null);
        sharedpreferences = getSharedPreferences(mypreference, MODE_PRIVATE);
        // SmartFolderNumber is sent with custom LOV requests and is -1 when missing. Related
        // Destination defaults to an empty string, which never equals Link.
        FolderNumber = sharedpreferences.getInt("SmartFolderNumber", -1);
        destination = sharedpreferences.getString("Related Destination", "");


        // The DocumentProperties extra must be supplied, because addGetMobileObjectProperties and
        // addDesign loop over objectPropertiesLists. GenoKey defaults to -1, ObjectType to 0
        // (folder flow) and OrderId to -2.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            image_url = bundle.getString("Image_url", null);
            geno_key = bundle.getInt("GenoKey", -1);
            smartFolderRuleCriteria = (ArrayList<SmartFolderRuleCriterion>) bundle.getSerializable("RuleCriteriaList");
            searchObjectCustomList = (ArrayList<SearchObjectCustom>) bundle.getSerializable("SearchObjectCustomList");
            objectPropertiesLists = (ArrayList<ObjectPropertiesList>) bundle.getSerializable("DocumentProperties");
            objectType = bundle.getInt("ObjectType", 0);
            // -2 marks an OrderId that was not passed in; it is checked before the project id is
            // set below.
            orderId = bundle.getInt("OrderId", -2);
            from = bundle.getString("from", "");
        }

        // Created before the location branch so both startup paths can use it.
        documentAddPresenter = new DocumentAddPresenter(this);

        // When LocationGranted is true, the stored coordinates and address are loaded first. Both
        // branches then send the same startup request, so the only difference is whether location
        // values are available to addDesign.
        locationGranted = sharedpreferences.getString("LocationGranted", "false");
        if(locationGranted.equalsIgnoreCase("true")) {
            String lattitude = sharedpreferences.getString("Lattitude", "");
            String longitude = sharedpreferences.getString("Longitude", "");
            String altitude = sharedpreferences.getString("Altitude", "");
            address = sharedpreferences.getString("Address", "");
            // Each coordinate is parsed only when its key holds text, so a missing key leaves the
            // 0.0 default instead of reaching Double.parseDouble.
            if (!lattitude.equalsIgnoreCase("")) {
                currentLatitude = Double.parseDouble(lattitude);
            }
            if (!longitude.equalsIgnoreCase("")) {
                currentLongitude = Double.parseDouble(longitude);
            }
            if (!altitude.equalsIgnoreCase("")) {
                this.altitude = Double.parseDouble(altitude);
            }
            // Folder documents request field settings at once. Task documents first fetch project
            // details for orderId, and getProjectDetailsResponse sets projectId before requesting
            // the same settings.
            if(objectType == 0) {
                documentAddPresenter.getMobileObjectPropertiesPre(geno_key);
                pd.show();
            } else{
                TaskDetailPresenter pre=new TaskDetailPresenter(this);
                pre.getProjectBasicDetails(orderId+"",this);
                pd.show();
            }
        } else {
            if(objectType == 0) {
                documentAddPresenter.getMobileObjectPropertiesPre(geno_key);
                pd.show();
            } else{
                TaskDetailPresenter pre=new TaskDetailPresenter(this);
                pre.getProjectBasicDetails(orderId+"",this);
                pd.show();

            }
        }


        // Task context comes from preferences written by the task screens: the revision number,
        // the task id and the task properties saved as JSON.
        if(objectType == 1){
            taskRevisionNumber = sharedpreferences.getInt("TaskRevisionNumber", -1);
            taskId = sharedpreferences.getInt("NewTaskID", -1);
            String temp11 = sharedpreferences.getString("TaskPrperties", null);
            Gson gson = new Gson();
            // Gson returns null when the preference is missing, and addDocumentDetails checks
            // taskPropertyList for null before reading it.
            taskPropertyList = gson.fromJson(temp11, new TypeToken<List<TaskProperty>>() {
            }.getType());
            // Only a real OrderId sets the project; the -2 default leaves it unset.
            if(orderId != -2) {
                addBasicDocument.setProjectId(orderId);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The back key leads to the same abort confirmation as the Cancel button.
        backControl();
    }

    @Override
    public void addGetMobileObjectProperties(GetMobileObjectFieldSettingsResponse getMobileObjectFieldSettingsResponse) {
        // Copies descriptions from the passed document properties onto settings with the same
        // field name, compared without case, so row labels follow the properties list rather than
        // the server settings.
        for (int i = 0; i < objectPropertiesLists.size(); i++) {
            for (int j = 0; j < getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().size(); j++) {
                if (getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(j).getFieldName().equalsIgnoreCase(objectPropertiesLists.get(i).getFieldName())) {
                    getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(j).setFieldDescription(objectPropertiesLists.get(i).getFieldDescription());
                }
            }
        }
        // Each setting is copied into a new object whose control type may be remapped. Later rules
        // override earlier ones: a custom setting with data type 0, original control type 0 and
        // isLov 1 gets 0, then 4, then 1.
        for (int i = 0; i < getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().size(); i++) {
            MobileObjectFieldSettings mobileObjectFieldSettings = new MobileObjectFieldSettings();
            // Document number fields are forced to type 0, so addDesign gives them a text watcher
            // and they are typed rather than picked.
            if (getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getFieldName().equals("DOC_NO") || getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getFieldName().equals("CLIENT_DOC_NO")
            || getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getFieldName().equals("VENDOR_DOC_NO"))
            {
                mobileObjectFieldSettings.setControlType(0);
            } else if (getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getFieldName().equals("REV_NO_VALUE") || getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getFieldName().equals("SHEET_SIZE")) {
                mobileObjectFieldSettings.setControlType(1);
            } else if (getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getFieldName().equals("GPS_LOCATION")) {
                mobileObjectFieldSettings.setControlType(1);
            } else {
                mobileObjectFieldSettings.setControlType(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getControlType());
            }
            // Custom data type 3 becomes type 3, which controlOpener opens as a date picker;
            // custom data types 2 and 0 become type 4, which it opens as a number picker.
            if (getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getDataType() == 3 && getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getIsCustomProperty() == 1) {
                mobileObjectFieldSettings.setControlType(3);
            }
            if(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getDataType() == 2 && getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getIsCustomProperty() == 1) {
                mobileObjectFieldSettings.setControlType(4);
            }
            if(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getDataType() == 0 && getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getIsCustomProperty() == 1) {
                mobileObjectFieldSettings.setControlType(4);
            }
            /*LOV fields with a plain control type are shown as selection controls*/
            if(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getControlType() == 0 && (getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getIsLov() == 1 || getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getIsLov() == 2)) {
                mobileObjectFieldSettings.setControlType(1);
            }
            // The remaining attributes are copied unchanged from the server setting.
            mobileObjectFieldSettings.setClassId(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getClassId());
            mobileObjectFieldSettings.setClassName(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getClassName());
            mobileObjectFieldSettings.setDataType(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getDataType());
            mobileObjectFieldSettings.setFieldDescription(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getFieldDescription());
            mobileObjectFieldSettings.setFieldName(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getFieldName());
            mobileObjectFieldSettings.setIsCustomProperty(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getIsCustomProperty());
            mobileObjectFieldSettings.setIsLov(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getIsLov());
            mobileObjectFieldSettings.setIsMultipleLOV(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getIsMultipleLOV());
            mobileObjectFieldSettings.setSelected(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getSelected());
            mobileObjectFieldSettings.setMandatory(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getMandatory());
            mobileObjectFieldSettings.setOrderSerialNo(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getOrderSerialNo());
            mobileObjectFieldSettings.setPropertyId(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getPropertyId());
            mobileObjectFieldSettings.setRangeId(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getRangeId());
            mobileObjectFieldSettings.setFieldSize(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getFieldSize());
            mobileObjectFieldSettings.setDecimalSize(getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getDecimalSize());

            // Only settings marked selected get a row; custom and general settings go into
            // separate lists.
            if (getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(i).getIsCustomProperty() == 1) {
                if (mobileObjectFieldSettings.getSelected() == true) {
                    customList.add(mobileObjectFieldSettings);
                }
            } else {
                if (mobileObjectFieldSettings.getSelected() == true) {
                    generalList.add(mobileObjectFieldSettings);
                }
            }
        }

        // General rows are built before custom rows, and any addDesign call may start numbering or
        // revision requests.
        for (int i = 0; i < generalList.size(); i++) {
            addDesign(generalList.get(i));
        }

        for (int i = 0; i < customList.size(); i++) {
            addDesign(customList.get(i));
        }
        // Dismisses the overlay shown in onCreate and by the DOC_NO row once every row has been
        // built.
        pd.dismiss();
    }

    /**
     * The error callbacks here leave the form as it was and at most dismiss the overlay.
     */
    @Override
    public void addGetMobileObjectPropertiesError(String message) {
        pd.dismiss();
    }

    @Override
    public void addRevisionDetails(Integer genoKey) {
        documentAddPresenter = new DocumentAddPresenter(this);
        if (lcsStatus == 0) {
            documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key, projectId, 0, genoKey, "Internal");
        }
        documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key, projectId, 0, genoKey, "External");
    }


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

        if(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().size()>0)
        {
            // position equals the list size only when the search found no REV_NO_VALUE row.
            if(position==generalList.size())
            {
                addBasicDocument.setRevisionNumberIndex(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0).getInternalRevisionNumber());
                addBasicDocument.setRevisionSeriesId(revisionSeriesDetailsList.getRevisionSeriesID());
            }
            else{
                if(revisionDialog==1) {

                    // commonIdKeeperRevision holds the REV_NO_VALUE row id recorded in addDesign
                    // or in controlOpener.
                    EditText editText = (EditText) findViewById(commonIdKeeperRevision);
                    editText.setText("");
                    editText.setText(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0).getExternalRevisionNumber());

                    // The internal revision is written only while the document's own series is in
                    // use; under a life-cycle series only the user revision fields change.
                    if(lcsStatus==0) {
                        addBasicDocument.setRevisionNumberIndex(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0).getInternalRevisionNumber());
                        addBasicDocument.setRevisionSeriesId(revisionSeriesDetailsList.getRevisionSeriesID());
                    }
                    addBasicDocument.setUserRevisionNumberValue(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0).getExternalRevisionNumber());
                    addBasicDocument.setUserRevisionSeriesId(revisionSeriesDetailsList.getRevisionSeriesID());
                    addBasicDocument.setUserRevisionNumberIndex(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0).getInternalRevisionNumber());
                    // User revision status 0 is written for every revision chosen in this method,
                    // whether filled directly or picked.
                    addBasicDocument.setUserRevisionNumberStatus(0);

                    // The chosen entry is added to the selection list, which the next revision
                    // picker receives.
                    revisionSeriesDetailsListResponsestemp.add(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0));
                }
                else {
                    // commonEdittextIdKeeper is the field tapped last, which is REV_NO_VALUE here
                    // because only that tap sets revisionDialog to 0.
                    EditText editText = (EditText) findViewById(commonEdittextIdKeeper);

                    singleSelectionDialog = new SingleSelectionDialog(this, mobileObjectFieldSettings_global, revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection(), revisionSeriesDetailsListResponsestemp);
                    singleSelectionDialog.show();
                    singleSelectionDialog.setCancelable(false);
                    singleSelectionDialog.setCanceledOnTouchOutside(false);
                    // The field stays disabled while the picker is open; both listener methods
                    // that are used enable it again.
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

                            // The selection list is rebuilt from entries whose internal revision
                            // number equals the picked id.
                            revisionSeriesDetailsListResponsestemp.clear();

                            for(int i=0;i<revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().size();i++)
                            {
                                if(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(i).getInternalRevisionNumber()==id)
                                {
                                    revisionSeriesDetailsListResponsestemp.add(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(i));
                                }
                            }

                            // Internal revision fields take the first entry's number, while the
                            // user revision fields take the picked value and id.
                            if(lcsStatus==0) {
                                addBasicDocument.setRevisionNumberIndex(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0).getInternalRevisionNumber());
                                addBasicDocument.setRevisionSeriesId(revisionSeriesDetailsList.getRevisionSeriesID());
                            }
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

        pd.dismiss();


    }

    @Override
    public void addRevisionSeriesDetailsError(String error) {
        pd.dismiss();

    }

    @Override
    public void addNewRevisionSeriesDetails(final RevisionSeriesDetailsList revisionSeriesDetailsList,String revisionUser) {
        if(revisionUser.equalsIgnoreCase("Internal") && lcsStatus==0) {
            // p holds the preset internal revision number from INT_REV_NO, or -1 when that
            // property has no internal default.
            int p=-1;

            for(int pm=0;pm<objectPropertiesLists.size();pm++){
                if(objectPropertiesLists.get(pm).getFieldName().equalsIgnoreCase("INT_REV_NO") && !objectPropertiesLists.get(pm).getDefaultValueInternal().equalsIgnoreCase("")){
                    p=Integer.parseInt(objectPropertiesLists.get(pm).getDefaultValueInternal());
                }
            }
            // find the revision matching the default internal revision, falling back to the first one
            int internal=0;
            for(internal=0;internal<revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().size();internal++) {
                if (revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(internal).getInternalRevisionNumber() == p) {
                    break;
                }
            }
            // Example: a preset of 3 with entries numbered 1, 2 and 3 stops at index 2 and stores
            // that entry. With no match the index equals the size, so the first entry is used, or
            // nothing is stored when the list is empty.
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

            // editText is null when no REV_NO_VALUE row exists. The direct-fill path checks for
            // that, and the picker path is reached only after a tap on that row.
            EditText editText=(EditText)findViewById(commonIdKeeperRevision);

            if(revisionDialog==1){
                // A REV_NO_VALUE preset is tried first and an INT_REV_NO preset second; in both
                // cases the number parsed is the internal default value.
                int p=-1;

                for(int pm=0;pm<objectPropertiesLists.size();pm++){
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

                for( internal=0;internal<revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().size();internal++){
                    if(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(internal).getInternalRevisionNumber()==p){
                        break;
                    }
                }

                // Same fallback as on the Internal side: a matched preset is used, otherwise the
                // first entry, and either choice is also added to the selection list.
                if(internal==revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().size()){
                    if(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().size()>0) {
                        if(editText!=null) {
                            editText.setText(revisionSeriesDetailsList.getRevisionSeriesDetailsResponseCollection().get(0).getExternalRevisionNumber());
                        }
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

                // Status 0 is written on this path even when the list was empty and nothing else
                // was stored.
                addBasicDocument.setUserRevisionNumberStatus(0);

            }else {

                // Picker path, reached after a tap on REV_NO_VALUE set revisionDialog to 0. Unlike
                // addRevisionSeriesDetails, picking here leaves the internal revision untouched.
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

        // The project security value and the current choice are passed to the two-section dialog
        // together with the list.
        singleSelcetionDialogTwoSection=new SingleSelcetionDialogTwoSection(this,projectDetailsList,projectDetailsListtemp,projectSecurity);
        singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
        singleSelcetionDialogTwoSection.setCancelable(false);
        singleSelcetionDialogTwoSection.show();

        // The tapped ORDER_ID field, recorded by controlOpener, is disabled until the dialog
        // answers.
        EditText editText=(EditText)findViewById(commonEdittextIdKeeper);
        editText.setEnabled(false);


        singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {
            @Override
            public void singleSelectedDialogValue(String value, int id) {

                editText.setEnabled(true);
                editText.setText("");
                editText.setText(value);
                projectId = id;
                projectDetailsListtemp.clear();
                lcsStatus=0;
                ProjectDetails projectDetails = new ProjectDetails();
                // The id is stored as text because ProjectDetails keeps the order id as a string.
                projectDetails.setOrderId(id+"");
                projectDetails.setOrderNo(value);
                projectDetailsListtemp.add(projectDetails);

                addBasicDocument.setProjectId(projectId);


                revisionSeriesDetailsListResponsestemp.clear();

                // reload project dependent numbering, revisions and list values
                documentAddPresenter = new DocumentAddPresenter(DocumentAdd.this);

                documentAddPresenter.getDocumentNumberingDetailsPre(projectId, geno_key);


                documentAddPresenter.getRevisionDetailsPre(projectId, geno_key, 0);


                // Only entries with isLov 1 are reloaded. The last argument 1 differs from the 0
                // sent by controlOpener, and addCustomPropertyNoDialog then reconciles the saved
                // values.
                for (int i = 0; i < projectResets.size(); i++) {

                    if (projectResets.get(i).getIsLov() == 1) {
                        documentAddPresenter.getCustomPropertyLov(projectResets.get(i).getMobileObjectFieldSettings(), geno_key, objectType, projectId, FolderNumber, 1);


                    }
                }

                // Tells the user that the dependent values were reset; closing the message does
                // nothing further.
                CommonDialog commonDialog = new CommonDialog(DocumentAdd.this, getString(R.string.Str_Document_Add_Project_Reset));
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.setCancelable(false);

                commonDialog.setCommonDilaogListener(new CommonDiloagListener() {
                    @Override
                    public void commonDialogClosed() {

                    }
                });
                commonDialog.show();

                // Clears the non-LOV dependent rows and their stored codes after the requests
                // above have been sent.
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

        pd.dismiss();

    }

    @Override
    public void addSearchObjectDetailsError(String error) {

        pd.dismiss();

    } // if 0 -reuse 1- new


    @Override
    public void addGetLifeCycleStatus(final LifeCycleStatusListResponse lifeCycleStatusListResponse, String from) {
        if(lifeCycleStatusListResponse.getLifeCycleStatusLists().size()==0){
            commonService.showToast(getString(R.string.Str_Life_Cycle_Status_Not_Available),DocumentAdd.this);
        }else {
            if (from.equalsIgnoreCase("Dialog")) {
                singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(this,this,lifeCycleStatusListResponse.getLifeCycleStatusLists(),lifeCycleStatusListListtemp);
                singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
                singleSelcetionDialogTwoSection.setCancelable(false);
                singleSelcetionDialogTwoSection.show();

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
                        lifeCycleStatusListListtemp.clear();
                        for(int i=0; i<lifeCycleStatusListResponse.getLifeCycleStatusLists().size();i++){
                            if(lifeCycleStatusListResponse.getLifeCycleStatusLists().get(i).getLCSCode().equals(value)){
                                lifeCycleStatusListListtemp.add(lifeCycleStatusListResponse.getLifeCycleStatusLists().get(i));
                            }
                        }

                        for(int i=0; i<lifeCycleStatusListResponse.getLifeCycleStatusLists().size();i++){
                            if(value.equals( lifeCycleStatusListResponse.getLifeCycleStatusLists().get(i).getLCSCode())){

                                // A status that reuses the existing series sets lcsStatus 0 and
                                // reloads the document's own revisions. Otherwise lcsStatus
                                // becomes 1 and revisions are fetched from the status's own
                                // series, on the External side only.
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

            // Clear path: applies the same rule to the first stored status.
            if(from.equalsIgnoreCase("Clear")){
                if(lifeCycleStatusListListtemp.size()>0){

                    if(lifeCycleStatusListListtemp.get(0).getUseExistingRevisionSeries() == 1){
                        lcsStatus = 0;
                        documentAddPresenter = new DocumentAddPresenter(this);
                        documentAddPresenter.getRevisionDetailsPre(projectId,geno_key, 0);
                    }else{
                        lcsRevision = -1;
                        lcsStatus = 1;
                        documentAddPresenter = new DocumentAddPresenter(this);
                        documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key, projectId, 0, lifeCycleStatusListListtemp.get(0).getRevisionSeriesId(), "External");

                    }
                }

            }
        }
        pd.dismiss();
    }




    @Override
    public void addLifeCycleStatusError(String error) {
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

            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);

            editText.setEnabled(false);

            singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {
                @Override
                public void singleSelectedDialogValue(String value, int id) {
                    editText.setEnabled(true);
                    editText.setText("");
                    editText.setText(value);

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
        int i = 0;
        int checkParameter = 0;
        List<BlockDetails> blockDetails = new ArrayList<>();
        checkParameter = numberingBlocksResponse.getNumberingBlocks().size();
        // With zero blocks neither branch runs, so canChangeNumber keeps the value copied from the
        // template.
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


    @Override
    public void addCustomPropertyLov(CustomPropertyLOVResponse customPropertyLOVResponse) {
        String s= mobileObjectFieldSettings_global.getFieldName().substring(5) ;
        final int charId = Integer.parseInt(s);
        List<CustomPropertyLOV> customPropertyLOVList=new ArrayList<>();

        for (int i=0;i<customPropertyLOVResponse.getCustomPropertyLOVValues().size();i++){

            if(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getValue()!=null) {
                CustomPropertyLOV customPropertyLOV= new CustomPropertyLOV();
                customPropertyLOV.setCharId(charId);
                customPropertyLOV.setClassId(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getClassId());
                customPropertyLOV.setDescription(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getDescription());
                customPropertyLOV.setID(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getID());
                customPropertyLOV.setIsSelected(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getIsSelected());
                customPropertyLOV.setValue(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getValue());
                customPropertyLOV.setValueDescription(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getValueDescription());
                customPropertyLOVList.add(customPropertyLOV);
            }
        }
        // The dialog receives the options, the field label, the shared selection list, the field's
        // isLov value and the characteristic id.
        final CustomPropertySingleLovDialog customPropertySingleLovDialog= new CustomPropertySingleLovDialog(customPropertyLOVList,this,mobileObjectFieldSettings_global.getFieldDescription(),customPropertyLOVListtemp,mobileObjectFieldSettings_global.getIsLov(),charId);
        customPropertySingleLovDialog.show();
        customPropertySingleLovDialog.setCancelable(false);
        customPropertySingleLovDialog.setCanceledOnTouchOutside(false);

        // The tapped field is disabled while the dialog is open, and both listener methods enable
        // it again.
        final EditText editText=(EditText)findViewById(commonEdittextIdKeeper);
        editText.setEnabled(false);
        customPropertySingleLovDialog.customPropertySingleLovDialogListener(new CustomPropertySingleLovListener() {
            @Override
            public void customPropertySingleLovDialogValue(String name, int id) {
                editText.setEnabled(true);
                editText.setText("");
                editText.setText(name);

                // Replace the selected LOV entries for this characteristic
                for (int i=0;i<customPropertyLOVListtemp.size();i++){
                    if(customPropertyLOVListtemp.get(i).getCharId()==charId){
                        customPropertyLOVListtemp.remove(i);
                        customPropertyLOVListtemp.add(i,null);
                    }
                }
                while (customPropertyLOVListtemp.remove(null));
                // An id of 0 matches the choice by its description text; any other id matches it
                // by LOV id.
                if (id==0){
                    for (int i=0;i<customPropertyLOVList.size();i++) {
                        Log.d("t", customPropertyLOVList.get(i).getValueDescription().equals(name)+"");
                        if (customPropertyLOVList.get(i).getValueDescription().equals(name)){
                            customPropertyLOVListtemp.add(customPropertyLOVList.get(i));
                        }

                    }

                }else{
                    for (int i=0;i<customPropertyLOVList.size();i++) {
                        if (customPropertyLOVList.get(i).getID()==id){
                            customPropertyLOVListtemp.add(customPropertyLOVList.get(i));
                        }

                    }
                }





                // Earlier saved entries for this field are replaced by null and stripped
                // afterwards, so removing them does not shift the indexes the loop is still
                // walking.
                for (int i=0;i<saveCustomPropertyList.size();i++){
                    if(saveCustomPropertyList.get(i).getCustomPropertyFieldName().equals(mobileObjectFieldSettings_global.getFieldName())){
                        saveCustomPropertyList.remove(i);
                        saveCustomPropertyList.add(i,null);
                    }
                }
                while (saveCustomPropertyList.remove(null));
                // isLov 2 saves the chosen text as the property value, while other kinds save the
                // LOV id.
                if (mobileObjectFieldSettings_global.getIsLov()==2){
                    SaveCustomProperty saveCustomProperty= new SaveCustomProperty();
                    saveCustomProperty.setProcessId(1);
                    saveCustomProperty.setObjectId(geno_key);
                    saveCustomProperty.setObjectType(10);
                    saveCustomProperty.setCustomPropertyFieldName(mobileObjectFieldSettings_global.getFieldName());
                    saveCustomProperty.setCustomPropertyValue(name);
                    saveCustomPropertyList.add(saveCustomProperty);
                }
                else {
                    SaveCustomProperty saveCustomProperty= new SaveCustomProperty();
                    saveCustomProperty.setProcessId(1);
                    saveCustomProperty.setObjectId(geno_key);
                    saveCustomProperty.setObjectType(10);
                    saveCustomProperty.setCustomPropertyFieldName(mobileObjectFieldSettings_global.getFieldName());
                    saveCustomProperty.setLovID(id);
                    saveCustomPropertyList.add(saveCustomProperty);

                }




            }

            @Override
            public void customPropertySingleLovDialogCncel() {
                editText.setEnabled(true);
            }
        });
        pd.dismiss();


    }

    @Override
    public void addCustomPropertyLovError(String message) {
        pd.dismiss();

    }

    @Override
    public void addCustomPropertyMultipleLOV(CustomPropertyLOVResponse customPropertyLOVResponse) {

        String s= mobileObjectFieldSettings_global.getFieldName().substring(5) ;
        final int charId = Integer.parseInt(s);
        List<CustomPropertyLOV> customPropertyLOVList=new ArrayList<>();
        for (int i=0;i<customPropertyLOVResponse.getCustomPropertyLOVValues().size();i++){

            if(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getValue()!=null) {
                CustomPropertyLOV customPropertyLOV= new CustomPropertyLOV();
                customPropertyLOV.setCharId(charId);
                customPropertyLOV.setClassId(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getClassId());
                customPropertyLOV.setDescription(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getDescription());
                customPropertyLOV.setID(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getID());
                customPropertyLOV.setIsSelected(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getIsSelected());
                customPropertyLOV.setValue(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getValue());
                customPropertyLOV.setValueDescription(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getValueDescription());
                customPropertyLOVList.add(customPropertyLOV);
            }
        }

        final EditText editText=(EditText)findViewById(commonEdittextIdKeeper);
        CustomPropertyMultipleLovDialog customPropertyMultipleLovDialog= new CustomPropertyMultipleLovDialog(this,customPropertyLOVList,mobileObjectFieldSettings_global.getFieldDescription(),customPropertyLOVListtemp,charId);
        customPropertyMultipleLovDialog.setCancelable(false);
        customPropertyMultipleLovDialog.show();
        customPropertyMultipleLovDialog.setCanceledOnTouchOutside(false);
        editText.setEnabled(false);

        customPropertyMultipleLovDialog.setCustomPropertyMultipleLovDialogListener(new CustomPropertyMultipleLOVListener() {
            @Override
            public void customPropertyMultipleLovDialogValue(List<CustomPropertyLOV> customPropertyLOVList) {
                editText.setEnabled(true);
                for (int i=0;i<customPropertyLOVListtemp.size();i++){
                    if(customPropertyLOVListtemp.get(i).getCharId()==charId){
                        customPropertyLOVListtemp.remove(i);
                        customPropertyLOVListtemp.add(i,null);
                    }
                }
                while (customPropertyLOVListtemp.remove(null));
                // Returned entries are copied into new objects before they join the selection
                // list.
                for (int i=0;i<customPropertyLOVList.size();i++){
                    if (customPropertyLOVList.get(i).getCharId()==charId){
                        CustomPropertyLOV customPropertyLOV= new CustomPropertyLOV();
                        customPropertyLOV.setCharId(charId);
                        customPropertyLOV.setClassId(customPropertyLOVList.get(i).getClassId());
                        customPropertyLOV.setDescription(customPropertyLOVList.get(i).getDescription());
                        customPropertyLOV.setID(customPropertyLOVList.get(i).getID());
                        customPropertyLOV.setIsSelected(customPropertyLOVList.get(i).getIsSelected());
                        customPropertyLOV.setValue(customPropertyLOVList.get(i).getValue());
                        customPropertyLOV.setValueDescription(customPropertyLOVList.get(i).getValueDescription());
                        customPropertyLOVListtemp.add(customPropertyLOV);
                    }
                }
                // All saved entries for the field are removed first, using the same null
                // placeholder pattern, so deselected options disappear.
                for (int i=0;i<saveCustomPropertyList.size();i++){
                    if(saveCustomPropertyList.get(i).getCustomPropertyFieldName().equals(mobileObjectFieldSettings_global.getFieldName())){
                        saveCustomPropertyList.remove(i);
                        saveCustomPropertyList.add(i,null);
                    }
                }
                while (saveCustomPropertyList.remove(null));
                // The field text joins the chosen descriptions with commas, so choices Red and
                // Blue read Red,Blue.
                String s= "";
                for (int i=0;i<customPropertyLOVList.size();i++){
                    if (customPropertyLOVList.get(i).getCharId()==charId) {
                        if (s.equals(""))
                        {s=s+customPropertyLOVList.get(i).getValueDescription();}
                        else
                        {s=s+","+customPropertyLOVList.get(i).getValueDescription();}

                        SaveCustomProperty saveCustomProperty= new SaveCustomProperty();
                        saveCustomProperty.setProcessId(1);
                        saveCustomProperty.setObjectId(geno_key);
                        saveCustomProperty.setObjectType(10);
                        saveCustomProperty.setCustomPropertyFieldName(mobileObjectFieldSettings_global.getFieldName());
                        saveCustomProperty.setLovID(customPropertyLOVList.get(i).getID());
                        saveCustomPropertyList.add(saveCustomProperty);
                    }
                }
                editText.setText("");
                editText.setText(s);



            }

            @Override
            public void customPropertyDialogCanceled() {
                editText.setEnabled(true);
            }
        });
        pd.dismiss();
    }

    @Override
    public void addCustomPropertyMultipleLovError(String message) {
        pd.dismiss();

    }

    @Override
    public void addCustomPropertyNoDialog(CustomPropertyLOVResponse customPropertyLOVResponse, MobileObjectFieldSettings mobileObjectFieldSettings) {

        String s= mobileObjectFieldSettings.getFieldName().substring(5) ;
        int charId = Integer.parseInt(s);
        List<CustomPropertyLOV> customPropertyLOVList=new ArrayList<>();
        for (int i=0;i<customPropertyLOVResponse.getCustomPropertyLOVValues().size();i++){

            if(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getValue()!=null) {
                CustomPropertyLOV customPropertyLOV= new CustomPropertyLOV();
                customPropertyLOV.setCharId(charId);
                customPropertyLOV.setClassId(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getClassId());
                customPropertyLOV.setDescription(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getDescription());
                customPropertyLOV.setID(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getID());
                customPropertyLOV.setIsSelected(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getIsSelected());
                customPropertyLOV.setValue(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getValue());
                customPropertyLOV.setValueDescription(customPropertyLOVResponse.getCustomPropertyLOVValues().get(i).getValueDescription());
                customPropertyLOVList.add(customPropertyLOV);
            }
        }


        // deleting local customProperty objects which don't have any matching LOV value in the response
        List<SaveCustomProperty> localCustomPropertyobject=new ArrayList<>();
        // The field's saved entries are set aside and removed from the main list before being
        // checked against the new options.
        for (int i=0;i<saveCustomPropertyList.size();i++) {
            if (saveCustomPropertyList.get(i).getCustomPropertyFieldName().equalsIgnoreCase(mobileObjectFieldSettings.getFieldName())) {
                localCustomPropertyobject.add(saveCustomPropertyList.get(i));

                saveCustomPropertyList.remove(i);
                saveCustomPropertyList.add(i, null);
            }

        }
        while (saveCustomPropertyList.remove(null));

        for (int i=0;i<localCustomPropertyobject.size();i++) {
            boolean status=false;
            for (int j=0;j<customPropertyLOVList.size();j++){

                if (customPropertyLOVList.get(j).getID()==localCustomPropertyobject.get(i).getLovID()){
                   status=true;
                    break;
                }
            }
            if (!status){
                localCustomPropertyobject.remove(i);
                localCustomPropertyobject.add(i,null);
            }

        }
        while (localCustomPropertyobject.remove(null));

        // The kept entries are appended back, so this field's entries move to the end of the list.
        saveCustomPropertyList.addAll(localCustomPropertyobject);

        // for global variable customPropertyLOVListtemp
        for (int i=0;i<customPropertyLOVListtemp.size();i++) {
            boolean status=false;
            for (int j=0;j<localCustomPropertyobject.size();j++){
                if (customPropertyLOVListtemp.get(i).getID()==localCustomPropertyobject.get(j).getLovID()){
                    status=true;
                    break;
                }
            }
            // Only this characteristic's selections are trimmed; selections of other fields are
            // left alone.
            if ( !status && customPropertyLOVListtemp.get(i).getCharId()== Integer.parseInt(s)){
                customPropertyLOVListtemp.remove(i);
                customPropertyLOVListtemp.add(i,null);
            }

        }
        while (customPropertyLOVListtemp.remove(null));


        // The row text is rebuilt from the kept entries of this field, using the EditText id
        // stored in projectResets.
        for (int i=0;i<projectResets.size();i++) {
            if (projectResets.get(i).getFieldName().equalsIgnoreCase(mobileObjectFieldSettings.getFieldName())) {
                EditText editText=(EditText)findViewById(projectResets.get(i).getId());
                editText.setText("");
                String ss="";
                for (int j=0;j<saveCustomPropertyList.size();j++){
                   if( saveCustomPropertyList.get(j).getCustomPropertyFieldName().equalsIgnoreCase(mobileObjectFieldSettings.getFieldName())){


                       for (int k=0;k<customPropertyLOVList.size();k++){
                           if (customPropertyLOVList.get(k).getID()==saveCustomPropertyList.get(j).getLovID()){

                               if (ss.equalsIgnoreCase("")){
                                   ss=ss+customPropertyLOVList.get(k).getValueDescription();
                               }
                               else{
                                   ss=ss+","+customPropertyLOVList.get(k).getValueDescription();
                               }
                           }

                       }
                   }
                }
                editText.setText(ss);
            }
        }



    }

    @Override
    public void getPermissionToAddRelatedItemToTaskResponse(BaseResponse baseResponse) {
        if (baseResponse.getErrorMsg() != null) {
            if (baseResponse.getErrorMsg().size() > 0) {

                String errorMsg = "";
                for (int i = 0; i < baseResponse.getErrorMsg().size(); i++) {
                    errorMsg = errorMsg + baseResponse.getErrorMsg().get(i);
                }
                CustomHtmlDialog commonDialog = new CustomHtmlDialog(DocumentAdd.this, errorMsg);

                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                    @Override
                    public void customHtmlDiloagClosed() {

                    }
                });

                pd.dismiss();
            }

        } else {
            // Submission uses the same call the OK handler makes for folder documents, with the
            // same document and custom property lists.
            if (commonService.checkConnection()) {
                documentAddPresenter = new DocumentAddPresenter(this);
                documentAddPresenter.addDocumentPre(addBasicDocumentList, saveCustomPropertyList, objectType);
                pd.show();
            } else {
                commonService.showToast(this.getString(R.string.Str_Show_Toast_Error), this);
            }

        }
    }

    @Override
    public void getPermissionToAddRelatedItemToTaskPreError(String error) {
        pd.dismiss();
    }

    @Override
    public void addDocumentDetails(AddDocumentResponse object, final int objectType)
    {

        if (object.getErrorMsg() != null) {

            String errorMesage = "";
            for (int i = 0; i < object.getErrorMsg().size(); i++) {
                errorMesage = errorMesage + object.getErrorMsg().get(i);
            }
            CustomHtmlDialog commonDialog = new CustomHtmlDialog(DocumentAdd.this, errorMesage);
            commonDialog.setCanceledOnTouchOutside(false);
            commonDialog.setCancelable(false);
            commonDialog.show();
            commonDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                @Override
                public void customHtmlDiloagClosed() {

                }
            });

            pd.dismiss();
        } else {

            // The folder id comes from Folder_Number, not from the SmartFolderNumber read in
            // onCreate.
            int smartFolderId = sharedpreferences.getInt("Folder_Number", -1);

            documentAddPresenter = new DocumentAddPresenter(this);

            if (objectType == 0) {
                documentAddPresenter.addDocumentObjectLinkPre(smartFolderId, object.getAddDocumentInfo().get(0).getDocumentId());
                pd.show();
            }
            if (objectType == 1) {

                // The task status comes from the STATUS property's display value; without task
                // properties it stays empty and the link request is sent.
                String taskStatus = "";
                if (taskPropertyList != null) {
                    for (int i = 0; i < taskPropertyList.size(); i++) {
                        if (taskPropertyList.get(i).getFieldName().equalsIgnoreCase("STATUS")) {
                            taskStatus = taskPropertyList.get(i).getDisplayValue();
                        }
                    }
                }

                // An Issued task with destination Link ends here with a message. Closing it clears
                // the session keys and returns to the calling screen, and no link request is sent.
                if (taskStatus.equalsIgnoreCase("Issued") && destination.equalsIgnoreCase("Link")) {
                    CommonDialog commonDialog = new CommonDialog(this, this.getString(R.string.Str_Documet_Added_Task_Released));
                    commonDialog.setCancelable(false);
                    commonDialog.setCanceledOnTouchOutside(false);
                    commonDialog.show();
                    commonDialog.setCommonDilaogListener(new CommonDiloagListener() {
                        @Override
                        public void commonDialogClosed() {
                            int smartFolderId = sharedpreferences.getInt("TaskSmartFolderID", -1);
                            String smartFolderName = sharedpreferences.getString("TaskSmartFolderName", "");
                            int SmartFolderCriteriaId = sharedpreferences.getInt("TaskSmartFolderCriteriaId", -1);
                            editor = sharedpreferences.edit();
                            editor.remove("DocumentAddProjectEnabled");

                            editor.remove("LocationGranted");
                            editor.remove("Lattitude");
                            editor.remove("Longitude");
                            editor.remove("Altitude");
                            editor.remove("Address");
                            editor.apply();
                            if (from.equals("TaskDetails")) {
                                Intent intent1 = new Intent(DocumentAdd.this,
                                        TaskDetailActivity.class);
                                intent1.putExtra("Folder_Number", smartFolderId);
                                intent1.putExtra("Task_Id", taskId);
                                intent1.putExtra("Folder_Name", smartFolderName);
                                intent1.putExtra("From", "Document Add");
                                intent1.putExtra("Task_Name", sharedpreferences.getString("NewTaskName_Task_Detail", ""));
                                intent1.putExtra("Task_Routing_Id", sharedpreferences.getInt("NewTask_Routing_Id", -1));
                                intent1.putExtra("Task_Routing_SubId", sharedpreferences.getInt("NewTask_Routing_Sub_Id", -1));
                                intent1.putExtra("Task_Rund_Id", sharedpreferences.getInt("NewTask_Run_Id", -1));
                                startActivity(intent1);
                                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                finish();
                            }
                            if (from.equals("TaskList")) {
                                Intent intent1 = new Intent(DocumentAdd.this, TaskList.class);
                                intent1.putExtra("Folder_Number", smartFolderId);
                                intent1.putExtra("Folder_Name", smartFolderName);
                                intent1.putExtra("Folder_Criteria_id", SmartFolderCriteriaId);
                                startActivity(intent1);
                                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                finish();

                            }
                            if (from.equals("Search")) {
                                Intent intent = new Intent(DocumentAdd.this, Search.class);
                                intent.putExtra("isOpen", 1);
                                intent.putExtra("From", "Task");
                                startActivity(intent);
                                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                finish();
                            }

                        }
                    });
                } else {
                    // The first added document is wrapped as the only entry of the link list and
                    // sent with the task id, its revision, geno_key and destination.
                    List<SmartFolderDocDetails> smartFolderDocDetailsList = new ArrayList<>();
                    SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
                    smartFolderDocDetails.setDocId(object.getAddDocumentInfo().get(0).getDocumentId());
                    smartFolderDocDetailsList.add(smartFolderDocDetails);
                    documentAddPresenter.getLinkDocumentLinkDocumentToObject(taskId, smartFolderDocDetailsList,
                            object.getAddDocumentInfo().get(0).getFileId(), geno_key, taskRevisionNumber, destination);
                    pd.show();
                }
            }
        }
    }

    @Override
    public void addDocumentError(String error) {
        pd.dismiss();

    }

    @Override
    public void addPersonalFolderObjectLink(NucleusPersonalFolderObjectLinkResponse nucleusPersonalFolderObjectLinkResponse) {
        if (nucleusPersonalFolderObjectLinkResponse.getProcessDetails() != null) {
            if (nucleusPersonalFolderObjectLinkResponse.getProcessDetails().size() > 0) {

                if (nucleusPersonalFolderObjectLinkResponse.getProcessDetails().get(0).getErrorDetails() != null && nucleusPersonalFolderObjectLinkResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                    CommonDialog commonDialog = new CommonDialog(DocumentAdd.this, nucleusPersonalFolderObjectLinkResponse.getProcessDetails().get(0).getErrorDetails().get(0).getErrorMsg());
                    commonDialog.setCanceledOnTouchOutside(false);
                    commonDialog.setCancelable(false);
                    commonDialog.show();
                    commonDialog.setCommonDilaogListener(new CommonDiloagListener() {
                        @Override
                        public void commonDialogClosed() {

                        }
                    });
                } else {
                    editor = sharedpreferences.edit();
                    editor.remove("LocationGranted");
                    editor.remove("Lattitude");
                    editor.remove("Longitude");
                    editor.remove("Altitude");
                    editor.remove("Address");
                    editor.apply();

                    commonService.showToast("Document added successfully.", DocumentAdd.this);
                    int smartFolderId = sharedpreferences.getInt("Folder_Number", -1);
                    int curr_criteria_id = sharedpreferences.getInt("Folder_Criteria_id", -1);
                    String smartFolderName = sharedpreferences.getString("Folder_Name", null);

                    Intent intent1 = new Intent(DocumentAdd.this, DocumentList.class);
                    intent1.putExtra("Folder_Name", smartFolderName);
                    intent1.putExtra("Folder_Number", smartFolderId);
                    intent1.putExtra("Folder_Criteria_id", curr_criteria_id);
                    startActivity(intent1);
                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                    finish();

                }
            }
        }
        pd.dismiss();
    }

    @Override
    public void addPersonalFolderObjectLinkError(String error) {
        pd.dismiss();
    }

    @Override
    public void getLinkDocumentLinkDocumentToObjectResponse(DocumentOperationResponse documentOperationResponse) {

        if (documentOperationResponse.getErrorMsg() != null) {

            if (documentOperationResponse.getErrorMsg().size() > 0) {

                String errorMsg = "";
                for (int i = 0; i < documentOperationResponse.getErrorMsg().size(); i++) {
                    errorMsg = errorMsg + documentOperationResponse.getErrorMsg().get(i);
                }

                if (errorMsg.contains("This task is completed"))
                {
                    errorMsg = "Document is added successfully." + errorMsg;
                }

                CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(DocumentAdd.this, errorMsg);
                customHtmlDialog.setCanceledOnTouchOutside(false);
                customHtmlDialog.setCancelable(false);
                customHtmlDialog.show();
                customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                    @Override
                    public void customHtmlDiloagClosed() {

                    }
                });


            }

        } else {
            commonService.showToast("Document added successfully.", DocumentAdd.this);
            int smartFolderId = sharedpreferences.getInt("TaskSmartFolderID", -1);
            String smartFolderName = sharedpreferences.getString("TaskSmartFolderName", "");
            int SmartFolderCriteriaId = sharedpreferences.getInt("TaskSmartFolderCriteriaId", -1);

            editor = sharedpreferences.edit();
            editor.remove("DocumentAddProjectEnabled");

            editor.remove("LocationGranted");
            editor.remove("Lattitude");
            editor.remove("Longitude");
            editor.remove("Altitude");
            editor.remove("Address");
            editor.apply();

            if (from.equals("TaskDetails")) {
                Intent intent1 = new Intent(DocumentAdd.this,
                        TaskDetailActivity.class);
                intent1.putExtra("Folder_Number", smartFolderId);
                intent1.putExtra("Task_Id", taskId);
                intent1.putExtra("Folder_Name", smartFolderName);
                intent1.putExtra("From", "Document Add");
                intent1.putExtra("Task_Name", sharedpreferences.getString("NewTaskName_Task_Detail", ""));
                intent1.putExtra("Task_Routing_Id", sharedpreferences.getInt("NewTask_Routing_Id", -1));
                intent1.putExtra("Task_Routing_SubId", sharedpreferences.getInt("NewTask_Routing_Sub_Id", -1));
                intent1.putExtra("Task_Rund_Id", sharedpreferences.getInt("NewTask_Run_Id", -1));
                startActivity(intent1);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }
            if (from.equals("TaskList")) {

                Intent intent1 = new Intent(DocumentAdd.this, TaskList.class);
                intent1.putExtra("Folder_Number", smartFolderId);
                intent1.putExtra("Folder_Name", smartFolderName);
                intent1.putExtra("Folder_Criteria_id", SmartFolderCriteriaId);
                startActivity(intent1);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }

            if (from.equals("Search")) {

                Intent intent = new Intent(DocumentAdd.this, Search.class);
                intent.putExtra("isOpen", 1);
                intent.putExtra("From", "Task");
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();

            }
        }

        pd.dismiss();
    }

    @Override
    public void getLinkDocumentLinkDocumentToObjectError(String error) {
        pd.dismiss();
    }

    @Override
    public void getProjectDetailsResponse(GetProjectBasicDetailsResponse getProjectBasicDetailsResponse) {
        if (getProjectBasicDetailsResponse.getErrorMsg() != null) {

            if (getProjectBasicDetailsResponse.getErrorMsg().size() > 0) {
                pd.dismiss();
                String errorMsg = "";
                for (int i = 0; i < getProjectBasicDetailsResponse.getErrorMsg().size(); i++) {
                    errorMsg = errorMsg + getProjectBasicDetailsResponse.getErrorMsg().get(i);
                }
                CustomHtmlDialog commonDialog = new CustomHtmlDialog(DocumentAdd.this, errorMsg);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                    @Override
                    public void customHtmlDiloagClosed() {

                        editor = sharedpreferences.edit();
                        editor.remove("DocumentAddProjectEnabled");
                        editor.remove("LocationGranted");
                        editor.remove("Lattitude");
                        editor.remove("Longitude");
                        editor.remove("Altitude");
                        editor.remove("Address");
                        editor.apply();

                        if (objectType == 1) {
                            int smartFolderId = sharedpreferences.getInt("TaskSmartFolderID", -1);
                            String smartFolderName = sharedpreferences.getString("TaskSmartFolderName", "");

                            Intent intent1 = new Intent(DocumentAdd.this, TaskDetailActivity.class);
                            intent1.putExtra("Folder_Number", smartFolderId);
                            intent1.putExtra("Task_Id",taskId);
                            intent1.putExtra("Folder_Name", smartFolderName);
                            intent1.putExtra("From", "Document Add");
                            intent1.putExtra("Task_Name", sharedpreferences.getString("NewTaskName_Task_Detail", ""));
                            intent1.putExtra("Task_Routing_Id", sharedpreferences.getInt("NewTask_Routing_Id", -1));
                            intent1.putExtra("Task_Routing_SubId", sharedpreferences.getInt("NewTask_Routing_Sub_Id", -1));
                            intent1.putExtra("Task_Rund_Id", sharedpreferences.getInt("NewTask_Run_Id", -1));
                            startActivity(intent1);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        }
                        if (objectType == 0) {
                            int smartFolderId = sharedpreferences.getInt("Folder_Number", -1);
                            int curr_criteria_id = sharedpreferences.getInt("Folder_Criteria_id", -1);
                            String smartFolderName = sharedpreferences.getString("Folder_Name", null);

                            Intent intent1 = new Intent(DocumentAdd.this, DocumentList.class);
                            intent1.putExtra("Folder_Name", smartFolderName);
                            intent1.putExtra("Folder_Number", smartFolderId);
                            intent1.putExtra("Folder_Criteria_id", curr_criteria_id);
                            startActivity(intent1);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        }

                    }
                });


            }

        } else {

            // When no errors are returned, the response is expected to hold at least one project.
            this.projectId = getProjectBasicDetailsResponse.getProjectsBasicDetails().get(0).getProjectId();

            ProjectDetails projectDetails = new ProjectDetails();
            projectDetails.setOrderDescription(getProjectBasicDetailsResponse.getProjectsBasicDetails().get(0).getProjectDescription());
            projectDetails.setOrderId("" + getProjectBasicDetailsResponse.getProjectsBasicDetails().get(0).getProjectId());
            projectDetails.setOrderNo(getProjectBasicDetailsResponse.getProjectsBasicDetails().get(0).getProjectNumber());
            this.projectDetailsListtemp.add(projectDetails);

            documentAddPresenter = new DocumentAddPresenter(this);
            documentAddPresenter.getMobileObjectPropertiesPre(geno_key);

        }
    }

    @Override
    public void getProjectDetailsError(String error) {
        pd.dismiss();
    }

    @Override
    public void getEnabledProjectSecurity(EnableProjectSecurityResponse object) {
        if (commonService.showError(object.getErrorMsg(), DocumentAdd.this)) {
            try {
                // Only the value 1 writes the preference; other values leave any stored value
                // unchanged.
                if (object.getEnableProjectSecurity() == 1) {
                    editor = this.sharedpreferences.edit();
                    editor.putBoolean("DocumentAddProjectEnabled", true);
                    editor.apply();

                }
                projectSecurity = object.getEnableProjectSecurity();
                pd.dismiss();
                documentAddPresenter = new DocumentAddPresenter(DocumentAdd.this);
                documentAddPresenter.getSearchObjectPre();
                pd.show();


            } catch (Exception ex) {
                Log.d("e", ex.getMessage());
            }
        }
    }

    @Override
    public void getEnableProjectSecurityError(String error) {
        try {
            pd.dismiss();
        }
        catch (Exception ex)
        {
            Log.d("e", ex.getMessage());
        }
    }

    /**
     * Builds one form row for a field setting, or records a value without a row. INT_REV_NO and
     * the three GPS coordinate fields get no row. GENO_KEY becomes a read-only row that also fills
     * the document's fixed data and starts revision lookups. Every other field gets an EditText
     * whose behaviour follows its control type, custom flag and LOV kind, is filled from matching
     * presets and gets a clear icon.
     */
    public void addDesign(final MobileObjectFieldSettings mobileObjectFieldSettings) {


        Log.d("mob", "" + mobileObjectFieldSettings);

        // INT_REV_NO stores the preset internal revision. When its preset value is empty, the loop
        // stops at that entry and the internal revisions of its series are requested instead.
        if (mobileObjectFieldSettings.getFieldName().equals("INT_REV_NO")) {
            Log.d("Hello", "Hi");
            int i;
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
                // Before that request, GENO_KEY and ORDER_ID presets refresh geno_key and
                // projectId, since this field may be handled before the GENO_KEY row is built.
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
                documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key, projectId, objectType, objectPropertiesLists.get(i).getDefaultValueInternalId(), "Internal");
            }
        } else if (mobileObjectFieldSettings.getFieldName().equals("GPS_LATITUDE")) {
            // The coordinate fields copy the values loaded in onCreate onto the document and show
            // nothing.
            double latitude = currentLatitude;
            addBasicDocument.setGpsLatitude(latitude);
        } else if (mobileObjectFieldSettings.getFieldName().equals("GPS_LONGITUDE")) {
            double longitude = currentLongitude;
            addBasicDocument.setGpsLongitude(longitude);
        } else if (mobileObjectFieldSettings.getFieldName().equals("GPS_ALTITUDE")) {
            double altitude = this.altitude;
            addBasicDocument.setGpsAltitude(altitude);

        } else {
            // Each row is a horizontal layout holding a TextInputLayout with the text box at
            // weight 0.9 and an icon at weight 0.1.
            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(16, 10, 0, 0);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(layoutParams);

            int width = Resources.getSystem().getDisplayMetrics().widthPixels;

            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.weight = (float) .9;
            final TextInputLayout textInputLayout = new TextInputLayout(new ContextThemeWrapper(DocumentAdd.this, R.style.EditTextHintAddDocument));
            textInputLayout.setHintTextAppearance(R.style.MyTextInputLayout);
            textInputLayout.setPadding(16, 5, 0, 5);
            textInputLayout.setHint(mobileObjectFieldSettings.getFieldDescription());


            final TextInputEditText textBox = new TextInputEditText(this);
            // A generated id lets callbacks find this box later through the id fields and
            // projectResets.
            int id = View.generateViewId();
            textBox.setId(id);

            textBox.setBackground(getResources().getDrawable(R.drawable.document_add_edittext_custom));
            textBox.setSingleLine();
            textBox.setImeOptions(EditorInfo.IME_ACTION_DONE);
            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf");
            textBox.setTypeface(typeface, Typeface.NORMAL);
            textBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            textBox.setTag(mobileObjectFieldSettings);
            textBox.setEnabled(true);
            // Screens whose getScreenSizes value exceeds 8.0 get 20sp text, others 16sp.
            if (commonService.getScreenSizes() > 8.0) {
                textBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            } else {
                textBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            }
            textBox.setPadding(0, 10, 10, 10);

            // Long press and the selection action mode are turned off, because every callback
            // returns false, so text cannot be selected, copied or pasted in the box.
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
            // Typed custom fields are limited to the field size; with a size of 20 a twenty-first
            // character is refused.
            if (mobileObjectFieldSettings.getControlType() == 0 && mobileObjectFieldSettings.getIsCustomProperty() == 1)
                textBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mobileObjectFieldSettings.getFieldSize())});
            // The status row id is recorded here, and again when a preset status is applied, so
            // the life-cycle callbacks can find this row.
            if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("LCS_STATUS_CODE"))
            {
                commonIdkeeperLcs = textBox.getId();
            }
            if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("REV_NO_VALUE"))
            {
                commonIdKeeperRevision = textBox.getId();
            }
            // GPS_LOCATION shows the stored address and writes it to the document; its clear icon
            // is hidden further down.
            if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("GPS_LOCATION")) {
                addBasicDocument.setGpsLocation(address);
                textBox.setText(address);

            }


            // Custom number fields start at 0, or at 0.0 when the field has decimals.
            if (mobileObjectFieldSettings.getControlType() == 4 && mobileObjectFieldSettings.getIsCustomProperty() == 1) {
                if (mobileObjectFieldSettings.getDecimalSize() == 0)
                    textBox.setText("0");
                else {
                    textBox.setText("0.0");

                }
            }
            textInputLayout.setLayoutParams(layoutParams1);
            // GENO_KEY row: read-only, shows the preset key and fills the document's fixed values,
            // which are genealogy id, origin, process id, file source and file URL. Its scan of
            // the presets also decides which revision series to load.
            if (mobileObjectFieldSettings.getFieldName().equals("GENO_KEY")) {
                int setOriginId;
                if (objectPropertiesLists != null) {
                    for (int j = 0; j < objectPropertiesLists.size(); j++) {
                        if (objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("GENO_KEY")) {
                            // Each GENO_KEY property must carry a numeric internal default, since
                            // it is parsed without an emptiness check.
                            geno_key = Integer.parseInt(objectPropertiesLists.get(j).getDefaultValueInternal());
                            addBasicDocument.setGenealogyId(Integer.parseInt(objectPropertiesLists.get(j).getDefaultValueInternal()));

                            textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                        }

                    }

                    // setOriginId keeps -1 unless DOC_ORIGIN_TYPE has a preset.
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
                            if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")
                                    && objectPropertiesLists.get(j).getDefaultValueInternalId() != 0) {
                                mappedLcsRevision = objectPropertiesLists.get(j).getDefaultValueInternalId();


                            }
                        }
                    }
                    // Revision source: a preset life-cycle series wins and sets lcsStatus 1.
                    // Without a preset REV_NO_VALUE the internal series is requested on the
                    // External side. With a preset REV_NO_VALUE only the life-cycle case is
                    // handled here, because the REV_NO_VALUE row, when shown, requests its own
                    // series.
                    if (mappedRevision == -1) {
                        Log.d("Hi", "jee");
                        if (mappedLcsRevision != -1) {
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
                    // Without a preset, the origin type comes from the Add Document Origin
                    // preference, with 0 as the default.
                    addBasicDocument.setDocumentOriginType(sharedpreferences.getInt("Add Document Origin", 0));
                } else {
                    addBasicDocument.setDocumentOriginType(setOriginId);
                }

                // Process id 1 is used for the new document, just as for every saved custom
                // property.
                addBasicDocument.setProcessId(1);


                // The image name from the intent serves as both source location and file name.
                addBasicDocument.setSourceLocation(image_url);
                addBasicDocument.setFileName(image_url);
                addBasicDocument.setDocumentType(1);

                // The file URL drops everything from the character before SVC onward and appends
                // /TEMP/ and the image name: server_url base/SVC/api with image a.jpg gives
                // base/TEMP/a.jpg. server_url must contain SVC after at least one character.
                int index = server_url.indexOf("SVC");
                String temp = server_url.substring(0, index - 1);
                String newUrl = temp + "/TEMP/" + image_url;
                addBasicDocument.setFileURL(newUrl);


                // The key cannot be edited, because focus, cursor and movement are all turned off.
                textBox.setFocusable(false);
                textBox.setActivated(false);
                textBox.setCursorVisible(false);
                textBox.setPressed(false);
                textBox.setMovementMethod(null);

                // The GENO_KEY icon has neither an image nor a click handler; it only keeps this
                // row aligned with the others.
                LinearLayout.LayoutParams iparam;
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
                // Non-custom lookups of types 1, 2 and 3 and every custom LOV, date or
                // picker-number field cannot take focus, so they are not typed into.
                if ((mobileObjectFieldSettings.getControlType() == 1 || mobileObjectFieldSettings.getControlType() == 2 || mobileObjectFieldSettings.getControlType() == 3) && (mobileObjectFieldSettings.getIsCustomProperty() == 0)) {
                    textBox.setFocusable(false);

                }
                if (mobileObjectFieldSettings.getIsCustomProperty() == 1 && mobileObjectFieldSettings.getIsLov() == 1)
                    textBox.setFocusable(false);
                if (mobileObjectFieldSettings.getIsCustomProperty() == 1 && mobileObjectFieldSettings.getIsLov() == 2)
                    textBox.setFocusable(false);
                if (mobileObjectFieldSettings.getIsCustomProperty() == 1 && mobileObjectFieldSettings.getControlType() == 3)
                    textBox.setFocusable(false);
                // Non-custom numbers use the number keyboard with at most six digits, while custom
                // numbers go through the number picker.
                if (mobileObjectFieldSettings.getControlType() == 4) {
                    if (mobileObjectFieldSettings.getIsCustomProperty() == 0) {
                        textBox.setInputType(InputType.TYPE_CLASS_NUMBER);
                        textBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    } else {
                        textBox.setFocusable(false);
                    }
                }

                // Typed fields, meaning type 0, non-custom numbers and type 2, get a focus
                // listener and a text watcher that copies their text into the document; other
                // fields get click handlers below.
                if ((mobileObjectFieldSettings.getControlType() == 0) || (mobileObjectFieldSettings.getControlType() == 4 && mobileObjectFieldSettings.getIsCustomProperty() == 0) || (mobileObjectFieldSettings.getControlType() == 2)) {
                    textBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        public void onFocusChange(View v, boolean hasFocus) {

                            // Focusing DOC_NO while numbering forbids changes shows a message and
                            // makes the box unfocusable.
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
                                if (!textBox.getText().toString().equals("")) {
                                    addBasicDocument.setNumberofSheets(Integer.parseInt(textBox.getText().toString()));
                                    Log.d("Sheetnumber", textBox.getText().toString());

                                }


                            }
                            // Custom typed fields replace the field's saved entry, or drop it when
                            // the text is empty; when no entry existed, the check below adds one.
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
                                // When no entry for the field was found, the loop ends with i
                                // equal to the size, and a new entry is added if the text is not
                                // empty.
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
                    // Data type 3 fields open the date picker through controlOpener when tapped.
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
                        // Lookups open through controlOpener. Tapping REV_NO_VALUE first sets
                        // revisionDialog to 0, so the revision answer opens a picker instead of
                        // filling the field.
                        textBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mobileObjectFieldSettings.getFieldName().equals("REV_NO_VALUE")) {
                                    revisionDialog = 0;
                                }
                                controlOpener(textBox.getId(), mobileObjectFieldSettings);

                            }
                        });
                    }
                }


                // DOC_NO row: its id is recorded for addGenerateNumber, and numbering details are
                // requested here unless the project or a task document number is preset. With a
                // preset project, the ORDER_ID row requests numbering instead.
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
                    if (projectTempId == -1) {
                        documentAddPresenter = new DocumentAddPresenter(DocumentAdd.this);
                        documentAddPresenter.getDocumentNumberingDetailsPre(projectId, geno_key);
                    }
                    // The overlay shown here is dismissed by the numbering callbacks or by
                    // addGetMobileObjectProperties once every row is built.
                    pd.show();
                    // A tap makes DOC_NO editable when numbering allows changes and no task preset
                    // locks it; otherwise the lock stays or the cannot-change message is shown.
                    textBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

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
                // SHEET_NO defaults to 1 before presets are applied, and a preset may replace it.
                if (mobileObjectFieldSettings.getFieldName().equals("SHEET_NO")) {
                    textBox.setText("1");
                    addBasicDocument.setSheetnumber("1");
                }

                // fill the field from the preset object properties
                if (objectPropertiesLists != null) {


                    // For each preset property whose name matches this field, the preset text is
                    // shown and the document updated. Fields that depend on the project are also
                    // registered through addProjectReset.
                    for (int j = 0; j < objectPropertiesLists.size(); j++) {
                        if (mobileObjectFieldSettings.getFieldName().equals("ORDER_ID") && objectPropertiesLists.get(j).getFieldName().equals("ORDER_ID")) {
                            if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {
                                textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                                projectId = Integer.parseInt(objectPropertiesLists.get(j).getDefaultValueInternal());
                                ProjectDetails projectDetails = new ProjectDetails();
                                projectDetails.setOrderId(objectPropertiesLists.get(j).getDefaultValueInternal());
                                projectDetailsListtemp.add(projectDetails);
                                addBasicDocument.setProjectId(Integer.parseInt(objectPropertiesLists.get(j).getDefaultValueInternal()));
                                // Numbering is requested for the preset project unless a task
                                // document already has a number.
                                if (objectType != 1 || addBasicDocument.getDocumentNumber() == null) {
                                    documentAddPresenter.getDocumentNumberingDetailsPre(projectId, geno_key);
                                }
                                // A linked task document keeps its preset project, so the box is
                                // made unfocusable.
                                if (objectType == 1 && destination.equalsIgnoreCase("Link")) {
                                    textBox.setFocusable(false);
                                }
                            }
                        } else if (mobileObjectFieldSettings.getFieldName().equals("CLIENT_DOC_NO") && objectPropertiesLists.get(j).getFieldName().equals("CLIENT_DOC_NO")) {

                            if (!objectPropertiesLists.get(j).getDefaultValue().equalsIgnoreCase("")) {
                                textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
                                addBasicDocument.setClientDocumentNumber(objectPropertiesLists.get(j).getDefaultValue());
                                // Task documents with destination Link lock the preset when
                                // getEnableEditor returns 0.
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
                            // Preset lookup values also become the selection entries, exactly as
                            // if they had been picked.
                            if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {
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
                                // The area description comes from the separate AREA_DESCRIPTION
                                // property.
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
                                // Likewise the system description comes from
                                // ORDER_SYSTEM_DESCRIPTION.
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
                            // A preset status becomes the selection together with its revision
                            // series id, which controlOpener sends for revision lookups while
                            // lcsStatus is 1.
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
                                addBasicDocument.setNumberofSheets(Integer.parseInt(objectPropertiesLists.get(j).getDefaultValue()));

                            }
                        } else if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("INT_REV_NO") && objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("INT_REV_NO")) {


                            documentAddPresenter = new DocumentAddPresenter(DocumentAdd.this);
                            documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key, projectId, objectType, objectPropertiesLists.get(j).getDefaultValueInternalId(), "Internal");


                        } else if (mobileObjectFieldSettings.getFieldName().equalsIgnoreCase("REV_NO_VALUE") && objectPropertiesLists.get(j).getFieldName().equalsIgnoreCase("REV_NO_VALUE")) {
                            // With a preset revision, its own series is requested unless a
                            // life-cycle series is in use; otherwise the INT_REV_NO series is
                            // requested on the External side.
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

                            // The preset sheet size id must be numeric; it becomes the document
                            // value and the selection.
                            if (!objectPropertiesLists.get(j).getDefaultValue().equalsIgnoreCase("")) {
                                textBox.setText(objectPropertiesLists.get(j).getDefaultValue());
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
                            // An existing entry is replaced by a null placeholder, stripped after
                            // the loop, and the new entry is appended, so the index being walked
                            // is not disturbed.
                            for (i = 0; i < saveCustomPropertyList.size(); i++) {
                                if (saveCustomPropertyList.get(i).getCustomPropertyFieldName().equals(mobileObjectFieldSettings.getFieldName())) {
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
                                        // Date presets keep only the text before the first space,
                                        // so a preset such as DAY TIME keeps only DAY.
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
                            // With no existing entry, isLov 1 presets may list several ids and
                            // descriptions separated by commas, and each pair becomes one saved
                            // entry and one selection. Example: ids 4, 9 with descriptions A, B
                            // give entries 4 and 9 described A and B.
                            if (i == saveCustomPropertyList.size()) {
                                if (mobileObjectFieldSettings.getIsLov() == 1) {
                                    if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {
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
                                    // isLov 2 presets save the LOV id when one is given, otherwise
                                    // the text.
                                    SaveCustomProperty saveCustomProperty = new SaveCustomProperty();
                                    saveCustomProperty.setProcessId(1);
                                    saveCustomProperty.setObjectId(geno_key);
                                    saveCustomProperty.setObjectType(10);
                                    saveCustomProperty.setCustomPropertyFieldName(mobileObjectFieldSettings.getFieldName());
                                    if (!objectPropertiesLists.get(j).getDefaultValueInternal().equalsIgnoreCase("")) {
                                        if (!objectPropertiesLists.get(j).getLovIds().equalsIgnoreCase("")) {

                                            saveCustomProperty.setLovID(Integer.parseInt(objectPropertiesLists.get(j).getLovIds()));
                                        } else {
                                            saveCustomProperty.setCustomPropertyValue(objectPropertiesLists.get(j).getDefaultValue());
                                        }

                                        int charID = Integer.parseInt(mobileObjectFieldSettings.getFieldName().substring(5));
                                        CustomPropertyLOV customPropertyLOV = new CustomPropertyLOV();
                                        customPropertyLOV.setCharId(charID);
                                        customPropertyLOV.setClassId(0);
                                        if (!objectPropertiesLists.get(j).getLovIds().equalsIgnoreCase(""))
                                            customPropertyLOV.setID(Integer.parseInt(objectPropertiesLists.get(j).getLovIds()));


                                        customPropertyLOV.setValueDescription(objectPropertiesLists.get(j).getDefaultValue());
                                        customPropertyLOVListtemp.add(customPropertyLOV);


                                        saveCustomPropertyList.add(saveCustomProperty);
                                    }
                                } else {
                                    // Other custom presets save the text, trimmed to the part
                                    // before the first space for date fields.
                                    SaveCustomProperty saveCustomProperty = new SaveCustomProperty();
                                    saveCustomProperty.setProcessId(1);
                                    saveCustomProperty.setObjectId(geno_key);
                                    saveCustomProperty.setObjectType(10);
                                    saveCustomProperty.setCustomPropertyFieldName(mobileObjectFieldSettings.getFieldName());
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
                // Icon slot at weight 0.1; a click on it clears the field through
                // clearDataOnImage.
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
                // REV_NO_VALUE keeps the slot but shows no image.
                if ((mobileObjectFieldSettings.getFieldName().equals("REV_NO_VALUE"))) {
                    imageView.setImageResource(0);
                    linearLayout.addView(imageView);

                } else {
                    // For linked task documents, a preset DOC_NO locked by getEnableEditor 0 hides
                    // the icon. The loop runs to the end only when no such lock exists, and then
                    // the icon stays visible.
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

            // Every branch except the coordinate and INT_REV_NO fields ends with its row added to
            // the form.
            linear_parent_document_add.addView(linearLayout);
        }
    }


    /**
     * Opens the input for a tapped field. It first stores the field's EditText id and settings in
     * shared fields that the response callbacks read, then, when online, picks the request or
     * picker by field name, LOV kind and control type. Only one lookup should be pending at a
     * time, because a second tap overwrites those fields.
     */
    public void controlOpener(final int id, final MobileObjectFieldSettings mobileObjectFieldSettings) {
        commonEdittextIdKeeper=id;
        mobileObjectFieldSettings_global=mobileObjectFieldSettings;

        Log.d("MobileObjectSettings=",mobileObjectFieldSettings_global+"");

        // Offline taps only show a toast, and nothing opens, not even the local date and number
        // pickers.
        if (!commonService.checkConnection ()) {
            commonService.showToast (getString (R.string.Str_Show_Toast_Error), this);
        } else {
            
                // The revision row id is refreshed here because the revision callbacks write into
                // that box.
                if (mobileObjectFieldSettings.getFieldName().equals("REV_NO_VALUE")) {

                    pd.show();
                    commonIdKeeperRevision=id;
                    documentAddPresenter = new DocumentAddPresenter(this);
                    // When lcsStatus is 1, the first lifecycle status supplies the revision
                    // series, or the preset mapped lifecycle series when no status is stored.
                    if(lcsStatus==1)
                    {
                        documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key,projectId,0,lifeCycleStatusListListtemp.isEmpty()?mappedLcsRevision:lifeCycleStatusListListtemp.get(0).getRevisionSeriesId(),"External");
                    }
                    else
                    {
                        documentAddPresenter.getRevisionDetailsPre(projectId,geno_key,0);
                    }

                } else if(mobileObjectFieldSettings.getFieldName().equals("ORDER_ID"))
                {
                    {
                        // A linked task document keeps its project, so the tap does nothing.
                        // Otherwise the project security check leads to the project picker.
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
                    
                    // Status, area, system, approval and single-choice LOV fields register in
                    // projectResets on tap, so a later project change can reset them.
                    addProjectReset(mobileObjectFieldSettings,id);
                    pd.show();
                    documentAddPresenter=new DocumentAddPresenter(this);
                    documentAddPresenter.GetLifeCycleStatusPre(projectId,"Dialog");
                    commonIdkeeperLcs=id;


                }else if(mobileObjectFieldSettings.getFieldName().equals("AREA_CODE")) {

                    
                    addProjectReset(mobileObjectFieldSettings,id);
                    // Area and system lookups need a project; with projectId -1 only a toast is
                    // shown.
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
                    // A filled system field on a linked task document ignores taps unless its
                    // clear icon was kept (systemLinkStatus 1). The approval requirement field
                    // follows the same rule with approvalLinkStatus.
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
                    // Custom LOV fields load their options with a last argument of 0, unlike the 1
                    // sent after a project change; only single-choice LOVs (isLov 1) are
                    // registered for resets.
                    if(mobileObjectFieldSettings.getIsLov()==1) {
                        
                        addProjectReset(mobileObjectFieldSettings, id);
                    }
                    pd.show();
                    documentAddPresenter=new DocumentAddPresenter(this);
                    documentAddPresenter.getCustomPropertyLov(mobileObjectFieldSettings,geno_key,objectType,projectId,FolderNumber,0);
                    
                }
                else if (mobileObjectFieldSettings.getControlType() == 3) {

                    // Date fields open a picker set to the calendar captured in onCreate.
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int month = calendar.get(Calendar.MONTH);
                    int year = calendar.get(Calendar.YEAR);

                    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            // The text uses day, short month name and year, so day 7 with month
                            // index 0 becomes 7-Jan- followed by the year.
                            String months[] = {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
                            String date = dayOfMonth+"-"+months[monthOfYear]+"-"+year;

                            EditText startDate=(EditText)findViewById(id);
                            startDate.setText(date);

                            // END_OF_LIFE is reformatted with time and AM/PM and passed through
                            // commonService.DateEncode before being stored on the document. Other
                            // custom dates are saved as the display text, replacing any earlier
                            // entry for the field.
                            if(mobileObjectFieldSettings.getFieldName().equals("END_OF_LIFE"))
                            {
                                Calendar calendar=Calendar.getInstance();
                                calendar.set(year,monthOfYear,dayOfMonth);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a", Locale.getDefault());
                                Date x=calendar.getTime();
                                date=dateFormat.format(x);
                                addBasicDocument.setEndOfLife(commonService.DateEncode(date));
                            }else {
                                if (mobileObjectFieldSettings.getIsCustomProperty() == 1)
                                {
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
             // Outside the else-if chain: any custom field of type 4 also opens the number picker,
             // which receives the field size, decimals, label and current text.
             if(mobileObjectFieldSettings.getControlType()==4&&mobileObjectFieldSettings.getIsCustomProperty()==1)
                {
                    final EditText editText=(EditText)findViewById(id);
                    final NumberPickerDialog commonDoubleNumberPickerDialog=new NumberPickerDialog(this,mobileObjectFieldSettings.getFieldSize(),
                            mobileObjectFieldSettings.getDecimalSize(),mobileObjectFieldSettings.getFieldDescription(),editText.getText().toString());
                    commonDoubleNumberPickerDialog.show();
                    editText.setEnabled(false);
                    commonDoubleNumberPickerDialog.setNumberPickerDialogListener(new NumberPickerDialogListener() {
                        @Override
                        public void numberpickerdialogvalue(String val) {
                            editText.setText(val);
                            editText.setEnabled(true);
                            // Same replace-or-add logic as the text watcher: a matching entry is
                            // replaced and the loop left, and a new entry is added when none
                            // matched.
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
     * Used when the project is cleared. Empties the system, area and status rows, their selections
     * and the stored system and area ids, sets lcsStatus to 0 and requests statuses with the Clear
     * tag.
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
     * Clears one field from its icon, removing the text and resetting the matching document value
     * to -1 for sheet size and count and to an empty string for codes. Clearing the project also
     * resets the dependent fields and reloads revisions; clearing the status switches back to the
     * document's own revisions.
     */
    public void clearDataOnImage(int editTextId,MobileObjectFieldSettings mobileObjectFieldSettings)
    {
        EditText editText = (EditText) findViewById(editTextId);
        switch (mobileObjectFieldSettings.getFieldName())
        {
            case "DOC_NO":

                // DOC_NO cannot be cleared while numbering forbids changes; a message is shown
                // instead.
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
            // The project becomes -1 before dependent fields are reset and revisions requested
            // again.
            case "ORDER_ID":
                editText.setText("");
                addBasicDocument.setProjectId(-1);

                    projectId=-1;

               projectDetailsListtemp.clear();
               projectChooserCleaner2();
               documentAddPresenter.getRevisionDetailsPre(projectId,geno_key,0);
               documentAddPresenter=new DocumentAddPresenter(this);

                break;
            case "DOC_DESCRIPTION":
                editText.setText("");
                addBasicDocument.setDocumentDescription("");
                break;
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
        // Custom fields also drop their saved entries and every selection whose LOV id matches one
        // of those entries.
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
     * Registers a field once by name, with its EditText id and LOV kind. Later calls for the same
     * name are ignored, so the first id recorded is kept.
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
     * After a new project is picked, empties every registered non-LOV row and all lookup
     * selections, returns lcsStatus to 0 and blanks the dependent codes. LOV rows are reconciled
     * by addCustomPropertyNoDialog after their options reload.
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
     * True only when the document number and sheet number are non-null and non-empty and the
     * revision series id is set and not zero.
     */
    public Boolean checkFields()
    {
        Boolean checkflag=false;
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
     * True when no revision series is set, meaning null or 0; the OK handler then refuses to
     * submit.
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


    /**
     * Asks for confirmation before abandoning the form. Task documents clear the session keys,
     * including DocumentAddProjectEnabled, and return to the screen named by from; with any other
     * from value the dialog closes and the form stays. Folder documents clear the location keys
     * and reopen DocumentList.
     */
    public void backControl() {

        if (objectType == 1) {
            mDrawerLayout.closeDrawers();
            AlertDialog.Builder builder = new AlertDialog.Builder(DocumentAdd.this);
            builder.setTitle(R.string.Str_Abort);
            builder.setCancelable(false);
            builder.setMessage(R.string.Str_Abort_Operation);
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    int folderNumberforTask = sharedpreferences.getInt("TaskSmartFolderID", -1);
                    String folderNameforTask = sharedpreferences.getString("TaskSmartFolderName", "");
                    int folder_Criteria_id = sharedpreferences.getInt("TaskSmartFolderCriteriaId", -1);

                    editor = sharedpreferences.edit();
                    editor.remove("DocumentAddProjectEnabled");
                    editor.remove("LocationGranted");
                    editor.remove("Lattitude");
                    editor.remove("Longitude");
                    editor.remove("Altitude");
                    editor.remove("Address");
                    editor.apply();


                    if (from.equals("TaskDetails")) {
                        Intent intent = new Intent(DocumentAdd.this, TaskDetailActivity.class);
                        intent.putExtra("Folder_Number", folderNumberforTask);
                        intent.putExtra("Task_Id", taskId);
                        intent.putExtra("Folder_Name", folderNameforTask);
                        intent.putExtra("From", "Document Add");
                        intent.putExtra("Task_Name", sharedpreferences.getString("NewTaskName_Task_Detail", ""));
                        intent.putExtra("Task_Routing_Id", sharedpreferences.getInt("NewTask_Routing_Id", -1));
                        intent.putExtra("Task_Routing_SubId", sharedpreferences.getInt("NewTask_Routing_Sub_Id", -1));
                        intent.putExtra("Task_Rund_Id", sharedpreferences.getInt("NewTask_Run_Id", -1));

                        startActivity(intent);
                        overridePendingTransition(R.anim.exit2,
                                R.anim.enter2);
                        finish();
                    }

                    if (from.equals("TaskList")) {

                        Intent intent = new Intent(DocumentAdd.this, TaskList.class);
                        intent.putExtra("Folder_Number", folderNumberforTask);
                        intent.putExtra("Folder_Name", folderNameforTask);
                        intent.putExtra("Folder_Criteria_id", folder_Criteria_id);
                        startActivity(intent);
                        overridePendingTransition(R.anim.exit2,
                                R.anim.enter2);
                        finish();
                    }

                    if (from.equals("Search")) {

                        Intent intent = new Intent(DocumentAdd.this, Search.class);
                        intent.putExtra("isOpen", 1);
                        intent.putExtra("From", "Task");
                        startActivity(intent);
                        overridePendingTransition(R.anim.exit2,
                                R.anim.enter2);
                        finish();

                    }

                }
            });
            builder.create().show();
        } else {
        AlertDialog.Builder builder = new AlertDialog.Builder(DocumentAdd.this);
        builder.setTitle(R.string.Str_Abort);
        builder.setCancelable(false);
        builder.setMessage(R.string.Str_Abort_Operation);
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                editor = sharedpreferences.edit();
                editor.remove("LocationGranted");
                editor.remove("Lattitude");
                editor.remove("Longitude");
                editor.remove("Altitude");
                editor.remove("Address");
                editor.apply();


                int folderNumber = sharedpreferences.getInt("Folder_Number", -1);
                int folderCriteria = sharedpreferences.getInt("Folder_Criteria_id", -1);
                String folderName = sharedpreferences.getString("Folder_Name", null);

                Intent intent = new Intent(DocumentAdd.this, DocumentList.class);
                intent.putExtra("Folder_Name", folderName);
                intent.putExtra("Folder_Number", folderNumber);
                intent.putExtra("Folder_Criteria_id", folderCriteria);
                startActivity(intent);
                overridePendingTransition(R.anim.exit2,
                        R.anim.enter2);
                finish();
            }
        });
        builder.create().show();
    }
    }

    @Override
    public void onClick(View view){

        switch(view.getId()){

            case R.id.btn_document_add_ok:

                if (checkRevision()) {
                    CommonDialog dialog = new CommonDialog(this, getString(R.string.Str_Revision_Series_Not_Supplied));
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.setCommonDilaogListener(new CommonDiloagListener() {
                        @Override
                        public void commonDialogClosed() {

                        }
                    });

                }
                else if(checkFields()) {

                    if (addBasicDocument.getDocumentNumber() == null) {
                        addBasicDocument.setDocumentNumber("");
                    }

                    if (addBasicDocumentList.size() > 0) {
                        addBasicDocumentList.clear();
                    }


                    // Empty area and system ids are sent as 0, while null ones are left as they
                    // are.
                    if (addBasicDocument.getAreaCodeID() != null && addBasicDocument.getAreaCodeID().equals("")) {
                        addBasicDocument.setAreaCodeID("0");
                    }

                    if (addBasicDocument.getSystemId() != null && addBasicDocument.getSystemId().equals("")) {
                        addBasicDocument.setSystemId("0");
                    }

                    addBasicDocumentList.add(addBasicDocument);

                    Log.d("AddDocumentList", "" + addBasicDocumentList);
                    Log.d("CustomList", "" + saveCustomPropertyList);

                    documentAddPresenter = new DocumentAddPresenter(DocumentAdd.this);
                    // Folder documents are added at once; task documents first ask for permission,
                    // and its answer submits them.
                    if (objectType == 0) {
                        documentAddPresenter.addDocumentPre(addBasicDocumentList, saveCustomPropertyList, objectType);
                    }

//                    for add related Task
                    if (objectType == 1) {
                        documentAddPresenter.getPermissionToAddRelatedItemToTaskPre(taskId, taskRevisionNumber, geno_key, projectId);
                    }
                    pd.show();
                }else{
                    CommonDialog dialog=new CommonDialog(this,getString(R.string.Str_Document_Add_Mandatory_Details_Not_Provided));
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.setCommonDilaogListener(new CommonDiloagListener() {
                        @Override
                        public void commonDialogClosed() {

                        }
                    });

                }
                break;

            case R.id.btn_document_add_cancel:
                backControl();
                break;
        }

    }

    @Override
    public void addRevisionDetailsError(String error) {

    }

    /**
     * Location listener that stores the fix, resolves an address with Geocoder and sends the
     * startup request again for the current flow. An IOException from Geocoder skips that request.
     */
    private class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location loc) {
            currentLatitude = loc.getLatitude();
            currentLongitude = loc.getLongitude();
            altitude = loc.getAltitude();

            Geocoder geoCoder = new Geocoder(getBaseContext(), Locale.getDefault());
            List<Address> addresses;
            try {
                addresses = geoCoder.getFromLocation(currentLatitude, currentLongitude, 1);


                // Only the first line of the first address is kept, and an empty result leaves the
                // previous address in place.
                if (addresses.size() > 0) {
                    address = addresses.get(0).getAddressLine(0);
                }

//                for add document
                if (objectType == 0) {
                    documentAddPresenter.getMobileObjectPropertiesPre(geno_key);
                    pd.show();
                }

//                for add related task
                else {
                    new TaskDetailPresenter((DocumentAdd.this)).getProjectBasicDetails("" + orderId, DocumentAdd.this);
                    pd.show();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

}
