/*
 * Shows a task's budgeted, forecast and remaining quantities with its unit, and lets the user pick
 * an actual finish date and type a new quantity and remarks. These are sent through
 * UpdateProgressDialogPresenter as a "Quantity" update. The picked date is held as dd/MMM/yyyy
 * text and as encd_date, the DateEncode output that is sent; onCreate seeds both from now and the
 * picker listener refreshes them. A single presenter is created in onCreate and reused for every
 * send. A response with no errors in updateProgressDialogQuantity closes the dialog and reports
 * the task and its position to the listener from setCustomDialogQtyManualRuleListener.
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
import com.app.wrench.smartprojectBeta2.interfaces.CustomDialogQtyManualRuleListener;
import com.app.wrench.smartprojectBeta2.model.Wbs.CreateRuleResponse;
import com.app.wrench.smartprojectBeta2.presenter.UpdateProgressDialogPresenter;
import com.app.wrench.smartprojectBeta2.view.UpdateProgressDialogView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CustomDialogQtyManualRule extends Dialog implements UpdateProgressDialogView {
    Button btn_send_update_qty;
    TextView task_name;
    TextView budgeted_quantity;
    TextView forecasted_quantity;
    TextView remaining_quantity;
    TextView task_uom;
    EditText new_quantity;
    TextView actual_finish_date;
    EditText remarks;
    String encd_date = "";
    Calendar myCalendar;
    CommonService commonService;
    TransparentProgressDialog pd;
    /**
     * Built once in onCreate with this dialog as its view, so its answers come back to the
     * callback methods below.
     */
    UpdateProgressDialogPresenter updateProgressDialogPresenter;
    UpdateTaskCustom updateTaskCustom;
    /**
     * Snapshots of the inputs, taken again on each send click.
     */
    String new_qty_str, remarks_str, actual_finish_date_str;
    Context context;
    int position;
    CustomDialogQtyManualRuleListener customDialogQtyManualRuleListener;
    /**
     * Has to be set before a successful response, because the listener is called after dismiss
     * inside a catch that only logs.
     */
    public void setCustomDialogQtyManualRuleListener(CustomDialogQtyManualRuleListener customDialogQtyManualRuleListener){
        this.customDialogQtyManualRuleListener =customDialogQtyManualRuleListener;
    }

    public CustomDialogQtyManualRule(Context context, UpdateTaskCustom updateTaskCustom, int position) {
        super(context);
        this.context = context;
        this.updateTaskCustom = updateTaskCustom;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.manual_rule_update_qty);
        // Any exception while binding or filling the views is logged, and the dialog stays up with
        // whatever was set before it.
        try {
            commonService = new CommonService();
            pd = new TransparentProgressDialog(context);
            myCalendar = Calendar.getInstance();
            updateProgressDialogPresenter = new UpdateProgressDialogPresenter(CustomDialogQtyManualRule.this);
            task_name = (TextView) findViewById(R.id.task_name);
            budgeted_quantity = (TextView) findViewById(R.id.budgeted_quantity);
            forecasted_quantity = (TextView) findViewById(R.id.forecasted_quantity);
            remaining_quantity = (TextView) findViewById(R.id.remaining_quantity);
            task_uom = (TextView) findViewById(R.id.task_uom);
            actual_finish_date = (TextView) findViewById(R.id.actual_finish_date);
            new_quantity = (EditText) findViewById(R.id.new_quantity);
            remarks = (EditText) findViewById(R.id.remarks);
            btn_send_update_qty = (Button) findViewById(R.id.btn_send_update_qty);

            task_name.setText("" + updateTaskCustom.getTaskName());
            budgeted_quantity.setText(updateTaskCustom.getBudgetedQuantity());
            forecasted_quantity.setText(updateTaskCustom.getForecastQuantity());
            remaining_quantity.setText(updateTaskCustom.getRemainingQuantity());
            task_uom.setText(updateTaskCustom.getUom());
            String myFormat = "dd/MMM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
            String cu_dt = sdf.format(new Date());
            actual_finish_date.setText(cu_dt);

            String myFormat_dts = "dd-MMM-yyyy hh:mm:ss a";
            SimpleDateFormat sdf_dts = new SimpleDateFormat(myFormat_dts, Locale.getDefault());
            // myCalendar was just created, so this encodes the current date and time, matching the
            // shown date.
            String cu_dt_dts = sdf_dts.format(myCalendar.getTime());

            encd_date = commonService.DateEncode(cu_dt_dts);
            Log.d("kkkw", encd_date);

            actual_finish_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new listener is made before each picker opens, so date is not null when
                    // the picker is built below.
                    populateCalendar();
                    int y, m, d;
                    // Starts the picker on the shown date: the day comes from before the first
                    // slash, the month name from between the slashes (mapped by getMonth), and the
                    // year from after the last slash.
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
                    new_qty_str = new_quantity.getText().toString();
                    remarks_str = remarks.getText().toString();
                    actual_finish_date_str = actual_finish_date.getText().toString();
                    // The checks run in this order: date, empty quantity, trailing point, zero,
                    // then connection. The first one that fails shows its message, and nothing is
                    // sent.
                    if (actual_finish_date_str.isEmpty()) {
                        commonService.showToast(context.getString(R.string.Str_Select_Actual_Finish_Date), context);
                    } else if (new_qty_str.isEmpty()) {
                        commonService.showToast(context.getString(R.string.Str_Valid_New_Quantity), context);
                    } else if (new_qty_str.endsWith(".")) {
                        commonService.showToast(context.getResources().getString(R.string.Str_Enter_A_Valid_Number), context);
                    } else if (Float.parseFloat(new_qty_str) == 0) {
                        commonService.showToast(context.getString(R.string.Str_Enter_Valid_For_New_Quantity), context);
                    } else {
                        if (!commonService.checkConnection()) {
                            commonService.showToast(context.getString(R.string.Str_Show_Toast_Error), context);
                        } else{
                            // Sends the quantity and remarks with an empty percentage string, plus
                            // encd_date as it stands after any pick.
                            updateProgressDialogPresenter.updateQuantity(context,"Quantity", new_qty_str, remarks_str, "", encd_date, updateTaskCustom.getTaskId());}
                    }
                }
            });
        } catch (Exception e) {
            Log.d("e", e.toString());
        }

    }

    /**
     * Set by populateCalendar just before each picker opens; null until the first click.
     */
    DatePickerDialog.OnDateSetListener date = null;

    private void populateCalendar() {
        try {
            // Changes only year, month and day of myCalendar, so the time of day from onCreate
            // stays in the encoded date; the shown text and encd_date are rebuilt together.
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
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /* PROGRESS DIALOG PRESENTER METHODS */
    @Override
    public void updateProgressDialogQuantity(CreateRuleResponse createRuleResponse) {
        String q = "";
        try {
            // Reads the first error, if there is one; a null or empty list throws here, and the
            // catch leaves q empty.
            q = createRuleResponse.getErrorMsg().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // In the else branch the error list is null or empty, so q is always empty there and
            // the success steps always run.
            if (createRuleResponse.getErrorMsg() != null && !createRuleResponse.getErrorMsg().isEmpty()) {
                commonService.showErrorMsg(createRuleResponse.getErrorMsg(), context);
            } else {
                if(q.equalsIgnoreCase("")) {
                    pd.dismiss();
                    // For a dialog, onBackPressed cancels it when it is cancelable, which is the
                    // default, so the dialog is closing before the toast appears.
                    onBackPressed();
                    commonService.showToast("Updated Successfully", context);
                }
                dismiss();
                // Reports the same task object and list position given to the constructor; the
                // quantities in that object are not updated here.
                customDialogQtyManualRuleListener.updateCustomQuantity(updateTaskCustom, position);
                return;
            }

        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Left empty; this dialog reacts only to the quantity and error callbacks.
     */
    @Override
    public void updateProgressDialogNoQuantity(CreateRuleResponse createRuleResponse) {

    }

    @Override
    public void updateProgressDialogError(String error) {
        // Any failure just closes the dialog without a message; the error text is not used.
        try {
            dismiss();
        } catch (Exception e) {
        }
    }
}
