package com.app.wrench.smartprojectBeta2.Tabs_Edit_Snag;
import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.DisciplineDialog;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.SnagFixedByDialog;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.ContactsCompletionView;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.Person;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.PersonAdapter;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.TokenCompleteTextView;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.customDataClasses.DisciplineCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.DisciplineNewCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagResolveCustomUsers;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.interfaces.SnagDisciplineListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagFixedByListener;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetUserDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagHeader;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.UserDetailsListResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetMasterDataResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.app.wrench.smartprojectBeta2.presenter.CreateSnagPresenter;
import com.app.wrench.smartprojectBeta2.presenter.SnagEdittab1Presenter;
import com.app.wrench.smartprojectBeta2.view.SnagEditTab1View;
import java.util.ArrayList;
import java.util.List;

/**
 * Edit tab for a snag's header fields. Each presenter callback closes the progress dialog before
 * anything else, so the dialog goes away even when the handling that follows throws and is only
 * logged.
 */
public class EditSnagFragment1  extends Fragment implements SnagEditTab1View,View.OnClickListener, TokenCompleteTextView.TokenListener<Person>, OnMultipleFileUploaded {



    int origin_id;
    ContactsCompletionView completionView_notify,completionView_approver,completionView_authorise_closure;
    Person[] personList_Approve,personList_Notify,personList_AuthoriseClosure;
    ArrayAdapter<Person> adapter_approve,adapter_notify,adapter_AuthoriseClosure;
    EditText to_be_fixed_by,discipline,agency;
    List<GetUserListResponse> userListResponses,userDialogListTemp;
    List<DisciplineNewCustomClass> disciplineNewCustomClassList,disciplineNewCustomClassListTemp;
    List<UserDetailsListResponse> userDetailsResponseList;
    TransparentProgressDialog pd;
    List<DisciplineCustomClass> disciplineCustomClassList;
    DatePickerDialog dialog;
    CreateSnagPresenter createSnagPresenter;
    CommonService commonService;
    List<SnagResolveCustomUsers> snagResolveCustomUsersList;
    SnagEdittab1Presenter snagEdittab1Presenter;
    Integer snagId;
    SnagHeader snagHeader;


