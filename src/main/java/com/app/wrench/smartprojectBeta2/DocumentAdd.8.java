package com.app.wrench.smartprojectBeta2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import com.app.wrench.smartprojectBeta2.interfaces.CommonDiloagListener;
import com.app.wrench.smartprojectBeta2.model.Documents.AddBasicDocument;
import com.app.wrench.smartprojectBeta2.model.Documents.SaveCustomProperty;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.presenter.TaskDetailPresenter;
import com.app.wrench.smartprojectBeta2.view.DocumentAddView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Screen for adding a document, either on its own (objectType 0) or as an item related to a task
 * (objectType 1). Location fixes trigger the follow-up data load, and the OK button submits.
 */
public class DocumentAdd extends BaseActivityNavigation implements DocumentAddView, View.OnClickListener {

    int projectId = -1, taskId, taskRevisionNumber, geno_key, objectType, orderId;

    List<SaveCustomProperty> saveCustomPropertyList;
    List<AddBasicDocument> addBasicDocumentList;
    AddBasicDocument addBasicDocument;
    DocumentAddPresenter documentAddPresenter;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    String address, from;
    TransparentProgressDialog pd;
    double currentLatitude, currentLongitude, altitude;


    /**
     * Asks for confirmation before leaving. Either way, the location values cached in preferences
     * are removed, so the next add starts without them.
     */
    public void backControl() {

        // Task mode returns to the screen named by "from". The document-list mode below always
        // returns to DocumentList.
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
                    // Only task mode clears this flag. The document-list branch leaves it in
                    // place.
                    editor.remove("DocumentAddProjectEnabled");
                    editor.remove("LocationGranted");
                    editor.remove("Lattitude");
                    editor.remove("Longitude");
                    editor.remove("Altitude");
                    editor.remove("Address");
                    editor.apply();


                    // If "from" is none of the three handled values, the preferences are still
                    // cleared but the activity stays open.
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


                // Folder values come from preferences, not from this activity's extras. A missing
                // Folder_Name is passed on as null.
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

                // Checked before the mandatory fields, so a missing revision series is reported
                // even when other fields are also empty.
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

                    // A null document number is sent as an empty string.
                    if (addBasicDocument.getDocumentNumber() == null) {
                        addBasicDocument.setDocumentNumber("");
                    }

                    // Only one document is ever submitted, so clearing prevents repeated OK
                    // presses from piling up copies of the same object.
                    if (addBasicDocumentList.size() > 0) {
                        addBasicDocumentList.clear();
                    }


                    // An empty area code or system id becomes "0". A null value is left as null.
                    if (addBasicDocument.getAreaCodeID() != null && addBasicDocument.getAreaCodeID().equals("")) {
                        addBasicDocument.setAreaCodeID("0");
                    }

                    if (addBasicDocument.getSystemId() != null && addBasicDocument.getSystemId().equals("")) {
                        addBasicDocument.setSystemId("0");
                    }

                    addBasicDocumentList.add(addBasicDocument);

                    Log.d("AddDocumentList", "" + addBasicDocumentList);
                    Log.d("CustomList", "" + saveCustomPropertyList);

                    // A new presenter is built on every submit.
                    documentAddPresenter = new DocumentAddPresenter(DocumentAdd.this);
                    // Document mode adds the document directly. Task mode first asks permission to
                    // attach the item to the task.
                    if (objectType == 0) {
                        documentAddPresenter.addDocumentPre(addBasicDocumentList, saveCustomPropertyList, objectType);
                    }

//                    for add related Task
                    if (objectType == 1) {
                        documentAddPresenter.getPermissionToAddRelatedItemToTaskPre(taskId, taskRevisionNumber, geno_key, projectId);
                    }
                    // The progress dialog is shown for any objectType, even one that matches
                    // neither branch and sends no request.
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

    private class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location loc) {
            currentLatitude = loc.getLatitude();
            currentLongitude = loc.getLongitude();
            altitude = loc.getAltitude();

            Geocoder geoCoder = new Geocoder(getBaseContext(), Locale.getDefault());
            List<Address> addresses;
            try {
                // Asks for at most one address. If none is found, "address" keeps its previous
                // value, which may be null.
                addresses = geoCoder.getFromLocation(currentLatitude, currentLongitude, 1);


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
                    // orderId is sent as its decimal string, e.g. 42 becomes "42".
                    new TaskDetailPresenter((DocumentAdd.this)).getProjectBasicDetails("" + orderId, DocumentAdd.this);
                    pd.show();
                }
            } catch (IOException e) {
                // When geocoding fails, neither load request is sent and no progress dialog
                // appears. The coordinates above are still stored.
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
