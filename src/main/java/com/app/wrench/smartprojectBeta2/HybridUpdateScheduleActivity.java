/*
 * Lets the user record a new earned quantity and actual finish date for one task rule and submits
 * it through a presenter. onCreate reads the task, rule and quantity values from the intent
 * extras, turns missing values into display defaults, computes the remaining quantity and prepares
 * encd_date from the preset date or the current moment. A date picker, opened by tapping the date
 * field or its right-hand icon, replaces encd_date. The send button validates input, shows a
 * progress dialog and calls the presenter, which answers through sendUpdateHybridResponse or
 * sendUpdateHybridError; each of these closes the progress dialog.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateProgressResponse;
import com.app.wrench.smartprojectBeta2.presenter.TaskRuleForUpdateHybridPresenter;
import com.app.wrench.smartprojectBeta2.view.TaskRuleForUpdateHybridView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HybridUpdateScheduleActivity extends BaseActivityNavigation implements TaskRuleForUpdateHybridView {

    TextView rule_name, budgeted_quantity, achieved_quantity, remaining_quantity, task_uom, actual_finish_date;
    int taskId, ruleid;
    CommonService commonService;
    ActionBar actionbar;
    TransparentProgressDialog pd;
    TaskRuleForUpdateHybridPresenter taskRuleForUpdateHybridPresenter;
    String rule_name_str, budgeted_quantityStr, task_uomStr, quantity_achievedStr, remaining_quantityStr, actualFinishDateStr;
    Button button_send;
    /**
     * encd_date is what gets sent as the finish date; the text shown in actual_finish_date is only
     * checked for being non-empty.
     */
    String encd_date, earnedPercentageStr,actual_dte,ruleDescription,ruleDesc;
    EditText new_quantity,remarks;
    int earned_value;
    DatePickerDialog.OnDateSetListener date;
    Calendar myCalendar;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hybrid_update_schedule);
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        commonService = new CommonService();
        pd = new TransparentProgressDialog(this);
        taskRuleForUpdateHybridPresenter = new TaskRuleForUpdateHybridPresenter(this);
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            taskId = bundle.getInt("taskId");
            ruleid = bundle.getInt("ruleid");
            ruleDesc = bundle.getString("ruleDesc");
            actual_dte = bundle.getString("actual_dte");
            rule_name_str = bundle.getString("rule_name_str");
            budgeted_quantityStr = bundle.getString("budgeted_quantity");
            task_uomStr = bundle.getString("task_uom");
            quantity_achievedStr = bundle.getString("quantity_achieved");
            remaining_quantityStr = bundle.getString("remaining_quantity");

        }
        // Extras can carry the literal text "null" for absent values, which is why several fields
        // are compared against that string.
        if (!"null".equalsIgnoreCase(rule_name_str)) {
            rule_name.setText(rule_name_str);
        } else {
            rule_name.setText("Not Set");
        }
        // encd_date holds the date shown: the current moment, the preset date, or a picked one.
        if (actual_dte.equalsIgnoreCase("Not Set")){
            // The shown text uses the current moment in device locale, while encd_date is built
            // separately through the commonService helpers.
            String dateString = new SimpleDateFormat("dd/MMM/yyyy hh:mm a", Locale.getDefault()).format(new Date());
            encd_date = commonService.DateEncode(commonService.DateEncodeConversion());
            actual_finish_date.setText(dateString);
        }else{
            actual_finish_date.setText(actual_dte);
            encd_date = commonService.DateEncode(actual_dte);
        }
        // Budget shows "0.0" when the extra is absent or empty.
        if (budgeted_quantityStr != null){
            if (budgeted_quantityStr.equalsIgnoreCase("")){
                budgeted_quantity.setText("0.0");
            }else{
                budgeted_quantity.setText(budgeted_quantityStr);
            }
        }else{
            budgeted_quantity.setText("0.0");
        }
        // Literal "null" values become zeros here so they can be parsed further down.
        if (quantity_achievedStr.equalsIgnoreCase("null")){
            quantity_achievedStr = "0.0";
        }
        if (remaining_quantityStr.equalsIgnoreCase("null")){
            remaining_quantityStr = "0";
        }
        if (!"null".equalsIgnoreCase(quantity_achievedStr)) {
            if (quantity_achievedStr.equalsIgnoreCase("")){
                achieved_quantity.setText("0.0");
            }else {
                achieved_quantity.setText(quantity_achievedStr);
            }
        } else {
            achieved_quantity.setText("Not Set");
        }
        if (budgeted_quantityStr != null){
            if (quantity_achievedStr != null) {
                if (budgeted_quantityStr.equalsIgnoreCase("")){
                    budgeted_quantityStr = "0";
                }
                if (quantity_achievedStr.equalsIgnoreCase("")){
                    quantity_achievedStr = "0";
                }
                // Remaining is computed rather than taken from the remaining_quantity extra: e.g.
                // budget "10" and achieved "3.5" show "6.5". Empty strings were turned into "0"
                // just above so they parse.
                double remaining = Double.parseDouble(budgeted_quantityStr) - Double.parseDouble(quantity_achievedStr);

                remaining_quantity.setText("" + remaining);
            } else {
                remaining_quantity.setText("0.0");
            }
        } else {
            remaining_quantity.setText("0.0");
        }
        if (!"null".equalsIgnoreCase(task_uomStr)) {
            task_uom.setText(task_uomStr);
        } else {
            task_uom.setText("");
        }

        // Has to run before any tap, since both date handlers pass the listener held in date and
        // read myCalendar.
        populateCalendar();

        actual_finish_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(view.getContext(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        actual_finish_date.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right drawable. An ACTION_UP landing
                    // within its width of the right edge opens the picker and returns true,
                    // consuming the touch so the click listener does not open a second one; other
                    // touches return false and reach the click listener, which also opens the
                    // picker.
                    if (event.getX() >= (actual_finish_date.getWidth() - actual_finish_date.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        DatePickerDialog datePickerDialog = new DatePickerDialog(v.getContext(), date, myCalendar
                                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH));
                        datePickerDialog.show();
                        return true;
                    }
                }
                return false;
            }
        });
        button_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trailing space is part of the description sent to the presenter.
                ruleDescription = ruleDesc + " - Earned Quantity ";
                actualFinishDateStr = actual_finish_date.getText().toString();
                String newQuantity = new_quantity.getText().toString();
                String textRemarks = remarks.getText().toString();
                // Checks run in order: connectivity, quantity present, date text present, no
                // trailing decimal point ("12." is rejected, "12.5" passes); only the first
                // failing check shows a message.
                if (!commonService.checkConnection()) {
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error), HybridUpdateScheduleActivity.this);
                } else if (newQuantity.isEmpty()) {
                    Toast.makeText(HybridUpdateScheduleActivity.this, "Please enter a new quantity", Toast.LENGTH_SHORT).show();
                } else if (actualFinishDateStr.isEmpty()) {
                    Toast.makeText(HybridUpdateScheduleActivity.this, "Please select actual finish date", Toast.LENGTH_SHORT).show();
                } else if (newQuantity.endsWith(".")) {
                    commonService.showToast(getString(R.string.Str_Enter_A_Valid_Number), HybridUpdateScheduleActivity.this);
                }
                else {
                    pd.show();
                    // The progress dialog stays up until one of the presenter callbacks dismisses
                    // it.
                    taskRuleForUpdateHybridPresenter.sendUpdateHybrid(encd_date,Float.parseFloat(newQuantity),ruleid,ruleDescription,taskId,textRemarks);

                }
            }
        });
    }

    private void populateCalendar() {
        myCalendar = Calendar.getInstance();
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // Only the date changes; the time of day stays whatever myCalendar held, at first
                // the moment populateCalendar ran.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Both strings come from the same instant: one becomes the display text, the other
                // goes to commonService.DateEncode to produce encd_date.
                String dateEncodeFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a", Locale.getDefault()).format(myCalendar.getTime());
                String dateDisplayFormat = new SimpleDateFormat("dd/MMM/yyyy hh:mm a", Locale.getDefault()).format(myCalendar.getTime());
                actual_finish_date.setText("" + dateDisplayFormat);
                encd_date = commonService.DateEncode(dateEncodeFormat);
                Log.d("kkkw",encd_date);
            }

        };
    }

    /**
     * Builds "/Date(<millis>+0000)/" text. The string is parsed with the deprecated Date(String)
     * in the local zone, then its fields are read again as UTC through Date.UTC, so a local 10:00
     * becomes the millis of 10:00 UTC; getYear's offset from 1900 matches what Date.UTC expects.
     */
    private String DateEncode(String date) {
        String json_date = "/Date(";
        Date odate = new Date(date);
        Date uDate = new Date(Date.UTC(odate.getYear(), odate.getMonth(), odate.getDate(), odate.getHours(), odate.getMinutes(), odate.getSeconds()));
        json_date += uDate.getTime();
        json_date += "+0000";
        json_date += ")/";
        return json_date;
    }

    private void initView() {
        rule_name = (TextView) findViewById(R.id.rule_name);
        budgeted_quantity = (TextView) findViewById(R.id.budgeted_quantity);
        achieved_quantity = (TextView) findViewById(R.id.achieved_quantity);
        remaining_quantity = (TextView) findViewById(R.id.remaining_quantity);
        task_uom = (TextView) findViewById(R.id.task_uom);
        actual_finish_date = (TextView) findViewById(R.id.actual_finish_date);
        button_send = (Button) findViewById(R.id.btn_send_update_hybrid);
        new_quantity= (EditText) findViewById(R.id.new_quantity);
        remarks= (EditText) findViewById(R.id.remarks);
    }

    @Override
    public void sendUpdateHybridResponse(UpdateProgressResponse progressResponse) {
        String exception = "";
        try {
            // A null or empty error list throws here and is caught, leaving exception empty, which
            // then counts as success.
            exception = progressResponse.getErrorMsg().get(0);
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Success closes the screen and shows a toast; an error message goes into a dialog that
        // back presses and outside taps cannot close.
        if (exception.equalsIgnoreCase("")) {
            pd.dismiss();
            onBackPressed();
            Toast.makeText(this, "Updated Successfully", Toast.LENGTH_SHORT).show();
        }
        else {
            pd.dismiss();
            CustomHtmlDialog dialog = new CustomHtmlDialog(this, exception);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void sendUpdateHybridError(String error) {
        // Only the progress dialog closes; no message is shown and the screen stays open.
        pd.dismiss();
    }
}
