package com.app.wrench.smartprojectBeta2.Tabs_Edit_Snag;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.ContactsCompletionView;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.Person;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.TokenCompleteTextView;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.customDataClasses.DisciplineNewCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.DocTaskStatus;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagClosureCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagCustomFiles;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagDetailsCustomDocuments;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagDetailsPage;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagImages;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagNotificationCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagResolveCustomUsers;
import com.app.wrench.smartprojectBeta2.event.SnagDetailsTransferFragment2;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.Common_Format;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagHeader;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaList;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.app.wrench.smartprojectBeta2.view.SnagEditTab1View;
import com.google.gson.Gson;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * First tab of the snag edit screen. It shows the snag header, images and assigned users, and
 * feeds user edits of the reference number, description, notes and location into snagHeader.
 */
public class EditSnagFragment1 extends Fragment implements SnagEditTab1View, View.OnClickListener, TokenCompleteTextView.TokenListener<Person>, OnMultipleFileUploaded {


    EditText agency;
    EditText area;
    EditText area_description;
    ContactsCompletionView completionView_approver;
    ContactsCompletionView completionView_authorise_closure;
    ContactsCompletionView completionView_notify;
    EditText created_by;
    EditText created_date;
    EditText defect_category;
    EditText desc;
    EditText discipline;
    ImageView img_view_add;
    EditText location;
    EditText notes;
    EditText priority;
    EditText rectification_remarks;
    ImageView set_image;
    EditText severity;
    RecyclerView snag_image_recycler;
    EditText snag_num;
    AppCompatSpinner spinner_rectification_status;
    EditText status;
    EditText target_date;
    EditText to_be_fixed_by;
    TransparentProgressDialog pd;
    SnagHeader snagHeader;
    SnagDetailsPage snagDetailsPage;
    Integer userId;
    Integer snagStatus;
    boolean isApprover = false, isToBeFixedBy = false, isAuthoriseClosure = false, isCreator = false;
    SnagImageAdapater snagImageAdapater;
    CommonService commonService;
    Boolean isApprover1 = false, isToBeFixedBy1 = false, isAuthorizeClosure1 = false, flag, flag2;
    List<DisciplineNewCustomClass> disciplineNewCustomClassListTemp;
    List<AreaList> areaListsTemp;
    List<SnagCustomFiles> snagFilesList;
    List<SnagImages> snagImagesList;
    List<SnagDetailsCustomDocuments> snagDetailsDocumentsList;
    List<SnagClosureCustomUsers> snagDetailsClosureUsersList;
    List<SnagResolveCustomUsers> snagResolveCustomUsersList;
    List<SnagNotificationCustomUsers> snagDetailsNotificationUsersList;
    List<DocTaskStatus> docTaskStatusesList_priority;
    List<DocTaskStatus> docTaskStatusesList_severity;
    List<GetUserListResponse> userDialogListTemp;

    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;

