/*
 * Shows a task rule's name, earned percentage and actual finish date, and sends a new earned
 * percentage for that rule to the presenter. onCreate reads the task and rule values from the
 * intent extras, fills the labels and sets encd_date to the encoded form of the shown date. The
 * picker listener built in populateCalendar later replaces both the label and encd_date. The send
 * button checks its inputs, shows the progress dialog and calls the presenter, and both presenter
 * callbacks dismiss that dialog.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateProgressResponse;
import com.app.wrench.smartprojectBeta2.presenter.TaskRuleForUpdatePercentagePresenter;
import com.app.wrench.smartprojectBeta2.view.TaskRuleForUpdatePercentageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PercentageUpdateScheduleActivity extends BaseActivityNavigation implements TaskRuleForUpdatePercentageView{
    ActionBar actionbar;
    CommonService commonService;
    TransparentProgressDialog pd;
    int taskId,ruleid;
    String ruleDesc, rule_name_str,earnedPercentageStr,ruleDescription,actualFinishDateStr;
    TextView rule_name,earned_percentage,actual_finish_date;
    EditText new_percentage;
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    TaskRuleForUpdatePercentagePresenter taskRuleForUpdatePercentagePresenter;
    /**
     * encd_date is the encoded date passed to the presenter. onCreate sets it first, and each date
     * picked in the picker overwrites it.
     */
    String encd_date = "",actual_dte;
    Button btn_send_update_prcntge;
    int earned_value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percentage_update_schedule);
        // Any exception during setup is only logged and ends setup at that point, so a failure
        // here leaves the later listeners unattached.
        try{
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            commonService = new CommonService();
            pd = new TransparentProgressDialog(PercentageUpdateScheduleActivity.this);
            taskRuleForUpdatePercentagePresenter = new TaskRuleForUpdatePercentagePresenter(this);
            // The view fields stay null until initView runs, so it has to come before any setText
            // call below.
            initView();
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                taskId = extras.getInt("taskId");
                ruleid = extras.getInt("ruleid");
                ruleDesc = extras.getString("ruleDesc");
                // When the key is absent the default is an empty string, so the branch below takes
                // the else path and encodes that empty string.
                actual_dte = extras.getString("actual_dte","");
                rule_name_str = extras.getString("rule_name_str");
                earnedPercentageStr = extras.getString("earnedPercentage");

            }
            // Callers pass the literal text "null" for a missing value, so it is compared as a
            // string and shown as "Not Set".
            if(!"null".equalsIgnoreCase(rule_name_str)){
                rule_name.setText(rule_name_str);
            }else{
                rule_name.setText("Not Set");
            }
            // Each branch encodes the date its label shows, and picking a date later replaces
            // encd_date.
            if (actual_dte.equalsIgnoreCase("Not Set")){
                String date = new SimpleDateFormat("dd/MMM/yyyy hh:mm a", Locale.getDefault()).format(new Date());
                actual_finish_date.setText(date);
                encd_date = commonService.DateEncode(commonService.DateEncodeConversion());
            }
            else{
                actual_finish_date.setText(actual_dte);
                encd_date = commonService.DateEncode(actual_dte);
            }
            if(!"null".equalsIgnoreCase(earnedPercentageStr)){
                earned_percentage.setText(earnedPercentageStr);
            }else {
                earned_percentage.setText("Not Set");
            }
            // This creates myCalendar and the date listener that the click handler below passes to
            // the picker. The picker opens on the current day, or on the last day picked.
            populateCalendar();
            actual_finish_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new DatePickerDialog(view.getContext(), date,myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            });
            btn_send_update_prcntge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The rule description gets the " - Earned Percentage " suffix before it is
                    // sent.
                    ruleDescription = ruleDesc+" - Earned Percentage ";
                    actualFinishDateStr = actual_finish_date.getText().toString();
                    String strnwperc = new_percentage.getText().toString();
                    // The checks run in this order: connection, then a non-empty percentage, then
                    // a non-empty date label, then no trailing dot. For example "45." is rejected
                    // while "45.5" goes on.
                    if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), PercentageUpdateScheduleActivity.this);
                    } else {
                        if (!strnwperc.isEmpty()) {
                            if (!actualFinishDateStr.isEmpty()){
                                String oxc = strnwperc;
                                if (oxc.endsWith(".")){
                                    commonService.showToast(getString(R.string.Str_Enter_A_Valid_Number), PercentageUpdateScheduleActivity.this);
                                }else{
                                    // The progress dialog is shown before the request and is
                                    // dismissed only in sendUpdatePercentageResponse or
                                    // sendUpdatePercentageError.
                                    pd.show();
                                    // The percentage text is sent as a float, so "72.5" becomes
                                    // 72.5f, together with the encoded date, rule id, description
                                    // and task id.
                                    taskRuleForUpdatePercentagePresenter.sendUpdatePercentage(encd_date,Float.parseFloat(strnwperc),ruleid,ruleDescription,taskId);
                                }
                            }else{
                                commonService.showToast(getString(R.string.Str_Select_Actual_Finish_Date_New), PercentageUpdateScheduleActivity.this);
                            }
                        }else{
                            commonService.showToast(getString(R.string.Str_Enter_New_Percentage), PercentageUpdateScheduleActivity.this);
                        }
                    }
                }
            });
        }catch (Exception e){
            Log.d("e", e.toString());
        }
    }

    /**
     * The listener closes over myCalendar, so each pick starts from the previous pick instead of
     * from today.
     */
    private void populateCalendar() {
        try{
            myCalendar = Calendar.getInstance();
            date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // Only the year, month and day change here. The time of day stays at whatever
                    // Calendar.getInstance gave when populateCalendar ran.
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String myFormat = "dd-MMM-yyyy hh:mm:ss a";
                    String myFormatdiff = "dd/MMM/yyyy hh:mm a";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
                    SimpleDateFormat sdfdiff = new SimpleDateFormat(myFormatdiff, Locale.getDefault());
                    // Two formats come from the same instant: the encoded value uses dashes and
                    // includes seconds, while the label uses slashes and leaves seconds out.
                    String expected_finish_date_value = sdf.format(myCalendar.getTime());
                    String fnsh = sdfdiff.format(myCalendar.getTime());
                    actual_finish_date.setText(""+fnsh);
                    encd_date = commonService.DateEncode(expected_finish_date_value);
                    Log.d("kkkw",encd_date);
                }
            };
        }catch (Exception e){
            Log.d("e", e.toString());
        }
    }

    /**
     * Parses a timestamp with milliseconds and a numeric zone offset and wraps its epoch
     * milliseconds as "/Date(<millis>)/". If parsing fails, the current time's milliseconds are
     * used instead.
     */
    private String time2LocalTimeZone(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
        String result;
        try {
            Date date1 = simpleDateFormat.parse(date);
            result = "/Date("+date1.getTime()+")/";
            Log.d("eeeeed", result);
        } catch (ParseException e) {
            result = "/Date("+new Date().getTime() +")/";
            Log.d("eeeeed catch", result);
        }
        return result;
    }
    /**
     * The text "null" maps to "Not Set" and any other value goes through DateParsorFullFormat. If
     * that call throws, null is returned.
     */
    private String dateFormatter(String date) {
        String dateFormat = null;
        try {
            if (!"null".equalsIgnoreCase(date)) {
                dateFormat = commonService.DateParsorFullFormat(date);
            }else{
                dateFormat = "Not Set";
            }
        } catch (Exception e) {
        }
        return dateFormat;
    }

    /**
     * The casts and lookups depend on the ids in activity_percentage_update_schedule, which
     * onCreate sets as the content view before this runs.
     */
    private void initView() {
        try{
            rule_name = (TextView) findViewById(R.id.rule_name);
            earned_percentage = (TextView) findViewById(R.id.earned_percentage);
            actual_finish_date = (TextView) findViewById(R.id.actual_finish_date);
            btn_send_update_prcntge = (Button) findViewById(R.id.btn_send_update_prcntge);
            new_percentage = (EditText) findViewById(R.id.new_percentage);
        }catch (Exception e){
            Log.d("e", e.toString());
        }
    }

    @Override
    public void sendUpdatePercentageResponse(UpdateProgressResponse updateProgressResponse) {
        try {
            String error_code = null;
            try {
                // A null or empty error list throws here and is turned into "", which then counts
                // as success.
                error_code = updateProgressResponse.getErrorMsg().get(0);
            } catch (Exception e) {
                e.printStackTrace();
                error_code ="";
            }
            // An empty first error message means success: the dialog is dismissed, the screen is
            // left and a toast is shown. Any other message is shown in a CustomHtmlDialog, and the
            // user stays on the screen.
            if (error_code.equalsIgnoreCase("")) {
                pd.dismiss();
                onBackPressed();
                Toast.makeText(PercentageUpdateScheduleActivity.this, "Updated Successfully", Toast.LENGTH_SHORT).show();
            } else {
                pd.dismiss();
                CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(PercentageUpdateScheduleActivity.this, error_code);
                customHtmlDialog.show();
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void sendUpdatePercentageError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
        }
    }
}
