package com.app.wrench.smartprojectBeta2.Tabs_Edit_Snag;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.ContactsCompletionView;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.Person;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.TokenCompleteTextView;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagHeader;
import com.app.wrench.smartprojectBeta2.view.SnagEditTab1View;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * First tab of the snag edit screen. It shows the snag header fields, the approver, notify and
 * authorise-closure token lists and the image list, and locks them according to the user's roles
 * and the snag status.
 */
public class EditSnagFragment1 extends Fragment implements View.OnClickListener, SnagEditTab1View, TokenCompleteTextView.TokenListener<Person>, OnMultipleFileUploaded {

    /**
     * myCalendar holds the target date and myCalendar_creaeDate holds the created date.
     */
    Calendar myCalendar, myCalendar_creaeDate;
    DatePickerDialog.OnDateSetListener date;

    /**
     * Selects which field updateLabel writes. The empty default means no field is written.
     */
    String date_from = "";
    String patternDate_show;
    SnagHeader snagHeader;
    /**
     * Role flags that, together with snagStatus, decide what fieldEnabler leaves editable.
     */
    boolean isCreator, isApprover, isToBeFixedBy, isAuthoriseClosure;
    Integer snagStatus;

    EditText snag_num,desc,defect_category,discipline,to_be_fixed_by,agency,area,area_description,
            location,rectification_remarks, priority,severity,created_date,target_date,notes;

    ImageView img_view_add;
    RecyclerView snag_image_recycler;
    AppCompatSpinner spinner_rectification_status;

    FloatingActionButton fab_create_snag;
    ContactsCompletionView completionView_approver,completionView_notify,completionView_authorise_closure;

