package com.app.wrench.smartprojectBeta2;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import com.app.wrench.smartprojectBeta2.customDataClasses.ProjectReset;
import com.app.wrench.smartprojectBeta2.interfaces.CustomPropertyMultipleLOVListener;
import com.app.wrench.smartprojectBeta2.interfaces.CustomPropertySingleLovListener;
import com.app.wrench.smartprojectBeta2.model.Documents.SaveCustomProperty;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOV;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOVResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.MobileObjectFieldSettings;
import com.app.wrench.smartprojectBeta2.view.DocumentAddView;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity side of the document-add screen. It turns custom-property list-of-values (LOV)
 * responses into picker dialogs and keeps two lists in step: selected LOV entries keyed by
 * characteristic id, and pending saves keyed by field name.
 */
public class DocumentAdd extends BaseActivityNavigation implements DocumentAddView, View.OnClickListener{

    /**
     * Pending saves. Each field name's entries are replaced as a whole whenever that field is
     * edited or refreshed.
     */
    List<SaveCustomProperty> saveCustomPropertyList;
    List<ProjectReset> projectResets;
    /**
     * Current LOV selections for all characteristics, told apart by charId and handed to the
     * dialogs.
     */
    List<CustomPropertyLOV> customPropertyLOVListtemp;
    /**
     * View id of the EditText whose LOV was requested. It must be set before a response arrives,
     * because findViewById uses it.
     */
    int commonEdittextIdKeeper;
    TransparentProgressDialog pd;
    /**
     * Field whose LOV request is in flight. The single and multiple handlers read it rather than
     * taking it as a parameter.
     */
    MobileObjectFieldSettings mobileObjectFieldSettings_global;
    /**
     * Written as the object id of every SaveCustomProperty built here.
     */
    int geno_key;


    @Override
    public void addCustomPropertyLov(CustomPropertyLOVResponse customPropertyLOVResponse) {
        // The field name must be a 5-character prefix followed by digits: "abcde12" gives charId
        // 12. A shorter name throws StringIndexOutOfBoundsException, and a non-numeric tail throws
        // NumberFormatException.
        String s= mobileObjectFieldSettings_global.getFieldName().substring(5) ;
        final int charId = Integer.parseInt(s);
        List<CustomPropertyLOV> customPropertyLOVList=new ArrayList<>();

        for (int i=0;i<customPropertyLOVResponse.getCustomPropertyLOVValues().size();i++){

            // Response entries with a null value are dropped, so they can never be shown or
            // selected.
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
        final CustomPropertySingleLovDialog customPropertySingleLovDialog= new CustomPropertySingleLovDialog(customPropertyLOVList,this,mobileObjectFieldSettings_global.getFieldDescription(),customPropertyLOVListtemp,mobileObjectFieldSettings_global.getIsLov(),charId);
        customPropertySingleLovDialog.show();
        customPropertySingleLovDialog.setCancelable(false);
        customPropertySingleLovDialog.setCanceledOnTouchOutside(false);

        // The field stays disabled while the dialog is open. Both the value and the cancel
        // callbacks re-enable it.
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
                    // Matches are replaced by null instead of removed, so indexes do not shift
                    // mid-loop. The nulls are stripped afterwards. A null already in the list
                    // would throw in this loop.
                    if(customPropertyLOVListtemp.get(i).getCharId()==charId){
                        customPropertyLOVListtemp.remove(i);
                        customPropertyLOVListtemp.add(i,null);
                    }
                }
                while (customPropertyLOVListtemp.remove(null));
                // An id of 0 means the choice is matched by value description, not by id. Every
                // entry with that description is added. A null description throws.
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





                // Field names are compared exactly here, but case-insensitively in
                // addCustomPropertyNoDialog.
                for (int i=0;i<saveCustomPropertyList.size();i++){
                    if(saveCustomPropertyList.get(i).getCustomPropertyFieldName().equals(mobileObjectFieldSettings_global.getFieldName())){
                        saveCustomPropertyList.remove(i);
                        saveCustomPropertyList.add(i,null);
                    }
                }
                while (saveCustomPropertyList.remove(null));
                // When isLov is 2 the chosen text is saved as the value. Every other isLov saves
                // the LOV id instead.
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
        // The progress dialog is dismissed on success and on error, so every request path must
        // have shown it first.
        pd.dismiss();


    }

    @Override
    public void addCustomPropertyLovError(String message) {
        pd.dismiss();

    }

    /**
     * Multi-select version of addCustomPropertyLov. It fills one save entry per chosen value.
     */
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
                // Only selections for this charId are copied into customPropertyLOVListtemp. They
                // are copied as new objects, not shared with the dialog.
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
                for (int i=0;i<saveCustomPropertyList.size();i++){
                    if(saveCustomPropertyList.get(i).getCustomPropertyFieldName().equals(mobileObjectFieldSettings_global.getFieldName())){
                        saveCustomPropertyList.remove(i);
                        saveCustomPropertyList.add(i,null);
                    }
                }
                while (saveCustomPropertyList.remove(null));
                // The shown text joins the chosen descriptions with commas: "A" and "B" give
                // "A,B". An empty selection clears the field and leaves no save entry for it.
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

    /**
     * Reconciles this field against a fresh LOV response without a dialog. Saved choices whose
     * LovID no longer appears in the response are dropped, and the field text is rebuilt. It uses
     * the parameter, not mobileObjectFieldSettings_global.
     */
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
        // The field's saved entries are pulled out here and re-added at the end. Surviving entries
        // therefore move to the end of saveCustomPropertyList.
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
            // A saved entry survives only if its LovID equals the ID of some non-null-valued
            // response entry.
            if (!status){
                localCustomPropertyobject.remove(i);
                localCustomPropertyobject.add(i,null);
            }

        }
        while (localCustomPropertyobject.remove(null));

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
            // Integer.parseInt(s) recomputes charId from the same substring.
            if ( !status && customPropertyLOVListtemp.get(i).getCharId()== Integer.parseInt(s)){
                customPropertyLOVListtemp.remove(i);
                customPropertyLOVListtemp.add(i,null);
            }

        }
        while (customPropertyLOVListtemp.remove(null));


        // Every registered view for this field is refreshed, matched case-insensitively.
        for (int i=0;i<projectResets.size();i++) {
            if (projectResets.get(i).getFieldName().equalsIgnoreCase(mobileObjectFieldSettings.getFieldName())) {
                EditText editText=(EditText)findViewById(projectResets.get(i).getId());
                editText.setText("");
                String ss="";
                for (int j=0;j<saveCustomPropertyList.size();j++){
                   if( saveCustomPropertyList.get(j).getCustomPropertyFieldName().equalsIgnoreCase(mobileObjectFieldSettings.getFieldName())){


                       // Descriptions are appended in saved-entry order. A LovID matching several
                       // response entries appends each one.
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


}
