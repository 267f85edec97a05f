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

public class DocumentAdd extends BaseActivityNavigation implements DocumentAddView, View.OnClickListener {

    public static final String mypreference = "mypref";
    TransparentProgressDialog pd;
    CommonService commonService;
    DocumentAddPresenter documentAddPresenter;
    GoogleApiClient googleApiClient;
    List<AddBasicDocument> addBasicDocumentList;
    List<MobileObjectFieldSettings> generalList;
    List<MobileObjectFieldSettings> customList;
    SingleSelectionDialog singleSelectionDialog;
    SingleSelcetionDialogTwoSection singleSelcetionDialogTwoSection;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    String server_url;
    String image_url;
    List<SaveCustomProperty> saveCustomPropertyList;
    List<ProjectReset> projectResets;
    List<TaskProperty> taskPropertyList;
    Calendar calendar;
    int taskRevisionNumber;
    int taskId;
    AddBasicDocument addBasicDocument;

    ActionBar actionbar;
    MobileObjectFieldSettings mobileObjectFieldSettings_global;

    Button btn_document_add_cancel, btn_document_add_ok;
    LinearLayout linear_parent_document_add;

    int geno_key;
    ArrayList<SmartFolderRuleCriterion> smartFolderRuleCriteria;
    ArrayList<SearchObjectCustom> searchObjectCustomList;
    ArrayList<ObjectPropertiesList> objectPropertiesLists;
    /**
     * -1 until a project is chosen. This value is sent as the project id in the revision series
     * requests.
     */
    int projectId = -1;
    int FolderNumber;
    int objectType;
    /**
     * Starts at 1. Other code in this class reads and changes it.
     */
    int canChangeNumber = 1;
    int revisionDialog = 1;
    String destination;

    double currentLatitude;
    double currentLongitude;
    double altitude;
    String address;

    int userrevisionStatus = 1;
    int lcsStatus = 0;
    int previousAppearence = 0;
    /**
     * These revision fields start at -1, and the status flags near them start at 0 or 1.
     */
    int lcsRevision = -1;
    int mappedRevision = -1;
    int mappedInternalRevision = -1;
    int mappedLcsRevision = -1;
    int systemLinkStatus = 0;
    int approvalLinkStatus = 0;
    int orderId;
    int commonIdKeeperdocumentNumber;
    int commonIdkeeperLcs;
    int commonIdKeeperRevision;
    int commonEdittextIdKeeper;
    List<LifeCycleStatusList> lifeCycleStatusListListtemp;
    List<SystemList> systemListListtemp;
    List<ApprovalRequirementList> approvalRequirementListListtemp;
    List<CustomPropertyLOV> customPropertyLOVListtemp;
    List<AreaList> areaListListtemp;
    List<SheetSizeListResponse> sheetSizeListResponsestemp;
    List<RevisionSeriesDetailsListResponse> revisionSeriesDetailsListResponsestemp;
    int projectSecurity = 0;
    List<ProjectDetails> projectDetailsListtemp;