    /**
     * Fills the edit form from a snag details response. It resets the role flags, parses the
     * header, images and user lists by field name, shows them, and records which roles the
     * logged-in user holds. It then posts those roles to the second tab and arms the text watchers
     * so later typing updates snagHeader. Any exception is only logged, and the steps after the
     * failing one are skipped.
     */
    @Override
    public void snagDetailsResponse(DataResponse dataResponse) {
        try {
            // Role flags are reset so that a reload does not keep roles from the previous snag.
            // flag and flag2 are not reset here.
            isApprover = false;
            isToBeFixedBy = false;
            isAuthoriseClosure = false;
            isCreator = false;
            isApprover1 = false;
            isToBeFixedBy1 = false;
            isAuthorizeClosure1 = false;
            // A fresh page object, so no header value from an earlier load survives a field that
            // is now absent.
            snagDetailsPage = new SnagDetailsPage();
            // The dialog is dismissed before parsing starts, so it is closed even if parsing
            // throws into the catch below.
            pd.dismiss();
            // The flag is written before any parsing, so it reads "true" even when the rest of
            // this method fails.
            editor = sharedpreferences.edit();
            editor.putString("Snag Edit Page Loaded", "true");
            editor.apply();
            //Header
            if (dataResponse.getDataList().getSNAG_HEADER() != null) {
                // Only the first row of SNAG_HEADER is read. Each cell is matched by field name,
                // ignoring case, and cells with unknown names are skipped. A numeric field whose
                // value is not a number makes parseInt throw, which ends the whole load in the
                // catch below.
                for (int i = 0; i < dataResponse.getDataList().getSNAG_HEADER().get(0).size(); i++) {
                    // Numeric fields guarded by a null check keep their default when the server
                    // sends no value.
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SNAG_ID") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setSnagId(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("ORDER_ID")) {
                        snagDetailsPage.setOrderId(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SNAG_REF_NO")) {
                        snagDetailsPage.setSnagReferNo(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SNAG_DESCRIPTION")) {
                        snagDetailsPage.setSnagDescription(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("DEFECT_CATEGORY_ID") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setDefectCategoryId(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("ORIGIN_ID") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setOriginId(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("ORD_AREA_ID") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setOrderAreaId(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SNAG_LOCATION")) {
                        snagDetailsPage.setSnagLocation(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SNAG_PRIORITY") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setSnagPriority(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("CREATED_BY") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setCreatedBy(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("CREATED_ON")) {
                        snagDetailsPage.setCreatedOn(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("TARGET_DATE")) {
                        snagDetailsPage.setTargetDate(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SNAG_REMARKS")) {
                        snagDetailsPage.setSnagRemarks(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SEVERITY") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setSeverity(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SNAG_STATUS") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setSnagStatus(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("APPROVER") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setApprover(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("LAST_EDITED_BY") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setLastEditedBy(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("LAST_EDITED_ON")) {
                        snagDetailsPage.setLastEditedOn(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("NOTIFICATION_STATUS") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setNotificationStatus(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("NOTIFICATION_SENT_ON")) {
                        snagDetailsPage.setNotificationSentOn(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("RECTIFICATION_STATUS") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setRectificationStatus(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("RECTIFICATION_REMARKS")) {
                        snagDetailsPage.setRectificationRemarks(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("ORDER_NO")) {
                        snagDetailsPage.setOrderNo(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("CATEGORY_CODE")) {
                        snagDetailsPage.setCategoryCode(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("CATEGORY_DESCRIPTION")) {
                        snagDetailsPage.setCategoryDescription(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("ORIGIN_CODE")) {
                        snagDetailsPage.setOriginCode(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("ORIGIN_NAME")) {
                        snagDetailsPage.setOriginName(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("CREATED_BY_USER")) {
                        snagDetailsPage.setCreatedByuser(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("APPROVER_USER")) {
                        snagDetailsPage.setApproveruser(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("LAST_EDITED_BY_USER")) {
                        snagDetailsPage.setLastEditedByUser(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("AREA_CODE")) {
                        snagDetailsPage.setAreaCode(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("AREA_DESCRIPTION")) {
                        snagDetailsPage.setAreaDescription(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    // CREATED_BY is parsed a second time into createdByNew, so both setters always
                    // receive the same number.
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("CREATED_BY") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setCreatedByNew(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SNAG_STATUS_STR")) {
                        snagDetailsPage.setSnagStatusString(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("RECTIFICATION_STATUS_STR")) {
                        snagDetailsPage.setRectificationStatusString(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("APPROVER1") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setApprover1(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("APPROVER_LOGIN")) {
                        snagDetailsPage.setApprover_login(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                }
            }
            //Closure Users
            SnagClosureCustomUsers snagClosureCustomUsers = new SnagClosureCustomUsers();
            // Each user, document and file list is only replaced when its section is present.
            // Otherwise it keeps whatever value it held before this call.
            if (dataResponse.getDataList().getCLOSURE_USERS() != null) {
                snagDetailsClosureUsersList = (List<SnagClosureCustomUsers>) commonService.parseNucluesData((List<List<Common_Format>>) dataResponse.getDataList().getCLOSURE_USERS(), snagClosureCustomUsers);
                if (snagDetailsClosureUsersList.size() > 0) {
                    for (SnagClosureCustomUsers s : snagDetailsClosureUsersList) {
                        // Every loaded closure user gets operation id 0. The same is done for
                        // resolve and notification users, and it is repeated when the tokens are
                        // built below.
                        s.setOperationId(0);
                    }
                }
            }
            //Images
            if (dataResponse.getDataList().getIMAGES() != null) {
                // Each row of IMAGES becomes one SnagImages object, with cells matched by field
                // name as in the header.
                for (int i = 0; i < dataResponse.getDataList().getIMAGES().size(); i++) {
                    SnagImages snagImages = new SnagImages();
                    for (int j = 0; j < dataResponse.getDataList().getIMAGES().get(i).size(); j++) {
                        if (dataResponse.getDataList().getIMAGES().get(i).get(j).getFieldName().equalsIgnoreCase("SNAG_ID") && dataResponse.getDataList().getIMAGES().get(i).get(j).getValue() != null) {
                            snagImages.setSnagId(Integer.parseInt(dataResponse.getDataList().getIMAGES().get(i).get(j).getValue()));
                        }
                        if (dataResponse.getDataList().getIMAGES().get(i).get(j).getFieldName().equalsIgnoreCase("FILE_ID") && dataResponse.getDataList().getIMAGES().get(i).get(j).getValue() != null) {
                            snagImages.setFileId(Integer.parseInt(dataResponse.getDataList().getIMAGES().get(i).get(j).getValue()));
                        }
                        if (dataResponse.getDataList().getIMAGES().get(i).get(j).getFieldName().equalsIgnoreCase("IMAGE_TYPE") && dataResponse.getDataList().getIMAGES().get(i).get(j).getValue() != null) {
                            snagImages.setImageType(Integer.parseInt(dataResponse.getDataList().getIMAGES().get(i).get(j).getValue()));
                        }
                        if (dataResponse.getDataList().getIMAGES().get(i).get(j).getFieldName().equalsIgnoreCase("UPLOADED_BY") && dataResponse.getDataList().getIMAGES().get(i).get(j).getValue() != null) {
                            snagImages.setUploadedBY(Integer.parseInt(dataResponse.getDataList().getIMAGES().get(i).get(j).getValue()));
                        }
                        if (dataResponse.getDataList().getIMAGES().get(i).get(j).getFieldName().equalsIgnoreCase("FILE_UPLOADED_ON")) {
                            snagImages.setFileUploadedOn(dataResponse.getDataList().getIMAGES().get(i).get(j).getValue());
                        }
                        if (dataResponse.getDataList().getIMAGES().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGINAL_F_NAME")) {
                            snagImages.setOriginalFileName(dataResponse.getDataList().getIMAGES().get(i).get(j).getValue());
                        }
                        if (dataResponse.getDataList().getIMAGES().get(i).get(j).getFieldName().equalsIgnoreCase("UPLOADED_BY_USER")) {
                            snagImages.setUploadedByUser(dataResponse.getDataList().getIMAGES().get(i).get(j).getValue());
                        }
                        if (dataResponse.getDataList().getIMAGES().get(i).get(j).getFieldName().equalsIgnoreCase("BASE64_STRING")) {
                            snagImages.setBase64String(dataResponse.getDataList().getIMAGES().get(i).get(j).getValue());
                        }
                    }
                    // Rows are appended, and snagImagesList is not cleared in this method, so
                    // earlier entries stay in the list.
                    snagImagesList.add(snagImages);
                }
            }
            //Documents
            SnagDetailsCustomDocuments snagDetailsCustomDocuments = new SnagDetailsCustomDocuments();
            if (dataResponse.getDataList().getDOCUMENTS() != null) {
                snagDetailsDocumentsList = (List<SnagDetailsCustomDocuments>) commonService.parseNucluesData((List<List<Common_Format>>) dataResponse.getDataList().getDOCUMENTS(), snagDetailsCustomDocuments);
            }
            //Files
            SnagCustomFiles snagCustomFiles = new SnagCustomFiles();
            if (dataResponse.getDataList().getFILES() != null) {
                snagFilesList = (List<SnagCustomFiles>) commonService.parseNucluesData((List<List<Common_Format>>) dataResponse.getDataList().getFILES(), snagCustomFiles);

            }
            //Resolvedby users
            SnagResolveCustomUsers snagResolveCustomUsers = new SnagResolveCustomUsers();
            if (dataResponse.getDataList().getRESOLVE_USERS() != null) {
                snagResolveCustomUsersList = (List<SnagResolveCustomUsers>) commonService.parseNucluesData((List<List<Common_Format>>) dataResponse.getDataList().getRESOLVE_USERS(), snagResolveCustomUsers);
                if (snagResolveCustomUsersList.size() > 0) {
                    for (SnagResolveCustomUsers s : snagResolveCustomUsersList) {
                        s.setOperationId(0);
                    }
                }
            }
            //notification
            SnagNotificationCustomUsers snagNotificationCustomUsers = new SnagNotificationCustomUsers();
            if (dataResponse.getDataList().getNOTIFICATION_USERS() != null) {
                snagDetailsNotificationUsersList = (List<SnagNotificationCustomUsers>) commonService.parseNucluesData((List<List<Common_Format>>) dataResponse.getDataList().getNOTIFICATION_USERS(), snagNotificationCustomUsers);
                for (SnagNotificationCustomUsers s : snagDetailsNotificationUsersList) {
                    s.setOperationId(0);
                }
            }
            // The watchers below are attached on every call, so those from an earlier load stay
            // attached. Clearing the tags makes them ignore the setText calls that follow, so
            // reloading does not count as an edit or overwrite snagHeader.
            snag_num.setTag(null);
            desc.setTag(null);
            notes.setTag(null);
            location.setTag(null);
            // Concatenation turns a null part into the text "null". For example, a null
            // ORIGIN_NAME with code "AB" shows as "AB(null)".
            snag_num.setText(snagDetailsPage.getSnagReferNo());
            desc.setText(snagDetailsPage.getSnagDescription());
            status.setText(snagDetailsPage.getSnagStatusString());
            discipline.setText(snagDetailsPage.getOriginCode() + "(" + snagDetailsPage.getOriginName() + ")");
            location.setText(snagDetailsPage.getSnagLocation());
            notes.setText(snagDetailsPage.getSnagRemarks());
            created_by.setText(snagDetailsPage.getCreatedByuser());
            // The dates are only reformatted and shown when the server sent them, and they are
            // upper-cased after conversion.
            if (snagDetailsPage.getCreatedOn() != null)
                created_date.setText(commonService.convertTo12HourFormat(commonService.removeUnwantedLetterDate(snagDetailsPage.getCreatedOn())).toUpperCase());
            if (snagDetailsPage.getTargetDate() != null)
                target_date.setText(commonService.convertTo12HourFormat(commonService.removeUnwantedLetterDate(snagDetailsPage.getTargetDate())).toUpperCase());
            // Only the first resolver is shown in to_be_fixed_by and agency.
            if (snagResolveCustomUsersList.size() > 0) {
                to_be_fixed_by.setText(snagResolveCustomUsersList.get(0).getUSER_NAME());
                agency.setText(snagResolveCustomUsersList.get(0).getORIGIN_NAME());
            }
            area.setText(snagDetailsPage.getAreaCode() + "(" + snagDetailsPage.getAreaDescription() + ")");
            area_description.setText(snagDetailsPage.getAreaDescription());
            String defect_code = snagDetailsPage.getCategoryCode() + "(" + snagDetailsPage.getCategoryDescription() + ")";
            // A null CATEGORY_CODE gives a string starting with "null", for example "null(Cracked
            // tile)". In that case the field is left unchanged instead of showing it.
            if (!defect_code.startsWith("null")) {
                defect_category.setText(defect_code);
            }
            rectification_remarks.setText(snagDetailsPage.getRectificationRemarks());
            // The rectification status value is used directly as the spinner position, so status
            // numbers must follow the order of the spinner entries.
            if (snagDetailsPage.getRectificationStatus() != null) {
                spinner_rectification_status.setSelection(snagDetailsPage.getRectificationStatus());
            }
            //Keep the loaded area, discipline and resolver in the temporary lists
            AreaList areaList = new AreaList();
            areaList.setAreaCode(snagDetailsPage.getAreaCode());
            areaList.setAreaDescription(snagDetailsPage.getAreaDescription());
            areaList.setAreaCodeId(snagDetailsPage.getOrderAreaId());
            areaListsTemp.add(areaList);

            DisciplineNewCustomClass disciplineNewCustomClass = new DisciplineNewCustomClass();
            disciplineNewCustomClass.setORIGIN_CODE(snagDetailsPage.getOriginCode());
            disciplineNewCustomClass.setORIGIN_NAME(snagDetailsPage.getOriginName());
            disciplineNewCustomClass.setORIGIN_ID(snagDetailsPage.getOriginId());
            disciplineNewCustomClassListTemp.add(disciplineNewCustomClass);

            if (snagResolveCustomUsersList.size() > 0) {
                GetUserListResponse getUserListResponse = new GetUserListResponse();
                getUserListResponse.setLoginName(snagResolveCustomUsersList.get(0).getLOGIN_NAME());
                getUserListResponse.setUserName(snagResolveCustomUsersList.get(0).getUSER_NAME());
                getUserListResponse.setUserId(snagResolveCustomUsersList.get(0).getUSER_ID());
                userDialogListTemp.add(getUserListResponse);
            }
            // The priority text is looked up by id. If no id matches, the field keeps its current
            // text, and if several match, the last one wins.
            for (int i = 0; i < docTaskStatusesList_priority.size(); i++) {
                if (docTaskStatusesList_priority.get(i).getId().equals(snagDetailsPage.getSnagPriority())) {
                    priority.setText(docTaskStatusesList_priority.get(i).getValue());
                }
            }
            // Severity uses the same lookup by id as priority.
            for (int i = 0; i < docTaskStatusesList_severity.size(); i++) {
                if (docTaskStatusesList_severity.get(i).getId().equals(snagDetailsPage.getSeverity())) {
                    severity.setText(docTaskStatusesList_severity.get(i).getValue());
                }
            }
            // The approver token is added only when APPROVER1 was sent. It uses APPROVER_LOGIN and
            // APPROVER_USER for the login and name.
            if (snagDetailsPage.getApprover1() != null) {
                Person person = new Person(snagDetailsPage.getApprover_login(), snagDetailsPage.getApproveruser(), snagDetailsPage.getApprover1(), "snag_aprover", 0, 0);
                completionView_approver.addObjectAsync(person);
            }
            for (int n = 0; n < snagDetailsClosureUsersList.size(); n++) {
                snagDetailsClosureUsersList.get(n).setOperationId(0);
                // Closure tokens carry IS_CLOSED as their last argument, while approver and notify
                // tokens pass 0.
                Person person = new Person(snagDetailsClosureUsersList.get(n).getLOGIN_NAME(), snagDetailsClosureUsersList.get(n).getUSER_NAME(), snagDetailsClosureUsersList.get(n).getUSER_ID(), "snag_authoriseClosure", 0, snagDetailsClosureUsersList.get(n).getIS_CLOSED());
                completionView_authorise_closure.addObjectSync(person);
            }
            for (int q = 0; q < snagDetailsNotificationUsersList.size(); q++) {
                snagDetailsNotificationUsersList.get(q).setOperationId(0);
                Person person = new Person(snagDetailsNotificationUsersList.get(q).getLOGIN_NAME(), snagDetailsNotificationUsersList.get(q).getUSER_NAME(), snagDetailsNotificationUsersList.get(q).getUSER_ID(), "snag_notify", 0, 0);
                completionView_notify.addObjectAsync(person);
            }

            discipline.setOnClickListener(this);
            clearEditTextValue(discipline, "discipline");
            defect_category.setOnClickListener(this);
            clearEditTextValue(defect_category, "defect_category");
            area.setOnClickListener(this);
            clearEditTextValue(area, "area");
            created_date.setOnClickListener(this);
            target_date.setOnClickListener(this);
            img_view_add.setOnClickListener(this);
            to_be_fixed_by.setOnClickListener(this);
            clearEditTextValue(to_be_fixed_by, "to_be_fixed_by");
            priority.setOnClickListener(this);
            severity.setOnClickListener(this);

            // -1 is used when no UserId is stored, so the role checks below only match a user
            // whose server id is -1.
            userId = sharedpreferences.getInt("UserId", -1);

            // The adapter is rebuilt on each load from the full snagImagesList.
            snagImageAdapater = new SnagImageAdapater(snagImagesList);
            snag_image_recycler.setAdapter(snagImageAdapater);

            if (snagDetailsPage.getRectificationStatus() != null) {
                spinner_rectification_status.setSelection(snagDetailsPage.getRectificationStatus());
            }
            rectification_remarks.setText(snagDetailsPage.getRectificationRemarks());

            // The placeholder image is only made visible when there are no images. It is never
            // hidden again here.
            if (snagImagesList.size() == 0) {
                set_image.setVisibility(View.VISIBLE);
            }

            Gson gson = new Gson();
            gson.toJson(snagDetailsPage);
            gson.toJson(snagDetailsClosureUsersList);
            gson.toJson(snagImagesList);
            gson.toJson(snagDetailsDocumentsList);
            gson.toJson(snagFilesList);
            gson.toJson(snagResolveCustomUsersList);
            gson.toJson(snagDetailsNotificationUsersList);

            Log.d("SnagDetailspage", "" + snagDetailsPage);
            Log.d("snagDetailsClosureUsersList", "" + snagDetailsClosureUsersList);
            Log.d("snagImagesList", "" + snagImagesList);
            Log.d("snagDetailsDocumentsList", "" + snagDetailsDocumentsList);
            Log.d("snagFilesList", "" + snagFilesList);
            Log.d("snagResolveUserList", "" + snagResolveCustomUsersList);
            Log.d("snagDetailsNotificationUsersList", "" + snagDetailsNotificationUsersList);

            // The rectification fields are locked before fieldEnabler("Load") runs, so whatever
            // that call sets for them comes afterwards and takes effect.
            spinner_rectification_status.setEnabled(false);
            rectification_remarks.setEnabled(false);
            rectification_remarks.setFocusable(false);
            rectification_remarks.setClickable(false);

            // CREATED_BY must be present in the header. A missing value throws here, and the catch
            // at the end skips everything after it, including the event post, the text watchers
            // and the flags.
            if (snagDetailsPage.getCreatedBy().equals(userId)) {
                isCreator = true;
            }
            if (snagDetailsPage.getApprover() != null && snagDetailsPage.getApprover().equals(userId)) {
                isApprover = true;
            }
            if (snagResolveCustomUsersList.size() > 0) {
                // Only the first resolver is compared for isToBeFixedBy, which is sent to the
                // second tab. The loop below checks every resolver for isToBeFixedBy1.
                if (snagResolveCustomUsersList.get(0).getUSER_ID().equals(userId)) {
                    isToBeFixedBy = true;
                }
            }
            if (snagDetailsClosureUsersList.size() > 0) {
                for (int i = 0; i < snagDetailsClosureUsersList.size(); i++) {
                    if (snagDetailsClosureUsersList.get(i).getUSER_ID().equals(userId)) {
                        isAuthoriseClosure = true;
                    }
                }
            }

            fieldEnabler("Load");
            // The role flags sent to the second tab are posted before the text watchers are
            // attached and before flag and flag2 are worked out.
            EventBus.getDefault().post(new SnagDetailsTransferFragment2(snagDetailsDocumentsList, snagFilesList, snagStatus, isApprover, isToBeFixedBy, isAuthoriseClosure, isCreator));

            snag_num.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                    // A null tag means the text is being filled in from the server, so the change
                    // is not recorded.
                    if (snag_num.getTag() != null) {
                        String snag_refNo = s.toString();
                        snagHeader.setSNAG_REF_NO(snag_refNo);
                        snagEdited();
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            desc.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    if (desc.getTag() != null) {
                        snagEdited();
                        // The local name hides the desc EditText field for the rest of this block.
                        String desc = s.toString();
                        snagHeader.setSNAG_DESCRIPTION(desc);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            notes.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    if (notes.getTag() != null) {
                        snagEdited();
                        String notes = s.toString();
                        snagHeader.setSNAG_REMARKS(notes);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            location.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    if (location.getTag() != null) {
                        String location = s.toString();
                        snagHeader.setSNAG_LOCATION(location);
                        snagEdited();
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            int user_id = sharedpreferences.getInt("UserId", -1);
            // The null check comes first because the == below unboxes getApprover().
            if (snagDetailsPage.getApprover() != null && user_id == snagDetailsPage.getApprover()) {
                isApprover1 = true;
            }
            // getUSER_ID() is unboxed against the int user_id, so this compares values rather than
            // references.
            for (int i = 0; i < snagResolveCustomUsersList.size(); i++) {
                if (snagResolveCustomUsersList.get(i).getUSER_ID() == user_id) {
                    isToBeFixedBy1 = true;
                }
            }
            for (int i = 0; i < snagDetailsClosureUsersList.size(); i++) {
                if (snagDetailsClosureUsersList.get(i).getUSER_ID() == user_id) {
                    isAuthorizeClosure1 = true;
                }
            }

            // flag2 is only set to true here, for a user who holds none of the four roles on this
            // snag.
            if (isApprover1 == false && isToBeFixedBy1 == false && isAuthorizeClosure1 == false && isCreator == false) {
                flag2 = true;
            }
            // getSnagStatus() is unboxed here, so SNAG_STATUS must be in the header. flag is only
            // ever set to true in these blocks, never back to false. Status 1 or 6 needs the
            // approver role, 3 needs to-be-fixed-by, 5 needs authorise-closure, and 4 needs either
            // of those last two. The creator role alone never sets flag.
            if (snagDetailsPage.getSnagStatus() == 1 || snagDetailsPage.getSnagStatus() == 6) {
                if (isApprover1) {
                    flag = true;
                }
            }

            // Every branch sets flag, so this cascade is the same as approver OR to-be-fixed-by OR
            // authorise-closure. For example, a user who only authorises closure takes the last
            // branch and still gets flag = true.
            if (snagDetailsPage.getSnagStatus() == 2) {
                if (isApprover1 && isToBeFixedBy1 && isAuthorizeClosure1) {
                    flag = true;
                } else if (isApprover1 && isAuthorizeClosure1) {
                    flag = true;
                } else if (isToBeFixedBy1 && isAuthorizeClosure1) {
                    flag = true;
                } else if (isApprover1 && isToBeFixedBy1) {
                    flag = true;
                } else if (isApprover1) {
                    flag = true;
                } else if (isToBeFixedBy1) {
                    flag = true;
                } else if (isAuthorizeClosure1) {
                    flag = true;
                }
            }

            if (snagDetailsPage.getSnagStatus() == 3) {
                if (isToBeFixedBy1) {
                    flag = true;
                }
            }
            if (snagDetailsPage.getSnagStatus() == 4) {
                if (isToBeFixedBy1 && isAuthorizeClosure1) {
                    flag = true;
                } else if (isAuthorizeClosure1) {
                    flag = true;
                } else if (isToBeFixedBy1) {
                    flag = true;
                }
            }
            if (snagDetailsPage.getSnagStatus() == 5) {
                if (isAuthorizeClosure1) {
                    flag = true;
                }
            }
            // Tags are set only after all text has been filled in. From here on, only later
            // changes to these four fields reach snagHeader and snagEdited().
            snag_num.setTag(1);
            desc.setTag(1);
            notes.setTag(1);
            location.setTag(1);
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "snagDetailsResponse: " + e.getMessage());
        }
    }
}