    /**
     * Writes the chosen calendar into the field named by date_from, both as display text and into
     * the header to be posted. When date_from matches neither label, nothing happens.
     */
    public void updateLabel() {
        // sdf gives the posted form with an abbreviated month, and sdf_show gives the numeric form
        // shown on screen.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy hh:mm aaa", Locale.getDefault());
        SimpleDateFormat sdf_show = new SimpleDateFormat("dd/MM/yyyy hh:mm aaa", Locale.getDefault());
        if (date_from.equalsIgnoreCase("target date")) {
            // Uppercasing keeps the AM/PM marker in one case whatever the locale prints.
            target_date.setText(sdf_show.format(myCalendar.getTime()).toUpperCase());
            // Below is the variable which needs to be posted
            snagHeader.setTARGET_DATE(sdf.format(myCalendar.getTime()));
            snagEdited();
        }
        if (date_from.equalsIgnoreCase("created date")) {
            created_date.setText(sdf_show.format(myCalendar_creaeDate.getTime()).toUpperCase());
            snagHeader.setCREATED_ON(sdf.format(myCalendar_creaeDate.getTime()));
            snagEdited();
            // The check runs only when a target date is already shown. An empty target is left
            // empty.
            if (!target_date.getText().toString().equalsIgnoreCase("")){
                String strNum1 = target_date.getText().toString();
                String strNum2 = created_date.getText().toString();

                // Both strings are the uppercased display text, so patternDate_show has to parse
                // the sdf_show layout. If parsing fails, the catch only logs and the target date
                // is left unchanged.
                SimpleDateFormat sdf1 = new SimpleDateFormat(patternDate_show);
                try {
                    Date tdate1 = sdf1.parse(strNum1);
                    Date tdate2 = sdf1.parse(strNum2);
                    int value = tdate1.compareTo(tdate2);
                    // Target date before the created date: move it to the end of the created day
                    if(value<0){
                        Log.d("jkjk", "tdate1 is small");
                        target_date.setText("");
                        // Relies on the display layout dd/MM/yyyy taking exactly the first 10
                        // characters, so only the day part of the created date is kept.
                        String formatted_date = strNum2.substring(0,10);
                        target_date.setText(formatted_date + " 11:59 PM");
                        SimpleDateFormat sourceFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aaa");
                        Date parsed = null;
                        // The new text is parsed back and reformatted with MMM so that the posted
                        // value matches the dd/MMM/yyyy form used by the setters above. For
                        // example, a display value of DD/MM/YYYY 11:59 PM is posted as DD/Mon/YYYY
                        // 11:59 PM.
                        String keyToPassFinal = target_date.getText().toString();
                        parsed = sourceFormat.parse(keyToPassFinal);
                        SimpleDateFormat destFormat = new SimpleDateFormat("dd/MMM/yyyy hh:mm aaa");
                        String mDate_ = destFormat.format(parsed);
                        // Below is the variable which needs to be posted
                        snagHeader.setTARGET_DATE(mDate_);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Every field is first enabled, and the blocks below only disable things. This reset has to
     * come first, or locks from an earlier call would persist. The argument is not read; the
     * decision uses snagStatus and the four role flags.
     */
    public void fieldEnabler(String snag_status) {
        //  Set all the Fields Editable
        snag_num.setEnabled(true);
        desc.setEnabled(true);
        defect_category.setEnabled(true);
        discipline.setEnabled(true);
        to_be_fixed_by.setEnabled(true);
        agency.setEnabled(true);
        area.setEnabled(true);
        area_description.setEnabled(true);
        location.setEnabled(true);
        priority.setEnabled(true);
        created_date.setEnabled(true);
        target_date.setEnabled(true);
        notes.setEnabled(true);

        completionView_authorise_closure.allowCollapse(true);
        completionView_notify.allowCollapse(true);
        completionView_approver.performCollapse(false);
        completionView_notify.performCollapse(false);
        completionView_authorise_closure.performCollapse(false);

        completionView_approver.setEnabled(true);
        completionView_notify.setEnabled(true);
        completionView_authorise_closure.setEnabled(true);
        completionView_approver.clearFocus();
        completionView_notify.clearFocus();
        completionView_authorise_closure.clearFocus();

        severity.setEnabled(true);
        img_view_add.setVisibility(View.VISIBLE);
        snag_image_recycler.setEnabled(true);
        fab_create_snag.setVisibility(View.VISIBLE);

        // The trailing icons show which fields open a picker or can be cleared. They are set back
        // on every call because the locked states remove them.
        defect_category.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_close_black_snag,0);
        discipline.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_close_black_snag,0);
        to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_close_black_snag,0);
        area.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_close_black_snag,0);
        priority.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_more_horizontal_blue,0);
        severity.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_more_horizontal_blue,0);
        created_date.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_date_range_black_24dp,0);
        target_date.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_date_range_black_24dp,0);


        // These checks are separate ifs, not else-if. A user with no role is fully locked here and
        // is then also put through the status block that matches.
        if (!isCreator && !isApprover && !isAuthoriseClosure && !isToBeFixedBy){
            //  Set all the Fields Non-Editable
            snag_num.setEnabled(false);
            desc.setEnabled(false);
            defect_category.setEnabled(false);
            discipline.setEnabled(false);
            to_be_fixed_by.setEnabled(false);
            agency.setEnabled(false);
            area.setEnabled(false);
            area_description.setEnabled(false);
            location.setEnabled(false);
            priority.setEnabled(false);
            created_date.setEnabled(false);
            target_date.setEnabled(false);
            notes.setEnabled(false);

            completionView_approver.setEnabled(false);
            completionView_authorise_closure.allowCollapse(false);
            completionView_notify.allowCollapse(false);
            completionView_notify.performCollapse(false);
            completionView_authorise_closure.performCollapse(false);
            completionView_notify.setEnabled(false);
            completionView_authorise_closure.setEnabled(false);

            severity.setEnabled(false);
            spinner_rectification_status.setEnabled(false);
            rectification_remarks.setEnabled(false);
            img_view_add.setVisibility(View.INVISIBLE);
            snag_image_recycler.setEnabled(false);
            fab_create_snag.setVisibility(View.GONE);

            // A resource id of 0 removes the drawable, so locked fields show no picker or clear
            // icon.
            defect_category.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            discipline.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            area.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            priority.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            severity.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            created_date.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            target_date.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        // Status 1 adds no restriction, so creators and approvers keep what the reset and the
        // no-role check left.
        if (snagStatus==1 && !isCreator && !isApprover){
            // No further changes for status 1
        }
        // Status 6 locks the fields whatever the roles are. The rectification spinner and remarks
        // are not touched here, so they keep the state set by the earlier blocks.
        if (snagStatus==6){
            img_view_add.setVisibility(View.INVISIBLE);
            snag_image_recycler.setEnabled(false);

            snag_num.setEnabled(false);
            desc.setEnabled(false);
            defect_category.setEnabled(false);
            discipline.setEnabled(false);
            area.setEnabled(false);
            area_description.setEnabled(false);
            location.setEnabled(false);
            priority.setEnabled(false);
            created_date.setEnabled(false);
            target_date.setEnabled(false);
            notes.setEnabled(false);

            completionView_approver.setEnabled(false);
            completionView_authorise_closure.allowCollapse(false);
            completionView_notify.allowCollapse(false);
            completionView_authorise_closure.performCollapse(true);
            completionView_notify.performCollapse(true);
            completionView_notify.setEnabled(false);
            completionView_authorise_closure.setEnabled(false);

            severity.setEnabled(false);
            to_be_fixed_by.setEnabled(false);
            agency.setEnabled(false);
            fab_create_snag.setVisibility(View.GONE);

            defect_category.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            discipline.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            area.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            priority.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            severity.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            created_date.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            target_date.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        if (snagStatus==2 || snagStatus==3) {
            // Approvers and authorise-closure users keep the categories, area, location, priority,
            // target date, notes, severity, notify and closure lists and images editable. Every
            // other user is fully locked.
            if (isApprover || isAuthoriseClosure){
                //  Set some of the fields non-editable
                snag_num.setEnabled(false);
                desc.setEnabled(false);
                to_be_fixed_by.setEnabled(false);
                agency.setEnabled(false);
                created_date.setEnabled(false);

                completionView_approver.setEnabled(false);

                to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                created_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }else {
                //  Set all the Fields Non-Editable
                snag_num.setEnabled(false);
                desc.setEnabled(false);
                defect_category.setEnabled(false);
                discipline.setEnabled(false);
                to_be_fixed_by.setEnabled(false);
                agency.setEnabled(false);
                area.setEnabled(false);
                area_description.setEnabled(false);
                location.setEnabled(false);
                priority.setEnabled(false);
                created_date.setEnabled(false);
                target_date.setEnabled(false);
                notes.setEnabled(false);
                completionView_authorise_closure.allowCollapse(false);
                completionView_notify.allowCollapse(false);
                completionView_notify.performCollapse(true);
                completionView_authorise_closure.performCollapse(true);
                completionView_approver.setEnabled(false);
                completionView_notify.setEnabled(false);
                completionView_authorise_closure.setEnabled(false);
                severity.setEnabled(false);
                spinner_rectification_status.setEnabled(false);
                rectification_remarks.setEnabled(false);
                img_view_add.setVisibility(View.INVISIBLE);
                snag_image_recycler.setEnabled(false);
                fab_create_snag.setVisibility(View.GONE);

                defect_category.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                discipline.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                area.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                priority.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                severity.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                created_date.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                target_date.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
        }
        if (snagStatus==4 || snagStatus==5){
            // Same split as status 2 and 3, except that approvers and authorise-closure users also
            // lose the authorise-closure list.
            if (isApprover || isAuthoriseClosure) {
                //  Set some of the fields non-editable
                snag_num.setEnabled(false);
                desc.setEnabled(false);
                to_be_fixed_by.setEnabled(false);
                agency.setEnabled(false);
                created_date.setEnabled(false);

                completionView_approver.setEnabled(false);
                completionView_authorise_closure.allowCollapse(false);
                completionView_authorise_closure.performCollapse(true);
                completionView_authorise_closure.setEnabled(false);

                to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                created_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            }else {
                //  Set all the Fields Non-Editable
                snag_num.setEnabled(false);
                desc.setEnabled(false);
                defect_category.setEnabled(false);
                discipline.setEnabled(false);
                to_be_fixed_by.setEnabled(false);
                agency.setEnabled(false);
                area.setEnabled(false);
                area_description.setEnabled(false);
                location.setEnabled(false);
                priority.setEnabled(false);
                created_date.setEnabled(false);
                target_date.setEnabled(false);
                notes.setEnabled(false);
                completionView_approver.setEnabled(false);
                completionView_authorise_closure.allowCollapse(false);
                completionView_notify.allowCollapse(false);
                completionView_notify.performCollapse(true);
                completionView_authorise_closure.performCollapse(true);
                completionView_notify.setEnabled(false);
                completionView_authorise_closure.setEnabled(false);
                severity.setEnabled(false);
                spinner_rectification_status.setEnabled(false);
                rectification_remarks.setEnabled(false);
                // GONE removes the add icon from the layout here, while the other locked states
                // use INVISIBLE, which keeps its space.
                img_view_add.setVisibility(View.GONE);
                snag_image_recycler.setEnabled(false);
                fab_create_snag.setVisibility(View.GONE);

                defect_category.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                discipline.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                area.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                priority.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                severity.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                created_date.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                target_date.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
        }
    }

}