    /*Code used for current location*/
    private Location mCurrentLocation;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private SettingsClient mSettingsClient;
    String locationGranted;
    /**
     * Request code kept so a location settings result can be matched when it returns to this
     * activity.
     */
    private int REQUEST_CHECK_SETTINGS = 200;
    private LocationManager locationMangaer = null;
    private LocationListener locationListener = null;
    String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_add);

        actionbar = getSupportActionBar();
        // The activity theme must provide a support action bar, because the result is used without
        // a null check.
        actionbar.setDisplayHomeAsUpEnabled(true);

        sheetSizeListResponsestemp = new ArrayList<>();
        revisionSeriesDetailsListResponsestemp = new ArrayList<>();
        projectDetailsListtemp = new ArrayList<>();
        lifeCycleStatusListListtemp = new ArrayList<>();
        areaListListtemp = new ArrayList<>();
        systemListListtemp = new ArrayList<>();
        approvalRequirementListListtemp = new ArrayList<>();
        customPropertyLOVListtemp = new ArrayList<>();


        // This reference is replaced below by the application-context instance and then by the
        // activity one again. All three point at the same file.
        sharedpreferences = getSharedPreferences(mypreference, MODE_PRIVATE);


        commonService = new CommonService();
        calendar = Calendar.getInstance();
        pd = new TransparentProgressDialog(this);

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

        // Both contexts open the same "mypref" file, so server URL, folder number and destination
        // all come from one store.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference,
                MODE_PRIVATE);
        server_url = sharedpreferences.getString("Server_URL", null);
        sharedpreferences = getSharedPreferences(mypreference, MODE_PRIVATE);
        FolderNumber = sharedpreferences.getInt("SmartFolderNumber", -1);
        destination = sharedpreferences.getString("Related Destination", "");


        // Without extras, objectType stays 0 and the document path runs with geno_key 0 and null
        // lists.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            image_url = bundle.getString("Image_url", null);
            geno_key = bundle.getInt("GenoKey", -1);
            smartFolderRuleCriteria = (ArrayList<SmartFolderRuleCriterion>) bundle.getSerializable("RuleCriteriaList");
            searchObjectCustomList = (ArrayList<SearchObjectCustom>) bundle.getSerializable("SearchObjectCustomList");
            objectPropertiesLists = (ArrayList<ObjectPropertiesList>) bundle.getSerializable("DocumentProperties");
            objectType = bundle.getInt("ObjectType", 0);
            // -2 means no order id was passed. The project id is set from it only when it differs,
            // as checked below.
            orderId = bundle.getInt("OrderId", -2);
            from = bundle.getString("from", "");
        }

        documentAddPresenter = new DocumentAddPresenter(this);

        // Stored coordinates are applied only when the LocationGranted flag is "true". Each one
        // must be numeric text. An empty value leaves that coordinate at 0.0.
        locationGranted = sharedpreferences.getString("LocationGranted", "false");
        if(locationGranted.equalsIgnoreCase("true")) {
            String lattitude = sharedpreferences.getString("Lattitude", "");
            String longitude = sharedpreferences.getString("Longitude", "");
            String altitude = sharedpreferences.getString("Altitude", "");
            address = sharedpreferences.getString("Address", "");
            if (!lattitude.equalsIgnoreCase("")) {
                currentLatitude = Double.parseDouble(lattitude);
            }
            if (!longitude.equalsIgnoreCase("")) {
                currentLongitude = Double.parseDouble(longitude);
            }
            if (!altitude.equalsIgnoreCase("")) {
                this.altitude = Double.parseDouble(altitude);
            }
            // objectType 0 loads the field settings directly. Any other value first fetches the
            // project details for orderId. The dialog stays up until the matching callback
            // dismisses it.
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


        // Task values are read only for objectType 1. If "TaskPrperties" is absent, Gson receives
        // null and taskPropertyList stays null.
        if(objectType == 1){
            taskRevisionNumber = sharedpreferences.getInt("TaskRevisionNumber", -1);
            taskId = sharedpreferences.getInt("NewTaskID", -1);
            String temp11 = sharedpreferences.getString("TaskPrperties", null);
            Gson gson = new Gson();
            taskPropertyList = gson.fromJson(temp11, new TypeToken<List<TaskProperty>>() {
            }.getType());
            // The project id on the new document is taken from the order only for tasks. Documents
            // leave it at the model's default.
            if(orderId != -2) {
                addBasicDocument.setProjectId(orderId);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back presses go through backControl instead of finishing the activity directly.
        backControl();
    }

    @Override
    public void addGetMobileObjectProperties(GetMobileObjectFieldSettingsResponse getMobileObjectFieldSettingsResponse) {
        // Descriptions from the caller's "DocumentProperties" list replace the server's
        // descriptions, matched by field name ignoring case. This edits the response objects in
        // place, so the copies made below pick up the replaced text. If a name appears twice in
        // the caller's list, the later entry wins. The list must be non-null whenever this
        // callback runs.
        for (int i = 0; i < objectPropertiesLists.size(); i++) {
            for (int j = 0; j < getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().size(); j++) {
                if (getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(j).getFieldName().equalsIgnoreCase(objectPropertiesLists.get(i).getFieldName())) {
                    getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().get(j).setFieldDescription(objectPropertiesLists.get(i).getFieldDescription());
                }
            }
        }
        // Each server setting is copied into a new object, and only the copy is kept. The control
        // type checks run in order and each later match overrides an earlier one. For example, a
        // custom field with data type 3, server control type 0 and IsLov 2 gets type 3 first and
        // then ends at 1.
        for (int i = 0; i < getMobileObjectFieldSettingsResponse.getMobileObjectFieldSettings().size(); i++) {
            MobileObjectFieldSettings mobileObjectFieldSettings = new MobileObjectFieldSettings();
            // Document number fields always start as control type 0. The custom data type and LOV
            // checks below can still change that.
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
            // Custom properties are remapped by data type: 3 becomes control type 3, while 2 and 0
            // both become 4. Non-custom fields keep the type chosen above.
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

            // Unselected fields are dropped. Custom and general fields go into separate lists so
            // that every general field is laid out before any custom one.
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

        // Views are added in server order within each group. Nothing here sorts by OrderSerialNo.
        for (int i = 0; i < generalList.size(); i++) {
            addDesign(generalList.get(i));
        }

        for (int i = 0; i < customList.size(); i++) {
            addDesign(customList.get(i));
        }
        // The progress dialog shown in onCreate closes only after every field view has been added.
        pd.dismiss();
    }

    @Override
    public void addGetMobileObjectPropertiesError(String message) {
        // On failure the dialog is closed and no fields are built, so the form stays empty.
        pd.dismiss();
    }

    @Override
    public void addRevisionDetails(Integer genoKey) {
        documentAddPresenter = new DocumentAddPresenter(this);
        // The Internal revision series is requested only while lcsStatus is 0. The External series
        // is requested every time. Both requests pass the activity's geno_key as well as the
        // genoKey argument.
        if (lcsStatus == 0) {
            documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key, projectId, 0, genoKey, "Internal");
        }
        documentAddPresenter.getNewRevisionSeriesDetailsPre(geno_key, projectId, 0, genoKey, "External");
    }

}
