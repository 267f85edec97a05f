/*
 * Shows a task's name and current completion percentage, lets the user pick an actual finish date
 * and enter a new percentage, and sends it through UpdateProgressDialogPresenter as a "Percentage"
 * update. The picked date is held twice: as dd/MMM/yyyy text in the view, and as encd_date, the
 * DateEncode output of the full date and time, which is what gets sent. onCreate seeds both from
 * the current moment, and the date picker's listener refreshes both. When the answer reaches
 * updateProgressDialogNoQuantity with no errors, the listener from
 * setCustomDialogPercentageManualRuleDialogListener gets the task and its position, and the dialog
 * closes.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.app.wrench.smartprojectBeta2.customDataClasses.UpdateTaskCustom;
import com.app.wrench.smartprojectBeta2.interfaces.CustomDialogPercentageManualRuleDialogListener;
import com.app.wrench.smartprojectBeta2.model.Wbs.CreateRuleResponse;
import com.app.wrench.smartprojectBeta2.presenter.UpdateProgressDialogPresenter;
import com.app.wrench.smartprojectBeta2.view.UpdateProgressDialogView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CustomDialogPercentageManualRule extends Dialog implements UpdateProgressDialogView {
    Button btn_send_update_qty;
    TextView task_name;
    EditText new_percentage;
    TextView actual_finish_date;
    TextView earned_percentage;
    Calendar myCalendar;
    CommonService commonService;
    TransparentProgressDialog pd;
    UpdateTaskCustom updateTaskCustom;
    /**
     * Encoded finish date sent with the update; empty until onCreate fills it from the current
     * time.
     */
    String encd_date = "";
    Context context;
    /**
     * Index given by the caller, passed back unchanged to the listener on a successful update.
     */
    int position;
    CustomDialogPercentageManualRuleDialogListener customDialogPercentageManualRuleDialogListener;

    /**
     * Must be called before a successful response arrives; otherwise the listener call in
     * updateProgressDialogNoQuantity throws, and the catch there only logs it.
     */
    public void setCustomDialogPercentageManualRuleDialogListener(CustomDialogPercentageManualRuleDialogListener customDialogPercentageManualRuleDialogListener) {
        this.customDialogPercentageManualRuleDialogListener = customDialogPercentageManualRuleDialogListener;
    }

    public CustomDialogPercentageManualRule(Context context, UpdateTaskCustom updateTaskCustom, int position) {
        super(context);
        this.context = context;
        this.updateTaskCustom = updateTaskCustom;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features can only be requested before content is added, so this call has to come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.manual_rule_update_percentage);
        btn_send_update_qty = (Button) findViewById(R.id.btn_send_update_qty);
        task_name = (TextView) findViewById(R.id.task_name);
        earned_percentage = (TextView) findViewById(R.id.earned_percentage);
        new_percentage = (EditText) findViewById(R.id.new_percentage);
        actual_finish_date = (TextView) findViewById(R.id.actual_finish_date);
        commonService = new CommonService();
        myCalendar = Calendar.getInstance();
        pd = new TransparentProgressDialog(context);
        task_name.setText(updateTaskCustom.getTaskName());
        // With zero decimals the percentage is cut at the point, not rounded, so "45.7" shows as
        // "45".
        if (updateTaskCustom.getDecimalSize() == 0) {

            if (updateTaskCustom.getPercentCompleted().toString().contains(".")) {
                earned_percentage.setText(updateTaskCustom.getPercentCompleted().toString().substring(0, updateTaskCustom.getPercentCompleted().toString().indexOf(".")));
            } else {
                earned_percentage.setText("" + updateTaskCustom.getPercentCompleted().toString());
            }
        } else {
            // Builds a pattern of "0." followed by one zero per decimal place; with decimalSize 2
            // it is "0.00", so 45.678 shows as "45.68".
            String d = "0.";
            for (int i = 0; i < updateTaskCustom.getDecimalSize(); i++) {
                d = d + "0";
            }
            // Locale.US keeps a point as the decimal separator whatever the device locale is.
            DecimalFormat df = new DecimalFormat(d, new DecimalFormatSymbols(Locale.US));
            Float.parseFloat(df.format(updateTaskCustom.getPercentCompleted()));
            earned_percentage.setText("" + df.format(updateTaskCustom.getPercentCompleted()));
        }

        String myFormat = "dd/MMM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
        // The shown date starts as today, with month names from the device locale.
        String cu_dt = sdf.format(new Date());
        actual_finish_date.setText(cu_dt);

        String myFormat_dts = "dd-MMM-yyyy hh:mm:ss a";
        SimpleDateFormat sdf_dts = new SimpleDateFormat(myFormat_dts, Locale.getDefault());
        // myCalendar still holds the moment from onCreate, so the encoded date matches the shown
        // one until the user picks another.
        String cu_dt_dts = sdf_dts.format(myCalendar.getTime());
        encd_date = commonService.DateEncode(cu_dt_dts);
        Log.d("kkkw", encd_date);
        actual_finish_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the date listener before every picker opens, so date is never null when
                // it is passed below.
                populateCalendar();
                int y, m, d;
                // The picker opens on the shown date: d is the text before the first slash, the
                // month name between the slashes goes through getMonth, and y is the text after
                // the last slash.
                if (actual_finish_date.getText().toString().equalsIgnoreCase("")) {
                    y = myCalendar.get(Calendar.YEAR);
                    m = myCalendar.get(Calendar.MONTH);
                    d = myCalendar.get(Calendar.DAY_OF_MONTH);
                } else {
                    // Shown date is dd/MMM/yyyy
                    d = Integer.parseInt(actual_finish_date.getText().toString().substring(0, actual_finish_date.getText().toString().indexOf("/")));
                    String cal_mnth = actual_finish_date.getText().toString().substring(actual_finish_date.getText().toString().indexOf("/") + 1, actual_finish_date.getText().toString().lastIndexOf("/"));
                    m = commonService.getMonth(cal_mnth);
                    y = Integer.parseInt(actual_finish_date.getText().toString().substring(actual_finish_date.getText().toString().lastIndexOf("/") + 1, actual_finish_date.getText().toString().length()));
                }
                new DatePickerDialog(v.getContext(), date, y, m, d).show();
            }
        });
        btn_send_update_qty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The connection check comes first, so when offline the typed value is not
                // validated at all.
                if (!commonService.checkConnection()) {
                    commonService.showToast(context.getString(R.string.Str_Show_Toast_Error), context);
                } else {
                    if (new_percentage.getText().toString().equalsIgnoreCase("")) {
                        commonService.showToast(context.getString(R.string.Str_Enter_percentage), context);
                    } else if (commonService.checkPointFormat(new_percentage.getText().toString() + "")) {
                        commonService.showToast(context.getString(R.string.Str_Enter_Valid_Value_For_Progress), context);
                    } else if (Float.parseFloat(new_percentage.getText().toString()) > 100) {
                        commonService.showToast(context.getString(R.string.Str_Percentage_Greater_Than_Hundread), context);
                    } else if (Float.parseFloat(new_percentage.getText().toString()) == 0) {
                        commonService.showToast(context.getString(R.string.Str_Enter_Valid_Value_For_Progress), context);
                    } else {
                        // Float.parseFloat reads "12." as 12, so the earlier checks let it
                        // through; this check refuses a point with no digits after it.
                        if (new_percentage.getText().toString().contains(".")) {
                            if (new_percentage.getText().toString().substring(new_percentage.getText().toString().indexOf(".") + 1, new_percentage.getText().toString().length()).length() == 0) {
                                commonService.showToast(context.getString(R.string.Str_Enter_A_Number), context);
                            } else {
                                UpdateProgressDialogPresenter updateProgressDialogPresenter = new UpdateProgressDialogPresenter(CustomDialogPercentageManualRule.this);
                                // The percentage goes as the text typed, with quantity and remarks
                                // null, and the spinner stays up until a callback dismisses it.
                                updateProgressDialogPresenter.updateQuantity(context, "Percentage", null, null, new_percentage.getText().toString(), encd_date, updateTaskCustom.getTaskId());
                                pd.show();
                            }
                        } else {
                            UpdateProgressDialogPresenter updateProgressDialogPresenter = new UpdateProgressDialogPresenter(CustomDialogPercentageManualRule.this);
                            updateProgressDialogPresenter.updateQuantity(context, "Percentage", null, null, new_percentage.getText().toString(), encd_date, updateTaskCustom.getTaskId());
                            pd.show();
                        }
                    }
                }

            }
        });
    }


    /**
     * Assigned only by populateCalendar, just before each picker is shown.
     */
    DatePickerDialog.OnDateSetListener date = null;

    private void populateCalendar() {
        // Only year, month and day of myCalendar change, so the time of day from onCreate is kept;
        // the shown text and encd_date are then both rebuilt from it.
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd/MMM/yyyy";
                SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.getDefault());
                String cu_date = dateFormat.format(myCalendar.getTime());
                actual_finish_date.setText("" + cu_date);
                String myFormat_dts = "dd-MMM-yyyy hh:mm:ss a";
                SimpleDateFormat sdf_dts = new SimpleDateFormat(myFormat_dts, Locale.getDefault());
                String cu_dt_dts = sdf_dts.format(myCalendar.getTime());

                encd_date = commonService.DateEncode(cu_dt_dts);
                Log.d("kkkw", encd_date);

            }

        };
    }


    /**
     * Left empty; in this dialog only the no-quantity and error callbacks react to the presenter.
     */
    @Override
    public void updateProgressDialogQuantity(CreateRuleResponse createRuleResponse) {

    }

    @Override
    public void updateProgressDialogNoQuantity(CreateRuleResponse createRuleResponse) {
        try {
            // The spinner is hidden before the branch, so it goes away on both success and an
            // error list.
            pd.dismiss();
            // A non-empty error list means failure, so the message is shown and the dialog stays
            // open for another try.
            if (createRuleResponse.getErrorMsg() != null && !createRuleResponse.getErrorMsg().isEmpty()) {

                commonService.showErrorMsg(createRuleResponse.getErrorMsg(), context);
            } else {
                commonService.showToast(context.getString(R.string.Str_updated_successfully), context);
                // Passes back the same task object and position given to the constructor; the new
                // percentage is not written into that object here.
                customDialogPercentageManualRuleDialogListener.updateCustompercentage(updateTaskCustom, position);
                dismiss();
            }
        } catch (Exception e) {
            Log.d("e", e.getMessage());
        }
    }

    @Override
    public void updateProgressDialogError(String error) {
        try {
            // Any failure hides the spinner and closes the dialog; the error text is not shown to
            // the user.
            pd.dismiss();

            dismiss();
        } catch (Exception e) {
            Log.d("e", e.getMessage());
        }
    }
}
