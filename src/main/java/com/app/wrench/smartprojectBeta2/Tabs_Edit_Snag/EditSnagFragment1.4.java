package com.app.wrench.smartprojectBeta2.Tabs_Edit_Snag;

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
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagClosureCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagCustomFiles;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagDetailsCustomDocuments;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagDetailsPage;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagImages;
import com.app.wrench.smartprojectBeta2.event.SnagDetailsTransferFragment2;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.Common_Format;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.view.SnagEditTab1View;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The first tab of the snag editor. It applies server responses to the status fields, the
 * closure-user tokens and the image list, then passes the shared snag state on through EventBus.
 */
public class EditSnagFragment1 extends Fragment implements SnagEditTab1View, View.OnClickListener,
        TokenCompleteTextView.TokenListener<Person>, OnMultipleFileUploaded {
    TransparentProgressDialog pd;
    List<SnagDetailsCustomDocuments> snagDetailsDocumentsList;
    List<SnagCustomFiles> snagFilesList;
    List<SnagClosureCustomUsers> snagDetailsClosureUsersList;
    EditText status, rectification_remarks;

    ImageView set_image;
    RecyclerView snag_image_recycler;
    List<SnagImages> snagImagesList;
    SnagImageAdapater snagImageAdapater;

    CommonService commonService;
    Integer snagStatus;
    AppCompatSpinner spinner_rectification_status;
    ContactsCompletionView completionView_authorise_closure;
    SnagDetailsPage snagDetailsPage;
    /**
     * Role flags forwarded unchanged in the transfer event.
     */
    boolean isApprover, isToBeFixedBy, isAuthoriseClosure, isCreator;
    /**
     * Null until the first successful status response.
     */
    Boolean flagStatus;

    @Override
    public void snagDetailsResponseUpdateStatus(DataResponse dataResponse) {
        try {
            // Dismissed first so that every path, including the empty-data return, closes the
            // dialog.
            pd.dismiss();
            if (dataResponse.getDataList() != null) {
                // flagStatus stays true while tokens and fields are being filled from the server.
                // It returns to false just before fieldEnabler("Load") runs.
                flagStatus = true;
                if (dataResponse.getDataList().getCLOSURE_USERS() != null) {
                    // Remove the current closure-user tokens before loading the new ones
                    while (snagDetailsClosureUsersList.size() > 0) {
                        Person person = new Person(snagDetailsClosureUsersList.get(0).getLOGIN_NAME(),
                                snagDetailsClosureUsersList.get(0).getUSER_NAME(),
                                snagDetailsClosureUsersList.get(0).getUSER_ID().intValue(),
                                "snag_authoriseClosure", 0, snagDetailsClosureUsersList.get(0).getIS_CLOSED());
                        snagDetailsClosureUsersList.remove(0);
                        while (snagDetailsClosureUsersList.remove(null)) ;
                        completionView_authorise_closure.removeObjectSync(person);
                    }

                    SnagClosureCustomUsers users = new SnagClosureCustomUsers();
                    // The parsed list replaces the old one rather than being merged into it.
                    // Tokens are rebuilt from it below.
                    snagDetailsClosureUsersList = (List) commonService.parseNucluesData(dataResponse.getDataList().getCLOSURE_USERS(), users);
                    if (snagDetailsClosureUsersList.size() > 0) {
                        for (SnagClosureCustomUsers c : snagDetailsClosureUsersList) {
                            // Every user loaded from the server starts with operation id 0.
                            c.setOperationId(0);
                            Person p = new Person(c.getLOGIN_NAME(), c.getUSER_NAME(), c.getUSER_ID().intValue(), "snag_authoriseClosure", 0, c.getIS_CLOSED());
                            completionView_authorise_closure.addObjectSync(p);
                        }

                    }
                    // Collapse the token view once all tokens are in place.
                    completionView_authorise_closure.performCollapse(true);
                }

                if (dataResponse.getDataList().getSNAG_HEADER() != null) {
                    // Only the first row of SNAG_HEADER is read and any further rows are ignored.
                    // An empty SNAG_HEADER throws here, and the outer catch then skips the images,
                    // the flag reset and the event post.
                    for (int i = 0; i < ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).size(); i++) {
                        if (((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getFieldName().equalsIgnoreCase("SNAG_STATUS") && ((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue() != null) {
                            // Integer.parseInt throws on a non-numeric value. The rest of this
                            // response is then dropped through the catch, while the fields already
                            // set keep their new values.
                            snagDetailsPage.setSnagStatus(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue()));
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getFieldName().equalsIgnoreCase("SNAG_STATUS_STR")) {
                            snagDetailsPage.setSnagStatusString(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue());
                            status.setText(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue());
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getFieldName().equalsIgnoreCase("RECTIFICATION_STATUS_STR")) {
                            snagDetailsPage.setRectificationStatusString(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue());
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getFieldName().equalsIgnoreCase("RECTIFICATION_STATUS") && ((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue() != null) {
                            snagDetailsPage.setRectificationStatus(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue()));
                            // The numeric rectification status is used directly as the spinner
                            // position. For example, "2" selects the third item, so the spinner
                            // entries must stay in status order.
                            spinner_rectification_status.setSelection(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue()));
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getFieldName().equalsIgnoreCase("RECTIFICATION_REMARKS")) {
                            snagDetailsPage.setRectificationRemarks(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue());
                            rectification_remarks.setText(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue());
                        }

                        // SNAG_STATUS is also stored in the field sent to the other tab. For
                        // example, a value of "3" sets both snagDetailsPage and snagStatus to 3.
                        if (((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getFieldName().equalsIgnoreCase("SNAG_STATUS") && ((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue() != null) {
                            snagStatus = Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue());
                        }
                    }
                }

                int k = 0;
                // The list is cleared even when IMAGES is null, so a response without images
                // leaves it empty. The placeholder and adapter below are only touched when at
                // least one image arrived.
                snagImagesList.clear();
                if (dataResponse.getDataList().getIMAGES() != null) {
                    for (; k < dataResponse.getDataList().getIMAGES().size(); k++) {
                        SnagImages snagImages = new SnagImages();
                        // Each inner list is one image row of field/value pairs. Fields whose
                        // value is null leave the numeric setters uncalled, so those properties
                        // keep their defaults.
                        for (int i = 0; i < ((List) dataResponse.getDataList().getIMAGES().get(k)).size(); i++) {
                            if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("SNAG_ID") && ((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue() != null) {
                                snagImages.setSnagId(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue()));
                            }
                            if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("FILE_ID") && ((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue() != null) {
                                snagImages.setFileId(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue()));
                            }
                            if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("IMAGE_TYPE") && ((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue() != null) {
                                snagImages.setImageType(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue()));
                            }
                            if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("UPLOADED_BY") && ((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue() != null) {
                                snagImages.setUploadedBY(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue()));
                            }
                            if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("FILE_UPLOADED_ON")) {
                                snagImages.setFileUploadedOn(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue());
                            }
                            if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("ORIGINAL_F_NAME")) {
                                snagImages.setOriginalFileName(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue());
                            }
                            if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("UPLOADED_BY_USER")) {
                                snagImages.setUploadedByUser(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue());
                            }
                            if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("BASE64_STRING")) {
                                snagImages.setBase64String(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue());
                            }
                        }
                        snagImagesList.add(snagImages);
                    }
                }
                if (snagImagesList.size() > 0) {
                    set_image.setVisibility(View.GONE);
                    // A new adapter is built over the refreshed list each time rather than reusing
                    // the previous one.
                    snagImageAdapater = new SnagImageAdapater(snagImagesList);
                    snag_image_recycler.setAdapter(snagImageAdapater);
                }
                flagStatus = false;
                fieldEnabler("Load");
                // Posted only after a non-null data list has been fully applied, carrying the
                // current snagStatus and the four role flags as they stand.
                EventBus.getDefault().post(new SnagDetailsTransferFragment2(snagDetailsDocumentsList, snagFilesList, snagStatus, isApprover, isToBeFixedBy, isAuthoriseClosure,isCreator));
            }
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "snagDetailsResponseUpdateStatus: " + e.getMessage());
        }
    }

    @Override
    public void snagDetailResponseCondition(DataResponse dataResponse) {
        try {
            pd.dismiss();
            // This method has no null check on getDataList; a response without one throws and is
            // only logged. Unlike the status update, the image list is cleared only when IMAGES is
            // present, so existing images survive a response without them.
            if (dataResponse.getDataList().getIMAGES() != null) {
                int k = 0;
                snagImagesList.clear();
                for (k = 0; k < dataResponse.getDataList().getIMAGES().size(); k++) {
                    SnagImages snagImages = new SnagImages();
                    for (int i = 0; i < ((List) dataResponse.getDataList().getIMAGES().get(k)).size(); i++) {
                        if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("SNAG_ID") && ((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue() != null) {
                            snagImages.setSnagId(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue()));
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("FILE_ID") && ((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue() != null) {
                            snagImages.setFileId(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue()));
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("IMAGE_TYPE") && ((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue() != null) {
                            snagImages.setImageType(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue()));
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("UPLOADED_BY") && ((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue() != null) {
                            snagImages.setUploadedBY(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue()));
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("FILE_UPLOADED_ON")) {
                            snagImages.setFileUploadedOn(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue());
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("ORIGINAL_F_NAME")) {
                            snagImages.setOriginalFileName(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue());
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("UPLOADED_BY_USER")) {
                            snagImages.setUploadedByUser(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue());
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("BASE64_STRING")) {
                            snagImages.setBase64String(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue());
                        }
                    }
                        snagImagesList.add(snagImages);
                }
                if (snagImagesList.size() > 0){
                    set_image.setVisibility(View.GONE);
                    snagImageAdapater = new SnagImageAdapater(snagImagesList);
                    snag_image_recycler.setAdapter(snagImageAdapater);
                }
            }

        } catch (Exception e) {
            Log.d("EditSnagFragment1", "snagDetailResponseCondition: " + e.getMessage());
        }
    }

    @Override
    public void snagDetailError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "snagDetailError: " + e.getMessage());
        }
    }

}