    @Override
    public void getMasterDataResponse(GetMasterDataResponse getMasterDataResponse) {

        try {
            pd.dismiss();


            // Each ORIGIN row is a list of field-name/value pairs. Names are matched without
            // regard to case, and a null value leaves that field at its default. A non-numeric
            // value in a numeric field makes Integer.valueOf throw, and the outer catch then drops
            // the rest of the rows, leaving the list part-filled and no dialog shown.
            if(getMasterDataResponse.getDataList().getORIGIN()!=null){

                // The list is cleared before refilling, so repeated master-data requests do not
                // pile up duplicate entries.
                disciplineNewCustomClassList.clear();
                for(int i=0; i<getMasterDataResponse.getDataList().getORIGIN().size(); i++){
                    DisciplineNewCustomClass dncc = new DisciplineNewCustomClass();

                    for(int i1=0; i1<getMasterDataResponse.getDataList().getORIGIN().get(i).size(); i1++){

                        if(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue() != null){

                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ORIGIN_ID")){
                                dncc.setORIGIN_ID(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue()));
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ORIGIN")){
                                dncc.setORIGIN(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue()));
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ORIGIN_STR")){
                                dncc.setORIGIN_STR(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ORIGIN_TYPE")){
                                dncc.setORIGIN_TYPE(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ORIGIN_CODE")){
                                dncc.setORIGIN_CODE(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ORIGIN_NAME")){
                                dncc.setORIGIN_NAME(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ADDR1")){
                                dncc.setADDR1(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ADDR2")){
                                dncc.setADDR2(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ADDR3")){
                                dncc.setADDR3(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("CITY")){
                                dncc.setCITY(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("PHONE")){
                                dncc.setPHONE(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("MOBILE")){
                                dncc.setMOBILE(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("FAX")){
                                dncc.setFAX(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("EMAIL")){
                                dncc.setEMAIL(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("DOC_ORIGIN")){
                                dncc.setDOC_ORIGIN(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("SRV_ID")){
                                dncc.setSRV_ID(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue()));
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("USED_IN_DOCCAT")){
                                dncc.setUSED_IN_DOCCAT(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue()));
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("LAST_EDITED_BY")){
                                dncc.setLAST_EDITED_BY((getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue()));
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("LAST_EDITED_ON")){
                                dncc.setLAST_EDITED_ON(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("MAXIMUM_ALLOWED_FILE_SIZE")){
                                dncc.setMAXIMUM_ALLOWED_FILE_SIZE(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue()));
                            }

                        }
                    }

                    disciplineNewCustomClassList.add(dncc);
                }

                // An empty origin list gives a toast instead of an empty picker.
                if (disciplineNewCustomClassList.size() == 0) {
                    commonService.showToast(getString(R.string.Str_discipline_Code_Not_Avilable), getContext());
                } else {

                    // The last selection is passed along so the dialog can show it as already
                    // chosen.
                    DisciplineDialog dialog = new DisciplineDialog(getContext(), disciplineNewCustomClassList, "Discipline",disciplineNewCustomClassListTemp);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    dialog.setDisciplineListener(new SnagDisciplineListener() {
                        @Override
                        public void snagDisciplineValueSelected(List<DisciplineNewCustomClass> disciplineCustomClassList) {
                            // An empty selection is ignored and the previous discipline stays.
                            // Only the first selected entry is used.
                            if (disciplineCustomClassList.size() > 0) {
                            disciplineNewCustomClassListTemp=disciplineCustomClassList;
                            discipline.setText(disciplineCustomClassList.get(0).getORIGIN_CODE()+"("+disciplineCustomClassList.get(0).getORIGIN_NAME()+")");
                            snagEdited();
                           // The local origin_id and the header's ORIGIN_ID are set together so
                           // both hold the same chosen origin.
                           origin_id= disciplineCustomClassList.get(0).getORIGIN_ID();
                           snagHeader.setORIGIN_ID( disciplineCustomClassList.get(0).getORIGIN_ID());
                        }
                        }
                    });
                }
            }
        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getMasterDataResponse: " + ex.getMessage());
        }
    }

    /**
     * Only the progress dialog is closed; the failure is not shown to the user.
     */
    @Override
    public void getMasterDataError(String error) {
        try {
            pd.dismiss();
        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getMasterDataError: " + ex.getMessage());
        }
    }

    @Override
    public void getSnagFixedByUsersResponse(final UserListResponse userListResponse) {

        try {
            pd.dismiss();
            userListResponses = userListResponse.getUserListResponseCollection();
            // With no users returned, the picker is simply not opened and the user gets no
            // message.
            if(userListResponses!=null && userListResponses.size()!=0 ) {
                // The last selection is passed along so the dialog can show it as already chosen.
                SnagFixedByDialog dialog = new SnagFixedByDialog(getContext(), userListResponses, "To Be Rectified By", userDialogListTemp);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setSnagFixedByListener(new SnagFixedByListener() {
                    @Override
                    public void snagFixedByValueSelected(List<GetUserListResponse> userListResponseList) {

                        // Kept so that reopening the picker starts from the current choice.
                        userDialogListTemp=userListResponseList;
                        // The listener must hand over at least one user, because only the first is
                        // used. An empty list throws inside the listener, which the surrounding
                        // try does not cover since the listener runs later.
                        to_be_fixed_by.setText(userListResponseList.get(0).getUserName());
                        snagEdited();
                        int i;
                        // Operation id 3 marks an added user, 4 a removed one
                        if (snagResolveCustomUsersList == null) {
                            snagResolveCustomUsersList = new ArrayList<>();
                            SnagResolveCustomUsers snagResolveCustomUsers = new SnagResolveCustomUsers();
                            snagResolveCustomUsers.setOperationId(3);
                            snagResolveCustomUsers.setLOGIN_NAME(userListResponseList.get(0).getLoginName());
                            snagResolveCustomUsers.setUSER_NAME(userListResponseList.get(0).getUserName());
                            snagResolveCustomUsers.setUSER_ID(userListResponseList.get(0).getUserId());
                            snagResolveCustomUsersList.add(snagResolveCustomUsers);
                        } else {
                         // Every user already in the list is marked as removed (4), then the
                         // chosen user is added as new (3). Example: [A(3)] after picking B
                         // becomes [A(4), B(3)]. Picking A again instead gives [A(4), A(3)].
                         // Entries are never dropped, so the list grows with each pick.
                         for (i=0;i<snagResolveCustomUsersList.size();i++)
                         {
                             snagResolveCustomUsersList.get(i).setOperationId(4);
                         }
                         // After the loop i always equals the size, so this branch always runs.
                         if (i==snagResolveCustomUsersList.size())
                         {
                             SnagResolveCustomUsers snagResolveCustomUsers = new SnagResolveCustomUsers();
                             snagResolveCustomUsers.setOperationId(3);
                             snagResolveCustomUsers.setLOGIN_NAME(userListResponseList.get(0).getLoginName());
                             snagResolveCustomUsers.setUSER_NAME(userListResponseList.get(0).getUserName());
                             snagResolveCustomUsers.setUSER_ID(userListResponseList.get(0).getUserId());
                             snagResolveCustomUsersList.add(snagResolveCustomUsers);
                         }
                        }
                        // The agency is looked up for the chosen user only when online. Offline,
                        // the agency field keeps its old text while the rectifier changes.
                        if(commonService.checkConnection()) {
                            createSnagPresenter.getUserDetailsPre(userListResponseList.get(0).getLoginName());
                        }
                    }
                });
            }
        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getSnagFixedByUsersResponse: d" + ex.getMessage());
         }
    }

    @Override
    public void getSnagFixedByUsersError(String error) {
        try {
            pd.dismiss();
        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getSnagFixedByUsersError: " + ex.getMessage());
        }
    }



    /**
     * The user list is not used here; only the progress dialog is closed.
     */
    @Override
    public void getSnagUserResponse(UserListResponse userListResponse) {
        try {
            pd.dismiss();
        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getSnagUserResponse: " + ex.getMessage());
        }
    }

    @Override
    public void getSnagUserError(String error) {
        try {
            pd.dismiss();

        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getSnagUserError: " + ex.getMessage());
        }
    }

    @Override
    public void getUserDetailResponseView(GetUserDetailsResponse getUserDetailsResponse) {

        try {
            pd.dismiss();
            // The agency shows the first returned entry's origin name. With a null or empty result
            // the field is left unchanged.
            if(getUserDetailsResponse!=null) {
                userDetailsResponseList = getUserDetailsResponse.getUserDetailsListResponse();
                if (userDetailsResponseList!=null && userDetailsResponseList.size()!=0) {
                    agency.setText(userDetailsResponseList.get(0).getOriginName());
                }
            }
        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getUserDetailResponseView: " + ex.getMessage());
        }
    }

    @Override
    public void getUserDetailResponseError(String error) {
        try {
            pd.dismiss();

        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getUserDetailResponseError: " + ex.getMessage());
        }
    }

    @Override
    public void getSnagNotifyUserResponse(UserListResponse userListResponse) {
        try {
            pd.dismiss();
            if(userListResponse!=null) {
                userListResponses = userListResponse.getUserListResponseCollection();

                // A null user collection throws here. The catch then skips the snag-details
                // request below, so details load only after a user response that parses.
                personList_Notify = new Person[userListResponse.getUserListResponseCollection().size()];
                personList_AuthoriseClosure = new Person[userListResponse.getUserListResponseCollection().size()];
                personList_Approve = new Person[userListResponse.getUserListResponseCollection().size()];


                // Each of the three views gets its own Person objects built from the same users,
                // differing only in the tag string. A token picked in one view is therefore never
                // the same object as one in another view.
                for ( int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {
                    personList_Approve[i] = new Person( userListResponse.getUserListResponseCollection().get(i).getLoginName(), userListResponse.getUserListResponseCollection().get(i).getUserName(), userListResponse.getUserListResponseCollection().get(i).getUserId(), "snag_aprover", 1, 0);
                }


                for ( int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {
                    personList_Notify[i] = new Person( userListResponse.getUserListResponseCollection().get(i).getLoginName(), userListResponse.getUserListResponseCollection().get(i).getUserName(), userListResponse.getUserListResponseCollection().get(i).getUserId(), "snag_notify", 1, 0);
                }


                for ( int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {
                    personList_AuthoriseClosure[i] = new Person( userListResponse.getUserListResponseCollection().get(i).getLoginName(), userListResponse.getUserListResponseCollection().get(i).getUserName(), userListResponse.getUserListResponseCollection().get(i).getUserId(), "snag_authoriseClosure", 1, 0);
                }
                adapter_approve = new PersonAdapter(getContext(), R.layout.person_layout, personList_Approve);
                completionView_approver.setAdapter(adapter_approve);
                completionView_approver.setThreshold(0);
                completionView_approver.setTag("Approver");
                // Only the approver view is limited to one token; notify and authorise-closure are
                // not limited here.
                completionView_approver.setTokenLimit(1);
                // One listener (this fragment) serves all three views.
                completionView_approver.setTokenListener(this);
                completionView_approver.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);


                adapter_notify = new PersonAdapter(getContext(), R.layout.person_layout, personList_Notify);
                completionView_notify.setAdapter(adapter_notify);
                completionView_notify.setThreshold(0);
                ((ContactsCompletionView) completionView_notify).setTokenListener(this);
                completionView_notify.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);



                adapter_AuthoriseClosure = new PersonAdapter(getContext(), R.layout.person_layout, personList_AuthoriseClosure);
                completionView_authorise_closure.setAdapter(adapter_AuthoriseClosure);
                completionView_authorise_closure.setThreshold(0);
                ((ContactsCompletionView) completionView_authorise_closure).setTokenListener(this);
                completionView_authorise_closure.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            }
            // Snag details are requested only after the three adapters are set up, and also when
            // the response was null. A new presenter is made each time this callback runs.
            snagEdittab1Presenter = new SnagEdittab1Presenter(this);
            snagEdittab1Presenter.getSnagdetails(snagId, "Load");
            // The dialog is shown again for the details request, so its callback has to dismiss
            // it.
            pd.show();
        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getSnagNotifyUserResponse: " + ex.getMessage());
        }
    }




}
